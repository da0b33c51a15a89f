/*
 * Binds a list of Internal_view entries to rows of the my_subject_view layout, one row per entry,
 * showing name, class and the obtained internal marks. The list is held by reference, so the row
 * count follows whatever the caller's list holds when RecyclerView asks for it.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.View_Api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Internal_view;
import com.galrinix.milgrasp.R;

import java.util.List;

public class Internal_marks_View_item_adapter  extends RecyclerView.Adapter<Internal_marks_View_item_adapter.MyViewHolder> {

    Context mcontext;
    View root;
    List<Internal_view> mData;

    public Internal_marks_View_item_adapter(Context mcontext, List<Internal_view> mData) {
        this.mcontext = mcontext;
        this.mData = mData;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(mcontext);
        // Inflating with attachToRoot false lets RecyclerView attach the row itself; the newest
        // inflated row is also kept in root, which each call overwrites.
        root = mInflater.inflate(R.layout.my_subject_view,viewGroup,false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        myViewHolder.Name.setText(mData.get(i).getStudentname());
        myViewHolder.class_.setText(mData.get(i).getClassName());
        // GONE removes the roll number from the layout entirely, while INVISIBLE on subject type
        // and set keeps their space, so the remaining cells stay where the shared layout places
        // them.
        myViewHolder.rollno.setVisibility(View.GONE);
        myViewHolder.subject_type.setVisibility(View.INVISIBLE);
        myViewHolder.set.setVisibility(View.INVISIBLE);
        // The same obtained internal marks fill both the section cell and the total cell, each as
        // a label line followed by the value; for example, marks of 18 show as "Section 1" over 18
        // and as "Total" over 18.
        myViewHolder.section.setText("Section 1 " + "\n"+   mData.get(i).getObtainedInternalMarks());
        myViewHolder.total.setText("Total" + "\n" + mData.get(i).getObtainedInternalMarks());


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the row's text views once per inflated row, so binding only sets text and does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView rollno;
        private TextView Name;
        private TextView class_ ;
        private TextView subject_type;
        private TextView set;
        private TextView section;
        private TextView total;
        private EditText marks;
        private Spinner grade;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            rollno = itemView.findViewById(R.id.roll_no);
            Name = itemView.findViewById(R.id.tvName);
            class_ = itemView.findViewById(R.id.tv_class);
            subject_type = itemView.findViewById(R.id.tv_subject);
            set = itemView.findViewById(R.id.set);
            section = itemView.findViewById(R.id.section);
            total = itemView.findViewById(R.id.total);


        }
    }
}
