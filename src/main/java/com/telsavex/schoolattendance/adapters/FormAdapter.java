/*
 * Builds one RecyclerView row per FormField, turning each field's type ("text", "select",
 * "checkbox-group", "radio-group", "date", "autocomplete", "textarea", "number") into labelled
 * Android input controls. A row's controls are created once, on its first bind. When FormSEQ is
 * nonzero, each control is pre-filled from StudentDataHelper.getFormsDataByField. Each user change
 * builds a FormData carrying the adapter's EntityID and SchoolYear plus the field's ID, and passes
 * it to InsertTBL_TmpFormsData. Every position has its own view type, so a holder stays tied to
 * one field and its listeners keep writing for that field.
 */
package com.telsavex.schoolattendance.adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.FieldsValues;
import com.telsavex.schoolattendance.data.model.FormData;
import com.telsavex.schoolattendance.data.model.FormField;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter state is fixed at construction: the five ids below are read by every listener created in
 * onBindViewHolder, and items is only read, never changed here.
 */
public class FormAdapter extends RecyclerView.Adapter<FormAdapter.ViewHolder> {
    private Context context;
    private ArrayList<FormField> items;
    /**
     * sdf2 formats the date a user sees in the date selector (day/month/year); sdf3 formats the
     * stored value (year-month-day). The stored form matches the pattern the edit path parses back
     * with its own formatter.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * EntityID and SchoolYear go into every FormData written. FormSEQ selects the mode: nonzero
     * means an existing entry is being edited, so each control first loads its saved value with
     * getFormsDataByField(fieldID, FormSEQ, EntityID); zero means a new entry. EntityTypeID and
     * FormID are stored but not read in this class.
     */
    int EntityID, EntityTypeID ,FormID , SchoolYear,FormSEQ ;
    public static final int GET_FROM_GALLERY = 3;
    private  int counter = 0 ;


    /**
     * Keeps the context and field list and copies the ids into fields. The listeners capture these
     * fields, so a row always writes with the values given here.
     */
    public FormAdapter(Context context, ArrayList<FormField> list, int entityID, int entityTypeID, int formID, int schoolYear, int formSEQ, int schoolYearRelated) {
        this.context = context;
        this.items = list;
        this.EntityID = entityID;
        this.EntityTypeID = entityTypeID;
        this.FormID = formID;
        this.SchoolYear = schoolYear;
        this.FormSEQ = formSEQ;

        // When schoolYearRelated is 0, every FormData written by this adapter carries school year 0
        // instead of the value passed in.
        if(schoolYearRelated==0)
            this.SchoolYear=0;
    }


