/*
 * Spinner adapter that shows the month display text of each MonthObject. It keeps its own list and
 * overrides getItem and getCount to use it, because the ArrayAdapter superclass is given no items.
 * The closed spinner inflates custom_spinner_row_dropdown, and the open drop-down list inflates
 * custom_spinner_row. Each call inflates a new row and ignores convertView.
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
import com.telsavex.schoolattendance.data.model.MonthObject;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<MonthObject> {

    private Context context;
    private ArrayList<MonthObject> objects;

    public CustomSpinnerAdapter(@NonNull Context context, ArrayList<MonthObject> objects) {
        // The resource ID 0 is never used, because both view methods are overridden and inflate
        // their own layouts.
        super(context, 0);
        this.context = context;
        this.objects = objects;
    }

    @Override
    @NonNull

    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // With a null root, the layout parameters declared on the layout's root element are not
        // applied to the row.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_spinner_row_dropdown, null);

        TextView textView = (TextView) v.findViewById(R.id.custom_spinner_row_dropdown_text);
        textView.setText(objects.get(position).getMonthDisplay());

        return v;
    }

    @Override
    @Nullable
    public MonthObject getItem(int position) {
        // Reads the adapter's own list; an index outside it throws, unlike a missing item in the
        // superclass.
        return objects.get(position);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_spinner_row, null);

        TextView textView = (TextView) v.findViewById(R.id.custom_spinner_row_text);
        textView.setText(objects.get(position).getMonthDisplay());

        return v;
    }
}
