/*
 * Shows one class's teacher attendance for a single day, using the same day navigation as the
 * student report. A single Calendar field holds the day: onCreate sets it from saved state or the
 * AttendanceDate extra, and the arrows and the picker change it. Each change rewrites the
 * dd/MM/yyyy label and calls RefreshTeachersList. That method turns the day into a yyyy-MM-dd key,
 * hides the list on a holiday for SchoolID or a configured weekend day, and otherwise loads the
 * records for ClassID into a new adapter. The day survives recreation under the key "date".
 */
package com.telsavex.schoolattendance;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavex.schoolattendance.adapters.AttendanceSchoolTeacherClassAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;

import dmax.dialog.SpotsDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AttendanceReportsTeachersActivity extends AppCompatActivity {

    private ImageView prevDay, nextDay, calendarButton;
    private DatePickerDialog datePickerDialog;
    private AlertDialog dialog;
    private Calendar calendar;
    private TextView currentDate;
    /**
     * sdf builds the yyyy-MM-dd key passed to queries; sdf2 builds the dd/MM/yyyy label. Both read
     * the one Calendar.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    private Date today;

    AttendanceSchoolTeacherClassAdapter adapter;
    RecyclerView lstStudents;

    /**
     * Filled from the intent extras in onCreate, and null when an extra is absent. ClassID selects
     * the rows, SchoolID the holiday check, and ClassTitle the toolbar title.
     */
    String ClassID, SchoolID, ClassTitle, AttendanceDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancereportteacher);

        ClassID = getIntent().getStringExtra("ClassID");
        SchoolID = getIntent().getStringExtra("SchoolID");
        ClassTitle = getIntent().getStringExtra("ClassTitle");
        AttendanceDate = getIntent().getStringExtra("AttendanceDate");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(ClassTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dialog = new SpotsDialog(this, R.style.Custom);
        prevDay = (ImageView) findViewById(R.id.date_selector_prev_button);
        nextDay = (ImageView) findViewById(R.id.date_selector_next_button);
        currentDate = (TextView) findViewById(R.id.date_selector_date_text);

        calendar = Calendar.getInstance(Locale.ENGLISH);
        today = calendar.getTime();
        long date = 0;
        if (savedInstanceState != null) {
            // Millis written by onSaveInstanceState, or 0 when nothing was saved.
            date = savedInstanceState.getLong("date", 0);
        }
        calendar = Calendar.getInstance(Locale.ENGLISH);
        today = calendar.getTime();
        // Zero or less is treated as nothing saved, and the calendar stays at the current time.
        if (date > 0) {
            calendar.setTimeInMillis(date);
        }
        currentDate.setText(sdf2.format(calendar.getTime()));
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);

        prevDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        nextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });


        calendarButton = (ImageView) findViewById(R.id.calendar_button);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is created once, at the first tap. Each opening sets it to the
                // calendar date shown.
                if (datePickerDialog == null)
                    datePickerDialog = new DatePickerDialog(AttendanceReportsTeachersActivity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Months are zero-based in both DatePicker and Calendar, so no conversion is
                // needed.
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));



                // With no date listener passed to the constructor, this button is the only place a
                // picked day takes effect. It is registered again each time the picker opens.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picker's year, zero-based month and day are read at the moment OK is
                        // pressed.
                        changeDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
                    }
                });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });

                // getButton only returns the buttons after the dialog is shown, so the colouring
                // follows show().
                datePickerDialog.show();
                // API 23 and later take the theme in getColor; earlier releases use the
                // one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark, getTheme()));
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark, getTheme()));
                } else {
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });


        StudentDataHelper dataHelper = new StudentDataHelper(getBaseContext());


        lstStudents = (RecyclerView) findViewById(R.id.lstStudents);
        lstStudents.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        RecyclerView.LayoutManager RcMan = new LinearLayoutManager(this);
        lstStudents.setLayoutManager(RcMan);
        lstStudents.setHasFixedSize(true);
        DateFormat formate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // This comes after the restore, so a parsable intent date applies only when no saved one
        // was restored. Parse failures, including a missing extra, are ignored and the earlier
        // time remains.
        try {
            Date myDate = formate.parse(AttendanceDate);
            if (date == 0)
                calendar.setTime(myDate);
        } catch (Exception se) {

        }


        // Written again because the intent date may have replaced the day used for the first
        // label.
        currentDate.setText(sdf2.format(calendar.getTime()));


        // The initial load must follow the restore and the intent parsing so that it queries the
        // final day.
        RefreshTeachersList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as epoch milliseconds. A restored value beats the intent date in onCreate.
        outState.putLong("date", calendar.getTimeInMillis());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // true is returned for any item, so every selection counts as handled here.
        return true;
    }

    /**
     * Reloads the list for the calendar's day. Holidays and weekend days only hide the
     * RecyclerView and keep its old adapter; working days replace the adapter with the day's
     * records for ClassID.
     */
    void RefreshTeachersList() {

        String CurrentDate = sdf.format(calendar.getTime());
        int CurrentDay = calendar.get(calendar.DAY_OF_WEEK);

        StudentDataHelper dataHelper = new StudentDataHelper(getBaseContext());

        boolean IsHoliday = dataHelper.isHoliday(CurrentDate, SchoolID);

        String weekend1 = AppPreferences.getInstance(getBaseContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getBaseContext()).getWeekend2();

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7 and is compared as a string. For
        // example, a Sunday matches only a preference stored as "1". The holiday query runs before
        // either weekend test.
        if ((IsHoliday == true) || ("" + CurrentDay).equals(weekend1) || ("" + CurrentDay).equals(weekend2)) {
            lstStudents.setVisibility(View.GONE);
        } else {
            // The query receives the yyyy-MM-dd string and ClassID.
            ArrayList<TeachersAttendance> finalItems = dataHelper.getTeachersAttendanceSyncByDay(CurrentDate, ClassID);
            // The adapter gets the base context rather than the activity itself, along with the
            // rows.
            adapter = new AttendanceSchoolTeacherClassAdapter(getBaseContext(), finalItems);
            lstStudents.setAdapter(adapter);
            lstStudents.setVisibility(View.VISIBLE);
        }

    }

    /**
     * month is zero-based, as passed from the picker. The year, month and day are set and the time
     * of day is kept.
     */
    public void changeDate(int year, int month, int dayOfMonth) {
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.MONTH, month);
        calendar.set(calendar.DAY_OF_MONTH, dayOfMonth);
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshTeachersList();

    }

    private void goNext() {
        // Calendar.add rolls over month and year ends, so moving forward from 31 January gives 1
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshTeachersList();
    }

    private void goBack() {
        // Going back from the 1st of a month gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshTeachersList();
    }
}
