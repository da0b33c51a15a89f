/*
 * Shows a list of log entries as timeline rows, each with the entry's activity text, date-time and
 * username. The class does not override getItemViewType, so RecyclerView passes the default view
 * type 0 to every holder, and that value goes to TimelineView.initLine.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.LogModel;
import com.galrinix.milgrasp.R;

import java.util.List;

class AdminTeachingPlanLogAdapter extends RecyclerView.Adapter<AdminTeachingPlanLogAdapter.LogAdapter> {
    Context context;
    /**
     * Held by reference, so changes made to the caller's list appear after the caller notifies the
     * adapter.
     */
    List<LogModel> data;

    public AdminTeachingPlanLogAdapter(Context context, List<LogModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LogAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teachingplan_log_item, parent, false);
        return new LogAdapter(mView, viewType);
    }

    @Override
    public void onBindViewHolder(LogAdapter holder, int position) {
        LogModel model = data.get(position);
        holder.description.setText(model.getActivity());
        holder.timeStamp.setText(model.getDatetime());
        holder.username.setText(model.getUsername());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class LogAdapter extends RecyclerView.ViewHolder {

        TextView description, timeStamp, username;
        TimelineView timelineView;

        public LogAdapter(View itemView, int viewType) {
            super(itemView);
            description = itemView.findViewById(R.id.tv_status_description);
            timeStamp = itemView.findViewById(R.id.timestamp);
            username = itemView.findViewById(R.id.username);
            timelineView = itemView.findViewById(R.id.timeline);
            // initLine receives the view type from onCreateViewHolder, which is always 0 here.
            timelineView.initLine(viewType);
        }
    }

}
