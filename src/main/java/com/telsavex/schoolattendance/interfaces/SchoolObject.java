package com.telsavex.schoolattendance.interfaces;

/**
 * Object identified by an id and a name
 */
public interface SchoolObject {
    /**
     * Name and id are both plain strings.
     */
    String getName();
    String getId();
}
