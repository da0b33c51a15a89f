/*
 * Retrofit calls for the shoutbox; getJSON fetches the feed from a fixed path and parses it as
 * TeacherShoutboxJsonResponse.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TeacherShoutboxApiInterface {

    @GET("json/get/codshxcNGq?indent=2")
    Call<TeacherShoutboxJsonResponse> getJSON();
    @GET("movie/{id}")

    Call<TeacherShoutboxJsonResponse> getcomments();
}
