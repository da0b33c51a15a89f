/*
 * Realm-stored copy of the complaint counts: a primary key rid plus the open, assigned,
 * under-process and closed totals. Its Gson names match the JSON keys, so the same object can be
 * parsed and persisted.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CountData extends RealmObject {

    /**
     * Realm enforces uniqueness on rid, so two stored rows cannot share the same value.
     */
    @PrimaryKey
    private long rid;

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getTotalopen() {
        return totalopen;
    }

    public void setTotalopen(String totalopen) {
        this.totalopen = totalopen;
    }

    public String getTotalassigned() {
        return totalassigned;
    }

    public void setTotalassigned(String totalassigned) {
        this.totalassigned = totalassigned;
    }

    public String getTotalunderprocess() {
        return totalunderprocess;
    }

    public void setTotalunderprocess(String totalunderprocess) {
        this.totalunderprocess = totalunderprocess;
    }

    public String getTotalclose() {
        return totalclose;
    }

    public void setTotalclose(String totalclose) {
        this.totalclose = totalclose;
    }

    /**
     * Totals are kept as text, exactly as the JSON carries them. Callers must parse them before
     * doing arithmetic, and a missing key leaves the field null.
     */
    @SerializedName("totalopen")
    @Expose
    private String totalopen;

    @SerializedName("totalassigned")
    @Expose
    private String totalassigned;


    @SerializedName("totalunderprocess")
    @Expose
    private String totalunderprocess;


    @SerializedName("totalclose")
    @Expose
    private String totalclose;

}
