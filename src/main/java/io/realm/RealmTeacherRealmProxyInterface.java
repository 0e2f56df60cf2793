/*
 * Declares Realm accessor pairs for a teacher's name, StaffID and schoolId.
 */
package io.realm;

public interface RealmTeacherRealmProxyInterface {
    public String realmGet$TeacherName();
    public void realmSet$TeacherName(String value);
    public String realmGet$StaffID();
    public void realmSet$StaffID(String value);
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
}
