/*
 * Pairs a list of Staff with a list of StaffSubjects. Nothing here links the two, though each
 * StaffSubjects entry carries its own int StaffID, of the same type as the one in Staff.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class StaffResponseModel {

    private ArrayList<Staff> staff;
    private ArrayList<StaffSubjects> staffSubjects;

    /**
     * Both lists stay null until set.
     */
    public StaffResponseModel() {
    }

    public StaffResponseModel(ArrayList<Staff> staff, ArrayList<StaffSubjects> staffSubjects) {
        this.staff = staff;
        this.staffSubjects = staffSubjects;
    }

    public ArrayList<Staff> getStaff() {
        return staff;
    }

    public ArrayList<StaffSubjects> getStaffSubjects() {
        return staffSubjects;
    }

    public void setStaff(ArrayList<Staff> staff) {
        this.staff = staff;
    }

    public void setStaffSubjects(ArrayList<StaffSubjects> staffSubjects) {
        this.staffSubjects = staffSubjects;
    }
}
