/*
 * Declares the Retrofit calls for admin and student assignment screens. Every method posts to
 * "./", which resolves against the client's base URL, so the base URL chooses the endpoint and
 * must end with "/" or its last path segment is dropped. Form-encoded methods send each parameter
 * as a named form field, and the multipart methods send file parts together with a map of text
 * parts. Responses are parsed into AdminAssignmentJSONResponse, StudentAssignmentJSONResponse or
 * Result, depending on the call.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.StudentAssignmentJSONResponse;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface AdminAssignmentApiInterface {

    /**
     * Lists homework filtered by class, teachers, subject, date range, search key and barcode;
     * every field is sent, even when empty.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAssignmentJSONResponse> getHomeworkAttachment(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classvalue") String classvalue,
            @Field("teacheruser") String teacheruser,
            @Field("otherteacheruser") String otherteacheruser,
            @Field("subjectvalue") String subjectvalue,
            @Field("from_date") String from_date,
            @Field("to_date") String to_date,
            @Field("searchkey") String searchkey,
            @Field("barcode") String barcode,
            @Field("filter_by") String filter_by
    );

    @FormUrlEncoded
    @POST("./")
    Call<AdminAssignmentJSONResponse> getStudentUser(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classname") String classname,
            @Field("student_barcode") String student_barcode,
            @Field("subjectid") String subjectid,
            @Field("feature_id") String feature_id,
            @Field("homework_id") String homework_id,
            @Field("ishostelflag") String ishostelflag,
            @Field("isdayboarderflag") String isdayboarderflag
    );

    /**
     * Sends one file part next to text parts whose map keys become the part names; addHomework
     * below sends the same map without a file.
     */
    @Multipart()
    @POST("./")
    Call<Result> addHomeworkWithFile(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> partMap
    );

    @Multipart()
    @POST("./")
    Call<Result> addHomework(
            @PartMap Map<String, RequestBody> partMap
    );

    /**
     * The Java parameter coursecode is sent under the form field name "barcode".
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAssignmentJSONResponse> getOtherHomework (
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classvalue") String classvalue,
            @Field("teacheruser") String teacheruser,
            @Field("otherteacheruser") String otherteacheruser,
            @Field("subjectvalue") String subjectvalue,
            @Field("barcode") String coursecode
    );

    @FormUrlEncoded
    @POST("./")
    Call<AdminAssignmentJSONResponse> getSingleHomeworkAdmin (
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("featureid") String featureid,
            @Field("id") String id
    );




    /**
     * Used when an edit replaces the attachment; homeworkUpdateWithOldFile sends only text parts,
     * for when the existing file is kept.
     */
    @Multipart
    @POST("./")
    Call<Result> homeworkUpdateWithNewFile(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> partMap
    );

    @Multipart
    @POST("./")
    Call<Result> homeworkUpdateWithOldFile(
            @PartMap Map<String, RequestBody> partMap
    );


    /**
     * "data" carries the homework payload as a single string field next to the user's identity
     * fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminAssignmentJSONResponse> submitHomeWorkDatatest(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("mobileos") String mobileos,
            @Field("username") String username,
            @Field("data") String data,
            @Field("name") String name,
            @Field("class_name") String class_name,
            @Field("department") String department,
            @Field("usertype") String usertype
    );

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or a null value in a
     * field map.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentAssignmentJSONResponse> getStudentAssignment(
            @FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("./")
    Call<Result> submitStudentHomework(
            @FieldMap Map<String, String> params);


    /**
     * Accepts a list of file parts, so several files go up in one request.
     */
    @Multipart
    @POST("./")
    Call<Result> studentUpload(
            @Part List<MultipartBody.Part> files,
            @PartMap Map<String, RequestBody> partMap
    );

}
