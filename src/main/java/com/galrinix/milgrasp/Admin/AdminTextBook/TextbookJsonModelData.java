/*
 * Gson fills the mapped fields from the server's JSON, while Realm stores each entry as a
 * RealmObject keyed by rid. Being Serializable, an entry can also be put into an Intent or Bundle.
 * rid has no JSON mapping, so it stays null after parsing until setRid is called, and it must be
 * set before the entry is saved under its key.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One textbook entry of a class and subject: its description, link and who posted it when.
 * Kept offline in Realm under its id.
 */
public class TextbookJsonModelData extends RealmObject implements Serializable {

    /**
     * The Realm key is kept apart from the server's id and is filled only through setRid.
     */
    @PrimaryKey
    private String rid;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Named class_ because class is a reserved word in Java; SerializedName still maps it to the
     * JSON key "class".
     */
    @SerializedName("class")
    @Expose
    private String class_;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * isgroup is kept as the server's raw string, not converted to a boolean.
     */
    @SerializedName("isgroup")
    @Expose
    private String isgroup;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("date")
    @Expose
    private String date;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public String getClass_() {
        return class_;
    }

    public String getSubject() {
        return subject;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDate() {
        return date;
    }
}
