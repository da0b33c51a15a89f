/*
 * Registers the device for push messages: it subscribes to the FCM topic "milgrasp", then posts
 * the FCM token with the logged-in user's stored details to the server's subscribe or unsubscribe
 * endpoint through the shared Volley queue. subscribeToPushService gathers the token and user
 * fields and hands them to storeRegistrationTokenToServer, which builds the URL and the request.
 * Nothing is returned; the server's answer is only logged, with a toast on failure. The static
 * methods need only a Context, and the instance field is used by the inner AsyncTask alone.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeToFCM {
    Context context;

    public SubscribeToFCM(Context context) {
        this.context = context;
    }

    /**
     * Type "unsubscribe" selects the unsubscribe endpoint; any other value selects subscribe.
     */
    public static void subscribeToPushService(Context context, String Type) {
        // getToken can return null before a token has been issued; nothing is sent to the server
        // until a token exists.
        String token = FirebaseInstanceId.getInstance().getToken();
        // The topic subscription runs on every call, before the token check and whatever Type is.
        FirebaseMessaging.getInstance().subscribeToTopic("milgrasp");
        if (token == null) {
            return;
        }
        // User details are read from the local store at call time, so they reflect whoever is
        // logged in when this runs.
        UserDataSQLite InstanceSQLiteUser = new UserDataSQLite(context);
        String usertype, department, username, classdiv, barcode, branch, academicyear, id;
        id = InstanceSQLiteUser.getId();
        usertype = InstanceSQLiteUser.getUsertype();
        academicyear = InstanceSQLiteUser.getAcademicyear();
        department = InstanceSQLiteUser.getDepartment();
        username = InstanceSQLiteUser.getUsername();
        classdiv = InstanceSQLiteUser.getClassdiv();
        barcode = InstanceSQLiteUser.getBarcode();
        branch = InstanceSQLiteUser.getBranch();
        // sending fcm token to server
        storeRegistrationTokenToServer(token, id, usertype, academicyear, department, username, classdiv, barcode, branch, context, Type);
    }

    /**
     * Type must not be null because it is compared with Type.equals. The URL is plain
     * concatenation, so the stored subdomain URL must end with a slash: a stored "<base>/" gives
     * "<base>/Notification/subscribe".
     */
    public static void storeRegistrationTokenToServer(final String fcmtoken, final String id, final String usertype, final String academicyear, final String department, final String username, final String classdiv, final String barcode, final String branch, final Context context, final String Type) {
        String middlepart;
        SubdomainURL InstanceSubDomainFields = new SubdomainURL(context);
        String getsubdomainurl = InstanceSubDomainFields.getSubdomainURL();
        if (Type.equals("unsubscribe")) {
            middlepart = "Notification/unsubscribe";
        } else {
            middlepart = "Notification/subscribe";
        }
        String Android_MainUrl = (getsubdomainurl + middlepart);
        StringRequest strReq = new StringRequest(Request.Method.POST, Android_MainUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // getBoolean and getString throw JSONException when "error" or "response_msg"
                    // is missing or of the wrong type, which lands in the catch and shows the
                    // toast even when the server did its work.
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean("error");
                    String msg_error = jObj.getString("response_msg");
                    // Both outcomes are only logged; no state is saved and nothing is retried.
                    if (error) {
                        Log.d(CommonString.tagerror, "" + msg_error);
                    } else {
                        Log.d("fcm response", "response: " + msg_error);
                        Log.d(CommonString.tagerror, "" + msg_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("fcm Error", " " + error.getMessage());
                //if there is some problem like server down, connection slow problem
                CommonToast.somethingWentWrong(context);

            }
        }) {
            // Volley calls this when it builds the form body, reading the final arguments captured
            // above.
            @Override
            protected Map<String, String> getParams() {
                // Posting params to subscribe url
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("department", department);
                params.put("username", username);
                params.put("classdiv", classdiv);
                params.put("fcmtoken", fcmtoken);
                params.put("id", id);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.android);
                return params;
            }

        };
        //Adding request to the queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }


    /**
     * Runs subscribeToPushService off the main thread, then shows "subscribed" on it. The toast
     * appears as soon as the Volley request has been queued, not when the server confirms, because
     * the request itself completes later.
     */
    private class subscribeAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            subscribeToPushService(context, "subscribe");
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Toast.makeText(context, "subscribed", Toast.LENGTH_LONG).show();
        }
    }

}
