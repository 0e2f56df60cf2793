/*
 * Builds a centred TextView in code, with no layout file, showing the app name followed by the
 * versionName read from the package manager.
 */
package com.telsavex.schoolattendance.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;

/**
 * Shows the app's name and version.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        // Starts empty so that, if the package lookup fails, the view shows the app name followed
        // by a single space.
        String version = "";
        try {
            // Looks up this app's own package with flags 0. versionName is the version name from
            // the manifest.
            version = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        view.setText(getString(R.string.app_name) + " " + version);
        return view;
    }
}
