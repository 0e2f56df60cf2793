/*
 * Binds a RealmClass to a row of its table and moves class records between JSON, plain objects and
 * the Realm. Reads and writes go through proxyState to the row, using the column indices in
 * RealmClassColumnInfo. A proxy learns its row from a per-thread object context, which callers set
 * just before constructing it and clear right after. ClassID is the primary key and is fixed once
 * the row exists, so every copy, update and insert first looks the row up by it. All ten columns,
 * the pupil counts included, are nullable strings.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.telsavex.schoolattendance.data.model.realm.RealmClass;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmClass, in the shape of RealmScheduleRealmProxy. It holds the members that
 * SchoolRealmProxy and RealmModelMediator call; every accessor goes to the backing row through
 * proxyState.
 */
public class RealmClassRealmProxy extends RealmClass
    implements RealmObjectProxy, RealmClassRealmProxyInterface {

    /**
     * Holds the column index of each of the ten properties. Each index is found by name in the
     * open file's schema, so the accessors need no lookup by name.
     */
    static final class RealmClassColumnInfo extends ColumnInfo {
        long GradeIDIndex;
        long GradeTitleIndex;
        long ClassIDIndex;
        long ClassTitleIndex;
        long SchoolYearIDIndex;
        long NbMaleIndex;
        long NbFemaleIndex;
        long EducationTypeIndex;
        long ClassGenderIndex;
        /**
         * Named with a lowercase s to match the schoolId column, unlike the capitalised names
         * above.
         */
        long schoolIdIndex;

        RealmClassColumnInfo(OsSchemaInfo schemaInfo) {
            // 10 matches the ten addColumnDetails calls below. Adding a property means raising
            // this number and adding a line here, in copy and in the schema builder.
            super(10);
            // This name must be the one given to the schema builder further down.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmClass");
            this.GradeIDIndex = addColumnDetails("GradeID", objectSchemaInfo);
            this.GradeTitleIndex = addColumnDetails("GradeTitle", objectSchemaInfo);
            this.ClassIDIndex = addColumnDetails("ClassID", objectSchemaInfo);
            this.ClassTitleIndex = addColumnDetails("ClassTitle", objectSchemaInfo);
            this.SchoolYearIDIndex = addColumnDetails("SchoolYearID", objectSchemaInfo);
            this.NbMaleIndex = addColumnDetails("NbMale", objectSchemaInfo);
            this.NbFemaleIndex = addColumnDetails("NbFemale", objectSchemaInfo);
            this.EducationTypeIndex = addColumnDetails("EducationType", objectSchemaInfo);
            this.ClassGenderIndex = addColumnDetails("ClassGender", objectSchemaInfo);
            this.schoolIdIndex = addColumnDetails("schoolId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes src's shared state, then the ten
         * indices are copied across.
         */
        RealmClassColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmClassColumnInfo(this, mutable);
        }

        /**
         * All ten index fields must be copied. One left out would stay 0 in the copy and so point
         * at column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmClassColumnInfo src = (RealmClassColumnInfo) rawSrc;
            final RealmClassColumnInfo dst = (RealmClassColumnInfo) rawDst;
            dst.GradeIDIndex = src.GradeIDIndex;
            dst.GradeTitleIndex = src.GradeTitleIndex;
            dst.ClassIDIndex = src.ClassIDIndex;
            dst.ClassTitleIndex = src.ClassTitleIndex;
            dst.SchoolYearIDIndex = src.SchoolYearIDIndex;
            dst.NbMaleIndex = src.NbMaleIndex;
            dst.NbFemaleIndex = src.NbFemaleIndex;
            dst.EducationTypeIndex = src.EducationTypeIndex;
            dst.ClassGenderIndex = src.ClassGenderIndex;
            dst.schoolIdIndex = src.schoolIdIndex;
        }
    }

    /**
     * Both are filled by realm$injectObjectContext, and every accessor below dereferences them.
     */
    private RealmClassColumnInfo columnInfo;
    private ProxyState<RealmClass> proxyState;

    /**
     * Ends the construction phase. Afterwards the setters write straight to the row, and the
     * ClassID setter throws instead of ignoring the value.
     */
    RealmClassRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens once per proxy, and later calls keep the existing row.
        if (this.proxyState != null) {
            return;
        }

        // Takes the realm, row, column info, default-value flag and excluded fields from the
        // per-thread context. copyOrUpdate and createOrUpdateUsingJsonObject set that context just
        // before they build a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmClassColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmClass>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first calls checkIfValid, so a closed Realm or a call from another thread fails
     * before the row is touched. The result is null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$GradeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GradeIDIndex);
    }

    /**
     * All the non-key setters below share three paths. During construction the value is kept only
     * when the context accepts defaults, and is then written with the default flag. After
     * construction it goes to the row after a validity check. A null clears the column in either
     * phase.
     */
    public void realmSet$GradeID(String value) {
        if (proxyState.isUnderConstruction()) {
            // Rows made by copy use acceptDefaultValue false. On that path a value set during
            // construction is dropped, and copy's explicit setter call supplies the real one.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null is stored as a real null, not an empty string, because the column is not
                // required.
                row.getTable().setNull(columnInfo.GradeIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.GradeIDIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, a write to a closed Realm or from another thread fails here before
        // the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GradeIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GradeIDIndex, value);
    }

    /**
     * GradeTitle is a free-form nullable string, with the same null and validity rules as GradeID.
     */
    @SuppressWarnings("cast")
    public String realmGet$GradeTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GradeTitleIndex);
    }

    /**
     * Same three paths as realmSet$GradeID, applied to the GradeTitle column.
     */
    public void realmSet$GradeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GradeTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.GradeTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GradeTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GradeTitleIndex, value);
    }

    /**
     * Reads the primary key. It never changes for the life of the row, so callers can use it as
     * the row's identity.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassIDIndex);
    }

    /**
     * During construction the value has no effect, because createObjectInternal already gave the
     * row its key. After that every call throws, even one whose value equals the current key.
     */
    public void realmSet$ClassID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ClassID' cannot be changed after object was created.");
    }

    /**
     * ClassTitle follows the same null and validity rules as the other text columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassTitleIndex);
    }

    /**
     * Same three paths as realmSet$GradeID, for ClassTitle.
     */
    public void realmSet$ClassTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClassTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClassTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClassTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClassTitleIndex, value);
    }

    /**
     * SchoolYearID is kept as text, and its form is never checked.
     */
    @SuppressWarnings("cast")
    public String realmGet$SchoolYearID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SchoolYearIDIndex);
    }

    /**
     * Same three paths as realmSet$GradeID, for SchoolYearID.
     */
    public void realmSet$SchoolYearID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SchoolYearIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SchoolYearIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SchoolYearIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SchoolYearIDIndex, value);
    }

    /**
     * The count is stored as text, such as "25". Callers must parse it before doing arithmetic,
     * and get null when it was never set.
     */
    @SuppressWarnings("cast")
    public String realmGet$NbMale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NbMaleIndex);
    }

    /**
     * Accepts any string: a value such as "abc" is stored as given, since nothing here checks that
     * it is a number.
     */
    public void realmSet$NbMale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NbMaleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.NbMaleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NbMaleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NbMaleIndex, value);
    }

    /**
     * Same text form as NbMale, such as "18". Adding the two counts needs both parsed first, so
     * "25" and "18" give 43 only after conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$NbFemale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NbFemaleIndex);
    }

    /**
     * Same three paths as realmSet$GradeID, for NbFemale.
     */
    public void realmSet$NbFemale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NbFemaleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.NbFemaleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NbFemaleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NbFemaleIndex, value);
    }

    /**
     * EducationType is an unchecked nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$EducationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EducationTypeIndex);
    }

    public void realmSet$EducationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EducationTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.EducationTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EducationTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EducationTypeIndex, value);
    }

    /**
     * ClassGender is an unchecked nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClassGender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClassGenderIndex);
    }

    public void realmSet$ClassGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClassGenderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClassGenderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClassGenderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClassGenderIndex, value);
    }

    /**
     * schoolId is a plain string column, not a link to a school row, so nothing here keeps it in
     * step with the school's own id.
     */
    @SuppressWarnings("cast")
    public String realmGet$schoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schoolIdIndex);
    }

    /**
     * Same three paths as realmSet$GradeID, for schoolId.
     */
    public void realmSet$schoolId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schoolIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.schoolIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schoolIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schoolIdIndex, value);
    }

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo always hands out this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The last three flags of each property are primary key, indexed and required. The table name
     * here must match the one the column info looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmClass");
        builder.addPersistedProperty("GradeID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("GradeTitle", RealmFieldType.STRING, false, false, false);
        // ClassID is key and indexed but not required, so at most one row may hold a null key.
        // That is why every lookup below has a findFirstNull branch.
        builder.addPersistedProperty("ClassID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ClassTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SchoolYearID", RealmFieldType.STRING, false, false, false);
        // Pupil counts are STRING columns, so they compare as text: "9" comes after "10".
        builder.addPersistedProperty("NbMale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NbFemale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EducationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClassGender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("schoolId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices by name against the given schema.
     */
    public static RealmClassColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmClassColumnInfo(schemaInfo);
    }

    /**
     * When update is true and a row with the JSON's ClassID exists, that row is updated; otherwise
     * a new row is created. Either way, only the fields the JSON names are then set. An absent key
     * leaves its column as it was, an explicit JSON null clears it, and any other value is read
     * with getString.
     */
    @SuppressWarnings("cast")
    public static RealmClass createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RealmClassRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmClass.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so a JSON without ClassID
            // searches here for the row whose key is null.
            if (json.isNull("ClassID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ClassID"));
            }
            // No matching row leaves obj null, so the creation branch below takes over.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set just before the proxy is built, so
                    // realm$injectObjectContext binds it to the found row. The finally clears it
                    // so the row cannot carry over to the next proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmClass.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmClassRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating a row needs the key present, even as null. For example, {"ClassTitle":"1A"}
            // throws here, although with update true it would first have searched for a row with a
            // null key.
            if (!json.has("ClassID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ClassID'.");
            }
            if (json.isNull("ClassID")) {
                obj = (io.realm.RealmClassRealmProxy) realm.createObjectInternal(RealmClass.class, null, true, excludeFields);
            } else {
                // acceptDefaultValue is true on this path. Values set while the object is built
                // are therefore written with the default flag, and the JSON fields below then
                // overwrite the ones they name.
                obj = (io.realm.RealmClassRealmProxy) realm.createObjectInternal(RealmClass.class, json.getString("ClassID"), true, excludeFields);
            }
        }
        // For example, {"ClassID":"7","GradeID":null} on an existing row clears GradeID and leaves
        // GradeTitle and the other columns untouched.
        if (json.has("GradeID")) {
            if (json.isNull("GradeID")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$GradeID(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$GradeID((String) json.getString("GradeID"));
            }
        }
        if (json.has("GradeTitle")) {
            if (json.isNull("GradeTitle")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$GradeTitle(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$GradeTitle((String) json.getString("GradeTitle"));
            }
        }
        if (json.has("ClassTitle")) {
            if (json.isNull("ClassTitle")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$ClassTitle(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$ClassTitle((String) json.getString("ClassTitle"));
            }
        }
        if (json.has("SchoolYearID")) {
            if (json.isNull("SchoolYearID")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$SchoolYearID(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$SchoolYearID((String) json.getString("SchoolYearID"));
            }
        }
        // getString turns a JSON number into text, so "NbMale": 25 is stored as "25".
        if (json.has("NbMale")) {
            if (json.isNull("NbMale")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$NbMale(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$NbMale((String) json.getString("NbMale"));
            }
        }
        if (json.has("NbFemale")) {
            if (json.isNull("NbFemale")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$NbFemale(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$NbFemale((String) json.getString("NbFemale"));
            }
        }
        if (json.has("EducationType")) {
            if (json.isNull("EducationType")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$EducationType(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$EducationType((String) json.getString("EducationType"));
            }
        }
        if (json.has("ClassGender")) {
            if (json.isNull("ClassGender")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$ClassGender(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$ClassGender((String) json.getString("ClassGender"));
            }
        }
        if (json.has("schoolId")) {
            if (json.isNull("schoolId")) {
                ((RealmClassRealmProxyInterface) obj).realmSet$schoolId(null);
            } else {
                ((RealmClassRealmProxyInterface) obj).realmSet$schoolId((String) json.getString("schoolId"));
            }
        }
        // Returns the bound proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain RealmClass, then hands it to copyToRealm, which adds it
     * rather than updating an existing row. Keys it does not know are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmClass createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever ClassID appears at all, even with a null value, because a null key is
        // allowed.
        boolean jsonHasPrimaryKey = false;
        // An unmanaged object: values collect here, and nothing touches the Realm until
        // copyToRealm at the end.
        final RealmClass obj = new RealmClass();
        reader.beginObject();
        // Keys may come in any order, and each is matched by name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("GradeID")) {
                // A null token must be consumed with skipValue, or the following nextName call
                // fails because the reader is still on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$GradeID(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$GradeID((String) reader.nextString());
                }
            } else if (name.equals("GradeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$GradeTitle(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$GradeTitle((String) reader.nextString());
                }
            } else if (name.equals("ClassID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$ClassID(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$ClassID((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("ClassTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$ClassTitle(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$ClassTitle((String) reader.nextString());
                }
            } else if (name.equals("SchoolYearID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$SchoolYearID(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$SchoolYearID((String) reader.nextString());
                }
            } else if (name.equals("NbMale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$NbMale(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$NbMale((String) reader.nextString());
                }
            } else if (name.equals("NbFemale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$NbFemale(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$NbFemale((String) reader.nextString());
                }
            } else if (name.equals("EducationType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$EducationType(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$EducationType((String) reader.nextString());
                }
            } else if (name.equals("ClassGender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$ClassGender(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$ClassGender((String) reader.nextString());
                }
            } else if (name.equals("schoolId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmClassRealmProxyInterface) obj).realmSet$schoolId(null);
                } else {
                    ((RealmClassRealmProxyInterface) obj).realmSet$schoolId((String) reader.nextString());
                }
            } else {
                // A key it does not know is consumed whole, nested objects and arrays included, so
                // extra fields in the JSON are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read: {"ClassTitle":"1A"} is read to its end and
        // then rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ClassID'.");
        }
        // copyToRealm adds a new managed row and returns the managed object, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a RealmClass into this Realm. An object already managed by the same file comes back
     * unchanged, and one from another thread is rejected. Otherwise, when update is true and a row
     * with the same ClassID exists, that row is updated; if not, copy makes a new row.
     */
    public static RealmClass copyOrUpdate(Realm realm, RealmClass object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects belong to their thread, so crossing threads throws instead of
            // reading the other Realm's row.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same Realm file, so the object is already stored there. A
            // managed object from another file on this thread is copied like a plain one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this call, so the same
        // object met twice gives the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmClass) cachedRealmObject;
        }
        RealmClass realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmClass.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((RealmClassRealmProxyInterface) object).realmGet$ClassID();
            // A null ClassID matches the single row, if any, whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmClass.class), false, Collections.<String> emptyList());
                    // Cached at once, so later visits to the same source object reuse this proxy.
                    realmObject = new io.realm.RealmClassRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // An update was asked for, but no row has this key, so the object is copied into a
                // new row instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with its ClassID in one step, then copies the other nine fields one by one.
     * ClassID is skipped afterwards because its setter would throw on a finished object.
     */
    public static RealmClass copy(Realm realm, RealmClass newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmClass) cachedRealmObject;
        }

        // With acceptDefaultValue false, values assigned while the proxy is built are dropped, so
        // only the setter calls below decide each column.
        RealmClass realmObject = realm.createObjectInternal(RealmClass.class, ((RealmClassRealmProxyInterface) newObject).realmGet$ClassID(), false, Collections.<String>emptyList());
        // Cached before the fields are filled, so the source object maps to this row while the
        // copying is still under way.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmClassRealmProxyInterface) realmObject).realmSet$GradeID(((RealmClassRealmProxyInterface) newObject).realmGet$GradeID());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$GradeTitle(((RealmClassRealmProxyInterface) newObject).realmGet$GradeTitle());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$ClassTitle(((RealmClassRealmProxyInterface) newObject).realmGet$ClassTitle());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$SchoolYearID(((RealmClassRealmProxyInterface) newObject).realmGet$SchoolYearID());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$NbMale(((RealmClassRealmProxyInterface) newObject).realmGet$NbMale());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$NbFemale(((RealmClassRealmProxyInterface) newObject).realmGet$NbFemale());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$EducationType(((RealmClassRealmProxyInterface) newObject).realmGet$EducationType());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$ClassGender(((RealmClassRealmProxyInterface) newObject).realmGet$ClassGender());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$schoolId(((RealmClassRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    /**
     * Writes a RealmClass straight into the table through native calls, without building a proxy,
     * and returns its row index. A ClassID that is already present is rejected. Null fields are
     * not written, so those columns keep the new row's initial state.
     */
    public static long insert(Realm realm, RealmClass object, Map<RealmModel,Long> cache) {
        // An object already managed by this same file is not written again; its own row index is
        // returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmClass.class);
        // The raw table pointer lets the field writes below go straight to the native table.
        long tableNativePtr = table.getNativePtr();
        // Column indices come from this Realm's schema rather than from a proxy, since no proxy
        // exists on this path.
        RealmClassColumnInfo columnInfo = (RealmClassColumnInfo) realm.getSchema().getColumnInfo(RealmClass.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmClassRealmProxyInterface) object).realmGet$ClassID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a free key makes a new row. For example, inserting ClassID "7" twice creates the
        // row the first time and is rejected the second time.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the object to its row index before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$GradeID = ((RealmClassRealmProxyInterface) object).realmGet$GradeID();
        // A null field is skipped rather than written, which is enough because the row was just
        // created.
        if (realmGet$GradeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GradeIDIndex, rowIndex, realmGet$GradeID, false);
        }
        String realmGet$GradeTitle = ((RealmClassRealmProxyInterface) object).realmGet$GradeTitle();
        if (realmGet$GradeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GradeTitleIndex, rowIndex, realmGet$GradeTitle, false);
        }
        String realmGet$ClassTitle = ((RealmClassRealmProxyInterface) object).realmGet$ClassTitle();
        if (realmGet$ClassTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
        }
        String realmGet$SchoolYearID = ((RealmClassRealmProxyInterface) object).realmGet$SchoolYearID();
        if (realmGet$SchoolYearID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolYearIDIndex, rowIndex, realmGet$SchoolYearID, false);
        }
        String realmGet$NbMale = ((RealmClassRealmProxyInterface) object).realmGet$NbMale();
        if (realmGet$NbMale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbMaleIndex, rowIndex, realmGet$NbMale, false);
        }
        String realmGet$NbFemale = ((RealmClassRealmProxyInterface) object).realmGet$NbFemale();
        if (realmGet$NbFemale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbFemaleIndex, rowIndex, realmGet$NbFemale, false);
        }
        String realmGet$EducationType = ((RealmClassRealmProxyInterface) object).realmGet$EducationType();
        if (realmGet$EducationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EducationTypeIndex, rowIndex, realmGet$EducationType, false);
        }
        String realmGet$ClassGender = ((RealmClassRealmProxyInterface) object).realmGet$ClassGender();
        if (realmGet$ClassGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassGenderIndex, rowIndex, realmGet$ClassGender, false);
        }
        String realmGet$schoolId = ((RealmClassRealmProxyInterface) object).realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        }
        // The index of the new row in the RealmClass table.
        return rowIndex;
    }

    /**
     * Works like insert, except that a row already holding the same ClassID is reused and fully
     * overwritten, nulls included, instead of being rejected.
     */
    public static long insertOrUpdate(Realm realm, RealmClass object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmClass.class);
        long tableNativePtr = table.getNativePtr();
        RealmClassColumnInfo columnInfo = (RealmClassColumnInfo) realm.getSchema().getColumnInfo(RealmClass.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmClassRealmProxyInterface) object).realmGet$ClassID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Creates a row only for a new key. Otherwise rowIndex already points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$GradeID = ((RealmClassRealmProxyInterface) object).realmGet$GradeID();
        // Unlike insert, a null is written explicitly. If row "7" has GradeID "G1" and the
        // object's GradeID is null, the column becomes null rather than keeping "G1".
        if (realmGet$GradeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GradeIDIndex, rowIndex, realmGet$GradeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GradeIDIndex, rowIndex, false);
        }
        String realmGet$GradeTitle = ((RealmClassRealmProxyInterface) object).realmGet$GradeTitle();
        if (realmGet$GradeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GradeTitleIndex, rowIndex, realmGet$GradeTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GradeTitleIndex, rowIndex, false);
        }
        String realmGet$ClassTitle = ((RealmClassRealmProxyInterface) object).realmGet$ClassTitle();
        if (realmGet$ClassTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, realmGet$ClassTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClassTitleIndex, rowIndex, false);
        }
        String realmGet$SchoolYearID = ((RealmClassRealmProxyInterface) object).realmGet$SchoolYearID();
        if (realmGet$SchoolYearID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchoolYearIDIndex, rowIndex, realmGet$SchoolYearID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SchoolYearIDIndex, rowIndex, false);
        }
        String realmGet$NbMale = ((RealmClassRealmProxyInterface) object).realmGet$NbMale();
        if (realmGet$NbMale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbMaleIndex, rowIndex, realmGet$NbMale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NbMaleIndex, rowIndex, false);
        }
        String realmGet$NbFemale = ((RealmClassRealmProxyInterface) object).realmGet$NbFemale();
        if (realmGet$NbFemale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NbFemaleIndex, rowIndex, realmGet$NbFemale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NbFemaleIndex, rowIndex, false);
        }
        String realmGet$EducationType = ((RealmClassRealmProxyInterface) object).realmGet$EducationType();
        if (realmGet$EducationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EducationTypeIndex, rowIndex, realmGet$EducationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EducationTypeIndex, rowIndex, false);
        }
        String realmGet$ClassGender = ((RealmClassRealmProxyInterface) object).realmGet$ClassGender();
        if (realmGet$ClassGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClassGenderIndex, rowIndex, realmGet$ClassGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClassGenderIndex, rowIndex, false);
        }
        String realmGet$schoolId = ((RealmClassRealmProxyInterface) object).realmGet$schoolId();
        if (realmGet$schoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, realmGet$schoolId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy of a managed RealmClass, with all ten fields read from the row, so
     * the copy no longer depends on the Realm. The cache remembers the shallowest depth at which
     * each object was copied.
     */
    public static RealmClass createDetachedCopy(RealmClass realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmClass standaloneObject;
        // On the first visit, a new plain object is cached together with the depth at which it was
        // reached.
        if (cachedObject == null) {
            standaloneObject = new RealmClass();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Already copied at this depth or a shallower one, so the cached copy is returned as
            // it is. For example, cached at depth 1 and met again at depth 2, nothing is redone;
            // met at depth 0, it is refilled and its depth lowered to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmClass)cachedObject.object;
            }
            standaloneObject = (RealmClass)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$GradeID(((RealmClassRealmProxyInterface) realmObject).realmGet$GradeID());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$GradeTitle(((RealmClassRealmProxyInterface) realmObject).realmGet$GradeTitle());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$ClassID(((RealmClassRealmProxyInterface) realmObject).realmGet$ClassID());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$ClassTitle(((RealmClassRealmProxyInterface) realmObject).realmGet$ClassTitle());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$SchoolYearID(((RealmClassRealmProxyInterface) realmObject).realmGet$SchoolYearID());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$NbMale(((RealmClassRealmProxyInterface) realmObject).realmGet$NbMale());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$NbFemale(((RealmClassRealmProxyInterface) realmObject).realmGet$NbFemale());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$EducationType(((RealmClassRealmProxyInterface) realmObject).realmGet$EducationType());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$ClassGender(((RealmClassRealmProxyInterface) realmObject).realmGet$ClassGender());
        ((RealmClassRealmProxyInterface) standaloneObject).realmSet$schoolId(((RealmClassRealmProxyInterface) realmObject).realmGet$schoolId());
        return standaloneObject;
    }

    /**
     * Overwrites every non-key column of the managed row with the source's values, nulls included.
     * ClassID is left alone because the two already share it.
     */
    static RealmClass update(Realm realm, RealmClass realmObject, RealmClass newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmClassRealmProxyInterface) realmObject).realmSet$GradeID(((RealmClassRealmProxyInterface) newObject).realmGet$GradeID());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$GradeTitle(((RealmClassRealmProxyInterface) newObject).realmGet$GradeTitle());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$ClassTitle(((RealmClassRealmProxyInterface) newObject).realmGet$ClassTitle());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$SchoolYearID(((RealmClassRealmProxyInterface) newObject).realmGet$SchoolYearID());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$NbMale(((RealmClassRealmProxyInterface) newObject).realmGet$NbMale());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$NbFemale(((RealmClassRealmProxyInterface) newObject).realmGet$NbFemale());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$EducationType(((RealmClassRealmProxyInterface) newObject).realmGet$EducationType());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$ClassGender(((RealmClassRealmProxyInterface) newObject).realmGet$ClassGender());
        ((RealmClassRealmProxyInterface) realmObject).realmSet$schoolId(((RealmClassRealmProxyInterface) newObject).realmGet$schoolId());
        return realmObject;
    }

    /**
     * Exposes the row binding, so copyOrUpdate and insert can tell whether an object is managed
     * and by which Realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
