/*
 * Shows and changes a per-user setting for each of five delivery channels (web push, Android push,
 * iOS push, SMS and email), with one switch and one clickable row per channel. On start it does
 * one of two things. When online, it fetches the channel list from the getMute endpoint, ticks the
 * matching switches and mirrors the list into a local Realm file. When offline, it ticks the
 * switches from that Realm copy. A tap on a row or switch posts that channel to the setmute
 * endpoint, and the switch is flipped only after the server answers without error. The Realm
 * instance, username and base URL are all set up in onCreate before any request or query uses
 * them.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminSettingMute extends AppCompatActivity {

    /**
     * Each switch shows whether its channel appears in the server's list; the row and the switch
     * of a channel send the same request.
     */
    private SwitchCompat web_push_checkbox,android_push_checkbox,ios_push_checkbox,sms_checkbox,email_checkbox;
    RelativeLayout web_push_view,android_push_view,ios_push_view,sms_view,email_view;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    String username,baseurl;
    TextView tv_instruction,tv_internet;
    /**
     * Handle to the Realm file that caches the last fetched channel list; it is opened in onCreate
     * and read or rewritten by getMuteOffline and getMute.
     */
    Realm muteRealm;
    RealmConfiguration realmConfiguration;
    Context context;
    /**
     * Collects unmanaged records for the channels parsed in getMute, which are then copied into
     * Realm one by one.
     */
    List<AdminSettingMuteData> data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_setting_mute);

        context=this;
        // Prefix for both endpoint URLs; getMute and muteNotification append
        // AppConfig.rest_api_setting and the endpoint name to it.
        baseurl= CommonSubdomain.getSubdomain(this);
        progressDialog=new ProgressDialog(context);
        userDataSQLite=new UserDataSQLite(this);
        // Read once here and sent as the username POST field of every request on this screen.
        username=userDataSQLite.getUsername();

        tv_instruction=findViewById(R.id.tv_instruction);
        tv_internet=findViewById(R.id.tv_internet);
        web_push_view=findViewById(R.id.web_push_view);
        android_push_view=findViewById(R.id.android_push_view);
        ios_push_view=findViewById(R.id.ios_push_view);
        sms_view=findViewById(R.id.sms_view);
        email_view=findViewById(R.id.email_view);
        web_push_checkbox=findViewById(R.id.web_push_checkbox);
        android_push_checkbox=findViewById(R.id.android_push_checkbox);
        ios_push_checkbox=findViewById(R.id.ios_push_checkbox);
        sms_checkbox=findViewById(R.id.sms_checkbox);
        email_checkbox=findViewById(R.id.email_checkbox);

        // Realm must be initialised with a context before getInstance is called below.
        Realm.init(context);
        // The named file is what deleteAll in getMute empties; with deleteRealmIfMigrationNeeded,
        // a schema change drops the file, and the cached list with it, instead of migrating it.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("muteSettingRealm.realm")
                .build();
        muteRealm= Realm.getInstance(realmConfiguration);

        // Online, the server list drives the switches and refreshes the cache; offline, the
        // switches come from the cache and the instruction text stays visible, since every tap
        // handler below refuses to send without a connection.
        if(CommonInternetChecker.isOnline(this)){
            tv_instruction.setVisibility(View.GONE);
            getMute();
        }
        else {
            getMuteOffline();
            tv_instruction.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Internet is not connected... Whatever changes you make will not reflect to server !",
                    Toast.LENGTH_LONG).show();
        }

        // Tapping a row sends the request for its channel without touching the switch; the switch
        // changes only in muteNotification's success handler.
        web_push_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)) {
                    muteNotification(web_push_checkbox, "web");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        web_push_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)) {
                    // A SwitchCompat has already toggled itself when its click listener runs, so
                    // this undoes the user's toggle; muteNotification then flips it again only if
                    // the server accepts, keeping the switch in step with the server.
                    web_push_checkbox.setChecked(!(web_push_checkbox.isChecked()));
                    muteNotification(web_push_checkbox, "web");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        android_push_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)) {
                    muteNotification(android_push_checkbox, AppConfig.android);
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        android_push_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)) {
                    android_push_checkbox.setChecked(!(android_push_checkbox.isChecked()));
                    muteNotification(android_push_checkbox, AppConfig.android);
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ios_push_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)) {
                    muteNotification(ios_push_checkbox, "ios");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ios_push_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)) {
                    ios_push_checkbox.setChecked(!(ios_push_checkbox.isChecked()));
                    muteNotification(ios_push_checkbox, "ios");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        sms_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)) {
                    muteNotification(sms_checkbox, "sms");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        sms_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)) {
                    sms_checkbox.setChecked(!( sms_checkbox.isChecked()));
                    muteNotification(sms_checkbox, "sms");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        email_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)) {
                    muteNotification(email_checkbox, "email");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        email_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)) {
                    email_checkbox.setChecked(!( email_checkbox.isChecked()));
                    muteNotification(email_checkbox, "email");
                }else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Restores the switches from the cache written by getMute: each stored record ticks the switch
     * whose channel name equals its on value, names matching no channel are ignored, and switches
     * are only ever set to checked, so channels absent from the cache keep their layout state.
     */
    public void getMuteOffline(){
        RealmResults results=muteRealm.where(AdminSettingMuteData.class).findAll();
        // An empty cache, such as before any successful online fetch, leaves the switches
        // unchanged and only shows a toast.
        if(results.size()>0){
            for(int i = 0; i< results.size(); i++){
                // The query is untyped, so each element is cast back to AdminSettingMuteData.
                String on=((AdminSettingMuteData) results.get(i)).getOn();
                if (on.equals("web")) {
                    web_push_checkbox.setChecked(true);
                }
                if (on.equals("android")) {
                    android_push_checkbox.setChecked(true);
                }
                if (on.equals("ios")) {
                    ios_push_checkbox.setChecked(true);
                }
                if (on.equals("sms")) {
                    sms_checkbox.setChecked(true);
                }
                if (on.equals("email")) {
                    email_checkbox.setChecked(true);
                }
            }
        }
        else {
            Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the current channel list for username, shows it on the switches and replaces the
     * Realm cache with it; the progress dialog opened here is dismissed in both the success and
     * the error callback.
     */
    public void getMute() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseurl + AppConfig.rest_api_setting + "getMute/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("mute", "mute: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when error is missing or unreadable
                            // as a boolean, which lands in the catch and shows the generic toast;
                            // when error is true nothing is shown and the cache is left as it was.
                            boolean error=jsonObject.getBoolean("error");
                            if (!error) {
                                JSONArray jsonArray=jsonObject.getJSONArray("response");
                                // Example: a response array [{"on":"sms"},{"on":"email"}] ticks
                                // sms_checkbox and email_checkbox, leaves the other three switches
                                // as they were, and queues two records for the cache.
                                for(int i=0;i<jsonArray.length();i++){
                                    String on=jsonArray.getJSONObject(i).getString("on");
                                    if (on.equals("web")) {
                                        web_push_checkbox.setChecked(true);
                                    }
                                    if (on.equals("android")) {
                                        android_push_checkbox.setChecked(true);
                                    }
                                    if (on.equals("ios")) {
                                        ios_push_checkbox.setChecked(true);
                                    }
                                    if (on.equals("sms")) {
                                        sms_checkbox.setChecked(true);
                                    }
                                    if (on.equals("email")) {
                                        email_checkbox.setChecked(true);
                                    }

                                    AdminSettingMuteData muteData=new AdminSettingMuteData();
                                    muteData.setOn(on);
                                    data.add(muteData);
                                }

                               //clear Realm database
                                muteRealm.beginTransaction();
                                // The cache is emptied only after the whole array has parsed, so a
                                // JSONException on any entry leaves the previous offline copy
                                // intact.
                                muteRealm.deleteAll();
                                muteRealm.commitTransaction();

                                //insert in to Realm database
                                AdminSettingMuteData realmData = new AdminSettingMuteData();
                                // One unmanaged object is reused for every record: copyToRealm
                                // stores a separate managed copy each time, so setting rid and on
                                // again does not alter records already written.
                                for (int i = 0; i < data.size(); i++) {
                                    // offset keeps primary keys unique within the same millisecond
                                    realmData.setRid(System.currentTimeMillis() + i);
                                    realmData.setOn(data.get(i).getOn());
                                    muteRealm.beginTransaction();
                                    muteRealm.copyToRealm(realmData);
                                    muteRealm.commitTransaction();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getApplicationContext());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures also dismiss the dialog; the switches and the cache
                // stay as they were.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
            }
        }) {    //POST parameters of the request
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST body; username is the value read in onCreate.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to change the setting of one channel, named by on as passed from the
     * listeners, and flips s only when the reply has error false; no progress dialog is shown, and
     * each successful reply flips the switch once.
     */
    public void muteNotification(final SwitchCompat s, final String on) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseurl + AppConfig.rest_api_setting + "setmute/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("mute", "mute: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error=jsonObject.getBoolean("error");
                            // getString throws when error_msg is absent, so a reply without that
                            // key goes to the catch and the switch is not flipped, even when error
                            // is false.
                            String error_msg=jsonObject.getString("error_msg");
                            if (!error) {
                                // Flips relative to the current state: the click listener already
                                // reverted the user's toggle, so this lands on the state the user
                                // asked for; e.g. switch unchecked, user taps, listener restores
                                // unchecked, success sets checked.
                                s.setChecked(!(s.isChecked()));
                            }
                        } catch (JSONException e) {
                            // An unparseable reply leaves the switch in its pre-tap state.
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getApplicationContext());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures also leave the switch in its pre-tap state.
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
            }
        }) {    //POST parameters of the request
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                // Carries the channel name exactly as the listener passed it.
                params.put("on", on);
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
