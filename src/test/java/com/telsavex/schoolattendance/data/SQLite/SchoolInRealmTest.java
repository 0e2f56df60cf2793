package com.telsavex.schoolattendance.data.SQLite;

import com.google.gson.Gson;
import com.telsavex.schoolattendance.data.model.Schedule;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseGetSchoolInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A downloaded school stored in Realm the way AddSchoolActivity stores it, read back by the
 * StudentDataHelper methods that query Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolInRealmTest {

    private static final String SCHOOL_INFO = "{\"school\":{\"SchoolID\":\"101\",\"SchoolTitle\":\"%s\","
            + "\"classes\":[{\"ClassID\":\"1011\"},{\"ClassID\":\"1021\"}],"
            + "\"teachers\":[{\"StaffID\":\"201\",\"TeacherName\":\"Nadia Rahal\"}],"
            + "\"schedules\":[{\"ScheduleID\":\"1101\",\"ClassID\":\"1011\",\"WeekDayNb\":\"1\"}]}}";

    private final StudentDataHelper dh = new StudentDataHelper(RuntimeEnvironment.getApplication());

    @Test
    public void downloadedSchoolIsFoundReplacedAndDeleted() throws Exception {
        // A pending school form makes getSchoolsToSynchronize list school 101.
        dh.getWritableDatabase().execSQL("insert into TBL_Form(ID, EntityTypeID) values (1, 3)");
        dh.getWritableDatabase().execSQL("insert into TBL_Fields(ID, FormID) values (11, 1)");
        dh.getWritableDatabase().execSQL("insert into TBL_FormData(FormDataID, EntityID, FieldID, IsSynchro) values (-1, 101, 11, 0)");

        download("Cedar Hill");
        assertEquals("Cedar Hill", dh.getSchoolsToSynchronize(0).get(0).getSchoolTitle());
        // addSchedules clears the schedules of the school's Realm classes before it inserts.
        dh.addSchedules(Collections.singletonList(new Schedule("9001", "1011", "201", "1", "Math", "1", "1", "", "")), "101");
        dh.addSchedules(Collections.singletonList(new Schedule("9002", "1021", "201", "1", "Math", "1", "1", "", "")), "101");
        assertTrue(dh.getSchedule("1011", "1", false).isEmpty());

        download("Cedar Hill Primary");
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(School.class).findAll().size());
        assertEquals(2, realm.where(RealmClass.class).equalTo("schoolId", "101").findAll().size());
        assertEquals("Nadia Rahal", realm.where(School.class).findFirst().getTeachers().get(0).getTeacherName());
        assertEquals("Cedar Hill Primary", dh.getSchoolsToSynchronize(0).get(0).getSchoolTitle());

        realm.beginTransaction();
        deleteSchool(realm, "101");
        realm.commitTransaction();
        assertNull(realm.where(School.class).equalTo("SchoolID", "101").findFirst());
        assertEquals(0, realm.where(RealmSchedule.class).equalTo("schoolId", "101").findAll().size());
        assertNull(dh.getSchoolsToSynchronize(0).get(0).getSchoolTitle());
    }

    /** AddSchoolActivity's write of a Get_SchoolInfo response. */
    private static void download(String title) {
        School school = new Gson().fromJson(String.format(SCHOOL_INFO, title), ResponseGetSchoolInfo.class).getSchool();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        deleteSchool(realm, school.getSchoolID());
        for (RealmClass realmClass : school.getClasses()) {
            realmClass.setSchoolId(school.getSchoolID());
        }
        for (RealmSchedule realmSchedule : school.getSchedules()) {
            realmSchedule.setSchoolId(school.getSchoolID());
        }
        for (RealmTeacher realmTeacher : school.getTeachers()) {
            realmTeacher.setSchoolId(school.getSchoolID());
        }
        realm.copyToRealmOrUpdate(school);
        realm.commitTransaction();
        realm.close();
    }

    /** AddSchoolActivity's deletes before it stores a school again. */
    private static void deleteSchool(Realm realm, String schoolId) {
        School found_school = realm.where(School.class).equalTo("SchoolID", schoolId).findFirst();
        if (found_school != null) {
            found_school.deleteFromRealm();
        }
        RealmResults<RealmClass> found_classes = realm.where(RealmClass.class).equalTo("schoolId", schoolId).findAll();
        if (found_classes != null) {
            found_classes.deleteAllFromRealm();
        }
        RealmResults<RealmSchedule> found_schedule = realm.where(RealmSchedule.class).equalTo("schoolId", schoolId).findAll();
        if (found_schedule != null) {
            found_schedule.deleteAllFromRealm();
        }
        RealmResults<RealmTeacher> found_teachers = realm.where(RealmTeacher.class).equalTo("schoolId", schoolId).findAll();
        if (found_teachers != null) {
            found_teachers.deleteAllFromRealm();
        }
    }
}
