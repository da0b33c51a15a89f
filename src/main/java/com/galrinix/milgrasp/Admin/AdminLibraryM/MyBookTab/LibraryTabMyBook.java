/*
 * Shows the signed-in user's library books as a row of count tiles and a filtered, searchable
 * list, each filled by its own network call. reload() sends both calls together. It runs on the
 * first resume, a filter change, a search submit or clear, swipe-to-refresh, the toolbar refresh
 * item and the no-data reload button. The user identity read from SQLite in onViewCreated, the
 * five filter strings and the search text are shared fields read when each request is built, so
 * they must be set before reload() runs. A barcode scan comes back through onActivityResult and is
 * submitted as a search query.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 */
public class LibraryTabMyBook extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view kept so later handlers, such as onCheckedChanged and setNoDataFound, can look up
     * child views after onViewCreated returns.
     */
    View fView;
    Context context;
    ProgressDialog progressDialog;

    RecyclerView rvMyBook;
    MyBookAdapter adapterMyBook;
    List<MyBookModel> myBookList = new ArrayList<>();
    LinearLayoutManager layoutManagerMyBook;

    /**
     * Identity of the signed-in user, loaded once per view creation and sent with both requests;
     * barcode here is the user's own code, not a scanned book code.
     */
    String branch = "", academicyear = "", username = "", usertype = "", barcode = "";
    /**
     * Count values start as "0" and are replaced by getMyBookCount before setCountData copies them
     * into the tiles.
     */
    String requestcount = "0", reqissuedcount = "0", issuebooks = "0", downloadbooks = "0", returnbooks = "0", overduebooks = "0",
            totalfine = "0", remainingtotal = "0";

    TextView tvRequestedBooksCount, tvIssueRequestedBooks, tvTotalIssuedBooks, tvTotalDownloadBook, tvTotalReturned, tvDueBook,
            tvTotalFine, tvFinePending;

    SearchView searchViewBookSearch;
    ImageView ic_book_barcode;
    LinearLayout noDataFound;

    RadioGroup radioGroup;
    RadioButton rbDueBook, rbReturned, rbDownloaded, rbIssue, rbAllBook;
    /**
     * Filter flags sent to the list API. After onCheckedChanged exactly one holds its keyword and
     * the other four are "no"; choosing Returned, for example, sends rbReturnStr =
     * "returnedmybooks" and "no" for the rest.
     */
    String rbAllStr = "no", rbIssueStr = "no", rbDownloadedStr = "no", rbReturnStr = "no", rbDueStr = "no";

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them when
     * state is restored.
     */
    public LibraryTabMyBook() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_library_tab_my_book, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fView = view;
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        // Identity is re-read each time the view is created, so a fresh view uses the current
        // session values.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        barcode = userDataSQLite.getBarcode();

        rvMyBook = fView.findViewById(R.id.rv_my_book);

        tvRequestedBooksCount = fView.findViewById(R.id.tvRequestedBooksCount);
        tvIssueRequestedBooks = fView.findViewById(R.id.tvIssueRequestedBooks);
        tvTotalIssuedBooks = fView.findViewById(R.id.tvTotalIssuedBooks);
        tvTotalDownloadBook = fView.findViewById(R.id.tvTotalDownloadBook);
        tvTotalReturned = fView.findViewById(R.id.tvTotalReturned);
        tvDueBook = fView.findViewById(R.id.tvDueBook);
        tvTotalFine = fView.findViewById(R.id.tvTotalFine);
        tvFinePending = fView.findViewById(R.id.tvFinePending);

        rbDueBook = fView.findViewById(R.id.rbDueBook);
        rbReturned = fView.findViewById(R.id.rbReturned);
        rbDownloaded = fView.findViewById(R.id.rbDownloaded);
        rbIssue = fView.findViewById(R.id.rbIssue);
        rbAllBook = fView.findViewById(R.id.rbAllBook);

        searchViewBookSearch = fView.findViewById(R.id.searchViewBookSearch);
        ic_book_barcode = fView.findViewById(R.id.ic_book_barcode);

        radioGroup = fView.findViewById(R.id.radioGroup);
        swipeRefreshLayout = fView.findViewById(R.id.swipeRefreshLayout);

        radioGroup.setOnCheckedChangeListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        ic_book_barcode.setOnClickListener(this);

        // Makes all-books the default filter; onResume reads this check to set rbAllStr on the
        // first load.
        rbAllBook.setChecked(true);

        layoutManagerMyBook = new LinearLayoutManager(context);
        rvMyBook.setLayoutManager(layoutManagerMyBook);
        rvMyBook.setHasFixedSize(false);
        rvMyBook.setItemAnimator(new DefaultItemAnimator());
        // getMyBooks refills myBookList in place and calls notifyDataSetChanged rather than
        // building a new adapter.
        adapterMyBook = new MyBookAdapter(context, myBookList);
        rvMyBook.setAdapter(adapterMyBook);

        searchViewBookSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored, and returning false lets the SearchView carry on
                // with its default submit handling.
                if (!query.isEmpty()) {
                    _search_book = query;
                    reload();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing sends no request; only clearing the box resets the search and reloads.
                // Typing "abc" therefore waits for submit, while deleting back to empty reloads
                // the unfiltered list.
                if (newText.isEmpty()) {
                    _search_book = "";
                    reload();
                }
                return false;
            }
        });
        // noDataFound must be bound here, because the list callbacks toggle its visibility.
        setNoDataFound();
    }

    /**
     * Binds the empty-state panel, hides its go-back button and wires its reload button to the
     * same reload() used elsewhere.
     */
    private void setNoDataFound() {
        noDataFound = fView.findViewById(R.id.nodatafoundview);

        Button btnGoBack = fView.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);

        Button btnReload = fView.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    /**
     * Filled lazily by getMyBookCount from the app-wide VolleySingleton.
     */
    private RequestQueue requestQueue;

    /*----------------------------------------
      Get My Book Count
    --------------------------------------------*/
    public void getMyBookCount() {
        // The same progressDialog is shown here and in getMyBooks, so whichever response arrives
        // first dismisses it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String APP_URL = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "getmybookscountapi/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, APP_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A true "error" flag shows a toast and leaves the previous counts on
                            // screen.
                            boolean error = jsonObject.getBoolean("error");

                            if (!error) {
                                JSONObject mainOption = jsonObject.getJSONObject("result");

                                // Each getString throws JSONException if its key is missing. If
                                // "overduebooks" were absent, the first five fields would already
                                // be updated, but setCountData would never run and the tiles would
                                // keep their old text.
                                requestcount = mainOption.getString("requestcount");
                                reqissuedcount = mainOption.getString("reqissuedcount");
                                issuebooks = mainOption.getString("issuebooks");
                                downloadbooks = mainOption.getString("downloadbooks");
                                returnbooks = mainOption.getString("returnbooks");
                                overduebooks = mainOption.getString("overduebooks");
                                totalfine = mainOption.getString("totalfine");
                                remainingtotal = mainOption.getString("remainingtotal");

                                setCountData();
                            } else {
                                CommonToast.somethingWentWrong(context);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Sent as POST form fields; username and usertype are not part of this request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("barcode", barcode);
                Log.e("getmybookscountapi", params.toString());
                return params;
            }
        };
        // The app's one request queue is kept on the first call and reused by later ones.
        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // The request runs asynchronously, and the listeners above are called back on the main
        // thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Each tile shows its field passed through CommonValidation.getNonNullStringCustom with "0" as
     * the fallback argument.
     */
    private void setCountData() {
        tvRequestedBooksCount.setText(CommonValidation.getNonNullStringCustom(requestcount, "0"));
        tvIssueRequestedBooks.setText(CommonValidation.getNonNullStringCustom(reqissuedcount, "0"));
        tvTotalIssuedBooks.setText(CommonValidation.getNonNullStringCustom(issuebooks, "0"));
        tvTotalDownloadBook.setText(CommonValidation.getNonNullStringCustom(downloadbooks, "0"));
        tvTotalReturned.setText(CommonValidation.getNonNullStringCustom(returnbooks, "0"));
        tvDueBook.setText(CommonValidation.getNonNullStringCustom(overduebooks, "0"));
        tvTotalFine.setText(CommonValidation.getNonNullStringCustom(totalfine, "0"));
        tvFinePending.setText(CommonValidation.getNonNullStringCustom(remainingtotal, "0"));
    }

    /*----------------------------------------
      Get My Books
    --------------------------------------------*/
    public void getMyBooks() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Only the path is given here; CommonNetworking builds the Retrofit client around it.
        String url = AppConfig.library_api + "getmybookstbledata/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false);
        LibraryApiInterface apiService = retrofit.create(LibraryApiInterface.class);

        // Arguments are positional, so this order must match the parameter order of
        // LibraryApiInterface.getMyBooks.
        Call<LibraryJSONRes.MyBookList> call = apiService.getMyBooks(AppConfig.requestfrom, branch, academicyear, barcode,
                rbAllStr, rbIssueStr, rbDownloadedStr, rbReturnStr, rbDueStr, _search_book);

        call.enqueue(new Callback<LibraryJSONRes.MyBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.MyBookList> call, retrofit2.Response<LibraryJSONRes.MyBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Visibility is reset to show the list on every response, then hidden again below
                // for the empty and error cases.
                noDataFound.setVisibility(View.GONE);
                rvMyBook.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                try {

                    if (response.isSuccessful()) {
                        // The list is cleared only on a successful HTTP status; an error status
                        // keeps the old items but hides the list.
                        myBookList.clear();

                        if (response.body().getOption() != null) {

                            // A zero-size option list still goes through addAll and
                            // notifyDataSetChanged, so the adapter drops the rows it showed
                            // before.
                            if (response.body().getOption().size() == 0) {
                                noDataFound.setVisibility(View.VISIBLE);
                                rvMyBook.setVisibility(View.GONE);
                            }

                            myBookList.addAll(response.body().getOption());
                            adapterMyBook.notifyDataSetChanged();
                        } else {
                            rvMyBook.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);
                            CommonToast.showToast(context, "No Request Found.");
                        }
                    } else {
                        rvMyBook.setVisibility(View.GONE);
                        noDataFound.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.MyBookList> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", "" + t.getMessage());
                noDataFound.setVisibility(View.VISIBLE);
                rvMyBook.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);

                // A timeout adds a "Slow Internet Connection" flash on top of the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // If the group has been cleared, the id is View.NO_ID and no button is found, so every
        // flag stays "no" while reload() still runs.
        RadioButton radioButton = fView.findViewById(group.getCheckedRadioButtonId());

        // All five flags are reset first, so only the selected one carries a keyword.
        rbAllStr = "no";
        rbIssueStr = "no";
        rbDownloadedStr = "no";
        rbReturnStr = "no";
        rbDueStr = "no";

        if (radioButton == rbAllBook) {
            rbAllStr = "allmybooks";
        } else if (radioButton == rbIssue) {
            rbIssueStr = "issuedmybooks";
        } else if (radioButton == rbDownloaded) {
            rbDownloadedStr = "downloadedmybooks";
        } else if (radioButton == rbReturned) {
            rbReturnStr = "returnedmybooks";
        } else if (radioButton == rbDueBook) {
            rbDueStr = "duebookmybooks";
        }
        // Reloads both calls, so the counts and the list are fetched again for the new filter.
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful return from the scanner started in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
            if (data.hasExtra("barcoderesult")) {
                // This local barcode is the scanned book code and shadows the user's barcode
                // field, which stays unchanged.
                String barcode = data.getExtras().getString("barcoderesult");
                if (barcode != null) {
                    // Passing submit = true fires onQueryTextSubmit, which stores the code in
                    // _search_book and reloads.
                    searchViewBookSearch.setQuery(barcode, true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ic_book_barcode) {
            Intent m = new Intent(context, LoginSignupBarcode.class);
            // Started from the fragment so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(m, LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Item id for the toolbar action, matched in onOptionsItemSelected.
     */
    final private int menuItemRefresh = 2;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is titled "Filter" but shows the refresh icon and triggers reload().
        menu.add(0, menuItemRefresh, 0, "Filter");
        menu.findItem(menuItemRefresh).setIcon(R.drawable.ic_refresh_white);
        menu.findItem(menuItemRefresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up/Home closes the whole host activity.
            getActivity().finish();
        } else if (item.getItemId() == menuItemRefresh) {
            reload();
        }
        // The result of super is returned even when the item was handled here.
        return super.onOptionsItemSelected(item);
    }

    public void reload() {
        // Offline, no request is sent and a connection dialog is shown instead.
        if (CommonInternetChecker.isOnline(context)) {
            getMyBookCount();
            getMyBooks();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * True until the first onResume loads data.
     */
    private boolean isResume = true;

    /**
     * Only the first resume loads data, with the "all books" filter if that one is checked. Later
     * resumes, such as returning from the barcode scanner, keep the list and filters as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isResume) {
            if (rbAllBook.isChecked()) rbAllStr = "allmybooks";
            isResume = false;
            reload();
        }
    }

    /**
     * Search text sent as the last list parameter; it is set by a search submit and reset to the
     * empty string when the box is cleared.
     */
    private String _search_book = "";

    @Override
    public void onRefresh() {
        // Swipe gesture; both list callbacks turn the spinner off when the list call finishes.
        reload();
    }
}
