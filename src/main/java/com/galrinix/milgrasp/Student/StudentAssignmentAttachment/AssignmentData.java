/*
 * Defines a flat record for one assignment entry that is both read from JSON by Gson and stored as
 * a Realm object. Gson fills the annotated fields using their JSON keys. Code holding an instance
 * then reads or changes values through the plain getters and setters, and Realm persists the
 * object under the rid key. Every value is kept as a String, so any number, flag or date parsing
 * is left to the callers. The class also implements Serializable, so the same object can go
 * through standard Java serialization.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AssignmentData extends RealmObject implements Serializable
{
    /**
     * Holds the "id" value from JSON. It is not the Realm primary key, so two stored objects may
     * share the same id as long as their rid values differ.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @PrimaryKey
    private String rid;
    @SerializedName("pic")
    @Expose
    private String pic;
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
     * Gson reads a JSON number or boolean into one of these String fields as its text form. A JSON
     * object or array under the same key makes parsing fail instead.
     */
    @SerializedName("sub_date")
    @Expose
    private String subDate;


    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Both status and getstatus below are separate String fields filled from different JSON keys.
     * Neither one is derived from the other here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isgroup")
    @Expose
    private String isgroup;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("student_submitted_date")
    @Expose
    private String student_submitted_date;
    @SerializedName("chapter_name")
    @Expose
    private String chapter_name;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * The JSON key is literally "getstatus", so the generated-style accessor names become
     * getGetstatus and setGetstatus.
     */
    @SerializedName("getstatus")
    @Expose
    private String getstatus;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("homework_submission")
    @Expose
    private String homework_submission;

    /**
     * Kept separate from rating above and from ratingOnPoint and ratingOnStars further down. Each
     * comes from its own JSON key, and this class never reconciles them.
     */
    @SerializedName("star")
    @Expose
    private String star;
    /**
     * The hide flags are plain Strings, not booleans. Callers compare them to whatever text the
     * server sends, and a missing key leaves them null.
     */
    @SerializedName("hide_rating")
    @Expose
    private  String hideRating;
    @SerializedName("hide_comments")
    @Expose
    private  String hideComments;
    @SerializedName("sub_time")
    @Expose
    private String subTime;
    @SerializedName("allow_after_due_date_submission")
    @Expose
    private String allowAfterDueDateSubmission;


    @SerializedName("student_upload_attachment")
    @Expose
    private String studentUploadAttachment;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ishostel")
    @Expose
    private String ishostel;
    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;
    @SerializedName("stuwriting")
    @Expose
    private String stuwriting;
    @SerializedName("studrawing_board")
    @Expose
    private String studrawingBoard;
    @SerializedName("stulink")
    @Expose
    private String stulink;
    @SerializedName("stuimage")
    @Expose
    private String stuimage;
    @SerializedName("stuaudio")
    @Expose
    private String stuaudio;
    @SerializedName("stuvideo")
    @Expose
    private String stuvideo;

    /**
     * The ho-prefixed fields and the stu-prefixed fields above are filled independently from their
     * own JSON keys. Nothing in this class links or copies one set into the other.
     */
    @SerializedName("howriting")
    @Expose
    private String howriting;

    @SerializedName("video_link")
    @Expose
    private String videoLink;
    @SerializedName("ho_audio")
    @Expose
    private String hoAudio;
    @SerializedName("ho_image")
    @Expose
    private String hoImage;
    @SerializedName("ho_video")
    @Expose
    private String hoVideo;
    @SerializedName("ho_drawing_board")
    @Expose
    private String hoDrawingBoard;
    @SerializedName("ho_link")
    @Expose
    private String hoLink;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("stuattachment")
    @Expose
    private String stuattachment;
    @SerializedName("pdfimg")
    @Expose
    private String pdfimg;
    @SerializedName("rating_on_point")
    @Expose
    private String ratingOnPoint;
    @SerializedName("rating_on_stars")
    @Expose
    private String ratingOnStars;
    @SerializedName("student_barcode")
    @Expose
    private String studentBarcode;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("attachment_link")
    @Expose
    private String attachmentLink;
    /**
     * Declared last among the fields but exposed with its accessors in the middle of the accessor
     * list. The order of accessors has no effect on Gson or Realm.
     */
    @SerializedName("ho_stu_writing")
    @Expose
    private String hoStuWriting;

    /**
     * Any of these getters returns null when the JSON lacked the key or the object was built by
     * hand without setting it. Callers must handle null before parsing or comparing.
     */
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

    /**
     * When the object is managed by Realm, this setter and every other setter here must run inside
     * a write transaction, or Realm throws. On an unmanaged copy, the setters only change the Java
     * field.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Set this before the object is copied into Realm. Changing the primary key of an object Realm
     * already manages is refused by Realm.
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
     * getClass_ and setClass_ read and write the same _class field as get_class and set_class
     * further down. A value set through either pair is visible through the other.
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

    
    public String getSubDate() {
        return subDate;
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
     * This is the second accessor pair for _class, identical in effect to getClass_ and setClass_.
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

    
    /**
     * Stored alongside subDate, subTime and datetime as unparsed text. Any comparison between
     * these dates needs the caller to parse them with a matching format.
     */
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
     * Returned exactly as received. Deciding whether a late submission is permitted depends on how
     * the caller interprets this text.
     */
    public String getAllowAfterDueDateSubmission() {
        return allowAfterDueDateSubmission;
    }

    public void setAllowAfterDueDateSubmission(String allowAfterDueDateSubmission) {
        this.allowAfterDueDateSubmission = allowAfterDueDateSubmission;
    }

    
    /**
     * Like the other stu and ho media fields, this is a single String, so several attachments
     * would have to be packed into one value by the server and split by the caller.
     */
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

    
    /**
     * Filled from the "attachment_link" key. It is independent of stuattachment and pdfimg, which
     * come from their own keys.
     */
    public String getAttachmentLink() {
        return attachmentLink;
    }

    public void setAttachmentLink(String attachmentLink) {
        this.attachmentLink = attachmentLink;
    }

    
    /**
     * These two rating fields are Strings. For example, a JSON value of 4.5 arrives here as "4.5",
     * and the caller must parse it before doing any arithmetic.
     */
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
     * The barcode is stored as text, so leading zeros survive only if the server sends it as a
     * JSON string. A JSON number would lose them before Gson converts it.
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

    
    /**
     * This is the final accessor pair. Like the rest, it is a direct field read and write with no
     * validation, so an empty string and null are both stored as given.
     */
    public String getStuwriting() {
        return stuwriting;
    }

    public void setStuwriting(String stuwriting) {
        this.stuwriting = stuwriting;
    }
}
