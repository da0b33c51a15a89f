/*
 * Builds a Retrofit client for the time sheet server and declares its endpoints as form-encoded
 * POST calls. getRetrofit takes the Retrofit instance that CommonNetworking returns for a base URL
 * and creates an APIService implementation from it. Callers then execute or enqueue the returned
 * Call objects, and each relative "TimeSheet/..." path is resolved against that base URL.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import android.content.Context;

import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class APIClient {
    /**
     * Creates a new service proxy on each call rather than caching one.
     */
    public static APIService getRetrofit(Context context,String baseUrl)
    {
        Retrofit retroClient = CommonNetworking.getRetroClient(context,baseUrl,false);
        return retroClient.create(APIClient.APIService.class);
    }

    public interface APIService {

        /**
         * Arguments map to form keys by annotation, and limit and offset page the list as strings.
         * The Java parameter order differs from getRunningTimeSheets and getCompletedTimeSheets,
         * so callers must match each method's own order.
         */
        @POST("TimeSheet/viewTimesheet")
        @FormUrlEncoded
        Call<ResultModel> getAllTimeSheets(
                @Field("branch") String branchId,
                @Field("academicyear") String academicId,
                @Field("requestfrom") String staffId,
                @Field("statusfilter") String statusfilter,
                @Field("from_date") String fromDate,
                @Field("to_date") String toDate,
                @Field("barcode") String barcode,
                @Field("limit") String count,
                @Field("offset") String offset);

        @POST("TimeSheet/getRunning")
        @FormUrlEncoded
        Call<ResultModel> getRunningTimeSheets(
                @Field("branch") String branchId,
                @Field("academicyear") String academicId,
                @Field("requestfrom") String staffId,
                @Field("barcode") String barcode,
                @Field("statusfilter") String statusfilter,
                @Field("limit") String count,
                @Field("offset") String offset,
                @Field("from_date") String fromDate,
                @Field("to_date") String toDate);

        @POST("TimeSheet/getCompleted")
        @FormUrlEncoded
        Call<ResultModel> getCompletedTimeSheets(
                @Field("branch") String branchId,
                @Field("academicyear") String academicId,
                @Field("requestfrom") String staffId,
                @Field("barcode") String barcode,
                @Field("limit") String count,
                @Field("offset") String offset,
                @Field("from_date") String fromDate,
                @Field("to_date") String toDate);

        /**
         * The map's entries become the form fields as given, so the caller must supply the exact
         * keys the server expects.
         */
        @POST("TimeSheet/insertTimesheet")
        @FormUrlEncoded
        Call<TimeSheetActivity.InsertedData> addTimeSheet(@FieldMap Map<String, String> hashMap);

        @POST("TimeSheet/getfeatureidwise")
        @FormUrlEncoded
        Call<ResultModel> getTimeSheetByFeaturId(
                @Field("featureid") String featureId,
                @Field("branch") String branchId,
                @Field("academicyear") String academicId,
                @Field("requestfrom") String staffId);

        @POST("TimeSheet/getLog")
        @FormUrlEncoded
        Call<List<LogModel>> getLog(@FieldMap Map<String, String> hashMap);

        /**
         * Void calls discard any response body, so success can be judged only from the HTTP
         * response status.
         */
        @POST("TimeSheet/onPlayTask")
        @FormUrlEncoded
        Call<Void> playTask(@FieldMap Map<String, String> hashMap);

        @POST("TimeSheet/onendTimesheet")
        @FormUrlEncoded
        Call<Void> endTask(@FieldMap Map<String, String> hashMap);

        @POST("TimeSheet/onPauseTasks")
        @FormUrlEncoded
        Call<Void> pauseTask(@FieldMap Map<String, String> hashMap);

        @POST("TimeSheet/insertLog")
        @FormUrlEncoded
        Call<Void> insertLog(@FieldMap Map<String, String> hashMap);

        @POST("TimeSheet/updateTimesheet")
        @FormUrlEncoded
        Call<Void> updateTimeSheet(@FieldMap Map<String, String> hashMap);

        @POST("TimeSheet/deleteTimesheet")
        @FormUrlEncoded
        Call<Void> deleteTimeSheet(@FieldMap Map<String, String> hashMap);

        /**
         * Unlike the list endpoints, this sends a separate staffid next to requestfrom, plus a
         * shift, and reuses InsertedData as the response type.
         */
        @POST("TimeSheet/staffupdate")
        @FormUrlEncoded
        Call<TimeSheetActivity.InsertedData> markAttendance(
                @Field("branch") String branchId,
                @Field("requestfrom") String requestfrom,
                @Field("academicyear") String academicId,
                @Field("staffid") String staffId,
                @Field("shift") String shift);
    }

}
