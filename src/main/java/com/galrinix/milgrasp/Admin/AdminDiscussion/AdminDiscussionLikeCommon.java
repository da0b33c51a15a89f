/*
 * Four public calls share one send routine, differing only in the endpoint and whether the user's
 * picture is sent. Each call posts the discussion id with the user's details read from
 * UserDataSQLite. Nothing is reported back to the caller: only failures are visible, as a toast.
 * The constructor's burl is the base every endpoint path is appended to.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Records who liked or disliked a discussion, once its count has been updated (rest_api_common
 * insertlike/, deletelike/, insertdislike/, deletedislike/), as the discussion rows do, for the
 * discussion open on the comments screen.
 */
public class AdminDiscussionLikeCommon {

    private final Context context;
    private final String burl;

    public AdminDiscussionLikeCommon(Context context, String burl) {
        this.context = context;
        this.burl = burl;
    }

    /**
     * Posts to insertlike/, with the picture, to record the user's like of discussion id.
     */
    public void insertLike(String id) {
        send("insertlike/", id, true);
    }

    /**
     * Posts to deletelike/, without the picture, to take the user's like off discussion id.
     */
    public void deleteLike(String id) {
        send("deletelike/", id, false);
    }

    public void insertDislike(String id) {
        send("insertdislike/", id, true);
    }

    public void deleteDislike(String id) {
        send("deletedislike/", id, false);
    }

    /**
     * Sends a POST to burl plus rest_api_common plus endpoint through the app's Volley queue. A
     * reply whose "error" is true, a reply that isn't JSON with that key, and a network error all
     * end in the same toast; a good reply does nothing.
     */
    private void send(String endpoint, final String id, final boolean withPic) {
        // The user record is opened here, but its values are read in getParams, when Volley builds
        // the request body.
        final UserDataSQLite user = new UserDataSQLite(context);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + endpoint,
                response -> {
                    try {
                        if (new JSONObject(response).getBoolean("error")) {
                            CommonToast.somethingWentWrong(context);
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(context);
                    }
                },
                error -> {
                    // The network error message is logged under "discussion" before the toast.
                    Log.e("discussion", "vote error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.Android);
                params.put("mobileos", AppConfig.Android);
                params.put("id", id);
                params.put("branch", user.getBranch());
                params.put("academicyear", user.getAcademicyear());
                params.put("name", user.getName());
                params.put("username", user.getUsername());
                params.put("usertype", user.getUsertype());
                params.put("department", user.getDepartment());
                // Only the insert endpoints get "pic"; both delete endpoints send the same fields
                // without it.
                if (withPic) {
                    params.put("pic", user.getPic());
                }
                return params;
            }
        };
        // The request is queued under the tag "AdminDiscussionLikeCommon", and the method returns
        // at once without waiting for the reply.
        AppController.getInstance(context).addToRequestQueue(request, "AdminDiscussionLikeCommon");
    }
}
