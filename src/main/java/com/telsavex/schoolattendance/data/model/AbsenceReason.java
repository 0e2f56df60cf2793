package com.telsavex.schoolattendance.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AbsenceReason extends RealmObject {

    @PrimaryKey
    private String AbsenceReasonID;
    private String AbsenceReasonTitle;


    public String getAbsenceReasonID() {
        return AbsenceReasonID;
    }

    public void setAbsenceReasonID(String absenceReasonID) {
        AbsenceReasonID = absenceReasonID;
    }

    public String getAbsenceReasonTitle() {
        return AbsenceReasonTitle;
    }

    public void setAbsenceReasonTitle(String absenceReasonTitle) {
        AbsenceReasonTitle = absenceReasonTitle;
    }

}
