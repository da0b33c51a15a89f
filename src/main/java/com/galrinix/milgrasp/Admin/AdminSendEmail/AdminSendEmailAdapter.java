/*
 * Binds each AdminSendEmailData in the list to one row and opens AdminSendEmailDetail for the
 * tapped mail. The list is held by reference, so the caller changes it and then notifies the
 * adapter.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Rows of the sent e-mail tabs: subject, sender, time and recipient type (burl, the school's address, is not shown); a row opens the mail's
 * recipients and content (AdminSendEmailDetail, extras idd and type).
 */
public class AdminSendEmailAdapter extends RecyclerView.Adapter<AdminSendEmailAdapter.ViewHolder> {

    private final Context context;
    private final List<AdminSendEmailData> mails;

    /**
     * Only the context and the list are kept.
     */
    public AdminSendEmailAdapter(Context context, List<AdminSendEmailData> mails, String burl) {
        this.context = context;
        this.mails = mails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_send_email_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdminSendEmailData mail = mails.get(position);
        // Subject, sender and time fall back to the NA text of getNonNullStringNA when null, while
        // the type falls back to an empty string.
        holder.tv_subject.setText(CommonValidation.getNonNullStringNA(mail.getSubject()));
        holder.tv_name.setText(CommonValidation.getNonNullStringNA(mail.getName()));
        holder.tv_date.setText(CommonValidation.getNonNullStringNA(mail.getDatetime()));
        holder.tv_type.setText(CommonValidation.getNonNullStringEmpty(mail.getType()));
        // The detail screen is started from the adapter's context with the mail id and a type that
        // is never null.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AdminSendEmailDetail.class)
                .putExtra("idd", mail.getId()).putExtra("type", CommonValidation.getNonNullStringEmpty(mail.getType()))));
    }

    @Override
    public int getItemCount() {
        return mails.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_subject, tv_name, tv_date, tv_type;

        ViewHolder(View v) {
            super(v);
            tv_subject = v.findViewById(R.id.tv_subject);
            tv_name = v.findViewById(R.id.tv_name);
            tv_date = v.findViewById(R.id.tv_date);
            tv_type = v.findViewById(R.id.tv_type);
        }
    }
}
