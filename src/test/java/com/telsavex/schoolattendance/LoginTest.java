/*
 * Checks LoginActivity against the stub server's seeded users. A good login hands over to
 * MainActivity and leaves the session in AppPreferences: a token, a timeout, role 13 and the
 * school year, with the user's name in the drawer header. A wrong password leaves the screen open
 * and shows a toast. The login button is enabled again when the call returns, so the test waits on
 * that instead of on the activity finishing.
 */
package com.telsavex.schoolattendance;

import android.preference.PreferenceManager;
import android.widget.TextView;

import com.telsavex.schoolattendance.data.local.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void seededUserReachesMainScreenWithSessionStored() throws Exception {
        TestHost.signIn("admin", "admin123");
        MainActivity main = (MainActivity) TestHost.nextActivity();

        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(prefs.getToken().isEmpty());
        // The timeout must be four-digit year, month and day, a literal T, then hours, minutes and
        // seconds, with no zone or fractions.
        assertTrue(prefs.getTokenTimeout().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("13", prefs.getUserRole());
        assertEquals("2019", prefs.getSchoolYear());
        assertTrue(prefs.isLoggedIn());
        // The password is kept only as a hash.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().containsValue("admin123"));
        TextView header = main.drawer.getHeader().findViewById(R.id.menu_header_username);
        assertEquals("Rana Khoury", header.getText().toString());
    }

    @Test
    public void wrongPasswordShowsMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_username)).setText("admin");
        ((TextView) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The button coming back enabled marks the end of the login call; a timeout here throws
        // from settleUntil.
        TestHost.settleUntil(() -> login.findViewById(R.id.login_btn).isEnabled());

        assertEquals("Invalid Username and Password!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
