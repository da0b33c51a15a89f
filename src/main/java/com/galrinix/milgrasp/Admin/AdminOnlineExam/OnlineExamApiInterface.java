/*
 * Declares the Retrofit calls used by the online exam screens. They list exams with many filters,
 * including variants that send child or student fields, add exam names, add, edit and clone
 * questions of several kinds, and fetch question papers, feedback and check data. Every call posts
 * a form-encoded body to "./", which resolves to the base URL itself, so the requests differ only
 * in the fields they carry. All methods begin with the same five fields: branch, academic year,
 * request source, user name and user type. Each method returns an unstarted Call, and nothing is
 * sent until the caller runs execute or enqueue on it.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface at runtime through Retrofit.create. Each
 * instance is bound to the base URL of the Retrofit object that created it, and every "./" path
 * below resolves to that URL.
 */
public interface OnlineExamApiInterface {

    /**
     * Besides the session fields, this exam list query sends a barcode, a search key, the class,
     * the teacher, the subject, a date range and an action filter. Every argument is a positional
     * String, so swapping two of them still compiles but sends wrong data. Retrofit leaves a field
     * out of the body when its value is null.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getAllOnlineExam(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("barcode")String barcode,
                                                  @Field("searchkey")String searchkey, @Field("classvalue")String classvalue,@Field("teacheruser")String teacheruser, @Field("subjectid")String subjectid,
                                                  @Field("from_date")String from_date,@Field("to_date")String to_date,@Field("actionfilter")String actionfilter);

    /**
     * The exam is sent as one "data" string, so its format is whatever the caller builds; this
     * method does not split it into separate fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> addExamName(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("data")String data);

    /**
     * The Java parameter classvalue is sent under the key "childclass", and the child's barcode
     * and name go as childbarcode and childname. The argument order differs from getAllOnlineExam:
     * examid and childname come before the action filter, and the dates come last.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getParentOnlineExam(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("childbarcode")String childbarcode,
                                                  @Field("searchkey")String searchkey, @Field("childclass")String classvalue,@Field("subjectid")String subjectid, @Field("examid")String examid,@Field("childname")String childname,@Field("actionfilter")String actionfilter,@Field("from_date")String from_date,@Field("to_date")String to_date);

    /**
     * Takes arguments in the same order as getParentOnlineExam but uses student keys. class_ is
     * sent as "class", because class is a Java keyword and cannot be a parameter name.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getStudentOnlineExam(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype,
                                                      @Field("barcode")String barcode,@Field("searchkey")String searchkey, @Field("class")String class_,
                                                      @Field("subjectid")String subjectid, @Field("examid")String examid,@Field("name")String name,@Field("actionfilter")String actionfilter,@Field("from_date")String from_date,@Field("to_date")String to_date);

    /**
     * This is the only call that decodes into OnlineExamQuestionJsonResponse rather than
     * OnlineExamJsonResponse, so its callers read a different response type. The exam goes under
     * "id" and the question under "question_id".
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamQuestionJsonResponse> getQuestions(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("id")String id,@Field("question_id")String question_id);

    /**
     * Each list is sent as repeated keys with a "[]" suffix, one pair per element. For example,
     * multiansware of ["A","B"] becomes multiansware[]=A&multiansware[]=B. The lists carry no
     * index, so an option and its entry in answarechecked are matched only by position, and both
     * lists must be built in the same order.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> addQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                             @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("question_type")String question_type,
                                             @Field("exam_id")String exam_id, @Field("subject_id")String subject_id,@Field("questiontext")String questiontext,@Field("curranswarem")String curranswarem,
                                             @Field("incurranswarem")String incurranswarem, @Field("linearlow")String linearlow,@Field("linearhigh")String linearhigh,@Field("droppagilow")String droppagilow,
                                             @Field("droppagihigh")String droppagihigh, @Field("req_quest")String req_quest,@Field("ques_no")String ques_no,@Field("hint")String hint,
                                             @Field("mul_curr_ans")String mul_curr_ans, @Field("multiansware[]")List<String> multiansware,@Field("answarechecked[]")List<String> answarechecked);

    /**
     * Sends the same fields as addQuestion up to mul_curr_ans. The two lists are rowgridchoice[]
     * and colgridchoice[] instead of the option and checked lists.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> addGridQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                             @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("question_type")String question_type,
                                             @Field("exam_id")String exam_id, @Field("subject_id")String subject_id,@Field("questiontext")String questiontext,@Field("curranswarem")String curranswarem,
                                                 @Field("incurranswarem")String incurranswarem, @Field("linearlow")String linearlow,@Field("linearhigh")String linearhigh,@Field("droppagilow")String droppagilow,
                                                 @Field("droppagihigh")String droppagihigh, @Field("req_quest")String req_quest,@Field("ques_no")String ques_no,@Field("hint")String hint,@Field("mul_curr_ans")String mul_curr_ans,
                                                 @Field("rowgridchoice[]")List<String> rowgridchoice,@Field("colgridchoice[]")List<String> colgridchoice);

    /**
     * Takes the fields of addQuestion plus action and questionupdateid, which come before
     * mul_curr_ans here. It also sends optionupdateid[] as a third list, whose entries line up
     * with multiansware only by position. An empty list writes no key at all, because Retrofit
     * emits one pair per element.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> editQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                             @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("question_type")String question_type,
                                             @Field("exam_id")String exam_id, @Field("subject_id")String subject_id,@Field("questiontext")String questiontext,@Field("curranswarem")String curranswarem,
                                             @Field("incurranswarem")String incurranswarem, @Field("linearlow")String linearlow,@Field("linearhigh")String linearhigh,@Field("droppagilow")String droppagilow,
                                             @Field("droppagihigh")String droppagihigh, @Field("req_quest")String req_quest,@Field("ques_no")String ques_no,@Field("hint")String hint,
                                             @Field("action")String action,@Field("questionupdateid")String questionupdateid,@Field("mul_curr_ans")String mul_curr_ans,
                                             @Field("multiansware[]")List<String> multiansware,@Field("answarechecked[]")List<String> answarechecked,@Field("optionupdateid[]")List<String> optionupdateid);

    /**
     * Grid counterpart of editQuestion: it sends rowgridchoice[] and colgridchoice[] followed by
     * optionupdateid[], with action and questionupdateid placed before mul_curr_ans.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> editGridQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                              @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("question_type")String question_type,
                                              @Field("exam_id")String exam_id, @Field("subject_id")String subject_id,@Field("questiontext")String questiontext,@Field("curranswarem")String curranswarem,
                                                  @Field("incurranswarem")String incurranswarem, @Field("linearlow")String linearlow,@Field("linearhigh")String linearhigh,@Field("droppagilow")String droppagilow,
                                                  @Field("droppagihigh")String droppagihigh, @Field("req_quest")String req_quest,@Field("ques_no")String ques_no,@Field("hint")String hint,
                                                  @Field("action")String action,@Field("questionupdateid")String questionupdateid,@Field("mul_curr_ans")String mul_curr_ans,
                                                  @Field("rowgridchoice[]")List<String> rowgridchoice,@Field("colgridchoice[]")List<String> colgridchoice,@Field("optionupdateid[]")List<String> optionupdateid);


    /**
     * Sends no list at all, so the question is described only by scalar fields, among them
     * linearlow, linearhigh, droppagilow and droppagihigh.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> addLinearScaleQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                             @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("question_type")String question_type,
                                             @Field("exam_id")String exam_id, @Field("subject_id")String subject_id,@Field("questiontext")String questiontext,@Field("curranswarem")String curranswarem,
                                             @Field("incurranswarem")String incurranswarem, @Field("linearlow")String linearlow,@Field("linearhigh")String linearhigh,@Field("droppagilow")String droppagilow,
                                             @Field("droppagihigh")String droppagihigh, @Field("req_quest")String req_quest,@Field("ques_no")String ques_no,@Field("hint")String hint,
                                             @Field("mul_curr_ans")String mul_curr_ans);

    /**
     * Unlike addLinearScaleQuestion, this also sends action, questionupdateid and an
     * optionupdateid[] list after mul_curr_ans.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> editLinearScaleQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                              @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("question_type")String question_type,
                                              @Field("exam_id")String exam_id, @Field("subject_id")String subject_id,@Field("questiontext")String questiontext,@Field("curranswarem")String curranswarem,
                                                  @Field("incurranswarem")String incurranswarem, @Field("linearlow")String linearlow,@Field("linearhigh")String linearhigh,@Field("droppagilow")String droppagilow,
                                                  @Field("droppagihigh")String droppagihigh, @Field("req_quest")String req_quest,@Field("ques_no")String ques_no,@Field("hint")String hint,
                                                  @Field("action")String action,@Field("questionupdateid")String questionupdateid,@Field("mul_curr_ans")String mul_curr_ans,
                                              @Field("optionupdateid[]")List<String> optionupdateid);

    /**
     * Takes the exam as exam_id and the question as question_id and decodes into
     * OnlineExamJsonResponse. getQuestions also takes an exam and a question, but under "id" and
     * "question_id", and uses another response type.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getQuestionsPaper(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("exam_id")String exam_id,@Field("question_id")String question_id);


    /**
     * Takes the same arguments in the same order as getAllOnlineExam, but the class goes under
     * "classname" instead of "classvalue".
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getMyOnlineExam(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("barcode")String barcode,
                                                 @Field("searchkey")String searchkey, @Field("classname")String classname,@Field("teacheruser")String teacheruser, @Field("subjectid")String subjectid,
                                                 @Field("from_date")String from_date,@Field("to_date")String to_date,@Field("actionfilter")String actionfilter);

    /**
     * Besides the session fields, it sends an exam_id, a barcode and a feedbackfor value.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getFeedbackData(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("exam_id")String exam_id,@Field("barcode")String barcode,
                                                 @Field("feedbackfor")String feedbackfor);

    /**
     * Keyed by class name, subject and exam. These are the same three values that
     * OnlineExamCheckActivity puts into its tab fragments' arguments.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getCheckData(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("classname")String classname,@Field("subject_id")String subject_id,
                                              @Field("exam_id")String exam_id);

    /**
     * Sends only the exam, under "id", on top of the session fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> getQuestionList(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,@Field("usertype")String usertype, @Field("id")String id);

    /**
     * question_array[] is sent as one repeated key per entry, with exam_id and subject_id as plain
     * fields beside it. An empty list sends no question_array[] key at all.
     */
    @FormUrlEncoded
    @POST("./")
    Call<OnlineExamJsonResponse> cloneQuestion(@Field("branch")String branch, @Field("academicyear")String academicyear,@Field("requestfrom")String requestfrom, @Field("username")String username,
                                             @Field("usertype")String usertype, @Field("mobileos")String mobileos, @Field("requestos")String requestos,@Field("exam_id")String exam_id,
                                             @Field("subject_id")String subject_id,@Field("question_array[]")List<String> question_array);


}
