/*
 * Declares one Retrofit call that posts branch, academic year, request origin, username and user
 * type as form fields and returns the parsed AdminExeatJsonResponse.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminExeatInterface {
    /**
     * With the path "./", the call posts to the base URL's own directory, so the base URL must end
     * in a slash.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminExeatJsonResponse> getData(@Field("branch") String branch,
                                           @Field("academicyear") String academicyear,
                                           @Field("requestfrom") String requestfrom,
                                           @Field("username") String username,
                                           @Field("usertype") String usertype);

}
