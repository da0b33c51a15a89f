/*
 * Maps the FeeClassWiseStudentDetailsData model onto a Realm table with eight nullable columns:
 * six hold strings and two, id and amount, hold integers. Each accessor reads or writes the
 * proxy's Row through column keys that the nested ColumnInfo looks up by name in the live schema.
 * The static methods turn outside data into rows in several ways: JSON objects and JSON streams,
 * copy and copyOrUpdate through an OsObjectBuilder, and insert and insertOrUpdate, which write
 * straight into the native table and record object keys in a cache the caller supplies.
 * createDetachedCopy goes the other way and fills a plain unmanaged instance. A proxy only works
 * after realm$injectObjectContext has filled columnInfo and proxyState from the thread's object
 * context, which newProxyInstance sets just before construction and clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose realmGet$/realmSet$ overrides send every read and write to a
 * database row instead of Java fields. The static helpers cast both managed and plain model
 * instances to the accessor interface, so the same getter calls work on either kind.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy extends com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface {

    /**
     * Holds the native column key for each of the eight properties, looked up once from the schema
     * so that accessors address columns by key instead of by name.
     */
    static final class FeeClassWiseStudentDetailsDataColumnInfo extends ColumnInfo {
        /**
         * Keys are valid only for the schema they were read from. A new property needs a field
         * here, a lookup in the first constructor and a line in copy(ColumnInfo, ColumnInfo), or
         * it keeps the default key 0.
         */
        long firstnameColKey;
        long lastnameColKey;
        long studentbarcodeColKey;
        long _classColKey;
        long totalassignfeeColKey;
        long idColKey;
        long amountColKey;
        long dateColKey;

        FeeClassWiseStudentDetailsDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 8 matches the eight addColumnDetails calls below; adding a column means
            // raising both.
            super(8);
            // Looks up the table by the same internal name that createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper use, so all four must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeeClassWiseStudentDetailsData");
            // The Java field name and the persisted column name are the same for every property
            // here; the returned value is the column's key in that table.
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.lastnameColKey = addColumnDetails("lastname", "lastname", objectSchemaInfo);
            this.studentbarcodeColKey = addColumnDetails("studentbarcode", "studentbarcode", objectSchemaInfo);
            this._classColKey = addColumnDetails("_class", "_class", objectSchemaInfo);
            this.totalassignfeeColKey = addColumnDetails("totalassignfee", "totalassignfee", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
        }

        /**
         * The base constructor carries over shared state and the mutability flag, then copy(src,
         * this) fills in the eight key fields.
         */
        FeeClassWiseStudentDetailsDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeeClassWiseStudentDetailsDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeeClassWiseStudentDetailsDataColumnInfo src = (FeeClassWiseStudentDetailsDataColumnInfo) rawSrc;
            final FeeClassWiseStudentDetailsDataColumnInfo dst = (FeeClassWiseStudentDetailsDataColumnInfo) rawDst;
            dst.firstnameColKey = src.firstnameColKey;
            dst.lastnameColKey = src.lastnameColKey;
            dst.studentbarcodeColKey = src.studentbarcodeColKey;
            dst._classColKey = src._classColKey;
            dst.totalassignfeeColKey = src.totalassignfeeColKey;
            dst.idColKey = src.idColKey;
            dst.amountColKey = src.amountColKey;
            dst.dateColKey = src.dateColKey;
        }
    }

    /**
     * Built once when the class loads. It describes the columns this proxy expects, and
     * getExpectedObjectSchemaInfo hands it out unchanged.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private FeeClassWiseStudentDetailsDataColumnInfo columnInfo;
    private ProxyState<com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData> proxyState;

    /**
     * Ends the under-construction phase, after which the setters stop writing default values and
     * instead check the Realm and write through the Row. The body dereferences proxyState, so the
     * object context must already be injected when it runs.
     */
    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeeClassWiseStudentDetailsDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$firstname() {
        // checkIfValid stops the native read on a closed Realm or on a call from another thread
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Because the column is nullable, an empty cell comes back as null rather than as an empty
        // string.
        return proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    @Override
    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so values assigned during construction of
            // a copy cannot overwrite the row that OsObjectBuilder already filled.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The Table-level calls need the row's object key because they address the cell by
                // column and object rather than through the Row wrapper.
                row.getTable().setNull(columnInfo.firstnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstnameColKey, row.getObjectKey(), value, true);
            return;
        } else {
            // Validity is checked only on the post-construction path; during construction the row
            // was just handed over by the context.
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            // Null is routed to setNull rather than setString because the schema declares this
            // column as not required.
            proxyState.getRow$realm().setNull(columnInfo.firstnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
    }

    @Override
    public String realmGet$lastname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastnameColKey);
    }

    @Override
    public void realmSet$lastname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastnameColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastnameColKey, value);
    }

    @Override
    public String realmGet$studentbarcode() {
        // Reads the barcode as plain text, so leading zeros or letters in the stored value come
        // back exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.studentbarcodeColKey);
    }

    @Override
    public void realmSet$studentbarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentbarcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentbarcodeColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentbarcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentbarcodeColKey, value);
    }

    @Override
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    @Override
    public void realmSet$_class(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._classColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._classColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._classColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._classColKey, value);
    }

    @Override
    public String realmGet$totalassignfee() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalassignfeeColKey);
    }

    @Override
    public void realmSet$totalassignfee(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalassignfeeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.totalassignfeeColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalassignfeeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalassignfeeColKey, value);
    }

    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first so that an empty cell yields a null Integer instead of a
        // number. Stored values come back as long and are narrowed to int.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long for the integer column, for example 42
            // becomes 42L.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    public Integer realmGet$amount() {
        // Same pattern as realmGet$id: a null cell gives null, otherwise the long is narrowed to
        // int.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountColKey);
    }

    @Override
    public void realmSet$amount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.amountColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.amountColKey, value);
    }

    @Override
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }

    /**
     * Declares eight persisted properties and no computed ones. The three false flags on each
     * property mean no primary key, no index and not required, so every column accepts null, and
     * no column lets a row be matched by key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FeeClassWiseStudentDetailsData", false, 8, 0);
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "studentbarcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalassignfee", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; the result is only valid for that schema.
     */
    public static FeeClassWiseStudentDetailsDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeeClassWiseStudentDetailsDataColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name used for the table lookup in the ColumnInfo constructor and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "FeeClassWiseStudentDetailsData";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeeClassWiseStudentDetailsData";
    }

    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passing true accepts default values while the new object is being built, and the empty
        // list excludes no fields.
        com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData obj = realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class, true, Collections.<String>emptyList());
        // The cast lets the setters below run on the managed object, so each write goes through
        // the checked Row path.
        final com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) obj;
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                objProxy.realmSet$firstname(null);
            } else {
                // getString turns a non-string JSON value into its text, so a number such as 5 is
                // stored as "5".
                objProxy.realmSet$firstname((String) json.getString("firstname"));
            }
        }
        if (json.has("lastname")) {
            if (json.isNull("lastname")) {
                objProxy.realmSet$lastname(null);
            } else {
                objProxy.realmSet$lastname((String) json.getString("lastname"));
            }
        }
        if (json.has("studentbarcode")) {
            if (json.isNull("studentbarcode")) {
                objProxy.realmSet$studentbarcode(null);
            } else {
                objProxy.realmSet$studentbarcode((String) json.getString("studentbarcode"));
            }
        }
        if (json.has("_class")) {
            if (json.isNull("_class")) {
                objProxy.realmSet$_class(null);
            } else {
                objProxy.realmSet$_class((String) json.getString("_class"));
            }
        }
        if (json.has("totalassignfee")) {
            if (json.isNull("totalassignfee")) {
                objProxy.realmSet$totalassignfee(null);
            } else {
                objProxy.realmSet$totalassignfee((String) json.getString("totalassignfee"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getInt accepts numbers and numeric strings and truncates fractions, so 12.9
                // becomes 12 and "7" becomes 7.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((int) json.getInt("amount"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData obj = new com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData();
        final com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) obj;
        // beginObject throws IllegalStateException unless the reader is positioned at the start of
        // a JSON object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("firstname")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a numeric token and returns its text, so 42 is
                    // stored as "42".
                    objProxy.realmSet$firstname((String) reader.nextString());
                } else {
                    // skipValue consumes the null token first; without it the next nextName call
                    // would meet the null and throw.
                    reader.skipValue();
                    objProxy.realmSet$firstname(null);
                }
            } else if (name.equals("lastname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastname(null);
                }
            } else if (name.equals("studentbarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$studentbarcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$studentbarcode(null);
                }
            } else if (name.equals("_class")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_class((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_class(null);
                }
            } else if (name.equals("totalassignfee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalassignfee((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalassignfee(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt accepts 3 or 3.0 or "3", but a value such as 3.5 throws
                    // NumberFormatException and nothing is copied.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else {
                // Consuming the value of an unknown key keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Closing the object here leaves the reader just after the closing brace, for a caller
        // that goes on reading an enclosing array.
        reader.endObject();
        // copyToRealm needs a write transaction and returns the managed copy; the unmanaged obj
        // itself stays detached.
        return realm.copyToRealm(obj);
    }

    /**
     * The order matters: the thread-local context is set, then the proxy is constructed and picks
     * up the context, then the context is cleared.
     */
    private static com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class), false, Collections.<String>emptyList());
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy obj = new com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy();
        // Clearing right after construction stops a later proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData copyOrUpdate(Realm realm, FeeClassWiseStudentDetailsDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already managed by this Realm, so no row is
                // created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so one source referenced twice in
        // a single operation gets only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all eight values from the source, creates the row in one call, wraps it in a new proxy
     * and records the pair in the cache. The cache is checked first, so calling copy directly on
     * an object already copied returns the existing copy.
     */
    public static com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData copy(Realm realm, FeeClassWiseStudentDetailsDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        // The flags passed to the builder are the ones the caller chose for the import.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addString(columnInfo.studentbarcodeColKey, realmObjectSource.realmGet$studentbarcode());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.totalassignfeeColKey, realmObjectSource.realmGet$totalassignfee());
        // addInteger takes the Integer as returned, so a null id becomes a null cell rather than
        // 0.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row without accepting defaults, so nothing the model assigns during
        // construction overwrites the values just stored.
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after the row exists, so any later lookup of the same source in this operation
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row without creating a proxy and returns its object key. An
     * object already managed by this same Realm returns its existing key instead, and unlike
     * copyOrUpdate no thread check is made first.
     */
    public static long insert(Realm realm, com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        FeeClassWiseStudentDetailsDataColumnInfo columnInfo = (FeeClassWiseStudentDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        // The row starts empty, and its key is cached before any field is written so that the
        // cache already holds this object while the fields are set.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$firstname();
        // Null values are skipped, leaving those cells as the new row began.
        if (realmGet$firstname != null) {
            // The final false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, objKey, realmGet$firstname, false);
        }
        String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, objKey, realmGet$lastname, false);
        }
        String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
        if (realmGet$studentbarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, objKey, realmGet$studentbarcode, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
        }
        String realmGet$totalassignfee = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$totalassignfee();
        if (realmGet$totalassignfee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignfeeColKey, objKey, realmGet$totalassignfee, false);
        }
        Integer realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        Integer realmGet$amount = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        }
        return objKey;
    }

    /**
     * Inserts every object from the iterator into the same table, looking up the table pointer and
     * column keys once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        FeeClassWiseStudentDetailsDataColumnInfo columnInfo = (FeeClassWiseStudentDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) objects.next();
            // An object already in the cache is skipped, so an iterator yielding a, b, a creates
            // two rows, not three.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed here are not copied; their existing key is cached so
                    // that the caller can still resolve them.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, objKey, realmGet$firstname, false);
            }
            String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$lastname();
            if (realmGet$lastname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, objKey, realmGet$lastname, false);
            }
            String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
            if (realmGet$studentbarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, objKey, realmGet$studentbarcode, false);
            }
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
            }
            String realmGet$totalassignfee = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$totalassignfee();
            if (realmGet$totalassignfee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalassignfeeColKey, objKey, realmGet$totalassignfee, false);
            }
            Integer realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            Integer realmGet$amount = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
            }
            String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
            }
        }
    }

    /**
     * Since the schema has no primary key there is no existing row to match, so this creates a new
     * row each time unless the object is already managed by this Realm. Unlike insert, it writes
     * nulls explicitly.
     */
    public static long insertOrUpdate(Realm realm, com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        FeeClassWiseStudentDetailsDataColumnInfo columnInfo = (FeeClassWiseStudentDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, objKey, realmGet$firstname, false);
        } else {
            // Null is written out explicitly rather than skipped, so every column of the new row
            // is set by this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, objKey, false);
        }
        String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, objKey, realmGet$lastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, objKey, false);
        }
        String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
        if (realmGet$studentbarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, objKey, realmGet$studentbarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentbarcodeColKey, objKey, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, objKey, false);
        }
        String realmGet$totalassignfee = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$totalassignfee();
        if (realmGet$totalassignfee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignfeeColKey, objKey, realmGet$totalassignfee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalassignfeeColKey, objKey, false);
        }
        Integer realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Integer realmGet$amount = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, objKey, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and already-managed skips as the batch
     * insert, and with null written explicitly for each empty value.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        FeeClassWiseStudentDetailsDataColumnInfo columnInfo = (FeeClassWiseStudentDetailsDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData.class);
        com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) objects.next();
            // Skipping cached objects means each distinct object in the batch produces at most one
            // row.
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
            // As in the single-object form, a new row is created for each uncached, unmanaged
            // object, because no key column exists to update in place.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, objKey, realmGet$firstname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, objKey, false);
            }
            String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$lastname();
            if (realmGet$lastname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, objKey, realmGet$lastname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, objKey, false);
            }
            String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
            if (realmGet$studentbarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, objKey, realmGet$studentbarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentbarcodeColKey, objKey, false);
            }
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, objKey, false);
            }
            String realmGet$totalassignfee = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$totalassignfee();
            if (realmGet$totalassignfee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalassignfeeColKey, objKey, realmGet$totalassignfee, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalassignfeeColKey, objKey, false);
            }
            Integer realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Integer realmGet$amount = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, objKey, false);
            }
            String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged instance, limited by depth. Returns null past
     * maxDepth or for a null input: with maxDepth 0, a call at depth 0 copies and a call at depth
     * 1 returns null. The cache ties one source to one unmanaged copy across the whole detach.
     */
    public static com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData createDetachedCopy(com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData();
            // The depth at which the object was first reached is stored with the copy, so a later
            // visit from a shallower depth can be detected.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 and reached again at depth 3 returns
                // the cached copy unchanged, while one reached again at depth 1 falls through,
                // gets its fields refilled and its stored depth lowered to 1.
                return (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) cachedObject.object;
            }
            unmanagedObject = (com.galrinix.milgrasp.Admin.AdminFee.Modeldata.FeeClassWiseStudentDetailsData) cachedObject.object;
            // The same unmanaged instance is refilled, not replaced, so references handed out
            // earlier stay valid.
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxyInterface) realmObject;
        // All eight properties are scalars, so each is copied by value; strings share the same
        // immutable instance.
        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());
        unmanagedCopy.realmSet$lastname(realmSource.realmGet$lastname());
        unmanagedCopy.realmSet$studentbarcode(realmSource.realmGet$studentbarcode());
        unmanagedCopy.realmSet$_class(realmSource.realmGet$_class());
        unmanagedCopy.realmSet$totalassignfee(realmSource.realmGet$totalassignfee());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());

        // The returned object has no Realm behind it, so its setters write plain fields and need
        // no transaction.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as FeeClassWiseStudentDetailsData =
        // proxy[{firstname:x},{lastname:null},...,{date:y}], printing null cells as the word null.
        StringBuilder stringBuilder = new StringBuilder("FeeClassWiseStudentDetailsData = proxy[");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname() != null ? realmGet$firstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(realmGet$lastname() != null ? realmGet$lastname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentbarcode:");
        stringBuilder.append(realmGet$studentbarcode() != null ? realmGet$studentbarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_class:");
        stringBuilder.append(realmGet$_class() != null ? realmGet$_class() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalassignfee:");
        stringBuilder.append(realmGet$totalassignfee() != null ? realmGet$totalassignfee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // The Integer is appended through its own text form, and a null id prints as null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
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
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967297 (high word 1, low
        // word 1) gives 0, because the two words cancel.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy aFeeClassWiseStudentDetailsData = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_FeeClassWiseStudentDetailsDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFeeClassWiseStudentDetailsData.proxyState.getRealm$realm();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live instance of the same row are treated as different objects.
        if (otherRealm.isFrozen() != realm.isFrozen()) return false;
        // Different versions mean different snapshots, so the same row seen at two versions is
        // unequal. The version does not feed hashCode, which equal objects still share.
        if (!otherRealm.sharedRealm.getVersionID().equals(realm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeeClassWiseStudentDetailsData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key alone decides the final match once realm, state, version and table agree.
        return proxyState.getRow$realm().getObjectKey() == aFeeClassWiseStudentDetailsData.proxyState.getRow$realm().getObjectKey();
    }
}
