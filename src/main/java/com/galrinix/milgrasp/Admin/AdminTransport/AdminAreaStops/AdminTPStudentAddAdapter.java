/*
 * Shows a list of students, each with a switch, so they can be picked for a stop. The list passed
 * to the constructor is kept as is, and each switch writes its state back into the matching
 * record's selected flag. Binding reads name, class and address from the record, filling in
 * blanks, and sets the switch from the record's flag. A click updates the record, recolours the
 * row's card and, if a listener is set, reports the record and its new state. getStudentlist
 * returns the same list so callers can read the flags.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminAreaStops;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AdminTPStudentAddAdapter extends RecyclerView.Adapter<AdminTPStudentAddAdapter.MyViewHolder> {

    Context context;
    ArrayList<String> studentList;
    AdminAddAreaStopStudents addAreaMapActivityDisplayStudent;
    List<String> itemsToAdd = new ArrayList<>();
    private List<AdminStudentsData> dataSet;
    /**
     * Set through setOnCheckListener and may be null; clicks then still update the record, but
     * nothing is notified.
     */
    public AdminTPStudentAddAdapter.OnCheckListener onCheckListener;
    private boolean isSelected;

    public interface OnCheckListener {
        void onCheckClick(AdminStudentsData data, boolean isSelect);
    }

    public void setOnCheckListener(AdminTPStudentAddAdapter.OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView stu_name, stu_class, stu_address;
        LinearLayout cardview;

        SwitchCompat switchcompat;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.stu_name = itemView.findViewById(R.id.stu_name_helperview);
            this.stu_class = itemView.findViewById(R.id.tv_stu_class);
            this.stu_address = itemView.findViewById(R.id.stu_address);
            this.cardview = itemView.findViewById(R.id.lin_card);

            this.switchcompat = itemView.findViewById(R.id.chkSelected);

        }
    }


    /**
     * Keeps a reference to the caller's list, not a copy, so selection changes made here are
     * visible to the caller and getItemCount follows that list's size.
     */
    public AdminTPStudentAddAdapter(Context context1, List<AdminStudentsData> data) {
        this.context = context1;
        dataSet = data;
        addAreaMapActivityDisplayStudent = new AdminAddAreaStopStudents();
    }

    @Override
    public AdminTPStudentAddAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_tp_student_add_to_stop_single_view, parent, false);

        AdminTPStudentAddAdapter.MyViewHolder myViewHolder = new AdminTPStudentAddAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final AdminTPStudentAddAdapter.MyViewHolder holder, final int listPosition) {

        final AdminStudentsData data = dataSet.get(listPosition);

        // A missing first or last name becomes empty, and trim drops the joining space, so a first
        // name with no last name shows without a trailing space.
        String name = CommonValidation.getNonNullStringCustom(data.getFirstname(),"") + " " + CommonValidation.getNonNullStringCustom(data.getLastname(),"");
        name = name.trim();
        String className = CommonValidation.getNonNullStringCustom(data.getClass_(),"NA");
        String address = CommonValidation.getNonNullStringCustom(data.getResAdd(),"NA");
        address = address.trim();

        holder.stu_name.setText(name);
        holder.stu_class.setText(className);
        holder.stu_address.setText(address);
        // The switch state is always taken from the record, because a recycled holder would
        // otherwise show the previous row's state.
        holder.switchcompat.setChecked(data.isSelected());
        // The tag holds the same record as data, so the click handler writes the same flag through
        // both references.
        holder.switchcompat.setTag(dataSet.get(listPosition));
        // This is a click listener, not a change listener, so the setChecked call above during
        // binding does not fire it; only user taps do.
        holder.switchcompat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SwitchCompat cb = (SwitchCompat) v;
                ((AdminStudentsData) cb.getTag()).setSelected(cb.isChecked());
                data.setSelected(cb.isChecked());
                if (cb.isSelected()) {
                    holder.cardview.setBackgroundResource(R.color.colorPrimary);
                } else {
                    holder.cardview.setBackgroundResource(R.color.white);
                }
                if (onCheckListener != null) {
                    onCheckListener.onCheckClick(data,cb.isChecked());
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Returns the live list, whose selected flags reflect every toggle made in this adapter.
     */
    public List<AdminStudentsData> getStudentlist(){
        return dataSet;
    }

}
