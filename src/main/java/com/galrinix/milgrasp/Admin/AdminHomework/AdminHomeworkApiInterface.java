/*
 * Retrofit declaration of the homework-related server calls. Every method is a form-encoded POST
 * to "./", the base URL itself, so the server tells requests apart only by the form fields, such
 * as requestfrom. Each call returns an unexecuted Call that the caller must enqueue or execute.
 * All but getnamefromid parse the reply as AdminHomeworkJSONResponse. Fields whose key ends in
 * "[]" take a List, which Retrofit sends as one repeated key per element, in list order.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminHomeworkApiInterface {

    /**
     * Sends branch, year, caller, user, class, teacher and subject fields as single string fields.
     */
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
            @Field("subjectvalue") String subvalue
    );

    /**
     * Takes the same fields as getJSON plus a barcode field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getOtherHomework(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classvalue") String classvalue,
            @Field("teacheruser") String teacheruser,
            @Field("otherteacheruser") String otherteacheruser,
            @Field("subjectvalue") String subvalue,
            @Field("barcode") String barcode
    );

    /**
     * Extends the getJSON fields with a date range and a search key, all sent as plain strings.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getHomeworkAttachment(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("classvalue") String classvalue,
            @Field("teacheruser") String teacheruser,
            @Field("otherteacheruser") String otherteacheruser,
            @Field("subjectvalue") String subvalue,
            @Field("from_date") String from_date,
            @Field("to_date") String to_date,
            @Field("searchkey") String searchkey
    );

    /**
     * Looks up by featureid and id only, without the user or class fields the list calls send.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getSingleHomeworkAdmin(
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("requestfrom") String requestfrom,
            @Field("featureid") String featureid,
            @Field("id") String id
    );

    /**
     * Each subject id becomes its own subject_id[] pair; an empty list sends no subject_id[] key
     * at all.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getSubjectWiseChapter(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("classname") String classname,
            @Field("subject_id[]") List<String> subject_id
    );

    /**
     * Unlike the other calls, the reply is parsed into AdminStudentsJSONResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStudentsJSONResponse> getnamefromid(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("classname") String classname,
            @Field("id") String id
    );


    /**
     * The map's entries are sent as form fields next to the repeated subject[] keys; Retrofit
     * rejects a null map, null key or null value with an exception when the call is built.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> addHomework(
            @FieldMap Map<String, String> params,
            @Field("subject[]") List<String> subject
    );


    /**
     * The hostel and day-boarder flags travel as strings, not booleans.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> getStudentUser(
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
     * The four lists are sent as separate repeated keys, each in its own list order, plus one
     * totalpresent string.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> submitHomeWorkData(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("student_barcode[]") List<String> student_barcode,
            @Field("status[]") List<String> status,
            @Field("homework_id[]") List<String> homework_id,
            @Field("remark[]") List<String> remark,
            @Field("totalpresent") String totalpresent
    );

    /**
     * Sends its payload as one string in the data field rather than as repeated list keys.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHomeworkJSONResponse> submitHomeWorkDatatest(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("mobileos") String mobileos,
            @Field("username") String username,
            @Field("data") String data,
            @Field("name") String name,
            @Field("department") String department,
            @Field("usertype") String usertype,
            @Field("class_name") String class_name
    );


}
