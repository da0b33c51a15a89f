/*
 * Feeds a horizontal RecyclerView from a list of class/count pairs. onCreateViewHolder inflates
 * one expandable_tab_count_horizontal_row for each visible item, and the ViewHolder looks up its
 * views once. onBindViewHolder then writes the item at the given position into them. The list is
 * kept by reference, so changes to it appear only after the owner notifies the adapter.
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

public class ExpandableTabCountHorizontalAdapter extends RecyclerView.Adapter<ExpandableTabCountHorizontalAdapter.ViewHolder> {

    Context context;
    private List<ExpandableTabCountModel> tabModelList;

    public ExpandableTabCountHorizontalAdapter(Context context, List<ExpandableTabCountModel> tabModelList) {
        this.context = context;
        this.tabModelList = tabModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_tab_count_horizontal_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // getItemCount returns the list size, so position is a valid index here. Both values pass
        // through CommonValidation.setString before they are shown.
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

        TextView tv_class,tv_count;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
        }
    }
}
