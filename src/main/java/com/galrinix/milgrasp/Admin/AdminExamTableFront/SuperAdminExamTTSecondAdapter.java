/*
 * Lists the sessions of one exam timetable, one row each, with date, time range, day and subject.
 * The ViewHolder finds the four text views once, and onBindViewHolder copies the matching fields
 * of the item at that position into them.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class SuperAdminExamTTSecondAdapter extends RecyclerView.Adapter<SuperAdminExamTTSecondAdapter.ViewHolder> {

    /**
     * Held by reference as passed in and read directly for each bind and for the item count, so it
     * must not be null.
     */
    List<SuperAdminExamTTSecondData> superAdminExamTTSecondDataList;
    private Context context;

    public SuperAdminExamTTSecondAdapter(List<SuperAdminExamTTSecondData> superAdminExamTTSecondDataList, Context context) {
        this.superAdminExamTTSecondDataList = superAdminExamTTSecondDataList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_admin_examtt_second_single_view, parent, false);

        SuperAdminExamTTSecondAdapter.ViewHolder viewHolder = new SuperAdminExamTTSecondAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override

    public void onBindViewHolder(final SuperAdminExamTTSecondAdapter.ViewHolder Viewholder, final int position) {
        final SuperAdminExamTTSecondData superfrontdata = superAdminExamTTSecondDataList.get(position);
        String date = superfrontdata.getDate();
        String fromtime = superfrontdata.getFromtime();
        String totime = superfrontdata.getTotime();
        String day = superfrontdata.getDay();
        String subject = superfrontdata.getSubject();
        Viewholder.tv_date.setText(date);
        // Adding a char to a String concatenates, so "10:00", '-' and "12:00" give "10:00-12:00".
        // A null time prints as "null".
        Viewholder.tv_time.setText(fromtime+'-'+totime);
        Viewholder.tv_day.setText(day);
        Viewholder.tv_subject.setText(subject);
    }

    @Override

    public int getItemCount() {

        // The row count is simply the list size.
        return superAdminExamTTSecondDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_subject;
        public TextView tv_day;
        public TextView tv_time;
        public TextView tv_date;

        public LinearLayout hori;

        public ViewHolder(View itemView) {

            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

    }
}
