/*
 * Binds a list of WhatsNewModel entries to RecyclerView rows, each inflated from the
 * dialog_whats_new layout. The holder looks up the four text views once per row view, and
 * onBindViewHolder fills them from the entry at the bound position. The description, version and
 * update date get text labels in front. The adapter keeps the list reference it was given, so the
 * row count and contents follow whatever that list holds when RecyclerView asks.
 */
package com.galrinix.milgrasp.Admin.Whatsnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.ViewHolder> {
    private List<WhatsNewModel> whatsNewModelList;
    Context context;
    public WhatsNewAdapter(Context context, List<WhatsNewModel> whatsNewModelList) {
        this.context = context;
        this.whatsNewModelList = whatsNewModelList;
    }
    @NonNull
    @Override
    public WhatsNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // RecyclerView decides when to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_whats_new,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WhatsNewAdapter.ViewHolder holder, int position) {
        WhatsNewModel whatsNewModel=whatsNewModelList.get(position);
        holder.tv_title.setText(whatsNewModel.getFeature());
        // String concatenation turns a null value into the text "null", so a missing detail shows
        // as "Description : null".
        holder.tv_desc.setText(("Description : ")+whatsNewModel.getUpdateDetails());
        holder.tv_version.setText("Version : "+whatsNewModel.getVersion());
        holder.tv_update_date.setText("Update Date : "+whatsNewModel.getUpdateDate());
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list each time, so it changes with that list.
        return whatsNewModelList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title,tv_desc,tv_version,tv_update_date;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in dialog_whats_new; otherwise findViewById returns null and
            // binding fails on that field.
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_version = itemView.findViewById(R.id.tv_version);
            tv_update_date = itemView.findViewById(R.id.tv_update_date);
        }
    }
}
