/*
 * Shows the schools stored in the local database as a searchable list and refreshes them from the
 * server through the options menu. A refresh hides the list, search box and add button behind a
 * progress bar. It then starts one CheckForChanges task with every stored school id, and one
 * DownloadSchool and one DownloadForms task per school; CheckForChanges in turn queues ModifyDB to
 * apply the changes it receives. The `schools` field, filled when the refresh starts, is shared
 * with DownloadForms. That task's result for the last school in the list restores the views and
 * the menu. School clicks and the add button go to the host activity, which onAttach requires to
 * implement FragmentCommunication.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.adapters.SchoolObjectAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.DownloadAllSchools;
import com.telsavex.schoolattendance.data.model.DownloadSchoolResponseModel;
import com.telsavex.schoolattendance.data.model.SchoolFormResponseModel;
import com.telsavex.schoolattendance.data.model.Schools;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;
import com.telsavex.schoolattendance.interfaces.SchoolClick;
import com.telsavex.schoolattendance.interfaces.SchoolObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DownloadedSchoolsFragment extends Fragment {


    ImageView addSchool;
    private ArrayList<SchoolObject> allSchools;
    private RecyclerView list;
    private FragmentCommunication listener;
    private SchoolClick schoolClickListener;
    private SchoolObjectAdapter adapter;
    private EditText searchBox;
    /**
     * Filled only when a refresh starts. DownloadForms reads it to know which school's result ends
     * the refresh, so it must not be reassigned while tasks are running.
     */
    ArrayList<Schools> schools;
    private ProgressBar loading;


    /**
     * Called only while setHasOptionsMenu(true) is in effect: onCreateView turns it on, a refresh
     * turns it off, and the last school's DownloadForms result turns it back on.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.school_downloaded, menu);
        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.school_refresh_btn) {

            // Re-reads the database rather than the adapter, so schools added since the view was
            // created are included.
            schools = new StudentDataHelper(getContext()).GetSchools();

            if (schools.size() > 0) {



                // Hiding these stops the user from opening a school, searching or adding one while
                // the refresh tasks write to the database.
                loading.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                searchBox.setVisibility(View.GONE);
                addSchool.setVisibility(View.GONE);


                // The ids keep the database order and go to the server in one CheckForChanges
                // request.
                ArrayList<String> schoolids = new ArrayList<>();
                for (int i = 0; i < schools.size(); i++)
                    schoolids.add(schools.get(i).getSchoolID());

                AppPreferences pref = AppPreferences.getInstance(getContext());
                Utils u = new Utils(getContext());
                String username = pref.getUsername();
                String deviceid = u.getDeviceId();
                String token = pref.getToken();
                String school, lang;

                lang = pref.getLanguage();
                // AsyncTask.execute uses the serial executor, so the tasks run in the order they
                // are queued. CheckForChanges' onPostExecute cannot run until this method returns,
                // because both run on the main thread. For two schools A and B the queue is
                // therefore Check, School A, Forms A, School B, Forms B, and only then ModifyDB.
                new CheckForChanges().execute(schoolids);

                for (int i = 0; i < schools.size(); i++) {
                    school = schools.get(i).getSchoolID();
                    new DownloadSchool().execute(username, deviceid, token, lang, school);
                    new DownloadForms().execute(username, deviceid, token, lang, school);
                }


                // Removes the refresh button so a second refresh cannot start while this one's
                // tasks are pending.
                setHasOptionsMenu(false);
            } else Toast.makeText(getContext(), "No schools added!", Toast.LENGTH_LONG).show();

            // The click is consumed whether or not a refresh started.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_downloaded_schools, container, false);
        setHasOptionsMenu(true);

        addSchool = (ImageView) view.findViewById(R.id.downloaded_school_add_btn);
        loading = (ProgressBar) view.findViewById(R.id.school_loading);


        // The progress bar is shown only during a refresh.
        loading.setVisibility(View.GONE);


        addSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.addSchool();
            }
        });

        // Must be created before getDownloadedSchools below, because the adapter is given this
        // listener when it is built.
        schoolClickListener = new SchoolClick() {
            @Override
            public void onSchoolClicked(Schools school) {

                listener.goToClasses(school.getSchoolID());
            }
        };

        searchBox = (EditText) view.findViewById(R.id.search_edit_text);
        list = (RecyclerView) view.findViewById(R.id.downloaded_schools_list);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        getDownloadedSchools();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter stays null when no schools are stored, and typing then filters
                // nothing.
                if (adapter != null)
                    adapter.filter(editable.toString());
            }
        });

        return view;
    }

    /**
     * Builds a new adapter from the database on each call. When no schools are stored, the list
     * keeps whatever adapter it had before.
     */
    private void getDownloadedSchools() {

        ArrayList<Schools> schools = new StudentDataHelper(getContext()).GetSchools();
        if (schools != null && schools.size() > 0) {


            adapter = new SchoolObjectAdapter(getActivity(), schools, schoolClickListener, true);
            list.setAdapter(adapter);
        }

    }


    /**
     * The host must implement FragmentCommunication; the add button and school clicks call it
     * through `listener`.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        try {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCommunication");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the search first means the rebuilt list is shown unfiltered when the user comes
        // back to this screen.
        searchBox.setText("");
        getDownloadedSchools();


    }


    /**
     * Parameters in order: username, device id, token, language, school id. The school is stored
     * here, on the executor, so that ModifyDB's update of the same tables, queued after the
     * refresh's tasks, does not run beside it. Any exception yields null, which onPostExecute
     * reports.
     */
    private class DownloadSchool extends AsyncTask<String, Integer, DownloadSchoolResponseModel> {



        @Override
        protected DownloadSchoolResponseModel doInBackground(String... params) {
            // The params are indexed in the order given in the class comment. The result is
            // non-null only when the server's status is 1 and the school has been stored.
            FormBuilderApi api = new FormBuilderApi();
            DownloadSchoolResponseModel model = new DownloadSchoolResponseModel();
            try {

                model = api.Get_SchoolInfo(params[0], params[1], params[2], params[3], params[4]);
                // A refused request (an unknown token...) comes with an empty school, which is not
                // stored.
                if (model.getStatus() != 1)
                    throw new IllegalStateException(model.getMsg());
                new StudentDataHelper(getContext()).AddSchool(model);
                return model;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(DownloadSchoolResponseModel schoolInfo) {

            StudentDataHelper studentDataHelper = new StudentDataHelper(getContext());
            if (schoolInfo != null){
                try{
                    // The weekend days and the last-download time are single preferences. With
                    // several schools, the values from the last school whose result arrives, which
                    // is the last one queued, are the ones kept.
                    AppPreferences.getInstance(getContext()).setWeekend1(schoolInfo.getSchool().getWeekend1());
                    AppPreferences.getInstance(getContext()).setWeekend2(schoolInfo.getSchool().getWeekend2());
                    Date now = Calendar.getInstance().getTime();
                    // Local time, formatted as year-month-day and 24-hour time with seconds.
                    String currentTimStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
                    AppPreferences.getInstance(getContext()).setLastDownload(currentTimStamp);

            }catch (Exception ex){Toast.makeText(getContext(), R.string.download_school_failed, Toast.LENGTH_LONG).show();}}
            else Toast.makeText(getContext(), R.string.download_school_failed, Toast.LENGTH_LONG).show();
        }

    }


                                //  For Forms  ===>
    private class DownloadForms extends AsyncTask<String, Integer, HashMap<String, SchoolFormResponseModel>> {



        @Override
        protected HashMap<String, SchoolFormResponseModel> doInBackground(String... params) {

            // The map holds one entry, keyed by the school id in params[4]. A null value marks a
            // failure. When the API returns null, put stores null and onPostExecute treats it as
            // an error.
            HashMap<String, SchoolFormResponseModel> formsnfo = new HashMap<>();
            FormBuilderApi api = new FormBuilderApi();
            SchoolFormResponseModel model = new SchoolFormResponseModel();

            try {

                model = api.GetSchoolForms(params[4], AppPreferences.getInstance(getContext()).getSchoolYear());
                formsnfo.put(params[4], model);
                // Stored here, on the executor, for the same reason as in DownloadSchool.
                if (model != null) new StudentDataHelper(getContext()).DownloadForms(model, params[4]);

                return formsnfo;
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute reports the school's missing forms as a connection error.
                formsnfo.put(params[4], null);
            }
            return formsnfo;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(HashMap<String, SchoolFormResponseModel> formsnfo) {


            // Results for earlier schools are ignored here, so only the last school's result
            // decides the message shown.
            for (Map.Entry<String, SchoolFormResponseModel> entry : formsnfo.entrySet()) {
                // The last school's forms finish the refresh
                if (entry.getKey().equals(schools.get(schools.size() - 1).getSchoolID())) {


                    if (entry.getValue() != null) {
                        Toast.makeText(getContext(), "Data refreshed!", Toast.LENGTH_LONG).show();
                    } else Toast.makeText(getContext(), "Connection error or service unavailable!", Toast.LENGTH_LONG).show();


                    // Undoes the hiding done when the refresh started.
                    loading.setVisibility(View.GONE);


                    list.setVisibility(View.VISIBLE);
                    searchBox.setVisibility(View.VISIBLE);
                    addSchool.setVisibility(View.VISIBLE);

                    setHasOptionsMenu(true);
                }

            }

        }

    }

                      //  For Forms  <===


    private class CheckForChanges extends AsyncTask<ArrayList<String>, ArrayList<String>, ArrayList<DownloadAllSchools>> {

        @Override
        protected ArrayList<DownloadAllSchools> doInBackground(ArrayList<String>... params) {
            // Runs on the executor thread; getContext() is read here as well as in the API call
            // below.
            String DeviceId = Settings.Secure.getString(getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            StudentsApi api = new StudentsApi();
            ArrayList<DownloadAllSchools> changes = new ArrayList<>();
            try {

                // One request covers all ids, sent with the school year stored in preferences. Any
                // exception is swallowed and turns into null, which onPostExecute reports as a
                // connection error.
                changes = api.CheckForChanges(params[0], AppPreferences.getInstance(getContext()).getSchoolYear());
                return changes;

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(ArrayList<DownloadAllSchools> changes) {

            StudentDataHelper SDH = new StudentDataHelper(getContext());
            if (changes != null) {

                if (changes.size() > 0) {
                    // Only the first change's school year is compared. When it differs, the new
                    // year is saved first, and old data is then deleted with the new year passed
                    // as the argument.
                    if (!changes.get(0).getSchoolYear().equals(AppPreferences.getInstance(getContext()).getSchoolYear())) {
                        AppPreferences.getInstance(getContext()).setSchoolYear(changes.get(0).getSchoolYear());
                        SDH.DeleteOldData(changes.get(0).getSchoolYear());
                    }


                }

                // Queued even when the list is empty. It runs after the download tasks already
                // waiting on the serial executor.
                new ModifyDB().execute(changes);
            } else Toast.makeText(getContext(), "Connection error or service unavailable!", Toast.LENGTH_LONG).show();

        }

    }


    private class ModifyDB extends AsyncTask<ArrayList<DownloadAllSchools>, ArrayList<DownloadAllSchools>, String> {

        @Override
        protected String doInBackground(ArrayList<DownloadAllSchools>... params) {

            // Returns an empty string on success and null when UpdateDB throws; onPostExecute
            // shows a database error only for null.
            StudentDataHelper SDH = new StudentDataHelper(getContext());
            try {


                SDH.UpdateDB(params[0]);


            } catch (Exception e) {
                return null;
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(String response) {
            if (response == null)
                Toast.makeText(getContext(), R.string.error_db, Toast.LENGTH_LONG).show();
        }

    }


}
