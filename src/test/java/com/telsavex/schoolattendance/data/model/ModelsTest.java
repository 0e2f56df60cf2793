/*
 * Checks that Teacher, RealmStudent and RealmTeacher compare and hash by id alone, and how they
 * behave against null, other types and each other. It also checks that unsaved
 * AttendanceToSynchronize entries for different slots are unequal. Finally it round-trips an empty
 * School through a Parcel and a Class through toRealm.
 */
package com.telsavex.schoolattendance.data.model;

import android.os.Parcel;

import com.telsavex.schoolattendance.data.model.realm.RealmStudent;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The models' identity (equals and hashCode) and what survives their conversions. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void recordsWithTheSameIdAreEqualAndHashAlike() {
        // Only the id counts: the same staff id with two different names gives the same hash.
        assertEquals(new Teacher("201", "Nadia", "101").hashCode(), new Teacher("201", "Nadia Rahal", "101").hashCode());
        assertNotEquals(new Teacher("201", "Nadia", "101"), null);
        assertNotEquals(new Teacher(), "201");
        RealmStudent student = new RealmStudent();
        student.setStudentID("50001");
        RealmStudent same = new RealmStudent();
        same.setStudentID("50001");
        assertEquals(student.hashCode(), same.hashCode());
        assertNotEquals(student, new RealmTeacher());
        RealmTeacher teacher = new RealmTeacher();
        teacher.setStaffID("201");
        RealmTeacher sameTeacher = new RealmTeacher();
        sameTeacher.setStaffID("201");
        assertEquals(teacher.hashCode(), sameTeacher.hashCode());
        assertNotEquals(teacher, student);

        // Slots not stored yet have no AttendanceID: two different slots are two entries.
        assertNotEquals(new AttendanceToSynchronize(new Schedule("9001", "1011", "201", "1", "Math", "1", "1", "", "")),
                new AttendanceToSynchronize(new Schedule("9002", "1011", "202", "2", "Science", "2", "1", "", "")));
    }

    @Test
    public void schoolWithoutListsAndClassSchoolYearSurviveConversion() {
        Parcel parcel = Parcel.obtain();
        new School().writeToParcel(parcel, 0);
        // The read position is reset to 0; without that, createFromParcel would start reading
        // after the data just written.
        parcel.setDataPosition(0);
        // A School written with no classes reads back with an empty list rather than null.
        assertTrue(School.CREATOR.createFromParcel(parcel).getClasses().isEmpty());

        Class klass = new Class();
        klass.setSchoolYearID("2019");
        // toRealm keeps the school year id.
        assertEquals("2019", klass.toRealm().getSchoolYearID());
    }
}
