/*
 * Shows one row per assignee of a work-calendar entry and lets the viewer move a row's status
 * forward. onBindViewHolder fills a row and wires its status icon to OpenPopupChangeStatus, which
 * offers the allowed next states in a dialog. The chosen state goes to ChangeStatus, which posts
 * it to the server and, on success, writes it into the list and rebinds. The session values that
 * ChangeStatus sends are read from UserDataSQLite in onCreateViewHolder, so they are set before
 * any row can be tapped.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminWorkCalendarGroupAdapter extends RecyclerView.Adapter<AdminWorkCalendarGroupAdapter.ViewHolder> {

    Context context;
    /**
     * Session values filled in onCreateViewHolder and read by ChangeStatus; statusnew holds the
     * last choice made in the status dialog.
     */
    String statusnew,username,headlistfinal,usertype,name,branch,academicyear,department;
    /**
     * Held by reference, not copied, so a status written by ChangeStatus is visible to the
     * activity that passed the list in.
     */
    private List<AdminWorkCalendarGroupData> groupDataList;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;

    /**
     * Creates the progress dialog and the session store up front; the session values themselves
     * are read later, when view holders are created.
     */
    public AdminWorkCalendarGroupAdapter(Context context, List<AdminWorkCalendarGroupData> groupDataList) {
        this.context=context;
        this.groupDataList=groupDataList;
        progressDialog=new ProgressDialog(context);
        userDataSQLite=new UserDataSQLite(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_work_calendar_group_single_row,parent,false);

        // Read again for every new holder, so a change in the stored session is picked up when
        // RecyclerView inflates another row.
        academicyear=userDataSQLite.getAcademicyear();
        branch=userDataSQLite.getBranch();
        username=userDataSQLite.getUsername();
        usertype=userDataSQLite.getUsertype();
        name=userDataSQLite.getName();
        department=userDataSQLite.getDepartment();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        AdminWorkCalendarGroupData data=groupDataList.get(position);

        // Each field goes through CommonValidation.getNonNullStringNA before use; status and pic
        // are final because the click listeners below capture them.
        String name= CommonValidation.getNonNullStringNA(data.getName());
        String start_date_fr=CommonValidation.getNonNullStringNA(data.getStartDate());
        String due_date_fr=CommonValidation.getNonNullStringNA(data.getDueDate());
        String title=CommonValidation.getNonNullStringNA(data.getTitle());
        String priority=CommonValidation.getNonNullStringNA(data.getPriority());
        final String status=CommonValidation.getNonNullStringNA(data.getStatus());
        final String pic=CommonValidation.getNonNullStringNA(data.getPic());

        String date=start_date_fr+"-"+due_date_fr;



        holder.tv_name.setText(name);
        holder.tv_title.setText("Title : "+title);
        holder.tv_date.setText("Date : "+date);
        holder.tv_priority.setText("Priority : "+priority);
        holder.tv_status.setText("Status : "+status);

        CommonPicasso.showImageWithPicasso(context,holder.profile_pic,pic,80,80,CommonPicasso.user);

        // Tapping the picture opens it in a dialog using the same pic string that was loaded into
        // the row.
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, pic);
            }
        });

        // Only a status equal to Completed, ignoring case, hides the change icon; any other value
        // leaves it visible.
        if(status.equalsIgnoreCase("Completed")){
            holder.img_change_status.setVisibility(View.GONE);
        }
        else{
            holder.img_change_status.setVisibility(View.VISIBLE);
        }


        // The listener keeps the position it was bound with and reads both ids from the list at
        // that index; the bound status goes to the dialog header.
        holder.img_change_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OpenPopupChangeStatus(groupDataList.get(position).getId(),groupDataList.get(position).getAssignId(),position,status);

            }
        });


    }





    /**
     * Builds the status dialog for one row. The header shows the status seen at bind time, the
     * spinner offers the next states, and Ok forwards the selection with both ids and the position
     * to ChangeStatus. Cancel only dismisses, so nothing is sent.
     */
    private void OpenPopupChangeStatus(final String wc_id, final String assign_id, final int position, final String statusother) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.view_complaint_assigned, null);

        final EditText ed_complaint_remark = (EditText) promptsView.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = (Spinner) promptsView.findViewById(R.id.sp_compliant_status);


        // Read from the list rather than taken from statusother, so a status set by an earlier
        // successful change decides which options appear.
        String status = groupDataList.get(position).getStatus();

        TextView tv_status= promptsView.findViewById(R.id.tv_status);
        tv_status.setText(statusother);

        // Options start as [In Process, Completed]; a row stored as exactly In Process ends with
        // [Completed], and any other status keeps both. The match below is case-sensitive.
        final List<String> labelstatus = new ArrayList<String>();
        labelstatus.add("In Process");
        labelstatus.add("Completed");
        // A task already in process can only move on to Completed
        if ("In Process".equals(status)) {
            labelstatus.remove(0);
        }
        ArrayAdapter<String> status_adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labelstatus);
        status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(status_adapter);

        // The remark and the selection are read only when Ok is pressed, so they are the values in
        // the dialog at that moment.
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Change Status").setView(promptsView).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                final String remark = ed_complaint_remark.getText().toString();
                // The spinner always has a selection, because the list keeps at least Completed.
                statusnew = sp_compliant_status.getSelectedItem().toString();
                ChangeStatus(statusnew, remark, wc_id, assign_id, position);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
    private void ChangeStatus(final String statusnew, String remark, String wc_id, String assign_id, final int position) {

        Map<String, String> params = new HashMap<String, String>();

        // requestos is the literal Android, while mobileos comes from AppConfig.
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("statusdd", statusnew);
        // id carries the assignment id and workcal_id the calendar entry id.
        params.put("id", assign_id);
        params.put("workcal_id", wc_id);
        params.put("usertype", usertype);
        params.put("mobileos", AppConfig.Android);
        params.put("requestos", "Android");
        params.put("name", name);
        params.put("department", department);

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.rest_api_work_calendar + "workcal_changestatus/";

        AdminWorkCalendarApiInterface apiService=CommonNetworking.getRetroClient(context, url, false).create(AdminWorkCalendarApiInterface.class);

        Call<AdminWorkCalendarJSONResponse> call = apiService.StatusWorkCalendar(params);

        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {

                // Dismissed first, so the dialog closes on every reply.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Success needs both a parsed body and an error flag of false; any other reply
                // leaves the row as it was.
                if(response.body() != null && !response.body().getError()){

                    Toast.makeText(context, "Changed Status Successfully !", Toast.LENGTH_SHORT).show();
                    // The model is updated in place, and rebinding recomputes the icon visibility.
                    // For example, after choosing Completed the icon for that row disappears.
                    groupDataList.get(position).setStatus(statusnew);
                    notifyDataSetChanged();
                    notifyItemRangeChanged(position, groupDataList.size());
                }

            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.d("Error", String.valueOf(t.getMessage()));
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }

        });
    }


    @Override
    public int getItemCount() {
        return groupDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name,tv_title,tv_date,tv_status,tv_priority;
        ImageView img_change_status;
        CircleImageView profile_pic;
        LinearLayout layoutHead;

        /**
         * Looks up each row view once per holder, so onBindViewHolder only sets values.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tv_name=itemView.findViewById(R.id.tv_name);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_date=itemView.findViewById(R.id.tv_date);
            profile_pic=itemView.findViewById(R.id.profile_pic);
            tv_priority=itemView.findViewById(R.id.tv_priority);
            tv_status=itemView.findViewById(R.id.tv_status);
            img_change_status=itemView.findViewById(R.id.img_change_status);

        }
    }
}
