/*
 * Wraps the attendance server's JSON endpoints and turns their replies into the app's model
 * objects. Each public method builds a JSON request, posts it through HttpUrlConnectionJson to an
 * endpoint under BaseURL, and parses the returned string. The read methods map JSON arrays one
 * element at a time into lists of Student, Schedule, StudentAttendance and related records. The
 * write and check methods reduce the server's RetValue and Message into an ExecResult. Calls share
 * no mutable state beyond the formatters and base URL set in the constructor, and any
 * JSONException or IOException is thrown to the caller with no partial result.
 */
package com.telsavex.schoolattendance.data.api;

import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.DownloadAllSchools;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.FieldsValues;
import com.telsavex.schoolattendance.data.model.Form;
import com.telsavex.schoolattendance.data.model.FormClass;
import com.telsavex.schoolattendance.data.model.FormField;
import com.telsavex.schoolattendance.data.model.Schedule;
import com.telsavex.schoolattendance.data.model.Staff;
import com.telsavex.schoolattendance.data.model.StaffSubjects;
import com.telsavex.schoolattendance.data.model.Student;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.data.model.StudentAttendanceResponse;
import com.telsavex.schoolattendance.data.model.SynchronizedDays;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-call state, so one instance can serve repeated requests; each method opens its own
 * request and builds fresh result lists.
 */
