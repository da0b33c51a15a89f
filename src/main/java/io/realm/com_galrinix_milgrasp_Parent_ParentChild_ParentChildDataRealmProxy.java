/*
 * Backs the ParentChildData model with a Realm table row: each proxy instance reads and writes its
 * sixteen columns (an integer primary key rid and fifteen nullable strings) through the Row held
 * in its ProxyState, using column keys cached in ParentChildDataColumnInfo. Static helpers bring
 * data in from a JSONObject or a JsonReader, copy or update objects into a realm keyed by rid, and
 * write rows directly through native Table calls in insert and insertOrUpdate. createDetachedCopy
 * moves data back out into a plain ParentChildData. Every proxy is built only after
 * BaseRealm.objectContext has been filled for the current thread, since realm$injectObjectContext
 * takes its realm, row and column info from that thread-local; each caller clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Parent.ParentChild.ParentChildData;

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
 * Managed form of ParentChildData: getters and setters go to the database row instead of Java
 * fields, and the static methods create, copy, insert and describe rows of the "ParentChildData"
 * table. An instance is usable only once its proxyState and columnInfo have been injected from the
 * thread-local object context.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy extends ParentChildData
        implements RealmObjectProxy, com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface {

    /**
     * Holds the native column key for each of the sixteen persisted properties, so that accessors
     * can reach a column without a name lookup on every read or write. A key is only valid for the
     * schema it was read from, so an instance must match the realm whose rows it is used with.
     */
    static final class ParentChildDataColumnInfo extends ColumnInfo {
        /**
         * One key per property, filled in the constructor from the schema and copied field by
         * field in copy(ColumnInfo, ColumnInfo); adding a property means adding a field here, a
         * line in each of those two places, and a persisted property in
         * createExpectedObjectSchemaInfo.
         */
        long ridColKey;
        long idColKey;
        long parentusernameColKey;
        long childbarcodeColKey;
        long childnameColKey;
        long childboardColKey;
        long childmediumColKey;
        long childclassColKey;
        long class_ColKey;
        long verifiedColKey;
        long selectedColKey;
        long sPicColKey;
        long childidColKey;
        long studentidColKey;
        long branchColKey;
        long relationColKey;

        /**
         * Resolves every column key from the live schema; throws or misbehaves if the schema has
         * no "ParentChildData" class, so it must run after the schema contains that class.
         */
        ParentChildDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Sixteen is the number of columns registered below; it has to track the count of
            // addColumnDetails calls.
            super(16);
            // All sixteen keys are resolved against this one object schema, looked up by the
            // internal class name also returned by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ParentChildData");
            // Java field name and internal column name are the same string for every property
            // here, and the returned value is the column key stored in the matching field.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.parentusernameColKey = addColumnDetails("parentusername", "parentusername", objectSchemaInfo);
            this.childbarcodeColKey = addColumnDetails("childbarcode", "childbarcode", objectSchemaInfo);
            this.childnameColKey = addColumnDetails("childname", "childname", objectSchemaInfo);
            this.childboardColKey = addColumnDetails("childboard", "childboard", objectSchemaInfo);
            this.childmediumColKey = addColumnDetails("childmedium", "childmedium", objectSchemaInfo);
            this.childclassColKey = addColumnDetails("childclass", "childclass", objectSchemaInfo);
            this.class_ColKey = addColumnDetails("class_", "class_", objectSchemaInfo);
            this.verifiedColKey = addColumnDetails("verified", "verified", objectSchemaInfo);
            this.selectedColKey = addColumnDetails("selected", "selected", objectSchemaInfo);
            this.sPicColKey = addColumnDetails("sPic", "sPic", objectSchemaInfo);
            this.childidColKey = addColumnDetails("childid", "childid", objectSchemaInfo);
            this.studentidColKey = addColumnDetails("studentid", "studentid", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.relationColKey = addColumnDetails("relation", "relation", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag is handed to the base class,
         * which decides whether the copy may later be overwritten.
         */
        ParentChildDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not know the subclass fields, so the sixteen column keys
            // are copied across explicitly here.
            copy(src, this);
        }

        /**
         * Returns an independent snapshot of these keys, letting a caller keep a mutable or frozen
         * version apart from the original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ParentChildDataColumnInfo(this, mutable);
        }

        /**
         * Copies every key from one column-info object into another of the same type; both casts
         * below throw ClassCastException if either argument is some other ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ParentChildDataColumnInfo src = (ParentChildDataColumnInfo) rawSrc;
            final ParentChildDataColumnInfo dst = (ParentChildDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.parentusernameColKey = src.parentusernameColKey;
            dst.childbarcodeColKey = src.childbarcodeColKey;
            dst.childnameColKey = src.childnameColKey;
            dst.childboardColKey = src.childboardColKey;
            dst.childmediumColKey = src.childmediumColKey;
            dst.childclassColKey = src.childclassColKey;
            dst.class_ColKey = src.class_ColKey;
            dst.verifiedColKey = src.verifiedColKey;
            dst.selectedColKey = src.selectedColKey;
            dst.sPicColKey = src.sPicColKey;
            dst.childidColKey = src.childidColKey;
            dst.studentidColKey = src.studentidColKey;
            dst.branchColKey = src.branchColKey;
            dst.relationColKey = src.relationColKey;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo, so the expected schema is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to; stays null until realm$injectObjectContext
     * runs, and every accessor dereferences it without a check.
     */
    private ParentChildDataColumnInfo columnInfo;
    /**
     * Links this proxy to its realm, row, default-value flag and exclude list; null until
     * injection, so the constructor and every accessor depend on injection having happened first.
     */
    private ProxyState<ParentChildData> proxyState;

    /**
     * Marks construction as finished, which switches the setters from the under-construction path
     * to the normal checked path. proxyState must already be non-null here; each creation path in
     * this class fills BaseRealm.objectContext before calling new so that injection can supply it.
     */
    com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and exclude list from the thread-local
     * object context into this proxy. The early return makes a second call a no-op, so state
     * injected once is never replaced by a later context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so injection reads whatever the current thread's caller set
        // just before constructing this proxy; a context cleared or never set would leave these
        // values unset.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ParentChildDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ParentChildData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called while still under construction write their values as
        // defaults or are ignored; newProxyInstance and the lookup paths in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; checkIfValid throws first if the realm is
     * closed or used on the wrong thread, so no stale row read slips through.
     */
    @SuppressWarnings("cast")
    public long realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.ridColKey);
    }

    /**
     * The primary key is fixed at row creation: during construction the call returns without
     * writing, and afterwards it always throws.
     */
    public void realmSet$rid(long value) {
        // The primary key can only be set while the object is being constructed
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the key the row was created with in place, whatever value is
            // passed.
            return;
        }
        // The validity check comes before the throw, so a call on a closed realm reports the realm
        // problem rather than the key rule.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; the column is declared nullable in
     * createExpectedObjectSchemaInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Under construction the value is written as a default through the Table, or dropped when
     * defaults are not accepted; once built it is written through the Row after a validity check.
     * Every string setter below keeps this same two-path shape.
     */
    public void realmSet$id(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            // With the flag off, for example in proxies made by newProxyInstance, any assignment
            // made during construction is discarded so it cannot overwrite the row's existing
            // value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, set by the object table
                // call with this row's object key rather than through the Row accessor.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path: the realm is checked on every write, so setting a field after the realm
        // closes throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null is stored as a real null, which the nullable column allows; the non-null branch
            // stores the string unchanged.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    /**
     * Reads parentusername from its column; null in the row comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$parentusername() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentusernameColKey);
    }

    /**
     * Writes parentusername by the same under-construction/default or checked path as realmSet$id.
     */
    public void realmSet$parentusername(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentusernameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parentusernameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentusernameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parentusernameColKey, value);
        }
    }

    /**
     * Reads childbarcode from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$childbarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.childbarcodeColKey);
    }

    /**
     * Writes childbarcode; null clears the column through setNull rather than storing a string.
     */
    public void realmSet$childbarcode(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childbarcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childbarcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childbarcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.childbarcodeColKey, value);
        }
    }

    /**
     * Reads childname from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$childname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.childnameColKey);
    }

    /**
     * Writes childname by the same two-path rule; under construction it writes only when default
     * values are accepted.
     */
    public void realmSet$childname(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childnameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.childnameColKey, value);
        }
    }

    /**
     * Reads childboard from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$childboard() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.childboardColKey);
    }

    /**
     * Writes childboard; the Table call under construction and the Row call afterwards hit the
     * same column key.
     */
    public void realmSet$childboard(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childboardColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childboardColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childboardColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.childboardColKey, value);
        }
    }

    /**
     * Reads childmedium from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$childmedium() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.childmediumColKey);
    }

    /**
     * Writes childmedium by the same two-path rule as the other string setters.
     */
    public void realmSet$childmedium(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childmediumColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childmediumColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childmediumColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.childmediumColKey, value);
        }
    }

    /**
     * Reads childclass, a column separate from class_ below; both are plain nullable strings.
     */
    @SuppressWarnings("cast")
    public String realmGet$childclass() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.childclassColKey);
    }

    /**
     * Writes childclass; its value is independent of class_.
     */
    public void realmSet$childclass(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childclassColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childclassColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childclassColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.childclassColKey, value);
        }
    }

    /**
     * Reads class_ from its column; the trailing underscore is part of the column name used
     * everywhere in this file, including JSON keys.
     */
    @SuppressWarnings("cast")
    public String realmGet$class_() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.class_ColKey);
    }

    /**
     * Writes class_ under the same construction and validity rules as the other strings.
     */
    public void realmSet$class_(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.class_ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.class_ColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.class_ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.class_ColKey, value);
        }
    }

    /**
     * verified is stored as a string column, not a boolean, so whatever text is written comes back
     * unchanged, including null.
     */
    @SuppressWarnings("cast")
    public String realmGet$verified() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.verifiedColKey);
    }

    /**
     * Writes verified as text; no value is checked or normalised before storing.
     */
    public void realmSet$verified(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.verifiedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.verifiedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.verifiedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.verifiedColKey, value);
        }
    }

    /**
     * selected is also a string column, read back exactly as it was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$selected() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.selectedColKey);
    }

    /**
     * Writes selected as text by the same two-path rule.
     */
    public void realmSet$selected(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selectedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.selectedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selectedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.selectedColKey, value);
        }
    }

    /**
     * Reads sPic from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$sPic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sPicColKey);
    }

    /**
     * Writes sPic; null clears the column.
     */
    public void realmSet$sPic(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sPicColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sPicColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sPicColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sPicColKey, value);
        }
    }

    /**
     * Reads childid, a nullable string column separate from the rid primary key.
     */
    @SuppressWarnings("cast")
    public String realmGet$childid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.childidColKey);
    }

    /**
     * Writes childid; unlike rid it can be changed at any time after construction.
     */
    public void realmSet$childid(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.childidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.childidColKey, value);
        }
    }

    /**
     * Reads studentid from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$studentid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentidColKey);
    }

    /**
     * Writes studentid by the same two-path rule.
     */
    public void realmSet$studentid(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.studentidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentidColKey, value);
        }
    }

    /**
     * Reads branch from its column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Writes branch; null clears the column.
     */
    public void realmSet$branch(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.branchColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.branchColKey, row.getObjectKey(), value, true);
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
     * Reads relation, the last of the fifteen string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$relation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.relationColKey);
    }

    /**
     * Writes relation by the same two-path rule as every other string setter.
     */
    public void realmSet$relation(String value) {
        Row row;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.relationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.relationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.relationColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: sixteen persisted properties and no computed ones,
     * in the same order as the column keys in ParentChildDataColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts are persisted and computed properties; sixteen matches the properties
        // added below and zero matches the absence of computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ParentChildData", false, 16, 0);
        // rid is an integer marked as primary key, indexed and required, so it can never hold null
        // and lookups by rid in the static methods go through an index.
        builder.addPersistedProperty("", "rid", RealmFieldType.INTEGER, true, true, true);
        // Every string property uses false for primary key, indexed and required, so each is
        // nullable and unindexed; the remaining fourteen lines follow the same rule.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parentusername", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "childbarcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "childname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "childboard", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "childmedium", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "childclass", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "class_", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "verified", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "selected", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sPic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "childid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "studentid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "relation", RealmFieldType.STRING, false, false, false);
        // Produces the immutable description stored once in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared description built at class load; callers get the same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from the given schema; each call reads the schema again rather than
     * reusing a cached instance.
     */
    public static ParentChildDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParentChildDataColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a row from a JSONObject. With update true and a matching rid, the
     * existing row is reused; otherwise a new row is created. Only keys present in the JSON are
     * written, so {"rid":5,"childname":"A"} against an existing row 5 changes childname alone and
     * leaves the other fourteen strings as they were.
     */
    public static ParentChildData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded from default-value handling when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        ParentChildData obj = null;
        // Only the update path searches for an existing row; with update false a row with rid is
        // always created, and a clash is left to createObjectInternal.
        if (update) {
            Table table = realm.getTable(ParentChildData.class);
            ParentChildDataColumnInfo columnInfo = (ParentChildDataColumnInfo) realm.getSchema().getColumnInfo(ParentChildData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit JSON null and for a missing key, so in either
            // case the lookup is skipped and rowIndex stays NO_MATCH.
            if (!json.isNull("rid")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("rid"));
            }
            // A match means a row with this rid exists, so a proxy is wrapped around it instead of
            // creating another row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false turns off default-value writes, so no setter run during construction
                    // can overwrite columns already stored in the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ParentChildData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row and
                    // realm in the thread-local, where the next proxy built on this thread would
                    // pick them up.
                    objectContext.clear();
                }
            }
        }
        // Reached with update false, or with update true when no row matched; a JSON object
        // without a "rid" key fails here even if update was requested.
        if (obj == null) {
            if (json.has("rid")) {
                // An explicit JSON null rid is passed as a null primary key to
                // createObjectInternal, which makes its own decision about it.
                if (json.isNull("rid")) {
                    obj = (io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy) realm.createObjectInternal(ParentChildData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy) realm.createObjectInternal(ParentChildData.class, json.getLong("rid"), true, excludeFields);
                }
            } else {
                // Missing primary key: nothing has been created yet, so the realm is left
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }

        // Both a found proxy and a newly created one are finished proxies, so the setters below
        // take the checked path and write through the row.
        final com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) obj;
        // Each field follows the same three cases: key absent leaves the column as is, JSON null
        // stores null, anything else stores the string from getString; the pattern repeats for all
        // fifteen strings.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("parentusername")) {
            if (json.isNull("parentusername")) {
                objProxy.realmSet$parentusername(null);
            } else {
                objProxy.realmSet$parentusername((String) json.getString("parentusername"));
            }
        }
        if (json.has("childbarcode")) {
            if (json.isNull("childbarcode")) {
                objProxy.realmSet$childbarcode(null);
            } else {
                objProxy.realmSet$childbarcode((String) json.getString("childbarcode"));
            }
        }
        if (json.has("childname")) {
            if (json.isNull("childname")) {
                objProxy.realmSet$childname(null);
            } else {
                objProxy.realmSet$childname((String) json.getString("childname"));
            }
        }
        if (json.has("childboard")) {
            if (json.isNull("childboard")) {
                objProxy.realmSet$childboard(null);
            } else {
                objProxy.realmSet$childboard((String) json.getString("childboard"));
            }
        }
        if (json.has("childmedium")) {
            if (json.isNull("childmedium")) {
                objProxy.realmSet$childmedium(null);
            } else {
                objProxy.realmSet$childmedium((String) json.getString("childmedium"));
            }
        }
        if (json.has("childclass")) {
            if (json.isNull("childclass")) {
                objProxy.realmSet$childclass(null);
            } else {
                objProxy.realmSet$childclass((String) json.getString("childclass"));
            }
        }
        if (json.has("class_")) {
            if (json.isNull("class_")) {
                objProxy.realmSet$class_(null);
            } else {
                objProxy.realmSet$class_((String) json.getString("class_"));
            }
        }
        if (json.has("verified")) {
            if (json.isNull("verified")) {
                objProxy.realmSet$verified(null);
            } else {
                objProxy.realmSet$verified((String) json.getString("verified"));
            }
        }
        if (json.has("selected")) {
            if (json.isNull("selected")) {
                objProxy.realmSet$selected(null);
            } else {
                objProxy.realmSet$selected((String) json.getString("selected"));
            }
        }
        if (json.has("sPic")) {
            if (json.isNull("sPic")) {
                objProxy.realmSet$sPic(null);
            } else {
                objProxy.realmSet$sPic((String) json.getString("sPic"));
            }
        }
        if (json.has("childid")) {
            if (json.isNull("childid")) {
                objProxy.realmSet$childid(null);
            } else {
                objProxy.realmSet$childid((String) json.getString("childid"));
            }
        }
        if (json.has("studentid")) {
            if (json.isNull("studentid")) {
                objProxy.realmSet$studentid(null);
            } else {
                objProxy.realmSet$studentid((String) json.getString("studentid"));
            }
        }
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                objProxy.realmSet$branch(null);
            } else {
                objProxy.realmSet$branch((String) json.getString("branch"));
            }
        }
        if (json.has("relation")) {
            if (json.isNull("relation")) {
                objProxy.realmSet$relation(null);
            } else {
                objProxy.realmSet$relation((String) json.getString("relation"));
            }
        }
        // The returned object is managed and bound to this realm and row.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged ParentChildData, then copies it into the realm.
     * The whole object is read before anything is written, so a missing rid or a null rid leaves
     * the realm unchanged.
     */
    @SuppressWarnings("cast")
    public static ParentChildData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values are gathered on a plain model object first; the proxy setters above are not used
        // here.
        ParentChildData obj = new ParentChildData();
        final com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) obj;
        // Tracks whether rid was seen, since its absence is only detectable once the reader
        // reaches the end of the object.
        boolean hasRid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // rid is required; the null token is consumed before throwing so the reader is
                // positioned past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rid' to null.");
                } else {
                    // nextLong throws if the token cannot be read as a long, for example a
                    // non-numeric string.
                    objProxy.realmSet$rid((long) reader.nextLong());
                }
                hasRid = true;
            } else if (name.equals("id")) {
                // A string field is read with nextString when present, or consumed with skipValue
                // and stored as null when the token is JSON null; the same handling repeats for
                // each string field.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("parentusername")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentusername((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parentusername(null);
                }
            } else if (name.equals("childbarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childbarcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childbarcode(null);
                }
            } else if (name.equals("childname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childname(null);
                }
            } else if (name.equals("childboard")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childboard((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childboard(null);
                }
            } else if (name.equals("childmedium")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childmedium((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childmedium(null);
                }
            } else if (name.equals("childclass")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childclass((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childclass(null);
                }
            } else if (name.equals("class_")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$class_((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$class_(null);
                }
            } else if (name.equals("verified")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$verified((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$verified(null);
                }
            } else if (name.equals("selected")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selected((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$selected(null);
                }
            } else if (name.equals("sPic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sPic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sPic(null);
                }
            } else if (name.equals("childid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$childid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$childid(null);
                }
            } else if (name.equals("studentid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$studentid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$studentid(null);
                }
            } else if (name.equals("branch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branch(null);
                }
            } else if (name.equals("relation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$relation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$relation(null);
                }
            } else {
                // Names not matching any column are skipped value and all, so unknown keys and
                // nested objects do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; called before the rid check so the reader is
        // left after the object either way.
        reader.endObject();
        if (!hasRid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm turns the unmanaged object into a managed row and returns the managed
        // instance, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context has to be filled before new
     * so that injection finds this realm and row, and cleared right after so the next proxy built
     * on this thread does not reuse it.
     */
    private static com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false rejects default-value writes during construction, so the row's stored values are
        // kept as they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ParentChildData.class), false, Collections.<String> emptyList());
        io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ParentChildData for object. A live object already in this realm is
     * returned unchanged; otherwise an earlier copy from cache is reused, an existing row with the
     * same rid is updated when update is true, or a new row is created.
     */
    public static ParentChildData copyOrUpdate(Realm realm, ParentChildDataColumnInfo columnInfo, ParentChildData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from this
        // realm's path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Crossing threads is refused outright, because the source object's realm must not
                // be touched from this thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is made
                // and the original is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so an
        // object reached twice is copied once and every reference gets the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ParentChildData) cachedRealmObject;
        }

        ParentChildData realmObject = null;
        // canUpdate starts from update and drops to false when no row carries the rid, which sends
        // the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ParentChildData.class);
            long pkColumnKey = columnInfo.ridColKey;
            // Uses the indexed rid column to find an existing row; rid is a primitive long, so
            // there is always a value to search for.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy();
                    // Caching the proxy before update runs means a repeat appearance of object
                    // during this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and rid 7 present means update overwrites row 7; update false, or
        // no row 7, means copy creates a new row with rid 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all sixteen values of newObject, including nulls, and returns a
     * proxy over it; a source already in cache returns its earlier result instead.
     */
    public static ParentChildData copy(Realm realm, ParentChildDataColumnInfo columnInfo, ParentChildData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParentChildData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface unmanagedSource = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) newObject;

        Table table = realm.getTable(ParentChildData.class);
        // flags are handed to the builder, so any import options the caller passes govern how
        // these values are written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ridColKey, unmanagedSource.realmGet$rid());
        // addString is given the value as read, null included, so a null field on the source
        // becomes a null column rather than being skipped.
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.parentusernameColKey, unmanagedSource.realmGet$parentusername());
        builder.addString(columnInfo.childbarcodeColKey, unmanagedSource.realmGet$childbarcode());
        builder.addString(columnInfo.childnameColKey, unmanagedSource.realmGet$childname());
        builder.addString(columnInfo.childboardColKey, unmanagedSource.realmGet$childboard());
        builder.addString(columnInfo.childmediumColKey, unmanagedSource.realmGet$childmedium());
        builder.addString(columnInfo.childclassColKey, unmanagedSource.realmGet$childclass());
        builder.addString(columnInfo.class_ColKey, unmanagedSource.realmGet$class_());
        builder.addString(columnInfo.verifiedColKey, unmanagedSource.realmGet$verified());
        builder.addString(columnInfo.selectedColKey, unmanagedSource.realmGet$selected());
        builder.addString(columnInfo.sPicColKey, unmanagedSource.realmGet$sPic());
        builder.addString(columnInfo.childidColKey, unmanagedSource.realmGet$childid());
        builder.addString(columnInfo.studentidColKey, unmanagedSource.realmGet$studentid());
        builder.addString(columnInfo.branchColKey, unmanagedSource.realmGet$branch());
        builder.addString(columnInfo.relationColKey, unmanagedSource.realmGet$relation());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance builds the proxy over the fresh row with default writes disabled, so
        // the values just stored stay as they are.
        io.realm.com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy managedCopy = newProxyInstance(realm, row);
        // Recording the mapping lets later references to newObject in the same operation reuse
        // this row instead of creating another.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes object as a new row through native Table calls and returns its object key. An object
     * already managed by this realm returns its own key without writing; a rid already present
     * throws, so this never overwrites an existing row.
     */
    public static long insert(Realm realm, ParentChildData object, Map<RealmModel,Long> cache) {
        // Frozen objects are treated as outside data and written again, even when their path
        // matches this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ParentChildData.class);
        // The native pointer is fetched once and reused by every nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        ParentChildDataColumnInfo columnInfo = (ParentChildDataColumnInfo) realm.getSchema().getColumnInfo(ParentChildData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH; // initialize to a non-valid row index
        // rid is boxed from a primitive long, so this value is never null and the lookup always
        // runs.
        Object primaryKeyValue = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row with this rid: a new row is created with the key already set, which satisfies
            // the required primary key column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
        } else {
            // Found a row with the same rid: this throws, so the fields below are not written for
            // a duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written; a caller can use it to link back to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$id();
        // Null fields are skipped, so a new row keeps whatever value its column starts with
        // instead of receiving an explicit null; the same check applies to every string below.
        if (realmGet$id != null) {
            // false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$parentusername = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$parentusername();
        if (realmGet$parentusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentusernameColKey, rowIndex, realmGet$parentusername, false);
        }
        String realmGet$childbarcode = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childbarcode();
        if (realmGet$childbarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childbarcodeColKey, rowIndex, realmGet$childbarcode, false);
        }
        String realmGet$childname = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childname();
        if (realmGet$childname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childnameColKey, rowIndex, realmGet$childname, false);
        }
        String realmGet$childboard = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childboard();
        if (realmGet$childboard != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childboardColKey, rowIndex, realmGet$childboard, false);
        }
        String realmGet$childmedium = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childmedium();
        if (realmGet$childmedium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childmediumColKey, rowIndex, realmGet$childmedium, false);
        }
        String realmGet$childclass = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childclass();
        if (realmGet$childclass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childclassColKey, rowIndex, realmGet$childclass, false);
        }
        String realmGet$class_ = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$class_();
        if (realmGet$class_ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_ColKey, rowIndex, realmGet$class_, false);
        }
        String realmGet$verified = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$verified();
        if (realmGet$verified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verifiedColKey, rowIndex, realmGet$verified, false);
        }
        String realmGet$selected = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$selected();
        if (realmGet$selected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedColKey, rowIndex, realmGet$selected, false);
        }
        String realmGet$sPic = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$sPic();
        if (realmGet$sPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
        }
        String realmGet$childid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childid();
        if (realmGet$childid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childidColKey, rowIndex, realmGet$childid, false);
        }
        String realmGet$studentid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$studentid();
        if (realmGet$studentid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentidColKey, rowIndex, realmGet$studentid, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$relation = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$relation();
        if (realmGet$relation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relationColKey, rowIndex, realmGet$relation, false);
        }
        // The returned value is the new row's object key from createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column keys are looked up once, then each
     * object is written with the same rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ParentChildData.class);
        long tableNativePtr = table.getNativePtr();
        ParentChildDataColumnInfo columnInfo = (ParentChildDataColumnInfo) realm.getSchema().getColumnInfo(ParentChildData.class);
        long pkColumnKey = columnInfo.ridColKey;
        ParentChildData object = null;
        while (objects.hasNext()) {
            object = (ParentChildData) objects.next();
            // An object already written earlier in this batch, or cached by the caller, is
            // skipped, so a list containing the same instance twice writes it once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm are recorded by their existing key and not
                    // written again.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH; // initialize to a non-valid row index
            Object primaryKeyValue = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
            } else {
                // A duplicate rid throws in the middle of the loop; objects handled before it have
                // already been written and cached.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$parentusername = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$parentusername();
            if (realmGet$parentusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentusernameColKey, rowIndex, realmGet$parentusername, false);
            }
            String realmGet$childbarcode = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childbarcode();
            if (realmGet$childbarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childbarcodeColKey, rowIndex, realmGet$childbarcode, false);
            }
            String realmGet$childname = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childname();
            if (realmGet$childname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childnameColKey, rowIndex, realmGet$childname, false);
            }
            String realmGet$childboard = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childboard();
            if (realmGet$childboard != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childboardColKey, rowIndex, realmGet$childboard, false);
            }
            String realmGet$childmedium = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childmedium();
            if (realmGet$childmedium != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childmediumColKey, rowIndex, realmGet$childmedium, false);
            }
            String realmGet$childclass = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childclass();
            if (realmGet$childclass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childclassColKey, rowIndex, realmGet$childclass, false);
            }
            String realmGet$class_ = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$class_();
            if (realmGet$class_ != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.class_ColKey, rowIndex, realmGet$class_, false);
            }
            String realmGet$verified = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$verified();
            if (realmGet$verified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.verifiedColKey, rowIndex, realmGet$verified, false);
            }
            String realmGet$selected = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$selected();
            if (realmGet$selected != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectedColKey, rowIndex, realmGet$selected, false);
            }
            String realmGet$sPic = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$sPic();
            if (realmGet$sPic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
            }
            String realmGet$childid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childid();
            if (realmGet$childid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childidColKey, rowIndex, realmGet$childid, false);
            }
            String realmGet$studentid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$studentid();
            if (realmGet$studentid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentidColKey, rowIndex, realmGet$studentid, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            }
            String realmGet$relation = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$relation();
            if (realmGet$relation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relationColKey, rowIndex, realmGet$relation, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same rid is reused instead of throwing, and every string
     * column is written, with null stored explicitly. Example: row 7 holds childname "X" and the
     * object has childname null; insertOrUpdate leaves childname null, whereas insert would throw
     * for the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, ParentChildData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ParentChildData.class);
        long tableNativePtr = table.getNativePtr();
        ParentChildDataColumnInfo columnInfo = (ParentChildDataColumnInfo) realm.getSchema().getColumnInfo(ParentChildData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH; // initialize to a non-valid row index
        Object primaryKeyValue = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
        }
        // Only a missing rid creates a row; an existing one is reused without any duplicate check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly clears a value left from an earlier save of this rid, which
            // insert never does; every string column below does the same.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$parentusername = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$parentusername();
        if (realmGet$parentusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentusernameColKey, rowIndex, realmGet$parentusername, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentusernameColKey, rowIndex, false);
        }
        String realmGet$childbarcode = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childbarcode();
        if (realmGet$childbarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childbarcodeColKey, rowIndex, realmGet$childbarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childbarcodeColKey, rowIndex, false);
        }
        String realmGet$childname = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childname();
        if (realmGet$childname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childnameColKey, rowIndex, realmGet$childname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childnameColKey, rowIndex, false);
        }
        String realmGet$childboard = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childboard();
        if (realmGet$childboard != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childboardColKey, rowIndex, realmGet$childboard, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childboardColKey, rowIndex, false);
        }
        String realmGet$childmedium = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childmedium();
        if (realmGet$childmedium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childmediumColKey, rowIndex, realmGet$childmedium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childmediumColKey, rowIndex, false);
        }
        String realmGet$childclass = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childclass();
        if (realmGet$childclass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childclassColKey, rowIndex, realmGet$childclass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childclassColKey, rowIndex, false);
        }
        String realmGet$class_ = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$class_();
        if (realmGet$class_ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_ColKey, rowIndex, realmGet$class_, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.class_ColKey, rowIndex, false);
        }
        String realmGet$verified = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$verified();
        if (realmGet$verified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verifiedColKey, rowIndex, realmGet$verified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.verifiedColKey, rowIndex, false);
        }
        String realmGet$selected = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$selected();
        if (realmGet$selected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedColKey, rowIndex, realmGet$selected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedColKey, rowIndex, false);
        }
        String realmGet$sPic = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$sPic();
        if (realmGet$sPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sPicColKey, rowIndex, false);
        }
        String realmGet$childid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childid();
        if (realmGet$childid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childidColKey, rowIndex, realmGet$childid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childidColKey, rowIndex, false);
        }
        String realmGet$studentid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$studentid();
        if (realmGet$studentid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentidColKey, rowIndex, realmGet$studentid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentidColKey, rowIndex, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$relation = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$relation();
        if (realmGet$relation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relationColKey, rowIndex, realmGet$relation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationColKey, rowIndex, false);
        }
        // Returns the key of the found or newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared lookups happen once, cached and already-managed objects
     * are skipped, and each remaining object is upserted by rid with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ParentChildData.class);
        long tableNativePtr = table.getNativePtr();
        ParentChildDataColumnInfo columnInfo = (ParentChildDataColumnInfo) realm.getSchema().getColumnInfo(ParentChildData.class);
        long pkColumnKey = columnInfo.ridColKey;
        ParentChildData object = null;
        while (objects.hasNext()) {
            object = (ParentChildData) objects.next();
            // Skips objects already handled in this batch, so the first write of a repeated
            // instance wins.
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
            long rowIndex = Table.NO_MATCH; // initialize to a non-valid row index
            Object primaryKeyValue = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
            }
            // Reuses the existing row when the rid is found and creates one otherwise; nothing in
            // this loop throws for duplicates.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) object).realmGet$rid());
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // Clears the column when the source value is null, so the row ends up matching the
                // object exactly; the same applies to every string column in this loop.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$parentusername = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$parentusername();
            if (realmGet$parentusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentusernameColKey, rowIndex, realmGet$parentusername, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentusernameColKey, rowIndex, false);
            }
            String realmGet$childbarcode = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childbarcode();
            if (realmGet$childbarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childbarcodeColKey, rowIndex, realmGet$childbarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childbarcodeColKey, rowIndex, false);
            }
            String realmGet$childname = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childname();
            if (realmGet$childname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childnameColKey, rowIndex, realmGet$childname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childnameColKey, rowIndex, false);
            }
            String realmGet$childboard = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childboard();
            if (realmGet$childboard != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childboardColKey, rowIndex, realmGet$childboard, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childboardColKey, rowIndex, false);
            }
            String realmGet$childmedium = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childmedium();
            if (realmGet$childmedium != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childmediumColKey, rowIndex, realmGet$childmedium, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childmediumColKey, rowIndex, false);
            }
            String realmGet$childclass = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childclass();
            if (realmGet$childclass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childclassColKey, rowIndex, realmGet$childclass, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childclassColKey, rowIndex, false);
            }
            String realmGet$class_ = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$class_();
            if (realmGet$class_ != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.class_ColKey, rowIndex, realmGet$class_, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.class_ColKey, rowIndex, false);
            }
            String realmGet$verified = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$verified();
            if (realmGet$verified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.verifiedColKey, rowIndex, realmGet$verified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.verifiedColKey, rowIndex, false);
            }
            String realmGet$selected = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$selected();
            if (realmGet$selected != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectedColKey, rowIndex, realmGet$selected, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selectedColKey, rowIndex, false);
            }
            String realmGet$sPic = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$sPic();
            if (realmGet$sPic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sPicColKey, rowIndex, false);
            }
            String realmGet$childid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$childid();
            if (realmGet$childid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.childidColKey, rowIndex, realmGet$childid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.childidColKey, rowIndex, false);
            }
            String realmGet$studentid = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$studentid();
            if (realmGet$studentid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentidColKey, rowIndex, realmGet$studentid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentidColKey, rowIndex, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
            }
            String realmGet$relation = ((com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface)object).realmGet$relation();
            if (realmGet$relation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relationColKey, rowIndex, realmGet$relation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relationColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged ParentChildData. Depth counts from the top-level
     * call; beyond maxDepth, or for a null input, it returns null. The cache keeps one copy per
     * source object, along with the shallowest depth it was filled at.
     */
    public static ParentChildData createDetachedCopy(ParentChildData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies the top object at depth 0, and any call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ParentChildData unmanagedObject;
        // First visit: a new unmanaged object is cached before its fields are filled, recording
        // the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new ParentChildData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already reached at this depth or shallower, so the cached copy is already as
            // complete as this call could make it and is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ParentChildData) cachedObject.object;
            }
            unmanagedObject = (ParentChildData) cachedObject.object;
            // Reached now at a shallower depth: the cached object is reused and refilled, and
            // minDepth drops, so a copy first met at depth 3 and now at depth 1 gets minDepth 1.
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) realmObject;
        // The target is unmanaged, so the rid value can be set directly; the managed rid rule
        // above does not apply to it.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$parentusername(realmSource.realmGet$parentusername());
        unmanagedCopy.realmSet$childbarcode(realmSource.realmGet$childbarcode());
        unmanagedCopy.realmSet$childname(realmSource.realmGet$childname());
        unmanagedCopy.realmSet$childboard(realmSource.realmGet$childboard());
        unmanagedCopy.realmSet$childmedium(realmSource.realmGet$childmedium());
        unmanagedCopy.realmSet$childclass(realmSource.realmGet$childclass());
        unmanagedCopy.realmSet$class_(realmSource.realmGet$class_());
        unmanagedCopy.realmSet$verified(realmSource.realmGet$verified());
        unmanagedCopy.realmSet$selected(realmSource.realmGet$selected());
        unmanagedCopy.realmSet$sPic(realmSource.realmGet$sPic());
        unmanagedCopy.realmSet$childid(realmSource.realmGet$childid());
        unmanagedCopy.realmSet$studentid(realmSource.realmGet$studentid());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$relation(realmSource.realmGet$relation());

        // The same unmanaged instance is returned that is stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, nulls
     * included, and returns realmObject. The row must be the one found by rid in copyOrUpdate, so
     * the rid written below equals the stored key.
     */
    static ParentChildData update(Realm realm, ParentChildDataColumnInfo columnInfo, ParentChildData realmObject, ParentChildData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface unmanagedSource = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ParentChildData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // rid is written again alongside the other columns; it matches the row found by the
        // lookup, so the key itself does not change.
        builder.addInteger(columnInfo.ridColKey, unmanagedSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.parentusernameColKey, unmanagedSource.realmGet$parentusername());
        builder.addString(columnInfo.childbarcodeColKey, unmanagedSource.realmGet$childbarcode());
        builder.addString(columnInfo.childnameColKey, unmanagedSource.realmGet$childname());
        builder.addString(columnInfo.childboardColKey, unmanagedSource.realmGet$childboard());
        builder.addString(columnInfo.childmediumColKey, unmanagedSource.realmGet$childmedium());
        builder.addString(columnInfo.childclassColKey, unmanagedSource.realmGet$childclass());
        builder.addString(columnInfo.class_ColKey, unmanagedSource.realmGet$class_());
        builder.addString(columnInfo.verifiedColKey, unmanagedSource.realmGet$verified());
        builder.addString(columnInfo.selectedColKey, unmanagedSource.realmGet$selected());
        builder.addString(columnInfo.sPicColKey, unmanagedSource.realmGet$sPic());
        builder.addString(columnInfo.childidColKey, unmanagedSource.realmGet$childid());
        builder.addString(columnInfo.studentidColKey, unmanagedSource.realmGet$studentid());
        builder.addString(columnInfo.branchColKey, unmanagedSource.realmGet$branch());
        builder.addString(columnInfo.relationColKey, unmanagedSource.realmGet$relation());
        // Applies the gathered values to the existing object with the same primary key instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        // The caller gets back the proxy it passed in, now reflecting the new values.
        return realmObject;
    }

    /**
     * Builds a debug string for a managed instance; an object that is deleted or whose realm is
     * closed gives "Invalid object" instead of reading fields.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Result shape: ParentChildData = proxy[{rid:5},{id:null},...,{relation:...}], one brace
        // group per column in schema order, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("ParentChildData = proxy[");
        stringBuilder.append("{rid:");
        // rid is a primitive and cannot be null, so it is appended without a null check.
        stringBuilder.append(realmGet$rid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Each nullable string is written as the literal text null when absent; the getter runs
        // twice, once for the check and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentusername:");
        stringBuilder.append(realmGet$parentusername() != null ? realmGet$parentusername() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childbarcode:");
        stringBuilder.append(realmGet$childbarcode() != null ? realmGet$childbarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childname:");
        stringBuilder.append(realmGet$childname() != null ? realmGet$childname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childboard:");
        stringBuilder.append(realmGet$childboard() != null ? realmGet$childboard() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childmedium:");
        stringBuilder.append(realmGet$childmedium() != null ? realmGet$childmedium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childclass:");
        stringBuilder.append(realmGet$childclass() != null ? realmGet$childclass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_:");
        stringBuilder.append(realmGet$class_() != null ? realmGet$class_() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verified:");
        stringBuilder.append(realmGet$verified() != null ? realmGet$verified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected:");
        stringBuilder.append(realmGet$selected() != null ? realmGet$selected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sPic:");
        stringBuilder.append(realmGet$sPic() != null ? realmGet$sPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childid:");
        stringBuilder.append(realmGet$childid() != null ? realmGet$childid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentid:");
        stringBuilder.append(realmGet$studentid() != null ? realmGet$studentid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branch:");
        stringBuilder.append(realmGet$branch() != null ? realmGet$branch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation:");
        stringBuilder.append(realmGet$relation() != null ? realmGet$relation() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's row and realm to the static helpers, which use it to check ownership,
     * thread and path.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by location only: realm path, table name and object key. Two proxies on the same row
     * hash alike whatever their field values, and the hash does not change when fields are edited.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combines the three parts with the usual 17 and 31 multipliers; a null path or table name
        // counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for key 5 the high
        // half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, with the same frozen state and the same realm version. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain unmanaged ParentChildData is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy aParentChildData = (com_galrinix_milgrasp_Parent_ParentChild_ParentChildDataRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aParentChildData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Compares file paths, treating two null paths as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy on the same row are not equal, even at the same version.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions are different objects here, though hashCode ignores
        // version; equal proxies still hash alike, because equality only adds conditions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aParentChildData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Last check: same object key, which together with the table and path means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aParentChildData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the internal class name, the same string used for the schema and table lookups
     * above.
     */
    public static String getSimpleClassName() {
        return "ParentChildData";
    }

    /**
     * Holds the internal class name as a compile-time constant, so code that needs it as a
     * constant can refer to it without loading this proxy class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ParentChildData";
    }
}
