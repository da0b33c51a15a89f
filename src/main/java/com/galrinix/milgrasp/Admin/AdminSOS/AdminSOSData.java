/*
 * Holds one SOS record as the server sends it, in a form that Realm can also store. Gson fills
 * each annotated field from the JSON key named in its @SerializedName. Every public getter and
 * setter goes through a realmGet$ or realmSet$ accessor instead of touching the field. When Realm
 * returns a managed proxy subclass, the proxy's overrides of those accessors read and write the
 * database, so code should always use the getters and setters. rid carries no Gson annotation and
 * serves as the primary key.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AdminSOSData extends RealmObject
        implements com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxyInterface {
    /**
     * As the primary key, rid must be unique among stored records, so two records with the same
     * rid cannot both be kept in the same table.
     */
    @PrimaryKey
    private String rid;

    @Expose
    @SerializedName("firstname")
    private String firstname;

    @Expose
    @SerializedName("student")
    private String student;

    @Expose
    @SerializedName("lastname")
    private String lastname;

    /**
     * Every field, id and datetime included, is a String, so values are kept exactly as the server
     * sends them and nothing here parses numbers or dates.
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * "class" is a Java keyword, so the JSON key "class" maps to this field named _class.
     */
    @Expose
    @SerializedName("class")
    private String _class;

    @Expose
    @SerializedName("note")
    private String note;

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
    @SerializedName("user")
    private String user;

    @Expose
    @SerializedName("pic")
    private String pic;

    @Expose
    @SerializedName("s_pic")
    private String sPic;

    /**
     * The f_ and m_ fields are separate keys from the server, each kept in its own field with its
     * own getter and setter.
     */
    @Expose
    @SerializedName("f_mobile")
    private String fMobile;

    @Expose
    @SerializedName("m_mobile")
    private String mMobile;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("f_email")
    private String fEmail;

    @Expose
    @SerializedName("m_email")
    private String mEmail;

    /**
     * For a plain new AdminSOSData() the instanceof check fails and nothing happens; only a Realm
     * proxy instance attaches its object context here.
     */
    public AdminSOSData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through the accessor, not the field, so a managed instance returns the stored key.
     */
    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFirstname() {
        return realmGet$firstname();
    }

    public void setFirstname(String firstname) {
        realmSet$firstname(firstname);
    }

    public String getSPic() {
        return realmGet$sPic();
    }

    public void setSPic(String sPic) {
        realmSet$sPic(sPic);
    }

    public String getLastname() {
        return realmGet$lastname();
    }

    public void setLastname(String lastname) {
        realmSet$lastname(lastname);
    }

    /**
     * Named getClass_ because Object.getClass() is final and cannot be used as the getter for
     * _class.
     */
    public String getClass_() {
        return realmGet$_class();
    }

    public void setClass_(String _class) {
        realmSet$_class(_class);
    }

    public String getStudent() {
        return realmGet$student();
    }

    public void setStudent(String student) {
        realmSet$student(student);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getFMobile() {
        return realmGet$fMobile();
    }

    public void setFMobile(String fMobile) {
        realmSet$fMobile(fMobile);
    }

    public String getMMobile() {
        return realmGet$mMobile();
    }

    public void setMMobile(String mMobile) {
        realmSet$mMobile(mMobile);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFEmail() {
        return realmGet$fEmail();
    }

    public void setFEmail(String fEmail) {
        realmSet$fEmail(fEmail);
    }

    public String getMEmail() {
        return realmGet$mEmail();
    }

    public void setMEmail(String mEmail) {
        realmSet$mEmail(mEmail);
    }

    /**
     * These accessors read and write the plain fields directly; on an unmanaged instance they are
     * the only storage, and a managed proxy replaces each pair with its own.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String rid) {
        this.rid = rid;
    }

    @Override
    public String realmGet$firstname() {
        return firstname;
    }

    @Override
    public void realmSet$firstname(String firstname) {
        this.firstname = firstname;
    }

    @Override
    public String realmGet$student() {
        return student;
    }

    @Override
    public void realmSet$student(String student) {
        this.student = student;
    }

    @Override
    public String realmGet$lastname() {
        return lastname;
    }

    @Override
    public void realmSet$lastname(String lastname) {
        this.lastname = lastname;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$_class() {
        return _class;
    }

    @Override
    public void realmSet$_class(String _class) {
        this._class = _class;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

    @Override
    public String realmGet$usertype() {
        return usertype;
    }

    @Override
    public void realmSet$usertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * sPic is filled from "s_pic" and pic from "pic", so the two picture values stay separate.
     */
    @Override
    public String realmGet$sPic() {
        return sPic;
    }

    @Override
    public void realmSet$sPic(String sPic) {
        this.sPic = sPic;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    /**
     * fMobile and mMobile hold the "f_mobile" and "m_mobile" values as strings, keeping any
     * formatting the server includes.
     */
    @Override
    public String realmGet$fMobile() {
        return fMobile;
    }

    @Override
    public void realmSet$fMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    @Override
    public String realmGet$mMobile() {
        return mMobile;
    }

    @Override
    public void realmSet$mMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$fEmail() {
        return fEmail;
    }

    @Override
    public void realmSet$fEmail(String fEmail) {
        this.fEmail = fEmail;
    }

    /**
     * mEmail comes from "m_email", separate from fEmail and from the plain "email" key.
     */
    @Override
    public String realmGet$mEmail() {
        return mEmail;
    }

    @Override
    public void realmSet$mEmail(String mEmail) {
        this.mEmail = mEmail;
    }
}
