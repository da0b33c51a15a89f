/*
 * Retrofit service declaring GET endpoints whose responses are parsed into TShoutboxCommentData2
 * objects.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TShoutboxCommentApiInterFace {
    @GET("json/get/ckoHYJyVGq?indent=2")
    Call<TShoutboxCommentData2> getCommentsList();

    @GET("movie/{id}")
    Call<TShoutboxCommentData2> getcomments();
}
