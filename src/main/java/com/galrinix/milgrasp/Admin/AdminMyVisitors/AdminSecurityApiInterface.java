/*
 * Both Retrofit calls post to "./", the base URL itself, so which server script answers depends on
 * the base URL the interface is built with. getSecurity sends form fields and returns the visitor
 * list. uploadSignature sends the drawing as a multipart file part alongside plain text parts and
 * returns the shared Result.
 */
package com.galrinix.milgrasp.Admin.AdminMyVisitors;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The visitors who came to meet the user (rest_api_get_query_final Security/): the session, then a
 * search text, a date range and a visitor id (blank for all); the signature of the person met
 * (mobile_common_api saveVisitorSignature/).
 */
public interface AdminSecurityApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminSecurityJSONResponse> getSecurity(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                                @Field("username") String username, @Field("searchkey") String searchkey,
                                                @Field("from_date") String from_date, @Field("to_date") String to_date,
                                                @Field("visitor_id") String visitor_id);

    /**
     * The file part carries its own form name and file name inside MultipartBody.Part; the key
     * here is visit_id, not visitor_id.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadSignature(@Part MultipartBody.Part signature, @Part("requestfrom") RequestBody requestfrom,
                                 @Part("branch") RequestBody branch, @Part("academicyear") RequestBody academicyear,
                                 @Part("username") RequestBody username, @Part("visit_id") RequestBody visitId);
}
