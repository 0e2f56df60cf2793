/*
 * Stores a school's eight text fields and its lists of RealmClass, RealmTeacher and RealmSchedule
 * as a Realm object that also implements SchoolObject and Parcelable. The public getters and
 * setters never touch fields directly: each goes through the matching realmGet$ or realmSet$
 * method, which here reads or writes the field. A subclass that overrides those methods therefore
 * takes over every access. Sending a School through a Parcel writes the eight strings and then the
 * three lists, and the Parcel constructor reads them back in the same order into fresh lists.
 */
package com.telsavex.schoolattendance.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;
import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SchoolRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class School extends RealmObject implements SchoolObject, Parcelable, SchoolRealmProxyInterface
{
    @PrimaryKey
    private String SchoolID;
    private String SchoolTitle;
    private String SchoolAddress;
    private String SchoolCode;
    private String GenderType;
    /**
     * The counts are kept as strings, not numbers, and nothing in this class ties them to the
     * sizes of the lists below.
     */
    private String NbClasses;
    private String NbTeachers;
    private String Location;

    /**
     * The three lists are null on a new School until set; in this class, only the Parcel
     * constructor always replaces them with fresh lists.
     */
    private RealmList<RealmClass> classes;
    private RealmList<RealmTeacher> teachers;
    private RealmList<RealmSchedule> schedules;

    /**
     * Injects the Realm object context only when the instance is a RealmObjectProxy subclass; a
     * plain new School() skips the call and keeps all fields null.
     */
    public School()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Performs the same proxy check as the no-argument constructor before any setter runs. Strings
     * are read in the order writeToParcel writes them: ID, title, address, code, gender type,
     * class count, teacher count, location.
     */
    protected School(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setSchoolID(in.readString());
        this.setSchoolTitle(in.readString());
        this.setSchoolAddress(in.readString());
        this.setSchoolCode(in.readString());
        this.setGenderType(in.readString());
        this.setNbClasses(in.readString());
        this.setNbTeachers(in.readString());
        this.setLocation(in.readString());

        // Each list is a fresh RealmList filled from the parcel. The rebuilt School therefore
        // holds its own unmanaged lists rather than the sender's; a list the sender never set
        // arrives as null and is rebuilt empty.
        this.setClasses(new RealmList<RealmClass>());
        List<RealmClass> classes = in.createTypedArrayList(RealmClass.CREATOR);
        if (classes != null) this.getClasses().addAll(classes);

        this.setTeachers(new RealmList<RealmTeacher>());
        List<RealmTeacher> teachers = in.createTypedArrayList(RealmTeacher.CREATOR);
        if (teachers != null) this.getTeachers().addAll(teachers);

        this.setSchedules(new RealmList<RealmSchedule>());
        List<RealmSchedule> schedules = in.createTypedArrayList(RealmSchedule.CREATOR);
        if (schedules != null) this.getSchedules().addAll(schedules);
    }

    /**
     * Reads through realmGet$SchoolID, which getId also uses, so the two always agree for this
     * class.
     */
    public String getSchoolID()
    {
        return realmGet$SchoolID();
    }

    public void setSchoolID(String SchoolID)
    {
        this.realmSet$SchoolID(SchoolID);
    }

    public String getSchoolTitle()
    {
        return realmGet$SchoolTitle();
    }

    public void setSchoolTitle(String SchoolTitle)
    {
        this.realmSet$SchoolTitle(SchoolTitle);
    }

    public String getSchoolAddress()
    {
        return realmGet$SchoolAddress();
    }

    public void setSchoolAddress(String SchoolAddress)
    {
        this.realmSet$SchoolAddress(SchoolAddress);
    }

    public String getSchoolCode()
    {
        return realmGet$SchoolCode();
    }

    public void setSchoolCode(String SchoolCode)
    {
        this.realmSet$SchoolCode(SchoolCode);
    }

    public String getGenderType()
    {
        return realmGet$GenderType();
    }

    public void setGenderType(String GenderType)
    {
        this.realmSet$GenderType(GenderType);
    }

    public String getNbClasses()
    {
        return realmGet$NbClasses();
    }

    public void setNbClasses(String NbClasses)
    {
        this.realmSet$NbClasses(NbClasses);
    }

    public String getNbTeachers()
    {
        return realmGet$NbTeachers();
    }

    public void setNbTeachers(String NbTeachers)
    {
        this.realmSet$NbTeachers(NbTeachers);
    }

    /**
     * Returns the list held by the object itself, not a copy, so adding to it changes this School.
     */
    public RealmList<RealmClass> getClasses()
    {
        return realmGet$classes();
    }

    public void setClasses(RealmList<RealmClass> classes)
    {
        this.realmSet$classes(classes);
    }

    public RealmList<RealmTeacher> getTeachers()
    {
        return realmGet$teachers();
    }

    public void setTeachers(RealmList<RealmTeacher> teachers)
    {
        this.realmSet$teachers(teachers);
    }

    public RealmList<RealmSchedule> getSchedules()
    {
        return realmGet$schedules();
    }

    public void setSchedules(RealmList<RealmSchedule> schedules)
    {
        this.realmSet$schedules(schedules);
    }

    public String getLocation()
    {
        return realmGet$Location();
    }

    public void setLocation(String Location)
    {
        this.realmSet$Location(Location);
    }

    /**
     * Reads the title through realmGet$SchoolTitle rather than getSchoolTitle; both reach the same
     * field here.
     */
    @Override
    public String getName() {
        return this.realmGet$SchoolTitle();
    }

    @Override
    public String getId() {
        return this.realmGet$SchoolID();
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings, then classes, teachers and schedules as typed lists, with each element
     * written through its own Parcelable code. Changing this order without changing the Parcel
     * constructor would misread every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.realmGet$SchoolID());
            dest.writeString(this.realmGet$SchoolTitle());
            dest.writeString(this.realmGet$SchoolAddress());
            dest.writeString(this.realmGet$SchoolCode());
            dest.writeString(this.realmGet$GenderType());
            dest.writeString(this.realmGet$NbClasses());
            dest.writeString(this.realmGet$NbTeachers());
            dest.writeString(this.realmGet$Location());

            dest.writeTypedList(this.realmGet$classes());
            dest.writeTypedList(this.realmGet$teachers());
            dest.writeTypedList(this.realmGet$schedules());
    }

    /**
     * Android rebuilds a School from a Parcel through this field; the result is a new object built
     * by the Parcel constructor, not one loaded from a database.
     */
    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel in) {
            return new School(in);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };


    /**
     * These realmGet$ and realmSet$ methods implement SchoolRealmProxyInterface by reading and
     * writing the private fields directly; all the public accessors above delegate here.
     */
    @Override
    public String realmGet$GenderType() {
        return GenderType;
    }

    @Override
    public String realmGet$Location() {
        return Location;
    }

    @Override
    public String realmGet$NbClasses() {
        return NbClasses;
    }

    @Override
    public String realmGet$NbTeachers() {
        return NbTeachers;
    }

    @Override
    public String realmGet$SchoolAddress() {
        return SchoolAddress;
    }

    @Override
    public String realmGet$SchoolCode() {
        return SchoolCode;
    }

    @Override
    public String realmGet$SchoolID() {
        return SchoolID;
    }

    @Override
    public String realmGet$SchoolTitle() {
        return SchoolTitle;
    }

    /**
     * Returns the raw RealmList type declared by the interface; getClasses supplies the element
     * type on return.
     */
    @Override
    public RealmList realmGet$classes() {
        return classes;
    }

    @Override
    public RealmList realmGet$schedules() {
        return schedules;
    }

    @Override
    public RealmList realmGet$teachers() {
        return teachers;
    }

    @Override
    public void realmSet$GenderType(String GenderType) {
        this.GenderType = GenderType;
    }

    @Override
    public void realmSet$Location(String Location) {
        this.Location = Location;
    }

    @Override
    public void realmSet$NbClasses(String NbClasses) {
        this.NbClasses = NbClasses;
    }

    @Override
    public void realmSet$NbTeachers(String NbTeachers) {
        this.NbTeachers = NbTeachers;
    }

    @Override
    public void realmSet$SchoolAddress(String SchoolAddress) {
        this.SchoolAddress = SchoolAddress;
    }

    @Override
    public void realmSet$SchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    @Override
    public void realmSet$SchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    @Override
    public void realmSet$SchoolTitle(String SchoolTitle) {
        this.SchoolTitle = SchoolTitle;
    }

    /**
     * Stores the given list reference as is; passing null makes getClasses return null.
     */
    @Override
    public void realmSet$classes(RealmList<RealmClass> realmList) {
        this.classes = realmList;
    }

    @Override
    public void realmSet$schedules(RealmList<RealmSchedule> realmList) {
        this.schedules = realmList;
    }

    @Override
    public void realmSet$teachers(RealmList<RealmTeacher> realmList) {
        this.teachers = realmList;
    }
}
