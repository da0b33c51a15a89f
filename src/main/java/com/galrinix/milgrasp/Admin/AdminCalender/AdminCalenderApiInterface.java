/*
 * Retrofit declarations for loading calendar remarks, each a form-encoded POST returning
 * AdminCalenderJsonResponse. Three methods post to "./", which resolves to the base URL's own
 * directory. They differ only in the form fields they send. The @Field names are the keys the
 * server receives; Java parameter names do not matter.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminCalenderApiInterface {


    /**
     * Posts to get_calendar relative to the base URL. The class field is sent under the key
     * "cassdiv" exactly as written.
     */
    @FormUrlEncoded
    @POST("get_calendar")
    Call<AdminCalenderJsonResponse> getJSON(@Field("studentname") String stu,
                                            @Field("cassdiv") String classdiv,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicYear,
                                            @Field("barcode") String barcode);


    /**
     * Full listing request: the class and barcode filters plus the caller's branch, year, username
     * and usertype.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminCalenderJsonResponse> getAllCalendar( @Field("requestfrom") String requestfrom,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("classvalue") String classvalue,
                                                    @Field("barcode") String barcode,
                                                    @Field("username") String username,
                                                    @Field("usertype") String usertype);

    /**
     * Overload that sends only requestfrom, leaving all filtering to the server.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminCalenderJsonResponse> getAllCalendar( @Field("requestfrom") String requestfrom);


    /**
     * Same fields as the full getAllCalendar except username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminCalenderJsonResponse> getCalendarFiltered( @Field("requestfrom") String requestfrom,
                                                                    @Field("branch") String branch,
                                                                    @Field("academicyear") String academicyear,
                                                                    @Field("classvalue") String classvalue,
                                                                    @Field("barcode") String barcode,
                                                                    @Field("usertype") String usertype);

}
