/*
 * Backs the MomCountData model with a row in a Realm table. Each getter and setter reads or writes
 * one column of the row held in proxyState, using column keys that MomCountDataColumnInfo looks up
 * by name in the open schema. Static helpers move data between objects and the table: JSON object
 * and stream import, copyOrUpdate/copy/update for managed copies, insert/insertOrUpdate for direct
 * native writes keyed by the rid primary key, and createDetachedCopy for an unmanaged snapshot. A
 * proxy only works once realm$injectObjectContext has pulled its realm, row and column info from
 * the thread-local BaseRealm.objectContext. For that reason, the callers here fill that context
 * just before constructing a proxy and clear it right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting.MomCountData;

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
 * Subclasses the model so a proxy can be handed out wherever a MomCountData is expected, but its
 * realmGet$/realmSet$ methods go to the stored row through proxyState rather than to fields of the
 * instance.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy extends MomCountData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface {

    /**
     * Holds one column key per persisted property of MomCountData, resolved once from the schema
     * and then read on every get and set; a key is only valid for the Realm file it was resolved
     * against.
     */
    static final class MomCountDataColumnInfo extends ColumnInfo {
        long ridColKey;
        long totalopenColKey;
        long totalassignedColKey;
        long totalunderprocessColKey;
        long totalcloseColKey;

        MomCountDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to super matches the five addColumnDetails calls below, so adding a
            // property means raising this count, adding a lookup here and adding a line to
            // copy(ColumnInfo, ColumnInfo).
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MomCountData");
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.totalopenColKey = addColumnDetails("totalopen", "totalopen", objectSchemaInfo);
            this.totalassignedColKey = addColumnDetails("totalassigned", "totalassigned", objectSchemaInfo);
            this.totalunderprocessColKey = addColumnDetails("totalunderprocess", "totalunderprocess", objectSchemaInfo);
            this.totalcloseColKey = addColumnDetails("totalclose", "totalclose", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super handles the base state and the mutable flag, then copy(src,
         * this) fills the five keys from the source.
         */
        MomCountDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MomCountDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MomCountDataColumnInfo src = (MomCountDataColumnInfo) rawSrc;
            final MomCountDataColumnInfo dst = (MomCountDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.totalopenColKey = src.totalopenColKey;
            dst.totalassignedColKey = src.totalassignedColKey;
            dst.totalunderprocessColKey = src.totalunderprocessColKey;
            dst.totalcloseColKey = src.totalcloseColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo,
     * describing the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    private MomCountDataColumnInfo columnInfo;
    private ProxyState<MomCountData> proxyState;

    /**
     * proxyState is dereferenced here, so it must already have been set by
     * realm$injectObjectContext before this body runs, or construction throws
     * NullPointerException; until this call the setters treat the object as under construction.
     */
    com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so an already bound proxy is never rebound to whatever
        // row the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread slot that createOrUpdateUsingJsonObject, copyOrUpdate and
        // newProxyInstance fill right before calling the constructor; the realm, row, column info,
        // default-value flag and exclude list are all copied out of it here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MomCountDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MomCountData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.ridColKey);
    }

    /**
     * While the proxy is being constructed the call is ignored; afterwards it always throws,
     * because rid is the primary key and identifies the row. Setting rid is therefore only
     * possible on an unmanaged MomCountData, as in createUsingJsonStream and createDetachedCopy.
     */
    public void realmSet$rid(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null, because the column is declared optional in
     * createExpectedObjectSchemaInfo.
     */
    public String realmGet$totalopen() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalopenColKey);
    }

    /**
     * During construction the value is written only if the context allowed default values, through
     * the table with the default flag true; otherwise it is dropped. After construction, a null
     * clears the column and any other value replaces it.
     */
    public void realmSet$totalopen(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalopenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalopenColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalopenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalopenColKey, value);
        }
    }

    /**
     * Reads the optional totalassigned column of the bound row after the same validity check as
     * the other getters.
     */
    public String realmGet$totalassigned() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalassignedColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$totalopen, applied to the
     * totalassigned column.
     */
    public void realmSet$totalassigned(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the optional totalunderprocess column of the bound row after the same validity check
     * as the other getters.
     */
    public String realmGet$totalunderprocess() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalunderprocessColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$totalopen, applied to the
     * totalunderprocess column.
     */
    public void realmSet$totalunderprocess(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the optional totalclose column of the bound row after the same validity check as the
     * other getters.
     */
    public String realmGet$totalclose() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalcloseColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$totalopen, applied to the
     * totalclose column.
     */
    public void realmSet$totalclose(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for five persisted properties and zero computed ones; the class
        // name must match the one looked up in MomCountDataColumnInfo and returned by
        // getSimpleClassName.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MomCountData", false, 5, 0);
        // The three true flags mark rid as primary key, indexed and required, while each of the
        // four string columns below is plain and nullable.
        builder.addPersistedProperty("", "rid", RealmFieldType.INTEGER, true, true, true);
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
     * Resolves fresh column keys against the given schema; each proxy then reads its keys through
     * the thread-local context instead of calling this.
     */
    public static MomCountDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MomCountDataColumnInfo(schemaInfo);
    }

    /**
     * Finds or creates the managed object for the JSON's rid, then copies only the string keys
     * that are present. A missing key leaves its column as it was, and a JSON null clears it.
     * Example: with update true, an existing row 7 and input {"rid":7,"totalopen":null}, row 7 is
     * reused, totalopen becomes null and the other three columns keep their values.
     */
    public static MomCountData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // No fields are excluded, so createObjectInternal below applies every default the model
        // sets.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MomCountData.class);
            long pkColumnKey = ((MomCountDataColumnInfo) realm.getSchema().getColumnInfo(MomCountData.class)).ridColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("rid")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just for the constructor call and cleared in the
                    // finally block, so a failure while constructing does not leave this row in
                    // the thread's slot for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MomCountData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row had this rid. A JSON object without a "rid" key
        // fails here, even in update mode.
        if (obj == null) {
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // A rid key holding JSON null passes a null primary key to
                    // createObjectInternal, which decides whether that is accepted for the
                    // required rid column.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy) realm.createObjectInternal(MomCountData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy) realm.createObjectInternal(MomCountData.class, json.getLong("rid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }

        // Either path yields a proxy that has finished construction, so the setters below write
        // straight to the row.
        final com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) obj;
        if (json.has("totalopen")) {
            if (json.isNull("totalopen")) {
                objProxy.realmSet$totalopen(null);
            } else {
                // Android's getString coerces non-string values, so {"totalopen":3} stores the
                // text "3".
                objProxy.realmSet$totalopen((String) json.getString("totalopen"));
            }
        }
        if (json.has("totalassigned")) {
            if (json.isNull("totalassigned")) {
                objProxy.realmSet$totalassigned(null);
            } else {
                objProxy.realmSet$totalassigned((String) json.getString("totalassigned"));
            }
        }
        if (json.has("totalunderprocess")) {
            if (json.isNull("totalunderprocess")) {
                objProxy.realmSet$totalunderprocess(null);
            } else {
                objProxy.realmSet$totalunderprocess((String) json.getString("totalunderprocess"));
            }
        }
        if (json.has("totalclose")) {
            if (json.isNull("totalclose")) {
                objProxy.realmSet$totalclose(null);
            } else {
                objProxy.realmSet$totalclose((String) json.getString("totalclose"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MomCountData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final MomCountData obj = new MomCountData();
        final com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing so the reader is positioned past the
                    // value when the exception surfaces.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rid' to null.");
                } else {
                    // obj is a plain MomCountData rather than a proxy, so this is the model's own
                    // setter and not the always-throwing one above.
                    objProxy.realmSet$rid((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("totalopen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalopen((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalopen(null);
                }
            } else if (name.equals("totalassigned")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalassigned((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalassigned(null);
                }
            } else if (name.equals("totalunderprocess")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalunderprocess((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalunderprocess(null);
                }
            } else if (name.equals("totalclose")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalclose((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalclose(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing rid is only noticed after the whole object has been read, because keys may
        // arrive in any order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy, with default values not accepted and no excluded
     * fields, then empties the thread-local slot for the next proxy.
     */
    private static com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MomCountData.class), false, Collections.<String> emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself when it is a live proxy of a Realm at the same path, and throws
     * for a live proxy owned by another thread; frozen proxies and unmanaged objects fall through
     * and are copied. With update set, an existing row with the same rid is overwritten through
     * update; otherwise copy creates a new row.
     */
    public static MomCountData copyOrUpdate(Realm realm, MomCountDataColumnInfo columnInfo, MomCountData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this operation to its managed
        // result, so the same source seen twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MomCountData) cachedRealmObject;
        }

        MomCountData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MomCountData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
            if (rowIndex == Table.NO_MATCH) {
                // With no row for this rid, the call falls back to copy, which creates a new row
                // but still receives update as true.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy();
                    // The managed wrapper is cached before update runs, so the source maps to this
                    // row for the rest of the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the five values through the source's getters, which works whether the source is
     * unmanaged or a proxy from another Realm, and builds a new row from them in one
     * OsObjectBuilder call.
     */
    public static MomCountData copy(Realm realm, MomCountDataColumnInfo columnInfo, MomCountData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MomCountData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) newObject;

        Table table = realm.getTable(MomCountData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.totalopenColKey, realmObjectSource.realmGet$totalopen());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.totalunderprocessColKey, realmObjectSource.realmGet$totalunderprocess());
        builder.addString(columnInfo.totalcloseColKey, realmObjectSource.realmGet$totalclose());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy under the source object makes later copies of the same source
        // return this row instead of adding another.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an object as a new row using native table calls and returns its object key without
     * building a proxy. A live proxy of the same Realm path returns its own key unchanged.
     */
    public static long insert(Realm realm, MomCountData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MomCountData.class);
        long tableNativePtr = table.getNativePtr();
        MomCountDataColumnInfo columnInfo = (MomCountDataColumnInfo) realm.getSchema().getColumnInfo(MomCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid();
        // rid is a primitive long, so the boxed value is never null and the lookup by primary key
        // always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
        } else {
            // A row that already has this rid makes insert fail rather than overwrite it. Example:
            // inserting two different objects both with rid 5 writes the first and throws on the
            // second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key for the source object; the iterator version uses the same cache to
        // skip objects it has already written.
        cache.put(object, rowIndex);
        String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalopen();
        // Only non-null strings are written, so a null field leaves the new row's column at its
        // initial value.
        if (realmGet$totalopen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
        }
        String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        }
        String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
        if (realmGet$totalunderprocess != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
        }
        String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalclose();
        if (realmGet$totalclose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to every object, but looks up the table, native
     * pointer and column info once before the loop. An object already present in the cache is
     * skipped, so the same instance listed twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MomCountData.class);
        long tableNativePtr = table.getNativePtr();
        MomCountDataColumnInfo columnInfo = (MomCountDataColumnInfo) realm.getSchema().getColumnInfo(MomCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        MomCountData object = null;
        while (objects.hasNext()) {
            object = (MomCountData) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object; 
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of the same path is not rewritten; its existing key is just
                        // recorded in the cache.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalopen();
                if (realmGet$totalopen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
                }
                String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalassigned();
                if (realmGet$totalassigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
                }
                String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
                if (realmGet$totalunderprocess != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
                }
                String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalclose();
                if (realmGet$totalclose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same rid is reused instead of rejected, and each null string
     * is written as null. Every column therefore ends up matching the source. Example: row 3 holds
     * totalopen "4", and insertOrUpdate of rid 3 with totalopen null leaves that column null.
     */
    public static long insertOrUpdate(Realm realm, MomCountData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MomCountData.class);
        long tableNativePtr = table.getNativePtr();
        MomCountDataColumnInfo columnInfo = (MomCountDataColumnInfo) realm.getSchema().getColumnInfo(MomCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
        }
        // Only a missing row triggers creation; an existing row is simply overwritten by the
        // writes that follow.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
        }
        cache.put(object, rowIndex);
        String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalopen();
        if (realmGet$totalopen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalopenColKey, rowIndex, false);
        }
        String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
        }
        String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
        if (realmGet$totalunderprocess != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, false);
        }
        String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalclose();
        if (realmGet$totalclose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate logic for each object not yet in the cache, with the
     * table, pointer and column keys resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MomCountData.class);
        long tableNativePtr = table.getNativePtr();
        MomCountDataColumnInfo columnInfo = (MomCountDataColumnInfo) realm.getSchema().getColumnInfo(MomCountData.class);
        long pkColumnKey = columnInfo.ridColKey;
        MomCountData object = null;
        while (objects.hasNext()) {
            object = (MomCountData) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object; 
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$rid());
                }
                cache.put(object, rowIndex);
                String realmGet$totalopen = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalopen();
                if (realmGet$totalopen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalopenColKey, rowIndex, realmGet$totalopen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalopenColKey, rowIndex, false);
                }
                String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalassigned();
                if (realmGet$totalassigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
                }
                String realmGet$totalunderprocess = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalunderprocess();
                if (realmGet$totalunderprocess != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, realmGet$totalunderprocess, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalunderprocessColKey, rowIndex, false);
                }
                String realmGet$totalclose = ((com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) object).realmGet$totalclose();
                if (realmGet$totalclose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, realmGet$totalclose, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalcloseColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null when currentDepth exceeds maxDepth or
     * the input is null. Example: depth 0 with maxDepth 0 copies, depth 1 with maxDepth 0 returns
     * null. The cache records the shallowest depth at which each object was copied.
     */
    public static MomCountData createDetachedCopy(MomCountData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MomCountData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MomCountData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MomCountData) cachedObject.object;
            }
            unmanagedObject = (MomCountData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain MomCountData, so setting the primary key is allowed here,
        // unlike on a proxy.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$totalopen(realmSource.realmGet$totalopen());
        unmanagedCopy.realmSet$totalassigned(realmSource.realmGet$totalassigned());
        unmanagedCopy.realmSet$totalunderprocess(realmSource.realmGet$totalunderprocess());
        unmanagedCopy.realmSet$totalclose(realmSource.realmGet$totalclose());
        return unmanagedObject;
    }

    /**
     * Writes all five values from newObject over the existing row in one
     * updateExistingTopLevelObject call and returns the same managed object. The rid written
     * equals the row's key, because copyOrUpdate found the row by it.
     */
    static MomCountData update(Realm realm, MomCountDataColumnInfo columnInfo, MomCountData realmObject, MomCountData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface) newObject;
        Table table = realm.getTable(MomCountData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.totalopenColKey, realmObjectSource.realmGet$totalopen());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.totalunderprocessColKey, realmObjectSource.realmGet$totalunderprocess());
        builder.addString(columnInfo.totalcloseColKey, realmObjectSource.realmGet$totalclose());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm yields a fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: MomCountData =
        // proxy[{rid:4},{totalopen:2},{totalassigned:null},{totalunderprocess:1},{totalclose:0}],
        // with null columns printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("MomCountData = proxy[");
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

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy aMomCountData = (com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMomCountData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row read at different versions of the Realm compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMomCountData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMomCountData.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Both this and ClassNameHelper return the schema name used in MomCountDataColumnInfo and
     * createExpectedObjectSchemaInfo; all of them must stay the same text.
     */
    public static String getSimpleClassName() {
        return "MomCountData";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MomCountData";
    }
}
