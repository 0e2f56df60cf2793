/*
 * Holds the decoded school-info reply. getSchool returns null if it was never filled.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

import com.telsavex.schoolattendance.data.model.School;

/**
 * Wraps the downloaded school, with its classes, teachers and schedules, under the field name school.
 */
public class ResponseGetSchoolInfo {
    private School school;

    public School getSchool() {
        return school;
    }
}
