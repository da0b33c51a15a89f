/*
 * A RecyclerView adapter that shows one row per ExamResultData with exam name, class and semester,
 * and opens AdminExamResultStudentsActivity with those three values when a row is tapped. It keeps
 * the caller's list by reference, so the owning fragment can append to that list and notify the
 * inserted range without building a new adapter.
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

public class AdminExamResultDashboardAdapter extends RecyclerView.Adapter<AdminExamResultDashboardAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference rather than copied; getItemCount reads its size on each call, so appends
     * by the owner show up after a notify.
     */
    private List<ExamResultData> resultDataList;
    String mode, modeValue;


    /**
     * mode is stored as given; the dashboard fragment passes "shift".
     */
    AdminExamResultDashboardAdapter(Context context, List<ExamResultData> resultDataList, String mode) {
        this.context = context;
        this.resultDataList = resultDataList;
        this.mode = mode;

    }

    @Override
    public AdminExamResultDashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_result_dashboard_single_row, parent, false);
        return new AdminExamResultDashboardAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AdminExamResultDashboardAdapter.ViewHolder holder, int position) {

        // Each field passes through CommonValidation.setString before display, and the same values
        // go into the tap intent.
        final String title = CommonValidation.setString(resultDataList.get(position).getName());
        final String className = CommonValidation.setString(resultDataList.get(position).getClass_());
        final String semester = CommonValidation.setString(resultDataList.get(position).getSemester());


        holder.tv_title.setText("Exam Name : " + title);
        holder.tv_class.setText("Class : " + className);
        holder.tv_semester.setText(semester);


        // The listener is reattached on every bind and captures this row's final values, so a
        // recycled holder opens the exam it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminExamResultStudentsActivity.class);
                Bundle bundle = new Bundle();
                // The three values travel under the keys "semester", "exam" and "class".
                bundle.putString("semester", semester);
                bundle.putString("exam", title);
                bundle.putString("class", className);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultDataList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_semester, tv_class, tv_title;
        LinearLayout layoutHead;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_semester = (TextView) itemView.findViewById(R.id.tv_semester);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);




            layoutHead = (LinearLayout) itemView.findViewById(R.id.layoutHead);

        }
    }

}
