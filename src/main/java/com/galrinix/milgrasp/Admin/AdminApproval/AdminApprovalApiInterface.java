/*
 * Declares the Retrofit calls behind the approval screens. Every method posts a form-encoded body
 * to the relative path "./", so all four reach the same endpoint under the configured base URL.
 * They differ only in the fields they send and in the Gson type the reply is parsed into. Each
 * method returns an unexecuted Call, which the caller must enqueue or execute.
 */
package com.galrinix.milgrasp.Admin.AdminApproval;

import com.galrinix.milgrasp.Admin.AdminApproval.Completed.AdminApprovalCompletedJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminApprovalApiInterface {


    @FormUrlEncoded
    @POST("./")
    Call<AdminApprovalJSONResponse> getApproved(@Field("requestfrom") String requestfrom,@Field("branch")String branch, @Field("academicyear")String academicyear,
                                                @Field("username") String username,@Field("name") String name,
                                                @Field("usertype")String usertype);

    /**
     * Sends the same fields as getApproved, except that name is replaced by featureid, and parses
     * the reply as AdminCompareDataJSONResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminCompareDataJSONResponse> getCompareData(@Field("requestfrom") String requestfrom,@Field("branch")String branch, @Field("academicyear")String academicyear,
                                                      @Field("username") String username,
                                                      @Field("usertype")String usertype, @Field("featureid") String featureid);


    @FormUrlEncoded
    @POST("./")
    Call<AdminApprovalCompletedJSONResponse> getCompletedApproval(@Field("requestfrom") String requestfrom, @Field("branch")String branch,
                                                                  @Field("academicyear")String academicyear, @Field("username") String username,
                                                                  @Field("usertype")String usertype, @Field("classvalue") String classvalue,
                                                                  @Field("designation")String designation);


    /**
     * Takes the same fields as getCompletedApproval but parses the reply as
     * AdminApprovalJSONResponse, whose pendingapproval key fills the requestapproval list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminApprovalJSONResponse> getRequestedApproval(@Field("requestfrom") String requestfrom, @Field("branch")String branch,
                                                         @Field("academicyear")String academicyear, @Field("username") String username,
                                                         @Field("usertype")String usertype, @Field("classvalue") String classvalue,
                                                         @Field("designation")String designation);


}
