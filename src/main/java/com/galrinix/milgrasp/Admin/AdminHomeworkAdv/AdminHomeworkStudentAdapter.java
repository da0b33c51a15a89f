/*
 * Binds a list of students for one homework into rows, each showing a name, a roll number, a
 * status switch and an editable remark. Each row's TextWatcher writes typed remarks straight back
 * into the matching AdminHomeworkData item. onBindViewHolder sets that watcher's position before
 * any text is put into the row. getStudentist returns the same list, so a caller can collect the
 * edited remarks and statuses.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class  AdminHomeworkStudentAdapter extends RecyclerView.Adapter<AdminHomeworkStudentAdapter.ViewHolder> {

    private List<AdminHomeworkData> stList;
    Context context;
    String burl;
    public boolean isSelected=true;
    TextView tvcount;
    AdminHomeworkStudentList adminhomeworkStudentList;
    public AdminHomeworkStudentAdapter(TextView tvcount, List<AdminHomeworkData> adminHomeworkData, Context context) {
        this.stList = adminHomeworkData;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        this.tvcount = tvcount;
        adminhomeworkStudentList=new AdminHomeworkStudentList();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.homework_for_students_single_view, null);
        // Each holder owns its own watcher, so recycled rows do not share one position counter.
        ViewHolder viewHolder = new ViewHolder(view,new MyCustomEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // keep the remark listener pointing at the row being bound
        holder.myCustomEditTextListener.updatePosition(position);
        AdminHomeworkData singleStData = stList.get(position);
        // setText fires the watcher, which writes the same remark back into this item. That is
        // only correct because the position was updated first; reversing the order would copy this
        // remark onto whichever item the row showed before.
        holder.tv_remark.setText(singleStData.getRemark());
        String studentStatus = CommonValidation.getNonNullStringCustom(singleStData.getStatus(), "1");
        holder.tvName.setText(stList.get(position).getStudentName());
        holder.tv_rollno.setText(stList.get(position).getRollno());

        // A null status counts as "1", so the switch is on. A value other than "1" or "0" leaves
        // the switch and its tag as the recycled row last had them.
        String status = CommonValidation.getNonNullStringCustom(stList.get(position).getStatus(), "1");
        if (status.equals("1")) {
            holder.chkSelected.setChecked(true);
            // The tag stores the row's data item on the switch.
            holder.chkSelected.setTag(stList.get(position));
        }
        else if (status.equals("0")) {
            holder.chkSelected.setChecked(false);
            holder.chkSelected.setTag(stList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return stList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public SwitchCompat chkSelected;
        EditText tv_remark;
        public AdminHomeworkData singlestudent;
        public MyCustomEditTextListener myCustomEditTextListener;
        TextView tv_rollno,tvdate,marked;
        ImageView studentimg;

        public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemLayoutView);
            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            tvdate = (TextView) itemLayoutView.findViewById(R.id.tvdate);
            marked = (TextView) itemLayoutView.findViewById(R.id.marked);
            tv_rollno = (TextView) itemLayoutView.findViewById(R.id.tvRollNo);
            tv_remark = (EditText) itemLayoutView.findViewById(R.id.tv_remark);
            chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
            studentimg=itemLayoutView.findViewById(R.id.student_image);
            this.myCustomEditTextListener = myCustomEditTextListener;
            tv_remark.addTextChangedListener(myCustomEditTextListener);

        }
    }

    /**
     * Returns the live backing list, with remarks already updated in place, not a copy.
     */
    public List<AdminHomeworkData> getStudentist() {
        return stList;
    }
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Saves the full current text as the remark of the item at the position set by the
            // last bind.
            stList.get(position).setRemark(charSequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
