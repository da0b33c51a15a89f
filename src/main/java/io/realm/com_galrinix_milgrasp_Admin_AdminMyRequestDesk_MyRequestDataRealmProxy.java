/*
 * Binds MyRequestData objects to rows of a database table of the same name, which has 29 optional
 * string columns and uses rid as its primary key. Each proxy instance reads and writes its row
 * through proxyState, using column keys that are resolved once per schema into
 * MyRequestDataColumnInfo. Static helpers bring data in from a JSONObject or a streaming
 * JsonReader, copy or update from plain objects, or bulk insert and upsert straight into the
 * native table. createDetachedCopy moves data back out into plain objects. A proxy is constructed
 * only while the thread-local BaseRealm.objectContext holds its realm, row and column info, and
 * that context is cleared afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.ProxyState;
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
 * Extends the model class so it can stand in for a MyRequestData anywhere one is expected. It
 * implements the accessor interface whose realmGet$/realmSet$ methods every static helper here
 * calls instead of touching fields directly. A proxy has no field storage of its own. Each
 * accessor goes to the bound row after checking the owning Realm with checkIfValid, so it never
 * returns a value held only in memory.
 */
public class com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy extends MyRequestData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface {

    /**
     * Holds the native column key for each persisted property, resolved by name against the live
     * schema so accessors can address columns without string lookups. A proxy takes its instance
     * from the object context when it is bound and keeps it for its lifetime.
     */
    static final class MyRequestDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The row lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column.
         */
        long ridColKey;
        /**
         * The id column is separate from rid. Only rid is declared as the key, so id values may
         * repeat across rows or be null.
         */
        long idColKey;
        long branchColKey;
        long academicyearColKey;
        long featureidColKey;
        long ticketnoColKey;
        long dateColKey;
        long departmentColKey;
        long complainTypeColKey;
        long complainSourceColKey;
        long subjectColKey;
        long locationColKey;
        long approxdateColKey;
        long completeDateColKey;
        long descriptionColKey;
        long fromuserColKey;
        long fromusernameColKey;
        long assigneduserColKey;
        long assignedusernameColKey;
        long statusColKey;
        long fdateColKey;
        long datetimeColKey;
        long ipColKey;
        long userColKey;
        long remarkColKey;
        long severityColKey;
        long request_sourceColKey;
        long anonymousColKey;
        /**
         * Last of the 29 keys. The field order is the same in the constructor, in copy and in the
         * schema declaration, which makes a missing entry easy to spot when a field is added.
         */
        long request_typeColKey;

        /**
         * Resolves every column by name from the schema entry named MyRequestData. The 29 passed
         * to super agrees with the 29 addColumnDetails calls below and the 29 properties declared
         * in createExpectedObjectSchemaInfo, so adding or removing a field means changing all
         * three.
         */
        MyRequestDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyRequestData");
            // addColumnDetails takes the Java-side name and the stored name, which are identical
            // for every field here, and returns the key that the matching field keeps.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.academicyearColKey = addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.featureidColKey = addColumnDetails("featureid", "featureid", objectSchemaInfo);
            this.ticketnoColKey = addColumnDetails("ticketno", "ticketno", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.departmentColKey = addColumnDetails("department", "department", objectSchemaInfo);
            this.complainTypeColKey = addColumnDetails("complainType", "complainType", objectSchemaInfo);
            this.complainSourceColKey = addColumnDetails("complainSource", "complainSource", objectSchemaInfo);
            this.subjectColKey = addColumnDetails("subject", "subject", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.approxdateColKey = addColumnDetails("approxdate", "approxdate", objectSchemaInfo);
            this.completeDateColKey = addColumnDetails("completeDate", "completeDate", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.fromuserColKey = addColumnDetails("fromuser", "fromuser", objectSchemaInfo);
            this.fromusernameColKey = addColumnDetails("fromusername", "fromusername", objectSchemaInfo);
            this.assigneduserColKey = addColumnDetails("assigneduser", "assigneduser", objectSchemaInfo);
            this.assignedusernameColKey = addColumnDetails("assignedusername", "assignedusername", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.fdateColKey = addColumnDetails("fdate", "fdate", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.remarkColKey = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.severityColKey = addColumnDetails("severity", "severity", objectSchemaInfo);
            this.request_sourceColKey = addColumnDetails("request_source", "request_source", objectSchemaInfo);
            this.anonymousColKey = addColumnDetails("anonymous", "anonymous", objectSchemaInfo);
            // Each name here must match the property declared in createExpectedObjectSchemaInfo,
            // otherwise the lookup would not find the column.
            this.request_typeColKey = addColumnDetails("request_type", "request_type", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super(src, mutable) handles the base part, then
         * copy(src, this) transfers the 29 keys that only this subclass holds.
         */
        MyRequestDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh column-info object with the same keys and the requested mutability,
         * leaving this instance unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyRequestDataColumnInfo(this, mutable);
        }

        /**
         * Copies every key field. The casts assume both arguments are MyRequestDataColumnInfo and
         * throw ClassCastException otherwise. A new key field must be added here too, or a copy
         * made through the copy constructor keeps that field at the long default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyRequestDataColumnInfo src = (MyRequestDataColumnInfo) rawSrc;
            final MyRequestDataColumnInfo dst = (MyRequestDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.branchColKey = src.branchColKey;
            dst.academicyearColKey = src.academicyearColKey;
            dst.featureidColKey = src.featureidColKey;
            dst.ticketnoColKey = src.ticketnoColKey;
            dst.dateColKey = src.dateColKey;
            dst.departmentColKey = src.departmentColKey;
            dst.complainTypeColKey = src.complainTypeColKey;
            dst.complainSourceColKey = src.complainSourceColKey;
            dst.subjectColKey = src.subjectColKey;
            dst.locationColKey = src.locationColKey;
            dst.approxdateColKey = src.approxdateColKey;
            dst.completeDateColKey = src.completeDateColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.fromuserColKey = src.fromuserColKey;
            dst.fromusernameColKey = src.fromusernameColKey;
            dst.assigneduserColKey = src.assigneduserColKey;
            dst.assignedusernameColKey = src.assignedusernameColKey;
            dst.statusColKey = src.statusColKey;
            dst.fdateColKey = src.fdateColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.ipColKey = src.ipColKey;
            dst.userColKey = src.userColKey;
            dst.remarkColKey = src.remarkColKey;
            dst.severityColKey = src.severityColKey;
            dst.request_sourceColKey = src.request_sourceColKey;
            dst.anonymousColKey = src.anonymousColKey;
            dst.request_typeColKey = src.request_typeColKey;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Two proxies are equal only when they view the same row in the same way: same file path, same
     * frozen state, same snapshot version, same table name and same object key. Field values are
     * never compared, so two different rows holding identical text are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit, taken before any Realm state is read.
        if (this == obj) {
            return true;
        }

        // An exact class match is required, so a plain MyRequestData is never equal to a proxy,
        // even when every field value matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy otherObj = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy) obj;
        BaseRealm otherRealm = otherObj.proxyState.getRealm$realm();

        // Compares the underlying file paths, so two Realm instances opened on one file count as
        // the same store.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null against one non-null
        // does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen view and a live view of the same row never compare equal, nor do two views
        // pinned at different versions (checked next), because their field values may differ.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        // Table names separate rows of different classes that could share an object key.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherObj.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Keys are compared as primitive longs. Path, version and table already match at this
        // point, so equal keys mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != otherObj.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Combines path, table name and object key only, leaving out frozen state and version. Objects
     * that are equal under equals share all three, so the equals/hashCode contract holds, while
     * unequal views of one row simply share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17/31 scheme: with path hash p, table hash t and folded key k, the result
        // is 31*(31*(31*17+p)+t)+k, with int overflow wrapping silently.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves. Key 0x1_0000_0002 gives
        // 0x1_0000_0002 ^ 0x1 = 0x1_0000_0003, truncated to 3. A small key such as 5 stays 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @SuppressWarnings("all")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * realm$injectObjectContext fills both fields, not the constructor. Both stay null for an
     * instance whose context was never injected, and any accessor would then fail on them.
     */
    private MyRequestDataColumnInfo columnInfo;
    private ProxyState<MyRequestData> proxyState;

    /**
     * Package-private. Every creation site in this class sets BaseRealm.objectContext before
     * calling it. The body dereferences proxyState, so injection must already have happened by the
     * time it runs. Marking construction finished makes later setter calls take their managed path
     * instead of the default-value path.
     */
    com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy from the thread-local context. The early return makes repeat calls
     * harmless: once proxyState exists, the object cannot be rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context carries this object's realm and row only between a caller's
        // objectContext.set and clear, which is why every creation site wraps the constructor with
        // those two calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyRequestDataColumnInfo) context.getColumnInfo();
        // ProxyState is created with this proxy as its owner and then receives the realm, row,
        // default-value flag and excluded fields from the context.
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether assignments made while the object is still under
        // construction reach the row (see the setters).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the bound row. Returns null when the stored key is null,
     * which the optional key column allows.
     */
    @Override
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * The primary key is fixed once the row exists. Calls during construction are ignored because
     * the row was created with its key already in place, and any later call throws, even if the
     * new value equals the current one. Plain MyRequestData objects, such as those filled by
     * createUsingJsonStream and createDetachedCopy, do not go through this method.
     */
    @Override
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined when the object was created.
            return;
        }

        // The validity check runs before the throw, so an unusable Realm reports that problem
        // rather than the key error.
        proxyState.getRealm$realm().checkIfValid();
        // cannot change the value of a primary key.
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * Like every getter here, this validates the Realm and then reads the column through the row.
     * Nothing is cached on the proxy, so each call sees the row's current value.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Template shared by all non-key setters. While the superclass is still constructing, an
     * initialiser's value is written only if the context allowed defaults, and then directly on
     * the table as a default write. After construction the write goes through the row, and null
     * clears the optional column instead of storing text.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The creation sites here that call objectContext.set pass false, so initialiser
            // values are dropped for those proxies. createOrUpdateUsingJsonObject passes true to
            // createObjectInternal for new rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true flags this table write as a default value, addressed by the object
            // key of the row the context bound.
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // Writing a managed object needs an active write transaction on its Realm. This Realm rule
        // applies to every setter below, not only this one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // setNull rather than storing text: the column is optional, and null means no value,
            // which is distinct from an empty string.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Same flow as realmSet$id, keyed by branchColKey. All columns share the string type, so
     * pointing a setter at the wrong key would not fail; it would silently write into another
     * column. Keep each key paired with its own field.
     */
    @Override
    public void realmSet$branch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
        proxyState.getRow$realm().setString(columnInfo.branchColKey, value);
    }

    /**
     * No value is cached on the proxy, so two calls can return different text if the row is
     * written in between.
     */
    @Override
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    /**
     * Stores the year as free text with no format or range check. An empty string is kept as
     * empty, distinct from null.
     */
    @Override
    public void realmSet$academicyear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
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
        proxyState.getRow$realm().setString(columnInfo.academicyearColKey, value);
    }

    @Override
    public String realmGet$featureid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.featureidColKey);
    }

