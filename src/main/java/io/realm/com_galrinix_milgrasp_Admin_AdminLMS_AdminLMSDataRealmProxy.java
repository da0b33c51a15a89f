/*
 * Maps the AdminLMSData model onto a Realm table of 35 string columns, with rid as the primary
 * key. AdminLMSDataColumnInfo resolves each column's key once from the schema.
 * realm$injectObjectContext gives a proxy its Realm, row and column info from the thread-local
 * object context. Each construction site in this class sets that context just before calling the
 * constructor and clears it afterwards. The realmGet$/realmSet$ accessors check that the Realm is
 * usable, then read or write the row directly. The static methods bring data in from a JSONObject
 * or JsonReader, by OsObjectBuilder copy or update, or by raw table insert/insertOrUpdate, and
 * createDetachedCopy takes it back out.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;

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
 * Managed view of one AdminLMSData row. It extends the model so callers can treat it as an
 * AdminLMSData, but every accessor it overrides reads or writes the database row held in
 * proxyState. Apart from columnInfo and proxyState, it keeps no copy of any value.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy extends com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface {

    /**
     * Holds the column key of each of the 35 AdminLMSData columns, looked up by name from the
     * schema. Any new column must be added in three places: the field list, the schema constructor
     * and copy(src, dst). If copy(src, dst) misses a field, that key keeps the Java default of 0
     * in every copied instance.
     */
    static final class AdminLMSDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup by rid in this class, whether through Table
         * or native calls, goes through this value.
         */
        long ridColKey;
        /**
         * The remaining fields each key one string column whose name matches the field name minus
         * the ColKey suffix.
         */
        long idColKey;
        long branchColKey;
        long academicyearColKey;
        long featureidColKey;
        long leavetypeColKey;
        long leaveforColKey;
        long fromusernameColKey;
        long assignedusersdesgColKey;
        long appdateColKey;
        long fromdateColKey;
        long todateColKey;
        long ishalfdayColKey;
        long totaldaysColKey;
        long statusColKey;
        long remarkColKey;
        long reasonColKey;
        long fdateColKey;
        long datetimeColKey;
        long ipColKey;
        long userColKey;
        long firstnameColKey;
        long middlenameColKey;
        long lastnameColKey;
        long picColKey;
        long attachfileColKey;
        long leave_typeColKey;
        long leave_forColKey;
        long no_of_leavesColKey;
        long leave_takenColKey;
        long totalstaffColKey;
        long approvedColKey;
        long pendingColKey;
        long rejectedColKey;
        long usernameColKey;

        /**
         * Resolves every key from the AdminLMSData entry of the schema passed in, so the keys are
         * valid only for tables of that schema.
         */
        AdminLMSDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes the column count, 35, to the base class. It matches the number of
            // addColumnDetails calls below and the count given to the schema builder.
            super(35);
            // The lookup is by the class name string, which must equal the name used in
            // createExpectedObjectSchemaInfo and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminLMSData");
            // addColumnDetails records the Java field name and the stored column name, which are
            // identical for every column here, and returns the key kept in the field.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.academicyearColKey = addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.featureidColKey = addColumnDetails("featureid", "featureid", objectSchemaInfo);
            this.leavetypeColKey = addColumnDetails("leavetype", "leavetype", objectSchemaInfo);
            this.leaveforColKey = addColumnDetails("leavefor", "leavefor", objectSchemaInfo);
            this.fromusernameColKey = addColumnDetails("fromusername", "fromusername", objectSchemaInfo);
            this.assignedusersdesgColKey = addColumnDetails("assignedusersdesg", "assignedusersdesg", objectSchemaInfo);
            this.appdateColKey = addColumnDetails("appdate", "appdate", objectSchemaInfo);
            this.fromdateColKey = addColumnDetails("fromdate", "fromdate", objectSchemaInfo);
            this.todateColKey = addColumnDetails("todate", "todate", objectSchemaInfo);
            this.ishalfdayColKey = addColumnDetails("ishalfday", "ishalfday", objectSchemaInfo);
            this.totaldaysColKey = addColumnDetails("totaldays", "totaldays", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.remarkColKey = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.reasonColKey = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.fdateColKey = addColumnDetails("fdate", "fdate", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.middlenameColKey = addColumnDetails("middlename", "middlename", objectSchemaInfo);
            this.lastnameColKey = addColumnDetails("lastname", "lastname", objectSchemaInfo);
            this.picColKey = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.attachfileColKey = addColumnDetails("attachfile", "attachfile", objectSchemaInfo);
            this.leave_typeColKey = addColumnDetails("leave_type", "leave_type", objectSchemaInfo);
            this.leave_forColKey = addColumnDetails("leave_for", "leave_for", objectSchemaInfo);
            this.no_of_leavesColKey = addColumnDetails("no_of_leaves", "no_of_leaves", objectSchemaInfo);
            this.leave_takenColKey = addColumnDetails("leave_taken", "leave_taken", objectSchemaInfo);
            this.totalstaffColKey = addColumnDetails("totalstaff", "totalstaff", objectSchemaInfo);
            this.approvedColKey = addColumnDetails("approved", "approved", objectSchemaInfo);
            this.pendingColKey = addColumnDetails("pending", "pending", objectSchemaInfo);
            this.rejectedColKey = addColumnDetails("rejected", "rejected", objectSchemaInfo);
            // Last key resolved; the order of these calls follows the schema order but has no
            // effect on the key values themselves.
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base class takes over its own state and the mutable flag, then
         * copy(src, this) moves all 35 keys across.
         */
        AdminLMSDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key field of the new instance would stay 0, and accessors
            // would address the wrong column.
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability, by way of the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminLMSDataColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be AdminLMSDataColumnInfo. Any other ColumnInfo subtype fails
         * the casts below with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdminLMSDataColumnInfo src = (AdminLMSDataColumnInfo) rawSrc;
            final AdminLMSDataColumnInfo dst = (AdminLMSDataColumnInfo) rawDst;
            // Assigns each key one by one. The list must cover every field declared above, because
            // nothing else copies them.
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.branchColKey = src.branchColKey;
            dst.academicyearColKey = src.academicyearColKey;
            dst.featureidColKey = src.featureidColKey;
            dst.leavetypeColKey = src.leavetypeColKey;
            dst.leaveforColKey = src.leaveforColKey;
            dst.fromusernameColKey = src.fromusernameColKey;
            dst.assignedusersdesgColKey = src.assignedusersdesgColKey;
            dst.appdateColKey = src.appdateColKey;
            dst.fromdateColKey = src.fromdateColKey;
            dst.todateColKey = src.todateColKey;
            dst.ishalfdayColKey = src.ishalfdayColKey;
            dst.totaldaysColKey = src.totaldaysColKey;
            dst.statusColKey = src.statusColKey;
            dst.remarkColKey = src.remarkColKey;
            dst.reasonColKey = src.reasonColKey;
            dst.fdateColKey = src.fdateColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.ipColKey = src.ipColKey;
            dst.userColKey = src.userColKey;
            dst.firstnameColKey = src.firstnameColKey;
            dst.middlenameColKey = src.middlenameColKey;
            dst.lastnameColKey = src.lastnameColKey;
            dst.picColKey = src.picColKey;
            dst.attachfileColKey = src.attachfileColKey;
            dst.leave_typeColKey = src.leave_typeColKey;
            dst.leave_forColKey = src.leave_forColKey;
            dst.no_of_leavesColKey = src.no_of_leavesColKey;
            dst.leave_takenColKey = src.leave_takenColKey;
            dst.totalstaffColKey = src.totalstaffColKey;
            dst.approvedColKey = src.approvedColKey;
            dst.pendingColKey = src.pendingColKey;
            dst.rejectedColKey = src.rejectedColKey;
            dst.usernameColKey = src.usernameColKey;
        }
    }

    /**
     * Built once when the class is initialised. Every caller of getExpectedObjectSchemaInfo shares
     * this instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info. Every getter and setter
     * takes its column keys from here.
     */
    private AdminLMSDataColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the Realm, the bound row, the
     * construction flag and the default-value flag that the accessors consult.
     */
    private ProxyState<com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData> proxyState;

    /**
     * Package-private. Each construction site in this class primes BaseRealm.objectContext with a
     * Realm, row and column info before calling it.
     */
    com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy() {
        // proxyState must already be non-null here. Marking construction finished moves every
        // setter off the default-value path and onto direct, validity-checked row writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and column info stored in the thread-local object
     * context. It returns early when proxyState is already set, so repeat calls keep the first
     * binding.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent; a second call cannot rebind the proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must be primed on the same thread that constructs the
        // proxy, as each set/new/clear sequence below does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with AdminLMSDataColumnInfo. The construction sites
        // here pass the info fetched for AdminLMSData.class.
        this.columnInfo = (AdminLMSDataColumnInfo) context.getColumnInfo();
        // A fresh ProxyState starts under construction, which is why setters called before the
        // constructor body finishes take the default-value branch.
        this.proxyState = new ProxyState<com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether values assigned during construction should be stored; each setter except
        // rid reads this flag.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are carried along with the rest of the context.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row on each call. The result can be null, since rid
     * is not marked required and the import paths can create a row with a null rid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * During construction any default assigned to rid is dropped, because the key is fixed by
     * whoever created the row. After construction, the call throws RealmException, even when value
     * equals the current rid.
     */
    @Override
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // Validity is checked first, so a closed Realm reports that error rather than the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * Returns the id cell of the bound row, or null when that cell is null. checkIfValid runs
     * first, so a closed Realm, or one used from another thread, throws before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Two-phase write. While the proxy is being built, a default is either stored or dropped
     * according to acceptDefaultValue. Afterwards the value goes straight into the row.
     */
    @Override
    public void realmSet$id(String value) {
        // isUnderConstruction stays true until the constructor body calls setConstructionFinished,
        // so this branch only sees calls made while the proxy is being built.
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as when wrapping an existing
            // row, defaults are dropped so they cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, writes go to the Table by object key. The final true argument
            // marks the value as a default rather than an explicit set.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // A null default needs setNull, because null and non-null values use separate
                // table calls.
                row$realm.getTable().setNull(columnInfo.idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, each write first checks that the Realm is open and on this thread;
        // nothing is written if this throws.
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the cell with setNull. No column here is marked required, so a null
        // is always storable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    /**
     * Nothing is cached on the proxy. Each call reads the row again, so it reflects writes made
     * through any proxy for this row in the same Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Same two-phase rule as the other setters. Example: JSON {"branch": null} passed to
     * createOrUpdateUsingJsonObject arrives after construction and ends in Row.setNull on
     * branchColKey.
     */
    @Override
    public void realmSet$branch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.branchColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.branchColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.branchColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.branchColKey, value);
        }
    }

    /**
     * Used by copy, update, insert and toString whenever the source object is a proxy. It throws
     * if that proxy's Realm has been closed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    /**
     * After construction this writes into the live row, so it must run inside a write transaction.
     * Realm rejects Row.setString and Row.setNull made outside one.
     */
    @Override
    public void realmSet$academicyear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.academicyearColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.academicyearColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.academicyearColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.academicyearColKey, value);
        }
    }

    /**
     * A null cell comes back as null, not as a string, so callers must handle null themselves.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$featureid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featureidColKey);
    }

    /**
     * During construction with acceptDefaultValue true, the value goes to Table.setString or
     * setNull with the default flag set. With the flag false, it is discarded and the cell keeps
     * what the create or lookup step left.
     */
    @Override
    public void realmSet$featureid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.featureidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.featureidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.featureidColKey, value);
        }
    }

    /**
     * The column key comes from columnInfo, resolved once per schema, so the read is a direct cell
     * lookup with no search by name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$leavetype() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.leavetypeColKey);
    }

    /**
     * leavetype and leave_type are separate columns with separate keys. This setter writes only
     * leavetypeColKey and never touches the other.
     */
    @Override
    public void realmSet$leavetype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.leavetypeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.leavetypeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leavetypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.leavetypeColKey, value);
        }
    }

    /**
     * Reads leaveforColKey, which is distinct from the leave_forColKey read by realmGet$leave_for.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$leavefor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.leaveforColKey);
    }

    /**
     * leavefor is independent of leave_for. The import paths fill each from its own JSON key, and
     * this setter touches only leaveforColKey.
     */
    @Override
    public void realmSet$leavefor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.leaveforColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.leaveforColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leaveforColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.leaveforColKey, value);
        }
    }

    /**
     * checkIfValid comes before the read, so an unusable Realm is reported before getRow$realm()
     * is used.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fromusername() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromusernameColKey);
    }

    /**
     * Strings are stored exactly as given. This method does no trimming, parsing or validation of
     * the value.
     */
    @Override
    public void realmSet$fromusername(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fromusernameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fromusernameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromusernameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fromusernameColKey, value);
        }
    }

    /**
     * Returns the stored string as written, with no trimming or mapping.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$assignedusersdesg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assignedusersdesgColKey);
    }

    /**
     * Example: realmSet$assignedusersdesg("x") on a finished proxy checks validity, sees a
     * non-null value and calls Row.setString with assignedusersdesgColKey and "x".
     */
    @Override
    public void realmSet$assignedusersdesg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.assignedusersdesgColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.assignedusersdesgColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assignedusersdesgColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assignedusersdesgColKey, value);
        }
    }

    /**
     * The value comes back as text, because the column is a STRING in the schema; any date parsing
     * is left to callers.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$appdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appdateColKey);
    }

    /**
     * appdate is a STRING column in the schema below, so no conversion or format check happens on
     * write. Whatever text the caller supplies is stored.
     */
    @Override
    public void realmSet$appdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.appdateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.appdateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appdateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appdateColKey, value);
        }
    }

    /**
     * Reads the live row, so after a write in this Realm the new value appears on the next call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fromdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromdateColKey);
    }

    /**
     * fromdate and todate are stored independently, and nothing here checks one against the other.
     */
    @Override
    public void realmSet$fromdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fromdateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fromdateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromdateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fromdateColKey, value);
        }
    }

    /**
     * Same validity-then-read pattern as the other getters; a closed Realm makes this throw rather
     * than return stale data.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$todate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.todateColKey);
    }

    /**
     * The order in which setters are called does not matter, because each one targets only its own
     * column key.
     */
    @Override
    public void realmSet$todate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.todateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.todateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.todateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.todateColKey, value);
        }
    }

    /**
     * Returns a string, not a boolean, so callers must interpret its text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ishalfday() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ishalfdayColKey);
    }

    /**
     * ishalfday is a string column, not a boolean, so callers must agree on its text form. The
     * setter stores whatever string it receives.
     */
    @Override
    public void realmSet$ishalfday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ishalfdayColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ishalfdayColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ishalfdayColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ishalfdayColKey, value);
        }
    }

    /**
     * Returns text. Callers that need a number must parse it and handle null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$totaldays() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totaldaysColKey);
    }

    /**
     * totaldays is kept as text. Numeric JSON input reaches here already turned into a string, by
     * JSONObject.getString or JsonReader.nextString.
     */
    @Override
    public void realmSet$totaldays(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.totaldaysColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.totaldaysColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totaldaysColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totaldaysColKey, value);
        }
    }

    /**
     * toString calls this twice, once for the null test and once to append, and each call runs its
     * own validity check and row read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Both branches test for null first, because null and non-null values go through separate
     * calls: setNull and setString.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.statusColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.statusColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    /**
     * Can return null, for example after createOrUpdateUsingJsonObject was given "remark": null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkColKey);
    }

    /**
     * The proxy keeps no copy, so a following realmGet$remark reads this value back straight from
     * the row.
     */
    @Override
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.remarkColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.remarkColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.remarkColKey, value);
        }
    }

    /**
     * The read is keyed by reasonColKey. Because that key was looked up by column name, it still
     * finds the right column if the schema's column order differs.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$reason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reasonColKey);
    }

    /**
     * If checkIfValid throws, nothing is written, because the check is the first step of the
     * post-construction path.
     */
    @Override
    public void realmSet$reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.reasonColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.reasonColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reasonColKey, value);
        }
    }

    /**
     * Like every accessor here, this assumes realm$injectObjectContext has already filled
     * proxyState and columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fdateColKey);
    }

    /**
     * fdate is a column of its own, separate from fromdate, with its own key in
     * AdminLMSDataColumnInfo.
     */
    @Override
    public void realmSet$fdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fdateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fdateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fdateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fdateColKey, value);
        }
    }

    /**
     * Read by createDetachedCopy to fill the datetime of the unmanaged copy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * Calls made during construction skip checkIfValid; only the post-construction branch performs
     * it.
     */
    @Override
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.datetimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.datetimeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.datetimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.datetimeColKey, value);
        }
    }

    /**
     * No format is enforced on this column, so the read returns whatever string was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * When the object is under construction and acceptDefaultValue is false, even a null value is
     * ignored. A null default therefore never clears a stored ip.
     */
    @Override
    public void realmSet$ip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ipColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ipColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ipColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ipColKey, value);
        }
    }

    /**
     * Reads userColKey only; username has its own column and getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userColKey);
    }

    /**
     * user and username are different columns, and this setter writes only userColKey.
     */
    @Override
    public void realmSet$user(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.userColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userColKey, value);
        }
    }

    /**
     * Read by update() and copy() when the source is a managed proxy from another Realm file.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    /**
     * Example: during createObjectInternal with defaults accepted, a null default firstname
     * becomes Table.setNull(firstnameColKey, key, true) on the new row.
     */
    @Override
    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.firstnameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.firstnameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
        }
    }

    /**
     * A null result means the cell is null. This class has no separate "unset" state.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$middlename() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.middlenameColKey);
    }

    /**
     * null is an ordinary stored value here, because the column is not required. A later
     * realmGet$middlename returns null, which toString prints as the text null.
     */
    @Override
    public void realmSet$middlename(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.middlenameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.middlenameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.middlenameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.middlenameColKey, value);
        }
    }

    /**
     * Reads straight from the row after the validity check, like the other name getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastnameColKey);
    }

    /**
     * No column depends on another, so changing lastname alone leaves the other name columns as
     * they were.
     */
    @Override
    public void realmSet$lastname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastnameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lastnameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastnameColKey, value);
        }
    }

    /**
     * Returns only the stored text; nothing is fetched or resolved.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    /**
     * pic is stored as a plain string. This class does not load, check or resolve it.
     */
    @Override
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.picColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.picColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.picColKey, value);
        }
    }

    /**
     * A row created by insert from an object whose attachfile was null never had this cell
     * written, so this returns the cell as created.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$attachfile() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachfileColKey);
    }

    /**
     * attachfile is only text here, and nothing checks its content.
     */
    @Override
    public void realmSet$attachfile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.attachfileColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.attachfileColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachfileColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.attachfileColKey, value);
        }
    }

    /**
     * Reads leave_typeColKey, which is distinct from leavetypeColKey.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$leave_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.leave_typeColKey);
    }

    /**
     * Writes leave_typeColKey only; the similarly named leavetype column keeps its own value.
     */
    @Override
    public void realmSet$leave_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.leave_typeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.leave_typeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leave_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.leave_typeColKey, value);
        }
    }

    /**
     * Reads leave_forColKey only; leavefor is read by its own getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$leave_for() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.leave_forColKey);
    }

    /**
     * leave_for and leavefor hold separate values, and the import paths set each from its own JSON
     * key.
     */
    @Override
    public void realmSet$leave_for(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.leave_forColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.leave_forColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leave_forColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.leave_forColKey, value);
        }
    }

    /**
     * Returns the count as a string. Callers must allow for both null and non-numeric text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$no_of_leaves() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.no_of_leavesColKey);
    }

    /**
     * Stored as a string even when JSON carries a number, and nothing converts it back to a number
     * on read.
     */
    @Override
    public void realmSet$no_of_leaves(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.no_of_leavesColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.no_of_leavesColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.no_of_leavesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.no_of_leavesColKey, value);
        }
    }

    /**
     * Returns the text stored under leave_takenColKey, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$leave_taken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.leave_takenColKey);
    }

    /**
     * No check relates leave_taken to no_of_leaves; each setter writes only its own column.
     */
    @Override
    public void realmSet$leave_taken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.leave_takenColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.leave_takenColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leave_takenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.leave_takenColKey, value);
        }
    }

    /**
     * Returns the text stored under totalstaffColKey, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$totalstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalstaffColKey);
    }

    /**
     * After construction there are only two cases: a non-null value goes to Row.setString, a null
     * one to Row.setNull.
     */
    @Override
    public void realmSet$totalstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.totalstaffColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.totalstaffColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalstaffColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalstaffColKey, value);
        }
    }

    /**
     * Returns the text stored under approvedColKey, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$approved() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.approvedColKey);
    }

    /**
     * approved, pending and rejected are three independent string columns, and setting one does
     * not adjust the others.
     */
    @Override
    public void realmSet$approved(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.approvedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.approvedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.approvedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.approvedColKey, value);
        }
    }

    /**
     * Returns the text stored under pendingColKey, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pending() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pendingColKey);
    }

    /**
     * The construction branch returns straight after its table write, so the Row path never also
     * runs for the same call.
     */
    @Override
    public void realmSet$pending(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pendingColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.pendingColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pendingColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pendingColKey, value);
        }
    }

    /**
     * Returns the text stored under rejectedColKey, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rejected() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rejectedColKey);
    }

    /**
     * Like every column except rid, rejected may be changed at any time after creation. Only the
     * primary-key setter refuses changes.
     */
    @Override
    public void realmSet$rejected(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.rejectedColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.rejectedColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rejectedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rejectedColKey, value);
        }
    }

    /**
     * Returns the text stored under usernameColKey, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameColKey);
    }

    /**
     * Last of the 35 columns; its key is the final one resolved in the ColumnInfo constructor and
     * copied last in copy(src, dst).
     */
    @Override
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.usernameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.usernameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usernameColKey, value);
        }
    }

    /**
     * Describes the table layout this proxy expects: class name AdminLMSData and 35 persisted
     * STRING properties.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 35 must match the number of addPersistedProperty calls below and the count passed to
        // the ColumnInfo base class. The trailing 0 means no computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminLMSData", false, 35, 0);
        // The first argument is left empty for every property. rid is the only property whose
        // primary-key flag is true, and no property is indexed or required.
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        // Every column other than rid is a plain, nullable, unindexed string.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "academicyear", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "featureid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "leavetype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "leavefor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fromusername", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "assignedusersdesg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "appdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fromdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "todate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ishalfday", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totaldays", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "remark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "middlename", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "attachfile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "leave_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "leave_for", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "no_of_leaves", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "leave_taken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalstaff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "approved", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pending", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rejected", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "username", RealmFieldType.STRING, false, false, false);
        // Called once, from the static initialiser of expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new AdminLMSDataColumnInfo against the given schema on each call, because the
     * column keys depend on that schema's table.
     */
    public static AdminLMSDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminLMSDataColumnInfo(schemaInfo);
    }

    /**
     * Must stay identical to the name used in the schema builder and in the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "AdminLMSData";
    }

    /**
     * Holds the same table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminLMSData";
    }

    /**
     * Imports one JSONObject into a managed AdminLMSData. With update true, it first looks for an
     * existing row by rid and, if found, wraps that row. Otherwise it creates a row keyed by the
     * JSON rid. Then every column key present in the JSON is written: null clears the column, any
     * other value is stored as text, and absent keys are left alone.
     */
    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData obj = null;
        // With update false the lookup is skipped, so the JSON goes straight to object creation.
        if (update) {
            Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
            // The rid key comes from the Realm's current schema, not from a ColumnInfo held by
            // this class.
            long pkColumnKey = ((AdminLMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class)).ridColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit null and for a missing rid key, so either case
            // searches for a row whose rid is null. When that search matches, the missing-key
            // exception below is not reached.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getString returns the value's text form, so a numeric rid such as 12 is looked
                // up as "12".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            // Only a hit wraps an existing row. A miss leaves obj null and falls through to
            // creation below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so defaults assigned during construction cannot
                    // overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class), false, Collections.<String> emptyList());
                    // Constructed inside the try, so the thread-local context is cleared even if
                    // the constructor throws.
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy();
                } finally {
                    // Clearing is required so a later construction on this thread does not pick up
                    // this row by mistake.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // Unlike the lookup above, has() tells a missing rid from a null one: a missing rid
            // throws, a null rid creates a row with a null key.
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // createObjectInternal gets the key value, and true so defaults are stored.
                    // The cast relies on it returning this proxy type.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                // Example: update false and JSON {"id":"3"} with no rid ends here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // The object is fully built from here on, so each setter below takes the post-construction
        // path and writes straight to the row.
        final com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) obj;
        // A key absent from the JSON leaves the column untouched. An updated row keeps its stored
        // value; a new row keeps what creation wrote.
        if (json.has("id")) {
            // An explicit JSON null clears the column rather than leaving it as it was.
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        // The remaining blocks follow the same three-way rule. Their order is only the column
        // order and does not change the result.
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                objProxy.realmSet$branch(null);
            } else {
                objProxy.realmSet$branch((java.lang.String) json.getString("branch"));
            }
        }
        if (json.has("academicyear")) {
            if (json.isNull("academicyear")) {
                objProxy.realmSet$academicyear(null);
            } else {
                objProxy.realmSet$academicyear((java.lang.String) json.getString("academicyear"));
            }
        }
        if (json.has("featureid")) {
            if (json.isNull("featureid")) {
                objProxy.realmSet$featureid(null);
            } else {
                objProxy.realmSet$featureid((java.lang.String) json.getString("featureid"));
            }
        }
        if (json.has("leavetype")) {
            if (json.isNull("leavetype")) {
                objProxy.realmSet$leavetype(null);
            } else {
                objProxy.realmSet$leavetype((java.lang.String) json.getString("leavetype"));
            }
        }
        if (json.has("leavefor")) {
            if (json.isNull("leavefor")) {
                objProxy.realmSet$leavefor(null);
            } else {
                objProxy.realmSet$leavefor((java.lang.String) json.getString("leavefor"));
            }
        }
        if (json.has("fromusername")) {
            if (json.isNull("fromusername")) {
                objProxy.realmSet$fromusername(null);
            } else {
                objProxy.realmSet$fromusername((java.lang.String) json.getString("fromusername"));
            }
        }
        if (json.has("assignedusersdesg")) {
            if (json.isNull("assignedusersdesg")) {
                objProxy.realmSet$assignedusersdesg(null);
            } else {
                objProxy.realmSet$assignedusersdesg((java.lang.String) json.getString("assignedusersdesg"));
            }
        }
        if (json.has("appdate")) {
            if (json.isNull("appdate")) {
                objProxy.realmSet$appdate(null);
            } else {
                objProxy.realmSet$appdate((java.lang.String) json.getString("appdate"));
            }
        }
        if (json.has("fromdate")) {
            if (json.isNull("fromdate")) {
                objProxy.realmSet$fromdate(null);
            } else {
                objProxy.realmSet$fromdate((java.lang.String) json.getString("fromdate"));
            }
        }
        if (json.has("todate")) {
            if (json.isNull("todate")) {
                objProxy.realmSet$todate(null);
            } else {
                objProxy.realmSet$todate((java.lang.String) json.getString("todate"));
            }
        }
        if (json.has("ishalfday")) {
            if (json.isNull("ishalfday")) {
                objProxy.realmSet$ishalfday(null);
            } else {
                objProxy.realmSet$ishalfday((java.lang.String) json.getString("ishalfday"));
            }
        }
        if (json.has("totaldays")) {
            if (json.isNull("totaldays")) {
                objProxy.realmSet$totaldays(null);
            } else {
                objProxy.realmSet$totaldays((java.lang.String) json.getString("totaldays"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((java.lang.String) json.getString("status"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                objProxy.realmSet$remark((java.lang.String) json.getString("remark"));
            }
        }
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                objProxy.realmSet$reason(null);
            } else {
                objProxy.realmSet$reason((java.lang.String) json.getString("reason"));
            }
        }
        if (json.has("fdate")) {
            if (json.isNull("fdate")) {
                objProxy.realmSet$fdate(null);
            } else {
                objProxy.realmSet$fdate((java.lang.String) json.getString("fdate"));
            }
        }
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                objProxy.realmSet$datetime(null);
            } else {
                objProxy.realmSet$datetime((java.lang.String) json.getString("datetime"));
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((java.lang.String) json.getString("ip"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                objProxy.realmSet$user((java.lang.String) json.getString("user"));
            }
        }
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                objProxy.realmSet$firstname(null);
            } else {
                objProxy.realmSet$firstname((java.lang.String) json.getString("firstname"));
            }
        }
        if (json.has("middlename")) {
            if (json.isNull("middlename")) {
                objProxy.realmSet$middlename(null);
            } else {
                objProxy.realmSet$middlename((java.lang.String) json.getString("middlename"));
            }
        }
        if (json.has("lastname")) {
            if (json.isNull("lastname")) {
                objProxy.realmSet$lastname(null);
            } else {
                objProxy.realmSet$lastname((java.lang.String) json.getString("lastname"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                objProxy.realmSet$pic(null);
            } else {
                objProxy.realmSet$pic((java.lang.String) json.getString("pic"));
            }
        }
        if (json.has("attachfile")) {
            if (json.isNull("attachfile")) {
                objProxy.realmSet$attachfile(null);
            } else {
                objProxy.realmSet$attachfile((java.lang.String) json.getString("attachfile"));
            }
        }
        if (json.has("leave_type")) {
            if (json.isNull("leave_type")) {
                objProxy.realmSet$leave_type(null);
            } else {
                objProxy.realmSet$leave_type((java.lang.String) json.getString("leave_type"));
            }
        }
        if (json.has("leave_for")) {
            if (json.isNull("leave_for")) {
                objProxy.realmSet$leave_for(null);
            } else {
                objProxy.realmSet$leave_for((java.lang.String) json.getString("leave_for"));
            }
        }
        if (json.has("no_of_leaves")) {
            if (json.isNull("no_of_leaves")) {
                objProxy.realmSet$no_of_leaves(null);
            } else {
                objProxy.realmSet$no_of_leaves((java.lang.String) json.getString("no_of_leaves"));
            }
        }
        if (json.has("leave_taken")) {
            if (json.isNull("leave_taken")) {
                objProxy.realmSet$leave_taken(null);
            } else {
                objProxy.realmSet$leave_taken((java.lang.String) json.getString("leave_taken"));
            }
        }
        if (json.has("totalstaff")) {
            if (json.isNull("totalstaff")) {
                objProxy.realmSet$totalstaff(null);
            } else {
                objProxy.realmSet$totalstaff((java.lang.String) json.getString("totalstaff"));
            }
        }
        if (json.has("approved")) {
            if (json.isNull("approved")) {
                objProxy.realmSet$approved(null);
            } else {
                objProxy.realmSet$approved((java.lang.String) json.getString("approved"));
            }
        }
        if (json.has("pending")) {
            if (json.isNull("pending")) {
                objProxy.realmSet$pending(null);
            } else {
                objProxy.realmSet$pending((java.lang.String) json.getString("pending"));
            }
        }
        if (json.has("rejected")) {
            if (json.isNull("rejected")) {
                objProxy.realmSet$rejected(null);
            } else {
                objProxy.realmSet$rejected((java.lang.String) json.getString("rejected"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username((java.lang.String) json.getString("username"));
            }
        }
        // Returns the managed proxy, whether it was found by rid or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged AdminLMSData, then copies it into
     * the Realm. A missing rid throws only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true as soon as a rid name is seen, even when its value is null.
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged. Its realmSet$ calls are the model class's own, not this proxy's
        // row-writing versions, so setting rid here does not hit the primary-key guard.
        final com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData obj = new com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData();
        // The cast relies on AdminLMSData implementing the proxy interface, which lets the same
        // realmSet$ names be used on the unmanaged object.
        final com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) obj;
        // Expects the stream to be positioned at an object; any other token makes JsonReader
        // throw.
        reader.beginObject();
        // Names are matched exactly and case-sensitively. A name that appears twice is applied
        // twice, so the later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // peek tells null from a value without consuming it. nextString also accepts a
                // number token and returns its text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((java.lang.String) reader.nextString());
                } else {
                    // A JSON null must be consumed with skipValue before moving on; otherwise the
                    // next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                // Example: {"rid":null} still counts as having the key, so copyToRealm is called
                // with a null rid.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                // Every other field uses the same peek/read-or-skip pattern and never affects
                // jsonHasPrimaryKey.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("branch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branch((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branch(null);
                }
            } else if (name.equals("academicyear")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$academicyear((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$academicyear(null);
                }
            } else if (name.equals("featureid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$featureid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$featureid(null);
                }
            } else if (name.equals("leavetype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$leavetype((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$leavetype(null);
                }
            } else if (name.equals("leavefor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$leavefor((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$leavefor(null);
                }
            } else if (name.equals("fromusername")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fromusername((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fromusername(null);
                }
            } else if (name.equals("assignedusersdesg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assignedusersdesg((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assignedusersdesg(null);
                }
            } else if (name.equals("appdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appdate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appdate(null);
                }
            } else if (name.equals("fromdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fromdate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fromdate(null);
                }
            } else if (name.equals("todate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$todate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$todate(null);
                }
            } else if (name.equals("ishalfday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ishalfday((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ishalfday(null);
                }
            } else if (name.equals("totaldays")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totaldays((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totaldays(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remark((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                }
            } else if (name.equals("reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reason((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reason(null);
                }
            } else if (name.equals("fdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fdate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fdate(null);
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$datetime((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$datetime(null);
                }
            } else if (name.equals("ip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ip((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                }
            } else if (name.equals("user")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                }
            } else if (name.equals("firstname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstname((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstname(null);
                }
            } else if (name.equals("middlename")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$middlename((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$middlename(null);
                }
            } else if (name.equals("lastname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastname((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastname(null);
                }
            } else if (name.equals("pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pic((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                }
            } else if (name.equals("attachfile")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachfile((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachfile(null);
                }
            } else if (name.equals("leave_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$leave_type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$leave_type(null);
                }
            } else if (name.equals("leave_for")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$leave_for((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$leave_for(null);
                }
            } else if (name.equals("no_of_leaves")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$no_of_leaves((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$no_of_leaves(null);
                }
            } else if (name.equals("leave_taken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$leave_taken((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$leave_taken(null);
                }
            } else if (name.equals("totalstaff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalstaff((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalstaff(null);
                }
            } else if (name.equals("approved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$approved((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$approved(null);
                }
            } else if (name.equals("pending")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pending((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pending(null);
                }
            } else if (name.equals("rejected")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rejected((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rejected(null);
                }
            } else if (name.equals("username")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$username((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$username(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject();
        // Checked only after the full object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // Hands the filled unmanaged object to copyToRealm and returns the managed result, not obj
        // itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by priming the thread-local context, constructing, then
     * clearing the context.
     */
    private static com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for acceptDefaultValue, so defaults assigned during construction do not
        // touch the freshly built row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class), false, Collections.<String> emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy();
        // Cleared right after construction so the context does not leak into the next proxy made
        // on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AdminLMSData for object. That is the object itself if it already lives in
     * this file on this thread, a cached result from this operation, the existing row updated from
     * object when update is true and rid matches, or otherwise a fresh copy.
     */
    public static com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData copyOrUpdate(Realm realm, AdminLMSDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are treated like unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose Realm is null is likewise handled as plain input.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from this same
                // file throws if it belongs to another thread's Realm.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: nothing needs copying, so the object is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, which keeps
        // repeated references pointing at one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) cachedRealmObject;
        }

        com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData realmObject = null;
        // canUpdate starts as update and turns false when no row has the object's rid, which
        // switches the final step to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // Reads rid through the interface, so both managed and unmanaged sources work. A null
            // rid searches for the row whose rid is null.
            String value = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row: nothing to update, so a new row will be created by copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the matched row with defaults disabled, so the existing values survive
                    // construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy();
                    // Cached before update runs, so the same source met again maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs even if construction throws, so the thread-local context is never left
                    // set.
                    objectContext.clear();
                }
            }
        }

        // Example: update true with a stored rid "5" overwrites that row through update. Update
        // true with rid "6" not stored creates it through copy. Update false always goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 35 values of newObject and returns a proxy for it. The cache
     * is checked first, so one source object maps to one row within a single operation.
     */
    public static com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData copy(Realm realm, AdminLMSDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy if newObject was already handled.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface newObjectProxy = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        // The builder collects every column, rid first, and writes them all in one createNewObject
        // call; flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        //  Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, newObjectProxy.realmGet$rid());
        // Null values are added as well, so the new row gets an explicit null wherever the source
        // has one.
        builder.addString(columnInfo.idColKey, newObjectProxy.realmGet$id());
        builder.addString(columnInfo.branchColKey, newObjectProxy.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, newObjectProxy.realmGet$academicyear());
        builder.addString(columnInfo.featureidColKey, newObjectProxy.realmGet$featureid());
        builder.addString(columnInfo.leavetypeColKey, newObjectProxy.realmGet$leavetype());
        builder.addString(columnInfo.leaveforColKey, newObjectProxy.realmGet$leavefor());
        builder.addString(columnInfo.fromusernameColKey, newObjectProxy.realmGet$fromusername());
        builder.addString(columnInfo.assignedusersdesgColKey, newObjectProxy.realmGet$assignedusersdesg());
        builder.addString(columnInfo.appdateColKey, newObjectProxy.realmGet$appdate());
        builder.addString(columnInfo.fromdateColKey, newObjectProxy.realmGet$fromdate());
        builder.addString(columnInfo.todateColKey, newObjectProxy.realmGet$todate());
        builder.addString(columnInfo.ishalfdayColKey, newObjectProxy.realmGet$ishalfday());
        builder.addString(columnInfo.totaldaysColKey, newObjectProxy.realmGet$totaldays());
        builder.addString(columnInfo.statusColKey, newObjectProxy.realmGet$status());
        builder.addString(columnInfo.remarkColKey, newObjectProxy.realmGet$remark());
        builder.addString(columnInfo.reasonColKey, newObjectProxy.realmGet$reason());
        builder.addString(columnInfo.fdateColKey, newObjectProxy.realmGet$fdate());
        builder.addString(columnInfo.datetimeColKey, newObjectProxy.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, newObjectProxy.realmGet$ip());
        builder.addString(columnInfo.userColKey, newObjectProxy.realmGet$user());
        builder.addString(columnInfo.firstnameColKey, newObjectProxy.realmGet$firstname());
        builder.addString(columnInfo.middlenameColKey, newObjectProxy.realmGet$middlename());
        builder.addString(columnInfo.lastnameColKey, newObjectProxy.realmGet$lastname());
        builder.addString(columnInfo.picColKey, newObjectProxy.realmGet$pic());
        builder.addString(columnInfo.attachfileColKey, newObjectProxy.realmGet$attachfile());
        builder.addString(columnInfo.leave_typeColKey, newObjectProxy.realmGet$leave_type());
        builder.addString(columnInfo.leave_forColKey, newObjectProxy.realmGet$leave_for());
        builder.addString(columnInfo.no_of_leavesColKey, newObjectProxy.realmGet$no_of_leaves());
        builder.addString(columnInfo.leave_takenColKey, newObjectProxy.realmGet$leave_taken());
        builder.addString(columnInfo.totalstaffColKey, newObjectProxy.realmGet$totalstaff());
        builder.addString(columnInfo.approvedColKey, newObjectProxy.realmGet$approved());
        builder.addString(columnInfo.pendingColKey, newObjectProxy.realmGet$pending());
        builder.addString(columnInfo.rejectedColKey, newObjectProxy.realmGet$rejected());
        builder.addString(columnInfo.usernameColKey, newObjectProxy.realmGet$username());

        // createNewObject inserts the row, and newProxyInstance then wraps it with defaults
        // disabled.
        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so repeated references in the same operation reuse this
        // copy.
        cache.put(newObject, realmObjectCopy);
        // Returns the new managed proxy, never newObject itself.
        return realmObjectCopy;
    }

    /**
     * Adds a new row for object through direct native table calls and returns its object key. It
     * throws if a row with the same rid already exists.
     */
    public static long insert(Realm realm, com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData object, Map<RealmModel,Long> cache) {
        // Frozen objects fall through to the primary-key lookup even when they come from this
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {

            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this file is not inserted again; its existing key is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        // The native table pointer lets the field writes below call the static native setters
        // directly.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the Realm's schema, so they match this Realm's table.
        AdminLMSDataColumnInfo columnInfo = (AdminLMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        // Read through the interface, so a managed proxy from another file works as a source too.
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rid();
        // A null rid looks for an existing row with a null key, just as a non-null rid looks for a
        // matching string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No row with this rid exists yet, so one is created with the key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Example: an unmanaged object with rid "7" when row "7" already exists ends here with
            // a duplicate-key exception, before any field is written or cached.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so callers can map the source object to its row key.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$id();
        // Null values are skipped, so the new row's cell stays as created and no explicit null
        // write is made.
        if (realmGet$id != null) {
            // The final false marks an explicit value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        }
        String realmGet$featureid = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        }
        String realmGet$leavetype = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavetype();
        if (realmGet$leavetype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leavetypeColKey, rowIndex, realmGet$leavetype, false);
        }
        String realmGet$leavefor = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavefor();
        if (realmGet$leavefor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leaveforColKey, rowIndex, realmGet$leavefor, false);
        }
        String realmGet$fromusername = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromusername();
        if (realmGet$fromusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
        }
        String realmGet$assignedusersdesg = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$assignedusersdesg();
        if (realmGet$assignedusersdesg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedusersdesgColKey, rowIndex, realmGet$assignedusersdesg, false);
        }
        String realmGet$appdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$appdate();
        if (realmGet$appdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appdateColKey, rowIndex, realmGet$appdate, false);
        }
        String realmGet$fromdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromdate();
        if (realmGet$fromdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromdateColKey, rowIndex, realmGet$fromdate, false);
        }
        String realmGet$todate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$todate();
        if (realmGet$todate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.todateColKey, rowIndex, realmGet$todate, false);
        }
        String realmGet$ishalfday = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ishalfday();
        if (realmGet$ishalfday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ishalfdayColKey, rowIndex, realmGet$ishalfday, false);
        }
        String realmGet$totaldays = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totaldays();
        if (realmGet$totaldays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totaldaysColKey, rowIndex, realmGet$totaldays, false);
        }
        String realmGet$status = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$remark = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        }
        String realmGet$reason = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
        }
        String realmGet$fdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fdate();
        if (realmGet$fdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        }
        String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
        }
        String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        }
        String realmGet$middlename = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$middlename();
        if (realmGet$middlename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middlenameColKey, rowIndex, realmGet$middlename, false);
        }
        String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        }
        String realmGet$attachfile = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$attachfile();
        if (realmGet$attachfile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachfileColKey, rowIndex, realmGet$attachfile, false);
        }
        String realmGet$leave_type = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_type();
        if (realmGet$leave_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leave_typeColKey, rowIndex, realmGet$leave_type, false);
        }
        String realmGet$leave_for = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_for();
        if (realmGet$leave_for != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leave_forColKey, rowIndex, realmGet$leave_for, false);
        }
        String realmGet$no_of_leaves = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$no_of_leaves();
        if (realmGet$no_of_leaves != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_of_leavesColKey, rowIndex, realmGet$no_of_leaves, false);
        }
        String realmGet$leave_taken = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_taken();
        if (realmGet$leave_taken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leave_takenColKey, rowIndex, realmGet$leave_taken, false);
        }
        String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totalstaff();
        if (realmGet$totalstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
        }
        String realmGet$approved = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$approved();
        if (realmGet$approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvedColKey, rowIndex, realmGet$approved, false);
        }
        String realmGet$pending = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pending();
        if (realmGet$pending != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pendingColKey, rowIndex, realmGet$pending, false);
        }
        String realmGet$rejected = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rejected();
        if (realmGet$rejected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectedColKey, rowIndex, realmGet$rejected, false);
        }
        String realmGet$username = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
        }
        // rowIndex holds the object key returned by the lookup or by createRowWithPrimaryKey, the
        // same kind of value the managed shortcut returns.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column keys once, then
     * applies the same rules to each object. Results go only into cache; nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long tableNativePtr = table.getNativePtr();
        AdminLMSDataColumnInfo columnInfo = (AdminLMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData object = null;
        // Objects are processed in iterator order, so the order decides which of two same-rid
        // objects is written and which throws.
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) objects.next();
            // An object already in cache, for instance one listed twice, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // As in the single insert, frozen objects skip the managed shortcut.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are recorded with their existing key and not
                    // written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Reset for each object, so a previous iteration's key is never reused.
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Only a rid not yet in the table produces a new row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // If two different unmanaged objects in the batch share a rid, the second one
                // throws here. Rows already written for earlier objects are not removed by this
                // method.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, as in the single-object form.
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$id();
            // Null fields are skipped here too, leaving the new row's cells as created.
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            }
            String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            }
            String realmGet$featureid = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$featureid();
            if (realmGet$featureid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
            }
            String realmGet$leavetype = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavetype();
            if (realmGet$leavetype != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leavetypeColKey, rowIndex, realmGet$leavetype, false);
            }
            String realmGet$leavefor = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavefor();
            if (realmGet$leavefor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leaveforColKey, rowIndex, realmGet$leavefor, false);
            }
            String realmGet$fromusername = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromusername();
            if (realmGet$fromusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
            }
            String realmGet$assignedusersdesg = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$assignedusersdesg();
            if (realmGet$assignedusersdesg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assignedusersdesgColKey, rowIndex, realmGet$assignedusersdesg, false);
            }
            String realmGet$appdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$appdate();
            if (realmGet$appdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appdateColKey, rowIndex, realmGet$appdate, false);
            }
            String realmGet$fromdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromdate();
            if (realmGet$fromdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromdateColKey, rowIndex, realmGet$fromdate, false);
            }
            String realmGet$todate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$todate();
            if (realmGet$todate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.todateColKey, rowIndex, realmGet$todate, false);
            }
            String realmGet$ishalfday = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ishalfday();
            if (realmGet$ishalfday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ishalfdayColKey, rowIndex, realmGet$ishalfday, false);
            }
            String realmGet$totaldays = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totaldays();
            if (realmGet$totaldays != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totaldaysColKey, rowIndex, realmGet$totaldays, false);
            }
            String realmGet$status = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$remark = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            }
            String realmGet$reason = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
            }
            String realmGet$fdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fdate();
            if (realmGet$fdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
            }
            String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            }
            String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            }
            String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$user();
            if (realmGet$user != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
            }
            String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
            }
            String realmGet$middlename = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$middlename();
            if (realmGet$middlename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middlenameColKey, rowIndex, realmGet$middlename, false);
            }
            String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$lastname();
            if (realmGet$lastname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
            }
            String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pic();
            if (realmGet$pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
            }
            String realmGet$attachfile = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$attachfile();
            if (realmGet$attachfile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachfileColKey, rowIndex, realmGet$attachfile, false);
            }
            String realmGet$leave_type = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_type();
            if (realmGet$leave_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leave_typeColKey, rowIndex, realmGet$leave_type, false);
            }
            String realmGet$leave_for = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_for();
            if (realmGet$leave_for != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leave_forColKey, rowIndex, realmGet$leave_for, false);
            }
            String realmGet$no_of_leaves = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$no_of_leaves();
            if (realmGet$no_of_leaves != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_of_leavesColKey, rowIndex, realmGet$no_of_leaves, false);
            }
            String realmGet$leave_taken = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_taken();
            if (realmGet$leave_taken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leave_takenColKey, rowIndex, realmGet$leave_taken, false);
            }
            String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totalstaff();
            if (realmGet$totalstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
            }
            String realmGet$approved = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$approved();
            if (realmGet$approved != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approvedColKey, rowIndex, realmGet$approved, false);
            }
            String realmGet$pending = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pending();
            if (realmGet$pending != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pendingColKey, rowIndex, realmGet$pending, false);
            }
            String realmGet$rejected = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rejected();
            if (realmGet$rejected != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rejectedColKey, rowIndex, realmGet$rejected, false);
            }
            String realmGet$username = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same rid is reused and overwritten instead of
     * causing an error. Every column is then written, with null values written as nulls.
     */
    public static long insertOrUpdate(Realm realm, com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData object, Map<RealmModel,Long> cache) {
        // Frozen objects skip the managed shortcut and are written through the rid lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {

            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this file is left as it is, and its key is returned
            // without rewriting columns.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long tableNativePtr = table.getNativePtr();
        AdminLMSDataColumnInfo columnInfo = (AdminLMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a miss creates a row. A hit falls through, and every column below is rewritten on
        // the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$id();
        // Unlike insert, nulls are written explicitly, so an update clears the columns the object
        // leaves null.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Example: stored remark "a" and object remark null give a null remark after this
            // call.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
        }
        String realmGet$featureid = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
        }
        String realmGet$leavetype = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavetype();
        if (realmGet$leavetype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leavetypeColKey, rowIndex, realmGet$leavetype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leavetypeColKey, rowIndex, false);
        }
        String realmGet$leavefor = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavefor();
        if (realmGet$leavefor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leaveforColKey, rowIndex, realmGet$leavefor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leaveforColKey, rowIndex, false);
        }
        String realmGet$fromusername = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromusername();
        if (realmGet$fromusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, false);
        }
        String realmGet$assignedusersdesg = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$assignedusersdesg();
        if (realmGet$assignedusersdesg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedusersdesgColKey, rowIndex, realmGet$assignedusersdesg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedusersdesgColKey, rowIndex, false);
        }
        String realmGet$appdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$appdate();
        if (realmGet$appdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appdateColKey, rowIndex, realmGet$appdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appdateColKey, rowIndex, false);
        }
        String realmGet$fromdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromdate();
        if (realmGet$fromdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromdateColKey, rowIndex, realmGet$fromdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromdateColKey, rowIndex, false);
        }
        String realmGet$todate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$todate();
        if (realmGet$todate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.todateColKey, rowIndex, realmGet$todate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.todateColKey, rowIndex, false);
        }
        String realmGet$ishalfday = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ishalfday();
        if (realmGet$ishalfday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ishalfdayColKey, rowIndex, realmGet$ishalfday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ishalfdayColKey, rowIndex, false);
        }
        String realmGet$totaldays = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totaldays();
        if (realmGet$totaldays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totaldaysColKey, rowIndex, realmGet$totaldays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totaldaysColKey, rowIndex, false);
        }
        String realmGet$status = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$remark = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
        }
        String realmGet$reason = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
        }
        String realmGet$fdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fdate();
        if (realmGet$fdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fdateColKey, rowIndex, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
        }
        String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowIndex, false);
        }
        String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
        }
        String realmGet$middlename = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$middlename();
        if (realmGet$middlename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middlenameColKey, rowIndex, realmGet$middlename, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.middlenameColKey, rowIndex, false);
        }
        String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
        }
        String realmGet$attachfile = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$attachfile();
        if (realmGet$attachfile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachfileColKey, rowIndex, realmGet$attachfile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachfileColKey, rowIndex, false);
        }
        String realmGet$leave_type = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_type();
        if (realmGet$leave_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leave_typeColKey, rowIndex, realmGet$leave_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leave_typeColKey, rowIndex, false);
        }
        String realmGet$leave_for = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_for();
        if (realmGet$leave_for != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leave_forColKey, rowIndex, realmGet$leave_for, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leave_forColKey, rowIndex, false);
        }
        String realmGet$no_of_leaves = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$no_of_leaves();
        if (realmGet$no_of_leaves != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.no_of_leavesColKey, rowIndex, realmGet$no_of_leaves, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_of_leavesColKey, rowIndex, false);
        }
        String realmGet$leave_taken = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_taken();
        if (realmGet$leave_taken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leave_takenColKey, rowIndex, realmGet$leave_taken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leave_takenColKey, rowIndex, false);
        }
        String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totalstaff();
        if (realmGet$totalstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, false);
        }
        String realmGet$approved = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$approved();
        if (realmGet$approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvedColKey, rowIndex, realmGet$approved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvedColKey, rowIndex, false);
        }
        String realmGet$pending = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pending();
        if (realmGet$pending != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pendingColKey, rowIndex, realmGet$pending, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pendingColKey, rowIndex, false);
        }
        String realmGet$rejected = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rejected();
        if (realmGet$rejected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectedColKey, rowIndex, realmGet$rejected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rejectedColKey, rowIndex, false);
        }
        String realmGet$username = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, rowIndex, false);
        }
        // Returns the key of the row that was updated or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table and keys once, then upserts each object
     * by rid; keys are reported only through cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long tableNativePtr = table.getNativePtr();
        AdminLMSDataColumnInfo columnInfo = (AdminLMSDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) objects.next();
            // An object already in cache is not written again in this call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Managed objects of this file only record their key; their columns are not
                // rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Two objects with the same rid in one batch both land on one row: the second finds
            // the row the first created and overwrites it, so the last one wins.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // Explicit null writes mean a later object in the batch can clear values set by an
                // earlier one with the same rid.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
            }
            String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
            }
            String realmGet$featureid = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$featureid();
            if (realmGet$featureid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
            }
            String realmGet$leavetype = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavetype();
            if (realmGet$leavetype != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leavetypeColKey, rowIndex, realmGet$leavetype, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.leavetypeColKey, rowIndex, false);
            }
            String realmGet$leavefor = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leavefor();
            if (realmGet$leavefor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leaveforColKey, rowIndex, realmGet$leavefor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.leaveforColKey, rowIndex, false);
            }
            String realmGet$fromusername = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromusername();
            if (realmGet$fromusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, false);
            }
            String realmGet$assignedusersdesg = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$assignedusersdesg();
            if (realmGet$assignedusersdesg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assignedusersdesgColKey, rowIndex, realmGet$assignedusersdesg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assignedusersdesgColKey, rowIndex, false);
            }
            String realmGet$appdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$appdate();
            if (realmGet$appdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appdateColKey, rowIndex, realmGet$appdate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appdateColKey, rowIndex, false);
            }
            String realmGet$fromdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fromdate();
            if (realmGet$fromdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromdateColKey, rowIndex, realmGet$fromdate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromdateColKey, rowIndex, false);
            }
            String realmGet$todate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$todate();
            if (realmGet$todate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.todateColKey, rowIndex, realmGet$todate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.todateColKey, rowIndex, false);
            }
            String realmGet$ishalfday = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ishalfday();
            if (realmGet$ishalfday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ishalfdayColKey, rowIndex, realmGet$ishalfday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ishalfdayColKey, rowIndex, false);
            }
            String realmGet$totaldays = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totaldays();
            if (realmGet$totaldays != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totaldaysColKey, rowIndex, realmGet$totaldays, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totaldaysColKey, rowIndex, false);
            }
            String realmGet$status = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$remark = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
            }
            String realmGet$reason = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
            }
            String realmGet$fdate = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$fdate();
            if (realmGet$fdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fdateColKey, rowIndex, false);
            }
            String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
            }
            String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
            }
            String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$user();
            if (realmGet$user != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowIndex, false);
            }
            String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$firstname();
            if (realmGet$firstname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
            }
            String realmGet$middlename = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$middlename();
            if (realmGet$middlename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middlenameColKey, rowIndex, realmGet$middlename, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.middlenameColKey, rowIndex, false);
            }
            String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$lastname();
            if (realmGet$lastname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
            }
            String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pic();
            if (realmGet$pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
            }
            String realmGet$attachfile = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$attachfile();
            if (realmGet$attachfile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachfileColKey, rowIndex, realmGet$attachfile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachfileColKey, rowIndex, false);
            }
            String realmGet$leave_type = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_type();
            if (realmGet$leave_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leave_typeColKey, rowIndex, realmGet$leave_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.leave_typeColKey, rowIndex, false);
            }
            String realmGet$leave_for = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_for();
            if (realmGet$leave_for != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leave_forColKey, rowIndex, realmGet$leave_for, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.leave_forColKey, rowIndex, false);
            }
            String realmGet$no_of_leaves = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$no_of_leaves();
            if (realmGet$no_of_leaves != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.no_of_leavesColKey, rowIndex, realmGet$no_of_leaves, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_of_leavesColKey, rowIndex, false);
            }
            String realmGet$leave_taken = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$leave_taken();
            if (realmGet$leave_taken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leave_takenColKey, rowIndex, realmGet$leave_taken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.leave_takenColKey, rowIndex, false);
            }
            String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$totalstaff();
            if (realmGet$totalstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, false);
            }
            String realmGet$approved = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$approved();
            if (realmGet$approved != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approvedColKey, rowIndex, realmGet$approved, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.approvedColKey, rowIndex, false);
            }
            String realmGet$pending = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$pending();
            if (realmGet$pending != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pendingColKey, rowIndex, realmGet$pending, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pendingColKey, rowIndex, false);
            }
            String realmGet$rejected = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$rejected();
            if (realmGet$rejected != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rejectedColKey, rowIndex, realmGet$rejected, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rejectedColKey, rowIndex, false);
            }
            String realmGet$username = ((com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) object).realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged AdminLMSData holding the current 35 values of realmObject. It returns
     * null past maxDepth or for null input. The cache maps each managed object to its copy, so one
     * source object yields one copy per call tree.
     */
    public static com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData createDetachedCopy(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 0 copies, while currentDepth 1 returns null. This
        // class has no links, so depth matters only for the top-level call.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry stores both the copy and the smallest depth at which the source has been
        // reached so far.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData unmanagedObject;
        // First visit: create a copy and remember the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Cached at the same or a shallower depth: reuse the copy as it is.
                return (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) cachedObject.object;
            }
            // Reached at a shallower depth than before: reuse the same object, but refill its
            // fields and lower minDepth. Example: seen first at depth 2 and now at depth 1,
            // minDepth becomes 1.
            unmanagedObject = (com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) realmObject;
        // Setting rid on the unmanaged copy uses the model's own setter, not this proxy's guarded
        // one, so it does not throw.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$academicyear(realmSource.realmGet$academicyear());
        unmanagedCopy.realmSet$featureid(realmSource.realmGet$featureid());
        unmanagedCopy.realmSet$leavetype(realmSource.realmGet$leavetype());
        unmanagedCopy.realmSet$leavefor(realmSource.realmGet$leavefor());
        unmanagedCopy.realmSet$fromusername(realmSource.realmGet$fromusername());
        unmanagedCopy.realmSet$assignedusersdesg(realmSource.realmGet$assignedusersdesg());
        unmanagedCopy.realmSet$appdate(realmSource.realmGet$appdate());
        unmanagedCopy.realmSet$fromdate(realmSource.realmGet$fromdate());
        unmanagedCopy.realmSet$todate(realmSource.realmGet$todate());
        unmanagedCopy.realmSet$ishalfday(realmSource.realmGet$ishalfday());
        unmanagedCopy.realmSet$totaldays(realmSource.realmGet$totaldays());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        unmanagedCopy.realmSet$reason(realmSource.realmGet$reason());
        unmanagedCopy.realmSet$fdate(realmSource.realmGet$fdate());
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$user(realmSource.realmGet$user());
        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());
        unmanagedCopy.realmSet$middlename(realmSource.realmGet$middlename());
        unmanagedCopy.realmSet$lastname(realmSource.realmGet$lastname());
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());
        unmanagedCopy.realmSet$attachfile(realmSource.realmGet$attachfile());
        unmanagedCopy.realmSet$leave_type(realmSource.realmGet$leave_type());
        unmanagedCopy.realmSet$leave_for(realmSource.realmGet$leave_for());
        unmanagedCopy.realmSet$no_of_leaves(realmSource.realmGet$no_of_leaves());
        unmanagedCopy.realmSet$leave_taken(realmSource.realmGet$leave_taken());
        unmanagedCopy.realmSet$totalstaff(realmSource.realmGet$totalstaff());
        unmanagedCopy.realmSet$approved(realmSource.realmGet$approved());
        unmanagedCopy.realmSet$pending(realmSource.realmGet$pending());
        unmanagedCopy.realmSet$rejected(realmSource.realmGet$rejected());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());

        // Returns the unmanaged object. Later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with all 35 values of newObject, nulls
     * included, in one builder call.
     */
    static com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData update(Realm realm, AdminLMSDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData realmObject, com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface realmObjectProxy = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface newObjectProxy = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData.class);
        // A builder over the same table, with the caller's import flags passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // rid is included with the same value used to find the row, so the primary key stays
        // unchanged.
        builder.addString(columnInfo.ridColKey, newObjectProxy.realmGet$rid());
        builder.addString(columnInfo.idColKey, newObjectProxy.realmGet$id());
        builder.addString(columnInfo.branchColKey, newObjectProxy.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, newObjectProxy.realmGet$academicyear());
        builder.addString(columnInfo.featureidColKey, newObjectProxy.realmGet$featureid());
        builder.addString(columnInfo.leavetypeColKey, newObjectProxy.realmGet$leavetype());
        builder.addString(columnInfo.leaveforColKey, newObjectProxy.realmGet$leavefor());
        builder.addString(columnInfo.fromusernameColKey, newObjectProxy.realmGet$fromusername());
        builder.addString(columnInfo.assignedusersdesgColKey, newObjectProxy.realmGet$assignedusersdesg());
        builder.addString(columnInfo.appdateColKey, newObjectProxy.realmGet$appdate());
        builder.addString(columnInfo.fromdateColKey, newObjectProxy.realmGet$fromdate());
        builder.addString(columnInfo.todateColKey, newObjectProxy.realmGet$todate());
        builder.addString(columnInfo.ishalfdayColKey, newObjectProxy.realmGet$ishalfday());
        builder.addString(columnInfo.totaldaysColKey, newObjectProxy.realmGet$totaldays());
        builder.addString(columnInfo.statusColKey, newObjectProxy.realmGet$status());
        builder.addString(columnInfo.remarkColKey, newObjectProxy.realmGet$remark());
        builder.addString(columnInfo.reasonColKey, newObjectProxy.realmGet$reason());
        builder.addString(columnInfo.fdateColKey, newObjectProxy.realmGet$fdate());
        builder.addString(columnInfo.datetimeColKey, newObjectProxy.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, newObjectProxy.realmGet$ip());
        builder.addString(columnInfo.userColKey, newObjectProxy.realmGet$user());
        builder.addString(columnInfo.firstnameColKey, newObjectProxy.realmGet$firstname());
        builder.addString(columnInfo.middlenameColKey, newObjectProxy.realmGet$middlename());
        builder.addString(columnInfo.lastnameColKey, newObjectProxy.realmGet$lastname());
        builder.addString(columnInfo.picColKey, newObjectProxy.realmGet$pic());
        builder.addString(columnInfo.attachfileColKey, newObjectProxy.realmGet$attachfile());
        builder.addString(columnInfo.leave_typeColKey, newObjectProxy.realmGet$leave_type());
        builder.addString(columnInfo.leave_forColKey, newObjectProxy.realmGet$leave_for());
        builder.addString(columnInfo.no_of_leavesColKey, newObjectProxy.realmGet$no_of_leaves());
        builder.addString(columnInfo.leave_takenColKey, newObjectProxy.realmGet$leave_taken());
        builder.addString(columnInfo.totalstaffColKey, newObjectProxy.realmGet$totalstaff());
        builder.addString(columnInfo.approvedColKey, newObjectProxy.realmGet$approved());
        builder.addString(columnInfo.pendingColKey, newObjectProxy.realmGet$pending());
        builder.addString(columnInfo.rejectedColKey, newObjectProxy.realmGet$rejected());
        builder.addString(columnInfo.usernameColKey, newObjectProxy.realmGet$username());
        // Applies the collected values to the existing top-level row instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which already points at the updated row.
        return realmObject;
    }

    /**
     * Renders every column as {name:value} in schema order, separated by commas; null cells print
     * as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm yields this fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output begins AdminLMSData = proxy[{rid:7},{id:null},… and ends with the
        // username entry and ].
        StringBuilder stringBuilder = new StringBuilder("AdminLMSData = proxy[");
        stringBuilder.append("{rid:");
        // Each getter is called twice here, so each field costs two validity checks and two row
        // reads.
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branch:");
        stringBuilder.append(realmGet$branch() != null ? realmGet$branch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{academicyear:");
        stringBuilder.append(realmGet$academicyear() != null ? realmGet$academicyear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureid:");
        stringBuilder.append(realmGet$featureid() != null ? realmGet$featureid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leavetype:");
        stringBuilder.append(realmGet$leavetype() != null ? realmGet$leavetype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leavefor:");
        stringBuilder.append(realmGet$leavefor() != null ? realmGet$leavefor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromusername:");
        stringBuilder.append(realmGet$fromusername() != null ? realmGet$fromusername() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedusersdesg:");
        stringBuilder.append(realmGet$assignedusersdesg() != null ? realmGet$assignedusersdesg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appdate:");
        stringBuilder.append(realmGet$appdate() != null ? realmGet$appdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromdate:");
        stringBuilder.append(realmGet$fromdate() != null ? realmGet$fromdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todate:");
        stringBuilder.append(realmGet$todate() != null ? realmGet$todate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ishalfday:");
        stringBuilder.append(realmGet$ishalfday() != null ? realmGet$ishalfday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totaldays:");
        stringBuilder.append(realmGet$totaldays() != null ? realmGet$totaldays() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fdate:");
        stringBuilder.append(realmGet$fdate() != null ? realmGet$fdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datetime:");
        stringBuilder.append(realmGet$datetime() != null ? realmGet$datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ip:");
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname() != null ? realmGet$firstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{middlename:");
        stringBuilder.append(realmGet$middlename() != null ? realmGet$middlename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(realmGet$lastname() != null ? realmGet$lastname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachfile:");
        stringBuilder.append(realmGet$attachfile() != null ? realmGet$attachfile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_type:");
        stringBuilder.append(realmGet$leave_type() != null ? realmGet$leave_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_for:");
        stringBuilder.append(realmGet$leave_for() != null ? realmGet$leave_for() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_of_leaves:");
        stringBuilder.append(realmGet$no_of_leaves() != null ? realmGet$no_of_leaves() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_taken:");
        stringBuilder.append(realmGet$leave_taken() != null ? realmGet$leave_taken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalstaff:");
        stringBuilder.append(realmGet$totalstaff() != null ? realmGet$totalstaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approved:");
        stringBuilder.append(realmGet$approved() != null ? realmGet$approved() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pending:");
        stringBuilder.append(realmGet$pending() != null ? realmGet$pending() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejected:");
        stringBuilder.append(realmGet$rejected() != null ? realmGet$rejected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        // No comma precedes the closing bracket; only the separators between fields are added.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the static helpers, which read its Realm and row to detect objects
     * this file already manages.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes only the file path, table name and object key, so the value does not change when
     * column values change. Objects that equals treats as equal always share these three parts,
     * and so hash alike.
     */
    @Override
    public int hashCode() {
        // The path and table name can be null; they then contribute 0 below.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: result = 31*(31*(31*17 + pathHash) + tableHash) + foldedKey.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 gives 5; key 4294967297 (2^32 + 1)
        // gives (int)(2^32) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * with the same version and frozen state. Column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain unmanaged AdminLMSData never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy aAdminLMSData = (com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAdminLMSData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // The paths must match; a null path equals only another null path.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen view and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both must be at the same database version, so frozen snapshots of one row taken at
        // different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminLMSData.proxyState.getRow$realm().getTable().getName();
        // Same null-tolerant comparison as for the paths, applied to the table names.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the object keys must match; within one table and version, that identifies a
        // single row.
        if (proxyState.getRow$realm().getObjectKey() != aAdminLMSData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
