/*
 * Shows the staff event list, fetched from the server when the device is online and read from the
 * local offline store when it is not. onCreate reads the user's branch, year, type, name and class
 * from UserDataSQLite, wires the list and the swipe layout, then calls onRefresh, which a swipe
 * also triggers. Both paths end in show. show either hides the list behind the no-event text or
 * sets a new dashboard events adapter. A successful non-empty fetch is also written to the offline
 * store.
 */
package com.galrinix.milgrasp.Admin.AdminEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminDashboard.AdminDashboardEventsAdapter;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's events for staff (dashboard tile, drawer), as the student's event list shows them
 * (Get/query Event/100/0/), in the dashboard's event cards, each opening its detail; kept offline.
 */
public class AdminEvent extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_no_data;
    /**
     * Read once in onCreate and sent with every refresh; changes to the stored user are only seen
     * after the screen is recreated.
     */
    private String branch, academicyear, usertype, username, classdiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Events");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        classdiv = user.getClassdiv();

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_event_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Starts the first load directly, because the refresh listener fires only on a user's
        // swipe gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Offline, no request is made: the spinner stops and the stored events are shown. An empty
        // or absent store leads show to display the no-event text.
        if (!CommonInternetChecker.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(false);
            show((List<AdminEventData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.event_admin, "", ""));
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // The path Event/100/0/ follows the count/offset pattern, asking for up to 100 events from
        // offset 0. The same six form fields go with every call.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Event/100/0/", false)
                .create(AdminEventApiResponse.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, classdiv, usertype, username)
                .enqueue(new Callback<AdminEventJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminEventJSONResponse> call, Response<AdminEventJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        AdminEventJSONResponse body = response.body();
                        // A null body, as after an HTTP error status, or an error flag of TRUE
                        // yields null, which show treats like an empty list. Boolean.TRUE.equals
                        // also lets a null flag count as no error, so its list is used.
                        List<AdminEventData> events = body == null || Boolean.TRUE.equals(body.getError()) ? null : body.getAdminEventDataList();
                        show(events);
                        // Only a non-empty result is handed to the offline store; an empty or
                        // failed answer never reaches it.
                        if (events != null && !events.isEmpty()) {
                            CommonRealmAdmin.storeOffline(events, CommonRealmAdmin.event_admin);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminEventJSONResponse> call, Throwable t) {
                        // On a transport failure the list keeps whatever it showed before, and
                        // neither the store nor the no-event text is consulted.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    private void show(List<AdminEventData> events) {
        // null and an empty list are handled alike, so both the offline and the online path can
        // pass their raw result straight in.
        if (events == null || events.isEmpty()) {
            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
        } else {
            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
            recyclerView.setAdapter(new AdminDashboardEventsAdapter(context, events));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
