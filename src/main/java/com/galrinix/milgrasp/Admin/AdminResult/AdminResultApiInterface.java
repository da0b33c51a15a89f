/*
 * Retrofit endpoints for results: a GET of a fixed JSON document that maps to
 * AdminResultJsonResponse, and a form-encoded POST of request source, branch and academic year to
 * the base URL itself.
 */
package com.galrinix.milgrasp.Admin.AdminResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AdminResultApiInterface {

    @GET("json/get/bHnIMHwKJK?indent=2")
    Call<AdminResultJsonResponse> getJSON();

    @FormUrlEncoded
    @POST("./")
    Call<ResultJSONResponse> getresultdata(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear);
}
