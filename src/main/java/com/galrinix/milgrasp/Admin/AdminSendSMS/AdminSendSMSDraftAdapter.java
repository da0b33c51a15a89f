/*
 * Adapts a list of saved SMS drafts to rows, showing each draft's name and user type with "N/A"
 * when a field is null. A row tap reports the holder's position to the listener given at
 * construction. A tap on the preview view opens a description dialog with the draft's message. The
 * list is read on every bind and never copied, so the host must call the adapter's notify methods
 * after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Saved SMS drafts, as the e-mail drafts are listed: the draft's name and user type; a tap hands
 * the position to the host (which copies the message), the preview shows the message.
 */
public class AdminSendSMSDraftAdapter extends RecyclerView.Adapter<AdminSendSMSDraftAdapter.ViewHolder> {

    private final Context context;
    private final List<AdminSendSMSData> dataList;
    private final DraftAdapterListener listener;

    /** Receives the position of the tapped draft in the list the adapter was built on. */
    public interface DraftAdapterListener {
        void onDraftClicked(int position);
    }

    /**
     * The burl argument is accepted but never stored or read.
     */
    public AdminSendSMSDraftAdapter(Context context, List<AdminSendSMSData> dataList, String burl, DraftAdapterListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.admin_send_sms_draft_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AdminSendSMSData data = dataList.get(position);
        // The draft name fills the subject view; an absent name shows as "N/A".
        holder.tv_subject.setText(CommonValidation.getNonNullStringCustom(data.getDraft_name(), "N/A"));
        holder.tv_user_type.setText(CommonValidation.getNonNullStringCustom(data.getUsertype(), "N/A"));
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since binding still reports its current index.
        holder.itemView.setOnClickListener(v -> listener.onDraftClicked(holder.getAdapterPosition()));
        // The dialog title falls back to "Draft" when the name is null, and the message is passed
        // exactly as stored.
        holder.preview.setOnClickListener(v -> CommonDialogs.showCommonDescriptionForSOS(context,
                CommonValidation.getNonNullStringCustom(data.getDraft_name(), "Draft"), data.getMessage()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_subject, tv_user_type, preview;

        ViewHolder(View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_user_type = itemView.findViewById(R.id.tv_user_type);
            preview = itemView.findViewById(R.id.preview);
        }
    }
}
