/*
 * Shows a student's exam marks in a scrollable table inside a fragment, with a free-text search
 * box, two spinner-driven column filters and optional paging controls. onCreateView reads the
 * signed-in user's details from local storage and picks the student barcode: the selected child's
 * for a parent, the user's own for a student. It then wires the input widgets to listeners, builds
 * the table and requests the exam data. Every listener routes into a small public method that
 * forwards to the shared Filter or Pagination helper, both wrapping the same TableView. datacheeck
 * separately turns a flat list of marks into a subject-by-exam grid of cells.
 */
package com.galrinix.milgrasp.Student.StudentResult.Tabs;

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

import androidx.fragment.app.Fragment;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.filter.Filter;
import com.evrencoskun.tableview.pagination.Pagination;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.All_data_model;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonExamResultResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.GiveData;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewAdapter;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewListener;
import com.galrinix.milgrasp.Student.StudentResult.tableview.TableViewModel;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class Marks extends Fragment {

    private TableView mTableView;
    /**
     * Created in onCreateView after the table has its adapter; the search box and both spinners
     * apply their filters through it.
     */
    private Filter mTableFilter;

    private Spinner moodFilter;


    private Spinner genderFilter;


    /**
     * Non-null only if mPaginationEnabled was true when onCreateView ran; the paging methods near
     * the end of the class dereference it.
     */
    private Pagination mPagination;

    private ImageButton previousButton;
    private ImageButton nextButton;
    private TextView tablePaginationDetails;

    /**
     * Starts false, so the paging container is hidden and no paging listeners are attached.
     */
    private boolean mPaginationEnabled = false;


    private Pagination.OnTableViewPageTurnedListener onTableViewPageTurnedListener = new Pagination
            .OnTableViewPageTurnedListener() {
        @Override
        public void onPageTurned(int numItems, int itemsStart, int itemsEnd) {

            int currentPage = mPagination.getCurrentPage();
            int pageCount = mPagination.getPageCount();

            // Both buttons are made visible first and then the ones at an edge are hidden, so
            // turning back from the last page restores Next. Example: page 1 of 3 hides only
            // Previous, page 3 of 3 hides only Next, and page 1 of 1 hides both.
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            if (currentPage == 1 && currentPage == pageCount) {
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }
            if (currentPage == 1) {
                previousButton.setVisibility(View.INVISIBLE);
            }
            if (currentPage == pageCount) {
                nextButton.setVisibility(View.INVISIBLE);
            }

            // The details text is formatted from the current page and the first and last item
            // positions passed to the callback.
            tablePaginationDetails.setText(getString(R.string.table_pagination_details, String
                    .valueOf(currentPage), String.valueOf(itemsStart), String.valueOf(
                    itemsEnd)));
        }
    };
    /**
     * Filled from UserDataSQLite in onCreateView and passed to the exam data request.
     */
    String username, usertype, branch, name, academicyear;

    private AdapterView.OnItemSelectedListener mItemSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 leaves the current filter unchanged; any other position is used as a
            // digit string, so position 2 filters with "2".
            if (position > 0) {
                String selectedPattern = Integer.toString(position);

                // The spinner is identified by reference; mood filters column 3 and gender filters
                // column 4.
                if (parent == moodFilter) {
                    filterTableForMood(selectedPattern);
                } else if (parent == genderFilter) {
                    filterTableForGender(selectedPattern);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
        }
    };

    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change to the text reapplies the search, so the table updates as the user
            // types.
            String searchText = String.valueOf(s);
            filterTable(searchText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };

    private AdapterView.OnItemSelectedListener onItemsPerPageSelectedListener = new
            AdapterView.OnItemSelectedListener() {
        // Any label other than "All" is parsed as an integer, so "10" gives 10 items per page; a
        // non-numeric label would make parseInt throw NumberFormatException.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // "All" means no paging limit
            int selectedPerPageValue = "All".equals(parent.getItemAtPosition(position).toString
                    ()) ? 0 : Integer.parseInt(parent.getItemAtPosition(position).toString());
            setTableItemsPerPage(selectedPerPageValue);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parentView) {

        }
    };

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons, told apart by reference.
            if (v == previousButton) {
                previousTablePage();
            } else if (v == nextButton) {
                nextTablePage();
            }
        }
    };

    private TextWatcher onPageTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text maps to page 1 so clearing the box does not throw; any other text must be
            // a decimal integer or parseInt throws NumberFormatException.
            int pageNumber = TextUtils.isEmpty(s) ? 1 : Integer.parseInt(String.valueOf(s));
            goToTablePage(pageNumber);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };
    RelativeLayout fragment_container, layoutNoData;
    /**
     * student_barcode stays null for any user type other than Parent or Student.
     */
    String class_name, exam_id, student_barcode;

    UserDataSQLite userDataSQLite;

    /**
     * Both values are kept only to be forwarded unchanged to getExamData.
     */
    public Marks(String class_name, String exam_id) {
        this.class_name = class_name;
        this.exam_id = exam_id;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_result_table, container, false);


        // The storage helper must be created first because the user type read here decides how
        // student_barcode is found below.
        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        fragment_container = (RelativeLayout) view.findViewById(R.id.fragment_container);
        layoutNoData = (RelativeLayout) view.findViewById(R.id.layoutNoData);

        if (usertype.equals("Parent")) {
            student_barcode = new SessionSelectedChild(getActivity()).getSelectedChildBarcode();

        } else if (usertype.equals("Student")) {
            student_barcode = userDataSQLite.getBarcode();
        }

        EditText searchEditText = (EditText) view.findViewById(R.id.query_string);
        searchEditText.addTextChangedListener(mSearchTextWatcher);

        moodFilter = (Spinner) view.findViewById(R.id.mood_spinner);
        moodFilter.setOnItemSelectedListener(mItemSelectionListener);

        genderFilter = (Spinner) view.findViewById(R.id.gender_spinner);
        genderFilter.setOnItemSelectedListener(mItemSelectionListener);

        Spinner itemsPerPageSpinner = (Spinner) view.findViewById(R.id.items_per_page_spinner);

        View paginationContainer = view.findViewById(R.id.table_test_container);

        EditText pageNumber = (EditText) view.findViewById(R.id.page_number_text);

        tablePaginationDetails = (TextView) view.findViewById(R.id.table_details);

        if (mPaginationEnabled) {
            paginationContainer.setVisibility(View.VISIBLE);
            itemsPerPageSpinner.setOnItemSelectedListener(onItemsPerPageSelectedListener);

            previousButton.setOnClickListener(mClickListener);
            nextButton.setOnClickListener(mClickListener);

            pageNumber.addTextChangedListener(onPageTextChanged);
        } else {
            paginationContainer.setVisibility(View.GONE);
        }

        mTableView = (TableView) view.findViewById(R.id.tableview);
        initializeTableView();

        // Filter and Pagination are built after the adapter is set on the table; the search box
        // always filters, while Pagination is built only when pagination is on and stays null otherwise.
        mTableFilter = new Filter(mTableView);
        if (mPaginationEnabled) {
            mPagination = new Pagination(mTableView);
            mPagination.setOnTableViewPageTurnedListener(onTableViewPageTurnedListener);
        }

        return view;
    }


    private void initializeTableView() {
        // The adapter is set on the table before any data arrives, so the Filter and Pagination
        // created afterwards in onCreateView wrap a table that already has an adapter.
        TableViewModel tableViewModel = new TableViewModel(getActivity());
        TableViewAdapter tableViewAdapter = new TableViewAdapter(tableViewModel);
        mTableView.setAdapter(tableViewAdapter);

        String data_from = CommonSubdomain.getSubdomain(getActivity());
        new GiveData(getActivity()).getExamData(new CommonExamResultResponseListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, List<RowHeader> response, List<ColumnHeader> response1, List<List<Cell>> response2, List<String> response3) {

                // The callback delivers row headers first, but setAllItems takes column headers,
                // row headers and then cells, hence the reordering; the extra string list goes
                // only to the TableViewListener.
                tableViewAdapter.setAllItems(response1, response, response2);

                mTableView.setTableViewListener(new TableViewListener(mTableView, response3, "", response1, false));
            }
        }, class_name, exam_id, branch, username, usertype, academicyear, student_barcode, data_from, fragment_container, layoutNoData);
    }


    /**
     * Builds one row per subject and one cell per exam, using "NA" wherever no matching mark
     * exists. Example: subjects [Math, Sci], exams [E1, E2], data [(E1, Math, "45.5"), (E2, Sci,
     * "30")]. (Math, E1) matches and gives "45". (Math, E2) sees E2 with Sci and gives "NA". (Sci,
     * E1) sees E2 and gives "NA". (Sci, E2) matches and gives "30", yielding [[45, NA], [NA, 30]].
     */
    public List<List<Cell>> datacheeck(List<All_data_model> all_data_list, List<String> subject_list, List<String> exam_list) {


        List<String> exams_total_marks_list = new ArrayList<>();
        // j is a cursor into all_data_list that advances only on a full match, so the data must be
        // sorted subject-major and exam-minor in the same order as the two lists. An entry out of
        // that order is never consumed, and every later slot becomes "NA".
        int j = 0;

        for (int i = 0; i < subject_list.size(); i++) {
            for (int k = 0; k < exam_list.size(); k++) {
                // Names are compared after trimming, so surrounding spaces do not prevent a match;
                // the bound check on j turns all slots after the data runs out into "NA".
                if (j < all_data_list.size() && exam_list.get(k).trim().equals(all_data_list.get(j).getExamName().trim())) {
                    if (subject_list.get(i).trim().equals(all_data_list.get(j).getSubjectName().trim())) {
                        // The mark is parsed as a double and cast to int, which truncates toward
                        // zero, so "45.5" becomes "45" and "-2.7" becomes "-2"; a non-numeric mark
                        // throws NumberFormatException.
                        exams_total_marks_list.add(String.valueOf((int) (Double.parseDouble(all_data_list.get(j).getTotalObtainedMarks()))));
                        j++;
                    } else {
                        exams_total_marks_list.add("NA");
                    }
                } else {
                    exams_total_marks_list.add("NA");
                }
            }
        }
        List<List<Cell>> cellListData = new ArrayList<>();

        // The first pass added exactly subjects times exams entries, so flatIndex stays in range
        // while the flat list is cut into rows of exam_list.size() cells.
        int flatIndex = 0;
        for (int i = 0; i < subject_list.size(); i++) {
            List<Cell> data_cells = new ArrayList<>();
            for (int k = 0; k < exam_list.size(); k++) {

                String index = k + "-" + i;

                // The cell id is "column-row", for example "2-0" for the third exam of the first
                // subject, while flatIndex walks the flat list in the same subject-major order.
                data_cells.add(new Cell(index, exams_total_marks_list.get(flatIndex)));

                flatIndex++;
            }
            cellListData.add(data_cells);

        }

        return cellListData;
    }


    /**
     * Filter.set without a column index applies the query across all columns.
     */
    public void filterTable(String searchQuery) {
        mTableFilter.set(searchQuery);
    }

    public void filterTableForMood(String mood) {
        // The mood filter targets column index 3, matching the spinner handling above.
        mTableFilter.set(3, mood);
    }

    public void filterTableForGender(String gender) {
        // The gender filter targets column index 4.
        mTableFilter.set(4, gender);
    }

    /**
     * This and the three paging methods below need mPagination, which onCreateView builds only
     * when paging is enabled.
     */
    public void nextTablePage() {
        mPagination.nextPage();
    }

    public void previousTablePage() {
        mPagination.previousPage();
    }

    public void goToTablePage(int page) {
        mPagination.goToPage(page);
    }

    public void setTableItemsPerPage(int itemsPerPage) {
        // A value of 0 comes from the "All" choice in the items-per-page spinner.
        mPagination.setItemsPerPage(itemsPerPage);
    }


}
