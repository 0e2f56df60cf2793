package com.telsavex.schoolattendance.data.api;

import android.content.Context;

import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseLogin;

import java.net.BindException;

import stubserver.StubServer;

/** Starts the stand-in server (stubs/server) once per JVM and signs in through the app's Api. */
final class StandInServer {

    private static StubServer server;

    static synchronized void start() throws Exception {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (BindException alreadyServing) {
                // Started by a copy of this class in another Robolectric sandbox.
            }
        }
    }

    /** Logs the seeded supervisor in through Api.login. */
    static ResponseLogin.Data signIn(Context context) throws Exception {
        return new Utils(context).getApi().login("admin", "admin123", "test-device").execute().body().getData();
    }
}
