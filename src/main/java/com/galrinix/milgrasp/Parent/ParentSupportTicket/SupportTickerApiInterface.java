/*
 * Three form-encoded POSTs that all go to the client's base URL. The endpoint and paging therefore
 * come only from how the client was built, and the method chosen decides which form fields are
 * sent. Gson reads every reply as a SupportTicketJsonResponse.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The ticket lists of rest_api_support; the client's base URL carries the endpoint with its page
 * size and offset (e.g. getMyOpenSupportTickets/10/0/), "./" posts to it.
 */
public interface SupportTickerApiInterface {

    /**
     * Sends only branch, academic year, requestfrom, username, usertype and searchkey, with no
     * open or closed field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SupportTicketJsonResponse> getMyOpenTickets(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                                     @Field("requestfrom") String requestfrom, @Field("username") String username,
                                                     @Field("usertype") String usertype, @Field("searchkey") String searchkey);

    /**
     * Adds open and closed to the same six fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SupportTicketJsonResponse> getMyAllTickets(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                                    @Field("requestfrom") String requestfrom, @Field("username") String username,
                                                    @Field("usertype") String usertype, @Field("searchkey") String searchkey,
                                                    @Field("open") String open, @Field("closed") String closed);

    /**
     * Same fields as getMyAllTickets plus barcode, the value ParentTicketRaiseActivity holds when
     * opened from student search.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SupportTicketJsonResponse> getMyTickets(@Field("branch") String branch, @Field("academicyear") String academicyear,
                                                 @Field("requestfrom") String requestfrom, @Field("username") String username,
                                                 @Field("usertype") String usertype, @Field("searchkey") String searchkey,
                                                 @Field("open") String open, @Field("closed") String closed,
                                                 @Field("barcode") String barcode);
}
