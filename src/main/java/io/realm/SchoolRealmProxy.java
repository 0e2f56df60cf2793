/*
 * Maps the School model onto one row of the School table. Accessors check that the Realm is valid,
 * then read or write a column through the row in proxyState, at indices that SchoolColumnInfo
 * looked up by name. A proxy takes its realm, row and options from the thread's
 * BaseRealm.objectContext, which callers set before construction and clear after. Until
 * construction finishes, setters write defaults or skip fields. Static methods load School data
 * from JSON, copy or update object graphs, write rows directly, or build detached copies, passing
 * the three link lists to the matching proxy classes with a shared cache. SchoolID is the nullable
 * string primary key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolRealmProxy extends School
    implements RealmObjectProxy, SchoolRealmProxyInterface {

    /**
     * Holds one column index per persisted School field. Every accessor in the proxy reads its
     * column through these indices, so a field added to the schema needs an index field here, a
     * lookup in the schema constructor and a line in copy(src, dst).
     */
    static final class SchoolColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; the remaining index fields follow the same pattern, one
         * per persisted property.
         */
        long SchoolIDIndex;
        long SchoolTitleIndex;
        long SchoolAddressIndex;
        long SchoolCodeIndex;
        long GenderTypeIndex;
        long NbClassesIndex;
        long NbTeachersIndex;
        long LocationIndex;
        /**
         * Index of the link-list column for classes; realmGet$classes and realmSet$classes open an
         * OsList on it.
         */
        long classesIndex;
        long teachersIndex;
        long schedulesIndex;

        /**
         * Resolves every index by looking the property name up in the "School" object schema. The
         * index therefore reflects the table as opened, not the order the fields are declared in.
         */
        SchoolColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 here matches the 11 addColumnDetails calls below, one per persisted property.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("School");
            this.SchoolIDIndex = addColumnDetails("SchoolID", objectSchemaInfo);
            this.SchoolTitleIndex = addColumnDetails("SchoolTitle", objectSchemaInfo);
            this.SchoolAddressIndex = addColumnDetails("SchoolAddress", objectSchemaInfo);
            this.SchoolCodeIndex = addColumnDetails("SchoolCode", objectSchemaInfo);
            this.GenderTypeIndex = addColumnDetails("GenderType", objectSchemaInfo);
            this.NbClassesIndex = addColumnDetails("NbClasses", objectSchemaInfo);
            this.NbTeachersIndex = addColumnDetails("NbTeachers", objectSchemaInfo);
            this.LocationIndex = addColumnDetails("Location", objectSchemaInfo);
            // List properties get a column index like plain ones; the OsList wrappers later
            // address the link list through it.
            this.classesIndex = addColumnDetails("classes", objectSchemaInfo);
            this.teachersIndex = addColumnDetails("teachers", objectSchemaInfo);
            this.schedulesIndex = addColumnDetails("schedules", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). It hands src and the mutability flag to
         * the base, then copies the index values field by field.
         */
        SchoolColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every index at the long default of 0,
            // pointing all accessors at column 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SchoolColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SchoolColumnInfo src = (SchoolColumnInfo) rawSrc;
            final SchoolColumnInfo dst = (SchoolColumnInfo) rawDst;
            // Each of the 11 indices must be listed. A field left out keeps its previous value in
            // dst, which for a fresh copy is 0.
            dst.SchoolIDIndex = src.SchoolIDIndex;
            dst.SchoolTitleIndex = src.SchoolTitleIndex;
            dst.SchoolAddressIndex = src.SchoolAddressIndex;
            dst.SchoolCodeIndex = src.SchoolCodeIndex;
            dst.GenderTypeIndex = src.GenderTypeIndex;
            dst.NbClassesIndex = src.NbClassesIndex;
            dst.NbTeachersIndex = src.NbTeachersIndex;
            dst.LocationIndex = src.LocationIndex;
            dst.classesIndex = src.classesIndex;
            dst.teachersIndex = src.teachersIndex;
            dst.schedulesIndex = src.schedulesIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext and then used by every accessor to find its column.
     */
    private SchoolColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method treats a non-null value as "already
     * injected" and returns early.
     */
    private ProxyState<School> proxyState;
    /**
     * Lazily built wrapper over the classes link list. It is created on the first realmGet$classes
     * call and then returned on every later call.
     */
    private RealmList<RealmClass> classesRealmList;
    /**
     * Lazily built wrapper over the teachers link list, cached the same way as classesRealmList.
     */
    private RealmList<RealmTeacher> teachersRealmList;
    /**
     * Lazily built wrapper over the schedules link list, cached the same way as classesRealmList.
     */
    private RealmList<RealmSchedule> schedulesRealmList;
    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo returns this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState has no field initializer, so a value stored before this body runs survives. It
     * must be non-null here, or this line throws NullPointerException. Marking construction
     * finished switches every setter from its default-writing branch to the validated row-write
     * branch.
     */
    SchoolRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries School's column info; the callers shown pass
        // realm.getSchema().getColumnInfo(School.class).
        this.columnInfo = (SchoolColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<School>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write anything
        // at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded names are only consulted by the three list setters during construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$SchoolID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SchoolIDIndex);
    }

    public void realmSet$SchoolID(String value) {
        // During construction the call returns without effect. After construction every call ends
        // in an exception, even when value equals the stored key.
        if (proxyState.isUnderConstruction()) {
            // The primary key is assigned when the row is created.
            return;
        }

        // The validity check runs first, so an invalid Realm reports that error rather than the
        // primary key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field does not allow changing.
        throw new RealmException("Primary key field 'SchoolID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$SchoolTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SchoolTitleIndex);
    }

    public void realmSet$SchoolTitle(String value) {
        // Construction mode: nothing is written unless the context accepted default values. When
        // it did, the write goes through the table with the row's index and a trailing true flag,
        // whereas the normal path below writes through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value is stored as a null cell, which the schema allows because the column is
            // not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.SchoolTitleIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.SchoolTitleIndex, row.getIndex(), value, true);
                return;
            }
        }

        // Normal mode, reached once construction has finished: validate the Realm, then write null
        // or the string straight through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SchoolTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SchoolTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$SchoolAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SchoolAddressIndex);
    }

    public void realmSet$SchoolAddress(String value) {
        // Same two-mode logic as realmSet$SchoolTitle, applied to the SchoolAddress column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SchoolAddressIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.SchoolAddressIndex, row.getIndex(), value, true);
                return;
            }
        }

        // After construction: validate, then set null or the string on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SchoolAddressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SchoolAddressIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$SchoolCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SchoolCodeIndex);
    }

    public void realmSet$SchoolCode(String value) {
        // Same two-mode logic as realmSet$SchoolTitle, applied to the SchoolCode column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SchoolCodeIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.SchoolCodeIndex, row.getIndex(), value, true);
                return;
            }
        }

        // After construction: validate, then set null or the string on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SchoolCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SchoolCodeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$GenderType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GenderTypeIndex);
    }

    public void realmSet$GenderType(String value) {
        // Same two-mode logic as realmSet$SchoolTitle, applied to the GenderType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GenderTypeIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.GenderTypeIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GenderTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GenderTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$NbClasses() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NbClassesIndex);
    }

    public void realmSet$NbClasses(String value) {
        // Same two-mode logic as realmSet$SchoolTitle, applied to NbClasses. No numeric parsing or
        // checking happens on write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NbClassesIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.NbClassesIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NbClassesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NbClassesIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$NbTeachers() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NbTeachersIndex);
    }

    public void realmSet$NbTeachers(String value) {
        // Same two-mode logic as realmSet$SchoolTitle, applied to NbTeachers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NbTeachersIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.NbTeachersIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NbTeachersIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NbTeachersIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationIndex);
    }

    public void realmSet$Location(String value) {
        // Same two-mode logic as realmSet$SchoolTitle, applied to the Location column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocationIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.LocationIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocationIndex, value);
    }

    public RealmList<RealmClass> realmGet$classes() {
        // Returns a non-null list on a managed proxy. The first call wraps the row's link list at
        // classesIndex, and later calls return that same RealmList. It reads through the native
        // list, so changes made through it go to the row rather than to a copy.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classesRealmList != null) {
            return classesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.classesIndex);
            classesRealmList = new RealmList<RealmClass>(RealmClass.class, osList, proxyState.getRealm$realm());
            return classesRealmList;
        }
    }

    /**
     * Replaces the whole classes link list with the elements of value. During construction it does
     * nothing when defaults are not accepted or when "classes" is excluded. An unmanaged list is
     * first rebuilt: null and already-managed items are kept, and every other item is copied into
     * this Realm with copyToRealm.
     */
    public void realmSet$classes(RealmList<RealmClass> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "classes" here when its JSON carries the key, so
            // that construction leaves the list alone and the JSON loop fills it afterwards.
            if (proxyState.getExcludeFields$realm().contains("classes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast to Realm assumes this proxy lives in a Realm, not another BaseRealm
                // subtype, whenever an unmanaged list is passed during construction.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmClass> original = value;
                value = new RealmList<RealmClass>();
                for (RealmClass item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.classesIndex);
        // The list is emptied before the null check, so passing null clears every existing link
        // instead of keeping them.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Every element must be managed and valid, or IllegalArgumentException is thrown.
            // Because removeAll already ran, a failure part way leaves the list holding only the
            // elements before the rejected one.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference. An object from a different instance is
            // rejected even if it opened the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by row index; the element's own row supplies the value appended to the native
            // list.
            osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public RealmList<RealmTeacher> realmGet$teachers() {
        // Same lazy caching as realmGet$classes, over the teachers link column, typed for
        // RealmTeacher.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teachersRealmList != null) {
            return teachersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.teachersIndex);
            teachersRealmList = new RealmList<RealmTeacher>(RealmTeacher.class, osList, proxyState.getRealm$realm());
            return teachersRealmList;
        }
    }

    public void realmSet$teachers(RealmList<RealmTeacher> value) {
        // Same replacement logic as realmSet$classes, for the teachers list. It is skipped during
        // construction when defaults are refused or "teachers" is excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("teachers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTeacher> original = value;
                value = new RealmList<RealmTeacher>();
                for (RealmTeacher item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.teachersIndex);
        // Cleared first, so a null value leaves the teachers list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be a valid managed object from this exact Realm instance. Elements
            // before a rejected one stay linked.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public RealmList<RealmSchedule> realmGet$schedules() {
        // Same lazy caching as realmGet$classes, over the schedules link column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (schedulesRealmList != null) {
            return schedulesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.schedulesIndex);
            schedulesRealmList = new RealmList<RealmSchedule>(RealmSchedule.class, osList, proxyState.getRealm$realm());
            return schedulesRealmList;
        }
    }

    public void realmSet$schedules(RealmList<RealmSchedule> value) {
        // Same replacement logic as realmSet$classes, for schedules, with "schedules" as the
        // excluded-field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("schedules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmSchedule> original = value;
                value = new RealmList<RealmSchedule>();
                for (RealmSchedule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.schedulesIndex);
        // Cleared first, so a null value leaves the schedules list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Same per-element checks as the other list setters; a failure part way leaves a
            // partly filled list.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Describes the schema this proxy expects. SchoolID is a string flagged as primary key and
     * indexed, but not required, so null is a legal key. Seven further strings are optional, and
     * three LIST properties link to the RealmClass, RealmTeacher and RealmSchedule tables by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("School");
        // The three booleans are primary key, indexed and required, in that order. Setting
        // required to false is what lets the null-key lookups elsewhere find a row.
        builder.addPersistedProperty("SchoolID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("SchoolTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SchoolAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SchoolCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("GenderType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NbClasses", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NbTeachers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        // Link lists name the target class rather than a field type; the target schema must exist
        // for the list columns to resolve.
        builder.addPersistedLinkProperty("classes", RealmFieldType.LIST, "RealmClass");
        builder.addPersistedLinkProperty("teachers", RealmFieldType.LIST, "RealmTeacher");
        builder.addPersistedLinkProperty("schedules", RealmFieldType.LIST, "RealmSchedule");
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialization, so callers share one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices from the given schema. Each call performs the name lookups
     * again.
     */
    public static SchoolColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SchoolColumnInfo(schemaInfo);
    }

    /**
     * The table name is the model name "School" with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_School";
    }

    /**
     * Field names in the same order as the schema builder and SchoolColumnInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>();
        field_names.add("SchoolID");
        field_names.add("SchoolTitle");
        field_names.add("SchoolAddress");
        field_names.add("SchoolCode");
        field_names.add("GenderType");
        field_names.add("NbClasses");
        field_names.add("NbTeachers");
        field_names.add("Location");
        field_names.add("classes");
        field_names.add("teachers");
        field_names.add("schedules");
        // Wrapped as unmodifiable so callers sharing FIELD_NAMES cannot change it.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static School createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Room for the three list names that may be excluded from construction defaults.
        final List<String> excludeFields = new ArrayList<String>(3);
        SchoolRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(School.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so either case searches
            // for the row whose key is null.
            if (json.isNull("SchoolID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("SchoolID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context, so it is filled just
                // before construction. Here default values are off and no fields are excluded.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(School.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SchoolRealmProxy();
                } finally {
                    // Cleared in finally, so a failing construction does not leave this row's
                    // context behind for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Lists present in the JSON are excluded from construction defaults because the loops
            // below rebuild them from the array.
            if (json.has("classes")) {
                excludeFields.add("classes");
            }
            if (json.has("teachers")) {
                excludeFields.add("teachers");
            }
            if (json.has("schedules")) {
                excludeFields.add("schedules");
            }
            if (json.has("SchoolID")) {
                if (json.isNull("SchoolID")) {
                    // A JSON null key creates the row with a null primary key, which the schema
                    // allows.
                    obj = (io.realm.SchoolRealmProxy) realm.createObjectInternal(School.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SchoolRealmProxy) realm.createObjectInternal(School.class, json.getString("SchoolID"), true, excludeFields);
                }
            } else {
                // Only reached when a new row is needed. A missing key on the update path was
                // already treated as a null lookup above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'SchoolID'.");
            }
        }
        if (json.has("SchoolTitle")) {
            // Only keys present in the JSON are written. An absent key keeps the existing value on
            // update, or whatever construction left on create. A JSON null stores a null cell.
            if (json.isNull("SchoolTitle")) {
                ((SchoolRealmProxyInterface) obj).realmSet$SchoolTitle(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$SchoolTitle((String) json.getString("SchoolTitle"));
            }
        }
        if (json.has("SchoolAddress")) {
            // Same present, null or string handling for SchoolAddress.
            if (json.isNull("SchoolAddress")) {
                ((SchoolRealmProxyInterface) obj).realmSet$SchoolAddress(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$SchoolAddress((String) json.getString("SchoolAddress"));
            }
        }
        if (json.has("SchoolCode")) {
            // Same present, null or string handling for SchoolCode.
            if (json.isNull("SchoolCode")) {
                ((SchoolRealmProxyInterface) obj).realmSet$SchoolCode(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$SchoolCode((String) json.getString("SchoolCode"));
            }
        }
        if (json.has("GenderType")) {
            // Same present, null or string handling for GenderType.
            if (json.isNull("GenderType")) {
                ((SchoolRealmProxyInterface) obj).realmSet$GenderType(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$GenderType((String) json.getString("GenderType"));
            }
        }
        if (json.has("NbClasses")) {
            // getString returns the JSON value's text, so a numeric NbClasses such as 12 is stored
            // as "12".
            if (json.isNull("NbClasses")) {
                ((SchoolRealmProxyInterface) obj).realmSet$NbClasses(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$NbClasses((String) json.getString("NbClasses"));
            }
        }
        if (json.has("NbTeachers")) {
            // Same conversion for NbTeachers: any JSON value is stored as its string form.
            if (json.isNull("NbTeachers")) {
                ((SchoolRealmProxyInterface) obj).realmSet$NbTeachers(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$NbTeachers((String) json.getString("NbTeachers"));
            }
        }
        if (json.has("Location")) {
            // Same present, null or string handling for Location.
            if (json.isNull("Location")) {
                ((SchoolRealmProxyInterface) obj).realmSet$Location(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmSet$Location((String) json.getString("Location"));
            }
        }
        if (json.has("classes")) {
            // A JSON null empties the classes list through the setter. An array clears the list
            // and appends one element per entry in array order, each created or updated by
            // RealmClassRealmProxy with the same update flag. A non-array value makes getJSONArray
            // throw JSONException.
            if (json.isNull("classes")) {
                ((SchoolRealmProxyInterface) obj).realmSet$classes(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmGet$classes().clear();
                JSONArray array = json.getJSONArray("classes");
                for (int i = 0; i < array.length(); i++) {
                    // Duplicates in the array become repeated links. Nested objects follow the
                    // same update rules as this one.
                    RealmClass item = RealmClassRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SchoolRealmProxyInterface) obj).realmGet$classes().add(item);
                }
            }
        }
        if (json.has("teachers")) {
            // Same null-or-array handling for teachers, delegating each entry to
            // RealmTeacherRealmProxy.
            if (json.isNull("teachers")) {
                ((SchoolRealmProxyInterface) obj).realmSet$teachers(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmGet$teachers().clear();
                JSONArray array = json.getJSONArray("teachers");
                for (int i = 0; i < array.length(); i++) {
                    RealmTeacher item = RealmTeacherRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SchoolRealmProxyInterface) obj).realmGet$teachers().add(item);
                }
            }
        }
        if (json.has("schedules")) {
            // Same null-or-array handling for schedules, delegating each entry to
            // RealmScheduleRealmProxy.
            if (json.isNull("schedules")) {
                ((SchoolRealmProxyInterface) obj).realmSet$schedules(null);
            } else {
                ((SchoolRealmProxyInterface) obj).realmGet$schedules().clear();
                JSONArray array = json.getJSONArray("schedules");
                for (int i = 0; i < array.length(); i++) {
                    RealmSchedule item = RealmScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SchoolRealmProxyInterface) obj).realmGet$schedules().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static School createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        School obj = new School();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("SchoolID")) {
                // A JSON null is consumed with skipValue before the key is set to null. Either way
                // the key counts as present.
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolID(null);
                }
                // Set for null and non-null values alike; only a wholly absent "SchoolID" name
                // fails the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("SchoolTitle")) {
                // Every string field follows the same peek pattern: read the string, or consume
                // the null token and set null.
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolTitle(null);
                }
            } else if (name.equals("SchoolAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolAddress(null);
                }
            } else if (name.equals("SchoolCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$SchoolCode(null);
                }
            } else if (name.equals("GenderType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$GenderType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$GenderType(null);
                }
            } else if (name.equals("NbClasses")) {
                // nextString also returns numeric tokens as text, so NbClasses 12 becomes "12".
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$NbClasses((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$NbClasses(null);
                }
            } else if (name.equals("NbTeachers")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$NbTeachers((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$NbTeachers(null);
                }
            } else if (name.equals("Location")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((SchoolRealmProxyInterface) obj).realmSet$Location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$Location(null);
                }
            } else if (name.equals("classes")) {
                // The null token has to be consumed here; otherwise the next nextName call would
                // find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$classes(null);
                } else {
                    ((SchoolRealmProxyInterface) obj).realmSet$classes(new RealmList<RealmClass>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed as a whole object by RealmClassRealmProxy's
                        // stream reader, which consumes it from the same reader.
                        RealmClass item = RealmClassRealmProxy.createUsingJsonStream(realm, reader);
                        ((SchoolRealmProxyInterface) obj).realmGet$classes().add(item);
                    }
                    // endArray balances beginArray. A non-array value for "classes" makes
                    // beginArray throw.
                    reader.endArray();
                }
            } else if (name.equals("teachers")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same null-or-array handling for teachers, parsing each element with
                    // RealmTeacherRealmProxy.
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$teachers(null);
                } else {
                    ((SchoolRealmProxyInterface) obj).realmSet$teachers(new RealmList<RealmTeacher>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmTeacher item = RealmTeacherRealmProxy.createUsingJsonStream(realm, reader);
                        ((SchoolRealmProxyInterface) obj).realmGet$teachers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("schedules")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same null-or-array handling for schedules, parsing each element with
                    // RealmScheduleRealmProxy.
                    reader.skipValue();
                    ((SchoolRealmProxyInterface) obj).realmSet$schedules(null);
                } else {
                    ((SchoolRealmProxyInterface) obj).realmSet$schedules(new RealmList<RealmSchedule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSchedule item = RealmScheduleRealmProxy.createUsingJsonStream(realm, reader);
                        ((SchoolRealmProxyInterface) obj).realmGet$schedules().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so parsing continues at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing key still consumes the object
        // before throwing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'SchoolID'.");
        }
        // The plain School becomes managed here; the returned object is whatever copyToRealm
        // yields, not obj.
        return realm.copyToRealm(obj);
    }

    public static School copyOrUpdate(Realm realm, School object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged. One from a
        // Realm on another thread is rejected before the path comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied in this operation, which lets reference
        // cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (School) cachedRealmObject;
        }

        School realmObject = null;
        boolean canUpdate = update;
        // With update, the key is looked up; a null key searches for the null row. A match is
        // wrapped in a proxy and registered in the cache before update runs, so nested references
        // back to this School resolve to the existing row.
        if (canUpdate) {
            Table table = realm.getTable(School.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((SchoolRealmProxyInterface) object).realmGet$SchoolID();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The same set, construct and clear sequence as the JSON loader; clear runs in
                    // finally even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(School.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SchoolRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No stored row has this key, so the object is created instead. The original
                // update flag is still passed on to copy for its linked objects.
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
     * Creates a new row carrying newObject's key, with defaults refused and no excluded fields. It
     * registers that row in the cache before copying anything, so a link from a nested object back
     * to this School reuses the new row. Then the seven strings and the three lists are copied.
     */
    public static School copy(Realm realm, School newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (School) cachedRealmObject;
        }

        // The key value goes in at row creation, because realmSet$SchoolID cannot change it
        // afterwards.
        School realmObject = realm.createObjectInternal(School.class, ((SchoolRealmProxyInterface) newObject).realmGet$SchoolID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SchoolRealmProxyInterface) realmObject).realmSet$SchoolTitle(((SchoolRealmProxyInterface) newObject).realmGet$SchoolTitle());
        ((SchoolRealmProxyInterface) realmObject).realmSet$SchoolAddress(((SchoolRealmProxyInterface) newObject).realmGet$SchoolAddress());
        ((SchoolRealmProxyInterface) realmObject).realmSet$SchoolCode(((SchoolRealmProxyInterface) newObject).realmGet$SchoolCode());
        ((SchoolRealmProxyInterface) realmObject).realmSet$GenderType(((SchoolRealmProxyInterface) newObject).realmGet$GenderType());
        ((SchoolRealmProxyInterface) realmObject).realmSet$NbClasses(((SchoolRealmProxyInterface) newObject).realmGet$NbClasses());
        ((SchoolRealmProxyInterface) realmObject).realmSet$NbTeachers(((SchoolRealmProxyInterface) newObject).realmGet$NbTeachers());
        ((SchoolRealmProxyInterface) realmObject).realmSet$Location(((SchoolRealmProxyInterface) newObject).realmGet$Location());

        RealmList<RealmClass> classesList = ((SchoolRealmProxyInterface) newObject).realmGet$classes();
        // A null source list leaves the target list as the new row has it. A non-null one is
        // cleared and rebuilt in order.
        if (classesList != null) {
            RealmList<RealmClass> classesRealmList = ((SchoolRealmProxyInterface) realmObject).realmGet$classes();
            classesRealmList.clear();
            for (int i = 0; i < classesList.size(); i++) {
                RealmClass classesItem = classesList.get(i);
                // Elements already copied in this operation are linked directly. Others go through
                // RealmClassRealmProxy.copyOrUpdate with the same update flag and cache.
                RealmClass cachedclasses = (RealmClass) cache.get(classesItem);
                if (cachedclasses != null) {
                    classesRealmList.add(cachedclasses);
                } else {
                    classesRealmList.add(RealmClassRealmProxy.copyOrUpdate(realm, classesItem, update, cache));
                }
            }
        }

        RealmList<RealmTeacher> teachersList = ((SchoolRealmProxyInterface) newObject).realmGet$teachers();
        // Same cache-or-copy rebuild for teachers, delegating to
        // RealmTeacherRealmProxy.copyOrUpdate.
        if (teachersList != null) {
            RealmList<RealmTeacher> teachersRealmList = ((SchoolRealmProxyInterface) realmObject).realmGet$teachers();
            teachersRealmList.clear();
            for (int i = 0; i < teachersList.size(); i++) {
                RealmTeacher teachersItem = teachersList.get(i);
                RealmTeacher cachedteachers = (RealmTeacher) cache.get(teachersItem);
                if (cachedteachers != null) {
                    teachersRealmList.add(cachedteachers);
                } else {
                    teachersRealmList.add(RealmTeacherRealmProxy.copyOrUpdate(realm, teachersItem, update, cache));
                }
            }
        }

        RealmList<RealmSchedule> schedulesList = ((SchoolRealmProxyInterface) newObject).realmGet$schedules();
        // Same cache-or-copy rebuild for schedules, delegating to
        // RealmScheduleRealmProxy.copyOrUpdate.
        if (schedulesList != null) {
            RealmList<RealmSchedule> schedulesRealmList = ((SchoolRealmProxyInterface) realmObject).realmGet$schedules();
            schedulesRealmList.clear();
            for (int i = 0; i < schedulesList.size(); i++) {
                RealmSchedule schedulesItem = schedulesList.get(i);
                RealmSchedule cachedschedules = (RealmSchedule) cache.get(schedulesItem);
                if (cachedschedules != null) {
                    schedulesRealmList.add(cachedschedules);
                } else {
                    schedulesRealmList.add(RealmScheduleRealmProxy.copyOrUpdate(realm, schedulesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object as a new row straight through the native table and returns its row index. An
     * object already managed by a Realm at this path is not written; its existing index is
     * returned. If a row with the same key exists, a duplicate primary key exception is thrown.
     */
    public static long insert(Realm realm, School object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(School.class);
        long tableNativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((SchoolRealmProxyInterface) object).realmGet$SchoolID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // The key is searched through the native pointer; a null key looks for the null row.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // Insert does not overwrite: any existing row with this key ends the call with an
            // exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are walked, so a linked object that points back to this School
        // finds its row index in the cache.
        cache.put(object, rowIndex);
        String realmGet$SchoolTitle = ((SchoolRealmProxyInterface) object).realmGet$SchoolTitle();
        // Null fields are skipped rather than written as null, so the new row keeps whatever its
        // columns hold after creation.
        if (realmGet$SchoolTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolTitleIndex, rowIndex, realmGet$SchoolTitle, false);
        }
        String realmGet$SchoolAddress = ((SchoolRealmProxyInterface) object).realmGet$SchoolAddress();
        if (realmGet$SchoolAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolAddressIndex, rowIndex, realmGet$SchoolAddress, false);
        }
        String realmGet$SchoolCode = ((SchoolRealmProxyInterface) object).realmGet$SchoolCode();
        if (realmGet$SchoolCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolCodeIndex, rowIndex, realmGet$SchoolCode, false);
        }
        String realmGet$GenderType = ((SchoolRealmProxyInterface) object).realmGet$GenderType();
        if (realmGet$GenderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderTypeIndex, rowIndex, realmGet$GenderType, false);
        }
        String realmGet$NbClasses = ((SchoolRealmProxyInterface) object).realmGet$NbClasses();
        if (realmGet$NbClasses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbClassesIndex, rowIndex, realmGet$NbClasses, false);
        }
        String realmGet$NbTeachers = ((SchoolRealmProxyInterface) object).realmGet$NbTeachers();
        if (realmGet$NbTeachers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbTeachersIndex, rowIndex, realmGet$NbTeachers, false);
        }
        String realmGet$Location = ((SchoolRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
        }

        RealmList<RealmClass> classesList = ((SchoolRealmProxyInterface) object).realmGet$classes();
        if (classesList != null) {
            // The row is new, so its link list starts empty and entries are only appended.
            OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesIndex);
            for (RealmClass classesItem : classesList) {
                // An element inserted earlier in this operation reuses its row index. Otherwise
                // RealmClassRealmProxy.insert writes it and returns the index.
                Long cacheItemIndexclasses = cache.get(classesItem);
                if (cacheItemIndexclasses == null) {
                    cacheItemIndexclasses = RealmClassRealmProxy.insert(realm, classesItem, cache);
                }
                classesOsList.addRow(cacheItemIndexclasses);
            }
        }

        RealmList<RealmTeacher> teachersList = ((SchoolRealmProxyInterface) object).realmGet$teachers();
        if (teachersList != null) {
            // Same cache-or-insert linking for teachers, using RealmTeacherRealmProxy.insert.
            OsList teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teachersIndex);
            for (RealmTeacher teachersItem : teachersList) {
                Long cacheItemIndexteachers = cache.get(teachersItem);
                if (cacheItemIndexteachers == null) {
                    cacheItemIndexteachers = RealmTeacherRealmProxy.insert(realm, teachersItem, cache);
                }
                teachersOsList.addRow(cacheItemIndexteachers);
            }
        }

        RealmList<RealmSchedule> schedulesList = ((SchoolRealmProxyInterface) object).realmGet$schedules();
        if (schedulesList != null) {
            // Same cache-or-insert linking for schedules, using RealmScheduleRealmProxy.insert.
            OsList schedulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.schedulesIndex);
            for (RealmSchedule schedulesItem : schedulesList) {
                Long cacheItemIndexschedules = cache.get(schedulesItem);
                if (cacheItemIndexschedules == null) {
                    cacheItemIndexschedules = RealmScheduleRealmProxy.insert(realm, schedulesItem, cache);
                }
                schedulesOsList.addRow(cacheItemIndexschedules);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key index are fetched once for the whole
     * iterator. Every element is cast to School, so the iterator may only yield School objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(School.class);
        long tableNativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnIndex = table.getPrimaryKey();
        School object = null;
        while (objects.hasNext()) {
            object = (School) objects.next();
            // Objects already in the cache were written earlier in this batch, for example as a
            // link of an earlier School, and are skipped entirely.
            if(!cache.containsKey(object)) {
                // A managed object at this path is recorded under its existing row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((SchoolRealmProxyInterface) object).realmGet$SchoolID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // As in the single-object insert, a matching key in the table throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$SchoolTitle = ((SchoolRealmProxyInterface) object).realmGet$SchoolTitle();
                if (realmGet$SchoolTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchoolTitleIndex, rowIndex, realmGet$SchoolTitle, false);
                }
                String realmGet$SchoolAddress = ((SchoolRealmProxyInterface) object).realmGet$SchoolAddress();
                if (realmGet$SchoolAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchoolAddressIndex, rowIndex, realmGet$SchoolAddress, false);
                }
                String realmGet$SchoolCode = ((SchoolRealmProxyInterface) object).realmGet$SchoolCode();
                if (realmGet$SchoolCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchoolCodeIndex, rowIndex, realmGet$SchoolCode, false);
                }
                String realmGet$GenderType = ((SchoolRealmProxyInterface) object).realmGet$GenderType();
                if (realmGet$GenderType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderTypeIndex, rowIndex, realmGet$GenderType, false);
                }
                String realmGet$NbClasses = ((SchoolRealmProxyInterface) object).realmGet$NbClasses();
                if (realmGet$NbClasses != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NbClassesIndex, rowIndex, realmGet$NbClasses, false);
                }
                String realmGet$NbTeachers = ((SchoolRealmProxyInterface) object).realmGet$NbTeachers();
                if (realmGet$NbTeachers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NbTeachersIndex, rowIndex, realmGet$NbTeachers, false);
                }
                String realmGet$Location = ((SchoolRealmProxyInterface) object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
                }

                RealmList<RealmClass> classesList = ((SchoolRealmProxyInterface) object).realmGet$classes();
                if (classesList != null) {
                    // Lists are appended to the new row's empty link columns, resolving elements
                    // through the shared cache first.
                    OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesIndex);
                    for (RealmClass classesItem : classesList) {
                        Long cacheItemIndexclasses = cache.get(classesItem);
                        if (cacheItemIndexclasses == null) {
                            cacheItemIndexclasses = RealmClassRealmProxy.insert(realm, classesItem, cache);
                        }
                        classesOsList.addRow(cacheItemIndexclasses);
                    }
                }

                RealmList<RealmTeacher> teachersList = ((SchoolRealmProxyInterface) object).realmGet$teachers();
                if (teachersList != null) {
                    OsList teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teachersIndex);
                    for (RealmTeacher teachersItem : teachersList) {
                        Long cacheItemIndexteachers = cache.get(teachersItem);
                        if (cacheItemIndexteachers == null) {
                            cacheItemIndexteachers = RealmTeacherRealmProxy.insert(realm, teachersItem, cache);
                        }
                        teachersOsList.addRow(cacheItemIndexteachers);
                    }
                }

                RealmList<RealmSchedule> schedulesList = ((SchoolRealmProxyInterface) object).realmGet$schedules();
                if (schedulesList != null) {
                    OsList schedulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.schedulesIndex);
                    for (RealmSchedule schedulesItem : schedulesList) {
                        Long cacheItemIndexschedules = cache.get(schedulesItem);
                        if (cacheItemIndexschedules == null) {
                            cacheItemIndexschedules = RealmScheduleRealmProxy.insert(realm, schedulesItem, cache);
                        }
                        schedulesOsList.addRow(cacheItemIndexschedules);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every column is
     * rewritten. Null strings are stored as null cells, and each link list is replaced. Nested
     * elements go through insertOrUpdate, so they are upserted too.
     */
    public static long insertOrUpdate(Realm realm, School object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(School.class);
        long tableNativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((SchoolRealmProxyInterface) object).realmGet$SchoolID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$SchoolTitle = ((SchoolRealmProxyInterface) object).realmGet$SchoolTitle();
        if (realmGet$SchoolTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolTitleIndex, rowIndex, realmGet$SchoolTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SchoolTitleIndex, rowIndex, false);
        }
        String realmGet$SchoolAddress = ((SchoolRealmProxyInterface) object).realmGet$SchoolAddress();
        if (realmGet$SchoolAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolAddressIndex, rowIndex, realmGet$SchoolAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SchoolAddressIndex, rowIndex, false);
        }
        String realmGet$SchoolCode = ((SchoolRealmProxyInterface) object).realmGet$SchoolCode();
        if (realmGet$SchoolCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolCodeIndex, rowIndex, realmGet$SchoolCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SchoolCodeIndex, rowIndex, false);
        }
        String realmGet$GenderType = ((SchoolRealmProxyInterface) object).realmGet$GenderType();
        if (realmGet$GenderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderTypeIndex, rowIndex, realmGet$GenderType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GenderTypeIndex, rowIndex, false);
        }
        String realmGet$NbClasses = ((SchoolRealmProxyInterface) object).realmGet$NbClasses();
        if (realmGet$NbClasses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbClassesIndex, rowIndex, realmGet$NbClasses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NbClassesIndex, rowIndex, false);
        }
        String realmGet$NbTeachers = ((SchoolRealmProxyInterface) object).realmGet$NbTeachers();
        if (realmGet$NbTeachers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbTeachersIndex, rowIndex, realmGet$NbTeachers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NbTeachersIndex, rowIndex, false);
        }
        String realmGet$Location = ((SchoolRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationIndex, rowIndex, false);
        }

        // The OsList is opened before the null check because both branches call removeAll.
        OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesIndex);
        RealmList<RealmClass> classesList = ((SchoolRealmProxyInterface) object).realmGet$classes();
        if (classesList != null) {
            // Existing links are removed before appending, so the stored list ends up matching the
            // source exactly. For example, source [a, b] over stored [c] gives [a, b].
            classesOsList.removeAll();
            for (RealmClass classesItem : classesList) {
                Long cacheItemIndexclasses = cache.get(classesItem);
                if (cacheItemIndexclasses == null) {
                    cacheItemIndexclasses = RealmClassRealmProxy.insertOrUpdate(realm, classesItem, cache);
                }
                classesOsList.addRow(cacheItemIndexclasses);
            }
        } else {
            classesOsList.removeAll();
        }

        // Same replace-all handling for teachers, upserting elements with
        // RealmTeacherRealmProxy.insertOrUpdate.
        OsList teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teachersIndex);
        RealmList<RealmTeacher> teachersList = ((SchoolRealmProxyInterface) object).realmGet$teachers();
        if (teachersList != null) {
            teachersOsList.removeAll();
            for (RealmTeacher teachersItem : teachersList) {
                Long cacheItemIndexteachers = cache.get(teachersItem);
                if (cacheItemIndexteachers == null) {
                    cacheItemIndexteachers = RealmTeacherRealmProxy.insertOrUpdate(realm, teachersItem, cache);
                }
                teachersOsList.addRow(cacheItemIndexteachers);
            }
        } else {
            teachersOsList.removeAll();
        }

        // Same replace-all handling for schedules, upserting elements with
        // RealmScheduleRealmProxy.insertOrUpdate.
        OsList schedulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.schedulesIndex);
        RealmList<RealmSchedule> schedulesList = ((SchoolRealmProxyInterface) object).realmGet$schedules();
        if (schedulesList != null) {
            schedulesOsList.removeAll();
            for (RealmSchedule schedulesItem : schedulesList) {
                Long cacheItemIndexschedules = cache.get(schedulesItem);
                if (cacheItemIndexschedules == null) {
                    cacheItemIndexschedules = RealmScheduleRealmProxy.insertOrUpdate(realm, schedulesItem, cache);
                }
                schedulesOsList.addRow(cacheItemIndexschedules);
            }
        } else {
            schedulesOsList.removeAll();
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Objects already in the cache are skipped, managed objects at
     * this path are only recorded, and every other School is upserted by key exactly as in the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(School.class);
        long tableNativePtr = table.getNativePtr();
        SchoolColumnInfo columnInfo = (SchoolColumnInfo) realm.getSchema().getColumnInfo(School.class);
        long pkColumnIndex = table.getPrimaryKey();
        School object = null;
        while (objects.hasNext()) {
            object = (School) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((SchoolRealmProxyInterface) object).realmGet$SchoolID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Missing keys create rows; existing keys are overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$SchoolTitle = ((SchoolRealmProxyInterface) object).realmGet$SchoolTitle();
                if (realmGet$SchoolTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchoolTitleIndex, rowIndex, realmGet$SchoolTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SchoolTitleIndex, rowIndex, false);
                }
                String realmGet$SchoolAddress = ((SchoolRealmProxyInterface) object).realmGet$SchoolAddress();
                if (realmGet$SchoolAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchoolAddressIndex, rowIndex, realmGet$SchoolAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SchoolAddressIndex, rowIndex, false);
                }
                String realmGet$SchoolCode = ((SchoolRealmProxyInterface) object).realmGet$SchoolCode();
                if (realmGet$SchoolCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchoolCodeIndex, rowIndex, realmGet$SchoolCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SchoolCodeIndex, rowIndex, false);
                }
                String realmGet$GenderType = ((SchoolRealmProxyInterface) object).realmGet$GenderType();
                if (realmGet$GenderType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderTypeIndex, rowIndex, realmGet$GenderType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GenderTypeIndex, rowIndex, false);
                }
                String realmGet$NbClasses = ((SchoolRealmProxyInterface) object).realmGet$NbClasses();
                if (realmGet$NbClasses != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NbClassesIndex, rowIndex, realmGet$NbClasses, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NbClassesIndex, rowIndex, false);
                }
                String realmGet$NbTeachers = ((SchoolRealmProxyInterface) object).realmGet$NbTeachers();
                if (realmGet$NbTeachers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NbTeachersIndex, rowIndex, realmGet$NbTeachers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NbTeachersIndex, rowIndex, false);
                }
                String realmGet$Location = ((SchoolRealmProxyInterface) object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LocationIndex, rowIndex, false);
                }

                // Each list is rebuilt from scratch, or emptied when the source list is null.
                OsList classesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classesIndex);
                RealmList<RealmClass> classesList = ((SchoolRealmProxyInterface) object).realmGet$classes();
                if (classesList != null) {
                    classesOsList.removeAll();
                    for (RealmClass classesItem : classesList) {
                        Long cacheItemIndexclasses = cache.get(classesItem);
                        if (cacheItemIndexclasses == null) {
                            cacheItemIndexclasses = RealmClassRealmProxy.insertOrUpdate(realm, classesItem, cache);
                        }
                        classesOsList.addRow(cacheItemIndexclasses);
                    }
                } else {
                    classesOsList.removeAll();
                }

                OsList teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teachersIndex);
                RealmList<RealmTeacher> teachersList = ((SchoolRealmProxyInterface) object).realmGet$teachers();
                if (teachersList != null) {
                    teachersOsList.removeAll();
                    for (RealmTeacher teachersItem : teachersList) {
                        Long cacheItemIndexteachers = cache.get(teachersItem);
                        if (cacheItemIndexteachers == null) {
                            cacheItemIndexteachers = RealmTeacherRealmProxy.insertOrUpdate(realm, teachersItem, cache);
                        }
                        teachersOsList.addRow(cacheItemIndexteachers);
                    }
                } else {
                    teachersOsList.removeAll();
                }

                OsList schedulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.schedulesIndex);
                RealmList<RealmSchedule> schedulesList = ((SchoolRealmProxyInterface) object).realmGet$schedules();
                if (schedulesList != null) {
                    schedulesOsList.removeAll();
                    for (RealmSchedule schedulesItem : schedulesList) {
                        Long cacheItemIndexschedules = cache.get(schedulesItem);
                        if (cacheItemIndexschedules == null) {
                            cacheItemIndexschedules = RealmScheduleRealmProxy.insertOrUpdate(realm, schedulesItem, cache);
                        }
                        schedulesOsList.addRow(cacheItemIndexschedules);
                    }
                } else {
                    schedulesOsList.removeAll();
                }

            }
        }
    }

    /**
     * Copies a managed School into a plain object, following links down to maxDepth. Past
     * maxDepth, or for a null input, it returns null. At exactly maxDepth the strings are copied
     * but all three lists are set to null.
     */
    public static School createDetachedCopy(School realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        School unmanagedObject;
        // First visit: a new plain School is cached with its depth before any recursion, so cycles
        // back to this object return the cached copy.
        if (cachedObject == null) {
            unmanagedObject = new School();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (School)cachedObject.object;
            }
            unmanagedObject = (School)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$SchoolID(((SchoolRealmProxyInterface) realmObject).realmGet$SchoolID());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$SchoolTitle(((SchoolRealmProxyInterface) realmObject).realmGet$SchoolTitle());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$SchoolAddress(((SchoolRealmProxyInterface) realmObject).realmGet$SchoolAddress());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$SchoolCode(((SchoolRealmProxyInterface) realmObject).realmGet$SchoolCode());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$GenderType(((SchoolRealmProxyInterface) realmObject).realmGet$GenderType());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$NbClasses(((SchoolRealmProxyInterface) realmObject).realmGet$NbClasses());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$NbTeachers(((SchoolRealmProxyInterface) realmObject).realmGet$NbTeachers());
        ((SchoolRealmProxyInterface) unmanagedObject).realmSet$Location(((SchoolRealmProxyInterface) realmObject).realmGet$Location());

        // Deep copy of classes
        if (currentDepth == maxDepth) {
            ((SchoolRealmProxyInterface) unmanagedObject).realmSet$classes(null);
        } else {
            RealmList<RealmClass> managed_classesList = ((SchoolRealmProxyInterface) realmObject).realmGet$classes();
            // A fresh unmanaged list is attached before filling, and each element is copied one
            // level deeper through RealmClassRealmProxy.
            RealmList<RealmClass> unmanaged_classesList = new RealmList<RealmClass>();
            ((SchoolRealmProxyInterface) unmanagedObject).realmSet$classes(unmanaged_classesList);
            int nextDepth = currentDepth + 1;
            int size = managed_classesList.size();
            for (int i = 0; i < size; i++) {
                // Elements beyond maxDepth come back null and are still added, so the list keeps
                // the managed list's size.
                RealmClass item = RealmClassRealmProxy.createDetachedCopy(managed_classesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_classesList.add(item);
            }
        }

        // Deep copy of teachers
        if (currentDepth == maxDepth) {
            ((SchoolRealmProxyInterface) unmanagedObject).realmSet$teachers(null);
        } else {
            RealmList<RealmTeacher> managed_teachersList = ((SchoolRealmProxyInterface) realmObject).realmGet$teachers();
            // Same depth-limited copy for teachers, using
            // RealmTeacherRealmProxy.createDetachedCopy.
            RealmList<RealmTeacher> unmanaged_teachersList = new RealmList<RealmTeacher>();
            ((SchoolRealmProxyInterface) unmanagedObject).realmSet$teachers(unmanaged_teachersList);
            int nextDepth = currentDepth + 1;
            int size = managed_teachersList.size();
            for (int i = 0; i < size; i++) {
                RealmTeacher item = RealmTeacherRealmProxy.createDetachedCopy(managed_teachersList.get(i), nextDepth, maxDepth, cache);
                unmanaged_teachersList.add(item);
            }
        }

        // Deep copy of schedules
        if (currentDepth == maxDepth) {
            ((SchoolRealmProxyInterface) unmanagedObject).realmSet$schedules(null);
        } else {
            RealmList<RealmSchedule> managed_schedulesList = ((SchoolRealmProxyInterface) realmObject).realmGet$schedules();
            // Same depth-limited copy for schedules, using
            // RealmScheduleRealmProxy.createDetachedCopy.
            RealmList<RealmSchedule> unmanaged_schedulesList = new RealmList<RealmSchedule>();
            ((SchoolRealmProxyInterface) unmanagedObject).realmSet$schedules(unmanaged_schedulesList);
            int nextDepth = currentDepth + 1;
            int size = managed_schedulesList.size();
            for (int i = 0; i < size; i++) {
                RealmSchedule item = RealmScheduleRealmProxy.createDetachedCopy(managed_schedulesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_schedulesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's seven strings and link lists, leaving the key
     * alone. Each target list is cleared before the null check, so a null source list leaves it
     * empty; copy, by contrast, leaves the list untouched in that case. Elements resolve through
     * the cache or through copyOrUpdate with update forced to true.
     */
    static School update(Realm realm, School realmObject, School newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SchoolRealmProxyInterface) realmObject).realmSet$SchoolTitle(((SchoolRealmProxyInterface) newObject).realmGet$SchoolTitle());
        ((SchoolRealmProxyInterface) realmObject).realmSet$SchoolAddress(((SchoolRealmProxyInterface) newObject).realmGet$SchoolAddress());
        ((SchoolRealmProxyInterface) realmObject).realmSet$SchoolCode(((SchoolRealmProxyInterface) newObject).realmGet$SchoolCode());
        ((SchoolRealmProxyInterface) realmObject).realmSet$GenderType(((SchoolRealmProxyInterface) newObject).realmGet$GenderType());
        ((SchoolRealmProxyInterface) realmObject).realmSet$NbClasses(((SchoolRealmProxyInterface) newObject).realmGet$NbClasses());
        ((SchoolRealmProxyInterface) realmObject).realmSet$NbTeachers(((SchoolRealmProxyInterface) newObject).realmGet$NbTeachers());
        ((SchoolRealmProxyInterface) realmObject).realmSet$Location(((SchoolRealmProxyInterface) newObject).realmGet$Location());
        RealmList<RealmClass> classesList = ((SchoolRealmProxyInterface) newObject).realmGet$classes();
        RealmList<RealmClass> classesRealmList = ((SchoolRealmProxyInterface) realmObject).realmGet$classes();
        classesRealmList.clear();
        if (classesList != null) {
            for (int i = 0; i < classesList.size(); i++) {
                RealmClass classesItem = classesList.get(i);
                // Objects already handled in this operation are linked directly, so a School
                // reached twice gets the same row.
                RealmClass cacheclasses = (RealmClass) cache.get(classesItem);
                if (cacheclasses != null) {
                    classesRealmList.add(cacheclasses);
                } else {
                    classesRealmList.add(RealmClassRealmProxy.copyOrUpdate(realm, classesItem, true, cache));
                }
            }
        }
        RealmList<RealmTeacher> teachersList = ((SchoolRealmProxyInterface) newObject).realmGet$teachers();
        // Same clear-then-rebuild for teachers, with nested elements updated through
        // RealmTeacherRealmProxy.copyOrUpdate.
        RealmList<RealmTeacher> teachersRealmList = ((SchoolRealmProxyInterface) realmObject).realmGet$teachers();
        teachersRealmList.clear();
        if (teachersList != null) {
            for (int i = 0; i < teachersList.size(); i++) {
                RealmTeacher teachersItem = teachersList.get(i);
                RealmTeacher cacheteachers = (RealmTeacher) cache.get(teachersItem);
                if (cacheteachers != null) {
                    teachersRealmList.add(cacheteachers);
                } else {
                    teachersRealmList.add(RealmTeacherRealmProxy.copyOrUpdate(realm, teachersItem, true, cache));
                }
            }
        }
        RealmList<RealmSchedule> schedulesList = ((SchoolRealmProxyInterface) newObject).realmGet$schedules();
        // Same clear-then-rebuild for schedules, with nested elements updated through
        // RealmScheduleRealmProxy.copyOrUpdate.
        RealmList<RealmSchedule> schedulesRealmList = ((SchoolRealmProxyInterface) realmObject).realmGet$schedules();
        schedulesRealmList.clear();
        if (schedulesList != null) {
            for (int i = 0; i < schedulesList.size(); i++) {
                RealmSchedule schedulesItem = schedulesList.get(i);
                RealmSchedule cacheschedules = (RealmSchedule) cache.get(schedulesItem);
                if (cacheschedules != null) {
                    schedulesRealmList.add(cacheschedules);
                } else {
                    schedulesRealmList.add(RealmScheduleRealmProxy.copyOrUpdate(realm, schedulesItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without touching any column, since the getters
        // would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the form School =
        // proxy[{SchoolID:abc},{SchoolTitle:null},...,{classes:RealmList<RealmClass>[2]},...].
        // String fields print their value or "null", and lists print only their size.
        StringBuilder stringBuilder = new StringBuilder("School = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("SchoolID:");
        // Each non-null field is read twice, once for the test and once for the append; both reads
        // hit the row.
        stringBuilder.append(realmGet$SchoolID() != null ? realmGet$SchoolID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SchoolTitle:");
        stringBuilder.append(realmGet$SchoolTitle() != null ? realmGet$SchoolTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SchoolAddress:");
        stringBuilder.append(realmGet$SchoolAddress() != null ? realmGet$SchoolAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SchoolCode:");
        stringBuilder.append(realmGet$SchoolCode() != null ? realmGet$SchoolCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GenderType:");
        stringBuilder.append(realmGet$GenderType() != null ? realmGet$GenderType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NbClasses:");
        stringBuilder.append(realmGet$NbClasses() != null ? realmGet$NbClasses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NbTeachers:");
        stringBuilder.append(realmGet$NbTeachers() != null ? realmGet$NbTeachers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Location:");
        stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classes:");
        // Lists print only their element count, so the text stays short however many links exist.
        stringBuilder.append("RealmList<RealmClass>[").append(realmGet$classes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teachers:");
        stringBuilder.append("RealmList<RealmTeacher>[").append(realmGet$teachers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedules:");
        stringBuilder.append("RealmList<RealmSchedule>[").append(realmGet$schedules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm file path, the table name and the row index, so two
        // proxies for the same row of the same file hash alike. With rowIndex 5 the last term is 5
        // ^ (5 >>> 32) = 5, giving 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long index into an int before the cast truncates
        // it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only another SchoolRealmProxy can be equal;
        // a plain School never is.
        if (o == null || getClass() != o.getClass()) return false;

        SchoolRealmProxy aSchool = (SchoolRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSchool.proxyState.getRealm$realm().getPath();
        // Paths are compared null-aware, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSchool.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper checks on path and table have passed.
        if (proxyState.getRow$realm().getIndex() != aSchool.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
