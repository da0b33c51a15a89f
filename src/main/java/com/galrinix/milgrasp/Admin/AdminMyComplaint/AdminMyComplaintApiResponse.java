/*
 * Declares the Retrofit calls used by the complaint screens. Each one is a form-encoded POST to
 * "./", which resolves to the base URL of the client that creates the interface, so the caller's
 * path passed to getRetroClient chooses the server endpoint. Every call starts with requestfrom,
 * branch and academicyear and then adds its own fields. Retrofit sends each argument under its
 * @Field key, so the keys and not the Java parameter names determine what the server receives.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parsed responses come back as MyCountJSONResponse, MyComplaintJSONResponse,
 * ComplaintJSONResponse or AddComplaintdata, depending on the call.
 */
public interface AdminMyComplaintApiResponse {



    /**
     * Requests complaint counts for the user identified by both username and barcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MyCountJSONResponse> getcomplaintcount(@Field("requestfrom") String requestfrm,@Field("branch") String branch,@Field("academicyear") String academicyear,@Field("username") String username,@Field("barcode") String barcode);

    /**
     * Lists a user's complaints filtered by the time range, department, status1 and source, the
     * last sent under the key com_source.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MyComplaintJSONResponse> getmycomplaintdata(@Field("requestfrom") String requestfrom,@Field("branch") String branch,@Field("academicyear") String academicyear,@Field("username") String usernme,@Field("fromtime") String fromdate,@Field("totime") String todate,@Field("dept") String dept,@Field("status1") String status,@Field("com_source") String com_source);


    /**
     * The same filter as the previous call plus barcode, but the source is sent under the key
     * comp_source instead of com_source.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ComplaintJSONResponse> getcomplaintdata(@Field("requestfrom") String requestfrom,@Field("branch") String branch,@Field("academicyear") String academicyear,@Field("username") String usernme,@Field("barcode") String barcode,@Field("fromtime") String fromdate,@Field("totime") String todate,@Field("dept") String dept,@Field("status1") String status,@Field("comp_source") String comp_source);

    /**
     * Creates a complaint. departmenti and department are separate keys, so the chosen department
     * and the sender's department can carry different values.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddComplaintdata> insertNewComplaint(@Field("requestfrom") String requestfrom,
                                              @Field("branch") String branch,
                                              @Field("academicyear") String academicyear,
                                              @Field("assignedusername") String assignedusername,
                                              @Field("com_source") String com_source,
                                              @Field("departmenti") String departmenti,
                                              @Field("complain_type") String complain_type,
                                              @Field("subject") String subject,
                                              @Field("location") String location,
                                              @Field("approxdate") String approxdate,
                                              @Field("description") String description,
                                              @Field("name") String name,
                                              @Field("username") String username,
                                              @Field("mobileos") String mobileos,
                                              @Field("severity") String severity,
                                              @Field("usertype") String usertype,
                                              @Field("department") String department
                                              );

    /**
     * Updates a complaint identified by updateid. Editable fields use keys with a "u" suffix,
     * while name, username and department describe the user making the edit. The edit screen fills
     * assignedusernameu with the assignee's barcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddComplaintdata> getcomplaintUpdatedata(@Field("requestfrom") String requestfrom,@Field("branch") String branch,@Field("academicyear") String academicyear,@Field("usertype") String usertype,@Field("complain_typeu") String complain_type,@Field("assignedusernameu") String assignedusername,
                                              @Field("com_sourceu") String com_sourceu,@Field("departmentu") String departmentu,@Field("subjectu") String subjectu,@Field("locationu") String l,@Field("approxdateu") String approax_dateu,
                                              @Field("descriptionu") String desc,@Field("name") String name, @Field("username") String username, @Field("uanonymous") String uanonymous, @Field("status") String status, @Field("updateid") String updateid,
                                                  @Field("featureid") String featureid,@Field("mobileos") String mobileos,@Field("severityu") String severityu,
                                                  @Field("department") String department);

    /**
     * Assigns complaint id to the user in the user field; username carries the acting user.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddComplaintdata> assigne_comp(@Field("requestfrom") String requestfrom, @Field("branch") String branch, @Field("academicyear") String academicyear, @Field("id") String id, @Field("user") String username, @Field("username") String username_act);

    /**
     * Changes the status of complaint id to status1 with a remark, and also sends the acting
     * user's type, department and name.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddComplaintdata> change_comp_status(@Field("requestfrom") String requestfrom, @Field("branch") String branch, @Field("academicyear") String academicyear, @Field("id") String id, @Field("status1") String status1, @Field("remark") String remark, @Field("username") String username, @Field("mobileos") String mobileos,@Field("usertype") String usertype,@Field("department") String department,@Field("name") String name);




    /**
     * Creates a complaint with an anonymous field, and sends usertype near the start, unlike
     * insertNewComplaint.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddComplaintdata> insertStudentComplaint(@Field("requestfrom") String requestfrom,
                                              @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear,
                                                  @Field("usertype") String usertype,
                                              @Field("assignedusername") String assignedusername,
                                              @Field("com_source") String com_source,
                                              @Field("departmenti") String departmenti,
                                              @Field("complain_type") String complain_type,
                                              @Field("subject") String subject,
                                              @Field("location") String location,
                                              @Field("approxdate") String approxdate,
                                              @Field("description") String description,
                                              @Field("name") String name,
                                              @Field("anonymous") String anonymous,
                                              @Field("username") String username,
                                              @Field("mobileos") String mobileos,
                                              @Field("department") String department
                                                );

}
