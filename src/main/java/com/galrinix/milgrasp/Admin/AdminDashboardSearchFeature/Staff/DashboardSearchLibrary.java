/*
 * Shows one borrower's library books in a list, with summary counts of requests, issues,
 * downloads, returns, overdue books and fines above it. The filter radios, search submit or clear,
 * barcode scan, swipe, empty-state button, toolbar icon and first resume all end in reload().
 * reload() checks connectivity and then starts two separate requests: a Volley POST for the counts
 * and a Retrofit call for the list. The filter flags and search text are fields that the listeners
 * set before reload() and that getMyBooks() reads when it builds its call. Both requests share one
 * progress dialog, and each callback dismisses it.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab.MyBookModel;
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

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class DashboardSearchLibrary extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The list shown in the RecyclerView. getMyBooks clears it and refills it in place, so the
     * adapter built in onCreate keeps the same reference.
     */
    RecyclerView rvMyBook;
    List<MyBookModel> myBookList = new ArrayList<>();
    DashboardSearchLibraryAdapter adapterMyBook;
    ProgressDialog progressDialog;

    TextView tvRequestedBooksCount,tvIssueRequestedBooks,tvTotalIssuedBooks,tvTotalDownloadBook,tvTotalReturned,tvDueBook,tvTotalFine,tvFinePending;
    RadioButton rbDueBook,rbReturned,rbDownloaded,rbIssue,rbAllBook;

    ImageView ic_book_barcode;
    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayoutManager layoutManagerMyBook;
    Context context;
    View fView;
    LinearLayout noDataFound;
    RadioGroup radioGroup;
    SearchView searchViewBookSearch;


    /**
     * Borrower and session identity sent with both requests. They are first read from
     * UserDataSQLite, then replaced by the intent extras in onCreate.
     */
    String branch = "";
    String academicyear = "";
    String username = "";
    String usertype = "";
    String barcode = "";

    /**
     * Counts as returned by the server. They are kept as strings and shown as they are, so no
     * numeric parsing happens here.
     */
    String requestcount = "0";
    String reqissuedcount = "0";
    String issuebooks = "0";
    String downloadbooks = "0";
    String returnbooks = "0";
    String overduebooks = "0";
    String totalfine = "0";
    String remainingtotal = "0";

    /**
     * One flag per filter radio. onCheckedChanged sets at most one of them to its keyword and the
     * rest to "no", and all five are sent as separate request parameters.
     */
    String rbAllStr = "no";
    String rbIssueStr = "no";
    String rbDownloadedStr = "no";
    String rbReturnStr = "no";
    String rbDueStr = "no";

    /**
     * Item id for the toolbar icon. onOptionsItemSelected matches on it to trigger reload().
     */
    final private int menuItemRefresh = 2;
    /**
     * Search term sent with the list request. An empty string means no search term is applied.
     */
    private String _search_book = "";
    /**
     * Makes onResume load data only the first time. Without it, returning from the barcode scanner
     * would start a second reload on top of the one the scan result already starts.
     */
    private boolean isResume = true;
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_library);
        // Sizes the window to full width and content height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.fView = getWindow().getDecorView();
        this.context = DashboardSearchLibrary.this;

        this.progressDialog = new ProgressDialog(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        this.branch = userDataSQLite.getBranch();
        this.academicyear = userDataSQLite.getAcademicyear();
        this.username = userDataSQLite.getUsername();
        this.usertype = userDataSQLite.getUsertype();
        this.barcode = userDataSQLite.getBarcode();

        // When an intent is present, each extra is assigned without a condition, so it replaces
        // the SQLite value even if the extra was not supplied.
        Intent callingActivity = getIntent();
        if (callingActivity != null) {
            this.barcode = CommonValidation.getNonNullStringCustom(callingActivity.getStringExtra("barcode"),"");
            this.username = CommonValidation.getNonNullStringCustom(callingActivity.getStringExtra("username"),"");
            this.usertype = CommonValidation.getNonNullStringCustom(callingActivity.getStringExtra("usertype"),"");
            this.academicyear = CommonValidation.getNonNullStringCustom(callingActivity.getStringExtra("academicyear"),"");
            this.branch = CommonValidation.getNonNullStringCustom(callingActivity.getStringExtra("branch"),"");
        }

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

        // Starts with the all-books radio selected. onResume also sets the all-books flag, so the
        // first load uses it either way.
        rbAllBook.setChecked(true);


        layoutManagerMyBook = new LinearLayoutManager(context);
        rvMyBook.setLayoutManager(layoutManagerMyBook);
        rvMyBook.setHasFixedSize(false);
        rvMyBook.setItemAnimator(new DefaultItemAnimator());
        adapterMyBook = new DashboardSearchLibraryAdapter(context, myBookList);
        rvMyBook.setAdapter(adapterMyBook);

        // A non-empty submitted query is stored and reloaded. While the user types, text changes
        // do nothing; only clearing the box to empty resets the term and reloads, so there is no
        // request per keystroke.
        searchViewBookSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    _search_book = query;
                    reload();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    _search_book = "";
                    reload();
                }
                return false;
            }
        });

        setNoDataFound();
    }

    /**
     * Binds the empty-state view that getMyBooks' callbacks show and hide, hides its back button,
     * and makes its reload button rerun both requests.
     */
    private void setNoDataFound() {
        noDataFound = fView.findViewById(R.id.nodatafoundview);
        Button btnGoBack = fView.findViewById(R.id.btnGoBack);
        Button btnReload = fView.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    /**
     * Posts the borrower's branch, year and barcode and fills the eight count fields from the
     * "result" object. A true "error" flag or unparsable JSON shows a generic toast and leaves the
     * previous counts on screen.
     */
    public void getMyBookCount() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "getmybookscountapi/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed before parsing, so the dialog closes even when parsing fails.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject object = new JSONObject(response);
                    // A false "error" flag marks success; only then is "result" read.
                    if (!object.getBoolean("error")) {
                        JSONObject jsonObject = object.getJSONObject("result");
                        requestcount = jsonObject.getString("requestcount");
                        reqissuedcount = jsonObject.getString("reqissuedcount");
                        issuebooks = jsonObject.getString("issuebooks");
                        downloadbooks = jsonObject.getString("downloadbooks");
                        returnbooks = jsonObject.getString("returnbooks");
                        overduebooks = jsonObject.getString("overduebooks");
                        totalfine = jsonObject.getString("totalfine");
                        remainingtotal = jsonObject.getString("remainingtotal");
                        // Runs only after all eight fields parse. If any key is missing, getString
                        // throws and the catch shows the toast, so some fields may already be
                        // updated while the labels still show the old values.
                        setCountData();
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("barcode", barcode);
                Log.e("getmybookscountapi", params.toString());

                return params;
            }
        };
        // One Volley queue is created on first use and reused for later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Pushes the stored count strings into their labels, using "0" for any that is null.
     */
    private void setCountData() {
        tvRequestedBooksCount.setText(CommonValidation.getNonNullStringCustom(requestcount,"0"));
        tvIssueRequestedBooks.setText(CommonValidation.getNonNullStringCustom(reqissuedcount,"0"));
        tvTotalIssuedBooks.setText(CommonValidation.getNonNullStringCustom(issuebooks,"0"));
        tvTotalDownloadBook.setText(CommonValidation.getNonNullStringCustom(downloadbooks,"0"));
        tvTotalReturned.setText(CommonValidation.getNonNullStringCustom(returnbooks,"0"));
        tvDueBook.setText(CommonValidation.getNonNullStringCustom(overduebooks,"0"));
        tvTotalFine.setText(CommonValidation.getNonNullStringCustom(totalfine,"0"));
        tvFinePending.setText(CommonValidation.getNonNullStringCustom(remainingtotal,"0"));
    }

    /**
     * Requests the book list with the current filter flags and search term. On success it replaces
     * the list contents and notifies the adapter.
     */
    public void getMyBooks() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.library_api + "getmybookstbledata/";
        LibraryApiInterface mBookApi = CommonNetworking.getRetroClientCustomTimeout(context, url, false).create(LibraryApiInterface.class);
        Call<LibraryJSONRes.MyBookList> call = mBookApi.getMyBooks(AppConfig.requestfrom, branch, academicyear, barcode,
                rbAllStr,rbIssueStr,rbDownloadedStr,rbReturnStr,rbDueStr, _search_book);
        call.enqueue(new Callback<LibraryJSONRes.MyBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.MyBookList> call, retrofit2.Response<LibraryJSONRes.MyBookList> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The list is made visible first, and the branches below switch to the empty state
                // when needed. The swipe spinner is stopped here because a swipe also ends in this
                // call.
                noDataFound.setVisibility(View.GONE);
                rvMyBook.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    if (response.isSuccessful()) {
                        myBookList.clear();

                        // Three outcomes: an empty list shows the empty state but still clears the
                        // list and notifies the adapter; a null list shows the empty state and a
                        // "No Request Found." toast; a non-2xx response shows the empty state and
                        // a generic toast.
                        if (response.body().getOption() != null) {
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
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = fView.findViewById(group.getCheckedRadioButtonId());
        rbAllStr = "no";
        rbIssueStr = "no";
        rbDownloadedStr = "no";
        rbReturnStr = "no";
        rbDueStr = "no";

        if(radioButton == rbAllBook){
            rbAllStr = "allmybooks";
        }else if(radioButton == rbIssue){
            rbIssueStr = "issuedmybooks";
        }else if(radioButton == rbDownloaded){
            rbDownloadedStr = "downloadedmybooks";
        }else if(radioButton == rbReturned){
            rbReturnStr = "returnedmybooks";
        }else if(radioButton == rbDueBook){
            rbDueStr = "duebookmybooks";
        }
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE) {
            if (data.hasExtra("barcoderesult")) {
                String result = data.getExtras().getString("barcoderesult");
                if (result != null) {
                    searchViewBookSearch.setQuery(result, true);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Opens the scanner and expects its text back under the "barcoderesult" extra, which
        // onActivityResult reads.
        if (v == ic_book_barcode) {
            Intent intent = new Intent(context, LoginSignupBarcode.class);
            startActivityForResult(intent, LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // add manually
        menu.add(Menu.NONE, menuItemRefresh, 0, "Filter");
        // The item is titled "Filter" but shows a refresh icon, and selecting it only reloads.
        menu.findItem(menuItemRefresh).setIcon(R.drawable.ic_refresh_white);
        menu.findItem(menuItemRefresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow closes the activity. super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == menuItemRefresh) {
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both requests start together and finish in any order, each updating its own views. When
     * offline, neither starts and a connection dialog is shown instead.
     */
    public void reload() {
        if (CommonInternetChecker.isOnline(context)) {
            getMyBookCount();
            getMyBooks();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the all-books flag directly so the first load is filtered even if onCheckedChanged
        // has not run yet.
        if (isResume) {
            rbAllStr = "allmybooks";
            isResume = false;
            reload();
        }

    }
    @Override
    public void onRefresh() {
        reload();
    }

    /**
     * Stops the Volley queue so pending count requests are not dispatched after the activity is
     * gone, and clears it so a later call would build a new queue. The Retrofit list call is not
     * tied to this queue.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
