/*
 * Maps the StudentFeesHistoryInDetailsData model onto a Realm table of eighteen nullable string
 * columns, keyed by the string column rid, and moves records between plain objects, JSON and that
 * table. A proxy instance reads and writes its row through column keys held in the nested
 * ColumnInfo. Those keys, the realm and the row reach the proxy through realm$injectObjectContext,
 * which reads the thread-local object context; newProxyInstance and the lookup branches set that
 * context just before construction and clear it after. The static methods are the entry points:
 * JSON parsing, copyOrUpdate with copy and update for object graphs, insert and insertOrUpdate for
 * direct native writes, and createDetachedCopy for unmanaged snapshots. Every path that looks up
 * an existing row does so by rid, and a null rid is itself a searchable key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetailsData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Managed view of one row. Every realmGet$/realmSet$ pair goes to the row held in proxyState
 * instead of to fields of the plain model class. Equality and hashing go by realm path, table and
 * object key, never by field values.
 */
public class com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy extends StudentFeesHistoryInDetailsData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface {

    /**
     * Holds the native column key of each persisted field, resolved by name once per schema so the
     * accessors can address the row by key. A field added to the model needs a key field here, a
     * line in the schema constructor, a line in copy(src, dst) and a property in
     * createExpectedObjectSchemaInfo; if any one is missed, that field's key stays unset in some
     * copies.
     */
    static final class StudentFeesHistoryInDetailsDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup by rid in the static methods reads its
         * column from here.
         */
        long ridColKey;
        long idColKey;
        long fcidColKey;
        long branchColKey;
        long academicyearColKey;
        long boardColKey;
        long mediumColKey;
        /**
         * Key of the column stored under the literal name _class. As with every column here, the
         * stored name is identical to the field name.
         */
        long _classColKey;
        long studentbarcodeColKey;
        long feespaidformmoduleColKey;
        long feespaidColKey;
        long refundableColKey;
        long paidonColKey;
        long collectedbyColKey;
        long ipColKey;
        long nameColKey;
        long designationColKey;
        long datetimeColKey;

        /**
         * Resolves each key from the schema entry named StudentFeesHistoryInDetailsData, the same
         * literal returned by getSimpleClassName and passed to the schema builder. The 18 given to
         * super equals the number of addColumnDetails calls below. Each call passes the same
         * string twice, so the field name and the stored column name coincide for every column.
         */
        StudentFeesHistoryInDetailsDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StudentFeesHistoryInDetailsData");
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.fcidColKey = addColumnDetails("fcid", "fcid", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.academicyearColKey = addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.boardColKey = addColumnDetails("board", "board", objectSchemaInfo);
            this.mediumColKey = addColumnDetails("medium", "medium", objectSchemaInfo);
            this._classColKey = addColumnDetails("_class", "_class", objectSchemaInfo);
            this.studentbarcodeColKey = addColumnDetails("studentbarcode", "studentbarcode", objectSchemaInfo);
            this.feespaidformmoduleColKey = addColumnDetails("feespaidformmodule", "feespaidformmodule", objectSchemaInfo);
            this.feespaidColKey = addColumnDetails("feespaid", "feespaid", objectSchemaInfo);
            this.refundableColKey = addColumnDetails("refundable", "refundable", objectSchemaInfo);
            this.paidonColKey = addColumnDetails("paidon", "paidon", objectSchemaInfo);
            this.collectedbyColKey = addColumnDetails("collectedby", "collectedby", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.designationColKey = addColumnDetails("designation", "designation", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of an existing ColumnInfo, passing the mutable flag to the base
         * class, then takes every key from src through copy(src, this). The cast inside copy
         * requires src to be this same subclass.
         */
        StudentFeesHistoryInDetailsDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class request a duplicate with a chosen mutability without knowing the
         * concrete subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StudentFeesHistoryInDetailsDataColumnInfo(this, mutable);
        }

        /**
         * Transfers all 18 keys one by one. Both arguments are cast, so a ColumnInfo belonging to
         * another model throws ClassCastException. A key left out here would keep its default
         * value in the destination while the source holds a real one, which is why this list must
         * track the field list above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StudentFeesHistoryInDetailsDataColumnInfo src = (StudentFeesHistoryInDetailsDataColumnInfo) rawSrc;
            final StudentFeesHistoryInDetailsDataColumnInfo dst = (StudentFeesHistoryInDetailsDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.fcidColKey = src.fcidColKey;
            dst.branchColKey = src.branchColKey;
            dst.academicyearColKey = src.academicyearColKey;
            dst.boardColKey = src.boardColKey;
            dst.mediumColKey = src.mediumColKey;
            dst._classColKey = src._classColKey;
            dst.studentbarcodeColKey = src.studentbarcodeColKey;
            dst.feespaidformmoduleColKey = src.feespaidformmoduleColKey;
            dst.feespaidColKey = src.feespaidColKey;
            dst.refundableColKey = src.refundableColKey;
            dst.paidonColKey = src.paidonColKey;
            dst.collectedbyColKey = src.collectedbyColKey;
            dst.ipColKey = src.ipColKey;
            dst.nameColKey = src.nameColKey;
            dst.designationColKey = src.designationColKey;
            dst.datetimeColKey = src.datetimeColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema it describes is fixed for the life of the process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Per-instance column keys, taken from the object context in realm$injectObjectContext. Every
     * accessor addresses the row with them.
     */
    private StudentFeesHistoryInDetailsDataColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It is null until
     * realm$injectObjectContext runs, and every accessor, equals and hashCode dereference it.
     */
    private ProxyState<StudentFeesHistoryInDetailsData> proxyState;

    /**
     * The body only marks construction as finished, so proxyState must already have been set by
     * realm$injectObjectContext when it runs. Until this point, setters take their
     * under-construction branches. Afterwards they write straight to the row, or throw in the case
     * of rid.
     */
    com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realm, row, column info and flags from the thread-local object context, so it must
     * run while that context is set. newProxyInstance and the lookup branches in
     * createOrUpdateUsingJsonObject and copyOrUpdate set the context around the constructor call.
     * The early return means a second call leaves the existing state untouched.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this model's ColumnInfo. Every set call shown in
        // this class passes column info for StudentFeesHistoryInDetailsData.
        this.columnInfo = (StudentFeesHistoryInDetailsDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StudentFeesHistoryInDetailsData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their value as a
        // default or discard it. All three set calls shown here pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to String does nothing to the value, and SuppressWarnings("cast") on the method
        // keeps the redundant cast from being reported. checkIfValid runs first, so an unusable
        // realm is reported there before the row is read. Because the schema marks every column as
        // not required, a null column comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * rid is the only field whose setter refuses writes after construction. While under
     * construction the value is dropped without any write. Afterwards the call always ends in
     * RealmException, after checkIfValid. Changing rid in place would move the row away from the
     * key that every lookup in this class uses to find it.
     */
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when value equals the current rid, because the value is never compared.
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Two-phase setter shared in form by all 17 non-key fields. During construction it writes only
     * if the context accepted default values; otherwise it returns without storing anything. After
     * construction it validates the realm and writes through the row. A null value goes to setNull
     * and any other value to setString, since the column accepts null.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row already exists at this point. Writing through its Table with the trailing
            // true marks the value as a default rather than an explicit set.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // From here the proxy is fully built, so writes go through the Row directly and are
        // recorded as explicit values.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$fcid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fcidColKey);
    }

    /**
     * Writes fcid under the same two-phase rules as realmSet$id, using fcidColKey for the default
     * write and for the live write.
     */
    public void realmSet$fcid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fcidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fcidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fcidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fcidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Writes branch under the same rules as realmSet$id. A null argument clears the column rather
     * than being ignored.
     */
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

    @SuppressWarnings("cast")
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    /**
     * Writes academicyear under the same rules as realmSet$id. The value is stored exactly as
     * given, with no parsing or format check.
     */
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

    @SuppressWarnings("cast")
    public String realmGet$board() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.boardColKey);
    }

