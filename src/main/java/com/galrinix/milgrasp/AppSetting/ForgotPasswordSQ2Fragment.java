/*
 * Lets a user who forgot their password answer three security questions, then checks the answers
 * with the server. onCreateView reads the branch from LoginHintSession, the logo settings from
 * SchoolSQLiteHandler, and the username and dob from the fragment arguments. It then calls
 * getRequestData, which fills the three question labels through Retrofit. The submit button checks
 * that the answer fields are not empty and that the device is online, then goes through init to
 * getDetails. getDetails posts the answers with username, dob and branch through Volley, and its
 * response picks a toast and, on one branch, showDialog. The username, dob and branch fields set
 * at creation are read later by the request callbacks.
 */
package com.galrinix.milgrasp.AppSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminSetting.SecurityQuestionJSONResponse;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Views and request inputs are kept in fields so that the click listeners and the network
 * callbacks, which run after onCreateView returns, can still reach them.
 */
public class ForgotPasswordSQ2Fragment extends Fragment {
    /**
     * Tag under which the Volley request joins the shared queue; it takes the simple name of
     * ForgotPassword, not of this fragment.
     */
    private static String REQUEST_TAG = ForgotPassword.class.getSimpleName();
    LoginHintSession loginHintSession;
    Button btnSubmit;
    EditText et_sq1, et_sq2, et_sq3;
    TextView tv_sq1, tv_sq2, tv_sq3;
    /**
     * username and dob come from the arguments and branch from the session; when there are no
     * arguments, username and dob stay null and are still sent as request parameters.
     */
    String username, dob, branch, sq1, sq2, sq3;
    /**
     * Used only by getRequestData; getDetails makes its own local dialog with the same name, which
     * hides this field inside that method.
     */
    ProgressDialog progressDialog;
    /**
     * Static, so the last fetched question list is shared by every instance of this fragment.
     */
    private static List<SecurityQuestionJSONResponse> jsondata;
    SchoolSQLiteHandler schoolSQLiteHandler;
    String school_logo,  school_white_labeling;
    ImageView img_logo;
    int sq1id, sq2id, sq3id;

    public ForgotPasswordSQ2Fragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view already exists here, so getView() gives a window token that can be used to
        // close any open keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password_sq2, container, false);
        // Keeps the keyboard hidden when this window takes focus, together with the explicit hide
        // done in onActivityCreated.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        progressDialog = new ProgressDialog(getContext());

        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        et_sq1 = (EditText) rootView.findViewById(R.id.et_sq1);
        et_sq2 = (EditText) rootView.findViewById(R.id.et_sq2);
        et_sq3 = (EditText) rootView.findViewById(R.id.et_sq3);
        tv_sq1 = (TextView) rootView.findViewById(R.id.tv_sq1);
        tv_sq2 = (TextView) rootView.findViewById(R.id.tv_sq2);
        tv_sq3 = (TextView) rootView.findViewById(R.id.tv_sq3);

