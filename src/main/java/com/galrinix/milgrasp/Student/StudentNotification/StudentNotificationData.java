/*
 * Holds one notification as Gson reads it from JSON and as Realm stores it. Gson fills the
 * annotated fields by their JSON keys, rid is set separately through setRid, and Realm keys the
 * stored rows on rid.
 */
package com.galrinix.milgrasp.Student.StudentNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One notification of the inbox (Common/getnotifications/k/), also kept in Realm under rid.
 */
public class StudentNotificationData extends RealmObject {
    /**
     * Realm primary key: rows are unique by rid, so saving another object with the same rid needs
     * an update call. Unlike the other fields it has no Gson annotation and is meant to be set
     * through setRid.
     */
    @PrimaryKey
    private long rid;
    @SerializedName("androidlink")
    @Expose
    private String androidlink;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("clickaction")
    @Expose
    private String clickaction;
    @SerializedName("featureaction")
    @Expose
    private String featureaction;
    @SerializedName("featuretype")
    @Expose
    private String featuretype;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("interval")
    @Expose
    private String interval;
    /**
     * Kept as the server's string, not a boolean, so callers compare text to tell read from
     * unread.
     */
    @SerializedName("isread")
    @Expose
    private String isread;
    @SerializedName("longmessage")
    @Expose
    private String longmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mobileicon")
    @Expose
    private String mobileicon;
    @SerializedName("sound")
    @Expose
    private String sound;
    /**
     * Like interval, timestamp is stored as sent; nothing here parses it.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("users")
    @Expose
    private String users;

    public String getAndroidlink() {
        return androidlink;
    }

    public String getFeaturetype() {
        return featuretype;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getInterval() {
        return interval;
    }

    public String getIsread() {
        return isread;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileicon() {
        return mobileicon;
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    /**
     * Realm does not allow changing the primary key of an object it already manages, so rid must
     * be set before the object is stored.
     */
    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setFeaturetype(String featuretype) {
        this.featuretype = featuretype;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileicon(String mobileicon) {
        this.mobileicon = mobileicon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
