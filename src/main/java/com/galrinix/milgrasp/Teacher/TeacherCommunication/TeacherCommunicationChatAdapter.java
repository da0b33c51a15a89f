/*
 * Binds chat message entries to rows. A message whose username equals the logged-in user's stored
 * username uses the right-aligned layout, and any other message uses the left-aligned one. The
 * adapter keeps the list reference the activity passes in, so messages the activity appends appear
 * once it calls a notify method.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import java.util.HashMap;
import java.util.List;

public class TeacherCommunicationChatAdapter extends RecyclerView.Adapter<TeacherCommunicationChatAdapter.ViewHolder> {

    /**
     * This is the caller's own list instance, so getItemCount reflects any additions made by the
     * activity.
     */
    private List<TeacherCommunicationChatData> teacherCommunicationChatDataList;
    Context context;

    public TeacherCommunicationChatAdapter(Context context,List<TeacherCommunicationChatData> teacherCommunicationChatDataList) {
        this.teacherCommunicationChatDataList = teacherCommunicationChatDataList;
        this.context=context;
    }

    /**
     * Each call opens an SQLiteHandler and reads the user details again. For example, if the
     * stored username is "teacher1" and the message's username is "teacher1", it returns 1, and
     * any other value returns 2.
     */
    @Override
    public int getItemViewType(int position) {

        SQLiteHandler db;
        db = new SQLiteHandler(context);

        HashMap<String, String> user = db.getUserDetails();
        String username = user.get("username");

        String msgusername=teacherCommunicationChatDataList.get(position).getUsername();

        // equals is called on the stored username, so a null message username simply gives type 2.
        if (username.equals(msgusername))
            return 1;
        else
            return 2;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Own messages use the right-aligned row, others the left-aligned row
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_chat_right, parent, false);
                holder = new ViewHolder(view);
                return (ViewHolder) holder;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_chat_left, parent, false);
                holder = new ViewHolder(view);
                return (ViewHolder) holder;

        }
        // Reached only for view types other than 1 and 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String username = teacherCommunicationChatDataList.get(position).getUsername();
        String msg = teacherCommunicationChatDataList.get(position).getMsg();
        String time = teacherCommunicationChatDataList.get(position).getTime();
        teacherCommunicationChatDataList.get(position).getUserprofile();

        holder.username.setText(username);
        holder.msg.setText(msg);
        holder.time.setText(time);
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so it grows when the activity appends a sent message.
        return teacherCommunicationChatDataList.size();
    }

    /**
     * One holder class serves both layouts, so each layout must contain the tv_chat_username,
     * tv_chat_msg and tv_chat_time ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView msg, username, time;
        private ImageView userprofilepic;

        public ViewHolder(View itemView) {
            super(itemView);
            username = (TextView) itemView.findViewById(R.id.tv_chat_username);
            msg = (TextView) itemView.findViewById(R.id.tv_chat_msg);
            time = (TextView) itemView.findViewById(R.id.tv_chat_time);
        }
    }
}
