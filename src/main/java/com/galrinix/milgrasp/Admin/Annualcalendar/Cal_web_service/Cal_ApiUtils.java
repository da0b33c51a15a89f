/*
 * Builds the calendar API service: on each call, the client for the context's subdomain creates a
 * Cal_ApiService implementation.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Cal_web_service;

import android.content.Context;

import com.galrinix.milgrasp.Common.CommonSubdomain;

public class Cal_ApiUtils {
    private Cal_ApiUtils() {}

    public static Cal_ApiService cal_getAPIService(Context context) {
        return Cal_RestClient.cal_getClient(CommonSubdomain.getSubdomain(context)).create(Cal_ApiService.class);
    }
}
