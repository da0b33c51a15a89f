/*
 * Binds each ExamResultStudentWiseData item to a row that shows the student's name, roll number,
 * class, section ids and total, plus a nested list that pairs section names with marks. Both
 * comma-joined strings are split into FoodPlannerMenuClassModel items, one list for names and one
 * for marks. The two lists go together to a new FoodPlannerMenuClassAdapter inside the row's own
 * RecyclerView. The pairing depends on the two strings listing their items in the same order, and
 * the nested adapter decides how unequal counts are shown.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerMenuClassAdapter;
import com.galrinix.milgrasp.Admin.AdminPantry.FoodPlannerMenuClassModel;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * AdminExamResultStudentWiseAdapter displays List of subject wise student's performance and marks
 */

public class AdminExamResultStudentWiseAdapter extends RecyclerView.Adapter<AdminExamResultStudentWiseAdapter.ViewHolder> {

    Context context;
    private List<ExamResultStudentWiseData> resultDataList;
    String mode, modeValue;
    /**
     * These hold only the last bound row's nested adapter and layout manager, and each bind
     * overwrites them.
     */
    FoodPlannerMenuClassAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The two lists are replaced with new lists on each bind, so each row holds only its own
     * entries.
     */
    List<FoodPlannerMenuClassModel> subjectListResult = new ArrayList<>();
    List<FoodPlannerMenuClassModel> marksListResult = new ArrayList<>();

    public AdminExamResultStudentWiseAdapter(Context context, List<ExamResultStudentWiseData> resultDataList) {
        this.resultDataList = resultDataList;
        this.context = context;
    }

    @Override
    public AdminExamResultStudentWiseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_result_student_subject_wise_single_row, parent, false);
        return new AdminExamResultStudentWiseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminExamResultStudentWiseAdapter.ViewHolder holder, final int position) {

        // Fetch and store data in String to display in UI
        final String studentname = CommonValidation.setString(resultDataList.get(position).getStudentname());
        final String rollno = CommonValidation.setString(resultDataList.get(position).getRollno());
        final String _class = CommonValidation.setString(resultDataList.get(position).getClass_());
        final String sectionIDs = CommonValidation.setString(resultDataList.get(position).getGroupConcatDISTINCTSmSectionIDOrderBySmSectionID());
        final String sectionNames = CommonValidation.setString(resultDataList.get(position).getGroupConcatDISTINCTSecSectionNameOrderBySmSectionID());
        final String om = CommonValidation.setString(resultDataList.get(position).getOm());
        final String total = CommonValidation.setString(resultDataList.get(position).getTotalObtainedMarks());

        // Display data in its respective TextView
        holder.tv_student_name.setText(studentname);
        holder.tv_roll_no.setText(rollno);
        holder.tv_division.setText(_class);
        holder.tv_set.setText(sectionIDs);
        holder.tv_student_name.setText(studentname);
        holder.tv_total.setText(total);

        //Split by comma
        subjectListResult = new ArrayList<>();
        marksListResult = new ArrayList<>();
        // A string without a comma, including an empty one, still yields one item, so the nested
        // list always has at least one name; for example "A,B" gives two items, "A" gives one, and
        // "A,B," gives two because split drops trailing empty parts.
        if (sectionNames.contains(",")) {
            // Pieces are not trimmed, so "A, B" yields "A" and " B" with a leading space.
            List<String> subjectListResultArray = Arrays.asList(sectionNames.split(","));
            for (int i = 0; i < subjectListResultArray.size(); i++) {
                String ele = subjectListResultArray.get(i);
                FoodPlannerMenuClassModel helper = new FoodPlannerMenuClassModel(ele);
                subjectListResult.add(helper);
            }
        } else {
            FoodPlannerMenuClassModel helper = new FoodPlannerMenuClassModel(sectionNames);
            subjectListResult.add(helper);
        }

        // Marks are split the same way; for example, om "45,38" becomes two items that pair with
        // the first two section names.
        if (om.contains(",")) {
            List<String> marksListResultArray = Arrays.asList(om.split(","));
            for (int i = 0; i < marksListResultArray.size(); i++) {
                String ele = marksListResultArray.get(i);
                FoodPlannerMenuClassModel helper = new FoodPlannerMenuClassModel(ele);
                marksListResult.add(helper);
            }
        } else {
            FoodPlannerMenuClassModel helper = new FoodPlannerMenuClassModel(om);
            marksListResult.add(helper);
        }



        // setHasFixedSize only affects how the nested list reacts to changes in its adapter's
        // contents, and each bind sets a whole new adapter anyway.
        holder.recycler_view_section.setHasFixedSize(true);
        // The nested adapter gets the lists built for this row, so each row shows only its own
        // pairs.
        adapter = new FoodPlannerMenuClassAdapter(context, subjectListResult, marksListResult);
        layoutManager = new LinearLayoutManager(context);
        // Each bind needs its own layout manager, because one layout manager cannot serve two
        // RecyclerViews at once.
        holder.recycler_view_section.setLayoutManager(new LinearLayoutManager(context));
        holder.recycler_view_section.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return resultDataList.size();
    }

    /**
     * Caches the five text views and the nested list once per row holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_student_name, tv_set, tv_division, tv_roll_no, tv_total;
        RecyclerView recycler_view_section;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_student_name = itemView.findViewById(R.id.tv_student_name);
            tv_division = itemView.findViewById(R.id.tv_division);
            tv_set = itemView.findViewById(R.id.tv_set);
            tv_roll_no = itemView.findViewById(R.id.tv_roll_no);
            tv_total = itemView.findViewById(R.id.tv_total);
            recycler_view_section = itemView.findViewById(R.id.recycler_view_section);
        }
    }
}
