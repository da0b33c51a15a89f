/*
 * Binds one card per lecture-attendance row to a RecyclerView, turning comma-separated teacher,
 * picture, designation, subject and subject-id strings into lists that drive avatars, a "+N more"
 * badge and a teacher dialog. Each card also shows total, present and absent counts plus a ratio,
 * and nests a SubLectureAttendanceDashAdapter built from the row's four Subject1 slots. Tapping
 * the add area starts the add screen for a result from the hosting
 * AdminStudentLectureAttendanceDash, while tapping the card opens the detail screen, or in
 * notification mode the detail screen opens once by itself. showDialog asks for confirmation and
 * then calls deleteAttendance, which sends a Retrofit request and removes the row on success.
 * Several fields (context, burl, total, present, absent, ratio_value, adapter) are overwritten
 * during binding or dialog display, so they hold the most recent row's or call's values rather
 * than per-row state.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTTTeachersListAdapter;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LectureAttendanceDashAdapter extends RecyclerView.Adapter<LectureAttendanceDashAdapter.ViewHolder> {

    /**
     * Replaced in onCreateViewHolder with the RecyclerView's context, so dialogs, toasts and the
     * activity cast in the add handler use that context.
     */
    Context context;
    /**
     * The caller's list itself, not a copy: deleteAttendance removes entries from it, so the
     * caller sees the removal too.
     */
    List<LectureStudentClassTTData> admin_class_data;
    /**
     * isFromNotification, permissionedit, permissiondelete, id, burl and date come from the
     * constructor; burl is later replaced in showTeachersDialog, and ratio_value, present, absent
     * and total are rewritten on every bind.
     */
    String isFromNotification,permissionedit,permissiondelete,id,burl,date,ratio_value,present,absent,total;
    LinearLayoutManager layoutManager;
    /**
     * Replaced with a new instance on every bind, so it refers only to the sub-adapter of the most
     * recently bound row.
     */
    SubLectureAttendanceDashAdapter adapter;
    /**
     * Guards the one-time automatic start of the detail screen in notification mode; it is per
     * adapter instance and never reset.
     */
    private boolean notificationOpened;


    /**
     * Caches the card's child views once per inflated item, so binding only sets text, visibility
     * and listeners; the context argument is not stored.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView section,firstletter,totalc,presentc,percent,date,tv_teacher_more_pic, tv_teacher_more,by,subject,tv_time, time,absentc;
        LinearLayout lin_subject,linearLayout_not,linearLayout2; RecyclerView recycler_view_subject;
        ImageView ic_profile,ic_profile2,threedot; RelativeLayout rel_add; TextView tv_user, tv_day;

        public ViewHolder(View itemView,final Context context) {
            super(itemView);
            section=itemView.findViewById(R.id.tv_section);
            firstletter=itemView.findViewById(R.id.tv_first_letter);
            totalc=itemView.findViewById(R.id.tv_total_count);
            presentc=itemView.findViewById(R.id.tv_present_count);
            percent=itemView.findViewById(R.id.tv_percent);
            date=itemView.findViewById(R.id.tv_date);
            ic_profile=itemView.findViewById(R.id.ic_profile);
            ic_profile2=itemView.findViewById(R.id.ic_profile2);
            tv_user=itemView.findViewById(R.id.tv_user);
            tv_day=itemView.findViewById(R.id.tv_day);
            by=itemView.findViewById(R.id.by);
            subject=itemView.findViewById(R.id.tv_subject);
            tv_time=itemView.findViewById(R.id.tv_time);
            lin_subject=itemView.findViewById(R.id.lin_subject);
            time=itemView.findViewById(R.id.time);
            absentc=itemView.findViewById(R.id.tv_absent_count);
            linearLayout_not=itemView.findViewById(R.id.linearLayout_not);
            linearLayout2=itemView.findViewById(R.id.linearLayout2);
            recycler_view_subject=itemView.findViewById(R.id.recycler_view_subject);
            tv_teacher_more=itemView.findViewById(R.id.tv_teacher_more);
            tv_teacher_more_pic=itemView.findViewById(R.id.tv_teacher_more_pic);
            rel_add=itemView.findViewById(R.id.rel_add);
        }
    }



    /**
     * permissionedit and permissiondelete are forwarded to the sub-adapter and the detail screen;
     * date is reused for every row as the attendance day.
     */
    public LectureAttendanceDashAdapter(Context context, List<LectureStudentClassTTData> class_data, String burl, String permissionedit, String permissiondelete, String isFromNotification, String id, String date) {
        admin_class_data = class_data;

        this.context = context;
        this.isFromNotification = isFromNotification;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.id = id;
        this.burl=burl;
        this.date=date;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's, so every later context use in this
        // adapter follows the RecyclerView's host.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_lecture_attendance_dashboard_single_view, parent, false);

        return new LectureAttendanceDashAdapter.ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final LectureAttendanceDashAdapter.ViewHolder holder, final int position) {
        // class_ is final so the click listeners below can capture it.
        final String class_ = admin_class_data.get(position).getClass_();
        String pic = admin_class_data.get(position).getPic();
        final LectureStudentClassTTData timetableitem = admin_class_data.get(position);

        String profile_pic = timetableitem.getPic();
        // The regex swallows spaces around commas, so "Ann , Bob" gives ["Ann", "Bob"]; the name,
        // picture and designation lists are split separately, so their sizes can differ.
        final List<String> teachers_name = Arrays.asList(timetableitem.getName().split("\\s*,\\s*"));
        final List<String> teachers_pic = Arrays.asList(timetableitem.getPic().split("\\s*,\\s*"));
        final List<String> teachers_job_role = Arrays.asList(timetableitem.getDesignations().split("\\s*,\\s*"));
        List<String> subject_list = new ArrayList<>();
        final List<String> subject_id_list = new ArrayList<>();
        // The defaulted subject is what the card shows and what the click rules test for a comma.
        final String subject = CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getSubject(), "");
        String subject_id1 = CommonValidation.getNonNullStringCustom(timetableitem.getSubjectid(), "");
        final String totaltime = CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getTime(), "");
        final String timeto, timefrom;
        if (!CommonValidation.isNull(totaltime)) {
            // For "10:00 To 11:00", indexOf("o ") is 7, so timeto is "11:00" and timefrom is
            // "10:00"; without "To" timefrom is "0", and without "o " indexOf gives -1 so timeto
            // is the string from its second character.
            timeto = totaltime.substring(totaltime.indexOf("o ") + 2);
            timefrom = totaltime.contains("To") ? totaltime.substring(0, totaltime.indexOf(" To")) : "0";
        } else {
            timeto = "";
            timefrom = "";
        }
        // Multi-subject rows are split from the raw getSubject value; a single subject is added as
        // one element, which keeps an empty subject as a one-item list.
        if (subject.contains(","))
            subject_list = Arrays.asList(timetableitem.getSubject().split("\\s*,\\s*"));
        else
            subject_list.add(subject);
        // A final alias is needed because subject_list is reassigned above and cannot be captured
        // by the anonymous listeners.
        final List<String> final_subject_list = subject_list;

        if (subject_id1.contains(",")) {
            // Only whitespace after a comma is removed, so "12, 13" becomes "12,13" and splits
            // into ["12", "13"]; spaces before a comma stay in the ids.
            subject_id1 = subject_id1.replaceAll("[,]\\s+", ",");
            subject_id_list.addAll(Arrays.asList(subject_id1.split(",")));
        } else
            subject_id_list.add(subject_id1);

        // The multi-teacher layout is chosen by a comma in the picture string, while the "+N"
        // count comes from the name list: names "A, B, C" give "+2" and "+2 more".
        if (pic.contains(",")){
            holder.tv_teacher_more_pic.setVisibility(View.VISIBLE);
            holder.tv_teacher_more.setVisibility(View.VISIBLE);
            holder.tv_teacher_more_pic.setText("+"+(teachers_name.size()-1));
            holder.tv_teacher_more.setText("+"+(teachers_name.size()-1)+" more");
            holder.ic_profile2.setVisibility(View.VISIBLE);
            String pic1 = teachers_pic.get(0);

            String pic2;
            // String.split drops trailing empty strings, so a picture string like "a.jpg," yields
            // one element and the second avatar falls back to the default path.
            if(teachers_pic.size()>1){
                pic2= teachers_pic.get(1);
            }else {
                pic2= "./Upload/profilepics/default.jpg";
            }

            holder.tv_user.setText(teachers_name.get(0));
            holder.ic_profile2.setVisibility(View.VISIBLE);
            CommonPicasso.showImageWithPicasso(context, holder.ic_profile,
                    pic1, 80, 80, CommonPicasso.user);

            CommonPicasso.showImageWithPicasso(context, holder.ic_profile2,
                    pic2, 80, 80, CommonPicasso.user);

            // All four views open the same teacher dialog with the same captured lists and times,
            // so any of them can be tapped.
            holder.ic_profile2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context, teachers_name, teachers_pic, teachers_job_role, final_subject_list, subject_id_list, "timetable", class_, subject,date,timefrom,timeto);
                }
            });
            holder.ic_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context, teachers_name, teachers_pic, teachers_job_role, final_subject_list, subject_id_list, "timetable", class_, subject,date,timefrom,timeto);
                }
            });
            holder.tv_teacher_more_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context, teachers_name, teachers_pic, teachers_job_role, final_subject_list, subject_id_list, "timetable", class_, subject,date,timefrom,timeto);
                }
            });
            holder.tv_teacher_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTeachersDialog(context, teachers_name, teachers_pic, teachers_job_role, final_subject_list, subject_id_list, "timetable", class_, subject,date,timefrom,timeto);
                }
            });
        }
        else{
            // These views must be reset here because RecyclerView reuses holders, and a holder
            // last bound to a multi-teacher row would otherwise keep the second avatar and badges
            // visible.
            holder.tv_teacher_more_pic.setVisibility(View.GONE);
            holder.tv_teacher_more.setVisibility(View.GONE);
            holder.ic_profile2.setVisibility(View.GONE);
            holder.tv_user.setText(teachers_name.get(0));
            CommonPicasso.showImageWithPicasso(context, holder.ic_profile,
                    profile_pic, 80, 80, CommonPicasso.user);
        }


        // The parsed counts use "1" as the default passed in, while the displayed strings below
        // pass "0".
        int presents = Integer.parseInt(CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getPresentstudent(), "1"));
        int totalstudent = Integer.parseInt(CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getTotalstudent(), "1"));

        total = CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getTotalstudent(), "0");
        present = CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getPresentstudent(), "0");
        absent= CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getAbsentstudent(),"0");
        ratio_value=CommonValidation.getNonNullStringCustom(admin_class_data.get(position).getRatio(),"0");

        holder.totalc.setText(total);
        // Integer.parseInt throws NumberFormatException unless the total is a plain integer
        // string; tot also gates the card click below.
        final int tot=Integer.parseInt(total);

        // A total of zero or less swaps the counts block for the not-taken layout.
        if(tot<=0){
            holder.linearLayout_not.setVisibility(View.VISIBLE);
            holder.linearLayout2.setVisibility(View.GONE);
        }
        else{
            holder.linearLayout_not.setVisibility(View.GONE);
            holder.linearLayout2.setVisibility(View.VISIBLE);
        }

        holder.percent.setText(CommonValidation.getNonNullStringCustom(String.valueOf(ratio_value), "0"));

        holder.lin_subject.setVisibility(View.VISIBLE);
        holder.presentc.setText(present);
        holder.absentc.setText(absent);

        holder.date.setText(admin_class_data.get(position).getSubjectTime());
        holder.by.setText("By: "+admin_class_data.get(position).getDesignations());
        holder.by.setVisibility(View.GONE);
        // Selecting the TextView is what lets marquee ellipsizing scroll, if the layout sets it,
        // so long subject names can move.
        holder.subject.setSelected(true);
        holder.subject.setText(subject);
        holder.tv_time.setText(totaltime);
        holder.time.setText(admin_class_data.get(position).getDatetime());

        holder.recycler_view_subject.setVisibility(View.VISIBLE);

        holder.recycler_view_subject.setHasFixedSize(true);
        Subject1 subject1= admin_class_data.get(position).getSubject1();
        Subject1 subject2 = admin_class_data.get(position).getSubject2();
        Subject1 subject3 = admin_class_data.get(position).getSubject3();
        Subject1 subject4 = admin_class_data.get(position).getSubject4();

        List<Subject1> list = new ArrayList<>();

        // A slot whose subject id is "0" (case-insensitive) is left out of this list.
        if(!CommonValidation.getNonNullStringCustom(subject1.getSubjectId(), "").equalsIgnoreCase("0"))
            list.add(subject1);

        if(!CommonValidation.getNonNullStringCustom(subject2.getSubjectId(), "").equalsIgnoreCase("0"))
            list.add(subject2);

        if(!CommonValidation.getNonNullStringCustom(subject3.getSubjectId(),"").equalsIgnoreCase("0"))
            list.add(subject3);

        if(!CommonValidation.getNonNullStringCustom(subject4.getSubjectId(),"").equalsIgnoreCase("0"))
            list.add(subject4);
        // The sub-list is hidden when all four slots are empty and shown when any slot is
        // filled, so its visibility depends on that empty-slot count.
        if(list.size()<1){
            holder.recycler_view_subject.setVisibility(View.GONE);
        }else {
            holder.recycler_view_subject.setVisibility(View.VISIBLE);
        }
        // The filtered list above only decides visibility; the sub-adapter receives all four slots
        // directly, plus the row's picture string and burl.
        adapter = new SubLectureAttendanceDashAdapter(context, date, admin_class_data.get(position).getSubject1(), admin_class_data.get(position).getSubject2(), admin_class_data.get(position).getSubject3(), admin_class_data.get(position).getSubject4(),pic,burl, permissionedit,permissiondelete,"", "","");
        layoutManager = new LinearLayoutManager(context);
        holder.recycler_view_subject.setLayoutManager(new LinearLayoutManager(context));
        holder.recycler_view_subject.setAdapter(adapter);
        // subject_id1 is reassigned above and so is not effectively final; copying it here lets
        // the listener capture the normalized ids.
        String subject_id = subject_id1;
        holder.rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next date is split on "/" as day, month, year, and Integer.parseInt throws
                // if any part is not numeric.
                String nextdate= CommonApis.getNextDate(date);
                String reset[] = nextdate.split("/");

                int startDay = Integer.parseInt(reset[0]);
                int startMonth = Integer.parseInt(reset[1]);
                int startYear = Integer.parseInt(reset[2]);

                boolean greaterDate = CommonApis.CheckCurrentisAfter(nextdate);

                // When CommonApis.CheckCurrentisAfter returns true for the next date, only a toast
                // is shown and no screen opens.
                if(greaterDate){
                    Toast.makeText(context, "Date is Not Valid",Toast.LENGTH_SHORT).show();
                }else  {
                        Intent intent=new Intent(context,AdminStudentLectureAttendanceAdd.class);
                        intent.putExtra("mod","edit");
                        intent.putExtra("classdiv",class_);
                        intent.putExtra("subject",subject);
                        intent.putExtra("subject_id",subject_id);
                        intent.putExtra("time", totaltime);
                        intent.putExtra("date",date);
                        intent.putExtra("isFromClassTimetable", "yes");
                        ((AdminStudentLectureAttendanceDash)context).startActivityForResult(intent,8);
                }
            }
        });
        // In the notification case the detail screen is started from inside onBindViewHolder, so
        // it starts only for the first row that binds, and the row gets no click listener.
        if(isFromNotification.equals("yes")){
            Intent intent=new Intent(context,AdminStudentLectureAttendanceDetailed.class);
            intent.putExtra("classdiv",admin_class_data.get(position).getClass_());
            intent.putExtra("date",date);
            // The notification path sends getStudentleture_attendance_id as "id", while the click
            // path sends getSubjectid.
            intent.putExtra("id",admin_class_data.get(position).getStudentleture_attendance_id());
            intent.putExtra("typetosend",admin_class_data.get(position).getDesignations());
            intent.putExtra("permissionedit",permissionedit);
            intent.putExtra("subject",admin_class_data.get(position).getSubject());
            intent.putExtra("time", totaltime);
            // The cast succeeds only if the list given to the constructor is a Serializable
            // implementation such as ArrayList.
            intent.putExtra("datalist", (Serializable) admin_class_data);
            intent.putExtra("position", position);
            if (!notificationOpened) {
                notificationOpened = true;
                context.startActivity(intent);
            }
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offline taps show a no-network toast; online taps open the detail screen
                    // only if the condition below holds, and otherwise do nothing.
                    if (CommonInternetChecker.isOnline(context)) {

                        // This local shadows the field, so the detail screen starts from the
                        // tapped view's context.
                        Context context = view.getContext();

                        // Rows with no students or with several comma-separated subjects are not
                        // opened from here.
                        if (tot > 0 && !subject.contains(",")){
                            Intent intent = new Intent(context, AdminStudentLectureAttendanceDetailed.class);

                            intent.putExtra("classdiv", admin_class_data.get(position).getClass_());
                            intent.putExtra("date", date);
                            intent.putExtra("id", admin_class_data.get(position).getSubjectid());
                            intent.putExtra("typetosend", admin_class_data.get(position).getDesignations());
                            intent.putExtra("permissionedit", permissionedit);
                            intent.putExtra("subject", admin_class_data.get(position).getSubject());
                            // Unlike the notification path, the raw getTime value is sent here
                            // without a default.
                            intent.putExtra("time", admin_class_data.get(position).getTime());
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    } else {
                        CommonToast.noNetworkFound(context);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, which deleteAttendance shrinks on success.
        return admin_class_data.size();
    }

    /**
     * idd is passed on unchanged as the server id, and position is the adapter index to remove
     * once the delete succeeds.
     */
    public void showDialog(final String idd, final int position) {
        // show dialog for delete attendance
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps do not close it; only Yes or No does.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this attendance")
                .setTitle("Confirmation !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The delete request is only queued here, so the dialog closes before any
                        // response arrives.
                        deleteAttendance(idd,position);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Shows a progress dialog, sends the delete for id, and removes the row at position when the
     * server reports no error.
     */
    public void deleteAttendance(String id, final int position) {
        // show dialog for process deleting attendance

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting attendance.. Wait for a while...");
        progressDialog.show();

        // Retrofit requires the base URL to end with "/", so burl plus
        // AppConfig.teacher_API_URL_DEMO must form such a URL; burl may already have been replaced
        // by showTeachersDialog.
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.teacher_API_URL_DEMO)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudentAttendanceApiInterface apiInterface = retrofit1.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceDashboardJSONResponse> call = apiInterface.deleteAttendance(id);
        // enqueue runs the call off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so the UI can be updated inside them.
        call.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                // response.body() is null for non-2xx replies, which count as an error here.
                // Boolean.valueOf accepts a String or a boolean result from isError.
                if (response.body() == null || Boolean.valueOf(response.body().isError())) {
                    // The progress dialog is dismissed on every outcome, in both callbacks.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Error deleting attendance!", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Attendance deleted successfully !", Toast.LENGTH_SHORT).show();
                    // The row is removed from the adapter's list before the view is notified.
                    admin_class_data.remove(position);
                    notifyItemRemoved(position);
                }

            }

            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                // Network and conversion failures arrive here; only a socket timeout shows a
                // message, and other failures are only logged.
                progressDialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds an AlertDialog listing the teachers through AdminClassTTTeachersListAdapter, passing
     * the subject, class, date and time range along with SheetType and a fixed "timetable" value.
     */
    public void showTeachersDialog(final Context context, List<String> teachers_name, final List<String> teachers_pic, final List<String> teachers_job_role, final List<String> subject_list, final List<String> subject_id_list, final String SheetType, final String class_name, final String subject,final String date, final String timeFrom,final String timeTo) {

        // This Dialog is only cancelled from the OK button's touch handler; the window the user
        // sees is the AlertDialog built below.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.class_tt_teachers_list_dialog, null);
        // Side effect: the adapter-wide burl is replaced with the current subdomain, and later
        // deleteAttendance calls build their URL from it.
        burl = CommonSubdomain.getSubdomain(context);

        final LinearLayout nodataview = dialogView.findViewById(R.id.nodatafoundview);
        final LinearLayout loadMoreView = dialogView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) dialogView.findViewById(R.id.swipe_refresh_layout);
        final ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        final RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_viewi);
        final Button ok_btn = dialogView.findViewById(R.id.ok_btn);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.d("data", "Number of data received: " + teachers_name.size());
        mSwipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // The list appears only with two or more teacher names; a single name shows the no-data
        // view and a toast.
        if (teachers_name.size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            nodataview.setVisibility(View.GONE);

            AdminClassTTTeachersListAdapter adapter = new AdminClassTTTeachersListAdapter(context, teachers_name, teachers_pic, teachers_job_role, subject_list, subject_id_list, SheetType, class_name, subject, date, timeFrom, timeTo, "timetable","");
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodataview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }
        ok_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so ACTION_DOWN shades the button and
                // ACTION_UP cancels the plain dialog and restores white; other actions fall
                // through as unhandled.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ok_btn.setBackgroundColor(Color.parseColor("#e5d7d7d7"));
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dialog.cancel();
                    ok_btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    return true;
                }
                return false;
            }
        });

        // Because the touch listener consumes ACTION_DOWN and ACTION_UP, this click listener does
        // not receive taps.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The AlertDialog's own Ok button dismisses it; show() both creates and displays it.
        dialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Teacher's Details")
                .setView(dialogView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        dialog.dismiss();

                    }

                });

        AlertDialog dialog2 = dialogBuilder.show();
    }
}
