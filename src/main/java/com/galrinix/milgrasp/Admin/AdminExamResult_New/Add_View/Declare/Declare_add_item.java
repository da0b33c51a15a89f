/*
 * Loads the students of one exam, class and semester from the server, lists them with selection
 * checkboxes, and lets the user declare or freeze results for the chosen rows. The intent extras
 * and the stored session fields feed getStudents, which builds DeclareModel rows into declare_list
 * and a new DeclareAddItemAdapter. A declare or freeze click reads the selections back from that
 * adapter into generationIdList and barcodeList. declareResult or freezeResult then posts those
 * lists as indexed parameters and, on success, restarts this screen with the same extras. The
 * filter dialog sets class_c from a spinner filled by classData, and getStudents sends it as
 * classdiv.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Declare;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.DeclareModel;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result Declare : Student
 * Add Student to the list and declare result.
 */
public class Declare_add_item extends AppCompatActivity {

    // Views
    Context context;
    /**
     * A new adapter is set here on each non-empty load; the list is hidden together with
     * layout_bottom when the result is empty or the request fails.
     */
    private RecyclerView recyclerView;
    /**
     * nodatafoundview and layout_bottom are always toggled opposite to each other, so the declare
     * and freeze buttons are visible only while rows are shown.
     */
    LinearLayout nodatafoundview, layout_bottom;
    Button  submit_freeze, submit_declare;
    Toolbar toolbar;
    CheckBox checkBoxAll;
    SearchView searchView;
    Bundle bundle;
    Spinner spinner_class;

    /**
     * Created only in getStudents' success branch for a non-empty result; the declare, freeze and
     * select-all listeners read selections through it, so it stays null until the first non-empty
     * load.
     */
    DeclareAddItemAdapter add_item_adapter;
    List<DeclareModel> list;

    //Local Data
    String username, name, usertype, semester, class_, exam_id, exam_name;
    /**
     * url is read once in onCreate and used by getStudents and getMenuItem; the declare, freeze
     * and class requests read the subdomain again each time.
     */
    String branch, academicyear, barcode, url, department;
    /**
     * searchkey is sent only by getMenuItem and is set to empty by the filter dialog; the list
     * search text travels in search_key_name instead.
     */
    String searchkey = "";
    /**
     * Rebuilt on each declare or freeze click; the request bodies read it when Volley builds their
     * params, so it has to stay unchanged until the request is sent.
     */
    List<String> generationIdList = new ArrayList<>();
    /**
     * Filled only by the declare click, in the same order as generationIdList, so index i of both
     * lists refers to the same student; the freeze click clears it and leaves it empty.
     */
    List<String> barcodeList = new ArrayList<>();
    /**
     * Each flag starts as "1", is shown by the declare dialog's checkboxes each time the dialog
     * opens, and is then changed by their listeners.
     */
    String show_marks = "1", show_grade = "1", parent_declare = "1";
    /**
     * class_c is the class picked in the filter dialog and is sent as classdiv by getStudents; the
     * spinner placeholder is always turned into an empty string before use.
     */
    String remark = "", remark_id = "", class_c = "";

    /**
     * Passed to each new adapter; cleared at the start of getStudents and refilled in its success
     * handler.
     */
    List<DeclareModel> declare_list = new ArrayList<>();

    boolean isFilterOn = false;
    /**
     * Filter spinner entries: the placeholder "Select Class" at index 0, then the class names
     * returned by classData.
     */
    List<String> classList = new ArrayList<>();

    /**
     * SearchView text sent as searchkey by getStudents; set on submit and reset to empty when the
     * query is cleared.
     */
    String search_key_name  = "";

