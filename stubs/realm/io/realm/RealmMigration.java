// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

/**
 * Brings a store written at an older schema version up to the configured one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
