/*
 * Checks where LauncherActivity sends the user at start-up: to the login screen on a fresh
 * install, and through CheckVersionActivity once a session is stored. Signing in writes the
 * session to preferences, so building the launcher a second time routes to the version check.
 * Before that, the queue of started activities is cleared so that nextActivity reads the
 * launcher's start and not the login's hand-over to MainActivity. The second test sets the lock
 * flag and a current last-download time before the launcher runs.
 */
package com.telsavex.schoolattendance;
import android.widget.TextView;

import com.telsavex.schoolattendance.data.local.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up routing through LauncherActivity and CheckVersionActivity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void newInstallLogsInAndLoggedInUserPassesVersionCheckToMainScreen() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertTrue(TestHost.nextActivity() instanceof LoginActivity);

        TestHost.signIn("admin", "admin123");
        // Drops the MainActivity start queued by signIn, so the next activity read is the one the
        // launcher starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        CheckVersionActivity check = (CheckVersionActivity) TestHost.nextActivity();
        // The check screen finishes itself, and the following settle lets the version answer
        // arrive and start the main screen.
        TestHost.settleUntil(check::isFinishing);
        TestHost.settle(); // the version check answers
        assertTrue(TestHost.nextActivity() instanceof MainActivity);
        // A null here proves that the main screen was the only start after the check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lockedAppStaysOnItsLockScreenWhenTheVersionCheckAnswers() throws Exception {
        TestHost.signIn("admin", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // As DownloadDataService leaves it while its download of the schools runs.
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setIsLocked(true);
        // The current time in yyyy-MM-dd HH:mm:ss form, so the last download reads as just now.
        preferences.setLastDownload(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        CheckVersionActivity check = (CheckVersionActivity) TestHost.nextActivity();
        TestHost.settle(); // the version check answers
        assertEquals(check.getString(R.string.app_locked), ((TextView) check.findViewById(R.id.txtVersion)).getText().toString());
        // No activity is started, so the lock message stays on the check screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
