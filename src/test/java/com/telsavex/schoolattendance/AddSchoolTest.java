/*
 * Exercises the school search and download screen against the test server: the listing shown on
 * opening, a text search, a full download that fills the SQLite tables and Realm, and the failures
 * when the server is unreachable or refuses the session. Each test signs in first. Tests that cut
 * the server off restore it in a finally block, so a failed assertion does not leave later tests
 * without a server. Background work is awaited with TestHost.settleUntil on visible results rather
 * than with fixed waits.
 */
package com.telsavex.schoolattendance;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.realm.RealmStudent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Finding and downloading a school. */
@RunWith(RobolectricTestRunner.class)
public class AddSchoolTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
    }

    @Test
    public void searchListsMatchingSchoolsAndDownloadStoresOneInSQLiteAndRealm() throws Exception {
        AddSchoolActivity add = Robolectric.buildActivity(AddSchoolActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.add_school_list);
        // The screen lists schools on its own when it opens; two rows are expected before any
        // search.
        TestHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        EditText name = add.findViewById(R.id.add_school_name);
        shadowOf(add).setCurrentFocus(name);  // the user taps into the box
        name.setText("river");
        add.findViewById(R.id.add_school_search_btn).performClick();
        // The search for "river" narrows the list to one school, and the row lookup below checks
        // that it is the expected one.
        TestHost.settleUntil(() -> list.getAdapter().getItemCount() == 1);
        TestHost.row(list, "Riverside Secondary School");

        TestHost.downloadSchool("Cedar Hill Primary School");
        assertEquals("School saved", ShadowToast.getTextOfLatestToast());
        // The serial tasks store the school, its classes, schedules, holidays, students, forms and staff.
        TestHost.settleUntil(() -> "3".equals(TestHost.value("select count(*) from T_Staff")));
        assertEquals("Cedar Hill Primary School", TestHost.value("select SchoolTitle from T_School where SchoolID = '101'"));
        // Pairs of table name and expected row count, read two at a time; the table name doubles
        // as the assertion message, so a failure names its table.
        String[] stored = {"T_Classes", "2", "T_Schedule", "30", "T_Holiday", "2", "T_Student", "6"};
        for (int i = 0; i < stored.length; i += 2) {
            assertEquals(stored[i], stored[i + 1], TestHost.value("select count(*) from " + stored[i]));
        }
        assertNotEquals("0", TestHost.value("select count(*) from TBL_Form"));
        Realm realm = Realm.getDefaultInstance();
        // Realm holds the school with its two teachers and its six students, next to the SQLite
        // copy.
        assertEquals(2, realm.where(School.class).equalTo("SchoolID", "101").findFirst().getTeachers().size());
        assertEquals(6, realm.where(RealmStudent.class).equalTo("schoolId", "101").findAll().size());
    }

    @Test
    public void downloadWhoseSchoolDataCannotBeFetchedIsReportedAndTheScreenStaysOpen() throws Exception {
        AddSchoolActivity add = Robolectric.buildActivity(AddSchoolActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.add_school_list);
        TestHost.settleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The JSON clients lose the server; the Retrofit calls (school info, students) still answer.
        TestHost.setReachable(false);
        try {
            TestHost.row(list, "Cedar Hill Primary School").performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.download_school_button).performClick();
            // The six students reach Realm through the calls that still answer, while the failure
            // toast comes from the unreachable part; both must have happened before the check that
            // the screen stayed open.
            TestHost.settleUntil(() -> Realm.getDefaultInstance().where(RealmStudent.class).equalTo("schoolId", "101").findAll().size() == 6
                    && "Downloading the school failed".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(add.isFinishing());
        } finally {
            TestHost.setReachable(true);
        }
    }

    @Test
    public void downloadRefusedByTheServerIsReportedAndTheScreenStaysOpen() throws Exception {
        AddSchoolActivity add = Robolectric.buildActivity(AddSchoolActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.add_school_list);
        TestHost.settleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Restarting the server after the listing leaves the screen holding a session the server
        // no longer accepts.
        TestHost.startServer();  // the server starts again and no longer knows the session
        TestHost.row(list, "Cedar Hill Primary School").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_school_button).performClick();
        TestHost.settleUntil(() -> "Downloading the school failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // Once the download tasks are through, no school has been stored from the refusal.
        FutureTask<Void> drained = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(drained);
        TestHost.settleUntil(drained::isDone);
        // No school row may exist once those tasks are through.
        assertEquals("0", TestHost.value("select count(*) from T_School"));
    }

    @Test
    public void searchShowsTheErrorWhenTheServerCannotBeReached() throws Exception {
        TestHost.setReachable(false);
        try {
            AddSchoolActivity add = Robolectric.buildActivity(AddSchoolActivity.class).setup().get();
            // The automatic search on opening fails, so its error toast is awaited, and the list
            // never receives an adapter.
            TestHost.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Error searching for schools", ShadowToast.getTextOfLatestToast());
            assertEquals(null, ((RecyclerView) add.findViewById(R.id.add_school_list)).getAdapter());
        } finally {
            TestHost.setReachable(true);
        }
    }
}
