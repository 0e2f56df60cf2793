/*
 * Signs in, downloads both seeded schools and works on the downloaded-schools list in the main
 * activity. The first test filters the list by title, opens the forms screen through a row's
 * button, and opens the classes fragment by clicking the row itself. The second test changes
 * stored rows and refreshes from the menu, checking that the server's data comes back. It then
 * checks that an unreachable server gives the connection-error toast. Last, after the server
 * restarts without the session, the refresh must still keep both schools.
 */
package com.telsavex.schoolattendance.fragments;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telsavex.schoolattendance.FormsActivity;
import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The downloaded schools and their refresh. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedSchoolsFragmentTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        TestHost.downloadSchool("Riverside Secondary School");
        // The activity started after the sign-in and downloads is taken as the main activity that
        // holds the list.
        main = (MainActivity) TestHost.nextActivity();
        list = main.findViewById(R.id.downloaded_schools_list);
    }

    @Test
    public void listFiltersByTitleAndOpensFormsAndClasses() throws Exception {
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) main.findViewById(R.id.search_edit_text)).setText("RIVER");
        TestHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        TestHost.row(list, "Riverside Secondary School").findViewById(R.id.FormsButton).performClick();
        Intent forms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FormsActivity.class.getName(), forms.getComponent().getClassName());
        // The forms screen receives the school id 102 as EntityID and 3 as EntityTypeID.
        assertEquals("102", forms.getStringExtra("EntityID"));
        assertEquals("3", forms.getStringExtra("EntityTypeID"));

        TestHost.row(list, "Riverside Secondary School").performClick();
        TestHost.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SchoolClassesFragment);
        TestHost.row(main.findViewById(R.id.school_classes_list), "Grade 7/Section B");
    }

    @Test
    public void refreshDownloadsAgainOrReportsTheConnectionError() throws Exception {
        SQLiteDatabase db = new StudentDataHelper(main).getWritableDatabase();
        db.execSQL("update T_School set SchoolTitle = 'Old title' where SchoolID = '101'");
        db.execSQL("delete from T_Student where StudentID = '50001'");
        assertTrue(shadowOf(main).clickMenuItem(R.id.school_refresh_btn));
        // The list is hidden as soon as the refresh starts and shown again when it ends, so its
        // visibility marks when the refresh has finished.
        assertEquals(View.GONE, list.getVisibility());
        TestHost.settleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("Data refreshed!", ShadowToast.getTextOfLatestToast());
        assertEquals("Cedar Hill Primary School", TestHost.value("select SchoolTitle from T_School where SchoolID = '101'"));
        // The student row is polled for rather than read once, since it may arrive after the list
        // is shown again.
        TestHost.settleUntil(() -> "1".equals(TestHost.value("select count(*) from T_Student where StudentID = '50001'")));

        // The finally block makes the server reachable again even if an assertion fails.
        TestHost.setReachable(false);
        try {
            assertTrue(shadowOf(main).clickMenuItem(R.id.school_refresh_btn));
            TestHost.settleUntil(() -> list.getVisibility() == View.VISIBLE);
            assertEquals("Connection error or service unavailable!", ShadowToast.getTextOfLatestToast());
        } finally {
            TestHost.setReachable(true);
        }

        TestHost.startServer();  // the server starts again and no longer knows the session
        assertTrue(shadowOf(main).clickMenuItem(R.id.school_refresh_btn));
        TestHost.settleUntil(() -> list.getVisibility() == View.VISIBLE);
        // Both schools are still stored after this refresh.
        assertEquals("2", TestHost.value("select count(*) from T_School"));
    }
}
