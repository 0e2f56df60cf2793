// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm;

import io.realm.internal.Table;

import java.util.Arrays;

/**
 * One class of a store's schema, as a migration changes it.
 */
public class RealmObjectSchema {
    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // fieldType is ignored, while Realm takes the column type from it.
        table.addColumn(fieldName, Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY));
        return this;
    }
}
