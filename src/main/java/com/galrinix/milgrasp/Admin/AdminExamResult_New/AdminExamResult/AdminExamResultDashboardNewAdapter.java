/*
 * Shows a list of ExamMarksData rows in a RecyclerView, all built from one row layout, and picks
 * which fields to show from the mode string given to the constructor. In "Exam Marks" or "Internal
 * Marks" mode a row shows term, class, exam name, student count and subject count, and a tap opens
 * AdminExamResultClassDashboardActivity with that row's ids. In "Grade Subject" mode a row shows
 * term, class name and subject id count, hides the exam name and student count, and gets no click
 * listener. Mode checks ignore case, and a mode that matches neither branch leaves each row as it
 * was inflated.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminExamResultDashboardNewAdapter extends RecyclerView.Adapter<AdminExamResultDashboardNewAdapter.ViewHolder> {
    Context context;
    private List<ExamMarksData> resultDataList;
    String modeValue;

    /**
     * Fixed for the adapter's lifetime and read on every bind; it must not be null, because
     * onBindViewHolder calls equalsIgnoreCase on it.
     */
    String mode;

    public AdminExamResultDashboardNewAdapter(Context context,List<ExamMarksData> resultDataList ,final String mode) {
        this.context = context;
        this.resultDataList = resultDataList;
        this.mode=mode;
    }

    @Override
    public AdminExamResultDashboardNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row itself; attaching
        // here would add it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_result_dashboard_new_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Both mark modes read the same getters and bind the same five views, so they share one
        // branch and differ only in the mode passed on when a row is tapped.
        if(mode.equalsIgnoreCase("Exam Marks") || mode.equalsIgnoreCase("Internal Marks")) {
            final String semester = CommonValidation.setString(resultDataList.get(position).getSemester());
            final String examPaperClass = CommonValidation.setString(resultDataList.get(position).getExamPaperClass());
            final String examName = CommonValidation.setString(resultDataList.get(position).getExamName());
            final String studentCount = CommonValidation.setString(resultDataList.get(position).getStudentCount());
            final String subjectCount = CommonValidation.setString(resultDataList.get(position).getSubjectCount());

            // These ids are never shown in the row and are captured only so the click below can
            // send them.
            final String semester_id = CommonValidation.setString(resultDataList.get(position).getEpSemesterId());
            final String exam_id = CommonValidation.setString(resultDataList.get(position).getEpExamId());

            viewHolder.tv_term.setText(semester);
            viewHolder.tv_class.setText(examPaperClass);
            viewHolder.tv_exam_name.setText(examName);
            viewHolder.tv_student_count.setText(studentCount);
            viewHolder.tv_subject_count.setText(subjectCount);

            // Set explicitly as the counterpart of the GONE calls in the Grade Subject branch, so
            // a row bound here always shows these two views.
            viewHolder.tv_exam_name.setVisibility(View.VISIBLE);
            viewHolder.tv_student_count.setVisibility(View.VISIBLE);

            // The listener captures this position's final locals, so each row sends its own values
            // even after the holder is reused for another position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AdminExamResultClassDashboardActivity.class);
                    Bundle bundle = new Bundle();
                    // The started activity reads these values under the keys semester, exam, class
                    // and mode; "class" receives the semester text, not examPaperClass.
                    bundle.putString("semester",semester_id);
                    bundle.putString("exam",exam_id);
                    bundle.putString("class",semester);
                    bundle.putString("mode",mode);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        // In Grade Subject mode, tv_subject_count shows the subject id count.
        if(mode.equalsIgnoreCase("Grade Subject") ){
            final String semester = CommonValidation.setString(resultDataList.get(position).getSemester());
            final String className = CommonValidation.setString(resultDataList.get(position).getClass_name());
            // In this mode the subject count view shows getCount_subject_id() instead of
            // getSubjectCount().
            final String countSubjectId = CommonValidation.setString(resultDataList.get(position).getCount_subject_id());

            viewHolder.tv_term.setText(semester);
            viewHolder.tv_class.setText(className);
            viewHolder.tv_subject_count.setText(countSubjectId);

            // Exam name and student count are hidden in this mode.
            viewHolder.tv_exam_name.setVisibility(View.GONE);
            viewHolder.tv_student_count.setVisibility(View.GONE);


        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly; an
        // empty list shows no rows.
        return resultDataList.size();
    }

    /**
     * Looks up the five text views once per inflated row, so binding does not repeat findViewById
     * on every scroll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_term, tv_class, tv_exam_name, tv_student_count, tv_subject_count;
        LinearLayout layoutHead;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_term = (TextView) itemView.findViewById(R.id.tv_term);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_exam_name = (TextView) itemView.findViewById(R.id.tv_exam_name);
            tv_student_count = (TextView) itemView.findViewById(R.id.tv_student_count);
            tv_subject_count = (TextView) itemView.findViewById(R.id.tv_subject_count);
        }
    }
}
