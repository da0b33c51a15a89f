/*
 * Serves both as the Gson model for holiday replies and as a Realm object for the offline cache.
 * Every public getter and setter goes through a realmGet$ or realmSet$ accessor instead of
 * touching the field. A managed Realm proxy overrides those accessors to read and write the
 * database, so the public methods work for cached objects as well. On an unmanaged instance, such
 * as one Gson creates, the accessors simply return or set the field.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A holiday (for students or staff), as the server sends it and as cached offline.
 */
public class AdminHolidayData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminHoliday_AdminHolidayDataRealmProxyInterface {

    /** The field the lists filter on: the class or designation a holiday is for. */
    public static final String NAME = "classordesignation";

    /**
     * Realm stores every field declared here, so renaming or adding one changes the cached schema
     * as well as the JSON mapping.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * rid is the Realm primary key, so two cached holidays can never share a rid value.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    /**
     * trimmeddate is the form the list rows display. fromdate and todate are sent to the detail
     * screen separately.
     */
    @SerializedName("trimmeddate")
    @Expose
    private String trimmeddate;
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is the reply's value. The list adapter sends its own constructor value as hol instead.
     */
    @SerializedName("holidayfor")
    @Expose
    private String holidayfor;
    /**
     * NAME holds this field's name as a string, so a rename has to change the constant too.
     */
    @SerializedName("classordesignation")
    @Expose
    private String classordesignation;
    /**
     * fromdate1 and todate1 have no public getter or setter; only the realm accessors reach them.
     */
    @SerializedName("fromdate1")
    @Expose
    private String fromdate1;
    @SerializedName("todate1")
    @Expose
    private String todate1;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("datetime")
    @Expose
    private String datetime;

    /**
     * Realm requires a public no-argument constructor. When the instance is a managed proxy, its
     * Realm context is injected before any field is read.
     */
    public AdminHolidayData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating to realmGet$ rather than returning the field lets a proxy's override take effect.
     */
    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getTrimmeddate() {
        return realmGet$trimmeddate();
    }

    public void setTrimmeddate(String trimmeddate) {
        realmSet$trimmeddate(trimmeddate);
    }

    public String getFromdate() {
        return realmGet$fromdate();
    }

    public void setFromdate(String fromdate) {
        realmSet$fromdate(fromdate);
    }

    public String getTodate() {
        return realmGet$todate();
    }

    public void setTodate(String todate) {
        realmSet$todate(todate);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * holidayfor has a getter but no public setter, so it is set only by Gson or through
     * realmSet$holidayfor.
     */
    public String getHolidayfor() {
        return realmGet$holidayfor();
    }

    public String getClassordesignation() {
        return realmGet$classordesignation();
    }

    public void setClassordesignation(String classordesignation) {
        realmSet$classordesignation(classordesignation);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    /**
     * Plain field access for unmanaged objects. Each pair below is the point a managed proxy
     * overrides.
     */
    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String value) {
        this.user = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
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
    public String realmGet$trimmeddate() {
        return trimmeddate;
    }

    @Override
    public void realmSet$trimmeddate(String value) {
        this.trimmeddate = value;
    }

    @Override
    public String realmGet$fromdate() {
        return fromdate;
    }

    @Override
    public void realmSet$fromdate(String value) {
        this.fromdate = value;
    }

    @Override
    public String realmGet$todate() {
        return todate;
    }

    @Override
    public void realmSet$todate(String value) {
        this.todate = value;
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
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public String realmGet$holidayfor() {
        return holidayfor;
    }

    @Override
    public void realmSet$holidayfor(String value) {
        this.holidayfor = value;
    }

    @Override
    public String realmGet$classordesignation() {
        return classordesignation;
    }

    @Override
    public void realmSet$classordesignation(String value) {
        this.classordesignation = value;
    }

    @Override
    public String realmGet$fromdate1() {
        return fromdate1;
    }

    @Override
    public void realmSet$fromdate1(String value) {
        this.fromdate1 = value;
    }

    @Override
    public String realmGet$todate1() {
        return todate1;
    }

    @Override
    public void realmSet$todate1(String value) {
        this.todate1 = value;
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
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String value) {
        this.datetime = value;
    }
}
