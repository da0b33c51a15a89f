/*
 * Binds one dashboard card per AdminStaffAttendanceDashData row: date, designation, present,
 * absent, leave and total counts, a whole-number attendance percentage, who took it and when, and
 * a profile picture that opens full size on tap. Tapping a card while online starts
 * AdminStaffAttendanceDetailed for result with request code 6. It passes that row's date, shiftid,
 * usertype and designation, the edit permission, the whole list and the position. Built with
 * isFromNotification "yes", the first bind instead launches that screen at once and finishes the
 * host activity, then clears the flag so later binds attach click listeners. showDialog is a
 * confirm-then-open route to AdminStaffAttendanceEdit.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.io.Serializable;
import java.util.List;

public class AdminStaffAttendanceDashAdapter extends RecyclerView.Adapter<AdminStaffAttendanceDashAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so changes the caller makes to this list show up only after
     * the adapter is notified and rebinds.
     */
    private List<AdminStaffAttendanceDashData> adminStaffAttendanceDashDataList;
    Context context;
    String permissionedit, permissiondelete;
    String burl;
    /**
     * Compared with equals("yes"), so it must not be null. onBindViewHolder rewrites it to "no"
     * after its first use.
     */
    String isFromNotification;
    String isNotificationBranch;

    public AdminStaffAttendanceDashAdapter(Context context, List<AdminStaffAttendanceDashData> adminStaffAttendanceDashDataList,
                                           String burl, String permissionedit, String permissiondelete, String isFromNotification, String isNotificationBranch) {
        this.adminStaffAttendanceDashDataList = adminStaffAttendanceDashDataList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        this.isFromNotification = isFromNotification;
        this.isNotificationBranch = isNotificationBranch;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own. The (Activity) casts in
        // the notification path of onBindViewHolder use this value.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_staff_attendance_dashboard_single_view_final, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view, context);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Counts arrive as Strings from the data object and are shown as they are; only present
        // and total are parsed, for the percentage.
        final String presentstaff = adminStaffAttendanceDashDataList.get(position).getPresentstaff();
        final String absentstaff = adminStaffAttendanceDashDataList.get(position).getAbsentstaff();
        final String leavestaff = adminStaffAttendanceDashDataList.get(position).getLeavestaff();
        final String totalstaff = adminStaffAttendanceDashDataList.get(position).getTotalstaff();


        final String date = adminStaffAttendanceDashDataList.get(position).getDate();
        holder.tv_date.setText(adminStaffAttendanceDashDataList.get(position).getDate());
        holder.date.setText(adminStaffAttendanceDashDataList.get(position).getDate());
        holder.designation.setText(adminStaffAttendanceDashDataList.get(position).getDesignation() + "(" + date + ")");

        holder.tv_present_count.setText(presentstaff);
        holder.tv_absent_count.setText(absentstaff);
        holder.tv_leave_count.setText(leavestaff);
        holder.tv_total_count.setText(totalstaff);
        // Casting the numerator to float makes this a float division. 7 present of 9 gives 7/9*100
        // = 77.77..., which the (int) cast below truncates to "77%". Integer.parseInt throws
        // NumberFormatException on a null or non-numeric count. A total of 0 does not throw,
        // because the division is done in float.
        float percentage = (float)Integer.parseInt(presentstaff)/Integer.parseInt(totalstaff)*100;
        holder.tv_percentage.setText((int)percentage+"%");
        holder.by.setText("By: "+adminStaffAttendanceDashDataList.get(position).getUsertype());
        holder.tv_user.setText(adminStaffAttendanceDashDataList.get(position).getTakenby());
        holder.time.setText(adminStaffAttendanceDashDataList.get(position).getDatetime());

        // Loads the row's pic into the avatar through CommonPicasso with the bigimage setting. The
        // same pic value is handed to the full-size dialog on tap.
        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, adminStaffAttendanceDashDataList.get(position).getPic(),50,50,CommonPicasso.bigimage);

        holder.ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position captured at bind time, which stays correct only while the
                // list is rebound after each change to it.
                CommonDialogs.dialogViewProfileImage(context, adminStaffAttendanceDashDataList.get(position).getPic());

            }
        });


        // Opened from a notification: go straight to the detailed screen and close this one
        if (isFromNotification.equals("yes")) {
            // Cleared before launching so only the first row bound opens the detailed screen.
            // Without it, every card bound afterwards would launch the screen again.
            isFromNotification = "no";
            // The context is cast to Activity, started for result with request code 6, then
            // finished, so the dashboard does not stay beneath the detailed screen.
            Intent intent = new Intent(context, AdminStaffAttendanceDetailed.class);
            intent.putExtra("date", adminStaffAttendanceDashDataList.get(position).getDate());
            intent.putExtra("id", adminStaffAttendanceDashDataList.get(position).getShiftid());
            intent.putExtra("typetosend", adminStaffAttendanceDashDataList.get(position).getUsertype());
            intent.putExtra("designation", adminStaffAttendanceDashDataList.get(position).getDesignation());
            intent.putExtra("permissionedit", permissionedit);
            // isNotificationBranch is sent only on this path; the tap path below leaves it out.
            intent.putExtra("isNotificationBranch", isNotificationBranch);
            // Passed with position so the detailed screen can find this row in the full list. The
            // cast throws ClassCastException if the list's runtime class does not implement
            // Serializable.
            intent.putExtra("datalist", (Serializable) adminStaffAttendanceDashDataList);
            intent.putExtra("position", position);
            ((Activity) context).startActivityForResult(intent, 6);
            ((Activity) context).finish();
        } else {
            // A listener is attached only when not coming from a notification. A recycled holder
            // bound in the notification path keeps any listener set by an earlier bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks connectivity before opening the detail screen; offline, it shows
                    // CommonInternetChecker's connection error dialog instead.
                    if (CommonInternetChecker.isOnline(context)) {
                        // Shadows the field with the tapped view's context, which is the one cast
                        // to Activity for startActivityForResult.
                        Context context = view.getContext();
                        Intent intent = new Intent(context, AdminStaffAttendanceDetailed.class);
                        intent.putExtra("date", adminStaffAttendanceDashDataList.get(position).getDate());
                        intent.putExtra("id", adminStaffAttendanceDashDataList.get(position).getShiftid());
                        intent.putExtra("typetosend", adminStaffAttendanceDashDataList.get(position).getUsertype());
                        intent.putExtra("designation", adminStaffAttendanceDashDataList.get(position).getDesignation());
                        intent.putExtra("datalist", (Serializable) adminStaffAttendanceDashDataList);
                        intent.putExtra("position", position);
                        intent.putExtra("permissionedit", permissionedit);
                        ((Activity) context).startActivityForResult(intent, 6);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        return adminStaffAttendanceDashDataList.size();
    }

    /**
     * setCancelable(false) keeps the dialog up until Yes or No is pressed. Yes starts
     * AdminStaffAttendanceEdit with the row's date, its shiftid as "id" and its usertype as
     * "typetosend", using plain startActivity, so no result comes back.
     */
    public void showDialog(String idd, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to Edit this attendance")
                .setTitle("Confirmation !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(context, AdminStaffAttendanceEdit.class);
                intent.putExtra("date", adminStaffAttendanceDashDataList.get(position).getDate());
                intent.putExtra("id", adminStaffAttendanceDashDataList.get(position).getShiftid());
                intent.putExtra("typetosend", adminStaffAttendanceDashDataList.get(position).getUsertype());
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Caches the card's views once, when the holder is created, so each bind reuses them instead
     * of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, date, designation, by, time;
        TextView tv_user;
        TextView tv_percentage;
        ImageView ic_profilepic;
        TextView tv_total_count, tv_present_count, tv_absent_count, tv_leave_count;
        ImageView threedot;

        public ViewHolder(View itemView, Context c) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            date = itemView.findViewById(R.id.date);
            designation = itemView.findViewById(R.id.tv_designation);
            by = itemView.findViewById(R.id.by);
            time = itemView.findViewById(R.id.time);
            tv_user = itemView.findViewById(R.id.tv_user);
            ic_profilepic = itemView.findViewById(R.id.ic_profilepic);
            tv_percentage = itemView.findViewById(R.id.tv_percentage);
            tv_total_count = itemView.findViewById(R.id.tv_total_count);
            tv_present_count = itemView.findViewById(R.id.tv_present_count);
            tv_absent_count = itemView.findViewById(R.id.tv_absent_count);
            tv_leave_count = itemView.findViewById(R.id.tv_leave_count);

        }
    }
}
