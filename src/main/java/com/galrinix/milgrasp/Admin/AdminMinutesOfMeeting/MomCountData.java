/*
 * Holds the four status counts for minutes of meeting as a Realm-stored object. Gson fills it from
 * the JSON key named on each field, and the values are read back through plain getters and
 * setters. The counts stay as strings exactly as received, so a caller doing arithmetic must parse
 * them and handle null or non-numeric text.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MomCountData extends RealmObject {

    @PrimaryKey
    private long rid;

    @Expose
    @SerializedName("totalopen")
    private String totalopen;

    @Expose
    @SerializedName("totalassigned")
    private String totalassigned;

    @Expose
    @SerializedName("totalunderprocess")
    private String totalunderprocess;

    @Expose
    @SerializedName("totalclose")
    private String totalclose;


    public long getRid() {
        return rid;
    }

    public void setRid(long id) {
        this.rid = id;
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
}
