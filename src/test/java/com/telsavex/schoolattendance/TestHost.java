/*
 * Shared support for the Robolectric tests. It starts and resets the stub server, drives the main
 * looper while network calls and background tasks finish, and performs user steps through the
 * app's own screens. startServer must run first in each test: it also clears the static instance
 * of AppPreferences, makes Retrofit pick its Android platform and sets a device id. The settle
 * methods pump the looper with 50 ms sleeps, signIn, downloadSchool and openDrawerItem build on
 * them, and nextActivity turns the last started intent into a built activity.
 */
package com.telsavex.schoolattendance;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AbsenceReason;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the server stand-in, the main looper, and the steps a user takes before a job
 * (signing in, downloading a school), each through the app's own screens.
 */
public final class TestHost {

    /**
     * Static, so one server outlives the tests that run under this class loader.
     */
    private static StubServer server;

    /**
     * Starts the stand-in once per JVM (a copy of this class in another sandbox may have), and
     * brings it back to its seed data, so that each test starts from the same server.
     */
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            try {
                // If the port is already bound, the BindException is swallowed and server stays
                // null here, so the reset below is skipped.
                server = StubServer.start();
            } catch (BindException alreadyServing) {
                // Serving already.
            }
        }
        if (server != null) {
            server.reset();
        }
        // Retrofit calls back on the main looper only on Android, which it tells by the VM's name;
        // on Robolectric's JVM it would call back on OkHttp's threads. OkHttp, which tells by the
        // same name, picks its platform first.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName with initialize set to true runs Retrofit's static platform detection
            // now, while the name still reads Dalvik.
            Class.forName("retrofit2.Platform", true, TestHost.class.getClassLoader());
        } finally {
            // The finally block restores the real VM name even if loading the class fails.
            System.setProperty("java.vm.name", vm);
        }
        // AppPreferences keeps its SharedPreferences in a static; each test has a new application.
        for (String name : new String[]{"INSTANCE", "prefs"}) {
            Field field = AppPreferences.class.getDeclaredField(name);
            field.setAccessible(true);
            // Setting both static fields to null makes the next getInstance build against the
            // current test's application.
            field.set(null, null);
        }
        // A device has an ANDROID_ID, which the app sends with its session calls; Robolectric has none.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication()
                .getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60");
    }

    /** Runs the main looper until the condition holds, while network calls and tasks finish. */
    public static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about 15 seconds, with the condition checked before each
        // round.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs the callbacks posted during the final sleep before the last check.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }

    /** Runs the main looper for a while, for work whose end shows nowhere. */
    public static void settle() throws InterruptedException {
        // 20 rounds of 50 ms give background threads about one second of real time to post their
        // results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Signs in through LoginActivity and waits until it hands over to the main screen. */
    public static void signIn(String username, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_username)).setText(username);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes only when it hands over, so a refused login times out here
        // with an AssertionError.
        settleUntil(login::isFinishing);
    }

    /** Downloads a school through AddSchoolActivity: its search row, then Download in the dialog. */
    public static AddSchoolActivity downloadSchool(String title) throws Exception {
        AddSchoolActivity add = Robolectric.buildActivity(AddSchoolActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.add_school_list);
        // Waits until the search results are laid out as rows.
        settleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.school_list_row_name);
            // Only rows that are currently laid out are compared, and every row whose name matches
            // is clicked.
            if (name.getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.download_school_button).performClick();
        settleUntil(add::isFinishing);
        // The screen closes while its download tasks (students, schedules, staff, forms...) may
        // still run one after another on AsyncTask's serial executor: wait until they are through.
        java.util.concurrent.FutureTask<Void> drained = new java.util.concurrent.FutureTask<>(() -> null);
        // The serial executor runs tasks in the order they were submitted, so this empty task
        // completes only after every task queued before it.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(drained);
        settleUntil(drained::isDone);
        return add;
    }

    /**
     * Signs in as admin, opens the main screen (it stores the absence reasons in Realm) and downloads
     * Cedar Hill Primary School; returns once the reasons and the school's staff are stored.
     */
    public static void signInAndDownloadCedarHill() throws Exception {
        startServer();
        signIn("admin", "admin123");
        nextActivity();
        downloadSchool("Cedar Hill Primary School");
        // Waits for three reasons in Realm and three staff rows in SQLite; value returns the count
        // as a string such as "3".
        settleUntil(() -> Realm.getDefaultInstance().where(AbsenceReason.class).findAll().size() == 3
                && "3".equals(value("select count(*) from T_Staff")));
    }

    /** Returns the activity that was last started, built and shown. */
    public static Activity nextActivity() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start; if no activity was started, next is null and the lookup below throws.
        android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps a drawer item of the main screen (position 0 is the header) and lets its screen open. */
    public static void openDrawerItem(Activity main, int position) throws InterruptedException {
        RecyclerView drawer = main.findViewById(R.id.material_drawer_recycler_view);
        // A view holder exists only for a position that is laid out; otherwise this line throws a
        // NullPointerException.
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Advances the looper clock by 300 ms so the delayed screen change runs before settle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the screen opens 300 ms later
        settle();
    }

    /** Returns the shown row of a list that holds a text view with exactly this text. */
    public static android.view.View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            // findViewsWithText matches substrings without regard to case, so the equals check
            // below keeps only exact matches.
            list.getChildAt(i).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            for (android.view.View view : found) {
                // Every view found is cast to TextView.
                if (((TextView) view).getText().toString().equals(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first column of the first row a query finds in the app's SQLite store, or null. */
    public static String value(String sql, String... args) {
        android.database.Cursor found = new com.telsavex.schoolattendance.data.SQLite.StudentDataHelper(
                org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args);
        // Returns the first column as a string, for example "3" for a count, or null when the
        // query finds no rows.
        return found.moveToFirst() ? found.getString(0) : null;
    }

    /** Cuts the app's JSON clients (StudentsApi, FormBuilderApi) off from the stand-in, or back on. */
    public static void setReachable(boolean reachable) throws Exception {
        javax.net.ssl.SSLContext refusing = javax.net.ssl.SSLContext.getInstance("TLS");
        // With an empty trust manager array no server certificate is accepted, so HTTPS handshakes
        // through this factory fail.
        refusing.init(null, new javax.net.ssl.TrustManager[0], null);  // trusts no certificate
        // Passing true restores the JVM's default factory; only connections that use
        // HttpsURLConnection's default factory are affected.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(reachable
                ? (javax.net.ssl.SSLSocketFactory) javax.net.ssl.SSLSocketFactory.getDefault() : refusing.getSocketFactory());
    }
}
