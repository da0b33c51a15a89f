/*
 * Adapts an exam's question list to online_exam_question_number cells, each showing that
 * question's getQuestionNo text. The adapter keeps no selection state and only reports taps
 * through QuestionNumberAdapterListener, leaving the move to the question to the caller.
 */
package com.galrinix.milgrasp.Student.StudentOnlineExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionPaperData;
import com.galrinix.milgrasp.R;

import java.util.List;

/** The strip of question numbers of an online exam; tapping a number jumps to that question. */
public class StudentOnlineExamNumberAdapter extends RecyclerView.Adapter<StudentOnlineExamNumberAdapter.ViewHolder> {

    /**
     * Implemented by the owner of the adapter. The position it receives is the index into the same
     * questions list that was passed to the constructor.
     */
    public interface QuestionNumberAdapterListener {
        void onDraftClicked(int position);
    }

    private final Context context;
    private final List<OnlineExamQuestionPaperData> questions;
    private final QuestionNumberAdapterListener listener;

    public StudentOnlineExamNumberAdapter(Context context, List<OnlineExamQuestionPaperData> questions, QuestionNumberAdapterListener listener) {
        this.context = context;
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context instead of the parent's, so that context's theme
        // applies to the cells.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.online_exam_question_number, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_number.setText(questions.get(position).getQuestionNo());
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the position is current. It may be NO_POSITION (-1) while
                // the cell is being removed.
                listener.onDraftClicked(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number;

        ViewHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
