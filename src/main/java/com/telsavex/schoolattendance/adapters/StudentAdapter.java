/*
 * Binds a list of StudentAttendance records to RecyclerView rows, each showing the student's name
 * and a pair of switches for present and absent. At bind time the adapter parses the record's date
 * and asks StudentDataHelper whether that day is already synchronized. It then sets the switches
 * from the stored presence code. A toggle must pass three guards: the adapter-wide canChangeDate
 * flag, the synchronization state and a 40-day limit. Only then does it flip the other switch and
 * write the new presence through addAttendance. The adapter's list and the canChangeDate flag are
 * shared by every row's listeners, while the sync state and day difference are captured separately
 * on each bind.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.interfaces.StudentSwitchListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StudentAdapter
        extends RecyclerView.Adapter<StudentAdapter.ViewHolder> {

    /**
     * Adapter-owned list filled from the constructor argument; the records in it are the caller's
     * own objects, so the setPresence calls below change them for the caller as well.
     */
    private ArrayList<StudentAttendance> items;
    private Context context;
    /**
     * Read by the switch listeners when they run, so setCanChangeDate affects rows already on
     * screen without binding them again.
     */
    private boolean canChangeDate;

    private int periodID;
    private StudentSwitchListener listener;

    public StudentAdapter(Context context, ArrayList<StudentAttendance> items,
                          boolean canChangeDate) {
        this.context = context;
        this.canChangeDate = canChangeDate;
        // A new list is filled so that later adds or removals on the caller's list do not change
        // what getItemCount reports.
        this.items = new ArrayList<StudentAttendance>();
        for (StudentAttendance bst : items) {
            this.items.add(bst);
        }

        // Row ids come from getItemId, which parses the student ID of each record.
        setHasStableIds(true);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public StudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(context).inflate(
                R.layout.student_list_row, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Every listener created here captures holder, position, AlreadySync and DaysDiff from this
     * call, so they reflect the state at bind time.
     */
    @Override
    public void onBindViewHolder(final StudentAdapter.ViewHolder holder, final int position) {
        // Fill With Data
        final StudentAttendance singleSchedule = items.get(position);
        String d = singleSchedule.getAttendanceDate();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH);
        Date parsedDate = new Date();
        try {
            parsedDate = formatter.parse(d);
        } catch (Exception e) {
        }

        Date now = new Date();

        final StudentDataHelper dataHelper = new StudentDataHelper(context);
        // Looked up once per bind and captured by the listeners, so a day that becomes
        // synchronized after this row was bound still passes the guard until the row is bound
        // again.
        final boolean AlreadySync = dataHelper.DaySynchronized(d, singleSchedule.getStudentID());
        // Math.abs makes future dates count the same as past ones. The difference is truncated to
        // whole days, so 40 days and 23 hours gives 40 and is allowed, while 41 days is refused.
        // If the date does not parse, parsedDate stays "now" and the difference is 0.
        long diff = Math.abs(now.getTime() - parsedDate.getTime());
        final long DaysDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        holder.studentName.setText(singleSchedule.getFirstName() + " " + singleSchedule.getFamilyName());
        holder.subjectName.setText("------");
        // Listeners from an earlier bind are removed before setChecked runs; otherwise restoring
        // the stored state would fire them and write attendance again.
        holder.absenceSwitch.setOnCheckedChangeListener(null);
        holder.attendanceSwitch.setOnCheckedChangeListener(null);
        // A student ID of "0" gets the disable panel, a hidden attendance switch and no new
        // listeners, so such a row never writes attendance.
        if (singleSchedule.getStudentID().equals("0")) {
            holder.disablePanel.setVisibility(View.VISIBLE);
            // switch is set invisible
            holder.attendanceSwitch.setVisibility(View.INVISIBLE);
        } else {
            holder.disablePanel.setVisibility(View.GONE);
            holder.attendanceSwitch.setVisibility(View.VISIBLE);
            // Both change listeners compare this tag with their captured position and act only
            // when the two match.
            holder.attendanceSwitch.setTag(Integer.valueOf(position));
            holder.absenceSwitch.setTag(Integer.valueOf(position));
            // A presence of "-1" shows as present only when the day is synchronized and the period
            // ID is not "0". For example "-1", synchronized, period "3" gives attendance on and
            // absence off, while the same record with period "0" falls through to both off.
            if (singleSchedule.getPresence().equals("-1")
                    && !AlreadySync) {
                holder.attendanceSwitch.setChecked(false);
                holder.absenceSwitch.setChecked(false);
            } else if (singleSchedule.getPresence().equals("-1")
                    && AlreadySync && !singleSchedule.getPeriodID().equals("0")) {
                holder.attendanceSwitch.setChecked(true);
                holder.absenceSwitch.setChecked(false);
            } else if (singleSchedule.getPresence().equals("0")) {
                holder.attendanceSwitch.setChecked(false);
                holder.absenceSwitch.setChecked(true);
            } else if (singleSchedule.getPresence().equals("1")) {
                holder.attendanceSwitch.setChecked(true);
                holder.absenceSwitch.setChecked(false);
            } else {
                holder.attendanceSwitch.setChecked(false);
                holder.absenceSwitch.setChecked(false);
            }

            // These click listeners only show why a change is refused; returning leaves onClick
            // but does not undo the toggle, which the change listeners handle with the same three
            // guards in the same order.
            holder.attendanceSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The limit is inclusive: a DaysDiff of exactly 40 still passes.
                    if (DaysDiff > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            });
            holder.absenceSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final StudentDataHelper dataHelper = new StudentDataHelper(context);

                    if (!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (DaysDiff > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });
            holder.attendanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    StudentDataHelper dataHelper = new StudentDataHelper(context);

                    // The guards run in a fixed order, and the first one that fails shows its
                    // message and puts the switch back, so a refused change never reaches
                    // addAttendance.
                    if (!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(!isChecked);// change the
                        // item
                        // back to
                        // previous
                        // state
                        return;
                    }
                    if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    if (DaysDiff > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    if (((Integer) buttonView.getTag()).intValue() == position) {
                        // Setting the absence switch to the opposite state runs its listener at
                        // once, and that listener also writes. For example, turning attendance on
                        // sets absence off, the absence listener writes "1" and re-sets attendance
                        // to the value it already has, then this listener writes "1" too, so one
                        // toggle writes the record twice.
                        holder.absenceSwitch.setChecked(!isChecked);
                        try {
                            if (isChecked) {
                                // Checked attendance is recorded as "1" and unchecked as "0". Each
                                // record stores the attendance date, the current user and today's
                                // date as yyyy-MM-dd. The row keeps the value written, and a failed
                                // write is reported and the row bound again from its stored value.
                                dataHelper.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(), items.get(position).getPeriodID(), "1", items.get(position).getAttendanceDate(),
                                        AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            } else {
                                dataHelper.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(), items.get(position).getPeriodID(), "0", items.get(position).getAttendanceDate(),
                                        AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));

                            }
                            items.get(position).setPresence(isChecked ? "1" : "0");
                        } catch (Exception e) {
                            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            holder.absenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(!isChecked);// change the
                        // item
                        // back to
                        // previous
                        // state
                        return;
                    }
                    if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    if (DaysDiff > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    // Mirror of the attendance listener with the codes inverted: absence on writes
                    // "0" and absence off writes "1".
                    if (((Integer) buttonView.getTag()).intValue() == position) {// on
                        // Absence
                        // switch
                        holder.attendanceSwitch.setChecked(!isChecked);
                        StudentDataHelper dataHelper = new StudentDataHelper(context);
                        try {
                            if (isChecked) {
                                dataHelper.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(), items.get(position).getPeriodID(), "0", items.get(position).getAttendanceDate(),
                                        AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            } else {
                                dataHelper.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(), items.get(position).getPeriodID(), "1", items.get(position).getAttendanceDate(),
                                        AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));

                            }
                            // The stored presence is updated only after a write returns without
                            // throwing, which keeps it in step with what was saved.
                            items.get(position).setPresence(isChecked ? "0" : "1");
                        } catch (Exception e) {
                            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
                            notifyItemChanged(position);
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

    /**
     * No notify call is made: bound switches keep their states, and only later toggles see the new
     * value.
     */
    public void setCanChangeDate(boolean canChangeDate) {
        this.canChangeDate = canChangeDate;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // each data item is just textview of string
        private TextView studentName, subjectName;
        private SwitchCompat attendanceSwitch;
        private SwitchCompat absenceSwitch;
        private LinearLayout disablePanel;

        /**
         * Looks the row's views up once at creation so each bind reuses them; the casts fail if
         * the layout puts other view types at these ids.
         */
        public ViewHolder(View v) {
            super(v);
            studentName = (TextView) v.findViewById(R.id.studentname);
            subjectName = (TextView) v.findViewById(R.id.subjectname);
            attendanceSwitch = (SwitchCompat) v
                    .findViewById(R.id.schedule_row_attendance_switch);
            absenceSwitch = (SwitchCompat) v
                    .findViewById(R.id.schedule_row_attendance_absence_switch);
            disablePanel = (LinearLayout) v
                    .findViewById(R.id.schedule_row_disable_panel);

        }
    }

    /**
     * Programmatically set the colors of a SwitchCompat using 2 colors.
     *
     * @param s          The {@link SwitchCompat} to modify
     * @param colorOn    The "on" or "active" color
     * @param colorOff   The "off" or "inactive" color
     */
    public static void setSwitchColor(SwitchCompat s, int colorOn,
                                      int colorOff) {
        // The track keeps the RGB of each given color with alpha 77 of 255, about 30% opacity, and
        // drops the given alpha; for example colorOn 0xFF4CAF50 becomes 0x4D4CAF50.
        int trackColorOn = Color.argb(77, Color.red(colorOn),
                Color.green(colorOn), Color.blue(colorOn));
        int trackColorOff = Color.argb(77, Color.red(colorOff),
                Color.green(colorOff), Color.blue(colorOff));

        // A ColorStateList uses the first state set that matches, so the checked entry must come
        // before the empty set, which matches every state.
        final ColorStateList thumbStates = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked},
                        new int[]{}}, new int[]{colorOn, colorOff});

        final ColorStateList trackStates = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked},
                        new int[]{}}, new int[]{trackColorOn, trackColorOff});
        // The thumb is tinted with the full colors and the track with the translucent ones, each
        // switching on the checked state.
        DrawableCompat.setTintList(s.getThumbDrawable(), thumbStates);
        DrawableCompat.setTintList(s.getTrackDrawable(), trackStates);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        // The student ID string is parsed as an int, so a non-numeric ID throws
        // NumberFormatException here; with stable ids RecyclerView tracks rows by student rather
        // than by position.
        return Integer.parseInt(items.get(position).getStudentID());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, and RecyclerView reuses a
        // holder only for the same type, so a holder is bound again only at the position it was
        // created for, keeping its tag equal to the captured position.
        return position;
    }

}
