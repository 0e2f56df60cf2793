/*
 * Checks the attendance screen in its three modes: a class view of students and teacher slots, one
 * teacher's day and one student's day, all set to the most recent Monday. Every tap goes through
 * tap, which clicks a switch in a visible row and settles pending work. Results are read back from
 * SQLite through count, which limits every query to that Monday. The tests also cover refusals for
 * synchronized, future and too old days, a class whose schedule exists only in Realm, and inserts
 * that fail in the database; the tall screen keeps every row laid out, so getChildAt reaches rows
 * by position.
 */
package com.telsavex.schoolattendance;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Class attendance, one teacher's day and one student's day, on the last Monday. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every row
public class AttendanceActivityTest {

    /**
     * The presence and absence switches that every slot and student row carries; tap clicks one of
     * them by id.
     */
    private static final int PRESENCE = R.id.schedule_row_attendance_switch;
    private static final int ABSENCE = R.id.schedule_row_attendance_absence_switch;
    /**
     * Starts as now and is moved back to the latest Monday in setUp; JUnit builds a new instance
     * per test, so each test gets its own copy.
     */
    private final Calendar monday = Calendar.getInstance();
    private int daysBack;
    private String date;

    @Before
    public void setUp() throws Exception {
        TestHost.signInAndDownloadCedarHill();
        // Calendar numbers Sunday 1 to Saturday 7, so this gives the days since Monday: Monday
        // (2+5)%7=0, Sunday (1+5)%7=6, Saturday (7+5)%7=5. Run on a Monday, the date is today.
        daysBack = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        monday.add(Calendar.DATE, -daysBack);
        // Uses the same yyyy-MM-dd form that count binds against AttendanceDate.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(monday.getTime());
    }

    @Test
    public void classViewStoresStudentAndTeacherSwitchesAndOffersTheWholeDay() throws Exception {
        AttendanceActivity screen = classView();
        RecyclerView slots = screen.findViewById(R.id.schedule_classes_list);
        RecyclerView students = screen.findViewById(R.id.schedule_students_list);
        assertEquals(3, slots.getAdapter().getItemCount());
        assertEquals(4, ((Spinner) screen.findViewById(R.id.period_spinner)).getCount()); // whole day, periods 1-3
        tap(students, 0, ABSENCE); // Lina, whole day
        // A single absence tap on a student in the class view writes four absent rows for that
        // day.
        assertEquals("4", count("T_StudentAttendance where StudentID = '50002' and Presence = '0'"));

        tap(slots, 0, PRESENCE); // Nadia, period 1, then her whole day
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertEquals("3", count("T_TeacherAttendance where StaffID = '201' and Present = '1'"));

        tap(slots, 2, ABSENCE); // Walid, period 3: a reason, then his whole day
        Dialog reason = ShadowDialog.getLatestDialog();
        ((Spinner) reason.findViewById(R.id.absence_reason_spinner)).setSelection(1);
        // Settles after the reason is picked, so the choice is applied before confirming; the
        // second reason is stored as id 2 on all three rows.
        TestHost.settle();
        reason.findViewById(R.id.absence_reason_yes_btn).performClick();
        TestHost.settle();
        assertEquals("3", count("T_TeacherAttendance where StaffID = '202' and Present = '0' and AbsenceReasonID = '2'"));
    }

    @Test
    public void classViewRefusesSynchronizedFutureAndFarDays() throws Exception {
        // Marks the Monday as synchronized for school 101, so the first pick below is refused.
        new StudentDataHelper(RuntimeEnvironment.getApplication()).insert_syncroday(date, "101", 2019);
        AttendanceActivity screen = classView();
        RecyclerView students = screen.findViewById(R.id.schedule_students_list);
        String[] refusals = {"Already Synchronized!", "Attendance cannot be changed for a future date",
                "This date is too old to change"};
        // Offsets from Monday, matched by index to the refusals: 0 is the synchronized Monday, 7
        // the next Monday in the future, and -42 six weeks back, old enough to be refused.
        int[] days = {0, 7, -42};
        for (int i = 0; i < days.length; i++) {
            pick(screen, days[i]);
            tap(students, 0, ABSENCE);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            // Each refusal leaves the switch unchecked, and none of the three writes a row, as the
            // final count checks.
            assertFalse(((CompoundButton) students.getChildAt(0).findViewById(ABSENCE)).isChecked());
        }
        assertEquals("0", TestHost.value("select count(*) from T_StudentAttendance"));
    }

