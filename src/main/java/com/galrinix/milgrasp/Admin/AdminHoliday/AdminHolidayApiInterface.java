/*
 * Every method posts to "./", so the path resolves against the base URL the Retrofit client was
 * created with. One interface therefore serves every holiday endpoint, with a client built per
 * base URL. The three methods differ only in the form fields they send.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Holiday calls, each posting to the endpoint the client was built for: the staff or student
 * holidays (Get/getStaffHoliday/, Get/getStudentHoliday/) and the filtered lists
 * (rest_api_common getholidays/ by designation and month, getsholidays/ by class and month).
 * The reply is holiday_list.
 */
public interface AdminHolidayApiInterface {

    /**
     * Plain list: the four common fields, with usertype choosing whose holidays the caller wants.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHolidayJSONResponse> getJSON(@Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                           @Field("branch") String branch, @Field("academicyear") String academicyear);

    /**
     * Staff filter: usertype comes after academicyear in this signature, unlike the other two, so
     * callers must match its argument order. No classdiv is sent.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHolidayJSONResponse> getJSONFilteredStaff(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                        @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                                        @Field("month") String month);

    /**
     * Student filter: the four common fields plus classdiv and month.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminHolidayJSONResponse> getJSONFiltered(@Field("requestfrom") String requestfrom, @Field("usertype") String usertype,
                                                   @Field("branch") String branch, @Field("academicyear") String academicyear,
                                                   @Field("classdiv") String classdiv, @Field("month") String month);
}
