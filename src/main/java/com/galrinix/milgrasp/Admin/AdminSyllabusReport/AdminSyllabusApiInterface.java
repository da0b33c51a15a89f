/*
 * Declares the Retrofit calls for the syllabus report screens; each method posts a form-encoded
 * body and expects an AdminSyllabusReportJSONResponse. Every path is "./", so the request goes to
 * the base URL given to the Retrofit client. Callers build that URL per endpoint, for example
 * AppConfig.syllabusreport plus "saveSyllabusSchedule/", so the client, not the method name, picks
 * the server endpoint.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminSyllabusApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminSyllabusReportJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("usertype") String usertype,
                                                      @Field("username") String username,
                                                      @Field("barcode") String barcode);

    @FormUrlEncoded
    @POST("./")
    Call<AdminSyllabusReportJSONResponse> getSyllabusSchedule(@Field("academicyear") String academicyear,
                                                              @Field("branch") String branch,
                                                              @Field("requestfrom") String requestfrom,
                                                              @Field("usertype") String usertype,
                                                              @Field("username") String username,
                                                              @Field("classname") String classname,
                                                              @Field("subject") String subject,
                                                              @Field("barcode") String barcode);

    /**
     * Sends the schedule row id as field id; Timelinepopup calls it on a client whose base URL
     * ends in "getTeacherStatusHistory/".
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSyllabusReportJSONResponse> getTeacherStatusHistory(@Field("requestfrom") String requestfrom,
                                                              @Field("academicyear") String academicyear,
                                                              @Field("branch") String branch,
                                                              @Field("usertype") String usertype,
                                                              @Field("username") String username,
                                                              @Field("barcode") String barcode,
                                                              @Field("id") String id);

    @FormUrlEncoded
    @POST("./")
    Call<AdminSyllabusReportJSONResponse> saveSyllabusSchedule(@FieldMap Map<String, String> data);

}
