// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The schema of an open store: one OsObjectSchemaInfo per table, by class name.
 */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> objectSchemaInfos = new HashMap<>();

    public OsSchemaInfo(Iterable<Table> tables) {
        for (Table table : tables) {
            objectSchemaInfos.put(table.schema.getClassName(), table.schema);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = objectSchemaInfos.get(className);
        if (info == null) {
            throw new IllegalStateException("Class '" + className + "' is missing from the Realm schema.");
        }
        return info;
    }
}
