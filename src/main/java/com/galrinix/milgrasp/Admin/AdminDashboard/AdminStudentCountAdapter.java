/*
 * Shows one row per academic year with total boys, girls and students from AdminStudentCountData,
 * and marks the row whose year matches the user's stored academic year. Each bind reads that
 * stored year from UserDataSQLite and colours the year cell by comparing the two.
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

public class AdminStudentCountAdapter extends RecyclerView.Adapter<AdminStudentCountAdapter.ViewHolder> {
    Context context;
    private List<AdminStudentCountData> studentCountDataList;

    public AdminStudentCountAdapter(Context context, List<AdminStudentCountData> studentCountDataList) {
        this.context = context;
        this.studentCountDataList = studentCountDataList;
    }

    @Override
    public AdminStudentCountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_student_count_single_row, parent, false);
        return new AdminStudentCountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminStudentCountAdapter.ViewHolder vh, int position) {
        // The stored academic year is read again on every bind, so a change to it shows as rows
        // get rebound.
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        String academicyear=userDataSQLite.getAcademicyear();
        String acdemyear = CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getAcademicyear(),"");
        // Null counts become 0 and a null year becomes empty text. The total comes from
        // total_student rather than from adding boys and girls.
        String boys = CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getTotalBoys(),"0");
        String girls = CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getTotalGirls(),"0");
        String total, ts=CommonValidation.getNonNullStringCustom(studentCountDataList.get(position).getTotalStudent(),"0");
        total = "Total : "+ts;

        vh.tv_academic_year.setText(acdemyear);
        vh.tv_boys_count.setText(boys);
        vh.tv_girls_count.setText(girls);
        vh.tv_total.setText(total);

        // highlight the current academic year
        if (academicyear.equalsIgnoreCase(acdemyear)){
            // The comparison ignores letter case. Both branches set a background because a
            // recycled row would otherwise keep its last colour, and any non-matching year,
            // including an empty one, is shown red.
            vh.tv_academic_year.setBackgroundResource(R.color.green);
        }else {
            vh.tv_academic_year.setBackgroundResource(R.color.red);
        }

    }

    @Override
    public int getItemCount() {
        return studentCountDataList.size();
    }

    /**
     * Looks up the four count text views once per inflated row.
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
