/*
 * Shows a paged list of late attendance records for one day, fetched from the attendance API with
 * Retrofit. onCreateView reads the session values, wires the views, sets both dates to today and
 * the remark to "Late!", and calls loadJSON. loadJSON resets the offset and replaces the adapter
 * with the first page of 10. When scrolling stops at the bottom, loadMoreJSON fetches the next
 * page at offset count and appends it. Search, clear, swipe, reload and a date from the hosting
 * activity all restart at loadJSON, and the shared loading flag stops the scroll listener from
 * firing a page request while another is pending.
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
import androidx.fragment.app.FragmentActivity;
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
 * Implements OnRefreshListener so a swipe-down gesture calls onRefresh, which restarts the list
 * from the first page.
 */
public class BiomaxLateFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * count is the offset for the next page, equal to the rows received since the last full load;
     * curSize is the adapter size just before an append. For example, after a first page of 10 and
     * a second of 10, count is 20 and the next URL ends in /10/20/.
     */
    int count, curSize;
    /**
     * True from the start of either request until its callback runs; the scroll listener reads it
     * before paging.
     */
    boolean loading;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    AdminBiomaxAdapter adapter;
    /**
     * Rows behind the current adapter; loadJSON replaces it and loadMoreJSON adds to it.
     */
    private List<AdminBiomaxData> data;
    private static List<AdminBiomaxData> moreData;

    LinearLayout nodatafoundview;
    ProgressBar loadMoreProgressbar;
    NestedScrollView nestedScrollView;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    EditText et_search;
    ImageView ic_cross;

    /**
     * Lowercased search text sent as "searchkey" in every request; the cross icon resets it to
     * empty.
     */
    String searchkey="";

    Button reloadbtn,btnGoBack;

    Context context;
    String username,usertype,branch,academicyear,department;
    UserDataSQLite userDataSQLite;

    private List<AdminBiomaxData> biomaxDataList = new ArrayList<>();

    /**
     * Returns a new fragment carrying an empty arguments Bundle.
     */
    public static BiomaxLateFragment newInstance(String param1) {
        BiomaxLateFragment fragment = new BiomaxLateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public BiomaxLateFragment() {
        // Required empty public constructor
    }

    /**
     * Date and filter values sent with each request; start_date and end_date are always set
     * together to the same day.
     */
    String emp_barcode="", start_date="", end_date="",emp_designation="",shift_id="";
    List<String> final_department_list = new ArrayList<>();
    List<String> final_designation_list;
    /**
     * Only ever holds "Late!"; requests send selectedRemark, not this list.
     */
    List<String> final_remark_list = new ArrayList<>();
    List<String> final_empbarcode_list = new ArrayList<>();
    List<String> final_shiftid_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_biomax_late, container, false);

        // The activity is kept as context because the network callbacks later use it for toasts
        // and dialogs.
        context = getActivity();
        // Session values are read once per view creation and go unchanged into every request.
        userDataSQLite=new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        progressDialog = new ProgressDialog(context);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        loadMoreProgressbar = view.findViewById(R.id.more_progress);
        // Registered before any adapter exists; it only reads the scroll state and the loading
        // flag.
        implementScrollListener();

        reloadbtn=view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack=view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // adapter is still null here; loadJSON's response sets the real adapter.
        recyclerView.setAdapter(adapter);

        et_search = (EditText) view.findViewById(R.id.et_search);
        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);

                    // When offline, the dialog is shown and the current list stays as it was.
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
            public void onClick(View v) {

                // Dropping the key and reloading shows the unfiltered first page again.
                searchkey = "";

                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();

                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);

                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        // Today is formatted as yyyy-MM-dd in the device's default locale and used as both ends of
        // the range, so the first load covers one day.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = sdf.format(date.getTime());
        start_date=df.format(c.getTime());
        end_date=df.format(c.getTime());
        final_remark_list.add("Late!");
        // Must be set before loadJSON, because it is sent as the "remark" field.
        selectedRemark = "Late!";

        loadJSON();

        ((AdminBiomaxDashboardActivity) getActivity()).passVal(new AdminBiomaxDashboardActivity.FragmentCommunicatorTwo() {
            @Override
            public void passData(boolean value, String date) {
                start_date=date;
                end_date=date;
                loadJSON();
            }
        });

        return view;
    }

    public void loadJSON() {

        // Resetting count to 0 makes the URL end in /10/0/. Setting loading blocks the scroll
        // listener until this call returns.
        count = 0;
        loading = true;

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The path carries the page size 10 and the offset count, and the URL is handed to
        // getRetroClient to build the client.
        String url = AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/"+count+"/";
        AdminBiomaxInterface adminBiomaxInterface = CommonNetworking.getRetroClient(context, url, false).create(AdminBiomaxInterface.class);
        // usertype is sent twice, under user_designation and under usertype.
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("startdate", start_date);
        map.put("enddate", end_date);
        map.put("user_designation", usertype);
        map.put("user_department", department);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("remark", selectedRemark);
        map.put("searchkey", searchkey);
        adminBiomaxInterface.getBiomaxData(map,
                final_designation_list,
                final_department_list,
                final_empbarcode_list,
                final_shiftid_list).enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Stops the swipe spinner, since this load may have come from a swipe.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;

                if (response.isSuccessful()) {

                    // When the error flag is set, the empty view replaces the list. A non-2xx HTTP
                    // status changes no views.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);

                        // A new adapter replaces the old one, so earlier pages are dropped and
                        // count becomes this page's size. A page of 10 rows gives count 10, so the
                        // next page starts at offset 10.
                        data = response.body().getResult();
                        count += data.size();
                        adapter = new AdminBiomaxAdapter(context, data,"late");
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);

                // A timeout gets the slow-connection flash on top of the generic toast.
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

                // canScrollVertically(1) is false only at the bottom, and checking when scrolling
                // goes idle gives one request per stop, not one per scroll event.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The loading check keeps page requests from overlapping. When offline, the
                    // bottom is ignored without a message.
                    if (CommonInternetChecker.isOnline(context) && !loading) {

                        Log.d("TAG", "   bottom");
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    public void loadMoreJSON() {
        // Blocks further page requests until this one completes
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        // Same request as loadJSON; only the offset differs.
        String url = AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/"+count+"/";
        AdminBiomaxInterface adminBiomaxInterface = CommonNetworking.getRetroClient(context, url, false).create(AdminBiomaxInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("startdate", start_date);
        map.put("enddate", end_date);
        map.put("user_designation", usertype);
        map.put("user_department", department);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("remark", selectedRemark);
        map.put("searchkey", searchkey);
        adminBiomaxInterface.getBiomaxData(map,
                final_designation_list,
                final_department_list,
                final_empbarcode_list,
                final_shiftid_list).enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The result is read before the error flag is checked.
                    moreData = response.body().getResult();
                    if (!response.body().getError()) {
                        // An empty page leaves count unchanged, so the next stop at the bottom
                        // asks for the same offset again.
                        if (moreData.size() == 0) {
                            Toast.makeText(context, "No More Data.", Toast.LENGTH_SHORT).show();
                        } else {
                            // curSize is taken before the append so the inserted range starts
                            // there. With 10 rows and 10 more, notifyItemRangeInserted(10, 10)
                            // runs and count goes from 10 to 20.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            count=count+moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                        }
                    } else {
                        // When the error flag is set, the server's message is shown and the list
                        // is left as it was.
                        Toast.makeText(context, response.body().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                // loading is cleared on failure too, so a later scroll to the bottom retries the
                // same offset.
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
        // Adds the filter menu to the fragment's options menu.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private List<AdminBiomaxData> dataAbsent = new ArrayList<>();
    String selectedRadioButton = "";
    /**
     * Sent as "remark" by both loadJSON and loadMoreJSON; onCreateView sets it to "Late!".
     */
    String selectedRemark = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The filter item only checks connectivity and flashes a message when offline; the item
        // then goes on to super.
        if (id == R.id.filter) {

            if (!CommonInternetChecker.isOnline(context)) {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadJSON();
    }
}
