/*
 * Model of one class diary entry that does three jobs: Gson fills it from the class diary replies
 * through the @SerializedName keys, it extends RealmObject so it can be stored in Realm, and it is
 * Serializable so a whole entry can travel in an Intent extra to StudentClassDiaryDetailView.
 * Readers go through the getters, and the only mutator is setId.
 */
package com.galrinix.milgrasp.Student.StudentClassDiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * One class diary entry of the student's class (getallclassdiaryparent/ and the class diary list),
 * kept in Realm and handed to the detail view as the "classDiaryData" extra.
 */
public class StudentClassDiaryModel extends RealmObject implements Serializable {
    /**
     * "class" is a Java keyword, so the field is _class and the getter is get_class(); the detail
     * view shows it as the class-division text.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    /**
     * The detail view appends this in parentheses after the subject unless it is null or "NA".
     */
    @SerializedName("group_name")
    @Expose
    private String group_name;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * HTML text; the detail view renders it in a WebView only when it is non-null.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("homework")
    @Expose
    private String homework;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;
    @SerializedName("ishostel")
    @Expose
    private String ishostel;
    /**
     * Shown as the due date in the detail view, or blank when null.
     */
    @SerializedName("submission_date")
    @Expose
    private String submissionDate;
    @SerializedName("fdate")
    @Expose
    private String fdate;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Passed unchanged to ClassDiaryCommon.setDownload, which sets up the download button.
     */
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Teacher picture path or name, loaded through CommonPicasso in the detail view.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    /**
     * HTML like description, and shown the same way when non-null.
     */
    @SerializedName("classwork")
    @Expose
    private String classwork;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    @SerializedName("for_date")
    @Expose
    private String forDate;
    @SerializedName("id")
    @Expose
    private String id;

    public String getAttachment() {
        return attachment;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getClasswork() {
        return classwork;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getHomework() {
        return homework;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUsertype() {
        return usertype;
    }

    public String get_class() {
        return _class;
    }

    /**
     * The only setter, so the id is the one value that can be changed after Gson has filled the
     * object.
     */
    public void setId(String id) {
        this.id = id;
    }
}
