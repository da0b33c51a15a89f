/*
 * Holds one notice record, filled by Gson from the server's notice JSON and storable in Realm
 * because it extends RealmObject. Each field marked @SerializedName takes the JSON key named
 * there, so the Java name can differ from that key. rid, the Realm primary key, and isSelected
 * carry no Gson annotations and are left to their setters. Every other member is a plain getter
 * and setter pair over one field.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SuperAdminNoticeData extends RealmObject{

    @SerializedName("date")
    @Expose
    private String date;
    @PrimaryKey
    private String rid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * Named _class because class is a Java keyword; the JSON key is still "class".
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("usertype")
    @Expose
    private String usertype;

    @SerializedName("pic")
    @Expose
    private String pic;
    private boolean isSelected;

    @SerializedName("featureid")
    @Expose
    private String featureid;

    @SerializedName("designationwithline")
    @Expose
    private String designationwithline;

    @SerializedName("classwithline")
    @Expose
    private String classwithline;

    @SerializedName("noticeatt")
    @Expose
    private String noticeatt;

    /**
     * isdayboarder and ishostel are kept as the raw strings the server sends, not parsed into
     * booleans.
     */
    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;

    @SerializedName("ishostel")
    @Expose
    private String ishostel;
    /**
     * Realm requires a public no-argument constructor on model classes, so removing this breaks
     * the schema.
     */
    public SuperAdminNoticeData() {
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Named getClass_ because Object.getClass() is final and cannot be overridden or shadowed by a
     * getter of that name.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDesignationwithline() {
        return designationwithline;
    }

    public void setDesignationwithline(String designationwithline) {
        this.designationwithline = designationwithline;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public String getIsdayboarder() {
        return isdayboarder;
    }

    public void setIsdayboarder(String isdayboarder) {
        this.isdayboarder = isdayboarder;
    }

    public String getIshostel() {
        return ishostel;
    }

    public void setIshostel(String ishostel) {
        this.ishostel = ishostel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getClasswithline() {
        return classwithline;
    }

    public void setClasswithline(String classwithline) {
        this.classwithline = classwithline;
    }

    public String getNoticeatt() {
        return noticeatt;
    }

    public void setNoticeatt(String noticeatt) {
        this.noticeatt = noticeatt;
    }
}
