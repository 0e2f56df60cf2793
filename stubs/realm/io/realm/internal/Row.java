// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.internal;

/**
 * One row of a table, read and written by column index.
 */
public interface Row {
    long getIndex();

    Table getTable();

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    boolean getBoolean(long columnIndex);

    void setBoolean(long columnIndex, boolean value);

    OsList getLinkList(long columnIndex);
}
