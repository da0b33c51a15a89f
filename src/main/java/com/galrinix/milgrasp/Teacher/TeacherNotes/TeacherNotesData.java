/*
 * Holds one notes record both as a Gson mapping of the server's JSON and as a Realm object that
 * can be stored locally. It implements Serializable, so it can also pass through Java
 * serialization. Gson fills the annotated fields by their JSON names. rid has no JSON name and is
 * the Realm primary key, so it stays null after parsing until setRid is called. Every field is a
 * String with a plain getter and setter, so values the server may send as numbers, such as id, are
 * kept as text.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm keeps each field as a column. For an object already stored in Realm, the accessors read
 * and write the database, and a setter called outside a write transaction throws
 * IllegalStateException.
 */
public class TeacherNotesData extends RealmObject implements Serializable {
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("subject_id")
    private String subject_id;
    @Expose
    @SerializedName("chapter_name")
    private String chapter_name;
    @Expose
    @SerializedName("isdayboarder")
    private String isdayboarder;
    @Expose
    @SerializedName("ishostel")
    private String ishostel;


    @Expose
    @SerializedName("chapter_id")
    private String chapter_id;
    @Expose
    @SerializedName("student_barcode")
    private String student_barcode;
    /**
     * The Java name differs from the JSON key, so renaming the field is harmless to parsing but
     * changing the annotation value breaks it.
     */
    @Expose
    @SerializedName("group_name")
    private String groupName;
    @Expose
    @SerializedName("isgroup")
    private String isgroup;
    @Expose
    @SerializedName("featureid")
    private String featureid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("approvalstatus")
    private String approvalstatus;
    @Expose
    @SerializedName("showto")
    private String showto;
    @Expose
    @SerializedName("featureaction")
    private String featureaction;
    @Expose
    @SerializedName("neededby")
    private String neededby;
    @Expose
    @SerializedName("status")
    private String status;


    /**
     * Realm enforces uniqueness here. copyToRealm with an rid that is already stored throws, while
     * copyToRealmOrUpdate or insertOrUpdate replace the stored row. So when two records are given
     * the same rid, only the last one is kept.
     */
    @PrimaryKey
    private String rid;

    /**
     * Server id, separate from rid, and nothing in this class ties the two together.
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The JSON key is "class", a Java keyword, so the field needs another name and the annotation
     * maps it.
     */
    @Expose
    @SerializedName("class")
    private String classdiv;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("notes_name")
    private String notesName;

    @Expose
    @SerializedName("pdfimg")
    private String pdfimg;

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
    @SerializedName("usertype")
    private String usertype;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("pic")
    private String pic;


    /**
     * Realm requires a public no-argument constructor, so this one must stay even if other
     * constructors are added.
     */
    public TeacherNotesData() {
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getIsdayboarder() {
        return isdayboarder;
    }

    public void setIsdayboarder(String isdayboarder) {
        this.isdayboarder = isdayboarder;
    }

    public String getIshostel() {
        return ishostel;
    }

    public void setIshostel(String ishostel) {
        this.ishostel = ishostel;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getStudent_barcode() {
        return student_barcode;
    }

    public void setStudent_barcode(String student_barcode) {
        this.student_barcode = student_barcode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Must be set before the object is first saved, because Realm rejects a change to the primary
     * key of an object already stored.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Returns the value parsed from the JSON "class" key.
     */
    public String getClassdiv() {
        return classdiv;
    }

    public void setClassdiv(String classdiv) {
        this.classdiv = classdiv;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNotesName() {
        return notesName;
    }

    public void setNotesName(String notesName) {
        this.notesName = notesName;
    }

    public String getPdfimg() {
        return pdfimg;
    }

    public void setPdfimg(String pdfimg) {
        this.pdfimg = pdfimg;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public void setIsgroup(String isgroup) {
        this.isgroup = isgroup;
    }

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApprovalstatus() {
        return approvalstatus;
    }

    public void setApprovalstatus(String approvalstatus) {
        this.approvalstatus = approvalstatus;
    }

    public String getShowto() {
        return showto;
    }

    public void setShowto(String showto) {
        this.showto = showto;
    }

    public String getFeatureaction() {
        return featureaction;
    }

    public void setFeatureaction(String featureaction) {
        this.featureaction = featureaction;
    }

    public String getNeededby() {
        return neededby;
    }

    public void setNeededby(String neededby) {
        this.neededby = neededby;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is parsed as text like every other field here, so callers compare it as a string.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
