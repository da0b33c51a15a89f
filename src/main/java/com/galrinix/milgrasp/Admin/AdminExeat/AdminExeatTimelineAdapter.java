/*
 * Binds exeat records into timeline rows, inflating exeat_timeline_single_row for each item; every
 * row shows a reporting date line and an exeat card. The user string passed to the constructor
 * decides whether the companion lines appear: only for "student", in any letter case, are the
 * reporting-with and exeat-with texts filled in. The list is kept by reference, so its owner must
 * notify the adapter after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminExeatTimelineAdapter extends RecyclerView.Adapter<AdminExeatTimelineAdapter.ViewHolder> {

    Context context;
    private List<AdminExeatData> adminExeatDataList;
    /**
     * Compared with "student" on every bind, so it must not be null.
     */
    String user;
    public TimelineView mTimelineView;

    public AdminExeatTimelineAdapter(Context context, List<AdminExeatData> adminExeatDataList, String user){
        this.context = context;
        this.adminExeatDataList = adminExeatDataList;
        this.user = user;
    }

    /**
     * Looks up each row's views once when it is inflated, so binding only sets text and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TimelineView mTimelineView;

        TextView tv_reporting_date;
        TextView tv_reporting_with;
        TextView tv_exeat_date;
        TextView tv_exeat_with;

        CardView card_exeat;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = (TimelineView) itemView.findViewById(R.id.timeline);

            tv_reporting_date = (TextView) itemView.findViewById(R.id.tv_reporting_date);
            tv_reporting_with = (TextView) itemView.findViewById(R.id.tv_reporting_with);
            tv_exeat_date = (TextView) itemView.findViewById(R.id.tv_exeat_date);
            tv_exeat_with = (TextView) itemView.findViewById(R.id.tv_exeat_with);

            card_exeat = (CardView) itemView.findViewById(R.id.card_exeat);



            // This adapter does not override getItemViewType, so the viewType passed in is
            // RecyclerView's default 0 and every row gets the same line setup.
            mTimelineView.initLine(viewType);
        }
    }

    @Override
    public AdminExeatTimelineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.exeat_timeline_single_row, parent, false);
        return new AdminExeatTimelineAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(AdminExeatTimelineAdapter.ViewHolder holder, int position) {

        // Reporting date and time are shown for every user type.
        String reportingDate = CommonValidation.setString(adminExeatDataList.get(position).getReportingDate());
        String reportingTime = CommonValidation.setString(adminExeatDataList.get(position).getReportingTime());
        if (user.equalsIgnoreCase("student")){
            String reportingName = CommonValidation.setString(adminExeatDataList.get(position).getReportingName());
            String reportRelation = CommonValidation.setString(adminExeatDataList.get(position).getReportRelation());
            String exeatName = CommonValidation.setString(adminExeatDataList.get(position).getExeatName());
            String exeatRelation = CommonValidation.setString(adminExeatDataList.get(position).getExeatRelation());

            // Holders are reused, so each branch sets visibility both ways; leaving out the
            // VISIBLE case would keep a line hidden from a row bound earlier.
            if(reportingName == null || reportingName.equalsIgnoreCase("N/A")){
                holder.tv_reporting_with.setVisibility(View.GONE);
            } else{
                holder.tv_reporting_with.setVisibility(View.VISIBLE);
                // For example, name X with relation Y renders as "Reporting With : X (Y )".
                holder.tv_reporting_with.setText("Reporting With : "+reportingName+" ("+reportRelation+" )");
            }

            // Unlike the reporting check, this one also hides the line when the name is the text
            // "null".
            if (exeatName == null || exeatName.equalsIgnoreCase("N/A") || exeatName.equalsIgnoreCase("null")){
                holder.tv_exeat_with.setVisibility(View.GONE);
            } else {
                holder.tv_exeat_with.setVisibility(View.VISIBLE);
                holder.tv_exeat_with.setText("Exeat With : "+exeatName+" ("+exeatRelation+" )");
            }
        } else {
            // For non-student users both companion lines are hidden, whatever the data holds.
            holder.tv_reporting_with.setVisibility(View.GONE);
            holder.tv_exeat_with.setVisibility(View.GONE);
        }

        String exeatDate = CommonValidation.setString(adminExeatDataList.get(position).getExeatDate());
        String exeatTime = CommonValidation.setString(adminExeatDataList.get(position).getExeatTime());

        // The card is hidden for "N/A" or "null" in any case and shown otherwise.
        if (exeatDate.equalsIgnoreCase("N/A") || exeatDate == null || exeatDate.equalsIgnoreCase("null")){
            holder.card_exeat.setVisibility(View.GONE);

        } else {
            holder.card_exeat.setVisibility(View.VISIBLE);
        }

        // Date and time are joined by one space, and the exeat text is set even when its card is
        // hidden.
        holder.tv_reporting_date.setText(reportingDate+" "+reportingTime);
        holder.tv_exeat_date.setText(exeatDate+" "+exeatTime);
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size, so rows added by the owner show up once it notifies the
        // adapter.
        return adminExeatDataList.size();
    }
}
