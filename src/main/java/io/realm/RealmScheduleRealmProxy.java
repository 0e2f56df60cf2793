/*
 * Binds the RealmSchedule model to its Realm table: instances of this subclass are managed objects
 * whose getters and setters read and write one table row through proxyState, using column indexes
 * cached in RealmScheduleColumnInfo. Static methods move data the other way, creating or updating
 * rows from JSON, from unmanaged objects (copy, copyOrUpdate, update) or straight through native
 * table calls (insert, insertOrUpdate), while createDetachedCopy copies a row back out into a
 * plain object. Rows are matched by the ScheduleID primary key, a nullable string, and the other
 * twelve columns are nullable strings too. A proxy gets its Realm and row from the thread-local
 * BaseRealm.objectContext through realm$injectObjectContext; the static helpers set that context
 * just before constructing a proxy and clear it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;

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
 * Managed view of one RealmSchedule row: every accessor goes to the database rather than to fields
 * of the superclass, and equality and hashing use the Realm path, table name and row index, never
 * the field values.
 */
public class RealmScheduleRealmProxy extends RealmSchedule
    implements RealmObjectProxy, RealmScheduleRealmProxyInterface {

    /**
     * Caches the column index of each RealmSchedule property, resolved by name from the schema
     * once, so the accessors never look columns up by name at run time; the thirteen index fields
     * must stay in step with FIELD_NAMES and with the expected schema built below.
     */
    static final class RealmScheduleColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column, read by realmGet$ScheduleID; lookups by key in the
         * static helpers use table.getPrimaryKey() instead of this field.
         */
        long ScheduleIDIndex;
        long ClassIDIndex;
        long StaffIDIndex;
        long SubjectIDIndex;
        long PeriodIDIndex;
        long WeekDayNbIndex;
        long StartTimeIndex;
        long EndTimeIndex;
        long ClassTitleIndex;
        long TeacherNameIndex;
        long SubjectTitleIndex;
        long IsBreakIndex;
        long schoolIdIndex;

        /**
         * Resolves every index from the "RealmSchedule" object schema. The 13 passed to super is
         * the column count and matches the thirteen addColumnDetails calls, so a new property
         * needs both a new call here and a higher count.
         */
        RealmScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSchedule");
            this.ScheduleIDIndex = addColumnDetails("ScheduleID", objectSchemaInfo);
            this.ClassIDIndex = addColumnDetails("ClassID", objectSchemaInfo);
            this.StaffIDIndex = addColumnDetails("StaffID", objectSchemaInfo);
            this.SubjectIDIndex = addColumnDetails("SubjectID", objectSchemaInfo);
            this.PeriodIDIndex = addColumnDetails("PeriodID", objectSchemaInfo);
            this.WeekDayNbIndex = addColumnDetails("WeekDayNb", objectSchemaInfo);
            this.StartTimeIndex = addColumnDetails("StartTime", objectSchemaInfo);
            this.EndTimeIndex = addColumnDetails("EndTime", objectSchemaInfo);
            this.ClassTitleIndex = addColumnDetails("ClassTitle", objectSchemaInfo);
            this.TeacherNameIndex = addColumnDetails("TeacherName", objectSchemaInfo);
            this.SubjectTitleIndex = addColumnDetails("SubjectTitle", objectSchemaInfo);
            this.IsBreakIndex = addColumnDetails("IsBreak", objectSchemaInfo);
            this.schoolIdIndex = addColumnDetails("schoolId", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor receives the mutability flag and copy then fills
         * in the thirteen indexes, so a mutable clone and a frozen one hold the same values as
         * src.
         */
        RealmScheduleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info as mutable or immutable without knowing the subclass
         * fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmScheduleColumnInfo(this, mutable);
        }

        /**
         * Transfers all thirteen indexes from src to dst; both casts throw ClassCastException if
         * either argument belongs to another model. A property added to the class but left out
         * here keeps index zero in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmScheduleColumnInfo src = (RealmScheduleColumnInfo) rawSrc;
            final RealmScheduleColumnInfo dst = (RealmScheduleColumnInfo) rawDst;
            dst.ScheduleIDIndex = src.ScheduleIDIndex;
            dst.ClassIDIndex = src.ClassIDIndex;
            dst.StaffIDIndex = src.StaffIDIndex;
            dst.SubjectIDIndex = src.SubjectIDIndex;
            dst.PeriodIDIndex = src.PeriodIDIndex;
            dst.WeekDayNbIndex = src.WeekDayNbIndex;
            dst.StartTimeIndex = src.StartTimeIndex;
            dst.EndTimeIndex = src.EndTimeIndex;
            dst.ClassTitleIndex = src.ClassTitleIndex;
            dst.TeacherNameIndex = src.TeacherNameIndex;
            dst.SubjectTitleIndex = src.SubjectTitleIndex;
            dst.IsBreakIndex = src.IsBreakIndex;
            dst.schoolIdIndex = src.schoolIdIndex;
        }
    }

    /**
     * Column indexes for this proxy's Realm, assigned once in realm$injectObjectContext and read
     * by every accessor.
     */
    private RealmScheduleColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy; null until realm$injectObjectContext runs,
     * and every accessor, hashCode and equals dereference it.
     */
    private ProxyState<RealmSchedule> proxyState;
    /**
     * Property names in schema order, returned by getFieldNames; wrapped as unmodifiable so
     * callers cannot change the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ScheduleID");
        fieldNames.add("ClassID");
        fieldNames.add("StaffID");
        fieldNames.add("SubjectID");
        fieldNames.add("PeriodID");
        fieldNames.add("WeekDayNb");
        fieldNames.add("StartTime");
        fieldNames.add("EndTime");
        fieldNames.add("ClassTitle");
        fieldNames.add("TeacherName");
        fieldNames.add("SubjectTitle");
        fieldNames.add("IsBreak");
        fieldNames.add("schoolId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is assigned only in realm$injectObjectContext and has no initializer that would
     * reset it, so that method must already have run when this body executes. Marking construction
     * finished moves the setters from default-value handling to ordinary validated writes.
     */
    RealmScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context that the caller filled with objectContext.set. The early return makes a
     * repeat call a no-op, so a proxy stays bound to the first row it received even if the context
     * changes later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this must run on the thread that set it and before that
        // caller's clear in its finally block; otherwise the casts and getters below see an empty
        // context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmScheduleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmSchedule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads ScheduleID straight from the bound row. checkIfValid runs first so a call on an
     * unusable Realm fails instead of reading stale data; a null in the column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ScheduleID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ScheduleIDIndex);
    }

    /**
     * ScheduleID is fixed for a managed object. During construction any value is dropped, since
     * the key was already supplied when the row was created; after construction every call throws
     * RealmException, even one passing the current value.
     */
    public void realmSet$ScheduleID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The Realm is checked before the throw, so on a closed or invalid Realm the caller sees
        // that failure rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'ScheduleID' cannot be changed after object was created.");
    }

    /**
     * Returns the row's current ClassID, or null if the column holds null. Nothing is cached in
     * the Java object, so a write made through another proxy of the same row shows on the next
     * call.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassIDIndex);
    }

    /**
     * Writes in two phases. While construction is in progress a call counts as a default value: it
     * is dropped unless the context accepts defaults, and otherwise written straight into the
     * table with the default flag set to true. After construction the Realm is validated and the
     * row updated, with null stored as a real null, not an empty string.
     */
    public void realmSet$ClassID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Goes through the table with the row index rather than row.setNull or row.setString,
            // because only the table calls accept the default-value flag passed as the last
            // argument.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClassIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClassIDIndex, row.getIndex(), value, true);
            return;
        }

        // Validation runs before the write so a closed Realm fails here. A write to a managed
        // object also needs an open write transaction, which this setter does not start.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClassIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClassIDIndex, value);
    }

    /**
     * Same direct row read as realmGet$ClassID, against StaffIDIndex; a null column gives null.
     */
    @SuppressWarnings("cast")
    public String realmGet$StaffID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StaffIDIndex);
    }

    /**
     * Follows the pattern of realmSet$ClassID for StaffID: dropped or written as a default during
     * construction, validated and written to the row afterwards, with null kept as null.
     */
    public void realmSet$StaffID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The default-flag write targets the row chosen when the proxy was built, before
                // any validity check; that check only runs in the post-construction branch.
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
     * Reads SubjectID from the row; the result is never trimmed or converted, so it is the exact
     * stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$SubjectID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SubjectIDIndex);
    }

    /**
     * Same two-phase write for SubjectID. Passing null after construction clears the cell with
     * setNull, which the schema allows since the column is not required.
     */
    public void realmSet$SubjectID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads PeriodID from the bound row after validating the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$PeriodID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PeriodIDIndex);
    }

    /**
     * Same two-phase write for PeriodID; no value checks are made, so any string, including an
     * empty one, is stored as given.
     */
    public void realmSet$PeriodID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * WeekDayNb is a STRING column, so a value such as "3" comes back as text and callers must
     * parse it themselves.
     */
    @SuppressWarnings("cast")
    public String realmGet$WeekDayNb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WeekDayNbIndex);
    }

    /**
     * Same two-phase write for WeekDayNb. No range or number check is done, so "3", "03" and "Mon"
     * are all stored verbatim as distinct strings.
     */
    public void realmSet$WeekDayNb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WeekDayNbIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WeekDayNbIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WeekDayNbIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WeekDayNbIndex, value);
    }

    /**
     * Returns StartTime as stored text; no time parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$StartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StartTimeIndex);
    }

    /**
     * Same two-phase write for StartTime. Since the column is text, sorting or comparing on it is
     * string order: "9:00" sorts after "10:00" because the character 9 is greater than 1.
     */
    public void realmSet$StartTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Returns EndTime as stored text, with the same string-ordering caveat as StartTime.
     */
    @SuppressWarnings("cast")
    public String realmGet$EndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EndTimeIndex);
    }

    /**
     * Same two-phase write for EndTime; no check ties it to StartTime, so an end before the start
     * is accepted.
     */
    public void realmSet$EndTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads ClassTitle from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassTitleIndex);
    }

    /**
     * Same two-phase write for ClassTitle; null after construction clears the stored title.
     */
    public void realmSet$ClassTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads TeacherName from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$TeacherName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TeacherNameIndex);
    }

    /**
     * Same two-phase write for TeacherName; the value is stored exactly as passed, with no
     * trimming.
     */
    public void realmSet$TeacherName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads SubjectTitle from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$SubjectTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SubjectTitleIndex);
    }

    /**
     * Same two-phase write for SubjectTitle; during construction the value reaches the table only
     * if the context accepts defaults.
     */
    public void realmSet$SubjectTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * IsBreak is held in a STRING column, not a boolean one, so callers get text back and must
     * interpret it themselves.
     */
    @SuppressWarnings("cast")
    public String realmGet$IsBreak() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IsBreakIndex);
    }

    /**
     * Same two-phase write for IsBreak. Values are stored verbatim, so "true", "1" and "TRUE" are
     * three different strings to any query on this column.
     */
    public void realmSet$IsBreak(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads schoolId from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$schoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schoolIdIndex);
    }

    /**
     * Same two-phase write for schoolId; null clears the cell after construction.
     */
    public void realmSet$schoolId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the layout this proxy expects the Realm file's RealmSchedule table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Each addPersistedProperty call gives name, type, primary-key flag, indexed flag and required
     * flag. ScheduleID is the only primary-key and indexed column, and no column is required, so
     * every column, the key included, may hold null. Order and names must match FIELD_NAMES and
     * RealmScheduleColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmSchedule");
        builder.addPersistedProperty("ScheduleID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ClassID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StaffID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SubjectID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PeriodID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WeekDayNb", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EndTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClassTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TeacherName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SubjectTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsBreak", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("schoolId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Factory for the column index cache of a given schema; indexes are resolved inside the
     * constructor.
     */
    public static RealmScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmScheduleColumnInfo(schemaInfo);
    }

    /**
     * Name of the underlying table, formed as the class_ prefix followed by the model name.
     */
    public static String getTableName() {
        return "class_RealmSchedule";
    }

    /**
     * Returns the shared unmodifiable list; attempts to change it throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, first looks for a row whose ScheduleID matches the JSON and wraps it in a
     * new proxy; otherwise creates a new row keyed by the JSON value. Then only properties present
     * in the JSON are written: absent keys keep their stored or default values and explicit nulls
     * clear them. For example {"ScheduleID":"S1","ClassTitle":null} applied to an existing row S1
     * clears ClassTitle and leaves the other eleven columns untouched.
     */
    @SuppressWarnings("cast")
    public static RealmSchedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded for JSON input.
        final List<String> excludeFields = Collections.emptyList();
        RealmScheduleRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmSchedule.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so in update mode a JSON
            // object without ScheduleID looks up the row whose key is null.
            if (json.isNull("ScheduleID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ScheduleID"));
            }
            // A found row gets a proxy built under a temporary context; false means default values
            // are not accepted, and the finally clears the thread-local even if construction
            // throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmSchedule.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmScheduleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row needs the key field to be
        // present, though its value may be JSON null.
        if (obj == null) {
            if (!json.has("ScheduleID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ScheduleID'.");
            }
            // The key value goes to createObjectInternal, so it is fixed at creation; it is never
            // passed to realmSet$ScheduleID later, which would throw on a managed proxy.
            if (json.isNull("ScheduleID")) {
                obj = (io.realm.RealmScheduleRealmProxy) realm.createObjectInternal(RealmSchedule.class, null, true, excludeFields);
            } else {
                obj = (io.realm.RealmScheduleRealmProxy) realm.createObjectInternal(RealmSchedule.class, json.getString("ScheduleID"), true, excludeFields);
            }
        }
        // Each block below keeps one rule: a missing key leaves the column alone, a JSON null
        // stores null, and any other value is read with getString and stored as text.
        if (json.has("ClassID")) {
            if (json.isNull("ClassID")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassID(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassID((String) json.getString("ClassID"));
            }
        }
        if (json.has("StaffID")) {
            if (json.isNull("StaffID")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$StaffID(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$StaffID((String) json.getString("StaffID"));
            }
        }
        if (json.has("SubjectID")) {
            if (json.isNull("SubjectID")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectID(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectID((String) json.getString("SubjectID"));
            }
        }
        if (json.has("PeriodID")) {
            if (json.isNull("PeriodID")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$PeriodID(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$PeriodID((String) json.getString("PeriodID"));
            }
        }
        if (json.has("WeekDayNb")) {
            if (json.isNull("WeekDayNb")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$WeekDayNb(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$WeekDayNb((String) json.getString("WeekDayNb"));
            }
        }
        if (json.has("StartTime")) {
            if (json.isNull("StartTime")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$StartTime(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$StartTime((String) json.getString("StartTime"));
            }
        }
        if (json.has("EndTime")) {
            if (json.isNull("EndTime")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$EndTime(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$EndTime((String) json.getString("EndTime"));
            }
        }
        if (json.has("ClassTitle")) {
            if (json.isNull("ClassTitle")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassTitle(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassTitle((String) json.getString("ClassTitle"));
            }
        }
        if (json.has("TeacherName")) {
            if (json.isNull("TeacherName")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$TeacherName(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$TeacherName((String) json.getString("TeacherName"));
            }
        }
        if (json.has("SubjectTitle")) {
            if (json.isNull("SubjectTitle")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectTitle(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectTitle((String) json.getString("SubjectTitle"));
            }
        }
        // getString turns non-string JSON values into text, so a JSON boolean true for IsBreak is
        // stored as the string "true".
        if (json.has("IsBreak")) {
            if (json.isNull("IsBreak")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$IsBreak(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$IsBreak((String) json.getString("IsBreak"));
            }
        }
        if (json.has("schoolId")) {
            if (json.isNull("schoolId")) {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$schoolId(null);
            } else {
                ((RealmScheduleRealmProxyInterface) obj).realmSet$schoolId((String) json.getString("schoolId"));
            }
        }
        // The returned object is a managed proxy; the writes above require the caller to be inside
        // a write transaction on this Realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged RealmSchedule and only then copies
     * it into the Realm, so nothing is written if the stream fails part way. Unknown names are
     * skipped, a repeated name overwrites the earlier value, and the primary-key check runs only
     * after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmSchedule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when ScheduleID appears at all, even as null, matching the has() rule of the
        // JSONObject path.
        boolean jsonHasPrimaryKey = false;
        // A plain model object rather than a proxy, so the ScheduleID setter called below is the
        // model's own, not the throwing proxy version.
        final RealmSchedule obj = new RealmSchedule();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ScheduleID")) {
                // A null token must still be consumed with skipValue, otherwise the next nextName
                // call would find a value where a name is expected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$ScheduleID(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$ScheduleID((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("ClassID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassID(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassID((String) reader.nextString());
                }
            } else if (name.equals("StaffID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$StaffID(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$StaffID((String) reader.nextString());
                }
            } else if (name.equals("SubjectID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectID(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectID((String) reader.nextString());
                }
            } else if (name.equals("PeriodID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$PeriodID(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$PeriodID((String) reader.nextString());
                }
            } else if (name.equals("WeekDayNb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$WeekDayNb(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$WeekDayNb((String) reader.nextString());
                }
            } else if (name.equals("StartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$StartTime(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$StartTime((String) reader.nextString());
                }
            } else if (name.equals("EndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$EndTime(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$EndTime((String) reader.nextString());
                }
            } else if (name.equals("ClassTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassTitle(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$ClassTitle((String) reader.nextString());
                }
            } else if (name.equals("TeacherName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$TeacherName(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$TeacherName((String) reader.nextString());
                }
            } else if (name.equals("SubjectTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectTitle(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$SubjectTitle((String) reader.nextString());
                }
            } else if (name.equals("IsBreak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$IsBreak(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$IsBreak((String) reader.nextString());
                }
            } else if (name.equals("schoolId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$schoolId(null);
                } else {
                    ((RealmScheduleRealmProxyInterface) obj).realmSet$schoolId((String) reader.nextString());
                }
            } else {
                // Values of unknown properties, nested objects and arrays included, are skipped
                // whole so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the stream has already moved past this object when the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ScheduleID'.");
        }
        // Hands the filled unmanaged object to copyToRealm, which creates the managed row and
        // returns its proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Makes an object managed in this Realm. An object already managed by a Realm at the same path
     * is returned unchanged and one from another thread is rejected; otherwise the identity cache
     * is consulted so an object met twice maps to one managed copy. With update set, an existing
     * row with the same ScheduleID is overwritten through update; in every other case copy creates
     * a new row.
     */
    public static RealmSchedule copyOrUpdate(Realm realm, RealmSchedule object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so even an object from the same file
            // but another thread throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object is already stored here, so nothing is copied and the
            // cache is not touched.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies for the whole operation, so repeated
        // references to one source resolve to the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSchedule) cachedRealmObject;
        }
        RealmSchedule realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSchedule.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // The key is read from the source object; a null key searches for the row whose key is
            // null.
            String value = ((RealmScheduleRealmProxyInterface) object).realmGet$ScheduleID();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmSchedule.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmScheduleRealmProxy();
                    // Cached before update writes the fields, the same order copy uses.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is created instead. Example: update true and
                // ScheduleID "S7" absent from the table leads to copy, not update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's ScheduleID and copies the other twelve columns
     * through the proxy setters, each of which validates the Realm before writing. The key is
     * given at creation because the proxy's key setter throws once construction is finished.
     */
    public static RealmSchedule copy(Realm realm, RealmSchedule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSchedule) cachedRealmObject;
        }

        // rejectDefaultValues is true because we want to create an empty object and transfer the field values, this object will then be managed so we need to respect the Realm's constraints.
        RealmSchedule realmObject = realm.createObjectInternal(RealmSchedule.class, ((RealmScheduleRealmProxyInterface) newObject).realmGet$ScheduleID(), false, Collections.<String>emptyList());
        // Caching right after creation means any later lookup of newObject within the same
        // operation returns this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$ClassID(((RealmScheduleRealmProxyInterface) newObject).realmGet$ClassID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$StaffID(((RealmScheduleRealmProxyInterface) newObject).realmGet$StaffID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$SubjectID(((RealmScheduleRealmProxyInterface) newObject).realmGet$SubjectID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$PeriodID(((RealmScheduleRealmProxyInterface) newObject).realmGet$PeriodID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$WeekDayNb(((RealmScheduleRealmProxyInterface) newObject).realmGet$WeekDayNb());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$StartTime(((RealmScheduleRealmProxyInterface) newObject).realmGet$StartTime());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$EndTime(((RealmScheduleRealmProxyInterface) newObject).realmGet$EndTime());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$ClassTitle(((RealmScheduleRealmProxyInterface) newObject).realmGet$ClassTitle());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$TeacherName(((RealmScheduleRealmProxyInterface) newObject).realmGet$TeacherName());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$SubjectTitle(((RealmScheduleRealmProxyInterface) newObject).realmGet$SubjectTitle());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$IsBreak(((RealmScheduleRealmProxyInterface) newObject).realmGet$IsBreak());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$schoolId(((RealmScheduleRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * index. An object already managed at this path just yields its own row index. A new row is
     * created for the ScheduleID, and an existing row with that key raises a duplicate-key
     * exception. Only non-null fields are written; null ones keep the new row's initial value.
     */
    public static long insert(Realm realm, RealmSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmSchedule.class);
        // The native pointer is reused for every call below instead of going through the Table
        // wrapper each time.
        long tableNativePtr = table.getNativePtr();
        RealmScheduleColumnInfo columnInfo = (RealmScheduleColumnInfo) realm.getSchema().getColumnInfo(RealmSchedule.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmScheduleRealmProxyInterface) object).realmGet$ScheduleID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Insert never overwrites: any match on the key, a null key included, ends in
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry lets the caller map this source object to its row index.
        cache.put(object, rowIndex);
        String realmGet$ClassID = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassID();
        // The trailing false is the default-value flag, so these writes count as ordinary values.
        if (realmGet$ClassID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
        }
        String realmGet$StaffID = ((RealmScheduleRealmProxyInterface) object).realmGet$StaffID();
        if (realmGet$StaffID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
        }
        String realmGet$SubjectID = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectID();
        if (realmGet$SubjectID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
        }
        String realmGet$PeriodID = ((RealmScheduleRealmProxyInterface) object).realmGet$PeriodID();
        if (realmGet$PeriodID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
        }
        String realmGet$WeekDayNb = ((RealmScheduleRealmProxyInterface) object).realmGet$WeekDayNb();
        if (realmGet$WeekDayNb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WeekDayNbIndex, rowIndex, realmGet$WeekDayNb, false);
        }
        String realmGet$StartTime = ((RealmScheduleRealmProxyInterface) object).realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
        }
        String realmGet$EndTime = ((RealmScheduleRealmProxyInterface) object).realmGet$EndTime();
        if (realmGet$EndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
        }
        String realmGet$ClassTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassTitle();
        if (realmGet$ClassTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
        }
        String realmGet$TeacherName = ((RealmScheduleRealmProxyInterface) object).realmGet$TeacherName();
        if (realmGet$TeacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
        }
        String realmGet$SubjectTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectTitle();
        if (realmGet$SubjectTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
        }
        String realmGet$IsBreak = ((RealmScheduleRealmProxyInterface) object).realmGet$IsBreak();
        if (realmGet$IsBreak != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
        }
        String realmGet$schoolId = ((RealmScheduleRealmProxyInterface) object).realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that fetches the table, pointer, column info and key column once for
     * all objects. Objects already in the cache are skipped, so the same instance appearing twice
     * is inserted once rather than colliding with itself; two distinct objects sharing a
     * ScheduleID still throw on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmSchedule.class);
        long tableNativePtr = table.getNativePtr();
        RealmScheduleColumnInfo columnInfo = (RealmScheduleColumnInfo) realm.getSchema().getColumnInfo(RealmSchedule.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmSchedule object = null;
        while (objects.hasNext()) {
            object = (RealmSchedule) objects.next();
            if(!cache.containsKey(object)) {
                // Same-path managed objects are recorded with their own row index and nothing is
                // written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((RealmScheduleRealmProxyInterface) object).realmGet$ScheduleID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in single insert, a key that is already present throws instead of reusing the
                // row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ClassID = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassID();
                if (realmGet$ClassID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
                }
                String realmGet$StaffID = ((RealmScheduleRealmProxyInterface) object).realmGet$StaffID();
                if (realmGet$StaffID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
                }
                String realmGet$SubjectID = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectID();
                if (realmGet$SubjectID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
                }
                String realmGet$PeriodID = ((RealmScheduleRealmProxyInterface) object).realmGet$PeriodID();
                if (realmGet$PeriodID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
                }
                String realmGet$WeekDayNb = ((RealmScheduleRealmProxyInterface) object).realmGet$WeekDayNb();
                if (realmGet$WeekDayNb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WeekDayNbIndex, rowIndex, realmGet$WeekDayNb, false);
                }
                String realmGet$StartTime = ((RealmScheduleRealmProxyInterface) object).realmGet$StartTime();
                if (realmGet$StartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
                }
                String realmGet$EndTime = ((RealmScheduleRealmProxyInterface) object).realmGet$EndTime();
                if (realmGet$EndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
                }
                String realmGet$ClassTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassTitle();
                if (realmGet$ClassTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
                }
                String realmGet$TeacherName = ((RealmScheduleRealmProxyInterface) object).realmGet$TeacherName();
                if (realmGet$TeacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
                }
                String realmGet$SubjectTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectTitle();
                if (realmGet$SubjectTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
                }
                String realmGet$IsBreak = ((RealmScheduleRealmProxyInterface) object).realmGet$IsBreak();
                if (realmGet$IsBreak != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
                }
                String realmGet$schoolId = ((RealmScheduleRealmProxyInterface) object).realmGet$schoolId();
                if (realmGet$schoolId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same ScheduleID is reused and overwritten rather
     * than rejected. Every column is written, null fields included, so stale values in a reused
     * row are cleared. Example: a stored row S1 whose TeacherName is "X" and an object S1 whose
     * TeacherName is null leaves TeacherName null.
     */
    public static long insertOrUpdate(Realm realm, RealmSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmSchedule.class);
        long tableNativePtr = table.getNativePtr();
        RealmScheduleColumnInfo columnInfo = (RealmScheduleColumnInfo) realm.getSchema().getColumnInfo(RealmSchedule.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmScheduleRealmProxyInterface) object).realmGet$ScheduleID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the key is absent; this path never raises a duplicate-key
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$ClassID = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassID();
        if (realmGet$ClassID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
        } else {
            // Needed here, unlike in insert, because the reused row may already hold an older
            // value for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, false);
        }
        String realmGet$StaffID = ((RealmScheduleRealmProxyInterface) object).realmGet$StaffID();
        if (realmGet$StaffID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, false);
        }
        String realmGet$SubjectID = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectID();
        if (realmGet$SubjectID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, false);
        }
        String realmGet$PeriodID = ((RealmScheduleRealmProxyInterface) object).realmGet$PeriodID();
        if (realmGet$PeriodID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, false);
        }
        String realmGet$WeekDayNb = ((RealmScheduleRealmProxyInterface) object).realmGet$WeekDayNb();
        if (realmGet$WeekDayNb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WeekDayNbIndex, rowIndex, realmGet$WeekDayNb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WeekDayNbIndex, rowIndex, false);
        }
        String realmGet$StartTime = ((RealmScheduleRealmProxyInterface) object).realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
        }
        String realmGet$EndTime = ((RealmScheduleRealmProxyInterface) object).realmGet$EndTime();
        if (realmGet$EndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, false);
        }
        String realmGet$ClassTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassTitle();
        if (realmGet$ClassTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, false);
        }
        String realmGet$TeacherName = ((RealmScheduleRealmProxyInterface) object).realmGet$TeacherName();
        if (realmGet$TeacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, false);
        }
        String realmGet$SubjectTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectTitle();
        if (realmGet$SubjectTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, false);
        }
        String realmGet$IsBreak = ((RealmScheduleRealmProxyInterface) object).realmGet$IsBreak();
        if (realmGet$IsBreak != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, false);
        }
        String realmGet$schoolId = ((RealmScheduleRealmProxyInterface) object).realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip as the batch insert. When two distinct
     * objects share a ScheduleID, the second finds the first one's row and overwrites all of its
     * columns, so the later object's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmSchedule.class);
        long tableNativePtr = table.getNativePtr();
        RealmScheduleColumnInfo columnInfo = (RealmScheduleColumnInfo) realm.getSchema().getColumnInfo(RealmSchedule.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmSchedule object = null;
        while (objects.hasNext()) {
            object = (RealmSchedule) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed here: its row index is recorded and the loop moves on
                    // without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((RealmScheduleRealmProxyInterface) object).realmGet$ScheduleID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // The row is created only when no row has this key; otherwise the found row is
                // overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ClassID = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassID();
                if (realmGet$ClassID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, realmGet$ClassID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClassIDIndex, rowIndex, false);
                }
                String realmGet$StaffID = ((RealmScheduleRealmProxyInterface) object).realmGet$StaffID();
                if (realmGet$StaffID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, realmGet$StaffID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StaffIDIndex, rowIndex, false);
                }
                String realmGet$SubjectID = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectID();
                if (realmGet$SubjectID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, false);
                }
                String realmGet$PeriodID = ((RealmScheduleRealmProxyInterface) object).realmGet$PeriodID();
                if (realmGet$PeriodID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, realmGet$PeriodID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PeriodIDIndex, rowIndex, false);
                }
                String realmGet$WeekDayNb = ((RealmScheduleRealmProxyInterface) object).realmGet$WeekDayNb();
                if (realmGet$WeekDayNb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WeekDayNbIndex, rowIndex, realmGet$WeekDayNb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WeekDayNbIndex, rowIndex, false);
                }
                String realmGet$StartTime = ((RealmScheduleRealmProxyInterface) object).realmGet$StartTime();
                if (realmGet$StartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
                }
                String realmGet$EndTime = ((RealmScheduleRealmProxyInterface) object).realmGet$EndTime();
                if (realmGet$EndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, false);
                }
                String realmGet$ClassTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$ClassTitle();
                if (realmGet$ClassTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, false);
                }
                String realmGet$TeacherName = ((RealmScheduleRealmProxyInterface) object).realmGet$TeacherName();
                if (realmGet$TeacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, false);
                }
                String realmGet$SubjectTitle = ((RealmScheduleRealmProxyInterface) object).realmGet$SubjectTitle();
                if (realmGet$SubjectTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, realmGet$SubjectTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SubjectTitleIndex, rowIndex, false);
                }
                String realmGet$IsBreak = ((RealmScheduleRealmProxyInterface) object).realmGet$IsBreak();
                if (realmGet$IsBreak != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, realmGet$IsBreak, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IsBreakIndex, rowIndex, false);
                }
                String realmGet$schoolId = ((RealmScheduleRealmProxyInterface) object).realmGet$schoolId();
                if (realmGet$schoolId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new unmanaged RealmSchedule. Returns null for null input or when
     * currentDepth exceeds maxDepth. The cache keeps each source with the smallest depth at which
     * it was copied: a visit at the same or greater depth returns the cached object, and a
     * shallower visit refills that same object and lowers minDepth. With only string columns here,
     * depth decides just the null cutoff and the refill.
     */
    public static RealmSchedule createDetachedCopy(RealmSchedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmSchedule standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new RealmSchedule();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example: first copied at depth 2, then reached at depth 1: 1 < 2, so the fields are
            // copied again into the same object and minDepth becomes 1; a later visit at depth 3
            // returns it at once.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmSchedule)cachedObject.object;
            }
            standaloneObject = (RealmSchedule)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$ScheduleID(((RealmScheduleRealmProxyInterface) realmObject).realmGet$ScheduleID());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$ClassID(((RealmScheduleRealmProxyInterface) realmObject).realmGet$ClassID());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$StaffID(((RealmScheduleRealmProxyInterface) realmObject).realmGet$StaffID());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$SubjectID(((RealmScheduleRealmProxyInterface) realmObject).realmGet$SubjectID());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$PeriodID(((RealmScheduleRealmProxyInterface) realmObject).realmGet$PeriodID());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$WeekDayNb(((RealmScheduleRealmProxyInterface) realmObject).realmGet$WeekDayNb());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$StartTime(((RealmScheduleRealmProxyInterface) realmObject).realmGet$StartTime());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$EndTime(((RealmScheduleRealmProxyInterface) realmObject).realmGet$EndTime());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$ClassTitle(((RealmScheduleRealmProxyInterface) realmObject).realmGet$ClassTitle());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$TeacherName(((RealmScheduleRealmProxyInterface) realmObject).realmGet$TeacherName());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$SubjectTitle(((RealmScheduleRealmProxyInterface) realmObject).realmGet$SubjectTitle());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$IsBreak(((RealmScheduleRealmProxyInterface) realmObject).realmGet$IsBreak());
        ((RealmScheduleRealmProxyInterface) standaloneObject).realmSet$schoolId(((RealmScheduleRealmProxyInterface) realmObject).realmGet$schoolId());
        return standaloneObject;
    }

    /**
     * Overwrites every column except ScheduleID on the managed realmObject with newObject's
     * values, nulls included. The key is skipped because the proxy setter throws for it, and
     * copyOrUpdate only calls this after finding the row by that same key.
     */
    static RealmSchedule update(Realm realm, RealmSchedule realmObject, RealmSchedule newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$ClassID(((RealmScheduleRealmProxyInterface) newObject).realmGet$ClassID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$StaffID(((RealmScheduleRealmProxyInterface) newObject).realmGet$StaffID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$SubjectID(((RealmScheduleRealmProxyInterface) newObject).realmGet$SubjectID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$PeriodID(((RealmScheduleRealmProxyInterface) newObject).realmGet$PeriodID());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$WeekDayNb(((RealmScheduleRealmProxyInterface) newObject).realmGet$WeekDayNb());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$StartTime(((RealmScheduleRealmProxyInterface) newObject).realmGet$StartTime());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$EndTime(((RealmScheduleRealmProxyInterface) newObject).realmGet$EndTime());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$ClassTitle(((RealmScheduleRealmProxyInterface) newObject).realmGet$ClassTitle());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$TeacherName(((RealmScheduleRealmProxyInterface) newObject).realmGet$TeacherName());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$SubjectTitle(((RealmScheduleRealmProxyInterface) newObject).realmGet$SubjectTitle());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$IsBreak(((RealmScheduleRealmProxyInterface) newObject).realmGet$IsBreak());
        ((RealmScheduleRealmProxyInterface) realmObject).realmSet$schoolId(((RealmScheduleRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    /**
     * Produces text such as RealmSchedule = proxy[{ScheduleID:S1},{ClassID:null},...] with the
     * thirteen properties in schema order. The validity check comes first because each getter
     * validates the Realm and would fail on a deleted or closed object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSchedule = proxy[");
        stringBuilder.append("{ScheduleID:");
        // Each getter runs twice, once for the null test and once for the value, so each property
        // costs two row reads.
        stringBuilder.append(realmGet$ScheduleID() != null ? realmGet$ScheduleID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClassID:");
        stringBuilder.append(realmGet$ClassID() != null ? realmGet$ClassID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StaffID:");
        stringBuilder.append(realmGet$StaffID() != null ? realmGet$StaffID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SubjectID:");
        stringBuilder.append(realmGet$SubjectID() != null ? realmGet$SubjectID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PeriodID:");
        stringBuilder.append(realmGet$PeriodID() != null ? realmGet$PeriodID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WeekDayNb:");
        stringBuilder.append(realmGet$WeekDayNb() != null ? realmGet$WeekDayNb() : "null");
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
        stringBuilder.append("{ClassTitle:");
        stringBuilder.append(realmGet$ClassTitle() != null ? realmGet$ClassTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TeacherName:");
        stringBuilder.append(realmGet$TeacherName() != null ? realmGet$TeacherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SubjectTitle:");
        stringBuilder.append(realmGet$SubjectTitle() != null ? realmGet$SubjectTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsBreak:");
        stringBuilder.append(realmGet$IsBreak() != null ? realmGet$IsBreak() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolId:");
        stringBuilder.append(realmGet$schoolId() != null ? realmGet$schoolId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers use to recognise managed objects, find their
     * Realm and read their row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its field values: Realm path, table name and row
     * index, combined with the usual 17 and 31 scheme. The index is folded to 32 bits by XOR of
     * its high and low halves; for index 5 that term is 5. Two proxies for the same row hash alike
     * even when built separately.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row of the
     * same table in the same Realm file. Field values are never compared, and the getClass test
     * means an unmanaged RealmSchedule is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmScheduleRealmProxy aRealmSchedule = (RealmScheduleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmSchedule.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSchedule.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last; rows with equal indexes in different files were already told
        // apart by the path check.
        if (proxyState.getRow$realm().getIndex() != aRealmSchedule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
