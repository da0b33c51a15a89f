/*
 * Shows a paged list of overtime attendance rows from the biomax service, one date at a time. On
 * view creation it reads the user's branch, type, name, year and department from local storage,
 * sets both dates to today and calls loadJSON, which fetches the first ten rows and builds a new
 * adapter on them. Scrolling to the bottom while idle calls loadMoreJSON, which asks for the next
 * ten from offset count and appends them to the same list. The count field and the loading flag
 * tie the two requests together: loadJSON resets count to zero, each success adds the rows
 * received, and loading blocks a second page request while one is running. Search, clearing the
 * search, swipe refresh, the reload button and a date passed from the host activity all restart
 * from the first page.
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

/**
 * Implements the swipe listener so a pull-to-refresh calls onRefresh, which reloads the first
 * page.
 */
public class BiomaxOtFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {
    RecyclerView recyclerView;
    AdminBiomaxAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    EditText et_search;
    /**
     * Empty means no filter; the value is sent as the searchkey field on every request, first page
     * and later pages alike.
     */
    String searchkey="";
    private  List<AdminBiomaxData> biomaxDataList = new ArrayList<>();
    String emp_barcode = "";
    /**
     * Start and end are always given the same yyyy-MM-dd day, so each request covers a single
     * date.
     */
    String start_date = "";
    String end_date = "";
    String emp_designation = "";
    String shift_id = "";
    /**
     * The designation, department, barcode and shift id lists are passed to getBiomaxData with
     * every request; no code in this fragment adds to them.
     */
    List<String> final_designation_list, final_department_list = new ArrayList<>(),
                    final_remark_list = new ArrayList<>(), final_empbarcode_list = new ArrayList<>() , final_shiftid_list = new ArrayList<>() ;
    String selectedRadioButton = "", selectedRemark = "" ;
    ImageView ic_cross ;
    LinearLayoutManager layoutManager;
    LinearLayout nodatafoundview;
    NestedScrollView nestedScrollView;
    Button reloadbtn,btnGoBack;
    ProgressDialog progressDialog;
    /**
     * Set true when a request starts and false when it ends either way; the scroll listener reads
     * it so a page is not requested while another is still running.
     */
    boolean loading;
    /**
     * Rows held by the current adapter; loadJSON replaces this list and loadMoreJSON appends to
     * it.
     */
    private List<AdminBiomaxData> data;
    UserDataSQLite userDataSQLite;
    String academicyear;
    String branch, department,usertype, name ,username;
    /**
     * Offset placed in the request URL. It is reset to 0 by loadJSON and raised by the rows each
     * success brings, so after two full pages of 10 the next request asks for offset 20.
     */
    int count;
    int curSize;
    ProgressBar loadMoreProgressbar;
    private static List<AdminBiomaxData> moreData;
    Context context;
    public BiomaxOtFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument bundle; param1 is not stored anywhere.
     */
    public static BiomaxOtFragment newInstance(String param1) {
        BiomaxOtFragment fragment = new BiomaxOtFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_biomax_ot, container, false);
        // The host activity is kept as the context for dialogs, toasts and the network client of
        // every later request.
        context = getActivity();
        // The session values read here fill the branch, year, user and department fields of each
        // request, so they must be read before loadJSON runs below.
        userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        progressDialog = new ProgressDialog(context);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        loadMoreProgressbar = view.findViewById(R.id.more_progress);
        // Must come after recyclerView is looked up, since the listener is attached to it.
        implementScrollListener();
        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //RV STARTS
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Binds whatever the adapter field holds at this point; the adapter that shows rows is
        // built and set by loadJSON once the first page arrives.
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        et_search = view.findViewById(R.id.et_search);
        ic_cross = view.findViewById(R.id.ic_cross);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; for any other action false is
                // returned so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The lowercased search key is saved and sent with both requests, so a search
                    // reloads the first page filtered by it.
                    searchkey =   et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(),et_search);
                    if(CommonInternetChecker.isOnline(context)){
                        loadJSON();
                    }else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    return true;
                }
                return false;
            }
        });
        // Clearing resets only the saved key and reloads the first page without a filter.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchkey = "";
                if(CommonInternetChecker.isOnline(context)){
                    loadJSON();
                }else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }

            }
        });

        // Today's date, formatted as yyyy-MM-dd with an English locale, becomes both the start and
        // the end date of the first load.
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = calander.getTime();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String day = simpleDateFormat1.format(date.getTime());
        start_date = simpleDateFormat.format(calander.getTime());
        end_date = simpleDateFormat.format(calander.getTime());
        // The first load runs without an online check, unlike search, clear and paging.
        loadJSON();
        ((AdminBiomaxDashboardActivity) getActivity()).passVal(new AdminBiomaxDashboardActivity.FragmentCommunicatorFour(){
            @Override
            public void passData(boolean isData, String date) {
                start_date = date;
                end_date = date;
                loadJSON();
            }
        });
        return view;
    }

    /**
     * Resets paging to offset 0, shows a blocking progress dialog and asks for the first ten rows.
     * On success it swaps in a new adapter built on the returned list; when the body flags an
     * error it hides the list and shows the no-data view instead.
     */
    public  void loadJSON() {
        count = 0;
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The path carries the page size 10 and the offset count, which is always 0 here; a client
        // is built for this URL on each call.
        String BASE_URL = AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/" +count+"/";
        AdminBiomaxInterface abi = CommonNetworking.getRetroClient(context,BASE_URL,false).create(AdminBiomaxInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("startdate", start_date);
        map.put("enddate",end_date);
        map.put("user_designation",usertype);
        map.put("user_department",department);
        map.put("username",username);
        map.put("usertype",usertype);
        // The ot field is 1 in both requests of this fragment, and the adapter below is likewise
        // built in its ot mode.
        map.put("ot","1");
        map.put("searchkey",searchkey);
        abi.getBiomaxData(map, final_designation_list, final_department_list,final_empbarcode_list, final_shiftid_list).enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                // Dialog, refresh spinner and loading flag are cleared before the response is
                // checked, so they also reset when the response is not successful.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getResult();
                        // count becomes the size of the first page, e.g. 10 when a full page
                        // returns, and that is the offset loadMoreJSON asks for next.
                        count+=data.size();
                        adapter = new AdminBiomaxAdapter(context, data,"ot");
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // A timeout adds a slow-connection notice on top of the general error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Loads the next page only when the list cannot scroll further down, has come to rest, the
     * device is online and no request is running, so a single fling to the end triggers at most
     * one request.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if(CommonInternetChecker.isOnline(context)){
                            if (!loading) {
                                Log.d("TAG", "   bottom");
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks for the next ten rows from offset count with the same fields as loadJSON, showing only
     * the bottom spinner. New rows are appended to data and the adapter is told of the inserted
     * range rather than rebuilt.
     */
    public  void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        String BASE_URL = AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/" +count+"/";
        AdminBiomaxInterface abi = CommonNetworking.getRetroClient(context,BASE_URL,false).create(AdminBiomaxInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("startdate", start_date);
        map.put("enddate",end_date);
        map.put("user_designation",usertype);
        map.put("user_department",department);
        map.put("username",username);
        map.put("usertype",usertype);
        map.put("ot","1");
        map.put("searchkey",searchkey);
        abi.getBiomaxData(map, final_designation_list, final_department_list,final_empbarcode_list, final_shiftid_list).enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    moreData = response.body().getResult();
                    if (response.body().getError()) {
                        Toast.makeText(context, response.body().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty page means the end was reached; count stays the same, so a
                        // later scroll to the bottom asks for the same offset again.
                        if (moreData.size() == 0) {
                            Toast.makeText(context, "No More Data.", Toast.LENGTH_SHORT).show();
                        }else {
                            // The insert position is taken from the adapter's count before addAll.
                            // The adapter holds the same list as data, so this is the old size.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            // Example: with 10 rows shown and 7 received, curSize is 10, count
                            // goes from 10 to 17 and the positions 10 to 16 are announced as
                            // inserted.
                            count+=moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());

                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
               loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item only warns when offline; in every case the event then goes on to the
        // superclass.
        if (item.getItemId() ==R.id. filter) {
            if(!CommonInternetChecker.isOnline(context)){
                CommonInternetChecker.showFlash(context,"No internet Connection");
            }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRefresh() { loadJSON();
    }
}
