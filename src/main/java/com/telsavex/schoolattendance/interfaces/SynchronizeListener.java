package com.telsavex.schoolattendance.interfaces;

import com.telsavex.schoolattendance.data.model.SchoolToSynchronize;

/**
 * Callbacks for synchronizing a school's offline data
 */
public interface SynchronizeListener {
    /**
     * Each action receives the school entry it applies to.
     */
    void  onSync(SchoolToSynchronize item);
    void onMarkAbsent(SchoolToSynchronize item);
    void onMarkPresent(SchoolToSynchronize item);
}
