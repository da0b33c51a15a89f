/*
 * Shows the library books of the signed-in student, or of a parent's selected child: a header of
 * eight counters above a filterable, searchable book list. Counters come from a Volley form POST
 * and the list from a Retrofit call; reload fires both together on the first resume, a radio
 * filter change, a swipe or the action bar item. Filter state lives in five string flags plus a
 * search term, which getMyBooks sends; search submits and barcode scan results refetch only the
 * list. onViewCreated must finish first, since both callbacks write into the views and the session
 * values it sets.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab.MyBookAdapter;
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
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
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

public class StudentLibraryTabMyBook extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View fView;
    private Context context;
    private ProgressDialog progressDialog;

    private RecyclerView rvMyBook;
    private LinearLayoutManager layoutManagerMyBook;
    private MyBookAdapter adapterMyBook;
    private List<MyBookModel> myBookList = new ArrayList<>();

    /**
     * Session values read in onViewCreated; barcode identifies whose books are counted and listed.
     */
    private String branch = "",academicyear = "",username = "",usertype = "",barcode = "",classvalue = "";
    /**
     * Counter texts as returned by the server; each shows "0" until a counts response arrives.
     */
    private String requestcount = "0",reqissuedcount = "0",issuebooks = "0",downloadbooks = "0",returnbooks = "0",overduebooks = "0",totalfine = "0",remainingtotal = "0";

    private TextView tvRequestedBooksCount,tvIssueRequestedBooks,tvTotalIssuedBooks,tvTotalDownloadBook,tvTotalReturned,tvDueBook,tvTotalFine,tvFinePending;
    private ImageView ic_book_barcode;
    private RadioGroup radioGroup;
    private RadioButton rbDueBook,rbReturned,rbDownloaded,rbIssue,rbAllBook;
    private SearchView searchViewBookSearch;

    /**
     * Filter flags sent with every list request: each is "no" or its own keyword, and
     * onCheckedChanged leaves at most one of them not "no".
     */
    private String rbAllStr = "no",rbIssueStr = "no",rbDownloadedStr = "no",rbReturnStr = "no",rbDueStr = "no";
    /**
     * Search term for the list request; empty when the search box has been cleared.
     */
    private String _search_book = "";

    SwipeRefreshLayout swipeRefreshLayout;
    View noDataFound;

    /**
     * Id of the action bar item, used both when adding it and when matching a tap on it.
     */
    private final int menuItemRefresh = 2;

    public StudentLibraryTabMyBook() {
        //required constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_library_tab_my_book, container, false);
    }

    /**
     * Parents get the selected child's class and barcode, students their own; any other user type
     * keeps the session barcode and an empty class.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fView = view;
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        ////get data//////////////
        UserDataSQLite userData = new UserDataSQLite(context);
        branch = userData.getBranch();
        academicyear = userData.getAcademicyear();
        username = userData.getUsername();
        usertype = userData.getUsertype();
        barcode = userData.getBarcode();
        if(usertype.equals("Parent")){
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);
            classvalue = selectedChild.getSelectedChildClass();
            barcode = selectedChild.getSelectedChildBarcode();
        }else if(usertype.equals("Student")){
            classvalue = userData.getClassdiv();
            barcode = userData.getBarcode();
        }

        /////////// find ids///////////////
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

        //////////setting data/////////////////
        radioGroup.setOnCheckedChangeListener(this);
        ic_book_barcode.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        layoutManagerMyBook = new LinearLayoutManager(context);
        rvMyBook.setLayoutManager(layoutManagerMyBook);
        // Row heights and count change with every response, so the RecyclerView is not told its
        // size is fixed.
        rvMyBook.setHasFixedSize(false);
        rvMyBook.setItemAnimator(new DefaultItemAnimator());
        // The adapter is handed this same list instance, which getMyBooks clears and refills in
        // place before notifying; reassigning myBookList would leave the adapter showing a stale
        // list.
        adapterMyBook = new MyBookAdapter(context,myBookList);
        rvMyBook.setAdapter(adapterMyBook);

        // Only the list is refetched here, not the counters. A non-empty submit stores the term;
        // emptying the box resets the term and reloads the unsearched list. Returning false leaves
        // the default handling to the SearchView.
        searchViewBookSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    _search_book = query;
                    getMyBooks();
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    _search_book = "";
                    getMyBooks();
                }
                return false;
            }
        });

        // Created inside the list's container; getMyBooks callbacks toggle it against rvMyBook, so
        // it must exist before the first request, which onResume makes after this method.
        noDataFound = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) view.findViewById(R.id.rvLinearLayout));

    }

    /**
     * Set on the first getMyBookCount call.
     */
    private RequestQueue requestQueue;

    /**
     * Posts branch, year, request source and barcode to the counts endpoint. When "error" is
     * false, the eight fields are read from "result" as strings and shown. A true flag, malformed
     * JSON or a network error each end in the generic toast. If a key is missing, fields read
     * before it keep their new values but setCountData is not reached, so the screen keeps the old
     * numbers.
     */
    public void getMyBookCount() {
        String server_url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "getmybookscountapi/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, server_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean errorState = jsonObject.getBoolean("error");
                    // getBoolean throws if "error" is absent, which lands in the catch below.
                    if (errorState==false){
                        JSONObject result = jsonObject.getJSONObject("result");
                        requestcount = result.getString("requestcount");
                        reqissuedcount = result.getString("reqissuedcount");
                        issuebooks = result.getString("issuebooks");
                        downloadbooks = result.getString("downloadbooks");
                        returnbooks = result.getString("returnbooks");
                        overduebooks = result.getString("overduebooks");
                        totalfine = result.getString("totalfine");
                        remainingtotal = result.getString("remainingtotal");
                        setCountData();
                    }else{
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
                // The error is only logged and toasted; the counters keep their previous text.
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("barcode",barcode);
                Log.e("getmybookscountapi", params.toString());
                return params;
            }
        };
        // The app's one request queue is kept on the first call and reused by later ones.
        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Copies the eight count fields into their text views, passing "0" as the fallback value.
     */
    private void setCountData(){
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
     * Shows the progress dialog, then asks for the book rows matching the current filter flags and
     * search term. Both callbacks dismiss the dialog and stop the swipe spinner. Success replaces
     * the list contents; an empty list shows the no-data view. A null option list leaves the
     * adapter empty and toasts. A non-success code shows the no-data view without clearing rows. A
     * null body throws inside the try and is handled like a failure.
     */
    public void getMyBooks() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String server_url = AppConfig.library_api + "getmybookstbledata/";

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, server_url,false);
        LibraryApiInterface service = retrofit.create(LibraryApiInterface.class);
        // Arguments are positional, so their order must match the interface method's parameters.
        Call<LibraryJSONRes.MyBookList> call = service.getMyBooks(AppConfig.requestfrom,branch,academicyear,barcode,rbAllStr,rbIssueStr,rbDownloadedStr,rbReturnStr,rbDueStr,_search_book);

        call.enqueue(new Callback<LibraryJSONRes.MyBookList>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.MyBookList> call, retrofit2.Response<LibraryJSONRes.MyBookList> response) {
                // Visibility is reset to "list shown" first, so each branch below only has to
                // switch to the no-data view.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                noDataFound.setVisibility(View.GONE);
                rvMyBook.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    if(response.isSuccessful()){
                        // Cleared before the null check so that a null option list still leaves
                        // the adapter empty after notify.
                        myBookList.clear();
                        if(response.body().getOption()!=null){
                            // The empty list is still added and notified, which removes the
                            // previous rows from the adapter.
                            if(response.body().getOption().size()==0){
                                noDataFound.setVisibility(View.VISIBLE);
                                rvMyBook.setVisibility(View.GONE);
                            }
                            myBookList.addAll(response.body().getOption());
                            adapterMyBook.notifyDataSetChanged();

                        }else {
                            CommonToast.showToast(context, "No Data Found.");
                            adapterMyBook.notifyDataSetChanged();
                            noDataFound.setVisibility(View.VISIBLE);
                            rvMyBook.setVisibility(View.GONE);
                        }
                    }else{
                        noDataFound.setVisibility(View.VISIBLE);
                        rvMyBook.setVisibility(View.GONE);
                        CommonToast.somethingWentWrong(context);
                    }

                }catch (Exception e){
                    noDataFound.setVisibility(View.VISIBLE);
                    rvMyBook.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LibraryJSONRes.MyBookList> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                noDataFound.setVisibility(View.VISIBLE);
                rvMyBook.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", t.getMessage() + "");
                CommonToast.somethingWentWrong(context);
                // A timeout gets an extra slow-connection flash on top of the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Looks up the checked button inside this fragment's view and compares references. All five
     * flags are reset to "no", and only the one matching that button gets its keyword. For
     * example, checking rbIssue sends rbIssueStr "issuedmybooks" with the other four "no". With no
     * match, all five stay "no". Both counters and list are then reloaded.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View rbtn = fView.findViewById(group.getCheckedRadioButtonId());
        rbAllStr = "no";
        rbIssueStr = "no";
        rbDownloadedStr = "no";
        rbReturnStr = "no";
        rbDueStr = "no";
        if (rbtn == rbAllBook){
            rbAllStr = "allmybooks";//All My Books
        } else if (rbtn == rbIssue){
            rbIssueStr = "issuedmybooks";//Issued My Books
        }else if (rbtn == rbDownloaded){
            rbDownloadedStr = "downloadedmybooks";//Downloaded My Book
        }else if (rbtn == rbReturned){
            rbReturnStr = "returnedmybooks";//Returned My Books
        }else if (rbtn == rbDueBook){
            rbDueStr = "duebookmybooks";//Due Books
        }
        reload();
    }

    /**
     * Only OK results for the barcode scan request are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case (LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE):
                    if (data.hasExtra("barcoderesult")) {
                        String barcoderesult = data.getExtras().getString("barcoderesult");
                        if (barcoderesult != null) {
                            // Passing true submits the query, which runs onQueryTextSubmit and so
                            // getMyBooks with the scanned text as the search term.
                            searchViewBookSearch.setQuery(barcoderesult, true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The scanner is opened for a result, using the request code that onActivityResult
        // matches.
        if(view == ic_book_barcode){
            startActivityForResult((new Intent(context, LoginSignupBarcode.class)), LibraryCommon.BOOK_BARCODE_SCAN_REQUEST_CODE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's menu callbacks below are never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // The item is added under menuItemRefresh, then fetched by that id to set its icon and
        // keep it always shown in the action bar.
        menu.add(0, menuItemRefresh, 0, "Filter");
        MenuItem item = menu.findItem(menuItemRefresh);
        item.setIcon(R.drawable.ic_refresh_white);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home closes the host activity. The refresh item reloads counters and list. The super
        // result is returned in both cases.
        if(item.getItemId() == android.R.id.home) {
            getActivity().finish();
        } else if (item.getItemId() == menuItemRefresh){//reload data
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counters and list are requested in parallel and finish independently. When offline, nothing
     * is fetched and only the retry dialog is shown.
     */
    public void reload(){
        if(CommonInternetChecker.isOnline(context)) {
            getMyBookCount();
            getMyBooks();
        }else{
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * True only until the first onResume, so later resumes, such as returning from the scanner,
     * keep the current filter and data instead of reloading.
     */
    private boolean isResume = true;
    @Override
    public void onResume() {
        super.onResume();
        if(isResume){
            // The first load uses the all-books filter, the other four flags still being "no".
            rbAllStr = "allmybooks";
            reload();
            isResume = false;
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }
}
