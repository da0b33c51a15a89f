/*
 * Handles the one-time-code step of a password reset. On creation it reads id, random, mobile,
 * otpid and user from its arguments and branch from the login-hint session, shows a masked mobile
 * number and starts a two-minute countdown. The code, typed in or filled from an incoming SMS, is
 * posted to checkotp/, and on success this fragment is hidden under the new-password fragment.
 * When the countdown ends, submit gives way to resend, which posts to checkusernameandsendsms/ and
 * stacks a fresh instance of this fragment with the returned id, random, mobile and otpid. Both
 * requests read the fields that onCreateView fills, so they depend on it having run first.
 */
package com.galrinix.milgrasp.AppSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SMSReader.SmsListener;
import com.galrinix.milgrasp.SMSReader.SmsReceiver;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordOTPFragment extends Fragment {
    Button btnResend;
    /**
     * Matches one to six digits followed by a single space, and the space is part of the match.
     * For example, "code 482913 is valid" yields "482913 ", which the SMS listener trims to
     * "482913".
     */
    public static final String OTP_REGEX = "[0-9]{1,6} ";
    String school_logo,school_white_labeling;
    SchoolSQLiteHandler schoolSQLiteHandler;
    CountDownTimer countDownTimer;
    /**
     * Requests from this fragment are queued under the signup stepper's simple class name rather
     * than this class's.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    private ProgressDialog pDialog;
    Button btnSubmit;
    EditText et_otp;
    TextView tv_mobile,otp_timer,expin,tv_milegrasp;
    TextView otp_exp;
    /**
     * mobile, id, random, otpid and user come from the arguments bundle and branch from the
     * login-hint session; together they form the parameters of both server requests and the
     * bundles passed on when navigating.
     */
    String mobile,id,random,user,otpid,branch;
    LoginHintSession loginHintSession;
    ImageView img_logo,img_milearth_softech;
    /**
     * Holds the last OTP_REGEX match from an incoming SMS and is reset to null at the start of
     * each message.
     */
    String fetchedOtp;



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs arrive through setArguments instead.
     */
    public ForgotPasswordOTPFragment(){}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout; this hides any keyboard left open by the previous screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_forgot_password_otp, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Reading SMS needs a runtime permission from API 23; on lower versions this code binds no
        // SMS listener, so the code must be typed in.
        if (Build.VERSION.SDK_INT >= 23) {
            if (CommonRuntimePermission.getInstance().checkReadSmsPermission(getActivity())) {
                // The listener fills et_otp from the message text and, when the activity is
                // flagged as running, verifies at once without the submit button being pressed.
                SmsReceiver.bindListener(new SmsListener() {
                    @Override
                    public void messageReceived(String messageText) {
                        Pattern pattern = Pattern.compile(OTP_REGEX);
                        Matcher matcher = pattern.matcher(messageText);
                        // Keeps the last match in the message, so if several digit groups followed
                        // by a space appear, the final one wins. If nothing matches, the message
                        // is ignored and the code field is left as it is.
                        fetchedOtp = null;
                        while (matcher.find()) {
                            fetchedOtp = matcher.group();
                        }
                        if (fetchedOtp == null) {
                            return;
                        }
                        // drop the trailing space matched by OTP_REGEX
                        String otp=fetchedOtp.substring(0,fetchedOtp.length()-1);
                        et_otp.setText(otp);
                        if(ForgotPassword.isActivityRunning){
                            // init() rechecks connectivity and then calls verifyOtp, which reads
                            // et_otp, so setText has to come first.
                            init();
                        }
                    }
                });
            }else {
                // Without the permission the listener is never bound for this view, and an alert
                // about the SMS permission is shown instead.
                CommonRuntimePermission.getInstance().displaySmsPermissionAlert(getActivity());
            }
        }

        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        btnSubmit = (Button)rootView.findViewById(R.id.btnSubmit);
        et_otp= (EditText)rootView.findViewById(R.id.et_otp);
        tv_mobile=(TextView)rootView.findViewById(R.id.tv_mobile);
        btnResend=(Button)rootView.findViewById(R.id.btnResend);
        otp_exp=(TextView)rootView.findViewById(R.id.otp_exp);
        otp_timer=(TextView)rootView.findViewById(R.id.otp_timer);
        expin=(TextView)rootView.findViewById(R.id.expin);
        tv_milegrasp=rootView.findViewById(R.id.tv_milegrasp);
        img_milearth_softech=(ImageView) rootView.findViewById(R.id.img_milearth_softech);

        loginHintSession=new LoginHintSession(getActivity());
        // Sent as the branch parameter with both the verify and the resend request.
        branch=loginHintSession.getBranch("branch");

        // The text view and the image open the same web page through ACTION_VIEW, so whichever app
        // handles the link is launched.
        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://vendor-site.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://vendor-site.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        img_logo = (ImageView) rootView.findViewById(R.id.img_logo);
        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());
        Map<String, String> user = schoolSQLiteHandler.getSchoolDetails();
        // Picks out the logo and white-labeling values by case-insensitive key match; all other
        // keys in the school details are ignored.
        for (String key : user.keySet()) {
            String value = user.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            }else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }
        // school_white_labeling is only set if getSchoolDetails returns that key; without it the
        // field stays null and no logo is loaded. The logo is loaded only when the flag is exactly
        // "1", ignoring case.
        if ("1".equalsIgnoreCase(school_white_labeling)) {
            CommonPicasso.showImageWithPicasso(getContext(), img_logo, school_logo, 60, 100, CommonPicasso.logo);
        }
        // Starts empty so that, when there is no arguments bundle, the masked-number message is
        // skipped.
        mobile="";
        getIntentData();
        if(!mobile.equals(""))
        {
            // Shows only the last four characters; for "9876543210" the text reads "XXXXXX3210"
            // followed by the OTP ID.
            String last4Digits = mobile.substring(mobile.length() - 4);
            tv_mobile.setText("The OTP has been sent to your registered mobile number : XXXXXX"+last4Digits+" & OTP ID is : "+otpid);
        }
        // The countdown starts each time the view is created, so a stacked new instance from a
        // resend gets its own full two minutes.
        startCountdown();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Checks first that the field is not empty and then that the device is online;
                    // init() checks connectivity again and offers its own retry dialog.
                    if(!CommonValidation.isEdittextEmpty(et_otp,getActivity()))
                    {
                        if(CommonInternetChecker.isOnline(getActivity()))
                        {
                            init();
                        }else
                        {
                            CommonInternetChecker.showConnectionErrorDialog(getActivity());
                        }
                    }
            }
        });
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(getActivity()))
                {
                    getDetails();
                }else {
                    CommonInternetChecker.showConnectionErrorDialog(getActivity());
                }
            }
        });

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the SMS permission: a grant takes no action here, and a denial or
        // empty result shows the SMS alert. Any other code goes to the superclass.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    CommonRuntimePermission.getInstance().displaySMSAlert(getActivity(), 1);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void startCountdown()
    {
        // Runs for 120000 ms with a tick every 1000 ms. The second setText replaces the first and
        // formats whole minutes plus the remaining seconds; for 95000 ms that gives 1 minute and
        // 95 − 60 = 35 seconds, shown as "1 min, 35 sec".
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {

                otp_timer.setText(String.valueOf(millisUntilFinished / 1000));
                otp_timer.setText("" + String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            // The only place in this code that hides submit and shows resend, so after expiry a
            // new code can only be requested, not verified.
            public void onFinish() {
                expin.setVisibility(View.GONE);
                otp_timer.setText("OTP Expired !");
                otp_exp.setVisibility(View.VISIBLE);
                otp_exp.setText("OTP has been expired");
                btnSubmit.setVisibility(View.GONE);
                btnResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Single entry point for verification, used by the submit button, the SMS listener and the
     * retry button of the network dialog.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            verifyOtp();
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * Retry calls init() again, which reopens this dialog while the device stays offline, so it
     * repeats until a connection is found or Cancel is pressed. setCancelable(false) blocks
     * dismissal by back press or an outside tap.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builderpwr = new AlertDialog.Builder(context);
        builderpwr.setCancelable(false);
        builderpwr.setIcon(com.galrinix.milgrasp.R.mipmap.milgrasplogo);
        builderpwr.setTitle("NetworkError").setMessage("Could not connect to network");
        builderpwr.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });
        builderpwr.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builderpwr.create().show();
    }

    public void getIntentData() {
        // With no bundle the fields keep their previous values; a missing key makes getString
        // return null for that field.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.id = bundle.getString("id");
            this.random = bundle.getString("random");
            this.mobile = bundle.getString("mobile");
            this.otpid = bundle.getString("otpid");
            this.user = bundle.getString("user");

        }
    }

    /**
     * Posts the code to the subdomain plus the login API path plus "checkotp/". A result of "0"
     * shows an invalid-OTP toast, and any other value moves on to the new-password fragment. A
     * response without a result field, or one that is not JSON, ends in the generic error toast.
     */
    public void verifyOtp() {

        String domain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                domain + AppConfig.rest_api_login + "checkotp/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data","Json Response: " + response.toString());
                        // Dismissed before parsing so the dialog closes whether the result is
                        // accepted, rejected or unreadable.
                        progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    String getResult = jObj.getString("result");
                    if (getResult.equals("0")) {

                        Toast.makeText(getActivity(),"Please Enter Valid OTP",Toast.LENGTH_SHORT).show();

                    } else {
                        ForgotPasswordNewPasswordFragment resetpasswordfragment = new ForgotPasswordNewPasswordFragment();
                        moveToFragment(resetpasswordfragment);
                    }

                 } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error","Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                // The error path shows the generic toast and then dismisses the dialog, so a
                // failed request never leaves the progress spinner up.
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the form body, so the otp value is whatever
                // et_otp holds at that moment; mobile is sent under the key mobno here but under
                // mobile in the resend request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobno", mobile);
                params.put("otp", et_otp.getText().toString());
                params.put("otpid",otpid);
                params.put("branch", branch);
                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Asks the server to send a new code for the same username and mobile. When error is false the
     * response must contain id, random, mobile and otpid, since a missing one throws into the JSON
     * catch; a new instance of this fragment is then stacked with those values.
     */
    public void getDetails() {

        String domain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                domain + AppConfig.rest_api_login+"checkusernameandsendsms/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data","Json Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error value
                    if (!error) {
                        String newId = jObj.getString("id");
                        String newRandom = jObj.getString("random");
                        String newMobile = jObj.getString("mobile");
                        String newOtpid = jObj.getString("otpid");
                        Toast.makeText(getActivity(),"OTP sent to your registered Mobile device !",Toast.LENGTH_SHORT).show();
                        ForgotPasswordOTPFragment otpfragemnt = new ForgotPasswordOTPFragment();
                        moveToFragmentSelf(otpfragemnt, newId, newRandom, newMobile,newOtpid);

                    }
                    else {

                        // Error from the server. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                   }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                    }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error","Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // username comes from the user argument, so each resent instance has to receive
                // user again for a later resend to work.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", user);
                params.put("mobile", mobile);
                params.put("branch", branch);
                return params;

            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
        // Sets a 20000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Hides this fragment instead of replacing it and adds the new one over android.R.id.content,
     * with a back-stack entry so back returns to this code screen as it was left. Only mobile, id
     * and random are passed on, not otpid or user.
     */
    private void moveToFragment(Fragment newFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("id", id);
        bundle.putString("random", random);
        newFragment.setArguments(bundle);
        transaction.add(android.R.id.content, newFragment);
        transaction.commit();
    }
    /**
     * The id, random and mobile parameters shadow the fields of the same names and carry the
     * server's new values, while user comes from this instance's field so the username carries
     * over. Each resend adds one more hidden fragment to the back stack, and back steps through
     * them in turn.
     */
    private void moveToFragmentSelf(Fragment newFragment, String id, String random, String mobile,String otpid) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("random", random);
        bundle.putString("mobile", mobile);
        bundle.putString("otpid",otpid);
        bundle.putString("user",user);
        newFragment.setArguments(bundle);
        transaction.add(android.R.id.content, newFragment);
        transaction.commit();
    }

}
