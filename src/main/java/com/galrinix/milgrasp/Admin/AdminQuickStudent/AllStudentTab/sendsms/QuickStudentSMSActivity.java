/*
 * Pages through a student's SMS history. onCreate reads the student from the intent and the branch
 * and academic year from the local user store, sets up the list, then calls loadJSON for the first
 * page. A scroll listener calls loadJSON again whenever the last row comes into view. Each reply
 * appends up to five rows to dataList, the list the adapter shows, while loading, lastPage and
 * count carry the paging state from one request to the next.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickStudentApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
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
 * The SMS sent to a student's parents (extra "studentdata"), five at a time as the list is
 * scrolled to its end; each row can ask the gateway for its delivery status.
 */
public class QuickStudentSMSActivity extends AppCompatActivity {

    private Context context;
    private AdminStudentsData studentsData;
    private RecyclerView recyclerView;
    private LinearLayout nodatafoundview;
    private ProgressBar progressBar;
    /**
     * Never reassigned, only appended to, so the instance handed to the adapter in onCreate is the
     * one that grows.
     */
    private final List<SendSMSData> dataList = new ArrayList<>();
    private SendSMSAdapter adapter;
    /**
     * Offset of the next page: it starts at 0 and grows by 5 after each non-empty page, so the
     * third request asks for offset 10.
     */
    private int count = 0;
    /**
     * loading blocks a second request while one is pending; lastPage stops paging for good once
     * the server returns an error flag or no rows.
     */
    private boolean loading, lastPage;
    private String branch, academicyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_student_sms);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Student SMS");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The intent must carry this extra, because its names, class and barcode are read below
        // without a null check.
        studentsData = (AdminStudentsData) getIntent().getSerializableExtra("studentdata");
        UserDataSQLite userData = new UserDataSQLite(context);
        branch = userData.getBranch();
        academicyear = userData.getAcademicyear();

        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_class = findViewById(R.id.tv_class);
        tv_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getFirstname(), "") + " "
                + CommonValidation.getNonNullStringCustom(studentsData.getLastname(), ""));
        tv_class.setText("Class " + CommonValidation.getNonNullStringCustom(studentsData.get_class(), "NA"));
        recyclerView = findViewById(R.id.recycler_view_send_sms);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        progressBar = findViewById(R.id.progressBars);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SendSMSAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads only when the user scrolls down, no request is running, more pages may
                // exist and the last row is visible; for example, with 10 rows, position 9 coming
                // into view fetches the next page.
                if (!loading && !lastPage && dy > 0
                        && layoutManager.findLastVisibleItemPosition() >= dataList.size() - 1) {
                    loadJSON();
                }
            }
        });
        loadJSON();
    }

    /**
     * Asks for five SMS starting at count, e.g. .../getview_send_sms/5/0/ first and .../5/5/ next,
     * filtered by branch, year, platform and the student's barcode.
     */
    private void loadJSON() {
        // Set before the request so the scroll listener cannot start a duplicate while this one is
        // pending.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.existing_student_api + "getview_send_sms/" + 5 + "/" + count + "/";
        CommonNetworking.getRetroClient(context, url, false)
                .create(QuickStudentApiInterface.class)
                .getStudentSendSMS(AppConfig.requestfrom, branch, academicyear, AppConfig.Android, studentsData.getBarcode())
                .enqueue(new Callback<QuickStudentSMSJSONRes>() {
                    @Override
                    public void onResponse(Call<QuickStudentSMSJSONRes> call, Response<QuickStudentSMSJSONRes> response) {
                        loading = false;
                        progressBar.setVisibility(View.GONE);
                        QuickStudentSMSJSONRes body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            CommonToast.somethingWentWrongTryRefreshing(context);
                        } else if (Boolean.TRUE.equals(body.getError()) || body.getResult() == null || body.getResult().isEmpty()) {
                            lastPage = true;
                            // An empty reply on the first page means the student has no SMS at
                            // all; on later pages it only marks the end, so no toast is shown.
                            if (count == 0) CommonToast.noDataFound(context);
                        } else {
                            dataList.addAll(body.getResult());
                            // Advances by the page size, not by the rows received, so a short last
                            // page still moves the offset by 5.
                            count = count + 5;
                            adapter.notifyDataSetChanged();
                        }
                        // Runs for every outcome so the empty view matches the list, even after a
                        // failed first page.
                        nodatafoundview.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<QuickStudentSMSJSONRes> call, Throwable t) {
                        // lastPage is left false here, so the next qualifying scroll retries the
                        // same offset.
                        loading = false;
                        progressBar.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
