/*
 * Binds a list of AdminStudentShiftData to rows showing a title and four counts, and opens a
 * drill-down screen when a row is tapped. It keeps the caller's list by reference, so the caller
 * changes that list and then calls notifyDataSetChanged. The mod string, fixed at construction,
 * decides what a tap opens.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminStudentDashboardAdapter  extends RecyclerView.Adapter<AdminStudentDashboardAdapter.ViewHolder> {

    private List<AdminStudentShiftData> studentShiftDataList;
    Context context;
    String mod;

    /**
     * mod is compared case-insensitively against "shift" and "class". With any other value,
     * tapping a row does nothing.
     */
    AdminStudentDashboardAdapter(Context context, List<AdminStudentShiftData> studentShiftDataList, String mod) {
        this.context = context;
        this.studentShiftDataList = studentShiftDataList;
        this.mod = mod;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_student_shift_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // title is final so the click listener below can pass this row's name to the next screen.
        final AdminStudentShiftData shiftData = studentShiftDataList.get(position);
        final String title = shiftData.getShiftname();
        String maleCount = shiftData.getMaleCount();
        String femaleCount = shiftData.getFemaleCount();
        String boarder_count = shiftData.getBoarder_count();
        String day_boarder_count = shiftData.getDay_boarder_count();

        holder.tv_title.setText(title);
        holder.tv_male_count.setText(maleCount);
        holder.tv_female_count.setText(femaleCount);
        holder.tv_boarder_count.setText(boarder_count);
        holder.tv_day_boarder_count.setText(day_boarder_count);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "shift" mode opens the class screen with the row title under the key
                // "shift". The "class" mode opens the student list with the title under the key
                // "cl". The dashboard activity builds this adapter with "shift".
                if (mod.equalsIgnoreCase("shift")) {
                    Intent intent = new Intent(context, AdminStudentClassActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shift", title);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (mod.equalsIgnoreCase("class")) {
                    Intent intent = new Intent(context, AdminStudents.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cl", title);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so the row count follows the caller's latest
        // clear and add.
        return studentShiftDataList.size();
    }

    /**
     * Caches the five TextViews so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_male_count, tv_female_count, tv_boarder_count, tv_day_boarder_count;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_male_count = itemView.findViewById(R.id.tv_male_count);
            tv_female_count = itemView.findViewById(R.id.tv_female_count);
            tv_boarder_count = itemView.findViewById(R.id.tv_boarder_count);
            tv_day_boarder_count = itemView.findViewById(R.id.tv_day_boarder_count);
        }
    }
}
