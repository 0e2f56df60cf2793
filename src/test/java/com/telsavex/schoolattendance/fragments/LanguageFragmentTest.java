/*
 * Signs in against the test server as the administrator, opens the language screen from the drawer
 * and checks that choosing English stores it, applies the English locale and restarts the main
 * screen. Each test starts the server first. The restarted activity is fetched with
 * TestHost.nextActivity, and the drawer item must be opened again on that new instance.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.widget.CheckBox;

import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.local.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choosing the language, from the drawer (position 7 for role 13). */
@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void englishIsStoredAppliedAndTheMainScreenRestarts() throws Exception {
        TestHost.signIn("admin", "admin123");
        Activity main = TestHost.nextActivity();
        TestHost.openDrawerItem(main, 7);
        CheckBox arabic = main.findViewById(R.id.chkAr);
        // The active language starts checked and disabled, so it cannot be chosen twice. After the
        // restart the same rule shows up as English being disabled.
        assertTrue(arabic.isChecked() && !arabic.isEnabled());

        main.findViewById(R.id.chkEn).performClick();

        assertEquals("EN", AppPreferences.getInstance(main).getLanguage());
        assertEquals("en", main.getResources().getConfiguration().locale.getLanguage());
        // Finishing the old activity and starting a new MainActivity is how the new locale reaches
        // every view.
        assertTrue(main.isFinishing());
        Activity restarted = TestHost.nextActivity();
        assertTrue(restarted instanceof MainActivity);
        TestHost.openDrawerItem(restarted, 7);
        assertFalse(((CheckBox) restarted.findViewById(R.id.chkEn)).isEnabled());
    }
}
