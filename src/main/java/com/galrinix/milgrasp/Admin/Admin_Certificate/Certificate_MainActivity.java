/*
 * Lists certificate groups page by page. onCreate sets up the toolbar, the staff filter and a
 * scroll listener, then get_view fetches the first page through Certificate_Apis into a fresh
 * certificateList and builds CertificateAdapter on the rows returned. loadMore requests the next
 * page with the same certificateList and the offset in count, then only notifies the adapter
 * without handing it new rows. count and certificateList are the state the two loads share, and
 * onActivityResult starts over from the first page.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the certificate workflow: the certificate groups with their generated, declared and
 * issued counts, ten at a time (more as the list is scrolled to its end). A row opens the declare,
 * issue or view screen (CertificateAdapter); when one of them reports a change (result 1001) the
 * list is loaded again. Opened from the staff search it lists the staff certificates.
 */
public class Certificate_MainActivity extends AppCompatActivity {

    Context context;
    Toolbar toolbar;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    CertificateAdapter certificateAdapter;
    List<Certificate_model> certificateList = new ArrayList<>();
    ProgressDialog progressDialog;
    LinearLayout no_data_found;
    Button btnGoBack, btnReload;
    /**
     * Empty asks for all groups; set to "Staff" when opened from the staff search, and sent with
     * every page request.
     */
    String certificate_for = "";
    /** Offset of the next page; grows by 10 with each page received. */
    int count = 0;
    /**
     * Gate for paging: cleared when a page is requested at the end of the list and set again only
     * when a new drag starts, so one drag asks for at most one page; it starts true so the first
     * drag to the end works.
     */
    private boolean userScrolled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_main_activity);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("feature_name");
        // Falls back to "Certificate" when the caller sent no feature_name extra.
        getSupportActionBar().setTitle(title == null ? "Certificate" : title);
        if (getIntent().getBooleanExtra("isDashboardSearchStaff", false)) {
            certificate_for = "Staff";
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        // Not cancelable, so back cannot dismiss it while a page loads; each load dismisses it in
        // its callback, whatever the outcome.
        progressDialog.setCancelable(false);

        recyclerView = findViewById(R.id.my_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires while scrolling down once the last row is visible: first visible position
                // plus visible child count equals the item count, e.g. 3 + 7 = 10 with ten rows
                // loaded.
                if (dy > 0 && userScrolled && layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() == layoutManager.getItemCount()) {
                    // Cleared before loadMore so later scroll events of the same drag do not ask
                    // again.
                    userScrolled = false;
                    loadMore();
                }
            }
        });
        no_data_found = findViewById(R.id.nodatafoundview);
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(view -> finish());
        btnReload = findViewById(R.id.btnreload);
        // Reload starts over from the first page rather than appending.
        btnReload.setOnClickListener(view -> get_view());
        get_view();
    }

    /** Loads the first page, replacing the list. */
    void get_view() {
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
            // Offline: only a flash message is shown; the list, adapter and count stay as they
            // were.
            return;
        }
        progressDialog.show();
        // Resetting the offset and passing a new list drops earlier pages, so a reload after a
        // change never appends onto old rows.
        count = 0;
        certificateList = new ArrayList<>();
        new Certificate_Apis(context).getmainviewcertificate(count, certificate_for, certificateList, new Listener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {
                progressDialog.dismiss();
                if (isRecieved) {
                    // A new adapter is built on the rows returned, replacing any earlier one; the
                    // two empty strings are passed as they stand.
                    certificateAdapter = new CertificateAdapter(context, response, CommonSubdomain.getSubdomain(context), "", "");
                    recyclerView.setAdapter(certificateAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_found.setVisibility(View.GONE);
                    // count becomes 10 after the first page, so the next loadMore asks from offset
                    // 10, then 20, and so on.
                    count += 10;
                } else {
                    // No rows or a failed call: the list is hidden and the no-data view with its
                    // Go back and Reload buttons takes its place.
                    recyclerView.setVisibility(View.GONE);
                    no_data_found.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Appends the next page to the list shown. */
    void loadMore() {
        // Does nothing before the first page has built an adapter, or when offline; userScrolled
        // stays false until the next drag.
        if (certificateAdapter == null || !CommonInternetChecker.isOnline(context)) {
            return;
        }
        progressDialog.show();
        new Certificate_Apis(context).getmainviewcertificate(count, certificate_for, certificateList, new Listener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {
                progressDialog.dismiss();
                // On failure count is kept, so the next drag to the end asks for the same offset
                // again.
                if (isRecieved) {
                    count += 10;
                    // Refreshes the existing adapter in place; no new list is given to it.
                    certificateAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request and the result code are 1001; any other return leaves
        // the list as it is.
        if (requestCode == 1001 && resultCode == 1001) {
            get_view();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The groups call answers through onResponseRecieved only. */
    private abstract static class Listener implements CommonCertificateResponseListener {
        @Override
        public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response) {
        }

        @Override
        public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response) {
        }

        @Override
        public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> response) {
        }
    }
}
