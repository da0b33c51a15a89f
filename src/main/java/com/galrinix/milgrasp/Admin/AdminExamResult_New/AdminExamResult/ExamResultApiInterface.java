/*
 * Declares the Retrofit calls for the exam result screens. Every method posts a form-encoded body
 * to the base URL itself, so the server can tell the requests apart only by the fields sent, and
 * each reply is parsed into ExamResultDashboardJsonResponse. A returned Call sends nothing until
 * it is executed or enqueued.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExamResultApiInterface {

    @FormUrlEncoded
    @POST("./")
    public Call<ExamResultDashboardJsonResponse> getResultByExamName(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("username") String username,
            @Field("usertype") String usertype,
            @Field("semester") String semester,
            @Field("class") String mclass,
            @Field("exam_paper") String exam_paper,
            @Field("mode") String mode,
            @Field("searchkey") String searchkey
    );

    @FormUrlEncoded
    @POST("./")
    public Call<ExamResultDashboardJsonResponse> getResultByStudents(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("username") String username,
            @Field("usertype") String usertype,
            @Field("studentsemester") String studentsemester,
            @Field("classname") String classname,
            @Field("subject") String subject,
            @Field("examname") String examname,
            @Field("examid") String examid,
            @Field("searchkey") String searchkey
    );

    @FormUrlEncoded
    @POST("./")
    public Call<ExamResultDashboardJsonResponse> getAllExams(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("username") String username,
            @Field("usertype") String usertype
    );

    /**
     * Sends every map entry as a form field, letting the caller choose the keys; Retrofit rejects
     * a null key or value in the map with an exception.
     */
    @FormUrlEncoded
    @POST("./")
    public Call<ExamResultDashboardJsonResponse> getExamMarks(
            @FieldMap Map<String, String> field
    );
}
