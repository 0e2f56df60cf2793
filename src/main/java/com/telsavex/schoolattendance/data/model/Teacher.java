/*
 * Represents a teacher by StaffID, name and school ID, and moves it across three forms. As a
 * SchoolObject, its getId and getName return StaffID and TeacherName. As a Parcelable, it writes
 * and reads the three strings in one fixed order, and fromRealm and toRealm copy the same three
 * fields to and from a RealmTeacher. Equality and hashing use StaffID alone.
 */
package com.telsavex.schoolattendance.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;
import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class Teacher implements SchoolObject, Parcelable {
    @PrimaryKey
    private String StaffID;
    private String TeacherName;
    private String schoolId;


    public Teacher() {

    }

    public Teacher(String staffID, String teacherName, String schoolId) {
        StaffID = staffID;
        TeacherName = teacherName;
        this.schoolId = schoolId;
    }

    /**
     * Two teachers are equal when their StaffIDs match, ignoring name and school. Anything that is
     * not a Teacher is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Teacher && Objects.equals(((Teacher)obj).getStaffID(), StaffID);
    }

    /**
     * Objects.hashCode gives 0 for a null StaffID, matching equals, which also treats two null IDs
     * as equal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(StaffID);
    }

    /**
     * Reads StaffID, TeacherName and schoolId in the order writeToParcel writes them; changing one
     * method's order without the other puts values in the wrong fields.
     */
    protected Teacher(Parcel in) {
        StaffID = in.readString();
        TeacherName = in.readString();
        schoolId = in.readString();
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }


    @Override
    public String getName() {
        return TeacherName;
    }

    @Override
    public String getId() {
        return StaffID;
    }

    /**
     * Android rebuilds Parcelable objects through this public static CREATOR field, which
     * delegates to the Parcel constructor.
     */
    public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel in) {
            return new Teacher(in);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StaffID);
        dest.writeString(TeacherName);
        dest.writeString(schoolId);
    }

    /**
     * Copies the three fields into a new Teacher; the argument must be non-null.
     */
    public static Teacher fromRealm(RealmTeacher realmTeacher) {
        Teacher teacher = new Teacher();
        teacher.setStaffID(realmTeacher.getStaffID());
        teacher.setTeacherName(realmTeacher.getTeacherName());
        teacher.setSchoolId(realmTeacher.getSchoolId());
        return teacher;
    }

    /**
     * Builds a new RealmTeacher from this object's three fields, leaving this Teacher unchanged.
     */
    public RealmTeacher toRealm() {
        RealmTeacher realmTeacher = new RealmTeacher();
        realmTeacher.setSchoolId(this.getSchoolId());
        realmTeacher.setTeacherName(this.getTeacherName());
        realmTeacher.setStaffID(this.getStaffID());

        return realmTeacher;
    }
}
