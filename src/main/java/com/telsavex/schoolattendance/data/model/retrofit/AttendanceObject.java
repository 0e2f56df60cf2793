/*
 * Carries one attendance record as six string fields: schedule, date, presence, absence reason,
 * staff and subject. Each field is read and written through its own getter and setter, with no
 * checks or conversion. Presence is kept as text rather than a boolean, so it holds whatever value
 * the sender supplies.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

public class AttendanceObject {
    private String ScheduleID;
    private String AttendanceDate;
    private String Present;
    private String AbsenceReasonID;
    private String StaffID;
    private String SubjectID;

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public String getPresent() {
        return Present;
    }

    public void setPresent(String present) {
        Present = present;
    }

    public String getAbsenceReasonID() {
        return AbsenceReasonID;
    }

    public void setAbsenceReasonID(String absenceReasonID) {
        AbsenceReasonID = absenceReasonID;
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }
}
