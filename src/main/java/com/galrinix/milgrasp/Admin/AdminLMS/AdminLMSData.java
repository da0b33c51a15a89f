/*
 * The class is both a Realm record and a Gson target, and relies on the implicit no-argument
 * constructor Realm needs. The annotated fields are filled from the server reply, and any key the
 * reply lacks stays null. rid has no serialized name or @Expose and is the Realm primary key, so
 * it is set through setRid. Realm keeps primary keys unique, so two objects with the same rid
 * can't both be stored. Every server value, counts and flags included, is kept as the string sent.
 */
package com.galrinix.milgrasp.Admin.AdminLMS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One leave application (or, from the leave-type calls, one leave type with its allowed and taken
 * counts). Kept offline in Realm under its id.
 */
public class AdminLMSData extends RealmObject implements Serializable {

    /**
     * The Realm key is separate from the server's id field; only setRid assigns it.
     */
    @PrimaryKey
    private String rid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("fromusername")
    @Expose
    private String fromusername;
    /**
     * leavetype and leave_type (and likewise leavefor and leave_for) are distinct JSON keys mapped
     * to distinct fields; neither one falls back to the other.
     */
    @SerializedName("leavetype")
    @Expose
    private String leavetype;
    @SerializedName("leavefor")
    @Expose
    private String leavefor;
    @SerializedName("leave_type")
    @Expose
    private String leave_type;
    @SerializedName("leave_for")
    @Expose
    private String leave_for;
    /**
     * Allowed and taken counts stay as text. Any arithmetic on them needs parsing first, and a
     * missing key gives null rather than zero.
     */
    @SerializedName("no_of_leaves")
    @Expose
    private String no_of_leaves;
    @SerializedName("leave_taken")
    @Expose
    private String leave_taken;
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    @SerializedName("totaldays")
    @Expose
    private String totaldays;
    /**
     * The half-day flag is kept as the server's string; no boolean conversion happens here.
     */
    @SerializedName("ishalfday")
    @Expose
    private String ishalfday;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("attachfile")
    @Expose
    private String attachfile;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("appdate")
    @Expose
    private String appdate;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public String getFeatureid() {
        return featureid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getUser() {
        return user;
    }

    public String getFromusername() {
        return fromusername;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public String getLeavefor() {
        return leavefor;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public String getLeave_for() {
        return leave_for;
    }

    public String getNo_of_leaves() {
        return no_of_leaves;
    }

    public String getLeave_taken() {
        return leave_taken;
    }

    public String getFromdate() {
        return fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public String getTotaldays() {
        return totaldays;
    }

    public String getIshalfday() {
        return ishalfday;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is the only server field with a setter, so a row's status can be changed in place. On
     * an object managed by Realm, that change has to happen inside a write transaction.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAttachfile() {
        return attachfile;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getAppdate() {
        return appdate;
    }
}
