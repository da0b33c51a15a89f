/*
 * Shows each student as an editable attendance row in a RecyclerView list, backed by a list of
 * attendance records that the row listeners change in place. Each row shows the stored present or
 * absent status. It has a check or close icon that toggles the record's selected flag, a late
 * checkbox that only works while the student is selected, and a remark box shown only for late
 * students. Each toggle of the icon asks an AdminStudentAttendanceEdit helper to refresh the count
 * text view. The caller reads the edited records back through getStudentist.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditData;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceStudentData;

import java.util.List;

public class StudentAttendanceEditAdapter extends RecyclerView.Adapter<StudentAttendanceEditAdapter.ViewHolder> {

    Context context;
    /**
     * Shared with the caller and changed directly by the click listeners and the remark watcher,
     * so edits are kept even after rows scroll away.
     */
    private List<TeacherAttendanceEditData> stList;
    String burl;
    /**
     * Count label that is handed to changeCount each time a row's selection toggles.
     */
    TextView tvcount;
    /**
     * Held only so its changeCount method can be called from the row click listener.
     */
    AdminStudentAttendanceEdit adminStudentAttendanceEdit;
    public StudentAttendanceEditAdapter(TextView textView,List<TeacherAttendanceEditData> teacherAttendanceStudentDatas, Context context) {
        stList = teacherAttendanceStudentDatas;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        tvcount=textView;
        adminStudentAttendanceEdit=new AdminStudentAttendanceEdit();



    }


    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public StudentAttendanceEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the custom layout
        View studentView = inflater.inflate(R.layout.student_attendance_edit_single_view, null);

        // Return a new holder instance
        StudentAttendanceEditAdapter.ViewHolder viewHolder = new StudentAttendanceEditAdapter.ViewHolder(studentView,new MyCustomEditTextListener());
        return viewHolder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvEmailId;
        public TeacherAttendanceStudentData singlestudent;
        ImageView studentimg;
        TextView marked;
        CheckBox chkSelected_late;
        EditText et_remark;


        ImageView attendanceCheck;

        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemLayoutView);
            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            tvEmailId = (TextView) itemLayoutView.findViewById(R.id.tvEmailId);
            chkSelected_late=(CheckBox)itemLayoutView.findViewById(R.id.chkSelected_late);
            studentimg=(ImageView) itemLayoutView.findViewById(R.id.student_image);
            et_remark =(EditText) itemLayoutView.findViewById(R.id.et_remark);
            marked =(TextView) itemLayoutView.findViewById(R.id.marked);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // The watcher is attached once per holder here rather than on every bind, so recycled
            // rows do not pile up extra watchers.
            et_remark.addTextChangedListener(myCustomEditTextListener);
            attendanceCheck = itemLayoutView.findViewById(R.id.attendanceCheck);


        }
    }

    // Involves populating data into the item through the holder
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        viewHolder.marked.setVisibility(View.VISIBLE);


        // A present value of "1" reads as present; any other value is shown as absent.
        if (stList.get(pos).getPresent().equals("1")) {

            viewHolder.marked.setText("Was marked as Present");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            viewHolder.marked.setText("Was marked as Absent");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        for (int count = 0; count < getItemCount(); count++) {
            if (stList.get(pos).getPresent().equals("1")) {
                setAttendanceCheckStatus(true, viewHolder.attendanceCheck);
            } else if (stList.get(pos).getPresent().equals("0")) {
                setAttendanceCheckStatus(false, viewHolder.attendanceCheck);

            }
        }
        viewHolder.tvName.setText(stList.get(pos).getFirstname() + " " + stList.get(pos).getLastname());
        viewHolder.tvEmailId.setText("Roll No - " + stList.get(pos).getRollno());
        // The icon ends up following the editable selected flag, replacing the icon just set from
        // the stored present value.
        setAttendanceCheckStatus(stList.get(pos).isSelected(), viewHolder.attendanceCheck);


        String sPic = stList.get(pos).getSPic();
        int size = 80;
        int sizes=80;
        // Loads the student picture into an 80 by 80 box through the shared Picasso helper.
        CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, sPic, size,sizes,CommonPicasso.user);


        // Point the remark watcher at this row before the remark text is set
        viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
        String nonNullStringCustom=CommonValidation.getNonNullStringCustom(stList.get(pos).getRemark(), "");
        // The watcher already points at this row, so setting the text also writes the same remark
        // back into this record.
        viewHolder.et_remark.setText(nonNullStringCustom);

        viewHolder.attendanceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the pos captured when the row was bound and flips that record's selected
                // flag. For example, a selected student becomes unselected, and the count is
                // refreshed for both directions.
                boolean isCheckedStatus = !stList.get(pos).isSelected();
                stList.get(pos).setSelected(isCheckedStatus);
                stList.get(pos).getFirstname();

                if (isCheckedStatus) {
                    adminStudentAttendanceEdit.changeCount(stList, tvcount, stList.size());

                } else {
                    adminStudentAttendanceEdit.changeCount(stList, tvcount, stList.size());
                    // Late only applies to selected students, so unselecting clears the late flag,
                    // hides and unchecks the late controls, and empties the remark. Emptying the
                    // remark also makes the watcher store an empty remark in the record.
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setText("");
                    viewHolder.et_remark.setVisibility(View.GONE);
                    viewHolder.chkSelected_late.setChecked(false);
                }
                setAttendanceCheckStatus(stList.get(pos).isSelected(), viewHolder.attendanceCheck);

            }
        });

        viewHolder.chkSelected_late.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking late is refused with a toast when the student is not selected, and the
                // box is unchecked again.
                if (((CheckBox) v).isChecked()) {
                    if (stList.get(pos).isSelected()) {
                        stList.get(pos).setIsLate(1);
                        viewHolder.et_remark.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(context, "Student is Not Present", Toast.LENGTH_SHORT).show();
                        viewHolder.chkSelected_late.setChecked(false);
                    }
                } else {
                    // Unchecking late resets the flag and hides the remark box, but the remark
                    // text already stored is kept.
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setVisibility(View.GONE);

                }
            }
        });
        // Restores the late controls from the record on every bind, because a recycled holder may
        // still show another student's state.
        if (stList.get(pos).getIsLate() == 1) {
            viewHolder.chkSelected_late.setChecked(true);
            viewHolder.et_remark.setVisibility(View.VISIBLE);


        } else {
            viewHolder.et_remark.setVisibility(View.GONE);
            viewHolder.chkSelected_late.setChecked(false);


        }
        String remark = stList.get(pos).getRemark();
        // A null remark is shown as an empty box.
        if (remark != null) {
            viewHolder.et_remark.setText(remark);
        } else {
            viewHolder.et_remark.setText("");
        }


    }
    /**
     * Writes remark edits into the record at the last position it was given. The position is 0
     * until updatePosition is first called on bind.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;


        public void updatePosition(int position) {
            this.position = position;

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the whole current text after every change, so the record always matches the
            // box.
            stList.get(position).setRemark(s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no op
        }

    }
    @Override
    public int getItemCount() {
        return stList.size();
    }



    /**
     * Returns the same list the rows edit, including any selection, late and remark changes made
     * so far.
     */
    public List<TeacherAttendanceEditData> getStudentist() {
        return stList;
    }

    /**
     * A green check means selected and a red close icon means not selected; the color filter tints
     * whichever drawable is set.
     */
    public void setAttendanceCheckStatus(boolean isCheck,ImageView attendanceCheck){
        if (isCheck){
            attendanceCheck.setImageResource(R.drawable.ic_check);
            attendanceCheck.setColorFilter(ContextCompat.getColor(context,R.color.green));
        }else {
            attendanceCheck.setImageResource(R.drawable.ic_close);
            attendanceCheck.setColorFilter(ContextCompat.getColor(context,R.color.red));
        }
    }
}
