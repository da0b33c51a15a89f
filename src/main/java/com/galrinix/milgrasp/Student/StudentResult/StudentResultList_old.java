/*
 * Shows a student's exam result screen. At creation it reads the signed-in user and school details
 * from local SQLite stores. It picks the student barcode from the selected child for a Parent or
 * from the user record for a Student, then shows the profile picture and the school stamp. getData
 * posts those identifiers to the result-generation endpoint and writes name, roll number and
 * semester into the header. initializeTableView hands the same identifiers to GiveData, whose
 * callbacks fill the TableView with marks and swap the recycler view's adapter for remarks.
 * Search, spinner filters and page controls drive the TableView's Filter and Pagination helpers,
 * which are only built when mPaginationEnabled is true.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.filter.Filter;
import com.evrencoskun.tableview.pagination.Pagination;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultAdapter;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultRemarkResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewAdapter;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewListener;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewModel;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields hold the user and school identity read in onCreate; getData and
 * initializeTableView send these as request parameters, and the network callbacks write their
 * results back into the view fields.
 */
public class StudentResultList_old extends AppCompatActivity {

    Spinner spinner, sp_exam_name;
    Context context;
    /**
     * Filled from UserDataSQLite in onCreate, except student_barcode, which comes from the
     * selected child for a Parent and from the user record for a Student; for any other usertype
     * it stays null.
     */
    String branch, username, usertype, academicyear, student_barcode;
    TextView tv_name, tv_roll_no, tv_semester, tv_exam, tv_grace_total, tv_obtained_marks_total, tv_percentage,
            tv_grade_label, tv_subject_label, tv_total_marks_label, tv_obtained_marks_label, tv_academic_area_label, tv_exam_name_label;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    SchoolSQLiteHandler school_db;
    /**
     * exam_name and class_name are overwritten by every row getData parses, so they end up holding
     * the last row's values; the school_* and img_* fields come from the SQLite school details.
     */
    String name, selectedExam, exam_name, class_name, show_marks, show_grade, show_result,
            er_result_generation_id,
            school_name, img_school_logo, img_school_stamp, short_school_name;
    String selectedExamId, searchkey = "";
    /**
     * The same list object is handed to resultAdapter, and getData clears it in place, so the
     * adapter and this field always share one list.
     */
    List<AdminExamResultData> resultDataList = new ArrayList<>();
    AdminExamResultAdapter resultAdapter;
    RecyclerView recycler_view, recycler_view_curricular;
    Toolbar toolbar;
    LinearLayoutManager layoutManager;
    RelativeLayout layout_declare, layoutNoData;
    CircleImageView profile_pic;
    String s_pic = "";
    View no_data;
    TextView error_msg, tv_error_msg;
    Button btnReload, btnGoBack;
    NestedScrollView scroll_view;
    ImageView imgSchoolStamp;

    List<String> examList = new ArrayList<>();
    List<String> examIdList = new ArrayList<>();

    /************TABLE VIEW**************/
    private TableView mTableView;
    private Filter mTableFilter;
    private Pagination mPagination;
    /**
     * Only set here and read twice in onCreate: while false, the pagination container is hidden
     * and neither the Filter nor the Pagination helper is constructed.
     */
    private boolean mPaginationEnabled = false;
    private Spinner moodFilter;
    private Spinner genderFilter;
    String data = "";
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_result_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = StudentResultList_old.this;
        progressDialog = new ProgressDialog(context);
        recycler_view = findViewById(R.id.recycler_view);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        no_data = findViewById(R.id.no_data_found);
        error_msg = findViewById(R.id.error_msg);
        error_msg.setText("No Data Found");
        imgSchoolStamp = findViewById(R.id.img_school_stamp);
        school_db = new SchoolSQLiteHandler(context);
        HashMap<String, String> userdetails = school_db.getSchoolDetails();
        // Keys are matched case-insensitively; unlisted keys are ignored, and a key absent from
        // the map leaves its field null.
        for (String key : userdetails.keySet()) {
            String value = userdetails.get(key);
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

        // Runs after the loop so img_school_stamp already holds the path read from the school
        // details.
        CommonPicasso.showImageWithPicasso(context, imgSchoolStamp, img_school_stamp, 180, 180, CommonPicasso.user);

        bundle = getIntent().getExtras();
        // Without extras selectedExam stays null; otherwise it takes the "notificationid" extra.
        if (bundle != null) {
            selectedExam = bundle.getString("notificationid");
        }

        // A Parent sees the barcode and picture of the child chosen in the session, a Student sees
        // their own; each branch also sets up the matching navigation drawer.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(StudentResultList_old.this, savedInstanceState).setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(StudentResultList_old.this);
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
            s_pic = sessionSelectedChild.getSelectedChildPic();

        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(StudentResultList_old.this, savedInstanceState).setupDrawer();
            student_barcode = userDataSQLite.getBarcode();
            s_pic = userDataSQLite.getPic();
        }

