/*
 * Shows complaint records as cards and lets the user move an assigned or in-progress complaint to
 * a new status. onBindViewHolder fills each card, showing "N/A" for blank values, colors it by
 * status and hides cards whose status is "Open". Tapping a card starts the timeline screen for a
 * result. The option icon opens a one-item popup menu; if the device is online,
 * OpenPopupChangeStatus shows a status spinner and a remark box. Its Ok button calls ChangeStatus,
 * which posts the change with Retrofit and, on success, writes the new status into the list and
 * redraws. Session values read in onCreateViewHolder are kept in fields and sent with that
 * request.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMyComplaint.AddComplaintdata;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintApiResponse;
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

public class AdminComplaintAdapterDash extends RecyclerView.Adapter<AdminComplaintAdapterDash.ProductViewHolder> {
    /**
     * Must be an Activity: the card click casts it to one to start the timeline screen for a
     * result.
     */
    private Context context;
    /**
     * Held by reference, not copied; ChangeStatus edits entries in place, so a status change is
     * visible to whoever else holds this list.
     */
    private List<ComplaintData> dataList;
    /**
     * Set again for every row bound, so it only describes the current row while inside
     * onBindViewHolder.
     */
    String status;
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;
    /**
     * The status last picked in the change-status dialog.
     */
    String statusnew;
    static List<String> barcodeList, desginationList;
    /**
     * Filled in onCreateViewHolder and sent with each status change. ChangeStatus is reached only
     * through a holder's menu, so these are always set by the time it runs.
     */
    String branch, barcode, academicyear, name, department, username,usertype;
    String barcodefromnew,desgination;
    String burl,comp_id;


    /**
     * The progress dialog is made once here and reused by every status change. The burl passed in
     * is replaced by the subdomain lookup in onCreateViewHolder.
     */
    public AdminComplaintAdapterDash(Context context, List<ComplaintData> dataList, String burl) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reads the logged-in user's session each time a holder is created; the values go into
        // adapter fields rather than the holder.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        burl = CommonSubdomain.getSubdomain(context);
        View v = LayoutInflater.from(context).inflate(R.layout.admin_complaint_single_view, null);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // The texts below are read once per bind. The click handler reads most values again from
        // the same record at tap time, so it sees a status written by ChangeStatus.
        final ComplaintData noticeData = dataList.get(position);
        noticeData.getAssignedusername();
        commonSpinner = new CommonSpinner(context);
        String tick_no = noticeData.getTicketno();
        status = CommonValidation.getNonNullStringEmpty(noticeData.getStatus());
        String assignedfrom = noticeData.getAssigneduser();
        String department = noticeData.getDepartment();
        String type = noticeData.getComplainType();
        String fromuser = noticeData.getFromuser();
        String date = noticeData.getDatetime();
        String location = noticeData.getLocation();
        String subject = noticeData.getSubject();
        final String severity = noticeData.getSeverity();

        // TextUtils.isEmpty is true for null as well as "", so both show "N/A".
        holder.tv_tick_no.setText(TextUtils.isEmpty(tick_no) ? "N/A" : tick_no);
        holder.tv_complaint_status.setText(TextUtils.isEmpty(status) ? "N/A" : status);
        holder.tv_assignedfrom.setText(TextUtils.isEmpty(assignedfrom) ? "N/A" : assignedfrom);
        holder.tv_department.setText(TextUtils.isEmpty(department) ? "N/A" : department);
        holder.tv_complaint_type.setText(TextUtils.isEmpty(type) ? "N/A" : type);
        holder.tv_date.setText(TextUtils.isEmpty(date) ? "N/A" : date);
        holder.tv_location.setText(TextUtils.isEmpty(location) ? "N/A" : location);
        holder.tv_subject.setText(TextUtils.isEmpty(subject) ? "N/A" : subject);
        holder.tv_fromuser.setText(TextUtils.isEmpty(fromuser) ? "N/A" : fromuser);
        holder.tv_severity.setText(TextUtils.isEmpty(severity) ? "N/A" : severity);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is read from the record at tap time except assignedfrom, which keeps
                // the value captured when the row was bound.
                Intent view_comp = new Intent(context, AdminComplaintTimelineView.class);
                view_comp.putExtra("tick_no", noticeData.getTicketno());
                view_comp.putExtra("id", noticeData.getId());
                view_comp.putExtra("status", noticeData.getStatus());
                view_comp.putExtra("assignedfrom", assignedfrom);
                view_comp.putExtra("type", noticeData.getComplainType());
                view_comp.putExtra("department", noticeData.getDepartment());
                view_comp.putExtra("source", noticeData.getComplainSource());
                view_comp.putExtra("subject", noticeData.getSubject());
                view_comp.putExtra("location", noticeData.getLocation());
                view_comp.putExtra("desc", noticeData.getDescription());
                view_comp.putExtra("aprox_date", noticeData.getApproxdate());
                view_comp.putExtra("fromuser", noticeData.getFromuser());

                ((Activity) context).startActivityForResult(view_comp, CommonFeature.rc_complaint_desk);

            }
        });

        // The option icon is reset to hidden and the card to shown before the status checks, so a
        // recycled holder does not keep the icon or a hidden card from an earlier row.
        holder.option.setVisibility(View.GONE);
        holder.cardview.setVisibility(View.VISIBLE);
        // A missing status is empty here, so it matches none of the checks below.
        if (status.equals("Assigned")) {
            // Only "Assigned" and "Under Process" show the option icon, so only those complaints
            // can have their status changed from this list. The match is exact and case-sensitive,
            // so "assigned" gets none of these styles.
            holder.status_layout.setBackgroundResource(R.color.red);
            holder.option.setVisibility(View.VISIBLE);
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.red));
        } else if (status.equals("Close")) {
            holder.status_layout.setBackgroundResource(R.color.green);
            holder.option.setVisibility(View.GONE);
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        } else if (status.equals("Under Process")) {
            holder.status_layout.setBackgroundResource(R.color.yellow);
            holder.option.setVisibility(View.VISIBLE);
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status.equals("Cancel")) {
            holder.status_layout.setBackgroundResource(R.color.blue);
            holder.option.setVisibility(View.GONE);
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.blue));
        } else if (status.equals("Open")){
            // An "Open" complaint still has a holder, but its card is hidden, so it can't be
            // tapped.
            holder.cardview.setVisibility(View.GONE);
        }

    }
    /**
     * Builds the change-status dialog for the record at pos; id is that record's server id. For an
     * "Assigned" complaint the spinner offers Under Process, Close and Cancel; for "Under Process"
     * it offers only Close and Cancel.
     */
    private void OpenPopupChangeStatus(final String id, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.view_complaint_assigned, null);
        final EditText ed_complaint_remark = dialogView.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = dialogView.findViewById(R.id.sp_compliant_status);

        // Read from the list at call time rather than from the status field, which holds whichever
        // row was bound last.
        String current_status = dataList.get(pos).getStatus();
        List<String> tempSpin = new ArrayList<>();
        tempSpin.add("Under Process");
        tempSpin.add("Close");
        tempSpin.add("Cancel");
        // A complaint already under process is not offered that status again
        if (current_status.equals("Under Process")){
            tempSpin.remove(0);
        }
        ArrayAdapter<String> spinnernoticeType = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, tempSpin);
        spinnernoticeType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(spinnernoticeType);


        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status")
                .setView(dialogView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The remark is sent as typed, even if empty. The spinner always has at
                        // least two entries, so a selected item exists.
                        String remark = ed_complaint_remark.getText().toString();
                        statusnew = sp_compliant_status.getSelectedItem().toString();
                        // pos is the position from when the menu was tapped; ChangeStatus uses it
                        // again when the reply arrives.
                        ChangeStatus(statusnew, remark, id, pos);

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
     * Posts the new status for complaint id. On a successful reply it stores status in the record
     * at position and refreshes the list. The request carries the session fields read in
     * onCreateViewHolder.
     */
    private void ChangeStatus(final String status, String remark, String id, final int position) {
        // Shown before the call and dismissed in both callbacks, so it closes whatever the
        // outcome.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // The endpoint path is the Retrofit base URL itself.
        String url = AppConfig.rest_api_common+"compdesk_changestatus/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminMyComplaintApiResponse apiinterface = retrofit.create(AdminMyComplaintApiResponse.class);
        Call<AddComplaintdata> myNoticelistCall = apiinterface.change_comp_status(AppConfig.requestfrom,
                branch, academicyear, id, status,remark,username,AppConfig.Android,
                usertype,department,name);
        myNoticelistCall.enqueue(new Callback<AddComplaintdata>() {
            @Override
            public void onResponse(Call<AddComplaintdata> call, Response<AddComplaintdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // An error body, or none (an HTTP error), leaves the row unchanged and shows no
                // message.
                if (response.body() != null && !response.body().getError()) {
                    Toast.makeText(context, "Submitted Successfully !", Toast.LENGTH_SHORT).show();
                    // Writing the status into the record lets the rebind recolor the card; moving
                    // to "Close" or "Cancel" also hides the option icon, so no further change is
                    // offered.
                    dataList.get(position).setStatus(status);
                    notifyDataSetChanged();
                    notifyItemRangeChanged(position, dataList.size());
                }
            }
            @Override
            public void onFailure(Call<AddComplaintdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts produce a message to the user; other failures are just logged, and
                // the row keeps its old status.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Builds its popup menu and click listeners once, so they stay with the holder through
     * recycling instead of being set on each bind.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tick_no, tv_assignedfrom, tv_department, tv_date, tv_complaint_status, tv_complaint_type, tv_subject, tv_location,
                tv_severity,tv_fromuser;
        PopupMenu popup;
        ImageView option;
        LinearLayout status_layout;
        CardView cardview;

        public ProductViewHolder(final View itemView) {
            super(itemView);
            tv_tick_no = itemView.findViewById(R.id.tv_tick_no);
            tv_department = itemView.findViewById(R.id.tv_department);
            tv_complaint_status = itemView.findViewById(R.id.tv_complaint_status);
            tv_assignedfrom = itemView.findViewById(R.id.tv_assignedfrom);
            tv_complaint_type = itemView.findViewById(R.id.tv_complaint_type);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_location = itemView.findViewById(R.id.tv_location);
            status_layout = itemView.findViewById(R.id.status_layout);
            option = itemView.findViewById(R.id.option);
            cardview = itemView.findViewById(R.id.cardview1);
            tv_severity = itemView.findViewById(R.id.tv_severity);
            tv_fromuser = itemView.findViewById(R.id.tv_fromuser);

            // Anchored to the option icon; the item id 1 added here is what the switch below
            // matches.
            popup = new PopupMenu(context, option);
            popup.getMenu().add(Menu.NONE, 1, 0, "Change Status");



            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.show();
                }
            });

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The position is looked up when the item is tapped, so it follows rows that
                    // have moved since binding.
                    final ComplaintData dataListPos = dataList.get(getAbsoluteAdapterPosition());
                    switch (item.getItemId()) {
                        case 1:
                            // When offline, the dialog is not opened; a connection error naming
                            // the feature is shown instead.
                            if (CommonInternetChecker.isOnline(context))
                                OpenPopupChangeStatus(dataListPos.getId(), getAbsoluteAdapterPosition());
                            else
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Change Complaint Status");
                            break;
                    }
                    // Returns true for any item, marking the click as handled.
                    return true;
                }
            });
        }
    }

}
