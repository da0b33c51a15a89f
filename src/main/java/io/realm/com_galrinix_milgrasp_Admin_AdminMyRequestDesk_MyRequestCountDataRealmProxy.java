/*
 * Backs the MyRequestCountData model with a database row: the proxy reads and writes the long
 * primary key rid and four nullable string columns directly through a Row, using column keys held
 * in MyRequestCountDataColumnInfo. Static helpers move data into the Realm by several routes: JSON
 * objects and streams, copy or copy-and-update of plain instances through OsObjectBuilder, and
 * insert or insertOrUpdate, which write native table cells directly. A proxy gets its Realm, row
 * and column info from the shared BaseRealm object context, so each creator sets that context,
 * constructs the proxy, then clears it. createDetachedCopy goes the other way and fills a plain
 * object from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData;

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
 * Each instance stands for one existing row. Reads and writes go to that row rather than to fields
 * inherited from MyRequestCountData, and rid cannot change once construction has finished.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy extends MyRequestCountData
        implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface {

    /**
     * Column keys for this row's table, copied from the object context during injection. Every
     * getter and setter indexes the Row with these keys, so they must come from the same schema as
     * the row.
     */
    private com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo;
    /**
     * Holds the Realm, Row, default-value flag and excluded fields. It stays null until
     * realm$injectObjectContext fills it, and that method relies on the null check to inject only
     * once.
     */
    private ProxyState<MyRequestCountData> proxyState;
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and returned unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction as finished, so later setter calls take the direct-write path. Before
     * this point they take the under-construction path, which may only write defaults.
     */
    com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row and Realm that the caller placed in the object context before
     * calling new. If proxyState is already set, the method returns without changing the binding.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is read as it stands, so callers must call set(...) before constructing the
        // proxy and clear() afterwards. Otherwise the proxy would bind to whatever row the context
        // last held.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (MyRequestCountDataColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row read, so using a Realm that is no longer usable fails
     * there. The value comes from the primary-key column, never from a Java field.
     */
    public long realmGet$rid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.ridColKey);
    }

    /**
     * During construction the call is a no-op, because the key is already fixed when the row is
     * created. After construction, any call throws a RealmException, because rid identifies the
     * row.
     */
    public void realmSet$rid(long value) {
        if (this.proxyState.isUnderConstruction()) {
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
        }
    }

    public String realmGet$totalopen() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.totalopenColKey);
    }

    /**
     * Under construction, the value is written only if the context allowed defaults. The write
     * goes through the Table with the trailing flag set to true, which marks it as a default
     * value, and null clears the cell. After construction, the Realm is checked and the value is
     * written straight to the Row, where null again stores a null.
     */
    public void realmSet$totalopen(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.totalopenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.totalopenColKey, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.totalopenColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.totalopenColKey, value);
            }

        }
    }

    public String realmGet$totalassigned() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.totalassignedColKey);
    }

    /**
     * Follows the same two paths as realmSet$totalopen, on the totalassigned column. Null is
     * accepted because the schema marks this column as not required.
     */
    public void realmSet$totalassigned(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.totalassignedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.totalassignedColKey, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.totalassignedColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.totalassignedColKey, value);
            }

        }
    }

    public String realmGet$totalunderprocess() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.totalunderprocessColKey);
    }

    /**
     * Follows the same construction and direct-write paths as the other string setters, on the
     * totalunderprocess column.
     */
    public void realmSet$totalunderprocess(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.totalunderprocessColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.totalunderprocessColKey, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.totalunderprocessColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.totalunderprocessColKey, value);
            }

        }
    }

    public String realmGet$totalclose() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.totalcloseColKey);
    }

    /**
     * Follows the same construction and direct-write paths as the other string setters, on the
     * totalclose column.
     */
    public void realmSet$totalclose(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.totalcloseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.totalcloseColKey, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.totalcloseColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.totalcloseColKey, value);
            }

        }
    }

    /**
     * Describes the table layout this proxy expects. The property order and count must agree with
     * MyRequestCountDataColumnInfo, which looks up the same five names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments give the class name, a non-embedded flag, five persisted properties and
        // zero computed ones. The count of 5 must match super(5) in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyRequestCountData", false, 5, 0);
        // rid is an INTEGER flagged as primary key, indexed and required, so it can never be null.
        // Every lookup by key in this file searches this column.
        builder.addPersistedProperty("", "rid", RealmFieldType.INTEGER, true, true, true);
        // The four count columns are STRING with all three flags false, so each one accepts null.
        builder.addPersistedProperty("", "totalopen", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalassigned", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalunderprocess", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalclose", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys for this class against the given schema. Each getter and setter
     * depends on the keys produced here.
     */
    public static com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MyRequestCountData";
    }

    /**
     * Maps a JSONObject onto a row. With update set, an existing row whose rid matches is reused;
     * otherwise a new row is created with the JSON rid. Only the string keys present in the JSON
     * are written, so absent keys keep the row's current values. For example,
     * {"rid":4,"totalclose":"2"} with update set on an existing row 4 changes only totalclose.
     */
    public static MyRequestCountData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        MyRequestCountData obj = null;
        if (update) {
            Table table = realm.getTable(MyRequestCountData.class);
            long pkColumnKey = ((MyRequestCountDataColumnInfo)realm.getSchema().getColumnInfo(MyRequestCountData.class)).ridColKey;
            long objKey = -1L;
            // A null or absent rid leaves objKey at -1, which means no match, and the code then
            // falls through to creation.
            if (!json.isNull("rid")) {
                objKey = table.findFirstLong(pkColumnKey, json.getLong("rid"));
            }

            if (objKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

                try {
                    // Binds the found row into the context just long enough to construct the
                    // proxy. The finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(MyRequestCountData.class), false, Collections.emptyList());
                    obj = new com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Reached when update is off or no row matched. A missing "rid" key is rejected outright,
        // while an explicit JSON null is passed to createObjectInternal as a null key.
        if (obj == null) {
            if (!json.has("rid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }

            if (json.isNull("rid")) {
                obj = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy)realm.createObjectInternal(MyRequestCountData.class, null, true, excludeFields);
            } else {
                obj = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy)realm.createObjectInternal(MyRequestCountData.class, json.getLong("rid"), true, excludeFields);
            }
        }

        // At this point obj is either a managed proxy or a newly created object. Each setter below
        // therefore writes to the row through the direct-write path.
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)obj;
        // The check distinguishes an absent key from an explicit null. Absent means leave the
        // column alone, and null means store null.
        if (json.has("totalopen")) {
            if (json.isNull("totalopen")) {
                objProxy.realmSet$totalopen((String)null);
            } else {
                objProxy.realmSet$totalopen((String)json.getString("totalopen"));
            }
        }

        if (json.has("totalassigned")) {
            if (json.isNull("totalassigned")) {
                objProxy.realmSet$totalassigned((String)null);
            } else {
                objProxy.realmSet$totalassigned((String)json.getString("totalassigned"));
            }
        }

        if (json.has("totalunderprocess")) {
            if (json.isNull("totalunderprocess")) {
                objProxy.realmSet$totalunderprocess((String)null);
            } else {
                objProxy.realmSet$totalunderprocess((String)json.getString("totalunderprocess"));
            }
        }

        if (json.has("totalclose")) {
            if (json.isNull("totalclose")) {
                objProxy.realmSet$totalclose((String)null);
            } else {
                objProxy.realmSet$totalclose((String)json.getString("totalclose"));
            }
        }

        return obj;
    }

    /**
     * Reads one JSON object into a plain MyRequestCountData and then copies it into the Realm. The
     * row is created only after the whole object has been read and rid has been seen.
     */
    public static MyRequestCountData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        MyRequestCountData obj = new MyRequestCountData();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)obj;
        // Records whether rid appeared, because the check can happen only after the whole object
        // has been consumed.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // The null token is skipped before throwing, so the reader is positioned past the
                // value. rid is required and has no null form.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rid' to null.");
                }

                objProxy.realmSet$rid(reader.nextLong());
                jsonHasPrimaryKey = true;
            } else if (name.equals("totalopen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalopen((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalopen((String)null);
                }
            } else if (name.equals("totalassigned")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalassigned((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalassigned((String)null);
                }
            } else if (name.equals("totalunderprocess")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalunderprocess((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalunderprocess((String)null);
                }
            } else if (name.equals("totalclose")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalclose((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalclose((String)null);
                }
            } else {
                // Unknown names have their values skipped, so extra JSON keys are ignored instead
                // of breaking the parse.
                reader.skipValue();
            }
        }

        reader.endObject();
        // An object without rid is rejected after endObject. In that case nothing has been written
        // to the Realm, since copyToRealm has not yet run.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        } else {
            return (MyRequestCountData)realm.copyToRealm(obj);
        }
    }

    /**
     * Wraps an existing row in a new proxy by setting the context, constructing, and clearing.
     * Unlike the lookups in copyOrUpdate, the clear here is not inside a finally.
     */
    private static com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyRequestCountData.class), false, Collections.emptyList());
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy obj = new com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MyRequestCountData for the given object. An object already managed by a
     * Realm with the same path is returned as is. An object already in the cache returns its
     * earlier result. With update set and a row holding the same rid, that row is overwritten;
     * otherwise a new row is copied.
     */
    public static MyRequestCountData copyOrUpdate(Realm realm, com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo, MyRequestCountData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated as if they were plain
        // objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Refuses objects whose Realm has a different threadId, before any write happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same path means the same file, so the object is already stored and there is
                // nothing to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object seen twice in
        // one call yields the same proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (MyRequestCountData)cachedRealmObject;
        } else {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (update) {
                Table table = realm.getTable(MyRequestCountData.class);
                long pkColumnKey = columnInfo.ridColKey;
                long realmObjectKey = table.findFirstLong(pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)object).realmGet$rid());
                // -1 means no row has this rid. In that case the method falls back to copy, but it
                // still passes the original update flag along.
                if (realmObjectKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(realmObjectKey), columnInfo, false, Collections.emptyList());
                        realmObject = new com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy();
                        // The existing row is cached before update runs, so a later reference to
                        // the same source object within this operation reuses it.
                        cache.put(object, (RealmObjectProxy)realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            // canUpdate is true only when update was requested and a matching row was found.
            return (MyRequestCountData)(canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags));
        }
    }

    /**
     * Creates a new row holding every field of newObject, including rid, in a single
     * OsObjectBuilder pass. The result is cached, so repeated copies of the same source return the
     * first copy.
     */
    public static MyRequestCountData copy(Realm realm, com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo, MyRequestCountData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyRequestCountData)cachedRealmObject;
        } else {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)newObject;
            Table table = realm.getTable(MyRequestCountData.class);
            // The flags passed to the builder control how values are applied when the object is
            // created.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
            builder.addString(columnInfo.totalopenColKey, realmObjectSource.realmGet$totalopen());
            builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
            builder.addString(columnInfo.totalunderprocessColKey, realmObjectSource.realmGet$totalunderprocess());
            builder.addString(columnInfo.totalcloseColKey, realmObjectSource.realmGet$totalclose());
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes an object straight into native table cells and returns its object key without
     * building a proxy. An object already managed by a Realm with the same path returns its
     * existing key. A new row is created only when rid is not yet present.
     */
    public static long insert(Realm realm, MyRequestCountData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(MyRequestCountData.class);
        long tableNativePtr = table.getNativePtr();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo)realm.getSchema().getColumnInfo(MyRequestCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface object1 = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)object;
        Object primaryKeyValue = object1.realmGet$rid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object1.realmGet$rid());
        }

        long objKey;
        // With no row for this rid, a row is created with the key set; the string columns are
        // filled in afterwards.
        if (rowIndex == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object1.realmGet$rid());
        } else {
            // An existing row with the same rid is passed to throwDuplicatePrimaryKeyException.
            // insertOrUpdate instead reuses that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            objKey = rowIndex;
        }

        // Recording the key before the columns are written means other lookups in the same cache
        // find the object at once.
        cache.put(object, objKey);
        String realmGet$totalopen = object1.realmGet$totalopen();
        // Null strings are skipped because the row was just created, so its cells are still empty.
        // insertOrUpdate has to write nulls explicitly instead.
        if (realmGet$totalopen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, objKey, realmGet$totalopen, false);
        }

        String realmGet$totalassigned = object1.realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, objKey, realmGet$totalassigned, false);
        }

        String realmGet$totalunderprocess = object1.realmGet$totalunderprocess();
        if (realmGet$totalunderprocess != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, objKey, realmGet$totalunderprocess, false);
        }

        String realmGet$totalclose = object1.realmGet$totalclose();
        if (realmGet$totalclose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, objKey, realmGet$totalclose, false);
        }

        return objKey;
    }

    /**
     * Applies the single-object insert logic to each object from the iterator. The table, pointer
     * and column keys are resolved once for the whole batch rather than once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyRequestCountData.class);
        long tableNativePtr = table.getNativePtr();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo)realm.getSchema().getColumnInfo(MyRequestCountData.class);
        long pkColumnKey = columnInfo.ridColKey;

        while(objects.hasNext()) {
            RealmModel object = (RealmModel)objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator are written
            // once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a Realm with the same path only has its existing
                        // key recorded, and then the loop moves to the next object.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }

                com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface object1 = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)object;
                Object primaryKeyValue = object1.realmGet$rid();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object1.realmGet$rid());
                }

                long objKey;
                if (rowIndex == -1L) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object1.realmGet$rid());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    objKey = rowIndex;
                }

                cache.put(object, objKey);
                String realmGet$totalopen = object1.realmGet$totalopen();
                if (realmGet$totalopen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, objKey, realmGet$totalopen, false);
                }

                String realmGet$totalassigned = object1.realmGet$totalassigned();
                if (realmGet$totalassigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, objKey, realmGet$totalassigned, false);
                }

                String realmGet$totalunderprocess = object1.realmGet$totalunderprocess();
                if (realmGet$totalunderprocess != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, objKey, realmGet$totalunderprocess, false);
                }

                String realmGet$totalclose = object1.realmGet$totalclose();
                if (realmGet$totalclose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, objKey, realmGet$totalclose, false);
                }
            }
        }

    }

    /**
     * Works like insert, except that a row with the same rid is reused instead of rejected, and
     * every string column is overwritten. A null in the source therefore clears the stored value.
     */
    public static long insertOrUpdate(Realm realm, MyRequestCountData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(MyRequestCountData.class);
        long tableNativePtr = table.getNativePtr();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo)realm.getSchema().getColumnInfo(MyRequestCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface object1 = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)object;
        Object primaryKeyValue = object1.realmGet$rid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object1.realmGet$rid());
        }

        long objKey;
        if (rowIndex == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object1.realmGet$rid());
        } else {
            // Reusing the found row is what makes this an upsert. A repeated rid replaces the
            // earlier values.
            objKey = rowIndex;
        }

        cache.put(object, objKey);
        String realmGet$totalopen = object1.realmGet$totalopen();
        if (realmGet$totalopen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, objKey, realmGet$totalopen, false);
        } else {
            // The explicit null is needed because a reused row may hold an old value. Skipping
            // this step would leave stale counts in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.totalopenColKey, objKey, false);
        }

        String realmGet$totalassigned = object1.realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, objKey, realmGet$totalassigned, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, objKey, false);
        }

        String realmGet$totalunderprocess = object1.realmGet$totalunderprocess();
        if (realmGet$totalunderprocess != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, objKey, realmGet$totalunderprocess, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalunderprocessColKey, objKey, false);
        }

        String realmGet$totalclose = object1.realmGet$totalclose();
        if (realmGet$totalclose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, objKey, realmGet$totalclose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalcloseColKey, objKey, false);
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same caching and same-path shortcuts as the batch
     * insert, then performs the upsert for each new object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyRequestCountData.class);
        long tableNativePtr = table.getNativePtr();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo)realm.getSchema().getColumnInfo(MyRequestCountData.class);
        long pkColumnKey = columnInfo.ridColKey;

        while(objects.hasNext()) {
            RealmModel object = (RealmModel)objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }

                com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface object1 = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)object;
                long rowIndex = -1L;
                Object primaryKeyValue = object1.realmGet$rid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object1.realmGet$rid());
                }

                long objKey;
                if (rowIndex == -1L) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object1.realmGet$rid());
                } else {
                    objKey = rowIndex;
                }

                cache.put(object, objKey);
                String realmGet$totalopen = object1.realmGet$totalopen();
                if (realmGet$totalopen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, objKey, realmGet$totalopen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalopenColKey, objKey, false);
                }

                String realmGet$totalassigned = object1.realmGet$totalassigned();
                if (realmGet$totalassigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, objKey, realmGet$totalassigned, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, objKey, false);
                }

                String realmGet$totalunderprocess = object1.realmGet$totalunderprocess();
                if (realmGet$totalunderprocess != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, objKey, realmGet$totalunderprocess, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalunderprocessColKey, objKey, false);
                }

                String realmGet$totalclose = object1.realmGet$totalclose();
                if (realmGet$totalclose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, objKey, realmGet$totalclose, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalcloseColKey, objKey, false);
                }
            }
        }

    }

    /**
     * Builds a plain, unmanaged copy of a managed object, limited by depth. At most one copy is
     * made per source object, tracked with the smallest depth at which it was reached. For
     * example, with maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static MyRequestCountData createDetachedCopy(MyRequestCountData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond maxDepth, yields null rather than a copy.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            MyRequestCountData unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new MyRequestCountData();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A copy made at a shallower or equal depth is already complete and is returned as
                // is. If the earlier copy was made deeper, say at minDepth 2, and the object is
                // now reached at depth 1, the copy is refilled and minDepth becomes 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (MyRequestCountData)cachedObject.object;
                }

                unmanagedObject = (MyRequestCountData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)unmanagedObject;
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)realmObject;
            // All five values are read from the managed source and set on the plain object, so
            // later changes to the row do not reach the copy.
            unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
            unmanagedCopy.realmSet$totalopen(realmSource.realmGet$totalopen());
            unmanagedCopy.realmSet$totalassigned(realmSource.realmGet$totalassigned());
            unmanagedCopy.realmSet$totalunderprocess(realmSource.realmGet$totalunderprocess());
            unmanagedCopy.realmSet$totalclose(realmSource.realmGet$totalclose());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Overwrites the existing row for realmObject with every field of newObject, rid included. It
     * then returns the same managed proxy that was passed in.
     */
    static MyRequestCountData update(Realm realm, com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy.MyRequestCountDataColumnInfo columnInfo, MyRequestCountData realmObject, MyRequestCountData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)realmObject;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface)newObject;
        Table table = realm.getTable(MyRequestCountData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.totalopenColKey, realmObjectSource.realmGet$totalopen());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.totalunderprocessColKey, realmObjectSource.realmGet$totalunderprocess());
        builder.addString(columnInfo.totalcloseColKey, realmObjectSource.realmGet$totalclose());
        // Applies the collected values to the row that has the builder's rid, instead of creating
        // a new one. The flags passed to the builder govern how they are written.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the row can no longer be read. Otherwise it lists each field
     * and prints nulls as the word null. For example, rid 7 with only totalopen "3" gives
     * MyRequestCountData =
     * proxy[{rid:7},{totalopen:3},{totalassigned:null},{totalunderprocess:null},{totalclose:null}].
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("MyRequestCountData = proxy[");
            stringBuilder.append("{rid:");
            stringBuilder.append(this.realmGet$rid());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{totalopen:");
            stringBuilder.append(this.realmGet$totalopen() != null ? this.realmGet$totalopen() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{totalassigned:");
            stringBuilder.append(this.realmGet$totalassigned() != null ? this.realmGet$totalassigned() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{totalunderprocess:");
            stringBuilder.append(this.realmGet$totalunderprocess() != null ? this.realmGet$totalunderprocess() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{totalclose:");
            stringBuilder.append(this.realmGet$totalclose() != null ? this.realmGet$totalclose() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Exposes the Realm and row binding, which the copy and insert helpers use to tell managed
     * objects from plain ones.
     */
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, so proxies for the same row in the same
     * file hash alike. The key is folded into an int by XOR-ing its high half onto its low half:
     * key 5 gives 5, while key 2^32+1 gives 0.
     */
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, the same Realm path, the same
     * frozen state, the same version, the same table name and the same object key. Any other
     * object type is never equal to a proxy.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy aRealmObject = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxy)o;
            // Despite their names, otherRealm holds this proxy's Realm and myRealm holds the
            // argument's Realm.
            BaseRealm otherRealm = this.proxyState.getRealm$realm();
            BaseRealm myRealm = aRealmObject.proxyState.getRealm$realm();
            String path1 = otherRealm.getPath();
            String path2 = myRealm.getPath();
            if (path1 != null) {
                if (!path1.equals(path2)) {
                    return false;
                }
            } else if (path2 != null) {
                return false;
            }

            // Proxies of one row from a frozen and a live Realm, or from different versions,
            // compare unequal. hashCode ignores these two properties.
            if (otherRealm.isFrozen() != myRealm.isFrozen()) {
                return false;
            } else if (!otherRealm.sharedRealm.getVersionID().equals(myRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                String tableName1 = this.proxyState.getRow$realm().getTable().getName();
                String tableName2 = aRealmObject.proxyState.getRow$realm().getTable().getName();
                if (tableName1 != null) {
                    if (!tableName1.equals(tableName2)) {
                        return false;
                    }
                } else if (tableName2 != null) {
                    return false;
                }

                return this.proxyState.getRow$realm().getObjectKey() == aRealmObject.proxyState.getRow$realm().getObjectKey();
            }
        } else {
            return false;
        }
    }

    /**
     * Exposes the internal table class name as a constant, and it matches getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyRequestCountData";
    }

    /**
     * Holds the column key for each of the five properties, looked up by name. Adding a property
     * means extending the schema builder, both constructors and copy together, or the keys will go
     * out of sync.
     */
    static final class MyRequestCountDataColumnInfo extends ColumnInfo {
        long ridColKey;
        long totalopenColKey;
        long totalassignedColKey;
        long totalunderprocessColKey;
        long totalcloseColKey;

        MyRequestCountDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 reserves one slot per persisted property and must equal the count given in
            // createExpectedObjectSchemaInfo.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyRequestCountData");
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.totalopenColKey = addColumnDetails("totalopen", "totalopen", objectSchemaInfo);
            this.totalassignedColKey = addColumnDetails("totalassigned", "totalassigned", objectSchemaInfo);
            this.totalunderprocessColKey = addColumnDetails("totalunderprocess", "totalunderprocess", objectSchemaInfo);
            this.totalcloseColKey = addColumnDetails("totalclose", "totalclose", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies the shared state and the given mutability, then
         * copy fills the five keys specific to this class.
         */
        MyRequestCountDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyRequestCountDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            MyRequestCountDataColumnInfo src = (MyRequestCountDataColumnInfo) rawSrc;
            MyRequestCountDataColumnInfo dst = (MyRequestCountDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.totalopenColKey = src.totalopenColKey;
            dst.totalassignedColKey = src.totalassignedColKey;
            dst.totalunderprocessColKey = src.totalunderprocessColKey;
            dst.totalcloseColKey = src.totalcloseColKey;
        }
    }
}
