/*
 * Groups one school's text fields, its two weekend values and five lists (classes, schedules,
 * teachers, holidays and attendances) into one object. It is filled through the fourteen-argument
 * constructor or the setters. The getters return the stored lists themselves rather than copies,
 * so changes made through a getter change this object. Unlike Schools, it has Weekend1 and
 * Weekend2 but no Location field.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class SchoolsDownload {
    private String SchoolID;
    private String SchoolTitle;
    private String SchoolAddress;
    private String SchoolCode;
    private String GenderType;
    private String NbClasses;
    private String NbTeachers;
    /**
     * Both weekend values are plain strings; nothing in this class checks or parses them.
     */
    private String Weekend1;
    private String Weekend2;
    /**
     * The lists use Classes, Schedules, Teacher, Holiday and AttendanceToSynchronize as element
     * types; any of them may be null when the object is created with the no-argument constructor.
     */
    private ArrayList<Classes> classes;
    private ArrayList<Schedules> schedules;
    private ArrayList<Teacher> teachers;
    private ArrayList<Holiday> holidays;
    private ArrayList<AttendanceToSynchronize> attendances;

    /**
     * Leaves every field null, including the five lists.
     */
    public SchoolsDownload() {

    }

    /**
     * Parameters follow the field order: the seven school strings, the two weekend strings, then
     * classes, schedules, teachers, holidays and attendances. The lists are stored by reference.
     */
    public SchoolsDownload(String SchoolID, String SchoolTitle, String SchoolAddress, String SchoolCode, String GenderType, String NbClasses, String NbTeachers, String Weekend1, String Weekend2, ArrayList<Classes> classes, ArrayList<Schedules> schedules, ArrayList<Teacher> teachers, ArrayList<Holiday> holidays, ArrayList<AttendanceToSynchronize> attendances) {
        this.SchoolID = SchoolID;
        this.SchoolTitle = SchoolTitle;
        this.SchoolAddress = SchoolAddress;
        this.SchoolCode = SchoolCode;
        this.GenderType = GenderType;
        this.NbClasses = NbClasses;
        this.NbTeachers = NbTeachers;
        this.Weekend1 = Weekend1;
        this.Weekend2 = Weekend2;
        this.classes = classes;
        this.schedules = schedules;
        this.teachers = teachers;
        this.holidays = holidays;
        this.attendances = attendances;
    }

    public void setSchoolTitle(String SchoolTitle) {
        this.SchoolTitle = SchoolTitle;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolAddress(String SchoolAddress) {
        this.SchoolAddress = SchoolAddress;
    }

    public void setNbTeachers(String NbTeachers) {
        this.NbTeachers = NbTeachers;
    }

    public void setNbClasses(String NbClasses) {
        this.NbClasses = NbClasses;
    }

    public void setGenderType(String GenderType) {
        this.GenderType = GenderType;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public void setSchedules(ArrayList<Schedules> schedules) {
        this.schedules = schedules;
    }

    public void setClasses(ArrayList<Classes> classes) {
        this.classes = classes;
    }

    public void setTeachers(ArrayList<Teacher> teachers) {
        this.teachers = teachers;
    }

    public void setHolidays(ArrayList<Holiday> holidays) {
        this.holidays = holidays;
    }

    public String getSchoolTitle()
    {
        return SchoolTitle;
    }

    public String getSchoolCode()
    {
        return SchoolCode;
    }

    public String getSchoolAddress()
    {
        return SchoolAddress;
    }

    public String getNbTeachers()
    {
        return NbTeachers;
    }

    public String getNbClasses()
    {
        return NbClasses;
    }

    public String getGenderType()
    {
        return GenderType;
    }

    public String getSchoolID()
    {
        return SchoolID;
    }

    /**
     * Returns the same list reference the object holds, or null if it was never set.
     */
    public ArrayList<Classes> getClasses()
    {
        return classes;
    }

    public ArrayList<Schedules> getSchedules()
    {
        return schedules;
    }

    public ArrayList<Teacher> getTeachers()
    {
        return teachers;
    }

    public ArrayList<Holiday> getHolidays() {
        return holidays;
    }

    public String getWeekend1() {
        return Weekend1;
    }

    public String getWeekend2() {
        return Weekend2;
    }

    public void setWeekend1(String weekend1) {
        Weekend1 = weekend1;
    }

    public void setWeekend2(String weekend2) {
        Weekend2 = weekend2;
    }

    public ArrayList<AttendanceToSynchronize> getAttendances() {
        return attendances;
    }

    public void setAttendances(ArrayList<AttendanceToSynchronize> attendances) {
        this.attendances = attendances;
    }
}
