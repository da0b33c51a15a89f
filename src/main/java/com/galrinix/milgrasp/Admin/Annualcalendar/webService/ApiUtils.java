package com.galrinix.milgrasp.Admin.Annualcalendar.webService;

public class ApiUtils {

    /**
     * Ends in a slash so that Retrofit resolves the relative "{mail}/events" path under
     * calendars/. A setting: -Dmilgrasp.calendar_url=...
     */
    public static String BASE_URL = System.getProperty("milgrasp.calendar_url", "https://www.googleapis.com/calendar/v3/calendars/");

    private ApiUtils() {
    }

    public static ApiService getAPIService() {

        return RestClient.getClient(BASE_URL).create(ApiService.class);
    }

}
