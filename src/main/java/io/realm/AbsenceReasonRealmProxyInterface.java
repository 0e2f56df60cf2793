/*
 * Lets copy and update read and write both plain and managed AbsenceReason objects through one
 * type, by casting to it.
 */
package io.realm;

/**
 * AbsenceReason accessors. The id and the title are both strings.
 */
public interface AbsenceReasonRealmProxyInterface {
    public String realmGet$AbsenceReasonID();
    public void realmSet$AbsenceReasonID(String value);
    public String realmGet$AbsenceReasonTitle();
    public void realmSet$AbsenceReasonTitle(String value);
}
