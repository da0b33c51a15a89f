/*
 * A featured story that Gson fills from the server's JSON and Realm stores for offline use. Every
 * public getter and setter goes through the realmGet$/realmSet$ accessors rather than touching
 * fields directly. On a Realm-managed object those accessors are overridden to read and write the
 * database, so going through them keeps reads correct whether the object is managed or standalone.
 * The rid field is the Realm primary key, so two stories with the same rid are the same stored
 * row.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A featured story of the school, as the server sends it and as cached offline.
 */
public class AdminFeatureStoryData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminFeatureStoryFinal_AdminFeatureStoryDataRealmProxyInterface {

    /**
     * Underscore-prefixed because "class" is a Java keyword; Gson still maps it from the "class"
     * key.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Primary key. Realm rejects a second object with an equal rid on plain insert, and an
     * update-style copy replaces the existing row. A story whose JSON lacks "rid" keeps the long
     * default 0, so several such stories would collide on 0.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private long rid;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("showto")
    @Expose
    private String showto;
    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * JSON key "sPic" here, unlike the exeat rows, which use "s_pic".
     */
    @SerializedName("sPic")
    @Expose
    private String sPic;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("board")
    @Expose
    private String board;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("studentname")
    @Expose
    private String studentname;

    /**
     * Realm needs a public no-argument constructor. On a proxy instance the call attaches the
     * object to its Realm context before any accessor runs; on a plain instance the check is false
     * and nothing happens.
     */
    public AdminFeatureStoryData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$_class, so a managed story returns the stored value rather than the
     * unused local field.
     */
    public String getClass_() {
        return realmGet$_class();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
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

    public String getUser() {
        return realmGet$user();
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    /**
     * Returns 0 when the server sent no "rid", because the field is a primitive long.
     */
    public long getRid() {
        return realmGet$rid();
    }

    /**
     * On a managed object, changing the primary key after it has been stored is refused by Realm;
     * set it before the object is copied in.
     */
    public void setRid(long rid) {
        realmSet$rid(rid);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public String getFirstname() {
        return realmGet$firstname();
    }

    public String getLastname() {
        return realmGet$lastname();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getDate() {
        return realmGet$date();
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public String getFeatureid() {
        return realmGet$featureid();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public String getAcademicyear() {
        return realmGet$academicyear();
    }

    public String getStudentname() {
        return realmGet$studentname();
    }

    /**
     * The realmGet$/realmSet$ pairs below implement the Realm proxy interface. On a standalone
     * object they simply read and write the fields; a managed proxy overrides them.
     */
    @Override
    public String realmGet$_class() {
        return _class;
    }

    @Override
    public void realmSet$_class(String value) {
        this._class = value;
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
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String value) {
        this.user = value;
    }

    @Override
    public String realmGet$usertype() {
        return usertype;
    }

    @Override
    public void realmSet$usertype(String value) {
        this.usertype = value;
    }

    /**
     * Primitive accessor pair for the key; unlike the String pairs it can never yield null.
     */
    @Override
    public long realmGet$rid() {
        return rid;
    }

    /**
     * Writes the field directly on a standalone object, which is where a new story's key must be
     * set.
     */
    @Override
    public void realmSet$rid(long value) {
        this.rid = value;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$pic(String value) {
        this.pic = value;
    }

    @Override
    public String realmGet$firstname() {
        return firstname;
    }

    @Override
    public void realmSet$firstname(String value) {
        this.firstname = value;
    }

    @Override
    public String realmGet$lastname() {
        return lastname;
    }

    @Override
    public void realmSet$lastname(String value) {
        this.lastname = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String value) {
        this.datetime = value;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public void realmSet$designation(String value) {
        this.designation = value;
    }

    @Override
    public String realmGet$featureid() {
        return featureid;
    }

    @Override
    public void realmSet$featureid(String value) {
        this.featureid = value;
    }

    /**
     * The fields from here down (ip, showto, approvalstatus, name, sPic, branch, board, medium,
     * academicyear, studentname) are stored and restored only through these accessor pairs.
     */
    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String value) {
        this.ip = value;
    }

    @Override
    public String realmGet$showto() {
        return showto;
    }

    @Override
    public void realmSet$showto(String value) {
        this.showto = value;
    }

    @Override
    public String realmGet$approvalstatus() {
        return approvalstatus;
    }

    @Override
    public void realmSet$approvalstatus(String value) {
        this.approvalstatus = value;
    }

    /**
     * Backs getName(); firstname and lastname are kept separately by their own pairs.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$sPic() {
        return sPic;
    }

    @Override
    public void realmSet$sPic(String value) {
        this.sPic = value;
    }

    @Override
    public String realmGet$branch() {
        return branch;
    }

    @Override
    public void realmSet$branch(String value) {
        this.branch = value;
    }

    @Override
    public String realmGet$board() {
        return board;
    }

    @Override
    public void realmSet$board(String value) {
        this.board = value;
    }

    @Override
    public String realmGet$medium() {
        return medium;
    }

    @Override
    public void realmSet$medium(String value) {
        this.medium = value;
    }

    /**
     * Backs getAcademicyear(); it is filled from the "academicyear" key like the other String
     * fields.
     */
    @Override
    public String realmGet$academicyear() {
        return academicyear;
    }

    @Override
    public void realmSet$academicyear(String value) {
        this.academicyear = value;
    }

    /**
     * Backs getStudentname(), which is a different field from name.
     */
    @Override
    public String realmGet$studentname() {
        return studentname;
    }

    @Override
    public void realmSet$studentname(String value) {
        this.studentname = value;
    }
}
