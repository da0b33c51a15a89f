/*
 * Defines a second set of Retrofit calls returning minutes-of-meeting reply types, most with the
 * same form fields as AdminMomApiInterface. Every method is a form-encoded POST to "./", so the
 * caller's base URL decides which server action runs. The count call parses into CountJSONResponse
 * from the complaint desk package rather than MomCountJSONResponse. insertNewMom here takes each
 * field as a separate @Field parameter with fixed names, while the admin interface takes a map.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.CountJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApplicationMoMApiInterface {

    /**
     * Filtered listing with the same fields as getMomdata in AdminMomApiInterface, including
     * barcode; the reply is MomResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MomResponse> getcomplaintdata(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("barcode") String barcode,
            @Field("fromtime") String fromtime,
            @Field("totime") String totime,
            @Field("dept") String dept,
            @Field("status1") String status1,
            @Field("comp_source") String comp_source
    );

    /**
     * Count request with identity fields only; the reply type comes from the complaint desk
     * package.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CountJSONResponse> getMomcount(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("barcode") String barcode
    );

    /**
     * Same filters as getcomplaintdata without barcode, so results are keyed by username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MomResponse> getmycomplaintdata(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username")String username,
            @Field("fromtime") String fromtime,
            @Field("totime")String totime,
            @Field("dept") String dept,
            @Field("status1") String status1,
            @Field("comp_source") String comp_source
    );

    /**
     * Fetches one record by id with the same fields as the admin interface's getMomTimeFromId.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MomResponse> getMomTimeFromId(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username")String username,
            @Field("id") String id
    );

    /**
     * Field names match getMomUpdatedata in AdminMomApiInterface: values ending in "u", plus
     * updateid to pick the record.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> getMomUpdatedata(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("complain_typeu") String complain_typeu,
            @Field("assignedusernameu") String assignedusernameu,
            @Field("comp_sourceu")String comp_sourceu,
            @Field("departmentu")String departmentu,
            @Field("subjectu")String subjectu,
            @Field("locationu") String locationu,
            @Field("approxdateu") String approxdateu,
            @Field("descriptionu")String descriptionu,
            @Field("name") String name,
            @Field("username") String username,
            @Field("updateid") String updateid
    );

    /**
     * Fixed field set for inserting: assignee, source, department, subject, location, an
     * approximate date, description, name and username. Every argument is sent under the name
     * shown.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> insertNewMom(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("assignedusername")String assignedusername,
            @Field("comp_source") String comp_source,
            @Field("department") String department,
            @Field("subject") String subject,
            @Field("location") String location,
            @Field("approxdate") String approxdate,
            @Field("description") String description,
            @Field("name") String name,
            @Field("username")String username

    );

    /**
     * Status change for one id with a remark and the acting username; the reply is AddMomData,
     * like the other write calls.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> change_comp_status(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("id") String id,
            @Field("status1") String status1,
            @Field("remark") String remark,
            @Field("username") String username
    );

    /**
     * Assigns record id to user, sending the acting username as well.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> assigne_comp(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("id") String id,
            @Field("user") String user,
            @Field("username") String username
    );



}
