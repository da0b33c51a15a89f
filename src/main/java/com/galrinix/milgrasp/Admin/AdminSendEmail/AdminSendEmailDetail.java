/*
 * Shows the list of recipients of one sent email, paged from the server, for the email id and
 * recipient type passed in the launching intent. onCreate reads the user's branch, academic year
 * and username from local SQLite, wires the list and its scroll listener, then calls loadJSON when
 * online. loadJSON fetches a first page of 20 and builds a fresh adapter over the shared data
 * list. Scrolling to the end calls loadMoreJSON, which appends pages of 10 into that same list.
 * loadMoreJSON therefore needs an earlier successful loadJSON, and both share the count offset and
 * the loading and userScrolled flags.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminSendEmailDetail extends AppCompatActivity {
    /**
     * The date and filter fields hold the placeholder "empty" or "", are reset by onRefresh, and
     * are only read by the date pairing at the start of each load, not passed to the request.
     */
    String leavefor, from, status1, leavetype, datefrom, dateto, name, branch, username, barcode, academicyear, burl;
    FirstTimeSession firstTimeSession;
    LinearLayout loadMoreProgress, nodatafoundiew;
    Context context;
    private RecyclerView recyclerView;
    /**
     * The first page replaces this list, and later pages are appended to it. The adapter keeps a
     * reference to the same list, so appended rows appear after the notify calls.
     */
    private static List<AdminSendEmailData> data;
    private static LinearLayoutManager layoutManager;
    private AdminSendEmailDetailAdapter adapter;
    /**
     * Set on a touch drag and cleared when a load-more starts, so one drag can start at most one
     * page request.
     */
    private boolean userScrolled = true;
    Button reloadbtn, btnGoBack;
    ProgressDialog progressDialog;
    String user = "empty", usertype = "empty", fromtime="empty",totime="empty";
    String user_type;
    /**
     * Replaced by the "idd" extra and sent with every page request as the email identifier;
     * getStringExtra yields null when the extra is absent.
     */
    String id = "";

    //pagination
    int visibleItemCount, totalItemCount, pastVisiblesItems,curSize, count;
    List<AdminSendEmailData> newData;
    /**
     * True while a load-more request is in flight, which blocks further load-more triggers until
     * its callback clears it.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_email_detail);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Email Details");
        from = "activity";
        context = this;

        // The base URL is handed to each adapter this activity creates.
        burl= CommonSubdomain.getSubdomain(context);

        Intent intent = getIntent();
        if (intent != null) {
            // The "type" extra selects the endpoint in both load methods, which call
            // equalsIgnoreCase on it, so it has to be present.
            id = intent.getStringExtra("idd");
            user_type = intent.getStringExtra("type");
        }

        datefrom = "empty";
        dateto = "empty";
        leavetype = "";
        status1 = "";
        leavefor = "";

        progressDialog = new ProgressDialog(context);
        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        //getting user details
        UserDataSQLite db = new UserDataSQLite(context);

        name = db.getName();
        branch = db.getBranch();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();

        firstTimeSession = new FirstTimeSession(context);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);
        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack=(Button)findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        // The listener is attached before the first load, but nothing loads more until the adapter
        // holds rows.
        implementScrollListener();
        // When offline, no request is made and the list stays empty until the reload button calls
        // onRefresh.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * Clears the filter placeholders and reloads from offset 0, which replaces the list and the
     * adapter rather than appending.
     */
    public void onRefresh() {
        datefrom = "empty";
        dateto = "empty";
        leavetype = "";
        status1 = "";
        leavefor = "";
        loadJSON();
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's dragging state,
                // so this fires when the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked; upward scrolls and layout passes with dy of 0
                // never load more.
                if (dy > 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    // The end is reached when the first visible position plus the visible row
                    // count equals the total. For example, 20 rows with 6 visible from position 14
                    // gives 14 + 6 = 20, which triggers a load.
                    if (loading == false && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {

                        // Cleared before the request, so further onScrolled calls from the same
                        // drag do not queue a second page.
                        userScrolled = false;

                        loadMoreJSON();
                    }

                }
            }
        });

    }

    /**
     * Loads the first page of 20 at offset 0 and replaces whatever the list was showing.
     */
    public void loadJSON() {
        //page from start
        count = 0;

        // If only one date is set, it is copied into the other, so a single date becomes a one-day
        // range. When both are "empty", nothing changes.
        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;
        }
        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = "";
        // The endpoint depends on the recipient type, and Custom, Visitor and Alumni share one
        // path. For example, Staff with count 0 gives rest_api_email +
        // "getviewcustomemailstaff/20/0/". Any other type leaves url as "".
        if (user_type.equalsIgnoreCase("Custom")) {
            url = AppConfig.rest_api_email + "getviewcustomemailcustom/20/"+count+"/";
        } else if (user_type.equalsIgnoreCase("Parent")) {
            url = AppConfig.rest_api_email + "getviewcustomemailforparent/20/"+count+"/";
        } else if (user_type.equalsIgnoreCase("Staff")) {
            url = AppConfig.rest_api_email + "getviewcustomemailstaff/20/"+count+"/";
        } else if (user_type.equalsIgnoreCase("Admission Inquiry")) {
            url = AppConfig.rest_api_email + "getview_admission_inquiry/20/"+count+"/";
        }
        else if (user_type.equalsIgnoreCase("Visitor")) {
            url = AppConfig.rest_api_email + "getviewcustomemailcustom/20/"+count+"/";
        }
        else if (user_type.equalsIgnoreCase("Alumni")) {
            url = AppConfig.rest_api_email + "getviewcustomemailcustom/20/"+count+"/";
        }

        // The whole URL, with page size and offset, is used as the Retrofit base URL. The email id
        // and user details go through getSentEmailDetails.
        AdminSendApiInterface api = CommonNetworking.getRetroClient(context,url,false).create(AdminSendApiInterface.class);

        Call<AdminSendEmailJSONResponse> call = api.getSentEmailDetails(AppConfig.requestfrom, branch, academicyear, username,id);

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {

            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                // The dialog is dismissed before any result check, so it closes even when the body
                // reports an error.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    // A server-side error flag is treated like an empty result and shows the
                    // no-data view.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                    } else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());
                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                            // A new adapter is built on every first-page load, and loadMoreJSON
                            // later notifies this adapter.
                            adapter = new AdminSendEmailDetailAdapter(context, data,burl);
                            recyclerView.setAdapter(adapter);

                            //pagination
                            curSize = adapter.getItemCount();
                            // The offset advances by 20, matching the first page size, so the
                            // first load-more request starts at 20.
                            count=count+20;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failed first load hides the list. Only a socket timeout adds the
                // slow-connection message.
                CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    /**
     * Fetches the next 10 rows at the current count offset and appends them to the list shown by
     * the adapter from the last loadJSON.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is built, so the scroll listener cannot start another page while
        // this one is pending.
        loading = true;

        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;
        }
        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = "";
        if (user_type.equalsIgnoreCase("Custom")) {
            // Same endpoint choice as loadJSON, but with page size 10. For example, Parent after
            // the first page gives rest_api_email + "getviewcustomemailforparent/10/20/".
            url = AppConfig.rest_api_email + "getviewcustomemailcustom/10/"+count+"/";
        } else if (user_type.equalsIgnoreCase("Parent")) {
            url = AppConfig.rest_api_email + "getviewcustomemailforparent/10/"+count+"/";
        } else if (user_type.equalsIgnoreCase("Staff")) {
            url = AppConfig.rest_api_email + "getviewcustomemailstaff/10/"+count+"/";
        } else if (user_type.equalsIgnoreCase("Admission Inquiry")) {
            url = AppConfig.rest_api_email + "getview_admission_inquiry/10/"+count+"/";
        }
        else if (user_type.equalsIgnoreCase("Visitor")) {
            url = AppConfig.rest_api_email + "getviewcustomemailcustom/10/"+count+"/";
        }
        else if (user_type.equalsIgnoreCase("Alumni")) {
            url = AppConfig.rest_api_email + "getviewcustomemailcustom/10/"+count+"/";
        }

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context,url,false).create(AdminSendApiInterface.class);

        Call<AdminSendEmailJSONResponse> call = api.getSentEmailDetails(AppConfig.requestfrom, branch, academicyear, username,id);

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {

            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Cleared on every response, whatever its content, so the next scroll to the end
                // can try again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    if (response.body().getError()) {
                        Log.d("api", "error");
                        // An error flag or an empty page only shows a toast and leaves count
                        // unchanged, so a later scroll asks for the same offset again.
                        CommonToast.noMoreDataFound(context);

                    } else {
                        newData = response.body().getResult();
                        Log.d("api", "no of data : " + newData.size());
                        if (newData.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {

                            CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);

                            // Appends into the list the adapter was built over, so this depends on
                            // a prior successful loadJSON having set data and adapter.
                            data.addAll(newData);

                            curSize = adapter.getItemCount();

                            // The offset moves by the page size of 10, for example from 20 to 30.
                            count=count+10;

                            adapter.notifyItemRangeInserted(curSize, newData.size());

                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // On failure, count is unchanged and loading is cleared, so the same page can be
                // requested again on the next scroll.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //action bar back arrow event
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
