package com.telsavex.schoolattendance.data.api;

import android.content.Context;

import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseLogin;

/** Starts the stand-in server (stubs/server) and signs in through the app's Api. */
final class StandInServer {

    static void start() throws Exception {
        TestHost.startServer();
    }

    /** Logs the seeded supervisor in through Api.login. */
    static ResponseLogin.Data signIn(Context context) throws Exception {
        return new Utils(context).getApi().login("admin", "admin123", "test-device").execute().body().getData();
    }
}
