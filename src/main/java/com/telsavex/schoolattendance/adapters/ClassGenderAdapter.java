/*
 * Lets the user edit a male and a female student count for each class row. The constructor copies
 * both counts into two string arrays indexed by position. Each bind fills the EditTexts from these
 * arrays, and text watchers write the user's edits back into them. The hosting screen has to pass
 * RecyclerView scroll states to setScrollState so that edits are ignored while the list scrolls.
 * It reads the results through getMaleCount and getFemaleCount, and reset clears both arrays.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.model.realm.RealmClassNbStudent;

import java.util.ArrayList;

public class ClassGenderAdapter extends RecyclerView.Adapter<ClassGenderAdapter.ViewHolder> {
    private ArrayList<RealmClassNbStudent> items;

    private Context context;

    /**
     * Parallel to items and sized once in the constructor. Because items is the caller's list and
     * not a copy, adding rows to it later would make the binds index past the end of these arrays.
     */
    private String[] maleCount;
    private String[] femaleCount;


    /**
     * Starts at 0, which is RecyclerView.SCROLL_STATE_IDLE, so edits are kept until the first call
     * to setScrollState.
     */
    private int scrollState;

    public ClassGenderAdapter(Context context, ArrayList<RealmClassNbStudent> items) {
        this.context = context;
        this.items = items;

        maleCount = new String[items.size()];
        femaleCount = new String[items.size()];


        for (int i = 0; i < items.size(); i++) {
            maleCount[i] = items.get(i).getNbMale();
            femaleCount[i] = items.get(i).getNbFemale();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_gender_count_row, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RealmClassNbStudent classGender = items.get(position);

        // "Male" shows only the male field and "Female" only the female field. Any other value
        // shows both. A null gender throws.
        if (classGender.getClassGender().equals("Male")) {
            holder.femaleCount.setVisibility(View.GONE);
            holder.maleCount.setVisibility(View.VISIBLE);
        } else if (classGender.getClassGender().equals("Female")) {
            holder.femaleCount.setVisibility(View.VISIBLE);
            holder.maleCount.setVisibility(View.GONE);
        } else {
            holder.femaleCount.setVisibility(View.VISIBLE);
            holder.maleCount.setVisibility(View.VISIBLE);
        }

        holder.name.setText(classGender.getName());

        holder.maleCount.setText(maleCount[position]);
        holder.femaleCount.setText(femaleCount[position]);


        // The tag records which row the field is bound to right now; the watchers compare it with
        // their own position before they store anything.
        holder.maleCount.setTag(position);
        holder.femaleCount.setTag(position);

        // Edits are only kept while not scrolling and for the row the field is currently bound to
        TextWatcher maleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is not stored, so the previous count stays in the array.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && (int) holder.maleCount.getTag() == position && !s.toString().equals(""))
                    maleCount[position] = s.toString();
            }
        };

        TextWatcher femaleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same three checks as the male watcher, but to the female array.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && (int) holder.femaleCount.getTag() == position && !s.toString().equals(""))
                    femaleCount[position] = s.toString();
            }
        };

        // The holder keeps the watchers it was last given, so a rebind replaces them instead of
        // adding more.
        holder.maleCount.removeTextChangedListener(holder.maleTextWatcher);
        holder.femaleCount.removeTextChangedListener(holder.femaleTextWatcher);
        holder.maleTextWatcher = maleTextWatcher;
        holder.femaleTextWatcher = femaleTextWatcher;

        // The new watchers are attached only after setText has filled the fields, so filling the
        // fields does not trigger them.
        holder.maleCount.addTextChangedListener(maleTextWatcher);
        holder.femaleCount.addTextChangedListener(femaleTextWatcher);
    }

    /**
     * Meant to be fed from a scroll listener; any state other than IDLE stops edits from being
     * stored.
     */
    public void setScrollState(int state){
        scrollState = state;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The rebind shows empty fields. The watchers skip empty text, so the arrays stay "" until the
     * user types a value.
     */
    public void reset(){
        for(int a = 0; a < items.size();a++){
            maleCount[a] = "";
            femaleCount[a] = "";
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own array, so the caller sees later edits, and anything the caller
     * writes into it changes what the next bind shows.
     */
    public String[] getMaleCount(){
        return maleCount;
    }


    public String[] getFemaleCount(){
        return femaleCount;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        EditText maleCount;
        EditText femaleCount;
        /**
         * These are the watchers currently attached, kept here so the next bind can remove them.
         */
        TextWatcher maleTextWatcher, femaleTextWatcher;

        public ViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.class_gender_name);
            maleCount = (EditText) view.findViewById(R.id.class_gender_male_count);
            femaleCount = (EditText) view.findViewById(R.id.class_gender_female_count);
        }
    }
}
