/*
 * Shows a paged, filterable list of support tickets fetched from the server with Retrofit. Query
 * values (branch, academic year, user, user type, barcode) are read from the local user store and
 * then replaced by intent extras. The search box and the Open/Closed/All radio group set the
 * searchkey, open and closed filters. Every filter change, swipe, reload tap and the first start
 * call loadJSON, which restarts the offset count at zero and replaces the list. Scrolling to the
 * bottom calls loadMoreJSON, which requests from the current count and appends, and the loading
 * flag stops the scroll listener from starting a request while another is pending.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.AddTicketActivity;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTickerApiInterface;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicket;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketJsonResponse;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Also acts as the swipe-to-refresh listener, so a pull gesture runs onRefresh and a full reload.
 */
public class DashboardSearchSupportTicket extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    RadioGroup radio_group;
    Context context;
    String burl;
    String username,usertype,branch,academicyear,barcode;
    /**
     * True from the moment a request is queued until its callback runs; the scroll listener reads
     * it to skip loading more.
     */
    boolean loading;
    RecyclerView recyclerView;
    Button reloadbtn,btnGoBack;
    FloatingActionButton fab_add;
    /**
     * Rows currently listed: loadJSON replaces it with the server's list and loadMoreJSON appends
     * each further page to it.
     */
    private List<SupportTicket> data = new ArrayList<>();
    private static List<SupportTicket> moreData;
    UserDataSQLite userDataSQLite;
    /**
     * Filters sent with every request: open and closed are each "yes" or "", both empty meaning no
     * status filter, and searchkey holds the lowercased search text.
     */
    String searchkey="",open="",closed="";
    EditText et_search;
    ImageView ic_cross;
    private Activity activity;
    ProgressBar loadMoreProgressbar;
    String selectedRadioButton;
    LinearLayoutManager layoutManager;
    /**
     * count is the offset written into the request path; it restarts at 0 on each full load and
     * grows by each returned page's size.
     */
    int count, curSize;
    DashboardSearchSupportTicketAdapter adapter;
    LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RadioButton radioButton;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_support_ticket);
        // The window's width fills the screen and its height wraps the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        View commonappbar = this.getWindow().getDecorView();
        context = this;
        activity = this;
        burl = CommonSubdomain.getSubdomain(this);
        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = commonappbar.findViewById(R.id.more_progress);

        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        // Extras overwrite the values just read from the user store, with "" passed as the
        // fallback for each one.
        Intent intent = getIntent();
        if (intent != null) {
            barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"), "");
            username = CommonValidation.getNonNullStringCustom(intent.getStringExtra("username"), "");
            usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"), "");
            academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"), "");
            branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("branch"), "");
        }

        radio_group = commonappbar.findViewById(R.id.radio_group);
        fab_add = commonappbar.findViewById(R.id.fab_add);
        nodatafoundview = commonappbar.findViewById(R.id.nodatafoundview);
        recyclerView = commonappbar.findViewById(R.id.recycler_view);
        swipeRefreshLayout = commonappbar.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        implementScrollListener();

        reloadbtn = commonappbar.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        btnGoBack = commonappbar.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, AddTicketActivity.class);
                startActivity(intent);
            }
        });

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // When no button is found for checkedId, radio_name is null and the else branch
                // falls back to open tickets only.
                RadioButton radio_name = (RadioButton) group.findViewById(checkedId);
                if (radio_name != null)
                {
                    // Matching uses the visible button text, ignoring case; any other text sets no
                    // filter and triggers no reload.
                    selectedRadioButton = String.valueOf(radio_name.getText());
                    if (selectedRadioButton.equalsIgnoreCase("Open")){
                        open="yes";
                        closed="";
                        loadJSON();
                    } else if (selectedRadioButton.equalsIgnoreCase("Closed")) {
                        open="";
                        closed="yes";
                        loadJSON();
                    } else if (selectedRadioButton.equalsIgnoreCase("All")) {
                        open="";
                        closed="";
                        loadJSON();
                    }

                }else{
                     selectedRadioButton = "";
                    open="yes";
                    closed="";
                    loadJSON();
                }
            }

        });

        // SetUp Recycler view
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        et_search = commonappbar.findViewById(R.id.et_search);
        ic_cross = commonappbar.findViewById(R.id.ic_cross);
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box reloads the unfiltered list at once, without the online check
                // that the search action makes.
                et_search.setText("");
                searchkey="";
                loadJSON();

            }
        });
        // Only the keyboard's search action runs a query; returning true consumes it, and other
        // actions return false so they get default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(activity, et_search);
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    return true;
                }
                return false;
            }
        });



        swipeRefreshLayout.setOnRefreshListener(this);
        // First load; when offline, the connection dialog is shown and the refresh spinner is
        // stopped instead.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
            swipeRefreshLayout.setRefreshing(false);
        }


    }



    @Override
    public void onRefresh() {
        loadJSON();
    }

    /**
     * Full reload with the current filters: clears the rows, requests from offset 0 and builds a
     * new adapter from the reply.
     */
    public void loadJSON() {
        data.clear();
        // Reset before the URL is built, so the path always ends in offset 0, e.g.
        // "getMySupportTickets/10/0/".
        count = 0;
        // Set before the request is queued, so a bottom scroll in the meantime does not also call
        // loadMoreJSON.
        loading = true;
        // A new dialog is made for each call and closed by whichever callback runs.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String BASE_URL = AppConfig.rest_api_support + "getMySupportTickets/10" + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        SupportTickerApiInterface request = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = request.getMyTickets(branch, academicyear, AppConfig.requestfrom, username, usertype, searchkey, open, closed, barcode);
        call.enqueue(new retrofit2.Callback<SupportTicketJsonResponse>() {

            @Override
            public void onResponse(retrofit2.Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                progressDialog.dismiss();
                loading =false;
                // The spinner is stopped on every reply; an unsuccessful HTTP status then leaves
                // the list and empty view as they were.
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // The returned list becomes data and a fresh adapter is set, so any pages
                        // appended earlier are dropped.
                        data = response.body().getSupportTickets();
                        if (data != null && data.size() != 0) {
                            // count now equals the number of rows shown; a first reply of 10
                            // tickets gives count 10 for the next page request.
                            count=count+data.size();
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter = new DashboardSearchSupportTicketAdapter(context,data);
                            recyclerView.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SupportTicketJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                loading =false;

                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts get a message; any other failure just shows the empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);

                // canScrollVertically(1) is false once the list cannot move further down, and
                // requiring the idle state fires this once per settled scroll instead of on every
                // frame.
                if (!rv.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //check for scroll down
                    if (CommonInternetChecker.isOnline(context)) {
                        // Skipped while a request is pending; when offline, a bottom scroll does
                        // nothing.
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the next page at offset count with the same filters as loadJSON, and relies on
     * adapter having been set by a successful loadJSON.
     */
    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // Worked example: a first load of 10 rows sets count to 10, so this requests ".../10/10/";
        // a reply of 4 raises count to 14 for the next ".../10/14/".
        String BASE_URL = AppConfig.rest_api_support + "getMySupportTickets/10" + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        SupportTickerApiInterface request = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = request.getMyTickets(branch, academicyear, AppConfig.requestfrom, username, usertype, searchkey, open, closed, barcode);
        call.enqueue(new retrofit2.Callback<SupportTicketJsonResponse>() {

            @Override
            public void onResponse(retrofit2.Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                loading = false;

                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Here the error flag is treated as the end of the data; the rows already
                    // shown stay.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreData = response.body().getSupportTickets();
                        if (moreData != null && moreData.size() != 0) {
                            // position of the first new item, taken before the list grows
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            count=count+moreData.size();
                            // Only the new range is announced, e.g. curSize 10 and 4 new rows
                            // insert positions 10 to 13, which keeps the scroll position.
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                        } else {
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SupportTicketJsonResponse> call, Throwable t) {
                // count is unchanged on failure, so the next bottom scroll asks for the same
                // offset again.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


}
