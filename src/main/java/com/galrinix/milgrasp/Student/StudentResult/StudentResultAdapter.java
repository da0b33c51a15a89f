/*
 * Binds one row per subject from a list of exam result records, showing subject, marks obtained,
 * total marks and grade. In mode "parent" (any case), each record's own show_marks and show_grade
 * flags decide whether its marks and grade views are hidden. Every text view gets a font loaded
 * from assets on each bind.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultData;
import com.galrinix.milgrasp.R;

import java.util.List;

public class StudentResultAdapter extends RecyclerView.Adapter<StudentResultAdapter.ViewHolder> {
    private List<AdminExamResultData> resultDataList;
    Context context;
    String mode;
    String show_result,show_marks,show_grade,modeValue;




    /**
     * mode decides whether the per-record visibility flags are applied; the list is kept by
     * reference, not copied.
     */
    public StudentResultAdapter(Context context, List<AdminExamResultData> resultDataList, String mode, String show_result, String show_marks) {
        this.context=context;
        this.resultDataList=resultDataList;
        this.mode=mode;
    }

    @Override
    public StudentResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is replaced with the parent view's context when a row is created.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exam_result_single_row, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StudentResultAdapter.ViewHolder vh, final int position) {
        final AdminExamResultData resultData = resultDataList.get(position);

        // In other modes visibility is never changed, so rows keep the layout's defaults.
        if (mode.equalsIgnoreCase("parent")){
            String show_marks=resultData.getShow_marks();
            String show_grade=resultData.getShow_grade();

            // Only the exact string "0" hides; any other value, including an empty one, shows the
            // views. Both branches set visibility explicitly, so a recycled row never keeps a
            // previous record's state.
            if (show_marks.equalsIgnoreCase("0")){
                vh.tv_marks_obtained.setVisibility(View.GONE);
                vh.tv_total_marks.setVisibility(View.GONE);
            }
            else {
                vh.tv_marks_obtained.setVisibility(View.VISIBLE);
                vh.tv_total_marks.setVisibility(View.VISIBLE);
            }
            if (show_grade.equalsIgnoreCase("0")){
                vh.tv_grade.setVisibility(View.GONE);
            }
            else {
                vh.tv_grade.setVisibility(View.VISIBLE);
            }
        }


        vh.tv_marks_obtained.setText(resultData.getTotalObtainedMarks());
        vh.tv_subject.setText(resultData.getSubjectName());
        vh.tv_total_marks.setText(resultData.getTotalOutOfMarks());
        vh.tv_grade.setText(resultData.getObtainedGrade());

        // Both typefaces are created from assets on every bind; only the regular one is applied,
        // to all four views.
        final Typeface mFontType = Typeface.createFromAsset(vh.itemView.getContext().getAssets(), "fonts/ComicSansMSRegular.ttf");
        final Typeface mFontTypeBold = Typeface.createFromAsset(vh.itemView.getContext().getAssets(), "fonts/comicSansMsBold.ttf");

        vh.tv_marks_obtained.setTypeface(mFontType);
        vh.tv_subject.setTypeface(mFontType);
        vh.tv_total_marks.setTypeface(mFontType);
        vh.tv_grade.setTypeface(mFontType);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as item ids, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {

        return resultDataList.size();
    }

    /**
     * Looks up the four text views once per row so onBindViewHolder can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_marks_obtained,tv_subject,tv_grade,tv_total_marks;


        public ViewHolder(View view) {
            super(view);
            tv_marks_obtained = (TextView) view.findViewById(R.id.tv_marks_obtained);
            tv_subject=(TextView)view.findViewById(R.id.tv_subject);
            tv_total_marks=(TextView)view.findViewById(R.id.tv_total_marks);
            tv_grade=(TextView)view.findViewById(R.id.tv_grade);
        }
    }

}
