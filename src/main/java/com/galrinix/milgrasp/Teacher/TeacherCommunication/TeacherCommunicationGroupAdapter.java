/*
 * Shows chat groups as RecyclerView rows and opens a chat screen for the tapped group. The
 * constructor keeps the caller's list as is. Each row is built from
 * teacher_communication_group_single_view, whose four views the ViewHolder looks up once.
 * onBindViewHolder copies the name, last message and last date of the group at that position into
 * the row and loads its icon. It then sets a click listener that starts TeacherCommunicationChat
 * with that group's name and icon as extras.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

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

public class TeacherCommunicationGroupAdapter extends RecyclerView.Adapter<TeacherCommunicationGroupAdapter.ViewHolder> {

    private List<TeacherCommunicationGroupData> teacherCommunicationGroupDataList;
    /**
     * Used only to load icons; the click handler takes its Context from the clicked view instead.
     */
    Context context;

    public TeacherCommunicationGroupAdapter(Context context, List<TeacherCommunicationGroupData> teacherCommunicationGroupDataList ){
        this.teacherCommunicationGroupDataList = teacherCommunicationGroupDataList;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_communication_group_single_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The icon string is read once here and passed to the loader below; the click handler
        // reads the icon from the list again.
        final String group_icon = teacherCommunicationGroupDataList.get(position).getGroupicon();
        holder.groupname.setText(teacherCommunicationGroupDataList.get(position).getGroupname());
        holder.lastmsg.setText(teacherCommunicationGroupDataList.get(position).getLastmsg());
        holder.lastdate.setText(teacherCommunicationGroupDataList.get(position).getLastdate());
        // Loads the icon into a 100 by 100 image view through the shared CommonPicasso helper,
        // passing its user constant.
        CommonPicasso.showImageWithPicasso(context, holder.groupicon, group_icon, 100, 100, CommonPicasso.user);

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // group it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taking the Context from the clicked view means starting the activity does not
                // depend on the field set in the constructor.
                Context context = view.getContext();
                Intent i = new Intent(context, TeacherCommunicationChat.class);
                // These two extra keys must match the keys the chat activity reads.
                i.putExtra("groupname", teacherCommunicationGroupDataList.get(position).getGroupname());
                i.putExtra("groupicon", teacherCommunicationGroupDataList.get(position).getGroupicon());
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size at call time, so changes to the shared list show only
        // after the adapter is notified.
        return teacherCommunicationGroupDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView groupname;
        private TextView lastmsg;
        private TextView lastdate;
        private ImageView groupicon;

        public ViewHolder(View itemView) {
            super(itemView);
            groupname = itemView.findViewById(R.id.tv_group_name);
            lastmsg = itemView.findViewById(R.id.tv_last_msg);
            lastdate = itemView.findViewById(R.id.tv_last_date);
            groupicon = itemView.findViewById(R.id.group_icon);
        }

    }
}
