/*
 * Lets library staff take back issued books in one of two modes, switched by the faster-return
 * checkbox. In the default mode a staff or student search runs getSearchStaffStudent, a picker
 * dialog chooses one user, getStudentStaffData fills the user card and then calls
 * getAllReturnBook; the operator ticks books, setTotalFineValue keeps the fine fields current, and
 * ReturnMultipleBooksSubmit sends the selection. In faster mode a book search runs getsearchbybook
 * and showBookSearch, then getBookDetails loads that one issued book: when it is not overdue it is
 * returned at once through submitFastBookReturn, otherwise a fine row is added and the button
 * sends submitSingleBookReturn. Every request is asynchronous, and the results pass from one
 * callback to the next through the fragment's fields. clear() resets the state of both modes, and
 * a broadcast receiver registered in onViewCreated and removed in onDestroyView recomputes the
 * fine whenever a book status changes.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.ReturnTab;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueBookSpinnerData;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturnAdapter;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturnChildAdapter;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturnChildModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturnModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.AutoCompleteUserAdapter;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.SearchUserModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab.BookDetailsData;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements both listener interfaces so that one onCheckedChanged serves the three checkboxes and
 * one onClick serves the scan icon and the two submit buttons. The fields below carry state
 * between the chained asynchronous requests, so their order of assignment matters.
 */
