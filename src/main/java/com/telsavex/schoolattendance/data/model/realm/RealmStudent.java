package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A pupil in one class and school, stored in Realm and passed between components as a Parcel.
 */
public class RealmStudent extends RealmObject implements SchoolObject, Parcelable {

    @PrimaryKey
    private String StudentID;
    private String FamilyName;
    private String FirstName;
    private String ClassID;
    private String schoolId;

    public RealmStudent() {
    }

    /**
     * Two students are equal when their StudentIDs match. Names, class and school are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        RealmStudent other = (RealmStudent) obj;
        return other.getStudentID().equals(this.StudentID);
    }

    /**
     * Field order must match writeToParcel: ID, family name, first name, class, then school.
     */
    protected RealmStudent(Parcel in) {
        StudentID = in.readString();
        FamilyName = in.readString();
        FirstName = in.readString();
        ClassID = in.readString();
        schoolId = in.readString();
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public void setFamilyName(String familyName) {
        FamilyName = familyName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * This writes five strings in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StudentID);
        dest.writeString(FamilyName);
        dest.writeString(FirstName);
        dest.writeString(ClassID);
        dest.writeString(schoolId);
    }

    /**
     * The first name comes before the family name, so "A" and "B" give "A B". A null part appears
     * as "null".
     */
    @Override
    public String getName() {
        return FirstName+" "+FamilyName;
    }

    @Override
    public String getId() {
        return StudentID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild students from a Parcel.
     */
    public static final Creator<RealmStudent> CREATOR = new Creator<RealmStudent>() {
        @Override
        public RealmStudent createFromParcel(Parcel in) {
            return new RealmStudent(in);
        }

        @Override
        public RealmStudent[] newArray(int size) {
            return new RealmStudent[size];
        }
    };
}
