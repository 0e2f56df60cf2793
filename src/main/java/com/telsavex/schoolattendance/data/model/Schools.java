/*
 * Holds a school's eight fields as plain strings, filled by the eight-argument constructor or by
 * the setters. toString returns the title, so the object shows as its school name wherever it is
 * rendered through toString. Unlike School, it has no lists and no Realm or Parcel support.
 */
package com.telsavex.schoolattendance.data.model;

public class Schools
{
    private String SchoolID;
    private String SchoolTitle;
    private String SchoolAddress;
    private String SchoolCode;
    private String GenderType;
    /**
     * The counts are strings; nothing in this class parses them.
     */
    private String NbClasses;
    private String NbTeachers;
    private String Location;

    /**
     * Leaves every field null; toString then returns null.
     */
    public Schools()
    {

    }

    /**
     * Arguments follow the field order: ID, title, address, code, gender type, class count,
     * teacher count, location.
     */
    public Schools(String SchoolID,String SchoolTitle,String SchoolAddress,String SchoolCode,String GenderType,String NbClasses,String NbTeachers, String Location)
    {
        this.SchoolID =SchoolID;
        this.SchoolTitle =SchoolTitle;
        this.SchoolAddress =SchoolAddress;
        this.SchoolCode =SchoolCode;
        this.GenderType =GenderType;
        this.NbClasses =NbClasses;
        this.NbTeachers =NbTeachers;
        this.Location =Location;
    }

    /**
     * Returns only the title, so two schools with the same title print alike.
     */
    @Override
    public String toString() {
        return this.getSchoolTitle();
    }

    public String getSchoolID()
    {
        return SchoolID;
    }

    public String getGenderType()
    {
        return GenderType;
    }

    public String getLocation()
    {
        return Location;
    }

    public String getNbClasses()
    {
        return NbClasses;
    }

    public String getNbTeachers()
    {
        return NbTeachers;
    }

    public String getSchoolAddress()
    {
        return SchoolAddress;
    }

    public String getSchoolCode()
    {
        return SchoolCode;
    }

    public String getSchoolTitle()
    {
        return SchoolTitle;
    }

    public void setSchoolID(String SchoolID)
    {
        this.SchoolID = SchoolID;
    }

    public void setGenderType(String GenderType)
    {
        this.GenderType = GenderType;
    }

    public void setLocation(String Location)
    {
        this.Location = Location;
    }

    public void setNbClasses(String NbClasses)
    {
        this.NbClasses = NbClasses;
    }

    public void setNbTeachers(String NbTeachers)
    {
        this.NbTeachers = NbTeachers;
    }

    public void setSchoolAddress(String SchoolAddress)
    {
        this.SchoolAddress = SchoolAddress;
    }

    public void setSchoolCode(String SchoolCode)
    {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolTitle(String SchoolTitle)
    {
        this.SchoolTitle = SchoolTitle;
    }
}
