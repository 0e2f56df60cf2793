/*
 * Declares the getter and setter pair, named realmGet$ or realmSet$ plus the field name, for each
 * persisted field of an attendance record awaiting synchronization. The record copies a timetable
 * slot's class, subject, period, times and teacher, and adds its own date, presence, absence
 * reason and AttendanceID.
 */
package io.realm;

public interface RealmAttendanceToSynchronizeRealmProxyInterface {
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
    public String realmGet$AbsenceReasonID();
    public void realmSet$AbsenceReasonID(String value);
    public String realmGet$Present();
    public void realmSet$Present(String value);
    public String realmGet$ClassID();
    public void realmSet$ClassID(String value);
    public String realmGet$ClassTitle();
    public void realmSet$ClassTitle(String value);
    public String realmGet$StartTime();
    public void realmSet$StartTime(String value);
    public String realmGet$EndTime();
    public void realmSet$EndTime(String value);
    public String realmGet$SubjectID();
    public void realmSet$SubjectID(String value);
    public String realmGet$SubjectTitle();
    public void realmSet$SubjectTitle(String value);
    public String realmGet$PeriodID();
    public void realmSet$PeriodID(String value);
    public String realmGet$ScheduleID();
    public void realmSet$ScheduleID(String value);
    /**
     * isTaken is a primitive boolean, so unlike the String fields it can never hold null.
     */
    public boolean realmGet$isTaken();
    public void realmSet$isTaken(boolean value);
    public String realmGet$IsBreak();
    public void realmSet$IsBreak(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$TeacherName();
    public void realmSet$TeacherName(String value);
    public String realmGet$StaffID();
    public void realmSet$StaffID(String value);
    public String realmGet$AttendanceID();
    public void realmSet$AttendanceID(String value);
    /**
     * isSynchronized is the other primitive flag besides isTaken; Present and IsBreak stay
     * Strings, so checks on them compare text.
     */
    public boolean realmGet$isSynchronized();
    public void realmSet$isSynchronized(boolean value);
}
