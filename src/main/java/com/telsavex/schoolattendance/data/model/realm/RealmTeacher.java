/*
 * Stores a teacher in Realm with a staff ID, a display name and a school ID, all as strings, and
 * identifies the teacher by staff ID alone. equals and hashCode use only the staff ID, so
 * instances with the same ID are equal whether or not Realm manages them. The three fields are
 * parcelled in one fixed order. As a SchoolObject, the name is the teacher name and the id is the
 * staff ID.
 */
package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.RealmTeacherRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RealmTeacher extends RealmObject implements SchoolObject, Parcelable, RealmTeacherRealmProxyInterface {

    @PrimaryKey
    private String StaffID;
    private String TeacherName;
    private String schoolId;

    /**
     * Only Realm's proxy subclass passes the instanceof test, and it gets its object context
     * injected here.
     */
    public RealmTeacher() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Null IDs on both sides compare equal. A RealmStudent or RealmSchedule whose ID string
     * matches is never equal, because the instanceof check fails first.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RealmTeacher && Objects.equals(((RealmTeacher) obj).getStaffID(), this.realmGet$StaffID());
    }

    /**
     * Hashes only the staff ID, matching equals. A null ID gives 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.realmGet$StaffID());
    }

    /**
     * Reads staff ID, teacher name and school ID in the order writeToParcel writes them. A
     * mismatch would swap the name and school values.
     */
    protected RealmTeacher(Parcel in) {
        StaffID = in.readString();
        TeacherName = in.readString();
        schoolId = in.readString();
    }



    public String getStaffID() {
        return realmGet$StaffID();
    }

    public void setStaffID(String staffID) {
        this.realmSet$StaffID(staffID);
    }

    public String getTeacherName() {
        return realmGet$TeacherName();
    }

    public void setTeacherName(String teacherName) {
        this.realmSet$TeacherName(teacherName);
    }

    public String getSchoolId() {
        return realmGet$schoolId();
    }

    public void setSchoolId(String schoolId) {
        this.realmSet$schoolId(schoolId);
    }

    @Override
    public String getName() {
        return realmGet$TeacherName();
    }

    @Override
    public String getId() {
        return realmGet$StaffID();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$StaffID());
        dest.writeString(realmGet$TeacherName());
        dest.writeString(realmGet$schoolId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RealmTeacher> CREATOR = new Creator<RealmTeacher>() {
        @Override
        public RealmTeacher createFromParcel(Parcel in) {
            return new RealmTeacher(in);
        }

        @Override
        public RealmTeacher[] newArray(int size) {
            return new RealmTeacher[size];
        }
    };

    @Override
    public String realmGet$StaffID() {
        return StaffID;
    }

    @Override
    public void realmSet$StaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    @Override
    public String realmGet$TeacherName() {
        return TeacherName;
    }

    @Override
    public void realmSet$TeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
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
