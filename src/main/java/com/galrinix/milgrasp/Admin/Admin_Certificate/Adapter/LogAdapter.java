/*
 * Shows a list of certificate log entries as a vertical timeline in a RecyclerView. Each row is
 * inflated from status_log_single_row, and its views are looked up once in MyViewHolder.
 * onBindViewHolder then fills in the activity text, the reformatted timestamp and the user for
 * each row. It also sets the marker, giving the entry at position 0 a different look from the
 * rest. The adapter reads from the list it was given, so the item count and contents follow that
 * list.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.MyViewHolder> {

    Context context;
    private List<Certificate_model.LogsModel> studentStatusLogModelList;
    public TimelineView mTimelineView;

    /**
     * Holds the row's views so binding does not repeat findViewById; the viewType passed in is
     * used to set up the timeline line drawing.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TimelineView mTimelineView;
        TextView tv_status, tv_added_date,tv_remark,tv_submitted_by;

        public MyViewHolder(View view, int viewType) {
            super(view);
            mTimelineView = (TimelineView) view.findViewById(R.id.timeline);
            tv_submitted_by = (TextView) view.findViewById(R.id.tv_submitted_by);
            tv_added_date = (TextView) view.findViewById(R.id.tv_added_date);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            // The remark view is hidden in every row, and binding never sets it or shows it again.
            tv_remark.setVisibility(View.GONE);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            mTimelineView.initLine(viewType);
        }
    }

    public LogAdapter(Context context, List<Certificate_model.LogsModel> studentStatusLogModelList) {
        this.context = context;
        this.studentStatusLogModelList = studentStatusLogModelList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.status_log_single_row, parent, false);

        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Activity text and user are passed with "NA" as the custom fallback text.
        holder.tv_status.setText(CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getActivity_text(), "NA"));
        // The raw timestamp is reformatted first; if it cannot be parsed, it is shown as received.
        holder.tv_added_date.setText(changedateformat(studentStatusLogModelList.get(position).getDatetime()));
        holder.tv_submitted_by.setText(CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getUser(), "NA"));

        // The newest entry gets the active marker, all older ones the inactive marker
        if (position == 0) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.success));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.red));
        }

    }

    @SuppressLint("SimpleDateFormat")
    String changedateformat(String strDate) {
        try {
            SimpleDateFormat formatter =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = formatter.parse(strDate);
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm aa");
            strDate = sdf.format(date);
        } catch (Exception ignored) {
        }


        return strDate;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size() is called on it directly.
        return studentStatusLogModelList.size();
    }
}
