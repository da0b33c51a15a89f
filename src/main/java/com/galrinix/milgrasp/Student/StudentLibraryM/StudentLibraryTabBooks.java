/*
 * Lists library books in pages of ten from the library API, filtered by availability and an
 * optional search term. getLibraryBookData starts again from offset zero and replaces the list;
 * getMoreLibraryBookData sends the current offset and appends. Both share the count offset, the
 * three filter strings and the search term. A first load happens on the first onResume. Later
 * loads come from the availability radio group, the search view, a scanned barcode,
 * swipe-to-refresh, the toolbar refresh item, or the host activity's broadcast calling reload. An
 * empty result or a failure swaps the list for a no-data view.
 */
package com.galrinix.milgrasp.Student.StudentLibraryM;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab.LibraryBookAdapter;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab.LibraryBookModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentLibraryTabBooks extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    private View fView;
    private Context context;

    private SearchView searchViewBookSearch;
    private ImageView ic_book_barcode;
    private RadioButton rbAvailable, rbUnavailable, rbAll;
    private Button btnViewMoreRequestView;
    private RecyclerView rvLibraryBook;
    private LinearLayoutManager layoutManager;

    private ProgressDialog progressDialog;
    private LibraryBookAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<LibraryBookModel> libraryBookList = new ArrayList<>();
    private String academicyear = "", branch = "", username = "",
            usertype = "", barcode = "", classvalue = "";
    /**
     * Offset sent for the next page. It is reset to 0 for a fresh load and moves on by 10 after
     * each successful response.
     */
    private int count = 0;
    private RadioGroup radioGroup;
    /**
     * Exactly one of the three filter strings holds its label and the others hold "no". The search
     * term is sent as typed and may be empty.
     */
    private String allStr = "no", availableStr = "no", unavailableStr = "no", _search_book = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private View noDataFound;

    /**
     * Menu item id. onCreateOptionsMenu also looks the item up with the literal 2, so the two must
     * stay equal.
     */
    final private int menuItemRefresh = 2;
    /**
     * True until the first onResume has loaded data, so later resumes, such as returning from the
     * scanner, do not reload.
     */
    private boolean isResume = true;

    public StudentLibraryTabBooks() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_library_tab_books, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        fView = view;

        progressDialog = new ProgressDialog(context);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        // Parents use the class and barcode of the selected child, students use their own, and
        // other user types keep empty strings.
        if (usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classvalue = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            classvalue = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
        }

        rvLibraryBook = fView.findViewById(R.id.rv_book_list);

        searchViewBookSearch = fView.findViewById(R.id.searchViewBookSearch);
        ic_book_barcode =  fView.findViewById(R.id.ic_book_barcode);

        rbAvailable = fView.findViewById(R.id.rbAvailable);
        rbUnavailable = fView.findViewById(R.id.rbUnavailable);
        rbAll = fView.findViewById(R.id.rbAll);
        btnViewMoreRequestView = fView.findViewById(R.id.btnViewMoreRequestView);
        radioGroup = fView.findViewById(R.id.radioGroup);
        swipeRefreshLayout = fView.findViewById(R.id.swipeRefreshLayout);

        btnViewMoreRequestView.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        ic_book_barcode.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(context);
        rvLibraryBook.setLayoutManager(layoutManager);
        rvLibraryBook.setHasFixedSize(false);
        rvLibraryBook.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps libraryBookList itself, which is why later changes only need
        // notifyDataSetChanged.
        adapter = new LibraryBookAdapter(context, libraryBookList);
        rvLibraryBook.setAdapter(adapter);

        searchViewBookSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting non-empty text stores it as the search term and loads from the first
                // page. Returning false leaves the SearchView's default handling in place.
                if (!s.isEmpty()) {
                    _search_book = s;
                    reload();
                    searchViewBookSearch.clearFocus();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The term is updated on every keystroke, but a reload happens only when the text
                // is cleared. Typed text is otherwise sent on submit or with the next reload from
                // another trigger.
                _search_book = s;
                if (s.isEmpty()) {
                    reload();
                    searchViewBookSearch.clearFocus();
                }
                return false;
            }
        });

        ViewGroup linearLayoutHeader = view.findViewById(R.id.rvLinearLayout);
        noDataFound = NoDataFound.getInstance().getNoDataFoundView(context,linearLayoutHeader);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // All three filters are reset before one is set. For example, choosing Available sends
        // availableStr "Available", unavailableStr "no" and allStr "no".
        allStr = "no";
        availableStr = "no";
        unavailableStr = "no";
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbAll) {
            allStr = "All";
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbAvailable) {
            availableStr = "Available";
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbUnavailable) {
            unavailableStr = "Unavailable";
        }
        // A new filter always reloads from offset 0 rather than appending.
        reload();
    }

    @Override
    public void onClick(View view) {
        if (view == btnViewMoreRequestView) {
            // Only the View More path checks connectivity here; reload does its own check.
            if (CommonInternetChecker.isOnline(context))
                getMoreLibraryBookData();
            else
                CommonInternetChecker.showConnectionErrorDialog(context);
        } else if (view == ic_book_barcode) {
            // The result comes back in onActivityResult under the same request code.
            startActivityForResult(new Intent(context, LoginSignupBarcode.class), LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        }
    }


    public void getLibraryBookData() {
        // Resets the offset, so the request asks for the first 10 rows (limit "10", offset "0").
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getlibrarybookstbledata/";
        LibraryApiInterface apiService = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.LibraryBookList> call = apiService.libraryBookList(AppConfig.requestfrom, branch, academicyear, "10",
                "" + count, availableStr, unavailableStr, allStr, _search_book);
        call.enqueue(new Callback<LibraryJSONRes.LibraryBookList>() {
            @Override
            public void onResponse(@NonNull Call<LibraryJSONRes.LibraryBookList> call, @NonNull Response<LibraryJSONRes.LibraryBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Assumes there is data to show; the empty-result and exception branches below
                // switch the no-data view back on.
                noDataFound.setVisibility(View.GONE);
                rvLibraryBook.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    if (response.isSuccessful()) {
                        // Cleared only on a successful response, so an HTTP error keeps the
                        // previously shown rows.
                        libraryBookList.clear();
                        if (response.body().getResult() != null) {
                            if (response.body().getResult().size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                                rvLibraryBook.setVisibility(View.GONE);
                            }
                            libraryBookList.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                            // Fewer than 10 rows means the server has no further page, so View
                            // More is hidden. Exactly 10 keeps it visible.
                            if (libraryBookList.size() < 10) {
                                btnViewMoreRequestView.setVisibility(View.GONE);
                            } else {
                                btnViewMoreRequestView.setVisibility(View.VISIBLE);
                            }
                            // Only reached when a result list came back, so the next View More
                            // asks for offset 10.
                            count = count + 10;
                        } else {
                            adapter.notifyDataSetChanged();
                            CommonToast.showToast(context, "No Request Found.");
                        }

                    } else {
                        CommonToast.somethingWentWrong(context);
                    }

                } catch (Exception e) {
                    // Also covers a successful response with a null body, where getResult throws.
                    noDataFound.setVisibility(View.VISIBLE);
                    rvLibraryBook.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<LibraryJSONRes.LibraryBookList> call, @NonNull Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a network failure the list is hidden but not cleared.
                noDataFound.setVisibility(View.VISIBLE);
                rvLibraryBook.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                // A timeout gets an extra slow-connection notice on top of the generic error
                // toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    public void getMoreLibraryBookData() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getlibrarybookstbledata/";
        LibraryApiInterface apiService = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        // Sends the same filters and search term as the last full load, but with the current count
        // as the offset.
        Call<LibraryJSONRes.LibraryBookList> call = apiService.libraryBookList(AppConfig.requestfrom, branch, academicyear, "10",
                "" + count, availableStr, unavailableStr, allStr, _search_book);
        call.enqueue(new Callback<LibraryJSONRes.LibraryBookList>() {
            @Override
            public void onResponse(@NonNull Call<LibraryJSONRes.LibraryBookList> call, @NonNull Response<LibraryJSONRes.LibraryBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResult() != null) {
                            // Appends without clearing, so the rows from earlier pages stay in
                            // place.
                            libraryBookList.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                            if (libraryBookList.size() < 10) {
                                btnViewMoreRequestView.setVisibility(View.GONE);
                            } else {
                                btnViewMoreRequestView.setVisibility(View.VISIBLE);
                            }
                            // Moves the offset on by one page, for example from 10 to 20, for the
                            // next View More request.
                            count = count + 10;
                        } else {
                            CommonToast.showToast(context, "No Request Found.");
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    // Unlike the first-page load, a parse error here leaves the list and views
                    // unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<LibraryJSONRes.LibraryBookList> call, @NonNull Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the barcode scan request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
            if (data.hasExtra("barcoderesult")) {
                String barcodeBook = data.getExtras().getString("barcoderesult");
                if(barcodeBook!=null){
                    // Passing true submits the query, which runs onQueryTextSubmit and reloads
                    // with the scanned code as the search term.
                    searchViewBookSearch.setQuery(barcodeBook,true);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add its refresh item to the host activity's toolbar menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, menuItemRefresh, 0, "Filter");
        menu.findItem(2).setIcon(R.drawable.ic_refresh_white);
        // Always shown as an icon rather than placed in the overflow menu.
        menu.findItem(menuItemRefresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the whole host activity, not just this tab.
            getActivity().finish();
        }
        if (item.getItemId() == menuItemRefresh) {
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    public void reload() {
        // Every refresh path goes through here, so offline triggers show the retry dialog instead
        // of sending a request.
        if (CommonInternetChecker.isOnline(context)) {
            getLibraryBookData();
        } else
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT this fragment is resumed only when its tab
        // is current, so the first load waits until the tab is first shown.
        if (isResume) {
            // The first load requests all books, regardless of the radio group's state.
            allStr = "All";
            reload();
            isResume = false;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped in getLibraryBookData's callbacks. When reload finds no
        // connection, no request is made and nothing in this code stops it.
        reload();
    }
}
