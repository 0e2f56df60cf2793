package com.telsavex.schoolattendance.interfaces;

/**
 * Navigation requests; classes and teachers are picked by name, not by id.
 */
public interface FragmentCommunication {
    void goToClasses(String schoolName);
    void addSchool();
    void goToTeachers( String className);
    void goToDownloadedSchools();
}
