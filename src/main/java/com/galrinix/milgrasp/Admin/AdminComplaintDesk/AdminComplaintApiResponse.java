/*
 * Declares the form-encoded POST calls for complaint counts, complaint lists, one complaint's
 * history, assignment, status change and widget data. All six methods post to "./", which Retrofit
 * resolves against the base URL of the client that creates this interface. The caller therefore
 * chooses the endpoint through that base URL, and each method only fixes the field names and the
 * reply type. For example, a base URL ending in "compdesk_changestatus/" sends the request to that
 * exact path.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import com.galrinix.milgrasp.Admin.AdminWidget.WidgetDataJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminComplaintApiResponse {

    /**
     * The field names are the server's keys, so renaming one changes the request. A null argument
     * is left out of the form body.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CountJSONResponse> getcomplaintcount(@Field("requestfrom") String request,
                                              @Field("branch") String branch,
                                              @Field("academicyear") String ay,
                                              @Field("username") String username,
                                              @Field("barcode") String barcode);

    /**
     * Filters by time range, department, status and source; the status is sent under the key
     * "status1".
     */
    @FormUrlEncoded
    @POST("./")
    Call<ComplaintJSONResponse> getcomplaintdata(@Field("requestfrom") String requestfrom,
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
     * Fetches the entries for one complaint by its id and parses them into the same reply type as
     * the list call.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ComplaintJSONResponse> getComplaintTimeFromId(@Field("requestfrom") String request,
                                                       @Field("branch") String branch,
                                                       @Field("academicyear") String ay,
                                                       @Field("username") String username,
                                                       @Field("id") String id);

   /**
    * The user key carries the assigning username and the username key carries the one receiving
    * the complaint.
    */
   @FormUrlEncoded
    @POST("./")
    Call<AssigneComplaintdata> assigne_comp(@Field("requestfrom") String request,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String ay,
                                            @Field("id") String id,
                                            @Field("user") String from_username,
                                            @Field("username") String to_usermane);


    /**
     * Sends the new status under "status1" together with a remark for the complaint with this id.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AssigneComplaintdata> change_comp_status(@Field("requestfrom") String request,
                                                  @Field("branch") String branch,
                                                  @Field("academicyear") String ay,
                                                  @Field("id") String id,
                                                  @Field("status1") String status1,
                                                  @Field("remark") String remark,
                                                  @Field("username") String username);


    /**
     * Parses the reply into the admin widget reply type; unlike the count call, it also sends
     * usertype.
     */
    @FormUrlEncoded
    @POST("./")
    Call<WidgetDataJSONResponse> getWidgetDataList(@Field("requestfrom") String request,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String ay,
                                                   @Field("username") String username,
                                                   @Field("barcode") String barcode,
                                                   @Field("usertype") String usertype);
}
