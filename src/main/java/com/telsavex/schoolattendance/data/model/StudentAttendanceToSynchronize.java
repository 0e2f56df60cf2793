/*
 * Holds one attendance entry with its class, subject, period, date and presence as strings, plus
 * isSynchronized and isTaken flags. Identity rests on AttendanceID alone: equals and hashCode use
 * nothing else. In a HashSet or HashMap, two entries with the same AttendanceID therefore count as
 * one, whatever their other fields hold.
 */
package com.telsavex.schoolattendance.data.model;

public class StudentAttendanceToSynchronize {

    /**
     * Starts non-null, so hashCode works on an instance made with the no-argument constructor.
     */
    private String AttendanceID = "";
    private String Present;
    private String AttendanceDate;
    private String ClassID;
    private String ClassTitle;
    private String SubjectID;
    private String SubjectTitle;
    private String PeriodID;
    private String IsBreak;
    private String schoolId;
    private boolean isSynchronized;
    private boolean isTaken;


    public StudentAttendanceToSynchronize() {
    }

    /**
     * Copies every field from other; schoolId has no accessor in this class, so it is read
     * directly. The strings are shared references, and the two flags pass through Boolean boxing
     * on the way.
     */
    public StudentAttendanceToSynchronize(StudentAttendanceToSynchronize other) {
        setAttendanceID(other.getAttendanceID());
        setPresent(other.getPresent());
        setAttendanceDate(other.getAttendanceDate());
        setClassID(other.getClassID());
        setClassTitle(other.getClassTitle());
        setSubjectID(other.getSubjectID());
        setSubjectTitle(other.getSubjectTitle());
        setPeriodID(other.getPeriodID());
        setIsBreak(other.getIsBreak());
        setisSynchronized(other.getisSynchronized());
        setisTaken(other.getisTaken());
        schoolId = other.schoolId;
    }

    /**
     * Equal when the AttendanceIDs match, whatever the other fields hold; the argument is cast to
     * this type before comparing.
     */
    @Override
    public boolean equals(Object obj) {
        return ((StudentAttendanceToSynchronize)obj).getAttendanceID().equals(AttendanceID);
    }

    /**
     * Hashes AttendanceID only, which keeps it in step with equals.
     */
    @Override
    public int hashCode() {
        return AttendanceID.hashCode();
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

    public String getIsBreak() {
        return IsBreak;
    }

    public void setIsBreak(String aBreak) {
        IsBreak = aBreak;
    }

    public Boolean getisSynchronized() {
        return isSynchronized;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so a null argument throws
     * NullPointerException. An unset flag reads false.
     */
    public void setisSynchronized(Boolean value) {
        this.isSynchronized = value;
    }

    public Boolean getisTaken() {
        return isTaken;
    }

    public void setisTaken(Boolean value) {
        this.isTaken = value;
    }

}
