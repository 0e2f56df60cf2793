/*
 * Holds the same twelve schedule strings as Schedule, but as a plain holder with no Parcelable or
 * SchoolObject support and no conversion to or from the database types. Values enter through the
 * full constructor or the setters and come back unchanged from the getters; nothing is validated
 * or parsed.
 */
package com.telsavex.schoolattendance.data.model;

public class Schedules
{
    private String ScheduleID;
    private String ClassID;
    private String StaffID;
    private String SubjectID;
    private String PeriodID;
    /**
     * Day number, start time and end time are strings taken as given, with no format enforced in
     * this class.
     */
    private String WeekDayNb;
    private String StartTime;
    private String EndTime;
    private String ClassTitle;
    private String TeacherName;
    private String SubjectTitle;
    /**
     * A text flag like Schedule's IsBreak, but with no default, so it stays null unless passed in
     * or set.
     */
    private String IsBreak;

    /**
     * Leaves every field null until a setter runs.
     */
    public Schedules()
    {

    }

    /**
     * Parameters follow the field order, with ClassTitle, TeacherName, SubjectTitle and IsBreak
     * last. Schedule's nine-argument constructor differs: it puts SubjectTitle before PeriodID and
     * fills the last three fields itself.
     */
    public Schedules(String ScheduleID, String ClassID, String StaffID, String SubjectID, String PeriodID, String WeekDayNb, String StartTime, String EndTime, String ClassTitle, String TeacherName,String SubjectTitle,String IsBreak)
    {
        this.ScheduleID = ScheduleID;
        this.ClassID = ClassID;
        this.StaffID = StaffID;
        this.SubjectID = SubjectID;
        this.PeriodID = PeriodID;
        this.WeekDayNb = WeekDayNb;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.ClassTitle = ClassTitle;
        this.TeacherName = TeacherName;
        this.SubjectTitle = SubjectTitle;
        this.IsBreak = IsBreak;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getStartTime()
    {
        return StartTime;
    }

    public String getScheduleID()
    {
        return ScheduleID;
    }

    public String getPeriodID()
    {
        return PeriodID;
    }

    public String getIsBreak()
    {
        return IsBreak;
    }

    public String getEndTime()
    {
        return EndTime;
    }

    public String getSubjectID()
    {
        return SubjectID;
    }

    public String getSubjectTitle()
    {
        return SubjectTitle;
    }

    public String getClassID()
    {
        return ClassID;
    }

    public String getClassTitle()
    {
        return ClassTitle;
    }

    public String getStaffID()
    {
        return StaffID;
    }

    public String getWeekDayNb()
    {
        return WeekDayNb;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public void setStartTime(String StartTime)
    {
        this.StartTime = StartTime;
    }

    public void setScheduleID(String ScheduleID)
    {
        this.ScheduleID = ScheduleID;
    }

    public void setPeriodID(String PeriodID)
    {
        this.PeriodID = PeriodID;
    }

    public void setIsBreak(String IsBreak)
    {
        this.IsBreak = IsBreak;
    }

    public void setEndTime(String EndTime)
    {
        this.EndTime = EndTime;
    }

    public void setSubjectID(String SubjectID)
    {
        this.SubjectID = SubjectID;
    }

    public void setSubjectTitle(String SubjectTitle)
    {
        this.SubjectTitle = SubjectTitle;
    }

    public void setClassID(String ClassID)
    {
        this.ClassID = ClassID;
    }

    public void setClassTitle(String ClassTitle)
    {
        this.ClassTitle = ClassTitle;
    }

    public void setStaffID(String StaffID)
    {
        this.StaffID = StaffID;
    }

    public void setWeekDayNb(String WeekDayNb)
    {
        this.WeekDayNb = WeekDayNb;
    }
}
