/*
 * Binds the AdminFeesClassWiseData model to a Realm table through a proxy subclass that reads and
 * writes the 22 columns of one stored row, using column keys looked up from the open file's
 * schema. A proxy is only built while a thread-local object context holds its realm, row and
 * column info; realm$injectObjectContext copies these into proxyState, and the constructor then
 * marks construction finished. Static helpers bring data in from an org.json object, a streaming
 * JsonReader, an unmanaged instance (copyOrUpdate, copy, update) or the bulk insert and
 * insertOrUpdate paths, and each of them finds rows by the string primary key rid.
 * createDetachedCopy goes the other way and builds an unmanaged copy. The schema description built
 * at class load sets out the table layout this class expects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;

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
 * Extends the model class, so code holding an AdminFeesClassWiseData reference reads and writes
 * the database row through the realmGet$/realmSet$ accessors instead of plain fields. Each
 * instance is bound to one row and one realm, held in proxyState. Every accessor checks that the
 * realm is still open and is being used on its own thread before it touches the row.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy extends AdminFeesClassWiseData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface {

    /**
     * Holds the native column key of each persisted property for one opened schema. Keys are
     * resolved from the file at runtime rather than fixed as numbers, so they are read once here
     * and passed to every proxy through the object context. The set of fields must match the
     * properties registered in createExpectedObjectSchemaInfo. Adding a property means adding a
     * key field, a lookup in the schema constructor and a line in copy(src, dst).
     */
    static final class AdminFeesClassWiseDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate all search this column to decide between an existing row and a new one.
         */
        long ridColKey;
        long idColKey;
        long totalfeesColKey;
        long totalassignedColKey;
        long discountColKey;
        /**
         * The leading underscore belongs to the stored column name itself, as registered in the
         * lookup and in the schema builder.
         */
        long _classColKey;
        long classnameColKey;
        long barcodeColKey;
        long totalpaidColKey;
        long totalpenaltyColKey;
        long remainigColKey;
        long percentpaidColKey;
        long picColKey;
        long hostelColKey;
        long firstnameColKey;
        long lastnameColKey;
        long feesprofileColKey;
        /**
         * The five chart_ keys address FLOAT columns that the schema marks required, so their
         * accessors neither store nor return null.
         */
        long chart_totalactualColKey;
        long chart_totaldiscountColKey;
        long chart_totalassignedColKey;
        long chart_totalcollectedColKey;
        long chart_totalremainingColKey;

        /**
         * super(22) sizes the base class for the 22 properties registered below. Each
         * addColumnDetails call takes the Java-side name and the name stored in the file, which
         * are the same here, and returns the column key used by the accessors.
         */
        AdminFeesClassWiseDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            // This name must equal the internal class name given to the schema builder and
            // ClassNameHelper; otherwise the keys would come from a different table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminFeesClassWiseData");
            // The assignment order follows the schema, but correctness depends only on each key
            // landing in its matching field.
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
            this.picColKey = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.hostelColKey = addColumnDetails("hostel", "hostel", objectSchemaInfo);
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.lastnameColKey = addColumnDetails("lastname", "lastname", objectSchemaInfo);
            this.feesprofileColKey = addColumnDetails("feesprofile", "feesprofile", objectSchemaInfo);
            this.chart_totalactualColKey = addColumnDetails("chart_totalactual", "chart_totalactual", objectSchemaInfo);
            this.chart_totaldiscountColKey = addColumnDetails("chart_totaldiscount", "chart_totaldiscount", objectSchemaInfo);
            this.chart_totalassignedColKey = addColumnDetails("chart_totalassigned", "chart_totalassigned", objectSchemaInfo);
            this.chart_totalcollectedColKey = addColumnDetails("chart_totalcollected", "chart_totalcollected", objectSchemaInfo);
            this.chart_totalremainingColKey = addColumnDetails("chart_totalremaining", "chart_totalremaining", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info. super records whether the copy may be changed
         * later, and copy(src, this) then fills every key field, so both objects hold identical
         * keys at creation.
         */
        AdminFeesClassWiseDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the subclass type; the clone carries
         * the same keys and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminFeesClassWiseDataColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key field of rawDst with the matching one from rawSrc. If a field were
         * left out, accessors using the copy would keep a stale key and address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException when either argument belongs to another model,
            // so only infos of this class may be paired here.
            final AdminFeesClassWiseDataColumnInfo src = (AdminFeesClassWiseDataColumnInfo) rawSrc;
            final AdminFeesClassWiseDataColumnInfo dst = (AdminFeesClassWiseDataColumnInfo) rawDst;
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
            dst.picColKey = src.picColKey;
            dst.hostelColKey = src.hostelColKey;
            dst.firstnameColKey = src.firstnameColKey;
            dst.lastnameColKey = src.lastnameColKey;
            dst.feesprofileColKey = src.feesprofileColKey;
            dst.chart_totalactualColKey = src.chart_totalactualColKey;
            dst.chart_totaldiscountColKey = src.chart_totaldiscountColKey;
            dst.chart_totalassignedColKey = src.chart_totalassignedColKey;
            dst.chart_totalcollectedColKey = src.chart_totalcollectedColKey;
            dst.chart_totalremainingColKey = src.chart_totalremainingColKey;
        }
    }

    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo,
     * so the builder runs a single time per process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. It is assigned together with proxyState in
     * realm$injectObjectContext and not reassigned afterwards.
     */
    private AdminFeesClassWiseDataColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it, so a proxy used before
     * injection fails with NullPointerException.
     */
    private ProxyState<AdminFeesClassWiseData> proxyState;

    /**
     * Package-private, so only code in io.realm can create proxies, and in this class that always
     * happens between setting and clearing the thread-local object context. proxyState has no
     * field initializer, so a value injected before this body runs is not reset to null.
     */
    com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy() {
        // Marking construction finished moves every realmSet$ method from the construction path,
        // which handles defaults and ignores the primary key, to the normal checked write path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into a new ProxyState once. The context must already hold
     * this object's realm, row and column info, which is why each creation site in this class
     * calls objectContext.set before new.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing the row and realm this proxy is
        // already bound to.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so a proxy picks up only what its own thread placed there
        // just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AdminFeesClassWiseDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdminFeesClassWiseData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write into the
        // row. excludeFields is stored as given and is not read elsewhere in this class.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the realm is closed or used from a thread other than its own,
     * before the row is touched. The string comes directly from the row, and a null cell yields
     * null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$rid() {
        // Reading the primary key needs no special handling; only writing it is restricted.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * The primary key is fixed when the row is created, so a call made during construction is
     * ignored whatever value it carries. After construction every call throws RealmException, even
     * one that passes the current value, so changing rid means creating another object.
     */
    @Override
    public void realmSet$rid(String value) {
        // Silently returning here lets construction-time setters run without failing on the
        // already stored key.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so a closed realm or wrong thread is reported before the
        // primary-key error.
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * Plain nullable string read; no conversion is applied.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Has two paths. While the proxy is being built, the value counts only as a default: it is
     * dropped when the context does not accept defaults, and otherwise written through the table
     * with the final true flag marking it as a default. After construction the realm is checked
     * and the value goes straight to the row. In both paths null becomes a null cell, which the
     * schema allows because id is not required.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the cell as the row already holds it, so a stored value is not
            // overwritten by a construction-time default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken from proxyState because construction has not finished, and the
            // write goes through its table by object key.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the null as a default value rather than a user write.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            // Same default-marked write, with the string stored unchanged.
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // From here on the proxy is fully built. Realm also rejects the write unless a write
        // transaction is open on this realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        // A non-null value replaces whatever the cell held.
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    /**
     * Fee amounts such as totalfees are stored as text, not numbers, so nothing is parsed or
     * rounded here; a value like 1500.00 comes back exactly as it was written.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$totalfees() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalfeesColKey);
    }

    /**
     * Same two-path write as realmSet$id: a default-marked table write during construction, and a
     * checked row write after it. Passing null clears the cell.
     */
    @Override
    public void realmSet$totalfees(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalfeesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.totalfeesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalfeesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalfeesColKey, value);
    }

    /**
     * Text column like totalfees; any numeric meaning is left to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$totalassigned() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalassignedColKey);
    }

    /**
     * Construction-time calls write only when defaults are accepted; later calls need the realm to
     * be valid and in a write transaction.
     */
    @Override
    public void realmSet$totalassigned(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalassignedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.totalassignedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalassignedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalassignedColKey, value);
    }

    /**
     * discount is a string column, so any text, including an empty one, is stored as given;
     * nothing here checks that it parses as a number.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$discount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountColKey);
    }

    /**
     * Nullable string write with the same construction and post-construction rules as the other
     * text setters.
     */
    @Override
    public void realmSet$discount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountColKey, value);
    }

    /**
     * Reads the column whose stored name starts with an underscore; the accessor keeps that name
     * in its method name.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    /**
     * Writing null is allowed because the schema registers _class as not required.
     */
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
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._classColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._classColKey, value);
    }

    /**
     * Returns the stored text or null; no lookup against any other table happens here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$classname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classnameColKey);
    }

    /**
     * Same two-path string write; during construction the value is a default only.
     */
    @Override
    public void realmSet$classname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.classnameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classnameColKey, value);
    }

    /**
     * barcode is plain text here; it is neither unique nor indexed, so several rows may share a
     * value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barcodeColKey);
    }

    /**
     * Nullable string write; a null argument clears the barcode cell instead of being ignored.
     */
    @Override
    public void realmSet$barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.barcodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.barcodeColKey, value);
    }

    /**
     * Nullable integer. isNull is checked first because getLong returns a primitive long and
     * cannot signal a missing value, so a null cell yields null instead of a number. The stored
     * long is narrowed with (int), which keeps only the low 32 bits; values written through
     * realmSet$totalpaid come from an Integer and so always fit.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$totalpaid() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check a null cell would be reported as a number rather than as null.
        if (proxyState.getRow$realm().isNull(columnInfo.totalpaidColKey)) {
            return null;
        }
        // The int result is autoboxed to the Integer return type.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalpaidColKey);
    }

    /**
     * The Integer is unboxed and widened to long for storage, so 2500 is kept as 2500L. Null takes
     * the setNull branch before any unboxing, so no NullPointerException can arise from a null
     * argument.
     */
    @Override
    public void realmSet$totalpaid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Checked before setLong, whose long parameter would otherwise force unboxing of a
            // null Integer.
            if (value == null) {
                row.getTable().setNull(columnInfo.totalpaidColKey, row.getObjectKey(), true);
                return;
            }
            // The true flag marks the value as a construction-time default.
            row.getTable().setLong(columnInfo.totalpaidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalpaidColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.totalpaidColKey, value);
    }

    /**
     * Same nullable-integer read as totalpaid: null when the cell is null, otherwise the stored
     * long narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$totalpenalty() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalpenaltyColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalpenaltyColKey);
    }

    /**
     * Writes an Integer or clears the cell. During construction the write happens only when
     * defaults are accepted.
     */
    @Override
    public void realmSet$totalpenalty(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalpenaltyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.totalpenaltyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalpenaltyColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.totalpenaltyColKey, value);
    }

    /**
     * Nullable integer read; the property name is used exactly as stored in the schema.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$remainig() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remainigColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.remainigColKey);
    }

    /**
     * Null clears the column, and any int value, negative ones included, is stored as given.
     */
    @Override
    public void realmSet$remainig(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remainigColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.remainigColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remainigColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.remainigColKey, value);
    }

    /**
     * percentpaid is a whole number; nothing here limits it to 0..100, so any int is stored and
     * returned as is.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$percentpaid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.percentpaidColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.percentpaidColKey);
    }

    /**
     * Same Integer rules as the other numeric setters: the null branch comes first, and values are
     * widened to long before storage.
     */
    @Override
    public void realmSet$percentpaid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.percentpaidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.percentpaidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.percentpaidColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.percentpaidColKey, value);
    }

    /**
     * Returns the stored text of pic or null; no file or network access happens here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    /**
     * Nullable string write with the standard construction gate.
     */
    @Override
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.picColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.picColKey, value);
    }

    /**
     * Plain nullable string read of hostel.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$hostel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hostelColKey);
    }

    /**
     * Construction-time writes are marked as defaults; later writes are checked and applied
     * directly.
     */
    @Override
    public void realmSet$hostel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hostelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.hostelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hostelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hostelColKey, value);
    }

    /**
     * Reads firstname; checkIfValid runs first, as in every getter.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$firstname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    /**
     * Same two-path string write; null is stored as null.
     */
    @Override
    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstnameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
    }

    /**
     * Reads lastname as stored, with no trimming or case change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastnameColKey);
    }

    /**
     * Nullable string write, following the shared construction and validity rules.
     */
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
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastnameColKey, value);
    }

    /**
     * Returns feesprofile as text; any structure inside it is not interpreted here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$feesprofile() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feesprofileColKey);
    }

    /**
     * The last nullable string setter; it follows the same pattern as the others.
     */
    @Override
    public void realmSet$feesprofile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feesprofileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.feesprofileColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feesprofileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.feesprofileColKey, value);
    }

    /**
     * Required FLOAT column, so there is no null check: the cell always holds a number. getFloat
     * already returns a float, so the cast changes nothing.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$chart_totalactual() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalactualColKey);
    }

    /**
     * The argument is a primitive float, so unlike the nullable setters there is no null branch.
     * The construction path still honours acceptDefaultValue and marks its write as a default.
     */
    @Override
    public void realmSet$chart_totalactual(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Default-marked write by object key, as in the other construction paths.
            row.getTable().setFloat(columnInfo.chart_totalactualColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.chart_totalactualColKey, value);
    }

    /**
     * Required float read, with no null handling needed.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$chart_totaldiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totaldiscountColKey);
    }

    /**
     * Same required-float rules as chart_totalactual: no null path, default-marked during
     * construction, direct row write afterwards.
     */
    @Override
    public void realmSet$chart_totaldiscount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totaldiscountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.chart_totaldiscountColKey, value);
    }

    /**
     * Float column that is always present, read without conversion.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$chart_totalassigned() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalassignedColKey);
    }

    /**
     * Primitive float write. Outside construction it requires a valid realm and an open write
     * transaction.
     */
    @Override
    public void realmSet$chart_totalassigned(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalassignedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.chart_totalassignedColKey, value);
    }

    /**
     * Required float read of chart_totalcollected.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$chart_totalcollected() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalcollectedColKey);
    }

    /**
     * Same construction gate and direct write as the other chart_ setters.
     */
    @Override
    public void realmSet$chart_totalcollected(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalcollectedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.chart_totalcollectedColKey, value);
    }

    /**
     * Last of the five required float getters.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$chart_totalremaining() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chart_totalremainingColKey);
    }

    /**
     * Writes chart_totalremaining. During construction it is a default only when the context
     * accepts defaults.
     */
    @Override
    public void realmSet$chart_totalremaining(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chart_totalremainingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.chart_totalremainingColKey, value);
    }

    /**
     * Describes the table this class expects: class name, not embedded, 22 persisted properties
     * and none computed. Each addPersistedProperty call gives the internal name and type, followed
     * by the flags isPrimaryKey, isIndexed and isRequired.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 22 here must equal the number of addPersistedProperty calls below and the count
        // passed to the column info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminFeesClassWiseData", false, 22, 0);
        // rid is the only primary key: not indexed separately and not required, so null is a valid
        // key value, and the insert paths look it up with findFirstNull like any other key.
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalfees", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalassigned", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "classname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "barcode", RealmFieldType.STRING, false, false, false);
        // INTEGER properties declared not required, which is what lets the Integer accessors store
        // and return null.
        builder.addPersistedProperty("", "totalpaid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "totalpenalty", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "remainig", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "percentpaid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hostel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "feesprofile", RealmFieldType.STRING, false, false, false);
        // isRequired is true only for the five chart_ floats. This matches their primitive
        // accessors and the JSON readers that reject null for them.
        builder.addPersistedProperty("", "chart_totalactual", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totaldiscount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totalassigned", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totalcollected", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "chart_totalremaining", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info tied to the given opened schema; its keys are valid only for the
     * realm that schema came from.
     */
    public static AdminFeesClassWiseDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminFeesClassWiseDataColumnInfo(schemaInfo);
    }

    /**
     * The model's internal name; it must match the string given to the schema builder and
     * getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "AdminFeesClassWiseData";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminFeesClassWiseData";
    }

    /**
     * Applies a JSONObject to the table in two phases. It first obtains a managed proxy: with
     * update true, the row whose rid matches; otherwise, or when nothing matches, a new row keyed
     * by the JSON rid. It then sets each field whose key is present. Absent keys leave columns
     * untouched, and an explicit null clears nullable columns. Example: update true, stored row
     * rid R7, json {"rid":"R7","totalpaid":1200}: only totalpaid changes, to 1200. Must run inside
     * a write transaction.
     */
    @SuppressWarnings("cast")
    public static AdminFeesClassWiseData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded when a new row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy obj = null;
        // With update false the lookup is skipped entirely and a new row is always requested.
        if (update) {
            Table table = realm.getTable(AdminFeesClassWiseData.class);
            AdminFeesClassWiseDataColumnInfo columnInfo = (AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. A json
            // without rid therefore searches for the row whose rid is null.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            // On a match the proxy is built around that row under a temporarily set context. The
            // finally block clears the context even if construction throws, so it does not linger
            // for later creations on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false for acceptDefaultValue: wrapping an existing row must not let
                    // construction-time defaults overwrite stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing rid key is an error here,
        // while an explicit null creates the row with a null primary key.
        if (obj == null) {
            // has(), unlike isNull, tells a missing key apart from one whose value is null.
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // true asks for default values to be applied while the new row's proxy is
                    // constructed, unlike the false used when wrapping a found row.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy) realm.createObjectInternal(AdminFeesClassWiseData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy) realm.createObjectInternal(AdminFeesClassWiseData.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }

        // The proxy has finished construction, so each setter below checks the realm and writes
        // straight to the row.
        final com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) obj;
        // Each field follows the same pattern: absent means unchanged, JSON null means a null
        // cell, and anything else is read as a string.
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
        // getInt accepts numbers and numeric strings and throws JSONException for anything else. A
        // fractional value such as 12.9 becomes 12.
        if (json.has("totalpaid")) {
            if (json.isNull("totalpaid")) {
                objProxy.realmSet$totalpaid(null);
            } else {
                // The int is autoboxed to Integer for the nullable setter.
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
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                objProxy.realmSet$pic(null);
            } else {
                objProxy.realmSet$pic((String) json.getString("pic"));
            }
        }
        if (json.has("hostel")) {
            if (json.isNull("hostel")) {
                objProxy.realmSet$hostel(null);
            } else {
                objProxy.realmSet$hostel((String) json.getString("hostel"));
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
        if (json.has("feesprofile")) {
            if (json.isNull("feesprofile")) {
                objProxy.realmSet$feesprofile(null);
            } else {
                objProxy.realmSet$feesprofile((String) json.getString("feesprofile"));
            }
        }
        // The chart_ floats cannot hold null, so an explicit JSON null stops the whole call with
        // IllegalArgumentException. Fields already set above are not undone by this method.
        if (json.has("chart_totalactual")) {
            if (json.isNull("chart_totalactual")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chart_totalactual' to null.");
            } else {
                // getDouble is narrowed to float, so 0.1 is stored as the nearest float, about
                // 0.100000001.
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
        // Returns the managed proxy, whether it wraps a row that already existed or a newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain, unmanaged
     * AdminFeesClassWiseData, then copies it into the realm in one step with copyToRealm. Because
     * values are collected first, keys may arrive in any order, including rid after the other
     * fields. Unlike the JSONObject path, this method has no update mode.
     */
    @SuppressWarnings("cast")
    public static AdminFeesClassWiseData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so none of its setter calls touch the database
        // before copyToRealm.
        AdminFeesClassWiseData obj = new AdminFeesClassWiseData();
        final com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether rid was seen at all; the check happens after the loop.
        boolean hasJsonPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // peek chooses the branch before anything is consumed. A null is consumed with
                // skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    // A null rid still counts as having a primary key, and the null is carried
                    // into copyToRealm.
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                hasJsonPrimaryKey = true;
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
                // nextInt accepts numeric strings too, but throws NumberFormatException for a
                // value it cannot represent exactly as an int, such as 12.5 or a number beyond the
                // int range.
                if (reader.peek() != JsonToken.NULL) {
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
            } else if (name.equals("pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                }
            } else if (name.equals("hostel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hostel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hostel(null);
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
            } else if (name.equals("feesprofile")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feesprofile((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feesprofile(null);
                }
            } else if (name.equals("chart_totalactual")) {
                // The null is consumed before the throw, but the exception abandons the rest of
                // the object. Nothing has reached the realm at this point, since copyToRealm has
                // not run.
                if (reader.peek() == JsonToken.NULL) {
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
                // Unknown keys, including nested objects or arrays, are skipped whole, so extra
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so rid may be the last key.
        if (!hasJsonPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm returns the managed object; the local obj stays unmanaged and is not
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: sets the thread-local context, constructs the proxy (which
     * injects that context) and clears it again. acceptDefaultValue is false, so construction-time
     * setters leave the row's data alone.
     */
    private static com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy();
        // Cleared right away so a later proxy construction on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing an object into this realm. A live object already managed by this
     * same realm file is returned unchanged, and frozen objects skip that shortcut and are copied.
     * The cache makes an object met twice in one operation map to one result. With update true,
     * rid decides: a matching row is overwritten through update, and a missing one falls through
     * to copy.
     */
    public static AdminFeesClassWiseData copyOrUpdate(Realm realm, AdminFeesClassWiseDataColumnInfo columnInfo, AdminFeesClassWiseData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // An object whose realm belongs to another thread is rejected before any of its
                // fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already stored here. A live
                // object from a different file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Source objects map to the proxies already made for them in this operation, so repeated
        // references reuse one result instead of creating duplicates.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdminFeesClassWiseData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy realmObject = null;
        // Starts as the caller's update flag and is cleared when no row carries the same rid,
        // which routes the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AdminFeesClassWiseData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // Reading rid through the interface works both for unmanaged objects and for proxies
            // from another realm.
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            // No row with this key, so the object is routed to copy and a new row is created.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy();
                    // Cached before update runs, so the cache maps the source to the row being
                    // overwritten.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and source rid R7 present in the table sends the object to update
        // on that row; rid R9 absent sends it to copy, which inserts a new row keyed R9.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 22 properties of newObject at once through OsObjectBuilder, then
     * wraps it in a proxy.
     */
    public static AdminFeesClassWiseData copy(Realm realm, AdminFeesClassWiseDataColumnInfo columnInfo, AdminFeesClassWiseData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already created for this source earlier in the same operation, if
        // there is one.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdminFeesClassWiseData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) newObject;

        Table table = realm.getTable(AdminFeesClassWiseData.class);
        // The caller's ImportFlag set is handed to the builder unchanged.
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
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.hostelColKey, realmObjectSource.realmGet$hostel());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addString(columnInfo.feesprofileColKey, realmObjectSource.realmGet$feesprofile());
        // The chart_ values are primitive floats, so there is always a value to add.
        builder.addFloat(columnInfo.chart_totalactualColKey, realmObjectSource.realmGet$chart_totalactual());
        builder.addFloat(columnInfo.chart_totaldiscountColKey, realmObjectSource.realmGet$chart_totaldiscount());
        builder.addFloat(columnInfo.chart_totalassignedColKey, realmObjectSource.realmGet$chart_totalassigned());
        builder.addFloat(columnInfo.chart_totalcollectedColKey, realmObjectSource.realmGet$chart_totalcollected());
        builder.addFloat(columnInfo.chart_totalremainingColKey, realmObjectSource.realmGet$chart_totalremaining());

        // The row comes into existence only here, with every value, the primary key included,
        // already collected.
        Row row = builder.createNewObject();
        // The new proxy is cached so later references to the same source in this operation reuse
        // it.
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Write path that needs no proxy: it puts the object's values straight into native table
     * columns and returns the row's object key. A live object already managed by this realm just
     * returns its existing key. A new rid gets a new row, and a rid that already exists makes
     * Table.throwDuplicatePrimaryKeyException throw, so insert never overwrites.
     */
    public static long insert(Realm realm, AdminFeesClassWiseData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Same path means the same realm file; the object's current row key is returned and
            // nothing is written.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminFeesClassWiseData.class);
        // The native table pointer lets each column write call the native setters directly,
        // without building a Row.
        long tableNativePtr = table.getNativePtr();
        AdminFeesClassWiseDataColumnInfo columnInfo = (AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            // A null rid is looked up like any other key, so only one object with a null primary
            // key can be inserted.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with only the primary key set; the remaining columns are filled
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached when the key is already taken; this call throws, so the field writes below
            // never run for a duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes, so the key is recorded once the row exists.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$id();
        // Null values are skipped rather than written, so the new row keeps the value it was
        // created with for that column. The final false marks each write as a normal value, not a
        // default.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$totalfees = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalfees();
        if (realmGet$totalfees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
        }
        String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        }
        String realmGet$discount = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        }
        String realmGet$classname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$classname();
        if (realmGet$classname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
        }
        String realmGet$barcode = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
        }
        // Integers are unboxed and widened to long only after the null check.
        Integer realmGet$totalpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpaid();
        if (realmGet$totalpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid, false);
        }
        Integer realmGet$totalpenalty = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpenalty();
        if (realmGet$totalpenalty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty, false);
        }
        Integer realmGet$remainig = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$remainig();
        if (realmGet$remainig != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig, false);
        }
        Integer realmGet$percentpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$percentpaid();
        if (realmGet$percentpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        }
        String realmGet$hostel = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$hostel();
        if (realmGet$hostel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostelColKey, rowIndex, realmGet$hostel, false);
        }
        String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        }
        String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        }
        String realmGet$feesprofile = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$feesprofile();
        if (realmGet$feesprofile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feesprofileColKey, rowIndex, realmGet$feesprofile, false);
        }
        // The required floats are written unconditionally, since a primitive cannot be null.
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalactual(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totaldiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalassigned(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalcollected(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalremaining(), false);
        // The returned value is the object key of the new row.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are fetched once for the whole loop.
     * Objects already in the cache are skipped, and objects managed by this realm only get their
     * existing key recorded. Every other object is written exactly as in the single-object insert.
     * A duplicate rid throws midway and leaves the earlier objects of the batch already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminFeesClassWiseData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesClassWiseDataColumnInfo columnInfo = (AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminFeesClassWiseData object = null;
        while (objects.hasNext()) {
            object = (AdminFeesClassWiseData) objects.next();
            // containsKey rather than a value check, so any object cached earlier in this
            // operation is skipped, whatever key it maps to.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm are recorded with their current key and need no write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A rid repeated within the same batch also lands here, because the first object
                // with that rid has already created its row.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the column writes, as in the single-object form.
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$totalfees = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalfees();
            if (realmGet$totalfees != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
            }
            String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalassigned();
            if (realmGet$totalassigned != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
            }
            String realmGet$discount = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$discount();
            if (realmGet$discount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
            }
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
            }
            String realmGet$classname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$classname();
            if (realmGet$classname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
            }
            String realmGet$barcode = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$barcode();
            if (realmGet$barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
            }
            Integer realmGet$totalpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpaid();
            if (realmGet$totalpaid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid, false);
            }
            Integer realmGet$totalpenalty = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpenalty();
            if (realmGet$totalpenalty != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty, false);
            }
            Integer realmGet$remainig = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$remainig();
            if (realmGet$remainig != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig, false);
            }
            Integer realmGet$percentpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$percentpaid();
            if (realmGet$percentpaid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid, false);
            }
            String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$pic();
            if (realmGet$pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
            }
            String realmGet$hostel = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$hostel();
            if (realmGet$hostel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hostelColKey, rowIndex, realmGet$hostel, false);
            }
            String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
            }
            String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$lastname();
            if (realmGet$lastname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
            }
            String realmGet$feesprofile = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$feesprofile();
            if (realmGet$feesprofile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feesprofileColKey, rowIndex, realmGet$feesprofile, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalactual(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totaldiscount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalassigned(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalcollected(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalremaining(), false);
        }
    }

    /**
     * Like insert, but a rid that already exists reuses that row instead of throwing. An existing
     * row may hold old values, so every nullable column is written either with the new value or
     * with an explicit null, and the row ends up matching the object. Example: stored row R7 has
     * hostel A and the object R7 has hostel null; hostel becomes null, where insert would have
     * thrown on R7.
     */
    public static long insertOrUpdate(Realm realm, AdminFeesClassWiseData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminFeesClassWiseData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesClassWiseDataColumnInfo columnInfo = (AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No else branch: a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Explicit null overwrite; without it a reused row would keep its previous id.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$totalfees = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalfees();
        if (realmGet$totalfees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, false);
        }
        String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalassigned();
        if (realmGet$totalassigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
        }
        String realmGet$discount = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountColKey, rowIndex, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
        }
        String realmGet$classname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$classname();
        if (realmGet$classname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classnameColKey, rowIndex, false);
        }
        String realmGet$barcode = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
        }
        // Null Integers clear the cell; other values are widened to long.
        Integer realmGet$totalpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpaid();
        if (realmGet$totalpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, false);
        }
        Integer realmGet$totalpenalty = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpenalty();
        if (realmGet$totalpenalty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, false);
        }
        Integer realmGet$remainig = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$remainig();
        if (realmGet$remainig != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remainigColKey, rowIndex, false);
        }
        Integer realmGet$percentpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$percentpaid();
        if (realmGet$percentpaid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
        }
        String realmGet$hostel = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$hostel();
        if (realmGet$hostel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostelColKey, rowIndex, realmGet$hostel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hostelColKey, rowIndex, false);
        }
        String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
        }
        String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
        }
        String realmGet$feesprofile = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$feesprofile();
        if (realmGet$feesprofile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feesprofileColKey, rowIndex, realmGet$feesprofile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feesprofileColKey, rowIndex, false);
        }
        // Floats are always overwritten, so a reused row takes all five chart_ values from the
        // object.
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalactual(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totaldiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalassigned(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalcollected(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalremaining(), false);
        return rowIndex;
    }

    /**
     * Batch upsert with the same per-object rules as the single form. Two objects in one batch
     * with the same rid resolve to the same row, so the later object's values are the ones left.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminFeesClassWiseData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeesClassWiseDataColumnInfo columnInfo = (AdminFeesClassWiseDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeesClassWiseData.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminFeesClassWiseData object = null;
        while (objects.hasNext()) {
            object = (AdminFeesClassWiseData) objects.next();
            // The cache is keyed by object, not by rid, so two different objects sharing a rid are
            // both processed.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Reuse or create; an existing rid never causes an exception here.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$totalfees = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalfees();
            if (realmGet$totalfees != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, realmGet$totalfees, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalfeesColKey, rowIndex, false);
            }
            String realmGet$totalassigned = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalassigned();
            if (realmGet$totalassigned != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, realmGet$totalassigned, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalassignedColKey, rowIndex, false);
            }
            String realmGet$discount = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$discount();
            if (realmGet$discount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, realmGet$discount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discountColKey, rowIndex, false);
            }
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
            }
            String realmGet$classname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$classname();
            if (realmGet$classname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classnameColKey, rowIndex, realmGet$classname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classnameColKey, rowIndex, false);
            }
            String realmGet$barcode = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$barcode();
            if (realmGet$barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
            }
            Integer realmGet$totalpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpaid();
            if (realmGet$totalpaid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, realmGet$totalpaid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalpaidColKey, rowIndex, false);
            }
            Integer realmGet$totalpenalty = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$totalpenalty();
            if (realmGet$totalpenalty != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, realmGet$totalpenalty, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalpenaltyColKey, rowIndex, false);
            }
            Integer realmGet$remainig = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$remainig();
            if (realmGet$remainig != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.remainigColKey, rowIndex, realmGet$remainig, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remainigColKey, rowIndex, false);
            }
            Integer realmGet$percentpaid = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$percentpaid();
            if (realmGet$percentpaid != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, realmGet$percentpaid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.percentpaidColKey, rowIndex, false);
            }
            String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$pic();
            if (realmGet$pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
            }
            String realmGet$hostel = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$hostel();
            if (realmGet$hostel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hostelColKey, rowIndex, realmGet$hostel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hostelColKey, rowIndex, false);
            }
            String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
            }
            String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$lastname();
            if (realmGet$lastname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
            }
            String realmGet$feesprofile = ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$feesprofile();
            if (realmGet$feesprofile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feesprofileColKey, rowIndex, realmGet$feesprofile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.feesprofileColKey, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalactualColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalactual(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totaldiscountColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totaldiscount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalassignedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalassigned(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalcollectedColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalcollected(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.chart_totalremainingColKey, rowIndex, ((com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) object).realmGet$chart_totalremaining(), false);
        }
    }

    /**
     * Makes a plain, unmanaged copy of a managed object by reading every column through the proxy
     * getters. This model has no link fields, so only the top-level depth check matters: a
     * currentDepth greater than maxDepth, or a null object, yields null. Example: with maxDepth 0,
     * depth 0 is copied and depth 1 returns null.
     */
    public static AdminFeesClassWiseData createDetachedCopy(AdminFeesClassWiseData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The null check stops before any getter is called.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdminFeesClassWiseData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AdminFeesClassWiseData();
            // Cached together with the depth at which it was first reached, so the same source in
            // one copy operation maps to one unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AdminFeesClassWiseData)cachedObject.object;
            }
            // Reached when the object is met at a shallower depth than before: the cached copy is
            // refilled and minDepth lowered. Example: first seen at depth 2 and now at depth 1,
            // the fields are copied again and minDepth becomes 1.
            unmanagedObject = (AdminFeesClassWiseData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) realmObject;
        // rid is copied too, so the detached copy keeps its source's primary key and can later be
        // matched to the same row.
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
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());
        unmanagedCopy.realmSet$hostel(realmSource.realmGet$hostel());
        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());
        unmanagedCopy.realmSet$lastname(realmSource.realmGet$lastname());
        unmanagedCopy.realmSet$feesprofile(realmSource.realmGet$feesprofile());
        // Each getter reads the live row, so the copy reflects the realm's data at the moment of
        // this call.
        unmanagedCopy.realmSet$chart_totalactual(realmSource.realmGet$chart_totalactual());
        unmanagedCopy.realmSet$chart_totaldiscount(realmSource.realmGet$chart_totaldiscount());
        unmanagedCopy.realmSet$chart_totalassigned(realmSource.realmGet$chart_totalassigned());
        unmanagedCopy.realmSet$chart_totalcollected(realmSource.realmGet$chart_totalcollected());
        unmanagedCopy.realmSet$chart_totalremaining(realmSource.realmGet$chart_totalremaining());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, rid
     * included, which matches since copyOrUpdate found the row by it. Nullable columns that are
     * null in newObject become null. Returns the same managed proxy that was passed in.
     */
    static AdminFeesClassWiseData update(Realm realm, AdminFeesClassWiseDataColumnInfo columnInfo,  AdminFeesClassWiseData realmObject, AdminFeesClassWiseData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxyInterface) newObject;
        Table table = realm.getTable(AdminFeesClassWiseData.class);
        // A new builder is used just to collect the values; flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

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
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.hostelColKey, realmObjectSource.realmGet$hostel());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addString(columnInfo.feesprofileColKey, realmObjectSource.realmGet$feesprofile());
        builder.addFloat(columnInfo.chart_totalactualColKey, realmObjectSource.realmGet$chart_totalactual());
        builder.addFloat(columnInfo.chart_totaldiscountColKey, realmObjectSource.realmGet$chart_totaldiscount());
        builder.addFloat(columnInfo.chart_totalassignedColKey, realmObjectSource.realmGet$chart_totalassigned());
        builder.addFloat(columnInfo.chart_totalcollectedColKey, realmObjectSource.realmGet$chart_totalcollected());
        builder.addFloat(columnInfo.chart_totalremainingColKey, realmObjectSource.realmGet$chart_totalremaining());

        // All collected values are applied in this one call; the row does not change before this
        // line.
        builder.updateExistingTopLevelObject();
        // The proxy is returned as is; it already points at the row that was just updated.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted row or closed realm instead of throwing from the
     * getters. Otherwise it lists every property in schema order, for example
     * AdminFeesClassWiseData = proxy[{rid:R7},{id:null},...,{chart_totalremaining:0.0}], with
     * nullable values printed as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdminFeesClassWiseData = proxy[");
        stringBuilder.append("{rid:");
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
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hostel:");
        stringBuilder.append(realmGet$hostel() != null ? realmGet$hostel() : "null");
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
        stringBuilder.append("{feesprofile:");
        stringBuilder.append(realmGet$feesprofile() != null ? realmGet$feesprofile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chart_totalactual:");
        // Floats print in Java's default float form, such as 1500.5 or 0.0, and are never null.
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
     * Exposes the proxy's binding to static helpers; the copy and insert paths above use it to
     * tell whether an object already belongs to this realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its values: the realm file path, table name and
     * object key are combined in the 17/31 scheme. Two proxies for the same row hash alike, and
     * the result stays the same when field values change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high 32 bits are XORed into the low ones before the int cast, as Long.hashCode does;
        // for example, key 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for proxies of the same class that point to the same row: same file path, same
     * frozen state, same realm version, same table and same object key. A live and a frozen proxy
     * of one row are not equal, and neither are two frozen proxies from different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so an unmanaged AdminFeesClassWiseData
        // is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy aAdminFeesClassWiseData = (com_galrinix_milgrasp_Admin_AdminFee_AdminClassWiseFeesView_AdminFeesClassWiseDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otheraAdminFeesClassWiseDataRealm = aAdminFeesClassWiseData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otheraAdminFeesClassWiseDataRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Frozen state and version are compared because the same row can be seen as it was at
        // different versions.
        if (realm.isFrozen() != otheraAdminFeesClassWiseDataRealm.isFrozen()) return false;
        // Version IDs are compared with equals, so snapshots from different versions count as
        // unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otheraAdminFeesClassWiseDataRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminFeesClassWiseData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Last check: the same table and file with different object keys means different rows.
        if (proxyState.getRow$realm().getObjectKey() != aAdminFeesClassWiseData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
