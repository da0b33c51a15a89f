/*
 * Binds a list of WhatsNewModel entries to RecyclerView rows, one row per entry. Each row is
 * inflated from dialog_whats_new and shows the entry's feature, details, version and update date.
 * The adapter works on the list it was given, so item count and binding follow that list's
 * contents.
 */
package com.galrinix.milgrasp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.ViewHolder> {

    Context context;

    /**
     * The list is kept by reference, not copied. Changes to it need one of the adapter's notify
     * calls before the rows update.
     */
    private List<WhatsNewModel> whatsNewModelList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_desc, tv_version, tv_update_date;

        public ViewHolder(View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_desc = (TextView) v.findViewById(R.id.tv_desc);
            tv_version = (TextView) v.findViewById(R.id.tv_version);
            tv_update_date = (TextView) v.findViewById(R.id.tv_update_date);

        }
    }

    public WhatsNewAdapter(Context context, List<WhatsNewModel> whatsNewModelList) {
        this.context = context;
        this.whatsNewModelList = whatsNewModelList;

    }

    /**
     * The row view is inflated with attachToRoot false, because RecyclerView attaches the returned
     * view itself.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_whats_new, parent, false);
        return new ViewHolder(v);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RecyclerView passes a position between zero and getItemCount minus one. Version and date
        // get fixed label prefixes, so a version of "2.1" is shown as "Version : 2.1".
        final WhatsNewModel listItem = whatsNewModelList.get(position);

        holder.tv_title.setText(listItem.getFeature());
        holder.tv_desc.setText(listItem.getUpdate_details());
        holder.tv_version.setText("Version : " + listItem.getVersion());
        holder.tv_update_date.setText("Update Date : " + listItem.getUpdate_date());

    }

    @Override
    public int getItemCount() {
        return whatsNewModelList.size();
    }
}
