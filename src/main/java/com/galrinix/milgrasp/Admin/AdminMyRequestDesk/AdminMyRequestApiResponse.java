/*
 * Declares the Retrofit form-POST calls of the request desk: listing and counting requests,
 * inserting and updating them, changing their status and assigning them. Every method posts to
 * "./", which Retrofit resolves against the client's base URL. The server script is therefore
 * chosen by the path given when the client is built, and each method only decides which form
 * fields go out. Each parameter becomes one url-encoded form field named by its @Field annotation.
 * Callers pass arguments by position, so their order must follow the Java signature, not the field
 * names.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminMyRequestApiResponse {

    /**
     * Lists requests filtered by user, time window, department and status. The last filter goes
     * out under the field name comp_source, which is the only difference from getmyRequestDeskdata
     * below.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MyRequestJSONResponse> getmyRequestdata(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear, @Field("username") String username,
                                                 @Field("fromtime") String fromtime, @Field("totime") String totime,
                                                 @Field("dept") String dept, @Field("status1") String status1,
                                                 @Field("comp_source") String comp_source
    );

    /**
     * Takes the same filters as getmyRequestdata, but the source filter is sent as req_source, so
     * pick the method whose field name the target script reads.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MyRequestJSONResponse> getmyRequestDeskdata(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear, @Field("username") String username,
                                                     @Field("fromtime") String fromtime, @Field("totime") String totime,
                                                     @Field("dept") String dept, @Field("status1") String status1,
                                                     @Field("req_source") String req_source
    );

    /**
     * Fetches counts for one user, sending barcode alongside username. The reply is read as
     * MyCountJSONResponse rather than as a list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MyCountJSONResponse> getmyRequestcount(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                @Field("academicyear") String academicyear, @Field("username") String username,
                                                @Field("barcode") String barcode);

    /**
     * The reply is parsed with the complaint desk's ComplaintJSONResponse model, so a change to
     * that class also changes how this request data is read.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ComplaintJSONResponse> getrequestdata(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                               @Field("academicyear") String academicyear, @Field("username") String username,
                                               @Field("barcode") String barcode, @Field("fromtime") String fromtime,
                                               @Field("totime") String totime, @Field("dept") String dept,
                                               @Field("status1") String status1, @Field("comp_source") String comp_source
    );

    /**
     * This insert variant carries an anonymous flag and no severity. Its parameter order differs
     * from insertNewRequest (usertype comes fourth), so a positional caller cannot switch between
     * the two without reordering its arguments.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddRequestdata> insertParentNewRequest(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                                @Field("assignedusername") String assignedusername,
                                                @Field("request_type") String request_type, @Field("req_source") String req_source,
                                                @Field("departmenti") String departmenti, @Field("subject") String subject,
                                                @Field("location") String location, @Field("approxdate") String approxdate,
                                                @Field("description") String description, @Field("name") String name,
                                                @Field("anonymous") String anonymous, @Field("username") String username,
                                                @Field("mobileos") String mobileos, @Field("department") String department);

    /**
     * Called by AdminRequestAdd.AddNewRequest. It passes the assignee's barcode as
     * assignedusername, the chosen department as departmenti and the session user's department as
     * the trailing department field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddRequestdata> insertNewRequest(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                          @Field("academicyear") String academicyear, @Field("assignedusername") String assignedusername,
                                          @Field("req_source") String req_source, @Field("departmenti") String departmenti,
                                          @Field("request_type") String request_type, @Field("subject") String subject,
                                          @Field("location") String location, @Field("approxdate") String approxdate,
                                          @Field("description") String description, @Field("name") String name,
                                          @Field("username") String username, @Field("mobileos") String mobileos,
                                          @Field("severity") String severity, @Field("usertype") String usertype, @Field("department") String department);

    /**
     * Update fields carry a u suffix, and the row to change is identified by updateid. The name,
     * username, mobileos and department fields keep their plain names.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddRequestdata> updateParentNewRequest(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                                @Field("assignedusernameu") String assignedusernameu,
                                                @Field("request_typeu") String request_typeu, @Field("req_sourceu") String req_sourceu,
                                                @Field("departmentu") String departmentu, @Field("subjectu") String subjectu,
                                                @Field("locationu") String locationu, @Field("approxdateu") String approxdateu,
                                                @Field("descriptionu") String descriptionu, @Field("name") String name,
                                                @Field("anonymousu") String anonymousu, @Field("updateid") String updateid,
                                                @Field("username") String username, @Field("mobileos") String mobileos, @Field("department") String department);

    /**
     * Called by AdminRequestAdd.UpdateRequest. It supplies the same request-type value for both
     * complain_typeu and request_typeu, and the same selected department for both departmentu and
     * department. updateid is the id that came with the edit screen's intent extras.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddRequestdata> getRequestUpdatedata(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                              @Field("academicyear") String academicyear, @Field("complain_typeu") String complain_typeu,
                                              @Field("assignedusernameu") String assignedusernameu, @Field("req_sourceu") String req_sourceu,
                                              @Field("departmentu") String departmentu,
                                              @Field("request_typeu") String request_typeu, @Field("subjectu") String subjectu,
                                              @Field("locationu") String locationu, @Field("approxdateu") String approxdateu,
                                              @Field("descriptionu") String descriptionu, @Field("name") String name,
                                              @Field("username") String username,
                                              @Field("updateid") String updateid, @Field("mobileos") String mobileos, @Field("severityu") String severityu, @Field("department") String department, @Field("usertype") String usertype);


    /**
     * Sets a new status on record id together with a free-text remark. The reply has the same
     * AddRequestdata shape as inserts and updates.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddRequestdata> change_comp_status(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                            @Field("academicyear") String academicyear, @Field("id") String id,
                                            @Field("status1") String status1, @Field("remark") String remark,
                                            @Field("username") String username);


    /**
     * Assigns record id. The assignee goes in user, and username is sent as a separate field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddRequestdata> assigne_comp(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                      @Field("academicyear") String academicyear, @Field("id") String id,
                                      @Field("user") String user, @Field("username") String username);
}
