/*
 * Collects a date of birth and a number typed into et_aadhar, then posts them with values from the
 * fragment's arguments to one of two server endpoints, picked by the "changemobile" argument.
 * getIntentData fills the bundle fields inside onCreateView, and the submit button can only call
 * init after that, so barcode, relationship and changemobile are set by the time they are read.
 * When the reply's "error" flag is false, the next fragment is added over android.R.id.content and
 * this one is hidden, with values passed on in a new bundle. Otherwise a toast is shown. With no
 * network, a dialog offers a retry that calls init again.
 */
package com.galrinix.milgrasp.EndUserSignup;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupSelfInfoVerificationFragment extends Fragment {

    Button btnSubmit;
    EditText et_aadhar, et_dob;
    /**
     * Re-entry guard for onTextChanged: its own setText fires the watcher again at once, and this
     * flag makes that nested call do nothing.
     */
    private boolean mInEdit;
    /**
     * Starting date for the date picker, refilled with today's date on every click, so the picker
     * never reopens on the date picked before.
     */
    int mYear, mMonth, mDay;

    String barcode;
    String firstname;
    String lastname;
    String relationship;
    String changemobile;

    /**
     * Both requests are tagged with SignupStepper's simple class name in the shared Volley queue,
     * so the two are grouped under the same tag.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView is non-null here because onCreateView has already returned the inflated view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.fragment_signup_self_info_verification,container,false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnSubmit= v.findViewById(R.id.btnSubmit);
        et_dob= v.findViewById(R.id.et_dob);
        et_aadhar= v.findViewById(R.id.et_aadhar);


        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the same form DatePickerDialog takes, so
                // no adjustment is needed.
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear arrives zero-based and is passed to
                                // CommonDate.formatDate unchanged.
                                final String pickedBirthDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                et_dob.setText(pickedBirthDate);
                            }
                        }, mYear, mMonth, mDay);
                datepickerdialog.show();
            }
        });

        et_aadhar.addTextChangedListener(new TextWatcher() {

            // Text length captured in beforeTextChanged, so afterTextChanged can tell growth from
            // deletion. A dash is appended only when the text has just grown to exactly four
            // characters, not when it shrinks back to four.
            int len = 0;
            @Override
            public void afterTextChanged(Editable s) {
                String str = et_aadhar.getText().toString();
                if ((str.length() == 4) && (len < str.length())) {
                    et_aadhar.append("-");
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = et_aadhar.getText().toString().length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips dashes and spaces, then puts a dash after every full group of four
                // digits: "12345678" becomes "1234-5678-". setText inside this block fires the
                // watcher again, and mInEdit makes that nested pass skip.
                if (!mInEdit) {
                    mInEdit = true;
                    String value = s.toString();
                    value = value.replaceAll("[- ]", "");
                    value = value.replaceAll("\\d{4}", "$0-");
                    // On deletion (fewer chars inserted than removed), a trailing dash is dropped
                    // so backspace is not undone. Deleting "5" from "1234-5" leaves "1234-", which
                    // strips to "1234", regroups to "1234-", and is trimmed to "1234".
                    if (before > count) {
                        if (value.endsWith(String.valueOf("-".charAt(0)))) {
                            value = value.substring(0, value.length() - 1);
                        }
                    }
                    et_aadhar.setText(value);
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // rebuilt text.
                    et_aadhar.setSelection(et_aadhar.length());
                    mInEdit = false;
                }
            }
        });

        getIntentData();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits, so et_aadhar is checked only when et_dob passes. A
                // request goes out only when both fields are non-empty.
                if (!CommonValidation.isEdittextEmpty(et_dob, getActivity()) && !CommonValidation.isEdittextEmpty(et_aadhar, getActivity())) {
                    init();
                }
            }
        });

        return v;
    }

    public void init() {
        boolean isInternetAvailable = CommonInternetChecker.isOnline(getActivity());

        if (isInternetAvailable) {
            // The match is exact and case-sensitive, so only "yes" leads to changeMobile and any
            // other value goes to verifyDetails. changemobile must be non-null here, since equals
            // is called on it.
            if(changemobile.equals("yes")) {
                changeMobile();
            } else {
                verifyDetails();
            }
        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed by tapping outside it, so one of the two buttons must be
        // chosen. Retry runs init again, which shows a new dialog if the device is still offline.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setPositiveButton("retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        init();
                    }
                });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void getIntentData(){
        Bundle bundle=this.getArguments();
        // With no arguments all five fields stay null, and a key missing from the bundle also
        // yields null.
        if(bundle!=null) {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname = bundle.getString("lastname");
            relationship = bundle.getString("relationship");
            changemobile = bundle.getString("changemobile");
        }
    }

    /**
     * Posts the same fields as verifyDetails plus an empty "mobno" to updateparentnumber/. On
     * success it opens SignupEnterNewMobileNoFragment with the barcode, names and relationship.
     */
    public void changeMobile() {

        final String burl = CommonSubdomain.getSubdomain(getActivity());

        final ProgressDialog progressDialog= new ProgressDialog(getActivity());
        progressDialog.setMessage("Verifying Information ...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common+"updateparentnumber/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                // The dialog is dismissed before this check so it closes even when the fragment
                // has been detached. After detaching, getActivity would return null, so the method
                // stops here.
                if (!isAdded()) return;
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is absent or not a boolean, and
                    // that lands in the catch below, which shows a generic toast.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        SignupEnterNewMobileNoFragment ldf = new SignupEnterNewMobileNoFragment();
                        moveToFragmentNewMobile(ldf, barcode, firstname, lastname);

                    } else {
                        Toast.makeText(getActivity(), "Please Enter Valid Information", Toast.LENGTH_SHORT).show();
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
                // The toast needs an attached activity, but the progress dialog is dismissed in
                // every case.
                if (isAdded()) CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to  url

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code",barcode);
                params.put("childdob",et_dob.getText().toString());
                // The text is sent exactly as shown, dashes included, for example "1234-5678-".
                params.put("childaadhar",et_aadhar.getText().toString());
                params.put("rels",relationship);
                params.put("mobno","");

                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Posts the entered date and number to checkstudentdobadhr/. On success it reads the "student"
     * object from the reply and opens SignupConfirmDetailsFragment with its fields.
     */
    public void verifyDetails() {

        final String burl = CommonSubdomain.getSubdomain(getActivity());

        final ProgressDialog progressDialog= new ProgressDialog(getActivity());
        progressDialog.setMessage("Verifying Information ...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common+"checkstudentdobadhr/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                if (!isAdded()) return;
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        JSONObject currentObj = jObj.getJSONObject("student");
                        Gson gson=new Gson();
                        // The same "student" object is used twice: Gson maps it into
                        // SignupConfirmDetailsData for the Serializable bundle entry, and
                        // getString below pulls single fields. getString throws JSONException if a
                        // key is missing, which falls into the catch.
                        SignupConfirmDetailsData studentdetails= gson.fromJson(String.valueOf(currentObj),SignupConfirmDetailsData.class);

                        String fname = currentObj.getString("firstname");
                        String lname = currentObj.getString("lastname");
                        String classdiv = currentObj.getString("class");
                        String birthdate = currentObj.getString("birthdate");
                        String grno = currentObj.getString("grno");
                        // s_pic is joined directly onto the base address from CommonSubdomain,
                        // making the full picture URL.
                        String pic = burl + currentObj.getString("s_pic");

                        SignupConfirmDetailsFragment ldf = new SignupConfirmDetailsFragment();
                        moveToFragment(ldf, barcode, fname, lname, classdiv, birthdate, grno, pic, studentdetails);

                    }  else {
                         Toast.makeText(getActivity(), "Please Enter Valid Information", Toast.LENGTH_SHORT).show();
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
                // Posting parameters to  url

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code",barcode);
                params.put("childdob",et_dob.getText().toString());
                params.put("childaadhar",et_aadhar.getText().toString());
                params.put("rels",relationship);

                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(strReq, REQUEST_TAG);
    }

    private void moveToFragment(Fragment fragment, String onecode, String firstname, String lastname, String classdiv, String birthdate, String grnnumber, String studentpic,SignupConfirmDetailsData studentdetails) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The fragment is added over android.R.id.content rather than replacing this one, and this
        // one is only hidden. Popping the back stack therefore shows this fragment again with its
        // typed values still in place.
        fragmentTransaction.addToBackStack("xyz");
        fragmentTransaction.hide(this);
        Bundle bundle=new Bundle();
        bundle.putString("barcode", onecode);
        bundle.putString("firstname", firstname);
        bundle.putString("lastname", lastname);
        // relationship comes from this fragment's field, not from a parameter.
        bundle.putString("relationship", relationship);
        bundle.putString("classdiv",classdiv);
        bundle.putString("birthdate",birthdate);
        bundle.putString("grno",grnnumber);
        bundle.putString("pic",studentpic);
        // putSerializable means SignupConfirmDetailsData must implement Serializable.
        bundle.putSerializable("data",studentdetails);
        fragment.setArguments(bundle);
        fragmentTransaction.add(android.R.id.content, fragment);
        // Runs from an asynchronous network callback that may arrive after the activity has saved
        // its state. commit would throw in that case, while commitAllowingStateLoss does not.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same hide-and-add pattern as moveToFragment, but it passes only barcode, names and
     * relationship.
     */
    private void moveToFragmentNewMobile(Fragment fragment, String onecode, String firstname, String lastname) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("xyz");
        fragmentTransaction.hide(this);
        Bundle bundle=new Bundle();
        bundle.putString("barcode", onecode);
        bundle.putString("firstname", firstname);
        bundle.putString("lastname", lastname);
        bundle.putString("relationship", relationship);
        fragment.setArguments(bundle);
        fragmentTransaction.add(android.R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


}
