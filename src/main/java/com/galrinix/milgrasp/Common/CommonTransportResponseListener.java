/*
 * Callback for a transport request, giving a Boolean flag and the Retrofit response body type.
 */
package com.galrinix.milgrasp.Common;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsJSONResponse;

import retrofit2.Response;

public interface CommonTransportResponseListener {
    void onResponseReceived(Boolean aBoolean, Response<AdminSubrouteDetailsJSONResponse> response);
}
