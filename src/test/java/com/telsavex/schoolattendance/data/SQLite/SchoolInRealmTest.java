/*
 * Downloads a school through the app's flow and checks how StudentDataHelper reads it back from
 * Realm. addSchedules must replace a school's schedules, and getSchoolsToSynchronize must take its
 * title from the School record. A second download must overwrite that record and drop a class that
 * the server does not send.
 */
package com.telsavex.schoolattendance.data.SQLite;

import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.model.Schedule;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A school downloaded through AddSchoolActivity, stored in Realm, read back by the
 * StudentDataHelper methods that query Realm, and replaced by a second download.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolInRealmTest {

    private static final String CEDAR_HILL = "Cedar Hill Primary School";

    @Before
    public void signIn() throws Exception {
        TestHost.startServer();
        TestHost.signIn("admin", "admin123");
    }

    @Test
    public void downloadedSchoolIsFoundReplacedAndItsOldRowsDeleted() throws Exception {
        StudentDataHelper dh = new StudentDataHelper(RuntimeEnvironment.getApplication());
        TestHost.downloadSchool(CEDAR_HILL);
        // addSchedules clears the schedules of the school's Realm classes before it inserts.
        dh.addSchedules(Collections.singletonList(new Schedule("9001", "1011", "201", "1", "Math", "1", "1", "", "")), "101");
        dh.addSchedules(Collections.singletonList(new Schedule("9002", "1021", "201", "1", "Math", "1", "1", "", "")), "101");
        // The second call cleared class 1011's schedule from the first call before it added one
        // for class 1021, so nothing is left for 1011.
        assertTrue(dh.getSchedule("1011", "1", false).isEmpty());

        // A pending school form makes getSchoolsToSynchronize list the school, titled from Realm.
        dh.getWritableDatabase().execSQL("insert into TBL_FormData(FormDataID, EntityID, FieldID, IsSynchro) values (-1, 101, 31, 0)");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The title is changed and an extra class 1099 is added directly in Realm, so the second
        // download has a record to overwrite and a class to remove.
        realm.where(School.class).findFirst().setSchoolTitle("Old title");
        RealmClass stale = new RealmClass();
        stale.setClassID("1099");
        stale.setSchoolId("101");
        realm.copyToRealmOrUpdate(stale);
        realm.commitTransaction();
        // The school is listed only because of the pending TBL_FormData row with IsSynchro 0, and
        // its title is the one just written to Realm.
        assertEquals("Old title", dh.getSchoolsToSynchronize(0).get(0).getSchoolTitle());

        TestHost.downloadSchool(CEDAR_HILL);
        assertEquals(1, realm.where(School.class).findAll().size());
        // Two classes remain for school 101, so the stale class 1099 was deleted and not kept
        // beside the downloaded classes.
        assertEquals(2, realm.where(RealmClass.class).equalTo("schoolId", "101").findAll().size());
        assertEquals(CEDAR_HILL, dh.getSchoolsToSynchronize(0).get(0).getSchoolTitle());
    }
}
