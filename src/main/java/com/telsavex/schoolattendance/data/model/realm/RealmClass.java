/*
 * Realm-stored school class keyed by ClassID that also serves as a SchoolObject and as a
 * Parcelable for Android parcels. Every public getter and setter goes through the realmGet$ and
 * realmSet$ methods of RealmClassRealmProxyInterface, which on a plain instance read and write the
 * fields below. On a RealmObjectProxy subclass that overrides them, the calls dispatch to the
 * overrides instead. writeToParcel and the Parcel constructor move the same ten strings in the
 * same order, which lets an object survive the round trip.
 */
package com.telsavex.schoolattendance.data.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmClassRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmClass extends RealmObject implements SchoolObject, Parcelable, RealmClassRealmProxyInterface {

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
     * realm$injectObjectContext runs only when the runtime object is a RealmObjectProxy. An
     * instance made with new RealmClass() skips it and keeps its values in its own fields.
     */
    public RealmClass() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$GradeID rather than the field so that a proxy's override supplies the
     * value; the other accessors below follow the same pattern.
     */
    public String getGradeID() {
        return realmGet$GradeID();
    }

    public void setGradeID(String gradeID) {
        this.realmSet$GradeID(gradeID);
    }

    public String getGradeTitle() {
        return realmGet$GradeTitle();
    }

    public void setGradeTitle(String gradeTitle) {
        this.realmSet$GradeTitle(gradeTitle);
    }

    public String getClassID() {
        return realmGet$ClassID();
    }

    public void setClassID(String classID) {
        this.realmSet$ClassID(classID);
    }

    public String getClassTitle() {
        return realmGet$ClassTitle();
    }

    public void setClassTitle(String classTitle) {
        this.realmSet$ClassTitle(classTitle);
    }

    public String getSchoolYearID() {
        return realmGet$SchoolYearID();
    }

    public void setSchoolYearID(String schoolYearID) {
        this.realmSet$SchoolYearID(schoolYearID);
    }

    /**
     * The student counts are Strings; nothing here parses or checks them.
     */
    public String getNbMale() {
        return realmGet$NbMale();
    }

    public void setNbMale(String nbMale) {
        this.realmSet$NbMale(nbMale);
    }

    public String getEducationType() {
        return realmGet$EducationType();
    }

    public void setEducationType(String educationType) {
        this.realmSet$EducationType(educationType);
    }

    public String getClassGender() {
        return realmGet$ClassGender();
    }

    public void setClassGender(String classGender) {
        this.realmSet$ClassGender(classGender);
    }

    public String getSchoolId() {
        return realmGet$schoolId();
    }

    public void setSchoolId(String schoolId) {
        this.realmSet$schoolId(schoolId);
    }

    /**
     * Joins ClassTitle and GradeID, not GradeTitle, with " / ": title "A" and grade id "3" give "A
     * / 3", and a null part appears as "null".
     */
    @Override
    public String getName() {
        return realmGet$ClassTitle() + " / " + realmGet$GradeID();
    }

    /**
     * Returns the primary key, ClassID.
     */
    @Override
    public String getId() {
        return realmGet$ClassID();
    }

    /**
     * Assigns the fields directly in the order writeToParcel wrote them; reading one string out of
     * turn would shift every later value into the wrong field. It does not run the no-argument
     * constructor, so no context injection happens.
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
     * Parcelable requires this static CREATOR. createFromParcel returns a new plain instance
     * through the Parcel constructor, not one tied to a Realm.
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

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings through realmGet$ so that a proxy's values are serialized. The order
     * must stay identical to the Parcel constructor, and the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realmGet$GradeID());
        parcel.writeString(realmGet$GradeTitle());
        parcel.writeString(realmGet$ClassID());
        parcel.writeString(realmGet$ClassTitle());
        parcel.writeString(realmGet$SchoolYearID());
        parcel.writeString(realmGet$NbMale());
        parcel.writeString(realmGet$NbFemale());
        parcel.writeString(realmGet$EducationType());
        parcel.writeString(realmGet$ClassGender());
        parcel.writeString(realmGet$schoolId());
    }

    public String getNbFemale() {
        return realmGet$NbFemale();
    }

    public void setNbFemale(String nbFemale) {
        this.realmSet$NbFemale(nbFemale);
    }

    /**
     * On a plain instance these pairs are simple field access. They are the methods a proxy
     * subclass can override to read and write stored values instead.
     */
    @Override
    public String realmGet$GradeID() {
        return GradeID;
    }

    @Override
    public void realmSet$GradeID(String GradeID) {
        this.GradeID = GradeID;
    }

    @Override
    public String realmGet$GradeTitle() {
        return GradeTitle;
    }

    @Override
    public void realmSet$GradeTitle(String GradeTitle) {
        this.GradeTitle = GradeTitle;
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
    public String realmGet$ClassTitle() {
        return ClassTitle;
    }

    @Override
    public void realmSet$ClassTitle(String ClassTitle) {
        this.ClassTitle = ClassTitle;
    }

    @Override
    public String realmGet$SchoolYearID() {
        return SchoolYearID;
    }

    @Override
    public void realmSet$SchoolYearID(String SchoolYearID) {
        this.SchoolYearID = SchoolYearID;
    }

    @Override
    public String realmGet$NbMale() {
        return NbMale;
    }

    @Override
    public void realmSet$NbMale(String NbMale) {
        this.NbMale = NbMale;
    }

    @Override
    public String realmGet$NbFemale() {
        return NbFemale;
    }

    @Override
    public void realmSet$NbFemale(String NbFemale) {
        this.NbFemale = NbFemale;
    }

    @Override
    public String realmGet$EducationType() {
        return EducationType;
    }

    @Override
    public void realmSet$EducationType(String EducationType) {
        this.EducationType = EducationType;
    }

    @Override
    public String realmGet$ClassGender() {
        return ClassGender;
    }

    @Override
    public void realmSet$ClassGender(String ClassGender) {
        this.ClassGender = ClassGender;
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
