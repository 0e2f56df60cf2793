/*
 * Binds a RealmStudent to one row of the RealmStudent table and copies plain students into a
 * Realm. Column indexes are looked up once by name into RealmStudentColumnInfo. Each instance
 * takes its Realm, row and column info from the thread's BaseRealm.objectContext in
 * realm$injectObjectContext, so that context must be set before a proxy is built and cleared
 * afterward, as copyOrUpdate does. Getters and setters validate the Realm and then read or write
 * the bound row. copyOrUpdate either binds to the row with a matching StudentID and overwrites it
 * through update, or creates a new row through copy.
 */
package io.realm;

import com.telsavex.schoolattendance.data.model.realm.RealmStudent;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Managed form of RealmStudent, in the shape of RealmScheduleRealmProxy. It holds only the members
 * that RealmModelMediator calls; every accessor goes to the backing row through proxyState.
 */
public class RealmStudentRealmProxy extends RealmStudent
    implements RealmObjectProxy, RealmStudentRealmProxyInterface {

    /**
     * Holds the column index of each of the five persisted fields, resolved by column name once,
     * so accessors never look columns up by name.
     */
    static final class RealmStudentColumnInfo extends ColumnInfo {
        long StudentIDIndex;
        long FamilyNameIndex;
        long FirstNameIndex;
        long ClassIDIndex;
        long schoolIdIndex;

        RealmStudentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 sizes the base for exactly the five columns registered below; a new field
            // needs both a higher count and its own addColumnDetails line.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmStudent");
            this.StudentIDIndex = addColumnDetails("StudentID", objectSchemaInfo);
            this.FamilyNameIndex = addColumnDetails("FamilyName", objectSchemaInfo);
            this.FirstNameIndex = addColumnDetails("FirstName", objectSchemaInfo);
            this.ClassIDIndex = addColumnDetails("ClassID", objectSchemaInfo);
            this.schoolIdIndex = addColumnDetails("schoolId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean); the base constructor knows nothing of the index fields in this
         * subclass, so copy(src, this) fills them afterward.
         */
        RealmStudentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmStudentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmStudentColumnInfo src = (RealmStudentColumnInfo) rawSrc;
            final RealmStudentColumnInfo dst = (RealmStudentColumnInfo) rawDst;
            dst.StudentIDIndex = src.StudentIDIndex;
            dst.FamilyNameIndex = src.FamilyNameIndex;
            dst.FirstNameIndex = src.FirstNameIndex;
            dst.ClassIDIndex = src.ClassIDIndex;
            dst.schoolIdIndex = src.schoolIdIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor uses
     * them, so an instance works only once it is bound to a row.
     */
    private RealmStudentColumnInfo columnInfo;
    private ProxyState<RealmStudent> proxyState;

    /**
     * The body relies on realm$injectObjectContext having already run, since proxyState is
     * otherwise null here. After this call the setters stop making default writes and write to the
     * row, and the StudentID setter throws.
     */
    RealmStudentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmStudentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmStudent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$StudentID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StudentIDIndex);
    }

    public void realmSet$StudentID(String value) {
        // While the object is under construction, the key was already fixed when the row was
        // created, so the value passed here is dropped. After construction, every call throws once
        // the Realm passes its validity check.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'StudentID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$FamilyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FamilyNameIndex);
    }

    public void realmSet$FamilyName(String value) {
        // During construction, a value is written only if the context accepts defaults, and the
        // trailing true marks the write as a default. After construction, the Realm is checked and
        // then null or the string goes straight to the row. FirstName, ClassID and schoolId follow
        // the same steps.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FamilyNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.FamilyNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FamilyNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FamilyNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$FirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirstNameIndex);
    }

    public void realmSet$FirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FirstNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.FirstNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirstNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirstNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ClassID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassIDIndex);
    }

    public void realmSet$ClassID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$schoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schoolIdIndex);
    }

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
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmStudent");
        // The three flags after the type are primary key, indexed and required. StudentID is the
        // indexed primary key, and every column, the key included, accepts null.
        builder.addPersistedProperty("StudentID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("FamilyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClassID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("schoolId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the indexes against the schema actually opened; these are the indexes every
     * accessor uses.
     */
    public static RealmStudentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmStudentColumnInfo(schemaInfo);
    }

    /**
     * Returns the input unchanged when it already belongs to a Realm on this thread with the same
     * file path. It throws when the input belongs to a Realm on another thread. Otherwise the
     * cache returns any object already handled in this pass.
     */
    public static RealmStudent copyOrUpdate(Realm realm, RealmStudent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmStudent) cachedRealmObject;
        }
        RealmStudent realmObject = null;
        boolean canUpdate = update;
        // With update set, the lookup matches the input's StudentID; a null key is searched with
        // findFirstNull, because a string search cannot match null.
        if (canUpdate) {
            Table table = realm.getTable(RealmStudent.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((RealmStudentRealmProxyInterface) object).realmGet$StudentID();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is set just before construction so the new proxy binds to the
                    // matched row with defaults refused. The finally clears it, so a later
                    // construction on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmStudent.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmStudentRealmProxy();
                    // Cached before update runs, so another request for the same source in this
                    // pass returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // For example, with update true and StudentID "S1" absent from the table,
                // canUpdate turns false and copy creates the "S1" row.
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
     * Creates a row keyed by the input's StudentID, then copies the other four fields through the
     * new object's setters, which by now write straight to the row. The cache entry is added
     * before the fields are set, so a repeated request for the same source returns this object
     * instead of making a second row.
     */
    public static RealmStudent copy(Realm realm, RealmStudent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmStudent) cachedRealmObject;
        }

        RealmStudent realmObject = realm.createObjectInternal(RealmStudent.class, ((RealmStudentRealmProxyInterface) newObject).realmGet$StudentID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$FamilyName(((RealmStudentRealmProxyInterface) newObject).realmGet$FamilyName());
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$FirstName(((RealmStudentRealmProxyInterface) newObject).realmGet$FirstName());
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$ClassID(((RealmStudentRealmProxyInterface) newObject).realmGet$ClassID());
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$schoolId(((RealmStudentRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    /**
     * Overwrites the four non-key fields of the bound row with the input's values, nulls included.
     * StudentID is left alone because the row was found by it.
     */
    static RealmStudent update(Realm realm, RealmStudent realmObject, RealmStudent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$FamilyName(((RealmStudentRealmProxyInterface) newObject).realmGet$FamilyName());
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$FirstName(((RealmStudentRealmProxyInterface) newObject).realmGet$FirstName());
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$ClassID(((RealmStudentRealmProxyInterface) newObject).realmGet$ClassID());
        ((RealmStudentRealmProxyInterface) realmObject).realmSet$schoolId(((RealmStudentRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
