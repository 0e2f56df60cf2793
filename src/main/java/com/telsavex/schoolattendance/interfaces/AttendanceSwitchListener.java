/*
 * Callbacks for a teacher attendance item's attendance or absence switch, with its new checked
 * state.
 */
package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.TeachersAttendance;

public interface AttendanceSwitchListener {
    void onAttendance(TeachersAttendance item, boolean isChecked);
    void onAbsence(TeachersAttendance item, boolean isChecked);
}
