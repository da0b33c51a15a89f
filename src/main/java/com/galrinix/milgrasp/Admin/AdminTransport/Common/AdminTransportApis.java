package com.galrinix.milgrasp.Admin.AdminTransport.Common;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminSubrouteAddResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsJSONResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Transport calls, each posting to the endpoint the client was built for (rest_api_transport ...):
 * a new sub route of a route with its vehicle and the responsible person, conductor and nanny
 * (name and barcode each), and who added it.
 */
public interface AdminTransportApis {

    @FormUrlEncoded
    @POST("./")
    Call<AdminSubrouteAddResponse> addSubRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                               @Field("academicyear") String academicyear, @Field("routeid") String routeid,
                                               @Field("routename") String routename, @Field("subroutename") String subroutename,
                                               @Field("vehicle") String vehicle, @Field("resp_person_name") String respPersonName,
                                               @Field("resp_person") String respPerson, @Field("conductor_name") String conductorName,
                                               @Field("conductor") String conductor, @Field("nanny_name") String nannyName,
                                               @Field("nanny") String nanny, @Field("username") String username,
                                               @Field("usertype") String usertype, @Field("mobileos") String mobileos,
                                               @Field("name") String name, @Field("department") String department);

    @FormUrlEncoded
    @POST("./")
    Call<AdminSubrouteDetailsJSONResponse> getAllArea(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getVacantCount(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getVehicleActiveList(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                            @Field("academicyear") String academicyear, @Field("barcode") String barcode);

    @FormUrlEncoded
    @POST("./")
    Call<CommonTPJSONResponse> getStudentSubrouteIdV2(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);
}
