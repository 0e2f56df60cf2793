/*
 * Shows the records still waiting to be sent to the server in three tabs (teachers' attendance,
 * students and forms), read through the local SQLite helper, and uploads a school's teacher
 * attendance for one date when a row asks for it. onCreateView builds the tabs and the forms list,
 * then posts doTheDance to the main looper. doTheDance fills the teacher and student lists and,
 * for students, adds an entry for each scheduled day in a school's gap that has no taken
 * attendance. A sync request starts two AsyncTasks, one for assigned and one for unassigned
 * attendance, which share two finish flags; whichever finishes second reloads the teacher list and
 * closes the progress dialog.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.adapters.SynchronizeFormsAdapter;
import com.telsavex.schoolattendance.adapters.SynchronizeSchoolAdapter;
import com.telsavex.schoolattendance.adapters.SynchronizeStudentAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.SchoolToSynchronize;
import com.telsavex.schoolattendance.data.model.StudentToSynchronize;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;
import com.telsavex.schoolattendance.data.model.retrofit.SynchronizeAttendanceObject;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;
import com.telsavex.schoolattendance.interfaces.SynchronizeListener;

import dmax.dialog.SpotsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps the views of all three tabs in fields so the posted runnables and task callbacks can
 * update them after onCreateView has returned.
 */
public class SynchronizeFragment extends Fragment {


    SynchronizeStudentAdapter sAdapter;
    /**
     * Handed to every SynchronizeSchoolAdapter built here, so row actions in the teacher list
     * reach the handlers defined in onCreateView.
     */
    private SynchronizeListener objectClickListener;
    private RecyclerView list,listStudent,listForms;
    private FragmentCommunication listener;
    private AlertDialog dialog;
    private SynchronizeSchoolAdapter adapter;
    private SynchronizeFormsAdapter fAdapter;
    private Calendar calendar;
    private ImageView calendarButton;
    private DatePickerDialog datePickerDialog;
    private ProgressBar loading,loadingStudent,loadingForms;
    private LinearLayout nothingPanel,nothingStudentPanel,nothingFormsPanel;
    /**
     * Filled from getSchoolsToSynchronize(0) in onCreateView; the same list backs the forms
     * adapter and the Forms tab count.
     */
    private ArrayList<StudentToSynchronize> SchoolForms;

    TabHost.TabSpec spec1,spec2,spec3;
    private TabHost host;

    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Every parse, format and AttendanceTaken lookup below uses this yyyy-MM-dd pattern, so dates
     * read from the database are parsed with it.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private int currentDay;

