/*
 * Maps the WeekOnlyModel type onto a Realm table of five string columns, with "rid" used as the
 * primary key for every lookup. A subclass proxy reads and writes each field straight through to
 * the row it is bound to; it gets that row, its realm and its column keys from the thread-local
 * object context when it is built. Static helpers build the expected schema and the column-key
 * cache, import from a JSONObject or a streaming JsonReader, copy or update plain objects into a
 * Realm, bulk insert through native table calls, and make detached plain copies. Column keys are
 * resolved once per schema into WeekOnlyModelColumnInfo and passed down to every read and write.
 * Every path that constructs a proxy first fills the object context and clears it afterwards,
 * because the proxy takes its state from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;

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
 * Managed view of one WeekOnlyModel row: every accessor goes to the database rather than to fields
 * of the superclass, so values change as the row changes and reads fail once the realm is closed.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy extends WeekOnlyModel
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface {

    /**
     * Caches the native column key of each persisted property, looked up by name in the
     * "WeekOnlyModel" schema, so accessors index columns by key instead of by name on every call.
     */
    static final class WeekOnlyModelColumnInfo extends ColumnInfo {
        /**
         * Each key is only valid for the schema it was read from; keys from a cache built on
         * another schema must not be reused.
         */
        long ridColKey;
        long weekNamesColKey;
        long weakstartColKey;
        long weakendColKey;
        long month_nameColKey;

        WeekOnlyModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to the base class must match the number of addColumnDetails calls below
            // and the property count declared in createExpectedObjectSchemaInfo.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WeekOnlyModel");
            // Both names are the same here, so the Java field name and the stored column name
            // never differ for this type.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.weekNamesColKey = addColumnDetails("weekNames", "weekNames", objectSchemaInfo);
            this.weakstartColKey = addColumnDetails("weakstart", "weakstart", objectSchemaInfo);
            this.weakendColKey = addColumnDetails("weakend", "weakend", objectSchemaInfo);
            this.month_nameColKey = addColumnDetails("month_name", "month_name", objectSchemaInfo);
        }

        /**
         * Builds a copy of another cache; the mutable flag goes to the base class, and copy(src,
         * this) then carries over the five keys one by one.
         */
        WeekOnlyModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WeekOnlyModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WeekOnlyModelColumnInfo src = (WeekOnlyModelColumnInfo) rawSrc;
            final WeekOnlyModelColumnInfo dst = (WeekOnlyModelColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.weekNamesColKey = src.weekNamesColKey;
            dst.weakstartColKey = src.weakstartColKey;
            dst.weakendColKey = src.weakendColKey;
            dst.month_nameColKey = src.month_nameColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext; every getter and setter reads
     * column keys from it.
     */
    private WeekOnlyModelColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row, the default-value flag and the excluded fields; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<WeekOnlyModel> proxyState;

    /**
     * The body dereferences proxyState, so the object context must already be set and injected
     * before this runs, which is why every creating method here calls objectContext.set first.
     * Marking construction finished switches the setters from their construction branch to normal
     * writes.
     */
    com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is whatever the calling method stored with objectContext.set just before
        // constructing the proxy; if none was stored the row and realm here come back unset.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WeekOnlyModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WeekOnlyModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write to the
        // row or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    @Override
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$weekNames() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weekNamesColKey);
    }

    @Override
    public void realmSet$weekNames(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the column instead of storing a string, so the getter later
            // returns null.
            if (value == null) {
                row.getTable().setNull(columnInfo.weekNamesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.weekNamesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weekNamesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weekNamesColKey, value);
    }

    @Override
    public String realmGet$weakstart() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weakstartColKey);
    }

    @Override
    public void realmSet$weakstart(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weakstartColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.weakstartColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weakstartColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weakstartColKey, value);
    }

    @Override
    public String realmGet$weakend() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weakendColKey);
    }

    @Override
    public void realmSet$weakend(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weakendColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.weakendColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weakendColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weakendColKey, value);
    }

    @Override
    public String realmGet$month_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.month_nameColKey);
    }

    @Override
    public void realmSet$month_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.month_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.month_nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.month_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.month_nameColKey, value);
    }

    /**
     * Declares the schema this class expects: five persisted string properties and no computed
     * ones, matching the 5 and 0 given to the builder. Only "rid" has its first flag set, matching
     * its use as the primary key everywhere else in this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WeekOnlyModel", false, 5, 0);
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "weekNames", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weakstart", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weakend", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "month_name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads column keys out of the given schema; the schema must contain a "WeekOnlyModel" class
     * with all five properties for the keys to resolve.
     */
    public static WeekOnlyModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WeekOnlyModelColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object filled from json. With update set, it first looks for a row whose
     * rid equals the JSON value and rebinds to it; otherwise, or if no row matches, it creates a
     * new row with that key. Only fields present in the JSON are written, so absent ones keep
     * their current or default value, and a present null clears the column.
     */
    public static WeekOnlyModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(WeekOnlyModel.class);
            WeekOnlyModelColumnInfo columnInfo = (WeekOnlyModelColumnInfo) realm.getSchema().getColumnInfo(WeekOnlyModel.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when "rid" is missing, so with update set an object without a
            // key is matched against a row whose rid is null; for example {"weekNames":"w1"}
            // updates that row if one exists, and otherwise falls through and throws below.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its row from this thread-local context, so it is
                // filled just before construction and cleared in finally so that a failure cannot
                // leave a stale row for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WeekOnlyModel.class), false, Collections.<String> emptyList());
                    obj = new com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; createObjectInternal builds the row with
        // the given key, so its caller must be inside a write transaction.
        if (obj == null) {
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    obj = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy) realm.createObjectInternal(WeekOnlyModel.class, null, true, excludeFields);
                } else {
                    obj = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy) realm.createObjectInternal(WeekOnlyModel.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                // Thrown only after any update lookup has failed; a JSON object without "rid" can
                // never create a new row.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // Writing through the interface sends each value to the setters above; the proxy has
        // finished construction by now, so each one is a direct row write.
        final com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) obj;
        if (json.has("weekNames")) {
            if (json.isNull("weekNames")) {
                objProxy.realmSet$weekNames(null);
            } else {
                objProxy.realmSet$weekNames((String) json.getString("weekNames"));
            }
        }
        if (json.has("weakstart")) {
            if (json.isNull("weakstart")) {
                objProxy.realmSet$weakstart(null);
            } else {
                objProxy.realmSet$weakstart((String) json.getString("weakstart"));
            }
        }
        if (json.has("weakend")) {
            if (json.isNull("weakend")) {
                objProxy.realmSet$weakend(null);
            } else {
                objProxy.realmSet$weakend((String) json.getString("weakend"));
            }
        }
        if (json.has("month_name")) {
            if (json.isNull("month_name")) {
                objProxy.realmSet$month_name(null);
            } else {
                objProxy.realmSet$month_name((String) json.getString("month_name"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static WeekOnlyModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final WeekOnlyModel obj = new WeekOnlyModel();
        final com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // Peeking lets an explicit JSON null be consumed with skipValue and stored as
                // null, since nextString would not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                // An explicit null rid still counts as present, so {"rid":null} passes the check
                // below and tries to store a row with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("weekNames")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weekNames((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weekNames(null);
                }
            } else if (name.equals("weakstart")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weakstart((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weakstart(null);
                }
            } else if (name.equals("weakend")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weakend((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weakend(null);
                }
            } else if (name.equals("month_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$month_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$month_name(null);
                }
            } else {
                // Skipping the whole value keeps the reader in step even when an unknown name
                // holds a nested object or array.
                reader.skipValue();
            }
        }
        // The primary-key check runs only after the full object is read, so a missing "rid" throws
        // with the reader already past the end of the object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row through the object context; the context is cleared
     * right after construction so later proxies do not pick up this row.
     */
    private static com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WeekOnlyModel.class), false, Collections.<String> emptyList());
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy obj = new com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static WeekOnlyModel copyOrUpdate(Realm realm, WeekOnlyModelColumnInfo columnInfo, WeekOnlyModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live object already managed by a realm is never copied: one from another thread is
        // refused, and one whose realm has the same path is returned unchanged. Frozen objects
        // skip this block and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made for it in this
        // operation, so an object reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WeekOnlyModel) cachedRealmObject;
        }

        WeekOnlyModel realmObject = null;
        boolean canUpdate = update;
        // With update set, the key is looked up first: a match binds a proxy to that row and later
        // overwrites it through update; no match clears canUpdate, so a new row is created
        // instead. For example, with rid "x" already stored, the call updates that row; with "y"
        // it copies.
        if (canUpdate) {
            Table table = realm.getTable(WeekOnlyModel.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) object).realmGet$rid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy();
                    // Caching before update is called means a second visit of the same source
                    // object returns this proxy instead of searching again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update receives the proxy bound above; copy receives the original update flag, though it
        // does not read it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static WeekOnlyModel copy(Realm realm, WeekOnlyModelColumnInfo columnInfo, WeekOnlyModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source object returns its earlier copy, so passing the same plain object twice
        // in one operation creates only one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WeekOnlyModel) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) newObject;

        Table table = realm.getTable(WeekOnlyModel.class);
        // Values are gathered in the builder and written in one native call when the row is
        // created; the flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.weekNamesColKey, realmObjectSource.realmGet$weekNames());
        builder.addString(columnInfo.weakstartColKey, realmObjectSource.realmGet$weakstart());
        builder.addString(columnInfo.weakendColKey, realmObjectSource.realmGet$weakend());
        builder.addString(columnInfo.month_nameColKey, realmObjectSource.realmGet$month_name());

        // createNewObject needs an open write transaction, and per the add above the rid value set
        // into the builder becomes the row's key.
        Row row = builder.createNewObject();
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached only after the row exists, so a failure during creation leaves no entry for this
        // source object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through raw native table calls without building a proxy and returns the
     * object key of its row. A managed, unfrozen object from a realm with the same path returns
     * its own key and writes nothing.
     */
    public static long insert(Realm realm, WeekOnlyModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WeekOnlyModel.class);
        long tableNativePtr = table.getNativePtr();
        WeekOnlyModelColumnInfo columnInfo = (WeekOnlyModelColumnInfo) realm.getSchema().getColumnInfo(WeekOnlyModel.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Insert never overwrites: a free key gets a new row, while a key already stored goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the key of the new row for the source object, so callers can find the
        // row this object ended up in.
        cache.put(object, rowIndex);
        String realmGet$weekNames = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weekNames();
        // Null fields are skipped rather than written as null, so on a fresh row they keep the
        // column's default value.
        if (realmGet$weekNames != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weekNamesColKey, rowIndex, realmGet$weekNames, false);
        }
        String realmGet$weakstart = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakstart();
        if (realmGet$weakstart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weakstartColKey, rowIndex, realmGet$weakstart, false);
        }
        String realmGet$weakend = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakend();
        if (realmGet$weakend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weakendColKey, rowIndex, realmGet$weakend, false);
        }
        String realmGet$month_name = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$month_name();
        if (realmGet$month_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.month_nameColKey, rowIndex, realmGet$month_name, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert that resolves the table, pointer and column keys once for the whole
     * iterator. Objects already in the cache are skipped, so an iterator yielding the same
     * instance twice inserts it once; two different instances with the same rid still hit the
     * duplicate-key error on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WeekOnlyModel.class);
        long tableNativePtr = table.getNativePtr();
        WeekOnlyModelColumnInfo columnInfo = (WeekOnlyModelColumnInfo) realm.getSchema().getColumnInfo(WeekOnlyModel.class);
        long pkColumnKey = columnInfo.ridColKey;
        WeekOnlyModel object = null;
        while (objects.hasNext()) {
            object = (WeekOnlyModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects that already live in this realm are only recorded in the cache
                        // with their own key and are not written again.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A clash aborts the whole bulk call at this object; rows written for earlier
                    // objects in the iterator are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$weekNames = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weekNames();
                if (realmGet$weekNames != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weekNamesColKey, rowIndex, realmGet$weekNames, false);
                }
                String realmGet$weakstart = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakstart();
                if (realmGet$weakstart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weakstartColKey, rowIndex, realmGet$weakstart, false);
                }
                String realmGet$weakend = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakend();
                if (realmGet$weakend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weakendColKey, rowIndex, realmGet$weakend, false);
                }
                String realmGet$month_name = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$month_name();
                if (realmGet$month_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.month_nameColKey, rowIndex, realmGet$month_name, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same rid is reused and overwritten instead of
     * being rejected; returns that row's key, or the new one.
     */
    public static long insertOrUpdate(Realm realm, WeekOnlyModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WeekOnlyModel.class);
        long tableNativePtr = table.getNativePtr();
        WeekOnlyModelColumnInfo columnInfo = (WeekOnlyModelColumnInfo) realm.getSchema().getColumnInfo(WeekOnlyModel.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a match keeps the found key so the writes below land
        // on the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$weekNames = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weekNames();
        // Unlike insert, a null field is written as an explicit null, so an update clears any
        // value the existing row held; for example a stored weekNames "w1" becomes null if the
        // source has none.
        if (realmGet$weekNames != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weekNamesColKey, rowIndex, realmGet$weekNames, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weekNamesColKey, rowIndex, false);
        }
        String realmGet$weakstart = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakstart();
        if (realmGet$weakstart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weakstartColKey, rowIndex, realmGet$weakstart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weakstartColKey, rowIndex, false);
        }
        String realmGet$weakend = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakend();
        if (realmGet$weakend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weakendColKey, rowIndex, realmGet$weakend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weakendColKey, rowIndex, false);
        }
        String realmGet$month_name = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$month_name();
        if (realmGet$month_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.month_nameColKey, rowIndex, realmGet$month_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.month_nameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate: one set of table lookups for the whole iterator, cached
     * objects skipped, and each object either creates a row or overwrites the row with its rid. If
     * two instances share a rid, the later one's values win, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WeekOnlyModel.class);
        long tableNativePtr = table.getNativePtr();
        WeekOnlyModelColumnInfo columnInfo = (WeekOnlyModelColumnInfo) realm.getSchema().getColumnInfo(WeekOnlyModel.class);
        long pkColumnKey = columnInfo.ridColKey;
        WeekOnlyModel object = null;
        while (objects.hasNext()) {
            object = (WeekOnlyModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$weekNames = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weekNames();
                if (realmGet$weekNames != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weekNamesColKey, rowIndex, realmGet$weekNames, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weekNamesColKey, rowIndex, false);
                }
                String realmGet$weakstart = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakstart();
                if (realmGet$weakstart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weakstartColKey, rowIndex, realmGet$weakstart, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weakstartColKey, rowIndex, false);
                }
                String realmGet$weakend = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$weakend();
                if (realmGet$weakend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weakendColKey, rowIndex, realmGet$weakend, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weakendColKey, rowIndex, false);
                }
                String realmGet$month_name = ((com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface)object).realmGet$month_name();
                if (realmGet$month_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.month_nameColKey, rowIndex, realmGet$month_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.month_nameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes a plain object holding the current values of a managed one, reusing copies through the
     * cache keyed by source object. Returns null when realmObject is null or currentDepth exceeds
     * maxDepth.
     */
    public static WeekOnlyModel createDetachedCopy(WeekOnlyModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WeekOnlyModel unmanagedObject;
        // The first visit records the new copy together with the depth it was first seen at.
        if (cachedObject == null) {
            unmanagedObject = new WeekOnlyModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (WeekOnlyModel)cachedObject.object;
            }
            unmanagedObject = (WeekOnlyModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) realmObject;
        // The copy is not bound to a row, so these setters store plain values, and later changes
        // to the row do not reach it.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$weekNames(realmSource.realmGet$weekNames());
        unmanagedCopy.realmSet$weakstart(realmSource.realmGet$weakstart());
        unmanagedCopy.realmSet$weakend(realmSource.realmGet$weakend());
        unmanagedCopy.realmSet$month_name(realmSource.realmGet$month_name());

        return unmanagedObject;
    }

    /**
     * Overwrites all five columns of an existing row with the values of newObject and returns
     * realmObject, the proxy copyOrUpdate bound to that row. The builder is not given the row, so
     * the rid added to it is what ties the write to the existing row.
     */
    static WeekOnlyModel update(Realm realm, WeekOnlyModelColumnInfo columnInfo, WeekOnlyModel realmObject, WeekOnlyModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface) newObject;
        Table table = realm.getTable(WeekOnlyModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.weekNamesColKey, realmObjectSource.realmGet$weekNames());
        builder.addString(columnInfo.weakstartColKey, realmObjectSource.realmGet$weakstart());
        builder.addString(columnInfo.weakendColKey, realmObjectSource.realmGet$weakend());
        builder.addString(columnInfo.month_nameColKey, realmObjectSource.realmGet$month_name());
        // Null values in newObject are carried through the builder, so the update can clear
        // columns rather than leave them as they were.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WeekOnlyModel = proxy[");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekNames:");
        stringBuilder.append(realmGet$weekNames() != null ? realmGet$weekNames() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weakstart:");
        stringBuilder.append(realmGet$weakstart() != null ? realmGet$weakstart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weakend:");
        stringBuilder.append(realmGet$weakend() != null ? realmGet$weakend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month_name:");
        stringBuilder.append(realmGet$month_name() != null ? realmGet$month_name() : "null");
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Start at 17 and multiply by 31 before each term, so the order of path, table and key
        // changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy aWeekOnlyModel = (com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxy)o;

        BaseRealm otherRealm = aWeekOnlyModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) {
            return false;
        }
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;

        // The version check makes two proxies of one row differ when their realms read different
        // snapshots, for example a frozen copy against a live one at a newer version.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWeekOnlyModel.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aWeekOnlyModel.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the schema class name, the same name used for the table and schema lookups in this
     * class.
     */
    public static String getSimpleClassName() {
        return "WeekOnlyModel";
    }

    /**
     * Holds the internal class name as a constant, equal to the value returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "WeekOnlyModel";
    }
}
