/*
 * Adapter for a RecyclerView that lets an admin edit the attendance of one lecture: each row shows
 * a student's name, roll number and photo, the status stored earlier, a present/absent icon, a
 * late checkbox and a remark field. Tapping the icon flips the record's selected flag and has
 * AdminStudentAttendanceEdit refresh the count view. Late can only be set on a selected record.
 * Remark text is written back into the same list through a per-row TextWatcher, and callers read
 * the edited records back with getStudentist.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceEdit;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditData;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceStudentData;

import java.util.List;

public class AdminLectureAttendanceEditAdapter extends RecyclerView.Adapter<AdminLectureAttendanceEditAdapter.ViewHolder> {

    String burl;
    List<TeacherAttendanceEditData> stList;
    /**
     * Helper object; this adapter uses it only for changeCount after each present/absent toggle.
     */
    AdminStudentAttendanceEdit adminStudentAttendanceEdit;
    /**
     * Count view passed in by the caller and refreshed through changeCount rather than by this
     * adapter itself.
     */
    TextView tvcount;
    Context context;

    public AdminLectureAttendanceEditAdapter(TextView tvcount, List<TeacherAttendanceEditData> students, Context context) {
        this.stList = students;
        this.context = context;

        burl = CommonSubdomain.getSubdomain(context);
        this.tvcount = tvcount;
        adminStudentAttendanceEdit = new AdminStudentAttendanceEdit();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_attendance_edit_single_view, null);
        MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener();
        ViewHolder viewHolder = new ViewHolder(view, myCustomEditTextListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {

        viewHolder.marked.setVisibility(View.VISIBLE);

        // Any value other than "1", including "0", is shown as Absent, in the accent colour.
        if (stList.get(pos).getPresent().equals("1")) {
            viewHolder.marked.setText("Was marked as Present");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.marked.setText("Was marked as Absent");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // Sets the icon from the stored present value; a value other than "1" or "0" leaves the
        // icon as it was.
        for (int j = 0; j < getItemCount(); j++) {

            if (stList.get(pos).getPresent().equals("1")) {
                setAttendanceCheckStatus(true, viewHolder.attendanceCheck);
            } else if (stList.get(pos).getPresent().equals("0")) {
                setAttendanceCheckStatus(false, viewHolder.attendanceCheck);
            }
        }


        viewHolder.attendanceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the record's selected flag, which is what the icon, the late check and
                // the count go by.
                boolean isSelected = !stList.get(pos).isSelected();
                stList.get(pos).setSelected(isSelected);
                if (isSelected) {
                    adminStudentAttendanceEdit.changeCount(stList, tvcount, stList.size());
                } else {
                    // Deselecting also resets late to 0 and hides the remark. Clearing the text
                    // fires the row's TextWatcher, so the record's remark becomes "" as well.
                    adminStudentAttendanceEdit.changeCount(stList, tvcount, stList.size());
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setText("");
                    viewHolder.et_remark.setVisibility(View.GONE);
                    viewHolder.chkSelected_late.setChecked(false);
                }

                // Rebinds the row so every widget is redrawn from the updated record.
                notifyItemChanged(pos);

                setAttendanceCheckStatus(stList.get(pos).isSelected(), viewHolder.attendanceCheck);
            }
        });
        viewHolder.tvName.setText(stList.get(pos).getFirstname() + " " + stList.get(pos).getLastname());
        viewHolder.tvEmailId.setText("Roll No - " + stList.get(pos).getRollno());

        // The icon finally reflects the selected flag, not the stored present value, so edits
        // survive row recycling.
        setAttendanceCheckStatus(stList.get(pos).isSelected(), viewHolder.attendanceCheck);

        String s = stList.get(pos).getRollno();

        viewHolder.tv_rollno.setText("Roll No. " + s);

        viewHolder.tv_rollno.setVisibility(View.VISIBLE);

        String sPic = stList.get(pos).getSPic();

        // The late box is ticked only when the record's late value equals "1", ignoring case.
        if (CommonValidation.getNonNullStringCustom(stList.get(pos).getLate(), "0").equalsIgnoreCase("1"))
            viewHolder.chkSelected_late.setChecked(true);
        else
            viewHolder.chkSelected_late.setChecked(false);

        // Must run before the remark setText below: that setText fires onTextChanged, and with a
        // stale position the text would be written into the record of whatever row this holder
        // showed before.
        viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());

        String remark = CommonValidation.getNonNullStringCustom(stList.get(pos).getRemark(), "");
        viewHolder.et_remark.setText(remark);


        viewHolder.chkSelected_late.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = ((CheckBox) view).isChecked();
                // Ticking late on an unselected record shows a toast and unticks the box again, so
                // late is never 1 for an absent student through this path.
                if (checked) {
                    if (stList.get(pos).isSelected()) {
                        stList.get(pos).setIsLate(1);
                        viewHolder.et_remark.setVisibility(View.VISIBLE);
                        notifyItemChanged(pos);
                    } else {
                        Toast.makeText(context, "Student is Not Present", Toast.LENGTH_SHORT).show();
                        viewHolder.chkSelected_late.setChecked(false);
                    }
                } else {
                    // Unticking resets late and hides the remark field, but keeps the remark text
                    // in the record.
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setVisibility(View.GONE);
                    notifyItemChanged(pos);
                }
            }
        });


        // Loads the student's picture into the row image at 80 by 80.
        CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, sPic, 80, 80, CommonPicasso.user);
    }


    @Override
    public int getItemCount() {
        return stList.size();
    }

    /**
     * Returns the same list the adapter edits in place, so it carries every toggle, late flag and
     * remark.
     */
    public List<TeacherAttendanceEditData> getStudentist() {
        return stList;
    }

    /**
     * Holds the row's views. Each holder creates and attaches exactly one TextWatcher, so
     * rebinding never stacks listeners on the remark field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TeacherAttendanceStudentData singlestudent;
        public TextView tvName, tvEmailId, tv_rollno;
        public SwitchCompat chkSelected;
        ImageView studentimg;
        TextView marked;
        CheckBox chkSelected_late;
        EditText et_remark;
        ImageView attendanceCheck;

        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemLayoutView);
            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            tv_rollno = (TextView) itemLayoutView.findViewById(R.id.tv_rollno);
            tvEmailId = (TextView) itemLayoutView.findViewById(R.id.tvEmailId);
            chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
            studentimg = (ImageView) itemLayoutView.findViewById(R.id.student_image);
            marked = (TextView) itemLayoutView.findViewById(R.id.marked);
            chkSelected_late = (CheckBox) itemLayoutView.findViewById(R.id.chkSelected_late);
            et_remark = (EditText) itemLayoutView.findViewById(R.id.et_remark);
            attendanceCheck = (ImageView) itemLayoutView.findViewById(R.id.attendanceCheck);

            this.myCustomEditTextListener = myCustomEditTextListener;
            et_remark.addTextChangedListener(myCustomEditTextListener);
        }
    }


    /**
     * Copies remark text into the record at its stored position; the position is set on each bind.
     */
    private class MyCustomEditTextListener implements TextWatcher {

        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Writes the whole current text on every keystroke, so the record always matches the
            // field.
            stList.get(position).setRemark(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Shows a green check for present and a red cross for absent, tinting the image with the
     * colour.
     */
    public void setAttendanceCheckStatus(boolean isCheck, ImageView attendanceCheck) {
        if (isCheck) {
            attendanceCheck.setImageResource(R.drawable.ic_check);
            attendanceCheck.setColorFilter(ContextCompat.getColor(context, R.color.green));
        } else {
            attendanceCheck.setImageResource(R.drawable.ic_close);
            attendanceCheck.setColorFilter(ContextCompat.getColor(context, R.color.red));
        }
    }
}
