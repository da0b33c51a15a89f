/*
 * Runs a two-step password recovery screen. The user first enters a username, and a POST to the
 * login API returns that account's registered mobile number; the username row is then hidden and
 * the mobile row shown. On the second submit, the typed number is checked against the stored one,
 * and a match triggers a second POST that asks the server to send an OTP. The server's id, random,
 * mobile and otpid values, plus the username, become arguments for ForgotPasswordOTPFragment,
 * which is added over the content root while this fragment stays hidden on the back stack. The
 * mobile field is the only state linking the two steps.
 */
package com.galrinix.milgrasp.AppSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordSMSFragment extends Fragment {
    /**
     * View references are assigned once in onCreateView and used later by the click listeners and
     * network callbacks.
     */
    EditText et_mobile,et_username;
    LinearLayout lin_mobile,lin_user;
    Button btnSubmit,btnSubmit1;
    TextView tv_milegrasp;
    ImageView img_milearth_softech,img_logo;
    /**
     * Holds the registered number from a successful username lookup and stays null until
     * checkusername succeeds; init compares the typed number against it.
     */
    String mobile;
    String school_white_labeling,school_logo;
    /**
     * Both requests are queued in the shared Volley queue under this tag.
     */
    private static String REQUEST_TAG = ForgotPassword.class.getSimpleName();
    SchoolSQLiteHandler schoolSQLiteHandler;
    LoginHintSession loginHintSession;
    /**
     * Read once from LoginHintSession at creation, so a later change to the stored branch is not
     * seen; it is sent with the OTP request.
     */
    String branch;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned its root, so the
        // window token can be used to close the keyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_forgot_password_sms, container, false);

        // Works with the explicit hide in onActivityCreated so the screen opens without the
        // keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btnSubmit1 = (Button) rootView.findViewById(R.id.btnSubmit1);
        et_username = (EditText) rootView.findViewById(R.id.et_username);
        lin_user = (LinearLayout) rootView.findViewById(R.id.lin_username);
        lin_mobile = (LinearLayout) rootView.findViewById(R.id.lin_mobile);
        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        et_mobile = (EditText) rootView.findViewById(R.id.et_mobile);
        tv_milegrasp= (TextView) rootView.findViewById(R.id.tv_milegrasp);
        img_milearth_softech=(ImageView)rootView.findViewById(R.id.img_milearth_softech);
        loginHintSession=new LoginHintSession(getActivity());
        branch=loginHintSession.getBranch("branch");

        // The text and the image below open the same page through ACTION_VIEW, so a browser or
        // other viewer outside the app handles it.
        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri=Uri.parse("https://vendor.example/client-query/");
                Intent i=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(i);
            }
        });

        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri=Uri.parse("https://vendor.example/client-query/");
                Intent i=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(i);
            }
        });

        img_logo = (ImageView) rootView.findViewById(R.id.img_logo);
        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());
        Map<String, String> school_data = schoolSQLiteHandler.getSchoolDetails();
        // Only the logo and white-labeling entries are kept. Keys match ignoring case, so if two
        // keys differ only in case, the one iterated last wins.
        for(String schoolKey : school_data.keySet()){
            String schoolValue = school_data.get(schoolKey);
            if (schoolKey.equalsIgnoreCase("logo")) {
                school_logo = schoolValue;
            } else if (schoolKey.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = schoolValue;
            }
        }
        // With the literal first, a missing flag (null) skips the logo instead of throwing. For
        // example, the value "1" loads school_logo into img_logo with sizes 60 and 100.
        if ("1".equalsIgnoreCase(school_white_labeling)){
            CommonPicasso.showImageWithPicasso(getContext(), img_logo, school_logo, 60, 100, CommonPicasso.logo);
        }

        btnSubmit1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                boolean basicErrorFlag = false;
                // A true result means the box is empty and that helper handles the feedback, so
                // the click ends here.
                basicErrorFlag = CommonValidation.isEdittextEmpty(et_username,getActivity());
                if (!basicErrorFlag) {
                    if (CommonInternetChecker.isOnline(getActivity())) {
                        // The trimmed text is not used; the raw box contents, including any
                        // spaces, are sent as the username.
                        checkusername(et_username.getText().toString());
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(getActivity());
                    }
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                boolean basicErrorFlag = false;
                basicErrorFlag = CommonValidation.isEdittextEmpty(et_mobile,getActivity());
                if (!basicErrorFlag) {
                    if (CommonInternetChecker.isOnline(getActivity())) {
                        // init repeats the online check, so the retry dialog can call it again on
                        // its own.
                        init();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(getActivity());
                    }
                }
            }
        });

        return rootView;
    }

    private void checkusername(final String username)
    {
        // The URL is the school's subdomain, then the login API base, then the endpoint path, so
        // each school's own server answers.
        String subdomain_string = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading ...");
        // Each of the two listeners dismisses the dialog, so it closes on both success and
        // failure.
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain_string+AppConfig.rest_api_login + "checkusernameformobile/", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                Log.d("Json Data", "Json Response: " + response);
                pDialog.dismiss();
                try
                {
                    JSONObject jObj = new JSONObject(response);
                    // A missing or non-boolean error key throws JSONException, which the catch
                    // below reports as a generic failure.
                    boolean error = jObj.getBoolean("error");

                    if (!error)
                    {
                        JSONObject jsonObject = jObj.getJSONObject("result");
                        // Storing the number before swapping rows means the mobile submit always
                        // has something to compare against once this branch runs.
                        mobile=jsonObject.getString("mobile");
                        lin_mobile.setVisibility(View.VISIBLE);
                        lin_user.setVisibility(View.GONE);

                    }
                    else
                    {
                        // Any response with error true is shown as an invalid username; the
                        // server's own message is not read.
                        Toast.makeText(getActivity(), "Username is Invalid !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }

            }
        },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Log.e("Volley Error", "Volley Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(getActivity());
                        pDialog.dismiss();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                // These values are sent as form-encoded POST parameters, not as a JSON body.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                return params;
            }
        };
        // Sets a 20000 ms initial timeout; the retry count and backoff multiplier keep Volley's
        // defaults.
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
        strReq.setRetryPolicy(policy);
    }

    /**
     * The system needs a public no-argument constructor to recreate the fragment after a process
     * or configuration restart.
     */
    public ForgotPasswordSMSFragment() {
        // Required empty public constructor
    }

    public void init()
    {
        if (CommonInternetChecker.isOnline(getActivity())) {
            {
                // Ignoring case makes no difference for digits, and nothing is trimmed. For
                // example, a stored "12345" accepts "12345" but rejects " 12345".
                if (mobile.equalsIgnoreCase(et_mobile.getText().toString())) {
                    // The username box is hidden, not cleared, after the lookup, so it still holds
                    // the name that was checked.
                    getDetails(et_username.getText().toString(), et_mobile.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "Mobile Number is Invalid !", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            showNetworkErrorDialog(getActivity());
        }

    }

    public void showNetworkErrorDialog(final Context context) {

        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(context);
        // Because it cannot be cancelled, the user must press retry or Cancel to leave the dialog.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo);
        alertDialogBuilder.setTitle("NetworkError")
                .setMessage("Could not connect to network");
        alertDialogBuilder.setPositiveButton("retry",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.dismiss();
                // Retry re-enters init, which shows this dialog again if the device is still
                // offline.
                init();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void getDetails(final String user, final String mobile)
    {
        String subdomain_string = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        // This dialog is closed in both callbacks, the same way as in checkusername.
        pDialog.setMessage("Fetching Information ...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain_string+AppConfig.rest_api_login + "checkusernameandsendsms/", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // The response carries OTP data, so its body is not logged
                Log.d("Json Data", "Json Response received");
                pDialog.dismiss();
                try
                {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error)
                    {
                        String id = jObj.getString("id");
                        String random = jObj.getString("random");
                        // This local variable hides both the field and the method parameter; the
                        // server's value is what gets forwarded.
                        String mobile = jObj.getString("mobile");
                        String otpid = jObj.getString("otpid");
                        Toast.makeText(getActivity(), "OTP sent to your registered Mobile device !", Toast.LENGTH_SHORT).show();
                        Fragment mFragment = new ForgotPasswordOTPFragment();
                        // The outer-class qualifier reaches the fragment from inside the anonymous
                        // listener.
                        ForgotPasswordSMSFragment.this.moveToFragment(mFragment, id, random, mobile, otpid);
                    }
                    else
                    {
                        // A server-side failure only goes to the log; the user sees no message and
                        // the progress dialog is already closed.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }

            }
        },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Log.e("Volley Error", "Volley Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(getActivity());
                        pDialog.dismiss();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",user);
                params.put("mobile",mobile);
                // branch is the value read at creation and is sent unchanged.
                params.put("branch",branch);
                return params;
            }
        };
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
        strReq.setRetryPolicy(policy);
    }
    /**
     * Replaces whatever is in this fragment's own child container and pushes the change onto the
     * child back stack, so Back restores the previous child.
     */
    private void moveToFragmentOld(Fragment newFragment) {
        this.getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, newFragment, newFragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }
    private void moveToFragment(Fragment newFragment, String id, String random, String mobile, String otpid)
    {
        // The parent fragment manager is used, so the OTP screen goes over the whole activity
        // rather than inside a child container.
        FragmentTransaction activity=getFragmentManager().beginTransaction();
        // Popping this entry removes the OTP fragment and shows this one again with its fields
        // still filled, because the hide is undone.
        activity.addToBackStack("xyz");
        // Hiding instead of replacing keeps this fragment's view and the stored mobile alive
        // underneath.
        activity.hide(ForgotPasswordSMSFragment.this);
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("random", random);
        args.putString("mobile", mobile);
        args.putString("otpid", otpid);
        // The username is read from the box at navigation time, which is the same text the OTP
        // request sent.
        args.putString("user", et_username.getText().toString());
        newFragment.setArguments(args);
        // android.R.id.content is the activity's root content view, so the new fragment is drawn
        // over the existing layout.
        activity.add(android.R.id.content, newFragment);
        activity.commit();
    }
}
