/*
 * Retrofit endpoint that fetches the chat group list with a GET on a fixed path.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TeacherCommunicationGroupRequestInterface {

    @GET("json/get/bHMNeyJYaG?indent=2")
    Call<TeacherCommunicationGroupJSONResponse> getJSON();

}
