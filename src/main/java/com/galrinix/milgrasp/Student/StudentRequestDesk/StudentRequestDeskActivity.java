/*
 * Activity showing the request-desk list for one username and academic year. onCreate decides
 * whose requests to load: by default the signed-in user's, or, when the screen is opened from
 * student search, the username and year from the extras. In that case the add button is hidden and
 * from is set to "Search" for the adapter. onRefresh posts branch, year and username to
 * bindmyreqdesk/ and fills the list, the count text and the empty view from the reply. It runs at
 * start, on a pull, and when the add screen returns its saved code.
 */
package com.galrinix.milgrasp.Student.StudentRequestDesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestJSONResponse;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The requests a student or parent raised at the request desk (Common/bindmyreqdesk/), with their
 * status; the add button raises a new one. Staff open it from student search (extras
 * isFromStudentSearch=yes, username, academicyear), where adding is hidden.
 */
public class StudentRequestDeskActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View nodatafoundview;
    TextView tvCounts;
    /**
     * Request parameters and adapter mode, all fixed in onCreate. from is "" for the user's own
     * list and "Search" for the staff view, and is passed to StudentRequestDeskAdapter.
     */
    String burl, branch, academicyear, username, from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_request_desk);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Requests");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        from = "";
        Intent intent = getIntent();
        // A missing flag becomes empty text, and the comparison ignores case, so "YES" also
        // selects the search view.
        boolean fromSearch = CommonValidation.getNonNullStringEmpty(intent.getStringExtra("isFromStudentSearch")).equalsIgnoreCase("yes");
        if (fromSearch) {
            from = "Search";
            // In the search view the username comes only from the extra and replaces the signed-in
            // user's.
            username = intent.getStringExtra("username");
            // The year from UserDataSQLite is given as the value to keep when the extra is absent.
            academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"), academicyear);
            // The search view always uses the non-parent drawer, whatever the signed-in user's
            // type.
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        } else if (userDataSQLite.getUsertype().equals("Parent")) {
            // Parents get their own drawer here. Unlike the events screen, the list still uses the
            // parent's own username and branch, not a selected child's.
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
        } else {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        FloatingActionButton fab_add_request = findViewById(R.id.fab_add_request);
        // Hidden in the search view. The click listener below is still attached but cannot be
        // reached there.
        fab_add_request.setVisibility(fromSearch ? View.GONE : View.VISIBLE);
        fab_add_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent add = new Intent(context, StudentRequestDeskAddActivity.class);
                // mod "add" and anonymous "0" are sent as strings and are read by
                // StudentRequestDeskAddActivity.
                add.putExtra("mod", "add");
                add.putExtra("anonymous", "0");
                // Started for a result so that onActivityResult can reload the list once a request
                // has been saved.
                startActivityForResult(add, CommonFeature.rc_request_desk);
            }
        });
        tvCounts = findViewById(R.id.tvCounts);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs only after every view has been looked up, because onRefresh uses
        // swipeRefreshLayout, recyclerView, tvCounts and nodatafoundview.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Offline: a toast is shown and the spinner stopped. The list, the count and the empty
        // view keep their last state.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonToast.noNetworkFound(context);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Turned on explicitly, because the first call comes from onCreate rather than from a
        // pull.
        swipeRefreshLayout.setRefreshing(true);
        // A new client is built on every refresh, on the bindmyreqdesk/ endpoint.
        AdminMyRequestApiResponse api = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindmyreqdesk/", false)
                .create(AdminMyRequestApiResponse.class);
        // Apart from branch, year and username, the remaining arguments are always the constants
        // "empty", "empty" and three empty strings.
        api.getmyRequestDeskdata(AppConfig.requestfrom, branch, academicyear, username, "empty", "empty", "", "", "")
                .enqueue(new Callback<MyRequestJSONResponse>() {
                    @Override
                    public void onResponse(Call<MyRequestJSONResponse> call, Response<MyRequestJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A non-2xx status or an empty body only raises a toast. The list, count
                        // and empty view keep what the last reply set.
                        if (!response.isSuccessful() || response.body() == null) {
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        List<MyRequestData> data = response.body().getResponse();
                        // An error flag of true, a null list or an empty list all count as empty.
                        // A null flag is not treated as an error.
                        boolean empty = Boolean.TRUE.equals(response.body().getError()) || data == null || data.isEmpty();
                        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(empty ? View.VISIBLE : View.GONE);
                        // The count is the number of rows received. For example, 3 rows show "3
                        // Records Found".
                        tvCounts.setText(empty ? "No Records Found" : data.size() + " Records Found");
                        if (!empty) {
                            // from tells the adapter whether it serves the staff search view or
                            // the user's own list. burl is passed along unchanged.
                            recyclerView.setAdapter(new StudentRequestDeskAdapter(context, data, burl, from));
                        }
                    }

                    @Override
                    public void onFailure(Call<MyRequestJSONResponse> call, Throwable t) {
                        // A transport failure hides the list but leaves tvCounts with its previous
                        // text.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen answers 1116 when a request was saved.
        if (requestCode == CommonFeature.rc_request_desk && resultCode == 1116) {
            // Reloads the whole list from the server rather than inserting the saved request
            // locally, so the count and order match the server's reply.
            onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
