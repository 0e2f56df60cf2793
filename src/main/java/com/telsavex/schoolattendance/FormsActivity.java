/*
 * Lists the forms stored locally for one entity, identified by the EntityTypeID and EntityID
 * extras, under a toolbar titled with FullName.
 */
package com.telsavex.schoolattendance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.telsavex.schoolattendance.adapters.FormsAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.model.Form;

import java.util.ArrayList;

public class FormsActivity extends AppCompatActivity {
    RecyclerView ListForms;
    FormsAdapter adapter;
    private boolean classView;
    private String schoolId;
    private String classId;
    private String teacherId;
    private StudentDataHelper dh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // All three extras come from the launching Intent; EntityTypeID and EntityID must be
        // numeric strings, because Integer.valueOf below throws NumberFormatException otherwise.
        String FullName = getIntent().getStringExtra("FullName");
        String EntityTypeID = getIntent().getStringExtra("EntityTypeID");
        String EntityID = getIntent().getStringExtra("EntityID");

        toolbar.setTitle(FullName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dh = new StudentDataHelper(getBaseContext());

        ListForms = (RecyclerView) findViewById(R.id.list_forms);
        ListForms.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        ListForms.setLayoutManager(llm);
        ListForms.setHasFixedSize(true);

        // The query takes the IDs as strings, while the adapter receives them parsed to int along
        // with the display name.
        ArrayList<Form> listForms = dh.getFormsByEntity(EntityID, EntityTypeID);
        adapter = new FormsAdapter(FormsActivity.this, listForms, Integer.valueOf(EntityTypeID), Integer.valueOf(EntityID), FullName);

        ListForms.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }
}
