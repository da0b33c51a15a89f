/*
 * Shows one row per student with up to four marks inputs, and writes what the user types back into
 * the student models as it changes. set_index decides how many inputs each row shows and binds,
 * and total_marks gives each input's maximum in the same order. onCreateViewHolder gives every
 * holder four new TextWatchers, and the holder attaches each one to its own field.
 * onBindViewHolder tells each watcher which row it now serves before it fills the field, so typed
 * text reaches the right model. The watchers check numeric entries against their totals and store
 * accepted text in mData, which getStudentist hands back as the same list.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.MyAddModel;
import com.galrinix.milgrasp.R;

import java.util.List;

public class My_subject_Add_item_adapter extends RecyclerView.Adapter<My_subject_Add_item_adapter.MyViewHolder> {
    Context mcontext;
    List<MyAddModel> mData;
    /**
     * Read with equals for visibility and with Integer.parseInt on every bind, so it must be a
     * whole-number string such as "1" to "4".
     */
    String set_index;
    /**
     * Section maxima as strings, read by index 0 to 3 by the four watchers in turn; each entry
     * that is read must parse as an int, and the list needs an entry for every shown section.
     */
    List<String> total_marks;
    public My_subject_Add_item_adapter(Context context, List<MyAddModel> data,List<String> total_marks,String set_index) {
        mcontext = context;
        mData = data;
        this.total_marks = total_marks;
        this.set_index = set_index;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_add_student, null);
        // Each holder gets its own four watchers, so a watcher's position and EditText belong to
        // one holder; the same watchers follow that holder through every later bind.
        MyViewHolder viewHolder = new MyViewHolder(view,new MyOneEditTextListener(),new MyTwoEditTextListener(),new MyThreeEditTextListener(),new MyFourEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.F_Name.setText(" "+mData.get(position).getFirstname());
        holder.L_Name.setText(" "+mData.get(position).getLastname());
        holder.tvl_class.setText(" Class : "+mData.get(position).getEpStudClass());
        holder.tv_roll_no.setText(" Roll no : "+mData.get(position).getEpStudRollno());
        Log.d("ggfghghfhg",String.valueOf(set_index));
        // Only visibility is turned on here, and set_index is fixed for the adapter, so every row
        // reveals the same inputs; with "1" no extra input is made visible by this code.
        if (set_index.equals("2")){
            holder.t_marks.setVisibility(View.VISIBLE);
        }else if (set_index.equals("3")){
            holder.t_marks.setVisibility(View.VISIBLE);
            holder.th_marks.setVisibility(View.VISIBLE);
        }else if (set_index.equals("4")){
            holder.t_marks.setVisibility(View.VISIBLE);
            holder.th_marks.setVisibility(View.VISIBLE);
            holder.f_marks.setVisibility(View.VISIBLE);
        }
        // Exactly one field is bound per set_index. Updating the listener's position before
        // setText matters, because setText fires onTextChanged and would otherwise write into the
        // previous row's model.
        // Each field shown (one per section, up to set_index) is bound to this row.
        int sections = Integer.parseInt(set_index);
        if (sections >= 1){
            holder.myOneEditTextListener.updatePosition(holder.getAbsoluteAdapterPosition());
            // If the model has no mark yet, the field is set to "" so that text from the row this
            // recycled holder showed before is cleared. Any onTextChanged that this fires sees an
            // empty field and stores null, so the model stays null.
            String text = mData.get(position).getF_Section();
            if (text != null) {
                holder.o_marks.setText(text);
            }else {
                holder.o_marks.setText("");

            }
        }  if (sections >= 2){
            holder.myTwoEditTextListener.updatePosition(holder.getAbsoluteAdapterPosition());
            String text = mData.get(position).getT_Section();
            if (text != null) {
                holder.t_marks.setText(text);
            }else {
                holder.t_marks.setText("");

            }
        } if (sections >= 3){
            holder.myThreeEditTextListener.updatePosition(holder.getAbsoluteAdapterPosition());
            String text = mData.get(position).getTH_Section();
            if (text != null) {
                holder.th_marks.setText(text);
            }else {
                holder.th_marks.setText("");

            }
        } if (sections >= 4){
            holder.myFourEditTextListener.updatePosition(holder.getAbsoluteAdapterPosition());
            String text = mData.get(position).getFo_Section();
            if (text != null) {
                holder.f_marks.setText(text);
            }else {
                holder.f_marks.setText("");

            }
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
     * Returns mData itself, so the caller gets the list that the watchers have been editing, with
     * each mark stored as typed text or null.
     */
    public List<MyAddModel> getStudentist(){
        return mData;
    }
    /**
     * Accepts an optional minus sign, digits, and an optional dot followed by digits: "12", "-3"
     * and "7.5" match, while "12.", ".5" and "" do not.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Holds the four marks EditTexts and the watcher bound to each one; onBindViewHolder reaches
     * the watchers through the public fields.
     */
    public  class  MyViewHolder  extends RecyclerView.ViewHolder{
        private TextView rollno,F_Name,L_Name,class_;
        private Spinner  grade;
        private EditText o_marks,t_marks,th_marks,f_marks;
        private TextView subject_type,tvl_class,tv_roll_no;
        public MyOneEditTextListener myOneEditTextListener;
        public MyTwoEditTextListener myTwoEditTextListener;
        public MyThreeEditTextListener myThreeEditTextListener;
        public MyFourEditTextListener myFourEditTextListener;
        public  MyViewHolder(@NonNull final View itemView,MyOneEditTextListener oneEditTextListener,MyTwoEditTextListener twoEditTextListener
                ,MyThreeEditTextListener threeEditTextListener,MyFourEditTextListener fourEditTextListener) {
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
            tvl_class = itemView.findViewById(R.id.tvl_class);
            tv_roll_no = itemView.findViewById(R.id.tv_roll_no);

            this.myOneEditTextListener = oneEditTextListener;
            // The watcher is registered and then given its EditText, and both steps run before any
            // text is set; onTextChanged reads the field through editText, so it needs the field
            // first.
            o_marks.addTextChangedListener(oneEditTextListener);
            this.myOneEditTextListener.setStarEditTextListener(o_marks);

            this.myTwoEditTextListener = twoEditTextListener;
            t_marks.addTextChangedListener(twoEditTextListener);
            this.myTwoEditTextListener.setStarEditTextListener(t_marks);

            this.myThreeEditTextListener = threeEditTextListener;
            th_marks.addTextChangedListener(threeEditTextListener);
            this.myThreeEditTextListener.setStarEditTextListener(th_marks);

            this.myFourEditTextListener = fourEditTextListener;
            f_marks.addTextChangedListener(fourEditTextListener);
            this.myFourEditTextListener.setStarEditTextListener(f_marks);


        }
    }


    // Validates the first marks field against its total and stores it on the bound student
    private class MyOneEditTextListener implements TextWatcher{
        /**
         * Adapter position of the row this watcher writes to; it stays 0 until onBindViewHolder
         * calls updatePosition.
         */
        private int position;
        private My_subject_Add_item_adapter.MyViewHolder viewHolder;
        private EditText editText;
        public void setStarEditTextListener(EditText starEditText) {
            this.editText = starEditText;
        }
        public void updatePosition(int position){
            this.position = position;
        }
        /**
         * Runs on every edit of the first input and stores the result in the F section of the row
         * at position. Text that is not numeric is stored unchecked, and a numeric value is stored
         * only if it stays within total_marks.get(0). A rejected value leaves the model at its
         * last accepted text: with a total of 20, typing "2" stores "2", and then "25" is refused,
         * so "2" stays stored.
         */
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            // Clearing the field writes null, not "", so the model marks this section as having no
            // mark.
            if (editText.getText().length()==0){
                mData.get(position).setF_Section(null);
            }else {
                if (My_subject_Add_item_adapter.isNumeric(sequence.toString())) {
                    double parseString = Double.valueOf(editText.getText().toString());
                    // Integer.parseInt is used, so a total such as "20.5" throws
                    // NumberFormatException here.
                    double total_mark_get = Integer.parseInt(total_marks.get(0));
                    // The difference is rounded before the sign test, so a small overshoot passes.
                    // With a total of 20, "20.4" gives -0.4, which rounds to 0 and is accepted,
                    // while "20.6" gives -0.6, which rounds to -1 and is refused. A negative entry
                    // such as "-3" gives 23 and is accepted.
                    double round = Math.round(total_mark_get - parseString);
                    // Accepted path: the field goes back to the normal box and black text, and the
                    // text is stored, so a value that was marked red earlier is cleared once it is
                    // corrected.
                    if (round > 0.0 || round == 0.0) {
                        editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext));
                        editText.setTextColor(Color.parseColor("#000000"));
                        mData.get(position).setF_Section(sequence.toString());
                    } else {
                        // Over the total: a toast appears and the field turns red, but the model
                        // is not written.
                        if (round < 0.0) {
                            display_error(0);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        } else {
                            display_error(2);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        }
                    }
                } else {
                    // Text that fails isNumeric, such as "12." typed halfway, is stored as it
                    // stands, and the field's colours are left unchanged.
                    mData.get(position).setF_Section(sequence.toString());
                }
            }
        }
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }
        public void afterTextChanged(Editable editable) {
        }

    }

    /**
     * The same steps as the first watcher, applied to the second input: it checks against
     * total_marks.get(1) and writes the T section.
     */
    private class MyTwoEditTextListener implements TextWatcher{
        private int position;
        private My_subject_Add_item_adapter.MyViewHolder viewHolder;
        private EditText editText;
        public void setStarEditTextListener(EditText starEditText) {
            this.editText = starEditText;
        }
        public void updatePosition(int position){
            this.position = position;
        }
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            if (editText.getText().length()==0){
                mData.get(position).setT_Section(null);
            }else {
                if (My_subject_Add_item_adapter.isNumeric(sequence.toString())) {
                    double parseString = Double.valueOf(editText.getText().toString());
                    double total_mark_get = Integer.parseInt(total_marks.get(1));
                    double round = Math.round(total_mark_get - parseString);
                    if (round > 0.0 || round == 0.0) {
                        editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext));
                        editText.setTextColor(Color.parseColor("#000000"));
                        mData.get(position).setT_Section(sequence.toString());
                    } else {
                        if (round < 0.0) {
                            display_error(0);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        } else {
                            display_error(2);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        }
                    }
                } else {
                    mData.get(position).setT_Section(sequence.toString());
                }
            }
        }
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * The same steps as the first watcher, applied to the third input: it checks against
     * total_marks.get(2) and writes the TH section.
     */
    private class MyThreeEditTextListener implements TextWatcher{
        private int position;
        private My_subject_Add_item_adapter.MyViewHolder viewHolder;
        private EditText editText;
        public void setStarEditTextListener(EditText starEditText) {
            this.editText = starEditText;
        }
        public void updatePosition(int position){
            this.position = position;
        }
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            if (editText.getText().length()==0){
                mData.get(position).setTH_Section(null);
            }else {
                if (My_subject_Add_item_adapter.isNumeric(sequence.toString())) {
                    double parseString = Double.valueOf(editText.getText().toString());
                    double total_mark_get = Integer.parseInt(total_marks.get(2));
                    double round = Math.round(total_mark_get - parseString);
                    if (round > 0.0 || round == 0.0) {
                        editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext));
                        editText.setTextColor(Color.parseColor("#000000"));
                        mData.get(position).setTH_Section(sequence.toString());
                    } else {
                        if (round < 0.0) {
                            display_error(0);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        } else {
                            display_error(2);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        }
                    }
                } else {
                    mData.get(position).setTH_Section(sequence.toString());
                }
            }
        }
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) { }
        public void afterTextChanged(Editable editable) { }

    }

    /**
     * The same steps as the first watcher, applied to the fourth input: it checks against
     * total_marks.get(3) and writes the Fo section.
     */
    private class MyFourEditTextListener implements TextWatcher{
        private int position;
        private MyViewHolder viewHolder;
        private EditText editText;
        public void setStarEditTextListener(EditText starEditText) {
            this.editText = starEditText;
        }
        public void updatePosition(int position){
            this.position = position;
        }
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            if (editText.getText().length()==0){
                mData.get(position).setFo_Section(null);
            }else {
                if (My_subject_Add_item_adapter.isNumeric(sequence.toString())) {
                    double parseString = Double.valueOf(editText.getText().toString());
                    double total_mark_get = Integer.parseInt(total_marks.get(3));
                    double round = Math.round(total_mark_get - parseString);
                    if (round > 0.0 || round == 0.0) {
                        editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext));
                        editText.setTextColor(Color.parseColor("#000000"));
                        mData.get(position).setFo_Section(sequence.toString());
                    } else {
                        if (round < 0.0) {
                            display_error(0);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        } else {
                            display_error(2);
                            editText.setBackground(mcontext.getResources().getDrawable(R.drawable.box_editext_red));
                            editText.setTextColor(Color.parseColor("#b22a1a"));
                        }
                    }
                } else {
                    mData.get(position).setFo_Section(sequence.toString());
                }
            }
        }
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) { }
        public void afterTextChanged(Editable editable) { }
    }

}
