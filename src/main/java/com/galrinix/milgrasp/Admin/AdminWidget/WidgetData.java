/*
 * Realm-persisted record of one widget entry that Gson also fills from the widget-list response.
 * Each JSON key is mapped by @SerializedName to the matching private field. Extending RealmObject
 * lets instances be stored with copyToRealm, and the getters and setters are the only access to
 * the five string fields.
 */
package com.galrinix.milgrasp.Admin.AdminWidget;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Any field may be null; the rows that WidgetHandleActivity stores set only featurename and
 * usertype.
 */
public class WidgetData extends RealmObject {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("featurename")
    @Expose
    private String featurename;
    @SerializedName("usertype")
    @Expose
    private String usertype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFeaturename() {
        return featurename;
    }

    public void setFeaturename(String featurename) {
        this.featurename = featurename;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
