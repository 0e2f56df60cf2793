/*
 * Lets the user search schools on the server and download one into the local stores. A search runs
 * in SearchSchools and fills the list with a SchoolObjectAdapter, whose click opens a details
 * dialog. The dialog's button calls downloadSchool, which sets the shared SchoolID and completion
 * state, queues seven AsyncTasks that store data through StudentDataHelper, and starts a Retrofit
 * call. That call writes the school to Realm, then runs fetchSchoolStudents. Each task reports
 * through taskEnded, the student fetch through closeWhenSaved, and failures through
 * showDownloadFailed. The screen closes only when every part has succeeded.
 */
package com.telsavex.schoolattendance;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.adapters.SchoolObjectAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.DownloadSchoolResponseModel;
import com.telsavex.schoolattendance.data.model.FormsDataResponseModel;
import com.telsavex.schoolattendance.data.model.Schedule;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.SchoolFormResponseModel;
import com.telsavex.schoolattendance.data.model.Schools;
import com.telsavex.schoolattendance.data.model.SchoolsResponseModel;
import com.telsavex.schoolattendance.data.model.StaffResponseModel;
import com.telsavex.schoolattendance.data.model.Student;
import com.telsavex.schoolattendance.data.model.StudentAttendanceResponse;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmStudent;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseGetSchoolInfo;
import com.telsavex.schoolattendance.interfaces.SchoolClick;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Contronller that handle adding new schools
 */
public class AddSchoolActivity extends AppCompatActivity {

    private SchoolObjectAdapter adapter;
    private ArrayList<Schools> schools;
    private RecyclerView list;
    /**
     * The details dialog last built by showSchoolDialog. closeWhenSaved and showDownloadFailed
     * dismiss it, so they rely on a download having been started from it.
     */
    private Dialog dialog;
    /**
     * Set by downloadSchool before any task is queued. SynchronizeSchedule, SynchronizeForms and
     * SynchronizeStaffs read it in doInBackground rather than taking it from their arguments.
     */
    private String SchoolID;

    /**
     * The download tasks of downloadSchool that have not posted their result yet, whether one of
     * them failed, and whether the Retrofit chain has saved the students. The school is reported
     * saved only when all three allow it.
     */
    private int tasksLeft;
    private boolean taskFailed;
    private boolean studentsSaved;

