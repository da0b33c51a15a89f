/*
 * Shows an enquiry's status history as a vertical timeline in a RecyclerView, one
 * NewStudentStatusLogModel per row. onBindViewHolder turns null model fields into empty text. It
 * gives the first row an active marker and every later row an inactive one. Rows whose purpose
 * contains "Email" show an underlined "See More" link instead of the remark. Tapping such a row
 * opens a dialog whose WebView renders the remark as HTML.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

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
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class NewStudentStatusLogAdapter extends RecyclerView.Adapter<NewStudentStatusLogAdapter.ViewHolder> {

    Context context;
    public TimelineView mTimelineView;
    private List<NewStudentStatusLogModel> studentStatusLogModelList;

    public NewStudentStatusLogAdapter(Context context, List<NewStudentStatusLogModel> studentStatusLogModelList) {
        this.context = context;
        this.studentStatusLogModelList = studentStatusLogModelList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TimelineView mTimelineView;
        TextView tv_added_date, tv_status, tv_remark, tv_submitted_by, tv_type;

        /**
         * The adapter does not override getItemViewType, so viewType is 0 for every row handed to
         * initLine.
         */
        public ViewHolder(final View view, int viewType) {
            super(view);
            mTimelineView = view.findViewById(R.id.timeline);
            tv_added_date = view.findViewById(R.id.tv_added_date);
            tv_status = view.findViewById(R.id.tv_status);
            tv_remark = view.findViewById(R.id.tv_remark);
            tv_submitted_by = view.findViewById(R.id.tv_submitted_by);
            tv_type = view.findViewById(R.id.tv_type);

            mTimelineView.initLine(viewType);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.status_log_single_row, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Held as final locals so the click listener created below can still read them after
        // binding ends.
        final String type = CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getPurpose(), "");
        final String remark = CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getRemark(), "");
        holder.tv_status.setText(CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getStatus(), ""));
        holder.tv_added_date.setText(CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getDatetime(), ""));
        holder.tv_type.setText(CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getPurpose(), ""));
        holder.tv_submitted_by.setText("Submitted by : " + CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getUsername(), ""));
        // The match is case-sensitive and on a substring. A purpose of "Email Sent" shows "See
        // More", while "email" shows the remark text.
        if (type.contains("Email")){
            holder.tv_remark.setText("See More");
            // OR-ing keeps the view's existing paint flags and adds the underline.
            holder.tv_remark.setPaintFlags(holder.tv_remark.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.tv_remark.setTextColor(context.getResources().getColor(R.color.blue));
        }else{
            holder.tv_remark.setText(CommonValidation.getNonNullStringCustom(studentStatusLogModelList.get(position).getRemark(), ""));
            // Replacing all flags, not OR-ing, clears an underline left on a recycled holder that
            // last showed an Email row.
            holder.tv_remark.setPaintFlags(Paint.DITHER_FLAG);
        }
        // Position 0 is the first item in the list, and only it gets the active marker and the
        // success colour.
        if (position == 0) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.success));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
            holder.mTimelineView.setMarkerColor(context.getResources().getColor(R.color.red));
        }

        // A new listener replaces the previous one on each bind. For rows without "Email" in the
        // purpose, the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type.contains("Email")){
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated with a null root because the AlertDialog supplies the parent when
                    // setView is applied.
                    View dialogLayout = inflater.inflate(R.layout.dialog_webview_layout, null);
                    WebView wv = dialogLayout.findViewById(R.id.webView);
                    wv.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning false lets the WebView open tapped links itself instead of
                            // passing them to another app.
                            return false;
                        }
                    });
                    wv.getSettings().setJavaScriptEnabled(false);
                    // The remark is Base64-encoded and passed with the "base64" encoding. This
                    // stops characters such as '#' or '%' in the HTML from being read as URL
                    // syntax. For example, a remark of "<b>Hi</b>" renders as bold "Hi".
                    wv.loadData(Base64.encodeToString(remark.getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(dialogLayout);
                    builder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setTitle("Message");
                    alertDialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return studentStatusLogModelList.size();
    }
}
