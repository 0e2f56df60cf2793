/*
 * Realm model for the presence, absence and partial-absence counts of one object on one attendance
 * date, with a sync flag. The values are set through the full constructor or the setters and read
 * back through plain getters.
 */
package com.telsavex.schoolattendance.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AttendanceStats extends RealmObject {

    private String AttendanceDate;
    private int Absence;
    /**
     * Kept as an int rather than a boolean; the value is stored as given.
     */
    private int IsSync;
    /**
     * Keyed only by ObjectID, not by date, so the table holds at most one stats row per object ID
     * whatever the date.
     */
    @PrimaryKey
    private String ObjectID;
    private String ObjectTitle;
    private String ObjectType;
    private int PartialAbsence;
    private int Presence;

    /**
     * Argument order differs from the field order: ID, type, title, date, sync flag, then
     * presence, absence and partial absence. The three counts are all ints, so a swap between them
     * would still compile.
     */
    public AttendanceStats(String objectID, String objectType, String objectTitle, String attendanceDate, int isSync, int presence, int absence, int partialAbsence) {
        this.ObjectID = objectID;
        this.ObjectType = objectType;
        this.ObjectTitle = objectTitle;
        this.Absence = absence;
        this.AttendanceDate = attendanceDate;
        this.IsSync = isSync;
        this.Presence = presence;
        this.PartialAbsence = partialAbsence;
    }

    /**
     * No-argument constructor that Realm needs in order to create instances itself.
     */
    public AttendanceStats() {
        super();
    }


    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public int getAbsence() {
        return Absence;
    }

    public int getIsSync() {
        return IsSync;
    }

    public String getObjectID() {
        return ObjectID;
    }

    public String getObjectTitle() {
        return ObjectTitle;
    }

    public String getObjectType() {
        return ObjectType;
    }

    public int getPartialAbsence() {
        return PartialAbsence;
    }

    public int getPresence() {
        return Presence;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.AttendanceDate = attendanceDate;
    }

    public void setAbsence(int absence) {
        this.Absence = absence;
    }

    public void setIsSync(int isSync) {
        this.IsSync = isSync;
    }

    public void setObjectID(String objID) {
        this.ObjectID = objID;
    }

    public void setObjectTitle(String objTitle) {
        this.ObjectTitle = objTitle;
    }

    public void setObjectType(String objType) {
        this.ObjectType = objType;
    }

    public void setPartialAbsence(int partialAbsence) {
        this.PartialAbsence = partialAbsence;
    }

    public void setPresence(int presence) {
        this.Presence = presence;
    }
}
