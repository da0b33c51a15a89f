/*
 * Holds one featured-story record in two roles at once: Gson fills its annotated fields from the
 * server's JSON, and as a RealmObject the same instance can be stored in the local Realm database.
 * Every field is a String, so dates, ids and image paths arrive and are kept as raw text with no
 * parsing or checks. The accessors only read and write the fields. The rid field is the Realm
 * primary key and is the only field without Gson annotations.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StudentFeaturedStoryData extends RealmObject {


    /**
     * Realm identifies stored rows by rid, so it must be unique among stored records; a second
     * object with the same key is rejected or overwrites the first, depending on the insert call.
     * It has no Expose annotation, so when Gson is set to honour Expose it is never taken from the
     * JSON and has to be set before the object is stored.
     */
    @PrimaryKey
    private String rid;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * The JSON key is "class", a Java keyword, so the field cannot take that name.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("studentname")
    @Expose
    private String studentname;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getStudentname() {
        return studentname;
    }
    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Named getClass_ because getClass is already a final method of Object and cannot be
     * redeclared here.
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

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
