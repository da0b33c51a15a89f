/*
 * Shows a screen for picking chat group members from four collapsible sections: teachers,
 * students, parents and clerks. Each section has its own in-memory list of ten entries, its own
 * adapter and RecyclerView, a select-all checkbox and a spinner of class labels. A plus icon opens
 * or collapses its section's list together with its select-all card. A select-all checkbox sets
 * the selected flag on every entry in the list its adapter holds, then redraws that list. The
 * submit button shows a toast and closes the screen.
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

public class TeacherCommunicationChatGroupMembersAdd extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private Context context;
    /**
     * The four views, adapters and lists run in parallel by suffix. No suffix is teachers, 2 is
     * students, 3 is parents and 4 is clerks. Each adapter is built on the list with the same
     * suffix and set on the view with the same suffix.
     */
    private RecyclerView mRecyclerView, mRecyclerView2, mRecyclerView3, mRecyclerView4;
    private RecyclerView.Adapter mAdapter, mAdapter2, mAdapter3, mAdapter4;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<TeacherCommunicationChatGroupMembersAddData> teacherCommunicationChatGroupMembersAddDataList, teacherCommunicationChatGroupMembersAddDataList2, teacherCommunicationChatGroupMembersAddDataList3, teacherCommunicationChatGroupMembersAddDataList4;
    Button submit;
    Spinner sp_teacher, sp_parent, sp_student, sp_clerk;
    /**
     * Each checkbox sets or clears the selected flag on all entries of one section, in the same
     * order as the RecyclerViews.
     */
    private AppCompatCheckBox checkboxSelectAll, checkboxSelectAll_stu, checkboxSelectAll_par, checkboxSelectAll_clerk;
    public boolean isSelected = true;
    /**
     * Icons that toggle each section open or closed and switch between an add and a remove image
     * to show the state.
     */
    ImageView plus_teacher, plus_par, plus_stu, plus_cle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_communication_chat_group_members_add);

        submit = findViewById(R.id.btn_add_members);
        // The handler only shows a confirmation toast and calls finish(), which closes this
        // activity and returns to the previous screen.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "Members added successfully", Toast.LENGTH_SHORT).show();
                finish();
            }
        });


        checkboxSelectAll = findViewById(R.id.checkbox_select_all_teachers);

        // Each select-all box starts unchecked, to match the entries below, which are all created
        // with the selected flag false.
        checkboxSelectAll.setChecked(false);
        checkboxSelectAll_stu = findViewById(R.id.checkbox_select_all_students);
        checkboxSelectAll_stu.setChecked(false);

        checkboxSelectAll_par = findViewById(R.id.checkbox_select_all_parents);
        checkboxSelectAll_par.setChecked(false);

        checkboxSelectAll_clerk = findViewById(R.id.checkbox_select_all_clerks);
        checkboxSelectAll_clerk.setChecked(false);

        // Builds ten entries, with i running from 1 to 10, named "Teacher 1" to "Teacher 10". The
        // second argument appends i to a fixed digit string, so i = 1 gives "9876543211" and i =
        // 10 gives "98765432110", one digit longer. The fourth argument is i as text.
        teacherCommunicationChatGroupMembersAddDataList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            TeacherCommunicationChatGroupMembersAddData chatData = new TeacherCommunicationChatGroupMembersAddData(
                    "Teacher " + i,
                    "987654321" + i,
                    "hfvh",
                    "" + i,false);
            teacherCommunicationChatGroupMembersAddDataList.add(chatData);
        }
        // Same ten-entry pattern for the student section, with names "Student 1" to "Student 10".
        teacherCommunicationChatGroupMembersAddDataList2 = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            TeacherCommunicationChatGroupMembersAddData chatData = new TeacherCommunicationChatGroupMembersAddData(
                    "Student " + i,
                    "987654321" + i,
                    "hfvh",
                    "" + i,false);
            teacherCommunicationChatGroupMembersAddDataList2.add(chatData);
        }
        // Same pattern for the parent section, with names "Parent 1" to "Parent 10".
        teacherCommunicationChatGroupMembersAddDataList3 = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            TeacherCommunicationChatGroupMembersAddData chatData = new TeacherCommunicationChatGroupMembersAddData(
                    "Parent " + i,
                    "987654321" + i,
                    "hfvh",
                    "" + i,false);
            teacherCommunicationChatGroupMembersAddDataList3.add(chatData);
        }
        // Same pattern for the clerk section, with names "Clerk 1" to "Clerk 10".
        teacherCommunicationChatGroupMembersAddDataList4 = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            TeacherCommunicationChatGroupMembersAddData chatData = new TeacherCommunicationChatGroupMembersAddData(
                    "Clerk " + i,
                    "987654321" + i,
                    "hfvh",
                    "" + i,false);
            teacherCommunicationChatGroupMembersAddDataList4.add(chatData);
        }
        mRecyclerView = findViewById(R.id.recyclerview_teacher);
        mRecyclerView2 = findViewById(R.id.recyclerview_student);
        mRecyclerView3 = findViewById(R.id.recyclerview_parent);
        mRecyclerView4 = findViewById(R.id.recyclerview_clerk);

        mRecyclerView.setHasFixedSize(true);
        // Each RecyclerView gets a new LinearLayoutManager because one layout manager cannot be
        // attached to two RecyclerViews. Reusing one instance here would throw when the second
        // view is set up.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TeacherCommunicationChatGroupMembersAdd.this));
        // Turns off the list's own nested scrolling, so the list does not start a nested scroll of
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);


        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(TeacherCommunicationChatGroupMembersAdd.this));
        mRecyclerView2.setNestedScrollingEnabled(false);

        mRecyclerView3.setHasFixedSize(true);
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(TeacherCommunicationChatGroupMembersAdd.this));
        mRecyclerView3.setNestedScrollingEnabled(false);

        mRecyclerView4.setHasFixedSize(true);
        mRecyclerView4.setLayoutManager(new LinearLayoutManager(TeacherCommunicationChatGroupMembersAdd.this));
        mRecyclerView4.setNestedScrollingEnabled(false);


        // Each adapter keeps a reference to the list it is given. The select-all handlers below
        // change the flags on these same entry objects through getTeacherList, and the rows then
        // show the new state.
        mAdapter = new TeacherCommunicationChatGroupMembersAddAdapter(teacherCommunicationChatGroupMembersAddDataList);
        mAdapter2 = new TeacherCommunicationChatGroupMembersAddAdapter(teacherCommunicationChatGroupMembersAddDataList2);
        mAdapter3 = new TeacherCommunicationChatGroupMembersAddAdapter(teacherCommunicationChatGroupMembersAddDataList3);
        mAdapter4 = new TeacherCommunicationChatGroupMembersAddAdapter(teacherCommunicationChatGroupMembersAddDataList4);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView3.setAdapter(mAdapter3);
        mRecyclerView4.setAdapter(mAdapter4);
        // Declared final so the anonymous click listeners below can refer to them. Each card holds
        // one section's select-all checkbox and is shown or hidden together with that section's
        // list.
        final CardView select_teachers = findViewById(R.id.select_all_teachers);
        final CardView select_students = findViewById(R.id.select_all_students);
        final CardView select_parents = findViewById(R.id.select_all_parents);
        final CardView select_clerks = findViewById(R.id.select_all_clerks);
        plus_teacher = findViewById(R.id.plus_teacher);
        plus_par = findViewById(R.id.plus_parent);
        plus_stu = findViewById(R.id.plus_student);
        plus_cle = findViewById(R.id.plus_clerk);
        // Toggles the teacher section based on the list's current visibility. If the list is
        // visible, the list and its card are hidden with GONE and the icon becomes "add". In any
        // other state, including INVISIBLE, both are shown and the icon becomes "remove". The
        // section's starting state comes from the layout.
        plus_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test looks only at the RecyclerView, so the card and icon always follow the
                // list's state rather than being tracked on their own.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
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
        // Same toggle for the student list, its select-all card and its icon.
        plus_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView2.getVisibility() == View.VISIBLE) {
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
        // Same toggle for the parent list, its select-all card and its icon.
        plus_par.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView3.getVisibility() == View.VISIBLE) {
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
        // Same toggle for the clerk list, its select-all card and its icon.
        plus_cle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView4.getVisibility() == View.VISIBLE) {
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
        sp_teacher = findViewById(R.id.chat_spinner_teacher);
        // All four spinners report selections to this activity's onItemSelected, so that one
        // method receives events from every section.
        sp_teacher.setOnItemSelectedListener(this);
        sp_student = findViewById(R.id.chat_spinner_student);
        sp_student.setOnItemSelectedListener(this);
        sp_parent = findViewById(R.id.chat_spinner_parent);
        sp_parent.setOnItemSelectedListener(this);
        sp_clerk = findViewById(R.id.chat_spinner_clerk);
        sp_clerk.setOnItemSelectedListener(this);

        List<String> categories = new ArrayList<String>();
        categories.add("I - A");
        categories.add("I - B");
        categories.add("II - A");
        categories.add("II - B");
        categories.add("III - A");
        categories.add("III - B");
        categories.add("IV - A");
        categories.add("IV - B");
        categories.add("V - A");
        categories.add("V - B");
        categories.add("VI - A");
        categories.add("VI - B");
        categories.add("VII - A");
        categories.add("VII - B");
        categories.add("VIII - A");
        categories.add("VIII - B");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);

        // attaching data adapter to spinner
        sp_teacher.setAdapter(dataAdapter);
        // All four spinners share the one ArrayAdapter, so they show the same sixteen labels. Any
        // change to categories or the adapter affects all of them at once.
        sp_student.setAdapter(dataAdapter);
        sp_parent.setAdapter(dataAdapter);
        sp_clerk.setAdapter(dataAdapter);
        // A checkbox flips its checked state before it calls the click listener, so isChecked()
        // here already gives the new state the user just chose.
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getTeacherList returns the list the adapter itself binds from, not a copy.
                // Changing selected flags here changes what onBindViewHolder sets on each row's
                // checkbox. notifyDataSetChanged makes the bound rows redraw with those flags.
                List<TeacherCommunicationChatGroupMembersAddData> teacherList = ((TeacherCommunicationChatGroupMembersAddAdapter) mAdapter).getTeacherList();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < teacherList.size(); i++) {
                        teacherList.get(i).setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The toast is shown once after the loop, even when the list is empty.
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < teacherList.size(); i++) {
                        teacherList.get(i).setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users deselected", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // Same select-all handling for the students' adapter. The method is still named
        // getTeacherList because it belongs to the shared adapter class.
        checkboxSelectAll_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<TeacherCommunicationChatGroupMembersAddData> studentList = ((TeacherCommunicationChatGroupMembersAddAdapter) mAdapter2).getTeacherList();
                if (checkboxSelectAll_stu.isChecked()) {
                    for (int i = 0; i < studentList.size(); i++) {
                        studentList.get(i).setSelected(true);
                        mAdapter2.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < studentList.size(); i++) {
                        studentList.get(i).setSelected(false);
                        mAdapter2.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users deselected", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Same select-all handling for the parents' adapter and list.
        checkboxSelectAll_par.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<TeacherCommunicationChatGroupMembersAddData> parentList = ((TeacherCommunicationChatGroupMembersAddAdapter) mAdapter3).getTeacherList();
                if (checkboxSelectAll_par.isChecked()) {
                    for (int i = 0; i < parentList.size(); i++) {
                        parentList.get(i).setSelected(true);
                        mAdapter3.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < parentList.size(); i++) {
                        parentList.get(i).setSelected(false);
                        mAdapter3.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users deselected", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Same select-all handling for the clerks' adapter and list.
        checkboxSelectAll_clerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<TeacherCommunicationChatGroupMembersAddData> clerkList = ((TeacherCommunicationChatGroupMembersAddAdapter) mAdapter4).getTeacherList();
                if (checkboxSelectAll_clerk.isChecked()) {
                    for (int i = 0; i < clerkList.size(); i++) {
                        clerkList.get(i).setSelected(true);
                        mAdapter4.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users selected", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < clerkList.size(); i++) {
                        clerkList.get(i).setSelected(false);
                        mAdapter4.notifyDataSetChanged();
                    }
                    Toast.makeText(TeacherCommunicationChatGroupMembersAdd.this, "All users deselected", Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    /**
     * Called for a selection on any of the four spinners, and also once as each spinner first lays
     * out with position 0. The method reads the chosen label as text and changes no state.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();
    }

    /**
     * Required by OnItemSelectedListener and left empty.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
