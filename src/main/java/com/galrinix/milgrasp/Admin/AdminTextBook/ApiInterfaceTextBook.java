/*
 * Retrofit interface with three form-encoded POSTs to "./", the base URL itself, each parsed into
 * AdminTextBookJsonResopnse. Every call sends requestfrom, branch, academic year, username and
 * user type; the calls differ in how they pass the class and any extra filter.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterfaceTextBook {


    @FormUrlEncoded
    @POST("./")
    Call<AdminTextBookJsonResopnse> getTextData(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("usertype") String usertype,
            @Field("classvalue") String classvalue,
            @Field("subjectvalue") String subjectvalue
    );

    /**
     * Same fields as getTextData, plus a barcode value sent as its own form field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminTextBookJsonResopnse> getMyTextData(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("usertype") String usertype,
            @Field("classvalue") String classvalue,
            @Field("subjectvalue") String subjectvalue,
            @Field("barcode") String barcode
    );


    /**
     * Sends the class under the key "class" instead of "classvalue", while the subject still goes
     * as "subjectvalue".
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminTextBookJsonResopnse> getStudentTextData(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("usertype") String usertype,
            @Field("class") String classs,
            @Field("subjectvalue") String subjectvalue
    );
}
