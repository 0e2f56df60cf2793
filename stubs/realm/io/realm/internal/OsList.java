// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.internal;

import java.util.List;

/**
 * The link-list cell of one row: the indexes of the linked rows in the target table, in order.
 */
public class OsList {
    private final Table table;
    private final long rowIndex;
    private final long columnIndex;

    public OsList(UncheckedRow row, long columnIndex) {
        this.table = row.getTable();
        this.rowIndex = row.getIndex();
        this.columnIndex = columnIndex;
    }

    public void addRow(long targetRowIndex) {
        synchronized (table) {
            insertRow(size(), targetRowIndex);
        }
    }

    public void insertRow(long position, long targetRowIndex) {
        synchronized (table) {
            table.checkInTransaction();
            table.getLinks(columnIndex, rowIndex).add((int) position, targetRowIndex);
        }
    }

    public void removeAll() {
        synchronized (table) {
            table.checkInTransaction();
            table.getLinks(columnIndex, rowIndex).clear();
        }
    }

    public long size() {
        synchronized (table) {
            return table.getLinks(columnIndex, rowIndex).size();
        }
    }

    public long getRow(long position) {
        synchronized (table) {
            List<Long> links = table.getLinks(columnIndex, rowIndex);
            return links.get((int) position);
        }
    }
}
