package com.galrinix.milgrasp.Admin.Annualcalendar.webService;

public class ApiUtils {

    /**
     * Ends in a slash so that Retrofit resolves the relative "{mail}/events" path under
     * calendars/.
     */
    public static final String BASE_URL = "https://www.googleapis.com/calendar/v3/calendars/";

    private ApiUtils() {
    }

    public static ApiService getAPIService() {

        return RestClient.getClient(BASE_URL).create(ApiService.class);
    }

}
