/*
 * Binds one exam timetable entry to each row, taking each SuperAdminExamTTdetaildata item from the
 * list passed in and showing its subject, day, date and a from-to time range. onCreateViewHolder
 * inflates super_admin_examtt_second_single_view and caches its views in a ViewHolder, and
 * onBindViewHolder fills them by position. The adapter keeps the caller's list reference, so
 * getItemCount and binding follow that list's current size and contents.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class SuperAdminExamTTSecondAdapter extends RecyclerView.Adapter<SuperAdminExamTTSecondAdapter.ViewHolder>{

    private Context context;
    /**
     * Kept as given by the constructor, not copied; the row count and row contents follow this
     * list.
     */
    List<SuperAdminExamTTdetaildata> superAdminExamTTSecondDataList;

    public SuperAdminExamTTSecondAdapter(List<SuperAdminExamTTdetaildata> superAdminExamTTSecondDataList, Context context) {
        this.superAdminExamTTSecondDataList = superAdminExamTTSecondDataList;
        this.context = context;

    }
    /**
     * Looks up each row's views once, so binding does not repeat findViewById; layout is the row
     * container whose background is tinted.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_subject,tv_day,tv_time,tv_date;
        public LinearLayout layout;

        public ViewHolder(View v) {
            super(v);
            tv_subject=(TextView) v.findViewById(R.id.tv_subject);
            tv_day=(TextView) v.findViewById(R.id.tv_day);
            tv_time=(TextView) v.findViewById(R.id.tv_time);
            tv_date=(TextView) v.findViewById(R.id.tv_date);
            layout=(LinearLayout) v.findViewById(R.id.layout);

        }
    }
    @Override
    public SuperAdminExamTTSecondAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_admin_examtt_second_single_view, parent, false);
        SuperAdminExamTTSecondAdapter.ViewHolder vh = new SuperAdminExamTTSecondAdapter.ViewHolder(v);
        return vh;
    }
    @Override
    public void onBindViewHolder(final SuperAdminExamTTSecondAdapter.ViewHolder holder, final int position) {
        String examname= superAdminExamTTSecondDataList.get(position).getExamname();
        if(examname.equals("I Unit Test")){

        }
      else   if(examname.equals("II Unit Test")){

        }
        // Fetches the item for this position; the lines below only read its getters and write
        // text.
        SuperAdminExamTTdetaildata superAdminExamTTdetaildata=superAdminExamTTSecondDataList.get(position);
        final   String date=superAdminExamTTdetaildata.getDate();
        final   String fromtime=superAdminExamTTdetaildata.getFromtime();
        final   String totime=superAdminExamTTdetaildata.getTotime();
        final   String day=superAdminExamTTdetaildata.getDay();
        final   String subject=superAdminExamTTdetaildata.getSubject();
        // Even positions (0, 2, 4...) get the grey3 background; position 1 passes the second test
        // (1 % 7 == 1) and is set to white.
        if (position % 2 == 0) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey3));
        } else if (position % 7 == 1) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.tv_date.setText(date);
        // Joins the two times with " - ", so a from time of "09:00" and a to time of "11:00"
        // display as "09:00 - 11:00".
        holder.tv_time.setText(fromtime+" - "+totime);
       holder.tv_day.setText(day);
        holder.tv_subject.setText(subject);

    }
    @Override
    public int getItemCount() {
        return superAdminExamTTSecondDataList.size();
    }
}
