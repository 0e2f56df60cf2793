/*
 * Declares Realm accessor pairs for a teacher attendance summary keyed by SchoolID and
 * AttendanceDate, with AttendancesTaken a primitive int that cannot be null.
 */
package io.realm;

public interface TeachersAttendanceSummaryRealmProxyInterface {
    public String realmGet$SchoolID();
    public void realmSet$SchoolID(String value);
    public String realmGet$AttendanceDate();
    public void realmSet$AttendanceDate(String value);
    public int realmGet$AttendancesTaken();
    public void realmSet$AttendancesTaken(int value);
}
