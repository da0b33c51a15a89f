/*
 * Shows a paged list of certificates for one student in a RecyclerView. onCreate first decides
 * which barcode to query: the session student, a parent's selected child, or a student passed in
 * from a search screen. It then calls get_view, which asks Certificate_Apis.parentview for the
 * first page at offset 0 and installs a fresh adapter. A scroll listener calls loadMoreJSONparent
 * whenever the last row comes into view, and that request uses parent_count as its offset. Both
 * requests share certificate_switchList, the adapter, the progress dialog and parent_count, so the
 * adapter that loadMoreJSONparent notifies exists only after get_view has succeeded once.
 */
package com.galrinix.milgrasp.Student.Student_Certificate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Certificate_Apis;
import com.galrinix.milgrasp.Admin.Admin_Certificate.CommonCertificateResponseListener;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Student_Certificate.Student_view_Adapter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class Student_certificate_view extends AppCompatActivity {
    String barcode, academicyear, branch, username, usertype;
    /**
     * Holds the rows the adapter shows. It is passed to every parentview call and is replaced by
     * the response list when the first page loads.
     */
    List<Certificate_model.View_view> certificate_switchList = new ArrayList<>();
    Student_view_Adapter certificateAdapter;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    View no_data_found;
    Button btnGoBack, btnReload;
    Toolbar toolbar;
    /**
     * Stays empty unless the launching intent carries a "notificationid" extra. In that case the
     * "id" extra is stored here and sent with each parentview request.
     */
    String featureid = "";
    String designations = "";
    /**
     * Offset of the next page to request, and each successful response adds 10. After the first
     * page it is 10, so the first load-more asks from 10 and moves it to 20.
     */
    int parent_count = 0;
    /**
     * Dismisses the dialog if it is still up when the user returns, so a spinner left by an
     * unfinished request does not cover the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * Gates load-more. It starts true, is cleared when a load-more fires, and is set again only
     * when the user starts a new drag, so one fling past the end triggers a single request.
     */
    private boolean userScrolled = true;
Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_student_view);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Certificate");
        Intent intent = getIntent();
        if (intent.hasExtra("notificationid")) {
            featureid = intent.getStringExtra("id");
        }
        layoutManager = new LinearLayoutManager(this);
        UserDataSQLite session = new UserDataSQLite(this);
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        barcode = session.getBarcode();
        usertype = session.getUsertype();
        username = session.getUsername();
        designations = session.getDesignation();
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        // Parents see their selected child's certificates and students see their own. Any other
        // user type keeps the session barcode read above.
        if (usertype.equalsIgnoreCase("Parent")) {
            SessionSelectedChild selectedChildChild = new SessionSelectedChild(this);
            barcode = selectedChildChild.getSelectedChildBarcode();
        } else if (usertype.equalsIgnoreCase("Student")) {
            barcode = session.getBarcode();
        }
        Intent isFromStudentSearchIntent = getIntent();
        // Opening from a student search overrides barcode, username and usertype with the intent
        // extras. This runs after the role check, so the searched student takes precedence over
        // the session user.
        if (isFromStudentSearchIntent != null && CommonValidation.getNonNullStringCustom(isFromStudentSearchIntent.getStringExtra("isFromStudentSearch"), "").equalsIgnoreCase("yes")) {
            barcode = isFromStudentSearchIntent.getStringExtra("barcode");
            username = isFromStudentSearchIntent.getStringExtra("username");
            usertype = isFromStudentSearchIntent.getStringExtra("usertype");
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The listener reads the layoutManager that was set on the RecyclerView just above.
        implementScrollListenerparent();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is not cancelable, so the user cannot dismiss the spinner while a request is
        // running; the response callbacks hide it.
        progressDialog.setCancelable(false);
        no_data_found = findViewById(R.id.nodatafoundview);
        // This view replaces the list when a request fails or there is no connection.
        no_data_found = NoDataFound.getInstance().getNoDataFoundView(this, (ViewGroup) findViewById(R.id.linear_layout));
        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnReload = (Button) findViewById(R.id.btnreload);
        // Reload repeats the first-page request when online, replacing both the list and the
        // adapter.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    get_view();
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }
            }
        });
        if (CommonInternetChecker.isOnline(context)) {
            get_view();
        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }

    }

    /**
     * Loads the first page at offset 0. On success the response becomes the list, a new adapter is
     * set and parent_count grows by 10. On failure the list is hidden and the no-data view is
     * shown. When offline, a message is flashed and the no-data view is shown without calling the
     * API.
     */
    void get_view() {
        if (CommonInternetChecker.isOnline(this)) {
            progressDialog.show();
            Certificate_Apis mCertificate_APIs = new Certificate_Apis(this);
            mCertificate_APIs.parentview(0, barcode, featureid, certificate_switchList, new CommonCertificateResponseListener() {
                @Override
                public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response) {
                    if (isRecieved) {
                        certificate_switchList = response;
                        certificateAdapter = new Student_view_Adapter(Student_certificate_view.this, certificate_switchList, "", "", "");
                        recyclerView.setAdapter(certificateAdapter);
                        progressDialog.hide();
                        recyclerView.setVisibility(View.VISIBLE);
                        no_data_found.setVisibility(View.GONE);
                        parent_count += 10;
                    } else {
                        progressDialog.hide();
                        recyclerView.setVisibility(View.GONE);
                        no_data_found.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {

                }

                // The log callback only hides the spinner, so the spinner is not left showing if
                // the API answers through this path.
                @Override
                public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> response) {
                    progressDialog.hide();
                }

                @Override
                public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response) {

                }
            });

        } else {
            CommonInternetChecker.showFlash(Student_certificate_view.this, "No Internet Connection");
            recyclerView.setVisibility(View.GONE);
            no_data_found.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests the next page starting from offset parent_count. On success the existing adapter is
     * only told to redraw the list it already holds; the response argument is not read here, and
     * parent_count advances by 10. When offline it flashes a message and leaves the list as it is.
     */
    void loadMoreJSONparent() {
        if (CommonInternetChecker.isOnline(context)) {
            progressDialog.show();
            Certificate_Apis mCertificate_APIs = new Certificate_Apis(this);
            mCertificate_APIs.parentview(parent_count, barcode, featureid, certificate_switchList, new CommonCertificateResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {

                }

                @Override
                public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response) {

                }

                @Override
                public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response) {
                    if (isRecieved) {
                        // The spinner is hidden on both the success and failure branches.
                        progressDialog.hide();
                        parent_count += 10;
                        certificateAdapter.notifyDataSetChanged();
                    } else {
                        progressDialog.hide();
                    }
                }

                @Override
                public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> response) {

                }
            });

        } else {
            CommonInternetChecker.showFlash(Student_certificate_view.this, "No Internet Connection");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the load-more scroll listener; it measures with the layoutManager field, which is the
     * manager given to the RecyclerView.
     */
    private void implementScrollListenerparent() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are considered. Visible count plus first visible position
                // equals the item count when the last row is on screen. For example, with 10
                // items, 6 visible and the first visible at position 4, 6 + 4 = 10 fires a load.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (userScrolled && (visibleItemCount + pastVisibleItems == totalItemCount)) {
                        userScrolled = false;
                        loadMoreJSONparent();
                    }
                }
            }
        });
    }

}
