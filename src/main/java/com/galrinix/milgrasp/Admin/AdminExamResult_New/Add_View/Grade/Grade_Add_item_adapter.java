/*
 * Shows one row per student with the name, roll number and a grade spinner, and writes each
 * spinner choice back into that student's model object. The list passed in is kept by reference
 * and returned by getStudentist, so the activity reads the choices from the same objects when it
 * submits. Every spinner uses the shared choices list, where index 0 is the placeholder.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.MyAddModel;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class Grade_Add_item_adapter extends RecyclerView.Adapter<Grade_Add_item_adapter.MyViewHolder> {

    Context mcontext;
    List<MyAddModel.Grade_Add_Model> mData;
    View root;
    /**
     * Entries for every row's spinner; a model's grade_pos is an index into this list.
     */
    ArrayList<String> choices;

    public Grade_Add_item_adapter(Context mcontext, List<MyAddModel.Grade_Add_Model> mData, ArrayList<String> choices) {
        this.mcontext = mcontext;
        this.mData = mData;
        this.choices = choices;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        root = LayoutInflater.from(mcontext).inflate(R.layout.grade_add_student, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int index) {
        // Marking holders as not recyclable keeps each row's spinner and listener tied to one
        // student, instead of reusing them for another position.
        viewHolder.setIsRecyclable(false);
        viewHolder.Name.setText(mData.get(index).getFirstname() + " " + mData.get(index).getLastname());
        viewHolder.rollno.setText("Roll no : " + mData.get(index).getRollno());
        if (mData.get(index) != null) {
            // Restores the row's stored choice. New rows hold 0, so they show the placeholder.
            viewHolder.grade.setSelection(mData.get(index).getGrade_pos());
        }
    }

    public List<MyAddModel.Grade_Add_Model> getStudentist() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView rollno, Name, class_, subject_type;
        private Spinner grade;

        public MyViewHolder(final View itemView) {
            super(itemView);
            rollno = itemView.findViewById(R.id.tv_rollno);
            Name = itemView.findViewById(R.id.tvName);
            grade = itemView.findViewById(R.id.grade);
            // Each holder builds its own ArrayAdapter over the same choices list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mcontext, android.R.layout.simple_spinner_item, choices);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            grade.setAdapter(adapter);
            grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the placeholder changes nothing, including when the spinner reports
                    // its initial or restored selection. Once a grade is stored, choosing the
                    // placeholder again leaves that grade and its position in place.
                    if (grade.getSelectedItem().toString() != "Select Grade") {
                        // Example: with choices ["Select Grade","A","B"], picking "B" stores grade
                        // "B" and position 2 on the model at this holder's adapter position.
                        mData.get(getAbsoluteAdapterPosition()).setGrade(parent.getItemAtPosition(position).toString());
                        mData.get(getAbsoluteAdapterPosition()).setGrade_pos(position);
                        Log.d("sassasa", String.valueOf(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
}
