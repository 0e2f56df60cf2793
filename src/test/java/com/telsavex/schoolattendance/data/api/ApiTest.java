/*
 * Calls the login endpoint of the app's Api against the test server. The seeded supervisor must
 * get a token and a display name, and a wrong password must give a response with no data.
 */
package com.telsavex.schoolattendance.data.api;

import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * The server is started once for the whole class, since both tests only sign in.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void loginWithSeededUserGivesTokenAndDisplayName() throws Exception {
        ResponseLogin.Data data = StandInServer.signIn(RuntimeEnvironment.getApplication());

        assertFalse(data.getToken().isEmpty());
        assertEquals("Rana Khoury", data.getDisplayName());
    }

    @Test
    public void loginWithWrongPasswordGivesNoData() throws Exception {
        ResponseLogin body = new Utils(RuntimeEnvironment.getApplication()).getApi()
                .login("admin", "wrong-password", "test-device").execute().body();

        // The call itself succeeds and returns a body; the failed login shows only as a null data
        // field.
        assertNull(body.getData());
    }
}
