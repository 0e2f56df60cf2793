/*
 * Builds one attendance entry for a scheduled period, either from a Schedule or from stored
 * values, and converts it to and from its Realm form. equals and hashCode treat entries with the
 * same schedule and date as one entry until an AttendanceID is known. toRealm builds that ID from
 * the schedule and the date, and fromRealm carries it back, so a round trip gives an entry whose
 * identity is its ID.
 */
package com.telsavex.schoolattendance.data.model;

import com.telsavex.schoolattendance.data.model.realm.RealmAttendanceToSynchronize;

import java.util.Objects;

public class AttendanceToSynchronize {

    /**
     * Starts empty so that equals and hashCode can call isEmpty on an entry made with the
     * no-argument constructor.
     */
    private String AttendanceID = "";
    private String Present;
    private String AttendanceDate;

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
    private String AbsenceReasonID;

    /**
     * Neither flag is set by the full constructor, so both start false there.
     */
    private boolean isSynchronized;
    private boolean isTaken;

    public AttendanceToSynchronize() {
    }

    /**
     * Copies the schedule fields and starts the entry untaken: Present is "-1", AbsenceReasonID is
     * "0", and the ID, school and date are empty. The date must be set before toRealm, or the
     * stored ID is just the schedule ID followed by '-', for example "12-".
     */
    public AttendanceToSynchronize(Schedule schedule) {
        this.ScheduleID = schedule.getScheduleID();
        this.ClassID = schedule.getClassID();
        this.ClassTitle = schedule.getClassTitle();
        this.StaffID = schedule.getStaffID();
        this.TeacherName = schedule.getTeacherName();
        this.SubjectID = schedule.getSubjectID();
        this.SubjectTitle = schedule.getSubjectTitle();
        this.PeriodID = schedule.getPeriodID();
        this.StartTime = schedule.getStartTime();
        this.EndTime = schedule.getEndTime();
        this.IsBreak = schedule.getIsBreak();
        this.Present = "-1";
        this.AttendanceID = "";
        this.schoolId = "";
        this.AttendanceDate = "";
        this.AbsenceReasonID = "0";
        this.isSynchronized = false;
        this.isTaken = false;
    }

    /**
     * Sets every string field from its argument; isSynchronized and isTaken keep their default
     * false.
     */
    public AttendanceToSynchronize(String attendanceID, String present, String attendanceDate, String absenceReasonID, String scheduleID, String classID, String classTitle, String staffID, String teacherName, String subjectID, String subjectTitle, String periodID, String startTime, String endTime, String isBreak, String schoolId) {
        this.AttendanceID = attendanceID;
        this.Present = present;
        this.AttendanceDate = attendanceDate;
        this.AbsenceReasonID = absenceReasonID;
        this.ScheduleID = scheduleID;
        this.ClassID = classID;
        this.ClassTitle = classTitle;
        this.StaffID = staffID;
        this.TeacherName = teacherName;
        this.SubjectID = subjectID;
        this.SubjectTitle = subjectTitle;
        this.PeriodID = periodID;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.IsBreak = isBreak;
        this.schoolId = schoolId;
    }


    /**
     * Equal AttendanceIDs make equal entries. Entries not stored yet have an empty AttendanceID and
     * are equal when they are the same slot on the same date.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AttendanceToSynchronize)) return false;
        AttendanceToSynchronize att = (AttendanceToSynchronize) obj;
        // The slot-and-date comparison applies only when both IDs are empty. An entry with an ID
        // never equals one without, because the ID comparison below then sees "" against a
        // non-empty string.
        if (AttendanceID.isEmpty() && att.getAttendanceID().isEmpty())
            return Objects.equals(att.ScheduleID, ScheduleID) && Objects.equals(att.AttendanceDate, AttendanceDate);

        return att.getAttendanceID().equals(this.AttendanceID);
    }

    @Override
    public int hashCode() {
        // Follows the same split as equals: entries with empty IDs hash by schedule and date, so
        // equal entries always get equal hashes.
        return AttendanceID.isEmpty() ? Objects.hash(ScheduleID, AttendanceDate) : AttendanceID.hashCode();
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

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    /**
     * Returns ScheduleID, not AttendanceID.
     */
    public String getId() {
        return ScheduleID;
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

    public String getAbsenceReasonID() {
        return AbsenceReasonID;
    }

    public void setAbsenceReasonID(String absenceReasonID) {
        AbsenceReasonID = absenceReasonID;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public boolean isTaken() {
        return isTaken;
    }

    public void setTaken(boolean taken) {
        isTaken = taken;
    }

    /**
     * Copies the stored AttendanceID, which toRealm built as ScheduleID-date, so the result has a
     * non-empty ID and equals compares IDs. For schedule "7" and date "d", the ID is "7-d".
     */
    public static AttendanceToSynchronize fromRealm(RealmAttendanceToSynchronize data){
        AttendanceToSynchronize att = new AttendanceToSynchronize();
        att.setAttendanceID(data.getAttendanceID());
        att.setAttendanceDate(data.getDate());
        att.setTeacherName(data.getTeacherName());
        att.setPresent(data.getPresent());
        att.setSubjectTitle(data.getSubjectTitle());
        att.setSubjectID(data.getSubjectID());
        att.setClassID(data.getClassID());
        att.setClassTitle(data.getClassTitle());
        att.setEndTime(data.getEndTime());
        att.setIsBreak(data.getIsBreak());
        att.setPeriodID(data.getPeriodID());
        att.setScheduleID(data.getScheduleID());
        att.setStaffID(data.getStaffID());
        att.setStartTime(data.getStartTime());
        att.setSchoolId(data.getSchoolId());
        att.setAbsenceReasonID(data.getAbsenceReasonID());
        att.setSynchronized(data.isSynchronized());
        att.setTaken(data.isTaken());
        return att;
    }

    /**
     * Ignores the current AttendanceID and always rebuilds it from the schedule ID, a '-' and the
     * date, so two entries for the same schedule and date map to the same stored ID.
     */
    public RealmAttendanceToSynchronize toRealm(){
        RealmAttendanceToSynchronize realmObject = new RealmAttendanceToSynchronize();
        realmObject.setAttendanceID(getScheduleID() + '-' + getAttendanceDate());
        realmObject.setDate(getAttendanceDate());
        realmObject.setTeacherName(getTeacherName());
        realmObject.setPresent(getPresent());
        realmObject.setSubjectTitle(getSubjectTitle());
        realmObject.setSubjectID(getSubjectID());
        realmObject.setClassID(getClassID());
        realmObject.setClassTitle(getClassTitle());
        realmObject.setEndTime(getEndTime());
        realmObject.setIsBreak(getIsBreak());
        realmObject.setPeriodID(getPeriodID());
        realmObject.setScheduleID(getScheduleID());
        realmObject.setStaffID(getStaffID());
        realmObject.setStartTime(getStartTime());
        realmObject.setSchoolId(getSchoolId());
        realmObject.setAbsenceReasonID(getAbsenceReasonID());
        realmObject.setSynchronized(isSynchronized());
        realmObject.setTaken(isTaken());
        return realmObject;
    }
}
