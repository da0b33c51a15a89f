/*
 * Sends two kinds of log as fire-and-forget Volley POSTs to the school's subdomain: general log
 * entries and interview log entries. Both build their form from session, which adds the user's
 * branch, year, identity and platform, then add their own fields and pass everything to post. post
 * blanks null values and queues the request with listeners that ignore both the answer and any
 * error.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Records in the school's activity log what a user did from a feature (a call, a message, a
 * meeting started), as the logs screen lists them; the interview desk keeps its own log per
 * candidate. Nothing waits for the answer.
 */
public class CommonLogsEntry {

    /** feature, e.g. "Admission Inquiry"; action, e.g. "WhatsApp"; featureid: the record acted on. */
    public static void insertLogEntry(Context context, String feature, String action, String message, String featureid) {
        // The keys added here (feature, action, message, featureid) do not clash with the session
        // keys, so none of the user fields is overwritten.
        Map<String, String> params = session(context);
        params.put("feature", feature);
        params.put("action", action);
        params.put("message", message);
        params.put("featureid", featureid);
        post(context, AppConfig.rest_api_common + "insertlog/", params);
    }

    /** type, e.g. "Sms" or "Email", sent to the candidate whose record id is featureId. */
    public static void insertInterviewManagementLogs(Context context, String featureId, String type, String message) {
        Map<String, String> params = session(context);
        params.put("id", featureId);
        params.put("type", type);
        params.put("message", message);
        post(context, AppConfig.interview_mgmt_api + "insertLogs/", params);
    }

    /**
     * A new map on each call, read from UserDataSQLite each time, so the log carries whoever is
     * signed in when it is written.
     */
    private static Map<String, String> session(Context context) {
        UserDataSQLite userData = new UserDataSQLite(context);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", userData.getBranch());
        params.put("academicyear", userData.getAcademicyear());
        params.put("username", userData.getUsername());
        params.put("usertype", userData.getUsertype());
        params.put("name", userData.getName());
        params.put("mobileos", AppConfig.Android);
        return params;
    }

    private static void post(Context context, String path, final Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Nulls, such as a missing name in UserDataSQLite, are turned into empty strings
            // because Volley's form encoding fails on a null value.
            if (e.getValue() == null) e.setValue("");
        }
        StringRequest request = new StringRequest(Request.Method.POST, CommonSubdomain.getSubdomain(context) + path,
                response -> { }, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }
}
