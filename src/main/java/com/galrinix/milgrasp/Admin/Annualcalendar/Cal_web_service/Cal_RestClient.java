package com.galrinix.milgrasp.Admin.Annualcalendar.Cal_web_service;

import com.galrinix.milgrasp.Admin.Annualcalendar.webService.RestClient;

import retrofit2.Retrofit;

/** Retrofit clients with Gson for the school's base URL. */
public class Cal_RestClient {

    private Cal_RestClient() {
    }

    public static Retrofit cal_getClient(String baseUrl) {
        return RestClient.getClient(baseUrl);
    }
}
