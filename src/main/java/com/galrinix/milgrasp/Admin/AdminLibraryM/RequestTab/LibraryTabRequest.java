/*
 * Runs an admin library screen with two jobs: a paged list of book requests filtered by status,
 * and a panel for issuing requested books to one staff member or student. On first resume the list
 * loads with the Requested filter; radio changes, book search, swipe, the menu item and the retry
 * button all go through reload() to fetch the first page again, and the view-more button appends
 * further pages using the shared offset in count. Picking a user runs getSearchStaffStudent, then
 * the selection dialog from showStaffStudentList, then getStudentStaffBookData, which fills the
 * user card, the limit and previous-issue strings and the requested-book list. Checkbox changes
 * call setBookCount to refresh the counters; the issue button runs valid() and then
 * submitIssueRequestBook(), and clear() resets the panel. A broadcast receiver registered in
 * onViewCreated and unregistered in onDestroyView reloads the current user's data when a refresh
 * action arrives.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturn;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.AutoCompleteUserAdapter;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.SearchUserModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment is the listener for button clicks, the select-all checkbox, the status radio group
 * and swipe refresh. The two onCheckedChanged overloads and onClick find the source by comparing
 * the view against the stored fields.
 */
public class LibraryTabRequest extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    View fView;
    Context context;
    ProgressDialog progressDialog;

    RecyclerView rvRequestList;
    RequestAdapter adapterRequestList;
    List<RequestModel> requestModelList = new ArrayList<>();
    LinearLayoutManager layoutManagerRequestList;

    RecyclerView rvUserRequestBooks;
    RequestUserBookAdapter adapterRequestBook;
    List<RequestUserModel> requestUserBooksList = new ArrayList<>();
    RecyclerView.LayoutManager layoutManagerUserRequest;

    SearchView searchViewStaffStudent, searchViewBookSearch;
    ImageView img_return_book, ic_book_barcode, ic_staff_student_barcode;
    RadioGroup radioGroup;
    RadioButton rbRequested, rbApproved, rbIssued, rbRejected, rbAll;
    /**
     * The typed user query and the key chosen in the selection dialog are kept apart. Only
     * _staff_student_selected_search_key is sent to getStudentStaffBookData. _book_search is sent
     * as the last argument of every request-list call.
     */
    String _staff_student_search_key = "", _book_search = "", _staff_student_selected_search_key = "";
    CardView cvUserInfo;
    String academicyear = "", branch = "", username = "", usertype = "";
    String sessionName = "";
    ImageView img_student;
    TextView tv_student_name, tv_student_class, tv_pre_issue_book, tv_new_issue_book_count, tv_total_issue_book_count,
            tv_pre_issue_book_limit_count, tv_pre_issue_book_count;
    Button btnIssueBook, btnClearBook;
    CheckBox cb_select_all;
    /**
     * Last response body from getStudentStaffBookData, replaced on each lookup.
     */
    LibraryJSONRes.StaffStudentBookRes staffStudentBookData;

    List<SearchUserModel> userSearch = new ArrayList<>();
    /**
     * type comes from the row picked in the dialog. "0" selects getValue() as the lookup key and
     * shows the class name on the card; any other value selects getUvalue1() and shows the session
     * usertype instead.
     */
    String type = "", issueUserBarcode = "", issueUserClass = "", issueUserUserType = "";
    TextView tv_book_limit;
    String userPic = "";
    /**
     * These counts are kept as strings and parsed with Integer.parseInt in valid(), setBookCount()
     * and onClick(). Starting them at "0" lets those calls parse before any user has been loaded;
     * a non-numeric server value would make the parse throw.
     */
    String issueBookLimit = "0", issueLimitDays = "0", preIssueBook = "0";

    /**
     * Derived from issueLimitDays once per user lookup and appended to every selected book entry
     * in submitIssueRequestBook().
     */
    String idealReturnDate = "";

    Button btnViewMoreRequestView;
    /**
     * Status flags for the request list. The radio handler resets all five to "no" and sets at
     * most one to its status word, and all five go with every list call.
     */
    private String requestedStr = "no", approvedStr = "no", issueStr = "no", rejectedStr = "no", allStr = "no";
    /**
     * Paging offset for the request list: reset to 0 by a full reload and advanced by 10 after
     * each page that comes back.
     */
    private int count = 0;
    private final int menuItemRefresh = 2;
    NestedScrollView nestedScrollView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Guards onResume so that only the first resume triggers the initial Requested load.
     */
    private boolean isResume = true;
    /**
     * Barcode of the signed-in user, compared against the selected key so the user cannot pick
     * themselves.
     */
    private CharSequence sessionBarcode = "";
    LinearLayout noDataFound;
    /**
     * Fine value from the last user lookup, passed on to the return screen.
     */
    String previousPendingFine = "0";
    private BroadcastReceiver broadcastReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library_tab_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //assign view
        context = getActivity();
        fView = view;
        progressDialog = new ProgressDialog(context);
        // Session values read from the local store here are reused as parameters on every network
        // call in this fragment.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        sessionName = userDataSQLite.getName();
        sessionBarcode = userDataSQLite.getBarcode();
        rvRequestList = fView.findViewById(R.id.rv_request_view);
        rvUserRequestBooks = fView.findViewById(R.id.rv_user_request_books);
        img_return_book = fView.findViewById(R.id.viewReturnBook);
        searchViewStaffStudent = fView.findViewById(R.id.searchViewStaffStudent);
        cvUserInfo = fView.findViewById(R.id.cvUserInfo);
        img_student = fView.findViewById(R.id.teacherpic);
        tv_student_name = fView.findViewById(R.id.tv_student_name);
        tv_student_class = fView.findViewById(R.id.tv_student_class);
        tv_pre_issue_book = fView.findViewById(R.id.tv_pre_issue_book);
        tv_book_limit = fView.findViewById(R.id.tv_book_limit);
        cb_select_all = fView.findViewById(R.id.cb_select_all);
        tv_pre_issue_book_count = fView.findViewById(R.id.tv_pre_issue_book_count);
        tv_new_issue_book_count = fView.findViewById(R.id.tv_new_issue_book_count);
        tv_total_issue_book_count = fView.findViewById(R.id.tv_total_issue_book_count);
        tv_pre_issue_book_limit_count = fView.findViewById(R.id.tv_pre_issue_book_limit_count);
        btnIssueBook = fView.findViewById(R.id.btnIssueBook);
        btnClearBook = fView.findViewById(R.id.btnClearBook);
        searchViewBookSearch = fView.findViewById(R.id.searchViewBookSearch);
        ic_book_barcode = fView.findViewById(R.id.ic_book_barcode);
        ic_staff_student_barcode = fView.findViewById(R.id.ic_staff_student_barcode);

        rbRequested = fView.findViewById(R.id.rbRequested);
        rbApproved = fView.findViewById(R.id.rbApproved);
        rbIssued = fView.findViewById(R.id.rbIssued);
        rbRejected = fView.findViewById(R.id.rbRejected);
        rbAll = fView.findViewById(R.id.rbAll);
        nestedScrollView = fView.findViewById(R.id.nestedScrollView);
        btnViewMoreRequestView = fView.findViewById(R.id.btnViewMoreRequestView);
        radioGroup = fView.findViewById(R.id.radioGroup);
        swipeRefreshLayout = fView.findViewById(R.id.swipeRefreshLayout);

        img_return_book.setOnClickListener(this);
        btnIssueBook.setOnClickListener(this);
        btnClearBook.setOnClickListener(this);
        ic_book_barcode.setOnClickListener(this);
        ic_staff_student_barcode.setOnClickListener(this);
        btnViewMoreRequestView.setOnClickListener(this);

        cb_select_all.setOnCheckedChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        layoutManagerRequestList = new LinearLayoutManager(context);
        rvRequestList.setLayoutManager(layoutManagerRequestList);
        rvRequestList.setHasFixedSize(false);
        rvRequestList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same list instance the fragment mutates, so clearing or adding
        // to requestModelList and calling notifyDataSetChanged refreshes the rows without creating
        // a new adapter.
        adapterRequestList = new RequestAdapter(context, requestModelList);
        rvRequestList.setAdapter(adapterRequestList);

        /*RequestUser Books*/
        layoutManagerUserRequest = new LinearLayoutManager(context);
        rvUserRequestBooks.setLayoutManager(layoutManagerUserRequest);
        rvUserRequestBooks.setHasFixedSize(false);
        rvUserRequestBooks.setItemAnimator(new DefaultItemAnimator());
        adapterRequestBook = new RequestUserBookAdapter(context, requestUserBooksList);
        rvUserRequestBooks.setAdapter(adapterRequestBook);
        // Toggling a single book in the adapter calls back here so the new and total counters stay
        // in step with the selections.
        adapterRequestBook.setOnItemClickListener(new RequestUserBookAdapter.OnItemClickListener() {
            @Override
            public void ItemClick() {
                setBookCount();
            }
        });

        searchViewStaffStudent.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored. Otherwise the query becomes the search key and a
                // server search starts, or a connection dialog appears when offline.
                if (!query.isEmpty()) {
                    _staff_student_search_key = query;
                    if (CommonInternetChecker.isOnline(context)) {
                        getSearchStaffStudent();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the user box resets the whole user panel. The key is set to empty
                // before clear() runs, so clear() does not try to empty the box again.
                if (newText.isEmpty()) {
                    _staff_student_search_key = "";
                    clear();
                }
                return false;
            }
        });

        searchViewBookSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    _book_search = query;
                    reload();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the book box reloads the request list from the first page with no
                // search text. This also fires when clear() empties the box programmatically.
                if (newText.isEmpty()) {
                    _book_search = "";
                    reload();
                }
                return false;
            }
        });
        // The empty-state view must be wired before any load can show it. The receiver registered
        // next is paired with the unregister call in onDestroyView.
        setNoDataFound();
        refreshStatusBookReturn();
    }

    /**
     * Wires the shared empty-state layout: its go-back button is hidden and its reload button
     * reruns the first-page load.
     */
    private void setNoDataFound() {
        noDataFound = fView.findViewById(R.id.nodatafoundview);
        Button btnGoBack, btnreload;

        btnGoBack = fView.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);
        btnreload = fView.findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The return screen opens only when the loaded user has previous issues (preIssueBook
        // parsed above 0). It receives the barcode, pending fine and picture, and copies the name,
        // class, count and limit straight from the card text.
        if (view == img_return_book) {
            if (Integer.parseInt(preIssueBook) > 0) {
                Intent intent = new Intent(context, IssueReturn.class);
                intent.putExtra("userBarcode", issueUserBarcode);
                intent.putExtra("previousPendingFine", previousPendingFine);
                intent.putExtra("name", tv_student_name.getText().toString());
                intent.putExtra("class", tv_student_class.getText().toString());
                intent.putExtra("preIssueBookCount", tv_pre_issue_book.getText().toString());
                intent.putExtra("preBookLimit", tv_book_limit.getText().toString());
                intent.putExtra("userPic", userPic);
                startActivity(intent);
            } else {
                LibraryCommon.showAlertDialog(context, "There is no pre-issue book remaining to return.");
            }
        } else if (view == btnIssueBook) {
            valid();
        } else if (view == btnClearBook) {
            clear();
        } else if (view == ic_book_barcode) {
            // Both scan icons open the same scanner activity; the request code tells
            // onActivityResult which search box gets the result.
            startActivityForResult(new Intent(context, LoginSignupBarcode.class), LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        } else if (view == ic_staff_student_barcode) {
            startActivityForResult(new Intent(context, LoginSignupBarcode.class), LibraryCommon.USER_BARCODE_SCAN_REQUEST_CODE);
        } else if (view == btnViewMoreRequestView) {
            // The view-more button appends the next page rather than reloading, and only when
            // online.
            if (CommonInternetChecker.isOnline(context)) {
                getMoreRequestBookData();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        }
    }

    /**
     * Uses setBookCount() both to refresh the counters and to get the number of selected books,
     * then compares previous plus new against the limit. Example: preIssueBook "2", limit "3":
     * selecting 2 gives total 4 > 3 and shows the limit alert; selecting 1 gives total 3, which
     * equals the limit and is allowed.
     */
    private void valid() {
        int newBook = setBookCount(), total = 0;
        total = Integer.parseInt(preIssueBook) + newBook;

        int limit = Integer.parseInt(issueBookLimit);

        if (newBook == 0) {
            LibraryCommon.showAlertDialog(context, "Please select book.");
        } else if (limit < total) {
            LibraryCommon.showAlertDialog(context, "Issue Book Limit is Over.");
        } else {
            submitIssueRequestBook();
        }
    }

    //search staff and students by the entered key
    public void getSearchStaffStudent() {
        // Searches users by the typed key against the common REST base URL, not the library base
        // used by the other calls. The progress dialog is dismissed in both callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "getstudentstaffsearchdata4/";
        LibraryApiInterface apiInterface = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.UserSearch> call = apiInterface.getSearchStudentStaffByUser(academicyear, AppConfig.requestfrom, branch, _staff_student_search_key);
        call.enqueue(new Callback<LibraryJSONRes.UserSearch>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.UserSearch> call, Response<LibraryJSONRes.UserSearch> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        boolean error = response.body().getError();
                        // The result list is emptied on every successful HTTP response, including
                        // ones flagged as errors, so the selection dialog never reuses the
                        // previous search's users.
                        userSearch.clear();
                        if (!error) {
                            if (response.body().getSearchdata() != null) {
                                if (response.body().getSearchdata().size() == 0) {
                                    CommonToast.showToast(context, "No User Found.");
                                } else {
                                    userSearch.addAll(response.body().getSearchdata());
                                    // The selection dialog opens only when at least one user comes
                                    // back.
                                    showStaffStudentList();
                                }
                            }
                        } else {
                            CommonToast.showToast(context, "No User Find");
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.UserSearch> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds the user selection dialog over userSearch. The filter box appears only for 6 or more
     * results, so 5 results show a plain list and 6 show the search box as well.
     */
    public void showStaffStudentList() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Select User");
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_search_list_dialog, null);
        SearchView searchView = dialogView.findViewById(R.id.searchView);
        searchView.setQueryHint("Search User");
        if (userSearch.size() < 6) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }
        RecyclerView userRecyclerView = dialogView.findViewById(R.id.recyclerView);
        userRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        userRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        userRecyclerView.setHasFixedSize(false);
        userRecyclerView.setItemAnimator(new DefaultItemAnimator());
        AutoCompleteUserAdapter autoCompleteUserAdapter = new AutoCompleteUserAdapter(context, userSearch);
        userRecyclerView.setAdapter(autoCompleteUserAdapter);

        dialog.setView(dialogView);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        autoCompleteUserAdapter.setOnCardClickListener(new AutoCompleteUserAdapter.OnCardClickListener() {
            @Override
            public void onClick(SearchUserModel rowData) {
                searchViewStaffStudent.clearFocus();
                type = rowData.getType();
                if (type.isEmpty()) {
                    CommonToast.showToast(context, "User Type Not Found");
                } else {
                    // The lookup key field depends on the row type: getValue() for "0",
                    // getUvalue1() otherwise.
                    if (type.equals("0")) {
                        _staff_student_selected_search_key = rowData.getValue();
                    } else {
                        _staff_student_selected_search_key = rowData.getUvalue1();
                    }
                    // This is a substring check against the signed-in user's barcode. On a match
                    // the method returns before dismiss(), so the dialog stays open and another
                    // row can be picked.
                    if (_staff_student_selected_search_key.contains(sessionBarcode)) {
                        CommonToast.showToast(context, LibraryCommon.cant_select_meg);
                        return;
                    }
                    getStudentStaffBookData();
                }
                // Reached after a lookup starts and also after the user-type-not-found toast, so
                // both paths close the dialog.
                alertDialog.dismiss();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing in the dialog's box filters the adapter's rows; submitting does nothing
                // extra.
                autoCompleteUserAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Loads one user's issue data for the selected key. Each part of the response is checked for
     * null on its own, so a missing part leaves that piece of state (for example issueBookLimit or
     * preIssueBook) at its value from the previous user.
     */
    public void getStudentStaffBookData() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getrequeststudstafdata/";
        LibraryApiInterface apiInterface = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.StaffStudentBookRes> call = apiInterface.getStaffStudentBookData(academicyear, AppConfig.requestfrom, branch, _staff_student_selected_search_key);
        call.enqueue(new Callback<LibraryJSONRes.StaffStudentBookRes>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.StaffStudentBookRes> call, Response<LibraryJSONRes.StaffStudentBookRes> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        staffStudentBookData = response.body();
                        // The requested-book list is emptied before the body is checked, so books
                        // from a previous user never stay on screen after a new successful
                        // response.
                        requestUserBooksList.clear();
                        if (staffStudentBookData != null) {
                            cvUserInfo.setVisibility(View.VISIBLE);
                            if (staffStudentBookData.getResult() != null) {
                                // Only the first row of the user result is read. Both branches set
                                // the same fields and differ only in the class label: the class
                                // name for type "0", the session usertype otherwise.
                                if (type.equals("0")) {
                                    issueUserBarcode = staffStudentBookData.getResult().get(0).getBarcode();
                                    issueUserClass = staffStudentBookData.getResult().get(0).getClassname();
                                    issueUserUserType = staffStudentBookData.getResult().get(0).getDesignation();
                                    tv_student_name.setText(staffStudentBookData.getResult().get(0).getFirstname() + " " + staffStudentBookData.getResult().get(0).getLastname());
                                    tv_student_class.setText(issueUserClass);
                                    userPic = staffStudentBookData.getResult().get(0).getPic();
                                    CommonPicasso.showImageWithPicasso(context, img_student, userPic, 70, 70, CommonPicasso.user);
                                } else {
                                    issueUserBarcode = staffStudentBookData.getResult().get(0).getBarcode();
                                    issueUserClass = staffStudentBookData.getResult().get(0).getClassname();
                                    issueUserUserType = staffStudentBookData.getResult().get(0).getDesignation();
                                    tv_student_name.setText(staffStudentBookData.getResult().get(0).getFirstname() + " " + staffStudentBookData.getResult().get(0).getLastname());
                                    tv_student_class.setText(usertype);
                                    userPic = staffStudentBookData.getResult().get(0).getPic();
                                    CommonPicasso.showImageWithPicasso(context, img_student, userPic, 70, 70, CommonPicasso.user);
                                }
                            }
                            if (staffStudentBookData.getResult1() != null) {
                                issueBookLimit = staffStudentBookData.getResult1().getIssuelimitbook();
                                tv_pre_issue_book_limit_count.setText(String.valueOf(issueBookLimit));
                                tv_book_limit.setText(String.valueOf(issueBookLimit));
                                issueLimitDays = staffStudentBookData.getResult1().getIssuelimitdays();
                                // The ideal return date is fixed here from the day limit, and
                                // every book submitted for this user carries it.
                                idealReturnDate = LibraryCommon.getBookIdealDate(issueLimitDays);
                            }
                            if (staffStudentBookData.getResult2() != null) {
                                preIssueBook = staffStudentBookData.getResult2().getPrevcount();
                                tv_pre_issue_book_count.setText(String.valueOf(preIssueBook));
                                tv_pre_issue_book.setText(String.valueOf(preIssueBook));
                            }
                            if (staffStudentBookData.getResult3() != null) {
                                requestUserBooksList.addAll(staffStudentBookData.getResult3());
                                adapterRequestBook.notifyDataSetChanged();
                            }
                            if (staffStudentBookData.getResult4() != null) {
                                if (staffStudentBookData.getResult4().get(0) != null) {
                                    previousPendingFine = CommonValidation.getNonNullStringCustom(staffStudentBookData.getResult4().get(0).getFine(),"");
                                }
                            }
                            // Recomputes new and total counts against the preIssueBook just
                            // loaded. Books from the response keep whatever selection state they
                            // arrived with.
                            setBookCount();
                        } else {
                            // A null body hides the user card but leaves the previous user's
                            // string fields in place.
                            cvUserInfo.setVisibility(View.GONE);
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.StaffStudentBookRes> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds one comma-terminated string with an entry bookcode_userbarcode_returndate for each
     * selected book. Example: books B1 and B2 for barcode U7 with date D give "B1_U7_D,B2_U7_D,".
     * Null parts become empty strings. The local count here shadows the paging field, so the list
     * offset is left alone.
     */
    public void submitIssueRequestBook() {
        String bookList = "";
        int count = 0;
        for (int i = 0; i < requestUserBooksList.size(); i++) {
            if (requestUserBooksList.get(i).isSelectBook()) {
                count++;
                bookList += CommonValidation.getNonNullStringCustom(requestUserBooksList.get(i).getBookcode(), "") + "_"
                        + CommonValidation.getNonNullStringCustom(issueUserBarcode, "") + "_"
                        + CommonValidation.getNonNullStringCustom(idealReturnDate, "") + ",";
            }
        }
        // Second guard for an empty selection, since this method is public and can be reached
        // without valid().
        if (count == 0) {
            LibraryCommon.showAlertDialog(context, "Please Select Book");
        } else {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String url = AppConfig.library_api + "requestedissuebook/";
            LibraryApiInterface apiInterface = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
            Call<ResponseBody> call = apiInterface.submitIssueReturnBook(AppConfig.requestfrom, branch, academicyear, issueUserClass, issueUserUserType, bookList,
                    username, usertype, AppConfig.Android, sessionName);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        if (response.isSuccessful()) {
                            CommonToast.showToast(context, "Books Issue Successfully.");
                            // After a successful issue the panel is reset. The request list is
                            // reloaded only if clear() empties a non-empty book search box.
                            clear();
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", "" + t.getMessage());
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        }
    }

    /**
     * Resets the user panel. Emptying a non-empty search box fires its text-change listener: the
     * user box re-enters clear() once after its key is set to empty, and the book box triggers a
     * list reload. Fields such as preIssueBook, issueBookLimit and issueUserBarcode keep the last
     * user's values until the next lookup.
     */
    public void clear() {
        if (!_staff_student_search_key.isEmpty()) {
            searchViewStaffStudent.setQuery("", false);
        }
        if (!_book_search.isEmpty()) {
            searchViewBookSearch.setQuery("", false);
        }
        cb_select_all.setChecked(false);
        tv_new_issue_book_count.setText("");
        tv_total_issue_book_count.setText("");
        tv_book_limit.setText("");
        tv_pre_issue_book.setText("");
        tv_pre_issue_book_count.setText("");
        tv_pre_issue_book_limit_count.setText("");
        tv_student_class.setText("");
        tv_student_name.setText("");
        requestUserBooksList.clear();
        adapterRequestBook.notifyDataSetChanged();
        cvUserInfo.setVisibility(View.GONE);
    }

    /**
     * Loads the first page: the list and offset are reset before the call, so the request asks for
     * 10 rows from offset 0 with the current status flags and book search.
     */
    public void getRequestBookData() {
        requestModelList.clear();
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "requesttabdata/";
        LibraryApiInterface apiInterface = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.RequestedBookList> call = apiInterface.requestBookList(AppConfig.requestfrom, branch, academicyear, "10", "" + count,
                requestedStr, approvedStr, issueStr, rejectedStr, allStr, _book_search);
        call.enqueue(new Callback<LibraryJSONRes.RequestedBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.RequestedBookList> call, Response<LibraryJSONRes.RequestedBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The swipe spinner and the empty-state view are reset at the start of every
                // response, so only the branches below decide what is shown.
                swipeRefreshLayout.setRefreshing(false);
                noDataFound.setVisibility(View.GONE);
                rvRequestList.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful()) {
                        requestModelList.clear();
                        if (response.body().getResult() != null) {
                            // An empty page shows the empty state but still runs the code below,
                            // which hides view-more because 0 is less than 10.
                            if (response.body().getResult().size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                                rvRequestList.setVisibility(View.GONE);
                            }
                            requestModelList.addAll(response.body().getResult());
                            adapterRequestList.notifyDataSetChanged();
                            // A short page means there are no further pages. Example: 7 rows hide
                            // the button; exactly 10 rows show it, and if nothing follows, the
                            // next press only shows a no-more toast.
                            if (requestModelList.size() < 10) {
                                btnViewMoreRequestView.setVisibility(View.GONE);
                            } else {
                                btnViewMoreRequestView.setVisibility(View.VISIBLE);
                            }
                            // After the first page the offset becomes 10, which is what
                            // getMoreRequestBookData sends next.
                            count = count + 10;
                        } else {
                            noDataFound.setVisibility(View.VISIBLE);
                            CommonToast.showToast(context, "No Request Found.");
                        }
                    } else {
                        noDataFound.setVisibility(View.VISIBLE);
                        rvRequestList.setVisibility(View.GONE);
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.RequestedBookList> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                noDataFound.setVisibility(View.VISIBLE);
                rvRequestList.setVisibility(View.GONE);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void implementScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        int visibleItemCount = layoutManagerRequestList.getChildCount();
                        int totalItemCount = layoutManagerRequestList.getItemCount();
                        int pastVisibleItems = layoutManagerRequestList.findFirstVisibleItemPosition();
                        if ((visibleItemCount + pastVisibleItems) == totalItemCount) {
                            getMoreRequestBookData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the page at the current offset without clearing the list. The offset advances by 10
     * only when rows come back, so an empty page leaves count unchanged and a later press asks for
     * the same offset again.
     */
    public void getMoreRequestBookData() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "requesttabdata/";
        LibraryApiInterface apiInterface = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.RequestedBookList> call = apiInterface.requestBookList(AppConfig.requestfrom, branch, academicyear, "10", "" + count,
                requestedStr, approvedStr, issueStr, rejectedStr, allStr, _book_search);
        call.enqueue(new Callback<LibraryJSONRes.RequestedBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.RequestedBookList> call, Response<LibraryJSONRes.RequestedBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResult() != null) {
                            if (response.body().getResult().size() == 0) {
                                CommonToast.showToast(context, "No More Reuqest Found.");
                            } else {
                                requestModelList.addAll(response.body().getResult());
                                adapterRequestList.notifyDataSetChanged();
                                count = count + 10;
                            }
                        } else {
                            CommonToast.showToast(context, "No More Request Found.");
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.RequestedBookList> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * A scanned code is put into the matching search box with submit set to true, so it goes
     * through the same onQueryTextSubmit path as typed text: a user search, or a filtered list
     * reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LibraryCommon.USER_BARCODE_SCAN_REQUEST_CODE) {
                if (data.hasExtra("barcoderesult")) {
                    String barcoderesult = data.getExtras().getString("barcoderesult");
                    if (barcoderesult != null) {
                        searchViewStaffStudent.setQuery(barcoderesult, true);
                    }
                }
            } else if (requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
                if (data.hasExtra("barcoderesult")) {
                    String barcoderesult = data.getExtras().getString("barcoderesult");
                    if (barcoderesult != null) {
                        searchViewBookSearch.setQuery(barcoderesult, true);
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The source is resolved by id and compared with cb_select_all, so only the select-all box
        // is acted on here.
        View rb = fView.findViewById(buttonView.getId());
        if (rb == cb_select_all) {
            CommonToast.showToast(context, "Changing..Please Wait..");
            // Applies the checkbox state to every requested book, then redraws and refreshes the
            // counters. With an empty list only the counters change.
            for (int i = 0; i < requestUserBooksList.size(); i++) {
                requestUserBooksList.get(i).setSelectBook(cb_select_all.isChecked());
            }
            adapterRequestBook.notifyDataSetChanged();
            setBookCount();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every flag is reset to "no" first, so exactly one status, or none, is sent. Example:
        // choosing Approved sets approvedStr to "Approved" and leaves the rest at "no"; choosing
        // All sets allStr to "Yes". The list then reloads from offset 0.
        View rb = fView.findViewById(group.getCheckedRadioButtonId());
        requestedStr = "no";
        approvedStr = "no";
        issueStr = "no";
        rejectedStr = "no";
        allStr = "no";
        if (rb == rbRequested) {
            requestedStr = "Requested";
        } else if (rb == rbApproved) {
            approvedStr = "Approved";
        } else if (rb == rbIssued) {
            issueStr = "Issue";
        } else if (rb == rbRejected) {
            rejectedStr = "Rejected";
        } else if (rb == rbAll) {
            allStr = "Yes";
        }

        reload();
    }

    /**
     * Counts the selected books, shows that count and preIssueBook plus that count, and returns
     * the count for valid(). Example: preIssueBook "2" with 3 selected shows 3 new and 5 total.
     */
    public int setBookCount() {
        int newBook = 0, totalBook = 0;
        for (int i = 0; i < requestUserBooksList.size(); i++) {
            if (requestUserBooksList.get(i).isSelectBook()) {
                newBook++;
            }
        }
        totalBook = Integer.parseInt(preIssueBook) + newBook;
        tv_new_issue_book_count.setText(String.valueOf(newBook));
        tv_total_issue_book_count.setText(String.valueOf(totalBook));

        return newBook;
    }

    /*Options Menu*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds a single item whose id is menuItemRefresh (2), so onOptionsItemSelected can match
        // it and reload.
        menu.add(0, menuItemRefresh, Menu.NONE, "Filter");
        menu.findItem(menuItemRefresh).setIcon(R.drawable.ic_refresh_white);
        menu.findItem(menuItemRefresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the whole host activity. The refresh item reloads the first page; the super
        // call still runs for both.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        } else if (item.getItemId() == menuItemRefresh) {
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single entry point for full reloads (radio, book search, swipe, menu, retry, first resume);
     * when offline it shows the connection dialog instead.
     */
    private void reload() {
        if (CommonInternetChecker.isOnline(context)) {
            getRequestBookData();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads, with the Requested filter forced on. Later resumes, for
        // example after coming back from the return screen, do not reload the list.
        if (isResume) {
            requestedStr = "Requested";
            reload();
            isResume = false;
        }
    }

    /**
     * Re-fetches the current user's panel whenever a broadcast with the library refresh action
     * arrives. It reuses the last selected key and type, so it reloads whichever user was shown
     * most recently.
     */
    public void refreshStatusBookReturn() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase(LibraryCommon.RefreshData)) {
                    getStudentStaffBookData();
                }
            }
        };
        // Registered on the host context, so it must be unregistered in onDestroyView or it would
        // outlive this view.
        context.registerReceiver(broadcastReceiver, new IntentFilter(LibraryCommon.RefreshData));
    }

    @Override
    public void onDestroyView() {
        // Setting the field to null after unregistering keeps a later call from unregistering the
        // same receiver twice.
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture uses the same first-page reload; getRequestBookData stops the spinner
        // in both of its callbacks.
        reload();
    }
}
