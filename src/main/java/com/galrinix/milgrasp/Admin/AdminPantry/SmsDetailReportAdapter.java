/*
 * Shows SMS report entries in a RecyclerView, with one row per SmsReportData in detailList. Each
 * row shows the name, receiver, mobile, message, status and date. Every value passes through
 * CommonValidation.setString before it is displayed. A status that reads "null" in any letter case
 * is shown as "N/A". The row count is the size of detailList, and the list is held by reference as
 * passed to the constructor.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSendSMS.SmsReportData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class SmsDetailReportAdapter extends RecyclerView.Adapter<SmsDetailReportAdapter.ViewHolder> {
    RecyclerView recycler_view_sms_details;
    private Context context;

    String branch,burl,name, barcode,usertype,academicyear,username;
    ProgressDialog progressDialog;
    private List<SmsReportData> detailList;
    private List<SmsReportData> dataList;

    /**
     * Only context and detailList are set, and binding reads from detailList alone.
     */
    public SmsDetailReportAdapter(Context context, List<SmsReportData> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public SmsDetailReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it, because RecyclerView adds the view to
        // the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_report_detail_single_row, parent, false);
        return new SmsDetailReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmsDetailReportAdapter.ViewHolder holder, final int position) {
        // Each field of the entry at this position goes through CommonValidation.setString before
        // it reaches a TextView.
        String getName = CommonValidation.setString(detailList.get(position).getName());
        String getReceiver = CommonValidation.setString(detailList.get(position).getReceiver());
        String getMobile = CommonValidation.setString(detailList.get(position).getMobile());
        String getMessage = CommonValidation.setString(detailList.get(position).getMessage());
        String getStatus = CommonValidation.setString(detailList.get(position).getStatus());
        String getDate = CommonValidation.setString(detailList.get(position).getDate());

        holder.tv_name.setText(getName);
        holder.tv_receiver.setText(getReceiver);
        holder.tv_mobile.setText(getMobile);
        holder.tv_message.setText(getMessage);

        // The comparison ignores case, so "null", "NULL" and "Null" all show as "N/A". Any other
        // value, including an empty string, is shown as it is.
        if(getStatus.equalsIgnoreCase("null")){
            holder.tv_status.setText("N/A");
        }else {
            holder.tv_status.setText(getStatus);
        }
        // The date text is displayed exactly as setString returned it, with no formatting applied
        // here.
        holder.tv_date.setText(getDate);


    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_desg_user, layout_class_student;

        TextView tv_name, tv_status, tv_mobile, tv_receiver, tv_message, tv_date;

        /**
         * The six TextViews are looked up once per holder, so binding a recycled row does not
         * search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tv_receiver = (TextView) itemView.findViewById(R.id.tv_receiver);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

        }
    }
}
