/*
 * Shows one row per student with name, number, gender, grade, class and counts of absences,
 * partial absences and presences, and draws the name in red when the absence count exceeds the
 * threshold given to the constructor. Items are copied into a private list, each position gets its
 * own view type, and the parsed student id is the stable id.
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
import com.telsavex.schoolattendance.data.model.StudentsAttendance;

import java.util.ArrayList;

public class StudentReportAdapter extends  RecyclerView.Adapter<StudentReportAdapter.ViewHolder>  {
    private ArrayList<StudentsAttendance> items;
    private Context context;
    /**
     * Threshold compared with each student's absence count; only a count strictly above it turns
     * the name red.
     */
    private int NbAbsence;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView studentName;
        private TextView studentNb;
        private TextView Gender;
        private TextView Grade;
        private TextView Class;
        private TextView NbAbsence;
        private TextView NbPartialAbsence;
        private TextView NbPresence;
        public ViewHolder(View itemView) {
            super(itemView);
            studentName = (TextView) itemView.findViewById(R.id.txtStudentName);
            studentNb = (TextView) itemView.findViewById(R.id.txtStudentNb);
            Gender = (TextView) itemView.findViewById(R.id.txtGender);
            Grade = (TextView) itemView.findViewById(R.id.txtGrade);
            Class = (TextView) itemView.findViewById(R.id.txtClass);
            NbAbsence = (TextView) itemView.findViewById(R.id.txtNbAbsence);
            NbPartialAbsence = (TextView) itemView.findViewById(R.id.txtNbPartialAbsence);
            NbPresence = (TextView) itemView.findViewById(R.id.txtNbPresence);
        }
    }

    public StudentReportAdapter(Context context, ArrayList<StudentsAttendance> items, int NbAbsence) {
        this.context = context;
        // Copying the list keeps later changes to the caller's list from altering the rows shown.
        this.items = new ArrayList<>();
        for(StudentsAttendance i : items) {
            this.items.add(i);
        }
        this.NbAbsence = NbAbsence;
        setHasStableIds(true);
    }

    @Override
    public StudentReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.attendance_report_row, parent, false);
        return new StudentReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentReportAdapter.ViewHolder holder, int position) {
        StudentsAttendance StudentAttendance = items.get(position);
        holder.studentName.setText(StudentAttendance.getFirstName() + " "
                + StudentAttendance.getFatherFullName() + " " + StudentAttendance.getFamilyName());
        holder.studentNb.setText(StudentAttendance.getStduentID());
        // Only the exact title "Male" selects the first fixed Arabic label; any other title,
        // including an empty one, gets the second.
        if(StudentAttendance.getGenderTitle().equals("Male")){
            holder.Gender.setText("ذكر");
        } else {
            holder.Gender.setText("أنثى");
        }
        holder.Grade.setText(StudentAttendance.getGradeTitle());
        holder.Class.setText(StudentAttendance.getClassTitle());
        // The counts are concatenated into strings because setText with an int looks up a string
        // resource with that id.
        holder.NbAbsence.setText("" + StudentAttendance.getNbAbsence());
        holder.NbPartialAbsence.setText("" + StudentAttendance.getNbPartialAbsence());
        holder.NbPresence.setText("" + StudentAttendance.getNbPresence());
        // With a threshold of 5, a student with 5 absences stays black and one with 6 turns red.
        // The else branch resets the color so a holder bound again does not keep red from an
        // earlier bind.
        if(StudentAttendance.getNbAbsence() > NbAbsence) {
            holder.studentName.setTextColor(Color.rgb(200, 40, 40)) ;
        }
        else {
            holder.studentName.setTextColor(Color.BLACK) ;
        }
    }

    @Override
    public long getItemId(int position) {
        // Student ids must be numeric; Integer.parseInt throws NumberFormatException otherwise.
        return Integer.parseInt(items.get(position).getStduentID());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type per position means no holder is shared between positions.
        return position;
    }
}
