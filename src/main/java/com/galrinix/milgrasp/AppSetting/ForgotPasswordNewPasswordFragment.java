/*
 * Handles the last step of a password reset. It collects a new password twice, checks it locally,
 * and POSTs it to the server with the id and random values taken from the fragment's arguments.
 * onCreateView binds the views, reads the branch and the school white-labelling settings from
 * local storage, loads the arguments through getIntentData and wires the listeners. The submit
 * button leads to init, which checks connectivity and then calls verifyOtp, or shows a retry
 * dialog that calls init again. On success the app closes this screen and opens a new
 * LoginActivity.
 */
package com.galrinix.milgrasp.AppSetting;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordNewPasswordFragment extends Fragment {
    /**
     * The tag is built from SignupStepper's simple name and is passed with the single request this
     * fragment queues in verifyOtp.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    Button btnSubmit;
    EditText newpassword, cnewpassword;
    /**
     * id, random and mobile come from the fragment arguments, branch from LoginHintSession, and
     * school_logo and school_white_labeling from the school details map; id, random and branch are
     * sent in the POST body.
     */
    String mobile, id, random, otpid, branch, school_logo, school_white_labeling;
    SchoolSQLiteHandler schoolSQLiteHandler;
    TextView tv_milegrasp;
    ImageView img_milearth_softech, img_logo;
    LoginHintSession loginHintSession;

    public ForgotPasswordNewPasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_forgot_password_new_password,
                container, false);

        // Keeps the soft keyboard hidden when the screen opens; the error paths below open it
        // again for the field they focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        newpassword = (EditText) view.findViewById(R.id.et_password);
        cnewpassword = (EditText) view.findViewById(R.id.et_passwordr);
        tv_milegrasp = (TextView) view.findViewById(R.id.tv_milegrasp);
        img_milearth_softech = (ImageView) view.findViewById(R.id.img_milearth_softech);
        img_logo = (ImageView) view.findViewById(R.id.img_logo);

        //configure school white labelling
        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());
        loginHintSession = new LoginHintSession(getActivity());
        // This branch value is read once here and sent later as the "branch" request parameter.
        branch = loginHintSession.getBranch("branch");
        Map<String, String> allSetting = schoolSQLiteHandler.getSchoolDetails();
        Set set = allSetting.keySet();
        // Keys are matched ignoring case, so if two keys differ only by case, whichever comes
        // later in the map's iteration order sets the field.
        for (Object aSet : set) {
            String key = (String) aSet;
            String value = allSetting.get(key);

            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }

        // The field stays null when the school details hold no "school_white_labeling" key,
        // because it is only set inside the loop above; the logo is loaded only when
        // the value is "1", compared ignoring case.
        if ("1".equalsIgnoreCase(school_white_labeling)) {
            // Loads school_logo into img_logo through the shared Picasso helper; the existing
            // comment above explains when this runs.
            CommonPicasso.showImageWithPicasso(getContext(), img_logo, school_logo, 60, 100, CommonPicasso.logo);
        }

        // Must run before any submit, because getParams reads id and random; without arguments
        // both stay null.
        getIntentData();
        // The text view and the image below both open the same support page in an external viewer.
        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://support.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://support.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The listener runs for every touch event on the confirm field, such as down, move and up,
        // so a single tap can repeat the warning while the new password is empty.
        cnewpassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (newpassword.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(),
                            "Please enter Old Password",
                            Toast.LENGTH_SHORT).show();
                    // Shakes the field sideways through these translationX offsets over 1000 ms;
                    // the last value of 0 puts it back in its resting position.
                    ObjectAnimator.ofFloat(newpassword, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1000).start();
                    newpassword.setError("Field must be non-empty..");
                    newpassword.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(newpassword, InputMethodManager.SHOW_IMPLICIT);
                }
                // Returning false lets the EditText still handle the touch in its usual way.
                return false;
            }
        });

        // Checks run in order: new password not empty, then both fields equal, then length. For
        // example, "abcd" typed twice fails with the length toast because 4 < 5, while "abcde"
        // typed twice reaches init. The two fields are already equal at the length check, so
        // testing the confirm field's length is the same as testing the new one.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newpassword.getText().toString().length() != 0) {
                    if (newpassword.getText().toString().
                            equals(cnewpassword.getText().toString())) {
                        if (cnewpassword.getText().toString().length() < 5) {
                            Toast.makeText(getActivity(),
                                    "Password length must be greater than 4 !",
                                    Toast.LENGTH_SHORT).show();
                        } else
                            init();
                    } else {
                        Toast.makeText(getActivity(),
                                "Confirm password does not match",
                                Toast.LENGTH_SHORT).show();
                        ObjectAnimator.ofFloat(cnewpassword, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1000).start();
                        cnewpassword.setError("Password does not match");
                        cnewpassword.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(cnewpassword, InputMethodManager.SHOW_IMPLICIT);
                    }
                } else {
                    Toast.makeText(getActivity(),
                            "Please enter New Password",
                            Toast.LENGTH_SHORT).show();
                    ObjectAnimator.ofFloat(newpassword, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1000).start();
                    newpassword.setError("Field must be non-empty..");
                    newpassword.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(newpassword, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        return view;
    }

    /**
     * Sends the request only when CommonInternetChecker reports the device online; otherwise the
     * dialog's retry comes back here, so the user can loop until online or cancel.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            verifyOtp();
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }


    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Retry dismisses it before
     * calling init, which may open a new dialog if the device is still offline.
     */
    public void showNetworkErrorDialog(final Context context) {

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                context);
        {
            builder.setCancelable(false);
        }
        builder.setIcon(R.mipmap.milgrasplogo);

        {
            builder.setTitle("NetworkError")
                    .setMessage("Could not connect to network");
        }
        builder.setPositiveButton("retry",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        init();
                    }
                });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }

                });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so an absent "id" or "random"
            // reaches the request as null.
            id = bundle.getString("id");
            random = bundle.getString("random");
            mobile = bundle.getString("mobile");
        }
    }


    /**
     * Builds the URL from the school subdomain, AppConfig.rest_api_login and "Newpassword/". The
     * progress dialog shown first is dismissed by both the success and the error listener.
     */
    public void verifyOtp() {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, subdomain + AppConfig.rest_api_login + "Newpassword/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response);
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing or is not a boolean;
                    // the catch below then shows the generic failure toast.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        Toast.makeText(getActivity(), "Successfully changed password", Toast.LENGTH_SHORT).show();
                        // On success the host activity is finished, the LoginActivity instance
                        // held in its static field is finished, and a new LoginActivity is
                        // started, so the user signs in again from a fresh screen.
                        getActivity().finish();
                        LoginActivity.loginActivity.finish();
                        startActivity(new Intent(getActivity(), LoginActivity.class));

                    } else {
                        Log.d(CommonString.tagerror, "Json Response: " + response);
                        CommonToast.somethingWentWrong(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getMessage can be null for some Volley errors; the log then shows "null", and
                // the user sees only the generic toast.
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", id);
                params.put("random", random);
                params.put("password", cnewpassword.getText().toString());
                params.put("branch", branch);
                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }
}
