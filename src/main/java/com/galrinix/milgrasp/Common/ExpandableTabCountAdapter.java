/*
 * Shows one row per class with its count, taking both values from ExpandableTabCountModel items.
 * ExpandableFragmentThree builds one of these for each of its four per-class lists, passing a list
 * that it clears and refills on every load.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class ExpandableTabCountAdapter  extends RecyclerView.Adapter<ExpandableTabCountAdapter.ViewHolder>{

    private List<ExpandableTabCountModel> tabModelList;

    Context context;

    public ExpandableTabCountAdapter(Context context, List<ExpandableTabCountModel> tabModelList) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so the fragment's clear-and-refill of
        // that list changes what this adapter reports.
        this.tabModelList = tabModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_tab_count_single_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both values pass through CommonValidation.setString before display. Unlike
        // ExpandableTabAdapter, no colouring is applied to the row.
        String class_ = CommonValidation.setString(tabModelList.get(position).getClass_());
        String count = CommonValidation.setString(tabModelList.get(position).getCount());

        holder.tv_class.setText(class_);
        holder.tv_count.setText(count);

    }

    @Override
    public int getItemCount() {
        return tabModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_class, tv_count;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);


        }

    }
}
