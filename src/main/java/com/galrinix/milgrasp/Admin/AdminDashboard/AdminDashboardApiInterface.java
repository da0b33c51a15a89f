/*
 * Retrofit declarations for three admin dashboard reads: fees installments, existing-student count
 * and security data. Each sends the same five form fields and posts to "./", which resolves
 * against the Retrofit base URL. All three therefore share one URL and differ only in the field
 * values sent and the response type Gson parses into.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminDashboardApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminDashboardFeesInstallmentJsonResponse>getFeesInstallment(
            @Field("requestfrom") String requestfrom
            , @Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("username") String username
            , @Field("usertype") String usertype
    );

    @FormUrlEncoded
    @POST("./")
    Call<AdminDashboardExistingstudentJsonResponse>getExistingStudentCount(
            @Field("requestfrom") String requestfrom
            , @Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("username") String username
            , @Field("usertype") String usertype
    );

    @FormUrlEncoded
    @POST("./")
    Call<AdminDashboardSecurityJsonResponse>getSecurityData(
            @Field("requestfrom") String requestfrom
            , @Field("branch") String branch
            , @Field("academicyear") String academicyear
            , @Field("username") String username
            , @Field("usertype") String usertype
    );

}
