/*
 * Holds one school's downloaded bundle: a school ID and school year as strings, plus eight lists
 * covering forms, students, schedules, staff, staff–subject links, field option values, form
 * fields and form–grade links. The constructor fills every field at once, and the getters and
 * setters read or replace each one. Nothing here checks, copies or cross-links the lists, so any
 * matching between them (for example a FormField's FormID against a Form's ID) is left to the
 * caller.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class DownloadAllSchools {
    private String SchoolID;
    /**
     * The school year is a String here, while FormData and FormDataRequest hold it as an int, so
     * moving a value between them needs a conversion.
     */
    private String SchoolYear;
    private ArrayList<Form> Forms;
    private ArrayList<Student> Students;
    private ArrayList<Schedule> Schedules;
    private ArrayList<Staff> Staffs;
    private ArrayList<StaffSubjects> StaffsSubjects;


    /**
     * The field names differ from their element types: FieldValues holds FieldsValues, Fields
     * holds FormField and FormGrades holds FormClass, so search by type rather than by name.
     */
    private ArrayList<FieldsValues> FieldValues;
    private ArrayList<FormField> Fields;
    private ArrayList<FormClass> FormGrades;


    /**
     * Parameters are assigned in declaration order. Each list is stored as given with no copy, so
     * a null list stays null and later changes the caller makes to a passed list show through the
     * getters.
     */
    public DownloadAllSchools(String schoolID, String schoolYear, ArrayList<Form> forms, ArrayList<Student> students, ArrayList<Schedule> schedules, ArrayList<Staff> staffs, ArrayList<StaffSubjects> staffsSubjects, ArrayList<FieldsValues> fieldValues, ArrayList<FormField> fields, ArrayList<FormClass> formGrades) {
        SchoolID = schoolID;
        SchoolYear = schoolYear;
        Forms = forms;
        Students = students;
        Schedules = schedules;
        Staffs = staffs;
        StaffsSubjects = staffsSubjects;
        FieldValues = fieldValues;
        Fields = fields;
        FormGrades = formGrades;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object's
     * contents; the other list getters behave the same way.
     */
    public ArrayList<Form> getForms() {
        return Forms;
    }

    public ArrayList<Schedule> getSchedules() {
        return Schedules;
    }

    public ArrayList<Staff> getStaffs() {
        return Staffs;
    }

    public ArrayList<Student> getStudents() {
        return Students;
    }

    public ArrayList<StaffSubjects> getStaffsSubjects() {
        return StaffsSubjects;
    }

    public ArrayList<FieldsValues> getFieldValues() {
        return FieldValues;
    }

    public ArrayList<FormField> getFields() {
        return Fields;
    }

    public ArrayList<FormClass> getFormGrades() {
        return FormGrades;
    }

    /**
     * Setters only swap the reference and do no null, empty or duplicate checks.
     */
    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setForms(ArrayList<Form> forms) {
        Forms = forms;
    }

    public void setSchedules(ArrayList<Schedule> schedules) {
        Schedules = schedules;
    }

    public void setStaffs(ArrayList<Staff> staffs) {
        Staffs = staffs;
    }

    public void setStudents(ArrayList<Student> students) {
        Students = students;
    }

    public void setStaffsSubjects(ArrayList<StaffSubjects> staffsSubjects) {
        StaffsSubjects = staffsSubjects;
    }

    public void setFieldValues(ArrayList<FieldsValues> fieldValues) {
        FieldValues = fieldValues;
    }

    public void setFields(ArrayList<FormField> fields) {
        Fields = fields;
    }

    public void setFormGrades(ArrayList<FormClass> formGrades) {
        FormGrades = formGrades;
    }

    public String getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        SchoolYear = schoolYear;
    }
}
