// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.internal;

import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One class's rows, held in memory. A row is an array of cells: a String, a Boolean or, for a
 * link list, the list of linked row indexes. A deleted row leaves a null behind, so the indexes of
 * the other rows never change. Every change needs the store's write transaction, held through
 * writeLock by the writing thread.
 */
public class Table {
    public static final long NO_MATCH = -1;

    // The "native pointer" of a table is its place in this list.
    private static final List<Table> tablesByPointer = new ArrayList<>();

    final OsObjectSchemaInfo schema;
    private final ReentrantLock writeLock;
    private final List<Object[]> rows = new ArrayList<>();
    private final long nativePtr;

    /**
     * Creates an empty table with the columns of the given schema, or with none.
     */
    public Table(OsObjectSchemaInfo expected, ReentrantLock writeLock) {
        this.schema = new OsObjectSchemaInfo(expected.getClassName());
        for (String columnName : expected.columnNames) {
            schema.addColumn(columnName, schema.columnNames.size() == expected.primaryKey);
        }
        this.writeLock = writeLock;
        synchronized (tablesByPointer) {
            tablesByPointer.add(this);
            nativePtr = tablesByPointer.size() - 1;
        }
    }

    private static Table fromPointer(long nativePtr) {
        synchronized (tablesByPointer) {
            return tablesByPointer.get((int) nativePtr);
        }
    }

    public String getName() {
        return "class_" + schema.getClassName();
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getPrimaryKey() {
        return schema.primaryKey;
    }

    public long getColumnIndex(String columnName) {
        return schema.getColumnIndex(columnName);
    }

    public synchronized void addColumn(String columnName, boolean isPrimaryKey) {
        checkInTransaction();
        schema.addColumn(columnName, isPrimaryKey);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                rows.set(i, Arrays.copyOf(rows.get(i), schema.columnNames.size()));
            }
        }
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, rowIndex);
    }

    public synchronized boolean isValidRow(long rowIndex) {
        return rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    /**
     * The indexes of the live rows whose cells equal the given values, column by column.
     */
    public synchronized List<Long> findRows(List<Long> columns, List<?> values) {
        List<Long> found = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            boolean matches = row != null;
            for (int c = 0; matches && c < columns.size(); c++) {
                matches = Objects.equals(row[columns.get(c).intValue()], values.get(c));
            }
            if (matches) {
                found.add((long) i);
            }
        }
        return found;
    }

    synchronized long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null && Objects.equals(rows.get(i)[(int) columnIndex], value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    synchronized long addEmptyRow() {
        checkInTransaction();
        rows.add(new Object[schema.columnNames.size()]);
        return rows.size() - 1;
    }

    public synchronized void removeRow(long rowIndex) {
        checkInTransaction();
        liveRow(rowIndex);
        rows.set((int) rowIndex, null);
    }

    public synchronized void clear() {
        checkInTransaction();
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, null);
        }
    }

    synchronized Object get(long columnIndex, long rowIndex) {
        return liveRow(rowIndex)[(int) columnIndex];
    }

    synchronized void set(long columnIndex, long rowIndex, Object value) {
        checkInTransaction();
        liveRow(rowIndex)[(int) columnIndex] = value;
    }

    @SuppressWarnings("unchecked")
    synchronized List<Long> getLinks(long columnIndex, long rowIndex) {
        Object[] row = liveRow(rowIndex);
        if (row[(int) columnIndex] == null) {
            row[(int) columnIndex] = new ArrayList<Long>();
        }
        return (List<Long>) row[(int) columnIndex];
    }

    private Object[] liveRow(long rowIndex) {
        if (!isValidRow(rowIndex)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return rows.get((int) rowIndex);
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return fromPointer(nativeTablePtr).findFirst(columnIndex, null);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return fromPointer(nativeTablePtr).findFirst(columnIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        fromPointer(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        fromPointer(nativeTablePtr).set(columnIndex, rowIndex, null);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        fromPointer(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        // Realm throws RealmPrimaryKeyConstraintException here; this stub throws a plain
        // RealmException, so code that catches the former will not see it.
        throw new RealmException("Primary key value already exists: " + value + " .");
    }
}
