/*
 * Describes one field on a form: its ID, owning FormID, type and subtype, label, help and
 * placeholder text, input settings (length, min, max, step, rows, option rules) and a FieldRank.
 * It is built only through the 23-argument constructor, with every value passed by position.
 * FieldsValues, Field and FormData each carry a FieldID, which is the value comparable to this ID.
 */
package com.telsavex.schoolattendance.data.model;

public class FormField {
    /**
     * Field names mix capitalized (ID, FormID, Type, Required, Label, Description, PlaceHolder,
     * FieldRank) and lowercase styles. The getters hide this, but anything reading fields by name
     * sees both styles.
     */
    private int ID;
 private int FormID;
 private String Type;
 /**
  * Required, access, inline, multiple and requireValidOption are ints, not booleans, and none of
  * their values are checked.
  */
 private int Required ;
 private String Label;
 private String Description;
 private String PlaceHolder;
 private String name ;
 private int access ;
 private String value;
 private String subtype;
 /**
  * Nothing here checks that min is at most max, that step is positive, or that maxlength and rows
  * are non-negative. For example, min 10 with max 5 is stored as given.
  */
 private int maxlength;
 private String role;
 private String toggle;
 private int inline;
 private String other;
 private int multiple;
 private int min;
 private int max;
 private int step;
 private int rows;
 private int requireValidOption;
 /**
  * An unchecked int; no ordering by it happens in this class, and equal ranks are accepted.
  */
 private int FieldRank;

    /**
     * Many neighbouring parameters share a type. label, description, placeHolder and name are
     * consecutive Strings, and min, max, step, rows, requireValidOption and fieldRank are
     * consecutive ints. A misordered argument in either run compiles and lands in the wrong field.
     */
    public FormField(int ID, int formID, String type, int required, String label, String description, String placeHolder, String name, int access, String value, String subtype, int maxlength, String role, String toggle, int inline, String other, int multiple, int min, int max, int step, int rows, int requireValidOption, int fieldRank) {
        this.ID = ID;
        FormID = formID;
        Type = type;
        Required = required;
        Label = label;
        Description = description;
        PlaceHolder = placeHolder;
        this.name = name;
        this.access = access;
        this.value = value;
        this.subtype = subtype;
        this.maxlength = maxlength;
        this.role = role;
        this.toggle = toggle;
        this.inline = inline;
        this.other = other;
        this.multiple = multiple;
        this.min = min;
        this.max = max;
        this.step = step;
        this.rows = rows;
        this.requireValidOption = requireValidOption;
        FieldRank = fieldRank;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public int getFormID() {
        return FormID;
    }

    public void setFormID(int formID) {
        FormID = formID;
    }

    public int getFieldRank() {
        return FieldRank;
    }

    public void setFieldRank(int fieldRank) {
        FieldRank = fieldRank;
    }

    public int getInline() {
        return inline;
    }

    public void setInline(int inline) {
        this.inline = inline;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getRequired() {
        return Required;
    }

    public void setRequired(int required) {
        Required = required;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getRequireValidOption() {
        return requireValidOption;
    }

    public void setRequireValidOption(int requireValidOption) {
        this.requireValidOption = requireValidOption;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPlaceHolder() {
        return PlaceHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        PlaceHolder = placeHolder;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getToggle() {
        return toggle;
    }

    public void setToggle(String toggle) {
        this.toggle = toggle;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
