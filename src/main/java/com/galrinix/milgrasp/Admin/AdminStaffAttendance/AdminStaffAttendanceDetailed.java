/*
 * Shows one staff attendance record. Its summary line comes from the dashboard rows passed in the
 * intent, and its staff list is fetched by id, date and branch. The fetched members fill a list
 * held by the activity that the inner StaffAdapter reads directly, so each load clears and refills
 * it and then notifies the adapter. The edit button opens AdminStaffAttendanceEdit for a result,
 * and a successful result triggers another load. Tapping a member opens
 * AdminStaffAttendanceTabView for that member's barcode and name.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * One staff attendance of the dashboard (a row's tap; extras "id", "date", "designation",
 * "datalist" with "position", "permissionedit", "isNotificationBranch"): its totals and every
 * staff member marked present, absent or on leave (StaffAttendance getstaffattendancebyid/), with
 * the correction (AdminStaffAttendanceEdit) when the user may edit; a member's row opens that
 * member's month (AdminStaffAttendanceTabView).
 */
public class AdminStaffAttendanceDetailed extends AppCompatActivity {

    private Context context;
    /**
     * StaffAdapter reads this list directly, so it must be changed only on the main thread and
     * followed by a notify call.
     */
    private final List<AdminStaffAttendanceEditData> staff = new ArrayList<>();
    private RecyclerView recyclerView;
    private String id, date, designation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_staff_attendance_detailed);
        context = this;
        // extra() turns a missing string extra into "", so id, date and designation are never
        // null.
        id = extra("id");
        date = extra("date");
        designation = extra("designation");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(date);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tv_summary = findViewById(R.id.tv_summary);
        // The "datalist" extra is cast to a list of dashboard rows without a type check.
        // "position" defaults to 0.
        List<AdminStaffAttendanceDashData> rows = (List<AdminStaffAttendanceDashData>) getIntent().getSerializableExtra("datalist");
        int position = getIntent().getIntExtra("position", 0);
        // Without the list, or when the position is past its end, the summary falls back to just
        // the designation text.
        if (rows != null && position < rows.size()) {
            AdminStaffAttendanceDashData row = rows.get(position);
            // The designation shows "All" when null and the taker shows "-"; the counts are passed
            // to the format string as the row holds them.
            tv_summary.setText(getString(R.string.staff_attendance_summary, CommonValidation.getNonNullStringCustom(row.getDesignation(), "All"),
                    row.getPresentstaff(), row.getAbsentstaff(), row.getLeavestaff(), row.getTotalstaff(),
                    CommonValidation.getNonNullStringCustom(row.getTakenby(), "-")));
        } else {
            tv_summary.setText(designation);
        }

        Button btn_edit = findViewById(R.id.btn_edit);
        // The button appears only when the "permissionedit" extra is exactly "1"; a missing extra
        // becomes "" and hides it.
        btn_edit.setVisibility("1".equals(extra("permissionedit")) ? View.VISIBLE : View.GONE);
        btn_edit.setOnClickListener(v -> {
            Intent intent = new Intent(context, AdminStaffAttendanceEdit.class);
            intent.putExtra("id", id);
            intent.putExtra("date", date);
            intent.putExtra("designation", designation);
            // Request code 1 is sent, but onActivityResult reloads on any RESULT_OK without
            // checking the code.
            startActivityForResult(intent, 1);
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new StaffAdapter());
        load();
    }

    private String extra(String key) {
        return CommonValidation.getNonNullStringCustom(getIntent().getStringExtra(key), "");
    }

    private void load() {
        UserDataSQLite user = new UserDataSQLite(context);
        // The "isNotificationBranch" extra takes priority over the user's branch. The next check
        // also falls back when that extra is present but empty.
        String branch = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("isNotificationBranch"), user.getBranch());
        if (branch.isEmpty()) {
            branch = user.getBranch();
        }
        // The endpoint is the staff attendance base URL with "getstaffattendancebyid/" appended.
        CommonNetworking.getRetroClient(context, AppConfig.staff_attendance + "getstaffattendancebyid/", false)
                .create(AdminStaffAttendanceApiInterface.class)
                .getStaffForAttendanceEdit(AppConfig.requestfrom, id, branch, user.getAcademicyear(), AppConfig.Android, date)
                .enqueue(new Callback<AdminStaffAttendanceJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminStaffAttendanceJSONResponse> call, Response<AdminStaffAttendanceJSONResponse> response) {
                        AdminStaffAttendanceJSONResponse body = response.body();
                        // The list is cleared before the body is checked, so an error response or
                        // a null body leaves an empty list on screen.
                        staff.clear();
                        if (body != null && !Boolean.TRUE.equals(body.getError()) && body.getStaffattendancebyid() != null) {
                            staff.addAll(body.getStaffattendancebyid());
                        }
                        // The adapter set in onCreate is still attached here, so its notify call
                        // redraws from the refilled list.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<AdminStaffAttendanceJSONResponse> call, Throwable t) {
                        // On a network failure the list is not cleared, so the earlier rows stay.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit changes nothing, so the list is reloaded only when the edit screen
        // reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** A staff member and how they were marked: "1" present, "L" on leave, anything else absent. */
    private class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform two-line layout is used: text1 holds the name and text2 the status.
            return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AdminStaffAttendanceEditData member = staff.get(position);
            holder.name.setText(member.getFirstname() + " " + member.getLastname());
            // A null present value becomes "", which falls through to absent. "L" matches in
            // either case, but only an exact "1" counts as present.
            String present = CommonValidation.getNonNullStringCustom(member.getPresent(), "");
            holder.status.setText(present.equals("1") ? R.string.status_present
                    : present.equalsIgnoreCase("L") ? R.string.status_leave : R.string.status_absent);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, AdminStaffAttendanceTabView.class);
                intent.putExtra("barcode", member.getBarcode());
                // The name sent on is the text already shown, first and last name joined by one
                // space.
                intent.putExtra("name", holder.name.getText().toString());
                // Every member opens with the record's date, not a date of their own.
                intent.putExtra("date", date);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return staff.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name, status;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
                status = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
