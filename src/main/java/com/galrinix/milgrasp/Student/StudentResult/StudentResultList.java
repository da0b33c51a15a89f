/*
 * Shows a student's exam results as two tables built in code, followed by a list of remarks, and
 * offers a dialog for downloading a generated result. onCreate reads the user, branch, class and
 * barcode from the local session. For a Parent these come from the selected child; for a Student
 * they come from the user's own record. It then wires up the views and, when the device is online,
 * calls loadData. loadData passes those values to GiveData_update.getData, and its callback runs
 * createcol for the main table, then c_curr_col when the callback's status flag is true, and then
 * GiveData.getRemark to fill the remark list. Both table builders share the fields test, subj and
 * row_s and walk row_s with a running index, so the data must be laid out row by row in column
 * order. The options menu and the print dialog each post to the same exam-name endpoint, one to
 * decide whether the print item shows and the other to fill the exam spinner.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultAdapter;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultRemarkResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.Update_result.GiveData_update;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields because the nested anonymous callbacks and both table builders read
 * and reassign the same lists and views long after onCreate has returned.
 */
public class StudentResultList extends AppCompatActivity {

    /**
     * Session values filled in onCreate and sent as request parameters by loadData, loadSpinner
     * and showMenu. For a Parent, branch, student_barcode and classname describe the selected
     * child rather than the logged-in account.
     */
    String academicyear, selectedExam, branch, show_marks, show_grade,
            show_result, student_barcode, username,
            classname, usertype, img_school_logo, img_school_stamp;
    String exam_name, selectedExamId;
    Bundle bundle;
    View layoutNoData;
    /**
     * tv_name, tv_roll_no and tv_semester are handed to GiveData_update.getData together with
     * scroll_view and layoutNoData, so that call fills or hides them from its own response.
     */
    TextView tv_grace_total, tv_obtained_marks_total, tv_percentage,
            tv_name, tv_roll_no, tv_semester, tv_exam, error_msg, tv_error_msg;

    RecyclerView recycler_view, recycler_view_curricular;

    LinearLayoutManager layoutManager;
    AdminExamResultAdapter resultAdapter;
    RelativeLayout layout_declare;

    String name;
    Toolbar toolbar;

    NestedScrollView scroll_view;
    CircleImageView profile_pic;
    /**
     * The main result table. createcol appends a header row, then one row per subject, with a
     * divider row after each. Rows are only appended here and never removed.
     */
    private TableLayout mTableLayout;
    /**
     * The co-curricular table, filled by c_curr_col in the same row-then-divider pattern. Its
     * surrounding Co_Curricular_Area is shown or hidden by the status flag from the data callback.
     */
    private TableLayout mTableLayout_co;
    /**
     * Containers for the cell being built. The inner k loop of a builder creates laya, layc or
     * layd, and the code after that loop adds one of them to the current row, so the right one
     * must have been assigned for the current column before it is added.
     */
    LinearLayout Co_Curricular_Area, laya, layc, layd;
    /**
     * Flat list of Data entries read strictly in order through a running index. The header row
     * takes one entry per value column, and each body row takes one more per value column.
     */
    List<Data> row_s;
    /**
     * The row currently being filled. Each pass of a builder's outer loop reassigns it before
     * adding cells.
     */
    TableRow tr;

    TextView tv_subject_label, tv_exam_name_label, tv_total_marks_label, tv_academic_area_label, tv_obtained_marks_label, tv_grade_label, tv2;
    /**
     * Subject names for the main table. Body row i shows entry i - 1, so the table has subj.size()
     * + 1 rows including the header.
     */
    List<String> subj;
    /**
     * Column descriptors for the main table. getCol() picks the cell layout (0 for the subject
     * name, 1 for one exam block, 2 for obtained, out-of and grade together), and isGrade()
     * switches a col-1 block to a single grade cell.
     */
    List<Cols> test;
    Button btnReload, btnGoBack;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * mProgressBar is configured and shown in loadData and dismissed when the result callback
     * arrives.
     */
    ProgressDialog progressDialog, mProgressBar;
    /**
     * Picture value of the shown student. It starts empty, so a user type other than Parent or
     * Student passes an empty value to the image loader and to the profile dialog.
     */
    String s_pic = "";
    /**
     * Text size in sp. It is the last size applied to each generated cell, and createcol copies it
     * into a local of the same name.
     */
    int textsize = 12;
    /**
     * Server base address from CommonSubdomain. It is set in onCreate before loadData, which
     * passes it on to getData and getRemark.
     */
    String base_url = "";
    View no_data;
    ImageView imgSchoolStamp;
    Spinner sp_exam_name;
    List<AdminExamResultData> resultDataList = new ArrayList<>();
    String searchkey = "";
    String er_result_generation_id;
    /**
     * examList and examIdList are kept in step by loadSpinner, so index n of each describes the
     * same exam. The print dialog reads the id at the spinner's selected position, which relies on
     * that.
     */
    List<String> examList = new ArrayList<String>();
    List<String> examIdList = new ArrayList<>();
    /**
     * The exam chosen in the print dialog. Both stay empty until the spinner reports a selection,
     * and they are what the Download button sends.
     */
    String print_exam_name = "";
    String print_exam_id = "";
    /**
     * spinner_exam is assigned from the print dialog's view each time the dialog opens, and its
     * adapter is set later from loadSpinner's response.
     */
    Spinner spinner, spinner_exam;
    SchoolSQLiteHandler school_db;
    String school_name, short_school_name;
    LinearLayout remark_lay;

