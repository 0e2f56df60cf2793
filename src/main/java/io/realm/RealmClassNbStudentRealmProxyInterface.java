/*
 * Declares Realm accessor pairs for a per-class student count record holding classId, name,
 * gender, a dataYear and dataMonth, and its own id.
 */
package io.realm;

public interface RealmClassNbStudentRealmProxyInterface {
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$classId();
    public void realmSet$classId(String value);
    public String realmGet$ClassGender();
    public void realmSet$ClassGender(String value);
    /**
     * NbMale and NbFemale are Strings, so any total must parse both before adding them.
     */
    public String realmGet$NbMale();
    public void realmSet$NbMale(String value);
    public String realmGet$NbFemale();
    public void realmSet$NbFemale(String value);
    public String realmGet$dataYear();
    public void realmSet$dataYear(String value);
    public String realmGet$dataMonth();
    public void realmSet$dataMonth(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
