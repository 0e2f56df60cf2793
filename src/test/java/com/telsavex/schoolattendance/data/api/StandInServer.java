/*
 * Shares one login call among the API tests and returns the data from the seeded supervisor's
 * sign-in.
 */
package com.telsavex.schoolattendance.data.api;

import android.content.Context;

import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseLogin;

/** Signs in to the stand-in server (stubs/server) through the app's Api. */
final class StandInServer {

    /** Logs the seeded supervisor in through Api.login. */
    static ResponseLogin.Data signIn(Context context) throws Exception {
        // The chain assumes a body is present; for an unsuccessful response Retrofit's body() is
        // null.
        return new Utils(context).getApi().login("admin", "admin123", "test-device").execute().body().getData();
    }
}
