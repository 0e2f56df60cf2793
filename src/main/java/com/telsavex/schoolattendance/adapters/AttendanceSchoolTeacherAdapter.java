/*
 * Lists teacher attendance summaries per class in a RecyclerView and opens the teachers' report or
 * a student's report when a row is tapped. Class rows show presence, absence and partial-absence
 * counts and open the teachers' report for that class; the row whose object ID is "0" gets the
 * unassigned-teachers title. Other rows show one status derived from the presence value, and only
 * student rows react to taps. Each row's stable ID comes from its object ID, and its view type is
 * its position.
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

import com.telsavex.schoolattendance.AttendanceReportsStudentActivity;
import com.telsavex.schoolattendance.AttendanceReportsTeachersActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.AttendanceStats;

import java.util.ArrayList;

public class AttendanceSchoolTeacherAdapter extends RecyclerView.Adapter<AttendanceSchoolTeacherAdapter.ViewHolder> {
    private ArrayList<AttendanceStats> items;
    private Context context;


    private String SchoolID;

    /**
     * The list is copied element by element, so the adapter keeps its own order and size even if
     * the caller's list changes later.
     */
    public AttendanceSchoolTeacherAdapter(Context context, ArrayList<AttendanceStats> AttendanceData, String SchoolID) {
        this.context = context;

        this.SchoolID = SchoolID;
        items = new ArrayList<>();
        for (AttendanceStats al : AttendanceData) {
            items.add(al);

        }
        // getItemId parses each object ID as an int, so the "0" row has ID 0, and a non-numeric ID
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
        // toLowerCase makes the type match case-insensitive.
        if (stat.getObjectType().toLowerCase().equals("classes")) {
            ArrayList<String> La = new ArrayList<>();
            // Count lines with a value of zero are hidden. Because each position has its own view
            // type, a hidden line stays with its own row.
            if(stat.getPresence()==0)
                holder.presence.setVisibility(View.GONE);
            if(stat.getAbsence()==0)
                holder.absence.setVisibility(View.GONE);
            if(stat.getPartialAbsence()==0)
                holder.partialAbsence.setVisibility(View.GONE);
            holder.presence.setTextColor(Color.rgb(40, 200, 40));
            holder.absence.setTextColor(Color.rgb(200, 40, 40));
            holder.partialAbsence.setTextColor(Color.rgb(255, 140, 0));
            // Object ID "0" stands for the teachers with no class
            if(!stat.getObjectID().equals("0"))
            {
                holder.school.setText(stat.getObjectTitle());

            }
            else
            {
                holder.school.setText(context.getString(R.string.unassigned_teachers_attendance));

            }
            holder.presence.setText(context.getString(R.string.presence)+" : "+stat.getPresence());
            holder.absence.setText(context.getString(R.string.absence)+" : "+stat.getAbsence());
            holder.partialAbsence.setText(context.getString(R.string.partial_absence)+" : "+stat.getPartialAbsence());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myintent = new Intent(context,
                            AttendanceReportsTeachersActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity, such as an application context handed to the adapter.
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // For the unassigned row, the ClassID extra carries "0", the same marker that
                    // picks its title.
                    myintent.putExtra("ClassID", stat.getObjectID());
                    myintent.putExtra("ClassTitle", stat.getObjectTitle());
                    myintent.putExtra("AttendanceDate", stat.getAttendanceDate());
                    myintent.putExtra("SchoolID",SchoolID);

                    context.startActivity(myintent);
                }
            });
        } else {
            holder.school.setText(stat.getObjectTitle());

            // Presence works as a status code here. 1 gives the presence text in green, 0 gives
            // the absence text in red, and any other value, for example 3, gives the
            // partial-absence text in orange.
            holder.presence.setText(stat.getPresence()==1?context.getString(R.string.presence):stat.getPresence()==0?context.getString(R.string.absence):context.getString(R.string.partial_absence));
            holder.presence.setTextColor(stat.getPresence()==1?Color.rgb(40, 200, 40):stat.getPresence()==0?Color.rgb(200, 40, 40):Color.rgb(255, 140, 0));
            holder.absence.setVisibility(View.GONE);
            holder.partialAbsence.setVisibility(View.GONE);
            // Rows whose type is neither classes nor students get no click listener.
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
        // With one view type per position, a holder recycled by RecyclerView is reused only at its
        // own position. Visibility changes from onBindViewHolder therefore do not leak into other
        // rows.
        return position;
    }

}
