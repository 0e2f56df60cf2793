/*
 * Declares Realm accessor pairs for one timetable slot: the class and subject taught, weekday
 * number, period, start and end times, a break marker, and the teacher's StaffID and name. The
 * slot is scoped by schoolId and named by ScheduleID, and its field names match those repeated in
 * the attendance record awaiting synchronization.
 */
package io.realm;

public interface RealmScheduleRealmProxyInterface {
    public String realmGet$ClassID();
    public void realmSet$ClassID(String value);
    public String realmGet$ClassTitle();
    public void realmSet$ClassTitle(String value);
    public String realmGet$SubjectID();
    public void realmSet$SubjectID(String value);
    public String realmGet$SubjectTitle();
    public void realmSet$SubjectTitle(String value);
    /**
     * WeekDayNb and IsBreak are held as Strings rather than a number and a boolean, so comparisons
     * against them are text comparisons.
     */
    public String realmGet$WeekDayNb();
    public void realmSet$WeekDayNb(String value);
    public String realmGet$PeriodID();
    public void realmSet$PeriodID(String value);
    public String realmGet$IsBreak();
    public void realmSet$IsBreak(String value);
    public String realmGet$StartTime();
    public void realmSet$StartTime(String value);
    public String realmGet$EndTime();
    public void realmSet$EndTime(String value);
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
    public String realmGet$ScheduleID();
    public void realmSet$ScheduleID(String value);
    public String realmGet$StaffID();
    public void realmSet$StaffID(String value);
    public String realmGet$TeacherName();
    public void realmSet$TeacherName(String value);
}
