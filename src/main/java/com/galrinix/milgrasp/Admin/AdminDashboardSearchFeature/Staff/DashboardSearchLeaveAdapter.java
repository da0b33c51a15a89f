/*
 * RecyclerView adapter that lists leave applications (AdminLMSData) and lets an admin act on each
 * one. onCreateViewHolder loads the signed-in user's session values from UserDataSQLite into
 * shared fields, and deleteLeave and changeStatus later send those values with each Retrofit
 * request. onBindViewHolder fills each row, using "N/A" for missing values and coloring the status
 * bar. A tap on the row opens a details dialog, and the more-option icon opens an action dialog:
 * edit starts AdminMyLeaveAdd for a result, and delete goes through a confirmation before the
 * request. One ProgressDialog, created in every constructor, is shown while a request runs and
 * dismissed in each callback.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminMyLeave.AdminMyLeaveAdd;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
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

public class DashboardSearchLeaveAdapter extends RecyclerView.Adapter<DashboardSearchLeaveAdapter.ViewHolder> {
    private Context context;
    private List<AdminLMSData> dataList;
    /**
     * Shared by deleteLeave and changeStatus, so only one request's spinner is visible at a time.
     */
    ProgressDialog progressDialog;
    String burl;
    /**
     * Session values stay null until the first onCreateViewHolder call fills them. A row must
     * exist before its buttons can be tapped, so they are set before any request is sent.
     */
    String branch,academicyear,username,barcode,name,user_pic,department;
    String usertype;

    /**
     * Only the value "1", compared ignoring case, hides the more-option icon. The default "" from
     * the first constructor leaves it visible.
     */
    private String hideIcon = "";
    /**
     * Stays "" unless the five-argument constructor sets it.
     */
    private String searchUserPic = "";

    /**
     * The shortest form, which keeps the defaults for hideIcon and searchUserPic.
     */
    public DashboardSearchLeaveAdapter(Context context, List<AdminLMSData> dataList,String burl) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
    }
    public DashboardSearchLeaveAdapter(Context context, List<AdminLMSData> dataList, String burl, String hideIcon) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
        this.hideIcon = hideIcon;
    }

    public DashboardSearchLeaveAdapter(Context context, List<AdminLMSData> dataList, String burl, String hideIcon, String searchUserPic) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
        this.hideIcon = hideIcon;
        this.searchUserPic = searchUserPic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The session is read again for every new holder, and each read overwrites the shared
        // fields with the current stored values.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        name = userDataSQLite.getName();
        user_pic = userDataSQLite.getPic();
        department = userDataSQLite.getDepartment();

        View itemView = LayoutInflater.from(context).inflate(R.layout.admin_my_leaves_single_view, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // These values are final so the click listeners below can capture this row's data and its
        // bind-time position i.
        final AdminLMSData data = dataList.get(i);
        final String reason = data.getReason();
        final String remark = data.getRemark();
        final String leavefor = data.getLeavefor();
        final String leavetype = data.getLeavetype();
        final String fromdate = data.getFromdate();
        final String todate = data.getTodate();
        final String totaldays = data.getTotaldays();
        final String status = data.getStatus();
        final String appdate = data.getAppdate();
        final String featureid = data.getFeatureid();

        // A missing attachment becomes "", so the details dialog never receives null for it.
        final String pdf_img = CommonValidation.getNonNullStringCustom(data.getAttachfile(),"");
        String search_pic_new = CommonValidation.getNonNullStringCustom(searchUserPic,"");

        // Each text field shows "N/A" when CommonValidation.isNull reports the value as missing,
        // otherwise the raw string.
        viewHolder.tv_leave_for.setText(CommonValidation.isNull(leavefor) ? "N/A": leavefor);
        viewHolder.tv_leave_type.setText(CommonValidation.isNull(leavetype) ? "N/A": leavetype);
        viewHolder.tv_date_from.setText(CommonValidation.isNull(fromdate) ? "N/A": fromdate);

        if(CommonValidation.isNull(todate)){
            // The end-date view is hidden here for a row with no end date and shown again below
            // when a recycled holder is reused for a row that has a date.
            viewHolder.tv_date_to.setVisibility(View.GONE);
        }else {
            viewHolder.tv_date_to.setVisibility(View.VISIBLE);
            // The end date is shown with a " - " prefix so it reads after the start date. For
            // example, todate "X" is displayed as " - X".
            viewHolder.tv_date_to.setText(CommonValidation.isNull(todate) ? "N/A": " - "+todate);
        }

        viewHolder.tv_days.setText(CommonValidation.isNull(totaldays) ? "N/A": totaldays);
        viewHolder.tv_leave_status.setText(CommonValidation.isNull(status) ? "N/A": status);
        viewHolder.tv_datetime.setText(CommonValidation.isNull(appdate) ? "N/A": appdate);
        viewHolder.tv_feature_id.setText(CommonValidation.isNull(featureid) ? "N/A": featureid);
        viewHolder.tv_reason.setText(CommonValidation.isNull(reason) ? "N/A": reason);


        // Status matching is exact and case-sensitive: "Approved" is green, "Rejected" red and
        // "Pending" yellow. Any other value, such as "approved" in lower case, falls to the red
        // branch. A color is set on every bind, so a recycled row never keeps the previous row's
        // color.
        if ("Approved".equals(status)){
            viewHolder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
        } else if("Rejected".equals(status)) {
            viewHolder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        }else if ("Pending".equals(status)) {
            viewHolder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else {
            viewHolder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole data object is passed along with the reason, an empty second argument,
                // the remark and the normalized attachment.
                CommonDialogs.showLeaveDetailsDialog(context,reason,"",remark,pdf_img,data);
            }
        });

        viewHolder.ic_more_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which stays correct because a deletion
                // triggers a full rebind.
                leftSwipeDialog(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows dataList directly, so removals in deleteLeave must be followed by a
        // notify call before the next layout.
        return dataList.size();
    }


    /**
     * The class is inner (non-static) so it can read the adapter's hideIcon field.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_feature_id,tv_leave_for,tv_leave_type,tv_date_from,tv_date_to,tv_days,tv_reason,tv_leave_status,tv_datetime;
        LinearLayout statusLayout;
        ImageView ic_more_option;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_feature_id = itemView.findViewById(R.id.tv_feature_id);
            tv_leave_for = itemView.findViewById(R.id.tv_leave_for);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_date_from = itemView.findViewById(R.id.tv_date_from);
            tv_date_to = itemView.findViewById(R.id.tv_date_to);
            tv_days = itemView.findViewById(R.id.tv_days);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_leave_status = itemView.findViewById(R.id.tv_leave_status);
            tv_datetime = itemView.findViewById(R.id.tv_datetime);
            statusLayout = itemView.findViewById(R.id.layout_status);
            ic_more_option = itemView.findViewById(R.id.ic_more_option);
            // hideIcon is checked once, when the holder is built, not on each bind.
            if (hideIcon.equalsIgnoreCase("1"))
                ic_more_option.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the per-row action dialog. Because the change-status row is hidden, only edit and
     * delete can be reached from here.
     */
    public void leftSwipeDialog(final int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.admin_lms_edit, null);
        ImageView ic_edit = (ImageView)view.findViewById(R.id.ic_edit);
        ImageView ic_delete = (ImageView)view.findViewById(R.id.ic_delete);
        ImageView ic_move = (ImageView)view.findViewById(R.id.ic_move);

        ic_edit.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        ic_delete.setColorFilter(ContextCompat.getColor(context, R.color.red));
        ic_move.setColorFilter(ContextCompat.getColor(context, R.color.green));

        LinearLayout ll_edit =(LinearLayout)view.findViewById(R.id.ll_edit);
        LinearLayout ll_delete =(LinearLayout)view.findViewById(R.id.ll_delete);
        LinearLayout ll_change_status = view.findViewById(R.id.ll_change_status);
        // Once hidden, the row cannot be tapped, so the change-status listener attached below does
        // not fire from this dialog.
        ll_change_status.setVisibility(View.GONE);

        AlertDialog.Builder mBuilder2 = new AlertDialog.Builder(context);
        mBuilder2.setView(view).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        mBuilder2.setTitle("Select one");
        mBuilder2.setIcon(R.mipmap.milgrasplogo);
        // The dialog is built and shown first, and kept final so each action listener below can
        // dismiss it.
        final AlertDialog alertDialog = mBuilder2.create();
        alertDialog.show();


        ll_edit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
                // The cast below requires the adapter's context to be an Activity. The result
                // arrives in that activity's onActivityResult under CommonFeature.rc_lms.
                Intent i = new Intent(context, AdminMyLeaveAdd.class);
                i.putExtra("mod","edit");
                // Every extra is read from the list at click time using the bind-time position.
                i.putExtra("idd", dataList.get(position).getId());
                i.putExtra("dfr", dataList.get(position).getFromdate());
                i.putExtra("dtp", dataList.get(position).getTodate());
                i.putExtra("lty", dataList.get(position).getLeavetype());
                i.putExtra("lfo", dataList.get(position).getLeavefor());
                i.putExtra("ish", dataList.get(position).getIshalfday());
                i.putExtra("rea", dataList.get(position).getReason());
                i.putExtra("bar", dataList.get(position).getFromusername());
                i.putExtra("usr", dataList.get(position).getUser());
                i.putExtra("pdf", dataList.get(position).getAttachfile());
                ((Activity)context).startActivityForResult(i, CommonFeature.rc_lms);

            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The action dialog is passed on so it closes only after "Yes"; choosing "No"
                // leaves it open.
                confirmDeleteDialog(position, alertDialog);
            }
        });

        ll_change_status.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changeStatusDialog(position);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Shows the row's current status and offers two new values, Approved and Rejected, plus a
     * free-text remark.
     */
    public void changeStatusDialog(final int pos){
        AlertDialog.Builder mBuilder2 = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.admin_lms_change_status_dialog, null);

        TextView tv_current_status = view.findViewById(R.id.tv_current_status);
        final Spinner sp_status = view.findViewById(R.id.sp_status);
        final EditText et_remark = view.findViewById(R.id.et_remark);
        tv_current_status.setText(dataList.get(pos).getStatus());

        List<String> categories = new ArrayList<String>();
        categories.add("Approved");
        categories.add("Rejected");
        ArrayAdapter dataAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_status.setAdapter(dataAdapter);

        mBuilder2.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status")
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String new_remark = et_remark.getText().toString();
                        // The spinner has two fixed entries and starts on the first, so a selected
                        // item is always present when OK is pressed.
                        String new_status = sp_status.getSelectedItem().toString();
                        // The leave id and position come from the list at the moment OK is
                        // pressed.
                        changeStatus(new_status,new_remark,dataList.get(pos).getId(),pos);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.dismiss();
                    }
                });
        mBuilder2.show();

    }

    /**
     * With setCancelable(false), back or an outside tap cannot close the dialog; the user must
     * answer Yes or No.
     */
    public void confirmDeleteDialog(final int position, final AlertDialog alertDialog){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this leave ?").setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The request is only started here. The row leaves the list later, in
                // deleteLeave's success callback.
                deleteLeave(dataList.get(position).getId(),position);
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the delete request with the session fields and the leave id. The row at pos is removed
     * only when the server answers without an error flag.
     */
    public void deleteLeave(String idd, final int pos){

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url = AppConfig.rest_api_leave+"deleteleaveapplication/";
        // The client is built for the delete endpoint URL, and the call runs asynchronously, so
        // the callbacks below run after this method has returned.
        CommonNetworking.getRetroClient(context,url,false).create(AdminLMSApiInterface.class)
                .deleteLeave(AppConfig.requestfrom, branch, academicyear, usertype, idd,username, name, department,AppConfig.Android)
                .enqueue(new Callback<CommonJSONResponse>() {
                    @Override
                    public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {

                        // The spinner is dismissed before the outcome is checked, so it closes on
                        // every answer, including non-2xx ones.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        if (response.isSuccessful()) {
                            Log.d("api", "success");
                            // An error flag in the body is only logged; the row stays and the user
                            // sees no message.
                            if (response.body().getError()) {
                                Log.d("api", "error");
                            } else {
                                Log.d("api", "no of data :");
                                Toast.makeText(context,"Leave Deleted successfully !",Toast.LENGTH_SHORT).show();
                                // The list and the adapter are updated together.
                                // notifyDataSetChanged then rebinds every row, so the listeners
                                // capture the shifted positions. For example, after deleting row
                                // 2, the old row 3 rebinds as 2.
                                dataList.remove(pos);
                                notifyItemRemoved(pos);
                                notifyItemRangeChanged(pos,1);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                        Log.d("api", "failed");
                        // t.getMessage() can be null, and Log.d with a null message may throw, so
                        // the message is converted to a string first.
                        Log.d("Error", String.valueOf(t.getMessage()));
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Only a socket timeout produces a visible message; other failures are
                        // logged and the spinner closed.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }

                    }
                });

    }

    /**
     * Sends the new status and remark for one leave id. Every outcome ends with
     * notifyItemChanged(pos), so the row is redrawn from dataList either way.
     */
    public void changeStatus(final String new_status, String new_remark, String id_leave, final int pos){

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url = AppConfig.rest_api_leave+"leave_changestatusV2/";
        CommonNetworking.getRetroClient(context,url,false).create(AdminLMSApiInterface.class)
                .changeStatus(AppConfig.requestfrom, branch, academicyear, usertype, id_leave,new_status, new_remark, name, username,AppConfig.Android,department)
                .enqueue(new Callback<CommonJSONResponse>() {
                    @Override
                    public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {

                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        if (response.isSuccessful()) {
                            Log.d("api", "success");
                            if (response.body().getError()) {
                                Log.d("api", "error");
                                // The list is left unchanged, so the rebind shows the old status
                                // again.
                                notifyItemChanged(pos);
                            } else {
                                Log.d("api", "no of data :");
                                Toast.makeText(context,"Status changed successfully !",Toast.LENGTH_SHORT).show();
                                // The model is updated before the rebind, so onBindViewHolder
                                // recolors the bar. For example, "Rejected" turns it red.
                                dataList.get(pos).setStatus(new_status);
                                notifyItemChanged(pos);
                            }
                        }else {
                            // A non-2xx response also rebinds the row with its unchanged data.
                            notifyItemChanged(pos);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                        Log.d("api", "failed");
                        Log.d("Error", String.valueOf(t.getMessage()));
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // On a network failure the row is rebound with its stored status, the same
                        // as the error paths above.
                        notifyItemChanged(pos);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }

                    }
                });

    }

}
