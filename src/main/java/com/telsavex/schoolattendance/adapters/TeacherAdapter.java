/*
 * Lists staff members by full name, reports row taps to a TeacherClick listener, and can show a
 * per-row button that opens FormsActivity for that staff member. The rows come from currentItems,
 * which filter swaps between the full list passed in and a new list of first-name matches before
 * redrawing.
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

import com.telsavex.schoolattendance.FormsActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.Staff;
import com.telsavex.schoolattendance.interfaces.TeacherClick;

import java.util.ArrayList;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Staff> items;
    /**
     * Either the same list object as items or a filtered copy built by filter; getItemCount and
     * binding read only this list.
     */
    private ArrayList<Staff> currentItems;
    private TeacherClick listener;
    /**
     * Fixed at construction; decides whether each row's form button is visible.
     */
    private boolean FormDisplay;

    public TeacherAdapter(Context context, ArrayList<Staff> items, TeacherClick listener, boolean FormDisplay) {
        this.context = context;
        this.items = items;
        currentItems = items;
        this.listener = listener;
        this.FormDisplay = FormDisplay;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.school_list_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Staff staff = currentItems.get(position);
        holder.objectName.setText(staff.getFirstName() + " " + staff.getFatherName() + " " + staff.getFamilyName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTeacherClicked(staff);
            }
        });
        if (FormDisplay) {
            holder.FormButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the row, so rows line up whether or not forms
            // are shown; the click listener below is still set.
            holder.FormButton.setVisibility(View.INVISIBLE);
        }
        holder.FormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent FormActivityIntent = new Intent(context, FormsActivity.class);
                // The full name sent to the form leaves out the father name that the row text
                // includes.
                FormActivityIntent.putExtra("FullName", staff.getFirstName() + " " + staff.getFamilyName());
                // Sent as the string "3" together with the staff ID.
                FormActivityIntent.putExtra("EntityTypeID", "3");
                FormActivityIntent.putExtra("EntityID", staff.getStaffID());
                context.startActivity(FormActivityIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return currentItems.size();
    }

    /**
     * Case-insensitive substring match on first name only, e.g. "an" keeps "Anna" and "Dan" but
     * not someone whose family name alone contains it; an empty string restores the unfiltered
     * list.
     */
    public void filter(String characterText) {
        if (characterText.length() > 0) {
            currentItems = new ArrayList<>();
            for (Staff staff: items){
                if (staff.getFirstName().toLowerCase().contains(characterText.toLowerCase()))
                    currentItems.add(staff);
            }
        } else {
            currentItems = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // As in the synchronize adapter, each position is its own view type, so holders are not
        // shared between positions.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView objectName;
        private ImageView FormButton;

        public ViewHolder(View itemView) {
            super(itemView);
            objectName = (TextView) itemView.findViewById(R.id.school_list_row_name);
            FormButton = (ImageView) itemView.findViewById(R.id.FormsButton);
        }
    }
}
