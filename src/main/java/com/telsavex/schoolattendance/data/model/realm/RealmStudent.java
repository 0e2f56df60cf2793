/*
 * Stores a student record in Realm: student ID, family name, first name, class ID and school ID,
 * all as strings. Identity is the student ID alone, because equals and hashCode use only that ID.
 * Two instances with the same ID, managed or not, are therefore equal and collapse to one entry in
 * a HashSet. Parcelling writes and reads the five fields in one fixed order. The SchoolObject name
 * is the first name, a space, then the family name.
 */
package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.RealmStudentRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RealmStudent extends RealmObject implements SchoolObject, Parcelable, RealmStudentRealmProxyInterface {

    @PrimaryKey
    private String StudentID;
    private String FamilyName;
    private String FirstName;
    private String ClassID;
    private String schoolId;

    /**
     * The instanceof test is true only for Realm's proxy subclass, which gets its object context
     * injected before any accessor runs.
     */
    public RealmStudent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The other object's ID is read through getStudentID and this one's through
     * realmGet$StudentID. Both go through the proxy interface, so managed objects compare their
     * stored IDs. Two students with null IDs compare equal, since Objects.equals(null, null) is
     * true.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RealmStudent && Objects.equals(((RealmStudent) obj).getStudentID(), this.realmGet$StudentID());
    }

    /**
     * Hashes only the ID to stay consistent with equals. A null ID hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.realmGet$StudentID());
    }

    /**
     * The read order must match writeToParcel: ID, family name, first name, class ID, school ID.
     * Swapping any two reads silently exchanges those values in the rebuilt object.
     */
    protected RealmStudent(Parcel in) {
        StudentID = in.readString();
        FamilyName = in.readString();
        FirstName = in.readString();
        ClassID = in.readString();
        schoolId = in.readString();
    }

    public String getStudentID() {
        return realmGet$StudentID();
    }

    public void setStudentID(String studentID) {
        this.realmSet$StudentID(studentID);
    }

    public String getFamilyName() {
        return realmGet$FamilyName();
    }

    public void setFamilyName(String familyName) {
        this.realmSet$FamilyName(familyName);
    }

    public String getFirstName() {
        return realmGet$FirstName();
    }

    public void setFirstName(String firstName) {
        this.realmSet$FirstName(firstName);
    }

    public String getClassID() {
        return realmGet$ClassID();
    }

    public void setClassID(String classID) {
        this.realmSet$ClassID(classID);
    }

    public String getSchoolId() {
        return realmGet$schoolId();
    }

    public void setSchoolId(String schoolId) {
        this.realmSet$schoolId(schoolId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$StudentID());
        dest.writeString(realmGet$FamilyName());
        dest.writeString(realmGet$FirstName());
        dest.writeString(realmGet$ClassID());
        dest.writeString(realmGet$schoolId());
    }

    /**
     * Plain concatenation turns a null part into "null". First name "F" with family name "L" gives
     * "F L", and "F" with a null family name gives "F null".
     */
    @Override
    public String getName() {
        return realmGet$FirstName()+" "+realmGet$FamilyName();
    }

    @Override
    public String getId() {
        return realmGet$StudentID();
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    @Override
    public String realmGet$StudentID() {
        return StudentID;
    }

    @Override
    public void realmSet$StudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    @Override
    public String realmGet$FamilyName() {
        return FamilyName;
    }

    @Override
    public void realmSet$FamilyName(String FamilyName) {
        this.FamilyName = FamilyName;
    }

    @Override
    public String realmGet$FirstName() {
        return FirstName;
    }

    @Override
    public void realmSet$FirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    @Override
    public String realmGet$ClassID() {
        return ClassID;
    }

    @Override
    public void realmSet$ClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    @Override
    public String realmGet$schoolId() {
        return schoolId;
    }

    @Override
    public void realmSet$schoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
