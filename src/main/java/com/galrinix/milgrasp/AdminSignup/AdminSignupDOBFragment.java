/*
 * Checks a date of birth entered through a date picker and routes the sign-up on from there. The
 * staff branch compares the entry with the date passed in. On a match it starts the next activity
 * and closes the current one without any request. Other sign-ups post the barcode, date and
 * relationship with Volley. A positive answer carries the student's names into
 * SignupMobileVerificationFragment, which is stacked over this fragment so Back returns to it.
 */
package com.galrinix.milgrasp.AdminSignup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.EndUserSignup.SignupMobileVerificationFragment;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up step that proves the barcode is the user's by a date of birth. Arguments: "barcode",
 * "signupof" ("admin" for staff, else the relationship chosen), for staff also "oldusername",
 * "dob" (the one on record) and "setpwd". Staff whose date matches go on to choose a username and
 * password (AdminPreSignup); a parent or student has the child's date checked by the school
 * (Common/checkstudentdobadhr/) and goes on to the mobile-number step.
 */
public class AdminSignupDOBFragment extends Fragment {

    /**
     * The Volley request is queued under this tag.
     */
    private static final String REQUEST_TAG = "AdminSignupDOBFragment";

    EditText et_dob;
    /**
     * Copied from the arguments in onCreateView; they stay null when the fragment has no
     * arguments.
     */
    String barcode, signupof, oldusername, dob, setpwd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_signup_dob, container, false);
        Bundle args = getArguments();
        if (args != null) {
            barcode = args.getString("barcode");
            // When arguments exist, an absent "signupof" becomes "" and so takes the non-staff
            // path.
            signupof = CommonValidation.getNonNullStringCustom(args.getString("signupof"), "");
            oldusername = args.getString("oldusername");
            dob = args.getString("dob");
            setpwd = args.getString("setpwd");
        }
        et_dob = view.findViewById(R.id.et_dob);
        // The picker writes the chosen date into et_dob. That text is exactly what both branches
        // compare or send.
        CommonDate.setDatePicker(getActivity(), et_dob);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> {
            // Nothing happens until a date is entered.
            if (CommonValidation.isEdittextEmpty(et_dob, getActivity())) {
                return;
            }
            // The staff check is local, so it runs without the connection test that the other
            // branch needs.
            if (signupof.equals("admin")) {
                checkStaffDob();
            } else if (CommonInternetChecker.isOnline(getActivity())) {
                checkChildDob();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(getActivity());
            }
        });
        return view;
    }

    private void checkStaffDob() {
        // Plain string equality: the picked date must be written exactly as the record's "dob" is,
        // with no trimming or date parsing. A null dob never matches.
        if (!et_dob.getText().toString().equals(dob)) {
            CommonValidation.showErrorToEdittext(getActivity(), et_dob, "Date of birth does not match our records");
            return;
        }
        Intent intent = new Intent(getActivity(), AdminPreSignup.class);
        intent.putExtra("oldusername", oldusername);
        // A missing setpwd is passed on as "0".
        intent.putExtra("setpwd", CommonValidation.getNonNullStringCustom(setpwd, "0"));
        startActivity(intent);
        // Finishing the host activity keeps Back from returning to the sign-up steps.
        getActivity().finish();
    }

    private void checkChildDob() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Verifying Information ...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(getActivity()) + AppConfig.rest_api_common + "checkstudentdobadhr/", response -> {
            // Dismissed before the isAdded check, so the dialog never outlives the request even
            // when the user has left the fragment.
            progressDialog.dismiss();
            // A reply that arrives after the fragment is detached is dropped, since getActivity
            // would then be null.
            if (!isAdded()) return;
            try {
                JSONObject jObj = new JSONObject(response);
                // A missing "error", "student", "firstname" or "lastname" key throws
                // JSONException, and the user sees the generic error instead.
                if (!jObj.getBoolean("error")) {
                    JSONObject student = jObj.getJSONObject("student");
                    moveToMobileVerification(student.getString("firstname"), student.getString("lastname"));
                } else {
                    Toast.makeText(getActivity(), "Please Enter Valid Information", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonToast.somethingWentWrong(getActivity());
            }
        }, error -> {
            progressDialog.dismiss();
            if (isAdded()) CommonToast.somethingWentWrong(getActivity());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("code", barcode);
                params.put("childdob", et_dob.getText().toString());
                // An empty identity number is sent, so the date alone identifies the child.
                params.put("childaadhar", "");
                // The relationship the user picked goes to the server as rels.
                params.put("rels", signupof);
                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, REQUEST_TAG);
    }

    private void moveToMobileVerification(String firstname, String lastname) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // This back-stack entry works with hide instead of replace. Back pops the mobile step and
        // shows this fragment with its date still entered.
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putString("firstname", firstname);
        bundle.putString("lastname", lastname);
        bundle.putString("relationship", signupof);
        bundle.putString("changemobile", "no");
        Fragment fragment = new SignupMobileVerificationFragment();
        fragment.setArguments(bundle);
        transaction.add(android.R.id.content, fragment);
        // commitAllowingStateLoss avoids an IllegalStateException when the reply arrives after the
        // activity saved its state. The cost is that this transaction is not restored.
        transaction.commitAllowingStateLoss();
    }
}
