/*
 * Carries one JSON record as a flat set of String fields that Gson populates by key, with a getter
 * and setter per field. A key missing from the JSON leaves its field null, so every field is
 * effectively optional. Numbers, dates, times and flags all arrive as text, so any code that
 * compares or computes with them must parse them first.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineExamData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("video")
    @Expose
    private String video;
    /**
     * Naming is mixed. Some fields keep the JSON key's snake_case, such as total_exam,
     * chapter_name and feedback_forexam, and their accessors follow it, as in getTotal_exam.
     * Others are camelCase, such as examId. Callers must use each name exactly as declared.
     */
    @SerializedName("total_exam")
    @Expose
    private String total_exam;
    @SerializedName("chapter_name")
    @Expose
    private String chapter_name;
    @SerializedName("feedback_forexam")
    @Expose
    private String feedback_forexam;
    @SerializedName("feedback_forteacher")
    @Expose
    private String feedback_forteacher;
    /**
     * Maps the key exam_id, the same key OnlineExamCheckData maps for its examId.
     */
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("question_no")
    @Expose
    private String questionNo;
    @SerializedName("marks_correct_answer")
    @Expose
    private String marksCorrectAnswer;
    /**
     * hostel, day_scholar and hostel_boarder are three separate keys, each parsed into its own
     * independent String.
     */
    @SerializedName("hostel")
    @Expose
    private String hostel;
    @SerializedName("day_scholar")
    @Expose
    private String day_scholar;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * The key class maps to _class, and getClass_ and setClass_ are used instead of getClass,
     * which Object declares final.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    /**
     * Marks are text. For example, a totalMarks of "50" must be parsed, say with Integer.parseInt,
     * before use, and that call throws on a null or non-numeric value.
     */
    @SerializedName("total_marks")
    @Expose
    private String totalMarks;
    @SerializedName("negative_marks")
    @Expose
    private String negativeMarks;
    @SerializedName("question_picking")
    @Expose
    private String questionPicking;
    /**
     * Start and end dates and times are four separate Strings. This class does no parsing, so
     * whatever format the JSON uses reaches callers unchanged.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("fixed_interval_test")
    @Expose
    private String fixedIntervalTest;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("exam_availability")
    @Expose
    private String examAvailability;
    @SerializedName("hostel_boarder")
    @Expose
    private String hostelBoarder;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    /**
     * students is a single String, not a list, so Gson accepts a JSON string or number for this
     * key but fails with a syntax error if the key holds an array or object.
     */
    @SerializedName("students")
    @Expose
    private String students;
    @SerializedName("question_going_back")
    @Expose
    private String questionGoingBack;
    @SerializedName("retake")
    @Expose
    private String retake;
    @SerializedName("answer_prefernce")
    @Expose
    private String answerPrefernce;
    @SerializedName("full_screen")
    @Expose
    private String fullScreen;
    /**
     * Filled only from the key spelled exactly "proctur". Renaming the field is harmless, but
     * changing the annotation would stop it being filled.
     */
    @SerializedName("proctur")
    @Expose
    private String proctur;
    @SerializedName("audio")
    @Expose
    private String audio;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Kept as text like every other field, so no time zone or epoch interpretation happens here.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("total_question")
    @Expose
    private String totalQuestion;
    /**
     * These sit in the same flat object as the other fields. Gson fills whichever keys a given
     * JSON object contains and leaves the rest null.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("pic")
    @Expose
    private String pic;
    /**
     * Values here are text, so comparing them as Strings puts "10" before "3". Parse them before
     * comparing numerically.
     */
    @SerializedName("checkcount")
    @Expose
    private String checkcount;
    @SerializedName("total_submit")
    @Expose
    private String totalSubmit;

    /**
     * Each accessor pair only reads or writes its field, with no validation. A setter can store
     * null, and a getter returns whatever Gson or a setter last stored.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTotal_exam() {
        return total_exam;
    }

    public void setTotal_exam(String total_exam) {
        this.total_exam = total_exam;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getFeedback_forexam() {
        return feedback_forexam;
    }

    public void setFeedback_forexam(String feedback_forexam) {
        this.feedback_forexam = feedback_forexam;
    }

    public String getFeedback_forteacher() {
        return feedback_forteacher;
    }

    public void setFeedback_forteacher(String feedback_forteacher) {
        this.feedback_forteacher = feedback_forteacher;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public String getMarksCorrectAnswer() {
        return marksCorrectAnswer;
    }

    public void setMarksCorrectAnswer(String marksCorrectAnswer) {
        this.marksCorrectAnswer = marksCorrectAnswer;
    }

    public String getHostel() {
        return hostel;
    }

    public void setHostel(String hostel) {
        this.hostel = hostel;
    }

    public String getDay_scholar() {
        return day_scholar;
    }

    public void setDay_scholar(String day_scholar) {
        this.day_scholar = day_scholar;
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

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public String getQuestionPicking() {
        return questionPicking;
    }

    public void setQuestionPicking(String questionPicking) {
        this.questionPicking = questionPicking;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFixedIntervalTest() {
        return fixedIntervalTest;
    }

    public void setFixedIntervalTest(String fixedIntervalTest) {
        this.fixedIntervalTest = fixedIntervalTest;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExamAvailability() {
        return examAvailability;
    }

    public void setExamAvailability(String examAvailability) {
        this.examAvailability = examAvailability;
    }

    public String getHostelBoarder() {
        return hostelBoarder;
    }

    public void setHostelBoarder(String hostelBoarder) {
        this.hostelBoarder = hostelBoarder;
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

    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }

    public String getQuestionGoingBack() {
        return questionGoingBack;
    }

    public void setQuestionGoingBack(String questionGoingBack) {
        this.questionGoingBack = questionGoingBack;
    }

    public String getRetake() {
        return retake;
    }

    public void setRetake(String retake) {
        this.retake = retake;
    }

    public String getAnswerPrefernce() {
        return answerPrefernce;
    }

    public void setAnswerPrefernce(String answerPrefernce) {
        this.answerPrefernce = answerPrefernce;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getProctur() {
        return proctur;
    }

    public void setProctur(String proctur) {
        this.proctur = proctur;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * The setter for the audio field is named setAudioVideo, unlike its getter getAudio, so code
     * setting it must call that name. It writes only audio and leaves video untouched.
     */
    public void setAudioVideo(String audio) {
        this.audio = audio;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCheckcount() {
        return checkcount;
    }

    public void setCheckcount(String checkcount) {
        this.checkcount = checkcount;
    }

    /**
     * Returns the total_submit value as stored, or null if the key was absent from the parsed
     * JSON.
     */
    public String getTotalSubmit() {
        return totalSubmit;
    }

    public void setTotalSubmit(String totalSubmit) {
        this.totalSubmit = totalSubmit;
    }

}
