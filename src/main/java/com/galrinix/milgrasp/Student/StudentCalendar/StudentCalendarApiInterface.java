/*
 * Declares the Retrofit call that posts the student's session and filter values as form fields to
 * the base URL's "./" path. The reply is parsed as StudentCalendarJSONResponse, and the first
 * field is sent under the name requestfrom.
 */
package com.galrinix.milgrasp.Student.StudentCalendar;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentCalendarApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<StudentCalendarJSONResponse> getJSONforStudent(
            @Field("requestfrom") String deviceIDandInstitutionID,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("barcode") String barcode,
            @Field("childbarcode") String childbarcode,
            @Field("datefilter") String datefilter);
}
