/*
 * Shows one row per student with an editable marks box and writes what is typed straight back into
 * the shared model list. Each row holder gets its own text watcher when it is created.
 * onBindViewHolder points that watcher at the row's current position and holder before filling the
 * box, so later typing updates the right InternalAddModel. The watcher checks numeric input
 * against total_marks, turning the box red and showing a toast on overflow. The caller reads the
 * edited entries back through getStudentist.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Internal;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.R;

import java.util.List;

public class Internal_Add_item_adapter extends RecyclerView.Adapter<Internal_Add_item_adapter.MyViewHolder> {


    View root;
    Context mcontext;
    double total_marks;
    List<My_Add_view.InternalAddModel> mData;


    public Internal_Add_item_adapter(Context mcontext, List<My_Add_view.InternalAddModel> mData,String total_marks,String set_index) {
        this.mcontext = mcontext;
        this.mData = mData;
        // Double.valueOf throws on a null or non-numeric total, so the adapter cannot be built
        // without a parseable total_marks.
        this.total_marks=Double.valueOf(total_marks);
    }

    @Override
    public Internal_Add_item_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View row= inflater.inflate(R.layout.internal_add_student, null);
        // A fresh watcher per holder is attached once in the holder constructor, so a recycled row
        // keeps its watcher and only the watcher's target changes on each bind.
        MyViewHolder vh = new MyViewHolder(row, new MyOneEditTextListener());
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        myViewHolder.F_Name.setText(" "+ mData.get(i).getFirstname());
        myViewHolder.L_Name.setText(" "+ mData.get(i).getLastname());
        myViewHolder.tvl_class.setText("Class  : "+ mData.get(i).getEpStudClass());
        myViewHolder.tv_roll_no.setText(" Roll no : "+ mData.get(i).getEpStudRollno());
        // This must run before o_marks.setText below. setText fires onTextChanged, which writes
        // the shown value back into mData at the watcher's position, so a stale position would
        // copy this row's marks onto another student.
        myViewHolder.myOneEditTextListener.updatePosition(myViewHolder.getAbsoluteAdapterPosition(), myViewHolder);

        // A null F_Section shows as an empty box, and the onTextChanged that setText triggers
        // stores null again, so model and view stay in step.
        String a=mData.get(i).getF_Section();
       if(a!=null){
           myViewHolder.o_marks.setText(a);
       }else{
           myViewHolder.o_marks.setText("");
       }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder  extends RecyclerView.ViewHolder {


        private TextView F_Name;
          private TextView L_Name;


        private EditText o_marks;


        private TextView tvl_class,tv_roll_no;

        private EditText th_marks;



        private EditText f_marks;
        private EditText t_marks;

        private TextView rollno;

        private TextView class_;



        public  MyOneEditTextListener myOneEditTextListener;

        public MyViewHolder(@NonNull final View itemView,MyOneEditTextListener myOneEditTextListener) {
            super(itemView);


            this.rollno =(TextView) itemView.findViewById(R.id.tv_rollno);
            this.F_Name =(TextView) itemView.findViewById(R.id.tvf_Name);
            this.L_Name =(TextView) itemView.findViewById(R.id.tvl_Name);
            this.class_ =(TextView) itemView.findViewById(R.id.tv_class);
            this.o_marks =(EditText) itemView.findViewById(R.id.o_marks);
            this.tvl_class =(TextView) itemView.findViewById(R.id.tvl_class);this.tv_roll_no =(TextView) itemView.findViewById(R.id.tv_roll_no);


            this.myOneEditTextListener=myOneEditTextListener;
            o_marks.addTextChangedListener(myOneEditTextListener);



        }



    }


    /**
     * Watches one row's marks box. onTextChanged uses position and viewHolder, so updatePosition
     * must have been called by a bind first.
     */
    private class MyOneEditTextListener implements TextWatcher {
        private int position; private MyViewHolder viewHolder;
        private EditText editText;

        public void setStarEditTextListener(EditText editText) { this.editText = editText; }

        public void updatePosition(int position,MyViewHolder viewHolder) {
            this. position = position; this.viewHolder=viewHolder;
        }

        @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Empty text clears the stored mark to null rather than to an empty string.
            if(viewHolder.o_marks.getText().length()==0){
                mData.get(position).setF_Section(null);
            }else {
                // Only plain numbers such as "12", "-3" or "7.5" are range-checked. Text such as
                // "7." or "abc" fails the pattern and is stored unchecked by the last else branch.
                if (isNumeric(charSequence.toString())) {

                    double valuefor_oravgd = Double.valueOf(viewHolder.o_marks.getText().toString());

                    double  valuefor_oravg=valuefor_oravgd;
                    // The rounded difference decides acceptance. With a total of 20, "20.5" gives
                    // round(-0.5) = 0 and is stored, while "20.6" gives -1 and is rejected. A
                    // negative mark such as "-3" leaves a positive remainder and is stored.
                    double remain = Math.round(total_marks-valuefor_oravg);
                    // Only in-range marks are stored; an over-range mark clears the model's value.
                    if (remain > 0 || remain == 0.0) {
                        // Resetting the normal look here removes red styling left by an earlier
                        // over-range entry in the same box.
                        viewHolder.o_marks.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext));
                        viewHolder.o_marks.setTextColor(Color.parseColor("#000000"));
                        mData.get(position).setF_Section(charSequence.toString());
                    }else if (remain<0){
                        mData.get(position).setF_Section(null);
                        display_error(0);
                        viewHolder.o_marks.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                        viewHolder.o_marks.setTextColor(Color.parseColor("#b22a1a"));


                    }else {

                        display_error(2);
                        viewHolder.o_marks.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                        viewHolder.o_marks.setTextColor(Color.parseColor("#b22a1a"));


                    }

                } else {

                    mData.get(position).setF_Section(charSequence.toString());

                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {}

    }

    /**
     * Maps a code to a short toast: 0 for marks above the total, 2 for a generic error, and any
     * other code shows nothing.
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

    /**
     * Returns the live list itself, so it carries every edit the watchers have written, with null
     * for cleared or over-range marks.
     */
    public List<My_Add_view.InternalAddModel> getStudentist(){
        return mData;
    }
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }


}
