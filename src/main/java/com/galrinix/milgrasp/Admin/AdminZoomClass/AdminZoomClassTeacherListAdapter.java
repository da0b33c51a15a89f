/*
 * Binds rows of the admin Zoom class timetable layout. The constructor stores the caller's
 * parallel lists of teachers, pictures, designations, subjects and subject ids. It also stores one
 * meeting's mode, class, subject, date, time range, feature string and online id, and resolves the
 * server base URL from the given context. onCreateViewHolder swaps in the parent's context and
 * inflates the row, and ViewHolder finds each row view by id. Each onBindViewHolder reloads the
 * signed-in user's branch, user type, username, academic year, department and display name from
 * the local SQLite session into adapter fields.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserAdapter;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserData;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.ZoomClassTtData;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomSDK;

public class AdminZoomClassTeacherListAdapter extends RecyclerView.Adapter<AdminZoomClassTeacherListAdapter.ViewHolder>
{
    Context context;
    String burl;
    private ZoomSDK mZoomSDK;
    String username;
    String usertype;
    String academicyear;
    String department;
    String branch;
    String feature = "";
    String loginUserName;
    String onlineId;
    List<ZoomClassTtData> data = new ArrayList<>();
    AdminZoomUserAdapter userAdapter;
    /**
     * Meeting details default to empty strings, so reading one before it is assigned gives ""
     * rather than null.
     */
    String online_id = "", meeting_id = "", meeting_password = "", meeting_host = "", meeting_link = "";
    String login_user_name;
    UserDataSQLite userDataSQLite;
    /**
     * In this multi-declaration, only the names followed by = new ArrayList<>() start as empty
     * lists. final_barcode_list and finalchapterid_list start null, and the four lists without an
     * initializer before them are set by the constructor. The empty list given to
     * final_subject_id_list is replaced by the constructor argument.
     */
    List<String> teachersList, picsList, designationsList, subjectList, selectedClassList = new ArrayList<>(),
            final_subject_list = new ArrayList<>(),
            final_barcode_list,
            final_subject_id_list = new ArrayList<>(),
            finalchapterid_list;
    List<AdminZoomUserData> zoomUserDataList = new ArrayList<>();
    List<String> studentEmailList = new ArrayList<>();
    SingleSpinnerSearchFinal sp_assigned_to;
    String selectedTeacher = "";
    String selectedTeacherBarcode = "";
    List<String> assignToList = new ArrayList<>();
    List<String> assignToBarcodeList = new ArrayList<>();
    String mode;
    String class_, subject;
    String date;
    String timefrom;
    String timeto;

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them are
     * visible through these fields.
     */
    public AdminZoomClassTeacherListAdapter(Context context, List<String> teachers, List<String> pics, List<String> designations, List<String> subjects, List<String> final_subject_id_list, String mode, String class_, String subject, String date, String timefrom, String timeto, String features_,String onlineId) {
        this.teachersList = teachers;
        this.picsList = pics;
        this.designationsList = designations;
        this.subjectList = subjects;
        this.final_subject_id_list=final_subject_id_list;
        this.mode = mode;
        this.class_ = class_;
        this.subject = subject;
        this.date = date;
        this.timefrom = timefrom;
        this.timeto = timeto;
        this.feature = features_;
        this.context = context;
        this.onlineId=onlineId;
        // burl is resolved once here from the constructor's context and is not recomputed anywhere
        // else in this class.
        burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public AdminZoomClassTeacherListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own context. Later uses, such
        // as the SQLite session opened in onBindViewHolder, run against this one.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's XML layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_admin_zoom_class_tt_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A new UserDataSQLite is opened on every bind, so the session fields hold the values
        // stored when a row was last bound. holder and position are not read here.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

    }


    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inside ViewHolder, the fields timefrom, timeto and subject shadow the adapter's String
         * fields of the same names. In this class's code they refer to these TextViews.
         */
        TextView tv_classf, tv_subjectf, tv_teacherf, tv_teacher_more, tv_teacher_more_pic,tv_meeting_password,tv_meeting_id,tv_hosted_by,timefrom,timeto,sendhomeworkbtn,classname,subject;
        ImageView ic_profile, ic_profile2, cb_schedule, ic_menu,img_share,img_copy,img_sms,img_email,img_call,img_whatsapp,img_push;
        RelativeLayout rel_schedule_meeting, rel_instant_meeting, rel_bulk_meeting, rel_right,layoutIdPassword,layoutIdPasswordLabel,layout_bottom_line;
        LinearLayout layout_bottom_menu;

        public ViewHolder(View view) {
            super(view);

            tv_classf = (TextView) view.findViewById(R.id.tv_classf);
            tv_subjectf = (TextView) view.findViewById(R.id.tv_subjectf);
            tv_teacherf = (TextView) view.findViewById(R.id.tv_teacherf);
            tv_teacher_more = (TextView) view.findViewById(R.id.tv_teacher_more);
            tv_teacher_more_pic = (TextView) view.findViewById(R.id.tv_teacher_more_pic);
            ic_profile = (ImageView) view.findViewById(R.id.ic_profile);
            ic_profile2 = (ImageView) view.findViewById(R.id.ic_profile2);
            cb_schedule = (ImageView) view.findViewById(R.id.cb_schedule);
            ic_menu = (ImageView) view.findViewById(R.id.ic_menu);
            tv_meeting_password = (TextView) view.findViewById(R.id.tv_meeting_password);
            tv_meeting_id = (TextView) view.findViewById(R.id.tv_meeting_id);
            rel_schedule_meeting = (RelativeLayout) view.findViewById(R.id.rel_schedule_meeting);
            rel_instant_meeting = (RelativeLayout) view.findViewById(R.id.rel_instant_meeting);
            rel_bulk_meeting = (RelativeLayout) view.findViewById(R.id.rel_bulk_meeting);
            rel_right = (RelativeLayout) view.findViewById(R.id.rel_right);
            layoutIdPassword = (RelativeLayout) view.findViewById(R.id.layoutIdPassword);
            layoutIdPasswordLabel = (RelativeLayout) view.findViewById(R.id.layoutIdPasswordLabel);
            layout_bottom_menu = (LinearLayout) view.findViewById(R.id.layout_bottom_menu);
            layout_bottom_line = (RelativeLayout) view.findViewById(R.id.layout_bottom_line);
            tv_hosted_by = (TextView) view.findViewById(R.id.tv_hosted_by);
            // These two TextViews come from tv_time_from and tv_time_to in the row layout, not
            // from the adapter's time strings.
            timefrom=(TextView)view.findViewById(R.id.tv_time_from) ;
            timeto=(TextView)view.findViewById(R.id.tv_time_to) ;
            sendhomeworkbtn=(TextView)view.findViewById(R.id.send_homework_btn) ;
            tv_hosted_by=(TextView)view.findViewById(R.id.tv_hosted_by) ;
            classname=(TextView)view.findViewById(R.id.tv_total_lecs_view) ;
            subject=(TextView)view.findViewById(R.id.subject) ;
            img_share=(ImageView) view.findViewById(R.id.img_share) ;
            img_copy=(ImageView) view.findViewById(R.id.img_copy) ;
            img_sms=(ImageView) view.findViewById(R.id.img_sms) ;
            img_email=(ImageView) view.findViewById(R.id.img_email) ;
            img_call=(ImageView) view.findViewById(R.id.img_call) ;
            img_whatsapp=(ImageView) view.findViewById(R.id.img_whatsapp) ;

        }

    }


}
