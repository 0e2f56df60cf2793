/*
 * Uploads one day of attendance for school 101 through the same calls the sync screen uses, then
 * opens the report from the drawer and drives its filter dialog. Each filtering test picks
 * 2019-10-21 as both the start and the end date, sets the absence threshold and waits until the
 * answer fills the student list. One test checks the counts with no threshold and one with a
 * threshold of 1. A third test checks that the end picker keeps the end date when it is confirmed
 * without a change.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;
import android.widget.TextView;

import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.model.SynchronizedDays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AttendanceReportsFragmentTest {

    /** A Monday that only these tests upload attendance for. */
    private static final String DAY = "2019-10-21";

    private MainActivity main;

    @Before
    public void uploadADayAndOpenTheReport() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        // Taken as the attendance screens take it, then sent with the sync screen's calls.
        StudentDataHelper dh = new StudentDataHelper(RuntimeEnvironment.getApplication());
        // The two student rows differ only in their third argument, and teacher 201 is marked for
        // the whole day; all three rows stay local until the uploads below.
        dh.addAttendance("50001", "1011", "1", "0", DAY, "admin", DAY);
        dh.addAttendance("50002", "1011", "0", "0", DAY, "admin", DAY);
        dh.markTeacherAllDay("201", DAY, "0", "1", "101");
        // Student rows are uploaded through StudentsApi with DAY listed as synchronized, and
        // teacher rows through FormBuilderApi.SynchronizeAttendances, both for school 101.
        new StudentsApi().synchronizeStudent(dh.getStudentsSynchronize("101", DAY),
                new ArrayList<>(Collections.singletonList(new SynchronizedDays(DAY, "101", 2019))), "test-device");
        new FormBuilderApi().SynchronizeAttendances(dh.getAssignedTeachersAttendanceNotSync(DAY, "101"), "admin", "test-device", "en", "101", DAY);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawer item 3 opens the report.
        TestHost.openDrawerItem(main, 3);
    }

    @Test
    public void filterAsksTheServerAndListsStudentsAndTeachers() throws Exception {
        filter("");

        RecyclerView teachers = main.findViewById(R.id.teachers_report_list);
        // Three teachers are expected; the students are on the second tab, which must be shown
        // before its list is read.
        assertEquals(3, teachers.getAdapter().getItemCount());
        assertEquals("1", text(TestHost.row(teachers, "Nadia Elias Rahal"), R.id.txtJustifiedAbsence));
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(1);
        TestHost.settle();
        RecyclerView students = main.findViewById(R.id.students_report_list);
        // Six students are expected, with full and partial absences counted in separate columns.
        assertEquals(6, students.getAdapter().getItemCount());
        assertEquals("1", text(TestHost.row(students, "Lina Nabil Saleh"), R.id.txtNbAbsence));
        assertEquals("1", text(TestHost.row(students, "Omar Karim Haddad"), R.id.txtNbPartialAbsence));
    }

    @Test
    public void thresholdKeepsOnlyThoseAbsentAtLeastThatOften() throws Exception {
        // With a threshold of 1, only one student and one teacher remain, and the teacher is the
        // one with the justified absence in the first test.
        filter("1");

        RecyclerView students = main.findViewById(R.id.students_report_list);
        RecyclerView teachers = main.findViewById(R.id.teachers_report_list);
        assertEquals(1, students.getAdapter().getItemCount());
        assertEquals(1, teachers.getAdapter().getItemCount());
        TestHost.row(teachers, "Nadia Elias Rahal");
    }

    @Test
    public void endPickerOpensOnTheEndDateAfterTheStartWasPicked() throws Exception {
        main.findViewById(R.id.BtnShowFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        TextView end = filter.findViewById(R.id.enddate).findViewById(R.id.date_selector_date_text);
        String endDay = end.getText().toString();
        // The start date is picked first, to check that doing so leaves the end picker's date
        // untouched.
        filter.findViewById(R.id.startdate).findViewById(R.id.calendar_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 9 is October and the picked day is 2019-10-21, the
        // same as DAY.
        picker.getDatePicker().updateDate(2019, 9, 21);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();

        // OK with no change keeps the end date.
        filter.findViewById(R.id.enddate).findViewById(R.id.calendar_button).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertEquals(endDay, end.getText().toString());
    }

    /** Fills the filter dialog for DAY to DAY with the threshold, and waits for the lists. */
    private void filter(String threshold) throws Exception {
        main.findViewById(R.id.BtnShowFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Both ends of the range get the same day, so the report covers DAY alone; settling after
        // each pick lets the dialog update before the next picker opens.
        for (int range : new int[]{R.id.startdate, R.id.enddate}) {
            filter.findViewById(range).findViewById(R.id.calendar_button).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.getDatePicker().updateDate(2019, 9, 21);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.settle();
        }
        ((TextView) filter.findViewById(R.id.txtAbsenceNb)).setText(threshold);
        // The threshold is typed as text; the first test leaves it empty and expects every row to
        // be listed.
        filter.findViewById(R.id.yes_btn).performClick();
        RecyclerView students = main.findViewById(R.id.students_report_list);
        // Waits until the student list gets an adapter, which the test takes as the sign that the
        // report has loaded.
        TestHost.settleUntil(() -> students.getAdapter() != null);
    }

    /**
     * Reads the text of the view with the given id inside one row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