    /**
     * An identifier kept as text. Numeric-looking values are not parsed, so "007" is stored and
     * read back with its leading zeros.
     */
    @Override
    public void realmSet$featureid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.featureidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.featureidColKey, value);
    }

    @Override
    public String realmGet$ticketno() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketnoColKey);
    }

    /**
     * Only rid is declared as the key, and ticketno carries neither the key nor the index flag in
     * the schema, so this setter accepts a value another row already holds.
     */
    @Override
    public void realmSet$ticketno(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketnoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ticketnoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketnoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ticketnoColKey, value);
    }

    /**
     * Returns the stored text as is; no date parsing happens on read.
     */
    @Override
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    /**
     * Dates in this class are plain strings, with no parsing, time zone handling or range check on
     * write. Any text passes, and later comparisons of these values compare characters, not times.
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
        proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }

    @Override
    public String realmGet$department() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentColKey);
    }

    /**
     * The null test picks setNull. An empty string takes the setString path and reads back as an
     * empty string, not null.
     */
    @Override
    public void realmSet$department(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departmentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departmentColKey, value);
    }

    /**
     * Returns the stored text or null. No default is substituted on read, so callers must handle
     * both.
     */
    @Override
    public String realmGet$complainType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.complainTypeColKey);
    }

    /**
     * Holds any text. Neither this setter nor the schema enforces a list of permitted types.
     */
    @Override
    public void realmSet$complainType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.complainTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.complainTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.complainTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.complainTypeColKey, value);
    }

    @Override
    public String realmGet$complainSource() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.complainSourceColKey);
    }

    /**
     * Same default-value and managed paths as the other optional text setters. During
     * construction, the object-key write targets the row the context bound, not a row found by
     * search.
     */
    @Override
    public void realmSet$complainSource(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.complainSourceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.complainSourceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.complainSourceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.complainSourceColKey, value);
    }

    @Override
    public String realmGet$subject() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectColKey);
    }

    /**
     * Stores the text unchanged; no length limit or trimming is applied here.
     */
    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subjectColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectColKey, value);
    }

    @Override
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationColKey);
    }

    /**
     * Written the same way as subject. The two columns are independent, and nothing here keeps
     * them consistent with each other.
     */
    @Override
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationColKey, value);
    }

    @Override
    public String realmGet$approxdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.approxdateColKey);
    }

    /**
     * Another date held as text. It is not compared with date or completeDate, so an approximate
     * date earlier than the request date is stored without complaint.
     */
    @Override
    public void realmSet$approxdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.approxdateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.approxdateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.approxdateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.approxdateColKey, value);
    }

    @Override
    public String realmGet$completeDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.completeDateColKey);
    }

    /**
     * Setting null clears any completion date. Nothing else in the row, such as status, changes
     * along with it.
     */
    @Override
    public void realmSet$completeDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completeDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.completeDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completeDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.completeDateColKey, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Free text as passed in; multi-line values are written as they are.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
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
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @Override
    public String realmGet$fromuser() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromuserColKey);
    }

    /**
     * Independent of fromusername: writing one never updates the other, so callers that change one
     * must set both to keep them aligned.
     */
    @Override
    public void realmSet$fromuser(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromuserColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromuserColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromuserColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fromuserColKey, value);
    }

    @Override
    public String realmGet$fromusername() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromusernameColKey);
    }

    /**
     * Stored as given. Nothing here derives it from fromuser or checks it against that column.
     */
    @Override
    public void realmSet$fromusername(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromusernameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromusernameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromusernameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fromusernameColKey, value);
    }

    @Override
    public String realmGet$assigneduser() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assigneduserColKey);
    }

    /**
     * Reassignment through this setter touches only this column. assignedusername and status keep
     * their old values until they are set separately.
     */
    @Override
    public void realmSet$assigneduser(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assigneduserColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.assigneduserColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assigneduserColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assigneduserColKey, value);
    }

    @Override
    public String realmGet$assignedusername() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assignedusernameColKey);
    }

    /**
     * Same optional text rules. A null here does not clear assigneduser.
     */
    @Override
    public void realmSet$assignedusername(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedusernameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.assignedusernameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assignedusernameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assignedusernameColKey, value);
    }

    /**
     * Returns null when status was never set or was cleared; callers should treat null as its own
     * case.
     */
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Accepts any string. There is no state check, so a status can move from any value to any
     * other, or to null.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @Override
    public String realmGet$fdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fdateColKey);
    }

    /**
     * A further text date with the same rules as date. The setter neither derives it from nor
     * checks it against the other date fields.
     */
    @Override
    public void realmSet$fdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fdateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fdateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fdateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fdateColKey, value);
    }

    @Override
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * Text like the other dates, so a value with or without a time part is stored the same way.
     */
    @Override
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
        proxyState.getRow$realm().setString(columnInfo.datetimeColKey, value);
    }

    @Override
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * Stored as text with no address format check. Dotted or colon-separated forms, or any other
     * string, are accepted.
     */
    @Override
    public void realmSet$ip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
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
        proxyState.getRow$realm().setString(columnInfo.ipColKey, value);
    }

    @Override
    public String realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userColKey);
    }

    /**
     * A separate column from fromuser and assigneduser. None of these setters reads or updates the
     * others.
     */
    @Override
    public void realmSet$user(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
        proxyState.getRow$realm().setString(columnInfo.userColKey, value);
    }

    @Override
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remarkColKey);
    }

    /**
     * Replaces the whole remark; there is no appending. A caller adding to an earlier remark must
     * read, combine and write.
     */
    @Override
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.remarkColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remarkColKey, value);
    }

    @Override
    public String realmGet$severity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.severityColKey);
    }

    /**
     * Text, not a number, so comparing severities by this column compares strings: "10" orders
     * before "9".
     */
    @Override
    public void realmSet$severity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.severityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.severityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.severityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.severityColKey, value);
    }

    @Override
    public String realmGet$request_source() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.request_sourceColKey);
    }

    /**
     * The stored name keeps its underscore and matches the key both JSON readers look for.
     * Renaming the field means changing the schema declaration, the column lookup and both
     * readers.
     */
    @Override
    public void realmSet$request_source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.request_sourceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.request_sourceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.request_sourceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.request_sourceColKey, value);
    }

    @Override
    public String realmGet$anonymous() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.anonymousColKey);
    }

    /**
     * A string column, not a boolean. "true", "1" and "yes" are different stored values, and null
     * is a further state distinct from all of them.
     */
    @Override
    public void realmSet$anonymous(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.anonymousColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.anonymousColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.anonymousColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.anonymousColKey, value);
    }

    @Override
    public String realmGet$request_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.request_typeColKey);
    }

    /**
     * Last accessor pair. Adding an optional string field means copying this shape, plus a column
     * key, a schema line, and entries in every JSON, copy, insert and toString helper.
     */
    @Override
    public void realmSet$request_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.request_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.request_typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.request_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.request_typeColKey, value);
    }

    /**
     * Declares the table layout this class expects: class name MyRequestData, with room for 29
     * persisted properties and no computed ones. Every property is a STRING. Across the three
     * flags after the type, only rid's first flag is set, and every column stays optional, which
     * is what lets the setters and insert paths store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyRequestData", false, 29, 0);
        // The only property with the first flag set, matching its use as the primary key. The
        // lookups elsewhere expect at most one row per rid value.
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "academicyear", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "featureid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ticketno", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "complainType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "complainSource", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subject", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "approxdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "completeDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fromuser", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fromusername", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "assigneduser", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "assignedusername", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "remark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "severity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "request_source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "anonymous", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "request_type", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load; every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the given schema. Its constructor looks up each column by name in
     * the MyRequestData entry.
     */
    public static MyRequestDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyRequestDataColumnInfo(schemaInfo);
    }

    /**
     * The stored class name, the same string used for the schema entry and the column lookup.
     */
    public static String getSimpleClassName()
    {
        return "MyRequestData";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper
    {
        public static final String INTERNAL_CLASS_NAME = "MyRequestData";
    }

    /**
     * Creates a managed MyRequestData from a JSONObject, or, with update set, first tries to reuse
     * the row whose rid matches. Only keys present in the JSON are written, so on update any
     * missing key keeps its stored value. Throws IllegalArgumentException when no row was reused
     * and the JSON has no rid key, and JSONException propagates from the JSON getters.
     */
    public static MyRequestData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Empty exclude list: no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MyRequestData.class);
            MyRequestDataColumnInfo columnInfo = (MyRequestDataColumnInfo) realm.getSchema().getColumnInfo(MyRequestData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with no rid in the JSON
            // this lookup searches for a row whose key is null.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            // Table.NO_MATCH means no row was found. Only then does obj stay null and fall through
            // to creation below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set just for the constructor and cleared in finally, so an
                // exception during construction cannot leave this row bound in the thread's
                // context for the next proxy.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyRequestData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has() is tested before isNull here, unlike the update lookup, so a missing key is
            // rejected instead of being read as null. A key present with a null value still
            // creates a row with a null key.
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // The key goes to createObjectInternal so the row is created with rid in
                    // place; the proxy's rid setter would refuse it later.
                    obj = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy) realm.createObjectInternal(MyRequestData.class, null, true, excludeFields);
                } else {
                    obj = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy) realm.createObjectInternal(MyRequestData.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }

        // From here on, each field is written through the proxy's own setters, so their validity
        // and null handling apply. rid is not written again. Example:
        // {"rid":"R7","status":null,"subject":"Leak"} clears status, stores Leak in subject, and
        // leaves every other column as it was.
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) obj;
        // Three cases per key: absent leaves the column alone, JSON null clears it, and any other
        // value is stored via getString.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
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
        if (json.has("featureid")) {
            if (json.isNull("featureid")) {
                objProxy.realmSet$featureid(null);
            } else {
                objProxy.realmSet$featureid((String) json.getString("featureid"));
            }
        }
        if (json.has("ticketno")) {
            if (json.isNull("ticketno")) {
                objProxy.realmSet$ticketno(null);
            } else {
                objProxy.realmSet$ticketno((String) json.getString("ticketno"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("department")) {
            if (json.isNull("department")) {
                objProxy.realmSet$department(null);
            } else {
                objProxy.realmSet$department((String) json.getString("department"));
            }
        }
        if (json.has("complainType")) {
            if (json.isNull("complainType")) {
                objProxy.realmSet$complainType(null);
            } else {
                objProxy.realmSet$complainType((String) json.getString("complainType"));
            }
        }
        if (json.has("complainSource")) {
            if (json.isNull("complainSource")) {
                objProxy.realmSet$complainSource(null);
            } else {
                objProxy.realmSet$complainSource((String) json.getString("complainSource"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                objProxy.realmSet$subject(null);
            } else {
                objProxy.realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("approxdate")) {
            if (json.isNull("approxdate")) {
                objProxy.realmSet$approxdate(null);
            } else {
                objProxy.realmSet$approxdate((String) json.getString("approxdate"));
            }
        }
        if (json.has("completeDate")) {
            if (json.isNull("completeDate")) {
                objProxy.realmSet$completeDate(null);
            } else {
                objProxy.realmSet$completeDate((String) json.getString("completeDate"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("fromuser")) {
            if (json.isNull("fromuser")) {
                objProxy.realmSet$fromuser(null);
            } else {
                objProxy.realmSet$fromuser((String) json.getString("fromuser"));
            }
        }
        if (json.has("fromusername")) {
            if (json.isNull("fromusername")) {
                objProxy.realmSet$fromusername(null);
            } else {
                objProxy.realmSet$fromusername((String) json.getString("fromusername"));
            }
        }
        if (json.has("assigneduser")) {
            if (json.isNull("assigneduser")) {
                objProxy.realmSet$assigneduser(null);
            } else {
                objProxy.realmSet$assigneduser((String) json.getString("assigneduser"));
            }
        }
        if (json.has("assignedusername")) {
            if (json.isNull("assignedusername")) {
                objProxy.realmSet$assignedusername(null);
            } else {
                objProxy.realmSet$assignedusername((String) json.getString("assignedusername"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("fdate")) {
            if (json.isNull("fdate")) {
                objProxy.realmSet$fdate(null);
            } else {
                objProxy.realmSet$fdate((String) json.getString("fdate"));
            }
        }
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                objProxy.realmSet$datetime(null);
            } else {
                objProxy.realmSet$datetime((String) json.getString("datetime"));
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                objProxy.realmSet$user((String) json.getString("user"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                objProxy.realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("severity")) {
            if (json.isNull("severity")) {
                objProxy.realmSet$severity(null);
            } else {
                objProxy.realmSet$severity((String) json.getString("severity"));
            }
        }
        if (json.has("request_source")) {
            if (json.isNull("request_source")) {
                objProxy.realmSet$request_source(null);
            } else {
                objProxy.realmSet$request_source((String) json.getString("request_source"));
            }
        }
        if (json.has("anonymous")) {
            if (json.isNull("anonymous")) {
                objProxy.realmSet$anonymous(null);
            } else {
                objProxy.realmSet$anonymous((String) json.getString("anonymous"));
            }
        }
        if (json.has("request_type")) {
            if (json.isNull("request_type")) {
                objProxy.realmSet$request_type(null);
            } else {
                objProxy.realmSet$request_type((String) json.getString("request_type"));
            }
        }
        // Returns the proxy itself, bound to the reused or newly created row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged MyRequestData, then copies it
     * into the Realm with copyToRealm. Unlike createOrUpdateUsingJsonObject, it never looks for an
     * existing row, and the rid check happens only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static MyRequestData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether a rid name appeared at all; a rid whose value is null still counts.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, so the realmSet$ calls below set its own fields, and the proxy's
        // refusal to change rid does not apply.
        final MyRequestData obj = new MyRequestData();
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        // On success the reader ends up just past the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // A null token must still be consumed with skipValue before the next nextName,
                // otherwise the reader would fall out of step with the object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                // If a name appears twice in one object, each occurrence is handled in turn and
                // the later value wins, because the setter simply overwrites.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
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
            } else if (name.equals("featureid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$featureid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$featureid(null);
                }
            } else if (name.equals("ticketno")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketno((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketno(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("department")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$department((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$department(null);
                }
            } else if (name.equals("complainType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complainType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$complainType(null);
                }
            } else if (name.equals("complainSource")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complainSource((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$complainSource(null);
                }
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject(null);
                }
            } else if (name.equals("location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                }
            } else if (name.equals("approxdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$approxdate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$approxdate(null);
                }
            } else if (name.equals("completeDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$completeDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$completeDate(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("fromuser")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fromuser((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fromuser(null);
                }
            } else if (name.equals("fromusername")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fromusername((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fromusername(null);
                }
            } else if (name.equals("assigneduser")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assigneduser((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assigneduser(null);
                }
            } else if (name.equals("assignedusername")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assignedusername((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assignedusername(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("fdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fdate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fdate(null);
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
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                }
            } else if (name.equals("severity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$severity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$severity(null);
                }
            } else if (name.equals("request_source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$request_source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$request_source(null);
                }
            } else if (name.equals("anonymous")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$anonymous((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$anonymous(null);
                }
            } else if (name.equals("request_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$request_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$request_type(null);
                }
            } else {
                // Names without a matching field are skipped whole, including nested objects or
                // arrays, so extra fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has finished the object. For example, {"id":"3"}
        // is parsed fully and then rejected here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm returns the managed counterpart, which is what callers get; the plain obj
        // built above stays unmanaged. copyToRealm does not merge with an existing row of the same
        // rid.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a fresh proxy. The context carries the realm, the row and this
     * table's column info (defaults not accepted, no excluded fields) across the constructor call
     * and is cleared right after.
     */
    private static com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyRequestData.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object. A live proxy from this same file is returned
     * unchanged. Otherwise, with update set, a row with the same rid is reused and overwritten via
     * update; with no such row, or with update off, copy creates a new one. The cache maps each
     * source to its managed proxy, so one source yields one row per operation.
     */
    public static MyRequestData copyOrUpdate(Realm realm, MyRequestDataColumnInfo columnInfo, MyRequestData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut. Frozen and plain objects are copied even
        // when they come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects are confined to their creating thread, so a proxy from a Realm
            // instance on another thread is refused here rather than read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives in this Realm, so it is
            // returned without copying or updating.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched once and used only if an existing row must be wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns the proxy made for it earlier.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyRequestData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyRequestData.class);
            long pkColumnKey = columnInfo.ridColKey;
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface managedObjectAsRealmObjectProxyInterface = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) object;
            // The source's rid decides the match. A null rid matches the row whose key is null, if
            // there is one.
            String value = managedObjectAsRealmObjectProxyInterface.realmGet$rid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }

            // No existing row, so the final branch falls back to copy, which inserts a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy();
                    // Cached before update runs, so a repeat of the same source during this
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update receives the proxy bound to the found row. copy receives the original update
        // flag, which it does not read.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 29 values of newObject and returns a proxy bound to it. A
     * source already in the cache returns its earlier proxy, and the flags are handed to the
     * builder unchanged.
     */
    public static MyRequestData copy(Realm realm, MyRequestDataColumnInfo columnInfo, MyRequestData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyRequestData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) newObject;

        Table table = realm.getTable(MyRequestData.class);
        // Values are staged in the builder rather than written field by field, so the row comes
        // into existence with every column set, including the primary key, which the rid setter
        // would refuse to set later.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.featureidColKey, realmObjectSource.realmGet$featureid());
        builder.addString(columnInfo.ticketnoColKey, realmObjectSource.realmGet$ticketno());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.departmentColKey, realmObjectSource.realmGet$department());
        builder.addString(columnInfo.complainTypeColKey, realmObjectSource.realmGet$complainType());
        builder.addString(columnInfo.complainSourceColKey, realmObjectSource.realmGet$complainSource());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.approxdateColKey, realmObjectSource.realmGet$approxdate());
        builder.addString(columnInfo.completeDateColKey, realmObjectSource.realmGet$completeDate());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.fromuserColKey, realmObjectSource.realmGet$fromuser());
        builder.addString(columnInfo.fromusernameColKey, realmObjectSource.realmGet$fromusername());
        builder.addString(columnInfo.assigneduserColKey, realmObjectSource.realmGet$assigneduser());
        builder.addString(columnInfo.assignedusernameColKey, realmObjectSource.realmGet$assignedusername());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.fdateColKey, realmObjectSource.realmGet$fdate());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.remarkColKey, realmObjectSource.realmGet$remark());
        builder.addString(columnInfo.severityColKey, realmObjectSource.realmGet$severity());
        builder.addString(columnInfo.request_sourceColKey, realmObjectSource.realmGet$request_source());
        builder.addString(columnInfo.anonymousColKey, realmObjectSource.realmGet$anonymous());
        builder.addString(columnInfo.request_typeColKey, realmObjectSource.realmGet$request_type());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        // Binding uses newProxyInstance, which sets and clears the thread-local context around
        // construction.
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so copyOrUpdate and copy return this same proxy if the
        // source appears again in the operation.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without creating a proxy and returns the row's object key. A live
     * proxy already in this file returns its own key unchanged. A rid that already exists makes
     * Table.throwDuplicatePrimaryKeyException throw, so this method never overwrites;
     * insertOrUpdate is the variant that does.
     */
    public static long insert(Realm realm, MyRequestData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MyRequestData.class);
        // Raw native table pointer used by the static native setters below, which work by column
        // key and object key instead of through a row accessor.
        long tableNativePtr = table.getNativePtr();
        MyRequestDataColumnInfo columnInfo = (MyRequestDataColumnInfo) realm.getSchema().getColumnInfo(MyRequestData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface myRequestDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // A null rid is a valid key value and is searched with the null lookup.
        String primaryKeyValue = myRequestDataRealmProxyInterface.realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already in place; the remaining columns are filled
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists and before the fields are written, mapping the source
        // object to its key.
        cache.put(object, rowIndex);
        String realmGet$id = myRequestDataRealmProxyInterface.realmGet$id();
        if (realmGet$id != null) {
            // Only non-null values are written, so a null field leaves the new row's column as it
            // was created. The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$branch = myRequestDataRealmProxyInterface.realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$academicyear = myRequestDataRealmProxyInterface.realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        }
        String realmGet$featureid = myRequestDataRealmProxyInterface.realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        }
        String realmGet$ticketno = myRequestDataRealmProxyInterface.realmGet$ticketno();
        if (realmGet$ticketno != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketnoColKey, rowIndex, realmGet$ticketno, false);
        }
        String realmGet$date = myRequestDataRealmProxyInterface.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
        }
        String realmGet$department = myRequestDataRealmProxyInterface.realmGet$department();
        if (realmGet$department != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentColKey, rowIndex, realmGet$department, false);
        }
        String realmGet$complainType = myRequestDataRealmProxyInterface.realmGet$complainType();
        if (realmGet$complainType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complainTypeColKey, rowIndex, realmGet$complainType, false);
        }
        String realmGet$complainSource = myRequestDataRealmProxyInterface.realmGet$complainSource();
        if (realmGet$complainSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complainSourceColKey, rowIndex, realmGet$complainSource, false);
        }
        String realmGet$subject = myRequestDataRealmProxyInterface.realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
        }
        String realmGet$location = myRequestDataRealmProxyInterface.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
        }
        String realmGet$approxdate = myRequestDataRealmProxyInterface.realmGet$approxdate();
        if (realmGet$approxdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approxdateColKey, rowIndex, realmGet$approxdate, false);
        }
        String realmGet$completeDate = myRequestDataRealmProxyInterface.realmGet$completeDate();
        if (realmGet$completeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completeDateColKey, rowIndex, realmGet$completeDate, false);
        }
        String realmGet$description = myRequestDataRealmProxyInterface.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$fromuser = myRequestDataRealmProxyInterface.realmGet$fromuser();
        if (realmGet$fromuser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromuserColKey, rowIndex, realmGet$fromuser, false);
        }
        String realmGet$fromusername = myRequestDataRealmProxyInterface.realmGet$fromusername();
        if (realmGet$fromusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
        }
        String realmGet$assigneduser = myRequestDataRealmProxyInterface.realmGet$assigneduser();
        if (realmGet$assigneduser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assigneduserColKey, rowIndex, realmGet$assigneduser, false);
        }
        String realmGet$assignedusername = myRequestDataRealmProxyInterface.realmGet$assignedusername();
        if (realmGet$assignedusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedusernameColKey, rowIndex, realmGet$assignedusername, false);
        }
        String realmGet$status = myRequestDataRealmProxyInterface.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$fdate = myRequestDataRealmProxyInterface.realmGet$fdate();
        if (realmGet$fdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
        }
        String realmGet$datetime = myRequestDataRealmProxyInterface.realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        }
        String realmGet$ip = myRequestDataRealmProxyInterface.realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        }
        String realmGet$user = myRequestDataRealmProxyInterface.realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
        }
        String realmGet$remark = myRequestDataRealmProxyInterface.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        }
        String realmGet$severity = myRequestDataRealmProxyInterface.realmGet$severity();
        if (realmGet$severity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.severityColKey, rowIndex, realmGet$severity, false);
        }
        String realmGet$request_source = myRequestDataRealmProxyInterface.realmGet$request_source();
        if (realmGet$request_source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_sourceColKey, rowIndex, realmGet$request_source, false);
        }
        String realmGet$anonymous = myRequestDataRealmProxyInterface.realmGet$anonymous();
        if (realmGet$anonymous != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anonymousColKey, rowIndex, realmGet$anonymous, false);
        }
        String realmGet$request_type = myRequestDataRealmProxyInterface.realmGet$request_type();
        if (realmGet$request_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, rowIndex, realmGet$request_type, false);
        }
        // rowIndex holds the object key returned by the lookup or by createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer and column info are resolved once, then each object goes
     * through the single-object steps. Objects already in the cache are skipped, and managed
     * objects of this file only record their key. A duplicate rid throws; this method does not
     * undo rows already written for earlier objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyRequestData.class);
        long tableNativePtr = table.getNativePtr();
        MyRequestDataColumnInfo columnInfo = (MyRequestDataColumnInfo) realm.getSchema().getColumnInfo(MyRequestData.class);
        long pkColumnKey = columnInfo.ridColKey;
        MyRequestData object = null;
        while (objects.hasNext()) {
            object = (MyRequestData) objects.next();
            // The cache doubles as a visited set, so an object that appears twice in the iterator
            // is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing key is recorded, and nothing is copied for this object.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface myRequestDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) object;
            String primaryKeyValue = myRequestDataRealmProxyInterface.realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Duplicates are fatal in this variant, including two objects with the same rid in
                // one batch: the first object's row is found when the second is searched.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = myRequestDataRealmProxyInterface.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$branch = myRequestDataRealmProxyInterface.realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            }
            String realmGet$academicyear = myRequestDataRealmProxyInterface.realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            }
            String realmGet$featureid = myRequestDataRealmProxyInterface.realmGet$featureid();
            if (realmGet$featureid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
            }
            String realmGet$ticketno = myRequestDataRealmProxyInterface.realmGet$ticketno();
            if (realmGet$ticketno != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketnoColKey, rowIndex, realmGet$ticketno, false);
            }
            String realmGet$date = myRequestDataRealmProxyInterface.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
            }
            String realmGet$department = myRequestDataRealmProxyInterface.realmGet$department();
            if (realmGet$department != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departmentColKey, rowIndex, realmGet$department, false);
            }
            String realmGet$complainType = myRequestDataRealmProxyInterface.realmGet$complainType();
            if (realmGet$complainType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.complainTypeColKey, rowIndex, realmGet$complainType, false);
            }
            String realmGet$complainSource = myRequestDataRealmProxyInterface.realmGet$complainSource();
            if (realmGet$complainSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.complainSourceColKey, rowIndex, realmGet$complainSource, false);
            }
            String realmGet$subject = myRequestDataRealmProxyInterface.realmGet$subject();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
            }
            String realmGet$location = myRequestDataRealmProxyInterface.realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
            }
            String realmGet$approxdate = myRequestDataRealmProxyInterface.realmGet$approxdate();
            if (realmGet$approxdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approxdateColKey, rowIndex, realmGet$approxdate, false);
            }
            String realmGet$completeDate = myRequestDataRealmProxyInterface.realmGet$completeDate();
            if (realmGet$completeDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completeDateColKey, rowIndex, realmGet$completeDate, false);
            }
            String realmGet$description = myRequestDataRealmProxyInterface.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$fromuser = myRequestDataRealmProxyInterface.realmGet$fromuser();
            if (realmGet$fromuser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromuserColKey, rowIndex, realmGet$fromuser, false);
            }
            String realmGet$fromusername = myRequestDataRealmProxyInterface.realmGet$fromusername();
            if (realmGet$fromusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
            }
            String realmGet$assigneduser = myRequestDataRealmProxyInterface.realmGet$assigneduser();
            if (realmGet$assigneduser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assigneduserColKey, rowIndex, realmGet$assigneduser, false);
            }
            String realmGet$assignedusername = myRequestDataRealmProxyInterface.realmGet$assignedusername();
            if (realmGet$assignedusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assignedusernameColKey, rowIndex, realmGet$assignedusername, false);
            }
            String realmGet$status = myRequestDataRealmProxyInterface.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$fdate = myRequestDataRealmProxyInterface.realmGet$fdate();
            if (realmGet$fdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
            }
            String realmGet$datetime = myRequestDataRealmProxyInterface.realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            }
            String realmGet$ip = myRequestDataRealmProxyInterface.realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            }
            String realmGet$user = myRequestDataRealmProxyInterface.realmGet$user();
            if (realmGet$user != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
            }
            String realmGet$remark = myRequestDataRealmProxyInterface.realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            }
            String realmGet$severity = myRequestDataRealmProxyInterface.realmGet$severity();
            if (realmGet$severity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.severityColKey, rowIndex, realmGet$severity, false);
            }
            String realmGet$request_source = myRequestDataRealmProxyInterface.realmGet$request_source();
            if (realmGet$request_source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_sourceColKey, rowIndex, realmGet$request_source, false);
            }
            String realmGet$anonymous = myRequestDataRealmProxyInterface.realmGet$anonymous();
            if (realmGet$anonymous != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.anonymousColKey, rowIndex, realmGet$anonymous, false);
            }
            String realmGet$request_type = myRequestDataRealmProxyInterface.realmGet$request_type();
            if (realmGet$request_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, rowIndex, realmGet$request_type, false);
            }
        }
    }

    /**
     * Upsert without a proxy: finds the row by rid or creates it, then writes every column, so the
     * row ends up mirroring object exactly. Returns the row's object key. A live proxy of this
     * file returns its key without any write.
     */
    public static long insertOrUpdate(Realm realm, MyRequestData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MyRequestData.class);
        long tableNativePtr = table.getNativePtr();
        MyRequestDataColumnInfo columnInfo = (MyRequestDataColumnInfo) realm.getSchema().getColumnInfo(MyRequestData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface myRequestDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = myRequestDataRealmProxyInterface.realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A match raises no exception here; the existing row is reused and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = myRequestDataRealmProxyInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Nulls are written explicitly so stale values on an existing row do not survive. For
            // example, a stored status of "open" with an object status of null leaves status null
            // afterwards.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$branch = myRequestDataRealmProxyInterface.realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$academicyear = myRequestDataRealmProxyInterface.realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
        }
        String realmGet$featureid = myRequestDataRealmProxyInterface.realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
        }
        String realmGet$ticketno = myRequestDataRealmProxyInterface.realmGet$ticketno();
        if (realmGet$ticketno != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketnoColKey, rowIndex, realmGet$ticketno, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketnoColKey, rowIndex, false);
        }
        String realmGet$date = myRequestDataRealmProxyInterface.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        String realmGet$department = myRequestDataRealmProxyInterface.realmGet$department();
        if (realmGet$department != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentColKey, rowIndex, realmGet$department, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departmentColKey, rowIndex, false);
        }
        String realmGet$complainType = myRequestDataRealmProxyInterface.realmGet$complainType();
        if (realmGet$complainType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complainTypeColKey, rowIndex, realmGet$complainType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.complainTypeColKey, rowIndex, false);
        }
        String realmGet$complainSource = myRequestDataRealmProxyInterface.realmGet$complainSource();
        if (realmGet$complainSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complainSourceColKey, rowIndex, realmGet$complainSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.complainSourceColKey, rowIndex, false);
        }
        String realmGet$subject = myRequestDataRealmProxyInterface.realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
        }
        String realmGet$location = myRequestDataRealmProxyInterface.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, rowIndex, false);
        }
        String realmGet$approxdate = myRequestDataRealmProxyInterface.realmGet$approxdate();
        if (realmGet$approxdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approxdateColKey, rowIndex, realmGet$approxdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approxdateColKey, rowIndex, false);
        }
        String realmGet$completeDate = myRequestDataRealmProxyInterface.realmGet$completeDate();
        if (realmGet$completeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completeDateColKey, rowIndex, realmGet$completeDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completeDateColKey, rowIndex, false);
        }
        String realmGet$description = myRequestDataRealmProxyInterface.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$fromuser = myRequestDataRealmProxyInterface.realmGet$fromuser();
        if (realmGet$fromuser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromuserColKey, rowIndex, realmGet$fromuser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromuserColKey, rowIndex, false);
        }
        String realmGet$fromusername = myRequestDataRealmProxyInterface.realmGet$fromusername();
        if (realmGet$fromusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, false);
        }
        String realmGet$assigneduser = myRequestDataRealmProxyInterface.realmGet$assigneduser();
        if (realmGet$assigneduser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assigneduserColKey, rowIndex, realmGet$assigneduser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assigneduserColKey, rowIndex, false);
        }
        String realmGet$assignedusername = myRequestDataRealmProxyInterface.realmGet$assignedusername();
        if (realmGet$assignedusername != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedusernameColKey, rowIndex, realmGet$assignedusername, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedusernameColKey, rowIndex, false);
        }
        String realmGet$status = myRequestDataRealmProxyInterface.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$fdate = myRequestDataRealmProxyInterface.realmGet$fdate();
        if (realmGet$fdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fdateColKey, rowIndex, false);
        }
        String realmGet$datetime = myRequestDataRealmProxyInterface.realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
        }
        String realmGet$ip = myRequestDataRealmProxyInterface.realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
        }
        String realmGet$user = myRequestDataRealmProxyInterface.realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowIndex, false);
        }
        String realmGet$remark = myRequestDataRealmProxyInterface.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
        }
        String realmGet$severity = myRequestDataRealmProxyInterface.realmGet$severity();
        if (realmGet$severity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.severityColKey, rowIndex, realmGet$severity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.severityColKey, rowIndex, false);
        }
        String realmGet$request_source = myRequestDataRealmProxyInterface.realmGet$request_source();
        if (realmGet$request_source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_sourceColKey, rowIndex, realmGet$request_source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.request_sourceColKey, rowIndex, false);
        }
        String realmGet$anonymous = myRequestDataRealmProxyInterface.realmGet$anonymous();
        if (realmGet$anonymous != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anonymousColKey, rowIndex, realmGet$anonymous, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anonymousColKey, rowIndex, false);
        }
        String realmGet$request_type = myRequestDataRealmProxyInterface.realmGet$request_type();
        if (realmGet$request_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, rowIndex, realmGet$request_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.request_typeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert, using the same per-object steps as the single form, with cache-based skipping.
     * Two objects with the same rid in one batch both write to one row, so the later object's
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyRequestData.class);
        long tableNativePtr = table.getNativePtr();
        MyRequestDataColumnInfo columnInfo = (MyRequestDataColumnInfo) realm.getSchema().getColumnInfo(MyRequestData.class);
        long pkColumnKey = columnInfo.ridColKey;
        MyRequestData object = null;
        while (objects.hasNext()) {
            object = (MyRequestData) objects.next();
            // Objects already handled, in this call or earlier with the same cache, are not
            // written again.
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
            // Per-object lookup by rid, done the same way as in the single-object form.
            long rowIndex = Table.NO_MATCH;
            com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface myRequestDataRealmProxyInterface = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) object;
            String primaryKeyValue = myRequestDataRealmProxyInterface.realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = myRequestDataRealmProxyInterface.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$branch = myRequestDataRealmProxyInterface.realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
            }
            String realmGet$academicyear = myRequestDataRealmProxyInterface.realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
            }
            String realmGet$featureid = myRequestDataRealmProxyInterface.realmGet$featureid();
            if (realmGet$featureid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
            }
            String realmGet$ticketno = myRequestDataRealmProxyInterface.realmGet$ticketno();
            if (realmGet$ticketno != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketnoColKey, rowIndex, realmGet$ticketno, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketnoColKey, rowIndex, false);
            }
            String realmGet$date = myRequestDataRealmProxyInterface.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
            }
            String realmGet$department = myRequestDataRealmProxyInterface.realmGet$department();
            if (realmGet$department != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departmentColKey, rowIndex, realmGet$department, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departmentColKey, rowIndex, false);
            }
            String realmGet$complainType = myRequestDataRealmProxyInterface.realmGet$complainType();
            if (realmGet$complainType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.complainTypeColKey, rowIndex, realmGet$complainType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.complainTypeColKey, rowIndex, false);
            }
            String realmGet$complainSource = myRequestDataRealmProxyInterface.realmGet$complainSource();
            if (realmGet$complainSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.complainSourceColKey, rowIndex, realmGet$complainSource, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.complainSourceColKey, rowIndex, false);
            }
            String realmGet$subject = myRequestDataRealmProxyInterface.realmGet$subject();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
            }
            String realmGet$location = myRequestDataRealmProxyInterface.realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, rowIndex, false);
            }
            String realmGet$approxdate = myRequestDataRealmProxyInterface.realmGet$approxdate();
            if (realmGet$approxdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approxdateColKey, rowIndex, realmGet$approxdate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.approxdateColKey, rowIndex, false);
            }
            String realmGet$completeDate = myRequestDataRealmProxyInterface.realmGet$completeDate();
            if (realmGet$completeDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completeDateColKey, rowIndex, realmGet$completeDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completeDateColKey, rowIndex, false);
            }
            String realmGet$description = myRequestDataRealmProxyInterface.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$fromuser = myRequestDataRealmProxyInterface.realmGet$fromuser();
            if (realmGet$fromuser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromuserColKey, rowIndex, realmGet$fromuser, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromuserColKey, rowIndex, false);
            }
            String realmGet$fromusername = myRequestDataRealmProxyInterface.realmGet$fromusername();
            if (realmGet$fromusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, realmGet$fromusername, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromusernameColKey, rowIndex, false);
            }
            String realmGet$assigneduser = myRequestDataRealmProxyInterface.realmGet$assigneduser();
            if (realmGet$assigneduser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assigneduserColKey, rowIndex, realmGet$assigneduser, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assigneduserColKey, rowIndex, false);
            }
            String realmGet$assignedusername = myRequestDataRealmProxyInterface.realmGet$assignedusername();
            if (realmGet$assignedusername != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assignedusernameColKey, rowIndex, realmGet$assignedusername, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assignedusernameColKey, rowIndex, false);
            }
            String realmGet$status = myRequestDataRealmProxyInterface.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$fdate = myRequestDataRealmProxyInterface.realmGet$fdate();
            if (realmGet$fdate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fdateColKey, rowIndex, realmGet$fdate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fdateColKey, rowIndex, false);
            }
            String realmGet$datetime = myRequestDataRealmProxyInterface.realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
            }
            String realmGet$ip = myRequestDataRealmProxyInterface.realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
            }
            String realmGet$user = myRequestDataRealmProxyInterface.realmGet$user();
            if (realmGet$user != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowIndex, realmGet$user, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowIndex, false);
            }
            String realmGet$remark = myRequestDataRealmProxyInterface.realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
            }
            String realmGet$severity = myRequestDataRealmProxyInterface.realmGet$severity();
            if (realmGet$severity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.severityColKey, rowIndex, realmGet$severity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.severityColKey, rowIndex, false);
            }
            String realmGet$request_source = myRequestDataRealmProxyInterface.realmGet$request_source();
            if (realmGet$request_source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_sourceColKey, rowIndex, realmGet$request_source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.request_sourceColKey, rowIndex, false);
            }
            String realmGet$anonymous = myRequestDataRealmProxyInterface.realmGet$anonymous();
            if (realmGet$anonymous != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.anonymousColKey, rowIndex, realmGet$anonymous, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.anonymousColKey, rowIndex, false);
            }
            String realmGet$request_type = myRequestDataRealmProxyInterface.realmGet$request_type();
            if (realmGet$request_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, rowIndex, realmGet$request_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.request_typeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain MyRequestData, honouring a depth limit: beyond
     * maxDepth, or for null input, it returns null. The cache keeps one plain copy per source
     * along with the smallest depth at which it was reached. Reaching the source again at the same
     * or a greater depth returns the cached copy, while reaching it at a smaller depth refills
     * that same instance and lowers minDepth.
     */
    public static MyRequestData createDetachedCopy(MyRequestData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, currentDepth 0 still copies, and currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyRequestData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyRequestData();
            // Registered before the fields are copied, so a repeat lookup of this source finds the
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MyRequestData)cachedObject.object;
            }
            // The same plain instance is reused, so references to it already handed out see the
            // refilled values; only its recorded depth changes.
            unmanagedObject = (MyRequestData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The setters below act on a plain instance, so realmSet$rid stores the key there instead
        // of throwing. Java strings are immutable, so sharing each returned reference gives an
        // independent copy.
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) realmObject;
        // Deep copy of rid
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of branch
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        // Deep copy of academicyear
        unmanagedCopy.realmSet$academicyear(realmSource.realmGet$academicyear());
        // Deep copy of featureid
        unmanagedCopy.realmSet$featureid(realmSource.realmGet$featureid());
        // Deep copy of ticketno
        unmanagedCopy.realmSet$ticketno(realmSource.realmGet$ticketno());
        // Deep copy of date
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        // Deep copy of department
        unmanagedCopy.realmSet$department(realmSource.realmGet$department());
        // Deep copy of complainType
        unmanagedCopy.realmSet$complainType(realmSource.realmGet$complainType());
        // Deep copy of complainSource
        unmanagedCopy.realmSet$complainSource(realmSource.realmGet$complainSource());
        // Deep copy of subject
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        // Deep copy of location
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        // Deep copy of approxdate
        unmanagedCopy.realmSet$approxdate(realmSource.realmGet$approxdate());
        // Deep copy of completeDate
        unmanagedCopy.realmSet$completeDate(realmSource.realmGet$completeDate());
        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        // Deep copy of fromuser
        unmanagedCopy.realmSet$fromuser(realmSource.realmGet$fromuser());
        // Deep copy of fromusername
        unmanagedCopy.realmSet$fromusername(realmSource.realmGet$fromusername());
        // Deep copy of assigneduser
        unmanagedCopy.realmSet$assigneduser(realmSource.realmGet$assigneduser());
        // Deep copy of assignedusername
        unmanagedCopy.realmSet$assignedusername(realmSource.realmGet$assignedusername());
        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        // Deep copy of fdate
        unmanagedCopy.realmSet$fdate(realmSource.realmGet$fdate());
        // Deep copy of datetime
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());
        // Deep copy of ip
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        // Deep copy of user
        unmanagedCopy.realmSet$user(realmSource.realmGet$user());
        // Deep copy of remark
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        // Deep copy of severity
        unmanagedCopy.realmSet$severity(realmSource.realmGet$severity());
        // Deep copy of request_source
        unmanagedCopy.realmSet$request_source(realmSource.realmGet$request_source());
        // Deep copy of anonymous
        unmanagedCopy.realmSet$anonymous(realmSource.realmGet$anonymous());
        // Deep copy of request_type
        unmanagedCopy.realmSet$request_type(realmSource.realmGet$request_type());

        // Returns the plain copy, whether it is new or refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all 29 values from newObject and returns
     * realmObject. Every column is staged, so nulls in newObject clear the stored values. The
     * flags go to the builder unchanged.
     */
    static MyRequestData update(Realm realm, MyRequestDataColumnInfo columnInfo, MyRequestData realmObject, MyRequestData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestDataRealmProxyInterface) newObject;
        Table table = realm.getTable(MyRequestData.class);
        // The builder is tied to this table and, at the end, writes onto an existing top-level
        // object instead of creating one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.featureidColKey, realmObjectSource.realmGet$featureid());
        builder.addString(columnInfo.ticketnoColKey, realmObjectSource.realmGet$ticketno());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.departmentColKey, realmObjectSource.realmGet$department());
        builder.addString(columnInfo.complainTypeColKey, realmObjectSource.realmGet$complainType());
        builder.addString(columnInfo.complainSourceColKey, realmObjectSource.realmGet$complainSource());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.approxdateColKey, realmObjectSource.realmGet$approxdate());
        builder.addString(columnInfo.completeDateColKey, realmObjectSource.realmGet$completeDate());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.fromuserColKey, realmObjectSource.realmGet$fromuser());
        builder.addString(columnInfo.fromusernameColKey, realmObjectSource.realmGet$fromusername());
        builder.addString(columnInfo.assigneduserColKey, realmObjectSource.realmGet$assigneduser());
        builder.addString(columnInfo.assignedusernameColKey, realmObjectSource.realmGet$assignedusername());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.fdateColKey, realmObjectSource.realmGet$fdate());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.remarkColKey, realmObjectSource.realmGet$remark());
        builder.addString(columnInfo.severityColKey, realmObjectSource.realmGet$severity());
        builder.addString(columnInfo.request_sourceColKey, realmObjectSource.realmGet$request_source());
        builder.addString(columnInfo.anonymousColKey, realmObjectSource.realmGet$anonymous());
        builder.addString(columnInfo.request_typeColKey, realmObjectSource.realmGet$request_type());

        // Applies the staged values as an update of an existing object. The staged rid equals the
        // key copyOrUpdate used to find realmObject's row, so no key change is requested.
        builder.updateExistingTopLevelObject();
        // Returns the already-bound proxy, not newObject.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy can no longer be used, before any getter could
     * throw. Otherwise it lists every field in declaration order, e.g. MyRequestData =
     * proxy[{rid:R7},{id:null},...], with nulls printed as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyRequestData = proxy[");
        stringBuilder.append("{rid:");
        // Each non-null getter is called twice, once for the test and once for the value, so every
        // such field is read from the row twice.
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
        stringBuilder.append("{ticketno:");
        stringBuilder.append(realmGet$ticketno() != null ? realmGet$ticketno() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department() != null ? realmGet$department() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complainType:");
        stringBuilder.append(realmGet$complainType() != null ? realmGet$complainType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complainSource:");
        stringBuilder.append(realmGet$complainSource() != null ? realmGet$complainSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approxdate:");
        stringBuilder.append(realmGet$approxdate() != null ? realmGet$approxdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completeDate:");
        stringBuilder.append(realmGet$completeDate() != null ? realmGet$completeDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromuser:");
        stringBuilder.append(realmGet$fromuser() != null ? realmGet$fromuser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromusername:");
        stringBuilder.append(realmGet$fromusername() != null ? realmGet$fromusername() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigneduser:");
        stringBuilder.append(realmGet$assigneduser() != null ? realmGet$assigneduser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedusername:");
        stringBuilder.append(realmGet$assignedusername() != null ? realmGet$assignedusername() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{severity:");
        stringBuilder.append(realmGet$severity() != null ? realmGet$severity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{request_source:");
        stringBuilder.append(realmGet$request_source() != null ? realmGet$request_source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{anonymous:");
        stringBuilder.append(realmGet$anonymous() != null ? realmGet$anonymous() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{request_type:");
        stringBuilder.append(realmGet$request_type() != null ? realmGet$request_type() : "null");
        stringBuilder.append("}");
        // Closes the list. No comma follows the last field, because the separator is appended only
        // between entries.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
