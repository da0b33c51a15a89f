/*
 * Binds each staff row's name, barcode, employee code, photo and earlier status into a list item
 * that has a present/absent switch. A switch click writes the row's selected flag back into the
 * shared list, which the activity reads on submit. The click then recounts the selected rows into
 * the count TextView that the activity passed in. The list is held by reference, so getStaffist
 * returns the same object the activity gave the constructor.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminStaffAttendanceEditAdapter extends RecyclerView.Adapter<AdminStaffAttendanceEditAdapter.ViewHolder> {

    Context context;
    /**
     * The activity's own list object; selection changes made here are exactly what the activity
     * later reads and submits.
     */
    private List<AdminStaffAttendanceEditData> stList;
    String burl;
    TextView tvcount;
    AdminStaffAttendanceEdit adminStaffAttendanceEdit;
    /**
     * tvcount is the activity's counter view, passed on to changeCount on every switch click.
     */
    public AdminStaffAttendanceEditAdapter(TextView tvcount, List<AdminStaffAttendanceEditData> landlineDataList,Context context) {
        this.stList = landlineDataList;
        this.context=context;
        burl=CommonSubdomain.getSubdomain(context);
        this.tvcount=tvcount;
        adminStaffAttendanceEdit=new AdminStaffAttendanceEdit();
    }

    @Override
    public AdminStaffAttendanceEditAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_staff_attendance_edit_single_view, null);
        // create ViewHolder
        final AdminStaffAttendanceEditAdapter.ViewHolder viewHolder = new AdminStaffAttendanceEditAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pos) {
        final AdminStaffAttendanceEditData singlestaff = stList.get(pos);
        viewHolder.marked.setVisibility(View.VISIBLE);
        // The label comes from the present value: "0" shows absent in red, "L" shows leave in
        // yellow with the switch hidden and the leave block shown, and any other value shows
        // present in green.
        if (stList.get(pos).getPresent().equals("0")) {
            viewHolder.marked.setText("Was marked as Absent");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.chkSelected.setVisibility(View.VISIBLE);
            viewHolder.rl_leave.setVisibility(View.GONE);
        } else if (stList.get(pos).getPresent().equals("L")) {
            viewHolder.marked.setText("Was on Leave");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.yellow));
            viewHolder.chkSelected.setVisibility(View.GONE);
            viewHolder.rl_leave.setVisibility(View.VISIBLE);
            // Each bind of a leave row calls setOnLeave(false) on its data object; the activity's
            // getTotalCounts checks isOnLeave on the same object.
            singlestaff.setOnLeave(false);
        } else{
            viewHolder.marked.setText("Was marked as Present");
            viewHolder.marked.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.chkSelected.setVisibility(View.VISIBLE);
            viewHolder.rl_leave.setVisibility(View.GONE);
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (stList.get(pos).getPresent().equals("1")) {
                viewHolder.chkSelected.setChecked(true);
            } else if (stList.get(pos).getPresent().equals("0")){
                viewHolder.chkSelected.setChecked(false);
            }
        }
        String fullname = (stList.get(pos).getFirstname() + " " + stList.get(pos).getLastname());
        viewHolder.tvName.setText(fullname);
        viewHolder.tvEmailId.setText(stList.get(pos).getBarcode());
        // This overrides the checked state set just above, so the switch shows the row's selected
        // flag, which loadJSON sets from present == "1" and clicks change later.
        viewHolder.chkSelected.setChecked(stList.get(pos).isSelected());
        // The tag carries the row object so the click listener can reach it directly from the
        // view.
        viewHolder.chkSelected.setTag(stList.get(pos));
        viewHolder.email.setText("ID: "+stList.get(pos).getEmployeecode());
        final String actualimg=stList.get(pos).getPic();
        CommonPicasso.showImageWithPicasso(context,viewHolder.studentimg,actualimg,80,80, CommonPicasso.user);
        viewHolder.studentimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,actualimg);
            }
        });
        // The tagged object and stList.get(pos) are the same row, so its selected flag is set to
        // the switch state. changeCount then recounts the whole list: turning one switch on with 4
        // of 10 selected shows "5 / 10".
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SwitchCompat cb = (SwitchCompat) v;
                AdminStaffAttendanceEditData store = (AdminStaffAttendanceEditData) cb.getTag();
                store.setSelected(cb.isChecked());
                stList.get(pos).setSelected(cb.isChecked());
                if(cb.isChecked()){
                    adminStaffAttendanceEdit.changeCount(stList, tvcount, stList.size());
                }
                else{
                    adminStaffAttendanceEdit.changeCount(stList, tvcount, stList.size());
                }
            }
        });
    };

    @Override
    public int getItemCount() {
        return stList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AdminStaffAttendanceEditData singlestudent;
        public TextView tvName;
        TextView marked;
        public TextView tvEmailId;
        TextView email;
        public SwitchCompat chkSelected;
        RelativeLayout rl_leave;
        ImageView studentimg;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            // Holders are never recycled, so each row keeps its own views and listeners and cannot
            // show another row's switch state.
            setIsRecyclable(false);
            tvName = itemLayoutView.findViewById(R.id.tvName);
            tvEmailId = itemLayoutView.findViewById(R.id.tvEmailId);
            chkSelected = itemLayoutView.findViewById(R.id.chkSelected2);
            studentimg = itemLayoutView.findViewById(R.id.student_image);
            marked = itemLayoutView.findViewById(R.id.marked);
            email = itemLayoutView.findViewById(R.id.email);
            rl_leave = itemLayoutView.findViewById(R.id.rl_leave);
        }
    }

    /**
     * Returns the live list, not a copy; the activity reads and changes selection through it.
     */
    public List<AdminStaffAttendanceEditData> getStaffist() {
        return stList;
    }
}
