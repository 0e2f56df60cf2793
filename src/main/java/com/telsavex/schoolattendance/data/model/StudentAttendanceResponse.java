/*
 * Bundles a list of StudentAttendance records with a list of SynchronizedDays.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class StudentAttendanceResponse {

    private ArrayList<StudentAttendance> Attendances;
    private ArrayList<SynchronizedDays> SynchronizedDays;


    /**
     * Starts both lists empty, so getters on a new instance return lists that can be iterated or
     * added to at once.
     */
    public StudentAttendanceResponse() {
        Attendances = new ArrayList<>();
        SynchronizedDays = new ArrayList<>();
    }

    /**
     * Stores the given lists as they are, so passing null leaves that getter returning null.
     */
    public StudentAttendanceResponse(ArrayList<StudentAttendance> students, ArrayList<SynchronizedDays> synchronizedDays) {
        Attendances = students;
        SynchronizedDays = synchronizedDays;
    }

    public ArrayList<StudentAttendance> getAttendances() {
        return Attendances;
    }

    public ArrayList<SynchronizedDays> getSynchronizedDays() {
        return SynchronizedDays;
    }

    public void setAttendances(ArrayList<StudentAttendance> students) {
        Attendances = students;
    }

    public void setSynchronizedDays(ArrayList<SynchronizedDays> synchronizedDays) {
        SynchronizedDays = synchronizedDays;
    }
}
