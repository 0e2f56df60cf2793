// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import android.content.Context;

import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.List;

/**
 * A typed view of the default store: queries, copies into it and write transactions. A
 * transaction holds the store's write lock, so writers on other threads wait for its commit.
 */
public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration, Store.open(configuration));
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        // Each call builds a new instance with its own closed flag, whereas Realm hands back the
        // thread's cached instance and counts its references.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkIfValid();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        store.writeLock.unlock();
    }

    public void deleteAll() {
        checkIfValid();
        for (Table table : store.tables.values()) {
            table.clear();
        }
    }

    /**
     * Stores an unmanaged object and everything it links to, updating the rows whose primary keys
     * already exist, and returns the managed object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return RealmModelMediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    /**
     * Like copyToRealmOrUpdate, but an existing primary key is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return RealmModelMediator.copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        return RealmModelMediator.newInstance(clazz, this, table.getUncheckedRow(rowIndex),
                getSchema().getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }
}
