/*
 * Lists one day's periods for a class or a teacher and reports each change to an
 * AttendanceSwitchListener; every row has a present switch and an absent switch. The constructor
 * copies the given attendance records into items and inserts placeholder rows for missing period
 * numbers, and every later step reads and writes that list. When a row is bound, the record's date
 * is compared with today. That age, together with canChangeDate, decides whether a toggle is kept
 * or reverted. setAllDayPresent and setAllDayAbsent change every real row at once and then rebind.
 * setSwitchColor is a separate static helper that tints one switch.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;
import com.telsavex.schoolattendance.interfaces.AttendanceSwitchListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
	private ArrayList<TeachersAttendance> items;
	private Context context;
	private AttendanceSwitchListener listener;
	/**
	 * True shows the teacher's name in each row and false shows the class title; the subject is
	 * shown in both cases.
	 */
	private boolean isClass;
	/**
	 * Set through setCanChangeDate; while it is false, every toggle is reverted and a message is
	 * shown.
	 */
	private boolean canChangeDate = true;
	
	public ScheduleAdapter(Context context, ArrayList<TeachersAttendance> teachersAttendances, boolean isClass,
	                       AttendanceSwitchListener listener) {
		this.context = context;
		this.listener = listener;
		this.isClass = isClass;
		items = new ArrayList<>();
		// i is the period number expected next, starting at 1, and the input is taken as ordered
		// by numeric period ID. Trace: periods "1", "2", "4" give rows 1, 2, a placeholder for 3,
		// then 4. A repeated ID such as a second "2" fails the check here and also skips the while
		// loop, so it is added as is and still advances i. An ID that differs from i and is not a
		// number throws NumberFormatException.
		int i = 1;
		for (TeachersAttendance teacherTemp : teachersAttendances) {
			if (teacherTemp.getPeriodID().equals(String.valueOf(i))) {
				items.add(teacherTemp);
				i++;
			} else {
				// fill the gap with empty placeholder periods
				while (i < Integer.parseInt(teacherTemp.getPeriodID())) {
					TeachersAttendance temp = new TeachersAttendance();
					// Staff ID "0" marks a placeholder; onBindViewHolder, setAllDayPresent and
					// setAllDayAbsent test for it.
					temp.setStaffID("0");
					// Gives placeholders a numeric schedule ID of their own, so getItemId can parse it
					// and no two rows share a stable ID: -2 for period 1, -3 for period 2, and so on
					// (-1 is RecyclerView.NO_ID).
					temp.setScheduleID(String.valueOf(-1 - i));
					temp.setPeriodID(String.valueOf(i));
					items.add(temp);
					i++;
				}
				items.add(teacherTemp);
				i++;
			}
		}
		// getItemId parses each row's schedule ID, so every real record's schedule ID must be an
		// integer string.
		setHasStableIds(true);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(context).inflate(R.layout.schedule_list_row, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final int pos = position;
		final TeachersAttendance att = items.get(position);
		
		String attendanceDate = att.getAttendanceDate();
		
		// Dates are expected in yyyy-MM-dd form.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		
		// If the date is missing or cannot be parsed, the parse throws and firstDate stays at now.
		// diffDays is then 0, so changes are allowed.
		Date firstDate = new Date();
		try {
			firstDate = dateFormat.parse(attendanceDate);
		} catch (Exception e) {
		
		}
		Date today = new Date();
		// Because of abs, a future date counts the same as a date that far in the past. convert
		// truncates, so 40 days and 23 hours gives 40 and is still allowed, while 41 full days are
		// refused.
		long diff = Math.abs(today.getTime() - firstDate.getTime());
		final long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
		
		holder.period.setText(att.getPeriodID());
		
		// Placeholder rows show the disabling panel, hide the present switch and skip all the
		// listener setup below.
		if (att.getStaffID().equals("0")) {
			holder.disablePanel.setVisibility(View.VISIBLE);
			holder.attendanceSwitch.setVisibility(View.INVISIBLE);
		} else {
			holder.disablePanel.setVisibility(View.GONE);
			holder.attendanceSwitch.setVisibility(View.VISIBLE);
			
			// The previous binding's listeners are cleared before setChecked below, so showing the
			// stored values neither reverts them nor reports them to the listener again.
			holder.attendanceSwitch.setOnCheckedChangeListener(null);
			holder.absenceSwitch.setOnCheckedChangeListener(null);
			// The tag holds the position this binding was made for, and the change listeners
			// compare it with pos before acting.
			holder.attendanceSwitch.setTag(position);
			holder.absenceSwitch.setTag(position);
			if (isClass) {
				holder.objectName.setText(att.getTeacherName());
				holder.subjectName.setText(att.getSubjectTitle());
			} else {
				holder.objectName.setText(att.getClassTitle());
				holder.subjectName.setText(att.getSubjectTitle());
			}
			
			// A stored "1" checks the present switch and "0" checks the absent switch. Any other
			// value, such as the "-1" the handlers write, leaves both off.
			holder.attendanceSwitch.setChecked(att.getPresent().equals("1"));
			holder.absenceSwitch.setChecked(att.getPresent().equals("0"));
			
			// The click listeners only show the messages; the checked-change listeners below are
			// what revert a refused toggle.
			holder.attendanceSwitch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!canChangeDate) {
						Toast.makeText(context, R.string.attendance_future_change,
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (diffDays > 40) {
						Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
						return;
					}
				}
			});
			
			holder.absenceSwitch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!canChangeDate) {
						Toast.makeText(context, R.string.attendance_future_change,
								Toast.LENGTH_SHORT).show();
						return;
					}
					
					if (diffDays > 40) {
						Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
						return;
					}
					
				}
			});
			
			holder.attendanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
					if (!canChangeDate) {
						Toast.makeText(context, R.string.attendance_future_change,
								Toast.LENGTH_SHORT).show();
						// This reverting setChecked runs while the switch is still notifying, so
						// CompoundButton does not call this listener again for it.
						compoundButton.setChecked(!checked);
						return;
					}
					if (diffDays > 40) {
						Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
						compoundButton.setChecked(!checked);
						return;
					}
					if (((Integer) compoundButton.getTag()) == pos) {
						// Keeps the two switches exclusive, and the absent switch's own listener
						// fires when its state changes. Trace for checking present while absent is
						// on: absent turns off, and its listener calls onAbsence(att, false) and
						// writes "-1". Its setChecked on this switch changes nothing. Then this
						// listener calls onAttendance(att, true) and writes "1".
						holder.absenceSwitch.setChecked(!checked);
						if (checked) {
							listener.onAttendance(att, true);
							// The change is also stored in items, so a later rebind shows it.
							items.get(pos).setPresent("1");
						} else {
							listener.onAttendance(att, false);
							items.get(pos).setPresent("-1");
						}
					}
				}
			});
			
			holder.absenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
					if (!canChangeDate) {
						Toast.makeText(context, R.string.attendance_future_change,
								Toast.LENGTH_SHORT).show();
						compoundButton.setChecked(!checked);
						return;
					}
					if (diffDays > 40) {
						Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
						compoundButton.setChecked(!checked);
						return;
					}
					if (((Integer) compoundButton.getTag()) == pos) {
						// Mirrors the present switch: turning absent on turns present off, and the
						// present switch's listener runs before this one finishes.
						holder.attendanceSwitch.setChecked(!checked);
						if (checked) {
							listener.onAbsence(att, true);
							items.get(pos).setPresent("0");
						} else {
							listener.onAbsence(att, false);
							items.get(pos).setPresent("-1");
						}
					}
				}
			});
			
		}
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public long getItemId(int position) {
		// Placeholders parse to their negative IDs, and real rows use their own schedule ID.
		return Integer.parseInt(items.get(position).getScheduleID());
	}
	
	/**
	 * Like setAllDayAbsent, this skips placeholder rows.
	 */
	public void setAllDayPresent() {
		// Unlike the switches, this checks neither canChangeDate nor the age of the date.
		for (TeachersAttendance temp : items) {
			if (!temp.getStaffID().equals("0")) {
				temp.setPresent("1");
				listener.onAttendance(temp, true);
			}
		}
		// The rebind shows the new values without reporting them to the listener again.
		notifyDataSetChanged();
	}
	
	/**
	 * Same steps as setAllDayPresent, but it writes "0" and calls onAbsence for each real row.
	 */
	public void setAllDayAbsent() {
		for (TeachersAttendance temp : items) {
			if (!temp.getStaffID().equals("0")) {
				temp.setPresent("0");
				listener.onAbsence(temp, true);
			}
		}
		notifyDataSetChanged();
	}
	
	public void setCanChangeDate(boolean flag) {
		this.canChangeDate = flag;
	}
	
	/**
	 * Holds one row's title, subject and period number, its two switches, and the panel that
	 * covers placeholder rows.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView objectName;
		private TextView subjectName;
		private TextView period;
		private SwitchCompat attendanceSwitch;
		private SwitchCompat absenceSwitch;
		private LinearLayout disablePanel;
		
		public ViewHolder(View itemView) {
			super(itemView);
			objectName = (TextView) itemView.findViewById(R.id.schedule_row_title);
			period = (TextView) itemView.findViewById(R.id.schedule_row_period_id);
			subjectName = (TextView) itemView.findViewById(R.id.schedule_row_subject_name);
			attendanceSwitch = (SwitchCompat) itemView.findViewById(R.id.schedule_row_attendance_switch);
			absenceSwitch = (SwitchCompat) itemView.findViewById(R.id.schedule_row_attendance_absence_switch);
			disablePanel = (LinearLayout) itemView.findViewById(R.id.schedule_row_disable_panel);
		}
	}
	
	/**
	 * Tints a switch's thumb and track. The thumb gets the full colors, and the track gets the
	 * same RGB at alpha 77 out of 255, about 30% opaque.
	 */
	public static void setSwitchColor(SwitchCompat s, int checkedColor, int uncheckedColor) {
		final int uncheckedAlpha = 77;
		final int checkedAlpha = 77;
		int checkedTrackColor = Color.argb(checkedAlpha, Color.red(checkedColor), Color.green(checkedColor),
				Color.blue(checkedColor));
		int uncheckedTrackColor = Color.argb(uncheckedAlpha, Color.red(uncheckedColor), Color.green(uncheckedColor),
				Color.blue(uncheckedColor));
		
		// The order matters because ColorStateList uses the first state set that matches. The
		// empty set matches any state, so it must come last as the unchecked fallback.
		int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
		ColorStateList thumbCSL = new ColorStateList(states, new int[]{checkedColor, uncheckedColor});
		ColorStateList trackCSL = new ColorStateList(states, new int[]{checkedTrackColor,
				uncheckedTrackColor});
		
		Drawable thumbDrawable = s.getThumbDrawable();
		DrawableCompat.setTintList(thumbDrawable, thumbCSL);
		Drawable trackDrawable = s.getTrackDrawable();
		DrawableCompat.setTintList(trackDrawable, trackCSL);
	}
}
