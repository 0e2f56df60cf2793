package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored class that can also be passed between components through a Parcel. ClassID is both
 * the primary key and the getId value.
 */
public class RealmClass extends RealmObject implements SchoolObject, Parcelable {

    private String GradeID;
    private String GradeTitle;

    @PrimaryKey
    private String ClassID;
    private String ClassTitle;
    private String SchoolYearID;
    private String NbMale;
    private String NbFemale;
    private String EducationType;
    private String ClassGender;
    private String schoolId;

    /**
     * Realm requires this public no-argument constructor to create instances.
     */
    public RealmClass() {
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        this.GradeID = gradeID;
    }

    public String getGradeTitle() {
        return GradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        this.GradeTitle = gradeTitle;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        this.ClassID = classID;
    }

    public String getClassTitle() {
        return ClassTitle;
    }

    public void setClassTitle(String classTitle) {
        this.ClassTitle = classTitle;
    }

    public String getSchoolYearID() {
        return SchoolYearID;
    }

    public void setSchoolYearID(String schoolYearID) {
        this.SchoolYearID = schoolYearID;
    }

    public String getNbMale() {
        return NbMale;
    }

    public void setNbMale(String nbMale) {
        this.NbMale = nbMale;
    }

    public String getEducationType() {
        return EducationType;
    }

    public void setEducationType(String educationType) {
        this.EducationType = educationType;
    }

    public String getClassGender() {
        return ClassGender;
    }

    public void setClassGender(String classGender) {
        this.ClassGender = classGender;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public String getName() {
        // Display label joining the title and the grade ID. For example, ClassTitle "5A" and
        // GradeID "3" give "5A / 3"; a null part shows as "null".
        return ClassTitle + " / " + GradeID;
    }

    @Override
    public String getId() {
        return ClassID;
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later value. The result is a new unmanaged
     * object, not attached to any Realm.
     */
    protected RealmClass(Parcel in) {
        GradeID = in.readString();
        GradeTitle = in.readString();
        ClassID = in.readString();
        ClassTitle = in.readString();
        SchoolYearID = in.readString();
        NbMale = in.readString();
        NbFemale = in.readString();
        EducationType = in.readString();
        ClassGender = in.readString();
        schoolId = in.readString();
    }

    /**
     * Parcelable requires this to rebuild instances. Each one comes from the Parcel constructor
     * above.
     */
    public static final Creator<RealmClass> CREATOR = new Creator<RealmClass>() {
        @Override
        public RealmClass createFromParcel(Parcel in) {
            return new RealmClass(in);
        }

        @Override
        public RealmClass[] newArray(int size) {
            return new RealmClass[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor field for field.
        parcel.writeString(GradeID);
        parcel.writeString(GradeTitle);
        parcel.writeString(ClassID);
        parcel.writeString(ClassTitle);
        parcel.writeString(SchoolYearID);
        parcel.writeString(NbMale);
        parcel.writeString(NbFemale);
        parcel.writeString(EducationType);
        parcel.writeString(ClassGender);
        parcel.writeString(schoolId);
    }

    public String getNbFemale() {
        return NbFemale;
    }

    public void setNbFemale(String nbFemale) {
        this.NbFemale = nbFemale;
    }
}
