package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonValidation;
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
 * A parent's (or student's) fee installments with a pay button on each one still owed
 * (StudentFeesPaymentAdapter): Fees/getpaymentoffeesbybarcode/ gives the installment totals and
 * due dates ("installment data") and what was paid of each ("installment_paid"). A payment
 * screen started from a row (request 8) reloads the list when it returns.
 */
public class ParentFeesManagementDash extends AppCompatActivity {

    Context context;
    String branch, academicyear, username, usertype, name, barcode, classname;
    RecyclerView recycler_view_fee_history;
    LinearLayout nodatafoundview;
    TextView tv_collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_fees_management_dash);
        context = this;
        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        if ("Parent".equals(usertype)) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild child = new SessionSelectedChild(context);
            name = child.getSelectedChildname();
            barcode = child.getSelectedChildBarcode();
            classname = child.getSelectedChildClass();
        } else {
            name = user.getName();
            barcode = user.getBarcode();
            classname = user.getClassdiv();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_collected = findViewById(R.id.tv_collected);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        recycler_view_fee_history = findViewById(R.id.recycler_view_fee_history);
        recycler_view_fee_history.setLayoutManager(new LinearLayoutManager(this));
        getInstallments();
    }

    public void getInstallments() {
        ApiInterfaceStudentFees api = CommonNetworking.getRetroClient(context,
                AppConfig.fees_rest_api + "getpaymentoffeesbybarcode/", false).create(ApiInterfaceStudentFees.class);
        api.getFeeHistoryData(AppConfig.requestfrom, branch, academicyear, username, usertype, barcode, classname)
                .enqueue(new Callback<MyPaymentHistoryJsonResponse>() {
                    @Override
                    public void onResponse(Call<MyPaymentHistoryJsonResponse> call, Response<MyPaymentHistoryJsonResponse> response) {
                        MyPaymentHistoryJsonResponse body = response.body();
                        if (!response.isSuccessful() || body.getError() || body.getInstallmentData() == null
                                || body.getInstallmentData().isEmpty() || body.getInstallmentPaid() == null) {
                            CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);
                            return;
                        }
                        List<MyPaymentHistoryData> paid = body.getInstallmentPaid();
                        float collected = 0;
                        for (MyPaymentHistoryData installment : paid) {
                            collected += Float.parseFloat(CommonValidation.getNonNullStringCustom(installment.getPaidfees(), "0"));
                        }
                        tv_collected.setText("₹" + collected);
                        CommonValidation.showRecyclerView(recycler_view_fee_history, nodatafoundview);
                        recycler_view_fee_history.setAdapter(new StudentFeesPaymentAdapter(context, paid,
                                body.getInstallmentData(), true, barcode));
                    }

                    @Override
                    public void onFailure(Call<MyPaymentHistoryJsonResponse> call, Throwable t) {
                        CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            getInstallments();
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
