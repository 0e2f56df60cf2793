/*
 * Holds one staff member's name parts and job title, with StaffID and JobTitleID as ints and the
 * rest as strings; each field has its own getter and setter, and nothing is derived from the
 * values.
 */
package com.telsavex.schoolattendance.data.model;

public class Staff{

    private int StaffID;
    private String FirstName;
    private String FamilyName;
    private String MotherName;
    private String FatherName;
    private int JobTitleID;
    private String JobTitle;

    /**
     * Leaves both IDs at 0 and every name and title null until the setters run.
     */
    public Staff() {
    }

    /**
     * Takes fatherName before motherName, the reverse of the field order. The body assigns each by
     * name, so callers must follow this parameter order or the two names swap.
     */
    public Staff(int staffID, String firstName, String familyName, String fatherName, String motherName, int jobTitleID, String jobTitle) {
        StaffID = staffID;
        FirstName = firstName;
        FamilyName = familyName;
        MotherName = motherName;
        FatherName = fatherName;
        JobTitleID = jobTitleID;
        JobTitle = jobTitle;
    }

    public int getStaffID() {
        return StaffID;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getMotherName() {
        return MotherName;
    }

    public int getJobTitleID() {
        return JobTitleID;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setStaffID(int staffID) {
        StaffID = staffID;
    }

    public void setFamilyName(String familyName) {
        FamilyName = familyName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setMotherName(String motherName) {
        MotherName = motherName;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public void setJobTitleID(int jobTitleID) {
        JobTitleID = jobTitleID;
    }
}
