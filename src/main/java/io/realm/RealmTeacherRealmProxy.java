/*
 * Binds a RealmTeacher to one row of the RealmTeacher table, keyed by StaffID, and moves teachers
 * into and out of a Realm. Column indexes are resolved by name into RealmTeacherColumnInfo. Each
 * proxy takes its Realm, row and column info from the thread's BaseRealm.objectContext, which
 * callers set before construction and clear in a finally block. Teachers enter from a JSON object
 * or stream, through copyOrUpdate, copy and update on objects, or through insert and
 * insertOrUpdate, which write the table by native pointer without building proxies.
 * createDetachedCopy reads a managed teacher back into a plain RealmTeacher.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmTeacher, in the shape of RealmScheduleRealmProxy. It holds the members that
 * SchoolRealmProxy and RealmModelMediator call; every accessor goes to the backing row through
 * proxyState.
 */
public class RealmTeacherRealmProxy extends RealmTeacher
    implements RealmObjectProxy, RealmTeacherRealmProxyInterface {

    /**
     * Column index of each of the three persisted fields, looked up by name once from the schema
     * so accessors and insert can use plain indexes.
     */
    static final class RealmTeacherColumnInfo extends ColumnInfo {
        long StaffIDIndex;
        long TeacherNameIndex;
        long schoolIdIndex;

        RealmTeacherColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below; a new field needs both a higher
            // count and its own addColumnDetails line.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTeacher");
            this.StaffIDIndex = addColumnDetails("StaffID", objectSchemaInfo);
            this.TeacherNameIndex = addColumnDetails("TeacherName", objectSchemaInfo);
            this.schoolIdIndex = addColumnDetails("schoolId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean); the base constructor cannot fill these subclass fields, so
         * copy(src, this) does it.
         */
        RealmTeacherColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmTeacherColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTeacherColumnInfo src = (RealmTeacherColumnInfo) rawSrc;
            final RealmTeacherColumnInfo dst = (RealmTeacherColumnInfo) rawDst;
            dst.StaffIDIndex = src.StaffIDIndex;
            dst.TeacherNameIndex = src.TeacherNameIndex;
            dst.schoolIdIndex = src.schoolIdIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext runs; every accessor uses both, so only a bound
     * instance can read or write.
     */
    private RealmTeacherColumnInfo columnInfo;
    private ProxyState<RealmTeacher> proxyState;

    /**
     * proxyState must already have been set by realm$injectObjectContext when this body runs.
     * After it, setters write to the row directly instead of as defaults, and the StaffID setter
     * throws.
     */
    RealmTeacherRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTeacherColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTeacher>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$StaffID() {
        // Validates the Realm, then reads the key column of the bound row; the column is nullable,
        // so null is a possible result.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StaffIDIndex);
    }

    public void realmSet$StaffID(String value) {
        // During construction, the key was fixed when the row was created, so the value is
        // ignored. Afterward, every call throws once the Realm passes its validity check.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'StaffID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$TeacherName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TeacherNameIndex);
    }

    public void realmSet$TeacherName(String value) {
        // Under construction, a value is written only if defaults are accepted, and the trailing
        // true flags it as a default write. After construction, the Realm is checked and null or
        // the string goes straight to the row. schoolId follows the same steps.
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
     * Built once at class load and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTeacher");
        // The flags after the type are primary key, indexed and required. StaffID is the indexed
        // primary key, and all three columns, the key included, accept null.
        builder.addPersistedProperty("StaffID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("TeacherName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("schoolId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indexes against the opened schema; insert and insertOrUpdate fetch the same info
     * through realm.getSchema().
     */
    public static RealmTeacherColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTeacherColumnInfo(schemaInfo);
    }

    /**
     * With update set, the row whose StaffID matches the JSON is reused. org.json isNull is also
     * true for an absent key, so a missing StaffID matches a row whose key is null. Without a
     * match, a new row is created, which requires the StaffID key to be present, even as null.
     * Only keys present in the JSON are written: an explicit null clears a field, and a missing
     * key leaves it as it was.
     */
    @SuppressWarnings("cast")
    public static RealmTeacher createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RealmTeacherRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmTeacher.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("StaffID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("StaffID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the new proxy to the found row with defaults refused. The finally
                    // clears the context so it cannot leak into a later construction on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTeacher.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmTeacherRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (!json.has("StaffID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'StaffID'.");
            }
            if (json.isNull("StaffID")) {
                // Passing true lets setters called while the object is still under construction
                // write their values as defaults instead of dropping them.
                obj = (io.realm.RealmTeacherRealmProxy) realm.createObjectInternal(RealmTeacher.class, null, true, excludeFields);
            } else {
                obj = (io.realm.RealmTeacherRealmProxy) realm.createObjectInternal(RealmTeacher.class, json.getString("StaffID"), true, excludeFields);
            }
        }
        if (json.has("TeacherName")) {
            if (json.isNull("TeacherName")) {
                ((RealmTeacherRealmProxyInterface) obj).realmSet$TeacherName(null);
            } else {
                ((RealmTeacherRealmProxyInterface) obj).realmSet$TeacherName((String) json.getString("TeacherName"));
            }
        }
        if (json.has("schoolId")) {
            if (json.isNull("schoolId")) {
                ((RealmTeacherRealmProxyInterface) obj).realmSet$schoolId(null);
            } else {
                ((RealmTeacherRealmProxyInterface) obj).realmSet$schoolId((String) json.getString("schoolId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmTeacher createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final RealmTeacher obj = new RealmTeacher();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("StaffID")) {
                // A null token is consumed with skipValue because nextString throws on a JSON
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmTeacherRealmProxyInterface) obj).realmSet$StaffID(null);
                } else {
                    ((RealmTeacherRealmProxyInterface) obj).realmSet$StaffID((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("TeacherName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmTeacherRealmProxyInterface) obj).realmSet$TeacherName(null);
                } else {
                    ((RealmTeacherRealmProxyInterface) obj).realmSet$TeacherName((String) reader.nextString());
                }
            } else if (name.equals("schoolId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmTeacherRealmProxyInterface) obj).realmSet$schoolId(null);
                } else {
                    ((RealmTeacherRealmProxyInterface) obj).realmSet$schoolId((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, so extra JSON keys are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'StaffID'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the input as is when it already belongs to a Realm on this thread with the same file
     * path, and throws for a Realm on another thread. Otherwise, objects already handled in this
     * pass come back from the cache. With update set, a row matching the input's StaffID (found
     * with findFirstNull when the key is null) is bound to a proxy and overwritten by update; in
     * every other case copy creates a new row.
     */
    public static RealmTeacher copyOrUpdate(Realm realm, RealmTeacher object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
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
            return (RealmTeacher) cachedRealmObject;
        }
        RealmTeacher realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTeacher.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((RealmTeacherRealmProxyInterface) object).realmGet$StaffID();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is staged just for this construction so the proxy binds to the
                    // matched row. The finally clears it whether or not construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTeacher.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmTeacherRealmProxy();
                    // Cached before update, so a repeated request for the same source in this pass
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // For example, update true with StaffID "T9" absent turns canUpdate false, and
                // copy creates the "T9" row.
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
     * Creates a row keyed by the input's StaffID and copies TeacherName and schoolId through
     * setters that now write to the row. The cache entry comes first, so a second request for the
     * same source reuses this object instead of creating another row.
     */
    public static RealmTeacher copy(Realm realm, RealmTeacher newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTeacher) cachedRealmObject;
        }

        RealmTeacher realmObject = realm.createObjectInternal(RealmTeacher.class, ((RealmTeacherRealmProxyInterface) newObject).realmGet$StaffID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmTeacherRealmProxyInterface) realmObject).realmSet$TeacherName(((RealmTeacherRealmProxyInterface) newObject).realmGet$TeacherName());
        ((RealmTeacherRealmProxyInterface) realmObject).realmSet$schoolId(((RealmTeacherRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    /**
     * Writes straight to the table by native pointer and returns a row index rather than an
     * object. An object already managed by a Realm with the same path just returns its own row
     * index.
     */
    public static long insert(Realm realm, RealmTeacher object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTeacher.class);
        long tableNativePtr = table.getNativePtr();
        RealmTeacherColumnInfo columnInfo = (RealmTeacherColumnInfo) realm.getSchema().getColumnInfo(RealmTeacher.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmTeacherRealmProxyInterface) object).realmGet$StaffID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row holds this key yet, so one is created with it; a match means the key is taken,
        // and the duplicate primary key exception is raised instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row index for the caller.
        cache.put(object, rowIndex);
        String realmGet$TeacherName = ((RealmTeacherRealmProxyInterface) object).realmGet$TeacherName();
        // A null field is skipped, leaving the column of the new row at its initial value. The
        // false marks the write as an ordinary value, not a default.
        if (realmGet$TeacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
        }
        String realmGet$schoolId = ((RealmTeacherRealmProxyInterface) object).realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, except that a row with the same StaffID is reused instead of refused, and a
     * null field is written as null so the row ends up matching the object. For example, an
     * existing row T1 with TeacherName "A", inserted again from an object T1 with no name, ends
     * with TeacherName null.
     */
    public static long insertOrUpdate(Realm realm, RealmTeacher object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTeacher.class);
        long tableNativePtr = table.getNativePtr();
        RealmTeacherColumnInfo columnInfo = (RealmTeacherColumnInfo) realm.getSchema().getColumnInfo(RealmTeacher.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmTeacherRealmProxyInterface) object).realmGet$StaffID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$TeacherName = ((RealmTeacherRealmProxyInterface) object).realmGet$TeacherName();
        if (realmGet$TeacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, realmGet$TeacherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TeacherNameIndex, rowIndex, false);
        }
        String realmGet$schoolId = ((RealmTeacherRealmProxyInterface) object).realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Copies a managed teacher into a new plain RealmTeacher, and returns null past maxDepth or
     * for null input. The cache maps each source to its copy and the shallowest depth at which it
     * was filled. For example, with maxDepth 0, depth 0 is copied and any call at depth 1 returns
     * null.
     */
    public static RealmTeacher createDetachedCopy(RealmTeacher realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTeacher standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new RealmTeacher();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A hit at the same or a greater depth returns the copy as is. A hit at a shallower
            // depth refills the same copy and lowers minDepth, so later checks compare against the
            // shallowest visit.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTeacher)cachedObject.object;
            }
            standaloneObject = (RealmTeacher)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmTeacherRealmProxyInterface) standaloneObject).realmSet$StaffID(((RealmTeacherRealmProxyInterface) realmObject).realmGet$StaffID());
        ((RealmTeacherRealmProxyInterface) standaloneObject).realmSet$TeacherName(((RealmTeacherRealmProxyInterface) realmObject).realmGet$TeacherName());
        ((RealmTeacherRealmProxyInterface) standaloneObject).realmSet$schoolId(((RealmTeacherRealmProxyInterface) realmObject).realmGet$schoolId());
        return standaloneObject;
    }

    /**
     * Overwrites TeacherName and schoolId of the bound row with the input's values, nulls
     * included. StaffID is untouched because the row was found by it.
     */
    static RealmTeacher update(Realm realm, RealmTeacher realmObject, RealmTeacher newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmTeacherRealmProxyInterface) realmObject).realmSet$TeacherName(((RealmTeacherRealmProxyInterface) newObject).realmGet$TeacherName());
        ((RealmTeacherRealmProxyInterface) realmObject).realmSet$schoolId(((RealmTeacherRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
