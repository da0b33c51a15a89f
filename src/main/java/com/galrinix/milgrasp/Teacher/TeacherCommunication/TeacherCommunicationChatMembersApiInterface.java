/*
 * Retrofit interface with a single GET to a fixed path. The path is resolved against the Retrofit
 * base URL and the result is parsed into TeacherCommunicationChatMembersJSONResponse.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TeacherCommunicationChatMembersApiInterface {

    @GET("json/get/cfApwKNyWa?indent=2")
    Call<TeacherCommunicationChatMembersJSONResponse> getJSON();
}
