/*
 * Retrofit call that POSTs six form-encoded fields to the base URL itself ("./") and parses the
 * reply into JSONResponseTeacherHomework. Each parameter is sent under the field name in its
 * annotation.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestInterfaceTeacherHomework {
    @FormUrlEncoded
    @POST("./")
    Call<JSONResponseTeacherHomework> getJSON(
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("classvalue") String classvalue,
            @Field("username") String username,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear
    );
}
