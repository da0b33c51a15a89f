/*
 * One push notification, used both as a Gson target for the notification list in
 * PushNotificationJSONResponse and as a row stored by Realm. Every field is a String, so flags,
 * counts and times arrive and are stored as text, and any parsing is left to callers. Gson fills
 * the annotated fields from the JSON keys named in @SerializedName, while rid is the Realm primary
 * key. Once an instance is managed by Realm, its setters need an open write transaction and its
 * getters must be called on the thread of that Realm.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PushNotificationData extends RealmObject {

    /**
     * Realm identifies stored rows by rid, so two notifications given the same rid are one row to
     * Realm. Unlike every other field here, it carries no Gson annotations.
     */
    @PrimaryKey
    private String rid;
    /**
     * id and notificationid come from two separate JSON keys and are kept side by side; nothing in
     * this class ties one to the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("notificationid")
    @Expose
    private String notificationid;
    @SerializedName("featuretype")
    @Expose
    private String featuretype;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("longmessage")
    @Expose
    private String longmessage;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("users")
    @Expose
    private String users;
    @SerializedName("androidlink")
    @Expose
    private String androidlink;
    @SerializedName("mobileicon")
    @Expose
    private String mobileicon;
    /**
     * isread is text, so read state has to be checked by comparing strings rather than as a
     * boolean.
     */
    @SerializedName("isread")
    @Expose
    private String isread;
    /**
     * timestamp, date and interval are stored exactly as the server sends them, with no parsing or
     * time zone handling here.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("userpic")
    @Expose
    private String userpic;
    @SerializedName("interval")
    @Expose
    private String interval;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("featureaction")
    @Expose
    private String featureaction;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("clickaction")
    @Expose
    private String clickaction;
    @SerializedName("sound")
    @Expose
    private String sound;

    public String getRid() {
        return rid;
    }

    /**
     * Realm does not allow the primary key of a managed object to change, so set rid before the
     * object is copied into Realm.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(String notificationid) {
        this.notificationid = notificationid;
    }

    public String getFeaturetype() {
        return featuretype;
    }

    public void setFeaturetype(String featuretype) {
        this.featuretype = featuretype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobileicon() {
        return mobileicon;
    }

    public void setMobileicon(String mobileicon) {
        this.mobileicon = mobileicon;
    }

    public String getAndroidlink() {
        return androidlink;
    }

    public void setAndroidlink(String androidlink) {
        this.androidlink = androidlink;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getFeatureaction() {
        return featureaction;
    }

    public void setFeatureaction(String featureaction) {
        this.featureaction = featureaction;
    }

}
