/*
 * Entry step of signup: the user types or scans a barcode, and the fragment posts it to the
 * checkbarcode endpoint. School details stored in SQLite decide whether the school logo is shown.
 * A reply with valid true opens SignupBarcodeInfoFragment with the barcode owner's names. A reply
 * with valid false walks the result array and shows an already-used or restricted dialog, or opens
 * AdminSignupDOBFragment; an empty array shows an invalid-barcode toast. Offline attempts go
 * through a retry dialog that re-enters init.
 */
package com.galrinix.milgrasp.EndUserSignup;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.AdminSignup.AdminSignupDOBFragment;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.OpenVideoActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupMainFragment extends Fragment {

    /**
     * Shared with the other signup fragments, which use the same SignupStepper-based tag.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    Button btnSubmit;
    EditText et_barcode;
    LinearLayout lin_video;
    TextInputLayout layoutBarcode;
    SchoolSQLiteHandler schoolSQLiteHandler;

    /**
     * Start empty so the white-labeling check below has a value even when the map lacks the key.
     */
    String school_logo = "";
    String school_white_labeling = "";
    ImageView img_logo;
    ImageView image_logo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(),0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_signup_main, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        et_barcode = view.findViewById(R.id.et_barcode);
        img_logo = view.findViewById(R.id.img_logo);
        lin_video = view.findViewById(R.id.lin_video);
        layoutBarcode = view.findViewById(R.id.layout_barcode);

        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());
        Map<String, String> map = schoolSQLiteHandler.getSchoolDetails();

        // Keys are matched ignoring case. If the map holds two keys that differ only in case, the
        // one iterated last wins.
        for(String key: map.keySet())
        {
            String value = map.get(key);
            if (key.equalsIgnoreCase("logo"))
            {
                school_logo = value;
            }
            else if (key.equalsIgnoreCase("school_white_labeling")){
                school_white_labeling = value;
            }
        }

        // The map can hold a null value for the key; resetting it avoids a NullPointerException in
        // equalsIgnoreCase.
        if (school_white_labeling == null) {
            school_white_labeling = "";
        }

        // Only the value "1" loads the school logo, at 60 by 100. Any other value leaves img_logo
        // as the layout defines it.
        if (school_white_labeling.equalsIgnoreCase("1")) {
            CommonPicasso.showImageWithPicasso(getContext(),img_logo,school_logo,60,100,CommonPicasso.logo);
        }


        lin_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OpenVideoActivity.class);
                // The "sign_up" feature value is passed to OpenVideoActivity under the key
                // "feature".
                intent.putExtra("feature","sign_up");
                startActivity(intent);
            }
        });

        // The end icon of the barcode field starts the scanner activity. Request code 54 must
        // match the check in onActivityResult.
        layoutBarcode.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LoginSignupBarcode.class);
                startActivityForResult(i, 54);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!CommonValidation.isEdittextEmpty(et_barcode,getActivity())){
                    init();
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results that are cancelled or carry another request code, and results without a
        // "barcoderesult" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 54) {
                if (data.hasExtra("barcoderesult")) {
                    String edtText = data.getExtras().getString("barcoderesult");
                    if (edtText != null)
                    {
                        // A scanned code is put into the field and submitted at once, going
                        // through the same validation and init as the button.
                        et_barcode.setText(edtText);
                        if(!CommonValidation.isEdittextEmpty(et_barcode,getActivity())){
                            init();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the submit button, the scan result and the dialog's retry button, so connectivity
     * is checked on every attempt.
     */
    public void init(){
        if(CommonInternetChecker.isOnline(getActivity()))
        {
            getDetails();
        }
        else{
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * Not cancelable. Retry re-runs init, which may show this dialog again if the device is still
     * offline.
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
    public void getDetails() {

            String schoolSubdomain = CommonSubdomain.getSubdomain(getActivity());
            final ProgressDialog progressDialog;
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Fetching Information ...");
            progressDialog.show();
            String url = schoolSubdomain+AppConfig.rest_api_common+"checkbarcode/";

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("Json Data", "Json Response: " + response.toString());
                    // Parsing json
                    progressDialog.dismiss();
                    // Stops here once the fragment is detached, because the steps below need
                    // getActivity and the fragment manager.
                    if (!isAdded()) return;
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean valid = jObj.getBoolean("valid");
                        // "result" is read before branching on valid, so a reply without it goes
                        // to the catch block even when valid is true.
                        JSONArray result = jObj.getJSONArray("result");
                        if(valid){
                            // For a valid barcode, the owner's barcode and names come from the
                            // "row" object, not from the result array.
                            JSONObject jObject = jObj.getJSONObject("row");
                            // parsing output json
                            String parentbarcode = jObject.getString("barcode");
                            String firstname = jObject.getString("firstname");
                            String lastname = jObject.getString("lastname");

                            SignupBarcodeInfoFragment signupBarcodeInfoFragment = new SignupBarcodeInfoFragment();
                            moveToFragment(signupBarcodeInfoFragment,parentbarcode,firstname,lastname);
                        }
                        else{

                            if(result.length()>0)
                            {
                                // Each entry is handled in turn with no early exit, so with two
                                // entries each one can show its own dialog or push its own
                                // fragment.
                                for(int i=0;i<result.length();i++){
                                    JSONObject jresult = result.getJSONObject(i);
                                    String barcode = jresult.getString("barcode");
                                    String username = jresult.getString("username");
                                    String usertype = jresult.getString("usertype");
                                    String dob = jresult.getString("dob");
                                    String setpwd = jresult.getString("setpwd");
                                    String appuser = jresult.getString("appuser");

                                    // Only the exact string "1" counts as a password already set.
                                    if(setpwd.equals("1")){
                                        CommonDialogs.showWithOneButtonOnRight(getActivity(), "This barcode has been already used for Signup !", "Please try to login or try your correct barcode.");
                                    }
                                    else {
                                        // A substring test: "0" and "10" both match and block
                                        // signup, while "1" passes to the DOB step.
                                        if(appuser.contains("0")) {
                                            CommonDialogs.showWithOneButtonOnRight(getActivity(), "Error", "Signup is restricted for \"Non-app user category\" staff members.");

                                        } else {
                                            AdminSignupDOBFragment adminSignupDOBFragment = new AdminSignupDOBFragment();
                                            // The entry's username is passed under the key
                                            // oldusername.
                                            moveToAdminDOBFragment(adminSignupDOBFragment,barcode,username,usertype,dob,setpwd);
                                        }
                                    }
                                }
                            } else {
                                // Reached only when valid is false and the result array is empty.
                                Toast.makeText(getActivity(), "Barcode is Invalid !", Toast.LENGTH_SHORT).show();
                            }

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
                    // Both a toast and a dialog are shown, and only while attached; the progress
                    // dialog is dismissed either way.
                    if (isAdded()) {
                        CommonToast.somethingWentWrong(getActivity());
                        CommonDialogs.showWithOneButtonOnRight(getActivity(),"Error","You have a poor network connectivity or Something went wrong !");
                    }
                    progressDialog.dismiss();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Posting params to the request url
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    // Read when Volley builds the body, so the code is the field's current text.
                    params.put("code", et_barcode.getText().toString());

                    return params;
                }

            };
            // Adding request to request queue
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);

    }

    /**
     * Replaces the contents of R.id.fragment_frame inside this fragment's child manager, tagged
     * with the class's simple name, and adds an unnamed back-stack entry.
     */
    private void moveToFragmentOld(Fragment fragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = childFragmentManager.beginTransaction();

        mFragmentTransaction.replace(R.id.fragment_frame, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();

    }

    /**
     * Hides this fragment and adds the next one over android.R.id.content, so popping the "xyz"
     * entry shows this screen again. commitAllowingStateLoss avoids an exception when the reply
     * arrives after state was saved.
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
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same overlay pattern as moveToFragment. "fromurl" is always "no" and "signupof" is always
     * "admin" here, and the barcode entry's username is sent as oldusername.
     */
    private void moveToAdminDOBFragment(Fragment fragment, String barcode, String oldusername, String usertype, String dob, String setpwd) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode",barcode);
        bundle.putString("oldusername",oldusername);
        bundle.putString("usertype",usertype);
        bundle.putString("dob",dob);
        bundle.putString("setpwd",setpwd);
        bundle.putString("fromurl","no");
        bundle.putString("signupof","admin");

        fragment.setArguments(bundle);
        transaction.add(android.R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }
}
