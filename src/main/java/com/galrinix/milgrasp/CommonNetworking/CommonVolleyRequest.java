/*
 * Sends a Volley string request whose headers carry the logged-in user's auth token, username and
 * isgroup flag, and saves any auth-token header the server returns into SessionNetworking.
 * getHeaders builds the headers each time Volley sends the request. parseNetworkResponse sees each
 * reply Volley parses before the listener receives the body, so the stored token is always the
 * newest one received.
 */
package com.galrinix.milgrasp.CommonNetworking;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionNetworking;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley form request to the school server carrying the session headers of the logged-in user
 * (auth-token, username, isgroup), like the Retrofit clients of CommonNetworking; the token the
 * server hands back is stored for the next request.
 */
public class CommonVolleyRequest extends StringRequest {

    private final Context context;
    private final boolean isgroup;

    public CommonVolleyRequest(Context context, int method, String url, boolean isgroup,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The application context is kept so that a queued request does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.isgroup = isgroup;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new map because Volley's default header map is an empty map that cannot be
        // changed.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        // Requests made while logged out go without any session headers.
        if (new SessionManager(context).isLoggedIn()) {
            headers.put("auth-token", CommonValidation.getNonNullStringEmpty(new SessionNetworking(context).getAuthToken()));
            headers.put("username", CommonValidation.getNonNullStringEmpty(new UserDataSQLite(context).getUsername()));
            // Sent as the text "true" or "false".
            headers.put("isgroup", String.valueOf(isgroup));
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // A reply carrying a token replaces the stored one, so the next request's getHeaders sends
        // it; replies without the header keep the old token.
        if (response.headers != null && response.headers.containsKey("auth-token")) {
            new SessionNetworking(context).setAuthtoken(response.headers.get("auth-token"));
        }
        return super.parseNetworkResponse(response);
    }
}
