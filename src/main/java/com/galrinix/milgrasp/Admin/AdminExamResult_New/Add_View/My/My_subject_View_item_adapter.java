/*
 * Shows saved marks for each student without editing: each row shows the student's name, class and
 * roll number, then splits the stored comma-separated marks string into up to four fields.
 * set_index decides how many of those fields are made visible and filled, and the first field is
 * filled on every row. The constructor parses total_marks with Double.valueOf, so a string that is
 * not a number throws when the adapter is built.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class My_subject_View_item_adapter extends RecyclerView.Adapter<My_subject_View_item_adapter.MyViewHolder> {
    Context mcontext;
    List<My_Add_view> mData;
    double total_marks;
    String set_index;
    public My_subject_View_item_adapter(Context context, List<My_Add_view> data,String total_marks,String set_index) {
        mcontext = context;
        mData = data;
        this.total_marks = Double.valueOf(total_marks);
        this.set_index = set_index;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_view_student, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // In this layout's binding, F_Name carries the full name and L_Name carries the class
        // line.
        holder.F_Name.setText(" "+mData.get(position).getFirstname()+" "+mData.get(position).getLastname());
        holder.L_Name.setText(" Class : "+mData.get(position).getClass_());
        holder.tv_roll_no.setText(" Roll no : "+mData.get(position).getRollno());

        // getOm must not return null, because split is called on it directly.
        String string = mData.get(position).getOm();
        // A negative limit keeps trailing empty strings, so "18,," gives three elements.
        // The list must have at least set_index elements.
        String[] splitStr = string.split(",", -1);
        List<String> stringList = new ArrayList<String>();
        for(String x : splitStr){
            stringList.add(x);
        }
        // Index 0 always exists, because splitting "" with a limit of -1 still yields one empty
        // element.
        holder.o_marks.setText(stringList.get(0));

        // Each branch reads as many elements as it reveals: "2" needs two and "4" needs four, so a
        // marks string of just "18" would throw IndexOutOfBoundsException at get(1).
        if (set_index.equals("2")){
            holder.t_marks.setVisibility(View.VISIBLE);
            holder.t_marks.setText(stringList.get(1));
        }else if (set_index.equals("3")){
            holder.t_marks.setVisibility(View.VISIBLE);
            holder.th_marks.setVisibility(View.VISIBLE);
            holder.t_marks.setText(stringList.get(1));
            holder.th_marks.setText(stringList.get(2));
        }else if (set_index.equals("4")){
            holder.t_marks.setVisibility(View.VISIBLE);
            holder.th_marks.setVisibility(View.VISIBLE);
            holder.f_marks.setVisibility(View.VISIBLE);

            holder.t_marks.setText(stringList.get(1));
            holder.th_marks.setText(stringList.get(2));
            holder.f_marks.setText(stringList.get(3));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Code 0 shows the over-total message and code 2 a general one; any other code shows nothing.
     */
    void display_error(int i){
        if (i==0)
        {
            Toast.makeText(mcontext, "Marks Should not be greater than to total marks !", Toast.LENGTH_SHORT).show();
        }else if (i==2){
            Toast.makeText(mcontext, "Something went wrong !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks are plain TextViews here, set only in onBindViewHolder, and no watchers are attached
     * to them.
     */
    public  class  MyViewHolder  extends RecyclerView.ViewHolder{
        private TextView rollno,F_Name,L_Name,class_;
        private Spinner  grade;
        private TextView o_marks,t_marks,th_marks,f_marks;
        private TextView subject_type,tv_roll_no;
        public  MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            rollno = itemView.findViewById(R.id.tv_rollno);
            F_Name = itemView.findViewById(R.id.tvf_Name);
            L_Name = itemView.findViewById(R.id.tvl_Name);
            class_ = itemView.findViewById(R.id.tv_class);
            o_marks = itemView.findViewById(R.id.o_marks);
            t_marks = itemView.findViewById(R.id.t_marks);
            th_marks = itemView.findViewById(R.id.th_marks);
            f_marks = itemView.findViewById(R.id.f_marks);
            subject_type = itemView.findViewById(R.id.tv_subject);
            tv_roll_no = itemView.findViewById(R.id.tv_roll_no);
        }
    }
}
