package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One timetable slot for a class. It passes between Android components as a Parcel and is listed
 * as a SchoolObject under its class title.
 */
public class RealmSchedule extends RealmObject implements SchoolObject, Parcelable{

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
    private String IsBreak;
    private String schoolId;

    /**
     * Realm needs this no-argument constructor to build objects it loads.
     */
    public RealmSchedule() {

    }


    /**
     * This reads fields in exactly the order writeToParcel writes them. Both lists must change
     * together, or every later field shifts into the wrong slot.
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



    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getPeriodID() {
        return PeriodID;
    }

    public void setPeriodID(String periodID) {
        PeriodID = periodID;
    }

    public String getWeekDayNb() {
        return WeekDayNb;
    }

    public void setWeekDayNb(String weekDayNb) {
        WeekDayNb = weekDayNb;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public String getTeacherName() {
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

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * The class title stands for the schedule's name wherever a SchoolObject is shown.
     */
    @Override
    public String getName() {
        return ClassTitle;
    }

    @Override
    public String getId() {
        return ScheduleID;
    }

    /**
     * This writes thirteen strings in the order the Parcel constructor reads them. A null field is
     * written and read back as null.
     */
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
        dest.writeString(schoolId);
    }

    /**
     * The contents hold no file descriptors, so no flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild schedules from a Parcel.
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
}
