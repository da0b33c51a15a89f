package com.galrinix.milgrasp.Admin.AdminEvent;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Event calls, each posting to the endpoint the client was built for: the staff event pages
 * (rest_api_get_query_final Event/&lt;count&gt;/&lt;offset&gt;/).
 */
public interface AdminEventApiResponse {

    @FormUrlEncoded
    @POST("./")
    Call<AdminEventJSONResponse> getJSON(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                         @Field("academicyear") String academicyear, @Field("class") String classname,
                                         @Field("usertype") String usertype, @Field("username") String username);
}
