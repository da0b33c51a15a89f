/*
 * Declares the one GET request whose JSON body Retrofit parses into the chat response.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TeacherCommunicationChatApiInterface {
    @GET("json/get/cjSPikzyzS?indent=2")
    Call<TeacherCommunicationChatJSONResponse> getJSON();
}
