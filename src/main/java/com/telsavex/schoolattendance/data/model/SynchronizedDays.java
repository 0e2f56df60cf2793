/*
 * Holds an AttendanceDate and a SchoolID, both strings, with an int SchoolYear; it is filled by
 * its constructor or setters and computes nothing.
 */
package com.telsavex.schoolattendance.data.model;

public class SynchronizedDays {

    private String AttendanceDate;
    private String SchoolID;
    /**
     * SchoolYear is an int here, whereas Student keeps its SchoolYear as a string.
     */
    private int SchoolYear;

    /**
     * Leaves SchoolYear at 0 and both strings null.
     */
    public SynchronizedDays() {
    }

    public SynchronizedDays(String attendanceDate, String schoolID, int schoolYear) {
        AttendanceDate = attendanceDate;
        SchoolID = schoolID;
        SchoolYear = schoolYear;
    }

    public int getSchoolYear() {
        return SchoolYear;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setSchoolYear(int schoolYear) {
        SchoolYear = schoolYear;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }
}
