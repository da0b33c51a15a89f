package com.galrinix.milgrasp.Admin.Annualcalendar.webService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit clients with Gson for a base URL. */
public class RestClient {

    private RestClient() {
    }

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
