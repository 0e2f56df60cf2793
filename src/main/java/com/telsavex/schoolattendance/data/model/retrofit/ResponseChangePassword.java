/*
 * Has getters only, and both fields stay null unless the decoded reply fills them.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

/**
 * Status and message of a password change, also used for the student counts upload. status is a
 * String holding a whole number ("1" done).
 */
public class ResponseChangePassword {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
