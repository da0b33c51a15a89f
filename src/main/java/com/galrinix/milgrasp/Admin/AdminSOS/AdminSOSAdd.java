/*
 * Shows a dialog for writing an SOS note about one student and posts that note to the school
 * server. openSOSDialog inflates the form, resets the shared notify flags and wires the two check
 * boxes to them. It calls sendSOS only when the description is not empty. sendSOS reads the
 * signed-in user's details from local storage, queues a form POST with Volley and closes the
 * dialog once a reply or an error arrives. The static flags are read in getParams when Volley
 * builds the body, so the request carries the box states as they were when Send was pressed.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.AdminStudentSingleSearch;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminSOSAdd {
    /**
     * Static state is shared by every dialog opened from this class; the check boxes write
     * notify_sms and notify_email, and getParams reads them when the request is built. They are
     * reset to "off" each time a dialog opens, matching the new check boxes, which start unticked.
     */
    static String remarktype = "1", isshown_parent = "on", notify_sms = "off", notify_email = "off";

    static String click;

    /**
     * studentbarcode and classdiv pass through unchanged to sendSOS; name is both shown at the top
     * of the dialog and sent as student_name.
     */
    public static void openSOSDialog(final Context context,
                                        final String studentbarcode,
                                        final String name,
                                        final String classdiv) {
        // The layout is inflated with no parent, so the dialog view is built without a parent
        // container to take layout parameters from.
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.admin_send_sos_dialog, null);
        dialogView.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText et_desc = (EditText) dialogView.findViewById(R.id.et_desc);
        final TextView studentName = (TextView) dialogView.findViewById(R.id.student_name);
        Button sendButton = (Button) dialogView.findViewById(R.id.btn_send);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        CheckBox emailCheck = (CheckBox) dialogView.findViewById(R.id.check_email);
        CheckBox smsCheck = (CheckBox) dialogView.findViewById(R.id.check_sms);
        notify_sms = "off";
        notify_email = "off";

        emailCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked gives the new
                // state: a tick sets the flag to "on" and an untick sets it back to "off".
                boolean on = ((CheckBox) v).isChecked();

                if (on) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });

        smsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean on = ((CheckBox) v).isChecked();

                if (on) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });

        // Clears the description as editable text so each new dialog starts with an empty note.
        et_desc.setText("", TextView.BufferType.EDITABLE);
        studentName.setText(name);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Send SOS")
                .setView(dialogView);
        // show() both builds and displays the dialog and returns it; this instance is the one that
        // Send hands to the network callbacks and that Cancel dismisses.
        final AlertDialog dialog = dialogBuilder.show();
        final AlertDialog cancelDialog = dialog;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read before validation and sent exactly as typed, with no trimming
                // at this point.
                String description = et_desc.getText().toString();
                // If the field is judged empty, a toast asks for a description and the dialog
                // stays open so the user can retry.
                if (CommonValidation.isEdittextEmpty(et_desc, context)) {
                    Toast.makeText(context, "Please fill Description", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is not closed here; it stays up while the request is pending and
                    // is dismissed by whichever callback runs.
                    sendSOS(context, studentbarcode, description, classdiv, dialog, name);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
            }
        });
    }

    /**
     * Returns as soon as the request is queued; the outcome reaches the user only through toasts
     * and the dialog closing inside the callbacks.
     */
    public static void sendSOS(final Context context,
                               final String studentbarcode,
                               final String desc,
                               final String classdiv,
                               final AlertDialog dialog,
                               final String student_name) {

        // The user fields are read once, when the request is set up, and captured as finals for
        // getParams to use later.
        final UserDataSQLite data = new UserDataSQLite(context);
        final String branch = data.getBranch();
        final String academicyear = data.getAcademicyear();
        final String usertype = data.getUsertype();
        final String username = data.getUsername();
        final String name = data.getName();
        final String department = data.getDepartment();

        String subdomain = CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The endpoint is the school's subdomain followed by the shared insert path and "Sos/".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, subdomain + AppConfig.rest_api_insert_query_final + "Sos/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("sendSOS()", "Spinner Response: " + response);
                        // The spinner is closed before parsing, so it goes away whether the reply
                        // parses or not.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject json = new JSONObject(response);
                            // getBoolean throws JSONException when "error" is missing or not a
                            // boolean, which sends control to the catch block.
                            boolean error = json.getBoolean("error");

                            // An "error" value of false means the server accepted the SOS; true
                            // shows a failure toast, and in both cases the dialog closes.
                            if (!error) {
                                Toast.makeText(context, "SOS Sent Successfully !", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, "Sending Failed !", Toast.LENGTH_SHORT).show();
                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                            CommonIntents.sendReturnIntent(context);
                            dialog.dismiss();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError objError) {
                        // Runs on a network or HTTP failure: the spinner, the toast, the return
                        // intent and dismissal happen the same way as for a bad reply.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.e("sendSOS()", "Spinner Error: " + objError.getMessage());
                        CommonToast.somethingWentWrong(context);
                        CommonIntents.sendReturnIntent(context);
                        dialog.dismiss();

                        // Also finishes the student search screen held in a static field, unless
                        // it is already finishing, and then sends the return intent again.
                        if (AdminStudentSingleSearch.serachActivity.isFinishing() == false) {
                            AdminStudentSingleSearch.serachActivity.finish();
                            CommonIntents.sendReturnIntent(context);
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // A new map is built on every call. Here name is the signed-in user's name, while
                // student_name is the student the SOS is about.
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                params.put("mobileos", AppConfig.Android);
                params.put("class", classdiv);
                params.put("barcode", studentbarcode);
                params.put("note", desc);
                params.put("name", name);
                params.put("department", department);
                // The check box flags are read now rather than when sendSOS ran; "push" is always
                // sent as an empty string.
                params.put("noticeaddsmscheck", notify_sms);
                params.put("noticeaddemialcheck", notify_email);
                params.put("push", "");
                params.put("student_name", student_name);

                Log.d("sendSOS", params.toString());

                return params;
            }
        };

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
