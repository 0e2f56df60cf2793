/*
 * Shows one school's attendance for a single day in two tabs, teachers and students, with arrows
 * to step a day back or forward and a picker to jump to any day. The shown day lives only in the
 * calendar field: the arrows, the picker's OK button and restored state all change it in place,
 * update the date label, then call RefreshLists. RefreshLists formats that day as yyyy-MM-dd and
 * asks StudentDataHelper for both lists, or hides both lists when the day is a holiday or a
 * configured weekend day. The day survives recreation as epoch milliseconds under the "date" key.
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
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.adapters.AttendanceSchoolAdapter;
import com.telsavex.schoolattendance.adapters.AttendanceSchoolTeacherAdapter;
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

public class AttendanceReportsActivity extends AppCompatActivity {



    /**
     * Rebuilt on every refresh with the teacher rows for the shown day, then set on listTeachers.
     */
    AttendanceSchoolTeacherAdapter cadapter;
    private ArrayList<AttendanceStats> allClasses;
    /**
     * Rebuilt on every refresh with the student rows for the shown day, then set on lstStudents.
     */
    AttendanceSchoolAdapter adapter;
    /**
     * Taken from the "SchoolID" intent extra, so it is null when the caller sent none; used for
     * the holiday check, both queries and both adapters.
     */
    String SchoolID;

    RecyclerView lstStudents,listTeachers;



    private ImageView prevDay;
    private ImageView nextDay;
    private ImageView calendarButton;
    private TextView currentDate;
    /**
     * Holds the day on screen; the navigation methods change it in place rather than replacing it,
     * so every reader sees the same day.
     */
    private Calendar calendar;
    private Date today;

    /**
     * Query key format, zero-padded and ASCII digits through Locale.ENGLISH; the label uses sdf2,
     * so the text shown and the text queried differ in order and separator.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);


    /**
     * Created lazily on the first calendar tap and then reused for every later opening.
     */
    private DatePickerDialog datePickerDialog;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancereport);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarr);
        MainActivity.setToolbarTitle(getString(R.string.attendance_report),toolbar,this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);


        // Tab for Teachers
        TabHost tabHost1 =(TabHost) findViewById(R.id.tabHost);
        tabHost1.setup();
        TabHost.TabSpec tabSpec1 = tabHost1.newTabSpec("Teachers");
        tabSpec1.setContent(R.id.tab1);
        tabSpec1.setIndicator(getString(R.string.teachers_string));
        tabHost1.addTab(tabSpec1);

        // Tab for Students
        TabHost.TabSpec tabSpec2 = tabHost1.newTabSpec("Students");
        tabSpec2.setContent(R.id.tab2);
        tabSpec2.setIndicator(getString(R.string.students_string));
        tabHost1.addTab(tabSpec2);


        // Must be read before RefreshLists runs at the end of onCreate, since both queries filter
        // on it.
        SchoolID = getIntent().getStringExtra("SchoolID");
        dialog = new SpotsDialog(this, R.style.Custom);


        prevDay = (ImageView) findViewById(R.id.date_selector_prev_button);
        nextDay = (ImageView) findViewById(R.id.date_selector_next_button);
        currentDate = (TextView) findViewById(R.id.date_selector_date_text);

        calendar = Calendar.getInstance(Locale.ENGLISH);
        today = calendar.getTime();
        long timeInMillis = 0;
        // Bundle.getLong gives 0 for a missing key, so 0 means no saved day.
        if (savedInstanceState != null) {
            timeInMillis = savedInstanceState.getLong("date");
        }
        calendar = Calendar.getInstance(Locale.ENGLISH);
        today = calendar.getTime();
        // Only a positive saved value replaces the current time.
        if (timeInMillis > 0) {
            calendar.setTimeInMillis(timeInMillis);
        }
        currentDate.setText(sdf2.format(calendar.getTime()));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Each arrow moves exactly one day and reloads both lists.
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
                // The picker is built once, on the first tap, and set to the day shown at each
                // opening.
                if (datePickerDialog == null) {
                    // No date-set listener is passed; the chosen day is read from the picker
                    // inside the OK handler below instead.
                    datePickerDialog = new DatePickerDialog(AttendanceReportsActivity.this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                }
                // Needed because the reused dialog would otherwise open on whatever day was last
                // picked, not the one shown after arrow moves.
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they pass to
                        // changeDate unchanged.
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
                // getColor with a Theme argument exists only from API 23; older devices take the
                // one-argument form. The buttons are recolored after show() because getButton
                // returns the buttons only once the dialog has been shown.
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
        // Both lists keep their size when their contents change, which lets RecyclerView skip
        // relayout of the list itself.
        lstStudents.setHasFixedSize(true);

        listTeachers   = (RecyclerView) findViewById(R.id.lstTeachers);

        RecyclerView.ItemDecoration dividerItem = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        listTeachers.addItemDecoration(dividerItem);

        // Set layout manager to position the items
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        listTeachers.setLayoutManager(LinearLayoutManager);
        listTeachers.setHasFixedSize(true);

        // First load, run only after both RecyclerViews have layout managers, because RefreshLists
        // touches both.
        RefreshLists();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so rotation keeps the chosen day instead of resetting to today.
        outState.putLong("date", calendar.getTimeInMillis());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen; every menu selection is reported as handled.
        if (id == android.R.id.home) {
            finish();
        }

        return true;


    }




    /**
     * Reloads both tabs for the day in calendar; called by onCreate, changeDate, goNext and goBack
     * after they set the day.
     */
    void RefreshLists(){

        StudentDataHelper dataHelper = new StudentDataHelper(getBaseContext());

        final String todayDate = sdf.format(calendar.getTime());


        boolean holiday = dataHelper.isHoliday(todayDate,SchoolID);
        // Weekend days are stored as strings and compared with the Calendar day number as text;
        // for example Friday is Calendar.FRIDAY, 6, so a weekend1 of "6" hides every Friday.
        String weekend1 = AppPreferences.getInstance(getBaseContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getBaseContext()).getWeekend2();

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);


        // No attendance is shown on holidays and weekend days
        if(holiday || (dayOfWeek + "").equals(weekend1) || (dayOfWeek + "").equals(weekend2)) {

            // The old adapters stay attached while hidden; the next working day replaces them and
            // makes the lists visible again.
            lstStudents.setVisibility(View.GONE);
            listTeachers.setVisibility(View.GONE);
            return;

        }

        ArrayList<AttendanceStats> studentsList = new ArrayList<>();
        // A failing query leaves an empty list instead of stopping the screen, and says so.
        try {
            // Student rows for the whole school on this day.
            studentsList = dataHelper.GetAttendances(todayDate, SchoolID);
        }catch(Exception e){
            Toast.makeText(this, R.string.error_db, Toast.LENGTH_LONG).show();
        }
        adapter = new AttendanceSchoolAdapter(this, studentsList,SchoolID);
        lstStudents.setAdapter(adapter);


        ArrayList<AttendanceStats> clist = new ArrayList<>();
        try {
            // Teacher rows, queried separately so a failure in one list still lets the other load.
            clist = dataHelper.GetTeachersAttendances(todayDate, SchoolID);
        }catch(Exception e){
            Toast.makeText(this, R.string.error_db, Toast.LENGTH_LONG).show();
        }
        // This adapter gets the base context while the student adapter gets the activity.
        cadapter = new AttendanceSchoolTeacherAdapter(getBaseContext(), clist,SchoolID);
        listTeachers.setAdapter(cadapter);

        // Needed because an earlier holiday or weekend day may have left both lists hidden.
        lstStudents.setVisibility(View.VISIBLE);
        listTeachers.setVisibility(View.VISIBLE);


    }


    /**
     * Sets year, month and day on the existing calendar, keeping its time of day, then shows and
     * loads that day.
     */
    public void changeDate(int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshLists();
    }

    private void goNext() {
        // Calendar.add rolls over month and year ends, so a step from the last day of a month
        // lands on the first of the next.
        calendar.add(Calendar.DATE, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshLists();
    }

    private void goBack() {
        // Same rollover applies backwards, from the first of a month to the last day of the
        // previous one.
        calendar.add(Calendar.DATE, -1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        RefreshLists();
    }


}