        img_logo = (ImageView) rootView.findViewById(R.id.img_logo);

        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());

        loginHintSession = new LoginHintSession(getActivity());

        branch = loginHintSession.getBranch("branch");


        // Keys are matched ignoring case, so "Logo" and "logo" both set school_logo; any other key
        // is skipped.
        Map<String, String> details = schoolSQLiteHandler.getSchoolDetails();
        for (String key : details.keySet()) {
            String value = details.get(key);
            if (key.equalsIgnoreCase("logo"))
                school_logo = value;
            else if (key.equalsIgnoreCase("school_white_labeling"))
                school_white_labeling = value;
        }

        //set schoolLogo by school
        if ("1".equalsIgnoreCase(school_white_labeling))
            CommonPicasso.showImageWithPicasso(getContext(), img_logo, school_logo, 60, 100, CommonPicasso.logo);


        // Without arguments the questions are never fetched and the labels keep their layout text.
        Bundle args = getArguments();

        if (args != null) {

            username = args.getString("username");
            dob = args.getString("dob");

            getRequestData(getContext());
        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any one empty answer stops the submit; the || checks stop at the first empty
                // field.
                if (CommonValidation.isEdittextEmpty(et_sq1, getActivity()) || CommonValidation.isEdittextEmpty(et_sq2, getActivity())
                        || CommonValidation.isEdittextEmpty(et_sq3, getActivity())) {
                    return;
                }
                // Connectivity is checked here and again inside init; failing here shows the
                // shared connection dialog, not this class's retry dialog.
                if (CommonInternetChecker.isOnline(getActivity())) {
                    init();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(getActivity());
                }
            }
        });
        return rootView;
    }

    /**
     * Kept separate from getDetails so that the retry button in showNetworkErrorDialog can run the
     * same online check again.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            getDetails();
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * The dialog cannot be cancelled, and retry calls init again, so a fresh dialog appears each
     * time the device is still offline.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder mgsDialog = new AlertDialog.Builder(context);
        mgsDialog.setCancelable(false);
        mgsDialog.setIcon(R.mipmap.milgrasplogo);
        mgsDialog.setTitle("NetworkError").setMessage("Could not connect to network");
        mgsDialog.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                init();
            }
        });
        mgsDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = mgsDialog.create();
        alertDialog.show();
    }

    public void getDetails() {

        // The final URL is the subdomain, then AppConfig.rest_api_login, then "checkanswers/".
        String URLPATH = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, URLPATH + AppConfig.rest_api_login + "checkanswers/",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("Json Data", "Json Response: " + response);

                        // The dialog is dismissed before parsing, so a JSONException still leaves
                        // no spinner on screen.
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // getBoolean throws when "error" is missing or not boolean, and the
                            // catch below then shows the generic toast.
                            Boolean error = jsonObject.getBoolean("error");

                            // When "error" is true, id and random are read, then a toast and
                            // showDialog follow; getString throws if either field is absent, and
                            // control moves to the catch. When it is false, only the wrong-answers
                            // toast appears.
                            if (error) {
                                String id = jsonObject.getString("id");
                                String random = jsonObject.getString("random");


                                Toast.makeText(getActivity(),"Security Questions verified successfully !",Toast.LENGTH_SHORT).show();
                                Fragment fragment = new ForgotPasswordNewPasswordFragment();
                                showDialog(getContext());

                            } else {
                                Toast.makeText(getActivity(),"Answers are wrong !",Toast.LENGTH_SHORT).show();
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

                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("ans1", et_sq1.getText().toString());
                params.put("ans2", et_sq2.getText().toString());
                params.put("ans3", et_sq3.getText().toString());
                params.put("username", username);
                params.put("dob", dob);
                params.put("branch", branch);

                return params;
            }

        };

        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
        // Sets a 20000 ms timeout with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    public void getRequestData(final Context context) {

        // Shows the field dialog; both Retrofit callbacks dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        CommonApiInterface commonApiInterface;
        // The Retrofit client gets AppConfig.rest_api_setting followed by "getAssigneSecurityQue/"
        // as its path.
        commonApiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_setting + "getAssigneSecurityQue/", false).create(CommonApiInterface.class);

        Call<CommonJSONResponse> call = commonApiInterface.getQuestionWithUsername(AppConfig.requestfrom, username);

        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, retrofit2.Response<CommonJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A response that is not successful only dismisses the dialog and shows nothing to
                // the user.
                if (response.isSuccessful()) {
                    if (response.body().getError())
                        Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();

                    else {
                        // Stored in the static field, so it replaces any list fetched earlier by
                        // another instance.
                        jsondata = response.body().getSecurity();

                        if (jsondata != null && jsondata.size() != 0) {

                            // Fewer than three questions, for example two, gives a toast and
                            // leaves the labels unchanged. Three or more fill the labels from
                            // items 0 to 2, and any extra questions are not shown.
                            if(jsondata.size()<3){
                                Toast.makeText(context, "Security questions is not added", Toast.LENGTH_SHORT).show();
                            }else{
                                for (int i = 0; i < jsondata.size(); i++) {
                                    tv_sq1.setText(jsondata.get(0).getQuestion());
                                    tv_sq2.setText(jsondata.get(1).getQuestion());
                                    tv_sq3.setText(jsondata.get(2).getQuestion());
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only a socket timeout produces a message, "Slow Internet Connection"; other
                // failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Hides this fragment instead of replacing it and adds the new one over android.R.id.content.
     * Because of the back-stack entry, pressing back removes the new fragment and shows this one
     * again. id and random reach it as string arguments.
     */
    private void moveToFragment(Fragment fragment, String id, String random) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack("xyz");

        ft.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("random", random);
        fragment.setArguments(bundle);

        ft.add(android.R.id.content, fragment);
        ft.commit();
    }

    /**
     * The dialog cannot be cancelled. "Check Mail" starts the device's email app through a main
     * selector intent with FLAG_ACTIVITY_NEW_TASK, and "Ok" finishes the host activity, which ends
     * the whole flow.
     */
    public void showDialog(final Context context){
        AlertDialog.Builder mgsDialog = new AlertDialog.Builder(context);
        mgsDialog.setCancelable(false);
        mgsDialog.setIcon(R.mipmap.milgrasplogo);
        mgsDialog.setTitle("Success").setMessage("Reset password link has been sent on your registered email id, Check your inbox now.");
        mgsDialog.setPositiveButton("Check Mail", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // makeMainSelectorActivity with CATEGORY_APP_EMAIL lets the system pick whichever
                // app handles that category, with no fixed package.
                Intent emailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(emailIntent);
            }
        });
        mgsDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        AlertDialog alertDialog = mgsDialog.create();
        alertDialog.show();
    }
}
