/*
 * Declares the Retrofit calls that the intra-chat screens make to the school server. Every method
 * posts to "./", so the endpoint is the base URL the Retrofit client is built with. For example,
 * ICChatActivity builds a client on a URL ending in "/sendPushToSingleUser/" for sendPush.
 * Form-encoded methods send each argument as a named string field. Multipart methods send
 * RequestBody parts plus an uploaded file part. Replies are parsed into IntrachatJSONResponse, or
 * into ICGroupMembersJSONResponse for the calls that return members or the group icon update.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences;

import com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails.ICGroupMembersJSONResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface IntraChatApiReference {

    /**
     * Sends a push message for the user named by username and barcode, scoped to the branch and
     * academic year.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> sendPush(@Field("requestfrom") String requestfrom,
                                         @Field("branch") String branch,
                                         @Field("academicyear") String academicyear,
                                         @Field("username") String username,
                                         @Field("barcode") String barcode,
                                         @Field("message") String message);

    /**
     * Push aimed at one chat user by chatuserid. It also carries the sender's name and an ictype
     * field that is passed through as given.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> sendPushToChatUser(@Field("requestfrom") String requestfrom,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("chatuserid") String chatuserid,
                                                   @Field("username") String username,
                                                   @Field("name") String name,
                                                   @Field("ictype") String ictype,
                                                   @Field("message") String message);

    /**
     * Asks the server whether the user identified by barcode and username is registered for chat
     * in this branch and year.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> checkUserRegistered(@Field("requestfrom") String requestfrom,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("barcode") String barcode,
                                                    @Field("username") String username);

    /**
     * Unlike most calls here, it sends no branch or academicyear. The user is sent with the chat
     * email, password and chat user id.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> addUserToServer(@Field("requestfrom") String requestfrom,
                                                @Field("username") String username,
                                                @Field("chatemailid") String chatemailid,
                                                @Field("chatpassword") String chatpassword,
                                                @Field("chatuserid") String chatuserid);

    /**
     * The Java parameter searchtext is sent under the form field name "searchkey", so the server
     * must read that key.
     */
    @POST("./")
    @FormUrlEncoded
    Call<ICGroupMembersJSONResponse> searchChatUsers(@Field("requestfrom") String requestfrom,
                                                     @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("searchkey") String searchtext);

    /**
     * Returns a member list for the given username, parsed as ICGroupMembersJSONResponse like the
     * other member queries.
     */
    @POST("./")
    @FormUrlEncoded
    Call<ICGroupMembersJSONResponse> getcreatemembers(@Field("requestfrom") String requestfrom,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("username") String username);

    /**
     * Creates a group in one request of sixteen string fields. Counts and lists such as
     * totalmembers, admins and members are passed as already formatted strings, so the caller must
     * build them.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> addGroup(@Field("requestfrom") String requestfrom,
                                         @Field("branch") String branch,
                                         @Field("academicyear") String academicyear,
                                         @Field("groupid") String groupid,
                                         @Field("groupname") String groupname,
                                         @Field("grouptype") String grouptype,
                                         @Field("groupicon") String groupicon,
                                         @Field("time") String time,
                                         @Field("date") String date,
                                         @Field("totalmembers") String totalmembers,
                                         @Field("ip") String ip,
                                         @Field("user") String user,
                                         @Field("usertype") String usertype,
                                         @Field("admins") String admins,
                                         @Field("members") String members,
                                         @Field("data") String data);

    /**
     * Fetches the members of one group by groupid.
     */
    @POST("./")
    @FormUrlEncoded
    Call<ICGroupMembersJSONResponse> getgroupmembers(@Field("requestfrom") String requestfrom,
                                                     @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("groupid") String groupid);

    /**
     * The group id is sent as "fgroupid" here, not "groupid" as in the other group calls.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> removeMember(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("fgroupid") String fgroupid,
                                             @Field("chatuserid") String chatuserid);

    /**
     * Sends a group's changed member data together with the time, date, user and user type of the
     * change.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> updateGroupMemebers(@Field("requestfrom") String requestfrom,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("groupid") String groupid,
                                                    @Field("time") String time,
                                                    @Field("date") String date,
                                                    @Field("user") String user,
                                                    @Field("usertype") String usertype,
                                                    @Field("data") String data);

    /**
     * Renames a group. The user field identifies who made the change.
     */
    @POST("./")
    @FormUrlEncoded
    Call<IntrachatJSONResponse> updateGroupName(@Field("requestfrom") String requestfrom,
                                                @Field("branch") String branch,
                                                @Field("academicyear") String academicyear,
                                                @Field("groupid") String groupid,
                                                @Field("groupname") String groupname,
                                                @Field("user") String user);

    /**
     * Sends only the path of an icon file already on the server, not file bytes. The reply is
     * parsed as ICGroupMembersJSONResponse.
     */
    @POST("./")
    @FormUrlEncoded
    Call<ICGroupMembersJSONResponse> updateGroupIconInServer(@Field("requestfrom") String requestfrom,
                                                             @Field("branch") String branch,
                                                             @Field("academicyear") String academicyear,
                                                             @Field("groupid") String groupid,
                                                             @Field("filepath") String filepath);

    /**
     * Multipart upload. The file part has no name in its annotation, so the MultipartBody.Part
     * must carry its own form-data name. Every other value must already be wrapped in a
     * RequestBody.
     */
    @Multipart
    @POST("./")
    Call<IntrachatJSONResponse> upfad(
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part MultipartBody.Part file,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("withpic") RequestBody withpic,
            @Part("filenametobe") RequestBody filenametobe,
            @Part("groupid") RequestBody groupid
    );



    /**
     * Sends an Authorization header plus any number of named parts from the map. branch is a plain
     * String, so it is turned into a part by the client's converter.
     */
    @Multipart
    @POST("./")
    Call<IntrachatJSONResponse> upload(@Header("Authorization") String header,
                                       @PartMap Map<String, RequestBody> body,
                                       @Part("branch") String branch,
                                       @Part("withpic") RequestBody withpic);



    /**
     * Same shape as upfad with an extra oldname part. Parts go out in parameter order, with the
     * file last.
     */
    @Multipart
    @POST("./")
    Call<IntrachatJSONResponse> upload4(
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("groupid") RequestBody groupid,
            @Part("withpic") RequestBody withpic,
            @Part("filenametobe") RequestBody filenametobe,
            @Part("oldname") RequestBody oldname,
            @Part MultipartBody.Part file
    );

}
