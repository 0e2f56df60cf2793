/*
 * Carries one teacher attendance record for a scheduled period as a mutable bean: identifiers for
 * the attendance, schedule, class, subject, period and school, plus presence, date, times, break
 * marker, job title and two int flags. It can be filled in one step through the full constructor,
 * or built empty and completed with setters; the getters return whatever was last assigned.
 * Presence and the break marker stay strings and the synchronized and taken flags stay ints.
 * RealmAttendanceToSynchronize keeps those two flags as booleans, so any conversion between the
 * two classes happens outside this class.
 */
package com.telsavex.schoolattendance.data.model;

public class TeachersAttendance {

    private String AttendanceID;
    private String Present;
    private String AttendanceDate;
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
    private int isSynchronized;
    private int isTaken;
    private String SchoolId;
    private int JobTitleID;
    private String JobTitle;

    /**
     * Leaves every String field null and every int field 0, so a caller that reads before calling
     * the setters gets null strings and zero flags.
     */
    public TeachersAttendance() {
    }

    /**
     * Arguments follow field order. The int arguments isSynchronized and isTaken come after
     * isBreak, and the int jobTitleID sits between the schoolId and jobTitle strings, so swapping
     * two neighbours of the same type still compiles.
     */
    public TeachersAttendance(String attendanceId, String present, String attendanceDate, String absenceReasonID, String scheduleID, String classID, String classTitle, String staffID, String teacherName, String subjectID, String subjectTitle, String periodID, String startTime, String endTime, String isBreak, int isSynchronized, int isTaken, String schoolId, int jobTitleID, String jobTitle) {
        AttendanceID = attendanceId;
        Present = present;
        AttendanceDate = attendanceDate;
        AbsenceReasonID = absenceReasonID;
        ScheduleID = scheduleID;
        ClassID = classID;
        ClassTitle = classTitle;
        StaffID = staffID;
        TeacherName = teacherName;
        SubjectID = subjectID;
        SubjectTitle = subjectTitle;
        PeriodID = periodID;
        StartTime = startTime;
        EndTime = endTime;
        IsBreak = isBreak;
        // The explicit this is needed because these two parameters share the lowercase field
        // names. The capitalised fields differ from their parameters in case, so plain assignment
        // reaches them.
        this.isSynchronized = isSynchronized;
        this.isTaken = isTaken;
        SchoolId = schoolId;
        JobTitleID = jobTitleID;
        JobTitle = jobTitle;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public String getAttendanceID() {
        return AttendanceID;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getAbsenceReasonID() {
        return AbsenceReasonID;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    /**
     * Returns the stored int as is; nothing in this class limits it to 0 or 1.
     */
    public int getIsSynchronized() {
        return isSynchronized;
    }

    public int getIsTaken() {
        return isTaken;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getIsBreak() {
        return IsBreak;
    }

    public String getPeriodID() {
        return PeriodID;
    }

    public String getPresent() {
        return Present;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public int getJobTitleID() {
        return JobTitleID;
    }

    /**
     * Setters overwrite without validation, so an empty or null value replaces the previous one.
     */
    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public void setAttendanceID(String attendanceID) {
        AttendanceID = attendanceID;
    }

    public void setAbsenceReasonID(String absenceReasonID) {
        AbsenceReasonID = absenceReasonID;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public void setSubjectTitle(String subjectTitle) {
        SubjectTitle = subjectTitle;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setIsBreak(String isBreak) {
        IsBreak = isBreak;
    }

    public void setIsSynchronized(int isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setIsTaken(int isTaken) {
        this.isTaken = isTaken;
    }

    public void setPeriodID(String periodID) {
        PeriodID = periodID;
    }

    public void setPresent(String present) {
        Present = present;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public void setJobTitleID(int jobTitleID) {
        JobTitleID = jobTitleID;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }
}
