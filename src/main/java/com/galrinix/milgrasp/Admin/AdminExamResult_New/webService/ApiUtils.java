/*
 * Holds one fixed base address and builds an ApiService proxy from the client that RestClient
 * returns for that address.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.webService;

public class ApiUtils {

    /**
     * The private constructor stops instances from being made, so the members are reached only
     * statically.
     */
    private ApiUtils() {
    }
    public static final String BASE_URL = "https://development.campusapp.example/";
    public static ApiService getAPIService() {

        return RestClient.getClient(BASE_URL).create(ApiService.class);

    }

}
