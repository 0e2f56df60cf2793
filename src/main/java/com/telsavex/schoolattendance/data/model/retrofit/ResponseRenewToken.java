/*
 * Reuses ResponseLogin.Data as its payload, so the new token and timeout are read through the same
 * getters as after a login.
 */
package com.telsavex.schoolattendance.data.model.retrofit;

/**
 * Reply to a token renewal. status "0" means the server refused it; otherwise data holds the new
 * token and its timeout.
 */
public class ResponseRenewToken {
    private String status;
    private ResponseLogin.Data data;

    public String getStatus() {
        return status;
    }

    public ResponseLogin.Data getData() {
        return data;
    }
}
