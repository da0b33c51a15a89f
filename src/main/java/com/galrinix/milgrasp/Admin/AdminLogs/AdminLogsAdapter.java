/*
 * Binds a list of activity-log entries to RecyclerView rows and turns a tap on a row into
 * navigation to the screen for the logged feature. The constructor stores the list, the viewer's
 * user type and the teaching-staff flag. onCreateViewHolder inflates a row and caches its views in
 * ViewHolder. onBindViewHolder fills the texts and three FontAwesome icons from the entry at the
 * given position. The click listener set during binding reads that entry again, picks a target
 * activity from the feature name and the stored user type, and starts it with the feature id as
 * extras.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminBirthday;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICMainActivity;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxy;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSActivity;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDash;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.NotificationDetailed.PushCalendarDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushDiscussionDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushEventDetailedAdmin;
import com.galrinix.milgrasp.NotificationDetailed.PushFeaturedStoryDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushHomeworkDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushNotesDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushNoticeDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushStaffHolidayDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushWorksheetDetailed;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendance;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAttendance.StudentAttendance;
import com.galrinix.milgrasp.Student.StudentBirthday.StudentBirthday;
import com.galrinix.milgrasp.Student.StudentSOS.StudentSOSActivity;
import com.galrinix.milgrasp.Teacher.TeacherProxyFinal.TeacherProxyFinal;

import java.util.List;

public class AdminLogsAdapter extends RecyclerView.Adapter<AdminLogsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so a caller
     * that changes the list must notify the adapter before rows reflect the change.
     */
    private List<AdminLogsData> adminLogsDataList;
    String burl;
    /**
     * Starts as the constructor's context and is replaced by the parent's context in
     * onCreateViewHolder; onBindViewHolder uses it to build and tint the icon drawables.
     */
    public Context context;
    /**
     * The viewer's user type and teaching-staff flag; the click handler compares usertype to
     * Student and Parent, and teachingstaff to "1", when it picks a target screen.
     */
    String usertype,teachingstaff;


    public AdminLogsAdapter(Context context, List<AdminLogsData> adminLogsDataList, String burl, String usertype,String teachingstaff) {
        this.adminLogsDataList = adminLogsDataList;
        this.burl = burl;
        this.context = context;
        this.usertype = usertype;
        this.teachingstaff=teachingstaff;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites the constructor's context so drawables are built against the context of the
        // view hosting the rows.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params from the row XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_log_single_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A new FontAwesome instance per bind, used only to turn the three icon names below into
        // icons.
        FontAwesome awesome = new FontAwesome();
        // A missing feature name falls back to the app name, so setText runs on both paths and a
        // recycled row never keeps stale header text.
        if (adminLogsDataList.get(position).getFeature() != null) {
            holder.tv_featurename.setText(adminLogsDataList.get(position).getFeature());
        }else {
            holder.tv_featurename.setText("MilGrasp");
        }
        holder.tv_activity.setText(adminLogsDataList.get(position).getActivity());
        holder.tv_usertype.setText(adminLogsDataList.get(position).getUsertype());
        holder.tv_title.setText(adminLogsDataList.get(position).getPurpuse());
        // Date and time are joined as date + ", " + time; string concatenation turns a null part
        // into the text null.
        holder.tv_date.setText(adminLogsDataList.get(position).getDate() + ", " + adminLogsDataList.get(position).getTime());

        holder.tv_ip.setText(adminLogsDataList.get(position).getIp());

        // getNonNullStringCustom is given an empty fallback. A non-empty result is wrapped in
        // spaced parentheses, so admin becomes " ( admin )", while an empty one clears the view.
        String username = CommonValidation.getNonNullStringCustom(adminLogsDataList.get(position).getUsername(), "");
        if (!username.isEmpty()) {
            username = " ( " + username + " )";
        }
        holder.tv_username.setText(username);
        String fromicon;
        // Case-insensitive match on the login source: Android and Web get their own label and
        // icon, any other value falls to the iOS label and Apple icon, and a null source is
        // treated as Web.
        if (adminLogsDataList.get(position).getLoginfrom() != null) {
            if (adminLogsDataList.get(position).getLoginfrom().equalsIgnoreCase("Android")) {
                holder.tv_from.setText("MilGrasp for Android");
                fromicon = "faw_android";
            } else if (adminLogsDataList.get(position).getLoginfrom().equalsIgnoreCase("Web")) {
                holder.tv_from.setText("MilGrasp for Web");
                fromicon = "faw_desktop";
            } else {
                holder.tv_from.setText("MilGrasp for iOS");
                fromicon = "faw_apple";
            }
        } else {
            holder.tv_from.setText("MilGrasp for Web");
            fromicon = "faw_desktop";
        }
        // Icon names are FontAwesome identifiers resolved by name; the source icon uses its own
        // colour resource, while the other two use the primary colour.
        IconicsDrawable iconicsDrawable2 = new IconicsDrawable(context)
                .icon(awesome.getIcon(fromicon))
                .color(ContextCompat.getColor(context, R.color.fromicon));

        holder.ic_from.setImageDrawable(iconicsDrawable2);
        String activityIcon = null;
        // Exact, case-sensitive match: Add, Edit and Delete pick their own icons, and any other
        // activity, or none, shows the sign-in icon.
        if (adminLogsDataList.get(position).getActivity() != null) {
            if (adminLogsDataList.get(position).getActivity().equals("Add")) {
                activityIcon = "faw_plus_square_o";
            } else if (adminLogsDataList.get(position).getActivity().equals("Edit")) {
                activityIcon = "faw_pencil_square_o";
            } else if (adminLogsDataList.get(position).getActivity().equals("Delete")) {
                activityIcon = "faw_trash_o";
            } else {
                activityIcon = "faw_sign_in";
            }
        } else {
            activityIcon = "faw_sign_in";
        }

        IconicsDrawable iconicsDrawable4 = new IconicsDrawable(context)
                .icon(awesome.getIcon(activityIcon))
                .color(ContextCompat.getColor(context, R.color.colorPrimary));

        holder.ic_activity.setImageDrawable(iconicsDrawable4);
        String featureicon = null;

        // The entry's mobileicon string is used directly as a FontAwesome icon name; null or empty
        // falls back to the sign-in icon.
        featureicon = adminLogsDataList.get(position).getMobileicon();
        if (featureicon != null && !TextUtils.isEmpty(featureicon)) {
            featureicon = adminLogsDataList.get(position).getMobileicon();
        } else {
            featureicon = "faw_sign_in";
        }

        IconicsDrawable iconicsDrawable1 = new IconicsDrawable(context)
                .icon(awesome.getIcon(featureicon))
                .color(ContextCompat.getColor(context, R.color.colorPrimary));

        holder.ic_feature.setImageDrawable(iconicsDrawable1);

        // The listener captures the position passed to this bind and reads the list at that index
        // only when tapped, so it sees the list contents at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shadows the field with the clicked view's context, which builds and starts the
                // intent.
                Context context = view.getContext();
                Intent i = null;
                String mActivity = adminLogsDataList.get(position).getActivity();

                // A tap does nothing for entries whose activity CommonValidation.isNull rejects;
                // Delete entries and entries with no feature name are skipped below as well.
                if (CommonValidation.isNull(mActivity)) {
                    return;
                }
                if (!mActivity.equals("Delete")) {

                    if (adminLogsDataList.get(position).getFeature() != null && !adminLogsDataList.get(position).getFeature().equals("") && !adminLogsDataList.get(position).getFeature().isEmpty()) {

                        String feature = adminLogsDataList.get(position).getFeature();
                        if (!feature.equals(null)) {
                            String mfeature = adminLogsDataList.get(position).getFeature();
                            // The id and notificationid extras both carry the entry's feature id.
                            String mid = adminLogsDataList.get(position).getFeatureid();
                            String notifycationid = adminLogsDataList.get(position).getFeatureid();
                            // Feature names are matched exactly, except Staff Attendance, which
                            // ignores case; two branches compare against CommonFeature constants,
                            // and any unmatched name falls to LostActivityView.
                            if (mfeature.equals("Notice")) {
                                i = new Intent(context, PushNoticeDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Notes")) {
                                i = new Intent(context, PushNotesDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Worksheet")) {
                                i = new Intent(context, PushWorksheetDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Events")) {
                                i = new Intent(context, PushEventDetailedAdmin.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Featured Story")) {
                                i = new Intent(context, PushFeaturedStoryDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals(CommonFeature.remark_calendar)) {
                                i = new Intent(context, PushCalendarDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Homework")) {
                                i = new Intent(context, PushHomeworkDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Proxy")) {
                                // Only non-students get a proxy screen: teachingstaff "1" opens
                                // TeacherProxyFinal and any other value opens AdminProxy, each
                                // with just the notificationid extra.
                                if (!usertype.equalsIgnoreCase("Student")) {
                                    if(teachingstaff.equals("1"))
                                    {
                                        i = new Intent(context, TeacherProxyFinal.class);
                                        i.putExtra("notificationid",notifycationid);
                                    }
                                    else{
                                        i = new Intent(context, AdminProxy.class);
                                        i.putExtra("notificationid",notifycationid);}

                                }
                            } else if (mfeature.equalsIgnoreCase("Staff Attendance")) {
                                // Non-students open the staff-attendance dashboard flagged as
                                // coming from a notification; for students i stays null.
                                if (!usertype.equalsIgnoreCase("Student")) {
                                    i = new Intent(context, AdminStaffAttendanceDash.class);
                                    i.putExtra("isFromNotification", "yes");
                                    i.putExtra("id", mid);
                                    i.putExtra("notificationid",notifycationid);
                                }
                            } else if (mfeature.equals("Student Attendance")) {
                                // Student and Parent each get their own attendance screen with
                                // only notificationid; every other user type gets the admin
                                // dashboard with the notification flag and the id.
                                if (usertype.equals("Student")) {
                                    i = new Intent(context, StudentAttendance.class);
                                    i.putExtra("notificationid",notifycationid);
                                } else if (usertype.equals("Parent")) {
                                    i = new Intent(context, ParentAttendance.class);
                                    i.putExtra("notificationid",notifycationid);
                                } else {
                                    i = new Intent(context, AdminStudentAttendanceDash.class);
                                    i.putExtra("isFromNotification", "yes");
                                    i.putExtra("id", mid);
                                    i.putExtra("notificationid",notifycationid);
                                }
                            } else if (mfeature.equals("Holiday Managements")) {
                                i = new Intent(context, PushStaffHolidayDetailed.class);
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);
                            } else if (mfeature.equals("Discussion Forum")) {

                                i = new Intent(context, PushDiscussionDetailed.class);
                                i.putExtra("isFromNotification", "yes");
                                i.putExtra("id", mid);
                                i.putExtra("notificationid",notifycationid);

                            } else if (mfeature.equals("Birthday")) {
                                // Students see the student birthday screen; every other user type
                                // sees the admin one.
                                if (usertype.equals("Student")) {

                                    i = new Intent(context, StudentBirthday.class);
                                    i.putExtra("notificationid",notifycationid);
                                } else {

                                    i = new Intent(context, AdminBirthday.class);
                                    i.putExtra("notificationid",notifycationid);
                                }
                            } else if (mfeature.equals("Sos")) {
                                // Students and parents get the student SOS screen, and every other
                                // user type gets the admin SOS screen.
                                if (usertype.equals("Student") || usertype.equals("Parent")) {

                                    i = new Intent(context, StudentSOSActivity.class);
                                    i.putExtra("notificationid",notifycationid);
                                } else {

                                    i = new Intent(context, AdminSOSActivity.class);
                                    i.putExtra("notificationid",notifycationid);
                                }
                            } else if (mfeature.equals(CommonFeature.intrachat)) {
                                // Both branches open the chat screen with identical extras, so the
                                // user type does not change the result here.
                                if (usertype.equals("Student") || usertype.equals("Parent")) {

                                    i = new Intent(context, ICMainActivity.class);
                                    i.putExtra("isFromNotification", "yes");
                                    i.putExtra("id", mid);
                                    i.putExtra("notificationid",notifycationid);
                                } else {

                                    i = new Intent(context, ICMainActivity.class);
                                    i.putExtra("isFromNotification", "yes");
                                    i.putExtra("id", mid);
                                    i.putExtra("notificationid",notifycationid);
                                }
                            } else {
                                // Fallback for any feature not matched above, including Login and
                                // Instant Meetings.
                                i = new Intent(context, LostActivityView.class);
                                i.putExtra("notificationid",notifycationid);
                            }

                            // A Login entry shows the toast and then, because it is not Instant
                            // Meetings, still reaches the start below with the fallback intent.
                            if(mfeature.equals("Login")){
                                Toast.makeText(context, "Can not redirect to any page !", Toast.LENGTH_SHORT).show();
                            }

                            // Instant Meetings shows only the toast, and its fallback intent is
                            // never started.
                            if(mfeature.equals("Instant Meetings")){
                                Toast.makeText(context, "Can not redirect to any page !", Toast.LENGTH_SHORT).show();
                            }else if (i != null) {
                                // Students get no target screen for proxy and staff attendance entries
                                context.startActivity(i);
                            }


                        }
                    }
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return adminLogsDataList.size();
    }

    /**
     * Caches the row's views once per holder, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_usertype, tv_activity, tv_featurename, tv_date, tv_ip, tv_username, tv_from;
        ImageView ic_feature, ic_activity, ic_from;

        public ViewHolder(View v) {
            super(v);
            tv_featurename = v.findViewById(R.id.tv_featurename);
            tv_usertype = v.findViewById(R.id.tv_usertype);
            tv_title = v.findViewById(R.id.tv_title);
            tv_date = v.findViewById(R.id.tv_date);
            tv_ip = v.findViewById(R.id.tv_ip);
            tv_activity = v.findViewById(R.id.tv_activity);
            tv_from = v.findViewById(R.id.tv_from);
            ic_activity = v.findViewById(R.id.ic_activity);
            ic_from = v.findViewById(R.id.ic_from);
            ic_feature = v.findViewById(R.id.ic_feature);
            tv_username = v.findViewById(R.id.tv_username);
        }
    }

}
