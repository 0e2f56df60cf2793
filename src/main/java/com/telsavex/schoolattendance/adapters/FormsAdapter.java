/*
 * Lists the forms available for one entity; tapping a row opens FormsDataActivity. The entity
 * type, entity ID and full name come from the constructor and are the same for every row. The form
 * ID, UniquePerEntity and SchoolYearRelated values come from the tapped form. All numeric values
 * are sent as string extras, so the receiving screen has to parse them. Stable item IDs are the
 * form IDs.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.FormsDataActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.Form;

import java.util.ArrayList;

public class FormsAdapter extends RecyclerView.Adapter<FormsAdapter.ViewHolder> {
    private ArrayList<Form> items;
    private Context context;
    private int EntityTypeID;
    private int EntityID;
    private String FullName;

    public FormsAdapter(final Context context, ArrayList<Form> items, int EntityTypeID, int EntityID, String FullName) {
        this.context = context;
        this.EntityTypeID = EntityTypeID;
        this.FullName = FullName;
        this.EntityID = EntityID;
        // Copying means that adding or removing entries in the caller's list later does not affect
        // this adapter.
        this.items = new ArrayList<>();
        for (Form item : items) {
            this.items.add(item);
        }
        setHasStableIds(true);
    }

    @Override
    public FormsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the student row layout; only the name view is filled, with the form name.
        View v = LayoutInflater.from(context).inflate(R.layout.student_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Form form = items.get(position);
        holder.studentName.setText(form.getName());
        // The listener is replaced on every bind and captures this row's form, so each tap sends
        // that form's own values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), FormsDataActivity.class);
                intent.putExtra("FullName",FullName);
                intent.putExtra("EntityTypeID", String.valueOf(EntityTypeID));
                intent.putExtra("EntityID", String.valueOf(EntityID));
                intent.putExtra("FormID", String.valueOf(form.getID()));
                intent.putExtra("UniquePerEntity", String.valueOf(form.getUniquePerEntity()));
                intent.putExtra("SchoolYearRelated", String.valueOf(form.getSchoolYearRelated()));
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Stable IDs have to be unique among items, so two forms with the same ID would be treated
        // as one row.
        return items.get(position).getID();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView studentName;
        private TextView txtDesc;

        public ViewHolder(View view) {
            super(view);
            studentName = (TextView) view.findViewById(R.id.student_name);
            txtDesc = (TextView) view.findViewById(R.id.txtDesc);
        }
    }

}
