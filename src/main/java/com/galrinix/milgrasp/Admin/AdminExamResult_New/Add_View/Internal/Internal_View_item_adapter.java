/*
 * Binds a list of student results, one row each, showing the full name, class, roll number and
 * obtained internal marks as plain text with nothing editable. The viewing activity builds a new
 * instance after each successful server response. onBindViewHolder only reads from the list it is
 * given.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Internal;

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

import java.util.List;

public class Internal_View_item_adapter extends RecyclerView.Adapter<Internal_View_item_adapter.MyViewHolder> {


    Context mcontext;
    List<My_Add_view> mData;

    double total_marks;
    String set_index;
    public Internal_View_item_adapter(Context mcontext, List<My_Add_view> mData,String total_marks,String set_index) {
        this.mcontext = mcontext;
        this.mData = mData;
        // Double.valueOf throws on a null or non-numeric total_marks. The viewing activity builds
        // this adapter inside its response try block, so such a value ends in its no-data view.
        this.total_marks=Double.valueOf(total_marks);
        this.set_index=set_index;
    }

    @Override
    public Internal_View_item_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View row= inflater.inflate(R.layout.internal_view_student, null);
        MyViewHolder view= new MyViewHolder(row);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // First and last name share the F_Name view, so L_Name carries the class label instead.
        myViewHolder.F_Name.setText(" "+ mData.get(i).getFirstname()+" "+mData.get(i).getLastname());
        myViewHolder.L_Name.setText(" Class : "+ mData.get(i).getClass_());
        myViewHolder.tv_roll_no.setText(" Roll no : "+ mData.get(i).getRollno());
        // Obtained marks are shown exactly as received, with no check against total_marks.
        myViewHolder.o_marks.setText( mData.get(i).getObtained_internal_marks());

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder  extends RecyclerView.ViewHolder {


        private TextView F_Name;
        private TextView L_Name;


        private TextView o_marks;


        private TextView th_marks;


        private TextView f_marks;
        private TextView t_marks;
        private TextView tv_roll_no;
        private TextView rollno,subject_type;

        private TextView class_;

        private  Spinner grade;
        /**
         * Looks up the row's views once per holder. Only F_Name, L_Name, tv_roll_no and o_marks
         * are filled in onBindViewHolder.
         */
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);


            this.rollno =(TextView) itemView.findViewById(R.id.tv_rollno);
            this.F_Name =(TextView) itemView.findViewById(R.id.tvf_Name);
            this.L_Name =(TextView) itemView.findViewById(R.id.tvl_Name);
            this.class_ =(TextView) itemView.findViewById(R.id.tv_class);
            this.o_marks =(TextView) itemView.findViewById(R.id.o_marks);
            this.t_marks =(TextView) itemView.findViewById(R.id.t_marks);
            this.th_marks =(TextView) itemView.findViewById(R.id.th_marks);

            this.f_marks =(TextView) itemView.findViewById(R.id.f_marks);
            this.subject_type =(TextView) itemView.findViewById(R.id.tv_subject);

            this.tv_roll_no =(TextView) itemView.findViewById(R.id.tv_roll_no);



        }



    }

    /**
     * Uses the same code-to-toast mapping as the editing adapter: codes 0 and 2 show a message,
     * and other codes show none.
     */
    void display_error(int a){
        switch (a){
            case 0:
                Toast.makeText(mcontext,"Marks Should not be greater than to total marks !",Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(mcontext,"Something went wrong !",Toast.LENGTH_SHORT).show();
                break;
        }
    }





}
