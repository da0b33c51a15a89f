/*
 * Declares the Retrofit service that the admin app-user screens use to reach the server. It covers
 * listing, counting and searching staff, student and parent users, and changing user and
 * smart-card status. It also covers sending push, update and refresh-drawer notifications, forcing
 * logout, and saving FCM tokens and device details. Each method only describes a request: Retrofit
 * builds the implementation, and the caller runs the returned Call with execute or enqueue. Typed
 * replies are decoded by the converter into the Gson-annotated response classes, while
 * ResponseBody methods hand back raw bytes for the caller to read and close.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ChildInfoJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStaff.ForceLogoutJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent.CardJSONResponse;
import com.galrinix.milgrasp.FirbasePushNotification.PushNotificationJSONResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AppUserApiInterface {
    /**
     * Returns the shared AppUserJSONResponse, which can carry staff, student and parent lists at
     * once. The caller reads whichever list the reply filled and must allow for the others being
     * null.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AppUserJSONResponse> getAppUserList(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear);

    /**
     * The counts come back as strings in AppUserCountJSONResponse, one per user group, so a caller
     * needing numbers must parse them.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AppUserCountJSONResponse> getAppUserCount(@Field("requestfrom") String requestfrom,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear);

    /**
     * Takes no parameters and returns the raw ResponseBody. Decoding the chart data is left to the
     * caller, which must also close the body to release the connection.
     */
    @GET("./")
    Call<ResponseBody> getUserChartData();

    /**
     * Sends the same three session fields as getAppUserList plus searchkey, and decodes into the
     * same response type.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AppUserJSONResponse> getAppUserSelectedUser(@Field("requestfrom") String requestfrom,
                                                     @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("searchkey") String searchkey);

    /**
     * Filters parent users by name, class, relation and status. The reply decodes into the shared
     * AppUserJSONResponse, where parent rows map to AppUserParentData under parent_Users.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AppUserJSONResponse> getAppUserParentList(@Field("requestfrom") String requestfrom,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("searchkey_name") String searchkey_name,
                                                   @Field("classval") String classval,
                                                   @Field("relation") String relation,
                                                   @Field("status") String status);

    /**
     * Filters students by class, status, search key, gr_no, gender and name, with rows mapping to
     * AppUserStudentData under student_Users. It sends both searchkey and searchkey_name, while
     * the parent and staff lists send only searchkey_name.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AppUserJSONResponse> getAppUserStudentList(@Field("requestfrom") String requestfrom,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("classval") String classval,
                                                    @Field("status") String status,
                                                    @Field("searchkey") String searchkey,
                                                    @Field("gr_no") String gr_no,
                                                    @Field("gender") String gender,
                                                    @Field("searchkey_name") String searchkey_name);

    /**
     * Filters staff by name, department, designation, user, gender and status; staff rows map to
     * AdminEmployeeDetailsData under staffUsers.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AppUserJSONResponse> getAppUserStaffList(@Field("requestfrom") String requestfrom,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("searchkey_name") String searchkey_name,
                                                  @Field("department") String department,
                                                  @Field("designation") String designation,
                                                  @Field("user") String user,
                                                  @Field("gender") String gender,
                                                  @Field("status") String status);

    //for Changing Status of App User
    @FormUrlEncoded
    @POST("./")
    Call<ChangeStatusJSONResponse> changeUserStatus(@FieldMap Map<String, String> sessionapi,
                                                    @Field("requestfrom") String requestfrom,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("apply_username") String apply_barcode,
                                                    @Field("status") String status);

    //Send Push Notification
    @FormUrlEncoded
    @POST("./")
    Call<PushNotificationJSONResponse> sendPushNotification(@FieldMap Map<String, String> sessionapi,
                                                            @Field("requestfrom") String requestfrom,
                                                            @Field("branch") String branch,
                                                            @Field("academicyear") String academicyear,
                                                            @Field("barcode") String barcode,
                                                            @Field("message") String message,
                                                            @Field("description") String description,
                                                            @Field("mobileos") String mobileos,
                                                            @Field("username") String username);

    //notify user to update app
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> sendAppUpdatePush(@FieldMap Map<String, String> sessionapi,
                                         @Field("requestfrom") String requestfrom,
                                         @Field("branch") String branch,
                                         @Field("academicyear") String academicyear,
                                         @Field("apply_username") String apply_username,
                                         @Field("updatetype") String updatetype,
                                         @Field("mobileos") String mobileos,
                                         @Field("message") String message);

    //force logout
    @FormUrlEncoded
    @POST("./")
    Call<ForceLogoutJSONResponse> setForceLogout(@FieldMap Map<String, String> sessionapi,
                                                 @Field("requestfrom") String requestfrom,
                                                 @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear,
                                                 @Field("barcode") String barcode,
                                                 @Field("message") String message,
                                                 @Field("description") String description,
                                                 @Field("featuretype") String featuretype,
                                                 @Field("featureaction") String featureaction);


    //SEND REFRESH DRAWER NOTIFICATION
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> sendRefreshDrawerNotification(@Field("requestfrom") String requestfrom,
                                                     @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("totaluser[]") List<String> totaluser,
                                                     @Field("rd_add_apppush_title") String rd_add_apppush_title,
                                                     @Field("rd_add_apppush_msg") String rd_add_apppush_msg,
                                                     @Field("name") String name,
                                                     @Field("mobileos") String mobileos,
                                                     @Field("department") String department,
                                                     @Field("usertype") String usertype,
                                                     @Field("username") String username);

    /**
     * Matches sendRefreshDrawerNotification except for key names: the recipient list goes under
     * "totaluser" instead of "totaluser[]", and the title and message keys carry a _staff suffix.
     * Retrofit repeats a List field once per element, so ["a","b"] is sent here as
     * totaluser=a&totaluser=b. The other method sends it as totaluser[]=a&totaluser[]=b, with the
     * brackets percent-encoded.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> sendRefreshDrawerNotificationStaff(@Field("requestfrom") String requestfrom,
                                                          @Field("branch") String branch,
                                                          @Field("academicyear") String academicyear,
                                                          @Field("totaluser") List<String> totaluser,
                                                          @Field("rd_add_apppush_title_staff") String rd_add_apppush_title_staff,
                                                          @Field("rd_add_apppush_msg_staff") String rd_add_apppush_msg_staff,
                                                          @Field("name") String name,
                                                          @Field("mobileos") String mobileos,
                                                          @Field("department") String department,
                                                          @Field("usertype") String usertype,
                                                          @Field("username") String username);

    //Smart Card Management
    @FormUrlEncoded
    @POST("./")
    Call<CardJSONResponse> changeSmartCardStatus(@FieldMap Map<String, String> sessionapi,
                                                 @Field("requestfrom") String requestfrom,
                                                 @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear,
                                                 @Field("rollno") String rollno,
                                                 @Field("isblock") String isblock,
                                                 @Field("barcode") String barcode,
                                                 @Field("remark") String remark,
                                                 @Field("by") String by);


    /**
     * Sends a single username field and no session keys. The value passed as apply_barcode goes
     * out under that key, just as changeUserStatus sends its apply_barcode argument as
     * apply_username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ChildInfoJSONResponse> getChildInfo(@Field("username") String apply_barcode);

    @POST("./")
    Call<AppUserJSONResponse> getjson();

    //update any fcmtoken
    @FormUrlEncoded
    @POST("./")
    Call<ChangeStatusJSONResponse> updateFcmToken(@Field("requestfrom") String requestfrom,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("username") String username,
                                                  @Field("fcmtoken") String fcmtoken,
                                                  @Field("tokenfrom") String tokenfrom);

    /**
     * Takes the session map plus named fields and returns the raw ResponseBody. getDeviceInfo
     * below sends no map and is decoded into DeviceInfoJSONResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getDeviceCurrentInfo(@FieldMap Map<String, String> sessionapi,
                                   @Field("requestfrom") String requestfrom,
                                   @Field("branch") String branch,
                                   @Field("academicyear") String academicyear,
                                   @Field("apply_username") String apply_username,
                                   @Field("mobileos") String mobileos);

    @FormUrlEncoded
    @POST("./")
    Call<DeviceInfoJSONResponse> getDeviceInfo(@Field("requestfrom") String requestfrom,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("username") String username,
                                               @Field("mobileos") String mobileos);

    //set Push notification with Image
    @Multipart
    @POST("./")
    Call<ResponseBody> setCustomPush(@Part MultipartBody.Part image,
                                     @Part("requestfrom") RequestBody requestfrom,
                                     @Part("branch") RequestBody branch,
                                     @Part("academicyear") RequestBody academicyear,
                                     @Part("username[]") RequestBody adduname_id,
                                     @Part("title") RequestBody title,
                                     @Part("message") RequestBody message,
                                     @Part("withpic") RequestBody withpic);
}
