/*
 * Callback that hands a clicked Classes item to its listener.
 */
package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.Classes;

public interface ObjectClick {
    void onObjectClicked(Classes cls);
}
