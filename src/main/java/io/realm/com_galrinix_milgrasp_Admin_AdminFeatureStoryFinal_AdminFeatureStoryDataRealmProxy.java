/*
 * Binds the AdminFeatureStoryData model to a Realm table of 25 columns whose primary key is the
 * long rid, and moves records between that table, JSON input and plain unmanaged objects. The
 * nested column-info type turns each field name into a column key read from the live schema, and
 * each managed proxy reads and writes its row through those keys via its ProxyState. Static
 * methods create or upsert rows from a JSONObject, a JsonReader stream, single objects or
 * iterators, and createDetachedCopy copies rows back out. A proxy may only be constructed while
 * the thread-local object context holds a realm, row and column info.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;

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
 * Managed form of AdminFeatureStoryData: every persisted getter and setter is overridden to go to
 * the bound table row instead of Java fields, and the static helpers either build such proxies or
 * write rows directly through native table calls. Two proxies count as equal when they share Realm
 * path, frozen state, version, table name and object key, so identity follows the stored row
 * rather than the Java instance.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy extends AdminFeatureStoryData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved by name from the schema at runtime, so
     * the accessors never depend on where a column sits in the stored file. One instance is shared
     * by the proxies of this model and is also passed explicitly into copyOrUpdate, copy and
     * update.
     */
    static final class AdminFeatureStoryDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; every lookup by rid in this class, whether findFirstLong,
         * nativeFindFirstInt or createRowWithPrimaryKey, goes through this key.
         */
        long ridColKey;
        long idColKey;
        long featureidColKey;
        long firstnameColKey;
        long sPicColKey;
        long picColKey;
        long lastnameColKey;
        long branchColKey;
        long academicyearColKey;
        long boardColKey;
        long mediumColKey;
        long _classColKey;
        long studentnameColKey;
        long titleColKey;
        long descriptionColKey;
        long dateColKey;
        long imageColKey;
        long datetimeColKey;
        long ipColKey;
        long userColKey;
        long nameColKey;
        long usertypeColKey;
        long designationColKey;
        long approvalstatusColKey;
        long showtoColKey;

        /**
         * Reads the keys for the schema class named AdminFeatureStoryData; that name has to match
         * the one given to the builder in createExpectedObjectSchemaInfo and the one in
         * ClassNameHelper, or the lookup resolves against a different or absent class.
         */
        AdminFeatureStoryDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 25 passed to the base sizes it for exactly the 25 addColumnDetails calls below;
            // a new persisted field needs a new key field, a call here, a line in the copy method,
            // a schema property and a larger count.
            super(25);
            // The object schema is fetched once and reused for all 25 key lookups that follow.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminFeatureStoryData");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every field here, and returns the column key while also recording the
            // name-to-key mapping inside the base class.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.featureidColKey = addColumnDetails("featureid", "featureid", objectSchemaInfo);
            this.firstnameColKey = addColumnDetails("firstname", "firstname", objectSchemaInfo);
            this.sPicColKey = addColumnDetails("sPic", "sPic", objectSchemaInfo);
            this.picColKey = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.lastnameColKey = addColumnDetails("lastname", "lastname", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.academicyearColKey = addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.boardColKey = addColumnDetails("board", "board", objectSchemaInfo);
            this.mediumColKey = addColumnDetails("medium", "medium", objectSchemaInfo);
            this._classColKey = addColumnDetails("_class", "_class", objectSchemaInfo);
            this.studentnameColKey = addColumnDetails("studentname", "studentname", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.usertypeColKey = addColumnDetails("usertype", "usertype", objectSchemaInfo);
            this.designationColKey = addColumnDetails("designation", "designation", objectSchemaInfo);
            this.approvalstatusColKey = addColumnDetails("approvalstatus", "approvalstatus", objectSchemaInfo);
            this.showtoColKey = addColumnDetails("showto", "showto", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base copies its own state and the mutability
         * flag, then the 25 key fields are filled from the source.
         */
        AdminFeatureStoryDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step all 25 key fields of the new instance would stay at the long
            // default of 0, because the base constructor knows nothing about them.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so a mutable copy can be changed
            // without touching the original.
            return new AdminFeatureStoryDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument belongs to another model, so
            // callers may only pass column info of this type.
            final AdminFeatureStoryDataColumnInfo src = (AdminFeatureStoryDataColumnInfo) rawSrc;
            final AdminFeatureStoryDataColumnInfo dst = (AdminFeatureStoryDataColumnInfo) rawDst;
            // Field-by-field transfer; a key left out of this list keeps whatever value dst
            // already had, so the list has to follow the field declarations above exactly.
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.featureidColKey = src.featureidColKey;
            dst.firstnameColKey = src.firstnameColKey;
            dst.sPicColKey = src.sPicColKey;
            dst.picColKey = src.picColKey;
            dst.lastnameColKey = src.lastnameColKey;
            dst.branchColKey = src.branchColKey;
            dst.academicyearColKey = src.academicyearColKey;
            dst.boardColKey = src.boardColKey;
            dst.mediumColKey = src.mediumColKey;
            dst._classColKey = src._classColKey;
            dst.studentnameColKey = src.studentnameColKey;
            dst.titleColKey = src.titleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.dateColKey = src.dateColKey;
            dst.imageColKey = src.imageColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.ipColKey = src.ipColKey;
            dst.userColKey = src.userColKey;
            dst.nameColKey = src.nameColKey;
            dst.usertypeColKey = src.usertypeColKey;
            dst.designationColKey = src.designationColKey;
            dst.approvalstatusColKey = src.approvalstatusColKey;
            dst.showtoColKey = src.showtoColKey;
        }
    }

    /**
     * Built once when the class is initialised and afterwards handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so an accessor
     * called on a proxy that was never bound fails with NullPointerException.
     */
    private AdminFeatureStoryDataColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags of this proxy; also null until
     * realm$injectObjectContext runs, and exposed through realmGet$proxyState to the static
     * helpers and to equals.
     */
    private ProxyState<AdminFeatureStoryData> proxyState;

    /**
     * Only constructed after a caller has filled the thread-local object context; every
     * construction site in this class sets that context first and clears it afterwards.
     */
    com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy() {
        // proxyState has to be non-null here, which holds only if realm$injectObjectContext
        // already ran for this instance; from this point on the setters skip their construction
        // branch and write through to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and column info currently held by the thread-local object
     * context of the calling thread.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the state of an already bound proxy
        // with whatever context happens to be current.
        if (this.proxyState != null) {
            return;
        }
        // The context belongs to the calling thread and is only meaningful between the caller's
        // set and clear, so binding has to happen inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info; every caller in this
        // class passes the info for AdminFeatureStoryData or the columnInfo argument it received.
        this.columnInfo = (AdminFeatureStoryDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdminFeatureStoryData>(this);
        proxyState.setRealm$realm(context.getRealm());
        // From here on every getter and setter works on this row; the proxy never switches to
        // another row.
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before setConstructionFinished write anything;
        // every caller in this class sets it to false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored on the state only; none of the accessors in this class read it back.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$rid() {
        // Validating the owning Realm first makes a read from a Realm that can no longer be used
        // fail at this call, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is a required integer, so there is no null case; the cast to long changes
        // nothing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.ridColKey);
    }

    @Override
    public void realmSet$rid(long value) {
        // Unlike the string setters, the construction branch here never writes, even when default
        // values are accepted, because the key is fixed when the row is created.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is a primary key field and it cannot be changed after the object is created.
        proxyState.getRealm$realm().checkIfValid();
        // Any later call throws, including one that passes the value already stored, since nothing
        // is compared; rid enters a row only through createObjectInternal, createRowWithPrimaryKey
        // or the OsObjectBuilder calls further down.
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; the column is nullable, so null and the empty
        // string stay distinct values.
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // Writes made before setConstructionFinished take this branch, and the Realm check is
        // skipped here entirely.
        if (proxyState.isUnderConstruction()) {
            // With default values refused, as in every construction done by this class, the write
            // is dropped and the row keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key
            // rather than through the Row setters.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, which the normal path
                // below does not do.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            // Same table-level write as the null case, carrying the value instead.
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: validate the Realm, then write through the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as a null column value, not turned into an empty string.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        // Example: realmSet$id("a1") on a bound proxy stores "a1", and the next realmGet$id
        // returns "a1".
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    public String realmGet$featureid() {
        proxyState.getRealm$realm().checkIfValid();
        // Nothing is cached in a Java field; each call reads the column through featureidColKey
        // again.
        return proxyState.getRow$realm().getString(columnInfo.featureidColKey);
    }

    @Override
    public void realmSet$featureid(String value) {
        // The construction check comes before checkIfValid, so a proxy still being built can take
        // writes without its Realm being validated.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Example: with defaults accepted, a construction-time realmSet$featureid(null)
                // sets the column null with the default flag and returns without reaching
                // checkIfValid.
                row.getTable().setNull(columnInfo.featureidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.featureidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null here clears any earlier value; a later realmGet$featureid returns null, not
            // "".
            proxyState.getRow$realm().setNull(columnInfo.featureidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.featureidColKey, value);
    }

    @Override
    public String realmGet$firstname() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads go to the row every time, so two calls with a write in between return the new
        // value on the second call.
        return proxyState.getRow$realm().getString(columnInfo.firstnameColKey);
    }

    @Override
    public void realmSet$firstname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Example: under construction with defaults accepted, realmSet$firstname("abc")
            // reaches the setString call with the default flag and returns; with defaults refused
            // the same call changes nothing.
            if (value == null) {
                row.getTable().setNull(columnInfo.firstnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstnameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing and writing are separate row calls, chosen by the null test above.
            proxyState.getRow$realm().setNull(columnInfo.firstnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstnameColKey, value);
    }

    @Override
    public String realmGet$sPic() {
        proxyState.getRealm$realm().checkIfValid();
        // The key was registered under the exact name sPic; the column name is case-sensitive and
        // must stay as written in the schema.
        return proxyState.getRow$realm().getString(columnInfo.sPicColKey);
    }

    @Override
    public void realmSet$sPic(String value) {
        if (proxyState.isUnderConstruction()) {
            // Same rule as every string setter: a construction-time write without accepted
            // defaults is silently ignored, with no exception.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sPicColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sPicColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm is validated before the null test, so even a null write
        // on an unusable Realm fails.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sPicColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sPicColKey, value);
    }

    @Override
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through picColKey, a separate column from sPic; the two keys are resolved
        // independently.
        return proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    @Override
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The null case writes through the table with the row's object key, so it needs
                // only the row's key and table, not a Row setter.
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
        // Empty strings are stored as given; only a Java null clears the column.
        proxyState.getRow$realm().setString(columnInfo.picColKey, value);
    }

    @Override
    public String realmGet$lastname() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns whatever the column holds, null included, with no trimming or defaulting.
        return proxyState.getRow$realm().getString(columnInfo.lastnameColKey);
    }

    @Override
    public void realmSet$lastname(String value) {
        if (proxyState.isUnderConstruction()) {
            // The early return leaves the row as it was, so a construction-time null does not
            // clear a stored value either.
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
        // Example: realmSet$lastname("x") followed by realmSet$lastname(null) leaves the column
        // null.
        proxyState.getRow$realm().setString(columnInfo.lastnameColKey, value);
    }

    @Override
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as the other string getters, using branchColKey.
        return proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    @Override
    public void realmSet$branch(String value) {
        if (proxyState.isUnderConstruction()) {
            // Here too the only construction-time gate is the acceptDefaultValue flag from the
            // object context.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.branchColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.branchColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.branchColKey);
            return;
        }
        // Writes go to the same row the proxy was bound to in realm$injectObjectContext; there is
        // no way to retarget it.
        proxyState.getRow$realm().setString(columnInfo.branchColKey, value);
    }

    @Override
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a plain string column; nothing here parses or checks its format.
        return proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    @Override
    public void realmSet$academicyear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The default-flagged null write mirrors the one for every other nullable string
                // column.
                row.getTable().setNull(columnInfo.academicyearColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.academicyearColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.academicyearColKey);
            return;
        }
        // A value written here is read back unchanged by realmGet$academicyear.
        proxyState.getRow$realm().setString(columnInfo.academicyearColKey, value);
    }

    @Override
    public String realmGet$board() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through boardColKey, resolved at schema load time rather than fixed in code.
        return proxyState.getRow$realm().getString(columnInfo.boardColKey);
    }

    @Override
    public void realmSet$board(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction with defaults refused, as in copyOrUpdate, newProxyInstance and the
            // JSON path, makes this call a no-op.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.boardColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.boardColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.boardColKey);
            return;
        }
        // Example: realmSet$board("b") on a bound proxy writes "b"; realmGet$board then returns
        // "b".
        proxyState.getRow$realm().setString(columnInfo.boardColKey, value);
    }

    @Override
    public String realmGet$medium() {
        proxyState.getRealm$realm().checkIfValid();
        // No conversion: the stored string is returned as is, or null.
        return proxyState.getRow$realm().getString(columnInfo.mediumColKey);
    }

    @Override
    public void realmSet$medium(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes do not throw here even if the Realm could not be validated,
            // since checkIfValid is reached only after construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediumColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediumColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediumColKey);
            return;
        }
        // Each setter writes a single column; there is no batching across fields.
        proxyState.getRow$realm().setString(columnInfo.mediumColKey, value);
    }

    @Override
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through _classColKey, the key registered for the column named _class.
        return proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    @Override
    public void realmSet$_class(String value) {
        if (proxyState.isUnderConstruction()) {
            // The default-value test happens before the row is even fetched from the state.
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
        // Example: realmSet$_class("c") writes "c" to the _class column of the bound row.
        proxyState.getRow$realm().setString(columnInfo._classColKey, value);
    }

    @Override
    public String realmGet$studentname() {
        proxyState.getRealm$realm().checkIfValid();
        // Null stays null here; toString is where a null value is rendered as the text null.
        return proxyState.getRow$realm().getString(columnInfo.studentnameColKey);
    }

    @Override
    public void realmSet$studentname(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction rules match the other string fields: dropped unless defaults are
            // accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentnameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentnameColKey);
            return;
        }
        // The row write happens only after validation succeeded; a failed check leaves the column
        // unchanged.
        proxyState.getRow$realm().setString(columnInfo.studentnameColKey, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter never writes, so reading is possible on a proxy whose setters would be
        // ignored.
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // A construction-time write is either fully applied with the default flag or fully
            // dropped; there is no partial case.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        // Example: realmSet$title("t") stores "t"; realmSet$title("") stores the empty string, not
        // null.
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text without any length limit or truncation in this code.
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null during construction goes through setNull on the table with the default flag
                // set to true.
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        // Strings of any length are passed to the row unchanged.
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @Override
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a string, so whatever date text was stored comes back verbatim with no
        // parsing.
        return proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes depend only on acceptDefaultValue, never on the value
            // itself.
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
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColKey);
            return;
        }
        // Example: realmSet$date("d") writes the text "d"; nothing checks that it looks like a
        // date.
        proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }

    @Override
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the image column as text; nothing here loads or checks what the text refers to.
        return proxyState.getRow$realm().getString(columnInfo.imageColKey);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null for image during construction is written as a default null when defaults
                // are accepted.
                row.getTable().setNull(columnInfo.imageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageColKey);
            return;
        }
        // The value is stored verbatim; the proxy keeps no copy of it.
        proxyState.getRow$realm().setString(columnInfo.imageColKey, value);
    }

    @Override
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored separately from date; the two columns are read and written independently.
        return proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    @Override
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            // The construction branch ends in a return either way, so the normal path below never
            // runs during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.datetimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.datetimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.datetimeColKey);
            return;
        }
        // Example: realmSet$datetime("e") writes "e" and leaves the date column untouched.
        proxyState.getRow$realm().setString(columnInfo.datetimeColKey, value);
    }

    @Override
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through ipColKey like every other string column.
        return proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    @Override
    public void realmSet$ip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A default-flagged null write, matching the other nullable columns.
                row.getTable().setNull(columnInfo.ipColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ipColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ipColKey);
            return;
        }
        // The value is written exactly as given.
        proxyState.getRow$realm().setString(columnInfo.ipColKey, value);
    }

    @Override
    public String realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through userColKey; the column holds plain text.
        return proxyState.getRow$realm().getString(columnInfo.userColKey);
    }

    @Override
    public void realmSet$user(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction when defaults are refused.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userColKey);
            return;
        }
        // Example: realmSet$user(null) on a bound proxy clears the column; realmGet$user then
        // returns null.
        proxyState.getRow$realm().setString(columnInfo.userColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through nameColKey, distinct from the firstname, lastname and studentname columns.
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Same construction-time gate as the other setters.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        // Overwrites any previous value in the name column of the bound row.
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$usertype() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a plain string; nothing here restricts it to a fixed set of values.
        return proxyState.getRow$realm().getString(columnInfo.usertypeColKey);
    }

    @Override
    public void realmSet$usertype(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes with defaults refused leave usertype unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usertypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.usertypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usertypeColKey);
            return;
        }
        // Example: realmSet$usertype("u") stores "u" verbatim, with no check against allowed
        // values.
        proxyState.getRow$realm().setString(columnInfo.usertypeColKey, value);
    }

    @Override
    public String realmGet$designation() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through designationColKey.
        return proxyState.getRow$realm().getString(columnInfo.designationColKey);
    }

    @Override
    public void realmSet$designation(String value) {
        if (proxyState.isUnderConstruction()) {
            // The construction check does not look at the value, so null and non-null are treated
            // alike here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.designationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.designationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.designationColKey);
            return;
        }
        // Overwrites the designation column of the bound row.
        proxyState.getRow$realm().setString(columnInfo.designationColKey, value);
    }

    @Override
    public String realmGet$approvalstatus() {
        proxyState.getRealm$realm().checkIfValid();
        // Returned as stored text; nothing in this class interprets the status value.
        return proxyState.getRow$realm().getString(columnInfo.approvalstatusColKey);
    }

    @Override
    public void realmSet$approvalstatus(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are dropped unless defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.approvalstatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.approvalstatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.approvalstatusColKey);
            return;
        }
        // Example: realmSet$approvalstatus("p") writes "p"; no transition between statuses is
        // enforced here.
        proxyState.getRow$realm().setString(columnInfo.approvalstatusColKey, value);
    }

    @Override
    public String realmGet$showto() {
        proxyState.getRealm$realm().checkIfValid();
        // Last of the 25 columns; read through showtoColKey.
        return proxyState.getRow$realm().getString(columnInfo.showtoColKey);
    }

    @Override
    public void realmSet$showto(String value) {
        if (proxyState.isUnderConstruction()) {
            // Same construction gate as every other string setter in this class.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.showtoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtoColKey);
            return;
        }
        // Overwrites the showto column of the bound row with the given text.
        proxyState.getRow$realm().setString(columnInfo.showtoColKey, value);
    }

    /**
     * Describes the table shape Realm expects for this model: 25 persisted properties, rid first.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 25 matches the number of addPersistedProperty calls below and the 0 the number of
        // computed properties; the class name matches the one used in the column-info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminFeatureStoryData", false, 25, 0);
        // rid is an INTEGER flagged as primary key, indexed and required, which is why the stream
        // reader rejects a null rid.
        builder.addPersistedProperty("", "rid", RealmFieldType.INTEGER, true, true, true);
        // Every other property is a STRING with all three flags false: not a key, not indexed and
        // nullable, so every string setter accepts null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "featureid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sPic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "academicyear", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "board", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "medium", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "studentname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "usertype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "designation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "approvalstatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showto", RealmFieldType.STRING, false, false, false);
        // build turns the builder into the immutable schema info kept in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; a new ColumnInfo is created on each call.
     */
    public static AdminFeatureStoryDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminFeatureStoryDataColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed object from a JSONObject: with update set it first looks for a
     * row whose rid equals json.rid and wraps it, otherwise it creates a new row with that key,
     * then copies each present field through the proxy setters. Keys absent from the JSON leave
     * the field untouched; an explicit JSON null clears it.
     */
    public static AdminFeatureStoryData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so no column is skipped when createObjectInternal creates a new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy obj = null;
        // Only the update path looks for an existing row; without update a new row is always
        // requested.
        if (update) {
            Table table = realm.getTable(AdminFeatureStoryData.class);
            AdminFeatureStoryDataColumnInfo columnInfo = (AdminFeatureStoryDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeatureStoryData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long objKey = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a missing rid skips the lookup and
            // leads to the exception further down.
            if (!json.isNull("rid")) {
                // getLong throws JSONException when the value cannot be read as a long, for
                // example a non-numeric string.
                objKey = table.findFirstLong(pkColumnKey, json.getLong("rid"));
            }
            // A match means the existing row is wrapped instead of a new one being created.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set just around the constructor, with defaults refused, so
                    // the new proxy binds to the found row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(AdminFeatureStoryData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy();
                } finally {
                    // The finally keeps a failing construction from leaving this thread's context
                    // set.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row with that rid exists.
        if (obj == null) {
            if (json.has("rid")) {
                // A JSON null rid is passed on to createObjectInternal as a null primary key
                // value.
                if (json.isNull("rid")) {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy) realm.createObjectInternal(AdminFeatureStoryData.class, null, true, excludeFields);
                } else {
                    // Example: {"rid": 7} without update, or with update and no row 7, requests a
                    // new row with primary key 7.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy) realm.createObjectInternal(AdminFeatureStoryData.class, json.getLong("rid"), true, excludeFields);
                }
            } else {
                // Thrown for any JSON without a rid key, whether or not update was requested.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // The has check must come before isNull, because isNull alone is also true for a missing
        // key and would clear the column.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // getString turns non-string values into their string form, so {"featureid": 12} stores
        // "12".
        if (json.has("featureid")) {
            if (json.isNull("featureid")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$featureid(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$featureid((String) json.getString("featureid"));
            }
        }
        // Example: with update and {"rid":3,"firstname":"abc"}, only firstname changes; every
        // other column of row 3 keeps its value.
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$firstname(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$firstname((String) json.getString("firstname"));
            }
        }
        // Each setter here runs after construction finished, so it goes through checkIfValid and
        // writes straight to the row.
        if (json.has("sPic")) {
            if (json.isNull("sPic")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$sPic(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$sPic((String) json.getString("sPic"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$pic(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$pic((String) json.getString("pic"));
            }
        }
        // A nested JSON array or object under this key is stored as its string form by getString
        // rather than rejected.
        if (json.has("lastname")) {
            if (json.isNull("lastname")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$lastname(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$lastname((String) json.getString("lastname"));
            }
        }
        // Key matching is case-sensitive: a key "Branch" would be ignored and the column left
        // alone.
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$branch(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$branch((String) json.getString("branch"));
            }
        }
        if (json.has("academicyear")) {
            if (json.isNull("academicyear")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$academicyear(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$academicyear((String) json.getString("academicyear"));
            }
        }
        if (json.has("board")) {
            if (json.isNull("board")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$board(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$board((String) json.getString("board"));
            }
        }
        if (json.has("medium")) {
            if (json.isNull("medium")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$medium(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$medium((String) json.getString("medium"));
            }
        }
        // The JSON key is exactly _class, matching the stored column name.
        if (json.has("_class")) {
            if (json.isNull("_class")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$_class(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$_class((String) json.getString("_class"));
            }
        }
        if (json.has("studentname")) {
            if (json.isNull("studentname")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$studentname(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$studentname((String) json.getString("studentname"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$date(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$image(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$image((String) json.getString("image"));
            }
        }
        // datetime and date are separate keys; one may be present without the other.
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$datetime(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$datetime((String) json.getString("datetime"));
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$ip(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$ip((String) json.getString("ip"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$user(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$user((String) json.getString("user"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("usertype")) {
            if (json.isNull("usertype")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$usertype(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$usertype((String) json.getString("usertype"));
            }
        }
        if (json.has("designation")) {
            if (json.isNull("designation")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$designation(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$designation((String) json.getString("designation"));
            }
        }
        if (json.has("approvalstatus")) {
            if (json.isNull("approvalstatus")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$approvalstatus(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$approvalstatus((String) json.getString("approvalstatus"));
            }
        }
        if (json.has("showto")) {
            if (json.isNull("showto")) {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$showto(null);
            } else {
                ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj).realmSet$showto((String) json.getString("showto"));
            }
        }
        // The result is the managed proxy itself, already bound to its row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged AdminFeatureStoryData and only then
     * copies it into the Realm, so nothing is written until the whole object has been read and a
     * rid was seen.
     */
    @SuppressWarnings("cast")
    public static AdminFeatureStoryData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Tracks whether rid appeared anywhere in the object; it may come after the other keys.
        boolean jsonHasPrimaryKey = false;
        // A plain instance, not bound to any row; the setters below fill it before copyToRealm.
        final AdminFeatureStoryData obj = new AdminFeatureStoryData();
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) obj;
        reader.beginObject();
        // Keys are handled in stream order; when a key repeats, the later value is the one set
        // last.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // Null is tested with peek before reading, since nextLong cannot consume a null
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rid' to null.");
                } else {
                    // nextLong also accepts a string holding a number and throws when the value
                    // does not fit in a long.
                    objProxy.realmSet$rid((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                // nextString also returns numbers as text, so {"id": 5} sets "5".
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null so the next nextName call starts at the
                    // following key.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("featureid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$featureid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$featureid(null);
                }
            } else if (name.equals("firstname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstname(null);
                }
            } else if (name.equals("sPic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sPic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sPic(null);
                }
            } else if (name.equals("pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                }
            } else if (name.equals("lastname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastname(null);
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
            } else if (name.equals("studentname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$studentname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$studentname(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$datetime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$datetime(null);
                }
            } else if (name.equals("ip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                }
            } else if (name.equals("user")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("usertype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usertype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usertype(null);
                }
            } else if (name.equals("designation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$designation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$designation(null);
                }
            } else if (name.equals("approvalstatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$approvalstatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$approvalstatus(null);
                }
            } else if (name.equals("showto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$showto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showto(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        reader.endObject();
        // Example: {"title":"t"} is read completely and then rejected here, because rid never
        // appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // The managed copy is returned; the unmanaged obj is not bound to the Realm afterwards.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already exists in a new proxy by setting the thread-local context just
     * around the constructor.
     */
    private static com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused and no fields are excluded, so construction never writes to the
        // row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdminFeatureStoryData.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns an object into a managed one of this Realm: objects already managed here are returned
     * as is, cached sources return their earlier result, and otherwise the row with the same rid
     * is updated when update is set, or a new row is copied in.
     */
    public static AdminFeatureStoryData copyOrUpdate(Realm realm, AdminFeatureStoryDataColumnInfo columnInfo, AdminFeatureStoryData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            // A proxy with no Realm in its state is treated like an unmanaged object and copied.
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) cachedProxy).realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads: one from another thread is rejected even
                // if it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means same file, so the object is already stored here and needs no
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so a source seen twice in one
        // operation yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdminFeatureStoryData) cachedRealmObject;
        }

        AdminFeatureStoryData realmObject = null;
        // canUpdate starts as the caller's request and is turned off when no row with this rid
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AdminFeatureStoryData.class);
            long pkColumnKey = columnInfo.ridColKey;
            // Reads rid from the source through the interface, whether the source is unmanaged or
            // a proxy from another file.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
            // No row with that rid, so the copy path below creates one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with the caller's columnInfo, not one fetched again
                    // from the schema.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy();
                    // The source is cached before update runs, so a repeat of the same source in
                    // this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so the thread's context never outlives this construction.
                    objectContext.clear();
                }
            }
        }

        // Example: update set and a row with rid 4 exists, so update overwrites row 4; otherwise
        // copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of the source through an OsObjectBuilder and returns a
     * proxy bound to it.
     */
    public static AdminFeatureStoryData copy(Realm realm, AdminFeatureStoryDataColumnInfo columnInfo, AdminFeatureStoryData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier copy, so the same source is never inserted twice in one
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdminFeatureStoryData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) newObject;

        Table table = realm.getTable(AdminFeatureStoryData.class);
        // The builder collects every column value first and creates the row in one step; flags are
        // passed through from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ridColKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) realmObjectSource).realmGet$rid());
        // Null strings are passed to the builder as they are.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.featureidColKey, realmObjectSource.realmGet$featureid());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.sPicColKey, realmObjectSource.realmGet$sPic());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.boardColKey, realmObjectSource.realmGet$board());
        builder.addString(columnInfo.mediumColKey, realmObjectSource.realmGet$medium());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.studentnameColKey, realmObjectSource.realmGet$studentname());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        builder.addString(columnInfo.approvalstatusColKey, realmObjectSource.realmGet$approvalstatus());
        builder.addString(columnInfo.showtoColKey, realmObjectSource.realmGet$showto());

        // createNewObject creates the row from the collected values; newProxyInstance then binds a
        // proxy to it.
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source reuse this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object through native table calls without building a proxy and returns its
     * object key; a second object with the same rid makes this throw.
     */
    public static long insert(Realm realm, AdminFeatureStoryData object, Map<RealmModel,Long> cache) {
        // An unfrozen proxy already stored in this file is not inserted again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminFeatureStoryData.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        AdminFeatureStoryDataColumnInfo columnInfo = (AdminFeatureStoryDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeatureStoryData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Boxing the long rid never gives null, so the check below always passes and the lookup
        // always runs.
        Object primaryKeyValue = objProxy.realmGet$rid();
        if (primaryKeyValue != null) {
            // Searches the primary-key column for the rid value.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No existing row, so one is created with rid as its key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$rid());
        } else {
            // A row with this rid already exists, so the insert is refused.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes; the map goes from the source object to its object
        // key.
        cache.put(object, rowIndex);
        String realmGet$id = objProxy.realmGet$id();
        // Null strings are skipped, so the column keeps the value it was given when the row was
        // created.
        if (realmGet$id != null) {
            // The final false marks this as a regular write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$featureid = objProxy.realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        }
        String realmGet$firstname = objProxy.realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        }
        String realmGet$sPic = objProxy.realmGet$sPic();
        if (realmGet$sPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
        }
        String realmGet$pic = objProxy.realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        }
        String realmGet$lastname = objProxy.realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        }
        String realmGet$branch = objProxy.realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$academicyear = objProxy.realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        }
        String realmGet$board = objProxy.realmGet$board();
        if (realmGet$board != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
        }
        String realmGet$medium = objProxy.realmGet$medium();
        if (realmGet$medium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
        }
        String realmGet$_class = objProxy.realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        }
        String realmGet$studentname = objProxy.realmGet$studentname();
        if (realmGet$studentname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentnameColKey, rowIndex, realmGet$studentname, false);
        }
        String realmGet$title = objProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$description = objProxy.realmGet$description();
        if (realmGet$description != null) {
            // Example: an object with description "d" and title null gets "d" written and no call
            // made for title.
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$date = objProxy.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
        }
        String realmGet$image = objProxy.realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        }
        String realmGet$datetime = objProxy.realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        }
        String realmGet$ip = objProxy.realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        }
        String realmGet$user = objProxy.realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$usertype = objProxy.realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
        }
        String realmGet$designation = objProxy.realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
        }
        String realmGet$approvalstatus = objProxy.realmGet$approvalstatus();
        if (realmGet$approvalstatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, realmGet$approvalstatus, false);
        }
        String realmGet$showto = objProxy.realmGet$showto();
        if (realmGet$showto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtoColKey, rowIndex, realmGet$showto, false);
        }
        // The same key is returned that was stored in the cache above.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once before the
     * loop and reused for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminFeatureStoryData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeatureStoryDataColumnInfo columnInfo = (AdminFeatureStoryDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeatureStoryData.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminFeatureStoryData object = null;
        while (objects.hasNext()) {
            // Every element must be an AdminFeatureStoryData; any other model throws
            // ClassCastException here.
            object = (AdminFeatureStoryData) objects.next();
            // An object already in the cache is skipped, so the same instance listed twice is
            // inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already stored in this file only has its key recorded, then the
                        // loop moves on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // As in single insert, boxing rid never yields null, so the lookup always runs.
                Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
                } else {
                    // A duplicate rid throws mid-loop; rows written for earlier elements stay
                    // written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the column writes, matching the single-object form.
                cache.put(object, rowIndex);
                String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    // Null strings are skipped here as well, leaving the new row's column as
                    // created.
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$featureid = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$featureid();
                if (realmGet$featureid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
                }
                String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$firstname();
                if (realmGet$firstname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
                }
                String realmGet$sPic = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$sPic();
                if (realmGet$sPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
                }
                String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
                }
                String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$lastname();
                if (realmGet$lastname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
                }
                String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$branch();
                if (realmGet$branch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
                }
                String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$academicyear();
                if (realmGet$academicyear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
                }
                String realmGet$board = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$board();
                if (realmGet$board != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
                }
                String realmGet$medium = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$medium();
                if (realmGet$medium != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
                }
                String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$_class();
                if (realmGet$_class != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
                }
                String realmGet$studentname = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$studentname();
                if (realmGet$studentname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentnameColKey, rowIndex, realmGet$studentname, false);
                }
                String realmGet$title = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$description = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
                }
                String realmGet$image = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$image();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
                }
                String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$datetime();
                if (realmGet$datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
                }
                String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
                }
                String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
                }
                String realmGet$name = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
                }
                String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$designation();
                if (realmGet$designation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
                }
                String realmGet$approvalstatus = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$approvalstatus();
                if (realmGet$approvalstatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, realmGet$approvalstatus, false);
                }
                String realmGet$showto = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$showto();
                if (realmGet$showto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtoColKey, rowIndex, realmGet$showto, false);
                }
            }
        }
    }

    /**
     * Upsert of one object through native calls: an existing row with the same rid is reused
     * instead of refused, and every string column is written, null included, so the row ends up
     * matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, AdminFeatureStoryData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // As in insert, a proxy already stored in this file just returns its object key and
            // nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminFeatureStoryData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeatureStoryDataColumnInfo columnInfo = (AdminFeatureStoryDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeatureStoryData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Boxing rid never gives null, so the lookup always runs.
        Object primaryKeyValue = objProxy.realmGet$rid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
        }
        // Only a missing row is created; an existing one is overwritten in place with no
        // exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$rid());
        }
        // The cache records the row key whether it was found or created.
        cache.put(object, rowIndex);
        String realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null clears a stale value: a row with firstname "a" and an object with
            // firstname null ends with firstname null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$featureid = objProxy.realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        } else {
            // This else branch is the difference from insert, which leaves the column untouched on
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
        }
        String realmGet$firstname = objProxy.realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
        }
        String realmGet$sPic = objProxy.realmGet$sPic();
        if (realmGet$sPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sPicColKey, rowIndex, false);
        }
        String realmGet$pic = objProxy.realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
        }
        String realmGet$lastname = objProxy.realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
        }
        String realmGet$branch = objProxy.realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$academicyear = objProxy.realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
        }
        String realmGet$board = objProxy.realmGet$board();
        if (realmGet$board != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.boardColKey, rowIndex, false);
        }
        String realmGet$medium = objProxy.realmGet$medium();
        if (realmGet$medium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediumColKey, rowIndex, false);
        }
        String realmGet$_class = objProxy.realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
        }
        String realmGet$studentname = objProxy.realmGet$studentname();
        if (realmGet$studentname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentnameColKey, rowIndex, realmGet$studentname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentnameColKey, rowIndex, false);
        }
        String realmGet$title = objProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Example: an existing row with title "old" and an object with title "new" ends with
            // title "new".
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$description = objProxy.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$date = objProxy.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        String realmGet$image = objProxy.realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
        }
        String realmGet$datetime = objProxy.realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
        }
        String realmGet$ip = objProxy.realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
        }
        String realmGet$user = objProxy.realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowIndex, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$usertype = objProxy.realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, rowIndex, false);
        }
        String realmGet$designation = objProxy.realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, rowIndex, false);
        }
        String realmGet$approvalstatus = objProxy.realmGet$approvalstatus();
        if (realmGet$approvalstatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, realmGet$approvalstatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, false);
        }
        String realmGet$showto = objProxy.realmGet$showto();
        if (realmGet$showto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtoColKey, rowIndex, realmGet$showto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtoColKey, rowIndex, false);
        }
        // Returns the key of the found or newly created row.
        return rowIndex;
    }

    /**
     * Batch upsert: same per-object rules as single insertOrUpdate, with the table and column info
     * resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminFeatureStoryData.class);
        long tableNativePtr = table.getNativePtr();
        AdminFeatureStoryDataColumnInfo columnInfo = (AdminFeatureStoryDataColumnInfo) realm.getSchema().getColumnInfo(AdminFeatureStoryData.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminFeatureStoryData object = null;
        while (objects.hasNext()) {
            object = (AdminFeatureStoryData) objects.next();
            // Instances seen earlier in this call, or cached by the caller, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already stored in this file only has its object key recorded.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
                }
                // Unlike the batch insert, a found row is reused, so duplicate rids in the input
                // update one row in turn.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$rid());
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    // A null value clears the column, so the last object written for a rid decides
                    // every column of that row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$featureid = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$featureid();
                if (realmGet$featureid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
                }
                String realmGet$firstname = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$firstname();
                if (realmGet$firstname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstnameColKey, rowIndex, realmGet$firstname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstnameColKey, rowIndex, false);
                }
                String realmGet$sPic = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$sPic();
                if (realmGet$sPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sPicColKey, rowIndex, realmGet$sPic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sPicColKey, rowIndex, false);
                }
                String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
                }
                String realmGet$lastname = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$lastname();
                if (realmGet$lastname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastnameColKey, rowIndex, realmGet$lastname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastnameColKey, rowIndex, false);
                }
                String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$branch();
                if (realmGet$branch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
                }
                String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$academicyear();
                if (realmGet$academicyear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
                }
                String realmGet$board = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$board();
                if (realmGet$board != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.boardColKey, rowIndex, realmGet$board, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.boardColKey, rowIndex, false);
                }
                String realmGet$medium = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$medium();
                if (realmGet$medium != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, rowIndex, realmGet$medium, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediumColKey, rowIndex, false);
                }
                String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$_class();
                if (realmGet$_class != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
                }
                String realmGet$studentname = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$studentname();
                if (realmGet$studentname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentnameColKey, rowIndex, realmGet$studentname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentnameColKey, rowIndex, false);
                }
                String realmGet$title = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$description = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
                }
                String realmGet$image = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$image();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
                }
                String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$datetime();
                if (realmGet$datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
                }
                String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
                }
                String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowIndex, false);
                }
                String realmGet$name = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, rowIndex, false);
                }
                String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$designation();
                if (realmGet$designation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, rowIndex, false);
                }
                String realmGet$approvalstatus = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$approvalstatus();
                if (realmGet$approvalstatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, realmGet$approvalstatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, false);
                }
                String realmGet$showto = ((com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) object).realmGet$showto();
                if (realmGet$showto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtoColKey, rowIndex, realmGet$showto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtoColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new or cached unmanaged object; the depth arguments bound
     * recursion through references, and this model has none, so they only decide between returning
     * null, reusing or refilling.
     */
    public static AdminFeatureStoryData createDetachedCopy(AdminFeatureStoryData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null; a null realmObject also returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdminFeatureStoryData unmanagedObject;
        // First visit: a new unmanaged object is created and cached with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new AdminFeatureStoryData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AdminFeatureStoryData)cachedObject.object;
            }
            unmanagedObject = (AdminFeatureStoryData)cachedObject.object;
            // Lowering minDepth records the shallowest depth at which this row was reached.
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) realmObject;
        // rid is copied first like any other field; on an unmanaged object the setter is a plain
        // field write.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$featureid(realmSource.realmGet$featureid());
        unmanagedCopy.realmSet$firstname(realmSource.realmGet$firstname());
        unmanagedCopy.realmSet$sPic(realmSource.realmGet$sPic());
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());
        unmanagedCopy.realmSet$lastname(realmSource.realmGet$lastname());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$academicyear(realmSource.realmGet$academicyear());
        unmanagedCopy.realmSet$board(realmSource.realmGet$board());
        unmanagedCopy.realmSet$medium(realmSource.realmGet$medium());
        unmanagedCopy.realmSet$_class(realmSource.realmGet$_class());
        unmanagedCopy.realmSet$studentname(realmSource.realmGet$studentname());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$user(realmSource.realmGet$user());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$usertype(realmSource.realmGet$usertype());
        unmanagedCopy.realmSet$designation(realmSource.realmGet$designation());
        unmanagedCopy.realmSet$approvalstatus(realmSource.realmGet$approvalstatus());
        unmanagedCopy.realmSet$showto(realmSource.realmGet$showto());

        // The same unmanaged instance that was cached is returned.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with all field values of newObject through an
     * OsObjectBuilder and returns the managed target.
     */
    static AdminFeatureStoryData update(Realm realm, AdminFeatureStoryDataColumnInfo columnInfo, AdminFeatureStoryData realmObject, AdminFeatureStoryData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // realmObjectTarget is not used for writing; the row is found by the builder from the
        // values it collects.
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface) newObject;
        Table table = realm.getTable(AdminFeatureStoryData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        // Every string column is written, null included, so the row ends up matching newObject
        // exactly.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.featureidColKey, realmObjectSource.realmGet$featureid());
        builder.addString(columnInfo.firstnameColKey, realmObjectSource.realmGet$firstname());
        builder.addString(columnInfo.sPicColKey, realmObjectSource.realmGet$sPic());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.lastnameColKey, realmObjectSource.realmGet$lastname());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.boardColKey, realmObjectSource.realmGet$board());
        builder.addString(columnInfo.mediumColKey, realmObjectSource.realmGet$medium());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.studentnameColKey, realmObjectSource.realmGet$studentname());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        builder.addString(columnInfo.approvalstatusColKey, realmObjectSource.realmGet$approvalstatus());
        builder.addString(columnInfo.showtoColKey, realmObjectSource.realmGet$showto());

        // Applies all collected values to the existing row in one step.
        builder.updateExistingTopLevelObject();
        // The managed proxy passed in is returned, not newObject.
        return realmObject;
    }

    /**
     * Lists every column of the bound row, or a fixed message when the object is no longer valid.
     */
    @Override
    public String toString() {
        // The validity check runs first, so an invalid object never reaches the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: AdminFeatureStoryData = proxy[{rid:5},{id:null},...] with each field in
        // braces and commas between them.
        StringBuilder stringBuilder = new StringBuilder("AdminFeatureStoryData = proxy[");
        stringBuilder.append("{rid:");
        // rid is a long and cannot be null, so it is appended with no null test.
        stringBuilder.append(realmGet$rid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // A null string column is printed as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureid:");
        stringBuilder.append(realmGet$featureid() != null ? realmGet$featureid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname() != null ? realmGet$firstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sPic:");
        stringBuilder.append(realmGet$sPic() != null ? realmGet$sPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(realmGet$lastname() != null ? realmGet$lastname() : "null");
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
        stringBuilder.append("{studentname:");
        stringBuilder.append(realmGet$studentname() != null ? realmGet$studentname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usertype:");
        stringBuilder.append(realmGet$usertype() != null ? realmGet$usertype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designation:");
        stringBuilder.append(realmGet$designation() != null ? realmGet$designation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalstatus:");
        stringBuilder.append(realmGet$approvalstatus() != null ? realmGet$approvalstatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showto:");
        stringBuilder.append(realmGet$showto() != null ? realmGet$showto() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field, showto, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state to the static helpers, which read its Realm and row to decide whether an
     * object is already stored here.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17 and 31 scheme, so proxies that
     * equals treats as the same row hash alike.
     */
    @Override
    public int hashCode() {
        // A proxy whose Realm path is null contributes 0 for that part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5; key 4294967297 gives 4294967296 after
        // the xor, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they come from the same file, frozen state, version, table
     * and row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same proxy class is accepted, so a plain unmanaged AdminFeatureStoryData
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy aAdminFeatureStoryData = (com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAdminFeatureStoryData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // The null-aware test treats two null paths as matching.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live copy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match as well, so the same row seen at two versions is not equal; hashCode
        // ignores the version, which stays consistent with this.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminFeatureStoryData.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-aware like the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last test: both proxies must point at the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aAdminFeatureStoryData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model name AdminFeatureStoryData, the same string used for the schema lookups
     * above.
     */
    public static String getSimpleClassName() {
        return "AdminFeatureStoryData";
    }

    /**
     * The internal class name is kept as a constant so it can be used where a compile-time value
     * is required.
     */
    public static final class ClassNameHelper {
        /**
         * Must equal the name given to the schema builder and the column-info lookup, or the model
         * cannot be matched to its table.
         */
        public static final String INTERNAL_CLASS_NAME = "AdminFeatureStoryData";
    }
}
