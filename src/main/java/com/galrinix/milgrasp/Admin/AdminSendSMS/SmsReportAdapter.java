/*
 * Shows SMS delivery-report entries in the row layout and ViewHolder of AdminSendSMSAdapter. It
 * fills that holder's views with report fields instead of sent-message fields.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/** Rows of the SMS delivery report (in the sent SMS rows): receiver, name and mobile, message, date and delivery status. */
public class SmsReportAdapter extends RecyclerView.Adapter<AdminSendSMSAdapter.ViewHolder> {

    private final List<SmsReportData> report;

    /**
     * The context is not kept; inflation uses the parent's context.
     */
    public SmsReportAdapter(Context context, List<SmsReportData> report) {
        this.report = report;
    }

    @Override
    public AdminSendSMSAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdminSendSMSAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_send_sms_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(AdminSendSMSAdapter.ViewHolder holder, int position) {
        SmsReportData sms = report.get(position);
        holder.tv_name.setText(CommonValidation.getNonNullStringNA(sms.getName()));
        // The class line shows the receiver and the mobile number separated by two spaces. Either
        // part becomes empty when null, not "N/A".
        holder.tv_class.setText(CommonValidation.getNonNullStringEmpty(sms.getReceiver()) + "  " + CommonValidation.getNonNullStringEmpty(sms.getMobile()));
        holder.tv_message.setText(CommonValidation.getNonNullStringNA(sms.getMessage()));
        holder.tv_date.setText(CommonValidation.getNonNullStringNA(sms.getDate()));
        // The delivery status goes into the type view; a null status leaves it blank.
        holder.tv_type.setText(CommonValidation.getNonNullStringEmpty(sms.getStatus()));
        // The share icon is hidden on every bind because a report row offers no share action.
        holder.ic_share.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return report.size();
    }
}
