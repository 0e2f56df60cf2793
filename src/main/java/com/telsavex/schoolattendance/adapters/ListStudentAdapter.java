/*
 * Lists students as "first family" with their "grade/class", and can narrow the list by name. The
 * constructor copies the given students into two lists. filter replaces currentItems with a new
 * filtered list, or with items itself when the text is empty. All row reads use currentItems. A
 * tap on a row hands the student to the StudentClick listener. The switches and disable panel of
 * the row layout are hidden on every bind, so rows only display data.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.Student;
import com.telsavex.schoolattendance.interfaces.StudentClick;

import java.util.ArrayList;

public class ListStudentAdapter extends RecyclerView.Adapter<ListStudentAdapter.ViewHolder> {
    private ArrayList<Student> items;
    private ArrayList<Student> currentItems;
    private Context context;
    private StudentClick listener;


    public ListStudentAdapter(Context context, ArrayList<Student> items, StudentClick listener) {
        this.context = context;
        this.listener = listener;

        this.items = new ArrayList<>();
        // Both lists start as separate copies; once the filter is cleared they become the same
        // list object, which works because neither list is changed in place.
        currentItems = new ArrayList<>();
        for (Student item : items) {
            this.items.add(item);
            currentItems.add(item);
        }
        setHasStableIds(true);
    }

    @Override
    public ListStudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_list_row, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ListStudentAdapter.ViewHolder holder, int position) {
        final Student student = currentItems.get(position);

        // The listener is replaced on every bind and captures this row's student, so a tap reports
        // the student that is currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStudentClicked(student);
            }
        });

        // The shared row layout carries attendance controls; hiding them here leaves only the name
        // and class texts visible.
        holder.disablePanel.setVisibility(View.GONE);
        holder.attendanceSwitch.setVisibility(View.GONE);
        holder.absenceSwitch.setVisibility(View.GONE);


        holder.studentName.setText(student.getFirstName() + " " + student.getFamilyName());
        holder.subjectName.setText(student.getGradeTitle() + "/" + student.getClassTitle());
        holder.disablePanel.setVisibility(View.GONE);
        holder.attendanceSwitch.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        // A student ID that is not a whole number throws NumberFormatException. The ID comes from
        // the student, not from the position, so it stays the same when filtering moves a row.
        return Integer.parseInt(currentItems.get(position).getStudentID());
    }

    @Override
    public int getItemCount() {
        return currentItems.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * An empty string shows everyone. Other text keeps students whose first or family name
     * contains it, ignoring case; for example "an" matches both "Anna" and "Khan". A null argument
     * or a null name throws.
     */
    public void filter(String s) {
        if (s.length() > 0) {
            currentItems = new ArrayList<>();

            for (Student student : items) {
                if (student.getFirstName().toLowerCase().contains(s.toLowerCase()) || student.getFamilyName().toLowerCase().contains(s.toLowerCase())) {
                    currentItems.add(student);
                }
            }
        } else {
            currentItems = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView studentName;
        private TextView subjectName;
        private SwitchCompat attendanceSwitch;
        private SwitchCompat absenceSwitch;
        private LinearLayout disablePanel;

        public ViewHolder(View view) {
            super(view);
            studentName = (TextView) view.findViewById(R.id.studentname);
            subjectName = (TextView) view.findViewById(R.id.subjectname);
            attendanceSwitch = (SwitchCompat) view.findViewById(R.id.schedule_row_attendance_switch);
            absenceSwitch = (SwitchCompat) view.findViewById(R.id.schedule_row_attendance_absence_switch);
            disablePanel = (LinearLayout) view.findViewById(R.id.schedule_row_disable_panel);
        }


    }

}
