/*
 * Shows status-log entries as a vertical timeline in a RecyclerView, one row per entry with
 * status, date, purpose and who submitted it. The first entry gets an active marker in the success
 * colour and every later entry an inactive red marker. When an entry's purpose contains "Email",
 * its remark is replaced by an underlined "See More" link, and tapping the row opens a dialog that
 * renders the remark as HTML in a WebView with JavaScript turned off.
 */
package com.galrinix.milgrasp.Admin.AdminInterviewManagement;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentStatusLogModel;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminInterviewMgmtStatusLogAdapter  extends RecyclerView.Adapter<AdminInterviewMgmtStatusLogAdapter.ViewHolder> {
    public TimelineView mTimelineView;
    Context context;
    /**
     * Held by reference, not copied, so the caller's later edits to this list show up after a
     * notify call.
     */
    private List<NewStudentStatusLogModel> statusLogModelList;
    public AdminInterviewMgmtStatusLogAdapter(Context context, List<NewStudentStatusLogModel> statusLogModelList) {
        this.context = context;
        this.statusLogModelList = statusLogModelList;
    }
    @Override
    public AdminInterviewMgmtStatusLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_log_single_row, parent, false);
        // getItemViewType is not overridden, so viewType is always 0 here and every row's timeline
        // line is initialised the same way.
        return new AdminInterviewMgmtStatusLogAdapter.ViewHolder(view, viewType);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Kept in final locals so the click listener below can read this row's values after
        // binding has finished.
        final String type = CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getPurpose(), "");
        final String remark = CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getRemark(), "");
        holder.tv_status.setText(CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getStatus(), ""));
        holder.tv_added_date.setText(CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getDatetime(), ""));
        holder.tv_type.setText(CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getPurpose(), ""));
        holder.tv_submitted_by.setText( "Submitted by : "+CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getUsername(), ""));

        // The match is case-sensitive, so "Email sent" matches but "email" does not.
        if (type.contains("Email")) {
            holder.tv_remark.setText("See More");
            holder.tv_remark.setPaintFlags(holder.tv_remark.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.tv_remark.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.tv_remark.setText(CommonValidation.getNonNullStringCustom(statusLogModelList.get(position).getRemark(), ""));
            // Replaces every paint flag, which clears the underline a recycled "See More" row may
            // still carry.
            holder.tv_remark.setPaintFlags(Paint.DITHER_FLAG);
        }

        // Both branches set the marker and its colour, so a recycled holder never keeps the marker
        // of the row it showed before.
        if(position ==0){
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.success));
        }
        else{
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.red));
        }

        // The listener is set on every row, but only Email rows act on a tap; for other purposes
        // it does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type.contains("Email")) {
                    LayoutInflater li = LayoutInflater.from(context);
                    // There is no parent because the dialog supplies the container for this view.
                    View promptsView = li.inflate(R.layout.dialog_webview_layout, null);
                    final WebView webView = (WebView) promptsView.findViewById(R.id.webView);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            // Returning false keeps any link tapped inside the message loading in
                            // this WebView.
                            return false;
                        }
                    });
                    webView.getSettings().setJavaScriptEnabled(false);
                    // The remark is Base64-encoded so loadData reads it exactly as given. getBytes
                    // uses the platform charset, which is UTF-8 on Android and matches the charset
                    // declared below.
                    byte[] data = remark.getBytes();
                    String base64 = Base64.encodeToString(data, Base64.DEFAULT);
                    webView.loadData(base64, "text/html; charset=UTF-8", "base64");

                    AlertDialog.Builder alertbuilder = new AlertDialog.Builder(context);
                    alertbuilder.setView(promptsView);
                    alertbuilder.setPositiveButton("  OK  ",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alertDialog = alertbuilder.create();
                    alertDialog.setTitle("Message");
                    alertDialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return statusLogModelList.size();
    }
    /**
     * Looks up each row's views once, so binding does not have to search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TimelineView mTimelineView;

        TextView tv_added_date;
        TextView tv_status;
        TextView tv_remark;
        TextView tv_submitted_by;
        TextView tv_type;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = (TimelineView) itemView.findViewById(R.id.timeline);

            tv_added_date = (TextView) itemView.findViewById(R.id.tv_added_date);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_submitted_by = (TextView) itemView.findViewById(R.id.tv_submitted_by);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);

            // Must run after the timeline view is found, because it draws the connecting line for
            // this view type.
            mTimelineView.initLine(viewType);
        }
    }
}
