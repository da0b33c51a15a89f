/*
 * Declares the single form-encoded POST that the proxy screen sends. Retrofit turns each parameter
 * into a form field with the given name, and the reply is parsed into AdminProxyJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminProxy;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The proxy list (rest_api_common bindproxy/): the user's session, then the filters (class, subject,
 * assigned to, proxy of, time; blank for all) and the date range ("empty" for no bound).
 */
public interface AdminProxyApiInterface {

    /**
     * "./" resolves to the base URL itself, so the request goes to whatever endpoint the caller
     * built the client with, for example rest_api_common plus "bindproxy/".
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminProxyJSONResponse> getJSON(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                         @Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                         @Field("username") String username, @Field("teachingstaff") String teachingstaff,
                                         @Field("class") String classname, @Field("subject") String subject,
                                         @Field("assignedto") String assignedto, @Field("proxyof") String proxyof,
                                         @Field("time") String time, @Field("fromdate") String fromdate,
                                         @Field("todate") String todate);
}
