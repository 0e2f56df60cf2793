/*
 * Shows attendance for the students of one class on a single day, opened with SchoolID, ClassID,
 * ClassTitle and AttendanceDate intent extras. The first day shown is the saved day after
 * recreation, otherwise AttendanceDate parsed as yyyy-MM-dd, otherwise today. Arrows and the date
 * picker change the shared calendar field, update the date label and call RefreshStudentList,
 * which queries StudentDataHelper by the formatted day and ClassID. On a holiday of the school or
 * a configured weekend day the list is hidden instead of filled.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AttendanceReportsCLassActivity extends AppCompatActivity {



    /**
     * Filters the student query; ClassTitle only titles the toolbar.
     */
    String ClassID;
    String ClassTitle;

    /**
     * The opening day as text in yyyy-MM-dd form; only read in onCreate, and only when no saved
     * day exists.
     */
    String AttendanceDate;


    AttendanceSchoolAdapter adapter;


    /**
     * Used for the holiday check and passed to the adapter, but not to the student query, which
     * goes by ClassID.
     */
    String SchoolID;


    private ImageView prevDay;
    private ImageView nextDay;
    private ImageView calendarButton;
    private TextView currentDate;
    /**
     * Holds the day on screen and is changed in place by the arrows, the picker and the
     * opening-date parse.
     */
    private Calendar calendar;
    private Date today;

    /**
     * Query format; sdf2 is the label format, dd/MM/yyyy.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);


    private DatePickerDialog datePickerDialog;

      RecyclerView lstStudents;

    private AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancereportclass);


        SchoolID = getIntent().getStringExtra("SchoolID");
        ClassID = getIntent().getStringExtra("ClassID");
        ClassTitle = getIntent().getStringExtra("ClassTitle");
        AttendanceDate = getIntent().getStringExtra("AttendanceDate");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar so the action bar takes it over.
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
        long timeInMillis = 0;
        // getLong returns 0 when no day was saved, and that 0 later also decides whether
        // AttendanceDate is used.
        if (savedInstanceState != null) {
            timeInMillis = savedInstanceState.getLong("date");
        }
        calendar = Calendar.getInstance(Locale.ENGLISH);
        today = calendar.getTime();
        // Only a positive saved value replaces the current time.
        if (timeInMillis > 0) {
            calendar.setTimeInMillis(timeInMillis);
        }
        // Provisional label; it is written again after the AttendanceDate parse below.
        currentDate.setText(sdf2.format(calendar.getTime()));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Each arrow moves one day and reloads the list.
        prevDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        nextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNext();
            }
        });

        calendarButton = (ImageView) findViewById(R.id.calendar_button);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePickerDialog == null) {
                    // The picker is built once, on the first tap, and set to the day shown at
                    // each opening.
                    datePickerDialog = new DatePickerDialog(AttendanceReportsCLassActivity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                }
                // Re-syncs the reused dialog with the shown day, which the arrows may have moved
                // since the last opening.
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The picker's zero-based month matches Calendar.MONTH, so values pass
                        // through unchanged.
                        changeDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
                    }
                });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        datePickerDialog.dismiss();
                    }
                });
                datePickerDialog.show();
                // getColor with a Theme needs API 23; the buttons exist to recolor only after
                // show().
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
        // Lookup the recyclerview in activity layout
        lstStudents = (RecyclerView) findViewById(R.id.lstStudents);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        lstStudents.addItemDecoration(dividerItemDecoration);

        // Set layout manager to position the items
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lstStudents.setLayoutManager(linearLayoutManager);
        // The list's own size stays fixed while rows change.
        lstStudents.setHasFixedSize(true);

        // The date passed by the caller applies when no saved day was restored and it parses
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {

            // A null or unparsable AttendanceDate throws inside parse and is ignored, leaving
            // today; a parsed value sets the time of day to midnight.
            if (timeInMillis == 0)
                calendar.setTime(sdf.parse(AttendanceDate));

        } catch (Exception ex) {
        }

        // Shows the day finally chosen, which may differ from the provisional label set earlier.
        currentDate.setText(sdf2.format(calendar.getTime()));

        // First load, run after the RecyclerView has its layout manager and the day is settled.
        RefreshStudentList();





    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, where it also suppresses the AttendanceDate extra.
        outState.putLong("date", calendar.getTimeInMillis());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen; every menu selection is reported as handled.
        if (id == android.R.id.home) {
            finish();

        }

        return true;


    }






    /**
     * Reloads the class list for the day in calendar; called by onCreate, changeDate, goNext and
     * goBack.
     */
    void RefreshStudentList(){

        StudentDataHelper dataHelper = new StudentDataHelper(getBaseContext());

        String todayDate = sdf.format(calendar.getTime());


        // Calendar numbers days from Sunday as 1 to Saturday as 7; the number becomes text, such
        // as "7", to match the stored weekend strings.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        boolean holiday = dataHelper.isHoliday(todayDate,SchoolID);
        String weekend1 = AppPreferences.getInstance(getBaseContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getBaseContext()).getWeekend2();





        // No attendance is shown on holidays and weekend days
        if(holiday || (dayOfWeek + "").equals(weekend1) || (dayOfWeek + "").equals(weekend2)) {
            // The old adapter stays attached while hidden and is replaced on the next working day.
            lstStudents.setVisibility(View.GONE);
            return;

        }
        ArrayList<AttendanceStats> studentsList = new ArrayList<>();
        // A failing query leaves an empty list, and says so.
        try  {
            // Queries by class, not school, so only this class's students appear.
            studentsList = dataHelper.GetAttendancesStudents(todayDate,ClassID);
        } catch (Exception ex){
            Toast.makeText(this, R.string.error_db, Toast.LENGTH_LONG).show();
        }
        // A new adapter is built on every refresh rather than updating the old one.
        adapter = new AttendanceSchoolAdapter(this, studentsList,SchoolID);
        lstStudents.setAdapter(adapter);

        // Needed because a previous holiday or weekend day may have hidden the list.
        lstStudents.setVisibility(View.VISIBLE);


    }


    /**
     * Keeps the calendar's time of day and sets only year, month and day before showing and
     * loading it.
     */
    public void changeDate(int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshStudentList();
    }

    private void goNext() {
        // Calendar.add rolls over month and year ends, so stepping past the last day of a month
        // lands on the next month's first.
        calendar.add(Calendar.DATE, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshStudentList();
    }

    private void goBack() {
        // Stepping back from the first of a month lands on the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshStudentList();
    }


}
