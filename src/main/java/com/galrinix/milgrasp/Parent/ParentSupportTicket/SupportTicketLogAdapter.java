/*
 * Binds a list of support-ticket log entries to status_log_single_row rows, drawing each one as a
 * timeline entry. The first row gets the active marker in the success color, and every other row
 * gets the inactive marker in red. Each text value falls back to an empty string when it is null.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class SupportTicketLogAdapter extends RecyclerView.Adapter<SupportTicketLogAdapter.ViewHolder> {

    Context context;

    /**
     * Kept as the caller's list object; getItemCount reads its size directly.
     */
    private List<SupportTicketLogData> supportTicketLogDataList;
    public TimelineView mTimelineView;

    public SupportTicketLogAdapter(Context context, List<SupportTicketLogData> supportTicketLogDataList) {
        this.context = context;
        this.supportTicketLogDataList = supportTicketLogDataList;
    }

    @Override
    public SupportTicketLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.status_log_single_row, parent, false);

        // The viewType is passed on so the holder can set up its timeline line; this adapter does
        // not override getItemViewType, so RecyclerView's default of 0 is used.
        return new SupportTicketLogAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(SupportTicketLogAdapter.ViewHolder holder, int position) {

        // A null field becomes "", so the composed label below never shows the word null.
        String activity = CommonValidation.getNonNullStringCustom( supportTicketLogDataList.get(position).getActivity(),"" );
        String platform = CommonValidation.getNonNullStringCustom( supportTicketLogDataList.get(position).getPlatform(),"" );
        String user = CommonValidation.getNonNullStringCustom( supportTicketLogDataList.get(position).getUser(),"" );
        String message = CommonValidation.getNonNullStringCustom( supportTicketLogDataList.get(position).getMessage(),"" );

        holder.tv_status.setText(CommonValidation.getNonNullStringCustom(activity,""));
        holder.tv_added_date.setText(CommonValidation.getNonNullStringCustom(supportTicketLogDataList.get(position).getDatetime(),""));
        // With user "A" and platform "Web", this reads "Submitted by : A From Web".
        holder.tv_submitted_by.setText("Submitted by : "+user+" From "+platform);
        holder.tv_remark.setText(message);


        // Only position 0 gets the active marker; every later entry is drawn as inactive.
        if (position == 0) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.success));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.red));

        }

    }


    @Override
    public int getItemCount() {
        return supportTicketLogDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_added_date,tv_status,tv_remark,tv_submitted_by,tv_type;
        TimelineView mTimelineView;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            mTimelineView = (TimelineView) itemView.findViewById(R.id.timeline);
            tv_added_date = itemView.findViewById(R.id.tv_added_date);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_submitted_by = itemView.findViewById(R.id.tv_submitted_by);
            tv_type = itemView.findViewById(R.id.tv_type);

            // Must run after the timeline view is found, because it prepares the line for the
            // given view type.
            mTimelineView.initLine(viewType);
        }
    }

}
