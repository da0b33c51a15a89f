/*
 * Runs the OTP step of sign-up. It reads the barcode, relationship, mobile number, otpid and
 * sentnewotp flag from its arguments, shows the masked number, and on submit sends the typed OTP
 * to the server. The sentnewotp flag chooses the route: "yes" posts to checkaddparentnewotp
 * without an otpid, and any other value posts to checkaddparentotp with it and also shows the OTP
 * ID on screen. A result other than "0" carries a student object, which is parsed both into a
 * SignupConfirmDetailsData and into separate strings, then handed to the confirm-details fragment.
 * getIntentData must run before the label is built, because mobileno and sentnewotp come from it.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupOtpVerificationFragment extends Fragment {
    Button btnSubmit;
    EditText et_otp;
    TextView tv_mobile;
    /**
     * Filled from the fragment arguments in getIntentData. barcode, mobileno, relationship and
     * otpid go back to the server along with the typed OTP.
     */
    String barcode, firstname, lastname, mobileno, relationship, response, otpid, sentnewotp;
    /**
     * Same tag value as the mobile step's requests, since both take the simple name of
     * SignupStepper.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any keyboard left open by the previous screen. The view already exists at this
        // point in the lifecycle.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_otp_verification, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /**
         * CASTING
         */
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        et_otp = (EditText) view.findViewById(R.id.et_otp);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);

        getIntentData();
        // Masks all but the last four characters: a mobileno of 9876543210 is shown as XXXXXX3210.
        String lastFourDigits=mobileno.substring( mobileno.length() - 4, mobileno.length() );
        // When sentnewotp is "yes", the label leaves out the OTP ID. With "no", the value the
        // mobile step sets, it also shows otpid.
        if(sentnewotp.equals("yes"))
        {
            tv_mobile.setText("The OTP has been sent to your registered mobile number : XXXXXX"+lastFourDigits);
        }
        else
        {
        tv_mobile.setText("The OTP has been sent to your registered mobile number : XXXXXX"+lastFourDigits+ " & OTP ID is : "+otpid);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty OTP stops here. Any non-empty text goes to the server; there is no
                // length check on the client.
                if(!CommonValidation.isEdittextEmpty(et_otp,getActivity()))
                {
                   init();
                }
            }
        });
        return view;
    }

    /**
     * Checks the connection first, then picks the endpoint using the same sentnewotp flag that
     * chose the label.
     */
    public void init()
    {
        if (CommonInternetChecker.isOnline(getActivity())) {
            if(sentnewotp.equals("yes"))
            {
                verifyNewOtp();
            }
            else
            {
            verifyOtp();
            }
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * The dialog is not cancelable. retry dismisses it and re-enters init, so the connection check
     * and the endpoint choice both run again.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError")
                .setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Copies all eight strings from the arguments. With no bundle, every field stays null.
     */
    public void getIntentData() {
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname =bundle.getString("lastname");
            relationship =bundle.getString("relationship");
            mobileno = bundle.getString("mobileno");
            response = bundle.getString("response");
            otpid = bundle.getString("otpid");
            sentnewotp =bundle.getString("sentnewotp");
        }
    }

    /**
     * Posts code, number, relationship, the typed otp and otpid to checkaddparentotp, with a
     * progress dialog shown until the reply or error arrives.
     */
    public void verifyOtp() {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common + "checkaddparentotp/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                // Stops if the fragment was detached while the request was in flight, before any
                // toast or fragment transaction.
                if (!isAdded()) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // A result of "0" means the OTP was rejected and keeps the user here. Any
                    // other value counts as success and must come with a student object; otherwise
                    // getJSONObject throws and the generic toast is shown.
                    String student = obj.getString("result");

                    if (student.equals("0")) {
                        Toast.makeText(getActivity(), "Please Enter Valid OTP", Toast.LENGTH_SHORT).show();
                    } else {


                        JSONObject stdDetails = obj.getJSONObject("student");
                        Gson gson = new Gson();
                        // Gson maps the whole student object onto SignupConfirmDetailsData by
                        // converting it back to a string first. moveToFragment then stores that
                        // object in the bundle.
                        SignupConfirmDetailsData data = gson.fromJson(String.valueOf(stdDetails), SignupConfirmDetailsData.class);

                        // The same fields are also read one by one for the bundle. A missing key
                        // throws JSONException and is handled by the catch below.
                        String mfirstname = stdDetails.getString("firstname");
                        String mlastname = stdDetails.getString("lastname");
                        String mclass = stdDetails.getString("class");
                        String mbirthdate = stdDetails.getString("birthdate");
                        String mgrno = stdDetails.getString("grno");
                        String mpic = stdDetails.getString("s_pic");

                        SignupConfirmDetailsFragment fragment = new SignupConfirmDetailsFragment();
                        moveToFragment(fragment, barcode, mfirstname, mlastname, mclass, mbirthdate,mgrno,mpic,data);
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
                // On a network or server error, the toast is shown only while the fragment is
                // still added. The progress dialog is dismissed either way.
                if (isAdded()) CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // Built when Volley writes the body, so et_otp is read at send time.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code", barcode);
                params.put("number", mobileno);
                params.put("relationship", relationship);
                params.put("otp", et_otp.getText().toString());
                params.put("otpid", otpid);
                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Same flow as verifyOtp, but against checkaddparentnewotp. It sends no otpid, and the success
     * path and error handling are identical.
     */
    public void verifyNewOtp() {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common + "checkaddparentnewotp/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                // Same detach check as in verifyOtp, made before any UI work.
                if (!isAdded()) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // "0" rejects the OTP; any other result must carry the student object parsed
                    // below.
                    String student = obj.getString("result");

                    if (student.equals("0")) {
                        Toast.makeText(getActivity(), "Please Enter Valid OTP", Toast.LENGTH_SHORT).show();
                    } else {


                        JSONObject stdDetails = obj.getJSONObject("student");
                        Gson gson = new Gson();
                        SignupConfirmDetailsData data = gson.fromJson(String.valueOf(stdDetails), SignupConfirmDetailsData.class);

                        String mfirstname = stdDetails.getString("firstname");
                        String mlastname = stdDetails.getString("lastname");
                        String mclass = stdDetails.getString("class");
                        String mbirthdate = stdDetails.getString("birthdate");
                        String mgrno = stdDetails.getString("grno");
                        String mpic = stdDetails.getString("s_pic");

                        SignupConfirmDetailsFragment fragment = new SignupConfirmDetailsFragment();
                        moveToFragment(fragment, barcode, mfirstname, mlastname, mclass, mbirthdate,mgrno,mpic,data);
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
                if (isAdded()) CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code", barcode);
                params.put("number", mobileno);
                // This endpoint takes the relationship under the key rels, where verifyOtp sends
                // it as relationship.
                params.put("rels", relationship);
                params.put("otp", et_otp.getText().toString());
                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Hides this screen and adds the confirm-details fragment over the content area, on the back
     * stack. relationship comes from the field rather than from a parameter.
     */
    private void moveToFragment(Fragment fragment,String barcode,String firstname,String lastname,String classdiv,String birthdate,String grno,String pic,SignupConfirmDetailsData data) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("xyz");
        fragmentTransaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putString("firstname", firstname);
        bundle.putString("lastname", lastname);
        bundle.putString("relationship",relationship);
        bundle.putString("classdiv", classdiv);
        bundle.putString("birthdate", birthdate);
        bundle.putString("grno",grno);
        bundle.putString("pic",pic);
        // putSerializable only compiles if SignupConfirmDetailsData is Serializable. The object
        // travels alongside the separate strings.
        bundle.putSerializable("data",data);
        fragment.setArguments(bundle);
        fragmentTransaction.add(android.R.id.content, fragment);
        // Called from the network callback, so commitAllowingStateLoss avoids a failure if the
        // activity has already saved its state, though the transaction can then be lost.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