    /**
     * Sets up the screen in a fixed order: views and toolbar, session values, school images, the
     * user-type drawer and student identity, click handlers, and only then base_url and loadData,
     * which depend on the fields set before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_update_table);
        mProgressBar = new ProgressDialog(StudentResultList.this);
        mTableLayout = (TableLayout) findViewById(R.id.tableInvoices);
        // With stretching off, columns keep the width of their content instead of being spread
        // across the table's width.
        mTableLayout.setStretchAllColumns(false);
        mTableLayout_co = (TableLayout) findViewById(R.id.tavle_co);
        mTableLayout_co.setStretchAllColumns(false);
        Co_Curricular_Area = (LinearLayout) findViewById(R.id.Co_Curricular_Area);
        remark_lay = findViewById(R.id.remark_lay);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Result");
        // The up arrow enabled here is handled in onOptionsItemSelected, where android.R.id.home
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = StudentResultList.this;
        progressDialog = new ProgressDialog(context);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype(); // Retrieve the usertype from SQLite
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // A Parent views a chosen child, so branch is replaced with that child's branch from
        // SessionSelectedChild. A Student keeps the user's own branch.
        if (usertype.equalsIgnoreCase("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
            branch = sessionSelectedChild.getSelectedChildBranch();

        } else if (usertype.equalsIgnoreCase("Student")) {
            branch = userDataSQLite.getBranch();
        }

        no_data = findViewById(R.id.no_data_found);
        error_msg = (TextView) findViewById(R.id.error_msg);
        error_msg.setText("No Data Found");

        // The view found by id is replaced by the one NoDataFound returns for the rv_linear_layout
        // group. That replacement is the no_data later passed to getRemark.
        no_data = NoDataFound.getInstance().getNoDataFoundView(this, (ViewGroup) findViewById(R.id.rv_linear_layout));

        imgSchoolStamp = (ImageView) findViewById(R.id.img_school_stamp);

        school_db = new SchoolSQLiteHandler(context);
        // School details arrive as a key/value map. Keys are matched case-insensitively, unmatched
        // keys are ignored, and a key that is absent leaves its field null.
        Map<String, String> school = school_db.getSchoolDetails();
        for (String key : school.keySet()) {
            String value = school.get(key);
            if (key.equalsIgnoreCase("schoolname")) {
                school_name = value;
            } else if (key.equalsIgnoreCase("short_school_name")) {
                short_school_name = value;
            } else if (key.equalsIgnoreCase("logo")) {
                img_school_logo = value;
            } else if (key.equalsIgnoreCase("school_stamp")) {
                img_school_stamp = value;
            }
        }
        // Loads the school stamp at 180 by 180 through CommonPicasso. It needs only the school
        // table, so it runs before the user-type branch below.
        CommonPicasso.showImageWithPicasso(context, imgSchoolStamp, img_school_stamp, 180, 180, CommonPicasso.user);

        // When extras are present, notificationid is kept in selectedExam. Without extras,
        // selectedExam stays null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedExam = bundle.getString("notificationid");
        }

        // Only Parent and Student are handled. For any other usertype no drawer is set up, and
        // student_barcode and classname stay null, which is then what the requests send.
        if (usertype.equalsIgnoreCase("Parent")) {
            CommonDrawerParent commonDrawerParent = new CommonDrawerParent(this, savedInstanceState);
            commonDrawerParent.setupDrawer();

            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
            s_pic = sessionSelectedChild.getSelectedChildPic();
            classname = sessionSelectedChild.getSelectedChildClass();
        } else if (usertype.equalsIgnoreCase("Student")) {
            CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
            commonDrawerOther.setupDrawer();

            student_barcode = userDataSQLite.getBarcode();
            s_pic = userDataSQLite.getPic();
            classname = userDataSQLite.getClassdiv();
        }

        profile_pic = (CircleImageView) findViewById(R.id.profile_pic);
        // Shows the student's picture at 60 by 60, and a tap opens it in CommonDialogs' profile
        // image dialog using the same s_pic value.
        CommonPicasso.showImageWithPicasso(context, profile_pic, s_pic, 60, 60, CommonPicasso.user);
        profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, s_pic);
            }
        });

        tv_grace_total = (TextView) findViewById(R.id.tv_grace_total);
        tv_obtained_marks_total = (TextView) findViewById(R.id.tv_obtained_marks_total);
        tv_percentage = (TextView) findViewById(R.id.tv_percentage);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_roll_no = (TextView) findViewById(R.id.tv_roll_no);
        tv_semester = (TextView) findViewById(R.id.tv_semester);
        tv_exam = (TextView) findViewById(R.id.tv_exam);
        layout_declare = (RelativeLayout) findViewById(R.id.layout_declare);
        sp_exam_name = (Spinner) findViewById(R.id.sp_exam_name);

        scroll_view = (NestedScrollView) findViewById(R.id.scroll_view);

        layoutNoData = findViewById(R.id.layoutNoData);
        // As with no_data, the looked-up view is replaced by NoDataFound's view for the relative
        // group. getData receives this replacement.
        layoutNoData = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.relative));

        btnReload = (Button) findViewById(R.id.btnReload);
        btnGoBack = findViewById(R.id.btnGoBack);
        // Go back simply closes this screen, returning to whatever started it.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_grade_label = (TextView) findViewById(R.id.tv_grade_label);
        tv_total_marks_label = (TextView) findViewById(R.id.tv_total_marks_label);
        tv_obtained_marks_label = (TextView) findViewById(R.id.tv_obtained_marks_label);
        tv_subject_label = (TextView) findViewById(R.id.tv_subject_label);
        tv_academic_area_label = (TextView) findViewById(R.id.tv_academic_area_label);
        tv_exam_name_label = (TextView) findViewById(R.id.tv_exam_name_label);

        // Nested scrolling is off, so the remark list scrolls with the enclosing NestedScrollView
        // instead of on its own.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setNestedScrollingEnabled(false);

        // base_url must be set before loadData runs, since loadData passes it straight into
        // getData.
        base_url = CommonSubdomain.getSubdomain(context);

        // Reload finishes this instance and starts the same intent again, so extras such as
        // notificationid carry over and every table is rebuilt from an empty layout.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                StudentResultList.this.finish();
                startActivity(intent);
            }
        });

        // Data loads only when CommonInternetChecker reports a connection. Offline, a flash
        // message is shown, the tables stay empty, and Reload is the way to try again.
        if (CommonInternetChecker.isOnline(context))
            loadData();
        else
            CommonInternetChecker.showFlash(context, "No Internet Connection");
    }


    /**
     * Starts the chain that fills the screen. getData's callback builds the main table, then,
     * depending on status, the co-curricular table, and then the remarks. Each step runs inside
     * the previous step's listener, so the order is fixed.
     */
    public void loadData() {
        mProgressBar.setMessage("Please Wait..");
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressBar.show();
        // test and subj start as empty lists and are replaced by the callback's lists before
        // createcol reads them.
        test = new ArrayList<Cols>();
        subj = new ArrayList<>();
        // An empty branch falls back to the branch saved in LoginHintSession under the key branch.
        if (branch.equals("") || branch.isEmpty()) {
            branch = new LoginHintSession(getApplicationContext()).getBranch("branch");
        }

        row_s = new ArrayList<>();

        mProgressBar.hide();

        // getData takes the listener first, followed by the session values and the views it
        // updates. Those trailing arguments appear after the anonymous listener below.
        GiveData_update obj = new GiveData_update(StudentResultList.this);

        obj.getData(new CommonResultResponseListener() {


            // This variant of the callback is left empty. All rendering is driven from
            // onResponseReceivedInt.
            @Override
            public void onResponseReceived(Boolean recieved, List<RowHeader> mRowHeaderList, List<ColumnHeader> mColumnHeaderList, List<List<Cell>> mCellList, List<String> response1, List<String> class_name, List<All_data_model> response1_main) {

            }

            // Receives the column count, subject names, column descriptors, value entries and exam
            // lists for the main table, plus a status flag, co-curricular column entries and
            // co-subject names for the second table.
            @Override
            public void onResponseReceivedInt(Boolean recieved, int subject_size, List<String> response, List<Cols> response1, List<Data> response2, List<String> examid, List<String> class_name, List<All_data_model> response1_main, boolean status, List<All_data_model> response1_co, List<Data> data, List<String> co_sub_temp_list) {
                mProgressBar.dismiss();
                // The callback's lists become the shared fields before createcol is called,
                // because createcol reads test, subj and row_s from the fields rather than from
                // its parameters.
                test = response1;
                row_s = response2;
                subj = response;
                // response1_main must hold at least one entry, since the class name of its first
                // entry is what a header click passes to change_activity.
                createcol(subject_size, examid, response1_main.get(0).getClassName(), response1_main, true, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean recieved, List<String> response) {

                        // status decides whether the co-curricular area is shown and built before
                        // the remarks are requested.
                        if (status) {
                            Co_Curricular_Area.setVisibility(View.VISIBLE);
                            // c_curr_col gets the full main column list test, with the
                            // co-curricular entries in data and the co-subject names in
                            // co_sub_temp_list. response1_co must hold at least one entry for
                            // get(0).
                            c_curr_col(subject_size, test, data, examid, response1_co.get(0).getClassName(), response1_co, true, co_sub_temp_list, new CommonResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean recieved, List<String> response) {
                                    GiveData remarkObj = new GiveData(context);
                                    remarkObj.getRemark(new CommonResultRemarkResponseListener() {
                                        @Override
                                        public void onResponseReceived(Boolean isReceived, List<Remark_Model> response) {
                                            // When remarks arrive, the remark area is shown and a
                                            // new Student_remark_adapter is bound to
                                            // recycler_view. Otherwise the remark area is hidden.
                                            if (isReceived) {
                                                remark_lay.setVisibility(View.VISIBLE);
                                                Student_remark_adapter arrayAdapter = new Student_remark_adapter(context, response);
                                                recycler_view.setVisibility(View.VISIBLE);
                                                recycler_view.setAdapter(arrayAdapter);

                                            } else {
                                                remark_lay.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onResponseReceivedGrade(Boolean isReceived, List<Data> response) {

                                        }

                                    }, branch, username, usertype, academicyear, student_barcode, base_url, no_data, recycler_view);

                                    Log.d("nnbbn", "loadData: " + branch + " -> " + username + " -> " + usertype + " -> " + academicyear + " -> " + student_barcode + " -> " + base_url);
                                }
                            });
                        } else {
                            // Without co-curricular data, the area is hidden and the same remark
                            // request runs directly after the main table.
                            Co_Curricular_Area.setVisibility(View.GONE);

                            GiveData remarkObj = new GiveData(context);
                            remarkObj.getRemark(new CommonResultRemarkResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<Remark_Model> response) {
                                    if (isReceived) {
                                        remark_lay.setVisibility(View.VISIBLE);
                                        Student_remark_adapter arrayAdapter = new Student_remark_adapter(context, response);
                                        recycler_view.setVisibility(View.VISIBLE);
                                        recycler_view.setAdapter(arrayAdapter);

                                    } else {
                                        remark_lay.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onResponseReceivedGrade(Boolean isReceived, List<Data> response) {

                                }

                            }, branch, username, usertype, academicyear, student_barcode, base_url, no_data, recycler_view);

                            Log.d("nnbbn", "loadData: " + branch + " -> " + username + " -> " + usertype + " -> " + academicyear + " -> " + student_barcode + " -> " + base_url);
                        }
                    }
                });
            }


        }, branch, username, usertype, academicyear, student_barcode, classname, base_url, scroll_view, layoutNoData, tv_name, tv_roll_no, tv_semester);
        // Logs the request parameters right after getData has been handed the listener.
        Log.d("nnbbn", "loadData: " + branch + " -> " + username + " -> " + usertype + " -> " + academicyear + " -> " + student_barcode + " -> " + base_url);

    }

    /**
     * Builds the co-curricular table in mTableLayout_co: a header row, one row per
     * co_sub_temp_list entry, and a divider after each. Column kinds come from colList, a copy of
     * cols that keeps the first entry and swaps every later one for new Cols(1, false, false).
     * Values are read in order from data through the running index ii. size must not exceed
     * cols.size(), because colList has exactly that many entries.
     */
    private void c_curr_col(int size, List<Cols> cols, List<Data> data, List<String> examid, String class_name, List<All_data_model> response1_main, boolean check, List<String> co_sub_temp_list, CommonResponseListener listener) {

        List<Cols> colList = new ArrayList<>();


        //IT WILL SET VALUE OF COLOUM
        for (int i = 0; i < cols.size(); i++) {
            if (i == 0) {
                colList.add(cols.get(i));
            } else {
                colList.add(new Cols(1, false, false));
            }
        }

        // clear() empties the list row_s pointed to, which is the response2 list from the
        // callback, and then row_s is pointed at data. createcol has already built the main table
        // from it by this point.
        row_s.clear();
        row_s = data;

        DecimalFormat decim = new DecimalFormat("0.00");
        // Running index into row_s shared across all rows and never reset per row. For example,
        // with three columns (a name column, then two col-1 columns) and two co subjects, the
        // header takes entries 0 and 1 and the body rows take 2 to 5, so data needs six entries.
        int ii = 0;

        // Row 0 is the header, and rows 1 to co_sub_temp_list.size() each hold one co subject.
        for (int i = 0; i < co_sub_temp_list.size() + 1; i++) {
            tr = new TableRow(this);
            tr.setId(i + 1);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);

            tr.setPadding(0, 0, 0, 0);
            tr.setLayoutParams(lp);

            LinearLayout ly = new LinearLayout(this);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setGravity(Gravity.RIGHT);
            ly.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
            for (int j = 0; j < size; j++) {
                // k runs from -1 up to getCol() - 1, so a col-0 column gets one pass (k = -1) and
                // a col-1 column gets two. The header uses the pass matching its check, and body
                // cells break after the first pass.
                for (int k = -1; k < colList.get(j).getCol(); k++) {

                    //IF COLOUM VALUE IS ZERO THEN VIEW IS ADDED TO TABLE ACCORDING TO SETTING
                    if (colList.get(j).getCol() == 0) {

                        // The header cell of the name column reads Subject. Body rows show the co
                        // subject name instead.
                        if (i == 0) {
                            if (k == -1) {


                                laya = new LinearLayout(this);
                                laya.setOrientation(LinearLayout.HORIZONTAL);
                                laya.setGravity(Gravity.CENTER);
                                laya.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                                TextView tv0 = new TextView(this);
                                tv0.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.MATCH_PARENT));
                                // The later setTextSize call replaces this pixel size, so the cell
                                // ends up at textsize sp.
                                tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
                                tv0.setGravity(Gravity.CENTER);
                                tv0.setPadding(20, 15, 20, 15);
                                tv0.setText("Subject");

                                tv0.setBackgroundResource(R.drawable.textrightbottom);
                                tv0.setTextColor(getResources().getColor(R.color.black));
                                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                                laya.addView(tv0);
                            }
                        } else {

                            laya = new LinearLayout(this);
                            laya.setOrientation(LinearLayout.HORIZONTAL);
                            laya.setGravity(Gravity.CENTER);
                            laya.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                            TextView tv0 = new TextView(this);
                            tv0.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT));

                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
                            tv0.setGravity(Gravity.CENTER);
                            tv0.setPadding(20, 15, 20, 15);

                            // Row i shows co subject i - 1, so row 1 shows index 0 and the last
                            // row shows the last name.
                            tv0.setText(co_sub_temp_list.get(0 + i - 1));

                            tv0.setBackgroundResource(R.drawable.textrightbottom);
                            tv0.setTextColor(getResources().getColor(R.color.black));
                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                            laya.addView(tv0);
                        }
                    } else if (colList.get(j).getCol() == 1) {
                        // A col-1 header is built on the k == 0 pass and takes the value entry's
                        // getOut_m as its heading. The ii++ below moves past that header entry.
                        if (i == 0) {
                            if (k == 0) {


                                layc = new LinearLayout(this);
                                layc.setOrientation(LinearLayout.HORIZONTAL);
                                layc.setGravity(Gravity.CENTER);
                                layc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                                TextView tv0 = new TextView(this);
                                tv0.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.MATCH_PARENT));
                                tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
                                tv0.setGravity(Gravity.CENTER);
                                tv0.setPadding(20, 15, 20, 15);

                                tv0.setText(row_s.get(ii).getOut_m());
                                tv0.setBackgroundResource(R.drawable.textrightbottom);
                                tv0.setTextColor(getResources().getColor(R.color.black));
                                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                                layc.addView(tv0);
                                ii++;
                            }
                        } else {
                            // A body cell shows getOut_m of the next entry. The break ends the k
                            // loop so that entry is read once and the second pass adds nothing.
                            layc = new LinearLayout(this);
                            layc.setOrientation(LinearLayout.HORIZONTAL);
                            layc.setGravity(Gravity.CENTER);
                            layc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                            TextView tv0 = new TextView(this);
                            tv0.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT));
                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
                            tv0.setGravity(Gravity.CENTER);
                            tv0.setPadding(20, 15, 20, 15);

                            tv0.setText(row_s.get(ii).getOut_m());
                            tv0.setBackgroundResource(R.drawable.textrightbottom);
                            tv0.setTextColor(getResources().getColor(R.color.black));
                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                            layc.addView(tv0);
                            ii++;
                            break;
                        }
                    }
                }
                // After the k loop, the container for the column's kind is added to the row. A col
                // value other than 0 or 1 adds nothing in this table.
                if (colList.get(j).getCol() == 0) {
                    tr.addView(laya);
                } else if (colList.get(j).getCol() == 1) {
                    tr.addView(layc);
                }
            }

            // Each content row is followed by a separate one-row divider added to the same table.
            mTableLayout_co.addView(tr, lp);
            TableRow row = new TableRow(this);

            TableLayout.LayoutParams rlp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins(0, 0, 0, 0);

            row.setLayoutParams(rlp);
            TextView tView = new TextView(this);
            TableRow.LayoutParams trp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);

            // The divider cell spans four columns, whatever the number of columns in the rows
            // above it.
            trp.span = 4;

            tView.setLayoutParams(trp);
            tView.setBackgroundColor(Color.parseColor("#d9d9d9"));

            // A one-pixel-high coloured cell is what draws the separating line.
            tView.setHeight(1);

            row.addView(tView);
            mTableLayout_co.addView(row, rlp);

            listener.onResponseReceived(true, subj);
        }


    }

    /**
     * Builds the main result table in mTableLayout from the fields subj, test and row_s: a header
     * row, one row per subject, and a divider after each. Each column draws its cells according to
     * test.get(j).getCol(), and all value cells are read in order from row_s through the running
     * index ii. The listener is called once at the end.
     */
    private void createcol(int siz, List<String> examid, String class_name, List<All_data_model> response1_main, boolean status, CommonResponseListener listener) {
        TextView tv1;

        // The local copy shadows the field, so every cell in this method uses the same textsize
        // value.
        int textsize = this.textsize;
        // Shared across rows and not reset. For example, with columns [col 0, col 1 without grade,
        // col 2] and two subjects, the header consumes entries 0 and 1, row 1 consumes 2 and 3,
        // and row 2 consumes 4 and 5, so row_s needs six entries.
        int ii = 0;

        // subj.size() + 1 rows: row 0 is the header and row i shows subject i - 1.
        for (int i = 0; i < subj.size() + 1; i++) {
            tr = new TableRow(this);
            tr.setId(i + 1);

            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);

            tr.setPadding(0, 0, 0, 0);
            tr.setLayoutParams(lp);
            LinearLayout ly = new LinearLayout(this);

            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setGravity(Gravity.RIGHT);
            ly.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
            // siz is the number of columns drawn and indexes test directly, so it must not exceed
            // test.size().
            for (int j = 0; j < siz; j++) {
                // The number of passes is getCol() + 1: one for col 0, two for col 1, three for
                // col 2. Headers are built on one chosen pass, and body cells on the first pass
                // followed by a break.
                for (int k = -1; k < test.get(j).getCol(); k++) {
                    if (test.get(j).getCol() == 0) {

                        // For the name column, the header (built when k is -1) reads Subject, and
                        // body rows show the subject name.
                        if (i == 0) {
                            if (k == -1) {


                                laya = new LinearLayout(this);
                                laya.setOrientation(LinearLayout.HORIZONTAL);
                                laya.setGravity(Gravity.CENTER);
                                laya.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                                TextView tv0 = new TextView(this);
                                tv0.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.MATCH_PARENT));

                                tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                tv0.setGravity(Gravity.CENTER);
                                tv0.setPadding(20, 15, 20, 15);
                                tv0.setText("Subject");

                                tv0.setTextColor(getResources().getColor(R.color.black));
                                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                                tv0.setBackgroundResource(R.drawable.textrightbottom);
                                laya.addView(tv0);
                            }
                        } else {

                            laya = new LinearLayout(this);
                            laya.setOrientation(LinearLayout.HORIZONTAL);
                            laya.setGravity(Gravity.CENTER);
                            laya.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                            TextView tv0 = new TextView(this);
                            tv0.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT));


                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                            tv0.setGravity(Gravity.CENTER);
                            tv0.setPadding(20, 15, 20, 15);


                            // Row i shows subject i - 1. For example, row 1 shows subj.get(0).
                            tv0.setText(subj.get(0 + i - 1));

                            tv0.setTextColor(getResources().getColor(R.color.black));
                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                            tv0.setBackgroundResource(R.drawable.textrightbottom);
                            laya.addView(tv0);
                        }
                    } else if (test.get(j).getCol() == 1) {

                        // A col-1 header stacks a clickable exam heading, taken from getOut_m of
                        // the header entry, above its sub-labels.
                        if (i == 0) {
                            if (k == 0) {

                                layc = new LinearLayout(this);
                                layc.setOrientation(LinearLayout.HORIZONTAL);
                                layc.setGravity(Gravity.CENTER);
                                layc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                                TextView head_col = new TextView(this);
                                head_col.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT));
                                head_col.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                head_col.setGravity(Gravity.CENTER);
                                head_col.setPadding(20, 15, 20, 15);
                                head_col.setText(row_s.get(ii).getOut_m());
                                // Tapping the heading passes its text to change_activity, which
                                // opens the exam whose name matches exactly.
                                head_col.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        change_activity(head_col.getText().toString(), class_name, response1_main, true);
                                    }
                                });
                                head_col.setBackgroundResource(R.drawable.textrightbottom);
                                head_col.setTextColor(getResources().getColor(R.color.black));
                                head_col.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                // A grade column gets a single Grade sub-label. Otherwise it gets
                                // Obtained and Out of side by side, each with weight 50 so they
                                // share the width evenly.
                                if (test.get(j).isGrade()) {

                                    TextView max_m = new TextView(this);
                                    max_m.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                            TableRow.LayoutParams.WRAP_CONTENT, 50f));
                                    max_m.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                    max_m.setGravity(Gravity.CENTER);
                                    max_m.setPadding(20, 15, 20, 15);
                                    max_m.setText("Grade");
                                    max_m.setMaxLines(1);
                                    max_m.setSingleLine(true);

                                    max_m.setBackgroundResource(R.drawable.textrightbottom);
                                    max_m.setTextColor(getResources().getColor(R.color.black));
                                    max_m.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                    layd = new LinearLayout(this);
                                    layd.setOrientation(LinearLayout.VERTICAL);
                                    layd.setGravity(Gravity.CENTER);
                                    layd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                                    layc.addView(max_m);
                                } else {

                                    TextView max_m = new TextView(this);
                                    max_m.setLayoutParams(new TableRow.LayoutParams(
                                            TableRow.LayoutParams.MATCH_PARENT,
                                            TableRow.LayoutParams.WRAP_CONTENT, 50f));
                                    max_m.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                    max_m.setGravity(Gravity.CENTER);
                                    max_m.setPadding(20, 15, 20, 15);
                                    max_m.setText("Obtained            ");
                                    max_m.setMaxLines(1);
                                    max_m.setSingleLine(true);
                                    max_m.setBackgroundResource(R.drawable.textrightbottom);
                                    max_m.setTextColor(getResources().getColor(R.color.black));
                                    max_m.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                    TextView max_o = new TextView(this);
                                    max_o.setLayoutParams(new TableRow.LayoutParams(
                                            TableRow.LayoutParams.MATCH_PARENT,
                                            TableRow.LayoutParams.WRAP_CONTENT, 50f));
                                    max_o.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                    max_o.setGravity(Gravity.CENTER);
                                    max_o.setPadding(20, 15, 20, 15);
                                    max_o.setText("Out of");
                                    max_o.setMaxLines(1);
                                    max_o.setBackgroundResource(R.drawable.textrightbottom);
                                    max_o.setTextColor(getResources().getColor(R.color.black));
                                    max_o.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                    layd = new LinearLayout(this);
                                    layd.setOrientation(LinearLayout.VERTICAL);
                                    layd.setGravity(Gravity.CENTER);
                                    layd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    layc.addView(max_m);
                                    layc.addView(max_o);

                                }

                                // The heading goes above the sub-label row in the vertical layd.
                                // ii++ consumes the header entry for this column.
                                layd.addView(head_col);
                                layd.addView(layc);
                                ii++;
                            }
                        } else {

                            // A col-1 body cell reads one entry: getGrade_m alone for a grade
                            // column, or getObtain_m and getOut_m side by side. Either way ii
                            // advances once.
                            layc = new LinearLayout(this);
                            layc.setOrientation(LinearLayout.HORIZONTAL);
                            layc.setGravity(Gravity.CENTER);
                            layc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                            if (test.get(j).isGrade()) {

                                tv2 = new TextView(this);
                                tv2.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 33f));
                                tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                tv2.setGravity(Gravity.CENTER);
                                tv2.setPadding(20, 15, 20, 15);
                                tv2.setText(row_s.get(ii).getGrade_m());
                                tv2.setBackgroundResource(R.drawable.textrightbottom);
                                tv2.setTextColor(getResources().getColor(R.color.black));
                                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                                ii++;

                                layd = new LinearLayout(this);
                                layd.setOrientation(LinearLayout.VERTICAL);
                                layd.setGravity(Gravity.RIGHT);
                                layd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                                layc.addView(tv2);
                            } else {
                                TextView tv_err = new TextView(this);
                                tv_err.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 33f));
                                tv_err.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                tv_err.setGravity(Gravity.CENTER);
                                tv_err.setPadding(20, 15, 20, 15);
                                tv_err.setText(row_s.get(ii).getObtain_m());
                                tv_err.setBackgroundResource(R.drawable.textrightbottom);
                                tv_err.setTextColor(getResources().getColor(R.color.black));
                                tv_err.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);


                                tv2 = new TextView(this);
                                tv2.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 33f));
                                tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                tv2.setGravity(Gravity.CENTER);
                                tv2.setPadding(20, 15, 20, 15);
                                tv2.setText(row_s.get(ii).getOut_m());
                                tv2.setBackgroundResource(R.drawable.textrightbottom);
                                tv2.setTextColor(getResources().getColor(R.color.black));
                                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                                ii++;

                                layd = new LinearLayout(this);
                                layd.setOrientation(LinearLayout.VERTICAL);
                                layd.setGravity(Gravity.RIGHT);
                                layd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                                layc.addView(tv_err);
                                layc.addView(tv2);
                            }
                            layd.addView(layc);
                            // Leaving the k loop after the first pass keeps this column from
                            // reading a second entry on the same row.
                            break;
                        }
                    } else if (test.get(j).getCol() == 2) {

                        if (i == 0) {
                            if (k == 0) {

                                layc = new LinearLayout(this);
                                layc.setOrientation(LinearLayout.HORIZONTAL);
                                layc.setGravity(Gravity.CENTER);
                                layc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                                TextView head_col = new TextView(this);
                                head_col.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT));
                                head_col.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                head_col.setGravity(Gravity.CENTER);
                                head_col.setPadding(20, 15, 20, 15);
                                head_col.setText(row_s.get(ii).getOut_m());
                                head_col.setBackgroundResource(R.drawable.textrightbottom);

                                head_col.setOnClickListener(new View.OnClickListener() {
                                    // Same as the col-1 heading: the displayed text is the exam
                                    // name that change_activity looks up.
                                    @Override
                                    public void onClick(View v) {
                                        change_activity(head_col.getText().toString(), class_name, response1_main, true);
                                    }
                                });

                                head_col.setTextColor(getResources().getColor(R.color.black));
                                head_col.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                TextView tv_o = new TextView(this);
                                tv_o.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 33f));
                                tv_o.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                                tv_o.setGravity(Gravity.CENTER);
                                tv_o.setPadding(20, 15, 20, 15);
                                tv_o.setText("Obtained         ");
                                tv_o.setMaxLines(1);
                                tv_o.setSingleLine(true);
                                tv_o.setBackgroundResource(R.drawable.textrightbottom);
                                tv_o.setTextColor(getResources().getColor(R.color.black));
                                tv_o.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                TextView tv_total = new TextView(this);
                                tv_total.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 33f));
                                tv_total.setGravity(Gravity.CENTER);
                                tv_total.setPadding(20, 15, 20, 15);

                                tv_total.setText("Out off");
                                tv_total.setMaxLines(1);
                                tv_total.setSingleLine(true);
                                tv_total.setBackgroundResource(R.drawable.textrightbottom);
                                tv_total.setTextColor(getResources().getColor(R.color.black));
                                tv_total.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                tv2 = new TextView(this);
                                tv2.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 33f));

                                tv2.setGravity(Gravity.CENTER);
                                tv2.setPadding(20, 15, 20, 15);
                                tv2.setText("Grade");
                                tv2.setBackgroundResource(R.drawable.textrightbottom);
                                tv2.setMaxLines(1);
                                tv2.setSingleLine(true);
                                tv2.setTextColor(getResources().getColor(R.color.black));
                                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                                layd = new LinearLayout(this);
                                layd.setOrientation(LinearLayout.VERTICAL);
                                layd.setGravity(Gravity.CENTER);
                                layd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


                                layc.addView(tv_o);
                                layc.addView(tv_total);
                                layc.addView(tv2);
                                layd.addView(head_col);
                                layd.addView(layc);
                                ii++;
                            }
                        } else {
                            // A col-2 body cell reads getObtain_m, getOut_m and getGrade_m from
                            // the same entry, then advances ii once.
                            layc = new LinearLayout(this);
                            layc.setOrientation(LinearLayout.HORIZONTAL);
                            layc.setGravity(Gravity.CENTER);
                            layc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                            TextView tv0 = new TextView(this);
                            tv0.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT, 33f));
                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                            tv0.setGravity(Gravity.CENTER);
                            tv0.setPadding(20, 15, 20, 15);
                            tv0.setText(row_s.get(ii).getObtain_m());
                            tv0.setBackgroundResource(R.drawable.textrightbottom);
                            tv0.setTextColor(getResources().getColor(R.color.black));
                            tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                            tv1 = new TextView(this);
                            tv1.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT, 33f));
                            tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                            tv1.setGravity(Gravity.CENTER);
                            tv1.setPadding(20, 15, 20, 15);
                            tv1.setText(row_s.get(ii).getOut_m());
                            tv1.setBackgroundResource(R.drawable.textrightbottom);
                            tv1.setTextColor(getResources().getColor(R.color.black));
                            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

                            tv2 = new TextView(this);
                            tv2.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT, 33f));
                            tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                            tv2.setGravity(Gravity.CENTER);
                            tv2.setPadding(20, 15, 20, 15);
                            tv2.setText(row_s.get(ii).getGrade_m());
                            tv2.setBackgroundResource(R.drawable.textrightbottom);
                            tv2.setTextColor(getResources().getColor(R.color.black));
                            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
                            ii++;

                            layd = new LinearLayout(this);
                            layd.setOrientation(LinearLayout.VERTICAL);
                            layd.setGravity(Gravity.RIGHT);
                            layd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                            layc.addView(tv0);
                            layc.addView(tv1);
                            layc.addView(tv2);
                            layd.addView(layc);
                            break;
                        }

                    }
                }
                // The name column adds laya, and the value columns add layd, which holds the
                // heading and sub-labels in the header row and the values row in body rows.
                if (test.get(j).getCol() == 0) {
                    tr.addView(laya);
                } else if (test.get(j).getCol() == 1) {
                    tr.addView(layd);
                } else if (test.get(j).getCol() == 2) {
                    tr.addView(layd);
                } else if (test.get(j).getCol() == 3) {
                    tr.addView(layd);
                }
            }


            // Each subject row is followed by a one-pixel divider row spanning four columns, as in
            // the co-curricular table.
            mTableLayout.addView(tr, lp);
            TableRow row = new TableRow(this);

            TableLayout.LayoutParams rlp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins(0, 0, 0, 0);

            row.setLayoutParams(rlp);
            TextView tView = new TextView(this);
            TableRow.LayoutParams trp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);

            trp.span = 4;

            tView.setLayoutParams(trp);
            tView.setBackgroundColor(Color.parseColor("#d9d9d9"));

            tView.setHeight(1);

            row.addView(tView);
            mTableLayout.addView(row, rlp);


        }
        // Called once, after all rows and dividers are in place. This is the point at which
        // loadData moves on to the co-curricular table or the remarks.
        listener.onResponseReceived(true, subj);


    }

    /**
     * Scans response1_main for the first entry whose exam name equals the tapped text exactly and
     * case-sensitively, then opens MainActivity with the class name, that entry's exam id and its
     * name. When nothing matches, nothing happens, and with duplicate names the first entry wins.
     */
    void change_activity(String Exam_name, String class_name, List<All_data_model> response1_main, boolean status) {

        for (int p = 0; p < response1_main.size(); p++) {
            if (Exam_name.equals(response1_main.get(p).getExamName())) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("class_name", class_name);
                intent.putExtra("exam_id", response1_main.get(p).getExamId());
                intent.putExtra("examname", response1_main.get(p).getExamName());
                startActivity(intent);
                break;
            }
        }

    }


    /**
     * Inflates the result menu and passes the print item to showMenu, which shows or hides it once
     * the server answers. Returning true lets the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        getMenuInflater().inflate(R.menu.menu_exam_result_student, menu);
        MenuItem menuPrint = menu.findItem(R.id.print);
        showMenu(menuPrint);
        return true;
    }


    /**
     * Print opens the download dialog, and the up arrow finishes the activity. Every selection
     * still goes on to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.print)
            dialogExamResultPrint(context);

        if (id == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the download dialog around an exam spinner. The spinner is filled asynchronously by
     * loadSpinner, and Download starts StudentExamResultPrintActivity for the exam last selected.
     */
    public void dialogExamResultPrint(final Context contextt) {
        LayoutInflater li = LayoutInflater.from(contextt);
        View promptsView = li.inflate(R.layout.dialog_stuent_exam_result_print, null);

        // spinner_exam must be assigned before loadSpinner runs, because its response sets the
        // adapter on this field.
        spinner_exam = promptsView.findViewById(R.id.spinner_exam);

        loadSpinner();

        // A selection stores the exam's name and, by the same position, its id from examIdList.
        // This relies on the two lists being kept in step.
        spinner_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                print_exam_name = spinner_exam.getSelectedItem().toString();

                int position = spinner_exam.getSelectedItemPosition();
                print_exam_id = examIdList.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The context is cast to Activity, so this method needs an Activity context. Here it is
        // called with the activity itself.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Activity) contextt);
        alertDialogBuilder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Download Result")
                .setPositiveButton("Download",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Download sends whatever print_exam_id and print_exam_name hold
                                // at that moment, which are empty strings if the spinner never
                                // reported a selection.
                                Intent intent = new Intent(contextt, StudentExamResultPrintActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("exam_id", print_exam_id);
                                bundle.putString("exam_name", print_exam_name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        })
                .setView(promptsView)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });

        alertDialogBuilder.show();

    }

    /**
     * Posts the session values to the exam-name endpoint and fills examList and examIdList from
     * the result array, then sets the spinner's adapter. Both lists are fields that are never
     * cleared, so reopening the dialog keeps the earlier entries and adds only ids not seen
     * before.
     */
    public void loadSpinner() {


        final String url = CommonSubdomain.getSubdomain(context);
        // POST to the base address plus ExamResultGeneration/getExamNameFromGeneration, with the
        // form fields from getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "ExamResultGeneration/getExamNameFromGeneration",

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing or non-array result throws JSONException, which ends in
                            // the something-went-wrong toast.
                            JSONArray sd = obj.getJSONArray("result");

                            // org.json's isNull(0) is also true for an empty array, so an empty
                            // result sets no adapter and the spinner stays empty.
                            if (!sd.isNull(0)) {

                                for (int i = 0; i < sd.length(); i++) {
                                    JSONObject e1 = sd.getJSONObject(i);

                                    // A missing exam_id or exam_name throws JSONException and
                                    // stops the loop. Entries added before that remain in both
                                    // lists.
                                    String exam_id = e1.getString("exam_id");
                                    String exam_name = e1.getString("exam_name");

                                    // Duplicates are skipped by exam id, and each name is added
                                    // together with its id so each id stays at its name's position.
                                    if (!examIdList.contains(exam_id)) {
                                        examList.add(exam_name);
                                        examIdList.add(exam_id);
                                    }
                                }

                                // A fresh adapter over the shared examList is set each time a
                                // response arrives.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, examList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_exam.setAdapter(adapter);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            // A network or server error is logged and shown as a generic toast. The lists and
            // spinner keep whatever they held before.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log the error
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The same seven session fields are sent by this request and by showMenu, so both
                // ask for the same exam list.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", student_barcode);
                params.put("classname", classname);
                return params;
            }
        };

        // Volley's retry policy: a 300000 ms first timeout and up to 5 retries. With a backoff
        // multiplier of 1.0, each retry adds the current timeout to itself, so 300 s becomes 600 s
        // on the first retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                1.00f));

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);
    }


    /**
     * Sends the same request as loadSpinner, but only uses the answer to decide whether the print
     * item is visible.
     */
    public void showMenu(MenuItem menuPrint) {


        final String url = CommonSubdomain.getSubdomain(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "ExamResultGeneration/getExamNameFromGeneration",

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray sd = obj.getJSONArray("result");

                            // The print item is hidden when the result array is empty or its first
                            // element is null, and shown otherwise. On a parse or network error
                            // its visibility is left unchanged.
                            if (sd.isNull(0))
                                menuPrint.setVisible(false);
                            else
                                menuPrint.setVisible(true);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log the error
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", student_barcode);
                params.put("classname", classname);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                1.00f));

        // Queued on the shared request queue, like the spinner request.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);
    }

}
