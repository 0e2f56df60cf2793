/*
 * Drives the screen for staff with no class through a sign-in and a school download, then checks
 * the T_TeacherAttendance row it writes as each switch and the reason dialog are used. The first
 * test walks the screen back to the last Monday one day per click. It then marks the one listed
 * person present, then absent with a reason, then present again, and reads the stored Present and
 * AbsenceReasonID after each step. The second test checks that a day the screen was moved back to
 * survives the activity being recreated.
 */
package com.telsavex.schoolattendance;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Attendance of the staff without a class, on the last Monday. */
@RunWith(RobolectricTestRunner.class)
public class UnassignedAttendanceActivityTest {

    @Test
    public void unassignedStaffIsMarkedPresentThenAbsentWithAReason() throws Exception {
        TestHost.signInAndDownloadCedarHill();
        UnassignedAttendanceActivity screen = Robolectric.buildActivity(UnassignedAttendanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnassignedAttendanceActivity.class).putExtra("SchoolID", "101"))
                .setup().get();
        Calendar monday = Calendar.getInstance();
        // Each pass moves the calendar and the screen back one day together, so both land on the
        // same Monday: on a Wednesday the loop runs twice, and on a Monday it does not run at all.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DATE, -1);
            screen.findViewById(R.id.date_selector_prev_button).performClick();
        }
        TestHost.settle();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(monday.getTime());
        // Joins the two columns into one string, so "1/0" reads as Present 1 with AbsenceReasonID
        // 0; the date is bound as the query parameter.
        String stored = "select Present || '/' || AbsenceReasonID from T_TeacherAttendance where StaffID = '203' and ScheduleID = '0' and AttendanceDate = ?";

        RecyclerView list = screen.findViewById(R.id.lstTeachers);
        assertEquals(1, list.getAdapter().getItemCount());
        TestHost.row(list, "Hiba Raymond Daher").findViewById(R.id.schedule_row_attendance_switch).performClick();
        TestHost.settle();
        assertEquals("1/0", TestHost.value(stored, date));

        list.getChildAt(0).findViewById(R.id.schedule_row_attendance_absence_switch).performClick();
        TestHost.settle();
        // Turning the absence switch on opens the reason dialog; choosing the spinner's third
        // entry is expected to store AbsenceReasonID 3.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((Spinner) reason.findViewById(R.id.absence_reason_spinner)).setSelection(2);
        TestHost.settle();
        reason.findViewById(R.id.absence_reason_yes_btn).performClick();
        assertEquals("0/3", TestHost.value(stored, date));

        CompoundButton present = list.getChildAt(0).findViewById(R.id.schedule_row_attendance_switch);
        present.performClick();
        TestHost.settle();
        list.getAdapter().notifyDataSetChanged(); // the row is bound again, as when it scrolls back
        TestHost.settle();
        // Marking present again sets the reason back to 0, and binding the row again must not flip
        // the switch back.
        assertEquals("1/0", TestHost.value(stored, date));
        assertTrue(present.isChecked());
    }

    @Test
    public void theShownDayOutlivesRecreation() throws Exception {
        TestHost.startServer();
        ActivityController<UnassignedAttendanceActivity> screen = Robolectric.buildActivity(UnassignedAttendanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnassignedAttendanceActivity.class).putExtra("SchoolID", "101"))
                .setup();
        screen.get().findViewById(R.id.date_selector_prev_button).performClick();
        String shown = ((TextView) screen.get().findViewById(R.id.date_selector_date_text)).getText().toString();
        // The date text stays the same only if the screen saves its shown day and restores it
        // after recreation.
        screen.recreate();
        assertEquals(shown, ((TextView) screen.get().findViewById(R.id.date_selector_date_text)).getText().toString());
    }
}
