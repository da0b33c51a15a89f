/*
 * Each call to getClient builds a new Retrofit with a Gson converter; nothing is cached between
 * calls.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the shoutbox comments' sample data service (AppConfig.sample_data_url).
 */
public class TShoutboxCommentApiClient {

    public static Retrofit getClient() {
        // Retrofit rejects a base URL whose path does not end in "/", so AppConfig.sample_data_url
        // must keep its trailing slash.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.sample_data_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
