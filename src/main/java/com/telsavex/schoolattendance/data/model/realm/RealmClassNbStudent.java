/*
 * Holds a snapshot of one class's male and female head counts for one month and year. The values
 * are copied from a RealmClass and stored by Realm under a composite string key. The full
 * constructor is the only path that fills every field and derives the key. The no-argument
 * constructor leaves every field null so that Realm can create instances, and the setters then
 * fill them one by one.
 */
package com.telsavex.schoolattendance.data.model.realm;

import com.telsavex.schoolattendance.data.model.MonthObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmClassNbStudent extends RealmObject {

    private String classId;
    private String dataMonth;
    private String dataYear;
    /**
     * Head counts are kept as strings exactly as RealmClass returns them, so any arithmetic on
     * them needs parsing first.
     */
    private String NbMale;
    private String NbFemale;
    private String Name;
    private String ClassGender;
    @PrimaryKey
    private String id;


    /**
     * Realm needs a public no-argument constructor to build stored rows. Every field starts null
     * here, the primary key included.
     */
    public RealmClassNbStudent() {
    }

    public RealmClassNbStudent(RealmClass realmClassObject, MonthObject monthObject){
        this.classId = realmClassObject.getClassID();
        // Month and year are turned into text with String.valueOf, the same text they take in the
        // key built below.
        this.dataMonth = String.valueOf(monthObject.getDataMonth());
        this.dataYear = String.valueOf(monthObject.getDataYear());
        this.NbMale = realmClassObject.getNbMale();
        this.NbFemale = realmClassObject.getNbFemale();
        this.ClassGender = realmClassObject.getClassGender();
        // The display name joins the grade and class titles with " / ", so grade "5" and class "B"
        // give "5 / B".
        this.Name =realmClassObject.getGradeTitle()+" / "+realmClassObject.getClassTitle();
        // The key joins the parts with "-": class "C7", month 3, year 25 gives "C7-3-25".
        // Two snapshots for the same class, month and year share this key.
        this.id= realmClassObject.getClassID() + "-" + String.valueOf(monthObject.getDataMonth()) + "-" + String.valueOf(monthObject.getDataYear());
    }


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

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getClassGender() {
        return ClassGender;
    }

    public void setClassGender(String classGender) {
        ClassGender = classGender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
