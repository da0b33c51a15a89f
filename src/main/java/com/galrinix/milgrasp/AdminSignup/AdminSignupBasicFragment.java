/*
 * Collects an admin's basic personal details on one page of a signup flow and posts them to a
 * server. NewInstance packs the username and password into the fragment's arguments, and
 * onCreateView reads them back, binds the form widgets, fills the spinners from fixed arrays, and
 * wires a date picker and a save button. The save button runs a chain of empty-field checks and a
 * 10-character mobile length check before calling saveBasicInfo. saveBasicInfo sends a form POST
 * through the shared Volley queue and, on a success reply, moves the hosting AdminSignup pager to
 * index 1. openUsernamePopup asks for a username in a modal dialog and hands it to
 * saveUserForFirstTime, which posts only that name.
 */
package com.galrinix.milgrasp.AdminSignup;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonString;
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

/**
 * A form fragment whose widget references are set in onCreateView and read again when a request
 * body is built, so both request methods rely on onCreateView having run first.
 */
public class AdminSignupBasicFragment extends Fragment {
    Button btn_save_basic;
    /**
     * These text inputs are read at send time inside getParams, so the body holds whatever the
     * user has typed at that moment.
     */
    private EditText firs, midd, last, dobb, moth, lang, plac, pema, pmob, cadd, padd, hlan;
    private Spinner sp_gender, sp_nationality, sp_religion, sp_marital_status, sp_blood_group;
    /**
     * The spinner choices come from these arrays, and the selected string is sent unchanged, so
     * editing a label here changes the value the server receives.
     */
    String[] sp_gender_list = {"Male", "Female", "Transgender"};
    String[] sp_nationality_list = {"Indian"};
    String[] sp_religion_list = {"Hindu", "Muslim", "Jain", "Christian", "Sikh", "Other"};
    String[] sp_marital_status_list = {"Single", "Married", "Separated", "Divorced", "Widowed", "Other"};
    String[] sp_blood_group_list = {"A+", "O+", "B+", "AB+", "A-", "O-", "B-", "AB-", "Other"};
    /**
     * Reset to today's date on every tap of the date field and used as the picker's starting date.
     * The month is zero-based, as Calendar.MONTH returns it.
     */
    int mYear, mMonth, mDay;
    /**
     * Filled from the argument bundle in onCreateView. The username is then put into every request
     * body.
     */
    String username, password;

    /**
     * The framework needs an empty public constructor to recreate a fragment, so data is passed
     * through arguments instead of constructor parameters.
     */
    public AdminSignupBasicFragment() {
    }

    /**
     * Storing the values in the argument Bundle lets them survive the fragment being destroyed and
     * rebuilt, unlike plain fields set from outside.
     */
    public static AdminSignupBasicFragment NewInstance(String username, String password) {
        AdminSignupBasicFragment adminSignupBasicFragment = new AdminSignupBasicFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("password", password);
        adminSignupBasicFragment.setArguments(args);
        return adminSignupBasicFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_signup_basic_fragment, container, false);
        // Arguments are absent when the fragment is built with the bare constructor, and then
        // username and password keep their previous values, which are null on a fresh instance.
        Bundle ArgumentData = getArguments();
        if (ArgumentData != null) {
            username = ArgumentData.getString("username");
            password = ArgumentData.getString("password");
        }
        // Keeps the soft keyboard from popping up when the page opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        btn_save_basic = (Button) view.findViewById(R.id.btn_save_basic);
        sp_gender = (Spinner) view.findViewById(R.id.sp_gender);
        sp_nationality = (Spinner) view.findViewById(R.id.sp_nationality);
        sp_religion = (Spinner) view.findViewById(R.id.sp_religion);
        sp_marital_status = (Spinner) view.findViewById(R.id.sp_marital_status);
        sp_blood_group = (Spinner) view.findViewById(R.id.sp_blood_group);
        firs = (EditText) view.findViewById(R.id.firs);
        midd = (EditText) view.findViewById(R.id.midd);
        last = (EditText) view.findViewById(R.id.last);
        moth = (EditText) view.findViewById(R.id.moth);
        lang = (EditText) view.findViewById(R.id.lang);
        dobb = (EditText) view.findViewById(R.id.dobb);
        plac = (EditText) view.findViewById(R.id.plac);
        pema = (EditText) view.findViewById(R.id.pema);
        pmob = (EditText) view.findViewById(R.id.pmob);
        cadd = (EditText) view.findViewById(R.id.cadd);
        padd = (EditText) view.findViewById(R.id.padd);
        hlan = (EditText) view.findViewById(R.id.hlan);

