/*
 * Shows a paged, filterable list of library books fetched from a web service into a RecyclerView.
 * Radio-button filters, search text (typed or filled in from a scanned barcode), swipe-to-refresh,
 * the menu refresh item and the empty-state reload button all go through reload(), which checks
 * connectivity and then fetches the first page of 10, replacing the list. The view-more button
 * instead appends the next page, using count as the offset. The filter strings, the search text,
 * count and the list shared with the adapter are fields that both fetch methods read and update.
 * On the first resume the Available filter is applied and the first page is loaded.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryTabLibraryBook extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {


    View fView;
    Context context;
    ProgressDialog progressDialog;
    RecyclerView rvLibraryBook;
    /**
     * Handed to the adapter once; the fetch callbacks clear or append this list and then call
     * notifyDataSetChanged, so the list should be mutated in place rather than reassigned.
     */
    List<LibraryBookModel> libraryBookList = new ArrayList<LibraryBookModel>();
    LibraryBookAdapter adapter;
    LinearLayoutManager layoutManager;
    RadioGroup radioGroup;
    RadioButton rbAvailable, rbUnavailable, rbAll;
    /**
     * Filled from the local SQLite session in onViewCreated; branch and academic year are sent
     * with every book request.
     */
    String academicyear = "", branch = "", username = "", usertype = "";
    SearchView searchViewBookSearch;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Offset of the next page to request. getLibraryBookData resets it to 0, and each successful
     * page adds 10, so a first load sends "0" and the next two view-more taps send "10" and "20".
     */
    int count = 0;
    Button btnViewMoreRequestView;
    /**
     * Each filter flag is "no" unless its radio button is checked, in which case it holds that
     * button's label; all three are sent as separate parameters. _search_book is empty when no
     * search is active.
     */
    String allStr = "no", availableStr = "no", unavailableStr = "no", _search_book = "";
    LinearLayout noDataFound;
    ImageView ic_book_barcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_tab_library_book, container,
                false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity serves as the context for the dialog, the database helper, toasts and
        // network clients.
        context = getActivity();
        fView = view;

        progressDialog = new ProgressDialog(context);
        // Session values are loaded before any request can be made, because onResume triggers the
        // first fetch after this method.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();

        rvLibraryBook = fView.findViewById(R.id.rv_book_list);
        searchViewBookSearch = fView.findViewById(R.id.searchViewBookSearch);
        ic_book_barcode = fView.findViewById(R.id.ic_book_barcode);
        rbAvailable = fView.findViewById(R.id.rbAvailable);
        rbUnavailable = fView.findViewById(R.id.rbUnavailable);
        rbAll = fView.findViewById(R.id.rbAll);
        btnViewMoreRequestView = fView.findViewById(R.id.btnViewMoreRequestView);

        radioGroup = fView.findViewById(R.id.radioGroup);
        swipeRefreshLayout = fView.findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(this);
        btnViewMoreRequestView.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        ic_book_barcode.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(context);
        rvLibraryBook.setLayoutManager(layoutManager);
        rvLibraryBook.setHasFixedSize(false);
        rvLibraryBook.setItemAnimator(new DefaultItemAnimator());
        adapter = new LibraryBookAdapter(context, libraryBookList);
        rvLibraryBook.setAdapter(adapter);

        // Typing alone does not search. A non-empty submit stores the text and reloads, while
        // clearing the box resets the search to empty and reloads the unfiltered list. Both return
        // false, so SearchView keeps its default handling.
        searchViewBookSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                if (!newText.isEmpty()) {
                    _search_book = newText;
                    reload();
                    searchViewBookSearch.clearFocus();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (newText.isEmpty()) {
                    _search_book = "";
                    reload();
                    searchViewBookSearch.clearFocus();
                }
                return false;
            }
        });

        // Binds the empty-state view, which the fetch callbacks show and hide, so this must run
        // before the first request.
        setNoDataFound();
    }

    private void setNoDataFound() {
        noDataFound = fView.findViewById(R.id.nodatafoundview);
        // The empty-state layout's go-back button is hidden here, and its reload button retries
        // the first-page fetch.
        fView.findViewById(R.id.btnGoBack).setVisibility(View.GONE);
        fView.findViewById(R.id.btnreload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three flags are reset first, so only the newly checked filter is sent. For example,
        // switching from Available to All leaves availableStr at "no" and allStr at "All".
        allStr = "no";
        availableStr = "no";
        unavailableStr = "no";

        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbAll) {
            allStr = "All";
        } else if (checkedRadioButtonId == R.id.rbAvailable) {
            availableStr = "Available";
        } else if (checkedRadioButtonId == R.id.rbUnavailable) {
            unavailableStr = "Unavailable";
        }

        // Any filter change refetches from the first page rather than appending.
        reload();
    }

    @Override
    public void onClick(View v) {
        // View more needs a connection and appends using the current offset. The barcode icon
        // opens the scanner, whose result arrives in onActivityResult.
        if (v == btnViewMoreRequestView) {
            if (CommonInternetChecker.isOnline(context)) {
                getMoreLibraryBookData();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        } else if (v == ic_book_barcode) {
            startActivityForResult(new Intent(context, LoginSignupBarcode.class), LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        }
    }

    public void getLibraryBookData() {
        // Resetting the offset here makes every reload start from the first page.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String WS_URL = AppConfig.library_api + "getlibrarybookstbledata/";
        LibraryApiInterface libraryApiInterface = CommonNetworking.getRetroClientCustomTimeout(context, WS_URL, false).create(LibraryApiInterface.class);
        // Page size "10" and the offset are passed as strings, together with the three filter
        // flags and the search text.
        Call<LibraryJSONRes.LibraryBookList> bookListRes = libraryApiInterface.libraryBookList(AppConfig.requestfrom, branch, academicyear, "10", "" + count, availableStr, unavailableStr, allStr, _search_book);
        bookListRes.enqueue(new Callback<LibraryJSONRes.LibraryBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.LibraryBookList> call, Response<LibraryJSONRes.LibraryBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The empty state is hidden first and then shown again below only if the server
                // returns no rows or an error.
                noDataFound.setVisibility(View.GONE);
                rvLibraryBook.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    if (response.isSuccessful()) {
                        // The old rows are cleared only on a successful response; on failure the
                        // previous rows stay in the list while the RecyclerView is hidden.
                        libraryBookList.clear();
                        if (response.body().getResult() != null) {

                            if (response.body().getResult().size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                                rvLibraryBook.setVisibility(View.GONE);
                            }

                            libraryBookList.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                            // Fewer than 10 rows means there is no further page. For example, 7
                            // results hide the view-more button, and exactly 10 show it.
                            if (libraryBookList.size() < 10) {
                                btnViewMoreRequestView.setVisibility(View.GONE);
                            } else {
                                btnViewMoreRequestView.setVisibility(View.VISIBLE);
                            }
                            // After the first page the offset becomes 10, ready for
                            // getMoreLibraryBookData.
                            count = count + 10;
                        } else {
                            rvLibraryBook.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);
                            CommonToast.showToast(context, "No Request Found.");
                        }
                    } else {
                        rvLibraryBook.setVisibility(View.GONE);
                        noDataFound.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.LibraryBookList> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", "" + t.getMessage());
                noDataFound.setVisibility(View.VISIBLE);
                rvLibraryBook.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                // A timeout adds a slow-connection flash on top of the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getMoreLibraryBookData() {
        // Unlike the first-page load, this keeps the current offset and appends to the list, and
        // it leaves the empty-state view and the swipe spinner untouched.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String WS_URL = AppConfig.library_api + "getlibrarybookstbledata/";
        LibraryApiInterface libraryApiInterface = CommonNetworking.getRetroClientCustomTimeout(context, WS_URL, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.LibraryBookList> bookListRes = libraryApiInterface.libraryBookList(AppConfig.requestfrom, branch, academicyear, "10", "" + count, availableStr, unavailableStr, allStr, _search_book);
        bookListRes.enqueue(new Callback<LibraryJSONRes.LibraryBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.LibraryBookList> call, Response<LibraryJSONRes.LibraryBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResult() != null) {
                            libraryBookList.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                            // a page shorter than the page size means there is nothing more to load
                            if (response.body().getResult().size() < 10) {
                                btnViewMoreRequestView.setVisibility(View.GONE);
                            } else {
                                btnViewMoreRequestView.setVisibility(View.VISIBLE);
                            }
                            // The offset moves forward by the full page size after each appended
                            // page.
                            count = count + 10;
                        } else {
                            CommonToast.showToast(context, "No Request Found.");
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.LibraryBookList> call, Throwable t) {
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
        // Only successful results from the barcode scanner request are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
            if (data.hasExtra("barcoderesult")) {
                String barcodeResult = data.getExtras().getString("barcoderesult");
                if (barcodeResult != null) {
                    // Passing true submits the query, so onQueryTextSubmit stores the scanned code
                    // as the search text and reloads.
                    searchViewBookSearch.setQuery(barcodeResult, true);
                }
            }
        }
    }

    /**
     * Id of the options menu item that is titled "Filter", shows the refresh icon and triggers
     * reload().
     */
    private final int menuItemRefresh = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is always shown in the action bar, not in the overflow menu.
        menu.add(0, menuItemRefresh, 0, "Filter");
        menu.findItem(menuItemRefresh).setIcon(R.drawable.ic_refresh_white);
        menu.findItem(menuItemRefresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the whole host activity.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        } else if (item.getItemId() == menuItemRefresh) {
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Common entry point for every refresh trigger; when offline it only shows the connection
     * dialog and leaves the current list as it is.
     */
    public void reload() {
        if (CommonInternetChecker.isOnline(context)) {
            getLibraryBookData();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * True until the first onResume, so returning to this fragment later keeps the loaded list and
     * the chosen filters instead of refetching.
     */
    private boolean isResume = true;

    @Override
    public void onResume() {
        super.onResume();

        if(isResume) {
            // Only the Available flag is set for the first load; the radio group's checked state
            // is not changed here.
            availableStr = "Available";
            reload();
            isResume = false;
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }
}
