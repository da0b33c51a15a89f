/*
 * Shows a list of leave records, colouring each row by its status and giving pending rows an
 * options menu to edit or delete. onCreateViewHolder copies the signed-in user's session values
 * from local SQLite storage into adapter fields, and deleteLeave and changeStatus send those
 * values with every Retrofit request, so a holder must be created before either call runs. Edit
 * starts AdminMyLeaveAdd for a result under rc_lms. Delete asks for confirmation and drops the row
 * only when the server reports no error. Tapping a row opens a details dialog, and leftSwipeDialog
 * and changeStatusDialog give the same actions from dialogs.
 */
package com.galrinix.milgrasp.Admin.AdminMyLeave;

import static com.galrinix.milgrasp.Common.CommonInternetChecker.showFlash;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.Common.CommonValidation.isNull;
import static com.galrinix.milgrasp.Features.CommonFeature.loading;
import static com.galrinix.milgrasp.Features.CommonFeature.rc_lms;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.Android;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.requestfrom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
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

public class AdminMyLeaveAdapter extends RecyclerView.Adapter<AdminMyLeaveAdapter.ViewHolder> {

    private Context context;
    private List<AdminLMSData> dataList;
    String burl;
    /**
     * One dialog, created in the constructor, is shared by the delete and status requests to block
     * the screen while a call runs.
     */
    ProgressDialog progressDialog;
    /**
     * Defaults to empty so the options icon can show. The value "1", in any letter case, keeps the
     * icon hidden on every row.
     */
    private String hideIcon = "";

    /**
     * These are null until onCreateViewHolder fills them from the session store. They are then
     * passed as request parameters.
     */
    String branch, academicyear, usertype,
            department, name, username, barcode, user_pic;


