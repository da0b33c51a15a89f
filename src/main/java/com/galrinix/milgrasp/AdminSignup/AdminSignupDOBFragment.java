package com.galrinix.milgrasp.AdminSignup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The staff sign-up step that asks for the date of birth on record. With the record's "dob" (and
 * "oldusername", "setpwd") from the barcode check it compares here; with only the "barcode" it asks
 * the school (Common checkstaffdob/ , which answers the username and whether a password is set).
 * A match goes on to choosing the username and password (AdminPreSignup).
 */
public class AdminSignupDOBFragment extends Fragment {

    private EditText et_dob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_signup_dob, container, false);
        et_dob = view.findViewById(R.id.et_dob);
        et_dob.setFocusable(false);
        et_dob.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                    et_dob.setText(CommonDate.formatDate(day, month, year)),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> verify());
        return view;
    }

    private String argument(String key) {
        return getArguments() == null ? "" : CommonValidation.getNonNullStringCustom(getArguments().getString(key), "");
    }

    private void verify() {
        String dob = et_dob.getText().toString().trim();
        if (dob.isEmpty()) {
            et_dob.setError("Select the date of birth");
            return;
        }
        if (!argument("dob").isEmpty()) {
            if (argument("dob").equals(dob)) {
                next(argument("oldusername"), argument("setpwd"));
            } else {
                CommonDialogs.showErrorDialog(getActivity(), "Error", "The date of birth does not match our records.");
            }
            return;
        }
        checkWithSchool(dob);
    }

    private void checkWithSchool(final String dob) {
        StringRequest request = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(getActivity()) + AppConfig.rest_api_common + "checkstaffdob/",
                response -> {
                    try {
                        JSONObject reply = new JSONObject(response);
                        if (reply.getBoolean("error")) {
                            CommonDialogs.showErrorDialog(getActivity(), "Error", reply.optString("error_msg", "The date of birth does not match our records."));
                        } else {
                            next(reply.optString("username"), reply.optString("setpwd"));
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(getActivity());
                    }
                },
                error -> CommonToast.somethingWentWrong(getActivity())) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("barcode", argument("barcode"));
                params.put("dob", dob);
                params.put("signupof", argument("signupof"));
                return params;
            }
        };
        AppController.getInstance(getActivity()).addToRequestQueue(request, "AdminSignupDOBFragment");
    }

    private void next(String oldusername, String setpwd) {
        Intent intent = new Intent(getActivity(), AdminPreSignup.class);
        intent.putExtra("oldusername", oldusername);
        intent.putExtra("setpwd", setpwd);
        startActivity(intent);
    }
}
