/*
 * Defines the Retrofit calls for minutes-of-meeting records: listing, counting, fetching one by
 * id, updating, inserting, changing status, assigning and deleting. Every method is a form-encoded
 * POST to "./", so the real endpoint is the base URL the caller builds the client with; AddNewmom,
 * for example, builds its client with an insert path before calling insertNewMom. Parameters are
 * sent under the exact names in @Field. Replies are parsed into MomResponse, MomCountJSONResponse
 * or AddMomData depending on the call.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminMomApiInterface {

    /**
     * Listing query filtered by user and barcode, a from/to time pair, department, status and
     * source; getmyMomdata sends the same filters without barcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MomResponse> getMomdata(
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
     * Count request keyed only by identity fields: branch, year, username and barcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MomCountJSONResponse> getmomcount(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String username,
            @Field("barcode") String barcode
    );

    /**
     * Same filter set as getMomdata minus barcode, so the only user key sent is username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MomResponse> getmyMomdata(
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
     * Fetches by a single record id; the reply uses the same MomResponse type as the list calls.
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
     * Update request: the fields ending in "u" carry the new values, and updateid identifies the
     * record to change.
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
     * Unlike the other calls, the caller decides the field names: each map entry is sent as one
     * form field with its key exactly as given, and Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> insertNewMom(@FieldMap Map<String, String> map);

    /**
     * Status change for one record id, with a remark and the acting username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> change_mom_status(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("id") String id,
            @Field("status1") String status1,
            @Field("remark") String remark,
            @Field("username") String username
    );

    /**
     * Assigns the record with the given id to user; username identifies who makes the change.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> assigne_mom(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("id") String id,
            @Field("user") String user,
            @Field("username") String username
    );

    /**
     * Delete request identified by id plus branch and year only; no username is sent.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AddMomData> DeleteMomFromid(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("id") String id
    );



}
