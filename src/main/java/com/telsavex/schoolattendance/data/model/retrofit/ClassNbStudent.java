/*
 * Holds a class's male and female student counts for one month and year, all as strings, with
 * plain getters and setters and a copy from the matching Realm record.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

import com.telsavex.schoolattendance.data.model.realm.RealmClassNbStudent;

public class ClassNbStudent {
    private String classId;
    private String dataMonth;
    private String dataYear;
    private String NbMale;
    private String NbFemale;


    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getDataMonth() {
        return dataMonth;
    }

    public void setDataMonth(String dataMonth) {
        this.dataMonth = dataMonth;
    }

    public String getDataYear() {
        return dataYear;
    }

    public void setDataYear(String dataYear) {
        this.dataYear = dataYear;
    }

    public String getNbMale() {
        return NbMale;
    }

    public void setNbMale(String nbMale) {
        NbMale = nbMale;
    }

    public String getNbFemale() {
        return NbFemale;
    }

    public void setNbFemale(String nbFemale) {
        NbFemale = nbFemale;
    }

    /**
     * Builds a new plain instance and copies all five fields from the Realm record into it. item
     * must not be null, because its getters are called directly.
     */
    public static ClassNbStudent fromRealm(RealmClassNbStudent item) {
        ClassNbStudent toRet = new ClassNbStudent();
        toRet.setClassId(item.getClassId());
        toRet.setDataMonth(item.getDataMonth());
        toRet.setDataYear(item.getDataYear());
        toRet.setNbFemale(item.getNbFemale());
        toRet.setNbMale(item.getNbMale());
        return toRet;
    }
}
