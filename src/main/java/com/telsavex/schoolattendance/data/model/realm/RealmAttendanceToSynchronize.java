/*
 * Realm-stored attendance mark for one scheduled period, keyed by AttendanceID, that is built from
 * a Schedule, updated through setters and flagged once taken and once synchronized. The Schedule
 * constructor copies the class, teacher, subject, period and time fields and puts the remaining
 * fields in a starting state. date is not set there and stays null until setDate is called.
 * Equality uses only AttendanceID, matching the primary key.
 */
package com.telsavex.schoolattendance.data.model.realm;

import com.telsavex.schoolattendance.data.model.Schedule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAttendanceToSynchronize extends RealmObject {
    @PrimaryKey
    private String AttendanceID;
    private String Present;
    private String date;
    private String AbsenceReasonID;
    private String ScheduleID;
    private String ClassID;
    private String ClassTitle;
    private String StaffID;
    private String TeacherName;
    private String SubjectID;
    private String SubjectTitle;
    private String PeriodID;
    private String StartTime;
    private String EndTime;
    private String IsBreak;
    private String schoolId;
    private boolean isSynchronized;
    private boolean isTaken;

    public RealmAttendanceToSynchronize() {
    }

    /**
     * Reads each schedule getter once; a null schedule throws NullPointerException on the first
     * line.
     */
    public RealmAttendanceToSynchronize(Schedule schedule) {
        ScheduleID = schedule.getScheduleID();
        ClassID = schedule.getClassID();
        ClassTitle = schedule.getClassTitle();
        StaffID = schedule.getStaffID();
        TeacherName = schedule.getTeacherName();
        SubjectID = schedule.getSubjectID();
        SubjectTitle = schedule.getSubjectTitle();
        PeriodID = schedule.getPeriodID();
        StartTime = schedule.getStartTime();
        EndTime = schedule.getEndTime();
        IsBreak = schedule.getIsBreak();
        Present = "-1";//-1: etat initial
        // AttendanceID and schoolId start empty, so every object made here shares the same primary
        // key and compares equal to the others until setAttendanceID gives it its own value.
        AttendanceID = "";
        // AbsenceReasonID starts as the string "0"; like Present it is a String, not a number.
        AbsenceReasonID = "0";
        schoolId = "";
        // Both flags start false: the mark is neither taken nor synchronized until setTaken and
        // setSynchronized change them.
        isSynchronized = false;
        isTaken = false;

    }

    /**
     * Casts obj without a type check and calls getAttendanceID on it. Another type throws
     * ClassCastException, and a null argument throws NullPointerException, as does a null
     * AttendanceID on the argument's side. Example: two objects with ids "12" and "12" are equal
     * even when every other field differs.
     */
    public boolean equals(Object obj) {
        return ((RealmAttendanceToSynchronize) obj).getAttendanceID()
                .equals(getAttendanceID());
    }

    public String getAttendanceID() {
        return AttendanceID;
    }

    public void setAttendanceID(String attendanceID) {
        AttendanceID = attendanceID;
    }

    public String getPresent() {
        return Present;
    }

    public void setPresent(String present) {
        Present = present;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Same value as getAttendanceID.
     */
    public String getId() {
        return AttendanceID;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        SubjectTitle = subjectTitle;
    }

    public String getPeriodID() {
        return PeriodID;
    }

    public void setPeriodID(String periodID) {
        PeriodID = periodID;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getIsBreak() {
        return IsBreak;
    }

    public void setIsBreak(String isBreak) {
        IsBreak = isBreak;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Kept as a boolean, while TeachersAttendance holds the same flag as an int.
     */
    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }

    public String getAbsenceReasonID() {
        return AbsenceReasonID;
    }

    public void setAbsenceReasonID(String absenceReasonID) {
        AbsenceReasonID = absenceReasonID;
    }

    public boolean isTaken() {
        return isTaken;
    }

    public void setTaken(boolean taken) {
        isTaken = taken;
    }
}
