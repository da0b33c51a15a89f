/*
 * Shows a paged list of biometric attendance records for a single day, filtered by a search key
 * and by the session values stored in UserDataSQLite. onCreateView reads those session values,
 * wires the views and loads today's first page; the dashboard activity can later push another date
 * through passVal, which reloads for that day. loadJSON always fetches from offset zero and
 * replaces the adapter, while loadMoreJSON fetches from the running count and appends to the same
 * list. The fields count, loading, data, adapter, searchkey and the date pair are shared between
 * the two loaders, the scroll listener and the search controls.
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

public class BiomaxShortFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Button reloadbtn;
    UserDataSQLite userDataSQLite;
    String branch, academicyear, department, usertype,username;
    Context c;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView nestedScrollView;
    LinearLayout nodatafoundview;

    RecyclerView recyclerView;
    AdminBiomaxAdapter adapter;
    ProgressDialog progressDialog;
    EditText et_search;
    ImageView ic_cross;
    String searchkey = "";
    Button btnGoBack;

    LinearLayoutManager layoutManager;
    /**
     * True while a request is in flight; the scroll listener checks it so that reaching the bottom
     * does not start a second page request.
     */
    boolean loading;
    ProgressBar loadMoreProgressbar;
    /**
     * count is the offset placed in the request URL, equal to the number of rows loaded so far;
     * curSize holds the list size just before an append.
     */
    int count, curSize;
    private List<AdminBiomaxData> biomaxDataList = new ArrayList<>();
    private List<AdminBiomaxData> data;
    /**
     * start_date and end_date bound the queried range in yyyy-MM-dd form; the code shown always
     * sets them to the same day.
     */
    String emp_barcode = "", start_date = "", end_date = "", emp_designation = "", shift_id = "", name;

    public static BiomaxShortFragment newInstance(String param1) {
        BiomaxShortFragment fragment = new BiomaxShortFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_biomax_short, container, false);

        c = getActivity();
        // Branch, user type, username, academic year and department are read once here and then
        // sent with every page request.
        userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username= userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        progressDialog = new ProgressDialog(c);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);
        loadMoreProgressbar = rootView.findViewById(R.id.more_progress);

        implementScrollListener();

        reloadbtn = (Button) rootView.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload goes through onRefresh, so it behaves exactly like a swipe refresh: the
                // list restarts from the first page.
                onRefresh();
            }
        });


        btnGoBack= (Button) rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });



        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(layoutManager);
        // adapter has not been assigned yet, so the list starts without one; loadJSON installs a
        // fresh adapter after each successful first-page load.
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        et_search = (EditText) rootView.findViewById(R.id.et_search);
        ic_cross = (ImageView) rootView.findViewById(R.id.ic_cross);


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a query; returning false for other
                // actions leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The key is lower-cased before sending, so "Ram" and "ram" produce the same
                    // request.
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);

                    if (CommonInternetChecker.isOnline(c)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(c);
                    }
                    return true;
                }
                return false;
            }
        });

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the key and reloading restarts the list from offset zero without the
                // search filter.
                searchkey = "";
                if (CommonInternetChecker.isOnline(c)) {
                    loadJSON();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(c);
                }
            }
        });

        // Today's date, formatted in English, is the first day loaded.
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the month and day digits in ASCII whatever the device locale, so
        // the server always receives a plain yyyy-MM-dd string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = calendar.getTime();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date(date.getTime());
        String dayOfTheWeek = simpledateformat.format(d);
            start_date = sdf.format(calendar.getTime());


        // Using the same value for both ends limits the query to one day.
        end_date = start_date;
        loadJSON();


        // The dashboard activity pushes a newly picked date; reload for that single day
        ((AdminBiomaxDashboardActivity) getActivity()).passVal(
                new AdminBiomaxDashboardActivity.FragmentCommunicatorThree() {
                    @Override
                    public void passData(boolean error, String res) {
                        // Both ends take the picked date, so the range stays one day, and loadJSON
                        // resets paging to offset zero for it.
                        start_date = res;
                        end_date = res;
                        loadJSON();
                    }
                });


        return rootView;
    }

    public void loadJSON() {
        // Resetting count to zero makes the URL below request the first page, for example
        // getIndividualBiomaxAttendanceDetailsNew/10/0/.
        count = 0;
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The page size of 10 and the offset are path segments of the base URL, so a new Retrofit
        // client is built for each request.
        String BASE_URL = AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/" + count + "/";
        AdminBiomaxInterface apiService = CommonNetworking.getRetroClient(c, BASE_URL, false).create(AdminBiomaxInterface.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("startdate", start_date);
        params.put("enddate", end_date);
        params.put("user_designation", usertype);
        params.put("user_department", department);
        params.put("username", username);
        params.put("usertype", usertype);
        // The short flag is fixed at 1 here, matching the "short" mode given to the adapter.
        params.put("short", "1");
        params.put("searchkey", searchkey);

        apiService.getBiomaxData(params,final_designation_list,final_department_list,final_empbarcode_list,final_shiftid_list)
                .enqueue(new Callback<AdminBiomaxJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                        // The dialog, refresh spinner and loading flag are cleared before any body
                        // checks, so they are reset even when the HTTP status is unsuccessful and
                        // the list is left unchanged.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        loading = false;
                        if (response.isSuccessful()) {
                            // An error flag in the body is treated as "no records": the list is
                            // hidden and the empty-state view is shown.
                            if (response.body().getError()) {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);

                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                                data = response.body().getResult();
                                // Since count was zero, it becomes the first page's size; with 10
                                // rows returned, the next page request uses offset 10.
                                count += data.size();
                                // A new adapter over the new list replaces the old one, so rows
                                // from a previous date or search never mix with the new results.
                                adapter = new AdminBiomaxAdapter(c, data,"short");
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                        // On network failure the previous list stays on screen; a timeout also
                        // shows a slow-connection flash after the generic error toast.
                        swipeRefreshLayout.setRefreshing(false);
                        loading = false;
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(c);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(c, "Slow Internet Connection");
                        }

                    }
                });
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false only when the list cannot move further down, and
                // checking for the idle state makes this fire once per stop at the bottom rather
                // than on every scroll frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(c)) {
                        // Offline or in-flight states simply skip the load; scrolling back to the
                        // bottom later tries again.
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            loadMoreJSON();
                        }
                    }
                }
            }


        });
    }

    /**
     * Static, so the latest next-page result is shared by every instance of this fragment.
     */
    private static List<AdminBiomaxData> moreData;

    /**
     * Relies on data and adapter having been set by a successful loadJSON, because it appends to
     * that list and notifies that adapter.
     */
    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        // The offset is the current count; after two pages of 10 rows each, the request ends in
        // /10/20/.
        String BASE_URL = AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/" + count + "/";
        AdminBiomaxInterface apiService = CommonNetworking.getRetroClient(c, BASE_URL, false).create(AdminBiomaxInterface.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("startdate", start_date);
        params.put("enddate", end_date);
        params.put("user_designation", usertype);
        params.put("user_department", department);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("short", "1");
        params.put("searchkey", searchkey);

        apiService.getBiomaxData(params,final_designation_list,final_department_list,final_empbarcode_list,final_shiftid_list)
                .enqueue(new Callback<AdminBiomaxJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                        loading = false;
                        loadMoreProgressbar.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            // The result list is read before the error flag is checked; on an
                            // error the server's message is shown as a toast and nothing is
                            // appended.
                            moreData = response.body().getResult();
                            if (response.body().getError()) {
                                Toast.makeText(c, response.body().getErrorMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                if (moreData.size() == 0) {
                                    // An empty page leaves count unchanged and resets loading, so
                                    // a later scroll to the bottom asks for the same offset again.
                                    Toast.makeText(c, "No More Data.", Toast.LENGTH_SHORT).show();
                                } else {
                                    // curSize is read before appending, so the insert range starts
                                    // at the old end: with 10 shown and 10 new rows, items 10 to
                                    // 19 are announced.
                                    curSize = adapter.getItemCount();
                                    data.addAll(moreData);
                                    // count advances by the number of appended rows, so the
                                    // following request starts right after them.
                                    count += moreData.size();
                                    adapter.notifyItemRangeInserted(curSize, moreData.size());
                                }
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                        loading = false;
                        // Failure hides the footer spinner and clears loading so paging can be
                        // retried; rows already shown are kept.
                        loadMoreProgressbar.setVisibility(View.GONE);
                        CommonToast.somethingWentWrong(c);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(c, "Slow Internet Connection");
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
        int id = item.getItemId();
        // Selecting the filter item only warns when the device is offline; nothing else happens
        // here.
        if (id == R.id.filter) {
            if (!CommonInternetChecker.isOnline(c)) {
                CommonInternetChecker.showFlash(c, "No internet Connection");
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, the reload button and new search keys all end in this full first-page
        // reload.
        loadJSON();
    }



    /**
     * These lists are passed with the params map to both first-page and next-page requests as
     * extra filter arguments.
     */
    List<String> final_designation_list;
    List<String> final_department_list = new ArrayList<>();
    List<String> final_remark_list = new ArrayList<>();
    List<String> final_empbarcode_list = new ArrayList<>();
    List<String> final_shiftid_list = new ArrayList<>();

    String selectedRadioButton = "", selectedRemark="";



}
