/*
 * Holds one admin proxy record that Gson fills from JSON and Realm stores as a table row, keyed by
 * rid. Every public getter and setter goes through a matching realmGet$/realmSet$ method rather
 * than the field itself. When the instance is a plain Java object, those methods read and write
 * the fields declared here. When Realm hands back a managed object, it is a RealmObjectProxy
 * subclass whose overrides of the same methods go to the database. So callers get the same
 * accessor behaviour whether the record is detached or managed.
 */
package com.galrinix.milgrasp.Admin.AdminProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implements the Realm-generated proxy interface directly, so the realmGet$/realmSet$ methods
 * below are ordinary overridable methods that a managed proxy subclass can replace.
 */
public class AdminProxyData extends RealmObject
        implements com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxyInterface {

    @PrimaryKey
    private String rid;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The JSON key "class" is a Java keyword, so the field is named _class. Both
     * getClass_/setClass_ and get_class/set_class read and write this one field.
     */
    @Expose
    @SerializedName("class")
    private String _class;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("assignedto")
    private String assignedto;

    @Expose
    @SerializedName("proxyof")
    private String proxyof;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("proxyofuser")
    private String proxyofuser;

    /**
     * isgroup is stored as a String exactly as received, with no conversion to boolean.
     */
    @Expose
    @SerializedName("isgroup")
    private String isgroup;

    @Expose
    @SerializedName("group_name")
    private String groupName;

    /**
     * Realm instantiates managed objects through a subclass of this class. The instanceof check
     * lets that subclass attach its Realm context during construction, while a plain `new
     * AdminProxyData()` skips it.
     */
    public AdminProxyData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors delegate to realmGet$/realmSet$ instead of touching fields. Reading a field
     * directly would bypass a managed proxy's override and return the unused Java field.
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

    /**
     * getClass_ and get_class are interchangeable aliases over _class. Changing one pair without
     * the other leaves the two names reading different behaviour.
     */
    public String getClass_() {
        return realmGet$_class();
    }

    public void setClass_(String _class) {
        realmSet$_class(_class);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public String getAssignedto() {
        return realmGet$assignedto();
    }

    public void setAssignedto(String assignedto) {
        realmSet$assignedto(assignedto);
    }

    public String getProxyof() {
        return realmGet$proxyof();
    }

    public void setProxyof(String proxyof) {
        realmSet$proxyof(proxyof);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getProxyofuser() {
        return realmGet$proxyofuser();
    }

    public void setProxyofuser(String proxyofuser) {
        realmSet$proxyofuser(proxyofuser);
    }

    /**
     * Same value as getClass_(), since both call realmGet$_class().
     */
    public String get_class() {
        return realmGet$_class();
    }

    public void set_class(String _class) {
        realmSet$_class(_class);
    }

    public String getIsgroup() {
        return realmGet$isgroup();
    }

    public void setIsgroup(String isgroup) {
        realmSet$isgroup(isgroup);
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    /**
     * These realmGet$/realmSet$ bodies are the detached-object path and simply read or assign the
     * field. On a managed object the proxy subclass overrides them.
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
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public String realmGet$assignedto() {
        return assignedto;
    }

    @Override
    public void realmSet$assignedto(String assignedto) {
        this.assignedto = assignedto;
    }

    @Override
    public String realmGet$proxyof() {
        return proxyof;
    }

    @Override
    public void realmSet$proxyof(String proxyof) {
        this.proxyof = proxyof;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$proxyofuser() {
        return proxyofuser;
    }

    @Override
    public void realmSet$proxyofuser(String proxyofuser) {
        this.proxyofuser = proxyofuser;
    }

    @Override
    public String realmGet$isgroup() {
        return isgroup;
    }

    @Override
    public void realmSet$isgroup(String isgroup) {
        this.isgroup = isgroup;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }
}
