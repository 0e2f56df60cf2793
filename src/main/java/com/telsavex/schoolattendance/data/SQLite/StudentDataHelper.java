/*
 * Keeps a local SQLite copy of schools, classes, students, weekly schedules, staff, dynamic forms,
 * and both student and teacher attendance, all behind one SQLiteOpenHelper subclass. Download
 * methods such as AddSchool, addStudent, addSchedules, DownloadStaffs, DownloadForms and
 * addStudentAttendances delete or upsert server rows, and the getters join those tables for the
 * screens. Local edits write rows flagged IsSynchro or isSynchronized 0. The sync getters collect
 * those rows, and setSynchro or SetTeachersAttendanceSynchro later set the flag to 1. Weekdays
 * come from Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) and are matched against the stored
 * WeekDayNb text, while dates are yyyy-MM-dd strings compared as text.
 */
package com.telsavex.schoolattendance.data.SQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telsavex.schoolattendance.data.model.AttendanceStats;
import com.telsavex.schoolattendance.data.model.Classes;
import com.telsavex.schoolattendance.data.model.DownloadAllSchools;
import com.telsavex.schoolattendance.data.model.DownloadSchoolResponseModel;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.Field;
import com.telsavex.schoolattendance.data.model.FieldsValues;
import com.telsavex.schoolattendance.data.model.Form;
import com.telsavex.schoolattendance.data.model.FormData;
import com.telsavex.schoolattendance.data.model.FormDataRequest;
import com.telsavex.schoolattendance.data.model.FormField;
import com.telsavex.schoolattendance.data.model.FormsDataResponseModel;
import com.telsavex.schoolattendance.data.model.Schedule;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.SchoolFormResponseModel;
import com.telsavex.schoolattendance.data.model.SchoolToSynchronize;
import com.telsavex.schoolattendance.data.model.Schools;
import com.telsavex.schoolattendance.data.model.Staff;
import com.telsavex.schoolattendance.data.model.StaffResponseModel;
import com.telsavex.schoolattendance.data.model.Student;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.data.model.StudentAttendanceResponse;
import com.telsavex.schoolattendance.data.model.StudentToSynchronize;
import com.telsavex.schoolattendance.data.model.SynchronizedDays;
import com.telsavex.schoolattendance.data.model.TeachersAttendance;
import com.telsavex.schoolattendance.data.model.TeachersAttendanceSummary;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every method gets its connection from getWritableDatabase, which SQLiteOpenHelper caches and
 * reopens after a close, so a db.close() in one method closes the same object that a calling
 * method may still hold. The existence checks and lookup helpers leave the connection open, which
 * lets callers such as addStudent keep using their own reference inside a loop. Many write methods
 * close it when they finish. String.valueOf on a null String gives the text "null", which is then
 * bound and compared as that text.
 */