    /**
     * Writes board under the same rules as realmSet$id, using boardColKey for both phases.
     */
    public void realmSet$board(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.boardColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.boardColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.boardColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.boardColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$medium() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediumColKey);
    }

    /**
     * Writes medium under the same rules as realmSet$id, using mediumColKey for both phases.
     */
    public void realmSet$medium(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mediumColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.mediumColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediumColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mediumColKey, value);
        }
    }

    /**
     * Reads the column whose stored name keeps the leading underscore. The schema property and the
     * JSON key in the parsers use the same spelling, _class.
     */
    @SuppressWarnings("cast")
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    /**
     * Writes _class under the same rules as realmSet$id. The underscore is part of the stored
     * column name, so renaming the field would also require changing the schema entry and the JSON
     * keys.
     */
    public void realmSet$_class(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._classColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo._classColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._classColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._classColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$studentbarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentbarcodeColKey);
    }

    /**
     * Writes studentbarcode under the same rules as realmSet$id. No index is declared on this
     * column, so lookups by it are not served by this schema.
     */
    public void realmSet$studentbarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.studentbarcodeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.studentbarcodeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentbarcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentbarcodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$feespaidformmodule() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feespaidformmoduleColKey);
    }

    /**
     * Writes feespaidformmodule under the same rules as realmSet$id, using
     * feespaidformmoduleColKey for both phases.
     */
    public void realmSet$feespaidformmodule(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.feespaidformmoduleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.feespaidformmoduleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feespaidformmoduleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feespaidformmoduleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$feespaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feespaidColKey);
    }

    /**
     * Writes feespaid under the same rules as realmSet$id. The column is a string in the schema,
     * so the value is stored as text and is not checked as a number.
     */
    public void realmSet$feespaid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.feespaidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.feespaidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feespaidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feespaidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$refundable() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refundableColKey);
    }

    /**
     * Writes refundable under the same rules as realmSet$id. Like every column except rid, it is
     * stored as a nullable string.
     */
    public void realmSet$refundable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.refundableColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.refundableColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refundableColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.refundableColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$paidon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paidonColKey);
    }

    /**
     * Writes paidon under the same rules as realmSet$id. The string is stored unchanged; no date
     * parsing takes place here.
     */
    public void realmSet$paidon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.paidonColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.paidonColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paidonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paidonColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$collectedby() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectedbyColKey);
    }

    /**
     * Writes collectedby under the same rules as realmSet$id, using collectedbyColKey for both
     * phases.
     */
    public void realmSet$collectedby(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.collectedbyColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.collectedbyColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectedbyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.collectedbyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * Writes ip under the same rules as realmSet$id. The value is stored unchanged, with no format
     * check.
     */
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

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Writes name under the same rules as realmSet$id. This is the stored column called name; it
     * has no link to getSimpleClassName.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$designation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.designationColKey);
    }

    /**
     * Writes designation under the same rules as realmSet$id, using designationColKey for both
     * phases.
     */
    public void realmSet$designation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.designationColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.designationColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.designationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.designationColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * Writes datetime under the same rules as realmSet$id. The value is kept as a plain string and
     * is not converted to a date type.
     */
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
     * Describes the table this proxy expects: 18 string properties, with rid as primary key, none
     * indexed and none required, so every column, rid included, accepts null. That nullable
     * primary key is why each lookup below branches to a null search when rid is null. Names here
     * must match the ColumnInfo constructor and the JSON keys the parsers read.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name must equal the one used by the ColumnInfo lookup and getSimpleClassName. The 18
        // equals the number of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StudentFeesHistoryInDetailsData", false, 18, 0);
        // PRIMARY_KEY on rid is what makes one row per rid the rule. insert enforces it itself
        // with throwDuplicatePrimaryKeyException, and copyOrUpdate and insertOrUpdate depend on it
        // to find the single row to overwrite.
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fcid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "academicyear", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "board", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "medium", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "studentbarcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "feespaidformmodule", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "feespaid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "refundable", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "paidon", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "collectedby", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "designation", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one for each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column keys resolved against the given schema. The schema must hold a
     * StudentFeesHistoryInDetailsData entry for the constructor's lookups to resolve.
     */
    public static StudentFeesHistoryInDetailsDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StudentFeesHistoryInDetailsDataColumnInfo(schemaInfo);
    }

    /**
     * Turns a JSONObject into a managed object in two stages: first pick or create the target row
     * by rid, then apply every other key found in the JSON. Keys absent from the JSON leave the
     * row's current values untouched, keys present with JSON null write null, and keys that match
     * no column are ignored. Example: with update true, an existing row R1 whose branch is B, and
     * JSON {rid:R1, board:null}, the row keeps branch B and gets board null.
     */
    public static StudentFeesHistoryInDetailsData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        StudentFeesHistoryInDetailsData obj = null;
        // Only with update set does the method search for an existing row. Without it, every call
        // goes on to createObjectInternal with the JSON's rid.
        if (update) {
            Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
            // Column keys come from the realm's schema here, because this entry point receives no
            // ColumnInfo argument.
            StudentFeesHistoryInDetailsDataColumnInfo columnInfo = (StudentFeesHistoryInDetailsDataColumnInfo) realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for a JSON null and for a missing rid key, so both search
            // for the row whose rid column is null. Example: with update true, JSON that lacks rid
            // while the table holds a row with null rid binds to that row and updates it. The
            // missing-key exception further down is then never reached.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            // A match binds a new proxy to that row through the thread-local context. The context
            // is set with acceptDefaultValue false and an empty exclude list, and the finally
            // block clears it even if construction throws, so no later construction on this thread
            // picks up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. The rid key must be present, and a
        // JSON null value counts as present; otherwise IllegalArgumentException is thrown before
        // anything is created.
        if (obj == null) {
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // A present but null rid creates the object with a null primary key. The cast
                    // relies on createObjectInternal returning a managed proxy of this model.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy) realm.createObjectInternal(StudentFeesHistoryInDetailsData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy) realm.createObjectInternal(StudentFeesHistoryInDetailsData.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // From here every write goes through the proxy setters, which now run past construction
        // and so write directly to the row. rid is not written again, since its setter would
        // throw.
        final com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) obj;
        // Each field uses has first, then isNull, so three cases are kept apart: a missing key
        // skips the column, a null value clears it, and any other value is read with getString and
        // stored.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("fcid")) {
            if (json.isNull("fcid")) {
                objProxy.realmSet$fcid(null);
            } else {
                objProxy.realmSet$fcid((String) json.getString("fcid"));
            }
        }
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                objProxy.realmSet$branch(null);
            } else {
                objProxy.realmSet$branch((String) json.getString("branch"));
            }
        }
        if (json.has("academicyear")) {
            if (json.isNull("academicyear")) {
                objProxy.realmSet$academicyear(null);
            } else {
                objProxy.realmSet$academicyear((String) json.getString("academicyear"));
            }
        }
        if (json.has("board")) {
            if (json.isNull("board")) {
                objProxy.realmSet$board(null);
            } else {
                objProxy.realmSet$board((String) json.getString("board"));
            }
        }
        if (json.has("medium")) {
            if (json.isNull("medium")) {
                objProxy.realmSet$medium(null);
            } else {
                objProxy.realmSet$medium((String) json.getString("medium"));
            }
        }
        if (json.has("_class")) {
            if (json.isNull("_class")) {
                objProxy.realmSet$_class(null);
            } else {
                objProxy.realmSet$_class((String) json.getString("_class"));
            }
        }
        if (json.has("studentbarcode")) {
            if (json.isNull("studentbarcode")) {
                objProxy.realmSet$studentbarcode(null);
            } else {
                objProxy.realmSet$studentbarcode((String) json.getString("studentbarcode"));
            }
        }
        if (json.has("feespaidformmodule")) {
            if (json.isNull("feespaidformmodule")) {
                objProxy.realmSet$feespaidformmodule(null);
            } else {
                objProxy.realmSet$feespaidformmodule((String) json.getString("feespaidformmodule"));
            }
        }
        if (json.has("feespaid")) {
            if (json.isNull("feespaid")) {
                objProxy.realmSet$feespaid(null);
            } else {
                objProxy.realmSet$feespaid((String) json.getString("feespaid"));
            }
        }
        if (json.has("refundable")) {
            if (json.isNull("refundable")) {
                objProxy.realmSet$refundable(null);
            } else {
                objProxy.realmSet$refundable((String) json.getString("refundable"));
            }
        }
        if (json.has("paidon")) {
            if (json.isNull("paidon")) {
                objProxy.realmSet$paidon(null);
            } else {
                objProxy.realmSet$paidon((String) json.getString("paidon"));
            }
        }
        if (json.has("collectedby")) {
            if (json.isNull("collectedby")) {
                objProxy.realmSet$collectedby(null);
            } else {
                objProxy.realmSet$collectedby((String) json.getString("collectedby"));
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("designation")) {
            if (json.isNull("designation")) {
                objProxy.realmSet$designation(null);
            } else {
                objProxy.realmSet$designation((String) json.getString("designation"));
            }
        }
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                objProxy.realmSet$datetime(null);
            } else {
                objProxy.realmSet$datetime((String) json.getString("datetime"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then copies it into the
     * realm with copyToRealm, so nothing touches the realm until the whole object has been read.
     * There is no update path: unlike createOrUpdateUsingJsonObject it never searches for an
     * existing row with the same rid. The stream must be positioned at the start of an object,
     * since beginObject is the first call.
     */
    @SuppressWarnings("cast")
    public static StudentFeesHistoryInDetailsData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the name rid is seen, whether its value is a string or null. It is checked only
        // after endObject.
        boolean foundPrimaryKey = false;
        // A plain model instance, so the realmSet$ calls below run the model's own accessors and
        // store into its fields, with no realm involved yet. The cast requires the model class to
        // implement the proxy interface.
        final StudentFeesHistoryInDetailsData obj = new StudentFeesHistoryInDetailsData();
        final com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // Each known name follows the same pattern: a non-null token is read with
                // nextString, and a null token is consumed with skipValue before the field is set
                // to null, so the reader moves past the value before the next nextName.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    // Without this skip the reader would still sit on the null token, and the next
                    // nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("fcid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fcid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fcid(null);
                }
            } else if (name.equals("branch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branch(null);
                }
            } else if (name.equals("academicyear")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$academicyear((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$academicyear(null);
                }
            } else if (name.equals("board")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$board((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$board(null);
                }
            } else if (name.equals("medium")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$medium((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$medium(null);
                }
            } else if (name.equals("_class")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_class((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_class(null);
                }
            } else if (name.equals("studentbarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$studentbarcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$studentbarcode(null);
                }
            } else if (name.equals("feespaidformmodule")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feespaidformmodule((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feespaidformmodule(null);
                }
            } else if (name.equals("feespaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feespaid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feespaid(null);
                }
            } else if (name.equals("refundable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refundable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$refundable(null);
                }
            } else if (name.equals("paidon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paidon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paidon(null);
                }
            } else if (name.equals("collectedby")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collectedby((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collectedby(null);
                }
            } else if (name.equals("ip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("designation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$designation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$designation(null);
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$datetime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$datetime(null);
                }
            } else {
                // Names that match no column are consumed whole, including any nested object or
                // array, and their values are dropped.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so that the reader is left after this object for any
        // caller reading further values.
        reader.endObject();
        // A missing rid is reported only after the whole object has been read; the unmanaged
        // instance is then discarded and nothing is written. Example: {"id":"7"} sets id, reaches
        // endObject, then throws here.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm turns the unmanaged instance into a managed object, and its return value,
        // not obj, is the managed result handed back.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: set the thread-local context, construct, clear. copy uses
     * it once OsObjectBuilder has created the row.
     */
    private static com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because realm$injectObjectContext
        // reads it during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class), false, Collections.<String>emptyList());
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in this realm. A live managed object from this
     * same realm file comes back unchanged, and one from a realm on another thread is rejected.
     * Frozen objects and objects managed by other realm files are read and copied like unmanaged
     * ones. With update true, a row whose rid equals the object's rid is overwritten by update;
     * otherwise copy inserts a new row. The cache maps each source object to its result.
     */
    public static StudentFeesHistoryInDetailsData copyOrUpdate(Realm realm, StudentFeesHistoryInDetailsDataColumnInfo columnInfo, StudentFeesHistoryInDetailsData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even when they come from this realm, so they are copied
        // or used for an update rather than returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so a same-file object owned by another
            // thread's realm is rejected, not returned.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm file, so it is returned
            // without a copy or write, even in update mode.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in the same operation returns that earlier result, so a
        // source referenced twice does not yield two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StudentFeesHistoryInDetailsData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy realmObject = null;
        // Starts as update and falls to false when no row has this rid, so update mode quietly
        // becomes a plain copy for new keys. Example: rid R9 absent from the table leads to copy,
        // still called with update true.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
            long pkColumnKey = columnInfo.ridColKey;
            // Read through the proxy interface, so this works both for unmanaged instances and for
            // proxies from other realms or frozen ones.
            String value = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$rid();
            long rowIndex = Table.NO_MATCH;
            // Null rid is searched as a value of its own: it matches the first row whose rid is
            // null.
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
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy();
                    // The found proxy is cached under the source before update runs, so later
                    // lookups of this source in the same operation get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row and returns its proxy; copy creates a new row and caches
        // it itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding every field of newObject, rid included, wraps it with
     * newProxyInstance and caches it under newObject. It does not search for an existing rid
     * itself; copyOrUpdate calls it when update is false or no row matched.
     */
    public static StudentFeesHistoryInDetailsData copy(Realm realm, StudentFeesHistoryInDetailsDataColumnInfo columnInfo, StudentFeesHistoryInDetailsData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be reached directly, without passing through
        // copyOrUpdate's own cache check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StudentFeesHistoryInDetailsData) cachedRealmObject;
        }

        // Read through the interface, so the source may be an unmanaged instance or a proxy from
        // another realm.
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) newObject;

        Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
        // The flags are handed to the builder and govern how it writes the row it creates.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All 18 values, nulls included, are collected before any native write, so the row is
        // created in a single createNewObject step.
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fcidColKey, realmObjectSource.realmGet$fcid());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.boardColKey, realmObjectSource.realmGet$board());
        builder.addString(columnInfo.mediumColKey, realmObjectSource.realmGet$medium());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.studentbarcodeColKey, realmObjectSource.realmGet$studentbarcode());
        builder.addString(columnInfo.feespaidformmoduleColKey, realmObjectSource.realmGet$feespaidformmodule());
        builder.addString(columnInfo.feespaidColKey, realmObjectSource.realmGet$feespaid());
        builder.addString(columnInfo.refundableColKey, realmObjectSource.realmGet$refundable());
        builder.addString(columnInfo.paidonColKey, realmObjectSource.realmGet$paidon());
        builder.addString(columnInfo.collectedbyColKey, realmObjectSource.realmGet$collectedby());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());

        // createNewObject writes the collected values as one new row, and its Row is then bound to
        // a fresh proxy.
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the new proxy under the source lets later references to the same source in this
        // operation reuse the row instead of copying again.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object straight to the table through static native calls, building no proxy, and
     * returns the row's object key. A live managed object of this same realm file is not written
     * again; its existing key is returned. A rid that already exists ends in
     * throwDuplicatePrimaryKeyException, so this path never overwrites. Example: inserting two
     * separate objects with rid R1 creates the row on the first call and fails on the second.
     */
    public static long insert(Realm realm, StudentFeesHistoryInDetailsData object, Map<RealmModel, Long> cache) {
        // Frozen objects fail this test even when they come from this realm, so their values are
        // written as a new row under the usual duplicate check.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
        // The native pointer lets every column write below call static Table methods directly,
        // without a Java Row object.
        long tableNativePtr = table.getNativePtr();
        StudentFeesHistoryInDetailsDataColumnInfo columnInfo = (StudentFeesHistoryInDetailsDataColumnInfo) realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            // Null rid matches the first row whose rid is null, so this method can store one
            // null-rid row; a second null-rid insert finds it and ends in the duplicate exception.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with rid already set, so only the other 17
            // columns remain to be written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Thrown before any column is written for this object and before the cache is updated.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes. The bulk variant checks this map to skip objects it
        // has already written.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$id();
        // Null fields are skipped, not written as null, so the new row keeps its starting value in
        // that column. The trailing false writes the value as explicit rather than default.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$fcid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$fcid();
        if (realmGet$fcid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fcidColKey, rowIndex, realmGet$fcid, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        }
        String realmGet$board = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$board();
        if (realmGet$board != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
        }
        String realmGet$medium = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$medium();
        if (realmGet$medium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        }
        String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
        if (realmGet$studentbarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, rowIndex, realmGet$studentbarcode, false);
        }
        String realmGet$feespaidformmodule = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaidformmodule();
        if (realmGet$feespaidformmodule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feespaidformmoduleColKey, rowIndex, realmGet$feespaidformmodule, false);
        }
        String realmGet$feespaid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaid();
        if (realmGet$feespaid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feespaidColKey, rowIndex, realmGet$feespaid, false);
        }
        String realmGet$refundable = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$refundable();
        if (realmGet$refundable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refundableColKey, rowIndex, realmGet$refundable, false);
        }
        String realmGet$paidon = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$paidon();
        if (realmGet$paidon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paidonColKey, rowIndex, realmGet$paidon, false);
        }
        String realmGet$collectedby = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$collectedby();
        if (realmGet$collectedby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectedbyColKey, rowIndex, realmGet$collectedby, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        }
        String realmGet$name = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$designation = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object rules as the single insert, but the table, native pointer, column info and
     * key column are fetched once for the whole iterator. Duplicate rids inside one batch are
     * caught as well: for sources [R1, R1] the first creates the row and the second finds it and
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        StudentFeesHistoryInDetailsDataColumnInfo columnInfo = (StudentFeesHistoryInDetailsDataColumnInfo) realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class);
        long pkColumnKey = columnInfo.ridColKey;
        StudentFeesHistoryInDetailsData object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only this model; an object of another model
            // throws ClassCastException here.
            object = (StudentFeesHistoryInDetailsData) objects.next();
            // A source already written in this call, or in an earlier call that shared the same
            // map, is not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live managed object of this same realm already has a row, so only its key is
                // recorded and nothing is written.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Rows written for earlier objects in the batch are left as written when this
                // throws; the loop stops at the duplicate.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$fcid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$fcid();
            if (realmGet$fcid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fcidColKey, rowIndex, realmGet$fcid, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            }
            String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            }
            String realmGet$board = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$board();
            if (realmGet$board != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
            }
            String realmGet$medium = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$medium();
            if (realmGet$medium != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
            }
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
            }
            String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
            if (realmGet$studentbarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, rowIndex, realmGet$studentbarcode, false);
            }
            String realmGet$feespaidformmodule = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaidformmodule();
            if (realmGet$feespaidformmodule != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feespaidformmoduleColKey, rowIndex, realmGet$feespaidformmodule, false);
            }
            String realmGet$feespaid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaid();
            if (realmGet$feespaid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feespaidColKey, rowIndex, realmGet$feespaid, false);
            }
            String realmGet$refundable = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$refundable();
            if (realmGet$refundable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refundableColKey, rowIndex, realmGet$refundable, false);
            }
            String realmGet$paidon = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$paidon();
            if (realmGet$paidon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paidonColKey, rowIndex, realmGet$paidon, false);
            }
            String realmGet$collectedby = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$collectedby();
            if (realmGet$collectedby != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectedbyColKey, rowIndex, realmGet$collectedby, false);
            }
            String realmGet$ip = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            }
            String realmGet$name = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$designation = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$designation();
            if (realmGet$designation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
            }
            String realmGet$datetime = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            }
        }
    }

    /**
     * Like insert, but a rid that already exists reuses that row instead of throwing, and every
     * column is written, nulls included, so the row ends up matching the object field by field.
     * Example: an existing row R1 with branch B, and an object with rid R1 and branch null, gives
     * row R1 with branch null and no new row.
     */
    public static long insertOrUpdate(Realm realm, StudentFeesHistoryInDetailsData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        StudentFeesHistoryInDetailsDataColumnInfo columnInfo = (StudentFeesHistoryInDetailsDataColumnInfo) realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a rid that is not found creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly clears any value an existing row held. This is where
            // insertOrUpdate differs from insert, which skips null fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$fcid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$fcid();
        if (realmGet$fcid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fcidColKey, rowIndex, realmGet$fcid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fcidColKey, rowIndex, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
        }
        String realmGet$board = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$board();
        if (realmGet$board != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.boardColKey, rowIndex, false);
        }
        String realmGet$medium = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$medium();
        if (realmGet$medium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediumColKey, rowIndex, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
        }
        String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
        if (realmGet$studentbarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, rowIndex, realmGet$studentbarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentbarcodeColKey, rowIndex, false);
        }
        String realmGet$feespaidformmodule = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaidformmodule();
        if (realmGet$feespaidformmodule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feespaidformmoduleColKey, rowIndex, realmGet$feespaidformmodule, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feespaidformmoduleColKey, rowIndex, false);
        }
        String realmGet$feespaid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaid();
        if (realmGet$feespaid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feespaidColKey, rowIndex, realmGet$feespaid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feespaidColKey, rowIndex, false);
        }
        String realmGet$refundable = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$refundable();
        if (realmGet$refundable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refundableColKey, rowIndex, realmGet$refundable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refundableColKey, rowIndex, false);
        }
        String realmGet$paidon = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$paidon();
        if (realmGet$paidon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paidonColKey, rowIndex, realmGet$paidon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paidonColKey, rowIndex, false);
        }
        String realmGet$collectedby = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$collectedby();
        if (realmGet$collectedby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectedbyColKey, rowIndex, realmGet$collectedby, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectedbyColKey, rowIndex, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
        }
        String realmGet$name = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$designation = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, rowIndex, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the column lookups happen once outside the loop, cached
     * sources are skipped and same-realm managed objects are only recorded. Two different sources
     * with the same rid in one batch land on the same row, and the later one's values win, since
     * the second finds the row the first created.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
        long tableNativePtr = table.getNativePtr();
        StudentFeesHistoryInDetailsDataColumnInfo columnInfo = (StudentFeesHistoryInDetailsDataColumnInfo) realm.getSchema().getColumnInfo(StudentFeesHistoryInDetailsData.class);
        long pkColumnKey = columnInfo.ridColKey;
        StudentFeesHistoryInDetailsData object = null;
        while (objects.hasNext()) {
            object = (StudentFeesHistoryInDetailsData) objects.next();
            // Skipping by identity in the cache means one source listed twice is written once. Two
            // distinct sources with equal rid are still both written.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No duplicate check here: a found row is reused silently, which is what makes the
            // batch an upsert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // As in the single form, a null field is written as null, so a reused row loses
                // its old value in that column.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$fcid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$fcid();
            if (realmGet$fcid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fcidColKey, rowIndex, realmGet$fcid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fcidColKey, rowIndex, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
            }
            String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
            }
            String realmGet$board = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$board();
            if (realmGet$board != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.boardColKey, rowIndex, false);
            }
            String realmGet$medium = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$medium();
            if (realmGet$medium != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mediumColKey, rowIndex, false);
            }
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
            }
            String realmGet$studentbarcode = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$studentbarcode();
            if (realmGet$studentbarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentbarcodeColKey, rowIndex, realmGet$studentbarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentbarcodeColKey, rowIndex, false);
            }
            String realmGet$feespaidformmodule = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaidformmodule();
            if (realmGet$feespaidformmodule != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feespaidformmoduleColKey, rowIndex, realmGet$feespaidformmodule, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.feespaidformmoduleColKey, rowIndex, false);
            }
            String realmGet$feespaid = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$feespaid();
            if (realmGet$feespaid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feespaidColKey, rowIndex, realmGet$feespaid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.feespaidColKey, rowIndex, false);
            }
            String realmGet$refundable = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$refundable();
            if (realmGet$refundable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refundableColKey, rowIndex, realmGet$refundable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.refundableColKey, rowIndex, false);
            }
            String realmGet$paidon = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$paidon();
            if (realmGet$paidon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paidonColKey, rowIndex, realmGet$paidon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paidonColKey, rowIndex, false);
            }
            String realmGet$collectedby = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$collectedby();
            if (realmGet$collectedby != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectedbyColKey, rowIndex, realmGet$collectedby, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectedbyColKey, rowIndex, false);
            }
            String realmGet$ip = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
            }
            String realmGet$name = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$designation = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$designation();
            if (realmGet$designation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, rowIndex, false);
            }
            String realmGet$datetime = ((com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged StudentFeesHistoryInDetailsData holding the values of a managed one, or
     * null when realmObject is null or currentDepth exceeds maxDepth. Example: currentDepth 2 with
     * maxDepth 1 gives null. The cache maps each managed object to its copy and the shallowest
     * depth at which it was copied, so repeated references share one copy.
     */
    public static StudentFeesHistoryInDetailsData createDetachedCopy(StudentFeesHistoryInDetailsData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StudentFeesHistoryInDetailsData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StudentFeesHistoryInDetailsData();
            // Registered before the fields are filled, so a lookup of the same source made while
            // this copy is being built finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StudentFeesHistoryInDetailsData) cachedObject.object;
            }
            // Example: an object cached at minDepth 3 and met again at depth 1 has the same
            // instance refilled below, and minDepth becomes 1; met at depth 3 or deeper, it
            // returns unchanged at the check above.
            unmanagedObject = (StudentFeesHistoryInDetailsData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) realmObject;
        // This instance was built with new StudentFeesHistoryInDetailsData, so these are the
        // model's plain setters; the throwing realmSet$rid of the proxy does not apply. Every
        // getter on realmSource checks the realm, so the source's realm must still be usable.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fcid(realmSource.realmGet$fcid());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$academicyear(realmSource.realmGet$academicyear());
        unmanagedCopy.realmSet$board(realmSource.realmGet$board());
        unmanagedCopy.realmSet$medium(realmSource.realmGet$medium());
        unmanagedCopy.realmSet$_class(realmSource.realmGet$_class());
        unmanagedCopy.realmSet$studentbarcode(realmSource.realmGet$studentbarcode());
        unmanagedCopy.realmSet$feespaidformmodule(realmSource.realmGet$feespaidformmodule());
        unmanagedCopy.realmSet$feespaid(realmSource.realmGet$feespaid());
        unmanagedCopy.realmSet$refundable(realmSource.realmGet$refundable());
        unmanagedCopy.realmSet$paidon(realmSource.realmGet$paidon());
        unmanagedCopy.realmSet$collectedby(realmSource.realmGet$collectedby());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$designation(realmSource.realmGet$designation());
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, then returns
     * realmObject itself. All 18 values are collected, rid included, and rid equals the stored key
     * because copyOrUpdate found the row by it. Null source values go to the builder as null, so
     * the update replaces each column instead of merging with what the row held.
     */
    static StudentFeesHistoryInDetailsData update(Realm realm, StudentFeesHistoryInDetailsDataColumnInfo columnInfo, StudentFeesHistoryInDetailsData realmObject, StudentFeesHistoryInDetailsData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface) newObject;
        Table table = realm.getTable(StudentFeesHistoryInDetailsData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // rid is collected along with the other values; it is the only value that identifies the
        // target row, since realmObject's row is never handed to the builder.
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fcidColKey, realmObjectSource.realmGet$fcid());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.boardColKey, realmObjectSource.realmGet$board());
        builder.addString(columnInfo.mediumColKey, realmObjectSource.realmGet$medium());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.studentbarcodeColKey, realmObjectSource.realmGet$studentbarcode());
        builder.addString(columnInfo.feespaidformmoduleColKey, realmObjectSource.realmGet$feespaidformmodule());
        builder.addString(columnInfo.feespaidColKey, realmObjectSource.realmGet$feespaid());
        builder.addString(columnInfo.refundableColKey, realmObjectSource.realmGet$refundable());
        builder.addString(columnInfo.paidonColKey, realmObjectSource.realmGet$paidon());
        builder.addString(columnInfo.collectedbyColKey, realmObjectSource.realmGet$collectedby());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        // The builder gets no row reference, only the collected values and the table, so the rid
        // among those values is what ties this write to the row copyOrUpdate found.
        builder.updateExistingTopLevelObject();
        // The proxy found earlier is returned, and it now reads the updated values from its row.
        return realmObject;
    }

    /**
     * Produces "StudentFeesHistoryInDetailsData = proxy[" followed by {field:value} pairs joined
     * by commas and a closing "]", with the text null for null columns. Example: rid R1 with all
     * other columns null gives ...proxy[{rid:R1},{id:null},...,{datetime:null}]. Each non-null
     * value is read twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter below calls checkIfValid, which
        // would fail on a deleted object or an unusable realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Field order in the text follows the schema order, rid first and datetime last.
        StringBuilder stringBuilder = new StringBuilder("StudentFeesHistoryInDetailsData = proxy[");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fcid:");
        stringBuilder.append(realmGet$fcid() != null ? realmGet$fcid() : "null");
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
        stringBuilder.append("{board:");
        stringBuilder.append(realmGet$board() != null ? realmGet$board() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medium:");
        stringBuilder.append(realmGet$medium() != null ? realmGet$medium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_class:");
        stringBuilder.append(realmGet$_class() != null ? realmGet$_class() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentbarcode:");
        stringBuilder.append(realmGet$studentbarcode() != null ? realmGet$studentbarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feespaidformmodule:");
        stringBuilder.append(realmGet$feespaidformmodule() != null ? realmGet$feespaidformmodule() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feespaid:");
        stringBuilder.append(realmGet$feespaid() != null ? realmGet$feespaid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refundable:");
        stringBuilder.append(realmGet$refundable() != null ? realmGet$refundable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paidon:");
        stringBuilder.append(realmGet$paidon() != null ? realmGet$paidon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectedby:");
        stringBuilder.append(realmGet$collectedby() != null ? realmGet$collectedby() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ip:");
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designation:");
        stringBuilder.append(realmGet$designation() != null ? realmGet$designation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datetime:");
        stringBuilder.append(realmGet$datetime() != null ? realmGet$datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers can reach the realm and row of any proxy.
     * copyOrUpdate, insert and insertOrUpdate use it to tell objects managed by this realm from
     * the rest.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key. Field values are not used, so the hash stays
     * fixed while columns change. Frozen state and snapshot version are left out, so proxies that
     * equals tells apart can share a hash, which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 accumulation. A null path or table name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves. Example: key
        // 0x100000002 gives 1 XOR 2, which is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and agree on realm path, frozen
     * state, snapshot version, table name and object key. Example: a live and a frozen proxy of
     * the same row differ at the frozen check. An unmanaged model instance never equals a proxy,
     * because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain StudentFeesHistoryInDetailsData holding the
        // same values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy aStudentFeesHistoryInDetailsData = (com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStudentFeesHistoryInDetailsData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are unequal even when their values
        // match.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from two realm instances of one file are equal only while both sit on the same
        // version; after one advances, the same row compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStudentFeesHistoryInDetailsData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after the checks that make keys comparable: same file,
        // same version, same table.
        if (proxyState.getRow$realm().getObjectKey() != aStudentFeesHistoryInDetailsData.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

    /**
     * Returns the same literal used for the schema entry, the ColumnInfo lookup and the schema
     * builder, so all of them have to change together.
     */
    public static String getSimpleClassName() {
        return "StudentFeesHistoryInDetailsData";
    }

    /**
     * Exposes the same name as a compile-time constant, for code that needs it without calling a
     * method or loading schema info.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StudentFeesHistoryInDetailsData";
    }
}
