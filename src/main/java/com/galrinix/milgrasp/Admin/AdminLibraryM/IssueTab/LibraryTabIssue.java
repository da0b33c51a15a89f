/*
 * Runs a library book-issue screen: staff pick a borrower by typed or scanned search, load that
 * borrower's issue status, pick books from a search, check the total against the borrower's limit,
 * and post the issue. Control flows from the user search dialog to getStudentStaffData, which
 * fills the borrower card and the counters. The book search dialog then adds books to or removes
 * them from selectedBooksList, and valid gates IssueBookSubmit, which ends in clear(). The string
 * fields preIssueBook and issueBookLimit are shared by the limit checks and parsed as integers. A
 * broadcast from the return screen reloads the same borrower.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturn;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The fragment is its own click, spinner-selection and checkbox listener, and each callback tells
 * its sources apart by comparing the view or parent reference against the bound fields.
 */
public class LibraryTabIssue extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    View myView;
    Context context;
    /**
     * Loads the library and category spinners and hands the matching id lists back through
     * CommonTPResponseListener callbacks.
     */
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;

    SearchView searchViewStaffStudent, searchBook;
    ImageView barcodeBookSearch, barcodeUserSearch;
    RecyclerView recyclerView;
    TextView tvNewIssueBook, tv_pre_issue_book_count, tvTotalIssueBook, tv_student_name;
    TextView tv_student_class, tv_pre_issue_book, tvIssueBookLimit, tv_book_limit, tvReturnDate;
    EditText tvPreviousPendingFine;
    ImageView img_student, img_return_book;
    BroadcastReceiver refreshStatus;
    Button btnIssueBook, btnClear;
    CardView cvUserInfo, cvIssueDetails;
    CheckBox cbCollectFineNow;

    RecyclerView.LayoutManager layoutManager;
    SelectedBookAdapter selectedBookAdapter;
    /**
     * selectedBooksList is the list object given to SelectedBookAdapter, and the code only clears
     * or edits it in place, never reassigning it. booksList holds the latest book search results
     * shown in the selection dialog.
     */
    List<SelectedBookModel> selectedBooksList = new ArrayList<>(),
            booksList = new ArrayList<>();

    SingleSpinnerSearchFinal spinnerLibrary, spinnerCategory;

    /**
     * branch, academicyear, username, usertype, name, department and sessionBarcode come from the
     * stored session in onViewCreated and are sent with every request. selectedLibraryId is empty
     * until a real library is chosen.
     */
    String branch = "", academicyear = "", username = "", usertype = "", selectedLibrary =
            "", selectedLibraryId = "";
    /**
     * libraryIds and categoryIds are indexed by the spinner's selected position, so they are
     * expected to line up entry for entry with the spinner items.
     */
    List<String> libraryIds = new ArrayList<>();
    String selectedCategory = "", selectedCategoryId = "";
    List<String> categoryIds = new ArrayList<>();

    /**
     * The typed search keys. Each is set on submit and reset to empty when its SearchView text is
     * cleared, and clear() checks them to decide whether the query text needs resetting.
     */
    String _book_search_key = "", _staff_student_search_key = "";
    /**
     * Results of the last user search. The list is cleared and refilled in place before the
     * selection dialog is built from it.
     */
    List<SearchUserModel> userSearch = new ArrayList<>();

    /**
     * preIssueBook and issueBookLimit stay strings but are passed to Integer.parseInt wherever
     * counts are compared. They start as "0", so parsing before any borrower is loaded gives 0.
     * type records the chosen user's type and decides which parts of the borrower response are
     * read.
     */
    String _staff_student_selected_search_key = "", type = "", preIssueBook = "0",
            issueBookLimit = "0", issueUserClass = "", issueUserBarcode = "",
            issueUserUserType = "", issueLimitDays = "", userPic = "", name = "",
            department = "", sessionBarcode = "";

    /**
     * The last borrower response. Its result1/result3 parts are read when type is "0", and its
     * result2/result4 parts are read otherwise.
     */
    LibraryJSONRes.StaffStudentData staffStudentData;

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library_issue, container, false);
    }

    /**
     * Setup order matters here: session values and views must be bound before the listeners and
     * the initial spinner load, because those callbacks read the fields straight away.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        myView = view;
        // The host activity serves as the Context for dialogs, toasts, Retrofit clients and
        // registering the broadcast receiver.
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        UserDataSQLite userData = new UserDataSQLite(context);
        branch = userData.getBranch();
        academicyear = userData.getAcademicyear();
        username = userData.getUsername();
        name = userData.getName();
        usertype = userData.getUsertype();
        department = userData.getDepartment();
        sessionBarcode = userData.getBarcode();

        searchViewStaffStudent = myView.findViewById(R.id.searchView);
        recyclerView = myView.findViewById(R.id.recyclerViewShowSelectedBook);
        img_student = myView.findViewById(R.id.teacherpic);
        img_return_book = myView.findViewById(R.id.viewReturnBook);
        tv_student_name = myView.findViewById(R.id.tv_student_name);
        tv_student_class = myView.findViewById(R.id.tv_student_class);
        tv_pre_issue_book = myView.findViewById(R.id.tv_pre_issue_book);
        tv_book_limit = myView.findViewById(R.id.tv_book_limit);
        spinnerLibrary = myView.findViewById(R.id.spinnerLibrary);
        spinnerCategory = myView.findViewById(R.id.spinnerCategory);
        searchBook = myView.findViewById(R.id.searchBook);
        tv_pre_issue_book_count = myView.findViewById(R.id.tv_pre_issue_book_count);
        tvIssueBookLimit = myView.findViewById(R.id.issueBookLimit);
        cvUserInfo = myView.findViewById(R.id.cvUserInfo);
        tvPreviousPendingFine = myView.findViewById(R.id.tvPreviousPendingFine);
        btnIssueBook = myView.findViewById(R.id.btnIssueBook);
        btnClear = myView.findViewById(R.id.btnClear);
        tvNewIssueBook = myView.findViewById(R.id.tvNewIssueBook);
        tvTotalIssueBook = myView.findViewById(R.id.tvTotalIssueBook);
        cvIssueDetails = myView.findViewById(R.id.cvIssueDetails);
        tvReturnDate = myView.findViewById(R.id.tvReturnDate);
        barcodeUserSearch = myView.findViewById(R.id.barcodeUserSearch);
        barcodeBookSearch = myView.findViewById(R.id.barcodeBookSearch);
        cbCollectFineNow = myView.findViewById(R.id.cbCollectFineNow);

        // Every clickable control routes to this fragment's onClick, where identity checks pick
        // the action.
        img_return_book.setOnClickListener(this);
        spinnerLibrary.setOnItemSelectedListener(this);
        spinnerCategory.setOnItemSelectedListener(this);
        btnClear.setOnClickListener(this);
        btnIssueBook.setOnClickListener(this);
        barcodeUserSearch.setOnClickListener(this);
        barcodeBookSearch.setOnClickListener(this);
        cbCollectFineNow.setOnCheckedChangeListener(this);

        // Sets up the main list of books picked for issue. It is backed directly by
        // selectedBooksList.
        layoutManager = new LinearLayoutManager(context);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedBookAdapter = new SelectedBookAdapter(context, selectedBooksList);
        recyclerView.setAdapter(selectedBookAdapter);
        // After the adapter reports a row click, the counters are recomputed from the list. For
        // example, 2 pre-issued books and 3 selected show 3 new and 5 in total.
        selectedBookAdapter.setOnItemClickListener(new SelectedBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvNewIssueBook.setText(String.valueOf(selectedBooksList.size()));
                tvTotalIssueBook.setText(String.valueOf(Integer.parseInt(preIssueBook) + selectedBooksList.size()));
            }
        });

        /*spinner*/
        commonSpinner.getLibrarySingleSelect(branch, academicyear, spinnerLibrary, "", "",
                false, new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response,
                                                   List<String> busno) {
                        libraryIds = busno;
                    }
                });

        searchBook.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit does nothing. Focus is cleared in every case, so the query box
                // stops holding focus after a submit.
                if (!query.isEmpty()) {
                    _book_search_key = query;
                    if (CommonInternetChecker.isOnline(context)) {
                        getsearchbybook();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
                searchBook.clearFocus();
                // Returning false leaves SearchView to run its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not change the key. Only clearing the box resets it, so the
                // key holds the last submitted query.
                if (newText.equalsIgnoreCase("")) {
                    _book_search_key = newText;
                }
                return false;
            }
        });

        searchViewStaffStudent.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty submit stores the key and runs the user search when online. Focus is
                // cleared only inside this branch.
                if (!query.isEmpty()) {
                    _staff_student_search_key = query;
                    if (CommonInternetChecker.isOnline(context)) {
                        getSearchStaffStudentByBook();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    searchViewStaffStudent.clearFocus();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the user search box wipes the whole form. The key is emptied before
                // clear() runs, so clear() sees an empty key and does not call setQuery again,
                // which avoids re-entering this listener.
                if (newText.equalsIgnoreCase("")) {
                    _staff_student_search_key = newText;
                    clear();
                    searchViewStaffStudent.clearFocus();
                }
                return false;
            }
        });

        // Registers the refresh receiver. It must be matched by the unregister in onDestroyView.
        refreshStatusBookReturn();
    }

    @Override
    public void onClick(View v) {
        // The return screen opens only when the borrower has books out. The extras are read from
        // the displayed views and fields, so they show whatever the last borrower load put there.
        if (v == img_return_book) {
            if (Integer.parseInt(preIssueBook) > 0) {
                Intent intent = new Intent(context, IssueReturn.class);
                intent.putExtra("userBarcode", issueUserBarcode);
                intent.putExtra("previousPendingFine", tvPreviousPendingFine.getText().toString());
                intent.putExtra("name", tv_student_name.getText().toString());
                intent.putExtra("class", tv_student_class.getText().toString());
                intent.putExtra("preIssueBookCount", tv_pre_issue_book.getText().toString());
                intent.putExtra("preBookLimit", tv_book_limit.getText().toString());
                intent.putExtra("userPic", userPic);
                startActivity(intent);
            } else {
                LibraryCommon.showAlertDialog(context, "There is no pre-issue book remaining to return.");
            }
        } else if (v == btnClear) {
            clear();
        } else if (v == btnIssueBook) {
            // All issue preconditions live in valid(), and the request goes out only if they pass.
            valid();
        } else if (v == barcodeUserSearch) {
            // Both scan buttons open the same scanner activity. The request code alone decides in
            // onActivityResult which search box gets the scanned text.
            Intent scan = new Intent(context, LoginSignupBarcode.class);
            startActivityForResult(scan, LibraryCommon.USER_BARCODE_SCAN_REQUEST_CODE);
        } else if (v == barcodeBookSearch) {
            Intent scan = new Intent(context, LoginSignupBarcode.class);
            startActivityForResult(scan, LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        }
    }

    /**
     * Runs three checks in order: a borrower is loaded, the limit is not exceeded, and at least
     * one book is picked. With limit 3, 2 pre-issued and 2 selected, the total is 4 and the limit
     * alert shows. With limit 3, 4 pre-issued and none selected, the limit alert also comes first,
     * before the empty-selection message.
     */
    private void valid() {
        int selectedBookSize = selectedBooksList.size();
        int totalIssueBook = Integer.parseInt(preIssueBook) + selectedBookSize;
        int bookLimit = Integer.parseInt(issueBookLimit);
        if (cvUserInfo.getVisibility() == View.GONE) {
            LibraryCommon.showAlertDialog(context, "Please select User");
        } else if (bookLimit < totalIssueBook) {
            LibraryCommon.showAlertDialog(context, "Issue Book Limit is Over.");
        } else if (selectedBookSize == 0) {
            LibraryCommon.showAlertDialog(context, "Please Select Book");
        } else {
            // Submission needs connectivity. Offline, the error dialog shows and the selection is
            // kept.
            if (CommonInternetChecker.isOnline(context)) {
                IssueBookSubmit();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Library selection turns the chosen label into an id. The placeholder label or an empty
        // id list leaves selectedLibraryId empty.
        if (parent == spinnerLibrary) {
            selectedLibrary = CommonValidation.getNonNullStringCustom(spinnerLibrary.getSelectedItem().toString(),
                    "Select Library");

            if (!selectedLibrary.equals("Select Library")) {
                if (libraryIds.size() != 0) {
                    selectedLibraryId = libraryIds.get(spinnerLibrary.getSelectedPos());
                } else {
                    selectedLibraryId = "";
                }
            } else {
                selectedLibraryId = "";
            }

            // The category spinner is reloaded for the new library on every library selection,
            // including the placeholder, which sends an empty library id. categoryIds is replaced
            // when the callback returns.
            commonSpinner.getCategorySingleSelect(branch, academicyear,
                    selectedLibraryId, spinnerCategory, "", "", false, new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                            categoryIds = busno;
                        }
                    });
        }
        // For the category spinner, the category name in selectedCategory is what getsearchbybook
        // sends. The placeholder label maps it to an empty string.
        if (parent == spinnerCategory) {
            selectedCategory = CommonValidation.getNonNullStringCustom(spinnerCategory.getSelectedItem().toString(),
                    "Select Category");

            if (!selectedCategory.equals("Select Category")) {
                if (selectedCategory.isEmpty()) {
                    if (categoryIds.size() != 0) {
                        selectedCategoryId = categoryIds.get(spinnerCategory.getSelectedPos());
                    }
                }
            } else {
                selectedCategory = "";
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Book search is blocked until a borrower card is visible, because the limit checks in the
     * selection dialog depend on that borrower's counts. The request sends the chosen library id,
     * the category name and the submitted key.
     */
    public void getsearchbybook() {
        if (cvUserInfo.getVisibility() == View.GONE) {
            LibraryCommon.showAlertDialog(context, "Please Select User First.");
        } else {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String url = AppConfig.library_api + "getsearchbybook/";
            Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
            LibraryApiInterface request = retrofit.create(LibraryApiInterface.class);
            Call<LibraryJSONRes.BookSearch> call = request.getSearchByBook(academicyear,
                    AppConfig.requestfrom, branch, selectedLibraryId,
                    selectedCategory, _book_search_key);
            call.enqueue(new Callback<LibraryJSONRes.BookSearch>() {
                @Override
                public void onResponse(Call<LibraryJSONRes.BookSearch> call, Response<LibraryJSONRes.BookSearch> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        if (response.isSuccessful()) {
                            // Old results are dropped on any successful response, before the
                            // result list is checked.
                            booksList.clear();
                            if (response.body().getResult() != null) {
                                if (response.body().getResult().size() == 0) {
                                    CommonToast.showToast(context, "No book Found.");
                                } else {
                                    booksList.addAll(response.body().getResult());
                                    // Books already in selectedBooksList are flagged as selected,
                                    // so the dialog shows earlier picks as checked. The match here
                                    // is on book name, while removals in showBookSearch match on
                                    // book code.
                                    for (int i = 0; i < booksList.size(); i++) {
                                        for (int j = 0; j < selectedBooksList.size(); j++) {
                                            if (booksList.get(i).getBookname().equals(selectedBooksList.get(j).getBookname())) {
                                                booksList.get(i).setBookSelect(true);
                                            }
                                        }
                                    }
                                    showBookSearch();
                                }
                            }
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LibraryJSONRes.BookSearch> call, Throwable t) {
                    // Network failures are logged. Only a timeout produces a visible message.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", t.getMessage() + "");
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        }
    }

    /**
     * Looks up borrowers by the typed key against the common REST base rather than the library
     * base. Matches go to userSearch and are shown in a selection dialog.
     */
    public void getSearchStaffStudentByBook() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "getstudentstaffsearchdata/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface request = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.UserSearch> call = request.getSearchStudentStaffByUser(academicyear,
                AppConfig.requestfrom, branch, _staff_student_search_key);
        call.enqueue(new Callback<LibraryJSONRes.UserSearch>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.UserSearch> call, Response<LibraryJSONRes.UserSearch> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    searchViewStaffStudent.clearFocus();
                    if (response.isSuccessful()) {
                        // The body's error flag is checked before the data. An error reply gives a
                        // toast and leaves userSearch empty.
                        boolean error = response.body().getError();
                        userSearch.clear();
                        if (!error) {
                            if (response.body().getSearchdata() != null) {
                                if (response.body().getSearchdata().size() == 0) {
                                    CommonToast.showToast(context, "No User Found.");
                                } else {
                                    userSearch.addAll(response.body().getSearchdata());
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
                Log.d("Error", t.getMessage() + "");
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Reloads the borrower named by _staff_student_selected_search_key, using the current type to
     * choose which parts of the response to read. clear() runs first, so the card, the selected
     * books and the issue details are reset before the request. If the user search key is
     * non-empty, clear() resets the query text, which re-enters clear() through the query
     * listener, so the reset runs twice.
     */
    public void getStudentStaffData() {
        clear();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getstudstafdata/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface request = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.StaffStudentData> call = request.getStaffStudentData(academicyear,
                AppConfig.requestfrom, branch, _staff_student_selected_search_key);
        call.enqueue(new Callback<LibraryJSONRes.StaffStudentData>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.StaffStudentData> call, Response<LibraryJSONRes.StaffStudentData> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // Previously picked books are discarded whenever a borrower loads. This
                        // also covers the reload triggered by the return-screen broadcast.
                        selectedBooksList.clear();
                        staffStudentData = response.body();
                        // A null body hides both cards, and valid() then refuses submission.
                        if (staffStudentData != null) {
                            cvUserInfo.setVisibility(View.VISIBLE);
                            cvIssueDetails.setVisibility(View.VISIBLE);
                            // When type is "0", result1 supplies the profile, result3 the limits,
                            // and the class text is kept for the request. Otherwise result2
                            // supplies the profile and result4 the limits, and the designation is
                            // sent as the user type. Both branches take the pre-issued count from
                            // result. For example, a count of "2" with a limit of "5" shows 2 in
                            // total and leaves room for 3 more picks.
                            if (type.equals("0")) {
                                issueUserBarcode = staffStudentData.getResult1().getBarcode();
                                issueUserClass = staffStudentData.getResult1().get_class();
                                issueUserUserType = "";

                                tv_student_name.setText(staffStudentData.getResult1().getFirstname() + " " + staffStudentData.getResult1().getLastname());
                                tv_student_class.setText(issueUserClass);
                                userPic = staffStudentData.getResult1().getsPic();
                                CommonPicasso.showImageWithPicasso(context, img_student,
                                        staffStudentData.getResult1().getsPic(), 70, 70, CommonPicasso.user);
                                issueBookLimit = staffStudentData.getResult3().getIssuelimitbook();
                                tvIssueBookLimit.setText(issueBookLimit);
                                preIssueBook = staffStudentData.getResult().getNo();
                                tv_pre_issue_book_count.setText(preIssueBook);
                                tv_pre_issue_book.setText(preIssueBook);
                                tv_book_limit.setText(issueBookLimit);
                                issueLimitDays = staffStudentData.getResult3().getIssuelimitdays();

                                // The fine comes from the first finepay entry. If the list is
                                // missing or empty, the exception is caught here, and the fine box
                                // and checkbox keep their earlier state while the rest of the card
                                // still fills.
                                try {
                                    String fine = CommonValidation.getNonNullStringCustom(staffStudentData.getFinepay().get(0).getFine(), "0");
                                    tvPreviousPendingFine.setText(fine);

                                    // The collect-fine checkbox is enabled unless the fine text is
                                    // exactly "0". A value such as "0.00" would still enable it.
                                    if (tvPreviousPendingFine.getText().toString().equalsIgnoreCase("0")) {
                                        cbCollectFineNow.setEnabled(false);
                                    } else {
                                        cbCollectFineNow.setEnabled(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                tvTotalIssueBook.setText(preIssueBook);
                                // The expected return date uses the same helper and issue-limit
                                // days that IssueBookSubmit applies to each book's returndate.
                                tvReturnDate.setText(LibraryCommon.getBookIdealDate(issueLimitDays));
                            } else {
                                issueUserBarcode = staffStudentData.getResult2().getBarcode();
                                issueUserClass = "";
                                issueUserUserType = staffStudentData.getResult2().getDesignation();

                                tv_student_name.setText(staffStudentData.getResult2().getFirstname() + " " + staffStudentData.getResult2().getLastname());
                                // Staff show designation and department in the class line, for
                                // example "Librarian (Admin)", instead of a class.
                                tv_student_class.setText(staffStudentData.getResult2().getDesignation() + " (" + staffStudentData.getResult2().getDepartment() + ")");
                                userPic = staffStudentData.getResult2().getPic();
                                CommonPicasso.showImageWithPicasso(context, img_student,
                                        staffStudentData.getResult2().getPic(), 70, 70, CommonPicasso.user);
                                issueBookLimit = staffStudentData.getResult4().getIssuelimitbook();
                                tvIssueBookLimit.setText(issueBookLimit);
                                preIssueBook = staffStudentData.getResult().getNo();
                                tv_pre_issue_book_count.setText(preIssueBook);
                                tv_pre_issue_book.setText(preIssueBook);
                                tv_book_limit.setText(issueBookLimit);
                                issueLimitDays = staffStudentData.getResult4().getIssuelimitdays();

                                try {
                                    String fine = CommonValidation.getNonNullStringCustom(staffStudentData.getFinepay().get(0).getFine(), "0");
                                    tvPreviousPendingFine.setText(fine);

                                    if (tvPreviousPendingFine.getText().toString().equalsIgnoreCase("0")) {
                                        cbCollectFineNow.setEnabled(false);
                                    } else {
                                        cbCollectFineNow.setEnabled(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                tvTotalIssueBook.setText(preIssueBook + "");
                                tvReturnDate.setText(LibraryCommon.getBookIdealDate(issueLimitDays));
                            }
                        } else {
                            // Hiding the cards makes valid() and getsearchbybook reject further
                            // actions until a borrower loads.
                            cvIssueDetails.setVisibility(View.GONE);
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
            public void onFailure(Call<LibraryJSONRes.StaffStudentData> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", t.getMessage() + "");
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds a dialog listing userSearch. The in-dialog filter box is hidden when there are fewer
     * than 5 results and shown for 5 or more.
     */
    public void showStaffStudentList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select User");
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_search_list_dialog,
                null);

        SearchView searchView = dialogView.findViewById(R.id.searchView);
        searchView.setQueryHint("Search User");
        if (userSearch.size() < 5) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }
        RecyclerView userList = dialogView.findViewById(R.id.recyclerView);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        userList.addItemDecoration(itemDecor);
        userList.setLayoutManager(new LinearLayoutManager(context));
        userList.setHasFixedSize(false);
        userList.setItemAnimator(new DefaultItemAnimator());
        AutoCompleteUserAdapter autoCompleteUserAdapter = new AutoCompleteUserAdapter(context, userSearch);
        userList.setAdapter(autoCompleteUserAdapter);

        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        autoCompleteUserAdapter.setOnCardClickListener(new AutoCompleteUserAdapter.OnCardClickListener() {
            @Override
            public void onClick(SearchUserModel data) {
                // The chosen row's type picks the lookup key: value when type is "0", uvalue1
                // otherwise.
                type = data.getType();
                if (type.isEmpty()) {
                    CommonToast.showToast(context, "User Type Not Found");
                } else {
                    if (type.equals("0")) { // for student
                        _staff_student_selected_search_key = data.getValue();
                    } else {
                        _staff_student_selected_search_key = data.getUvalue1();
                    }
                    // A key containing the logged-in user's own barcode is refused with a toast.
                    // The early return skips dismiss, so the dialog stays open for another choice.
                    if (_staff_student_selected_search_key.contains(sessionBarcode)) {
                        CommonToast.showToast(context, LibraryCommon.cant_select_meg);
                        return;
                    }
                    getStudentStaffData();
                }
                // Reached after an empty-type toast or after starting the borrower load. In both
                // cases the dialog closes.
                alertDialog.dismiss();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke refilters the adapter's rows. userSearch itself is not modified
                // by this listener.
                autoCompleteUserAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Shows booksList with checkboxes. Each check or uncheck updates selectedBooksList at once, so
     * the Ok button only closes the dialog.
     */
    public void showBookSearch() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Books");
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_search_list_dialog,
                null);

        SearchView searchView = dialogView.findViewById(R.id.searchView);

        searchView.setQueryHint("Search Book");
        RecyclerView bookList = dialogView.findViewById(R.id.recyclerView);
        final DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        bookList.addItemDecoration(itemDecor);
        bookList.setLayoutManager(new LinearLayoutManager(context));
        bookList.setHasFixedSize(false);
        bookList.setItemAnimator(new DefaultItemAnimator());
        AutoCompleteBookAdapter autoCompletedBookAdapter = new AutoCompleteBookAdapter(context, booksList);
        bookList.setAdapter(autoCompletedBookAdapter);

        builder.setView(dialogView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        autoCompletedBookAdapter.setOnItemClickListener(new AutoCompleteBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelectedBookModel data, boolean isCheck, int position) {
                // A check appends the book. An uncheck removes entries whose book code matches.
                if (isCheck) {
                    selectedBooksList.add(data);
                } else {
                    for (int j = 0; j < selectedBooksList.size(); j++) {
                        if (selectedBooksList.get(j).getBookcode().equals(data.getBookcode())) {
                            selectedBooksList.remove(j);
                        }
                    }
                }
                // The limit is checked after the change. For example, with limit 3, 1 pre-issued
                // and 2 already picked, checking a third book makes the total 4, which exceeds 3.
                // The alert shows, the row is unflagged, and the book is removed again, leaving
                // the picks as they were before.
                int selectedBookSize = selectedBooksList.size();
                int totalIssueBook = Integer.parseInt(preIssueBook) + selectedBookSize;
                //checkbook limit
                if (Integer.parseInt(issueBookLimit) < (totalIssueBook)) {
                    LibraryCommon.showAlertDialog(context, "Issue Book Limit is Over.");
                    booksList.get(position).setBookSelect(false);
                    autoCompletedBookAdapter.notifyDataSetChanged();
                    for (int j = 0; j < selectedBooksList.size(); j++) {
                        if (selectedBooksList.get(j).getBookcode().equals(data.getBookcode())) {
                            selectedBooksList.remove(j);
                        }
                    }
                } else {
                    // The main list and counters refresh only when the change stays within the
                    // limit.
                    selectedBookAdapter.notifyDataSetChanged();
                    tvNewIssueBook.setText(String.valueOf(selectedBooksList.size()));
                    tvTotalIssueBook.setText(String.valueOf(Integer.parseInt(preIssueBook) + selectedBooksList.size()));
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                autoCompletedBookAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Sends one JSON array entry per selected book, with name, code and a return date computed
     * from issueLimitDays, so every book in one issue gets the same date. An entry that fails to
     * build is skipped, and the rest are still sent.
     */
    public void IssueBookSubmit() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < selectedBooksList.size(); i++) {
            try {
                JSONObject object = new JSONObject();
                object.put("bookname", selectedBooksList.get(i).getBookname());
                object.put("bookcode", selectedBooksList.get(i).getBookcode());
                object.put("returndate", LibraryCommon.getBookIdealDate(issueLimitDays));
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "newbookinsert/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface request = retrofit.create(LibraryApiInterface.class);
        // The request carries the borrower's barcode, class and user type, the issuing staff
        // member's session details, the book array as a string, and the collect-fine checkbox
        // converted by LibraryCommon.isYesNo.
        Call<ResponseBody> call = request.issueBook(academicyear,
                AppConfig.requestfrom, branch, issueUserBarcode, issueUserClass, issueUserUserType,
                usertype, username, name, array.toString(), AppConfig.Android,
                LibraryCommon.isYesNo(cbCollectFineNow.isChecked()), department);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        CommonToast.showToast(context, "Book Issue Successfully.");
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                    // The form is cleared after any HTTP response, success or not, so a rejected
                    // issue also discards the selection.
                    clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A network failure clears the form too, before logging.
                clear();
                Log.d("Error", t.getMessage() + "");
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Resets the form to its no-borrower state. preIssueBook, issueBookLimit, type and the fine
     * box are not reset here; the next borrower load overwrites them, and valid() refuses
     * submission while the user card is hidden.
     */
    public void clear() {
        // setQuery is called only when a key is set. That call re-enters the query listener, which
        // empties the key and calls clear() once more.
        if (!_staff_student_search_key.isEmpty()) {
            searchViewStaffStudent.setQuery("", false);
        }
        cvUserInfo.setVisibility(View.GONE);
        // Both spinners are reloaded from the server. The category reload uses whatever
        // selectedLibraryId holds at this moment.
        commonSpinner.getLibrarySingleSelect(branch, academicyear, spinnerLibrary, "",
                "", false, new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response,
                                                   List<String> busno) {
                        libraryIds = busno;
                    }
                });
        commonSpinner.getCategorySingleSelect(branch, academicyear,
                selectedLibraryId, spinnerCategory, "", "", false, new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response,
                                                   List<String> busno) {
                        categoryIds = busno;
                    }
                });
        if (!_book_search_key.isEmpty()) {
            searchBook.setQuery("", false);
        }
        // The selected books are cleared in place and the adapter notified, so the main list
        // empties on screen.
        selectedBooksList.clear();
        selectedBookAdapter.notifyDataSetChanged();
        cvIssueDetails.setVisibility(View.GONE);

        issueUserBarcode = "";
        issueUserClass = "";
        issueUserUserType = "";
        cbCollectFineNow.setChecked(false);
        tvNewIssueBook.setText(String.valueOf(0));
    }

    public void refreshStatusBookReturn() {
        // The receiver reloads the current user when the return screen broadcasts
        // LibraryCommon.RefreshData. It is registered on the activity context and must be
        // unregistered in onDestroyView.
        refreshStatus = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The reload reuses the saved lookup key and type, so the same borrower is fetched
                // again with fresh counts after returns.
                if (intent.getAction().equalsIgnoreCase(LibraryCommon.RefreshData)) {
                    getStudentStaffData();
                }
            }
        };
        context.registerReceiver(refreshStatus, new IntentFilter(LibraryCommon.RefreshData));
    }

    /**
     * Only successful scans are handled. The scanned text goes into the matching search box with
     * submit true, which fires onQueryTextSubmit and runs the same search as a typed query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LibraryCommon.USER_BARCODE_SCAN_REQUEST_CODE) {
                if (data.hasExtra("barcoderesult")) {
                    String result = data.getExtras().getString("barcoderesult");
                    if (result != null) {
                        searchViewStaffStudent.setQuery(result, true);
                    }
                }
            } else if (requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
                if (data.hasExtra("barcoderesult")) {
                    String result = data.getExtras().getString("barcoderesult");
                    if (result != null) {
                        searchBook.setQuery(result,
                                true);
                    }
                }
            }
        }
    }

    /**
     * Unregisters the receiver registered in onViewCreated. Each view creation registers a new
     * receiver, so each view destruction must remove it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(refreshStatus);
    }

    /**
     * Enabling the options menu is what lets onOptionsItemSelected receive the toolbar's home
     * item.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the host activity. Every item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The view is looked up by the button's id and compared with the bound checkbox. When checked,
     * the fine text turns black to mark it for collection; unchecked, it turns gray. The checked
     * state itself is sent with the issue request.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View rb = myView.findViewById(buttonView.getId());
        if (rb == cbCollectFineNow) {
            if (cbCollectFineNow.isChecked()) {
                tvPreviousPendingFine.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvPreviousPendingFine.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }
}
