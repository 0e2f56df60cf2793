// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

/**
 * Column types: a string or boolean cell, or a list of links to rows of another table.
 */
public enum RealmFieldType {
    STRING, BOOLEAN, LIST
}
