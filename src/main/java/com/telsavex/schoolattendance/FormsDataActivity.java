/*
 * Shows the locally stored entries of one form for one entity in the current school year, with a
 * button that opens AddFormsActivity for a new entry. The list is read from StudentDataHelper in
 * onCreate and read again in every onResume, so an entry saved in AddFormsActivity appears on
 * return. When the form allows only one entry per entity and one already exists, the add button is
 * hidden.
 */
package com.telsavex.schoolattendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.telsavex.schoolattendance.adapters.FormsDataAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.FormData;

import java.util.ArrayList;

public class FormsDataActivity extends AppCompatActivity {
    RecyclerView ListFormsData;
    FormsDataAdapter adapter;
    private boolean classView;
    private String schoolId;
    private String classId;
    private String teacherId;
    private StudentDataHelper dh;
    String title;
    String EntityTypeID;
    String EntityID;
    String FormID;
    String UniquePerEntity;
    String SchoolYearRelated;

    ImageView add_formdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formsdata);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Every extra must be present; the IDs and SchoolYearRelated must parse as integers, and
        // UniquePerEntity is compared to "1".
        title = getIntent().getStringExtra("FullName");
        EntityTypeID = getIntent().getStringExtra("EntityTypeID");
        EntityID = getIntent().getStringExtra("EntityID");
        FormID = getIntent().getStringExtra("FormID");
        UniquePerEntity = getIntent().getStringExtra("UniquePerEntity");
        SchoolYearRelated = getIntent().getStringExtra("SchoolYearRelated");

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dh = new StudentDataHelper(getBaseContext());

        ListFormsData = (RecyclerView) findViewById(R.id.list_formsdata);
        ListFormsData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        ListFormsData.setLayoutManager(llm);
        ListFormsData.setHasFixedSize(true);

        // Filtered by form, by entity and by the school year kept in AppPreferences, which must
        // also be numeric.
        ArrayList<FormData> listFormsData = dh.getFormsDataByEntity(Integer.valueOf(FormID), Integer.valueOf(EntityID),Integer.valueOf(AppPreferences.getInstance(getApplicationContext()).getSchoolYear()));
        int FormDataID = 0;
        if(listFormsData.size() > 0)
            FormDataID = listFormsData.get(0).getFormDataID();

        adapter = new FormsDataAdapter(FormsDataActivity.this, listFormsData, title, Integer.valueOf(EntityTypeID), Integer.valueOf(EntityID), Integer.valueOf(FormID), Integer.valueOf(SchoolYearRelated));

        ListFormsData.setAdapter(adapter);

        add_formdata   = (ImageView) findViewById(R.id.add_formdata);
        // With UniquePerEntity "1" and, say, one entry already stored, the button turns invisible
        // so a second entry cannot be started here; INVISIBLE keeps its space in the layout.
        if(UniquePerEntity.equals("1") && listFormsData.size() > 0)
            add_formdata.setVisibility(View.INVISIBLE);

        // Passes the same identifiers on, with FormSEQ "0" for a new entry.
        add_formdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormsDataActivity.this.getBaseContext(), AddFormsActivity.class);
                intent.putExtra("FullName",  title);
                intent.putExtra("EntityTypeID", EntityTypeID);
                intent.putExtra("EntityID", EntityID);
                intent.putExtra("FormID", FormID);
                intent.putExtra("FormSEQ", "0");
                intent.putExtra("SchoolYearRelated", String.valueOf(SchoolYearRelated));

                FormsDataActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<FormData> listFormsData = dh.getFormsDataByEntity(Integer.valueOf(FormID), Integer.valueOf(EntityID),Integer.valueOf(AppPreferences.getInstance(getApplicationContext()).getSchoolYear()));
        int FormDataID = 0;
        if(listFormsData.size() > 0)
            FormDataID = listFormsData.get(0).getFormDataID();

        adapter = new FormsDataAdapter(FormsDataActivity.this, listFormsData, title, Integer.valueOf(EntityTypeID), Integer.valueOf(EntityID), Integer.valueOf(FormID), Integer.valueOf(SchoolYearRelated));

        ListFormsData.setAdapter(adapter);

        if(UniquePerEntity.equals("1") && listFormsData.size() > 0)
            add_formdata.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }
}
