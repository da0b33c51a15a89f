/*
 * Runs one signup step where the user picks a username and password, confirms the email and mobile
 * from earlier steps, and agrees to the terms before moving on. Values from the fragment arguments
 * are copied into fields by getIntentData and then reused by every request and by the next step.
 * On submit, local checks run first; init then checks connectivity and calls isUsernameAvailable,
 * whose response callback opens the security questions fragment through moveToSQFragment. Losing
 * focus on the username field sends a separate quiet check with checkUsername. addUser and
 * addStudentUser post a full account record and close the activity when the server reports
 * success.
 */
package com.galrinix.milgrasp.EndUserSignup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.AdminSignup.AdminSignupSecurityQuestions;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupAddUserFragment extends Fragment {

    Button btnSubmit;
    EditText et_username,et_password,et_cpassword,et_mobile,et_email;
    /**
     * Tag taken from SignupStepper's simple name; addUser, addStudentUser and isUsernameAvailable
     * queue their requests under it through VolleySingleton.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    CheckBox checkterms;
    TextView tv_policy3,termsandcondition;
    /**
     * Written only inside isUsernameAvailable's response callback: true when the server returns
     * error false, false when it returns error true.
     */
    boolean usernameAvailable;
    String mobileno;
    Context context;
    /**
     * Base URL read once in onCreateView and used by addStudentUser and isUsernameAvailable;
     * addUser and checkUsername look the subdomain up again on each call.
     */
    String burl;
    String barcode,firstname,lastname,relationship,classdiv,birthdate,grno,picurl,oldusername;
    String email,mobile;
    /**
     * Parent details from the "data" argument; addUser reads every father, mother and address
     * value from it, so that call needs this argument to be present.
     */
    SignupConfirmDetailsData data;
    /**
     * Starts empty and is replaced in getIntentData; isUsernameAvailable branches on it and
     * moveToSQFragment forwards it to the next step.
     */
    String usertype = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view1 = getView();
        inputManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_add_user, container, false);
        // Set here as well so the keyboard stays hidden when the layout first appears, before
        // onActivityCreated runs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = getActivity();
        burl = CommonSubdomain.getSubdomain(getActivity());
        tv_policy3  = (TextView)view.findViewById(R.id.tv_policy3);
        termsandcondition  = (TextView)view.findViewById(R.id.termsandcondition2);
        et_username = (EditText) view.findViewById(R.id.et_username);
        et_password = (EditText) view.findViewById(R.id.et_password);
        et_cpassword = (EditText)view.findViewById(R.id.et_cpassword);
        checkterms = (CheckBox) view.findViewById(R.id.checkterms);
        btnSubmit = (Button)view.findViewById(R.id.btnSubmit);
        et_email = (EditText) view.findViewById(R.id.et_email);
        et_mobile = (EditText)view.findViewById(R.id.et_mobile);
        // When the username field loses focus with non-empty text that has no space, checkUsername
        // runs; only a server error produces visible feedback, and nothing blocks the user.
        et_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!et_username.getText().toString().isEmpty()){
                        if(!et_username.getText().toString().contains(" ")) {
                            checkUsername();
                        }
                    }
                }
            }
        });
        // Must come after the findViewById calls because getIntentData writes the email and mobile
        // into et_email and et_mobile.
        getIntentData();
        tv_policy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog pd = new ProgressDialog(context);
                pd.show();
                CommonDialogs.showTermsAndPolicyDialog(context, CommonFeature.TermsNewUser, CommonFeature.policy);
                pd.dismiss();
            }
        });
        termsandcondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog pd = new ProgressDialog(context);
                pd.show();
                CommonDialogs.showTermsAndPolicyDialog(context, CommonFeature.PolicyNewUser, CommonFeature.terms);
                pd.dismiss();
            }
        });

        checkterms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Checks run in a fixed order and stop at the first failure: the three fields are
                // non-empty, the username has at least 2 characters, the password at least 6, both
                // passwords match, the username has no space, and the terms box is ticked. For
                // example, username "ab" with password "abc12" passes the first check and stops at
                // "Please enter at least 6 characters !" because the password has 5 characters.
                if(!CommonValidation.isEdittextEmpty(et_username,getActivity())&&!CommonValidation.isEdittextEmpty(et_password,getActivity())&&!CommonValidation.isEdittextEmpty(et_cpassword,getActivity()))
                {
                    if(et_username.getText().toString().length()<2)
                    {
                        CommonValidation.showErrorToEdittext(getActivity(),et_username,"Please enter at least 2 characters !");
                    }
                    else
                    {
                        if(et_password.getText().toString().length()<6)
                        {
                            CommonValidation.showErrorToEdittext(getActivity(),et_password,"Please enter at least 6 characters !");
                        }
                        else
                        {
                            // Exact, case-sensitive comparison, so "Secret1" and "secret1" count
                            // as a mismatch.
                            if(et_password.getText().toString().equals(et_cpassword.getText().toString()))
                            {
                                if(!et_username.getText().toString().contains(" ")) {
                                    if (checkterms.isChecked()) {
                                        init();
                                    } else {
                                        CommonValidation.showErrorToCheck(getActivity(), checkterms, "To continue you need to agree with Terms and Condition !");
                                    }
                                }
                                else
                                {
                                    Toast.makeText(getActivity(),"Username must not contain Space... Use \"-\" instead",Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                Toast.makeText(getActivity(),"Confirm Password does not match !",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });


        return  view;
    }
    /**
     * Entry point after local validation. When online it starts the server-side username check;
     * otherwise it shows a dialog whose retry button calls init again, so the user can keep
     * retrying until a connection exists or they cancel.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            isUsernameAvailable(et_username.getText().toString());
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through retry or Cancel and never by tapping
        // outside it.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                init();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog internetErrorDialog = builder.create();
        internetErrorDialog.show();
    }



    /**
     * Copies the arguments into fields. A null bundle leaves all of them null, leaves usertype
     * empty and leaves the email and mobile fields blank.
     */
    public void getIntentData()
    {
        Bundle bundle = getArguments();

        if(bundle!=null)
        {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname = bundle.getString("lastname");
            relationship = bundle.getString("relationship");
            mobileno = bundle.getString("mobileno");
            classdiv = bundle.getString("classdiv");
            birthdate = bundle.getString("birthdate");
            grno = bundle.getString("grno");
            picurl = bundle.getString("pic");
            // The "" default covers a missing key, and getNonNullStringCustom normalises the
            // result again with "" as the fallback, so email and mobile end up as strings before
            // they reach the EditTexts.
            email = CommonValidation.getNonNullStringCustom(bundle.getString("email",""),"");
            mobile = CommonValidation.getNonNullStringCustom(bundle.getString("mobile",""),"");
            data = (SignupConfirmDetailsData) getArguments().getSerializable("data");
            oldusername = bundle.getString("oldusername");
            // Bundle.getString with a default returns the relationship when "usertype" is missing
            // or null; for example, with no "usertype" and relationship "Father", usertype becomes
            // "Father" and takes the last branch in isUsernameAvailable.
            usertype = bundle.getString("usertype", relationship);
            et_email.setText(email);
            et_mobile.setText(mobile);
        }
    }
    /**
     * Posts the parent account to addparentuser/ with the typed credentials, the arguments and the
     * parent details in data. A JSON reply with error false finishes the host activity. Error true
     * shows a retry toast, an unparsable reply shows the generic failure toast, and a network
     * failure is logged and toasted. Both callbacks dismiss the progress dialog.
     */
    public void addUser()
    {


        String add = CommonSubdomain.getSubdomain(getActivity()) +AppConfig.rest_api_common + "addparentuser/";
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Adding Information ...");
        pDialog.show();

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, add,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response)
                    {
                        pDialog.dismiss();

                        try
                        {
                            JSONObject jarr = new JSONObject(response);
                            boolean error = jarr.getBoolean("error");

                            if(!error)
                            {
                                getActivity().finish();
                            }
                            else
                            {
                                Toast.makeText(getActivity(),"Failed to add data... please try again !",Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getActivity());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so the EditText values
                // are read when the request is sent, not when addUser is called.
                Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("username",et_username.getText().toString());
                    // The confirm field is used, which holds the same text as the password field
                    // once the submit checks have passed.
                    params.put("password",et_cpassword.getText().toString());
                    params.put("rels",relationship);
                    params.put("getfathername",data.getFathername());
                    params.put("getfmobile",data.getFMobile());
                    params.put("getfemail",data.getFEmail());
                    params.put("getfpic",data.getFPic());
                    params.put("getfdob",data.getFBirthdate());

                    params.put("getaddress",data.getPerAdd());

                    params.put("getmname",data.getMName());
                    params.put("getmmobile",data.getMMobile());
                    params.put("getmemail",data.getMEmail());
                    params.put("getmpic",data.getMPic());
                    params.put("getmdob",data.getMBirthdate());
                    params.put("code",barcode);


                    // The current contents of the email and mobile fields are sent, so any edits
                    // made to the prefilled values reach the server.
                    params.put("email",CommonValidation.getNonNullStringCustom(et_email.getText().toString(),""));
                    params.put("mobile",CommonValidation.getNonNullStringCustom(et_mobile.getText().toString(),""));

                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq, REQUEST_TAG);
    }

    /**
     * Quiet username check triggered by focus loss. It sends only requestfrom and the username,
     * and shows the server's error_msg as a flash only when "error" reads "true". A reply without
     * error_msg throws in getString, and that is only printed, so no message appears. A network
     * failure shows the VolleyError text in a toast.
     */
    public void checkUsername() {
        String url = CommonSubdomain.getSubdomain(context)+ AppConfig.rest_api_common+"username_check";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    // Read as a string and compared case-insensitively, so both a JSON boolean
                    // true and the string "True" count as an error.
                    String error = object.getString("error");
                    String errorMSG = object.getString("error_msg");
                    if (error.equalsIgnoreCase("true")) {
                        CommonToast.showFlash(context, errorMSG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", et_username.getText().toString());
                return params;
            }

        };

        // 1000 * 300 gives 300000 ms per attempt with up to 5 retries. With Volley's default
        // backoff multiplier of 1, each retry adds the current timeout to itself: 300 s, then 600
        // s, then 1200 s, and so on.
        int socketTimeout = 1000 * 300;//300 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);


        // This request goes to the app's one queue without a tag, so it is not grouped under
        // REQUEST_TAG with the other requests.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Posts the student account to addstudentuser/ with only the credentials, relationship and
     * code. Its replies are handled the same way as in addUser: error false finishes the activity,
     * error true or a bad reply shows a toast, and both callbacks dismiss the progress dialog.
     */
    public void addStudentUser()
    {
        String add = burl + AppConfig.rest_api_common + "addstudentuser/";
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Adding Information ...");
        pDialog.show();
        // The request is built with the burl stored in onCreateView, not a fresh subdomain lookup.
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, add,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response)
                    {
                        Log.d("Json Data", "Json Response: " + response.toString());
                        Log.d("otppppp",barcode+"..."+mobileno+"..."+relationship);
                        pDialog.dismiss();

                        try
                        {
                            JSONObject jarr = new JSONObject(response);
                            boolean error = jarr.getBoolean("error");

                            if(!error)
                            {
                                getActivity().finish();
                            }
                            else
                            {
                                Toast.makeText(getActivity(),"Failed to add data... please try again !",Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getActivity());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("username",et_username.getText().toString());
                    params.put("password",et_cpassword.getText().toString());
                    params.put("rels",relationship);
                    params.put("code",barcode);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq, REQUEST_TAG);
    }
    /**
     * Sends the username to username_check/ while a progress dialog is shown. The next step is
     * chosen inside the asynchronous response callback, not from the returned value. With error
     * false, "Self" and any usertype other than "admin" open AdminSignupSecurityQuestions, and
     * "admin" stays on this screen. With error true, the server message is shown and marked on the
     * username field.
     */
    public boolean isUsernameAvailable(final String username)
    {
        String add = burl + AppConfig.rest_api_common+"username_check/";
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Checking Username...");
        pDialog.show();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, add,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response)
                    {
                        Log.d("Spinner Data", "Spinner Response: " + response.toString());
                        // Dismissed before the isAdded check so the dialog closes even if the
                        // fragment has been detached while the request was in flight; the check
                        // then stops any toast or fragment transaction that would need the
                        // activity.
                        pDialog.dismiss();
                        if (!isAdded()) return;
                        try
                        {
                            JSONObject jarr = new JSONObject(response);
                            boolean error = jarr.getBoolean("error");
                            if(!error)
                            {
                                String error_msg = jarr.getString("error_msg");

                                if (usertype.equals("admin")) {
                                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                                } else if (usertype.equals("Self")) {
                                    AdminSignupSecurityQuestions secfrag = new AdminSignupSecurityQuestions();
                                    moveToSQFragment(secfrag);
                                } else {
                                    AdminSignupSecurityQuestions secfrag = new AdminSignupSecurityQuestions();
                                    moveToSQFragment(secfrag);
                                }

                                usernameAvailable = true;
                            }
                            else
                            {
                                String error_msg = jarr.getString("error_msg");
                                // The same server message is shown twice, once as a toast and once
                                // as an error on the username field.
                                Toast.makeText(getActivity(),error_msg,Toast.LENGTH_SHORT).show();
                                CommonValidation.showErrorToEdittext(getActivity(),et_username,error_msg);

                                usernameAvailable = false;
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getActivity());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                // The toast needs an attached fragment for getActivity; the dismiss runs either
                // way so the progress dialog does not stay on screen.
                if (isAdded()) CommonToast.somethingWentWrong(getActivity());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq, REQUEST_TAG);


        return usernameAvailable;
    }

    /**
     * Adds the next fragment on top of the activity's content view and hides this one, not
     * replacing it. The back stack entry lets Back remove the new fragment and show this one again
     * with its typed values kept. The bundle passes on the credentials, email, mobile, usertype
     * and relationship collected here.
     */
    private void moveToSQFragment(Fragment fr) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putString("oldusername", oldusername);
        bundle.putString("username", et_username.getText().toString());
        bundle.putString("password", et_cpassword.getText().toString());
        bundle.putString("usertype", usertype);
        bundle.putString("rels", relationship);
        bundle.putString("email", CommonValidation.getNonNullStringCustom(et_email.getText().toString(), ""));
        bundle.putString("mobile", CommonValidation.getNonNullStringCustom(et_mobile.getText().toString(), ""));
        fr.setArguments(bundle);
        transaction.add(android.R.id.content, fr);
        // commitAllowingStateLoss lets the commit go ahead from a network callback even after the
        // activity has saved its state; in that case the transaction can be lost if the activity
        // is recreated.
        transaction.commitAllowingStateLoss();
    }


}
