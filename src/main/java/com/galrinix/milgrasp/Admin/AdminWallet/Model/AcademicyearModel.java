/*
 * Realm entity for an academic year that Gson can also fill from the server's JSON. The public
 * getters and setters call the realmGet$ and realmSet$ accessors instead of reading fields. When
 * Realm returns a managed proxy subclass, its overrides serve values from the database, while a
 * plain instance just uses the fields below. The class implements the generated proxy interface
 * itself, so every accessor override must stay in step with the fields.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * An academic year of the school (wallet and year switch), as the server sends it and as cached offline.
 */
public class AcademicyearModel extends RealmObject implements com_galrinix_milgrasp_Admin_AdminWallet_Model_AcademicyearModelRealmProxyInterface {

    /**
     * Every field is text, start and end included, so dates are stored in whatever format the
     * server sends.
     */
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;
    @SerializedName("delete")
    @Expose
    private String delete;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pastandpresent")
    @Expose
    private String pastandpresent;
    /**
     * rid, not id, is the Realm primary key, so two rows may share an id but never a rid.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("showto")
    @Expose
    private String showto;
    @SerializedName("start")
    @Expose
    private String start;

    public AcademicyearModel() {
        // A managed proxy needs its object context set up on construction, and a plain instance
        // skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** A year as the dashboard settings list it (id, year, whether active, start and end, ...). */
    public AcademicyearModel(String id, String academicyear, String active, String start, String end,
                             String approvalstatus, String delete, String pastandpresent, String showto) {
        // this() runs first, so the proxy check happens before any field is written.
        this();
        // Fields are written directly, which on an unmanaged instance has the same effect as the
        // realmSet$ calls. rid is left null, and only setRid assigns it.
        this.id = id;
        this.academicyear = academicyear;
        this.active = active;
        this.start = start;
        this.end = end;
        this.approvalstatus = approvalstatus;
        this.delete = delete;
        this.pastandpresent = pastandpresent;
        this.showto = showto;
    }

    /**
     * Reads through realmGet$, so a managed object returns the stored value rather than its
     * unpopulated Java field.
     */
    public String getAcademicyear() {
        return realmGet$academicyear();
    }

    public void setAcademicyear(String academicyear) {
        realmSet$academicyear(academicyear);
    }

    /**
     * Only some values have setters; active, start, end and the rest keep the value they were
     * parsed or constructed with, apart from Realm's own accessors.
     */
    public String getActive() {
        return realmGet$active();
    }

    public String getApprovalstatus() {
        return realmGet$approvalstatus();
    }

    public String getDelete() {
        return realmGet$delete();
    }

    public String getEnd() {
        return realmGet$end();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getPastandpresent() {
        return realmGet$pastandpresent();
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getShowto() {
        return realmGet$showto();
    }

    public String getStart() {
        return realmGet$start();
    }

    /**
     * The realmGet$ and realmSet$ pairs implement the proxy interface, and on a plain instance
     * they are simple field access.
     */
    @Override
    public String realmGet$academicyear() {
        return academicyear;
    }

    @Override
    public void realmSet$academicyear(String value) {
        this.academicyear = value;
    }

    @Override
    public String realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(String value) {
        this.active = value;
    }

    @Override
    public String realmGet$approvalstatus() {
        return approvalstatus;
    }

    @Override
    public void realmSet$approvalstatus(String value) {
        this.approvalstatus = value;
    }

    @Override
    public String realmGet$delete() {
        return delete;
    }

    @Override
    public void realmSet$delete(String value) {
        this.delete = value;
    }

    @Override
    public String realmGet$end() {
        return end;
    }

    @Override
    public void realmSet$end(String value) {
        this.end = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$pastandpresent() {
        return pastandpresent;
    }

    @Override
    public void realmSet$pastandpresent(String value) {
        this.pastandpresent = value;
    }

    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$showto() {
        return showto;
    }

    @Override
    public void realmSet$showto(String value) {
        this.showto = value;
    }

    @Override
    public String realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$start(String value) {
        this.start = value;
    }
}
