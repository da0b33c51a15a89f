/*
 * Declares one form-encoded POST carrying username, branch and academic year; "./" targets the
 * base URL the activity builds, so the endpoint path lives there.
 */
package com.galrinix.milgrasp.Teacher.TeacherProxyFinal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeacherProxyFinalApiInterface {
    @FormUrlEncoded
    @POST("./")
    Call<TeacherProxyFinalJSONResponse> getJSON(@Field("username") String username,
                                                @Field("branch") String branch,
                                                @Field("academicyear") String academicyear);
}
