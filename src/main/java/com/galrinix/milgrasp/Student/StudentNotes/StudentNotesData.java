/*
 * Realm model and Gson mapping for one notes or worksheet row. Each annotated field is filled from
 * the JSON key named in its annotation. rid carries no JSON annotation and is set through setRid.
 * Apart from rid, the class has only getters, so a row is read exactly as received.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One note or worksheet row of Get/query/NotesAdv/ and Get/query/Worksheet/, also kept offline in
 * Realm (CommonRealmAdmin.student_notes / student_worksheet) under rid.
 */
public class StudentNotesData extends RealmObject {
    /**
     * Realm primary key, so two rows with the same rid cannot coexist in one Realm.
     */
    @PrimaryKey
    private String rid;
    /**
     * Maps the JSON key "class", which as a Java keyword cannot be used as a field name.
     */
    @Expose
    @SerializedName("class")
    private String classdiv;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("chapter_name")
    private String chapter_name;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("notes_name")
    private String notesName;
    @Expose
    @SerializedName("pdfimg")
    private String pdfimg;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("usertype")
    private String usertype;
    @Expose
    @SerializedName("isgroup")
    private String isgroup;
    @Expose
    @SerializedName("group_name")
    private String groupName;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Realm requires a public no-argument constructor to create managed instances.
     */
    public StudentNotesData() {
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getClassdiv() {
        return classdiv;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public String getNotesName() {
        return notesName;
    }

    public String getPdfimg() {
        return pdfimg;
    }

    public String getPic() {
        return pic;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRid() {
        return rid;
    }

    public String getSubject() {
        return subject;
    }

    public String getUser() {
        return user;
    }

    public String getUsertype() {
        return usertype;
    }

    /**
     * The only mutator, used to give the row its Realm primary key.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }
}