    /**
     * Spinner shown for the whole school download; loadingDialog is only shown and dismissed
     * inside searchAndDisplaySchools.
     */
    private ProgressBar loading;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_school);

        loadingDialog = new SpotsDialog(this, R.style.Custom);

        Toolbar toolbar = findViewById(R.id.add_school_toolbar);
        MainActivity.setToolbarTitle(getString(R.string.add_school),toolbar,AddSchoolActivity.this);

        setSupportActionBar(toolbar);

        loading = findViewById(R.id.add_school_loading);
        EditText searchText = findViewById(R.id.add_school_name);


        ImageView search_btn = findViewById(R.id.add_school_search_btn);

        // The keyboard's action key and the search icon both hide the soft keyboard and search
        // with the field's current text. Returning true consumes the editor action.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(AddSchoolActivity.this.getCurrentFocus().getWindowToken(),0);
                searchAndDisplaySchools(v.getText().toString());

                return true;
            }
        });

        list = findViewById(R.id.add_school_list);
        list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(AddSchoolActivity.this.getCurrentFocus().getWindowToken(),0);
                searchAndDisplaySchools(searchText.getText().toString());
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // An empty query is sent when the screen opens, so the list is filled before the user
        // types.
        searchAndDisplaySchools("");
    }

    /**
     * Collects user name, device id, token and language for the request. The argument order passed
     * to execute must match SearchSchools, which forwards strings[0] to strings[4] in that order,
     * query last.
     */
    private void searchAndDisplaySchools(String q){
        loadingDialog.show();
        Utils u = new Utils(this);
        AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());

        String UserName = appPreferences.getUsername();
        String DeviceID = u.getDeviceId();
        String AccessToken =appPreferences.getToken();
        String Language = appPreferences.getLanguage();
        loadingDialog.dismiss();
        new SearchSchools().execute(UserName,DeviceID,AccessToken,Language,q);
    }

    /**
     * Searches off the main thread, then replaces the list's adapter with the result on the main
     * thread. A null result means the call threw.
     */
    private class SearchSchools extends AsyncTask<String, Integer, SchoolsResponseModel> {
        @Override
        protected SchoolsResponseModel doInBackground(String... strings) {
            FormBuilderApi API_Call = new FormBuilderApi();
            SchoolsResponseModel Model = new SchoolsResponseModel();
            try {
                // Any exception from the call becomes null, which onPostExecute reports as a
                // search error.
                Model = API_Call.SearchSchools(strings[0], strings[1], strings[2], strings[3], strings[4]);
                return Model;

            } catch (Exception e) {
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(SchoolsResponseModel Model) {
            if (Model == null)
                Toast.makeText(getApplicationContext(), "Error searching for schools", Toast.LENGTH_LONG).show();
            else {


                // When the model carries no school list, its message is shown instead. An empty
                // list still builds an adapter with no rows.
                if (Model.getSchools() != null) {

                    schools = new ArrayList<>();
                    schools.addAll(Model.getSchools());

                    // A new adapter is built for each search, so results replace the previous list
                    // instead of being added to it.
                    adapter = new SchoolObjectAdapter(AddSchoolActivity.this, schools, new SchoolClick() {
                        @Override
                        public void onSchoolClicked(Schools school) {
                            showSchoolDialog(school);
                        }
                    },false);

                    list.setAdapter(adapter);


                } else {
                    String ResultMessage = Model.getMsg();
                    Toast.makeText(getApplicationContext(), ResultMessage, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Builds a new dialog on every click and keeps it in the dialog field for the download
     * callbacks to dismiss later.
     */
    private void showSchoolDialog(Schools school){
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.school_details_dialog);

        // Copying the current window attributes first keeps the dialog's other settings while
        // stretching it to the screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView location = dialog.findViewById(R.id.school_dialog_location);
        final LinearLayout downloadSchoolLoadingText = dialog.findViewById(R.id.download_school_loading_text);
        TextView numberOfClasses = dialog.findViewById(R.id.school_dialog_classes);
        TextView numberOfTeachers = dialog.findViewById(R.id.school_dialog_teachers);
        final Button downloadSchool = dialog.findViewById(R.id.download_school_button);

        location.setText(school.getLocation());
        numberOfClasses.setText(school.getNbClasses());
        numberOfTeachers.setText(school.getNbTeachers());

        downloadSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling and hiding the button stops a second download from the same dialog
                // while this one runs. The loading text takes its place.
                downloadSchool.setEnabled(false);
                downloadSchool.setVisibility(View.GONE);
                downloadSchoolLoadingText.setVisibility(View.VISIBLE);

                downloadSchool(school.getSchoolID());
            }
        });

        dialog.show();
    }

    /**
     * Starts seven background tasks and one Retrofit call for the same school. AsyncTask.execute
     * runs tasks one at a time, in the order they are queued. The Retrofit call runs on its own
     * threads, alongside them. The screen closes when both the tasks and the Retrofit chain are
     * through (closeWhenSaved), and stays open with an error message when one of them fails.
     */
    private void downloadSchool(final String schoolId){
        AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());

        Utils utils = new Utils(this);

        String UserName = appPreferences.getUsername();
        String DeviceID = utils.getDeviceId();
        String AccessToken =appPreferences.getToken();
        String Language = appPreferences.getLanguage();
        SchoolID =schoolId;
        // Seven matches the number of tasks queued below. Each task's onPostExecute calls
        // taskEnded exactly once, so adding or removing a task means changing this count.
        // Resetting both flags lets a retry after a failure start from a clean state.
        tasksLeft = 7;
        taskFailed = false;
        studentsSaved = false;

        // Arguments follow the order DownloadSchool reads them: user name, device id, token,
        // language, school id.
        new DownloadSchool().execute(UserName,DeviceID,AccessToken,Language,SchoolID);

        // The other tasks get the school id as strings[0] and the school year from AppPreferences
        // as strings[1].
        new SynchronizeStudents().execute(schoolId, AppPreferences.getInstance(getApplicationContext()).getSchoolYear());

        new SynchronizeSchedule().execute(schoolId,  AppPreferences.getInstance(getApplicationContext()).getSchoolYear());

        new DownloadAttendances().execute(schoolId,  AppPreferences.getInstance(getApplicationContext()).getSchoolYear());

        // Synchronize Forms Data
        new SynchronizeForms().execute(schoolId,  AppPreferences.getInstance(getApplicationContext()).getSchoolYear());
        new SynchronizeStaffs().execute(schoolId,  AppPreferences.getInstance(getApplicationContext()).getSchoolYear());
        new SynchronizeFormsData().execute(schoolId,  AppPreferences.getInstance(getApplicationContext()).getSchoolYear());

        // The spinner stays visible until the school is saved or the download fails.
        loading.setVisibility(View.VISIBLE);
        utils.getApi().getSchoolInfo(UserName, DeviceID, AccessToken, Language, schoolId).enqueue(new Callback<ResponseGetSchoolInfo>() {
            @Override
            public void onResponse(Call<ResponseGetSchoolInfo> call, Response<ResponseGetSchoolInfo> response) {
                ResponseGetSchoolInfo responseGetSchoolInfo=response.body();
                // An error status comes without a body, and a refused request (an unknown token,
                // an unknown school) without a school.
                if (responseGetSchoolInfo == null || responseGetSchoolInfo.getSchool() == null) {
                    showDownloadFailed();
                    return;
                }
                School school=responseGetSchoolInfo.getSchool();
                // A school without teachers is not stored. The spinner is hidden and a message
                // shown, but studentsSaved stays false, so closeWhenSaved does not close the
                // screen for this download.
                if (school.getTeachers().size()==0) {


                    Toast.makeText(getApplicationContext(),"The schedule is not well configured!",Toast.LENGTH_LONG).show();
                    loading.setVisibility(View.GONE);

                }else {

                    // The deletes and the copy run in one transaction, so the school and its
                    // classes, schedules and teachers are replaced together when it commits.
                    Realm realm = Realm.getDefaultInstance();

                    realm.beginTransaction();

                    // Rows stored earlier for this school id are removed first, so classes,
                    // schedules or teachers no longer sent by the server do not remain beside the
                    // new ones.
                    School found_school = realm.where(School.class).equalTo("SchoolID", schoolId).findFirst();
                    if (found_school != null) {
                        found_school.deleteFromRealm();
                    }

                    RealmResults<RealmClass> found_classes = realm.where(RealmClass.class).equalTo("schoolId", schoolId).findAll();

                    if (found_classes != null) {
                        found_classes.deleteAllFromRealm();
                    }

                    RealmResults<RealmSchedule> found_schedule = realm.where(RealmSchedule.class).equalTo("schoolId", schoolId).findAll();

                    if (found_schedule != null) {
                        found_schedule.deleteAllFromRealm();
                    }

                    RealmResults<RealmTeacher> found_teachers = realm.where(RealmTeacher.class).equalTo("schoolId", schoolId).findAll();

                    if (found_teachers != null) {
                        found_teachers.deleteAllFromRealm();
                    }

                    // Each child is stamped with the school id before copying. The deletes above
                    // match on this field, so the next download of the same school finds and
                    // removes these rows.
                    for (RealmClass realmClass : school.getClasses()) {
                        realmClass.setSchoolId(school.getSchoolID());
                    }
                    for (RealmSchedule realmSchedule : school.getSchedules()) {
                        realmSchedule.setSchoolId(school.getSchoolID());
                    }
                    for (RealmTeacher realmTeacher : school.getTeachers()) {
                        realmTeacher.setSchoolId(school.getSchoolID());
                    }

                    // Inserts the school, or overwrites the stored one with the same primary key;
                    // Realm copies the objects it references along with it.
                    realm.copyToRealmOrUpdate(school);

                    realm.commitTransaction();
                    realm.close();

                    // Students are fetched only after the school has been committed. Once they are
                    // saved, the screen closes when the download tasks are through too.
                    fetchSchoolStudents(schoolId, AppPreferences.getInstance(getApplicationContext()).getSchoolYear());
                }
            }

            @Override
            public void onFailure(Call<ResponseGetSchoolInfo> call, Throwable t) {
                showDownloadFailed();
            }
        });
    }

    /**
     * Saves the school's students into Realm, updating existing ones by primary key, then lets
     * closeWhenSaved close the screen. A failed fetch ends the loading state with an error message.
     */
    private void fetchSchoolStudents(String schoolId, String schoolYear){
        new Utils(getApplicationContext()).getApi().getStudentsBySchool(schoolId, schoolYear).enqueue(new Callback<ArrayList<RealmStudent>>() {
            @Override
            public void onResponse(Call<ArrayList<RealmStudent>> call, Response<ArrayList<RealmStudent>> response) {
                // A status outside the 2xx range counts as a failed download. On success the whole
                // body is written in one transaction.
                if (response.isSuccessful()){
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();

                    List<RealmStudent> realmStudents = response.body();
                    for (RealmStudent student : realmStudents){
                        realm.copyToRealmOrUpdate(student);
                    }

                    realm.commitTransaction();
                    realm.close();

                    // The flag is set before closeWhenSaved is called. If the seven tasks have
                    // already ended, this call closes the screen; otherwise the last taskEnded
                    // call does.
                    studentsSaved = true;
                    closeWhenSaved();
                } else {
                    showDownloadFailed();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RealmStudent>> call, Throwable t) {
                showDownloadFailed();
            }
        });

    }

    /**
     * Counts one download task as ended. When the last one has ended after a failure, the user is
     * told; otherwise the screen closes if the students are saved too.
     */
    private void taskEnded(boolean succeeded) {
        // Example: with tasksLeft at 7, six tasks succeed and one fails. The failing call sets
        // taskFailed, and it stays set. When the seventh call brings tasksLeft to 0, the failure
        // message shows once, and closeWhenSaved returns without closing. If all seven succeed,
        // the seventh call closes the screen only if studentsSaved is already true.
        taskFailed |= !succeeded;
        if (--tasksLeft == 0 && taskFailed)
            showDownloadFailed();
        closeWhenSaved();
    }

    /**
     * Reports the school saved and closes the screen once the students are saved and every
     * download task has succeeded.
     */
    private void closeWhenSaved() {
        // Either the student fetch or the last task can finish first, so both call this and it
        // checks all three conditions each time.
        if (!studentsSaved || tasksLeft > 0 || taskFailed)
            return;
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), R.string.school_saved, Toast.LENGTH_LONG).show();

        // The dialog is dismissed only while it is still showing, since the user may have closed
        // it already.
        if (dialog.isShowing())
            dialog.dismiss();
        finish();
    }

    /**
     * Ends the loading state of a failed download and tells the user. The screen stays open, so
     * the school can be downloaded again.
     */
    private void showDownloadFailed() {
        // Can run more than once for one download, for example when both the school-info call and
        // a download task fail, each showing its own message.
        loading.setVisibility(View.GONE);
        if (dialog.isShowing())
            dialog.dismiss();
        Toast.makeText(AddSchoolActivity.this, R.string.download_school_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item is reported as handled by returning true; only home closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     *  Async Task to Get School Information in background
     */
    private class DownloadSchool extends AsyncTask<String, Integer, DownloadSchoolResponseModel> {
        /**
         * Stores the school through StudentDataHelper and stamps the last download time, when the
         * server has sent the school.
         */
        protected DownloadSchoolResponseModel doInBackground(String... strings) {
            FormBuilderApi API_Call = new FormBuilderApi();
            DownloadSchoolResponseModel Model = new DownloadSchoolResponseModel();
            try {
                // strings holds user name, device id, token, language and school id, as passed by
                // downloadSchool.
                Model = API_Call.Get_SchoolInfo(strings[0], strings[1], strings[2], strings[3], strings[4]);
                // A refused request (an unknown token...) comes with an empty school, which is not
                // stored: the download has failed.
                if (Model.getStatus() != 1)
                    return null;

                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());

                // The weekend days go to AppPreferences only when a school is present; AddSchool
                // then receives the whole model either way.
                if (Model.getSchool() != null) {

                    AppPreferences.getInstance(AddSchoolActivity.this.getBaseContext()).setWeekend1(Model.getSchool().getWeekend1());
                    AppPreferences.getInstance(AddSchoolActivity.this.getBaseContext()).setWeekend2(Model.getSchool().getWeekend2());

                }

                dh.AddSchool(Model);

                Calendar cal = Calendar.getInstance();
                Date date=cal.getTime();
                // The stamp is the device's local time in the yyyy-MM-dd HH:mm:ss pattern. It is
                // written only if AddSchool returned without throwing.
                String formatted =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);


                AppPreferences.getInstance(AddSchoolActivity.this.getBaseContext()).setLastDownload(formatted);


                return Model;

            } catch (Exception e) {
                // Any failure returns null, which onPostExecute counts as a failed download.
                e.printStackTrace();
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(DownloadSchoolResponseModel Model) {
            // A null model, from a status other than 1 or from an exception, counts as one failed
            // task.
            taskEnded(Model != null);
        }
    }

    /**
     *
     * Async Task to download the Student Attendances of the selected School
     * and store them in the local database
     *
     */
    private class DownloadAttendances extends AsyncTask<String, Integer, StudentAttendanceResponse> {
        @Override

        protected StudentAttendanceResponse doInBackground(String... strings) {
            StudentsApi api = new StudentsApi();
            StudentAttendanceResponse students = new StudentAttendanceResponse();
            try {
                // strings[0] is the school id and strings[1] the school year. The response is
                // stored before it is returned, so an exception while storing also yields null and
                // a failed task.
                students = api.getStudentAttendances(strings[0], strings[1]);
                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());
                dh.addStudentAttendances(students);
                return students;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(StudentAttendanceResponse students) {
            taskEnded(students != null);
        }
    }

    /**
     *
     * Async Task to Synchronize Students Table in the local database
     * API is Utilized to bring the data
     *
     */
    private class SynchronizeStudents extends AsyncTask<String, Integer, List<Student>> {
        @Override

        protected List<Student> doInBackground(String... strings) {
            StudentsApi api = new StudentsApi();
            ArrayList<Student> students = new ArrayList<Student>();
            try {
                // An exception thrown while fetching or while storing is caught here and ends the
                // task with null, which taskEnded counts as a failure.
                students = api.getStudents(strings[0], strings[1]);
                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());
                dh.addStudent(students);
                return students;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(List<Student> students) {
            taskEnded(students != null);
        }
    }


    /**
     *
     * Async Task to Synchronize the Schedule of the selected School
     * in the local database
     *
     */
    private class SynchronizeSchedule extends AsyncTask<String, Integer, List<Schedule>> {
        @Override

        protected List<Schedule> doInBackground(String... strings) {
            StudentsApi api = new StudentsApi();
            ArrayList<Schedule> schedules = new ArrayList<Schedule>();
            try {
                schedules = api.getSchedule(strings[0], strings[1]);
                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());
                // The school id for storing comes from the SchoolID field rather than strings[0];
                // within one download both hold the same value.
                dh.addSchedules(schedules,SchoolID);
                return schedules;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(List<Schedule> schedules) {
            taskEnded(schedules != null);
        }
    }

    /**
     *
     * Asyn Task to Synchronize Forms Info Related to the seleted School
     *
     */
    private class SynchronizeForms extends AsyncTask<String, Integer, SchoolFormResponseModel> {
        protected SchoolFormResponseModel doInBackground(String... strings) {
            FormBuilderApi API_Call = new FormBuilderApi();
            SchoolFormResponseModel forms = new SchoolFormResponseModel();
            try {
                forms = API_Call.GetSchoolForms(strings[0], strings[1]);
                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());
                // Stored under SchoolID like the schedules; the returned model is only checked for
                // null by onPostExecute.
                dh.DownloadForms(forms,SchoolID);
                return forms;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected void onPostExecute(SchoolFormResponseModel forms) {
            taskEnded(forms != null);
        }
    }

    /**
     *
     * Asyn Task to Synchronize Staffs Info Related to the seleted School
     *
     */
    private class SynchronizeStaffs extends AsyncTask<String, Integer, StaffResponseModel> {
        protected StaffResponseModel doInBackground(String... strings) {
            FormBuilderApi API_Call = new FormBuilderApi();
            StaffResponseModel staffs = new StaffResponseModel();
            try {
                staffs = API_Call.GetStaffsBySchool(strings[0], strings[1]);
                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());
                // Staff rows are stored with SchoolID, the same way as forms and schedules.
                dh.DownloadStaffs(staffs,SchoolID);
                return staffs;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected void onPostExecute(StaffResponseModel staffs) {
            taskEnded(staffs != null);
        }
    }

    /**
     *
     * Asyn Task to Synchronize Forms Data Related to the selected School
     *
     */
    private class SynchronizeFormsData extends AsyncTask<String, Integer, FormsDataResponseModel> {
        protected FormsDataResponseModel doInBackground(String... strings) {
            FormBuilderApi API_Call = new FormBuilderApi();
            FormsDataResponseModel formsData = new FormsDataResponseModel();
            try {
                formsData = API_Call.GetFormsData(strings[0], strings[1]);
                StudentDataHelper dh = new StudentDataHelper(AddSchoolActivity.this.getBaseContext());
                // Unlike the form and staff tasks, this one passes no school id to the helper,
                // only the downloaded model.
                dh.DownloadFormsData(formsData);
                return formsData;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected void onPostExecute(FormsDataResponseModel formsData) {
            taskEnded(formsData != null);
        }
    }


}
