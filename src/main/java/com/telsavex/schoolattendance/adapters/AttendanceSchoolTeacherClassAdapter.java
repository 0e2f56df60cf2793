/*
 * Shows one row per teacher attendance record in a RecyclerView, built from a private copy of the
 * list passed to the constructor. Stable IDs come from each record's staff ID parsed as an
 * integer. Each bind hides the absence and partial-absence views and puts the present-or-absent
 * state into the presence view, coloured green or red. Rows with a schedule ID other than "0" get
 * a period, subject and teacher label; the other rows show only the teacher name.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;

import java.util.ArrayList;

public class AttendanceSchoolTeacherClassAdapter extends RecyclerView.Adapter<AttendanceSchoolTeacherClassAdapter.ViewHolder> {
    private ArrayList<TeachersAttendance> items;
    private Context context;

    /**
     * The items are copied, so adding or removing entries in the caller's list later does not
     * change what this adapter shows.
     */
    public AttendanceSchoolTeacherClassAdapter(Context context, ArrayList<TeachersAttendance> items) {
        this.context = context;
        this.items = new ArrayList<>();
        for (TeachersAttendance item : items) {
            this.items.add(item);
        }
        setHasStableIds(true);
    }

    @Override
    public AttendanceSchoolTeacherClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.attendanceschool_row, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(AttendanceSchoolTeacherClassAdapter.ViewHolder holder, int position) {
        TeachersAttendance teachersAttendance = items.get(position);
        teachersAttendance.getAttendanceDate();


        holder.absence.setVisibility(View.GONE);
        holder.partialAbsence.setVisibility(View.GONE);

        holder.presence.setTextColor(Color.rgb(40, 200, 40));
        holder.absence.setTextColor(Color.rgb(200, 40, 40));
        holder.partialAbsence.setTextColor(Color.rgb(255, 140, 0));


        // A null schedule ID would throw here. For period 3, subject "Math" and teacher "T", the
        // label reads "P3 - Math - T -".
        if (!teachersAttendance.getScheduleID().equals("0")) {
            holder.school.setText("P" + teachersAttendance.getPeriodID() + " - " + teachersAttendance.getSubjectTitle() + " - " + teachersAttendance.getTeacherName() + " -");
        } else {
            holder.school.setText(teachersAttendance.getTeacherName());
        }
        // Only "1" counts as present; "0" or any other value shows the absence string in red.
        holder.presence.setText(teachersAttendance.getPresent().equals("1") ? context.getString(R.string.presence) : context.getString(R.string.absence));
        holder.presence.setTextColor(teachersAttendance.getPresent().equals("1") ? Color.rgb(40, 200, 40) : Color.rgb(200, 40, 40));
    }

    @Override
    public long getItemId(int position) {
        // A staff ID that is not a whole number throws NumberFormatException. Two records with the
        // same staff ID share one item ID.
        return Integer.parseInt(items.get(position).getStaffID());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only reused for the position it
        // was created for.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView school;
        private TextView presence;
        private TextView absence;
        private TextView partialAbsence;

        public ViewHolder(View view) {
            super(view);
            school = (TextView) view.findViewById(R.id.school_text);

            presence = (TextView) view.findViewById(R.id.presence_text);
            absence = (TextView) view.findViewById(R.id.absence_text);
            partialAbsence = (TextView) view.findViewById(R.id.partialabsence_text);
        }


    }
}
