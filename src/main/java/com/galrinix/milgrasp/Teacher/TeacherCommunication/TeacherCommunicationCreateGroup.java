/*
 * Builds a member-picking screen with four sections, for teachers, students, parents and clerks,
 * each holding ten generated rows in its own list and adapter. Each section has a plus icon that
 * shows or hides its list and select-all card, a class spinner fed by one shared list of sixteen
 * labels, and a select-all checkbox that marks every row of that section's list and asks its
 * adapter to redraw. Row checkboxes and select-all checkboxes both write into the same row
 * objects, because each adapter keeps the list it was given. The submit button shows a toast and
 * closes the activity.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single item-selection listener for all four spinners. The sections use parallel
 * fields, where the unsuffixed field is for teachers and the suffixes 2, 3 and 4 are for students,
 * parents and clerks.
 */
public class TeacherCommunicationCreateGroup extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

   private RecyclerView mRecyclerView, mRecyclerView2,mRecyclerView3,mRecyclerView4;
   /**
    * Each list is handed by reference to its adapter, so selection changes made through that
    * adapter's getTeacherList() land in these same lists.
    */
   private List<TeacherCommunicationCreateGroupData> teacherCommunicationCreateGroupDataList,teacherCommunicationCreateGroupDataList2,teacherCommunicationCreateGroupDataList3,teacherCommunicationCreateGroupDataList4;
   /**
    * Declared as the base adapter type, so the select-all handlers cast back to
    * TeacherCommunicationCreateGroupAdapter to reach getTeacherList().
    */
   private RecyclerView.Adapter mAdapter,mAdapter2,mAdapter3,mAdapter4;
   private RecyclerView.LayoutManager mLayoutManager;
   private Context context;
   private AppCompatCheckBox checkboxSelectAll,checkboxSelectAll_stu,checkboxSelectAll_par,checkboxSelectAll_clerk;
   public boolean isSelected = true;
   Button submit;
   ImageView plus_teacher,plus_par,plus_stu,plus_cle;
   Spinner sp_teacher,sp_parent,sp_student,sp_clerk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_communication_create_group);

        // Tapping submit shows a confirmation toast and finishes the activity; the selection flags
        // in the four lists are not read in this handler.
        submit =  (Button) findViewById(R.id.btn_add_members);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TeacherCommunicationCreateGroup.this, "Group Created successfully", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        // Each select-all box is forced unchecked here, whatever the layout sets, so the first tap
        // on it selects every row of its section.
        checkboxSelectAll = (AppCompatCheckBox)findViewById(R.id.checkbox_select_all_teachers);
        checkboxSelectAll.setChecked(false);

        checkboxSelectAll_stu = (AppCompatCheckBox)findViewById(R.id.checkbox_select_all_students);
        checkboxSelectAll_stu.setChecked(false);

        checkboxSelectAll_par = (AppCompatCheckBox)findViewById(R.id.checkbox_select_all_parents);
        checkboxSelectAll_par.setChecked(false);

        checkboxSelectAll_clerk = (AppCompatCheckBox)findViewById(R.id.checkbox_select_all_clerks);
        checkboxSelectAll_clerk.setChecked(false);

        //recyclerView data
        teacherCommunicationCreateGroupDataList = new ArrayList<>();
        // Ten rows per section with the index running from 1 to 10, so names and ids count from 1,
        // not 0.
        for (int i = 1; i <=10 ; i++) {
            TeacherCommunicationCreateGroupData teacherCommunicationCreateGroupData =
                    new TeacherCommunicationCreateGroupData("Teacher "+i ,"987654321"+i,"hfvh",""+i,false);
            teacherCommunicationCreateGroupDataList.add(teacherCommunicationCreateGroupData);
        }

        teacherCommunicationCreateGroupDataList2 = new ArrayList<>();
        for (int i = 1; i <=10 ; i++) {
            TeacherCommunicationCreateGroupData teacherCommunicationCreateGroupData =
                    new TeacherCommunicationCreateGroupData("Student "+i ,"987654321"+i,"hfvh",""+i,false);
            teacherCommunicationCreateGroupDataList2.add(teacherCommunicationCreateGroupData);
        }

        teacherCommunicationCreateGroupDataList3 = new ArrayList<>();
        for (int i = 1; i <=10 ; i++) {
            TeacherCommunicationCreateGroupData teacherCommunicationCreateGroupData =
                    new TeacherCommunicationCreateGroupData("Parent "+i ,"987654321"+i,"hfvh",""+i,false);
            teacherCommunicationCreateGroupDataList3.add(teacherCommunicationCreateGroupData);
        }

        teacherCommunicationCreateGroupDataList4 = new ArrayList<>();
        for (int i = 1; i <=10 ; i++) {
            TeacherCommunicationCreateGroupData teacherCommunicationCreateGroupData =
                    new TeacherCommunicationCreateGroupData("Clerk "+i ,"987654321"+i,"hfvh",""+i,false);
            teacherCommunicationCreateGroupDataList4.add(teacherCommunicationCreateGroupData);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_teacher);
        mRecyclerView2 = (RecyclerView) findViewById(R.id.recyclerview_student);
        mRecyclerView3 = (RecyclerView) findViewById(R.id.recyclerview_parent);
        mRecyclerView4 = (RecyclerView) findViewById(R.id.recyclerview_clerk);

        // Each list uses a vertical linear layout. Nested scrolling is switched off so the list
        // does not take part in nested scrolling with an enclosing scrolling parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TeacherCommunicationCreateGroup.this));
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(TeacherCommunicationCreateGroup.this));
        mRecyclerView2.setNestedScrollingEnabled(false);

        mRecyclerView3.setHasFixedSize(true);
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(TeacherCommunicationCreateGroup.this));
        mRecyclerView3.setNestedScrollingEnabled(false);

        mRecyclerView4.setHasFixedSize(true);
        mRecyclerView4.setLayoutManager(new LinearLayoutManager(TeacherCommunicationCreateGroup.this));
        mRecyclerView4.setNestedScrollingEnabled(false);

        // Each section gets its own adapter over its own list. The suffixes must stay paired,
        // since the select-all handlers below reach a section's rows only through its adapter.
        mAdapter = new TeacherCommunicationCreateGroupAdapter(teacherCommunicationCreateGroupDataList);
        mAdapter2 = new TeacherCommunicationCreateGroupAdapter(teacherCommunicationCreateGroupDataList2);
        mAdapter3 = new TeacherCommunicationCreateGroupAdapter(teacherCommunicationCreateGroupDataList3);
        mAdapter4 = new TeacherCommunicationCreateGroupAdapter(teacherCommunicationCreateGroupDataList4);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView3.setAdapter(mAdapter3);
        mRecyclerView4.setAdapter(mAdapter4);

        // The select-all cards are final locals because the plus-icon click listeners below
        // capture them.
        final CardView select_teachers = (CardView)findViewById(R.id.select_all_teachers);
        final CardView select_students = (CardView)findViewById(R.id.select_all_students);
        final CardView select_parents = (CardView)findViewById(R.id.select_all_parents);
        final CardView select_clerks = (CardView)findViewById(R.id.select_all_clerks);

        plus_teacher = (ImageView)findViewById(R.id.plus_teacher);
        plus_par = (ImageView)findViewById(R.id.plus_parent);
        plus_stu = (ImageView)findViewById(R.id.plus_student);
        plus_cle = (ImageView)findViewById(R.id.plus_clerk);

        // Each plus icon toggles its section. The list's current visibility decides the direction,
        // and the icon, card and list change together so they stay in step.
        plus_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than VISIBLE, INVISIBLE included, counts as collapsed and is
                // expanded by this tap.
                if(mRecyclerView.getVisibility() == View.VISIBLE) {
                    // The add icon marks a collapsed section and the remove icon an expanded one;
                    // GONE also frees the collapsed section's space in the layout.
                    plus_teacher.setImageResource(R.drawable.ic_add_grey);
                    select_teachers.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    plus_teacher.setImageResource(R.drawable.ic_remove_grey);
                    select_teachers.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the students section, driven by the second list's visibility.
        plus_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRecyclerView2.getVisibility() == View.VISIBLE) {
                    plus_stu.setImageResource(R.drawable.ic_add_grey);
                    select_students.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                } else {
                    plus_stu.setImageResource(R.drawable.ic_remove_grey);
                    select_students.setVisibility(View.VISIBLE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the parents section, driven by the third list's visibility.
        plus_par.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRecyclerView3.getVisibility() == View.VISIBLE) {
                    plus_par.setImageResource(R.drawable.ic_add_grey);
                    select_parents.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                } else {
                    plus_par.setImageResource(R.drawable.ic_remove_grey);
                    select_parents.setVisibility(View.VISIBLE);
                    mRecyclerView3.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the clerks section, driven by the fourth list's visibility.
        plus_cle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRecyclerView4.getVisibility() == View.VISIBLE) {
                    plus_cle.setImageResource(R.drawable.ic_add_grey);
                    select_clerks.setVisibility(View.GONE);
                    mRecyclerView4.setVisibility(View.GONE);
                } else {
                    plus_cle.setImageResource(R.drawable.ic_remove_grey);
                    select_clerks.setVisibility(View.VISIBLE);
                    mRecyclerView4.setVisibility(View.VISIBLE);
                }
            }
        });

        //        spinner
        sp_teacher =(Spinner) findViewById(R.id.chat_spinner_teacher);
        // The activity itself listens to all four spinners, so onItemSelected gets events from
        // each of them and can tell them apart only through its parent argument.
        sp_teacher.setOnItemSelectedListener(this);

        sp_student =(Spinner) findViewById(R.id.chat_spinner_student);
        sp_student.setOnItemSelectedListener(this);

        sp_parent =(Spinner) findViewById(R.id.chat_spinner_parent);
        sp_parent.setOnItemSelectedListener(this);

        sp_clerk =(Spinner) findViewById(R.id.chat_spinner_clerk);
        sp_clerk.setOnItemSelectedListener(this);

        // Sixteen labels, two per class, shown in this order in every spinner.
        List<String> chattypemodel = new ArrayList<>();
        chattypemodel.add("I - A");
        chattypemodel.add("I - B");
        chattypemodel.add("II - A");
        chattypemodel.add("II - B");
        chattypemodel.add("III - A");
        chattypemodel.add("III - B");
        chattypemodel.add("VI - A");
        chattypemodel.add("VI - B");
        chattypemodel.add("V - A");
        chattypemodel.add("V - B");
        chattypemodel.add("VI - A");
        chattypemodel.add("VI - B");
        chattypemodel.add("VII - A");
        chattypemodel.add("VII - B");
        chattypemodel.add("VIII - A");
        chattypemodel.add("VIII - B");

        // One ArrayAdapter is shared by all four spinners, so changing its list would change every
        // spinner's choices at once. Each spinner still keeps its own selected position.
        ArrayAdapter<String> chatarrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, chattypemodel);
        sp_teacher.setAdapter(chatarrayAdapter);
        sp_student.setAdapter(chatarrayAdapter);
        sp_parent.setAdapter(chatarrayAdapter);
        sp_clerk.setAdapter(chatarrayAdapter);

        // Select-all for teachers. By the time the click listener runs the checkbox has already
        // toggled, so isChecked() gives the new state and decides whether every row is marked or
        // cleared.
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTeacherList() returns the adapter's own list, so setting flags on its items
                // changes what the rows show once they are rebound.
                List<TeacherCommunicationCreateGroupData> contentsList = ((TeacherCommunicationCreateGroupAdapter) mAdapter).getTeacherList();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(true);
                        // notifyDataSetChanged makes the adapter rebind its rows, and
                        // onBindViewHolder then copies each item's flag into its checkbox. The
                        // call sits inside the loop, so it runs once per row, ten times for ten
                        // rows.
                        mAdapter.notifyDataSetChanged();
                    }
                    // The toast shows even for an empty list, since the loop simply does not run
                    // for zero rows.
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else  {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users deselected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Students' select-all: the same steps applied to the second adapter's list.
        checkboxSelectAll_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TeacherCommunicationCreateGroupData> contentsList = ((TeacherCommunicationCreateGroupAdapter) mAdapter2).getTeacherList();
                if (checkboxSelectAll_stu.isChecked()) {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(true);
                        mAdapter2.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else  {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(false);
                        mAdapter2.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users deselected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Parents' select-all: the same steps applied to the third adapter's list.
        checkboxSelectAll_par.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TeacherCommunicationCreateGroupData> contentsList = ((TeacherCommunicationCreateGroupAdapter) mAdapter3).getTeacherList();
                if (checkboxSelectAll_par.isChecked()) {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(true);
                        mAdapter3.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else  {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(false);
                        mAdapter3.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users deselected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Clerks' select-all: the same steps applied to the fourth adapter's list.
        checkboxSelectAll_clerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TeacherCommunicationCreateGroupData> contentsList = ((TeacherCommunicationCreateGroupAdapter) mAdapter4).getTeacherList();
                if (checkboxSelectAll_clerk.isChecked()) {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(true);
                        mAdapter4.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else  {
                    for (int i = 0; i < contentsList.size(); i++) {
                        contentsList.get(i).setSelected(false);
                        mAdapter4.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationCreateGroup.this, "All users deselected", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        String text = parent.getItemAtPosition(position).toString();
    }
    /**
     * Required by AdapterView.OnItemSelectedListener; nothing happens when a spinner loses its
     * selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0)
    {
    }

}
