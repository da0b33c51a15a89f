/*
 * Retrofit endpoints of user management, all of them form-encoded POSTs. The list call posts to
 * the base URL itself, so the caller's client decides its endpoint, while add, update and delete
 * are relative names under the super-admin API path. Add and update reply with the notice reply
 * type, whose error flag the user form checks. Retrofit leaves out any field whose value is null,
 * but it still sends an empty string.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * User management: the user list (the client's base URL carries the endpoint and page, "./" posts
 * to it) and, on SuperAdminApi/, adding, updating and deleting a user.
 */
public interface SuperAdminAdminApiInterface {

    /**
     * "./" resolves to the base URL's own directory, so the request goes to that URL unchanged;
     * Retrofit requires the base URL to end in a slash.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminAdminJSONResponse> getParentUserList(@Field("requestfrom") String requestfrom,
                                                        @Field("academicyear") String academicyear,
                                                        @Field("branch") String branch,
                                                        @Field("class") String classvalue);

    @FormUrlEncoded
    @POST("insertAdminUser")
    Call<SuperAdminNoticeJSONResponse> insertAdminUser(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                                       @Field("name") String name, @Field("username") String username,
                                                       @Field("password") String password, @Field("email") String email,
                                                       @Field("mobile") String mobile, @Field("dob") String dob,
                                                       @Field("gender") String gender, @Field("address") String address);

    /**
     * Takes the same fields as insertAdminUser with the user's id first; the id picks the user to
     * overwrite.
     */
    @FormUrlEncoded
    @POST("updateAdminUser")
    Call<SuperAdminNoticeJSONResponse> updateAdminUser(@Field("id") String id, @Field("requestfrom") String requestfrom,
                                                       @Field("branch") String branch, @Field("academicyear") String academicyear,
                                                       @Field("usertype") String usertype, @Field("name") String name,
                                                       @Field("username") String username, @Field("password") String password,
                                                       @Field("email") String email, @Field("mobile") String mobile,
                                                       @Field("dob") String dob, @Field("gender") String gender,
                                                       @Field("address") String address);

    /**
     * Sends only the id of the user to delete.
     */
    @FormUrlEncoded
    @POST("deleteAdminUser")
    Call<SuperAdminNoticeJSONResponse> deleteAdminUser(@Field("id") String id);
}
