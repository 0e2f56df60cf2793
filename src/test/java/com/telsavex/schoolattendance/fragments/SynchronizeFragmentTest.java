/*
 * Enters data through the app's own entry screens, uploads it from each of the Sync screen's three
 * tabs and checks the result on the server or the device. Each test signs in and downloads a
 * school with signInWith, builds the entry activity directly with open and, for attendance, moves
 * it to a past school day with schoolDayBack. It then records one change, opens the drawer's Sync
 * item and presses the row's buttons. The helpers are public and static, so other tests can call
 * them.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.telsavex.schoolattendance.AddFormsActivity;
import com.telsavex.schoolattendance.AttendanceActivity;
import com.telsavex.schoolattendance.FormsDataActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.UnassignedAttendanceActivity;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.data.model.StudentAttendanceResponse;
import com.telsavex.schoolattendance.data.model.SynchronizedDays;
import com.telsavex.schoolattendance.data.model.TeacherAttendance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Sync screen's three tabs, with data taken through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void teachersTabUploadsTheDayAfterTheMissingAttendanceIsFilled() throws Exception {
        Activity main = signInWith("Cedar Hill Primary School");
        UnassignedAttendanceActivity unassigned = open(UnassignedAttendanceActivity.class, new Intent().putExtra("SchoolID", "101"));
        RecyclerView staff = unassigned.findViewById(R.id.lstTeachers);
        // Going back fifteen days, then on until the list shows, gives a past school day that has
        // staff listed.
        String date = schoolDayBack(unassigned, staff, 15);
        ((CompoundButton) staff.getChildAt(0).findViewById(R.id.schedule_row_attendance_switch)).setChecked(true);

        TestHost.openDrawerItem(main, 4);
        RecyclerView list = main.findViewById(R.id.synchronize_school_list);
        View row = list.getChildAt(0);
        row.findViewById(R.id.synchronize_row_sync).performClick();
        // Sync is refused while the day still has staff with no attendance taken. Mark-absent
        // fills in the rest, so the next sync goes through.
        assertEquals(main.getString(R.string.attendance_still_not_taken), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.synchronize_row_mark_absent).performClick();
        row.findViewById(R.id.synchronize_row_sync).performClick();
        // A synchronized row leaves the list, so an empty adapter means the upload finished.
        TestHost.settleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Successful synchronization!", ShadowToast.getTextOfLatestToast());

        // The server report counts the unassigned teacher present and the scheduled ones absent.
        Map<String, TeacherAttendance> report = new HashMap<>();
        // Reads the server's report for that single day and indexes it by staff id.
        for (TeacherAttendance t : new FormBuilderApi().Get_AttendanceReports("101", "2019", date, date).getTeachers()) {
            report.put(t.getStaffID(), t);
        }
        assertEquals(1, report.get("203").getNbPresence());
        assertEquals(1, report.get("201").getUnjustifiedAbsence());
    }

    @Test
    public void studentsTabUploadsTheDayWithItsAbsence() throws Exception {
        Activity main = signInWith("Cedar Hill Primary School");
        AttendanceActivity attendance = open(AttendanceActivity.class, new Intent().putExtra("classView", true)
                .putExtra("title", "Grade 1/Section A").putExtra("classID", "1011").putExtra("schoolID", "101"));
        RecyclerView students = attendance.findViewById(R.id.schedule_students_list);
        String date = schoolDayBack(attendance, students, 16);
        ((CompoundButton) students.getChildAt(0).findViewById(R.id.schedule_row_attendance_absence_switch)).setChecked(true);

        TestHost.openDrawerItem(main, 4);
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(1);
        RecyclerView list = main.findViewById(R.id.synchronize_student_list);
        TestHost.settle();
        View row = list.getChildAt(0);
        // Mark-present fills in the remaining students, so after upload the day should hold
        // exactly the one absence set on the screen.
        row.findViewById(R.id.synchronize_row_mark_present).performClick();
        row.findViewById(R.id.synchronize_row_sync).performClick();
        TestHost.settleUntil(() -> list.getAdapter().getItemCount() == 0);

        // Downloaded again: the day is synchronized and holds the one whole-day absence (the
        // screen's first period, "0", is the whole day).
        StudentAttendanceResponse stored = new StudentsApi().getStudentAttendances("101", "2019");
        int absences = 0;
        for (StudentAttendance a : stored.getAttendances()) {
            // Counts only whole-day absences on the chosen date. Records filled in by mark-present
            // do not have presence "0" and are not counted.
            absences += a.getAttendanceDate().equals(date) && a.getPeriodID().equals("0") && a.getPresence().equals("0") ? 1 : 0;
        }
        assertEquals(1, absences);
        boolean synchronizedDay = false;
        for (SynchronizedDays day : stored.getSynchronizedDays()) {
            // Any synchronized-day entry for the date sets the flag, so duplicates do not matter.
            synchronizedDay |= day.getAttendanceDate().equals(date);
        }
        assertTrue(synchronizedDay);
    }

    @Test
    public void formsTabUploadsTheSubmissionAndKeepsItOnTheDevice() throws Exception {
        Activity main = signInWith("Riverside Secondary School");
        AddFormsActivity form = open(AddFormsActivity.class, new Intent().putExtra("FullName", "Dana Zein")
                .putExtra("EntityTypeID", "1").putExtra("EntityID", "60003").putExtra("FormID", "1")
                .putExtra("FormSEQ", "0").putExtra("SchoolYearRelated", "1"));
        RecyclerView fields = form.findViewById(R.id.list_formsdata);
        ((TextView) ((ViewGroup) fields.getChildAt(0).findViewById(R.id.form_row)).getChildAt(1)).setText("132");
        form.findViewById(R.id.btnSubmit).performClick();
        // Submitting finishes the form screen. The later checks read the entry back from the local
        // database.
        assertTrue(form.isFinishing());
        // A school form not tied to a school year is stored and uploaded with SchoolYear 0.
        AddFormsActivity schoolForm = open(AddFormsActivity.class, new Intent().putExtra("FullName", "Riverside Secondary School")
                .putExtra("EntityTypeID", "3").putExtra("EntityID", "102").putExtra("FormID", "3")
                .putExtra("FormSEQ", "0").putExtra("SchoolYearRelated", "0"));
        fields = schoolForm.findViewById(R.id.list_formsdata);
        ((TextView) ((ViewGroup) fields.getChildAt(0).findViewById(R.id.form_row)).getChildAt(1)).setText("555-0102");
        schoolForm.findViewById(R.id.btnSubmit).performClick();
        assertTrue(schoolForm.isFinishing());

        TestHost.openDrawerItem(main, 4);
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        RecyclerView list = main.findViewById(R.id.synchronize_forms_list);
        TestHost.settle();
        // An empty list after one sync on its first row means nothing is left to upload.
        list.getChildAt(0).findViewById(R.id.synchronize_row_sync).performClick();
        TestHost.settleUntil(() -> list.getAdapter().getItemCount() == 0);

        StudentDataHelper db = new StudentDataHelper(main);
        // After the upload no school is pending, yet the submitted values stay readable on the
        // device.
        assertEquals(0, db.getSchoolsToSynchronize(0).size());
        // The stored sequence number is looked up rather than assumed, then used to read field
        // 11's value for the same entity.
        int seq = db.getFormsDataByEntity(1, 60003, 2019).get(0).getFormSEQ();
        assertEquals("132", db.getFormsDataByField(11, seq, 60003));
        FormsDataActivity submissions = open(FormsDataActivity.class, new Intent().putExtra("FullName", "Riverside Secondary School")
                .putExtra("EntityTypeID", "3").putExtra("EntityID", "102").putExtra("FormID", "3")
                .putExtra("UniquePerEntity", "0").putExtra("SchoolYearRelated", "0"));
        // The school form stored with SchoolYearRelated 0 is still listed on its submissions
        // screen after upload.
        assertEquals(1, ((RecyclerView) submissions.findViewById(R.id.list_formsdata)).getAdapter().getItemCount());
    }

    /** Signs in as the administrator, downloads the school and returns the main screen. */
    public static Activity signInWith(String school) throws Exception {
        TestHost.signIn("admin", "admin123");
        Activity main = TestHost.nextActivity();
        TestHost.downloadSchool(school);
        return main;
    }

    /**
     * Aims the caller's intent at the given class (setClass changes that intent in place) and runs
     * the activity through setup: create, start, resume and visible.
     */
    public static <T extends Activity> T open(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Steps the screen's date back by the given days, then on to the first school day (its list
     * shown); returns that day as yyyy-MM-dd.
     */
    public static String schoolDayBack(Activity screen, RecyclerView list, int days) throws Exception {
        // Steps back at least days times, then keeps stepping while the list is hidden, which
        // skips days with no school.
        for (int i = 0; i < days || list.getVisibility() != View.VISIBLE; i++) {
            screen.findViewById(R.id.date_selector_prev_button).performClick();
        }
        TestHost.settle();
        String shown = ((TextView) screen.findViewById(R.id.date_selector_date_text)).getText().toString();
        // The screen shows dd/MM/yyyy. Parsing and reformatting turns it into the yyyy-MM-dd form
        // the server and local tables use.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(shown));
    }
}
