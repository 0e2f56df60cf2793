/*
 * Holds one school's sync summary: ID, title, attendance counts, a last-sync text, a date text and
 * a needs-sync flag. All are supplied through the single constructor and changed through setters.
 * Two instances count as the same when their date and title match ignoring case, so HashSet and
 * HashMap treat them as one key.
 */
package com.telsavex.schoolattendance.data.model;

public class SchoolToSynchronize
{
    private String SchoolID;
    private String SchoolTitle;
    private int AttendancesTaken;
    private String lastSync;
    private String date;
    private boolean needsSync;
    /**
     * The constructor always overwrites both counts, so these initial values are replaced by
     * whatever the caller passes.
     */
    private int allAttendancesCount = -1;
    private int attendanceToSyncCount = 0;

    public SchoolToSynchronize(String SchoolID, String SchoolTitle, int AttendancesTaken, String lastSync, String date, boolean needsSync, int allAttendancesCount, int attendanceToSyncCount) {
        this.SchoolID = SchoolID;
        this.SchoolTitle = SchoolTitle;
        this.AttendancesTaken = AttendancesTaken;
        this.lastSync = lastSync;
        this.date = date;
        this.needsSync = needsSync;
        this.allAttendancesCount = allAttendancesCount;
        this.attendanceToSyncCount = attendanceToSyncCount;
    }


    /**
     * Compares the date followed by the title, both lowercased; for example date "d1" with title
     * "Alpha" equals date "D1" with title "ALPHA". SchoolID and the counts are ignored. obj must
     * be a SchoolToSynchronize: any other type throws ClassCastException, and null throws
     * NullPointerException. A null date or title joins as the text "null".
     */
    @Override
    public boolean equals(Object obj) {
        String a = this.date + this.getSchoolTitle();
        SchoolToSynchronize s = (SchoolToSynchronize)obj;
        String b = s.getDate() + s.getSchoolTitle();
        return a.toLowerCase().equals(b.toLowerCase());
    }

    /**
     * Hashes the same lowercased date-plus-title string as equals, so equal instances always share
     * a hash code.
     */
    @Override
    public int hashCode() {
        return (this.date + this.getSchoolTitle()).toLowerCase().hashCode();
    }

    public String getSchoolTitle()
    {
        return SchoolTitle;
    }

    public void setSchoolTitle(String SchoolTitle)
    {
        this.SchoolTitle = SchoolTitle;
    }

    public int getAttendancesTaken()
    {
        return AttendancesTaken;
    }

    public void setAttendancesTaken(int AttendancesTaken)
    {
        this.AttendancesTaken = AttendancesTaken;
    }

    public String getLastSync() {
        return lastSync;
    }

    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public int getAllAttendancesCount() {
        return allAttendancesCount;
    }

    public void setAllAttendancesCount(int allAttendancesCount) {
        this.allAttendancesCount = allAttendancesCount;
    }

    public boolean isNeedsSync() {
        return needsSync;
    }

    public void setNeedsSync(boolean needsSync) {
        this.needsSync = needsSync;
    }

    public int getAttendanceToSyncCount() {
        return attendanceToSyncCount;
    }

    public void setAttendanceToSyncCount(int attendanceToSyncCount) {
        this.attendanceToSyncCount = attendanceToSyncCount;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
