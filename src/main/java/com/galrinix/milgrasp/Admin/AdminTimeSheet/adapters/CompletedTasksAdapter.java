/*
 * Binds tasks into the shared timesheet_rv_item layout in a read-only form, showing title,
 * description, added date, assigner, platform and the stored completion time, with log as the only
 * action. The constructor reads session values from UserDataSQLite once. Each holder hides the
 * edit, delete and assigned-to views when it is created, and onBindViewHolder never shows them, so
 * they stay hidden when holders are reused. Log taps go to the hosting TimeSheetActivity, which
 * the context must be.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetActivity;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CompletedTasksAdapter extends RecyclerView.Adapter<CompletedTasksAdapter.CompletedTaskHolder>{
    List<TimeSheetModel> timeSheets;
    Context context;
    RunningTasksAdapter.OnItemLayoutClickListener onItemLayoutClickListener;
    SimpleDateFormat format;
    String branch,academicyear,usertype,username,barcode,name;

    public CompletedTasksAdapter(Context context, List<TimeSheetModel> timeSheets) {
        this.context = context;
        this.timeSheets = timeSheets;
        format = new SimpleDateFormat("dd/MM/yyy   HH:mm:ss", Locale.ENGLISH);
        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        branch = dataSQLite.getBranch();
        academicyear = dataSQLite.getAcademicyear();
        usertype = dataSQLite.getUsertype();
        username = dataSQLite.getUsername();
        barcode = dataSQLite.getBarcode();
        name = dataSQLite.getName();
    }

    @NonNull
    @Override
    public CompletedTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompletedTaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CompletedTaskHolder holder, int position) {
        try{
            final TimeSheetModel model = timeSheets.get(position);
            // Title, description and added date are set straight from the getters, without the
            // CommonValidation.setString step that the assigner text uses.
            holder.taskTitle.setText(model.getTitle());
            holder.taskDesc.setText(model.getDescription());
            // The counter shows timeToComplete as stored text; no start or pause dates are parsed
            // in this adapter's bind.
            holder.counter.setText(model.getTimeToComplete());
            holder.taskStartDate.setText("Added Date : " + model.getDatetime());
            holder.assignedBy.setText(CommonValidation.setString(model.getName()) + " ("+CommonValidation.setString(model.getUsertype())+")");
            holder.tvPlatform.setText("From : "+model.getPlatform());

            // Only "2" gives the Completed label; for any other value the status view is hidden.
            if(model.getIsRunning().equals("2")) {
                holder.tvStatus.setText("Completed");
            }else{
                holder.tvStatus.setVisibility(View.GONE);
            }

            // The context must be a TimeSheetActivity or this cast throws ClassCastException; the
            // model passed is the one captured at bind time.
            holder.log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TimeSheetActivity)context).showLogPoup(model);
                }
            });

        }catch(NullPointerException e){
            // A NullPointerException, for example from a view id missing in the layout, is printed
            // and ends the bind early, leaving later views and the log listener unset.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return timeSheets.size();
    }

    /**
     * Views this adapter never shows are found and hidden once here, so onBindViewHolder does not
     * need to touch them on each bind.
     */
    public class CompletedTaskHolder extends RecyclerView.ViewHolder {
        TextView taskTitle,taskStartDate,assignedTo,assignedBy,counter,taskDesc,tvPlatform;
        ImageView edit,delete,log;
        LinearLayout layoutAssignedTo;
        TextView tvStatus;
        public CompletedTaskHolder(@NonNull View itemView) {
            super(itemView);
            assignedBy = itemView.findViewById(R.id.tv_assignedby);
            assignedTo = itemView.findViewById(R.id.tv_assignedto);
            taskTitle = itemView.findViewById(R.id.tv_title);
            taskDesc = itemView.findViewById(R.id.tv_description);
            counter = itemView.findViewById(R.id.tv_counter);
            taskStartDate = itemView.findViewById(R.id.tv_addeddate);
            log = itemView.findViewById(R.id.btn_log);
            edit = itemView.findViewById(R.id.btn_edit);
            delete = itemView.findViewById(R.id.btn_delete);
            tvPlatform = itemView.findViewById(R.id.tv_platform);
            layoutAssignedTo = itemView.findViewById(R.id.layoutassignto);
            tvStatus = itemView.findViewById(R.id.tv_status);

            delete.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            layoutAssignedTo.setVisibility(View.GONE);
        }
    }
}
