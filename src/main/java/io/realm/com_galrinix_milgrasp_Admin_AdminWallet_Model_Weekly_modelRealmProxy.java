/*
 * Maps a Weekly_model object onto a Realm table with four string columns, rid, _0, dRAmount and
 * cRAmount, where rid is the primary key. The nested column-info class resolves each column's key
 * from the live schema, and the proxy's realmGet$/realmSet$ accessors read and write the bound row
 * through those keys, checking the owning Realm first. The static helpers fill or overwrite rows
 * from four sources: JSON objects, JSON streams, unmanaged objects (copy, copyOrUpdate, update,
 * insert, insertOrUpdate) and, going the other way, managed rows turned back into unmanaged
 * copies. Every proxy is built only after the thread-local object context has been set with a
 * Realm, row and column info, and that context is cleared afterwards. A cache map shared across
 * one operation stops the same source object from being written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;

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

public class com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy extends Weekly_model
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface {

    /**
     * Holds the numeric column keys for the four properties so accessors can index the row without
     * looking names up on every call.
     */
    static final class Weekly_modelColumnInfo extends ColumnInfo {
        /**
         * Each key is set once from the schema in the constructor or copied from another instance;
         * the getters, setters and bulk writers all index columns through these values.
         */
        long ridColKey;
        long _0ColKey;
        long dRAmountColKey;
        long cRAmountColKey;

        /**
         * Looks up the "Weekly_model" schema entry and registers exactly four columns, matching
         * the count passed to super; a schema missing one of these names fails at addColumnDetails
         * rather than later in an accessor.
         */
        Weekly_modelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Weekly_model");
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this._0ColKey = addColumnDetails("_0", "_0", objectSchemaInfo);
            this.dRAmountColKey = addColumnDetails("dRAmount", "dRAmount", objectSchemaInfo);
            this.cRAmountColKey = addColumnDetails("cRAmount", "cRAmount", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state and
         * copy(src, this) then transfers the four keys.
         */
        Weekly_modelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new Weekly_modelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Weekly_modelColumnInfo src = (Weekly_modelColumnInfo) rawSrc;
            final Weekly_modelColumnInfo dst = (Weekly_modelColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst._0ColKey = src._0ColKey;
            dst.dRAmountColKey = src.dRAmountColKey;
            dst.cRAmountColKey = src.cRAmountColKey;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, so every caller sees
     * the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled only by realm$injectObjectContext; null until then.
     */
    private Weekly_modelColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields for this proxy; every
     * accessor reads through it.
     */
    private ProxyState<Weekly_model> proxyState;

    /**
     * proxyState is read here without being assigned, so it must already have been filled from the
     * thread's object context by realm$injectObjectContext; every creation site in this class sets
     * that context before calling new.
     */
    com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (Weekly_modelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Weekly_model>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * rid is the primary key, so it may only be given while the proxy is still under construction,
     * and even then the value is dropped because the row's key was fixed when the row was created.
     * Any later call first checks the Realm and then always throws, whatever the value, null
     * included.
     */
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$_0() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._0ColKey);
    }

    /**
     * Two paths: while under construction the write happens only if the context accepted default
     * values, and it goes through the table by object key; afterwards the Realm is checked and the
     * row is updated directly. A null value clears the column rather than storing an empty string.
     */
    public void realmSet$_0(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._0ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._0ColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._0ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._0ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$dRAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dRAmountColKey);
    }

    /**
     * Same construction-time and normal-path split as realmSet$_0, applied to the dRAmount column.
     */
    public void realmSet$dRAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dRAmountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dRAmountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dRAmountColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dRAmountColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cRAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cRAmountColKey);
    }

    /**
     * Same construction-time and normal-path split as realmSet$_0, applied to the cRAmount column.
     */
    public void realmSet$cRAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cRAmountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cRAmountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cRAmountColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cRAmountColKey, value);
        }
    }

    /**
     * Declares four string properties; rid is flagged as the primary key and the other three carry
     * only false flags, which matches the null handling every setter and writer here performs.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Weekly_model", false, 4, 0);
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "_0", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dRAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cRAmount", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; it is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from a live schema, so the keys reflect the file actually opened.
     */
    public static Weekly_modelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Weekly_modelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Weekly_model";
    }

    /**
     * Holds the internal table name, which matches getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Weekly_model";
    }

    @SuppressWarnings("cast")
    public static Weekly_model createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy obj = null;
        // A JSON null rid is matched with findFirstNull, so a null key finds the one row stored
        // with a null rid.
        if (update) {
            Table table = realm.getTable(Weekly_model.class);
            long pkColumnKey = ((Weekly_modelColumnInfo) realm.getSchema().getColumnInfo(Weekly_model.class)).ridColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before new so the proxy binds to this row; the
                    // finally clears it even if construction throws, so a stale context never
                    // leaks into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Weekly_model.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a JSON object without a "rid" key is
        // rejected here even if it holds other fields.
        if (obj == null) {
            if (!json.has("rid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
            if (json.isNull("rid")) {
                // A JSON null rid creates a row whose primary key is null.
                obj = (io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy) realm.createObjectInternal(Weekly_model.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy) realm.createObjectInternal(Weekly_model.class, json.getString("rid"), true, excludeFields);
            }
        }

        // The proxy is fully built by now, so these setters take the normal path and write
        // straight to the row.
        final com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) obj;
        if (json.has("_0")) {
            if (json.isNull("_0")) {
                objProxy.realmSet$_0(null);
            } else {
                objProxy.realmSet$_0((java.lang.String) json.getString("_0"));
            }
        }
        if (json.has("dRAmount")) {
            if (json.isNull("dRAmount")) {
                objProxy.realmSet$dRAmount(null);
            } else {
                objProxy.realmSet$dRAmount((java.lang.String) json.getString("dRAmount"));
            }
        }
        if (json.has("cRAmount")) {
            if (json.isNull("cRAmount")) {
                objProxy.realmSet$cRAmount(null);
            } else {
                objProxy.realmSet$cRAmount((java.lang.String) json.getString("cRAmount"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Weekly_model createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain unmanaged object, so these setters are Weekly_model's own and only hold
        // the values in memory until copyToRealm.
        final Weekly_model obj = new Weekly_model();
        final com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // A JSON null has to be consumed with skipValue before moving on; calling
                // nextString on it would throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                // Set for a null rid as well, so {"rid":null} passes the later check and is copied
                // with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("_0")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_0((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_0(null);
                }
            } else if (name.equals("dRAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dRAmount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dRAmount(null);
                }
            } else if (name.equals("cRAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cRAmount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cRAmount(null);
                }
            } else {
                // Keeps the reader aligned when the JSON holds names this model does not know.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // Whether a duplicate rid is accepted or rejected is left to copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row with default values refused, so the constructor writes
     * nothing into the row.
     */
    private static com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Weekly_model.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live, unfrozen proxy of a Realm at the same
     * path; a live object from another thread is rejected. Otherwise, when update is true and a
     * row with the same rid exists, that row is overwritten; in every other case a new row is
     * created through copy.
     */
    public static Weekly_model copyOrUpdate(Realm realm, Weekly_modelColumnInfo columnInfo, Weekly_model object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread test comes before the path test, so an object from another thread
                // fails even when both Realms share a file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already written in the current operation, so the
        // earlier result is reused instead of writing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Weekly_model) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy realmObject = null;
        boolean canUpdate = update;
        // A null rid is looked up with findFirstNull, matching how a null key is stored.
        if (canUpdate) {
            Table table = realm.getTable(Weekly_model.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$rid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row turns the call into a plain copy even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy();
                    // Cached before update runs so a later lookup of the same source in this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the row bound in realmObject; copy creates a new row keyed by the
        // source's rid.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all four values, rid included, in an OsObjectBuilder and creates the row in one
     * call; what happens on a duplicate rid is decided by createNewObject. Returns the cached copy
     * when this source was already written in the same operation.
     */
    public static Weekly_model copy(Realm realm, Weekly_modelColumnInfo columnInfo, Weekly_model newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Weekly_model) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) newObject;

        Table table = realm.getTable(Weekly_model.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo._0ColKey, realmObjectSource.realmGet$_0());
        builder.addString(columnInfo.dRAmountColKey, realmObjectSource.realmGet$dRAmount());
        builder.addString(columnInfo.cRAmountColKey, realmObjectSource.realmGet$cRAmount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references to work.
        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row and returns its object key; a live unfrozen proxy of the
     * same Realm path just returns its existing key. Unlike insertOrUpdate, an existing row with
     * the same rid is not overwritten.
     */
    public static long insert(Realm realm, Weekly_model object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, no thread check is made here; only the Realm path decides
            // whether the object already lives in this file.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Weekly_model.class);
        long tableNativePtr = table.getNativePtr();
        Weekly_modelColumnInfo columnInfo = (Weekly_modelColumnInfo) realm.getSchema().getColumnInfo(Weekly_model.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created only when no row holds this rid; a match goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written so later lookups in the same operation map this
        // object to its row key.
        cache.put(object, rowIndex);
        String realmGet$_0 = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$_0();
        // Null values are skipped, so the new row's columns stay at whatever value they had when
        // it was created.
        if (realmGet$_0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._0ColKey, rowIndex, realmGet$_0, false);
        }
        String realmGet$dRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$dRAmount();
        if (realmGet$dRAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dRAmountColKey, rowIndex, realmGet$dRAmount, false);
        }
        String realmGet$cRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$cRAmount();
        if (realmGet$cRAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cRAmountColKey, rowIndex, realmGet$cRAmount, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: resolves the table, native pointer and column keys once, then handles
     * each object with the same rules. Objects already in the cache are skipped, so an object
     * repeated in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Weekly_model.class);
        long tableNativePtr = table.getNativePtr();
        Weekly_modelColumnInfo columnInfo = (Weekly_modelColumnInfo) realm.getSchema().getColumnInfo(Weekly_model.class);
        long pkColumnKey = columnInfo.ridColKey;
        Weekly_model object = null;
        while (objects.hasNext()) {
            object = (Weekly_model) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy of the same Realm is only recorded in the cache with its existing
                // key; nothing is written for it.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate rid stops the loop here, so objects before it in the iterator have
                // already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_0 = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$_0();
            if (realmGet$_0 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._0ColKey, rowIndex, realmGet$_0, false);
            }
            String realmGet$dRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$dRAmount();
            if (realmGet$dRAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dRAmountColKey, rowIndex, realmGet$dRAmount, false);
            }
            String realmGet$cRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$cRAmount();
            if (realmGet$cRAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cRAmountColKey, rowIndex, realmGet$cRAmount, false);
            }
        }
    }

    /**
     * Like insert, but a row that already holds this rid is reused and overwritten instead of
     * raising a duplicate error. Every non-key column is written, with null values clearing the
     * column, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, Weekly_model object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Weekly_model.class);
        long tableNativePtr = table.getNativePtr();
        Weekly_modelColumnInfo columnInfo = (Weekly_modelColumnInfo) realm.getSchema().getColumnInfo(Weekly_model.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Either finds the row or creates it; no path through here reports a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$_0 = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$_0();
        if (realmGet$_0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._0ColKey, rowIndex, realmGet$_0, false);
        } else {
            // Needed because the row may already exist: skipping null here, as insert does, would
            // leave an old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo._0ColKey, rowIndex, false);
        }
        String realmGet$dRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$dRAmount();
        if (realmGet$dRAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dRAmountColKey, rowIndex, realmGet$dRAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dRAmountColKey, rowIndex, false);
        }
        String realmGet$cRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$cRAmount();
        if (realmGet$cRAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cRAmountColKey, rowIndex, realmGet$cRAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cRAmountColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip and same-Realm shortcut as the bulk
     * insert; rows with a matching rid are overwritten rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Weekly_model.class);
        long tableNativePtr = table.getNativePtr();
        Weekly_modelColumnInfo columnInfo = (Weekly_modelColumnInfo) realm.getSchema().getColumnInfo(Weekly_model.class);
        long pkColumnKey = columnInfo.ridColKey;
        Weekly_model object = null;
        while (objects.hasNext()) {
            object = (Weekly_model) objects.next();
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
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_0 = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$_0();
            if (realmGet$_0 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._0ColKey, rowIndex, realmGet$_0, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._0ColKey, rowIndex, false);
            }
            String realmGet$dRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$dRAmount();
            if (realmGet$dRAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dRAmountColKey, rowIndex, realmGet$dRAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dRAmountColKey, rowIndex, false);
            }
            String realmGet$cRAmount = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) object).realmGet$cRAmount();
            if (realmGet$cRAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cRAmountColKey, rowIndex, realmGet$cRAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cRAmountColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Weekly_model holding the row's four values, or returns null when
     * currentDepth exceeds maxDepth or the source is null. Example: maxDepth 1 and currentDepth 2
     * gives null. The cache maps each managed object to its copy and the shallowest depth it was
     * reached at.
     */
    public static Weekly_model createDetachedCopy(Weekly_model realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Weekly_model unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Weekly_model();
            // Cached before the fields are copied, so a repeat visit during this call finds the
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, so the earlier copy already
                // holds everything this visit would add.
                return (Weekly_model) cachedObject.object;
            }
            // Reached at a shallower depth than before: the same copy is reused, its recorded
            // depth is lowered and its fields are filled again below.
            unmanagedObject = (Weekly_model) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) realmObject;
        // realmObject is managed, so each realmGet$ reads the current stored value; unmanagedCopy
        // is a plain Weekly_model, so its setters only set fields, rid included.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$_0(realmSource.realmGet$_0());
        unmanagedCopy.realmSet$dRAmount(realmSource.realmGet$dRAmount());
        unmanagedCopy.realmSet$cRAmount(realmSource.realmGet$cRAmount());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all four of newObject's values in one builder
     * pass, rid included, and returns the same managed object. The caller must already have
     * located the row by the same rid, as copyOrUpdate does.
     */
    static Weekly_model update(Realm realm, Weekly_modelColumnInfo columnInfo, Weekly_model realmObject, Weekly_model newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface) newObject;
        Table table = realm.getTable(Weekly_model.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo._0ColKey, realmObjectSource.realmGet$_0());
        builder.addString(columnInfo.dRAmountColKey, realmObjectSource.realmGet$dRAmount());
        builder.addString(columnInfo.cRAmountColKey, realmObjectSource.realmGet$cRAmount());
        // Applies every added value to the existing row with the matching primary key instead of
        // creating a row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Weekly_model = proxy[");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_0:");
        stringBuilder.append(realmGet$_0() != null ? realmGet$_0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dRAmount:");
        stringBuilder.append(realmGet$dRAmount() != null ? realmGet$dRAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cRAmount:");
        stringBuilder.append(realmGet$cRAmount() != null ? realmGet$cRAmount() : "null");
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
        // Folds the 64-bit key into an int by XOR-ing its high and low halves, so keys differing
        // only in the upper 32 bits still hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy aWeekly_model = (com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWeekly_model.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Differing version IDs make otherwise identical rows unequal, so proxies from two
        // snapshots of one file never compare equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWeekly_model.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test; at this point path, version and table already match, so
        // equal keys mean the same stored row.
        if (proxyState.getRow$realm().getObjectKey() != aWeekly_model.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
