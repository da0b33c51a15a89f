/*
 * Retrofit declaration of the upcoming-birthday request: a form-encoded POST of six string fields
 * to "./". That path resolves to the base URL the caller builds, so the endpoint path lives in
 * that base URL.
 */
package com.galrinix.milgrasp.Teacher.TeacherBirthday;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeacherBirthdayRequestInterface {

    @POST("./")
    @FormUrlEncoded
    Call<TeacherBirthdayJsonResponse> getJSON(
            @Field("requestfrom") String requestfrom,
            @Field("class") String classdiv,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("username") String username
    );
}
