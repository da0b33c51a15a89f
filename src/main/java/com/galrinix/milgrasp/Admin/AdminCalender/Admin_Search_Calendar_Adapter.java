/*
 * Displays calendar remark records in a RecyclerView. The constructor reads the session's branch,
 * user type, academic year, username and department once from UserDataSQLite. onCreateViewHolder
 * inflates a row and its ViewHolder caches the child views. onBindViewHolder then fills those
 * views from the record at the given position. Each row's background is green or red depending on
 * whether remarktype is "1", and the share and three-dot icons are hidden on every bind.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Admin_Search_Calendar_Adapter extends RecyclerView.Adapter<Admin_Search_Calendar_Adapter.ViewHolder> {

    RandomColors randomColors = new RandomColors();
    private List<AdminCalenderData> adminCalenderDataList;
    Context context;

    String usertype;
    String academicyear;
    String branch, username, department;


    UserDataSQLite userDataSQLite;


    String permissionedit;
    String permissiondelete;
    String burl;

    /**
     * thumbnailPath is kept in burl, and the list is held by reference. Changes to that list take
     * effect only after a notify call on the adapter.
     */
    public Admin_Search_Calendar_Adapter(Context context, List<AdminCalenderData> adminCalenderDataList, String thumbnailPath) {
        this.adminCalenderDataList = adminCalenderDataList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = thumbnailPath;


        // Session values are read only here, so a later change to the stored session is not seen
        // by an adapter that already exists.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();

        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Replaces the constructor's context with the RecyclerView's own context, which later
        // color lookups in bind use.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_calender_single_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // usertype must not be null here, since equals is called on it; the student and parent
        // branches hide the menu icon.
        if (usertype.equals("Student")) {
            holder.three_dot_calender.setVisibility(View.GONE);
        } else if (usertype.equals("Parent")) {
            holder.three_dot_calender.setVisibility(View.GONE);
        }

        String remarktype = CommonValidation.getNonNullStringNA(adminCalenderDataList.get(position).getRemarktype());
        // A null or empty isparant becomes "N/A", which falls to the INVISIBLE branch below.
        String tv_isparent = TextUtils.isEmpty(adminCalenderDataList.get(position).getIsparant()) ? "N/A" : adminCalenderDataList.get(position).getIsparant();

        holder.tv_description.setText(adminCalenderDataList.get(position).getClass_());
        holder.tv_date.setText(adminCalenderDataList.get(position).getDatetime());
        holder.calender_title.setText(adminCalenderDataList.get(position).getNote());
        // String concatenation prints the word null for a missing first or last name, for example
        // "null Smith".
        holder.tv_user.setText((adminCalenderDataList.get(position).getFirstname()) + " " + adminCalenderDataList.get(position).getLastname());
        holder.sentby.setText(adminCalenderDataList.get(position).getName());
        holder.sentby.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        // Declared final, so each branch below must assign it exactly once.
        final int singelColor;
        // The remark icon stays hidden; the branches only swap its image and pick the row color.
        holder.ic_remarktype.setVisibility(View.GONE);
        // For example, "1" gives thumb_up with colorPrimaryg, while "0" or "N/A" gives thumb_down
        // with colorPrimaryr.
        if (remarktype.equals("1")) {
            holder.ic_remarktype.setImageResource(R.drawable.thumb_up);
            singelColor = ContextCompat.getColor(context, (R.color.colorPrimaryg));
        } else {
            holder.ic_remarktype.setImageResource(R.drawable.thumb_down);
            singelColor = ContextCompat.getColor(context, (R.color.colorPrimaryr));
        }
        if (tv_isparent.equals("1")) {
            holder.ic_isparent.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift between parent
            // and non-parent entries.
            holder.ic_isparent.setVisibility(View.INVISIBLE);
        }

        String imgeUrl = adminCalenderDataList.get(position).getSPic();

        holder.ll.setBackgroundColor(singelColor);

        // Loads the record's picture into the row's ImageView at 70 by 70.
        CommonPicasso.showImageWithPicasso(context, holder.imageView, imgeUrl, 70, 70, CommonPicasso.user);

        // Hidden on every bind for all user types, so a recycled row never shows these icons.
        holder.share_calender.setVisibility(View.GONE);
        holder.three_dot_calender.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since size() is called on it
        // directly.
        return adminCalenderDataList.size();
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder can set views without
     * calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout subject_bg;
        ImageView three_dot_calender, share_calender;
        private TextView tv_user, tv_posted_by, tv_description, tv_posted_by_usertype, tv_date, calender_title;
        ImageView imageView;
        private TextView sentby;
        RelativeLayout ll;
        ImageView ic_remarktype, ic_isparent;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_posted_by = itemView.findViewById(R.id.tv_posted_by);
            tv_description = itemView.findViewById(R.id.tv_description);
            three_dot_calender = itemView.findViewById(R.id.three_dot_calender);
            share_calender = itemView.findViewById(R.id.share_calender);
            imageView = itemView.findViewById(R.id.imageView);
            tv_date = itemView.findViewById(R.id.tv_date);
            calender_title = itemView.findViewById(R.id.calender_title);
            sentby = itemView.findViewById(R.id.tv_sentby);
            ic_remarktype = itemView.findViewById(R.id.ic_remarktype);
            ic_isparent = itemView.findViewById(R.id.ic_isparent);
            ll = itemView.findViewById(R.id.ll);
        }
    }
}
