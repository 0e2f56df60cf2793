/*
 * Builds one synchronized school day in SQLite and checks the attendance reports screen opened
 * from the classes menu. The tests cover the per-class counts, drilling into a class's students,
 * one student's periods and the class's teacher slots, and hiding the lists on a weekend or a
 * holiday. setUp writes the rows through the same helper calls the attendance and sync screens
 * use, so the reports read data that is already in the synchronized state. Dates are picked
 * through each screen's own calendar dialog, and each drill-down screen is taken from
 * TestHost.nextActivity after a row click.
 */
package com.telsavex.schoolattendance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceReportsActivityTest {

    /** A Monday: class 1011 has periods 1-3, Nadia Rahal (201) teaches two of them. */
    private static final String DAY = "2019-10-14";

    @Before
    public void takeAndSynchronizeADay() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        // Written as the attendance screens write it, then marked as the sync screen marks an
        // uploaded day.
        StudentDataHelper dh = new StudentDataHelper(RuntimeEnvironment.getApplication());
        // Two student rows for class 1011 on DAY that differ only in the third argument.
        dh.addAttendance("50001", "1011", "1", "0", DAY, "admin", DAY);
        dh.addAttendance("50002", "1011", "0", "0", DAY, "admin", DAY);
        // Marks staff 201's whole day for school 101, giving the teacher absences that the class
        // row reports.
        dh.markTeacherAllDay("201", DAY, "0", "1", "101");
        // These three calls leave the day recorded as synchronized for both students and teachers.
        dh.insert_syncroday(DAY, "101", 2019);
        dh.setSynchro(DAY, "101");
        dh.SetTeachersAttendanceSynchro("101", DAY, true);
    }

    @Test
    public void classesMenuReportCountsTheDayAndOpensClassStudentAndTeachers() throws Exception {
        AttendanceReportsActivity report = openFromClassesMenu();
        // Month 9 with zero-based months, and day 14, is DAY.
        pickDate(report, 2019, 9, 14);

        View grade1 = TestHost.row(report.findViewById(R.id.lstStudents), "Grade 1/Section A");
        assertEquals("Presence : 1", text(grade1, R.id.presence_text));
        assertEquals("Absence : 1", text(grade1, R.id.absence_text));
        assertEquals("Partial absence : 1", text(grade1, R.id.partialabsence_text));
        // Opening the class row lists its students with their status for the day, and opening a
        // student lists that student's periods.
        grade1.performClick();
        Activity students = TestHost.nextActivity();
        RecyclerView studentList = students.findViewById(R.id.lstStudents);
        assertEquals("Absence", text(TestHost.row(studentList, "Lina Saleh"), R.id.presence_text));
        View omar = TestHost.row(studentList, "Omar Haddad");
        assertEquals("Partial absence", text(omar, R.id.presence_text));
        omar.performClick();
        RecyclerView periods = TestHost.nextActivity().findViewById(R.id.lstStudents);
        assertEquals("Absence", text(TestHost.row(periods, "P1 - Mathematics"), R.id.presence_text));
        assertEquals("Presence", text(TestHost.row(periods, "P2 - Science"), R.id.presence_text));

        View teachersRow = TestHost.row(report.findViewById(R.id.lstTeachers), "Grade 1/Section A");
        assertEquals("Absence : 2", text(teachersRow, R.id.absence_text));
        teachersRow.performClick();
        RecyclerView slots = TestHost.nextActivity().findViewById(R.id.lstStudents);
        assertEquals("Absence", text(TestHost.row(slots, "P1 - Mathematics - Nadia Elias Rahal -"), R.id.presence_text));
        // Its rows carry the staff member's job title.
        assertEquals("Teacher", new StudentDataHelper(RuntimeEnvironment.getApplication())
                .getTeachersAttendanceSyncByDay(DAY, "1011").get(0).getJobTitle());
    }

    @Test
    public void weekendAndHolidayHideTheLists() throws Exception {
        AttendanceReportsActivity report = openFromClassesMenu();
        pickDate(report, 2019, 9, 19); // Saturday, the school's second weekend day
        assertEquals(View.GONE, report.findViewById(R.id.lstStudents).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.lstTeachers).getVisibility());

        pickDate(report, 2019, 9, 14);
        // Returning to DAY brings the lists back, so a teacher row can be opened for the holiday
        // check.
        TestHost.row(report.findViewById(R.id.lstTeachers), "Grade 1/Section A").performClick();
        Activity teachers = TestHost.nextActivity();
        // The holiday is picked on the drill-down screen itself, which hides its own list.
        pickDate(teachers, 2019, 11, 25); // a holiday of school 101
        assertEquals(View.GONE, teachers.findViewById(R.id.lstStudents).getVisibility());
    }

    private static AttendanceReportsActivity openFromClassesMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the classes of school 101 on the main screen, whose menu holds the reports entry.
        main.goToClasses("101");
        TestHost.settle();
        shadowOf(main).clickMenuItem(R.id.school_attendances_btn);
        return (AttendanceReportsActivity) TestHost.nextActivity();
    }

    /** Picks a day with the screen's calendar button and date picker (month from 0). */
    private static void pickDate(Activity screen, int year, int month, int day) throws Exception {
        screen.findViewById(R.id.calendar_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date through the dialog's DatePicker before confirming; the positive button
        // applies it, and settle lets the lists reload.
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
