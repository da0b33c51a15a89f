/*
 * Collects device, app and logged-in-user details, posts them to the server's
 * saveCurrentDeviceInfo action with Volley, and remembers the last reported app version in private
 * SharedPreferences. The constructor gathers everything at once and then opens the preferences
 * file, so the posted values are a snapshot from construction time.
 * checkAppVersionAndUpdateDeviceInfo calls updateDeviceInfo only when the installed version is
 * higher than the stored one.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentDeviceInfo {
    private final Context context;
    SharedPreferences sharedpreferences;
    /**
     * Each field starts as an empty string, so anything getData cannot fill, such as the
     * resolution without a WindowManager, is posted as "".
     */
    private String fcmtoken = "", device = "", model = "", imei = "", versionRelease = "", version = "", screen_resolution = "", carrierName = "", timezone = "", username = "",  academicyear = "", branch = "";


    /**
     * Collection runs synchronously on the calling thread, including the SQLite reads and the
     * Firebase token lookup.
     */
    public CurrentDeviceInfo(Context context) {
        this.context = context;
        getData();
        setSharedPreferences();
    }

    public String getVersion() {
        return version;
    }

    private void getData() {
        // Can return null when no token has been issued yet; it is then sent as an empty string.
        fcmtoken = FirebaseInstanceId.getInstance().getToken();

        // Uses the first three entries of CommonAPKUpdate's array, so that method must return at
        // least three elements.
        String[] deviceInfo = CommonAPKUpdate.getDeviceInfo(context);
        device = deviceInfo[0];
        model = deviceInfo[1];
        imei = deviceInfo[2];

        versionRelease = Build.VERSION.RELEASE;
        try {
            // If the lookup fails, version stays "". The version check then reads it as 0.0, and
            // the request sends it as an empty app_version.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            screen_resolution = width + " X " + height;
        }

        try {
            // The catch lets collection continue when the telephony service is missing or refuses,
            // leaving carrierName empty.
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = tManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        timezone = TimeZone.getDefault().getID() ;
        Log.e("updateDeviceInfo 6", "Info Collected");
    }

    public void updateDeviceInfo(){
        String subdomainurl = new SubdomainURL(context).getSubdomainURL();

            String url = subdomainurl + AppConfig.app_user_list_api + "saveCurrentDeviceInfo";

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url, (String response) -> {
                Log.e("updateDeviceInfo 2"," " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    boolean errorCode = jsonObject.getBoolean("error");
                    String eMsg = jsonObject.getString("response_msg");
                    if (!errorCode) {
                        Log.d("updateDeviceInfo 3", "response: " + eMsg);
                    } else {
                        Log.d("updateDeviceInfo 4", eMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, error -> {
                Log.e("updateDeviceInfo 1"," " + error.getMessage());
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> parameters = new HashMap<>();

                    parameters.put("fcmtoken", CommonValidation.getNonNullStringCustom(fcmtoken, ""));
                    parameters.put("device", device +" "+ model);
                    parameters.put("mobileos", AppConfig.android);
                    parameters.put("requestfrom", AppConfig.requestfrom);
                    parameters.put("username", CommonValidation.getNonNullStringCustom(username, ""));
                    parameters.put("android_version", versionRelease);
                    parameters.put("app_version", CommonValidation.getNonNullStringCustom(version, ""));
                    parameters.put("screen_resolution", screen_resolution);
                    parameters.put("network_name", carrierName);
                    parameters.put("timezone", timezone);
                    parameters.put("branch", branch);
                    parameters.put("academicyear", academicyear);
                    Log.e("updateDeviceInfo 5",""+parameters.toString());
                    return parameters;
                }
            };
            // Sent through the app's one request queue.
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            // A 10000 ms timeout, one retry and a multiplier of 1.0. On retry Volley adds the
            // timeout times the multiplier, so the second attempt waits 20000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    1,
                    1.0f));
            requestQueue.add(stringRequest);

    }
    private void setSharedPreferences() {
        sharedpreferences = context.getSharedPreferences("CurrentDeviceInfo", Context.MODE_PRIVATE);
    }
    public void setSPVersionName(float fcmtoken) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putFloat("VersionName", fcmtoken);
        editor.apply();
    }
    public float getSPVersionName() {
        // Returns 0.0 until a version has been stored, so on a fresh install the first check
        // reports whenever the version parses above 0.0.
        return sharedpreferences.getFloat("VersionName", 0.0F);
    }
    public void clearSPVersionName() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Removes every key in the CurrentDeviceInfo file, so the next check behaves like a first
        // run.
        editor.clear();
        editor.apply();
    }

    public void checkAppVersionAndUpdateDeviceInfo(){
        float vcName = getSPVersionName();
        String currentVersion = CommonValidation.getNonNullStringCustom(getVersion(),"0.0");
        float versionName = 0.0F;
        // A name with one dot such as "2.5" parses to 2.5; one with no dot stays 0.0 and never
        // triggers a report. Names like "1.2.3" are read only up to the second dot, as 1.2.
        if(currentVersion.contains(".")) {
            int secondDot = currentVersion.indexOf('.', currentVersion.indexOf('.') + 1);
            versionName = Float.parseFloat(secondDot < 0 ? currentVersion : currentVersion.substring(0, secondDot));
        }

        // The new version is saved before the request is queued, whatever its outcome. For
        // example, with 1.1 stored and "1.2.3" installed, 1.2 > 1.1, so 1.2 is saved and the info
        // is posted. A later "1.2.7" also gives 1.2 and sends nothing.
        if(vcName<versionName){
            setSPVersionName(versionName);
            updateDeviceInfo();
        }
    }

}
