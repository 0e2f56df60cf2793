/*
 * Holds a status code, a message and a list of Schools returned together. Constructors and setters
 * store the given references unchanged, so the list a caller passes in is the same one getSchools
 * hands back.
 */
package com.telsavex.schoolattendance.data.model;

import java.util.ArrayList;

public class SchoolsResponseModel {

    private int status;
    private String msg;
    private ArrayList<Schools> schools;

    /**
     * Leaves status at 0 and both references null.
     */
    public SchoolsResponseModel() {
    }

    public SchoolsResponseModel(int status, String msg, ArrayList<Schools> schools) {
        this.status = status;
        this.msg = msg;
        this.schools = schools;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSchools(ArrayList<Schools> schools) {
        this.schools = schools;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<Schools> getSchools() {
        return schools;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
