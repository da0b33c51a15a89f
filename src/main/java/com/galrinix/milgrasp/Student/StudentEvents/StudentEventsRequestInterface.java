/*
 * Retrofit contract that fetches events for a user type, class, branch and academic year.
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentEventsRequestInterface {


    @FormUrlEncoded
    @POST("./")
    Call<StudentEventsJSONResponse> getJSON(
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("class") String clas,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear);
}
