/*
 * Write-only holder: it has four setters and no getters, and each field stays null until its
 * setter runs.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

/**
 * Credentials for an attendance upload: user, token, device and language.
 */
public class SynchronizeAttendanceObject {
    private String token;
    private String deviceId;
    private String username;
    private String lang;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
