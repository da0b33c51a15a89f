/*
 * Shows one card per class attendance record in a RecyclerView: total, present and absent counts,
 * the ratio, date, weekday, who took it and a photo. A card opens the detailed attendance screen
 * for its record. Binding reads every value straight from the list given to the constructor, and
 * the absent figure is derived as total minus present. When built with isFromNotification set to
 * "yes", the first row bound jumps straight to the detail screen and closes the host activity.
 * showDialog asks for confirmation and then calls deleteAttendance, which sends the delete
 * asynchronously and, on success, removes the row from that same list.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDetailed;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherAttendanceDashboardAdapter extends RecyclerView.Adapter<TeacherAttendanceDashboardAdapter.ViewHolder> {
    /**
     * The caller's list object itself, not a copy. deleteAttendance removes from it, and the whole
     * list is also handed to the detail screen.
     */
    private List<StudentAttendanceDashboardData> adminAttendanceDashboardDataList;
    /**
     * Replaced by the parent's context in onCreateViewHolder. The notification jump casts it to
     * Activity, and showDialog and deleteAttendance build their dialogs from it.
     */
    Context context;
    String permissionedit, permissiondelete,id, burl;
    String isFromNotification;
    /**
     * Overwritten on every bind, so they hold the counts of the last row bound rather than of any
     * particular row.
     */
    String total,present, absent;

    /**
     * isFromNotification is compared with "yes" on every bind, so it must not be null.
     */
    public TeacherAttendanceDashboardAdapter(Context context, List<StudentAttendanceDashboardData> adminAttendanceDashboardDataList, String burl, String permissionedit, String permissiondelete,String isFromNotification, String id) {
        this.adminAttendanceDashboardDataList = adminAttendanceDashboardDataList;
        this.context = context;
        this.isFromNotification = isFromNotification;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.id = id;
        this.burl = burl;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_attendance_dashboard_single_view, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int pos = position;
        // Stays "N/A" when either count is missing or not a whole number, because Integer.parseInt
        // throws NumberFormatException for those inputs, null included.
        String absentCount = "N/A";
        try {
            // Example: total "40" and present "35" give "5". A present count above the total
            // yields a negative number, which is shown as is.
            int absentNumber = Integer.parseInt(adminAttendanceDashboardDataList.get(position).getTotalstudent()) -
                    Integer.parseInt(adminAttendanceDashboardDataList.get(position).getPresentstudent());
            absentCount = ""+absentNumber;
        } catch (NumberFormatException ex){
        }
        String classdivsname = adminAttendanceDashboardDataList.get(position).getClass_();
        // The class name may carry HTML non-breaking-space entities, and each one is shown as a
        // plain space. The detail screen still receives the raw name, entities included.
        if(classdivsname.contains("&nbsp;")){
            classdivsname=classdivsname.replace("&nbsp;"," ");
        }
        holder.medium.setText(classdivsname);
        total = adminAttendanceDashboardDataList.get(pos).getTotalstudent();
        present = adminAttendanceDashboardDataList.get(pos).getPresentstudent();
        holder.totalc.setText(total);
        // tv_remaining_count shows the present count. The derived absent figure goes to
        // tv_absent_count further down.
        holder.absentc.setText(CommonValidation.setString(adminAttendanceDashboardDataList.get(pos).getPresentstudent()));
        holder.percent.setText(CommonValidation.setString(adminAttendanceDashboardDataList.get(pos).getAttendanceratio()));
        final String pic_url = adminAttendanceDashboardDataList.get(position).getPic();
        // Loads the photo resized to 100 by 100. Tapping it opens the full image in a dialog.
        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, pic_url, 100, 100,CommonPicasso.user);
        holder.ic_profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, pic_url);
            }
        });
        String dateText = CommonValidation.setString(adminAttendanceDashboardDataList.get(pos).getDate());
        holder.tv_user.setText(CommonValidation.setString(adminAttendanceDashboardDataList.get(pos).getTakenby()));
        holder.tv_absent_count.setText(absentCount);
        holder.date.setText(dateText);
        // The same date fills two views, date and tv_date_only.
        holder.tv_date_only.setText(CommonValidation.setString(adminAttendanceDashboardDataList.get(position).getDate()));
        holder.by.setText("By: "+CommonValidation.setString(adminAttendanceDashboardDataList.get(position).getUsertype()));
        holder.time.setText(CommonValidation.setString(adminAttendanceDashboardDataList.get(position).getDatetime()));
        // Expects the date as day/month/year separated by slashes with optional spaces, for
        // example "05 / 08 / 2023". Fewer than three parts, such as "N/A" from setString, leaves
        // the day blank.
        List<String> items = Arrays.asList(dateText.split("\\s*/\\s*"));
        String d = items.size() >= 3 ? CommonDate.getdayMonth(items.get(0),items.get(1),items.get(2)) : "";
        holder.tv_day.setText(""+d);


        // Runs during binding, not on a tap. The row being bound launches the detail screen with
        // request code 8, and the host activity finishes, so the detail screen takes its place.
        // This row gets no click listener.
        if (isFromNotification.equals("yes")) {
            Intent intent = new Intent(context, AdminStudentAttendanceDetailed.class);
            intent.putExtra("classdiv", adminAttendanceDashboardDataList.get(pos).getClass_());
            intent.putExtra("date", adminAttendanceDashboardDataList.get(pos).getDate());
            intent.putExtra("id", adminAttendanceDashboardDataList.get(pos).getId());
            intent.putExtra("typetosend", adminAttendanceDashboardDataList.get(pos).getUsertype());
            intent.putExtra("permissionedit", permissionedit);
            // The cast needs the list's runtime class to be Serializable, such as ArrayList, or it
            // throws ClassCastException. The position extra tells the detail screen which entry
            // was chosen.
            intent.putExtra("datalist", (Serializable) adminAttendanceDashboardDataList);
            intent.putExtra("position", pos);
            ((Activity) context).startActivityForResult(intent, 8);
            ((Activity) context).finish();
            // Rows bound after the jump are plain rows, so only one detail screen opens.
            isFromNotification = "no";
        } else {
            // pos is fixed when the row is bound, and the tap reads that index from the list at
            // click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Offline taps only show a no-network message, and nothing opens.
                        if (CommonInternetChecker.isOnline(context)) {
                            // Shadows the field with the tapped view's own context, which is cast
                            // to Activity. The list must therefore sit inside an Activity.
                            Context context = v.getContext();
                            Intent intent = new Intent(context, AdminStudentAttendanceDetailed.class);
                            intent.putExtra("classdiv", adminAttendanceDashboardDataList.get(pos).getClass_());
                            intent.putExtra("date", adminAttendanceDashboardDataList.get(pos).getDate());
                            intent.putExtra("id", adminAttendanceDashboardDataList.get(pos).getId());
                            intent.putExtra("typetosend", adminAttendanceDashboardDataList.get(pos).getUsertype());
                            intent.putExtra("permissionedit", permissionedit);
                            intent.putExtra("datalist", (Serializable) adminAttendanceDashboardDataList);
                            intent.putExtra("position", pos);
                            ((Activity) context).startActivityForResult(intent, 8);
                        } else {
                            CommonToast.noNetworkFound(context);
                        }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so a removal in deleteAttendance lowers the count at once.
        return adminAttendanceDashboardDataList.size();
    }


    /**
     * Caches the view lookups once per inflated row so that binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView medium;
        TextView section;
        TextView firstletter;
        TextView totalc,absentc,percent,date,tv_user,tv_day,by,time,tv_absent_count,tv_date_only;
        ImageView ic_profilepic,threedot;
        public ViewHolder(View itemView, final Context context) {
            super(itemView);
            medium = ((TextView) itemView.findViewById(R.id.tv_medium));
            section = ((TextView) itemView.findViewById(R.id.tv_section));
            firstletter = ((TextView) itemView.findViewById(R.id.tv_first_letter));
            totalc = ((TextView) itemView.findViewById(R.id.tv_total_count));
            absentc = ((TextView) itemView.findViewById(R.id.tv_remaining_count));
            percent = ((TextView) itemView.findViewById(R.id.tv_percent));
            date = ((TextView) itemView.findViewById(R.id.tv_date));
            ic_profilepic = ((ImageView) itemView.findViewById(R.id.ic_profilepic));
            tv_user = ((TextView) itemView.findViewById(R.id.tv_user));
            tv_day = ((TextView) itemView.findViewById(R.id.tv_day));
            by = ((TextView) itemView.findViewById(R.id.by));
            time = ((TextView) itemView.findViewById(R.id.time));
            tv_absent_count = ((TextView) itemView.findViewById(R.id.tv_absent_count));
            tv_date_only= ((TextView) itemView.findViewById(R.id.tv_date_only));

        }
    }

    /**
     * Cannot be dismissed by tapping outside or pressing back; only Yes or No closes it. Yes
     * starts the delete and closes the dialog without waiting for the server.
     */
    public void showDialog(final String idd, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this attendance")
                .setTitle("Confirmation !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            // The id here is the clicked button, not the record; the record id comes from idd.
            public void onClick(DialogInterface dialog, int id) {
                deleteAttendance(idd, position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds a new Retrofit instance for each delete, using burl plus
     * AppConfig.teacher_API_URL_DEMO as the base URL. idd is the record the server deletes, and
     * position is the row removed from the list afterwards.
     */
    public void deleteAttendance(String idd, int position) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting attendance.. Wait for a while...");
        progressDialog.show();
        final int pos = position;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.teacher_API_URL_DEMO)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudentAttendanceApiInterface request = retrofit.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceDashboardJSONResponse> call = request.deleteAttendance(idd);
        // enqueue runs the request off the main thread and delivers both callbacks back on it,
        // which is why the list and views can be touched there.
        call.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                // response.body() is null for non-2xx replies, which count as an error here.
                Boolean error = response.body() == null || Boolean.valueOf(response.body().isError());
                // Both branches dismiss the progress dialog before showing their toast.
                if (error) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Error deleting attendance!", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Attendance deleted successfully !", Toast.LENGTH_SHORT).show();
                    // drop the deleted row from the list before notifying the view
                    if (pos >= 0 && pos < adminAttendanceDashboardDataList.size()) {
                        adminAttendanceDashboardDataList.remove(pos);
                        // Tells the RecyclerView that only this row left, so the remaining rows
                        // are not rebound.
                        notifyItemRemoved(pos);
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                // Any transport failure ends here. Only a timeout shows a message; other failures
                // are just logged.
                progressDialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
