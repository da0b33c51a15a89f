/*
 * Holds one student's record for a homework as returned by the server, and extends RealmObject so
 * Realm can store it. Gson fills the annotated fields from the JSON keys named in @SerializedName.
 * isSelected and fill carry no annotations and get their values only through their setters. Every
 * accessor returns or replaces its field unchanged, with no validation, so any field may be null
 * when its key is absent from the response.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm needs a no-argument constructor, and this class relies on Java's implicit one. Adding a
 * constructor with arguments therefore requires declaring an empty one as well.
 */
public class AdminStudentAssignmentData extends RealmObject {

    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("rollno")
    @Expose
    private String rollno;
    /**
     * Named _class because class is a Java keyword; the JSON key stays "class".
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("home_work_id")
    @Expose
    private String homeWorkId;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
    /**
     * The submitted date is a plain string in whatever format the server sends, and nothing here
     * parses it.
     */
    @SerializedName("actual_homework_submitted_date")
    @Expose
    private String actualHomeworkSubmittedDate;

    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * The key "student_stutus" must match the server's spelling exactly, or the field stays null.
     */
    @SerializedName("student_stutus")
    @Expose
    private String student_stutus;

    /**
     * Selection flag with no JSON mapping; it gets its value from setSelected, not from the
     * response.
     */
    private boolean isSelected;
    @SerializedName("sth_id")
    @Expose
    private String sth_id;

    /**
     * Remark text held under the field name fill but exposed as getFillRemark and setFillRemark.
     * It is separate from remark, which comes from JSON.
     */
    private String fill;
    /**
     * rating and star are kept as strings exactly as sent, with no conversion to numbers.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("star")
    @Expose
    private String star;
    /**
     * The seven submission-type fields, from attachment to video, are stored as raw strings that
     * this class never interprets.
     */
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("writing")
    @Expose
    private String writing;
    @SerializedName("drawing_board")
    @Expose
    private String drawingBoard;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("audio")
    @Expose
    private String audio;
    @SerializedName("video")
    @Expose
    private String video;

    public String getFillRemark() {
        return fill;
    }

    public void setFillRemark(String fill) {
        this.fill = fill;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Accessor names such as getsPic and get_class follow the field names rather than the usual
     * bean naming, so callers must use them as written.
     */
    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getActualHomeworkSubmittedDate() {
        return actualHomeworkSubmittedDate;
    }

    public void setActualHomeworkSubmittedDate(String actualHomeworkSubmittedDate) {
        this.actualHomeworkSubmittedDate = actualHomeworkSubmittedDate;
    }

    /**
     * False on a new object until setSelected is called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStudent_stutus() {
        return student_stutus;
    }

    public void setStudent_stutus(String student_stutus) {
        this.student_stutus = student_stutus;
    }

    public String getSth_id() {
        return sth_id;
    }

    public void setSth_id(String sth_id) {
        this.sth_id = sth_id;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getWriting() {
        return writing;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }

    public String getDrawingBoard() {
        return drawingBoard;
    }

    public void setDrawingBoard(String drawingBoard) {
        this.drawingBoard = drawingBoard;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
