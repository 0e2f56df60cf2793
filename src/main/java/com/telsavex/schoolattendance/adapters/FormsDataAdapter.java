/*
 * Lists the saved entries of one form for one entity, showing who created each entry and when.
 * Tapping an entry opens AddFormsActivity with the entity, form and school-year values given to
 * the constructor plus that entry's FormSEQ. All IDs are sent as strings. The list is copied at
 * construction, and stable item IDs are the form data IDs.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.AddFormsActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.FormData;

import java.util.ArrayList;

public class FormsDataAdapter extends RecyclerView.Adapter<FormsDataAdapter.ViewHolder> {
    private ArrayList<FormData> items;
    private Context context;
    private int EntityTypeID;
    private int EntityID;
    private int FormID;

    private int SchoolYearRelated;
    private String FullName;


    public FormsDataAdapter(final Context context, ArrayList<FormData> items, String FullName, int EntityTypeID, int EntityID, int FormID, int SchoolYearRelated) {
        this.context = context;
        this.EntityTypeID = EntityTypeID;
        this.EntityID = EntityID;
        this.FormID = FormID;
        this.FullName = FullName;
        this.SchoolYearRelated = SchoolYearRelated;
        // Copying keeps later additions or removals in the caller's list from reaching this
        // adapter.
        this.items = new ArrayList<>();
        for (FormData item : items) {
            this.items.add(item);
        }
        setHasStableIds(true);
    }

    @Override
    public FormsDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FormData formdata = items.get(position);
        // The created-by text takes the title view of the shared student row layout, and the
        // creation date goes into its description view.
        holder.studentName.setText("Created by : "+formdata.getCreatedBy());
        holder.desc.setText(formdata.getCreatedDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the adapter's context and not from the view's. A
                // non-Activity context would need the new-task flag for startActivity to succeed.
                Intent intent = new Intent(context, AddFormsActivity.class);
                intent.putExtra("FullName", FullName);
                intent.putExtra("EntityTypeID", String.valueOf(EntityTypeID));
                intent.putExtra("EntityID", String.valueOf(EntityID));
                intent.putExtra("FormID", String.valueOf(FormID));
                // FormSEQ is the only extra that differs between rows; it selects which saved
                // entry AddFormsActivity works on.
                intent.putExtra("FormSEQ", String.valueOf(formdata.getFormSEQ()));
                intent.putExtra("SchoolYearRelated", String.valueOf(SchoolYearRelated));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Stable IDs have to be unique, so duplicate form data IDs would make RecyclerView treat
        // those rows as one.
        return items.get(position).getFormDataID();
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
        private TextView desc;

        public ViewHolder(View view) {
            super(view);
            studentName = (TextView) view.findViewById(R.id.student_name);
            desc = (TextView) view.findViewById(R.id.txtDesc);
        }
    }

}
