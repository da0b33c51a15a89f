/*
 * Holds one e-mail record with every value as a String, decoded by Gson from the JSON key named in
 * each SerializedName and stored by Realm with rid as its primary key. The public getters and
 * setters never touch the fields directly; they go through the realmGet$ and realmSet$ pair, which
 * this class implements over its own fields. When Realm hands out a managed instance, that
 * instance is a proxy subclass whose realmGet$ and realmSet$ overrides read and write the database
 * row instead. The same calling code therefore works for a freshly parsed object and for a cached
 * one.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A sent or drafted e-mail, as the server sends it and as cached offline.
 */
public class AdminSendEmailData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminSendEmail_AdminSendEmailDataRealmProxyInterface {

    /**
     * Server id of the mail, kept apart from rid: only rid is the Realm key, so Realm puts no
     * uniqueness rule on id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Read and written only through realmGet$editstarted and realmSet$editstarted; no public
     * getter or setter exists for it, as for cc, intable, emailid, barcodeorusername, columnname,
     * totaluser, bcc, featureShortCode and toSendData.
     */
    @SerializedName("editstarted")
    @Expose
    private String editstarted;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Has a getter but no setter, so apart from its realmSet$ method it is filled only by Gson or
     * Realm; the same holds for delete, approvalstatus, mail_body, mailbody, hashvalue,
     * classordesg, showto and s_pic.
     */
    @SerializedName("draft_name")
    @Expose
    private String draft_name;
    @SerializedName("cc")
    @Expose
    private String cc;
    @SerializedName("delete")
    @Expose
    private String delete;
    /**
     * Dates and times such as datetime and fdate are kept as the server's strings; nothing in this
     * class parses, compares or orders them.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;
    /**
     * Realm primary key: a Realm holds at most one record per rid, so an insert-or-update of a
     * second mail with the same rid replaces the first, while a plain insert of a duplicate
     * throws. Set it before the object is first copied into Realm, because the primary key of a
     * managed object cannot be changed afterwards.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("intable")
    @Expose
    private String intable;
    /**
     * Filled from the JSON key mail_body, while mailbody below comes from its own key mailbody, so
     * a response that sends only one of the two leaves the other null.
     */
    @SerializedName("mail_body")
    @Expose
    private String mail_body;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("mailbody")
    @Expose
    private String mailbody;
    @SerializedName("emailid")
    @Expose
    private String emailid;
    /**
     * Kept exactly as received; this class never computes or checks it.
     */
    @SerializedName("hashvalue")
    @Expose
    private String hashvalue;
    @SerializedName("classordesg")
    @Expose
    private String classordesg;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    @SerializedName("showto")
    @Expose
    private String showto;
    @SerializedName("s_pic")
    @Expose
    private String s_pic;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("barcodeorusername")
    @Expose
    private String barcodeorusername;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("columnname")
    @Expose
    private String columnname;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("totaluser")
    @Expose
    private String totaluser;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("bcc")
    @Expose
    private String bcc;
    @SerializedName("featureShortCode")
    @Expose
    private String featureShortCode;
    /**
     * Stored as one String; any structure inside it is left to whatever code reads it.
     */
    @SerializedName("toSendData")
    @Expose
    private String toSendData;

    /**
     * Realm builds managed instances as RealmObjectProxy subclasses, and for those the injected
     * object context ties the instance to its Realm and row before any accessor runs. An instance
     * made with new, by the app or by Gson through this no-argument constructor, is not a proxy,
     * so it skips the call and stays unmanaged.
     */
    public AdminSendEmailData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor delegates to its realmGet$ or realmSet$ counterpart rather than to the
     * field, so a managed proxy's overrides are reached; reading the field itself on a managed
     * instance would bypass the stored row.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * On a managed instance a setter writes to the database and must therefore run inside a Realm
     * write transaction; on an unmanaged one it only assigns the field.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getDraft_name() {
        return realmGet$draft_name();
    }

    public String getDelete() {
        return realmGet$delete();
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getApprovalstatus() {
        return realmGet$approvalstatus();
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getMail_body() {
        return realmGet$mail_body();
    }

    public String getFeatureid() {
        return realmGet$featureid();
    }

    public void setFeatureid(String featureid) {
        realmSet$featureid(featureid);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public void setBranch(String branch) {
        realmSet$branch(branch);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    public String getMailbody() {
        return realmGet$mailbody();
    }

    public String getHashvalue() {
        return realmGet$hashvalue();
    }

    public String getClassordesg() {
        return realmGet$classordesg();
    }

    public String getFdate() {
        return realmGet$fdate();
    }

    public void setFdate(String fdate) {
        realmSet$fdate(fdate);
    }

    public String getShowto() {
        return realmGet$showto();
    }

    public String getS_pic() {
        return realmGet$s_pic();
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    /**
     * This plain field access serves only unmanaged instances; a managed proxy overrides the
     * method to read the stored column.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Assigns without any check, so null and empty strings are kept as given.
     */
    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$editstarted() {
        return editstarted;
    }

    @Override
    public void realmSet$editstarted(String value) {
        this.editstarted = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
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
    public String realmGet$cc() {
        return cc;
    }

    @Override
    public void realmSet$cc(String value) {
        this.cc = value;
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
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String value) {
        this.datetime = value;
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
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$intable() {
        return intable;
    }

    @Override
    public void realmSet$intable(String value) {
        this.intable = value;
    }

    @Override
    public String realmGet$mail_body() {
        return mail_body;
    }

    @Override
    public void realmSet$mail_body(String value) {
        this.mail_body = value;
    }

    @Override
    public String realmGet$featureid() {
        return featureid;
    }

    @Override
    public void realmSet$featureid(String value) {
        this.featureid = value;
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
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public void realmSet$branch(String value) {
        this.branch = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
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
    public String realmGet$mailbody() {
        return mailbody;
    }

    @Override
    public void realmSet$mailbody(String value) {
        this.mailbody = value;
    }

    @Override
    public String realmGet$emailid() {
        return emailid;
    }

    @Override
    public void realmSet$emailid(String value) {
        this.emailid = value;
    }

    @Override
    public String realmGet$hashvalue() {
        return hashvalue;
    }

    @Override
    public void realmSet$hashvalue(String value) {
        this.hashvalue = value;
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
    public String realmGet$fdate() {
        return fdate;
    }

    @Override
    public void realmSet$fdate(String value) {
        this.fdate = value;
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
    public String realmGet$s_pic() {
        return s_pic;
    }

    @Override
    public void realmSet$s_pic(String value) {
        this.s_pic = value;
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
    public String realmGet$barcodeorusername() {
        return barcodeorusername;
    }

    @Override
    public void realmSet$barcodeorusername(String value) {
        this.barcodeorusername = value;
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
    public String realmGet$columnname() {
        return columnname;
    }

    @Override
    public void realmSet$columnname(String value) {
        this.columnname = value;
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
    public String realmGet$totaluser() {
        return totaluser;
    }

    @Override
    public void realmSet$totaluser(String value) {
        this.totaluser = value;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public void realmSet$subject(String value) {
        this.subject = value;
    }

    @Override
    public String realmGet$bcc() {
        return bcc;
    }

    @Override
    public void realmSet$bcc(String value) {
        this.bcc = value;
    }

    @Override
    public String realmGet$featureShortCode() {
        return featureShortCode;
    }

    @Override
    public void realmSet$featureShortCode(String value) {
        this.featureShortCode = value;
    }

    @Override
    public String realmGet$toSendData() {
        return toSendData;
    }

    @Override
    public void realmSet$toSendData(String value) {
        this.toSendData = value;
    }
}
