/*
 * Signs in as the administrator and opens two drawer items in turn, checking what fills the
 * fragment container. The screen helper returns whichever fragment currently sits in
 * fragment_container, so each check follows its own drawer click.
 */
package com.telsavex.schoolattendance.fragments;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings and About, from the drawer (positions 5 and 6 for role 13). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void settingsAndAboutOpenFromTheDrawer() throws Exception {
        TestHost.signIn("admin", "admin123");
        AppCompatActivity main = (AppCompatActivity) TestHost.nextActivity();

        TestHost.openDrawerItem(main, 5);
        // Only the fragment's type is checked here, not its contents.
        assertTrue(screen(main) instanceof SettingsFragment);

        TestHost.openDrawerItem(main, 6);
        // The About item's root view is itself a TextView showing the app name followed by the
        // version.
        assertEquals(main.getString(R.string.app_name) + " 1.0", ((TextView) screen(main).getView()).getText().toString());
    }

    private static android.support.v4.app.Fragment screen(AppCompatActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
