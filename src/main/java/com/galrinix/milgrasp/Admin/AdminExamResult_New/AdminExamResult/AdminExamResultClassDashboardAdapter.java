/*
 * Binds each ExamResultClassData in the list it is given to one row. The row shows the exam name
 * and class with label prefixes, and the semester, subject, student count and entered student
 * count as bare text.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminExamResultClassDashboardAdapter extends RecyclerView.Adapter<AdminExamResultClassDashboardAdapter.ViewHolder> {

    /**
     * Kept as given; the activity builds a fresh adapter for each load instead of changing this
     * list.
     */
    private List<ExamResultClassData> resultDataList;
    Context context;
    String modeValue;
    String mode;

    public AdminExamResultClassDashboardAdapter(Context context, List<ExamResultClassData> resultDataList) {
        this.resultDataList = resultDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_result_class_dashboard_single_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // These locals hold, in order, the class, semester, subject, student count, entered
        // student count and exam name read below.
        String type, semester, amount, paid_status, ccavDate, exam_name;

        // Each getter's value passes through CommonValidation.setString before it is shown.
        exam_name = CommonValidation.setString(resultDataList.get(position).getName());
        type = CommonValidation.setString(resultDataList.get(position).getExamPaperClass());
        semester = CommonValidation.setString(resultDataList.get(position).getSemester());
        amount = CommonValidation.setString(resultDataList.get(position).getSubject());
        paid_status = CommonValidation.setString(resultDataList.get(position).getStudentCount());
        ccavDate = CommonValidation.setString(resultDataList.get(position).getEnteredStudentCount());

        // Only the title and class get a label, e.g. "Exam Name : " followed by the exam's name.
        holder.tv_title.setText("Exam Name : " + exam_name);
        holder.tv_class.setText("Class : " + type);
        holder.tv_semester.setText(semester);
        holder.tv_subject.setText(amount);
        holder.tv_total_student.setText(paid_status);
        holder.tv_marks_entered.setText(ccavDate);


    }


    @Override
    public int getItemCount() {
        // The activity only creates this adapter with a non-null list that has at least one entry.
        return resultDataList.size();
    }

    /**
     * Looks up the six TextViews once per inflated row, so binding a recycled row needs no further
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_semester, tv_class, tv_title, tv_total_student, tv_marks_entered, tv_subject;

        public ViewHolder(View v) {
            super(v);
            tv_semester = v.findViewById(R.id.tv_semester);
            tv_class = v.findViewById(R.id.tv_class);
            tv_title = v.findViewById(R.id.tv_title);
            tv_subject = v.findViewById(R.id.tv_subject);
            tv_total_student = v.findViewById(R.id.tv_total_student);
            tv_marks_entered = v.findViewById(R.id.tv_marks_entered);

        }
    }

}
