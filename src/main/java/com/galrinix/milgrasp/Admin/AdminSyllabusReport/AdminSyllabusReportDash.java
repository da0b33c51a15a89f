/*
 * Loads the syllabus report once on create, again on swipe-to-refresh, and again on return from
 * the edit screen. load() picks the source: offline it reads the Realm copy under syllabus_report;
 * online it makes a Retrofit POST with the user's session values and stores the result in Realm
 * before showing it. Every path ends in show(), which refills the data list that ReportAdapter
 * reads. Tapping a row starts AdminSyllabusReportEdit for a result, and any return from it
 * triggers a reload.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The syllabus report: each class and subject the user teaches with the minutes its syllabus needs
 * and the minutes taken so far. A row opens that class and subject's schedule. Offline, the last
 * report kept in Realm is shown.
 */
public class AdminSyllabusReportDash extends AppCompatActivity {

    private Context context;
    /**
     * Session values are read once from UserDataSQLite in onCreate and sent unchanged with every
     * report request, so a change of user or year needs the screen to be recreated.
     */
    private String branch, academicyear, usertype, username, barcode;
    private RecyclerView recyclerView;
    private LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressDialog progressDialog;
    /**
     * Backing list shared with ReportAdapter; show() is the only place it is changed, and it
     * always clears first, so a reload never appends to old rows.
     */
    private final List<AdminSyllabusReportDatalist> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_syllabus_report_dash);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Syllabus Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        barcode = user.getBarcode();
        progressDialog = new ProgressDialog(context);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ReportAdapter());
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Swipe and the first load share load(); every branch of load() ends by stopping the
        // refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        load();
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!CommonInternetChecker.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(false);
            // The cast assumes the syllabus_report slot holds AdminSyllabusReportDatalist rows,
            // which is what the online branch stores below; the offline path also skips the
            // progress dialog.
            show((List<AdminSyllabusReportDatalist>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.syllabus_report, "", ""));
            return;
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The endpoint is the syllabusreport base plus getSyllabusReport/, and the request carries
        // requestfrom followed by the five session values in that order.
        CommonNetworking.getRetroClient(context, AppConfig.syllabusreport + "getSyllabusReport/", false)
                .create(AdminSyllabusApiInterface.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, usertype, username, barcode)
                .enqueue(new Callback<AdminSyllabusReportJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSyllabusReportJSONResponse> call, Response<AdminSyllabusReportJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        AdminSyllabusReportJSONResponse body = response.body();
                        // Boolean.TRUE.equals treats a missing error flag as success, so a reply
                        // with a result and no error key is shown. Only an explicit true, an HTTP
                        // failure, an empty body or a null result falls through to show(null).
                        if (response.isSuccessful() && body != null && !Boolean.TRUE.equals(body.getError()) && body.getResult() != null) {
                            // The Realm copy is refreshed only on a good reply, so the offline
                            // view keeps the last successful report rather than an empty one.
                            CommonRealmAdmin.storeOffline(body.getResult(), CommonRealmAdmin.syllabus_report);
                            show(body.getResult());
                        } else {
                            // A bad reply empties the list and shows the no-data view; the cached
                            // report stays in Realm but is not shown here.
                            show(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminSyllabusReportJSONResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        // A network failure also shows the empty state instead of falling back to
                        // Realm, which load() reads only when isOnline reports false.
                        CommonToast.somethingWentWrong(context);
                        show(null);
                    }
                });
    }

    /**
     * Null is treated as no rows. The RecyclerView and nodatafoundview swap visibility on the same
     * emptiness test, so exactly one of them is visible after each call.
     */
    private void show(List<AdminSyllabusReportDatalist> rows) {
        data.clear();
        if (rows != null) data.addAll(rows);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        nodatafoundview.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any return from an edit started with this request code reloads, whatever the result
        // code, so changes saved there appear without a manual refresh.
        if (requestCode == CommonFeature.syllabus_report) {
            load();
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

    private class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_syllabus_report_single_view, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // row is captured final so the click listener below opens the row bound now, not
            // whatever that position holds later.
            final AdminSyllabusReportDatalist row = data.get(position);
            holder.tvClass.setText(CommonValidation.getNonNullStringCustom(row.get_class(), ""));
            holder.tvSubject.setText(CommonValidation.getNonNullStringCustom(row.getSubject(), ""));
            // Missing minutes read as 0: a null requiredMinute shows "Required : 0 min". Values
            // are shown as the server sent them, with no arithmetic.
            holder.tvRequired.setText("Required : " + CommonValidation.getNonNullStringCustom(row.getRequiredMinute(), "0") + " min");
            holder.tvTaken.setText("Taken : " + CommonValidation.getNonNullStringCustom(row.getActualTimeTaken(), "0") + " min");
            // Passes the row's class name and subject id with mode "edit"; the request code ties
            // the return to onActivityResult above.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, AdminSyllabusReportEdit.class);
                intent.putExtra("class", row.get_class());
                intent.putExtra("subjectid", row.getSubjectId());
                intent.putExtra("mode", "edit");
                startActivityForResult(intent, CommonFeature.syllabus_report);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvClass, tvSubject, tvRequired, tvTaken;

            Holder(View itemView) {
                super(itemView);
                tvClass = itemView.findViewById(R.id.tv_class);
                tvSubject = itemView.findViewById(R.id.tv_subject);
                tvRequired = itemView.findViewById(R.id.tv_required);
                tvTaken = itemView.findViewById(R.id.tv_time_taken);
            }
        }
    }
}
