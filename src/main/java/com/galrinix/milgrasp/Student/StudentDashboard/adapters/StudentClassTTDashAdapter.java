/*
 * Binds class timetable entries for the student dashboard into RecyclerView rows, one
 * StudentClassTTData per row. Each new holder reloads the session fields from UserDataSQLite and
 * replaces burl with the value from CommonSubdomain. Binding builds one of two row kinds. A break
 * row shows the subject and a computed duration, with both pictures hidden. A lecture row shows up
 * to two teacher pictures, a shortened teacher list and the start time. Tapping a row opens the
 * DashCommon "more" dialog for that entry.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentDashboard.DashCommon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentClassTTDashAdapter extends RecyclerView.Adapter<StudentClassTTDashAdapter.ProductViewHolder> {

    CommonSpinner commonSpinner;
    /**
     * These session values are set in onCreateViewHolder, so they stay unset until the first
     * holder is created.
     */
    String burl, username, usertype, branch, status, statusnew, comp_id, barcode, academicyear;
    String actualImg1, actualImg2;
    private List<String> picsList = new ArrayList<>();
    ProgressDialog progressDialog;
    private final Context context;
    private final List<StudentClassTTData> dataList;


    public StudentClassTTDashAdapter(Context context, List<StudentClassTTData> dataList, String burl) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * A new UserDataSQLite is read on every holder creation, so the shared fields hold the session
     * as stored when the latest holder was made.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserDataSQLite db = new UserDataSQLite(context);
        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        View view = LayoutInflater.from(context).inflate(R.layout.student_classtt_dash_single_view, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position1) {
        // Each bind replaces the row's click listener, so a recycled row always opens the dialog
        // for the entry it now shows.
        final StudentClassTTData data = dataList.get(position1);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DashCommon(context).showMoreDialog(CommonFeature.classtt, data, 0);
            }
        });
        String isbreak = data.getIsbreakorroom();
        // Any isbreakorroom value containing "Yes" counts as a break; the match is case-sensitive.
        if (isbreak.contains("Yes")) {
            String time = data.getTime();
            String breaktimeduration = "Break";
            // Time is read as "from To to". With "10:30 To 10:45", fromTime is the text before "
            // To" ("10:30") and toTime the text after the first "o " ("10:45"). Their difference
            // from CommonDate then replaces the default label "Break".
            if (!CommonValidation.isNull(time)) {
                String toTime = CommonValidation.getNonNullStringNA(time.substring(time.indexOf("o ") + 2));
                String fromTime = CommonValidation.getNonNullStringNA(time.substring(0, time.indexOf(" To")));
                breaktimeduration = CommonValidation.getNonNullStringNA(CommonDate.getTimeDifference(fromTime, toTime));
            }
            String subject = data.getSubject();
            holder.tv_teacher_name.setText(breaktimeduration);
            // The start time is cleared and both pictures hidden because this holder may have
            // shown a lecture row before.
            holder.tv_starting_time.setText("");
            holder.tv_lecture_name.setText(subject);
            holder.ic_profile.setVisibility(View.GONE);
            holder.ic_profile2.setVisibility(View.GONE);
        } else {
            String time = CommonValidation.getNonNullStringNA(data.getTime());
            String subject = CommonValidation.getNonNullStringNA(data.getSubject());
            String name = CommonValidation.getNonNullStringNA(data.getName());
            String pic = CommonValidation.getNonNullStringNA(data.getPic());


            // Pictures are split on commas with any surrounding whitespace. The first goes to
            // ic_profile, and ic_profile2 is shown only when a second entry exists; entries after
            // the second are not displayed.
            if (pic.contains(",")) {
                picsList = Arrays.asList(pic.split("\\s*,\\s*"));
                actualImg1 = picsList.get(0);
                CommonPicasso.showImageWithPicasso(context, holder.ic_profile, actualImg1, 80, 80, CommonPicasso.user);
                if (picsList.size() > 1) {
                    actualImg2 = picsList.get(1);
                    holder.ic_profile2.setVisibility(View.VISIBLE);
                    CommonPicasso.showImageWithPicasso(context, holder.ic_profile2, actualImg2, 80, 80, CommonPicasso.user);
                }
            } else {
                // Without a comma, the whole string is used as the single picture, including the
                // "NA" default when it is missing.
                CommonPicasso.showImageWithPicasso(context, holder.ic_profile, pic, 80, 80, CommonPicasso.user);
                holder.ic_profile2.setVisibility(View.GONE);
            }

            holder.tv_lecture_name.setText(subject);
            // Names are split the same way, so "A, B, C" is shown as "A and 2 others".
            List<String> namelist = Arrays.asList(name.split("\\s*,\\s*"));
            if (namelist.size() > 1) {
                holder.tv_teacher_name.setText(namelist.get(0) + " and " + (namelist.size() - 1) + " others");
            } else {
                holder.tv_teacher_name.setText(namelist.get(0));
            }

            // ic_profile is made visible again because a break row bound earlier to this holder
            // hides it.
            holder.ic_profile.setVisibility(View.VISIBLE);
            // The start time is the text before the first space, so "09:00 To 09:40" gives
            // "09:00". A value without a space, such as the default "NA", leaves the start-time
            // text unchanged on this bind.
            if (time.contains(" ")) {
                String startingtime = time.substring(0, time.indexOf(" "));
                holder.tv_starting_time.setText(startingtime);
            }
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tv_lecture_name, tv_teacher_name, tv_starting_time;
        ImageView ic_profile, ic_profile2;
        LinearLayout layout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_lecture_name = itemView.findViewById(R.id.tv_lecture_name);
            tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
            tv_starting_time = itemView.findViewById(R.id.tv_starting_time);
            ic_profile = itemView.findViewById(R.id.ic_profile);
            layout = itemView.findViewById(R.id.layout);
            ic_profile2 = itemView.findViewById(R.id.ic_profile2);
        }
    }
}
