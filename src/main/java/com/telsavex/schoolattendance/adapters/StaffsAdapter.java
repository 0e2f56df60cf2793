/*
 * Lists the staff of one class. Each row shows the full name and the subject that staff member has
 * in that class, looked up in the local database. Tapping a row opens FormsActivity for that staff
 * member. The list is copied when the adapter is built, and staff IDs serve as stable item IDs.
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
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.model.Staff;

import java.util.ArrayList;

public class StaffsAdapter extends RecyclerView.Adapter<StaffsAdapter.ViewHolder> {
	private ArrayList<Staff> items;
	private Context context;
	/**
	 * The class used to look up each staff member's subject.
	 */
	private String ClassID;
	
	public StaffsAdapter(Context context, ArrayList<Staff> staffs,String ClassID) {
		this.context = context;
		this.ClassID=ClassID;
		items = new ArrayList<>();
		// Copies into a new list, so later adds or removals on the caller's list leave this
		// adapter unchanged; the Staff objects themselves are shared.
		for (Staff temp : staffs) {
				items.add(temp);
		}
		setHasStableIds(true);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(context).inflate(R.layout.student_row, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final Staff staff = items.get(position);
		holder.studentName.setText(staff.getFirstName()+" "+staff.getFatherName()+" "+staff.getFamilyName());
		// A new helper and query run on each bind, so the subject shown reflects the database at
		// the time the row is bound.
		StudentDataHelper dataHelper=new StudentDataHelper(context);
		String subject=dataHelper.getSubjectByStaff(staff.getStaffID(),ClassID);
		holder.txtDesc.setText(subject);
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(context,FormsActivity.class);
				// The form title uses only the first and family names, while the row also shows
				// the father's name.
				intent.putExtra("FullName",staff.getFirstName()+" "+staff.getFamilyName());
				// Staff go to FormsActivity as entity type "2".
				intent.putExtra("EntityTypeID","2");
				intent.putExtra("EntityID",String.valueOf((staff.getStaffID())));
				context.startActivity(intent);
			}
		});
	}
	
	
	
	@Override
	public long getItemId(int position) {
		// Stable IDs are on, so each row's ID is its staff ID, and two rows with the same staff ID
		// would share an ID.
		return items.get(position).getStaffID();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so a row holder is reused only for the same
		// position.
		return position;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView studentName;
		private TextView txtDesc;
		
		
		public ViewHolder(View itemView) {
			super(itemView);
			studentName = (TextView) itemView.findViewById(R.id.student_name);
			txtDesc= (TextView) itemView.findViewById(R.id.txtDesc);
		}
	}
}
