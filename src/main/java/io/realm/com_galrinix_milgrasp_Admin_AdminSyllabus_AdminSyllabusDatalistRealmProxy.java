/*
 * Maps the AdminSyllabusDatalist model onto a Realm table of seventeen nullable string columns
 * whose primary key is rid, and moves data between that table, JSON input and plain unmanaged
 * objects. A nested ColumnInfo resolves each field's column key once per schema. Proxy instances
 * read and write those columns through a Row, but only after the thread-local object context has
 * been filled, because the constructor takes its Realm, row and column keys from there. The static
 * helpers share one pattern: look up rid in the table, then reuse the matching row, reject it as a
 * duplicate, or create a new row carrying that key before writing the other columns.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrinix.milgrasp.Admin.AdminSyllabus.AdminSyllabusDatalist;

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
 * Extends the model class so the proxy can be returned wherever an AdminSyllabusDatalist is
 * expected. It keeps no field values of its own and sends every read and write to its Row. The
 * accessor interface lets the static helpers call realmGet$ and realmSet$ on either a proxy or a
 * plain model object.
 */
@SuppressWarnings("all")
public class com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy extends AdminSyllabusDatalist
    implements RealmObjectProxy, com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface {

    /**
     * Caches one native column key per persisted field, looked up by name in the schema, so
     * accessors address the row by number instead of by name. Proxies get the instance the Realm
     * schema returns for this class. The two copy methods let the base class duplicate it with a
     * chosen mutability.
     */
    static final class AdminSyllabusDatalistColumnInfo extends ColumnInfo {
        /**
         * Key of the rid primary-key column. Every lookup in the static helpers searches this
         * column, and copy and update add it to the builder first.
         */
        long ridColKey;
        /**
         * Each of the other sixteen keys addresses one nullable string column named like its
         * field. They are set only by the schema constructor and by copy(src, dst).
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

        AdminSyllabusDatalistColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for seventeen columns. This matches the seventeen addColumnDetails
            // calls below and the property count given to the schema builder, so a new field needs
            // all three changed together.
            super(17);
            // The lookup uses the internal class name. The schema builder, getSimpleClassName and
            // ClassNameHelper use the same string, so these must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdminSyllabusDatalist");
            // addColumnDetails pairs the Java field name with the stored column name, which is the
            // same here, and returns the key the schema assigned to that column.
            this.ridColKey = addColumnDetails("rid", "rid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.academicyearColKey = addColumnDetails("academicyear", "academicyear", objectSchemaInfo);
            this.branchColKey = addColumnDetails("branch", "branch", objectSchemaInfo);
            this.designationColKey = addColumnDetails("designation", "designation", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.totalstaffColKey = addColumnDetails("totalstaff", "totalstaff", objectSchemaInfo);
            this.presentstaffColKey = addColumnDetails("presentstaff", "presentstaff", objectSchemaInfo);
            this.absentstaffColKey = addColumnDetails("absentstaff", "absentstaff", objectSchemaInfo);
            this.leavestaffColKey = addColumnDetails("leavestaff", "leavestaff", objectSchemaInfo);
            this.attendanceratioColKey = addColumnDetails("attendanceratio", "attendanceratio", objectSchemaInfo);
            this.takenbyColKey = addColumnDetails("takenby", "takenby", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.ipColKey = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.usertypeColKey = addColumnDetails("usertype", "usertype", objectSchemaInfo);
            this.picColKey = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.shiftidColKey = addColumnDetails("shiftid", "shiftid", objectSchemaInfo);
        }

        /**
         * Duplicates another column info. The base constructor copies its own state with the
         * requested mutability, then copy(src, this) fills the seventeen keys the base class knows
         * nothing about.
         */
        AdminSyllabusDatalistColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdminSyllabusDatalistColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given the column info of another model, so
            // this method only pairs infos of this class.
            final AdminSyllabusDatalistColumnInfo src = (AdminSyllabusDatalistColumnInfo) rawSrc;
            final AdminSyllabusDatalistColumnInfo dst = (AdminSyllabusDatalistColumnInfo) rawDst;
            // Each key has to be listed here; a key left out would keep the default zero in every
            // copy.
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
     * Built once when the class is loaded and then shared; getExpectedObjectSchemaInfo hands back
     * this same instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context; null until
     * realm$injectObjectContext runs.
     */
    private AdminSyllabusDatalistColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and row and records whether construction is still running,
     * which switches the setters between their two modes.
     */
    private ProxyState<AdminSyllabusDatalist> proxyState;

    /**
     * Dereferences proxyState without assigning it, so realm$injectObjectContext must already have
     * filled it from the thread's object context. That is why each helper here sets the context
     * just before new and clears it right after. Marking construction finished turns later setter
     * calls into real writes and makes realmSet$rid throw.
     */
    com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a new proxy to the Realm, row, column info and options held in the thread's object
     * context. The early return stops a second call from rebinding an already bound proxy to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per-thread state that the caller filled with set() just before
        // construction, so it must be read here before the caller calls clear().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AdminSyllabusDatalistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdminSyllabusDatalist>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write anything.
        // The helpers below that set the context themselves pass false, so such calls are dropped
        // and the stored row keeps its values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is only stored here; none of this proxy's accessors read it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the rid column on every call, since nothing is held on the proxy. checkIfValid runs
     * first, so a closed or invalid Realm fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$rid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ridColKey);
    }

    /**
     * The primary key can only be given when the row is created. During construction the call is
     * silently ignored, since the row already carries its key. After construction every call
     * throws, even one with the current value: realmSet$rid("R1") on a managed object whose rid is
     * R1 still fails.
     */
    public void realmSet$rid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // Validity is checked before the throw, so on a closed Realm the caller gets that error
        // rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    /**
     * A stored null is returned as Java null; the String cast changes nothing.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Chooses between two modes. While the constructor runs, the value is written only if the
     * object context allowed default values, and then through the Table with the final argument
     * true, which flags it as a default value. After construction the call is an ordinary write:
     * check the Realm, then store null or the string in the row.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            // Null and non-null values go to separate calls: setNull for null, and setString only
            // with an actual string.
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Reached once construction has finished, which is the path every setter call in
        // createOrUpdateUsingJsonObject takes.
        proxyState.getRealm$realm().checkIfValid();
        // The early return keeps setString from ever being called with null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    /**
     * Returns the academicyear text as stored, or null, read fresh from the row each time.
     */
    @SuppressWarnings("cast")
    public String realmGet$academicyear() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.academicyearColKey);
    }

    /**
     * Same two-mode logic as realmSet$id, using academicyearColKey. A null argument clears the
     * column rather than being ignored.
     */
    public void realmSet$academicyear(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.academicyearColKey, value);
    }

    /**
     * Returns the branch column, or null when it was never set or was cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$branch() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchColKey);
    }

    /**
     * Same two-mode logic as realmSet$id. The JSON helpers call it with null when the input has an
     * explicit "branch": null, which clears the column.
     */
    public void realmSet$branch(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.branchColKey, value);
    }

    /**
     * Reads the designation column through designationColKey, the key the column info resolved
     * when it was built from the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$designation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.designationColKey);
    }

    /**
     * Same two-mode logic as realmSet$id, aimed at the designation column; the text is not
     * validated.
     */
    public void realmSet$designation(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.designationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.designationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.designationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.designationColKey, value);
    }

    /**
     * date is a string column, so the value comes back exactly as stored, with no parsing into a
     * date type.
     */
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    /**
     * Stores the text as given. No format check happens, so any string is accepted for date.
     */
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }

    /**
     * totalstaff is stored as text: a count such as 12 comes back as the string "12", and no
     * arithmetic is done here.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalstaffColKey);
    }

    /**
     * Takes a string, not a number, so callers must convert counts to text before passing them.
     */
    public void realmSet$totalstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalstaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.totalstaffColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalstaffColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalstaffColKey, value);
    }

    /**
     * Reads presentstaff as text from its own column; it is not derived from any other field.
     */
    @SuppressWarnings("cast")
    public String realmGet$presentstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.presentstaffColKey);
    }

    /**
     * Writes presentstaff independently. Nothing here keeps it consistent with totalstaff,
     * absentstaff or leavestaff.
     */
    public void realmSet$presentstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.presentstaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.presentstaffColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.presentstaffColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.presentstaffColKey, value);
    }

    /**
     * Reads absentstaff as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$absentstaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.absentstaffColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the absentstaff column.
     */
    public void realmSet$absentstaff(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.absentstaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.absentstaffColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.absentstaffColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.absentstaffColKey, value);
    }

    /**
     * Reads leavestaff as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$leavestaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.leavestaffColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the leavestaff column.
     */
    public void realmSet$leavestaff(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.leavestaffColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.leavestaffColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.leavestaffColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.leavestaffColKey, value);
    }

    /**
     * attendanceratio is returned as stored; this class never computes it from presentstaff and
     * totalstaff.
     */
    @SuppressWarnings("cast")
    public String realmGet$attendanceratio() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attendanceratioColKey);
    }

    /**
     * Stores whatever text is given for attendanceratio; no ratio is checked or recalculated.
     */
    public void realmSet$attendanceratio(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attendanceratioColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.attendanceratioColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attendanceratioColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attendanceratioColKey, value);
    }

    /**
     * Reads takenby as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$takenby() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.takenbyColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the takenby column.
     */
    public void realmSet$takenby(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.takenbyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.takenbyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.takenbyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.takenbyColKey, value);
    }

    /**
     * datetime is kept separately from date. Both are plain strings, and neither is derived from
     * the other here.
     */
    @SuppressWarnings("cast")
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * Writes datetime with no format check; the same two modes as realmSet$id apply.
     */
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.datetimeColKey, value);
    }

    /**
     * Reads the ip column as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the ip column; the text is not validated.
     */
    public void realmSet$ip(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ipColKey, value);
    }

    /**
     * Reads usertype as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$usertype() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usertypeColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the usertype column.
     */
    public void realmSet$usertype(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.usertypeColKey, value);
    }

    /**
     * Reads pic as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the pic column.
     */
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.picColKey, value);
    }

    /**
     * Reads shiftid as text; it is a plain string column, not a link to another object.
     */
    @SuppressWarnings("cast")
    public String realmGet$shiftid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shiftidColKey);
    }

    /**
     * Same two-mode logic as realmSet$id for the shiftid column, the last of the seventeen.
     */
    public void realmSet$shiftid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shiftidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shiftidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shiftidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shiftidColKey, value);
    }

    /**
     * Describes the table this class expects: named AdminSyllabusDatalist, not embedded, with
     * seventeen persisted and no computed properties. Each call passes an empty first name, the
     * column name and the type, then the primary-key, indexed and required flags. Only rid is the
     * primary key and no column is required, so every column may hold null, rid included. That is
     * why each rid lookup in this file has a findFirstNull branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdminSyllabusDatalist", false, 17, 0);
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
     * Returns the instance built at class load, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema, which must contain the
     * AdminSyllabusDatalist class for the constructor's lookup to work.
     */
    public static AdminSyllabusDatalistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdminSyllabusDatalistColumnInfo(schemaInfo);
    }

    /**
     * Same name that the schema builder and the column-info lookup use.
     */
    public static String getSimpleClassName() {
        return "AdminSyllabusDatalist";
    }

    /**
     * Exposes that same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdminSyllabusDatalist";
    }

    /**
     * Creates or updates one managed object from a JSONObject and returns its proxy. With update
     * true it first searches rid for the JSON's key and, on a match, wraps that existing row;
     * otherwise it asks the Realm to create a row carrying the JSON rid. Each other field is
     * written only when its key is present: a JSON null clears the column, and an absent key
     * leaves it untouched. Example: {"rid":"R1","branch":null} against an existing R1 row sets
     * branch to null and keeps the other fifteen columns.
     */
    @SuppressWarnings("cast")
    public static AdminSyllabusDatalist createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update) throws JSONException {
        // Nothing is excluded on import; this empty list is what createObjectInternal receives.
        final List<String> excludeFields = Collections.<String> emptyList();
        AdminSyllabusDatalist obj = null;
        // In update mode the lookup runs before any write, so a matching row is reused rather than
        // duplicated.
        if (update) {
            Table table = realm.getTable(AdminSyllabusDatalist.class);
            // The key comes from the schema's column info for this class, not from a parameter.
            long pkColumnKey = ((AdminSyllabusDatalistColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class)).ridColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key. So JSON without rid searches for
            // the row whose rid is null and, if one exists, updates it without reaching the
            // missing-key check further down.
            if (json.isNull("rid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // acceptDefaultValue is false, so construction leaves the stored row alone. The
                // finally clears the per-thread context even if construction throws, so a later
                // proxy on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the rid.
        if (obj == null) {
            // Creating a row needs the key. An explicit null creates the row with a null rid, and
            // a missing key throws before anything is written.
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    // createObjectInternal is told to accept default values, unlike the lookup
                    // above; the cast expects it to hand back this proxy type.
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy) realm.createObjectInternal(AdminSyllabusDatalist.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy) realm.createObjectInternal(AdminSyllabusDatalist.class, json.getString("rid"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so a failed import leaves the table unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // Either branch left obj as a fully constructed proxy, so every setter below takes its
        // post-construction path and writes straight to the row.
        final com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) obj;
        // This pattern repeats for each field: has() skips absent keys, and isNull() picks a null
        // write over getString.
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
        // totalstaff and the other count-like fields are read with getString, matching their
        // string columns.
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
        if (json.has("shiftid")) {
            if (json.isNull("shiftid")) {
                objProxy.realmSet$shiftid(null);
            } else {
                objProxy.realmSet$shiftid((String) json.getString("shiftid"));
            }
        }
        // Returns the proxy, whether new or reused; the JSONObject is only read.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged AdminSyllabusDatalist, then
     * copies it into the Realm in one step. Nothing is written to the database until the whole
     * object has been read. It has no update mode, and rid must appear among the keys, in any
     * position.
     */
    @SuppressWarnings("cast")
    public static AdminSyllabusDatalist createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        // Set when the rid name is read, whether its value is a string or null. So {"rid":null}
        // passes the check at the end, but an object with no rid does not.
        boolean jsonHasRid = false;
        final AdminSyllabusDatalist obj = new AdminSyllabusDatalist();
        // This cast requires the plain model class to implement the accessor interface. The
        // setters called through it belong to that plain instance, not to this proxy, so setting
        // rid here is allowed.
        final com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface objProxy = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) obj;
        // Expects an object; any other token at the start makes the reader throw.
        reader.beginObject();
        // Keys are handled in whatever order they arrive. A key that appears twice is simply set
        // twice, and the later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "rid" : {
                    // peek separates a JSON null from a value. nextString also accepts a number
                    // and returns its text, while a boolean, array or object makes it throw.
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$rid((String) reader.nextString());
                    } else {
                        // The null token still has to be consumed with skipValue so the reader
                        // moves on to the next name.
                        reader.skipValue();
                        objProxy.realmSet$rid(null);
                    }
                    // Recorded after the value is consumed, in both the string and the null
                    // branch.
                    jsonHasRid = true;
                    break;
                }
                // Each of the other field cases follows the rid case, without the flag.
                case "id" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$id((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$id(null);
                    }
                    break;
                }
                case "academicyear" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$academicyear((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$academicyear(null);
                    }
                    break;
                }
                case "branch" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$branch((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$branch(null);
                    }
                    break;
                }
                case "designation" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$designation((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$designation(null);
                    }
                    break;
                }
                case "date" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$date((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$date(null);
                    }
                    break;
                }
                case "totalstaff" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$totalstaff((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$totalstaff(null);
                    }
                    break;
                }
                case "presentstaff" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$presentstaff((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$presentstaff(null);
                    }
                    break;
                }
                case "absentstaff" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$absentstaff((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$absentstaff(null);
                    }
                    break;
                }
                case "leavestaff" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$leavestaff((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$leavestaff(null);
                    }
                    break;
                }
                case "attendanceratio" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$attendanceratio((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$attendanceratio(null);
                    }
                    break;
                }
                case "takenby" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$takenby((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$takenby(null);
                    }
                    break;
                }
                case "datetime" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$datetime((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$datetime(null);
                    }
                    break;
                }
                case "ip" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$ip((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$ip(null);
                    }
                    break;
                }
                case "usertype" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$usertype((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$usertype(null);
                    }
                    break;
                }
                case "pic" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$pic((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$pic(null);
                    }
                    break;
                }
                case "shiftid" : {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$shiftid((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$shiftid(null);
                    }
                    break;
                }
                // Unknown names are skipped with their entire value, nested objects and arrays
                // included, so extra keys in the input are ignored.
                default : {
                    reader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace before the rid check, so when the check throws the reader is
        // already past this object.
        reader.endObject();
        if (!jsonHasRid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // copyToRealm makes the managed copy and returns it; obj itself stays unmanaged and is not
        // the result.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by filling the thread's object context for the
     * constructor to read. Default values are refused, so construction cannot change the row. The
     * context is cleared right after, so the next construction on this thread starts from nothing.
     */
    private static com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the Realm's own schema, matching the Realm the row belongs
        // to.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class), false, Collections.<String>emptyList());
        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy obj = new io.realm.com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this Realm and returns the managed result. Live objects already stored
     * in the same file come back untouched, and live objects of another thread are rejected.
     * Otherwise, with update true and an existing row holding the source's rid, update overwrites
     * that row; in every other case copy inserts a new row. The cache links each source to its
     * managed result for the whole operation.
     */
    public static AdminSyllabusDatalist copyOrUpdate(Realm realm, AdminSyllabusDatalistColumnInfo columnInfo, AdminSyllabusDatalist object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from this
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A proxy without a Realm falls through to the copy path like an unmanaged object.
            if (otherRealm != null) {
                // A live managed object from another thread cannot be read here, so it is refused
                // before any of its fields are touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already stored here. A managed
                // object from a different file on this thread falls through and is copied by
                // value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so passing it
        // twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdminSyllabusDatalist) cachedRealmObject;
        }

        AdminSyllabusDatalist realmObject = null;
        // With update, the source's rid picks between updating the matching row and inserting.
        // canUpdate drops to false when no row holds that key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AdminSyllabusDatalist.class);
            long pkColumnKey = columnInfo.ridColKey;
            String value =
                ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$rid();
            long objKey = Table.NO_MATCH;
            // rid may be null because the column is not required, so a null key is looked up with
            // findFirstNull.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The existing row is wrapped and cached before update runs, and the finally
                // clears the per-thread context even on failure.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true, source rid "R1" and an existing R1 row, update overwrites
        // that row's columns. With no R1 row, or with update false, copy inserts a new row; with
        // update false no lookup is made here at all.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts the source as a new row. All seventeen values, rid included, are gathered in an
     * OsObjectBuilder and written by one createNewObject call. A proxy is then bound to the new
     * row and cached against the source.
     */
    public static AdminSyllabusDatalist copy(Realm realm, AdminSyllabusDatalistColumnInfo columnInfo, AdminSyllabusDatalist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second call for the same source in one operation returns the proxy made the first
        // time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdminSyllabusDatalist) cachedRealmObject;
        }

        // The source is read through the accessor interface, so it may be a plain model object or
        // a proxy from another Realm file.
        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) newObject;

        Table table = realm.getTable(AdminSyllabusDatalist.class);
        // The import flags go to the builder, which applies them when it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ridColKey, realmObjectSource.realmGet$rid());
        // Values are added exactly as the getters return them, null included; every column in the
        // schema is nullable.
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
        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache now maps the source to its managed copy. This type has no object links, so the
        // early caching only matters for a source that is repeated.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native calls and no proxy, and returns the
     * row's object key. A live object already stored in this file returns its own key. Otherwise a
     * row is created for its rid; if a row with that rid already exists,
     * throwDuplicatePrimaryKeyException raises an error instead of overwriting it.
     */
    public static long insert(Realm realm, AdminSyllabusDatalist object, Map<RealmModel,Long> cache) {
        // Frozen objects are never taken as already stored and go through the insert path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
            if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminSyllabusDatalist.class);
        // The raw native pointer lets the static Table calls below work without the Table object.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from this Realm's schema, so they match this table even when the source
        // came from another file.
        AdminSyllabusDatalistColumnInfo columnInfo = (AdminSyllabusDatalistColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        long objKey = Table.NO_MATCH;
        // Read through the accessor interface, so the source can be a plain model or a proxy of
        // another file.
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Example: inserting rid "R1" into a table without R1 creates the row, but a second object
        // with rid "R1" in the same table hits the duplicate exception.
        if (objKey == Table.NO_MATCH) {
            // The new row has only its primary key set; the other columns keep the table's
            // defaults until they are written below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the field writes; the bulk insert consults this map to skip
        // sources it has already handled.
        cache.put(object, objKey);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$id();
        // Null fields are skipped rather than written, leaving the fresh row's default. The final
        // false marks the value as not a default.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
        }
        String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, realmGet$designation, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        }
        String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$totalstaff();
        if (realmGet$totalstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, objKey, realmGet$totalstaff, false);
        }
        String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$presentstaff();
        if (realmGet$presentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, objKey, realmGet$presentstaff, false);
        }
        String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$absentstaff();
        if (realmGet$absentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, objKey, realmGet$absentstaff, false);
        }
        String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$leavestaff();
        if (realmGet$leavestaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, objKey, realmGet$leavestaff, false);
        }
        String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$attendanceratio();
        if (realmGet$attendanceratio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, objKey, realmGet$attendanceratio, false);
        }
        String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$takenby();
        if (realmGet$takenby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, objKey, realmGet$takenby, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, objKey, realmGet$datetime, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
        }
        String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, objKey, realmGet$pic, false);
        }
        String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$shiftid();
        if (realmGet$shiftid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, objKey, realmGet$shiftid, false);
        }
        // Returns the key of the row just created.
        return objKey;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once for
     * all objects. A source already in the cache is skipped. A live object already stored in this
     * file is recorded by its existing key. Every other object is inserted with the same
     * duplicate-rid rule.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminSyllabusDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusDatalistColumnInfo columnInfo = (AdminSyllabusDatalistColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminSyllabusDatalist object = null;
        while (objects.hasNext()) {
            object = (AdminSyllabusDatalist) objects.next();
            // Repeated sources, as judged by the map, are written only once.
            if(!cache.containsKey(object)) {
                // Frozen objects are always inserted anew, subject to the duplicate check.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
                    if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded so that a later repeat of this object is skipped by the cache
                        // check above.
                        cache.put(object, objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = Table.NO_MATCH;
                String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate rid stops the loop by throwing; this method does not undo rows
                    // already written for earlier objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                }
                String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$academicyear();
                if (realmGet$academicyear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
                }
                String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$branch();
                if (realmGet$branch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
                }
                String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$designation();
                if (realmGet$designation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, realmGet$designation, false);
                }
                String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
                }
                String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$totalstaff();
                if (realmGet$totalstaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, objKey, realmGet$totalstaff, false);
                }
                String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$presentstaff();
                if (realmGet$presentstaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, objKey, realmGet$presentstaff, false);
                }
                String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$absentstaff();
                if (realmGet$absentstaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, objKey, realmGet$absentstaff, false);
                }
                String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$leavestaff();
                if (realmGet$leavestaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, objKey, realmGet$leavestaff, false);
                }
                String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$attendanceratio();
                if (realmGet$attendanceratio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, objKey, realmGet$attendanceratio, false);
                }
                String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$takenby();
                if (realmGet$takenby != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, objKey, realmGet$takenby, false);
                }
                String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$datetime();
                if (realmGet$datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, objKey, realmGet$datetime, false);
                }
                String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
                }
                String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
                }
                String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, objKey, realmGet$pic, false);
                }
                String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$shiftid();
                if (realmGet$shiftid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, objKey, realmGet$shiftid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same rid is reused rather than rejected, and every column is
     * written, with null source values stored as null. Example: an existing row R1 with branch
     * "North" and a source R1 whose branch is null ends with branch null, where insert would have
     * thrown on the duplicate.
     */
    public static long insertOrUpdate(Realm realm, AdminSyllabusDatalist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
            // A live object already in this file keeps its row and is not rewritten.
            if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdminSyllabusDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusDatalistColumnInfo columnInfo = (AdminSyllabusDatalistColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        long objKey = Table.NO_MATCH;
        String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$rid();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; an existing one is overwritten column by column below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // This null branch is what separates insertOrUpdate from insert: without it, a value
            // already stored would survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$academicyear();
        if (realmGet$academicyear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, objKey, false);
        }
        String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$branch();
        if (realmGet$branch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, objKey, false);
        }
        String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, realmGet$designation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, objKey, false);
        }
        String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
        }
        String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$totalstaff();
        if (realmGet$totalstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, objKey, realmGet$totalstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalstaffColKey, objKey, false);
        }
        String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$presentstaff();
        if (realmGet$presentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, objKey, realmGet$presentstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.presentstaffColKey, objKey, false);
        }
        String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$absentstaff();
        if (realmGet$absentstaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, objKey, realmGet$absentstaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.absentstaffColKey, objKey, false);
        }
        String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$leavestaff();
        if (realmGet$leavestaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, objKey, realmGet$leavestaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leavestaffColKey, objKey, false);
        }
        String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$attendanceratio();
        if (realmGet$attendanceratio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, objKey, realmGet$attendanceratio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attendanceratioColKey, objKey, false);
        }
        String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$takenby();
        if (realmGet$takenby != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, objKey, realmGet$takenby, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.takenbyColKey, objKey, false);
        }
        String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, objKey, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, objKey, false);
        }
        String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, objKey, false);
        }
        String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$usertype();
        if (realmGet$usertype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, objKey, false);
        }
        String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColKey, objKey, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, objKey, false);
        }
        String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$shiftid();
        if (realmGet$shiftid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, objKey, realmGet$shiftid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shiftidColKey, objKey, false);
        }
        // Returns the key of the created or reused row.
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It applies the same per-object rules and the same skipping of
     * cached sources and of live objects already stored in this file.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdminSyllabusDatalist.class);
        long tableNativePtr = table.getNativePtr();
        AdminSyllabusDatalistColumnInfo columnInfo = (AdminSyllabusDatalistColumnInfo) realm.getSchema().getColumnInfo(AdminSyllabusDatalist.class);
        long pkColumnKey = columnInfo.ridColKey;
        AdminSyllabusDatalist object = null;
        while (objects.hasNext()) {
            object = (AdminSyllabusDatalist) objects.next();
            // Only sources not yet seen are processed, so a repeat within the iterator is not
            // written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
                    if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = Table.NO_MATCH;
                String primaryKeyValue = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$rid();
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // No duplicate check: a matching row is simply reused.
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Recorded before the writes so that later repeats of this object are skipped.
                cache.put(object, objKey);
                String realmGet$id = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
                }
                String realmGet$academicyear = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$academicyear();
                if (realmGet$academicyear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.academicyearColKey, objKey, realmGet$academicyear, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.academicyearColKey, objKey, false);
                }
                String realmGet$branch = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$branch();
                if (realmGet$branch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchColKey, objKey, realmGet$branch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchColKey, objKey, false);
                }
                String realmGet$designation = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$designation();
                if (realmGet$designation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, realmGet$designation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, objKey, false);
                }
                String realmGet$date = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
                }
                String realmGet$totalstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$totalstaff();
                if (realmGet$totalstaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalstaffColKey, objKey, realmGet$totalstaff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalstaffColKey, objKey, false);
                }
                String realmGet$presentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$presentstaff();
                if (realmGet$presentstaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.presentstaffColKey, objKey, realmGet$presentstaff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.presentstaffColKey, objKey, false);
                }
                String realmGet$absentstaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$absentstaff();
                if (realmGet$absentstaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.absentstaffColKey, objKey, realmGet$absentstaff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.absentstaffColKey, objKey, false);
                }
                String realmGet$leavestaff = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$leavestaff();
                if (realmGet$leavestaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.leavestaffColKey, objKey, realmGet$leavestaff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.leavestaffColKey, objKey, false);
                }
                String realmGet$attendanceratio = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$attendanceratio();
                if (realmGet$attendanceratio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attendanceratioColKey, objKey, realmGet$attendanceratio, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attendanceratioColKey, objKey, false);
                }
                String realmGet$takenby = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$takenby();
                if (realmGet$takenby != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.takenbyColKey, objKey, realmGet$takenby, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.takenbyColKey, objKey, false);
                }
                String realmGet$datetime = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$datetime();
                if (realmGet$datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, objKey, realmGet$datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, objKey, false);
                }
                String realmGet$ip = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipColKey, objKey, realmGet$ip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipColKey, objKey, false);
                }
                String realmGet$usertype = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$usertype();
                if (realmGet$usertype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usertypeColKey, objKey, realmGet$usertype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usertypeColKey, objKey, false);
                }
                String realmGet$pic = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColKey, objKey, realmGet$pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picColKey, objKey, false);
                }
                String realmGet$shiftid = ((com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) object).realmGet$shiftid();
                if (realmGet$shiftid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shiftidColKey, objKey, realmGet$shiftid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shiftidColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged AdminSyllabusDatalist holding the current values of a managed one.
     * The depth arguments and cache serve a walk over linked objects; this type has no links, so
     * depth only decides whether the object is copied at all. A null input, or currentDepth above
     * maxDepth, returns null: depth 1 with maxDepth 0 gives null, while depth 0 gives a copy.
     */
    public static AdminSyllabusDatalist createDetachedCopy(AdminSyllabusDatalist realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps, for each managed object, its unmanaged copy and the smallest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdminSyllabusDatalist unmanagedObject;
        // On a first visit a new copy is cached at the current depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new AdminSyllabusDatalist();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at minDepth 2 and reached again at depth 3 is returned
                // untouched. Reached at depth 1 instead, the same instance is refilled below and
                // minDepth drops to 1, so anything already holding it sees the fresh values.
                return (AdminSyllabusDatalist)cachedObject.object;
            }
            unmanagedObject = (AdminSyllabusDatalist)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface unmanagedCopy = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) unmanagedObject;
        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface realmSource = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) realmObject;
        // unmanagedObject is a plain model instance, not this proxy, so setting rid here does not
        // hit the primary-key check in this class's realmSet$rid.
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

        // Returns the filled copy, which is also the object stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every value of newObject, null ones included, and
     * returns the managed realmObject it was given. The values, rid among them, are collected in
     * an OsObjectBuilder under the caller's import flags. updateExistingTopLevelObject then
     * applies them as an update rather than creating a row.
     */
    static AdminSyllabusDatalist update(Realm realm, AdminSyllabusDatalistColumnInfo columnInfo, AdminSyllabusDatalist realmObject, AdminSyllabusDatalist newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface realmObjectTarget = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) realmObject;
        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface realmObjectSource = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface) newObject;
        Table table = realm.getTable(AdminSyllabusDatalist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // rid is added with the value copyOrUpdate used to find the row, so the key itself does
        // not change.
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

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid, such as after its row is
     * deleted or its Realm is closed, instead of letting the getters throw. Otherwise it lists
     * every field as {name:value} in schema order, showing null as the text null, for example
     * AdminSyllabusDatalist = proxy[{rid:R1},{id:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdminSyllabusDatalist = proxy[");
        stringBuilder.append("{rid:");
        // Each non-null field is read from the row twice, once for the test and once for the
        // value.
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
        // Closes the bracket opened in the builder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext has run; the static helpers use it to reach a managed
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its values: Realm path, table name and object key, combined
     * with the 17 and 31 multipliers. Field changes never alter the hash. The version and frozen
     * state that equals checks are left out, so objects equal under equals always share a hash.
     */
    @Override
    public int hashCode() {
        // Reads the Realm and row without a validity check, so proxyState must already be set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // A null path or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its upper and lower halves; a key of 5 has a
        // zero upper half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same Realm
     * file, with the same frozen state and at the same version; field values are never compared.
     * An object of any other class, a plain model instance included, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only this exact proxy class can match.
        if (o == null || getClass() != o.getClass()) return false;

        com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy aAdminSyllabusDatalist = (com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aAdminSyllabusDatalist.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, as are table names below.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen proxies of the same row taken at different versions are not equal either.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdminSyllabusDatalist.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The same object key within the same table means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aAdminSyllabusDatalist.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
