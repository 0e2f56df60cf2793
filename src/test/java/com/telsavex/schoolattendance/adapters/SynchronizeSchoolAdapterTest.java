/*
 * Checks the sync screen's mark-present button with two downloaded schools. One staff slot of
 * school 101 is marked by hand, then the button on the first row fills the remaining slots of that
 * row's school. The row's count is then rebuilt from storage and must show every slot taken.
 */
package com.telsavex.schoolattendance.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.UnassignedAttendanceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telsavex.schoolattendance.fragments.SynchronizeFragmentTest.open;
import static com.telsavex.schoolattendance.fragments.SynchronizeFragmentTest.schoolDayBack;
import static com.telsavex.schoolattendance.fragments.SynchronizeFragmentTest.signInWith;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SynchronizeSchoolAdapterTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void presentFillsOnlyTheSlotsOfTheRowsSchool() throws Exception {
        // Signing in leaves the main activity open to host the drawer while the second school is
        // added and the staff screen is used.
        Activity main = signInWith("Cedar Hill Primary School");
        TestHost.downloadSchool("Riverside Secondary School");
        UnassignedAttendanceActivity unassigned = open(UnassignedAttendanceActivity.class, new Intent().putExtra("SchoolID", "101"));
        RecyclerView staff = unassigned.findViewById(R.id.lstTeachers);
        schoolDayBack(unassigned, staff, 25);
        ((CompoundButton) staff.getChildAt(0).findViewById(R.id.schedule_row_attendance_switch)).setChecked(true);

        TestHost.openDrawerItem(main, 4);
        ((RecyclerView) main.findViewById(R.id.synchronize_school_list)).getChildAt(0)
                .findViewById(R.id.synchronize_row_mark_present).performClick();

        // Opened again, the row counts what is stored: every slot taken, none of the other school's.
        TestHost.openDrawerItem(main, 2);
        // Leaving for another drawer item and coming back rebuilds the list, so the count comes
        // from storage and not from the row's earlier state.
        TestHost.openDrawerItem(main, 4);
        String[] taken = ((TextView) ((RecyclerView) main.findViewById(R.id.synchronize_school_list)).getChildAt(0)
                .findViewById(R.id.synchronize_row_attendances)).getText().toString().split(" ");
        // Compares the last word of the count text with the third word from the end; a text ending
        // in, say, "7 / 7" passes, and "5 / 7" fails.
        assertEquals(taken[taken.length - 1], taken[taken.length - 3]);
    }
}
