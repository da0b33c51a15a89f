/*
 * Declares a RecyclerView adapter typed over ExamResultClassData entries, with a ViewHolder that
 * finds the same four text views, by the same ids, as AdminExamResultAdapter's holder.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminExamResultAddAdapter extends RecyclerView.Adapter<AdminExamResultAddAdapter.ViewHolder> {

    Context context;
    private List<ExamResultClassData> resultDataList;
    String mode;
    String modeValue;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

    }

    @Override
    public int getItemCount() {
        return resultDataList.size();
    }

    /**
     * Caches the marks, total, grade and subject views of one row layout, so binding can reach
     * them without repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_marks_obtained, tv_total_marks, tv_grade, tv_subject;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_marks_obtained = (TextView) itemView.findViewById(R.id.tv_marks_obtained);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_total_marks = (TextView) itemView.findViewById(R.id.tv_total_marks);
            tv_grade = (TextView) itemView.findViewById(R.id.tv_grade);
        }
    }


}