    /**
     * Holds the two containers of form_row: header receives the label and optional red asterisk,
     * layout receives the input controls. Both start empty, and onBindViewHolder tests header's
     * child count to know whether the row was already built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout header;
        private LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.form_row);
            header = (LinearLayout)itemView.findViewById(R.id.header_row);
        }
    }

    /**
     * Every row inflates the same form_row layout with no controls in it; what a row shows is
     * decided entirely in onBindViewHolder from the field's type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.form_row, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Creates the controls for the field at this position, pre-fills them in edit mode, and
     * attaches listeners that persist each change. All listeners created in one bind share the
     * helper, formatter and field captured below.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final FormField f = items.get(position);

        // One helper per bind; every listener of this row keeps a reference to it and uses it for
        // each write.
        final StudentDataHelper dh = new  StudentDataHelper(context);

        // Used for the timestamp passed in each FormData, e.g. today's date as year-month-day.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


         // Controls are added only on a holder's first bind, while its header is still empty. Each
         // position has its own view type, so a holder rebound from the pool already shows this
         // field and keeps the views added then.
         if(holder.header.getChildCount() == 0) {

            counter++;

            // The type string picks the branch with exact, case-sensitive matches; a type matching
            // none of them adds nothing, so the row stays empty and its header keeps zero
            // children.
            if(f.getType().equals("text")) {

                // A "text" field with subtype "color" becomes three seek bars (red, green, blue)
                // plus a swatch showing the resulting hex code.
                if(f.getSubtype().equals("color")){


                    TextView textLabel = new TextView(context);
                    TextView textLabelRequired = new TextView(context);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                        // On Android N and later the label is parsed with FROM_HTML_MODE_COMPACT;
                        // older versions use the single-argument form. The asterisk view is only
                        // added when getRequired() is 1.
                        textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                        textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                    }else{
                        textLabel.setText(Html.fromHtml(f.getLabel()));
                        textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                    }
                    holder.header.addView(textLabel);
                    if(f.getRequired()==1)
                        holder.header.addView(textLabelRequired);

                    //SeekBars
                    final SeekBar Red = new SeekBar(context);
                    // setMin exists only from API 26, so it is guarded; the minimum is 0 on older
                    // versions as well. A maximum of 255 gives each bar the full range of one
                    // colour byte.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Red.setMin(0);
                    }
                    Red.setMax(255);
                    // MULTIPLY tints each bar's track with its channel colour so the three bars
                    // can be told apart.
                    Red.getProgressDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.layout.addView(Red);

                    final SeekBar Green = new SeekBar(context);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Green.setMin(0);
                    }
                    Green.setMax(255);
                    Green.getProgressDrawable().setColorFilter(Color.GREEN, android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.layout.addView(Green);

                    final SeekBar Blue = new SeekBar(context);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Blue.setMin(0);
                    }
                    Blue.setMax(255);
                    Blue.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);

                    holder.layout.addView(Blue);

                    // Shows both the hex text and, as its background, the colour itself; the seek
                    // bar listeners update both together.
                    final TextView    ResultColor        = new TextView(context);
                    holder.layout.addView(ResultColor);

                    // in case of Editing form we will get the value of the field and apply it to the SeekBars
                    if (FormSEQ != 0) {
                        // Edit mode: the saved value is expected as "#RRGGBB". After stripping
                        // '#', getRGB splits it into three bytes, e.g. "#FF8000" gives 255, 128, 0
                        // for the red, green and blue bars.
                        String Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                        int[] colorValues = getRGB(Result.replace("#", ""));
                        Red.setProgress(colorValues[0]);
                        Green.setProgress(colorValues[1]);
                        Blue.setProgress(colorValues[2]);
                        ResultColor.setText(Result);
                        ResultColor.setBackgroundColor(Color.rgb(colorValues[0], colorValues[1], colorValues[2]));
                    }
                    else
                    {
                        // New entry: black is written at once, so the colour field has a stored
                        // value even if the user never moves a bar.
                        FormData formData = new FormData(-1,-1, EntityID, f.getID(), "#000000", "#000000", 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                        dh.InsertTBL_TmpFormsData(formData);
                        ResultColor.setText("#000000");
                        ResultColor.setBackgroundColor(Color.rgb(0,0,0));
                    }

                    // The listeners are attached after the initial setProgress calls, so restoring
                    // a saved colour does not write a new record. Each listener reads all three
                    // bars, not just its own progress, so any bar change stores the full colour.
                    Red.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            ResultColor.setBackgroundColor(Color.rgb(Red.getProgress(), Green.getProgress(), Blue.getProgress()));
                            // Color.rgb returns an ARGB int with alpha 0xFF, so toHexString always
                            // gives eight digits and substring(2) drops the alpha pair. Example:
                            // rgb(255,128,0) is 0xFFFF8000, giving "ffff8000", then "ff8000",
                            // stored uppercased as "#FF8000".
                            String hexColor = "#" + Integer.toHexString(Color.rgb(Red.getProgress(), Green.getProgress(), Blue.getProgress())).substring(2);
                            ResultColor.setText(hexColor.toUpperCase());
                            FormData formData = new FormData(-1,-1, EntityID, f.getID(), hexColor.toUpperCase(), hexColor.toUpperCase(), 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                            dh.InsertTBL_TmpFormsData(formData);

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });


                    // Same handling as the red bar: the colour is rebuilt from all three bars, so
                    // the listener order does not matter.
                    Green.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            ResultColor.setBackgroundColor(Color.rgb(Red.getProgress(), Green.getProgress(), Blue.getProgress()));
                            String hexColor = "#" + Integer.toHexString(Color.rgb(Red.getProgress(), Green.getProgress(), Blue.getProgress())).substring(2);
                            ResultColor.setText(hexColor.toUpperCase());
                            FormData formData = new FormData(-1,-1, EntityID, f.getID(), hexColor.toUpperCase(), hexColor.toUpperCase(), 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                            dh.InsertTBL_TmpFormsData(formData);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });


                    // Same handling as the other two bars; the stored value and its display text
                    // are both the uppercase hex code.
                    Blue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            ResultColor.setBackgroundColor(Color.rgb(Red.getProgress(), Green.getProgress(), Blue.getProgress()));
                            String hexColor =  "#"+Integer.toHexString(Color.rgb(Red.getProgress(), Green.getProgress(), Blue.getProgress())).substring(2) ;
                            ResultColor.setText(hexColor.toUpperCase());
                            FormData formData = new FormData(-1,-1, EntityID, f.getID(), hexColor.toUpperCase(), hexColor.toUpperCase(), 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                            dh.InsertTBL_TmpFormsData(formData);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }
                else
                {

                    // Any other "text" subtype becomes a single EditText, whose keyboard is chosen
                    // from the subtype below.
                    TextView textLabel = new TextView(context);
                    TextView textLabelRequired = new TextView(context);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                        textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\"><b>*</b></p>", Html.FROM_HTML_MODE_COMPACT));
                    }
                    else
                        {
                        textLabel.setText(Html.fromHtml(f.getLabel()));
                        textLabelRequired.setText(Html.fromHtml("<i style=\"color:red\"><b>*</b></i>"));
                        }

                    holder.header.addView(textLabel);

                    if(f.getRequired()==1)
                        holder.header.addView(textLabelRequired);

                     // The EditText gets the fixed id text_form; each row is a separate view tree,
                     // so rows using this id do not collide within their own holder.
                     final EditText txt = new EditText(context);
                     txt.setId(R.id.text_form);
                     holder.layout.addView(txt);

                    // The saved text is set before the watcher is added, so loading it does not
                    // trigger a write.
                    if (FormSEQ != 0) {
                              txt.setText(dh.getFormsDataByField(f.getID(), FormSEQ, EntityID));
                    }
                               // "password" masks input, "email" and "tel" switch the keyboard,
                               // and any other subtype keeps the EditText's default input type.
                               if(f.getSubtype().equals("password")) {
                                   txt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                   txt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                               }

                               else if(f.getSubtype().equals("email")) {
                                   txt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                               }
                               else if(f.getSubtype().equals("tel")) {
                                   txt.setInputType(InputType.TYPE_CLASS_PHONE);
                               }
                               else if(f.getSubtype().equals("color")) {

                               }

                    // Only onTextChanged writes; it fires on every edit, so each keystroke stores
                    // the whole current text as both value and display text.
                    txt.addTextChangedListener(new TextWatcher() {
                               @Override
                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                               }

                               @Override
                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                   // Reads the full field text rather than the changed range s, so
                                   // the stored value is always the complete entry.
                                   String str = txt.getText().toString();
                                   FormData formData = new FormData(-1,-1, EntityID, f.getID(), str, str, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                                   dh.InsertTBL_TmpFormsData(formData);
                               }

                               @Override
                               public void afterTextChanged(Editable s) {
                               }

                    });

                }
            }

           else if(f.getType().equals("select")) {

                // A "select" field becomes a Spinner listing the labels of the field's
                // FieldsValues, while storing the matching value.
                TextView textLabel = new TextView(context);
                TextView textLabelRequired = new TextView(context);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                    textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }else{
                    textLabel.setText(Html.fromHtml(f.getLabel()));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }
                holder.header.addView(textLabel);
                if(f.getRequired()==1)
                    holder.header.addView(textLabelRequired);

                   final Spinner spinner = new Spinner(context);
                   spinner.setId(R.id.spinner_form);

                   // values and displays are filled in the same order, so a spinner position
                   // indexes both lists; e.g. position 2 maps to values.get(2).getValue() and
                   // displays.get(2).
                   final ArrayList<FieldsValues> values = dh.getFieldValues(f.getID());
                   final ArrayList<String> displays = new ArrayList<>();

                   for(int i=0;i<values.size();i++){
                       displays.add(values.get(i).getLabel());
                   }

                    // The adapter shows only the label strings; the underlying values are looked
                    // up by position in the listener.
                    ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, displays);

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinner.setAdapter(adapter);

                     holder.layout.addView(spinner);

                   // in case of Editing form we will get the value of the field and apply it to the spinner
                   if (FormSEQ != 0) {

                       // The saved value is compared with each option's value, ignoring case, and
                       // the spinner is moved to a match; if several match, the last one wins, and
                       // if none match the spinner stays on its first item.
                       String Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                       spinner.setSelected(true);
                       for (int i = 0; i < spinner.getCount(); i++) {
                           if (values.get(i).getValue().equalsIgnoreCase(Result)) {
                               spinner.setSelection(i);
                           }
                       }
                   }


                   // Stores the selected option's value together with its label, so the value and
                   // display text of this FormData can differ, unlike text fields.
                   spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                       @Override
                       public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                           String FieldValue = values.get(position).getValue();
                           String FieldDisplay = displays.get(position);
                           FormData formData = new FormData(-1,-1, EntityID, f.getID(), FieldValue, FieldDisplay, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                           dh.InsertTBL_TmpFormsData(formData);

                       }

                       @Override
                       public void onNothingSelected(AdapterView<?> parent) {

                       }

                   });
            }

            else if(f.getType().equals("checkbox-group")) {

                    TextView textLabel = new TextView(context);
                    TextView textLabelRequired = new TextView(context);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                        textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                        textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                    }else{
                        textLabel.setText(Html.fromHtml(f.getLabel()));
                        textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                    }
                    holder.header.addView(textLabel);
                    if(f.getRequired()==1)
                        holder.header.addView(textLabelRequired);

                    // A "checkbox-group" becomes one CheckBox per FieldsValues entry; the stored
                    // value is all checked values joined by "|".
                    final ArrayList<FieldsValues> values = dh.getFieldValues(f.getID());
                    // In a new entry the array is never read, because the matching loop below runs
                    // only when FormSEQ is nonzero.
                    String [] CheckBoxValues = new String[20] ;
                    if (FormSEQ != 0) {
                            // Splitting on the escaped pipe (split takes a regex) turns a saved
                            // "A|C" into ["A", "C"].
                            CheckBoxValues = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID).split("\\|");
                    }
                    for (int i = 0; i < values.size(); i++) {
                        final CheckBox cb =  new CheckBox(context);
                        // Each checkbox's id is its index in values; the change listener depends
                        // on this to map a found checkbox back to its value.
                        cb.setId(i);
                        cb.setText(values.get(i).getLabel());
                        holder.layout.addView(cb);

                        if(FormSEQ != 0){
                            // A checkbox is checked when any saved part equals its value, ignoring
                            // case. setChecked runs before the listener is attached, so restoring
                            // the saved state writes nothing.
                            for(int j=0; j<CheckBoxValues.length;j++) {
                                if (CheckBoxValues[j].toString().equalsIgnoreCase(values.get(i).getValue()))
                                    cb.setChecked(true);
                            }
                        }

                       // Any single toggle rebuilds and stores the whole selection, not just the
                       // changed box.
                       cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                           @Override
                           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                               // checkboxes carry ids 0..n-1, so walk them by id and join the checked values with "|"
                               int childcount = 0;
                               String AllValues = "" ;
                               // The search runs over holder.itemView, so it only sees this row's
                               // checkboxes, stopping at the first id with no view.
                               CheckBox checkBoxF = (CheckBox) holder.itemView.findViewById(childcount);

                               while(checkBoxF != null)
                               {
                                    // The "|" separator is added only once AllValues is non-empty.
                                    // Example: values A, B, C with A and C checked gives "A", then
                                    // "" for B, then "|C", so "A|C"; with none checked the stored
                                    // string is empty.
                                    String itemvalue= checkBoxF.isChecked() ? ((AllValues.equals("")?"" : "|" ) +values.get(checkBoxF.getId()).getValue()) : "";
                                   AllValues = AllValues  +itemvalue;
                                   childcount = childcount +1 ;
                                   checkBoxF = (CheckBox) holder.itemView.findViewById(childcount);

                               }
                               FormData formData = new FormData(-1,-1, EntityID, f.getID(), AllValues, AllValues, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                               dh.InsertTBL_TmpFormsData(formData);

                           }
                       });

                }

            }

           else if(f.getType().equals("radio-group")) {

            TextView textLabel = new TextView(context);
            TextView textLabelRequired = new TextView(context);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
            }else{
                textLabel.setText(Html.fromHtml(f.getLabel()));
                textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
            }
            holder.header.addView(textLabel);
            if(f.getRequired()==1)
                holder.header.addView(textLabelRequired);



                // A "radio-group" becomes a vertical RadioGroup with one button per FieldsValues
                // entry, in list order.
                final ArrayList<FieldsValues> values = dh.getFieldValues(f.getID());

                final RadioGroup radioGroup = new RadioGroup(context);
                radioGroup.setOrientation(RadioGroup.VERTICAL);
                // Result stays empty for a new entry, so no button starts checked. Unlike select
                // and checkbox fields, the saved value is matched case-sensitively with equals.
                String Result = "";

                // in case of Editing form we will get the value of the field and apply it to the corresponding radio button
                if (FormSEQ != 0) {
                      Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                }
                    for (int i = 0; i < values.size(); i++) {
                        final RadioButton radioButton = new RadioButton(context);
                        radioButton.setId(i);
                        // The id that stays is a generated one, unique in the view tree, so the
                        // listener below finds the checked button by id and then its index.
                        radioButton.setId(View.generateViewId());
                        radioButton.setText(values.get(i).getLabel());
                        radioGroup.addView(radioButton);

                        if (FormSEQ != 0) {
                                if(values.get(i).getValue().equals(Result) )
                                    radioButton.setChecked(true);
                            }
                }


                // Attached after the loop, so checking the saved button while building the group
                // does not write.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()  {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Buttons were added in values order, so the checked button's child index
                        // is also its index in values; e.g. the third button maps to
                        // values.get(2).
                        int index = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
                        String FieldValue = values.get(index).getValue();
                        String FieldDisplay = values.get(index).getLabel();
                        FormData formData = new FormData(-1,-1, EntityID, f.getID(), FieldValue, FieldDisplay, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                        dh.InsertTBL_TmpFormsData(formData);
                    }
                });

                holder.layout.addView(radioGroup);

            }

            else if(f.getType().equals("date")){

            // A "date" field becomes the inflated date selector: previous/next day buttons, a
            // calendar button opening a DatePickerDialog, and a text view showing the day.
            Date date = new Date();


            TextView textLabel = new TextView(context);
            TextView textLabelRequired = new TextView(context);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
            }else{
                textLabel.setText(Html.fromHtml(f.getLabel()));
                textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
            }
            holder.header.addView(textLabel);
            if(f.getRequired()==1)
                holder.header.addView(textLabelRequired);

            // The weight of 1 in the layout params lets the selector take the spare width of the
            // row's linear layout.
            LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.date_selector_layout, null);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            holder.layout.addView(layout);

            // -- date picker -- //

            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            Date d = calendar.getTime();

            // The dialog is created without a date-set listener; the chosen date is read in the
            // positive button's handler set on each click of the calendar button.
            final DatePickerDialog datePickerDialog = new DatePickerDialog(context, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            final TextView currentDate = (TextView) layout.findViewById(R.id.date_selector_date_text);
            ImageView prevButton = (ImageView) layout.findViewById(R.id.date_selector_prev_button);
            ImageView nextButton = (ImageView) layout.findViewById(R.id.date_selector_next_button);
            ImageView calendarButton = (ImageView) layout.findViewById(R.id.calendar_button);

            // The selector starts on the current day, shown as day/month/year, and stays there
            // unless edit mode loads a saved date below.
            currentDate.setText(sdf2.format(calendar.getTime()));

            calendarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-setting the buttons on every click replaces the previous handlers rather
                    // than stacking them.
                    datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Calendar.MONTH and DatePicker.getMonth() both count from 0, so the
                            // month is copied without adjusting. Changing currentDate's text then
                            // triggers its watcher, which stores the new date.
                            calendar.set(Calendar.YEAR, datePickerDialog.getDatePicker().getYear());
                            calendar.set(Calendar.MONTH, datePickerDialog.getDatePicker().getMonth());
                            calendar.set(Calendar.DAY_OF_MONTH, datePickerDialog.getDatePicker().getDayOfMonth());
                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                            currentDate.setText(sdf2.format(calendar.getTime()));
                        }
                    });
                    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Cancel only closes the dialog; calendar and the shown date stay as
                            // they were.
                            datePickerDialog.dismiss();
                        }
                    });


                    datePickerDialog.show();

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // AlertDialog's getButton returns the buttons only after the dialog has
                        // been shown, so the colouring must follow show(). The two-argument
                        // getColor is used from API 23; older versions use the one-argument form.
                        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.primary_dark,context.getTheme()));
                        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.primary_dark,context.getTheme()));
                    }
                    else {
                        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.primary_dark));
                        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.primary_dark));
                    }

                }
            });

            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // calendar.add rolls across month and year ends, e.g. the first of a month
                    // minus one day becomes the last day of the previous month. Updating the text
                    // triggers the watcher that stores the date.
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    int day = calendar.get(Calendar.DAY_OF_WEEK);

                    currentDate.setText(sdf2.format(calendar.getTime()));
                }
            });

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the previous button, one day forward; e.g. the last day of a month
                    // plus one becomes the first of the next.
                    calendar.add(Calendar.DAY_OF_MONTH, +1);
                    int day = calendar.get(Calendar.DAY_OF_WEEK);

                    currentDate.setText(sdf2.format(calendar.getTime()));
                }
            });

                // in case of Editing value we get value saved in db
            if (FormSEQ != 0) {
                // Edit mode: the saved value is parsed as year-month-day; the calendar and the
                // shown text are both moved to it before the watcher is attached.
                String Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                SimpleDateFormat timeformatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date d1 = new Date();
                try {
                    // If parsing fails, the exception is swallowed and d1 keeps the current date
                    // and time, so the selector shows today.
                    d1 = timeformatter.parse(Result);
                } catch (Exception ex){
                    ex.getMessage() ;
                }
                calendar.setTime(d1);
                currentDate.setText(sdf2.format(d1));

            }

                // The date shown at bind time, today or the saved one, is written at once, so a
                // date field always has a stored value even if never touched.
                String dateString = sdf3.format(calendar.getTime());

                FormData formData = new FormData(-1,-1, EntityID, f.getID(), dateString, dateString, 0, AppPreferences.getInstance(context).getUsername(), sdf3.format(new Date()), "", "", SchoolYear, 0);
                dh.InsertTBL_TmpFormsData(formData);

                // Every path that changes the date (previous, next, dialog OK) does so by setting
                // currentDate's text, so this one watcher handles all writes; it reads calendar,
                // not the displayed text.
                currentDate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String dateString = sdf3.format(calendar.getTime());
                        FormData formData = new FormData(-1,-1, EntityID, f.getID(), dateString, dateString, 0, AppPreferences.getInstance(context).getUsername(), sdf3.format(new Date()), "", "", SchoolYear, 0);
                        dh.InsertTBL_TmpFormsData(formData);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }



                });
        }

           else if(f.getType().equals("autocomplete")) {

                TextView textLabel = new TextView(context);
                TextView textLabelRequired = new TextView(context);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                    textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }else{
                    textLabel.setText(Html.fromHtml(f.getLabel()));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }
                holder.header.addView(textLabel);
                if(f.getRequired()==1)
                    holder.header.addView(textLabelRequired);

               // An "autocomplete" field becomes an AutoCompleteTextView that suggests the field's
               // labels but stores whatever text is entered, as both value and display text.
               final AutoCompleteTextView txt = new AutoCompleteTextView(context);

                final ArrayList<FieldsValues> values = dh.getFieldValues(f.getID());

                final ArrayList<String> displays = new ArrayList<>();

                for(int i=0;i<values.size();i++){
                    displays.add(values.get(i).getLabel());
                }
                // Suggestions are the labels only; choosing one puts the label text into the
                // field, and that text is what gets stored.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, displays);
                txt.setAdapter(adapter);

                holder.layout.addView(txt);

                    // in case of Editing form we will get the value of the field and apply it to the textfield
                if (FormSEQ != 0) {
                    String Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                    // The saved text is set before the watcher is added, so loading it does not
                    // write.
                    txt.setText(Result);
                }

                // Writes the complete text on every change, the same as the plain text field.
                txt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String str = txt.getText().toString();
                        FormData formData = new FormData(-1,-1, EntityID, f.getID(), str, str, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                        dh.InsertTBL_TmpFormsData(formData);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


            }

            else if(f.getType().equals("textarea")) {

                TextView textLabel = new TextView(context);
                TextView textLabelRequired = new TextView(context);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                    textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }else{
                    textLabel.setText(Html.fromHtml(f.getLabel()));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }
                holder.header.addView(textLabel);
                if(f.getRequired()==1)
                    holder.header.addView(textLabelRequired);



                // A "textarea" field becomes a multi-line EditText.
                final EditText txt = new EditText(context);
                    txt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    txt.setSingleLine(false);
                     // IME_FLAG_NO_ENTER_ACTION keeps the keyboard's Enter key inserting a line
                     // break instead of running an editor action.
                     txt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);


                    holder.layout.addView(txt);

            // in case of Editing form we will get the value of the field and apply it to the textfield
            if (FormSEQ != 0) {
                    String Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                    txt.setText(Result);
                }

                // Each change stores the whole text, line breaks included, as both value and
                // display text.
                txt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String str = txt.getText().toString();
                        FormData formData = new FormData(-1,-1, EntityID, f.getID(), str, str, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                        dh.InsertTBL_TmpFormsData(formData);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            }

            else if(f.getType().equals("number")) {

                TextView textLabel = new TextView(context);
                TextView textLabelRequired = new TextView(context);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                    textLabel.setText(Html.fromHtml(f.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }else{
                    textLabel.setText(Html.fromHtml(f.getLabel()));
                    textLabelRequired.setText(Html.fromHtml("<p style=\"color:red\">*</p>"));
                }
                holder.header.addView(textLabel);
                if(f.getRequired()==1)
                    holder.header.addView(textLabelRequired);



                // A "number" field becomes an EditText with the numeric keyboard; the value is
                // still stored as the entered string.
                final EditText txt = new EditText(context);
                   txt.setInputType(InputType.TYPE_CLASS_NUMBER);
                   holder.layout.addView(txt);

                // in case of Editing form we will get the value of the field and apply it to the textfield
                if (FormSEQ != 0) {
                    String Result = dh.getFormsDataByField(f.getID(), FormSEQ, EntityID);
                    txt.setText(Result);
                }

                // Stores the current digits on every change; clearing the field stores an empty
                // string.
                txt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String str = txt.getText().toString();
                        FormData formData = new FormData(-1,-1, EntityID, f.getID(), str, str, 0, AppPreferences.getInstance(context).getUsername(), sdf.format(new Date()), "", "", SchoolYear, 0);
                        dh.InsertTBL_TmpFormsData(formData);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            }

        }
    }



    /**
     * Returning the position makes every row its own view type, so RecyclerView only recycles a
     * holder for the same position, which the header child-count check in onBindViewHolder depends
     * on.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Uses the position as the id, matching the one-type-per-position scheme.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * One row per FormField; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Parses the first six characters of hex as three two-digit base-16 bytes, e.g. "FF8000" gives
     * {255, 128, 0}. Callers strip '#' first; fewer than six characters throws
     * StringIndexOutOfBoundsException and non-hex digits throw NumberFormatException.
     */
    public static int[] getRGB(String hex) {
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            // Pair i covers characters 2i and 2i+1: "FF", "80", "00" for i = 0, 1, 2.
            rgb[i] = Integer.parseInt(hex.substring(i * 2, (i * 2) + 2), 16);
        }
        return rgb;
    }

    @Override
    public void onViewDetachedFromWindow(final ViewHolder holder) {
    }

}
