/*
 * Describes one attached file tied to a form-data row by FormDataID, with its own ID, a name, a
 * type, a path and a content string. FormsDataResponseModel returns lists of these beside FormData
 * lists, and the only way to pair an upload with its row is to compare FormDataID values.
 */
package com.telsavex.schoolattendance.data.model;

public class FormDataUploads {

  private int ID;
 private int  FormDataID;
 private String FName;
 private String FType;
 private String FPath;
 /**
  * The content is held as a String, so binary file data has to be turned into text before it can
  * be stored here.
  */
 private String FContent;  

/**
 * Leaves both ints at 0 and all strings null.
 */
public FormDataUploads(){}

    /**
     * Stores all six values as given; nothing checks that FormDataID matches an existing row.
     */
    public FormDataUploads(int ID, int formDataID, String FName, String FType, String FPath, String FContent) {
        this.ID = ID;
        FormDataID = formDataID;
        this.FName = FName;
        this.FType = FType;
        this.FPath = FPath;
        this.FContent = FContent;
    }

    public int getFormDataID() {
        return FormDataID;
    }

    public int getID() {
        return ID;
    }

    public String getFContent() {
        return FContent;
    }

    public String getFName() {
        return FName;
    }

    public String getFPath() {
        return FPath;
    }

    public String getFType() {
        return FType;
    }

    public void setFormDataID(int formDataID) {
        FormDataID = formDataID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setFContent(String FContent) {
        this.FContent = FContent;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public void setFPath(String FPath) {
        this.FPath = FPath;
    }

    public void setFType(String FType) {
        this.FType = FType;
    }
}
