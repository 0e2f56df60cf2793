/*
 * Exercises the background sync end to end against the test server started by TestHost. One test
 * sends a Wi-Fi enabled broadcast and reads back the periodic job it schedules under id 1234. The
 * other test signs in, waits for job 1123 to be scheduled, marks one staff member of school 102
 * present, expires the stored token and runs SyncJobService by hand. That run must obtain a new
 * token and leave nothing pending locally. Afterwards the server must report a presence for staff
 * 303 only.
 */
package com.telsavex.schoolattendance.custom;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.UnassignedAttendanceActivity;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.TeacherAttendance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.telsavex.schoolattendance.fragments.SynchronizeFragmentTest.open;
import static com.telsavex.schoolattendance.fragments.SynchronizeFragmentTest.schoolDayBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background sync: the Wi-Fi receiver and MainActivity schedule it, the job runs it. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the same application the app code runs in, so the jobs that code schedules are
     * visible here.
     */
    private final JobScheduler scheduler = (JobScheduler) app.getSystemService(Application.JOB_SCHEDULER_SERVICE);

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void wifiStateChangeSchedulesThePeriodicJob() {
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();

        JobInfo job = scheduler.getPendingJob(1234);
        assertEquals(SyncJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        // 12 × 60 × 60 × 1000 = 43,200,000 ms, which is a twelve-hour period.
        assertEquals(12 * 60 * 60 * 1000, job.getIntervalMillis());
    }

    @Test
    public void jobRenewsTheExpiredTokenThenUploadsTeacherAttendance() throws Exception {
        TestHost.signIn("admin", "admin123");
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setTokenTimeout("2000-01-01T00:00:00");
        TestHost.nextActivity();
        TestHost.settleUntil(() -> scheduler.getPendingJob(1123) != null);

        TestHost.downloadSchool("Riverside Secondary School");
        UnassignedAttendanceActivity unassigned = open(UnassignedAttendanceActivity.class, new Intent().putExtra("SchoolID", "102"));
        RecyclerView staff = unassigned.findViewById(R.id.lstTeachers);
        String date = schoolDayBack(unassigned, staff, 20);
        ((CompoundButton) staff.getChildAt(0).findViewById(R.id.schedule_row_attendance_switch)).setChecked(true);

        // The token is expired again just before the run, and the token read next is the one the
        // job must replace.
        prefs.setTokenTimeout("2000-01-01T00:00:00");
        String expired = prefs.getToken();
        SyncJobService job = Robolectric.buildService(SyncJobService.class).create().get();
        // For a JobService, returning true from onStartJob means the work goes on after the call
        // returns, so the test waits for jobFinished before it checks anything.
        assertTrue(job.onStartJob(null));
        TestHost.settleUntil(() -> shadowOf(job).getIsJobFinished());

        assertNotEquals(expired, prefs.getToken());
        // An empty list from GetTeachersAttendanceToSynchronize means every local teacher row was
        // uploaded.
        assertEquals(0, new StudentDataHelper(app).GetTeachersAttendanceToSynchronize().size());
        for (TeacherAttendance t : new FormBuilderApi().Get_AttendanceReports("102", "2019", date, date).getTeachers()) {
            assertEquals(t.getStaffID().equals("303") ? 1 : 0, t.getNbPresence());
        }
    }
}
