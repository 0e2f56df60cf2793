/*
 * Describes one class within a grade, with its school, school year, gender, education type and
 * counts kept as strings. It serves as a SchoolObject, whose name joins the grade and class titles
 * and whose ID is the class ID. It can be sent between Android components as a Parcelable and
 * converted to and from RealmClass. dataMonth and dataYear travel in the Parcel but not through
 * the Realm conversion.
 */
package com.telsavex.schoolattendance.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.interfaces.SchoolObject;

public class Class implements SchoolObject, Parcelable {


    private String GradeID;
    private String GradeTitle;
    private String ClassID;
    private String ClassTitle;
    private String SchoolYearID;
    private String NbMale;
    private String NbFemale;
    private String EducationType;
    private String ClassGender;
    private String schoolId;
    private String dataMonth;
    private String dataYear;

    public Class() {

    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public String getGradeTitle() {
        return GradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        GradeTitle = gradeTitle;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        ClassTitle = classTitle;
    }

    public String getSchoolYearID() {
        return SchoolYearID;
    }

    public void setSchoolYearID(String schoolYearID) {
        SchoolYearID = schoolYearID;
    }

    public String getNbMale() {
        return NbMale;
    }

    public void setNbMale(String nbMale) {
        NbMale = nbMale;
    }

    public String getEducationType() {
        return EducationType;
    }

    public void setEducationType(String educationType) {
        EducationType = educationType;
    }

    public String getClassGender() {
        return ClassGender;
    }

    public void setClassGender(String classGender) {
        ClassGender = classGender;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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

    @Override
    public String getName() {
        // Joins the two titles, for example grade "G1" and class "A" give "G1 / A"; a null title
        // is printed as "null".
        return getGradeTitle() + " / " + getClassTitle();
    }

    @Override
    public String getId() {
        return getClassID();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field
     * needs the same change in both places, or the values land in the wrong fields.
     */
    protected Class(Parcel in) {
        GradeID =  in.readString();
        GradeTitle =  in.readString();
        ClassID =  in.readString();
        ClassTitle =  in.readString();
        SchoolYearID =  in.readString();
        NbMale =  in.readString();
        NbFemale =  in.readString();
        EducationType =  in.readString();
        ClassGender =   in.readString();
        schoolId =  in.readString();
        dataMonth =  in.readString();
        dataYear =  in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(GradeID);
        out.writeString(GradeTitle);
        out.writeString(ClassID);
        out.writeString(ClassTitle);
        out.writeString(SchoolYearID);
        out.writeString(NbMale);
        out.writeString(NbFemale);
        out.writeString(EducationType);
        out.writeString(ClassGender);
        out.writeString(schoolId);
        out.writeString(dataMonth);
        out.writeString(dataYear);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries only strings and no file descriptors.
        return 0;
    }

    /**
     * The Android Parcelable machinery uses this static creator to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<Class> CREATOR = new Creator<Class>() {
        @Override
        public Class createFromParcel(Parcel in) {
            return new Class(in);
        }

        @Override
        public Class[] newArray(int size) {
            return new Class[size];
        }
    };

   public String getNbFemale() {
        return NbFemale;
    }

    public void setNbFemale(String nbFemale) {
        NbFemale = nbFemale;
    }
    //region Realm Interactions

    public static Class fromRealmObject(RealmClass realmClass) {
        // Copies everything except dataMonth and dataYear, which stay null on the result.
        Class klass = new Class();
        klass.setClassID(realmClass.getClassID());
        klass.setClassGender(realmClass.getClassGender());
        klass.setClassTitle(realmClass.getClassTitle());
        klass.setEducationType(realmClass.getEducationType());
        klass.setGradeID(realmClass.getGradeID());
        klass.setGradeTitle(realmClass.getGradeTitle());
        klass.setNbFemale(realmClass.getNbFemale());
        klass.setNbMale(realmClass.getNbMale());
        klass.setSchoolYearID(realmClass.getSchoolYearID());
        klass.setSchoolId(realmClass.getSchoolId());
        return klass;
    }

    /**
     * dataMonth and dataYear are not written, so they are lost when an object is stored and read
     * back.
     */
    public RealmClass toRealm() {
        RealmClass realmClass = new RealmClass();
        realmClass.setSchoolId(getSchoolId());
        realmClass.setClassGender(getClassGender());
        realmClass.setClassID(getClassID());
        realmClass.setClassTitle(getClassTitle());
        realmClass.setEducationType(getEducationType());
        realmClass.setGradeID(getGradeID());
        realmClass.setGradeTitle(getGradeTitle());
        realmClass.setNbFemale(getNbFemale());
        realmClass.setNbMale(getNbMale());
        realmClass.setSchoolYearID(getSchoolYearID());
        return realmClass;
    }
    //endregion
}
