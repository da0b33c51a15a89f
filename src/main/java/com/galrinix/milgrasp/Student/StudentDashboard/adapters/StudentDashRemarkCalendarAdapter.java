/*
 * Shows the dashboard's remark/calendar entries as rows of poster picture, name, date and note.
 * Tapping a row sends that entry's fields to StudentCalendarDetailedView for a result. The
 * constructor reads the session's branch, user type, academic year, username and department once.
 * The base URL passed in is forwarded to the detail screen.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarData;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendarDetailedView;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class StudentDashRemarkCalendarAdapter extends RecyclerView.Adapter<StudentDashRemarkCalendarAdapter.ViewHolder> {

    private List<StudentCalendarData> studentCalendarDataList;
    Context context;
    /**
     * Base URL handed through unchanged to the detail screen as the "burl" extra.
     */
    String burl;
    RandomColors randomColors = new RandomColors();
    UserDataSQLite userDataSQLite;
    String branch, usertype, academicyear, username, department;

    /**
     * The list is kept by reference, so later changes to it show up only after the adapter is
     * notified.
     */
    public StudentDashRemarkCalendarAdapter(Context context, List<StudentCalendarData> studentCalendarDataList, String burl) {
        this.studentCalendarDataList = studentCalendarDataList;
        this.context = context;
        this.burl = burl;
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, and the image loader and profile
        // dialog use this one.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_remarkcalendar_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The description field shows the entry's user type; the note goes into the title field.
        holder.tv_description.setText(studentCalendarDataList.get(position).getUsertype());
        holder.tv_date.setText(studentCalendarDataList.get(position).getDatetime());
        holder.calender_title.setText(studentCalendarDataList.get(position).getNote());
        holder.tv_user.setText(studentCalendarDataList.get(position).getName());

        final String actualimg = studentCalendarDataList.get(position).getPic();
        // An empty or null remark type is sent to the detail screen as "1".
        final String remarkTypeValue = TextUtils.isEmpty(studentCalendarDataList.get(position).getRemarktype()) ? "1" : studentCalendarDataList.get(position).getRemarktype();

        // Loads the picture at 70 by 70, passing CommonPicasso.user to the shared image helper.
        CommonPicasso.showImageWithPicasso(context, holder.imageView, actualimg, 70, 70, CommonPicasso.user);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, actualimg);
            }
        });

        final String remarktype = remarkTypeValue;
        // Reads the list at the position captured at bind time. The view's context must be an
        // Activity for startActivityForResult, which uses request code 19 so the caller can
        // recognise the result.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, StudentCalendarDetailedView.class);
                intent.putExtra("stu", studentCalendarDataList.get(position).getStudent());
                intent.putExtra("cla", studentCalendarDataList.get(position).getClass_());
                intent.putExtra("use", studentCalendarDataList.get(position).getName());
                intent.putExtra("uty", studentCalendarDataList.get(position).getUsertype());
                intent.putExtra("sfu", studentCalendarDataList.get(position).getUser());
                intent.putExtra("dat", studentCalendarDataList.get(position).getDatetime());
                intent.putExtra("not", studentCalendarDataList.get(position).getNote());
                intent.putExtra("spi", studentCalendarDataList.get(position).getPic());
                intent.putExtra("idd", studentCalendarDataList.get(position).getId());
                intent.putExtra("remarktype", remarktype);
                intent.putExtra("burl", burl);
                ((Activity) context).startActivityForResult(intent, 19);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return studentCalendarDataList.size();
    }

    /**
     * Looks up only the views listed in its constructor; the other fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_user;
        private TextView tv_posted_by;
        private TextView tv_description;
        ImageView imageView;
        private TextView tv_posted_by_usertype;
        private TextView tv_date;
        private TextView calender_title;

        private RelativeLayout subject_bg;

        RelativeLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_posted_by = itemView.findViewById(R.id.tv_posted_by);
            tv_description = itemView.findViewById(R.id.tv_description);
            imageView = itemView.findViewById(R.id.imageView);
            tv_date = itemView.findViewById(R.id.tv_date);
            calender_title = itemView.findViewById(R.id.calender_title);

            ll = (RelativeLayout) itemView.findViewById(R.id.ll);
        }
    }
}
