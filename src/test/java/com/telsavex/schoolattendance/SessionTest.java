/*
 * Checks the session check that MainActivity runs when it starts. A stored timeout in the past
 * makes it renew the token through the stub server, store the new token and timeout, and schedule
 * job 1123. A token the server refuses, at renewal or at the validity check, wipes the
 * preferences, the waiting SQLite attendance and the Realm data, then restarts at the launcher in
 * a new task. The two static helpers, addWaitingData and launcherIntent, are also used by
 * LogoutTest.
 */
package com.telsavex.schoolattendance;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session check at each main-screen start. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        // Read after startServer has cleared the static instance, so it is bound to this test's
        // application.
        prefs = AppPreferences.getInstance(app);
    }

    @Test
    public void expiredTokenIsRenewedAndStored() throws Exception {
        TestHost.signIn("admin", "admin123");
        String old = prefs.getToken();
        // A timeout in the past makes the start-up check renew the token.
        prefs.setTokenTimeout("2019-01-01T00:00:00");

        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.settleUntil(() -> !prefs.getToken().equals(old));

        // The timeout starts with its four-digit year, so in string order any year from 2020 on
        // sorts above "2020".
        assertTrue(prefs.getTokenTimeout().compareTo("2020") > 0);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Renewal leaves a pending job with id 1123 in the scheduler.
        assertTrue(jobs.getAllPendingJobs().stream().anyMatch(job -> job.getId() == 1123));
    }

    @Test
    public void refusedTokenWipesEverythingAndReturnsToLauncher() throws Exception {
        // Renewal refused (status "0"), then a token the validity check refuses (-2).
        for (String timeout : new String[]{"2019-01-01T00:00:00", "2099-01-01T00:00:00"}) {
            // Each pass writes the session by hand, because the previous pass wiped it.
            prefs.setIsLoggedIn(true);
            prefs.setUsername("admin");
            prefs.setToken("not-a-token");
            prefs.setTokenTimeout(timeout);
            // Seeds the waiting data again on every pass, since the previous wipe removed it.
            StudentDataHelper db = addWaitingData();

            Robolectric.buildActivity(MainActivity.class).setup();
            TestHost.settleUntil(() -> !prefs.isLoggedIn());

            assertEquals("", prefs.getToken());
            assertTrue(db.getTeachersAttendanceNotSync().isEmpty());
            // Reason 99 is the one addWaitingData stores, so its absence shows that Realm was
            // wiped.
            assertTrue(Realm.getDefaultInstance().where(AbsenceReason.class).equalTo("AbsenceReasonID", "99").findAll().isEmpty());
            Intent next = launcherIntent();
            // The launcher must start as a fresh task that clears the back stack.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        }
    }

    /** One reason in Realm and teacher attendance waiting in SQLite. */
    static StudentDataHelper addWaitingData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Realm realm = Realm.getDefaultInstance();
        // Realm writes need an open transaction; copyToRealmOrUpdate replaces a reason with the
        // same id, so repeated calls leave one row.
        realm.beginTransaction();
        AbsenceReason reason = new AbsenceReason();
        reason.setAbsenceReasonID("99");
        reason.setAbsenceReasonTitle("Kept until a wipe");
        realm.copyToRealmOrUpdate(reason);
        realm.commitTransaction();
        StudentDataHelper db = new StudentDataHelper(app);
        db.ModifyDBScript();
        db.addTeachersAttendance(new TeachersAttendance("", "0", "2019-10-01", "1", "0", "0", "", "7", "T", "0",
                "", "0", "", "", "0", 0, 1, "101", 0, ""));
        // Fails at once if the row does not count as unsynchronised, so the later emptiness checks
        // can show a wipe.
        assertFalse(db.getTeachersAttendanceNotSync().isEmpty());
        return db;
    }

    /** The last activity started, which must be the launcher. */
    static Intent launcherIntent() {
        Intent next = null;
        // Drains the queue of started activities and keeps the last one, which leaves the queue
        // empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        // A null here means that no activity was started at all.
        assertNotEquals(null, next);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
