/*
 * Shows a leave form, validates it, checks its length against the balance left for the chosen
 * type, and posts it to the add or update endpoint chosen by mode. onCreate reads the extras and
 * the signed-in user, fills the form in edit mode, and starts loading both spinners. The type
 * spinner's callback stores the remaining and total balances that save() later checks against.
 * save() reads the form, stops at the first failed check, and sends the request; the reply decides
 * between an error toast and returning to the caller.
 */
package com.galrinix.milgrasp.Admin.AdminMyLeave;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLeave.LeaveCommon;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies for a leave, or changes a pending one. Extras: "mod" add/edit; in edit mode the leave's
 * "idd", "dfr"/"dtp" dates, "lty" type, "lfo" leave-for, "ish" half day, "rea" reason and "bar"
 * the barcode of the staff member it is for. The leave-type list shows what is left of each type;
 * a leave longer than what is left of its type is refused. Ends with RESULT_OK on success.
 */
public class AdminMyLeaveAdd extends AppCompatActivity {

    Context context;
    Spinner sp_leave_type, sp_leave_for;
    EditText et_datefrom, et_dateto, et_reason;
    CheckBox cb_half_day;
    ProgressDialog progressDialog;
    String mod, idd, barcode, branch, academicyear, usertype, username, name, department;
    /**
     * These lists start empty so save() works before the type list arrives: with an empty list the
     * position check fails and the limit check is skipped.
     */
    List<String> remainingLeaves = new ArrayList<>(), totalLeaves = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_my_leave_add);
        context = this;
        progressDialog = new ProgressDialog(context);

        Intent intent = getIntent();
        // mod falls back to add, so any value other than edit also behaves as add. idd stays empty
        // for a new leave and is sent as is.
        mod = CommonValidation.getNonNullStringCustom(intent.getStringExtra("mod"), "add");
        idd = CommonValidation.getNonNullStringCustom(intent.getStringExtra("idd"), "");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(mod.equals("edit") ? "Edit Leave" : "Apply Leave");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        // The staff member defaults to the signed-in user, and the bar extra lets a leave be filed
        // or edited for someone else. Branch, year, type, username, name and department always
        // stay the signed-in user's.
        barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("bar"), userDataSQLite.getBarcode());

        sp_leave_type = findViewById(R.id.sp_leave_type);
        sp_leave_for = findViewById(R.id.sp_leave_for);
        et_datefrom = findViewById(R.id.datefrom);
        et_dateto = findViewById(R.id.dateto);
        et_reason = findViewById(R.id.et_reason);
        cb_half_day = findViewById(R.id.cb_half_day);
        LeaveCommon.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        LeaveCommon.setDatePickerDateTo(context, et_dateto, et_datefrom);

        String leavetype = "", leavefor = "";
        // Only edit mode pre-fills the form. The type and leave-for strings are not set here; they
        // are passed to the spinner loaders below along with mod.
        if (mod.equals("edit")) {
            leavetype = CommonValidation.getNonNullStringEmpty(intent.getStringExtra("lty"));
            leavefor = CommonValidation.getNonNullStringEmpty(intent.getStringExtra("lfo"));
            et_datefrom.setText(intent.getStringExtra("dfr"));
            et_dateto.setText(intent.getStringExtra("dtp"));
            et_reason.setText(intent.getStringExtra("rea"));
            // Only the string 1 checks the box; a missing or different ish value leaves it
            // unchecked.
            cb_half_day.setChecked("1".equals(intent.getStringExtra("ish")));
        }
        CommonSpinner commonSpinner = new CommonSpinner(context);
        commonSpinner.getMyLeaveTypedd(sp_leave_type, mod, leavetype, branch, academicyear, barcode,
                new LeaveTypeLimitResponseListener() {
                    @Override
                    public void onLeaveTypeLimitReceived(Boolean isLeaveLimit, List<String> leavetypearray,
                                                         List<String> totalassignedarray, List<String> remainingarray) {
                        // This callback may arrive after the user has already pressed save. Until
                        // then the balance lists stay empty and no limit is enforced.
                        remainingLeaves = remainingarray;
                        totalLeaves = totalassignedarray;
                    }
                });
        commonSpinner.getLeaveFordd(sp_leave_for, mod, leavefor, branch, academicyear, usertype);

        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /** Days from one dd/MM/yyyy date to another, both counted; 0.5 for a half day. */
    static float leaveDays(String from, String to, boolean halfDay) throws ParseException {
        // A half day is always 0.5 without either date being parsed, so unreadable dates on a half
        // day pass this step.
        if (halfDay) {
            return 0.5f;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // With no to date, the from date is used for both ends, giving 1. For example, from the
        // 1st to the 3rd of the same month the difference is two days; toDays gives 2, and the +1
        // counts both ends, so the result is 3.
        long diff = format.parse(CommonValidation.isNotNull(to) ? to : from).getTime() - format.parse(from).getTime();
        return TimeUnit.MILLISECONDS.toDays(diff) + 1;
    }

    private void save() {
        // The position is read before the label is cleaned because the balance lists are indexed
        // by spinner position, not by name.
        int typePosition = sp_leave_type.getSelectedItemPosition();
        String leavetype = sp_leave_type.getSelectedItem() == null ? "Select" : sp_leave_type.getSelectedItem().toString();
        // A bracketed suffix is dropped, so a label like Sick (4) is sent as Sick; a label without
        // a bracket is kept whole and only trimmed.
        if (leavetype.contains("(")) {
            leavetype = leavetype.substring(0, leavetype.indexOf("("));
        }
        leavetype = leavetype.trim();
        String leavefor = sp_leave_for.getSelectedItem() == null ? "" : sp_leave_for.getSelectedItem().toString();
        // A leave-for left at Select is sent as empty, so that choice is optional.
        if (leavefor.equalsIgnoreCase("Select")) {
            leavefor = "";
        }
        String datefrom = et_datefrom.getText().toString();
        boolean halfDay = cb_half_day.isChecked();
        // A half day, or an empty to date, sends the from date as the to date too.
        String dateto = halfDay || CommonValidation.isNull(et_dateto.getText().toString()) ? datefrom : et_dateto.getText().toString();
        String reason = et_reason.getText().toString().trim();

        if (leavetype.equalsIgnoreCase("Select") || leavetype.isEmpty()) {
            CommonToast.showToast(context, getString(R.string.leave_select_type));
            return;
        }
        if (CommonValidation.isNull(datefrom)) {
            et_datefrom.setError(getString(R.string.leave_enter_from));
            return;
        }
        if (reason.isEmpty()) {
            et_reason.setError(getString(R.string.leave_enter_reason));
            return;
        }
        float days;
        try {
            days = leaveDays(datefrom, dateto, halfDay);
        } catch (ParseException e) {
            CommonToast.enterValidDate(context);
            return;
        }
        // the remaining list holds "Select" at 0, as the spinner does, so the positions line up
        if (typePosition > 0 && typePosition < remainingLeaves.size()
                && days > Float.parseFloat(remainingLeaves.get(typePosition))) {
            CommonToast.showToast(context, getString(R.string.leave_over_limit, remainingLeaves.get(typePosition),
                    totalLeaves.get(typePosition - 1)));
            return;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The endpoint follows the mode. Both share the same parameters, with idd empty on an add.
        String url = AppConfig.rest_api_leave + (mod.equals("edit") ? "updateleaveapplication/" : "insertleaveapplication/");
        Call<CommonJSONResponse> call = CommonNetworking.getRetroClient(context, url, false).create(AdminLMSApiInterface.class)
                .saveLeave(AppConfig.requestfrom, branch, academicyear, usertype, idd, barcode, leavetype, leavefor, datefrom, dateto,
                        halfDay ? "1" : "0", new DecimalFormat("#.#").format(days), reason, username, name, department, AppConfig.Android);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failed HTTP status, an empty body and error true all count as failure; error
                // null or false is taken as saved.
                if (!response.isSuccessful() || response.body() == null || Boolean.TRUE.equals(response.body().getError())) {
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                CommonToast.showToast(context, getString(R.string.leave_applied));
                // Only a successful save reaches this point. On any failure the screen stays open
                // with the form intact, so the user can retry.
                CommonIntents.sendReturnIntent(context);
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                // A network or parsing failure also closes the progress dialog first, so the form
                // is usable again.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
