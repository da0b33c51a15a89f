/*
 * Lets an admin record a reporting or an exeat for one student, choosing the person involved from
 * a strip of cards and a relation spinner. onCreate reads the student's barcode and a mode from
 * the intent extras, then starts four independent POST requests: the father's details fill the
 * form, the student's family and stored visitors fill one shared card list, and the server's
 * relation names fill the spinner. Tapping a family card runs getParentDetails and tapping a
 * visitor card runs getVisitorDetails; each rewrites the shared parent_* fields, the form and the
 * spinner selection. Submit copies the form into fields and posts them through AddReporting or
 * AddExeat according to mode, and a reply carrying insert_id opens the exeat dashboard and closes
 * this screen.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both card listeners so the adapter can send taps back here; loadData and
 * loadOtherRalation pass this activity in both listener slots.
 */
public class AdminReportingExeatTwoStep extends AppCompatActivity implements AdminReportingExeatTwoStepAdapter.CardRelationListener, AdminReportingExeatTwoStepAdapter.CardVisitorListener {

    Context context;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    /**
     * Session values read once in onCreate from UserDataSQLite. username, branch and academicyear
     * go with every request, and usertype goes with all but getRelations.
     */
    String name,branch,usertype,username,academicyear,barcode;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    Button btn_cancel,btn_submit;
    CircleImageView img_parent,img_student;
    TextView tv_student_name,tv_parent_name;
    EditText edit_student_name,edit_visitor_name,edit_mobile_no,edit_email,edit_qualification,edit_organization,edit_designation,edit_penalty,edit_note;
    Spinner spinner_relation;
    /**
     * selectedRelation mirrors the spinner and becomes "" when the placeholder is picked. Only one
     * date/time pair is filled from the extras: reporting_* in Reporting mode, exeat_* otherwise.
     */
    String selectedRelation,fatser_chk,exeat_date,exeat_time,exeat_end_time,fatser_chk_exeat,reporting_date,reporting_time,reporting_end_time;
    AdminReportingExeatTwoStepAdapter twoStepAdapter;
    Bundle bundle;
    /**
     * s_* hold the student's name and photo from getParentDetails. parent_* hold whichever person
     * was loaded last, by getParentDetails or getVisitorDetails, and parent_pic is what submit
     * sends as the visitor's picture.
     */
    String s_firstname,s_lastname,s_pic,parent_pic,parent_name,parent_mobile,parent_email,
    parent_qualification,parent_organization,parent_designation;
    String searchkey = "";
    /**
     * Card list shared by loadData and loadOtherRalation. Each method clears it when called and
     * appends to it when its reply arrives, so after both replies it holds family cards and
     * visitor cards in the order the replies came back.
     */
    private List<AdminExeatTwoStepRelationModel> relationModelList = new ArrayList<>();
    /**
     * Backing list for the relation spinner. getRelations always puts the "Select Relation"
     * placeholder at index 0.
     */
    List<String> relationList = new ArrayList<>();
    /**
     * user_barcode identifies the student in every student-level request. If mode equals
     * "Reporting", ignoring case, submit reports; any other value records an exeat.
     */
    String user_barcode,mode;
    /**
     * Captured once in onCreate and sent as the current date and time, so they keep their first
     * value however long the screen stays open.
     */
    String todaysDate,todaysTime;

