/*
 * Shows the people in one certificate group so an admin can mark who receives the certificate and
 * send that choice to the server. onCreate reads the group from the launching Intent and wires
 * search, select-all and submit. get_view then loads rows through Certificate_Apis into a new
 * Certificate_Issue_student_Adapter. The field number holds how many rows carry issue "1", and
 * changeCount, the select-all switch and the search handlers keep it, the counter text and the
 * submit button's enabled state in step. A successful issue call returns result code 1001 to the
 * caller.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Adapter.Certificate_Issue_student_Adapter;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class Declare_done_issue_Certificate_activity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Both values come from the launching Intent and are sent with every load; they stay empty if
     * the Intent lacks group_id.
     */
    String group_id = "";
    String certificate_for = "";
    SearchView searchView;
    Context context;
    private RecyclerView recyclerView;
    Certificate_Issue_student_Adapter certificate_issue_student_adapter;
    Button submit_Declare_Certificate,submit_Issue_Certificate;
    TextView date, count;
    TextView certificate_name;
    LinearLayoutManager layoutManager;
    /**
     * Rows from the latest successful load; get_view clears it before each request and then
     * replaces it with the server's list, which the adapter also holds.
     */
    List<Certificate_model.Certificategenerationformload> certificate_modelList = new ArrayList<>();
    /**
     * Text from the last submitted search; empty means the load is not filtered, and get_view uses
     * it to choose between an emptied page and the no-data view.
     */
    String search_key_name = "";
    private LinearLayout main;
    LinearLayout no_data_found;
    AppCompatButton btnReload,btnGoBack;
    /**
     * Count of rows marked with issue "1" as last computed; submit refuses to send while it is
     * zero.
     */
    int number = 0;
    private ProgressBar progressBar;
    LinearLayout root;
    ProgressDialog progressDialog;
    SwitchCompat checkbox_select_all;

    @Override
    protected void onResume() {
        super.onResume();
        if (progressDialog!=null){
            progressDialog.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_declare__activity);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        submit_Declare_Certificate = findViewById(R.id.submit_Declare_Certificate);
        submit_Declare_Certificate.setVisibility(View.GONE);
        submit_Issue_Certificate = findViewById(R.id.submit_Issue_Certificate);
        submit_Issue_Certificate.setVisibility(View.VISIBLE);
        certificate_name = findViewById(R.id.certificate_name);

        date = findViewById(R.id.date);

        Intent issue_intent = getIntent();

        // Without group_id there is nothing to load, so the screen backs out; the rest of onCreate
        // still runs during this call.
        if (issue_intent.hasExtra("group_id")) {
            group_id = issue_intent.getStringExtra("group_id");
            certificate_for = issue_intent.getStringExtra("certificate_for");
            certificate_name.setText(issue_intent.getStringExtra("certificate_name"));
            getSupportActionBar().setTitle(issue_intent.getStringExtra("certificate_name"));
        } else {
            onBackPressed();

        }
        no_data_found = findViewById(R.id.nodatafoundview);
        root = findViewById(R.id.root);
        searchView = findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a query restarts selection: the switch is cleared, number drops to
                // zero and the list is reloaded with the filter.
                search_key_name = query;
                checkbox_select_all.setChecked(false);
                number = 0;
                get_view();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box reloads, here without a filter; typing other text waits
                // for submit.
                if (newText.equalsIgnoreCase("")) {
                    search_key_name = "";
                    checkbox_select_all.setChecked(false);
                    number = 0;
                    get_view();
                }
                return false;
            }
        });

        submit_Issue_Certificate.setOnClickListener(v -> {
            if (CommonInternetChecker.isOnline(context)) {
                progressDialog.show();
                // number comes from changeCount or the select-all switch, so zero means no row is
                // marked.
                if (number > 0) {
                    List<Certificate_model.Certificategenerationformload> certificate_model = certificate_issue_student_adapter.getlist();
                    // Only rows with issue "1" are copied into fresh model objects, each built
                    // with false as its last argument; for example, five rows with the first and
                    // fourth marked give a list of two.
                    List<Certificate_model.Certificategenerationformload> certificate_model1 = new ArrayList<>();
                    for (int i = 0; i < certificate_model.size(); i++) {
                        if (certificate_model.get(i).getIssue().equals("1")) {
                            certificate_model1.add(new Certificate_model.Certificategenerationformload(certificate_model.get(i).getId(),
                                    certificate_model.get(i).getCertificateName(),
                                    certificate_model.get(i).getBarcode(),
                                    certificate_model.get(i).getIssue(), false));
                        }
                    }

                    // The action string "issue", the trimmed date text and the copied rows go to
                    // the server; only the form-load callback reports the outcome of this call.
                    new Certificate_Apis(context).declare("issue", certificate_for, certificate_model1,date.getText().toString().trim(), new CommonCertificateResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> certificate_models) {

                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> certificate_models) {
                            if (isRecieved) {
                                // Result code 1001 tells the calling screen that certificates were
                                // issued before this one closes.
                                setResult(1001);
                                onBackPressed();
                                progressDialog.hide();
                                Toast.makeText(context, "Issued", Toast.LENGTH_SHORT).show();
                            } else {
                                progressDialog.hide();
                                Toast.makeText(context, "Could not issue certificates", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> certificate_models) {

                        }

                        @Override
                        public void onResponseRecievedlog(Boolean isRecieved, List<String> stringList, List<Certificate_model.LogsModel> logsModels) {

                        }
                    });
                } else {
                    progressDialog.hide();
                    Toast.makeText(context, "Please select at least one ", Toast.LENGTH_SHORT).show();
                }
            } else {
                CommonInternetChecker.showFlash(context, "No Internet Connection");
            }
        });

        checkbox_select_all = findViewById(R.id.checkbox_select_all);
        // Stays disabled until a load succeeds, since the adapter it reads from does not exist
        // before then.
        checkbox_select_all.setEnabled(false);
        checkbox_select_all.setOnClickListener(v -> {
            List<Certificate_model.Certificategenerationformload> studentList = certificate_issue_student_adapter.getlist();
            // isChecked already reflects the new state when the click fires, so a checked switch
            // means mark all.
            if (checkbox_select_all.isChecked()) {
                for (int e = 0; e < certificate_modelList.size(); e++) {
                    studentList.get(e).setIssue("1");
                }
                // With every row marked, number equals the row count; for example, 12 rows give
                // number 12 and the text 12/12.
                number = studentList.size();
                submit_Issue_Certificate.setEnabled(true);
                certificate_issue_student_adapter.notifyDataSetChanged();
                count.setText(studentList.size() + "/" + studentList.size());
                // The toast wording follows the first row's type: "Student", compared without
                // case, or otherwise staff.
                if (studentList.get(0).getCertificateFor().equalsIgnoreCase("Student")) {
                    Toast.makeText(context, "All Students are marked as Issue", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "All Staff are marked as Issue", Toast.LENGTH_SHORT).show();
                }
            } else {
                for (int e = 0; e < certificate_modelList.size(); e++) {
                    studentList.get(e).setIssue("0");
                }
                number = 0;
                submit_Issue_Certificate.setEnabled(false);
                certificate_issue_student_adapter.notifyDataSetChanged();
                count.setText("0/" + studentList.size());
                if (studentList.get(0).getCertificateFor().equalsIgnoreCase("Student")) {
                    Toast.makeText(context, "All Students are marked as Not Issue", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "All Staff are marked as Not Issue", Toast.LENGTH_SHORT).show();
                }
            }
        });


        recyclerView = findViewById(R.id.my_recycler_view);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // count is looked up before the first get_view call, whose result handler writes to it.
        count = findViewById(R.id.count);

        if (CommonInternetChecker.isOnline(context)) {
            get_view();
        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }

        btnGoBack = (AppCompatButton) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnReload = (AppCompatButton) findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    get_view();
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the rows for group_id and certificate_for, filtered by search_key_name, and rebuilds
     * the list from the reply; each of the four callbacks dismisses the spinner shown at the
     * start.
     */
    private void get_view() {
        if (CommonInternetChecker.isOnline(context)) {
            progressDialog.show();
            certificate_modelList.clear();
            new Certificate_Apis(Declare_done_issue_Certificate_activity.this).certificateissueformload(group_id, certificate_for, search_key_name, new CommonCertificateResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> certificate_models) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> certificate_models) {

                    if (isRecieved) {
                        submit_Issue_Certificate.setVisibility(View.VISIBLE);
                        // A successful reply replaces both the list and the adapter, so any
                        // earlier selection is gone and the counter restarts at 0/N; the date
                        // label takes the first row's certificate type.
                        certificate_modelList = certificate_models;
                        date.setText(certificate_models.get(0).getCertificate_type());
                        count.setText("0/" + certificate_models.size());
                        checkbox_select_all.setEnabled(true);
                        certificate_issue_student_adapter = new Certificate_Issue_student_Adapter(context, certificate_models, "", "", "", checkbox_select_all, certificate_for,count);
                        recyclerView.setAdapter(certificate_issue_student_adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        root.setVisibility(View.VISIBLE);
                        no_data_found.setVisibility(View.GONE);
                        progressDialog.dismiss();

                    } else {
                        // A failed search keeps the page but empties it to 0/0 and hides submit,
                        // while a failed unfiltered load swaps the page for the no-data view with
                        // its reload and back buttons.
                        if (search_key_name.length() != 0) {
                            count.setText("0/0");
                            checkbox_select_all.setEnabled(false);
                            recyclerView.setVisibility(View.GONE);
                            submit_Issue_Certificate.setVisibility(View.GONE);
                        } else {
                            root.setVisibility(View.GONE);
                            no_data_found.setVisibility(View.VISIBLE);
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> certificate_models) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponseRecievedlog(Boolean isRecieved, List<String> stringList, List<Certificate_model.LogsModel> logsModels) {
                    progressDialog.dismiss();
                }
            });

        } else {
            progressDialog.dismiss();
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }
    /**
     * Recounts marked rows from studentList, turns the select-all switch on when every row is
     * marked, enables submit when any row is, and writes "marked / size" to tvcount; for example,
     * three of five marked gives number 3, the switch off, submit on and the text 3 / 5.
     */
    public void changeCount(List<Certificate_model.Certificategenerationformload> studentList, TextView tvcount, int size) {

        number = 0;
        for (int e = 0; e < studentList.size(); e++) {
            if (studentList.get(e).getIssue().equalsIgnoreCase("1")) {
                number = number + 1;
            }
        }

        // An empty list gives number 0, equal to its size 0, which turns the switch on.
        if (number == studentList.size()) {
            checkbox_select_all.setChecked(true);
        } else {
            checkbox_select_all.setChecked(false);
        }

        if (number > 0) {
            submit_Issue_Certificate.setEnabled(true);
        } else {
            submit_Issue_Certificate.setEnabled(false);
        }

        tvcount.setText(number + " / " + size);
    }
}
