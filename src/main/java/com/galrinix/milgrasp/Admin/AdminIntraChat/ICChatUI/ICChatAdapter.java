/*
 * Renders a chat message list in a RecyclerView, using a right-aligned row layout for messages the
 * current user sent and a left-aligned one for all others. getItemViewType compares each message's
 * sender with currentUserId, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills in the text, the time, the other party's picture and a date header. A row shows the header
 * only when it is first or when its formatted date differs from the row before it, so the list
 * needs to be in time order for headers to group messages correctly.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.List;

public class ICChatAdapter extends RecyclerView.Adapter<ICChatAdapter.ViewHolder> {

    List<ICMessageData> messageDataList;
    Context context;
    String currentUserId;
    String chatUserId;
    String chatUSerPic;

    /**
     * The list is stored by reference, not copied; chatUSerPic is the one image drawn beside every
     * incoming message.
     */
    public ICChatAdapter(List<ICMessageData> messageDataList, Context context, String currentUserId, String chatUserId, String chatUSerPic) {
        this.messageDataList = messageDataList;
        this.context = context;
        this.currentUserId = currentUserId;
        this.chatUserId = chatUserId;
        this.chatUSerPic = chatUSerPic;
    }

    /**
     * Returns 2 for the user's own messages and 1 for everything else, and onCreateViewHolder maps
     * 1 to the left layout and 2 to the right one, so these values must stay in step with that
     * switch.
     */
    @Override
    public int getItemViewType(int position) {
        if (messageDataList.get(position).getFrom().equals(currentUserId)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:

                View v = (LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ic_chat_single_item_left, parent, false));
                viewHolder = new ViewHolder(v);
                return viewHolder;
            case 2:
                View vx = (LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ic_chat_single_item_right, parent, false));
                viewHolder = new ViewHolder(vx);
                return viewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String fromuserid = messageDataList.get(position).getFrom();
        String msg = messageDataList.get(position).getMessage();
        String type = messageDataList.get(position).getType();
        long time = messageDataList.get(position).getTime();

        // Stays 0 for the first row, but the header rule below always shows the header at position
        // 0, so the date formatted from this value is never compared there.
        long previousTime = 0L;

        if (position != 0) previousTime = messageDataList.get(position - 1).getTime();
        String fromuserthumimage = messageDataList.get(position).getFromuserthumb();

        String date = CommonDate.getDateFromTimeStamp(time);
        String datePrevious = CommonDate.getDateFromTimeStamp(previousTime);
        String dateTime1 = CommonDate.getTimeInAMPMFromTimeStamp(time);

        viewHolder.msg.setText(msg);
        viewHolder.tv_chat_time.setText(dateTime1);
        viewHolder.tv_date_section.setText(date);

        if (!TextUtils.isEmpty(fromuserid)) {

            // Own messages hide the avatar, while incoming ones show chatUSerPic at 35 by 35 with
            // the CommonPicasso.user option.
            if (fromuserid.equals(currentUserId)) {
                viewHolder.ic_chat_user_pic.setVisibility(View.GONE);

            } else {
                viewHolder.ic_chat_user_pic.setVisibility(View.VISIBLE);
                CommonPicasso.showImageWithPicasso(context, viewHolder.ic_chat_user_pic, chatUSerPic, 35, 35, CommonPicasso.user);
            }

        }
        // Holders are recycled, so visibility is set on every branch. For example, if two
        // consecutive messages format to the same date string, the second row hides its header,
        // while a message whose date string differs from the one before shows it.
        if (position == 0) {
            viewHolder.tv_date_section.setVisibility(View.VISIBLE);
        } else {
            if (date.equals(datePrevious)) {
                viewHolder.tv_date_section.setVisibility(View.GONE);
            } else if (!date.equals(datePrevious)) {
                viewHolder.tv_date_section.setVisibility(View.VISIBLE);
            } else
                viewHolder.tv_date_section.setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {
        return messageDataList.size();
    }

    /**
     * Both the left and right layouts need the ids looked up here, because binding calls setText
     * and setVisibility on these views without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date_section;
        private ImageView userprofilepic;
        private TextView username;
        private TextView msg;
        private TextView tv_chat_time;
        ImageView ic_chat_user_pic;

        public ViewHolder(View itemView) {
            super(itemView);

            username = itemView.findViewById(R.id.tv_chat_username);
            msg = itemView.findViewById(R.id.tv_chat_msg);
            tv_chat_time = itemView.findViewById(R.id.tv_chat_time);
            ic_chat_user_pic = itemView.findViewById(R.id.ic_chat_user_pic);
            tv_date_section = itemView.findViewById(R.id.tv_date_section);


        }
    }
}
