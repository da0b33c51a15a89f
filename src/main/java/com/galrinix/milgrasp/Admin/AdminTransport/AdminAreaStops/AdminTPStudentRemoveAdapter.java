/*
 * Lists the students already assigned to a stop, each with a remove icon instead of a switch.
 * Binding fills in name, class and address the same way as the add list and marks every shown
 * record as selected. Tapping the icon, when a listener is set, clears that record's flag and
 * hands the record to the listener. The adapter itself takes no row out of the list; the list
 * belongs to the caller and is read back through getStudentList.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminAreaStops;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminTPStudentRemoveAdapter extends RecyclerView.Adapter<AdminTPStudentRemoveAdapter.MyViewHolder> {

    Context context;
    AdminAddAreaStopStudents addAreaMapActivityDisplayStudent;
    private List<AdminStudentsData> dataSet;
    /**
     * This is null until setOnCheckListener is called; while it is null, taps on the remove icon
     * have no effect at all.
     */
    public OnCheckListener onCheckListener;

    public interface OnCheckListener {
        void onCheckClick(AdminStudentsData data);
    }

    public void setOnCheckListener(AdminTPStudentRemoveAdapter.OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView stu_name, stu_class, stu_address;
        LinearLayout cardview;
        ImageView imgRemove;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.stu_name = itemView.findViewById(R.id.stu_name_helperview);
            this.stu_class = itemView.findViewById(R.id.tv_stu_class);
            this.stu_address = itemView.findViewById(R.id.stu_address);
            this.cardview = itemView.findViewById(R.id.lin_card);

            this.imgRemove = itemView.findViewById(R.id.imgRemove);

        }
    }


    /**
     * The caller's list is kept by reference, so changes made to it show here once the adapter is
     * notified.
     */
    public AdminTPStudentRemoveAdapter(Context context1, List<AdminStudentsData> data) {
        this.context = context1;
        dataSet = data;
        addAreaMapActivityDisplayStudent = new AdminAddAreaStopStudents();
    }

    @Override
    public AdminTPStudentRemoveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_tp_student_remove_to_stop_single_view, parent, false);

        AdminTPStudentRemoveAdapter.MyViewHolder myViewHolder = new AdminTPStudentRemoveAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final AdminTPStudentRemoveAdapter.MyViewHolder holder, final int listPosition) {

        final AdminStudentsData data = dataSet.get(listPosition);

        String name = CommonValidation.getNonNullStringCustom(data.getFirstname(),"") + " " + CommonValidation.getNonNullStringCustom(data.getLastname(),"");
        name = name.trim();
        String className = CommonValidation.getNonNullStringCustom(data.getClass_(),"NA");
        String address = CommonValidation.getNonNullStringCustom(data.getResAdd(),"NA");
        address = address.trim();

        holder.stu_name.setText(name);
        holder.stu_class.setText(className);
        holder.stu_address.setText(address);
        // Every record that gets bound is flagged selected, so any student on screen counts as
        // selected until its icon is tapped, and rebinding sets the flag back to true.
        data.setSelected(true);
        holder.imgRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    // The flag is cleared only inside the null check, so with no listener the
                    // record stays selected.
                    data.setSelected(false);
                    onCheckListener.onCheckClick(data);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Hands back the same list the adapter displays, including each record's current selected
     * flag.
     */
    public List<AdminStudentsData> getStudentList(){
        return dataSet;
    }

}
