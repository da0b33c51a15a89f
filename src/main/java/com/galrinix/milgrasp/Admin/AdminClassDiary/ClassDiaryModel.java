/*
 * Holds one class diary entry as the server sends it, with every JSON key mapped to a String field
 * through @SerializedName. Extending RealmObject lets the same class be stored with Realm, and
 * Serializable lets it be passed whole through an Intent or Bundle. Gson fills the fields
 * directly, and every getter returns the raw value, so any field may be null. ClassDiaryDetailView
 * replaces nulls with display defaults before showing them.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class ClassDiaryModel extends RealmObject implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    /**
     * "class" is a Java keyword, so the JSON key is mapped to _class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("for_date")
    @Expose
    private String forDate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as text; the detail view passes it through ClassDiaryCommon.isYes instead of treating
     * it as a boolean.
     */
    @SerializedName("ishostel")
    @Expose
    private String ishostel;
    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;
    /**
     * Together with description, shown in a WebView by the detail view only when non-empty.
     */
    @SerializedName("classwork")
    @Expose
    private String classwork;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * When null or empty, and the diary type is not "general", the detail view hides the homework
     * row. submissionDate behaves the same for its row.
     */
    @SerializedName("homework")
    @Expose
    private String homework;
    @SerializedName("submission_date")
    @Expose
    private String submissionDate;
    /**
     * Passed unchanged to ClassDiaryCommon.setDownload, which configures the download button from
     * it.
     */
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Loaded as the teacher's picture at 70 by 70; a null becomes "-" before loading.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * A null chapter name hides the chapter row in the detail view.
     */
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    /**
     * A null value or "NA" in any case means no group, and the subject is shown without a
     * bracketed group suffix.
     */
    @SerializedName("group_name")
    @Expose
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * Realm requires a public no-argument constructor. Gson can also use it when creating
     * instances.
     */
    public ClassDiaryModel() {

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

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    /**
     * Returns the value from the JSON "class" key.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getForDate() {
        return forDate;
    }

    public void setForDate(String forDate) {
        this.forDate = forDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIshostel() {
        return ishostel;
    }

    public void setIshostel(String ishostel) {
        this.ishostel = ishostel;
    }

    public String getIsdayboarder() {
        return isdayboarder;
    }

    public void setIsdayboarder(String isdayboarder) {
        this.isdayboarder = isdayboarder;
    }

    public String getClasswork() {
        return classwork;
    }

    public void setClasswork(String classwork) {
        this.classwork = classwork;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The detail view shows this value as given, and shows nothing when it is null.
     */
    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }


}
