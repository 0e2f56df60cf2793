/*
 * Holds one timetable entry as twelve strings, lets it be shown and identified through
 * SchoolObject, and carries it between Android components as a Parcelable. Instances come from the
 * no-argument constructor plus setters, from the nine-argument constructor, from a Parcel through
 * CREATOR, or from a RealmSchedule through fromRealm, which yields a plain copy rather than a
 * database-backed object. writeToParcel and the Parcel constructor share one fixed field order, so
 * any added or reordered field must change both together.
 */
package com.telsavex.schoolattendance.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.annotations.PrimaryKey;

public class Schedule implements SchoolObject, Parcelable
{

    @PrimaryKey
    private String ScheduleID;
    private String ClassID;
    private String StaffID;
    private String SubjectID;
    private String PeriodID;
    /**
     * Day number, start time and end time are kept as text exactly as received; nothing in this
     * class parses or checks them.
     */
    private String WeekDayNb;
    private String StartTime;
    private String EndTime;
    private String ClassTitle;
    private String TeacherName;
    private String SubjectTitle;
    /**
     * Holds a text flag rather than a boolean; the nine-argument constructor stores the string
     * "false", so callers compare text.
     */
    private String IsBreak;

    public Schedule()
    {
    }

    /**
     * Reads the twelve strings in the exact order writeToParcel wrote them; a mismatch would
     * silently shift values into the wrong fields rather than fail.
     */
    protected Schedule(Parcel in) {
        ScheduleID = in.readString();
        ClassID = in.readString();
        StaffID = in.readString();
        SubjectID = in.readString();
        PeriodID = in.readString();
        WeekDayNb = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        ClassTitle = in.readString();
        TeacherName = in.readString();
        SubjectTitle = in.readString();
        IsBreak = in.readString();
    }

    /**
     * Takes SubjectTitle before PeriodID, unlike the field order, so positional calls must follow
     * this signature. ClassTitle and TeacherName start as empty strings, so getName returns an
     * empty string rather than null until setClassTitle is called.
     */
    public Schedule(String ScheduleID, String ClassID, String StaffID, String SubjectID,String SubjectTitle, String PeriodID, String WeekDayNb, String StartTime, String EndTime)
    {
        setScheduleID(ScheduleID);
        setClassID(ClassID);
        setStaffID(StaffID);
        setSubjectID(SubjectID);
        setSubjectTitle(SubjectTitle);
        setPeriodID(PeriodID);
        setWeekDayNb(WeekDayNb);
        setStartTime(StartTime);
        setEndTime(EndTime);
        setIsBreak("false");
        setClassTitle("");
        setTeacherName("");
    }

    public String getScheduleID()
    {
        return ScheduleID;
    }

    public void setScheduleID(String ScheduleID)
    {
        this.ScheduleID = ScheduleID;
    }

    public String getClassID()
    {
        return ClassID;
    }

    public void setClassID(String ClassID)
    {
        this.ClassID = ClassID;
    }

    public String getStaffID()
    {
        return StaffID;
    }

    public void setStaffID(String StaffID)
    {
        this.StaffID = StaffID;
    }

    public String getSubjectID()
    {
        return SubjectID;
    }

    public void setSubjectID(String SubjectID)
    {
        this.SubjectID = SubjectID;
    }

    public String getPeriodID()
    {
        return PeriodID;
    }

    public void setPeriodID(String PeriodID)
    {
        this.PeriodID = PeriodID;
    }

    public String getWeekDayNb()
    {
        return WeekDayNb;
    }

    public void setWeekDayNb(String WeekDayNb)
    {
        this.WeekDayNb = WeekDayNb;
    }

    public String getStartTime()
    {
        return StartTime;
    }

    public void setStartTime(String StartTime)
    {
        this.StartTime = StartTime;
    }

    public String getEndTime()
    {
        return EndTime;
    }

    public void setEndTime(String EndTime)
    {
        this.EndTime = EndTime;
    }

    public String getClassTitle()
    {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public String getTeacherName()
    {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        SubjectTitle = subjectTitle;
    }

    public String getIsBreak() {
        return IsBreak;
    }

    public void setIsBreak(String isBreak) {
        IsBreak = isBreak;
    }

    /**
     * The display name is the class title, not the subject title or the teacher name.
     */
    @Override
    public String getName() {
        return getClassTitle();
    }

    @Override
    public String getId() {
        return getScheduleID();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ScheduleID);
        dest.writeString(ClassID);
        dest.writeString(StaffID);
        dest.writeString(SubjectID);
        dest.writeString(PeriodID);
        dest.writeString(WeekDayNb);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeString(ClassTitle);
        dest.writeString(TeacherName);
        dest.writeString(SubjectTitle);
        dest.writeString(IsBreak);
    }

    /**
     * Android rebuilds a Schedule from a Parcel through this static field; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    /**
     * Copies all twelve fields one by one from s into a new Schedule, so later changes to the
     * result never write back to s. A null s throws NullPointerException at the first getter call.
     */
    public static Schedule fromRealm(RealmSchedule s)
    {
        Schedule r = new Schedule();

        r.setClassTitle(s.getClassTitle());
        r.setClassID(s.getClassID());
        r.setEndTime(s.getEndTime());
        r.setIsBreak(s.getIsBreak());
        r.setPeriodID(s.getPeriodID());
        r.setScheduleID(s.getScheduleID());
        r.setStaffID(s.getStaffID());
        r.setStartTime(s.getStartTime());
        r.setSubjectID(s.getSubjectID());
        r.setSubjectTitle(s.getSubjectTitle());
        r.setTeacherName(s.getTeacherName());
        r.setWeekDayNb(s.getWeekDayNb());

        return r;
    }
}
