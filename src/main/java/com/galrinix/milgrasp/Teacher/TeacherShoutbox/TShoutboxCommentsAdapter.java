/*
 * Binds comment items from a caller-owned list into rows inflated from the layout id passed to the
 * constructor. Each view holder paints its color stripe once, when it is created. Each bind fills
 * the four text views, runs the entry animation for positions not yet animated, and installs a
 * long-click toast.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.List;
import java.util.Random;

public class TShoutboxCommentsAdapter extends RecyclerView.Adapter<TShoutboxCommentsAdapter.TShoutboxCommentsViewHolder> {
    /**
     * Kept by reference, not copied: rows the caller adds to this list show up after it calls a
     * notify method.
     */
    private List<TShoutboxCommentData> commentDataList;
    private int rowLayout;
    private Context context;
    RandomColors randomColors = new RandomColors();

    public class TShoutboxCommentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_comment_data;
        TextView tv_comment_username;
        TextView tv_comment_likes_count;
        TextView tv_comment_date;
        LinearLayout color_line;


        public TShoutboxCommentsViewHolder(View itemView, final Context context) {
            super(itemView);


            color_line = itemView.findViewById(R.id.comment_color_line);
            // The color is chosen once per holder, so as holders are recycled a given comment can
            // show a different stripe color after scrolling.
            int color = randomColors.getRandomColor();

            tv_comment_data = itemView.findViewById(R.id.tv_comment_title);
            tv_comment_username = itemView.findViewById(R.id.tv_comment_username);
            tv_comment_date = itemView.findViewById(R.id.tv_comment_date);
            tv_comment_likes_count = itemView.findViewById(R.id.tv_comment_likes_count);
            color_line.setBackgroundColor(color);
        }

        @Override
        public boolean onLongClick(View view) {
            Toast.makeText(context, "Position is " + getAbsoluteAdapterPosition(), Toast.LENGTH_SHORT).show();
            return false;
        }

        @Override
        public void onClick(View view) {

        }
    }

    public TShoutboxCommentsAdapter(List<TShoutboxCommentData> commentDataList, int rowLayout, Context context) {
        this.commentDataList = commentDataList;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    @Override
    public TShoutboxCommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context field is overwritten with the RecyclerView's context, so toasts use it
        // rather than the one passed to the constructor.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new TShoutboxCommentsViewHolder(view, context);
    }


    @Override
    public void onBindViewHolder(TShoutboxCommentsViewHolder holder, final int position) {
        holder.tv_comment_data.setText(commentDataList.get(position).getComment());
        holder.tv_comment_likes_count.setText(commentDataList.get(position).getLikes_count().toString());
        holder.tv_comment_date.setText(commentDataList.get(position).getCommentDate());
        holder.tv_comment_username.setText(commentDataList.get(position).getUser());

        // Here you apply the animation when the view is bound
        setAnimation(holder.itemView, position);


        // A fresh listener replaces the previous one on every bind; returning true consumes the
        // long press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                Toast.makeText(context, "Position is ", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentDataList.size();
    }


    // Define the last position
    private int lastPosition = -1;

    /**
     * lastPosition starts at -1, so position 0 animates first and each later position animates
     * only when it exceeds every one animated before: binding 0, 1, 2 animates all three, then
     * rebinding 1 after scrolling back does not. A comment appended at the end has the highest
     * position and so animates. The scale grows from zero to full size around the view's center.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ScaleAnimation anim = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            );
            anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }
}
