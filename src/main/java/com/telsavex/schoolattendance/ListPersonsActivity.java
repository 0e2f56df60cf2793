/*
 * Shows the teachers and students of one class in two tabs, both read from the local database by
 * the classID extra. Each tab hosts its own RecyclerView with a divider and a vertical list, and
 * the title extra names the toolbar.
 */
package com.telsavex.schoolattendance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TabHost;

import com.telsavex.schoolattendance.adapters.StaffsAdapter;
import com.telsavex.schoolattendance.adapters.StudentsAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.model.Staff;
import com.telsavex.schoolattendance.data.model.Student;

import java.util.ArrayList;

public class ListPersonsActivity extends AppCompatActivity {
    RecyclerView StudentsList;
    RecyclerView TeachersList;

    private boolean classView;
    private String schoolId;
    private String classId;
    private String teacherId;
    private StudentDataHelper dh;

    StudentsAdapter SAdapter;
    StaffsAdapter TAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listpersons);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("title");
        String gradeID = getIntent().getStringExtra("gradeID");
        String classID = getIntent().getStringExtra("classID");

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dh = new StudentDataHelper(getBaseContext());

        TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        // Needed before addTab because this TabHost is found in a layout rather than provided by a
        // TabActivity.
        tabHost.setup();

        //Tab 1
        TabHost.TabSpec tab1 = tabHost.newTabSpec("Teachers");
        // Tab content is a view id in this layout; Teachers is added first, so it is the tab shown
        // on open.
        tab1.setContent(R.id.tab1);
        tab1.setIndicator(getString(R.string.teachers_string));

        tabHost.addTab(tab1);

        //Tab 2
        TabHost.TabSpec tab2 = tabHost.newTabSpec("Students");
        tab2.setContent(R.id.tab2);
        tab2.setIndicator(getString(R.string.students_string));

        tabHost.addTab(tab2);

        StudentsList = (RecyclerView) findViewById(R.id.students_list);
        StudentsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        StudentsList.setLayoutManager(llm);
        StudentsList.setHasFixedSize(true);

        TeachersList = (RecyclerView) findViewById(R.id.teachers_list);
        TeachersList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // A second layout manager is required, since one LinearLayoutManager can be attached to
        // only one RecyclerView.
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        TeachersList.setLayoutManager(llm2);
        TeachersList.setHasFixedSize(true);

        // Both queries use the same classID, and StaffsAdapter also receives it.
        ArrayList<Staff> listTeachers = dh.getStaffByClass(classID);
        ArrayList<Student> listStudents  = dh.getStudents(classID);
        SAdapter = new StudentsAdapter(ListPersonsActivity.this, listStudents);

        StudentsList.setAdapter(SAdapter);
        TAdapter = new StaffsAdapter(ListPersonsActivity.this, listTeachers, classID);

        TeachersList.setAdapter(TAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }
}
