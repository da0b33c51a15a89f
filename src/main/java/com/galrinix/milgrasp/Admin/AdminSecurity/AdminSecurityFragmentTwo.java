/*
 * Shows a paged list of visit records fetched from the server for the current branch, academic
 * year and user, lets the user narrow it with a search box and a filter dialog, and caches the
 * fetched rows in a local Realm database. loadJSON fetches the first ten rows at offset zero and
 * replaces both the list adapter and the cached rows. loadMoreJSON is started by the scroll
 * listener when the last row comes into view, fetches the next ten at the offset held in count and
 * appends them. The search box, filter dialog, swipe refresh, reload button and the host
 * activity's refresh callback each lead to loadJSON when the device is online, and every request
 * reads the shared filter fields, so those fields must be set before a load starts. The loading
 * and userScrolled flags stop the scroll listener from starting a second page request while one is
 * pending or without a fresh drag.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminMyVisitors;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"FieldCanBeLocal", "deprecation"})
public class AdminSecurityFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    public static String TAG = AdminMyVisitors.class.getSimpleName();
    RealmConfiguration realmConfiguration;
    Context context;
    // Copied from CommonPermission in onCreateView and handed unchanged to every adapter this
    // fragment builds.
    String permissionedit, permissiondelete;
    CommonPermission commonPermission;
    CommonDrawerOther commonDrawerOther;
    RecyclerView recyclerView;
    LinearLayout loadMoreProgress, nodatafoundiew;
    Button reloadbtn,btnGoBack;
    ProgressBar progressBar;
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;

    // Opened in onCreateView on the "adminSecurity.realm" file; loadJSON and loadMoreJSON write
    // the fetched rows into it.
    Realm securityRealm;
    FirstTimeSession firstTimeSession;

    RealmApplicationClass applicationClass;
    UserDataSQLite userDataSQLite;

    // Filled from UserDataSQLite in onCreateView and sent with every request. username can be
    // replaced by an intent extra. searchkey stays null until the search box changes, the cross is
    // tapped or the filter is reset.
    String academicyear, branch, base_url, usertype, username, barcode, burl, searchkey;
    // Starts true so the first scroll to the bottom can page. It is cleared when a page load is
    // started and set again only when a new drag begins, so a single fling reaching the bottom
    // starts at most one request.
    private boolean userScrolled = true;
    // loading is true only between the start of loadMoreJSON and either of its callbacks.
    // isFilterOn becomes true when the Filter button is pressed and false on Reset, and it decides
    // whether the filter popup is prefilled.
    boolean loading, isFilterOn;
    LinearLayoutManager layoutManager;
    // name holds the lowercased search text. from is compared with "popup" to decide whether
    // fetched rows are cached. isFromStudentSearch holds the intent extra of the same name.
    String name, concern, datefrom, dateto, from = "",isFromStudentSearch = "" ;

    //swipe refresh layout
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdminSecurityAllAdapter adapter;
    // Rows from the last first-page response; loadMoreJSON appends each later page to this list.
    private List<AdminSecurityAllData> data;
    List<AdminSecurityAllData> newData;
    RecyclerView.Adapter ra;

    // count is the server offset for the next page and grows by 10 after each successful page.
    // curSize is the adapter's row count taken before new rows are added. The other three are
    // scratch values for the scroll check.
    int count, visibleItemCount, totalItemCount, pastVisiblesItems, curSize;

    View mfilterView;
    private TextWatcher searchTextWatcher;
    CardView card_search;
    ImageView ic_cross, ic_barcode;
    EditText et_search;

    private Timer timer;

    //Spinner
    Spinner spinner_gender;
    // to_meet is the text of the checked "to meet" radio button. _to_meet keeps the same value so
    // the choice can be checked again when the popup is reopened.
    String to_meet;
    // Assigned from the popup layout each time openFilterPopup runs, so they point at the views of
    // the most recent popup.
    SingleSpinnerSearchFinal sp_class, spinner_staff, spinner_student;

    List<String> staffList = new ArrayList<>();
    List<String> studentList = new ArrayList<>();

    // Filter values sent with every list request. Each is an empty string when nothing is chosen
    // or when the spinner shows its placeholder entry.
    String selectedClass = "";
    String selectedStudent = "";
    String selectedStaff = "";
    String selectedGendar = "";
    String selectedVisitorId = "";
    String selectedVisitId = "";
    // Today's date, read each time a date field is tapped and used as the date picker's starting
    // date.
    int mYear, mMonth, mDay;

    private String _to_meet = "";

    public AdminSecurityFragmentTwo() {
        // Required empty public constructor
    }


    // Builds the fragment with an empty argument Bundle attached.
    public static AdminSecurityFragmentTwo newInstance(String param1, String param2) {
        AdminSecurityFragmentTwo fragment = new AdminSecurityFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host application to be a RealmApplicationClass; the instance is
        // passed to each adapter. setHasOptionsMenu is what makes onCreateOptionsMenu and
        // onOptionsItemSelected run for this fragment.
        applicationClass = (RealmApplicationClass) getActivity().getApplication();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_security_fragment_two, container, false);
        context = getActivity();
        commonSpinner = new CommonSpinner(getActivity());
        firstTimeSession = new FirstTimeSession(context);
        commonPermission = new CommonPermission(context);
        permissionedit = commonPermission.permissionedit;
        permissiondelete = commonPermission.permissiondelete;

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressDialog = new ProgressDialog(context);
        // Every new view starts with the filter off and empty criteria, so earlier filter choices
        // do not carry over into a recreated view.
        isFilterOn = false;
        name = "";
        concern = "";
        datefrom = "";
        dateto = "";
        data = new ArrayList<>();
        // Subdomain used as the base address handed to the adapter.
        burl = CommonSubdomain.getSubdomain(context);
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        nodatafoundiew = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        loadMoreProgress = (LinearLayout) view.findViewById(R.id.loadMoreProgress);

        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // When the launching intent carries isFromStudentSearch equal to "yes", the username from
        // that intent replaces the session username. Every later request is then made for that
        // user.
        Intent intent = this.getActivity().getIntent();
        if (intent != null && intent.hasExtra("isFromStudentSearch")) {
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            if(isFromStudentSearch.equals("yes"))
            {
                username = intent.getStringExtra("username");
            }
        }

        card_search = (CardView) view.findViewById(R.id.card_search);
        et_search = (EditText) view.findViewById(R.id.et_search);

        // addTextListener must run after et_search is found, because it attaches the watcher to
        // that field.
        CommonValidation.hideSoftKeyboard(getActivity(), et_search);
        addTextListener();

        // The keyboard's search action reloads with the current text; any other action returns
        // false so the field handles it as usual.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = et_search.getText().toString().toLowerCase();
                    initViews();
                    return true;
                }
                return false;
            }
        });

        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);
        //when cross button is clicked text is cleared from search box
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                name = "";
                searchkey = "";
                initViews();
            }
        });

        // Realm.init must run before getInstance. deleteRealmIfMigrationNeeded makes Realm drop
        // the local file instead of migrating when the stored schema no longer matches the model,
        // so the cache can be lost but never blocks opening.
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminSecurity.realm")
                .build();

        securityRealm = Realm.getInstance(realmConfiguration);

        recyclerView = view.findViewById(R.id.my_recycler_view);

        swipeRefreshLayout =  view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Pull-to-refresh calls this fragment's onRefresh, which goes through initViews.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView =  view.findViewById(R.id.my_recycler_view);
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it skips re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        implementScrollListener();
        initViews();

        // The host activity must be an AdminSecurity, or this cast throws. The listener registered
        // here lets that activity ask this fragment to reload. It calls loadJSON directly when
        // online; offline it stops the refresh spinner and shows the empty view.
        AdminSecurity adminSecurity = (AdminSecurity) getActivity();
        adminSecurity.setFragmentOtherRefreshListener(new AdminSecurity.FragmentOtherRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    // Reattaches the current adapter, which is null before the first successful load, then fetches
    // the first page when online. Offline it shows the empty view in place of the list.
    private void initViews() {
        recyclerView.setAdapter(adapter);
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.noNetworkFound(context);
            recyclerView.setVisibility(View.GONE);
            nodatafoundiew.setVisibility(View.VISIBLE);
        }
    }

    /*this function is called as soon as value changes in the search box and load JSON is called on every data change
     * in the searchbox so new data having particular text will be returned and set on adapter.*/
    public void addTextListener() {
        // Each edit in the search box stores the lowercased text as searchkey and reloads from the
        // first page, so every keystroke issues a new request.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence query, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString().toLowerCase();
                searchkey = name;
                initViews();
            }
        });
    }

    // Pages on downward scrolls only. With 10 rows loaded, 6 visible and the first visible at
    // position 4, 6 + 4 = 10 equals the total, so loadMoreJSON starts if no page request is
    // pending and the user has dragged since the last one.
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag re-arms paging; settling or idle states leave the flag as it
                // is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // Clearing userScrolled before the call means further onScrolled events
                        // from the same gesture cannot start another page.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }
                }
            }

        });
    }

    // Reloads only for request code 47 with RESULT_OK and a "reload" extra equal to "yes"; the
    // value is also shown in a toast.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 47) {
                if (data.hasExtra("reload")) {
                    String reloadValue = data.getExtras().getString(
                            "reload");
                    Toast.makeText(context, "reload : " + reloadValue, Toast.LENGTH_SHORT).show();
                    if (reloadValue.equals("yes")) {
                        loadJSON();
                    }
                }
            }
        }
    }

    //loadJSON function is used to get data from the server and inflate
    //the views in viewHolder with data

    private void loadJSON() {
        // count is reset first so the URL below uses offset 0; a successful response then moves it
        // to 10 for the next page.
        count = 0;
        progressBar.setVisibility(View.VISIBLE);

        // Page size 10 and offset 0 give a path ending "getvisit/10/0/"; loadMoreJSON builds the
        // same path with the current count.
        String gethistory_api = AppConfig.mobile_common_api + "getvisit/" + 10 + "/" + count + "/";
        AdminSecurityAllApiInterface apiInterface = CommonNetworking.getRetroClient(context, gethistory_api, false)
                .create(AdminSecurityAllApiInterface.class);
        // The parameter order here must match getAllSecurity's declaration. The empty string fills
        // one fixed slot, and the remaining filter fields are sent whatever their current values,
        // including a null searchkey.
        Call<AdminSecurityAllJSONResponse> call = apiInterface.getAllSecurity(AppConfig.requestfrom, branch, academicyear,
                usertype, username, barcode, "", searchkey, selectedVisitorId, selectedVisitId, datefrom, dateto,
                selectedStaff, selectedStudent, selectedGendar);
        call.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                // The refresh spinner and progress bar are hidden before any branch, so they stop
                // on every response, successful or not.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // A response that is not successful changes nothing else; the previous list and
                // views stay as they were.
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        // A null list is treated like the error flag and shows the empty view.
                        data = response.body().getSecurity();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            //Recyclerview display
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            data = response.body().getSecurity();
                            Log.d("data", "Number of data received: " + data.size());
                            // A new adapter replaces the old one on each first-page load, so
                            // earlier pages are dropped from the screen.
                            adapter = new AdminSecurityAllAdapter(permissionedit, permissiondelete,context, data, burl,
                                    from, applicationClass, firstTimeSession,"my");
                            recyclerView.setAdapter(adapter);
                            // Page size 10 is added whatever the row count; a first page of 7 rows
                            // still sets the next offset to 10.
                            curSize = adapter.getItemCount();
                            count = count + 10;
                            // Rows are cached only when from is not "popup".
                            if (!from.equals("popup")) {
                                // Everything in this Realm is deleted first, so after a first-page
                                // load the cache holds only that page.
                                securityRealm.beginTransaction();
                                securityRealm.deleteAll();
                                securityRealm.commitTransaction();
                                // One unmanaged object is reused. Each copyToRealm call stores a
                                // new managed copy of its current field values, so overwriting it
                                // on the next pass does not alter rows already stored.
                                AdminSecurityAllData data1 = new AdminSecurityAllData();
                                for (int k = 0; k < data.size(); k++) {
                                    // The row id comes from the clock in milliseconds plus the row's
                                    // index, so rows copied within the same millisecond differ.
                                    data1.setRid(System.currentTimeMillis() + k);
                                    data1.setVisitorid(data.get(k).getVisitorid());
                                    data1.setPic(data.get(k).getPic());
                                    data1.setName(data.get(k).getName());
                                    data1.setConcern(data.get(k).getConcern());
                                    data1.setDesignation(data.get(k).getDesignation());
                                    data1.setDate(data.get(k).getDate());
                                    data1.setCheckIn(data.get(k).getCheckIn());
                                    data1.setCheckOut(data.get(k).getCheckOut());
                                    data1.setPhone(data.get(k).getPhone());
                                    data1.setEmail(data.get(k).getEmail());
                                    data1.setCompanion(data.get(k).getCompanion());
                                    data1.setDesignation(data.get(k).getDesignation());
                                    data1.setVisitid(data.get(k).getVisitid());
                                    data1.setToMeet(data.get(k).getToMeet());
                                    data1.setUsertype(data.get(k).getUsertype());
                                    data1.setAddress(data.get(k).getAddress());
                                    data1.setCarryingBags(data.get(k).getCarryingBags());
                                    data1.setDepositedBags(data.get(k).getDepositedBags());
                                    data1.setVehicle(data.get(k).getVehicle());
                                    data1.setNote(data.get(k).getNote());
                                    data1.setToMeetNote(data.get(k).getToMeetNote());
                                    data1.setUserpic(data.get(k).getUserpic());
                                    data1.setDatetime(data.get(k).getDatetime());
                                    // Each row is written in its own transaction, so rows
                                    // committed before any failure stay stored.
                                    securityRealm.beginTransaction();
                                    securityRealm.copyToRealm(data1);
                                    securityRealm.commitTransaction();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    // Fetches the next 10 rows at offset count with the same filters as loadJSON and appends them
    // to the current list. loading is set before the request so the scroll listener starts no
    // second request until a callback clears it.
    private void loadMoreJSON() {
        final int pagenumber = 10;
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        String gethistory_api = AppConfig.mobile_common_api + "getvisit/" + pagenumber + "/" + count + "/";
        AdminSecurityAllApiInterface apiInterface = CommonNetworking.getRetroClient(context, gethistory_api, false)
                .create(AdminSecurityAllApiInterface.class);
        Call<AdminSecurityAllJSONResponse> call = apiInterface.getAllSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, barcode, "", searchkey, selectedVisitorId, selectedVisitId, datefrom, dateto, selectedStaff, selectedStudent, selectedGendar);
        call.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                // loading is cleared first in both callbacks so paging can resume even when this
                // response holds no rows.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // A missing body counts as an error, so getSecurity is never read from a null
                // body.
                boolean error = response.body() == null || response.body().getError();
                if (error || response.body().getSecurity() == null) {
                    Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundiew.setVisibility(View.GONE);
                    // This logs the size of the list before the new rows are added.
                    Log.d("data", "Number of data received: " + data.size());
                    newData = response.body().getSecurity();
                    // Read before adding, this is the index where the new rows begin; with 10
                    // rows shown and 10 received, rows 10 to 19 are reported as inserted.
                    curSize = adapter.getItemCount();
                    data.addAll(newData);
                    // The offset moves by 10 per successful page: 10 after the first page, 20
                    // after this call, 30 after the next.
                    count = count + 10;

                    // Only the new range is announced, so rows already shown are not rebound.
                    adapter.notifyItemRangeInserted(curSize, newData.size());

                    // Unlike loadJSON, the cache is not cleared here; new rows are added beside
                    // the cached first page.
                    if (!from.equals("popup")) {
                        AdminSecurityAllData data1 = new AdminSecurityAllData();
                        for (int k = 0; k < newData.size(); k++) {
                            data1.setRid(System.currentTimeMillis() + k);
                            data1.setVisitorid(newData.get(k).getVisitorid());
                            data1.setPic(newData.get(k).getPic());
                            data1.setName(newData.get(k).getName());
                            data1.setConcern(newData.get(k).getConcern());
                            data1.setDesignation(newData.get(k).getDesignation());
                            data1.setDate(newData.get(k).getDate());
                            data1.setCheckIn(newData.get(k).getCheckIn());
                            data1.setCheckOut(newData.get(k).getCheckOut());
                            data1.setPhone(newData.get(k).getPhone());
                            data1.setEmail(newData.get(k).getEmail());
                            data1.setCompanion(newData.get(k).getCompanion());
                            data1.setDesignation(newData.get(k).getDesignation());
                            data1.setVisitid(newData.get(k).getVisitid());
                            data1.setToMeet(newData.get(k).getToMeet());
                            data1.setUsertype(newData.get(k).getUsertype());
                            data1.setAddress(newData.get(k).getAddress());
                            data1.setCarryingBags(newData.get(k).getCarryingBags());
                            data1.setDepositedBags(newData.get(k).getDepositedBags());
                            data1.setVehicle(newData.get(k).getVehicle());
                            data1.setNote(newData.get(k).getNote());
                            data1.setToMeetNote(newData.get(k).getToMeetNote());
                            data1.setUserpic(newData.get(k).getUserpic());
                            data1.setDatetime(newData.get(k).getDatetime());
                            securityRealm.beginTransaction();
                            // copyToRealmOrUpdate replaces a stored object that has the same
                            // primary key instead of adding a second one.
                            securityRealm.copyToRealmOrUpdate(data1);
                            securityRealm.commitTransaction();
                        }
                    }
                }
                // Also stops a pull-to-refresh spinner that may still be showing.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    // Fills spinner_staff with staff names. "Select Staff" is kept at index 0, where the staff
    // listener maps it to an empty filter value. spinner_staff is assigned only in
    // openFilterPopup, so this needs the popup to have been built first.
    public void staffData() {
        staffList.clear();
        staffList.add("Select Staff");
        base_url = CommonSubdomain.getSubdomain(context);
        String requestURL = base_url + AppConfig.mobile_common_api + "getStaffDetails";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, requestURL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Comparing the string form case-insensitively accepts "error" sent as either
                    // the boolean false or the text "false".
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONArray array = jsonObject.getJSONArray("staff");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String name = object.getString("name");
                            object.getString("username");
                            object.getString("barcode");
                            staffList.add(name);
                        }
                        // The adapter is built only after the whole array is read, so the spinner
                        // gets the placeholder plus every staff name.
                        ArrayAdapter subjectsArrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, staffList);
                        subjectsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_staff.setAdapter(subjectsArrayAdapter);
                    } else
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };

        // Each attempt may wait 300000 ms (five minutes), and Volley retries up to 5 times,
        // stretching the timeout by the default backoff multiplier each time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }


    // Loads the students of selectedClass into spinner_student, with "Select Student" kept at
    // index 0. The progress dialog is dismissed in both the success and the error callbacks, so it
    // never stays up after a reply.
    public void getStudentSpinnerFromClass() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        studentList.clear();
        studentList.add("Select Student");
        base_url = CommonSubdomain.getSubdomain(context);
        String requestURL = base_url + AppConfig.mobile_common_api + "getStudentFromClass";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, requestURL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response); // Log the response
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean needs "error" to be a boolean or the text "true" or
                            // "false"; anything else throws and ends in the catch below.
                            boolean error = jsonObject.getBoolean("error");

                            if (!error) {
                                JSONArray jsonArray = jsonObject.getJSONArray("tabledata");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject studentObject = jsonArray.getJSONObject(i);
                                    studentObject.getString("barcode");
                                    String s_firstname = studentObject.getString("firstname");
                                    String s_lastname = studentObject.getString("lastname");

                                    // Each entry is the first name and last name joined by one
                                    // space.
                                    studentList.add(s_firstname + " " + s_lastname);

                                    ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, studentList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner_student.setAdapter(adapter);
                                }
                            } else {
                                jsonObject.getString("error_msg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("Spinner Error", "Spinner Error: " + volleyError.getMessage()); // Log the error
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classdiv", selectedClass);
                return params;
            }
        };

        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }

    // Swipe refresh and the reload button both come here and go through initViews, which checks
    // the connection first.
    @Override
    public void onRefresh() {
        initViews();
    }

    // Builds a fresh filter dialog each time. When isFilterOn is set, its fields are prefilled
    // from the last applied filter. Spinner choices go into the filter fields at once through
    // their listeners, while the id and date fields are read only when Filter is pressed.
    public void openFilterPopup() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View filterView = inflater.inflate(R.layout.common_my_visitors_filter_popup, null);
        EditText edit_visitor_id = filterView.findViewById(R.id.edit_visitor_id);
        EditText edit_visit_id = filterView.findViewById(R.id.edit_visit_id);
        EditText et_datefrom = filterView.findViewById(R.id.datefrom);
        EditText et_dateto = filterView.findViewById(R.id.dateto);

        LinearLayout layout = filterView.findViewById(R.id.layout);
        TextView tv_class = filterView.findViewById(R.id.tv_classd);
        CardView card_staff = filterView.findViewById(R.id.card_staff);
        CardView card_class = filterView.findViewById(R.id.card_class);
        // The class picker is hidden, so only staff, student, gender, ids and dates can be chosen
        // here.
        card_class.setVisibility(View.GONE);
        CardView card_student = filterView.findViewById(R.id.card_student);

        //To Meet Views
        RadioGroup radio_group_to_meet = filterView.findViewById(R.id.radio_group_to_meet);
        sp_class = filterView.findViewById(R.id.spinner_class);
        sp_class.setVisibility(View.GONE);
        spinner_staff = filterView.findViewById(R.id.spinner_staff);
        spinner_student = filterView.findViewById(R.id.spinner_student);
        spinner_gender = filterView.findViewById(R.id.spinner_gender);


        // Index 0 is the placeholder, which the gender listener turns into an empty filter value.
        List<String> genderList = new ArrayList<>();
        genderList.add("Select Gendar");
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Transgendar");
        ArrayAdapter subjectsArrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, genderList);
        subjectsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_gender.setAdapter(subjectsArrayAdapter);


        if (isFilterOn) {
            // A stored gender of "" is not in the list, so indexOf returns -1 for it.
            spinner_gender.setSelection(genderList.indexOf(selectedGendar));
            edit_visitor_id.setText(selectedVisitorId);
            edit_visit_id.setText(selectedVisitId);
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);

            // The staff and student spinners are filled by CommonSpinner in "edit" mode with the
            // saved selection; both result callbacks are empty, so nothing here depends on when
            // they finish.
            commonSpinner.getSecStaffAllSingleSelect(branch, academicyear, usertype, spinner_staff, "edit", selectedStaff, false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isRecieved, List<String> staffList, List<String> staffUser) {

                }
            });

            commonSpinner.getStudentAllSingleSelectWithSection(branch, academicyear, usertype, spinner_student, "edit", selectedStudent, false, new CommonResponseListenerAllUserWithSection() {

                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {

                }
            });

        } else {

            // Without an active filter the same loaders run with no mode and no preselected value.
            commonSpinner.getSecStaffAllSingleSelect(branch, academicyear, usertype, spinner_staff, "", "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isRecieved, List<String> staffList, List<String> staffUser) {

                }
            });

            commonSpinner.getStudentAllSingleSelectWithSection(branch, academicyear, usertype, spinner_student, "", "", false, new CommonResponseListenerAllUserWithSection() {

                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {

                }
            });

        }

        // The "Select Student" placeholder is stored as an empty filter value; any other entry is
        // stored as shown.
        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedStudent = spinner_student.getSelectedItem().toString();
                if (selectedStudent.equalsIgnoreCase("Select Student")) {
                    selectedStudent = "";
                } else {
                    selectedStudent = spinner_student.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedStudent = "";
            }
        });

        // Maps the gender placeholder to an empty value. onNothingSelected leaves the last value
        // as it was.
        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedGendar = spinner_gender.getSelectedItem().toString();
                if (selectedGendar.equalsIgnoreCase("Select Gendar")) {
                    selectedGendar = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Maps the staff placeholder to an empty value so it is not sent as a staff name.
        spinner_staff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedStaff = spinner_staff.getSelectedItem().toString();
                if (selectedStaff.equalsIgnoreCase("Select Staff")) {
                    selectedStaff = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The checked button's text decides which card is visible: "Staff" shows the staff picker,
        // any other text shows the student picker. A null button, as when the group is cleared,
        // empties to_meet.
        radio_group_to_meet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radio_group, int i) {
                RadioButton radioButton = radio_group.findViewById(i);
                if (radioButton != null) {
                    to_meet = String.valueOf(radioButton.getText());
                    _to_meet = to_meet;
                    if (to_meet.equalsIgnoreCase("Staff")) {
                        card_staff.setVisibility(View.VISIBLE);
                        card_student.setVisibility(View.GONE);
                    } else {
                        card_staff.setVisibility(View.GONE);
                        card_student.setVisibility(View.VISIBLE);
                    }
                } else {
                    to_meet = "";
                }
            }
        });


        // This runs after the listener above is installed, so check() fires it and to_meet and
        // _to_meet are set again. Any saved value other than "Staff" checks the student button.
        if (isFilterOn) {
            if (_to_meet.equalsIgnoreCase("Staff")) {
                radio_group_to_meet.check(R.id.radio_staff);
                card_staff.setVisibility(View.VISIBLE);
                card_student.setVisibility(View.GONE);
            } else {
                radio_group_to_meet.check(R.id.radio_student);
                card_staff.setVisibility(View.GONE);
                card_student.setVisibility(View.VISIBLE);
            }
        }

        // The "from" field opens a date picker set to today on click and writes the chosen date as
        // dd/MM/yyyy.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        String chosendate = formatDate(selectedday, selectedmonth, selectedyear);

                        et_datefrom.setText(chosendate);

                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        // The "to" field opens the picker on each touch-down. Returning true for every touch
        // consumes the event, so the field's own touch handling does not run.
        et_dateto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Calendar mcurrentDate = Calendar.getInstance();
                    mYear = mcurrentDate.get(Calendar.YEAR);
                    mMonth = mcurrentDate.get(Calendar.MONTH);
                    mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                            String chosendate = formatDate(selectedday, selectedmonth, selectedyear);

                            et_dateto.setText(chosendate);

                        }
                    }, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
                return true;
            }
        });

        // Filter applies the dialog's values and reloads; Cancel only closes; Reset clears the
        // filters and search key and reloads. Both reload paths show a connection dialog instead
        // of loading when offline.
        dialog.setIcon(R.mipmap.milgrasplogo).
                setTitle("Filter").
                setView(filterView).
                setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;

                        // Only the text fields are read here; spinner choices were already stored
                        // by their listeners when picked.
                        selectedVisitorId = edit_visitor_id.getText().toString();
                        selectedVisitId = edit_visit_id.getText().toString();
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();

                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON();
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                        dialog.dismiss();
                    }
                }).
                setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).
                setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Every filter field and searchkey go back to empty before the reload, so
                        // the next request is unfiltered. The text in the search box is left as it
                        // is.
                        isFilterOn = false;
                        selectedVisitorId = "";
                        selectedVisitId = "";
                        datefrom = "";
                        dateto = "";
                        searchkey = "";
                        selectedStudent = "";
                        selectedStaff = "";
                        selectedGendar = "";

                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON();
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    // DatePicker months start at 0, as Calendar's do, so the value is passed through unchanged.
    // Day 5 with month 0 gives a string starting "05/01/", followed by the year.
    private static String formatDate(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        // Setting the time to 0 first clears the hour, minute, second and millisecond fields, so
        // only the chosen date reaches the formatter.
        cal.setTimeInMillis(0);
        cal.set(year, month, day);
        Date chosenDate = cal.getTime();
        SimpleDateFormat df_medium_uk = new SimpleDateFormat("dd/MM/yyyy");
        String cdate = df_medium_uk.format(chosenDate);
        return cdate;
    }

    // Runs only because onCreate called setHasOptionsMenu(true); adds the filter action to the
    // toolbar.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    // The filter item opens the popup only when online, since the popup's spinners load their
    // entries from the server. Every item is still passed on to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            } else {
                CommonToast.noNetworkFound(context);
            }
        }
        return super.onOptionsItemSelected(item);
    }


}
