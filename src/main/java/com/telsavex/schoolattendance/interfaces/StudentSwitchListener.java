package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.Student;

/**
 * Callbacks for a student's attendance and absence switches
 */
public interface StudentSwitchListener {
    /**
     * isChecked carries the switch's new state.
     */
    void onAttendance(Student student, boolean isChecked);
    void onAbsence(Student student, boolean isChecked);
}
