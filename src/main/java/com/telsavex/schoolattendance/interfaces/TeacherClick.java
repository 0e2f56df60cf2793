/*
 * Callback that hands a clicked Staff member to its listener.
 */
package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.Staff;

public interface TeacherClick {
    void onTeacherClicked(Staff teacher);
}
