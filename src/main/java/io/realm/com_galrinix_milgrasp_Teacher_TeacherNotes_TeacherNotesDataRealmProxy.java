/*
 * Backs the TeacherNotesData model with a Realm table of 28 nullable string columns keyed by rid,
 * so reads and writes on a managed instance go straight to its row instead of to Java fields.
 * TeacherNotesDataColumnInfo resolves one column key per property. Each proxy receives its Realm,
 * row and keys from a thread-local context that the static factories fill just before construction
 * and clear afterwards. Data comes in from a JSONObject, a JsonReader or an unmanaged object
 * through copy, update, insert and insertOrUpdate, and goes out as a detached copy. Identity
 * depends on Realm path, version, table and object key, never on field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Extends the model class so that code holding a TeacherNotesData reference works on a stored row.
 * The columnInfo and proxyState fields are set only by realm$injectObjectContext. The constructor
 * and every accessor dereference proxyState, so that method must have run on an instance before
 * its constructor body, or the constructor itself throws NullPointerException.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy extends com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData
    implements RealmObjectProxy, com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface {

    /**
     * Holds one column key per persisted property, looked up by name in the schema rather than by
     * position. A new property on the model needs a field here, an addColumnDetails line in the
     * schema constructor and an assignment in copy(src, dst). Without the last step, copies made
     * through copy(boolean) keep that field at Java's default 0 while the original holds the real
     * key.
     */
    static final class TeacherNotesDataColumnInfo extends ColumnInfo {
        /**
         * Every ColKey field below is written only in the schema constructor and in copy(src,
         * dst). Each is passed as the column argument to Row, Table and OsObjectBuilder calls
         * throughout the proxy, so getters and setters never look a column up by name at run time.
         */
        long idColKey;
        /**
         * Key of the rid column, the primary key declared in createExpectedObjectSchemaInfo. Every
         * path that must choose between an existing row and a new one searches this column, and
         * the rid setter refuses changes once the object exists.
         */
        long ridColKey;
        long classdivColKey;
        long subjectColKey;
        long notesNameColKey;
        long pdfimgColKey;
        long datetimeColKey;
        long ipColKey;
        long userColKey;
        long usertypeColKey;
        long descriptionColKey;
        long picColKey;
        long groupNameColKey;
        long isgroupColKey;
        long featureidColKey;
        long nameColKey;
        long approvalstatusColKey;
        long showtoColKey;
        long featureactionColKey;
        long neededbyColKey;
        long statusColKey;
        long student_barcodeColKey;
        long chapter_idColKey;
        long isdayboarderColKey;
        long ishostelColKey;
        long chapter_nameColKey;
        long subject_idColKey;
        long platformColKey;

        /**
         * Builds the live key map from the schema entry named TeacherNotesData. That name must
         * equal the one in createExpectedObjectSchemaInfo and getSimpleClassName, or the lookup
         * finds no entry.
         */
        TeacherNotesDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 28 given to the base class equals the number of addColumnDetails calls that
            // follow; one more property means raising this count as well.
            super(28);
            // The entry is fetched once and reused for all 28 lookups below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TeacherNotesData");
            // addColumnDetails takes the Java field name, then the stored property name, and
            // returns the column key. The two names are the same string for all 28 properties, so
            // Java and stored names never differ in this table.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.classdivColKey = addColumnDetails("classdiv", "classdiv", objectSchemaInfo);
            this.subjectColKey = addColumnDetails("subject", "subject", objectSchemaInfo);
            this.notesNameColKey = addColumnDetails("notesName", "notesName", objectSchemaInfo);
            this.pdfimgColKey = addColumnDetails("pdfimg", "pdfimg", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.usertypeColKey = addColumnDetails("usertype", "usertype", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.picColKey = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.groupNameColKey = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.isgroupColKey = addColumnDetails("isgroup", "isgroup", objectSchemaInfo);
            this.featureidColKey = addColumnDetails("featureid", "featureid", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.approvalstatusColKey = addColumnDetails("approvalstatus", "approvalstatus", objectSchemaInfo);
            this.showtoColKey = addColumnDetails("showto", "showto", objectSchemaInfo);
            this.featureactionColKey = addColumnDetails("featureaction", "featureaction", objectSchemaInfo);
            this.neededbyColKey = addColumnDetails("neededby", "neededby", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.student_barcodeColKey = addColumnDetails("student_barcode", "student_barcode", objectSchemaInfo);
            this.chapter_idColKey = addColumnDetails("chapter_id", "chapter_id", objectSchemaInfo);
            this.isdayboarderColKey = addColumnDetails("isdayboarder", "isdayboarder", objectSchemaInfo);
            this.ishostelColKey = addColumnDetails("ishostel", "ishostel", objectSchemaInfo);
            this.chapter_nameColKey = addColumnDetails("chapter_name", "chapter_name", objectSchemaInfo);
            this.subject_idColKey = addColumnDetails("subject_id", "subject_id", objectSchemaInfo);
            this.platformColKey = addColumnDetails("platform", "platform", objectSchemaInfo);
        }

        /**
         * Serves copy(boolean). The base constructor takes over its own state and the mutability
         * flag, and copy(src, this) then fills the 28 keys that exist only in this subclass.
         */
        TeacherNotesDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance rather than this one, so a caller can get a copy with a
         * different mutability flag while this object keeps its own keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // The copy starts from this object's keys, so both objects hold equal values right
            // after the call.
            return new TeacherNotesDataColumnInfo(this, mutable);
        }

        /**
         * Copies every key field one at a time. The order is irrelevant, but each field declared
         * above must appear here exactly once.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException unless the arguments are this model's column
            // info, so this method must never receive info for another table.
            final TeacherNotesDataColumnInfo src = (TeacherNotesDataColumnInfo) rawSrc;
            final TeacherNotesDataColumnInfo dst = (TeacherNotesDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.ridColKey = src.ridColKey;
            dst.classdivColKey = src.classdivColKey;
            dst.subjectColKey = src.subjectColKey;
            dst.notesNameColKey = src.notesNameColKey;
            dst.pdfimgColKey = src.pdfimgColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.ipColKey = src.ipColKey;
            dst.userColKey = src.userColKey;
            dst.usertypeColKey = src.usertypeColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.picColKey = src.picColKey;
            dst.groupNameColKey = src.groupNameColKey;
            dst.isgroupColKey = src.isgroupColKey;
            dst.featureidColKey = src.featureidColKey;
            dst.nameColKey = src.nameColKey;
            dst.approvalstatusColKey = src.approvalstatusColKey;
            dst.showtoColKey = src.showtoColKey;
            dst.featureactionColKey = src.featureactionColKey;
            dst.neededbyColKey = src.neededbyColKey;
            dst.statusColKey = src.statusColKey;
            dst.student_barcodeColKey = src.student_barcodeColKey;
            dst.chapter_idColKey = src.chapter_idColKey;
            dst.isdayboarderColKey = src.isdayboarderColKey;
            dst.ishostelColKey = src.ishostelColKey;
            dst.chapter_nameColKey = src.chapter_nameColKey;
            dst.subject_idColKey = src.subject_idColKey;
            dst.platformColKey = src.platformColKey;
        }
    }

    /**
     * Built once when the class loads and then shared. It describes the layout this model expects,
     * whereas TeacherNotesDataColumnInfo is built from whatever OsSchemaInfo is passed to
     * createColumnInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context. Every
     * accessor reads its key from here.
     */
    private TeacherNotesDataColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the bound row, the default-value flag and the excluded fields. It
     * stays null until realm$injectObjectContext runs, and that method does nothing once it is
     * set.
     */
    private ProxyState<com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData> proxyState;

    /**
     * Package-private, so only code in io.realm constructs proxies. The factories below set the
     * object context first, and that context must be in place when construction begins.
     */
    com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy() {
        // Ends the construction phase. From here on the setters skip their default-value branch,
        // check that the Realm is usable and write through the Row.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and flags from the context filled by the caller. It yields
     * a working proxy only while a factory such as newProxyInstance has that context set on the
     * current thread.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the state gathered on the first call is never
        // replaced by whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so a context set on one thread is not seen by a
        // constructor running on another.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this model's column info. The factories here pass
        // realm.getSchema().getColumnInfo for TeacherNotesData or the TeacherNotesDataColumnInfo
        // they were given.
        this.columnInfo = (TeacherNotesDataColumnInfo) context.getColumnInfo();
        // The state object is created with this proxy as its owner before any of its fields are
        // filled.
        this.proxyState = new ProxyState<com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData>(this);
        // The Realm is recorded first; every later getter and setter calls checkIfValid on it.
        proxyState.setRealm$realm(context.getRealm());
        // Binds the proxy to the row chosen by the caller. The proxy never switches rows
        // afterwards.
        proxyState.setRow$realm(context.getRow());
        // Copies the acceptDefaultValue flag that every setter consults while the proxy is under
        // construction. The factories in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are stored with the state; the factories here pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter checks that the owning Realm can still be used and then reads the column
     * straight from the row, so the value reflects the stored row at the moment of the call rather
     * than a cached field. A stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to String changes nothing at run time, because Row.getString already returns a
        // String.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Each setter has two paths. While the proxy is under construction it writes through the Table
     * as a default value; afterwards it writes through the Row after checking the Realm. A null in
     * either path becomes a stored null, which the schema permits because id is not required.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as every factory in this class sets it, values
            // assigned during construction are dropped, so the row loaded from the table keeps its
            // stored id.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch goes through row.getTable() with the row's object key and passes true as
            // the last argument, marking the write as a default value rather than an ordinary one.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is written with setNull, because setString takes only a non-null
                // value in this branch.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the Realm is checked before the write, so a setter call on a proxy
        // whose Realm can no longer be used fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the stored id through the Row.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    /**
     * Reads the primary key. It can be null because the schema does not mark rid as required.
     */
    @SuppressWarnings("cast")
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * Unlike the other setters, rid can never change on an existing object. Calls during
     * construction are ignored without error, and any later call checks the Realm and then throws
     * RealmException, even when the new value equals the stored one.
     */
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is a primary key field, which cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        // rid is only ever set when a row is created: by createObjectInternal, by the
        // OsObjectBuilder in copy, or by OsObject.createRowWithPrimaryKey in the insert methods.
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * Reads classdiv from the bound row, with the same check-then-read steps as realmGet$id.
     */
    @SuppressWarnings("cast")
    public String realmGet$classdiv() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classdivColKey);
    }

    /**
     * Same two-path write as realmSet$id. A JSON null and a Java null both end up as a stored
     * null.
     */
    public void realmSet$classdiv(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classdivColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.classdivColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classdivColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classdivColKey, value);
        }
    }

    /**
     * Returns subject as stored. Nothing in this proxy links it to subject_id, so the two columns
     * can hold unrelated values.
     */
    @SuppressWarnings("cast")
    public String realmGet$subject() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectColKey);
    }

    /**
     * Writes subject only; subject_id and the other columns are left as they are.
     */
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subjectColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectColKey, value);
        }
    }

    /**
     * Reads notesName from the row on every call, so there is no Java-side copy that could go
     * stale.
     */
    @SuppressWarnings("cast")
    public String realmGet$notesName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesNameColKey);
    }

    /**
     * Writes notesName. Outside construction the change goes onto the row at once, so a later
     * getter on any proxy bound to the same row in this Realm sees it.
     */
    public void realmSet$notesName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.notesNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesNameColKey, value);
        }
    }

    /**
     * pdfimg is a plain string column; no content or format is checked when it is read.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfimg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfimgColKey);
    }

    /**
     * Stores pdfimg exactly as given. No trimming or validation happens on the way to the row.
     */
    public void realmSet$pdfimg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfimgColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pdfimgColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfimgColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pdfimgColKey, value);
        }
    }

    /**
     * datetime is declared as a STRING column in the schema, so this layer neither parses nor
     * validates it as a date.
     */
    @SuppressWarnings("cast")
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * Writes datetime verbatim. The column accepts any string, so any format rule has to be
     * enforced by the caller.
     */
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.datetimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.datetimeColKey, row.getObjectKey(), value, true);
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
     * Reads the ip column as a plain string.
     */
    @SuppressWarnings("cast")
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * Writes ip through the same default-value and live-write paths as realmSet$id.
     */
    public void realmSet$ip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ipColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ipColKey, row.getObjectKey(), value, true);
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
     * Reads user. Like every column in this table, it can be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userColKey);
    }

    /**
     * Writes user. During construction with acceptDefaultValue false, the value is discarded.
     */
    public void realmSet$user(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userColKey, row.getObjectKey(), value, true);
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
     * Reads usertype as a string; this proxy enforces no set of allowed values.
     */
    @SuppressWarnings("cast")
    public String realmGet$usertype() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usertypeColKey);
    }

    /**
     * Writes usertype without checking it against any list of values.
     */
    public void realmSet$usertype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usertypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.usertypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usertypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usertypeColKey, value);
        }
    }

    /**
     * Reads description through the row each time it is called.
     */
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Writes description into the same string column type as the short fields; no length limit is
     * applied here.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    /**
     * Reads pic as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    /**
     * Writes pic through the shared two-path pattern.
     */
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.picColKey, row.getObjectKey(), value, true);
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
     * Reads groupName. Nothing in this proxy ties it to isgroup.
     */
    @SuppressWarnings("cast")
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameColKey);
    }

    /**
     * Writes groupName and leaves isgroup unchanged.
     */
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupNameColKey, value);
        }
    }

    /**
     * isgroup is declared as a STRING column, so it returns text and not a boolean; callers
     * interpret the string themselves.
     */
    @SuppressWarnings("cast")
    public String realmGet$isgroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isgroupColKey);
    }

    /**
     * Writes isgroup as a string; nothing here restricts it to a fixed set of values.
     */
    public void realmSet$isgroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isgroupColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.isgroupColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isgroupColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isgroupColKey, value);
        }
    }

    /**
     * featureid is a string column. A numeric JSON value for it arrives as its string form through
     * getString or nextString, so 12 becomes "12".
     */
    @SuppressWarnings("cast")
    public String realmGet$featureid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featureidColKey);
    }

    /**
     * Writes featureid. Unlike rid, no uniqueness is enforced on it.
     */
    public void realmSet$featureid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.featureidColKey, row.getObjectKey(), value, true);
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
     * Reads name from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Writes name through the same paths as realmSet$id.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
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

    /**
     * Reads approvalstatus as free text.
     */
    @SuppressWarnings("cast")
    public String realmGet$approvalstatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.approvalstatusColKey);
    }

    /**
     * Writes approvalstatus. Moves from one value to another are not checked here.
     */
    public void realmSet$approvalstatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.approvalstatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.approvalstatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.approvalstatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.approvalstatusColKey, value);
        }
    }

    /**
     * Reads showto as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$showto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showtoColKey);
    }

    /**
     * Writes showto through the shared two-path pattern.
     */
    public void realmSet$showto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.showtoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.showtoColKey, value);
        }
    }

    /**
     * Reads featureaction as a string.
     */
    @SuppressWarnings("cast")
    public String realmGet$featureaction() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featureactionColKey);
    }

    /**
     * Writes featureaction without validation.
     */
    public void realmSet$featureaction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureactionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.featureactionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureactionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.featureactionColKey, value);
        }
    }

    /**
     * Reads neededby from its string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$neededby() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.neededbyColKey);
    }

    /**
     * Writes neededby; a null clears the column.
     */
    public void realmSet$neededby(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.neededbyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.neededbyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.neededbyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.neededbyColKey, value);
        }
    }

    /**
     * Reads status. It is separate from approvalstatus, and neither is derived from the other
     * here.
     */
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Writes status only; approvalstatus is not touched.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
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
     * Reads student_barcode as text. Because the column is a string, a stored value such as "0042"
     * keeps its leading zeros.
     */
    @SuppressWarnings("cast")
    public String realmGet$student_barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.student_barcodeColKey);
    }

    /**
     * Writes student_barcode. The schema builder passes false for indexing on this column.
     */
    public void realmSet$student_barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.student_barcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.student_barcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.student_barcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.student_barcodeColKey, value);
        }
    }

    /**
     * Reads chapter_id as a string, not a number.
     */
    @SuppressWarnings("cast")
    public String realmGet$chapter_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapter_idColKey);
    }

    /**
     * Writes chapter_id; chapter_name is not updated along with it.
     */
    public void realmSet$chapter_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chapter_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chapter_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chapter_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chapter_idColKey, value);
        }
    }

    /**
     * Like isgroup, isdayboarder is stored as a string rather than a boolean.
     */
    @SuppressWarnings("cast")
    public String realmGet$isdayboarder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isdayboarderColKey);
    }

    /**
     * Writes isdayboarder as text.
     */
    public void realmSet$isdayboarder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isdayboarderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.isdayboarderColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isdayboarderColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isdayboarderColKey, value);
        }
    }

    /**
     * ishostel is also a string column; no relation to isdayboarder is enforced.
     */
    @SuppressWarnings("cast")
    public String realmGet$ishostel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ishostelColKey);
    }

    /**
     * Writes ishostel and leaves isdayboarder unchanged.
     */
    public void realmSet$ishostel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ishostelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ishostelColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ishostelColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ishostelColKey, value);
        }
    }

    /**
     * Reads chapter_name as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$chapter_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapter_nameColKey);
    }

    /**
     * Writes chapter_name independently of chapter_id.
     */
    public void realmSet$chapter_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chapter_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chapter_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chapter_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chapter_nameColKey, value);
        }
    }

    /**
     * Reads subject_id as a string.
     */
    @SuppressWarnings("cast")
    public String realmGet$subject_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subject_idColKey);
    }

    /**
     * Writes subject_id; subject is not updated along with it.
     */
    public void realmSet$subject_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subject_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subject_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subject_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subject_idColKey, value);
        }
    }

    /**
     * Reads platform, the last of the 28 columns in schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$platform() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.platformColKey);
    }

    /**
     * Writes platform. Like the other setters apart from rid's, it accepts null and allows changes
     * after creation.
     */
    public void realmSet$platform(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.platformColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.platformColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.platformColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.platformColKey, value);
        }
    }

    /**
     * Describes the table this model expects: class name TeacherNotesData, 28 persisted string
     * properties, and 0 as the last builder argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 28 passed here equals the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TeacherNotesData", false, 28, 0);
        // Arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        // rid is the only property built with isPrimaryKey true. It is still not required, so a
        // null rid is an allowed key value.
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        // Every other property is a nullable, unindexed string that is neither a key nor required.
        builder.addPersistedProperty("", "classdiv", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subject", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notesName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pdfimg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "usertype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isgroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "featureid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "approvalstatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "featureaction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "neededby", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "student_barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "chapter_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isdayboarder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ishostel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "chapter_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subject_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "platform", RealmFieldType.STRING, false, false, false);
        // The built description is what the expectedObjectSchemaInfo field holds for the life of
        // the class.
        return builder.build();
    }

    /**
     * Returns the description built at class load; every call gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info from a live schema, which must contain a TeacherNotesData entry for the
     * key lookups to succeed.
     */
    public static TeacherNotesDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TeacherNotesDataColumnInfo(schemaInfo);
    }

    /**
     * Fills a managed object from a JSONObject. With update true it first looks for a row whose
     * rid equals the JSON value and reuses that row; otherwise it creates a new object with that
     * rid. Only keys present in the JSON are written, so absent keys leave existing values on a
     * reused row untouched.
     */
    public static com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy obj = null;
        if (update) {
            // Table and column info are fetched only on the update path, since only that path
            // searches for an existing row.
            Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
            TeacherNotesDataColumnInfo columnInfo = (TeacherNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
            long pkColumnKey = columnInfo.ridColKey;
            long colKey = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // object without rid searches for the row whose rid is null.
            if (json.isNull("rid")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                // getString turns non-string values into text, so {"rid": 7} searches for the
                // string "7".
                colKey = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            // colKey now holds the matching row's key or Table.NO_MATCH, and only a match leads to
            // reusing the row.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the constructor call. false as the default-value
                    // flag means nothing assigned during construction overwrites the stored row.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy();
                } finally {
                    // Clearing in finally removes the context even if construction throws, so the
                    // next proxy built on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new object is then created with the
        // JSON rid.
        if (obj == null) {
            // A missing rid key is rejected only here. On the update path a missing key is treated
            // as null and may already have matched a row with a null rid.
            if (!json.has("rid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
            // An explicit null rid creates the object with a null primary key, which the schema
            // allows.
            if (json.isNull("rid")) {
                obj = (io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class, null, true, excludeFields);
            } else {
                // The rid text from getString becomes the new row's primary key, set at creation.
                obj = (io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class, json.getString("rid"), true, excludeFields);
            }
        }

        // obj is now either a reused or a new managed proxy that has finished construction, so
        // each setter below writes straight through the Row after checking the Realm.
        final com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) obj;
        // Each field follows the same rule: an absent key leaves the column alone, a JSON null
        // stores null, and anything else is stored as its getString text.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        // rid is skipped in this sequence: the object was already found or created with it, and
        // realmSet$rid would throw on a finished proxy.
        if (json.has("classdiv")) {
            if (json.isNull("classdiv")) {
                objProxy.realmSet$classdiv(null);
            } else {
                objProxy.realmSet$classdiv((String) json.getString("classdiv"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                objProxy.realmSet$subject(null);
            } else {
                objProxy.realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("notesName")) {
            if (json.isNull("notesName")) {
                objProxy.realmSet$notesName(null);
            } else {
                objProxy.realmSet$notesName((String) json.getString("notesName"));
            }
        }
        if (json.has("pdfimg")) {
            if (json.isNull("pdfimg")) {
                objProxy.realmSet$pdfimg(null);
            } else {
                objProxy.realmSet$pdfimg((String) json.getString("pdfimg"));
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
        if (json.has("usertype")) {
            if (json.isNull("usertype")) {
                objProxy.realmSet$usertype(null);
            } else {
                objProxy.realmSet$usertype((String) json.getString("usertype"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                objProxy.realmSet$pic(null);
            } else {
                objProxy.realmSet$pic((String) json.getString("pic"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                objProxy.realmSet$groupName(null);
            } else {
                objProxy.realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("isgroup")) {
            if (json.isNull("isgroup")) {
                objProxy.realmSet$isgroup(null);
            } else {
                objProxy.realmSet$isgroup((String) json.getString("isgroup"));
            }
        }
        if (json.has("featureid")) {
            if (json.isNull("featureid")) {
                objProxy.realmSet$featureid(null);
            } else {
                objProxy.realmSet$featureid((String) json.getString("featureid"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("approvalstatus")) {
            if (json.isNull("approvalstatus")) {
                objProxy.realmSet$approvalstatus(null);
            } else {
                objProxy.realmSet$approvalstatus((String) json.getString("approvalstatus"));
            }
        }
        if (json.has("showto")) {
            if (json.isNull("showto")) {
                objProxy.realmSet$showto(null);
            } else {
                objProxy.realmSet$showto((String) json.getString("showto"));
            }
        }
        if (json.has("featureaction")) {
            if (json.isNull("featureaction")) {
                objProxy.realmSet$featureaction(null);
            } else {
                objProxy.realmSet$featureaction((String) json.getString("featureaction"));
            }
        }
        if (json.has("neededby")) {
            if (json.isNull("neededby")) {
                objProxy.realmSet$neededby(null);
            } else {
                objProxy.realmSet$neededby((String) json.getString("neededby"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("student_barcode")) {
            if (json.isNull("student_barcode")) {
                objProxy.realmSet$student_barcode(null);
            } else {
                objProxy.realmSet$student_barcode((String) json.getString("student_barcode"));
            }
        }
        if (json.has("chapter_id")) {
            if (json.isNull("chapter_id")) {
                objProxy.realmSet$chapter_id(null);
            } else {
                objProxy.realmSet$chapter_id((String) json.getString("chapter_id"));
            }
        }
        if (json.has("isdayboarder")) {
            if (json.isNull("isdayboarder")) {
                objProxy.realmSet$isdayboarder(null);
            } else {
                objProxy.realmSet$isdayboarder((String) json.getString("isdayboarder"));
            }
        }
        if (json.has("ishostel")) {
            if (json.isNull("ishostel")) {
                objProxy.realmSet$ishostel(null);
            } else {
                objProxy.realmSet$ishostel((String) json.getString("ishostel"));
            }
        }
        if (json.has("chapter_name")) {
            if (json.isNull("chapter_name")) {
                objProxy.realmSet$chapter_name(null);
            } else {
                objProxy.realmSet$chapter_name((String) json.getString("chapter_name"));
            }
        }
        if (json.has("subject_id")) {
            if (json.isNull("subject_id")) {
                objProxy.realmSet$subject_id(null);
            } else {
                objProxy.realmSet$subject_id((String) json.getString("subject_id"));
            }
        }
        if (json.has("platform")) {
            if (json.isNull("platform")) {
                objProxy.realmSet$platform(null);
            } else {
                objProxy.realmSet$platform((String) json.getString("platform"));
            }
        }
        // Returns the row-backed proxy rather than a plain instance holding the JSON data.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain model instance, then copies it into the
     * Realm in a single copyToRealm call. Unlike the JSONObject path, it never looks for an
     * existing row. It requires the rid key and throws IllegalArgumentException after reading the
     * whole object if rid was absent.
     */
    public static com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the rid key is seen, even with a null value, so {"rid": null} passes the later
        // check and produces a null primary key.
        boolean jsonHasPrimaryKey = false;
        // obj is made with new as a plain model object, not a proxy bound to a row. The setters in
        // this loop act on that object, and the Realm is written only by copyToRealm at the end,
        // so realmSet$rid here is not the throwing override in this class.
        final com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData obj = new com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData();
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) obj;
        // beginObject requires the reader to sit at the start of an object. The loop then consumes
        // one name and one value per pass.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A non-null token is read with nextString, which also accepts numbers and returns
                // their text, so 3 becomes "3".
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // A JSON null must still be consumed with skipValue before the next name can
                    // be read; the field is then set to null explicitly.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("rid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                // Marks the key as present only after its value has been consumed. A repeated rid
                // key simply overwrites the earlier value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("classdiv")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classdiv((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classdiv(null);
                }
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject(null);
                }
            } else if (name.equals("notesName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notesName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notesName(null);
                }
            } else if (name.equals("pdfimg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfimg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfimg(null);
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
            } else if (name.equals("usertype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usertype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usertype(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupName(null);
                }
            } else if (name.equals("isgroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isgroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isgroup(null);
                }
            } else if (name.equals("featureid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$featureid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$featureid(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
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
            } else if (name.equals("featureaction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$featureaction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$featureaction(null);
                }
            } else if (name.equals("neededby")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$neededby((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$neededby(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("student_barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$student_barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$student_barcode(null);
                }
            } else if (name.equals("chapter_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chapter_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chapter_id(null);
                }
            } else if (name.equals("isdayboarder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isdayboarder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isdayboarder(null);
                }
            } else if (name.equals("ishostel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ishostel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ishostel(null);
                }
            } else if (name.equals("chapter_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chapter_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chapter_name(null);
                }
            } else if (name.equals("subject_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject_id(null);
                }
            } else if (name.equals("platform")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$platform((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$platform(null);
                }
            } else {
                // Unknown names have their values skipped, including whole nested objects or
                // arrays, so extra fields do not stop the parse.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object, for example
        // at the next element of an enclosing array.
        reader.endObject();
        // The primary key check runs only after the full object is consumed, so a failure still
        // leaves the reader past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm stores obj's values and returns the managed result; obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It fills the context for this Realm and row, constructs
     * the proxy while that context is set (realm$injectObjectContext reads the row and column info
     * from it), and then clears the context.
     */
    private static com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false default-value flag drops setter calls made during construction, so the row
        // keeps the values the builder or table already holds.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class), false, Collections.<String> emptyList());
        io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy();
        objectContext.clear();
        // The returned proxy stays bound to the row after the context is cleared, because
        // realm$injectObjectContext copied what it needed into proxyState.
        return obj;
    }

    /**
     * Returns a managed object for the given instance. An object already living in this same Realm
     * file is returned as is, and one from another thread is rejected. Otherwise, with update true
     * and a row whose rid matches, update overwrites that row; in every other case copy creates a
     * new row.
     */
    public static com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData copyOrUpdate(Realm realm, TeacherNotesDataColumnInfo columnInfo, com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block entirely, so they are always copied or merged by value,
        // even when they come from this same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy owned by another thread's Realm causes IllegalArgumentException before
                // anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path on the same thread means the object is already managed here, so
                // it is returned unchanged without touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this pass, so an object
        // reached twice yields one proxy instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) cachedRealmObject;
        }

        com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData realmObject = null;
        // canUpdate starts as the caller's update flag and is cleared when no matching row exists,
        // which turns an update request into a copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
            long pkColumnKey = columnInfo.ridColKey;
            com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface another = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            // The rid is read through the source's getter; for a live proxy that includes the
            // Realm check.
            String value = another.realmGet$rid();
            // A null rid is searched with findFirstNull, because a string search cannot match a
            // null key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this rid, so the call below goes to copy even though update was
                // requested.
                canUpdate = false;
            } else {
                try {
                    // Builds a proxy for the matched row with a false default-value flag. It is
                    // cached under the source before update runs, and the context is cleared in
                    // finally even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and a stored row whose rid is "A7", a source with rid "A7"
        // goes to update and overwrites that row. A source with rid "B2" and no such row goes to
        // copy, and a new row is created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject through an OsObjectBuilder and returns a
     * proxy for it; if newObject was already handled in this pass, the cached proxy is returned
     * instead. No search by rid happens here; the caller decides whether a matching row exists.
     */
    public static com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData copy(Realm realm, TeacherNotesDataColumnInfo columnInfo, com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) newObject;

        // The table is looked up from the model class, so the builder targets the same table that
        // the column keys belong to.
        Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        // The caller's import flags travel with the builder; this method does not inspect them
        // itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // rid is added like any other column, so the new row gets its primary key from the source.
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.classdivColKey, realmObjectSource.realmGet$classdiv());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.notesNameColKey, realmObjectSource.realmGet$notesName());
        builder.addString(columnInfo.pdfimgColKey, realmObjectSource.realmGet$pdfimg());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.isgroupColKey, realmObjectSource.realmGet$isgroup());
        builder.addString(columnInfo.featureidColKey, realmObjectSource.realmGet$featureid());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.approvalstatusColKey, realmObjectSource.realmGet$approvalstatus());
        builder.addString(columnInfo.showtoColKey, realmObjectSource.realmGet$showto());
        builder.addString(columnInfo.featureactionColKey, realmObjectSource.realmGet$featureaction());
        builder.addString(columnInfo.neededbyColKey, realmObjectSource.realmGet$neededby());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.student_barcodeColKey, realmObjectSource.realmGet$student_barcode());
        builder.addString(columnInfo.chapter_idColKey, realmObjectSource.realmGet$chapter_id());
        builder.addString(columnInfo.isdayboarderColKey, realmObjectSource.realmGet$isdayboarder());
        builder.addString(columnInfo.ishostelColKey, realmObjectSource.realmGet$ishostel());
        builder.addString(columnInfo.chapter_nameColKey, realmObjectSource.realmGet$chapter_name());
        builder.addString(columnInfo.subject_idColKey, realmObjectSource.realmGet$subject_id());
        builder.addString(columnInfo.platformColKey, realmObjectSource.realmGet$platform());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row the builder has just created.
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching after creation lets later references to the same source in this pass reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table by column key without creating a proxy, and
     * returns the row key. An object already managed by this same Realm file is not rewritten; its
     * existing key is returned. A new object whose rid already exists is reported as a duplicate
     * rather than merged.
     */
    public static long insert(Realm realm, com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData object, Map<RealmModel,Long> cache) {
        // Frozen objects are never treated as already managed here, so their values are inserted
        // as a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        // The native table pointer lets the field writes below call Table's static native setters
        // directly.
        long tableNativePtr = table.getNativePtr();
        TeacherNotesDataColumnInfo columnInfo = (TeacherNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$rid();
        if (primaryKeyValue == null) {
            // Primary key lookup: findFirstNull for a null rid, findFirstString otherwise. Either
            // returns Table.NO_MATCH when no row has that key.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // With no match, the row is created with its primary key already set, so rid never has
            // to be written separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A match means another row already holds this rid, which insert reports through
            // Table.throwDuplicatePrimaryKeyException instead of overwriting the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is cached with its new row key before any field is written.
        cache.put(object, rowIndex);
        String realmGet$id = objProxy.realmGet$id();
        // Null values are simply not written here, leaving those columns of the just-created row
        // as creation left them; insertOrUpdate writes nulls explicitly instead. The final false
        // marks each write as not a default value.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$classdiv = objProxy.realmGet$classdiv();
        if (realmGet$classdiv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classdivColKey, rowIndex, realmGet$classdiv, false);
        }
        String realmGet$subject = objProxy.realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
        }
        String realmGet$notesName = objProxy.realmGet$notesName();
        if (realmGet$notesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesNameColKey, rowIndex, realmGet$notesName, false);
        }
        String realmGet$pdfimg = objProxy.realmGet$pdfimg();
        if (realmGet$pdfimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfimgColKey, rowIndex, realmGet$pdfimg, false);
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
        String realmGet$usertype = objProxy.realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
        }
        String realmGet$description = objProxy.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$pic = objProxy.realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        }
        String realmGet$groupName = objProxy.realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
        }
        String realmGet$isgroup = objProxy.realmGet$isgroup();
        if (realmGet$isgroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
        }
        String realmGet$featureid = objProxy.realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$approvalstatus = objProxy.realmGet$approvalstatus();
        if (realmGet$approvalstatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, realmGet$approvalstatus, false);
        }
        String realmGet$showto = objProxy.realmGet$showto();
        if (realmGet$showto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtoColKey, rowIndex, realmGet$showto, false);
        }
        String realmGet$featureaction = objProxy.realmGet$featureaction();
        if (realmGet$featureaction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureactionColKey, rowIndex, realmGet$featureaction, false);
        }
        String realmGet$neededby = objProxy.realmGet$neededby();
        if (realmGet$neededby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neededbyColKey, rowIndex, realmGet$neededby, false);
        }
        String realmGet$status = objProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$student_barcode = objProxy.realmGet$student_barcode();
        if (realmGet$student_barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_barcodeColKey, rowIndex, realmGet$student_barcode, false);
        }
        String realmGet$chapter_id = objProxy.realmGet$chapter_id();
        if (realmGet$chapter_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapter_idColKey, rowIndex, realmGet$chapter_id, false);
        }
        String realmGet$isdayboarder = objProxy.realmGet$isdayboarder();
        if (realmGet$isdayboarder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isdayboarderColKey, rowIndex, realmGet$isdayboarder, false);
        }
        String realmGet$ishostel = objProxy.realmGet$ishostel();
        if (realmGet$ishostel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ishostelColKey, rowIndex, realmGet$ishostel, false);
        }
        String realmGet$chapter_name = objProxy.realmGet$chapter_name();
        if (realmGet$chapter_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapter_nameColKey, rowIndex, realmGet$chapter_name, false);
        }
        String realmGet$subject_id = objProxy.realmGet$subject_id();
        if (realmGet$subject_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_idColKey, rowIndex, realmGet$subject_id, false);
        }
        String realmGet$platform = objProxy.realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
        }
        // The returned value is the key of the row created for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert. It looks up the table, column info and primary key column once, then
     * handles each object like the single-object insert, including the duplicate rid check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long tableNativePtr = table.getNativePtr();
        TeacherNotesDataColumnInfo columnInfo = (TeacherNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData object = null;
        // Objects are consumed from the iterator one at a time; an empty iterator writes nothing.
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) objects.next();
            // Objects already in the cache, from earlier in this batch or from the caller's
            // earlier work, are skipped, so a source object listed twice is inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live object from this same Realm file is only recorded with its existing
                    // key, and continue then moves to the next object.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // rowIndex is declared for each object, so a value from the previous object never
                // carries over.
                long rowIndex = Table.NO_MATCH;
                com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$rid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Same decision as the single insert: create the row with its key if rid is new,
                // otherwise report the duplicate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The key is recorded before the fields are written, as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$id = objProxy.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$classdiv = objProxy.realmGet$classdiv();
                if (realmGet$classdiv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classdivColKey, rowIndex, realmGet$classdiv, false);
                }
                String realmGet$subject = objProxy.realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
                }
                String realmGet$notesName = objProxy.realmGet$notesName();
                if (realmGet$notesName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesNameColKey, rowIndex, realmGet$notesName, false);
                }
                String realmGet$pdfimg = objProxy.realmGet$pdfimg();
                if (realmGet$pdfimg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfimgColKey, rowIndex, realmGet$pdfimg, false);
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
                String realmGet$usertype = objProxy.realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
                }
                String realmGet$description = objProxy.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$pic = objProxy.realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
                }
                String realmGet$groupName = objProxy.realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
                }
                String realmGet$isgroup = objProxy.realmGet$isgroup();
                if (realmGet$isgroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
                }
                String realmGet$featureid = objProxy.realmGet$featureid();
                if (realmGet$featureid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
                }
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$approvalstatus = objProxy.realmGet$approvalstatus();
                if (realmGet$approvalstatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvalstatusColKey, rowIndex, realmGet$approvalstatus, false);
                }
                String realmGet$showto = objProxy.realmGet$showto();
                if (realmGet$showto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtoColKey, rowIndex, realmGet$showto, false);
                }
                String realmGet$featureaction = objProxy.realmGet$featureaction();
                if (realmGet$featureaction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureactionColKey, rowIndex, realmGet$featureaction, false);
                }
                String realmGet$neededby = objProxy.realmGet$neededby();
                if (realmGet$neededby != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.neededbyColKey, rowIndex, realmGet$neededby, false);
                }
                String realmGet$status = objProxy.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                String realmGet$student_barcode = objProxy.realmGet$student_barcode();
                if (realmGet$student_barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.student_barcodeColKey, rowIndex, realmGet$student_barcode, false);
                }
                String realmGet$chapter_id = objProxy.realmGet$chapter_id();
                if (realmGet$chapter_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapter_idColKey, rowIndex, realmGet$chapter_id, false);
                }
                String realmGet$isdayboarder = objProxy.realmGet$isdayboarder();
                if (realmGet$isdayboarder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isdayboarderColKey, rowIndex, realmGet$isdayboarder, false);
                }
                String realmGet$ishostel = objProxy.realmGet$ishostel();
                if (realmGet$ishostel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ishostelColKey, rowIndex, realmGet$ishostel, false);
                }
                String realmGet$chapter_name = objProxy.realmGet$chapter_name();
                if (realmGet$chapter_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapter_nameColKey, rowIndex, realmGet$chapter_name, false);
                }
                String realmGet$subject_id = objProxy.realmGet$subject_id();
                if (realmGet$subject_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subject_idColKey, rowIndex, realmGet$subject_id, false);
                }
                String realmGet$platform = objProxy.realmGet$platform();
                if (realmGet$platform != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same rid is overwritten rather than reported.
     * Every column is written: non-null values as strings and nulls as explicit nulls, so old
     * values on a reused row are cleared. Example: a stored row with pic "x" and a source with pic
     * null ends with pic null.
     */
    public static long insertOrUpdate(Realm realm, com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this same Realm file is returned by key without
                // rewriting any field.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long tableNativePtr = table.getNativePtr();
        TeacherNotesDataColumnInfo columnInfo = (TeacherNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a new rid creates a row; a match is reused as is, with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached whether the row was just created or found.
        cache.put(object, rowIndex);
        String realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly is what clears an old value on a reused row; skipping it, as
            // insert does, would keep the stored string.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$classdiv = objProxy.realmGet$classdiv();
        if (realmGet$classdiv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classdivColKey, rowIndex, realmGet$classdiv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classdivColKey, rowIndex, false);
        }
        String realmGet$subject = objProxy.realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
        }
        String realmGet$notesName = objProxy.realmGet$notesName();
        if (realmGet$notesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesNameColKey, rowIndex, realmGet$notesName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesNameColKey, rowIndex, false);
        }
        String realmGet$pdfimg = objProxy.realmGet$pdfimg();
        if (realmGet$pdfimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfimgColKey, rowIndex, realmGet$pdfimg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfimgColKey, rowIndex, false);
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
        String realmGet$usertype = objProxy.realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, rowIndex, false);
        }
        String realmGet$description = objProxy.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$pic = objProxy.realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
        }
        String realmGet$groupName = objProxy.realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, rowIndex, false);
        }
        String realmGet$isgroup = objProxy.realmGet$isgroup();
        if (realmGet$isgroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isgroupColKey, rowIndex, false);
        }
        String realmGet$featureid = objProxy.realmGet$featureid();
        if (realmGet$featureid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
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
        String realmGet$featureaction = objProxy.realmGet$featureaction();
        if (realmGet$featureaction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureactionColKey, rowIndex, realmGet$featureaction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureactionColKey, rowIndex, false);
        }
        String realmGet$neededby = objProxy.realmGet$neededby();
        if (realmGet$neededby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neededbyColKey, rowIndex, realmGet$neededby, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.neededbyColKey, rowIndex, false);
        }
        String realmGet$status = objProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$student_barcode = objProxy.realmGet$student_barcode();
        if (realmGet$student_barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_barcodeColKey, rowIndex, realmGet$student_barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.student_barcodeColKey, rowIndex, false);
        }
        String realmGet$chapter_id = objProxy.realmGet$chapter_id();
        if (realmGet$chapter_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapter_idColKey, rowIndex, realmGet$chapter_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapter_idColKey, rowIndex, false);
        }
        String realmGet$isdayboarder = objProxy.realmGet$isdayboarder();
        if (realmGet$isdayboarder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isdayboarderColKey, rowIndex, realmGet$isdayboarder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isdayboarderColKey, rowIndex, false);
        }
        String realmGet$ishostel = objProxy.realmGet$ishostel();
        if (realmGet$ishostel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ishostelColKey, rowIndex, realmGet$ishostel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ishostelColKey, rowIndex, false);
        }
        String realmGet$chapter_name = objProxy.realmGet$chapter_name();
        if (realmGet$chapter_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapter_nameColKey, rowIndex, realmGet$chapter_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapter_nameColKey, rowIndex, false);
        }
        String realmGet$subject_id = objProxy.realmGet$subject_id();
        if (realmGet$subject_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_idColKey, rowIndex, realmGet$subject_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subject_idColKey, rowIndex, false);
        }
        String realmGet$platform = objProxy.realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.platformColKey, rowIndex, false);
        }
        // Returns the key of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Setup runs once; then each object not yet in the cache is
     * merged by rid, and every column is written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long tableNativePtr = table.getNativePtr();
        TeacherNotesDataColumnInfo columnInfo = (TeacherNotesDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) objects.next();
            // The cache check means each source object is processed at most once in this batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object from this same Realm file is recorded with its key and
                        // skipped, so its row is not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$rid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A matched rid is reused without error, so two different source objects with the
                // same rid both write to one row, and the later one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = objProxy.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    // An explicit null for a missing value, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$classdiv = objProxy.realmGet$classdiv();
                if (realmGet$classdiv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classdivColKey, rowIndex, realmGet$classdiv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classdivColKey, rowIndex, false);
                }
                String realmGet$subject = objProxy.realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
                }
                String realmGet$notesName = objProxy.realmGet$notesName();
                if (realmGet$notesName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesNameColKey, rowIndex, realmGet$notesName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesNameColKey, rowIndex, false);
                }
                String realmGet$pdfimg = objProxy.realmGet$pdfimg();
                if (realmGet$pdfimg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfimgColKey, rowIndex, realmGet$pdfimg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pdfimgColKey, rowIndex, false);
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
                String realmGet$usertype = objProxy.realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, rowIndex, false);
                }
                String realmGet$description = objProxy.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$pic = objProxy.realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
                }
                String realmGet$groupName = objProxy.realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, rowIndex, false);
                }
                String realmGet$isgroup = objProxy.realmGet$isgroup();
                if (realmGet$isgroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isgroupColKey, rowIndex, false);
                }
                String realmGet$featureid = objProxy.realmGet$featureid();
                if (realmGet$featureid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureidColKey, rowIndex, realmGet$featureid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featureidColKey, rowIndex, false);
                }
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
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
                String realmGet$featureaction = objProxy.realmGet$featureaction();
                if (realmGet$featureaction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureactionColKey, rowIndex, realmGet$featureaction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featureactionColKey, rowIndex, false);
                }
                String realmGet$neededby = objProxy.realmGet$neededby();
                if (realmGet$neededby != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.neededbyColKey, rowIndex, realmGet$neededby, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.neededbyColKey, rowIndex, false);
                }
                String realmGet$status = objProxy.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                String realmGet$student_barcode = objProxy.realmGet$student_barcode();
                if (realmGet$student_barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.student_barcodeColKey, rowIndex, realmGet$student_barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.student_barcodeColKey, rowIndex, false);
                }
                String realmGet$chapter_id = objProxy.realmGet$chapter_id();
                if (realmGet$chapter_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapter_idColKey, rowIndex, realmGet$chapter_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chapter_idColKey, rowIndex, false);
                }
                String realmGet$isdayboarder = objProxy.realmGet$isdayboarder();
                if (realmGet$isdayboarder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isdayboarderColKey, rowIndex, realmGet$isdayboarder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isdayboarderColKey, rowIndex, false);
                }
                String realmGet$ishostel = objProxy.realmGet$ishostel();
                if (realmGet$ishostel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ishostelColKey, rowIndex, realmGet$ishostel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ishostelColKey, rowIndex, false);
                }
                String realmGet$chapter_name = objProxy.realmGet$chapter_name();
                if (realmGet$chapter_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapter_nameColKey, rowIndex, realmGet$chapter_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chapter_nameColKey, rowIndex, false);
                }
                String realmGet$subject_id = objProxy.realmGet$subject_id();
                if (realmGet$subject_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subject_idColKey, rowIndex, realmGet$subject_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subject_idColKey, rowIndex, false);
                }
                String realmGet$platform = objProxy.realmGet$platform();
                if (realmGet$platform != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.platformColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged model object holding the current values of a managed one. currentDepth
     * and maxDepth limit how deep the copy goes; this model holds no references to other objects,
     * so only the top-level check and the cache matter here. The cache keeps one unmanaged copy
     * per source object across a whole detached copy.
     */
    public static com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData createDetachedCopy(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 copies the object and a call at
        // currentDepth 1 returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs the unmanaged copy with the smallest depth at which its source
        // has been seen.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData();
            // The new copy is cached before its fields are filled, so a later lookup for the same
            // source in this pass finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) cachedObject.object;
            }
            // Example: a source cached at minDepth 2 and met again at currentDepth 1 reuses the
            // same unmanaged object, refills its fields and records 1 as the new minDepth. Met
            // again at depth 3, it is returned as is.
            unmanagedObject = (com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) realmObject;
        // Fields are read from the managed source through its getters, so each read checks that
        // its Realm can still be used.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // The target's runtime type is the plain model class, so realmSet$rid here is not this
        // class's override that rejects changes.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$classdiv(realmSource.realmGet$classdiv());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$notesName(realmSource.realmGet$notesName());
        unmanagedCopy.realmSet$pdfimg(realmSource.realmGet$pdfimg());
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$user(realmSource.realmGet$user());
        unmanagedCopy.realmSet$usertype(realmSource.realmGet$usertype());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());
        unmanagedCopy.realmSet$groupName(realmSource.realmGet$groupName());
        unmanagedCopy.realmSet$isgroup(realmSource.realmGet$isgroup());
        unmanagedCopy.realmSet$featureid(realmSource.realmGet$featureid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$approvalstatus(realmSource.realmGet$approvalstatus());
        unmanagedCopy.realmSet$showto(realmSource.realmGet$showto());
        unmanagedCopy.realmSet$featureaction(realmSource.realmGet$featureaction());
        unmanagedCopy.realmSet$neededby(realmSource.realmGet$neededby());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$student_barcode(realmSource.realmGet$student_barcode());
        unmanagedCopy.realmSet$chapter_id(realmSource.realmGet$chapter_id());
        unmanagedCopy.realmSet$isdayboarder(realmSource.realmGet$isdayboarder());
        unmanagedCopy.realmSet$ishostel(realmSource.realmGet$ishostel());
        unmanagedCopy.realmSet$chapter_name(realmSource.realmGet$chapter_name());
        unmanagedCopy.realmSet$subject_id(realmSource.realmGet$subject_id());
        unmanagedCopy.realmSet$platform(realmSource.realmGet$platform());

        // The returned object has no tie to the row, so later changes to either side do not show
        // up in the other.
        return unmanagedObject;
    }

    /**
     * Overwrites the stored object with every field of newObject, nulls included, and returns
     * realmObject. copyOrUpdate calls it after finding a row with a matching rid and caching the
     * proxy for it.
     */
    static com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData update(Realm realm, TeacherNotesDataColumnInfo columnInfo, com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData realmObject, com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData.class);
        // A new builder is filled with all 28 values from the source, the same way as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // rid is passed as well; it is the value that matched the existing row in copyOrUpdate.
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.classdivColKey, realmObjectSource.realmGet$classdiv());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.notesNameColKey, realmObjectSource.realmGet$notesName());
        builder.addString(columnInfo.pdfimgColKey, realmObjectSource.realmGet$pdfimg());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.isgroupColKey, realmObjectSource.realmGet$isgroup());
        builder.addString(columnInfo.featureidColKey, realmObjectSource.realmGet$featureid());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.approvalstatusColKey, realmObjectSource.realmGet$approvalstatus());
        builder.addString(columnInfo.showtoColKey, realmObjectSource.realmGet$showto());
        builder.addString(columnInfo.featureactionColKey, realmObjectSource.realmGet$featureaction());
        builder.addString(columnInfo.neededbyColKey, realmObjectSource.realmGet$neededby());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.student_barcodeColKey, realmObjectSource.realmGet$student_barcode());
        builder.addString(columnInfo.chapter_idColKey, realmObjectSource.realmGet$chapter_id());
        builder.addString(columnInfo.isdayboarderColKey, realmObjectSource.realmGet$isdayboarder());
        builder.addString(columnInfo.ishostelColKey, realmObjectSource.realmGet$ishostel());
        builder.addString(columnInfo.chapter_nameColKey, realmObjectSource.realmGet$chapter_name());
        builder.addString(columnInfo.subject_idColKey, realmObjectSource.realmGet$subject_id());
        builder.addString(columnInfo.platformColKey, realmObjectSource.realmGet$platform());
        // Writes the collected values onto the existing object instead of creating a new one; this
        // is where update differs from copy's createNewObject.
        builder.updateExistingTopLevelObject();
        // Returns the proxy already bound to the row, so code holding it sees the new values.
        return realmObject;
    }

    /**
     * Renders each column as {name:value} in schema order inside "TeacherNotesData = proxy[...]",
     * writing the text null for stored nulls. Example: id "5" with all other columns null gives
     * TeacherNotesData = proxy[{id:5},{rid:null},{classdiv:null},...]. Each non-null field is read
     * twice, once for the test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm was closed, yields a
        // fixed string instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TeacherNotesData = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classdiv:");
        stringBuilder.append(realmGet$classdiv() != null ? realmGet$classdiv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesName:");
        stringBuilder.append(realmGet$notesName() != null ? realmGet$notesName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfimg:");
        stringBuilder.append(realmGet$pdfimg() != null ? realmGet$pdfimg() : "null");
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
        stringBuilder.append("{usertype:");
        stringBuilder.append(realmGet$usertype() != null ? realmGet$usertype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isgroup:");
        stringBuilder.append(realmGet$isgroup() != null ? realmGet$isgroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureid:");
        stringBuilder.append(realmGet$featureid() != null ? realmGet$featureid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalstatus:");
        stringBuilder.append(realmGet$approvalstatus() != null ? realmGet$approvalstatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showto:");
        stringBuilder.append(realmGet$showto() != null ? realmGet$showto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureaction:");
        stringBuilder.append(realmGet$featureaction() != null ? realmGet$featureaction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neededby:");
        stringBuilder.append(realmGet$neededby() != null ? realmGet$neededby() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{student_barcode:");
        stringBuilder.append(realmGet$student_barcode() != null ? realmGet$student_barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapter_id:");
        stringBuilder.append(realmGet$chapter_id() != null ? realmGet$chapter_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isdayboarder:");
        stringBuilder.append(realmGet$isdayboarder() != null ? realmGet$isdayboarder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ishostel:");
        stringBuilder.append(realmGet$ishostel() != null ? realmGet$ishostel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapter_name:");
        stringBuilder.append(realmGet$chapter_name() != null ? realmGet$chapter_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject_id:");
        stringBuilder.append(realmGet$subject_id() != null ? realmGet$subject_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platform:");
        stringBuilder.append(realmGet$platform() != null ? realmGet$platform() : "null");
        stringBuilder.append("}");
        // Closes the bracket. Entries are separated by commas, and the last one has none after it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the static methods here, which use it to reach the owning
     * Realm and row of any proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same parts equals compares apart from
     * frozen state and version. Equal proxies therefore always hash alike, while proxies from
     * different versions may share a hash without being equal.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the customary seed and multiplier for combining field hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. Example: a key of
        // 4294967299 (2^32 + 3) gives 4294967299 ^ 1 = 4294967298, whose low 32 bits are 2.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, with the same frozen state and version; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class match means an unmanaged TeacherNotesData with identical values is never
        // equal to a proxy.
        if (getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy aTeacherNotesData = (com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTeacherNotesData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null-safe comparison of the two file paths.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen snapshots of the same row taken at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTeacherNotesData.proxyState.getRow$realm().getTable().getName();
        // A null-safe comparison of the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check is the object key; the earlier checks already ruled out keys from
        // different tables or files.
        if (proxyState.getRow$realm().getObjectKey() != aTeacherNotesData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the class name used for the schema lookups in this proxy.
     */
    public static String getSimpleClassName() {
        return "TeacherNotesData";
    }

    /**
     * Holds the same name as a compile-time constant, for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TeacherNotesData";
    }
}
