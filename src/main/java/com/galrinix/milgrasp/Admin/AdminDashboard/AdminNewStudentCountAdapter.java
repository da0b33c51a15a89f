/*
 * Shows one row per academic year with counts of newly admitted boys and girls and their total,
 * taken from the total_new_* fields of AdminStudentCountData. It inflates the same row layout as
 * AdminStudentCountAdapter and binds the values as plain text, with no highlighting of any year.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminNewStudentCountAdapter  extends RecyclerView.Adapter<AdminNewStudentCountAdapter.ViewHolder> {
    Context context;
    private List<AdminStudentCountData> studentCountDataList;

    public AdminNewStudentCountAdapter(Context context, List<AdminStudentCountData> studentCountDataList) {
        this.context = context;
        this.studentCountDataList = studentCountDataList;
    }

    @Override
    public AdminNewStudentCountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_student_count_single_row, parent, false);
        return new AdminNewStudentCountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminNewStudentCountAdapter.ViewHolder vh, int position) {
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        userDataSQLite.getAcademicyear();
        String acdemyear = CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getAcademicyear(),"");
        String boys = CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getTotal_new_boys(),"0");
        String girls = CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getTotal_new_girls(),"0");
        // The total comes from the server's total_new_student field, not from adding boys and
        // girls; a value of 14 displays as Total : 14.
        String total, ts=CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getTotal_new_student(),"0");
        total = "Total : "+ts;

        vh.tv_academic_year.setText(acdemyear);
        vh.tv_boys_count.setText(boys);
        vh.tv_girls_count.setText(girls);
        vh.tv_total.setText(total);

    }

    @Override
    public int getItemCount() {
        return studentCountDataList.size();
    }

    /**
     * Looks up the four count text views once per inflated row, using the same ids as the other
     * student-count row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_academic_year, tv_boys_count, tv_girls_count, tv_total;
        LinearLayout main_layout;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_academic_year = (TextView) itemView.findViewById(R.id.tv_academic_year);
            tv_boys_count = (TextView) itemView.findViewById(R.id.tv_boys_count);
            tv_girls_count = (TextView) itemView.findViewById(R.id.tv_girls_count);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
        }
    }
    }
