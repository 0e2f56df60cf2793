// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

/**
 * The store as a migration sees it: its schema, by class name.
 */
public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, Store store) {
        super(configuration, store);
    }
}
