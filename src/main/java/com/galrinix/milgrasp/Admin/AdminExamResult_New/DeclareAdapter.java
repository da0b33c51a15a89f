/*
 * Binds each DeclareViewModel to a declare_card row. Tapping Declare opens Declare_add_item with
 * the row's semester, class name, exam id and exam name as extras.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Declare.Declare_add_item;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.DeclareViewModel;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Cards of the Declare tab, one per exam and class; "Declare" opens the class's students to
 * generate and declare their results.
 */
public class DeclareAdapter extends RecyclerView.Adapter<DeclareAdapter.MyViewHolder> {

    Context mcontext;
    /**
     * The list is kept as it was passed in. Any change the caller makes to it needs a notify call
     * before the rows update.
     */
    List<DeclareViewModel> mData;

    public DeclareAdapter(Context context, List<DeclareViewModel> mData) {
        this.mcontext = context;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.declare_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        final DeclareViewModel model = mData.get(i);
        myViewHolder.semester.setText(model.getSemester());
        myViewHolder.Class.setText(model.getClassName());
        myViewHolder.Exam_Name.setText(model.getExamName());
        // The listener is set again on every bind and captures this position's model, so a
        // recycled card always opens its own exam.
        myViewHolder.Declare.setOnClickListener(v -> {
            Intent intent = new Intent(mcontext, Declare_add_item.class);
            intent.putExtra("semester", model.getSemester());
            intent.putExtra("class", model.getClassName());
            // The model's id travels under the key "exam_id", next to the class name under
            // "class".
            intent.putExtra("exam_id", model.getId());
            intent.putExtra("exam_name", model.getExamName());
            mcontext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder looks up the four views once, so binding doesn't search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView semester, Class, Exam_Name, Declare;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            semester = itemView.findViewById(R.id.semester);
            Class = itemView.findViewById(R.id.Class);
            Exam_Name = itemView.findViewById(R.id.Exam_Name);
            Declare = itemView.findViewById(R.id.Declare);
        }
    }
}
