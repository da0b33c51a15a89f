/*
 * Declares the Retrofit calls that fetch activity-log entries as AdminLogsJSONResponse. All three
 * send a form-encoded POST to "./", which resolves against the base URL, and they differ only in
 * which extra field they add: usertype for getStudentJSON, and feature for the second getJSON
 * overload. Every field is sent as a plain string under the name in its annotation. Running the
 * request is left to whoever enqueues or executes the returned Call.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminLogsApiResponse {
    /**
     * Sends branch, academic year, user, department, designation, log id, the from and to times,
     * activity and login source as form fields; it is the only variant with neither usertype nor
     * feature.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLogsJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                        @Field("branch") String branch,
                                        @Field("academicyear") String academicyear,
                                        @Field("username") String username,
                                        @Field("department") String department,
                                        @Field("designation") String designation,
                                        @Field("logid") String logid,
                                        @Field("fromtime") String fromtime,
                                        @Field("totime") String totime,
                                        @Field("activity") String activity,
                                        @Field("loginfrom") String loginfrom
    );

    /**
     * Same fields as the base getJSON plus usertype, placed after academicyear; callers must pass
     * arguments in this order because Java binds them by position.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLogsJSONResponse> getStudentJSON(@Field("requestfrom") String requestfrom,
                                        @Field("branch") String branch,
                                        @Field("academicyear") String academicyear,
                                        @Field("usertype") String usertype,
                                        @Field("username") String username,
                                        @Field("department") String department,
                                        @Field("designation") String designation,
                                        @Field("logid") String logid,
                                        @Field("fromtime") String fromtime,
                                        @Field("totime") String totime,
                                        @Field("activity") String activity,
                                        @Field("loginfrom") String loginfrom
    );

    /**
     * Overload of getJSON with a trailing feature field; Java picks it by argument count, twelve
     * strings here against eleven for the base form.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLogsJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                        @Field("branch") String branch,
                                        @Field("academicyear") String academicyear,
                                        @Field("username") String username,
                                        @Field("department") String department,
                                        @Field("designation") String designation,
                                        @Field("logid") String logid,
                                        @Field("fromtime") String fromtime,
                                        @Field("totime") String totime,
                                        @Field("activity") String activity,
                                        @Field("loginfrom") String loginfrom,
                                        @Field("feature") String feature
    );
}
