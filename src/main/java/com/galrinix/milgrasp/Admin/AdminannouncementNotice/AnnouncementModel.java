/*
 * A Serializable record of one announcement that Gson maps to and from JSON by the @SerializedName
 * keys. It holds the title, description, video link, audio and file attachments, author and
 * timestamp, and the audience fields: class, designation, student, hostel, house and boarding
 * flags. It also holds display names and a picture. Each constructor fills a different subset of
 * the fields, and every field it skips stays null until a setter or Gson sets it. Every field
 * carries @Expose, so the mapping is the same whether or not Gson is built to require that
 * annotation.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * There is no serialVersionUID, so Java serialization derives one from the class shape. Adding or
 * changing fields stops older serialized instances from being read back.
 */
public class AnnouncementModel implements Serializable {

    /**
     * No constructor sets this or the other four "withline" fields, so they arrive only through
     * Gson or their setters.
     */
    @SerializedName("designationwithline")
    @Expose
    private String designationwithline;
    @SerializedName("studentwithline")
    @Expose
    private String studentwithline;
    @SerializedName("hostelwithline")
    @Expose
    private String hostelwithline;
    @SerializedName("housewithline")
    @Expose
    private String housewithline;
    @SerializedName("classwithline")
    @Expose
    private String classwithline;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("video_link")
    @Expose
    private String videoLink;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    /**
     * Like the "withline" fields, ip is set only through Gson or setIp.
     */
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("attach_audio")
    @Expose
    private String attachAudio;
    /**
     * The JSON key uses this exact mixed casing. Gson matches names case-sensitively, so changing
     * either the key or the JSON breaks the mapping.
     */
    @SerializedName("fIle_attachment")
    @Expose
    private String fIleAttachment;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("stdfullname")
    @Expose
    private String stdfullname;
    @SerializedName("des_fullname")
    @Expose
    private String des_fullname;
    /**
     * "class" is a Java keyword, so the field is named _class and mapped back to the JSON key
     * "class".
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * The boarding flags stay as strings, holding whatever text the JSON carries; nothing here
     * converts them to booleans.
     */
    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;
    @SerializedName("isboarder")
    @Expose
    private String isboarder;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("student")
    @Expose
    private String student;
    @SerializedName("hostel")
    @Expose
    private String hostel;
    @SerializedName("house")
    @Expose
    private String house;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    /**
     * This holds a local File rather than text, and it is set only through setDevicepath or Gson.
     * File is Serializable, so Java serialization of the model still works.
     */
    @SerializedName("devicepath")
    @Expose
    private File devicepath;
    /**
     * Set only by the constructors that take a trailing pic argument, or by setPic.
     */
    @SerializedName("pic")
    @Expose
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDes_fullname() {
        return des_fullname;
    }

    public void setDes_fullname(String des_fullname) {
        this.des_fullname = des_fullname;
    }

    public String getStdfullname() {
        return stdfullname;
    }

