/*
 * Shows the fields of one form for one entity in a list and saves what is entered when the user
 * submits. Every input comes from the intent extras: the entity, entity type, form, form sequence
 * and school-year flag arrive as strings and are parsed with Integer.valueOf, so each must be
 * numeric. StudentDataHelper's temporary form data is cleared first. For an existing record
 * (sequence not "0"), InsertTBL_TmpFormsData is then called with the sequence, entity and form
 * ids. Only after that is FormAdapter built over the form's fields. Submitting checks the required
 * fields for the same ids, then writes the forms data and closes.
 */
package com.telsavex.schoolattendance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telsavex.schoolattendance.adapters.FormAdapter;
import com.telsavex.schoolattendance.custom.DividerItemDecoration;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.FormField;

import java.util.ArrayList;

/**
 * Controller that adds forms to a certain entity
 */

public class AddFormsActivity extends AppCompatActivity {

    FormAdapter adapter;
    RecyclerView ListFormsData;
    ArrayList<FormAdapter.ViewHolder> holders;
    private Button btnSubmit;

    private String classId;
    private boolean classView;

    private String teacherId;
    private String schoolId;

    private StudentDataHelper dh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addforms);
        //customize toolbar
        Toolbar toolbar = (Toolbar)  findViewById(R.id.toolbar);
        String FullName = getIntent().getStringExtra("FullName");

        //Get Entity Type Id
        final String EntityTypeId = getIntent().getStringExtra("EntityTypeID");

        //Get Entity Id
        final String EntityID = getIntent().getStringExtra("EntityID");

        //Form Id
        final String FormID = getIntent().getStringExtra("FormID");

        //get Seq in case of update Operation
        final String FormSEQ = getIntent().getStringExtra("FormSEQ");

        //School year related flag
        final String SchoolYearRelated = getIntent().getStringExtra("SchoolYearRelated");

        toolbar.setTitle(FullName);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dh = new StudentDataHelper(getBaseContext());
        // The order matters: the temporary data is cleared, then filled for an update, and only
        // then is the adapter created over it, each time the screen opens.
        dh.DeleteTmpFormData();

            // Per the comment above, a sequence of "0" means a new record and skips the copy.
            // FormSEQ must not be null here, since equals is called on it.
            if (!FormSEQ.equals("0")){
                dh.InsertTBL_TmpFormsData(FormSEQ,EntityID,FormID);
            }
        ListFormsData = (RecyclerView) findViewById(R.id.list_formsdata);

        ListFormsData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListFormsData.setLayoutManager(layoutManager);

        ListFormsData.setHasFixedSize(true);
        //Fields of the selected form
        final ArrayList<FormField> fields = dh.getFormFields(FormID);

        // The school year comes from AppPreferences, not from the intent. Each Integer.valueOf
        // throws NumberFormatException for a non-numeric string, an empty school year included.
        adapter = new FormAdapter(this,fields, Integer.valueOf(EntityID), Integer.valueOf(EntityTypeId), Integer.valueOf(FormID), Integer.valueOf(AppPreferences.getInstance(getApplicationContext()).getSchoolYear()),
                Integer.valueOf(FormSEQ),Integer.valueOf(SchoolYearRelated));

        // This must come before setAdapter: RecyclerView.Adapter throws IllegalStateException if
        // stable ids are changed after observers are registered.
        adapter.setHasStableIds(true);

        ListFormsData.setAdapter(adapter);


        btnSubmit = (Button) findViewById(R.id.btnSubmit);


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The required-field check and the insert use the same sequence, entity and form
                // ids given to the adapter. The screen closes only after the insert; otherwise it
                // stays open with a message.
                StudentDataHelper dh = new StudentDataHelper(AddFormsActivity.this.getBaseContext());
                if (dh.AllRequiredFieldsFilled(Integer.valueOf(FormSEQ),Integer.valueOf(EntityID),Integer.valueOf(FormID))) {
                    dh.InsertTBL_FormsData(Integer.valueOf(FormSEQ),Integer.valueOf(EntityID),Integer.valueOf(FormID));
                    AddFormsActivity.this.finish();
                }
                else
                {
                    Toast.makeText(getBaseContext(),R.string.fill_all_required,Toast.LENGTH_LONG).show();

                }
            }
        });


    }

    /**
     * Up navigation acts like back and always closes the screen. Returning true marks the event as
     * handled.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        finish();
        return true;

    }



}
