/*
 * Holds one student's attendance summary: identity and name fields, father's full name, grade,
 * class, school and gender titles, and four int counts, NbAttendace, NbAbsence, NbPresence and
 * NbPartialAbsence. Its single constructor takes all twelve values, so every instance starts fully
 * populated. The setters overwrite single fields, and no method computes or checks the counts.
 */
package com.telsavex.schoolattendance.data.model;

public class StudentsAttendance{

    /**
     * The field and its accessors keep this spelling, getStduentID and setStduentID, so anything
     * looking them up by name must use it.
     */
    private String StduentID;
    private String FamilyName;
    private String FirstName;
    private String FatherFullName;
    private String GradeTitle;
    private String ClassTitle;
    private String SchoolTitle;
    private String GenderTitle;
    /**
     * The four counts are independent ints; nothing here requires that they add up to one another.
     */
    private int NbAttendace;
    private int NbAbsence;
    private int NbPresence;
    private int NbPartialAbsence;

    /**
     * There is no no-argument constructor, so anything creating instances must supply all twelve
     * values in this order, which matches the field order.
     */
    public StudentsAttendance(String stduentID, String familyName, String firstName,
                              String fatherFullName, String gradeTitle, String classTitle,
                              String schoolTitle, String genderTitle, int nbAttendace, int nbAbsence,
                              int nbPresence, int nbPartialAbsence) {
        StduentID = stduentID;
        FamilyName = familyName;
        FirstName = firstName;
        FatherFullName = fatherFullName;
        GradeTitle = gradeTitle;
        ClassTitle = classTitle;
        SchoolTitle = schoolTitle;
        GenderTitle = genderTitle;
        NbAttendace = nbAttendace;
        NbAbsence = nbAbsence;
        NbPresence = nbPresence;
        NbPartialAbsence = nbPartialAbsence;
    }

    public String getStduentID() {
        return StduentID;
    }

    public String getSchoolTitle() {
        return SchoolTitle;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public String getGradeTitle() {
        return GradeTitle;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getNbAbsence() {
        return NbAbsence;
    }

    /**
     * Returns NbAttendace as given to the constructor or setNbAttendace; it is not derived from
     * the other three counts.
     */
    public int getNbAttendace() {
        return NbAttendace;
    }

    public int getNbPartialAbsence() {
        return NbPartialAbsence;
    }

    public int getNbPresence() {
        return NbPresence;
    }

    public String getFatherFullName() {
        return FatherFullName;
    }

    public String getGenderTitle() {
        return GenderTitle;
    }

    public void setFamilyName(String familyName) {
        FamilyName = familyName;
    }

    public void setSchoolTitle(String schoolTitle) {
        SchoolTitle = schoolTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        GradeTitle = gradeTitle;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFatherFullName(String fatherFullName) {
        FatherFullName = fatherFullName;
    }

    public void setGenderTitle(String genderTitle) {
        GenderTitle = genderTitle;
    }

    public void setNbAbsence(int nbAbsence) {
        NbAbsence = nbAbsence;
    }

    public void setNbAttendace(int nbAttendace) {
        NbAttendace = nbAttendace;
    }

    public void setNbPartialAbsence(int nbPartialAbsence) {
        NbPartialAbsence = nbPartialAbsence;
    }

    public void setNbPresence(int nbPresence) {
        NbPresence = nbPresence;
    }

    public void setStduentID(String stduentID) {
        StduentID = stduentID;
    }
}
