/*
 * Ties a StaffID to a grade, class, subject and school, each held as a string ID, with titles for
 * the grade, class and subject. Every field has a getter and setter, and nothing is computed.
 */
package com.telsavex.schoolattendance.data.model;

public class StaffSubjects {

    /**
     * StaffID is an int, matching Staff, while every other ID here is a string.
     */
    private int StaffID;
    private String GradeID;
    private String SchoolID;
    private String GradeTitle;
    private String SubjectID;
    private String SubjectTitle;
    private String ClassID;
    private String ClassTitle;

    /**
     * Leaves StaffID at 0 and every string null.
     */
    public StaffSubjects() {
    }

    /**
     * Parameters run gradeID, classID, subjectID, schoolID, then the three titles, which differs
     * from the field order. The body assigns by name, so callers must follow this signature, not
     * the field list, or IDs land in the wrong slots.
     */
    public StaffSubjects(int staffID, String gradeID, String classID, String subjectID, String schoolID, String gradeTitle, String classTitle, String subjectTitle) {
        StaffID = staffID;
        GradeID = gradeID;
        SubjectID = subjectID;
        SchoolID = schoolID;
        GradeTitle = gradeTitle;
        SubjectTitle = subjectTitle;
        ClassID = classID;
        ClassTitle = classTitle;
    }

    public int getStaffID() {
        return StaffID;
    }

    public String getGradeID() {
        return GradeID;
    }

    public String getGradeTitle() {
        return GradeTitle;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public void setStaffID(int staffID) {
        StaffID = staffID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public void setGradeTitle(String gradeTitle) {
        GradeTitle = gradeTitle;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public void setSubjectTitle(String subjectTitle) {
        SubjectTitle = subjectTitle;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }
}
