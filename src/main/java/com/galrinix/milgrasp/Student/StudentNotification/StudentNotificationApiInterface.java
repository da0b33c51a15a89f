/*
 * Declares the Retrofit form POST that fetches notifications; "./" resolves against the client's
 * base URL, so the caller of getRetroClient sets the endpoint path.
 */
package com.galrinix.milgrasp.Student.StudentNotification;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentNotificationApiInterface {



    @FormUrlEncoded
    @POST("./")
    Call<StudentNotificationJSONResponse> getJSON(
            @Field("requestfrom") String requestfrom, @Field("username") String username,
            @Field("branch") String branch, @Field("academicyear") String academicyear,
            @Field("requestos") String requestos, @Field("usertype") String usertype


    );

}
