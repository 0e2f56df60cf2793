// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * One class of the schema: its column names, in column order, and which one is the primary key.
 * Cells take the type of what is written to them, so the column types are not kept.
 */
public class OsObjectSchemaInfo {
    private final String className;
    final List<String> columnNames = new ArrayList<>();
    long primaryKey = -1;

    OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    void addColumn(String columnName, boolean isPrimaryKey) {
        if (isPrimaryKey) {
            primaryKey = columnNames.size();
        }
        columnNames.add(columnName);
    }

    public static class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String className) {
            info = new OsObjectSchemaInfo(className);
        }

        /**
         * Only the name and the primary key flag are kept; type, isIndexed and isRequired are
         * dropped, unlike Realm, which builds its column from them.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey,
                                            boolean isIndexed, boolean isRequired) {
            info.addColumn(name, isPrimaryKey);
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            info.addColumn(name, false);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
