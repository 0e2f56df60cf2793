/*
 * Holds a student record: IDs, name, gender, grade, class, school and school year, every one as a
 * string. Values come in through the full constructor, the setters, or a Parcel constructor that
 * fills only four of them; nothing is computed from the fields.
 */
package com.telsavex.schoolattendance.data.model;

import android.os.Parcel;

public class Student {
    private String StudentGradeID;
    private String StudentID;
    private String FamilyName;
    private String FirstName;
    private String ClassID;
    private String GenderID;
    private String GenderTitle;
    private String GradeID;
    /**
     * SchoolYear is a string here, while SynchronizedDays keeps its SchoolYear as an int, so
     * comparing the two needs a conversion.
     */
    private String SchoolYear;
    private String SchoolID;
    private String SchoolTitle;
    private String GradeTitle;
    private String ClassTitle;

    /**
     * Leaves every field null.
     */
    public Student() {
    }

    /**
     * Parameter order puts gender before class and classID before gradeID, unlike the field list.
     * Assignment is by name, so callers must follow this signature.
     */
    public Student(String studentGradeID, String studentID, String firstName, String familyName, String genderID, String genderTitle, String classID, String gradeID, String schoolYear, String schoolID, String schoolTitle, String gradeTitle, String classTitle) {
        StudentGradeID = studentGradeID;
        StudentID = studentID;
        FirstName = firstName;
        FamilyName = familyName;
        GenderID = genderID;
        GenderTitle = genderTitle;
        GradeID = gradeID;
        ClassID = classID;
        SchoolYear = schoolYear;
        SchoolID = schoolID;
        SchoolTitle = schoolTitle;
        GradeTitle = gradeTitle;
        ClassTitle = classTitle;
    }

    /**
     * Reads exactly four strings in the order StudentID, FamilyName, FirstName, ClassID, so the
     * Parcel must hold them written in that same order or values shift into the wrong fields. The
     * other nine fields, including StudentGradeID, GradeID and the titles, stay null.
     */
    protected Student(Parcel in) {
        StudentID = in.readString();
        FamilyName = in.readString();
        FirstName = in.readString();
        ClassID = in.readString();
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

    public String getGenderID() {
        return GenderID;
    }

    public void setGenderID(String genderID) {
        GenderID = genderID;
    }

    public String getGenderTitle() {
        return GenderTitle;
    }

    public void setGenderTitle(String genderTitle) {
        GenderTitle = genderTitle;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public String getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        SchoolYear = schoolYear;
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

    public String getGradeTitle() {
        return GradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        GradeTitle = gradeTitle;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }
}
