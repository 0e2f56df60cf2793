/*
 * Holds one field entry: the form-data row and field it belongs to, the stored value and its
 * display text, a file indicator, and created/modified stamps. It carries most of FormData's
 * per-field values but has no FormSEQ, EntityID, SchoolYear or IsSynchro. FormDataRequest holds
 * the first three once, alongside a list of these objects; IsSynchro has no counterpart on either
 * class.
 */
package com.telsavex.schoolattendance.data.model;

public class Field {
 private int FormDataID;
 private int FieldID;
 /**
  * FieldValue and FieldDisplay are separate strings, so a stored value and the text shown for it
  * can differ; nothing here keeps them in step.
  */
 private String FieldValue;
 private String FieldDisplay;
 /**
  * Stored as an int with no range check, not as a boolean.
  */
 private int IsFile;
 /**
  * All dates are plain strings; no format is parsed or checked, so comparing them orders by text.
  */
 private String CreatedDate;
 private String CreatedBy;
 private String ModifiedBy;
 private String ModifiedDate;

/**
 * Leaves every int at 0 and every string at null.
 */
public Field(){

}


    /**
     * The parameter order puts createdDate before createdBy, which is the reverse of FormData's
     * constructor. Both are Strings, so swapping them compiles silently and stores each value in
     * the other's field.
     */
    public Field(int formDataID, int fieldID, String fieldValue, String fieldDisplay, int isFile, String createdDate, String createdBy, String modifiedBy, String modifiedDate) {
        FormDataID = formDataID;
        FieldID = fieldID;
        FieldValue = fieldValue;
        FieldDisplay = fieldDisplay;
        IsFile = isFile;
        CreatedDate = createdDate;
        CreatedBy = createdBy;
        ModifiedBy = modifiedBy;
        ModifiedDate = modifiedDate;
    }

    public int getFormDataID() {
        return FormDataID;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public String getFieldDisplay() {
        return FieldDisplay;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getIsFile() {
        return IsFile;
    }

    public int getFieldID() {
        return FieldID;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setFormDataID(int formDataID) {
        FormDataID = formDataID;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setIsFile(int isFile) {
        IsFile = isFile;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

    public void setFieldDisplay(String fieldDisplay) {
        FieldDisplay = fieldDisplay;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setFieldID(int fieldID) {
        FieldID = fieldID;
    }
}