public class StudentsApi {
    /**
     * Formats full timestamps with an underscore between date and time, pinned to a fixed +03:00
     * offset so output does not depend on the device's own time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    SimpleDateFormat sdf1;
    String BaseURL;
    /**
     * Sets both formatters to the same fixed +03:00 zone and fixes the server root that every
     * endpoint path below is appended to.
     */
    public StudentsApi() {
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        sdf1.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        // Must end with a slash because the endpoint paths are concatenated directly, e.g. BaseURL
        // + "studentsapi/TSP_StudentsInfo".
        BaseURL = "https://attendance-server.example/api/";
    }
    /**
     * Fetches every student of one school and school year; the reply must be a top-level JSON
     * array, or the JSONArray constructor throws JSONException.
     */
    public ArrayList<Student> getStudents(String SchoolID,String SchoolYear) throws JSONException, IOException {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SchoolID", SchoolID);
        jsonParam.put("SchoolYear", SchoolYear);
        String response = HttpUrlConnectionJson.sendHTTPData(BaseURL + "studentsapi/TSP_StudentsInfo", jsonParam);
        // An empty array gives an empty list rather than null.
        JSONArray array = new JSONArray(response);
        ArrayList<Student> st=new ArrayList<Student>();
        for(int i=0;i<array.length();i++){
            // Arguments are positional, so their order must match the Student constructor exactly;
            // getString throws JSONException when any key is absent, which aborts the whole list.
            st.add(new Student(array.getJSONObject(i).getString("StudentGradeID"),
                    array.getJSONObject(i).getString("StudentID"),
                    array.getJSONObject(i).getString("FirstName"),
                    array.getJSONObject(i).getString("FamilyName"),
                    array.getJSONObject(i).getString("GenderID"),
                    array.getJSONObject(i).getString("GenderTitle"),
                    array.getJSONObject(i).getString("ClassID"),
                    array.getJSONObject(i).getString("GradeID"),
                    array.getJSONObject(i).getString("SchoolYear"),
                    array.getJSONObject(i).getString("SchoolID"),
                    array.getJSONObject(i).getString("SchoolTitle"),
                    array.getJSONObject(i).getString("GradeTitle"),
                    array.getJSONObject(i).getString("ClassTitle")));
        }
        return st;
    }
    /**
     * Fetches the timetable rows for one school and school year, using the same request shape as
     * getStudents but a different endpoint.
     */
    public ArrayList<Schedule> getSchedule(String SchoolID,String SchoolYear) throws JSONException, IOException {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SchoolID", SchoolID);
        jsonParam.put("SchoolYear", SchoolYear);
        String response = HttpUrlConnectionJson.sendHTTPData(BaseURL + "studentsapi/TSP_ScheduleBySchool", jsonParam);
        JSONArray array = new JSONArray(response);
        ArrayList<Schedule> st=new ArrayList<Schedule>();
        for(int i=0;i<array.length();i++){
            // Nine string fields are passed positionally to Schedule; times and week-day numbers
            // stay as the server's text and are not parsed here.
            st.add(new Schedule(array.getJSONObject(i).getString("ScheduleID"),
                    array.getJSONObject(i).getString("ClassID"),
                    array.getJSONObject(i).getString("StaffID"),
                    array.getJSONObject(i).getString("SubjectID"),
                    array.getJSONObject(i).getString("SubjectTitle"),
                    array.getJSONObject(i).getString("PeriodID"),
                    array.getJSONObject(i).getString("WeekDayNb"),
                    array.getJSONObject(i).getString("StartTime"),
                    array.getJSONObject(i).getString("EndTime")
            ));
        }
        return st;
    }
    /**
     * Uploads locally recorded attendance together with the days marked as synchronized, in one
     * request that also carries the stored user name, token and the given device ID.
     */
    public ExecResult synchronizeStudent(List<StudentAttendance> studentAttendances, List<SynchronizedDays> synchronizedDays, String deviceID) throws JSONException, IOException {
        // Each StudentAttendance becomes one JSON object holding its seven upload fields, kept in
        // list order; an empty list still sends an empty AttendancesRec array.
        JSONArray jsonParam1 = new JSONArray();
        for (int i = 0; i < studentAttendances.size(); i++) {

            JSONObject jsonParam = new JSONObject();
            jsonParam.put("StudentID", studentAttendances.get(i).getStudentID());
            jsonParam.put("ClassID", studentAttendances.get(i).getClassID());
            jsonParam.put("PeriodID", studentAttendances.get(i).getPeriodID());
            jsonParam.put("AttendanceDate", studentAttendances.get(i).getAttendanceDate());
            jsonParam.put("Presence", studentAttendances.get(i).getPresence());
            jsonParam.put("AddedBy", studentAttendances.get(i).getAddedBy());
            jsonParam.put("AddedDate", studentAttendances.get(i).getAddedDate());
            jsonParam1.put(jsonParam);

        }
        // Synchronized days carry only date, school and year, so the server can tell which whole
        // days this upload covers.
        JSONArray jsonParam2 = new JSONArray();
        for (int i = 0; i < synchronizedDays.size(); i++) {

            JSONObject jsonParam = new JSONObject();
            jsonParam.put("AttendanceDate", synchronizedDays.get(i).getAttendanceDate());
            jsonParam.put("SchoolID", synchronizedDays.get(i).getSchoolID());
            jsonParam.put("SchoolYear", synchronizedDays.get(i).getSchoolYear());
            jsonParam2.put(jsonParam);

        }
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("AttendancesRec", jsonParam1);
        jsonParam.put("SynchronizedDays", jsonParam2);
        // A new AppPreferences is created for each read, so the credentials sent are whatever is
        // stored at the moment of this call.
        jsonParam.put("UserName", new AppPreferences().getUsername());
        jsonParam.put("Token", new AppPreferences().getToken());
        jsonParam.put("DeviceID", deviceID);
        String response = HttpUrlConnectionJson.sendHTTPData(BaseURL + "studentsapi/GetTSP_StudentAttendance", jsonParam);
        // The reply must be an object with an integer RetValue and a string Message; how RetValue
        // is interpreted is left to the caller of ExecResult.
        JSONObject jj = new JSONObject(response);
        return new ExecResult(jj.getInt("RetValue"), jj.getString("Message"));
    }
    /**
     * Downloads the attendance already held on the server for one school and year, plus the days
     * the server treats as synchronized, and packs both lists into one StudentAttendanceResponse.
     */
    public StudentAttendanceResponse getStudentAttendances(String SchoolID, String SchoolYear) throws JSONException, IOException {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SchoolID", SchoolID);
        jsonParam.put("SchoolYear", SchoolYear);
        String response = HttpUrlConnectionJson.sendHTTPData(BaseURL + "studentsapi/TSP_StudentAttendances", jsonParam);
        JSONObject reply = new JSONObject(response);
        // Both keys must be present as arrays; if either is missing the method throws before any
        // record is built.
        JSONArray array1 = reply.getJSONArray("Attendances");
        JSONArray array2 = reply.getJSONArray("SynchronizedDays");
        ArrayList<StudentAttendance> st=new ArrayList<StudentAttendance>();
        ArrayList<SynchronizedDays> sync=new ArrayList<SynchronizedDays>();
        StudentAttendanceResponse resource=new StudentAttendanceResponse();
        for(int i=0;i<array1.length();i++){
            // Each record is built with a leading "0", four empty strings and a trailing 1, and
            // only the server-supplied fields in between; the Email value fills the slot after
            // AttendanceDate.
            st.add(new StudentAttendance("0",array1.getJSONObject(i).getString("StudentID"),
                    "","","","",array1.getJSONObject(i).getString("ClassID")
                    ,array1.getJSONObject(i).getString("AttendanceID")
                    ,array1.getJSONObject(i).getString("PeriodID")
                    ,array1.getJSONObject(i).getString("Presence")
                    ,array1.getJSONObject(i).getString("AttendanceDate")
                    ,array1.getJSONObject(i).getString("Email")
                    ,array1.getJSONObject(i).getString("AddedDate")
            ,1));
        }
        for(int i=0;i<array2.length();i++){
            // Only the date part before the first "T" is kept, so "dateTtime" becomes "date"; a
            // value with no "T" is kept whole because split then returns a single element.
            sync.add(new SynchronizedDays(array2.getJSONObject(i).getString("AttendanceDate").split("T")[0],
                    array2.getJSONObject(i).getString("SchoolID")
                    ,array2.getJSONObject(i).getInt("SchoolYear")));
        }
        // Both lists are attached even when empty, so callers get empty lists, not null, for a
        // reply with no records.
        resource.setAttendances(st);
        resource.setSynchronizedDays(sync);
        return resource;

    }
    /**
     * Asks the server whether the given token is still accepted for this user and device; the
     * verdict comes back only through the ExecResult code and message.
     */
    public ExecResult CheckTokenValidity(String UserName,String Token,String DeviceId) throws JSONException, IOException {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("UserName", UserName);
        jsonParam.put("Token", Token);
        jsonParam.put("DeviceID", DeviceId);
        String response = HttpUrlConnectionJson.sendHTTPData(BaseURL + "mobileappapi/CheckTokenValidity", jsonParam);
        JSONObject jj = new JSONObject(response);
        return new ExecResult(jj.getInt("RetValue"), jj.getString("Message"));
    }
    /**
     * Requests the full data set for several schools in one call; each school ID is paired with
     * the same SchoolYear, so three IDs produce a three-object request array.
     */
    public ArrayList<DownloadAllSchools> CheckForChanges(ArrayList<String> schools, String SchoolYear) throws JSONException, IOException {
        JSONArray jsonParam = new JSONArray();
        for (int i=0;i<schools.size();i++){
            JSONObject jsonParam1 = new JSONObject();
            jsonParam1.put("SchoolID", schools.get(i));
            jsonParam1.put("SchoolYear", SchoolYear);
            jsonParam.put(jsonParam1);
        }
        // Uses the array-sending variant because the request body here is a JSON array, not an
        // object.
        String response = HttpUrlConnectionJson.sendHTTPDataArray(BaseURL + "MobileAppApi/TSP_CheckForChanges", jsonParam);
        JSONArray array = new JSONArray(response);
        ArrayList<DownloadAllSchools> downloadAllSchools=new ArrayList<DownloadAllSchools>();
        // Each reply element is one school's bundle; the eight lists are created inside the loop
        // so no records leak from one school into the next.
        for (int i=0;i<array.length();i++){
            String SchoolID=array.getJSONObject(i).getString("SchoolID");
            String SchoolYearID=array.getJSONObject(i).getString("SchoolYear");
            ArrayList<Student> students=new ArrayList<Student>();
            ArrayList<Schedule> schedules=new ArrayList<Schedule>();
            ArrayList<Staff> staff=new ArrayList<Staff>();
            ArrayList<StaffSubjects> staffSubjects=new ArrayList<StaffSubjects>();
            ArrayList<Form> forms=new ArrayList<Form>();
            ArrayList<FormClass> formClasses=new ArrayList<FormClass>();
            ArrayList<FormField> formFields=new ArrayList<FormField>();
            ArrayList<FieldsValues> fieldsValues=new ArrayList<FieldsValues>();
            // All four child arrays are required; a school entry missing any of them throws and
            // the call returns nothing.
            JSONArray array1 = array.getJSONObject(i).getJSONArray("Students");
            JSONArray array2 = array.getJSONObject(i).getJSONArray("Schedules");
            JSONArray array3 = array.getJSONObject(i).getJSONArray("Staffs");
            JSONArray array4 = array.getJSONObject(i).getJSONArray("Forms");
            for(int j=0;j<array1.length();j++){
                students.add(new Student(array1.getJSONObject(j).getString("StudentGradeID"),
                        array1.getJSONObject(j).getString("StudentID"),
                        array1.getJSONObject(j).getString("FirstName"),
                        array1.getJSONObject(j).getString("FamilyName"),
                        array1.getJSONObject(j).getString("GenderID"),
                        array1.getJSONObject(j).getString("GenderTitle"),
                        array1.getJSONObject(j).getString("ClassID"),
                        array1.getJSONObject(j).getString("GradeID"),
                        array1.getJSONObject(j).getString("SchoolYear"),
                        array1.getJSONObject(j).getString("SchoolID"),
                        array1.getJSONObject(j).getString("SchoolTitle"),
                        array1.getJSONObject(j).getString("GradeTitle"),
                        array1.getJSONObject(j).getString("ClassTitle")));
            }
            for(int j=0;j<array2.length();j++){
                schedules.add(new Schedule(array2.getJSONObject(j).getString("ScheduleID"),
                        array2.getJSONObject(j).getString("ClassID"),
                        array2.getJSONObject(j).getString("StaffID"),
                        array2.getJSONObject(j).getString("SubjectID"),
                        array2.getJSONObject(j).getString("SubjectTitle"),
                        array2.getJSONObject(j).getString("PeriodID"),
                        array2.getJSONObject(j).getString("WeekDayNb"),
                        array2.getJSONObject(j).getString("StartTime"),
                        array2.getJSONObject(j).getString("EndTime")
                ));
            }
            // Staff members are flattened: each person goes into staff and each of their Grades
            // entries becomes a separate StaffSubjects row keyed by the same StaffID.
            for(int j=0;j<array3.length();j++){
                Staff staffT = new Staff
                        (array3.getJSONObject(j).getInt("StaffID"),
                                array3.getJSONObject(j).getString("FirstName"),
                                array3.getJSONObject(j).getString("FamilyName"),
                                array3.getJSONObject(j).getString("FatherName"),
                                array3.getJSONObject(j).getString("MotherName"),
                                array3.getJSONObject(j).getInt("JobTitleID"),
                                array3.getJSONObject(j).getString("JobTitle"));
                JSONArray array5 = array3.getJSONObject(j).getJSONArray("Grades");
                staff.add(staffT);
                for(int k=0;k<array5.length();k++){
                    staffSubjects.add(new StaffSubjects
                            (
                                    array3.getJSONObject(j).getInt("StaffID"),
                                    array5.getJSONObject(k).getString("GradeID"),
                                    array5.getJSONObject(k).getString("ClassID"),
                                    array5.getJSONObject(k).getString("SubjectID"),
                                    array5.getJSONObject(k).getString("SchoolID"),
                                    array5.getJSONObject(k).getString("GradeTitle"),
                                    array5.getJSONObject(k).getString("ClassTitle"),
                                    array5.getJSONObject(k).getString("SubjectTitle")
                            ));
                }

            }
            // Forms are also flattened into three lists linked by the form ID, which is re-read
            // from the parent object for each child row.
            for(int j=0;j<array4.length();j++){
                Form formT = new Form(
                        array4.getJSONObject(j).getInt("ID"),
                        array4.getJSONObject(j).getString("Name"),
                        array4.getJSONObject(j).getInt("EntityTypeID"),
                        array4.getJSONObject(j).getString("EntityCode"),
                        array4.getJSONObject(j).getString("EntityType"),
                        !"true".equals(array4.getJSONObject(j).getString("UniquePerEntity"))?0:1,
                        !"true".equals(array4.getJSONObject(j).getString("SchoolYearRelated"))?0:1,
                        !"true".equals(array4.getJSONObject(j).getString("IsClass"))?0:1
                );
                JSONArray array6 = array4.getJSONObject(j).getJSONArray("Fields");
                JSONArray array7 = array4.getJSONObject(j).getJSONArray("Grades");
                forms.add(formT);
                // Grades here is a plain array of values, not objects; optInt returns 0 for an
                // element that cannot be read as an int instead of throwing.
                for(int k=0;k<array7.length();k++){
                    formClasses.add(new FormClass(
                            array4.getJSONObject(j).getInt("ID")
                            ,array7.optInt(k)
                    ));
                }
                for(int k=0;k<array6.length();k++){
                    // Each field links to its form through the second argument, and its 23 values
                    // are passed positionally, so any change to FormField's constructor order must
                    // be mirrored here.
                    FormField formField = new FormField(
                            array6.getJSONObject(k).getInt("ID"),
                            array4.getJSONObject(j).getInt("ID"),
                            array6.getJSONObject(k).getString("type"),
                            !"true".equals(array6.getJSONObject(k).getString("Required"))?0:1,
                            array6.getJSONObject(k).getString("Label"),
                            array6.getJSONObject(k).getString("Description"),
                            array6.getJSONObject(k).getString("placeholder"),
                            array6.getJSONObject(k).getString("name"),
                            !"true".equals(array6.getJSONObject(k).getString("access"))?0:1,
                            array6.getJSONObject(k).getString("value"),
                            array6.getJSONObject(k).getString("subtype"),
                            "null".equals(array6.getJSONObject(k).getString("maxlength"))?0:array6.getJSONObject(k).getInt("maxlength"),
                            array6.getJSONObject(k).getString("role"),
                            array6.getJSONObject(k).getString("toggle"),
                            !"true".equals(array6.getJSONObject(k).getString("inline"))?0:1,
                            array6.getJSONObject(k).getString("other"),
                            !"true".equals(array6.getJSONObject(k).getString("multiple"))?0:1,
                            "null".equals(array6.getJSONObject(k).getString("min"))?0:array6.getJSONObject(k).getInt("min"),
                            "null".equals(array6.getJSONObject(k).getString("max"))?0:array6.getJSONObject(k).getInt("max"),
                            "null".equals(array6.getJSONObject(k).getString("step"))?0:array6.getJSONObject(k).getInt("step"),
                            "null".equals(array6.getJSONObject(k).getString("rows"))?0:array6.getJSONObject(k).getInt("rows"),
                            !"true".equals(array6.getJSONObject(k).getString("requireValidOption"))?0:1,
                            "null".equals(array6.getJSONObject(k).getString("FieldRank"))?0:array6.getJSONObject(k).getInt("FieldRank")
                            );
                    formFields.add(formField);
                    // Option values hang off their field by the field ID, so each one keeps its
                    // link after flattening; a field with an empty Values array adds nothing.
                    JSONArray array8 = array6.getJSONObject(k).getJSONArray("Values");
                    for(int l=0;l<array8.length();l++){
                        fieldsValues.add(new FieldsValues(
                                array6.getJSONObject(k).getInt("ID")
                                ,array8.getJSONObject(l).getString("value")
                                ,array8.getJSONObject(l).getString("label")
                                ,!"true".equals(array8.getJSONObject(l).getString("selected"))?0:1
                        ));
                    }
                }
            }
            // The constructor's argument order differs from the order the lists were filled (forms
            // first, formClasses last), so it must be kept in step with DownloadAllSchools.
            downloadAllSchools.add(new DownloadAllSchools(
                    SchoolID
                    ,SchoolYearID
                    ,forms
                    ,students
                    ,schedules
                    ,staff
                    ,staffSubjects
                    ,fieldsValues
                    ,formFields
                    ,formClasses
            ));
        }
        // Schools appear in the order the server returned them, which need not match the order of
        // the requested IDs.
        return downloadAllSchools;
    }
}
