// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * The classes of a store, and each stored model's column info, made once from the store's tables.
 */
public class RealmSchema {
    private final BaseRealm.Store store;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(BaseRealm.Store store) {
        this.store = store;
    }

    public boolean contains(String className) {
        return store.tables.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        Table table = new Table(new OsObjectSchemaInfo.Builder(className).build(), store.writeLock);
        store.tables.put(className, table);
        return new RealmObjectSchema(table);
    }

    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            columnInfo = RealmModelMediator.createColumnInfo(clazz, new OsSchemaInfo(store.tables.values()));
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    synchronized void clearColumnInfos() {
        columnInfos.clear();
    }
}
