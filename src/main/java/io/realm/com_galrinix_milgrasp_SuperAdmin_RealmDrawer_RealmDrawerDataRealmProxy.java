/*
 * Binds the RealmDrawerData model to a Realm table of twelve columns: a nullable integer primary
 * key id, ten nullable strings and a nullable integer androidOrder. A proxy instance reads and
 * writes one stored row. It does so through the column keys held in RealmDrawerDataColumnInfo and
 * the Realm and row held in proxyState, which realm$injectObjectContext fills from a thread-local
 * context that the static factories set just before construction and clear right after. The static
 * methods bring data in from a JSONObject, from a JsonReader stream, by copying or updating
 * through OsObjectBuilder, or by writing straight to native columns in insert and insertOrUpdate.
 * Each of these first resolves the row by its id. createDetachedCopy moves data back out into a
 * plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.SuperAdmin.RealmDrawer.RealmDrawerData;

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

/** RealmProxy for RealmDrawerData objects. */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy
        extends RealmDrawerData
        implements RealmObjectProxy,
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface {

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy expects, property by
     * property.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the twelve persisted columns in a fixed order. The name strings used here are the
     * same ones the RealmDrawerDataColumnInfo constructor looks up and the same keys the JSON
     * importers read, so renaming a property means changing all three places together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for twelve persisted and zero computed properties, matching the
        // twelve addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmDrawerData", false, 12, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, true, false);
        // Every column after id passes false, false, false: not a key, not indexed, and not
        // required, so setters and importers may store null in each of them.
        builder.addPersistedProperty("", "viewName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "visibleon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mobileCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidExpandable", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidExpandLinksIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidExpandabledata", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidExpandLinks", RealmFieldType.STRING, false, false, false);
        // androidOrder is the only non-key INTEGER column; its getter and setter expose it as a
        // nullable Integer, so an unset order reads back as null rather than zero.
        builder.addPersistedProperty("", "androidOrder", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "accessedBy", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class initialisation; every caller gets the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys for the schema this proxy was created against; every getter and setter indexes
     * the row with one of these, so the field must be set before any accessor runs.
     */
    private RealmDrawerDataColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and tracks whether construction is still in progress,
     * which the setters use to tell field-initializer writes from ordinary writes. It stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<RealmDrawerData> proxyState;

    /**
     * Holds the table's internal name as a constant; it equals the name given to the schema
     * builder and the one returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmDrawerData";
    }

    /**
     * Caches the numeric column key of each of the twelve properties so accessors can index the
     * row without looking up names. Instances come either from a live schema, through the first
     * constructor, or as a copy of another instance, through the second.
     */
    static final class RealmDrawerDataColumnInfo extends ColumnInfo {
        long idColKey;
        long viewNameColKey;
        long visibleonColKey;
        long mobileCategoryColKey;
        long androidIconColKey;
        long androidLinkColKey;
        long androidExpandableColKey;
        long androidExpandLinksIconColKey;
        long androidExpandabledataColKey;
        long androidExpandLinksColKey;
        long androidOrderColKey;
        long accessedByColKey;

        RealmDrawerDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Twelve matches the number of addColumnDetails calls below; each call resolves one
            // property name against the stored object schema and returns that column's key.
            super(12);
            // The schema is fetched under the same name the builder used, so the keys read here
            // reflect the schema held in schemaInfo rather than the expected layout built above.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDrawerData");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.viewNameColKey = addColumnDetails("viewName", "viewName", objectSchemaInfo);
            this.visibleonColKey = addColumnDetails("visibleon", "visibleon", objectSchemaInfo);
            this.mobileCategoryColKey = addColumnDetails("mobileCategory", "mobileCategory", objectSchemaInfo);
            this.androidIconColKey = addColumnDetails("androidIcon", "androidIcon", objectSchemaInfo);
            this.androidLinkColKey = addColumnDetails("androidLink", "androidLink", objectSchemaInfo);
            this.androidExpandableColKey = addColumnDetails("androidExpandable", "androidExpandable", objectSchemaInfo);
            this.androidExpandLinksIconColKey = addColumnDetails("androidExpandLinksIcon", "androidExpandLinksIcon", objectSchemaInfo);
            this.androidExpandabledataColKey = addColumnDetails("androidExpandabledata", "androidExpandabledata", objectSchemaInfo);
            this.androidExpandLinksColKey = addColumnDetails("androidExpandLinks", "androidExpandLinks", objectSchemaInfo);
            this.androidOrderColKey = addColumnDetails("androidOrder", "androidOrder", objectSchemaInfo);
            this.accessedByColKey = addColumnDetails("accessedBy", "accessedBy", objectSchemaInfo);
        }

        /**
         * Copying constructor: the base class receives the mutable flag, then copy duplicates
         * every key field from src, so the new instance starts with the same twelve keys as its
         * source.
         */
        RealmDrawerDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class create a duplicate with the chosen mutability without knowing this
         * subclass's fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDrawerDataColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RealmDrawerDataColumnInfo instances or the casts throw
         * ClassCastException. A key field added to this class but left out here would stay at zero
         * in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDrawerDataColumnInfo src = (RealmDrawerDataColumnInfo) rawSrc;
            final RealmDrawerDataColumnInfo dst = (RealmDrawerDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.viewNameColKey = src.viewNameColKey;
            dst.visibleonColKey = src.visibleonColKey;
            dst.mobileCategoryColKey = src.mobileCategoryColKey;
            dst.androidIconColKey = src.androidIconColKey;
            dst.androidLinkColKey = src.androidLinkColKey;
            dst.androidExpandableColKey = src.androidExpandableColKey;
            dst.androidExpandLinksIconColKey = src.androidExpandLinksIconColKey;
            dst.androidExpandabledataColKey = src.androidExpandabledataColKey;
            dst.androidExpandLinksColKey = src.androidExpandLinksColKey;
            dst.androidOrderColKey = src.androidOrderColKey;
            dst.accessedByColKey = src.accessedByColKey;
        }
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance by the time it executes; the factory methods in this class set the
     * thread-local object context immediately before calling this constructor. Marking
     * construction finished ends the phase in which setters treat writes as field-initializer
     * defaults.
     */
    com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once if already injected, so a second call cannot swap the row or column keys
        // of a proxy that is already in use.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is filled by objectContext.set in newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject just before each of them constructs a
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info, which holds for every set
        // call in this file since each passes RealmDrawerData's info or the columnInfo argument.
        this.columnInfo = (RealmDrawerDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDrawerData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether values assigned by field initializers during
        // construction reach the row; every objectContext.set call in this file passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names also come from the context; every set call in this file passes an
        // empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        // Validates the owning Realm before the row is touched; every getter, and every setter
        // once construction is over, starts with this check.
        proxyState.getRealm$realm().checkIfValid();
        // id was declared nullable, so null must be tested first; getLong alone could not tell a
        // null key from a stored number.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // The column holds a long that is narrowed to int here; a stored 42 comes back as Integer
        // 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(Integer value) {
        // While the proxy is being built, any value a field initializer gives id is dropped,
        // because the key was fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the call fails whatever the value passed, after the validity check,
        // because a managed object's key is fixed for its lifetime.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string as is, which is null when the column holds null.
     */
    public String realmGet$viewName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.viewNameColKey);
    }

    /**
     * Writes run in two phases. During construction they come from field initializers, are applied
     * only when the context accepted defaults, and go through the Table with the object key and a
     * final flag of true. Afterwards they go through the Row after a validity check.
     */
    public void realmSet$viewName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, the initializer's value is discarded and the column
            // keeps whatever the creating code stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null values need separate native calls, setNull and setString, in both
            // phases.
            if (value == null) {
                row.getTable().setNull(columnInfo.viewNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.viewNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Construction has finished, so this is an ordinary write and the owning Realm must still
        // be valid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.viewNameColKey, value);
        }
    }

    /**
     * Reads the visibleon column through its key; the result is null when null was stored.
     */
    public String realmGet$visibleon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.visibleonColKey);
    }

    /**
     * Same two-phase write as realmSet$viewName, aimed at visibleonColKey; a null value clears the
     * column in either phase.
     */
    public void realmSet$visibleon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visibleonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.visibleonColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.visibleonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.visibleonColKey, value);
        }
    }

    /**
     * Getter for mobileCategory; as in every getter here, the validity check runs before the row
     * is read.
     */
    public String realmGet$mobileCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobileCategoryColKey);
    }

    /**
     * Two-phase setter for mobileCategory: during construction it honours the accept-default flag,
     * and afterwards it validates and writes through the Row.
     */
    public void realmSet$mobileCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileCategoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mobileCategoryColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileCategoryColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobileCategoryColKey, value);
        }
    }

    /**
     * Returns androidIcon from its column, or null if none is stored.
     */
    public String realmGet$androidIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidIconColKey);
    }

    /**
     * Setter for androidIcon with the same construction-time default handling as the other string
     * setters.
     */
    public void realmSet$androidIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidIconColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidIconColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidIconColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidIconColKey, value);
        }
    }

    /**
     * Reads androidLink through androidLinkColKey after the validity check.
     */
    public String realmGet$androidLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidLinkColKey);
    }

    /**
     * Two-phase setter for androidLink; the construction branch skips the validity check and uses
     * the Table directly with the row's object key.
     */
    public void realmSet$androidLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidLinkColKey, value);
        }
    }

    /**
     * Returns the androidExpandable string as stored; the column is a nullable STRING, so callers
     * must allow for null.
     */
    public String realmGet$androidExpandable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidExpandableColKey);
    }

    /**
     * Setter for androidExpandable; null becomes setNull and any other string is stored unchanged.
     */
    public void realmSet$androidExpandable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidExpandableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidExpandableColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidExpandableColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidExpandableColKey, value);
        }
    }

    /**
     * Reads androidExpandLinksIcon after checking that the Realm is still usable.
     */
    public String realmGet$androidExpandLinksIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidExpandLinksIconColKey);
    }

    /**
     * Two-phase setter for androidExpandLinksIcon: initializer defaults are written only if
     * accepted, while later writes always validate first.
     */
    public void realmSet$androidExpandLinksIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidExpandLinksIconColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidExpandLinksIconColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidExpandLinksIconColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidExpandLinksIconColKey, value);
        }
    }

    /**
     * Returns androidExpandabledata, a nullable string column.
     */
    public String realmGet$androidExpandabledata() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidExpandabledataColKey);
    }

    /**
     * Setter for androidExpandabledata following the same default-versus-ordinary write rules as
     * realmSet$viewName.
     */
    public void realmSet$androidExpandabledata(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidExpandabledataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidExpandabledataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidExpandabledataColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidExpandabledataColKey, value);
        }
    }

    /**
     * Reads the androidExpandLinks column through its cached key.
     */
    public String realmGet$androidExpandLinks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidExpandLinksColKey);
    }

    /**
     * Two-phase setter for androidExpandLinks; in both phases a null value clears the column.
     */
    public void realmSet$androidExpandLinks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidExpandLinksColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidExpandLinksColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidExpandLinksColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidExpandLinksColKey, value);
        }
    }

    /**
     * Like realmGet$id, this tests for null before reading because androidOrder is a nullable
     * INTEGER column; a stored 3 returns Integer 3.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$androidOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.androidOrderColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.androidOrderColKey);
    }

    /**
     * Integer counterpart of the string setters: null becomes setNull and a number goes through
     * setLong, so Integer 7 is stored as the long 7.
     */
    public void realmSet$androidOrder(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidOrderColKey, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long for setLong; unboxing is safe because
                // null was handled on the branch above.
                row.getTable().setLong(columnInfo.androidOrderColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidOrderColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.androidOrderColKey, value);
        }
    }

    /**
     * Reads accessedBy, the last of the twelve columns, after the validity check.
     */
    public String realmGet$accessedBy() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accessedByColKey);
    }

    /**
     * Two-phase setter for accessedBy with the same null and default handling as the other string
     * setters.
     */
    public void realmSet$accessedBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accessedByColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.accessedByColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accessedByColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accessedByColKey, value);
        }
    }

    /**
     * Reads the column keys from the given schema and wraps them in a new
     * RealmDrawerDataColumnInfo.
     */
    public static RealmDrawerDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDrawerDataColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as INTERNAL_CLASS_NAME and the schema builder.
     */
    public static String getSimpleClassName() {
        return "RealmDrawerData";
    }

    /**
     * Finds or creates the managed object for the JSON 'id', then copies across only the keys the
     * JSON actually contains. Keys absent from the JSON leave the stored value, or the new
     * object's default, untouched.
     */
    public static RealmDrawerData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new object is created further down.
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmDrawerData obj = null;
        // An existing row is searched for only in update mode; otherwise the method always goes to
        // the create branch.
        if (update) {
            Table table = realm.getTable(RealmDrawerData.class);
            RealmDrawerDataColumnInfo columnInfo = (RealmDrawerDataColumnInfo) realm.getSchema().getColumnInfo(RealmDrawerData.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so an update
            // without 'id' searches for the row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Searches the key column for the number read as a long; {"id": 12} looks for key
                // 12.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // On a match the row is wrapped in a proxy through the thread-local context, and
            // finally clears the context even if construction throws, so a later construction on
            // this thread cannot pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmDrawerData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched; the JSON must then carry an 'id' key,
        // although its value may be null.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A null primary key value is passed through, which the nullable id column
                    // allows.
                    obj = realm.createObjectInternal(RealmDrawerData.class, null, true, excludeFields);
                } else {
                    // The key is read as an int to match the Integer id field.
                    obj = realm.createObjectInternal(RealmDrawerData.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path; in update mode a missing 'id' that matches a
                // null-key row returns before this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here obj is a managed proxy whose construction has finished, so every setter below
        // takes its ordinary branch and writes straight to the row.
        final com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) obj;
        // Each property is set only if its key exists. A JSON null stores null, and any other
        // value is converted by getString, so {"viewName": 5} stores the text 5.
        if (json.has("viewName")) {
            if (json.isNull("viewName")) {
                objProxy.realmSet$viewName(null);
            } else {
                objProxy.realmSet$viewName((String) json.getString("viewName"));
            }
        }
        // visibleon follows the same rule: absent leaves the column as it was, null clears it, and
        // any other value is stored as text.
        if (json.has("visibleon")) {
            if (json.isNull("visibleon")) {
                objProxy.realmSet$visibleon(null);
            } else {
                objProxy.realmSet$visibleon((String) json.getString("visibleon"));
            }
        }
        // mobileCategory is handled the same way; a present but null key overwrites an earlier
        // value with null.
        if (json.has("mobileCategory")) {
            if (json.isNull("mobileCategory")) {
                objProxy.realmSet$mobileCategory(null);
            } else {
                objProxy.realmSet$mobileCategory((String) json.getString("mobileCategory"));
            }
        }
        // androidIcon: only a present key changes the column.
        if (json.has("androidIcon")) {
            if (json.isNull("androidIcon")) {
                objProxy.realmSet$androidIcon(null);
            } else {
                objProxy.realmSet$androidIcon((String) json.getString("androidIcon"));
            }
        }
        // androidLink: a present key is stored as text, and an explicit null clears it.
        if (json.has("androidLink")) {
            if (json.isNull("androidLink")) {
                objProxy.realmSet$androidLink(null);
            } else {
                objProxy.realmSet$androidLink((String) json.getString("androidLink"));
            }
        }
        // androidExpandable uses the same presence check before reading.
        if (json.has("androidExpandable")) {
            if (json.isNull("androidExpandable")) {
                objProxy.realmSet$androidExpandable(null);
            } else {
                objProxy.realmSet$androidExpandable((String) json.getString("androidExpandable"));
            }
        }
        // androidExpandLinksIcon: getString converts non-string JSON values to text before
        // storing.
        if (json.has("androidExpandLinksIcon")) {
            if (json.isNull("androidExpandLinksIcon")) {
                objProxy.realmSet$androidExpandLinksIcon(null);
            } else {
                objProxy.realmSet$androidExpandLinksIcon((String) json.getString("androidExpandLinksIcon"));
            }
        }
        // androidExpandabledata is updated only when the key is present.
        if (json.has("androidExpandabledata")) {
            if (json.isNull("androidExpandabledata")) {
                objProxy.realmSet$androidExpandabledata(null);
            } else {
                objProxy.realmSet$androidExpandabledata((String) json.getString("androidExpandabledata"));
            }
        }
        // androidExpandLinks: an absent key keeps the old value on update, and a JSON null clears
        // it.
        if (json.has("androidExpandLinks")) {
            if (json.isNull("androidExpandLinks")) {
                objProxy.realmSet$androidExpandLinks(null);
            } else {
                objProxy.realmSet$androidExpandLinks((String) json.getString("androidExpandLinks"));
            }
        }
        // androidOrder is read with getInt, which also accepts a numeric string such as "4", and
        // boxed for the Integer setter; a JSON null clears the column.
        if (json.has("androidOrder")) {
            if (json.isNull("androidOrder")) {
                objProxy.realmSet$androidOrder(null);
            } else {
                objProxy.realmSet$androidOrder((int) json.getInt("androidOrder"));
            }
        }
        // accessedBy follows the string rule: only present keys change the row.
        if (json.has("accessedBy")) {
            if (json.isNull("accessedBy")) {
                objProxy.realmSet$accessedBy(null);
            } else {
                objProxy.realmSet$accessedBy((String) json.getString("accessedBy"));
            }
        }
        // Returns the managed object, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain RealmDrawerData, then copies it into the
     * Realm as a new object in one step, so no row exists until the whole object has been read.
     */
    public static RealmDrawerData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Created outside any Realm; values collect in this instance until copyToRealm.
        final RealmDrawerData obj = new RealmDrawerData();
        final com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeking first separates a JSON null from a value. The null token must still be
                // consumed with skipValue, or the next nextName call would meet it instead of a
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a null key too, so only a missing 'id' raises the exception after the
                // loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("viewName")) {
                // String properties read their value with nextString; the same peek-then-skip
                // pattern handles a null for each of them.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$viewName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$viewName(null);
                }
            } else if (name.equals("visibleon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$visibleon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$visibleon(null);
                }
            } else if (name.equals("mobileCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobileCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobileCategory(null);
                }
            } else if (name.equals("androidIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidIcon(null);
                }
            } else if (name.equals("androidLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidLink(null);
                }
            } else if (name.equals("androidExpandable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidExpandable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidExpandable(null);
                }
            } else if (name.equals("androidExpandLinksIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidExpandLinksIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidExpandLinksIcon(null);
                }
            } else if (name.equals("androidExpandabledata")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidExpandabledata((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidExpandabledata(null);
                }
            } else if (name.equals("androidExpandLinks")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidExpandLinks((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidExpandLinks(null);
                }
            } else if (name.equals("androidOrder")) {
                if (reader.peek() != JsonToken.NULL) {
                    // androidOrder is read with nextInt and boxed for the Integer setter; a value
                    // that is not an int makes nextInt throw.
                    objProxy.realmSet$androidOrder((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidOrder(null);
                }
            } else if (name.equals("accessedBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accessedBy((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accessedBy(null);
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check waits until the whole object is read, because 'id' may appear anywhere
        // among the keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm inserts the unmanaged instance as a new object and returns the managed
        // result; the instance built above stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context carries the Realm, the row
     * and the column info into realm$injectObjectContext during construction, with defaults off
     * and no exclusions.
     */
    private static com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDrawerData.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy();
        // Clearing keeps this row from leaking into the next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies an object into realm. When update is true and a row with the same id exists, that row
     * is updated; otherwise copy creates a new row. The cache maps source objects to their managed
     * results, so an object met twice yields one row.
     */
    public static RealmDrawerData copyOrUpdate(Realm realm, RealmDrawerDataColumnInfo columnInfo, RealmDrawerData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Live managed objects get special handling here; a frozen one falls through and is copied
        // like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object whose Realm instance belongs to another thread is rejected before any
                // of its values are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // If the object already lives in the same Realm file, it is returned as is and
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled during this operation returns the earlier result without a
        // second write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDrawerData) cachedRealmObject;
        }

        RealmDrawerData realmObject = null;
        // canUpdate turns false when no row has the key, which sends the object to copy even in
        // update mode.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmDrawerData.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The key is read from the source object; id 8 searches for 8, and a null id searches
            // for the null-key row.
            Number value = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row in a proxy using the given column info, and the cache
                    // entry is added before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row; copy builds a new one and passes the update flag
        // along unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all twelve property values of the source in a single OsObjectBuilder
     * pass, then wraps the row in a proxy and caches it against the source.
     */
    public static RealmDrawerData copy(Realm realm, RealmDrawerDataColumnInfo columnInfo, RealmDrawerData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check is repeated here because copy is public and may be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDrawerData) cachedRealmObject;
        }

        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface unmanagedSource = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmDrawerData.class);
        // The builder targets this class's table and receives the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key is added with the other values, so the object is created already carrying its
        // id.
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.viewNameColKey, unmanagedSource.realmGet$viewName());
        builder.addString(columnInfo.visibleonColKey, unmanagedSource.realmGet$visibleon());
        builder.addString(columnInfo.mobileCategoryColKey, unmanagedSource.realmGet$mobileCategory());
        builder.addString(columnInfo.androidIconColKey, unmanagedSource.realmGet$androidIcon());
        builder.addString(columnInfo.androidLinkColKey, unmanagedSource.realmGet$androidLink());
        builder.addString(columnInfo.androidExpandableColKey, unmanagedSource.realmGet$androidExpandable());
        builder.addString(columnInfo.androidExpandLinksIconColKey, unmanagedSource.realmGet$androidExpandLinksIcon());
        builder.addString(columnInfo.androidExpandabledataColKey, unmanagedSource.realmGet$androidExpandabledata());
        builder.addString(columnInfo.androidExpandLinksColKey, unmanagedSource.realmGet$androidExpandLinks());
        builder.addInteger(columnInfo.androidOrderColKey, unmanagedSource.realmGet$androidOrder());
        builder.addString(columnInfo.accessedByColKey, unmanagedSource.realmGet$accessedBy());

        // createNewObject returns the new row, which newProxyInstance turns into a managed proxy.
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source in this operation reuse
        // this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without building a proxy, and returns the key
     * of its row. A key that already exists is an error here, unlike in insertOrUpdate.
     */
    public static long insert(Realm realm, RealmDrawerData object, Map<RealmModel,Long> cache) {
        // A live object already in this Realm file needs no write, so its existing object key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDrawerData.class);
        // The native pointer lets each column be written with static Table calls instead of
        // through a Row object.
        long tableNativePtr = table.getNativePtr();
        RealmDrawerDataColumnInfo columnInfo = (RealmDrawerDataColumnInfo) realm.getSchema().getColumnInfo(RealmDrawerData.class);
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface proxyColumnInfo = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object;
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // Null and non-null keys are searched with different native calls; a null key matches the
        // row whose id is null.
        Number primaryKeyValue = proxyColumnInfo.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            //noinspection ConstantConditions
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, proxyColumnInfo.realmGet$id());
        }
        // With no match, a row is created with only the key set. A match means the key is already
        // taken, and throwDuplicatePrimaryKeyException is called with that value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, proxyColumnInfo.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its row before the columns are written.
        cache.put(object, rowIndex);
        // Null values are skipped rather than written, because the row was created in this call.
        String realmGet$viewName = proxyColumnInfo.realmGet$viewName();
        if (realmGet$viewName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewNameColKey, rowIndex, realmGet$viewName, false);
        }
        String realmGet$visibleon = proxyColumnInfo.realmGet$visibleon();
        if (realmGet$visibleon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visibleonColKey, rowIndex, realmGet$visibleon, false);
        }
        String realmGet$mobileCategory = proxyColumnInfo.realmGet$mobileCategory();
        if (realmGet$mobileCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileCategoryColKey, rowIndex, realmGet$mobileCategory, false);
        }
        String realmGet$androidIcon = proxyColumnInfo.realmGet$androidIcon();
        if (realmGet$androidIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidIconColKey, rowIndex, realmGet$androidIcon, false);
        }
        String realmGet$androidLink = proxyColumnInfo.realmGet$androidLink();
        if (realmGet$androidLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
        }
        String realmGet$androidExpandable = proxyColumnInfo.realmGet$androidExpandable();
        if (realmGet$androidExpandable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandableColKey, rowIndex, realmGet$androidExpandable, false);
        }
        String realmGet$androidExpandLinksIcon = proxyColumnInfo.realmGet$androidExpandLinksIcon();
        if (realmGet$androidExpandLinksIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksIconColKey, rowIndex, realmGet$androidExpandLinksIcon, false);
        }
        String realmGet$androidExpandabledata = proxyColumnInfo.realmGet$androidExpandabledata();
        if (realmGet$androidExpandabledata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandabledataColKey, rowIndex, realmGet$androidExpandabledata, false);
        }
        String realmGet$androidExpandLinks = proxyColumnInfo.realmGet$androidExpandLinks();
        if (realmGet$androidExpandLinks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksColKey, rowIndex, realmGet$androidExpandLinks, false);
        }
        // androidOrder is written as a long through longValue; Integer 4 becomes 4L.
        Number realmGet$androidOrder = proxyColumnInfo.realmGet$androidOrder();
        if (realmGet$androidOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.androidOrderColKey, rowIndex, realmGet$androidOrder.longValue(), false);
        }
        String realmGet$accessedBy = proxyColumnInfo.realmGet$accessedBy();
        if (realmGet$accessedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessedByColKey, rowIndex, realmGet$accessedBy, false);
        }
        // Returns the key of the written row, the same kind of value the early return takes from
        // getObjectKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and key column are fetched once
     * and reused for every object the iterator yields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmDrawerData.class);
        long tableNativePtr = table.getNativePtr();
        RealmDrawerDataColumnInfo columnInfo = (RealmDrawerDataColumnInfo) realm.getSchema().getColumnInfo(RealmDrawerData.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmDrawerData object = null;
        while (objects.hasNext()) {
            object = (RealmDrawerData) objects.next();
            // Objects already in the cache, whether from earlier in this loop or from a prior call
            // sharing the map, are passed over without writing.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A managed object from the same file is only recorded under its own key;
                    // continue moves on without writing.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    //noinspection ConstantConditions
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id());
                }
                // As in the single-object insert, an existing key goes to
                // throwDuplicatePrimaryKeyException instead of creating a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded in the cache before the column writes, as in the single-object insert.
                cache.put(object, rowIndex);
                // Only non-null values are written; a null column is left as the freshly created
                // row has it.
                String realmGet$viewName = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$viewName();
                if (realmGet$viewName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewNameColKey, rowIndex, realmGet$viewName, false);
                }
                String realmGet$visibleon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$visibleon();
                if (realmGet$visibleon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visibleonColKey, rowIndex, realmGet$visibleon, false);
                }
                String realmGet$mobileCategory = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$mobileCategory();
                if (realmGet$mobileCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileCategoryColKey, rowIndex, realmGet$mobileCategory, false);
                }
                String realmGet$androidIcon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidIcon();
                if (realmGet$androidIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidIconColKey, rowIndex, realmGet$androidIcon, false);
                }
                String realmGet$androidLink = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidLink();
                if (realmGet$androidLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
                }
                String realmGet$androidExpandable = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandable();
                if (realmGet$androidExpandable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandableColKey, rowIndex, realmGet$androidExpandable, false);
                }
                String realmGet$androidExpandLinksIcon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandLinksIcon();
                if (realmGet$androidExpandLinksIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksIconColKey, rowIndex, realmGet$androidExpandLinksIcon, false);
                }
                String realmGet$androidExpandabledata = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandabledata();
                if (realmGet$androidExpandabledata != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandabledataColKey, rowIndex, realmGet$androidExpandabledata, false);
                }
                String realmGet$androidExpandLinks = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandLinks();
                if (realmGet$androidExpandLinks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksColKey, rowIndex, realmGet$androidExpandLinks, false);
                }
                // Widened to long for nativeSetLong; a null androidOrder is skipped like the
                // strings.
                Number realmGet$androidOrder = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidOrder();
                if (realmGet$androidOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.androidOrderColKey, rowIndex, realmGet$androidOrder.longValue(), false);
                }
                String realmGet$accessedBy = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$accessedBy();
                if (realmGet$accessedBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessedByColKey, rowIndex, realmGet$accessedBy, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of raising an error, and every
     * column is then written, nulls included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, RealmDrawerData object, Map<RealmModel,Long> cache) {
        // A live object from the same file is answered with its object key and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDrawerData.class);
        long tableNativePtr = table.getNativePtr();
        RealmDrawerDataColumnInfo columnInfo = (RealmDrawerDataColumnInfo) realm.getSchema().getColumnInfo(RealmDrawerData.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            //noinspection ConstantConditions
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing key creates a row; an existing row keeps its key column and has its other
        // columns overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id());
        }
        // The source is mapped to the row key before the writes, as in insert.
        cache.put(object, rowIndex);
        // Unlike insert, a null here is written with nativeSetNull, which clears any value an
        // existing row held; a stored viewName becomes null when the object's viewName is null.
        String realmGet$viewName = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$viewName();
        if (realmGet$viewName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewNameColKey, rowIndex, realmGet$viewName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewNameColKey, rowIndex, false);
        }
        String realmGet$visibleon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$visibleon();
        if (realmGet$visibleon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visibleonColKey, rowIndex, realmGet$visibleon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibleonColKey, rowIndex, false);
        }
        String realmGet$mobileCategory = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$mobileCategory();
        if (realmGet$mobileCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileCategoryColKey, rowIndex, realmGet$mobileCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileCategoryColKey, rowIndex, false);
        }
        String realmGet$androidIcon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidIcon();
        if (realmGet$androidIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidIconColKey, rowIndex, realmGet$androidIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidIconColKey, rowIndex, false);
        }
        String realmGet$androidLink = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidLink();
        if (realmGet$androidLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, false);
        }
        String realmGet$androidExpandable = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandable();
        if (realmGet$androidExpandable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandableColKey, rowIndex, realmGet$androidExpandable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandableColKey, rowIndex, false);
        }
        String realmGet$androidExpandLinksIcon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandLinksIcon();
        if (realmGet$androidExpandLinksIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksIconColKey, rowIndex, realmGet$androidExpandLinksIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandLinksIconColKey, rowIndex, false);
        }
        String realmGet$androidExpandabledata = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandabledata();
        if (realmGet$androidExpandabledata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandabledataColKey, rowIndex, realmGet$androidExpandabledata, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandabledataColKey, rowIndex, false);
        }
        String realmGet$androidExpandLinks = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandLinks();
        if (realmGet$androidExpandLinks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksColKey, rowIndex, realmGet$androidExpandLinks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandLinksColKey, rowIndex, false);
        }
        // A null androidOrder clears the column; otherwise the number is stored as a long.
        Number realmGet$androidOrder = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidOrder();
        if (realmGet$androidOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.androidOrderColKey, rowIndex, realmGet$androidOrder.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidOrderColKey, rowIndex, false);
        }
        String realmGet$accessedBy = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$accessedBy();
        if (realmGet$accessedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessedByColKey, rowIndex, realmGet$accessedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessedByColKey, rowIndex, false);
        }
        // Returns the object key whether the row was found or created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: for each object it resolves or creates the row by id, then
     * overwrites the eleven other columns, nulls included. The shared lookups are done once before
     * the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmDrawerData.class);
        long tableNativePtr = table.getNativePtr();
        RealmDrawerDataColumnInfo columnInfo = (RealmDrawerDataColumnInfo) realm.getSchema().getColumnInfo(RealmDrawerData.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmDrawerData object = null;
        while (objects.hasNext()) {
            object = (RealmDrawerData) objects.next();
            // Objects already in the cache are passed over, so an object appearing twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A managed object already in this file is recorded under its own key and not
                    // rewritten.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    //noinspection ConstantConditions
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id());
                }
                // There is no duplicate check here: a matching key means the existing row is
                // updated in place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$id());
                }
                // Recorded before the column writes, like every other insert path in this class.
                cache.put(object, rowIndex);
                // Each column is either set or nulled, so no value from the row's earlier state
                // survives the update.
                String realmGet$viewName = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$viewName();
                if (realmGet$viewName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewNameColKey, rowIndex, realmGet$viewName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.viewNameColKey, rowIndex, false);
                }
                String realmGet$visibleon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$visibleon();
                if (realmGet$visibleon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visibleonColKey, rowIndex, realmGet$visibleon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visibleonColKey, rowIndex, false);
                }
                String realmGet$mobileCategory = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$mobileCategory();
                if (realmGet$mobileCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileCategoryColKey, rowIndex, realmGet$mobileCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobileCategoryColKey, rowIndex, false);
                }
                String realmGet$androidIcon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidIcon();
                if (realmGet$androidIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidIconColKey, rowIndex, realmGet$androidIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidIconColKey, rowIndex, false);
                }
                String realmGet$androidLink = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidLink();
                if (realmGet$androidLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, false);
                }
                String realmGet$androidExpandable = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandable();
                if (realmGet$androidExpandable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandableColKey, rowIndex, realmGet$androidExpandable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandableColKey, rowIndex, false);
                }
                String realmGet$androidExpandLinksIcon = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandLinksIcon();
                if (realmGet$androidExpandLinksIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksIconColKey, rowIndex, realmGet$androidExpandLinksIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandLinksIconColKey, rowIndex, false);
                }
                String realmGet$androidExpandabledata = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandabledata();
                if (realmGet$androidExpandabledata != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandabledataColKey, rowIndex, realmGet$androidExpandabledata, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandabledataColKey, rowIndex, false);
                }
                String realmGet$androidExpandLinks = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidExpandLinks();
                if (realmGet$androidExpandLinks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidExpandLinksColKey, rowIndex, realmGet$androidExpandLinks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidExpandLinksColKey, rowIndex, false);
                }
                Number realmGet$androidOrder = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$androidOrder();
                if (realmGet$androidOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.androidOrderColKey, rowIndex, realmGet$androidOrder.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidOrderColKey, rowIndex, false);
                }
                String realmGet$accessedBy = ((com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) object).realmGet$accessedBy();
                if (realmGet$accessedBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessedByColKey, rowIndex, realmGet$accessedBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessedByColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain RealmDrawerData that no longer reads from the Realm.
     * currentDepth and maxDepth limit how deep the copy goes, and the cache maps each source to
     * its copy and the shallowest depth it was reached at.
     */
    public static RealmDrawerData createDetachedCopy(RealmDrawerData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or with no source, nothing is copied: with maxDepth 0 the top
        // object is copied, and a call at depth 1 gets null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDrawerData unmanagedObject;
        // On a first visit the new copy is recorded at the current depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new RealmDrawerData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, the earlier copy is reused as is:
                // with minDepth 1 and currentDepth 2, the cached object is returned.
                return (RealmDrawerData)cachedObject.object;
            }
            // Seen before only at a deeper level, the same instance is refilled and its recorded
            // depth lowered, so a minDepth of 3 becomes 1.
            unmanagedObject = (RealmDrawerData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) realmObject;
        // Each getter reads the live row and the value is set on the copy; all twelve properties
        // are plain values, so depth plays no further part.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$viewName(realmSource.realmGet$viewName());
        unmanagedCopy.realmSet$visibleon(realmSource.realmGet$visibleon());
        unmanagedCopy.realmSet$mobileCategory(realmSource.realmGet$mobileCategory());
        unmanagedCopy.realmSet$androidIcon(realmSource.realmGet$androidIcon());
        unmanagedCopy.realmSet$androidLink(realmSource.realmGet$androidLink());
        unmanagedCopy.realmSet$androidExpandable(realmSource.realmGet$androidExpandable());
        unmanagedCopy.realmSet$androidExpandLinksIcon(realmSource.realmGet$androidExpandLinksIcon());
        unmanagedCopy.realmSet$androidExpandabledata(realmSource.realmGet$androidExpandabledata());
        unmanagedCopy.realmSet$androidExpandLinks(realmSource.realmGet$androidExpandLinks());
        unmanagedCopy.realmSet$androidOrder(realmSource.realmGet$androidOrder());
        unmanagedCopy.realmSet$accessedBy(realmSource.realmGet$accessedBy());

        return unmanagedObject;
    }

    /**
     * Overwrites the stored object behind realmObject with every property of newObject. All values
     * are collected in one OsObjectBuilder and applied with updateExistingTopLevelObject. The
     * proxy passed in is returned, and its getters read the row on every call.
     */
    static RealmDrawerData update(Realm realm, RealmDrawerDataColumnInfo columnInfo, RealmDrawerData realmObject, RealmDrawerData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmDrawerData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included with the other values; it is the source id that copyOrUpdate used to
        // find this row.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.viewNameColKey, realmObjectSource.realmGet$viewName());
        builder.addString(columnInfo.visibleonColKey, realmObjectSource.realmGet$visibleon());
        builder.addString(columnInfo.mobileCategoryColKey, realmObjectSource.realmGet$mobileCategory());
        builder.addString(columnInfo.androidIconColKey, realmObjectSource.realmGet$androidIcon());
        builder.addString(columnInfo.androidLinkColKey, realmObjectSource.realmGet$androidLink());
        builder.addString(columnInfo.androidExpandableColKey, realmObjectSource.realmGet$androidExpandable());
        builder.addString(columnInfo.androidExpandLinksIconColKey, realmObjectSource.realmGet$androidExpandLinksIcon());
        builder.addString(columnInfo.androidExpandabledataColKey, realmObjectSource.realmGet$androidExpandabledata());
        builder.addString(columnInfo.androidExpandLinksColKey, realmObjectSource.realmGet$androidExpandLinks());
        // androidOrder goes in through addInteger, like id, as a nullable Integer.
        builder.addInteger(columnInfo.androidOrderColKey, realmObjectSource.realmGet$androidOrder());
        builder.addString(columnInfo.accessedByColKey, realmObjectSource.realmGet$accessedBy());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders every property as a name:value pair in braces inside proxy[...], with null written
     * as the text null, for example RealmDrawerData = proxy[{id:1},{viewName:null},...]. An object
     * that is no longer valid prints Invalid object instead, so no getter runs on it.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDrawerData = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call repeats the Realm validity check.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewName:");
        stringBuilder.append(realmGet$viewName() != null ? realmGet$viewName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleon:");
        stringBuilder.append(realmGet$visibleon() != null ? realmGet$visibleon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileCategory:");
        stringBuilder.append(realmGet$mobileCategory() != null ? realmGet$mobileCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidIcon:");
        stringBuilder.append(realmGet$androidIcon() != null ? realmGet$androidIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidLink:");
        stringBuilder.append(realmGet$androidLink() != null ? realmGet$androidLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidExpandable:");
        stringBuilder.append(realmGet$androidExpandable() != null ? realmGet$androidExpandable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidExpandLinksIcon:");
        stringBuilder.append(realmGet$androidExpandLinksIcon() != null ? realmGet$androidExpandLinksIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidExpandabledata:");
        stringBuilder.append(realmGet$androidExpandabledata() != null ? realmGet$androidExpandabledata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidExpandLinks:");
        stringBuilder.append(realmGet$androidExpandLinks() != null ? realmGet$androidExpandLinks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidOrder:");
        stringBuilder.append(realmGet$androidOrder() != null ? realmGet$androidOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessedBy:");
        stringBuilder.append(realmGet$accessedBy() != null ? realmGet$accessedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to the Realm and row behind this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from the Realm file path, table name and object key, which identify the row
     * rather than its field values, so two proxies for the same row hash alike. With path hash p,
     * table hash t and key 5 the result is ((17*31+p)*31+t)*31+5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half onto its low half; for a small
        // key such as 5 the term is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, at the same version and with the same frozen state; field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rejects plain RealmDrawerData instances and every other type, even
        // when their values are identical.
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy aRealmDrawerData = (com_galrinix_milgrasp_SuperAdmin_RealmDrawer_RealmDrawerDataRealmProxy)o;

        final BaseRealm otherRealm = aRealmDrawerData.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null-safe path comparison, under which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at different snapshot versions, such as two frozen copies taken at
        // different times, is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDrawerData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table, so this check, after the table names
        // match, settles identity.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDrawerData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