    @Test
    public void classWithoutSQLiteScheduleTakesItsSlotsFromRealm() throws Exception {
        // Empties the SQLite schedule, so the three slots can only come from Realm; settleUntil
        // waits for them to load.
        new StudentDataHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("delete from T_Schedule");
        RecyclerView slots = classView().findViewById(R.id.schedule_classes_list);
        TestHost.settleUntil(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 3);
        TestHost.row(slots, "Walid Issa");
        tap(slots, 0, PRESENCE);
        // The stored row carries the slot's schedule id taken from Realm, 1104.
        assertEquals("1", count("T_TeacherAttendance where ScheduleID = '1104' and Present = '1'"));
    }

    @Test
    public void teacherDaySwitchesASlotAndMarksTheWholeDay() throws Exception {
        // Walid also teaches at school 102 on Mondays: that slot is not listed here.
        SQLiteDatabase db = new StudentDataHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // A class and a slot in another school for the same teacher, on the weekday the comment
        // names, in period 4.
        db.execSQL("insert into T_Classes(ClassID, SchoolID) values ('2071', '102')");
        db.execSQL("insert into T_Schedule(ScheduleID, ClassID, StaffID, SubjectID, PeriodID, WeekDayNb) values ('2301', '2071', '202', '1', '4', '2')");
        AttendanceActivity screen = teacherDay(monday);
        RecyclerView slots = screen.findViewById(R.id.schedule_classes_list);
        assertEquals(4, slots.getAdapter().getItemCount()); // period 1 free, 2, 3 and 3 in another class
        // Row 1 is the slot stored under schedule id 1205.
        tap(slots, 1, PRESENCE);
        assertEquals("1", count("T_TeacherAttendance where ScheduleID = '1205' and Present = '1'"));
        screen.findViewById(R.id.attendance_absent_allday).performClick(); // the first reason is taken
        TestHost.settle();
        // The whole-day absence writes three rows for this teacher with the first reason, id 1.
        assertEquals("3", count("T_TeacherAttendance where StaffID = '202' and Present = '0' and AbsenceReasonID = '1'"));
        screen.findViewById(R.id.attendance_present_allday).performClick();
        TestHost.settle();
        // The whole-day presence then replaces those rows: still three, now present.
        assertEquals("3", count("T_TeacherAttendance where StaffID = '202' and Present = '1'"));
    }

    @Test
    public void teacherDayOpenedOnAFutureDateRefusesChanges() throws Exception {
        // Clones, so the shared Monday stays unchanged for count, which still filters on Monday's
        // date.
        Calendar next = (Calendar) monday.clone();
        next.add(Calendar.DATE, 7);
        RecyclerView slots = teacherDay(next).findViewById(R.id.schedule_classes_list);
        tap(slots, 1, PRESENCE);
        assertEquals("Attendance cannot be changed for a future date", ShadowToast.getTextOfLatestToast());
        // Counts every row rather than only Monday's, since the opened day is the next Monday.
        assertEquals("0", TestHost.value("select count(*) from T_TeacherAttendance"));
    }

    @Test
    public void teacherDayTooOldForOneSlotShowsTheWholeDayItStored() throws Exception {
        Calendar old = (Calendar) monday.clone();
        // Six weeks back, where a single-slot change is refused, as the -42 case of the class view
        // shows.
        old.add(Calendar.DATE, -42);
        AttendanceActivity screen = teacherDay(old);
        screen.findViewById(R.id.attendance_present_allday).performClick();
        TestHost.settle();
        RecyclerView slots = screen.findViewById(R.id.schedule_classes_list);
        // Counts without the Monday filter, as the stored day is the old one; the slot switch then
        // shows the stored presence.
        assertEquals("3", TestHost.value("select count(*) from T_TeacherAttendance where Present = '1'"));
        assertTrue(((CompoundButton) slots.getChildAt(1).findViewById(PRESENCE)).isChecked());
    }

