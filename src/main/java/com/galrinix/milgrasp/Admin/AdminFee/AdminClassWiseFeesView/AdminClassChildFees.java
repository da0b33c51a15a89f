/*
 * Shows one class's fee totals and a per-student list for the class named in the "class" extra,
 * fetched from the FeesMasterByClassChild endpoint. onCreate wires the views and calls onRefresh,
 * which the swipe gesture and the reload button also trigger. Online, the reply fills five total
 * fields, passes the child list to show, and caches a non-empty list in Realm. Offline, show gets
 * the cached rows for that class name instead. show switches between the list and the no-data
 * view, and ChildAdapter binds each row.
 */
package com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminFeesManagement.AdminFeesDashJSONResponse;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fees of each child of one class (the "class" extra, from the class-wise fee rows): totals
 * of the class and one row per student with the share paid. Web/FeesMasterByClassChild/{class}/
 * answers like its neighbours (totals and "totalfeesclass"); offline it shows the cached rows.
 */
public class AdminClassChildFees extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    /**
     * Stays empty when the "class" extra is missing; the request path then becomes
     * FeesMasterByClassChild// and the offline lookup matches classname "".
     */
    String class_ = "";
    RecyclerView recycler_view_fee_dashboard;
    LinearLayout nodatafoundview;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_actual, tv_assigned, tv_discount, tv_collected, tv_remaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_fee_classwise_dash_board);
        context = this;
        if (getIntent().hasExtra("class")) {
            class_ = getIntent().getStringExtra("class");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(class_ + " Students Fees");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_remaining = findViewById(R.id.tv_remaining);
        tv_actual = findViewById(R.id.tv_actual);
        tv_assigned = findViewById(R.id.tv_assigned);
        tv_discount = findViewById(R.id.tv_discount);
        tv_collected = findViewById(R.id.tv_collected);
        recycler_view_fee_dashboard = findViewById(R.id.recycler_view_fee_dashboard);
        recycler_view_fee_dashboard.setLayoutManager(new LinearLayoutManager(this));
        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.btnreload).setOnClickListener(v -> onRefresh());
        // The first load runs straight away; later loads come from the swipe gesture or the reload
        // button.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off before the request starts, so it never stays visible while a
        // reply is awaited.
        swipeRefreshLayout.setRefreshing(false);
        // Offline, only the list is rebuilt, from rows cached under
        // feesDashboardClassChildWiseAdmin whose classname equals class_. The five total fields
        // keep whatever they showed before.
        if (!CommonInternetChecker.isOnline(context)) {
            show((List<AdminFeesClassWiseData>) CommonRealmAdmin.getOffline(context,
                    CommonRealmAdmin.feesDashboardClassChildWiseAdmin, "classname", class_));
            return;
        }
        UserDataSQLite user = new UserDataSQLite(context);
        // The class name is part of the base URL, so a new Retrofit client is built on every load.
        // Branch, academic year, user name and user type come from the stored session in
        // UserDataSQLite.
        ApiInterfaceStudentFees api = CommonNetworking.getRetroClient(context,
                AppConfig.rest_api_web + "FeesMasterByClassChild/" + class_ + "/", false).create(ApiInterfaceStudentFees.class);
        api.getFeesMasterClass(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), user.getUsername(), user.getUsertype())
                .enqueue(new Callback<AdminFeesDashJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminFeesDashJSONResponse> call, Response<AdminFeesDashJSONResponse> response) {
                        // A failed HTTP status or a true error flag hides the list; the || stops
                        // body() from being read when the status failed.
                        if (!response.isSuccessful() || response.body().getError()) {
                            CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                            return;
                        }
                        AdminFeesDashJSONResponse body = response.body();
                        // String totals fall back to "0" through getNonNullStringCustom, and the
                        // numeric discount and remaining fall back to 0 through an inline null
                        // check. Every total therefore prints a number; for example, a missing
                        // discount shows ₹0.
                        tv_actual.setText("₹" + CommonValidation.getNonNullStringCustom(body.getTotalactualfees(), "0"));
                        tv_assigned.setText("₹" + CommonValidation.getNonNullStringCustom(body.getTotalassignedfees(), "0"));
                        tv_collected.setText("₹" + CommonValidation.getNonNullStringCustom(body.getTotalcollectedfees(), "0"));
                        tv_discount.setText("₹" + (body.getTotaldiscount() == null ? 0 : body.getTotaldiscount()));
                        tv_remaining.setText("₹" + (body.getTotalremainingfees() == null ? 0 : body.getTotalremainingfees()));
                        // show copes with a null or empty child list. Only a non-empty list is
                        // written to the cache, so an empty reply stores nothing.
                        show(body.getTotalfeesclass());
                        if (body.getTotalfeesclass() != null && body.getTotalfeesclass().size() > 0) {
                            CommonRealmAdmin.storeOffline(body.getTotalfeesclass(), CommonRealmAdmin.feesDashboardClassChildWiseAdmin);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminFeesDashJSONResponse> call, Throwable t) {
                        // A network failure shows the no-data view and, unlike the offline branch,
                        // does not read the cache.
                        CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                    }
                });
    }

    /**
     * Shared by the online and offline paths; each call installs a new adapter over the list it is
     * given.
     */
    private void show(List<AdminFeesClassWiseData> children) {
        if (children == null || children.size() == 0) {
            CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
            return;
        }
        CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
        recycler_view_fee_dashboard.setAdapter(new ChildAdapter(children));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** One row a child: name and barcode, assigned, paid, remaining and discount, the share paid. */
    static class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.Holder> {
        final List<AdminFeesClassWiseData> children;

        ChildAdapter(List<AdminFeesClassWiseData> children) {
            this.children = children;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admin_student_fee_history_indeatils_single_view, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AdminFeesClassWiseData child = children.get(position);
            Context context = holder.itemView.getContext();
            // percentpaid feeds both the label and the circular bar, with null read as 0; for
            // example, 45 gives the text "45%" and progress 45.
            int paid = child.getPercentpaid() == null ? 0 : child.getPercentpaid();
            // Shows the name, then the barcode in parentheses. For example, first name "A" with a
            // null last name and a null barcode gives "A  (N/A)"; the double space comes from the
            // empty last name.
            holder.name.setText(CommonValidation.getNonNullStringCustom(child.getFirstname(), "") + " "
                    + CommonValidation.getNonNullStringCustom(child.getLastname(), "") + " ("
                    + CommonValidation.getNonNullStringCustom(child.getBarcode(), "N/A") + ")");
            holder.assign.setText("₹ " + CommonValidation.getNonNullStringCustom(child.getTotalassigned(), "0"));
            holder.collect.setText("₹ " + (child.getTotalpaid() == null ? 0 : child.getTotalpaid()));
            holder.remaining.setText("₹ " + (child.getRemainig() == null ? 0 : child.getRemainig()));
            holder.discount.setText("₹ " + CommonValidation.getNonNullStringCustom(child.getDiscount(), "0"));
            holder.percent.setText(paid + "%");
            // The bar colour is the same green on every row, whatever the share paid.
            holder.bar.setProgressBarColor(ContextCompat.getColor(context, R.color.lineGreen));
            holder.bar.setProgress(paid);
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView name, assign, collect, remaining, discount, percent;
            final CircularProgressBar bar;

            Holder(View v) {
                super(v);
                // The student name goes into this layout's tv_shift_name view.
                name = v.findViewById(R.id.tv_shift_name);
                assign = v.findViewById(R.id.tv_assign);
                collect = v.findViewById(R.id.tv_collect);
                remaining = v.findViewById(R.id.tv_remaining);
                discount = v.findViewById(R.id.tv_discount);
                percent = v.findViewById(R.id.remaining_percent);
                bar = v.findViewById(R.id.circularProgressbar_remaining);
            }
        }
    }
}
