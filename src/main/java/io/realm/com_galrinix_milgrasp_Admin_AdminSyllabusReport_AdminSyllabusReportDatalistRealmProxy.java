/*
 * Maps the AdminSyllabusReportDatalist model onto a Realm table of twelve string columns, keyed by
 * the string primary key rid, and moves data between plain objects, JSON and that table. A proxy
 * instance reads and writes one row through proxyState. Its Realm, row and default-value flag come
 * from the per-thread BaseRealm.objectContext, and each constructor call in this class sits
 * between an objectContext.set and a clear. Column keys are resolved once per schema into
 * AdminSyllabusReportDatalistColumnInfo and handed to the static helpers. copyOrUpdate chooses
 * between copy, which creates a row, and update, which rewrites a row found by rid, while insert
 * and insertOrUpdate write straight to the native table and differ in how they treat an existing
 * rid and null fields; createDetachedCopy goes the other way and fills an unmanaged object from a
 * managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist;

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
 * Subclasses the model so a managed instance can be used wherever the model is expected. It also
 * implements the accessor interface that every static helper here casts to, whether it holds a
 * proxy or a plain model instance.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy extends com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface {

    /**
     * Holds the table column key of each of the twelve properties so accessors address the row by
     * key rather than by name. One instance is built per schema through createColumnInfo, and
     * further instances come from copy(boolean).
     */
    static final class AdminSyllabusReportDatalistColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column: createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate all search this column when looking for an existing row by rid.
         */
        long ridColKey;
        long _classColKey;
        long subjectColKey;
        long subjectIdColKey;
        long isgroupColKey;
        long groupNameColKey;
        long teacherBarcodeColKey;
        long bookNameColKey;
        long totalChapterCountColKey;
        long timeRequiredColKey;
        long completedChapterCountColKey;
        long totalTimeCompletionColKey;

        AdminSyllabusReportDatalistColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 12 matches the twelve addColumnDetails calls below and the twelve
            // persisted properties declared in createExpectedObjectSchemaInfo; a new field has to
            // be added in all three places and to the copy method.
            super(12);
            // The class is looked up under the same name that getSimpleClassName and
            // ClassNameHelper return, so the three strings must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminSyllabusReportDatalist");
            // Each call finds the property by name in the class schema and returns its column key;
            // both names passed are the same string for every field here.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this._classColKey = addColumnDetails("_class", "_class", objectSchemaInfo);
            this.subjectColKey = addColumnDetails("subject", "subject", objectSchemaInfo);
            this.subjectIdColKey = addColumnDetails("subjectId", "subjectId", objectSchemaInfo);
            this.isgroupColKey = addColumnDetails("isgroup", "isgroup", objectSchemaInfo);
            this.groupNameColKey = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.teacherBarcodeColKey = addColumnDetails("teacherBarcode", "teacherBarcode", objectSchemaInfo);
            this.bookNameColKey = addColumnDetails("bookName", "bookName", objectSchemaInfo);
            this.totalChapterCountColKey = addColumnDetails("totalChapterCount", "totalChapterCount", objectSchemaInfo);
            this.timeRequiredColKey = addColumnDetails("timeRequired", "timeRequired", objectSchemaInfo);
            this.completedChapterCountColKey = addColumnDetails("completedChapterCount", "completedChapterCount", objectSchemaInfo);
            this.totalTimeCompletionColKey = addColumnDetails("totalTimeCompletion", "totalTimeCompletion", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the mutable flag goes to the base class
         * unchanged, then every key is taken over from src.
         */
        AdminSyllabusReportDatalistColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminSyllabusReportDatalistColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so ColumnInfo belonging to another model class
         * makes this throw ClassCastException. All twelve keys must be listed; a key left out
         * would stay unset in instances made by the copy constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdminSyllabusReportDatalistColumnInfo src = (AdminSyllabusReportDatalistColumnInfo) rawSrc;
            final AdminSyllabusReportDatalistColumnInfo dst = (AdminSyllabusReportDatalistColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst._classColKey = src._classColKey;
            dst.subjectColKey = src.subjectColKey;
            dst.subjectIdColKey = src.subjectIdColKey;
            dst.isgroupColKey = src.isgroupColKey;
            dst.groupNameColKey = src.groupNameColKey;
            dst.teacherBarcodeColKey = src.teacherBarcodeColKey;
            dst.bookNameColKey = src.bookNameColKey;
            dst.totalChapterCountColKey = src.totalChapterCountColKey;
            dst.timeRequiredColKey = src.timeRequiredColKey;
            dst.completedChapterCountColKey = src.completedChapterCountColKey;
            dst.totalTimeCompletionColKey = src.totalTimeCompletionColKey;
        }
    }

    /**
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo, so the
     * schema description is not rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread's object context; every getter and
     * setter indexes the row with these keys.
     */
    private AdminSyllabusReportDatalistColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this managed instance. It
     * stays null until realm$injectObjectContext runs, and the accessors below use it without a
     * null check.
     */
    private ProxyState<com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist> proxyState;

    /**
     * Marks construction as finished, after which setters write straight to the row instead of
     * following the under-construction rules. proxyState must already be non-null here, so
     * realm$injectObjectContext has to have run and found a filled object context.
     */
    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into a new ProxyState. The early return makes any
     * later call a no-op, so a proxy stays bound to the first row it received. The context must
     * have been filled with objectContext.set beforehand, since the Realm, row and column info
     * stored here are exactly what that call put in.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext.get() yields the context of the current thread, so the set, construct and
        // clear sequence used elsewhere in this class has to happen on one thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AdminSyllabusReportDatalistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called while isUnderConstruction is true write to the row; every
        // proxy built in this class passes false, so such writes are dropped and an existing row
        // is not overwritten by defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row after the Realm passes its validity check. The
     * result can be null: the schema does not mark rid as required, and lookups elsewhere handle a
     * null key with findFirstNull.
     */
    @Override
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * During construction the value is always dropped, whatever the accept-default flag says,
     * because the row receives its key when it is created through createObjectInternal,
     * createRowWithPrimaryKey or OsObjectBuilder. After construction every call throws
     * RealmException, even one that passes the current value, once the Realm passes its validity
     * check.
     */
    @Override
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // This is the primary key and it can only be set at creation time.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * Returns _class from the bound row, or null where the column holds null; like every getter
     * here it validates the Realm before touching the row.
     */
    @Override
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    /**
     * During construction the value is written only when the proxy accepts default values, through
     * the table-level setters whose trailing true marks the write as a default. Afterwards the
     * Realm is validated and the value goes straight to the row. In both branches null and
     * non-null values take separate calls.
     */
    @Override
    public void realmSet$_class(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written with setNull because the string setter is only ever given a non-null
            // value; the row's object key identifies which row the table call touches.
            if (value == null) {
                row.getTable().setNull(columnInfo._classColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._classColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the validity check comes before the write, so a setter on a proxy
        // whose Realm fails the check throws before anything changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._classColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._classColKey, value);
    }

    /**
     * Reads subject straight from the column on each call; the proxy keeps no copy, so a value
     * changed through another proxy of the same row is seen here too.
     */
    @Override
    public String realmGet$subject() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectColKey);
    }

    /**
     * Same write rules as realmSet$_class, applied to the subject column: default writes during
     * construction only when accepted, then validated direct writes, with null stored through
     * setNull.
     */
    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectColKey, value);
    }

    /**
     * subjectId is kept as a string column, so an id that arrives as a JSON number is stored in
     * its text form, for example 7 becomes "7".
     */
    @Override
    public String realmGet$subjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectIdColKey);
    }

    /**
     * Writes subjectId under the shared rules: dropped during construction unless defaults are
     * accepted, otherwise validated and written, null clearing the column.
     */
    @Override
    public void realmSet$subjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subjectIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectIdColKey, value);
    }

    /**
     * isgroup is a string column, not a boolean, so whatever marker it carries is stored and
     * returned as the exact text supplied, and null is possible.
     */
    @Override
    public String realmGet$isgroup() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isgroupColKey);
    }

    /**
     * A JSON boolean never reaches this column as a boolean: the JSONObject path stores its string
     * form through getString, and the stream path reads it with nextString.
     */
    @Override
    public void realmSet$isgroup(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isgroupColKey, value);
    }

    /**
     * Returns groupName from the bound row; null when unset.
     */
    @Override
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupNameColKey);
    }

    /**
     * Writes groupName with the same construction and validity rules as the other string setters;
     * a null value clears the column rather than being ignored.
     */
    @Override
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupNameColKey, value);
    }

    /**
     * Returns teacherBarcode as stored; no format is checked on the way in, so any text or null
     * may come back.
     */
    @Override
    public String realmGet$teacherBarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teacherBarcodeColKey);
    }

    /**
     * Writes teacherBarcode under the shared rules; the value is stored unchanged, without
     * trimming or checks.
     */
    @Override
    public void realmSet$teacherBarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teacherBarcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.teacherBarcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teacherBarcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teacherBarcodeColKey, value);
    }

    /**
     * Returns bookName from the bound row; null when the column is null.
     */
    @Override
    public String realmGet$bookName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookNameColKey);
    }

    /**
     * Writes bookName; during construction it is written only if defaults are accepted, which no
     * proxy built in this class does.
     */
    @Override
    public void realmSet$bookName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bookNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookNameColKey, value);
    }

    /**
     * The count is kept as text, so any arithmetic on it needs parsing by the caller, and null or
     * non-numeric text can come back.
     */
    @Override
    public String realmGet$totalChapterCount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalChapterCountColKey);
    }

    /**
     * Stores totalChapterCount as given; nothing checks that the text is numeric or relates it to
     * completedChapterCount.
     */
    @Override
    public void realmSet$totalChapterCount(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalChapterCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalChapterCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalChapterCountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalChapterCountColKey, value);
    }

    /**
     * Returns timeRequired as stored text; any unit or format is whatever the writer supplied.
     */
    @Override
    public String realmGet$timeRequired() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeRequiredColKey);
    }

    /**
     * Writes timeRequired under the shared string-setter rules, null clearing the column.
     */
    @Override
    public void realmSet$timeRequired(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeRequiredColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.timeRequiredColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeRequiredColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeRequiredColKey, value);
    }

    /**
     * Returns completedChapterCount as text, read fresh from the row on every call.
     */
    @Override
    public String realmGet$completedChapterCount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.completedChapterCountColKey);
    }

    /**
     * Writes completedChapterCount; the value is not compared with totalChapterCount, so any pair
     * of strings can be stored.
     */
    @Override
    public void realmSet$completedChapterCount(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedChapterCountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.completedChapterCountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completedChapterCountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.completedChapterCountColKey, value);
    }

    /**
     * Returns totalTimeCompletion as stored text, or null.
     */
    @Override
    public String realmGet$totalTimeCompletion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalTimeCompletionColKey);
    }

    /**
     * Writes totalTimeCompletion under the same construction and validity rules as the other
     * string setters.
     */
    @Override
    public void realmSet$totalTimeCompletion(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalTimeCompletionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalTimeCompletionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalTimeCompletionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalTimeCompletionColKey, value);
    }

    /**
     * Describes the class as the Realm core expects it: twelve persisted string properties and no
     * computed ones. rid is the only property whose first flag after the type is true, which makes
     * it the primary key. The remaining two flags are false for all twelve, so no property is
     * marked required, which is why every accessor and helper handles null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminSyllabusReportDatalist", false, 12, 0);
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subject", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subjectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isgroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "teacherBarcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bookName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalChapterCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeRequired", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "completedChapterCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalTimeCompletion", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; callers share it rather than getting a
     * fresh description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, which must contain the
     * AdminSyllabusReportDatalist class because the ColumnInfo constructor looks it up by that
     * name.
     */
    public static AdminSyllabusReportDatalistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminSyllabusReportDatalistColumnInfo(schemaInfo);
    }

    /**
     * Same string as ClassNameHelper.INTERNAL_CLASS_NAME and the schema name used above; the three
     * must match.
     */
    public static String getSimpleClassName() {
        return "AdminSyllabusReportDatalist";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminSyllabusReportDatalist";
    }

    /**
     * Turns one JSONObject into a managed object. With update true it first looks for a row with
     * the same rid and binds a proxy to it; otherwise it creates a row keyed by the JSON rid and
     * throws IllegalArgumentException when that key is missing. Only fields present in the JSON
     * are written afterwards, so absent keys leave an existing row's values as they were, while an
     * explicit JSON null clears the field.
     */
    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, so the object created below accepts values for every column.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist obj = null;
        if (update) {
            Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
            AdminSyllabusReportDatalistColumnInfo columnInfo = (AdminSyllabusReportDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update true and no
            // rid in the JSON the search is for a row whose rid is null. If such a row exists it
            // is updated, and the missing-key exception below is never reached.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call and cleared in finally,
                // so a failure during construction does not leave this row in the thread's context
                // for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so setters invoked while this proxy is being
                    // constructed do not overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example,
        // {"rid":"A1","subject":"Math"} with update false creates a row keyed "A1", and a JSON
        // null rid creates an object whose key is null.
        if (obj == null) {
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // The true argument asks for default values to be accepted on the new object,
                    // unlike the false used when binding to an existing row above.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was bound, so an update of a found row never
                // needs rid in the JSON beyond the lookup above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }

        // The object is a finished proxy at this point, so each setter below validates the Realm
        // and writes straight to the row.
        final com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) obj;
        // Every block below follows one rule: a missing key leaves the column untouched, a JSON
        // null writes null, and any other value is written as its string form.
        if (json.has("_class")) {
            if (json.isNull("_class")) {
                objProxy.realmSet$_class(null);
            } else {
                objProxy.realmSet$_class((String) json.getString("_class"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                objProxy.realmSet$subject(null);
            } else {
                objProxy.realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("subjectId")) {
            if (json.isNull("subjectId")) {
                objProxy.realmSet$subjectId(null);
            } else {
                objProxy.realmSet$subjectId((String) json.getString("subjectId"));
            }
        }
        if (json.has("isgroup")) {
            if (json.isNull("isgroup")) {
                objProxy.realmSet$isgroup(null);
            } else {
                objProxy.realmSet$isgroup((String) json.getString("isgroup"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                objProxy.realmSet$groupName(null);
            } else {
                objProxy.realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("teacherBarcode")) {
            if (json.isNull("teacherBarcode")) {
                objProxy.realmSet$teacherBarcode(null);
            } else {
                objProxy.realmSet$teacherBarcode((String) json.getString("teacherBarcode"));
            }
        }
        if (json.has("bookName")) {
            if (json.isNull("bookName")) {
                objProxy.realmSet$bookName(null);
            } else {
                objProxy.realmSet$bookName((String) json.getString("bookName"));
            }
        }
        if (json.has("totalChapterCount")) {
            if (json.isNull("totalChapterCount")) {
                objProxy.realmSet$totalChapterCount(null);
            } else {
                // getString coerces non-string JSON values, so "totalChapterCount": 12 is stored
                // as "12".
                objProxy.realmSet$totalChapterCount((String) json.getString("totalChapterCount"));
            }
        }
        if (json.has("timeRequired")) {
            if (json.isNull("timeRequired")) {
                objProxy.realmSet$timeRequired(null);
            } else {
                objProxy.realmSet$timeRequired((String) json.getString("timeRequired"));
            }
        }
        if (json.has("completedChapterCount")) {
            if (json.isNull("completedChapterCount")) {
                objProxy.realmSet$completedChapterCount(null);
            } else {
                objProxy.realmSet$completedChapterCount((String) json.getString("completedChapterCount"));
            }
        }
        if (json.has("totalTimeCompletion")) {
            if (json.isNull("totalTimeCompletion")) {
                objProxy.realmSet$totalTimeCompletion(null);
            } else {
                objProxy.realmSet$totalTimeCompletion((String) json.getString("totalTimeCompletion"));
            }
        }
        // The returned object is managed by realm, whether it was bound to an existing row or
        // newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then stores it with
     * copyToRealm, so unlike the JSONObject path it never updates an existing row. Keys may come
     * in any order, names outside the twelve fields are skipped with their values, and a repeated
     * key keeps its last value.
     */
    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object starts unmanaged; its setters run on the model instance, and nothing reaches
        // the Realm until copyToRealm at the end.
        final com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist obj = new com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist();
        final com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // A JSON null is consumed with skipValue before the setter runs; otherwise the
                // reader would still be on that token when nextName is called next.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                // Set even when rid is JSON null, so a null key passes the check below and only a
                // missing rid throws.
                jsonHasPrimaryKey = true;
            } else if (name.equals("_class")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_class((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_class(null);
                }
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject(null);
                }
            } else if (name.equals("subjectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectId(null);
                }
            } else if (name.equals("isgroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isgroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isgroup(null);
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupName(null);
                }
            } else if (name.equals("teacherBarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$teacherBarcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$teacherBarcode(null);
                }
            } else if (name.equals("bookName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookName(null);
                }
            } else if (name.equals("totalChapterCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns the text form of a number token, so a count of 12
                    // arrives here as "12".
                    objProxy.realmSet$totalChapterCount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalChapterCount(null);
                }
            } else if (name.equals("timeRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timeRequired((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timeRequired(null);
                }
            } else if (name.equals("completedChapterCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$completedChapterCount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$completedChapterCount(null);
                }
            } else if (name.equals("totalTimeCompletion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalTimeCompletion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalTimeCompletion(null);
                }
            } else {
                // skipValue skips the whole value, nested objects and arrays included, so extra
                // properties in the JSON do not disturb the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so the reader is already
        // past the closing brace when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm writes the unmanaged object as a new row and returns the managed copy; the
        // local obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread's object context for the
     * constructor and clearing it afterwards; copy uses it for the row that OsObjectBuilder has
     * just created.
     */
    private static com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class), false, Collections.<String>emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given instance. An unfrozen proxy already in a Realm with
     * the same path is returned as it is, and one from a Realm on another thread is rejected.
     * Otherwise the cache of objects already handled in this operation is consulted, then with
     * update true an existing row with the same rid is rewritten through update; every other case
     * goes to copy, which creates a row.
     */
    public static com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist copyOrUpdate(Realm realm, AdminSyllabusReportDatalistColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are treated like unmanaged input, so a frozen object
        // from the same file goes on to update or copy instead of being returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed object already produced for them in this
        // operation, so an object met twice yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) cachedRealmObject;
        }

        com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
            long pkColumnKey = columnInfo.ridColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$rid();
            // A null rid is looked up with the null search, matching the way null keys are stored
            // by the other helpers.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this rid: fall back to copy, which creates the row even though update
            // was requested. With "A1" absent, copyOrUpdate with update true ends in copy with
            // update true.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy();
                    // Cached before update runs, so for the rest of this operation the source maps
                    // to the proxy bound to the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update receives the proxy bound above and returns it; copy receives the original source
        // and builds a new row from it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all twelve values of newObject, rid included, through
     * OsObjectBuilder, then wraps that row in a proxy and caches it against newObject. A source
     * already in the cache returns its earlier copy without touching the table.
     */
    public static com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist copy(Realm realm, AdminSyllabusReportDatalistColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // rid goes into the builder with the other values; the row is created with its key in
        // place, which is why realmSet$rid never has to write.
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.subjectIdColKey, realmObjectSource.realmGet$subjectId());
        builder.addString(columnInfo.isgroupColKey, realmObjectSource.realmGet$isgroup());
        builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.teacherBarcodeColKey, realmObjectSource.realmGet$teacherBarcode());
        builder.addString(columnInfo.bookNameColKey, realmObjectSource.realmGet$bookName());
        builder.addString(columnInfo.totalChapterCountColKey, realmObjectSource.realmGet$totalChapterCount());
        builder.addString(columnInfo.timeRequiredColKey, realmObjectSource.realmGet$timeRequired());
        builder.addString(columnInfo.completedChapterCountColKey, realmObjectSource.realmGet$completedChapterCount());
        builder.addString(columnInfo.totalTimeCompletionColKey, realmObjectSource.realmGet$totalTimeCompletion());

        // createNewObject produces the row and newProxyInstance binds a proxy to it with default
        // values ignored.
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation means a later copy of the same source within this operation
        // returns this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its row key. An unfrozen proxy
     * already in a Realm with the same path just returns its own key, without writing. A rid
     * already in the table makes throwDuplicatePrimaryKeyException throw, and null fields are
     * skipped, leaving the new row's initial value in those columns.
     */
    public static long insert(Realm realm, com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportDatalistColumnInfo columnInfo = (AdminSyllabusReportDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$rid();
        // A second insert with a null rid finds the first null-keyed row here and reaches the
        // duplicate-key throw below.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the field writes below only touch
            // the non-key columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written, recording this object as handled for
        // the rest of the operation.
        cache.put(object, rowIndex);
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$_class();
        // Unlike insertOrUpdate, a null field is not written at all; the trailing false marks each
        // native write as an ordinary value, not a default.
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        }
        String realmGet$subject = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
        }
        String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subjectId();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, rowIndex, realmGet$subjectId, false);
        }
        String realmGet$isgroup = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$isgroup();
        if (realmGet$isgroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
        }
        String realmGet$groupName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
        }
        String realmGet$teacherBarcode = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$teacherBarcode();
        if (realmGet$teacherBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherBarcodeColKey, rowIndex, realmGet$teacherBarcode, false);
        }
        String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
        }
        String realmGet$totalChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalChapterCount();
        if (realmGet$totalChapterCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalChapterCountColKey, rowIndex, realmGet$totalChapterCount, false);
        }
        String realmGet$timeRequired = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$timeRequired();
        if (realmGet$timeRequired != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeRequiredColKey, rowIndex, realmGet$timeRequired, false);
        }
        String realmGet$completedChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$completedChapterCount();
        if (realmGet$completedChapterCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completedChapterCountColKey, rowIndex, realmGet$completedChapterCount, false);
        }
        String realmGet$totalTimeCompletion = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalTimeCompletion();
        if (realmGet$totalTimeCompletion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalTimeCompletionColKey, rowIndex, realmGet$totalTimeCompletion, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, resolving the table, its native pointer and the
     * column keys once for the whole batch. Cached objects are skipped and managed objects from a
     * Realm with the same path only have their key recorded. The rest follow the single-object
     * insert rules, including the duplicate-key throw and skipped null fields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportDatalistColumnInfo columnInfo = (AdminSyllabusReportDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) objects.next();
            // Skipping cached objects means an instance that appears twice in the iterator is
            // inserted once and does not hit the duplicate-key check against its own row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is not rewritten; its existing key is
                    // recorded so later lookups in the same cache find it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // Held as Object so one variable feeds both searches and createRowWithPrimaryKey; the
            // cast to String is needed only for the string search.
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Two different instances with the same rid in one batch end here: the first
                // creates the row and the second throws.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
            }
            String realmGet$subject = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subject();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
            }
            String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subjectId();
            if (realmGet$subjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, rowIndex, realmGet$subjectId, false);
            }
            String realmGet$isgroup = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$isgroup();
            if (realmGet$isgroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
            }
            String realmGet$groupName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
            }
            String realmGet$teacherBarcode = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$teacherBarcode();
            if (realmGet$teacherBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.teacherBarcodeColKey, rowIndex, realmGet$teacherBarcode, false);
            }
            String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$bookName();
            if (realmGet$bookName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
            }
            String realmGet$totalChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalChapterCount();
            if (realmGet$totalChapterCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalChapterCountColKey, rowIndex, realmGet$totalChapterCount, false);
            }
            String realmGet$timeRequired = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$timeRequired();
            if (realmGet$timeRequired != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeRequiredColKey, rowIndex, realmGet$timeRequired, false);
            }
            String realmGet$completedChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$completedChapterCount();
            if (realmGet$completedChapterCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completedChapterCountColKey, rowIndex, realmGet$completedChapterCount, false);
            }
            String realmGet$totalTimeCompletion = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalTimeCompletion();
            if (realmGet$totalTimeCompletion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalTimeCompletionColKey, rowIndex, realmGet$totalTimeCompletion, false);
            }
        }
    }

    /**
     * Same lookup as insert, but an existing row with the same rid is reused rather than rejected,
     * and every field is written, nulls through nativeSetNull, so the row ends up matching the
     * object. Example: a row with rid "A1" and subject "Math" has subject null after
     * insertOrUpdate of an object with rid "A1" and no subject.
     */
    public static long insertOrUpdate(Realm realm, com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportDatalistColumnInfo columnInfo = (AdminSyllabusReportDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing rid creates a row; a found row is overwritten column by column below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached whether the row was created or reused, so later objects in the same
        // operation can find it.
        cache.put(object, rowIndex);
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
        } else {
            // Writing null explicitly is what clears a value left from earlier in a reused row;
            // skipping it would keep the old text.
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
        }
        String realmGet$subject = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
        }
        String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subjectId();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, rowIndex, realmGet$subjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdColKey, rowIndex, false);
        }
        String realmGet$isgroup = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$isgroup();
        if (realmGet$isgroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isgroupColKey, rowIndex, false);
        }
        String realmGet$groupName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, rowIndex, false);
        }
        String realmGet$teacherBarcode = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$teacherBarcode();
        if (realmGet$teacherBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherBarcodeColKey, rowIndex, realmGet$teacherBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teacherBarcodeColKey, rowIndex, false);
        }
        String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookNameColKey, rowIndex, false);
        }
        String realmGet$totalChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalChapterCount();
        if (realmGet$totalChapterCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalChapterCountColKey, rowIndex, realmGet$totalChapterCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalChapterCountColKey, rowIndex, false);
        }
        String realmGet$timeRequired = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$timeRequired();
        if (realmGet$timeRequired != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeRequiredColKey, rowIndex, realmGet$timeRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeRequiredColKey, rowIndex, false);
        }
        String realmGet$completedChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$completedChapterCount();
        if (realmGet$completedChapterCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completedChapterCountColKey, rowIndex, realmGet$completedChapterCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedChapterCountColKey, rowIndex, false);
        }
        String realmGet$totalTimeCompletion = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalTimeCompletion();
        if (realmGet$totalTimeCompletion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalTimeCompletionColKey, rowIndex, realmGet$totalTimeCompletion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeCompletionColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table and column keys resolved once. Cached objects
     * are skipped, managed objects of the same Realm path only have their key recorded, and every
     * other object creates or overwrites the row for its rid with all twelve fields, nulls
     * included. Two different instances with the same rid write to the same row, and the later
     * one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportDatalistColumnInfo columnInfo = (AdminSyllabusReportDatalistColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$rid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // No duplicate-key throw here: a found row is simply reused, which is the difference
            // from the batch insert above.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$_class();
            if (realmGet$_class != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._classColKey, rowIndex, realmGet$_class, false);
            } else {
                // Null clears the column so a reused row does not keep the value written by an
                // earlier object or import.
                Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, rowIndex, false);
            }
            String realmGet$subject = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subject();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
            }
            String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$subjectId();
            if (realmGet$subjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, rowIndex, realmGet$subjectId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdColKey, rowIndex, false);
            }
            String realmGet$isgroup = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$isgroup();
            if (realmGet$isgroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isgroupColKey, rowIndex, realmGet$isgroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isgroupColKey, rowIndex, false);
            }
            String realmGet$groupName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, rowIndex, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, rowIndex, false);
            }
            String realmGet$teacherBarcode = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$teacherBarcode();
            if (realmGet$teacherBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.teacherBarcodeColKey, rowIndex, realmGet$teacherBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.teacherBarcodeColKey, rowIndex, false);
            }
            String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$bookName();
            if (realmGet$bookName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookNameColKey, rowIndex, false);
            }
            String realmGet$totalChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalChapterCount();
            if (realmGet$totalChapterCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalChapterCountColKey, rowIndex, realmGet$totalChapterCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalChapterCountColKey, rowIndex, false);
            }
            String realmGet$timeRequired = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$timeRequired();
            if (realmGet$timeRequired != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeRequiredColKey, rowIndex, realmGet$timeRequired, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeRequiredColKey, rowIndex, false);
            }
            String realmGet$completedChapterCount = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$completedChapterCount();
            if (realmGet$completedChapterCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completedChapterCountColKey, rowIndex, realmGet$completedChapterCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completedChapterCountColKey, rowIndex, false);
            }
            String realmGet$totalTimeCompletion = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) object).realmGet$totalTimeCompletion();
            if (realmGet$totalTimeCompletion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalTimeCompletionColKey, rowIndex, realmGet$totalTimeCompletion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeCompletionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged object from a managed one, returning null beyond maxDepth or for null
     * input. The cache records each source with the shallowest depth it was copied at. A later
     * request at the same or greater depth returns the cached copy, while a shallower one refills
     * that same unmanaged object and lowers minDepth: a source cached at depth 2 and asked for
     * again at depth 1 is recopied and its minDepth becomes 1.
     */
    public static com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist createDetachedCopy(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist unmanagedObject;
        if (cachedObject == null) {
            // The new copy is registered in the cache before its fields are filled, so any lookup
            // of this source during the fill finds it.
            unmanagedObject = new com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // currentDepth >= minDepth means the existing copy was made at least as shallow as
            // now, so refilling it would add nothing.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) cachedObject.object;
            }
            unmanagedObject = (com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) realmObject;
        // Values are read through the managed getters, each running the Realm validity check. The
        // target is a plain model instance, so the primary-key throw in this proxy's realmSet$rid
        // does not come into play.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$_class(realmSource.realmGet$_class());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$subjectId(realmSource.realmGet$subjectId());
        unmanagedCopy.realmSet$isgroup(realmSource.realmGet$isgroup());
        unmanagedCopy.realmSet$groupName(realmSource.realmGet$groupName());
        unmanagedCopy.realmSet$teacherBarcode(realmSource.realmGet$teacherBarcode());
        unmanagedCopy.realmSet$bookName(realmSource.realmGet$bookName());
        unmanagedCopy.realmSet$totalChapterCount(realmSource.realmGet$totalChapterCount());
        unmanagedCopy.realmSet$timeRequired(realmSource.realmGet$timeRequired());
        unmanagedCopy.realmSet$completedChapterCount(realmSource.realmGet$completedChapterCount());
        unmanagedCopy.realmSet$totalTimeCompletion(realmSource.realmGet$totalTimeCompletion());

        return unmanagedObject;
    }

    /**
     * Rewrites an existing managed row with every value of newObject through OsObjectBuilder and
     * returns the managed realmObject bound to that row. All twelve values are passed, nulls and
     * the unchanged rid included, so the row takes on the source's full state rather than only its
     * non-null fields.
     */
    static com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist update(Realm realm, AdminSyllabusReportDatalistColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist realmObject, com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportDatalist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.subjectIdColKey, realmObjectSource.realmGet$subjectId());
        builder.addString(columnInfo.isgroupColKey, realmObjectSource.realmGet$isgroup());
        builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.teacherBarcodeColKey, realmObjectSource.realmGet$teacherBarcode());
        builder.addString(columnInfo.bookNameColKey, realmObjectSource.realmGet$bookName());
        builder.addString(columnInfo.totalChapterCountColKey, realmObjectSource.realmGet$totalChapterCount());
        builder.addString(columnInfo.timeRequiredColKey, realmObjectSource.realmGet$timeRequired());
        builder.addString(columnInfo.completedChapterCountColKey, realmObjectSource.realmGet$completedChapterCount());
        builder.addString(columnInfo.totalTimeCompletionColKey, realmObjectSource.realmGet$totalTimeCompletion());
        // Writes the collected values into the row that already exists instead of creating one,
        // which is why copyOrUpdate calls update only after finding a row with this rid.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in declaration order as {name:value}, with the text null for null values,
     * for example AdminSyllabusReportDatalist = proxy[{rid:A1},{_class:null},...]. An object that
     * is no longer valid gives "Invalid object" without reading any column. Each getter runs twice
     * for a non-null value, once for the test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdminSyllabusReportDatalist = proxy[");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_class:");
        stringBuilder.append(realmGet$_class() != null ? realmGet$_class() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectId:");
        stringBuilder.append(realmGet$subjectId() != null ? realmGet$subjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isgroup:");
        stringBuilder.append(realmGet$isgroup() != null ? realmGet$isgroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacherBarcode:");
        stringBuilder.append(realmGet$teacherBarcode() != null ? realmGet$teacherBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookName:");
        stringBuilder.append(realmGet$bookName() != null ? realmGet$bookName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalChapterCount:");
        stringBuilder.append(realmGet$totalChapterCount() != null ? realmGet$totalChapterCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeRequired:");
        stringBuilder.append(realmGet$timeRequired() != null ? realmGet$timeRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completedChapterCount:");
        stringBuilder.append(realmGet$completedChapterCount() != null ? realmGet$completedChapterCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTimeCompletion:");
        stringBuilder.append(realmGet$totalTimeCompletion() != null ? realmGet$totalTimeCompletion() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers above call this on any proxy to compare Realm paths and read row keys; it
     * is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row key, so proxies of the same row hash alike
     * whichever instance they are. Field values play no part, so changing a field leaves the hash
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
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half: a key of 5
        // contributes (int)(5 ^ 0) = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they address the same row key of the same table, in Realms with
     * the same path, frozen state and version. Field values are never compared, so two rows with
     * identical contents but different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain model instance holding the same values is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy aAdminSyllabusReportDatalist = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAdminSyllabusReportDatalist.proxyState.getRealm$realm();
        if (realm.getPath() != null ? !realm.getPath().equals(otherRealm.getPath()) : otherRealm.getPath() != null) return false;
        // A frozen and a live view of the same row compare unequal here, even though they share
        // path, table and key.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different versions compare unequal even though hashCode gives
        // them the same value, since the version is not part of the hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminSyllabusReportDatalist.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is the last test: same Realm file, state, version and table but a different
        // key means a different object.
        if (proxyState.getRow$realm().getObjectKey() != aAdminSyllabusReportDatalist.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
