/*
 * Realm-stored count of attendances taken at a school on a date, keyed by SchoolID. The database
 * therefore keeps at most one row per school, and that row describes a single date at a time.
 */
package com.telsavex.schoolattendance.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TeachersAttendanceSummary  extends RealmObject {
   @PrimaryKey
    private String SchoolID;
    private String AttendanceDate;
    private int AttendancesTaken;

    public TeachersAttendanceSummary(String schoolID, String attendanceDate, int attendancesTaken) {
        this.SchoolID = schoolID;
        this.AttendanceDate = attendanceDate;
        this.AttendancesTaken = attendancesTaken;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when reading from the
     * database.
     */
    public TeachersAttendanceSummary() {
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setAttendancesTaken(int attendancesTaken) {
        AttendancesTaken = attendancesTaken;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public int getAttendancesTaken() {
        return AttendancesTaken;
    }
}
