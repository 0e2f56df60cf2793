package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A staff member shown by name, stored in Realm and passed between components as a Parcel.
 */
public class RealmTeacher extends RealmObject implements SchoolObject, Parcelable {

    @PrimaryKey
    private String StaffID;
    private String TeacherName;
    private String schoolId;

    public RealmTeacher() {
    }

    /**
     * Two teachers are equal when their StaffIDs match. Name and school are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        RealmTeacher other = (RealmTeacher) obj;
        return other.getStaffID().equals(this.StaffID);
    }

    /**
     * This reads StaffID, name and school in the order writeToParcel writes them. Change both
     * together.
     */
    protected RealmTeacher(Parcel in) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StaffID);
        dest.writeString(TeacherName);
        dest.writeString(schoolId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild teachers from a Parcel.
     */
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
}
