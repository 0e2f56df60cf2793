/*
 * Signs in before each test and queries FormBuilderApi against the test server: a school search by
 * part of a title, a search with an empty query, and the form list of school 101.
 */
package com.telsavex.schoolattendance.data.api;

import com.telsavex.schoolattendance.TestHost;
import com.telsavex.schoolattendance.data.model.SchoolFormResponseModel;
import com.telsavex.schoolattendance.data.model.SchoolsResponseModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FormBuilderApiTest {

    private String token;

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @Before
    public void signIn() throws Exception {
        // Each test gets a fresh token, which SearchSchools takes as a parameter.
        token = StandInServer.signIn(RuntimeEnvironment.getApplication()).getToken();
    }

    @Test
    public void searchSchoolsFindsASchoolByPartOfItsTitle() throws Exception {
        // The lowercase "cedar" still finds "Cedar Hill Primary School", so the search ignores
        // case and needs only part of the title.
        SchoolsResponseModel found = new FormBuilderApi().SearchSchools("admin", "test-device", token, "en", "cedar");

        assertEquals(1, found.getSchools().size());
        assertEquals("Cedar Hill Primary School", found.getSchools().get(0).getSchoolTitle());
    }

    @Test
    public void searchSchoolsWithEmptyQueryListsAll() throws Exception {
        SchoolsResponseModel found = new FormBuilderApi().SearchSchools("admin", "test-device", token, "en", "");

        // An empty query filters nothing and returns both seeded schools.
        assertEquals(2, found.getSchools().size());
    }

    @Test
    public void schoolFormsReadAQuotedTrueFlagAsSet() throws Exception {
        // The seed sends the health check's UniquePerEntity as the string "true".
        SchoolFormResponseModel forms = new FormBuilderApi().GetSchoolForms("101", "2019");

        assertEquals("Student health check", forms.getForm().get(0).getName());
        // The string "true" is read as 1.
        assertEquals(1, forms.getForm().get(0).getUniquePerEntity());
    }
}
