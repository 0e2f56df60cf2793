/*
 * Shows one student's attendance records for a single day and lets the user move that day with
 * arrow buttons or a date picker. The day lives in one Calendar field that every handler shares:
 * onCreate seeds it from saved state or the AttendanceDate extra, and goBack, goNext and
 * changeDate move it. Each of those then rewrites the dd/MM/yyyy label and calls
 * RefreshStudentList. That method formats the same Calendar as yyyy-MM-dd for the database, hides
 * the list on a school holiday or a configured weekend day, and otherwise fills it with the
 * student's records. onSaveInstanceState stores the day so a recreated activity reopens on it.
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
import android.widget.Toast;

import com.telsavex.schoolattendance.adapters.AttendanceSchoolAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AttendanceStats;

import dmax.dialog.SpotsDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AttendanceReportsStudentActivity extends AppCompatActivity {

    private ImageView prevDay, nextDay, calendarButton;
    private DatePickerDialog datePickerDialog;
    private AlertDialog dialog;
    private Calendar calendar;
    private TextView currentDate;
    /**
     * Query format, zero-padded year-month-day; sdf2 below gives the on-screen label. Both format
     * the same Calendar, so the label and the query name the same day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private Date today;

    AttendanceSchoolAdapter adapter;
    RecyclerView lstStudents;

    /**
     * Read from the launching intent in onCreate; getStringExtra gives null for an extra that was
     * not supplied. StudentID selects the attendance rows, SchoolID the holiday check and the
     * adapter, and StudentName the toolbar title.
     */
    String StudentID, SchoolID, StudentName, AttendanceDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancereportstudent);

        StudentID = getIntent().getStringExtra("StudentID");
        SchoolID = getIntent().getStringExtra("SchoolID");
        StudentName = getIntent().getStringExtra("StudentName");
        AttendanceDate = getIntent().getStringExtra("AttendanceDate");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(StudentName);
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
        // The key "date" is the one written by onSaveInstanceState; a missing key reads as 0.
        if (savedInstanceState != null) {
            date = savedInstanceState.getLong("date", 0);
        }
        calendar = Calendar.getInstance(Locale.ENGLISH);
        today = calendar.getTime();
        // Only a positive saved value is applied. With none, the calendar keeps the current time
        // until the intent date is parsed further down.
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
                // The picker is built on the first tap only. Later taps reuse it, set to the day
                // shown, wherever the arrows have moved it.
                if (datePickerDialog == null)
                    datePickerDialog = new DatePickerDialog(AttendanceReportsStudentActivity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // DatePicker and Calendar both count months from 0, so the values pass across
                // unchanged.
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));



                // The picker was built with a null date listener, so this button is what applies a
                // choice; it is set again on each tap.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the picker's fields when OK is pressed. The month stays
                        // zero-based, as changeDate expects.
                        changeDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
                    }
                });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });

                // A dialog's buttons exist only once it has been shown, so the colouring has to
                // come after show().
                datePickerDialog.show();
                // From API 23 the colour lookup takes the theme as a second argument; older
                // releases only have the one-argument form.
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
        // This runs after the restore above, so a parsable AttendanceDate replaces the current
        // time, but not a saved day. A missing or malformed value is swallowed and the calendar
        // keeps the earlier time.
        try {
            Date myDate = formate.parse(AttendanceDate);
            if (date == 0)
                calendar.setTime(myDate);
        } catch (Exception se) {

        }

        // The label is set again because the intent date may have moved the day after the first
        // label was written.
        currentDate.setText(sdf2.format(calendar.getTime()));


        // The first load uses whichever day won above, so it must stay after both the restore and
        // the intent parsing.
        RefreshStudentList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as epoch milliseconds. On recreation this value takes priority over the intent's
        // AttendanceDate.
        outState.putLong("date", calendar.getTimeInMillis());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }

    /**
     * Rebuilds the list for the calendar's day. A holiday or a weekend day only hides the list and
     * leaves any earlier adapter attached. Any other day gets a fresh adapter over the rows for
     * StudentID.
     */
    void RefreshStudentList() {

        StudentDataHelper dataHelper = new StudentDataHelper(getBaseContext());
        String CurrentDate = sdf.format(calendar.getTime());
        int CurrentDay = calendar.get(calendar.DAY_OF_WEEK);

        boolean IsHoliday = dataHelper.isHoliday(CurrentDate, SchoolID);

        String weekend1 = AppPreferences.getInstance(getBaseContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getBaseContext()).getWeekend2();

        // Calendar numbers days from Sunday = 1 to Saturday = 7, and the number is compared as
        // text. A Friday (6) counts as a weekend only if a preference holds exactly "6". isHoliday
        // is queried first, even on weekend days.
        if ((IsHoliday == true) || ("" + CurrentDay).equals(weekend1) || ("" + CurrentDay).equals(weekend2)) {
            lstStudents.setVisibility(View.GONE);
        } else {
            ArrayList<AttendanceStats> finalItems = new ArrayList<AttendanceStats>();
            // If the query throws, the empty list created above is shown instead, and a message
            // says so.
            try {


                finalItems = dataHelper.GetAttendancesPeriod(CurrentDate, StudentID);
            } catch (Exception ex) {
                Toast.makeText(this, R.string.error_db, Toast.LENGTH_LONG).show();
            }
            // A new adapter is built on each refresh and receives SchoolID along with the rows.
            adapter = new AttendanceSchoolAdapter(this, finalItems, SchoolID);
            lstStudents.setAdapter(adapter);
            lstStudents.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Expects a zero-based month, as DatePicker reports it, so 0 is January. Only the date fields
     * change; the time of day stays as it was.
     */
    public void changeDate(int year, int month, int dayOfMonth) {
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.MONTH, month);
        calendar.set(calendar.DAY_OF_MONTH, dayOfMonth);
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshStudentList();

    }

    private void goNext() {
        // add carries across month and year ends, so stepping forward from 31 December gives 1
        // January of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshStudentList();
    }

    private void goBack() {
        // Stepping back from the 1st of March lands on the 28th or 29th of February, depending on
        // the year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int CurrentDay=calendar.get(calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshStudentList();
    }
}
