/*
 * Holds one homework-related record as a flat bag of optional text fields, filled by Gson from
 * JSON and stored as a Realm row keyed by rid. Each field pairs an @SerializedName key with a
 * plain getter and setter. Nothing is computed or validated: counts, dates, flags and links are
 * all kept as the raw strings the JSON supplied. Only three fields are not bound to a JSON key:
 * rid, isSelected and fill. Those three are meant to be set in code after parsing, and Realm still
 * stores them as columns.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * As a RealmObject the class needs the implicit public no-argument constructor, which both Realm
 * and Gson use to create instances. On a managed instance, Realm's generated proxy overrides these
 * accessors so reads and writes hit the database, and any setter call then needs an open write
 * transaction. Serializable applies only to Java serialization of the object's own fields.
 */
public class AdminHomeworkData extends RealmObject implements Serializable {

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

    public String getPdfimg() {
        return pdfimg;
    }

    public void setPdfimg(String pdfimg) {
        this.pdfimg = pdfimg;
    }

    @SerializedName("pdfimg")
    @Expose
    private String pdfimg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("featureid")
    @Expose
    private String featureid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @PrimaryKey
    private String rid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id arrives from JSON and is independent of rid; nothing here keeps the two in step, so
     * lookups by primary key must use rid.
     */
    @SerializedName("id")
    @Expose
    private String id;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @SerializedName("pic")
    @Expose
    private String pic;

