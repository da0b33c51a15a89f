/*
 * One Retrofit call that POSTs the request source, branch, department and academic year as form
 * fields to the base URL itself and parses the reply.
 */
package com.galrinix.milgrasp.ThirdPartyApps;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ThirdPartyAppsApiInterface {
    @FormUrlEncoded
    @POST("./")
    Call<ThirdPartyAppsJSONResponse> getJSON(@Field("requestfrom") String reqFrom,
                                             @Field("branch") String branch, @Field("department") String department,
                                             @Field("academicyear") String academicYear);
}
