/*
 * Binds each student of an attendance record to a row with a present switch, a late checkbox and a
 * remark box, and writes every change back into the shared list it was given. Each row shows the
 * server's original present flag as a fixed label, while the switch shows the editable selected
 * flag. Each ViewHolder owns one MyCustomEditTextListener, whose position is updated on every bind
 * so typed remarks reach the current row's student. Unchecking present clears late and the remark,
 * and late can be ticked only for a present student.
 */
package com.galrinix.milgrasp.Teacher.TeacherAttendance;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceEdit;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class TeacherAttendanceEditAdapter extends RecyclerView.Adapter<TeacherAttendanceEditAdapter.ViewHolder> {
    /**
     * Holds one row's views. The remark watcher is attached once here and pointed at a new
     * position on each bind rather than added again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvEmailId;
        public SwitchCompat chkSelected;
        ImageView studentimg;
        CheckBox chkSelected_late;
        public TeacherAttendanceStudentData singlestudent;
        public MyCustomEditTextListener myCustomEditTextListener;
        EditText et_remark;
        TextView marked;

        public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemLayoutView);

            this.tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            this.tvEmailId = (TextView) itemLayoutView.findViewById(R.id.tvEmailId);
            this.chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
            this.chkSelected_late = (CheckBox) itemLayoutView.findViewById(R.id.chkSelected_late);
            this.studentimg = (ImageView) itemLayoutView.findViewById(R.id.student_image);
            this.et_remark = (EditText) itemLayoutView.findViewById(R.id.et_remark);
            this.marked = (TextView) itemLayoutView.findViewById(R.id.marked);
            this.myCustomEditTextListener = myCustomEditTextListener;
            et_remark.addTextChangedListener(myCustomEditTextListener);
        }
    }

    private List<TeacherAttendanceEditData> stList;
    Context context;
    String burl;
    TextView tvcount;
    AdminStudentAttendanceEdit adminStudentAttendanceEdit;

    /**
     * Keeps the caller's list by reference, so changes made here are seen through getStudentist
     * and by the activity. The counter view is passed to AdminStudentAttendanceEdit.changeCount
     * whenever a switch is toggled.
     */
    public TeacherAttendanceEditAdapter(TextView tvcount, List<TeacherAttendanceEditData> studentList, Context context) {
        this.stList = studentList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        this.tvcount = tvcount;
        adminStudentAttendanceEdit = new AdminStudentAttendanceEdit();
    }


    @Override
    public TeacherAttendanceEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        View itemLayoutView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.teacher_attendance_edit_single_view, null);
        // Each holder gets its own watcher, so rows never share a position.
        ViewHolder viewHolder = new ViewHolder(itemLayoutView, new MyCustomEditTextListener());
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        // The label reflects the stored present value, which neither the switch nor the late box
        // changes.
        viewHolder.marked.setVisibility(View.VISIBLE);
        if (stList.get(pos).getPresent().equals("1")) {
            viewHolder.marked.setText("Was marked as Present");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.marked.setText("Was marked as Absent");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (stList.get(pos).getPresent().equals("1")) {
                viewHolder.chkSelected.setChecked(true);
            } else if (stList.get(pos).getPresent().equals("0")) {
                viewHolder.chkSelected.setChecked(false);
            }
        }

        viewHolder.tvName.setText(stList.get(pos).getFirstname() + " " + stList.get(pos).getLastname());
        viewHolder.tvEmailId.setText("Roll No - " + stList.get(pos).getRollno());
        // The selected flag sets the switch's final state and overrides the present-based setting
        // just above.
        viewHolder.chkSelected.setChecked(stList.get(pos).isSelected());
        // The tag carries this row's data object so the click handler can reach it from the view
        // alone.
        viewHolder.chkSelected.setTag(stList.get(pos));

        String picurl = stList.get(pos).getSPic();

        CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, picurl, 80, 80, CommonPicasso.user);

        String remark = CommonValidation.getNonNullStringCustom(stList.get(pos).getRemark(), "");

        // Setting text fires the watcher, so its position is set first to write to this row's
        // student.
        viewHolder.myCustomEditTextListener.updatePosition(pos);
        viewHolder.et_remark.setText(remark);

        // Listeners are replaced on each bind, so pos is always the position of this holder's
        // latest bind.
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SwitchCompat cb = (SwitchCompat) v;
                TeacherAttendanceEditData s = (TeacherAttendanceEditData) cb.getTag();
                s.setSelected(cb.isChecked());
                stList.get(pos).setSelected(cb.isChecked());
                String firstname = stList.get(pos).getFirstname();
                if (cb.isChecked()) {

                    adminStudentAttendanceEdit.changeCount(stList, tvcount, stList.size());


                } else {
                    adminStudentAttendanceEdit.changeCount(stList, tvcount, stList.size());
                    stList.get(pos).setIsLate(0);
                    // Clearing the text fires the watcher, which stores an empty remark for this
                    // student; late is reset to 0 as well.
                    viewHolder.et_remark.setText("");
                    viewHolder.et_remark.setVisibility(View.GONE);
                    viewHolder.chkSelected_late.setChecked(false);
                }
            }
        });

        viewHolder.chkSelected_late.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean b = ((CheckBox) view).isChecked();

                // Ticking late on an absent student is undone at once, so isLate becomes 1 only
                // while the student is selected.
                if (b) {
                    if (stList.get(pos).isSelected()) {
                        stList.get(pos).setIsLate(1);
                        viewHolder.et_remark.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, "Student is Not Present", Toast.LENGTH_SHORT).show();
                        viewHolder.chkSelected_late.setChecked(false);
                    }
                } else {
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setVisibility(View.GONE);
                }
            }
        });

        // Restores the late box and remark visibility from the stored flag, since a recycled
        // holder may still show another student's state.
        if (stList.get(pos).getIsLate() == 1) {
            viewHolder.chkSelected_late.setChecked(true);
            viewHolder.et_remark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.et_remark.setVisibility(View.GONE);
            viewHolder.chkSelected_late.setChecked(false);
        }
        // Set again before the remark is written, so the text set below is saved under this
        // position; a null remark is written as empty text.
        viewHolder.myCustomEditTextListener.updatePosition(pos);

        String remark1 = stList.get(pos).getRemark();

        if (remark1 != null) {
            viewHolder.et_remark.setText(remark1);
        } else {
            viewHolder.et_remark.setText("");
        }
    }

    /**
     * Returns the same list the adapter was built with, not a copy.
     */
    public List<TeacherAttendanceEditData> getStudentist() {
        return stList;
    }

    @Override
    public int getItemCount() {
        return stList.size();
    }

    /**
     * Copies each remark change into the student at the last bound position; both typing and
     * setText calls pass through here.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TeacherAttendanceEditData singleStudent = stList.get(position);
            singleStudent.setRemark(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
