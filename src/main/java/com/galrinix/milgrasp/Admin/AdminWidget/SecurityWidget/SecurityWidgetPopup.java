/*
 * Shows one visitor's record from the security desk and lets the user act on it. onCreate takes a
 * visit id from the launching Intent, reads branch, user type, username and academic year from
 * UserDataSQLite, and calls loadJSON only when the device is online. loadJSON posts to
 * getvisitorById, copies each field of the "security" array into the String fields and fills the
 * views. The call, email, WhatsApp, note and checkout handlers read those same fields, so they act
 * on real data only after that response has been parsed. checkout posts the loaded fields to
 * seccheckout and reports the outcome in a toast.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppConstants;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityWidgetPopup extends AppCompatActivity {
    //initializing ui elements..
    Context context;
    /**
     * Shared by loadJSON, which shows it before the request and dismisses it in both the success
     * and error callbacks; checkout creates its own dialog instead.
     */
    ProgressDialog progressDialog;
    TextView to_visit, visitor_designation, tv_date, tv_email, to_visit_phone, ins, outs, tv_front_date, tv_visitor_id, visitors,
            tv_visitor_id_front, tovisitor_designations_front, tv_visitor_designation, tv_address, tv_companion, tvCarryBag, tvDepositedBags, tvVehicle,
            tv_submitted_by;
    CircleImageView visitor_imgs, toVisit_img;
    ImageView img_checkout, img_call, img_sms, img_note,
            img_history, img_whatsapp, img_signature, img_email, ic_from;

    /**
     * Used in onCreate as the Intent extra key under which the caller passes the visit id, not as
     * an action to match.
     */
    public static final String SHOW_POPUP_DIALOG_ACTION = "com.galrinix.milgrasp.DATA";

    /**
     * Apart from the session values set in onCreate, these fields stay null until loadJSON parses
     * a response. The click handlers and checkout's getParams read them at the moment they run, so
     * their values depend on whether and when that response arrived.
     */
    String mobile, date, name, userpic, usertype, visitid, designation, pic,
            concern, username, carrying_bags,
            branch, academicyear, email, phone, visit_id, visitorid, address, companion,
            to_meet, check_in, check_out, user, vehicle, deposited_bags, to_meet_note, featureid, tomeetfor;
    UserDataSQLite userDataSQLite;
    String note, visitor_imgae;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_widget_popup);

        context = this;

        // Built before loadJSON runs because loadJSON shows this dialog straight away.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");

        to_visit = findViewById(R.id.to_visit);
        visitor_designation = findViewById(R.id.visitor_designation);
        tv_date = findViewById(R.id.tv_date);
        tv_front_date = findViewById(R.id.tv_front_date);
        tv_email = findViewById(R.id.tv_email);
        to_visit_phone = findViewById(R.id.tv_phone);
        ins = findViewById(R.id.ins);
        outs = findViewById(R.id.outs);
        tv_visitor_id = findViewById(R.id.tv_visitor_id);
        visitors = findViewById(R.id.visitors);
        visitor_imgs = findViewById(R.id.visitor_imgs);
        toVisit_img = findViewById(R.id.to_visit_img);
        tv_visitor_id_front = findViewById(R.id.tv_visitor_id_front);
        tovisitor_designations_front = findViewById(R.id.tovisitor_designations_front);
        tv_visitor_designation = findViewById(R.id.tv_visitor_designation);
        tv_address = findViewById(R.id.tv_address);
        tv_companion = findViewById(R.id.tv_companion);
        tvCarryBag = findViewById(R.id.tvCarryBag);
        tvVehicle = findViewById(R.id.tvVehicle);
        tvDepositedBags = findViewById(R.id.tvDepositedBags);
        img_history = findViewById(R.id.img_history);
        img_note = findViewById(R.id.img_note);
        img_call = findViewById(R.id.img_call);
        img_sms = findViewById(R.id.img_sms);
        img_whatsapp = findViewById(R.id.img_whatsapp);
        img_email = findViewById(R.id.img_email);
        img_signature = findViewById(R.id.img_signature);
        img_checkout = findViewById(R.id.img_checkout);
        ic_from = findViewById(R.id.ic_from);
        tv_submitted_by = findViewById(R.id.tv_submitted_by);

        Intent intent = getIntent();
        // The same id is sent to getvisitorById as visitor_id, shown in tv_visitor_id and used by
        // checkout as both updateid1 and featureid1.
        visit_id = intent.getStringExtra(SHOW_POPUP_DIALOG_ACTION);

        // These session values are read once here and go into the request parameters of both
        // loadJSON and checkout. usertype is later replaced by the value from the response.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // When offline, loadJSON is never called, so every visitor field stays null and the
        // handlers below fall back to their "not found" toasts.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(visit_id);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(this);
        }

        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // phone stays null until loadJSON has parsed a response, so a tap before the data
                // arrives, or after a failed load, is treated as having no number.
                if (phone == null || phone.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Phone number found to call !", Toast.LENGTH_SHORT).show();
                } else {
                    CommonDialogs.callUser(context, phone);
                }
            }
        });

        // Same null and "N/A" guard as the call handler, applied to the email loaded by loadJSON.
        img_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (email == null || email.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Email ID found to send an Email !", Toast.LENGTH_SHORT).show();
                } else {
                    // The email template gets to_meet_note, the same as the WhatsApp path.
                    CommonDialogs.sendToMessageWithTemplate(context, name, phone, designation, concern, email, address,
                            companion, carrying_bags, vehicle, deposited_bags, visitid, to_meet_note, to_meet, check_in, check_out, "Email", date);
                }
            }
        });

        // Shows the to_meet_note loaded by loadJSON in a shared description dialog.
        img_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showCommonDescriptionForSOS(context, "Visit Note", to_meet_note);
            }
        });

        // Checkout asks for confirmation first. Connectivity is checked only when Yes is tapped,
        // and the dialog is dismissed whether or not the request is sent.
        img_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.milgrasplogo);
                builder.setMessage("Sure to Checkout " + name)
                        .setTitle("Confirmation");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (CommonInternetChecker.isOnline(context)) {
                            checkout();
                        } else {
                            CommonToast.noNetworkFound(context);
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // WhatsApp needs the phone number, so it uses the phone guard rather than the email guard,
        // then sends the same template as the email handler with "Whatsapp" as the channel.
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone == null || phone.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Phone number found to send whatsapp !", Toast.LENGTH_SHORT).show();
                } else {
                    CommonDialogs.sendToMessageWithTemplate(context, name, phone, designation, concern, email, address,
                            companion, carrying_bags, vehicle, deposited_bags, visitid, to_meet_note, to_meet, check_in, check_out, "Whatsapp", date);
                }
            }
        });

    }

    /**
     * The parameter has the same name as the field; onCreate passes the field's own value, and
     * getParams reads this parameter.
     */
    private void loadJSON(final String visit_id) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String subdomain = CommonSubdomain.getSubdomain(context);
        // Built from the per-tenant subdomain plus the mobile common API path. checkout uses the
        // rest_api_common path instead.
        String requestURL1 = subdomain + AppConfig.mobile_common_api + "getvisitorById/";

        // A POST whose form body comes from getParams below; the response is read as raw text and
        // parsed by hand.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, requestURL1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes even if the JSON turns
                        // out to be malformed.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            //converting response to json object
                            JSONObject jsonObject1 = new JSONObject(response);
                            // Read as a string and compared with "false", so both a JSON boolean
                            // false and the string "false" pass, since getString turns a boolean
                            // into its text. Any other value skips the update silently, with no
                            // message to the user.
                            String error = jsonObject1.getString("error");
                            if (error.equalsIgnoreCase("false")) {

                                // Every object in the array overwrites the same fields and views,
                                // so the last one wins. With two objects, the screen and the
                                // handlers end up with the second one's data; with an empty array,
                                // nothing is set.
                                JSONArray array1 = jsonObject1.getJSONArray("security");
                                //traversing through all the object
                                for (int i = 0; i < array1.length(); i++) {
                                    //getting visitor object from json array
                                    JSONObject object = array1.getJSONObject(i);

                                    // getString throws JSONException when a key is absent. The
                                    // loop then stops at that key, and the fields assigned before
                                    // it keep their new values while the rest keep their old ones.
                                    visitorid = CommonValidation.setString(object.getString("visitorid"));
                                    to_meet = CommonValidation.setString(object.getString("to_meet"));
                                    concern = CommonValidation.setString(object.getString("concern"));
                                    companion = CommonValidation.setString(object.getString("companion"));
                                    check_in = CommonValidation.setString(object.getString("check_in"));
                                    check_out = CommonValidation.setString(object.getString("check_out"));
                                    carrying_bags = CommonValidation.setString(object.getString("carrying_bags"));
                                    deposited_bags = CommonValidation.setString(object.getString("deposited_bags"));
                                    vehicle = CommonValidation.setString(object.getString("vehicle"));
                                    user = CommonValidation.setString(object.getString("user"));
                                    date = CommonValidation.setString(object.getString("date"));
                                    to_meet_note = CommonValidation.setString(object.getString("to_meet_note"));
                                    pic = CommonValidation.setString(object.getString("pic"));
                                    name = CommonValidation.setString(object.getString("name"));
                                    designation = CommonValidation.setString(object.getString("designation"));
                                    visitid = CommonValidation.setString(object.getString("visitid"));
                                    phone = CommonValidation.setString(object.getString("phone"));
                                    email = CommonValidation.setString(object.getString("email"));
                                    // This replaces the usertype read from the session in
                                    // onCreate; from here on it holds the response's value, which
                                    // is shown in tovisitor_designations_front.
                                    usertype = CommonValidation.setString(object.getString("usertype"));
                                    mobile = CommonValidation.setString(object.getString("mobile"));
                                    userpic = CommonValidation.setString(object.getString("userpic"));
                                    address = CommonValidation.setString(object.getString("address"));

                                    // Holds the same value as pic; it is passed to Picasso as the
                                    // visitor's photo.
                                    visitor_imgae = CommonValidation.setString(object.getString("pic"));

                                    // Both images load asynchronously at 100 by 100, with
                                    // CommonPicasso.user passed as the last argument.
                                    CommonPicasso.showImageWithPicasso(context, visitor_imgs, visitor_imgae, 100, 100, CommonPicasso.user);
                                    CommonPicasso.showImageWithPicasso(context, toVisit_img, userpic, 100, 100, CommonPicasso.user);

                                    visitors.setText(name);
                                    to_visit.setText(to_meet);
                                    // Shows the id the screen was opened with, not the visitid
                                    // field parsed from the response.
                                    tv_visitor_id.setText(visit_id);
                                    tv_date.setText(date);
                                    tv_front_date.setText(date);
                                    tv_email.setText(email);
                                    visitor_designation.setText(designation);
                                    to_visit_phone.setText(phone);
                                    ins.setText(check_in);
                                    outs.setText(check_out);
                                    tovisitor_designations_front.setText(usertype);
                                    tv_visitor_designation.setText(designation);
                                    tv_address.setText(address);
                                    tv_companion.setText(companion);
                                    tvCarryBag.setText(carrying_bags);
                                    tvVehicle.setText(vehicle);
                                    tvDepositedBags.setText(deposited_bags);
                                    tv_submitted_by.setText(user);
                                }
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed. The user sees whatever the views
                            // showed before, which may be partly filled.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error only the dialog closes; no fields or views
                        // change and no message is shown.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("username", username);
                params.put("academicyear", academicyear);
                params.put("visitor_id", visit_id);
                return params;
            }
        };
        // Sent through the app's one request queue (VolleySingleton), as checkout is.
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        // With a 10000 ms timeout, one retry and a backoff multiplier of 1.0, the retry's timeout
        // becomes 10000 + 10000 × 1.0 = 20000 ms. A request that never answers can therefore keep
        // the dialog up for about 30 seconds in total.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1.0f));
        queue.add(stringRequest);
    }

    /**
     * Called only from the confirmation dialog. Its local ProgressDialog hides the field of the
     * same name, so this dialog is independent of the one used by loadJSON.
     */
    public void checkout() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Checking Out ...");
        progressDialog.show();

        // Create URL for the checkout request
        String subdomain = CommonSubdomain.getSubdomain(context);
        String spinnerUrl = subdomain + AppConfig.rest_api_common + "seccheckout/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, spinnerUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the raw server reply under a "Spinner" tag, although the reply is
                        // the checkout result.
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);


                            // Unlike loadJSON, this uses getBoolean, which accepts a boolean or
                            // the string "true" or "false". A missing or non-boolean "error"
                            // throws and ends up in the catch below, where no toast is shown.
                            if (!obj.getBoolean("error")) {
                                Toast.makeText(context, name + " Checked out Successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                CommonToast.serverErrorToast(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only logged; the progress dialog has already been dismissed above,
                            // so the screen simply returns to its normal state.
                            Log.e("JSON Error", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures get a generic retry-later toast. The dialog is
                        // dismissed here as well, because onResponse is not called on failure.
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrongTryAfterSometime(context);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Built from the fields that loadJSON filled, so after a successful load these are
                // the server's own values echoed back; after a failed or skipped load they are
                // still null.
                Map<String, String> map = new HashMap<>();

                // Add parameters to the request
                map.put("requestfrom", AppConfig.requestfrom);
                // The visit id from the Intent is sent twice, as updateid1 and as featureid1,
                // rather than the parsed visitid.
                map.put("updateid1", visit_id);
                map.put("name", name);
                map.put("designation", designation);
                map.put("address", address);
                map.put("phone", phone);
                map.put("to_meet", to_meet);
                map.put("companion", companion);
                map.put("concern", concern);
                map.put("vehicle", vehicle);
                map.put("date", date);
                map.put("check_in", check_in);
                map.put("featureid1", visit_id);
                // The visitor's email goes out as useremail, while staffusername is the logged-in
                // user from the session, not the response's user field.
                map.put("useremail", email);
                map.put("staffusername", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);



                return map;
            }
        };

        // Add the request to the request queue
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest,
                AppConstants.security_REQUEST_TAG);
    }

}
