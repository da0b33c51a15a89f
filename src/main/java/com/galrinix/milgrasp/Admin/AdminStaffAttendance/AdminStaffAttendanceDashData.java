/*
 * Holds one staff attendance summary shown on the dashboard. Gson maps it from JSON through the
 * @SerializedName keys, and Realm stores it as a RealmObject keyed by rid. Every field, counts
 * included, is a String. AdminStaffAttendanceDashAdapter parses presentstaff and totalstaff to
 * compute a percentage and reads date, shiftid, usertype and designation to open the detailed and
 * edit screens. It implements Serializable because the adapter puts the whole list into an Intent
 * extra.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AdminStaffAttendanceDashData extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("academicyear")
    private String academicyear;

    @Expose
    @SerializedName("branch")
    private String branch;

    @Expose
    @SerializedName("designation")
    private String designation;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Kept as a String from JSON. The adapter runs Integer.parseInt on totalstaff and
     * presentstaff, so both must hold plain decimal integers for a card to bind.
     */
    @Expose
    @SerializedName("totalstaff")
    private String totalstaff;

    @Expose
    @SerializedName("presentstaff")
    private String presentstaff;

    @Expose
    @SerializedName("absentstaff")
    private String absentstaff;

    @Expose
    @SerializedName("leavestaff")
    private String leavestaff;

    /**
     * Stored from the response, but the adapter computes its own percentage from presentstaff and
     * totalstaff instead of displaying this value.
     */
    @Expose
    @SerializedName("attendanceratio")
    private String attendanceratio;

    @Expose
    @SerializedName("takenby")
    private String takenby;

    @Expose
    @SerializedName("datetime")
    private String datetime;

    @Expose
    @SerializedName("ip")
    private String ip;

    @Expose
    @SerializedName("usertype")
    private String usertype;

    @Expose
    @SerializedName("pic")
    private String pic;

    /**
     * The adapter sends shiftid, not id, as the "id" extra when it opens the detailed and edit
     * screens.
     */
    @Expose
    @SerializedName("shiftid")
    private String shiftid;

    /**
     * On managed objects, Realm's generated proxy overrides these accessors, so reads and writes
     * must go through them rather than the fields. Setters on a managed object need an open write
     * transaction.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalstaff() {
        return totalstaff;
    }

    public void setTotalstaff(String totalstaff) {
        this.totalstaff = totalstaff;
    }

    public String getPresentstaff() {
        return presentstaff;
    }

    public void setPresentstaff(String presentstaff) {
        this.presentstaff = presentstaff;
    }

    public String getAbsentstaff() {
        return absentstaff;
    }

    public void setAbsentstaff(String absentstaff) {
        this.absentstaff = absentstaff;
    }

    public String getLeavestaff() {
        return leavestaff;
    }

    public void setLeavestaff(String leavestaff) {
        this.leavestaff = leavestaff;
    }

    public String getAttendanceratio() {
        return attendanceratio;
    }

    public void setAttendanceratio(String attendanceratio) {
        this.attendanceratio = attendanceratio;
    }

    public String getTakenby() {
        return takenby;
    }

    public void setTakenby(String takenby) {
        this.takenby = takenby;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShiftid() {
        return shiftid;
    }

    public void setShiftid(String shiftid) {
        this.shiftid = shiftid;
    }
}
