/*
 * Shows who a scanned barcode belongs to and lets the user pick which relationship they are
 * signing up as, then opens the date-of-birth step. The barcode and owner name arrive in the
 * fragment arguments; the barcode is POSTed to the server, and the returned flags decide which of
 * Self, Father and Mother are added to a spinner behind a "Select Option" placeholder. On submit,
 * the chosen label and the barcode are handed to AdminSignupDOBFragment. The list field is shared
 * between the network callback that fills it and the submit handler that checks it.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.AdminSignup.AdminSignupDOBFragment;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupBarcodeInfoFragment extends Fragment{
    /**
     * Tag for this fragment's Volley request; it is built from SignupStepper's name, not this
     * class's.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    TextView tv_barcode_assigned_to;
    Button btnSubmit;
    String barcode,firstname,lastname,burl;
    private Spinner sp_relationship;
    /**
     * Index 0 always holds the placeholder, added in onCreateView before the request is sent, so
     * its size is one plus the number of relationships still free.
     */
    ArrayList<String> sp_relationship_list=new ArrayList<String>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() already returns the inflated layout whose window
        // token is needed to hide the keyboard.
        super.onActivityCreated(savedInstanceState);
        //for hiding softkeyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0 );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
       final View view=inflater.inflate(R.layout.fragment_signup_barcode_info,container,false);

        //for hiding softkeyboard from initial focus
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Base URL that prefixes the endpoint in getDropdown.
        burl = CommonSubdomain.getSubdomain(getActivity());
        tv_barcode_assigned_to = view.findViewById(R.id.tv_barcode_assigned_to);
        sp_relationship = view.findViewById(R.id.sp_relationship);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // Must run before the next line, which reads firstname and lastname; with no arguments
        // both stay null and the text reads "null null".
        getIntentData();
        tv_barcode_assigned_to.setText("Given barcode is assigned to "+firstname+" "+lastname);
        // Added before getDropdown so the placeholder stays first and is the spinner's default
        // selection.
        sp_relationship_list.add("Select Option");

        // Asynchronous: the spinner has no adapter until the response arrives, so
        // getSelectedItem() returns null until then.
        getDropdown();


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                init();
            }
        });


        return view;
    }

    /**
     * Validates the spinner choice on submit and moves to the next step, or shows a retry dialog
     * when offline.
     */
    public void init(){
        boolean network = CommonInternetChecker.isOnline(getActivity());
        if (network) {
            Object selectedItem = sp_relationship.getSelectedItem();
            // Null until the server response has set the adapter, or when parsing it failed.
            if (selectedItem == null) {
                CommonToast.somethingWentWrong(getActivity());
                return;
            }
            String relationship = selectedItem.toString();

            // Example: if all three flags are true the list is just ["Select Option"], size 1;
            // with only father assigned it is ["Select Option","Self","Mother"], size 3.
            if(sp_relationship_list.size()==1){// size 1 means limit bar code exceeded
                Toast.makeText(getActivity(),"User signup limit exceeded for given Barcode - "+barcode,Toast.LENGTH_SHORT).show();
            }else if (relationship.equals("Select Option")){
               Toast.makeText(getActivity(),"Please select one Relation",Toast.LENGTH_SHORT).show();
                // Opens the dropdown again so the user can pick straight away.
                sp_relationship.performClick();
            } else if (relationship.equals("Self")) {
                 moveToAdminDOBFragment(new AdminSignupDOBFragment(), barcode,sp_relationship.getSelectedItem().toString());
            }else {
                moveToAdminDOBFragment(new AdminSignupDOBFragment(), barcode,sp_relationship.getSelectedItem().toString());
            }

        } else {
            showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * Not cancelable by tapping outside; "retry" calls init again, which shows this dialog again
     * while still offline, so it repeats until online or "Cancel".
     */
    public void showNetworkErrorDialog(final Context mContext) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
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

        AlertDialog alert11 = builder.create();

        alert11.show();
    }

    /**
     * Keys absent from the bundle leave the matching field null.
     */
    public void getIntentData(){
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname = bundle.getString("lastname");
        }
    }

    /**
     * Sends the barcode to the server and fills the relationship spinner from its reply, with a
     * progress dialog shown until either callback runs.
     */
    public void getDropdown() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getparentconnectdetails/", new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                Log.d("Json Data", "Json Response: " + data.toString());
                progressDialog.dismiss();

                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // getBoolean throws JSONException if a key is missing or not a boolean; that
                    // is caught below and the spinner keeps no adapter.
                    boolean isSelfAssigned = jsonObj.getBoolean("selfassigned");
                    boolean isFatherAssigned = jsonObj.getBoolean("fatherassigned");
                    boolean isMotherAssigned = jsonObj.getBoolean("motherassigned");
                    // A relationship is offered only while the server reports it as not yet
                    // assigned; the order of these checks fixes the spinner order Self, Father,
                    // Mother.
                    if(!isSelfAssigned){
                        sp_relationship_list.add("Self");
                    }
                    if(!isFatherAssigned){
                        sp_relationship_list.add("Father");
                    }
                    if(!isMotherAssigned){
                        sp_relationship_list.add("Mother");
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                            getActivity(), android.R.layout.simple_spinner_item, sp_relationship_list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Setting the adapter selects position 0, the placeholder.
                    sp_relationship.setAdapter(dataAdapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                // The dialog is dismissed after the toast here, but before parsing in the success
                // path.
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);// to identify the request source
                params.put("code", barcode);
                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest,REQUEST_TAG);
    }

    /**
     * Shows the given fragment over android.R.id.content, hiding this one rather than replacing
     * it, and records the change on the back stack so Back brings this screen back; it passes the
     * owner's names, the relationship and "changemobile" set to "no".
     */
    private void moveToFragment(Fragment fragment,String barcode,String firstname,String lastname,String relationship){
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(SignupBarcodeInfoFragment.this);
        Bundle arguments = new Bundle();
        arguments.putString("barcode", barcode);
        arguments.putString("firstname", firstname);
        arguments.putString("lastname", lastname);
        arguments.putString("relationship", relationship);
        arguments.putString("changemobile","no");
        fragment.setArguments(arguments);
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Same add-and-hide transaction as moveToFragment, passing only the barcode and the chosen
     * relationship under "signupof".
     */
    private void moveToAdminDOBFragment(Fragment fragment,String barcode,String signupof){
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(SignupBarcodeInfoFragment.this);
        Bundle arguments = new Bundle();
        arguments.putString("barcode", barcode);
        arguments.putString("signupof", signupof);
        fragment.setArguments(arguments);
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }
}
