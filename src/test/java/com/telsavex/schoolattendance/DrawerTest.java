/*
 * Checks the main screen and its navigation drawer after a sign-in through the login screen. Each
 * test takes the activity that the login started and taps drawer rows by adapter position. It
 * reads the shown fragment from the fragment container through the static screen helper, which
 * LogoutTest also uses. The admin test first waits for the background download service to store
 * three absence reasons in Realm, and only then navigates.
 */
package com.telsavex.schoolattendance;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.fragments.AttendanceReportsFragment;
import com.telsavex.schoolattendance.fragments.DownloadedSchoolsFragment;
import com.telsavex.schoolattendance.fragments.LanguageFragment;
import com.telsavex.schoolattendance.fragments.ProfileFragment;
import com.telsavex.schoolattendance.fragments.SynchronizeFragment;
import com.telsavex.schoolattendance.service.DownloadDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void setUp() throws Exception {
        // Resets the stub server to its seed data and clears the cached preferences, so each test
        // starts from the same state.
        TestHost.startServer();
    }

    @Test
    public void adminMainScreenShowsSchoolsLoadsReasonsAndOpensEachItem() throws Exception {
        TestHost.signIn("admin", "admin123");
        MainActivity main = (MainActivity) TestHost.nextActivity();
        assertTrue(screen(main) instanceof DownloadedSchoolsFragment);
        assertEquals(DownloadDataService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        // settleUntil throws after about 300 rounds if the count never reaches three, so a
        // download that never lands fails here rather than later.
        TestHost.settleUntil(() -> Realm.getDefaultInstance().where(AbsenceReason.class).findAll().size() == 3);

        Class<?>[] screens = {ProfileFragment.class, DownloadedSchoolsFragment.class,
                AttendanceReportsFragment.class, SynchronizeFragment.class};
        // Positions start at 1 because position 0 is the drawer header, so position 1 maps to
        // screens[0].
        for (int position = 1; position <= screens.length; position++) {
            TestHost.openDrawerItem(main, position);
            assertEquals(screens[position - 1], screen(main).getClass());
        }
        main.onBackPressed();
        // The idle advances the looper clock so any delayed fragment change from the back press
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(DownloadedSchoolsFragment.class, screen(main).getClass());
        TestHost.openDrawerItem(main, 7);
        assertEquals(LanguageFragment.class, screen(main).getClass());
    }

    @Test
    public void otherRolesGetTheDrawerWithoutReports() throws Exception {
        TestHost.signIn("teacher", "teacher123");
        MainActivity main = (MainActivity) TestHost.nextActivity();

        TestHost.openDrawerItem(main, 3);
        assertEquals(SynchronizeFragment.class, screen(main).getClass());
        // For the teacher, position 3 opens Synchronize, where the admin drawer shows reports, and
        // the drawer holds seven items in all.
        assertEquals(7, main.drawer.getDrawerItems().size());
    }

    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
