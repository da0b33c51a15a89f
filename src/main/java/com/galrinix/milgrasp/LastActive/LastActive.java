/*
 * Stamps the current time, keeps it in a private preferences file, and posts it with the user's
 * identity and the given operation to the server's lastActive/ endpoint through the shared Volley
 * queue. The local copy is written first and stays even if the post fails, until
 * clearSharedPreferences wipes it. The reply and any error are only logged, and no retry is made.
 */
package com.galrinix.milgrasp.LastActive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The user's last-active time: kept on the device and sent to the school server, where staff see
 * when each user last used the app.
 */
public class LastActive {

    private static final String PREF_NAME = "milgrasp-lastactive";
    private static final String KEY_LAST_ACTIVE = "lastactive";

    /**
     * Kept so each post can open the user row, look up the subdomain and reach the request queue.
     */
    Context context;
    SharedPreferences pref;

    public LastActive(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Records now as the user's last-active time and posts it with the operation ("save").
     */
    public void lastActiveInMySql(final String operation) {
        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        // Device-local time as year-month-day and 24-hour hours:minutes:seconds; Locale.US keeps
        // the digits ASCII whatever the phone's language.
        final String lastactive = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // commit() writes synchronously, so the stored time is on disk before the request is
        // queued.
        pref.edit().putString(KEY_LAST_ACTIVE, lastactive).commit();
        StringRequest request = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "lastActive/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("lastactive", response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("lastactive", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so the user row is read then,
                // while the timestamp was fixed when lastActiveInMySql was called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", userDataSQLite.getUsername());
                params.put("usertype", userDataSQLite.getUsertype());
                params.put("branch", userDataSQLite.getBranch());
                params.put("operation", operation);
                params.put("lastactive", lastactive);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    public void clearSharedPreferences() {
        pref.edit().clear().commit();
    }
}
