/*
 * Declares the Retrofit calls used by the request desk, each one a form-encoded POST. Every method
 * posts to "./", so the endpoint is whatever base URL the Retrofit instance was built with;
 * ChangeStatus, for example, builds its own base from the common REST path. Each parameter maps to
 * one form field by its @Field name, and Retrofit omits a field whose value is null.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminRequestApiResponse {

    /**
     * Fetches the request list filtered by date range, department and status; the status argument
     * goes out as status1 and the source filter as comp_source.
     */
    @FormUrlEncoded
    @POST("./")
    Call<RequestJSONResponse> getrequestdata(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("username") String username,
                                             @Field("barcode") String barcode,
                                             @Field("fromtime") String fromtime,
                                             @Field("totime") String totime,
                                             @Field("dept") String dept,
                                             @Field("status1") String status,
                                             @Field("comp_source") String comp_source);

    /**
     * Uses the same filters as getrequestdata plus otheruser, and sends the source under
     * req_source instead of comp_source.
     */
    @FormUrlEncoded
    @POST("./")
    Call<RequestJSONResponse> getOtherRequestdata(@Field("requestfrom") String requestfrom,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("username") String username,
                                                  @Field("barcode") String barcode,
                                                  @Field("fromtime") String fromtime,
                                                  @Field("totime") String totime,
                                                  @Field("dept") String dept,
                                                  @Field("status1") String status,
                                                  @Field("otheruser") String otheruser,
                                                  @Field("req_source") String req_source);

    /**
     * Looks up a single request by id; featureid is sent alongside the session fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<RequestJSONResponse> getRequestTimeFromId(@Field("requestfrom") String requestfrom,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("username") String username,
                                                   @Field("id") String id,
                                                   @Field("featureid") String featureid);


    /**
     * The result is parsed into CountJSONResponse; the only fields sent are requestfrom, branch,
     * academicyear, username and barcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CountJSONResponse> getrequestcount(@Field("requestfrom") String requestfrom,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("username") String username,
                                            @Field("barcode") String barcode
    );

    /**
     * Called by ChangeStatus in AdminRequestAdapterDash, where the response's error flag decides
     * whether the local row is updated; mobileos receives the platform constant.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AssigneRequestdata> change_req_status(@Field("requestfrom") String requestfrom,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("id") String id,
                                               @Field("status1") String status1,
                                               @Field("remark") String remark,
                                               @Field("username") String username,
                                               @Field("mobileos") String mobileos,
                                               @Field("usertype") String usertype,
                                               @Field("name") String name,
                                               @Field("department") String department
                                               );

    /**
     * Shares the AssigneRequestdata response type with change_req_status and sends a user field
     * next to username for the ticket id.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AssigneRequestdata> assigne_comp(@Field("requestfrom") String requestfrom,
                                          @Field("branch") String branch,
                                          @Field("academicyear") String academicyear,
                                          @Field("id") String id,
                                          @Field("user") String user,
                                          @Field("username") String username);



}