    /**
     * Only session data and extras are read here; the list itself is fetched in onResume, which
     * follows onCreate, so the first display and every return to this screen both reload it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_add_item);
        context = this;

        //Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title stays empty unless extras are present, in which case the class name replaces
        // it and the exam name becomes the subtitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Local Data
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        url = CommonSubdomain.getSubdomain(this);
        // Initializing Views
        recyclerView = findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);

        // Buttons
        submit_freeze = findViewById(R.id.submit_freeze);
        submit_declare = findViewById(R.id.submit_declare);
        layout_bottom = findViewById(R.id.layout_bottom);


        // Getting Data From Bundle
        bundle = getIntent().getExtras();
        // Without extras, semester, class_, exam_id and exam_name stay null and are put into every
        // request's params as they are.
        if (bundle != null) {
            semester = bundle.getString("semester");
            class_ = bundle.getString("class");
            exam_id = bundle.getString("exam_id");
            exam_name = bundle.getString("exam_name");
            getSupportActionBar().setTitle(class_);
            getSupportActionBar().setSubtitle(exam_name);
        }

        //Add SearchQueryListener To Get Results As Per Search query
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting reloads from the server with the query as searchkey; returning false
                // leaves the SearchView's own submit handling in place.
                search_key_name = query;
                getStudents();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty query triggers a reload, so typing sends nothing while clearing
                // the field reloads the unsearched list. Example: typing "ra" sends no request;
                // deleting it back to "" sends searchkey as "".
                if (newText.equalsIgnoreCase("")) {
                    search_key_name = "";
                    getStudents();
                }
                return false;
            }
        });

        // Click Listner: Declare_Result
        submit_declare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are rebuilt from scratch on each click so that earlier selections
                // never carry over.
                generationIdList.clear();
                barcodeList.clear();
                // Reading the adapter's list here means this click needs a prior non-empty load.
                List<DeclareModel> new_declare_list = add_item_adapter.getStudentist();
                for (int i = 0; i < new_declare_list.size(); i++) {
                    // Only rows marked selected are taken: with three rows where the first and
                    // third are selected, generationIdList receives their two ids and barcodeList
                    // their two barcodes, in that order.
                    if (new_declare_list.get(i).isSelected()) {
                        generationIdList.add(new_declare_list.get(i).getErResultGenerationId());
                        barcodeList.add(new_declare_list.get(i).getBarcode());
                    }
                }
                Log.e("generation id", generationIdList.toString());
                Log.e("barcode ", barcodeList.toString());
                // An empty selection is stopped before the options sheet opens.
                if (generationIdList.size() == 0) {
                    Toast.makeText(context, "Please select at least one student", Toast.LENGTH_LONG).show();
                } else {
                    // The sheet submits with the lists just built, so nothing may change them
                    // before declareResult sends.
                    dialogDeclareResult(semester, exam_name, class_);
                }
            }
        });

        // Click Listner: Freeze
        submit_freeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generationIdList.clear();
                // Freeze sends no barcodes, so this list is only emptied here.
                barcodeList.clear();
                List<DeclareModel> new_declare_list = add_item_adapter.getStudentist();
                for (int i = 0; i < new_declare_list.size(); i++) {
                    // A selected row is taken only when getParentDeclare() returns an empty
                    // string; selected rows holding "0" or "1" are skipped, so if every selected
                    // row has a value the list ends empty and the no-selection toast appears.
                    if (new_declare_list.get(i).isSelected() && new_declare_list.get(i).getParentDeclare().equalsIgnoreCase("")) {
                        generationIdList.add(new_declare_list.get(i).getErResultGenerationId());
                    }
                }
                Log.e("generation id", generationIdList.toString());
                if (generationIdList.size() == 0) {
                    Toast.makeText(context, "Please select at least one student", Toast.LENGTH_LONG).show();
                } else {
                    // Freeze goes through a Yes/No confirmation first, while declare goes through
                    // the options sheet.
                    sureToFreeze();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including after coming back from another screen, so the list
        // matches the server each time.
        getStudents();
    }

    //Method: Get Student List FOr Add
    public void getStudents() {
        declare_list.clear();
        // Dismissed in both the success and the error listener.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // This is sent on create via onResume, on search submit, on clearing the search, and on
        // Filter or Reset. Each call opens a new progress dialog.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url + "Exam/exam_Result_Generation_Mobile/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so the dialog closes even when parsing throws.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without a "result" array throws and is only reported by the
                    // catch's toast, leaving the current visibility unchanged.
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    if (jsonArray.length() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        layout_bottom.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        layout_bottom.setVisibility(View.VISIBLE);
                        // Each listed key must be present; a missing one throws JSONException,
                        // stops the loop, and the rows parsed so far are not shown because the
                        // adapter is set only after the loop.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            declare_list.add(new DeclareModel(jsonObject1.getString("class"),
                                    jsonObject1.getString("barcode"),
                                    jsonObject1.getString("rollno"),
                                    jsonObject1.getString("firstname"),
                                    jsonObject1.getString("lastname"),
                                    jsonObject1.getString("s_pic"),
                                    jsonObject1.getString("er_result_generation_freeze"),
                                    jsonObject1.getString("show_marks"),
                                    jsonObject1.getString("show_grade"),
                                    jsonObject1.getString("parent_declare"),
                                    jsonObject1.getString("remark_description"),
                                    jsonObject1.getString("er_result_generation_id"),
                                    jsonObject1.getString("remark_title"),
                                    jsonObject1.getString("er_result_generation_remark_id"),
                                    jsonObject1.getString("attendance")));
                        }
                        // A new adapter per load means selections made on the previous rows are
                        // dropped.
                        add_item_adapter = new DeclareAddItemAdapter(Declare_add_item.this, declare_list, semester, exam_name);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(add_item_adapter);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load hides the list and the bottom bar, so declare and freeze cannot be
                // pressed until a later load succeeds.
                progressDialog.dismiss();
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("exam_id", exam_id);
                params.put("class", class_);
                params.put("classdiv", class_c);
                params.put("semester", semester);
                // classdiv and searchkey carry the filter dialog's class and the SearchView text;
                // both are empty until set.
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // 300000 ms timeout, zero retries, backoff multiplier 1: the request is sent once and a
        // slow reply is waited for up to five minutes before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1));
        requestQueue.add(stringRequest);
    }

    //Method: Get MenuItem
    public void getMenuItem(MenuItem filtermenu, MenuItem cb_menu) {
        // Sends the same list query, but without classdiv and with searchkey instead of the search
        // text, only to decide menu visibility: the filter and select-all items are both hidden
        // for an empty result and both shown otherwise; the rows are not kept.
        List<String> new_list_declare = new ArrayList<>();
        new_list_declare.clear();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url + "Exam/exam_Result_Generation_Mobile/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    if (jsonArray.length() == 0) {
                        filtermenu.setVisible(false);
                        cb_menu.setVisible(false);
                    } else {
                        filtermenu.setVisible(true);
                        cb_menu.setVisible(true);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure here also hides the list and bottom bar, even when getStudents has
                // already shown rows.
                progressDialog.dismiss();
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("exam_id", exam_id);
                params.put("class", class_);
                params.put("semester", semester);
                params.put("searchkey", searchkey);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1));
        requestQueue.add(stringRequest);
    }

    // Dialog: Declare Result
    public void dialogDeclareResult(final String semester, final String exam_name, final String class_) {
        // The parameters pass unchanged to declareResult and shadow the fields of the same names
        // inside this method.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        View view_declare  = LayoutInflater.from(context).inflate(R.layout.dialog_exam_result_declare,null);
        TextView tv_submit, tv_cancel;
        CheckBox cb_show_marks, cb_show_grade, cb_parent_declare;
        tv_submit = view_declare.findViewById(R.id.tv_submit);
        tv_cancel = view_declare.findViewById(R.id.tv_cancel);
        cb_show_marks = view_declare.findViewById(R.id.cb_show_marks);
        cb_show_grade = view_declare.findViewById(R.id.cb_show_grade);
        cb_parent_declare = view_declare.findViewById(R.id.cb_parent_declare);
        // The checkboxes open with the last values chosen in this activity instance, so unticking
        // show marks once keeps it unticked the next time; the restart after a successful declare
        // or freeze resets all three to "1".
        cb_show_marks.setChecked(show_marks.equals("1"));
        cb_show_grade.setChecked(show_grade.equals("1"));
        cb_parent_declare.setChecked(parent_declare.equals("1"));

        // Showing Marks, Grade & Parent Declare On ClickCheckChange
        cb_show_marks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    show_marks = "1";
                } else {
                    show_marks = "0";
                }
            }
        });
        cb_show_grade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    show_grade = "1";
                } else {
                    show_grade = "0";
                }
            }
        });
        cb_parent_declare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    parent_declare = "1";
                } else {
                    parent_declare= "0";
                }
            }
        });


        // Dialog Click Listeners
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Submit reads the flag fields at click time, so the latest checkbox state is sent; the
        // sheet stays open until a declare succeeds.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareResult(semester, exam_name, class_, show_marks, show_grade, parent_declare, mBottomSheetDialog);
            }
        });

        //Set View And Show Dialog
        mBottomSheetDialog.setContentView(view_declare);
        mBottomSheetDialog.show();
    }

    // Method: Declare Result
    public void declareResult(final String semester, final String exam_name, final String class_, final String show_marks, final String show_grade, final String parent_declare, final BottomSheetDialog bottomSheetDialog) {
        // Posts the selected ids and barcodes with the three flags to the bulk declare endpoint;
        // the sheet passed in is closed only on success.
        String subdomain = CommonSubdomain.getSubdomain(context);
        final ProgressDialog pDialog = new ProgressDialog(context);
        // Not cancelable, so back and outside touches do not close it while the request runs.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...please wait");
        pDialog.show();
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                subdomain + "ExamResultGeneration/bulk_declare_exam_result_genration1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", " Response: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success needs "error" to be the boolean false; when it is true only
                            // error_msg is logged, no message is shown to the user, and the
                            // options sheet stays open.
                            if (!jsonObject.getBoolean("error")) {
                                Toast.makeText(context, "Declared successfully !", Toast.LENGTH_SHORT).show();
                                bottomSheetDialog.dismiss();
                                // Success restarts this same screen with the same four extras and
                                // finishes the current one, which reloads the list and resets the
                                // flags, filter class and search fields.
                                Intent intent = new Intent(context, Declare_add_item.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("semester", semester);
                                bundle.putString("class", class_);
                                bundle.putString("exam_name", exam_name);
                                bundle.putString("exam_id", exam_id);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                finish();
                            } else {
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                // Ids go out as indexed keys: with two selected students the body holds id_arr[0]
                // and id_arr[1], then declare_barcode[0] and declare_barcode[1] in the same order.
                for (int i = 0; i < generationIdList.size(); i++) {
                    params.put("id_arr[" + i + "]", generationIdList.get(i));
                }
                for (int i = 0; i < barcodeList.size(); i++) {
                    params.put("declare_barcode[" + i + "]", barcodeList.get(i));
                }
                params.put("term", semester);
                params.put("exam_name", exam_name);
                params.put("erg_class", class_);
                // These are the method parameters, not the fields, each "1" for ticked and "0" for
                // unticked.
                params.put("is_er_gernerate_show_marks_bulk", show_marks);
                params.put("is_er_gernerate_show_grade_bulk", show_grade);
                params.put("is_er_gernerate_parent_declare_bulk", parent_declare);

                return params;
            }
        };

        //set time
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1));
        // Sent through the app's one request queue. A stalled declare is not re-sent.
        VolleySingleton
                .getInstance(context).getRequestQueue()
                .add(stringRequest);
    }

    // Sure Dialog: To Freeze
    public void sureToFreeze() {
        // Not cancelable, so only Yes or No closes it; Yes starts freezeResult with the ids
        // already collected.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(context);
        mAlertDialog.setCancelable(false);
        mAlertDialog.setIcon(R.mipmap.milgrasplogo);
        mAlertDialog.setMessage("Are you sure you want to freeze the result ?").setTitle("Confirmation");
        mAlertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                freezeResult();
            }
        });
        mAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = mAlertDialog.create();
        alertDialog.show();
    }

    // Method: Freeze Result
    public void freezeResult() {
        // Posts only the selected ids with the session fields to the bulk freeze endpoint; unlike
        // declare it sends no barcodes, term, class or flags.
        String subdomain = CommonSubdomain.getSubdomain(context);
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...please wait");
        pDialog.show();
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                subdomain + "ExamResultGeneration/bulk_freeze_exam_result_genration",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", " Response: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // As with declare, success restarts this screen with the same extras,
                            // while an error response is only logged.
                            if (!jsonObject.getBoolean("error")) {
                                Toast.makeText(context, "Freezed successfully !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, Declare_add_item.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("semester", semester);
                                bundle.putString("class", class_);
                                bundle.putString("exam_name", exam_name);
                                bundle.putString("exam_id", exam_id);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                finish();
                            } else {
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                // Same indexed form as declare: two selected rows give id_arr[0] and id_arr[1].
                for (int i = 0; i < generationIdList.size(); i++) {
                    params.put("id_arr[" + i + "]", generationIdList.get(i));
                }

                return params;
            }
        };

        //set time
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1));
        // Like declare, freeze goes through the app's one request queue, and the same id_arr is not
        // re-sent.
        VolleySingleton
                .getInstance(context).getRequestQueue()
                .add(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_result_declare_student, menu);
        MenuItem filtermenu = menu.findItem(R.id.filter);
        MenuItem cb_menu = menu.findItem(R.id.checkbox_all);
        // Each time the menu is created, a separate request decides whether the filter and
        // select-all items are shown.
        getMenuItem(filtermenu, cb_menu);

        //Code For Setting Items Of Check Box All
        View c = menu.findItem(R.id.checkbox_all).getActionView();
        checkBoxAll = (CheckBox) c;
        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking sets every row's selected flag to match, overriding single
                // choices; it needs add_item_adapter to exist.
                List<DeclareModel> new_decalre_list = add_item_adapter.getStudentist();
                if (isChecked) {
                    for (int i = 0; i < new_decalre_list.size(); i++) {
                        new_decalre_list.get(i).setSelected(true);
                        add_item_adapter.notifyDataSetChanged();
                    }
                } else {
                    for (int i = 0; i < new_decalre_list.size(); i++) {
                        new_decalre_list.get(i).setSelected(false);
                        add_item_adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Filter opens the dialog and home closes the screen; both still fall through to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.filter) {
            openFilterPopup();
        }
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Method : To Animate FitlerMenu
    public void animateFilterIcon(boolean active) {
        // Any exception here is caught and ignored, so a failure only skips the animation.
        try {
            View menuFilter = toolbar.findViewById(R.id.filter);
            Animation filter_animation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
            // true starts the filter animation on the toolbar item; false clears it when the item
            // view exists.
            if (active) {
                menuFilter.startAnimation(filter_animation);
            } else {
                if (menuFilter != null) {
                    menuFilter.clearAnimation();
                }
            }
        } catch (Exception e) {

        }
    }

    /*
    Method : To Open & Intract With Filter
    Filtering Student List As per Filters
     */
    public void openFilterPopup() {
        // Only the class spinner is active in this dialog: the other two spinners are disabled and
        // the subject and exam rows hidden.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View fltrview = LayoutInflater.from(context).inflate(R.layout.dialog_exam_result_student_declare_filter, null);

        //Views Initalization
        SingleSpinnerSearchFinal single_spinner = fltrview.findViewById(R.id.sp_1);
        single_spinner.setEnabled(false);

        spinner_class = fltrview.findViewById(R.id.sp_2);
        spinner_class.setEnabled(true);

        SingleSpinnerSearchFinal single_spinner_exam = fltrview.findViewById(R.id.sp_3);
        single_spinner_exam.setEnabled(false);

        TextView tv_subject_label = fltrview.findViewById(R.id.tv_subject_label);
        CardView card_subject = fltrview.findViewById(R.id.card_subject);

        TextView tv_exam_label = fltrview.findViewById(R.id.tv_exam_label);
        CardView card_exam = fltrview.findViewById(R.id.card_exam);

        card_subject.setVisibility(View.GONE);
        tv_subject_label.setVisibility(View.GONE);
        card_exam.setVisibility(View.GONE);
        tv_exam_label.setVisibility(View.GONE);

        CommonSpinner commonSpinner = new CommonSpinner(context);
        // spinner_class is assigned before this call because classData's response handler sets the
        // spinner's adapter and selection.
        classData();

        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(fltrview).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Keeps the placeholder text from ever being sent as classdiv.
                if (class_c.equals("Select Class")) {
                    class_c = "";
                    searchkey = "";
                }
                // Filter always reports itself as on and reloads, even when no class was chosen.
                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                animateFilterIcon(true);
                getStudents();
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reset clears the class filter and searchkey, reloads and stops the icon
                        // animation; search_key_name from the SearchView is kept.
                        isFilterOn = false;
                        class_c = "";
                        searchkey = "";
                        getStudents();
                        animateFilterIcon(false);
                        dialogInterface.dismiss();
                    }
                });

        // The class listener is attached after the dialog is shown; any selection the spinner
        // reports then writes class_c.
        builder.show();
        // Click Listner For CLASS
        spinner_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text becomes class_c directly; for example picking "10A" sets
                // class_c to "10A", which Filter then sends as classdiv.
                class_c = spinner_class.getSelectedItem().toString().trim();
                if (class_c.equals("Select Class")) {
                    class_c = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //Method : To Get All Classes
    public void classData() {
        // Reset to just the placeholder on each call, so reopening the filter does not repeat
        // class names.
        classList.clear();
        classList.add("Select Class");
        String subdomain = CommonSubdomain.getSubdomain(context);
        String urlSuffix = "MobileCommon/getDivisionClassByclassname";
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, subdomain + urlSuffix, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Here "error" is compared as the string "false", while declare and freeze
                    // read it as a boolean.
                    if (object.getString("error").equalsIgnoreCase("false")) {
                        JSONArray jsonArray = object.getJSONArray("tabledata");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String classname = jsonObject.getString("Classname");
                            classList.add(classname);
                        }
                        ArrayAdapter<String> style = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, classList);
                        style.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_class.setAdapter(style);

                        // Reselects the class chosen earlier; getPosition returns -1 when class_c
                        // is empty or not in the list.
                        if (class_c != null) {
                            int spinnerPosition = style.getPosition(class_c);
                            spinner_class.setSelection(spinnerPosition);
                        }
                    } else {
                        Toast.makeText(context, "No Divisions found", Toast.LENGTH_SHORT).show();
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
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The list is requested with the screen's class_ from the extras passed as class.
                params.put("class", class_);
                return params;
            }
        };
        // Unlike the other requests here, this one allows up to five retries, each with the same
        // 300000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        VolleySingleton
                .getInstance(context).getRequestQueue()
                .add(stringRequest);
    }
}
