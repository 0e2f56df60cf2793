/*
 * Stores two absence reasons in Realm the way a GetAbsenceReasons response is written, then binds
 * one attendance row inside a bare activity. Turning that row's absence switch on opens the reason
 * dialog. The test checks that the dialog's spinner lists exactly what Realm holds, in the order
 * it was stored.
 */
package com.telsavex.schoolattendance.adapters;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseAbsenceReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherAttendanceAdapterTest {

    @Test
    public void absenceSwitchOffersTheStoredAbsenceReasons() {
        // MainActivity.updateAbsenceReason's write of a GetAbsenceReasons response.
        ResponseAbsenceReason response = new Gson().fromJson("{\"data\":["
                + "{\"AbsenceReasonID\":\"1\",\"AbsenceReasonTitle\":\"Sick leave\"},"
                + "{\"AbsenceReasonID\":\"2\",\"AbsenceReasonTitle\":\"Training\"}]}", ResponseAbsenceReason.class);
        // Both reasons are written inside one transaction; copyToRealmOrUpdate replaces a record
        // that has the same primary key instead of adding a second one.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (AbsenceReason r : response.getData()) {
            realm.copyToRealmOrUpdate(r);
        }
        realm.commitTransaction();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        ArrayList<TeachersAttendance> rows = new ArrayList<>();
        rows.add(new TeachersAttendance("-1", "1", today, "0", "1101", "1011", "", "201", "Nadia Rahal",
                "1", "", "1", "", "", "0", 0, 0, "101", 1, "Teacher"));
        TeacherAttendanceAdapter adapter = new TeacherAttendanceAdapter(activity, rows, true);
        // The holder is created and bound by hand, with a plain FrameLayout as parent and view
        // type 0, so no RecyclerView is needed.
        TeacherAttendanceAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        ((CompoundButton) holder.itemView.findViewById(R.id.schedule_row_attendance_absence_switch)).setChecked(true);
        // Runs what is queued on the main looper, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Spinner spinner = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.absence_reason_spinner);
        // Two stored reasons give two spinner entries, and entry 1 is the second one written,
        // "Training".
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Training", ((AbsenceReason) spinner.getAdapter().getItem(1)).getAbsenceReasonTitle());
    }
}