        // Tapping the birth-date field opens a picker, so the date text is produced by
        // CommonDate.formatDate rather than typed.
        dobb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // DatePickerDialog uses the same zero-based month as Calendar, so January arrives
                // as 0. monthOfYear is passed to formatDate as received.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String datee =CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                dobb.setText(datee);

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // Each spinner gets its own adapter over its array. The dropdown layout applies only to
        // the opened list; the closed spinner uses simple_spinner_item.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sp_gender_list);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_gender.setAdapter(adapter2);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sp_religion_list);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_religion.setAdapter(adapter3);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sp_marital_status_list);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_marital_status.setAdapter(adapter4);

        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sp_blood_group_list);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_blood_group.setAdapter(adapter5);
        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sp_nationality_list);
        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_nationality.setAdapter(adapter6);

        btn_save_basic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops before any validation when the argument bundle supplied an empty username.
                if (username.equals("")) {
                    Toast.makeText(getActivity(), "No Username Found, Please try again !", Toast.LENGTH_SHORT).show();
                } else {
                    // The checks are nested, so each one must pass before the next runs. Their
                    // order decides which field is flagged first, and saveBasicInfo is reached
                    // only when all pass.
                    if (!CommonValidation.isEdittextEmpty(firs, getActivity())) {
                        if (!CommonValidation.isEdittextEmpty(midd, getActivity())) {
                            if (!CommonValidation.isEdittextEmpty(last, getActivity())) {
                                if (!CommonValidation.isEdittextEmpty(dobb, getActivity())) {
                                    if (!CommonValidation.isEdittextEmpty(pema, getActivity())) {
                                        if (!CommonValidation.isEdittextEmpty(pmob, getActivity())) {
                                            if (!CommonValidation.isEdittextEmpty(cadd, getActivity())) {
                                                if (!CommonValidation.isEdittextEmpty(pema, getActivity())) {
                                                    // Counts characters, not digits. Nine characters
                                                    // fail, and any ten characters pass, including
                                                    // letters or a space if the input allows them.
                                                    if (pmob.getText().toString().length() != 10) {
                                                        Toast.makeText(getActivity(), "Mobile No should be of 10 digits", Toast.LENGTH_SHORT).show();
                                                        CommonValidation.showErrorToEdittext(getActivity(), pmob, "Mobile No should be of 10 digits");
                                                    } else {
                                                        saveBasicInfo(username);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
        });

        return view;
    }

    /**
     * Prompts for a username in a dialog that the back key and outside taps cannot close. Ok sends
     * the text, and Cancel finishes the whole host activity.
     */
    public void openUsernamePopup() {
        AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // Inflated with a null root because the dialog supplies the parent when setView attaches
        // it.
        final View textEntryView = factory.inflate(R.layout.signup_username_popup, null);
        final EditText et_username = (EditText) textEntryView.findViewById(R.id.username);
        alertDialogbuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Enter Username").setView(textEntryView).setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The text is sent as typed, with no empty or format check.
                        saveUserForFirstTime(et_username.getText().toString());
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                getActivity().finish();
                            }
                        });
        alertDialogbuilder.setCancelable(false);
        alertDialogbuilder.show();
    }

    /**
     * Registers a username with the server. The request runs asynchronously, and the method
     * returns as soon as it is queued.
     */
    public void saveUserForFirstTime(final String username) {
        // The full endpoint is the per-install subdomain followed by the common API path and this
        // suffix.
        String URL = AppConfig.mobile_common_api + "storeUserForFirsttime/";
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        // Not cancelable, so it blocks input until one of the two callbacks below dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Saving user details ...");
        pDialog.setCancelable(false);
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The reply must be JSON with a boolean "error". A missing key or non-JSON
                    // text throws JSONException and ends in the catch below.
                    boolean error_status = jObj.getBoolean("error");
                    if (!error_status) {
                        Toast.makeText(getActivity(), "Saved for first time !", Toast.LENGTH_LONG).show();
                        // Throws JSONException, which is handled below, when the success reply has
                        // no "id" key.
                        jObj.getString("id");
                    } else {
                        // Server-reported failures are only logged, and the user sees no message
                        // for them.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    // Reached for malformed replies, including a success reply without an id.
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                // Covers transport failures such as timeouts or non-2xx responses, which Volley
                // reports here instead of in onResponse.
                CommonToast.somethingWentWrong(getActivity());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map form-encoded as the POST body when the request is
                // dispatched.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                return params;
            }
        };
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(getActivity()).getRequestQueue().add(strReq);
    }

    /**
     * Posts every field of the form. On success it advances the signup pager; on a server error or
     * bad reply it stays on this page.
     */
    public void saveBasicInfo(final String username) {
        // The endpoint is built like the one in saveUserForFirstTime, but with a different suffix.
        String URL = AppConfig.mobile_common_api + "sigupUserBasic/";
        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Saving user details ...");
        pDialog.setCancelable(false);
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error_status = jObj.getBoolean("error");
                    if (!error_status) {
                        // The reply can arrive after the fragment has been detached, when
                        // getActivity returns null. Returning here avoids the toast and the cast
                        // below.
                        if (getActivity() == null) {
                            return;
                        }
                        // After the toast, the host is cast to AdminSignup and its pager is moved
                        // to index 1 with a scroll animation. This requires the fragment to be
                        // hosted by that activity.
                        Toast.makeText(getActivity(), "Basic Information Saved successfully !", Toast.LENGTH_LONG).show();
                        ((AdminSignup)getActivity()).setCurrentItem(1,true);
                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        // As with the first-time save, the server's error message is logged
                        // without notifying the user.
                        Log.d(CommonString.tagerror, "" + errorMsg);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Called when the request is dispatched, so the widget values are read at that
                // point rather than when the button was pressed.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("firstname", firs.getText().toString());
                params.put("middlename", midd.getText().toString());
                params.put("lastname", last.getText().toString());
                // getSelectedItem returns the array string shown in the spinner, such as "Male" or
                // "AB-".
                params.put("gender", sp_gender.getSelectedItem().toString());
                params.put("nationality", sp_nationality.getSelectedItem().toString());
                params.put("religion", sp_religion.getSelectedItem().toString());
                params.put("maritalstatus", sp_marital_status.getSelectedItem().toString());
                params.put("mothertongue", moth.getText().toString());
                params.put("languageknown", lang.getText().toString());
                params.put("bloodgroup", sp_blood_group.getSelectedItem().toString());
                // Sends the date in whatever text form formatDate produced or the field holds.
                params.put("dateofbirth", dobb.getText().toString());
                params.put("placeofbirth", plac.getText().toString());
                params.put("personalemailid", pema.getText().toString());
                params.put("personalmobileno", pmob.getText().toString());
                params.put("currentaddress", cadd.getText().toString());
                params.put("permanentaddress", padd.getText().toString());
                params.put("homelandline", hlan.getText().toString());
                params.put("username", username);
                return params;
            }
        };
        // Returns at once. Volley calls the listeners above later on the main thread.
        VolleySingleton.getInstance(getActivity()).getRequestQueue().add(strReq);
    }
}
