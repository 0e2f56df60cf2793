/*
 * Holds the reply of the absence-reason call. getData returns the decoded list, or null if it was
 * never filled.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

import com.telsavex.schoolattendance.data.model.AbsenceReason;

import java.util.List;

/**
 * Wraps the list of absence reasons under the field name data.
 */
public class ResponseAbsenceReason {
    private List<AbsenceReason> data;

    public List<AbsenceReason> getData() {
        return data;
    }
}
