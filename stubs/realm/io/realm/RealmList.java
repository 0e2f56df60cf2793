// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A model's list field. Unmanaged, it is a plain list of objects. Managed, it reads and writes
 * the link-list cell of its owner's row, and its elements are managed objects.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        unmanagedList = new ArrayList<>();
        clazz = null;
        osList = null;
        realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return realm.get(clazz, osList.getRow(location));
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /**
     * A managed list links the rows of managed objects; it takes no unmanaged ones.
     */
    @Override
    public void add(int location, E object) {
        if (!isManaged()) {
            unmanagedList.add(location, object);
        } else {
            realm.checkIfValid();
            // Realm copies an unmanaged object into the Realm before linking it, while this stub
            // throws instead.
            if (!RealmObject.isManaged(object)) {
                throw new IllegalArgumentException("Only managed objects can be added to a managed RealmList.");
            }
            osList.insertRow(location, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        }
        modCount++;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }
}
