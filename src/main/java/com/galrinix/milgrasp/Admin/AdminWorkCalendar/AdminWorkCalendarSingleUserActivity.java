/*
 * Shows one staff member's calendar entries as an endless list. onCreate wires the list and a
 * scroll listener, then calls onRefresh, which starts a first load that replaces the rows. Each
 * later scroll to the last row calls load again for the next batch, at the offset held in count.
 * The list, the adapter and the counters are shared by the scroll listener and the Retrofit
 * callbacks, which run on the main thread. The no-data view shows whenever the list ends up empty.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One staff member's work calendar, as the staff search's grid opens it (extras barcode and
 * isFromStudentSearch "yes"): the others' calendar pages (WorkCalendarNewC "bindothersworkcalendar/10/n/")
 * of the member given by assign_barcode, ten a page, the next on scrolling to the end, in the
 * others' calendar rows (AdminOthersWorkCalendarAdapter: details, status change).
 */
public class AdminWorkCalendarSingleUserActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    /**
     * barcode comes from the "barcode" extra through CommonValidation and is sent as the member to
     * look up on every page request.
     */
    String branch, academicyear, username, usertype, barcode;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;
    AdminOthersWorkCalendarAdapter adapter;
    /**
     * The adapter holds this same list, so every add or clear here must be followed by a notify
     * call on the adapter.
     */
    final List<AdminWorkCalendarData> data = new ArrayList<>();
    /**
     * count is the number of rows received so far and is used as the offset in the next request
     * URL. It is reset to 0 only by onRefresh.
     */
    int count;
    /**
     * Set while a request is pending, so that scroll events fired during that time do not queue
     * duplicate loads of the same offset.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_work_calendar_single_user);
        context = this;
        getSupportActionBar().setTitle(R.string.workcal_single_user_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        barcode = CommonValidation.getNonNullStringEmpty(getIntent().getStringExtra("barcode"));

        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdminOthersWorkCalendarAdapter(context, data);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires only on a downward scroll (dy > 0), with no load pending, and when the
                // last visible row is the last row held. For example, with 10 rows the next load
                // starts once row index 9 comes into view.
                if (dy > 0 && !loading && layoutManager.findLastVisibleItemPosition() == data.size() - 1) {
                    load(false);
                }
            }
        });
        // The first load goes through onRefresh so that it gets the same online check as a
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(context)) {
            // Restarting at offset 0 asks for the first page again; load(true) then replaces
            // rather than appends, but only if that page is non-empty.
            count = 0;
            load(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    private void load(final boolean first) {
        loading = true;
        // The offset is built into the path, so after two full pages count is 20 and the URL ends
        // in bindothersworkcalendar/10/20/.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_work_calendar + "bindothersworkcalendar/10/" + count + "/", false)
                .create(AdminWorkCalendarApiInterface.class)
                .getWorkCalendarByBarcode(AppConfig.requestfrom, branch, academicyear, username, usertype, barcode)
                .enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        AdminWorkCalendarJSONResponse body = response.body();
                        // A missing body or an error flag of TRUE is treated the same as no rows;
                        // a null error flag still lets the result through.
                        List<AdminWorkCalendarData> page = body == null || Boolean.TRUE.equals(body.getError()) ? null : body.getResult();
                        if (!response.isSuccessful()) {
                            CommonToast.somethingWentWrong(context);
                        } else if (page != null && !page.isEmpty()) {
                            // Old rows are dropped only when a fresh first page has arrived. An
                            // empty or failed refresh therefore leaves the previous rows on
                            // screen.
                            if (first) data.clear();
                            int from = data.size();
                            data.addAll(page);
                            // An empty or error page leaves count unchanged, so the next scroll to
                            // the end asks for the same offset again.
                            count += page.size();
                            // A refresh redraws everything because rows were replaced. An appended
                            // page only announces the new range, e.g. from = 10 with 10 rows
                            // inserted.
                            if (first) adapter.notifyDataSetChanged();
                            else adapter.notifyItemRangeInserted(from, page.size());
                        }
                        show(!data.isEmpty());
                    }

                    @Override
                    public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                        // On a network failure the rows already shown stay; the flag is cleared so
                        // that the next scroll can try again.
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        show(!data.isEmpty());
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    private void show(boolean any) {
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        nodatafoundview.setVisibility(any ? View.GONE : View.VISIBLE);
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