    /**
     * The context must be an Activity, because edit casts it to Activity to call
     * startActivityForResult.
     */
    public AdminMyLeaveAdapter(Context c, List<AdminLMSData> dataList, String burl) {
        context = c;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * This is the same as the other constructor, but it also sets the flag that can hide the
     * per-row options icon.
     */
    public AdminMyLeaveAdapter(Context c, List<AdminLMSData> dataList, String burl, String hideIcon) {
        context = c;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
        this.hideIcon = hideIcon;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs again for each new holder, so the session fields always hold the most recently
        // stored user.
        UserDataSQLite db = new UserDataSQLite(context);
        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();
        name = db.getName();
        user_pic = db.getPic();
        department = db.getDepartment();

        // The row is inflated with no parent, so the attributes the root view would take from a
        // parent layout are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.admin_my_leaves_single_view, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //setting data to views
        AdminLMSData data = dataList.get(position);

        String reason = data.getReason();
        final String remark = data.getRemark();
        final String leavefor = data.getLeavefor();
        final String leavetype = data.getLeavetype();
        String fromdate = data.getFromdate();
        String todate = data.getTodate();
        final String totaldays = data.getTotaldays();
        final String status = data.getStatus();
        String datetime = data.getDatetime();
        String featureid = data.getFeatureid();
        // Both this and reason come from getReason. reason_id fills the on-screen text, and reason
        // goes to the details dialog.
        String reason_id = data.getReason();

        // The attachment falls back to an empty string here and is passed to the details dialog on
        // a row tap.
        final String pdf_img = getNonNullStringCustom(data.getAttachfile(), "");


        // A final reference, so the click listener below can hand the whole record to the dialog.
        final AdminLMSData leave = data;

        getNonNullStringCustom(user_pic, "");

        // Each missing value is shown as "N/A" instead of leaving the field blank.
        holder.tv_leave_for.setText(isNull(leavefor) ? "N/A" : leavefor);
        holder.tv_leave_type.setText(isNull(leavetype) ? "N/A" : leavetype);
        holder.tv_date_from.setText(isNull(fromdate) ? "N/A" : fromdate);
        // With no end date the whole to-date block is hidden. A one-day leave then shows only the
        // start date.
        if (isNull(todate))
            holder.itemView.findViewById(R.id.layout_to_date).setVisibility(View.GONE);
        else {
            // VISIBLE must be set again because a recycled holder may have hidden this block for
            // an earlier row.
            holder.itemView.findViewById(R.id.layout_to_date).setVisibility(View.VISIBLE);
            // isNull is already false in this branch, so the text always gets the prefix: an end
            // date of "12-03" is shown as " - 12-03".
            holder.tv_date_to.setText(isNull(todate) ? "N/A" : " - " + todate);
        }
        holder.tv_days.setText(isNull(totaldays) ? "N/A" : totaldays);
        holder.tv_leave_status.setText(isNull(status) ? "N/A" : status);
        holder.tv_datetime.setText(isNull(datetime) ? "N/A" : datetime);
        holder.tv_feature_id.setText(isNull(featureid) ? "N/A" : featureid);
        holder.tv_reason.setText(isNull(reason_id) ? "N/A" : reason_id);

        // Status drives both colour and actions: only "Pending" rows get the options icon. Any
        // other value is shown red with no icon. A hideIcon of "1" keeps the icon hidden even
        // for "Pending" rows.
        if ("Approved".equals(status)) {
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            // Each branch sets the icon visibility explicitly, because a recycled holder may still
            // show the icon from a pending row.
            holder.ic_more_option.setVisibility(View.GONE);
        } else if ("Rejected".equals(status)) {
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.ic_more_option.setVisibility(View.GONE);
        } else if ("Pending".equals(status)) {
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.ic_more_option.setVisibility("1".equalsIgnoreCase(hideIcon) ? View.GONE : View.VISIBLE);
        } else {
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.ic_more_option.setVisibility(View.GONE);
        }

        // Set again on every bind, so a click always uses the values of the record now bound to
        // this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the reason, an empty second field, the remark, the attachment and the
                // full record to the shared details dialog.
                CommonDialogs.showLeaveDetailsDialog(context,
                        reason,
                        "",
                        remark,
                        pdf_img,
                        leave);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live list, so removals in deleteLeave are reflected as soon as the adapter is
        // notified.
        return dataList.size();
    }

    /**
     * An inner class rather than a static one, so its listeners can reach the adapter's context,
     * dataList, hideIcon and dialog methods.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_leave_for, tv_leave_type,
                tv_date_from, tv_date_to, tv_reason, tv_days,
                tv_leave_status, tv_datetime, tv_feature_id;
        LinearLayout statusLayout;
        ImageView ic_more_option;
        PopupMenu popup;

        public ViewHolder(View view) {
            super(view);

            tv_feature_id = (TextView) itemView.findViewById(R.id.tv_feature_id);
            tv_leave_for = (TextView) itemView.findViewById(R.id.tv_leave_for);
            tv_leave_type = (TextView) itemView.findViewById(R.id.tv_leave_type);
            tv_date_from = (TextView) itemView.findViewById(R.id.tv_date_from);
            tv_date_to = (TextView) itemView.findViewById(R.id.tv_date_to);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.layout_status);
            tv_days = (TextView) itemView.findViewById(R.id.tv_days);
            tv_leave_status = (TextView) itemView.findViewById(R.id.tv_leave_status);
            tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);

            ic_more_option = (ImageView) itemView.findViewById(R.id.ic_more_option);
            // This sets the starting state only. onBindViewHolder sets the icon's visibility again
            // for each status.
            if (hideIcon.equalsIgnoreCase("1")) {
                ic_more_option.setVisibility(View.GONE);
            }

            // One popup is built per holder and anchored to the icon. Item id 1 is Edit and id 2
            // is Delete, and the switch below matches on these ids.
            popup = new PopupMenu(context, ic_more_option);
            popup.getMenu().add(0, 1, Menu.NONE, "Edit");
            popup.getMenu().add(0, 2, Menu.NONE, "Delete");

            ic_more_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The popup opens only while the icon is visible, which happens only on
                    // pending rows when hideIcon is not "1".
                    popup.show();
                }
            });

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // The position is read when the item is clicked, not when the holder was
                    // bound, so rows that moved after a deletion still map to the right record.
                    AdminLMSData data = dataList.get(getAbsoluteAdapterPosition());
                    switch (item.getItemId()) {
                        case 1:
                            // The extra keys are short codes that AdminMyLeaveAdd reads. "mod" set
                            // to "edit" marks an update rather than a new leave.
                            Intent intent = new Intent(context, AdminMyLeaveAdd.class);
                            intent.putExtra("mod", "edit");
                            intent.putExtra("idd", data.getId());
                            intent.putExtra("dfr", data.getFromdate());
                            intent.putExtra("dtp", data.getTodate());
                            intent.putExtra("lty", data.getLeavetype());
                            intent.putExtra("lfo", data.getLeavefor());
                            intent.putExtra("ish", data.getIshalfday());
                            intent.putExtra("rea", data.getReason());
                            intent.putExtra("bar", data.getFromusername());
                            intent.putExtra("usr", data.getUser());
                            intent.putExtra("pdf", data.getAttachfile());
                            ((Activity) context).startActivityForResult(intent, rc_lms);
                            break;
                        case 2:
                            // Passes null because the popup closes itself and there is no chooser
                            // dialog to dismiss.
                            confirmDeleteDialog(getAbsoluteAdapterPosition(), null);
                            break;
                    }

                    // Returning true marks the click as handled for both menu items.
                    return true;
                }
            });
        }
    }

    /*---------------------------- more option dialog Function Starts----------------------------*/

    public void leftSwipeDialog(final int position) {
        // This builds the chooser dialog with edit, delete and change-status rows. The status row
        // is hidden just below.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_lms_edit, null);
        ImageView iconEdit, iconDelete, iconStatus;
        iconEdit = (ImageView) view.findViewById(R.id.ic_edit);
        iconDelete = (ImageView) view.findViewById(R.id.ic_delete);
        iconStatus = (ImageView) view.findViewById(R.id.ic_move);
        iconEdit.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        iconDelete.setColorFilter(ContextCompat.getColor(context, R.color.red));
        iconStatus.setColorFilter(ContextCompat.getColor(context, R.color.green));
        LinearLayout ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);
        LinearLayout ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
        LinearLayout ll_status = (LinearLayout) view.findViewById(R.id.ll_change_status);
        //hide
        ll_status.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.setTitle("Select one");
        builder.setIcon(R.mipmap.milgrasplogo);
        // The dialog is created and shown first so the click listeners below can capture it and
        // dismiss it.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is closed before the editor opens, so it is not still on screen when
                // the user comes back.
                alertDialog.dismiss();
                Intent intent = new Intent(context, AdminMyLeaveAdd.class);
                intent.putExtra("mod", "edit");
                // position is fixed when the dialog opens. Each extra is read from the record at
                // that index when the user taps Edit.
                intent.putExtra("idd", dataList.get(position).getId());
                intent.putExtra("dfr", dataList.get(position).getFromdate());
                intent.putExtra("dtp", dataList.get(position).getTodate());
                intent.putExtra("lty", dataList.get(position).getLeavetype());
                intent.putExtra("lfo", dataList.get(position).getLeavefor());
                intent.putExtra("ish", dataList.get(position).getIshalfday());
                intent.putExtra("rea", dataList.get(position).getReason());
                intent.putExtra("bar", dataList.get(position).getFromusername());
                intent.putExtra("usr", dataList.get(position).getUser());
                intent.putExtra("pdf", dataList.get(position).getAttachfile());
                ((Activity) context).startActivityForResult(intent, rc_lms);
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, alertDialog);
            }
        });
        ll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status dialog is opened before the chooser closes. Both are separate
                // dialogs, so the order does not affect the one that stays open.
                changeStatusDialog(position);
                alertDialog.dismiss();
            }
        });
    }

    /*---------------------------- more option dialog Function Ends ----------------------------*/


    /*---------------------------- Change Status Dialog Function Starts ----------------------------*/
    public void changeStatusDialog(final int pos) {
        // This shows the current status and offers only "Approved" or "Rejected", together with a
        // free-text remark.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.admin_lms_change_status_dialog, null);
        final TextView currentStatusText = (TextView) view.findViewById(R.id.tv_current_status);
        final Spinner sp_status = (Spinner) view.findViewById(R.id.sp_status);
        final EditText et_remark = (EditText) view.findViewById(R.id.et_remark);
        // Shows the record's current status as plain text so the user can compare it with the
        // choice below.
        currentStatusText.setText(dataList.get(pos).getStatus());
        List<String> list = new ArrayList<String>();
        list.add("Approved");
        list.add("Rejected");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_status.setAdapter(dataAdapter);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Change Status")
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String remark = et_remark.getText().toString();
                        // The list always has two items, so the spinner always has a selected
                        // value to send.
                        String newStatus = sp_status.getSelectedItem().toString();
                        // The record id is read at the moment OK is pressed. The position is
                        // passed on so only that row is refreshed.
                        changeStatus(newStatus, remark, dataList.get(pos).getId(), pos);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
    /*---------------------------- Change Status Dialog Function Ends ----------------------------*/


    /*---------------------------- Delete leave confirmation dialog Function Starts ----------------------------*/
    public void confirmDeleteDialog(final int position,
                                    final AlertDialog alertDialog) {
        // Not cancelable, so the user must choose Yes or No and cannot dismiss it by tapping
        // outside or pressing back.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        //Setting message manually and performing action on button click
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this leave ?").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Sends the id of the record at the captured position. The list changes only after
                // the server confirms.
                deleteLeave(dataList.get(position).getId(), position);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.dismiss();
            }
        });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }
    /*---------------------------- Delete dialog Function Ends ----------------------------*/

    public void deleteLeave(String lmsId, final int pos) {
        // The progress dialog is shown before the request is queued and dismissed in both
        // callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, loading);

        // The endpoint path is appended to the shared leave API base, and the Retrofit client is
        // built for that base.
        String baseUrl = AppConfig.rest_api_leave + "deleteleaveapplication/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseUrl, false);
        AdminLMSApiInterface api = retrofit.create(AdminLMSApiInterface.class);
        // The arguments go in the order the interface method declares: request source, session
        // values, leave id, user identity, platform tag.
        Call<CommonJSONResponse> call = api.deleteLeave(requestfrom,
                branch,
                academicyear,
                usertype,
                lmsId,
                username,
                name,
                department,
                Android);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                // Dismissed first so that every response path, including a non-successful HTTP
                // status, clears the dialog.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    CommonJSONResponse r = response.body();

                    // A server error leaves the list as it is. Only an error-free body removes the
                    // row.
                    if (r.getError()) {
                        Log.d("api", "error");
                    } else {
                        Log.d("api", "no of data :");

                        Toast.makeText(context, "Leave Deleted successfully !", Toast.LENGTH_SHORT).show();
                        // Example: deleting position 2 of 5 rows leaves 4, and the former rows 3
                        // and 4 become 2 and 3. The notify calls then redraw the list with these
                        // new positions.
                        dataList.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, 1);
                        notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only a timeout shows a message to the user. Other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Sends the new status and remark for one leave. The local record is updated only on an
     * error-free reply, and the row is redrawn on every outcome.
     */
    public void changeStatus(final String statusNew, String remark, String lmsId, final int pos) {
        CommonProgressDialog.showProgressDialog(progressDialog, loading);

        // This uses its own endpoint on the same leave API base as deleteLeave.
        String baseUrl = AppConfig.rest_api_leave + "leave_changestatusV2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseUrl, false);
        AdminLMSApiInterface api = retrofit.create(AdminLMSApiInterface.class);
        // The argument order differs from deleteLeave: the new status and remark come after the
        // id, and department is last.
        Call<CommonJSONResponse> call = api.changeStatus(requestfrom,
                branch,
                academicyear,
                usertype,
                lmsId,
                statusNew,
                remark,
                name,
                username,
                Android,
                department);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    CommonJSONResponse r = response.body();

                    if (r.getError()) {
                        Log.d("api", "error");
                        // Redrawing restores the row to the status it still holds, since the local
                        // record was not changed.
                        notifyItemChanged(pos);
                    } else {
                        Log.d("api", "no of data :");

                        Toast.makeText(context, "Status changed successfully !", Toast.LENGTH_SHORT).show();
                        // Example: "Pending" changed to "Approved" here makes the rebind turn the
                        // row green and hide the options icon.
                        dataList.get(pos).setStatus(statusNew);
                        notifyItemChanged(pos);

                    }
                } else {
                    notifyItemChanged(pos);
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The row is redrawn on a network failure too, so the list keeps the status it had
                // before the request.
                notifyItemChanged(pos);
                if (t instanceof SocketTimeoutException) {
                    showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

}
