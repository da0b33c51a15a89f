/*
 * Retrofit declaration for fetching SOS records: getSOS posts its seven values as form fields to
 * "./", which Retrofit resolves against the configured base URL, and maps the reply to
 * AdminSOSJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminSOSApiInterface {
    @FormUrlEncoded
    @POST("./")
    Call<AdminSOSJSONResponse> getSOS(@Field("requestfrom") String requestfrom,
                                          @Field("branch") String branch,
                                          @Field("academicyear") String academicyear,
                                          @Field("classvalue") String classvalue,
                                          @Field("barcode") String barcode,
                                          @Field("username") String username,
                                          @Field("usertype") String usertype);
}
