/*
 * Runs the download service that MainActivity starts while the app appears to be in the
 * background, and checks that a stale download is refreshed while the isLocked preference is set,
 * then cleared. The test takes the start intent MainActivity recorded, makes the last download
 * look old, feeds fake task and process lists to the ActivityManager shadow and builds the service
 * from that intent. A preference listener records every isLocked write, so the order of locking
 * and unlocking can be asserted.
 */
package com.telsavex.schoolattendance.service;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.local.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** The download service MainActivity starts refreshes stale data in the background, under the lock. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDataServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every isLocked value written while the listener is registered, in order.
     */
    private final List<Boolean> locks = new ArrayList<>();
    /**
     * Registered only after the setup download, so it records only the service's writes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener lockWatch = (prefs, key) -> {
        if ("isLocked".equals(key)) {
            locks.add(prefs.getBoolean(key, false));
        }
    };

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void inTheBackgroundADayOldDownloadIsRefreshedUnderTheLock() throws Exception {
        TestHost.signIn("admin", "admin123");
        TestHost.nextActivity();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadDataService.class.getName(), started.getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The stamp before any download, used to detect when the download writes its own.
        String never = prefs.getLastDownload();
        TestHost.downloadSchool("Cedar Hill Primary School");
        // The download's own stamp may come after the screen closes; then it is made a day old.
        TestHost.settleUntil(() -> !prefs.getLastDownload().equals(never));
        // A fixed old stamp makes the data stale for the service and lets a later check see that
        // it was replaced.
        prefs.setLastDownload("2000-01-01 00:00:00");
        PreferenceManager.getDefaultSharedPreferences(app).registerOnSharedPreferenceChangeListener(lockWatch);
        // The user has left the app: its task stays (the only one a current platform lists to it),
        // and its process runs in the background, for the service.
        ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo();
        own.topActivity = new ComponentName(app, MainActivity.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // Service importance marks the process as running but not in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        ActivityManager activities = (ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE);
        shadowOf(activities).setTasks(Collections.singletonList(own));
        shadowOf(activities).setProcesses(Collections.singletonList(process));

        // startCommand with flags 0 and start id 1 runs the service's onStartCommand on the intent
        // MainActivity sent.
        ServiceController<DownloadDataService> service = Robolectric.buildService(DownloadDataService.class, started).create().startCommand(0, 1);
        // The private timer is read by reflection so it can be cancelled in the finally block even
        // if an assertion fails.
        Timer timer = ReflectionHelpers.getField(service.get(), "mTimer");
        try {
            TestHost.settleUntil(() -> locks.contains(false));
            // Exactly one lock, then one unlock: true while refreshing and false afterwards.
            assertEquals(Arrays.asList(true, false), locks);
            assertNotEquals("2000-01-01 00:00:00", prefs.getLastDownload());
            // Destroyed, the service stops its timer, which would fire again in ten minutes.
            service.destroy();
            // Timer.schedule throws IllegalStateException once its timer is cancelled, so this
            // proves destroy cancelled it. The service's notify value is only used as the delay.
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, DownloadDataService.notify));
        } finally {
            timer.cancel();
        }
    }
}
