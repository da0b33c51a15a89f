/*
 * A RecyclerView adapter that shows one row per member, reading name and phone by position from
 * the list it was given.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * The members of a chat group, one row each with name and phone.
 */
public class TeacherCommunicationChatMembersAdapter extends RecyclerView.Adapter<TeacherCommunicationChatMembersAdapter.ViewHolder> {
    private final Context context;
    private final List<TeacherCommunicationChatMembersData> members;

    public TeacherCommunicationChatMembersAdapter(Context context, List<TeacherCommunicationChatMembersData> members) {
        this.context = context;
        // The list is kept by reference, so changes made to it later appear only after the adapter
        // is notified.
        this.members = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.teacher_communication_chat_members_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null name or phone is passed straight to setText.
        holder.tv_username.setText(members.get(position).getFullname());
        holder.tv_phone.setText(members.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        // The members list must not be null, or size() throws here.
        return members.size();
    }

    /**
     * Holds the two TextViews so they are looked up once per row rather than on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_username, tv_phone;

        ViewHolder(View itemView) {
            super(itemView);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_phone = itemView.findViewById(R.id.tv_phone);
        }
    }
}