    @Test
    public void studentSwitchesReportAFailedWriteAndShowWhatIsStored() throws Exception {
        new StudentDataHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "create trigger full before insert on T_StudentAttendance begin select raise(abort, 'disk full'); end");
        RecyclerView students = classView().findViewById(R.id.schedule_students_list);
        tap(students, 0, PRESENCE);
        // The failure is reported, and the switch goes back to what is stored, which is nothing.
        assertEquals("Database error", ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) students.getChildAt(0).findViewById(PRESENCE)).isChecked());
        tap(students, 0, ABSENCE);
        assertFalse(((CompoundButton) students.getChildAt(0).findViewById(ABSENCE)).isChecked());

        RecyclerView periods = studentDay().findViewById(R.id.schedule_students_list);
        // Clears the recorded toasts, so the next assertion can only pass on a new toast from the
        // student day.
        ShadowToast.reset();
        tap(periods, 1, ABSENCE);
        assertEquals("Database error", ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) periods.getChildAt(1).findViewById(ABSENCE)).isChecked());
    }

    @Test
    public void studentDaySwitchesAPeriodAndMarksTheWholeDayUntilSynchronized() throws Exception {
        AttendanceActivity screen = studentDay();
        RecyclerView periods = screen.findViewById(R.id.schedule_students_list);
        assertEquals(3, periods.getAdapter().getItemCount());
        tap(periods, 1, ABSENCE);
        // Row 1 of the student day is period 2.
        assertEquals("1", count("T_StudentAttendance where StudentID = '50003' and PeriodID = '2' and Presence = '0'"));
        screen.findViewById(R.id.student_present_allday).performClick();
        TestHost.settle();
        // The whole-day presence gives four present rows and replaces the period 2 absence, as the
        // final count of zero absences also shows.
        assertEquals("4", count("T_StudentAttendance where StudentID = '50003' and Presence = '1'"));
        // Synchronizes the Monday while the screen is open; the whole-day absence is then refused
        // with a toast.
        new StudentDataHelper(screen).insert_syncroday(date, "101", 2019);
        screen.findViewById(R.id.student_absent_allday).performClick();
        assertEquals("Attendance is already synchronized", ShadowToast.getTextOfLatestToast());
        assertEquals("0", count("T_StudentAttendance where StudentID = '50003' and Presence = '0'"));
    }

    /** The class view as a class row opens it, moved back to Monday with the date selector. */
    private AttendanceActivity classView() throws Exception {
        AttendanceActivity screen = open(new Intent().putExtra("classView", true).putExtra("title", "Grade 1/Section A")
                .putExtra("classID", "1011").putExtra("schoolID", "101"));
        // Each prev click moves the selector one day back, so daysBack clicks reach Monday.
        for (int i = 0; i < daysBack; i++) {
            screen.findViewById(R.id.date_selector_prev_button).performClick();
        }
        TestHost.settle();
        return screen;
    }

    /** Walid Issa's day as his roster row opens it. */
    private static AttendanceActivity teacherDay(Calendar day) throws Exception {
        // The teacher id goes in as an int extra, unlike the string ids of the other extras.
        return open(new Intent().putExtra("classView", false).putExtra("title", "Walid Issa")
                .putExtra("teacherID", 202).putExtra("schoolID", "101").putExtra("date", day.getTimeInMillis()));
    }

    /** Yara Mansour's Monday as her roster row opens it. */
    private AttendanceActivity studentDay() throws Exception {
        return open(new Intent().putExtra("classView", false).putExtra("title", "Yara Mansour")
                .putExtra("studentID", "50003").putExtra("schoolID", "101").putExtra("classID", "1011")
                .putExtra("date", monday.getTimeInMillis()));
    }

    private static AttendanceActivity open(Intent extras) throws Exception {
        // Copies the extras onto an explicit intent for the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class).putExtras(extras);
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        TestHost.settle();
        return screen;
    }

    /** Picks Monday plus some days in the calendar of the date selector. */
    private void pick(AttendanceActivity screen, int days) throws Exception {
        Calendar day = (Calendar) monday.clone();
        day.add(Calendar.DATE, days);
        screen.findViewById(R.id.calendar_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in both Calendar and updateDate, so they pass straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
    }

    private static void tap(RecyclerView list, int row, int which) throws Exception {
        list.getChildAt(row).findViewById(which).performClick();
        TestHost.settle();
    }

    private String count(String rows) {
        // The rows argument must end in a where clause, since the date condition is appended with
        // "and"; the date is bound as a parameter.
        return TestHost.value("select count(*) from " + rows + " and AttendanceDate = ?", date);
    }
}
