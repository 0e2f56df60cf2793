/*
 * Checks the school day roster for a downloaded school: the teacher and student lists, their
 * search boxes, the bulk present and absent buttons and the per-person rows. setUp signs in,
 * downloads the school and waits until three staff rows are stored locally. It then opens the
 * roster and steps the date selector back to the most recent Monday, keeping the monday calendar
 * and the date string in step with the screen. Tests read the local database through
 * TestHost.value to see what the bulk buttons wrote for that date.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The school day roster, on the last Monday. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every row
public class SchoolTeachersFragmentTest {

    private MainActivity main;
    private RecyclerView teachers, students;
    /**
     * Moved back in step with the screen's date selector. Later steps add days to it to reach
     * other dates.
     */
    private final Calendar monday = Calendar.getInstance();
    /**
     * The roster day as yyyy-MM-dd, the form the attendance tables are queried with.
     */
    private String date;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        // Waits for all three staff rows, so the roster is built from complete local data.
        TestHost.settleUntil(() -> "3".equals(TestHost.value("select count(*) from T_Staff")));
        main = (MainActivity) TestHost.nextActivity();
        main.goToTeachers("101");
        TestHost.settle();
        // Calendar numbers Sunday 1 to Saturday 7, so (day + 5) % 7 is how many days back Monday
        // lies. Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6. Each step also clicks the
        // screen's previous-day button.
        for (int back = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7; back > 0; back--) {
            monday.add(Calendar.DATE, -1);
            main.findViewById(R.id.date_selector_prev_button).performClick();
        }
        TestHost.settle();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(monday.getTime());
        teachers = main.findViewById(R.id.school_teachers_list);
        students = main.findViewById(R.id.school_students_list);
    }

    @Test
    public void rosterSearchesMarksEveryoneAndOpensOnePersonsDay() throws Exception {
        assertEquals(2, teachers.getAdapter().getItemCount());
        assertEquals(6, students.getAdapter().getItemCount());
        ((EditText) main.findViewById(R.id.search_edit_text)).setText("wal");
        ((EditText) main.findViewById(R.id.search_student)).setText("mans");
        TestHost.settle();
        assertEquals(1, teachers.getAdapter().getItemCount());
        assertEquals(1, students.getAdapter().getItemCount());

        main.findViewById(R.id.school_teachers_absent_allday).performClick();
        TestHost.settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The count covers every row for the roster day, not only the one teacher the search
        // leaves shown.
        assertEquals("6", TestHost.value("select count(*) from T_TeacherAttendance where Present = '0' and AttendanceDate = ?", date));
        main.findViewById(R.id.school_students_present_allday).performClick();
        assertEquals("24", TestHost.value("select count(*) from T_StudentAttendance where Presence = '1' and AttendanceDate = ?", date));
        // Recording the day as synchronized locally makes the next bulk change refused with a
        // toast instead of written.
        new StudentDataHelper(main).insert_syncroday(date, "101", 2019);
        main.findViewById(R.id.school_students_absent_allday).performClick();
        assertEquals("Attendance is already synchronized", ShadowToast.getTextOfLatestToast());

        TestHost.row(teachers, "Walid Georges Issa").performClick();
        Intent teacher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The teacher id travels as an int extra, while the student and class ids are strings.
        assertEquals(202, teacher.getIntExtra("teacherID", 0));
        TestHost.row(students, "Yara Mansour").performClick();
        Intent student = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("50003", student.getStringExtra("studentID"));
        assertEquals("1011", student.getStringExtra("classID"));
        // The student screen receives the day as epoch milliseconds, and formatting it back must
        // give the roster day.
        assertEquals(date, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(student.getLongExtra("date", 0)));
    }

    @Test
    public void weekendsAndHolidaysHideTheListsAndFutureDaysAreRefused() throws Exception {
        for (int day = 0; day < 4; day++) {
            main.findViewById(R.id.date_selector_next_button).performClick(); // to Friday, a weekend day
        }
        TestHost.settle();
        // On a day without school both lists and the bulk buttons are hidden.
        assertEquals(View.GONE, teachers.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.school_students_present_allday).getVisibility());

        pick(2019, Calendar.DECEMBER, 25); // a Wednesday holiday
        assertEquals(View.GONE, teachers.getVisibility());
        assertEquals(View.GONE, students.getVisibility());

        // One week past the roster Monday lies in the future, so the lists show but bulk marking
        // is refused.
        monday.add(Calendar.DATE, 7);
        pick(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        assertEquals(View.VISIBLE, teachers.getVisibility());
        main.findViewById(R.id.school_teachers_present_allday).performClick();
        assertEquals("Attendance cannot be changed for a future date", ShadowToast.getTextOfLatestToast());
        // Counts the whole table, so the refused click wrote no row for any date.
        assertEquals("0", TestHost.value("select count(*) from T_TeacherAttendance"));
    }

    @Test
    public void aTeacherBulkMarkThatFailsToBeStoredIsReported() throws Exception {
        // A trigger that aborts every insert makes the bulk write fail. The screen must then show
        // a database error toast and hide its loading indicator.
        new StudentDataHelper(main).getWritableDatabase().execSQL(
                "create trigger full before insert on T_TeacherAttendance begin select raise(abort, 'disk full'); end");
        main.findViewById(R.id.school_teachers_present_allday).performClick();
        TestHost.settle();
        assertEquals("Database error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.school_teachers_loading).getVisibility());
    }

    /**
     * Opens the calendar dialog, sets the date and confirms, then settles so the lists reflect the
     * picked day. month is zero-based, like Calendar's month constants.
     */
    private void pick(int year, int month, int day) throws Exception {
        main.findViewById(R.id.calendar_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
    }
}
