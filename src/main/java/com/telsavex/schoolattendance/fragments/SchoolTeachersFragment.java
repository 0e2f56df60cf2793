/*
 * Shows the school's teachers and students for one selected date in two tabs, both read from the
 * local SQLite helper and chosen by that date's weekday. From these lists the user can bulk-mark
 * everyone present or absent, or open one person's attendance screen. The shared calendar field
 * holds the selected date: the arrow buttons and the date picker change it, recompute isInFuture,
 * and call loadTeachersByDay and loadStudentsByDay, which rebuild the adapters that the search
 * boxes filter. Bulk marking is refused for future dates, and the student buttons also refuse a
 * day already synced. The host activity must implement FragmentCommunication, which receives the
 * menu's classes action.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.AttendanceActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.adapters.ListStudentAdapter;
import com.telsavex.schoolattendance.adapters.TeacherAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.Staff;
import com.telsavex.schoolattendance.data.model.Student;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;
import com.telsavex.schoolattendance.interfaces.SchoolObject;
import com.telsavex.schoolattendance.interfaces.StudentClick;
import com.telsavex.schoolattendance.interfaces.TeacherClick;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SchoolTeachersFragment extends Fragment {
    /**
     * Host activity, cast in onAttach; used by the options menu to hand the school ID over for the
     * classes view.
     */
    private FragmentCommunication listener;
    private RecyclerView list, listStudents;
    private String schoolID;
    /**
     * Replaced by a new adapter on every non-holiday load and null until the first one, which is
     * why the search watchers and the student bulk buttons check for null.
     */
    private TeacherAdapter adapter;
    private ListStudentAdapter sadapter;
    private ProgressBar loading, loadingStudent;
    private EditText searchBox, searchStudentBox;
    private DatePickerDialog datePickerDialog;
    private TextView currentDate;
    /**
     * sdf formats the header text and sdf2 the key passed to the database, so the same day appears
     * as dd/MM/yyyy on screen and yyyy-MM-dd in queries; the English locale keeps both patterns
     * independent of the device locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH), sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The selected date, read by every load, mark and intent; it keeps the time of day from when
     * the fragment was created, because navigation only changes date fields.
     */
    private Calendar calendar;
    Button allPresent, allAbsent, allPresentStudent, allAbsentStudent;
    private Dialog dialog;
    private Date today;
    private ImageView prevDay, nextDay, calendarButton;
    private ArrayList<Student> allStudents;
    private ArrayList<SchoolObject> allTeachers;
    /**
     * True when the selected instant is later than today; set by goNext, goBack and the picker's
     * OK button, and checked by all four bulk buttons. Example: calendar and today share a time of
     * day, so one step forward gives a later instant (true), and stepping back to today compares
     * equal (false).
     */
    private boolean isInFuture = false;
    private Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_school_teachers,
                container, false);
        dialog = new SpotsDialog(getActivity(), R.style.Custom);
        // setup() must run before tabs are added when the TabHost is looked up from a layout
        // rather than hosted by a TabActivity.
        TabHost tabHost = view.findViewById(R.id.tabHost);
        tabHost.setup();
        //Tab 1
        TabHost.TabSpec spec = tabHost.newTabSpec("Teachers");
        // Each tab shows an existing child of the layout (tab1 for teachers, tab2 for students)
        // rather than a separately inflated view.
        spec.setContent(R.id.tab1);
        spec.setIndicator(getString(R.string.teachers_string));

        tabHost.addTab(spec);

        //Tab 2
        spec = tabHost.newTabSpec("Students");
        spec.setContent(R.id.tab2);
        spec.setIndicator(getString(R.string.students_string));
        tabHost.addTab(spec);

        // Each tab has its own progress bar, shown while its list loads; the teacher bar is also
        // shown during teacher bulk marking.
        loading = view.findViewById(R.id.school_teachers_loading);
        loadingStudent = view.findViewById(R.id.school_students_loading);
        //teachers
        list = view.findViewById(R.id.school_teachers_list);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        // The list's size does not depend on adapter contents, so swapping adapters does not force
        // a relayout of the surrounding views.
        list.setHasFixedSize(true);

        //students
        listStudents  = view.findViewById(R.id.school_students_list);
        listStudents.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        listStudents.setLayoutManager(mLayoutManager2);
        listStudents.setHasFixedSize(true);

        prevDay = view.findViewById(R.id.date_selector_prev_button);
        nextDay = view.findViewById(R.id.date_selector_next_button);
        currentDate = view.findViewById(R.id.date_selector_date_text);
        setHasOptionsMenu(true);

        calendar = Calendar.getInstance(Locale.ENGLISH);

        // today and calendar start at the same instant, so reaching today again by arrows or
        // picker compares equal rather than later, and today stays editable.
        today = calendar.getTime();
        currentDate.setText(sdf.format(calendar.getTime()));

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the load methods compare this
        // number, as a string, with the weekend preferences.
        final int day = calendar.get(Calendar.DAY_OF_WEEK);
        // The fragment must be created with an arguments bundle; with a null or empty school ID no
        // list is loaded at startup.
        schoolID = getArguments().getString("schoolID");
        if(schoolID != null && !schoolID.equals("")) {
            // Posting to the main looper runs the loads after onCreateView returns; by then the
            // bulk buttons assigned below exist, which the load methods need because they change
            // those buttons' visibility.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadTeachersByDay(String.valueOf(day));
                    loadStudentsByDay(String.valueOf(day));
                }
            });
        }
        //teachers
        allPresent = view.findViewById(R.id.school_teachers_present_allday);
        allAbsent = view.findViewById(R.id.school_teachers_absent_allday);

        //students
        allPresentStudent = view.findViewById(R.id.school_students_present_allday);
        allAbsentStudent = view.findViewById(R.id.school_students_absent_allday);


        // Teacher bulk buttons show the progress bar, then queue markTeacherAllDay on the main
        // thread; that method hides the bar when done, whether or not the write succeeded.
        allPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInFuture) {
                    Toast.makeText(getActivity(), R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                } else {
                    loading.setVisibility(View.VISIBLE);
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            markTeacherAllDay(true);
                        }
                    });
                }
            }
        });

        allAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInFuture) {
                    Toast.makeText(getActivity(), R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                } else {
                    loading.setVisibility(View.VISIBLE);
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            markTeacherAllDay(false);
                        }
                    });
                }
            }
        });

        //students
        allPresentStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInFuture) {
                    Toast.makeText(getActivity(), R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                } else {
                    // Writes one value for the whole school on the selected day, "1" for present
                    // and "0" for absent; it is refused once the day is recorded as synced for
                    // this school and the current school year.
                    StudentDataHelper db = new StudentDataHelper(getContext());
                    // The school year preference is parsed with Integer.valueOf outside the try
                    // block, so it must hold a decimal number.
                    if(!db.syncroDayExists(sdf2.format(calendar.getTime()), schoolID, Integer.valueOf(AppPreferences.getInstance(getContext()).getSchoolYear()))) {
                        // Proceeds only after a student list has been loaded at least once; the
                        // adapter itself is not passed to the write.
                        if (sadapter != null) {
                            try {
                                // The username and a trailing 0 go with each write; any exception
                                // from the helper becomes a database-error toast instead of a
                                // crash.
                                db.markAbsentPresentAllDay(sdf2.format(calendar.getTime()), schoolID, "1", AppPreferences.getInstance(getContext()).getUsername(), 0);
                                Toast.makeText(getActivity(), R.string.success, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), R.string.error_db, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.already_sync, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same checks as the present button, but writes "0".
        allAbsentStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInFuture) {
                    Toast.makeText(getActivity(), R.string.attendance_future_change, Toast.LENGTH_SHORT).show();
                } else {
                    StudentDataHelper db = new StudentDataHelper(getContext());
                    if(!db.syncroDayExists(sdf2.format(calendar.getTime()), schoolID, Integer.valueOf(AppPreferences.getInstance(getContext()).getSchoolYear()))) {
                        if (sadapter != null) {
                            try {
                                db.markAbsentPresentAllDay(sdf2.format(calendar.getTime()), schoolID, "0", AppPreferences.getInstance(getContext()).getUsername(), 0);
                                Toast.makeText(getActivity(), R.string.success, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), R.string.error_db, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.already_sync, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The arrows move the selected date one day back or forward; see goBack and goNext.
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

        calendarButton = (ImageView) view.findViewById(R.id.calendar_button);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is created once and then reused, so it is set to the selected date
                // each time it opens. The buttons are re-attached on every click.
                if (datePickerDialog == null) {
                    // No date-set listener is given; the chosen date is read from the picker
                    // inside the OK button handler below.
                    datePickerDialog = new DatePickerDialog(getActivity(), null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // OK copies year, month and day from the picker into calendar, leaving its time of
                // day unchanged. It then updates the header, isInFuture and both lists directly,
                // since the views already exist.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(Calendar.YEAR, datePickerDialog.getDatePicker().getYear());
                        calendar.set(Calendar.MONTH, datePickerDialog.getDatePicker().getMonth());
                        calendar.set(Calendar.DAY_OF_MONTH, datePickerDialog.getDatePicker().getDayOfMonth());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        currentDate.setText(sdf.format(calendar.getTime()));
                        isInFuture = calendar.getTime().compareTo(today) > 0;
                        loadTeachersByDay(String.valueOf(day));
                        loadStudentsByDay(String.valueOf(day));
                    }

                });
                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });
                // Buttons are recoloured only after show(), because an AlertDialog creates its
                // buttons when shown and getButton returns null before that.
                datePickerDialog.show();
                // From API 23 getColor takes the activity theme; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark, getActivity().getTheme()));
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark, getActivity().getTheme()));
                } else {
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });

        //teachers
        searchBox = view.findViewById(R.id.search_edit_text);
        //students
        searchStudentBox = view.findViewById(R.id.search_student);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters whichever adapter the last load installed; before the first load there
                // is nothing to filter.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });

        searchStudentBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the teacher search, applied to the current student adapter.
                if(sadapter != null) {
                    sadapter.filter(s.toString());
                }
            }
        });
        return view;
    }

    /**
     * DATE arithmetic rolls over month and year, so stepping past the last day of December lands
     * on the first day of January; both lists are then reloaded through the main looper.
     */
    private void goNext() {
        calendar.add(Calendar.DATE, 1);
        final int day = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf.format(calendar.getTime()));
        isInFuture = calendar.getTime().compareTo(today) > 0;
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                loadTeachersByDay(String.valueOf(day));
                loadStudentsByDay(String.valueOf(day));
            }
        });
    }

    /**
     * Mirrors goNext one day back; there is no lower limit, and past dates remain editable since
     * isInFuture stays false.
     */
    private void goBack() {
        calendar.add(Calendar.DATE, -1);
        final int day = calendar.get(Calendar.DAY_OF_WEEK);
        currentDate.setText(sdf.format(calendar.getTime()));
        isInFuture = calendar.getTime().compareTo(today) > 0;
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                loadTeachersByDay(String.valueOf(day));
                loadStudentsByDay(String.valueOf(day));
            }
        });
    }

    /**
     * The weekday is read from calendar, so the list matches the date selected when the method
     * runs. On a holiday for this school and sdf2 date, or on a weekend day, the list and both
     * teacher buttons stay hidden. Otherwise the teachers scheduled on that weekday get a fresh
     * adapter.
     */
    private void loadTeachersByDay(String day) {

        final int realDay = calendar.get(Calendar.DAY_OF_WEEK);

        StudentDataHelper helper = new StudentDataHelper(getContext());
        ArrayList<Staff> teachers;
        loading.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        teachers = new ArrayList<>();
        boolean isHoliday = helper.isHoliday(sdf2.format(calendar.getTime()), schoolID);
        String weekend1 = AppPreferences.getInstance(getContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getContext()).getWeekend2();
        //check holiday
        if(isHoliday || (("" + realDay).equals(weekend1)) || (("" + realDay).equals(weekend2))) {
            list.setVisibility(View.GONE);
            allAbsent.setVisibility(View.GONE);
            allPresent.setVisibility(View.GONE);
        } else {
            teachers = helper.getTeachersByDay(schoolID, realDay);
                // A tap opens AttendanceActivity for that teacher, passing calendar's epoch
                // milliseconds so the selected date travels with its time of day.
                adapter = new TeacherAdapter(getActivity(), teachers, new TeacherClick() {
                    @Override
                    public void onTeacherClicked(Staff staff) {
                        Intent i = new Intent(getActivity(), AttendanceActivity.class);
                        i.putExtra("classView", false);
                        i.putExtra("title", staff.getFirstName() + " " + staff.getFamilyName());
                        i.putExtra("teacherID", staff.getStaffID());
                        i.putExtra("schoolID", schoolID);
                        i.putExtra("date", calendar.getTimeInMillis());
                        startActivity(i);
                    }
                }, false);
                list.setVisibility(View.VISIBLE);
                allAbsent.setVisibility(View.VISIBLE);
                allPresent.setVisibility(View.VISIBLE);
                list.setVisibility(View.VISIBLE);
                list.setAdapter(adapter);
        }
        loading.setVisibility(View.GONE);
    }

    /**
     * Works like loadTeachersByDay for the student tab; the student adapter takes no extra flag,
     * and a tap also passes the student's class ID.
     */
    private void loadStudentsByDay(String day) {

        final int realDay = calendar.get(Calendar.DAY_OF_WEEK);

        StudentDataHelper helper = new StudentDataHelper(getContext());
        ArrayList<Student> students;
        loadingStudent.setVisibility(View.VISIBLE);
        listStudents.setVisibility(View.GONE);
        students = new ArrayList<>();
        boolean isHoliday = helper.isHoliday(sdf2.format(calendar.getTime()), schoolID);
        String weekend1 = AppPreferences.getInstance(getContext()).getWeekend1();
        String weekend2 = AppPreferences.getInstance(getContext()).getWeekend2();
        //check holiday
        if(isHoliday || (("" + realDay).equals(weekend1)) || (("" + realDay).equals(weekend2))) {
            listStudents.setVisibility(View.GONE);
            allAbsentStudent.setVisibility(View.GONE);
            allPresentStudent.setVisibility(View.GONE);
        } else {
            students = helper.getStudentsByDay(schoolID, realDay);
            sadapter = new ListStudentAdapter(getActivity(), students, new StudentClick() {
                @Override
                public void onStudentClicked(Student student) {
                    Intent i = new Intent(getActivity(), AttendanceActivity.class);
                    i.putExtra("classView", false);
                    i.putExtra("title", student.getFirstName() + " " + student.getFamilyName());
                    i.putExtra("studentID", student.getStudentID());
                    i.putExtra("schoolID", schoolID);
                    i.putExtra("classID", student.getClassID());
                    i.putExtra("date", calendar.getTimeInMillis());
                    startActivity(i);
                }
            });
            listStudents.setVisibility(View.VISIBLE);
            allAbsentStudent.setVisibility(View.VISIBLE);
            allPresentStudent.setVisibility(View.VISIBLE);
            listStudents.setVisibility(View.VISIBLE);
            listStudents.setAdapter(sadapter);
        }
        loadingStudent.setVisibility(View.GONE);
    }

    /**
     * Writes one presence value for every teacher of the school on the sdf2 date, "1" for present
     * and "0" for absent, with the second argument fixed at "0". Unlike the student buttons, it
     * makes no synced-day check; a toast reports success or any exception.
     */
    private void markTeacherAllDay(boolean presence) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        StudentDataHelper helper = new StudentDataHelper(getContext());
        String date = sdf2.format(calendar.getTime());
        try {
            helper.markAllTeacherAllDay(schoolID, "0", presence ? "1" : "0", date);
            Toast.makeText(getActivity(), R.string.success, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_db, Toast.LENGTH_LONG).show();
        }
        loading.setVisibility(View.GONE);
    }

    /**
     * Active because onCreateView calls setHasOptionsMenu; the classes item hands the school ID to
     * the host through listener.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.school_teachers, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.school_teachers_classes_btn:
                listener.goToClasses(schoolID);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A host that does not implement FragmentCommunication fails at attach time with a
     * ClassCastException naming the requirement.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        try {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCommunication");
        }
    }

}
