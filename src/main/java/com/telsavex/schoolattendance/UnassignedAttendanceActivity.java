/*
 * Shows teachers' attendance for one selected day at a time and lets the user change the day with
 * previous and next buttons or a date picker. The shown day lives in the shared calendar field.
 * Every way of changing it updates the date label and then calls RefreshTeachersList, which looks
 * the day up through StudentDataHelper. The day is saved in onSaveInstanceState and read back in
 * onCreate. Days after the moment the screen was created are marked as future for the adapter.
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

import com.telsavex.schoolattendance.adapters.TeacherAttendanceAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AttendanceStats;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UnassignedAttendanceActivity extends AppCompatActivity {
    /**
     * Read from the intent extra of the same name, it limits both the holiday check and the
     * attendance query to one school.
     */
    String SchoolID;
    private AlertDialog dialog ;

    private Calendar calendar;
    private DatePickerDialog datePickerDialog;

    private TextView currentDate;
    /**
     * sdf builds the yyyy-MM-dd key used for database queries and sdf2 the dd/MM/yyyy text shown
     * to the user. Fixing the locale keeps both strings independent of the device's language
     * settings.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH);

    RecyclerView lstTeachers;
    TeacherAttendanceAdapter TAdapter;
    /**
     * True when the shown day's time is after today, the moment captured in onCreate.
     */
    boolean isInFuture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unassignedattendance);
        Toolbar actionBar = (Toolbar) findViewById(R.id.toolbarr);
        MainActivity.setToolbarTitle(getString(R.string.unassigned_teachers_attendance),actionBar,this);
        setSupportActionBar(actionBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        SchoolID = getIntent().getStringExtra("SchoolID");
        dialog = new SpotsDialog(this,R.style.Custom);
        // Date selector
        prevDay = findViewById(R.id.date_selector_prev_button);
        nextDay = findViewById(R.id.date_selector_next_button);
        currentDate = findViewById(R.id.date_selector_date_text);
        calendar = Calendar.getInstance(Locale.ENGLISH);
        today= calendar.getTime();

        // Zero means no day was saved, so the calendar stays at the current moment.
        long currentDateMillis = 0;
        if (savedInstanceState != null) {
            currentDateMillis = savedInstanceState.getLong("date");
        }
        calendar = Calendar.getInstance(Locale.ENGLISH);
        today= calendar.getTime();
        if(currentDateMillis > 0) {
            calendar.setTimeInMillis(currentDateMillis);
        }
        currentDate.setText(sdf2.format(calendar.getTime()));


        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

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
        calendarButton = findViewById(R.id.calendar_button);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day selector
                if(datePickerDialog == null) {
                    // The picker is created once with no date-set listener. The OK button set
                    // below reads the picker's fields instead.
                    datePickerDialog = new DatePickerDialog(UnassignedAttendanceActivity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                }
                // The picker is reused, so it is set to the day shown each time it opens.
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // setButton runs on every open and replaces the listeners set on the previous
                // open.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picker's month is zero-based like Calendar's, so it passes
                                // straight to changeDate.
                                changeDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
                            }
                        });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });

                datePickerDialog.show();
                // Button colours are set after show because the dialog's buttons exist only once
                // it has been shown. The two-argument getColor is used from API 23 on, where it
                // was added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark, getTheme()));
                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark, getTheme()));
                }
                else {
                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });


        StudentDataHelper db = new StudentDataHelper(getBaseContext());

        lstTeachers = (RecyclerView)findViewById(R.id.lstTeachers);
        lstTeachers.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lstTeachers.setLayoutManager(manager);
        lstTeachers.setHasFixedSize(true);

        RefreshTeachersList();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow finishes the screen, yet every item is reported as handled
        // by returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Rebuilds the list for the shown day. The day goes to the database as a yyyy-MM-dd string.
     * The weekday is Calendar's number, from 1 for Sunday to 7 for Saturday, compared as text with
     * the two weekend settings; for example, a Friday gives "6".
     */
    void RefreshTeachersList()
    {
        StudentDataHelper db = new StudentDataHelper(getBaseContext());
        String DateStr =sdf.format(calendar.getTime());
        String dayOfWeek = ""+calendar.get(Calendar.DAY_OF_WEEK);
        String weekend1 = AppPreferences.getInstance(getBaseContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getBaseContext()).getWeekend2();

        // Holidays and weekend days show no list
        if(db.isHoliday(DateStr,SchoolID)||dayOfWeek.equals(weekend1)||dayOfWeek.equals(weekend2))
        {
            lstTeachers.setVisibility(View.GONE);
        }
        else
        {
            lstTeachers.setVisibility(View.VISIBLE);
            ArrayList<TeachersAttendance> listFrom_Db=db.getTeachersAttendance(DateStr, SchoolID);
            // Today is taken right after the calendar in onCreate, so on the starting day the
            // shown time is not later and the day is not treated as future. The next day, at the
            // same clock time, is.
            isInFuture = calendar.getTime().compareTo(today)>0;
            // The adapter's last argument is false for future days and true otherwise.
            TAdapter = new TeacherAttendanceAdapter(this, listFrom_Db,!isInFuture);
            lstTeachers.setAdapter(TAdapter);
        }


    }
    private ImageView prevDay, nextDay, calendarButton;
    private Date today;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // onCreate reads the shown day back, so a recreated screen stays on it.
        outState.putLong("date", calendar.getTimeInMillis());
        super.onSaveInstanceState(outState);
    }
    /**
     * Calendar.set defers recomputing until getTime. Setting the year, month and day in turn
     * therefore moves from a 31st to the 15th of a 30-day month directly, rather than rolling over
     * first.
     */
    public void changeDate(int year,int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        isInFuture = calendar.getTime().compareTo(today)>0;
        RefreshTeachersList();

    }

    private void goNext() {
        // add carries over month and year boundaries, so the last day of a month moves to the
        // first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));

        RefreshTeachersList();
    }

    private void goBack() {
        // Going back from the first of a month lands on the last day of the previous one, with the
        // year changed when needed.
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshTeachersList();
    }

    private ArrayList<AttendanceStats> allClasses;
}
