/*
 * Every method posts to the relative path "./", so the base URL the client is built with is the
 * only thing that picks the operation. One method, such as getMyLeaveApplications, can therefore
 * serve any endpoint that takes the same fields. Fields go form-encoded under the names given. An
 * empty string is sent as an empty field, and Retrofit leaves a field out only when its argument
 * is null.
 */
package com.galrinix.milgrasp.Admin.AdminLMS;

import com.galrinix.milgrasp.Common.CommonJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Leave management calls. Every call posts form fields to "./"; the endpoint
 * (rest_api_leave + bindmyleave/, getleavebyidV2/, bindleavetype/, ...) is the base URL.
 */
public interface AdminLMSApiInterface {

    /**
     * The approve tab calls this with blank date, type, status and leave-for filters plus the
     * user's barcode. "./" resolves against the base URL, which Retrofit requires to end in a
     * slash, so every endpoint path needs its trailing '/'.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLMSJSONResponse> getMyLeaveApplications(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("datefrom") String datefrom,
            @Field("dateto") String dateto,
            @Field("leavetype") String leavetype,
            @Field("status") String status,
            @Field("leavefor") String leavefor,
            @Field("barcode") String barcode);

    /**
     * Asks for one application by id; notificationid is posted with it as a separate form field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLMSJSONResponse> getLeaveById(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("id") String id,
            @Field("notificationid") String notificationid);

    /** Leave types (bindleavetype/) and leave-for choices (bindleavefor/) of the user type. */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLMSJSONResponse> getLeaveType(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype);

    /** One staff member's leave types with their allowed and taken counts (bindleavetypedd/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLMSJSONResponse> getMyLeaveType(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("barcode") String barcode);

    /**
     * The reply is the common CommonJSONResponse rather than leave rows, so it carries no updated
     * list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> deleteLeave(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("deleteid") String deleteid,
            @Field("username") String username,
            @Field("name") String name,
            @Field("department") String department,
            @Field("mobileos") String mobileos);

    /**
     * Posts the new status and remark for the application in id. The reply holds no updated row,
     * so any local copy is not changed by this call.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> changeStatus(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("id") String id,
            @Field("status") String status,
            @Field("remark") String remark,
            @Field("name") String name,
            @Field("username") String username,
            @Field("mobileos") String mobileos,
            @Field("department") String department);

    /** Applies for a leave (insertleaveapplication/) or changes a pending one (updateleaveapplication/, with its id). */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> saveLeave(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("id") String id,
            @Field("barcode") String barcode,
            @Field("leavetype") String leavetype,
            @Field("leavefor") String leavefor,
            @Field("fromdate") String fromdate,
            @Field("todate") String todate,
            @Field("ishalfday") String ishalfday,
            @Field("totaldays") String totaldays,
            @Field("reason") String reason,
            @Field("username") String username,
            @Field("name") String name,
            @Field("department") String department,
            @Field("mobileos") String mobileos);
}
