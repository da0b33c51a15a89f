/*
 * Binds feedback entries to rows that show the giver's name and one feedback text. The mode given
 * to the constructor picks which text appears: "Exam" shows the exam feedback and "Teacher" shows
 * the teacher feedback, with case ignored. The list is kept by reference, so callers that change
 * it must notify the adapter themselves.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class OnlineExamFeedbackAdapter extends RecyclerView.Adapter<OnlineExamFeedbackAdapter.ViewHolder> {
    /**
     * The row count is this list's size, so it must not be null.
     */
    List<OnlineExamFeedbackData> data;
    Context context;


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_feedback;

        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_feedback = view.findViewById(R.id.tv_feedback);


        }
    }


    /**
     * Must be non-null, because onBindViewHolder calls equalsIgnoreCase on it for every row.
     */
    String mode;

    public OnlineExamFeedbackAdapter(Context context, List<OnlineExamFeedbackData> data,String mode) {
        this.context = context;
        this.data = data;
        this.mode=mode;

    }


    @Override
    public OnlineExamFeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutForListItem = R.layout.online_exam_feedback_single_row;

        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(layoutForListItem, parent, false);
        return new OnlineExamFeedbackAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final OnlineExamFeedbackAdapter.ViewHolder holder, final int position) {

        // Each field goes through the shared helper with "" as the fallback before it is shown.
        String name= CommonValidation.getNonNullStringCustom(data.get(position).getName(),"");
        String feedbackForExam=CommonValidation.getNonNullStringCustom(data.get(position).getFeedbackForExam(),"");
        String feedbackForTeacher=CommonValidation.getNonNullStringCustom(data.get(position).getFeedbackForTeacher(),"");


        holder.tv_name.setText(name);

        // If mode matches neither value, tv_feedback is never set, so a recycled row keeps the
        // text from its previous binding.
        if(mode.equalsIgnoreCase("Exam"))
        {
            holder.tv_feedback.setText(feedbackForExam);
        }

        if(mode.equalsIgnoreCase("Teacher"))
        {
            holder.tv_feedback.setText(feedbackForTeacher);
        }


    }


    @Override
    public int getItemCount() {
        return data.size();
    }



}
