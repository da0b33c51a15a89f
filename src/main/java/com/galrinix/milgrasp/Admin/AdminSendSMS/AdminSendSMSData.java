/*
 * Holds one SMS record with every value as a String, decoded by Gson from the JSON key in each
 * SerializedName and stored by Realm with rid as its key. The public accessors go through the
 * realmGet$ and realmSet$ pair, which this class implements over its fields. A managed instance
 * handed out by Realm is a proxy subclass that overrides that pair to work on the database row, so
 * callers use the same getters on parsed and cached records.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A sent or drafted SMS, as the server sends it and as cached offline.
 */
public class AdminSendSMSData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminSendSMS_AdminSendSMSDataRealmProxyInterface {

    /**
     * Realm primary key: only one record per rid can exist, so an insert-or-update with a known
     * rid overwrites that SMS and a plain insert of it throws. It must be set before the first
     * copy into Realm, since a managed object's primary key cannot be changed.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    /**
     * msgid, smsclass, barcodeorusername, delivery_status and totaluser have no public getter or
     * setter and are reached only through their realmGet$ and realmSet$ methods.
     */
    @SerializedName("msgid")
    @Expose
    private String msgid;
    /**
     * Has a getter but no setter; the same goes for mobile, smsprofilename, classordesg, approved,
     * showto, delete, approvalstatus and draft_name, which are filled only by Gson, Realm or the
     * realmSet$ methods.
     */
    @SerializedName("jobid")
    @Expose
    private String jobid;
    /**
     * datetime and fdate stay as the server's strings; nothing here parses or orders them.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("barcodeorusername")
    @Expose
    private String barcodeorusername;
    /**
     * Separate from rid, and not unique as far as Realm is concerned.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Shown by AdminSendSMSAdapter after the class or designation, separated by two spaces.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("smsprofilename")
    @Expose
    private String smsprofilename;
    @SerializedName("smsclass")
    @Expose
    private String smsclass;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("classordesg")
    @Expose
    private String classordesg;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * The text AdminSendSMSAdapter shows in a row and shares, followed in the shared text by burl.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    /**
     * approved and approvalstatus come from separate JSON keys and are stored independently;
     * nothing here derives one from the other.
     */
    @SerializedName("approved")
    @Expose
    private String approved;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("delivery_status")
    @Expose
    private String delivery_status;
    @SerializedName("showto")
    @Expose
    private String showto;
    @SerializedName("delete")
    @Expose
    private String delete;
    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;
    @SerializedName("totaluser")
    @Expose
    private String totaluser;
    @SerializedName("draft_name")
    @Expose
    private String draft_name;
    @SerializedName("featureid")
    @Expose
    private String featureid;

    /**
     * For a Realm proxy subclass this binds the instance to its Realm and row before any accessor
     * is used; objects created with new, including by Gson, skip it and stay unmanaged.
     */
    public AdminSendSMSData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating to realmGet$rid lets a managed proxy answer from the database instead of from the
     * Java field.
     */
    public String getRid() {
        return realmGet$rid();
    }

    /**
     * On a managed instance every setter writes to the database and needs an open Realm write
     * transaction; on an unmanaged one it just assigns the field.
     */
    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getJobid() {
        return realmGet$jobid();
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public void setBranch(String branch) {
        realmSet$branch(branch);
    }

    public String getAcademicyear() {
        return realmGet$academicyear();
    }

    public void setAcademicyear(String academicyear) {
        realmSet$academicyear(academicyear);
    }

    public String getSmsprofilename() {
        return realmGet$smsprofilename();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getClassordesg() {
        return realmGet$classordesg();
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getFdate() {
        return realmGet$fdate();
    }

    public void setFdate(String fdate) {
        realmSet$fdate(fdate);
    }

    public String getApproved() {
        return realmGet$approved();
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public String getShowto() {
        return realmGet$showto();
    }

    public String getDelete() {
        return realmGet$delete();
    }

    public String getApprovalstatus() {
        return realmGet$approvalstatus();
    }

    public String getDraft_name() {
        return realmGet$draft_name();
    }

    public String getFeatureid() {
        return realmGet$featureid();
    }

    public void setFeatureid(String featureid) {
        realmSet$featureid(featureid);
    }

    /**
     * Reached for unmanaged instances only; a managed proxy overrides it to read the stored key.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    /**
     * No check is made here, so a null or empty rid is kept as given.
     */
    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$msgid() {
        return msgid;
    }

    @Override
    public void realmSet$msgid(String value) {
        this.msgid = value;
    }

    @Override
    public String realmGet$jobid() {
        return jobid;
    }

    @Override
    public void realmSet$jobid(String value) {
        this.jobid = value;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String value) {
        this.datetime = value;
    }

    @Override
    public String realmGet$barcodeorusername() {
        return barcodeorusername;
    }

    @Override
    public void realmSet$barcodeorusername(String value) {
        this.barcodeorusername = value;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String value) {
        this.mobile = value;
    }

    @Override
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public void realmSet$branch(String value) {
        this.branch = value;
    }

    @Override
    public String realmGet$academicyear() {
        return academicyear;
    }

    @Override
    public void realmSet$academicyear(String value) {
        this.academicyear = value;
    }

    @Override
    public String realmGet$smsprofilename() {
        return smsprofilename;
    }

    @Override
    public void realmSet$smsprofilename(String value) {
        this.smsprofilename = value;
    }

    @Override
    public String realmGet$smsclass() {
        return smsclass;
    }

    @Override
    public void realmSet$smsclass(String value) {
        this.smsclass = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String value) {
        this.username = value;
    }

    @Override
    public String realmGet$classordesg() {
        return classordesg;
    }

    @Override
    public void realmSet$classordesg(String value) {
        this.classordesg = value;
    }

    @Override
    public String realmGet$usertype() {
        return usertype;
    }

    @Override
    public void realmSet$usertype(String value) {
        this.usertype = value;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String value) {
        this.message = value;
    }

    @Override
    public String realmGet$fdate() {
        return fdate;
    }

    @Override
    public void realmSet$fdate(String value) {
        this.fdate = value;
    }

    @Override
    public String realmGet$approved() {
        return approved;
    }

    @Override
    public void realmSet$approved(String value) {
        this.approved = value;
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String value) {
        this.ip = value;
    }

    @Override
    public String realmGet$delivery_status() {
        return delivery_status;
    }

    @Override
    public void realmSet$delivery_status(String value) {
        this.delivery_status = value;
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
    public String realmGet$delete() {
        return delete;
    }

    @Override
    public void realmSet$delete(String value) {
        this.delete = value;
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
    public String realmGet$totaluser() {
        return totaluser;
    }

    @Override
    public void realmSet$totaluser(String value) {
        this.totaluser = value;
    }

    @Override
    public String realmGet$draft_name() {
        return draft_name;
    }

    @Override
    public void realmSet$draft_name(String value) {
        this.draft_name = value;
    }

    @Override
    public String realmGet$featureid() {
        return featureid;
    }

    @Override
    public void realmSet$featureid(String value) {
        this.featureid = value;
    }
}
