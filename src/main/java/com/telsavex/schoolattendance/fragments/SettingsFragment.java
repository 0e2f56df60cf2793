/*
 * Inflates the settings layout and requires its host activity to implement FragmentCommunication,
 * checked when the fragment attaches.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;

public class SettingsFragment extends Fragment {
    /**
     * Set in onAttach; nothing else in this fragment reads it.
     */
    private FragmentCommunication listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_settings,
                container, false);
        return view;
    }

    /**
     * Casts the context to the host activity; a host not implementing FragmentCommunication is
     * rejected with a ClassCastException as soon as the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        try {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCommunication");
        }
    }

}
