/*
 * Shows a list of chat groups, each row with a name, member count and thumbnail, and opens
 * ICGroupChatActivity for the tapped group. Every position reports view type 1, the only case
 * onCreateViewHolder inflates. Each bind attaches a click listener that forwards that row's group
 * fields as Intent extras.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.List;

public class ICGroupAdapter extends RecyclerView.Adapter<ICGroupAdapter.ViewHolder> {

    List<ICGroupData> groupDataList;
    Context context;

    /**
     * Keeps the caller's list by reference, so the rows only change after the caller notifies the
     * adapter.
     */
    public ICGroupAdapter(Context context, List<ICGroupData> groupDataList) {
        this.groupDataList = groupDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:

                View v = (LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ic_group_list_item_single_view, parent, false));
                viewHolder = new ViewHolder(v);
                return viewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // These are final so the anonymous click listener can capture them. Each bind sets a new
        // listener, which replaces the one a recycled row held before.
        final String  groupid = groupDataList.get(position).getGroupid();
        final String groupname = groupDataList.get(position).getGroupname();
        final String  totalmembers = groupDataList.get(position).getTotalmembers();
        final String groupthumbimage = groupDataList.get(position).getGroupthumbimage();


        viewHolder.tv_name.setText(groupname);
        // The member count string goes into the status view as is.
        viewHolder.tv_status.setText(totalmembers);
        CommonPicasso.showImageWithPicasso(context,viewHolder.ic_pic,groupthumbimage,80,80,CommonPicasso.bigimage);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are the strings captured when the row was last bound, so the intent
                // carries those values even if the list entry changes later.
                Intent chatIntent = new Intent(context, ICGroupChatActivity.class);
                chatIntent.putExtra("groupid", groupid);
                chatIntent.putExtra("groupname", groupname);
                chatIntent.putExtra("totalmembers", totalmembers);
                chatIntent.putExtra("group_thumb_image", groupthumbimage);
                context.startActivity(chatIntent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return groupDataList.size();
    }

    /**
     * Always returns 1, which matches the only case in onCreateViewHolder; any other value would
     * make it return null.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_status;
        ImageView ic_pic;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            ic_pic = itemView.findViewById(R.id.ic_pic);


        }
    }
}
