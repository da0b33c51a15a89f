/*
 * Binds MyViewModel entries to rows of my_subject_view, one row per student, and fills every text
 * cell: name, roll number, class, subject, set count, section with marks, and total obtained
 * marks. The caller's list is used by reference, so its current size is the item count.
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

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.MyViewModel;
import com.galrinix.milgrasp.R;

import java.util.List;

public class My_subject_View_item_adapter extends RecyclerView.Adapter<My_subject_View_item_adapter.MyViewHolder> {

    Context mcontext;
    View root;
    List<MyViewModel> mData;

    public My_subject_View_item_adapter(Context mcontext, List<MyViewModel> mData) {
        this.mcontext = mcontext;
        this.mData = mData;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(mcontext);
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        root = mInflater.inflate(R.layout.my_subject_view,viewGroup,false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        myViewHolder.Name.setText(mData.get(i).getStudentname());
        // The roll number gets a leading label with spaces; for example, rollno 7 shows as " Roll
        // No : 7".
        myViewHolder.rollno.setText(" Roll No : "+ mData.get(i).getRollno());
        myViewHolder.class_.setText(mData.get(i).get_class());
        myViewHolder.subject_type.setText(mData.get(i).getGroupConcatDISTINCTSubSubject());
        // The set, section and total cells each show a label line and a value line joined by a
        // newline; for the section cell, the label is the joined section names and the value line
        // is getOm.
        myViewHolder.set.setText("Set" + "\n"+ mData.get(i).getTotalnumberofset() );
        myViewHolder.section.setText(mData.get(i).getGroupConcatDISTINCTSecSectionNameOrderBySmSectionID() +  "\n"+ mData.get(i).getOm());
        myViewHolder.total.setText("Total" + "\n" + mData.get(i).getTotalObtainedMarks());


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Each holder finds its seven text views once, when the row is inflated, so binding only sets
     * text.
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
