/*
 * Maps each of the six stored model classes to its generated proxy so the Realm runtime can work
 * with them by class alone. The schema list gives every table definition up front,
 * createColumnInfo resolves a model's column layout, newInstance wraps an existing row in a proxy,
 * and copyOrUpdate passes an object to its proxy's copy logic. Each method tests the class against
 * the same six models with exact equality, and any other class ends in the same
 * IllegalArgumentException.
 */
package io.realm;

import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.data.model.School;
import com.telsavex.schoolattendance.data.model.realm.RealmClass;
import com.telsavex.schoolattendance.data.model.realm.RealmSchedule;
import com.telsavex.schoolattendance.data.model.realm.RealmStudent;
import com.telsavex.schoolattendance.data.model.realm.RealmTeacher;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Lists the models stored in Realm and reaches each one's proxy. The Realm runtime builds its
 * tables from the schemas listed here, and creates, copies and wraps managed objects through it.
 */
class RealmModelMediator {

    /**
     * Built once when the class loads, with one entry per model taken from that model's proxy;
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
     */
    static final List<OsObjectSchemaInfo> EXPECTED_OBJECT_SCHEMA_INFOS = Arrays.asList(
            SchoolRealmProxy.getExpectedObjectSchemaInfo(),
            RealmClassRealmProxy.getExpectedObjectSchemaInfo(),
            RealmTeacherRealmProxy.getExpectedObjectSchemaInfo(),
            RealmScheduleRealmProxy.getExpectedObjectSchemaInfo(),
            RealmStudentRealmProxy.getExpectedObjectSchemaInfo(),
            AbsenceReasonRealmProxy.getExpectedObjectSchemaInfo());

    /**
     * Matches with equals rather than isAssignableFrom, so only the exact model class is found:
     * RealmStudent.class reaches RealmStudentRealmProxy.createColumnInfo, while a subclass or a
     * proxy class falls through to the exception.
     */
    static ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        if (clazz.equals(School.class)) {
            return SchoolRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmClass.class)) {
            return RealmClassRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTeacher.class)) {
            return RealmTeacherRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmSchedule.class)) {
            return RealmScheduleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmStudent.class)) {
            return RealmStudentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AbsenceReason.class)) {
            return AbsenceReasonRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached for any class outside the six models, including a proxy class passed in place of
        // its model.
        throw notStored(clazz);
    }

    /**
     * Wraps an existing row in a new proxy. The proxy's constructor takes the row from the object
     * context set here.
     */
    static <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields) {
        // The context has to be filled before any proxy is constructed, since construction reads
        // it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz.equals(School.class)) {
                return clazz.cast(new SchoolRealmProxy());
            }
            if (clazz.equals(RealmClass.class)) {
                return clazz.cast(new RealmClassRealmProxy());
            }
            if (clazz.equals(RealmTeacher.class)) {
                return clazz.cast(new RealmTeacherRealmProxy());
            }
            if (clazz.equals(RealmSchedule.class)) {
                return clazz.cast(new RealmScheduleRealmProxy());
            }
            if (clazz.equals(RealmStudent.class)) {
                return clazz.cast(new RealmStudentRealmProxy());
            }
            if (clazz.equals(AbsenceReason.class)) {
                return clazz.cast(new AbsenceReasonRealmProxy());
            }
            throw notStored(clazz);
        } finally {
            // Runs even when no class matches or a constructor throws, so the realm, row and
            // column info set above are never left in the context for a later call.
            objectContext.clear();
        }
    }

    /**
     * Each proxy's copyOrUpdate returns its model type, and the cast back to E is unchecked
     * because E is only known to be a RealmModel.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object's class is its proxy; the model is the proxy's superclass.
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        // Through the superclass lookup, a managed RealmStudentRealmProxy resolves to RealmStudent
        // and is sent to the RealmStudent branch, the same as an unmanaged RealmStudent; update
        // and the shared cache pass through unchanged.
        if (clazz.equals(School.class)) {
            return (E) SchoolRealmProxy.copyOrUpdate(realm, (School) object, update, cache);
        }
        if (clazz.equals(RealmClass.class)) {
            return (E) RealmClassRealmProxy.copyOrUpdate(realm, (RealmClass) object, update, cache);
        }
        if (clazz.equals(RealmTeacher.class)) {
            return (E) RealmTeacherRealmProxy.copyOrUpdate(realm, (RealmTeacher) object, update, cache);
        }
        if (clazz.equals(RealmSchedule.class)) {
            return (E) RealmScheduleRealmProxy.copyOrUpdate(realm, (RealmSchedule) object, update, cache);
        }
        if (clazz.equals(RealmStudent.class)) {
            return (E) RealmStudentRealmProxy.copyOrUpdate(realm, (RealmStudent) object, update, cache);
        }
        if (clazz.equals(AbsenceReason.class)) {
            return (E) AbsenceReasonRealmProxy.copyOrUpdate(realm, (AbsenceReason) object, update, cache);
        }
        throw notStored(clazz);
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw notStored(clazz)" and
     * the compiler sees that each method ends without a missing return.
     */
    private static IllegalArgumentException notStored(Class<?> clazz) {
        return new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }
}
