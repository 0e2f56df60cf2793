/*
 * Holds one staff member's identity, school, job title and four attendance counts as a read-only
 * record. Every value is fixed by the constructor and only getters are offered, so a changed count
 * needs a new object.
 */
package com.telsavex.schoolattendance.data.model;

public class TeacherAttendance  {

    private String StaffID;
    private String FamilyName;
    private String FirstName;
    private String FatherName;
    private String Gender;
    private String SchoolID;
    private String SchoolTitle;
    private String JobTitle;
    private int NbPresence;
    private int UnjustifiedAbsence;
    private int JustifiedAbsence;
    private int PartialAbsence;

    /**
     * The constructor takes justified absences before unjustified ones, while the fields list them
     * the other way round. Each is assigned by name, so callers must pass justifiedAbsences tenth
     * and unjustifiedAbsences eleventh. Counts are stored as given, with no check for negative
     * values and none for null strings.
     */
    public TeacherAttendance(String staffId, String familyName, String firstName, String fatherName, String gender, String schoolID, String schoolTitle, String jobTitle, int nbPresence, int justifiedAbsences, int unjustifiedAbsences, int partialAbsences) {
        StaffID = staffId;
        FamilyName = familyName;
        FirstName = firstName;
        FatherName = fatherName;
        Gender = gender;
        SchoolID = schoolID;
        SchoolTitle = schoolTitle;
        JobTitle = jobTitle;
        NbPresence = nbPresence;
        UnjustifiedAbsence = unjustifiedAbsences;
        JustifiedAbsence = justifiedAbsences;
        PartialAbsence = partialAbsences;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public String getSchoolTitle() {
        return SchoolTitle;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getGender() {
        return Gender;
    }

    public int getNbPresence() {
        return NbPresence;
    }

    public int getJustifiedAbsence() {
        return JustifiedAbsence;
    }

    public int getPartialAbsence() {
        return PartialAbsence;
    }

    public int getUnjustifiedAbsence() {
        return UnjustifiedAbsence;
    }

    public String getJobTitle() {
        return JobTitle;
    }
}
