/*
 * Maps the AdminStaffAttendanceDashData model onto a Realm table of seventeen string columns keyed
 * by rid. It does this in two roles: as a managed subclass whose realmGet$ and realmSet$ accessors
 * read and write one native row, and as a set of static helpers for schema setup, copying,
 * insertion, JSON import and detaching. Column keys live in the nested ColumnInfo and are resolved
 * once per schema. A proxy works only after realm$injectObjectContext has taken its Realm, row and
 * ColumnInfo from the thread-local BaseRealm.objectContext, so each construction site in this file
 * fills that context, constructs the proxy and clears the context. The update and insertOrUpdate
 * paths overwrite the columns of an existing row, while copy and insert create a new row, and
 * insert treats a rid that is already stored as an error.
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
 * A class that integrates Realm into its superclasses.
 * <p>
 * This is used to replace fields in user POJOs when the Realm is compiled.
 * </p>
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy
    extends com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData
    implements RealmObjectProxy,
               com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface {

    /**
     * Holds the native column key for each of the seventeen properties, looked up by name in the
     * schema once, so the accessors can address a column by key on every read or write instead of
     * by name. A proxy gets its instance from the object context, while copy, insert and the JSON
     * import fetch theirs from realm.getSchema().
     */
    static final class AdminStaffAttendanceDashDataColumnInfo extends ColumnInfo {
        /**
         * Key of the rid column, the primary key; every lookup, row creation and duplicate check
         * in this file uses it as pkColumnKey.
         */
        long ridColKey;
        /**
         * Each remaining key addresses one nullable string column with the same name as the field;
         * they are filled in the same order the schema lists the properties.
         */
        long idColKey;
        long academicyearColKey;
        long branchColKey;
        long designationColKey;
        long dateColKey;
        long totalstaffColKey;
        long presentstaffColKey;
        long absentstaffColKey;
        long leavestaffColKey;
        long attendanceratioColKey;
        long takenbyColKey;
        long datetimeColKey;
        long ipColKey;
        long usertypeColKey;
        long picColKey;
        long shiftidColKey;

        /**
         * Resolves every key from the object schema named AdminStaffAttendanceDashData. super(17)
         * matches the seventeen addColumnDetails calls that follow. Adding a property therefore
         * means raising this count and adding a field, a line here, a line in copy(ColumnInfo,
         * ColumnInfo) and a property in createExpectedObjectSchemaInfo.
         */
        AdminStaffAttendanceDashDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminStaffAttendanceDashData");
            // Each call passes the same name twice, once as the Java field name and once as the
            // column name, and stores the key that addColumnDetails returns for that column.
            this.ridColKey = this.addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.academicyearColKey = this.addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.branchColKey = this.addColumnDetails("branch", "branch", objectSchemaInfo);
            this.designationColKey = this.addColumnDetails("designation", "designation", objectSchemaInfo);
            this.dateColKey = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.totalstaffColKey = this.addColumnDetails("totalstaff", "totalstaff", objectSchemaInfo);
            this.presentstaffColKey = this.addColumnDetails("presentstaff", "presentstaff", objectSchemaInfo);
            this.absentstaffColKey = this.addColumnDetails("absentstaff", "absentstaff", objectSchemaInfo);
            this.leavestaffColKey = this.addColumnDetails("leavestaff", "leavestaff", objectSchemaInfo);
            this.attendanceratioColKey = this.addColumnDetails("attendanceratio", "attendanceratio", objectSchemaInfo);
            this.takenbyColKey = this.addColumnDetails("takenby", "takenby", objectSchemaInfo);
            this.datetimeColKey = this.addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.ipColKey = this.addColumnDetails("ip", "ip", objectSchemaInfo);
            this.usertypeColKey = this.addColumnDetails("usertype", "usertype", objectSchemaInfo);
            this.picColKey = this.addColumnDetails("pic", "pic", objectSchemaInfo);
            this.shiftidColKey = this.addColumnDetails("shiftid", "shiftid", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super(src, mutable) takes care of what the base
         * class holds, and copy(src, this) then transfers the seventeen keys that only this
         * subclass declares.
         */
        AdminStaffAttendanceDashDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys, built through the copy constructor above
         * with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminStaffAttendanceDashDataColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the matching key from rawSrc. Both arguments must
         * really be AdminStaffAttendanceDashDataColumnInfo, or the casts throw ClassCastException.
         * A new key field must also be copied here, or a copy would keep that key at its default
         * of zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdminStaffAttendanceDashDataColumnInfo src = (AdminStaffAttendanceDashDataColumnInfo) rawSrc;
            final AdminStaffAttendanceDashDataColumnInfo dst = (AdminStaffAttendanceDashDataColumnInfo) rawDst;
            dst.ridColKey = src.ridColKey;
            dst.idColKey = src.idColKey;
            dst.academicyearColKey = src.academicyearColKey;
            dst.branchColKey = src.branchColKey;
            dst.designationColKey = src.designationColKey;
            dst.dateColKey = src.dateColKey;
            dst.totalstaffColKey = src.totalstaffColKey;
            dst.presentstaffColKey = src.presentstaffColKey;
            dst.absentstaffColKey = src.absentstaffColKey;
            dst.leavestaffColKey = src.leavestaffColKey;
            dst.attendanceratioColKey = src.attendanceratioColKey;
            dst.takenbyColKey = src.takenbyColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.ipColKey = src.ipColKey;
            dst.usertypeColKey = src.usertypeColKey;
            dst.picColKey = src.picColKey;
            dst.shiftidColKey = src.shiftidColKey;
        }
    }

    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo, and handed out
     * as that same object by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy used before injection fails with a NullPointerException.
     */
    private AdminStaffAttendanceDashDataColumnInfo columnInfo;
    /**
     * Carries the Realm instance, the backing Row and the construction flags that each setter
     * checks to choose between its construction path and its normal write path.
     */
    private ProxyState<com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData> proxyState;

    /**
     * proxyState must already be non-null when this line runs. realm$injectObjectContext is the
     * method here that sets it, from the thread-local context that newProxyInstance, copyOrUpdate
     * and createOrUpdateUsingJsonObject fill just before constructing. After
     * setConstructionFinished, the setters stop taking their construction branch.
     */
    com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column keys, the default-value flag and the exclude list out
     * of the thread-local context into this proxy. The early return limits injection to once per
     * instance, so a second call cannot swap the row under an object that is already in use.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by objectContext.set on this thread; inside this file
        // that always happens immediately before a proxy constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AdminStaffAttendanceDashDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every construction site in this file passes false here, so any setter call made while
        // the object is still under construction returns without writing to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid on the owning Realm runs before the row is touched, so a read through a Realm
     * instance that can no longer be used fails at that check rather than inside the row access.
     * The stored key is then returned as is, and it may be null.
     */
    @Override
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * rid can only be set while the object is under construction, and even then nothing is
     * written, because the row was created with its key already in place. Outside construction,
     * every call throws RealmException after the validity check, even one that passes the current
     * value.
     */
    @Override
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'rid' is not needed by proxyState.getRow$realm()
            // because it is PK.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the id column by key. It returns null when the column holds null, which the setter
     * below permits.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Uses two write paths chosen by the construction flag. During construction, and only when
     * default values are accepted, it writes straight through the table with a trailing flag of
     * true, marking the write as a default. Otherwise it checks the Realm and writes through the
     * row. A null argument clears the column with setNull instead of storing a string. Every
     * setter below follows the same shape for its own column.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once, and its table and object key are used, because during
            // construction the write goes through Table rather than through Row.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idColKey, value);
            }
        }
    }

    /**
     * Same read pattern as id, for the academicyear column; the value is plain text, and no format
     * is checked on the way out.
     */
    @Override
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    /**
     * Same two-path write as realmSet$id. For example, passing null after construction calls
     * setNull on academicyearColKey rather than storing an empty string.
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
            } else {
                row.getTable().setString(columnInfo.academicyearColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.academicyearColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.academicyearColKey, value);
            }
        }
    }

    /**
     * Returns the branch text exactly as stored, or null.
     */
    @Override
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Writes branch through the construction path or the row path, the same way realmSet$id does;
     * after construction each call performs an immediate row write.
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
            } else {
                row.getTable().setString(columnInfo.branchColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.branchColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.branchColKey, value);
            }
        }
    }

    /**
     * Returns the designation column by key after the validity check.
     */
    @Override
    public String realmGet$designation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.designationColKey);
    }

    /**
     * A null designation becomes a column null, not the text "null", on both write paths.
     */
    @Override
    public void realmSet$designation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.designationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.designationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.designationColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.designationColKey, value);
            }
        }
    }

    /**
     * date is stored as a string column, not as a date type, so this returns whatever text was
     * written, and any parsing is left to the caller.
     */
    @Override
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    /**
     * No date format is enforced here; any string, including an empty one, is stored unchanged.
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
            } else {
                row.getTable().setString(columnInfo.dateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
            }
        }
    }

    /**
     * totalstaff is a string column, so a value such as "12" comes back as text, and any numeric
     * use needs parsing by the caller.
     */
    @Override
    public String realmGet$totalstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalstaffColKey);
    }

    /**
     * Stores the text given; a JSON import of the number 12 reaches this setter as "12", because
     * both import paths read values as strings.
     */
    @Override
    public void realmSet$totalstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalstaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalstaffColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalstaffColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalstaffColKey, value);
            }
        }
    }

    /**
     * Returns presentstaff as stored text, or null when the column is null.
     */
    @Override
    public String realmGet$presentstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.presentstaffColKey);
    }

    /**
     * Writes presentstaff; it is not checked against totalstaff or any other column.
     */
    @Override
    public void realmSet$presentstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.presentstaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.presentstaffColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.presentstaffColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.presentstaffColKey, value);
            }
        }
    }

    /**
     * Returns absentstaff as stored text after the validity check.
     */
    @Override
    public String realmGet$absentstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.absentstaffColKey);
    }

    /**
     * Writes absentstaff on the construction path or the row path; null clears the column.
     */
    @Override
    public void realmSet$absentstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.absentstaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.absentstaffColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.absentstaffColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.absentstaffColKey, value);
            }
        }
    }

    /**
     * Returns leavestaff as stored text, or null.
     */
    @Override
    public String realmGet$leavestaff() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.leavestaffColKey);
    }

    /**
     * Writes leavestaff; like the other string columns, it keeps the exact text supplied.
     */
    @Override
    public void realmSet$leavestaff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.leavestaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.leavestaffColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.leavestaffColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.leavestaffColKey, value);
            }
        }
    }

    /**
     * attendanceratio is kept as text, so this returns the stored string, not a computed number;
     * nothing in this class derives it from the other columns.
     */
    @Override
    public String realmGet$attendanceratio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attendanceratioColKey);
    }

    /**
     * Stores the attendanceratio text as given; no range or format check is applied.
     */
    @Override
    public void realmSet$attendanceratio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attendanceratioColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.attendanceratioColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.attendanceratioColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.attendanceratioColKey, value);
            }
        }
    }

    /**
     * Returns takenby as stored text, or null.
     */
    @Override
    public String realmGet$takenby() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.takenbyColKey);
    }

    /**
     * Writes takenby through the path chosen by the construction flag.
     */
    @Override
    public void realmSet$takenby(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.takenbyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.takenbyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.takenbyColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.takenbyColKey, value);
            }
        }
    }

    /**
     * datetime is a string column like date; this returns its raw text.
     */
    @Override
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * Writes datetime without parsing it; null clears the column.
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
            } else {
                row.getTable().setString(columnInfo.datetimeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.datetimeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.datetimeColKey, value);
            }
        }
    }

    /**
     * Returns the ip column as stored text; the value is not validated on read.
     */
    @Override
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * Writes ip exactly as given; no address format is checked.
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
            } else {
                row.getTable().setString(columnInfo.ipColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ipColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ipColKey, value);
            }
        }
    }

    /**
     * Returns usertype as stored text, or null.
     */
    @Override
    public String realmGet$usertype() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usertypeColKey);
    }

    /**
     * Writes usertype through the path chosen by the construction flag.
     */
    @Override
    public void realmSet$usertype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usertypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.usertypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.usertypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.usertypeColKey, value);
            }
        }
    }

    /**
     * Returns pic as stored text; this class does not interpret the value.
     */
    @Override
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    /**
     * Writes pic; null clears the column on both write paths.
     */
    @Override
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.picColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.picColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.picColKey, value);
            }
        }
    }

    /**
     * Returns shiftid as stored text, or null.
     */
    @Override
    public String realmGet$shiftid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shiftidColKey);
    }

    /**
     * Writes shiftid, the last of the seventeen columns, following the same pattern as
     * realmSet$id.
     */
    @Override
    public void realmSet$shiftid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shiftidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shiftidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shiftidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.shiftidColKey, value);
            }
        }
    }

    /**
     * Describes the table the Realm expects: the class name, seventeen persisted properties, no
     * computed ones, and every property of type STRING. Only rid sets the first flag, marking it
     * as the primary key, which matches ridColKey being used as pkColumnKey in every lookup below.
     * The other flags are false for all seventeen properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminStaffAttendanceDashData", false, 17, 0);
        builder.addPersistedProperty("", "rid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "academicyear", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "designation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalstaff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "presentstaff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "absentstaff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "leavestaff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "attendanceratio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "takenby", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "usertype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shiftid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the object built once at class initialisation; every caller receives that same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo whose keys come from the given schema, one lookup per property.
     */
    public static AdminStaffAttendanceDashDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminStaffAttendanceDashDataColumnInfo(schemaInfo);
    }

    /**
     * Imports one JSON object. With update true, it first looks for a row whose rid equals the
     * JSON rid and wraps it. Otherwise, or when nothing matches, it creates a row with that rid.
     * Each other key present in the JSON is then written through the proxy setters. For example,
     * {"rid":"7","branch":null} applied to an existing row clears branch and keeps every other
     * column.
     */
    public static com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData obj = null;
        if (update) {
            Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
            long pkColumnKey = ((AdminStaffAttendanceDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class)).ridColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json reports isNull as true for a missing key too, so an object without rid
            // looks up the row whose key is null. The missing key is rejected later, and only if
            // no row was found here.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getString coerces a non-string value, so a numeric rid of 7 is matched as the
                // string "7".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled only for the constructor call, and the
                // finally block clears it even if construction throws, so a later construction on
                // this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. rid must be present as a key here,
        // though its value may be JSON null, which creates a row with a null key; a missing key
        // throws IllegalArgumentException.
        if (obj == null) {
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy) realm.createObjectInternal(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // From here on, obj is a managed proxy whose construction has finished, so each setter
        // below takes its non-construction branch and writes to the row at once.
        final com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) obj;
        // Every block below follows one rule: an absent key leaves the column untouched, a JSON
        // null calls the setter with null, and any other value is stored through getString, so the
        // number 12 is stored as the text "12".
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("academicyear")) {
            if (json.isNull("academicyear")) {
                objProxy.realmSet$academicyear(null);
            } else {
                objProxy.realmSet$academicyear((String) json.getString("academicyear"));
            }
        }
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                objProxy.realmSet$branch(null);
            } else {
                objProxy.realmSet$branch((String) json.getString("branch"));
            }
        }
        if (json.has("designation")) {
            if (json.isNull("designation")) {
                objProxy.realmSet$designation(null);
            } else {
                objProxy.realmSet$designation((String) json.getString("designation"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("totalstaff")) {
            if (json.isNull("totalstaff")) {
                objProxy.realmSet$totalstaff(null);
            } else {
                objProxy.realmSet$totalstaff((String) json.getString("totalstaff"));
            }
        }
        if (json.has("presentstaff")) {
            if (json.isNull("presentstaff")) {
                objProxy.realmSet$presentstaff(null);
            } else {
                objProxy.realmSet$presentstaff((String) json.getString("presentstaff"));
            }
        }
        if (json.has("absentstaff")) {
            if (json.isNull("absentstaff")) {
                objProxy.realmSet$absentstaff(null);
            } else {
                objProxy.realmSet$absentstaff((String) json.getString("absentstaff"));
            }
        }
        if (json.has("leavestaff")) {
            if (json.isNull("leavestaff")) {
                objProxy.realmSet$leavestaff(null);
            } else {
                objProxy.realmSet$leavestaff((String) json.getString("leavestaff"));
            }
        }
        if (json.has("attendanceratio")) {
            if (json.isNull("attendanceratio")) {
                objProxy.realmSet$attendanceratio(null);
            } else {
                objProxy.realmSet$attendanceratio((String) json.getString("attendanceratio"));
            }
        }
        if (json.has("takenby")) {
            if (json.isNull("takenby")) {
                objProxy.realmSet$takenby(null);
            } else {
                objProxy.realmSet$takenby((String) json.getString("takenby"));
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
        if (json.has("usertype")) {
            if (json.isNull("usertype")) {
                objProxy.realmSet$usertype(null);
            } else {
                objProxy.realmSet$usertype((String) json.getString("usertype"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                objProxy.realmSet$pic(null);
            } else {
                objProxy.realmSet$pic((String) json.getString("pic"));
            }
        }
        // shiftid is the last column handled; JSON keys that match none of these names are ignored
        // by this method.
        if (json.has("shiftid")) {
            if (json.isNull("shiftid")) {
                objProxy.realmSet$shiftid(null);
            } else {
                objProxy.realmSet$shiftid((String) json.getString("shiftid"));
            }
        }
        // Returns the managed object: either the existing row, now updated, or the freshly created
        // one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged model instance and then copies it into the Realm
     * with copyToRealm, so the whole object is read before any row is created. Unknown names are
     * skipped, and a JSON null is consumed before the field is set to null. For a number token,
     * nextString returns its text, so {"rid":5} gives a rid of "5".
     */
    @SuppressWarnings("cast")
    public static com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set as soon as the name rid is seen, even when its value is null, and checked only after
        // the object has been fully read.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, collects the values before the single copyToRealm
        // call at the end.
        final com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData obj = new com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData();
        final com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Name matching is exact and case-sensitive, so a name such as "RID" falls through to
            // the final else and is skipped.
            if (name.equals("rid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token; without it, the next nextName call would
                    // find that value still pending and the reader would be out of step.
                    reader.skipValue();
                    objProxy.realmSet$rid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("academicyear")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$academicyear((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$academicyear(null);
                }
            } else if (name.equals("branch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branch(null);
                }
            } else if (name.equals("designation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$designation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$designation(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("totalstaff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalstaff((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalstaff(null);
                }
            } else if (name.equals("presentstaff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$presentstaff((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$presentstaff(null);
                }
            } else if (name.equals("absentstaff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$absentstaff((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$absentstaff(null);
                }
            } else if (name.equals("leavestaff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$leavestaff((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$leavestaff(null);
                }
            } else if (name.equals("attendanceratio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attendanceratio((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attendanceratio(null);
                }
            } else if (name.equals("takenby")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$takenby((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$takenby(null);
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
            } else if (name.equals("usertype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$usertype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$usertype(null);
                }
            } else if (name.equals("pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                }
            } else if (name.equals("shiftid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shiftid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shiftid(null);
                }
            } else {
                // skipValue discards the whole value of an unrecognised name, including a nested
                // object or array, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the reader has consumed the whole object even when
        // rid is missing and IllegalArgumentException is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm stores the unmanaged object and returns the managed copy, which is what this
        // method returns; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It stages the Realm, the row and this table's
     * ColumnInfo in the thread-local context so that realm$injectObjectContext can pick them up,
     * then constructs the proxy. The false argument drops setter writes made during construction,
     * and the empty list excludes no fields.
     */
    private static com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class), false, Collections.<String> emptyList());
        io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy();
        // The context is cleared right after construction so it does not linger for the next
        // object built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the one given. An unfrozen proxy that already belongs to this
     * Realm's file is returned as is, and an earlier copy held in cache is returned instead of a
     * second one. With update true, a row with the same rid is wrapped, cached and overwritten by
     * update. Otherwise, including when update is true but no row matches the rid, copy creates a
     * new row.
     */
    public static com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData copyOrUpdate(Realm realm, AdminStaffAttendanceDashDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose state has no Realm is treated like an unmanaged object and goes on to
            // be copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread identity is checked before the path, so a proxy of the same file that
                // belongs to a Realm instance on another thread is rejected with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // A proxy from a different file on the same thread does not return here; it falls
                // through and is copied into, or used to update, this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the managed object made for it earlier in the same
        // operation, so a source object reached twice is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) cachedRealmObject;
        }
        io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row has this rid, which turns the
        // call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
            final long pkColumnKey = columnInfo.ridColKey;
            String value = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$rid();
            long rowIndex = Table.NO_MATCH;
            // A null rid is looked up with findFirstNull, so a row stored with a null key can be
            // matched and updated.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with the same set, construct and clear sequence as
                    // newProxyInstance, with the clear in a finally block.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy();
                    // The proxy is cached before update runs, so a second reference to the same
                    // source object in this operation reuses this proxy instead of repeating the
                    // lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the wrapped row, and copy creates a fresh row when no existing one was
        // wrapped.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all seventeen values of newObject, nulls included, using
     * OsObjectBuilder with the given flags. It then wraps the row in a proxy and records that
     * proxy in cache. A cached source returns the earlier copy, so copying the same unmanaged
     * object twice in one operation creates only one row.
     */
    public static com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData copy(Realm realm, AdminStaffAttendanceDashDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) cachedRealmObject;
        }
        com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        // Each addString takes a column key and that column's value; a null value is passed
        // through as well, so the new row gets a null in that column.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.totalstaffColKey, realmObjectSource.realmGet$totalstaff());
        builder.addString(columnInfo.presentstaffColKey, realmObjectSource.realmGet$presentstaff());
        builder.addString(columnInfo.absentstaffColKey, realmObjectSource.realmGet$absentstaff());
        builder.addString(columnInfo.leavestaffColKey, realmObjectSource.realmGet$leavestaff());
        builder.addString(columnInfo.attendanceratioColKey, realmObjectSource.realmGet$attendanceratio());
        builder.addString(columnInfo.takenbyColKey, realmObjectSource.realmGet$takenby());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.shiftidColKey, realmObjectSource.realmGet$shiftid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the row just created, using the ColumnInfo from this
        // Realm's schema rather than the columnInfo argument.
        io.realm.com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The managed proxy is returned, not newObject, which itself stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Writes one object to the table without building a proxy and returns the object key of its
     * row. An unfrozen proxy of this Realm's file returns its own key at once. Otherwise rid is
     * looked up natively: an unmatched rid gets a new row, while a rid already present is passed
     * to Table.throwDuplicatePrimaryKeyException instead of having its row reused. Only non-null
     * fields are written.
     */
    public static long insert(Realm realm, com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        // The raw native pointer lets the per-column writes below call Table's static native
        // methods directly.
        long tableNativePtr = table.getNativePtr();
        AdminStaffAttendanceDashDataColumnInfo columnInfo = (AdminStaffAttendanceDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        String value = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$rid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with rid already set, which is why no
            // nativeSetString call below writes rid.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The object is recorded in cache before its columns are written; the batch form uses
        // cache to skip objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            // The trailing false marks these as ordinary writes, unlike the true that the setters
            // pass during construction. Null fields are skipped, so they keep whatever value the
            // new row started with.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        }
        String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
        }
        String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$totalstaff();
        if (realmGet$totalstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
        }
        String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$presentstaff();
        if (realmGet$presentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, rowIndex, realmGet$presentstaff, false);
        }
        String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$absentstaff();
        if (realmGet$absentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, rowIndex, realmGet$absentstaff, false);
        }
        String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$leavestaff();
        if (realmGet$leavestaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, rowIndex, realmGet$leavestaff, false);
        }
        String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$attendanceratio();
        if (realmGet$attendanceratio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, rowIndex, realmGet$attendanceratio, false);
        }
        String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$takenby();
        if (realmGet$takenby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, rowIndex, realmGet$takenby, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        }
        String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        }
        String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$shiftid();
        if (realmGet$shiftid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, rowIndex, realmGet$shiftid, false);
        }
        // Returns the same kind of value as the early return: the object key of the row.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, the native pointer and the ColumnInfo once,
     * then treats each object like the single version. An object already in cache is skipped, so
     * listing the same instance twice inserts it once, and a managed proxy of this file only has
     * its existing key recorded. A distinct object whose rid is already stored reaches the
     * duplicate-key call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminStaffAttendanceDashDataColumnInfo columnInfo = (AdminStaffAttendanceDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) objects.next();
            // cache serves as the visited set for the whole iteration and also for any earlier
            // call that shared the same map.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed proxy of this file needs no write; its row key is recorded so that
                    // later lookups in the same operation find it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String value = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$rid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            } else {
                // Unlike insertOrUpdate, an existing rid does not have its row reused here.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$id();
            // As in the single insert, a null field is not written, so the column keeps the new
            // row's initial value.
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            }
            String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$designation();
            if (realmGet$designation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
            }
            String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
            }
            String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$totalstaff();
            if (realmGet$totalstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
            }
            String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$presentstaff();
            if (realmGet$presentstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, rowIndex, realmGet$presentstaff, false);
            }
            String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$absentstaff();
            if (realmGet$absentstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, rowIndex, realmGet$absentstaff, false);
            }
            String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$leavestaff();
            if (realmGet$leavestaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, rowIndex, realmGet$leavestaff, false);
            }
            String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$attendanceratio();
            if (realmGet$attendanceratio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, rowIndex, realmGet$attendanceratio, false);
            }
            String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$takenby();
            if (realmGet$takenby != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, rowIndex, realmGet$takenby, false);
            }
            String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            }
            String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            }
            String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$usertype();
            if (realmGet$usertype != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
            }
            String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$pic();
            if (realmGet$pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
            }
            String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$shiftid();
            if (realmGet$shiftid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, rowIndex, realmGet$shiftid, false);
            }
        }
    }

    /**
     * Upserts one object by rid: a matching row is reused, and a new row is created only when none
     * exists. Every column except rid is then written, and a null field calls nativeSetNull. For
     * example, an existing row with branch "North" written from an object whose branch is null
     * ends with branch null.
     */
    public static long insertOrUpdate(Realm realm, com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminStaffAttendanceDashDataColumnInfo columnInfo = (AdminStaffAttendanceDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        String value = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$rid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        // There is no duplicate check: a match means this object is written over that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly is what separates this from insert, which leaves null fields
            // unwritten; without it, an upsert would keep stale values from the earlier row.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
        }
        String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, rowIndex, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$totalstaff();
        if (realmGet$totalstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, false);
        }
        String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$presentstaff();
        if (realmGet$presentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, rowIndex, realmGet$presentstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.presentstaffColKey, rowIndex, false);
        }
        String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$absentstaff();
        if (realmGet$absentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, rowIndex, realmGet$absentstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.absentstaffColKey, rowIndex, false);
        }
        String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$leavestaff();
        if (realmGet$leavestaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, rowIndex, realmGet$leavestaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leavestaffColKey, rowIndex, false);
        }
        String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$attendanceratio();
        if (realmGet$attendanceratio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, rowIndex, realmGet$attendanceratio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attendanceratioColKey, rowIndex, false);
        }
        String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$takenby();
        if (realmGet$takenby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, rowIndex, realmGet$takenby, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.takenbyColKey, rowIndex, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
        }
        String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, rowIndex, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
        }
        String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$shiftid();
        if (realmGet$shiftid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, rowIndex, realmGet$shiftid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shiftidColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table, the pointer and the ColumnInfo resolved once.
     * Two distinct objects that share a rid both resolve to one row, and the values of the object
     * iterated later end up stored in it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long tableNativePtr = table.getNativePtr();
        AdminStaffAttendanceDashDataColumnInfo columnInfo = (AdminStaffAttendanceDashDataColumnInfo) realm.getSchema().getColumnInfo(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        long pkColumnKey = columnInfo.ridColKey;
        com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData object = null;
        while (objects.hasNext()) {
            object = (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData) objects.next();
            // Skips instances already processed in this call, or in an earlier call that used the
            // same cache map.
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
            String value = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$rid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A new row is created only when the rid is not found; otherwise the found row is
                // reused and overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                // Clearing the column keeps the stored row equal to the object's fields, with
                // nulls included.
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$academicyear();
            if (realmGet$academicyear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, rowIndex, realmGet$academicyear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, rowIndex, false);
            }
            String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$branch();
            if (realmGet$branch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, rowIndex, realmGet$branch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, rowIndex, false);
            }
            String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$designation();
            if (realmGet$designation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, rowIndex, realmGet$designation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, rowIndex, false);
            }
            String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
            }
            String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$totalstaff();
            if (realmGet$totalstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, realmGet$totalstaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalstaffColKey, rowIndex, false);
            }
            String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$presentstaff();
            if (realmGet$presentstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, rowIndex, realmGet$presentstaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.presentstaffColKey, rowIndex, false);
            }
            String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$absentstaff();
            if (realmGet$absentstaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, rowIndex, realmGet$absentstaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.absentstaffColKey, rowIndex, false);
            }
            String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$leavestaff();
            if (realmGet$leavestaff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, rowIndex, realmGet$leavestaff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.leavestaffColKey, rowIndex, false);
            }
            String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$attendanceratio();
            if (realmGet$attendanceratio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, rowIndex, realmGet$attendanceratio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attendanceratioColKey, rowIndex, false);
            }
            String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$takenby();
            if (realmGet$takenby != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, rowIndex, realmGet$takenby, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.takenbyColKey, rowIndex, false);
            }
            String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
            }
            String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$ip();
            if (realmGet$ip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, rowIndex, realmGet$ip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, rowIndex, false);
            }
            String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$usertype();
            if (realmGet$usertype != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, rowIndex, realmGet$usertype, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, rowIndex, false);
            }
            String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$pic();
            if (realmGet$pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picColKey, rowIndex, realmGet$pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, rowIndex, false);
            }
            String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) object).realmGet$shiftid();
            if (realmGet$shiftid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, rowIndex, realmGet$shiftid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shiftidColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth. cache records the shallowest depth at which each object was
     * copied. For example, an object cached at depth 2 and reached at depth 1 has its fields
     * copied again, and its minDepth becomes 1. Reached at depth 3, the cached copy is returned as
     * is.
     */
    public static com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData createDetachedCopy(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, depth 0 still produces a copy, while depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData();
            // The copy is cached before its fields are filled, so a repeat visit during the same
            // detach finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData)cachedObject.object;
            }
            unmanagedObject = (com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) realmObject;
        // unmanagedObject is a plain model instance, so realmSet$rid here calls the model's
        // method, not the proxy's setter, which would throw once construction has finished.
        unmanagedCopy.realmSet$rid(realmSource.realmGet$rid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$academicyear(realmSource.realmGet$academicyear());
        unmanagedCopy.realmSet$branch(realmSource.realmGet$branch());
        unmanagedCopy.realmSet$designation(realmSource.realmGet$designation());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$totalstaff(realmSource.realmGet$totalstaff());
        unmanagedCopy.realmSet$presentstaff(realmSource.realmGet$presentstaff());
        unmanagedCopy.realmSet$absentstaff(realmSource.realmGet$absentstaff());
        unmanagedCopy.realmSet$leavestaff(realmSource.realmGet$leavestaff());
        unmanagedCopy.realmSet$attendanceratio(realmSource.realmGet$attendanceratio());
        unmanagedCopy.realmSet$takenby(realmSource.realmGet$takenby());
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$usertype(realmSource.realmGet$usertype());
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());
        unmanagedCopy.realmSet$shiftid(realmSource.realmGet$shiftid());

        // All seventeen columns are copied as plain strings; the returned object has no link to
        // the Realm, so later changes to the row are not reflected in it.
        return unmanagedObject;
    }
    
    /**
     * Overwrites every column of the row behind realmObject with newObject's values, nulls
     * included, and passes flags to the builder. The rid written is the one copyOrUpdate matched
     * the row by. It returns realmObject, the managed proxy, rather than newObject.
     */
    static com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData update(Realm realm, AdminStaffAttendanceDashDataColumnInfo columnInfo, com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData realmObject, com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDashData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.academicyearColKey, realmObjectSource.realmGet$academicyear());
        builder.addString(columnInfo.branchColKey, realmObjectSource.realmGet$branch());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.totalstaffColKey, realmObjectSource.realmGet$totalstaff());
        builder.addString(columnInfo.presentstaffColKey, realmObjectSource.realmGet$presentstaff());
        builder.addString(columnInfo.absentstaffColKey, realmObjectSource.realmGet$absentstaff());
        builder.addString(columnInfo.leavestaffColKey, realmObjectSource.realmGet$leavestaff());
        builder.addString(columnInfo.attendanceratioColKey, realmObjectSource.realmGet$attendanceratio());
        builder.addString(columnInfo.takenbyColKey, realmObjectSource.realmGet$takenby());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.ipColKey, realmObjectSource.realmGet$ip());
        builder.addString(columnInfo.usertypeColKey, realmObjectSource.realmGet$usertype());
        builder.addString(columnInfo.picColKey, realmObjectSource.realmGet$pic());
        builder.addString(columnInfo.shiftidColKey, realmObjectSource.realmGet$shiftid());

        // The added values take effect only at this call; before it, the builder only collects
        // them.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders every column as {name:value} between "AdminStaffAttendanceDashData = proxy[" and
     * "]", writing null for a null column. For example, rid "A1" with every other column null
     * gives proxy[{rid:A1},{id:null},…,{shiftid:null}]. A proxy that RealmObject.isValid rejects
     * prints "Invalid object" without reading any column. Each non-null column is read twice, once
     * for the check and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdminStaffAttendanceDashData = proxy[");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid() != null ? realmGet$rid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{academicyear:");
        stringBuilder.append(realmGet$academicyear() != null ? realmGet$academicyear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branch:");
        stringBuilder.append(realmGet$branch() != null ? realmGet$branch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designation:");
        stringBuilder.append(realmGet$designation() != null ? realmGet$designation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalstaff:");
        stringBuilder.append(realmGet$totalstaff() != null ? realmGet$totalstaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{presentstaff:");
        stringBuilder.append(realmGet$presentstaff() != null ? realmGet$presentstaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{absentstaff:");
        stringBuilder.append(realmGet$absentstaff() != null ? realmGet$absentstaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leavestaff:");
        stringBuilder.append(realmGet$leavestaff() != null ? realmGet$leavestaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendanceratio:");
        stringBuilder.append(realmGet$attendanceratio() != null ? realmGet$attendanceratio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{takenby:");
        stringBuilder.append(realmGet$takenby() != null ? realmGet$takenby() : "null");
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
        stringBuilder.append("{usertype:");
        stringBuilder.append(realmGet$usertype() != null ? realmGet$usertype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shiftid:");
        stringBuilder.append(realmGet$shiftid() != null ? realmGet$shiftid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate and both insert forms call this on the object passed in to find its Realm and
     * row; it returns null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key, so two proxies for the same
     * row hash alike, and field values are ignored. Starting from 17, each part is added as result
     * = 31 * result + part, with a null string adding 0. The 64-bit key is folded by XORing its
     * two halves, so key 5 contributes 5 and key 4294967297 contributes 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and share the Realm path, the frozen
     * state, the Realm version, the table name and the object key; field values are not compared.
     * Proxies of one row held by a frozen snapshot and by a live instance are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the exact class comparison, an unmanaged model instance passed here returns
        // false, even when its fields match this row.
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy aAdminStaffAttendanceDashData = (com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aAdminStaffAttendanceDashData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared through sharedRealm, so two live instances of the same row at
        // different versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
             return false;
        }

        String tableName1 = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = aAdminStaffAttendanceDashData.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        return this.proxyState.getRow$realm().getObjectKey() == aAdminStaffAttendanceDashData.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Returns the same name the schema uses for this class, as in createExpectedObjectSchemaInfo
     * and the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "AdminStaffAttendanceDashData";
    }

    /**
     * Exposes that schema name as a constant that can be read without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminStaffAttendanceDashData";
    }
}