public class LibraryTabReturn extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    Context context;
    View fView;
    Button btn_return, btnFastReturnBook;
    ImageView img_student, barcodeScanSearch;
    ProgressDialog progressDialog;
    /**
     * Mirrors cbFasterReturn and is read only by onClick, which uses it to pick the request code
     * for the barcode scanner and so which search field receives the scanned text.
     */
    boolean isFasterReturn = false;
    CheckBox cbFasterReturn, cb_select_all, cb_collect_previous_fine;
    SearchView searchViewStaffStudent, searchViewFasterReturn;
    TextView tv_student_name, tv_student_class, tv_pre_issue_book, tv_book_limit, tv_issue_date, tv_ideal_issue_date, tv_current_date;
    RecyclerView.LayoutManager layoutManagerReturnBook, layoutManagerFastReturn;
    RecyclerView rvReturnBookList, rvFastReturnFineView;
    /**
     * Fine rows for the single book loaded in faster mode; it backs fastReturnAdapter and is
     * serialized by submitSingleBookReturn. The code only mutates it in place (clear, add,
     * remove), so the adapter, which was given this list, keeps seeing the current rows.
     */
    List<IssueReturnChildModel> returnViewList = new ArrayList<>();
    CardView cvUserInfo;
    EditText et_total_fine, et_fine, et_previous_pending;

    IssueReturnAdapter adapterReturnBook;
    TextView tvBookName, tvBookbarcode;
    IssueReturnChildAdapter fastReturnAdapter;
    /**
     * Books issued to the selected user; it backs adapterReturnBook. The rows marked selected,
     * with their fine lists, feed both setTotalFineValue and ReturnMultipleBooksSubmit.
     * getAllReturnBook appends with addAll, so the list must be emptied beforehand, which
     * getStudentStaffData does by calling clear() first.
     */
    List<IssueReturnModel> IssueReturnModeList = new ArrayList<>();
    List<IssueReturnChildModel> fineList = new ArrayList<>();
    LibraryJSONRes.StaffStudentData staffStudentData;
    /**
     * _staff_student_search_key holds the text typed in the user search, while
     * _staff_student_selected_search_key holds the key of the row chosen in the picker dialog, and
     * that second key is what getStudentStaffData sends. type is copied from the chosen row, and
     * getStudentStaffData treats "0" as a student and any other value as a teacher.
     */
    String _staff_student_search_key = "", _staff_student_selected_search_key = "", branch = "", academicyear = "",
            username = "", type = "", usertype = "";
    /**
     * Results of the last user search, shown by showStaffStudentList; replaced on each successful
     * response.
     */
    List<SearchUserModel> userSearch = new ArrayList<>();

    /**
     * Values copied from server responses for the user card. issueUserBarcode is the borrower key
     * sent by getAllReturnBook and written into each book entry of the multi-return request.
     */
    String preIssueBook = "0", issueBookLimit = "0", issueUserClass = "",
            issueUserBarcode = "", issueUserUserType = "", issueLimitDays = "", userPic = "";

    //Faster Book Search
    String _book_search_key = "";
    /**
     * Results of the last book search in faster mode, shown by showBookSearch; cleared again once
     * getBookDetails answers.
     */
    List<FastSearchBookModel> booksList = new ArrayList<>();
    /**
     * Status choices from the last getBookDetails response, kept so that addNotify can build
     * further fine rows for the same book.
     */
    List<IssueBookSpinnerData> finalLibraryStatus = new ArrayList<>();
    /**
     * bookPrice stays "0" until a book is loaded; it seeds the price of every new fine row.
     * bookId, userbookCode and userBarcode identify the book and its borrower in the two
     * fast-return requests.
     */
    String bookPrice = "0", bookId = "", userBarcode = "", userbookCode = "",
            department = "", sessionName = "";
    /**
     * Barcode of the logged-in account, used by the user picker to refuse selecting an entry whose
     * key contains it.
     */
    private CharSequence sessionBarcode = "";
    /**
     * Held so that onDestroyView can unregister exactly the receiver that updateFineReceiver
     * registered.
     */
    private BroadcastReceiver fineReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_library_tab_return, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity serves as context for every dialog, toast, Retrofit client and the
        // broadcast registration below.
        context = getActivity();
        fView = view;
        progressDialog = new ProgressDialog(context);
        // Session values are read once per view creation and then sent unchanged with each request
        // this fragment makes.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        department = userDataSQLite.getDepartment();
        sessionName = userDataSQLite.getName();
        sessionBarcode = userDataSQLite.getBarcode();

        cbFasterReturn = view.findViewById(R.id.cbFasterReturn);
        searchViewStaffStudent = view.findViewById(R.id.searchView);
        searchViewFasterReturn = view.findViewById(R.id.searchViewFasterReturn);
        rvFastReturnFineView = view.findViewById(R.id.rv_return_view);
        rvReturnBookList = view.findViewById(R.id.rv_return);
        btnFastReturnBook = view.findViewById(R.id.fastReturnBook);
        tv_student_name = view.findViewById(R.id.tv_student_name);
        tv_student_class = view.findViewById(R.id.tv_student_class);
        tv_pre_issue_book = view.findViewById(R.id.tv_pre_issue_book);
        tv_book_limit = view.findViewById(R.id.tv_book_limit);
        img_student = view.findViewById(R.id.teacherpic);
        cvUserInfo = view.findViewById(R.id.cvUserInfo);
        et_previous_pending = view.findViewById(R.id.et_previous_pending);
        barcodeScanSearch = view.findViewById(R.id.barcodeUserSearch);
        btn_return = view.findViewById(R.id.btn_return);
        cb_select_all = view.findViewById(R.id.cb_select_all);
        et_total_fine = view.findViewById(R.id.et_total_fine);
        et_fine = view.findViewById(R.id.et_fine);
        tvBookName = view.findViewById(R.id.tvBookName);
        tvBookbarcode = view.findViewById(R.id.tvBookbarcode);
        tv_issue_date = view.findViewById(R.id.tv_issue_date);
        tv_ideal_issue_date = view.findViewById(R.id.tv_ideal_issue_date);
        cb_collect_previous_fine = view.findViewById(R.id.cb_collect_previous_fine);
        tv_current_date = view.findViewById(R.id.tv_current_date);

        // The fragment itself is the listener for all three boxes; onCheckedChanged works out
        // which one fired.
        cbFasterReturn.setOnCheckedChangeListener(this);
        cb_select_all.setOnCheckedChangeListener(this);
        cb_collect_previous_fine.setOnCheckedChangeListener(this);
        barcodeScanSearch.setOnClickListener(this);
        btnFastReturnBook.setOnClickListener(this);
        btn_return.setOnClickListener(this);

        // Shows the current date beside the issue and ideal return dates of a looked-up book.
        tv_current_date.setText("Today's Date : " + LibraryCommon.getCurrentDate());

        layoutManagerFastReturn = new LinearLayoutManager(context);
        rvFastReturnFineView.setLayoutManager(layoutManagerFastReturn);
        rvFastReturnFineView.setHasFixedSize(false);
        rvFastReturnFineView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives returnViewList itself, which is why the add and remove callbacks
        // below can edit the list and just notify.
        fastReturnAdapter = new IssueReturnChildAdapter(context, returnViewList);
        rvFastReturnFineView.setAdapter(fastReturnAdapter);

        fastReturnAdapter.setOnAddClickListener(new IssueReturnChildAdapter.OnAddClickListener() {
            @Override
            public void addNotify(int position, int childPos) {
                // Adds a blank fine row for the current fast-return book, reusing the status
                // choices and price stored by getBookDetails; the position argument is not used
                // because this list belongs to a single book.
                returnViewList.add(new IssueReturnChildModel(finalLibraryStatus,
                        "",
                        false,
                        false,
                        "",
                        "",
                        "",
                        bookPrice));
                fastReturnAdapter.notifyDataSetChanged();
            }

            @Override
            public void removeNotify(int position, int childPos) {
                // Removes the row at childPos; as with adding, the position argument is ignored.
                returnViewList.remove(childPos);
                fastReturnAdapter.notifyDataSetChanged();
            }
        });


        layoutManagerReturnBook = new LinearLayoutManager(context);
        rvReturnBookList.setLayoutManager(layoutManagerReturnBook);
        rvReturnBookList.setHasFixedSize(false);
        rvReturnBookList.setItemAnimator(new DefaultItemAnimator());
        // As with the fast-return list, the adapter is handed IssueReturnModeList itself, so
        // filling or clearing that list only needs a notify.
        adapterReturnBook = new IssueReturnAdapter(context, IssueReturnModeList);
        rvReturnBookList.setAdapter(adapterReturnBook);

        //Set Total Fine Value When Click
        adapterReturnBook.setOnItemClickListener(new IssueReturnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Any tap on a book row (for example, toggling its selection) recomputes the fine,
                // because only selected books count toward it.
                setTotalFineValue();
            }
        });

        // Staff Student Search listener
        searchViewStaffStudent.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission starts no request, though focus is still cleared below.
                if (!query.isEmpty()) {
                    _staff_student_search_key = query;
                    if (CommonInternetChecker.isOnline(context)) {
                        getSearchStaffStudent();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
                // Returning false leaves the SearchView's own submit handling in place after the
                // search has been started here.
                searchViewStaffStudent.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The key is stored before clear() runs, and clear() resets a search field only
                // when its key is non-empty, so the field the user just emptied is not reset a
                // second time.
                _staff_student_search_key = newText;
                if (newText.isEmpty()) {
                    clear();
                }
                return false;
            }
        });

        // Book search for faster mode, following the same pattern as the user search: a submit
        // starts getsearchbybook and emptying the field calls clear().
        searchViewFasterReturn.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    _book_search_key = query;
                    if (CommonInternetChecker.isOnline(context)) {
                        getsearchbybook();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
                searchViewFasterReturn.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                _book_search_key = newText;
                if (newText.isEmpty()) {
                    clear();
                }
                return false;
            }
        });

        // Registered on each view creation and unregistered in onDestroyView, so one receiver
        // exists per view.
        updateFineReceiver();
    }

    /**
     * Sums the total of each fine row of every selected book, skipping rows flagged collect-later,
     * with "0" passed as the fallback for a row's total. Example: book A selected with rows 10 and
     * 5 (the 5 marked collect-later), book B selected with a row of 20, book C unselected: fine =
     * 30. With previous pending 15 and the collect-previous box ticked, the total shows 45;
     * unticked, it shows 30.
     */
    private void setTotalFineValue() {
        float total_fine = 0;
        for (int i = 0; i < IssueReturnModeList.size(); i++) {
            if (IssueReturnModeList.get(i).isBookSelected()) {
                for (int j = 0; j < IssueReturnModeList.get(i).getFineList().size(); j++) {
                    if (!IssueReturnModeList.get(i).getFineList().get(j).isCollect_later()) {
                        total_fine = total_fine + Float.parseFloat(CommonValidation.getNonNullStringCustom(
                                IssueReturnModeList.get(i).getFineList().get(j).getTotal(), "0"));
                    }
                }
            }
        }
        et_fine.setText(String.valueOf(total_fine));
        // The previous pending value is read back from the text field, which clear() sets to "0"
        // and getStudentStaffData sets from the server, so it is parsed as a number here.
        float prev_pending = Float.parseFloat(et_previous_pending.getText().toString());
        float final_fine = (cb_collect_previous_fine.isChecked()) ? (prev_pending + total_fine) : total_fine;
        et_total_fine.setText(String.valueOf(final_fine));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view found by id is compared with the stored checkbox fields to tell which box
        // changed.
        if (fView.findViewById(buttonView.getId()) == cbFasterReturn) {
            isFasterReturn = cbFasterReturn.isChecked();
            if (cbFasterReturn.isChecked()) {
                // Switching mode in either direction wipes the user, the book list and the fine
                // rows, so data from one mode never shows in the other.
                clear();
                searchViewStaffStudent.setVisibility(View.GONE);
                searchViewFasterReturn.setVisibility(View.VISIBLE);
            } else {
                clear();
                searchViewStaffStudent.setVisibility(View.VISIBLE);
                searchViewFasterReturn.setVisibility(View.GONE);
                // These views are shown only by getBookDetails, so they are hidden again when
                // leaving faster mode.
                fView.findViewById(R.id.layout_book_name).setVisibility(View.GONE);
                btnFastReturnBook.setVisibility(View.GONE);
                fView.findViewById(R.id.tvDueDateWaring).setVisibility(View.GONE);
            }
        } else if (fView.findViewById(buttonView.getId()) == cb_select_all) {
            // Applies the select-all state to every book, refreshes the list and recomputes the
            // fine. clear() unticks this box, which also runs this branch when it was ticked, over
            // a list that has already been emptied.
            CommonToast.showToast(context, "Changing..Please Wait..");
            progressDialog.setMessage("Changing..Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (int i = 0; i < IssueReturnModeList.size(); i++) {
                IssueReturnModeList.get(i).setBookSelected(cb_select_all.isChecked());
            }
            adapterReturnBook.notifyDataSetChanged();
            setTotalFineValue();
            progressDialog.dismiss();
        } else if (fView.findViewById(buttonView.getId()) == cb_collect_previous_fine) {
            // Ticking adds the previous pending amount to the current fine, and unticking copies
            // the current fine back to the total; the text color shows whether the pending amount
            // is included.
            if (cb_collect_previous_fine.isChecked()) {
                float prev_pending = Float.parseFloat(et_previous_pending.getText().toString());
                // Example: fine 30 and pending 15 give a total of 45.
                Float total_fine = Float.parseFloat(et_fine.getText().toString()) + prev_pending;
                et_total_fine.setText(String.valueOf(total_fine));
                et_previous_pending.setTextColor(getResources().getColor(R.color.black));
            } else {
                et_previous_pending.setTextColor(getResources().getColor(R.color.gray));
                et_total_fine.setText(et_fine.getText().toString());
            }
        }
    }

    /**
     * Sends the academic year, request source, branch and typed key to the user search endpoint. A
     * non-empty result replaces userSearch and opens the picker; an empty result, or one flagged
     * with an error, only shows a toast.
     */
    public void getSearchStaffStudent() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "getstudentstaffsearchdata/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.UserSearch> call = api.getSearchStudentStaffByUser(academicyear, AppConfig.requestfrom, branch, _staff_student_search_key);
        call.enqueue(new Callback<LibraryJSONRes.UserSearch>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.UserSearch> call, Response<LibraryJSONRes.UserSearch> response) {
                // The progress dialog is dismissed before any branch so that it never stays up,
                // whatever the response holds.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        boolean error = response.body().getError();
                        // Previous results are dropped even when the server reports an error.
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
                    // Any exception here, including one from a missing body, is only printed; the
                    // screen stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.UserSearch> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                // Only timeouts get a visible message; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Builds a dialog listing userSearch. Choosing a row stores the type and the selection key,
     * then starts getStudentStaffData; the filter field filters the adapter as the user types.
     */
    public void showStaffStudentList() {
        AlertDialog.Builder mBuilder;
        AlertDialog alertDialog;
        mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle("Select User");
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_search_list_dialog, null);
        SearchView searchView = mView.findViewById(R.id.searchView);
        searchView.setQueryHint("Search User");
        // With fewer than 6 results the filter field is hidden; for example, 5 results show no
        // field and 6 results show it.
        if (userSearch.size() < 6) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        AutoCompleteUserAdapter autoCompleteUserAdapter = new AutoCompleteUserAdapter(context, userSearch);
        recyclerView.setAdapter(autoCompleteUserAdapter);
        mBuilder.setView(mView);
        alertDialog = mBuilder.create();
        alertDialog.show();

        autoCompleteUserAdapter.setOnCardClickListener(new AutoCompleteUserAdapter.OnCardClickListener() {
            @Override
            public void onClick(SearchUserModel data) {
                searchViewStaffStudent.clearFocus();
                type = data.getType();
                if (type.isEmpty()) {
                    CommonToast.showToast(context, "User Type Not Found");
                } else {
                    // For type "0" the row's value is the key; for any other type uvalue1 is used.
                    if (type.equals("0")) {
                        _staff_student_selected_search_key = data.getValue();
                    } else {
                        _staff_student_selected_search_key = data.getUvalue1();
                    }
                    // contains rather than equals means that any key containing the logged-in
                    // barcode is refused. The early return happens before dismiss, so the dialog
                    // stays open for another choice.
                    if (_staff_student_selected_search_key.contains(sessionBarcode)) {
                        CommonToast.showToast(context, LibraryCommon.cant_select_meg);
                        return;
                    }
                    getStudentStaffData();
                }
                // Also reached when the type is empty, so the dialog closes after that toast too.
                alertDialog.dismiss();
            }
        });

        // Search Tag
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                autoCompleteUserAdapter.getFilter().filter(newText);
                return false;
            }
        });

    }

    /**
     * Loads the chosen user's details. clear() runs first so that the previous user's books and
     * fine fields are gone before new data arrives, and on success the call chains into
     * getAllReturnBook.
     */
    public void getStudentStaffData() {
        clear();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getstudstafdata/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.StaffStudentData> call = api.getStaffStudentData(academicyear, AppConfig.requestfrom, branch, _staff_student_selected_search_key);
        call.enqueue(new Callback<LibraryJSONRes.StaffStudentData>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.StaffStudentData> call, Response<LibraryJSONRes.StaffStudentData> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    if (response.isSuccessful()) {
                        // A non-null body is the only signal for showing the user card, and
                        // valid() later relies on that card's visibility.
                        staffStudentData = response.body();
                        if (staffStudentData != null) {
                            cvUserInfo.setVisibility(View.VISIBLE);
                            // The type from the picker selects which result blocks are read:
                            // result1 and result3 for a student, result2 and result4 otherwise;
                            // result supplies the pre-issued count in both cases.
                            if (type.equals("0")) {
                                //Student
                                issueUserBarcode = staffStudentData.getResult1().getBarcode();
                                issueUserClass = staffStudentData.getResult1().get_class();
                                issueUserUserType = "";
                                tv_student_name.setText(staffStudentData.getResult1().getFirstname() + " " + staffStudentData.getResult1().getLastname());
                                tv_student_class.setText(issueUserClass);
                                userPic = staffStudentData.getResult1().getsPic();
                                CommonPicasso.showImageWithPicasso(context, img_student, staffStudentData.getResult1().getsPic(), 70, 70, CommonPicasso.user);
                                issueBookLimit = staffStudentData.getResult3().getIssuelimitbook();
                                preIssueBook = staffStudentData.getResult().getNo();
                                tv_pre_issue_book.setText("Pre Issue Book: " + preIssueBook);
                                tv_book_limit.setText("Issue Book Limit: " + issueBookLimit);
                                issueLimitDays = staffStudentData.getResult3().getIssuelimitdays();
                                // This is wrapped on its own so that a missing or empty finepay
                                // list does not stop the rest; the pending field then keeps the
                                // "0" set by clear().
                                try {
                                    et_previous_pending.setText(CommonValidation.getNonNullStringCustom(
                                            staffStudentData.getFinepay().get(0).getFine(), "0"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //Teacher
                                issueUserBarcode = staffStudentData.getResult2().getBarcode();
                                issueUserClass = "";
                                issueUserUserType = staffStudentData.getResult2().getDesignation();
                                tv_student_name.setText(staffStudentData.getResult2().getFirstname() + " " + staffStudentData.getResult2().getLastname());
                                tv_student_class.setText(staffStudentData.getResult2().getDesignation() + " (" + staffStudentData.getResult2().getDepartment() + ")");
                                userPic = staffStudentData.getResult2().getPic();
                                CommonPicasso.showImageWithPicasso(context, img_student, staffStudentData.getResult2().getPic(), 70, 70, CommonPicasso.user);
                                issueBookLimit = staffStudentData.getResult4().getIssuelimitbook();
                                preIssueBook = staffStudentData.getResult().getNo();
                                tv_pre_issue_book.setText("Pre Issue Book: " + preIssueBook);
                                tv_book_limit.setText("Issue Book Limit: " + issueBookLimit);
                                issueLimitDays = staffStudentData.getResult4().getIssuelimitdays();
                                try {
                                    et_previous_pending.setText(CommonValidation.getNonNullStringCustom(
                                            staffStudentData.getFinepay().get(0).getFine(), "0"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Chained only after issueUserBarcode has been assigned above, because
                            // the book request sends that barcode.
                            getAllReturnBook();
                        } else {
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
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the books issued to issueUserBarcode and appends them to IssueReturnModeList. An
     * empty result hides the selection controls; otherwise every book gets its return status
     * choices and the controls are shown.
     */
    public void getAllReturnBook() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getallbookdetails/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.AllIssueBook> call = api.getAllIssueBook(AppConfig.requestfrom, branch, academicyear, issueUserBarcode);
        call.enqueue(new Callback<LibraryJSONRes.AllIssueBook>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.AllIssueBook> call, Response<LibraryJSONRes.AllIssueBook> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getIssueBooks() != null) {
                            // addAll relies on getStudentStaffData having cleared the list,
                            // otherwise books would be duplicated.
                            IssueReturnModeList.addAll(response.body().getIssueBooks());
                            // With no books, the select-all box, fine table and return button are
                            // hidden, so nothing can be submitted.
                            if (IssueReturnModeList.size() == 0) {
                                LibraryCommon.showAlertDialog(context, "There is no pre-issue book remaining to return.");
                                cb_select_all.setVisibility(View.GONE);
                                fView.findViewById(R.id.tlTotalFineView).setVisibility(View.GONE);
                                btn_return.setVisibility(View.GONE);
                            } else {
                                // Set Return Book Status List
                                for (int i = 0; i < IssueReturnModeList.size(); i++) {
                                    // When the response carries a status list, that same list
                                    // object is set on every book; otherwise the single default
                                    // status is appended to each book's existing list.
                                    if (response.body().getReturnBookStatus() != null) {
                                        IssueReturnModeList.get(i).setReturnBookStatus(response.body().getReturnBookStatus());
                                    } else {
                                        if (response.body().getReturnBookDefaultStatus() != null) {
                                            IssueReturnModeList.get(i).getReturnBookStatus().add(response.body().getReturnBookDefaultStatus());
                                        }
                                    }
                                }
                                adapterReturnBook.notifyDataSetChanged();

                                cb_select_all.setVisibility(View.VISIBLE);
                                fView.findViewById(R.id.tlTotalFineView).setVisibility(View.VISIBLE);
                                btn_return.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.AllIssueBook> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * A successful scan puts the text into the matching search field with submit set to true, so
     * scanned input follows the same onQueryTextSubmit path as typed input.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LibraryCommon.USER_BARCODE_SCAN_REQUEST_CODE) {
                if (data.hasExtra("barcoderesult")) {
                    String res = data.getExtras().getString("barcoderesult");
                    if (res != null) {
                        searchViewStaffStudent.setQuery(res, true);
                    }
                }
            } else if (requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
                if (data.hasExtra("barcoderesult")) {
                    String res = data.getExtras().getString("barcoderesult");
                    if (res != null) {
                        searchViewFasterReturn.setQuery(res, true);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the scanner; the request code records which search field should receive the
        // result, based on the current mode.
        if (v == barcodeScanSearch) {
            Intent intent = new Intent(context, LoginSignupBarcode.class);
            if (isFasterReturn) {
                startActivityForResult(intent, LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
            } else {
                startActivityForResult(intent, LibraryCommon.USER_BARCODE_SCAN_REQUEST_CODE);
            }
        } else if (v == btn_return) {
            // The multi-book return goes through valid() first; the fast-return button skips it
            // and checks connectivity instead.
            valid();
        } else if (v == btnFastReturnBook) {
            if (CommonInternetChecker.isOnline(context)) {
                submitSingleBookReturn();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        }
    }

    /**
     * A visible user card is treated as proof that a user has been loaded; only then are the
     * selected books submitted.
     */
    private void valid() {
        if (cvUserInfo.getVisibility() == View.GONE) {
            LibraryCommon.showAlertDialog(context, "Please select User");
        } else {
            ReturnMultipleBooksSubmit();
        }
    }

    /**
     * Resets the state of both modes: search keys and fields, book list, fine rows, barcodes and
     * fine fields. The mode flag, the collect-previous box and the selected type are left as they
     * are.
     */
    public void clear() {
        // Only non-empty fields are reset, and submit is false so no new search starts.
        if (!_staff_student_search_key.isEmpty()) {
            searchViewStaffStudent.setQuery("", false);
        }
        if (!_book_search_key.isEmpty()) {
            searchViewFasterReturn.setQuery("", false);
        }
        cvUserInfo.setVisibility(View.GONE);
        IssueReturnModeList.clear();
        adapterReturnBook.notifyDataSetChanged();
        fView.findViewById(R.id.tlTotalFineView).setVisibility(View.GONE);
        btn_return.setVisibility(View.GONE);
        cb_select_all.setVisibility(View.GONE);
        btnFastReturnBook.setVisibility(View.GONE);
        userbookCode = "";
        userBarcode = "";
        issueUserBarcode = "";
        issueUserClass = "";
        issueUserUserType = "";
        // The fine fields go back to "0" rather than empty because setTotalFineValue and
        // onCheckedChanged parse them as numbers.
        et_fine.setText("0");
        et_previous_pending.setText("0");
        et_total_fine.setText("0");

        returnViewList.clear();
        // Unticking select-all here can fire onCheckedChanged, which then works over the
        // already-emptied list.
        cb_select_all.setChecked(false);
        fastReturnAdapter.notifyDataSetChanged();
    }

    /**
     * Builds two parallel payloads from the selected books, in list order. bookcodelist
     * concatenates one entry per book as code|||price|barcode|, and parentarray holds one inner
     * array per book with one object per fine row. If no book is selected, an alert is shown and
     * no request is made.
     */
    public void ReturnMultipleBooksSubmit() {
        JSONArray parentarray = new JSONArray();
        String bookcodelist = "";
        try {
            for (int i = 0; i < IssueReturnModeList.size(); i++) {
                if (IssueReturnModeList.get(i).isBookSelected()) {
                    // Example: books B1 at 250 and B2 at 100 for borrower U7 give
                    // "B1|||250|U7|,B2|||100|U7|," with a trailing comma.
                    bookcodelist = bookcodelist + IssueReturnModeList.get(i).getBookcode() + "|||" + IssueReturnModeList.get(i).getPrice() + "|" + issueUserBarcode + "|,";
                    JSONArray childarray = new JSONArray();
                    for (int j = 0; j < IssueReturnModeList.get(i).getFineList().size(); j++) {
                        JSONObject jsonobjectchild = new JSONObject();
                        jsonobjectchild.put("addstatus", IssueReturnModeList.get(i).getFineList().get(j).getSpFineStatus());
                        jsonobjectchild.put("penalatyamt", IssueReturnModeList.get(i).getFineList().get(j).getFine());
                        // The waiver and collect-later flags go through isOneZero rather than
                        // being sent as JSON booleans.
                        jsonobjectchild.put("waiver", LibraryCommon.isOneZero(IssueReturnModeList.get(i).getFineList().get(j).isWaiver()));
                        jsonobjectchild.put("finecollect", LibraryCommon.isOneZero(IssueReturnModeList.get(i).getFineList().get(j).isCollect_later()));
                        jsonobjectchild.put("waiveramt", IssueReturnModeList.get(i).getFineList().get(j).getAmount());
                        jsonobjectchild.put("totalamt", IssueReturnModeList.get(i).getFineList().get(j).getTotal());
                        childarray.put(jsonobjectchild);
                    }
                    parentarray.put(childarray);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A selected book with no fine rows still adds an empty inner array, so it counts as a
        // selection here.
        if (parentarray.length() == 0) {
            LibraryCommon.showAlertDialog(context, "Please Select Book");
        } else {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String url = AppConfig.library_api + "returnmultiplebook/";
            Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
            LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
            // The collect-previous choice is sent through isYesNo, together with the session's
            // department and name.
            Call<ResponseBody> call = api.issueReturnBook(AppConfig.requestfrom, branch, academicyear, bookcodelist, usertype, username, parentarray.toString(),
                    AppConfig.Android, LibraryCommon.isYesNo(cb_collect_previous_fine.isChecked()), department, sessionName);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        if (response.isSuccessful()) {
                            CommonToast.showToast(context, "Book Return Successfully.");
                            // Success resets the whole screen; on a failed response the selections
                            // stay, so the operator can submit again.
                            clear();
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    } catch (Exception e) {
                        CommonToast.serverErrorToast(context);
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

    // Faster Book Search
    // Searchbybook
    public void getsearchbybook() {
        // Searches issued books by the typed or scanned key. A non-empty result replaces booksList
        // and opens showBookSearch, while an empty result only shows a toast.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "getreturnbooklist1/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.FastBookSearch> call = api.getSearchByBookFastReturn(AppConfig.requestfrom, branch, academicyear, _book_search_key);
        call.enqueue(new Callback<LibraryJSONRes.FastBookSearch>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.FastBookSearch> call, Response<LibraryJSONRes.FastBookSearch> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // The list is cleared on every successful response, so stale matches never
                        // show in the dialog.
                        booksList.clear();
                        if (response.body().getSearchdata() != null) {
                            if (response.body().getSearchdata().size() == 0) {
                                CommonToast.showToast(context, "No book Found.");
                            } else {
                                booksList.addAll(response.body().getSearchdata());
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
            public void onFailure(Call<LibraryJSONRes.FastBookSearch> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                // Unlike the other requests, any failure here shows a generic toast, and a timeout
                // also shows the slow-connection message.
                CommonToast.somethingWentWrongTryAfterSometime(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Book picker dialog built like the user picker, except that the filter field appears from 5
     * results instead of 6.
     */
    public void showBookSearch() {
        AlertDialog.Builder mBuilder;
        AlertDialog alertDialog;
        mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle("Select Books");
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_search_list_dialog, null);
        SearchView searchView = mView.findViewById(R.id.searchView);
        searchView.setQueryHint("Search Book");
        if (booksList.size() < 5) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        AutoCompleteFastBookAdapter autoCompleteFastBookAdapter = new AutoCompleteFastBookAdapter(context, booksList);
        recyclerView.setAdapter(autoCompleteFastBookAdapter);
        mBuilder.setView(mView);
        alertDialog = mBuilder.create();
        alertDialog.show();

        autoCompleteFastBookAdapter.setOnItemClickListener(new AutoCompleteFastBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FastSearchBookModel data) {
                // The chosen book's ubarcode1 value is the code sent to getBookDetails.
                getBookDetails(data.getUbarcode1());
                searchViewFasterReturn.clearFocus();
                alertDialog.dismiss();
            }
        });

        // Search Tag
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                autoCompleteFastBookAdapter.getFilter().filter(newText);
                return false;
            }
        });

    }

    /**
     * Loads one issued book with its borrower, pre-issued count and limit, then decides how the
     * return proceeds. The button is enabled at the start and only the not-overdue branch disables
     * it, so each new lookup starts from an enabled button.
     */
    public void getBookDetails(String bookcode) {
        btnFastReturnBook.setEnabled(true);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "fetchreturndateV2/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<LibraryJSONRes.BookSearchData> call = api.getBookDetailData(AppConfig.requestfrom, branch, academicyear, bookcode);
        call.enqueue(new Callback<LibraryJSONRes.BookSearchData>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.BookSearchData> call, Response<LibraryJSONRes.BookSearchData> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // The search results are no longer needed once a book has been chosen.
                        booksList.clear();
                        cvUserInfo.setVisibility(View.VISIBLE);
                        fView.findViewById(R.id.layout_book_name).setVisibility(View.VISIBLE);
                        btnFastReturnBook.setVisibility(View.VISIBLE);

                        // This local type shadows the field of the same name, so the field set by
                        // the user picker is left unchanged.
                        String type = response.body().getType();
                        // Set only when the book is not overdue; such a book is returned directly
                        boolean isDirectReturn = false;
                        // Without a bookresult, no fine row is built and no automatic return can
                        // start, because isDirectReturn stays false.
                        if (response.body().getBookresult() != null) {
                            BookDetailsData.Bookresult bookresult = response.body().getBookresult();
                            bookId = bookresult.getId();
                            userbookCode = bookresult.getBookcode();
                            tvBookName.setText(bookresult.getBookname());
                            tvBookbarcode.setText(bookresult.getBookcode());
                            tv_issue_date.setText(LibraryCommon.convertDDMMYYYY(bookresult.getIssueddate()));
                            tv_ideal_issue_date.setText(LibraryCommon.convertDDMMYYYY(bookresult.getIdealreturndate(), "-"));

                            List<IssueBookSpinnerData> libraryList = response.body().getLibrarystatus();

                            // Set Book Status
                            if (LibraryCommon.isOverDue(bookresult.getIdealreturndate())) {
                                fView.findViewById(R.id.tvDueDateWaring).setVisibility(View.VISIBLE);
                                fView.findViewById(R.id.tvBookStatusLookSpiLayout).setVisibility(View.GONE);
                                if (libraryList == null) {
                                    libraryList = new ArrayList<>();
                                    libraryList.add(response.body().getDefaultlibrarystatus());
                                }
                                btnFastReturnBook.setEnabled(true);
                                btnFastReturnBook.setText("Return");
                            } else {
                                isDirectReturn = true;
                                fView.findViewById(R.id.tvDueDateWaring).setVisibility(View.GONE);
                                fView.findViewById(R.id.tvBookStatusLookSpiLayout).setVisibility(View.VISIBLE);
                                ((TextView) fView.findViewById(R.id.tvBookStatusLookSpi)).setText(response.body().getDefaultlibrarystatus().getStatus());
                                btnFastReturnBook.setEnabled(false);
                                btnFastReturnBook.setText("Loading Please..Wait..");

                            }

                            // Rows from any earlier book are dropped; an overdue book then gets
                            // exactly one blank fine row carrying its price.
                            returnViewList.clear();
                            if (!isDirectReturn) {
                                // Add Child If Overdue
                                returnViewList.add(new IssueReturnChildModel(libraryList,
                                        "",
                                        false,
                                        false,
                                        "",
                                        "",
                                        "",
                                        bookresult.getPrice()));
                            }
                            fastReturnAdapter.notifyDataSetChanged();


                            // Stored so that addNotify can create more rows with the same status
                            // choices and price.
                            finalLibraryStatus = libraryList;
                            bookPrice = bookresult.getPrice();
                        }
                        if (response.body().getUser() != null) {
                            BookDetailsData.User user = response.body().getUser();
                            userBarcode = user.getBarcode();
                            // Both barcode fields are set; the fast-return calls send userBarcode.
                            issueUserBarcode = user.getBarcode();
                            issueUserUserType = "";
                            // Type "0" takes the class and sPic, type "1" takes the department and
                            // pic; any other value keeps the class and picture already held.
                            if (type.equalsIgnoreCase("0")) {
                                issueUserClass = user.get_class();
                                userPic = user.getsPic();
                            } else if (type.equalsIgnoreCase("1")) {
                                issueUserClass = user.getDepartment();
                                userPic = user.getPic();
                            }
                            tv_student_name.setText(user.getFirstname() + " " + user.getLastname());
                            tv_student_class.setText(issueUserClass);
                            CommonPicasso.showImageWithPicasso(context, img_student, userPic, 70, 70, CommonPicasso.user);

                        }
                        if (response.body().getIssuereturn() != null) {
                            BookDetailsData.Issuereturn issuereturn = response.body().getIssuereturn();
                            preIssueBook = issuereturn.getNo();
                            tv_pre_issue_book.setText("Pre Issue Book: " + preIssueBook);
                        }

                        if (response.body().getLibrarylimit() != null) {
                            BookDetailsData.Librarylimit librarylimit = response.body().getLibrarylimit();
                            issueBookLimit = librarylimit.getIssuelimitbook();
                            tv_book_limit.setText("Issue Book Limit: " + issueBookLimit);
                        }
                        // The automatic return runs last, after userbookCode and userBarcode have
                        // been set from this response, because submitFastBookReturn sends both.
                        if (isDirectReturn) {
                            submitFastBookReturn();
                        }

                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.BookSearchData> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //Submit Book Fast Book Return ( Direct if not over due)
    public void submitFastBookReturn() {
        // Returns a book without fine data, sending only the book code, borrower barcode and
        // session user. On success the button stays disabled and shows the done text; on failure
        // it keeps the disabled loading text set by getBookDetails.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "fastbookreturn/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<ResponseBody> call = api.submitFastBookReturn(AppConfig.requestfrom, branch, academicyear,
                userbookCode, userBarcode, username, usertype, AppConfig.Android);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        CommonToast.showToast(context, "Book return Successfully");
                        btnFastReturnBook.setText("Book Submit Successfully");
                        btnFastReturnBook.setEnabled(false);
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

    //Submit Single Book Return (single)
    public void submitSingleBookReturn() {
        // Serializes every fine row of returnViewList with the same fields as the multi-book
        // request, then sends them with the book code, borrower barcode and book id. An empty row
        // list is sent as "[]".
        JSONArray returnChildArray = new JSONArray();
        try {
            for (int i = 0; i < returnViewList.size(); i++) {
                JSONObject jsonobjectchild = new JSONObject();
                jsonobjectchild.put("addstatus", returnViewList.get(i).getSpFineStatus());
                jsonobjectchild.put("penalatyamt", returnViewList.get(i).getFine());
                jsonobjectchild.put("waiver", LibraryCommon.isOneZero(returnViewList.get(i).isWaiver()));
                jsonobjectchild.put("finecollect", LibraryCommon.isOneZero(returnViewList.get(i).isCollect_later()));
                jsonobjectchild.put("waiveramt", returnViewList.get(i).getAmount());
                jsonobjectchild.put("totalamt", returnViewList.get(i).getTotal());
                returnChildArray.put(jsonobjectchild);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "returnsinglebook/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        Call<ResponseBody> call = api.submitSingleBookReturn(AppConfig.requestfrom, branch, academicyear,
                userbookCode, userBarcode, returnChildArray.toString(), bookId, username, usertype, AppConfig.Android);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // Disabling the button after success prevents a second submission of the
                        // same book; the next getBookDetails call enables it again.
                        btnFastReturnBook.setEnabled(false);
                        CommonToast.showToast(context, "Book return Successfully");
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

    /**
     * Recalculates the total fine each time a book's status change is broadcast. The receiver is
     * registered on the activity context and is unregistered when the view is destroyed.
     */
    private void updateFineReceiver() {
        // Any broadcast with the book-status action triggers a fine recomputation over the current
        // book list.
        fineReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is compared ignoring case, matching the filter registered below.
                if (intent.getAction().equalsIgnoreCase(LibraryCommon.BookStatusChange)) {
                    setTotalFineValue();
                }
            }
        };
        // Registered on the activity context, so the matching unregister in onDestroyView must use
        // that same context.
        context.registerReceiver(fineReceiver, new IntentFilter(LibraryCommon.BookStatusChange));
    }

    @Override
    public void onDestroyView() {
        // The null check and reset prevent a second unregister; onViewCreated registers a fresh
        // receiver if the view is created again.
        if (fineReceiver != null) {
            context.unregisterReceiver(fineReceiver);
            fineReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the whole hosting activity rather than popping this fragment; the superclass
        // result is still returned.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
