/*
 * Shows the signed-in user's display name, username, role and school year, each read from
 * AppPreferences once when the view is created. The values are not refreshed while the view
 * exists.
 */
package com.telsavex.schoolattendance.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.local.AppPreferences;

public class ProfileInfoFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_personal_info, container, false);

        TextView displayname = (TextView) view.findViewById(R.id.profile_info_display_name);
        TextView email = (TextView) view.findViewById(R.id.profile_info_email);
        TextView role = (TextView) view.findViewById(R.id.profile_info_role);
        TextView schoolyear = (TextView) view.findViewById(R.id.profile_schoolyear);


        displayname.setText(AppPreferences.getInstance(getActivity().getApplicationContext()).getDisplayName());
        // The email field shows the stored username.
        email.setText(AppPreferences.getInstance(getActivity().getApplicationContext()).getUsername());
        role.setText(AppPreferences.getInstance(getActivity().getApplicationContext()).getRoleName());
        // The school year may change when a school refresh reports a new year; this screen shows
        // it only on its next view creation.
        schoolyear.setText(AppPreferences.getInstance(getActivity()).getSchoolYear());
        return view;
    }


}
