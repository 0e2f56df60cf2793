/*
 * Checks the people list that opens from the forms icon of a class row, after the seeded school is
 * downloaded. MainActivity is built directly and told to show the classes of school 101. The staff
 * tab must hold two rows and the students tab three. Tapping a row starts the forms list for that
 * person, and nextActivity builds that list so that the expected form row can be found in it.
 */
package com.telsavex.schoolattendance;

import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListPersonsActivityTest {

    @Test
    public void classFormsIconListsStaffAndStudentsWhoseRowsOpenTheirForms() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.goToClasses("101");
        TestHost.settle();
        // Finds the class row by its text, then taps its forms icon rather than the row itself.
        TestHost.row(main.findViewById(R.id.school_classes_list), "Grade 1/Section A").findViewById(R.id.FormsButton).performClick();
        ListPersonsActivity people = (ListPersonsActivity) TestHost.nextActivity();

        RecyclerView staff = people.findViewById(R.id.teachers_list);
        assertEquals(2, staff.getAdapter().getItemCount());
        TextView subject = TestHost.row(staff, "Walid Georges Issa").findViewById(R.id.txtDesc);
        assertEquals("Language", subject.getText().toString());
        TestHost.row(staff, "Walid Georges Issa").performClick();
        TestHost.row(TestHost.nextActivity().findViewById(R.id.list_forms), "Classroom inspection");

        ((TabHost) people.findViewById(R.id.tabHost)).setCurrentTab(1);
        TestHost.settle();
        RecyclerView students = people.findViewById(R.id.students_list);
        assertEquals(3, students.getAdapter().getItemCount());
        TestHost.row(students, "Lina Saleh").performClick();
        TestHost.row(TestHost.nextActivity().findViewById(R.id.list_forms), "Student health check");
    }
}
