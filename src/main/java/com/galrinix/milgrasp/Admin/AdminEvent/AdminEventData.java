/*
 * Holds one event record, filled by Gson from the server's JSON and storable through Realm. Every
 * field is a string, counts and flags included, and each field's JSON key is given by its
 * SerializedName. Public getters and setters never touch the fields directly but go through the
 * realmGet$ and realmSet$ pairs. Here those pairs read and write the plain fields. A Realm-managed
 * proxy overrides them to reach the database instead, so the accessors, not the fields, are the
 * way in.
 */
package com.galrinix.milgrasp.Admin.AdminEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A school event, as the server sends it and as cached offline.
 */
public class AdminEventData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminEvent_AdminEventDataRealmProxyInterface {

    /**
     * No field carries Realm's PrimaryKey annotation, so Realm itself enforces no uniqueness on
     * rid or id.
     */
    @SerializedName("rid")
    @Expose
    private String rid;
    /**
     * Every field carries Expose, so the record is read and written in full both by a default Gson
     * and by one built to exclude fields without that annotation.
     */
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
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * fromdate and todate, like pdeadline below, stay as the server's strings; nothing in this
     * class parses or checks them.
     */
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("loginfrom")
    @Expose
    private String loginfrom;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("feature")
    @Expose
    private String feature;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * SerializedName alone ties a field to its JSON key, so renaming the field keeps parsing
     * intact while the value stays the same. For Realm, though, the field name is the stored
     * column name, so a rename changes the stored schema.
     */
    @SerializedName("intrested")
    @Expose
    private String intrested;
    @SerializedName("notintrested")
    @Expose
    private String notintrested;
    @SerializedName("showto")
    @Expose
    private String showto;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    @SerializedName("prequired")
    @Expose
    private String prequired;
    @SerializedName("neededby")
    @Expose
    private String neededby;
    @SerializedName("pdeadline")
    @Expose
    private String pdeadline;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("student")
    @Expose
    private String student;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("forclass")
    @Expose
    private String forclass;
    /**
     * The JSON key is literally "class_", which differs from the form key "class" used when
     * requesting events.
     */
    @SerializedName("class_")
    @Expose
    private String class_;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("featureaction")
    @Expose
    private String featureaction;
    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;
    @SerializedName("youliked")
    @Expose
    private String youliked;
    @SerializedName("youdisliked")
    @Expose
    private String youdisliked;
    /**
     * likecount has no public getter or setter, unlike dislike; outside this class only
     * realmGet$likecount and realmSet$likecount reach it.
     */
    @SerializedName("likecount")
    @Expose
    private String likecount;
    @SerializedName("dislike")
    @Expose
    private String dislike;
    @SerializedName("approval")
    @Expose
    private String approval;
    /**
     * approvedreason and rejectedreason, like approval and approvalstatus, have no public wrappers
     * and are reached only through their realmGet$ and realmSet$ pairs.
     */
    @SerializedName("approvedreason")
    @Expose
    private String approvedreason;
    @SerializedName("rejectedreason")
    @Expose
    private String rejectedreason;

    /**
     * Realm needs a public no-argument constructor, and Gson uses it too when building instances
     * from JSON. Only a Realm proxy instance gets its object context injected here, which its
     * accessors need before they can reach the database.
     */
    public AdminEventData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$rid, so a managed instance returns the stored value rather than the
     * unused local field.
     */
    public String getRid() {
        return realmGet$rid();
    }

