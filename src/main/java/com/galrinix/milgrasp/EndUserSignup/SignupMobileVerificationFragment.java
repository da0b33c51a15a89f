/*
 * Runs the mobile-number step of sign-up. On creation it reads the barcode, names and relationship
 * from its arguments, asks the server for the stored parent mobile numbers and shows the last four
 * digits of the one that matches the relationship. When the user submits a number of at least ten
 * characters, init checks connectivity and sendOtp posts the barcode, the typed number and the
 * relationship; a response of "1" hands control to the OTP fragment together with the returned
 * otpid. The change-number link instead opens the self-info fragment with changemobile set to yes.
 * The fields barcode, relationship and finalMobileNo are shared state: getIntentData and
 * getMobileDetails fill them, and both transitions read them later.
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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupMobileVerificationFragment extends Fragment {
    Button btnSubmit;
    EditText et_mobile;
    TextView tv_mobile, changemobileno;
    String barcode, firstname, lastname, relationship;
    /**
     * Full mobile number chosen from the server reply in getMobileDetails. It stays null until
     * that reply arrives, and moveToFragment forwards it to the OTP screen as mobileno.
     */
    String finalMobileNo;
    /**
     * Volley tag attached to every request this fragment queues. It has the same value as the tag
     * SignupOtpVerificationFragment uses, because both take the simple name of SignupStepper.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides any keyboard still open from the previous step. getView is non-null here because
        // onCreateView has already returned the inflated view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_mobile_verification, container, false);
        // Also asks the window to keep the soft keyboard hidden whenever this screen gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /**
         * CASTING
         */
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        et_mobile = (EditText) view.findViewById(R.id.et_mobile);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        changemobileno = (TextView) view.findViewById(R.id.changemobileno);
        /*End Of CASTING*/

        getIntentData();
        // The arguments must be read first, because this request's params send barcode and
        // relationship.
        getMobileDetails();
        changemobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignupSelfInfoVerificationFragment fragment = new SignupSelfInfoVerificationFragment();
                // Passes the same four argument values forward so the self-info screen can pick up
                // where this one left off; moveToFragmentToChangeMobile adds changemobile=yes.
                moveToFragmentToChangeMobile(fragment, barcode, firstname, lastname, relationship);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty entry reaches the length check. For example, 9 characters shows
                // the error on the field, while 10 or more calls init.
                if (!CommonValidation.isEdittextEmpty(et_mobile, getActivity())) {
                    if (et_mobile.getText().toString().length() < 10) {
                        CommonValidation.
                                showErrorToEdittext(getActivity(),
                                        et_mobile, "Length must be more then 10");
                    } else {
                        init();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Gate in front of sendOtp: it sends only when CommonInternetChecker reports a connection.
     * Otherwise it shows a dialog whose retry button calls init again, so the check runs again on
     * every retry.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            sendOtp();
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * The dialog is not cancelable, so the user must tap retry or Cancel. Cancel only dismisses it
     * and leaves the screen unchanged.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError")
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
        builder.create().show();
    }

    /**
     * Copies the four strings from the fragment arguments. If there are no arguments, every field
     * stays null.
     */
    public void getIntentData() {
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname = bundle.getString("lastname");
            relationship = bundle.getString("relationship");
        }
    }

    /**
     * Fetches the stored mobile numbers for barcode and relationship by posting to
     * checkfnmmobileno. It then shows a masked form of the matching number, with a progress dialog
     * over the screen until the reply or error comes back.
     */
    public void getMobileDetails() {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common + "checkfnmmobileno/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    JSONObject JSON = new JSONObject(response);
                    // The reply is an object whose response array holds rows with f_mobile and
                    // m_mobile. An empty array shows an error toast instead of a number.
                    JSONArray json = JSON.getJSONArray("response");
                    if (json.length() > 0) {
                        // If several rows come back, each one overwrites the label and
                        // finalMobileNo, so the last row wins.
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject c = json.getJSONObject(i);
                            String f_mobile = c.getString("f_mobile");
                            String m_mobile = c.getString("m_mobile");

                            // Mother selects m_mobile; any other relationship value falls through
                            // to f_mobile.
                            if (relationship.equals("Mother")) {

                                // Keeps only the last four characters: for 9876543210 the label
                                // reads XXXXXX3210.
                                String lastFourDigits = m_mobile.substring(m_mobile.length() - 4, m_mobile.length());
                                tv_mobile.setText("Your mobile number : XXXXXX" + lastFourDigits);

                                finalMobileNo = m_mobile;
                            } else {
                                String lastFourDigits = f_mobile.substring(f_mobile.length() - 4, f_mobile.length());
                                tv_mobile.setText("Your mobile number : XXXXXX" + lastFourDigits);

                                finalMobileNo = f_mobile;
                            }
                        }


                    } else {
                        Toast.makeText(getActivity(), "Error getting Mobile No", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply, or a missing key in a row, ends up here and shows the
                    // generic toast.
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server failure also shows the generic toast. The progress dialog is
                // dismissed on both paths.
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code", barcode);
                params.put("relsp", relationship);
                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Posts the barcode, the number typed in et_mobile and the relationship to
     * checkparentmobileno. The server answers with a response code and an otpid.
     */
    public void sendOtp() {
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common + "checkparentmobileno/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                Log.d("otpppp", barcode + "build/generated/source/buildConfig" + et_mobile.getText().toString() + "....." + relationship);
                progressDialog.dismiss();
                // The fragment may be detached by the time the reply arrives. Returning here
                // avoids touching getActivity or the fragment manager while the fragment is
                // detached.
                if (!isAdded()) return;
                try {
                    JSONObject obj = new JSONObject(response);

                    String responseNumber = obj.getString("response");
                    String otpid = obj.getString("otpid");


                    // Only the string "1" counts as a match. Any other value is treated as a wrong
                    // number, and the user stays on this screen.
                    if (responseNumber.equals("1")) {
                        SignupOtpVerificationFragment fragment = new SignupOtpVerificationFragment();
                        // moveToFragment forwards finalMobileNo as mobileno, not the text typed
                        // into et_mobile.
                        moveToFragment(fragment, barcode, firstname, lastname, responseNumber, otpid);
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Correct Mobile No.", Toast.LENGTH_SHORT).show();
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
                params.put("mobno", et_mobile.getText().toString());
                params.put("rels", relationship);
                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Adds the OTP fragment over the whole content area and hides this one instead of replacing
     * it. Back then pops the transaction and shows this screen again with its fields intact.
     */
    private void moveToFragment(Fragment fragment, String barcode, String firstname, String lastname, String response, String otpid) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Putting the transaction on the back stack is what lets Back undo both the add and the
        // hide.
        fragmentTransaction.addToBackStack("xyz");
        fragmentTransaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putString("firstname", firstname);
        bundle.putString("lastname", lastname);
        bundle.putString("relationship", relationship);
        bundle.putString("mobileno", finalMobileNo);
        bundle.putString("response", response);
        bundle.putString("otpid", otpid);
        // With changemobile and sentnewotp set to "no", the OTP screen takes its original-OTP
        // path: it shows the OTP ID and calls verifyOtp.
        bundle.putString("changemobile", "no");
        bundle.putString("sentnewotp", "no");

        fragment.setArguments(bundle);
        fragmentTransaction.add(android.R.id.content, fragment);
        // commitAllowingStateLoss lets this run from a network callback even after the activity
        // has saved its state; the cost is that the transaction can be lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Same add-and-hide pattern as moveToFragment, but it passes no mobile or OTP data, sets
     * changemobile to "yes" and uses a plain commit.
     */
    private void moveToFragmentToChangeMobile(Fragment fragment, String barcode, String firstname, String lastname, String relationship) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("xyz");
        fragmentTransaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putString("firstname", firstname);
        bundle.putString("lastname", lastname);
        bundle.putString("relationship", relationship);
        bundle.putString("changemobile", "yes");
        fragment.setArguments(bundle);
        fragmentTransaction.add(android.R.id.content, fragment);
        fragmentTransaction.commit();
    }
}
