/*
 * Checks the saved login state in AppPreferences each time the app starts and hands over to the
 * next screen at once, showing nothing of its own.
 */
package com.telsavex.schoolattendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telsavex.schoolattendance.data.local.AppPreferences;

/**
 * The start. A user who has logged in goes through the version check; anyone else logs in first.
 * MainActivity comes back here, on a cleared task, after a logout.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (AppPreferences.getInstance(getApplicationContext()).isLoggedIn()) {
            intent = new Intent(LauncherActivity.this, CheckVersionActivity.class);
        } else {
            intent = new Intent(LauncherActivity.this, LoginActivity.class);
        }
        // Finishing before starting the next screen keeps this one off the back stack, so Back
        // from the next screen leaves the app instead of landing here again.
        finish();
        startActivity(intent);
    }
}
