/*
 * Shows a paged, searchable list of records fetched over Retrofit for one date range and an
 * optional remark filter, in a RecyclerView with pull-to-refresh and load-more. onCreateView reads
 * the user's branch, academic year, type, name and department from local SQLite storage. It also
 * wires the search box, clear icon, radio group, buttons and the host activity's date callback,
 * then issues a first load for today with the On-Time choice. Each input change updates the shared
 * fields start_date, end_date, selectedRemark or searchkey and calls loadJSON, which resets the
 * offset and installs a fresh adapter. Reaching the bottom of the list calls loadMoreJSON, which
 * appends the next page, so it depends on an earlier successful loadJSON having set data and
 * adapter.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BiomaxAllFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BiomaxAllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {
    /**
     * Session values copied from UserDataSQLite in onCreateView and sent in the parameter map of
     * every list request.
     */
    String branch,academicyear, usertype, username,department,name;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView nestedScrollView;
    /**
     * Rows currently shown: replaced by each first-page response and extended in place by
     * loadMoreJSON before the adapter is told about the inserted range.
     */
    private List<AdminBiomaxData> data;
    LinearLayout nodatafoundview;
    Button reloadbtn, btnGoBack;
    /**
     * The employee-code and shift lists go with every request as separate arguments of
     * getBiomaxData; the remark list is only cleared, when no radio button is checked.
     */
    List <String>  final_remark_list = new ArrayList<>(), final_empbarcode_list = new ArrayList<>(), final_shiftid_list = new ArrayList<>();
    EditText et_search;
    ImageView ic_cross;
    ProgressDialog progressDialog;
    /**
     * Lower-cased search text, sent as the searchkey parameter; set back to empty when the clear
     * icon is tapped.
     */
    String searchkey = "";
    Context context;
    UserDataSQLite userDataSQLite;
    RadioGroup radioGroup;

    List <String> final_designation_list, final_department_list = new ArrayList<>();

    AdminBiomaxAdapter adapter;

    private List<AdminBiomaxData> biomaxDataList = new ArrayList<>();
    /**
     * True while a request is in flight; the scroll listener starts a load-more only when it is
     * false, so repeated bottom scrolls during a pending load do not fetch the same offset twice.
     */
    boolean loading;
    ProgressBar loadMoreProgressbar;



    /**
     * count is the offset placed in the request URL, reset to 0 by loadJSON and advanced by the
     * size of each page received; curSize holds the adapter size just before an append.
     */
    int curSize,count;

    /**
     * Last page returned by loadMoreJSON; being static, it is shared by every instance of this
     * fragment.
     */
    private static List<AdminBiomaxData> moreData;



    /**
     * start_date and end_date are yyyy-MM-dd strings; startup and the activity callback both set
     * them to the same day, so those requests cover a single day.
     */
    String emp_barcode = "", start_date = "", end_date = "", emp_designation = "", shift_id = "";
    /**
     * selectedRadioButton holds the checked button's label; selectedRemark is the remark actually
     * sent, "Right time!" for On-Time and empty otherwise.
     */
    String selectedRadioButton = "", selectedRemark = "";

    List <String> filterShift = new ArrayList<>();
    List <String> filterDepartment = new ArrayList<>();
    List <String> filterDesignation = new ArrayList<>();
    List <String> filterUser = new ArrayList<>();

    String filterRemark = "";


    public BiomaxAllFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment BiomaxAllFragment.
     */
    public static BiomaxAllFragment newInstance(String param1) {
        BiomaxAllFragment fragment = new BiomaxAllFragment();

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
        View view = inflater.inflate(R.layout.fragment_biomax_all, container, false);
        // The host activity serves as the context for the dialog, toasts, connectivity checks and
        // the Retrofit client.
        context=getActivity();
        userDataSQLite=new UserDataSQLite(getActivity());
        branch=userDataSQLite.getBranch();

        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        department=userDataSQLite.getDepartment();

        progressDialog=new ProgressDialog(context);
        recyclerView=view.findViewById(R.id.recycler_view);



        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview=view.findViewById(R.id.nodatafoundview);

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);


        loadMoreProgressbar=view.findViewById(R.id.more_progress);

        // The listener is attached before any adapter exists; it only reads the scroll position
        // and the loading flag when a scroll event arrives.
        implementScrollListener();
        reloadbtn =(Button) view.findViewById(R.id.btnreload);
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
                getActivity().finish();
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is still null at this point; the first successful loadJSON response builds
        // one and sets it on the list.
        recyclerView.setAdapter(adapter);


        et_search=view.findViewById(R.id.et_search);
        ic_cross=view.findViewById(R.id.ic_cross);



        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isSearchKeyPressed = false;
                // Only the IME search action is handled and reported as consumed; any other action
                // returns false so default handling continues.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    isSearchKeyPressed = true;
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    // The reload happens only when online; otherwise a connection dialog appears
                    // and the current rows stay on screen.
                    if (CommonInternetChecker.isOnline(context)){
                        loadJSON();
                    }else{
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                }
                return isSearchKeyPressed;
            }
        });

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the key and reloading restarts the list from offset 0 without a search
                // term.
                searchkey = "";
                if (CommonInternetChecker.isOnline(context)){
                    loadJSON();
                }else{
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });


        swipeRefreshLayout.setOnRefreshListener(this);

        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // When the check is cleared the id is -1, findViewById returns null, and
                        // the else branch resets both selections before reloading.
                        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);

                        if(radioButton != null) {
                            selectedRadioButton = String.valueOf(radioButton.getText());

                            // The label match ignores case; only On-Time maps to the remark "Right
                            // time!", and every other button sends an empty remark.
                            if(selectedRadioButton.equalsIgnoreCase("On-Time")){
                                selectedRemark =   "Right time!";
                                loadJSON();

                            }else{
                                selectedRemark = "";
                                loadJSON();
                            }
                        } else {
                            selectedRadioButton = "";
                            selectedRemark =  "";
                            final_remark_list.clear();
                            loadJSON();
                        }

                    }
                }
        );

        // The first load covers today only: both dates get the current day as yyyy-MM-dd,
        // formatted with Locale.ENGLISH so the digits stay ASCII whatever the device locale.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfWeek = dateFormat.format(date.getTime());
        start_date = sdf.format(c.getTime());
        end_date =   sdf.format(c.getTime());
        // Setting the On-Time state directly lets the first request carry the remark without
        // waiting for a radio callback.
        selectedRadioButton = "On-Time";
        selectedRemark =   "Right time!";
        // The cast below requires this fragment to be hosted by AdminBiomaxDashboardActivity,
        // otherwise it throws ClassCastException.
        loadJSON();

        ((AdminBiomaxDashboardActivity) getActivity()).passVal(new AdminBiomaxDashboardActivity.FragmentCommunicator() {
            @Override
            public void passData(boolean isData, String date) {
                // A date passed from the activity becomes a one-day range; the remark is
                // re-derived from the current radio label before reloading, and isData is not
                // read.
                if(selectedRadioButton.equalsIgnoreCase("On-Time")){
                    selectedRemark = "Right time!";
                }else{
                    selectedRemark = "";
                }
                start_date = date;
                end_date = date;
                loadJSON();
            }
        });

        return view;
    }

    /**
     * Fetches the first page and replaces the list; count is zeroed before the URL is built, so
     * the path ends in /10/0/. Setting loading blocks scroll-triggered load-more until the
     * response or failure callback runs.
     */
    public void loadJSON(){
        count=0;
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url=AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url, false);
        AdminBiomaxInterface apiService = retrofit.create(AdminBiomaxInterface.class);

        // loadMoreJSON builds the same map, so later pages use whatever filters are current when
        // the bottom is reached; each filter change goes through here and restarts at offset 0.
        Map<String,String> params=new HashMap<String,String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch",branch);
        params.put("academicyear",academicyear);
        params.put("startdate", start_date);
        params.put("enddate", end_date);
        params.put("user_designation", usertype);
        params.put("user_department", department);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("remark", selectedRemark);

        params.put("searchkey",searchkey);

        Call<AdminBiomaxJsonResponse> call = apiService.getBiomaxData(
                params,
                final_designation_list,
                final_department_list,
                final_empbarcode_list,final_shiftid_list );
        call.enqueue(new retrofit2.Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                // Dialog, spinner and loading flag are reset before the result is checked, so a
                // non-2xx response leaves the previous rows visible but unblocks further loads.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                loading=false;
                if (response.isSuccessful()){
                    // An error flag hides the list and shows the no-data view, leaving count at 0.
                    if (response.body().getError()){
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getResult();
                        //for loadmore
                        count  = count+data.size();
                        // A new adapter per first page drops any rows appended by earlier
                        // load-more calls.
                        adapter = new AdminBiomaxAdapter(context, data, "all");

                        recyclerView.setAdapter(adapter);
                    }

                }

            }

            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                // A generic error toast is always shown, and a timeout adds a slow-connection
                // notice; the list itself is left unchanged.
                loading=false;

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }

            }
        });

    }

    private void implementScrollListener() {
        // Load-more fires when scrolling comes to rest and the list cannot scroll further down
        // (direction 1), the device is online and no request is pending.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {

                        if (CommonInternetChecker.isOnline(context) && loading==false) {

                            Log.d("TAG", "   bottom");
                            loadMoreJSON();
                        }

                    }
                }
            }
        });
    }
    /**
     * Requests the page starting at offset count with the same parameters as loadJSON and appends
     * it; it uses data and adapter from an earlier successful loadJSON, and shows the bottom
     * progress bar instead of the dialog.
     */
    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        String url=AppConfig.biomax_api+"getIndividualBiomaxAttendanceDetailsNew/10/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminBiomaxInterface apiService = retrofit.create(AdminBiomaxInterface.class);

        Map<String,String> params=new HashMap<String,String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch",branch);
        params.put("academicyear",academicyear);
        params.put("startdate", start_date);
        params.put("enddate", end_date);
        params.put("user_designation", usertype);
        params.put("user_department", department);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("remark", selectedRemark);

        params.put("searchkey",searchkey);

        Call<AdminBiomaxJsonResponse> call =apiService.getBiomaxData(
                params,
                final_designation_list,
                final_department_list,
                final_empbarcode_list,final_shiftid_list );
        call.enqueue(new retrofit2.Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {

                loading=false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    // moreData is read before the error flag is checked; on error the server's
                    // message is toasted and nothing is appended.
                    moreData=response.body().getResult();
                    if (response.body().getError()){
                        Toast.makeText(context, response.body().getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        // An empty page leaves count unchanged, so another bottom scroll repeats
                        // the same offset and shows this toast again.
                        if (moreData.size() == 0)
                            Toast.makeText(context, "No More Data.", Toast.LENGTH_SHORT).show();
                        else {

                            // The insert position is taken from the adapter before addAll; the
                            // adapter counts data directly, so this is the old size.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);

                            //for loadmore
                            count  = count+moreData.size();
                            Log.d("TAG","count :"+moreData.size());
                            adapter.notifyItemRangeInserted(curSize, moreData.size());

                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                // Mirrors the failure path of loadJSON but hides the bottom bar; count is
                // unchanged, so the next bottom scroll retries the same offset.
                loading=false;
                loadMoreProgressbar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });
    }



    @Override
    public void onRefresh() {
        loadJSON();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Adds the filter item whose id onOptionsItemSelected checks.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the filter item only the offline case acts here, with a flash notice; every
        // selection then goes to the superclass, whose result is returned.
        if(item.getItemId()== R.id.filter){
            if (!CommonInternetChecker.isOnline(context)){
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }


        }
        return super.onOptionsItemSelected(item);
    }
}
