/*
 * Follows a student's form from the forms list to a saved submission, and checks that the add
 * button goes away once the single allowed submission exists. The forms activity is built with the
 * extras a student row passes. Tapping the form records a start of FormsDataActivity, which is
 * built from that intent and kept in a controller so it can be paused and resumed later.
 * Submitting through AddFormsActivity finishes that screen, and resuming the data screen brings
 * the new submission into its list.
 */
package com.telsavex.schoolattendance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormsActivityTest {

    @Test
    public void studentFormListsItsSubmissionsAndHidesThePlusOnceTheOnePerStudentExists() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
        // The extras of a student row of ListPersonsActivity.
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, new Intent().putExtra("FullName", "Lina Saleh")
                .putExtra("EntityTypeID", "1").putExtra("EntityID", "50002")).setup().get();
        RecyclerView formList = forms.findViewById(R.id.list_forms);
        assertEquals(1, formList.getAdapter().getItemCount());
        TestHost.row(formList, "Student health check").performClick();
        // Built from the recorded intent so the data screen receives the extras that the tap put
        // on it.
        ActivityController<FormsDataActivity> data = Robolectric.buildActivity(FormsDataActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView submissions = data.get().findViewById(R.id.list_formsdata);
        assertEquals(0, submissions.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, data.get().findViewById(R.id.add_formdata).getVisibility());

        data.get().findViewById(R.id.add_formdata).performClick();
        AddFormsActivity add = (AddFormsActivity) TestHost.nextActivity();
        View height = TestHost.row(add.findViewById(R.id.list_formsdata), "Height (cm)");
        ((TextView) ((ViewGroup) height).getChildAt(1)).setText("131");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(add.isFinishing());

        // Cycles the data screen through pause and resume so its resume-time work runs again after
        // the add screen has finished.
        data.pause().resume();
        TestHost.settle();
        assertEquals(1, submissions.getAdapter().getItemCount());
        TestHost.row(submissions, "Created by : admin");
        // INVISIBLE rather than GONE is expected once this student has a submission.
        assertEquals(View.INVISIBLE, data.get().findViewById(R.id.add_formdata).getVisibility());
    }
}
