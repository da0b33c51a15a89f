/*
 * Shows an edit form for one notice, prefilled with the title and description passed in the
 * launching Intent, which also supplies the notice id. onCreate reads the logged-in user's name,
 * branch, usertype, academic year and username from SQLiteHandler. It then builds the shared
 * progress dialog and fires two POST requests through the Volley queue, whose main-thread
 * callbacks fill the medium and class spinners as replies arrive. Pressing the button reads both
 * text fields and both spinners and passes them, with the user data and notice id, to
 * SuperAdminNotice.editNotice. It then shows a toast, starts the SuperAdminNotice screen and
 * finishes this one.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperAdminNoticeEdit extends AppCompatActivity {
    Button btn_add_notice;
    EditText et_desc, et_title;
    Context context;
    LinearLayout layoutRoot;

    private Spinner sp_medium, sp_class;
    String description, titleText;
    String name, branch, usertype, academicyear;
    SuperAdminNotice superAdminNotice;

    /**
     * Static, so one dialog is shared by every instance of this screen; both spinner requests show
     * and dismiss this same dialog.
     */
    private static ProgressDialog pDialog;
    /**
     * These start as empty strings, but getStringExtra returns null for a missing key, so after
     * onCreate they may hold null.
     */
    String classExtra="";
    String titleExtra="";
    String descriptionExtra="";
    String idExtra="";
    String username;
    String medium,board,
            classs,
            ip;

    String boardSelected,
            mediumSelected,
            classSelected;

    /**
     * Notice id sent with the edit; onCreate copies it from idExtra.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_notice_edit);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Notice");

        layoutRoot = (LinearLayout) findViewById(R.id.view);

        et_desc = (EditText) findViewById(R.id.sa_et_notice_description);
        et_title = (EditText) findViewById(R.id.sa_et_notice_title);
        btn_add_notice = (Button) findViewById(R.id.sa_btn_notice_add);
        sp_medium = (Spinner) findViewById(R.id.sp_medium);
        sp_class = (Spinner) findViewById(R.id.sp_class);
        Intent intent=getIntent();
        if (intent!=null){
            // The extra keys begin with a space, so the launching screen must use exactly " cla",
            // " tit", " des" and " idd"; any other spelling yields null.
            classExtra = intent.getStringExtra(" cla");
            titleExtra = intent.getStringExtra(" tit");
            descriptionExtra = intent.getStringExtra(" des");
            idExtra = intent.getStringExtra(" idd");
            id = idExtra;

            et_desc.setText(descriptionExtra);
            et_title.setText(titleExtra);
        }

        et_desc.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Stops the parent view from intercepting touches while the finger is in the
                // description box, so dragging scrolls the text instead of the outer layout.
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // The flag is released on ACTION_UP so the parent can intercept again once the
                // finger lifts. Masking with ACTION_MASK strips the pointer-index bits before the
                // comparison.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles
                // focus, cursor and its own scrolling.
                return false;
            }
        });

        SQLiteHandler sqLiteHandler = new SQLiteHandler(getApplicationContext());

        // Fetching user details from SQLite
        HashMap<String, String> user = sqLiteHandler.getUserDetails();
        name = user.get("name");
        branch =user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");


        // The dialog must exist before the two fetch methods below run, since both show it
        // immediately.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // Both requests are queued back to back and their replies may arrive in either order; each
        // reply fills only its own spinner.
        getMediumFinal(branch, medium);
        getClasssFinal(branch, classExtra);


        btn_add_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description = et_desc.getText().toString();
                titleText = et_title.getText().toString();

                mediumSelected = sp_medium.getSelectedItem().toString();
                // Spinner values are taken as displayed text, so the class sent is the &nbsp;-free
                // name built by getClasssFinal.
                classSelected = sp_class.getSelectedItem().toString();

                superAdminNotice = new SuperAdminNotice();
                 // boardSelected is passed in whatever state it already holds; nothing on this
                 // screen assigns it.
                 superAdminNotice.editNotice(description, titleText,boardSelected,
                         mediumSelected,classSelected,name,branch,usertype,academicyear,id,username);


                    Toast.makeText(SuperAdminNoticeEdit.this, "Notice updated successfully !", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SuperAdminNoticeEdit.this, SuperAdminNotice.class));
                // Finishing after starting SuperAdminNotice removes this edit form from the back
                // stack, so Back does not return to it.
                SuperAdminNoticeEdit.this.finish();
            }
        });
    }

    /**
     * Builds a fresh adapter over values, then selects the first entry whose text equals m. If
     * none matches, a non-empty spinner stays at position 0.
     */
    private void populateMediumSpinner(List<String> values,String m) {


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        sp_medium.setAdapter(dataAdapter);


        for (int i = 0; i < sp_medium.getCount(); i++) {
            if (sp_medium.getItemAtPosition(i).toString().equals(m)) {
                sp_medium.setSelection(i);
                break;
            }
        }
    }

    /**
     * Works like populateMediumSpinner for the class spinner. c must equal an entry exactly, case
     * and spaces included: "A 1" matches, but "A&nbsp;1" does not.
     */
    private void populateClassSpinner(List<String> values,String c) {


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        sp_class.setAdapter(dataAdapter);


        for (int i = 0; i < sp_class.getCount(); i++) {
            if (sp_class.getItemAtPosition(i).toString().equals(c)) {
                sp_class.setSelection(i);
                break;
            }
        }
    }


    /**
     * Posts branch to the medium endpoint under this install's subdomain and reads the reply as
     * JSON with error and tabledata keys. Each tabledata row's medium string becomes a spinner
     * entry, and c names the entry to preselect.
     */
    private void getMediumFinal(final String branch,final String c) {
        final List<String> medium_list = new ArrayList<>();
        pDialog.setMessage("Fetching medium list ...");
        CommonProgressDialog.showProgressDialog(pDialog, CommonFeature.loading);
         StringRequest stringRequest = new StringRequest(Request.Method.POST, CommonSubdomain.getSubdomain(this) + AppConfig.spinner_API_MEDIUM, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                // The dialog is dismissed before parsing, so a parse failure still leaves the
                // screen usable.
                CommonProgressDialog.dismissProgressDialog(pDialog);

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response);
                    // getBoolean throws if error is missing; that lands in the catch and shows the
                    // generic toast.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        JSONArray array = jObj.getJSONArray("tabledata");
                        // The title value is discarded, but getString throws when the key is
                        // absent. A reply without title therefore falls into the catch before any
                        // medium is listed.
                        jObj.getString("title");
                        for (int i=0;i<array.length();i++)
                        {
                            JSONObject object = array.getJSONObject(i);

                            medium_list.add(object.getString("medium"));
                            // The spinner is rebuilt after every row, so only after the loop does
                            // it hold the full list. With rows Hindi then English, it is set to
                            // [Hindi] and then to [Hindi, English], looking for c each time. An
                            // empty tabledata never calls it.
                            populateMediumSpinner(medium_list,c);

                        }
                    } else {
                        // error_msg is read and dropped; only the generic toast reaches the user.
                        jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Some Volley errors carry no message, in which case the log line ends in "null".
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                CommonProgressDialog.dismissProgressDialog(pDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("branch", branch);
                return params;
            }

        };

        // Adding to the queue only schedules the request; the listeners above run later, after
        // onCreate has returned.
        VolleySingleton.getInstance(this).getRequestQueue().add(stringRequest);
    }

    /**
     * Like the medium request, this URL starts with the subdomain prefix for this install.
     */
    private void getClasssFinal(final String branch,final String classss) {

        // Shows the same static dialog the medium request uses, so whichever reply arrives first
        // dismisses it for both requests.
        CommonProgressDialog.showProgressDialog(pDialog,CommonFeature.loading);
        String subdomain = CommonSubdomain.getSubdomain(this);
        final List<String> class_list = new ArrayList<>();
        final List<String> class_listChecked = new ArrayList<>();

        // Posts branch to the class endpoint; each tabledata row's Classname becomes one spinner
        // entry.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, subdomain + AppConfig.spinner_API_CLASS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(pDialog);

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        JSONArray array = jObj.getJSONArray("tabledata");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String str = object.getString("Classname");
                            // HTML non-breaking-space entities become plain spaces, so "A&nbsp;1"
                            // shows as "A 1".
                            if (str.contains("&nbsp;")) {
                                str = str.replace("&nbsp;", " ");
                            }

                            class_list.add(str);
                            // drop duplicate class names
                            for (Object item : class_list.toArray()) {
                                // After each add the list holds at most one repeat. Scanning a
                                // snapshot array, rather than the live list being edited, and
                                // removing the last index of any item found twice keeps the first
                                // occurrence. Example: [A, B] plus A gives [A, B, A]; the
                                // snapshot's A has indexOf 0 and lastIndexOf 2, so index 2 is
                                // removed and [A, B] remains.
                                if (class_list.indexOf(item) != class_list.lastIndexOf(item)) {
                                    // lastIndexOf returns an int, so the remove(int) overload runs
                                    // and removes by position, not by value.
                                    class_list.remove(class_list.lastIndexOf(item));
                                }
                            }
                        }
                        // classss picks the selected entry; it must equal the cleaned name, with
                        // spaces rather than &nbsp;.
                        populateClassSpinner(class_list,classss);
                    } else {
                        jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                CommonProgressDialog.dismissProgressDialog(pDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("branch", branch);
                return params;
            }

        };

        VolleySingleton.getInstance(this).getRequestQueue().add(stringRequest);
    }
}
