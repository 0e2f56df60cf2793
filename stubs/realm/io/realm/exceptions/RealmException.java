// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
