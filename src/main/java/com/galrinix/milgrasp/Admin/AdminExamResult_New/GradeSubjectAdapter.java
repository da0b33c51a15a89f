/*
 * Binds each Grade_model to a card row and works out which buttons to show from the add permission
 * and the entered and total counts. Add opens Grade_Add_item in "add" mode when nobody has a grade
 * yet, and in "edit" mode otherwise. View opens Grade_subject_view, whose extra keys differ from
 * Add's.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade.Grade_Add_item;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade.Grade_subject_view;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Grade_model;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Cards of the Grade tab, one per grade subject of an exam and class: "Add" opens the grade sheet
 * (new, or the grades entered so far to complete), "View" the grades entered; as the marks cards
 * of the other tabs, "Add" needs the add permission and "View" some grades entered.
 */
public class GradeSubjectAdapter extends RecyclerView.Adapter<GradeSubjectAdapter.MyViewHolder> {

    Context mcontext;
    List<Grade_model> mData;
    /**
     * When this is false, Add is never shown, and a card with nothing entered loses its whole
     * button row.
     */
    boolean perm_add;

    public GradeSubjectAdapter(Context context, List<Grade_model> mData, boolean perm_add) {
        this.mcontext = context;
        this.mData = mData;
        this.perm_add = perm_add;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        final Grade_model model = mData.get(i);
        // Both checks compare text, so a count sent as "00" would not be treated as none.
        boolean none = model.getMarksEnteredStudent().equals("0");
        boolean all = model.getMarksEnteredStudent().equals(model.getTotalStudent());
        // Add shows only with permission while some grades are missing. For example, "12" of "30"
        // with permission shows Add and View, while "30" of "30" shows View only.
        myViewHolder.Add.setVisibility(perm_add && !all ? View.VISIBLE : View.GONE);
        // Without permission, "0" of "30" hides View, and the button row below is hidden too. When
        // a card has a total of "0" and "0" entered, none and all are both true, so neither button
        // shows, though the row stays visible when permission is given.
        myViewHolder.View.setVisibility(none ? View.GONE : View.VISIBLE);
        myViewHolder.Add_lay.setVisibility(perm_add || !none ? View.VISIBLE : View.GONE);
        myViewHolder.semester.setText(model.getSemester());
        myViewHolder.Class.setText(model.getClassName());
        myViewHolder.Exam_Name.setText(model.getExamName());
        myViewHolder.Subject.setText(model.getSubjectName());
        myViewHolder.Total_Student.setText(model.getTotalStudent());
        myViewHolder.Marks_Entered.setText(model.getMarksEnteredStudent());

        myViewHolder.Add.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, Grade_Add_item.class);
            intent.putExtra("semester", model.getSemester());
            intent.putExtra("class_c", model.getClassId());
            intent.putExtra("subject_id", model.getSubjectId());
            intent.putExtra("grade_subject_exam_name", model.getExamName());
            intent.putExtra("grade_subject_exam_id", model.getExamId());
            // The mode follows the same "0" check: a sheet with nothing entered is opened as new,
            // and one with any grades entered is opened for completion.
            intent.putExtra("mode", none ? "add" : "edit");
            mcontext.startActivity(intent);
        });
        // View sends the class id and class name separately and uses its own key names,
        // "grade_subject_class" and "exam_id", rather than Add's "class_c" and
        // "grade_subject_exam_id".
        myViewHolder.View.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, Grade_subject_view.class);
            intent.putExtra("grade_subject_semester", model.getSemester());
            intent.putExtra("grade_subject_class", model.getClassId());
            intent.putExtra("grade_subject_class_name", model.getClassName());
            intent.putExtra("grade_subject_subject", model.getSubjectId());
            intent.putExtra("grade_subject_exam_name", model.getExamName());
            intent.putExtra("exam_id", model.getExamId());
            intent.putExtra("subject", model.getSubjectName());
            mcontext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Add and View are TextViews acting as buttons, and Add_lay is the row that holds them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView semester, Class, Exam_Name, Subject, Total_Student, Marks_Entered, Add, View;
        private LinearLayout Add_lay;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            semester = itemView.findViewById(R.id.semester);
            Class = itemView.findViewById(R.id.Class);
            Exam_Name = itemView.findViewById(R.id.Exam_Name);
            Subject = itemView.findViewById(R.id.Subject);
            Total_Student = itemView.findViewById(R.id.Total_Student);
            Marks_Entered = itemView.findViewById(R.id.Marks_Entered);
            Add = itemView.findViewById(R.id.Add);
            Add_lay = itemView.findViewById(R.id.add_lay);
            View = itemView.findViewById(R.id.View);
        }
    }
}
