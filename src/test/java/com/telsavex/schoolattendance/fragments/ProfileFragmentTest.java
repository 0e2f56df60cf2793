/*
 * Exercises the profile screen's info page and its change-password page, signed in as the teacher
 * account with the profile opened from the drawer before each test. The change helper switches the
 * ViewPager to the second page, fills the three fields, clicks the button and settles. Results are
 * then read back from views through the text helper. The server checks the current password, so a
 * test that changes it must change it back to keep the seeded account usable for other tests.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The profile screen, opened from the drawer (position 1). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.signIn("teacher", "teacher123");
        main = TestHost.nextActivity();
        TestHost.openDrawerItem(main, 1);
    }

    @Test
    public void profileShowsTheSignedInUser() {
        assertEquals("Sami Aoun", text(R.id.profile_info_display_name));
        assertEquals("teacher", text(R.id.profile_info_email));
        assertEquals("Teacher", text(R.id.profile_info_role));
        assertEquals("2019", text(R.id.profile_schoolyear));
    }

    @Test
    public void changePasswordIsCheckedAndStoredByTheServer() throws Exception {
        change("teacher123", "Cedar-2019", "Cedar-2019");
        assertEquals("Password Changed Successfully!", text(R.id.change_password_message));
        // A successful change clears the current-password field.
        assertEquals("", text(R.id.change_password_current_password));
        // The server now takes the new password as the current one; this also puts the seeded one back.
        change("Cedar-2019", "teacher123", "teacher123");
        assertEquals("Password Changed Successfully!", text(R.id.change_password_message));
    }

    @Test
    public void wrongCurrentMismatchAndCancel() throws Exception {
        change("not-my-password", "x1", "x1");
        assertEquals("Current Password is Incorrect!", text(R.id.change_password_message));
        // On a wrong current password the typed text is kept, unlike after a success.
        assertEquals("not-my-password", text(R.id.change_password_current_password));

        // The message view is hidden beforehand, so the next check proves a mismatch is reported
        // through a toast and leaves the message view untouched.
        main.findViewById(R.id.change_password_message).setVisibility(View.GONE);
        change("teacher123", "x1", "x2");
        assertEquals("New Passwords Don't Match! Please try again!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.change_password_message).getVisibility());

        main.findViewById(R.id.cancel_change_password_button).performClick();
        assertEquals("", text(R.id.change_password_new_password2));
        // Cancel clears the fields and returns the pager to the info page at index 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private void change(String current, String password, String confirm) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        ((TextView) main.findViewById(R.id.change_password_current_password)).setText(current);
        ((TextView) main.findViewById(R.id.change_password_new_password)).setText(password);
        ((TextView) main.findViewById(R.id.change_password_new_password2)).setText(confirm);
        main.findViewById(R.id.change_password_button).performClick();
        // Settles twice before returning, so callers read the views only after work queued during
        // the first pass has also run.
        TestHost.settle();
        TestHost.settle();
    }

    /**
     * Reads any view by id as a TextView; EditText fields work too, since they extend it.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
