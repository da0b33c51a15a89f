/*
 * Retrofit declarations for the attendance endpoint. Each of the three methods sends a
 * form-encoded POST to "./", which resolves to the base URL given when the Retrofit client is
 * built, so the path chosen there picks the server action.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestInterface {
/**
 * Sends every entry of values as a form field; this is the variant the attendance fragment uses.
 */
@FormUrlEncoded
@POST("./")
Call<ParentAttendanceJSONResponse> getJSON(@FieldMap Map<String, String> values);

/**
 * An overload with the same name that sends fixed fields, including separate date, month and year.
 */
@FormUrlEncoded
@POST("./")
Call<ParentAttendanceJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                @Field("branch") String branch,
                                @Field("academicyear") String academicyear,
                                @Field("classdiv") String classdiv,
                                @Field("id") String id,
                                @Field("date") String date,
                                @Field("month") String month,
                                @Field("year") String year);

    /**
     * Sends the month under the field "month" even though its parameter is named date.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ParentAttendanceJSONResponse> getStudentAttendanceJSON(@Field("requestfrom") String requestfrom,
                                                           @Field("branch") String branch,
                                                           @Field("academicyear") String academicyear,
                                                           @Field("usertype") String usertype,
                                                           @Field("childclass") String childclass,
                                                           @Field("childbarcode") String childbarcode,
                                                           @Field("class") String stu_classdiv,
                                                           @Field("barcode") String stu_barcode,
                                                           @Field("month") String date);

}
