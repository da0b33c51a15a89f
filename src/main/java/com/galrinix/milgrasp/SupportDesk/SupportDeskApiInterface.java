/*
 * Declares the Retrofit calls for support-desk tickets, all posting to "./", which resolves
 * against the Retrofit base URL so every method hits the same endpoint. Two multipart overloads
 * upload text parts with or without a file part, while two form-encoded methods send ticket data
 * or ticket filters as named fields. The endpoint is the same for every method; what differs is
 * the fields each one sends, and both form methods start with the same requestfrom, branch and
 * academicyear keys.
 */
package com.galrinix.milgrasp.SupportDesk;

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

public interface SupportDeskApiInterface {
    @Multipart
    @POST("./")
    Call<SupportDeskJSONResponse> uploadImage(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params
    );

    /**
     * Overload for the same endpoint without a file part, sending only the map's text parts.
     */
    @Multipart
    @POST("./")
    Call<SupportDeskJSONResponse> uploadImage(
            @PartMap Map<String, RequestBody> params
    );

    /**
     * Every argument is a positional String, so swapping two at a call site still compiles and
     * sends values under the wrong keys. Retrofit leaves out any field whose argument is null, so
     * the server then receives no key at all. subdomaini and subdomain are separate keys.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SupportDeskJSONResponse> addTickets(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("date") String date,
                                             @Field("time") String time,
                                             @Field("subdomaini") String subdomaini,
                                             @Field("subdomain") String subdomain,
                                             @Field("appversion") String appversion,
                                             @Field("usertype") String usertype,
                                             @Field("department") String department,
                                             @Field("type") String type,
                                             @Field("feature") String feature,
                                             @Field("section") String section,
                                             @Field("title") String title,
                                             @Field("description") String description,
                                             @Field("mobile") String mobile,
                                             @Field("from") String from,
                                             @Field("fromuser") String fromuser,
                                             @Field("fromusername") String fromusername,
                                             @Field("username") String username,
                                             @Field("status") String status,
                                             @Field("androidmodel") String androidmodel,
                                             @Field("androiddevice") String androiddevice,
                                             @Field("androidscreenres") String androidscreenres,
                                             @Field("androidversion") String androidversion,
                                             @Field("androidconnectiontype") String androidconnectiontype,
                                             @Field("androidwifistatus") String androidwifistatus,
                                             @Field("androidmobilenetstatus") String androidmobilenetstatus,
                                             @Field("androidnetspeed") String androidnetspeed,
                                             @Field("withpic") String withpic);


    /**
     * Uses the same first three keys as addTickets, then filter values for username, requester,
     * assignee, status and a time window given as two strings.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SupportDeskJSONResponse> getTickets(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("username") String username,
                                             @Field("fromuser") String fromuser,
                                             @Field("assignedto") String assignedto,
                                             @Field("status") String status,
                                             @Field("fromtime") String fromtime,
                                             @Field("totime") String totime);
}
