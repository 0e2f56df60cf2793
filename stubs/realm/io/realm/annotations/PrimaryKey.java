// Stand-in for Realm's runtime (in memory, for hosts where Realm's native library cannot load).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model's primary key field. The stand-in reads keys from the proxies' schemas, not from
 * this annotation.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
