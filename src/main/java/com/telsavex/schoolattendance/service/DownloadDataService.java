/*
 * Runs a background refresh of the schools stored on the device. A Timer fires every ten minutes,
 * and a refresh starts only when the app is not in the foreground, more than a day has passed
 * since the last recorded download, and a network is up. The timer thread only posts to mHandler,
 * so the checks and every AsyncTask execute call happen on the main thread. CheckForChanges may
 * roll the stored school year and then queues ModifyDB to apply the changes, while DownloadSchool
 * and DownloadForms store each school's info and forms in the background. The tasks share the
 * schools list and the preference lock, which is set before any task is queued and cleared on a
 * failure or when the last school's info arrives.
 */
package com.telsavex.schoolattendance.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;

import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.DownloadAllSchools;
import com.telsavex.schoolattendance.data.model.DownloadSchoolResponseModel;
import com.telsavex.schoolattendance.data.model.SchoolFormResponseModel;
import com.telsavex.schoolattendance.data.model.Schools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadDataService extends Service {
    /**
     * Schools read from the database on the latest qualifying tick; it is reassigned on each
     * refresh, and the post-execute steps compare results against its last element.
     */
    ArrayList<Schools> schools;
    /**
     * Created with the service on the main thread, so runnables posted to it run there, which is
     * where AsyncTask.execute must be called.
     */
    private Handler mHandler = new Handler();
    /**
     * Timer period: 1000 * 60 * 10 = 600000 ms, that is ten minutes.
     */
    public static final int notify = 1000 * 60 * 10;
    private Timer mTimer = null;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        // Stops further ticks once the service is destroyed; tasks that are already queued still
        // run.
        if (mTimer != null)
            mTimer.cancel();
    }

    @Override
    public void onCreate() {
        // A newly created service has no timer yet, so a Timer is made and the refresh is
        // scheduled with no initial delay, then every notify milliseconds.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            // recreate new
            mTimer = new Timer();
        }
        // schedule task
        mTimer.scheduleAtFixedRate(new TimeDisplay(), 0, notify);
    }

    /**
     * True when the process named myPackage is in the foreground, that is, one of its activities
     * is shown.
     */
    public boolean isForeground(String myPackage) {
        ActivityManager manager = (ActivityManager) getSystemService( ACTIVITY_SERVICE );
        List< ActivityManager.RunningAppProcessInfo > processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The first process whose name matches decides the answer, and any importance
                // other than foreground counts as background.
                if (process.processName.equals(myPackage))
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No process list, or no matching entry, is treated as background, which lets the refresh
        // go ahead.
        return false;
    }

    /**
     * Timer tick: it runs on the Timer's own thread and only hands the work to the main thread.
     */
    class TimeDisplay extends TimerTask {

        @Override
        public void run() {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // refresh data only while the app is in the background
                    if(!isForeground("com.telsavex.schoolattendance")) {
                        // Last download time as written by DownloadSchool, in the same yyyy-MM-dd
                        // HH:mm:ss pattern that is parsed below.
                        String date = AppPreferences.getInstance(DownloadDataService.this).getLastDownload();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // Defaults to now, so if parsing fails the difference is about zero and
                        // this tick does no refresh.
                        Date previousDate = new Date();
                        try {
                            previousDate = format.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar calendar = Calendar.getInstance();
                        Date now = calendar.getTime();
                        long nowTime = now.getTime();
                        long previousTime = previousDate.getTime();
                        long diff = nowTime - previousTime;
                        // Elapsed whole minutes. For example, a download two days ago gives
                        // 172800000 ms / 60000 = 2880 minutes, which passes the strict > 1440
                        // test, while exactly 1440 minutes does not.
                        long diffMinutes = diff / (60 * 1000);
                        // more than a day since the last download
                        if(diffMinutes >1440){
                            // The school list is reread on every qualifying tick, so schools added
                            // since the last refresh are included.
                            StudentDataHelper db = new StudentDataHelper(DownloadDataService.this);
                            schools = db.GetSchools();
                            // With no stored schools nothing is queued and the lock is never set.
                            if(schools.size() >0){
                                ArrayList<String> codes = new ArrayList<>();
                                for(int i = 0; i<schools.size();i++){
                                    codes.add(schools.get(i).getSchoolID());
                                }
                                if(isNetworkAvailable()){
                                    // The lock is set before any task is queued and is cleared by
                                    // a failing task or when the last school's info has been
                                    // stored.
                                    AppPreferences.getInstance(DownloadDataService.this).setIsLocked(true);
                                    String userName = AppPreferences.getInstance(DownloadDataService.this).getUsername();
                                    String deviceId = new Utils(DownloadDataService.this).getDeviceId();

                                    String token = AppPreferences.getInstance(DownloadDataService.this).getToken();
                                    String language = AppPreferences.getInstance(DownloadDataService.this).getLanguage();
                                    // AsyncTask.execute runs tasks one at a time in submission
                                    // order, so CheckForChanges runs first, followed by each
                                    // school's DownloadSchool and DownloadForms in list order.
                                    new CheckForChanges().execute(codes);

                                    for(int i = 0; i<schools.size();i++){
                                        // Arguments are positional: userName, deviceId, token,
                                        // language, then the school id; DownloadForms reads only
                                        // the school id at index 4.
                                        new DownloadSchool().execute(userName,deviceId, token,language, schools.get(i).getSchoolID());
                                        new DownloadForms().execute(userName,deviceId, token,language,schools.get(i).getSchoolID());
                                    }
                                }
                            }
                        }

                    }
                }

            });

        }
    }

    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    /**
     * Call web server to check if any changes have been made in our schools
     */
    private class CheckForChanges extends AsyncTask<ArrayList<String>, ArrayList<String>, ArrayList<DownloadAllSchools>> {

        @Override
        protected ArrayList<DownloadAllSchools> doInBackground(ArrayList<String>... lists) {
            String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            StudentsApi studentsApi = new StudentsApi();
            ArrayList<DownloadAllSchools> downloadAllSchoolsList = new ArrayList<>();

            try {
                // Sends every stored school id together with the current school year; any failure
                // clears the lock and returns null, so onPostExecute does nothing.
                downloadAllSchoolsList = studentsApi.CheckForChanges(lists[0], AppPreferences.getInstance(DownloadDataService.this).getSchoolYear());
            } catch (Exception e) {
                AppPreferences.getInstance(DownloadDataService.this).setIsLocked(false);
                return null;
            }
            return downloadAllSchoolsList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<DownloadAllSchools> downloadAllSchools) {
            StudentDataHelper studentsDataHelper = new StudentDataHelper(DownloadDataService.this);
            if (downloadAllSchools != null) {
                if (downloadAllSchools.size() > 0) {
                    // The first entry's school year decides: if it differs from the stored year,
                    // the new year is saved and DeleteOldData runs with that year before the
                    // changes are applied.
                    if(!downloadAllSchools.get(0).getSchoolYear().equals(AppPreferences.getInstance(DownloadDataService.this).getSchoolYear())){
                        AppPreferences.getInstance(DownloadDataService.this).setSchoolYear(downloadAllSchools.get(0).getSchoolYear());
                        studentsDataHelper.DeleteOldData(downloadAllSchools.get(0).getSchoolYear());
                    }
                }
                // Runs even when the list is empty. It is queued from the main thread after the
                // downloads already submitted, so it runs after them.
                new ModifyDB().execute(downloadAllSchools);
            }
        }
    }

    /**
     * Apply the downloaded changes to the local database
     */
    private class ModifyDB extends AsyncTask<ArrayList<DownloadAllSchools>, ArrayList<DownloadAllSchools>, String> {

        @Override
        protected String doInBackground(ArrayList<DownloadAllSchools>... lists) {
            StudentDataHelper studentsDataHelper = new StudentDataHelper(DownloadDataService.this);

            try {
                // Applies the whole change list in a single call.
                studentsDataHelper.UpdateDB(lists[0]);
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String res) {

        }
    }

    /**
     * Call web service to download a school's information
     */
    private class DownloadSchool extends AsyncTask<String, Integer, DownloadSchoolResponseModel> {

        @Override
        protected DownloadSchoolResponseModel doInBackground(String... args) {
            FormBuilderApi formBuilderApi = new FormBuilderApi();
            DownloadSchoolResponseModel downloadedData = new DownloadSchoolResponseModel();
            try {
                downloadedData = formBuilderApi.Get_SchoolInfo(args[0], args[1], args[2], args[3], args[4]);
                // A refused request (an unknown token...) comes with an empty school, which is not
                // stored.
                if (downloadedData.getStatus() != 1)
                    throw new IllegalStateException(downloadedData.getMsg());
                // Stored here, on the executor, so that ModifyDB's update of the same tables,
                // queued after the refresh's tasks, does not run beside it.
                new StudentDataHelper(DownloadDataService.this).AddSchool(downloadedData);
            } catch (Exception e) {
                e.printStackTrace();
                AppPreferences.getInstance(DownloadDataService.this).setIsLocked(false);
                // Returning null makes onPostExecute skip this school.
                return null;
            }
            // A non-null result means the school was accepted and stored.
            return downloadedData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(DownloadSchoolResponseModel downloadSchoolResponseModel) {
            StudentDataHelper dataHelper = new StudentDataHelper(DownloadDataService.this);
            if (downloadSchoolResponseModel != null) {
                try {
                    // Weekend days are global preferences, so with several schools the values from
                    // the last successful download remain.
                    AppPreferences.getInstance(DownloadDataService.this).setWeekend1(downloadSchoolResponseModel.getSchool().getWeekend1());
                    AppPreferences.getInstance(DownloadDataService.this).setWeekend2(downloadSchoolResponseModel.getSchool().getWeekend2());
                    Date c = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String formattedDate = df.format(c);
                    // Records the current time in the pattern the tick parses, so the next refresh
                    // waits another day; if every download fails, the old time stays and the next
                    // ten-minute tick tries again.
                    AppPreferences.getInstance(DownloadDataService.this).setLastDownload(formattedDate);
                    // The lock is released only when the school matching the last entry of schools
                    // arrives; earlier schools leave it set.
                    if(downloadSchoolResponseModel.getSchool().getSchoolID().equals(schools.get(schools.size()-1).getSchoolID())){
                        AppPreferences.getInstance(DownloadDataService.this).setIsLocked(false);
                    }
                } catch (Exception e) {
                    String messg = e.getMessage();
                    // A failure while saving the preferences also releases the lock.
                    AppPreferences.getInstance(DownloadDataService.this).setIsLocked(false);
                }
            }
        }
    }

    /**
     * Call web service to download a school's forms
     */
    private class DownloadForms extends AsyncTask<String, Integer, HashMap<String, SchoolFormResponseModel>> {

        @Override
        protected HashMap<String, SchoolFormResponseModel> doInBackground(String... args) {
            HashMap<String, SchoolFormResponseModel> downloadedData = new HashMap<>();
            FormBuilderApi formBuilderApi = new FormBuilderApi();
            SchoolFormResponseModel form = new SchoolFormResponseModel();
            try {
                // Forms are fetched by school id and school year alone; the credentials in args[0]
                // to args[3] are not sent.
                form = formBuilderApi.GetSchoolForms(args[4],AppPreferences.getInstance(DownloadDataService.this).getSchoolYear());
                // The map holds a single entry, keyed by the school id.
                downloadedData.put(args[4], form);
                // Stored here, on the executor, for the same reason as in DownloadSchool.
                if (form != null) {
                    new StudentDataHelper(DownloadDataService.this).DownloadForms(form, args[4]);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppPreferences.getInstance(DownloadDataService.this).setIsLocked(false);
                return null;
            }
            return downloadedData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(HashMap<String, SchoolFormResponseModel> downloadedForms) {
            // Null means the fetch failed and the lock was already released in doInBackground.
            if (downloadedForms == null) {
                return;
            }
            for (Map.Entry<String, SchoolFormResponseModel> entry : downloadedForms.entrySet()) {
                if(entry.getKey().equals(schools.get(schools.size()-1).getSchoolID())){
                    entry.getValue();
                }
            }
        }
    }
}
