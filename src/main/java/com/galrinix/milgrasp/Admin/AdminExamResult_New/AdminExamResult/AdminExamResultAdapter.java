/*
 * Binds AdminExamResultData entries to exam_result_single_row views, one row per subject showing
 * marks obtained, total marks and grade. The list is held by reference, so the owning screen edits
 * it and calls notifyDataSetChanged. The mode string chosen at construction decides whether
 * onBindViewHolder applies each row's show flags.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminExamResultAdapter extends RecyclerView.Adapter<AdminExamResultAdapter.ViewHolder> {

    Context context;
    private List<AdminExamResultData> resultDataList;
    String mode;
    String modeValue;

    /**
     * mode is compared ignoring case when binding, and only "parent" turns on the show_marks and
     * show_grade checks.
     */
    public AdminExamResultAdapter(Context context, List<AdminExamResultData> dataList,String mode) {
        this.context = context;
        this.resultDataList = dataList;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_result_single_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AdminExamResultData data = resultDataList.get(position);

        // A flag of exactly "0" hides its views and any other value shows them. Both branches set
        // visibility because recycled views keep it. E.g. show_marks "0" with show_grade "1" hides
        // obtained and total marks but keeps the grade. Other modes never change visibility.
        if(mode.equalsIgnoreCase("parent")){
            String markstransparent = data.getShow_marks();
            String gradetransparent = data.getShow_grade();
            if(markstransparent.equalsIgnoreCase("0")){
                holder.tv_marks_obtained.setVisibility(View.GONE);
                holder.tv_total_marks.setVisibility(View.GONE);
            }else {
                holder.tv_marks_obtained.setVisibility(View.VISIBLE);
                holder.tv_total_marks.setVisibility(View.VISIBLE);
            }
            if(gradetransparent.equalsIgnoreCase("0")){
                holder.tv_grade.setVisibility(View.GONE);
            }else {
                holder.tv_grade.setVisibility(View.VISIBLE);
            }
        }

        // Text is filled in every mode, whether or not the view is currently visible.
        holder.tv_marks_obtained.setText(String.valueOf(data.getTotalObtainedMarks()));
        holder.tv_subject.setText(data.getSubjectName());
        holder.tv_total_marks.setText(data.getTotalOutOfMarks());
        holder.tv_grade.setText(data.getObtainedGrade());
    }

    @Override
    public int getItemCount() {
        return resultDataList.size();
    }

    /**
     * Looks up the four row text views once per inflated row, so binding only sets text and
     * visibility.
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
