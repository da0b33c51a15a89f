/*
 * Feeds chat messages to a ListView, choosing one of two row layouts per message by its getleMien
 * flag. The header shows the date and time, and the body shows the message and attachment.
 */
package com.galrinix.milgrasp.Admin.AdminCommunication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminCommunicationChatAdpater extends BaseAdapter {
    private Context context;
    private List<AdminCommunicationMessage> messagesItems;
    /**
     * Keeps the caller's list itself, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public AdminCommunicationChatAdpater(Context context, List<AdminCommunicationMessage> navDrawerItems) {
        this.context = context;
        this.messagesItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return messagesItems.size();
    }

    @Override
    public AdminCommunicationMessage getItem(int position) {
        return messagesItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdminCommunicationMessage m = messagesItems.get(position);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v;
        // A true flag uses the "to" row layout and false the "from" layout; convertView is never
        // reused, so a new row is inflated on each call.
        if (messagesItems.get(position).getleMien()) {
            v = mInflater.inflate(R.layout.admin_communication_msg_to_single_view, null);
        } else {
            v = mInflater.inflate(R.layout.admin_communication_msg_from_single_view, null);
        }
        TextView expediteur = (TextView) v.findViewById(R.id.lblMsgFrom);
        TextView message = (TextView) v.findViewById(R.id.txtMsg);
        // The attachment always goes on a second line, even when it is empty; for example,
        // message0 followed by attachement0 on the next line.
        message.setText(m.getMessage()+"\n" +m.getAttach());
        expediteur.setText(m.getDate() + " - " + m.getHeure());

        return v;
    }
}
