/*
 * Shows a searchable list of schools. Tapping a row goes to a SchoolClick listener, and an
 * optional form button opens FormsActivity for that school. items holds the full list and
 * currentItems holds the part on screen. filter rebuilds currentItems and refreshes the view,
 * while binding, counting and clicks all read currentItems.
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
import com.telsavex.schoolattendance.data.model.Schools;
import com.telsavex.schoolattendance.interfaces.SchoolClick;

import java.util.ArrayList;

public class SchoolObjectAdapter extends RecyclerView.Adapter<SchoolObjectAdapter.ViewHolder> {
	private ArrayList<Schools> items;
	private ArrayList<Schools> currentItems;
	private Context context;
	private SchoolClick listener;
	private boolean FormDisplay;
	
	
	public SchoolObjectAdapter(Context context, ArrayList<Schools> schools, SchoolClick listener,boolean formDisplay) {
		this.context = context;
		this.items = schools;
		// Both fields start as the caller's list itself; filter puts a new list in currentItems
		// only for a non-empty query.
		this.currentItems = schools;
		this.listener = listener;
		this.FormDisplay = formDisplay;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(context).inflate(R.layout.school_list_row, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final Schools school = currentItems.get(position);
		holder.objectName.setText(school.getSchoolTitle());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onSchoolClicked(school);
			}
		});
		// INVISIBLE hides the button but keeps its space in the row layout.
		if (FormDisplay){
			holder.FormButton.setVisibility(View.VISIBLE);
		}
		else{
			holder.FormButton.setVisibility(View.INVISIBLE);
		}
		holder.FormButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context,FormsActivity.class);
				intent.putExtra("FullName",school.getSchoolTitle());
				// Schools are sent as entity type "3"; StaffsAdapter sends "2" for staff.
				intent.putExtra("EntityTypeID","3");
				intent.putExtra("EntityID",school.getSchoolID());
				context.startActivity(intent);
			}
		});
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so RecyclerView reuses a row holder only for the
		// same position.
		return position;
	}
	
	@Override
	public int getItemCount() {
		return currentItems.size();
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView objectName;
		private ImageView FormButton;
		public ViewHolder(View itemView) {
			super(itemView);
			objectName = (TextView) itemView.findViewById(R.id.school_list_row_name);
			FormButton=(ImageView)itemView.findViewById(R.id.FormsButton);
		}
	}
	
	public void filter(String query) {
		// Matches a case-insensitive substring of the title, so "cen" matches "Central High". An
		// empty query shows the full list again, and a null query throws.
		if (query.length() > 0) {
			currentItems = new ArrayList<>();
			for (Schools temp : items) {
				if (temp.getSchoolTitle().toLowerCase().contains(query.toLowerCase())) {
					currentItems.add(temp);
				}
			}
		} else {
			currentItems = items;
		}
		notifyDataSetChanged();
	}
	
	
}
