/*
 * Runs the sign-in screen and decides where the user goes next. On creation it sends first-time
 * users to the intro slider and users with no school subdomain to school selection. It forwards an
 * already logged-in session to the admin, student or parent home screen, depending on the app type
 * in Constants.type. Otherwise the login button is enabled only when both fields are filled and
 * the privacy box is ticked. A tap then runs initLogin, checkOtherDeviceLogin (possibly via
 * sendPush or sendReturnPush) and checkLogin. That path ends either in the OTP screen, which
 * reports back through onActivityResult, or in storing the user row, registering the FCM token and
 * calling redirectToActivity. The steps share state through fields such as username, password,
 * token, branch and the device details collected at the end of onCreate.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Admin.AdminWidget.WidgetHandleActivity;
import com.galrinix.milgrasp.Admin.Help.Help;
import com.galrinix.milgrasp.AppIntroSlider.AppIntroSlider;
import com.galrinix.milgrasp.AppSetting.ForgotPassword;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.Constants;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.OpenVideoActivity;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.YoutubeModel;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.StoreFeatureCount;
import com.galrinix.milgrasp.sessionsqlite.SubdomainSessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;
import com.galrinix.milgrasp.sessionsqlite.YoutubeSqliteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Login screen activity; every network call here is asynchronous, so results always come back in
 * callbacks on the listeners defined inline below.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Filled from the school table in both onCreate and onStart; onStart uses it as the logo
     * source when white labeling is on.
     */
    String school_logo;
    /**
     * Read from the school table; onStart treats a null value as "0" and shows the school logo
     * only when it equals "1".
     */
    String school_white_labeling;
    /**
     * username and password hold the trimmed input captured in initLogin and reused by
     * checkOtherDeviceLogin, sendPush and sendReturnPush. applicationfor becomes "Admin" or
     * "Student" from Constants.type; if it stays empty, every routing branch below is skipped.
     */
    String academicyear, branch, baseurl, password, username, subdomainName = "", applicationfor = "";
    ImageButton btnsubdomain;
    Context context;
    private SessionManager session;
    SessionTwoStepVerification sessionTwoStepVerification;
    private SQLiteHandler db;
    SessionParentChild sessionParentChild;
    private SubdomainSessionManager subdomainSessionManager;
    private SubdomainURL subdomainURL;
    SchoolSQLiteHandler school_db;
    FirstTimeSession firstTimeSession;
    WelcomeSession welcomSession;
    TextView btnforgotPassword, btnSignUp, tv_privacy_notice;
    private static final int  RC_S6AVE = 1 ;
    private static final int RC_HINT = 2;
    private static final int RC_READ = 3;
    /**
     * Bundle key under which onSaveInstanceState stores mIsResolving.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String TAG = LoginActivity.class.getSimpleName();
    ImageView img_milearth_softech;
    private TextInputEditText inputUser,inputPassword;
    private TextView tv_wrong_creds;
    ProgressDialog progressDialog;
    private Button btnLogin;
    private TextView btnLinkToRegister;
    TextView tv_milegrasp;
    /**
     * Static handle to the most recently created instance, set in onCreate; sendPush uses it to
     * finish the current screen before starting a fresh one.
     */
    public static Activity loginActivity;
    private ProgressDialog pDialog;
    LinearLayout lin_video;
    TextView textView;
    YoutubeSqliteHandler video_db;
    CheckBox checkboxPrivacy;
    private List<YoutubeModel> videoList = new ArrayList<>();
    LoginHintSession loginHintSession;
    ImageView imgLogo;
    LinearLayout layoutFooter;
    /**
     * token is filled asynchronously by the Firebase listener in onCreate, so it stays null until
     * that callback succeeds. device, model and imei come from the first three entries of
     * CommonAPKUpdate.getDeviceInfo.
     */
    String login_usertype = "", token, device, model, imei;
    private CredentialsClient mCredentialsClient;
    /**
     * Credential handled by deleteLoadedCredentialClicked; null means there is nothing to delete.
     */
    private Credential mCurrentCredential;
    /**
     * True while a resolution started by resolveResult is pending, so a second resolution is not
     * launched on top of it.
     */
    private boolean mIsResolving = false;
    StoreFeatureCount storeFeatureCount;
    LogoutFinal logoutFinal;
    /**
     * Device details gathered at the end of onCreate and sent with every FCM token registration in
     * storeRegistrationTokenToServerFinal.
     */
    String carrierName, versionRelease, version, timezone1, screen_resolution;
    /**
     * Scratch fields for getYoutubeVideo; after its loop they hold the values of the last array
     * element.
     */
    String id, video_feature, videolink, videoid;
    String address, email;
    @Override
    protected void onPostResume() {
        new WidgetHandleActivity();
        WidgetHandleActivity.DisableWidget(context);
        super.onPostResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this and the
        // fullscreen flag must stay ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_new);
        // Published as the static loginActivity so callbacks elsewhere in this class can finish
        // this exact instance.
        loginActivity = this;
        context = this;
        textView = findViewById(R.id.help);
        // getDeviceInfo returns an array whose positions 0, 1 and 2 are taken as device, model and
        // imei; the login and push calls later send "device model" as one string built from the
        // first two.
        String[] deviceInfoArr = CommonAPKUpdate.getDeviceInfo(context);
        device = deviceInfoArr[0];
        model = deviceInfoArr[1];
        imei = deviceInfoArr[2];
        loginHintSession = new LoginHintSession(getApplicationContext());
        // The branch kept from a previous login; it is passed to the help screen and posted with
        // checkLogin and the other-device checks.
        branch = loginHintSession.getBranch("branch");

        // The app type is fixed per build through Constants.type. Every later routing decision
        // compares applicationfor with "Admin" or "Student", so only these two values lead
        // anywhere.
        if (Constants.Type.ADMIN == Constants.type) {
            applicationfor = "Admin";
        }
        if (Constants.Type.STUDENT == Constants.type) {
            applicationfor = "Student";
        }

        // Fetches the Firebase instance token asynchronously. If the user taps login before this
        // completes, the checkOtherDeviceLogin and push calls send a null token; on failure it is
        // only logged and the field is left unchanged.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.d("FirebaseError", "getInstanceId Failed " + task.getException());

                            return;
                        }
                        // Get new Instance ID token
                        token = task.getResult().getToken();
                    }
                });

        // The base URL for the chosen school's server; getYoutubeVideo reads it again before
        // building its URL.
        baseurl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);

        subdomainSessionManager = new SubdomainSessionManager(getApplicationContext());
        subdomainURL = new SubdomainURL(getApplicationContext());
        sessionTwoStepVerification = new SessionTwoStepVerification(context);
        school_db = new SchoolSQLiteHandler(getApplicationContext());
        video_db = new YoutubeSqliteHandler(getApplicationContext());

        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        inputUser = (TextInputEditText) findViewById(R.id.username);
        inputPassword = (TextInputEditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnsubdomain = (ImageButton)findViewById(R.id.btnsubdomain);
        btnLinkToRegister = (TextView) findViewById(R.id.btnLinkToRegisterScreen);
        tv_wrong_creds = (TextView) findViewById(R.id.tv_wrong_creds);
        btnforgotPassword = (TextView) findViewById(R.id.btnforgotPassword);
        btnSignUp = (TextView) findViewById(R.id.btnSignUp);
        tv_privacy_notice = findViewById(R.id.tv_privacy_notice);
        checkboxPrivacy = (CheckBox) findViewById(R.id.checkbox_privacy);
        lin_video = (LinearLayout) findViewById(R.id.lin_video);
        layoutFooter = (LinearLayout) findViewById(R.id.layoutFooter);
        tv_milegrasp = (TextView)findViewById(R.id.tv_milegrasp);
        img_milearth_softech = (ImageView)findViewById(R.id.img_milearth_softech);

        // The credentials client is built with forceEnableSaveDialog so that a save request always
        // shows the platform's save prompt.
        mCredentialsClient = Credentials.getClient(this,
                new CredentialsOptions.Builder().forceEnableSaveDialog().build());

        welcomSession = new WelcomeSession(LoginActivity.this);
        // First launch goes to the intro slider. finish() only schedules the close, so the rest of
        // onCreate, including the session check and listener setup, still runs on this instance.
        if (welcomSession.isFirstTimeLaunch()) {
            startActivity(new Intent(LoginActivity.this, AppIntroSlider.class));
            finish();
        }else {
            // With no school subdomain stored, logoutUserForSubdomain wipes the subdomain data and
            // opens SchoolSelection.
            if (!subdomainSessionManager.isSubdomainLoggedIn()) {
                logoutUserForSubdomain();
            }
            else
            {
                if (subdomainSessionManager.isSubdomainLoggedIn()) {
                    String subdomainStr;
                    subdomainStr = CommonSubdomain.getSubdomain(context);
                    int firstIndex = subdomainStr.indexOf("/") + 2;
                    subdomainName = subdomainStr.substring(firstIndex, subdomainStr.length() - 1);
                }
            }
        }
        // The help screen receives the parsed subdomainName, a "login" marker and the branch, so
        // it can tell it was opened from the login screen.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Help.class);
                intent.putExtra("subdomain",subdomainName);
                intent.putExtra("login","login");
                intent.putExtra("branch",branch);
                startActivity(intent);
            }
        });

        storeFeatureCount = new StoreFeatureCount(context);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // The button starts disabled; only the text watchers and the privacy checkbox listener
        // below can turn it on.
        btnLogin.setClickable(false);
        btnLogin.setEnabled(false);
        // SQLite database handler
        db = new SQLiteHandler(getApplicationContext());
        // Starts the asynchronous AWS config download on every creation, before the session check;
        // its result goes straight into the local AWS table.
        awsdata(context);
        // Session manager
        session = new SessionManager(getApplicationContext());

        // User details are read before the session check so the stored usertype and teachingstaff
        // can pick the home screen without a network call.
        HashMap<String, String> user = db.getUserDetails();
        // Check if user is already logged in or not
        if (session.isLoggedIn()) {
            String usertype = user.get("usertype");
            // A non-null teachingstaff value is handled only when the app type is Admin. For the
            // Student app, execution falls through to the Student block further down.
            boolean teachingstaff = CommonValidation.isNotNull(user.get("teachingstaff"));
            if (teachingstaff) {
                // In the Admin app, Student and Parent accounts are refused with a toast and the
                // screen closes; any other type opens AdminActivity with the permission extra
                // shown.
                if (applicationfor.equals("Admin")) {
                    if (usertype.equals("Student")) {
                        Toast.makeText(context, "App For Admin User Only", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (usertype.equals("Parent")) {
                        Toast.makeText(context, "App For Admin User Only", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // User is already logged in. Take him to main activity
                        Intent intent = new Intent(LoginActivity.this, AdminActivity.class);
                        intent.putExtra("permission","1:111111");
                        startActivity(intent);
                        // Tells the home-screen widget to refresh before this screen closes, so it
                        // reflects the logged-in user.
                        LogoutFinal.sendUpdateWidgetIntent(context, "com.galrinix.milgrasp.EXTRA_ITEM");
                        finish();
                    }
                }

            } else if (applicationfor.equals("Admin") && !usertype.equals("Student") && !usertype.equals("Parent")) {
                Intent intent = new Intent(LoginActivity.this, AdminActivity.class);
                intent.putExtra("permission","1:111111");
                startActivity(intent);
                LogoutFinal.sendUpdateWidgetIntent(context, "com.galrinix.milgrasp.EXTRA_ITEM");
                finish();
            }
            // In the Student app, Student and Parent accounts go to their own home screens. Any
            // other type gets a toast and stays on the login screen, with the session still marked
            // as logged in.
            if (applicationfor.equals("Student")) {

                if (usertype.equals("Student")) {
                    Intent intent = new Intent(LoginActivity.this, StudentActivityFinal.class);
                    LogoutFinal.sendUpdateWidgetIntent(context, "com.galrinix.milgrasp.EXTRA_ITEM");
                    Log.d("sendUpdateWidgetIntent","sendUpdateWidgetIntent");
                    startActivity(intent);
                    finish();
                } else if (usertype.equals("Parent")) {
                    Intent intent = new Intent(LoginActivity.this, ParentActivity.class);
                    LogoutFinal.sendUpdateWidgetIntent(context, "com.galrinix.milgrasp.EXTRA_ITEM");
                    Log.d("sendUpdateWidgetIntent","sendUpdateWidgetIntent");
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(loginActivity, "App For Parent/Student User Only", Toast.LENGTH_SHORT).show();
                }
            }
        }

        Map<String, String> school_detail;
        school_detail = school_db.getSchoolDetails();
        // Picks the logo and white-labeling flag out of the school details map; keys are compared
        // case-insensitively and all other keys are ignored.
        for (String key : school_detail.keySet()) {
            String value = school_detail.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
                Log.d("school_white_labeling",school_white_labeling);
            }
        }

        lin_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login video screen is opened only when online; otherwise the shared
                // connection-error dialog is shown.
                if (CommonInternetChecker.isOnline(context)) {
                    {
                        Intent intent = new Intent(context, OpenVideoActivity.class);
                        intent.putExtra("feature", "login");
                        startActivity(intent);
                    }
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(LoginActivity.this);
                }

            }
        });

        // Opens an external page in the device browser through an ACTION_VIEW intent; the footer
        // logo below opens the same page.
        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://portal.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_privacy_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy notice link opens an external policy page in the browser.
                Uri uri = Uri.parse("https://www.portal.example/gdpr-policy/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://portal.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        inputUser.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rule for the button: the username must be non-blank after trimming, the password
                // field non-empty and the privacy box ticked. For example, typing into the
                // username while the password is empty disables it. When both are filled but the
                // box is unticked, the button is left in whatever state it already had.
                if (s.toString().trim().length() > 0 && !inputPassword.getText().toString().isEmpty()) {
                    if (checkboxPrivacy.isChecked()) {
                        btnLogin.setClickable(true);
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundTintList(getResources()
                                .getColorStateList(R.color.colorPrimary));
                    }
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundTintList(getResources()
                            .getColorStateList(R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the username watcher: here the password must be non-blank and the
                // username field non-empty before the checkbox is consulted.
                if (s.toString().trim().length() > 0 && !inputUser.getText().toString().isEmpty()) {
                    if (checkboxPrivacy.isChecked()) {
                        btnLogin.setClickable(true);
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundTintList(getResources()
                                .getColorStateList(R.color.colorPrimary));
                    }
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundTintList(getResources()
                            .getColorStateList(R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All login work starts in initLogin, which checks the fields and connectivity
                // first.
                initLogin();
            }
        });

        checkboxPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If either field is empty the checkbox has no effect on the button. Otherwise
                // ticking enables the button with the primary tint and unticking disables it with
                // the gray tint.
                if (inputUser.getText().toString().isEmpty() || inputPassword.getText().toString().isEmpty()) {

                } else if (isChecked) {
                    btnLogin.setEnabled(true);
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundTintList(getResources()
                            .getColorStateList(R.color.colorPrimary));
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundTintList(getResources()
                            .getColorStateList(R.color.gray));
                }
            }
        });

        btnsubdomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing school is destructive: logoutUserForSubdomain deletes the subdomain
                // preference and the school and video tables, so a non-cancelable confirmation
                // comes first.
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setCancelable(false);
                builder.setIcon(R.mipmap.milgrasplogo);
                builder.setMessage("Sure to change school \nThis will delete all your Subdomain data")
                        .setTitle("Confirmation !");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        logoutUserForSubdomain();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // Link to Register Screen
        btnLinkToRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The register link and the sign-up button both open the same SignupStepper
                // screen.
                Intent i = new Intent(LoginActivity.this,
                        SignupStepper.class);
                startActivity(i);
            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,
                        SignupStepper.class);
                startActivity(intent);
            }
        });

        btnforgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password recovery runs in its own screen; this one stays on the back stack.
                startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
            }
        });
        Log.d("username",loginHintSession.getData("username"));

        // Collects network operator name, OS release, app version, timezone ID and screen size
        // once. For a 1080-pixel-wide, 1920-pixel-high display, screen_resolution becomes "1080 X
        // 1920".
        TelephonyManager manager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        carrierName = manager.getNetworkOperatorName();
        String manufacturer = Build.MANUFACTURER;
        versionRelease = Build.VERSION.RELEASE;
        try {
            // Looks up the installed versionName; if the package lookup throws, version stays null
            // and is sent that way.
            version = context.getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        timezone1 = TimeZone.getDefault().getID();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        screen_resolution = width + " X " + height;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only RESULT_OK for request code 16, the OTP screen launched by checkLogin. A
     * "resendotp" of "yes" reruns checkLogin and "no" runs checkLoginAfterOTPVerification. Any
     * other value, or a missing extra, does nothing. Both paths re-read the text fields and skip
     * the call if either one is empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resend_otp = "";

        if (resultCode == RESULT_OK)
            if (requestCode == 16) {
                if (data.hasExtra("resendotp")) {
                    resend_otp = data.getExtras().getString("resendotp");
                    Toast.makeText(this, "Resend required : " + resend_otp, Toast.LENGTH_SHORT).show();
                    if (resend_otp.equals("yes")) {

                        String username = inputUser.getText().toString().trim();
                        String password = inputPassword.getText().toString().trim();

                        if (!username.isEmpty() && !password.isEmpty()) {
                            // login user
                            Log.d("calling checklogin ", resend_otp);
                            checkLogin(username, password);
                        }

                    } else if (resend_otp.equals("no")) {

                        String username = inputUser.getText().toString().trim();
                        String password = inputPassword.getText().toString().trim();

                        if (!username.isEmpty() && !password.isEmpty()) {
                            // login user
                            Log.d("calling check after otp", resend_otp);
                            checkLoginAfterOTPVerification(username, password);

                        }
                    }
                }
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (session.isLoggedIn()) {

        } else {
            if (CommonInternetChecker.isOnline(context)) {
               if(!subdomainSessionManager.isSubdomainLoggedIn()){

               }
               else
               {
               }
            }
        }
    }

    /**
     * Continues unless both fields report empty through CommonValidation.isEdittextEmpty. It then
     * stores the trimmed values in the username and password fields and, when online, starts the
     * other-device check; offline, it shows the connection error dialog.
     */
    public void initLogin() {
        if (!CommonValidation.isEdittextEmpty(inputUser, LoginActivity.this) || !CommonValidation.isEdittextEmpty(inputPassword, LoginActivity.this)) {
            username = inputUser.getText().toString().trim();
            password = inputPassword.getText().toString().trim();

            final boolean connect = CommonInternetChecker.isOnline(context);

            if (connect) {
                checkOtherDeviceLogin();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        }
    }

    /**
     * First server step of login: asks whether this account is already signed in on another
     * device. The progress dialog is shown here and dismissed in both callbacks.
     */
    public void checkOtherDeviceLogin() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String checkotherdevicelogin = AppConfig.rest_api_common + "checkOtherDeviceLogin/";
        Retrofit retrofit = CommonNetworking.getRetroClientWithoutHeaders(context,checkotherdevicelogin);
        LoginApiReference processedImage = retrofit.create(LoginApiReference.class);
        // The Firebase token is passed in two argument slots, along with branch, academic year,
        // credentials, "device model", model and IMEI.
        Call<LoginJSONResponse> call = processedImage.checkOtherDeviceLogin(AppConfig.requestfrom,token,
                token,branch,academicyear,username,password,device+" "+model,model,imei);
        call.enqueue(new Callback<LoginJSONResponse>() {
            @Override
            public void onResponse(Call<LoginJSONResponse> call, retrofit2.Response<LoginJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    Boolean error = response.body().getError();
                    // A server-side error flag is only logged; the user sees nothing beyond the
                    // progress dialog closing.
                    if (error) {
                        Log.d("login",message);
                    } else {
                        String data = response.body().getResponse();
                        String oldtoken = response.body().getOldtoken();
                        login_usertype = CommonValidation.getNonNullStringCustom(response.body().getUsertype(),"");
                        Log.d("login",data);
                        Log.d("login",message);
                        // "loggedin" means another device holds the session, so the user picks
                        // "stay" or leave in a dialog. Any other response, including "goon", goes
                        // straight to checkLogin.
                        if(data.equals("loggedin"))
                        {
                            CommonDialogs.showAlreadyLoggedInDialog(context, new LoginDialogResponseListener() {
                                @Override
                                public void onLoginDialogResponseRecieved(String selectedValue) {
                                    if(selectedValue.equals("stay"))
                                    {
                                        Log.d("login","Stay clicked");
                                        // "stay" sends a return push aimed at the old device's
                                        // token from the response, then continues the login if
                                        // that succeeds.
                                        sendReturnPush("stay",oldtoken);
                                    }else{
                                        Log.d("login","Leave clicked");
                                        // The leave choice sends a push through sendPush with
                                        // operation "leave".
                                        sendPush("leave");

                                    }

                                }
                            });
                        }
                        else if(data.equals("goon"))
                        {

                            checkLogin(username,password);

                        }
                        else
                        {
                            checkLogin(username,password);
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<LoginJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only socket timeouts produce a message (a slow-connection flash); other failures
                // are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }
    /**
     * Sends a push with the "old" marker and the current token in both token slots. The outcome
     * does not depend on the server's error flag. For "stay" it continues with checkLogin; for any
     * other operation, such as the "leave" passed by checkOtherDeviceLogin, it closes this screen
     * and opens a fresh login screen.
     */
    public void sendPush(final String operation) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String sendPushToLoggedInToken = AppConfig.rest_api_common + "sendPushToLoggedInToken/";
        Retrofit retrofit = CommonNetworking.getRetroClientWithoutHeaders(context,sendPushToLoggedInToken);
        LoginApiReference processedImage = retrofit.create(LoginApiReference.class);
        Call<LoginJSONResponse> call = processedImage.sendPush(AppConfig.requestfrom,token,
                token,branch,academicyear,username,password,operation,"old",device+" "+model,model,imei);
        call.enqueue(new Callback<LoginJSONResponse>() {
            @Override
            public void onResponse(Call<LoginJSONResponse> call, retrofit2.Response<LoginJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    Boolean error = response.body().getError();
                    if (error) {
                        if(operation.equals("stay"))
                        {
                            checkLogin(username,password);

                        }
                        else {
                            Log.d("login", message);
                            // The restart goes through the static loginActivity, so the instance
                            // that is finished is the latest one created, and the new screen
                            // starts with empty fields.
                            loginActivity.finish();
                            startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                    else{
                        if(operation.equals("stay"))
                        {
                            checkLogin(username,password);

                        }
                        else {
                            Log.d("login", message);
                            loginActivity.finish();
                            startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<LoginJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Like sendPush, but the second token slot carries fro (the old device's token) and the marker
     * is "new". Login continues only when the server reports no error and the operation is "stay";
     * on error the user simply stays on this screen.
     */
    public void sendReturnPush(final String operation, String fro) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String sendReturnPushToToken = AppConfig.rest_api_common + "sendReturnPushToToken/";
        Retrofit retrofit = CommonNetworking.getRetroClientWithoutHeaders(context,sendReturnPushToToken);
        LoginApiReference processedImage = retrofit.create(LoginApiReference.class);
        Call<LoginJSONResponse> call = processedImage.sendPush(AppConfig.requestfrom,token,
                fro,branch,academicyear,username,password,operation,"new",device+" "+model,model,imei);
        call.enqueue(new Callback<LoginJSONResponse>() {
            @Override
            public void onResponse(Call<LoginJSONResponse> call, retrofit2.Response<LoginJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    Boolean error = response.body().getError();
                    if (error) {

                    } else {
                        if (operation.equals("stay")) {
                            checkLogin(username, password);

                        }

                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<LoginJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }




    public void getYoutubeVideo() {
        baseurl = CommonSubdomain.getSubdomain(context);

        // Builds the video endpoint from the freshly read subdomain base URL plus the common
        // mobile API path.
        String url =  baseurl + AppConfig.mobile_common_api + "getYoutubeVideo/";
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The flag is read as a string and compared case-insensitively, so a JSON
                    // boolean false and the text "false" are both accepted; any other value skips
                    // the import.
                    String error = jObj.getString("error");

                    if (error.equalsIgnoreCase("false")) {

                        JSONArray jsonArray = jObj.getJSONArray("youtube_video");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each element's id, feature, link and video id are written as a row
                            // into the local YouTube table, one row per array element.
                            JSONObject obj = jsonArray.getJSONObject(i);

                            id = obj.getString("id");
                            video_feature = obj.getString("feature");
                            videolink = obj.getString("videolink");
                            videoid = obj.getString("videoid");

                            // Inserting row in users table
                            video_db.addUser(id, video_feature, videolink, videoid);


                        }
                        Toast.makeText(getApplicationContext(), "video added", Toast.LENGTH_SHORT);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures are passed to the shared exception toast helper.
                CommonToast.exception(context, error);

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The request posts only the requestfrom identifier.
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);
    }


    /**
     * function to verify login details in mysql db
     */
    public void checkLogin(final String username,final String password) {
        // A local progress dialog that hides the pDialog field; both the success and error
        // listeners dismiss this one, so it never interferes with the field's dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Logging in ...");
        pDialog.show();
        SubdomainURL subdomainURL = new SubdomainURL(this);
        // The URL is read from SubdomainURL on every call instead of using the baseurl field, so
        // it always reflects the stored school.
        String baseurl = subdomainURL.getSubdomainURL();
        // Request method 1 is Volley's POST. The target is the login API's checkusernamepassword
        // endpoint on the school's server.
        final CommonVolleyRequest strReq = new CommonVolleyRequest(context, 1,
                baseurl + AppConfig.rest_api_login +"checkusernamepassword/",false, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                // A body that is not valid JSON never reaches the parser; the user gets the
                // try-again-later toast instead.
                if (CommonJSONParser.isJSONValid(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // Every getString or getJSONArray below throws if its key is missing. A
                        // single absent field aborts the whole login into the catch block, which
                        // shows a generic error toast.
                        boolean error = jObj.getBoolean("error");

                        if (!error) {
                            tv_wrong_creds.setVisibility(View.GONE);
                            boolean isTwoStepVerificationRequired = jObj.getBoolean("twostepverification");
                            String isSignUpRequired = jObj.getString("issignuprequired");
                            if (!isTwoStepVerificationRequired) {
                                JSONArray jsonArray1 = jObj.getJSONArray("user");

                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject obj = jsonArray1.getJSONObject(i);
                                    String usertype = obj.getString("usertype");
                                }

                                // Records that this login skipped two-step verification.
                                SessionTwoStepVerification sessionTwoStepVerification = new SessionTwoStepVerification(LoginActivity.this);
                                sessionTwoStepVerification.setTwoStep(false);
                                JSONArray jsonArray = jObj.getJSONArray("user");

                                // Academic year and its start and end years come from the top
                                // level of the response and are stored with every user row.
                                String academicyear = jObj.getString("academicyear");
                                String startyear = jObj.getString("startyear");
                                String endyear = jObj.getString("endyear");


                                JSONArray studentstatus = jObj.getJSONArray("studentstatus");
                                String div_name = "";
                                // The division name comes from the first studentstatus entry's
                                // "class" value. It stays empty when that array is empty, and it
                                // is what gets stored in the user row's division slot.
                                if (studentstatus.length() > 0) {
                                    JSONObject object = studentstatus.getJSONObject(0);
                                    div_name = CommonValidation.getNonNullStringCustom(object.getString("class"), "");
                                }

                                // Store user details in SQLite Database
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each entry in "user" is stored and routed in turn; with
                                    // several entries, every one runs the storage, token
                                    // registration and redirect steps.
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    String id = obj.getString("id");
                                    String name = obj.getString("name");
                                    String username = obj.getString("username");
                                    String password = obj.getString("password");
                                    String email = obj.getString("email");
                                    String emp_id = obj.getString("emp_id");
                                    String usertype = obj.getString("usertype");
                                    String pic = obj.getString("pic");
                                    String mobile = obj.getString("mobile");
                                    String dob = obj.getString("dob");
                                    String gender = obj.getString("gender");
                                    String address = obj.getString("address");
                                    String branch = obj.getString("branch");
                                    String joiningdate = obj.getString("joiningdate");
                                    String department = obj.getString("department");
                                    String designation = obj.getString("designation");
                                    String classdiv = obj.getString("classdiv");
                                    String grno = obj.getString("grno");
                                    String active = obj.getString("active");
                                    String quali = obj.getString("quali");
                                    String barcode = obj.getString("barcode");
                                    String datetime = obj.getString("datetime");
                                    String user = obj.getString("user");
                                    String ip = obj.getString("ip");
                                    String studentid = obj.getString("studentid");
                                    String teacherstaff = obj.getString("teachingstaff");
                                    String chatuserid = obj.getString("chatuserid");
                                    String chatemailid = obj.getString("chatemailid");
                                    String sq1 = obj.getString("sq1");
                                    String ans1 = obj.getString("ans1");
                                    String sq2 = obj.getString("sq2");
                                    String ans2 = obj.getString("ans2");
                                    String sq3 = obj.getString("sq3");
                                    String ans3 = obj.getString("ans3");

                                    // Keeps the picture and username of this login as the hint
                                    // shown on later visits.
                                    loginHintSession.storedata(pic, username);

                                    // Adds this username to the set kept under "set" in the
                                    // "loginSession_key" preferences. clear() wipes every other
                                    // key in that file before the set is written back, and
                                    // commit() writes synchronously.
                                    SharedPreferences prefs = getSharedPreferences("loginSession_key", Context.MODE_PRIVATE);
                                    Set<String> loginSet = prefs.getStringSet("set", new HashSet<String>());
                                    loginSet.add(username);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.clear();
                                    editor.putStringSet("set", loginSet);
                                    editor.commit();

                                    if (obj.getString("mostusefeature") != null) {
                                        String mostusefeature = obj.getString("mostusefeature");
                                        // Stores the server's most-used-feature value for the
                                        // feature counter.
                                        storeFeatureCount.setMostuseFeature(mostusefeature);
                                    }

                                    // Arguments are positional and must match the
                                    // SQLiteHandler.addUser order. The empty strings fill slots
                                    // this response does not provide, and div_name rather than
                                    // classdiv goes into the division slot.
                                    db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address,
                                            joiningdate, pic, branch, department, designation, div_name, grno,
                                            "", active, "", "", "", "",
                                            "", "", "", "", quali, datetime, user, ip,
                                            academicyear, barcode, studentid, startyear, endyear, emp_id, teacherstaff,sq1,ans1,sq2,ans2,sq3,ans3);

                                    // Marks the session as logged in; onCreate and onResume rely
                                    // on this flag on later launches.
                                    session.setLogin(true);
                                    //intra-chat-session store process.
                                    IntraChatPrefs intraChatPrefs = new IntraChatPrefs(context);
                                    // The only difference between the two branches is the
                                    // registered flag: an empty chat user id marks the user as not
                                    // registered for intra-chat. Both branches store chatemailid
                                    // as the email and as the password.
                                    boolean chatUserId = CommonValidation.isNull(chatuserid);
                                    if (chatUserId) {
                                        intraChatPrefs.setUserRegisteredForIntraChat(false);
                                        intraChatPrefs.setIntrachatEmail(chatemailid);
                                        intraChatPrefs.setIntrachatPassword(chatemailid);
                                    } else {
                                        intraChatPrefs.setUserRegisteredForIntraChat(true);
                                        intraChatPrefs.setIntrachatEmail(chatemailid);
                                        intraChatPrefs.setIntrachatPassword(chatemailid);
                                    }

                                    // Reads the current Firebase token directly instead of the
                                    // token field, then posts it with this user's id, type and
                                    // username to the notification endpoint.
                                    String token = FirebaseInstanceId.getInstance().getToken();

                                    /*FIREBASE CLOUD MESSAGING*/
                                    storeRegistrationTokenToServerFinal(token, id, usertype, teacherstaff,username);
                                    // Tokens are removed from the server for accounts the app type
                                    // will refuse: Parent and Student in the Admin app, and
                                    // anything else in the Student app. This happens after the
                                    // token was just registered.
                                    if (applicationfor.equals("Admin")) {
                                        if (usertype.equals("Parent")) {
                                            LogoutFinal logoutFinal = new LogoutFinal(context);
                                            logoutFinal.deleteTokenFromServer();
                                        }
                                        else if (usertype.equals("Student")) {
                                            LogoutFinal logoutFinal = new LogoutFinal(context);
                                            logoutFinal.deleteTokenFromServer();
                                        }
                                    }
                                    else if (applicationfor.equals("Student")) {
                                        if (usertype.equals("Parent")) {

                                        } else if (usertype.equals("Student")) {

                                        }
                                        else{
                                            LogoutFinal logoutFinal = new LogoutFinal(context);
                                            logoutFinal.deleteTokenFromServer();
                                        }
                                    }
                                    // Routing depends on the app type and the row's usertype, so a
                                    // refused account ends up either with a toast and a closed
                                    // screen or still on this screen.
                                    redirectToActivity(usertype, teacherstaff);
                                }

                            } else {
                                if (isTwoStepVerificationRequired) {
                                    SessionTwoStepVerification sessionTwoStepVerification = new SessionTwoStepVerification(LoginActivity.this);
                                    sessionTwoStepVerification.setTwoStep(true);
                                    // The OTP screen gets the masked mobile number and OTP id from
                                    // the response plus this method's username and password.
                                    // Request code 16 ties its result to onActivityResult.
                                    Intent intent = new Intent(LoginActivity.this, LoginOTP.class);
                                    intent.putExtra("mobileno", jObj.getString("mobileno"));
                                    intent.putExtra("otpid", jObj.getString("otpid"));
                                    intent.putExtra("username",username);
                                    intent.putExtra("password",password);
                                    startActivityForResult(intent, 16);
                                }
                            }


                        } else {

                            // Server error messages are matched by substring: "Inactive" shows the
                            // inactive-user popup, "branch issue" the wrong-branch popup, and
                            // anything else reveals the wrong-credentials label.
                            String errorMsg = jObj.getString("error_msg");
                            if (errorMsg.contains("Inactive")){

                                CommonDialogs.InactiveUserPopup(context);

                            } else if (errorMsg.contains("branch issue")) {
                                CommonDialogs.WrongBranchPopup(context);
                            }
                            else {
                                tv_wrong_creds.setVisibility(View.VISIBLE);
                                // Error in login. Get the error message
                                Log.d("app log", errorMsg);
                            }
                        }
                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();
                        Log.d("app log", e.getMessage());
                        Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonToast.somethingWentWrongTryAfterSometime(context);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures are logged and shown as a try-again-later toast; the
                // dialog is dismissed afterwards.
                Log.e(TAG, "Login Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryAfterSometime(context);
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // The form body carries the credentials, the Android platform value for both
                // loginfrom and mobileos, the stored branch and the requestfrom identifier.
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                // The username is also sent as a request header.
                hashMap.put("username", username);
                return hashMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(LoginActivity.this).getRequestQueue();
        // 10-second timeout, Volley's default retry count and a backoff multiplier of 1.0, so
        // every retry also waits 10 seconds instead of growing.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(strReq);
    }


    /**
     * Builds a TLS socket factory that trusts only the certificates in a BKS keystore bundled as a
     * raw resource. The keystore stream is closed in finally even when loading fails. The context
     * is initialised with trust managers but no key managers, so no client certificate is offered.
     * Any failure is rethrown as an AssertionError instead of returning null.
     */
    private SSLSocketFactory newSslSocketFactory() {
        String keyStoreType = "BKS";
        String keyStorePass = "KEYSTORE_PASSWORD_PLACEHOLDER";
        SSLContext sslContext = null;
        KeyStore trustStore;

        try {
            trustStore = KeyStore.getInstance(keyStoreType);
            InputStream is = getApplicationContext().getResources().openRawResource(R.raw.milgraspkeystore);
            try {
                trustStore.load(is, keyStorePass.toCharArray());
            } finally {
                is.close();
            }
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
            tmf.init(trustStore);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }

    }

    /**
     * function to verify login details in mysql db after otp verification
     */
    private void checkLoginAfterOTPVerification(final String username, final String password) {
        // Unlike checkLogin, this path uses the shared pDialog field through showDialog and
        // hideDialog, which check isShowing before acting.
        pDialog.setMessage("Logging in ...");
        showDialog();
        SubdomainURL subdomainURL = new SubdomainURL(this);
        String baseurl = subdomainURL.getSubdomainURL();
        // Posts to the post-OTP login URL with only username, password and loginfrom; no branch or
        // requestfrom is sent.
        StringRequest strReq = new StringRequest(Request.Method.POST, baseurl + AppConfig.URL_LOGIN_DEMO, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // The session is marked logged in as soon as the server reports success,
                        // before the user rows are parsed.
                        session.setLogin(true);

                        String academicyear = jObj.getString("academicyear");
                        String startyear = jObj.getString("startyear");
                        String endyear = jObj.getString("endyear");

                        JSONArray jsonArray = jObj.getJSONArray("user");
                        // As in checkLogin, the division name is taken from the first
                        // studentstatus entry, or left empty when there is none.
                        JSONArray studentstatus = jObj.getJSONArray("studentstatus");
                        String div_name = "";
                        if (studentstatus.length() > 0) {
                            JSONObject object = studentstatus.getJSONObject(0);
                            div_name = CommonValidation.getNonNullStringCustom(object.getString("class"), "");
                        }

                        // Store user details in SQLite Database
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Stores each user row the same way checkLogin does. This path does
                            // not update the login hint, the username set, the most-used feature
                            // or the two-step flag, and does not delete tokens for refused account
                            // types.
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String id = obj.getString("id");
                            String name = obj.getString("name");
                            String username = obj.getString("username");
                            String password = obj.getString("password");
                            String email = obj.getString("email");
                            String emp_id = obj.getString("emp_id");
                            String usertype = obj.getString("usertype");
                            String pic = obj.getString("pic");
                            String mobile = obj.getString("mobile");
                            String dob = obj.getString("dob");
                            String gender = obj.getString("gender");
                            String address = obj.getString("address");
                            String joiningdate = obj.getString("joiningdate");
                            String branch = obj.getString("branch");
                            String department = obj.getString("department");
                            String designation = obj.getString("designation");
                            String classdiv = obj.getString("classdiv");
                            String grno = obj.getString("grno");
                            String active = obj.getString("active");
                            String quali = obj.getString("quali");
                            String barcode = obj.getString("barcode");
                            String datetime = obj.getString("datetime");
                            String user = obj.getString("user");
                            String ip = obj.getString("ip");
                            String studentid = obj.getString("studentid");
                            String teacherstaff = obj.getString("teachingstaff");
                            String chatuserid = obj.getString("chatuserid");
                            String chatemailid = obj.getString("chatemailid");
                            String sq1 = obj.getString("sq1");
                            String ans1 = obj.getString("ans1");
                            String sq2 = obj.getString("sq2");
                            String ans2 = obj.getString("ans2");
                            String sq3 = obj.getString("sq3");
                            String ans3 = obj.getString("ans3");

                            // Same positional order as the addUser call in checkLogin, with
                            // div_name in the division slot.
                            db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address,
                                    joiningdate, pic, branch, department, designation, div_name, grno,
                                    "", active, "", "", "", "",
                                    "", "", "", "", quali, datetime, user, ip,
                                    academicyear, barcode, studentid, startyear, endyear, emp_id, teacherstaff, sq1,ans1,sq2,ans2,sq3,ans3);

                            //intra-chat-session store process.
                            IntraChatPrefs intraChatPrefs = new IntraChatPrefs(context);
                            // An empty chat user id marks the account as not registered for
                            // intra-chat; the chat email is stored as both email and password
                            // either way.
                            boolean chatUserId = CommonValidation.isNull(chatuserid);
                            if (chatUserId) {
                                intraChatPrefs.setUserRegisteredForIntraChat(false);
                                intraChatPrefs.setIntrachatEmail(chatemailid);
                                intraChatPrefs.setIntrachatPassword(chatemailid);
                            } else {
                                intraChatPrefs.setUserRegisteredForIntraChat(true);
                                intraChatPrefs.setIntrachatEmail(chatemailid);
                                intraChatPrefs.setIntrachatPassword(chatemailid);
                            }

                            // The token is fetched directly from Firebase and registered with the
                            // server before routing.
                            String token = FirebaseInstanceId.getInstance().getToken();

                            storeRegistrationTokenToServerFinal(token, id, usertype, teacherstaff,username);

                            redirectToActivity(usertype, teacherstaff);
                        }

                    } else {
                        // Error in login. Get the error message
                        Log.d("app log", jObj.getString("error_msg"));
                        // A server-side error is logged with its message, but the user sees only a
                        // generic toast.
                        Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Log.d("app log", e.getMessage());
                    Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Login Error: " + error.getMessage());
                Log.d("app log", String.valueOf(error.getMessage()));
                // Network failures show the same generic toast and then close the shared dialog.
                Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);
                return params;
            }

        };


        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // Same retry policy as checkLogin: 10 seconds per attempt, default retries, no backoff
        // growth.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(strReq);
    }

    /**
     * Routes a freshly logged-in user by app type. The Admin app refuses Student and Parent with a
     * toast and closes; everyone else goes to AdminActivity. The Student app sends Student and
     * Parent to their own screens. If applicationfor is neither value, nothing happens.
     */
    public void redirectToActivity(String usertype, String teacherstaff) {
        if (applicationfor.equals("Admin")) {
            if (usertype.equals("Student")) {
                Toast.makeText(context, "App For Admin User Only", Toast.LENGTH_SHORT).show();
                finish();
            } else if (usertype.equals("Parent")) {
                Toast.makeText(context, "App For Admin User Only", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Intent intent = new Intent(LoginActivity.this, AdminActivity.class);
                // AdminActivity receives the same permission extra used in onCreate's logged-in
                // shortcut.
                intent.putExtra("permission","1:111111");
                startActivity(intent);
                finish();
            }

        }

        else if (applicationfor.equals("Student")) {


            if (usertype.equals("Student")) {
                Intent intent = new Intent(LoginActivity.this, StudentActivityFinal.class);
                startActivity(intent);
                finish();
            } else if (usertype.equals("Parent")) {
                // Clears any stored parent-child selection before opening ParentActivity, so the
                // parent screen starts without a previously chosen child.
                sessionParentChild = new SessionParentChild(context);
                sessionParentChild.deleteSessionParentChildPref();
                Intent intent = new Intent(LoginActivity.this, ParentActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Other account types in the Student app get their token removed and a toast, and
                // the login screen stays open.
                logoutFinal = new LogoutFinal(context);
                logoutFinal.deleteTokenFromServer();
                Toast.makeText(context, "App Only for Parent User", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Launches the platform resolution for a credentials API exception. mIsResolving is set only
     * after the launch succeeds, so a failed launch leaves the guard open for another attempt.
     */
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        if (mIsResolving) {
            Log.w(TAG, "resolveResult: already resolving.");
            return;
        }

        Log.d(TAG, "Resolving: " + rae);
        try {
            rae.startResolutionForResult(this, requestCode);
            mIsResolving = true;
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "STATUS: Failed to send resolution.", e);

        }
    }

    /**
     * Return a new string containing an asterisk for every character in a given string.
     */
    private String anonymizePassword(String password) {
        // A null password yields the literal text "null"; otherwise each character becomes one
        // asterisk, so "abc" returns "***".
        if (password == null) {
            return "null";
        } else {
            StringBuilder passStars = new StringBuilder();
            for (int i = 0; i < password.length(); i++) {
                passStars.append('*');
            }
            return passStars.toString();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the resolving flag so a recreated activity can know a resolution was already in
        // progress.
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
    }

    /**
     * Registers the FCM token and device details with the school's notification endpoint. Success
     * and error responses are only logged, so the login flow never waits on this request.
     */
    public void storeRegistrationTokenToServerFinal(final String fcmtoken, final String id,
                                                    final String usertype, final String teachingstaff, final String username) {
        SubdomainURL subdomainURL = new SubdomainURL(this);
        String baseurl = subdomainURL.getSubdomainURL();
        StringRequest strReq = new StringRequest(Request.Method.POST, baseurl + "Notification/storeFCMTokenFinal",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // JSON object
                            JSONObject jObj;
                            jObj = new JSONObject(response);
                            // Both the error flag and response_msg must be present; a missing key
                            // ends in the JSONException catch and is only printed.
                            Boolean is_error = jObj.getBoolean("error");
                            String responseString = jObj.getString("response_msg");

                            if (!is_error) {
                                Log.d("fcm response", "response: " + responseString);

                            } else {
                                Log.d("app log", responseString);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure it closes the shared progressDialog, which checkOtherDeviceLogin and
                // the push methods also use.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("fcm Error", " " + error.getMessage());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Posts the token, user id and username together with the device, OS and app
                // metadata collected in onCreate. Fields that failed to resolve, such as version,
                // are sent as null.
                params.put("fcmtoken", fcmtoken);
                params.put("id", id);
                params.put("device", device+" "+model);
                params.put("mobileos", AppConfig.android);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("android_version",versionRelease);
                params.put("app_version", version);
                params.put("screen_resolution", screen_resolution);
                params.put("network_name", carrierName);
                params.put("timezone", timezone1);
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(strReq);
    }

    /**
     * Does nothing without a loaded credential. Otherwise it deletes the credential through the
     * credentials client, clears both input fields on success and drops the reference; a failure
     * is only logged.
     */
    public void deleteLoadedCredentialClicked() {
        if (mCurrentCredential == null) {
            return;
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        mCredentialsClient.delete(mCurrentCredential).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (task.isSuccessful()) {
                            inputUser.setText("");
                            inputPassword.setText("");

                            mCurrentCredential = null;
                        } else {
                            Log.e(TAG, "Credential Delete: NOT OK", task.getException());
                        }

                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Re-reads the school details on every start so a logo or white-labeling change saved while
     * the screen was stopped is picked up. All of this runs before super.onStart.
     */
    @Override
    protected void onStart() {
        Map<String, String> school_detail;
        school_detail = school_db.getSchoolDetails();
        for (String key : school_detail.keySet()) {
            String value = school_detail.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }
        // A missing flag counts as "0", so the logo is loaded only when the school explicitly
        // enables white labeling with "1".
        school_white_labeling = CommonValidation.getNonNullStringCustom(school_white_labeling, "0");
        if(school_white_labeling .equalsIgnoreCase("1")) {
            // Loads the school logo into imgLogo through the shared Picasso helper, passing 60 and
            // 100 as its size arguments.
            CommonPicasso.showImageWithPicasso(context, imgLogo, school_logo, 60, 100, CommonPicasso.logo);
        }
        super.onStart();
    }

    /**
     * Resets everything tied to the chosen school: the subdomain login flag, the stored URL, the
     * school table and the video table. It then opens SchoolSelection and closes this screen.
     */
    private void logoutUserForSubdomain() {

        subdomainSessionManager.setSubdomainLogin(false);
        subdomainURL.deleteSubdomainPref();
        school_db.deletedb();
        video_db.deletedb();

        startActivity(new Intent(LoginActivity.this, SchoolSelection.class));
        finish();

    }

    private void showDialog() {
        // Guards against showing a dialog that is already visible.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Guards against dismissing a dialog that is not showing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Requests AWS settings and writes the first returned entry to the local AWS table. The call
     * is asynchronous, so the method returns exemple1 at once; nothing is ever added to that list
     * here.
     */
    public List<String> awsdata(final Context context)
    {

        List<String> exemple1 = new ArrayList<>();
        final AWS_SQLiteHandler aws_db = new AWS_SQLiteHandler(context);

        StringRequest strReq = new StringRequest(Request.Method.POST, AppConfig.aws_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    JSONArray jsonArray = jObj.getJSONArray("result");
                    // isNull(0) is true for an empty array as well as for a null first element, so
                    // either case skips the loop and nothing is stored.
                    if (!(jsonArray.isNull(0))) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Every entry is parsed, so a later entry with a missing key throws
                            // after the first entry has already been stored.
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String id1 = obj.getString("id");
                            String key = obj.getString("key");
                            String secret = obj.getString("secret");
                            String s3bucket = obj.getString("s3bucket");
                            // only the first entry is stored
                            if(i==0)
                            {
                                aws_db.addAws(id1, key, secret,s3bucket);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The request posts a fixed "mobile" value as requestfrom.
                params.put("requestfrom", "mobile");

                return params;
            }
        };
        // 300000 ms (five minutes) per attempt, up to 5 retries, with Volley's default backoff
        // multiplier growing the timeout on each retry.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
        // The caller gets an empty list; the fetched settings are available only through the local
        // AWS table.
        return exemple1;
    }


}
