/*
 * Client for the school attendance server's MobileAppApi endpoints. Each public method packs its
 * arguments into a JSONObject, posts it through HttpUrlConnectionJson.sendHTTPData to BaseURL plus
 * an endpoint path, and parses the returned text into the app's model objects. Download methods
 * flatten nested JSON into flat lists that are linked by ID fields, while sync methods serialize
 * local records and return an ExecResult. The sync methods read the username and token from a
 * fresh AppPreferences on every call. Every method catches all exceptions itself: downloads then
 * return null, and syncs return an ExecResult with -1.
 */
package com.telsavex.schoolattendance.data.api;

import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AttendanceReportsResponseModel;
import com.telsavex.schoolattendance.data.model.AttendanceToSynchronize;
import com.telsavex.schoolattendance.data.model.Classes;
import com.telsavex.schoolattendance.data.model.DownloadSchoolResponseModel;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.FieldsValues;
import com.telsavex.schoolattendance.data.model.Form;
import com.telsavex.schoolattendance.data.model.FormClass;
import com.telsavex.schoolattendance.data.model.FormData;
import com.telsavex.schoolattendance.data.model.FormDataRequest;
import com.telsavex.schoolattendance.data.model.FormDataUploads;
import com.telsavex.schoolattendance.data.model.FormField;
import com.telsavex.schoolattendance.data.model.FormsDataResponseModel;
import com.telsavex.schoolattendance.data.model.Holiday;
import com.telsavex.schoolattendance.data.model.Schedules;
import com.telsavex.schoolattendance.data.model.SchoolFormResponseModel;
import com.telsavex.schoolattendance.data.model.Schools;
import com.telsavex.schoolattendance.data.model.SchoolsDownload;
import com.telsavex.schoolattendance.data.model.SchoolsResponseModel;
import com.telsavex.schoolattendance.data.model.Staff;
import com.telsavex.schoolattendance.data.model.StaffResponseModel;
import com.telsavex.schoolattendance.data.model.StaffSubjects;
import com.telsavex.schoolattendance.data.model.StudentsAttendance;
import com.telsavex.schoolattendance.data.model.Teacher;
import com.telsavex.schoolattendance.data.model.TeacherAttendance;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry only the endpoint root and two formatters, so the methods need no particular
 * call order. Each one builds its request from its own arguments, and the sync methods add stored
 * credentials.
 */
public class FormBuilderApi {

    /**
     * Joins date and time with an underscore, so 14:05:09 renders as the day's yyyy-MM-dd text
     * followed by _14:05:09. Its zone is fixed in the constructor.
     */
    SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    /**
     * Date-only counterpart to sdf, sharing the same fixed zone.
     */
    SimpleDateFormat  sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Root that every method appends its own MobileAppApi/... endpoint path to.
     */
    String BaseURL;

    public FormBuilderApi() {
        // GMT+03:00 is a fixed offset with no daylight-saving shifts, so both formatters render
        // times three hours ahead of UTC whatever the device's zone. For example, 09:00 UTC
        // formats as 12:00.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        sdf1.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        // Set once here, and read by every request method when it concatenates its endpoint path,
        // so pointing the client at another server only needs this value.
        BaseURL="https://api-server.example/api/";
    }

