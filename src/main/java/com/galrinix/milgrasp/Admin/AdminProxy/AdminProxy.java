/*
 * Lists proxy lectures in one screen. onCreate reads the session from UserDataSQLite into fields,
 * attaches ProxyAdapter to the RecyclerView and starts the first load through onRefresh. onRefresh
 * posts that session to bindproxy/ with every filter left open, and its callback refills the
 * shared proxies list, which the adapter reads directly. A pull to refresh repeats the same
 * request. Each row shows the group name instead of the class when isgroup is "1", and "-" in
 * place of any missing value.
 */
package com.galrinix.milgrasp.Admin.AdminProxy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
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
 * The proxy lectures (rest_api_common bindproxy/, as the proxy widget loads them): for a teacher
 * the lectures they take in place of another teacher, for the office all of them; each with its
 * date, time, class (or group), subject, who takes it and for whom. Opened by the proxy widget, a
 * proxy log or approval row.
 */
public class AdminProxy extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    /**
     * The adapter reads this list directly, so it is changed only inside the Retrofit callback on
     * the main thread and is always followed by notifyDataSetChanged.
     */
    private final List<AdminProxyData> proxies = new ArrayList<>();
    /**
     * Read once in onCreate and reused by every refresh, so a session change made while this
     * screen stays open is not picked up.
     */
    private String branch, academicyear, usertype, username, teachingstaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Proxy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        teachingstaff = user.getTeachingstaff();

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_proxy_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached before any data arrives, so the list shows zero rows until the
        // first reply comes in.
        recyclerView.setAdapter(new ProxyAdapter());
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load goes through the same path as a swipe; because no swipe started it,
        // onRefresh switches the spinner on itself.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Blank class, subject, assigned-to, proxy-of and time filters, together with "empty" for
        // both dates, ask for every proxy visible to this user with no date bound.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindproxy/", false)
                .create(AdminProxyApiInterface.class)
                .getJSON(branch, academicyear, AppConfig.requestfrom, usertype, username, teachingstaff, "", "", "", "", "", "empty", "empty")
                .enqueue(new Callback<AdminProxyJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminProxyJSONResponse> call, Response<AdminProxyJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        AdminProxyJSONResponse body = response.body();
                        // The list is cleared before the reply is checked, so an error reply or a
                        // missing body empties the screen instead of leaving the old rows.
                        // Boolean.TRUE.equals treats a missing error flag as success.
                        proxies.clear();
                        if (body != null && !Boolean.TRUE.equals(body.getError()) && body.getProxytable() != null) {
                            proxies.addAll(body.getProxytable());
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // An empty result, whatever its cause, switches to the no-proxy text set
                        // in onCreate.
                        if (proxies.isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminProxyJSONResponse> call, Throwable t) {
                        // A network failure leaves the previous rows and the adapter untouched; it
                        // only stops the spinner and shows a toast.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen, which returns to whatever opened it. The item is
            // still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class ProxyAdapter extends RecyclerView.Adapter<ProxyAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.admin_proxy_row, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AdminProxyData proxy = proxies.get(position);
            // With isgroup "1" the group name is shown; any other value, including null, shows
            // class_ instead. For example, isgroup "0" with class "X-A" shows "X-A".
            String forClass = "1".equals(proxy.getIsgroup()) ? proxy.getGroupName() : proxy.getClass_();
            holder.tv_class.setText(getString(R.string.proxy_class_subject, CommonValidation.getNonNullStringCustom(forClass, "-"),
                    CommonValidation.getNonNullStringCustom(proxy.getSubject(), "-")));
            // Date and time are joined through the proxy_when format string and are printed as the
            // server sends them.
            holder.tv_time.setText(getString(R.string.proxy_when, CommonValidation.getNonNullStringCustom(proxy.getDate(), "-"),
                    CommonValidation.getNonNullStringCustom(proxy.getTime(), "-")));
            // The first argument is the teacher who takes the lecture; the second, proxyof, is the
            // teacher whose lecture it replaces.
            holder.tv_teachers.setText(getString(R.string.proxy_teachers, CommonValidation.getNonNullStringCustom(proxy.getName(), "-"),
                    CommonValidation.getNonNullStringCustom(proxy.getProxyof(), "-")));
            // An absent description shows nothing rather than "-", so that line stays blank.
            holder.tv_description.setText(CommonValidation.getNonNullStringCustom(proxy.getDescription(), ""));
        }

        @Override
        public int getItemCount() {
            return proxies.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * The row's views are looked up once, when the row is inflated, and reused each time
             * it is rebound.
             */
            final TextView tv_class, tv_time, tv_teachers, tv_description;

            Holder(View itemView) {
                super(itemView);
                tv_class = itemView.findViewById(R.id.tv_class);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_teachers = itemView.findViewById(R.id.tv_teachers);
                tv_description = itemView.findViewById(R.id.tv_description);
            }
        }
    }
}
