/*
 * Settings screen for an admin user: onCreate shows the subdomain host, loads the user's details
 * from UserDataSQLite, wires each setting row to a click handler and, shortly afterwards, shows a
 * one-time tutorial. Every row and the two-step switch first check for a network connection, then
 * either open another activity or a dialog. The alert rows pass extras that tell the next activity
 * which channel or platform to edit. The two-step switch and its row both call
 * setTwoStepVerification, which posts the wanted state to the server through Volley. On a success
 * reply it stores that state in SessionTwoStepVerification and sets the switch, while the widget
 * dialog writes its chosen interval to SessionSetTimeWidgetUpdate with no request at all.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.LoginSignup.ResetPassword;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminSetting extends AppCompatActivity {

    /**
     * Also serves as the key under which FirstTimeSession records whether this screen's tutorial
     * has already been shown.
     */
    public static String TAG = "AdminSetting";
    Context context;

    /**
     * Filled from UserDataSQLite in onCreate before any listener is attached; username is the
     * value sent with the two-step request.
     */
    String username,usertype,name,branch,academicyear;
    /**
     * Clickable rows from the admin_setting layout; each one gets its own listener in onCreate.
     */
    LinearLayout changepassword;
    LinearLayout otpsetting;
    LinearLayout pushsetting;
    LinearLayout smssetting;
    LinearLayout emailsetting;
    LinearLayout lin_security_qa;
    LinearLayout mutecard;
    ImageView enterwidgetsetting;
    LinearLayout linwidgetsetting;
    Toolbar toolbar;
    FirstTimeSession firstTimeSession;
    SessionTwoStepVerification sessionTwoStepVerification;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;
    /**
     * Read from the session once at start and used only to set the switch's first position; it is
     * not updated when the state later changes.
     */
    Boolean twoStep;
    TextView tv_burl;
    /**
     * Its checked value is changed by a tap on the switch, by the otpsetting row and by a
     * successful server reply.
     */
    private SwitchCompat checkboxTwoStep;
    LinearLayout lin_change_branch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admin_setting);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("MilGrasp Setting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = AdminSetting.this;
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);
        tv_burl = findViewById(R.id.tv_burl);
        // Strip the scheme prefix and the trailing character from the subdomain URL
        String burl = CommonSubdomain.getSubdomain(context);
        String charToRemove = "/";
        int indexOfChar = burl.indexOf(charToRemove);
        int indexOfcom = burl.length() - 1;
        // For a 20-character value whose first "/" is at index 5, as in a scheme followed by
        // "://", the substring runs from index 7 up to index 18, dropping both slashes and the
        // final character.
        String updatedBURL = burl.substring(((indexOfChar)+ 2), indexOfcom);
        tv_burl.setText(updatedBURL);

        firstTimeSession=new FirstTimeSession(context);

        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();

        // Loaded here, before the listeners below are set, so every handler sees the stored user's
        // values.
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        mutecard = findViewById(R.id.mutecard);
        changepassword = findViewById(R.id.changepassword);
        otpsetting = findViewById(R.id.otpsetting);
        linwidgetsetting = findViewById(R.id.linwidgetsetting);
        checkboxTwoStep = findViewById(R.id.checkboxTwoStep);
        pushsetting = findViewById(R.id.pushsetting);
        smssetting = findViewById(R.id.smssetting);
        emailsetting = findViewById(R.id.emailsetting);
        lin_security_qa = findViewById(R.id.lin_security_qa);
        lin_change_branch = findViewById(R.id.lin_change_branch);

        new CommonApis(context).getStatus(context, CommonString.Settings);
        enterwidgetsetting = findViewById(R.id.enterwidgetsetting);
        sessionTwoStepVerification = new SessionTwoStepVerification(this);
        twoStep = sessionTwoStepVerification.isTwoStepSaved();

        // The switch starts in the position last saved in the session.
        if (twoStep) {
            checkboxTwoStep.setChecked(true);
        } else {
            checkboxTwoStep.setChecked(false);
        }

        // Opens ResetPassword only when online; otherwise only a flash message is shown.
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(AdminSetting.this,ResetPassword.class);
                        startActivity(intent);

                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }
            }

        });

        // Tapping the row flips the switch itself, then passes the inverse of its new state, so
        // setTwoStepVerification gets true when two-step is being turned off. With the switch on,
        // for example, the row sets it off and calls setTwoStepVerification(true), which sends
        // "false". Offline, the switch is left untouched.
        otpsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(AdminSetting.this)) {
                    if (checkboxTwoStep.isChecked()) {
                        checkboxTwoStep.setChecked(false);
                    } else {
                        checkboxTwoStep.setChecked(true);
                    }
                    setTwoStepVerification(!checkboxTwoStep.isChecked());
                } else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();

                }
            }
        });

        lin_change_branch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonInternetChecker.isOnline(context)) {
                    CommonDialogs.dialogChangeBranchSetting(context);
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        linwidgetsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonInternetChecker.isOnline(context)) {
                    popupwidgetsetting();
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        // A SwitchCompat has already toggled by the time its click listener runs, so checked is
        // the new state and, as with the row above, its inverse is passed. Offline, only the toast
        // appears and the switch keeps the position the tap gave it.
        checkboxTwoStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchCompat view = (SwitchCompat) v;
                boolean checked = view.isChecked();

                if (CommonInternetChecker.isOnline(AdminSetting.this)) {
                    setTwoStepVerification(!checked);
                } else {
                    Toast.makeText(getApplicationContext(), "Internet is not connected", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Push settings need a platform choice first, so this opens pushDialog2 rather than going
        // straight to an activity.
        pushsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                        pushDialog2();
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        // The SMS and email rows open the same AdminAlertSettingActivity and differ only in the
        // alertsfor extra.
        smssetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent=new Intent(AdminSetting.this, AdminAlertSettingActivity.class);
                    intent.putExtra("alertsfor","sms");
                    startActivity(intent);
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        emailsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent=new Intent(AdminSetting.this, AdminAlertSettingActivity.class);
                    intent.putExtra("alertsfor","email");
                    startActivity(intent);
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        // Opens the security question screen; like the other rows, it does nothing but show a
        // flash message when offline.
        lin_security_qa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent=new Intent(AdminSetting.this, AdminSecurityQuestion.class);
                    startActivity(intent);
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        mutecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent=new Intent(AdminSetting.this, AdminSettingMute.class);
                    startActivity(intent);
                } else {
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }

            }
        });

        // Deferred by 200 ms on a Handler tied to the main thread's looper, so the tutorial starts
        // after onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AddTutorial();
            }
        }, 200);
    }

    /**
     * Builds a single-choice list of refresh intervals. A tap maps the chosen label to a string
     * and stores it in SessionSetTimeWidgetUpdate, while cancel only dismisses and leaves the
     * stored value unchanged.
     */
    private void popupwidgetsetting() {

        AlertDialog.Builder builder = new AlertDialog.Builder(AdminSetting.this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Choose Time");
        // The order of the adds below sets the which index passed to the click handler, starting
        // at 0 for "off".
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AdminSetting.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("off");
        arrayAdapter.add("1");
        arrayAdapter.add("6");
        arrayAdapter.add("12");
        arrayAdapter.add("24");

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The branch is chosen by the chosen label: "off" is stored as it is, and the
                // hours 1, 6, 12 and 24 as their interval in milliseconds.
                String strName = arrayAdapter.getItem(which);
               // Order matters here. "1" is matched with equals because "12" also contains "1",
               // and the "6" test before "12" works because "12" holds no "6". Picking "12" fails
               // the first three tests and stores "43596000".
               if(strName.contains("off")){
                   dialog.dismiss();
                   sessionSetTimeWidgetUpdate.setTimeiterval(strName);
               }else if (strName.equals("1")) {
                    dialog.dismiss();
                    sessionSetTimeWidgetUpdate.setTimeiterval("4000000");

                } else if (strName.contains("6")) {
                    dialog.dismiss();
                    sessionSetTimeWidgetUpdate.setTimeiterval("21999600");

                } else if (strName.contains("12")) {

                    dialog.dismiss();
                    sessionSetTimeWidgetUpdate.setTimeiterval("43596000");

                } else if (strName.contains("24")) {

                    dialog.dismiss();
                    sessionSetTimeWidgetUpdate.setTimeiterval("86796000");

                }
            }
        });
        builder.show();
    }

    /**
     * A message dialog that can't be cancelled by tapping outside it; both buttons only dismiss
     * it, so it changes no state.
     */
    public void pushDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(AdminSetting.this);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Select any one Platform for Push Notification").setTitle("Choose Platform !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Lists three platforms and opens AdminAlertSettingActivity for push alerts, with a platform
     * extra that matches the chosen label.
     */
    public void pushDialog2(){
        AlertDialog.Builder builder = new AlertDialog.Builder(AdminSetting.this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Choose Platform");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AdminSetting.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Android");
        arrayAdapter.add("iOS");
        arrayAdapter.add("Web");

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position in the adapter, so getItem returns the label
                // that was chosen.
                String strName = arrayAdapter.getItem(which);
                if(strName.equals("Web")){
                    dialog.dismiss();
                    Intent intent= new Intent(AdminSetting.this, AdminAlertSettingActivity.class);
                    intent.putExtra("alertsfor", "push");
                    intent.putExtra("platform", "web");
                    startActivity(intent);
                }
                else if(strName.equals("iOS")){
                    dialog.dismiss();
                    Intent intent= new Intent(AdminSetting.this, AdminAlertSettingActivity.class);
                    intent.putExtra("alertsfor", "push");
                    intent.putExtra("platform", "ios");
                    startActivity(intent);
                }
                else{
                    dialog.dismiss();
                    Intent intent= new Intent(AdminSetting.this, AdminAlertSettingActivity.class);
                    intent.putExtra("alertsfor", "push");
                    intent.putExtra("platform", AppConfig.android);
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * The parameter is the inverse of the wanted state: true asks the server to turn two-step off
     * and false asks it to turn it on. The switch and session are set only after a reply whose
     * error field is false. A JSON problem or a network error shows a generic toast and stores
     * nothing.
     */
    public void setTwoStepVerification(final boolean isChecked) {
        // For example, isChecked true sends "false"; the value is a String because the form
        // parameters map holds only strings.
        final String twostep = isChecked ? "false" : "true";

        // The endpoint is the stored subdomain URL plus the common REST path, so it follows
        // whichever subdomain is saved.
        String urlJsonObj = new SubdomainURL(this).getSubdomainURL()+AppConfig.rest_api_common+"settwostepverification/";

        StringRequest twoStepVerification = new StringRequest(Request.Method.POST, urlJsonObj,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("twostep", "twostep: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getBoolean and getString throw JSONException when either key is
                            // missing, and that case ends in the catch below.
                            boolean error = object.getBoolean("error");
                            String errormsg = object.getString("error_msg");

                            if (!error) {

                                Log.d("error", errormsg + "");
                                // Mirrors the request: isChecked true asked for two-step to be
                                // disabled, so success leaves the switch off and the session
                                // false.
                                if (isChecked) {
                                    checkboxTwoStep.setChecked(false);
                                    sessionTwoStepVerification.setTwoStep(false);
                                } else {
                                    checkboxTwoStep.setChecked(true);
                                    sessionTwoStepVerification.setTwoStep(true);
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
                Log.e("reset", "reset Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());

            }
        }) {
//             <--------passing parameters in post method-------->
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body; username is the one loaded in
                // onCreate.
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("twostep", twostep);
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();

        requestQueue.add(twoStepVerification);
    }

    /**
     * Shows the spotlight on the two-step switch only when FirstTimeSession reports a first launch
     * for TAG. It then records the launch right away, so later visits skip the tutorial.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            String title = getString(R.string.two_step_title);
            String Descriptsion = getString(R.string.two_step_disc);
            AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, this, checkboxTwoStep, title, Descriptsion, FirstTimeSession.twoverify);
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and closes this screen; super is
        // still called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
