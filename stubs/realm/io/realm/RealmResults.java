// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The managed objects a query found, as a list. It holds the rows found when the query ran.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<Long> rows = Collections.emptyList();
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    void load() {
        rows = query.findRows();
    }

    @Override
    public E get(int location) {
        query.realm.checkIfValid();
        return query.realm.get(query.clazz, rows.get(location));
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every object found that still exists. Returns false when none was found.
     */
    public boolean deleteAllFromRealm() {
        query.realm.checkIfValid();
        if (rows.isEmpty()) {
            return false;
        }
        for (long row : rows) {
            if (query.getTable().isValidRow(row)) {
                query.getTable().removeRow(row);
            }
        }
        rows = Collections.emptyList();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is accepted here, while Realm throws IllegalArgumentException for it.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    /**
     * A listener may remove itself while it runs.
     */
    void notifyChangeListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
