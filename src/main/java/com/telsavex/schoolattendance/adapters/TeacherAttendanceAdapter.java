/*
 * Shows one row per staff member for a single attendance date, each with a present switch and an
 * absent switch kept opposite to each other. Turning present on saves a present record through
 * StudentDataHelper, and turning absent on opens a dialog whose spinner, filled asynchronously
 * from Realm absence reasons, saves an absent record with the chosen reason. Every change is
 * refused with a toast and reverted while canChangeDate is false or the attendance date lies more
 * than 40 whole days from today in either direction. A row object is updated only after its save
 * succeeds, so a rebind shows what was stored.
 */
package com.telsavex.schoolattendance.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TeacherAttendanceAdapter extends RecyclerView.Adapter<TeacherAttendanceAdapter.ViewHolder> {
    private Context context;
    /**
     * A new list holding the same TeachersAttendance objects as the caller's list, so updates made
     * after a save are also seen through the caller's references.
     */
    private ArrayList<TeachersAttendance> items;

    /**
     * Read by the listeners when an event fires, not when a row is bound, so setCanChangeDate
     * takes effect on rows already shown without rebinding them.
     */
    private boolean canChangeDate;


    public TeacherAttendanceAdapter(Context context, ArrayList<TeachersAttendance> data, boolean canChangeDate) {
        this.context = context;
        this.items = new ArrayList<>();
        for (TeachersAttendance item : data) {
            items.add(item);
        }

        this.canChangeDate = canChangeDate;

        // Ids come from getItemId, so staff IDs must be numeric and distinct for stable ids to
        // hold.
        setHasStableIds(true);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.schedule_list_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // first created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // A staff ID that is not a whole number makes parseInt throw and fails the bind.
        return Integer.parseInt(items.get(position).getStaffID());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TeachersAttendance item = items.get(position);
        //days between the attendance date and today
        String date = item.getAttendanceDate();

        // The attendance date is parsed in the same yyyy-MM-dd form used when saving.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // If parsing fails, this stays as now, the difference comes out near zero, and the 40-day
        // limit never blocks the row.
        Date startDate = new Date();

        try {
            startDate = sdf.parse(date);
        } catch (Exception e) {

        }

        // The absolute value makes future and past dates count alike.
        long diff = Math.abs(new Date().getTime() - startDate.getTime());
        // Conversion truncates, so 40 days and 23 hours gives 40 and the row may still be edited,
        // while 41 days gives 41 and is blocked.
        long diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        // Listeners are cleared before the states below are set, so showing the stored value does
        // not fire the previous binding's listeners, which would revert it or save it again.
        holder.attendanceSwitch.setOnCheckedChangeListener(null);
        holder.absenceSwitch.setOnCheckedChangeListener(null);
        // An attendance ID of "-1" marks a row with no stored record, and the switches are then
        // left as they are here.
        if (!item.getAttendanceID().equals("-1")) {

            if (item.getPresent().equals("0")){
                holder.absenceSwitch.setChecked(true);
                holder.attendanceSwitch.setChecked(false);
            } else {
                holder.absenceSwitch.setChecked(false);
                holder.attendanceSwitch.setChecked(true);
            }

        }

        holder.disablePanel.setVisibility(View.GONE);
        holder.attendanceSwitch.setVisibility(View.VISIBLE);
        holder.attendanceSwitch.setTag(position);
        holder.absenceSwitch.setTag(position);

        holder.subjectName.setVisibility(View.VISIBLE);
        holder.subjectName.setText(item.getJobTitle());

        holder.objectName.setText(item.getTeacherName());
        // The switches are set again from present for every row, so a present value other than "0"
        // or "1" leaves both off.
        holder.attendanceSwitch.setChecked(item.getPresent().equals("1"));
        holder.absenceSwitch.setChecked(item.getPresent().equals("0"));






        // Shows the blocking message only and changes no state; the checked-change listener below
        // is what reverts the toggle.
        holder.attendanceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canChangeDate) {
                    Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (diffInDays > 40){
                    Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

        holder.absenceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                if (!canChangeDate) {
                    Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (diffInDays > 40){
                    Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

        // Attached only after the stored state is shown, so it reacts only to later changes.
        holder.attendanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                if (!canChangeDate) {
                    Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                    // Puts the switch back to the state it had before the refused toggle.
                    buttonView.setChecked(!isChecked);
                    return;
                }
                if (diffInDays > 40){
                    Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(!isChecked);
                    return;
                }
                // Acts only if the view still carries this binding's position, so a stale listener
                // cannot write to a different row.
                if ((Integer) buttonView.getTag() == position) {
                    // Setting the other switch fires its listener too: turning present off turns
                    // absent on, and that listener opens the reason dialog; turning present on
                    // turns absent off, which saves nothing there.
                    holder.absenceSwitch.setChecked(!isChecked);
                    if (isChecked){

                        try {
                            // Saved as present "1" with reason "0", stamped with the current
                            // username and today's date as yyyy-MM-dd, and kept in the row so a
                            // rebind shows it. Turning the switch off saves nothing here.
                            studentDataHelper.addTeachersAttendance(item.getStaffID(), item.getSchoolId(), "1", "0", item.getAttendanceDate(), AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            item.setPresent("1");
                        } catch (Exception ex){
                            // The row is bound again from its unchanged value.
                            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
                            // The rebind redraws both switches from the present value the failed
                            // save left unchanged.
                            notifyItemChanged(position);
                        }
                    }

                }
            }
        });


        holder.absenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same two refusals and reverts as the present switch.
                if (!canChangeDate) {
                    Toast.makeText(context, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(!isChecked);
                    return;
                }
                if (diffInDays > 40){
                    Toast.makeText(context, R.string.date_too_old, Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(!isChecked);
                    return;
                }
                if ((Integer) buttonView.getTag() == position) {
                    // This fires the present listener in turn: turning absent off turns present on
                    // and saves a present record, while turning absent on turns present off and
                    // saves nothing.
                    holder.attendanceSwitch.setChecked(!isChecked);
                    StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                    if (isChecked){
                        // Nothing is stored until a reason is picked in the dialog.
                        showAbsenceReasonDialogOnly(item);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView objectName;
        private TextView period;
        private TextView subjectName;
        private SwitchCompat attendanceSwitch;
        private SwitchCompat absenceSwitch;
        private LinearLayout disablePanel;


        public ViewHolder(View view) {
            super(view);
            this.objectName = (TextView) view.findViewById(R.id.schedule_row_title);
            this.period = (TextView) view.findViewById(R.id.schedule_row_period_id);
            this.subjectName = (TextView) view.findViewById(R.id.schedule_row_subject_name);
            this.attendanceSwitch = (SwitchCompat) view.findViewById(R.id.schedule_row_attendance_switch);
            this.absenceSwitch = (SwitchCompat) view.findViewById(R.id.schedule_row_attendance_absence_switch);
            this.disablePanel = (LinearLayout) view.findViewById(R.id.schedule_row_disable_panel);
        }
    }

    public void setCanChangeDate(boolean canChangeDate) {
        this.canChangeDate = canChangeDate;
    }

    public static void setSwitchColor(SwitchCompat sw, int checkedColor, int unCheckedColor) {
        // Track colors are the thumb colors at about 30% opacity.
        int colorWithAlpha = Color.argb(77, Color.red(checkedColor), Color.green(checkedColor), Color.blue(checkedColor));
        int colorWithAlphaUnChecked = Color.argb(77, Color.red(unCheckedColor), Color.green(unCheckedColor), Color.blue(unCheckedColor));

            // The checked state is listed before the empty state set because a ColorStateList uses
            // the first entry that matches, and the empty set matches every state.
            DrawableCompat.setTintList(sw.getThumbDrawable(), new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedColor, unCheckedColor}));
            DrawableCompat.setTintList(sw.getTrackDrawable(), new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{colorWithAlpha, colorWithAlphaUnChecked}));

        }

    //show absense reason dialog
    private void showAbsenceReasonDialogOnly(final TeachersAttendance data) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.absence_reason_dialog, null);
        dialogBuilder.setView(layout);

        final AlertDialog dialog = dialogBuilder.create();

        // Shown before the reasons load, so the spinner stays empty until onChange runs.
        dialog.show();

        final Spinner spinner = (Spinner) layout.findViewById(R.id.absence_reason_spinner);

        // findAllAsync returns at once; the listener added at the end receives the results when
        // the query finishes.
        final RealmResults<AbsenceReason> reasons = Realm.getDefaultInstance().where(AbsenceReason.class).findAllAsync();
        RealmChangeListener<RealmResults<AbsenceReason>> listener = new RealmChangeListener<RealmResults<AbsenceReason>>() {
            @Override
            public void onChange(RealmResults<AbsenceReason> absenceReasons) {
                // Removed on the first result so later changes to the reason table do not rebuild
                // the spinner and reset the selection.
                reasons.removeChangeListener(this);
                final ArrayList<AbsenceReason> allReasons = new ArrayList<AbsenceReason>();
                allReasons.addAll(absenceReasons);
                AbsenseReasonSpinnerAdapter adapter = new AbsenseReasonSpinnerAdapter(context, allReasons);
                spinner.setAdapter(adapter);

                //save the selected reason as the teacher's absence
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position indexes allReasons, the same list handed to the spinner
                        // adapter.
                        String absenceReasonID = allReasons.get(position).getAbsenceReasonID();
                        StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                        try {
                            // Saved as absent "0" with the chosen reason ID, stamped with the
                            // current username and today's date.
                            studentDataHelper.addTeachersAttendance(data.getStaffID(), data.getSchoolId(), "0", absenceReasonID, data.getAttendanceDate(), AppPreferences.getInstance(context).getUsername(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                            // Kept in the row only once saved, so a rebind shows what is stored.
                            data.setPresent("0");
                            data.setAbsenceReasonID(absenceReasonID);
                        } catch (Exception ex){
                            // The row is bound again from its unchanged value.
                            Toast.makeText(context, R.string.error_db, Toast.LENGTH_LONG).show();
                            // Looks the row up by object, since its position may have changed
                            // while the dialog was open.
                            notifyItemChanged(items.indexOf(data));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                dialog.show();
            }
        };

        // Only closes the dialog; the reason is saved as soon as it is selected.
        final Button yes = (Button) layout.findViewById(R.id.absence_reason_yes_btn);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reasons.addChangeListener(listener);
    }
}
