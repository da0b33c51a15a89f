/*
 * Turns a list of lecture attendance records into table-style rows of a RecyclerView, showing each
 * row's picture, designation, date, time, subject, counts and attendance ratio. Every row reads
 * from the list passed to the constructor. That same list object is put into the detail screen's
 * Intent and is the one shrunk when a delete succeeds. When isFromNotification is "yes", binding a
 * row opens the detail screen at once and finishes the host activity; otherwise only a tap opens
 * it, and only while online. Deletion runs from showDialog to deleteAttendance, which calls the
 * server through Retrofit and removes the row only on a reply without error.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LectureAttendanceDashAdapterTable extends RecyclerView.Adapter<LectureAttendanceDashAdapterTable.ViewHolder> {
    /**
     * Replaced in onCreateViewHolder by the parent's context, so later dialogs, toasts and the
     * Retrofit callbacks use that context.
     */
    Context context;
    private final List<StudentLectureList> admin_class_data;
    /**
     * total and present are overwritten on every bind, so they hold only the values of the row
     * bound last.
     */
    String total, present, absent;
    String permissionedit, permissiondelete;
    /**
     * isFromNotification is compared with "yes" on every bind, so it must not be null or binding
     * throws NullPointerException.
     */
    String isFromNotification, id, burl;

    /**
     * Stores a reference to class_data, not a copy, so a removal in deleteAttendance also changes
     * the caller's list.
     */
    public LectureAttendanceDashAdapterTable(Context context, List<StudentLectureList> class_data,
                                             String burl, String permissionedit,
                                             String permissiondelete, String isFromNotification, String id) {
        this.admin_class_data = class_data;
        this.context = context;
        this.isFromNotification = isFromNotification;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.id = id;
        this.burl = burl;

    }

    @Override
    public LectureAttendanceDashAdapterTable.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_lecture_attendance_single_view_table, parent, false);
        return new LectureAttendanceDashAdapterTable.ViewHolder(view, context);


    }

    @Override
    public void onBindViewHolder(final LectureAttendanceDashAdapterTable.ViewHolder holder, final int position) {

        String pic = admin_class_data.get(position).getPic();
        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, pic, 100, 100, CommonPicasso.user);

        holder.tv_user.setText(admin_class_data.get(position).getDesignations());

        // t stays 0 and absent stays "N/A" whenever either count fails to parse.
        int t = 0;
        String absent = "N/A";
        try {

            // For example, a total of "30" and a present count of "27" give 3. A null, empty or
            // non-numeric value makes parseInt throw NumberFormatException, which is ignored, so
            // "N/A" is shown.
            t = Integer.parseInt(admin_class_data.get(position).getTotalstudent()) - Integer.parseInt(admin_class_data.get(position).getPresentstudent());

            absent = t + "";
        } catch (NumberFormatException ignored) {

        }

        // A null total becomes "", which fails the parse below and is skipped.
        total = CommonValidation.getNonNullStringCustom(admin_class_data.get(position)
                .getTotalstudent(), "");
        present = CommonValidation.getNonNullStringCustom(admin_class_data.get(position)
                .getPresentstudent(), "");

        holder.totalc.setText(total);

        try {
            // A total such as "-1" shows linearLayout_not. A zero or positive total, or text that
            // won't parse, leaves its visibility as it was.
            if (Integer.parseInt(total) < 0) {
                holder.linearLayout_not.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException ignored) {

        }
        // absentc receives the total count, with "0" in place of null.
        holder.absentc.setText(CommonValidation.getNonNullStringCustom(admin_class_data.get(position)
                .getTotalstudent(), "0"));
        holder.percent.setText(CommonValidation.getNonNullStringCustom(admin_class_data.get(position)
                .getAttendanceratio(), "0"));
        holder.lin_subject.setVisibility(View.VISIBLE);

        // Shows the difference computed above, or "N/A".
        holder.tv_absent_count.setText(absent);

        // The datetime string goes unchanged into both date views.
        holder.date.setText(admin_class_data.get(position).getDatetime());
        holder.tv_date_only.setText(admin_class_data.get(position).getDatetime());
        holder.by.setText("By: " + admin_class_data.get(position).getDesignations());
        String time = CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getTime(), "");
        String subject = CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getSubject(), "");
        holder.subject.setText(subject);
        holder.tv_time.setText(time);

        // Unlike tv_time, this view gets the raw time, which may be null.
        holder.time.setText(admin_class_data.get(position).getTime());
        // This branch runs while the row is being bound, not on a tap. It starts the detail screen
        // with request code 8 and then finishes the host activity.
        if (isFromNotification.equals("yes")) {

            Intent intent = new Intent(context, AdminStudentLectureAttendanceDetailed.class);
            intent.putExtra("classdiv", admin_class_data.get(position).getClass());
            intent.putExtra("date", admin_class_data.get(position).getTime());
            intent.putExtra("id", admin_class_data.get(position).getStudentleture_attendance_id());
            intent.putExtra("typetosend", admin_class_data.get(position).getDesignations());
            intent.putExtra("permissionedit", permissionedit);
            intent.putExtra("subject", admin_class_data.get(position).getSubject());
            intent.putExtra("time", time);
            // The cast requires the list object to implement Serializable; if it doesn't, binding
            // throws ClassCastException.
            intent.putExtra("datalist", (Serializable) admin_class_data);
            // Together with datalist, position lets the detail screen find this row's record.
            intent.putExtra("position", position);
            ((Activity) context).startActivityForResult(intent, 8);
            ((Activity) context).finish();
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, the app shows a no-network toast and does not navigate.
                    if (CommonInternetChecker.isOnline(context)) {
                        Context context2 = v.getContext();
                        // The view's own context is used here and cast to Activity, so the row
                        // must sit inside an Activity.
                        Intent intent = new Intent(context2, AdminStudentLectureAttendanceDetailed.class);
                        intent.putExtra("classdiv", admin_class_data.get(position).getClass());
                        intent.putExtra("date", admin_class_data.get(position).getTime());
                        // Unlike the notification branch, this id extra comes from getSubjectid,
                        // and time is sent raw rather than with null replaced by "".
                        intent.putExtra("id", admin_class_data.get(position).getSubjectid());
                        intent.putExtra("typetosend", admin_class_data.get(position).getDesignations());
                        intent.putExtra("permissionedit", permissionedit);
                        intent.putExtra("subject", admin_class_data.get(position).getSubject());
                        intent.putExtra("time", admin_class_data.get(position).getTime());
                        intent.putExtra("datalist", (Serializable) admin_class_data);
                        intent.putExtra("position", position);
                        ((Activity) context2).startActivityForResult(intent, 8);
                    } else {
                        CommonToast.noNetworkFound(context);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list's size, which keeps remove plus notifyItemRemoved in
        // deleteAttendance consistent.
        return admin_class_data.size();
    }

    /**
     * Each view is looked up once per holder so that binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView medium, section, firstletter, totalc, absentc, percent, date, tv_date_only;
        ImageView ic_profilepic, threedot;
        TextView tv_user, tv_day, by, subject, tv_time;
        LinearLayout lin_subject;
        TextView time, tv_absent_count;
        LinearLayout linearLayout_not;

        public ViewHolder(View itemView, Context context) {
            super(itemView);


            medium = (TextView) itemView.findViewById(R.id.tv_medium);
            section = (TextView) itemView.findViewById(R.id.tv_section);
            firstletter = (TextView) itemView.findViewById(R.id.tv_first_letter);
            totalc = (TextView) itemView.findViewById(R.id.tv_total_count);
            absentc = (TextView) itemView.findViewById(R.id.tv_remaining_count);
            percent = (TextView) itemView.findViewById(R.id.tv_percent);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            ic_profilepic = (ImageView) itemView.findViewById(R.id.ic_profilepic);
            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            by = (TextView) itemView.findViewById(R.id.by);
            subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            lin_subject = (LinearLayout) itemView.findViewById(R.id.lin_subject);
            time = (TextView) itemView.findViewById(R.id.time);
            tv_absent_count = (TextView) itemView.findViewById(R.id.tv_absent_count);
            tv_date_only = (TextView) itemView.findViewById(R.id.tv_date_only);
            linearLayout_not = (LinearLayout) itemView.findViewById(R.id.linearLayout_not);

        }

    }

    /**
     * The dialog can't be cancelled by back press or an outside tap, so the user must choose Yes
     * or No. Yes calls deleteAttendance with idd and position, then closes the dialog. No only
     * closes it.
     */
    public void showDialog(final String idd, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this attendance").setTitle("Confirmation !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                deleteAttendance(idd, position);

                dialog.dismiss();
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
     * Shows a progress dialog, builds a new Retrofit client for each call, and sends the delete
     * request asynchronously. The dialog is dismissed on every path through the callbacks.
     */
    public void deleteAttendance(String id, final int position) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting attendance.. Wait for a while...");
        progressDialog.show();

        // Retrofit rejects a base URL that does not end in "/", so burl plus teacher_API_URL_DEMO
        // must end in one.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.teacher_API_URL_DEMO)
                .addConverterFactory(GsonConverterFactory.create());


        Retrofit retrofit = builder.build();

        StudentAttendanceApiInterface client = retrofit.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceDashboardJSONResponse> call = client.deleteAttendance(
                id

        );
        // On Android, Retrofit runs these callbacks on the main thread, so they can touch dialogs,
        // toasts and the adapter directly.
        call.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call,
                                   Response<TeacherAttendanceDashboardJSONResponse> response) {
                // The body is null for a non-2xx response, which is reported as an error.
                TeacherAttendanceDashboardJSONResponse resp = response.body();
                // The reply counts as an error when the body is missing or its error flag is true.
                if (resp == null || Boolean.valueOf(resp.isError())) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Error deleting attendance!", Toast.LENGTH_SHORT).show();


                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Attendance deleted successfully !", Toast.LENGTH_SHORT).show();
                    // The row is removed from the list and the adapter only after a successful delete.
                    admin_class_data.remove(position);
                    // Called after the removal so that RecyclerView animates the same index that
                    // left the list.
                    notifyItemRemoved(position);
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                // Only a SocketTimeoutException shows a message to the user; any other failure is
                // just logged.
                progressDialog.dismiss();
                // String.valueOf turns a null message into the text "null".
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
