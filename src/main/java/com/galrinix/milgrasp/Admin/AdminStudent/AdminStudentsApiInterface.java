/*
 * Declares the Retrofit endpoints that fetch student and staff lists. Each call sends its
 * arguments as form-url-encoded POST fields and parses the reply into AdminStudentsJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminStudentsApiInterface {

    // request student details from server
    @FormUrlEncoded
    @POST("get_students_detail")
    Call<AdminStudentsJSONResponse> getJSON(@Field("branch") String branch);

    /**
     * Posts to "./", which Retrofit resolves against the client's base URL. The Java parameter
     * clas is sent as field class, and busno as field bus.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStudentsJSONResponse> filterStudentDetails(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                         @Field("usertype") String usertype, @Field("academicyear") String academicyear,
                                                         @Field("class") String clas, @Field("gender") String gender,
                                                         @Field("grno") String grno, @Field("mask_aadhar") String mask_aadhar,
                                                         @Field("searchkey") String searchkey, @Field("bus") String busno);

    /**
     * Map form of the same request. Retrofit rejects a null key or value here, so leave unused
     * filters out of the map rather than mapping them to null.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStudentsJSONResponse> filterStudentDetails(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("./")
    Call<AdminStudentsJSONResponse> filterStaffDetails(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                       @Field("usertype") String usertype, @Field("academicyear") String academicyear,
                                                       @Field("searchkey") String searchkey);
}
