/*
 * Realm model for one absence reason, holding an ID and a title, with the ID as its primary key.
 * The public getters and setters go through the realmGet$ and realmSet$ accessors, so a Realm
 * proxy subclass can override them to read and write the database. The plain fields hold the
 * values only while the object is unmanaged.
 */
package com.telsavex.schoolattendance.data.model;

import io.realm.AbsenceReasonRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AbsenceReason extends RealmObject implements AbsenceReasonRealmProxyInterface {

    /**
     * String primary key, so the table holds at most one reason per ID.
     */
    @PrimaryKey
    private String AbsenceReasonID;
    private String AbsenceReasonTitle;

    public AbsenceReason() {
        // Only proxy subclasses created by Realm get their object context injected; a plain new
        // AbsenceReason() skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getAbsenceReasonID() {
        return realmGet$AbsenceReasonID();
    }

    public void setAbsenceReasonID(String absenceReasonID) {
        this.realmSet$AbsenceReasonID(absenceReasonID);
    }

    public String getAbsenceReasonTitle() {
        return realmGet$AbsenceReasonTitle();
    }

    public void setAbsenceReasonTitle(String absenceReasonTitle) {
        this.realmSet$AbsenceReasonTitle(absenceReasonTitle);
    }

    @Override
    public String realmGet$AbsenceReasonID() {
        return AbsenceReasonID;
    }

    @Override
    public void realmSet$AbsenceReasonID(String AbsenceReasonID) {
        this.AbsenceReasonID = AbsenceReasonID;
    }

    @Override
    public String realmGet$AbsenceReasonTitle() {
        return AbsenceReasonTitle;
    }

    @Override
    public void realmSet$AbsenceReasonTitle(String AbsenceReasonTitle) {
        this.AbsenceReasonTitle = AbsenceReasonTitle;
    }
}
