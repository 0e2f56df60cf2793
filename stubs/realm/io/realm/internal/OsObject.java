// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.internal;

public class OsObject {
    /**
     * Adds a row holding only its primary key and returns its index. The key must be new.
     */
    public static long createRowWithPrimaryKey(Table table, Object primaryKeyValue) {
        long primaryKey = table.getPrimaryKey();
        if (table.findFirst(primaryKey, primaryKeyValue) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long rowIndex = table.addEmptyRow();
        table.set(primaryKey, rowIndex, primaryKeyValue);
        return rowIndex;
    }
}
