/*
 * Holds one line of a paid fee installment as parsed from the server's JSON by Gson and cached in
 * Realm for offline viewing. Every field is a String, so amounts and timestamps stay as the text
 * the server sent. The list adapter reads the amount, module and refundable values. The detail
 * screen reads the payer's name, designation, time and IP from the first row, and offline it looks
 * rows up by fcid.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StudentFeesHistoryInDetailsData extends RealmObject {
    /**
     * rid is the Realm primary key, so a second object with the same rid cannot sit beside the
     * first in the same Realm table.
     */
    @Expose
    @SerializedName("rid")
    @PrimaryKey
    private String rid;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("fcid")
    private String fcid;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("academicyear")
    private String academicyear;
    @Expose
    @SerializedName("board")
    private String board;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("studentbarcode")
    private String studentbarcode;
    @Expose
    @SerializedName("feespaidformmodule")
    private String feespaidformmodule;
    /**
     * Kept as text; the adapter shows it after a rupee sign, or "0" when it is missing.
     */
    @Expose
    @SerializedName("feespaid")
    private String feespaid;
    /**
     * The adapter treats exactly "No" as not refundable; any other non-empty value tags the module
     * as refundable.
     */
    @Expose
    @SerializedName("refundable")
    private String refundable;
    @Expose
    @SerializedName("paidon")
    private String paidon;
    @Expose
    @SerializedName("collectedby")
    private String collectedby;
    @Expose
    @SerializedName("ip")
    private String ip;
    /**
     * name, designation, datetime and ip of the first row make up the detail screen's paid-by or
     * collected-by summary.
     */
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A designation of exactly "Parent" makes that summary read "Paid"; any other value reads
     * "Collected".
     */
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("datetime")
    private String datetime;

    /**
     * The getters and setters below are plain field accessors with no checks or conversions.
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

    public String getFcid() {
        return fcid;
    }

    public void setFcid(String fcid) {
        this.fcid = fcid;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getStudentbarcode() {
        return studentbarcode;
    }

    public void setStudentbarcode(String studentbarcode) {
        this.studentbarcode = studentbarcode;
    }

    public String getFeespaidformmodule() {
        return feespaidformmodule;
    }

    public void setFeespaidformmodule(String feespaidformmodule) {
        this.feespaidformmodule = feespaidformmodule;
    }


    public String getFeespaid() {
        return feespaid;
    }

    public void setFeespaid(String feespaid) {
        this.feespaid = feespaid;
    }

    public String getRefundable() {
        return refundable;
    }

    public void setRefundable(String refundable) {
        this.refundable = refundable;
    }

    public String getPaidon() {
        return paidon;
    }

    public void setPaidon(String paidon) {
        this.paidon = paidon;
    }

    public String getCollectedby() {
        return collectedby;
    }

    public void setCollectedby(String collectedby) {
        this.collectedby = collectedby;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
