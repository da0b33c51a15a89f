/*
 * Screen that only sets itself up: it shows a toolbar titled "Exam Result" with an up arrow,
 * creates a progress dialog, reads the logged-in user's name, branch, user type, username and
 * academic year from UserDataSQLite, and looks up its text views and list. All of this runs in
 * onCreate, and no adapter, listener or network call is attached there.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class AdminExamResultExamMarksAdd extends AppCompatActivity {
    Context context;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    LinearLayoutManager layoutManager;
    /**
     * searchkey starts as an empty string, and the other session strings hold whatever
     * UserDataSQLite returns in onCreate.
     */
    String name, username, usertype, branch, academicyear, searchkey = "";
    TextView tv_add;

    TextView tv_exam_name, tv_class, tv_subject, tv_total_marks, tv_number_of_section;
    RecyclerView recycler_view_curricular, recycler_view;
    TextView tv_conversion_of_result, tv_best_of, tv_average;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_exam_result_exam_marks_add);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must run before getSupportActionBar, which would otherwise return
        // null and make the next three calls throw.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // context is set before the ProgressDialog and UserDataSQLite are created, because both
        // take it as their constructor argument.
        context = AdminExamResultExamMarksAdd.this;
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // These lookups come after setContentView; run before it, findViewById would return null
        // for every id.
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_exam_name = (TextView) findViewById(R.id.tv_exam_name);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_total_marks = (TextView) findViewById(R.id.tv_total_marks);
        tv_number_of_section = (TextView) findViewById(R.id.tv_number_of_section);
        tv_add = (TextView) findViewById(R.id.tv_add);


        tv_conversion_of_result = (TextView) findViewById(R.id.tv_conversion_of_result);
        tv_best_of = (TextView) findViewById(R.id.tv_best_of);
        tv_average = (TextView) findViewById(R.id.tv_average);


    }
}