    /**
     * On a managed instance this writes to the database, which Realm allows only inside a write
     * transaction.
     */
    public void setRid(String rid) {
        realmSet$rid(rid);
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

    public void setUser(String user) {
        realmSet$user(user);
    }

    /**
     * name, username, fromdate, todate, status and several values below have a getter but no
     * setter. Their values come from Gson, which fills fields by reflection, or from realmSet$
     * calls.
     */
    public String getName() {
        return realmGet$name();
    }

    public String getUsername() {
        return realmGet$username();
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    /**
     * Returns the date string exactly as received; null means the key was absent or null in the
     * JSON.
     */
    public String getFromdate() {
        return realmGet$fromdate();
    }

    public String getTodate() {
        return realmGet$todate();
    }

    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getFeature() {
        return realmGet$feature();
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    /**
     * Like the other values, these come back as strings, so a caller doing arithmetic must parse
     * them and handle null or non-numeric text itself.
     */
    public String getIntrested() {
        return realmGet$intrested();
    }

    public String getNotintrested() {
        return realmGet$notintrested();
    }

    public String getShowto() {
        return realmGet$showto();
    }

    public String getNeededby() {
        return realmGet$neededby();
    }

    public String getPdeadline() {
        return realmGet$pdeadline();
    }

    public String getForclass() {
        return realmGet$forclass();
    }

    /**
     * The underscore avoids Object.getClass(), which is final, so a getter named getClass could
     * not be declared here.
     */
    public String getClass_() {
        return realmGet$class_();
    }

    public void setClass_(String class_) {
        realmSet$class_(class_);
    }

    public String getFeatureid() {
        return realmGet$featureid();
    }

    public String getFeatureaction() {
        return realmGet$featureaction();
    }

    /**
     * Among the reaction values, youliked, youdisliked and dislike have setters while likecount
     * has none, so only these three can be changed through public methods after parsing.
     */
    public String getYouliked() {
        return realmGet$youliked();
    }

    public void setYouliked(String youliked) {
        realmSet$youliked(youliked);
    }

    public String getYoudisliked() {
        return realmGet$youdisliked();
    }

    public void setYoudisliked(String youdisliked) {
        realmSet$youdisliked(youdisliked);
    }

    public String getDislike() {
        return realmGet$dislike();
    }

    public void setDislike(String dislike) {
        realmSet$dislike(dislike);
    }

    /**
     * On an unmanaged object, such as one just built by Gson, these pairs and their fields are the
     * only storage. On a managed object the proxy replaces every pair, so the field is not where
     * the value lives.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Gson never calls these; it sets the fields by reflection, so a freshly parsed object has its
     * fields filled before any accessor runs.
     */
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String value) {
        this.username = value;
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
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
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
    public String realmGet$usertype() {
        return usertype;
    }

    @Override
    public void realmSet$usertype(String value) {
        this.usertype = value;
    }

    /**
     * activity and loginfrom have no getter or setter of their own, so these pairs are the only
     * way to reach them.
     */
    @Override
    public String realmGet$activity() {
        return activity;
    }

    @Override
    public void realmSet$activity(String value) {
        this.activity = value;
    }

    @Override
    public String realmGet$loginfrom() {
        return loginfrom;
    }

    @Override
    public void realmSet$loginfrom(String value) {
        this.loginfrom = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public String realmGet$feature() {
        return feature;
    }

    @Override
    public void realmSet$feature(String value) {
        this.feature = value;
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
    public String realmGet$intrested() {
        return intrested;
    }

    @Override
    public void realmSet$intrested(String value) {
        this.intrested = value;
    }

    @Override
    public String realmGet$notintrested() {
        return notintrested;
    }

    @Override
    public void realmSet$notintrested(String value) {
        this.notintrested = value;
    }

    @Override
    public String realmGet$showto() {
        return showto;
    }

    @Override
    public void realmSet$showto(String value) {
        this.showto = value;
    }

    /**
     * purpose and prequired, like parent and student further down, are reachable only through
     * their pairs; neededby, between them, alone has a public getter.
     */
    @Override
    public String realmGet$purpose() {
        return purpose;
    }

    @Override
    public void realmSet$purpose(String value) {
        this.purpose = value;
    }

    @Override
    public String realmGet$prequired() {
        return prequired;
    }

    @Override
    public void realmSet$prequired(String value) {
        this.prequired = value;
    }

    @Override
    public String realmGet$neededby() {
        return neededby;
    }

    @Override
    public void realmSet$neededby(String value) {
        this.neededby = value;
    }

    @Override
    public String realmGet$pdeadline() {
        return pdeadline;
    }

    @Override
    public void realmSet$pdeadline(String value) {
        this.pdeadline = value;
    }

    @Override
    public String realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(String value) {
        this.parent = value;
    }

    @Override
    public String realmGet$student() {
        return student;
    }

    @Override
    public void realmSet$student(String value) {
        this.student = value;
    }

    /**
     * firstname and lastname are kept apart from name and username, have no public getters, and
     * nothing in this class combines them.
     */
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
    public String realmGet$staff() {
        return staff;
    }

    @Override
    public void realmSet$staff(String value) {
        this.staff = value;
    }

    @Override
    public String realmGet$forclass() {
        return forclass;
    }

    @Override
    public void realmSet$forclass(String value) {
        this.forclass = value;
    }

    @Override
    public String realmGet$class_() {
        return class_;
    }

    @Override
    public void realmSet$class_(String value) {
        this.class_ = value;
    }

    @Override
    public String realmGet$featureid() {
        return featureid;
    }

    @Override
    public void realmSet$featureid(String value) {
        this.featureid = value;
    }

    @Override
    public String realmGet$featureaction() {
        return featureaction;
    }

    @Override
    public void realmSet$featureaction(String value) {
        this.featureaction = value;
    }

    /**
     * approvalstatus is stored next to approval with no public getter; code that needs it has to
     * call this accessor.
     */
    @Override
    public String realmGet$approvalstatus() {
        return approvalstatus;
    }

    @Override
    public void realmSet$approvalstatus(String value) {
        this.approvalstatus = value;
    }

    @Override
    public String realmGet$youliked() {
        return youliked;
    }

    @Override
    public void realmSet$youliked(String value) {
        this.youliked = value;
    }

    @Override
    public String realmGet$youdisliked() {
        return youdisliked;
    }

    @Override
    public void realmSet$youdisliked(String value) {
        this.youdisliked = value;
    }

    /**
     * Returns the stored string unchanged, null included; no count is parsed or defaulted here.
     */
    @Override
    public String realmGet$likecount() {
        return likecount;
    }

    @Override
    public void realmSet$likecount(String value) {
        this.likecount = value;
    }

    @Override
    public String realmGet$dislike() {
        return dislike;
    }

    @Override
    public void realmSet$dislike(String value) {
        this.dislike = value;
    }

    @Override
    public String realmGet$approval() {
        return approval;
    }

    @Override
    public void realmSet$approval(String value) {
        this.approval = value;
    }

    @Override
    public String realmGet$approvedreason() {
        return approvedreason;
    }

    @Override
    public void realmSet$approvedreason(String value) {
        this.approvedreason = value;
    }

    @Override
    public String realmGet$rejectedreason() {
        return rejectedreason;
    }

    /**
     * Like every pair above, this writes only the field; the public getters and setters earlier in
     * the class reach values only through such pairs.
     */
    @Override
    public void realmSet$rejectedreason(String value) {
        this.rejectedreason = value;
    }
}
