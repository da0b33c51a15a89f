/*
 * Retrofit interface for the discussion endpoints. Each method sends a form-encoded POST to "./",
 * so the target is whatever base URL the Retrofit instance was built with; AdminDiscussionAdd
 * builds one ending in "Discussion/". All four methods return a Call of
 * AdminDiscussionJSONResponse, which the caller enqueues. The @Field keys are the contract with
 * the server and must match exactly, and callers pass arguments by position, so reordering
 * parameters silently swaps the values sent.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminDiscussionApiInterface
{
    /**
     * Lists discussions for a branch and academic year, filtered by the classvalue key; the
     * requesting user's type and username are sent with it.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminDiscussionJSONResponse> getJSON(@Field("branch") String branch,
                                              @Field("academicyear") String accyear,
                                              @Field("requestfrom") String requestfrom,
                                              @Field("usertype") String usertype,
                                              @Field("username") String username,
                                              @Field("classvalue") String classvalue);

    /**
     * The value is sent under the key "id" even though the parameter is named accyear.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminDiscussionJSONResponse> getLikeJSON(@Field("id") String accyear,
                                              @Field("requestfrom") String requestfrom);

    /**
     * summernote_1 carries the description (HTML from the editor or plain voice text). The two
     * check keys carry "on" or "off", and the key spelling noticeaddemialcheck must be kept as it
     * is.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminDiscussionJSONResponse> addTopic(@Field("requestfrom") String requestfrom,
                                               @Field("mobileos") String mobileos,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String accyear,
                                               @Field("class") String classs,
                                               @Field("staff") String staff,
                                               @Field("title") String title,
                                               @Field("summernote_1") String summernote_1,
                                               @Field("name") String name,
                                               @Field("username") String username,
                                               @Field("usertype") String usertype,
                                               @Field("department") String department,
                                               @Field("noticeaddsmscheck") String noticeaddsmscheck,
                                               @Field("noticeaddemialcheck") String noticeaddemialcheck,
                                               @Field("push") String push,
                                               @Field("student_name") String studentName);

    /**
     * The update uses suffixed keys (classu, staffu, titleu, summernote_2) and identifies the
     * topic by updateid. Unlike addTopic, it sends no push field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminDiscussionJSONResponse> updateDiscussion(@Field("requestfrom") String requestfrom,
                                                       @Field("branch") String branch,
                                                       @Field("academicyear") String accyear,
                                                       @Field("classu") String classs,
                                                       @Field("staffu") String staff,
                                                       @Field("titleu") String title,
                                                       @Field("summernote_2") String summernote_2,
                                                       @Field("name") String name,
                                                       @Field("username") String username,
                                                       @Field("usertype") String usertype,
                                                       @Field("updateid") String updateid,
                                                       @Field("department") String department,
                                                       @Field("mobileos") String mobileos,
                                                       @Field("noticeaddsmscheck") String noticeaddsmscheck,
                                                       @Field("noticeaddemialcheck") String noticeaddemialcheck,
                                                       @Field("student_name") String studentName);

}
