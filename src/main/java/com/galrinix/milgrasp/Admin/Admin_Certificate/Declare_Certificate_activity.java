/*
 * Lets an admin mark the entries of one certificate group as declared and send them to the server
 * in one batch. onCreate reads group_id, certificate_for and certificate_name from the launching
 * intent and wires the submit button, select-all switch, search view and reload button. get_view
 * then fetches the entries through Certificate_Apis and installs a fresh adapter over them. The
 * shared field number holds how many entries are marked: changeCount and the select-all switch
 * keep it current, and submit sends nothing while it is zero. A successful declare sets result
 * code 1001 and closes the screen.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Adapter.Certificate_Declare_student_Adapter;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class Declare_Certificate_activity extends AppCompatActivity {
    // ===== UI Components =====
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout main;

    // ===== Adapter =====
    Certificate_Declare_student_Adapter certificate_Declare_student_adapter;

    // ===== Layout Manager =====
    LinearLayoutManager layoutManager;

    // ===== Context & Dialogs =====
    Context context;
    /**
     * One non-cancelable spinner is shared by loading and submitting. Each get_view callback
     * dismisses it, and onResume dismisses it again.
     */
    ProgressDialog progressDialog;

    // ===== Search UI =====
    SearchView searchView;
    LinearLayout no_data_found;

    // ===== Screen Data =====
    String group_id = "", certificate_for = "";
    /**
     * date is filled from the first loaded entry's certificate type, and its trimmed text is sent
     * as the date argument of the declare call.
     */
    TextView certificate_name, date;
    LinearLayout root;

    // ===== Button =====
    Button btnGoBack, btnReload, submit_Declare_Certificate;

    // ===== Select All =====
    SwitchCompat checkbox_select_all;

    // ===== Toolbar =====
    Toolbar toolbar;

    // ===== Data List =====
    List<Certificate_model.Certificategenerationformload> certificate_modelList = new ArrayList<>();

    // ===== Other UI =====
    TextView count;
    /**
     * Filter text sent with every load; empty means the full list. It also decides which failure
     * view get_view shows.
     */
    String search_key_name = "";
    /**
     * Count of entries currently marked declared; 0 makes submit show a toast instead of sending.
     */
    int number = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a spinner that may still be showing when the screen returns to the foreground.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_declare__activity);

        context = Declare_Certificate_activity.this;
        // Initialize toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize progress dialog
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // Receive intent data
        certificate_name = findViewById(R.id.certificate_name);
        date = findViewById(R.id.date);
        Intent i = getIntent();
        // Without a group_id extra the screen backs out, but the rest of onCreate still runs after
        // onBackPressed returns.
        if (i.hasExtra("group_id")) {
            group_id = i.getStringExtra("group_id");
            certificate_for = i.getStringExtra("certificate_for");
            certificate_name.setText(i.getStringExtra("certificate_name"));
            getSupportActionBar().setTitle(i.getStringExtra("certificate_name"));
        } else onBackPressed();

        // Initialize UI elements
        no_data_found = findViewById(R.id.nodatafoundview);
        root = findViewById(R.id.root);
        submit_Declare_Certificate = findViewById(R.id.submit_Declare_Certificate);
        submit_Declare_Certificate.setOnClickListener(view -> {
            if (CommonInternetChecker.isOnline(context)) {
                progressDialog.show();
                // The send runs only when number is positive. That value comes from changeCount or
                // the select-all switch, and it is reset to 0 when the search is cleared or submitted.
                if (number > 0) {
                    // Collect the entries marked as declared
                    List<Certificate_model.Certificategenerationformload> dummylist = certificate_Declare_student_adapter.getlist();
                    List<Certificate_model.Certificategenerationformload> nlist = new ArrayList<>();
                    for (int i1 = 0; i1 < dummylist.size(); i1++) {
                        if (dummylist.get(i1).getDeclare().equals("1"))
                            nlist.add(new Certificate_model.Certificategenerationformload(dummylist.get(i1).getId(), dummylist.get(i1).getCertificateName(), dummylist.get(i1).getBarcode(), dummylist.get(i1).getDeclare(), true));
                    }

                    // Declare certificates via API
                    new Certificate_Apis(context).declare("declare", certificate_for, nlist, date.getText().toString().trim(), new CommonCertificateResponseListener() {
                        @Override
                        public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> certificate_model) {
                            if (!isRecieved) {
                                progressDialog.dismiss();
                                Toast.makeText(context, "Declaration failed", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The result code is set before onBackPressed so that the launching
                            // activity receives 1001 when this screen closes.
                            setResult(1001);
                            onBackPressed();
                            progressDialog.dismiss();
                            Toast.makeText(context, "Declared", Toast.LENGTH_SHORT).show();
                        }

                        // The declare call reports through the generation-form callback only;
                        // these three are left empty and do not dismiss the spinner.
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> certificate_model) {
                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> certificate_model) {
                        }

                        @Override
                        public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> certificate_model1) {
                        }
                    });

                } else {
                    // With nothing marked, the spinner shown just above is closed at once and no
                    // request is made.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Please select at least one ", Toast.LENGTH_SHORT).show();
                }
            } else {
                CommonInternetChecker.showFlash(context, "No Internet Connection");
            }
        });

        // Select All checkbox logic
        checkbox_select_all = findViewById(R.id.checkbox_select_all);
        // Disabled until get_view succeeds, because the click handler reads the adapter, which is
        // only created by a successful load.
        checkbox_select_all.setEnabled(false);
        // A click listener is used rather than a checked-change listener. The setChecked calls in
        // changeCount and the search handlers therefore move the switch without rewriting every
        // entry's mark.
        checkbox_select_all.setOnClickListener(view -> {
            List<Certificate_model.Certificategenerationformload> studentList = certificate_Declare_student_adapter.getlist();
            if (checkbox_select_all.isChecked()) {
                for (int i1 = 0; i1 < certificate_modelList.size(); i1++) {
                    studentList.get(i1).setDeclare("1");
                }
                // Example: with 8 loaded entries, checking the switch marks all 8, sets number to
                // 8 and shows 8/8.
                number = studentList.size();
                certificate_Declare_student_adapter.notifyDataSetChanged();
                count.setText(studentList.size() + "/" + studentList.size());
                // The toast wording follows getCertificateFor of the first entry, not the
                // certificate_for extra.
                if (studentList.get(0).getCertificateFor().equalsIgnoreCase("Student"))
                    Toast.makeText(context, "All Students are marked as Declare", Toast.LENGTH_SHORT).show();
                else Toast.makeText(context, "All Staff are marked as Declare", Toast.LENGTH_SHORT).show();
                submit_Declare_Certificate.setEnabled(true);
            } else {
                for (int i1 = 0; i1 < certificate_modelList.size(); i1++) {
                    studentList.get(i1).setDeclare("0");
                }
                // Unchecking clears every mark, so number drops to 0 and submit is disabled. The
                // text shows 0 over the list size.
                number = 0;
                submit_Declare_Certificate.setEnabled(false);
                certificate_Declare_student_adapter.notifyDataSetChanged();
                count.setText("0" + "/" + studentList.size());
                if (studentList.get(0).getCertificateFor().equalsIgnoreCase("Student"))
                    Toast.makeText(context, "All Students are marked as Not Declare", Toast.LENGTH_SHORT).show();
                else Toast.makeText(context, "All Staff are marked as Not Declare", Toast.LENGTH_SHORT).show();
            }
        });

        // Recycler View setup
        recyclerView = findViewById(R.id.my_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        count = findViewById(R.id.count);

        // SearchView for filtering students
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting a query discards all marks. The switch is cleared, number is reset
                // and the list is reloaded with the new key into a new adapter.
                search_key_name = s;
                checkbox_select_all.setChecked(false);
                number = 0;
                get_view();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not filter. Only clearing the text reloads the unfiltered
                // list; a non-empty query waits for submit.
                if (s.equalsIgnoreCase("")) {
                    search_key_name = "";
                    checkbox_select_all.setChecked(false);
                    number = 0;
                    get_view();
                }
                return false;
            }
        });

        // Load initial data
        if (CommonInternetChecker.isOnline(context)) get_view();
        else CommonInternetChecker.showFlash(context, "No Internet Connection");

        // Go back button
        btnGoBack = findViewById(R.id.btnGoBack);
        // Both this button and the toolbar home item finish directly without setting a result.
        btnGoBack.setOnClickListener(view -> finish());

        // Reload button
        btnReload = findViewById(R.id.btnreload);
        btnReload.setOnClickListener(view -> {
            // Reload keeps the current search_key_name, so a filtered list is fetched again with
            // the same filter.
            if (CommonInternetChecker.isOnline(context)) get_view();
            else CommonInternetChecker.showFlash(context, "No Internet Connection");
        });
    }

    // ===== Toolbar Back Button =====
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    // ===== Load Data from API =====
    private void get_view() {
        // Each load clears certificate_modelList first, then replaces it with the response list.
        // The same list object is handed to a new adapter along with the switch, certificate_for
        // and the count view.
        if (CommonInternetChecker.isOnline(context)) {
            progressDialog.show();
            certificate_modelList.clear();
            Certificate_Apis certificateApis = new Certificate_Apis(this);
            certificateApis.certificategenerationformload(group_id, certificate_for, search_key_name, new CommonCertificateResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> certificate_model) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> certificate_model) {
                    if (isRecieved) {
                        submit_Declare_Certificate.setVisibility(View.VISIBLE);
                        certificate_modelList = certificate_model;
                        // The count text starts at 0/size, for example 0/12 for twelve entries,
                        // whatever declare flags the response carries.
                        date.setText(certificate_model.get(0).getCertificate_type());
                        count.setText("0" + "/" + certificate_model.size());
                        checkbox_select_all.setEnabled(true);
                        certificate_Declare_student_adapter = new Certificate_Declare_student_Adapter(Declare_Certificate_activity.this, certificate_model, "", "", "", checkbox_select_all, certificate_for, count);
                        recyclerView.setAdapter(certificate_Declare_student_adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        root.setVisibility(View.VISIBLE);
                        no_data_found.setVisibility(View.GONE);
                        progressDialog.dismiss();

                    } else {
                        // A failed filtered search only hides the list, submit and switch and
                        // shows 0/0, keeping root visible. A failed unfiltered load instead swaps
                        // root for the no-data view.
                        if (search_key_name.length() != 0) {
                            count.setText("0/0");
                            checkbox_select_all.setEnabled(false);
                            submit_Declare_Certificate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            root.setVisibility(View.GONE);
                            no_data_found.setVisibility(View.VISIBLE);
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> certificate_model) {
                    // The load call reports through the generation-form callback; these other
                    // callbacks only close the spinner.
                    progressDialog.dismiss();
                }

                @Override
                public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> certificate_model) {
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }

    // ===== Update Selection Count =====
    public void changeCount(List<Certificate_model.Certificategenerationformload> studentList, TextView tvcount, int size) {
        // Recounts from zero on each call instead of adjusting by one. Example: 5 entries with 3
        // marked give number 3, an unchecked switch, an enabled submit and the text "3 / 5"; with
        // all 5 marked the switch is checked.
        number = 0;
        for (int i = 0; i < studentList.size(); i++) if (studentList.get(i).getDeclare().equalsIgnoreCase("1")) number++;
        if (number == studentList.size()) checkbox_select_all.setChecked(true);
        else checkbox_select_all.setChecked(false);
        if (number > 0) submit_Declare_Certificate.setEnabled(true);
        else submit_Declare_Certificate.setEnabled(false);
        // The denominator is the size argument, not studentList.size(), and this text puts spaces
        // around the slash, unlike the 0/N text set on load.
        tvcount.setText(number + " / " + size);
    }
}
