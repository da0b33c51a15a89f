/*
 * Shows one card per Exam in a RecyclerView and routes taps on each card's two buttons to separate
 * mark screens. onBindViewHolder uses the permission flag given to the constructor, plus the row's
 * total and entered student counts, to decide which of the Add button, the View button and their
 * enclosing strip are shown, then fills six text fields. Each click handler copies the row's exam,
 * paper, subject and marking fields into Intent extras and starts Internal_Add_item or
 * Internal_view_item. The caller supplies the list and the context, and both are read on every
 * bind and every tap.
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

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Internal.Internal_Add_item;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Internal.Internal_view_item;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Exam;
import com.galrinix.milgrasp.R;

import java.util.List;

public class Internal_Marks_Adapter extends RecyclerView.Adapter<Internal_Marks_Adapter.MyViewHolder> {
    /**
     * Overwritten on each onCreateViewHolder call, so it refers only to the card inflated last,
     * never to the card at a given position.
     */
    View root;
    /**
     * Set once by the constructor. True lets rows with missing marks show the Add button; false
     * limits every row to the View button or to nothing.
     */
    boolean perm_add=false;
    Context mcontext;
    /**
     * The field refers to the caller's list itself. Rows are read by position at bind time and
     * again on a tap, so the list must keep its order while it is shown.
     */
    List<Exam> mData;

    public Internal_Marks_Adapter(Context context, List<Exam> mData, boolean perm_add) {
        this.mcontext = context;
        this.mData = mData;
        this.perm_add = perm_add;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the card itself; passing the parent
        // still gives the card correct layout params.
        root = LayoutInflater.from(mcontext).inflate(R.layout.card, viewGroup, false);
        return(new MyViewHolder(root));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // Every path below sets Add, View and Add_lay explicitly. Holders are recycled, so a path
        // that skipped one would leave the previous row's visibility in place.
        if (perm_add){                      //Save Permission Validation
            myViewHolder.Add_lay.setVisibility(View.VISIBLE);
            // The counts are compared with equals, not as numbers. Example: total 40, entered 40
            // means all marks are in, so only View is shown; total 40, entered 12 shows both
            // buttons; total 40, entered 0 shows only Add.
            if (mData.get(i).getStudentCount().equals(mData.get(i).getEnteredStudentCount())){
                myViewHolder.View.setVisibility(View.VISIBLE);
                myViewHolder.Add.setVisibility(View.GONE);
            }else {
                // Reached only when the counts differ. With zero entered there is nothing to view
                // yet, so View is hidden. A paper whose total is also 0 matched the branch above
                // and shows View.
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
            // Without permission, Add is hidden on every path. View alone is shown when the counts
            // match or when some marks exist.
            if (mData.get(i).getStudentCount().equals(mData.get(i).getEnteredStudentCount())){
                myViewHolder.Add_lay.setVisibility(View.VISIBLE);
                myViewHolder.View.setVisibility(View.VISIBLE);
                myViewHolder.Add.setVisibility(View.GONE);
            }
            else{
                // With no marks entered and no permission to add, the whole strip is hidden and
                // the card shows only its text.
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

        // Total_Student and Marks_Entered display the same two counts that chose the visibility
        // above.
        myViewHolder.semester.setText(mData.get(i).getSemester());
        myViewHolder.Class.setText(mData.get(i).getExamPaperClass());
        myViewHolder.Exam_Name.setText(mData.get(i).getExamName());
        myViewHolder.Subject.setText(mData.get(i).getSubject());
        myViewHolder.Total_Student.setText(mData.get(i).getStudentCount());
        myViewHolder.Marks_Entered.setText(mData.get(i).getEnteredStudentCount());

        // The lambda captures the position i from this bind but calls mData.get(i) at tap time, so
        // it sends whatever row sits at that index then. Only this handler sends "index". It puts
        // the semester under "semester" and sends no barcode.
        myViewHolder.Add.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, Internal_Add_item.class);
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
            intent.putExtra("student_count", mData.get(i).getStudentCount());
            intent.putExtra("entered_student_count", mData.get(i).getEnteredStudentCount());

            mcontext.startActivity(intent);
        });

        // Opens the viewing screen with nearly the same extras as Add. Differences: the semester
        // goes under "studentsemester", a barcode is added and no "index" is sent. Extras are
        // looked up by these exact key strings.
        myViewHolder.View.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, Internal_view_item.class);
            intent.putExtra("ep_semester_id", mData.get(i).getEpSemesterId());
            intent.putExtra("studentsemester", mData.get(i).getSemester());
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
        // The row count follows the caller's list directly, so the adapter has to be notified
        // after that list changes.
        return mData.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Add and View are TextViews used as the two tap targets. The field named View is always
         * reached as myViewHolder.View, so in the adapter a bare View.VISIBLE still names the
         * android.view.View constant.
         */
        private TextView semester,Class,Exam_Name,Subject,Total_Student,Marks_Entered,Add,View;
        private LinearLayout Add_lay;
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            semester=itemView.findViewById(R.id.semester);
            Class=itemView.findViewById(R.id.Class);
            Exam_Name=itemView.findViewById(R.id.Exam_Name);
            Subject=itemView.findViewById(R.id.Subject);
            Total_Student=itemView.findViewById(R.id.Total_Student);
            Marks_Entered=itemView.findViewById(R.id.Marks_Entered);
            Add=itemView.findViewById(R.id.Add);
            // The layout id is lowercase add_lay. This strip is hidden as a whole when a row
            // without permission has nothing entered.
            Add_lay=itemView.findViewById(R.id.add_lay);
            View=itemView.findViewById(R.id.View);

        }
    }

}
