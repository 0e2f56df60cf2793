/*
 * Declares Realm accessor pairs for a class record: ClassID and title, the grade and school year
 * it belongs to, gender and education type, male and female counts, and the schoolId it is filed
 * under.
 */
package io.realm;

public interface RealmClassRealmProxyInterface {
    public String realmGet$ClassID();
    public void realmSet$ClassID(String value);
    public String realmGet$ClassTitle();
    public void realmSet$ClassTitle(String value);
    public String realmGet$GradeID();
    public void realmSet$GradeID(String value);
    public String realmGet$GradeTitle();
    public void realmSet$GradeTitle(String value);
    public String realmGet$SchoolYearID();
    public void realmSet$SchoolYearID(String value);
    public String realmGet$ClassGender();
    public void realmSet$ClassGender(String value);
    /**
     * The counts are Strings, not numbers, so summing NbMale and NbFemale requires parsing each
     * first.
     */
    public String realmGet$NbMale();
    public void realmSet$NbMale(String value);
    public String realmGet$NbFemale();
    public void realmSet$NbFemale(String value);
    public String realmGet$EducationType();
    public void realmSet$EducationType(String value);
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
}
