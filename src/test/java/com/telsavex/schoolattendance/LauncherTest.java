package com.telsavex.schoolattendance;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: start-up routing through LauncherActivity and CheckVersionActivity. */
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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        CheckVersionActivity check = (CheckVersionActivity) TestHost.nextActivity();
        TestHost.settleUntil(check::isFinishing);
        assertTrue(TestHost.nextActivity() instanceof MainActivity);
    }
}
