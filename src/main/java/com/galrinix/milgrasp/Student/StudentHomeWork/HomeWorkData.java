/*
 * Holds one homework record. Gson fills it from a JSON object through the @SerializedName keys,
 * and Realm stores it locally as a RealmObject keyed on rid. Every value is kept as a String,
 * flags, dates and ratings included, so callers parse or compare them themselves. Apart from
 * getSubDate, each accessor just reads or writes its own field. On a Realm-managed instance those
 * calls go through Realm. Implementing Serializable also lets an instance travel through standard
 * Java serialization.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm stores each persisted field as a column of this class's table. Adding, removing, renaming
 * or retyping a field changes the schema, and existing data then needs a Realm migration or a
 * schema reset before it opens.
 */
public class HomeWorkData extends RealmObject implements Serializable {


    @PrimaryKey
    private String rid;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("pdfimg")
    @Expose
    private String pdfimg;
    @SerializedName("chapter_name")
    @Expose
    private String chapter_name;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pic")
    @Expose
    private String pic;
    /**
     * class is a reserved word in Java, so the field is named _class and mapped back to the JSON
     * key class. It is read and written through two accessor pairs, getClass_/setClass_ and
     * get_class/set_class.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * sub_date here and sub_time further down arrive as separate strings, and this class neither
     * parses nor joins them.
     */
    @SerializedName("sub_date")
    @Expose
    private String subDate;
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
    @SerializedName("isgroup")
    @Expose
    private String isgroup;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("student_submitted_date")
    @Expose
    private String student_submitted_date;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("getstatus")
    @Expose
    private String getstatus;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("star")
    @Expose
    private String star;
    @SerializedName("hide_rating")
    @Expose
    private String hideRating;
    @SerializedName("hide_comments")
    @Expose
    private String hideComments;
    @SerializedName("sub_time")
    @Expose
    private String subTime;
    @SerializedName("allow_after_due_date_submission")
    @Expose
    private String allowAfterDueDateSubmission;
    @SerializedName("student_upload_attachment")
    @Expose
    private String studentUploadAttachment;
    /**
     * The ho_ keys, the stu keys near the end, studentUploadAttachment, videoLink and
     * attachmentLink are all independent strings. This class never derives one from another or
     * checks that they agree.
     */
    @SerializedName("ho_stu_writing")
    @Expose
    private String hoStuWriting;
    @SerializedName("ho_drawing_board")
    @Expose
    private String hoDrawingBoard;
    @SerializedName("ho_link")
    @Expose
    private String hoLink;
    @SerializedName("ho_image")
    @Expose
    private String hoImage;
    @SerializedName("ho_audio")
    @Expose
    private String hoAudio;
    @SerializedName("ho_video")
    @Expose
    private String hoVideo;
    @SerializedName("homework_submission")
    @Expose
    private String homework_submission;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ishostel")
    @Expose
    private String ishostel;
    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;
    @SerializedName("video_link")
    @Expose
    private String videoLink;
    @SerializedName("attachment_link")
    @Expose
    private String attachmentLink;
    /**
     * rating, star, ratingOnPoint and ratingOnStars are four separate keys held as text. Any
     * numeric use needs parsing by the caller, which must allow for null or non-numeric values.
     */
    @SerializedName("rating_on_point")
    @Expose
    private String ratingOnPoint;
    @SerializedName("rating_on_stars")
    @Expose
    private String ratingOnStars;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("student_barcode")
    @Expose
    private String studentBarcode;
    @SerializedName("stuattachment")
    @Expose
    private String stuattachment;
    @SerializedName("howriting")
    @Expose
    private String howriting;
    @SerializedName("stuaudio")
    @Expose
    private String stuaudio;
    @SerializedName("studrawing_board")
    @Expose
    private String studrawingBoard;
    @SerializedName("stuimage")
    @Expose
    private String stuimage;
    @SerializedName("stulink")
    @Expose
    private String stulink;
    @SerializedName("stuvideo")
    @Expose
    private String stuvideo;
    @SerializedName("stuwriting")
    @Expose
    private String stuwriting;


    /**
     * Realm needs a public no-argument constructor to create objects and their proxies. Every
     * field starts null until Gson or a setter fills it.
     */
    public HomeWorkData() {
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }


    public String getPdfimg() {
        return pdfimg;
    }

