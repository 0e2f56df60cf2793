// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

/**
 * Marks a class whose objects can be stored in Realm.
 */
public interface RealmModel {
}
