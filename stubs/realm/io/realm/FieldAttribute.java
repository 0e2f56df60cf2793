// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