    /**
     * Rebuilt from GetTeachersAttendanceToSynchronize on first load and after each completed sync,
     * each time with a new adapter rather than an in-place update.
     */
    private ArrayList<SchoolToSynchronize> allSchools;
    private HashMap<String, SchoolToSynchronize> schoolDays;
    private boolean FirstTime = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_synchronize, container, false);
        // setup is required before adding tabs to a TabHost found by id in an inflated layout.
        host = view.findViewById(R.id.tabHost);
        host.setup();

        spec1 = host.newTabSpec("Teachers");
        spec1.setContent(R.id.tab1);
        spec1.setIndicator(getString(R.string.teachers_string));
        host.addTab(spec1);

        // Students and Forms get their labels only after the counts below are known, so they are
        // added after Teachers; the tab order stays Teachers, Students, Forms.
        spec2 = host.newTabSpec("Students");
        spec2.setContent(R.id.tab2);
        spec3 = host.newTabSpec("Forms");
        spec3.setContent(R.id.tab3);

        StudentDataHelper db = new StudentDataHelper(getContext());

        ArrayList<StudentToSynchronize> ListStudent = new ArrayList<StudentToSynchronize>();
        try {
            ListStudent = db.getStudentsToSynch();
        } catch (Exception e) {

        }
        SchoolForms = new ArrayList<StudentToSynchronize>();
        try {
            SchoolForms = db.getSchoolsToSynchronize(0);
        } catch (Exception e) {
            String x = e.getMessage();
        }
        // Tab counts are computed once here. If a query throws, its list stays empty and the label
        // shows no count.
        if(ListStudent.size()==0)
            spec2.setIndicator(getString(R.string.students_string));
        else
            spec2.setIndicator(getString(R.string.students_string) +" ("+ ListStudent.size() +")");
        host.addTab(spec2);

        if(SchoolForms.size()==0)
            spec3.setIndicator(getString(R.string.forms_string));
        else
            spec3.setIndicator(getString(R.string.forms_string) +" ("+ SchoolForms.size() +")");
        host.addTab(spec3);

        // One progress dialog serves the initial load and both sync tasks, and is also passed to
        // the forms and student adapters.
        dialog = new SpotsDialog(getActivity(), R.style.Custom);
        loading  = view.findViewById(R.id.synchronize_loading);
        loadingStudent  = view.findViewById(R.id.synchronizestudent_loading);
        loadingForms    = view.findViewById(R.id.synchronizeforms_loading);

        list = view.findViewById(R.id.synchronize_school_list);
        listStudent = view.findViewById(R.id.synchronize_student_list);
        listForms   = view.findViewById(R.id.synchronize_forms_list);

        nothingPanel  = view.findViewById(R.id.sync_nothing_to_sync);
        nothingStudentPanel = view.findViewById(R.id.syncstudent_nothing_to_sync);
        nothingFormsPanel   = view.findViewById(R.id.syncforms_nothing_to_sync);

        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(manager);
        list.setHasFixedSize(true);

        listStudent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        listStudent.setLayoutManager(manager1);
        listStudent.setHasFixedSize(true);

        listForms.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        listForms.setLayoutManager(manager2);
        listForms.setHasFixedSize(true);

        fAdapter = new SynchronizeFormsAdapter(getActivity(),SchoolForms,dialog,nothingFormsPanel,spec3);

        listForms.setAdapter(fAdapter);

        // Only the forms panel is set here; the teacher and student panels are set in doTheDance.
        if(SchoolForms.size()>0)
            nothingFormsPanel.setVisibility(View.GONE);
        else
            nothingFormsPanel.setVisibility(View.VISIBLE);

        objectClickListener = new SynchronizeListener() {
            @Override
            public void onMarkPresent(final SchoolToSynchronize schoolToSynchronize) {

                // Posting to the main looper runs markAttendances after the click handling
                // returns, on the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable(){
                    @Override
                    public void run()
                    {
                        try {
                                markAttendances(schoolToSynchronize,true);
                            }
                            catch (ParseException e) {
                                e.printStackTrace();
                            }
                    }
                });



            }

            @Override
            public void onMarkAbsent(final SchoolToSynchronize schoolToSynchronize) {
                // Handler() binds to the looper of the calling thread, so this matches the
                // main-looper handler above when onMarkAbsent is called on the UI thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            markAttendances(schoolToSynchronize,false);
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onSync(final SchoolToSynchronize schoolToSynchronize) {
                // The dialog appears at once and synchronizeSchool runs 500 ms later on this
                // handler's looper.
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronizeSchool(schoolToSynchronize);
                    }
                },500);
            }
        };

        calendar = Calendar.getInstance(Locale.ENGLISH);

        // Deferring doTheDance to a later main-thread message lets onCreateView return the view
        // first; the database reads in doTheDance still run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable()
                     {
                         @Override
                         public void run()
                         {
                             doTheDance();
                         }
                     }
        );

        return view;
    }

    /**
     * Loads the teacher and student lists under the progress dialog. When GetSchools returns no
     * schools, neither list gets an adapter and no panel is changed, but the dialog is still
     * dismissed at the end.
     */
    private void doTheDance(){

        dialog.show();

        StudentDataHelper db = new StudentDataHelper(getContext());

    if(db.GetSchools().size()>0){
        // Starts empty so the list shows nothing to sync if the query throws.
        allSchools = new ArrayList<SchoolToSynchronize>();
        try {
            allSchools = db.GetTeachersAttendanceToSynchronize();
        }catch(Exception e){

        }

        if(allSchools.size()>0)
            nothingPanel.setVisibility(View.GONE);
        else
            nothingPanel.setVisibility(View.VISIBLE);

        adapter = new SynchronizeSchoolAdapter(getActivity(),allSchools,objectClickListener);
        list.setAdapter(adapter);


        StudentDataHelper db2 = new StudentDataHelper(getContext());

        ArrayList<StudentToSynchronize> ListStudent = new ArrayList<StudentToSynchronize>();
        try {
            ListStudent = db2.getStudentsToSynch();
        }catch(Exception e){

        }

        boolean Flag;

        if(ListStudent.size()>0)
            nothingStudentPanel.setVisibility(View.GONE);
        else
            nothingStudentPanel.setVisibility(View.VISIBLE);

    // Parallel lists: index k in both refers to the same school, in the order each school first
    // appears in ListStudent.
    ArrayList<String> SchoolWithAbsent = new ArrayList<String>();
    ArrayList<String> SchoolNameWithAbsent = new ArrayList<String>();

    if(ListStudent.size()>0) {

        // Collect each school with absences once
        for(int i = 0; i< ListStudent.size(); i++){

            Flag = false;

            // Flag turns true once any earlier id matches; the scan runs to the end either way, so
            // only the first entry of each school adds it.
            for(int j = 0; j< SchoolWithAbsent.size(); j++){
                if(SchoolWithAbsent.get(j).equals(ListStudent.get(i).getSchoolID()))
                    Flag = true;
            }

            if(!Flag) {
                SchoolWithAbsent.add(ListStudent.get(i).getSchoolID());
                SchoolNameWithAbsent.add(ListStudent.get(i).getSchoolTitle());
            }
        }

        ArrayList<Integer> weekDays = new ArrayList<Integer>();

        // For each school with absences, the gap from its first absence (or interval start) to its
        // last attendance day is scanned for missing school days.
        for(int i = 0; i < SchoolWithAbsent.size(); i++){
            String AbsentDay = "";
            weekDays = new ArrayList<Integer>();
            weekDays = db2.getWeekDays(SchoolWithAbsent.get(i));

            // AbsentDay becomes the date of the school's first entry. Generated entries are
            // appended after all original ones, so this search always finds an original entry.
            for(int o = 0; o< ListStudent.size(); o++){
               if(ListStudent.get(o).getSchoolID().equals(SchoolWithAbsent.get(i))) {
                   AbsentDay = ListStudent.get(o).getDate();
                   break;
               }
            }
            String strStartAttendance = "";
            // IntervalStart may move the scan start; a null result keeps the first absence date.
            String strLastAttendance = db.LastDayAttendance(SchoolWithAbsent.get(i));
            strStartAttendance = db.IntervalStart(SchoolWithAbsent.get(i), AbsentDay);
            if (strStartAttendance != null)
                AbsentDay = strStartAttendance;

            Date dateFirst = new Date();
            Date dateLast = new Date();

            // If AbsentDay fails to parse, neither date is reassigned and both stay near the
            // current time, so the loop below runs zero times. If only strLastAttendance fails,
            // dateLast stays at the current time and the scan runs up to today.
            try {
                dateFirst = sdf2.parse(AbsentDay);
                dateLast = sdf2.parse(strLastAttendance);
            }catch(Exception e){

            }

            // The scan steps by calendar day, so a day of 23 or 25 hours (daylight saving) still
            // moves to the next date. It starts the day after the first absence date, so that day
            // itself never gets a generated entry.
            Calendar first = Calendar.getInstance();
            first.setTime(dateFirst);
            first.add(Calendar.DAY_OF_MONTH, 1);
            Date newDate = first.getTime();

            // Add an entry for every school day in the interval without taken attendance
            while (dateLast.compareTo(newDate) > 0) {
                Calendar c = Calendar.getInstance();
                c.setTime(newDate);
                int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

                // Flag is reused from the de-duplication above and reset for each day; the Integer
                // from weekDays is unboxed, so the match compares numbers by value.
                Flag = false;

                for(int x1=0; x1 < weekDays.size(); x1++){
                    // dayOfWeek is a Calendar.DAY_OF_WEEK value (1 = Sunday to 7 = Saturday), so
                    // weekDays is compared in that numbering.
                    if(weekDays.get(x1) == dayOfWeek)
                        Flag = true;
                }
                if(Flag){
                    // A scheduled day gets an entry only when the database has no attendance taken
                    // for that school on the sdf2-formatted date.
                    if(!db2.AttendanceTaken(SchoolWithAbsent.get(i),sdf2.format(newDate))){

                        StudentToSynchronize newEntry = new StudentToSynchronize(
                                SchoolWithAbsent.get(i),
                                SchoolNameWithAbsent.get(i),
                                sdf2.format(newDate),0,1000,1000);
                        ListStudent.add(newEntry);
                    }
                 }

                // Each pass builds a new Calendar from newDate and moves it one calendar day, so
                // the next test is the following date.
                c.add(Calendar.DAY_OF_MONTH, 1);
                newDate = c.getTime();

            }

        }

    }


        // The adapter receives the original entries together with the generated ones.
        sAdapter = new SynchronizeStudentAdapter(getActivity(),ListStudent,dialog,nothingStudentPanel,spec1);
        listStudent.setAdapter(sAdapter);



    }

// Runs after the GetSchools check on both outcomes, so the dialog shown at the top is closed once
// loading ends normally.
dialog.dismiss();
    }

    /**
     * Returns the yyyy-MM-dd dates after dateStart up to and including dateEnd, with "Never"
     * replaced by the stored start date. Example: start D, end D+3 gives D+1, D+2, D+3. When start
     * equals or follows end, or either date fails to parse, the loop adds nothing and the result
     * is just dateEnd.
     */
    private String[] getDates(String dateStart, String dateEnd) {
        ArrayList<String> dates = new ArrayList<String>();
        String strStartDate = dateStart;
        String strEndDate = dateEnd;
        if (dateStart.equals("Never"))
            strStartDate = AppPreferences.getInstance(getActivity()).getStartDate();

        try {
            Calendar start = Calendar.getInstance(Locale.ENGLISH);
            Calendar end = Calendar.getInstance(Locale.ENGLISH);

            start.setTime(sdf2.parse(strStartDate));
            end.setTime(sdf2.parse(strEndDate));
            while (start.compareTo(end) < 0) {
                start.add(Calendar.DAY_OF_MONTH, 1);
                dates.add(sdf2.format(start.getTime()));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //For current day attendance synchronization
        if (dates.size() == 0)
            dates.add(strEndDate);

        // The list always holds at least one date here, so the array is never empty.
        String[] stockArr = new String[dates.size()];
        for (int i = 0; i< dates.size(); i++)
            stockArr[i] = dates.get(i);
        Log.e("23123213", "dates: " + Arrays.toString(stockArr));

        return stockArr;
    }

    /**
     * Same range rule as getDates, but returns each distinct DAY_OF_WEEK number (1 = Sunday to 7 =
     * Saturday) as a string, in order of first appearance. A range of seven or more days yields
     * all seven. An empty range or a parse failure yields the single value "0".
     */
    private String[] getWeekDays(String dateStart, String dateEnd) {
        ArrayList<String> days = new ArrayList<String>();

        String strStartDate = dateStart;
        String strEndDate = dateEnd;
        if (dateStart.equals("Never"))
            strStartDate = AppPreferences.getInstance(getActivity()).getStartDate();

        try {
            Calendar start = Calendar.getInstance(Locale.ENGLISH);
            Calendar end = Calendar.getInstance(Locale.ENGLISH);

            start.setTime(sdf2.parse(strStartDate));
            end.setTime(sdf2.parse(strEndDate));
            while (start.compareTo(end) < 0) {
                start.add(Calendar.DAY_OF_MONTH, 1);
                // The contains check on the string form keeps each weekday number to one entry.
                if (!days.contains(String.valueOf(start.get(Calendar.DAY_OF_WEEK)))) {
                    days.add(String.valueOf(start.get(Calendar.DAY_OF_WEEK)));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //For current day attendance synchronization
        if (days.size() == 0)
            days.add("0");

        String[] stockArr = new String[days.size()];
        for (int i = 0; i< days.size(); i++)
            stockArr[i] = days.get(i);

        return stockArr;
    }

    private void markAttendances(SchoolToSynchronize synchronize, boolean isPresent) throws ParseException {
    }

    private void synchronizeSchool(SchoolToSynchronize structure) {
        dialog.show();

        SynchronizeAttendanceObject obj = new SynchronizeAttendanceObject();
        Utils utils = new Utils(getActivity());
        AppPreferences preferences = AppPreferences.getInstance(getActivity());
        obj.setToken(preferences.getToken());
        obj.setDeviceId(utils.getDeviceId());
        obj.setUsername(preferences.getUsername());
        obj.setLang(preferences.getLanguage());

        StudentDataHelper db = new StudentDataHelper(getContext());

        // Both flags are cleared before either task starts; a true left from an earlier sync would
        // otherwise let the first task to finish refresh the list and close the dialog while the
        // other still runs.
        AssignedFinish = false;
        UnassignedFinish = false;

        // Arguments are school id then date, read as strings[0] and strings[1]. With the default
        // AsyncTask executor the two tasks run one after the other on a background thread.
        new SynchronizeAssignedAttendance().execute(structure.getSchoolID(), structure.getDate());
        new SynchronizeUnassignedAttendance().execute(structure.getSchoolID(), structure.getDate());
    }

    /**
     * Uploads unassigned teacher attendance for one school and date and, on success, marks those
     * rows sent with the assigned flag false.
     */
    private class SynchronizeUnassignedAttendance extends AsyncTask<String, Integer, ExecResult> {

        @Override
        protected ExecResult doInBackground(String... strings) {
            ArrayList<TeachersAttendance> response = new ArrayList<>();
            StudentDataHelper db = new StudentDataHelper(getContext());
            //Returns Device ID to synchronize
            String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String username = AppPreferences.getInstance(getContext()).getUsername();

            // The helper takes the date first and the school id second, the reverse of the execute
            // arguments.
            response = db.getTeachersAttendanceNotSync(strings[1], strings[0]);

            // Unlike the assigned task, this one sends an empty language value.
            String lang = "";
            FormBuilderApi api = new FormBuilderApi();
            ExecResult res;
            try {
                res = api.SynchronizeUnassignedAttendances(response, username ,androidId, lang);
                // Packing "id,date" into the message lets onPostExecute, which only receives the
                // result, mark the right rows; the failure result's empty message is never split
                // because only the success branch reads it.
                res.setMessage(strings[0] + ',' + strings[1]);
            } catch (Exception e) {
                res = new ExecResult(-1, "");
            }
            return res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(ExecResult responseBody) {
            // Any return value of zero or more counts as success.
            if (responseBody.getRetValue() >= 0) {
                StudentDataHelper db = new StudentDataHelper(getContext());
                db.SetTeachersAttendanceSynchro(responseBody.getMessage().split(",")[0], responseBody.getMessage().split(",")[1]
                        , false);
                Toast.makeText(getContext(), "Successful synchronization!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Connection error or service unavailable!", Toast.LENGTH_SHORT).show();
            }

            // onPostExecute runs on the UI thread for both tasks, so the flag checks never
            // interleave and only the second task to finish passes this test.
            UnassignedFinish = true;
            if(AssignedFinish && UnassignedFinish){
                StudentDataHelper db1 = new StudentDataHelper(getContext());
                try {
                    allSchools = db1.GetTeachersAttendanceToSynchronize();
                }catch(Exception e) {

                }
                adapter = new SynchronizeSchoolAdapter(getActivity(),allSchools,objectClickListener);
                list.setAdapter(adapter);
                dialog.dismiss();
            }
        }
    }

    /**
     * Same flow as the unassigned task, but reads assigned attendance, sends the stored language
     * plus school id and date, and marks rows with the assigned flag true.
     */
    private class SynchronizeAssignedAttendance extends AsyncTask<String, Integer, ExecResult> {

        @Override
        protected ExecResult doInBackground(String... strings) {
            ArrayList<TeachersAttendance> response = new ArrayList<>();
            StudentDataHelper db = new StudentDataHelper(getContext());
            //Returns Device ID to synchronize
            String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String username = AppPreferences.getInstance(getContext()).getUsername();
            String lang = AppPreferences.getInstance(getContext()).getLanguage();

            response = db.getAssignedTeachersAttendanceNotSync(strings[1], strings[0]);

            FormBuilderApi api = new FormBuilderApi();
            ExecResult res;

            try {
                res = api.SynchronizeAttendances(response, username, androidId ,lang, strings[0], strings[1]);
                res.setMessage(strings[0] + ',' + strings[1]);
            } catch (Exception e) {
                res = new ExecResult(-1, "");
            }
            return res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(ExecResult responseBody) {
            // A return value of -9999 marks nothing and shows no toast, yet still counts as
            // finished below.
            if (responseBody.getRetValue() >= 0) {
                StudentDataHelper db = new StudentDataHelper(getContext());
                db.SetTeachersAttendanceSynchro(responseBody.getMessage().split(",")[0], responseBody.getMessage().split(",")[1]
                        , true);
                Toast.makeText(getContext(), "Successful synchronization!", Toast.LENGTH_SHORT).show();

            } else if (responseBody.getRetValue() != -9999) {
                Toast.makeText(getContext(), "Connection error or service unavailable!", Toast.LENGTH_SHORT).show();

            }

            AssignedFinish = true;
            if(AssignedFinish && UnassignedFinish){
                StudentDataHelper db = new StudentDataHelper(getContext());

                try {
                    allSchools = db.GetTeachersAttendanceToSynchronize();
                }catch(Exception e) {

                }
                adapter = new SynchronizeSchoolAdapter(getActivity(),allSchools,objectClickListener);
                list.setAdapter(adapter);
                dialog.dismiss();
            }
        }
    }

    /**
     * Shared by synchronizeSchool, which clears them, and the two tasks, each of which sets its
     * own flag in onPostExecute.
     */
    boolean UnassignedFinish = false;
    boolean AssignedFinish = false;

//Attach interface

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        // The host activity must implement FragmentCommunication; otherwise attaching fails with a
        // ClassCastException whose message names the activity.
        try {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCommunication");
        }
    }
}
