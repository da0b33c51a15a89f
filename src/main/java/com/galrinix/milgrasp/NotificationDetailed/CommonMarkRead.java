/*
 * Marks one notification as read on the server by POSTing to the "setread/" path under the given
 * base URL plus AppConfig.rest_api_common. Both static methods build the same StringRequest with
 * requestfrom, username and notificationid as form fields, and they differ only in how the request
 * enters the shared VolleySingleton queue. The reply must be JSON carrying a boolean "error".
 * Success and a server-side error are only logged, while unparseable replies and network failures
 * show the generic toast.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonMarkRead {
    public CommonMarkRead(){}

    /**
     * Adds the request through VolleySingleton.addToRequestQueue with the class's simple name as
     * its tag, unlike markRead, which adds it to the raw queue untagged.
     */
    public static void markRead2(final Context context,String baseurl,final String notificationid,final String username){
        String REQUEST_TAG = CommonMarkRead.class.getSimpleName();
        final String url_read = baseurl + AppConfig.rest_api_common +"setread/";
        StringRequest strReq = new StringRequest(Request.Method.POST, url_read, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A missing "error" key makes getBoolean throw, so such a reply is handled
                    // like malformed JSON and shows the toast.
                    if (!jObj.getBoolean("error")) {
                        Log.d("push","marked read");
                    } else {
                        // On a server-reported error only the context is logged; the reply's
                        // message is not read.
                        Log.d("Spinnner", "" + String.valueOf(context));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            // Volley calls getParams when it builds the POST body, so the values come from the
            // final arguments captured when markRead2 was called.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("notificationid", notificationid);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Adds the request straight to the underlying RequestQueue without a tag; the URL, listeners
     * and parameters are otherwise the same as in markRead2.
     */
    public static void markRead(final Context context,String baseurl,final String notificationid,final String username){
        final String url_read = baseurl + AppConfig.rest_api_common +"setread/";
        StringRequest strReq = new StringRequest(Request.Method.POST, url_read, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (!jObj.getBoolean("error")) {
                        Log.d("push","marked read");

                        } else {
                        Log.d("Spinnner", "" + String.valueOf(context));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("notificationid", notificationid);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }
}
