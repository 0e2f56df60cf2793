/*
 * Shows and records one day of attendance in one of three modes chosen from the launching intent:
 * a whole class (teacher schedule slots plus a per-period student list), a single teacher, or a
 * single student. A shared Calendar holds the day being viewed. The arrow buttons, the date picker
 * and state restore all move it and then go through updateData, which hides everything on a
 * holiday or reloads the list for the current mode. Rows are read and written through
 * StudentDataHelper under yyyy-MM-dd day keys, while schedules and absence reasons also come from
 * the default Realm. The isInFuture flag is refreshed whenever the date moves; it blocks the
 * all-day buttons and is handed to the adapters. setAbsentAllDay and absenceId carry an all-day
 * absence choice from one dialog into later slot callbacks.
 */
package com.telsavex.schoolattendance;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.adapters.AbsenseReasonSpinnerAdapter;
import com.telsavex.schoolattendance.adapters.ScheduleAdapter;
import com.telsavex.schoolattendance.adapters.StudentAdapter;
import com.telsavex.schoolattendance.adapters.StudentAttendanceAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.data.model.AttendanceToSynchronize;
import com.telsavex.schoolattendance.data.model.Schedule;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.interfaces.AttendanceSwitchListener;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AttendanceActivity extends AppCompatActivity {
    private LinearLayout buttonsPanel, studentButtonsPanel;
    private Button presentAllDay, absentAllDay, studentPresentAllDay, studentAbsentAllDay;
    /**
     * Set from the intent in class and student modes; teacher mode never assigns it, so it stays
     * null there.
     */
    private String classId;
    /**
     * True, the intent default, for the whole-class mode. When false, teacherId decides between
     * the teacher and student modes.
     */
    private boolean classView;
    private ArrayList<Schedule> allSchedules;
    private RecyclerView list, listStudents;
    private ImageView prevDay, nextDay, calendarButton;
    private TextView currentDate;
    /**
     * When true, onAbsence writes a slot as absent with the stored absenceId without opening a
     * dialog. The all-day absence actions set it; the present actions, a slot check-in and each
     * class-view reload clear it.
     */
    private boolean setAbsentAllDay = false;
    /**
     * Students of the period picked in the spinner, replaced on each pick.
     */
    ArrayList<StudentAttendance> listStds;
    private StudentAdapter SAdapter;
    private StudentAttendanceAdapter saAdapter;
    /**
     * Filled only by createClassAttendanceFromScratch with the records it builds from the Realm
     * schedule.
     */
    private ArrayList<AttendanceToSynchronize> allAttendances;
    /**
     * The day being viewed. Navigation changes only its date fields, so the time of day it carries
     * takes part in every comparison with today.
     */
    private Calendar calendar;
    private ScheduleAdapter adapter;
    /**
     * Day keys for storage and for the period spinner query use this pattern; sdf2 below is used
     * only for the date shown on screen.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Last absence reason id picked in a dialog, or "0" after a slot check-in. The all-day absence
     * branch and markTeacherAllDay reuse whatever value it holds at that moment.
     */
    private String absenceId = "";
    private DatePickerDialog datePickerDialog;
    private String teacherId, studentId, periodID, schoolId;
    private Spinner period_spinner;
    private StudentDataHelper dh;
    private AlertDialog dialog;
    /**
     * The instant the activity first opened, time of day included. Saved state keeps it across
     * recreation, so every isInFuture check measures from that first opening.
     */
    private Date today;
    /**
     * True when calendar is strictly later than today. The all-day buttons refuse to act while it
     * is set, and the adapters receive its negation.
     */
    private boolean isInFuture = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The period spinner's listener reads through this shared helper; the other methods create
        // their own local one.
        dh = new StudentDataHelper(getBaseContext());
        dialog = new SpotsDialog(this, R.style.Custom);
        prevDay = (ImageView) findViewById(R.id.date_selector_prev_button);
        nextDay = (ImageView) findViewById(R.id.date_selector_next_button);
        currentDate = (TextView) findViewById(R.id.date_selector_date_text);
        period_spinner = (Spinner) findViewById(R.id.period_spinner);
        listStudents = (RecyclerView) findViewById(R.id.schedule_students_list);
        buttonsPanel = (LinearLayout) findViewById(R.id.attendance_buttons_layout);
        studentButtonsPanel = (LinearLayout) findViewById(R.id.student_buttons_layout);
        presentAllDay = (Button) findViewById(R.id.attendance_present_allday);
        absentAllDay = (Button) findViewById(R.id.attendance_absent_allday);
        studentPresentAllDay = (Button) findViewById(R.id.student_present_allday);
        studentAbsentAllDay = (Button) findViewById(R.id.student_absent_allday);
        classView = getIntent().getBooleanExtra("classView", true);
        TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        tabHost.setup();
        list = (RecyclerView) findViewById(R.id.schedule_classes_list);
        list.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        list.setHasFixedSize(true);
        listStudents.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        listStudents.setLayoutManager(llm2);
        listStudents.setHasFixedSize(true);

        // Class view gets both tabs. The other modes add only the tab for the person shown and
        // hide the list that belongs to the other tab.
        if (classView) {
            TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("Teachers");
            tabSpec1.setContent(R.id.tab1);
            tabSpec1.setIndicator(this.getString(R.string.teachers_string));
            tabHost.addTab(tabSpec1);
            TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Students");
            tabSpec2.setContent(R.id.tab2);
            tabSpec2.setIndicator(this.getString(R.string.students_string));
            tabHost.addTab(tabSpec2);
        } else {
            period_spinner.setVisibility(View.GONE);
            // Concatenating the int extra turns a missing teacherID into the text "0", and "0" is
            // the test used everywhere for student mode.
            teacherId = "" + getIntent().getIntExtra("teacherID", 0);
            studentId = getIntent().getStringExtra("studentID");
            if (teacherId.equals("0")) {
                TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Students");
                tabSpec2 = tabHost.newTabSpec("Students");
                tabSpec2.setContent(R.id.tab2);
                tabSpec2.setIndicator(this.getString(R.string.students_string));
                tabHost.addTab(tabSpec2);
                list.setVisibility(View.GONE);
            } else {
                TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("Teachers");
                tabSpec1.setContent(R.id.tab1);
                tabSpec1.setIndicator(this.getString(R.string.teachers_string));
                tabHost.addTab(tabSpec1);
                listStudents.setVisibility(View.GONE);
            }

        }

        // A value of 0 means no saved state, so the calendar keeps the current instant.
        long dt = 0l;
        if (savedInstanceState != null) {
            dt = savedInstanceState.getLong("date");
        }
        calendar = Calendar.getInstance(Locale.ENGLISH);
        // today is captured before any saved date is applied, so it is always the moment of this
        // creation, not the saved day.
        today = calendar.getTime();
        if (dt > 0) {
            calendar.setTimeInMillis(dt);
        }
        currentDate.setText(sdf2.format(calendar.getTime()));
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, and the loaders receive
        // that number as text.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Example: opened at 10:00 with a saved date of the next day at 10:00, the saved instant
        // is later than today, so the day is treated as in the future.
        if (calendar.getTime().compareTo(today) > 0) isInFuture = true;
        schoolId = getIntent().getStringExtra("schoolID");
        if (classView) {
            // Class view has no all-day panels; whole-day changes there go through the per-slot
            // dialogs instead.
            buttonsPanel.setVisibility(View.GONE);
            studentButtonsPanel.setVisibility(View.GONE);
            classId = getIntent().getStringExtra("classID");
            loadAttendanceByClass(classId, String.valueOf(day));
        } else {
            // Outside class view the date passed in the intent, or today, is applied after the one
            // read from savedInstanceState; onRestoreInstanceState then puts a saved date back.
            long dateInMillis = getIntent().getLongExtra("date", today.getTime());
            calendar.setTimeInMillis(dateInMillis);
            currentDate.setText(sdf2.format(calendar.getTime()));
            day = calendar.get(Calendar.DAY_OF_WEEK);
            isInFuture = calendar.getTime().compareTo(today) > 0;
            if (!teacherId.equals("0")) {
                buttonsPanel.setVisibility(View.VISIBLE);
                studentButtonsPanel.setVisibility(View.GONE);
                loadAttendanceByTeacher(teacherId, String.valueOf(day));
                // Refused for future days. Otherwise the adapter marks every slot present and
                // all-day absence mode ends, so later absence toggles ask for a reason again.
                presentAllDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isInFuture) {
                            Toast.makeText(AttendanceActivity.this, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setAbsentAllDay = false;
                        if (adapter != null) adapter.setAllDayPresent();
                    }
                });
                // Only a reason dialog opens here; the whole-day write happens once a reason is
                // picked in it.
                absentAllDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isInFuture) {
                            Toast.makeText(AttendanceActivity.this, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showAbsenceReasonDialogOnly();
                    }
                });
            } else {
                buttonsPanel.setVisibility(View.GONE);
                studentButtonsPanel.setVisibility(View.VISIBLE);
                classId = getIntent().getStringExtra("classID");
                loadAttendanceByStudent(classId, studentId, String.valueOf(day));
                studentPresentAllDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isInFuture) {
                            Toast.makeText(AttendanceActivity.this, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setAbsentAllDay = false;
                        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                        // The day is looked up by its yyyy-MM-dd key together with the school and
                        // the school year from preferences. If a record for that day exists, the
                        // change is refused with a toast.
                        boolean alreadySync = dh.syncroDayExists(sdf.format(calendar.getTime()), schoolId, Integer.valueOf(AppPreferences.getInstance(getBaseContext()).getSchoolYear()));
                        if (!alreadySync) {
                            // After the adapter changes its rows, updateData rebuilds the list for
                            // the same weekday from storage.
                            if (saAdapter != null) saAdapter.setAllDayPresent(sdf.format(calendar.getTime()), studentId, classId);
                            updateData(calendar.get(Calendar.DAY_OF_WEEK));
                        } else
                            Toast.makeText(AttendanceActivity.this, R.string.already_sync, Toast.LENGTH_SHORT).show();
                    }
                });
                studentAbsentAllDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isInFuture) {
                            Toast.makeText(AttendanceActivity.this, R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Set before the sync check, so all-day absence mode stays on even when
                        // the change itself is then refused.
                        setAbsentAllDay = true;
                        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                        boolean alreadySync = dh.syncroDayExists(sdf.format(calendar.getTime()), schoolId, Integer.valueOf(AppPreferences.getInstance(getBaseContext()).getSchoolYear()));
                        if (!alreadySync) {
                            if (saAdapter != null) saAdapter.setAllDayAbsent(sdf.format(calendar.getTime()), studentId, classId);
                            updateData(calendar.get(Calendar.DAY_OF_WEEK));
                        } else {
                            Toast.makeText(AttendanceActivity.this, R.string.already_sync, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
        // Both arrows shift the calendar by one day and reload; see goNext and goBack.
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
                // The picker is created once and set to the date shown each time it opens. The OK
                // handler reads the picker directly, which is why the date-set listener is null.
                if (datePickerDialog == null)
                    datePickerDialog = new DatePickerDialog(AttendanceActivity.this, null, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The buttons are reattached on every opening. OK passes the picker's current
                // fields to changeDate, and CANCEL only closes the dialog.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeDate(datePickerDialog.getDatePicker().getYear(),
                                datePickerDialog.getDatePicker().getMonth(),
                                datePickerDialog.getDatePicker().getDayOfMonth()
                        );
                    }
                });
                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });
                datePickerDialog.show();
                // getColor with a Theme argument exists from API 23 on; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark, getTheme()));
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark, getTheme()));
                } else {
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This menu id is consumed by returning true, so it never reaches the superclass; every
        // other item, Up included, falls through to super.
        switch (item.getItemId()) {
            case R.id.school_teachers_classes_btn:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: opened at 10:00, one step forward lands on the next day at 10:00, which is later
     * than today, so changes are blocked. One step back from there returns to today at 10:00,
     * which is equal and so not in the future.
     */
    private void goNext() {
        calendar.add(Calendar.DATE, 1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        if (calendar.getTime().compareTo(today) > 0) isInFuture = true;
        else
            isInFuture = false;
        updateData(day);
    }

    /**
     * Calendar.add rolls the month and year, so stepping back from the 1st lands on the last day
     * of the previous month.
     */
    private void goBack() {
        calendar.add(Calendar.DATE, -1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        if (calendar.getTime().compareTo(today) > 0) isInFuture = true;
        else
            isInFuture = false;
        updateData(day);
    }

    /**
     * Checks for a holiday first; on a holiday every list and panel is hidden and nothing is
     * loaded. Otherwise it restores visibility for the current mode and reloads. The loaders read
     * the date itself from calendar and take only the weekday from this argument, so the caller
     * must pass calendar's DAY_OF_WEEK.
     */
    private void updateData(int day) {
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        boolean isHoliday = dh.isHoliday(sdf.format(calendar.getTime()), schoolId);
        if (isHoliday) {
            listStudents.setVisibility(View.INVISIBLE);
            studentButtonsPanel.setVisibility(View.INVISIBLE);
            buttonsPanel.setVisibility(View.INVISIBLE);
            period_spinner.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        } else {
            if (classView) {
                listStudents.setVisibility(View.VISIBLE);
                period_spinner.setVisibility(View.VISIBLE);
                list.setVisibility(View.VISIBLE);
                // Every class-view reload ends all-day absence mode, so moving to another day
                // always starts in ask-for-reason mode.
                setAbsentAllDay = false;
            } else {
                // Only the list of the person shown comes back; the other stays hidden.
                listStudents.setVisibility(teacherId.equals("0") ? View.VISIBLE : View.GONE);
                period_spinner.setVisibility(View.GONE);
                list.setVisibility(teacherId.equals("0") ? View.GONE : View.VISIBLE);
            }
            if (classView)
                loadAttendanceByClass(classId, String.valueOf(day));
            else {
                if (!teacherId.equals("0")) {
                    // Panels that a holiday hid are shown again here before reloading.
                    buttonsPanel.setVisibility(View.VISIBLE);
                    loadAttendanceByTeacher(teacherId, String.valueOf(day));
                } else {
                    studentButtonsPanel.setVisibility(View.VISIBLE);
                    loadAttendanceByStudent(classId, studentId, String.valueOf(day));
                }
            }
        }
    }

    /**
     * Fills the teacher slot list and then rebuilds the period spinner. When GetSchedulesByClass
     * returns rows for the day, those rows are shown; otherwise slots are built from the Realm
     * schedule asynchronously. A failed lookup leaves the list empty and so takes the Realm path.
     */
    private void loadAttendanceByClass(String mClassId, String weekDay) {
        String currentDay = sdf.format(calendar.getTime());
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        ArrayList<TeachersAttendance> teachersAttendances = new ArrayList<>();
        try {
            teachersAttendances = dh.GetSchedulesByClass(mClassId, weekDay, currentDay, schoolId);
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (teachersAttendances.size() > 0) {
            createClassAttendanceFromPreviousList(mClassId, weekDay, new ArrayList<AttendanceToSynchronize>());
        } else {
            createClassAttendanceFromScratch(mClassId, weekDay);
        }
        // The spinner gets one entry per schedule, shown as "period - subject". With no schedules,
        // both the spinner and the student list are hidden.
        final ArrayList<Schedule> schedules = dh.getSchedule(classId, weekDay, true);
        ArrayList<String> spinnerArray = new ArrayList<String>();
        for (int i = 0; i < schedules.size(); i++) {
            spinnerArray.add(schedules.get(i).getPeriodID() + " - " + schedules.get(i).getSubjectTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        period_spinner.setAdapter(adapter);
        if (schedules.size() == 0) {
            period_spinner.setVisibility(View.INVISIBLE);
            listStudents.setVisibility(View.INVISIBLE);
        } else {
            period_spinner.setVisibility(View.VISIBLE);
            listStudents.setVisibility(View.VISIBLE);
        }
        // Setting a new adapter makes a Spinner report its first entry, so the student list for
        // the first period loads without a tap.
        period_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                periodID = schedules.get(position).getPeriodID();
                // Calendar.MONTH is zero-based, so index 2 becomes 3 and is padded to "03", and
                // day 5 becomes "05". The result has the same yyyy-MM-dd shape that sdf produces.
                int month = calendar.get(Calendar.MONTH) + 1;
                String mon = month < 10 ? "0" : "";
                mon += String.valueOf(month);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String dy = day < 10 ? "0" : "";
                dy += String.valueOf(day);
                String cal = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + mon + "-" + dy;
                listStds = dh.getStudentsAttendance(classId, cal, periodID);
                // The adapter receives !isInFuture as it stands at the moment of selection, the
                // same flag that blocks the all-day buttons.
                SAdapter = new StudentAdapter(AttendanceActivity.this, listStds, !isInFuture);
                SAdapter.setHasStableIds(true);
                listStudents.setAdapter(SAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Picks one of the two teacher loaders according to whether GetSchedulesByClass returns rows
     * for this id. Both then read the teacher's slots through GetSchedulesByTeacher and show them
     * without the all-day prompt.
     */
    private void loadAttendanceByTeacher(String mteacherId, String weekDay) {
        String currentDay = sdf.format(calendar.getTime());
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        ArrayList<TeachersAttendance> teachersAttendances = new ArrayList<>();
        try {
            teachersAttendances = dh.GetSchedulesByClass(mteacherId, weekDay, currentDay, schoolId);
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (teachersAttendances.size() > 0) {
            createTeacherAttendancesFromPreviousList(mteacherId, weekDay, new ArrayList<AttendanceToSynchronize>());
        } else {
            createTeacherAttendancesFromScratch(mteacherId, weekDay);
        }
    }

    /**
     * Loads the student's per-slot rows for the class and day. When none come back, or the read
     * fails, the list is made invisible but keeps its space in the layout.
     */
    private void loadAttendanceByStudent(String mClassId, String mstudentId, String weekDay) {
        String currentDay = sdf.format(calendar.getTime());
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        ArrayList<StudentAttendance> stdAttendances = new ArrayList<>();
        try {
            stdAttendances = dh.getScheduleAttendance(mClassId, mstudentId, weekDay, currentDay);
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (stdAttendances.size() > 0) {
            listStudents.setVisibility(View.VISIBLE);
            saAdapter = new StudentAttendanceAdapter(AttendanceActivity.this, stdAttendances, !isInFuture);
            saAdapter.setHasStableIds(true);
            listStudents.setAdapter(saAdapter);
        } else {
            listStudents.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * findAllAsync returns at once, and the listener runs on this thread once the results are
     * ready. The list therefore fills in after this method returns.
     */
    private void createClassAttendanceFromScratch(final String classId, String weekDay) {
        RealmResults<RealmSchedule> allSchedules = Realm.getDefaultInstance().where(RealmSchedule.class)
                .equalTo("schoolId", schoolId)
                .equalTo("ClassID", classId)
                .equalTo("WeekDayNb", weekDay)
                .findAllAsync();

        allSchedules.addChangeListener(new RealmChangeListener<RealmResults<RealmSchedule>>() {
            @Override
            public void onChange(RealmResults<RealmSchedule> realmSchedules) {
                // The listener removes itself on its first call, so the slots are built once and
                // later Realm changes do not rebuild them.
                realmSchedules.removeChangeListener(this);
                allAttendances = new ArrayList<>();
                ArrayList<TeachersAttendance> slots = new ArrayList<>();
                for (RealmSchedule realmSchedule : realmSchedules) {
                    AttendanceToSynchronize attendanceToSynchronize =
                            new AttendanceToSynchronize(Schedule.fromRealm(realmSchedule));
                    // The date and the school must be set before the copy below, because the copy
                    // reads them back from this record.
                    attendanceToSynchronize.setAttendanceDate(sdf.format(calendar.getTime()));
                    attendanceToSynchronize.setSchoolId(schoolId);
                    allAttendances.add(attendanceToSynchronize);
                    AttendanceToSynchronize a = attendanceToSynchronize;
                    // Values the schedule does not carry are passed as 0 or as empty text.
                    slots.add(new TeachersAttendance(a.getAttendanceID(), a.getPresent(), a.getAttendanceDate(), a.getAbsenceReasonID(),
                            a.getScheduleID(), a.getClassID(), a.getClassTitle(), a.getStaffID(), a.getTeacherName(), a.getSubjectID(),
                            a.getSubjectTitle(), a.getPeriodID(), a.getStartTime(), a.getEndTime(), a.getIsBreak(), 0, 0, a.getSchoolId(), 0, ""));
                }
                loadList(true, slots);
            }
        });
    }


    /**
     * Rereads the stored slot rows for the class and day, then shows them with the all-day prompts
     * enabled. If the read fails, an empty list is shown.
     */
    private void createClassAttendanceFromPreviousList(final String classId, String weekDay,
                                                       ArrayList<AttendanceToSynchronize> original) {
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        ArrayList<TeachersAttendance> teachersAttendances = new ArrayList<>();
        try {
            teachersAttendances = dh.GetSchedulesByClass(classId, weekDay, sdf.format(calendar.getTime()), schoolId);
        } catch (Exception ex) {

        }
        loadList(true, teachersAttendances);

    }


    /**
     * Reads the teacher's stored slots for the day and shows them without all-day prompts; a null
     * result leaves the current list in place.
     */
    private void createTeacherAttendancesFromScratch(final String teacherId, String weekDay) {
        String currentDay = sdf.format(calendar.getTime());
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        ArrayList<TeachersAttendance> teachersAttendances = new ArrayList<>();
        try {
            teachersAttendances = dh.GetSchedulesByTeacher(teacherId, weekDay, currentDay, schoolId);
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (teachersAttendances != null) loadList(false, teachersAttendances);

    }

    private void createTeacherAttendancesFromPreviousList(final String teacherId, String weekDay,
                                                          ArrayList<AttendanceToSynchronize> original) {
        String currentDay = sdf.format(calendar.getTime());
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        ArrayList<TeachersAttendance> teachersAttendances = new ArrayList<>();
        try {
            teachersAttendances = dh.GetSchedulesByTeacher(teacherId, weekDay, currentDay, schoolId);
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (teachersAttendances != null) loadList(false, teachersAttendances);
    }


    /**
     * Replaces the slot adapter on every call, so the isInFuture value read below is refreshed
     * with each reload. isClass decides what follows a change: in class view a check-in asks
     * whether to apply it to the whole day and an absence offers the all-day reason dialog;
     * otherwise only the single slot is saved.
     */
    private void loadList(boolean isClass, final ArrayList<TeachersAttendance> allAttendances) {
        adapter = new ScheduleAdapter(this, allAttendances, isClass, new AttendanceSwitchListener() {
            @Override
            public void onAttendance(TeachersAttendance attendance, boolean isChecked) {
                // An unchecked switch returns at once, so this callback writes only check-ins,
                // each with the reason reset to "0" and all-day absence mode ended.
                if (isChecked) {
                    absenceId = "0";
                    setAbsentAllDay = false;
                } else {
                    return;
                }
                attendance.setPresent(isChecked ? "1" : "0");
                attendance.setIsSynchronized(0);
                attendance.setIsTaken(1);
                attendance.setAbsenceReasonID(absenceId);
                StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                try {
                    dh.addTeachersAttendance(attendance);
                } catch (Exception ex) {
                    ex.getMessage();
                }
                // Read when the callback runs, this is the isClass value this adapter was built
                // with.
                if (isClass) {
                    showActionDialog(attendance, isChecked);
                } else {
                    syncJob();
                }
            }

            @Override
            public void onAbsence(TeachersAttendance attendance, boolean isAbsence) {
                if (!isAbsence) return;
                // In all-day absence mode the reason already picked is applied at once, with no
                // dialog.
                if (setAbsentAllDay) {
                    attendance.setPresent("0");
                    attendance.setIsSynchronized(0);
                    attendance.setIsTaken(1);
                    attendance.setAbsenceReasonID(absenceId);
                    StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                    try {
                        dh.addTeachersAttendance(attendance);
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    syncJob();
                    Log.e("!@!@!@", "att: " + attendance.getScheduleID() + " absence Id= " + absenceId);
                } else {
                    if (isClass) {
                        showAbsenceReasonDialogAllDay(attendance);
                    } else {

                        showAbsenceReasonDialog(attendance);
                    }
                }
            }
        });
        adapter.setCanChangeDate(!isInFuture);
        list.setAdapter(adapter);
    }

    /**
     * OK copies the same presence to every slot of this staff member on the record's day. The
     * neutral button keeps only the single slot that onAttendance already saved.
     */
    private void showActionDialog(final TeachersAttendance attendance, final boolean isChecked) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(AttendanceActivity.this).create();
        alertDialog.setTitle("");
        alertDialog.setMessage(getString(R.string.do_you_want_to_apply_this_action_to_all_day));
        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, getString(R.string.okay), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                markTeacherAllDay(attendance, isChecked);
            }
        });
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, getString(R.string.cancel_change_password_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                syncJob();
            }
        });
        alertDialog.show();
    }


    /**
     * Each selection in the spinner writes this slot as absent with the chosen reason straight
     * away; the yes button only closes the dialog. Reasons load asynchronously, so the spinner
     * stays empty until Realm delivers them.
     */
    private void showAbsenceReasonDialog(final TeachersAttendance attendance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AttendanceActivity.this);
        View view = getLayoutInflater().inflate(R.layout.absence_reason_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final Spinner spinner = (Spinner) view.findViewById(R.id.absence_reason_spinner);
        RealmResults<AbsenceReason> results = Realm.getDefaultInstance().where(AbsenceReason.class).findAllAsync();
        results.addChangeListener(new RealmChangeListener<RealmResults<AbsenceReason>>() {
            @Override
            public void onChange(RealmResults<AbsenceReason> reasons) {
                reasons.removeChangeListener(this);
                final ArrayList<AbsenceReason> allReasons = new ArrayList<>();
                allReasons.addAll(reasons);
                AbsenseReasonSpinnerAdapter absenseReasonSpinnerAdapter = new AbsenseReasonSpinnerAdapter(AttendanceActivity.this, allReasons);
                spinner.setAdapter(absenseReasonSpinnerAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stored in the field as well, so a later all-day write or all-day-mode
                        // absence reuses this reason.
                        absenceId = allReasons.get(position).getAbsenceReasonID();
                        attendance.setPresent("0");
                        attendance.setIsSynchronized(0);
                        attendance.setIsTaken(1);
                        attendance.setAbsenceReasonID(absenceId);
                        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                        try {
                            dh.addTeachersAttendance(attendance);
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        syncJob();
                        Log.e("!@!@!@", "Id= " + absenceId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                dialog.show();
            }
        });
        Button btn = (Button) view.findViewById(R.id.absence_reason_yes_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Each selection saves the chosen reason on this slot. Yes then copies the absence to the
     * whole day for the record's staff member, using the last chosen absenceId; no keeps the
     * change to this slot only.
     */
    private void showAbsenceReasonDialogAllDay(final TeachersAttendance attendance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AttendanceActivity.this);
        View view = getLayoutInflater().inflate(R.layout.absence_reason_dialog_all_day, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final Spinner spinner = (Spinner) view.findViewById(R.id.absence_reason_spinner);
        RealmResults<AbsenceReason> results = Realm.getDefaultInstance().where(AbsenceReason.class).findAllAsync();
        results.addChangeListener(new RealmChangeListener<RealmResults<AbsenceReason>>() {
            @Override
            public void onChange(RealmResults<AbsenceReason> reasons) {
                reasons.removeChangeListener(this);
                final ArrayList<AbsenceReason> allReasons = new ArrayList<>();
                allReasons.addAll(reasons);
                AbsenseReasonSpinnerAdapter absenseReasonSpinnerAdapter = new AbsenseReasonSpinnerAdapter(AttendanceActivity.this, allReasons);
                spinner.setAdapter(absenseReasonSpinnerAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        absenceId = allReasons.get(position).getAbsenceReasonID();
                        attendance.setPresent("0");
                        attendance.setIsSynchronized(0);
                        attendance.setIsTaken(1);
                        attendance.setAbsenceReasonID(absenceId);
                        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                        try {
                            dh.addTeachersAttendance(attendance);
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        Log.e("!@!@!@", "Id= " + absenceId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                dialog.show();
            }
        });
        final Button btn = (Button) view.findViewById(R.id.absence_reason_yes_btn);
        final Button btn2 = (Button) view.findViewById(R.id.absence_reason_no_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false so every slot of the day is stored as not present, with the reason
                // held in absenceId.
                markTeacherAllDay(attendance, false);
                dialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncJob();
                dialog.dismiss();
            }
        });
    }

    /**
     * Reasons are read with a blocking findAll, so the spinner is filled before the dialog can be
     * used. Each selection marks the current teacher absent for the whole day and then reloads the
     * slot list from storage.
     */
    private void showAbsenceReasonDialogOnly() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AttendanceActivity.this);
        View view = getLayoutInflater().inflate(R.layout.absence_reason_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final Spinner spinner = (Spinner) view.findViewById(R.id.absence_reason_spinner);
        RealmResults<AbsenceReason> results = Realm.getDefaultInstance().where(AbsenceReason.class).findAll();
        final ArrayList<AbsenceReason> allReasons = new ArrayList<>();
        allReasons.addAll(results);
        AbsenseReasonSpinnerAdapter absenseReasonSpinnerAdapter = new AbsenseReasonSpinnerAdapter(AttendanceActivity.this, allReasons);
        spinner.setAdapter(absenseReasonSpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                absenceId = allReasons.get(position).getAbsenceReasonID();
                // Turns on all-day absence mode, so later absence toggles in the reloaded list
                // reuse this reason without asking.
                setAbsentAllDay = true;
                String currentDay = sdf.format(calendar.getTime());
                StudentDataHelper dh = new StudentDataHelper(getBaseContext());
                try {
                    dh.markTeacherAllDay(teacherId, currentDay, "0", absenceId, schoolId);
                    ArrayList<TeachersAttendance> teachersAttendances = new ArrayList<>();
                    teachersAttendances = dh.GetSchedulesByTeacher(teacherId, "" + calendar.get(Calendar.DAY_OF_WEEK), currentDay, schoolId);
                    // This dialog opens only outside class view, so classView is false here and
                    // the reloaded list has no all-day prompts.
                    loadList(classView, teachersAttendances);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dialog.show();
        Button btn = (Button) view.findViewById(R.id.absence_reason_yes_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Writes one presence value and one reason to every slot of the record's staff member, using
     * the record's own date and school. It then reloads the class view for the weekday currently
     * viewed.
     */
    private void markTeacherAllDay(TeachersAttendance attendance, boolean isChecked) {
        Log.e("@#@#@#", "Marking all day with absnce id= " + absenceId);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // The day comes from the record, not from calendar; both match as long as the record was
        // loaded for the day on screen.
        String currentDay = attendance.getAttendanceDate();
        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        try {
            dh.markTeacherAllDay(attendance.getStaffID(), currentDay, isChecked ? "1" : "0", absenceId, attendance.getSchoolId());
        } catch (Exception ex) {
            ex.getMessage();
        }
        loadAttendanceByClass(attendance.getClassID(), String.valueOf(day));
        syncJob();
    }

    private void syncJob() {
    }

    /**
     * Wraps the base context with Calligraphy so its font settings apply to the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Sets year, month and day and leaves the time of day unchanged; month is zero-based, as the
     * DatePicker reports it. Example: picking today keeps the current time of day, so the result
     * equals today and is not in the future.
     */
    public void changeDate(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf2.format(calendar.getTime()));
        if (calendar.getTime().compareTo(today) > 0) isInFuture = true;
        else
            isInFuture = false;
        updateData(dayOfWeek);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both instants are saved, so that onRestoreInstanceState can put back the viewed day and
        // the original today.
        outState.putLong("date", calendar.getTimeInMillis());
        outState.putLong("today", today.getTime());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            long d = savedInstanceState.getLong("date");
            long t = savedInstanceState.getLong("today");
            // Restoring today keeps the future check measured from the first opening rather than
            // from the recreation.
            today = new Date(t);
            calendar.setTimeInMillis(d);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            currentDate.setText(sdf2.format(calendar.getTime()));
            if (calendar.getTime().compareTo(today) > 0) isInFuture = true;
            else
                isInFuture = false;
            updateData(dayOfWeek);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs the normal back handling and then finish, so the activity closes even if back
        // handling alone would not close it.
        onBackPressed();
        finish();
        return true;
    }
}
