/*
 * Lists the classes of a school and can narrow the list by grade title. A row whose class ID is
 * "-1" shows only its grade title and an attendance button that opens UnassignedAttendanceActivity
 * with the school ID. Every other row shows "grade/class". Its attendance button hands the class
 * to the ObjectClick listener, and its forms button opens ListPersonsActivity with the class,
 * school and grade IDs. filter replaces the displayed list and rebinds all rows.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavex.schoolattendance.ListPersonsActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.UnassignedAttendanceActivity;
import com.telsavex.schoolattendance.data.model.Classes;
import com.telsavex.schoolattendance.interfaces.ObjectClick;

import java.util.ArrayList;

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ViewHolder> {
    private ArrayList<Classes> items;
    /**
     * Either the very same list as items, or a new filtered list; binding and counting read only
     * this one.
     */
    private ArrayList<Classes> currentItems;
    private Context context;
    private ObjectClick listener;

    public ClassesAdapter(Context context, ArrayList<Classes> items, ObjectClick listener) {
        this.context = context;
        this.items = items;
        currentItems = items;
        this.listener = listener;
    }

    @Override
    public ClassesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.class_list_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassesAdapter.ViewHolder holder, int position) {
        final Classes classItem = currentItems.get(position);

        // A class ID of "-1" marks the unassigned entry of a school
        if ("-1".equals(classItem.getClassID())) {
            holder.objectName.setText(classItem.getGradeTitle());
            // INVISIBLE keeps the button's space in the layout. The other branch sets VISIBLE
            // again, so a holder bound to a normal class always gets its forms button back.
            holder.FormButton.setVisibility(View.INVISIBLE);
            holder.AttendanceButton.setImageResource(R.drawable.ic_attendance);

            // The click listener is replaced on every bind and captures this row's class, so a tap
            // acts on the item that is currently shown.
            holder.AttendanceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UnassignedAttendanceActivity.class);
                    intent.putExtra("SchoolID", classItem.getSchoolId());
                    context.startActivity(intent);
                }
            });


        } else {
            holder.objectName.setText(classItem.getGradeTitle() + "/" + classItem.getClassTitle());
            holder.AttendanceButton.setImageResource(R.drawable.ic_attendance);
            holder.FormButton.setImageResource(R.drawable.ic_forms);

            holder.FormButton.setVisibility(View.VISIBLE);

            holder.AttendanceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onObjectClicked(classItem);
                }
            });

            holder.FormButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListPersonsActivity.class);
                    // classView set to true and the composed "grade/class" title tell
                    // ListPersonsActivity which class to list and what heading to show.
                    intent.putExtra("classView", true);
                    intent.putExtra("title", classItem.getGradeTitle() + "/" + classItem.getClassTitle());
                    intent.putExtra("classID", classItem.getClassID());
                    intent.putExtra("schoolID", classItem.getSchoolId());
                    intent.putExtra("gradeID", classItem.getGradeID());

                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return currentItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * An empty string restores the full list. Any other text keeps the classes whose grade title
     * contains it, ignoring case, so "grade 1" also matches "Grade 10". Class titles are not
     * searched, and a null argument throws.
     */
    public void filter(String s) {
        if (s.length() > 0) {
            currentItems = new ArrayList<>();

            for (Classes classItem : items) {
                if (classItem.getGradeTitle().toLowerCase().contains(s.toLowerCase())) {
                    currentItems.add(classItem);
                }
            }
        } else {
            currentItems = items;
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView objectName;
        private ImageView FormButton;
        private ImageView AttendanceButton;

        public ViewHolder(View view) {
            super(view);
            objectName = (TextView) view.findViewById(R.id.school_list_row_name);
            FormButton = (ImageView) view.findViewById(R.id.FormsButton);
            AttendanceButton = (ImageView) view.findViewById(R.id.AttendanceButton);
        }
    }

}
