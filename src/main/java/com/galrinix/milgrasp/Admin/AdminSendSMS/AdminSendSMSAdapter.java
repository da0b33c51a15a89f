/*
 * Binds each AdminSendSMSData of the list it was given to one inflated row, and wires the row's
 * share icon to a text/plain chooser.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Rows of the sent SMS lists: to whom (name, class or designation, mobile), the message, its time
 * and type; a row's share sends the message with the school's address (burl).
 */
public class AdminSendSMSAdapter extends RecyclerView.Adapter<AdminSendSMSAdapter.ViewHolder> {

    private final Context context;
    private final List<AdminSendSMSData> smsList;
    private final String burl;

    public AdminSendSMSAdapter(Context context, List<AdminSendSMSData> smsList, String burl) {
        this.context = context;
        // Kept by reference, not copied, so a caller that changes the list must call the adapter's
        // notify methods afterwards.
        this.smsList = smsList;
        this.burl = burl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_send_sms_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdminSendSMSData sms = smsList.get(position);
        holder.tv_name.setText(CommonValidation.getNonNullStringNA(sms.getName()));
        // Class or designation goes through getNonNullStringNA, while the mobile appended after
        // two spaces goes through getNonNullStringEmpty, as does type, so a missing value shows
        // differently in these fields.
        holder.tv_class.setText(CommonValidation.getNonNullStringNA(sms.getClassordesg()) + "  " + CommonValidation.getNonNullStringEmpty(sms.getMobile()));
        holder.tv_message.setText(CommonValidation.getNonNullStringNA(sms.getMessage()));
        holder.tv_date.setText(CommonValidation.getNonNullStringNA(sms.getDatetime()));
        holder.tv_type.setText(CommonValidation.getNonNullStringEmpty(sms.getType()));
        // The listener captures the sms bound at this position; rebinding a recycled holder
        // replaces the listener, so a row never shares an older row's message.
        holder.ic_share.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, sms.getMessage() + "\n\nFor more click here to visit " + burl);
            // createChooser shows the system picker every time instead of a remembered default
            // app.
            context.startActivity(Intent.createChooser(share, "Share via"));
        });
    }

    @Override
    public int getItemCount() {
        return smsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_name, tv_class, tv_message, tv_date, tv_type;
        final ImageView ic_share;

        ViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_class = v.findViewById(R.id.tv_class);
            tv_message = v.findViewById(R.id.tv_message);
            tv_date = v.findViewById(R.id.tv_date);
            tv_type = v.findViewById(R.id.tv_type);
            ic_share = v.findViewById(R.id.ic_share);
        }
    }
}
