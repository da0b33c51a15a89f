/*
 * Stores the four request totals as one Realm row keyed by rid, so a fresh count written under the
 * same rid with an update-style insert replaces the cached row instead of adding another. Gson
 * fills the plain fields when parsing. The public getters and setters go through the
 * realmGet$/realmSet$ pair, which Realm's proxy overrides to read and write the database; an
 * unmanaged instance just uses the fields.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The counts of the user's own requests (open, assigned, under process, closed), as cached offline.
 */
public class MyRequestCountData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface {

    /**
     * The totals are kept as the strings the server sends, and nothing here checks that they are
     * numeric.
     */
    @SerializedName("totalassigned")
    @Expose
    private String totalassigned;
    @SerializedName("totalclose")
    @Expose
    private String totalclose;
    @SerializedName("totalopen")
    @Expose
    private String totalopen;
    @SerializedName("totalunderprocess")
    @Expose
    private String totalunderprocess;
    /**
     * A long primary key: Realm keeps one row per value, so a plain insert of a rid already stored
     * fails, while an update-style write replaces that row.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private long rid;

    /**
     * Realm's proxy subclass runs this constructor too; only the proxy passes the check and is
     * bound to its Realm context, so a plain or Gson-built instance skips it.
     */
    public MyRequestCountData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTotalassigned() {
        return realmGet$totalassigned();
    }

    public void setTotalassigned(String totalassigned) {
        realmSet$totalassigned(totalassigned);
    }

    public String getTotalclose() {
        return realmGet$totalclose();
    }

    public void setTotalclose(String totalclose) {
        realmSet$totalclose(totalclose);
    }

    public String getTotalopen() {
        return realmGet$totalopen();
    }

    public void setTotalopen(String totalopen) {
        realmSet$totalopen(totalopen);
    }

    public String getTotalunderprocess() {
        return realmGet$totalunderprocess();
    }

    public void setTotalunderprocess(String totalunderprocess) {
        realmSet$totalunderprocess(totalunderprocess);
    }

    public long getRid() {
        return realmGet$rid();
    }

    public void setRid(long rid) {
        realmSet$rid(rid);
    }

    /**
     * These base versions serve unmanaged objects; the proxy overrides each one to go through the
     * database.
     */
    @Override
    public String realmGet$totalassigned() {
        return totalassigned;
    }

    @Override
    public void realmSet$totalassigned(String value) {
        this.totalassigned = value;
    }

    @Override
    public String realmGet$totalclose() {
        return totalclose;
    }

    @Override
    public void realmSet$totalclose(String value) {
        this.totalclose = value;
    }

    @Override
    public String realmGet$totalopen() {
        return totalopen;
    }

    @Override
    public void realmSet$totalopen(String value) {
        this.totalopen = value;
    }

    @Override
    public String realmGet$totalunderprocess() {
        return totalunderprocess;
    }

    @Override
    public void realmSet$totalunderprocess(String value) {
        this.totalunderprocess = value;
    }

    @Override
    public long realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(long value) {
        this.rid = value;
    }
}