    public void setPdfimg(String pdfimg) {
        this.pdfimg = pdfimg;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Realm does not allow the primary key of an object it already manages to be changed, so rid
     * has to be set before the object is first saved.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Object.getClass() is final and cannot be overridden, so this getter carries a trailing
     * underscore instead. It shares the _class field with get_class/set_class, so a write through
     * either pair is seen by both.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    /**
     * The only getter that passes its field through CommonValidation.getNonNullStringCustom, with
     * an empty string as the second argument. Every other getter returns its stored value
     * unchanged, so those can return null when the JSON lacked the key.
     */
    public String getSubDate() {
        return CommonValidation.getNonNullStringCustom(subDate,"");
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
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

    /**
     * A second accessor pair over the same _class field as getClass_/setClass_; because they share
     * storage, the two pairs always agree.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getIsgroup() {
        return isgroup;
    }

    public void setIsgroup(String isgroup) {
        this.isgroup = isgroup;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStudent_submitted_date() {
        return student_submitted_date;
    }

    public void setStudent_submitted_date(String student_submitted_date) {
        this.student_submitted_date = student_submitted_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads the field for the JSON key getstatus, which is distinct from status; the doubled get
     * comes from prefixing that key name.
     */
    public String getGetstatus() {
        return getstatus;
    }

    public void setGetstatus(String getstatus) {
        this.getstatus = getstatus;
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

    /**
     * hide_rating and hide_comments are returned as raw strings; what value counts as hidden is
     * decided by the caller.
     */
    public String getHideRating() {
        return hideRating;
    }

    public void setHideRating(String hideRating) {
        this.hideRating = hideRating;
    }

    public String getHideComments() {
        return hideComments;
    }

    public void setHideComments(String hideComments) {
        this.hideComments = hideComments;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    /**
     * Returned as delivered; no check against subDate or subTime is made here.
     */
    public String getAllowAfterDueDateSubmission() {
        return allowAfterDueDateSubmission;
    }

    public void setAllowAfterDueDateSubmission(String allowAfterDueDateSubmission) {
        this.allowAfterDueDateSubmission = allowAfterDueDateSubmission;
    }

    public String getStudentUploadAttachment() {
        return studentUploadAttachment;
    }

    public void setStudentUploadAttachment(String studentUploadAttachment) {
        this.studentUploadAttachment = studentUploadAttachment;
    }

    public String getHoStuWriting() {
        return hoStuWriting;
    }

    public void setHoStuWriting(String hoStuWriting) {
        this.hoStuWriting = hoStuWriting;
    }

    public String getHoDrawingBoard() {
        return hoDrawingBoard;
    }

    public void setHoDrawingBoard(String hoDrawingBoard) {
        this.hoDrawingBoard = hoDrawingBoard;
    }

    public String getHoLink() {
        return hoLink;
    }

    public void setHoLink(String hoLink) {
        this.hoLink = hoLink;
    }

    public String getHoImage() {
        return hoImage;
    }

    public void setHoImage(String hoImage) {
        this.hoImage = hoImage;
    }

    public String getHoAudio() {
        return hoAudio;
    }

    public void setHoAudio(String hoAudio) {
        this.hoAudio = hoAudio;
    }

    public String getHoVideo() {
        return hoVideo;
    }

    public void setHoVideo(String hoVideo) {
        this.hoVideo = hoVideo;
    }

    public String getHomework_submission() {
        return homework_submission;
    }

    public void setHomework_submission(String homework_submission) {
        this.homework_submission = homework_submission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public void setAttachmentLink(String attachmentLink) {
        this.attachmentLink = attachmentLink;
    }

    public String getRatingOnPoint() {
        return ratingOnPoint;
    }

    public void setRatingOnPoint(String ratingOnPoint) {
        this.ratingOnPoint = ratingOnPoint;
    }

    public String getRatingOnStars() {
        return ratingOnStars;
    }

    public void setRatingOnStars(String ratingOnStars) {
        this.ratingOnStars = ratingOnStars;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Plain text from the key student_barcode; no format is enforced.
     */
    public String getStudentBarcode() {
        return studentBarcode;
    }

    public void setStudentBarcode(String studentBarcode) {
        this.studentBarcode = studentBarcode;
    }

    public String getStuattachment() {
        return stuattachment;
    }

    public void setStuattachment(String stuattachment) {
        this.stuattachment = stuattachment;
    }

    public String getHowriting() {
        return howriting;
    }

    public void setHowriting(String howriting) {
        this.howriting = howriting;
    }

    public String getStuaudio() {
        return stuaudio;
    }

    public void setStuaudio(String stuaudio) {
        this.stuaudio = stuaudio;
    }

    public String getStudrawingBoard() {
        return studrawingBoard;
    }

    public void setStudrawingBoard(String studrawingBoard) {
        this.studrawingBoard = studrawingBoard;
    }

    public String getStuimage() {
        return stuimage;
    }

    public void setStuimage(String stuimage) {
        this.stuimage = stuimage;
    }

    public String getStulink() {
        return stulink;
    }

    public void setStulink(String stulink) {
        this.stulink = stulink;
    }

    public String getStuvideo() {
        return stuvideo;
    }

    public void setStuvideo(String stuvideo) {
        this.stuvideo = stuvideo;
    }

    public String getStuwriting() {
        return stuwriting;
    }

    /**
     * Like every setter here, on an object already managed by Realm this must run inside a write
     * transaction, or Realm throws; on an unmanaged instance it simply sets the field.
     */
    public void setStuwriting(String stuwriting) {
        this.stuwriting = stuwriting;
    }
}
