/*
 * Stores RealmAttendanceToSynchronize objects in a Realm table row and moves their 18 columns
 * between JSON, plain unmanaged instances and the database. A nested ColumnInfo holds the column
 * index of each property. The realmGet$/realmSet$ accessors read and write the bound row through
 * ProxyState using those indexes; getters always check the Realm first, and setters do so once
 * construction is over. Static helpers cover each entry point: JSON object and stream parsing,
 * copyOrUpdate with its copy and update branches, native bulk insert and insertOrUpdate, and
 * createDetachedCopy for turning a row back into a plain object. AttendanceID is the string
 * primary key and can only be fixed when a row is created, so every creating path looks up or
 * passes the key first and fills the other columns afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telsavex.schoolattendance.data.model.realm.RealmAttendanceToSynchronize;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one row of the RealmAttendanceToSynchronize table, and every getter
 * here reads that row rather than holding values in Java fields. Binding happens in
 * realm$injectObjectContext from a context the caller prepares. The shown creation paths therefore
 * always wrap new in objectContext.set and objectContext.clear.
 */
@SuppressWarnings("all")
public class RealmAttendanceToSynchronizeRealmProxy extends RealmAttendanceToSynchronize
    implements RealmObjectProxy, RealmAttendanceToSynchronizeRealmProxyInterface {

    /**
     * Holds the table position of every persisted property, resolved once by name against the
     * schema, so accessors index the row directly instead of searching by name on each call.
     */
    static final class RealmAttendanceToSynchronizeColumnInfo extends ColumnInfo {
        /**
         * Each ...Index value is a column position in the RealmAttendanceToSynchronize table and
         * is only meaningful for the schema it was resolved from.
         */
        long AttendanceIDIndex;
        long PresentIndex;
        long dateIndex;
        long AbsenceReasonIDIndex;
        long ScheduleIDIndex;
        long ClassIDIndex;
        long ClassTitleIndex;
        long StaffIDIndex;
        long TeacherNameIndex;
        long SubjectIDIndex;
        long SubjectTitleIndex;
        long PeriodIDIndex;
        long StartTimeIndex;
        long EndTimeIndex;
        long IsBreakIndex;
        long isSynchronizedIndex;
        long isTakenIndex;
        long schoolIdIndex;

        RealmAttendanceToSynchronizeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 18 given to the base class matches the 18 addColumnDetails calls below. Adding a
            // property means raising this count and adding a matching index field, a copy line, a
            // FIELD_NAMES entry and a schema builder entry together.
            super(18);
            // The class name string must be the same one used by the schema builder in
            // createExpectedObjectSchemaInfo, or the lookups below resolve against a different
            // object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAttendanceToSynchronize");
            // Each call registers the property name with the base class and returns its column
            // index. The names must match the builder strings exactly, including case, since
            // Present and isTaken differ only in their spelling conventions.
            this.AttendanceIDIndex = addColumnDetails("AttendanceID", objectSchemaInfo);
            this.PresentIndex = addColumnDetails("Present", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", objectSchemaInfo);
            this.AbsenceReasonIDIndex = addColumnDetails("AbsenceReasonID", objectSchemaInfo);
            this.ScheduleIDIndex = addColumnDetails("ScheduleID", objectSchemaInfo);
            this.ClassIDIndex = addColumnDetails("ClassID", objectSchemaInfo);
            this.ClassTitleIndex = addColumnDetails("ClassTitle", objectSchemaInfo);
            this.StaffIDIndex = addColumnDetails("StaffID", objectSchemaInfo);
            this.TeacherNameIndex = addColumnDetails("TeacherName", objectSchemaInfo);
            this.SubjectIDIndex = addColumnDetails("SubjectID", objectSchemaInfo);
            this.SubjectTitleIndex = addColumnDetails("SubjectTitle", objectSchemaInfo);
            this.PeriodIDIndex = addColumnDetails("PeriodID", objectSchemaInfo);
            this.StartTimeIndex = addColumnDetails("StartTime", objectSchemaInfo);
            this.EndTimeIndex = addColumnDetails("EndTime", objectSchemaInfo);
            this.IsBreakIndex = addColumnDetails("IsBreak", objectSchemaInfo);
            this.isSynchronizedIndex = addColumnDetails("isSynchronized", objectSchemaInfo);
            this.isTakenIndex = addColumnDetails("isTaken", objectSchemaInfo);
            this.schoolIdIndex = addColumnDetails("schoolId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes over its own details and
         * the mutability flag, then copy(src, this) fills the 18 index fields that exist only in
         * this subclass.
         */
        RealmAttendanceToSynchronizeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAttendanceToSynchronizeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAttendanceToSynchronizeColumnInfo src = (RealmAttendanceToSynchronizeColumnInfo) rawSrc;
            final RealmAttendanceToSynchronizeColumnInfo dst = (RealmAttendanceToSynchronizeColumnInfo) rawDst;
            dst.AttendanceIDIndex = src.AttendanceIDIndex;
            dst.PresentIndex = src.PresentIndex;
            dst.dateIndex = src.dateIndex;
            dst.AbsenceReasonIDIndex = src.AbsenceReasonIDIndex;
            dst.ScheduleIDIndex = src.ScheduleIDIndex;
            dst.ClassIDIndex = src.ClassIDIndex;
            dst.ClassTitleIndex = src.ClassTitleIndex;
            dst.StaffIDIndex = src.StaffIDIndex;
            dst.TeacherNameIndex = src.TeacherNameIndex;
            dst.SubjectIDIndex = src.SubjectIDIndex;
            dst.SubjectTitleIndex = src.SubjectTitleIndex;
            dst.PeriodIDIndex = src.PeriodIDIndex;
            dst.StartTimeIndex = src.StartTimeIndex;
            dst.EndTimeIndex = src.EndTimeIndex;
            dst.IsBreakIndex = src.IsBreakIndex;
            dst.isSynchronizedIndex = src.isSynchronizedIndex;
            dst.isTakenIndex = src.isTakenIndex;
            dst.schoolIdIndex = src.schoolIdIndex;
        }
    }

    /**
     * Built once at class load, before the static block below runs, and handed out unchanged by
     * getExpectedObjectSchemaInfo as the schema this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the context's ColumnInfo; every accessor indexes the
     * row with it.
     */
    private RealmAttendanceToSynchronizeColumnInfo columnInfo;
    /**
     * Holds the bound row, the owning Realm and the construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor, toString and hashCode dereference it.
     */
    private ProxyState<RealmAttendanceToSynchronize> proxyState;
    /**
     * Property names in schema order; the static block wraps them unmodifiable so callers of
     * getFieldNames share one list they cannot alter.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Order matches the ColumnInfo constructor and the schema builder, which keeps the three
        // lists easy to check against each other.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("AttendanceID");
        fieldNames.add("Present");
        fieldNames.add("date");
        fieldNames.add("AbsenceReasonID");
        fieldNames.add("ScheduleID");
        fieldNames.add("ClassID");
        fieldNames.add("ClassTitle");
        fieldNames.add("StaffID");
        fieldNames.add("TeacherName");
        fieldNames.add("SubjectID");
        fieldNames.add("SubjectTitle");
        fieldNames.add("PeriodID");
        fieldNames.add("StartTime");
        fieldNames.add("EndTime");
        fieldNames.add("IsBreak");
        fieldNames.add("isSynchronized");
        fieldNames.add("isTaken");
        fieldNames.add("schoolId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances come from the static helpers in this class. The body
     * dereferences proxyState, which must already have been set through realm$injectObjectContext
     * by the time it runs. Marking construction finished switches every setter from the
     * default-value branch to normal validated writes, and makes realmSet$AttendanceID start
     * throwing.
     */
    RealmAttendanceToSynchronizeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and ColumnInfo held in BaseRealm.objectContext. The early
     * return keeps the first binding if the method is called again. Callers must fill the context
     * with objectContext.set beforehand, as copyOrUpdate and createOrUpdateUsingJsonObject do,
     * clearing it in a finally block afterwards.
     */
    @SuppressWarnings("cast")
    public  void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's ColumnInfo, which the shown
        // callers obtain through
        // realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class).
        this.columnInfo = (RealmAttendanceToSynchronizeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAttendanceToSynchronize>(this);
        // Realm and row are copied from the context now, because the context is cleared right
        // after construction returns.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the proxy is still under construction may write
        // into the row. The helpers here pass false when wrapping an existing row and true when
        // creating a row from JSON.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The helpers in this class always set this to an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. checkIfValid runs before the native read, so a closed Realm is
     * reported before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$AttendanceID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AttendanceIDIndex);
    }

    /**
     * The key is fixed once the row exists. While under construction the call is ignored, because
     * the key was already passed to createObjectInternal or belongs to the row that was found.
     * After construction, any call throws RealmException once the Realm is confirmed valid, even
     * when the value equals the stored key.
     */
    public void realmSet$AttendanceID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after creation.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'AttendanceID' cannot be changed after object was created.");
    }

    /**
     * Present is a nullable STRING column in the schema, so the value comes back as text or null,
     * never as a boolean.
     */
    @SuppressWarnings("cast")
    public String realmGet$Present() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PresentIndex);
    }

    /**
     * Write pattern shared by every nullable string column. During construction it writes only
     * when the context accepts defaults, going through the table with the default flag set. After
     * construction it validates the Realm and writes through the row. A null argument becomes an
     * explicit null cell in both phases.
     */
    public void realmSet$Present(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped when defaults are not accepted. copyOrUpdate and
            // createOrUpdateUsingJsonObject wrap an existing row with acceptDefaultValue false, so
            // a setter call made while that proxy is still being built cannot overwrite the stored
            // value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction is not finished, so the write goes through the table at the row's
            // index; the trailing true marks the value as a default.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PresentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PresentIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm is checked first. The row write itself needs an open
        // write transaction on that Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PresentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PresentIndex, value);
    }

    /**
     * The date is kept as a nullable string column. No date parsing or formatting happens at this
     * layer.
     */
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateIndex);
    }

    /**
     * Same two-phase write as realmSet$Present, on dateIndex. Any string is stored as given,
     * including one that is not a valid date.
     */
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateIndex, value);
    }

    /**
     * AbsenceReasonID is nullable, so a row without a reason reads back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$AbsenceReasonID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AbsenceReasonIDIndex);
    }

    /**
     * Same pattern on AbsenceReasonIDIndex. Null clears the cell rather than being ignored, both
     * after construction and during it when defaults are accepted.
     */
    public void realmSet$AbsenceReasonID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AbsenceReasonIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AbsenceReasonIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AbsenceReasonIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AbsenceReasonIDIndex, value);
    }

    /**
     * ScheduleID is held in a STRING column, and no numeric conversion happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$ScheduleID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ScheduleIDIndex);
    }

    /**
     * Two-phase setter on ScheduleIDIndex; copy, update and the JSON paths all write this column
     * through it.
     */
    public void realmSet$ScheduleID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ScheduleIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ScheduleIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ScheduleIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ScheduleIDIndex, value);
    }

    /**
     * ClassID is read from a nullable STRING column.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassIDIndex);
    }

    /**
     * Two-phase setter on ClassIDIndex. After construction the Row write needs the Realm's write
     * transaction to be open.
     */
    public void realmSet$ClassID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClassIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClassIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClassIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClassIDIndex, value);
    }

    /**
     * ClassTitle is stored beside ClassID in the same row as text, and nothing keeps the two in
     * step.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassTitleIndex);
    }

    /**
     * Two-phase setter on ClassTitleIndex, following the same null handling as realmSet$Present.
     */
    public void realmSet$ClassTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClassTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClassTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClassTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClassTitleIndex, value);
    }

    /**
     * StaffID is read as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$StaffID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StaffIDIndex);
    }

    /**
     * Two-phase setter on StaffIDIndex.
     */
    public void realmSet$StaffID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StaffIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.StaffIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StaffIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StaffIDIndex, value);
    }

    /**
     * TeacherName is stored as its own text column in this row.
     */
    @SuppressWarnings("cast")
    public String realmGet$TeacherName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TeacherNameIndex);
    }

    /**
     * Two-phase setter on TeacherNameIndex. A null argument clears the name instead of keeping the
     * previous one.
     */
    public void realmSet$TeacherName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TeacherNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TeacherNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TeacherNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TeacherNameIndex, value);
    }

    /**
     * SubjectID is read as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$SubjectID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SubjectIDIndex);
    }

    /**
     * Two-phase setter on SubjectIDIndex.
     */
    public void realmSet$SubjectID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SubjectIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SubjectIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SubjectIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SubjectIDIndex, value);
    }

    /**
     * SubjectTitle is stored as text alongside SubjectID.
     */
    @SuppressWarnings("cast")
    public String realmGet$SubjectTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SubjectTitleIndex);
    }

    /**
     * Two-phase setter on SubjectTitleIndex.
     */
    public void realmSet$SubjectTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SubjectTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SubjectTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SubjectTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SubjectTitleIndex, value);
    }

    /**
     * PeriodID is a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$PeriodID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PeriodIDIndex);
    }

    /**
     * Two-phase setter on PeriodIDIndex.
     */
    public void realmSet$PeriodID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PeriodIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PeriodIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PeriodIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PeriodIDIndex, value);
    }

    /**
     * StartTime is held as text. Any ordering or time arithmetic has to parse it outside this
     * class.
     */
    @SuppressWarnings("cast")
    public String realmGet$StartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StartTimeIndex);
    }

    /**
     * Two-phase setter on StartTimeIndex; the string is stored without any format check.
     */
    public void realmSet$StartTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.StartTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StartTimeIndex, value);
    }

    /**
     * EndTime is held as text, just like StartTime.
     */
    @SuppressWarnings("cast")
    public String realmGet$EndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EndTimeIndex);
    }

    /**
     * Two-phase setter on EndTimeIndex.
     */
    public void realmSet$EndTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.EndTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EndTimeIndex, value);
    }

    /**
     * IsBreak is a STRING column, not BOOLEAN, so the flag-like value comes back as text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$IsBreak() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IsBreakIndex);
    }

    /**
     * Unlike the isSynchronized and isTaken setters, this one accepts null, because the schema
     * does not mark IsBreak as required.
     */
    public void realmSet$IsBreak(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IsBreakIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.IsBreakIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IsBreakIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IsBreakIndex, value);
    }

    /**
     * isSynchronized is a required BOOLEAN column, so the read always yields true or false and
     * there is no null branch.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSynchronized() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSynchronizedIndex);
    }

    /**
     * The parameter is primitive and the column is required, so there is no null check. During
     * construction the value is written only when the context accepts defaults, again with the
     * default flag set.
     */
    public void realmSet$isSynchronized(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSynchronizedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSynchronizedIndex, value);
    }

    /**
     * isTaken is the other required boolean; reading it never yields null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isTaken() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTakenIndex);
    }

    /**
     * Same pattern as realmSet$isSynchronized, on isTakenIndex.
     */
    public void realmSet$isTaken(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTakenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTakenIndex, value);
    }

    /**
     * schoolId is the last column in index order and is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$schoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schoolIdIndex);
    }

    /**
     * Two-phase setter on schoolIdIndex.
     */
    public void realmSet$schoolId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schoolIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.schoolIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schoolIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schoolIdIndex, value);
    }

    // Arguments after the type: primary key, indexed, required.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builds the schema in the same order as FIELD_NAMES and the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmAttendanceToSynchronize");
        // AttendanceID is the primary key and is indexed, but it is not required, so a null key is
        // legal. That is why every lookup below has a findFirstNull branch.
        builder.addPersistedProperty("AttendanceID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Present", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AbsenceReasonID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ScheduleID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClassID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClassTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StaffID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TeacherName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SubjectID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SubjectTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PeriodID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EndTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsBreak", RealmFieldType.STRING, false, false, false);
        // The two booleans are the only required columns. This is why a JSON null for either one
        // throws instead of clearing the cell.
        builder.addPersistedProperty("isSynchronized", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isTaken", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("schoolId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema; every call builds a new ColumnInfo.
     */
    public static RealmAttendanceToSynchronizeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAttendanceToSynchronizeColumnInfo(schemaInfo);
    }

    /**
     * Returns the same unmodifiable list on every call, so attempts to add or remove names throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true it first looks for a row whose key matches the JSON's AttendanceID and
     * wraps it. Otherwise it creates a new row with that key. It then writes each column the JSON
     * contains and leaves absent columns as they are. The object is returned managed, so the call
     * must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static RealmAttendanceToSynchronize createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creation passes no excluded fields, so every column may receive a value on a new row.
        List<String> excludeFields = Collections.<String> emptyList();
        RealmAttendanceToSynchronize obj = null;
        if (update) {
            Table table = realm.getTable(RealmAttendanceToSynchronize.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. With
            // update true, a JSON object lacking AttendanceID is therefore matched against a row
            // whose key is null.
            if (json.isNull("AttendanceID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("AttendanceID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The found row is wrapped with acceptDefaultValue false, so setter calls made
                // during construction cannot overwrite stored data. The finally block clears the
                // context even if construction throws, leaving no stale binding behind.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmAttendanceToSynchronizeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example, with update true and
        // {"AttendanceID":"a9"} where no row a9 exists, a new row a9 is created here.
        if (obj == null) {
            if (json.has("AttendanceID")) {
                if (json.isNull("AttendanceID")) {
                    // An explicit null key creates a row keyed by null. createObjectInternal gets
                    // acceptDefaultValue true, so values set while the new proxy is being
                    // constructed are written.
                    obj = (io.realm.RealmAttendanceToSynchronizeRealmProxy) realm.createObjectInternal(RealmAttendanceToSynchronize.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmAttendanceToSynchronizeRealmProxy) realm.createObjectInternal(RealmAttendanceToSynchronize.class, json.getString("AttendanceID"), true, excludeFields);
                }
            } else {
                // A missing key can only be rejected here, because without a key there is nothing
                // to create the row with.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AttendanceID'.");
            }
        }
        // From here each column present in the JSON is written through the proxy's setters; absent
        // keys leave the row unchanged. For example, {"AttendanceID":"a1","Present":null} on
        // existing row a1 clears Present and keeps every other column.
        final RealmAttendanceToSynchronizeRealmProxyInterface objProxy = (RealmAttendanceToSynchronizeRealmProxyInterface) obj;
        if (json.has("Present")) {
            if (json.isNull("Present")) {
                objProxy.realmSet$Present(null);
            } else {
                objProxy.realmSet$Present((String) json.getString("Present"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("AbsenceReasonID")) {
            if (json.isNull("AbsenceReasonID")) {
                objProxy.realmSet$AbsenceReasonID(null);
            } else {
                objProxy.realmSet$AbsenceReasonID((String) json.getString("AbsenceReasonID"));
            }
        }
        if (json.has("ScheduleID")) {
            if (json.isNull("ScheduleID")) {
                objProxy.realmSet$ScheduleID(null);
            } else {
                objProxy.realmSet$ScheduleID((String) json.getString("ScheduleID"));
            }
        }
        if (json.has("ClassID")) {
            if (json.isNull("ClassID")) {
                objProxy.realmSet$ClassID(null);
            } else {
                objProxy.realmSet$ClassID((String) json.getString("ClassID"));
            }
        }
        if (json.has("ClassTitle")) {
            if (json.isNull("ClassTitle")) {
                objProxy.realmSet$ClassTitle(null);
            } else {
                objProxy.realmSet$ClassTitle((String) json.getString("ClassTitle"));
            }
        }
        if (json.has("StaffID")) {
            if (json.isNull("StaffID")) {
                objProxy.realmSet$StaffID(null);
            } else {
                objProxy.realmSet$StaffID((String) json.getString("StaffID"));
            }
        }
        if (json.has("TeacherName")) {
            if (json.isNull("TeacherName")) {
                objProxy.realmSet$TeacherName(null);
            } else {
                objProxy.realmSet$TeacherName((String) json.getString("TeacherName"));
            }
        }
        if (json.has("SubjectID")) {
            if (json.isNull("SubjectID")) {
                objProxy.realmSet$SubjectID(null);
            } else {
                objProxy.realmSet$SubjectID((String) json.getString("SubjectID"));
            }
        }
        if (json.has("SubjectTitle")) {
            if (json.isNull("SubjectTitle")) {
                objProxy.realmSet$SubjectTitle(null);
            } else {
                objProxy.realmSet$SubjectTitle((String) json.getString("SubjectTitle"));
            }
        }
        if (json.has("PeriodID")) {
            if (json.isNull("PeriodID")) {
                objProxy.realmSet$PeriodID(null);
            } else {
                objProxy.realmSet$PeriodID((String) json.getString("PeriodID"));
            }
        }
        if (json.has("StartTime")) {
            if (json.isNull("StartTime")) {
                objProxy.realmSet$StartTime(null);
            } else {
                objProxy.realmSet$StartTime((String) json.getString("StartTime"));
            }
        }
        if (json.has("EndTime")) {
            if (json.isNull("EndTime")) {
                objProxy.realmSet$EndTime(null);
            } else {
                objProxy.realmSet$EndTime((String) json.getString("EndTime"));
            }
        }
        if (json.has("IsBreak")) {
            if (json.isNull("IsBreak")) {
                objProxy.realmSet$IsBreak(null);
            } else {
                objProxy.realmSet$IsBreak((String) json.getString("IsBreak"));
            }
        }
        // A null for a required boolean throws IllegalArgumentException. Columns written above
        // stay written unless the surrounding write transaction is cancelled.
        if (json.has("isSynchronized")) {
            if (json.isNull("isSynchronized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
            } else {
                objProxy.realmSet$isSynchronized((boolean) json.getBoolean("isSynchronized"));
            }
        }
        if (json.has("isTaken")) {
            if (json.isNull("isTaken")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTaken' to null.");
            } else {
                objProxy.realmSet$isTaken((boolean) json.getBoolean("isTaken"));
            }
        }
        if (json.has("schoolId")) {
            if (json.isNull("schoolId")) {
                objProxy.realmSet$schoolId(null);
            } else {
                objProxy.realmSet$schoolId((String) json.getString("schoolId"));
            }
        }
        // The returned object is the managed proxy, not a detached copy.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain unmanaged instance and only then copies
     * it into the Realm. Values are held in the Java object until copyToRealm, so a failure while
     * reading writes nothing to the Realm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmAttendanceToSynchronize createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the key name appeared at all, separately from its value, since a null key
        // is accepted.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so its setters, including the one for AttendanceID,
        // just assign fields.
        final RealmAttendanceToSynchronize obj = new RealmAttendanceToSynchronize();
        final RealmAttendanceToSynchronizeRealmProxyInterface objProxy = (RealmAttendanceToSynchronizeRealmProxyInterface) obj;
        // Keys may come in any order. Each matched key consumes its value, and unknown keys are
        // skipped with skipValue so the reader stays positioned on the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AttendanceID")) {
                // JsonReader.nextString does not accept a NULL token, so a null is detected with
                // peek and consumed with skipValue instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AttendanceID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AttendanceID(null);
                }
                // The flag is set for a null key too, so {"AttendanceID":null} passes the check
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Present")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Present((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Present(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("AbsenceReasonID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AbsenceReasonID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AbsenceReasonID(null);
                }
            } else if (name.equals("ScheduleID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ScheduleID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ScheduleID(null);
                }
            } else if (name.equals("ClassID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ClassID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ClassID(null);
                }
            } else if (name.equals("ClassTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ClassTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ClassTitle(null);
                }
            } else if (name.equals("StaffID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StaffID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StaffID(null);
                }
            } else if (name.equals("TeacherName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TeacherName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TeacherName(null);
                }
            } else if (name.equals("SubjectID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SubjectID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SubjectID(null);
                }
            } else if (name.equals("SubjectTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SubjectTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SubjectTitle(null);
                }
            } else if (name.equals("PeriodID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PeriodID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PeriodID(null);
                }
            } else if (name.equals("StartTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StartTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StartTime(null);
                }
            } else if (name.equals("EndTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EndTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EndTime(null);
                }
            } else if (name.equals("IsBreak")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsBreak((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IsBreak(null);
                }
            } else if (name.equals("isSynchronized")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSynchronized((boolean) reader.nextBoolean());
                } else {
                    // skipValue consumes the null before the throw. Parsing stops, and nothing has
                    // reached the Realm yet because copyToRealm only runs at the end.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
                }
            } else if (name.equals("isTaken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isTaken((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTaken' to null.");
                }
            } else if (name.equals("schoolId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schoolId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schoolId(null);
                }
            } else {
                // Unrecognised names, nested objects and arrays are skipped whole.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is read, so an object without
        // AttendanceID is fully consumed from the reader and then rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AttendanceID'.");
        }
        // Persists the parsed object and returns the managed copy; the unmanaged obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of object. An object already managed by a Realm at the same
     * path is returned as is, one from a Realm on another thread is refused, and objects already
     * handled in this operation come from cache. With update true, a row with the same key is
     * wrapped and overwritten by update; otherwise copy creates a new row.
     */
    public static RealmAttendanceToSynchronize copyOrUpdate(Realm realm, RealmAttendanceToSynchronize object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose proxyState has no Realm is treated like an unmanaged object and goes
            // on to copying.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm());
                // The thread check comes before the path check, so an object from the same file
                // but another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file, so the object already lives here and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Taken once here and set only on the update branch; the finally block below clears it
        // again.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Maps source objects to their managed counterparts, so an object reached twice in one
        // operation is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAttendanceToSynchronize) cachedRealmObject;
        }
        RealmAttendanceToSynchronize realmObject = null;
        // Starts as the caller's request and is dropped to false when no row holds the key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmAttendanceToSynchronize.class);
            long pkColumnIndex = table.getPrimaryKey();
            RealmAttendanceToSynchronizeRealmProxyInterface realmObjectSource = (RealmAttendanceToSynchronizeRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            // The lookup uses the source's key. For a source that is a managed proxy from another
            // file, this reads that file's row.
            String primaryKeyValue = realmObjectSource.realmGet$AttendanceID();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // With no match the code falls back to copy, which creates a new row even though an
            // update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with acceptDefaultValue false, so construction
                    // cannot overwrite its columns before update copies the source values in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmAttendanceToSynchronizeRealmProxy();
                    // The wrapper is cached before update runs, so later lookups of the same
                    // source in this operation resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and a row "a1" exists, so update overwrites it. Update true with no
        // row "a1", or update false, goes to copy, which creates a new row keyed "a1".
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's AttendanceID and copies every other column
     * from the source. A source already in cache returns its earlier copy instead of creating a
     * second row.
     */
    public static RealmAttendanceToSynchronize copy(Realm realm, RealmAttendanceToSynchronize newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAttendanceToSynchronize) cachedRealmObject;
        }
        // The key must be given at creation because realmSet$AttendanceID throws once the proxy is
        // constructed. acceptDefaultValue false keeps construction from writing any values of its
        // own into the new row.
        RealmAttendanceToSynchronize realmObject = (RealmAttendanceToSynchronize) realm.createObjectInternal(RealmAttendanceToSynchronize.class, ((RealmAttendanceToSynchronizeRealmProxyInterface) newObject).realmGet$AttendanceID(), false, Collections.<String>emptyList());
        // Cached before fields are copied, so any lookup of newObject made during the copy sees
        // the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RealmAttendanceToSynchronizeRealmProxyInterface realmObjectSource = (RealmAttendanceToSynchronizeRealmProxyInterface) newObject;
        RealmAttendanceToSynchronizeRealmProxyInterface realmObjectCopy = (RealmAttendanceToSynchronizeRealmProxyInterface) realmObject;
        // The source getters may be plain field reads on an unmanaged object or row reads on a
        // proxy. Either way the values go through the target's setters, which validate the target
        // Realm.
        realmObjectCopy.realmSet$Present(realmObjectSource.realmGet$Present());
        realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectCopy.realmSet$AbsenceReasonID(realmObjectSource.realmGet$AbsenceReasonID());
        realmObjectCopy.realmSet$ScheduleID(realmObjectSource.realmGet$ScheduleID());
        realmObjectCopy.realmSet$ClassID(realmObjectSource.realmGet$ClassID());
        realmObjectCopy.realmSet$ClassTitle(realmObjectSource.realmGet$ClassTitle());
        realmObjectCopy.realmSet$StaffID(realmObjectSource.realmGet$StaffID());
        realmObjectCopy.realmSet$TeacherName(realmObjectSource.realmGet$TeacherName());
        realmObjectCopy.realmSet$SubjectID(realmObjectSource.realmGet$SubjectID());
        realmObjectCopy.realmSet$SubjectTitle(realmObjectSource.realmGet$SubjectTitle());
        realmObjectCopy.realmSet$PeriodID(realmObjectSource.realmGet$PeriodID());
        realmObjectCopy.realmSet$StartTime(realmObjectSource.realmGet$StartTime());
        realmObjectCopy.realmSet$EndTime(realmObjectSource.realmGet$EndTime());
        realmObjectCopy.realmSet$IsBreak(realmObjectSource.realmGet$IsBreak());
        // The required booleans are copied as primitives, so they need no null handling.
        realmObjectCopy.realmSet$isSynchronized(realmObjectSource.realmGet$isSynchronized());
        realmObjectCopy.realmSet$isTaken(realmObjectSource.realmGet$isTaken());
        realmObjectCopy.realmSet$schoolId(realmObjectSource.realmGet$schoolId());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls without creating a proxy, and
     * returns its row index. It never overwrites: a key that already exists goes to
     * Table.throwDuplicatePrimaryKeyException instead of being written.
     */
    public static long insert(Realm realm, RealmAttendanceToSynchronize object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAttendanceToSynchronize.class);
        // The native table pointer and ColumnInfo are fetched once, so each column write below is
        // a direct native call.
        long tableNativePtr = table.getNativePtr();
        RealmAttendanceToSynchronizeColumnInfo columnInfo = (RealmAttendanceToSynchronizeColumnInfo) realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        RealmAttendanceToSynchronizeRealmProxyInterface objectRealmProxyInterface = (RealmAttendanceToSynchronizeRealmProxyInterface) object;
        // A null key is looked up with nativeFindFirstNull, mirroring the nullable key column in
        // the schema.
        String primaryKeyValue = objectRealmProxyInterface.realmGet$AttendanceID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match: a new row is created with the key already set, since the key cannot be
        // assigned later.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // An existing row with the same key is not overwritten here; insertOrUpdate is the
            // path that reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object so callers that pass the same map can find it.
        cache.put(object, rowIndex);
        String realmGet$Present = objectRealmProxyInterface.realmGet$Present();
        // Null strings are skipped because the row was just created; the trailing false marks the
        // write as not a default value.
        if (realmGet$Present != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PresentIndex, rowIndex, realmGet$Present, false);
        }
        String realmGet$date = objectRealmProxyInterface.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        }
        String realmGet$AbsenceReasonID = objectRealmProxyInterface.realmGet$AbsenceReasonID();
        if (realmGet$AbsenceReasonID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AbsenceReasonIDIndex, rowIndex, realmGet$AbsenceReasonID, false);
        }
        String realmGet$ScheduleID = objectRealmProxyInterface.realmGet$ScheduleID();
        if (realmGet$ScheduleID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIDIndex, rowIndex, realmGet$ScheduleID, false);
        }
        String realmGet$ClassID = objectRealmProxyInterface.realmGet$ClassID();
        if (realmGet$ClassID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
        }
        String realmGet$ClassTitle = objectRealmProxyInterface.realmGet$ClassTitle();
        if (realmGet$ClassTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
        }
        String realmGet$StaffID = objectRealmProxyInterface.realmGet$StaffID();
        if (realmGet$StaffID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
        }
        String realmGet$TeacherName = objectRealmProxyInterface.realmGet$TeacherName();
        if (realmGet$TeacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
        }
        String realmGet$SubjectID = objectRealmProxyInterface.realmGet$SubjectID();
        if (realmGet$SubjectID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
        }
        String realmGet$SubjectTitle = objectRealmProxyInterface.realmGet$SubjectTitle();
        if (realmGet$SubjectTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
        }
        String realmGet$PeriodID = objectRealmProxyInterface.realmGet$PeriodID();
        if (realmGet$PeriodID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
        }
        String realmGet$StartTime = objectRealmProxyInterface.realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
        }
        String realmGet$EndTime = objectRealmProxyInterface.realmGet$EndTime();
        if (realmGet$EndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
        }
        String realmGet$IsBreak = objectRealmProxyInterface.realmGet$IsBreak();
        if (realmGet$IsBreak != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
        }
        // Booleans are written unconditionally, because a primitive has no null state to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, objectRealmProxyInterface.realmGet$isSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, objectRealmProxyInterface.realmGet$isTaken(), false);
        String realmGet$schoolId = objectRealmProxyInterface.realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, ColumnInfo and key column are looked up
     * once for the whole iterator, and then each object goes through the same key lookup, row
     * creation and column writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAttendanceToSynchronize.class);
        long tableNativePtr = table.getNativePtr();
        RealmAttendanceToSynchronizeColumnInfo columnInfo = (RealmAttendanceToSynchronizeColumnInfo) realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAttendanceToSynchronize object = null;
        // The loop stops at the iterator's end; an empty iterator writes nothing.
        while (objects.hasNext()) {
            // Every element must be this model, or the cast throws ClassCastException.
            object = (RealmAttendanceToSynchronize) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is written once and does not trigger a duplicate-key error against itself.
            if(!cache.containsKey(object)) {
                // Objects already managed here only record their existing row index and are not
                // written.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                RealmAttendanceToSynchronizeRealmProxyInterface objectRealmProxyInterface = (RealmAttendanceToSynchronizeRealmProxyInterface) object;
                String primaryKeyValue = objectRealmProxyInterface.realmGet$AttendanceID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // An existing key goes to Table.throwDuplicatePrimaryKeyException instead of a
                    // write. Rows written for earlier elements are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the column writes, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$Present = objectRealmProxyInterface.realmGet$Present();
                if (realmGet$Present != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PresentIndex, rowIndex, realmGet$Present, false);
                }
                String realmGet$date = objectRealmProxyInterface.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
                }
                String realmGet$AbsenceReasonID = objectRealmProxyInterface.realmGet$AbsenceReasonID();
                if (realmGet$AbsenceReasonID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AbsenceReasonIDIndex, rowIndex, realmGet$AbsenceReasonID, false);
                }
                String realmGet$ScheduleID = objectRealmProxyInterface.realmGet$ScheduleID();
                if (realmGet$ScheduleID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIDIndex, rowIndex, realmGet$ScheduleID, false);
                }
                String realmGet$ClassID = objectRealmProxyInterface.realmGet$ClassID();
                if (realmGet$ClassID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
                }
                String realmGet$ClassTitle = objectRealmProxyInterface.realmGet$ClassTitle();
                if (realmGet$ClassTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
                }
                String realmGet$StaffID = objectRealmProxyInterface.realmGet$StaffID();
                if (realmGet$StaffID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
                }
                String realmGet$TeacherName = objectRealmProxyInterface.realmGet$TeacherName();
                if (realmGet$TeacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
                }
                String realmGet$SubjectID = objectRealmProxyInterface.realmGet$SubjectID();
                if (realmGet$SubjectID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
                }
                String realmGet$SubjectTitle = objectRealmProxyInterface.realmGet$SubjectTitle();
                if (realmGet$SubjectTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
                }
                String realmGet$PeriodID = objectRealmProxyInterface.realmGet$PeriodID();
                if (realmGet$PeriodID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
                }
                String realmGet$StartTime = objectRealmProxyInterface.realmGet$StartTime();
                if (realmGet$StartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
                }
                String realmGet$EndTime = objectRealmProxyInterface.realmGet$EndTime();
                if (realmGet$EndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
                }
                String realmGet$IsBreak = objectRealmProxyInterface.realmGet$IsBreak();
                if (realmGet$IsBreak != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, objectRealmProxyInterface.realmGet$isSynchronized(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, objectRealmProxyInterface.realmGet$isTaken(), false);
                String realmGet$schoolId = objectRealmProxyInterface.realmGet$schoolId();
                if (realmGet$schoolId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused and overwritten instead of
     * raising a duplicate-key error. Every non-key column is written, and null strings are written
     * as explicit nulls, so stale values are cleared. Example: row "a1" holds ClassTitle "7B" and
     * the object "a1" has ClassTitle null, so the cell becomes null, whereas insert would have
     * created nothing for an existing key.
     */
    public static long insertOrUpdate(Realm realm, RealmAttendanceToSynchronize object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAttendanceToSynchronize.class);
        long tableNativePtr = table.getNativePtr();
        RealmAttendanceToSynchronizeColumnInfo columnInfo = (RealmAttendanceToSynchronizeColumnInfo) realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        RealmAttendanceToSynchronizeRealmProxyInterface objectRealmProxyInterface = (RealmAttendanceToSynchronizeRealmProxyInterface) object;
        String primaryKeyValue = objectRealmProxyInterface.realmGet$AttendanceID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row; a found row falls through and has all its non-key
        // columns overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        // The cache records the row whether it was created or reused.
        cache.put(object, rowIndex);
        String realmGet$Present = objectRealmProxyInterface.realmGet$Present();
        if (realmGet$Present != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PresentIndex, rowIndex, realmGet$Present, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PresentIndex, rowIndex, false);
        }
        String realmGet$date = objectRealmProxyInterface.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$AbsenceReasonID = objectRealmProxyInterface.realmGet$AbsenceReasonID();
        if (realmGet$AbsenceReasonID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AbsenceReasonIDIndex, rowIndex, realmGet$AbsenceReasonID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AbsenceReasonIDIndex, rowIndex, false);
        }
        String realmGet$ScheduleID = objectRealmProxyInterface.realmGet$ScheduleID();
        if (realmGet$ScheduleID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIDIndex, rowIndex, realmGet$ScheduleID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ScheduleIDIndex, rowIndex, false);
        }
        String realmGet$ClassID = objectRealmProxyInterface.realmGet$ClassID();
        if (realmGet$ClassID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, false);
        }
        String realmGet$ClassTitle = objectRealmProxyInterface.realmGet$ClassTitle();
        if (realmGet$ClassTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, false);
        }
        String realmGet$StaffID = objectRealmProxyInterface.realmGet$StaffID();
        if (realmGet$StaffID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, false);
        }
        String realmGet$TeacherName = objectRealmProxyInterface.realmGet$TeacherName();
        if (realmGet$TeacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, false);
        }
        String realmGet$SubjectID = objectRealmProxyInterface.realmGet$SubjectID();
        if (realmGet$SubjectID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, false);
        }
        String realmGet$SubjectTitle = objectRealmProxyInterface.realmGet$SubjectTitle();
        if (realmGet$SubjectTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, false);
        }
        String realmGet$PeriodID = objectRealmProxyInterface.realmGet$PeriodID();
        if (realmGet$PeriodID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, false);
        }
        String realmGet$StartTime = objectRealmProxyInterface.realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
        }
        String realmGet$EndTime = objectRealmProxyInterface.realmGet$EndTime();
        if (realmGet$EndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, false);
        }
        String realmGet$IsBreak = objectRealmProxyInterface.realmGet$IsBreak();
        if (realmGet$IsBreak != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, false);
        }
        // Booleans are always overwritten, so an existing row takes the object's true or false
        // even when the object left them at their initial values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, objectRealmProxyInterface.realmGet$isSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, objectRealmProxyInterface.realmGet$isTaken(), false);
        String realmGet$schoolId = objectRealmProxyInterface.realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table handles fetched once before the loop. Each
     * object is matched by key, a row is created only when none matches, and every column is then
     * overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAttendanceToSynchronize.class);
        long tableNativePtr = table.getNativePtr();
        RealmAttendanceToSynchronizeColumnInfo columnInfo = (RealmAttendanceToSynchronizeColumnInfo) realm.getSchema().getColumnInfo(RealmAttendanceToSynchronize.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAttendanceToSynchronize object = null;
        while (objects.hasNext()) {
            object = (RealmAttendanceToSynchronize) objects.next();
            // The cache check makes a repeated object in the iterator get written once; objects
            // managed at this path only record their index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                RealmAttendanceToSynchronizeRealmProxyInterface objectRealmProxyInterface = (RealmAttendanceToSynchronizeRealmProxyInterface) object;
                String primaryKeyValue = objectRealmProxyInterface.realmGet$AttendanceID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Unlike the batch insert, there is no duplicate branch: a matched row is
                    // simply reused.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Present = objectRealmProxyInterface.realmGet$Present();
                if (realmGet$Present != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PresentIndex, rowIndex, realmGet$Present, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PresentIndex, rowIndex, false);
                }
                String realmGet$date = objectRealmProxyInterface.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                String realmGet$AbsenceReasonID = objectRealmProxyInterface.realmGet$AbsenceReasonID();
                if (realmGet$AbsenceReasonID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AbsenceReasonIDIndex, rowIndex, realmGet$AbsenceReasonID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AbsenceReasonIDIndex, rowIndex, false);
                }
                String realmGet$ScheduleID = objectRealmProxyInterface.realmGet$ScheduleID();
                if (realmGet$ScheduleID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIDIndex, rowIndex, realmGet$ScheduleID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ScheduleIDIndex, rowIndex, false);
                }
                String realmGet$ClassID = objectRealmProxyInterface.realmGet$ClassID();
                if (realmGet$ClassID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, false);
                }
                String realmGet$ClassTitle = objectRealmProxyInterface.realmGet$ClassTitle();
                if (realmGet$ClassTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, false);
                }
                String realmGet$StaffID = objectRealmProxyInterface.realmGet$StaffID();
                if (realmGet$StaffID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, false);
                }
                String realmGet$TeacherName = objectRealmProxyInterface.realmGet$TeacherName();
                if (realmGet$TeacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, false);
                }
                String realmGet$SubjectID = objectRealmProxyInterface.realmGet$SubjectID();
                if (realmGet$SubjectID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, false);
                }
                String realmGet$SubjectTitle = objectRealmProxyInterface.realmGet$SubjectTitle();
                if (realmGet$SubjectTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, false);
                }
                String realmGet$PeriodID = objectRealmProxyInterface.realmGet$PeriodID();
                if (realmGet$PeriodID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, false);
                }
                String realmGet$StartTime = objectRealmProxyInterface.realmGet$StartTime();
                if (realmGet$StartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
                }
                String realmGet$EndTime = objectRealmProxyInterface.realmGet$EndTime();
                if (realmGet$EndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, false);
                }
                String realmGet$IsBreak = objectRealmProxyInterface.realmGet$IsBreak();
                if (realmGet$IsBreak != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSynchronizedIndex, rowIndex, objectRealmProxyInterface.realmGet$isSynchronized(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTakenIndex, rowIndex, objectRealmProxyInterface.realmGet$isTaken(), false);
                String realmGet$schoolId = objectRealmProxyInterface.realmGet$schoolId();
                if (realmGet$schoolId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain unmanaged copy of a managed object up to maxDepth. The cache remembers copies
     * and the shallowest depth at which each was filled, so an object reached again is reused
     * rather than copied twice.
     */
    public static RealmAttendanceToSynchronize createDetachedCopy(RealmAttendanceToSynchronize realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, the result is null. Example: with maxDepth 0, a call
        // at depth 0 copies, and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and holds the copy together with the depth it
        // was filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAttendanceToSynchronize unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAttendanceToSynchronize();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. Example: cached
            // minDepth 1, so a visit at depth 2 returns the cached copy, while a visit at depth 0
            // refills it below and lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAttendanceToSynchronize)cachedObject.object;
            }
            unmanagedObject = (RealmAttendanceToSynchronize)cachedObject.object;
            // The shallower depth is recorded before refilling, so later visits at depth 0 or
            // deeper take the reuse branch above.
            cachedObject.minDepth = currentDepth;
        }
        RealmAttendanceToSynchronizeRealmProxyInterface unmanagedCopy = (RealmAttendanceToSynchronizeRealmProxyInterface) unmanagedObject;
        RealmAttendanceToSynchronizeRealmProxyInterface realmSource = (RealmAttendanceToSynchronizeRealmProxyInterface) realmObject;
        // The key can be set here because the target is a plain model instance, not a proxy, so
        // its setter does not throw.
        unmanagedCopy.realmSet$AttendanceID(realmSource.realmGet$AttendanceID());
        unmanagedCopy.realmSet$Present(realmSource.realmGet$Present());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$AbsenceReasonID(realmSource.realmGet$AbsenceReasonID());
        unmanagedCopy.realmSet$ScheduleID(realmSource.realmGet$ScheduleID());
        unmanagedCopy.realmSet$ClassID(realmSource.realmGet$ClassID());
        unmanagedCopy.realmSet$ClassTitle(realmSource.realmGet$ClassTitle());
        unmanagedCopy.realmSet$StaffID(realmSource.realmGet$StaffID());
        unmanagedCopy.realmSet$TeacherName(realmSource.realmGet$TeacherName());
        unmanagedCopy.realmSet$SubjectID(realmSource.realmGet$SubjectID());
        unmanagedCopy.realmSet$SubjectTitle(realmSource.realmGet$SubjectTitle());
        unmanagedCopy.realmSet$PeriodID(realmSource.realmGet$PeriodID());
        unmanagedCopy.realmSet$StartTime(realmSource.realmGet$StartTime());
        unmanagedCopy.realmSet$EndTime(realmSource.realmGet$EndTime());
        unmanagedCopy.realmSet$IsBreak(realmSource.realmGet$IsBreak());
        unmanagedCopy.realmSet$isSynchronized(realmSource.realmGet$isSynchronized());
        unmanagedCopy.realmSet$isTaken(realmSource.realmGet$isTaken());
        unmanagedCopy.realmSet$schoolId(realmSource.realmGet$schoolId());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key column of the managed realmObject with newObject's values, nulls
     * included, and returns realmObject. The key is left alone because copyOrUpdate found this row
     * by that very key, and the proxy setter would throw if it were changed.
     */
    static RealmAttendanceToSynchronize update(Realm realm, RealmAttendanceToSynchronize realmObject, RealmAttendanceToSynchronize newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmAttendanceToSynchronizeRealmProxyInterface realmObjectTarget = (RealmAttendanceToSynchronizeRealmProxyInterface) realmObject;
        RealmAttendanceToSynchronizeRealmProxyInterface realmObjectSource = (RealmAttendanceToSynchronizeRealmProxyInterface) newObject;
        // Writes go through the target proxy's setters, so they require a valid Realm and an open
        // write transaction.
        realmObjectTarget.realmSet$Present(realmObjectSource.realmGet$Present());
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$AbsenceReasonID(realmObjectSource.realmGet$AbsenceReasonID());
        realmObjectTarget.realmSet$ScheduleID(realmObjectSource.realmGet$ScheduleID());
        realmObjectTarget.realmSet$ClassID(realmObjectSource.realmGet$ClassID());
        realmObjectTarget.realmSet$ClassTitle(realmObjectSource.realmGet$ClassTitle());
        realmObjectTarget.realmSet$StaffID(realmObjectSource.realmGet$StaffID());
        realmObjectTarget.realmSet$TeacherName(realmObjectSource.realmGet$TeacherName());
        realmObjectTarget.realmSet$SubjectID(realmObjectSource.realmGet$SubjectID());
        realmObjectTarget.realmSet$SubjectTitle(realmObjectSource.realmGet$SubjectTitle());
        realmObjectTarget.realmSet$PeriodID(realmObjectSource.realmGet$PeriodID());
        realmObjectTarget.realmSet$StartTime(realmObjectSource.realmGet$StartTime());
        realmObjectTarget.realmSet$EndTime(realmObjectSource.realmGet$EndTime());
        realmObjectTarget.realmSet$IsBreak(realmObjectSource.realmGet$IsBreak());
        // The required booleans are copied as primitives, so they cannot fail on null.
        realmObjectTarget.realmSet$isSynchronized(realmObjectSource.realmGet$isSynchronized());
        realmObjectTarget.realmSet$isTaken(realmObjectSource.realmGet$isTaken());
        realmObjectTarget.realmSet$schoolId(realmObjectSource.realmGet$schoolId());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid. Otherwise it lists every column
     * as {name:value} inside proxy[...], joined by commas, with null strings shown as null.
     * Example: RealmAttendanceToSynchronize =
     * proxy[{AttendanceID:a1},{Present:null},...,{schoolId:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, so an invalid object returns early instead of reaching
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The builder is seeded with the model's name and the opening of the bracketed list.
        StringBuilder stringBuilder = new StringBuilder("RealmAttendanceToSynchronize = proxy[");
        stringBuilder.append("{AttendanceID:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // each call repeats the Realm check and the native read.
        stringBuilder.append(realmGet$AttendanceID() != null ? realmGet$AttendanceID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Present:");
        stringBuilder.append(realmGet$Present() != null ? realmGet$Present() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AbsenceReasonID:");
        stringBuilder.append(realmGet$AbsenceReasonID() != null ? realmGet$AbsenceReasonID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ScheduleID:");
        stringBuilder.append(realmGet$ScheduleID() != null ? realmGet$ScheduleID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClassID:");
        stringBuilder.append(realmGet$ClassID() != null ? realmGet$ClassID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClassTitle:");
        stringBuilder.append(realmGet$ClassTitle() != null ? realmGet$ClassTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StaffID:");
        stringBuilder.append(realmGet$StaffID() != null ? realmGet$StaffID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TeacherName:");
        stringBuilder.append(realmGet$TeacherName() != null ? realmGet$TeacherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SubjectID:");
        stringBuilder.append(realmGet$SubjectID() != null ? realmGet$SubjectID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SubjectTitle:");
        stringBuilder.append(realmGet$SubjectTitle() != null ? realmGet$SubjectTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PeriodID:");
        stringBuilder.append(realmGet$PeriodID() != null ? realmGet$PeriodID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartTime:");
        stringBuilder.append(realmGet$StartTime() != null ? realmGet$StartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndTime:");
        stringBuilder.append(realmGet$EndTime() != null ? realmGet$EndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsBreak:");
        stringBuilder.append(realmGet$IsBreak() != null ? realmGet$IsBreak() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynchronized:");
        // Booleans are appended directly; a required column has no null case.
        stringBuilder.append(realmGet$isSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTaken:");
        stringBuilder.append(realmGet$isTaken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolId:");
        stringBuilder.append(realmGet$schoolId() != null ? realmGet$schoolId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to the Realm and row behind a managed object; it returns
     * null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's location rather than its column values: the Realm path, the table name and
     * the row index, combined with the usual 17 and 31 multipliers. Two proxies on the same row of
     * the same file get the same hash, and it changes if the row index changes.
     */
    @Override
    public int hashCode() {
        // Unlike the getters, there is no validity check here; proxyState must be set and bound.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Start at 17, multiply by 31 before adding each part. A null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half. Example:
        // rowIndex 4294967299 is 2^32 + 3; shifting gives 1, 1 XOR 3 is 2, so the index
        // contributes 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Name of the table behind this model: the model name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_RealmAttendanceToSynchronize";
    }
}
