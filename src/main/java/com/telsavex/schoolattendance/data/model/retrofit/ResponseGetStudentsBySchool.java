/*
 * Wraps a list of RealmStudent records in one private field, students.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

import com.telsavex.schoolattendance.data.model.realm.RealmStudent;

import java.util.ArrayList;

public class ResponseGetStudentsBySchool {
    private ArrayList<RealmStudent> students;

}
