// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * What Realm and DynamicRealm share: the store they open, their thread and their open state.
 */
public abstract class BaseRealm {

    /**
     * The realm, row and column info a proxy under construction binds to. See
     * RealmModelMediator.newInstance.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public String getPath() {
        return configuration.path;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /**
     * No thread check is made here, so any thread can close the instance, while Realm throws
     * IllegalStateException when close is called from a thread other than the one that opened it.
     */
    public void close() {
        closed = true;
    }

    boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        Table table = store.tables.get(clazz.getSimpleName());
        if (table == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return table;
    }

    /**
     * The managed object of the given class on the given row.
     */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        return RealmModelMediator.newInstance(clazz, this, getTable(clazz).getUncheckedRow(rowIndex),
                getSchema().getColumnInfo(clazz), false, Collections.<String>emptyList());
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }

    /**
     * The data of one configuration's path, shared by every instance opened on it: its tables,
     * its schema version and the lock a write transaction holds.
     */
    static final class Store {
        /**
         * Stores live in this static map for the life of the process and are never removed, so
         * closing every instance keeps the data, and nothing is ever written to the configured
         * path.
         */
        private static final Map<String, Store> stores = new HashMap<>();

        final Map<String, Table> tables = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        final RealmSchema schema = new RealmSchema(this);
        long version;

        /**
         * A new store starts at the configured version with a table for each stored model. An
         * older one is brought up to that version by the configured migration.
         */
        static synchronized Store open(RealmConfiguration configuration) {
            Store store = stores.get(configuration.path);
            if (store == null) {
                store = new Store();
                store.version = configuration.schemaVersion;
                for (OsObjectSchemaInfo info : RealmModelMediator.EXPECTED_OBJECT_SCHEMA_INFOS) {
                    store.tables.put(info.getClassName(), new Table(info, store.writeLock));
                }
                stores.put(configuration.path, store);
            } else if (store.version < configuration.schemaVersion) {
                store.migrate(configuration);
            }
            return store;
        }

        private void migrate(RealmConfiguration configuration) {
            if (configuration.migration == null) {
                throw new RealmException("Migration is required from schema version " + version + " to " + configuration.schemaVersion + ".");
            }
            writeLock.lock();
            try {
                configuration.migration.migrate(new DynamicRealm(configuration, this), version, configuration.schemaVersion);
            } finally {
                writeLock.unlock();
            }
            for (OsObjectSchemaInfo info : RealmModelMediator.EXPECTED_OBJECT_SCHEMA_INFOS) {
                if (!tables.containsKey(info.getClassName())) {
                    throw new RealmException("Migration is required: class '" + info.getClassName() + "' has been added.");
                }
            }
            version = configuration.schemaVersion;
            schema.clearColumnInfos();
        }
    }
}
