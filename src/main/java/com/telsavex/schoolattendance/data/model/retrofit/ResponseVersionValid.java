/*
 * status is a primitive int, so an unfilled status reads as 0, unlike the String statuses of the
 * other replies.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

/**
 * Reply to the version check. status is 1 when the installed version is still accepted.
 */
public class ResponseVersionValid {
    private int status;

    public int getStatus() {
        return status;
    }
}
