/*
 * Walks the app through its screens and checks nothing. Starting from LauncherActivity with the
 * stub server reset, it builds each activity from the intent the previous screen started, lets the
 * looper settle, and prints the visible text of that screen's view tree. The loop ends when a
 * screen starts no further activity. print walks the views depth first, skips hidden subtrees, and
 * shows the hint of an empty EditText in brackets.
 */
package com.telsavex.schoolattendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (README), the host's part and not a test: with the server stand-in
 * up, runs the app from its launcher activity, follows each activity that it starts and prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        TestHost.startServer();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        while (next != null) {
            // The class is resolved from the intent's component name, so any activity that the app
            // starts can be built.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            TestHost.settle();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            // The latest toast of the whole run is read here, so a toast shown by an earlier
            // screen can print again.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // Returning at a hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with hint X prints "[X]", a null hint prints "[null]", and an empty
            // plain TextView prints nothing.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText
                    ? "[" + text.getHint() + "]" : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
