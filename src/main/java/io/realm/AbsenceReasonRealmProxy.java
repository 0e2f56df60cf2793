/*
 * Stands in for an AbsenceReason stored in a Realm. copyOrUpdate, copy and update create or
 * refresh its row. Each proxy then reads and writes that row through proxyState, using the column
 * indices in AbsenceReasonColumnInfo. A proxy finds its row through a per-thread object context,
 * which is set just before the proxy is built and cleared right after. The id is the primary key
 * and is fixed once the row exists, so only the title is ever rewritten.
 */
package io.realm;

import com.telsavex.schoolattendance.data.model.AbsenceReason;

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
 * Managed form of AbsenceReason, in the shape of RealmScheduleRealmProxy. It holds only the members
 * that RealmModelMediator calls; every accessor goes to the backing row through proxyState.
 */
public class AbsenceReasonRealmProxy extends AbsenceReason
    implements RealmObjectProxy, AbsenceReasonRealmProxyInterface {

    /**
     * Holds the column index of each of the two properties. Each index is looked up by name in the
     * open file's schema, so the order of columns on disk does not matter.
     */
    static final class AbsenceReasonColumnInfo extends ColumnInfo {
        long AbsenceReasonIDIndex;
        long AbsenceReasonTitleIndex;

        AbsenceReasonColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AbsenceReason");
            this.AbsenceReasonIDIndex = addColumnDetails("AbsenceReasonID", objectSchemaInfo);
            this.AbsenceReasonTitleIndex = addColumnDetails("AbsenceReasonTitle", objectSchemaInfo);
        }

        AbsenceReasonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AbsenceReasonColumnInfo(this, mutable);
        }

        /**
         * Both index fields must be copied. One left out would stay 0 in the copy and so point at
         * column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AbsenceReasonColumnInfo src = (AbsenceReasonColumnInfo) rawSrc;
            final AbsenceReasonColumnInfo dst = (AbsenceReasonColumnInfo) rawDst;
            dst.AbsenceReasonIDIndex = src.AbsenceReasonIDIndex;
            dst.AbsenceReasonTitleIndex = src.AbsenceReasonTitleIndex;
        }
    }

    private AbsenceReasonColumnInfo columnInfo;
    private ProxyState<AbsenceReason> proxyState;

    /**
     * Ends the construction phase. From here the title setter writes straight to the row, and the
     * id setter throws.
     */
    AbsenceReasonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that copyOrUpdate fills just before building a proxy. It
        // supplies the realm, row, column info, default-value flag and excluded fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AbsenceReasonColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AbsenceReason>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every read, so a closed Realm, or a call from another thread, fails
     * at once instead of reading the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$AbsenceReasonID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AbsenceReasonIDIndex);
    }

    /**
     * createObjectInternal gives the row its key when the row is made, so the key cannot be
     * rewritten. Once construction is over, every call fails after the validity check, even one
     * passing the current id.
     */
    public void realmSet$AbsenceReasonID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'AbsenceReasonID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$AbsenceReasonTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AbsenceReasonTitleIndex);
    }

    /**
     * Has three paths. During construction the value is kept only if the context accepts defaults,
     * and is then written with the default flag. After construction it is written normally. A null
     * clears the column in both phases.
     */
    public void realmSet$AbsenceReasonTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy creates rows with acceptDefaultValue false. On that path any title set while
            // the object is being built is dropped, and copy's own setter call supplies the real
            // one.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AbsenceReasonTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AbsenceReasonTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AbsenceReasonTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AbsenceReasonTitleIndex, value);
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AbsenceReason");
        // The three flags are primary key, indexed and required. The id is key and indexed but not
        // required, so one row may hold a null id, which is why the lookups below have a
        // findFirstNull branch.
        builder.addPersistedProperty("AbsenceReasonID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("AbsenceReasonTitle", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AbsenceReasonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AbsenceReasonColumnInfo(schemaInfo);
    }

    /**
     * An object already managed by this same Realm file comes back unchanged, and one from another
     * thread is rejected. A proxy already made for the object during this call is reused.
     * Otherwise, when update is true and a row with the same id exists, that row is updated; in
     * every other case the object is copied into a new row.
     */
    public static AbsenceReason copyOrUpdate(Realm realm, AbsenceReason object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same Realm file, so nothing is copied. A managed object from a
            // different file on this thread falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it, so an object met twice
        // during one call yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AbsenceReason) cachedRealmObject;
        }
        AbsenceReason realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AbsenceReason.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((AbsenceReasonRealmProxyInterface) object).realmGet$AbsenceReasonID();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is set just before the proxy is built, so
                    // realm$injectObjectContext binds it to the found row. acceptDefaultValue is
                    // false because the row already holds data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AbsenceReason.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.AbsenceReasonRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the found row from carrying over to the next proxy
                    // built on this thread, even if construction throws.
                    objectContext.clear();
                }
            } else {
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
     * Creates the row with its id in one step, then copies the title. The id is not set again
     * afterwards because its setter would throw.
     */
    public static AbsenceReason copy(Realm realm, AbsenceReason newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AbsenceReason) cachedRealmObject;
        }

        AbsenceReason realmObject = realm.createObjectInternal(AbsenceReason.class, ((AbsenceReasonRealmProxyInterface) newObject).realmGet$AbsenceReasonID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AbsenceReasonRealmProxyInterface) realmObject).realmSet$AbsenceReasonTitle(((AbsenceReasonRealmProxyInterface) newObject).realmGet$AbsenceReasonTitle());
        return realmObject;
    }

    static AbsenceReason update(Realm realm, AbsenceReason realmObject, AbsenceReason newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AbsenceReasonRealmProxyInterface) realmObject).realmSet$AbsenceReasonTitle(((AbsenceReasonRealmProxyInterface) newObject).realmGet$AbsenceReasonTitle());
        return realmObject;
    }

    /**
     * Exposes the row binding, so copyOrUpdate can tell whether an object is already managed and
     * by which Realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
