// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on one class: string fields equal to the given values, all of them.
 */
public class RealmQuery<E extends RealmModel> {
    final BaseRealm realm;
    final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        columns.add(column);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        RealmResults<E> results = new RealmResults<>(this);
        results.load();
        return results;
    }

    /**
     * The results come back empty. The query runs on a later pass of the main looper, which then
     * tells the results' change listeners.
     */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        final RealmResults<E> results = new RealmResults<>(this);
        // Realm runs the query on a worker thread and notifies on the caller's looper; this runs
        // it on the main looper whatever thread called, and needs no looper on the caller.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                results.load();
                results.notifyChangeListeners();
            }
        });
        return results;
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Long> rows = findRows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    List<Long> findRows() {
        return table.findRows(columns, values);
    }

    Table getTable() {
        return table;
    }
}
