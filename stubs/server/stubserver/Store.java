// Stand-in for the school-attendance server (not the real server): its data and the work of each endpoint.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The data and the work of the stand-in attendance server (see StubServer): users and tokens,
 * schools seeded from seed.json, and the attendance and form data the app uploads, all in memory.
 * Each method taking a Request answers one endpoint, in the reply shape its client parses.
 */
class Store {

    private static final DateTimeFormatter TIMEOUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A token handed out at login or renewal. */
    private static class Session {
        final String username;
        final LocalDateTime expiry;

        Session(String username, LocalDateTime expiry) {
            this.username = username;
            this.expiry = expiry;
        }
    }

    private final JsonObject seed;
    private final String schoolYear;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JsonObject> studentAttendance = new ArrayList<>();
    private final List<JsonObject> synchronizedDays = new ArrayList<>();
    private final List<JsonObject> teacherAttendance = new ArrayList<>();
    private final List<JsonObject> formsData = new ArrayList<>();
    private final Map<String, JsonObject> classCounts = new HashMap<>();
    private int nextId = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        schoolYear = seed.get("SchoolYear").getAsString();
        for (JsonElement u : seed.getAsJsonArray("Users")) {
            users.put(s(u, "Username"), u.getAsJsonObject());
        }
    }

    // ------------------------------------------------------------------ users and tokens

    synchronized JsonElement login(StubServer.Request r) {
        JsonObject user = users.get(String.valueOf(r.get("username")));
        if (user == null || !s(user, "Password").equals(r.get("password"))) {
            return status(0, "Invalid username or password", "data", JsonNull.INSTANCE);
        }
        JsonObject data = newSession(s(user, "Username"));
        for (String key : new String[]{"DisplayName", "RoleId", "Username", "RoleName"}) {
            data.addProperty(key, s(user, key));
        }
        data.addProperty("SchoolYear", schoolYear);
        return status(1, "", "data", data);
    }

    synchronized JsonElement renewToken(StubServer.Request r) {
        Session old = sessions.get(r.get("token"));
        if (old == null || !old.username.equals(r.get("username"))) {
            return status("0", "Token not recognised", "data", new JsonObject());
        }
        sessions.remove(r.get("token"));
        return status("1", "", "data", newSession(old.username));
    }

    synchronized JsonElement checkTokenValidity(StubServer.Request r) {
        Session session = sessions.get(r.get("Token"));
        if (session == null || !session.username.equals(r.get("UserName"))) {
            return retValue(-2, "Token not issued by this server");
        }
        return session.expiry.isAfter(LocalDateTime.now()) ? retValue(0, "") : retValue(-1, "Token expired");
    }

    synchronized JsonElement changePassword(StubServer.Request r) {
        if (!signedIn(r)) {
            return status("-1", "Invalid token");
        }
        JsonObject user = users.get(r.get("username"));
        if (!s(user, "Password").equals(r.get("currentPassword"))) {
            return status("0", "Current password is incorrect");
        }
        user.addProperty("Password", r.get("newPassword"));
        return status("1", "Password changed");
    }

    synchronized JsonElement checkVersion(StubServer.Request r) {
        boolean valid = compareVersions(String.valueOf(r.get("version")), s(seed, "MinAppVersion")) >= 0;
        return status(valid ? 1 : 0, valid ? "" : "Please update the application to version " + s(seed, "MinAppVersion"));
    }

    synchronized JsonElement absenceReasons(StubServer.Request r) {
        return status(1, "", "data", seed.get("AbsenceReasons"));
    }

    private JsonObject newSession(String username) {
        String token = UUID.randomUUID().toString();
        LocalDateTime expiry = LocalDateTime.now().plusHours(seed.get("TokenHours").getAsLong()).withNano(0);
        sessions.put(token, new Session(username, expiry));
        JsonObject data = new JsonObject();
        data.addProperty("Token", token);
        data.addProperty("TokenTimeOut", expiry.format(TIMEOUT));
        return data;
    }

    /** True when the request's token was issued to its user and has not expired. */
    private boolean signedIn(StubServer.Request r) {
        Session session = sessions.get(r.get("token"));
        return session != null && session.username.equals(r.get("username")) && session.expiry.isAfter(LocalDateTime.now());
    }

    /** Compares dotted versions part by part as numbers ("1.10" is after "1.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ------------------------------------------------------------------ school data

    synchronized JsonElement searchSchools(StubServer.Request r) {
        if (!signedIn(r)) {
            return status(-2, "Invalid token", "data", JsonNull.INSTANCE);
        }
        String query = r.get("searchQry") == null ? "" : r.get("searchQry").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonObject school : schools()) {
            if (s(school, "SchoolTitle").toLowerCase().contains(query)) {
                JsonObject row = copy(school, "SchoolID", "SchoolTitle", "Location");
                row.addProperty("NbClasses", String.valueOf(school.getAsJsonArray("Classes").size()));
                row.addProperty("NbTeachers", String.valueOf(teachers(school).size()));
                found.add(row);
            }
        }
        return status(1, "", "data", found);
    }

    synchronized JsonElement schoolInfo(StubServer.Request r) {
        if (!signedIn(r)) {
            return status(-2, "Invalid token", "school", JsonNull.INSTANCE);
        }
        JsonObject school = school(r.get("schoolID"));
        if (school == null) {
            return status(0, "School not found", "school", JsonNull.INSTANCE);
        }
        JsonObject info = copy(school, "SchoolID", "SchoolTitle", "SchoolAddress", "SchoolCode", "GenderType", "Location",
                "Weekend1", "Weekend2");
        JsonArray classes = new JsonArray();
        for (JsonElement c : school.getAsJsonArray("Classes")) {
            JsonObject row = copy(c.getAsJsonObject(), "GradeID", "GradeTitle", "ClassID", "ClassTitle", "EducationType", "ClassGender");
            row.addProperty("SchoolYearID", schoolYear);
            int male = 0, female = 0;
            for (JsonElement st : school.getAsJsonArray("Students")) {
                if (s(st, "ClassID").equals(s(c, "ClassID"))) {
                    male += s(st, "GenderID").equals("1") ? 1 : 0;
                    female += s(st, "GenderID").equals("2") ? 1 : 0;
                }
            }
            row.addProperty("NbMale", String.valueOf(male));
            row.addProperty("NbFemale", String.valueOf(female));
            classes.add(row);
        }
        JsonArray teachers = new JsonArray();
        for (JsonObject staff : teachers(school)) {
            JsonObject row = new JsonObject();
            row.addProperty("StaffID", s(staff, "StaffID"));
            row.addProperty("TeacherName", name(staff));
            teachers.add(row);
        }
        JsonArray holidays = new JsonArray();
        for (JsonElement h : school.getAsJsonArray("Holidays")) {
            JsonObject row = h.getAsJsonObject().deepCopy();
            row.addProperty("SchoolID", s(school, "SchoolID"));
            holidays.add(row);
        }
        info.addProperty("NbClasses", String.valueOf(classes.size()));
        info.addProperty("NbTeachers", String.valueOf(teachers.size()));
        info.add("classes", classes);
        info.add("schedules", schedules(school));
        info.add("teachers", teachers);
        info.add("holidays", holidays);
        info.add("attendances", teacherAttendances(school));
        return status(1, "", "school", info);
    }

    synchronized JsonElement students(StubServer.Request r) {
        JsonObject school = school(r.get("SchoolID"));
        return school == null ? new JsonArray() : students(school);
    }

    synchronized JsonElement schedules(StubServer.Request r) {
        JsonObject school = school(r.get("SchoolID"));
        return school == null ? new JsonArray() : schedules(school);
    }

    synchronized JsonElement staffs(StubServer.Request r) {
        JsonObject school = school(r.get("SchoolID"));
        return school == null ? new JsonArray() : staffs(school);
    }

    synchronized JsonElement forms(StubServer.Request r) {
        JsonObject school = school(r.get("SchoolID"));
        return school == null ? new JsonArray() : forms(school);
    }

    /** Everything the app keeps of each listed school, for the current school year. */
    synchronized JsonElement checkForChanges(StubServer.Request r) {
        JsonArray reply = new JsonArray();
        for (JsonElement asked : r.json.getAsJsonArray()) {
            JsonObject school = school(s(asked, "SchoolID"));
            if (school != null) {
                JsonObject row = copy(school, "SchoolID");
                row.addProperty("SchoolYear", schoolYear);
                row.add("Students", students(school));
                row.add("Schedules", schedules(school));
                row.add("Staffs", staffs(school));
                row.add("Forms", forms(school));
                reply.add(row);
            }
        }
        return reply;
    }

    private JsonArray students(JsonObject school) {
        JsonArray rows = new JsonArray();
        for (JsonElement st : school.getAsJsonArray("Students")) {
            JsonObject c = find(school, "Classes", "ClassID", s(st, "ClassID"));
            JsonObject row = copy(st.getAsJsonObject(), "StudentID", "FirstName", "FamilyName", "FatherName", "GenderID", "ClassID");
            row.addProperty("StudentGradeID", s(c, "GradeID") + "-" + s(st, "StudentID"));
            row.addProperty("GenderTitle", s(seed.get("Genders"), s(st, "GenderID")));
            row.addProperty("GradeID", s(c, "GradeID"));
            row.addProperty("GradeTitle", s(c, "GradeTitle"));
            row.addProperty("ClassTitle", s(c, "ClassTitle"));
            row.addProperty("SchoolYear", schoolYear);
            row.addProperty("SchoolID", s(school, "SchoolID"));
            row.addProperty("schoolId", s(school, "SchoolID"));
            row.addProperty("SchoolTitle", s(school, "SchoolTitle"));
            rows.add(row);
        }
        return rows;
    }

    private JsonArray schedules(JsonObject school) {
        JsonArray rows = new JsonArray();
        for (JsonElement sc : school.getAsJsonArray("Schedules")) {
            JsonObject row = copy(sc.getAsJsonObject(), "ScheduleID", "ClassID", "StaffID", "SubjectID", "PeriodID", "WeekDayNb");
            JsonArray times = seed.getAsJsonObject("Periods").getAsJsonArray(s(sc, "PeriodID"));
            row.addProperty("StartTime", times.get(0).getAsString());
            row.addProperty("EndTime", times.get(1).getAsString());
            row.addProperty("SubjectTitle", s(seed.get("Subjects"), s(sc, "SubjectID")));
            row.addProperty("ClassTitle", s(find(school, "Classes", "ClassID", s(sc, "ClassID")), "ClassTitle"));
            row.addProperty("TeacherName", name(find(school, "Staff", "StaffID", s(sc, "StaffID"))));
            row.addProperty("IsBreak", s(sc, "SubjectID").equals("0") ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    private JsonArray staffs(JsonObject school) {
        JsonArray rows = new JsonArray();
        for (JsonElement sf : school.getAsJsonArray("Staff")) {
            JsonObject row = copy(sf.getAsJsonObject(), "StaffID", "FirstName", "FamilyName", "FatherName", "MotherName",
                    "JobTitleID", "JobTitle");
            JsonArray grades = new JsonArray();
            for (JsonElement subject : sf.getAsJsonObject().getAsJsonArray("Subjects")) {
                JsonObject c = find(school, "Classes", "ClassID", s(subject, "ClassID"));
                JsonObject grade = copy(c, "GradeID", "ClassID", "GradeTitle", "ClassTitle");
                grade.addProperty("SubjectID", s(subject, "SubjectID"));
                grade.addProperty("SubjectTitle", s(seed.get("Subjects"), s(subject, "SubjectID")));
                grade.addProperty("SchoolID", s(school, "SchoolID"));
                grades.add(grade);
            }
            row.add("Grades", grades);
            rows.add(row);
        }
        return rows;
    }

    /** The forms meant for at least one grade the school teaches. */
    private JsonArray forms(JsonObject school) {
        Set<String> grades = new HashSet<>();
        for (JsonElement c : school.getAsJsonArray("Classes")) {
            grades.add(s(c, "GradeID"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement form : seed.getAsJsonArray("Forms")) {
            for (JsonElement grade : form.getAsJsonObject().getAsJsonArray("Grades")) {
                if (grades.contains(grade.getAsString())) {
                    rows.add(form);
                    break;
                }
            }
        }
        return rows;
    }

    /** Staff members who teach at least one scheduled period. */
    private List<JsonObject> teachers(JsonObject school) {
        Set<String> scheduled = new HashSet<>();
        for (JsonElement sc : school.getAsJsonArray("Schedules")) {
            scheduled.add(s(sc, "StaffID"));
        }
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonElement sf : school.getAsJsonArray("Staff")) {
            if (scheduled.contains(s(sf, "StaffID"))) {
                teachers.add(sf.getAsJsonObject());
            }
        }
        return teachers;
    }

    // ------------------------------------------------------------------ student attendance

    /** Stores the uploaded absences and synchronized days. RetValue 0 is success, as the app requires. */
    synchronized JsonElement uploadStudentAttendance(StubServer.Request r) {
        if (!signedIn(r)) {
            return retValue(-1, "Invalid token");
        }
        JsonArray days = r.json.getAsJsonObject().getAsJsonArray("SynchronizedDays");
        String year = days.size() > 0 ? s(days.get(0), "SchoolYear") : schoolYear;
        for (JsonElement rec : r.json.getAsJsonObject().getAsJsonArray("AttendancesRec")) {
            JsonObject row = copy(rec.getAsJsonObject(), "StudentID", "ClassID", "PeriodID", "AttendanceDate", "Presence", "AddedDate");
            row.addProperty("Email", s(rec, "AddedBy"));
            row.addProperty("SchoolID", studentSchool(s(rec, "StudentID"), days));
            row.addProperty("SchoolYear", year);
            upsert(studentAttendance, row, "AttendanceID", "StudentID", "ClassID", "PeriodID", "AttendanceDate");
        }
        for (JsonElement day : days) {
            JsonObject row = copy(day.getAsJsonObject(), "AttendanceDate", "SchoolID");
            row.addProperty("SchoolYear", day.getAsJsonObject().get("SchoolYear").getAsInt());
            if (!synchronizedDays.contains(row)) {
                synchronizedDays.add(row);
            }
        }
        return retValue(0, "");
    }

    synchronized JsonElement studentAttendances(StubServer.Request r) {
        JsonObject reply = new JsonObject();
        reply.add("Attendances", select(studentAttendance, r.get("SchoolID"), r.get("SchoolYear")));
        reply.add("SynchronizedDays", select(synchronizedDays, r.get("SchoolID"), r.get("SchoolYear")));
        return reply;
    }

    private String studentSchool(String studentId, JsonArray days) {
        for (JsonObject school : schools()) {
            if (find(school, "Students", "StudentID", studentId) != null) {
                return s(school, "SchoolID");
            }
        }
        return days.size() > 0 ? s(days.get(0), "SchoolID") : "";
    }

    // ------------------------------------------------------------------ teacher attendance

    synchronized JsonElement uploadAssignedAttendance(StubServer.Request r) {
        if (!signedIn(r)) {
            return status(-1, "Invalid token");
        }
        JsonArray rows = r.json.getAsJsonObject().getAsJsonArray("attendance");
        for (JsonElement rec : rows) {
            JsonObject row = copy(rec.getAsJsonObject(), "ScheduleID", "AttendanceDate", "Present", "AbsenceReasonID", "StaffID");
            row.addProperty("SchoolID", r.get("SchoolID"));
            upsert(teacherAttendance, row, null, "SchoolID", "StaffID", "ScheduleID", "AttendanceDate");
        }
        return status(1, rows.size() + " attendance records saved");
    }

    /** Whole-day attendance of staff without a schedule, kept under ScheduleID "0" as the app does. */
    synchronized JsonElement uploadUnassignedAttendance(StubServer.Request r) {
        if (!signedIn(r)) {
            return status(-1, "Invalid token");
        }
        JsonArray rows = r.json.getAsJsonObject().getAsJsonArray("attendance");
        for (JsonElement rec : rows) {
            JsonObject row = copy(rec.getAsJsonObject(), "SchoolID", "StaffID", "AttendanceDate", "Present", "AbsenceReasonID");
            row.addProperty("ScheduleID", "0");
            upsert(teacherAttendance, row, null, "SchoolID", "StaffID", "ScheduleID", "AttendanceDate");
        }
        return status(1, rows.size() + " attendance records saved");
    }

    private JsonArray teacherAttendances(JsonObject school) {
        JsonArray rows = new JsonArray();
        for (JsonObject rec : teacherAttendance) {
            if (!s(rec, "SchoolID").equals(s(school, "SchoolID"))) {
                continue;
            }
            JsonObject sc = find(school, "Schedules", "ScheduleID", s(rec, "ScheduleID"));
            JsonObject row = copy(rec, "Present", "AttendanceDate", "AbsenceReasonID", "ScheduleID", "StaffID");
            row.addProperty("TeacherName", name(find(school, "Staff", "StaffID", s(rec, "StaffID"))));
            row.addProperty("schoolId", s(school, "SchoolID"));
            row.addProperty("ClassID", sc == null ? "0" : s(sc, "ClassID"));
            row.addProperty("ClassTitle", sc == null ? "" : s(find(school, "Classes", "ClassID", s(sc, "ClassID")), "ClassTitle"));
            row.addProperty("SubjectID", sc == null ? "0" : s(sc, "SubjectID"));
            row.addProperty("SubjectTitle", sc == null ? "" : s(seed.get("Subjects"), s(sc, "SubjectID")));
            row.addProperty("PeriodID", sc == null ? "0" : s(sc, "PeriodID"));
            JsonArray times = sc == null ? null : seed.getAsJsonObject("Periods").getAsJsonArray(s(sc, "PeriodID"));
            row.addProperty("StartTime", times == null ? s(rec, "AttendanceDate") : times.get(0).getAsString());
            row.addProperty("EndTime", times == null ? s(rec, "AttendanceDate") : times.get(1).getAsString());
            row.addProperty("IsBreak", sc != null && s(sc, "SubjectID").equals("0") ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    // ------------------------------------------------------------------ forms data and class counts

    /** Stores each field value; a FormDataID already known updates that value, else a new id is given. */
    synchronized JsonElement uploadFormsData(StubServer.Request r) {
        if (!signedIn(r)) {
            return retValue(-1, "Invalid token");
        }
        int saved = 0;
        for (JsonElement form : r.json.getAsJsonObject().getAsJsonArray("req")) {
            for (JsonElement field : form.getAsJsonObject().getAsJsonArray("Fields")) {
                JsonObject row = copy(field.getAsJsonObject(), "FormDataID", "FieldID", "FieldValue", "FieldDisplay", "IsFile",
                        "CreatedBy", "CreatedDate", "ModifiedBy", "ModifiedDate");
                row.add("FormSEQ", form.getAsJsonObject().get("FormSEQ"));
                row.add("EntityID", form.getAsJsonObject().get("EntityID"));
                row.add("SchoolYear", form.getAsJsonObject().get("SchoolYear"));
                row.addProperty("FormID", s(form, "FormID"));
                row.addProperty("SchoolID", r.get("SchoolID"));
                row.add("Uploads", new JsonArray());
                if (row.get("FormDataID").getAsInt() <= 0 || find(formsData, "FormDataID", s(row, "FormDataID")) == null) {
                    row.remove("FormDataID");
                }
                if (row.has("FormDataID")) {
                    upsert(formsData, row, null, "FormDataID");
                } else {
                    upsert(formsData, row, "FormDataID", "SchoolID", "FormID", "FormSEQ", "EntityID", "FieldID");
                }
                saved++;
            }
        }
        return retValue(0, saved + " values saved");
    }

    /** The asked year's values and those of forms not tied to a school year (SchoolYear 0). */
    synchronized JsonElement formsData(StubServer.Request r) {
        JsonArray rows = select(formsData, r.get("SchoolID"), r.get("SchoolYear"));
        rows.addAll(select(formsData, r.get("SchoolID"), "0"));
        return rows;
    }

    /** Keeps the pupil counts per class and month. */
    synchronized JsonElement uploadClassCounts(StubServer.Request r) {
        if (!signedIn(r)) {
            return status("0", "Invalid token");
        }
        JsonArray counts = r.json.getAsJsonObject().getAsJsonArray("classNbStudent");
        for (JsonElement count : counts) {
            if (classSchool(s(count, "classId")) == null) {
                return status("0", "Unknown class " + s(count, "classId"));
            }
        }
        for (JsonElement count : counts) {
            classCounts.put(s(count, "classId") + "/" + s(count, "dataYear") + "/" + s(count, "dataMonth"), count.getAsJsonObject());
        }
        return status("1", counts.size() + " classes saved");
    }

    private JsonObject classSchool(String classId) {
        for (JsonObject school : schools()) {
            if (find(school, "Classes", "ClassID", classId) != null) {
                return school;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ attendance report

    /**
     * Counts over the synchronized days in [StartDate, EndDate]. A student's day counts as presence
     * when none of the day's scheduled subject periods was missed, absence when all were (or a
     * whole-day absence, period "0", was recorded), partial absence otherwise. A staff member's day
     * is presence when every record is present, absence (justified when a reason was given) when
     * none is, partial absence otherwise.
     */
    synchronized JsonElement attendanceReports(StubServer.Request r) {
        JsonObject school = school(r.get("SchoolID"));
        JsonArray students = new JsonArray(), teachers = new JsonArray();
        JsonObject reply = new JsonObject();
        reply.add("students", students);
        reply.add("teachers", teachers);
        if (school == null) {
            return reply;
        }
        String from = r.get("StartDate"), to = r.get("EndDate");
        List<String> days = new ArrayList<>();
        for (JsonElement day : select(synchronizedDays, s(school, "SchoolID"), r.get("SchoolYear"))) {
            String date = s(day, "AttendanceDate");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                days.add(date);
            }
        }
        for (JsonElement st : students(school)) {
            int taken = 0, present = 0, absent = 0;
            for (String date : days) {
                String weekDay = String.valueOf(LocalDate.parse(date).getDayOfWeek().getValue() % 7 + 1);
                Set<String> periods = new HashSet<>();
                for (JsonElement sc : school.getAsJsonArray("Schedules")) {
                    if (s(sc, "ClassID").equals(s(st, "ClassID")) && s(sc, "WeekDayNb").equals(weekDay) && !s(sc, "SubjectID").equals("0")) {
                        periods.add(s(sc, "PeriodID"));
                    }
                }
                if (periods.isEmpty()) {
                    continue;
                }
                Set<String> missed = new HashSet<>();
                for (JsonObject rec : studentAttendance) {
                    if (s(rec, "StudentID").equals(s(st, "StudentID")) && s(rec, "AttendanceDate").startsWith(date)
                            && s(rec, "Presence").equals("0")) {
                        missed.addAll(s(rec, "PeriodID").equals("0") ? periods : Collections.singleton(s(rec, "PeriodID")));
                    }
                }
                missed.retainAll(periods);
                taken++;
                present += missed.isEmpty() ? 1 : 0;
                absent += missed.size() == periods.size() ? 1 : 0;
            }
            JsonObject row = copy(st.getAsJsonObject(), "StudentID", "FamilyName", "FirstName", "GradeTitle", "ClassTitle",
                    "SchoolTitle", "GenderTitle");
            row.addProperty("FatherFullName", s(st, "FatherName"));
            row.addProperty("NbAttendace", taken);
            row.addProperty("NbAbsence", absent);
            row.addProperty("NbPresence", present);
            row.addProperty("NbPartialAbsence", taken - present - absent);
            students.add(row);
        }
        for (JsonElement sf : school.getAsJsonArray("Staff")) {
            Map<String, List<JsonObject>> byDate = new TreeMap<>();
            for (JsonObject rec : teacherAttendance) {
                String date = s(rec, "AttendanceDate");
                if (s(rec, "SchoolID").equals(s(school, "SchoolID")) && s(rec, "StaffID").equals(s(sf, "StaffID"))
                        && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                    byDate.computeIfAbsent(date, d -> new ArrayList<>()).add(rec);
                }
            }
            int present = 0, justified = 0, unjustified = 0, partial = 0;
            for (List<JsonObject> records : byDate.values()) {
                int here = 0;
                boolean reason = false;
                for (JsonObject rec : records) {
                    here += s(rec, "Present").equals("1") ? 1 : 0;
                    reason |= !s(rec, "AbsenceReasonID").isEmpty() && !s(rec, "AbsenceReasonID").equals("0");
                }
                if (here == records.size()) {
                    present++;
                } else if (here > 0) {
                    partial++;
                } else if (reason) {
                    justified++;
                } else {
                    unjustified++;
                }
            }
            JsonObject row = copy(sf.getAsJsonObject(), "FamilyName", "FirstName", "FatherName", "JobTitle");
            row.addProperty("StaffID", s(sf, "StaffID"));
            row.addProperty("Gender", s(seed.get("Genders"), s(sf, "GenderID")));
            row.addProperty("SchoolID", s(school, "SchoolID"));
            row.addProperty("SchoolTitle", s(school, "SchoolTitle"));
            row.addProperty("NbPresence", present);
            row.addProperty("JustifiedAbsence", justified);
            row.addProperty("UnjustifiedAbsence", unjustified);
            row.addProperty("PartialAbsence", partial);
            teachers.add(row);
        }
        return reply;
    }

    // ------------------------------------------------------------------ helpers

    private List<JsonObject> schools() {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement school : seed.getAsJsonArray("Schools")) {
            schools.add(school.getAsJsonObject());
        }
        return schools;
    }

    private JsonObject school(String id) {
        for (JsonObject school : schools()) {
            if (s(school, "SchoolID").equals(id)) {
                return school;
            }
        }
        return null;
    }

    private static JsonObject find(JsonObject parent, String list, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : parent.getAsJsonArray(list)) {
            rows.add(e.getAsJsonObject());
        }
        return find(rows, key, value);
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The stored rows of one school and year. */
    private static JsonArray select(List<JsonObject> rows, String schoolId, String year) {
        JsonArray found = new JsonArray();
        for (JsonObject row : rows) {
            if (s(row, "SchoolID").equals(schoolId) && s(row, "SchoolYear").equals(year)) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Replaces the stored row with the same key values, or adds the row; a new row gets the next
     * number under idKey (when given), a replacing row keeps the old one's.
     */
    private void upsert(List<JsonObject> rows, JsonObject row, String idKey, String... key) {
        for (int i = 0; i < rows.size(); i++) {
            boolean same = true;
            for (String k : key) {
                same &= s(rows.get(i), k).equals(s(row, k));
            }
            if (same) {
                if (idKey != null) {
                    row.add(idKey, rows.get(i).get(idKey));
                }
                rows.set(i, row);
                return;
            }
        }
        if (idKey != null) {
            row.addProperty(idKey, nextId++);
        }
        rows.add(row);
    }

    private static String name(JsonObject staff) {
        return staff == null ? "" : s(staff, "FirstName") + " " + s(staff, "FamilyName");
    }

    /** A member as text, "" when absent or null. */
    private static String s(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) {
            to.add(k, from.has(k) && !from.get(k).isJsonNull() ? from.get(k) : new JsonPrimitive(""));
        }
        return to;
    }

    private static JsonObject status(Object status, String msg, String key, JsonElement value) {
        JsonObject o = status(status, msg);
        o.add(key, value);
        return o;
    }

    private static JsonObject status(Object status, String msg) {
        JsonObject o = new JsonObject();
        if (status instanceof Number) {
            o.addProperty("status", (Number) status);
        } else {
            o.addProperty("status", (String) status);
        }
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject retValue(int value, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RetValue", value);
        o.addProperty("Message", message);
        return o;
    }
}
