/*
 * Decides at launch whether to go on to MainActivity or stay on a lock screen. onCreate starts an
 * asynchronous version check, then reads the stored lock flag. When the app is unlocked it
 * finishes and opens MainActivity at once. When it is locked, it measures the time since the
 * stored last download and chooses between the lock message and MainActivity. The version check's
 * callback later opens MainActivity only if the server answers status 1, the activity is not
 * already finishing and the app is not locked, so it never launches a second copy after onCreate
 * has moved on.
 */
package com.telsavex.schoolattendance;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.DownloadAllSchools;
import com.telsavex.schoolattendance.data.model.DownloadSchoolResponseModel;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseVersionValid;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckVersionActivity extends AppCompatActivity {

    /**
     * Spinner shown while the version check runs; it is hidden when the lock message appears or
     * when the check ends without opening MainActivity.
     */
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_version);
        loading = (ProgressBar) findViewById(R.id.check_version_loading);
        TextView appLocked = (TextView) findViewById(R.id.txtVersion);
        // Started before the lock decision below; its reply arrives later on the main thread,
        // after onCreate has returned.
        checkVersion();

        StudentDataHelper dh = new StudentDataHelper(getBaseContext());
        dh.GetSchools();

        // When unlocked, the activity leaves immediately, and the pending version callback then
        // sees isFinishing() and does nothing.
        if(!AppPreferences.getInstance(getApplicationContext()).getIsLocked()) {
            Intent intent = new Intent(CheckVersionActivity.this, MainActivity.class);
            finish();
            CheckVersionActivity.this.startActivity(intent);
        } else {
            // Expected in "yyyy-MM-dd HH:mm:ss" form to match the parser below.
            String LastSync = AppPreferences.getInstance(getApplicationContext()).getLastDownload();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Falls back to the current time, so a last-download string that will not parse gives
            // a difference near zero and the lock message is shown.
            Date FormatedLastSync = new  Date();
            try {
                FormatedLastSync = simpleDateFormat.parse(LastSync);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date CurrentDateTime = Calendar.getInstance().getTime();

            long difference = CurrentDateTime.getTime() - FormatedLastSync.getTime();

            // Date.getTime() is in milliseconds, so this value counts seconds despite its name;
            // for a download 10 minutes ago, 600000 ms becomes 600.
            long HoursBetween = difference / 1000;

            // Continuing the example, 600 is within 3000, so the lock message replaces the spinner
            // and the activity stays open; a value above 3000 goes to MainActivity with the locked
            // flag still set.
            if(HoursBetween <= 3000) {
                loading.setVisibility(View.GONE);
                appLocked.setVisibility(View.VISIBLE);
                appLocked.setText(R.string.app_locked);
            } else {
                AppPreferences.getInstance(getApplicationContext()).setIsLocked(true);
                Intent intent = new Intent(CheckVersionActivity.this, MainActivity.class);
                finish();
                CheckVersionActivity.this.startActivity(intent);
            }
        }
    }

    private class DownloadSchool extends AsyncTask<String, Integer, DownloadSchoolResponseModel> {

        @Override
        protected DownloadSchoolResponseModel doInBackground(String... params) {
            FormBuilderApi f = new FormBuilderApi();
            DownloadSchoolResponseModel data = new DownloadSchoolResponseModel();

            try {
                data = f.Get_SchoolInfo(params[0], params[1],params[2],params[3],params[4]);
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }

            return data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(DownloadSchoolResponseModel result) {
            StudentDataHelper ldh = new StudentDataHelper(getBaseContext());

            if(result != null) {
                try {
                    AppPreferences.getInstance(getBaseContext()).setWeekend1(result.getSchool().getWeekend1());
                    AppPreferences.getInstance(getBaseContext()).setWeekend2(result.getSchool().getWeekend2());
                    ldh.AddSchool(result);
                }catch (Exception e){
                    e.getMessage();
                }
            }
        }
    }

    private class CheckForChanges extends AsyncTask<ArrayList<String>, ArrayList<String>, ArrayList<DownloadAllSchools>> {

        @Override
        protected ArrayList<DownloadAllSchools> doInBackground(ArrayList<String>... params) {
            String android_id = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            StudentsApi sapi = new StudentsApi();
            ArrayList<DownloadAllSchools> data = new ArrayList<DownloadAllSchools>();
            try {
                return sapi.CheckForChanges(params[0], AppPreferences.getInstance(getApplicationContext()).getSchoolYear());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<DownloadAllSchools> result) {
            StudentDataHelper ldh = new StudentDataHelper(getBaseContext());
            if(result != null) {
                if(result.size() > 0) {
                    String dbSchoolYear = AppPreferences.getInstance(getBaseContext()).getSchoolYear();
                    String newSchoolYear = result.get(0).getSchoolYear();
                    if (!newSchoolYear.equals(dbSchoolYear)) {
                        AppPreferences.getInstance(getBaseContext()).setSchoolYear(result.get(0).getSchoolYear());
                        ldh.DeleteOldData(result.get(0).getSchoolYear());
                    }
                }
                new ModifyDB().execute(new ArrayList[] {result});
            }

            Intent intent = new Intent(CheckVersionActivity.this, MainActivity.class);
            finish();
            CheckVersionActivity.this.startActivity(intent);
        }
    }

    private class ModifyDB extends AsyncTask<ArrayList<DownloadAllSchools> , ArrayList<DownloadAllSchools> , String> {

        @Override
        protected String doInBackground(ArrayList<DownloadAllSchools>... result) {
            StudentDataHelper ldh = new StudentDataHelper(getBaseContext());
            try {
                 ldh.UpdateDB(result[0]);
            } catch (Exception e) {
                return "";
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    private void checkVersion() {
        // Sent to the server when the installed version name cannot be read.
        String version = "1.0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            Log.d("MyApp", "Version Name : " + version + "\n Version Code : " + pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("MyApp", "PackageManager Catch : " + e.toString());
        }

        // The request runs asynchronously, and Retrofit delivers onResponse and onFailure on the
        // main thread, so the views can be changed directly inside them.
        new Utils(this).getApi().checkVersionValid(version, "android").enqueue(new Callback<ResponseVersionValid>() {
            @Override
            public void onResponse(Call<ResponseVersionValid> call, Response<ResponseVersionValid> response) {
                // A non-2xx HTTP reply, or a status other than 1, leaves the user on this screen
                // with only the spinner hidden.
                if(response.isSuccessful()){
                    // onCreate has already opened the main screen unless the app is locked, and a
                    // locked app stays on its lock screen.
                    if(response.body().getStatus() == 1 && !isFinishing() && !AppPreferences.getInstance(getApplicationContext()).getIsLocked()) {
                        Intent intent = new Intent(CheckVersionActivity.this, MainActivity.class);
                        finish();
                        CheckVersionActivity.this.startActivity(intent);
                    } else
                        loading.setVisibility(View.GONE);

                } else
                    loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseVersionValid> call, Throwable t) {

            }
        });

    }
}
