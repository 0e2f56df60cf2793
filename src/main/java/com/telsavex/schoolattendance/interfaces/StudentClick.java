/*
 * Callback that hands a clicked Student to its listener.
 */
package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.Student;

public interface StudentClick {
    void onStudentClicked(Student student);
}
