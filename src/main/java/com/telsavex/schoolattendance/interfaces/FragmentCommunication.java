package com.telsavex.schoolattendance.interfaces;

/**
 * Navigation requests; classes and teachers are picked by school id.
 */
public interface FragmentCommunication {
    void goToClasses(String schoolID);
    void addSchool();
    void goToTeachers( String schoolID);
    void goToDownloadedSchools();
}
