/*
 * Prepares a vertical list with dividers for form fields and, when the view is created, reads the
 * fields of form "15" from the local database into `fields`. The host activity must implement
 * FragmentCommunication, which onAttach checks.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.adapters.FormAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.model.FormField;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;
import com.telsavex.schoolattendance.interfaces.ObjectClick;

import java.util.ArrayList;

public class FormBuilderFragment extends Fragment {


    private FragmentCommunication listener;
    private ObjectClick objectClickListener;
    private EditText searchBox;
    private RecyclerView list;
    private ArrayList<FormField> fields;
    private FormAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        // Layout manager and dividers are set here, before any data is read.
        list = (RecyclerView) view.findViewById(R.id.fields_list);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);

        // The form id is passed as the string "15" and read once per view creation.
        fields = new StudentDataHelper(getContext()).getFormFields("15");

        return view;
    }

    /**
     * Throws ClassCastException with a message when the host activity does not implement
     * FragmentCommunication.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        try {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCommunication");
        }
    }

    /**
     * Does nothing beyond the superclass call, so the fields are not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();



    }



}
