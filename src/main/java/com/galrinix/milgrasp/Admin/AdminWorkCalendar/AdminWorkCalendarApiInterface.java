/*
 * Declares the Retrofit calls for work calendar tasks: listing them by filters, by assigned
 * barcode or by group, adding, updating and changing status. Every call is a POST to the same
 * relative path "./", resolved against the base URL of whatever Retrofit instance builds this
 * interface. The server can therefore tell the calls apart only by the form or multipart fields
 * each one sends.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import com.galrinix.milgrasp.Common.CommonJSONResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface AdminWorkCalendarApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminWorkCalendarJSONResponse> getWorkCalendar(@Field("requestfrom") String requestfrom,
                                          @Field("branch") String branch,
                                         @Field("academicyear") String academicyear,
                                         @Field("assigned_tof") String assigned_to,
                                         @Field("statusf") String status,
                                         @Field("typef") String type,
                                         @Field("fromdate") String fromdate,
                                         @Field("todate") String todate,
                                         @Field("priorityf") String priority,
                                         @Field("username") String username,
                                         @Field("barcode") String barcode);


    @FormUrlEncoded
    @POST("./")
    Call<AdminWorkCalendarJSONResponse> getWorkCalendarByBarcode(@Field("requestfrom") String requestfrom,
                                                                 @Field("branch") String branch,
                                                                 @Field("academicyear") String academicyear,
                                                                 @Field("username") String username,
                                                                 @Field("usertype") String usertype,
                                                                 @Field("assign_barcode") String assign_barcode);
    @FormUrlEncoded
    @POST("./")
    Call<AdminWorkCalendarJSONResponse> getWorkCalendarGroup(@Field("requestfrom") String requestfrom,
                                                                 @Field("branch") String branch,
                                                                 @Field("academicyear") String academicyear,
                                                                 @Field("id") String id,
                                                                 @Field("searchkey") String searchkey);
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> addWorkCalendar(@FieldMap Map<String, String> map,
                                             @Field("followers[]") List<String> followers,
                                             @Field("assigned_to[]") List<String> assigned_to);

    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> updateWorkCalendar(@FieldMap Map<String, String> map,
                                                @Field("followersu[]") List<String> followersu,
                                         @Field("assigned_tou[]") List<String> assigned_tou);

    @Multipart
    @POST("./")
    Call<AdminWorkCalendarJSONResponse>addWorkCalendaro(@PartMap Map<String, RequestBody> map,
                                                    @Query("followers[]") List<String> followers);
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse>addWorkCalendar(@FieldMap Map<String, String> map);
    @Multipart
    @POST("./")
    Call<AdminWorkCalendarJSONResponse>updateWorkCalendaro(@PartMap Map<String, RequestBody> map,
                                                        @Query("followersu[]") List<String> followersu);
    @FormUrlEncoded
    @POST("./")
    Call<AdminWorkCalendarJSONResponse>StatusWorkCalendar(@FieldMap Map<String, String> maps);

    void onItemClick(String testField);


}
