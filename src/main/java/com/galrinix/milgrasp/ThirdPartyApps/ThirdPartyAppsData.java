/*
 * Holds one third-party app entry, which Gson fills from JSON and Realm can store with pid as its
 * primary key. Each public getter and setter goes through a realmGet$ or realmSet$ accessor
 * instead of touching the field directly. On a plain object these accessors read and write the
 * fields, and a Realm proxy subclass can replace them so that values come from the database. The
 * constructor attaches the Realm object context when the instance is such a proxy. Every field is
 * a String except pid.
 */
package com.galrinix.milgrasp.ThirdPartyApps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ThirdPartyAppsData extends RealmObject
        implements com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxyInterface {

    /**
     * Text id from the JSON, stored apart from pid; it can be read back only through realmGet$id,
     * since getId returns pid.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("appname")
    @Expose
    private String appname;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("packagename")
    @Expose
    private String packagename;
    /**
     * Kept as the raw text the server sends, not converted to a boolean.
     */
    @SerializedName("isactivity")
    @Expose
    private String isactivity;
    @SerializedName("activityname")
    @Expose
    private String activityname;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("iconlink")
    @Expose
    private String iconlink;

    /**
     * Primary key: Realm indexes it and allows one stored object per value, so two entries with
     * the same pid cannot both be saved as separate rows. Gson fills it from "pid", and an entry
     * without that key gets 0.
     */
    @Expose
    @SerializedName("pid")
    @PrimaryKey
    private long pid;

    /**
     * Realm creates proxy subclasses of this class; when this instance is one, the object context
     * is injected before any accessor runs. For a plain object the check fails and nothing
     * happens.
     */
    public ThirdPartyAppsData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getPid() {
        // Reads through the accessor, so a managed proxy can return the stored value.
        return realmGet$pid();
    }

    public void setPid(long pid) {
        realmSet$pid(pid);
    }

    // Returns the primary key (pid), not the string id
    public long getId() {

        return realmGet$pid();
    }

    /**
     * Writes the text id, which is a different field from the pid that getId returns: after
     * setId("7"), getId still returns the old pid.
     */
    public void setId(String id) {
        realmSet$id(id);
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

    public String getAppname() {
        return realmGet$appname();
    }

    public void setAppname(String appname) {
        realmSet$appname(appname);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getPackagename() {
        return realmGet$packagename();
    }

    public void setPackagename(String packagename) {
        realmSet$packagename(packagename);
    }

    public String getIsactivity() {
        return realmGet$isactivity();
    }

    public void setIsactivity(String isactivity) {
        realmSet$isactivity(isactivity);
    }

    public String getActivityname() {
        return realmGet$activityname();
    }

    public void setActivityname(String activityname) {
        realmSet$activityname(activityname);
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

    public String getIconlink() {
        return realmGet$iconlink();
    }

    public void setIconlink(String iconlink) {
        realmSet$iconlink(iconlink);
    }

    /**
     * Accessors required by the Realm proxy interface. On an unmanaged object they are the only
     * code that touches the fields, and every public getter and setter above goes through them.
     */
    @Override
    public String realmGet$academicyear() {
        return academicyear;
    }

    @Override
    public String realmGet$activityname() {
        return activityname;
    }

    @Override
    public String realmGet$appname() {
        return appname;
    }

    @Override
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$iconlink() {
        return iconlink;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public String realmGet$isactivity() {
        return isactivity;
    }

    @Override
    public String realmGet$packagename() {
        return packagename;
    }

    @Override
    public long realmGet$pid() {
        return pid;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    /**
     * Setters only assign the field here, with no validation or copying, so a null string is
     * stored as null.
     */
    @Override
    public void realmSet$academicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    @Override
    public void realmSet$activityname(String activityname) {
        this.activityname = activityname;
    }

    @Override
    public void realmSet$appname(String appname) {
        this.appname = appname;
    }

    @Override
    public void realmSet$branch(String branch) {
        this.branch = branch;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$iconlink(String iconlink) {
        this.iconlink = iconlink;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public void realmSet$isactivity(String isactivity) {
        this.isactivity = isactivity;
    }

    @Override
    public void realmSet$packagename(String packagename) {
        this.packagename = packagename;
    }

    @Override
    public void realmSet$pid(long pid) {
        this.pid = pid;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }
}
