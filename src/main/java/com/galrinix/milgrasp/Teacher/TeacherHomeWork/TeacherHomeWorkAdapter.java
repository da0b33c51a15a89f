/*
 * Shows homework entries as RecyclerView rows with a randomly coloured header. onBindViewHolder
 * writes only the subject. The ViewHolder constructor picks one colour and applies it to the
 * header background, the title, the teacher name and the share icon. It also sets three click
 * listeners: share, the three-dot menu and the whole row. Each listener casts the Context from
 * onCreateViewHolder to TeacherHomework and calls the matching HomeworkClickListener method. The
 * list passed to the constructor is kept and shared, not copied.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.List;

public class TeacherHomeWorkAdapter extends RecyclerView.Adapter<TeacherHomeWorkAdapter.ViewHolder> {


    private List<TeacherHomeWorkData> homeWorkDataList;
    Context context;

    public TeacherHomeWorkAdapter(Context context, List<TeacherHomeWorkData> homeWorkDataList) {
        this.homeWorkDataList = homeWorkDataList;
        this.context = context;
    }

    /**
     * Loads R.anim.bounce with the adapter's context and attaches it to the row view with
     * setAnimation.
     */
    public void startAnimation(RecyclerView.ViewHolder holder){
        Animation ani = AnimationUtils.loadAnimation(context, R.anim.bounce);
        holder.itemView.setAnimation(ani);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replacing the constructor's context with the parent's makes the row listeners and
        // startAnimation use the activity that hosts the RecyclerView.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_homework_single_view, parent, false);
        // The context goes to the holder because its listeners cast it to TeacherHomework; a host
        // of any other type throws ClassCastException on the first click.
        TeacherHomeWorkAdapter.ViewHolder holder = new TeacherHomeWorkAdapter.ViewHolder(view, context);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the subject depends on the position. Colours and listeners are set once per holder,
        // not on each bind.
        holder.tv_subject.setText(homeWorkDataList.get(position).getSubject());

    }

    @Override
    public int getItemCount() {
        // Row count is read live from the shared list, so callers must notify the adapter after
        // changing it.
        return homeWorkDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout subject_bg;
        private TextView tv_subject;
        private TextView tv_div;
        private TextView tv_std;
        private TextView tv_medium;
        private TextView tv_timefrom;
        private TextView tv_timeto;
        private TextView tv_homework_teacher_name;
        private TextView tv_homework_title;
        private TextView tv_proxydate;
        ImageView three_dot_homework,share_homework;

        /**
         * All view setup and listeners live here, so they run once per holder, not once per bind.
         */
        public ViewHolder(View itemView, final Context context) {
            super(itemView);

            tv_subject = itemView.findViewById(R.id.tv_subject);
            subject_bg = itemView.findViewById(R.id.subject_bg);
            three_dot_homework = itemView.findViewById(R.id.three_dot_teacher_homework);
            share_homework = itemView.findViewById(R.id.teacher_share_homework);
            tv_homework_teacher_name = itemView.findViewById(R.id.teacher_name);
            tv_homework_title = itemView.findViewById(R.id.homework_title);
            // One colour per holder: a recycled holder keeps its colour when it shows another
            // item, so an item's colour can change as rows scroll.
            final int color =  new RandomColors().getRandomColor();
            subject_bg.setBackgroundColor(color);
            tv_homework_title.setTextColor(color);
            tv_homework_teacher_name.setTextColor(color);
            share_homework.setColorFilter(color);

            // The position is read when clicked, not captured at bind time, so it matches the item
            // the row shows at that moment.
            share_homework.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TeacherHomework) context).onShareButtonClick(getAbsoluteAdapterPosition(), v, homeWorkDataList);
                }
            });

            three_dot_homework.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TeacherHomework) context).onThreeDotsClick(getAbsoluteAdapterPosition(), v, homeWorkDataList);
                }
            });

             // The whole row also reports the holder's colour, so the receiver can reuse the
             // colour shown on the row.
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     ((TeacherHomework) context).onItemClick(getAbsoluteAdapterPosition(), v, homeWorkDataList, color);
                 }
             });

        }
    }
}
