/*
 * Retrofit interface for form-encoded POSTs whose path "./" resolves to the base URL, which
 * already carries the Notice paging path. getNotice sends the identity and class fields
 * StudentNotice uses; getStudentNoticeByFeatureId queries by branch, year and feature id.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentNoticeAPIResponse {

    @FormUrlEncoded
    @POST("./")
    Call<StudentNoticeJSONResponse> getNotice(@Field("requestfrom") String requestfrom,
                                              @Field("barcode") String barcode,
                                              @Field("username") String username,
                                              @Field("usertype") String usertype,
                                              @Field("class") String class1,
                                              @Field("branch") String branch,
                                              @Field("academicyear") String academicyear);

    @FormUrlEncoded
    @POST("./")
    Call<StudentNoticeJSONResponse> getStudentNoticeByFeatureId(@Field("requestfrom") String requestfrom,
                                                               @Field("branch") String branch,
                                                               @Field("academicyear") String academicyear,
                                                               @Field("featureid") String featureid

    );



}
