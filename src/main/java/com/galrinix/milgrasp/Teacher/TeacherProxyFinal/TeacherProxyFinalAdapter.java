/*
 * Turns each TeacherProxyFinalData into one row of teacher_proxy_single_view_final. A row shows
 * assignment status, the teacher being covered, the subject, class and date, and a start and end
 * time split out of one time string. The activity creates a new adapter for each successful load
 * and hands it the list it received. The adapter reads that list directly, so the item count and
 * binding follow whatever the list holds.
 */
package com.galrinix.milgrasp.Teacher.TeacherProxyFinal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class TeacherProxyFinalAdapter extends RecyclerView.Adapter<TeacherProxyFinalAdapter.TeacherProxyFinalViewHolder> {
    private List<TeacherProxyFinalData> proxyList;
    TeacherProxyFinalAdapter.TeacherProxyFinalViewHolder viewHolder1;
    View view1;
    Context context;

    /**
     * Keeps the caller's list reference as is, without copying it.
     */
    public TeacherProxyFinalAdapter(List<TeacherProxyFinalData> proxyList, Context context) {
        this.proxyList = proxyList;
        this.context = context;
    }

    @Override
    public TeacherProxyFinalAdapter.TeacherProxyFinalViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                   int viewType) {
        // Inflated with the constructor's context; false leaves attaching the row to parent to
        // RecyclerView.
        view1 = LayoutInflater.from(context)
                .inflate(R.layout.teacher_proxy_single_view_final, parent, false);

        viewHolder1 = new TeacherProxyFinalAdapter.TeacherProxyFinalViewHolder(view1, parent.getContext());
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(TeacherProxyFinalAdapter.TeacherProxyFinalViewHolder holder, final int listPosition) {

        // An empty assignedto marks an unclaimed proxy in red; otherwise the row shows getName in
        // green, not the assignedto value itself.
        if (proxyList.get(listPosition).getAssignedto().equals("")) {
            holder.assignedto.setText("Not Assigned");
            holder.assignedto.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.assignedto.setText("Assigned to: " + proxyList.get(listPosition).getName());
            holder.assignedto.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
        String timefrom1 = proxyList.get(listPosition).getTime();
        // The time string is split on its first capital T and its first lowercase o. For "09:00 To
        // 09:45", the start is "09:00 " with its trailing space kept, and the end is everything
        // from two characters after the o, "09:45". A string without a T makes substring(0, -1)
        // throw.
        String timefrom = timefrom1.substring(0, timefrom1.indexOf("T"));
        String timeto = timefrom1.substring(timefrom1.indexOf("o") + 2);
        holder.proxyof.setText("Of : " + proxyList.get(listPosition).getProxyofuser());
        holder.tv_subject.setText(proxyList.get(listPosition).getSubject());
        holder.classdiv.setText(proxyList.get(listPosition).getClass_());
        holder.timefrom.setText(timefrom);
        holder.timeto.setText(timeto);
        holder.tv_date.setText(proxyList.get(listPosition).getDate());


    }

    @Override
    public int getItemCount() {
        return proxyList.size();
    }


    public static class TeacherProxyFinalViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public RelativeLayout background;
        public TextView tv_ip, tv_username, assignedto, tv_time,
                tv_name,tv_date, medium, classdiv,tv_subject, timefrom, timeto, proxyof;
        Context mContext;

        /**
         * Looks up the row's TextViews by id; onBindViewHolder writes to each of these except
         * medium.
         */
        public TeacherProxyFinalViewHolder(View v, Context context) {
            super(v);
            mContext = context;
            tv_subject = (TextView) v.findViewById(R.id.subject);
            assignedto = (TextView) v.findViewById(R.id.assignedto);
            medium = (TextView) v.findViewById(R.id.medium);
            classdiv = (TextView) v.findViewById(R.id.classdiv);
            timefrom = (TextView) v.findViewById(R.id.timefrom);
            timeto = (TextView) v.findViewById(R.id.timeto);
            proxyof = (TextView) v.findViewById(R.id.proxyof);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
