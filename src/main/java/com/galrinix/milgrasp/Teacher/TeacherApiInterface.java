/*
 * Declares the Retrofit calls that fetch teacher timetables, multi-teacher slot data and zoom
 * class assignments. Every method is a form-encoded POST to the relative path "./". The request
 * therefore goes to whatever base URL the caller's Retrofit builder was given, and the server
 * tells the requests apart only by the fields sent. Each method returns an unexecuted Call, so
 * nothing is sent until the caller runs execute or enqueue. The reply is then parsed into the
 * declared response type by the converter the caller installed.
 */
package com.galrinix.milgrasp.Teacher;

import com.galrinix.milgrasp.Admin.AdminZoomClass.AdminMultipleTeacherResponse;
import com.galrinix.milgrasp.Admin.AdminZoomClass.AdminZoomAssignResponse;
import com.galrinix.milgrasp.Admin.AdminZoomClass.TeacherZoomClassTimeTableJSONResponse;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. The base URL given to it
 * must end with a slash, and "./" then resolves to that base path itself.
 */
public interface TeacherApiInterface {

    /**
     * Posts ten fields for one user's timetable on a day. The datetimettweekly argument travels
     * under the key "date", and this is the only method here that sends "semester". Fields are
     * bound by annotation, not by parameter name, so swapping two String arguments at a call site
     * still compiles but sends the values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherClassTimeTableJSONResponse> getMyTeacherTT(@Field("requestfrom") String requestfrom,
                                                           @Field("branch") String branch,
                                                           @Field("academicyear") String academicyear,
                                                           @Field("day") String day,
                                                           @Field("date") String datetimettweekly,
                                                           @Field("diff") String diff,
                                                           @Field("username") String username,
                                                           @Field("barcode") String barcode,
                                                           @Field("usertype") String usertype,
                                                           @Field("semester") String semester
    );


    /**
     * Sends a class, subject id, time, day and date together with "platform" and the user's
     * identity. The reply is parsed into AdminMultipleTeacherResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminMultipleTeacherResponse> getMultipleTeacherTT(@Field("requestfrom") String requestfrom,
                                                            @Field("branch") String branch,
                                                            @Field("academicyear") String academicyear,
                                                            @Field("username") String username,
                                                            @Field("platform") String platform,
                                                            @Field("usertype") String usertype,
                                                            @Field("timeday") String timeday,
                                                            @Field("classname") String classname,
                                                            @Field("subject_id") String subject_id,
                                                            @Field("time") String time,
                                                            @Field("date") String date
    );

    /**
     * Matches the ten-argument getTeacherTT below field for field, plus one extra "weekly" field.
     * That field is the only thing the server sees that tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherClassTimeTableJSONResponse> getTeacherTTWeekly(@Field("requestfrom") String requestfrom,
                                                               @Field("branch") String branch,
                                                               @Field("academicyear") String academicyear,
                                                               @Field("classdiv") String classdiv,
                                                               @Field("day") String day,
                                                               @Field("date") String date,
                                                               @Field("diff") String diff,
                                                               @Field("id") String id,
                                                               @Field("username") String username,
                                                               @Field("teacher") String teacher,
                                                               @Field("weekly") String weekly
    );

    /**
     * Overloaded with the nine-argument getTeacherTT further down, and Java picks between them by
     * argument count. Ten Strings yield a TeacherClassTimeTableJSONResponse, while nine yield the
     * zoom timetable response.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherClassTimeTableJSONResponse> getTeacherTT(@Field("requestfrom") String requestfrom,
                                                         @Field("branch") String branch,
                                                         @Field("academicyear") String academicyear,
                                                         @Field("classdiv") String classdiv,
                                                         @Field("day") String day,
                                                         @Field("date") String date,
                                                         @Field("diff") String diff,
                                                         @Field("id") String id,
                                                         @Field("username") String username,
                                                         @Field("teacher") String teacher
    );
    /**
     * Sends seven fields, identifying the user by username, barcode and usertype, plus a date. The
     * reply is parsed into AdminZoomAssignResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminZoomAssignResponse> getAssignTT(@Field("requestfrom") String requestfrom,
                                              @Field("branch") String branch,
                                              @Field("academicyear") String academicyear,
                                              @Field("username") String username,
                                              @Field("barcode") String barcode,
                                              @Field("usertype") String usertype,
                                              @Field("date") String date
    );
    /**
     * The parameter named topic is sent under the key "date", so callers must pass the date in
     * that position. Unlike the ten-argument overload, this one sends barcode and usertype instead
     * of classdiv, id and teacher.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherZoomClassTimeTableJSONResponse> getTeacherTT(@Field("requestfrom") String requestfrom,
                                                             @Field("branch") String branch,
                                                             @Field("academicyear") String academicyear,
                                                             @Field("day") String day,
                                                             @Field("date") String topic,
                                                             @Field("diff") String diff,
                                                             @Field("username") String username,
                                                             @Field("barcode") String barcode,
                                                             @Field("usertype") String usertype
    );

}
