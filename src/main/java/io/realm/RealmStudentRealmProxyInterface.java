/*
 * Declares Realm accessor pairs for a student, holding the StudentID, first and family names, the
 * ClassID of the student's class and the schoolId.
 */
package io.realm;

public interface RealmStudentRealmProxyInterface {
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
    public String realmGet$ClassID();
    public void realmSet$ClassID(String value);
    public String realmGet$FamilyName();
    public void realmSet$FamilyName(String value);
    public String realmGet$FirstName();
    public void realmSet$FirstName(String value);
    public String realmGet$StudentID();
    public void realmSet$StudentID(String value);
}