        profile_pic = findViewById(R.id.profile_pic);
        // Drawn after the usertype branch because s_pic is set there; for any other usertype it is
        // still the empty string it was initialised with.
        CommonPicasso.showImageWithPicasso(context, profile_pic, s_pic, 60, 60, CommonPicasso.user);

        profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the same s_pic, so the enlarged image matches the thumbnail.
                CommonDialogs.dialogViewProfileImage(context, s_pic);
            }
        });

        tv_grace_total = findViewById(R.id.tv_grace_total);
        tv_obtained_marks_total = findViewById(R.id.tv_obtained_marks_total);
        tv_percentage = findViewById(R.id.tv_percentage);
        tv_name = findViewById(R.id.tv_name);
        tv_roll_no = findViewById(R.id.tv_roll_no);
        tv_semester = findViewById(R.id.tv_semester);
        tv_exam = findViewById(R.id.tv_exam);
        layout_declare = findViewById(R.id.layout_declare);
        sp_exam_name = findViewById(R.id.sp_exam_name);
        scroll_view = findViewById(R.id.scroll_view);
        layoutNoData = findViewById(R.id.layoutNoData);
        btnReload = findViewById(R.id.btnReload);
        btnGoBack = findViewById(R.id.btnGoBack);

        tv_grade_label = findViewById(R.id.tv_grade_label);
        tv_total_marks_label = findViewById(R.id.tv_total_marks_label);
        tv_obtained_marks_label = findViewById(R.id.tv_obtained_marks_label);
        tv_subject_label = findViewById(R.id.tv_subject_label);
        tv_academic_area_label = findViewById(R.id.tv_academic_area_label);
        tv_exam_name_label = findViewById(R.id.tv_exam_name_label);

        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(layoutManager);
        // The adapter gets the list that getData clears, with the mode string "parent"; the remark
        // callback in initializeTableView later replaces this adapter on the same RecyclerView.
        resultAdapter = new AdminExamResultAdapter(context, resultDataList, "parent");
        recycler_view.setAdapter(resultAdapter);
        recycler_view.setNestedScrollingEnabled(false);
        // Called only after the adapter is attached, because the response handler calls
        // notifyDataSetChanged on it.
        getData();

        EditText query_string = (EditText) findViewById(R.id.query_string);
        query_string.addTextChangedListener(mSearchTextWatcher);

        moodFilter = (Spinner) findViewById(R.id.mood_spinner);
        // Both filter spinners share one listener, which tells them apart by comparing the
        // AdapterView against these fields.
        moodFilter.setOnItemSelectedListener(mItemSelectionListener);

        genderFilter = (Spinner) findViewById(R.id.gender_spinner);
        genderFilter.setOnItemSelectedListener(mItemSelectionListener);

        Spinner itemsPerPageSpinner = (Spinner) findViewById(R.id.items_per_page_spinner);
        View table_test_container = findViewById(R.id.table_test_container);
        EditText mPageNumberText = (EditText) findViewById(R.id.page_number_text);
        tablePaginationDetails = (TextView) findViewById(R.id.table_details);

        // Pagination
        if (mPaginationEnabled) {
            // Only in this branch are the items-per-page spinner, the page buttons and the
            // page-number field wired to their listeners.
            table_test_container.setVisibility(View.VISIBLE);
            itemsPerPageSpinner.setOnItemSelectedListener(onItemsPerPageSelectedListener);

            previousButton.setOnClickListener(mClickListener);
            nextButton.setOnClickListener(mClickListener);

            mPageNumberText.addTextChangedListener(onPageTextChanged);

        } else {
            table_test_container.setVisibility(View.GONE);
        }

        mTableView = (TableView) findViewById(R.id.tableview);
        // Must follow the findViewById above, since initializeTableView sets the adapter on
        // mTableView straight away.
        initializeTableView();

        if (mPaginationEnabled) {
            // Filter and pagination helpers for the table
            mTableFilter = new Filter(mTableView);
            // Both helpers wrap the table after its adapter is set; the page-turned listener then
            // refreshes the buttons and the details text on every page change.
            mPagination = new Pagination(mTableView);
            mPagination.setOnTableViewPageTurnedListener(onTableViewPageTurnedListener);
        }
    }

    /**
     * Clears the list, shows the loading dialog and posts the user identity to the
     * result-generation endpoint; each outcome, whether success, JSON failure or network error,
     * dismisses the dialog.
     */
    public void getData() {

        resultDataList.clear();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint path is appended to the school's base URL returned by CommonSubdomain.
        String URL_getData = CommonSubdomain.getSubdomain(context) + "ExamResultGeneration/view_exam_result_genration";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_getData, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // Dismissed before parsing so the dialog closes even when the JSON is bad; the
                // catch dismisses it again.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // If the "er_exam_result_genration" key is missing, getJSONArray throws and
                    // control lands in the catch with the header left unchanged.
                    JSONArray er_exam_result_genration = jsonObject.getJSONArray("er_exam_result_genration");

                    // isNull(0) is true both for an empty array and for a first entry that is JSON
                    // null, so either case skips the header update.
                    if (!er_exam_result_genration.isNull(0)) {
                        for (int i = 0; i < er_exam_result_genration.length(); i++) {

                            JSONObject object = er_exam_result_genration.getJSONObject(i);
                            String semester = object.getString("semester");
                            exam_name = object.getString("exam_name");
                            class_name = object.getString("class_name");

                            String rollno = object.getString("rollno");
                            String s_name = object.getString("name");

                            // Each row overwrites the same TextViews, so with rows for two exams
                            // the header ends up showing the second row's name, roll number and
                            // semester.
                            tv_name.setText(s_name);
                            // For example, rollno "12" is shown as "Roll No : 12".
                            tv_roll_no.setText("Roll No : " + rollno);
                            tv_semester.setText("Semester : " + semester);
                            tv_exam.setVisibility(View.GONE);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // NoConnectionError extends Volley's NetworkError, so it must be tested before the
                // NetworkError branch; otherwise a missing connection would show "Network Error"
                // instead of the slow-connection message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    // Auth failures, parse errors and unrecognised errors all show the raw error
                    // text in a long Toast rather than a flash message.
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", student_barcode);
                Log.d("zxzxzxzxzxxz", "getParams: " + params);
                return params;
            }
        };

        // 300000 ms is five minutes; with five retries and multiplier 1.0, Volley doubles the
        // timeout after each failed try (5, 10, 20, 40, 80, then 160 minutes), up to six attempts
        // in all.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and closes the activity; every item,
        // including that one, is still passed to the superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**********************************
     METHODS FOR TABLE VIEW
     **********************************/
    private void initializeTableView() {
        // Create TableView Adapter
        TableViewModel tableViewModel = new TableViewModel(this);
        // The adapter is attached to the table empty and is filled later, when GiveData reports
        // back.
        final TableViewAdapter tableViewAdapter = new TableViewAdapter(tableViewModel);
        mTableView.setAdapter(tableViewAdapter);

        String url = CommonSubdomain.getSubdomain(context);

        // Both requests below go through one GiveData instance and take the same identity
        // arguments that getData sends, plus the base URL and the views given at the end of each
        // call.
        GiveData table_data = new GiveData(this);
        table_data.getData(new CommonResultResponseListener() {
            // This callback variant has an empty body here; only onResponseReceived feeds the
            // table.
            @Override
            public void onResponseReceivedInt(Boolean jsonResponse, int getExamId_size, List<String> ca_subject_list, List<Cols> cols, List<Data> data, List<String> co_sub_list, List<String> absent, List<All_data_model> all_data, boolean b, List<All_data_model> co_curr_area, List<Data> j_data, List<String> co_sub_temp_list) {

            }

            @Override
            public void onResponseReceived(Boolean jsonResponse, List<RowHeader> rowHeaderList,
                                           List<ColumnHeader> columnHeaderList,
                                           List<List<Cell>> cellList, List<String> subject_id, List<String>
                                                   class_nameList, List<All_data_model> all_data_modelList) {
                // setAllItems replaces column headers, row headers and cells in one call; the
                // table listener is then built from the subject ids, the class name of the first
                // entry in all_data_modelList, the column headers and true, so that list needs at
                // least one entry.
                tableViewAdapter.setAllItems(columnHeaderList, rowHeaderList, cellList);
                mTableView.setTableViewListener(new TableViewListener(mTableView, subject_id,
                        all_data_modelList.get(0).getClassName(), columnHeaderList, true));
            }
        }, branch, username, usertype, academicyear, student_barcode, url, scroll_view, layoutNoData);

        table_data.getRemark(new CommonResultRemarkResponseListener() {
            @Override
            public void onResponseReceived(Boolean responseReceived, List<Remark_Model> remark_modelList) {
                // When remarks arrive, this adapter replaces whatever recycler_view holds,
                // including the exam result adapter set in onCreate.
                Student_remark_adapter rAdapter = new Student_remark_adapter(StudentResultList_old.this, remark_modelList);
                recycler_view.setAdapter(rAdapter);
            }

            @Override
            public void onResponseReceivedGrade(Boolean responseReceived, List<Data> grade_modelList) {

            }
        }, branch, username, usertype, academicyear, student_barcode, url, no_data, recycler_view);
    }

    //  PAGINATION
    private Pagination.OnTableViewPageTurnedListener onTableViewPageTurnedListener = new Pagination.OnTableViewPageTurnedListener() {
        @Override
        public void onPageTurned(int numItems, int itemsStart, int itemsEnd) {
            // Page state is read from mPagination after the turn: page 1 of 3 hides previous and
            // shows next, page 3 of 3 shows previous and hides next, and page 1 of 1 hides both.
            int currentPageNumber = mPagination.getCurrentPage();
            int pageCount = mPagination.getPageCount();
            // Both buttons are reset to visible first, so a button hidden on an earlier page
            // reappears.
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            if (currentPageNumber == 1 && pageCount == 1) {
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }
            if (currentPageNumber == 1) {
                previousButton.setVisibility(View.INVISIBLE);
            }
            if (currentPageNumber == pageCount) {
                nextButton.setVisibility(View.INVISIBLE);
            }

            // The string resource is formatted with the current page, the first item index and the
            // last item index of that page.
            String itemsPerPageSelected = getString(R.string.table_pagination_details, String.valueOf(currentPageNumber), String.valueOf(itemsStart), String.valueOf(itemsEnd));
            tablePaginationDetails.setText(itemsPerPageSelected);
        }
    };

    /****************************
     FILTER
     ****************************/
    // Search Listener
    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Every keystroke reapplies the whole field text as the table filter, with no column
            // index.
            filterTable(String.valueOf(charSequence));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public void filterTable(String filter) {
        // Filter.set without a column index applies the text across the table as a whole.
        mTableFilter.set(filter);
    }

    public void filterTableForMood(String filter) {
        // Applies the filter only to column index 3; filterTableForGender does the same for column
        // index 4.
        mTableFilter.set(3, filter);
    }

    public void filterTableForGender(String filter) {
        mTableFilter.set(4, filter);
    }

    //Filter Spinner Listener
    private AdapterView.OnItemSelectedListener mItemSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long
                id) {
            // Position 0 is skipped, so the first spinner entry applies no filter; any other
            // position is passed as its index in text form, for example position 2 sets the filter
            // to "2".
            if (position > 0) {
                String filter = Integer.toString(position);
                if (adapterView == moodFilter) {
                    filterTableForMood(filter);
                } else if (adapterView == genderFilter) {
                    filterTableForGender(filter);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };




    /****************************
     PAGINATION
     ****************************/
    private TextView tablePaginationDetails;

    private AdapterView.OnItemSelectedListener onItemsPerPageSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                   long id) {

            int numberOfItemsPerPage;

            // "All" maps to 0, which the Pagination helper treats as one page holding every item;
            // any other entry must be integer text, for example "10" gives ten items per page, or
            // parseInt throws.
            if ("All".equals(adapterView.getItemAtPosition(position).toString())) {
                // The number 0 (zero) indicates that all of the items will be in single page.
                numberOfItemsPerPage = 0;
            } else {
                numberOfItemsPerPage = Integer.parseInt(adapterView.getItemAtPosition(position).toString());
            }

            setTableItemsPerPage(numberOfItemsPerPage);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    // Method to go to the next page
    public void nextTablePage() {
        // Moves forward one page through mPagination, which then calls
        // onTableViewPageTurnedListener to refresh the controls.
        mPagination.nextPage();
    }

    // Method to go to the previous page
    public void previousTablePage() {
        mPagination.previousPage();
    }

    // Method to go page given
    public void goToTablePage(int numberPage) {
        mPagination.goToPage(numberPage);
    }

    // Method to set item per page
    public void setTableItemsPerPage(int numberItemSelected) {
        // Changing the page size goes through mPagination, so it needs the helper built in
        // onCreate's pagination branch.
        mPagination.setItemsPerPage(numberItemSelected);
    }

    /**
     * Compared by identity in mClickListener and toggled by the page-turned listener; onCreate
     * registers mClickListener on both only in the pagination branch.
     */
    private ImageButton previousButton, nextButton;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The single listener serves both buttons and picks the direction by comparing the
            // clicked view against the two fields.
            if (view == previousButton) {
                previousTablePage();
            } else if (view == nextButton) {
                nextTablePage();
            }
        }
    };

    private TextWatcher onPageTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field means page 1; otherwise the text must parse as an int, so "3" goes to
            // page 3 and non-numeric text makes parseInt throw.
            int page = (TextUtils.isEmpty(s)) ? 1 : Integer.parseInt(String.valueOf(s));
            goToTablePage(page);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
