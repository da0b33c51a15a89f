/*
 * Lists exam papers as cards and sends taps to the My_subject add and view screens, using the same
 * visibility rules as Internal_Marks_Adapter. For each row, onBindViewHolder reads the permission
 * flag given at construction and the row's total and entered student counts to choose among Add,
 * View and their strip, then writes six text fields. The two click handlers pack the row's fields
 * into Intent extras and start My_subject_Add_item or My_subject_view_item. The caller provides
 * the context and the list, which are consulted on every bind and every tap.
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

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.My.My_subject_Add_item;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.My.My_subject_view_item;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Exam;
import com.galrinix.milgrasp.R;

import java.util.List;

public class MySubjectAdapter extends RecyclerView.Adapter<MySubjectAdapter.MyViewHolder> {
    /**
     * Reassigned by every onCreateViewHolder call, so it holds only the latest inflated card.
     */
    View root;
    /**
     * Fixed by the constructor. When false, no row can offer Add, whatever its counts.
     */
    boolean perm_add=false;
    Context mcontext;
    /**
     * The field refers to the caller's list. Binds and later taps both index into it, so its order
     * must not change while it is displayed.
     */
    List<Exam> mData;
    public MySubjectAdapter(Context context, List<Exam> mData, boolean perm_add) {
        mcontext = context;
        this.mData = mData;
        this.perm_add = perm_add;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params; RecyclerView attaches the card, hence
        // attachToRoot is false.
        root = LayoutInflater.from(mcontext).inflate(R.layout.card, viewGroup, false);
        return(new MyViewHolder(root));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // Each branch sets Add, View and Add_lay on every path. Recycled holders would otherwise
        // keep the visibility of the row they showed before.
        if (perm_add){                      //Save Permission Validation

            myViewHolder.Add_lay.setVisibility(View.VISIBLE);
            // Equality of the two counts means every student has marks. Example: total 35, entered
            // 35 shows only View; total 35, entered 10 shows both buttons.
            if (mData.get(i).getStudentCount().equals(mData.get(i).getEnteredStudentCount())){
                myViewHolder.View.setVisibility(View.VISIBLE);
                myViewHolder.Add.setVisibility(View.GONE);
            }else {
                // Reached only when the counts differ. Entered "0" with, say, total 35 means
                // nothing can be viewed yet, so only Add appears. A row with both counts "0" took
                // the equality branch and shows View instead.
                if (mData.get(i).getEnteredStudentCount().equals("0")){
                    myViewHolder.View.setVisibility(View.GONE);
                    myViewHolder.Add.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.View.setVisibility(View.VISIBLE);
                    myViewHolder.Add.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // In read-only mode Add is hidden on every path; View is shown whenever the counts
            // match or some marks exist.
            if (mData.get(i).getStudentCount().equals(mData.get(i).getEnteredStudentCount())){
                myViewHolder.Add_lay.setVisibility(View.VISIBLE);
                myViewHolder.View.setVisibility(View.VISIBLE);
                myViewHolder.Add.setVisibility(View.GONE);
            }
            else{
                // Nothing entered and no right to add leaves nothing to tap, so the strip holding
                // both buttons is hidden.
                if (mData.get(i).getEnteredStudentCount().equals("0")){
                    myViewHolder.View.setVisibility(View.GONE);
                    myViewHolder.Add.setVisibility(View.GONE);
                    myViewHolder.Add_lay.setVisibility(View.GONE);

                }else {
                    myViewHolder.Add_lay.setVisibility(View.VISIBLE);
                    myViewHolder.View.setVisibility(View.VISIBLE);
                    myViewHolder.Add.setVisibility(View.GONE);
                }
            }
        }

        // The two count fields show the same values that drove the visibility choice above.
        myViewHolder.semester.setText(mData.get(i).getSemester());
        myViewHolder.Class.setText(mData.get(i).getExamPaperClass());
        myViewHolder.Exam_Name.setText(mData.get(i).getExamName());
        myViewHolder.Subject.setText(mData.get(i).getSubject());
        myViewHolder.Total_Student.setText(mData.get(i).getStudentCount());
        myViewHolder.Marks_Entered.setText(mData.get(i).getEnteredStudentCount());
        // Reads mData.get(i) when tapped, using the position captured at bind time. Unlike the
        // View handler it adds "index", the position as an int. Unlike Internal_Marks_Adapter's
        // Add handler it also sends "barcode".
        myViewHolder.Add.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, My_subject_Add_item.class);
            intent.putExtra("index", i);
            intent.putExtra("ep_semester_id", mData.get(i).getEpSemesterId());
            intent.putExtra("semester", mData.get(i).getSemester());
            intent.putExtra("ep_exam_id", mData.get(i).getEpExamId());
            intent.putExtra("name", mData.get(i).getName());
            intent.putExtra("ep_id", mData.get(i).getEpId());
            intent.putExtra("exam_id", mData.get(i).getExamId());
            intent.putExtra("exam_name", mData.get(i).getExamName());
            intent.putExtra("students_marks_exam_id", mData.get(i).getStudentsMarksExamId());
            intent.putExtra("ep_subject_id", mData.get(i).getEpSubjectId());
            intent.putExtra("exam_paper_class", mData.get(i).getExamPaperClass());
            intent.putExtra("isInternal", mData.get(i).getIsInternal());
            intent.putExtra("internal_total_marks", mData.get(i).getInternalTotalMarks());
            intent.putExtra("passing_marks", mData.get(i).getPassingMarks());
            intent.putExtra("Conversion_for_Result", mData.get(i).getConversionForResult());
            intent.putExtra("Conversion_Passing_Marks", mData.get(i).getConversionPassingMarks());
            intent.putExtra("Number_OF_Section", mData.get(i).getNumberOFSection());
            intent.putExtra("total_marks", mData.get(i).getTotalMarks());
            intent.putExtra("add_method", mData.get(i).getAddMethod());
            intent.putExtra("average_method", mData.get(i).getAverageMethod());
            intent.putExtra("best_of", mData.get(i).getBestOf());
            intent.putExtra("subject_id", mData.get(i).getSubjectId());
            intent.putExtra("subject", mData.get(i).getSubject());
            intent.putExtra("barcode", mData.get(i).getBarcode());
            intent.putExtra("student_count", mData.get(i).getStudentCount());
            intent.putExtra("entered_student_count", mData.get(i).getEnteredStudentCount());

            mcontext.startActivity(intent);
        });


        // Sends the same row fields as Add but without "index". Here the semester key is
        // "semester", whereas Internal_Marks_Adapter's View handler uses "studentsemester".
        // Receivers look extras up by these exact strings.
        myViewHolder.View.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, My_subject_view_item.class);
            intent.putExtra("ep_semester_id", mData.get(i).getEpSemesterId());
            intent.putExtra("semester", mData.get(i).getSemester());
            intent.putExtra("ep_exam_id", mData.get(i).getEpExamId());
            intent.putExtra("name", mData.get(i).getName());
            intent.putExtra("ep_id", mData.get(i).getEpId());
            intent.putExtra("exam_id", mData.get(i).getExamId());
            intent.putExtra("exam_name", mData.get(i).getExamName());
            intent.putExtra("students_marks_exam_id", mData.get(i).getStudentsMarksExamId());
            intent.putExtra("ep_subject_id", mData.get(i).getEpSubjectId());
            intent.putExtra("exam_paper_class", mData.get(i).getExamPaperClass());
            intent.putExtra("isInternal", mData.get(i).getIsInternal());
            intent.putExtra("internal_total_marks", mData.get(i).getInternalTotalMarks());
            intent.putExtra("passing_marks", mData.get(i).getPassingMarks());
            intent.putExtra("Conversion_for_Result", mData.get(i).getConversionForResult());
            intent.putExtra("Conversion_Passing_Marks", mData.get(i).getConversionPassingMarks());
            intent.putExtra("Number_OF_Section", mData.get(i).getNumberOFSection());
            intent.putExtra("total_marks", mData.get(i).getTotalMarks());
            intent.putExtra("add_method", mData.get(i).getAddMethod());
            intent.putExtra("average_method", mData.get(i).getAverageMethod());
            intent.putExtra("best_of", mData.get(i).getBestOf());
            intent.putExtra("subject_id", mData.get(i).getSubjectId());
            intent.putExtra("subject", mData.get(i).getSubject());
            intent.putExtra("barcode", mData.get(i).getBarcode());
            intent.putExtra("student_count", mData.get(i).getStudentCount());
            intent.putExtra("entered_student_count", mData.get(i).getEnteredStudentCount());

            mcontext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the caller's list, so changes to that list need an adapter
        // notification to appear.
        return mData.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * The TextView fields Add and View serve as the two tap targets. The one named View is
         * used only through the holder, so bare View in the adapter still means android.view.View.
         */
        private TextView semester,Class,Exam_Name,Subject,Total_Student,Marks_Entered,Add,View;
        /**
         * Unlike the other fields it is package-private, but the adapter accesses it the same way.
         * It is looked up by the lowercase id add_lay.
         */
        LinearLayout Add_lay;
        public MyViewHolder(@NonNull final View itemView) {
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
