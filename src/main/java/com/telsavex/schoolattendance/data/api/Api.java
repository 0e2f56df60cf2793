/*
 * Declares the server calls as Retrofit Call objects, which the caller runs later with execute or
 * enqueue. Login, token renewal, school info and password change all send username and deviceId,
 * and all of them except login also send the current token. Absence reasons, students by school
 * and the version check send no credentials.
 */
package com.telsavex.schoolattendance.data.api;

import com.telsavex.schoolattendance.data.model.realm.RealmStudent;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseAbsenceReason;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseChangePassword;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseGetSchoolInfo;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseLogin;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseRenewToken;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseVersionValid;
import com.telsavex.schoolattendance.data.model.retrofit.SynchronizeStudentObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit calls to the server under R.string.api_base_url (see Utils). Plain values go as form
 * fields, the student counts as a JSON body.
 */
public interface Api {

    /**
     * The password goes as a plain form field, next to the username and deviceId that the later
     * calls also send.
     */
    @FormUrlEncoded
    @POST("MobileAppApi/Login")
    Call<ResponseLogin> login(@Field("username") String username, @Field("password") String password,
                              @Field("deviceId") String deviceId);

    /**
     * Takes no parameters and sends no token.
     */
    @GET("MobileAppApi/GetAbsenceReasons")
    Call<ResponseAbsenceReason> getAbsenceReason();

    /**
     * Sends the token being replaced, together with the username and deviceId it belongs to.
     */
    @FormUrlEncoded
    @POST("MobileAppApi/RenewToken")
    Call<ResponseRenewToken> renewToken(@Field("username") String username, @Field("deviceId") String deviceId,
                                        @Field("token") String token);

    /**
     * Field names differ in case between calls: this call sends schoolID, while
     * getStudentsBySchool sends SchoolID. Each is sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("MobileAppApi/Get_SchoolInfo")
    Call<ResponseGetSchoolInfo> getSchoolInfo(@Field("username") String username, @Field("deviceId") String deviceId,
                                              @Field("token") String token, @Field("lang") String lang,
                                              @Field("schoolID") String schoolId);

    /**
     * Decodes the reply straight into a list of RealmStudent with no wrapper object, and sends
     * neither a token nor a username.
     */
    @FormUrlEncoded
    @POST("MobileAppApi/GetStudentsBySchool")
    Call<ArrayList<RealmStudent>> getStudentsBySchool(@Field("SchoolID") String schoolId,
                                                      @Field("SchoolYear") String schoolYear);

    /**
     * The only call that sends a JSON body instead of form fields. Its reply uses the same status
     * and message shape as a password change.
     */
    @POST("MobileAppApi/SynchronizeStudent")
    Call<ResponseChangePassword> SynchronizeStudent(@Body SynchronizeStudentObject body);

    /**
     * Both values go in the query string, as in
     * MobileAppApi/CheckVersionValid?version=...&platform=...; the reply's status is an int, not a
     * string.
     */
    @GET("MobileAppApi/CheckVersionValid")
    Call<ResponseVersionValid> checkVersionValid(@Query("version") String version, @Query("platform") String platform);

    @FormUrlEncoded
    @POST("MobileAppApi/ChangePassword")
    Call<ResponseChangePassword> changePassword(@Field("username") String username, @Field("deviceId") String deviceId,
                                                @Field("token") String token, @Field("lang") String lang,
                                                @Field("currentPassword") String currentPassword,
                                                @Field("newPassword") String newPassword);
}
