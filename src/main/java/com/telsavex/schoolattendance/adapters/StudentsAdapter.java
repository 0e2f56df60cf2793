/*
 * Lists students by first and family name and opens FormsActivity for the tapped student, passing
 * the name, a fixed EntityTypeID of "1" and the student id as EntityID. The input list is copied,
 * and the parsed student id serves as stable id.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.FormsActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.Student;

import java.util.ArrayList;

public class StudentsAdapter extends  RecyclerView.Adapter<StudentsAdapter.ViewHolder> {
    private ArrayList<Student> items;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView studentName;
        public ViewHolder(View itemView) {
            super(itemView);
            studentName = (TextView) itemView.findViewById(R.id.student_name);
        }
    }

    public StudentsAdapter(Context context, ArrayList<Student> items) {
        this.context = context;
        // Copy of the caller's list; later additions or removals there are not reflected in the
        // rows.
        this.items = new ArrayList<>();
        for(Student i : items) {
            this.items.add(i);
        }
        setHasStableIds(true);
    }

    @Override
    public StudentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.student_row, parent, false);
        return new StudentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentsAdapter.ViewHolder holder, int position) {
        // Final so the click listener created below can use it; each bind replaces the listener
        // with one for the current student.
        final Student student = items.get(position);
        holder.studentName.setText(student.getFirstName() + " " + student.getFamilyName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FormsActivity.class);
                // The full name is rebuilt the same way as the row text.
                intent.putExtra("FullName", student.getFirstName() + " " + student.getFamilyName());
                intent.putExtra("EntityTypeID", "1");
                intent.putExtra("EntityID",student.getStudentID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Integer.parseInt throws NumberFormatException if a student id is not numeric.
        return Integer.parseInt(items.get(position).getStudentID());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the position it was created
        // for.
        return position;
    }
}
