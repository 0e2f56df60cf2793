/*
 * Adds nothing of its own: it passes the context and orientation straight to the support library
 * divider, which sets the look.
 */
package com.telsavex.schoolattendance.custom;

import android.content.Context;

/**
 * The divider drawn between the rows of the app's lists: the support library's, in the given
 * orientation.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
