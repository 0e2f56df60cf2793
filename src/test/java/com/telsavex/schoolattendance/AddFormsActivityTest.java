/*
 * Drives the form-entry screen through Robolectric against the test server. It checks that an
 * empty required field blocks a submit, that every field type keeps what was entered once stored
 * and reopened, and that rebinding scrolled rows adds no duplicate controls. Each test starts from
 * a signed-in session with the fixture school downloaded, so the forms and entities it opens
 * already exist. Stored submissions are read back only through the UI: openSubmission walks the
 * forms list to the single stored submission and opens it for editing, and row and input pick
 * controls out of a field row by position.
 */
package com.telsavex.schoolattendance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A screen tall enough to show every field of a form at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AddFormsActivityTest {

    /**
     * Runs before every test, so each one finds the school's entities and forms already stored
     * locally.
     */
    @Before
    public void downloadSchool() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
        TestHost.downloadSchool("Cedar Hill Primary School");
    }

    @Test
    public void requiredFieldIsAskedForThenANewSubmissionIsStoredAndEdited() throws Exception {
        // The extras of FormsDataActivity's + for Lina Saleh's health check.
        AddFormsActivity add = Robolectric.buildActivity(AddFormsActivity.class, new Intent().putExtra("FullName", "Lina Saleh")
                .putExtra("EntityTypeID", "1").putExtra("EntityID", "50002").putExtra("FormID", "1")
                .putExtra("FormSEQ", "0").putExtra("SchoolYearRelated", "1")).setup().get();
        RecyclerView fields = add.findViewById(R.id.list_formsdata);
        // Nothing has been filled in yet, so the submit must be refused with the required-fields
        // toast while the screen stays open.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals(add.getString(R.string.fill_all_required), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((TextView) input(fields, "Height (cm)")).setText("120");
        ((Spinner) input(fields, "Vision")).setSelection(1);
        ((TextView) input(fields, "Notes")).setText("Sits in the front row");
        // With all three fields set, the submit is accepted and the screen finishes.
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(add.isFinishing());

        // Reopening through the forms list also asserts that exactly one submission exists, so the
        // first submit stored a single record.
        AddFormsActivity edit = openSubmission("1", "50002", "Student health check");
        fields = edit.findViewById(R.id.list_formsdata);
        assertEquals("120", ((TextView) input(fields, "Height (cm)")).getText().toString());
        assertEquals(1, ((Spinner) input(fields, "Vision")).getSelectedItemPosition());
        assertEquals("Sits in the front row", ((TextView) input(fields, "Notes")).getText().toString());
        ((TextView) input(fields, "Height (cm)")).setText("122");
        // Saving the edit must update that submission rather than add one: the next openSubmission
        // would fail its count of one otherwise, and it must show the new height of 122.
        edit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("122", ((TextView) input(openSubmission("1", "50002", "Student health check").findViewById(R.id.list_formsdata), "Height (cm)")).getText().toString());
    }

    @Test
    public void eachFieldTypeTakesInputAndKeepsIt() throws Exception {
        // The school's forms icon on the downloaded schools screen, its form, then +.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen finish loading before its forms button is used.
        TestHost.settle();
        main.findViewById(R.id.FormsButton).performClick();
        TestHost.row(TestHost.nextActivity().findViewById(R.id.list_forms), "School contact sheet").performClick();
        TestHost.nextActivity().findViewById(R.id.add_formdata).performClick();
        AddFormsActivity add = (AddFormsActivity) TestHost.nextActivity();
        RecyclerView fields = add.findViewById(R.id.list_formsdata);

        ((TextView) input(fields, "Phone")).setText("555-0101");
        ((SeekBar) input(fields, "Badge colour")).setProgress(255);
        ((CompoundButton) ((RadioGroup) input(fields, "Shift")).getChildAt(1)).setChecked(true);
        ((TextView) input(fields, "District")).setText("North District");
        // Steps the date back one day; the shown text is captured rather than computed, so the
        // check after reopening does not depend on today's date.
        input(fields, "Last visit").findViewById(R.id.date_selector_prev_button).performClick();
        String lastVisit = ((TextView) input(fields, "Last visit").findViewById(R.id.date_selector_date_text)).getText().toString();
        ((CompoundButton) row(fields, "Facilities").findViewById(1)).setChecked(true);
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(add.isFinishing());

        fields = openSubmission("3", "101", "School contact sheet").findViewById(R.id.list_formsdata);
        assertEquals("555-0101", ((TextView) input(fields, "Phone")).getText().toString());
        assertEquals(255, ((SeekBar) input(fields, "Badge colour")).getProgress());
        // The fifth child of the colour row shows text derived from the slider value, so a stored
        // 255 must come back with that text.
        assertEquals("#FF0000", ((TextView) row(fields, "Badge colour").getChildAt(4)).getText().toString());
        assertTrue(((CompoundButton) ((RadioGroup) input(fields, "Shift")).getChildAt(1)).isChecked());
        assertEquals("North District", ((TextView) input(fields, "District")).getText().toString());
        assertEquals(lastVisit, ((TextView) input(fields, "Last visit").findViewById(R.id.date_selector_date_text)).getText().toString());
        // The unticked option must stay unticked, which proves the stored value kept which option
        // was chosen and not merely that one was.
        assertFalse(((CompoundButton) row(fields, "Facilities").findViewById(0)).isChecked());
        assertTrue(((CompoundButton) row(fields, "Facilities").findViewById(1)).isChecked());
    }

    /**
     * Overrides the class qualifier with a short screen, so the Phone row leaves the screen and is
     * rebound while scrolling.
     */
    @Test
    @Config(qualifiers = "h240dp")
    public void fieldsScrolledAwayAndBackAreShownOnce() throws Exception {
        // The extras of FormsDataActivity's + for the school's contact sheet, on a short screen.
        AddFormsActivity add = Robolectric.buildActivity(AddFormsActivity.class, new Intent().putExtra("FullName", "Cedar Hill Primary School")
                .putExtra("EntityTypeID", "3").putExtra("EntityID", "101").putExtra("FormID", "3")
                .putExtra("FormSEQ", "0").putExtra("SchoolYearRelated", "0")).setup().get();
        RecyclerView fields = add.findViewById(R.id.list_formsdata);
        // Four steps of 80 scroll the top rows off the screen; the single large step back brings
        // them into view again and rebinds them.
        for (int i = 0; i < 4; i++) {
            fields.scrollBy(0, 80);
        }
        fields.scrollBy(0, -1000);
        // A rebound row must still hold exactly its header and one control, and its header must
        // hold only the label and the marker, so binding does not append views a second time.
        assertEquals(2, ((ViewGroup) row(fields, "Phone").getChildAt(0)).getChildCount()); // label and *
        assertEquals(2, row(fields, "Phone").getChildCount());
    }

    /** Opens the entity's forms as its row does, then the form, then its one submission. */
    private static AddFormsActivity openSubmission(String entityType, String entityId, String form) throws Exception {
        // Opens the forms list directly with the entity's type and id, as the entity row would.
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, new Intent().putExtra("FullName", "")
                .putExtra("EntityTypeID", entityType).putExtra("EntityID", entityId)).setup().get();
        TestHost.row(forms.findViewById(R.id.list_forms), form).performClick();
        RecyclerView submissions = TestHost.nextActivity().findViewById(R.id.list_formsdata);
        // Each test stores one submission per form, so a second one here means a save created a
        // duplicate.
        assertEquals(1, submissions.getAdapter().getItemCount());
        submissions.getChildAt(0).performClick();
        return (AddFormsActivity) TestHost.nextActivity();
    }

    /** A field's row: its header (label) first, then its controls. */
    private static ViewGroup row(RecyclerView fields, String label) {
        return (ViewGroup) TestHost.row(fields, label);
    }

    /** The first control of a field's row. */
    private static View input(RecyclerView fields, String label) {
        // Child 0 is the header, so child 1 is the field's first control; fields with several
        // controls go through row and findViewById instead.
        return row(fields, label).getChildAt(1);
    }
}
