/*
 * Declares Realm accessor pairs for a school: identifying and descriptive text fields plus three
 * to-many links to its classes, teachers and schedule slots. The links are Realm lists of the
 * class, teacher and schedule model types imported here, so the school reaches those objects
 * through the lists rather than holding their fields itself.
 */
package io.realm;

import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;

public interface SchoolRealmProxyInterface {
    public String realmGet$SchoolID();
    public void realmSet$SchoolID(String value);
    public String realmGet$SchoolTitle();
    public void realmSet$SchoolTitle(String value);
    public String realmGet$SchoolAddress();
    public void realmSet$SchoolAddress(String value);
    public String realmGet$Location();
    public void realmSet$Location(String value);
    public String realmGet$SchoolCode();
    public void realmSet$SchoolCode(String value);
    public String realmGet$GenderType();
    public void realmSet$GenderType(String value);
    /**
     * NbClasses and NbTeachers are Strings, and nothing here ties them to the sizes of the classes
     * and teachers lists, so the stored counts and the lists can disagree.
     */
    public String realmGet$NbClasses();
    public void realmSet$NbClasses(String value);
    public String realmGet$NbTeachers();
    public void realmSet$NbTeachers(String value);
    public RealmList<RealmClass> realmGet$classes();
    public void realmSet$classes(RealmList<RealmClass> value);
    public RealmList<RealmTeacher> realmGet$teachers();
    public void realmSet$teachers(RealmList<RealmTeacher> value);
    public RealmList<RealmSchedule> realmGet$schedules();
    public void realmSet$schedules(RealmList<RealmSchedule> value);
}
