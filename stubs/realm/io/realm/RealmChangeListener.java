// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

/**
 * Told when a Realm result it listens to is ready.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
