/*
 * Fetches a feature's launch date from the school server and stores it locally. saveComingSoonDate
 * posts the feature name with the user's branch, academic year and user type. On a reply whose
 * error is false it writes the date, the description and a saved flag into SessionComingSoon under
 * the feature name. The write happens later in the Volley callback, so a screen reading
 * SessionComingSoon right after the call may still see the old value.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The launch date of a feature that is not out yet: asked of the school server
 * (MobileCommon/getComingSoonDate/) and kept in SessionComingSoon, from which the coming-soon
 * screens count down.
 */
public class CommonComingSoon {

    private final Context context;

    public CommonComingSoon(Context context) {
        this.context = context;
    }

    /**
     * The reply {"error":false,"Comingsoon":"dd/MM/yyyy","description":"..."} is stored for the
     * feature; an error reply leaves the stored date as it was.
     */
    public void saveComingSoonDate(final String featureName) {
        final UserDataSQLite user = new UserDataSQLite(context);
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getComingSoonDate/";
        // A network error shows a toast through CommonToast.exception and leaves the session
        // unchanged.
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST, url, false, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                // getBoolean and getString throw when error or Comingsoon is missing, so such a
                // reply is only logged and nothing is saved.
                if (!reply.getBoolean("error")) {
                    SessionComingSoon session = new SessionComingSoon(context);
                    session.saveComingSoon(featureName, reply.getString("Comingsoon"));
                    // The description defaults to "" when absent, and the saved flag is written
                    // last, after both values.
                    session.saveComingSoonDes(featureName, reply.optString("description", ""));
                    session.setComingSoonSaved(featureName, true);
                }
            } catch (JSONException e) {
                Log.e("comingsoon", "unreadable reply", e);
            }
        }, error -> CommonToast.exception(context, error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature", featureName);
                params.put("branch", CommonValidation.getNonNullStringEmpty(user.getBranch()));
                params.put("academicyear", CommonValidation.getNonNullStringEmpty(user.getAcademicyear()));
                params.put("usertype", CommonValidation.getNonNullStringEmpty(user.getUsertype()));
                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, "comingsoon");
    }
}
