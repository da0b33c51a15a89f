/*
 * Collects a new mobile number, checks it locally, then posts it with the barcode and relationship
 * to the updateparentnewmobileno endpoint. Arguments supply the barcode, names and relationship;
 * getIntentData must run before a submit, because the request and the next bundle read those
 * fields. When the device is offline, a retry dialog loops back into init. A response with error
 * false opens SignupOtpVerificationFragment, passing the identity, the typed number and a
 * sentnewotp flag.
 */
package com.galrinix.milgrasp.EndUserSignup;

import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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

public class SignupEnterNewMobileNoFragment extends Fragment {

    /**
     * Uses SignupStepper's simple name, the same tag SignupMainFragment uses, so requests from
     * both fragments share one queue tag.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    Button btnSubmit;
    EditText et_newmobile;
    String firstname,lastname,relationship;
    String barcode,changemobile;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(),0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_signup_enter_new_mobile_no, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        et_newmobile = view.findViewById(R.id.et_newmobile);

        getIntentData();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues only when CommonValidation.isEdittextEmpty returns false. The length
                // check rejects input under 10 characters, so "98765" (5) is refused and
                // "9876543210" (10) passes.
                if(!CommonValidation.isEdittextEmpty(et_newmobile,getActivity())){
                    if(et_newmobile.getText().toString().length()<10){
                        CommonValidation.showErrorToEdittext(getActivity(),et_newmobile,"Length must be more then 10");
                    }
                    else {
                        init();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Fills the identity fields from the arguments and leaves them untouched when the bundle is
     * null.
     */
    public void getIntentData(){
        Bundle bundle = getArguments();
        if(bundle!=null) {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname = bundle.getString("lastname");
            relationship = bundle.getString("relationship");
            changemobile = bundle.getString("changemobile");
        }
    }

    /**
     * Entry point for both the submit button and the dialog's retry button, so every attempt
     * checks connectivity again before sending.
     */
    public void init(){
        if(CommonInternetChecker.isOnline(getActivity()))
        {
            sendOTPToNewMobileNo();
        }
        else{
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * Not cancelable, so the user must choose. Retry dismisses the dialog and calls init, which
     * can show a new dialog if the device is still offline.
     */
    public void showNetworkErrorDialog(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder
                .setTitle("NetworkError")
                .setMessage("Could not connect to network");

        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The progress dialog is shown before the request is queued and is dismissed in both the
     * success and the error listener.
     */
    public void sendOTPToNewMobileNo() {

        String schoolSubdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        String url = schoolSubdomain+AppConfig.rest_api_common+"updateparentnewmobileno/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                // Parsing json
                progressDialog.dismiss();
                // The dialog is dismissed first so it never stays on screen. The return stops the
                // rest from running once the fragment is detached, when getActivity and the
                // fragment manager are no longer usable.
                if (!isAdded()) return;
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A missing or non-boolean "error" key throws JSONException, which is handled
                    // the same way as error true.
                    boolean error = jObj.getBoolean("error");

                    if(error){
                        CommonToast.somethingWentWrong(getActivity());
                    }
                    else{
                        SignupOtpVerificationFragment signupOtpVerificationFragment = new SignupOtpVerificationFragment();
                        // The two empty strings select the six-argument moveToFragment, so the
                        // next screen receives empty response and otpid values.
                        moveToFragment(signupOtpVerificationFragment,barcode,firstname,lastname,"","");
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                // The dialog is dismissed even when the fragment is detached; the toast is shown
                // only when it is attached.
                if (isAdded()) CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params to the request url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code",barcode);
                params.put("number",et_newmobile.getText().toString());
                params.put("rels",relationship);

                return params;
            }

        };
        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Builds the bundle for the OTP screen. mobileno is read from the text field again, and
     * "sentnewotp" is always "yes".
     */
    private void moveToFragment(Fragment fragment, String barcode, String firstname, String lastname,String response,String otpid) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode",barcode);
        bundle.putString("firstname",firstname);
        bundle.putString("lastname",lastname);
        bundle.putString("relationship",relationship);
        bundle.putString("mobileno",et_newmobile.getText().toString());
        bundle.putString("response",response);
        bundle.putString("otpid",otpid);
        bundle.putString("sentnewotp","yes");

        fragment.setArguments(bundle);
        transaction.add(android.R.id.content, fragment);
        // Unlike commit, this does not throw if the activity has already saved its state, which
        // can happen when the network reply arrives late.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shorter variant that passes only the barcode and names and commits with plain commit.
     */
    private void moveToFragment(Fragment fragment, String barcode, String firstname, String lastname) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode",barcode);
        bundle.putString("firstname",firstname);
        bundle.putString("lastname",lastname);

        fragment.setArguments(bundle);
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }
}
