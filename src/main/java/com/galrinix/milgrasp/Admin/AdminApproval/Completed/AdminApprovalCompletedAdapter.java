/*
 * Binds completed-approval records to rows of a RecyclerView and routes row taps to the matching
 * screen. The constructor reads the subdomain and the session values (branch, academic year,
 * username, user type and teaching-staff flag) once from UserDataSQLite. onBindViewHolder fills
 * each row's texts and picture from its AdminApprovalCompletedData and wires two click listeners.
 * A tap on the row sends Edit actions to CommonApprovalMethod.checkEditedData and every other
 * action to checkAoorpvalType, which picks an activity by feature name and user type. A tap on the
 * track icon opens the approval timeline dialog for the same feature id.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.Completed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminBirthday;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxy;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSActivity;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDash;
import com.galrinix.milgrasp.Common.CommonApprovalMethod;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.NotificationDetailed.PushAssignmentDetailed;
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

public class AdminApprovalCompletedAdapter extends RecyclerView.Adapter<AdminApprovalCompletedAdapter.ViewHolder> {

    /**
     * Assigned by reference in the constructor, so the adapter shows whatever that list holds;
     * getItemCount calls size on it, so it must not be null.
     */
    private List<AdminApprovalCompletedData> adminApprovalDataList;
    /**
     * Set in the constructor, then replaced by the parent's context in onCreateViewHolder; the
     * click listeners read this field at tap time, so they use whichever context was stored last.
     */
    Context context;
    /**
     * fid is overwritten on every bind, so it holds the feature id of the row bound most recently,
     * not of any row that is tapped.
     */
    String burl, fid;
    /**
     * Copied from UserDataSQLite at construction; usertype and teachingstaff steer the routing in
     * checkAoorpvalType, and a null in either throws when a branch calls equals on it.
     */
    String branch, academicyear, username, usertype, teachingstaff;
    /**
     * Caches the row's views once per holder, so binding a recycled row does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, date, title, feature, completedon;
        ImageView tv_track,profilepic;

        public ViewHolder(View view, final Context context) {
            super(view);
            name = (TextView) view.findViewById(R.id.username);
            date = (TextView) view.findViewById(R.id.date);
            title = (TextView) view.findViewById(R.id.title);
            feature = (TextView) view.findViewById(R.id.feature);
            completedon = (TextView) view.findViewById(R.id.completedon);
            profilepic = (ImageView) view.findViewById(R.id.profilepic);
            tv_track = (ImageView) view.findViewById(R.id.tv_track);

        }
    }

    /**
     * Session values are read only here, so an existing adapter does not see a later change of
     * branch, year or user.
     */
    public AdminApprovalCompletedAdapter(Context context, List<AdminApprovalCompletedData> adminApprovalDataList) {
        this.adminApprovalDataList = adminApprovalDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        this.branch = userDataSQLite.getBranch();
        this.academicyear = userDataSQLite.getAcademicyear();
        this.username = userDataSQLite.getUsername();
        this.usertype = userDataSQLite.getUsertype();
        this.teachingstaff = userDataSQLite.getTeachingstaff();
    }

    @Override
    public AdminApprovalCompletedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one from the constructor; the listeners later use it
        // to start activities and to show the timeline dialog.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_approval_completed_single_view, parent, false);
        return new AdminApprovalCompletedAdapter.ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final AdminApprovalCompletedAdapter.ViewHolder holder, final int position) {

        // Every value is read from the item at position and captured as a final local, so each
        // row's listeners keep the ids of the row they were bound with even after the holder is
        // reused.
        fid = adminApprovalDataList.get(position).getFeatureid();
        final String featureid = adminApprovalDataList.get(position).getFeatureid();
        // id and featureid both hold the item's feature id, so the detail screens receive the same
        // value under both extra keys.
        final String id = adminApprovalDataList.get(position).getFeatureid();
        // The feature name also serves as the table name that selects the target screen in
        // checkAoorpvalType.
        final String tablename = adminApprovalDataList.get(position).getFeature();
        final String featureaction = adminApprovalDataList.get(position).getFeatureaction();
        final String needdedby = adminApprovalDataList.get(position).getNeededby();
        final String apprbyname = adminApprovalDataList.get(position).getStatus();

        holder.name.setText(this.adminApprovalDataList.get(position).getName());
        holder.date.setText(this.adminApprovalDataList.get(position).getInterval());
        holder.title.setText(this.adminApprovalDataList.get(position).getMessage());
        // Example: feature Notice with action Edit is shown as "Notice (Edit)"; a null action is
        // shown as "null".
        holder.feature.setText(this.adminApprovalDataList.get(position).getFeature()+" ("+this.adminApprovalDataList.get(position).getFeatureaction()+")");

        final String p = adminApprovalDataList.get(position).getPic();
        // The profile picture is loaded through CommonPicasso at 80 by 80, with CommonPicasso.user
        // as the last argument.
        CommonPicasso.showImageWithPicasso(context, holder.profilepic,p, 80, 80, CommonPicasso.user);

        // TextUtils.isEmpty covers both null and "", so getIcon is only called with a non-empty
        // icon name.
        if (!TextUtils.isEmpty(adminApprovalDataList.get(position).getAndroidicon())) {
            String icon = adminApprovalDataList.get(position).getAndroidicon();
            Pixeden7Stroke issic = new Pixeden7Stroke();
            IconicsDrawable mDrawable = new IconicsDrawable(context)
                    .icon(issic.getIcon(icon))
                    .color(ContextCompat.getColor(context, R.color.bgdark));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match is exact and case-sensitive, so "edit" goes to checkAoorpvalType; a
                // null featureaction throws here on tap.
                if (featureaction.equals("Edit")) {
                    CommonApprovalMethod.checkEditedData(context, tablename, featureid);
                }else{
                    checkAoorpvalType(context, tablename, featureid, id);
                }

            }
        });

        // The track icon has its own listener, so tapping it opens the timeline and not the row's
        // detail screen.
        holder.tv_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.loadApprovalTimelineDialog(context,featureid);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list gives zero rows.
        return adminApprovalDataList.size();
    }

    /**
     * Matches the table name featuretype exactly and case-sensitively, and opens the detail screen
     * for the current user type. featureid is the feature id and id is the row id. Any unmatched
     * name falls back to LostActivityView.
     */
    public void checkAoorpvalType(final Context context, String featuretype, final String featureid, final String id) {
        // Each branch either creates the intent or leaves it null, and the check at the end starts
        // only a non-null intent.
        Intent intent = null;
        // A null featuretype throws a NullPointerException here, before any branch is taken.
        if(featuretype.equals("Notice")) {
            intent = new Intent(context, PushNoticeDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
            // Notice is the only screen that also gets isread set to "1".
            intent.putExtra("isread", "1");
        }
        else if(featuretype.equals("Notes")) {
            intent = new Intent(context, PushNotesDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Worksheet")) {
            intent = new Intent(context, PushWorksheetDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Events")) {
            // Students and Parents get the same PushEventDetailedAdmin screen as every other user
            // type; usertype must still be non-null to reach it.
            if (usertype.equals("Student")||usertype.equals("Parent")){
                intent = new Intent(context, PushEventDetailedAdmin.class);
            }else{
                intent = new Intent(context, PushEventDetailedAdmin.class);
            }

            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
            // The Events screen alone also gets the feature id under the notificationid key.
            intent.putExtra("notificationid",featureid);
        }
        else if(featuretype.equals("Featured Story")) {
            intent = new Intent(context, PushFeaturedStoryDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Remark Calendar")) {
            intent = new Intent(context, PushCalendarDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Homework")) {
            intent = new Intent(context, PushHomeworkDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Assignment")) {
            intent = new Intent(context, PushAssignmentDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Proxy")) {
            // For a Student, intent stays null, and no screen is opened.
            if (usertype.equals("Student")) {

            }else{
                // A teachingstaff value of "1" opens TeacherProxyFinal; any other value, such as
                // "0", opens AdminProxy; in both cases only featureid is passed.
                if (teachingstaff.equals("1")){
                    intent = new Intent(context, TeacherProxyFinal.class);
                    intent.putExtra("featureid",featureid);
                }else {
                    intent = new Intent(context, AdminProxy.class);
                    intent.putExtra("featureid",featureid);
                }
            }
        }
        else if(featuretype.equals("Staff Attendance")) {
            // A Student gets no intent here either, so no screen is opened.
            if (usertype.equals("Student")){

            }else{
                intent = new Intent(context, AdminStaffAttendanceDash.class);
                // isFromNotification is "yes" for both attendance dashboards but "no" for the
                // discussion screen.
                intent.putExtra("isFromNotification", "yes");
                intent.putExtra("id",id);
                intent.putExtra("featureid",featureid);
            }
        }
        else if(featuretype.equals("Student Attendance")) {
            // Three-way split: Student and Parent each get their own attendance screen with
            // featureid only, and every other user type gets the admin dashboard with the id
            // extras.
            if (usertype.equals("Student")){
                intent = new Intent(context, StudentAttendance.class);
                intent.putExtra("featureid",featureid);
            }else if (usertype.equals("Parent")){
                intent = new Intent(context, ParentAttendance.class);
                intent.putExtra("featureid",featureid);
            }else {
                intent = new Intent(context, AdminStudentAttendanceDash.class);
                intent.putExtra("isFromNotification", "yes");
                intent.putExtra("id",id);
                intent.putExtra("featureid",featureid);
            }
        }
        else if(featuretype.equals("Holiday Managements")) {
            intent = new Intent(context, PushStaffHolidayDetailed.class);
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Discussion Forum")) {
            intent = new Intent(context, PushDiscussionDetailed.class);
            intent.putExtra("isFromNotification", "no");
            intent.putExtra("id",id);
            intent.putExtra("featureid",featureid);
        }
        else if(featuretype.equals("Birthday")) {
            if (usertype.equals("Student")){
                intent = new Intent(context, StudentBirthday.class);
                intent.putExtra("featureid",featureid);
            }else {
                intent = new Intent(context, AdminBirthday.class);
                intent.putExtra("featureid",featureid);
            }

        }
        else if(featuretype.equals("Sos")) {
            if (usertype.equals("Student")||usertype.equals("Parent")){
                intent = new Intent(context, StudentSOSActivity.class);
                intent.putExtra("featureid",featureid);
            }else {
                intent = new Intent(context, AdminSOSActivity.class);
                intent.putExtra("featureid",featureid);
            }

        }
        else {
            intent = new Intent(context, LostActivityView.class);
            intent.putExtra("featureid",featureid);
        }

        // Null only in the Student branches of Proxy and Staff Attendance; every other path,
        // including the LostActivityView fallback, has set an intent by now.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
