/*
 * Bundles four lists (forms, form fields, field values and form classes) into one object. They are
 * set either all at once by the four-argument constructor or one at a time by the setters.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class SchoolFormResponseModel {
    private ArrayList<Form> form;
    private ArrayList<FormField> fields;
    private ArrayList<FieldsValues> values;
    private ArrayList<FormClass> classes;

    /**
     * Leaves all four lists null until they are set.
     */
    public SchoolFormResponseModel() {
    }

    public SchoolFormResponseModel(ArrayList<Form> form, ArrayList<FormField> fields, ArrayList<FieldsValues> values, ArrayList<FormClass> classes) {

        this.form = form;
        this.fields = fields;
        this.values = values;
        this.classes = classes;
    }

    /**
     * The getters return the stored list itself, so a caller's changes to it show up in this
     * model.
     */
    public ArrayList<FieldsValues> getValues() {
        return values;
    }

    public void setClasses(ArrayList<FormClass> classes) {
        this.classes = classes;
    }

    public ArrayList<Form> getForm() {
        return form;
    }

    public ArrayList<FormClass> getClasses() {
        return classes;
    }

    public ArrayList<FormField> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FormField> fields) {
        this.fields = fields;
    }

    public void setForm(ArrayList<Form> form) {
        this.form = form;
    }

    public void setValues(ArrayList<FieldsValues> values) {
        this.values = values;
    }
}
