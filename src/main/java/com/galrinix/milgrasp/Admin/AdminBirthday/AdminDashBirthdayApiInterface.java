/*
 * Retrofit description of the birthday dashboard request. It sends one form-encoded POST to the
 * base URL itself with five string fields and parses the reply into AdminDashBirthJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminDashBirthdayApiInterface {

    // Main Request
    @FormUrlEncoded
    @POST("./")
    Call<AdminDashBirthJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("usertype") String usertype,
                                             @Field("username") String username);
}
