/*
 * RecyclerView adapter that shows one row per student for a homework, with a switch for complete
 * or pending and an editable remark. Binding reads each AdminHomeworkData. Flipping the switch
 * writes status "1" or "0" and the selected flag back to that item, refreshes the list and has the
 * host activity update the count TextView. Remark typing is written into the item through a
 * TextWatcher per holder that tracks its bound position. getStudentist hands back the same list
 * object, so the host reads the edited statuses and remarks from it.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminHomeworkStudentAdapter extends RecyclerView.Adapter<AdminHomeworkStudentAdapter.ViewHolder> {

    private List<AdminHomeworkData> stList;
    Context context;
    String burl;
    TextView tvcount;
    AdminHomeworkStudentList adminhomeworkStudentList;
    public boolean isSelected=true;


    public AdminHomeworkStudentAdapter(TextView tvstudentcount, List<AdminHomeworkData> adminstudentData, Context context) {
        this.stList = adminstudentData;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        tvcount=tvstudentcount;
        // The context must be an AdminHomeworkStudentList activity; any other context makes this
        // cast throw ClassCastException.
        this.adminhomeworkStudentList = (AdminHomeworkStudentList) context;


    }

    @NonNull
    @Override
    public AdminHomeworkStudentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_for_students_single_view, null);
        // Each holder gets its own watcher instance, so a remark edit lands on whichever position
        // that holder was last bound to.
        AdminHomeworkStudentAdapter.ViewHolder viewHolder = new AdminHomeworkStudentAdapter.ViewHolder(view, new AdminHomeworkStudentAdapter.MyCustomEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final AdminHomeworkStudentAdapter.ViewHolder holder, final int position) {
        // A null status defaults to "1", so a student with no status shows "Was marked as
        // Complete".
        if (CommonValidation.getNonNullStringCustom(stList.get(position).getStatus(),"1").equals("1")){
            holder.marked.setText("Was marked as Complete");
            holder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.marked.setText("Was marked as Pending");
            holder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        // Only "1" and "0" set the switch and selected flag. With the same null-to-"1" default, a
        // null status becomes checked and selected.
        String status=CommonValidation.getNonNullStringCustom(stList.get(position).getStatus(),"1");
        if (status.equals("1")){
            holder.chkSelected.setChecked(true);
            holder.chkSelected.setTag(stList.get(position));
            stList.get(position).setSelected(true);
        }else if (status.equals("0")){
            holder.chkSelected.setChecked(false);
            holder.chkSelected.setTag(stList.get(position));
            stList.get(position).setSelected(false);
        }
        holder.tvName.setText(stList.get(position).getStudentName());
        holder.tv_rollno.setText(stList.get(position).getRollno());
        holder.tv_subject.setText(stList.get(position).getSubject());
        // The watcher's position is updated before the remark text is set below. setText fires
        // onTextChanged, so this order makes the row write its own remark back to its own item,
        // and a null remark is stored as "".
        holder.myCustomEditTextListener.updatePosition(holder.getAbsoluteAdapterPosition());
        String remark_temp= stList.get(position).getRemark();
        if (remark_temp!=null){
            holder.tv_remark.setText(remark_temp);
        }else {
            holder.tv_remark.setText("");
        }

        String date=stList.get(position).getActualHomeworkSubmittedDate();
        // A null submitted date is shown as "No Date".
        String newdate= CommonValidation.getNonNullStringCustom(date,"No Date");
        holder.tvdate.setText(newdate);

        final String profile_pic = stList.get(position).getsPic();
        CommonPicasso.showImageWithPicasso(context, holder.studentimg, profile_pic, 80, 80, CommonPicasso.user);

        // The click listener captures the bind-time position. notifyDataSetChanged rebinds every
        // row with fresh listeners, and because status was just written, the rebind shows the same
        // switch state.
        holder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchCompat cb = (SwitchCompat) view;
                stList.get(position).setSelected(cb.isChecked());
                stList.get(position).setStatus(cb.isChecked() ? "1" : "0");
                // The label is also set directly below, and both branches pass the same arguments
                // to changeCount, so the count refreshes on every toggle either way.
                notifyDataSetChanged();
                if (cb.isChecked()){
                    holder.marked.setText("Was marked as Complete");
                    holder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    adminhomeworkStudentList.changeCount(stList,tvcount,stList.size());
                }else {
                    holder.marked.setText("Was marked as Pending");
                    holder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    adminhomeworkStudentList.changeCount(stList,tvcount,stList.size());
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return stList.size();
    }

    /**
     * Returns the stList field itself, so statuses and remarks edited in the rows are visible
     * through it.
     */
    public List<AdminHomeworkData> getStudentist() {
        return stList;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        TextView tv_subject;
        TextView tv_rollno;
        EditText tv_remark;
        TextView tvdate;
        TextView marked;
        public SwitchCompat chkSelected;
        public AdminHomeworkData singlestudent;
        ImageView studentimg;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemLayoutView);

            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            tvdate=(TextView) itemLayoutView.findViewById(R.id.tvdate);
            marked=(TextView) itemLayoutView.findViewById(R.id.marked);
            tv_subject = (TextView) itemLayoutView.findViewById(R.id.tv_subject);
            tv_rollno = (TextView) itemLayoutView.findViewById(R.id.tvRollNo);
            tv_remark = (EditText) itemLayoutView.findViewById(R.id.tv_remark);
            chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
            studentimg = (ImageView) itemLayoutView.findViewById(R.id.student_image);
            this.myCustomEditTextListener = myCustomEditTextListener;
            tv_remark.addTextChangedListener(myCustomEditTextListener);
        }


    }

    /**
     * TextWatcher tied to one holder; its position must be refreshed on every bind, which
     * onBindViewHolder does.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the full current text on every change, so the item always holds the latest
            // remark and not only the typed fragment.
            stList.get(position).setRemark(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no op
        }
    }
}