public class StudentDataHelper extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Monitor";

    // Students table name
    private static final String TABLE_STUDENTS = "T_Student";

    /**
     * The database file is opened only on the first getWritableDatabase call. onCreate runs at
     * that point if the file does not exist, and onUpgrade runs only if DATABASE_VERSION is raised
     * above the version stored in the file.
     */
    public StudentDataHelper(Context context) {
        // A null CursorFactory makes SQLite return its default cursors. Every rawQuery in this
        // class reads them by column index, so select lists must keep their column order.
        super(context, DATABASE_NAME, null,DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so onUpgrade and ModifyDBScript can run these
        // statements again and only add tables the file lacks. Eight tables declare a primary key:
        // T_School, T_Classes, T_Student, T_Schedule, TBL_Form, TBL_Fields and the two attendance
        // tables. The others accept duplicate rows, so the *Exists helpers or delete-then-insert
        // steps are what keep them unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_School(SchoolID Text Primary key, SchoolTitle Text, SchoolAddress Text, SchoolCode Text, GenderType Text, NbClasses Text, NbTeachers Text, Location Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Classes(ClassID Text Primary Key, GradeID Text, GradeTitle Text, ClassTitle Text, SchoolYearID Text, NbMale Text, NbFemale Text, EducationType Text, ClassGender Text, SchoolID Text)");
        // The key is StudentGradeID, so StudentID alone can appear on several rows. Subqueries
        // that look a student up by StudentID, such as the school lookup in DaySynchronized, may
        // see more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Student(StudentGradeID Text Primary Key, StudentID Text, FirstName Text, FamilyName Text, GenderID Text, GenderTitle Text, ClassID Text, GradeID Text, SchoolYear Text, SchoolID Text, SchoolTitle Text, GradeTitle Text, ClassTitle Text)");
        // Each row is one weekly slot of a class, identified by WeekDayNb and PeriodID. Most
        // attendance queries skip rows whose SubjectID is '0'.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Schedule(ScheduleID Text Primary Key, ClassID Text, StaffID Text, SubjectID Text, PeriodID Text, WeekDayNb Text,StartTime Text, EndTime Text, ClassTitle Text, TeacherName Text, SubjectTitle Text, IsBreak Text)");
        // AttendanceID is an autoincrement, so the table itself does not stop two rows for the
        // same student, date and period. addAttendance, addStudentAttendances and
        // markAbsentPresent check before writing. PeriodID '0' holds a whole-day row next to the
        // per-period rows. IsSynchro defaults to 0, so a row written without that column counts as
        // not yet sent.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_StudentAttendance(AttendanceID Integer Primary Key AutoIncrement, StudentID Text, ClassID Text,PeriodID Text, AttendanceDate Text, Presence Text, WeekDayNb Text, AddedBy Text, AddedDate Text, IsSynchro INTEGER DEFAULT 0)");
        // No key is declared, so syncroDayExists is checked before each insert into this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_SynchronizedDay(AttendanceDate Text, SchoolID Text, SchoolYear Integer)");
        // TBL_Form, TBL_Fields (linked by FormID) and TBL_FieldsValues (linked by FieldID)
        // describe the dynamic forms. TBL_FormSchool and TBL_FormClass link a form to schools and
        // to grades, and getFormsByEntity reads those links.
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_Form(ID INTEGER Primary Key, Name Text, EntityTypeID Integer, EntityCode Text, EntityType Text, UniquePerEntity Integer, SchoolYearRelated Integer, IsClass Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_Fields(ID INTEGER Primary Key, FormID Integer, Type Text, Required Integer, Label Text, Description Text, PlaceHolder Text, name Text, access Integer, value Text, subtype Text, maxlength Integer, role Text, toggle Text, inline Integer, other Text, multiple Integer, min Integer, max Integer, step Integer, rows Integer, requireValidOption Integer, FieldRank Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FieldsValues(FieldID Integer, Value Text, Label Text, Selected Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormSchool(FormID Integer, SchoolID Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormClass(FormID Integer, GradeID Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Staff(StaffID Integer, FirstName Text, FatherName Text, FamilyName Text, MotherName Text, JobTitleID Integer, JobTitle Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_StaffSubjects(StaffID Integer, GradeID Text, ClassID Text, SubjectID Text, SchoolID Text, GradeTitle Text, ClassTitle Text, SubjectTitle Text)");
        // One row per answered field. Rows that share FormSEQ and EntityID make up one filled
        // instance of a form. Instances created on the device get negative FormDataID and FormSEQ
        // values from NextFormDataID and NextSEQ.
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormData(FormDataID Integer, FormSEQ Integer, EntityID Integer, FieldID Integer, FieldValue Text, FieldDisplay Text, IsFile Integer, CreatedDate Text, CreatedBy Text, ModifiedBy Integer, ModifiedDate Text, SchoolYear Integer, IsSynchro Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormDataUploads(ID Integer, FormDataID Integer, FName Text, FType Text, FPath Text, FContent BLOB)");
        // Has the same columns as TBL_FormData and serves as the edit buffer for one instance at a
        // time. It is filled from TBL_FormData or by the form screen, and InsertTBL_FormsData
        // copies it back.
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_TmpFormData(FormDataID Integer, FormSEQ Integer, EntityID Integer, FieldID Integer, FieldValue Text, FieldDisplay Text, IsFile Integer, CreatedDate Text, CreatedBy Text, ModifiedBy Integer, ModifiedDate Text, SchoolYear Integer, IsSynchro Integer)");
        // Links staff to the schools they hold a contract with. getTeachersAttendance and
        // markTeachersAbsentPresent find a school's staff through it.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Contract(SchoolID Integer,  StaffID Integer)");
        // Holds two kinds of rows. Per-slot rows carry the ScheduleID of a T_Schedule row plus
        // copied class and subject data. Whole-day rows for staff have ScheduleID '0'.
        // isSynchronized 0 marks rows still to be sent, and isTaken 1 marks rows entered by a user
        // or downloaded.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_TeacherAttendance(AttendanceID Integer Primary Key AutoIncrement, Present Text, AttendanceDate Text, AbsenceReasonID Text, ScheduleID Text, ClassID Text, ClassTitle Text, StaffID Text, TeacherName Text, SubjectID Text, SubjectTitle Text, PeriodID Text, StartTime Text, EndTime Text, IsBreak Text, isSynchronized INTEGER, isTaken INTEGER, SchoolID Text)");
        // isHoliday looks rows up by an exact text match on SchoolID and HolidayDate.
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Holiday(ID Text, SchoolID Text, HolidayDate Text, HolidayName Text, HolidayType Text)");
    }

    /**
     * Runs the same statements as onCreate against an already open file. onUpgrade only fires when
     * DATABASE_VERSION grows, so this call is what adds new tables to a file that already exists
     * at version 1. Existing tables keep their columns, because IF NOT EXISTS skips them. A table
     * added to onCreate has to be added here as well.
     */
    public void ModifyDBScript(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS T_School(SchoolID Text Primary key, SchoolTitle Text, SchoolAddress Text, SchoolCode Text, GenderType Text, NbClasses Text, NbTeachers Text, Location Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Classes(ClassID Text Primary Key, GradeID Text, GradeTitle Text, ClassTitle Text, SchoolYearID Text, NbMale Text, NbFemale Text, EducationType Text, ClassGender Text, SchoolID Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Student(StudentGradeID Text Primary Key, StudentID Text, FirstName Text, FamilyName Text, GenderID Text, GenderTitle Text, ClassID Text, GradeID Text, SchoolYear Text, SchoolID Text, SchoolTitle Text, GradeTitle Text, ClassTitle Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Schedule(ScheduleID Text Primary Key, ClassID Text, StaffID Text, SubjectID Text, PeriodID Text, WeekDayNb Text,StartTime Text, EndTime Text, ClassTitle Text, TeacherName Text, SubjectTitle Text, IsBreak Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_StudentAttendance(AttendanceID Integer Primary Key AutoIncrement, StudentID Text, ClassID Text,PeriodID Text, AttendanceDate Text, Presence Text, WeekDayNb Text, AddedBy Text, AddedDate Text, IsSynchro INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_SynchronizedDay(AttendanceDate Text, SchoolID Text, SchoolYear Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_Form(ID INTEGER Primary Key, Name Text, EntityTypeID Integer, EntityCode Text, EntityType Text, UniquePerEntity Integer, SchoolYearRelated Integer, IsClass Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_Fields(ID INTEGER Primary Key, FormID Integer, Type Text, Required Integer, Label Text, Description Text, PlaceHolder Text, name Text, access Integer, value Text, subtype Text, maxlength Integer, role Text, toggle Text, inline Integer, other Text, multiple Integer, min Integer, max Integer, step Integer, rows Integer, requireValidOption Integer, FieldRank Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FieldsValues(FieldID Integer, Value Text, Label Text, Selected Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormSchool(FormID Integer, SchoolID Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormClass(FormID Integer, GradeID Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Staff(StaffID Integer, FirstName Text, FatherName Text, FamilyName Text, MotherName Text, JobTitleID Integer, JobTitle Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_StaffSubjects(StaffID Integer, GradeID Text, ClassID Text, SubjectID Text, SchoolID Text, GradeTitle Text, ClassTitle Text, SubjectTitle Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormData(FormDataID Integer, FormSEQ Integer, EntityID Integer, FieldID Integer, FieldValue Text, FieldDisplay Text, IsFile Integer, CreatedDate Text, CreatedBy Text, ModifiedBy Integer, ModifiedDate Text, SchoolYear Integer, IsSynchro Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_FormDataUploads(ID Integer, FormDataID Integer, FName Text, FType Text, FPath Text, FContent BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_TmpFormData(FormDataID Integer, FormSEQ Integer, EntityID Integer, FieldID Integer, FieldValue Text, FieldDisplay Text, IsFile Integer, CreatedDate Text, CreatedBy Text, ModifiedBy Integer, ModifiedDate Text, SchoolYear Integer, IsSynchro Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Contract(SchoolID Integer,  StaffID Integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_TeacherAttendance(AttendanceID Integer Primary Key AutoIncrement, Present Text, AttendanceDate Text, AbsenceReasonID Text, ScheduleID Text, ClassID Text, ClassTitle Text, StaffID Text, TeacherName Text, SubjectID Text, SubjectTitle Text, PeriodID Text, StartTime Text, EndTime Text, IsBreak Text, isSynchronized INTEGER, isTaken INTEGER, SchoolID Text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS T_Holiday(ID Text, SchoolID Text, HolidayDate Text, HolidayName Text, HolidayType Text)");
    }

    /**
     * Empties the data tables one by one without a transaction, so a failure part-way leaves the
     * earlier tables already empty. SQLite table names are case-insensitive, so Tbl_Form here is
     * the TBL_Form table. T_Holiday, TBL_TmpFormData and the tmpRes scratch table are not cleared.
     */
    public void DeleteAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("Delete from T_School");
        db.execSQL("Delete from T_Classes");
        db.execSQL("Delete from T_Student");
        db.execSQL("Delete from T_Schedule");
        db.execSQL("Delete from T_StudentAttendance");
        db.execSQL("Delete from T_SynchronizedDay");
        db.execSQL("Delete from Tbl_Form");
        db.execSQL("Delete from Tbl_Fields");
        db.execSQL("Delete from Tbl_FieldsValues");
        db.execSQL("Delete from Tbl_FormSchool");
        db.execSQL("Delete from Tbl_FormClass");
        db.execSQL("Delete from Tbl_FormData");
        db.execSQL("Delete from Tbl_FormDataUploads");
        db.execSQL("Delete from T_Staff");
        db.execSQL("Delete from T_StaffSubjects");
        db.execSQL("Delete from T_Contract");
        db.execSQL("Delete from T_TeacherAttendance");
    }

    /**
     * Keeps only rows of the given school year. The schedule and student-attendance deletes find
     * their classes through T_Classes, so they must run before T_Classes loses its old-year rows;
     * in the other order the subqueries would find nothing and the old rows would stay. Example
     * with year "7": classes whose SchoolYearID is "6" lose their schedules and attendance, then
     * those classes go, along with students, synchronized days and form data of any year other
     * than "7".
     */
    public void DeleteOldData(String SchoolYear) {
        SQLiteDatabase db = this.getWritableDatabase();
        String DeleteSchedules = "Delete from T_Schedule where ClassID in " +
                                "(Select cl.ClassID from T_Classes cl where cl.SchoolYearID <> ?)";
        String DeleteStudentAttendance = "Delete from T_StudentAttendance where ClassID in " +
                                "(Select cl.ClassID from T_Classes cl where cl.SchoolYearID <> ?)";
        String DeleteClasses = "Delete from T_Classes where SchoolYearID <> ?";
        String DeleteStudents = "Delete from T_Student where SchoolYear <> ?";
        String DeleteSynchronizedDay = "Delete from T_SynchronizedDay where SchoolYear <> ?";
        String DeleteFormData = "Delete from Tbl_FormData where SchoolYear <> ?";
        String[] yearArgs = new String[]{String.valueOf(SchoolYear)};
        // T_TeacherAttendance has no year column, so every teacher attendance row is removed
        // whatever year is passed.
        db.execSQL("Delete from T_TeacherAttendance");
        db.execSQL(DeleteSchedules, yearArgs);
        db.execSQL(DeleteStudentAttendance, yearArgs);
        db.execSQL(DeleteClasses, yearArgs);
        db.execSQL(DeleteStudents, yearArgs);
        db.execSQL(DeleteSynchronizedDay, yearArgs);
        db.execSQL(DeleteFormData, yearArgs);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Create tables again
        onCreate(db);
    }

    // Adding new student
    public void addStudent(Student Student) throws ParseException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // A plain INSERT. StudentGradeID is the primary key, so a StudentGradeID already stored
        // makes execSQL throw an SQLException, which reaches the caller.
        db.execSQL("INSERT INTO T_Student(StudentGradeID, StudentID, FirstName, FamilyName, GenderID, GenderTitle, ClassID, GradeID, SchoolYear, SchoolID, SchoolTitle, GradeTitle, ClassTitle) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new String[]{Student.getStudentGradeID(),
                        Student.getStudentID(),
                        Student.getFirstName(),
                        Student.getFamilyName(),
                        Student.getGenderID(),
                        Student.getGenderTitle(),
                        Student.getClassID(),
                        Student.getGradeID(),
                        Student.getSchoolYear(),
                        Student.getSchoolID(),
                        Student.getSchoolTitle(),
                        Student.getGradeTitle(),
                        Student.getClassTitle()});

        // Closing shuts the helper's shared connection. The next getWritableDatabase call anywhere
        // in the class opens it again.
        db.close(); // Closing database connection
    }

    /**
     * Replaces one school's students with the given list. The school is taken from the first
     * element only, so the list is expected to hold a single school. An empty list deletes nothing
     * and writes nothing.
     */
    public void addStudent(List<Student> Student) throws ParseException {
        SQLiteDatabase db = this.getWritableDatabase();

        if(Student.size()>0){
            // After this delete, studentExists can only be true for a StudentID and StudentGradeID
            // pair seen earlier in this same list or stored under another school. Those rows are
            // updated instead of inserted.
            db.execSQL("Delete from T_Student where SchoolID = ?", new String[]{String.valueOf(Student.get(0).getSchoolID())});
        }
        for(int x = 0; x < Student.size(); x++) {
            // The check matches both ids, while the primary key is StudentGradeID alone. A
            // StudentGradeID stored with a different StudentID therefore reaches the insert and
            // fails on the key.
            if (!studentExists(Student.get(x).getStudentID(), Student.get(x).getStudentGradeID())) {
                ContentValues values = new ContentValues();
                try {
                    db.execSQL("INSERT INTO T_Student(StudentGradeID, StudentID, FirstName, FamilyName, GenderID, GenderTitle, ClassID, GradeID, SchoolYear, SchoolID, SchoolTitle, GradeTitle, ClassTitle) " +
                                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new String[]{Student.get(x).getStudentGradeID(),
                                    Student.get(x).getStudentID(),
                                    Student.get(x).getFirstName(),
                                    Student.get(x).getFamilyName(),
                                    Student.get(x).getGenderID(),
                                    Student.get(x).getGenderTitle(),
                                    Student.get(x).getClassID(),
                                    Student.get(x).getGradeID(),
                                    Student.get(x).getSchoolYear(),
                                    Student.get(x).getSchoolID(),
                                    Student.get(x).getSchoolTitle(),
                                    Student.get(x).getGradeTitle(),
                                    Student.get(x).getClassTitle()});
                } catch (Exception error) {
                    // getMessage only reads the message, so a failed insert is skipped and the
                    // loop carries on with the next student.
                    error.getMessage();
                }
            } else {
                // The update rewrites gender, class, grade, school and the three titles. It leaves
                // FirstName, FamilyName and SchoolYear as they are stored.
                db.execSQL("UPDATE T_Student set GenderID = ?, GenderTitle = ?, ClassID = ?, GradeID = ?, SchoolID = ?, ClassTitle = ?, GradeTitle = ?, SchoolTitle = ? where StudentID = ? and StudentGradeID = ?",
                        new String[]{Student.get(x).getGenderID(), Student.get(x).getGenderTitle(), Student.get(x).getClassID(), Student.get(x).getGradeID(), Student.get(x).getSchoolID(),
                                Student.get(x).getClassTitle(), Student.get(x).getGradeTitle(), Student.get(x).getSchoolTitle(), Student.get(x).getStudentID(), Student.get(x).getStudentGradeID()});
            }
        }
        // The close comes after the loop, which lets studentExists, which leaves the connection
        // open, be called on every pass while db stays usable.
        db.close(); // Closing database connection
    }

    /**
     * Replaces the schedules of one school. The school's class ids are read from Realm (RealmClass
     * rows with that schoolId), not from T_Classes, so the delete only reaches classes that Realm
     * already holds.
     */
    public void addSchedules(List<Schedule> schedule, String SchoolID) throws ParseException {
        SQLiteDatabase db = this.getWritableDatabase();

        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmClass> query = realm
                .where(RealmClass.class)
                .equalTo("schoolId", SchoolID)
                .findAll();
        // The ids are copied into a plain list before realm.close(), because Realm results can no
        // longer be read once their instance is closed.
        List<String> ClassIds = new ArrayList<>();
        for (int i = 0; i < query.size(); i++) {
            ClassIds.add(String.valueOf(query.get(i).getClassID()));
        }
        realm.close();
        // With no Realm classes, a single "" id keeps one placeholder bound to one argument. It
        // only matches rows whose ClassID is the empty string.
        if (ClassIds.isEmpty()) {
            ClassIds.add("");
        }
        // Builds one placeholder per id: three ids give "?,?,?". toArray then binds the ids in the
        // same order.
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ClassIds.size(); i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }

        // The delete runs only when the download contains schedules, so an empty download keeps
        // the stored slots.
        if(schedule.size()>0){
            db.execSQL("Delete from T_Schedule where ClassID in (" + placeholders + ")", ClassIds.toArray(new String[0]));
        }
        for(int x = 0; x < schedule.size(); x++) {
            ContentValues values = new ContentValues();
            // ClassTitle, TeacherName and IsBreak are not part of this insert and stay NULL.
            // A row whose ScheduleID is still stored is replaced: on a school's first download the
            // delete above finds no Realm classes yet, while AddSchool has stored the same rows.
            db.execSQL("INSERT OR REPLACE INTO T_Schedule(ScheduleID, ClassID, StaffID, SubjectID, SubjectTitle, PeriodID, WeekDayNb, StartTime, EndTime) " +
                            "VALUES (?,?,?,?,?,?,?,?,?)",
                    new String[]{schedule.get(x).getScheduleID(),
                            schedule.get(x).getClassID(),
                            schedule.get(x).getStaffID(),
                            schedule.get(x).getSubjectID(),
                            schedule.get(x).getSubjectTitle(),
                            schedule.get(x).getPeriodID(),
                            schedule.get(x).getWeekDayNb(),
                            schedule.get(x).getStartTime(),
                            schedule.get(x).getEndTime()});
        }

        String clsId = "";
        if(schedule.size()>0){
            clsId = schedule.get(0).getClassID();
        }

        db.close(); // Closing database connection
    }

    /**
     * Stores a server attendance download. Synchronized days are written first, skipping ones
     * already stored. Each attendance is then inserted or updated, always with IsSynchro 1 because
     * it came from the server. No transaction wraps the loops, so a ParseException part-way leaves
     * the earlier rows written.
     */
    public void addStudentAttendances(StudentAttendanceResponse Attendances) throws ParseException {
        SQLiteDatabase db = this.getWritableDatabase();

        for(int x = 0; x < Attendances.getSynchronizedDays().size(); x++) {
            // T_SynchronizedDay has no key, so this check is what keeps a day from being stored
            // twice when downloads overlap.
            if(!syncroDayExists(Attendances.getSynchronizedDays().get(x).getAttendanceDate(),
                    Attendances.getSynchronizedDays().get(x).getSchoolID(),
                    Attendances.getSynchronizedDays().get(x).getSchoolYear())){
                db.execSQL("insert into T_SynchronizedDay(AttendanceDate, SchoolID, SchoolYear) values(?,?,?)", new String[]{
                        Attendances.getSynchronizedDays().get(x).getAttendanceDate(),
                        Attendances.getSynchronizedDays().get(x).getSchoolID(),
                        String.valueOf(Attendances.getSynchronizedDays().get(x).getSchoolYear())});
            }
        }

        for(int x = 0; x < Attendances.getAttendances().size(); x++) {
            // Server timestamps carry a time after "T". split keeps the part before it, so
            // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd", the form every local query compares
            // against. A value without "T" is kept whole.
            String AttDate = Attendances.getAttendances().get(x).getAttendanceDate().split("T")[0];
            String AddedDate = Attendances.getAttendances().get(x).getAddedDate().split("T")[0];
            // AttendanceExists matches student, date and period but not class. A stored row under
            // another ClassID is therefore updated, ClassID included, instead of getting a second
            // row.
            if (!AttendanceExists(Attendances.getAttendances().get(x).getStudentID(),
                    AttDate,
                    Attendances.getAttendances().get(x).getPeriodID())) {
                Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(sch);
                // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. The number is stored as text to
                // match T_Schedule.WeekDayNb; for example, a Tuesday gives "3".
                int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

                ContentValues values = new ContentValues();
                db.execSQL("INSERT INTO T_StudentAttendance(StudentID, ClassID, PeriodID, AttendanceDate, Presence, WeekDayNb, AddedBy, AddedDate, IsSynchro) " +
                                "VALUES (?,?,?,?,?,?,?,?,?)",
                        new String[]{Attendances.getAttendances().get(x).getStudentID(),
                                Attendances.getAttendances().get(x).getClassID(),
                                Attendances.getAttendances().get(x).getPeriodID(),
                                AttDate,
                                Attendances.getAttendances().get(x).getPresence(),
                                String.valueOf(iWeekDayNb),
                                Attendances.getAttendances().get(x).getAddedBy(),
                                AddedDate,
                                "1"});
            }else{
                // A local edit still waiting to be sent is overwritten here by the server's values
                // and marked as sent.
                db.execSQL("Update T_StudentAttendance set ClassID = ?, Presence = ?, AddedBy = ?, AddedDate = ?, IsSynchro = '1' where StudentID = ? and AttendanceDate = ? and PeriodID = ?",
                        new String[]{Attendances.getAttendances().get(x).getClassID(),
                                Attendances.getAttendances().get(x).getPresence(),
                                Attendances.getAttendances().get(x).getAddedBy(),
                                AddedDate,
                                Attendances.getAttendances().get(x).getStudentID(),
                                AttDate,
                                Attendances.getAttendances().get(x).getPeriodID()});
            }
        }

        db.close(); // Closing database connection
    }

    public void insert_syncroday(String AttendanceDate, String SchoolID, int SchoolYear){
        // The row is inserted only when the day is not yet stored, and the connection is opened
        // and closed only on that path.
        if(!syncroDayExists(AttendanceDate, SchoolID, SchoolYear)){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("insert into T_SynchronizedDay(AttendanceDate, SchoolID, SchoolYear) values(?,?,?)", new String[]{AttendanceDate, SchoolID, String.valueOf(SchoolYear)});
            db.close();
        }
    }

    public Boolean studentExists(String StudentID, String StudentGradeID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // count(*) always returns exactly one row, so moveToFirst succeeds and getInt(0) is the
        // number of matches. The same holds for every count helper in this class.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_Student where StudentID = ? and StudentGradeID = ?",
                new String[]{String.valueOf(StudentID), String.valueOf(StudentGradeID)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        // The connection is not closed, so addStudent can keep using its own reference inside the
        // loop that calls this method.
        return res;
    }

    public Boolean syncroDayExists(String AttendanceDate, String SchoolID, int SchoolYear){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // The year is bound as text. SchoolYear has INTEGER affinity, so SQLite converts numeric
        // text to a number before comparing.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_SynchronizedDay where AttendanceDate = ? and SchoolID = ? and SchoolYear = ?",
                new String[]{String.valueOf(AttendanceDate), String.valueOf(SchoolID), String.valueOf(SchoolYear)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    public Boolean syncroDayExistsClass(String AttendanceDate, String ClassID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // The school is found through T_Classes. A class missing from T_Classes therefore gives
        // false even when its school's day is stored.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_SynchronizedDay where AttendanceDate = ? and SchoolID in (select SchoolID from T_Classes where ClassID = ?)",
                new String[]{String.valueOf(AttendanceDate), String.valueOf(ClassID)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //GetAttendance
    public Boolean AttendanceExists(String StudentID, String AttendanceDate, String PeriodID){
        // Unlike attendanceExists further down, ClassID is not part of the match.
        // addStudentAttendances relies on this to update a row whose class has changed.
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from T_StudentAttendance where StudentID = ? and AttendanceDate = ? and PeriodID = ?",
                new String[]{String.valueOf(StudentID), String.valueOf(AttendanceDate), String.valueOf(PeriodID)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    /**
     * Returns the class's students ordered by first name, then family name, passing the thirteen
     * columns in table order. A class with no students gives an empty list.
     */
    public ArrayList<Student> getStudents(String ClassID){

        ArrayList<Student> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select StudentGradeID, StudentID, FirstName, FamilyName, GenderID, GenderTitle, ClassID, GradeID, SchoolYear, SchoolID, SchoolTitle, GradeTitle, ClassTitle from T_Student where ClassID = ? order by FirstName, FamilyName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ClassID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Student s = new Student(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12));

                // Adding student to list
                res.add(s);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return student list
        return res;
    }

    /**
     * Builds one StudentAttendance per student of the class for one date. A PeriodID other than
     * "0" reads that period's records. "0" asks for the whole day, which is derived from period
     * records on a synchronized day and read from the stored whole-day row otherwise. Any
     * exception, including a null PeriodID reaching equals, makes the method return null instead
     * of a list.
     */
    public ArrayList<StudentAttendance> getStudentsAttendance(String classid, String AttendanceDate, String PeriodID){

        ArrayList<StudentAttendance> res;
        res = new ArrayList<>();

        try {
            // Select All Query

            String selectQuery = "";
            SQLiteDatabase db = this.getWritableDatabase();

            String[] selectArgs;
            // The left join keeps every student of the class. A student with no record gets
            // AttendanceID '-1', Presence '-1' and IsSynchro 0.
            if(!PeriodID.equals("0")){
                selectQuery = "select st.StudentGradeID, st.StudentID, st.FirstName, st.FamilyName, st.GenderID, st.GenderTitle, st.ClassID, Ifnull(sa.AttendanceID, '-1') AttendanceID, " +
                        "sa.PeriodID, Ifnull(sa.Presence, '-1') Presence, sa.AttendanceDate, Ifnull(sa.AddedBy, '') AddedBy, Ifnull(sa.AddedDate, '') AddedDate " +
                        ", Ifnull(sa.IsSynchro, 0) IsSynchro " +
                        " from T_Student st " +
                        "left join T_StudentAttendance sa on st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID = ? " +
                        " where st.ClassID = ? order by st.FirstName, st.FamilyName";
                selectArgs = new String[]{String.valueOf(AttendanceDate), PeriodID, String.valueOf(classid)};
            }else{
                // When the class's school has this date in T_SynchronizedDay, the day status comes
                // from the period rows (PeriodID not '0'). Only '0' rows give Presence '0'. No '0'
                // rows gives '1', which also covers students with no rows. Both kinds give '-1';
                // for example, present in periods 1 and 3 but absent in 2 gives '-1'. The join
                // with T_SynchronizedDay limits all three parts to students of that school.
                if(syncroDayExistsClass(AttendanceDate, classid)) {
                    selectQuery = "select st.StudentGradeID, st.StudentID, st.FirstName, st.FamilyName, st.GenderID, st.GenderTitle, st.ClassID, '-1' AttendanceID, '0' PeriodID, '0' Presence, ? AttendanceDate, '' AddedBy, '' AddedDate " +
                            ", 1 IsSynchro " +
                            " from T_Student st " +
                            "join T_SynchronizedDay d on d.AttendanceDate = ? and st.SchoolID = d.SchoolID " +
                            " where st.StudentID in (select sa.StudentID from T_StudentAttendance sa where sa.Presence = '0' and st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID <> '0') and " +
                            "st.StudentID not in (select sa.StudentID from T_StudentAttendance sa where sa.Presence = '1' and st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID <> '0') and " +
                            "st.ClassID = ? " +
                            "union select st.StudentGradeID, st.StudentID, st.FirstName, st.FamilyName, st.GenderID, st.GenderTitle, st.ClassID, '-1' AttendanceID, '0' PeriodID, '1' Presence, ? AttendanceDate, '' AddedBy, '' AddedDate " +
                            ", 1 IsSynchro " +
                            " from T_Student st " +
                            "join T_SynchronizedDay d on d.AttendanceDate = ? and st.SchoolID = d.SchoolID " +
                            " where st.StudentID not in (select sa.StudentID from T_StudentAttendance sa where sa.Presence = '0' and st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID <> '0') and " +
                            "st.ClassID = ? " +
                            "union select st.StudentGradeID, st.StudentID, st.FirstName, st.FamilyName, st.GenderID, st.GenderTitle, st.ClassID, '-1' AttendanceID, '0' PeriodID, '-1' Presence, ? AttendanceDate, '' AddedBy, '' AddedDate " +
                            ", 1 IsSynchro " +
                            " from T_Student st " +
                            "join T_SynchronizedDay d on d.AttendanceDate = ? and st.SchoolID = d.SchoolID " +
                            " where st.StudentID in (select sa.StudentID from T_StudentAttendance sa where sa.Presence = '0' and st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID <> '0') and " +
                            "st.StudentID in (select sa.StudentID from T_StudentAttendance sa where sa.Presence = '1' and st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID <> '0') and " +
                            "st.ClassID = ? " +
                            "order by st.FirstName, st.FamilyName";
                    String date = String.valueOf(AttendanceDate);
                    String cls = String.valueOf(classid);
                    // The fourteen placeholders in text order: the first part takes the date four
                    // times then the class, the second the date three times then the class, and
                    // the third the date four times then the class.
                    selectArgs = new String[]{date, date, date, date, cls,
                            date, date, date, cls,
                            date, date, date, date, cls};

                }else{
                    // On a day that is not synchronized, the left join reads the rows stored with
                    // PeriodID '0', which are the whole-day rows written by addAttendance and
                    // markAbsentPresentAllDay.
                    selectQuery = "select st.StudentGradeID, st.StudentID, st.FirstName, st.FamilyName, st.GenderID, st.GenderTitle, st.ClassID, Ifnull(sa.AttendanceID, '-1') AttendanceID, " +
                            "sa.PeriodID, Ifnull(sa.Presence, '-1') Presence, sa.AttendanceDate, Ifnull(sa.AddedBy, '') AddedBy, Ifnull(sa.AddedDate, '') AddedDate " +
                            ", Ifnull(sa.IsSynchro, 0) IsSynchro " +
                            " from T_Student st " +
                            "left join T_StudentAttendance sa on st.StudentID = sa.StudentID and sa.AttendanceDate = ? and sa.PeriodID = ? " +
                            " where st.ClassID = ? order by st.FirstName, st.FamilyName";
                    selectArgs = new String[]{String.valueOf(AttendanceDate), PeriodID, String.valueOf(classid)};
                }
            }

            Cursor cursor = db.rawQuery(selectQuery, selectArgs);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // PeriodID and AttendanceDate come from the arguments rather than from columns
                    // 8 and 10, because the left join leaves those columns NULL for students with
                    // no record.
                    StudentAttendance sa = new StudentAttendance(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            PeriodID,
                            cursor.getString(9),
                            AttendanceDate,
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getInt(13));

                    // Adding attendance to list
                    res.add(sa);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }

            // return attendance list
        }
        catch(Exception e)
        {
            res = null;
        }

        return res;
    }

    /**
     * Returns a class's subject slots for one weekday, leaving out rows whose SubjectID is '0'.
     * The cast sorts periods as numbers; sorted as text, "10" would come before "2".
     */
    public ArrayList<Schedule> getSchedule(String ClassID, String WeekDayNb, boolean DisplayLibelle){

        ArrayList<Schedule> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select ScheduleID, ClassID, StaffID, SubjectID, SubjectTitle, PeriodID, WeekDayNb, StartTime, EndTime from T_Schedule" +
                " where ClassID = ? and WeekDayNb= ? and SubjectID <> '0' order by cast(PeriodID as Integer)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ClassID), String.valueOf(WeekDayNb)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Schedule sch = new Schedule(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8));

                // Adding schedule to list
                res.add(sch);
            } while (cursor.moveToNext());
        }

        // With DisplayLibelle set, the list gets a first entry with ScheduleID, StaffID, SubjectID
        // and PeriodID all "0" and a fixed Arabic title. This is the whole-day choice that
        // getStudentsAttendance and addAttendance handle specially. It is added only when the
        // class has at least one real slot.
        if(DisplayLibelle){
            if(res.size() > 0){
                res.add(0, new Schedule("0", ClassID, "0", "0", "جميع الحصص", "0", WeekDayNb, "", ""));
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        // return schedule list
        return res;
    }

    /**
     * Lists one student's periods for a weekday, each with the record for the given date. Slots
     * come from the student's class. A slot without a record shows AttendanceID "0" and Presence
     * -1. Unlike getSchedule, rows with SubjectID '0' are not filtered out here.
     */
    public ArrayList<StudentAttendance> getScheduleAttendance(String ClassID, String StudentID, String DayNb, String AttDate){

        ArrayList<StudentAttendance> res = new ArrayList<>();
        ArrayList<StudentAttendance> res_Sorted = new ArrayList<>();

        // Select All Query
        String selectQuery = "select st.StudentGradeID, st.StudentID, st.FirstName, st.FamilyName, st.GenderID, st.GenderTitle, st.ClassID, Ifnull(AttendanceID, \"0\"),sch.PeriodID, Ifnull(sa.Presence, -1), AttendanceDate, Ifnull(IsSynchro, 0), sch.StaffID, sch.TeacherName, sch.SubjectID, sch.SubjectTitle, sch.IsBreak " +
                            "from T_Schedule sch join T_Student st on st.StudentID = ? and st.ClassID = sch.ClassID " +
                            "left join T_StudentAttendance sa on sa.StudentID = ? and sa.AttendanceDate = ? and sa.ClassID = sch.ClassID and sa.PeriodID = sch.PeriodID " +
                            " where sch.WeekDayNb= ? order by cast(sch.PeriodID as Integer)";

        SQLiteDatabase db = this.getWritableDatabase();
        // StudentID is bound twice: once to find the student's class and once to pick that
        // student's attendance rows.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(StudentID), String.valueOf(StudentID), String.valueOf(AttDate), String.valueOf(DayNb)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                StudentAttendance sa = new StudentAttendance(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        AttDate,
                        "",
                        "",
                        cursor.getInt(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getString(15),
                        cursor.getString(16));
                // Adding attendance to list
                res.add(sa);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // One entry per period up to the last one, with empty entries for missing periods
        int lastPeriod = res.size() > 0 ? Integer.valueOf(res.get(res.size() - 1).getPeriodID()) : 0;
        // Periods are walked from 1 up to the last row's number. The first row found for each
        // number is kept, and a placeholder with PeriodID x fills each gap. Example: rows for
        // periods 1, 2 and 4 give 1, 2, a placeholder 3, then 4. Period 0 rows are dropped because
        // the loop starts at 1, and a non-numeric PeriodID throws NumberFormatException.
        for (int x=1; x <= lastPeriod; x++){
            boolean Found = false;

            for (int y=0; y < res.size(); y++){
                if(Integer.valueOf(res.get(y).getPeriodID()) == x){
                    res_Sorted.add(res.get(y));
                    Found=true;
                    break;
                }
            }

            if(!Found){
                res_Sorted.add(new StudentAttendance("0", "0", "", "", "0", "", "0", "0", String.valueOf(x), "0", AttDate, "", "", 0, "0", "", "0", "", "0"));
            }
        }

        // return attendance list
        return res_Sorted;
    }

    //AddAttendance
    public void addAttendance(String StudentID, String ClassID, String PeriodID, String Presence, String AttendanceDate, String AddedBy, String AddedDate) throws ParseException {

        // Records one student's presence for a period and date. It inserts or updates on student,
        // class, period and date, always with IsSynchro "0" so that the row is picked up for
        // sending. The weekday is stored with the row and also selects the schedule used for
        // period "0".
        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        // attendanceExists includes ClassID in its match. A record stored under another class for
        // the same period is therefore left alone, and a second row is inserted.
        if(attendanceExists(StudentID, ClassID, PeriodID, AttendanceDate)){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.execSQL("update T_StudentAttendance set Presence = ?, AddedBy = ?, AddedDate = ?, IsSynchro = ? where StudentID = ? and ClassID = ? and PeriodID= ? and AttendanceDate= ?",
                    new String[]{Presence, AddedBy, AddedDate, "0", StudentID, ClassID, PeriodID, AttendanceDate});
            db.close();
        }else
        {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.execSQL("INSERT INTO T_StudentAttendance(StudentID, ClassID, PeriodID, AttendanceDate, Presence, WeekDayNb, AddedBy, AddedDate, IsSynchro) " +
                            "VALUES (?,?,?,?,?,?,?,?,?)",
                    new String[]{StudentID, ClassID, PeriodID, AttendanceDate, Presence, String.valueOf(iWeekDayNb), AddedBy, AddedDate, "0"});

            db.close();
        }

        // Period "0" is the whole-day entry. After writing it, the same call is made for each
        // subject slot of the class on that weekday. getSchedule is called with DisplayLibelle
        // false, so its synthetic "0" entry is absent. Example: a class with 5 subject slots ends
        // up with 6 rows, the period-0 row plus one per slot. Each nested call closes the shared
        // connection, and the next one reopens it.
        if(PeriodID.equals("0")){
            //Mark all Lines presence
            List<Schedule> s= getSchedule(ClassID, String.valueOf(iWeekDayNb), false);
            for (int x = 0; x < s.size(); x++){
                addAttendance(StudentID, ClassID, s.get(x).getPeriodID(), Presence, AttendanceDate, AddedBy, AddedDate);
            }
        }

    }

    public Boolean attendanceExists(String StudentID, String ClassID, String PeriodID, String AttendanceDate){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // Matches on class as well as student, period and date, so the update path in
        // addAttendance only rewrites the record of that exact class.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_StudentAttendance where StudentID = ? and ClassID= ? and PeriodID= ? and AttendanceDate= ?",
                new String[]{String.valueOf(StudentID), String.valueOf(ClassID), String.valueOf(PeriodID), String.valueOf(AttendanceDate)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    public Boolean teacherAttendanceExists(String StaffID, String SchoolID, String AttendanceDate){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // Matches any record of the staff member at the school on that date, whether a whole-day
        // row or a slot row.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_TeacherAttendance where StaffID = ? and SchoolID= ? and AttendanceDate= ?",
                new String[]{String.valueOf(StaffID), String.valueOf(SchoolID), String.valueOf(AttendanceDate)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    public Boolean AssignedTeacherAttendanceExists(String StaffID, String SchoolID, String ScheduleID, String AttendanceDate){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // Adding ScheduleID tells one slot's record apart from the others.
        // addTeachersAttendance(TeachersAttendance) uses it as its key.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_TeacherAttendance where StaffID = ? and SchoolID= ? and ScheduleID= ? and AttendanceDate = ?",
                new String[]{String.valueOf(StaffID), String.valueOf(SchoolID), String.valueOf(ScheduleID), String.valueOf(AttendanceDate)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }


    /**
     * Returns one more than the largest numeric value in the column, with NULL values counted as
     * 0. Example: values "3" and "7" give 8. FieldName and TableName are pasted into the SQL text,
     * so they must be plain column and table names.
     */
    public int NextID(String FieldName, String TableName){
        int res = 1;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select max(cast(Ifnull(" + FieldName + ", '0') as decimal)) + 1 Nb from " + TableName, null);

        if (cursor != null) {
            cursor.moveToFirst();
            res = cursor.getInt(0);
            cursor.close();
        }

        return res;
    }

    // Next negative ID for locally created form data
    public int NextFormDataID(){
        int res = 1;

        SQLiteDatabase db = this.getWritableDatabase();

        // Ids for form data created on the device count downward: existing -1 and -2 give -3. Only
        // negative ids are considered, so server ids never affect the result. With no negative
        // rows, min() is NULL, and InsertTBL_FormsData maps a result of 0 to -1 for that case.
        Cursor cursor = db.rawQuery("select min(Ifnull(FormDataID, 0)) - 1 Nb from Tbl_FormData where FormDataID  < 0", null);

        if (cursor != null) {
            cursor.moveToFirst();
            res = cursor.getInt(0);
            cursor.close();
        }

        return res;
    }

    public int NextSEQ(int EntityID, int FormID){
        int res = 1;

        SQLiteDatabase db = this.getWritableDatabase();

        // Uses the same scheme for FormSEQ among the entity's matching negative rows: an existing
        // -1 gives -2. InsertTBL_FormsData maps a result of 0 to -1.
        Cursor cursor = db.rawQuery("select min(Ifnull(FormSEQ, 0)) - 1 Nb from Tbl_FormData where FormSEQ < 0 and EntityID = '" + EntityID + "' and FieldID in (Select FieldID from Tbl_Fields where FormID = '" + FormID + "')", null);

        if (cursor != null) {
            cursor.moveToFirst();
            res = cursor.getInt(0);
        }

        return res;
    }

    public String LastDayAttendance(String SchoolID) {
        String res = "";

        SQLiteDatabase db = this.getWritableDatabase();

        // Dates are yyyy-MM-dd text, so max() on the text gives the latest day. The school is
        // matched through the classes its students belong to.
        Cursor cursor = db.rawQuery("select max(AttendanceDate) AttendanceDate from T_StudentAttendance where ClassID in (Select ClassID from T_Student where SchoolID = ?)",
                new String[]{String.valueOf(SchoolID)});

        if (cursor != null) {
            cursor.moveToFirst();
            res = cursor.getString(0);
        }

        return res;
    }


    public String IntervalStart(String SchoolID, String AttendanceDate) {
        String res = "";

        SQLiteDatabase db = this.getWritableDatabase();

        // Finds the latest sent (IsSynchro 1) attendance date strictly before the given date for
        // the school's classes. The "<" comparison on yyyy-MM-dd text orders by date.
        Cursor cursor = db.rawQuery("select max(AttendanceDate) AttendanceDate from T_StudentAttendance where ClassID in (Select ClassID from T_Student where SchoolID = ?) and IsSynchro = 1 and AttendanceDate < ?",
                new String[]{String.valueOf(SchoolID), String.valueOf(AttendanceDate)});

        if (cursor != null) {
            cursor.moveToFirst();
            res = cursor.getString(0);
        }

        return res;
    }

    public ArrayList<Integer> getWeekDays(String schoolID){
        ArrayList<Integer> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select distinct WeekDayNb from T_Schedule where ClassID in (select ClassID from T_Student where SchoolID = ?)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(schoolID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                res.add(cursor.getInt(0));

            } while (cursor.moveToNext());
        }

        // return week day list
        return res;
    }

    public boolean AttendanceTaken(String SchoolID, String AttendanceDate){
        SQLiteDatabase db = this.getWritableDatabase();
        String[] args = new String[]{String.valueOf(SchoolID), String.valueOf(AttendanceDate)};
        // Returns true when the day is stored in T_SynchronizedDay for the school; otherwise it
        // returns true when any attendance row exists on that date for a class holding the
        // school's students. The second query runs only if the first finds nothing, and both bind
        // school then date.
        if (db.rawQuery("select * from T_SynchronizedDay where SchoolID = ? and AttendanceDate = ?", args).moveToFirst())
        {
            return true;
        }else if(db.rawQuery("select * from T_StudentAttendance where ClassID in (Select ClassID from T_Student where SchoolID = ?) and AttendanceDate = ?", args).moveToFirst()){
            return true;
        }

        return false;
    }

    /**
     * Returns one entry per school and date that has unsent period records (PeriodID not '0'),
     * ordered by date. Column 3 counts all period records of that school and date, sent or not.
     * Column 5 counts the unsent ones.
     */
    public ArrayList<StudentToSynchronize> getStudentsToSynch() throws ParseException {
        ArrayList<StudentToSynchronize> res = new ArrayList<StudentToSynchronize>();

        // Select All Query
        SQLiteDatabase db = this.getWritableDatabase();
        // The fifth column is only the weekday from strftime('%w'), where Sunday is 0. The loop
        // below replaces it in every entry.
        Cursor cursor = db.rawQuery("select s.SchoolID, s.SchoolTitle, sa.AttendanceDate, (select count(*) from T_StudentAttendance sa1 join T_Student s1 on sa1.StudentID = s1.StudentID and sa1.ClassID = s1.ClassID where sa1.PeriodID <> '0' and s1.SchoolID = s.SchoolID and sa1.AttendanceDate = sa.AttendanceDate) as AttendanceTaken, " +
                "/*(select count(*) from T_Schedule sch join T_Student st on st.ClassID = sch.ClassID where st.SchoolID = s.SchoolID)*/ cast(strftime('%w', sa.AttendanceDate) as integer) as TotalAttendance, count(*) as AttendanceNotSynched " +
                "from T_StudentAttendance sa join T_Student s on sa.StudentID = s.StudentID and sa.ClassID = s.ClassID   where IsSynchro = 0 and sa.PeriodID <> '0' group by s.SchoolID, sa.AttendanceDate order by sa.AttendanceDate", null);
        if (cursor.moveToFirst()) {
            do {
                StudentToSynchronize studenttosyn = new StudentToSynchronize(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getInt(5));

                res.add(studenttosyn);
            } while (cursor.moveToNext());
        }

        // Replaces the total with the number of records a full day needs: subject slots of the
        // school's classes on that weekday multiplied by the students of each class. Example: a
        // class of 30 with 6 subject slots plus a class of 20 with 5 gives 180 + 100 = 280.
        // count(*) always yields one row, so every entry is overwritten.
        for(int i = 0; i < res.size(); i++){
            Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(res.get(i).getDate());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sch);

            Cursor cursor1 = db.rawQuery("select count(*) from T_Schedule sch join T_Student st on st.ClassID = sch.ClassID where sch.SubjectID <> '0' and st.SchoolID = ? and WeekDayNb= ?",
                    new String[]{String.valueOf(res.get(i).getSchoolID()), String.valueOf(cal.get(Calendar.DAY_OF_WEEK))});
            if (cursor1.moveToFirst()) {
                do {
                    res.get(i).setTotalAttendance(cursor1.getInt(0));
                } while (cursor1.moveToNext());
                if (cursor1 != null) {
                    cursor1.close();
                }
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        // return list
        return res;
    }

    /**
     * Fills in the given presence for every student and subject slot of the school on the date's
     * weekday that has no record yet. Records already present, matched on student, date and
     * period, keep their values. AddedDate is set to the device's current date, not the attendance
     * date. Example: 2 classes of 25 with 5 subject slots each, and 10 records already taken,
     * gives 240 new rows.
     */
    public void markAbsentPresent(String AttendanceDate, String SchoolID, String Presence, String AddedBy, int IsSynchro) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String ModifiedDate = formatter.format(new Date());

        Date sch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "INSERT INTO T_StudentAttendance(StudentID, ClassID, PeriodID, AttendanceDate, Presence, WeekDayNb, AddedBy, AddedDate, IsSynchro) " +
                "select st.StudentID, st.ClassID, sch.PeriodID, ?, ?, ?, ?, ?, ? from T_Schedule sch join T_Student st on st.ClassID = sch.ClassID " +
                "where st.SchoolID = ? and WeekDayNb= ? and SubjectID <> '0' and " +
                "not exists(select * from T_StudentAttendance where StudentID = st.StudentID and AttendanceDate = ? and PeriodID = sch.PeriodID)";
        // Argument order: date, presence, weekday, added-by, today's date and sync flag fill the
        // select list; school and weekday then filter the slots; the last date feeds the NOT
        // EXISTS.
        db.execSQL(selectQuery, new String[]{AttendanceDate, Presence, String.valueOf(iWeekDayNb), AddedBy, ModifiedDate, String.valueOf(IsSynchro),
                String.valueOf(SchoolID), String.valueOf(iWeekDayNb), AttendanceDate });
    }

    /**
     * Overwrites the school's whole day. Every record of its students on the date is deleted, sent
     * or not. Each student then gets one row per subject slot on that weekday plus a PeriodID '0'
     * whole-day row, all with the same presence. Example: 25 students with 5 subject slots give
     * 125 period rows and 25 whole-day rows.
     */
    public void markAbsentPresentAllDay(String AttendanceDate, String SchoolID, String Presence, String AddedBy, int IsSynchro) throws ParseException {

        SQLiteDatabase db = this.getWritableDatabase();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String ModifiedDate = formatter.format(new Date());

        Date sch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        // The delete has to come first, because the insert below has no NOT EXISTS guard; without
        // it, a second call would double every row.
        db.execSQL("delete from T_StudentAttendance where AttendanceDate = ?" +
                " and StudentID in (select st.StudentID from T_Student st where st.SchoolID = ?)",
                new String[]{AttendanceDate, String.valueOf(SchoolID)});

        // The second select adds the whole-day row only for students whose class has at least one
        // subject slot that weekday. UNION also drops identical rows between the two halves.
        String selectQuery = "INSERT INTO T_StudentAttendance(StudentID, ClassID, PeriodID, AttendanceDate, Presence, WeekDayNb, AddedBy, AddedDate, IsSynchro) " +
                "select st.StudentID, st.ClassID, sch.PeriodID, ?, ?, ?, ?, ?, ? from T_Schedule sch join T_Student st on st.ClassID = sch.ClassID " +
                "where st.SchoolID = ? and WeekDayNb= ? and SubjectID <> '0' " +
                "union select st.StudentID, st.ClassID, '0', ?, ?, ?, ?, ?, ? from T_Student st where st.SchoolID = ? and exists " +
                "(select * from T_Schedule sch where sch.ClassID = st.ClassID and sch.WeekDayNb = ? and SubjectID <> '0')";
        // Sixteen arguments in two groups of eight. Each group has date, presence, weekday,
        // added-by, today's date and flag for the select list, then school and weekday for the
        // filter.
        db.execSQL(selectQuery, new String[]{AttendanceDate, Presence, String.valueOf(iWeekDayNb), AddedBy, ModifiedDate, String.valueOf(IsSynchro),
                String.valueOf(SchoolID), String.valueOf(iWeekDayNb),
                AttendanceDate, Presence, String.valueOf(iWeekDayNb), AddedBy, ModifiedDate, String.valueOf(IsSynchro),
                String.valueOf(SchoolID), String.valueOf(iWeekDayNb) });
    }

    public ArrayList<StudentAttendance> getStudentsSynchronize(String schoolID, String AttDate){
        ArrayList<StudentAttendance> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select sa.AttendanceID, sa.StudentID, sa.ClassID, sa.PeriodID, sa.AttendanceDate, sa.Presence, sa.AddedBy, sa.AddedDate from T_StudentAttendance sa " +
                            "join T_Student st on st.StudentID = sa.StudentID and st.ClassID = sa.ClassID where IsSynchro=0 and Presence = \"0\" and st.SchoolID = ? and AttendanceDate= ? " +
                "order by st.FirstName, st.FamilyName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(schoolID), String.valueOf(AttDate)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Only the fields needed for sending are filled: StudentGradeID is "0", names and
                // gender are empty, and AttendanceID goes in the eighth position.
                StudentAttendance sa = new StudentAttendance(
                        "0",
                        cursor.getString(1),
                        "",
                        "",
                        "",
                        "",
                        cursor.getString(2),
                        cursor.getString(0),
                        cursor.getString(3),
                        cursor.getString(5),
                        cursor.getString(4),
                        cursor.getString(6),
                        cursor.getString(7),
                        0);

                // Adding attendance to list
                res.add(sa);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return attendance list
        return res;
    }

    public ArrayList<SynchronizedDays> getSynchroDays(String schoolID, int SchoolYear){
        ArrayList<SynchronizedDays> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select AttendanceDate, SchoolID, SchoolYear from T_SynchronizedDay where SchoolID = ? and SchoolYear= ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(schoolID), String.valueOf(SchoolYear)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SynchronizedDays days = new SynchronizedDays(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getInt(2));

                // Adding day to list
                res.add(days);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return day list
        return res;
    }

    public void  setSynchro(String AttendanceDate, String SchoolID){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Marks every record of the school's classes on the date as sent: absences and presences,
        // period rows and whole-day rows alike.
        String selectQuery = "Update T_StudentAttendance set IsSynchro = 1 where AttendanceDate = ? and ClassID in (Select ClassID from T_Student where SchoolID = ?)";
        db.execSQL(selectQuery, new String[]{AttendanceDate, SchoolID });

        db.close();
    }

    //Forms Data
    public void DownloadForms(SchoolFormResponseModel model, String SchoolID){
        // Rebuilds one school's form definitions from a download. The school's form links are
        // removed first and re-added for each downloaded form, so a form the server no longer
        // sends loses its link to this school but keeps its definition. Nothing runs inside a
        // transaction.
        SQLiteDatabase db = this.getWritableDatabase();

        //Update Form Schools
        String DeleteFormSchool = "Delete from Tbl_FormSchool where SchoolID = ?";
        db.execSQL(DeleteFormSchool, new String[]{String.valueOf(SchoolID)});

        //Update Forms
        for (int x = 0; x < model.getForm().size(); x++) {
            // A form already stored is wiped together with its grade links, all its fields and
            // their values before it is inserted again. Fields the server dropped therefore
            // disappear even if no field list mentions them.
            if(formExists(model.getForm().get(x).getID())) {
                String DeleteForm = "Delete from Tbl_Form where ID = '" + model.getForm().get(x).getID() + "'";
                String DeleteFormClass = "Delete from Tbl_FormClass where FormID = '" + model.getForm().get(x).getID() + "'";
                String DeleteField = "Delete from Tbl_FieldsValues where FieldID in (Select ID from Tbl_Fields where FormID = '" + model.getForm().get(x).getID() + "')";
                String DeleteFields = "Delete from Tbl_Fields where FormID = '" + model.getForm().get(x).getID() + "'";

                db.execSQL(DeleteForm);
                db.execSQL(DeleteFormClass);
                db.execSQL(DeleteField);
                db.execSQL(DeleteFields);
            }

            db.execSQL("Insert into Tbl_Form(ID, Name, EntityTypeID, EntityCode, EntityType, UniquePerEntity, SchoolYearRelated, IsClass) " +
                    "values (?,?,?,?,?,?,?,?)",
                    new String[]{
                    String.valueOf(model.getForm().get(x).getID()),
                    String.valueOf(model.getForm().get(x).getName()),
                    String.valueOf(model.getForm().get(x).getEntityTypeID()),
                    String.valueOf(model.getForm().get(x).getEntityCode()),
                    String.valueOf(model.getForm().get(x).getEntityType()),
                    String.valueOf(model.getForm().get(x).getUniquePerEntity()),
                    String.valueOf(model.getForm().get(x).getSchoolYearRelated()),
                    String.valueOf(model.getForm().get(x).getIsClass())
            });

            db.execSQL("Insert into Tbl_FormSchool(FormID, SchoolID) values (?,?)",
                    new String[]{
                        String.valueOf(model.getForm().get(x).getID()),
                        SchoolID
                    });
        }

        // Insert Fields
        for (int x = 0; x < model.getFields().size(); x++) {

            // Each downloaded field is deleted along with its values and inserted again. After
            // that delete fieldExists is false, so every field is written fresh with the
            // downloaded values.
            String DeleteFieldValues = "Delete from Tbl_FieldsValues where FieldID = '" + model.getFields().get(x).getID() + "'";
            String DeleteFields = "Delete from Tbl_Fields where ID = '" + model.getFields().get(x).getID() + "'";

            db.execSQL(DeleteFieldValues);
            db.execSQL(DeleteFields);

            if (!fieldExists(model.getFields().get(x).getID())) {
                db.execSQL("Insert into Tbl_Fields(ID, FormID, Type, Required, Label, Description, PlaceHolder, name, access, value, subtype, maxlength, role, toggle, inline, other, multiple, min, max, step, rows, requireValidOption, FieldRank) " +
                                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new String[]{
                        String.valueOf(model.getFields().get(x).getID()),
                        String.valueOf(model.getFields().get(x).getFormID()),
                        model.getFields().get(x).getType(),
                        String.valueOf(model.getFields().get(x).getRequired()),
                        model.getFields().get(x).getLabel(),
                        model.getFields().get(x).getDescription(),
                        model.getFields().get(x).getPlaceHolder(),
                        model.getFields().get(x).getName(),
                        String.valueOf(model.getFields().get(x).getAccess()),
                        model.getFields().get(x).getValue(),
                        model.getFields().get(x).getSubtype(),
                        String.valueOf(model.getFields().get(x).getMaxlength()),
                        model.getFields().get(x).getRole(),
                        model.getFields().get(x).getToggle(),
                        String.valueOf(model.getFields().get(x).getInline()),
                        String.valueOf(model.getFields().get(x).getOther()),
                        String.valueOf(model.getFields().get(x).getMultiple()),
                        String.valueOf(model.getFields().get(x).getMin()),
                        String.valueOf(model.getFields().get(x).getMax()),
                        String.valueOf(model.getFields().get(x).getStep()),
                        String.valueOf(model.getFields().get(x).getRows()),
                        String.valueOf(model.getFields().get(x).getRequireValidOption()),
                        String.valueOf(model.getFields().get(x).getFieldRank())
                });
            }
        }

        //Update Field Values
        for (int x = 0; x < model.getValues().size(); x++) {
            // A value is added only when its (FieldID, Value) pair is not stored yet. Since the
            // fields' values were deleted above, this mainly blocks duplicates within the same
            // download.
            if(!fieldvalueExists(model.getValues().get(x).getFieldID(), model.getValues().get(x).getValue())) {
                db.execSQL("Insert into Tbl_FieldsValues(FieldID, Value, Label, Selected) values(?,?,?,?)", new String[]{
                        String.valueOf(model.getValues().get(x).getFieldID()),
                        String.valueOf(model.getValues().get(x).getValue()),
                        String.valueOf(model.getValues().get(x).getLabel()),
                        String.valueOf(model.getValues().get(x).getSelected())
                });
            }
        }

        //Update Form Classes
        for (int x = 0; x < model.getClasses().size(); x++) {
            // A grade link is added for each (FormID, GradeID) pair not yet stored. Links of
            // re-downloaded forms were removed above, so they are rebuilt from this list.
            if(!formClassExists(model.getClasses().get(x).getFormID(), model.getClasses().get(x).getGradeID())) {
                db.execSQL("Insert into Tbl_FormClass(FormID, GradeID) values(?,?)", new String[]{
                        String.valueOf(model.getClasses().get(x).getFormID()),
                        String.valueOf(model.getClasses().get(x).getGradeID())
                });
            }
        }

        db.close(); // Closing database connection
    }

    //formExists
    public Boolean formExists(int ID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // The int id is written inside quotes. ID has INTEGER affinity, so the text '5' compares
        // as the number 5. The same applies to the other quoted int lookups in this class.
        Cursor cursor = db.rawQuery("select count(*) Nb from Tbl_Form where ID = '" + ID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //FieldExists
    public Boolean fieldExists(int ID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from Tbl_Fields where ID = '" + ID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            if(cursor!=null)
                cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //FieldValuesExists
    public Boolean fieldvalueExists(int ID, String Value){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from Tbl_FieldsValues where FieldID = ? and Value = ?", new String[]{String.valueOf(ID), String.valueOf(Value)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            if(cursor!=null)
                cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //formSchoolExists
    public Boolean formSchoolExists(int FormID, String SchoolID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from Tbl_FormSchool where FormID = ? and SchoolID = ?",
                new String[]{String.valueOf(FormID), String.valueOf(SchoolID)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            if(cursor!=null)
                cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //formClassExists
    public Boolean formClassExists(int FormID, int GradeID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from Tbl_FormClass where FormID = '" + FormID + "' and GradeID = '" + GradeID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            if(cursor!=null)
                cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    public ArrayList<FormField> getFormFields(String FormID){

        ArrayList<FormField> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select ID, FormID, Type, Required, Label, Description, PlaceHolder, name, access, value, subtype, maxlength, role, toggle, inline, other, multiple, min, max, step, rows, requireValidOption, FieldRank " +
                " from Tbl_Fields where Type <> 'file' and  FormID = ? order by FieldRank";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FormID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FormField fields = new FormField(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getInt(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getInt(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getInt(14),
                        cursor.getString(15),
                        cursor.getInt(16),
                        cursor.getInt(17),
                        cursor.getInt(18),
                        cursor.getInt(19),
                        cursor.getInt(20),
                        cursor.getInt(21),
                        cursor.getInt(22));

                // Adding field to list
                res.add(fields);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return field list
        return res;
    }

    public ArrayList<FieldsValues> getFieldValues(int FieldID){

        ArrayList<FieldsValues> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select FieldID, Value, Label, Selected from Tbl_FieldsValues where FieldID = '" + FieldID + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FieldsValues fields = new FieldsValues(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3));

                // Adding field value to list
                res.add(fields);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return field value list
        return res;
    }

    //Staff
    public ExecResult DownloadStaffs(StaffResponseModel model, String SchoolID) {

        // Refreshes one school's staff. The school's contracts and staff-subject rows are deleted
        // and rewritten from the download. T_Staff holds staff of every school, so its rows are
        // only updated or inserted, never deleted. Any exception returns ExecResult -1 with its
        // message, and rows written before it stay because there is no transaction.
        try{
            SQLiteDatabase db = this.getWritableDatabase();

            //Update School Staffs
            String DeleteStaffSubjects = "delete from T_StaffSubjects where SchoolID = ?";
            db.execSQL("delete from T_Contract where SchoolID = ?", new String[]{String.valueOf(SchoolID)});
            db.execSQL(DeleteStaffSubjects, new String[]{String.valueOf(SchoolID)});

            for (int x = 0; x < model.getStaff().size(); x++) {
                // Upsert keyed on StaffID alone, so a staff member downloaded for several schools
                // keeps a single T_Staff row holding the latest names and job title.
                if (!staffExists(model.getStaff().get(x).getStaffID())) {

                    db.execSQL("Insert into T_Staff(StaffID, FirstName, FamilyName, FatherName, MotherName, JobTitleID, JobTitle) values (?,?,?,?,?,?,?)", new String[]{
                            String.valueOf(model.getStaff().get(x).getStaffID()),
                            model.getStaff().get(x).getFirstName(),
                            model.getStaff().get(x).getFamilyName(),
                            model.getStaff().get(x).getFatherName(),
                            model.getStaff().get(x).getMotherName(),
                            model.getStaff().get(x).getJobTitleID() + "",
                            model.getStaff().get(x).getJobTitle()
                    });
                } else {
                    db.execSQL("update T_Staff set FirstName = ?, FamilyName = ?, FatherName = ?, MotherName = ?, JobTitleID = ?, JobTitle = ? where StaffID = ?", new String[]{
                            model.getStaff().get(x).getFirstName(),
                            model.getStaff().get(x).getFamilyName(),
                            model.getStaff().get(x).getFatherName(),
                            model.getStaff().get(x).getMotherName(),
                            model.getStaff().get(x).getJobTitleID() + "",
                            model.getStaff().get(x).getJobTitle(),
                            String.valueOf(model.getStaff().get(x).getStaffID())
                    });
                }

                // One contract row per downloaded staff member, written after the school's old
                // contracts were deleted, so the school's contracts mirror the downloaded list.
                db.execSQL("Insert into T_Contract(SchoolID, StaffID) values (?,?)", new String[]{
                        SchoolID,
                        String.valueOf(model.getStaff().get(x).getStaffID())
                });
            }

            for (int x = 0; x < model.getStaffSubjects().size(); x++) {
                    // Staff subjects are inserted without checks; the delete above is what
                    // prevents duplicates across downloads. That delete filters on the argument
                    // SchoolID, while each inserted row carries its own SchoolID value.
                    db.execSQL("Insert into T_StaffSubjects(StaffID, GradeID, ClassID, SubjectID, SchoolID, GradeTitle, ClassTitle, SubjectTitle) " +
                                    "values (?,?,?,?,?,?,?,?)",
                            new String[]{
                                    String.valueOf(model.getStaffSubjects().get(x).getStaffID()),
                                    model.getStaffSubjects().get(x).getGradeID(),
                                    model.getStaffSubjects().get(x).getClassID(),
                                    model.getStaffSubjects().get(x).getSubjectID(),
                                    model.getStaffSubjects().get(x).getSchoolID(),
                                    model.getStaffSubjects().get(x).getGradeTitle(),
                                    model.getStaffSubjects().get(x).getClassTitle(),
                                    model.getStaffSubjects().get(x).getSubjectTitle()
                            });
            }

            db.close();
            // Code 0 with "success" reports that every statement ran; the catch path returns -1.
            return new ExecResult(0, "success");

        } catch (Exception error) {
            return new ExecResult(-1, error.getMessage());
        }
    }

    public Boolean staffExists(int StaffID) {
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) Nb from T_Staff where StaffID = '" + StaffID + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();
            if (nb > 0) {
                res = true;
            }
        }
        return res;
    }

    public Boolean staffSubjectExists(int StaffID, String ClassID, String SubjectID) {
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();
        // Checks one staff member, class and subject combination in T_StaffSubjects.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_StaffSubjects where StaffID = ? and ClassID = ? and SubjectID = ?",
                new String[]{String.valueOf(StaffID), String.valueOf(ClassID), String.valueOf(SubjectID)});
        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();
            if (nb > 0) {
                res = true;
            }
        }
        return res;
    }

    public ArrayList<Staff> getStaffByClass(String ClassID) {
        ArrayList<Staff> res = new ArrayList<Staff>();

        // Selects staff with at least one subject in the class according to T_StaffSubjects,
        // ordered by name.
        String selectQuery = "select StaffID, FirstName, FamilyName, FatherName, MotherName, JobTitleID, JobTitle " +
                "from T_Staff where StaffID in (Select StaffID from T_StaffSubjects where ClassID = ?) " +
                "order by FirstName, FamilyName";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ClassID)});

        if (cursor.moveToFirst()) {
            do {
                Staff staff = new Staff(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5),
                        cursor.getString(6)
                );

                res.add(staff);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    public String getSubjectByStaff(int StaffID, String ClassID) {
        String res = "";

        String selectQuery = "select SubjectTitle from T_StaffSubjects where StaffID = ? and ClassID = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(StaffID), String.valueOf(ClassID)});

        // When the staff member has several subjects in the class, the loop keeps the title of the
        // last row returned, and the query has no ORDER BY. The result is "" when there is no row.
        if (cursor.moveToFirst()) {
            do {
                res = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    //Forms
    public ArrayList<Form> getFormsByEntity(String EntityID, String EntityType) {
        ArrayList<Form> res = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // EntityType "1" is a student, "2" a staff member and "3" a school; any other value
        // returns an empty list. Student and staff forms must be linked to their school and be
        // either open to all grades (IsClass 0) or linked to their grade. School forms only need
        // the school link, and EntityID is then the school id.
        if (EntityType.equals("1")) {
            // Select All Query
            String selectQuery = "select ID, Name, EntityTypeID, EntityCode, EntityType, UniquePerEntity, SchoolYearRelated, IsClass from TBL_Form " +
                    "where (IsClass = 0 or ID in (Select FormID from Tbl_FormClass where GradeID in " +
                    "(select GradeID from T_Student where StudentID = ?))) and ID in " +
                    "(select FormID from Tbl_FormSchool  where SchoolID in " +
                    "(Select SchoolID from T_Student where StudentID = ?)) and EntityTypeID = '1'";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(EntityID), String.valueOf(EntityID)});

            if (cursor.moveToFirst()) {
                do {
                    Form forms = new Form(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7));
                    res.add(forms);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        } else if (EntityType.equals("2")) {
            // Select All Query
            String selectQuery = "select ID, Name, EntityTypeID, EntityCode, EntityType, UniquePerEntity, SchoolYearRelated, IsClass from TBL_Form " +
                    "where (IsClass = 0 or ID in (Select FormID from Tbl_FormClass where GradeID in " +
                    "(Select GradeID from T_StaffSubjects where StaffID = ?))) and ID in " +
                    "(select FormID from Tbl_FormSchool  where SchoolID in " +
                    "(Select SchoolID from T_StaffSubjects where StaffID = ?)) and EntityTypeID = '2'";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(EntityID), String.valueOf(EntityID)});

            if (cursor.moveToFirst()) {
                do {
                    Form forms = new Form(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7));
                    res.add(forms);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        } else if (EntityType.equals("3")) {
            // Select All Query
            String selectQuery = "select ID, Name, EntityTypeID, EntityCode, EntityType, UniquePerEntity, SchoolYearRelated, IsClass from TBL_Form " +
                    "where ID in " +
                    "(select FormID from Tbl_FormSchool  where SchoolID = ?) and EntityTypeID = '3'";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(EntityID)});

            if (cursor.moveToFirst()) {
                do {
                    Form forms = new Form(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7));
                    res.add(forms);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    public void DownloadFormsData(FormsDataResponseModel model){
        SQLiteDatabase db = this.getWritableDatabase();

        //Insert FormData
        for (int x = 0; x < model.getFormdata().size(); x++) {
            // Adds downloaded form data rows whose FormDataID is not stored yet. Rows already
            // stored are left as they are, not updated.
            if(!formdataExists(model.getFormdata().get(x).getFormDataID())) {
                db.execSQL("Insert into Tbl_FormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                                "values (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new String[]{
                                String.valueOf(model.getFormdata().get(x).getFormDataID()),
                                String.valueOf(model.getFormdata().get(x).getFormSEQ()),
                                String.valueOf(model.getFormdata().get(x).getEntityID()),
                                String.valueOf(model.getFormdata().get(x).getFieldID()),
                                String.valueOf(model.getFormdata().get(x).getFieldValue()),
                                String.valueOf(model.getFormdata().get(x).getFieldDisplay()),
                                String.valueOf(model.getFormdata().get(x).getIsFile()),
                                String.valueOf(model.getFormdata().get(x).getCreatedBy()),
                                String.valueOf(model.getFormdata().get(x).getCreatedDate()),
                                String.valueOf(model.getFormdata().get(x).getModifiedBy()),
                                String.valueOf(model.getFormdata().get(x).getModifiedDate()),
                                String.valueOf(model.getFormdata().get(x).getSchoolYear()),
                                String.valueOf(model.getFormdata().get(x).getIsSynchro())
                        });
            }
        }

        // Insert Form Uploads
        for (int x = 0; x < model.getUploads().size(); x++) {
            // An upload is added when its (FormDataID, ID) pair is new. File content is stored as
            // NULL; only name, type and path are kept.
            if(!formdatauploadsExists(model.getUploads().get(x).getFormDataID(), model.getUploads().get(x).getID())) {
                db.execSQL("Insert into TBL_FormDataUploads(ID, FormDataID, FName, FType, FPath, FContent) values(?,?,?,?,?, null)",
                        new String[]{
                                String.valueOf(model.getUploads().get(x).getID()),
                                String.valueOf(model.getUploads().get(x).getFormDataID()),
                                String.valueOf(model.getUploads().get(x).getFName()),
                                String.valueOf(model.getUploads().get(x).getFType()),
                                String.valueOf(model.getUploads().get(x).getFPath()),
                        });
            }
        }

        db.close(); // Closing database connection
    }

    /**
     * Inserts every downloaded row without existence checks. TBL_FormData has no key, so importing
     * the same data twice stores it twice.
     */
    public void DownloadFormsDataNew(FormsDataResponseModel model) {
        SQLiteDatabase db = this.getWritableDatabase();

        //Insert FormData
        String InsertQuery = "Insert into Tbl_FormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                            "values (?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // All inserts share one transaction: they commit together, and an exception before
        // setTransactionSuccessful rolls back every insert made by this call.
        db.beginTransaction();
        try {
            for (int x = 0; x < model.getFormdata().size(); x++) {
                db.execSQL(InsertQuery, new String[]{
                        String.valueOf(model.getFormdata().get(x).getFormDataID()),
                        String.valueOf(model.getFormdata().get(x).getFormSEQ()),
                        String.valueOf(model.getFormdata().get(x).getEntityID()),
                        String.valueOf(model.getFormdata().get(x).getFieldID()),
                        String.valueOf(model.getFormdata().get(x).getFieldValue()),
                        String.valueOf(model.getFormdata().get(x).getFieldDisplay()),
                        String.valueOf(model.getFormdata().get(x).getIsFile()),
                        String.valueOf(model.getFormdata().get(x).getCreatedBy()),
                        String.valueOf(model.getFormdata().get(x).getCreatedDate()),
                        String.valueOf(model.getFormdata().get(x).getModifiedBy()),
                        String.valueOf(model.getFormdata().get(x).getModifiedDate()),
                        String.valueOf(model.getFormdata().get(x).getSchoolYear()),
                        String.valueOf(model.getFormdata().get(x).getIsSynchro())
                });
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally always ends the transaction, and it commits only if
            // setTransactionSuccessful was reached.
            db.endTransaction();
        }

        db.close(); // Closing database connection
    }

    //formdataExists
    public Boolean formdataExists(int ID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from TBL_FormData where FormDataID = '" + ID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //formdatauploadsExists
    public Boolean formdatauploadsExists(int FormDataID, int ID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from TBL_FormDataUploads where FormDataID = '" + FormDataID + "' and ID = '" + ID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    /**
     * Lists the filled instances of a form for one entity. DISTINCT over FormSEQ, entity, creation
     * date, author and year gives one entry per instance when its rows agree on author and year.
     * CreatedDate comes from a subquery per FormSEQ, so rows with different dates still collapse;
     * limit 1 has no ORDER BY, so which row supplies the date is not fixed. FormDataID is always 0
     * and IsSynchro always 1 in the result.
     */
    public ArrayList<FormData> getFormsDataByEntity(int FormID, int EntityID, int MaxSEQ){
        ArrayList<FormData> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select distinct 0 FormDataID, FormSEQ, EntityID, (select CreatedDate from TBL_FormData fd2 where fd2.FormSEQ = fd.FormSEQ and fd2.FieldID in " +
            "(Select f2.ID from TBL_Fields f2 where FormID = '" + FormID + "') and EntityID = '" + EntityID + "' limit 1) CreatedDate, CreatedBy, SchoolYear " +
                "from TBL_FormData fd where FieldID in " +
                "(Select f.ID from TBL_Fields f where FormID = '" + FormID + "') and EntityID = '" + EntityID + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FormData data = new FormData(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        0,
                        "",
                        "",
                        0,
                        cursor.getString(4),
                        cursor.getString(3),
                        "",
                        "",
                        cursor.getInt(5),
                        1);

                // Adding form data to list
                res.add(data);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return form data list
        return res;

    }

    public void addTmpFormData(FormData FormData) throws ParseException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Appends a row to the edit buffer without checking FieldID.
        // InsertTBL_TmpFormsData(FormData) is the variant that upserts.
        db.execSQL("INSERT INTO Tbl_TmpFormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedDate, CreatedBy, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new String[]{String.valueOf(FormData.getFormDataID()),
                        String.valueOf(FormData.getFormSEQ()),
                        String.valueOf(FormData.getEntityID()),
                        String.valueOf(FormData.getFieldID()),
                        FormData.getFieldValue(),
                        FormData.getFieldDisplay(),
                        String.valueOf(FormData.getIsFile()),
                        FormData.getCreatedDate(),
                        String.valueOf(FormData.getCreatedBy()),
                        String.valueOf(FormData.getModifiedBy()),
                        FormData.getModifiedDate(),
                        String.valueOf(FormData.getSchoolYear()),
                        String.valueOf(FormData.getIsSynchro())
                });

        db.close(); // Closing database connection
    }

    public void DeleteTmpFormData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears the edit buffer. The buffer is not scoped by form or entity: tmpFormDataExists,
        // AllRequiredFieldsFilled and InsertTBL_FormsData read all of it, so it has to be emptied
        // before another instance is loaded.
        db.execSQL("Delete from Tbl_TmpFormData");
    }

    public void InsertTBL_TmpFormsData(FormData FormData){
        SQLiteDatabase db = this.getWritableDatabase();

        // Upsert keyed on FieldID alone, which works because the buffer holds one instance at a
        // time. The update keeps FormDataID, FormSEQ, EntityID, IsFile and SchoolYear, and resets
        // IsSynchro to 0.
        if(!tmpFormDataExists(FormData.getFieldID())) {
            db.execSQL("Insert into Tbl_TmpFormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                            "values (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new String[]{
                            String.valueOf(FormData.getFormDataID()),
                            String.valueOf(FormData.getFormSEQ()),
                            String.valueOf(FormData.getEntityID()),
                            String.valueOf(FormData.getFieldID()),
                            String.valueOf(FormData.getFieldValue()),
                            String.valueOf(FormData.getFieldDisplay()),
                            String.valueOf(FormData.getIsFile()),
                            String.valueOf(FormData.getCreatedBy()),
                            String.valueOf(FormData.getCreatedDate()),
                            String.valueOf(FormData.getModifiedBy()),
                            String.valueOf(FormData.getModifiedDate()),
                            String.valueOf(FormData.getSchoolYear()),
                            String.valueOf(FormData.getIsSynchro())
                    });
            db.close(); // Closing database connection
        }else{
            db.execSQL("Update Tbl_TmpFormData set FieldValue = ?, FieldDisplay = ?, CreatedBy = ?, CreatedDate = ?, ModifiedBy = ?, ModifiedDate = ?, IsSynchro = 0 where FieldID = ?",
                    new String[]{
                            String.valueOf(FormData.getFieldValue()),
                            String.valueOf(FormData.getFieldDisplay()),
                            String.valueOf(FormData.getCreatedBy()),
                            String.valueOf(FormData.getCreatedDate()),
                            String.valueOf(FormData.getModifiedBy()),
                            String.valueOf(FormData.getModifiedDate()),
                            String.valueOf(FormData.getFieldID())
                    });
            db.close(); // Closing database connection
        }
    }

    //tmpFormDataExists
    public Boolean tmpFormDataExists(int ID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) Nb from TBL_TmpFormData where FieldID = '" + ID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    public boolean AllRequiredFieldsFilled(int EntityID, int FormSEQ, int FormID){
        SQLiteDatabase db = this.getWritableDatabase();
        // Counts the form's required fields that have no non-empty value in the buffer; ifnull
        // makes NULL count as empty. Example: 3 required fields holding "a", "" and nothing give a
        // count of 2, so the method returns false. It returns true only when the count is 0.
        Cursor cursor = db.rawQuery("select count(*) from tbl_fields f where f.FormID = '" + FormID + "' and f.Required = 1 and not exists" +
                "(select * from Tbl_TmpFormData tmp where tmp.FieldID = f.ID and ifnull(FieldValue, '') <> '')", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb > 0){
                return false;
            }
        }

        return true;
    }

    public void InsertTBL_TmpFormsData(String FormSEQ, String EntityID, String FormID){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Loads a stored instance into the buffer: its FormSEQ and EntityID rows for fields of
            // FormID. The buffer is not cleared here. The statement runs as a single unit, so a
            // swallowed error leaves the buffer as it was.
            db.execSQL("Insert into Tbl_TmpFormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                    "select FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro from Tbl_FormData " +
                    "fd where fd.FormSEQ = ? and fd.EntityID = ? and fd.FieldID in " +
                    "(select f.ID from Tbl_Fields f where f.FormID = ?)",
                    new String[]{String.valueOf(FormSEQ), String.valueOf(EntityID), String.valueOf(FormID)});
        } catch (Exception e) {
            e.getMessage();
        }

        db.close(); // Closing database connection
    }

    /**
     * Writes the buffer into TBL_FormData. FormSEQ 0 means a new instance, which gets a fresh
     * negative FormSEQ and negative FormDataIDs. Any other FormSEQ updates that instance's rows
     * field by field and inserts rows for fields it did not have yet.
     */
    public void InsertTBL_FormsData(int FormSEQ, int EntityID, int FormID){
        SQLiteDatabase db = this.getWritableDatabase();

        if(FormSEQ == 0) {
            int ID = NextFormDataID();
            int SEQ = NextSEQ(EntityID, FormID);
            // A 0 from NextFormDataID or NextSEQ means no negative value existed yet, so numbering
            // starts at -1.
            if(ID==0){
                ID=-1;
            }
            if(SEQ==0){
                SEQ=-1;
            }

            try {
                // Each buffer row's id is ID minus the number of buffer rows with a smaller
                // FieldID, which gives consecutive ids in FieldID order. Example: ID -3 with
                // buffer fields 10, 12 and 15 gives -3, -4 and -5, all sharing FormSEQ SEQ. An
                // error is swallowed and nothing is inserted.
                db.execSQL("Insert into Tbl_FormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                        "select ? - (select count(*) from Tbl_TmpFormData tmp2 where tmp2.FieldID < tmp1.FieldID)  FormDataID, ? FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro from Tbl_TmpFormData tmp1", new String[]{String.valueOf(ID), String.valueOf(SEQ)});
            } catch (Exception e) {
                e.getMessage();
            }
            db.close(); // Closing database connection
        }else{
            Cursor cursor = db.rawQuery("select FieldID, FieldValue, FieldDisplay, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro From Tbl_TmpFormData", null);

            // looping through all rows
            if (cursor.moveToFirst()) {
                do {
                    if(FormDataExists(cursor.getInt(0), FormSEQ, EntityID)) {
                        // The update writes the buffer's CreatedBy and CreatedDate (columns 3 and
                        // 4) into ModifiedBy and ModifiedDate, takes SchoolYear from column 7, and
                        // marks the row unsent.
                        db.execSQL("update TBL_FormData set FieldValue = ?, FieldDisplay = ?, ModifiedBy = ?, ModifiedDate = ?, SchoolYear = ?, IsSynchro = 0 where FieldID = ? and EntityID = ? and FormSEQ = ?",
                                new String[]{
                                        String.valueOf(cursor.getString(1)),
                                        String.valueOf(cursor.getString(2)),
                                        String.valueOf(cursor.getString(3)),
                                        String.valueOf(cursor.getString(4)),
                                        String.valueOf(cursor.getInt(7)),
                                        String.valueOf(cursor.getInt(0)),
                                        String.valueOf(EntityID),
                                        String.valueOf(FormSEQ)
                                });
                    }else{
                        // NextFormDataID sees rows inserted earlier in this loop on the same
                        // connection, so each new field gets its own id: -3, then -4.
                        int ID = NextFormDataID();
                        if(ID==0){
                            ID=-1;
                        }
                        db.execSQL("Insert into Tbl_FormData(FormDataID, FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro) " +
                                        "select ? FormDataID, ? FormSEQ, EntityID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedBy, CreatedDate, ModifiedBy, ModifiedDate, SchoolYear, IsSynchro from Tbl_TmpFormData " +
                                        "where FieldID = '" + cursor.getInt(0) + "'",
                                new String[]{String.valueOf(ID), String.valueOf(FormSEQ)});
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }

            db.close(); // Closing database connection
        }
    }

    public String getFormsDataByField(int FieldID, int SEQ, int EntityID){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the value of one field in one instance, or "" when there is no row. With several
        // matching rows, the first one returned wins.
        Cursor cursor = db.rawQuery("select FieldValue From Tbl_FormData where EntityID = '" + EntityID + "' and FieldID = '" + FieldID + "' and FormSEQ = '" + SEQ + "'", null);

        if (cursor.moveToFirst()) {
            String res = cursor.getString(0);

            cursor.close();
            return res;
        }

        return "";
    }

    //formdataExists
    public Boolean FormDataExists(int FieldID, int FormSEQ, int EntityID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // Existence check on field, instance and entity, used by the update-or-insert loop of
        // InsertTBL_FormsData.
        Cursor cursor = db.rawQuery("select count(*) Nb from TBL_FormData where FieldID = '" + FieldID + "' and FormSEQ = '" + FormSEQ + "' and EntityID = '" + EntityID + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    /**
     * One request per distinct form, sequence, year and entity that has unsynchronized rows. It
     * covers forms with EntityTypeID 1 (students), 2 (staff) and 3 (the school). entityid holds
     * whichever entity id the row has.
     */
    public ArrayList<FormDataRequest> getFormsToSynchronize(String SchoolID, int SchoolYear){

        ArrayList<FormDataRequest> res = new ArrayList<>();

        // Select All Query
        SQLiteDatabase db = this.getWritableDatabase();

        //Select Form Entity Students
        String selectStudentForm = "select distinct f.FormID, fd.FormSEQ, fd.SchoolYear, fd.EntityID from Tbl_FormData fd join Tbl_Fields f on f.ID = fd.FieldID " +
                "where f.FormID in (Select ID from Tbl_Form where EntityTypeID = 1) and f.FormID in (Select FormID from Tbl_FormSchool where SchoolID = '" + SchoolID + "') " +
                "and fd.EntityID in (select StudentID from T_Student where SchoolID = '" + SchoolID+ "') and IsSynchro = 0";

        //Select Form Entity Staffs
        String selectStaffForm = " union select distinct f.FormID, fd.FormSEQ, fd.SchoolYear, fd.EntityID from Tbl_FormData fd join Tbl_Fields f on f.ID = fd.FieldID " +
                "where f.FormID in (Select ID from Tbl_Form where EntityTypeID = 2) and f.FormID in (Select FormID from Tbl_FormSchool where SchoolID = '" + SchoolID + "') " +
                "and fd.EntityID in (select StaffID from T_StaffSubjects where SchoolID = '" + SchoolID+ "') and IsSynchro = 0";

        // School forms only need EntityID to equal the school; unlike the student and staff
        // branches, they skip the TBL_FormSchool link. UNION merges the three selects and removes
        // duplicate tuples.
        String selectSchoolForm = " union select distinct f.FormID, fd.FormSEQ, fd.SchoolYear, fd.EntityID from Tbl_FormData fd join Tbl_Fields f on f.ID = fd.FieldID " +
                "where f.FormID in (Select ID from Tbl_Form where EntityTypeID = 3) and fd.EntityID = '" + SchoolID+ "' and IsSynchro = 0";

        Cursor cursor = db.rawQuery(selectStudentForm + selectStaffForm + selectSchoolForm, null);

        if (cursor.moveToFirst()) {
            do {
                int formid = cursor.getInt(0);
                int formseq = cursor.getInt(1);
                int schoolyear = cursor.getInt(2);
                int entityid = cursor.getInt(3);

                // Tbl_Fields has no IsSynchro column, so IsSynchro inside the subquery refers to
                // Tbl_FormData's column. Only unsent rows of the instance for that year become
                // fields of the request.
                Cursor cursor1 = db.rawQuery("select FormDataID, FieldID, FieldValue, FieldDisplay, IsFile, CreatedDate, CreatedBy, ModifiedBy, ModifiedDate from Tbl_FormData " +
                        "where FormSEQ = '" + formseq  + "' and EntityID = '" + entityid + "' and SchoolYear = '" + schoolyear + "' and " +
                        "FieldID in (Select ID from Tbl_Fields where FormID = '" + formid + "' and IsSynchro = 0)", null);

                ArrayList<Field> fields = new ArrayList<>();
                if (cursor1.moveToFirst()) {
                    do {
                        Field field = new Field(cursor1.getInt(0),
                                cursor1.getInt(1),
                                cursor1.getString(2),
                                cursor1.getString(3),
                                cursor1.getInt(4),
                                cursor1.getString(5),
                                cursor1.getString(6),
                                cursor1.getString(7),
                                cursor1.getString(8)
                        );

                        // Adding field to list
                        fields.add(field);
                    } while (cursor1.moveToNext());
                }

                if (cursor1 != null) {
                    cursor1.close();
                }

                // One request is added per tuple, even when its field list comes back empty.
                FormDataRequest formdata = new FormDataRequest(
                        formid,
                        formseq,
                        schoolyear,
                        entityid,
                        fields
                );

                // Adding form data to list
                res.add(formdata);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return form data list
        return res;
    }

    public ArrayList<StudentToSynchronize> getSchoolsToSynchronize(int SchoolID){

        // Lists the schools with unsent form data of any entity type, one entry each after
        // DISTINCT. Student forms reach their school through T_Student, staff forms through
        // T_StaffSubjects, and school forms through EntityID. Titles come from a student of that
        // school and are replaced by the Realm School title when a Realm school has the same id.
        // The date and counts are left empty or 0.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<School> schools = realm.where(School.class).findAll();
        ArrayList<StudentToSynchronize> res = new ArrayList<StudentToSynchronize>();

        // Select All Query
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select distinct T.SchoolID, T.SchoolTitle from(";

        String selectStudentForm = "select cast(t.SchoolID as Text) SchoolID, t.SchoolTitle from T_Student t join Tbl_FormData fd on fd.EntityID = t.StudentID " +
                "join Tbl_Fields f on f.ID = fd.FieldID " +
                "where f.FormID in (Select ID from Tbl_Form where EntityTypeID = 1) and IsSynchro = 0";
        String selectStaffForm = " select cast(ss.SchoolID as Text) SchoolID, (select SchoolTitle from T_Student st where st.SchoolID = ss.SchoolID limit 1) SchoolTitle from T_Staff s " +
                "join T_StaffSubjects ss on ss.StaffID = s.StaffID " +
                "join Tbl_FormData fd on fd.EntityID = s.StaffID " +
                "join Tbl_Fields f on f.ID = fd.FieldID " +
                "where f.FormID in (Select ID from Tbl_Form where EntityTypeID = 2) and IsSynchro = 0";

        String selectSchoolForm = " select cast(fd.EntityID as Text) SchoolID, (select SchoolTitle from T_Student st where st.SchoolID = cast(fd.EntityID as Text) limit 1) SchoolTitle from Tbl_FormData fd join Tbl_Fields f on f.ID = fd.FieldID " +
                "where f.FormID in (Select ID from Tbl_Form where EntityTypeID = 3) and IsSynchro = 0";


        Cursor cursor = db.rawQuery(selectQuery + selectStudentForm + " union" + selectStaffForm + " union" + selectSchoolForm + ")T", null);

        if (cursor.moveToFirst()) {
            do {
                String schoolID = cursor.getString(0);
                String schoolTitle = cursor.getString(1);
                for (int x = 0; x < schools.size(); x++){
                    if(schools.get(x).getSchoolID().equals(schoolID)){
                        schoolTitle = schools.get(x).getSchoolTitle();
                        break;
                    }
                }

                StudentToSynchronize studenttosyn = new StudentToSynchronize(
                        schoolID,
                        schoolTitle,
                        "",
                        0,
                        0,
                        0);

                res.add(studenttosyn);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        // Realm is closed only after the loop, because the schools results are read inside it.
        realm.close();

        return res;
    }

    public void DeleteFormDataSchool(String SchoolID){

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes a school's form data for the three entity types, each limited to forms linked to
        // the school. Student and staff rows are found through T_Student and T_StaffSubjects, so
        // rows of entities no longer in those tables are not reached.
        String deleteStudentData = "Delete from TBL_FormData where FieldID in (Select ID from Tbl_Fields where FormID in (Select ID from Tbl_Form where EntityTypeID = 1) and FormID in " +
                                    "(Select FormID from TBL_FormSchool where SchoolID = ?))  and EntityID in (Select StudentID from T_Student where SchoolID = ?)";
        String deleteStaffData = "Delete from TBL_FormData where FieldID in (Select ID from Tbl_Fields where FormID in (Select ID from Tbl_Form where EntityTypeID = 2) and FormID in " +
                "(Select FormID from TBL_FormSchool where SchoolID = ?))  and EntityID in (Select StaffID from T_StaffSubjects where SchoolID = ?)";
        String deleteSchoolData = "Delete from TBL_FormData where FieldID in (Select ID from Tbl_Fields where FormID in (Select ID from Tbl_Form where EntityTypeID = 3) and FormID in " +
                "(Select FormID from TBL_FormSchool where SchoolID = ?))  and EntityID = ?";
        // Each statement binds the school id twice: once for the form link and once for the entity
        // filter.
        String[] schoolArgs = new String[]{String.valueOf(SchoolID), String.valueOf(SchoolID)};
        db.execSQL(deleteStudentData, schoolArgs);
        db.execSQL(deleteStaffData, schoolArgs);
        db.execSQL(deleteSchoolData, schoolArgs);
    }

    //Attendance
    //Is day Synchronized
    public Boolean DaySynchronized(String AttendanceDate, String StudentID){
        Boolean res = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // Returns true when the school of the student has the date in T_SynchronizedDay.
        Cursor cursor = db.rawQuery("select count(*) Nb from T_SynchronizedDay where AttendanceDate = ? and SchoolID in (Select SchoolID from T_Student where StudentID = ?)",
                new String[]{String.valueOf(AttendanceDate), String.valueOf(StudentID)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;
    }

    //Get Attendances Statistics
    public ArrayList<AttendanceStats> GetAttendances(String AttendanceDate, String SchoolID) throws ParseException {
        ArrayList<AttendanceStats> res = new ArrayList<>();

        // Builds a per-class attendance summary of one school for a synchronized day. Records are
        // first expanded into tmpRes, one row per student and subject slot on that weekday, with a
        // slot that has no record counted as present. Each class then counts students present in
        // every slot, absent in every slot, or partly absent. Classes where all three counts are 0
        // are left out.
        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();
        // tmpRes is a plain table created here when missing, not in onCreate.
        // GetAttendancesStudents and GetAttendancesPeriod empty and refill it too, so its content
        // belongs only to the most recent call.
        db.execSQL("Create table if not exists tmpRes(SchoolID Text, SchoolTitle Text, StudentID Text, SubjectID Text, SubjectTitle Text, PeriodID Integer, ClassID Text, ClassTitle Text, WeekDayNb Text, Presence Integer, IsSync Integer)");
        db.execSQL("delete from tmpRes");

        String selectQuery = "insert into tmpRes(SchoolID, SchoolTitle, StudentID, SubjectID, SubjectTitle, PeriodID, ClassID, ClassTitle, WeekDayNb, Presence, IsSync) " +
                            "select st.SchoolID, st.SchoolTitle, st.StudentID, s.SubjectID, s.SubjectTitle, s.PeriodID, s.ClassID, st.ClassTitle, s.WeekDayNb, Ifnull(sa.Presence, 1) Presence, case d.AttendanceDate when null then 0 else 1 end IsSync " +
                            " from T_Schedule s join T_Student st on s.ClassID = st.ClassID " +
                            "join T_SynchronizedDay d on d.AttendanceDate = ? and st.SchoolID = d.SchoolID " +
                            "left join T_StudentAttendance sa on sa.StudentID = st.StudentID and sa.AttendanceDate = ? and sa.WeekDayNb = s.WeekDayNb and sa.PeriodID = s.PeriodID " +
                            "where st.SchoolID = ? and s.WeekDayNb = ? and s.SubjectID <> '0'";

        // The inner join with T_SynchronizedDay leaves tmpRes empty when the school's day is not
        // stored, and then every class is dropped from the result.
        db.execSQL(selectQuery, new String[]{AttendanceDate, AttendanceDate, String.valueOf(SchoolID), String.valueOf(iWeekDayNb)});

        // A student marked '1' in periods 1 and 3 and '0' in period 2 counts as partly absent; one
        // with only '0' rows counts as absent. The subqueries scan all of tmpRes, which here holds
        // only this school's rows. tmpRes.Presence has INTEGER affinity, so the text '1' compares
        // as the number 1.
        selectQuery = "select ClassID, GradeTitle, ClassTitle, " +
                "(select count(distinct StudentID) from T_Student where ClassID = c.ClassID and StudentID in (select StudentID from tmpRes where Presence = '1') and StudentID not in (select StudentID from tmpRes where Presence = '0')) Presence, " +
                "(select count(distinct StudentID) from T_Student where ClassID = c.ClassID and StudentID in (select StudentID from tmpRes where Presence = '0') and StudentID not in (select StudentID from tmpRes where Presence = '1')) Absence, " +
                "(select count(distinct StudentID) from T_Student where ClassID = c.ClassID and StudentID in (select StudentID from tmpRes where Presence = '1') and StudentID in (select StudentID from tmpRes where Presence = '0')) PartialAbsence " +
                "from T_Classes c where SchoolID = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SchoolID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The label is the grade title and the class title joined by "/".
                if(cursor.getInt(3) > 0 || cursor.getInt(4) > 0 || cursor.getInt(5) > 0){
                    AttendanceStats attstats = new AttendanceStats(
                            cursor.getString(0),
                            "classes",
                            cursor.getString(1) + "/" + cursor.getString(2),
                            AttendanceDate,
                            1,
                            cursor.getInt(3),
                            cursor.getInt(4),
                            cursor.getInt(5));

                    // Adding stats to list
                    res.add(attstats);
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    //Get Attendances Statistics
    public ArrayList<AttendanceStats> GetTeachersAttendances(String AttendanceDate, String SchoolID) throws ParseException {
        ArrayList<AttendanceStats> res = new ArrayList<>();

        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();

        // Counts sent teacher records (isSynchronized 1) per class on the date, present versus
        // absent, with PartialAbsence always 0. Classes with no sent record are dropped.
        String selectQuery = "select ClassID, GradeTitle, ClassTitle, " +
                "(select count(*) from T_TeacherAttendance where ClassID = c.ClassID and AttendanceDate = ? and isSynchronized = '1' and Present = '1') Presence, " +
                "(select count(*) from T_TeacherAttendance where ClassID = c.ClassID and AttendanceDate = ? and isSynchronized = '1' and Present = '0') Absence, " +
                "0 PartialAbsence " +
                "from T_Classes c where SchoolID = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{AttendanceDate, AttendanceDate, String.valueOf(SchoolID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                if(cursor.getInt(3) > 0 || cursor.getInt(4) > 0 || cursor.getInt(5) > 0){
                    AttendanceStats attstats = new AttendanceStats(
                            cursor.getString(0),
                            "classes",
                            cursor.getString(1) + "/" + cursor.getString(2),
                            AttendanceDate,
                            1,
                            cursor.getInt(3),
                            cursor.getInt(4),
                            cursor.getInt(5));

                    // Adding stats to list
                    res.add(attstats);
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // Staff without scheduled classes
        selectQuery = "select '0' ClassID, " +
                "(select count(*) from T_TeacherAttendance where ScheduleID = '0' and AttendanceDate = ? and isSynchronized = '1' and Present = '1' and SchoolID = ?) Presence, " +
                "(select count(*) from T_TeacherAttendance where ScheduleID = '0' and AttendanceDate = ? and isSynchronized = '1' and Present = '0' and SchoolID = ?) Absence";
        cursor = db.rawQuery(selectQuery, new String[]{AttendanceDate, String.valueOf(SchoolID), AttendanceDate, String.valueOf(SchoolID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                if(cursor.getInt(1) > 0 || cursor.getInt(2) > 0){
                    AttendanceStats attstats = new AttendanceStats(
                            cursor.getString(0),
                            "classes",
                            "الأساتذة الغير معلمين",
                            AttendanceDate,
                            1,
                            cursor.getInt(1),
                            cursor.getInt(2),
                            0);

                    // Adding stats to list
                    res.add(0, attstats);
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    /**
     * Uses the same tmpRes expansion, scoped to one class. Each student then gets Presence 1 when
     * present in every slot, 0 when absent in every slot, and 2 when both occur. Students without
     * tmpRes rows, such as on a day not in T_SynchronizedDay, are not listed, and the union has no
     * ORDER BY.
     */
    public ArrayList<AttendanceStats> GetAttendancesStudents(String AttendanceDate, String ClassID) throws ParseException {
        ArrayList<AttendanceStats> res = new ArrayList<>();

        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("Create table if not exists tmpRes(SchoolID Text, SchoolTitle Text, StudentID Text, SubjectID Text, SubjectTitle Text, PeriodID Integer, ClassID Text, ClassTitle Text, WeekDayNb Text, Presence Integer, IsSync Integer)");
        db.execSQL("delete from tmpRes");

        String selectQuery = "insert into tmpRes(SchoolID, SchoolTitle, StudentID, SubjectID, SubjectTitle, PeriodID, ClassID, ClassTitle, WeekDayNb, Presence, IsSync) " +
                "select st.SchoolID, st.SchoolTitle, st.StudentID, s.SubjectID, s.SubjectTitle, s.PeriodID, s.ClassID, st.ClassTitle, s.WeekDayNb, Ifnull(sa.Presence, 1) Presence, case d.AttendanceDate when null then 0 else 1 end IsSync " +
                " from T_Schedule s join T_Student st on s.ClassID = st.ClassID " +
                "join T_SynchronizedDay d on d.AttendanceDate = ? and st.SchoolID = d.SchoolID " +
                "left join T_StudentAttendance sa on sa.StudentID = st.StudentID and sa.AttendanceDate = ? and sa.WeekDayNb = s.WeekDayNb and sa.PeriodID = s.PeriodID " +
                "where st.ClassID = ? and s.WeekDayNb = ? and s.SubjectID <> '0'";

        db.execSQL(selectQuery, new String[]{AttendanceDate, AttendanceDate, String.valueOf(ClassID), String.valueOf(iWeekDayNb)});

        selectQuery = "select st.StudentID, st.FirstName, st.FamilyName, 1 Presence from T_Student st where st.ClassID = ? and st.StudentID in (Select StudentID from tmpRes where Presence = '1') and st.StudentID not in (Select StudentID from tmpRes where Presence = '0') group by StudentID, FirstName, FamilyName " +
                "union select st.StudentID, st.FirstName, st.FamilyName, 0 Presence from T_Student st where st.ClassID = ? and st.StudentID not in (Select StudentID from tmpRes where Presence = '1') and st.StudentID in (Select StudentID from tmpRes where Presence = '0') group by StudentID, FirstName, FamilyName " +
                "union select st.StudentID, st.FirstName, st.FamilyName, 2 Presence from T_Student st where st.ClassID = ? and st.StudentID in (Select StudentID from tmpRes where Presence = '1') and st.StudentID in (Select StudentID from tmpRes where Presence = '0') group by StudentID, FirstName, FamilyName";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ClassID), String.valueOf(ClassID), String.valueOf(ClassID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AttendanceStats attstats = new AttendanceStats(
                        cursor.getString(0),
                        "students",
                        cursor.getString(1) + " " + cursor.getString(2) ,
                        AttendanceDate,
                        1,
                        cursor.getInt(3),
                        0,
                        0);

                // Adding stats to list
                res.add(attstats);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    /**
     * Returns one entry per subject slot of the student on that weekday, labelled "P", the period,
     * " - " and the subject title, for example "P3 - " followed by the title. Presence is 1 or 0,
     * with a missing record counted as 1.
     */
    public ArrayList<AttendanceStats> GetAttendancesPeriod(String AttendanceDate, String StudentID) throws ParseException {
        ArrayList<AttendanceStats> res = new ArrayList<>();

        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("Create table if not exists tmpRes(SchoolID Text, SchoolTitle Text, StudentID Text, SubjectID Text, SubjectTitle Text, PeriodID Integer, ClassID Text, ClassTitle Text, WeekDayNb Text, Presence Integer, IsSync Integer)");
        db.execSQL("delete from tmpRes");

        String selectQuery = "insert into tmpRes(SchoolID, SchoolTitle, StudentID, SubjectID, SubjectTitle, PeriodID, ClassID, ClassTitle, WeekDayNb, Presence, IsSync) " +
                "select st.SchoolID, st.SchoolTitle, st.StudentID, s.SubjectID, s.SubjectTitle, s.PeriodID, s.ClassID, st.ClassTitle, s.WeekDayNb, Ifnull(sa.Presence, 1) Presence, case d.AttendanceDate when null then 0 else 1 end IsSync " +
                " from T_Schedule s join T_Student st on s.ClassID = st.ClassID " +
                "join T_SynchronizedDay d on d.AttendanceDate = ? and st.SchoolID = d.SchoolID " +
                "left join T_StudentAttendance sa on sa.StudentID = st.StudentID and sa.AttendanceDate = ? and sa.WeekDayNb = s.WeekDayNb and sa.PeriodID = s.PeriodID " +
                "where st.StudentID = ? and s.WeekDayNb = ? and s.SubjectID <> '0'";

        db.execSQL(selectQuery, new String[]{AttendanceDate, AttendanceDate, String.valueOf(StudentID), String.valueOf(iWeekDayNb)});

        // tmpRes.PeriodID has INTEGER affinity, so numeric period texts are stored as integers and
        // ordering puts 2 before 10.
        selectQuery = "select st.StudentID, st.FirstName, st.FamilyName, t.SubjectTitle, t.PeriodID, t.Presence from T_Student st join tmpRes t on t.StudentID = st.StudentID where st.StudentID = ? order by PeriodID";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(StudentID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AttendanceStats attstats = new AttendanceStats(
                        cursor.getString(4),
                        "periods",
                        "P" + cursor.getString(4) + " - " + cursor.getString(3),
                        AttendanceDate,
                        1,
                        cursor.getInt(5),
                        0,
                        0);

                // Adding stats to list
                res.add(attstats);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    /**
     * Applies a multi-school download. All schedules are wiped once before the loop. Then for each
     * school the students, schedules, staff and forms are written, and an exception from one
     * school is swallowed so that the next school still runs. DownloadStaffs reports failure
     * through its ExecResult, which is not read here. A null or empty list leaves everything
     * unchanged.
     */
    public void UpdateDB(ArrayList<DownloadAllSchools> schools){
        //Clean Database
        if(schools!=null) {
            if(schools.size()>0){
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL("Delete from T_Schedule");
            }

            for (int x=0; x < schools.size(); x++){
                try {
                    addStudent(schools.get(x).getStudents());
                    addSchedules(schools.get(x).getSchedules(), schools.get(x).getSchoolID());
                    DownloadStaffs(new StaffResponseModel( schools.get(x).getStaffs(),  schools.get(x).getStaffsSubjects()), schools.get(x).getSchoolID());
                    DownloadForms(new SchoolFormResponseModel(schools.get(x).getForms(), schools.get(x).getFields(), schools.get(x).getFieldValues(), schools.get(x).getFormGrades()), schools.get(x).getSchoolID());
                } catch (Exception error) { error.getMessage(); }
            }
        }
    }

    //Teachers Attendances
    public ArrayList<TeachersAttendance> getTeachersAttendance(String AttendanceDate, String SchoolID){
        ArrayList<TeachersAttendance> res = new ArrayList<TeachersAttendance>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Selects whole-day staff of a school: staff under contract there who have no slot in any
        // of its classes. The left join attaches their record for the date; staff without one show
        // AttendanceID '-1', Present '-1', reason '0' and the given date.
        String selectQuery = "select t.StaffID, FirstName, FamilyName, FatherName," +
                "Ifnull(sa.AttendanceID, '-1') AttendanceID, " +
                "Ifnull(sa.Present, '-1') Present, " +
                "Ifnull(sa.AbsenceReasonID, '0') AbsenceReasonID, " +
                "Ifnull(sa.AttendanceDate, ?), " +
                "Ifnull(sa.isSynchronized, 0) isSynchronized, " +
                "Ifnull(sa.isTaken, 0) isTaken, " +
                "JobTitleID, JobTitle from T_Staff t " +
                "left join T_TeacherAttendance sa on t.StaffID = sa.StaffID and sa.AttendanceDate = ? where t.StaffID in " +
                "(Select StaffID from T_Contract where SchoolID  =  ?) and t.StaffID not in " +
                "(select StaffID from T_Schedule where ClassID in " +
                "(select ClassID from T_Classes where SchoolID = ?)) " +
                "order by FirstName, FamilyName";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AttendanceDate), String.valueOf(AttendanceDate),
                String.valueOf(SchoolID), String.valueOf(SchoolID)});

        if (cursor.moveToFirst()) {
            do {
                // The name is built from first, father and family name. The date column (7) also
                // fills the start and end time fields, and SchoolID comes from the argument.
                TeachersAttendance att = new TeachersAttendance(
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(7),
                        cursor.getString(6),
                        "0",
                        "0",
                        "",
                        cursor.getString(0),
                        cursor.getString(1) + " " + cursor.getString(3) + " " + cursor.getString(2),
                        "0",
                        "",
                        "0",
                        cursor.getString(7),
                        cursor.getString(7),
                        "0",
                        cursor.getInt(8),
                        cursor.getInt(9),
                        SchoolID,
                        cursor.getInt(10),
                        cursor.getString(11));

                res.add(att);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    /**
     * Records a whole-day entry for one staff member. teacherAttendanceExists matches any record
     * of that staff member at the school on the date, so the update rewrites all of them, slot
     * rows included, marking them unsent and taken.
     */
    public void addTeachersAttendance(String StaffID, String SchoolID, String Present, String AbsenceReasonID, String AttendanceDate, String AddedBy, String AddedDate) throws ParseException {

        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        if(teacherAttendanceExists(StaffID, SchoolID, AttendanceDate)){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.execSQL("update T_TeacherAttendance set Present = ?, isSynchronized = ?, isTaken = 1, AbsenceReasonID = ? where StaffID = ? and SchoolID = ? and AttendanceDate= ?",
                    new String[]{Present,  "0", AbsenceReasonID, StaffID, SchoolID, AttendanceDate});
            db.close();
        }else
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // A new row takes the name from T_Staff, has its slot fields set to '0' or empty, and
            // uses the date as both start and end time. If StaffID is not in T_Staff, the SELECT
            // returns nothing and no row is stored. There are 17 placeholders: 16 for the columns
            // and the last for the StaffID filter.
            db.execSQL("INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID) " +
                            " select ?,?,?,?,?,?,?, FirstName || ' ' || FamilyName, ?,?,?,?,?,?,?,?,? from T_Staff where StaffID = ?",
                    new String[]{Present,
                            AttendanceDate,
                            AbsenceReasonID,
                            "0",
                            "0",
                            "",
                            StaffID,
                            "0",
                            "",
                            "0",
                            AttendanceDate,
                            AttendanceDate,
                            "0",
                            "0",
                            "1",
                            SchoolID,
                            StaffID});

            db.close();
        }
    }

    public void addTeachersAttendance(TeachersAttendance Attendance) throws ParseException {

        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(Attendance.getAttendanceDate());
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        // Per-slot upsert keyed on staff, school, schedule and date. IsBreak is always stored as
        // "0", and both paths mark the row unsent and taken.
        if(AssignedTeacherAttendanceExists(Attendance.getStaffID(), Attendance.getSchoolId(), Attendance.getScheduleID(), Attendance.getAttendanceDate())){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.execSQL("update T_TeacherAttendance set Present = ?, isSynchronized = ?, isTaken = 1, AbsenceReasonID = ? where StaffID = ? and SchoolID = ? and ScheduleID= ? and AttendanceDate = ?",
                    new String[]{Attendance.getPresent(),  "0", Attendance.getAbsenceReasonID(), Attendance.getStaffID(), Attendance.getSchoolId(), Attendance.getScheduleID(), Attendance.getAttendanceDate()});
            db.close();
        }else
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.execSQL("INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID) " +
                            " values( ?,?,?,?,?,?,?, ?, ?,?,?,?,?,?,?,?,?)",
                    new String[]{Attendance.getPresent(),
                            Attendance.getAttendanceDate(),
                            Attendance.getAbsenceReasonID(),
                            Attendance.getScheduleID(),
                            Attendance.getClassID(),
                            Attendance.getClassTitle(),
                            Attendance.getStaffID(),
                            Attendance.getTeacherName(),
                            Attendance.getSubjectID(),
                            Attendance.getSubjectTitle(),
                            Attendance.getPeriodID(),
                            Attendance.getStartTime(),
                            Attendance.getEndTime(),
                            "0",
                            "0",
                            "1",
                            Attendance.getSchoolId()});

            db.close();
        }
    }

    /**
     * Sets one teacher's presence for every slot of theirs in the school's classes on the date's
     * weekday. Existing records of those slots are updated first, then slots with no record for
     * the date get a new row copied from T_Schedule. Unlike markAllTeacherAllDay, slots with
     * SubjectID '0' are included. The NOT EXISTS checks only ScheduleID and date.
     */
    public void markTeacherAllDay(String StaffID, String AttendanceDate, String Presence, String AbsenceReasonID, String SchoolID) throws ParseException {

        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();

        String InsertQuery = "Update T_TeacherAttendance set Present = ?, AbsenceReasonID = ?, IsSynchronized = '0', IsTaken = '1'  where ScheduleID in (select sc.ScheduleID from T_Schedule sc where sc.WeekDayNb = ? and sc.StaffID = ? and sc.ClassID in (select ClassID from T_Classes where SchoolID = ?)) and AttendanceDate = ?";
        db.execSQL(InsertQuery, new String[]{Presence, AbsenceReasonID, String.valueOf(iWeekDayNb), StaffID, SchoolID, AttendanceDate});

        InsertQuery = "INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID) " +
                " select ?,?,?, sc.ScheduleID, sc.ClassID, sc.ClassTitle, sc.StaffID, sc.TeacherName, sc.SubjectID, sc.SubjectTitle, sc.PeriodID, sc.StartTime, sc.EndTime, sc.IsBreak, '0', '1', ? from T_Schedule sc where sc.WeekDayNb = ? and sc.StaffID = ? and sc.ClassID in (select ClassID from T_Classes where SchoolID = ?) and not exists(Select * from T_TeacherAttendance sc1 where sc1.ScheduleID = sc.ScheduleID and sc1.AttendanceDate = ?)";
        // Argument order: presence, date and reason for the first columns, school for SchoolID,
        // then weekday, staff and school for the slot filter, and the date for the NOT EXISTS.
        db.execSQL(InsertQuery, new String[]{Presence, AttendanceDate, AbsenceReasonID, SchoolID, String.valueOf(iWeekDayNb), String.valueOf(StaffID), SchoolID, AttendanceDate});

        db.close();
    }

    public ArrayList<TeachersAttendanceSummary> getTeachersAttendanceNotSync(){

        ArrayList<TeachersAttendanceSummary> res = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "select SchoolID, AttendanceDate, count(*) Nb from T_TeacherAttendance sa where isSynchronized = 0 group by SchoolID, AttendanceDate";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TeachersAttendanceSummary attstats = new TeachersAttendanceSummary(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getInt(2));

                // Adding summary to list
                res.add(attstats);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    public ArrayList<TeachersAttendanceSummary> getTeachersAttendanceTaken(String SchoolID, String AttendanceDate){

        ArrayList<TeachersAttendanceSummary> res = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "select SchoolID, AttendanceDate, count(*) Nb from T_TeacherAttendance sa where SchoolID = ? and AttendanceDate = ? group by SchoolID, AttendanceDate";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SchoolID), String.valueOf(AttendanceDate)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TeachersAttendanceSummary attstats = new TeachersAttendanceSummary(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getInt(2));

                // Adding summary to list
                res.add(attstats);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    public ArrayList<TeachersAttendance> getTeachersAttendanceNotSync(String AttendanceDate, String SchoolID){

        ArrayList<TeachersAttendance> res = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "select t.StaffID, FirstName, FamilyName, FatherName, " +
                "Ifnull(sa.AttendanceID, '-1') AttendanceID, " +
                "Ifnull(sa.Present, '-1') Present, " +
                "Ifnull(sa.AbsenceReasonID, '0') AbsenceReasonID, " +
                "Ifnull(sa.AttendanceDate, ?), " +
                "Ifnull(sa.isSynchronized, 0) isSynchronized, " +
                "Ifnull(sa.isTaken, 0) isTaken, " +
                "JobTitleID, JobTitle " +
                "from T_Staff t " +
                "join T_TeacherAttendance sa on t.StaffID = sa.StaffID " +
                "and sa.AttendanceDate = ? where sa.SchoolID = ? and " +
                "t.StaffID not in (select StaffID from T_Schedule where ClassID in " +
                "(select ClassID from T_Classes where SchoolID = ?)) " +
                "order by t.FirstName, t.FamilyName";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AttendanceDate), String.valueOf(AttendanceDate),
                String.valueOf(SchoolID), String.valueOf(SchoolID)});

        if (cursor.moveToFirst()) {
            do {
                TeachersAttendance att = (new TeachersAttendance(
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(7),
                        cursor.getString(6),
                        "0",
                        "0",
                        "",
                        cursor.getString(0),
                        cursor.getString(1) + " " + cursor.getString(2),
                        "0",
                        "",
                        "0",
                        cursor.getString(7),
                        cursor.getString(7),
                        "0",
                        cursor.getInt(8),
                        cursor.getInt(9),
                        SchoolID,
                        cursor.getInt(10),
                        cursor.getString(11)));

                res.add(att);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }


    public ArrayList<TeachersAttendance> getAssignedTeachersAttendanceNotSync(String AttendanceDate, String SchoolID){

        ArrayList<TeachersAttendance> res = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "select sa.ScheduleID, sa.AttendanceDate, sa.Present, sa.AbsenceReasonID, sa.StaffID, sa.SubjectID " +
                "from T_Staff t join T_TeacherAttendance sa on t.StaffID = sa.StaffID " +
                "and sa.AttendanceDate = ? join T_Schedule sc on sc.ScheduleID = sa.ScheduleID where sa.SchoolID = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AttendanceDate), String.valueOf(SchoolID)});

        if (cursor.moveToFirst()) {
            do {
                TeachersAttendance att = new TeachersAttendance();
                att.setScheduleID(cursor.getString(0));
                att.setAttendanceDate(cursor.getString(1));
                att.setPresent(cursor.getString(2));
                att.setAbsenceReasonID(cursor.getString(3));
                att.setStaffID(cursor.getString(4));
                att.setSubjectID(cursor.getString(5));

                res.add(att);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    public ArrayList<TeachersAttendance> getTeachersAttendanceSyncByDay(String AttendanceDate, String ClassID){
        ArrayList<TeachersAttendance> res = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Selects sent slot records of one class on the date, ordered by period as a number. The
        // schedule id (column 13) goes in the fifth constructor argument, and SchoolID is left
        // empty.
        String selectQuery = "select t.StaffID, FirstName, FamilyName, FatherName, " +
                "Ifnull(sa.AttendanceID, '-1') AttendanceID, " +
                "Ifnull(sa.Present, '-1') Present, " +
                "Ifnull(sa.AbsenceReasonID, '0') AbsenceReasonID, " +
                "Ifnull(sa.AttendanceDate, ?), " +
                "Ifnull(sa.isSynchronized, 0) isSynchronized, " +
                "Ifnull(sa.isTaken, 0) isTaken, " +
                "PeriodID, SubjectID, SubjectTitle, sa.ScheduleID, t.JobTitleID, t.JobTitle " +
                " from T_Staff t join T_TeacherAttendance sa on t.StaffID = sa.StaffID " +
                "and sa.AttendanceDate = ? where sa.ClassID = ? and isSynchronized = '1' order by Cast(PeriodID as Integer)";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AttendanceDate), String.valueOf(AttendanceDate), String.valueOf(ClassID)});

        if (cursor.moveToFirst()) {
            do {
                TeachersAttendance att = (new TeachersAttendance(
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(7),
                        cursor.getString(6),
                        cursor.getString(13),
                        "0",
                        "",
                        cursor.getString(0),
                        cursor.getString(1) + " " + cursor.getString(3) + " " + cursor.getString(2),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(10),
                        cursor.getString(7),
                        cursor.getString(7),
                        "0",
                        cursor.getInt(8),
                        cursor.getInt(9),
                        "",
                        cursor.getInt(14),
                        cursor.getString(15)));

                res.add(att);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    /**
     * Adds a whole-day record with the given presence for each staff member under contract at the
     * school who teaches no subject there according to T_StaffSubjects and has no record at the
     * school on the date. New rows are marked unsent and taken, with ScheduleID '0' and the date
     * as start and end time. Existing records are not touched.
     */
    public void markTeachersAbsentPresent(String AttendanceDate, String SchoolID, String Presence, String AddedBy, int IsSynchro) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String ModifiedDate = formatter.format(new Date());

        Date sch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID)" +
                "select ?, ?, '0', '0', '0', '', t.StaffID, t.FirstName || ' ' || t.FamilyName, '0', '', '', ?, ?, '0', 0, 1, ? " +
                "from T_Staff t " +
                "where t.StaffID in (Select StaffID from T_Contract where SchoolID  =  ?) and t.StaffID not in (select StaffID from T_StaffSubjects where SchoolID = ?) and " +
                "not exists(select ta.* from T_TeacherAttendance ta where ta.SchoolID = ? and ta.AttendanceDate = ? and ta.StaffID = t.StaffID)";

        // Nine arguments: presence and date, the date twice for start and end time, the school
        // four times (stored column, contract, subjects, NOT EXISTS), then the date for the NOT
        // EXISTS.
        db.execSQL(selectQuery, new String[]{Presence, AttendanceDate, AttendanceDate, AttendanceDate, SchoolID, SchoolID, SchoolID, SchoolID, AttendanceDate});
    }

    public void SetTeachersAttendanceSynchro(String SchoolID, String AttendanceDate, boolean isSubject) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        String selectQuery;

        // isSubject true marks slot records (ScheduleID not '0') as sent; false marks whole-day
        // records. Both are limited to the school and the date.
        if(isSubject){
            selectQuery = "update T_TeacherAttendance set isSynchronized = 1 where SchoolID = ? and AttendanceDate= ? and ScheduleID <> '0'";
        }else{
            selectQuery = "update T_TeacherAttendance set isSynchronized = 1 where SchoolID = ? and AttendanceDate= ? and ScheduleID = '0'";
        }
        db.execSQL(selectQuery, new String[]{SchoolID, AttendanceDate});

        db.close();
    }

    /**
     * Replaces one school's definition from a download. Its schedules, classes, school row and
     * holidays are deleted. Then the school, classes, schedules and holidays are inserted,
     * followed by the teacher records. Nothing happens when the download has no school, and the
     * connection is left open.
     */
    public void AddSchool(DownloadSchoolResponseModel school){
        SQLiteDatabase db = this.getWritableDatabase();
        String InsertSQL;

        //Insert School
        if (school.getSchool() != null) {
            String deleteSchedules = "delete from T_Schedule where ClassID in (Select ClassID from T_Classes where SchoolID = ?)";
            String deleteClasses = "delete from T_Classes where SchoolID = ?";
            String deleteSchools = "delete from T_School where SchoolID = ?";
            String deleteHolidays = "delete from T_Holiday where SchoolID = ?";
            String[] schoolArgs = new String[]{String.valueOf(school.getSchool().getSchoolID())};
            // Schedules are found through T_Classes, so they are deleted before the classes; in
            // the other order the subquery would find no classes and the old slots would stay.
            db.execSQL(deleteSchedules, schoolArgs);
            db.execSQL(deleteClasses, schoolArgs);
            db.execSQL(deleteSchools, schoolArgs);
            db.execSQL(deleteHolidays, schoolArgs);

            InsertSQL = "Insert into T_School(SchoolID, SchoolTitle, SchoolAddress, SchoolCode, GenderType, NbClasses, NbTeachers, Location) values(?,?,?,?,?,?,?,?)";
            db.execSQL(InsertSQL, new String[]{school.getSchool().getSchoolID(),
                    school.getSchool().getSchoolTitle(),
                    school.getSchool().getSchoolAddress(),
                    school.getSchool().getSchoolCode(),
                    school.getSchool().getGenderType(),
                    school.getSchool().getNbClasses(),
                    school.getSchool().getNbTeachers(),
                    ""});

            for (int x = 0; x < school.getSchool().getClasses().size(); x++) {
                InsertSQL = "Insert into T_Classes(ClassID, GradeID, GradeTitle, ClassTitle, SchoolYearID, NbMale, NbFemale, EducationType, ClassGender, SchoolID) values(?,?,?,?,?,?,?,?,?,?)";
                db.execSQL(InsertSQL, new String[]{school.getSchool().getClasses().get(x).getClassID(),
                        school.getSchool().getClasses().get(x).getGradeID(), school.getSchool().getClasses().get(x).getGradeTitle(),
                        school.getSchool().getClasses().get(x).getClassTitle(), school.getSchool().getClasses().get(x).getSchoolYearID(), school.getSchool().getClasses().get(x).getNbMale()
                        , school.getSchool().getClasses().get(x).getNbFemale(), school.getSchool().getClasses().get(x).getEducationType(), school.getSchool().getClasses().get(x).getClassGender(),
                        school.getSchool().getSchoolID()});
            }

            for (int x = 0; x < school.getSchool().getSchedules().size(); x++) {
                InsertSQL = "Insert into T_Schedule(ScheduleID, ClassID, StaffID, SubjectID, PeriodID, WeekDayNb, StartTime, EndTime, ClassTitle, TeacherName, SubjectTitle, IsBreak) values(?,?,?,?,?,?,?,?,?,?,?,?)";
                db.execSQL(InsertSQL, new String[]{school.getSchool().getSchedules().get(x).getScheduleID(),
                        school.getSchool().getSchedules().get(x).getClassID(),
                        school.getSchool().getSchedules().get(x).getStaffID(),
                        school.getSchool().getSchedules().get(x).getSubjectID(),
                        school.getSchool().getSchedules().get(x).getPeriodID(),
                        school.getSchool().getSchedules().get(x).getWeekDayNb(),
                        school.getSchool().getSchedules().get(x).getStartTime(),
                        school.getSchool().getSchedules().get(x).getEndTime(),
                        school.getSchool().getSchedules().get(x).getClassTitle(),
                        school.getSchool().getSchedules().get(x).getTeacherName(),
                        school.getSchool().getSchedules().get(x).getSubjectTitle(),
                        school.getSchool().getSchedules().get(x).getIsBreak()});
            }

            //Holidays
            for (int x = 0; x < school.getSchool().getHolidays().size(); x++) {
                InsertSQL = "Insert into T_Holiday(ID, SchoolID, HolidayDate, HolidayName, HolidayType) values(?,?,?,?,?)";
                db.execSQL(InsertSQL, new String[]{school.getSchool().getHolidays().get(x).getID(),
                        school.getSchool().getHolidays().get(x).getSchoolID(),
                        school.getSchool().getHolidays().get(x).getHolidayDate(),
                        school.getSchool().getHolidays().get(x).getHolidayName(),
                        school.getSchool().getHolidays().get(x).getHolidayType()});
            }

            //Attendances
            for (int x = 0; x < school.getSchool().getAttendances().size(); x++) {

                // Each downloaded teacher record first removes any record with the same date,
                // staff and period at any school. It is then inserted, marked as sent and taken.
                String deleteSQL = "delete from T_TeacherAttendance where AttendanceDate = ? and StaffID = ? and PeriodID = ?";
                db.execSQL(deleteSQL, new String[]{
                        school.getSchool().getAttendances().get(x).getAttendanceDate(),
                        school.getSchool().getAttendances().get(x).getStaffID(),
                        school.getSchool().getAttendances().get(x).getPeriodID()
                });

                InsertSQL = "INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, " +
                        "SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                db.execSQL(InsertSQL, new String[]{
                        school.getSchool().getAttendances().get(x).getPresent(),
                        school.getSchool().getAttendances().get(x).getAttendanceDate(),
                        school.getSchool().getAttendances().get(x).getAbsenceReasonID(),
                        school.getSchool().getAttendances().get(x).getScheduleID(),
                        school.getSchool().getAttendances().get(x).getClassID(),
                        school.getSchool().getAttendances().get(x).getClassTitle(),
                        school.getSchool().getAttendances().get(x).getStaffID(),
                        school.getSchool().getAttendances().get(x).getTeacherName(),
                        school.getSchool().getAttendances().get(x).getSubjectID(),
                        school.getSchool().getAttendances().get(x).getSubjectTitle(),
                        school.getSchool().getAttendances().get(x).getPeriodID(),
                        school.getSchool().getAttendances().get(x).getStartTime(),
                        school.getSchool().getAttendances().get(x).getEndTime(),
                        school.getSchool().getAttendances().get(x).getIsBreak(),
                        "1",
                        "1",
                        school.getSchool().getAttendances().get(x).getSchoolId()
                });
            }
        }
    }

    public ArrayList<Schools> GetSchools(){
        // Select All Query
        String selectQuery =  "Select SchoolID, SchoolTitle, SchoolAddress, SchoolCode, GenderType, NbClasses, NbTeachers, Location from T_School";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        ArrayList<Schools> res = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Schools sc = new Schools(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7));

                res.add(sc);
            } while (cursor.moveToNext());
        }

        return res;
    }

    //Get Classes
    public ArrayList<Classes> GetClasses(String SchoolID){
        // Select All Query
        String selectQuery =  "Select ClassID, GradeID, GradeTitle, ClassTitle, SchoolYearID, NbMale, NbFemale, EducationType, ClassGender, SchoolID from T_Classes " +
                "where SchoolID = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SchoolID)});

        ArrayList<Classes> res = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Classes cls = new Classes(
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(0),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9));

                res.add(cls);
            } while (cursor.moveToNext());
        }

        return res;
    }

    public ArrayList<TeachersAttendance> GetSchedulesByClass(String ClassID, String WeekDayNb, String AttendanceDate, String SchoolID) throws ParseException {
        // Select All Query
        String selectQuery2 = "Select IfNull(AttendanceID, -1) AttendanceID, IfNull(ta.Present, -1) Present, IfNull(ta.AttendanceDate, ?) AttendanceDate, " +
                "IfNull(AbsenceReasonID, '0') AbsenceReasonID, sc.ScheduleID, sc.ClassID, sc.ClassTitle, sc.StaffID, st.FirstName, " +
                "sc.SubjectID, sc.SubjectTitle, sc.PeriodID, sc.StartTime, sc.EndTime, sc.IsBreak, IfNull(ta.isSynchronized, 0) isSynchronized, IfNull(ta.isTaken, 0) isTaken, " +
                "sc.WeekDayNb, st.FatherName, st.FamilyName, st.JobTitleID, st.JobTitle " +
                "from T_Schedule sc join T_Staff st on st.StaffID = sc.StaffID " +
                "left join T_TeacherAttendance ta on ta.ScheduleID = sc.ScheduleID and ta.AttendanceDate = ? " +
                "where sc.ClassID = ? and sc.WeekDayNb = ? order by cast(sc.PeriodID as Integer)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery2, new String[]{String.valueOf(AttendanceDate), String.valueOf(AttendanceDate),
                String.valueOf(ClassID), String.valueOf(WeekDayNb)});

        ArrayList<TeachersAttendance> res = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // The teacher name is built from first, father and family name (columns 8, 18 and
                // 19).
                TeachersAttendance att = new TeachersAttendance(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8) + " " + cursor.getString(18) + " " + cursor.getString(19),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getInt(15),
                        cursor.getInt(16),
                        SchoolID,
                        cursor.getInt(20),
                        cursor.getString(21)
                        );

                res.add(att);
            } while (cursor.moveToNext());
        }

        return res;
    }

    public ArrayList<SchoolToSynchronize> GetTeachersAttendanceToSynchronize() throws ParseException {
        ArrayList<SchoolToSynchronize> res = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Returns one entry per date and school that has unsent teacher records: column 3 counts
        // the unsent ones and column 4 all records of that school and date. The join with T_School
        // leaves out records of schools not stored there.
        String selectQuery = "Select ta.AttendanceDate, s.SchoolID, s.SchoolTitle, count(*), (select count(*) from T_TeacherAttendance ta1 where ta1.SchoolID = ta.SchoolID and ta1.AttendanceDate = ta.AttendanceDate)" +
                "from T_TeacherAttendance ta join T_School s on s.SchoolID = ta.SchoolID where isSynchronized = '0' group by ta.AttendanceDate, s.SchoolID, s.SchoolTitle";

        Cursor cursor = db.rawQuery(selectQuery, null);

        ArrayList<SchoolToSynchronize> schools = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                SchoolToSynchronize school = new SchoolToSynchronize(
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(4),
                        "",
                        cursor.getString(0),
                        true,
                        0,
                        cursor.getInt(3));

                res.add(school);
            } while (cursor.moveToNext());
        }

        // Each entry then gets the number of records a complete day needs: the subject slots of
        // the school's classes on that weekday plus the whole-day staff from
        // getTeachersAttendance. Example: 40 subject slots and 3 whole-day staff give 43.
        for (int x = 0; x < res.size(); x++) {
            String AttendanceDate = res.get(x).getDate();
            String SchoolID = res.get(x).getSchoolID();

            Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(sch);
            int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

            String selectQuery2 = "select count(*) from T_Schedule where SubjectID <> '0' and WeekDayNb = ? and ClassID in (select ClassID from T_Classes where SchoolID = ?)";

            Cursor cursor2 = db.rawQuery(selectQuery2, new String[]{String.valueOf(iWeekDayNb), String.valueOf(SchoolID)});

            if (cursor2.moveToFirst()) {
                do {
                    int TeacherCount = cursor2.getInt(0);
                    ArrayList<TeachersAttendance> att = getTeachersAttendance(AttendanceDate, SchoolID);

                    res.get(x).setAllAttendancesCount(TeacherCount + att.size());
                } while (cursor2.moveToNext());
            }
        }

        return res;
    }

    /**
     * Writes the given presence for every subject slot of the school's classes on the weekday that
     * has no record on the date, and sets SchoolID to the argument. Slots already recorded are not
     * touched.
     */
    public void markAssignedTeachersAbsentPresent(String AttendanceDate, String SchoolID, String Present, String AbsenceReasonID, String AddedBy, int IsSynchro) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String ModifiedDate = formatter.format(new Date());

        Date sch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);
        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID)" +
                "select ?, ?, ?, sc.ScheduleID, sc.ClassID, sc.ClassTitle, sc.StaffID, sc.TeacherName, sc.SubjectID, sc.SubjectTitle, sc.PeriodID, sc.StartTime, sc.EndTime, '0', '0', '1', ? " +
                "from T_Schedule sc " +
                "where sc.WeekDayNb = ? and sc.SubjectID <> '0' and sc.ClassID in (select ClassID from T_Classes where SchoolID = ?) and " +
                "not exists(select ta.* from T_TeacherAttendance ta where ta.ScheduleID = sc.ScheduleID and ta.AttendanceDate = ?)";

        // Seven arguments: presence, date and reason fill the first columns, SchoolID fills the
        // stored school, then weekday and school filter the slots, and the date feeds the NOT
        // EXISTS.
        db.execSQL(selectQuery, new String[]{Present, AttendanceDate, AbsenceReasonID, SchoolID, String.valueOf(iWeekDayNb), SchoolID, AttendanceDate});
    }

    public ArrayList<Staff> getTeachersByDay(String SchoolID, int WeekDayNb){
        ArrayList<Staff> res = new ArrayList<>();

        // Select All Query
        String selectQuery = "select StaffID, FirstName, FamilyName, FatherName, MotherName, JobTitleID, JobTitle from T_Staff t where StaffID in " +
                "(select StaffID from T_Schedule sc where WeekDayNb = ? and ClassID in (Select ClassID from T_Classes where SchoolID = ?)) " +
                "order by FirstName, FamilyName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(WeekDayNb), String.valueOf(SchoolID)});

        if (cursor.moveToFirst()) {
            do {
                Staff staff = new Staff(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5),
                        cursor.getString(6)
                );

                res.add(staff);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return res;
    }

    public ArrayList<Student> getStudentsByDay(String SchoolID, int WeekDayNb){

        ArrayList<Student> res = new ArrayList<Student>();

        // Select All Query
        String selectQuery = "select StudentGradeID, StudentID, FirstName, FamilyName, GenderID, GenderTitle, ClassID, GradeID, SchoolYear, SchoolID, SchoolTitle, GradeTitle, ClassTitle " +
                "from T_Student where SchoolID = ? and ClassID in (select sch.ClassID from T_Schedule sch where WeekDayNb = ? and SubjectID <> '0') order by FirstName, FamilyName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SchoolID), String.valueOf(WeekDayNb)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Student s = new Student(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12));

                // Adding student to list
                res.add(s);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // return student list
        return res;
    }

    /**
     * Slots of one teacher on the weekday in the school's classes, labelled grade/class. The join
     * drops slots of classes missing from T_Classes.
     */
    public ArrayList<TeachersAttendance> GetSchedulesByTeacher(String StaffID, String WeekDayNb, String AttendanceDate, String SchoolID) throws ParseException {
        // Select All Query
        String selectQuery2 = "Select IfNull(AttendanceID, -1) AttendanceID, IfNull(ta.Present, -1) Present, IfNull(ta.AttendanceDate, ?) AttendanceDate, " +
                "IfNull(AbsenceReasonID, '0') AbsenceReasonID, sc.ScheduleID, sc.ClassID, c.GradeTitle, sc.StaffID, sc.TeacherName, " +
                "sc.SubjectID, sc.SubjectTitle, sc.PeriodID, sc.StartTime, sc.EndTime, sc.IsBreak, IfNull(ta.isSynchronized, 0) isSynchronized, IfNull(ta.isTaken, 0) isTaken, " +
                "sc.WeekDayNb, c.ClassTitle " +
                "from T_Schedule sc " +
                "join T_Classes c on c.ClassID = sc.ClassID " +
                "left join T_TeacherAttendance ta on ta.ScheduleID = sc.ScheduleID and ta.AttendanceDate = ? " +
                "where sc.StaffID = ? and sc.WeekDayNb = ? and c.SchoolID = ? order by cast(sc.PeriodID as Integer)";

        SQLiteDatabase db = this.getWritableDatabase();
        // The date is bound twice, once as the value shown for slots without a record and once as
        // the join condition, followed by staff, weekday and school.
        Cursor cursor = db.rawQuery(selectQuery2, new String[]{String.valueOf(AttendanceDate), String.valueOf(AttendanceDate),
                String.valueOf(StaffID), String.valueOf(WeekDayNb), String.valueOf(SchoolID)});

        ArrayList<TeachersAttendance> res = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                TeachersAttendance att = new TeachersAttendance(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6) + "/" + cursor.getString(18),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getInt(15),
                        cursor.getInt(16),
                        SchoolID,
                        0,
                        ""
                );

                res.add(att);
            } while (cursor.moveToNext());
        }

        return res;
    }

    /**
     * Runs the same two steps as markTeacherAllDay, but for every teacher: subject slots
     * (SubjectID not '0') of all the school's classes on that weekday are updated or inserted with
     * the given presence and marked unsent and taken.
     */
    public void markAllTeacherAllDay(String SchoolID, String AbsenceReasonID, String Presence, String AttendanceDate) throws ParseException {
        Date sch = new SimpleDateFormat("yyyy-MM-dd").parse(AttendanceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(sch);

        int iWeekDayNb = cal.get(Calendar.DAY_OF_WEEK);

        SQLiteDatabase db = this.getWritableDatabase();

        String InsertQuery = "Update T_TeacherAttendance set Present = ?, AbsenceReasonID = ?, IsSynchronized = '0', IsTaken = '1'  where ScheduleID in (select sc.ScheduleID from T_Schedule sc where sc.WeekDayNb = ? and sc.SubjectID <> '0' and sc.ClassID in (select ClassID from T_Classes where SchoolID = ?)) and AttendanceDate = ?";
        db.execSQL(InsertQuery, new String[]{Presence, AbsenceReasonID, String.valueOf(iWeekDayNb), SchoolID, AttendanceDate});

        InsertQuery = "INSERT INTO T_TeacherAttendance(Present, AttendanceDate, AbsenceReasonID, ScheduleID, ClassID, ClassTitle, StaffID, TeacherName, SubjectID, SubjectTitle, PeriodID, StartTime, EndTime, IsBreak, isSynchronized, isTaken, SchoolID) " +
                " select ?,?,?, sc.ScheduleID, sc.ClassID, sc.ClassTitle, sc.StaffID, sc.TeacherName, sc.SubjectID, sc.SubjectTitle, sc.PeriodID, sc.StartTime, sc.EndTime, sc.IsBreak, '0', '1', ? from T_Schedule sc where sc.WeekDayNb = ? and sc.SubjectID <> '0' and sc.ClassID in (select ClassID from T_Classes where SchoolID = ?) and not exists(Select * from T_TeacherAttendance sc1 where sc1.ScheduleID = sc.ScheduleID and sc1.AttendanceDate = ?)";
        // Argument order: presence, date and reason, school for the stored column, weekday and
        // school for the slot filter, then the date for the NOT EXISTS.
        db.execSQL(InsertQuery, new String[]{Presence, AttendanceDate, AbsenceReasonID, SchoolID, String.valueOf(iWeekDayNb), SchoolID, AttendanceDate});

        db.close();
    }

    //Holidays
    public Boolean isHoliday(String HolidayDate, String SchoolID){
        Boolean res = false;

        // Select All Query
        String selectQuery = "select count(*) Nb from T_Holiday where SchoolID = ? and HolidayDate = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SchoolID), String.valueOf(HolidayDate)});

        if (cursor != null) {
            cursor.moveToFirst();
            int nb = cursor.getInt(0);
            cursor.close();

            if(nb>0){
                res=true;
            }
        }

        return res;

    }

}
