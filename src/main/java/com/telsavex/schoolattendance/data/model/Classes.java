/*
 * Holds the same class fields as Class, minus the data month and year, as a plain data holder with
 * no Parcelable support, SchoolObject role or Realm conversion. Values come either from the full
 * constructor or from the setters, and they are read back unchanged through the getters.
 */
package com.telsavex.schoolattendance.data.model;

public class Classes {


    private String GradeID;
    private String GradeTitle;
    private String ClassID;
    private String SchoolYearID;
    /**
     * The counts are kept as strings, exactly as given, with no parsing or checking here.
     */
    private String NbMale;
    private String NbFemale;
    private String EducationType;
    private String ClassGender;
    private String schoolId;
    private String ClassTitle;

    public Classes() {

    }

    /**
     * All ten arguments are Strings, in the order grade ID, grade title, class ID, class title,
     * school year, male count, female count, education type, gender and school. The compiler
     * cannot catch two arguments passed in swapped positions.
     */
    public Classes(String gradeID, String gradeTitle, String classID, String classTitle, String schoolYearID, String nbMale, String nbFemale, String educationType, String classGender, String schoolId) {
        this.schoolId = schoolId;
        this.SchoolYearID = schoolYearID;
        this.ClassID = classID;
        this.GradeTitle = gradeTitle;
        this.NbMale = nbMale;
        this.NbFemale = nbFemale;
        this.EducationType = educationType;
        this.ClassGender = classGender;
        this.GradeID = gradeID;
        this.ClassTitle = classTitle;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getGradeTitle() {
        return GradeTitle;
    }

    public String getGradeID() {
        return GradeID;
    }

    public String getClassGender() {
        return ClassGender;
    }

    public String getEducationType() {
        return EducationType;
    }

    public String getNbFemale() {
        return NbFemale;
    }

    public String getNbMale() {
        return NbMale;
    }

    public String getSchoolYearID() {
        return SchoolYearID;
    }


    public void setClassID(String classID) {
        ClassID = classID;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setGradeTitle(String gradeTitle) {
        GradeTitle = gradeTitle;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public void setClassGender(String classGender) {
        ClassGender = classGender;
    }

    public void setEducationType(String educationType) {
        EducationType = educationType;
    }

    public void setNbFemale(String nbFemale) {
        NbFemale = nbFemale;
    }

    public void setNbMale(String nbMale) {
        NbMale = nbMale;
    }

    public void setSchoolYearID(String schoolYearID) {
        SchoolYearID = schoolYearID;
    }
}