    public void setStdfullname(String stdfullname) {
        this.stdfullname = stdfullname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public File getDevicepath() {
        return devicepath;
    }

    public void setDevicepath(File devicepath) {
        this.devicepath = devicepath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getStudentwithline() {
        return studentwithline;
    }

    public void setStudentwithline(String studentwithline) {
        this.studentwithline = studentwithline;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getHostelwithline() {
        return hostelwithline;
    }

    public void setHostelwithline(String hostelwithline) {
        this.hostelwithline = hostelwithline;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getHousewithline() {
        return housewithline;
    }

    public void setHousewithline(String housewithline) {
        this.housewithline = housewithline;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getIsboarder() {
        return isboarder;
    }

    public void setIsboarder(String isboarder) {
        this.isboarder = isboarder;
    }

    public String getIsdayboarder() {
        return isdayboarder;
    }

    public void setIsdayboarder(String isdayboarder) {
        this.isdayboarder = isdayboarder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClasswithline() {
        return classwithline;
    }

    public void setClasswithline(String classwithline) {
        this.classwithline = classwithline;
    }

    /**
     * The getter is named getClass_ because Object.getClass() is final, so a no-argument getClass
     * cannot be declared here.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getDesignationwithline() {
        return designationwithline;
    }

    public void setDesignationwithline(String designationwithline) {
        this.designationwithline = designationwithline;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public String getAttachAudio() {
        return attachAudio;
    }

    public void setAttachAudio(String attachAudio) {
        this.attachAudio = attachAudio;
    }

    public String getFIleAttachment() {
        return fIleAttachment;
    }

    public void setFIleAttachment(String fIleAttachment) {
        this.fIleAttachment = fIleAttachment;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * The parameter order differs from the field order: isboarder comes third and _class sixth.
     * All parameters are Strings, so swapped arguments still compile.
     */
    public AnnouncementModel(String featureid, String id, String isboarder, String isdayboarder,
                             String title, String _class, String designation, String description,
                             String videoLink, String timestamp, String user, String attachAudio,
                             String fIleAttachment, String usertype) {
        this.featureid = featureid;
        this.id = id;
        this._class = _class;
        this.isboarder = isboarder;
        this.isdayboarder = isdayboarder;
        this.title = title;
        this.designation = designation;
        this.description = description;
        this.videoLink = videoLink;
        this.timestamp = timestamp;
        this.user = user;
        this.attachAudio = attachAudio;
        this.fIleAttachment = fIleAttachment;
        this.usertype = usertype;
    }
    /**
     * Identical to the 14-argument constructor, plus pic.
     */
    public AnnouncementModel(String featureid, String id, String isboarder, String isdayboarder,
                             String title, String _class, String designation, String description,
                             String videoLink, String timestamp, String user, String attachAudio,
                             String fIleAttachment, String usertype,String pic) {
        this.featureid = featureid;
        this.id = id;
        this._class = _class;
        this.isboarder = isboarder;
        this.isdayboarder = isdayboarder;
        this.title = title;
        this.designation = designation;
        this.description = description;
        this.videoLink = videoLink;
        this.timestamp = timestamp;
        this.user = user;
        this.attachAudio = attachAudio;
        this.fIleAttachment = fIleAttachment;
        this.usertype = usertype;
        this.pic=pic;
    }

    /**
     * Adds the names and the student, hostel and house audience fields. The order is featureid,
     * fullname, stdfullname, id, student, hostel, house, then the rest, with des_fullname last.
     */
    public AnnouncementModel(String featureid, String fullname,String stdfullname,String id,
                             String student, String hostel, String house, String isboarder,
                             String isdayboarder, String title, String _class, String designation,
                             String description, String videoLink, String timestamp, String user,
                             String attachAudio, String fIleAttachment, String usertype, String des_fullname) {
        this.featureid = featureid;
        this.fullname = fullname;
        this.stdfullname = stdfullname;
        this.id = id;
        this.student = student;
        this.hostel = hostel;
        this.house = house;
        this.isboarder = isboarder;
        this.isdayboarder = isdayboarder;
        this.title = title;
        this._class = _class;
        this.designation = designation;
        this.description = description;
        this.videoLink = videoLink;
        this.timestamp = timestamp;
        this.user = user;
        this.attachAudio = attachAudio;
        this.fIleAttachment = fIleAttachment;
        this.usertype = usertype;
        this.des_fullname = des_fullname;
    }
    /**
     * Identical to the 20-argument constructor, plus pic.
     */
    public AnnouncementModel(String featureid, String fullname,String stdfullname,String id,
                             String student, String hostel, String house, String isboarder,
                             String isdayboarder, String title, String _class, String designation,
                             String description, String videoLink, String timestamp, String user,
                             String attachAudio, String fIleAttachment, String usertype, String des_fullname,String pic) {
        this.featureid = featureid;
        this.fullname = fullname;
        this.stdfullname = stdfullname;
        this.id = id;
        this.student = student;
        this.hostel = hostel;
        this.house = house;
        this.isboarder = isboarder;
        this.isdayboarder = isdayboarder;
        this.title = title;
        this._class = _class;
        this.designation = designation;
        this.description = description;
        this.videoLink = videoLink;
        this.timestamp = timestamp;
        this.user = user;
        this.attachAudio = attachAudio;
        this.fIleAttachment = fIleAttachment;
        this.usertype = usertype;
        this.des_fullname = des_fullname;
        this.pic = pic;
    }

    /**
     * Unlike the others, this one starts with timestamp and user. It leaves id, featureid,
     * usertype and every audience field null.
     */
    public AnnouncementModel(String timestamp, String user, String title, String description, String videoLink, String attachAudio, String fIleAttachment,String pic) {
        this.title = title;
        this.description = description;
        this.videoLink = videoLink;
        this.timestamp = timestamp;
        this.user = user;
        this.attachAudio = attachAudio;
        this.fIleAttachment = fIleAttachment;
        this.pic = pic;
    }
}
