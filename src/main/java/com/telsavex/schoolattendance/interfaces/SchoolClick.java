/*
 * Callback that hands a clicked Schools item to its listener.
 */
package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.Schools;

public interface SchoolClick {
    void onSchoolClicked(Schools school);
}
