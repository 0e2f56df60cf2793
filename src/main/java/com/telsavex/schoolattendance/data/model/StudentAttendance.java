/*
 * Holds one attendance record for a student: the student's IDs, name and gender, the class,
 * AttendanceID, PeriodID, Presence and AttendanceDate, who added it and when, an IsSynchro int,
 * and optional teacher, subject and IsBreak fields. Two constructors fill it: a 14-argument one
 * without the optional part and a 19-argument one with it. The setters change single fields
 * afterwards, and nothing is computed from the values.
 */
package com.telsavex.schoolattendance.data.model;

public class StudentAttendance{

    /**
     * StudentGradeID and StudentID are two separate string IDs; both constructors take
     * StudentGradeID first.
     */
    private String StudentGradeID;
    private String StudentID;

    private String FirstName;
    private String FamilyName;
    private String GenderID;
    private String GenderTitle;
    private String ClassID;
    private String AttendanceID;
    private String PeriodID;
    /**
     * Presence is a string, and nothing here limits what it may hold.
     */
    private String Presence;
    private String AttendanceDate;
    private String AddedBy;
    private String AddedDate;
    /**
     * IsSynchro is the only int among the fields, so it reads 0 until something sets it, where the
     * string fields read null.
     */
    private int IsSynchro;
    /**
     * These five fields, TeacherID through IsBreak, are set only by the 19-argument constructor or
     * their setters; the shorter constructor leaves them null.
     */
    private String TeacherID;
    private String TeacherName;
    private String SubjectID;
    private String SubjectTitle;
    private String IsBreak;


    /**
     * Leaves every string null and IsSynchro at 0.
     */
    public StudentAttendance() {
    }

    /**
     * Fills the first fourteen fields, taking genderID and genderTitle before classID. TeacherID,
     * TeacherName, SubjectID, SubjectTitle and IsBreak stay null.
     */
    public StudentAttendance(String studentGradeID, String studentID, String firstName, String familyName, String genderID, String genderTitle,
                             String classID, String attendanceID, String periodID, String presence,
                             String attendanceDate, String addedBy, String addedDate, int isSynchro) {
        StudentGradeID = studentGradeID;
        StudentID = studentID;
        FirstName = firstName;
        FamilyName = familyName;
        GenderID = genderID;
        GenderTitle = genderTitle;
        ClassID = classID;
        AttendanceID = attendanceID;
        PeriodID = periodID;
        Presence = presence;
        AttendanceDate = attendanceDate;
        AddedBy = addedBy;
        AddedDate = addedDate;
        IsSynchro = isSynchro;
    }

    /**
     * Takes the same fourteen leading parameters as the shorter constructor, in the same order,
     * then teacherID, teacherName, subjectID, subjectTitle and isBreak. A caller switching to this
     * constructor only appends the five extra values.
     */
    public StudentAttendance(String studentGradeID, String studentID, String firstName, String familyName, String genderID, String genderTitle,
                             String classID, String attendanceID, String periodID, String presence,
                             String attendanceDate, String addedBy, String addedDate, int isSynchro, String teacherID,
                             String teacherName, String subjectID, String subjectTitle, String isBreak)
                             {
        StudentGradeID = studentGradeID;
        StudentID = studentID;
        FirstName = firstName;
        FamilyName = familyName;
        GenderID = genderID;
        GenderTitle = genderTitle;
        ClassID = classID;
        AttendanceID = attendanceID;
        PeriodID = periodID;
        Presence = presence;
        AttendanceDate = attendanceDate;
        AddedBy = addedBy;
        AddedDate = addedDate;
        IsSynchro = isSynchro;
        TeacherID = teacherID;
        TeacherName = teacherName;
        SubjectID = subjectID;
        SubjectTitle = subjectTitle;
        IsBreak = isBreak;

    }

    public String getStudentGradeID() {
        return StudentGradeID;
    }

    public void setStudentGradeID(String studentGradeID) {
        StudentGradeID = studentGradeID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public void setFamilyName(String familyName) {
        FamilyName = familyName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getGenderTitle() {
        return GenderTitle;
    }

    public void setGenderTitle(String genderTitle) {
        GenderTitle = genderTitle;
    }

    public String getGenderID() {
        return GenderID;
    }

    public void setGenderID(String genderID) {
        GenderID = genderID;
    }

    public String getAttendanceID() {
        return AttendanceID;
    }

    public void setAttendanceID(String attendanceID) {
        AttendanceID = attendanceID;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public String getPresence() {
        return Presence;
    }

    public void setPresence(String presence) {
        Presence = presence;
    }

    public String getPeriodID() {
        return PeriodID;
    }

    public void setPeriodID(String periodID) {
        PeriodID = periodID;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public String getAddedDate() {
        return AddedDate;
    }

    public void setAddedDate(String addedDate) {
        AddedDate = addedDate;
    }

    /**
     * Returns 0 for a record built with the no-argument constructor and never set.
     */
    public int getIsSynchro() {
        return IsSynchro;
    }

    public void setIsSynchro(int isSynchro) {
        IsSynchro = isSynchro;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    /**
     * Null for records built with the 14-argument constructor unless setBreak was called.
     */
    public String getIsBreak() {
        return IsBreak;
    }

    public void setSubjectTitle(String subjectTitle) {
        SubjectTitle = subjectTitle;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

    /**
     * Writes IsBreak, the value getIsBreak returns; its name lacks the Is prefix the getter has.
     */
    public void setBreak(String aBreak) {
        IsBreak = aBreak;
    }
}
