/*
 * Binds a list of request-desk tickets into cards and lets the user change a ticket's status from
 * each card's menu. onCreateViewHolder loads the signed-in user's branch, name, department and
 * other session values into fields that ChangeStatus later posts. onBindViewHolder fills the texts
 * and applies per-status styling and menu rules. Tapping a card opens AdminRequestTimelineView
 * with the ticket's details. Choosing "Change Status" passes an online check, then a dialog for
 * picking the new status and a remark, then a Retrofit POST; on success the row's RequestData is
 * updated and the list is redrawn.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminRequestAdapterDash extends RecyclerView.Adapter<AdminRequestAdapterDash.ProductViewHolder> {

    private Context context;
    private List<RequestData> dataList;
    ProgressDialog progressDialog;
    String statusnew;
    /**
     * The session values are refreshed each time a holder is created, so they are set before any
     * status change can be sent; status instead holds the status of whichever row was bound last.
     */
    String branch, usertype, username, department, name, barcode, status, barcodefromnew, academicyear;
    String burl;
    CommonSpinner commonSpinner;
    static List<String> desginationList;
    static List<String> barcodeList;
    String desgination,comp_id;

    public AdminRequestAdapterDash(Context context, List<RequestData> dataList, String burl) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        // The burl given to the constructor is overwritten here with the current subdomain.
        burl = CommonSubdomain.getSubdomain(context);

        View view = LayoutInflater.from(context).inflate(R.layout.admin_request_single_view, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {

        final RequestData data = dataList.get(position);
        data.getAssignedusername();
        commonSpinner = new CommonSpinner(context);
        // A new ProgressDialog replaces the field on every bind, and ChangeStatus shows and
        // dismisses whichever one was created most recently.
        progressDialog = new ProgressDialog(context);
        // This local department hides the field of the same name, so ChangeStatus sends the user's
        // department loaded in onCreateViewHolder, not the ticket's.
        String tick_no, assigned_from, department, type, date, location, subject, severity, formuser;

        tick_no = data.getTicketno();
        status = CommonValidation.getNonNullStringEmpty(data.getStatus());
        assigned_from = data.getAssigneduser();
        department = data.getDepartment();
        type = data.getComplainType();
        date = data.getDatetime();
        location = data.getLocation();
        subject = data.getSubject();
        severity = data.getSeverity();
        formuser = data.getFromuser();

        // A null or empty value shows as N/A.
        holder.tv_tick_no.setText(TextUtils.isEmpty(tick_no) ? "N/A" : tick_no);
        holder.tv_request_status.setText(TextUtils.isEmpty(status) ? "N/A" : status);
        holder.tv_assignedto.setText(TextUtils.isEmpty(assigned_from) ? "N/A" : assigned_from);
        holder.tv_department.setText(TextUtils.isEmpty(department) ? "N/A" : department);
        holder.tv_request_type.setText(TextUtils.isEmpty(type) ? "N/A" : type);
        holder.tv_date.setText(TextUtils.isEmpty(date) ? "N/A" : date);
        holder.tv_location.setText(TextUtils.isEmpty(location) ? "N/A" : location);
        holder.tv_subject.setText(TextUtils.isEmpty(subject) ? "N/A" : subject);
        holder.tv_severity.setText(TextUtils.isEmpty(severity) ? "N/A" : severity);
        holder.tv_formuser.setText(TextUtils.isEmpty(formuser) ? "N/A" : formuser);

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "type" extra carries getRequest_type while the card shows getComplainType,
                // and "assigned_to" carries getAssigneduser, the value shown in the assigned-from
                // view.
                Intent intent = new Intent(context, AdminRequestTimelineView.class);
                intent.putExtra("tick_no", data.getTicketno());
                intent.putExtra("id", data.getId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("assigned_to", data.getAssigneduser());
                intent.putExtra("type", data.getRequest_type());
                intent.putExtra("department", data.getDepartment());
                intent.putExtra("source", data.getRequest_source());
                intent.putExtra("subject", data.getSubject());
                intent.putExtra("location", data.getLocation());
                intent.putExtra("desc", data.getDescription());
                intent.putExtra("aprox_date", data.getApproxdate());
                intent.putExtra("formuser", data.getFromuser());
                intent.putExtra("severity", data.getSeverity());
                context.startActivity(intent);
            }
        });

        // A missing status is empty here, so it matches none of the checks below. A recycled
        // holder gets its card, option and menu item back.
        holder.cardview.setVisibility(View.VISIBLE);
        holder.option.setVisibility(View.VISIBLE);
        if (holder.popup.getMenu().findItem(3) == null)
            holder.popup.getMenu().add(0, 3, 0, "Change Status");
        // Matching is exact and case-sensitive: Close and Cancel remove menu item 3 and hide the
        // option icon, and Open hides the whole card.
        if (status.equals("Assigned")) {
            holder.statusLayout.setBackgroundColor(Color.parseColor("#FFFFD2CD"));
            holder.tv_department.setTextColor(Color.parseColor("#b22a1a"));
        } else if (status.equals("Close")) {
            holder.popup.getMenu().removeItem(3);
            holder.option.setVisibility(View.GONE);
            holder.statusLayout.setBackgroundColor(Color.parseColor("#FFBFFADD"));
            holder.tv_department.setTextColor(Color.parseColor("#0B8043"));

        } else if (status.equals("Under Process")) {
            holder.statusLayout.setBackgroundColor(Color.parseColor("#FFF1E3BC"));
            holder.tv_department.setTextColor(Color.parseColor("#FFDFA403"));

        } else if (status.equals("Cancel")) {
            holder.popup.getMenu().removeItem(3);
            holder.option.setVisibility(View.GONE);
            holder.statusLayout.setBackgroundColor(Color.parseColor("#E7BAFCDA"));
            holder.tv_department.setTextColor(Color.parseColor("#0B8043"));
        } else if (status.equals("Open")) {
            holder.cardview.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * An inner, non-static class, so its listeners can reach the adapter's context, dataList and
     * OpenPopupChangeStatus.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView  tv_request_status, tv_assignedto,tv_request_type,tv_department,tv_tick_no,tv_date,tv_location,tv_subject,tv_severity,tv_formuser;
        LinearLayout statusLayout;
        CardView cardview;
        ImageView option;
        PopupMenu popup;

        public ProductViewHolder(View itemView) {
            super(itemView);

                 tv_tick_no= itemView.findViewById(R.id.tv_tick_no);
                 statusLayout= itemView.findViewById(R.id.status_layout);
                 option= itemView.findViewById(R.id.option);
                 tv_department= itemView.findViewById(R.id.tv_department);
                 tv_request_status= itemView.findViewById(R.id.tv_request_status);
                 tv_assignedto= itemView.findViewById(R.id.tv_assignedfrom);
                 tv_request_type= itemView.findViewById(R.id.tv_request_type);
                 tv_subject= itemView.findViewById(R.id.tv_subject);
                 tv_date= itemView.findViewById(R.id.tv_date);
                 tv_location= itemView.findViewById(R.id.tv_location);
                 cardview= itemView.findViewById(R.id.cardview1);
                 tv_formuser= itemView.findViewById(R.id.tv_fromuser);
                 tv_severity= itemView.findViewById(R.id.tv_severity);


            // Each holder owns one popup anchored to its option icon; item id 3 is the key that
            // onBindViewHolder checks, removes and re-adds, and that the click switch below
            // handles.
            popup = new PopupMenu(context, option);
            popup.getMenu().add(0, 3, 0, "Change Status");

            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.show();
                }
            });
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // The position is read at click time rather than captured at bind, so it
                    // refers to the row the holder shows now, even after the list has changed.
                    int pos = getAbsoluteAdapterPosition();
                    RequestData d = dataList.get(pos);

                    switch (item.getItemId()) {


                        case 3:
                            //ChangeStatus
                            if (CommonInternetChecker.isOnline(context)) {
                                OpenPopupChangeStatus(d.getId(), pos, d);
                            } else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Change Status");
                            }
                            break;
                    }
                    return true;
                }
            });


        }
    }

    /**
     * Example: for a ticket whose status is "Under Process" the choices are Close and Cancel; for
     * "Assigned" or a null status, all three are offered. pos is used only to read that status
     * from dataList.
     */
    private void OpenPopupChangeStatus(String id, int pos, RequestData data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mview = LayoutInflater.from(context).inflate(R.layout.view_complaint_assigned, null);

        final EditText ed_request_remark = mview.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = mview.findViewById(R.id.sp_compliant_status);
        List<String> compliant_status = new ArrayList<>();

        String status = dataList.get(pos).getStatus();

        compliant_status.add("Under Process");
        compliant_status.add("Close");
        compliant_status.add("Cancel");
        if ("Under Process".equals(status)) {
            compliant_status.remove(0);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, compliant_status);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(arrayAdapter);

        builder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status")
                .setView(mview)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String remarks = ed_request_remark.getText().toString();
                        // The spinner holds two or three items and selects the first by default,
                        // so a selected item exists when Ok is pressed.
                        statusnew = sp_compliant_status.getSelectedItem().toString();

                        Toast.makeText(context, "" + AdminRequestAdapterDash.this.status, Toast.LENGTH_SHORT).show();

                        ChangeStatus(statusnew, remarks, id, data);

                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }



    /**
     * The URL is the common REST base plus this endpoint's path; the interface posts to "./",
     * which resolves to that URL. The new status goes out as status1 and the ticket id as id, next
     * to the session fields loaded in onCreateViewHolder.
     */
    private void ChangeStatus(String statusnew, String remarks, String id, final RequestData data) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "reqdesk_changestatus/";
        Retrofit apiAdapter = CommonNetworking.getRetroClient(context, url, false);
        AdminRequestApiResponse apiInterface = apiAdapter.create(AdminRequestApiResponse.class);
        final Call<AssigneRequestdata> jsonResponseCall = apiInterface.change_req_status(
                AppConfig.requestfrom,
                branch,
                academicyear,
                id,
                statusnew,
                remarks,
                username,
                AppConfig.Android,
                usertype, name, department
        );
        jsonResponseCall.enqueue(new Callback<AssigneRequestdata>() {
            @Override
            public void onResponse(Call<AssigneRequestdata> call, Response<AssigneRequestdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // body() is null for non-2xx responses, which is treated as an error.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "submitted successfully !", Toast.LENGTH_SHORT).show();
                    // Updating the shared RequestData and calling notifyDataSetChanged reruns
                    // onBindViewHolder, so the card takes on the styling and menu rules of the new
                    // status; after Close, for example, the option icon disappears.
                    data.setStatus(statusnew);
                    AdminRequestAdapterDash.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AssigneRequestdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Log.d with a null message throws, so the message is converted to a string.
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                // A timeout adds a flash message on top of the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
