/*
 * Declares the Retrofit calls that fetch exam timetables. Each call sends its arguments as
 * form-encoded POST fields named by the @Field keys, not by the Java parameter names.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTFrontJSONResponse1;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SuperAdminExamTTFrontApiResponse {

    /**
     * The path "./" resolves to the base URL itself. The endpoint is therefore set by the URL the
     * client was built with, which must end in "/", and by the requestfrom field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminExamTTFrontJSONResponse> getJSON(@Field("requestfrom") String requestForm, @Field("branch") String branch, @Field("academicyear") String academicyear, @Field("class2") String classdiv);

    /**
     * Sends the same request fields as getJSON, but the reply is parsed into
     * SuperAdminExamTTFrontJSONResponse1.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminExamTTFrontJSONResponse1> getJSON1(@Field("requestfrom") String requestForm, @Field("branch") String branch, @Field("academicyear") String academicyear, @Field("class2") String classdiv);

    /**
     * The examid parameter is sent under the "examname" key. SuperAdminExamTTSecond passes its
     * exam name there and its exam id as exam_name_id.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminExamTTSecondJSONResponse> getExamTimetableById(@Field("requestfrom") String requestfrom, @Field("branch") String branch, @Field("academicyear") String academicyear, @Field("classname") String classname, @Field("examname") String examid,@Field("exam_name_id") String exam_name_id);

    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminExamTTSecondJSONResponse> getExamTTContent(@Field("requestfrom") String requestfrom, @Field("examname") String examid, @Field("academicyear") String academicyear,@Field("branch") String branch,@Field("classname") String classname);

    @FormUrlEncoded
    @POST("ExamTimeTable2")
    Call<SuperAdminExamTTFrontJSONResponse> getStudentExamTT(@Field("branch") String branch, @Field("academicyear") String academicyear, @Field("class") String classname);




    @FormUrlEncoded
    @POST("ExamTimeTableFilter")
    Call<SuperAdminExamTTFrontJSONResponse> getJSONFiltered(@Field("branch") String branch, @Field("academicyear") String academicyear, @Field("board") String board, @Field("medium") String medium, @Field("class") String classname);

    @FormUrlEncoded
    @POST("ExamTimeTableForStudents")
    Call<SuperAdminExamTTFrontJSONResponse> getTTForStudent(@Field("branch") String branch, @Field("academicyear") String academicyear, @Field("classdiv") String classdiv);

}
