/*
 * Declares the one form-encoded POST for featured stories, sent to the base URL itself with the
 * request source, user type, branch and academic year as fields.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentFeaturedStoryApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<StudentFeaturedStoryJSONResponse> getJSON(
            @Field("requestfrom") String requestfrom,
            @Field("usertype") String usertype,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear);
}