    /**
     * These fields start empty rather than null. studentPic, visitorBarcode and reportingDoc are
     * sent to the server as they stand, so they must not be null. visitorBarcode is set when a
     * stored-visitor card is loaded and cleared when a family member is loaded.
     */
    String studentName = "",parentName = "",parentMobile = "",parentEmail = "",childRelation = "",personQualification = "",
            personOrganization = "",personDesignation = "",studentPic = "",visitorBarcode = "",visitorPersonPic = "",
            reportingAddDate = "",reportingNote = "",reportingTime = "",currentDate = "",penalty = "",currentTime = "",reportingDoc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_reporting_exeat_two_step);

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exeat");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = AdminReportingExeatTwoStep.this;
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        img_student = (CircleImageView) findViewById(R.id.img_student);
        img_parent = (CircleImageView) findViewById(R.id.img_parent);
        tv_parent_name = (TextView) findViewById(R.id.tv_parent_name);
        tv_student_name = (TextView) findViewById(R.id.tv_student_name);

        edit_student_name = (EditText) findViewById(R.id.edit_student_name);
        edit_visitor_name = (EditText) findViewById(R.id.edit_visitor_name);
        edit_mobile_no = (EditText) findViewById(R.id.edit_mobile_no);
        edit_email = (EditText) findViewById(R.id.edit_email);
        edit_qualification = (EditText) findViewById(R.id.edit_qualification);
        edit_organization = (EditText) findViewById(R.id.edit_organization);
        edit_designation = (EditText) findViewById(R.id.edit_designation);
        edit_penalty = (EditText) findViewById(R.id.edit_penalty);
        edit_note = (EditText) findViewById(R.id.edit_note);

        spinner_relation = (Spinner) findViewById(R.id.spinner_relation);

        // The extras fill user_barcode, mode and one date/time pair. submit calls
        // mode.equalsIgnoreCase, so it relies on mode being set here.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            user_barcode = bundle.getString("user_barcode");
            mode = bundle.getString("mode");
            if (mode.equalsIgnoreCase("Reporting")){
                reporting_date = bundle.getString("reporting_date");
                reporting_time = bundle.getString("reporting_time");
            }else {
                exeat_date = bundle.getString("exeat_date");
                exeat_time = bundle.getString("exeat_time");
            }
        }

        // Day/month/four-digit year, zero padded, in the device's default locale.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        todaysDate = dateFormat.format(date);

        // 12-hour clock with a dot and an AM/PM marker; 14:05 formats as "02.05 PM".
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat1 = new SimpleDateFormat("hh.mm aa");
        Date date1 = new Date();
        todaysTime = dateFormat1.format(date1);


        // Volley posts replies to the main thread, which is busy with onCreate until it returns,
        // so every callback sees recyclerView and the listeners set below. Replies can arrive in
        // any order. The father's reply also calls getRelations("Father"), so the spinner can be
        // refilled twice, and only a non-empty relation sets a selection.
        if (CommonInternetChecker.isOnline(context)) {
            getParentDetails(user_barcode,"father");
            loadOtherRalation(user_barcode);
            loadData(user_barcode);
            getRelations("");
        }else {
            CommonInternetChecker.showFlash(context,"No Internet Connection");
        }

        spinner_relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                // Runs on the main thread each time the spinner's choice changes, including when
                // getRelations installs a new adapter and selects an item.
                selectedRelation = spinner_relation.getSelectedItem().toString();
                // The placeholder maps to an empty string, so submitting without a choice sends an
                // empty childRelation.
                if (selectedRelation.equalsIgnoreCase("Select Relation")){
                    selectedRelation = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The reverse flag passed to the constructor is overridden by setReverseLayout(false) on
        // the next line, so cards run from start to end horizontally.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Values come from the edit texts at click time, so anything the admin typed over
                 // the loaded details is what gets sent. visitorPersonPic comes from parent_pic,
                 // the last loaded person's photo, because the form has no picture field.
                 studentName = edit_student_name.getText().toString();
                 parentName = edit_visitor_name.getText().toString();
                 parentMobile = edit_mobile_no.getText().toString();
                 parentEmail = edit_email.getText().toString();
                 childRelation = selectedRelation;
                 personQualification = edit_qualification.getText().toString();
                 personOrganization = edit_organization.getText().toString();
                 personDesignation = edit_designation.getText().toString();
                 visitorPersonPic = parent_pic;
                 reportingNote = edit_note.getText().toString();
                 penalty = edit_penalty.getText().toString();


                 // Both methods get the same positional arguments. AddExeat reads the exeat_date
                 // and exeat_time fields for its date and time keys, so the reporting_date and
                 // reporting_time passed here don't reach the exeat request. The last argument
                 // fills the document parameter and is always empty.
                 if (mode.equalsIgnoreCase("Reporting")){
                     AddReporting(user_barcode, studentName, parentName, parentMobile, parentEmail,
                             childRelation, personQualification, personOrganization, personDesignation,
                             studentPic, visitorBarcode, visitorPersonPic, reporting_date, reportingNote,reporting_time,
                             todaysDate,penalty,todaysTime,"");
                 }else {
                     AddExeat(user_barcode, studentName, parentName, parentMobile, parentEmail,
                             childRelation, personQualification, personOrganization, personDesignation,
                             studentPic, visitorBarcode, visitorPersonPic, reporting_date, reportingNote,reporting_time,
                             todaysDate,penalty,todaysTime,"");
                 }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without sending anything. Requests still in flight are not
                // cancelled.
                finish();
            }
        });
    }

    /**
     * Loads the relation names into the spinner and, when relation is non-empty, selects the entry
     * whose text equals it exactly. getPosition compares with equals, so case and spacing must
     * match the server's names, e.g. "Guardian One". Callers pass "" from onCreate, a fixed label
     * from getParentDetails, or the stored relation from getVisitorDetails.
     */
    public void getRelations(final String relation) {
        String api_url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "getrelation";
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // The list is refilled when the reply arrives, as the spinner's adapter still
                    // holds this same list object until the reply replaces it.
                    relationList.clear();
                    relationList.add("Select Relation");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String relation_name = object.getString("relation");
                        relationList.add(relation_name);
                    }
                    // A new adapter replaces the old one, and the spinner starts back at the first
                    // item, the placeholder, unless the selection below moves it.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, relationList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_relation.setAdapter(dataAdapter);
                    if (relation!=null) {
                        if (!relation.isEmpty()){
                            int spinnerPosition = dataAdapter.getPosition(relation);
                            spinner_relation.setSelection(spinnerPosition);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply, or an element without a "relation" key, is only logged; a
                    // failure before the list is cleared leaves the spinner as it was.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are shown raw in a toast and not retried beyond the
                // retry policy.
                Toast.makeText(context,error.toString(),Toast.LENGTH_SHORT).show();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                // Form fields are built when Volley prepares the body, so they hold the session
                // values as they stand at send time.
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username );
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                return map;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the student's family record and turns each element of "result" into four cards:
     * father, mother, guardian and second guardian. The cards go into the shared relationModelList
     * that loadOtherRalation also fills.
     */
    public void loadData(final String user_barcode) {

        // The list is cleared when the request is made, not when the reply arrives. Clearing here
        // and in loadOtherRalation at the start lets both replies append without wiping each
        // other.
        relationModelList.clear();

        String api_url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "getstudentalldetails";
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which ends the
                        // whole parse at the catch below. Any cards added before that stay in the
                        // list.
                        String f_name = CommonValidation.setString(object.getString("f_name"));
                        String m_name = CommonValidation.setString(object.getString("m_name"));
                        String g_name = CommonValidation.setString(object.getString("g_name"));
                        String sec_g_name = CommonValidation.setString(object.getString("sec_g_name"));

                        String f_pic = CommonValidation.setString(object.getString("f_pic"));
                        String m_pic = CommonValidation.setString(object.getString("m_pic"));
                        String g_pic = CommonValidation.setString(object.getString("g_pic"));
                        String sec_g_pic = CommonValidation.setString(object.getString("sec_g_pic"));

                        String f_mobile = CommonValidation.setString(object.getString("f_mobile"));
                        String m_mobile = CommonValidation.setString(object.getString("m_mobile"));
                        String g_mobile = CommonValidation.setString(object.getString("g_mobile"));
                        String sec_g_mobile = CommonValidation.setString(object.getString("sec_g_mobile"));

                        // The labels "Father", "Mother", "Guardian" and "Sec Guardian" match,
                        // ignoring case, the four branches in getParentDetails that a family card
                        // tap leads to.
                        AdminExeatTwoStepRelationModel adminExeatTwoStepRelationModel1 = new AdminExeatTwoStepRelationModel(f_name, "Father",f_pic,f_mobile);
                        AdminExeatTwoStepRelationModel adminExeatTwoStepRelationModel2 = new AdminExeatTwoStepRelationModel(m_name, "Mother",m_pic,m_mobile);
                        AdminExeatTwoStepRelationModel adminExeatTwoStepRelationModel3 = new AdminExeatTwoStepRelationModel(g_name, "Guardian",g_pic,g_mobile);
                        AdminExeatTwoStepRelationModel adminExeatTwoStepRelationModel4 = new AdminExeatTwoStepRelationModel(sec_g_name, "Sec Guardian",sec_g_pic,sec_g_mobile);
                        relationModelList.add(adminExeatTwoStepRelationModel1);
                        relationModelList.add(adminExeatTwoStepRelationModel2);
                        relationModelList.add(adminExeatTwoStepRelationModel3);
                        relationModelList.add(adminExeatTwoStepRelationModel4);


                        // A new adapter over the shared list is installed on each pass. It gets
                        // this activity as both card listeners and the student's barcode.
                        twoStepAdapter = new AdminReportingExeatTwoStepAdapter(context, relationModelList, AdminReportingExeatTwoStep.this,AdminReportingExeatTwoStep.this,user_barcode);
                        recyclerView.setAdapter(twoStepAdapter);

                    }
                    // twoStepAdapter stays null only if "result" was empty and the visitor reply
                    // hasn't built an adapter either.
                    if (twoStepAdapter != null) {
                        twoStepAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("barcode", user_barcode);
                return map;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the visitors stored for this student and appends one card per record to the shared
     * relationModelList. Each card carries the record id, which is what getVisitorDetails posts
     * when a visitor card is tapped.
     */
    public void loadOtherRalation(final String user_barcode) {

        relationModelList.clear();

        String api_url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "getvisitoralldetails";
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // JSONArray.isNull(0) is true for an empty array as well as a null first
                    // element. Either way the loop and notifyDataSetChanged are skipped, so no
                    // adapter is needed when there are no visitors.
                    if (!jsonArray.isNull(0)){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String id = CommonValidation.setString(object.getString("id"));
                            String visitor_name = CommonValidation.setString(object.getString("visitor_name"));
                            String relation = CommonValidation.setString(object.getString("relation"));
                            String visitor_mobile = CommonValidation.setString(object.getString("visitor_mobile"));
                            String visitor_pic = CommonValidation.setString(object.getString("visitor_pic"));

                            // The five-argument constructor takes the record id first; family
                            // cards use the four-argument form without one.
                            AdminExeatTwoStepRelationModel adminExeatTwoStepRelationModel5 = new AdminExeatTwoStepRelationModel(id, visitor_name,relation,visitor_pic,visitor_mobile);
                            relationModelList.add(adminExeatTwoStepRelationModel5);

                            twoStepAdapter = new AdminReportingExeatTwoStepAdapter(context, relationModelList, AdminReportingExeatTwoStep.this,AdminReportingExeatTwoStep.this,user_barcode);
                            recyclerView.setAdapter(twoStepAdapter);

                        }
                        twoStepAdapter.notifyDataSetChanged();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("barcode", user_barcode);
                return map;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    public void getParentDetails(final String user_barcode, final String relation) {
        // A local dialog shadows the progressDialog field, so this loading indicator is separate
        // from the one the submit requests show and hide.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        // This endpoint sits under the common REST path, while the other lookups use the exeat
        // path.
        String api_url = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "getparentdetails";
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even when the JSON turns out to
                // be malformed.
                progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject object = jsonObject.getJSONObject("result");

                    s_firstname = CommonValidation.setString(object.getString("firstname"));
                    s_lastname = CommonValidation.setString(object.getString("lastname"));
                    s_pic = CommonValidation.setString(object.getString("s_pic"));
                    // A family member has no visitor barcode, so it is cleared here. Otherwise a
                    // visitor loaded earlier would carry over into the submit.
                    visitorBarcode = "";

                    // At most one branch matches, since the four strings differ. Each one also
                    // selects that person's relation label in the spinner, and the labels differ
                    // from the card names: "guardian" selects "Guardian One" and "Sec Guardian"
                    // selects "Guardian Two". For any other relation the parent_* fields keep
                    // their old values and the spinner is left alone, though the student fields
                    // below still update.
                    if (relation.equalsIgnoreCase("father")){
                        parent_pic = CommonValidation.setString(object.getString("f_pic"));
                        parent_name = CommonValidation.setString(object.getString("f_name"));
                        parent_mobile = CommonValidation.setString(object.getString("f_mobile"));
                        parent_email = CommonValidation.setString(object.getString("f_email"));
                        parent_qualification = CommonValidation.setString(object.getString("f_qualification"));
                        parent_organization = CommonValidation.setString(object.getString("f_oraganization"));
                        parent_designation = CommonValidation.setString(object.getString("f_designation"));
                        getRelations("Father");
                    }if (relation.equalsIgnoreCase("mother")){
                        parent_pic = CommonValidation.setString(object.getString("m_pic"));
                        parent_name = CommonValidation.setString(object.getString("m_name"));
                        parent_mobile = CommonValidation.setString(object.getString("m_mobile"));
                        parent_email = CommonValidation.setString(object.getString("m_email"));
                        parent_qualification = CommonValidation.setString(object.getString("m_qualification"));
                        parent_organization = CommonValidation.setString(object.getString("m_oraganization"));
                        parent_designation = CommonValidation.setString(object.getString("m_designation"));
                        getRelations("Mother");
                    }if (relation.equalsIgnoreCase("guardian")){
                        parent_pic = CommonValidation.setString(object.getString("g_pic"));
                        parent_name = CommonValidation.setString(object.getString("g_name"));
                        parent_mobile = CommonValidation.setString(object.getString("g_mobile"));
                        parent_email = CommonValidation.setString(object.getString("g_email"));
                        parent_qualification = CommonValidation.setString(object.getString("g_qualification"));
                        parent_organization = CommonValidation.setString(object.getString("g_oraganization"));
                        parent_designation = CommonValidation.setString(object.getString("g_designation"));
                        getRelations("Guardian One");
                    }if (relation.equalsIgnoreCase("Sec Guardian")){
                        parent_pic = CommonValidation.setString(object.getString("sec_g_pic"));
                        parent_name = CommonValidation.setString(object.getString("sec_g_name"));
                        parent_mobile = CommonValidation.setString(object.getString("sec_g_mobile"));
                        parent_email = CommonValidation.setString(object.getString("sec_g_email"));
                        parent_qualification = CommonValidation.setString(object.getString("sec_g_qualification"));
                        parent_organization = CommonValidation.setString(object.getString("sec_g_oraganization"));
                        parent_designation = CommonValidation.setString(object.getString("sec_g_designation"));
                        getRelations("Guardian Two");

                    }

                    // Both photos load at 80×80 through CommonPicasso, with CommonPicasso.user
                    // passed for each.
                    CommonPicasso.showImageWithPicasso(context,img_student,s_pic,80,80, CommonPicasso.user);
                    CommonPicasso.showImageWithPicasso(context,img_parent,parent_pic,80,80, CommonPicasso.user);
                    // The student name is firstname and lastname joined by one space, e.g. "A" and
                    // "B" give "A B". The same text goes into the editable field and the header
                    // label.
                    edit_student_name.setText(s_firstname+" "+s_lastname);
                    edit_visitor_name.setText(parent_name);
                    tv_student_name.setText(s_firstname+" "+s_lastname);
                    tv_parent_name.setText(parent_name);
                    edit_mobile_no.setText(parent_mobile);
                    edit_email.setText(parent_email);
                    edit_qualification.setText(parent_qualification);
                    edit_organization.setText(parent_organization);
                    edit_designation.setText(parent_designation);

                } catch (JSONException e) {
                    // A missing key stops the parse before the form is filled, so the screen keeps
                    // its previous values. The exception text is shown to the admin.
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("barcode", user_barcode);
                return map;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads one stored visitor by record id into the parent_* fields and the form, sets
     * visitorBarcode so the submit links to that visitor, and selects the visitor's stored
     * relation in the spinner. The student's name and photo are left as getParentDetails set them.
     */
    public void getVisitorDetails(final String id) {

        String api_url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "getreportingvisitoralldetails";
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Each pass reads the first element of "result". An empty array skips the
                    // loop, and the form is then refilled with the parent_* values already held.
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(0);

                            parent_pic = CommonValidation.setString(object.getString("visitor_pic"));
                            parent_name = CommonValidation.setString(object.getString("visitor_name"));
                            parent_mobile = CommonValidation.setString(object.getString("visitor_mobile"));
                            parent_email = CommonValidation.setString(object.getString("visitor_email"));
                            parent_qualification = CommonValidation.setString(object.getString("visitor_qualification"));
                            parent_organization = CommonValidation.setString(object.getString("visitor_organization"));
                            parent_designation = CommonValidation.setString(object.getString("visitor_designation"));
                            visitorBarcode = CommonValidation.setString(object.getString("visitor_barcode"));
                            String relation = CommonValidation.setString(object.getString("relation"));

                        // The stored relation text is used for the spinner's exact-match
                        // selection, so it only selects an entry if it matches a name returned by
                        // getrelation.
                        getRelations(relation);
                    }

                    // Only the parent side of the header and form changes; img_student and the
                    // student name keep their earlier values.
                    CommonPicasso.showImageWithPicasso(context,img_parent,parent_pic,80,80, CommonPicasso.user);
                    edit_visitor_name.setText(parent_name);
                    tv_parent_name.setText(parent_name);
                    edit_mobile_no.setText(parent_mobile);
                    edit_email.setText(parent_email);
                    edit_qualification.setText(parent_qualification);
                    edit_organization.setText(parent_organization);
                    edit_designation.setText(parent_designation);


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("id", id);
                return map;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Posts a reporting record to otherperson_reporting. Each argument goes under its own form
     * key, next to the session values and mobileos. The shared progress dialog stays up until a
     * reply or an error arrives.
     */
    public void AddReporting(final String user_barcode, final String person_studentname, final String person_name, final String person_mobile, final String person_email,
                                final String childrelation, final String person_qualification, final String person_organization, final String person_designation,
                                final String student_personpic, final String visitor_barcode, final String visitor_personpic, final String reportingdateadd,
                                final String reportingnote, final String addreportingtime, final String current_redate, final String person_penalty,
                                final String time, final String reportingdoc) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "otherperson_reporting";
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when the reply has no insert_id. The catch below then
                    // closes the dialog and only logs, so the admin stays on this screen with no
                    // message.
                    String insert_id = jsonObject.getString("insert_id");
                    if (insert_id != null) {

                            Toast.makeText(context, "Reporting Done Successfully", Toast.LENGTH_SHORT).show();
                            // On success the dashboard is started and this activity finishes, so
                            // Back does not return to the filled form.
                            Intent intent = new Intent(AdminReportingExeatTwoStep.this, AdminExeatDashboardActivity.class);
                            startActivity(intent);
                            finish();

                    }
                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }


            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, responseListener, errorListener) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                // Every value here is posted as it stands. The empty-string defaults on the fields
                // that feed these arguments keep those entries from being null.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("person_studentbarcode", user_barcode);
                params.put("person_studentname", person_studentname);
                params.put("person_name", person_name);
                params.put("person_mobile", person_mobile);
                params.put("person_email", person_email);
                params.put("childrelation", childrelation);
                params.put("person_qualification", person_qualification);
                params.put("person_organization", person_organization);
                params.put("person_designation", person_designation);
                params.put("student_personpic", student_personpic);
                params.put("visitor_barcode", visitor_barcode);
                params.put("visitor_personpic", visitor_personpic);
                params.put("reportingdateadd", reportingdateadd);
                params.put("reportingnote", reportingnote);
                params.put("addreportingtime", addreportingtime);
                params.put("current_redate", current_redate);
                params.put("person_penalty", person_penalty);
                params.put("time", time);
                params.put("reportingdoc", reportingdoc);
                // Sent the same way by both submit methods.
                params.put("mobileos", AppConfig.Android);

                return params;
            }
        };
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Posts an exeat record to otherperson_exeat, with the same reply handling as AddReporting.
     * Its form keys carry an exeat prefix, and its date and time come from the exeat_date and
     * exeat_time fields set in onCreate, not from the reportingdateadd and addreportingtime
     * arguments.
     */
    public void AddExeat(final String user_barcode, final String person_studentname, final String person_name, final String person_mobile, final String person_email,
                                final String childrelation, final String person_qualification, final String person_organization, final String person_designation,
                                final String student_personpic, final String visitor_barcode, final String visitor_personpic, final String reportingdateadd,
                                final String reportingnote, final String addreportingtime, final String current_redate, final String person_penalty,
                                final String time, final String reportingdoc) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "otherperson_exeat";
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String insert_id = jsonObject.getString("insert_id");
                    if (insert_id != null) {

                            Toast.makeText(context, "Exeat Done Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AdminReportingExeatTwoStep.this, AdminExeatDashboardActivity.class);
                            startActivity(intent);
                            finish();

                    }
                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }


            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, responseListener, errorListener) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("exeatperson_studentbarcode", user_barcode);
                params.put("exeatperson_studentname", person_studentname);
                params.put("exeatperson_name", person_name);
                params.put("exeatperson_mobile", person_mobile);
                params.put("exeatperson_email", person_email);
                params.put("exeatchildrelation", childrelation);
                params.put("exeatperson_qualification", person_qualification);
                params.put("exeatperson_organization", person_organization);
                params.put("exeatperson_designation", person_designation);
                params.put("exeatstudent_personpic", student_personpic);
                params.put("exeatvisitorbarcode", visitor_barcode);
                params.put("exeatparent_personpic", visitor_personpic);
                // exeatdateadd and addexeattime carry the date and time given in the intent
                // extras, while current_exeatdate and exeat_time carry today's date and time from
                // onCreate.
                params.put("exeatdateadd", exeat_date);
                params.put("exeatnote", reportingnote);
                params.put("addexeattime", exeat_time);
                params.put("current_exeatdate", current_redate);
                params.put("exeatperson_penalty", person_penalty);
                params.put("exeat_time", time);
                params.put("exeatdoc", reportingdoc);
                params.put("mobileos", AppConfig.Android);

                return params;
            }
        };
        //Defining retry policy
        RetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                5,
                1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * The toolbar's up arrow closes the screen the same way as Cancel. The call still falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Called by the adapter when a family card is tapped. barcode is the one the adapter was given
     * and relation is the card's label, which getParentDetails matches ignoring case.
     */
    @Override
    public void onCardClicked(String barcode, String relation) {
        getParentDetails(barcode,relation);
    }
    /**
     * Called by the adapter when a stored-visitor card is tapped, with that record's id.
     */
    @Override
    public void onVisitorCardClicked(String id) {
        getVisitorDetails(id);
    }
}
