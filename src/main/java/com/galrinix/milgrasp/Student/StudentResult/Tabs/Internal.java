/*
 * Shows one student's internal marks for a chosen exam as a grid with subjects as rows and exams
 * as columns. onCreateView reads the exam id from the fragment arguments and the user from
 * UserDataSQLite, picks the barcode by user type, wires the search, spinner and pagination
 * controls, and then calls initializeTableView. initializeTableView sets an empty adapter and
 * posts the request. The response callback builds row headers from subjects, column headers from
 * exams in resultexam order, and cells through datacheeck, then fills the adapter. The filter and
 * pagination helpers act on mTableView, mTableFilter and mPagination, which onCreateView creates.
 */
package com.galrinix.milgrasp.Student.StudentResult.Tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.filter.Filter;
import com.evrencoskun.tableview.pagination.Pagination;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.All_data_model;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewAdapter;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewListener;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewModel;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Internal extends Fragment{
    Context context;
    /**
     * These session values are read in onCreateView and posted by getParams; name is read but not
     * posted.
     */
    String branch,username,name,usertype,student_barcode,academicyear,exam_id;
    UserDataSQLite userDataSQLite;
    RelativeLayout fragment_container,layoutNoData;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_result_table, container, false);
        // The arguments hold exam_id when the fragment was built through Internal(String exam_id),
        // and the system restores them when it recreates the fragment.
        exam_id = getArguments().getString("exam_id");
        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        fragment_container = (RelativeLayout) view.findViewById(R.id.fragment_container);
        layoutNoData = (RelativeLayout) view.findViewById(R.id.layoutNoData);

        // student_barcode stays null for any user type other than Parent or Student.
        if(usertype.equals("Parent")){
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(getActivity());
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
        }
        else if(usertype.equals("Student")){
            student_barcode = userDataSQLite.getBarcode();
        }
        EditText queryEditText = (EditText) view.findViewById(R.id.query_string);
        queryEditText.addTextChangedListener(mSearchTextWatcher);

        // Both spinners share mItemSelectionListener, which tells them apart by comparing
        // references.
        moodFilter = (Spinner) view.findViewById(R.id.mood_spinner);
        moodFilter.setOnItemSelectedListener(mItemSelectionListener);
        genderFilter = (Spinner) view.findViewById(R.id.gender_spinner);
        genderFilter.setOnItemSelectedListener(mItemSelectionListener);

        // Pagination Settings
        Spinner itemsPerPageSpinner = (Spinner) view.findViewById(R.id.items_per_page_spinner);
        View mTableContainer = view.findViewById(R.id.table_test_container);
        EditText pageNumberText = (EditText) view.findViewById(R.id.page_number_text);
        tablePaginationDetails = (TextView) view.findViewById(R.id.table_details);

        // mPaginationEnabled is initialised to false where it is declared, so as written the
        // container is hidden, these listeners are not attached and no Pagination object is
        // created below.
        if (mPaginationEnabled) {
            mTableContainer.setVisibility(View.VISIBLE);
            itemsPerPageSpinner.setOnItemSelectedListener(onItemsPerPageSelectedListener);
            previousButton.setOnClickListener(mClickListener);
            nextButton.setOnClickListener(mClickListener);
            pageNumberText.addTextChangedListener(onPageTextChanged);
        } else {
            mTableContainer.setVisibility(View.GONE);
        }

        // mTableView must be found before initializeTableView, which sets the adapter on it and
        // later its listener.
        mTableView = view.findViewById(R.id.tableview);

        // Create TableView Adapter
        initializeTableView(getActivity());

        // Filter and Pagination wrap mTableView, so they are created only after
        // initializeTableView has set its adapter; Pagination only when pagination is enabled.
        mTableFilter = new Filter(mTableView);
        if (mPaginationEnabled) {
            mPagination = new Pagination(mTableView);
            mPagination.setOnTableViewPageTurnedListener(onTableViewPageTurnedListener);
        }

        return view;
    }

    private void initializeTableView(final Context context) {
        // Create TableView Adapter
        TableViewModel model = new TableViewModel(getActivity());
        TableViewAdapter tableViewAdapter = new TableViewAdapter(model);
        mTableView.setAdapter(tableViewAdapter);

        String subdomain = CommonSubdomain.getSubdomain(getActivity());
        // Filled by the response callback. sub_temp_list and firest_exm_temp_list hold distinct
        // trimmed names in first-seen order. exm_temp_list and exam_id_list follow resultexam
        // order. all_data_list keeps one record per run of equal subject and exam.
        final List<String> sub_temp_list = new ArrayList<>();
        final List<String> exm_temp_list = new ArrayList<>();
        final List<String> firest_exm_temp_list = new ArrayList<>();
        final List<String> exam_id_list = new ArrayList<>();
        final List<All_data_model> all_data_list = new ArrayList<>();
        final List<RowHeader> subject_list = new ArrayList<>();
        final List<ColumnHeader> exam_list = new ArrayList<>();
        // The endpoint is appended to the subdomain that CommonSubdomain returns for this
        // activity.
        final String url = subdomain + "ExamResultGeneration/view_exam_result_genration";

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing key makes getJSONArray throw JSONException, which the catch below
                    // only logs, so both layouts keep the visibility the XML gave them.
                    JSONArray d_array = jsonObject.getJSONArray("er_exam_result_genration");

                    // isNull(0) is true both for an empty array and for a JSON null first element,
                    // and either case shows the no-data layout.
                    if(d_array.isNull(0)){
                        fragment_container.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                    else{
                        fragment_container.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        // temp_sub holds the previous record's subject and exam. Only the first
                        // record of each run of equal subject and exam goes into all_data_list.
                        // For example, A/1, A/1, A/2, B/1 give entries A/1, A/2, B/1.
                        String temp_sub = "";
                        for (int i = 0; i < d_array.length(); i++) {

                            JSONObject resultObject = d_array.getJSONObject(i);
                            // getString throws if a record lacks any of these keys, which ends the
                            // whole parse.
                            String semester = resultObject.getString("semester");
                            String exam_name = resultObject.getString("exam_name");
                            String class_name = resultObject.getString("class");
                            String rollno = resultObject.getString("rollno");
                            String name = resultObject.getString("name");
                            String obtained_marks = resultObject.getString("obtained_internal_marks");
                            String out_of_marks = resultObject.getString("out_of_internal_marks");
                            String subject = resultObject.getString("subject_name");

                            // &nbsp; becomes a space before trimming, so the same name matches
                            // across the record, header and exam lists.
                            if(subject.contains("&nbsp;"))
                            {
                                subject = subject.replace("&nbsp;", " ");
                            }

                            // Skips the literal text null and any repeat, so row order is the
                            // order in which subjects first appear; for example, records for
                            // Maths, Science, Maths give the rows Maths, Science.
                            if(subject.trim() !=null && !subject.trim().equals("null") && !sub_temp_list.contains(subject.trim())){
                                sub_temp_list.add(subject.trim());
                            }

                            if(exam_name.contains("&nbsp;"))
                            {
                                exam_name = exam_name.replace("&nbsp;", " ");
                            }


                            // This list only decides which resultexam entries become columns; it
                            // does not set their order.
                            if(exam_name.trim() !=null && !exam_name.trim().equals("null") && !firest_exm_temp_list.contains(exam_name.trim())){
                                firest_exm_temp_list.add(exam_name.trim());
                            }

                            String sub_exam = subject.trim() + "/" + exam_name.trim();
                            // The first record always enters all_data_list, because sub_exam
                            // contains a slash and can never equal the empty start value; this
                            // guarantees that all_data_list.get(0) below has an entry.
                            if(!temp_sub.equals(sub_exam)){
                                temp_sub = sub_exam;
                                // The untrimmed subject and exam_name are stored, and datacheeck
                                // trims them when it compares.
                                all_data_list.add(new All_data_model(semester,rollno,name,class_name,exam_name,subject,obtained_marks,out_of_marks));
                            }
                        }

                        JSONArray ex_array = jsonObject.getJSONArray("resultexam");
                        for (int i = 0; i < ex_array.length(); i++) {
                            JSONObject ex_obj = ex_array.getJSONObject(i);
                            // Columns follow resultexam order, not record order, and exams absent
                            // from the records are dropped. exam_id_list stays index-aligned with
                            // exm_temp_list, so column i has the id exam_id_list.get(i).
                            if(firest_exm_temp_list.contains(ex_obj.getString("name").trim())){
                                exm_temp_list.add(ex_obj.getString("name").trim());
                                exam_id_list.add(ex_obj.getString("exam_id").trim());
                            }
                        }

                        for (int i = 0; i < sub_temp_list.size(); i++) {
                            // Row header ids are positions as strings, matching the row half of
                            // the cell ids that datacheeck builds.
                            subject_list.add(new RowHeader(String.valueOf(i), sub_temp_list.get(i)));
                        }

                        for (int i = 0; i < exm_temp_list.size(); i++) {
                            exam_list.add(new ColumnHeader(String.valueOf(i), exm_temp_list.get(i)));
                        }

                        // datacheeck needs all_data_list ordered by subject row and then by exam
                        // column, as its comments explain.
                        List<List<Cell>> mtableCell = datacheeck(all_data_list,sub_temp_list,exm_temp_list);

                        // Don't forget to set TableViewListener
                        tableViewAdapter.setAllItems(exam_list, subject_list,mtableCell );

                        // TableViewListener receives the exam ids, the class name of the first
                        // record only, and the column headers; the final false is passed on
                        // unchanged.
                        mTableView.setTableViewListener(new TableViewListener(mTableView,exam_id_list,all_data_list.get(0).getClassName(),exam_list,false));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
                // here, before the NetworkError branch, to get the slow-connection message.
                if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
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
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // These are sent as form fields of the POST body, and requestfrom is always
                // mobile.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", student_barcode);
                params.put("exam_id", exam_id);
                return params;
            }
        };

        // Volley's DefaultRetryPolicy starts with a 300000 ms timeout and allows 5 retries after a
        // timeout. With multiplier 1.0, each retry adds the current timeout to itself, so the
        // timeouts run 300000, 600000, 1200000 ms and so on.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // The request goes on the shared queue from VolleySingleton, and Volley delivers its
        // callbacks on the main thread after onCreateView has returned.
        RequestQueue requestQueue = VolleySingleton.getInstance(getActivity()).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the cell grid in two passes. The first fills a flat list of subjects times exams mark
     * strings in row-major order, and the second cuts that list into one Cell list per subject.
     */
    public List<List<Cell>> datacheeck(List<All_data_model> all_data_list,List<String> sub_temp_list,List<String> exm_temp_list) {

        List<String> temp_list = new ArrayList<>();

        // m is a cursor into all_data_list that moves only when the record under it matches both
        // the current subject and the current exam, so records must come in row order and, within
        // a row, in column order to land in their cells.
        int m = 0;
        for (int i = 0; i < sub_temp_list.size(); i++) {
            for (int j = 0; j < exm_temp_list.size(); j++) {
                // Example: rows A, B; columns E1, E2; records A/E1 = 45.5 and B/E2 = 30. A,E1
                // matches, gives 45 and moves m to 1. A,E2 sees exam E2 but subject B, so NA. B,E1
                // sees exam E2, so NA. B,E2 matches and gives 30. The result is 45, NA, NA, 30.
                if(m < all_data_list.size() && exm_temp_list.get(j).trim().equals(all_data_list.get(m).getExamName().trim()))
                {
                    if(sub_temp_list.get(i).trim().equals(all_data_list.get(m).getSubjectName().trim()))
                    {
                        if(all_data_list.get(m).getTotalObtainedMarks().equals("NA")){
                            temp_list.add("NA");
                        }else{
                            // Any mark other than NA must parse as a double. The int cast
                            // truncates toward zero, so 45.5 shows as 45.
                            temp_list.add(String.valueOf((int)Double.parseDouble(all_data_list.get(m).getTotalObtainedMarks())));
                        }

                        m++;
                    }else{
                        temp_list.add("NA");
                    }
                }else{
                    temp_list.add("NA");
                }
            }
        }

        List<List<Cell>> mCellList = new ArrayList<>();

        // k reads temp_list in the same row-major order it was filled, and temp_list holds exactly
        // subjects times exams entries.
        int k = 0;
        for (int i = 0; i < sub_temp_list.size(); i++) {
            List<Cell> mList = new ArrayList<>();

            for (int j = 0; j < exm_temp_list.size(); j++) {
                // The cell id is column-row, so for example 1-0 is the second exam of the first
                // subject.
                String s = j + "-" + i;
                Cell cell = new Cell(s, temp_list.get(k));
                mList.add(cell);
                k++;
            }

            mCellList.add(mList);
        }

        return mCellList;
    }

    // Pagination -----------------------------------------------------------------------------
    private boolean mPaginationEnabled = false;
    private Pagination mPagination;
    private android.widget.ImageButton nextButton;
    private android.widget.ImageButton previousButton;
    private android.widget.TextView tablePaginationDetails;

    // Filtering -----------------------------------------------------------------------------
    private Filter mTableFilter;
    private com.evrencoskun.tableview.TableView mTableView;
    private android.widget.Spinner moodFilter;
    private android.widget.Spinner genderFilter;

    /**
     * Filters every column by the typed text and runs on each keystroke through
     * mSearchTextWatcher.
     */
    public void filterTable(String mood) {
        mTableFilter.set(mood);
    }

    public void filterTableForMood(String mood) {
        // Filters only column index 3.
        mTableFilter.set(3, mood);
    }

    public void filterTableForGender(String gender) {
        // Filters only column index 4.
        mTableFilter.set(4, gender);
    }


    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterTable(String.valueOf(s));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private AdapterView.OnItemSelectedListener mItemSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position 0 is ignored, so choosing it leaves the previous filter in place. Other
            // positions pass their index, not the item text; for example, position 2 filters for
            // 2.
            if (i > 0) {
                String selectionValue = Integer.toString(i);
                if (adapterView == moodFilter)
                    filterTableForMood(selectionValue);
                else if (adapterView == genderFilter)
                    filterTableForGender(selectionValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };




    public void nextTablePage() {
        mPagination.nextPage();
    }

    public void previousTablePage() {
        mPagination.previousPage();
    }

    public void goToTablePage(int page) {
        mPagination.goToPage(page);
    }

    public void setTableItemsPerPage(int itemCount) {
        mPagination.setItemsPerPage(itemCount);

    }

    private Pagination.OnTableViewPageTurnedListener onTableViewPageTurnedListener = new Pagination.OnTableViewPageTurnedListener() {
        @Override
        public void onPageTurned(int numItems, int itemsStart, int itemsEnd) {
            int currentPage = mPagination.getCurrentPage();
            int pageCount = mPagination.getPageCount();
            int visibility = View.VISIBLE;
            previousButton.setVisibility(visibility);
            nextButton.setVisibility(visibility);

            // Prevent to show buttons when there is a single page
            if (currentPage == 1 && pageCount == 1) {
                visibility = View.INVISIBLE;
                previousButton.setVisibility(visibility);
                nextButton.setVisibility(visibility);
            }

            // if one of the limit items (the first or the last page),
            // then its button should be make invisible
            // Cuz there is no more next or previews page
            if (currentPage == 1) {
                previousButton.setVisibility(View.INVISIBLE);
            }

            if (currentPage == pageCount) {
                nextButton.setVisibility(View.INVISIBLE);
            }

            // Fills the table_pagination_details string with the current page and the first and
            // last item positions that the pagination reports.
            tablePaginationDetails.setText(getString(R.string.table_pagination_details,
                    String.valueOf(currentPage),
                    String.valueOf(itemsStart),
                    String.valueOf(itemsEnd)));

        }
    };

    private AdapterView.OnItemSelectedListener onItemsPerPageSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // All is turned into 0 before it is passed as the items-per-page count; any other
            // entry must be an integer string such as 10.
            int itemsPerPage = "All".equals(adapterView.getItemAtPosition(i).toString()) ? 0 : Integer.parseInt
                    (adapterView.getItemAtPosition
                            (i).toString());
            setTableItemsPerPage(itemsPerPage);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
            // An empty box means page 1; any other text is parsed as an integer and passed to
            // goToTablePage.
            int page = TextUtils.isEmpty(s) ? 1 : Integer.parseInt(String.valueOf(s));
            goToTablePage(page);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The framework uses this public no-argument constructor when it recreates the fragment, and
     * restores any arguments set before.
     */
    public Internal() {
    }

    /**
     * exam_id is posted unchanged with the result request; it is kept in the arguments, which the
     * system keeps when it recreates this fragment.
     */
    public Internal(String exam_id) {
        Bundle args = new Bundle();
        args.putString("exam_id", exam_id);
        setArguments(args);
    }
}
