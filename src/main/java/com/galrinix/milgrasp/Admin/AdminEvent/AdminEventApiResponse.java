/*
 * Declares the Retrofit calls for events, each posting to "./", which resolves to the base URL
 * itself; the client's base URL therefore selects the endpoint. getJSON sends plain form fields
 * and returns the event list response. The two edit methods send multipart bodies and return a
 * Result. They differ only in that one attaches image parts and the other sends the sms and email
 * notice flags.
 */
package com.galrinix.milgrasp.Admin.AdminEvent;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Event calls, each posting to the endpoint the client was built for: the staff event pages
 * (rest_api_get_query_final Event/&lt;count&gt;/&lt;offset&gt;/) and the event update (rest_api_update_query_final Event/).
 */
public interface AdminEventApiResponse {

    /**
     * Retrofit requires the base URL to end in "/", and "./" then resolves to that URL unchanged.
     * The Java parameter classname goes out under the form key "class", a word Java reserves.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminEventJSONResponse> getJSON(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                         @Field("academicyear") String academicyear, @Field("class") String classname,
                                         @Field("usertype") String usertype, @Field("username") String username);

    /**
     * Each element of images becomes its own part, with whatever name and filename the caller
     * built into it. Every other value is a separate part named by its annotation, so callers must
     * wrap each text value in a RequestBody. Both "class" and "classu" are sent.
     */
    @Multipart
    @POST("./")
    Call<Result> editEventWithImageFinal(@Part MultipartBody.Part[] images, @Part("requestfrom") RequestBody requestfrom,
                                         @Part("branch") RequestBody branch, @Part("academicyear") RequestBody academicyear,
                                         @Part("class") RequestBody classname, @Part("title") RequestBody title,
                                         @Part("description") RequestBody description, @Part("name") RequestBody name,
                                         @Part("usertype") RequestBody usertype, @Part("withpic") RequestBody withpic,
                                         @Part("mod") RequestBody mod, @Part("mobileos") RequestBody mobileos,
                                         @Part("fromdate") RequestBody fromdate, @Part("todate") RequestBody todate,
                                         @Part("pdeadline") RequestBody deadline, @Part("username") RequestBody username,
                                         @Part("updateid") RequestBody updateid, @Part("pic") RequestBody pic,
                                         @Part("department") RequestBody department,
                                         @Part("participation") RequestBody participation, @Part("classu") RequestBody classu);

    /**
     * Carries the same text parts as the image variant, without images, plus two notice flags. The
     * part names are what the server receives, so a changed key such as noticeaddemialcheck would
     * send the value under a different name.
     */
    @Multipart
    @POST("./")
    Call<Result> editEventWithoutImageFinal(@Part("requestfrom") RequestBody requestfrom, @Part("branch") RequestBody branch,
                                            @Part("academicyear") RequestBody academicyear, @Part("class") RequestBody classname,
                                            @Part("title") RequestBody title, @Part("description") RequestBody description,
                                            @Part("name") RequestBody name, @Part("usertype") RequestBody usertype,
                                            @Part("withpic") RequestBody withpic, @Part("mod") RequestBody mod,
                                            @Part("mobileos") RequestBody mobileos, @Part("fromdate") RequestBody fromdate,
                                            @Part("todate") RequestBody todate, @Part("pdeadline") RequestBody deadline,
                                            @Part("username") RequestBody username, @Part("updateid") RequestBody updateid,
                                            @Part("pic") RequestBody pic, @Part("department") RequestBody department,
                                            @Part("participation") RequestBody participation,
                                            @Part("noticeaddsmscheck") RequestBody notifySms,
                                            @Part("noticeaddemialcheck") RequestBody notifyEmail, @Part("classu") RequestBody classu);
}
