/*
 * Stores one timetable slot in Realm, linking a class, a staff member, a subject and a period to a
 * weekday with start and end times. It also carries display titles for the class, teacher and
 * subject. Every field is a string, and every public getter and setter goes through the realmGet$
 * and realmSet$ methods. On an unmanaged object those methods use the plain fields; Realm's proxy
 * subclass overrides them to reach the stored row. As a Parcelable the object is written and
 * rebuilt field by field in one fixed order, and as a SchoolObject it reports the class title as
 * its name and the schedule ID as its id.
 */
package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.RealmScheduleRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmSchedule extends RealmObject implements SchoolObject, Parcelable, RealmScheduleRealmProxyInterface {

    /**
     * ScheduleID is the primary key, so Realm keeps at most one stored row for each value.
     */
    @PrimaryKey
    private String ScheduleID;
    private String ClassID;
    private String StaffID;
    private String SubjectID;
    private String PeriodID;
    private String WeekDayNb;
    private String StartTime;
    private String EndTime;
    private String ClassTitle;
    private String TeacherName;
    private String SubjectTitle;
    /**
     * IsBreak is stored as text rather than a boolean, so its meaning depends on the string values
     * written to it.
     */
    private String IsBreak;
    private String schoolId;

    /**
     * Realm builds instances through this constructor. The instanceof test is true only for
     * Realm's proxy subclass, which gets its object context injected here before any accessor
     * runs.
     */
    public RealmSchedule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Reads the thirteen strings in exactly the order writeToParcel writes them. Adding, removing
     * or reordering a field in one method without the other shifts every later value. The object
     * built here is unmanaged and holds plain field values.
     */
    protected RealmSchedule(Parcel in) {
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
        schoolId = in.readString();
    }



    /**
     * Each public accessor goes through realmGet$ or realmSet$ rather than the field, so on a
     * managed object it reads and writes the stored value.
     */
    public String getScheduleID() {
        return realmGet$ScheduleID();
    }

    public void setScheduleID(String scheduleID) {
        this.realmSet$ScheduleID(scheduleID);
    }

    public String getClassID() {
        return realmGet$ClassID();
    }

    public void setClassID(String classID) {
        this.realmSet$ClassID(classID);
    }

    public String getStaffID() {
        return realmGet$StaffID();
    }

    public void setStaffID(String staffID) {
        this.realmSet$StaffID(staffID);
    }

    public String getSubjectID() {
        return realmGet$SubjectID();
    }

    public void setSubjectID(String subjectID) {
        this.realmSet$SubjectID(subjectID);
    }

    public String getPeriodID() {
        return realmGet$PeriodID();
    }

    public void setPeriodID(String periodID) {
        this.realmSet$PeriodID(periodID);
    }

    public String getWeekDayNb() {
        return realmGet$WeekDayNb();
    }

    public void setWeekDayNb(String weekDayNb) {
        this.realmSet$WeekDayNb(weekDayNb);
    }

    public String getStartTime() {
        return realmGet$StartTime();
    }

    public void setStartTime(String startTime) {
        this.realmSet$StartTime(startTime);
    }

    public String getEndTime() {
        return realmGet$EndTime();
    }

    public void setEndTime(String endTime) {
        this.realmSet$EndTime(endTime);
    }

    public String getClassTitle() {
        return realmGet$ClassTitle();
    }

    public void setClassTitle(String classTitle) {
        this.realmSet$ClassTitle(classTitle);
    }

    public String getTeacherName() {
        return realmGet$TeacherName();
    }

    public void setTeacherName(String teacherName) {
        this.realmSet$TeacherName(teacherName);
    }

    public String getSubjectTitle() {
        return realmGet$SubjectTitle();
    }

    public void setSubjectTitle(String subjectTitle) {
        this.realmSet$SubjectTitle(subjectTitle);
    }

    public String getIsBreak() {
        return realmGet$IsBreak();
    }

    public void setIsBreak(String isBreak) {
        this.realmSet$IsBreak(isBreak);
    }

    public String getSchoolId() {
        return realmGet$schoolId();
    }

    public void setSchoolId(String schoolId) {
        this.realmSet$schoolId(schoolId);
    }

    /**
     * The SchoolObject name is the class title, not the subject title or the teacher name.
     */
    @Override
    public String getName() {
        return realmGet$ClassTitle();
    }

    @Override
    public String getId() {
        return realmGet$ScheduleID();
    }

    /**
     * Writes through the realmGet$ accessors, so a managed object is parcelled with its stored
     * values. The receiving side gets an unmanaged copy through CREATOR, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$ScheduleID());
        dest.writeString(realmGet$ClassID());
        dest.writeString(realmGet$StaffID());
        dest.writeString(realmGet$SubjectID());
        dest.writeString(realmGet$PeriodID());
        dest.writeString(realmGet$WeekDayNb());
        dest.writeString(realmGet$StartTime());
        dest.writeString(realmGet$EndTime());
        dest.writeString(realmGet$ClassTitle());
        dest.writeString(realmGet$TeacherName());
        dest.writeString(realmGet$SubjectTitle());
        dest.writeString(realmGet$IsBreak());
        dest.writeString(realmGet$schoolId());
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by this exact static field name to rebuild the object from a Parcel.
     * newArray only allocates an array filled with nulls.
     */
    public static final Creator<RealmSchedule> CREATOR = new Creator<RealmSchedule>() {
        @Override
        public RealmSchedule createFromParcel(Parcel in) {
            return new RealmSchedule(in);
        }

        @Override
        public RealmSchedule[] newArray(int size) {
            return new RealmSchedule[size];
        }
    };

    /**
     * These are the plain-field implementations of the Realm proxy interface. Every public getter
     * and setter above depends on them, so each pair must keep pointing at its own field.
     */
    @Override
    public String realmGet$ScheduleID() {
        return ScheduleID;
    }

    @Override
    public void realmSet$ScheduleID(String ScheduleID) {
        this.ScheduleID = ScheduleID;
    }

    @Override
    public String realmGet$ClassID() {
        return ClassID;
    }

    @Override
    public void realmSet$ClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    @Override
    public String realmGet$StaffID() {
        return StaffID;
    }

    @Override
    public void realmSet$StaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    @Override
    public String realmGet$SubjectID() {
        return SubjectID;
    }

    @Override
    public void realmSet$SubjectID(String SubjectID) {
        this.SubjectID = SubjectID;
    }

    @Override
    public String realmGet$PeriodID() {
        return PeriodID;
    }

    @Override
    public void realmSet$PeriodID(String PeriodID) {
        this.PeriodID = PeriodID;
    }

    @Override
    public String realmGet$WeekDayNb() {
        return WeekDayNb;
    }

    @Override
    public void realmSet$WeekDayNb(String WeekDayNb) {
        this.WeekDayNb = WeekDayNb;
    }

    @Override
    public String realmGet$StartTime() {
        return StartTime;
    }

    @Override
    public void realmSet$StartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    @Override
    public String realmGet$EndTime() {
        return EndTime;
    }

    @Override
    public void realmSet$EndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    @Override
    public String realmGet$ClassTitle() {
        return ClassTitle;
    }

    @Override
    public void realmSet$ClassTitle(String ClassTitle) {
        this.ClassTitle = ClassTitle;
    }

    @Override
    public String realmGet$TeacherName() {
        return TeacherName;
    }

    @Override
    public void realmSet$TeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    @Override
    public String realmGet$SubjectTitle() {
        return SubjectTitle;
    }

    @Override
    public void realmSet$SubjectTitle(String SubjectTitle) {
        this.SubjectTitle = SubjectTitle;
    }

    @Override
    public String realmGet$IsBreak() {
        return IsBreak;
    }

    @Override
    public void realmSet$IsBreak(String IsBreak) {
        this.IsBreak = IsBreak;
    }

    @Override
    public String realmGet$schoolId() {
        return schoolId;
    }

    @Override
    public void realmSet$schoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
