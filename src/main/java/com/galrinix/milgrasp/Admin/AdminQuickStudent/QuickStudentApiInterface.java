/*
 * Declares the Retrofit calls for quick student screens: the student list, a multipart detail
 * update, per-class counts, and email and SMS sends for a student. Each method posts to "./", so
 * the address it reaches depends only on the base URL of the Retrofit instance that creates it,
 * and one Retrofit instance reaches a single endpoint. Most calls send form-encoded fields, with
 * requestfrom, branch and academic year first. The update sends files and text as multipart parts.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail.QuickStudentEmailJSONRes;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms.QuickStudentSMSJSONRes;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassJSONRes;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface QuickStudentApiInterface {

    /**
     * Sends eleven form fields; the wire names class1 and grno1 differ from the Java parameter
     * names, so the server sees those names, not class or grno.
     */
    @POST("./")
    @FormUrlEncoded
    Call<com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.StudentJSONRes> getQuickStudentList(@Field("requestfrom") String requestfrom,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("class1") String class1,
                                                  @Field("name") String name,
                                                  @Field("gender") String gender,
                                                  @Field("grno1") String grno,
                                                  @Field("mask_aadhar") String mask_aadhar,
                                                  @Field("group") String group,
                                                  @Field("barcode") String barcode,
                                                  @Field("hostel") String hostel);

    /**
     * Sends three file parts for picture, signature and thumbnail, plus any number of text parts
     * whose map keys become the part names.
     */
    @Multipart
    @POST("./")
    Call<Result> quickUpdateDetailsStudent(@Part MultipartBody.Part spic,
                                           @Part MultipartBody.Part ssign,
                                           @Part MultipartBody.Part sthum,
                                           @PartMap Map<String, RequestBody> map);

    /**
     * Adds usertype and username to the common fields, unlike the other form calls.
     */
    @POST("./")
    @FormUrlEncoded
    Call<ClassJSONRes> getClassListCount(@Field("requestfrom") String requestfrom,
                                   @Field("branch") String branch,
                                   @Field("academicyear") String academicyear,
                                   @Field("usertype") String usertype,
                                   @Field("username") String username);

    /**
     * Takes the same five fields as getStudentSendSMS; the two differ only in the response type
     * they parse.
     */
    @POST("./")
    @FormUrlEncoded
    Call<QuickStudentEmailJSONRes> getStudentSendEmail(@Field("requestfrom") String requestfrom,
                                                       @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear,
                                                       @Field("mobileos") String mobileos,
                                                       @Field("barcode") String barcode);

    /**
     * Identifies the student by barcode, with mobileos sent alongside the common branch and
     * academic year fields.
     */
    @POST("./")
    @FormUrlEncoded
    Call<QuickStudentSMSJSONRes> getStudentSendSMS(@Field("requestfrom") String requestfrom,
                                                       @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear,
                                                       @Field("mobileos") String mobileos,
                                                       @Field("barcode") String barcode);
}
