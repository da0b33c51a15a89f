/*
 * Loads one request of visits for the searched person and shows it in a plain list, with no
 * refresh or paging. The visitor rows read isDashboardSearch, which stays true on this screen. The
 * views are looked up in onCreate before load runs, because the callback writes to them.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllAdapter;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllApiInterface;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllJSONResponse;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The visitors of one person found by the staff search (extras barcode, username, usertype,
 * branch, academicyear): their visits (mobile_common_api getvisit/), shown read-only, as the
 * visitor rows hide their action buttons on a dashboard search.
 */
public class DashboardSearchVisitor extends AppCompatActivity {

    /** Read by the visitor rows: on this screen they show no edit, check-out or message buttons. */
    public boolean isDashboardSearch = true;

    /**
     * context is this activity; the adapter and toast in the callback use it.
     */
    private Context context;
    private RecyclerView recyclerView;
    private TextView tv_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_visitor);
        context = this;

        // getSupportActionBar is used right after setSupportActionBar, so it holds the toolbar
        // just set.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Visitors");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tv_no_data = findViewById(R.id.tv_no_data);

        // The extras are passed as read, so a missing one is null. The search lists' extra() turns
        // it into "" instead.
        load(getIntent().getStringExtra("branch"), getIntent().getStringExtra("academicyear"),
                getIntent().getStringExtra("usertype"), getIntent().getStringExtra("username"),
                getIntent().getStringExtra("barcode"));
    }

    /**
     * Sends one request at the fixed path "getvisit/10/0/", so only that single page is shown.
     * There is no scroll listener or second request. After username come barcode and then eleven
     * empty arguments.
     */
    private void load(String branch, String academicyear, String usertype, String username, String barcode) {
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getvisit/10/0/", false)
                .create(AdminSecurityAllApiInterface.class)
                .getAllSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, barcode, "", "", "", "",
                        "", "", "", "", "")
                .enqueue(new Callback<AdminSecurityAllJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                        // The list is used only when the status is successful, the body is present
                        // and its error flag is false. Any other case falls through to the no-data
                        // view.
                        List<AdminSecurityAllData> data = response.isSuccessful() && response.body() != null
                                && !response.body().getError() ? response.body().getSecurity() : null;
                        // A null or empty list hides the recycler and shows the "no data" text.
                        if (data == null || data.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                            // The adapter is built once, from the application object and a new
                            // FirstTimeSession, with "0", "0" as its first two arguments and
                            // "other" as its last.
                            recyclerView.setAdapter(new AdminSecurityAllAdapter("0", "0", context, data,
                                    CommonSubdomain.getSubdomain(context), "", (RealmApplicationClass) getApplication(),
                                    new FirstTimeSession(context), "other"));
                        }
                    }

                    // On a failure only the toast appears, and the views stay as the layout sets
                    // them.
                    @Override
                    public void onFailure(Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
