/*
 * Read-only list that shows each student's name, roll number and obtained grade from View_model
 * rows, with no selection or edit handling. getStudentist returns the same list that was passed
 * in.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.View_model;
import com.galrinix.milgrasp.R;

import java.util.List;

public class Grade_View_item_adapter extends RecyclerView.Adapter<Grade_View_item_adapter.MyViewHolder>  {
    Context mcontext;
    List<View_model> mData;
    View root;

    public Grade_View_item_adapter(Context mcontext, List<View_model> mData) {
        this.mcontext = mcontext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        root = LayoutInflater.from(mcontext).inflate(R.layout.internal_view_student, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int index) {
        viewHolder.Name.setText(mData.get(index).getStudentName());
        viewHolder.rollno.setText("Roll no : " + mData.get(index).getRollno());
        // Every "|" and then every "-" is removed from the grouped grade text. For example,
        // "A|-|B" becomes "A-B" and then "AB".
        String obtainedMark = mData.get(index).getGROUPCONCATObtainedGrade().replaceAll("\\|", "");
        obtainedMark = obtainedMark.replaceAll("\\-", "");
        viewHolder.grade.setText(obtainedMark);
    }

    public List<View_model> getStudentist() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView rollno, Name, grade;

        public MyViewHolder(final View itemView) {
            super(itemView);
            // In the internal_view_student row, the roll number goes to tvl_Name, the name to
            // tvf_Name and the grade to o_marks.
            rollno = itemView.findViewById(R.id.tvl_Name);
            Name = itemView.findViewById(R.id.tvf_Name);
            grade = itemView.findViewById(R.id.o_marks);

        }
    }
}
