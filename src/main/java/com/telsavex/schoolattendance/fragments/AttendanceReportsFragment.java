/*
 * Shows an attendance report for one school and date range in two tabs, teachers and students,
 * each backed by a RecyclerView. The filter button opens a dialog for the school, a minimum
 * absence count and the start and end dates. These choices live in fields, so they carry over to
 * the next time the dialog opens. Its confirm button runs GetAttendances in the background with
 * the school ID, the school year from AppPreferences and both dates as yyyy-MM-dd. On return,
 * entries below the threshold are dropped and the rest fill the lists. onCreateView must run
 * first, because it loads the schools, their adapter and both calendars.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.adapters.StudentReportAdapter;
import com.telsavex.schoolattendance.adapters.TeacherReportAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AttendanceReportsResponseModel;
import com.telsavex.schoolattendance.data.model.Schools;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AttendanceReportsFragment extends Fragment {

    private FragmentCommunication listener;
    private ImageView BtnShowFilter;

    //region reportFilters
    private String SchoolID;
    /**
     * Index of the chosen school in schools, kept so a reopened dialog's spinner shows the
     * previous choice.
     */
    private int SpinnerPosition;
    /**
     * Minimum absence count an entry needs to stay in the report. It is reset to 0 in onCreateView
     * and updated on every keystroke in the dialog.
     */
    private int AbsenceNb;
    private EditText txtAbsenceNb;
    private ArrayList<Schools> schools;
    private Spinner schoolSpinner;
    private ArrayAdapter<Schools> arrayAdapter;
    private ImageView prevDayStart, prevDayEnd, nextDayStart, nextDayEnd, calendarButtonStart, calendarButtonEnd;
    private TextView currentDateStart, currentDateEnd;
    private Calendar calendarStart, calendarEnd;
    /**
     * Dates go to the API in this pattern, while displayFormat below is what the two date labels
     * show. Both come from the same calendars.
     */
    private SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * One picker is shared by the start and end buttons and is built only once. Each opening
     * sets it to the date of the button just pressed and replaces its OK listener, so OK writes
     * to that button's calendar.
     */
    private DatePickerDialog datePickerDialog;
    private LinearLayout spinnerLoading;
    private AlertDialog dialog;
    private String NbAbsence;
    //endregion

    //Lists
    private RecyclerView lstTeachers, lstStudents;

    public AttendanceReportsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View mView = inflater.inflate(R.layout.fragment_attendance_reports, container, false);

        // Both calendars start at the current moment, so start and end are the same day until the
        // user changes them. They are fields, so the chosen range survives closing and reopening
        // the dialog.
        calendarStart = Calendar.getInstance(Locale.ENGLISH);
        calendarEnd = Calendar.getInstance(Locale.ENGLISH);

        dialog = new SpotsDialog(getActivity(), R.style.Custom);

        TabHost host = (TabHost) mView.findViewById(R.id.tabHost);
        // A TabHost loaded with findViewById must have setup() called before any tab is added.
        host.setup();

        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("Teachers");
        // The tab content is a view already inside the layout, so each tab only switches which
        // child is visible.
        spec.setContent(R.id.tab1);
        spec.setIndicator(getString(R.string.teachers_string));
        host.addTab(spec);

        //Tab 2
        spec = host.newTabSpec("Students");
        spec.setContent(R.id.tab2);
        spec.setIndicator(getString(R.string.students_string));
        host.addTab(spec);
        StudentDataHelper helper = new StudentDataHelper(getContext());
        schools = helper.GetSchools();
        AbsenceNb = 0;
        // With no schools, SchoolID stays null and SpinnerPosition keeps its default of 0, and
        // that null school ID is what RefreshData would send.
        if (schools.size() > 0) {
            SchoolID = (schools.get(0)).getSchoolID();
            SpinnerPosition = 0;
        }
        // Created once and reused by every dialog's spinner. ArrayAdapter shows each Schools item
        // through its toString.
        arrayAdapter = new ArrayAdapter<Schools>(getContext(), android.R.layout.simple_spinner_dropdown_item, schools);

        BtnShowFilter = (ImageView) mView.findViewById(R.id.BtnShowFilter);
        lstTeachers = (RecyclerView) mView.findViewById(R.id.teachers_report_list);
        lstStudents = (RecyclerView) mView.findViewById(R.id.students_report_list);
        lstTeachers.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lstTeachers.setLayoutManager(layoutManager);
        // The lists' own size does not depend on their content, so item changes need no re-measure
        // of the RecyclerView.
        lstTeachers.setHasFixedSize(true);

        lstStudents.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        layoutManager = new LinearLayoutManager(getActivity());
        lstStudents.setLayoutManager(layoutManager);
        lstStudents.setHasFixedSize(true);
        BtnShowFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });
        return mView;
    }

    /**
     * Inflates a fresh dialog view on each call and rebinds the text, spinner and date view fields
     * to it. The day-step and date-change methods write to the labels of the latest dialog.
     */
    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View mView = getLayoutInflater().inflate(R.layout.attendance_reports_filter_dialog, null);
        builder.setView(mView);
        txtAbsenceNb = (EditText) mView.findViewById(R.id.txtAbsenceNb);
        // Shows the current threshold, so reopening the dialog starts from the last value.
        txtAbsenceNb.setText(AbsenceNb+"");
        txtAbsenceNb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text means 0. A number above 2147483647 does not fit an int and is taken as
                // 2147483647, which no count reaches.
                try {
                    // Because this runs on every change, AbsenceNb is updated even if the dialog
                    // is closed without the confirm button. The new value is then used by the next
                    // refresh.
                    if (charSequence.length() != 0)
                        AbsenceNb = Integer.valueOf(charSequence.toString());
                    else
                        AbsenceNb = 0;
                } catch (NumberFormatException e) {
                    AbsenceNb = Integer.MAX_VALUE;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        schoolSpinner = mView.findViewById(R.id.school_picker_spinner);
        schoolSpinner.setVisibility(View.VISIBLE);
        schoolSpinner.setAdapter(arrayAdapter);
        // The guard keeps setSelection from running on an empty list, and it restores the school
        // picked last time.
        if (schools.size() > 0)
            schoolSpinner.setSelection(SpinnerPosition);
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The school is taken at once on selection, not when the dialog is confirmed.
                SchoolID = (schools.get(i)).getSchoolID();
                SpinnerPosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        final AlertDialog filterDialog = builder.create();
        filterDialog.show();

        // Both date rows use the same child IDs, so each lookup is scoped to its own row container
        // to tell start from end.
        LinearLayout start = mView.findViewById(R.id.startdate);
        LinearLayout end = mView.findViewById(R.id.enddate);
        calendarButtonStart = start.findViewById(R.id.calendar_button);
        currentDateStart = start.findViewById(R.id.date_selector_date_text);
        prevDayStart = start.findViewById(R.id.date_selector_prev_button);
        nextDayStart = start.findViewById(R.id.date_selector_next_button);

        calendarButtonEnd = end.findViewById(R.id.calendar_button);
        currentDateEnd = end.findViewById(R.id.date_selector_date_text);
        prevDayEnd = end.findViewById(R.id.date_selector_prev_button);
        nextDayEnd = end.findViewById(R.id.date_selector_next_button);
        // Labels are filled from the calendars, which hold whatever dates were chosen in earlier
        // openings.
        currentDateStart.setText(displayFormat.format(calendarStart.getTime()));
        currentDateEnd.setText(displayFormat.format(calendarEnd.getTime()));
        prevDayStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackStart();
            }
        });
        nextDayStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextStart();
            }
        });

        prevDayEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackEnd();
            }
        });
        nextDayEnd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goNextEnd();
            }
        });

        calendarButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePickerDialog == null)
                    datePickerDialog = new DatePickerDialog(getContext(), null, calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DATE));
                // Needed on every opening because the shared picker may have last shown the end
                // date or an older choice. This call moves it to the start calendar's date.
                datePickerDialog.updateDate(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DATE));
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The date is read from the picker itself; the constructor got a null
                        // listener, so only this button applies the choice.
                        changeDateStart(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
                    }
                });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves calendarStart unchanged.
                        datePickerDialog.dismiss();
                    }
                });
                datePickerDialog.show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getButton only returns the buttons once the dialog has been shown, so the
                    // colours are set after show().
                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                } else {
                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });

        calendarButtonEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePickerDialog == null)
                    datePickerDialog = new DatePickerDialog(getContext(), null, calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
                // Moves the shared picker to the end calendar's date, whichever button built or
                // last used it.
                datePickerDialog.updateDate(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Replaces the OK listener set by the start button, so this opening writes
                        // to calendarEnd.
                        changeDateEnd(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
                    }
                });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves calendarEnd unchanged.
                        datePickerDialog.dismiss();
                    }
                });
                datePickerDialog.show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The colours are applied after show() for the same reason as on the start
                    // picker: the buttons exist only then.
                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                } else {
                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });


        filterDialog.show();

        Button btnyes = mView.findViewById(R.id.yes_btn);
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
                // RefreshData reads the fields the dialog has already updated: SchoolID, the two
                // calendars and the school year.
                RefreshData();
            }
        });
    }

    /**
     * Passes four strings in the order doInBackground reads them: school ID, school year, start
     * date and end date, both dates in yyyy-MM-dd. A new task is built per call, since an
     * AsyncTask runs only once.
     */
    private void RefreshData() {
        GetAttendances getAttendances = new GetAttendances();
        getAttendances.execute(this.SchoolID, AppPreferences.getInstance(getContext()).getSchoolYear(), apiFormat.format(calendarStart.getTime()), apiFormat.format(calendarEnd.getTime()));
    }

    /**
     * Calendar.add carries over month and year boundaries, so a step forward from day 31 of a
     * 31-day month lands on day 1 of the next month.
     */
    private void goNextStart() {
        calendarStart.add(Calendar.DATE, 1);
        int DayOfWeek = calendarStart.get(Calendar.DAY_OF_WEEK);

        currentDateStart.setText(displayFormat.format(calendarStart.getTime()));
    }

    /**
     * Steps the start date back one day, crossing month and year boundaries as needed, and
     * refreshes its label.
     */
    private void goBackStart() {
        calendarStart.add(Calendar.DATE, -1);
        int DayOfWeek = calendarStart.get(Calendar.DAY_OF_WEEK);

        currentDateStart.setText(displayFormat.format(calendarStart.getTime()));
    }

    /**
     * selectedMonth is zero-based, as DatePicker reports it, so 0 is January. Only year, month and
     * day are set; the time of day from creation stays.
     */
    public void changeDateStart(int selectedYear, int selectedMonth, int selectedDay) {
        calendarStart.set(calendarStart.YEAR, selectedYear);
        calendarStart.set(calendarStart.MONTH, selectedMonth);
        calendarStart.set(calendarStart.DAY_OF_MONTH, selectedDay);
        int DayOfWeek = calendarStart.get(Calendar.DAY_OF_WEEK);

        currentDateStart.setText(displayFormat.format(calendarStart.getTime()));

    }

    /**
     * Steps the end date forward one day and refreshes its label.
     */
    private void goNextEnd() {
        calendarEnd.add(Calendar.DATE, 1);
        int DayOfWeek = calendarEnd.get(Calendar.DAY_OF_WEEK);

        currentDateEnd.setText(displayFormat.format(calendarEnd.getTime()));
    }

    /**
     * Steps the end date back one day and refreshes its label.
     */
    private void goBackEnd() {
        calendarEnd.add(Calendar.DATE, -1);
        int DayOfWeek = calendarEnd.get(Calendar.DAY_OF_WEEK);

        currentDateEnd.setText(displayFormat.format(calendarEnd.getTime()));
    }

    /**
     * Same as changeDateStart but for the end calendar; the month is again zero-based.
     */
    public void changeDateEnd(int selectedYear, int selectedMonth, int selectedDay) {
        calendarEnd.set(calendarEnd.YEAR, selectedYear);
        calendarEnd.set(calendarEnd.MONTH, selectedMonth);
        calendarEnd.set(calendarEnd.DAY_OF_MONTH, selectedDay);
        int DayOfWeek = calendarEnd.get(Calendar.DAY_OF_WEEK);

        currentDateEnd.setText(displayFormat.format(calendarEnd.getTime()));

    }

    /**
     * doInBackground runs off the main thread; onPostExecute runs on it and may touch the lists.
     */
    private class GetAttendances extends AsyncTask<String, Integer, AttendanceReportsResponseModel> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AttendanceReportsResponseModel doInBackground(String... strings) {
            FormBuilderApi api = new FormBuilderApi();
            try {
                // Any exception from the call is turned into null, which onPostExecute reports as
                // a connection error.
                return api.Get_AttendanceReports(strings[0], strings[1], strings[2], strings[3]);
            } catch (Exception e) {
                return null;
            }

        }

        @Override
        protected void onPostExecute(AttendanceReportsResponseModel attendanceReportsResponse) {
            StudentReportAdapter studentsAdapter;
            TeacherReportAdapter teacherAdapter;
            // A null result means the request failed, so the lists keep their previous adapters.
            if ((attendanceReportsResponse) != null) {
                // Drop entries below the absence threshold; the index only advances when nothing was removed
                for (int i = 0; i < attendanceReportsResponse.getStudents().size(); ) {
                    // The comparison is strict and uses AbsenceNb as it stands now, not when the
                    // request started. With a threshold of 3, a student with 2 absences is removed
                    // and one with 3 stays.
                    if (attendanceReportsResponse.getStudents().get(i).getNbAbsence() < AbsenceNb) {
                        attendanceReportsResponse.getStudents().remove(i);
                    } else {
                        i += 1;
                    }
                }
                for (int i = 0; i < attendanceReportsResponse.getTeachers().size(); ) {
                    // Teachers are judged on justified plus unjustified absences. For example, 1 +
                    // 2 = 3 meets a threshold of 3, and 1 + 1 = 2 does not.
                    if (attendanceReportsResponse.getTeachers().get(i).getJustifiedAbsence() + attendanceReportsResponse.getTeachers().get(i).getUnjustifiedAbsence() < AbsenceNb) {
                        attendanceReportsResponse.getTeachers().remove(i);
                    } else {
                        i += 1;
                    }
                }
                // The filtered lists get new adapters on each refresh, and the threshold is passed
                // to them as well.
                studentsAdapter = new StudentReportAdapter(getContext(), attendanceReportsResponse.getStudents(),AbsenceNb);
                lstStudents.setAdapter(studentsAdapter);
                teacherAdapter = new TeacherReportAdapter(getContext(), attendanceReportsResponse.getTeachers(),AbsenceNb);
                lstTeachers.setAdapter(teacherAdapter);
            } else Toast.makeText(getContext(), "Connection error or service unavailable!", Toast.LENGTH_LONG).show();
        }
    }

}
