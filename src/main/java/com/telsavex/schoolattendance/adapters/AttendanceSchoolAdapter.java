/*
 * Shows one attendance summary row per AttendanceStats item in a RecyclerView and opens a report
 * screen when a class or student row is tapped. The row's content depends on the item's object
 * type: class rows show presence, absence and partial-absence counts, while other rows show a
 * single status taken from the presence value. The school ID given at construction goes with every
 * report intent, together with the item's ID, title and date. Each position has its own view type,
 * and its stable ID comes from the object ID.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.AttendanceReportsCLassActivity;
import com.telsavex.schoolattendance.AttendanceReportsStudentActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.AttendanceStats;

import java.util.ArrayList;

public class AttendanceSchoolAdapter extends RecyclerView.Adapter<AttendanceSchoolAdapter.ViewHolder> {
    private ArrayList<AttendanceStats> items;

    private Context context;


    private String SchoolID;

    /**
     * The items are copied into a new list, so later changes to the caller's list do not reach the
     * adapter.
     */
    public AttendanceSchoolAdapter(Context context, ArrayList<AttendanceStats> AttendanceData, String SchoolID) {
        this.context = context;

        this.SchoolID = SchoolID;
        items = new ArrayList<>();
        for (AttendanceStats al : AttendanceData) {
            items.add(al);

        }
        // Stable IDs come from getItemId, which parses the object ID as an int; a non-numeric ID
        // throws NumberFormatException.
        setHasStableIds(true);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.attendanceschool_row, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AttendanceStats stat = items.get(position);
        stat.getAttendanceDate();
        // The type test ignores case, so "Classes" and "CLASSES" also take this branch.
        if (stat.getObjectType().toLowerCase().equals("classes")) {

            // A zero count hides its line. Nothing sets it visible again, and getItemViewType
            // gives each position its own holder, so the hidden line stays with this row.
            if(stat.getPresence()==0)
                holder.presence.setVisibility(View.GONE);
            if(stat.getAbsence()==0)
                holder.absence.setVisibility(View.GONE);
            if(stat.getPartialAbsence()==0)
                holder.partialAbsence.setVisibility(View.GONE);
            holder.presence.setTextColor(Color.rgb(40, 200, 40));
            holder.absence.setTextColor(Color.rgb(200, 40, 40));
            holder.partialAbsence.setTextColor(Color.rgb(255, 140, 0));
            holder.school.setText(stat.getObjectTitle());
            holder.presence.setText(context.getString(R.string.presence)+" : "+stat.getPresence());
            holder.absence.setText(context.getString(R.string.absence)+" : "+stat.getAbsence());
            holder.partialAbsence.setText(context.getString(R.string.partial_absence)+" : "+stat.getPartialAbsence());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myintent = new Intent(context,
                            AttendanceReportsCLassActivity.class);
                    myintent.putExtra("ClassID", stat.getObjectID());
                    myintent.putExtra("ClassTitle", stat.getObjectTitle());
                    myintent.putExtra("AttendanceDate", stat.getAttendanceDate());
                    myintent.putExtra("SchoolID",SchoolID);

                    context.startActivity(myintent);
                }
            });
        } else {
            holder.school.setText(stat.getObjectTitle());

            // Here presence is a status code, not a count. 1 shows the presence text in green, 0
            // shows the absence text in red, and any other value, such as 2, shows the
            // partial-absence text in orange.
            holder.presence.setText(stat.getPresence()==1?context.getString(R.string.presence):stat.getPresence()==0?context.getString(R.string.absence):context.getString(R.string.partial_absence));
            holder.presence.setTextColor(stat.getPresence()==1?Color.rgb(40, 200, 40):stat.getPresence()==0?Color.rgb(200, 40, 40):Color.rgb(255, 140, 0));

            holder.absence.setVisibility(View.GONE);
            holder.partialAbsence.setVisibility(View.GONE);
            // Only student rows are clickable; other non-class types get no click listener.
            if(stat.getObjectType().toLowerCase().equals("students")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myintent = new Intent(context,
                                AttendanceReportsStudentActivity.class);
                        myintent.putExtra("StudentID", stat.getObjectID());
                        myintent.putExtra("StudentName", stat.getObjectTitle());
                        myintent.putExtra("AttendanceDate", stat.getAttendanceDate());
                        myintent.putExtra("SchoolID",SchoolID);

                        context.startActivity(myintent);
                    }
                });
            }
        }

    }

    @Override
    public long getItemId(int position) {
        return Integer.parseInt(items.get(position).getObjectID());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView absence;
        private TextView partialAbsence;
        private TextView school;

        private TextView presence;



        public ViewHolder(View itemView) {
            super(itemView);

            school = (TextView) itemView.findViewById(R.id.school_text);

            presence = (TextView) itemView.findViewById(R.id.presence_text);
            absence = (TextView) itemView.findViewById(R.id.absence_text);
            partialAbsence = (TextView) itemView.findViewById(R.id.partialabsence_text);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is reused
        // only for the same position. The visibility changes made in onBindViewHolder therefore
        // never carry over to another row.
        return position;
    }

}
