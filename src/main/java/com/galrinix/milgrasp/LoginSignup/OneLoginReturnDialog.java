/*
 * Shows a dialog-styled screen that can wake the device and appear over the lock screen. It
 * reports the outcome of a login conflict: the title, description, other-device details and the
 * chosen operation "ope" all arrive as Intent extras. Its OK button logs out locally and closes
 * the task when "ope" is "stay", and otherwise only closes the task. A second button opens the
 * IP-tracking page. sendPush and setTwoStepVerification follow the same Retrofit and Volley
 * patterns as OneLoginDialog, but neither of them finishes this screen.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLoginReturnDialog extends AppCompatActivity {

    Context context;
    TextView tv_title, tv_description;
    Button btn_ok;
    /**
     * "ope" holds the operation reported through the Intent. The OK handler compares it with
     * "stay" to decide whether this device must log out.
     */
    String tit = "", des = "", ope ="",fro = "" , dev = "", mod = "", ime="", ipa = "";
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    String name, branch, academicyear,usertype,username, password,department;
    String token, device, model, imei;
    LogoutFinal logoutFinal;
    SessionTwoStepVerification sessionTwoStepVerification;
    Button btn_track_ip;
    String burl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_login_return_dialog);
        context = this;
        burl = CommonSubdomain.getSubdomain(OneLoginReturnDialog.this);
        //get device info
        String []deviceinfo = CommonAPKUpdate.getDeviceInfo(context);
        device = deviceinfo[0];
        model = deviceinfo[1];
        imei = deviceinfo[2];
        // The Firebase token is later sent in two argument slots of sendPush, both as the token
        // and in the source-device position.
        token = FirebaseInstanceId.getInstance().getToken();
        logoutFinal=new LogoutFinal(context);
        sessionTwoStepVerification = new SessionTwoStepVerification(context);


        Intent intent = getIntent();
        if (intent != null) {
            tit = intent.getStringExtra("tit");
            des = intent.getStringExtra("des");
            fro = intent.getStringExtra("fro");
            ope= intent.getStringExtra("ope");
            dev = intent.getStringExtra("dev");
            mod = intent.getStringExtra("mod");
            ime = intent.getStringExtra("ime");
            ipa = intent.getStringExtra("ipa");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // These flags turn the screen on, keep it on, dismiss the keyguard and show the window
        // over the lock screen, so the message can be read while the device is locked.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        );
        // A touch outside the window does not close it, and the empty onBackPressed blocks the
        // back key. The OK button is the only way out.
        setFinishOnTouchOutside(false);



        progressDialog = new ProgressDialog(context);
        this.userDataSQLite = new UserDataSQLite(context);
        this.name = userDataSQLite.getName();
        this.branch = userDataSQLite.getBranch();
        this.academicyear=userDataSQLite.getAcademicyear();
        this.usertype=userDataSQLite.getUsertype();
        this.username = userDataSQLite.getUsername();
        this.password = userDataSQLite.getPassword();
        this.department=userDataSQLite.getDepartment();
        // change screen
        int width = getResources().getDisplayMetrics().widthPixels * 1;
        setContentView(R.layout.activity_one_login_return_dialog);
        // Uses the full screen width with a wrapped height, the same as the other dialog.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        //connect views
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_description = (TextView) findViewById(R.id.tv_description);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_track_ip = (Button) findViewById(R.id.btn_track_ip);
        tv_title.setText(tit);

        // Same body format as OneLoginDialog: the description, then one line each for device,
        // model and IMEI.
        tv_description.setText(des+"\nDevice : "+dev+"\nModel : "+mod+"\nIMEI : "+ime);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // When "ope" is "stay", this device's session is cleared with direclyLogoutOnly
               // before finishAffinity closes all activities in the task. Any other value closes
               // the task and leaves the session intact.
               if(ope.equals("stay"))
                {
                    Log.d("login",ope);
                    logoutFinal.direclyLogoutOnly();
                    finishAffinity();

                }
                else {
                    finishAffinity();
                }
            }
        });

       btn_track_ip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommonWebview.class);
                // Builds ip_track_url + ipa + ".html" and opens it in CommonWebview.
                intent.putExtra("url", AppConfig.ip_track_url+ipa+".html");
                startActivity(intent);
            }
        });


    }

    /**
     * Back key disabled so the OK button must be used.
     */
    public void onBackPressed() {
    }


    public void sendPush(final String operation) {

        // Shows the loading dialog and posts to sendReturnPushToToken with "new". For any
        // operation other than "stay", it toasts the server message and logs out locally whether
        // the error flag is true or false. For "stay" it only dismisses the loading dialog. No
        // branch finishes the screen.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url =  AppConfig.rest_api_common + "sendReturnPushToToken/";
        LoginApiReference loginApiReference = CommonNetworking.getRetroClient(context, url, false).create(LoginApiReference.class);
        // The token fills both the token and the source-device positions here, where
        // OneLoginDialog passes the "fro" extra in the second one.
        Call<LoginJSONResponse> call = loginApiReference.sendPush(
                AppConfig.requestfrom, token, token, branch, academicyear, username, password, operation, "new", device, model, imei);
        call.enqueue(new Callback<LoginJSONResponse>() {
            @Override
            public void onResponse(Call<LoginJSONResponse> call, Response<LoginJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    if (!(response.body().getError())) {

                        if(!operation.equals("stay")) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            logoutFinal.direclyLogoutOnly();
                        }

                    } else {
                            if(!operation.equals("stay")) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            logoutFinal.direclyLogoutOnly();
                        }
                    }

                } else {
                    // A non-2xx status only shows a generic error; the session and the screen are
                    // left as they are.
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<LoginJSONResponse> call, Throwable t) {
                // On a network failure the loading dialog is closed, and a timeout also shows the
                // slow-connection message.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }

        });

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Same inverse mapping as in OneLoginDialog: true posts "false" and false posts "true". After
     * a reply with error false, the local two-step session is updated to match. No path closes the
     * screen, and failures only show a generic error.
     */
    public void setTwoStepVerification(final boolean isChecked) {
        String twostep;
        if (isChecked) {
            twostep = "false";
        } else {
            twostep = "true";
        }
        final String tw = twostep;
        // The URL is built as the stored subdomain URL plus rest_api_common plus the endpoint.
        StringRequest strReq = new StringRequest(Request.Method.POST, new SubdomainURL(OneLoginReturnDialog.this).getSubdomainURL() + AppConfig.rest_api_common + "settwostepverification/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("twostep", "twostep: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A missing "error" or "error_msg" key throws JSONException, which is handled
                    // by the catch below.
                    boolean error = jObj.getBoolean("error");
                    String errorMsg = jObj.getString("error_msg");
                    if (!error) {
                        Log.d("Spinnner", "" + errorMsg);
                        if (isChecked) {
                            sessionTwoStepVerification.setTwoStep(false);
                        } else {
                            sessionTwoStepVerification.setTwoStep(true);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getApplicationContext());
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());

            }
        }) {

            // Form-encoded POST body with username, the inverted twostep string and the request
            // source.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("twostep", tw);
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }

}
