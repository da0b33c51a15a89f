/*
 * Maps MyCountData objects onto rows of the "MyCountData" table in a Realm database. Each row
 * holds a long primary key, rid, and four nullable string counters. Instance accessors read and
 * write the bound row through shared ProxyState and column keys. The static methods build the
 * expected schema and import objects from JSON, from unmanaged instances, or by bulk insert. A
 * thread-local object context must be set before a proxy is constructed and cleared after, because
 * realm$injectObjectContext reads the Realm, row and column info from it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of a MyCountData row: once built, every realmGet$/realmSet$ call on this class
 * reads or writes the underlying table instead of Java fields.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy extends MyCountData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface {

    /**
     * Holds the column key of each of the five persisted properties, looked up by name in the
     * schema. It is shared by every proxy of this table through the thread-local object context.
     */
    static final class MyCountDataColumnInfo extends ColumnInfo {
        long ridColKey;
        long totalopenColKey;
        long totalassignedColKey;
        long totalunderprocessColKey;
        long totalcloseColKey;

        /**
         * Resolves each property name to its column key in the live schema. The same string is
         * passed as both Java field name and internal column name, so the two must stay identical.
         */
        MyCountDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the column details for exactly five properties; adding a property means
            // bumping this and adding an addColumnDetails call.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyCountData");
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.totalopenColKey = addColumnDetails("totalopen", "totalopen", objectSchemaInfo);
            this.totalassignedColKey = addColumnDetails("totalassigned", "totalassigned", objectSchemaInfo);
            this.totalunderprocessColKey = addColumnDetails("totalunderprocess", "totalunderprocess", objectSchemaInfo);
            this.totalcloseColKey = addColumnDetails("totalclose", "totalclose", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
         * the five keys are copied across.
         */
        MyCountDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new column info with the same keys and the requested mutability, by way of
         * the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyCountDataColumnInfo(this, mutable);
        }

        /**
         * Copies all five column keys; both arguments must really be MyCountDataColumnInfo or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyCountDataColumnInfo src = (MyCountDataColumnInfo) rawSrc;
            final MyCountDataColumnInfo dst = (MyCountDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.totalopenColKey = src.totalopenColKey;
            dst.totalassignedColKey = src.totalassignedColKey;
            dst.totalunderprocessColKey = src.totalunderprocessColKey;
            dst.totalcloseColKey = src.totalcloseColKey;
        }
    }

    /**
     * Built once when the class loads; the Realm compares it with the schema on disk.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so every accessor below depends
     * on that injection having happened first.
     */
    private MyCountDataColumnInfo columnInfo;
    private ProxyState<MyCountData> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run,
     * reading the context that callers set just before invoking new. Marking construction finished
     * turns off the under-construction branches in the setters from here on.
     */
    com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields
     * currently stored in the thread-local context. The early return makes a second call a no-op,
     * so the first binding wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this context (objectContext.set) beforehand; otherwise the
        // values copied below are whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyCountDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyCountData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. checkIfValid first makes the owning Realm confirm
     * it can still be used before the row is read.
     */
    @SuppressWarnings("cast")
    public long realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.ridColKey);
    }

    /**
     * The primary key is write-once. While the object is under construction the call is ignored,
     * because the key was already supplied when the row was created. Afterwards it always throws
     * RealmException, once checkIfValid has passed.
     */
    public void realmSet$rid(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used for inserting index values
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the column as a string; an unset nullable column comes back as null.
     */
    public String realmGet$totalopen() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalopenColKey);
    }

    /**
     * Two paths. While under construction, values are written only if the context allowed default
     * values, and they go straight to the table by object key. After construction, a Java null
     * clears the column and any other value is stored as given.
     */
    public void realmSet$totalopen(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, for example for proxies wrapped through
            // newProxyInstance with false, field initializers must not overwrite what is already
            // in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalopenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalopenColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal write path: validate the Realm, then set the column through the row accessor.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalopenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalopenColKey, value);
        }
    }

    /**
     * Same read pattern as totalopen, on the totalassigned column.
     */
    public String realmGet$totalassigned() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalassignedColKey);
    }

    /**
     * Same two-phase write as realmSet$totalopen: defaults only when accepted during construction,
     * then null clears the column and any other value is stored.
     */
    public void realmSet$totalassigned(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalassignedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalassignedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalassignedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalassignedColKey, value);
        }
    }

    /**
     * Same read pattern as totalopen, on the totalunderprocess column.
     */
    public String realmGet$totalunderprocess() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalunderprocessColKey);
    }

    /**
     * Same two-phase write as realmSet$totalopen, aimed at the totalunderprocess column.
     */
    public void realmSet$totalunderprocess(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalunderprocessColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalunderprocessColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalunderprocessColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalunderprocessColKey, value);
        }
    }

    /**
     * Same read pattern as totalopen, on the totalclose column.
     */
    public String realmGet$totalclose() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalcloseColKey);
    }

    /**
     * Same two-phase write as realmSet$totalopen, aimed at the totalclose column.
     */
    public void realmSet$totalclose(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalcloseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalcloseColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalcloseColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalcloseColKey, value);
        }
    }

    /**
     * For a valid object with rid 3 and only totalopen set to "4", the output is MyCountData =
     * proxy[{rid:3},{totalopen:4},{totalassigned:null},{totalunderprocess:null},{totalclose:null}].
     * An invalid object gives only the fixed text and never touches the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyCountData = proxy[");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalopen:");
        stringBuilder.append(realmGet$totalopen() != null ? realmGet$totalopen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalassigned:");
        stringBuilder.append(realmGet$totalassigned() != null ? realmGet$totalassigned() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalunderprocess:");
        stringBuilder.append(realmGet$totalunderprocess() != null ? realmGet$totalunderprocess() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalclose:");
        stringBuilder.append(realmGet$totalclose() != null ? realmGet$totalclose() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state so the static helpers can reach the Realm and row of any proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from Realm path, table name and object key, so two proxies for the same
     * row hash alike, matching equals; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation: for example, with zero hashes for path and name and
        // rowIndex 5, the result is (17*31*31) + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high half into its low half; for keys
        // below 2^32 the high half is zero, so the value is unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table, in the same
     * Realm file, at the same frozen state and version. Field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exact proxy classes compare equal; an unmanaged MyCountData is never equal to a
        // proxy, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy aMyCountData = (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMyCountData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live instance of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different transaction versions are unequal even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyCountData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the object key inside the table must match.
        if (proxyState.getRow$realm().getObjectKey() != aMyCountData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Declares the schema this class expects: rid is an integer primary key, indexed and required;
     * the four counters are strings that are not indexed and may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity 5 matches the five addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyCountData", false, 5, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "rid", RealmFieldType.INTEGER, true, true, true);
        // Flags false, false, false: not a key, not indexed, nullable; the same holds for the next
        // three columns.
        builder.addPersistedProperty("", "totalopen", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalassigned", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalunderprocess", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalclose", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers get the same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info bound to the given schema; the keys depend on that schema, so it
     * is built per schema.
     */
    public static MyCountDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyCountDataColumnInfo(schemaInfo);
    }

    /**
     * Table and class name used in the schema; it must match the name passed to the schema builder
     * and column info.
     */
    public static String getSimpleClassName() {
        return "MyCountData";
    }

    /**
     * Same internal class name exposed as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyCountData";
    }

    /**
     * Turns a JSONObject into a managed MyCountData inside the caller's write transaction. With
     * update=true an existing row with the same rid is reused; otherwise, or when none exists, a
     * new row is created. Only keys present in the JSON are written, so for
     * {"rid":7,"totalopen":null} with row 7 present, totalopen is cleared and the other three keep
     * their values.
     */
    @SuppressWarnings("cast")
    public static MyCountData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                            boolean update)
        throws JSONException {
        // No fields are excluded from default values when new objects are created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy obj = null;
        // Update mode first tries to bind to an existing row by primary key.
        if (update) {
            Table table = realm.getTable(MyCountData.class);
            long pkColumnKey = ((MyCountDataColumnInfo) realm.getSchema().getColumnInfo(MyCountData.class)).ridColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null or missing rid leaves rowIndex at NO_MATCH, so the creation path below
            // handles it.
            if (!json.isNull("rid")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the constructor call and cleared in finally, so a
                // failing constructor cannot leave stale state on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false means field initializers in the constructor do not overwrite the
                    // existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyCountData.class), false, Collections.<String> emptyList());
                    obj = new com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Creation path, reached when update is off or no row matched.
        if (obj == null) {
            // A missing rid key is rejected outright, while an explicit JSON null is handed to
            // createObjectInternal as a null primary key.
            if (!json.has("rid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
            if (json.isNull("rid")) {
                obj = (io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy) realm.createObjectInternal(MyCountData.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy) realm.createObjectInternal(MyCountData.class, json.getLong("rid"), true, excludeFields);
            }
        }

        // Each counter follows the same rule: absent key means untouched, JSON null means cleared,
        // any other value is read with getString.
        if (json.has("totalopen")) {
            if (json.isNull("totalopen")) {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalopen(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalopen((String) json.getString("totalopen"));
            }
        }
        if (json.has("totalassigned")) {
            if (json.isNull("totalassigned")) {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalassigned(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalassigned((String) json.getString("totalassigned"));
            }
        }
        if (json.has("totalunderprocess")) {
            if (json.isNull("totalunderprocess")) {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalunderprocess(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalunderprocess((String) json.getString("totalunderprocess"));
            }
        }
        if (json.has("totalclose")) {
            if (json.isNull("totalclose")) {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalclose(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalclose((String) json.getString("totalclose"));
            }
        }
        // The returned proxy is bound to the row that was found or created.
        return obj;
    }

    /**
     * Streams a single JSON object into an unmanaged MyCountData, then copies it into the Realm.
     * The whole object is read before anything is written, so a missing rid fails without creating
     * a row.
     */
    @SuppressWarnings("cast")
    public static MyCountData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so these realmSet$ calls change plain fields, not a table.
        MyCountData obj = new MyCountData();
        boolean jsonHasPrimaryKey = false;
        // The reader must sit at the start of an object; beginObject throws IOException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // A null rid is consumed with skipValue before throwing, which leaves the reader
                // past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rid' to null.");
                } else {
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$rid((long) reader.nextLong());
                }
                // Records that rid was seen, for the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("totalopen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalopen(null);
                } else {
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalopen((String) reader.nextString());
                }
            } else if (name.equals("totalassigned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalassigned(null);
                } else {
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalassigned((String) reader.nextString());
                }
            } else if (name.equals("totalunderprocess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalunderprocess(null);
                } else {
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalunderprocess((String) reader.nextString());
                }
            } else if (name.equals("totalclose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalclose(null);
                } else {
                    ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) obj).realmSet$totalclose((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing rid is reported once the whole object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm creates the managed row and returns its proxy; the unmanaged obj is not
        // bound to it.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy through the thread-local context, with default values
     * disabled so the constructor leaves the row's stored values alone.
     */
    private static com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Uses the Realm's current schema column info rather than any passed-in copy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyCountData.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy();
        // Clears the context so a later construction on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copyToRealm and copyToRealmOrUpdate. Returns the argument itself if it is
     * already a live object of this Realm file. Otherwise it reuses a cached result, or binds to
     * an existing row and updates it when update is true and rid matches, or else creates a new
     * row with copy.
     */
    public static MyCountData copyOrUpdate(Realm realm, MyCountDataColumnInfo columnInfo, MyCountData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from another thread's Realm is rejected before any path
                // comparison.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so nothing is
                // copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so one source
        // object yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyCountData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy realmObject = null;
        // When update is requested but no row has this rid, update is flipped to false so the copy
        // branch creates the row.
        if (update) {
            Table table = realm.getTable(MyCountData.class);
            long pkColumnKey = columnInfo.ridColKey;
            // Looks up the row whose primary key equals the source object's rid.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // Binds the new proxy to the matched row without applying default values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy();
                    // Cached before update runs, so later references to the same source object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Update rewrites every column of the matched row from the source; copy builds a new row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all five values of newObject and returns its proxy. The row is
     * built in one step by OsObjectBuilder, with the rid passed as a plain column value.
     */
    public static MyCountData copy(Realm realm, MyCountDataColumnInfo columnInfo, MyCountData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeat copies of the same source object within one operation return the first result.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyCountData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) newObject;
        Table table = realm.getTable(MyCountData.class);
        // The flags are forwarded to the builder and affect how values are written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.totalopenColKey, realmObjectSource.realmGet$totalopen());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.totalunderprocessColKey, realmObjectSource.realmGet$totalunderprocess());
        builder.addString(columnInfo.totalcloseColKey, realmObjectSource.realmGet$totalclose());

        // Create the underlying object and cache it
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, matching the lookup at the top.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Fast insert of one object without making a proxy; returns the row's object key. Only
     * non-null counters are written, so the new row keeps its default for the rest. It throws
     * through throwDuplicatePrimaryKeyException when a row with this rid already exists.
     */
    public static long insert(Realm realm, MyCountData object, Map<RealmModel,Long> cache) {
        // A live object already in this Realm file is not reinserted; its existing key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MyCountData.class);
        long tableNativePtr = table.getNativePtr();
        MyCountDataColumnInfo columnInfo = (MyCountDataColumnInfo) realm.getSchema().getColumnInfo(MyCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the rid; NO_MATCH means the key is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
        }
        // Creates the row with rid in place; an existing match goes to the duplicate-key branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row key so later references in the same batch resolve to it.
        cache.put(object, rowIndex);
        String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalopen();
        // A null counter is skipped rather than written, since the row has just been created.
        if (realmGet$totalopen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
        }
        String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        }
        String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
        if (realmGet$totalunderprocess != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
        }
        String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalclose();
        if (realmGet$totalclose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: resolves the table, column info and primary key column once, then
     * handles each object. The first object whose rid is already in the table throws and ends the
     * loop; rows inserted before it are not removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyCountData.class);
        long tableNativePtr = table.getNativePtr();
        MyCountDataColumnInfo columnInfo = (MyCountDataColumnInfo) realm.getSchema().getColumnInfo(MyCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        MyCountData object = null;
        while (objects.hasNext()) {
            object = (MyCountData) objects.next();
            // An object already handled, including the same instance appearing twice in the
            // iterator, is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm file are recorded by their existing key and not
            // inserted again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
            }
            // Same create-or-throw rule as single insert: a new rid gets a new row, an existing
            // rid throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Same null-skipping writes as single insert.
            String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalopen();
            if (realmGet$totalopen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
            }
            String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalassigned();
            if (realmGet$totalassigned != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
            }
            String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
            if (realmGet$totalunderprocess != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
            }
            String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalclose();
            if (realmGet$totalclose != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
            }
        }
    }

    /**
     * Like insert, but a matching rid reuses the existing row instead of throwing. Every counter
     * is written, with null written as null, so the row ends up mirroring the object exactly.
     */
    public static long insertOrUpdate(Realm realm, MyCountData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MyCountData.class);
        long tableNativePtr = table.getNativePtr();
        MyCountDataColumnInfo columnInfo = (MyCountDataColumnInfo) realm.getSchema().getColumnInfo(MyCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
        }
        // No else branch: a found row is kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
        }
        // Caches the row key, whether the row was found or newly created.
        cache.put(object, rowIndex);
        String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalopen();
        // A non-null counter is stored as given.
        if (realmGet$totalopen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
        } else {
            // Null is written explicitly so an old value on a reused row is cleared; for example,
            // row 7 with totalopen "5" inserted again with totalopen null ends up holding null.
            Table.nativeSetNull(tableNativePtr, columnInfo.totalopenColKey, rowIndex, false);
        }
        String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
        }
        String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
        if (realmGet$totalunderprocess != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, false);
        }
        String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalclose();
        if (realmGet$totalclose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object either overwrites the row with its rid or creates
     * one, and all four counters are rewritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyCountData.class);
        long tableNativePtr = table.getNativePtr();
        MyCountDataColumnInfo columnInfo = (MyCountDataColumnInfo) realm.getSchema().getColumnInfo(MyCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        MyCountData object = null;
        while (objects.hasNext()) {
            object = (MyCountData) objects.next();
            // Skips objects already handled in this batch, so a duplicate instance is written
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
            }
            // A found row is reused; only a missing rid creates a row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$rid());
            }
            cache.put(object, rowIndex);
            String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalopen();
            // Same write-or-clear rule per counter as single insertOrUpdate.
            if (realmGet$totalopen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalopenColKey, rowIndex, false);
            }
            String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalassigned();
            if (realmGet$totalassigned != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
            }
            String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
            if (realmGet$totalunderprocess != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, false);
            }
            String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) object).realmGet$totalclose();
            if (realmGet$totalclose != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged MyCountData, sharing results through a cache
     * keyed by source object. Depth limits the recursion; with maxDepth 0, a call at depth 0
     * copies and one at depth 1 returns null.
     */
    public static MyCountData createDetachedCopy(MyCountData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores both the copy and the smallest depth at which the source was seen.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyCountData unmanagedObject;
        // First visit: create the copy and record this depth before filling it in.
        if (cachedObject == null) {
            unmanagedObject = new MyCountData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower, so the existing copy is at least as
                // complete and is returned unchanged.
                return (MyCountData) cachedObject.object;
            }
            unmanagedObject = (MyCountData) cachedObject.object;
            // Seen before only deeper: the same copy instance is refilled, and the smaller depth
            // is recorded for later visits.
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) realmObject;
        // All five values are read from the managed row and set on the plain object.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$totalopen(realmSource.realmGet$totalopen());
        unmanagedCopy.realmSet$totalassigned(realmSource.realmGet$totalassigned());
        unmanagedCopy.realmSet$totalunderprocess(realmSource.realmGet$totalunderprocess());
        unmanagedCopy.realmSet$totalclose(realmSource.realmGet$totalclose());

        return unmanagedObject;
    }

    /**
     * Rewrites the row behind realmObject with all five values of newObject, then returns
     * realmObject. The rid is included in the builder values even though it identifies the row
     * being updated.
     */
    static MyCountData update(Realm realm, MyCountDataColumnInfo columnInfo, MyCountData realmObject, MyCountData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface) newObject;
        Table table = realm.getTable(MyCountData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is added, so nulls in newObject clear the matching columns.
        builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.totalopenColKey, realmObjectSource.realmGet$totalopen());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.totalunderprocessColKey, realmObjectSource.realmGet$totalunderprocess());
        builder.addString(columnInfo.totalcloseColKey, realmObjectSource.realmGet$totalclose());
        // Applies the collected values to the existing object that has the same primary key rather
        // than creating a row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which now reflects the updated row.
        return realmObject;
    }
}
