/*
 * Holds per-school, per-date attendance counts (AttendanceTaken, TotalAttendance and
 * AttendanceNotSynched) next to the school's ID, title and date. It is a plain holder; no method
 * relates the three counts or checks their ranges.
 */
package com.telsavex.schoolattendance.data.model;

public class StudentToSynchronize {

    private String SchoolID;
    private String SchoolTitle;
    /**
     * Date is a plain string; no format is checked here.
     */
    private String Date;
    private int AttendanceTaken;
    private int TotalAttendance;
    private int AttendanceNotSynched;


    /**
     * Leaves the three counts at 0 and the strings null.
     */
    public StudentToSynchronize() {
    }

    /**
     * Parameters follow the field order exactly: three strings, then three ints.
     */
    public StudentToSynchronize(String schoolID, String schoolTitle, String date, int attendanceTaken,
                                int totalAttendance, int attendanceNotSynched) {
        SchoolID = schoolID;
        SchoolTitle = schoolTitle;
        Date = date;
        AttendanceTaken = attendanceTaken;
        TotalAttendance = totalAttendance;
        AttendanceNotSynched = attendanceNotSynched;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getSchoolTitle() {
        return SchoolTitle;
    }

    public void setSchoolTitle(String schoolTitle) {
        SchoolTitle = schoolTitle;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getAttendanceTaken() {
        return AttendanceTaken;
    }

    public void setAttendanceTaken(int attendanceTaken) {
        AttendanceTaken = attendanceTaken;
    }

    public int getTotalAttendance() {
        return TotalAttendance;
    }

    public void setTotalAttendance(int totalAttendance) {
        TotalAttendance = totalAttendance;
    }

    public int getAttendanceNotSynched() {
        return AttendanceNotSynched;
    }

    public void setAttendanceNotSynched(int attendanceNotSynched) {
        AttendanceNotSynched = attendanceNotSynched;
    }
}
