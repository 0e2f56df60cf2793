/*
 * Carries two lists from a response: FormData rows and FormDataUploads files. Nothing here links
 * them; an upload's FormDataID is what ties it to a row, and there is no check that each
 * FormDataID has a match.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class FormsDataResponseModel {
    private ArrayList<FormData> formdata ;
    private ArrayList<FormDataUploads> uploads ;

/**
 * Leaves both lists null until they are set, so callers must check them before iterating.
 */
public FormsDataResponseModel(){

}


    /**
     * Both lists are stored as passed, not copied.
     */
    public FormsDataResponseModel(ArrayList<FormData> formdata, ArrayList<FormDataUploads> uploads) {
        this.formdata = formdata;
        this.uploads = uploads;
    }

    public void setFormdata(ArrayList<FormData> formdata) {
        this.formdata = formdata;
    }

    public void setUploads(ArrayList<FormDataUploads> uploads) {
        this.uploads = uploads;
    }

    public ArrayList<FormData> getFormdata() {
        return formdata;
    }

    public ArrayList<FormDataUploads> getUploads() {
        return uploads;
    }
}
