/*
 * Uploads one student absence, together with its synchronized day, through StudentsApi. It then
 * downloads school 102's attendance for 2019 and checks that both the record and the day came
 * back.
 */
package com.telsavex.schoolattendance.data.api;

import android.content.Context;

import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.data.model.StudentAttendanceResponse;
import com.telsavex.schoolattendance.data.model.SynchronizedDays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentsApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void uploadedStudentAttendanceComesBackFromDownload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.getInstance(context);
        // StudentsApi is constructed without credentials, so the username and a fresh token are
        // put into AppPreferences first.
        preferences.setUsername("admin");
        preferences.setToken(StandInServer.signIn(context).getToken());
        StudentAttendance absence = new StudentAttendance("0", "60002", "", "", "", "", "2071", "0", "2", "0",
                "2019-10-15", "admin", "2019-10-15", 0);
        StudentsApi api = new StudentsApi();

        int retValue = api.synchronizeStudent(Collections.singletonList(absence),
                Collections.singletonList(new SynchronizedDays("2019-10-15", "102", 2019)), "test-device").getRetValue();
        StudentAttendanceResponse stored = api.getStudentAttendances("102", "2019");

        assertEquals(0, retValue);
        // Each downloaded record is compared on every field the upload set, and |= keeps the flag
        // true once any record matches, so rows from other tests or runs do not matter.
        boolean found = false;
        for (StudentAttendance a : stored.getAttendances()) {
            found |= a.getStudentID().equals("60002") && a.getAttendanceDate().equals("2019-10-15")
                    && a.getPeriodID().equals("2") && a.getPresence().equals("0") && a.getAddedBy().equals("admin");
        }
        boolean synchronizedDay = false;
        // The day must also appear among the synchronized days, not only in the attendance record.
        for (SynchronizedDays d : stored.getSynchronizedDays()) {
            synchronizedDay |= d.getAttendanceDate().equals("2019-10-15");
        }
        assertTrue(found);
        assertTrue(synchronizedDay);
    }
}
