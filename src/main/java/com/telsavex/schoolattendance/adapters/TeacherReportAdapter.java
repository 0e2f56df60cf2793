/*
 * Shows attendance totals for each staff member in a list, one row per person with full name, job
 * title and counts of presences and of justified, unjustified and partial absences. A name turns
 * red when justified plus unjustified absences go past the limit passed to the constructor.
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
import com.telsavex.schoolattendance.data.model.TeacherAttendance;

import java.util.ArrayList;

public class TeacherReportAdapter extends RecyclerView.Adapter<TeacherReportAdapter.ViewHolder> {
    private Context context;
    /**
     * A new list of the caller's TeacherAttendance objects; positions used in binding index this
     * list.
     */
    private ArrayList<TeacherAttendance> items;
    /**
     * Absence limit, fixed at construction, that the bind compares each row's total against.
     */
    private int NbAbsence;

    public TeacherReportAdapter(Context context, ArrayList<TeacherAttendance> data, int nbAbsence) {
        this.context = context;
        this.items = new ArrayList<>();
        for (TeacherAttendance item : data) {
            items.add(item);
        }
        NbAbsence = nbAbsence;
        // Stable ids come from numeric staff IDs, so they must parse as whole numbers and be
        // distinct.
        setHasStableIds(true);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.attendance_teacher_report_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return Integer.parseInt(items.get(position).getStaffID());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TeacherAttendance item = items.get(position);

        // Joined with single spaces; a missing part shows as the text "null".
        holder.staffName.setText(item.getFirstName() + " " + item.getFatherName() + " " + item.getFamilyName());
        holder.jobTitle.setText(item.getJobTitle());
        // Appending an empty string turns the count into text; passing a bare int to setText would
        // look it up as a string resource.
        holder.JustifiedAbsence.setText(item.getJustifiedAbsence() + "");
        holder.UnjustifiedAbsence.setText(item.getUnjustifiedAbsence() + "");
        holder.NbPresence.setText(item.getNbPresence() + "");
        holder.PartialAbsence.setText(item.getPartialAbsence() + "");
        // The name turns red only when the limit is strictly exceeded, and partial absences are
        // not counted. For example, 2 justified plus 2 unjustified against a limit of 4 does not
        // pass.
        if (item.getJustifiedAbsence() + item.getUnjustifiedAbsence() > NbAbsence)
            holder.staffName.setTextColor(0xffc82828);
        else  holder.staffName.setTextColor(Color.BLACK);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView staffName;
        private TextView jobTitle;
        private TextView NbPresence;
        private TextView JustifiedAbsence;
        private TextView UnjustifiedAbsence;
        private TextView PartialAbsence;


        public ViewHolder(View view) {
            super(view);
            // Each field holds a view from attendance_teacher_report_row, looked up once when the
            // holder is created.
            this.staffName = (TextView) view.findViewById(R.id.txtStaffName);
            this.jobTitle = (TextView) view.findViewById(R.id.txtJobTitle);
            this.NbPresence = (TextView) view.findViewById(R.id.txtNbPresence);
            this.JustifiedAbsence = (TextView) view.findViewById(R.id.txtJustifiedAbsence);
            this.UnjustifiedAbsence = (TextView) view.findViewById(R.id.txtUnjustifiedAbsence);
            this.PartialAbsence = (TextView) view.findViewById(R.id.txtPartialAbsence);
        }
    }

}