    /**
     * The field is named _class because class is a Java keyword. getClass_/setClass_ and
     * get_class/set_class further down are two accessor pairs over this single field, so a write
     * through either pair is seen by both.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    /**
     * Maps the JSON key class onto _class; this annotation is the only link between the two
     * spellings.
     */
    @SerializedName("class")
    @Expose
    private String _class;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @SerializedName("subject")
    @Expose
    private String subject;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("description")
    @Expose
    private String description;

    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }

    /**
     * sub_date is kept as the server's text with no parsing. Any comparison or formatting needs
     * the caller to know the format; an absent key leaves null rather than an empty string.
     */
    @SerializedName("sub_date")
    @Expose
    private String subDate;

    public String getCompletedhomecount() {
        return completedhomecount;
    }

    public void setCompletedhomecount(String completedhomecount) {
        this.completedhomecount = completedhomecount;
    }

    /**
     * homework_completed_count is held as text. Gson's string adapter turns a JSON number such as
     * 12 into "12", so callers must parse before doing arithmetic and handle null when the key is
     * absent.
     */
    @SerializedName("homework_completed_count")
    @Expose
    private String completedhomecount;

    public String getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(String studentcount) {
        this.studentcount = studentcount;
    }

    /**
     * total_student_count is stored here, while a separate field further down maps student_count.
     * getStudentcount and getStudentCount differ only in letter case and return different fields,
     * so picking the wrong one compiles without complaint.
     */
    @SerializedName("total_student_count")
    @Expose
    private String studentcount;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    @SerializedName("datetime")
    @Expose
    private String datetime;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @SerializedName("ip")
    @Expose
    private String ip;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @SerializedName("user")
    @Expose
    private String user;

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    @SerializedName("usertype")
    @Expose
    private String usertype;

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * homework_id is bound here, and home_work_id is bound to the separate home_WorkId field. A
     * payload may fill either, both or neither, and they are never reconciled.
     */
    @SerializedName("homework_id")
    @Expose
    private String homeworkId;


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

    @SerializedName("group_name")
    @Expose
    private String groupName;

    /**
     * isgroup is a text flag, not a boolean. Its accepted values are whatever the JSON sends, so
     * tests against it must compare strings.
     */
    @SerializedName("isgroup")
    @Expose
    private String isgroup;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @SerializedName("subject_id")
    @Expose
    private String subjectId;

    public String getApprovalstatus() {
        return approvalstatus;
    }

    public void setApprovalstatus(String approvalstatus) {
        this.approvalstatus = approvalstatus;
    }

    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;

    public String getShowto() {
        return showto;
    }

    public void setShowto(String showto) {
        this.showto = showto;
    }

    @SerializedName("showto")
    @Expose
    private String showto;

    public String getFeatureaction() {
        return featureaction;
    }

    public void setFeatureaction(String featureaction) {
        this.featureaction = featureaction;
    }

    @SerializedName("featureaction")
    @Expose
    private String featureaction;


    public String getNeededby() {
        return neededby;
    }

    public void setNeededby(String neededby) {
        this.neededby = neededby;
    }

    @SerializedName("neededby")
    @Expose
    private String neededby;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * barcode and student_barcode are separate keys and fields; filling one leaves the other null.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;


    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    @SerializedName("student_name")
    @Expose
    private String studentName;

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    /**
     * s_pic is a separate key from pic and image; each comes from its own JSON entry.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    @SerializedName("rollno")
    @Expose
    private String rollno;

    public String getHome_WorkId() {
        return home_WorkId;
    }

    public void setHome_WorkId(String home_WorkId) {
        this.home_WorkId = home_WorkId;
    }

    /**
     * Paired with homeworkId above; see that field for how the two keys stay separate.
     */
    @SerializedName("home_work_id")
    @Expose
    private String home_WorkId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @SerializedName("remark")
    @Expose
    private String remark;

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    @SerializedName("branch")
    @Expose
    private String branch;

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    @SerializedName("academicyear")
    @Expose
    private String academicyear;

    public String getActualHomeworkSubmittedDate() {
        return actualHomeworkSubmittedDate;
    }

    public void setActualHomeworkSubmittedDate(String actualHomeworkSubmittedDate) {
        this.actualHomeworkSubmittedDate = actualHomeworkSubmittedDate;
    }

    @SerializedName("actual_homework_submitted_date")
    @Expose
    private String actualHomeworkSubmittedDate;

    /**
     * isSelected is not parsed from JSON, so every freshly parsed object starts as false. Realm
     * still persists it, which means a selection made on a managed object survives in the database
     * until reset.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;


    public String getStudent_barcode() {
        return student_barcode;
    }

    public void setStudent_barcode(String student_barcode) {
        this.student_barcode = student_barcode;
    }

    @SerializedName("student_barcode")
    @Expose
    private String student_barcode;

    public String getIshostel() {
        return ishostel;
    }

    public void setIshostel(String ishostel) {
        this.ishostel = ishostel;
    }

    @SerializedName("ishostel")
    @Expose
    private String ishostel;

    public String getIsdayboarder() {
        return isdayboarder;
    }

    public void setIsdayboarder(String isdayboarder) {
        this.isdayboarder = isdayboarder;
    }

    @SerializedName("isdayboarder")
    @Expose
    private String isdayboarder;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;


    /**
     * The accessor names say FillRemark, but they read and write the field fill. Code searching
     * for a fillRemark field will not find it.
     */
    public String getFillRemark() {
        return fill;
    }

    public void setFillRemark(String fill) {
        this.fill = fill;
    }

    /**
     * fill has no JSON binding, so it holds only what setFillRemark stores locally, and Realm
     * persists it as a column.
     */
    private String fill;



    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    @SerializedName("chapter_name")
    @Expose
    private String chapter_name;



    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    @SerializedName("firstname")
    @Expose
    private String firstname;

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    @SerializedName("lastname")
    @Expose
    private String lastname;



    public String getRating_value() {
        return rating_value;
    }

    public void setRating_value(String rating_value) {
        this.rating_value = rating_value;
    }

    @SerializedName("rating_value")
    @Expose
    private String rating_value;

    public String getTotal_submit() {
        return total_submit;
    }

    public void setTotal_submit(String total_submit) {
        this.total_submit = total_submit;
    }

    @SerializedName("total_submit")
    @Expose
    private String total_submit;

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    @SerializedName("sub_time")
    @Expose
    private String sub_time;

    public String getTotal_remark() {
        return total_remark;
    }

    public void setTotal_remark(String total_remark) {
        this.total_remark = total_remark;
    }

    /**
     * The Java name total_remark is bound to the JSON key rmarkcount. Searching the JSON for
     * total_remark finds nothing; this annotation is the only mapping.
     */
    @SerializedName("rmarkcount")
    @Expose
    private String total_remark;


    public String getTotal_completed() {
        return total_completed;
    }

    public void setTotal_completed(String total_completed) {
        this.total_completed = total_completed;
    }

    /**
     * total_completed is fed from the JSON key checkcount, not from homework_completed_count,
     * which fills completedhomecount. The two counts are independent fields.
     */
    @SerializedName("checkcount")
    @Expose
    private String total_completed;


    public String getTotalAttStudent() {
        return totalAttStudent;
    }

    public void setTotalAttStudent(String totalAttStudent) {
        this.totalAttStudent = totalAttStudent;
    }

    /**
     * The total_* keys from here down through total_audio are each separate text counters. None is
     * derived from another, and a missing key leaves that one null while the others keep their
     * values.
     */
    @SerializedName("total_Att_student")
    @Expose
    private String totalAttStudent;


    public String getTotalWritingStudent() {
        return totalWritingStudent;
    }

    public void setTotalWritingStudent(String totalWritingStudent) {
        this.totalWritingStudent = totalWritingStudent;
    }

    @SerializedName("total_writing_student")
    @Expose
    private String totalWritingStudent;

    public String getTotalDrawingBoard() {
        return totalDrawingBoard;
    }

    public void setTotalDrawingBoard(String totalDrawingBoard) {
        this.totalDrawingBoard = totalDrawingBoard;
    }

    @SerializedName("total_drawing_board")
    @Expose
    private String totalDrawingBoard;

    public String getTotalImage() {
        return totalImage;
    }

    public void setTotalImage(String totalImage) {
        this.totalImage = totalImage;
    }

    @SerializedName("total_image")
    @Expose
    private String totalImage;

    public String getTotalLink() {
        return totalLink;
    }

    public void setTotalLink(String totalLink) {
        this.totalLink = totalLink;
    }

    @SerializedName("total_link")
    @Expose
    private String totalLink;

    public String getTotalVideo() {
        return totalVideo;
    }

    public void setTotalVideo(String totalVideo) {
        this.totalVideo = totalVideo;
    }

    @SerializedName("total_video")
    @Expose
    private String totalVideo;

    public String getTotalAudio() {
        return totalAudio;
    }

    public void setTotalAudio(String totalAudio) {
        this.totalAudio = totalAudio;
    }

    @SerializedName("total_audio")
    @Expose
    private String totalAudio;

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public void setAttachmentLink(String attachmentLink) {
        this.attachmentLink = attachmentLink;
    }

    /**
     * attachment_link, link and video_link are three distinct keys, each with its own field.
     */
    @SerializedName("attachment_link")
    @Expose
    private String attachmentLink;

    public String getRatingOnPoint() {
        return ratingOnPoint;
    }

    public void setRatingOnPoint(String ratingOnPoint) {
        this.ratingOnPoint = ratingOnPoint;
    }

    /**
     * rating_on_point and rating_on_stars arrive as separate text values; nothing here relates
     * them to rating_value.
     */
    @SerializedName("rating_on_point")
    @Expose
    private String ratingOnPoint;

    public String getRatingOnStars() {
        return ratingOnStars;
    }

    public void setRatingOnStars(String ratingOnStars) {
        this.ratingOnStars = ratingOnStars;
    }

    @SerializedName("rating_on_stars")
    @Expose
    private String ratingOnStars;

    public String getHomeworkSubmission() {
        return homeworkSubmission;
    }

    public void setHomeworkSubmission(String homeworkSubmission) {
        this.homeworkSubmission = homeworkSubmission;
    }

    @SerializedName("homework_submission")
    @Expose
    private String homeworkSubmission;

    public String getAllowAfterDueDateSubmission() {
        return allowAfterDueDateSubmission;
    }

    public void setAllowAfterDueDateSubmission(String allowAfterDueDateSubmission) {
        this.allowAfterDueDateSubmission = allowAfterDueDateSubmission;
    }

    /**
     * allow_after_due_date_submission is a text flag like isgroup; any check against it must
     * compare the exact string the JSON carries.
     */
    @SerializedName("allow_after_due_date_submission")
    @Expose
    private String allowAfterDueDateSubmission;


    public String getStudentUploadAttachment() {
        return studentUploadAttachment;
    }

    public void setStudentUploadAttachment(String studentUploadAttachment) {
        this.studentUploadAttachment = studentUploadAttachment;
    }

    @SerializedName("student_upload_attachment")
    @Expose
    private String studentUploadAttachment;

    public String getStudentWriting() {
        return studentWriting;
    }

    public void setStudentWriting(String studentWriting) {
        this.studentWriting = studentWriting;
    }

    @SerializedName("student_writing")
    @Expose
    private String studentWriting;

    public String getDrawingBoard() {
        return drawingBoard;
    }

    public void setDrawingBoard(String drawingBoard) {
        this.drawingBoard = drawingBoard;
    }

    @SerializedName("drawing_board")
    @Expose
    private String drawingBoard;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @SerializedName("link")
    @Expose
    private String link;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    @SerializedName("audio")
    @Expose
    private String audio;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @SerializedName("video")
    @Expose
    private String video;

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    /**
     * student_count lands here, separate from total_student_count in studentcount above.
     */
    @SerializedName("student_count")
    @Expose
    private String studentCount;

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    @SerializedName("subjectname")
    @Expose
    private String subjectname;

    public String getHide_rating() {
        return hide_rating;
    }

    public void setHide_rating(String hide_rating) {
        this.hide_rating = hide_rating;
    }

    /**
     * hide_rating and hide_comments are stored exactly as sent, with no conversion to boolean, so
     * a null must be handled alongside whatever flag strings the JSON uses.
     */
    @SerializedName("hide_rating")
    @Expose
    private String hide_rating;

    public String getHide_comments() {
        return hide_comments;
    }

    public void setHide_comments(String hide_comments) {
        this.hide_comments = hide_comments;
    }

    @SerializedName("hide_comments")
    @Expose
    private String hide_comments;


    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    /**
     * video_link is a separate key from video and link, each filled only from its own entry.
     */
    @SerializedName("video_link")
    @Expose
    private String video_link;


}
