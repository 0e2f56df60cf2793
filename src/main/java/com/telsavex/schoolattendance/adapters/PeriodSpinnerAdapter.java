/*
 * Feeds a Spinner from a list of Schedule entries and shows each one as its period ID and subject
 * title. The list passed to the constructor is kept by reference and backs getCount and getItem,
 * so the base ArrayAdapter's own storage stays empty.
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
import com.telsavex.schoolattendance.data.model.Schedule;

import java.util.ArrayList;

public class PeriodSpinnerAdapter extends ArrayAdapter<Schedule> {
	private Context context;
	private ArrayList<Schedule> objects;
	
	public PeriodSpinnerAdapter(@NonNull Context context, ArrayList<Schedule> objects) {
		// The base class gets resource 0 and no items, because getCount, getItem and both view
		// methods read from objects instead.
		super(context, 0);
		this.context = context;
		this.objects = objects;
	}

	@Override
	@NonNull
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Every call inflates a new row and does not reuse convertView. The text joins the period
		// ID and the subject: period "3" with subject "Math" gives "3 - Math".
		convertView = inflater.inflate(R.layout.custom_spinner_row_dropdown, null);
		TextView name = (TextView) convertView.findViewById(R.id.custom_spinner_row_dropdown_text);
		name.setText(objects.get(position).getPeriodID() + " - " + objects.get(position).getSubjectTitle());
		return convertView;
	}
	
	@Override
	public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The open drop-down list uses custom_spinner_row, while the closed spinner uses
		// custom_spinner_row_dropdown.
		convertView = inflater.inflate(R.layout.custom_spinner_row, null);
		TextView name = (TextView) convertView.findViewById(R.id.custom_spinner_row_text);
		name.setText(objects.get(position).getPeriodID() + " - " + objects.get(position).getSubjectTitle());
		return convertView;
	}
	
	@Override
	public int getCount() {
		return objects.size();
	}
	
	@Nullable
	@Override
	public Schedule getItem(int position) {
		return objects.get(position);
	}
}
