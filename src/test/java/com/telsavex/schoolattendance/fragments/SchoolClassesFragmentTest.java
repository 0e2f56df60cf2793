/*
 * Drives a downloaded school's classes list from sign-in through to each screen it launches. The
 * test downloads a school, opens it from the downloaded-schools list and checks that the
 * unassigned-teachers row comes first and that the search box filters classes. It then checks that
 * row buttons and menu items start the right activities with the expected extras, or swap in the
 * teachers fragment. Started activities are not run; next pops each recorded start intent and
 * checks its target class.
 */
package com.telsavex.schoolattendance.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavex.schoolattendance.AttendanceActivity;
import com.telsavex.schoolattendance.AttendanceReportsActivity;
import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.UnassignedAttendanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A school's classes. */
@RunWith(RobolectricTestRunner.class)
public class SchoolClassesFragmentTest {

    @Test
    public void classesListUnassignedRowFirstFiltersByGradeAndOpensEachScreen() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        MainActivity main = (MainActivity) TestHost.nextActivity();
        TestHost.row(main.findViewById(R.id.downloaded_schools_list), "Cedar Hill Primary School").performClick();
        TestHost.settle();
        RecyclerView list = main.findViewById(R.id.school_classes_list);
        // Three rows means the unassigned-teachers entry plus the classes. After filtering by
        // "grade 2" only one row remains, so the filter drops the unassigned entry too.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Unassigned Teachers Attendance",
                ((TextView) list.getChildAt(0).findViewById(R.id.school_list_row_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.AttendanceButton).performClick();
        // Extra keys differ in case between screens: "SchoolID" here and for reports, but
        // "schoolID" and "classID" for class attendance.
        assertEquals("101", next(UnassignedAttendanceActivity.class).getStringExtra("SchoolID"));

        ((EditText) main.findViewById(R.id.search_edit_text)).setText("grade 2");
        TestHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        TestHost.row(list, "Grade 2/Section A").findViewById(R.id.AttendanceButton).performClick();
        Intent attendance = next(AttendanceActivity.class);
        assertEquals("1021", attendance.getStringExtra("classID"));
        assertEquals("101", attendance.getStringExtra("schoolID"));
        // The false default makes this fail if the extra is missing.
        assertTrue(attendance.getBooleanExtra("classView", false));

        assertTrue(shadowOf(main).clickMenuItem(R.id.school_attendances_btn));
        assertEquals("101", next(AttendanceReportsActivity.class).getStringExtra("SchoolID"));
        assertTrue(shadowOf(main).clickMenuItem(R.id.school_classes_teachers_btn));
        TestHost.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SchoolTeachersFragment);
    }

    /**
     * Each call consumes one start intent from the application's queue, so calls must follow the
     * clicks in the same order. If nothing was started the intent is null and the test fails with
     * an exception.
     */
    private static Intent next(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
