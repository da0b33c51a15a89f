/*
 * Shows one row per student with name, parent phone, roll number, an optional subject and class, a
 * photo, a present/absent icon, a late checkbox and a remark box. Taps and typing write straight
 * into the entries of the list passed in, which the caller shares and can read back through
 * getStudentist. Toggling presence passes the list, the count label and the list size to
 * changeCount on an AdminStudentAttendance instance. Each holder owns its own TextWatcher, and
 * every bind repoints it so that typed remarks land in the entry now bound to that row.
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
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceStudentData;

import java.util.List;

public class AdminStudentAttendanceAdapter extends RecyclerView.Adapter<AdminStudentAttendanceAdapter.ViewHolder> {
    /**
     * Held by reference, so the selected, late and remark changes made here are visible to whoever
     * passed the list in.
     */
    private List<TeacherAttendanceStudentData> stList;
    Context context;
    String burl;
    TextView tvcount;
    AdminStudentAttendance adminStudentAttendance;

    public AdminStudentAttendanceAdapter(TextView tvcount, List<TeacherAttendanceStudentData> server_all_posts, Context args) {
        this.stList = server_all_posts;
        this.context = args;
        this.burl = CommonSubdomain.getSubdomain(context);
        this.tvcount = tvcount;
        // Count updates for the tvcount label go through this instance.
        adminStudentAttendance = new AdminStudentAttendance();
        // Stable ids rely on getItemId below, which returns the position itself.
        setHasStableIds(true);
    }

    @Override
    public AdminStudentAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemlayoutview = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_attendance_for_students_single_view, null);

        // A fresh listener per holder keeps one row's remark typing from being written through
        // another row's watcher.
        AdminStudentAttendanceAdapter.ViewHolder viewHolder = new AdminStudentAttendanceAdapter.ViewHolder(itemlayoutview, new AdminStudentAttendanceAdapter.MyCustomEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdminStudentAttendanceAdapter.ViewHolder viewHolder, final int pos) {
        viewHolder.tvName.setText(stList.get(pos).getFirstname() + " " + stList.get(pos).getLastname());
        viewHolder.tvEmailId.setText("Parent Phone - " + stList.get(pos).getFMobile());
        viewHolder.tv_rollno.setText("Roll No : " + stList.get(pos).getRollno());
        // Missing values become empty strings. An empty subject hides both the subject and the
        // class labels, so the class is shown only alongside a subject.
        String sub = CommonValidation.getNonNullStringCustom(stList.get(pos).getSubject(), "");
        String subid = CommonValidation.getNonNullStringCustom(stList.get(pos).getSubject_id(), "");
        String cls = CommonValidation.getNonNullStringCustom(stList.get(pos).getClass_(), "");
        if (sub.equalsIgnoreCase("")) {
            viewHolder.tvSubject.setVisibility(View.GONE);
            viewHolder.tv_class.setVisibility(View.GONE);


        } else {
            viewHolder.tvSubject.setVisibility(View.VISIBLE);
            viewHolder.tvSubject.setText(sub);
            viewHolder.tv_class.setVisibility(View.VISIBLE);
            viewHolder.tv_class.setText(cls);
        }
        // Holders are recycled, so the icon is reset from the data on every bind rather than left
        // from the previous row.
        setAttendanceCheckStatus(stList.get(pos).isSelected(), viewHolder.attendanceCheck);
        String image = stList.get(pos).getSPic();
        CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, image, 80, 80, CommonPicasso.user);

        viewHolder.attendanceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the presence flag. Marking a student absent also clears the late flag,
                // empties and hides the remark and unchecks late, so an absent student never stays
                // marked late. Clearing the text fires the row's watcher, which stores an empty
                // remark.
                boolean isSelected = !stList.get(pos).isSelected();
                stList.get(pos).setSelected(isSelected);
                if (isSelected) {
                    adminStudentAttendance.changeCount(stList, tvcount, stList.size());
                } else {
                    adminStudentAttendance.changeCount(stList, tvcount, stList.size());
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setText("");
                    viewHolder.et_remark.setVisibility(View.GONE);
                    viewHolder.chkSelected_late.setChecked(false);
                }
                // Rebinding the row makes the late box and remark visibility follow the new flags.
                notifyItemChanged(pos);

                setAttendanceCheckStatus(stList.get(pos).isSelected(), viewHolder.attendanceCheck);
            }
        });
        viewHolder.chkSelected_late.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Late can only be set for a present student. Otherwise a toast is shown and the
                // box is unchecked again, leaving isLate unchanged.
                if (((CheckBox) view).isChecked()) {
                    if (stList.get(pos).isSelected()) {
                        stList.get(pos).setIsLate(1);
                        viewHolder.et_remark.setVisibility(View.VISIBLE);
                        notifyItemChanged(pos);
                    } else {
                        Toast.makeText(context, "Student is Not Present", Toast.LENGTH_SHORT).show();
                        viewHolder.chkSelected_late.setChecked(false);
                    }

                } else {
                    stList.get(pos).setIsLate(0);
                    viewHolder.et_remark.setVisibility(View.GONE);
                    notifyItemChanged(pos);

                }
            }
        });
        // Restores the late box and remark visibility from the data, because a recycled holder
        // still carries the previous row's state.
        if (stList.get(pos).getIsLate() == 1) {
            viewHolder.chkSelected_late.setChecked(true);
            viewHolder.et_remark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.et_remark.setVisibility(View.GONE);
            viewHolder.chkSelected_late.setChecked(false);

        }
        // This must come before the remark text is set. setText fires onTextChanged, which writes
        // into the entry at the listener's position, so a stale position would copy this row's
        // remark into the previously bound student.
        viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
        // A missing remark is shown as an empty box.
        String timee = CommonValidation.getNonNullStringCustom(stList.get(pos).getRemark(), "");
        if (timee != null) {
            viewHolder.et_remark.setText(timee);
        } else {
            viewHolder.et_remark.setText("");
        }

    }


    @Override
    public int getItemCount() {
        return stList.size();
    }

    /**
     * Returns the same list instance with all edits made through the rows.
     */
    public List<TeacherAttendanceStudentData> getStudentist() {
        return stList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        public TextView tvEmailId;
        ImageView attendanceCheck, studentimg;
        TextView tvSubject, tv_rollno, tv_class;

        CheckBox chkSelected_late;
        EditText et_remark;
        public TeacherAttendanceStudentData singlestudent;
        public MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemLayoutView);
            tvName = itemLayoutView.findViewById(R.id.tvName);
            tvSubject = itemLayoutView.findViewById(R.id.tv_subject);
            tv_class = itemLayoutView.findViewById(R.id.tv_class);
            tv_rollno = itemLayoutView.findViewById(R.id.tv_rollno);
            tvEmailId = itemLayoutView.findViewById(R.id.tvEmailId);
            et_remark = itemLayoutView.findViewById(R.id.et_remark);
            chkSelected_late = itemLayoutView.findViewById(R.id.chkSelected_late);
            studentimg = itemLayoutView.findViewById(R.id.student_image);
            this.myCustomEditTextListener = myCustomEditTextListener;
            et_remark.addTextChangedListener(myCustomEditTextListener);
            attendanceCheck = itemLayoutView.findViewById(R.id.attendanceCheck);


        }
    }

    /**
     * A green check means present and a red cross means absent.
     */
    public void setAttendanceCheckStatus(boolean isSelected, ImageView imageView) {

        if (isSelected) {

            imageView.setImageResource(R.drawable.ic_check);
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.green));
        } else {

            imageView.setImageResource(R.drawable.ic_close);
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.red));
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow list slots rather than individual students.
        return position;
    }

    /**
     * Copies the whole box text into the remark of the entry at the stored position on every
     * change. The other two callbacks do nothing.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String timee = CommonValidation.getNonNullStringCustom(s.toString(), "");
            stList.get(position).setRemark(timee);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }




}