    //------------------------------------------------Download Schools--------------------------------------------------------
    //------------------------------------------------Return List of Schools        --------------------------------------------------------
    public SchoolsResponseModel SearchSchools(String username,String deviceId,String token,String lang,String searchQry) throws JSONException, IOException {

        // Sends the caller's credentials and search text, then reads the reply's data array into
        // Schools objects. A missing data key is not an error: the reply's status and msg are kept
        // with an empty list. Any failure, including a network error or a school row lacking one
        // of the read keys, is caught below and turns into a null return, so callers must
        // null-check.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONObject postNotif = new JSONObject();
            postDataParams.put("username", username);
            postDataParams.put("deviceId", deviceId);
            postDataParams.put("token", token);
            postDataParams.put("lang", lang);
            postDataParams.put("searchQry", searchQry);

            // sendHTTPData receives the full endpoint URL and the JSON body, and its returned
            // String is parsed as a single JSON object below. Anything it throws lands in the
            // surrounding catch.
            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/SearchSchools", postDataParams);

            JSONObject response = new JSONObject(responseString);
            JSONArray js;

            // isNull is true both when data is absent and when it holds JSON null, so both cases
            // take the empty-list branch.
            if(!response.isNull("data")) {
                js= response.getJSONArray("data");

                ArrayList<Schools> SchoolsList = new ArrayList<Schools>();
                for (int i = 0; i < js.length(); i++) {

                    // Every school row must have SchoolID, SchoolTitle, Location, NbClasses and
                    // NbTeachers, or the whole search returns null. Location fills both the third
                    // and the last constructor slot, and the fourth and fifth slots get empty
                    // strings.
                    SchoolsList.add(new Schools(js.getJSONObject(i).getString("SchoolID"),js.getJSONObject(i).getString("SchoolTitle"),js.getJSONObject(i).getString("Location"),"","",
                            js.getJSONObject(i).getString("NbClasses"),js.getJSONObject(i).getString("NbTeachers"),js.getJSONObject(i).getString("Location")));
                }

                // status and msg are read only after the list is built, so a reply lacking either
                // key also ends in null.
                SchoolsResponseModel SchoolsResponse=new SchoolsResponseModel(response.getInt("status"),response.getString("msg"),SchoolsList );
                return  SchoolsResponse;
            }else {
                SchoolsResponseModel SchoolsResponse=new SchoolsResponseModel(response.getInt("status"),response.getString("msg"), new ArrayList<>() );
                return  SchoolsResponse;
            }
        } catch (Exception ex) {
            // The exception details are dropped, so null is the only failure signal this method
            // gives.
            return null;
        }

    }

    //-----------------------------------------------Download SchoolInfo----------------------------------------------
    public DownloadSchoolResponseModel Get_SchoolInfo(String username,String deviceId,String token,String lang,String schoolID) throws JSONException, IOException {

        // Downloads one school's full record in a single call and assembles a SchoolsDownload from
        // the school object and five optional arrays: classes, attendances, schedules, teachers
        // and holidays. An optional array that is missing or null yields an empty list. A row
        // missing any key that is read aborts the whole method into the null return, discarding
        // everything parsed so far.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONObject postNotif = new JSONObject();
            postDataParams.put("username", username);
            postDataParams.put("deviceId", deviceId);
            postDataParams.put("token", token);
            postDataParams.put("lang", lang);
            postDataParams.put("schoolID", schoolID);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/Get_SchoolInfo", postDataParams);

            JSONObject response = new JSONObject(responseString);
            // Only status 1 counts as success. Any other status returns the server's msg with an
            // empty SchoolsDownload, so status 0 gives (0, msg, empty school).
            if (response.getInt("status")==1) {
                JSONObject j_school = response.getJSONObject("school");

                JSONArray classes =  new JSONArray();
                ArrayList<Classes> ClassesList = new ArrayList<Classes>();
                if(!j_school.isNull("classes")) {
                     classes = j_school.getJSONArray("classes");

                    for (int i = 0; i < classes.length(); i++) {

                        // Each class gets the parent school's SchoolID from j_school rather than
                        // from the row, so every class is tied to the downloaded school. GradeID,
                        // NbMale, NbFemale and the other values stay as text.
                        ClassesList.add(new Classes(classes.getJSONObject(i).getString("GradeID"), classes.getJSONObject(i).getString("GradeTitle"),
                                classes.getJSONObject(i).getString("ClassID"),classes.getJSONObject(i).getString("ClassTitle"),classes.getJSONObject(i).getString("SchoolYearID")
                                ,classes.getJSONObject(i).getString("NbMale"),classes.getJSONObject(i).getString("NbFemale"),classes.getJSONObject(i).getString("EducationType"),classes.getJSONObject(i).getString("ClassGender") ,j_school.getString("SchoolID")));
                    }
                }
                //----------------------------------------------UnassignedAttendance----------------------------------
                JSONArray UnassignedAttendance =  new JSONArray();
                // Attendance rows pass an empty string as the first constructor value. They take
                // their school from each row's own lowercase schoolId key rather than from
                // j_school.
                ArrayList<AttendanceToSynchronize> AttendanceToSynchronizeList = new ArrayList<AttendanceToSynchronize>();
                if(!j_school.isNull("attendances")) {
                    UnassignedAttendance = j_school.getJSONArray("attendances");

                    for (int i = 0; i < UnassignedAttendance.length(); i++) {

                        AttendanceToSynchronizeList.add(new AttendanceToSynchronize("",UnassignedAttendance.getJSONObject(i).getString("Present")
                                ,UnassignedAttendance.getJSONObject(i).getString("AttendanceDate"),UnassignedAttendance.getJSONObject(i).getString("AbsenceReasonID")
                                ,UnassignedAttendance.getJSONObject(i).getString("ScheduleID"),UnassignedAttendance.getJSONObject(i).getString("ClassID")
                                ,UnassignedAttendance.getJSONObject(i).getString("ClassTitle"),UnassignedAttendance.getJSONObject(i).getString("StaffID")
                                ,UnassignedAttendance.getJSONObject(i).getString("TeacherName"),UnassignedAttendance.getJSONObject(i).getString("SubjectID")
                                ,UnassignedAttendance.getJSONObject(i).getString("SubjectTitle"),UnassignedAttendance.getJSONObject(i).getString("PeriodID")
                                ,UnassignedAttendance.getJSONObject(i).getString("StartTime"),UnassignedAttendance.getJSONObject(i).getString("EndTime"),
                                UnassignedAttendance.getJSONObject(i).getString("IsBreak"),UnassignedAttendance.getJSONObject(i).getString("schoolId")));
                    }
                }

                //----------------------------------------------Schedules----------------------------------
                JSONArray schedules =  new JSONArray();
                ArrayList<Schedules> SchedulesList = new ArrayList<Schedules>();
                if(!j_school.isNull("schedules")) {
                    schedules = j_school.getJSONArray("schedules");

                    for (int i = 0; i < schedules.length(); i++) {

                        // Schedule rows keep WeekDayNb, StartTime, EndTime and IsBreak as the
                        // server's text, with no parsing or range checks here.
                        SchedulesList.add(new Schedules(schedules.getJSONObject(i).getString("ScheduleID"),
                                schedules.getJSONObject(i).getString("ClassID"),schedules.getJSONObject(i).getString("StaffID"),schedules.getJSONObject(i).getString("SubjectID")
                                ,schedules.getJSONObject(i).getString("PeriodID"),schedules.getJSONObject(i).getString("WeekDayNb"),schedules.getJSONObject(i).getString("StartTime")
                                ,schedules.getJSONObject(i).getString("EndTime"),schedules.getJSONObject(i).getString("ClassTitle"),schedules.getJSONObject(i).getString("TeacherName")
                        ,schedules.getJSONObject(i).getString("SubjectTitle"),schedules.getJSONObject(i).getString("IsBreak")));
                    }
                }
                //----------------------------------------------Teachers----------------------------------
                JSONArray Teachers =  new JSONArray();
                ArrayList<Teacher> TeachersList = new ArrayList<Teacher>();
                if(!j_school.isNull("teachers")) {
                    Teachers = j_school.getJSONArray("teachers");

                    for (int i = 0; i < Teachers.length(); i++) {

                        // Teacher rows read only StaffID and TeacherName. The school ID again
                        // comes from j_school, as it does for classes.
                        TeachersList.add(new Teacher(Teachers.getJSONObject(i).getString("StaffID"),
                                Teachers.getJSONObject(i).getString("TeacherName"),j_school.getString("SchoolID")));
                    }
                }

                //----------------------------------------------Holidays----------------------------------
                JSONArray Holidays =  new JSONArray();
                ArrayList<Holiday> HolidaysList = new ArrayList<Holiday>();
                if(!j_school.isNull("holidays")) {
                    Holidays = j_school.getJSONArray("holidays");

                    for (int i = 0; i < Holidays.length(); i++) {

                        // Unlike classes and teachers, holiday rows carry their own SchoolID from
                        // each row.
                        HolidaysList.add(new Holiday(Holidays.getJSONObject(i).getString("ID"),
                                Holidays.getJSONObject(i).getString("SchoolID"),Holidays.getJSONObject(i).getString("HolidayDate"),
                                Holidays.getJSONObject(i).getString("HolidayName"),Holidays.getJSONObject(i).getString("HolidayType")));
                    }
                }

                // All nine top-level school keys are read with getString, so each must be present.
                // The five lists built above are passed in whole, including empty ones.
                SchoolsDownload school=null;
                school = new SchoolsDownload(j_school.getString("SchoolID"), j_school.getString("SchoolTitle"), j_school.getString("SchoolAddress"), j_school.getString("SchoolCode"),
                        j_school.getString("GenderType"), j_school.getString("NbClasses"), j_school.getString("NbTeachers"), j_school.getString("Weekend1"),
                        j_school.getString("Weekend2"),ClassesList,SchedulesList,TeachersList,HolidaysList,AttendanceToSynchronizeList );

                DownloadSchoolResponseModel SchoolInfoResponse=new DownloadSchoolResponseModel();
                SchoolInfoResponse.setMsg(response.getString("msg"));
                SchoolInfoResponse.setStatus(response.getInt("status"));
                SchoolInfoResponse.setSchool(school);

                return  SchoolInfoResponse;
            }else {
                // A non-success reply still yields a non-null response object, which lets callers
                // tell a server refusal apart from a failure, since a failure returns null.
                DownloadSchoolResponseModel SchoolInfoResponse=new DownloadSchoolResponseModel(response.getInt("status"),response.getString("msg"), new SchoolsDownload() );
                return  SchoolInfoResponse;
            }

        } catch (Exception ex) {

            // Same null-on-failure contract as SearchSchools.
            return null;
        }

    }

    //------------------------------------------------Download School Forms Structure--------------------------------------------------------
    public SchoolFormResponseModel GetSchoolForms(String SchoolID,String SchoolYear) throws JSONException, IOException {

        // Downloads the form definitions for a school and year and flattens the nested reply into
        // four lists: forms, their grades, their fields, and each field's options. The lists are
        // tied together only by IDs. FormClass and FormField carry the form ID, and FieldsValues
        // carries the field ID, so each list can be stored separately and joined later.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONObject postNotif = new JSONObject();
            postDataParams.put("SchoolID", SchoolID);
            postDataParams.put("SchoolYear", SchoolYear);

            // Only SchoolID and SchoolYear are posted; no username, device ID or token goes with
            // this request.
            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/GetSchoolForms", postDataParams);

            // This reply is parsed as a bare JSON array with no status or msg. A reply that is a
            // JSON object instead fails here and yields null.
            JSONArray response = new JSONArray(responseString);

            Form form ;
            FormField FormField ;
            FieldsValues FieldValues;
            FormClass FormClasses;

            ArrayList<Form> FormList = new ArrayList<Form>();
            ArrayList<FormField> FormFieldList = new ArrayList<FormField>();
            ArrayList<FieldsValues> FormFieldValuesList = new ArrayList<FieldsValues>();
            ArrayList<FormClass> FormClassesList = new ArrayList<FormClass>();

            for (int i = 0; i < response.length(); i++) {
                // The three flags map to 1 or 0 by exact text comparison, so only "true" gives 1,
                // while "True" or "1" give 0. ID and EntityTypeID must parse as integers.
                form = new Form(response.getJSONObject(i).getInt("ID"), response.getJSONObject(i).getString("Name"),
                        response.getJSONObject(i).getInt("EntityTypeID"),response.getJSONObject(i).getString("EntityCode"), response.getJSONObject(i).getString("EntityType"),
                        "true".equals(response.getJSONObject(i).getString("UniquePerEntity"))?1:0,"true".equals(response.getJSONObject(i).getString("SchoolYearRelated"))?1:0,"true".equals(response.getJSONObject(i).getString("IsClass"))?1:0);

                // Fields and Grades are required arrays. A form missing either makes getJSONArray
                // throw, and the whole download then returns null, discarding forms already
                // parsed.
                JSONArray Fields = response.getJSONObject(i).getJSONArray("Fields");
                JSONArray Grades = response.getJSONObject(i).getJSONArray("Grades");

                FormList.add(form);

                for (int j=0 ; j< Grades.length();j++ ){
                    // One FormClass per Grades entry, read with optInt, which yields 0 for an
                    // entry it cannot read as a number. For example, Grades [3, 4] on form 7 gives
                    // rows (7,3) and (7,4).
                    FormClasses = new FormClass(response.getJSONObject(i).getInt("ID"), Grades.optInt(j) );
                    FormClassesList.add(FormClasses);
                }

                // Numeric attributes maxlength, min, max, step, rows and FieldRank store 0 when
                // their text equals "null"; otherwise getInt parses them, so maxlength "null"
                // gives 0 and maxlength 50 gives 50, and a stored 0 cannot be told apart from an
                // absent value. Required, access, inline, multiple and requireValidOption become 1
                // only for the exact text "true".
                for (int j=0 ; j <Fields.length() ;j++){
                    // Form field

                    FormField = new FormField(Fields.getJSONObject(j).getInt("ID"), response.getJSONObject(i).getInt("ID"),
                            Fields.getJSONObject(j).getString("type"),"true".equals(Fields.getJSONObject(j).getString("Required"))?1:0,
                            Fields.getJSONObject(j).getString("Label"), Fields.getJSONObject(j).getString("Description"),
                            Fields.getJSONObject(j).getString("placeholder"), Fields.getJSONObject(j).getString("name"), "true".equals(Fields.getJSONObject(j).getString("access"))?1:0,
                            Fields.getJSONObject(j).getString("value"), Fields.getJSONObject(j).getString("subtype"), "null".equals(Fields.getJSONObject(j).getString("maxlength"))?0:Fields.getJSONObject(j).getInt("maxlength"),
                            Fields.getJSONObject(j).getString("role"), Fields.getJSONObject(j).getString("toggle"), "true".equals(Fields.getJSONObject(j).getString("inline"))?1:0,
                            Fields.getJSONObject(j).getString("other"), "true".equals(Fields.getJSONObject(j).getString("multiple"))?1:0,
                            "null".equals(Fields.getJSONObject(j).getString("min"))?0:Fields.getJSONObject(j).getInt("min"), "null".equals(Fields.getJSONObject(j).getString("max"))?0:Fields.getJSONObject(j).getInt("max"), "null".equals(Fields.getJSONObject(j).getString("step"))?0:Fields.getJSONObject(j).getInt("step"),
                            "null".equals(Fields.getJSONObject(j).getString("rows"))?0:Fields.getJSONObject(j).getInt("rows"),
                            "true".equals(Fields.getJSONObject(j).getString("requireValidOption"))?1:0, "null".equals(Fields.getJSONObject(j).getString("FieldRank"))?0:Fields.getJSONObject(j).getInt("FieldRank"));
                    FormFieldList.add(FormField);

                    //    Field Values
                    JSONArray Options = Fields.getJSONObject(j).getJSONArray("Values");

                    // Values is read with getJSONArray on every field, so a field with no options
                    // still needs an empty array. Each option becomes a FieldsValues keyed by the
                    // field ID, with selected flattened to 1 or 0.
                    for (int k=0; k<Options.length();k++){
                        FieldValues = new FieldsValues(Fields.getJSONObject(j).getInt("ID"), Options.getJSONObject(k).getString("value"),
                                Options.getJSONObject(k).getString("label"), "true".equals(Options.getJSONObject(k).getString("selected"))?1:0);

                        FormFieldValuesList.add(FieldValues);
                    }

                }
            }

            // An empty reply array gives four empty lists, not null.
            SchoolFormResponseModel SchoolFormResponseList=new SchoolFormResponseModel(FormList,FormFieldList,FormFieldValuesList,FormClassesList );
            return  SchoolFormResponseList;

        } catch (Exception ex) {

            return null;
        }

    }

    //------------------------------------------------Download School Staffs--------------------------------------------------------
    public StaffResponseModel GetStaffsBySchool(String SchoolID,String SchoolYear) throws JSONException, IOException {

        // Downloads the staff for a school and year, again as a bare JSON array. It splits the
        // reply into Staff rows and StaffSubjects rows, and the StaffSubjects rows link back to
        // their Staff row by StaffID.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONObject postNotif = new JSONObject();
            postDataParams.put("SchoolID", SchoolID);
            postDataParams.put("SchoolYear", SchoolYear);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/GetStaffsBySchool", postDataParams);

            JSONArray response = new JSONArray(responseString);

            Staff Staff = null;
            StaffSubjects StaffSubjects = null;

            ArrayList<Staff> StaffList = new ArrayList<Staff>();
            ArrayList<StaffSubjects> StaffSubjectsList = new ArrayList<StaffSubjects>();

            for (int i = 0; i < response.length(); i++) {

                // StaffID and JobTitleID must be numeric for getInt. The four name parts and
                // JobTitle are kept as text.
                Staff = new Staff(response.getJSONObject(i).getInt("StaffID"), response.getJSONObject(i).getString("FirstName"), response.getJSONObject(i).getString("FamilyName")
                        ,response.getJSONObject(i).getString("FatherName"),response.getJSONObject(i).getString("MotherName")
                        ,response.getJSONObject(i).getInt("JobTitleID"),response.getJSONObject(i).getString("JobTitle"));

                JSONArray j_Subject = response.getJSONObject(i).getJSONArray("Grades");
                // Each staff member's assignments come from the Grades key. Every entry must carry
                // GradeID, ClassID, SubjectID, SchoolID and the three titles, or the download
                // returns null.
                JSONArray Subjects = response.getJSONObject(i).getJSONArray("Grades");

                StaffList.add(Staff);

                for (int j=0 ; j <Subjects.length() ;j++){
                    // Staff subject

                    StaffSubjects = new StaffSubjects(response.getJSONObject(i).getInt("StaffID"), Subjects.getJSONObject(j).getString("GradeID"),
                            Subjects.getJSONObject(j).getString("ClassID"),Subjects.getJSONObject(j).getString("SubjectID"),Subjects.getJSONObject(j).getString("SchoolID"),
                            Subjects.getJSONObject(j).getString("GradeTitle"), Subjects.getJSONObject(j).getString("ClassTitle"), Subjects.getJSONObject(j).getString("SubjectTitle"));
                    StaffSubjectsList.add(StaffSubjects);

                }
            }

            // An empty reply array gives two empty lists.
            StaffResponseModel StaffResponseList=new StaffResponseModel(StaffList,StaffSubjectsList );
            return  StaffResponseList;

        } catch (Exception ex) {

            return null;
        }

    }
    //------------------------------------------------Download School Forms Data  --------------------------------------------------------
    public FormsDataResponseModel GetFormsData(String SchoolID,String SchoolYear) throws JSONException, IOException {

        // Downloads the saved form answers for a school and year as a bare JSON array, producing
        // FormData rows plus FormDataUploads rows for attached files.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONObject postNotif = new JSONObject();
            postDataParams.put("SchoolID", SchoolID);
            postDataParams.put("SchoolYear", SchoolYear);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/GetFormsDataBySchool", postDataParams);

            JSONArray response = new JSONArray(responseString);

            FormData FormData = null;
            FormDataUploads FormDataUploads = null;

            ArrayList<FormData> FormDataList = new ArrayList<FormData>();
            ArrayList<FormDataUploads> FormDataUploadsList = new ArrayList<FormDataUploads>();

            for (int i = 0; i < response.length(); i++) {

                // FormDataID, FormSEQ, EntityID, FieldID, IsFile and SchoolYear must parse as
                // integers, and the values and audit columns stay as text. Every FormData built
                // here gets 1 as its final constructor value.
                FormData = new FormData(response.getJSONObject(i).getInt("FormDataID"), response.getJSONObject(i).getInt("FormSEQ"), response.getJSONObject(i).getInt("EntityID")
                        ,response.getJSONObject(i).getInt("FieldID"),response.getJSONObject(i).getString("FieldValue")
                        ,response.getJSONObject(i).getString("FieldDisplay"),response.getJSONObject(i).getInt("IsFile")
                        ,response.getJSONObject(i).getString("CreatedBy"), response.getJSONObject(i).getString("CreatedDate")
                        ,response.getJSONObject(i).getString("ModifiedBy"), response.getJSONObject(i).getString("ModifiedDate"),response.getJSONObject(i).getInt("SchoolYear"),1);

                JSONArray Uploads = response.getJSONObject(i).getJSONArray("Uploads");

                FormDataList.add(FormData);

                for (int j=0 ; j <Uploads.length() ;j++){
                    // Form data upload

                    FormDataUploads = new FormDataUploads(Uploads.getJSONObject(j).getInt("ID"), response.getJSONObject(i).getInt("FormDataID"),
                            Uploads.getJSONObject(j).getString("FName"),Uploads.getJSONObject(j).getString("FType"),Uploads.getJSONObject(j).getString("FPath"),"");
                    // Each upload links to its answer through the parent's FormDataID. It takes
                    // FName, FType and FPath from the server and an empty string as its last
                    // value. Uploads is required on every row but may be empty.
                    FormDataUploadsList.add(FormDataUploads);

                }
            }

            // An empty reply gives two empty lists.
            return new FormsDataResponseModel(FormDataList,FormDataUploadsList );

        } catch (Exception ex) {

            return null;
        }

    }
    //------------------------------------------------Synchronize Forms Data--------------------------------------------------------
    public ExecResult SynchronizeForms(List<FormDataRequest> listOfForms,String deviceID,String SchoolID) throws JSONException, IOException {

        // Serializes local form data into a nested body. req holds one object per FormDataRequest
        // (FormID, FormSEQ, SchoolYear, EntityID), and each has a Fields array with one object per
        // field record. Credentials come from AppPreferences at call time rather than from the
        // arguments.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONArray js = new JSONArray();

            for(int i=0;i<listOfForms.size();i++){
                JSONObject FormRequest = new JSONObject();
                FormRequest.put("FormID", listOfForms.get(i).getFormID());
                FormRequest.put("FormSEQ", listOfForms.get(i).getFormSEQ());
                FormRequest.put("SchoolYear", listOfForms.get(i).getSchoolYear());
                FormRequest.put("EntityID", listOfForms.get(i).getEntityID());

                JSONArray js1 = new JSONArray();
                for(int j=0;j<listOfForms.get(i).getFields().size();j++){
                    JSONObject Fields = new JSONObject();
                    Fields.put("FormDataID", listOfForms.get(i).getFields().get(j).getFormDataID());
                    Fields.put("FieldID", listOfForms.get(i).getFields().get(j).getFieldID());
                    Fields.put("FieldValue", listOfForms.get(i).getFields().get(j).getFieldValue());
                    Fields.put("FieldDisplay", listOfForms.get(i).getFields().get(j).getFieldDisplay());
                    Fields.put("IsFile", listOfForms.get(i).getFields().get(j).getIsFile());

                    // The audit columns are copied unchanged from each local field record, so the
                    // server receives whatever dates and users were stored on the device.
                    Fields.put("CreatedDate", listOfForms.get(i).getFields().get(j).getCreatedDate());
                    Fields.put("CreatedBy", listOfForms.get(i).getFields().get(j).getCreatedBy());
                    Fields.put("ModifiedBy", listOfForms.get(i).getFields().get(j).getModifiedBy());
                    Fields.put("ModifiedDate", listOfForms.get(i).getFields().get(j).getModifiedDate());
                    js1.put(Fields);
                }
                FormRequest.put("Fields", js1);
                js.put(FormRequest);
            }

            // The top-level keys here are UserName, Token and DeviceID, while both attendance sync
            // methods send username, token and deviceId.
            postDataParams.put("req", js);
            postDataParams.put("UserName", new AppPreferences().getUsername());
            postDataParams.put("Token", new AppPreferences().getToken());
            postDataParams.put("DeviceID", deviceID);
            postDataParams.put("SchoolID", SchoolID);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/SynchronizeForms", postDataParams);

            JSONObject response = new JSONObject(responseString);
            // This endpoint answers with RetValue and Message, and the server's RetValue becomes
            // the ExecResult code.
            ExecResult execResultResponse = new ExecResult(response.getInt("RetValue"),response.getString("Message") );
            return  execResultResponse;
        } catch (Exception ex) {
            ex.getMessage();
            // Any failure, whether in building the JSON, the network call or parsing the reply,
            // becomes code -1 with the exception's message, which may itself be null. Callers
            // never receive a null ExecResult.
            ExecResult execResultResponse = new ExecResult(-1,ex.getMessage() );
            return  execResultResponse;
        }

    }
    //------------------------------------------------Synchronize Un Assigned Attendance-----------------------------------------------------------------
    public ExecResult SynchronizeUnassignedAttendances(List<TeachersAttendance> listOfAttendance,String lang, String deviceID,String SchoolID) throws JSONException, IOException {

        // Uploads teacher attendance records that carry no ScheduleID or SubjectID, unlike
        // SynchronizeAttendances. Each record sends StaffID, its own SchoolID, the date, the
        // absence reason and presence. The body holds only the attendance array plus credentials
        // and device ID.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONArray js = new JSONArray();

            for(int i=0;i<listOfAttendance.size();i++){
                JSONObject Attendances = new JSONObject();
                Attendances.put("StaffID", listOfAttendance.get(i).getStaffID());
                Attendances.put("SchoolID", listOfAttendance.get(i).getSchoolId());
                Attendances.put("AttendanceDate", listOfAttendance.get(i).getAttendanceDate());
                Attendances.put("AbsenceReasonID", listOfAttendance.get(i).getAbsenceReasonID());
                Attendances.put("Present", listOfAttendance.get(i).getPresent());
                Attendances.put("AddedBy", "staff.user@mail.example");
                Attendances.put("AddedDate", "2019-01-01");
                js.put(Attendances);
            }


            postDataParams.put("attendance", js);
            postDataParams.put("username", new AppPreferences().getUsername());
            postDataParams.put("token", new AppPreferences().getToken());
            postDataParams.put("deviceId", deviceID);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/SynchronizeUnassignedAttendance", postDataParams);

            JSONObject response = new JSONObject(responseString);
            // The reply uses status and msg, and the server's status passes straight through as
            // the ExecResult code.
            ExecResult execResultResponse = new ExecResult(response.getInt("status"),response.getString("msg") );
            return  execResultResponse;
        } catch (Exception ex) {
            ex.getMessage();
            // Same failure mapping as SynchronizeForms: -1 plus the exception message.
            ExecResult execResultResponse = new ExecResult(-1,ex.getMessage() );
            return  execResultResponse;
        }

    }

    //------------------------------------------------Synchronize Attendance-----------------------------------------------------------------
    public ExecResult SynchronizeAttendances(List<TeachersAttendance> listOfAttendance,String username,String deviceID,String lang,String SchoolID,String AttendanceDate) throws JSONException, IOException {

        // Uploads schedule-linked attendance. Each record sends ScheduleID, SubjectID, StaffID,
        // date, presence and absence reason. The body adds lang, SchoolID and a batch-level
        // AttendanceDate alongside each record's own date, with username and token read from
        // AppPreferences.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONArray js = new JSONArray();

            for(int i=0;i<listOfAttendance.size();i++){
                JSONObject Attendance = new JSONObject();
                Attendance.put("ScheduleID", listOfAttendance.get(i).getScheduleID());
                Attendance.put("AttendanceDate", listOfAttendance.get(i).getAttendanceDate());
                Attendance.put("Present", listOfAttendance.get(i).getPresent());
                Attendance.put("AbsenceReasonID", listOfAttendance.get(i).getAbsenceReasonID());
                Attendance.put("StaffID", listOfAttendance.get(i).getStaffID());
                Attendance.put("SubjectID", listOfAttendance.get(i).getSubjectID());
                js.put(Attendance);
            }

            postDataParams.put("attendance", js);
            postDataParams.put("username", new AppPreferences().getUsername());
            postDataParams.put("token", new AppPreferences().getToken());
            postDataParams.put("deviceId", deviceID);
            postDataParams.put("lang", lang);
            postDataParams.put("SchoolID", SchoolID);
            postDataParams.put("AttendanceDate", AttendanceDate);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"mobileappapi/SynchronizeAttendance", postDataParams);

            JSONObject response = new JSONObject(responseString);
            // The server's status and msg become the ExecResult code and message.
            ExecResult execResultResponse = new ExecResult(response.getInt("status"),response.getString("msg") );
            return  execResultResponse;
        } catch (Exception ex) {
            ex.getMessage();
            // Any exception yields -1 with its message, matching the other sync calls.
            ExecResult execResultResponse = new ExecResult(-1,ex.getMessage() );
            return  execResultResponse;
        }

    }

    //-----------------------------------------------Attendance Reports-----------------------------------------------
    public AttendanceReportsResponseModel Get_AttendanceReports(String SchoolID, String SchoolYear, String StartDate, String EndDate) throws JSONException, IOException {

        // Fetches per-person attendance totals for a school, year and date range. The posted dates
        // are sent as given, with no formatting by sdf or sdf1.
        try {
            String responseString="";
            JSONObject postDataParams = new JSONObject();
            JSONObject postNotif = new JSONObject();
            postDataParams.put("SchoolID", SchoolID);
            postDataParams.put("SchoolYear", SchoolYear);
            postDataParams.put("StartDate", StartDate);
            postDataParams.put("EndDate", EndDate);

            responseString= HttpUrlConnectionJson.sendHTTPData(BaseURL+"MobileAppApi/Get_AttendanceReports", postDataParams);

            JSONObject response = new JSONObject(responseString);
            // The reply object must hold both a students and a teachers array. Either one missing
            // throws, and the method returns null.
            JSONArray students = response.getJSONArray("students");
            JSONArray teachers = response.getJSONArray("teachers");

            ArrayList<StudentsAttendance> StudentsAttendanceList = new ArrayList<StudentsAttendance>();
            // Student rows take four counts with getInt from NbAttendace, NbAbsence, NbPresence
            // and NbPartialAbsence, so a non-numeric count also ends in null.
            for (int i = 0; i < students.length(); i++) {

                StudentsAttendanceList.add(new StudentsAttendance(students.getJSONObject(i).getString("StudentID"), students.getJSONObject(i).getString("FamilyName"),
                        students.getJSONObject(i).getString("FirstName"),students.getJSONObject(i).getString("FatherFullName")
                        ,students.getJSONObject(i).getString("GradeTitle"),students.getJSONObject(i).getString("ClassTitle")
                        ,students.getJSONObject(i).getString("SchoolTitle"),students.getJSONObject(i).getString("GenderTitle")
                        ,students.getJSONObject(i).getInt("NbAttendace"),students.getJSONObject(i).getInt("NbAbsence")
                        ,students.getJSONObject(i).getInt("NbPresence"),students.getJSONObject(i).getInt("NbPartialAbsence")));
            }
            ArrayList<TeacherAttendance> TeacherAttendanceList = new ArrayList<TeacherAttendance>();
            // Teacher rows take NbPresence plus absences split into justified, unjustified and
            // partial counts, all read with getInt, and keep the server's row order.
            for (int i = 0; i < teachers.length(); i++) {

                TeacherAttendanceList.add(new TeacherAttendance(teachers.getJSONObject(i).getString("StaffID"), teachers.getJSONObject(i).getString("FamilyName"),
                        teachers.getJSONObject(i).getString("FirstName"),teachers.getJSONObject(i).getString("FatherName")
                        ,teachers.getJSONObject(i).getString("Gender"),teachers.getJSONObject(i).getString("SchoolID")
                        ,teachers.getJSONObject(i).getString("SchoolTitle"),teachers.getJSONObject(i).getString("JobTitle")
                        ,teachers.getJSONObject(i).getInt("NbPresence"),teachers.getJSONObject(i).getInt("JustifiedAbsence")
                        ,teachers.getJSONObject(i).getInt("UnjustifiedAbsence"),teachers.getJSONObject(i).getInt("PartialAbsence")));
            }

            // Empty arrays give empty lists, so an empty report stays distinguishable from a
            // failed call.
            AttendanceReportsResponseModel responseModel = new AttendanceReportsResponseModel(StudentsAttendanceList, TeacherAttendanceList);
            return  responseModel;

        } catch (Exception ex) {

            // Any exception, from the network call to a single malformed row, discards both lists.
            return null;
    }}

}
