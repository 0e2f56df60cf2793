/*
 * Links one form to one grade by their IDs. Several rows can share a FormID or a GradeID, and
 * repeated pairs are not rejected.
 */
package com.telsavex.schoolattendance.data.model;

public class FormClass {
    private int FormID ;
    private int GradeID ;

    public FormClass(int formID, int gradeID) {
        FormID = formID;
        GradeID = gradeID;
    }

    public int getGradeID() {
        return GradeID;
    }

    public void setGradeID(int gradeID) {
        GradeID = gradeID;
    }

    public int getFormID() {
        return FormID;
    }

    public void setFormID(int formID) {
        FormID = formID;
    }
}
