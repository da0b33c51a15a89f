/*
 * Serves as both a Gson model and a Realm object: the same class is parsed from the
 * version-details reply and stored in the local Realm database. Every field is a string as the
 * server sends it, the version number and release date included. Instances are created through the
 * implicit no-argument constructor.
 */
package com.galrinix.milgrasp.AppSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One released version of the app (MobileCommon/getversiondetails/), cached offline under rid.
 */
public class AdminVersionResponseData extends RealmObject {

    /**
     * Realm allows only one stored record per rid. rid is the only field with a setter.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("versionno")
    @Expose
    private String versionno;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is spelled "discription", so this name must match it for Gson to fill the
     * field.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("highlights")
    @Expose
    private String highlights;
    @SerializedName("changes")
    @Expose
    private String changes;
    @SerializedName("releasedate")
    @Expose
    private String releasedate;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Filled from a key of the same name inside each record and stored as a plain string.
     */
    @SerializedName("getversiondetails")
    @Expose
    private String getversiondetails;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getVersionno() {
        return versionno;
    }

    public String getName() {
        return name;
    }

    public String getDiscription() {
        return discription;
    }

    public String getHighlights() {
        return highlights;
    }

    public String getChanges() {
        return changes;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public String getGetversiondetails() {
        return getversiondetails;
    }
}
