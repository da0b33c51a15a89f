package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Calls of the advanced homework screens (and of the note and worksheet editors that look up
 * students). Every call posts to "./"; the endpoint is the base URL.
 */
public interface AdminHomeworkAdvApiInterface {

    /** One page of homework (rest_api_get_query_final + Homework/10/n/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getJSON(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classvalue") String classvalue,
            @Field("teacheruser") String teacheruser,
            @Field("otherteacheruser") String otherteacheruser,
            @Field("subjectvalue") String subvalue);

    /** Names of the students whose barcodes are given, joined by "|" (getMultipleStudentsByBarcode/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getStudentList(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("barcode") String barcode);

    /** The students of a homework with their submission status (GetStudentList_submit/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getStudentUser(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classname") String classname,
            @Field("subjectid") String subjectid,
            @Field("feature_id") String feature_id,
            @Field("homework_id") String homework_id,
            @Field("ishostelflag") String ishostelflag,
            @Field("isdayboarderflag") String isdayboarderflag);

    /** Saves the submission marks, packed as home_id|barcode|flag|remark|,| (insert_student_homeworkmobile/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> submitHomeWorkDatatest(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("mobileos") String mobileos,
            @Field("username") String username,
            @Field("data") String data);

    /** Adds a homework with its form fields (mobile_common_api + addHomeworkAdv/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> addHomework(
            @FieldMap Map<String, String> params,
            @Field("subjectAdvc[]") List<String> subject,
            @Field("chapteridAdvc[]") List<String> chapterid,
            @Field("studentname[]") List<String> studentname);

    /** Adds a homework as a multipart form (rest_api_insert_query + HomeworkAdv/). */
    @Multipart
    @POST("./")
    Call<Result> addHomework(@PartMap Map<String, RequestBody> map);

    /** Updates a homework (rest_api_update_query_final + HomeworkAdv/); filepath names an uploaded file. */
    @Multipart
    @POST("./")
    Call<Result> homeworkUpdateWithOldFile(@PartMap Map<String, RequestBody> map);
}
