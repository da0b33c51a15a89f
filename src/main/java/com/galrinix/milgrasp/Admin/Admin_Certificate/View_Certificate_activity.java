/*
 * Shows the recipients of one certificate group as a read-only list with a search box. onCreate
 * reads the group id, recipient kind and certificate name from the launching intent. It hides the
 * declare, issue and select-all controls, shows a blocking progress dialog and loads the list
 * through get_view. get_view asks Certificate_Apis for the group's users, filtered by the current
 * search_key_name. On success it replaces the adapter; on failure it shows either an empty search
 * result or the no-data view. Submitting a query or clearing the search box reloads, and the
 * reload button repeats the request.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Adapter.Certificate_view_student_Adapter;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class View_Certificate_activity extends AppCompatActivity {

    ProgressDialog progressDialog;

    Toolbar toolbar;

    String group_id = "";

    String certificate_for = "";
    List<Certificate_model.View_view> certificate_modelList = new ArrayList<>();
    String search_key_name = "";

    LinearLayout no_data_found;
    LinearLayout root;
    Button submit_Declare_Certificate, submit_Issue_Certificate;
    Context context;

    TextView certificate_name;

    TextView count;

    LinearLayoutManager layoutManager;
    Button btnReload;
    private ProgressBar progressBar;
    private LinearLayout main;
    Certificate_view_student_Adapter certificate_view_student_adapter;
    SwitchCompat checkbox_select_all;
    SearchView searchView;
    private RecyclerView recyclerView;
    TextView date;

    Button btnGoBack;
    /**
     * Static, so it is shared by all instances and can be set from other classes before this
     * activity resumes.
     */
    public static boolean share = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_declare__activity);
        context = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // The user cannot cancel the dialog; it closes only through get_view's callbacks, its
        // offline branch or onResume.
        progressDialog.show();
        submit_Declare_Certificate = (Button) findViewById(R.id.submit_Declare_Certificate);
        submit_Declare_Certificate.setVisibility(View.GONE);
        submit_Issue_Certificate = (Button) findViewById(R.id.submit_Issue_Certificate);
        submit_Issue_Certificate.setVisibility(View.GONE);
        certificate_name = findViewById(R.id.certificate_name);
        date = findViewById(R.id.date);
        Intent intent = getIntent();
        // Without a group_id extra, the activity sets result 1001 and finishes through
        // onBackPressed, yet the rest of onCreate still runs in this call with group_id empty.
        if (intent.hasExtra("group_id")) {
            group_id = intent.getStringExtra("group_id");
            certificate_for = intent.getStringExtra("certificate_for");
            certificate_name.setText(intent.getStringExtra("certificate_name"));
            getSupportActionBar().setTitle(intent.getStringExtra("certificate_name"));

        } else
            onBackPressed();
        no_data_found = (LinearLayout) findViewById(R.id.nodatafoundview);
        root = (LinearLayout) findViewById(R.id.root);
        submit_Declare_Certificate = (Button) findViewById(R.id.submit_Declare_Certificate);
        submit_Declare_Certificate.setVisibility(View.GONE);
        searchView = (SearchView) findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search_key_name = query;
                get_view();
                return false;
            }

            // Typing alone does not reload; only a submit or a fully cleared box calls get_view.
            @Override
            public boolean onQueryTextChange(String s) {
                // Cleared search reloads the full list
                if (s.equalsIgnoreCase("")) {
                    search_key_name = "";
                    get_view();
                }
                return false;
            }
        });

        // Hidden together with both submit buttons, so rows on this screen carry no declare or
        // issue action.
        checkbox_select_all = (SwitchCompat) findViewById(R.id.checkbox_select_all);
        checkbox_select_all.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        count = (TextView) findViewById(R.id.count);


        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnReload = (Button) findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get_view();
            }
        });

        get_view();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up button finishes without setting result 1001, unlike the back key path
        // through onBackPressed.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // When share is set, the dialog is dismissed and the flag is cleared, so one setting
        // affects only one resume.
        if (share) {
            if (progressDialog != null)
                progressDialog.dismiss();
            share = false;
        }
        super.onResume();
    }

    void get_view() {
        // The certificate name sent to the API is the trimmed text of the certificate_name view,
        // which onCreate filled from the intent.
        if (CommonInternetChecker.isOnline(context)) {
            certificate_modelList.clear();
            new Certificate_Apis(this).certificategroupbyiduserlist(group_id, certificate_for, certificate_name.getText().toString().trim(), search_key_name, new CommonCertificateResponseListener() {
                @Override
                public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response) {
                    if (isRecieved) {
                        certificate_modelList = response;
                        // A successful response must hold at least one item, because the date view
                        // is filled from the first item's certificate type.
                        date.setText(response.get(0).getCertificate_type());
                        // Every result is listed, so both sides of the counter are the result
                        // size; 12 users give 12/12.
                        count.setText(response.size() + "/" + response.size());
                        // A new adapter is built for each response rather than the old one being
                        // updated.
                        certificate_view_student_adapter = new Certificate_view_student_Adapter(context, response, certificate_for);
                        recyclerView.setAdapter(certificate_view_student_adapter);
                        no_data_found.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    } else {
                        // A search with no match keeps the page, shows 0/0 and hides only the
                        // list, which a later successful load makes visible again; with no search,
                        // the whole root is swapped for the no-data view.
                        if (search_key_name.length() != 0) {
                            count.setText("0" + "/" + "0");
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            root.setVisibility(View.GONE);
                            no_data_found.setVisibility(View.VISIBLE);
                        }

                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response) {

                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {

                }

                @Override
                public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> response) {
                    // Only this callback and the View callback close the dialog; the other two do
                    // nothing.
                    progressDialog.dismiss();

                }
            });
        } else {
            // Offline, the current list and adapter are kept, because clearing happens only in the
            // online branch; only the dialog is closed and a message flashed.
            progressDialog.dismiss();
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }

    }

    @Override
    public void onBackPressed() {
        // Result 1001 is set before super.onBackPressed finishes the activity, which hands the
        // result to the caller.
        setResult(1001);
        super.onBackPressed();
    }
}
