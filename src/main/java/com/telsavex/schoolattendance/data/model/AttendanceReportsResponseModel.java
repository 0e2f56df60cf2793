/*
 * Holds the student and teacher attendance lists of one report response, both set once through the
 * constructor and read back through getters.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class AttendanceReportsResponseModel {

    private ArrayList<StudentsAttendance> students;
    private ArrayList<TeacherAttendance> teachers;

    /**
     * Keeps the given list references as they are, so the getters return those same lists.
     */
    public AttendanceReportsResponseModel(ArrayList<StudentsAttendance> students, ArrayList<TeacherAttendance> teachers) {
        this.students = students;
        this.teachers = teachers;
    }

    public ArrayList<StudentsAttendance> getStudents() {
        return students;
    }

    public ArrayList<TeacherAttendance> getTeachers() {
        return teachers;
    }

}
