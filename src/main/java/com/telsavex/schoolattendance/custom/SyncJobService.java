/*
 * Uploads teacher attendance that is not yet synchronized, as a scheduled job. onStartJob compares
 * the stored token timeout with the current time. If the token has expired, it renews the token
 * with an asynchronous call whose success callback starts the upload; otherwise it starts the
 * upload directly. doTheDance runs the upload on a worker thread: it reads the pending schools and
 * dates from StudentDataHelper and sends two blocking FormBuilderApi uploads for each one, then
 * calls jobFinished. downloadSchool replaces one school's stored Realm data with the server's
 * copy, and syncNbStudents uploads the stored student counts for each class.
 */
package com.telsavex.schoolattendance.custom;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.NonNull;
import android.util.Log;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.SchoolToSynchronize;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmClassNbStudent;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;
import com.telsavex.schoolattendance.data.model.retrofit.ClassNbStudent;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseChangePassword;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseGetSchoolInfo;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseRenewToken;
import com.telsavex.schoolattendance.data.model.retrofit.SynchronizeStudentObject;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncJobService extends JobService {

    public static String TAG = "Attendance job";
    private JobParameters jobParameters;

    /**
     * Parses the stored token timeout; the pattern has a literal T and no zone, so the value is
     * read in the device's default time zone.
     */
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
            Locale.ENGLISH);
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",
            Locale.ENGLISH);

    /**
     * Returning true keeps the job alive until jobFinished is called from a callback or the worker
     * thread; returning false, when the timeout can't be parsed, ends the job at once without any
     * upload.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e(TAG, "Job start!");

        // Kept in a field because jobFinished is called later, from the renewal callbacks or the
        // worker thread, and needs these parameters.
        jobParameters = params;

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        String dateTimeout = AppPreferences.getInstance(this).getTokenTimeout();
        try {
            Date to = format.parse(dateTimeout);
            Date now = cal.getTime();

            // If current date is after timeout date, renew token
            int comparison = to.compareTo(now);
            // compareTo is zero or negative when the timeout is at or before now; for example, a
            // timeout of 08:00 checked at 09:00 gives a negative result, so the token is renewed
            // before anything is uploaded.
            if (comparison <= 0) {
                renewToken();
            } else {
                Log.e("School Attendance", "No need to renew token");
                doTheDance();

            }

            // Returned before the asynchronous renewal or upload has finished.
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returning false asks the system not to reschedule the interrupted run; nothing here stops a
     * worker thread that is already running.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e(TAG, "Job stop!");
        return false;
    }

    /**
     * Uploads the teacher attendance waiting for sync on a worker thread, then finishes the job.
     */
    private void doTheDance() {
        // A separate thread is needed because the FormBuilderApi uploads return their results
        // directly and block, and JobService callbacks run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    syncSchools(new StudentDataHelper(SyncJobService.this).GetTeachersAttendanceToSynchronize());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached after every school has been attempted, or after a ParseException stops
                // the pending list from being read; false means no retry is requested, even when
                // some uploads failed.
                jobFinished(jobParameters, false);
            }
        }).start();
    }

    /**
     * Schools are handled one at a time, and a failure in one does not stop the later ones,
     * because synchronizeSchool catches its own exceptions.
     */
    private void syncSchools(ArrayList<SchoolToSynchronize> schoolToSynchronizes) {
        for (SchoolToSynchronize schoolToSynchronize : schoolToSynchronizes) {
            synchronizeSchool(schoolToSynchronize);
        }
    }

    /**
     * Called only after both uploads for this school and date succeed; it calls the helper twice
     * for the same pair, once with true and once with false as the last argument.
     */
    private void markSynced(SchoolToSynchronize schoolToSynchronize) {
        StudentDataHelper db = new StudentDataHelper(this);
        db.SetTeachersAttendanceSynchro(schoolToSynchronize.getSchoolID(), schoolToSynchronize.getDate(), true);
        db.SetTeachersAttendanceSynchro(schoolToSynchronize.getSchoolID(), schoolToSynchronize.getDate(), false);
    }

    /**
     * The assigned and unassigned uploads of SynchronizeFragment for one school and date; the
     * school is marked synchronized when both succeed.
     */
    private void synchronizeSchool(SchoolToSynchronize schoolToSynchronize) {
        StudentDataHelper db = new StudentDataHelper(this);
        String deviceId = new Utils(this).getDeviceId();
        String username = AppPreferences.getInstance(this).getUsername();
        String school = schoolToSynchronize.getSchoolID(), date = schoolToSynchronize.getDate();
        FormBuilderApi api = new FormBuilderApi();
        try {
            ExecResult assigned = api.SynchronizeAttendances(db.getAssignedTeachersAttendanceNotSync(date, school), username, deviceId, AppPreferences.getInstance(this).getLanguage(), school, date);
            // Unlike the assigned upload, this call passes an empty string as its last argument
            // where the other passes the language.
            ExecResult unassigned = api.SynchronizeUnassignedAttendances(db.getTeachersAttendanceNotSync(date, school), username, deviceId, "");
            // Both results must be non-negative. For example, assigned 0 with unassigned -1 leaves
            // the records unmarked.
            if (assigned.getRetValue() >= 0 && unassigned.getRetValue() >= 0) {
                markSynced(schoolToSynchronize);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to synchronize " + school);
        }
    }

    /**
     * Asynchronous: control goes on in the callbacks, which either start the upload after saving
     * the new token or end the job without uploading.
     */
    private void renewToken() {
        Log.i(getString(R.string.app_name), "Renewing token ...");
        Utils utils = new Utils(this);

        final String username = AppPreferences.getInstance(this).getUsername();
        final String deviceId = utils.getDeviceId();
        final String token = AppPreferences.getInstance(this).getToken();

        Call<ResponseRenewToken> call = utils.getApi().renewToken(username.trim(), deviceId.trim(), token.trim());
        call.enqueue(new Callback<ResponseRenewToken>() {

            @Override
            public void onResponse(@NonNull Call<ResponseRenewToken> call, @NonNull Response<ResponseRenewToken> response) {

                // Check API response
                if (response.body() != null && response.body().getData() != null){
                    // Token and timeout are saved before the upload starts, so the next onStartJob
                    // compares against the new timeout.
                    AppPreferences.getInstance(SyncJobService.this).setToken(response.body().getData().getToken());
                    AppPreferences.getInstance(SyncJobService.this).setTokenTimeout(response.body().getData().getTokenTimeOut());
                    Log.e(SyncJobService.this.getString(R.string.app_name), "Token renewed!");
                    doTheDance();
                } else {
                    // A reply with no body or no data is treated like a network failure: the job
                    // ends and nothing is uploaded.
                    Log.e(TAG, "Couldn't renew token");
                    jobFinished(jobParameters, false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseRenewToken> call, @NonNull Throwable e) {
                Log.e(SyncJobService.this.getString(R.string.app_name), "Failed to renew token");
                jobFinished(jobParameters, false);
            }
        });

    }

    /**
     * Replaces everything stored for one school in Realm with the server's copy, using schoolId to
     * find the old classes, schedules and teachers.
     */
    private void downloadSchool(final String schoolId) {
        final AppPreferences appPreferences = AppPreferences.getInstance(this);
        Utils utils = new Utils(this);

        String username = appPreferences.getUsername();
        String deviceId = utils.getDeviceId();
        String token = appPreferences.getToken();
        String lang = appPreferences.getLanguage();

        Call<ResponseGetSchoolInfo> getSchoolInfo = utils.getApi().getSchoolInfo(username, deviceId, token, lang, schoolId);
        getSchoolInfo.enqueue(new Callback<ResponseGetSchoolInfo>() {
            @Override
            public void onResponse(Call<ResponseGetSchoolInfo> call, Response<ResponseGetSchoolInfo> response) {

                // An error status has no body, and a refused request (an unknown or expired token,
                // an unknown school) no school; both are reported as a failed download.
                if (response.body() == null || response.body().getSchool() == null) {
                    Log.e("SchoolAttendance", getString(R.string.download_school_failed));
                    return;
                }
                School school = response.body().getSchool();

                // Schools without teachers are not saved
                if (school.getTeachers().size() == 0) {
                    return;
                }

                // Save school
                Realm realm = Realm.getDefaultInstance();
                // The deletes and the insert share one transaction, so readers never see the
                // school half replaced.
                realm.beginTransaction();

                School realmSchool = realm.where(School.class).equalTo("SchoolID", schoolId).findFirst();
                if (realmSchool != null) {
                    realmSchool.deleteFromRealm();
                }

                RealmResults<RealmClass> realmClasses = realm.where(RealmClass.class).equalTo("schoolId", schoolId).findAll();
                if (realmClasses != null) {
                    realmClasses.deleteAllFromRealm();
                }

                RealmResults<RealmSchedule> realmSchedules = realm.where(RealmSchedule.class).equalTo("schoolId", schoolId).findAll();
                if (realmSchedules != null) {
                    realmSchedules.deleteAllFromRealm();
                }

                RealmResults<RealmTeacher> realmTeachers = realm.where(RealmTeacher.class).equalTo("schoolId", schoolId).findAll();
                if (realmTeachers != null) {
                    realmTeachers.deleteAllFromRealm();
                }

                // Stamping schoolId on each child object is what lets the next download's
                // equalTo("schoolId") queries find and delete them.
                for (RealmClass realmClass : school.getClasses()) {
                    realmClass.setSchoolId(school.getSchoolID());
                }

                for (RealmSchedule realmSchedule : school.getSchedules()) {
                    realmSchedule.setSchoolId(school.getSchoolID());
                }

                for (RealmTeacher realmTeacher : school.getTeachers()) {
                    realmTeacher.setSchoolId(school.getSchoolID());
                }

                // Writes the school together with the child objects it references.
                realm.copyToRealmOrUpdate(school);
                realm.commitTransaction();
                realm.close();

                Log.e(TAG, "School updated: " + school.getName());

            }

            @Override
            public void onFailure(Call<ResponseGetSchoolInfo> call, Throwable t) {
                Log.e("SchoolAttendance", getString(R.string.download_school_failed));
            }
        });
    }

    /**
     * Sends the student counts for every stored class in a single request.
     */
    public void syncNbStudents() {

        // findAllAsync returns at once; the listener fires when the results have loaded in the
        // background.
        RealmResults<RealmClassNbStudent> students = Realm.getDefaultInstance().where(RealmClassNbStudent.class).findAllAsync();
        students.addChangeListener(new RealmChangeListener<RealmResults<RealmClassNbStudent>>() {
            @Override
            public void onChange(RealmResults<RealmClassNbStudent> realmClassNbStudents) {

                // The listener removes itself first, so the upload is sent once instead of on
                // every later change to the table.
                students.removeChangeListener(this);

                Utils utils = new Utils(SyncJobService.this);
                AppPreferences appPreferences = AppPreferences.getInstance(SyncJobService.this);

                SynchronizeStudentObject synchronizeStudentObject = new SynchronizeStudentObject();
                synchronizeStudentObject.setDeviceId(utils.getDeviceId());
                synchronizeStudentObject.setLang(appPreferences.getLanguage());
                synchronizeStudentObject.setUsername(appPreferences.getUsername());
                synchronizeStudentObject.setToken(appPreferences.getToken());

                ArrayList<ClassNbStudent> classesNbStudent = new ArrayList<>();
                for (RealmClassNbStudent realmClassNbStudent : students) {
                    classesNbStudent.add(ClassNbStudent.fromRealm(realmClassNbStudent));
                }
                synchronizeStudentObject.setClassNbStudent(classesNbStudent);

                Call<ResponseChangePassword> synchronizeStudentsCall = utils.getApi().SynchronizeStudent(synchronizeStudentObject);
                synchronizeStudentsCall.enqueue(new Callback<ResponseChangePassword>() {
                    @Override
                    public void onResponse(Call<ResponseChangePassword> call, Response<ResponseChangePassword> response) {
                        if (response.isSuccessful()) {
                            // A status of "1" means success; any other status logs the server's
                            // message.
                            if (response.body().getStatus().equals("1")) {
                                Log.i(TAG, "Synchronize successful");
                            } else {
                                String msg = response.body().getMsg();
                                Log.e(TAG, "Failed: " + msg);
                            }
                        } else {
                            Log.e(TAG, "Failed to synchronize students");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseChangePassword> call, Throwable t) {
                        // Failures are ignored
                    }
                });
            }
        });
    }

}
