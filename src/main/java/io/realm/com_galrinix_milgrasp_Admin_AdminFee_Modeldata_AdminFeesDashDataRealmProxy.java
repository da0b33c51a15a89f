/*
 * Maps AdminFeesDashData objects onto rows of the Realm table of the same name. Each accessor
 * reads or writes one column of the row held in proxyState, using column keys that
 * AdminFeesDashDataColumnInfo resolves from the schema described by
 * createExpectedObjectSchemaInfo. Static helpers bring data in from JSON, from unmanaged objects
 * (copyOrUpdate, which chooses copy or update, and insert/insertOrUpdate, which write native
 * columns directly), and take it back out as unmanaged copies. The string column rid is the
 * primary key and decides whether a row is created or reused. A proxy must get its realm, row and
 * column info from the thread-local object context before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of AdminFeesDashData. The static helpers below cast both plain
 * AdminFeesDashData objects and proxies to the RealmProxyInterface, so they read every field
 * through the same realmGet$ calls whether or not the source is managed. Instance state is bound
 * to one row of one realm; the class, not the instance, owns the schema description and the JSON,
 * copy and insert entry points.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy extends AdminFeesDashData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface {

    /**
     * Holds one column key per persisted field, looked up by name in the "AdminFeesDashData"
     * object schema. Every accessor and static writer indexes rows with these keys. A field added
     * to the schema needs a key here, a line in each copy path, and a larger count in super().
     */
    static final class AdminFeesDashDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; the lookup and insert paths also use it as pkColumnKey
         * when searching for an existing row by rid.
         */
        long ridColKey;
        long idColKey;
        long totalfeesColKey;
        long totalassignedColKey;
        long discountColKey;
        long _classColKey;
        long classnameColKey;
        long barcodeColKey;
        long totalpaidColKey;
        long totalpenaltyColKey;
        /**
         * Key as spelled in the schema, remainig; the Java field, getter, setter and JSON name all
         * use this same spelling, so renaming one alone breaks the match.
         */
        long remainigColKey;
        long percentpaidColKey;
        long shiftColKey;
        long picColKey;
        /**
         * Key of the list column that links to AdminFeesClassWiseData rows; it is read with
         * getModelList or wrapped in an OsList, never with the scalar getters.
         */
        long adminFeesClassWiseDataColKey;
        long firstnameColKey;
        long lastnameColKey;
        /**
         * The five chart_ keys point at float columns that the schema marks as required, so their
         * getters have no null check and their setters take primitive floats.
         */
        long chart_totalactualColKey;
        long chart_totaldiscountColKey;
        long chart_totalassignedColKey;
        long chart_totalcollectedColKey;
        long chart_totalremainingColKey;

        /**
         * super(22) sizes the info for the 22 columns registered below. Each addColumnDetails call
         * finds the property in the object schema by its internal name (here the same as the Java
         * name) and returns the key the accessors use.
         */
        AdminFeesDashDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminFeesDashData");
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.totalfeesColKey = addColumnDetails("totalfees", "totalfees", objectSchemaInfo);
            this.totalassignedColKey = addColumnDetails("totalassigned", "totalassigned", objectSchemaInfo);
            this.discountColKey = addColumnDetails("discount", "discount", objectSchemaInfo);
            this._classColKey = addColumnDetails("_class", "_class", objectSchemaInfo);
            this.classnameColKey = addColumnDetails("classname", "classname", objectSchemaInfo);
            this.barcodeColKey = addColumnDetails("barcode", "barcode", objectSchemaInfo);
            this.totalpaidColKey = addColumnDetails("totalpaid", "totalpaid", objectSchemaInfo);
            this.totalpenaltyColKey = addColumnDetails("totalpenalty", "totalpenalty", objectSchemaInfo);
            this.remainigColKey = addColumnDetails("remainig", "remainig", objectSchemaInfo);
            this.percentpaidColKey = addColumnDetails("percentpaid", "percentpaid", objectSchemaInfo);
            this.shiftColKey = addColumnDetails("shift", "shift", objectSchemaInfo);
            this.picColKey = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.adminFeesClassWiseDataColKey = addColumnDetails("adminFeesClassWiseData", "adminFeesClassWiseData", objectSchemaInfo);
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.lastnameColKey = addColumnDetails("lastname", "lastname", objectSchemaInfo);
            this.chart_totalactualColKey = addColumnDetails("chart_totalactual", "chart_totalactual", objectSchemaInfo);
            this.chart_totaldiscountColKey = addColumnDetails("chart_totaldiscount", "chart_totaldiscount", objectSchemaInfo);
            this.chart_totalassignedColKey = addColumnDetails("chart_totalassigned", "chart_totalassigned", objectSchemaInfo);
            this.chart_totalcollectedColKey = addColumnDetails("chart_totalcollected", "chart_totalcollected", objectSchemaInfo);
            this.chart_totalremainingColKey = addColumnDetails("chart_totalremaining", "chart_totalremaining", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor takes the mutability flag,
         * then copy(src, this) transfers every key from src.
         */
        AdminFeesDashDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminFeesDashDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdminFeesDashDataColumnInfo src = (AdminFeesDashDataColumnInfo) rawSrc;
            final AdminFeesDashDataColumnInfo dst = (AdminFeesDashDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.totalfeesColKey = src.totalfeesColKey;
            dst.totalassignedColKey = src.totalassignedColKey;
            dst.discountColKey = src.discountColKey;
            dst._classColKey = src._classColKey;
            dst.classnameColKey = src.classnameColKey;
            dst.barcodeColKey = src.barcodeColKey;
            dst.totalpaidColKey = src.totalpaidColKey;
            dst.totalpenaltyColKey = src.totalpenaltyColKey;
            dst.remainigColKey = src.remainigColKey;
            dst.percentpaidColKey = src.percentpaidColKey;
            dst.shiftColKey = src.shiftColKey;
            dst.picColKey = src.picColKey;
            dst.adminFeesClassWiseDataColKey = src.adminFeesClassWiseDataColKey;
            dst.firstnameColKey = src.firstnameColKey;
            dst.lastnameColKey = src.lastnameColKey;
            dst.chart_totalactualColKey = src.chart_totalactualColKey;
            dst.chart_totaldiscountColKey = src.chart_totaldiscountColKey;
            dst.chart_totalassignedColKey = src.chart_totalassignedColKey;
            dst.chart_totalcollectedColKey = src.chart_totalcollectedColKey;
            dst.chart_totalremainingColKey = src.chart_totalremainingColKey;
        }
    }

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread-local context; the accessors read
     * their column keys through it, so it must match the schema of the realm the row lives in.
     */
    @SuppressWarnings("unused")
    private AdminFeesDashDataColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded field names for this proxy. It stays
     * null until injection, and once it is set, later injection calls return early.
     */
    private ProxyState<AdminFeesDashData> proxyState;
    /**
     * Lazily created wrapper over the row's link list; the getter builds it on first use and then
     * keeps returning the same instance.
     */
    private RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs. Marking construction finished is what the setters test through
     * isUnderConstruction to tell writes made during construction from later ones.
     */
    com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext. Callers set that context just before constructing a proxy and clear
     * it right after, as createOrUpdateUsingJsonObject, newProxyInstance and copyOrUpdate do. The
     * early return when proxyState is already set keeps a second call from rebinding the proxy to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must carry this class's column info; info of another model class would fail
        // this cast.
        this.columnInfo = (AdminFeesDashDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdminFeesDashData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm and only then reads the bound row, so a
     * getter on a proxy whose realm is no longer valid fails before touching the row. rid is read
     * as a String that may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * rid cannot change once a row exists. During construction the write is dropped without error,
     * because the key was already given when the row was created and a constructor's initial value
     * must not replace it. After construction any call throws RealmException, even one passing the
     * current value.
     */
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used.
            return;
        }

        // The validity check runs before the throw, so on an invalid realm the caller gets the
        // validity error instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Setters take one of two paths. While the object is under construction, the write comes from
     * the model's own constructor and is applied only if the context accepts default values.
     * Afterwards the realm's validity is checked and the row is written directly. A null value
     * goes to setNull, which the schema allows because id is not required.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The update lookups and newProxyInstance set this flag to false, so the model's
            // initial field values cannot overwrite data already in an existing or freshly copied
            // row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // The construction branch goes through the Table with the row's object key so that
                // it can pass the trailing true flag, which marks the write as a default value;
                // the Row setters in the other branch take no such flag.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idColKey, value);
            }
        }
    }

    /**
     * totalfees is stored as a string, not a number. Any text round-trips unchanged, and a JSON
     * number reaches the setter as its string form through getString.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalfees() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalfeesColKey);
    }

    /**
     * Same two-path write as realmSet$id. A null value clears the column in either branch, so
     * totalfees can be reset to null at any time.
     */
    public void realmSet$totalfees(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalfeesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalfeesColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalfeesColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalfeesColKey, value);
            }
        }
    }

    /**
     * totalassigned, like totalfees and discount, is a string column; this class does no
     * arithmetic with these values, so it never checks whether they are numeric.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalassigned() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalassignedColKey);
    }

    public void realmSet$totalassigned(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalassignedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalassignedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalassignedColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalassignedColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$discount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountColKey);
    }

    /**
     * Applies the same construction rules as the other string setters. When acceptDefaultValue is
     * false, a discount set in the model's constructor never reaches the row.
     */
    public void realmSet$discount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discountColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.discountColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.discountColKey, value);
            }
        }
    }

    /**
     * Reads the column named _class; the leading underscore is part of the stored name and of the
     * JSON key.
     */
    @SuppressWarnings("cast")
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    public void realmSet$_class(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._classColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._classColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._classColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._classColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$classname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classnameColKey);
    }

    /**
     * classname, barcode, shift, pic, firstname and lastname all follow this nullable string
     * pattern. Only their column key differs.
     */
    public void realmSet$classname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.classnameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.classnameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.classnameColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barcodeColKey);
    }

    public void realmSet$barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.barcodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.barcodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.barcodeColKey, value);
            }
        }
    }

    /**
     * Integer columns are nullable, so isNull is checked first and an empty column comes back as
     * null instead of 0. Otherwise the stored 64-bit value is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$totalpaid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalpaidColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalpaidColKey);
    }

    /**
     * The null check picks setNull before any unboxing, so a null Integer never reaches setLong; a
     * non-null value is widened to long for storage.
     */
    public void realmSet$totalpaid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalpaidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalpaidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalpaidColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.totalpaidColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$totalpenalty() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalpenaltyColKey)) {
            return null;
        }
        // The narrowing cast keeps only the low 32 bits. Values written through these setters
        // always fit in an int and read back unchanged, while a stored 4294967297 (2^32 + 1) would
        // read as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalpenaltyColKey);
    }

    public void realmSet$totalpenalty(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalpenaltyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalpenaltyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalpenaltyColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.totalpenaltyColKey, value);
            }
        }
    }

    /**
     * remainig uses the same nullable integer pattern as totalpaid; only its column key differs.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$remainig() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remainigColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.remainigColKey);
    }

    public void realmSet$remainig(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remainigColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.remainigColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remainigColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.remainigColKey, value);
            }
        }
    }

    /**
     * percentpaid is kept as a whole-number Integer; the code enforces no 0 to 100 range, so any
     * int value is stored as given.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$percentpaid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.percentpaidColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.percentpaidColKey);
    }

    public void realmSet$percentpaid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.percentpaidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.percentpaidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.percentpaidColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.percentpaidColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$shift() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shiftColKey);
    }

    public void realmSet$shift(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shiftColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shiftColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shiftColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.shiftColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.picColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.picColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.picColKey, value);
            }
        }
    }

    /**
     * Returns a live RealmList over the row's link list. It is built once from getModelList and
     * cached in adminFeesClassWiseDataRealmList, so every later call returns the same instance.
     * The validity check still runs first on each call.
     */
    @SuppressWarnings("cast")
    public RealmList<AdminFeesClassWiseData> realmGet$adminFeesClassWiseData() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (adminFeesClassWiseDataRealmList != null) {
            return adminFeesClassWiseDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.adminFeesClassWiseDataColKey);
            adminFeesClassWiseDataRealmList = new RealmList<AdminFeesClassWiseData>(AdminFeesClassWiseData.class, osList, proxyState.getRealm$realm());
            return adminFeesClassWiseDataRealmList;
        }
    }

    /**
     * During construction the write is skipped when defaults are refused, or when the field is in
     * the excluded list, as createOrUpdateUsingJsonObject arranges when the JSON carries the list
     * itself. An unmanaged list is then rebuilt: null and already managed elements pass through,
     * and each unmanaged one is copied in with copyToRealm. Construction or not, the row's link
     * list is then rewritten from the result.
     */
    public void realmSet$adminFeesClassWiseData(RealmList<AdminFeesClassWiseData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("adminFeesClassWiseData")) {
                return;
            }
            // A list that is already managed is used as it is; only an unmanaged list needs its
            // elements turned into rows before their keys can be linked.
            if (value != null && !value.isManaged()) {
                // This path needs a Realm, not another BaseRealm kind, because copyToRealm is
                // called on it; anything else fails the cast.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AdminFeesClassWiseData> original = value;
                value = new RealmList<AdminFeesClassWiseData>();
                for (AdminFeesClassWiseData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.adminFeesClassWiseDataColKey);
        // A null value counts as zero elements; combined with the size test below, it always takes
        // the clear-and-refill branch.
        int objects = (value == null) ? 0 : value.size();
        // With equal sizes each slot is overwritten in place with setRow, otherwise the list is
        // emptied and rebuilt with addRow. For example, 3 existing links and a new 3-element list
        // give three setRow calls, while a new 5-element list gives removeAll and five addRow
        // calls.
        if ((value != null && value.size() == modelList.size())) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before its row key is read, because
                // the cast that follows assumes a managed proxy.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            // A null value leaves the link list empty, not null, since removeAll has already run.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$firstname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstnameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firstnameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastnameColKey);
    }

    public void realmSet$lastname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastnameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastnameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastnameColKey, value);
            }
        }
    }

    /**
     * Required float column: there is no null state, so the stored float is returned directly and
     * an unset value reads as whatever the row holds, with no null check.
     */
    @SuppressWarnings("cast")
    public float realmGet$chart_totalactual() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalactualColKey);
    }

    /**
     * A primitive float cannot be null, so unlike the String and Integer setters there is no
     * setNull branch in either path.
     */
    public void realmSet$chart_totalactual(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalactualColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.chart_totalactualColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public float realmGet$chart_totaldiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totaldiscountColKey);
    }

    public void realmSet$chart_totaldiscount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totaldiscountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.chart_totaldiscountColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public float realmGet$chart_totalassigned() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalassignedColKey);
    }

    public void realmSet$chart_totalassigned(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalassignedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.chart_totalassignedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public float realmGet$chart_totalcollected() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalcollectedColKey);
    }

    public void realmSet$chart_totalcollected(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalcollectedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.chart_totalcollectedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public float realmGet$chart_totalremaining() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalremainingColKey);
    }

    public void realmSet$chart_totalremaining(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalremainingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.chart_totalremainingColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: 22 persisted properties and no computed ones,
     * matching super(22) in the column info. In each addPersistedProperty call the three booleans
     * after the type mean primary key, indexed and required. rid is the only primary key, and the
     * five chart_ floats are the only required fields, which is why JSON null for them throws.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminFeesDashData", false, 22, 0);
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalfees", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalassigned", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "classname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalpaid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "totalpenalty", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "remainig", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "percentpaid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "shift", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pic", RealmFieldType.STRING, false, false, false);
        // List property linking to the "AdminFeesClassWiseData" table; it carries no nullability
        // flags, and a null list handed to the setter is stored as an empty list.
        builder.addPersistedLinkProperty("", "adminFeesClassWiseData", RealmFieldType.LIST, "AdminFeesClassWiseData");
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "chart_totalactual", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totaldiscount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totalassigned", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totalcollected", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totalremaining", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built at class load, for comparison with the schema actually
     * found in the realm.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the returned info is what the accessors and
     * static writers index rows with.
     */
    public static AdminFeesDashDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminFeesDashDataColumnInfo(schemaInfo);
    }

    /**
     * Table name for this model class, the same string used in the schema builder and in the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "AdminFeesDashData";
    }

    /**
     * Holds the internal table name as a constant, the same value getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminFeesDashData";
    }

    /**
     * With update true, the row matching the JSON rid is looked up and, if found, a proxy is bound
     * to it with defaults refused. Otherwise a new row is created with that rid, and a JSON
     * without a rid key throws IllegalArgumentException. Each field present in the JSON is then
     * applied through the proxy's setters: absent keys leave the row's value alone, explicit null
     * clears nullable fields and throws for the chart_ floats.
     */
    public static AdminFeesDashData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for one entry because adminFeesClassWiseData is the only field that can be
        // excluded from default values here.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AdminFeesDashData.class);
            AdminFeesDashDataColumnInfo columnInfo = (AdminFeesDashDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesDashData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key as well as a JSON null, so a JSON object
            // with no rid looks up the row whose rid is null.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            // A match binds the proxy to that row; a miss leaves obj null, so control falls into
            // the creation branch below even though update was requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AdminFeesDashData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy();
                } finally {
                    // The finally clears the thread-local context even if construction throws, so
                    // the next proxy built on this thread does not inherit this row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps the model constructor's own list value from being copied
            // into the new row while the JSON array is applied further down.
            if (json.has("adminFeesClassWiseData")) {
                excludeFields.add("adminFeesClassWiseData");
            }
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // A JSON null rid creates the row with a null primary key value; a non-null
                    // rid is taken as a string through getString.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy) realm.createObjectInternal(AdminFeesDashData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy) realm.createObjectInternal(AdminFeesDashData.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                // Only reached when no existing row was bound, so in update mode a JSON without
                // rid still succeeds if a row with a null rid exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("totalfees")) {
            if (json.isNull("totalfees")) {
                objProxy.realmSet$totalfees(null);
            } else {
                objProxy.realmSet$totalfees((String) json.getString("totalfees"));
            }
        }
        if (json.has("totalassigned")) {
            if (json.isNull("totalassigned")) {
                objProxy.realmSet$totalassigned(null);
            } else {
                objProxy.realmSet$totalassigned((String) json.getString("totalassigned"));
            }
        }
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                objProxy.realmSet$discount(null);
            } else {
                objProxy.realmSet$discount((String) json.getString("discount"));
            }
        }
        if (json.has("_class")) {
            if (json.isNull("_class")) {
                objProxy.realmSet$_class(null);
            } else {
                objProxy.realmSet$_class((String) json.getString("_class"));
            }
        }
        if (json.has("classname")) {
            if (json.isNull("classname")) {
                objProxy.realmSet$classname(null);
            } else {
                objProxy.realmSet$classname((String) json.getString("classname"));
            }
        }
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                objProxy.realmSet$barcode(null);
            } else {
                objProxy.realmSet$barcode((String) json.getString("barcode"));
            }
        }
        if (json.has("totalpaid")) {
            if (json.isNull("totalpaid")) {
                objProxy.realmSet$totalpaid(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int, which
                // aborts the import after the fields set before it have already been written.
                objProxy.realmSet$totalpaid((int) json.getInt("totalpaid"));
            }
        }
        if (json.has("totalpenalty")) {
            if (json.isNull("totalpenalty")) {
                objProxy.realmSet$totalpenalty(null);
            } else {
                objProxy.realmSet$totalpenalty((int) json.getInt("totalpenalty"));
            }
        }
        if (json.has("remainig")) {
            if (json.isNull("remainig")) {
                objProxy.realmSet$remainig(null);
            } else {
                objProxy.realmSet$remainig((int) json.getInt("remainig"));
            }
        }
        if (json.has("percentpaid")) {
            if (json.isNull("percentpaid")) {
                objProxy.realmSet$percentpaid(null);
            } else {
                objProxy.realmSet$percentpaid((int) json.getInt("percentpaid"));
            }
        }
        if (json.has("shift")) {
            if (json.isNull("shift")) {
                objProxy.realmSet$shift(null);
            } else {
                objProxy.realmSet$shift((String) json.getString("shift"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                objProxy.realmSet$pic(null);
            } else {
                objProxy.realmSet$pic((String) json.getString("pic"));
            }
        }
        if (json.has("adminFeesClassWiseData")) {
            if (json.isNull("adminFeesClassWiseData")) {
                objProxy.realmSet$adminFeesClassWiseData(null);
            } else {
                // The existing links are cleared first so the array replaces them instead of being
                // appended. Each element is imported through the child proxy's JSON method with
                // the same update flag, and the returned object is added in array order.
                objProxy.realmGet$adminFeesClassWiseData().clear();
                JSONArray array = json.getJSONArray("adminFeesClassWiseData");
                for (int i = 0; i < array.length(); i++) {
                    AdminFeesClassWiseData item = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$adminFeesClassWiseData().add(item);
                }
            }
        }
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                objProxy.realmSet$firstname(null);
            } else {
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
        // Required float: a JSON null throws here, but fields applied earlier in this method have
        // already been written to the row, so the caller's transaction decides what is kept.
        if (json.has("chart_totalactual")) {
            if (json.isNull("chart_totalactual")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalactual' to null.");
            } else {
                // The JSON number is read as a double and narrowed to float, so it is rounded to
                // the nearest float; for example 0.1 is stored as 0.1f.
                objProxy.realmSet$chart_totalactual((float) json.getDouble("chart_totalactual"));
            }
        }
        if (json.has("chart_totaldiscount")) {
            if (json.isNull("chart_totaldiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totaldiscount' to null.");
            } else {
                objProxy.realmSet$chart_totaldiscount((float) json.getDouble("chart_totaldiscount"));
            }
        }
        if (json.has("chart_totalassigned")) {
            if (json.isNull("chart_totalassigned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalassigned' to null.");
            } else {
                objProxy.realmSet$chart_totalassigned((float) json.getDouble("chart_totalassigned"));
            }
        }
        if (json.has("chart_totalcollected")) {
            if (json.isNull("chart_totalcollected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalcollected' to null.");
            } else {
                objProxy.realmSet$chart_totalcollected((float) json.getDouble("chart_totalcollected"));
            }
        }
        if (json.has("chart_totalremaining")) {
            if (json.isNull("chart_totalremaining")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalremaining' to null.");
            } else {
                objProxy.realmSet$chart_totalremaining((float) json.getDouble("chart_totalremaining"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged AdminFeesDashData, then copies it
     * into the realm with copyToRealm. Names it does not know are skipped with skipValue, so extra
     * keys do not stop the read. The rid check happens only after endObject, so a JSON without rid
     * is consumed completely before IllegalArgumentException is thrown and nothing is copied.
     */
    public static AdminFeesDashData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AdminFeesDashData obj = new AdminFeesDashData();
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader stays positioned on the next
                    // name before the setter receives null.
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                // Set for a JSON null rid too; only a missing key fails the final check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("totalfees")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalfees((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalfees(null);
                }
            } else if (name.equals("totalassigned")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalassigned((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalassigned(null);
                }
            } else if (name.equals("discount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discount(null);
                }
            } else if (name.equals("_class")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_class((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_class(null);
                }
            } else if (name.equals("classname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classname(null);
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$barcode(null);
                }
            } else if (name.equals("totalpaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token is not an int, for example a fractional number,
                    // leaving the object half read.
                    objProxy.realmSet$totalpaid((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalpaid(null);
                }
            } else if (name.equals("totalpenalty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalpenalty((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalpenalty(null);
                }
            } else if (name.equals("remainig")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remainig((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remainig(null);
                }
            } else if (name.equals("percentpaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$percentpaid((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$percentpaid(null);
                }
            } else if (name.equals("shift")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shift((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shift(null);
                }
            } else if (name.equals("pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                }
            } else if (name.equals("adminFeesClassWiseData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$adminFeesClassWiseData(null);
                } else {
                    // A fresh unmanaged list replaces any earlier value before the array is read,
                    // so a repeated key keeps only the last array's elements.
                    objProxy.realmSet$adminFeesClassWiseData(new RealmList<AdminFeesClassWiseData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed from the same reader by the child proxy,
                        // which advances the stream past that element before the loop checks
                        // hasNext again.
                        AdminFeesClassWiseData item = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$adminFeesClassWiseData().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("firstname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstname((String) reader.nextString());
                } else {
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
            } else if (name.equals("chart_totalactual")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, yet the exception still leaves the
                    // reader in the middle of the enclosing object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalactual' to null.");
                } else {
                    objProxy.realmSet$chart_totalactual((float) reader.nextDouble());
                }
            } else if (name.equals("chart_totaldiscount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totaldiscount' to null.");
                } else {
                    objProxy.realmSet$chart_totaldiscount((float) reader.nextDouble());
                }
            } else if (name.equals("chart_totalassigned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalassigned' to null.");
                } else {
                    objProxy.realmSet$chart_totalassigned((float) reader.nextDouble());
                }
            } else if (name.equals("chart_totalcollected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalcollected' to null.");
                } else {
                    objProxy.realmSet$chart_totalcollected((float) reader.nextDouble());
                }
            } else if (name.equals("chart_totalremaining")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalremaining' to null.");
                } else {
                    objProxy.realmSet$chart_totalremaining((float) reader.nextDouble());
                }
            } else {
                // Unknown names are skipped; if the same known name appears twice, the later value
                // wins because its setter simply runs again.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // Nothing has been written to the database before this line; copyToRealm turns the
        // assembled object, list included, into rows.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to a row that already exists. The context must be set before the
     * constructor runs, because injection reads it, and cleared right after so it cannot leak into
     * the next proxy built on this thread.
     */
    private static com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdminFeesDashData.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * First checks whether any copy is needed: an unfrozen proxy owned by a realm at the same path
     * is returned as is, and one whose realm is on another thread is rejected. Then the cache
     * returns any result already produced for this source in the same operation. With update true,
     * rid is looked up: a hit binds a proxy to the existing row and goes to update, a miss falls
     * back to copy, which creates a row.
     */
    public static AdminFeesDashData copyOrUpdate(Realm realm, AdminFeesDashDataColumnInfo columnInfo, AdminFeesDashData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this early return and are always copied, even when they come from
        // the same realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy oldProxy = (RealmObjectProxy) object;
            if (oldProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = oldProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A realm at a different path means a different file, so the object falls through
                // and is copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object reachable several times in one copied
        // graph maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdminFeesDashData) cachedRealmObject;
        }

        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(AdminFeesDashData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // The source may be unmanaged or a proxy; either way rid is read through the interface
            // getter.
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    cachedRealmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy();
                    // The bound proxy is cached before update runs, so list elements that lead
                    // back to this same source reuse it.
                    cache.put(object, (RealmObjectProxy) cachedRealmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // On a miss only this object is created; copy still receives the original update
                // flag, so its list elements may still update existing rows.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, (AdminFeesDashData) cachedRealmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row. Scalar fields are collected in an OsObjectBuilder, createNewObject makes
     * the row, and a proxy bound to it is cached. Then the link list is filled with each element
     * taken from the cache or passed to the child's copyOrUpdate with the same update flag, cache
     * and flags.
     */
    public static AdminFeesDashData copy(Realm realm, AdminFeesDashDataColumnInfo columnInfo, AdminFeesDashData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdminFeesDashData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) newObject;
        Table table = realm.getTable(AdminFeesDashData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.totalfeesColKey, realmObjectSource.realmGet$totalfees());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.discountColKey, realmObjectSource.realmGet$discount());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.classnameColKey, realmObjectSource.realmGet$classname());
        builder.addString(columnInfo.barcodeColKey, realmObjectSource.realmGet$barcode());
        builder.addInteger(columnInfo.totalpaidColKey, realmObjectSource.realmGet$totalpaid());
        builder.addInteger(columnInfo.totalpenaltyColKey, realmObjectSource.realmGet$totalpenalty());
        builder.addInteger(columnInfo.remainigColKey, realmObjectSource.realmGet$remainig());
        builder.addInteger(columnInfo.percentpaidColKey, realmObjectSource.realmGet$percentpaid());
        builder.addString(columnInfo.shiftColKey, realmObjectSource.realmGet$shift());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addFloat(columnInfo.chart_totalactualColKey, realmObjectSource.realmGet$chart_totalactual());
        builder.addFloat(columnInfo.chart_totaldiscountColKey, realmObjectSource.realmGet$chart_totaldiscount());
        builder.addFloat(columnInfo.chart_totalassignedColKey, realmObjectSource.realmGet$chart_totalassigned());
        builder.addFloat(columnInfo.chart_totalcollectedColKey, realmObjectSource.realmGet$chart_totalcollected());
        builder.addFloat(columnInfo.chart_totalremainingColKey, realmObjectSource.realmGet$chart_totalremaining());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataList = realmObjectSource.realmGet$adminFeesClassWiseData();
        // A null source list leaves the new row's list as created; otherwise the source order is
        // kept.
        if (adminFeesClassWiseDataList != null) {
            RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataRealmList = realmObjectCopy.realmGet$adminFeesClassWiseData();
            // Clearing ensures the list holds only the source's elements, in source order,
            // whatever the row started with.
            adminFeesClassWiseDataRealmList.clear();
            for (int i = 0; i < adminFeesClassWiseDataList.size(); i++) {
                AdminFeesClassWiseData adminFeesClassWiseDataItem = adminFeesClassWiseDataList.get(i);
                AdminFeesClassWiseData cacheadminFeesClassWiseData = (AdminFeesClassWiseData) cache.get(adminFeesClassWiseDataItem);
                if (cacheadminFeesClassWiseData != null) {
                    adminFeesClassWiseDataRealmList.add(cacheadminFeesClassWiseData);
                } else {
                    adminFeesClassWiseDataRealmList.add(com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class), adminFeesClassWiseDataItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to native columns without building proxies. An object already
     * managed by a realm at this path just returns its key. Otherwise rid is searched: no match
     * creates the row with that key, and a match goes to the duplicate key path before any field
     * is written. Null strings and integers are skipped because the new row starts empty, while
     * floats are always written. Returns the row's object key.
     */
    public static long insert(Realm realm, AdminFeesDashData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AdminFeesDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesDashDataColumnInfo columnInfo = (AdminFeesDashDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface object_AdminFeesDashDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object;
        String primaryKeyValue = object_AdminFeesDashDataRealmProxyInterface.realmGet$rid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this rid already exists; instead of reusing it, insert hands rid to
            // throwDuplicatePrimaryKeyException, which is what sets it apart from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache is keyed by source object, so a later appearance of the same object in this
        // call maps to this row key.
        cache.put(object, rowIndex);
        String realmGet$id = object_AdminFeesDashDataRealmProxyInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$totalfees = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalfees();
        if (realmGet$totalfees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
        }
        String realmGet$totalassigned = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        }
        String realmGet$discount = object_AdminFeesDashDataRealmProxyInterface.realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
        }
        String realmGet$_class = object_AdminFeesDashDataRealmProxyInterface.realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        }
        String realmGet$classname = object_AdminFeesDashDataRealmProxyInterface.realmGet$classname();
        if (realmGet$classname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
        }
        String realmGet$barcode = object_AdminFeesDashDataRealmProxyInterface.realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
        }
        Number realmGet$totalpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpaid();
        if (realmGet$totalpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid.longValue(), false);
        }
        Number realmGet$totalpenalty = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpenalty();
        if (realmGet$totalpenalty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty.longValue(), false);
        }
        Number realmGet$remainig = object_AdminFeesDashDataRealmProxyInterface.realmGet$remainig();
        if (realmGet$remainig != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig.longValue(), false);
        }
        Number realmGet$percentpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$percentpaid();
        if (realmGet$percentpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid.longValue(), false);
        }
        String realmGet$shift = object_AdminFeesDashDataRealmProxyInterface.realmGet$shift();
        if (realmGet$shift != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shiftColKey, rowIndex, realmGet$shift, false);
        }
        String realmGet$pic = object_AdminFeesDashDataRealmProxyInterface.realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        }

        RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataList = object_AdminFeesDashDataRealmProxyInterface.realmGet$adminFeesClassWiseData();
        if (adminFeesClassWiseDataList != null) {
            // An OsList over the new row's list column; the row was just created, so elements are
            // only appended.
            OsList adminFeesClassWiseDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adminFeesClassWiseDataColKey);

            for (AdminFeesClassWiseData adminFeesClassWiseDataItem : adminFeesClassWiseDataList) {
                // Elements already written in this call reuse their cached key; others go through
                // the child proxy's insert, and the returned key is appended.
                Long cacheItemIndexadminFeesClassWiseData = cache.get(adminFeesClassWiseDataItem);
                if (cacheItemIndexadminFeesClassWiseData == null) {
                    cacheItemIndexadminFeesClassWiseData = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insert(realm, adminFeesClassWiseDataItem, cache);
                }
                adminFeesClassWiseDataOsList.addRow(cacheItemIndexadminFeesClassWiseData);
            }
        }

        String realmGet$firstname = object_AdminFeesDashDataRealmProxyInterface.realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        }
        String realmGet$lastname = object_AdminFeesDashDataRealmProxyInterface.realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        }
        // Required float columns have no null state, so each value is written without a check, 0.0
        // included.
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalactual(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totaldiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalassigned(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalcollected(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalremaining(), false);
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each object, with the table, native pointer and
     * column info fetched once for the whole batch. Objects already in the cache are skipped, so a
     * repeated object is written once. A managed object of this realm only has its key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AdminFeesDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesDashDataColumnInfo columnInfo = (AdminFeesDashDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminFeesDashData object = null;
        while (objects.hasNext()) {
            object = (AdminFeesDashData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object).realmGet$rid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a matching rid goes to the duplicate key path
                    // instead of reusing the row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface object_AdminFeesDashDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object;
                String realmGet$id = object_AdminFeesDashDataRealmProxyInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$totalfees = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalfees();
                if (realmGet$totalfees != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
                }
                String realmGet$totalassigned = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalassigned();
                if (realmGet$totalassigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
                }
                String realmGet$discount = object_AdminFeesDashDataRealmProxyInterface.realmGet$discount();
                if (realmGet$discount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
                }
                String realmGet$_class = object_AdminFeesDashDataRealmProxyInterface.realmGet$_class();
                if (realmGet$_class != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
                }
                String realmGet$classname = object_AdminFeesDashDataRealmProxyInterface.realmGet$classname();
                if (realmGet$classname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
                }
                String realmGet$barcode = object_AdminFeesDashDataRealmProxyInterface.realmGet$barcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
                }
                Number realmGet$totalpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpaid();
                if (realmGet$totalpaid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid.longValue(), false);
                }
                Number realmGet$totalpenalty = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpenalty();
                if (realmGet$totalpenalty != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty.longValue(), false);
                }
                Number realmGet$remainig = object_AdminFeesDashDataRealmProxyInterface.realmGet$remainig();
                if (realmGet$remainig != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig.longValue(), false);
                }
                Number realmGet$percentpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$percentpaid();
                if (realmGet$percentpaid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid.longValue(), false);
                }
                String realmGet$shift = object_AdminFeesDashDataRealmProxyInterface.realmGet$shift();
                if (realmGet$shift != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shiftColKey, rowIndex, realmGet$shift, false);
                }
                String realmGet$pic = object_AdminFeesDashDataRealmProxyInterface.realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
                }

                RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataList = object_AdminFeesDashDataRealmProxyInterface.realmGet$adminFeesClassWiseData();
                if (adminFeesClassWiseDataList != null) {
                    OsList adminFeesClassWiseDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adminFeesClassWiseDataColKey);

                    for (AdminFeesClassWiseData adminFeesClassWiseDataItem : adminFeesClassWiseDataList) {
                        Long cacheItemIndexadminFeesClassWiseData = cache.get(adminFeesClassWiseDataItem);
                        if (cacheItemIndexadminFeesClassWiseData == null) {
                            cacheItemIndexadminFeesClassWiseData = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insert(realm, adminFeesClassWiseDataItem, cache);
                        }
                        adminFeesClassWiseDataOsList.addRow(cacheItemIndexadminFeesClassWiseData);
                    }
                }

                String realmGet$firstname = object_AdminFeesDashDataRealmProxyInterface.realmGet$firstname();
                if (realmGet$firstname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
                }
                String realmGet$lastname = object_AdminFeesDashDataRealmProxyInterface.realmGet$lastname();
                if (realmGet$lastname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalactual(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totaldiscount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalassigned(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalcollected(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalremaining(), false);
            }
        }
    }

    /**
     * Works like insert, but a rid match reuses the existing row instead of failing. Every
     * nullable field is therefore written explicitly, with setNull for a null source value, to
     * overwrite what the old row held. For example, an existing row with barcode set, written from
     * an object whose barcode is null, ends with barcode null.
     */
    public static long insertOrUpdate(Realm realm, AdminFeesDashData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AdminFeesDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesDashDataColumnInfo columnInfo = (AdminFeesDashDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface object_AdminFeesDashDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object;
        String primaryKeyValue = object_AdminFeesDashDataRealmProxyInterface.realmGet$rid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a miss creates a row; a hit falls through and overwrites every column of the
            // found row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = object_AdminFeesDashDataRealmProxyInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$totalfees = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalfees();
        if (realmGet$totalfees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, false);
        }
        String realmGet$totalassigned = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
        }
        String realmGet$discount = object_AdminFeesDashDataRealmProxyInterface.realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountColKey, rowIndex, false);
        }
        String realmGet$_class = object_AdminFeesDashDataRealmProxyInterface.realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
        }
        String realmGet$classname = object_AdminFeesDashDataRealmProxyInterface.realmGet$classname();
        if (realmGet$classname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classnameColKey, rowIndex, false);
        }
        String realmGet$barcode = object_AdminFeesDashDataRealmProxyInterface.realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
        }
        Number realmGet$totalpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpaid();
        if (realmGet$totalpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, false);
        }
        Number realmGet$totalpenalty = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpenalty();
        if (realmGet$totalpenalty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, false);
        }
        Number realmGet$remainig = object_AdminFeesDashDataRealmProxyInterface.realmGet$remainig();
        if (realmGet$remainig != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remainigColKey, rowIndex, false);
        }
        Number realmGet$percentpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$percentpaid();
        if (realmGet$percentpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, false);
        }
        String realmGet$shift = object_AdminFeesDashDataRealmProxyInterface.realmGet$shift();
        if (realmGet$shift != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shiftColKey, rowIndex, realmGet$shift, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shiftColKey, rowIndex, false);
        }
        String realmGet$pic = object_AdminFeesDashDataRealmProxyInterface.realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
        }

        // The OsList is opened before the source list is read so its current size can be compared.
        // Equal sizes replace links slot by slot, anything else clears and refills, and a null
        // source list ends as an empty list.
        OsList adminFeesClassWiseDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adminFeesClassWiseDataColKey);
        RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataList = object_AdminFeesDashDataRealmProxyInterface.realmGet$adminFeesClassWiseData();
        if (adminFeesClassWiseDataList != null && adminFeesClassWiseDataList.size() == adminFeesClassWiseDataOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = adminFeesClassWiseDataList.size();

            for (int i = 0; i < objectCount; i++) {
                AdminFeesClassWiseData adminFeesClassWiseDataItem = adminFeesClassWiseDataList.get(i);
                Long cacheItemIndexadminFeesClassWiseData = cache.get(adminFeesClassWiseDataItem);
                if (cacheItemIndexadminFeesClassWiseData == null) {
                    // Elements go through the child's insertOrUpdate, not insert, so writing them
                    // follows the same reuse-or-create rule as this object.
                    cacheItemIndexadminFeesClassWiseData = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, adminFeesClassWiseDataItem, cache);
                }
                adminFeesClassWiseDataOsList.setRow(i, cacheItemIndexadminFeesClassWiseData);
            }
        } else {
            // Otherwise, delete the existing list and populate it from scratch
            adminFeesClassWiseDataOsList.removeAll();
            if (adminFeesClassWiseDataList != null) {
                for (AdminFeesClassWiseData adminFeesClassWiseDataItem : adminFeesClassWiseDataList) {
                    Long cacheItemIndexadminFeesClassWiseData = cache.get(adminFeesClassWiseDataItem);
                    if (cacheItemIndexadminFeesClassWiseData == null) {
                        cacheItemIndexadminFeesClassWiseData = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, adminFeesClassWiseDataItem, cache);
                    }
                    adminFeesClassWiseDataOsList.addRow(cacheItemIndexadminFeesClassWiseData);
                }
            }
        }

        String realmGet$firstname = object_AdminFeesDashDataRealmProxyInterface.realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
        }
        String realmGet$lastname = object_AdminFeesDashDataRealmProxyInterface.realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalactual(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totaldiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalassigned(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalcollected(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalremaining(), false);
        return rowIndex;
    }

    /**
     * Runs the single insertOrUpdate steps for each object, with table, pointer and column info
     * fetched once. Objects already in the cache are skipped, and managed objects of this realm
     * only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AdminFeesDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesDashDataColumnInfo columnInfo = (AdminFeesDashDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminFeesDashData object = null;
        while (objects.hasNext()) {
            object = (AdminFeesDashData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object).realmGet$rid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface object_AdminFeesDashDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) object;
                String realmGet$id = object_AdminFeesDashDataRealmProxyInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$totalfees = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalfees();
                if (realmGet$totalfees != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, false);
                }
                String realmGet$totalassigned = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalassigned();
                if (realmGet$totalassigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
                }
                String realmGet$discount = object_AdminFeesDashDataRealmProxyInterface.realmGet$discount();
                if (realmGet$discount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountColKey, rowIndex, false);
                }
                String realmGet$_class = object_AdminFeesDashDataRealmProxyInterface.realmGet$_class();
                if (realmGet$_class != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
                }
                String realmGet$classname = object_AdminFeesDashDataRealmProxyInterface.realmGet$classname();
                if (realmGet$classname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classnameColKey, rowIndex, false);
                }
                String realmGet$barcode = object_AdminFeesDashDataRealmProxyInterface.realmGet$barcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
                }
                Number realmGet$totalpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpaid();
                if (realmGet$totalpaid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, false);
                }
                Number realmGet$totalpenalty = object_AdminFeesDashDataRealmProxyInterface.realmGet$totalpenalty();
                if (realmGet$totalpenalty != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, false);
                }
                Number realmGet$remainig = object_AdminFeesDashDataRealmProxyInterface.realmGet$remainig();
                if (realmGet$remainig != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remainigColKey, rowIndex, false);
                }
                Number realmGet$percentpaid = object_AdminFeesDashDataRealmProxyInterface.realmGet$percentpaid();
                if (realmGet$percentpaid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, false);
                }
                String realmGet$shift = object_AdminFeesDashDataRealmProxyInterface.realmGet$shift();
                if (realmGet$shift != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shiftColKey, rowIndex, realmGet$shift, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shiftColKey, rowIndex, false);
                }
                String realmGet$pic = object_AdminFeesDashDataRealmProxyInterface.realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
                }

                OsList adminFeesClassWiseDataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adminFeesClassWiseDataColKey);
                RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataList = object_AdminFeesDashDataRealmProxyInterface.realmGet$adminFeesClassWiseData();
                if (adminFeesClassWiseDataList != null && adminFeesClassWiseDataList.size() == adminFeesClassWiseDataOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = adminFeesClassWiseDataList.size();

                    for (int i = 0; i < objectCount; i++) {
                        AdminFeesClassWiseData adminFeesClassWiseDataItem = adminFeesClassWiseDataList.get(i);
                        Long cacheItemIndexadminFeesClassWiseData = cache.get(adminFeesClassWiseDataItem);
                        if (cacheItemIndexadminFeesClassWiseData == null) {
                            cacheItemIndexadminFeesClassWiseData = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, adminFeesClassWiseDataItem, cache);
                        }
                        adminFeesClassWiseDataOsList.setRow(i, cacheItemIndexadminFeesClassWiseData);
                    }
                } else {
                    // Otherwise, delete the existing list and populate it from scratch
                    adminFeesClassWiseDataOsList.removeAll();
                    if (adminFeesClassWiseDataList != null) {
                        for (AdminFeesClassWiseData adminFeesClassWiseDataItem : adminFeesClassWiseDataList) {
                            Long cacheItemIndexadminFeesClassWiseData = cache.get(adminFeesClassWiseDataItem);
                            if (cacheItemIndexadminFeesClassWiseData == null) {
                                cacheItemIndexadminFeesClassWiseData = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.insertOrUpdate(realm, adminFeesClassWiseDataItem, cache);
                            }
                            adminFeesClassWiseDataOsList.addRow(cacheItemIndexadminFeesClassWiseData);
                        }
                    }
                }

                String realmGet$firstname = object_AdminFeesDashDataRealmProxyInterface.realmGet$firstname();
                if (realmGet$firstname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
                }
                String realmGet$lastname = object_AdminFeesDashDataRealmProxyInterface.realmGet$lastname();
                if (realmGet$lastname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalactual(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totaldiscount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalassigned(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalcollected(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, object_AdminFeesDashDataRealmProxyInterface.realmGet$chart_totalremaining(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows the list down to maxDepth. Returns
     * null beyond maxDepth or for null input. The cache records each copy with the shallowest
     * depth it was made at. Meeting the object again at that depth or deeper returns the existing
     * copy, while a shallower meeting refills it. For example, with maxDepth 2, an object first
     * reached at depth 2 has its list left null; reached again at depth 1, its copy is refilled
     * and its list followed.
     */
    public static AdminFeesDashData createDetachedCopy(AdminFeesDashData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdminFeesDashData unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AdminFeesDashData) cachedObject.object;
            }
            // The existing copy is reused and overwritten in place, so references already handed
            // out see the deeper data.
            unmanagedObject = (AdminFeesDashData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new AdminFeesDashData();
            // The copy is cached before its fields are filled, so a list that leads back to this
            // object returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$totalfees(realmSource.realmGet$totalfees());
        unmanagedCopy.realmSet$totalassigned(realmSource.realmGet$totalassigned());
        unmanagedCopy.realmSet$discount(realmSource.realmGet$discount());
        unmanagedCopy.realmSet$_class(realmSource.realmGet$_class());
        unmanagedCopy.realmSet$classname(realmSource.realmGet$classname());
        unmanagedCopy.realmSet$barcode(realmSource.realmGet$barcode());
        unmanagedCopy.realmSet$totalpaid(realmSource.realmGet$totalpaid());
        unmanagedCopy.realmSet$totalpenalty(realmSource.realmGet$totalpenalty());
        unmanagedCopy.realmSet$remainig(realmSource.realmGet$remainig());
        unmanagedCopy.realmSet$percentpaid(realmSource.realmGet$percentpaid());
        unmanagedCopy.realmSet$shift(realmSource.realmGet$shift());
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());

        // Deep copy of adminFeesClassWiseData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$adminFeesClassWiseData(null);
        } else {
            RealmList<AdminFeesClassWiseData> managedadminFeesClassWiseDataList = realmSource.realmGet$adminFeesClassWiseData();
            RealmList<AdminFeesClassWiseData> unmanagedadminFeesClassWiseDataList = new RealmList<AdminFeesClassWiseData>();
            // The new list is attached before it is filled, and items appended below appear in the
            // copy's list.
            unmanagedCopy.realmSet$adminFeesClassWiseData(unmanagedadminFeesClassWiseDataList);
            int nextDepth = currentDepth + 1;
            int size = managedadminFeesClassWiseDataList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper with the shared cache; a child past
                // maxDepth comes back null and is still added.
                AdminFeesClassWiseData item = com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.createDetachedCopy(managedadminFeesClassWiseDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedadminFeesClassWiseDataList.add(item);
            }
        }

        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());
        unmanagedCopy.realmSet$lastname(realmSource.realmGet$lastname());
        unmanagedCopy.realmSet$chart_totalactual(realmSource.realmGet$chart_totalactual());
        unmanagedCopy.realmSet$chart_totaldiscount(realmSource.realmGet$chart_totaldiscount());
        unmanagedCopy.realmSet$chart_totalassigned(realmSource.realmGet$chart_totalassigned());
        unmanagedCopy.realmSet$chart_totalcollected(realmSource.realmGet$chart_totalcollected());
        unmanagedCopy.realmSet$chart_totalremaining(realmSource.realmGet$chart_totalremaining());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every field of newObject, and returns
     * realmObject, which is already the proxy for that row. Values are collected in an
     * OsObjectBuilder and applied by updateExistingTopLevelObject. The list is rebuilt from cached
     * elements or the child's copyOrUpdate, with update forced to true. A null source list is
     * written as an empty list, which clears the links.
     */
    static AdminFeesDashData update(Realm realm, AdminFeesDashDataColumnInfo columnInfo, AdminFeesDashData realmObject, AdminFeesDashData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxyInterface) newObject;
        Table table = realm.getTable(AdminFeesDashData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // rid is included; it equals the value the caller used to find this row, so the key is
        // unchanged.
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.totalfeesColKey, realmObjectSource.realmGet$totalfees());
        builder.addString(columnInfo.totalassignedColKey, realmObjectSource.realmGet$totalassigned());
        builder.addString(columnInfo.discountColKey, realmObjectSource.realmGet$discount());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.classnameColKey, realmObjectSource.realmGet$classname());
        builder.addString(columnInfo.barcodeColKey, realmObjectSource.realmGet$barcode());
        builder.addInteger(columnInfo.totalpaidColKey, realmObjectSource.realmGet$totalpaid());
        builder.addInteger(columnInfo.totalpenaltyColKey, realmObjectSource.realmGet$totalpenalty());
        builder.addInteger(columnInfo.remainigColKey, realmObjectSource.realmGet$remainig());
        builder.addInteger(columnInfo.percentpaidColKey, realmObjectSource.realmGet$percentpaid());
        builder.addString(columnInfo.shiftColKey, realmObjectSource.realmGet$shift());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());

        RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataList = realmObjectSource.realmGet$adminFeesClassWiseData();
        if (adminFeesClassWiseDataList != null) {
            RealmList<AdminFeesClassWiseData> adminFeesClassWiseDataManagedCopy = new RealmList<AdminFeesClassWiseData>();
            for (int i = 0; i < adminFeesClassWiseDataList.size(); i++) {
                AdminFeesClassWiseData adminFeesClassWiseDataItem = adminFeesClassWiseDataList.get(i);
                AdminFeesClassWiseData cacheadminFeesClassWiseData = (AdminFeesClassWiseData) cache.get(adminFeesClassWiseDataItem);
                if (cacheadminFeesClassWiseData != null) {
                    adminFeesClassWiseDataManagedCopy.add(cacheadminFeesClassWiseData);
                } else {
                    // update is passed as true here regardless of the caller's flag, so children
                    // with existing rows are updated as well.
                    adminFeesClassWiseDataManagedCopy.add(com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.copyOrUpdate(realm, (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy.AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class), adminFeesClassWiseDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.adminFeesClassWiseDataColKey, adminFeesClassWiseDataManagedCopy);
        } else {
            builder.addObjectList(columnInfo.adminFeesClassWiseDataColKey, new RealmList<AdminFeesClassWiseData>());
        }

        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addFloat(columnInfo.chart_totalactualColKey, realmObjectSource.realmGet$chart_totalactual());
        builder.addFloat(columnInfo.chart_totaldiscountColKey, realmObjectSource.realmGet$chart_totaldiscount());
        builder.addFloat(columnInfo.chart_totalassignedColKey, realmObjectSource.realmGet$chart_totalassigned());
        builder.addFloat(columnInfo.chart_totalcollectedColKey, realmObjectSource.realmGet$chart_totalcollected());
        builder.addFloat(columnInfo.chart_totalremainingColKey, realmObjectSource.realmGet$chart_totalremaining());
        // The row's own columns are written only at this call, after all list elements have been
        // resolved to managed objects.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it lists each field as
     * {name:value} inside "AdminFeesDashData = proxy[...]", printing null strings and integers as
     * null and the link list only by its size, for example RealmList<AdminFeesClassWiseData>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdminFeesDashData = proxy[");
        stringBuilder.append("{rid:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call runs its own validity check and row read.
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalfees:");
        stringBuilder.append(realmGet$totalfees() != null ? realmGet$totalfees() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalassigned:");
        stringBuilder.append(realmGet$totalassigned() != null ? realmGet$totalassigned() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount:");
        stringBuilder.append(realmGet$discount() != null ? realmGet$discount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_class:");
        stringBuilder.append(realmGet$_class() != null ? realmGet$_class() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classname:");
        stringBuilder.append(realmGet$classname() != null ? realmGet$classname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(realmGet$barcode() != null ? realmGet$barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalpaid:");
        stringBuilder.append(realmGet$totalpaid() != null ? realmGet$totalpaid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalpenalty:");
        stringBuilder.append(realmGet$totalpenalty() != null ? realmGet$totalpenalty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remainig:");
        stringBuilder.append(realmGet$remainig() != null ? realmGet$remainig() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percentpaid:");
        stringBuilder.append(realmGet$percentpaid() != null ? realmGet$percentpaid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shift:");
        stringBuilder.append(realmGet$shift() != null ? realmGet$shift() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adminFeesClassWiseData:");
        stringBuilder.append("RealmList<AdminFeesClassWiseData>[").append(realmGet$adminFeesClassWiseData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname() != null ? realmGet$firstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(realmGet$lastname() != null ? realmGet$lastname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chart_totalactual:");
        stringBuilder.append(realmGet$chart_totalactual());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chart_totaldiscount:");
        stringBuilder.append(realmGet$chart_totaldiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chart_totalassigned:");
        stringBuilder.append(realmGet$chart_totalassigned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chart_totalcollected:");
        stringBuilder.append(realmGet$chart_totalcollected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chart_totalremaining:");
        stringBuilder.append(realmGet$chart_totalremaining());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers and other proxies reach this object's realm and row through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not field values: realm path, table name and object key, combined with the
     * 17/31 scheme, so objects that equals treats as equal get the same hash. The 64-bit key is
     * folded with rowIndex ^ (rowIndex >>> 32); for key 5 the high half is 0, so 5 is added
     * unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, their realms have the same path, frozen
     * state and version, and they point at the same table and object key. Field values are never
     * compared, so two rows with identical data but different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy aAdminFeesDashData = (com_galrinix_milgrasp_Admin_AdminFee_Modeldata_AdminFeesDashDataRealmProxy)o;

        final BaseRealm otherRealm = aAdminFeesDashData.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen through realms at different versions compares unequal, even if its
        // data did not change between them.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminFeesDashData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last test, reached only after realm and table already match,
        // because keys are only meaningful within one table.
        if (proxyState.getRow$realm().getObjectKey() != aAdminFeesDashData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
