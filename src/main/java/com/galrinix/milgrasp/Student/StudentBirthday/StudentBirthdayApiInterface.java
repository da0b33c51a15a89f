/*
 * Declares the Retrofit call that sends the birthday query as a form-encoded POST to "./",
 * resolved against the client's base URL.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentBirthdayApiInterface {

    /**
     * Retrofit leaves out fields whose value is null, so a null class sends no class field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentBirthdayJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                          @Field("class") String classname,
                                          @Field("branch") String branch,
                                          @Field("usertype") String usertype,
                                          @Field("academicyear") String academicyear
    );
}
