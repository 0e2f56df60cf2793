/*
 * Write-only holder: it has setters and no getters, and every field, the class list included,
 * stays null until its setter runs.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

import java.util.ArrayList;

/**
 * Request body carrying the pupil counts of each class with the user's credentials.
 */
public class SynchronizeStudentObject {
    private String deviceId;
    private String lang;
    private String username;
    private String token;
    private ArrayList<ClassNbStudent> classNbStudent;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Stores the caller's list itself, not a copy, so any change made to that list before the body
     * is sent shows up in it.
     */
    public void setClassNbStudent(ArrayList<ClassNbStudent> classNbStudent) {
        this.classNbStudent = classNbStudent;
    }
}
