/*
 * Feeds a Spinner with absence reasons kept in its own list rather than in the ArrayAdapter's
 * store. getItem and getCount read that list, and every row shows the reason's title.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.AbsenceReason;

import java.util.ArrayList;

public class AbsenseReasonSpinnerAdapter extends ArrayAdapter<AbsenceReason> {
    private Context context;
    private  ArrayList<AbsenceReason> objects;
    public AbsenseReasonSpinnerAdapter(@NonNull Context context, ArrayList<AbsenceReason> objects) {
        // The base adapter gets no items and resource id 0. Items come only from the overridden
        // getItem and getCount, and views only from the overridden view methods.
        super(context, 0);
        this.context = context;

        this.objects = objects;

    }
    
    @Nullable
    @Override
    public AbsenceReason getItem(int position) {
        return  objects.get(position);
    }
    
    @Override
    public int getCount() {
        return objects.size();
    }
    
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. This view is the
        // closed spinner's, while getDropDownView builds the open list's rows from another layout.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_row_dropdown,null);
        TextView textView = view.findViewById(R.id.custom_spinner_row_dropdown_text);
        textView.setText(objects.get(position).getAbsenceReasonTitle());
        
        return view;
    }
    
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_row,null);
        TextView textView = view.findViewById(R.id.custom_spinner_row_text);
        textView.setText(objects.get(position).getAbsenceReasonTitle());
        
        return view;
    }
}
