/*
 * Lists the classes of the school given in the "schoolID" argument, read through
 * StudentDataHelper, with a pseudo entry placed first for teachers who have no class. Tapping an
 * entry opens AttendanceActivity for that class, and the search box passes its text to the
 * adapter's filter. The options menu either asks the host activity, through the
 * FragmentCommunication listener captured in onAttach, to show the school's teachers, or opens
 * AttendanceReportsActivity. The listener and schoolID are set before any menu item can be
 * handled.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.telsavex.schoolattendance.AttendanceActivity;
import com.telsavex.schoolattendance.AttendanceReportsActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.adapters.ClassesAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.model.Classes;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;
import com.telsavex.schoolattendance.interfaces.ObjectClick;
import com.telsavex.schoolattendance.interfaces.SchoolObject;

import io.realm.Realm;

import java.util.ArrayList;

public class SchoolClassesFragment extends Fragment
{
    private RecyclerView         list;
    private ClassesAdapter       adapter;
    private ProgressBar          loading;
    private ArrayList<SchoolObject> allClasses;
    private EditText             searchBox;
    /**
     * Set in onAttach by casting the host activity; used only by the teachers menu item.
     */
    private FragmentCommunication listener;
    /**
     * Kept from the arguments so the menu handlers can reuse it.
     */
    private String               schoolID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_school_classes, container, false);

        loading = view.findViewById(R.id.school_classes_loading);

        list = view.findViewById(R.id.school_classes_list);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(manager);
        list.setHasFixedSize(true);
        // Without this call onCreateOptionsMenu is never invoked and the menu does not appear.
        setHasOptionsMenu(true);

        // The fragment must be created with an arguments Bundle; a null Bundle throws here. A null
        // or empty id leaves the list without an adapter.
        schoolID = getArguments().getString("schoolID");
        if(schoolID != null && !schoolID.equals(""))
            getClassesBySchool(schoolID);

        searchBox = view.findViewById(R.id.search_edit_text);
        searchBox.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The null check covers the case where no school id was given and no adapter was
                // built.
                if(adapter != null)
                    adapter.filter(s.toString());
            }
        });

        return view;
    }

    private void getClassesBySchool(final String schoolID)
    {
        loading.setVisibility(View.VISIBLE);
        Realm.getDefaultInstance().close();

        StudentDataHelper studentDataHelper = new StudentDataHelper(getContext());
        // Classes are read synchronously on the calling thread before the adapter is built.
        ArrayList<Classes> classes = studentDataHelper.GetClasses(schoolID);

        // Pseudo class listing teachers without a class
        Classes unAssigned = new Classes();
        // "-1" marks the pseudo entry, and it is passed on unchanged as classID when the entry is
        // tapped.
        unAssigned.setClassID("-1");
        unAssigned.setSchoolId(schoolID);
        unAssigned.setGradeTitle(getString(R.string.unassigned_teachers_attendance));

        // Inserting at index 0 keeps the pseudo entry at the top, above every real class.
        classes.add(0, unAssigned);

        adapter = new ClassesAdapter(getActivity(), classes, new ObjectClick()
        {
            @Override
            public void onObjectClicked(Classes item)
            {
                Intent i = new Intent(
                     getActivity(),
                     AttendanceActivity.class
                );
                i.putExtra("classView", true);
                // The title joins grade and class titles with a slash, so grade "5" and class "A"
                // give "5/A".
                i.putExtra("title", item.getGradeTitle() + "/" + item.getClassTitle());
                i.putExtra("classID", item.getClassID());
                // Uses the schoolID parameter captured by the listener, not the clicked item's own
                // school id.
                i.putExtra("schoolID", schoolID);
                startActivity(i);
            }
        });
        loading.setVisibility(View.GONE);
        list.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.school_classes, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.school_classes_teachers_btn:
                // Navigation to the teacher list is delegated to the host activity.
                listener.goToTeachers(schoolID);
                return true;

            case R.id.school_attendances_btn:
                Intent i = new Intent(getContext(), AttendanceReportsActivity.class);
                // The key here is "SchoolID", while AttendanceActivity and the fragment arguments
                // use "schoolID", so the two keys are not interchangeable.
                i.putExtra("SchoolID", schoolID);
                startActivity(i);
                return true;
        }

        // Unhandled items go to the superclass, which by default reports them as not consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        Activity activity = null;
        try
        {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        }
        catch (ClassCastException e)
        {
            // When the host activity does not implement FragmentCommunication, the rethrown
            // exception names that activity so the setup error is explicit.
            throw new ClassCastException(activity.toString() + " must implement FragmentCommunication");
        }
    }
}
