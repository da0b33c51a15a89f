/*
 * Shows the users marked absent on one day, as a list that is paged from the attendance API. On
 * view creation it reads the branch, user type and academic year from local user data, sets the
 * date to today and calls loadJSON. loadJSON fetches the first page of ten, keeps only the entries
 * whose id is null and installs a new adapter over them. Scrolling to the bottom while idle calls
 * loadMoreJSON, which fetches the page at offset count and appends to the same lists. Search, the
 * clear icon, swipe refresh, the reload button and a date passed from the host activity all
 * restart from loadJSON, while the loading flag keeps scroll-triggered loads from overlapping.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BiomaxAbsentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the page most recently returned to loadMoreJSON; as a static field it is shared by
     * every instance of this fragment.
     */
    private static List<AdminBiomaxData> moreData;

    String academicyear;
    String department;
    String branch;
    /**
     * count is the offset of the next page in the server's list. It grows by every entry returned,
     * not just by the absent ones. curSize is the adapter's item count just before an append.
     */
    int count, curSize;
    NestedScrollView nestedScrollView;
    LinearLayout nodatafoundview;
    Button reloadbtn;
    Button btnGoBack;
    String name, username, usertype;
    UserDataSQLite userDataSQLite;
    AdminBiomaxAdapter adapter;
    EditText et_search;
    ImageView ic_cross;
    /**
     * True while a request is in flight; the scroll listener starts loadMoreJSON only while this
     * is false.
     */
    boolean loading;
    ProgressBar loadMoreProgressbar;
    ProgressDialog progressDialog;
    /**
     * Sent as the searchkey form field with every request; the clear icon sets it back to an empty
     * string.
     */
    String searchkey = "";
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Context context;
    private List<AdminBiomaxData> biomaxDataList = new ArrayList<>();
    /**
     * The full page data, including entries that have an id; loadMoreJSON appends later pages to
     * it.
     */
    private List<AdminBiomaxData> data;


    String emp_barcode = "";
    String start_date = "";
    String end_date = "";
    String emp_designation = "";
    String shift_id = "";
    List<String> final_designation_list;
    List<String> final_remark_list = new ArrayList<>();
    List<String> final_empbarcode_list = new ArrayList<>();
    List<String> final_shiftid_list = new ArrayList<>();
    /**
     * Backs the adapter and holds only the absent entries; each fresh load clears it, and
     * loadMoreJSON appends to it.
     */
    private List<AdminBiomaxData> dataAbsent = new ArrayList<>();
    LinearLayoutManager layoutManager;
    String selectedRadioButton = "";
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static BiomaxAbsentFragment newInstance(String param1) {
        BiomaxAbsentFragment fragment = new BiomaxAbsentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public BiomaxAbsentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_biomax_absent, container, false);
        // The host activity serves as context for local storage, the network client, dialogs and
        // toasts.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        progressDialog = new ProgressDialog(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.more_progress);
        // Attaches the bottom-of-list listener once recyclerView has been found in the layout.
        implementScrollListener();
        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onRefresh();
            }
        });
        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // adapter has not been created yet at this point; the list gets a real adapter when the
        // first loadJSON response arrives.
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        et_search = (EditText) view.findViewById(R.id.et_search);
        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The lowercased search key is saved and sent with both requests, so a search
                    // reloads the first page filtered by it.
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();

                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    if (CommonInternetChecker.isOnline(context)) {

                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    return true;
                }
                return false;
            }
        });

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchkey = "";

                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }

            }
        });

        // Load Today's Date
        Calendar calendar = Calendar.getInstance();
        // This date and the weekday name below are both formatted in English;
        // the date string is sent to the server as the requested day.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The pattern yields a four-digit year, then a two-digit month and day, joined by hyphens.
        String strDate = mdformat.format(calendar.getTime());

        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = sdf.format(date.getTime());
        // Start and end are set to the same day, and only start_date goes into the request as
        // "date".
        start_date = strDate;
        end_date = strDate;
        // The first load runs while the view is still being created, before it is returned.
        loadJSON();
        // The cast requires the host to be AdminBiomaxDashboardActivity; any other host throws
        // ClassCastException here.
        AdminBiomaxDashboardActivity activity = (AdminBiomaxDashboardActivity) getActivity();
        activity.passVal(new AdminBiomaxDashboardActivity.FragmentCommunicatorOne() {
            @Override
            public void passData(boolean isData, String calendardate) {
                // A date picked in the dashboard reloads the first page for that day.
                start_date = calendardate;
                end_date = calendardate;
                loadJSON();
            }
        });


        return view;
    }

    public void loadJSON() {
        // Resetting the offset makes this request always ask for the first page.
        count = 0;
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The path carries the page size of 10 and the offset count. After a first page of ten
        // rows count becomes 10, so the next loadMoreJSON requests ".../10/10/".
        String url = AppConfig.biomax_api + "getAbsentUsersByDate/10/" + count + "/";

        // A client is built with this URL and the API interface is created from it.
        AdminBiomaxInterface api = CommonNetworking.getRetroClient(context, url, false).create(AdminBiomaxInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch",branch);
        map.put("academicyear", academicyear);
        map.put("date", start_date);
        map.put("userdesignation", usertype);
        map.put("searchkey", searchkey);

        Call<AdminBiomaxJsonResponse> call = api.getBiomaxAbsentData(map);
        call.enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                Log.d("Absent Response", response.toString());
                // The spinners stop and loading is cleared before the success check, so any HTTP
                // response, even an unsuccessful one, ends the waiting state.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                if (response.isSuccessful()) {

                    // When the body's error flag is set, the list is hidden and the no-data view
                    // is shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);


                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                            data = response.body().getResult();
                            // Every returned row is counted, absent or not, so the offset follows
                            // server rows rather than visible rows. For example, a page of 10 with
                            // 4 absent gives count 10 while the list shows 4.
                            count = count + data.size();

                            // A fresh load replaces the previous list
                            dataAbsent.clear();
                            // Entries without an id are the absent users
                            for (int i = 0; i < data.size(); i++) {
                                if(data.get(i).getId() == null){
                                    dataAbsent.add(data.get(i));
                                }
                            }

                            // A new adapter replaces the old one on each fresh load; loadMoreJSON
                            // then appends to this adapter's list and notifies it.
                            adapter = new AdminBiomaxAdapter(context, dataAbsent,"absent");
                            recyclerView.setAdapter(adapter);


                    }
                }
            }

            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                // A failure resets the same UI state as a response and also shows a generic error
                // toast.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // Timeouts get an extra slow-connection message on top of the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }


        });


    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) being false means the list cannot move further down. The
                // check runs only once scrolling stops, and nothing happens when offline.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE)
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            Log.d("TAG", "   bottom");

                            loadMoreJSON();

                        }
                    }


            }
        });
    }

    public void loadMoreJSON() {
        // The flag is set before the request so that further scroll stops do not start another
        // page.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // Uses the count left by the previous load as the offset for this page.
        String url = AppConfig.biomax_api + "getAbsentUsersByDate/10/" + count + "/";
        AdminBiomaxInterface api = CommonNetworking.getRetroClient(context, url, false).create(AdminBiomaxInterface.class);

        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch",branch);
        map.put("academicyear",academicyear);
        map.put("date", start_date);
        map.put("userdesignation", usertype);
        map.put("searchkey", searchkey);
        Call<AdminBiomaxJsonResponse> call = api.getBiomaxAbsentData(map);
        call.enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                Log.d("Absent Response", response.toString());
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // The result is stored before the error flag is checked; on error only the
                    // toast is shown.
                    moreData = response.body().getResult();
                    if (response.body().getError()) {
                        Toast.makeText(context, "No More Date", Toast.LENGTH_SHORT).show();

                    } else {


                        if (moreData.size() == 0) {
                            Toast.makeText(context, "No More Date", Toast.LENGTH_SHORT).show();

                        } else {
                            data.addAll(moreData);
                            // The adapter count must be read before dataAbsent grows, because it
                            // marks the start of the inserted range.
                            curSize = adapter.getItemCount();

                            count = count + moreData.size();

                            // Only entries with a null id are appended, which matches the filter
                            // in loadJSON.
                            for (int i = 0; i < moreData.size(); i++) {
                                if(moreData.get(i).getId() == null){
                                    dataAbsent.add(moreData.get(i));
                                }
                            }
                            // The range starts at the old size and covers only the absent rows
                            // just added. For example, 4 shown plus 3 new absent entries gives
                            // dataAbsent size 7 and notifies positions 4 to 6.
                            adapter.notifyItemRangeInserted(curSize, dataAbsent.size() - curSize);
                        }

                    }
                }
            }
            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                loadMoreProgressbar.setVisibility(View.GONE);
                loading = false;
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }


        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter item from menu_filter to the options menu.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.filter:
                // Selecting the filter item only checks connectivity and flashes a message when
                // offline; the event still goes on to the superclass.
                if (!CommonInternetChecker.isOnline(context)) {
                    CommonInternetChecker.showFlash(context, "No internet Connection");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onRefresh() {


        // Swipe refresh and the reload button both land here and reload the first page with the
        // current date and search key.
        loadJSON();
    }
}
