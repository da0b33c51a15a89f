/*
 * Realm-persisted model for one discussion topic, with its fields bound from JSON keys through
 * Gson's @SerializedName. Counts and flags such as likes and youliked are kept as strings exactly
 * as received. rid is the Realm primary key and, unlike the other fields, carries no JSON mapping.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminDiscussionData extends RealmObject {
    @PrimaryKey
    private String rid;
    /**
     * featureid and id are separate keys in the response and both are kept as strings.
     */
    @Expose
    @SerializedName("featureid")
    private String featureid;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Kept as the raw string from the response; this class does no date parsing.
     */
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("usertype")
    private String usertype;
    @Expose
    @SerializedName("pic")
    private String pic;
    /**
     * staff holds the designations a topic targets, matching the staff field that addTopic sends.
     */
    @Expose
    @SerializedName("staff")
    private String staff;
    /**
     * like and dislike are counts stored as strings, so callers must parse them before doing
     * arithmetic.
     */
    @Expose
    @SerializedName("like")
    private String like;
    @Expose
    @SerializedName("dislike")
    private String dislike;
    /**
     * The field is named commentDisable but maps to the JSON key comment_disable.
     */
    @Expose
    @SerializedName("comment_disable")
    private String commentDisable;
    /**
     * youliked and youdisliked are per-user flags as strings, in whatever form the server sends
     * them.
     */
    @Expose
    @SerializedName("youliked")
    private String youliked;
    @Expose
    @SerializedName("youdisliked")
    private String youdisliked;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getClass_ and get_class below read the same _class field, so either setter changes what both
     * getters return.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getDislike() {
        return dislike;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public String getCommentDisable() {
        return commentDisable;
    }

    public void setCommentDisable(String commentDisable) {
        this.commentDisable = commentDisable;
    }

    public String getYouliked() {
        return youliked;
    }

    public void setYouliked(String youliked) {
        this.youliked = youliked;
    }

    public String getYoudisliked() {
        return youdisliked;
    }

    public void setYoudisliked(String youdisliked) {
        this.youdisliked = youdisliked;
    }

    /**
     * Second accessor pair for _class, equivalent to getClass_ and setClass_.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

}
