/*
 * Activity listing events. onCreate reads the subdomain and the signed-in user's branch, academic
 * year, user type and class, swaps the branch and class for the selected child's when the user is
 * a Parent, sets up the matching drawer, and then calls onRefresh. onRefresh is both the first
 * load and the swipe-to-refresh handler. It builds a Retrofit client on the Event/100/0/ query URL
 * and posts those values. On a reply it either fills the list through StudentEventsAdpater or
 * shows the no-data view.
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * School events for the class of the student (or of a parent's selected child), from
 * Get/query/Event/; each opens its detail view, where the user marks interest.
 */
public class StudentEvents extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View nodatafoundview;
    /**
     * Request parameters, set once in onCreate and read by every onRefresh. burl is only passed on
     * to the adapter.
     */
    String burl, branch, academicyear, usertype, classdiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_calendar);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Events");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        classdiv = userDataSQLite.getClassdiv();
        // Case-sensitive match: only a user type of exactly "Parent" switches branch and class to
        // the selected child's. The academic year always stays the signed-in user's own.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);
            branch = selectedChild.getSelectedChildBranch();
            classdiv = selectedChild.getSelectedChildClass();
        } else {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        nodatafoundview = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load goes through the same path as a pull, so the spinner, the toasts and the
        // empty state behave alike.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Offline: only a toast is shown and the spinner stopped. The list and the no-data view
        // keep whatever the last reply set.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonToast.noNetworkFound(context);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Turned on explicitly, because onCreate calls onRefresh without a user pull having
        // started the spinner.
        swipeRefreshLayout.setRefreshing(true);
        // A fresh client is created on every refresh. The Event/100/0/ suffix is fixed here, so
        // every refresh sends the same URL with the same five values.
        StudentEventsRequestInterface api = CommonNetworking.getRetroClient(context,
                AppConfig.rest_api_get_query_final + "Event/100/0/", false).create(StudentEventsRequestInterface.class);
        api.getJSON(AppConfig.requestfrom, usertype, classdiv, branch, academicyear)
                .enqueue(new Callback<StudentEventsJSONResponse>() {
                    @Override
                    public void onResponse(Call<StudentEventsJSONResponse> call, Response<StudentEventsJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A non-2xx status or an empty body only raises a toast, and the previous
                        // list stays on screen.
                        if (!response.isSuccessful() || response.body() == null) {
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        List<StudentEventsData> data = response.body().getStudentEventsDatas();
                        // An error flag of true, a null list or an empty list all show the no-data
                        // view. A null flag counts as no error, because Boolean.TRUE.equals never
                        // unboxes it.
                        boolean empty = Boolean.TRUE.equals(response.body().getError()) || data == null || data.isEmpty();
                        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(empty ? View.VISIBLE : View.GONE);
                        // The adapter is replaced only when there are rows. On an empty reply the
                        // old adapter remains, but its RecyclerView is hidden.
                        if (!empty) {
                            recyclerView.setAdapter(new StudentEventsAdpater(context, data, burl));
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentEventsJSONResponse> call, Throwable t) {
                        // A transport or parse failure hides the list. This differs from an
                        // unsuccessful HTTP reply above, which leaves the list showing.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
