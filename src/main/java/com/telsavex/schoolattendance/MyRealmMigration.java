/*
 * Upgrades the on-device Realm file's schema when it is opened under a newer schema version. Realm
 * passes the file's stored version and the configured one, and only a file at version 0 is
 * changed.
 */
package com.telsavex.schoolattendance;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

class MyRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        Log.e("100 Calories Diet","oldVersion= "+oldVersion);
        Log.e("100 Calories Diet","newVersion= "+newVersion);

        if (oldVersion == 0) {
            // The check leaves an existing RealmStudent class as it is, so only a missing class is
            // created.
            if(!schema.contains("RealmStudent")){
                schema.create("RealmStudent")
                        .addField("StudentID", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("FamilyName", String.class)
                        .addField("FirstName", String.class)
                        .addField("ClassID", String.class)
                        .addField("schoolId", String.class);
            }
        }
    }
}
