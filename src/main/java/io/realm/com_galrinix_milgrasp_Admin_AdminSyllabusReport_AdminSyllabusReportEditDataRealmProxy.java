/*
 * Maps AdminSyllabusReportEditData objects onto rows of a Realm table that has fourteen nullable
 * string columns and three nullable string-list columns. A proxy instance is bound to one row
 * through proxyState and columnInfo, and every realmGet$/realmSet$ pair reads or writes that row
 * directly. The static methods cover the other ways data enters or leaves the table: JSON objects
 * and streams, copying unmanaged objects in, bulk insert and insertOrUpdate through raw table
 * calls, and detached copies back out. Column keys come from
 * AdminSyllabusReportEditDataColumnInfo, which is built from the live schema, so this code does
 * not rely on column positions.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminSyllabusReport.AdminSyllabusReportEditData;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model: the same Java type is handed to callers, but its field accessors
 * are overridden to work on a stored row instead of plain fields, and it also implements the
 * interface the static helpers cast to when they read or write any instance, managed or not.
 */
public class com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy extends AdminSyllabusReportEditData
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface {

    /**
     * Holds one native column key per persisted property, looked up by name when a schema is
     * opened; each accessor below reads one of these keys instead of a hard-coded column index.
     */
    static final class AdminSyllabusReportEditDataColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field holds the key returned by addColumnDetails for the property of the
         * same name and stays unset (0) until the schema constructor fills it.
         */
        long idColKey;
        long _classColKey;
        long subjectIdColKey;
        long bookNameColKey;
        long pageNoColKey;
        long requiredMinuteToCompleteColKey;
        long detailsColKey;
        long chapterNameColKey;
        long branchColKey;
        long academicyearColKey;
        long userColKey;
        long dateColKey;
        long ipColKey;
        long usertypeColKey;
        /**
         * The last three keys address string-list columns, which are read through OsList rather
         * than through the scalar Row getters and setters.
         */
        long actualtimeTakenColKey;
        long statusColKey;
        long statusUpdatedDateColKey;

        /**
         * Resolves all 17 keys against the object schema registered as
         * "AdminSyllabusReportEditData"; a property added to the model needs a new field here, a
         * line in this constructor and a line in copy(ColumnInfo, ColumnInfo), or its key stays
         * unset.
         */
        AdminSyllabusReportEditDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 17 as the column count, matching the 17 addColumnDetails calls below and the
            // 17 properties in createExpectedObjectSchemaInfo.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminSyllabusReportEditData");
            // Both the Java-side name and the stored name are "id"; every property here uses the
            // same name on both sides.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this._classColKey = addColumnDetails("_class", "_class", objectSchemaInfo);
            this.subjectIdColKey = addColumnDetails("subjectId", "subjectId", objectSchemaInfo);
            this.bookNameColKey = addColumnDetails("bookName", "bookName", objectSchemaInfo);
            this.pageNoColKey = addColumnDetails("pageNo", "pageNo", objectSchemaInfo);
            this.requiredMinuteToCompleteColKey = addColumnDetails("requiredMinuteToComplete", "requiredMinuteToComplete", objectSchemaInfo);
            this.detailsColKey = addColumnDetails("details", "details", objectSchemaInfo);
            this.chapterNameColKey = addColumnDetails("chapterName", "chapterName", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.academicyearColKey = addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.usertypeColKey = addColumnDetails("usertype", "usertype", objectSchemaInfo);
            this.actualtimeTakenColKey = addColumnDetails("actualtimeTaken", "actualtimeTaken", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.statusUpdatedDateColKey = addColumnDetails("statusUpdatedDate", "statusUpdatedDate", objectSchemaInfo);
        }

        /**
         * Copy constructor used when the base ColumnInfo needs a duplicate; the super call carries
         * over the mutable flag and the shared state, and copy fills in the 17 key fields.
         */
        AdminSyllabusReportEditDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every key at 0, because the super
            // constructor only sees the base ColumnInfo type and cannot copy the fields declared
            // in this subclass.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminSyllabusReportEditDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts are needed because the base signature only offers ColumnInfo, which has
            // none of these key fields.
            final AdminSyllabusReportEditDataColumnInfo src = (AdminSyllabusReportEditDataColumnInfo) rawSrc;
            final AdminSyllabusReportEditDataColumnInfo dst = (AdminSyllabusReportEditDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst._classColKey = src._classColKey;
            dst.subjectIdColKey = src.subjectIdColKey;
            dst.bookNameColKey = src.bookNameColKey;
            dst.pageNoColKey = src.pageNoColKey;
            dst.requiredMinuteToCompleteColKey = src.requiredMinuteToCompleteColKey;
            dst.detailsColKey = src.detailsColKey;
            dst.chapterNameColKey = src.chapterNameColKey;
            dst.branchColKey = src.branchColKey;
            dst.academicyearColKey = src.academicyearColKey;
            dst.userColKey = src.userColKey;
            dst.dateColKey = src.dateColKey;
            dst.ipColKey = src.ipColKey;
            dst.usertypeColKey = src.usertypeColKey;
            dst.actualtimeTakenColKey = src.actualtimeTakenColKey;
            dst.statusColKey = src.statusColKey;
            dst.statusUpdatedDateColKey = src.statusUpdatedDateColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the expected layout is only described in createExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor reads column keys through it, so it
     * must be in place before the first realmGet$ or realmSet$ call.
     */
    private AdminSyllabusReportEditDataColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the bound row, the default-value flag and the excluded field
     * names; null until realm$injectObjectContext runs, which is what that method checks to avoid
     * rebinding.
     */
    private ProxyState<AdminSyllabusReportEditData> proxyState;
    /**
     * Lazily filled cache for the actualtimeTaken list wrapper, so repeated
     * realmGet$actualtimeTaken calls hand back one RealmList instance instead of creating a new
     * one each time.
     */
    private RealmList<String> actualtimeTakenRealmList;
    private RealmList<String> statusRealmList;
    private RealmList<String> statusUpdatedDateRealmList;

    /**
     * proxyState is not assigned in this constructor, so by the time this line runs
     * realm$injectObjectContext must already have set it from the thread-local object context
     * prepared by newProxyInstance.
     */
    com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy() {
        // Ends the construction phase: from here on the setters stop treating writes as defaults
        // and write through to the row normally.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the proxy has already been bound, and rebinding it could
        // point it at whatever row the thread-local context holds at the time.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, which is why newProxyInstance fills it just before
        // constructing a proxy and clears it just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as
        // newProxyInstance does by asking the schema for AdminSyllabusReportEditData.
        this.columnInfo = (AdminSyllabusReportEditDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdminSyllabusReportEditData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flag that decides whether writes made during construction reach the row;
        // newProxyInstance passes false and createOrUpdateUsingJsonObject asks for true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose construction-time writes must be skipped even when defaults
        // are accepted; only the three list setters consult it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id string straight from the bound row, so the value always reflects the current
     * stored state; null comes back for a null cell because the column is nullable.
     */
    @Override
    public String realmGet$id() {
        // Fails if the owning Realm has been closed or is used from another thread, before any
        // native read is attempted.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Writes id to the row; outside construction the Realm must be in a write transaction for the
     * row update to succeed, and null stores a null cell rather than an empty string.
     */
    @Override
    public void realmSet$id(String value) {
        // During construction a write counts as a default value: it is either dropped or written
        // with the default flag set, never through the normal Row setters.
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, as in proxies made by newProxyInstance, a construction-time
            // write is ignored so it cannot overwrite the stored id of an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the object key and a trailing true, marking the
                // null as a default-value write rather than an ordinary assignment.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validity is only checked on the normal path; the construction path above returns before
        // reaching this line.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as a null cell, which the schema allows because the column is
            // declared not required.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    /**
     * Same pattern as realmGet$id, reading the _class column of the bound row.
     */
    @Override
    public String realmGet$_class() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._classColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the _class column.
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
            } else {
                row.getTable().setString(columnInfo._classColKey, row.getObjectKey(), value, true);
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

    /**
     * Reads subjectId from the row; the value is kept as a string, so no numeric parsing happens
     * here.
     */
    @Override
    public String realmGet$subjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectIdColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the subjectId column.
     */
    @Override
    public void realmSet$subjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectIdColKey, value);
        }
    }

    /**
     * Reads bookName from the bound row after the validity check.
     */
    @Override
    public String realmGet$bookName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookNameColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the bookName column.
     */
    @Override
    public void realmSet$bookName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookNameColKey, value);
        }
    }

    /**
     * Reads pageNo; it is stored and returned as a string, so callers must parse it themselves and
     * must allow for null.
     */
    @Override
    public String realmGet$pageNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pageNoColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the pageNo column; any string,
     * including a non-numeric one, is stored as given.
     */
    @Override
    public void realmSet$pageNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pageNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pageNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pageNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pageNoColKey, value);
        }
    }

    /**
     * Reads requiredMinuteToComplete as a string; no unit or range checking is done on read.
     */
    @Override
    public String realmGet$requiredMinuteToComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requiredMinuteToCompleteColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the requiredMinuteToComplete
     * column; the value is not validated before it is stored.
     */
    @Override
    public void realmSet$requiredMinuteToComplete(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requiredMinuteToCompleteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.requiredMinuteToCompleteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requiredMinuteToCompleteColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.requiredMinuteToCompleteColKey, value);
        }
    }

    /**
     * Reads details from the bound row after the validity check.
     */
    @Override
    public String realmGet$details() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailsColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the details column.
     */
    @Override
    public void realmSet$details(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.detailsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.detailsColKey, value);
        }
    }

    /**
     * Reads chapterName from the bound row after the validity check.
     */
    @Override
    public String realmGet$chapterName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.chapterNameColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the chapterName column.
     */
    @Override
    public void realmSet$chapterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chapterNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chapterNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chapterNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chapterNameColKey, value);
        }
    }

    /**
     * Reads branch from the bound row after the validity check.
     */
    @Override
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the branch column.
     */
    @Override
    public void realmSet$branch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads academicyear from the bound row after the validity check.
     */
    @Override
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the academicyear column.
     */
    @Override
    public void realmSet$academicyear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.academicyearColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.academicyearColKey, row.getObjectKey(), value, true);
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
     * Reads user from the bound row after the validity check.
     */
    @Override
    public String realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the user column.
     */
    @Override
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
     * Reads date as a plain string; no date parsing or format checking happens here.
     */
    @Override
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the date column; the string is
     * stored as given.
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
        }
    }

    /**
     * Reads ip from the bound row after the validity check.
     */
    @Override
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the ip column.
     */
    @Override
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
     * Reads usertype from the bound row after the validity check.
     */
    @Override
    public String realmGet$usertype() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usertypeColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the usertype column.
     */
    @Override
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
     * Returns a live RealmList over the row's actualtimeTaken column; the wrapper is built on
     * first use and cached in actualtimeTakenRealmList, so later calls return the same instance
     * and changes through it go straight to the row.
     */
    @Override
    public RealmList<String> realmGet$actualtimeTaken() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (actualtimeTakenRealmList != null) {
            return actualtimeTakenRealmList;
        } else {
            // Requests the column as STRING_LIST; the native list is tied to this row and column,
            // not copied.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.actualtimeTakenColKey, RealmFieldType.STRING_LIST);
            // Passing the realm lets the list run the owning Realm's validity checks on its own
            // reads and writes.
            actualtimeTakenRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return actualtimeTakenRealmList;
        }
    }

    /**
     * Replaces the whole actualtimeTaken list: the stored list is cleared and then refilled in
     * iteration order, so passing null leaves an empty list rather than a null one.
     */
    @Override
    public void realmSet$actualtimeTaken(RealmList<String> value) {
        // Unlike the scalar setters, a construction-time list write that is accepted is not marked
        // as a default; it falls through to the normal clear-and-refill path below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A name in excludeFields means a caller will fill this list itself after
            // construction, so a default value here would only be cleared and replaced.
            if (proxyState.getExcludeFields$realm().contains("actualtimeTaken")) {
                return;
            }
        }

        // Reached for normal writes and for accepted construction-time defaults alike; outside
        // construction it needs a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.actualtimeTakenColKey, RealmFieldType.STRING_LIST);
        // Clearing first makes this a replacement, not an append: old [a, b] set to [c] ends as
        // [c], not [a, b, c].
        osList.removeAll();
        // Null input ends with the list emptied by the line above, so null and an empty list give
        // the same stored result.
        if (value == null) {
            return;
        }
        // Copies element by element in order; a null element is stored as a null entry, which the
        // nullable STRING_LIST column allows.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Same lazy, cached live-list pattern as realmGet$actualtimeTaken, for the status column.
     */
    @Override
    public RealmList<String> realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (statusRealmList != null) {
            return statusRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.statusColKey, RealmFieldType.STRING_LIST);
            statusRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return statusRealmList;
        }
    }

    /**
     * Same clear-then-refill replacement as realmSet$actualtimeTaken, for the status list; null
     * input leaves it empty.
     */
    @Override
    public void realmSet$status(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the construction-time default when createOrUpdateUsingJsonObject found
            // "status" in the JSON and will fill the list itself.
            if (proxyState.getExcludeFields$realm().contains("status")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.statusColKey, RealmFieldType.STRING_LIST);
        // Old entries are dropped before the new ones are appended, so the result holds only the
        // elements of value.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Same lazy, cached live-list pattern as realmGet$actualtimeTaken, for the statusUpdatedDate
     * column.
     */
    @Override
    public RealmList<String> realmGet$statusUpdatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (statusUpdatedDateRealmList != null) {
            return statusUpdatedDateRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.statusUpdatedDateColKey, RealmFieldType.STRING_LIST);
            statusUpdatedDateRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return statusUpdatedDateRealmList;
        }
    }

    /**
     * Same clear-then-refill replacement as realmSet$actualtimeTaken, for the statusUpdatedDate
     * list; null input leaves it empty.
     */
    @Override
    public void realmSet$statusUpdatedDate(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the construction-time default when the JSON carries its own
            // "statusUpdatedDate" value.
            if (proxyState.getExcludeFields$realm().contains("statusUpdatedDate")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.statusUpdatedDateColKey, RealmFieldType.STRING_LIST);
        // Clearing first keeps repeated calls from piling up entries: setting [x] twice still
        // leaves one element.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Describes the table layout this proxy expects: fourteen string properties followed by three
     * string lists, 17 in all, in the same order as the column info; a change here must be
     * mirrored in AdminSyllabusReportEditDataColumnInfo and in every static copy path.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false marks the class as not embedded, 17 sizes the builder for the persisted
        // properties and 0 means there are no computed properties such as backlinks.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminSyllabusReportEditData", false, 17, 0);
        // The three trailing false flags leave the column without primary key, index or required
        // constraint; with no primary key, insertOrUpdate cannot match an existing row and always
        // adds one.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_class", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subjectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bookName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pageNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "requiredMinuteToComplete", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "details", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "chapterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "academicyear", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "usertype", RealmFieldType.STRING, false, false, false);
        // Value-list property whose last flag is false, so list elements may be null; this is why
        // each list copy loop has an addNull branch.
        builder.addPersistedValueListProperty("", "actualtimeTaken", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "status", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "statusUpdatedDate", RealmFieldType.STRING_LIST, false);
        // Called once through the static field initializer, so the built schema info is reused
        // rather than rebuilt on every call.
        return builder.build();
    }

    /**
     * Hands back the shared instance built at class load; callers receive the same object each
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for a given live schema; keys depend on the schema passed in, so
     * results from different schemas must not be mixed.
     */
    public static AdminSyllabusReportEditDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminSyllabusReportEditDataColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object inside the current write transaction and fills it from the
     * JSON; a key that is present sets its field, including explicit JSON null, while an absent
     * key leaves the field as set during creation.
     */
    public static AdminSyllabusReportEditData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Sized for the three list fields, the only ones that can be excluded from
        // construction-time defaults.
        final List<String> excludeFields = new ArrayList<String>(3);
        // Excluding a list present in the JSON keeps its default from being written first and then
        // overwritten by the JSON value below.
        if (json.has("actualtimeTaken")) {
            excludeFields.add("actualtimeTaken");
        }
        if (json.has("status")) {
            excludeFields.add("status");
        }
        if (json.has("statusUpdatedDate")) {
            excludeFields.add("statusUpdatedDate");
        }
        // The true argument accepts defaults during construction, so scalar fields not named in
        // the JSON keep their initial values, while the lists collected in excludeFields are
        // skipped.
        AdminSyllabusReportEditData obj = realm.createObjectInternal(AdminSyllabusReportEditData.class, true, excludeFields);

        // The cast gives access to the realmSet$ methods declared on the proxy interface, which
        // the returned managed object implements.
        final com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) obj;
        // has() and isNull() are checked separately so that an explicit JSON null clears the
        // column while an absent key leaves it untouched.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("_class")) {
            if (json.isNull("_class")) {
                objProxy.realmSet$_class(null);
            } else {
                objProxy.realmSet$_class((String) json.getString("_class"));
            }
        }
        if (json.has("subjectId")) {
            if (json.isNull("subjectId")) {
                objProxy.realmSet$subjectId(null);
            } else {
                objProxy.realmSet$subjectId((String) json.getString("subjectId"));
            }
        }
        if (json.has("bookName")) {
            if (json.isNull("bookName")) {
                objProxy.realmSet$bookName(null);
            } else {
                objProxy.realmSet$bookName((String) json.getString("bookName"));
            }
        }
        if (json.has("pageNo")) {
            if (json.isNull("pageNo")) {
                objProxy.realmSet$pageNo(null);
            } else {
                objProxy.realmSet$pageNo((String) json.getString("pageNo"));
            }
        }
        if (json.has("requiredMinuteToComplete")) {
            if (json.isNull("requiredMinuteToComplete")) {
                objProxy.realmSet$requiredMinuteToComplete(null);
            } else {
                objProxy.realmSet$requiredMinuteToComplete((String) json.getString("requiredMinuteToComplete"));
            }
        }
        if (json.has("details")) {
            if (json.isNull("details")) {
                objProxy.realmSet$details(null);
            } else {
                objProxy.realmSet$details((String) json.getString("details"));
            }
        }
        if (json.has("chapterName")) {
            if (json.isNull("chapterName")) {
                objProxy.realmSet$chapterName(null);
            } else {
                objProxy.realmSet$chapterName((String) json.getString("chapterName"));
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
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                objProxy.realmSet$user((String) json.getString("user"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        if (json.has("usertype")) {
            if (json.isNull("usertype")) {
                objProxy.realmSet$usertype(null);
            } else {
                objProxy.realmSet$usertype((String) json.getString("usertype"));
            }
        }
        // Each list is handed to ProxyUtils with its JSON key and the update flag; for a key
        // absent from the JSON, the list was not excluded above, so any construction-time default
        // stays in place.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$actualtimeTaken(), json, "actualtimeTaken", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$status(), json, "status", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$statusUpdatedDate(), json, "statusUpdatedDate", update);
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged instance and then copies it into the
     * Realm in a single copyToRealm call, so no managed object exists until the whole object has
     * been parsed.
     */
    public static AdminSyllabusReportEditData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy, so the realmSet$ calls below only set Java fields
        // and need no transaction.
        final AdminSyllabusReportEditData obj = new AdminSyllabusReportEditData();
        final com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Properties may arrive in any order; a repeated name is simply applied again, so the
            // last occurrence wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeking first lets a JSON null be taken as null instead of making nextString
                // fail on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token still has to be consumed so the reader moves on to the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("_class")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_class((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_class(null);
                }
            } else if (name.equals("subjectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subjectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subjectId(null);
                }
            } else if (name.equals("bookName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookName(null);
                }
            } else if (name.equals("pageNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pageNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pageNo(null);
                }
            } else if (name.equals("requiredMinuteToComplete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requiredMinuteToComplete((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requiredMinuteToComplete(null);
                }
            } else if (name.equals("details")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$details((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$details(null);
                }
            } else if (name.equals("chapterName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chapterName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chapterName(null);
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
            } else if (name.equals("user")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("ip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                }
            } else if (name.equals("usertype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usertype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usertype(null);
                }
            } else if (name.equals("actualtimeTaken")) {
                objProxy.realmSet$actualtimeTaken(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("status")) {
                objProxy.realmSet$status(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("statusUpdatedDate")) {
                objProxy.realmSet$statusUpdatedDate(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The copy goes through copyOrUpdate and copy below, so the managed object returned is a
        // different instance from the parsed one.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row: the thread-local context is filled just long enough
     * for the constructor to pick it up through realm$injectObjectContext.
     */
    private static com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for acceptDefaultValue and an empty exclude list, so any setter calls made
        // while the proxy is constructed are dropped instead of overwriting the row's stored
        // values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdminSyllabusReportEditData.class), false, Collections.<String>emptyList());
        // Construction reads the context filled on the previous line; calling this constructor
        // without a prepared context leaves proxyState unbound.
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy obj = new com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy();
        // Clearing right after construction stops a later proxy on this thread from picking up
        // this realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given model: an unfrozen proxy already in this Realm comes
     * back unchanged, one already copied in this run comes from the cache, and anything else,
     * frozen objects included, is copied into a new row.
     */
    public static AdminSyllabusReportEditData copyOrUpdate(Realm realm, AdminSyllabusReportEditDataColumnInfo columnInfo, AdminSyllabusReportEditData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are always copied, never returned as they are, even when they belong to
        // the same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state.getRealm$realm() != null) {
                final BaseRealm otherRealm = state.getRealm$realm();
                // Thread ids are compared before paths, so a live object from another thread is
                // rejected with IllegalArgumentException even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy managed by the same Realm file is already stored, so it is returned as
                // is and no duplicate row is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this copy run, so an object
        // reached twice is stored once.
        Object cachedRealmObject = cache.get(object);
        AdminSyllabusReportEditData realmObject = null;
        if (cachedRealmObject != null) {
            realmObject = (AdminSyllabusReportEditData) cachedRealmObject;
        } else {
            // update is forwarded unused, since this class has no primary key to match an existing
            // row against.
            realmObject = copy(realm, columnInfo, object, update, cache, flags);
        }
        return realmObject;
    }

    /**
     * Stores every field of newObject in one new row through OsObjectBuilder and returns a proxy
     * bound to that row; a hit in the cache returns the earlier copy instead.
     */
    public static AdminSyllabusReportEditData copy(Realm realm, AdminSyllabusReportEditDataColumnInfo columnInfo, AdminSyllabusReportEditData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be entered directly, not only through
        // copyOrUpdate.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdminSyllabusReportEditData) cachedRealmObject;
        }

        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) newObject;

        // Looks up the table by model class, so the Realm's schema must contain
        // AdminSyllabusReportEditData.
        Table table = realm.getTable(AdminSyllabusReportEditData.class);
        // The builder gathers all column values first and writes them when createNewObject runs,
        // with the import flags governing how values are applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo._classColKey, realmObjectSource.realmGet$_class());
        builder.addString(columnInfo.subjectIdColKey, realmObjectSource.realmGet$subjectId());
        builder.addString(columnInfo.bookNameColKey, realmObjectSource.realmGet$bookName());
        builder.addString(columnInfo.pageNoColKey, realmObjectSource.realmGet$pageNo());
        builder.addString(columnInfo.requiredMinuteToCompleteColKey, realmObjectSource.realmGet$requiredMinuteToComplete());
        builder.addString(columnInfo.detailsColKey, realmObjectSource.realmGet$details());
        builder.addString(columnInfo.chapterNameColKey, realmObjectSource.realmGet$chapterName());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        // Lists are read through the interface getter, so a null list on an unmanaged source is
        // handed to the builder as null.
        builder.addStringList(columnInfo.actualtimeTakenColKey, realmObjectSource.realmGet$actualtimeTaken());
        builder.addStringList(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addStringList(columnInfo.statusUpdatedDateColKey, realmObjectSource.realmGet$statusUpdatedDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache is filled only after the row exists; with no object links in this class there
        // is nothing further to resolve after this point.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row through raw table calls without creating a proxy, and returns
     * the new row's object key; an unfrozen object already managed by this Realm file just yields
     * its current key.
     */
    public static long insert(Realm realm, AdminSyllabusReportEditData object, Map<RealmModel,Long> cache) {
        // Frozen objects skip the early return and are written as fresh rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Only the Realm path is compared here; unlike copyOrUpdate there is no thread check.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminSyllabusReportEditData.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportEditDataColumnInfo columnInfo = (AdminSyllabusReportEditDataColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusReportEditData.class);
        // A new empty row is created first because every native setter below needs its object key.
        long objKey = OsObject.createRow(table);
        // Recording the key before writing fields lets callers that share the cache find this
        // object's row.
        cache.put(object, objKey);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$id();
        // Null strings are not written at all, which leaves the fresh row's cell at its initial
        // state; insertOrUpdate writes an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
        }
        String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$subjectId();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, objKey, realmGet$subjectId, false);
        }
        String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, objKey, realmGet$bookName, false);
        }
        String realmGet$pageNo = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$pageNo();
        if (realmGet$pageNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageNoColKey, objKey, realmGet$pageNo, false);
        }
        String realmGet$requiredMinuteToComplete = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$requiredMinuteToComplete();
        if (realmGet$requiredMinuteToComplete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requiredMinuteToCompleteColKey, objKey, realmGet$requiredMinuteToComplete, false);
        }
        String realmGet$details = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$details();
        if (realmGet$details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
        }
        String realmGet$chapterName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$chapterName();
        if (realmGet$chapterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterNameColKey, objKey, realmGet$chapterName, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
        }
        String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, objKey, realmGet$user, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
        }
        String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
        }

        // Lists are filled on the new row through a fresh OsList; a null list writes nothing,
        // leaving the stored list empty.
        RealmList<String> realmGet$actualtimeTaken = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$actualtimeTaken();
        if (realmGet$actualtimeTaken != null) {
            // getUncheckedRow skips bounds checks, which holds here because objKey was just
            // returned by createRow on this same table.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.actualtimeTakenColKey);
            for (String actualtimeTakenItem : realmGet$actualtimeTaken) {
                if (actualtimeTakenItem == null) {
                    osList.addNull();
                } else {
                    osList.addString(actualtimeTakenItem);
                }
            }
        }

        RealmList<String> realmGet$status = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusColKey);
            for (String statusItem : realmGet$status) {
                if (statusItem == null) {
                    osList.addNull();
                } else {
                    osList.addString(statusItem);
                }
            }
        }

        RealmList<String> realmGet$statusUpdatedDate = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$statusUpdatedDate();
        if (realmGet$statusUpdatedDate != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusUpdatedDateColKey);
            for (String statusUpdatedDateItem : realmGet$statusUpdatedDate) {
                if (statusUpdatedDateItem == null) {
                    osList.addNull();
                } else {
                    osList.addString(statusUpdatedDateItem);
                }
            }
        }


        // The key returned is the new row's key and can be passed straight back into table
        // lookups.
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once and
     * reused for every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Resolved outside the loop, so every element is cast to AdminSyllabusReportEditData and
        // an element of another type throws ClassCastException.
        Table table = realm.getTable(AdminSyllabusReportEditData.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportEditDataColumnInfo columnInfo = (AdminSyllabusReportEditDataColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusReportEditData.class);
        AdminSyllabusReportEditData object = null;
        while (objects.hasNext()) {
            object = (AdminSyllabusReportEditData) objects.next();
            // Objects already in the cache, such as duplicates earlier in the same iterator, are
            // skipped, so each distinct object gets at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Same-file managed objects get their current key recorded instead of a new
                    // row; continue moves on without copying fields.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here the steps match the single-object insert: new row, key cached,
                // non-null strings written, lists appended.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                }
                String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$_class();
                if (realmGet$_class != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
                }
                String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$subjectId();
                if (realmGet$subjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, objKey, realmGet$subjectId, false);
                }
                String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$bookName();
                if (realmGet$bookName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, objKey, realmGet$bookName, false);
                }
                String realmGet$pageNo = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$pageNo();
                if (realmGet$pageNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageNoColKey, objKey, realmGet$pageNo, false);
                }
                String realmGet$requiredMinuteToComplete = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$requiredMinuteToComplete();
                if (realmGet$requiredMinuteToComplete != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requiredMinuteToCompleteColKey, objKey, realmGet$requiredMinuteToComplete, false);
                }
                String realmGet$details = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$details();
                if (realmGet$details != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
                }
                String realmGet$chapterName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$chapterName();
                if (realmGet$chapterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapterNameColKey, objKey, realmGet$chapterName, false);
                }
                String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$branch();
                if (realmGet$branch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
                }
                String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$academicyear();
                if (realmGet$academicyear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
                }
                String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userColKey, objKey, realmGet$user, false);
                }
                String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
                }
                String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
                }
                String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
                }

                // Each list is appended to the new row's empty list in source order, with null
                // elements kept as null entries.
                RealmList<String> realmGet$actualtimeTaken = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$actualtimeTaken();
                if (realmGet$actualtimeTaken != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.actualtimeTakenColKey);
                    for (String actualtimeTakenItem : realmGet$actualtimeTaken) {
                        if (actualtimeTakenItem == null) {
                            osList.addNull();
                        } else {
                            osList.addString(actualtimeTakenItem);
                        }
                    }
                }

                RealmList<String> realmGet$status = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusColKey);
                    for (String statusItem : realmGet$status) {
                        if (statusItem == null) {
                            osList.addNull();
                        } else {
                            osList.addString(statusItem);
                        }
                    }
                }

                RealmList<String> realmGet$statusUpdatedDate = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$statusUpdatedDate();
                if (realmGet$statusUpdatedDate != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusUpdatedDateColKey);
                    for (String statusUpdatedDateItem : realmGet$statusUpdatedDate) {
                        if (statusUpdatedDateItem == null) {
                            osList.addNull();
                        } else {
                            osList.addString(statusUpdatedDateItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Like insert, but every scalar is written explicitly, with null written as null, and every
     * list is cleared before refilling; with no primary key, an object not already managed here
     * always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, AdminSyllabusReportEditData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminSyllabusReportEditData.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportEditDataColumnInfo columnInfo = (AdminSyllabusReportEditDataColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusReportEditData.class);
        // A row is created unconditionally; no lookup by id is done, so calling this twice with
        // the same unmanaged object and fresh caches yields two rows.
        long objKey = OsObject.createRow(table);
        // The key is cached before field writes, the same order insert uses.
        cache.put(object, objKey);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // Explicit null here, where insert skips the write; on a fresh row both leave the cell
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$_class();
        if (realmGet$_class != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, objKey, false);
        }
        String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$subjectId();
        if (realmGet$subjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, objKey, realmGet$subjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdColKey, objKey, false);
        }
        String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, objKey, realmGet$bookName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookNameColKey, objKey, false);
        }
        String realmGet$pageNo = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$pageNo();
        if (realmGet$pageNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageNoColKey, objKey, realmGet$pageNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pageNoColKey, objKey, false);
        }
        String realmGet$requiredMinuteToComplete = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$requiredMinuteToComplete();
        if (realmGet$requiredMinuteToComplete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requiredMinuteToCompleteColKey, objKey, realmGet$requiredMinuteToComplete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requiredMinuteToCompleteColKey, objKey, false);
        }
        String realmGet$details = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$details();
        if (realmGet$details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailsColKey, objKey, false);
        }
        String realmGet$chapterName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$chapterName();
        if (realmGet$chapterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterNameColKey, objKey, realmGet$chapterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapterNameColKey, objKey, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, objKey, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, objKey, false);
        }
        String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, objKey, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, objKey, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, objKey, false);
        }
        String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, objKey, false);
        }

        // The OsList is created before reading the source list so that it can be cleared even when
        // the source is null.
        OsList actualtimeTakenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.actualtimeTakenColKey);
        // Clearing a fresh row's list changes nothing but keeps this path a full replacement of
        // the stored list.
        actualtimeTakenOsList.removeAll();
        RealmList<String> realmGet$actualtimeTaken = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$actualtimeTaken();
        if (realmGet$actualtimeTaken != null) {
            for (String actualtimeTakenItem : realmGet$actualtimeTaken) {
                if (actualtimeTakenItem == null) {
                    actualtimeTakenOsList.addNull();
                } else {
                    actualtimeTakenOsList.addString(actualtimeTakenItem);
                }
            }
        }

        OsList statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusColKey);
        statusOsList.removeAll();
        RealmList<String> realmGet$status = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            for (String statusItem : realmGet$status) {
                if (statusItem == null) {
                    statusOsList.addNull();
                } else {
                    statusOsList.addString(statusItem);
                }
            }
        }

        OsList statusUpdatedDateOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusUpdatedDateColKey);
        statusUpdatedDateOsList.removeAll();
        RealmList<String> realmGet$statusUpdatedDate = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$statusUpdatedDate();
        if (realmGet$statusUpdatedDate != null) {
            for (String statusUpdatedDateItem : realmGet$statusUpdatedDate) {
                if (statusUpdatedDateItem == null) {
                    statusUpdatedDateOsList.addNull();
                } else {
                    statusUpdatedDateOsList.addString(statusUpdatedDateItem);
                }
            }
        }

        // Returns the key of the row just written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate; shares insert's cache and duplicate rules, and writes nulls
     * and clears lists like the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminSyllabusReportEditData.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusReportEditDataColumnInfo columnInfo = (AdminSyllabusReportEditDataColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusReportEditData.class);
        AdminSyllabusReportEditData object = null;
        while (objects.hasNext()) {
            object = (AdminSyllabusReportEditData) objects.next();
            // Duplicate objects in the iterator are written once because the first pass puts them
            // in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Always a new row, since there is no primary key to find an existing one by.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
                }
                String realmGet$_class = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$_class();
                if (realmGet$_class != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._classColKey, objKey, realmGet$_class, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._classColKey, objKey, false);
                }
                String realmGet$subjectId = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$subjectId();
                if (realmGet$subjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIdColKey, objKey, realmGet$subjectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdColKey, objKey, false);
                }
                String realmGet$bookName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$bookName();
                if (realmGet$bookName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, objKey, realmGet$bookName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookNameColKey, objKey, false);
                }
                String realmGet$pageNo = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$pageNo();
                if (realmGet$pageNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageNoColKey, objKey, realmGet$pageNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pageNoColKey, objKey, false);
                }
                String realmGet$requiredMinuteToComplete = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$requiredMinuteToComplete();
                if (realmGet$requiredMinuteToComplete != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requiredMinuteToCompleteColKey, objKey, realmGet$requiredMinuteToComplete, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requiredMinuteToCompleteColKey, objKey, false);
                }
                String realmGet$details = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$details();
                if (realmGet$details != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailsColKey, objKey, false);
                }
                String realmGet$chapterName = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$chapterName();
                if (realmGet$chapterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapterNameColKey, objKey, realmGet$chapterName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chapterNameColKey, objKey, false);
                }
                String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$branch();
                if (realmGet$branch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, objKey, false);
                }
                String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$academicyear();
                if (realmGet$academicyear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, objKey, false);
                }
                String realmGet$user = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userColKey, objKey, realmGet$user, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, objKey, false);
                }
                String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
                }
                String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, objKey, false);
                }
                String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, objKey, false);
                }

                // Clear-then-fill for each list, the same as in the single-object insertOrUpdate.
                OsList actualtimeTakenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.actualtimeTakenColKey);
                actualtimeTakenOsList.removeAll();
                RealmList<String> realmGet$actualtimeTaken = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$actualtimeTaken();
                if (realmGet$actualtimeTaken != null) {
                    for (String actualtimeTakenItem : realmGet$actualtimeTaken) {
                        if (actualtimeTakenItem == null) {
                            actualtimeTakenOsList.addNull();
                        } else {
                            actualtimeTakenOsList.addString(actualtimeTakenItem);
                        }
                    }
                }

                OsList statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusColKey);
                statusOsList.removeAll();
                RealmList<String> realmGet$status = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    for (String statusItem : realmGet$status) {
                        if (statusItem == null) {
                            statusOsList.addNull();
                        } else {
                            statusOsList.addString(statusItem);
                        }
                    }
                }

                OsList statusUpdatedDateOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusUpdatedDateColKey);
                statusUpdatedDateOsList.removeAll();
                RealmList<String> realmGet$statusUpdatedDate = ((com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) object).realmGet$statusUpdatedDate();
                if (realmGet$statusUpdatedDate != null) {
                    for (String statusUpdatedDateItem : realmGet$statusUpdatedDate) {
                        if (statusUpdatedDateItem == null) {
                            statusUpdatedDateOsList.addNull();
                        } else {
                            statusUpdatedDateOsList.addString(statusUpdatedDateItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object up to maxDepth levels deep; cache maps each
     * source to its copy and the shallowest depth seen, so one source reached twice gives one
     * copy.
     */
    public static AdminSyllabusReportEditData createDetachedCopy(AdminSyllabusReportEditData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit nothing is copied: with maxDepth 0, depth 0 gives a copy and depth
        // 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores CacheData with the copy and its minDepth rather than the copy alone, so
        // depth can be compared on later visits.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdminSyllabusReportEditData unmanagedObject;
        // First visit: create the plain object and record the depth it was first reached at.
        if (cachedObject == null) {
            unmanagedObject = new AdminSyllabusReportEditData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at the same or a shallower depth is complete enough: if
                // minDepth is 1 and this visit is at depth 3, the cached copy is returned
                // unchanged.
                return (AdminSyllabusReportEditData) cachedObject.object;
            }
            // Reached at a shallower depth than before: the same instance is reused and filled
            // again below, so references held elsewhere stay valid.
            unmanagedObject = (AdminSyllabusReportEditData) cachedObject.object;
            // Lowers the recorded depth, e.g. from 2 to 1, so later visits at depth 1 or deeper
            // return the cached copy.
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface) realmObject;
        // Scalar strings are copied by reference; Java strings are immutable, so the copy cannot
        // change the stored values.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$_class(realmSource.realmGet$_class());
        unmanagedCopy.realmSet$subjectId(realmSource.realmGet$subjectId());
        unmanagedCopy.realmSet$bookName(realmSource.realmGet$bookName());
        unmanagedCopy.realmSet$pageNo(realmSource.realmGet$pageNo());
        unmanagedCopy.realmSet$requiredMinuteToComplete(realmSource.realmGet$requiredMinuteToComplete());
        unmanagedCopy.realmSet$details(realmSource.realmGet$details());
        unmanagedCopy.realmSet$chapterName(realmSource.realmGet$chapterName());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$academicyear(realmSource.realmGet$academicyear());
        unmanagedCopy.realmSet$user(realmSource.realmGet$user());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$usertype(realmSource.realmGet$usertype());

        // A new unmanaged RealmList is installed before copying, so the copy does not share the
        // managed list and stays usable after the Realm closes.
        unmanagedCopy.realmSet$actualtimeTaken(new RealmList<String>());
        // addAll copies the current elements, nulls included, into the unmanaged list in order.
        unmanagedCopy.realmGet$actualtimeTaken().addAll(realmSource.realmGet$actualtimeTaken());

        unmanagedCopy.realmSet$status(new RealmList<String>());
        unmanagedCopy.realmGet$status().addAll(realmSource.realmGet$status());

        unmanagedCopy.realmSet$statusUpdatedDate(new RealmList<String>());
        unmanagedCopy.realmGet$statusUpdatedDate().addAll(realmSource.realmGet$statusUpdatedDate());

        return unmanagedObject;
    }

    /**
     * Builds a debug string with each scalar value and only the size of each list, e.g.
     * "{status:RealmList<String>[3]}"; an invalid object, such as one whose row was deleted, gives
     * "Invalid object" instead of failing.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdminSyllabusReportEditData = proxy[");
        stringBuilder.append("{id:");
        // Null values are printed as the text "null".
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_class:");
        stringBuilder.append(realmGet$_class() != null ? realmGet$_class() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectId:");
        stringBuilder.append(realmGet$subjectId() != null ? realmGet$subjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookName:");
        stringBuilder.append(realmGet$bookName() != null ? realmGet$bookName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageNo:");
        stringBuilder.append(realmGet$pageNo() != null ? realmGet$pageNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiredMinuteToComplete:");
        stringBuilder.append(realmGet$requiredMinuteToComplete() != null ? realmGet$requiredMinuteToComplete() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{details:");
        stringBuilder.append(realmGet$details() != null ? realmGet$details() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapterName:");
        stringBuilder.append(realmGet$chapterName() != null ? realmGet$chapterName() : "null");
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
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ip:");
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usertype:");
        stringBuilder.append(realmGet$usertype() != null ? realmGet$usertype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actualtimeTaken:");
        // Only the element count is shown, so list contents never appear in logs.
        stringBuilder.append("RealmList<String>[").append(realmGet$actualtimeTaken().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append("RealmList<String>[").append(realmGet$status().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusUpdatedDate:");
        stringBuilder.append("RealmList<String>[").append(realmGet$statusUpdatedDate().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state to the static helpers, which use it to tell whether an object is
     * already managed and by which Realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and object key, the things that identify a stored
     * row, so the hash stays the same when field values change.
     */
    @Override
    public int hashCode() {
        // Needs proxyState to be set; hashing a proxy that was never bound fails.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Classic 17/31 combining: each part is folded in as result = 31 * result + partHash, with
        // 0 standing in for a null name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves: key 5 gives 5, and key
        // 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table in the same Realm
     * file, with the same frozen state and the same Realm version; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal with no further checks.
        if (this == o) return true;
        // The exact class check means a plain AdminSyllabusReportEditData is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy aAdminSyllabusReportEditData = (com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAdminSyllabusReportEditData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Compares paths with null treated as a value, so two null paths count as the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different Realm versions are unequal, which hashCode does not reflect
        // but does not conflict with, since equal objects still hash the same.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminSyllabusReportEditData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Object keys are compared last and must match exactly.
        if (proxyState.getRow$realm().getObjectKey() != aAdminSyllabusReportEditData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the stored class name, the same one used for the table and the schema lookup above.
     */
    public static String getSimpleClassName() {
        return "AdminSyllabusReportEditData";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminSyllabusReportEditData";
    }
}
