/*
 * Runs the two-step reset by email: a username is posted to the checkusernameforemail endpoint,
 * and the email on record comes back into the field email. The username panel is then swapped for
 * the email panel. On submit, init compares the typed email with that stored value without regard
 * to case, and only on a match does getDetails post username, email and branch to
 * checkusernameandsendemail. A success dialog then lets the user open a mail app or close the host
 * activity. The field email is the state shared between the two steps, so the username step must
 * succeed first.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordEmailFragment extends Fragment {
    /**
     * Filled from the school details map in onCreateView; the logo URL is loaded into img_logo
     * only when the white labeling value is "1".
     */
    String school_logo,school_white_labeling;
    EditText et_email,et_username;
    ImageView img_logo;
    ImageView img_milearth_softech;
    TextView tv_milegrasp;
    LinearLayout lin_email,lin_user;
    /**
     * Holds the address returned by the username check; init matches the typed email against it.
     * It stays empty until that check succeeds.
     */
    String email = "";
    Button btnSubmit, btnSubmit1;
    SchoolSQLiteHandler schoolSQLiteHandler;
    /**
     * Tag passed with both requests when they are queued on the shared Volley queue.
     */
    private static String REQUEST_TAG = ForgotPassword.class.getSimpleName();
    LoginHintSession loginHintSession;
    /**
     * Read once from the login hint session when the view is created and sent as the "branch"
     * parameter of the reset request.
     */
    String branch;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password_email, container, false);
        // Keeps the keyboard from opening on its own when the fragment appears, even though it
        // holds text fields.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnSubmit1 = view.findViewById(R.id.btnSubmit1);
        et_username = view.findViewById(R.id.et_username);

        lin_user = view.findViewById(R.id.lin_username);
        lin_email = view.findViewById(R.id.lin_email);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        et_email = view.findViewById(R.id.et_email);
        img_logo = view.findViewById(R.id.img_logo);
        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());

        tv_milegrasp = view.findViewById(R.id.tv_milegrasp);
        img_milearth_softech = view.findViewById(R.id.img_milearth_softech);

        loginHintSession = new LoginHintSession(getActivity());
        branch = loginHintSession.getBranch("branch");

        //setting listeners
        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branding views open the same page in whatever app handles ACTION_VIEW for a
                // web URI.
                Uri uri = Uri.parse("https://school-portal.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://school-portal.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Scans every entry and keeps only "logo" and "school_white_labeling", matched without
        // regard to case. If a key is absent its field stays null, and "1".equalsIgnoreCase(null)
        // is false, so no logo is loaded.
        Map<String, String> res = schoolSQLiteHandler.getSchoolDetails();
        Set set = res.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = res.get(key);
            if(key.equalsIgnoreCase("logo")){
                school_logo = value;
            }
            else if(key.equalsIgnoreCase("school_white_labeling")){
                school_white_labeling = value;
            }
        }

        if("1".equalsIgnoreCase(school_white_labeling)) {
            CommonPicasso.showImageWithPicasso(getContext(), img_logo, school_logo, 60, 100, CommonPicasso.logo);
        }

        // Username step: the lookup runs only when the field has input and the device is online;
        // otherwise the shared connection dialog is shown.
        btnSubmit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //checking the details are correct or not
                if (!CommonValidation.isEdittextEmpty(et_username, getActivity())) {
                    if (CommonInternetChecker.isOnline(getActivity())) {
                        checkusername(et_username.getText().toString());
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(getActivity());
                    }
                }
            }
        });

        // Email step: init checks connectivity again, because its own retry dialog also calls it.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonValidation.isEdittextEmpty(et_email, getActivity())) {
                    if (CommonInternetChecker.isOnline(getActivity())) {
                        init();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(getActivity());
                    }
                }
            }
        });

        return view;
    }

    /**
     * Posts the username and, on a non-error reply, stores result.email and swaps the visible
     * panels. The progress dialog is dismissed on both the success and the error path.
     */
    private void checkusername(final String username) {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                subdomain + AppConfig.rest_api_login + "checkusernameforemail/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response);
                // Dismissed before parsing, so the dialog also closes when the body is not valid
                // JSON.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //check for error node in JSON
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                        // The username stays in et_username after its panel is hidden, and
                        // getDetails reads it from there in the second step.
                        email = jsonObject1.getString("email");
                        lin_email.setVisibility(View.VISIBLE);
                        lin_user.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getActivity(), "Username is Invalid !", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {
            //sending data through post request
            @Override
            protected Map<String, String> getParams() {
                // Built by Volley when it encodes the POST body; username is the value captured
                // when the button was pressed.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);

                return params;
            }
        };

        // The retry policy gives a 20000 ms timeout, one retry and a backoff multiplier of 1.0, so
        // the retry also waits 20 seconds.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
    }

    public void init() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            if (email.equalsIgnoreCase(et_email.getText().toString())) {
                getDetails();
            } else {
                Toast.makeText(getActivity(), "Email id is Invalid !", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Shown when offline; its retry button calls init again, so the check repeats until
            // the device is online or the user cancels.
            showNetworkErrorDialog(getActivity());
        }
    }

    //function to show network error
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Not cancelable, so the user must pick retry or Cancel rather than tapping outside.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.milgrasplogo);
        alertDialog.setTitle("NetworkError").setMessage("Could not connect to network");
        alertDialog.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                init();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    //function to request the reset password link by email
    public void getDetails() {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                subdomain + AppConfig.rest_api_login + "checkusernameandsendemail/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response);
                // Dismissed first for the same reason as in checkusername: a parse failure must
                // not leave the dialog open.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //check for error node in JSON
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        Toast.makeText(getActivity(), "Email of Reset password link has been sent successfully !", Toast.LENGTH_SHORT).show();
                        showDialog(getActivity());
                    } else {
                        Toast.makeText(getActivity(), "Email id is Invalid !", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {
            //sending data through post request
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Taken from the hidden username field, which still holds the name checked in the
                // first step.
                params.put("username", et_username.getText().toString());
                params.put("email", et_email.getText().toString());
                // Branch was read from the session in onCreateView and is not re-read here.
                params.put("branch", branch);

                return params;
            }
        };

        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
    }

    /**
     * Success dialog that cannot be cancelled. "Check Mail" launches the app chosen for the email
     * category through a main selector intent, while "Ok" finishes the host activity and ends the
     * reset flow.
     */
    public void showDialog(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.milgrasplogo);
        alertDialog.setTitle("Success").setMessage("Reset password link has been sent on your registered email id, Check your inbox now.");
        alertDialog.setPositiveButton("Check Mail", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
                // Adds FLAG_ACTIVITY_NEW_TASK so the mail app starts in its own task instead of on
                // top of this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        final AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }
}
