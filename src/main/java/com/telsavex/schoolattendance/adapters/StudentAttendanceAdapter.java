/*
 * Lists one student's periods for a day, each row carrying an attendance switch and an absence
 * switch that are kept as opposites, and turns a switch change into a presence record ("1"
 * present, "0" absent) written through StudentDataHelper.addAttendance. Binding reads the row's
 * date, whether the student's day is already synchronized, and how many whole days separate it
 * from now. Those values and the adapter-wide canChangeDate flag decide whether a change is
 * accepted or reverted with a toast. An accepted change also updates the row's StudentAttendance,
 * so a later bind shows it. The two whole-day methods write a period "0" record without touching
 * the rows, and setSwitchColor is a standalone tint helper.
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

public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.ViewHolder> {
    private StudentSwitchListener listener;
    private ArrayList<StudentAttendance> items;
    private Context context;
    /**
     * Read by the listeners when an event fires rather than captured at bind time, so
     * setCanChangeDate changes the rule for rows already on screen without rebinding them.
     */
    private boolean canChangeDate;

    /**
     * Caches the row's views, looked up once from schedule_list_row; onBindViewHolder sets their
     * text, visibility, tags and listeners on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView periodID ;
        private TextView scheduleTitle;
        private TextView scheduleSubTitle;
        private SwitchCompat attendanceSwitch;
        private SwitchCompat absenceSwitch;
        private LinearLayout disablePanel;
        public ViewHolder(View itemView) {
            super(itemView);
            periodID = (TextView) itemView.findViewById(R.id.schedule_row_period_id);
            scheduleTitle = (TextView) itemView.findViewById(R.id.schedule_row_title);
            scheduleSubTitle = (TextView) itemView.findViewById(R.id.schedule_row_subject_name);
            attendanceSwitch = (SwitchCompat) itemView.findViewById(R.id.schedule_row_attendance_switch);
            absenceSwitch = (SwitchCompat) itemView.findViewById(R.id.schedule_row_attendance_absence_switch);
            disablePanel = (LinearLayout) itemView.findViewById(R.id.schedule_row_disable_panel);
        }
    }

    public StudentAttendanceAdapter(Context context, ArrayList<StudentAttendance> items, boolean canChangeDate) {
        this.context = context;
        this.canChangeDate = canChangeDate;
        // The list itself is copied, so adding to or removing from the caller's list does not
        // change the rows; the StudentAttendance objects are shared, so setPresence calls made
        // below are visible through the caller's list too.
        this.items = new ArrayList<>();
        for (StudentAttendance i : items) {
            this.items.add(i);
        }
        // Stable ids come from getItemId, which parses the period id.
        setHasStableIds(true);
    }

    @Override
    public StudentAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_list_row, parent, false);
        return new StudentAttendanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StudentAttendanceAdapter.ViewHolder holder, final int position) {
        final StudentAttendance attendance = items.get(position);
        // The stored date is expected as yyyy-MM-dd; if parsing fails the exception is swallowed
        // and dataDate stays at now, so diffDays is 0 and the age check never blocks the row.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date dataDate = new Date();
        try {
            dataDate = df.parse(attendance.getAttendanceDate());
        } catch (Exception ex) {
        }
        Date currentDate = new Date();
        // Queried once per bind and captured by the listeners below, so a sync that happens while
        // the row is on screen is only seen after the row is bound again.
        final boolean AlreadySync = new StudentDataHelper(context).DaySynchronized(attendance.getAttendanceDate(),attendance.getStudentID());
        // Math.abs makes dates in the future count as well. TimeUnit truncates, so a date 40 days
        // and 23 hours away gives 40 and passes, while 41 days gives 41 and is refused by the
        // diffDays > 40 tests.
        long diff = Math.abs(currentDate.getTime() - dataDate.getTime());
        final long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        holder.periodID.setText(attendance.getPeriodID());
        holder.scheduleTitle.setText(attendance.getSubjectTitle());
        holder.scheduleSubTitle.setText(attendance.getTeacherName());

        // clear listeners
        holder.absenceSwitch.setOnCheckedChangeListener(null);
        // Both listeners must be detached before the setChecked calls below, otherwise listeners
        // left from an earlier bind would fire for the new state and write a record.
        holder.attendanceSwitch.setOnCheckedChangeListener(null);

        // unset current states if there is `No Data` entry is in this position
        if(attendance.getSubjectID().equals("0")) {
            // A subject id of "0" marks a placeholder row: the disable panel covers it, the
            // attendance switch is hidden and no checked-change listeners are attached in this
            // branch, so toggling writes nothing.
            holder.disablePanel.setVisibility(View.VISIBLE);
            holder.attendanceSwitch.setVisibility(View.INVISIBLE);
        } else {
            holder.disablePanel.setVisibility(View.GONE);
            holder.attendanceSwitch.setVisibility(View.VISIBLE);

            // set tag to store current schedule number
            holder.attendanceSwitch.setTag(position);
            // The checked-change listeners compare this tag with the position they captured and
            // write only when the two match.
            holder.absenceSwitch.setTag(position);
            // Presence "-1" means no record for the period: on an unsynchronized day both switches
            // show off, while on a synchronized day a real period shows as present. "0" turns on
            // absence, "1" turns on attendance, and anything else, including "-1" on a
            // synchronized day with period "0", leaves both off.
            if(attendance.getPresence().equals("-1") && !AlreadySync) {
                holder.attendanceSwitch.setChecked(false);
                holder.absenceSwitch.setChecked(false);
            }
            else if(attendance.getPresence().equals("-1") && AlreadySync && !attendance.getPeriodID().equals("0")) {
                holder.attendanceSwitch.setChecked(true);
                holder.absenceSwitch.setChecked(false);
            } else if(attendance.getPresence().equals("0")) {
                holder.attendanceSwitch.setChecked(false);
                holder.absenceSwitch.setChecked(true);
            } else if(attendance.getPresence().equals("1")) {
                holder.attendanceSwitch.setChecked(true);
                holder.absenceSwitch.setChecked(false);
            } else {
                holder.attendanceSwitch.setChecked(false);
                holder.absenceSwitch.setChecked(false);
            }
            // Click listeners only show the refusal toast and never change state; the
            // checked-change listeners below apply the same three checks in the same order and
            // also undo the change.
            holder.attendanceSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                    } else if (diffDays > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });
            holder.absenceSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentDataHelper db = new StudentDataHelper(context);
                    if(!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                    } else if (diffDays > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });
            // Runs for user toggles and for setChecked calls made while it is attached, including
            // the mirroring call from the absence listener. Checks in order: canChangeDate false,
            // day already synchronized, more than 40 days away; any of them puts the switch back
            // and writes nothing.
            holder.attendanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    StudentDataHelper db = new StudentDataHelper(context);
                    if(!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(!isChecked);
                        return;
                    } else if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(!isChecked);
                        return;
                    } else if (diffDays > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(!isChecked);
                        return;
                    }
                    // Unboxes the tag set at bind; a mismatch means the holder now shows another
                    // position, so nothing is written.
                    if ((Integer) compoundButton.getTag() == position) {
                        // When the absence switch actually changes, its own listener runs and
                        // writes the same presence value from its side, so an accepted toggle can
                        // reach addAttendance twice.
                        holder.absenceSwitch.setChecked(!isChecked);
                        try {
                            if (isChecked) {
                                // Arguments: student, class, period, presence "1", the row's
                                // attendance date, the username stored in AppPreferences, and
                                // today's date as yyyy-MM-dd as the recording date.
                                db.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(),
                                        items.get(position).getPeriodID(), "1",
                                        items.get(position).getAttendanceDate(), AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            } else {
                                db.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(),
                                        items.get(position).getPeriodID(), "0",
                                        items.get(position).getAttendanceDate(), AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            }
                            // The row keeps the value written; a failed write is reported and the
                            // row bound again from its stored value.
                            items.get(position).setPresence(isChecked ? "1" : "0");
                        } catch (Exception e) {
                            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            // Mirror of the attendance listener with the values inverted: checking absence records
            // "0" and unchecking it records "1".
            holder.absenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if(!canChangeDate) {
                        Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(!isChecked);
                        return;
                    } else if (AlreadySync) {
                        Toast.makeText(context, "Already Synchronized!", Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(!isChecked);
                        return;
                    } else if (diffDays > 40) {
                        Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(!isChecked);
                        return;
                    }
                    if ((Integer) compoundButton.getTag() == position) {
                        holder.attendanceSwitch.setChecked(!isChecked);
                        StudentDataHelper db = new StudentDataHelper(context);
                        try {
                            if (isChecked) {
                                db.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(),
                                        items.get(position).getPeriodID(), "0",
                                        items.get(position).getAttendanceDate(), AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            } else {
                                db.addAttendance(items.get(position).getStudentID(), items.get(position).getClassID(),
                                        items.get(position).getPeriodID(), "1",
                                        items.get(position).getAttendanceDate(), AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            }
                            // Stored in the item so a later bind, for example after scrolling,
                            // shows the recorded state instead of the value the list was loaded
                            // with.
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
        return this.items.size();
    }

    public void setCanChangeDate(boolean canChangeDate) {
        this.canChangeDate = canChangeDate;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView only reuses holders within a type,
        // so a holder is never rebound to a different position and the tag check in the listeners
        // stays consistent.
        return position;
    }

    /**
     * The thumb uses the given colors; the track uses them at alpha 77 of 255, about 30% opacity.
     * For checkedColor opaque red (255, 0, 0) the checked track becomes argb(77, 255, 0, 0); any
     * alpha in the inputs is dropped for the track.
     */
    public static void setSwitchColor(SwitchCompat mySwitch, int checkedColor, int unCheckedColor) {
        int transparentCheckedColor = Color.argb(77, Color.red(checkedColor), Color.green(checkedColor),
                Color.blue(checkedColor));
        int transparentUnCheckedColor = Color.argb(77, Color.red(unCheckedColor), Color.green(unCheckedColor),
                Color.blue(unCheckedColor));

        // ColorStateList picks the first state set the view matches, so the checked entry must
        // come before the empty set, which matches every state and serves as the fallback.
        DrawableCompat.setTintList(mySwitch.getThumbDrawable(), new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        checkedColor,
                        unCheckedColor
                }
        ));

        DrawableCompat.setTintList(mySwitch.getTrackDrawable(), new ColorStateList(
                new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
                },
                new int[]{
                    transparentCheckedColor,
                    transparentUnCheckedColor,
                }
        ));
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        // Each period, placeholders included, appears once in the list, so its number is a unique
        // stable id.
        return Integer.parseInt(items.get(position).getPeriodID());
    }

    /**
     * Writes one record with period "0" and presence "1" for the whole date; the rows and their
     * items are neither updated nor redrawn, so the list shows the change only after the caller
     * rebuilds or rebinds it. A database failure is reported with a toast and not rethrown.
     */
    public void setAllDayPresent(String date, String StudentID, String classID){
        StudentDataHelper db = new StudentDataHelper(context);
        String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        try {
            db.addAttendance(StudentID, classID,
                    "0", "1",
                    date, AppPreferences.getInstance(context).getUsername(), nowDate);
        }
        catch (Exception e) {
            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as setAllDayPresent with presence "0".
     */
    public void setAllDayAbsent(String date, String studentID, String classID) {
        StudentDataHelper db = new StudentDataHelper(context);
        String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        try {
            db.addAttendance(studentID, classID,
                    "0", "0",
                    date, AppPreferences.getInstance(context).getUsername(), nowDate);
        }
        catch (Exception e) {
            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
        }
    }
}
