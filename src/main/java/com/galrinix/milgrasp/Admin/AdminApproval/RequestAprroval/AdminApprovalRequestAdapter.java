/*
 * Shows the list of approval requests, one row per request, and sends each tap to the right
 * screen. onBindViewHolder fills a row from an AdminApprovalData entry and wires four taps:
 * approve and reject open ApproveRequestActivity for a result, the track icon opens a timeline
 * dialog, and the row itself opens either the edited-data check or a detail screen.
 * checkAoorpvalType picks that detail screen from the feature name and from the user type and
 * teaching-staff flag read from UserDataSQLite in the constructor. The list is owned by
 * AdminApprovalRequestedFragment, which builds a new adapter on every load.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.RequestAprroval;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalData;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminBirthday;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxy;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSActivity;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDash;
import com.galrinix.milgrasp.Common.CommonApprovalMethod;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminApprovalRequestAdapter extends RecyclerView.Adapter<AdminApprovalRequestAdapter.ViewHolder> {
    Context context;
    String name;
    String username,usertype,teachingstaff;
    Boolean flag = false;
    /**
     * Supplied by the fragment; the adapter only reads it by position and never adds or removes
     * entries.
     */
    private List<AdminApprovalData> adminApprovalDataList;
    ProgressDialog progressDialog;
    AdminApprovalRequestedFragment fragment;
    int PRIVATE_MODE = 0;
    private static final String PREF = "milgrasp-checkapprove";
    String burl,branch,academicyear;

    /**
     * Reads the session values once, so a change of user or branch after construction is not seen
     * until the fragment builds a new adapter; username drives row visibility and usertype and
     * teachingstaff drive screen choice.
     */
    public AdminApprovalRequestAdapter(Context context, List<AdminApprovalData> adminApprovalDataList,AdminApprovalRequestedFragment fragment) {
        this.adminApprovalDataList = adminApprovalDataList;
        this.context = context;
        this.fragment=fragment;
        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        teachingstaff=user.getTeachingstaff();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own, which the click
        // listeners later cast to Activity, so the list must live inside an Activity for approve
        // and reject to work.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_approval_requested_single_view, parent, false);
        AdminApprovalRequestAdapter.ViewHolder viewHolder = new AdminApprovalRequestAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        progressDialog = new ProgressDialog(context);
        // featureid and id carry the same value, both read from getFeatureid, and
        // checkAoorpvalType passes them under separate extra keys.
        String featureid = adminApprovalDataList.get(position).getFeatureid();
        String id = adminApprovalDataList.get(position).getFeatureid();
        String featureaction = adminApprovalDataList.get(position).getFeatureaction();
        String tablename = adminApprovalDataList.get(position).getFeature();
        String neededby = adminApprovalDataList.get(position).getNeededby();
        String status = adminApprovalDataList.get(position).getStatus();

        // Only rows whose neededby equals the logged-in username change visibility here: pending
        // ones show the pending label and hide the buttons, and settled ones hide the whole row;
        // for any other row this method sets no visibility. The status match is exact and
        // case-sensitive.
        if(neededby.equals(username) && status.equals("Pending")){
            holder.lin_main.setVisibility(View.VISIBLE);
            holder.txt_pending.setVisibility(View.VISIBLE);
            holder.lin_button.setVisibility(View.GONE);
        }
        else if(neededby.equals(username) && !status.equals("Pending")){
            holder.lin_main.setVisibility(View.GONE);
            holder.txt_pending.setVisibility(View.GONE);
            holder.lin_button.setVisibility(View.GONE);
        }

        holder.name.setText(adminApprovalDataList.get(position).getName());
        holder.date.setText(adminApprovalDataList.get(position).getInterval());
        holder.title.setText(adminApprovalDataList.get(position).getMessage());
        // Joins the feature name and its action, so feature "Notice" with action "Edit" reads
        // "Notice (Edit)".
        holder.feature.setText(adminApprovalDataList.get(position).getFeature() +" ("+ adminApprovalDataList.get(position).getFeatureaction()+")");
        holder.requestedon.setText(adminApprovalDataList.get(position).getRequestedon());

        // With no icon name the default drawable is set as the view's background; otherwise the
        // named Pixeden 7 Stroke glyph, tinted colorPrimary, is set as the image.
        if (TextUtils.isEmpty(adminApprovalDataList.get(position).getAndroidicon())) {
            holder.feature_icon.setBackground(context.getResources().getDrawable(R.drawable.appnotice));
        } else {
            String androidicon = adminApprovalDataList.get(position).getAndroidicon();
            Pixeden7Stroke fontIcon = new Pixeden7Stroke();

            IconicsDrawable iconicsDrawable = new IconicsDrawable(context)
                    .icon(fontIcon.getIcon(androidicon))
                    .color(ContextCompat.getColor(context, R.color.colorPrimary));

            holder.feature_icon.setImageDrawable(iconicsDrawable);
        }

        // The track icon is the same search glyph on every row, tinted like the feature icon.
        Pixeden7Stroke fontIcon = new Pixeden7Stroke();
        IconicsDrawable iconicsDrawable = new IconicsDrawable(context)
                .icon(fontIcon.getIcon(CommonFeature.iconSearchP))
                .color(ContextCompat.getColor(context, R.color.colorPrimary));

        holder.ic_track.setImageDrawable(iconicsDrawable);

        // Starts ApproveRequestActivity with Type "reject" and the request's table, id and action;
        // the request code rc_approval is the one the fragment's onActivityResult checks before
        // reloading.
        holder.tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ApproveRequestActivity.class);
                intent.putExtra("Type","reject");
                intent.putExtra("tablename", tablename);
                intent.putExtra("featureid", featureid);
                intent.putExtra("featureaction", featureaction);
                ((Activity)context).startActivityForResult(intent,CommonFeature.rc_approval);
            }
        });

        // Identical to the reject tap except that Type is "approve".
        holder.tv_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ApproveRequestActivity.class);
                intent.putExtra("Type","approve");
                intent.putExtra("tablename", tablename);
                intent.putExtra("featureid", featureid);
                intent.putExtra("featureaction", featureaction);
                ((Activity)context).startActivityForResult(intent,CommonFeature.rc_approval);
            }
        });

        // An "Edit" action, matched exactly, goes to CommonApprovalMethod.checkEditedData; every
        // other action opens a detail screen, with the feature name serving as the type that
        // checkAoorpvalType switches on.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(featureaction.equals("Edit"))
                {
                    CommonApprovalMethod.checkEditedData(context,tablename,featureid);
                }
                else {
                    checkAoorpvalType(context, tablename, featureid,id);
                }
            }
        });

        // Shows the approval timeline dialog for this request, keyed only by featureid.
        holder.ic_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.loadApprovalTimelineDialog(context,featureid);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including rows the bind step hides, so hidden rows still take a
        // position.
        return adminApprovalDataList.size();
    }

    /**
     * Looks up each child view once when the row is created so binding only sets values; the name
     * field reads from the view with id username.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name,date,title,feature,requestedon,tv_reject,tv_approve,txt_pending;
        ImageView ic_profile,feature_icon,ic_track;
        LinearLayout lin_main,lin_button;

        public ViewHolder(View v) {
            super(v);
            lin_main = (LinearLayout) v.findViewById(R.id.lin_main);
            name = (TextView) v.findViewById(R.id.username);
            date = (TextView) v.findViewById(R.id.date);
            title = (TextView) v.findViewById(R.id.title);
            feature = (TextView) v.findViewById(R.id.feature);
            tv_reject = (TextView) v.findViewById(R.id.tv_reject);
            tv_approve = (TextView) v.findViewById(R.id.tv_approve);
            requestedon = (TextView) v.findViewById(R.id.requestedon);
            ic_track = (ImageView) v.findViewById(R.id.ic_track);
            feature_icon = (ImageView) v.findViewById(R.id.feature_icon);
            ic_profile = (ImageView) v.findViewById(R.id.ic_profile);
            txt_pending=(TextView)v.findViewById(R.id.txt_pending);
            lin_button=(LinearLayout) v.findViewById(R.id.lin_button);
        }
    }

    // Opens the detail screen that matches the feature type and the user's type.
    public void checkAoorpvalType(Context context, String featuretype, String featureid,String id) {
        // Stays null when no branch builds an intent, which is what the check before startActivity
        // relies on.
        Intent intent = null;

        // Matches are exact and case-sensitive, so "notice" would fall through to the last branch;
        // notices also send isread "1".
        if (featuretype.equals("Notice")) {
            intent = new Intent(context, PushNoticeDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);
            intent.putExtra("isread", "1");
        } else if (featuretype.equals("Notes")) {
            intent = new Intent(context, PushNotesDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);
        } else if (featuretype.equals("Worksheet")) {
            intent = new Intent(context, PushWorksheetDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);
        } else if (featuretype.equals("Events")) {
            // Every user type gets the same event screen here; the event also gets featureid a
            // third time, under notificationid.
            if (usertype.equals("Student")) {
                intent = new Intent(context, PushEventDetailedAdmin.class);
            }
            else if (usertype.equals("Parent")) {
                intent = new Intent(context, PushEventDetailedAdmin.class);
            } else {
                intent = new Intent(context, PushEventDetailedAdmin.class);
            }
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);
            intent.putExtra("notificationid", featureid);
        } else if (featuretype.equals("Featured Story")) {
            intent = new Intent(context, PushFeaturedStoryDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);
        } else if (featuretype.equals("Remark Calendar")) {
            intent = new Intent(context, PushCalendarDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);
        } else if (featuretype.equals("Homework")) {
            intent = new Intent(context, PushHomeworkDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid", featureid);

        } else if (featuretype.equals("Proxy")) {
            // Non-students go to TeacherProxyFinal when teachingstaff is "1" and to AdminProxy for
            // any other value.
            if (usertype.equals("Student")) {
            } else {
                if (teachingstaff.equals("1")) {
                    intent = new Intent(context, TeacherProxyFinal.class);
                    intent.putExtra("featureid",featureid);
                } else {
                    intent = new Intent(context, AdminProxy.class);
                    intent.putExtra("featureid",featureid);
                }
            }
        } else if (featuretype.equals("Staff Attendance")) {
            if (usertype.equals("Student")) {
            } else {
                // Marks the attendance dashboard as opened from a notification, as the student
                // attendance branch does for non-students.
                intent = new Intent(context, AdminStaffAttendanceDash.class);
                intent.putExtra("isFromNotification", "yes");
                intent.putExtra("id", id);
                intent.putExtra("featureid",featureid);
            }
        } else if (featuretype.equals("Student Attendance")) {
            // Students and parents each get their own attendance screen with only featureid; every
            // other user type gets the admin dashboard with the extra flags.
            if (usertype.equals("Student")) {
                intent = new Intent(context, StudentAttendance.class);
                intent.putExtra("featureid",featureid);
            } else if (usertype.equals("Parent")) {
                intent = new Intent(context, ParentAttendance.class);
                intent.putExtra("featureid",featureid);
            }
            else {
                intent = new Intent(context, AdminStudentAttendanceDash.class);
                intent.putExtra("isFromNotification", "yes");
                intent.putExtra("id", id);
                intent.putExtra("featureid",featureid);
            }
        }
        else if (featuretype.equals("Holiday Managements")) {
            intent = new Intent(context, PushStaffHolidayDetailed.class);
            intent.putExtra("id", id);
            intent.putExtra("featureid",featureid);
        } else if (featuretype.equals("Discussion Forum")) {
            // Unlike the attendance dashboards, the discussion screen is told isFromNotification
            // "no".
            intent = new Intent(context, PushDiscussionDetailed.class);
            intent.putExtra("isFromNotification", "no");
            intent.putExtra("id", id);
            intent.putExtra("featureid",featureid);

        } else if(featuretype.equals("Birthday")){
            // Only students get the student birthday screen; parents and staff both get the admin
            // one.
            if (usertype.equals("Student")) {
                intent = new Intent(context, StudentBirthday.class);
                intent.putExtra("featureid",featureid);
            } else {
                intent = new Intent(context, AdminBirthday.class);
                intent.putExtra("featureid",featureid);
            }
        }
        else if(featuretype.equals("Sos")){
            // Students and parents share the student SOS screen; all other user types get the
            // admin SOS screen.
            if (usertype.equals("Student") || usertype.equals("Parent")) {
                intent = new Intent(context, StudentSOSActivity.class);
                intent.putExtra("featureid",featureid);
            }
            else {
                intent = new Intent(context, AdminSOSActivity.class);
                intent.putExtra("featureid",featureid);
            }
        }
        else {
            // Any feature name not matched above opens LostActivityView with just the featureid.
            intent = new Intent(context, LostActivityView.class);
            intent.putExtra("featureid",featureid);
        }
        // Students have no screen for proxy or staff attendance
        if (intent != null) {
            // Detail screens start without a request code, so unlike approve and reject they
            // return no result that would make the fragment reload.
            context.startActivity(intent);
        }
    }
}
