/*
 * Checks logout, which is drawer position 8 for the admin role. With nothing unsynchronised,
 * logout clears the login flag, the schools in SQLite and the schools in Realm, then starts the
 * launcher. When teacher attendance is waiting, seeded by SessionTest.addWaitingData, logout asks
 * first. The positive button opens the sync screen and keeps the session, while the neutral button
 * logs out anyway and drops the waiting rows. Both paths end by asserting that the last activity
 * started is the launcher.
 */
package com.telsavex.schoolattendance;

import android.app.AlertDialog;
import android.content.Context;

import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.fragments.SynchronizeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging out from the drawer (position 8 in the role-13 drawer). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * JUnit builds a new instance for each test, so this field holds that test's application.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void logoutWithNothingWaitingWipesDataAndGoesToLauncher() throws Exception {
        TestHost.signIn("admin", "admin123");
        MainActivity main = (MainActivity) TestHost.nextActivity();
        TestHost.downloadSchool("Cedar Hill Primary School");
        StudentDataHelper db = new StudentDataHelper(app);
        // Waits until the download tasks have written the school to SQLite, so the later emptiness
        // check shows a wipe and not a download that never landed.
        TestHost.settleUntil(() -> !db.GetSchools().isEmpty());

        TestHost.openDrawerItem(main, 8);

        assertFalse(AppPreferences.getInstance(app).isLoggedIn());
        assertTrue(db.GetSchools().isEmpty());
        assertTrue(Realm.getDefaultInstance().where(School.class).findAll().isEmpty());
        SessionTest.launcherIntent();
    }

    @Test
    public void logoutWithAttendanceWaitingOffersSyncOrLogoutAnyway() throws Exception {
        TestHost.signIn("admin", "admin123");
        MainActivity main = (MainActivity) TestHost.nextActivity();
        StudentDataHelper db = SessionTest.addWaitingData();

        TestHost.openDrawerItem(main, 8);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button leads to synchronising instead of logging out.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertTrue(DrawerTest.screen(main) instanceof SynchronizeFragment);
        assertTrue(AppPreferences.getInstance(app).isLoggedIn());

        TestHost.openDrawerItem(main, 8);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The neutral button logs out even though data waits, and the waiting rows go with it.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestHost.settle();
        assertFalse(AppPreferences.getInstance(app).isLoggedIn());
        assertTrue(db.getTeachersAttendanceNotSync().isEmpty());
        SessionTest.launcherIntent();
    }
}
