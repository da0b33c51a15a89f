/*
 * Shows a list of admission enquiry records inside a fragment hosted by NewStudentsActivity,
 * loading them from the server with Retrofit and offering text search, barcode search, swipe
 * refresh, a filter dialog and a floating add button. View setup reads the signed-in user's name,
 * branch, type, username and year from UserDataSQLite into fields that the requests then send.
 * List filters live in the status, channel, source, year, meal_type and joining_date fields plus
 * searchkey; each refresh, clear or reset path blanks them before calling loadJSON, which rebuilds
 * the adapter from the first page. The filter dialog binds its spinners to fields and posts their
 * picks through Volley in filter_newstudent, whose request also records the picks so the dialog
 * can reopen with them selected. A separate Volley call fills parallel status name and colour
 * lists that each new adapter receives.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.SessionAdmissionEnquiryAcademicYear;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static android.app.Activity.RESULT_OK;

/**
 * The fragment acts as its own swipe-refresh listener and as the listener for the floating menu's
 * label list, so those widgets call onRefresh and the two onRFACItem methods below.
 */
public class AdmissionEnquiryFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    Context context;
    ProgressDialog progressDialog;
    /**
     * Session values copied from UserDataSQLite in onCreateView. getStatusColor's parameter
     * builder reads them again from the same store and overwrites these shared fields, so later
     * requests send whatever that read returned.
     */
    String burl, name, branch, usertype, username, academicyear, userbarcode;
    UserDataSQLite userDataSQLite;
    RealmApplicationClass baseApp;
    NewStudentAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows of the current first page. Each successful loadJSON reply replaces it with the server's
     * list, which may be null when the body carries none.
     */
    private List<NewStudentData> data = new ArrayList<>();
    EditText et_search;
    Toolbar toolbar;
    String searchkey;
    LinearLayout loadMoreProgress, nodatafoundview;
    CardView card_search;
    RecyclerView recycler_view;
    RapidFloatingActionButton fab_add;
    LinearLayoutManager layoutManager;
    boolean loading;
    /**
     * count is the paging offset put in the list URL. loadJSON sets it to 0 before building the
     * URL and adds 10 after a non-empty page, so it reads 10 after one successful load. curSize
     * holds the adapter's row count from that load.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, count, curSize;
    private boolean userScrolled = true;
    List<RFACLabelItem> items = new ArrayList<>();
    private RapidFloatingActionHelper rfabHelper;
    RapidFloatingActionLayout rfaLayout;
    Button reloadbtn, btnGoBack;
    MultiSpinnerSearch sp_classnew, sp_counseller;
    MultiSpinnerSerachWithoutSection spinner_academic_year, spinner_gender, spinner_status, spinner_source, spinner_channel, spinner_boarder_type, spinner_meal_type;
    CommonSpinner commonSpinner;
    /**
     * Set by the dialog's Filter button and cleared by Reset. When it is true, openFilterPopup
     * asks each spinner loader to preselect the values held in the selected* fields.
     */
    boolean isFilterOn;
    ImageView ic_cross;
    ImageView ic_barcode;
    int mYear, mMonth, mDay;
    /**
     * Last spinner picks. filter_newstudent's parameter builder writes them after collapsing the
     * comma spacing, and openFilterPopup reads them back to preselect the spinners when the dialog
     * reopens.
     */
    String selectedStatus = "", selectedChannel = "", selectedSource = "", selectedYear = "", joiningDate = "", selectedMealType = "", selectedAcademicYear;
    /**
     * Option lists for the Volley loaders below. Each loader clears its list and puts a
     * placeholder first. Three of these fields are also reassigned to parsed spinner selections by
     * the get...ArrayList helpers.
     */
    List<String> academicYearList = new ArrayList<>();
    List<String> sourceList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    List<String> inquiryChannelList = new ArrayList<>();
    /**
     * Current list filters passed to loadJSON. An empty string means the filter is not applied.
     * Most entry points reset all of them to empty before reloading.
     */
    String status = "", channel = "", source = "", year = "", meal_type = "", joining_date = "";
    /**
     * Permission flags held as strings, where "1" means granted. They start at "0". The permission
     * callback in onCreateView replaces the add, edit and delete flags, and each new adapter
     * receives them.
     */
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";

    /**
     * Parsed selections from the filter dialog, one list per spinner. The get...ArrayList helpers
     * fill them when the Filter button is pressed. A list keeps its earlier contents when its
     * spinner shows the placeholder.
     */
    List<String> finallist = new ArrayList<>();
    List<String> classfinallist = new ArrayList<>();
    List<String> academicyearfinallist = new ArrayList<>();
    List<String> genderfinallist = new ArrayList<>();
    List<String> statusfinallist = new ArrayList<>();
    List<String> sourcefinallist = new ArrayList<>();
    List<String> boarderfinallist = new ArrayList<>();
    List<String> mealtypefinallist = new ArrayList<>();
    List<String> channelfinallist = new ArrayList<>();

    String selectedClass = "", selectedGender = "", selectedBoarder = "", selectedCounsellor = "", studentname = "", barcode = "";

    List<String> counsellorList, boarderList, mealTypeList, channelList,
            genderList, classList;
    private List<NewStudentData> studentList = new ArrayList<>();
    /**
     * Parallel lists filled by getStatusColor. The status name at index i has its background
     * colour hex code at the same index i. Both are handed to every NewStudentAdapter built here.
     */
    ArrayList<String> statusNameList = new ArrayList<>();
    ArrayList<String> statusColorList = new ArrayList<>();
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    /**
     * Saved academic year choice for the Admission Enquiry feature. onCreateView reads it and uses
     * it as the year filter of the first load.
     */
    String sessionSelectedYear = "";

    /**
     * Builds the fragment with one string argument under the key "parameter". onCreate reads it
     * back into selectedAcademicYear.
     */
    public static AdmissionEnquiryFragmentOne newInstance(String param1) {
        AdmissionEnquiryFragmentOne fragment = new AdmissionEnquiryFragmentOne();
        Bundle args = new Bundle();
        args.putString("parameter", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. Arguments
     * travel in the Bundle set by newInstance instead.
     */
    public AdmissionEnquiryFragmentOne() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for options-menu callbacks. Without this call, onCreateOptionsMenu and
        // onOptionsItemSelected below are not called for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            selectedAcademicYear = getArguments().getString("parameter");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_admission_enquiry_fragment_one, container, false);
        // context is the host activity. Later network callbacks, toasts and dialogs all use this
        // field, so it must be set before any request is made.
        context = getActivity();
        commonSpinner = new CommonSpinner(getActivity());
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        userbarcode = userDataSQLite.getBarcode();
        baseApp = (RealmApplicationClass) context.getApplicationContext();
        // Starts with no search text and no filters. The year filter may be replaced below by the
        // saved session value.
        searchkey = "";
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        progressDialog = new ProgressDialog(context);
        //search
        et_search = view.findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(getActivity(), et_search);

        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        // Collapses the whitespace after each comma, so a saved value "A, B" becomes "A,B" before
        // it is sent as the year filter. getFlag must return a non-null string, because replaceAll
        // is called on it directly.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");
        // Only a non-empty saved year replaces the empty default. The first loadJSON below is
        // therefore filtered by it, while later refreshes clear it.
        if (!sessionSelectedYear.isEmpty()) {
            year = sessionSelectedYear;
        }

        recycler_view = view.findViewById(R.id.recycler_view);
        fab_add = (RapidFloatingActionButton) view.findViewById(R.id.fab_add);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreProgress = (LinearLayout) view.findViewById(R.id.loadMoreProgress);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        // The list's own size does not depend on its contents, which lets RecyclerView skip a
        // layout pass when the adapter's items change.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        // The reload button on the no-data view runs the same path as a swipe: it clears every
        // filter and loads the first page again.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        /*floating button start*/
        btnGoBack = view.findViewById(R.id.btnGoBack);
        // Leaves the screen by finishing the host activity, not only this fragment.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = (RapidFloatingActionLayout) view.findViewById(R.id.activity_main_rfal);

        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        // The floating menu gets a single "Quick Add" entry. onRFACItemLabelClick and
        // onRFACItemIconClick pick the screen to open by comparing this label text, so renaming it
        // changes where a tap leads.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Quick Add")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(Color.WHITE)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(1));

        rfaContent
                .setItems(items)
                .setIconShadowColor(0xff888888)
        ;
        // build() ties the menu content to the button and layout. rfabHelper is kept so that the
        // click handlers can toggle the menu closed.
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add,
                rfaContent
        ).build();
        // Permissions are fetched only when online; offline the add menu stays hidden. The
        // callback runs after the reply arrives, so the flags stay "0" until then.
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.admission_enquiry, CommonFeature.permission, branch,
                    academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isRecieved, String permissionadd1, String permissionedit1, String permissionview1, String permissiondelete1, String permissionapproval1) {
                            // Runs before the isRecieved check, so it is called whether or not
                            // permissions came back. It loads only if a search key has been set by
                            // the time the reply arrives.
                            initViews(status, channel, source, year, meal_type, joining_date);
                            // Only the add, edit and delete flags are copied; the view and
                            // approval values passed in are not stored. The add menu is visible
                            // only when the add flag is exactly "1".
                            if (isRecieved) {
                                permissionadd = permissionadd1;
                                permissionedit = permissionedit1;
                                permissiondelete = permissiondelete1;
                                if (permissionadd.equals("1")) {
                                    rfaLayout.setVisibility(View.VISIBLE);
                                } else {
                                    rfaLayout.setVisibility(View.GONE);
                                }
                            } else {
                                rfaLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            rfaLayout.setVisibility(View.GONE);
        }
        // Status colours and the first page are both requested when online. The two calls are
        // asynchronous and neither waits for the other, so the order in which their replies arrive
        // is not fixed.
        if (CommonInternetChecker.isOnline(context)) {
            getStatusColor();
            loadJSON(status, channel, source, year, meal_type, joining_date);
        }
        ((NewStudentsActivity) getActivity()).setFragmentMyRefreshListener(new NewStudentsActivity.FragmentMyRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    searchkey = "";
                    status = "";
                    channel = "";
                    source = "";
                    year = "";
                    meal_type = "";
                    joining_date = "";
                    getStatusColor();
                    loadJSON(status, channel, source, year, meal_type, joining_date);
                }
            }
        });

        // A pull on the list calls this fragment's onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this);

        // Search runs only on the keyboard's search action. The typed text is lowercased and kept
        // in searchkey. The status, channel, source, meal and date filters are cleared but the
        // year filter is kept, and initViews reloads only if the text is non-empty. Returning true
        // marks the action as handled; other actions return false so the default handling
        // continues.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    status = "";
                    channel = "";
                    source = "";
                    meal_type = "";
                    joining_date = "";
                    initViews(status, channel, source, year, meal_type, joining_date);
                    return true;
                }
                return false;
            }
        });

        //cross
        ic_cross = view.findViewById(R.id.ic_cross);
        ic_barcode = view.findViewById(R.id.ic_barcode);
        // The clear icon empties the search box and every filter, including the year, then reloads
        // the first page. When offline it shows the connection dialog instead.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                searchkey = "";
                status = "";
                channel = "";
                source = "";
                year = "";
                meal_type = "";
                joining_date = "";
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON(status, channel, source, year, meal_type, joining_date);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
        // card_search is bound only here, after the listeners. loadJSON's empty-result branch
        // makes it visible again.
        card_search = view.findViewById(R.id.card_search);
        return view;
    }

    /**
     * Gate for search-driven reloads. It calls loadJSON only when online and searchkey is
     * non-empty, so pressing search on an empty box leaves the current list unchanged. Its
     * parameters shadow the filter fields of the same names.
     */
    private void initViews(final String status, final String channel, final String source, final String year, final String meal_type, final String joining_date) {
        if (CommonInternetChecker.isOnline(context)) {
            if (!(searchkey.equals(""))) {
                loadJSON(status, channel, source, year, meal_type, joining_date);
            }
        }
    }

    /**
     * Fetches the first page of records for the given filters plus the current searchkey and
     * session values, then swaps the list in place. Every call restarts at offset 0 and builds a
     * new adapter, so earlier rows are replaced, not appended. Results arrive on Retrofit's
     * callback, and both success and failure dismiss the dialog and stop the swipe spinner.
     */
    public void loadJSON(final String status, final String channel, final String source, final String year, final String meal_type, final String joining_date) {
        // A local dialog shadows the field of the same name, so each call dismisses exactly the
        // dialog it showed.
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String year1 = year;
        // Spinner placeholder text is treated as no year, compared without regard to case. For
        // example, "select academic year" becomes an empty year1. Any other text, including "", is
        // sent as it is.
        if (year.equalsIgnoreCase("Select") || year.equalsIgnoreCase("Select Academic year")) {
            year1 = "";
        }
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Page size 10 and the offset count are path segments. Because count was just reset, the
        // path always ends in "getPermanentStudent/10/0/".
        String url = AppConfig.mobile_common_api + "getPermanentStudent/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        NewStudentApiInterface request = retrofit.create(NewStudentApiInterface.class);
        // The request sends year1 rather than year. searchkey is read from the field at call time,
        // so the last typed or scanned search still applies.
        Call<NewStudentJSONResponse> call = request.getNewStudents(branch, academicyear, AppConfig.requestfrom, username, userbarcode, searchkey, usertype, status, channel, source, year1, joining_date, meal_type);

        call.enqueue(new Callback<NewStudentJSONResponse>() {
            @Override
            public void onResponse(final Call<NewStudentJSONResponse> call, final Response<NewStudentJSONResponse> response) {

                // Both loading indicators are stopped before the result is examined, so they clear
                // on every reply whatever it contains.
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // An HTTP status outside 200–299 shows the no-data view. The body is read only for
                // successful replies.
                if (response.isSuccessful()) {

                    //----------------Json Body----------------------
                    if (response.body().getError()) {
                        // A body whose error flag is true is treated the same as an empty result.
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        //----------------data----------------------
                        data = response.body().getPermanentStudents();
                        response.body().getCount();

                        // A null or empty list shows the no-data view and keeps the search card
                        // visible, so the user can still search.
                        if (data != null && data.size() != 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            // A new adapter is built over the returned list each time, carrying
                            // the current permission flags and the status name and colour lists.
                            adapter = new NewStudentAdapter(context, data, baseApp, permissionadd, permissionedit, permissiondelete, statusNameList, statusColorList);
                            recycler_view.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                            curSize = adapter.getItemCount();
                            // Advances the offset by one page size, so count reads 10 after this
                            // load.
                            count = count + 10;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            card_search.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<NewStudentJSONResponse> call, Throwable t) {
                // Network failures show the no-data view. Only a socket timeout adds the
                // slow-connection message; other errors show nothing more.
                progressDialog.dismiss();
                recycler_view.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //academic year
    public void academicYearData() {
        // Rebuilds the academic year options. The list is cleared and given the placeholder
        // "Select Year" at index 0 at once. Server entries are appended later, when the POST reply
        // arrives, and then the adapter is set on spinner_academic_year. That field is assigned in
        // openFilterPopup, so the dialog must have been opened before the reply lands.
        academicYearList.clear();
        academicYearList.add("Select Year");
        String academic_url = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_academicyear";
        StringRequest sr = new StringRequest(Request.Method.POST, academic_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // The error field is compared as a string, so only "false", in any case,
                    // counts as success; anything else shows the no-data toast. A malformed reply
                    // or a missing key is caught and only printed.
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray dataArray = obj.getJSONArray("result");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            String academic_year = dataobj.getString("academicyear");
                            academicYearList.add(academic_year);
                        }
                        //  Creating Array Adapter :
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, academicYearList);
                        //  Setting layout for dropdown menu :
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_academic_year.setAdapter(arrayAdapter);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Form fields sent with the POST. Volley builds them when the request goes out, so
            // they carry the session values held at that moment.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        // DefaultRetryPolicy(300000, 5, 1.0f) allows five minutes for the first try and up to five
        // retries. With a multiplier of 1.0, Volley grows each timeout by its own length, so
        // successive tries wait 300000, 600000, 1200000 ms and so on.
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, 1.0f);
        sr.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(sr);
    }

    //source
    public void sourceData() {
        // Same flow as academicYearData, but for enquiry sources: the placeholder "Select Source"
        // goes first, each result's "name" is appended, and the adapter is set on spinner_source.
        sourceList.clear();
        sourceList.add("Select Source");
        String source_url = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_source";
        StringRequest sr = new StringRequest(Request.Method.POST, source_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray dataArray = obj.getJSONArray("result");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            String source = dataobj.getString("name");
                            sourceList.add(source);
                        }
                        //  Creating Array Adapter :
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, sourceList);
                        //  Setting layout for dropdown menu :
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_source.setAdapter(arrayAdapter);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, 1.0f);
        sr.setRetryPolicy(policy);
        VolleySingleton.getInstance(context).getRequestQueue().add(sr);
    }

    //status
    public void statusData() {
        // Same flow for enquiry statuses, with the placeholder "Select Status" and spinner_status.
        // The request goes to the NewStudent path instead of NewStudentUsers.
        statusList.clear();
        statusList.add("Select Status");
        String status_url = CommonSubdomain.getSubdomain(context) + "NewStudent/get_inquiry_status";
        StringRequest sr = new StringRequest(Request.Method.POST, status_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray dataArray = obj.getJSONArray("result");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            String status = dataobj.getString("name");
                            statusList.add(status);
                        }
                        //  Creating Array Adapter :
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, statusList);
                        //  Setting layout for dropdown menu :
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_status.setAdapter(arrayAdapter);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, 1.0f);
        sr.setRetryPolicy(policy);
        VolleySingleton.getInstance(context).getRequestQueue().add(sr);
    }

    //inquiry channel
    public void inquiryChannelData() {
        // Fills inquiryChannelList the same way, with the placeholder "Select Enquiry Channel"
        // first. It sets no adapter on any spinner, so the entries stay in the list only.
        inquiryChannelList.clear();
        inquiryChannelList.add("Select Enquiry Channel");
        String channel_url = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_ai_channel";
        StringRequest sr = new StringRequest(Request.Method.POST, channel_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray dataArray = obj.getJSONArray("result");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            String channel = dataobj.getString("name");
                            inquiryChannelList.add(channel);
                        }
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, 1.0f);
        sr.setRetryPolicy(policy);
        VolleySingleton.getInstance(context).getRequestQueue().add(sr);
    }

    /**
     * Posts the filter dialog's choices plus name, barcode and academic year to the filter
     * endpoint, then replaces the list with the matching records. An empty sAcademic means the
     * academic year spinner's choice is used; a non-empty one overrides it. Unlike loadJSON, this
     * uses Volley, shows no progress dialog and leaves count and the swipe spinner alone.
     */
    public void filter_newstudent(final String sName, final String sBarcode, final String sAcademic, final Context context) {
        // A fresh list is started before the request goes out. The list the adapter still holds is
        // left as it was until a new adapter replaces it.
        studentList = new ArrayList<>();
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.new_student_api + "filter_newstudent";
        StringRequest sr = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws when a key is absent, so a reply without "error" or "count"
                    // is caught below and changes nothing on screen.
                    String errorFlag = obj.getString("error");
                    obj.getString("count");
                    if (errorFlag.equalsIgnoreCase("false")) {
                        JSONArray dataArray = obj.getJSONArray("result");
                        // Each result becomes one NewStudentData built from the keys below.
                        // getString throws on the first missing key, which ends the loop with only
                        // the earlier rows added. If the error flag is false but the result array
                        // is empty, the loop never runs and the previous list stays shown.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            String id = dataobj.getString("id");
                            String res_add = dataobj.getString("res_add");
                            String res_country = dataobj.getString("res_country");
                            String res_pin = dataobj.getString("res_pin");
                            String res_state = dataobj.getString("res_state");
                            String res_city = dataobj.getString("res_city");
                            String res_phone = dataobj.getString("res_phone");
                            String per_add = dataobj.getString("per_add");
                            String per_country = dataobj.getString("per_country");
                            String per_pin = dataobj.getString("per_pin");
                            String per_state = dataobj.getString("per_state");
                            String per_city = dataobj.getString("per_city");
                            String barcode = dataobj.getString("barcode");
                            String firstname = dataobj.getString("firstname");
                            String lastname = dataobj.getString("lastname");
                            String tempgrno = dataobj.getString("tempgrno");
                            String studentclass = dataobj.getString("class");
                            String gender = dataobj.getString("gender");
                            String s_pic = dataobj.getString("s_pic");
                            String aadhaarno = dataobj.getString("aadhaarno");
                            String hostel = dataobj.getString("hostel");
                            String lcno = dataobj.getString("lcno");
                            String academic_year = dataobj.getString("academic_year");
                            String status = dataobj.getString("status");
                            String previousboard = dataobj.getString("previousboard");
                            String source = dataobj.getString("source");
                            String mobile1 = dataobj.getString("mobile1");
                            String bg_color_hex_code = dataobj.getString("bg_color_hex_code");
                            String font_color_hex_code = dataobj.getString("font_color_hex_code");
                            String joiningdate = dataobj.getString("joiningdate");
                            String food_habits = dataobj.getString("food_habits");
                            String channel = dataobj.getString("channel");
                            String f_name = dataobj.getString("f_name");
                            String f_mobile = dataobj.getString("f_mobile");
                            String f_mobile2 = dataobj.getString("f_mobile2");
                            String f_email = dataobj.getString("f_email");
                            String f_designation = dataobj.getString("f_designation");
                            String m_name = dataobj.getString("m_name");
                            String m_mobile = dataobj.getString("m_mobile");
                            String m_mobile2 = dataobj.getString("m_mobile2");
                            String m_email = dataobj.getString("m_email");
                            String m_designation = dataobj.getString("m_designation");
                            String g_name = dataobj.getString("g_name");
                            String g_mobile = dataobj.getString("g_mobile");
                            String g_email = dataobj.getString("g_email");
                            String assign_to = dataobj.getString("assign_to");
                            String user = dataobj.getString("user");
                            String added_date = dataobj.getString("added_date");
                            String appointmentdate = dataobj.getString("appointmentdate");
                            String appointmenttime = dataobj.getString("appointmenttime");
                            String current_school = dataobj.getString("current_school");
                            String mothertongue = dataobj.getString("mothertongue");
                            String counsellor_first_name = dataobj.getString("counsellor_first_name");
                            String counsellor_lastname = dataobj.getString("counsellor_lastname");
                            String counsellor_pic = dataobj.getString("counsellor_pic");
                            String birthdate = dataobj.getString("birthdate");
                            String middlename = dataobj.getString("middlename");

                            String f_occupation = dataobj.getString("f_occupation");
                            String f_occupationadd = dataobj.getString("f_occupationadd");
                            String f_birthdate = dataobj.getString("f_birthdate");
                            String f_qualification = dataobj.getString("f_qualification");
                            String f_marital_status = dataobj.getString("f_marital_status");

                            String m_occupation = dataobj.getString("m_occupation");
                            String m_occupationadd = dataobj.getString("m_occupationadd");
                            String m_birthdate = dataobj.getString("m_birthdate");
                            String m_qualification = dataobj.getString("m_qualification");
                            String m_marital_status = dataobj.getString("m_marital_status");

                            String g_occupation = dataobj.getString("g_occupation");
                            String g_occupationadd = dataobj.getString("g_occupationadd");
                            String g_birthdate = dataobj.getString("g_birthdate");
                            String g_qualification = dataobj.getString("g_qualification");
                            String g_marital_status = dataobj.getString("g_marital_status");

                            String sec_g_name = dataobj.getString("sec_g_name");
                            String sec_g_mobile = dataobj.getString("sec_g_mobile");
                            String sec_g_email = dataobj.getString("sec_g_email");
                            String sec_g_occupation = dataobj.getString("sec_g_occupation");
                            String sec_g_occupationadd = dataobj.getString("sec_g_occupationadd");
                            String sec_g_birthdate = dataobj.getString("sec_g_birthdate");
                            String sec_g_qualification = dataobj.getString("sec_g_qualification");
                            String sec_g_marital_status = dataobj.getString("sec_g_marital_status");
                            String email = dataobj.getString("email");
                            String bus = dataobj.getString("bus");
                            String pantry = dataobj.getString("pantry");
                            String f_pic = dataobj.getString("f_pic");
                            String m_pic = dataobj.getString("m_pic");
                            String g_pic = dataobj.getString("g_pic");
                            String sec_g_pic = dataobj.getString("sec_g_pic");

                            // The arguments are all Strings, so their order must match the
                            // NewStudentData constructor exactly. A swap would still compile but
                            // would put values into the wrong fields.
                            final NewStudentData playRequest = new NewStudentData(
                                    id, res_add, res_country, res_pin, res_state,
                                    res_city, res_phone, per_add, per_country,
                                    per_pin, per_state, per_city, barcode, firstname,
                                    lastname, tempgrno,
                                    studentclass, gender, s_pic, aadhaarno, hostel,
                                    lcno, academic_year, status, previousboard, source, mobile1, bg_color_hex_code, font_color_hex_code,
                                    joiningdate, food_habits, channel, f_name, f_mobile, f_mobile2, f_email, f_designation,
                                    m_name, m_mobile, m_mobile2, m_email, m_designation, g_name, g_mobile, g_email,
                                    assign_to, user, added_date, appointmentdate, appointmenttime, current_school, mothertongue, counsellor_first_name,
                                    counsellor_lastname, counsellor_pic, birthdate, middlename, f_occupation, f_occupationadd, f_birthdate, f_qualification,
                                    f_marital_status, m_occupation, m_occupationadd, m_birthdate, m_qualification, m_marital_status,
                                    g_occupation, g_occupationadd, g_birthdate, g_qualification, g_marital_status, sec_g_name, sec_g_mobile, sec_g_email,
                                    sec_g_occupation, sec_g_occupationadd, sec_g_birthdate, sec_g_qualification, sec_g_marital_status, email, bus, pantry,
                                    f_pic, m_pic, g_pic, sec_g_pic);
                            studentList.add(playRequest);
                            // The adapter is rebuilt and attached after every row, so after the
                            // loop the view shows all rows parsed; n rows build n adapters.
                            recycler_view.setHasFixedSize(true);
                            adapter = new NewStudentAdapter(context, studentList, baseApp, permissionadd, permissionedit, permissiondelete, statusNameList, statusColorList);
                            layoutManager = new LinearLayoutManager(context);
                            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycler_view.setAdapter(adapter);
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                        }
                    } else {
                        // An error flag other than "false" only shows a toast and leaves the
                        // earlier list on screen.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Built when Volley sends the request, so the spinners are read at that moment. The
            // spinner fields must already have been set by openFilterPopup, since getSelectedItem
            // is called on each of them.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", sAcademic);
                params.put("usertype", usertype);
                params.put("filter_request", "yes");
                params.put("name", sName);
                params.put("barcode", sBarcode);
                // The picks are also stored in the selected* fields, which openFilterPopup uses to
                // preselect the spinners the next time it opens.
                selectedClass = sp_classnew.getSelectedItem().toString();
                selectedGender = spinner_gender.getSelectedItem().toString();
                selectedYear = spinner_academic_year.getSelectedItem().toString();
                selectedStatus = spinner_status.getSelectedItem().toString();
                selectedSource = spinner_source.getSelectedItem().toString();
                selectedBoarder = spinner_boarder_type.getSelectedItem().toString();
                selectedMealType = spinner_meal_type.getSelectedItem().toString();
                selectedChannel = spinner_channel.getSelectedItem().toString();
                selectedCounsellor = sp_counseller.getSelectedItem().toString();

                // The regex removes the whitespace after each comma, so "A, B" becomes "A,B" and
                // the server receives comma lists without spaces.
                selectedClass = selectedClass.replaceAll("[,]\\s+", ",");
                selectedGender = selectedGender.replaceAll("[,]\\s+", ",");
                selectedYear = selectedYear.replaceAll("[,]\\s+", ",");
                selectedStatus = selectedStatus.replaceAll("[,]\\s+", ",");
                selectedSource = selectedSource.replaceAll("[,]\\s+", ",");
                selectedBoarder = selectedBoarder.replaceAll("[,]\\s+", ",");
                selectedMealType = selectedMealType.replaceAll("[,]\\s+", ",");
                selectedChannel = selectedChannel.replaceAll("[,]\\s+", ",");
                selectedCounsellor = selectedCounsellor.replaceAll("[,]\\s+", ",");

                // Each filter is sent only when its spinner is not on its placeholder, compared
                // without regard to case, so "Select Meal type" below still matches a spinner
                // showing "Select Meal Type". A key left out means no filter on that field.
                if(!selectedClass.equalsIgnoreCase("Select Class")) {
                    params.put("class1", selectedClass.trim());
                }
                if(!selectedGender.equalsIgnoreCase("Select Gender")) {
                    params.put("gender1", selectedGender.trim());
                }
                // With sAcademic empty, the spinner's year is sent unless it is the placeholder; a
                // non-empty sAcademic always wins. The Filter button passes "", so there the
                // spinner decides.
                if (sAcademic.equalsIgnoreCase("")) {
                    if(!selectedYear.equalsIgnoreCase("Select Academic Year")) {
                        params.put("ae_filter_academic_year", selectedYear.trim());
                    }
                } else {
                    params.put("ae_filter_academic_year", sAcademic.trim());
                }
                if(!selectedStatus.equalsIgnoreCase("Select Status")) {
                    params.put("ae_filter_status", selectedStatus.trim());
                }
                if(!selectedSource.equalsIgnoreCase("Select Source")) {
                    params.put("ae_filter_source", selectedSource.trim());
                }
                if(!selectedBoarder.equalsIgnoreCase("Select Boarder Type")) {
                    params.put("ae_filter_boarder_type", selectedBoarder);
                }
                if(!selectedMealType.equalsIgnoreCase("Select Meal type")) {
                    params.put("ae_filter_meal_type", selectedMealType.trim());
                }
                if(!selectedChannel.equalsIgnoreCase("Select Channel")) {
                    params.put("ae_filter_enquiry_channel", selectedChannel.trim());
                }
                if(!selectedCounsellor.equalsIgnoreCase("Select Counsellor")) {
                    params.put("ae_filter_counselor", selectedCounsellor.trim());
                }
                return params;
            }
        };
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, 1.0f);
        sr.setRetryPolicy(policy);
        // Queued through the singleton's addToRequestQueue with a null tag, unlike the loaders
        // above, which add to getRequestQueue directly.
        VolleySingleton.getInstance(context).addToRequestQueue(sr, null);
    }

    /**
     * Requests per-status counts and colours, then appends each status name and its background
     * colour to statusNameList and statusColorList so the two stay at matching indexes. The count
     * and font colour are read but not kept; reading them still means a missing key throws and
     * stops the loop. Network errors are ignored.
     */
    public void getStatusColor() {
        String url = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_newstudent_count";
        StringRequest sr = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("error").equalsIgnoreCase("false")) {
                        JSONArray dataArray = obj.getJSONArray("status_with_count");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            String statusString = dataobj.getString("status");
                            dataobj.getString("staus_count");
                            String bg_color_hex_code = dataobj.getString("bg_color_hex_code");
                            dataobj.getString("font_color_hex_code");
                            statusNameList.add(statusString);
                            statusColorList.add(bg_color_hex_code);
                        }
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Reloads the shared name, branch, type, username and year fields from SQLite
                // before building the parameters, so this request and any later ones use the
                // stored values.
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                5, 1.0f);
        sr.setRetryPolicy(policy);
        VolleySingleton.getInstance(context).addToRequestQueue(sr, null);
    }

    /**
     * Swipe and reload-button handler. It clears the search text and all filters, including any
     * year taken from the session, then loads the first page. Offline it makes no request.
     */
    @Override
    public void onRefresh() {
        searchkey = "";
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(status, channel, source, year, meal_type, joining_date);
        }
    }

    /**
     * The label text selects the screen, compared without regard to case: "Quick Add" opens
     * QuickAddActivity and "Add" opens NewStudentAddActivity. toggleContent then collapses the
     * open menu whichever label was tapped.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        if (item.getLabel().equalsIgnoreCase("Quick Add")) {
            startActivity(new Intent(context, QuickAddActivity.class));
        } else if (item.getLabel().equalsIgnoreCase("Add")) {
            startActivity(new Intent(context, NewStudentAddActivity.class));
        }
        rfabHelper.toggleContent();
    }

    /**
     * Tapping an item's icon behaves exactly like tapping its label.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (item.getLabel().equalsIgnoreCase("Quick Add")) {
            startActivity(new Intent(context, QuickAddActivity.class));
        } else if (item.getLabel().equalsIgnoreCase("Add")) {
            startActivity(new Intent(context, NewStudentAddActivity.class));
        }
        rfabHelper.toggleContent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds menu_new_student, whose statistics and filter items are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_new_student, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Turns the counsellor spinner's comma text into barcodes. Each entry is split on "-- " and
     * the part after it is taken, so "A-- B" yields "B". Entries without that separator, or with
     * an empty barcode, are skipped. With the placeholder selected, the previous finallist is
     * returned unchanged. Each barcode is inserted at its entry's index i into finallist, which is
     * not cleared first.
     */
    public List<String> getUserArrayList() {
        String barcode = null;
        if (sp_counseller.getSelectedItem().toString().equalsIgnoreCase("Select Counsellor")) {
            return finallist;
        } else {
            counsellorList = CommonString.getListFromCommaString(sp_counseller.getSelectedItem().toString());
            if (counsellorList.size() > 0) {
                Log.d("list", counsellorList.toString());
                for (int i = 0; i < counsellorList.size(); i++) {
                    String counsellor = counsellorList.get(i);
                    String[] parts = counsellor.split("-- ");
                    if (parts.length >= 2) {
                        barcode = parts[1];
                        if (barcode != null && !barcode.isEmpty()) {
                            finallist.add(i, barcode);
                        }
                    }
                }
            }
        }
        return finallist;
    }

    /**
     * Returns the class spinner's selection as a list. With the placeholder it returns the last
     * list unchanged; otherwise a non-empty parse replaces classfinallist. classList is parsed
     * before the placeholder check, so it is set in both cases.
     */
    public List<String> getClassArrayList() {
        classList = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());
        if (sp_classnew.getSelectedItem().toString().equalsIgnoreCase("Select Class")) {
            return classfinallist;
        } else {
            Log.d("list", classList.toString());
            if (classList.size() > 0) {
                classfinallist = CommonString.getListFromCommaString(sp_classnew.getSelectedItem()
                        .toString());
            }
        }
        return classfinallist;
    }

    /**
     * Same pattern for the academic year spinner with the placeholder "Select Academic Year". It
     * also reassigns academicYearList, the field academicYearData fills, to the parsed selection.
     */
    public List<String> getAcademicYearArrayList() {
        academicYearList = CommonString.getListFromCommaString(spinner_academic_year.getSelectedItem().toString());
        if (spinner_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select Academic Year")) {
            return academicyearfinallist;
        } else {
            if (academicYearList.size() > 0) {
                academicyearfinallist = CommonString.getListFromCommaString(spinner_academic_year.getSelectedItem().toString());
            }
        }
        return academicyearfinallist;
    }

    /**
     * Same pattern for gender. The placeholder "Select Gender" returns the previous
     * genderfinallist; otherwise a non-empty parse replaces it.
     */
    public List<String> getgenderArrayList() {
        genderList = CommonString.getListFromCommaString(spinner_gender.getSelectedItem().toString());
        if (spinner_gender.getSelectedItem().toString().equalsIgnoreCase("Select Gender")) {
            return genderfinallist;
        } else {
            if (genderList.size() > 0) {
                genderfinallist = CommonString.getListFromCommaString(spinner_gender.getSelectedItem().toString());
            }
        }
        Log.d("list", genderfinallist.toString());
        return genderfinallist;
    }

    /**
     * Same pattern for status. It reassigns statusList, the list statusData fills, to the parsed
     * selection before checking for "Select Status".
     */
    public List<String> getStatusArrayList() {
        statusList = CommonString.getListFromCommaString(spinner_status.getSelectedItem()
                .toString());
        if (spinner_status.getSelectedItem().toString().equalsIgnoreCase("Select Status")) {
            return statusfinallist;
        } else {
            if (statusList.size() > 0) {
                statusfinallist = CommonString.getListFromCommaString(spinner_status.getSelectedItem()
                        .toString());
            }
        }
        Log.d("list", statusfinallist.toString());
        return statusfinallist;
    }

    /**
     * Same pattern for source, and it likewise reassigns sourceList, the list sourceData fills,
     * before checking for "Select Source".
     */
    public List<String> getSourceArrayList() {
        sourceList = CommonString.getListFromCommaString(spinner_source.getSelectedItem()
                .toString());
        if (spinner_source.getSelectedItem().toString().equalsIgnoreCase("Select Source")) {
            return sourcefinallist;
        } else {
            if (sourceList.size() > 0) {
                sourcefinallist = CommonString.getListFromCommaString(spinner_source.getSelectedItem().toString());
            }
        }
        Log.d("list", sourcefinallist.toString());
        return sourcefinallist;
    }

    /**
     * Same pattern for boarder type, with the placeholder "Select Boarder Type" keeping the
     * previous boarderfinallist.
     */
    public List<String> getBoardereArrayList() {
        boarderList = CommonString.getListFromCommaString(spinner_boarder_type.getSelectedItem()
                .toString());
        if (spinner_boarder_type.getSelectedItem().toString().equalsIgnoreCase("Select Boarder Type")) {
            return boarderfinallist;
        } else {
            if (boarderList.size() > 0) {
                boarderfinallist = CommonString.getListFromCommaString(spinner_boarder_type.getSelectedItem().toString());
            }
        }
        Log.d("list", finallist.toString());
        return boarderfinallist;
    }

    /**
     * Same pattern for meal type. The comparison ignores case, so both "Select Meal Type" and
     * "Select Meal type" keep the previous list.
     */
    public List<String> getMealArrayList() {
        mealTypeList = CommonString.getListFromCommaString(spinner_meal_type.getSelectedItem()
                .toString());
        if (spinner_meal_type.getSelectedItem().toString().equalsIgnoreCase("Select Meal Type")) {
            return mealtypefinallist;
        } else {
            if (mealTypeList.size() > 0) {
                mealtypefinallist = CommonString.getListFromCommaString(spinner_meal_type.getSelectedItem().toString());
            }
        }
        Log.d("list", finallist.toString());
        return mealtypefinallist;
    }

    /**
     * Same pattern for enquiry channel, with the placeholder "Select Channel" keeping the previous
     * channelfinallist.
     */
    public List<String> getChannelArrayList() {
        channelList = CommonString.getListFromCommaString(spinner_channel.getSelectedItem()
                .toString());
        if (spinner_channel.getSelectedItem().toString().equalsIgnoreCase("Select Channel")) {
            return channelfinallist;
        } else {
            if (channelList.size() > 0) {
                channelfinallist = CommonString.getListFromCommaString(spinner_channel.getSelectedItem().toString());
            }
        }
        Log.d("list", channelfinallist.toString());
        return channelfinallist;
    }

    /**
     * Builds and shows the filter dialog. Each call inflates a new layout and repoints the spinner
     * fields at its widgets, so filter_newstudent and the get...ArrayList helpers read whichever
     * dialog was opened last. CommonSpinner loads each spinner's options. With isFilterOn it
     * passes "edit" and the stored selection so earlier picks come back; otherwise it passes an
     * empty mode and value.
     */
    public void openFilterPopup() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Inflated with a null parent because the dialog supplies the container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_admission_enquiry_filter, null);
        final EditText edit_barcode = (EditText) view.findViewById(R.id.edit_barcode);
        final EditText edit_student_name = (EditText) view.findViewById(R.id.edit_student_name);
        final CardView card_status = (CardView) view.findViewById(R.id.card_status);
        sp_classnew = (MultiSpinnerSearch) view.findViewById(R.id.sp_classnew);
        sp_counseller = (MultiSpinnerSearch) view.findViewById(R.id.sp_counseller);

        spinner_academic_year = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_academic_year);
        spinner_status = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_status);
        spinner_source = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_source);
        spinner_channel = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_channel);
        spinner_gender = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_gender);
        spinner_boarder_type = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_boarder_type);
        spinner_meal_type = (MultiSpinnerSerachWithoutSection) view.findViewById(R.id.spinner_meal_type);
        // The status card is hidden in this dialog, although spinner_status is still loaded here
        // and read when filtering.
        card_status.setVisibility(View.GONE);

        if (isFilterOn) {
            // A stored value equal to the placeholder means nothing was picked, so that spinner
            // loads without preselection. The same rule repeats for each spinner below.
            if (!(selectedClass.equalsIgnoreCase("Select Class"))) {
                commonSpinner.getNewStudentUserClass(branch, academicyear, username, usertype, sp_classnew, "edit", selectedClass, false);
            } else {
                commonSpinner.getNewStudentUserClass(branch, academicyear, username, usertype, sp_classnew, "", "", false);
            }

            if (!(selectedGender.equalsIgnoreCase("Select Gender"))) {
                commonSpinner.getNewStudentgender(spinner_gender, "edit", selectedGender, false);
            } else {
                commonSpinner.getNewStudentgender(spinner_gender, "", "", false);
            }
            if (!(selectedYear.equalsIgnoreCase("Select Academic Year"))) {
                commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype, spinner_academic_year, "edit", selectedYear, false);
            } else {
                commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype, spinner_academic_year, "", "", false);
            }

            if (!(selectedStatus.equalsIgnoreCase("Select Status"))) {
                commonSpinner.getNewStudentUserStatus(branch, academicyear, username, usertype, spinner_status, "edit", selectedStatus, false);
            } else {
                commonSpinner.getNewStudentUserStatus(branch, academicyear, username, usertype, spinner_status, "", "", false);
            }

            if (!(selectedSource.equalsIgnoreCase("Select Source"))) {
                commonSpinner.getNewStudentUserSource(branch, academicyear, username, usertype, spinner_source, "edit", selectedSource, false);
            } else {
                commonSpinner.getNewStudentUserSource(branch, academicyear, username, usertype, spinner_source, "", "", false);
            }
            if (!(selectedBoarder.equalsIgnoreCase("Select Boarder Type"))) {
                commonSpinner.getNewStudentBoarder(spinner_boarder_type, "edit", selectedBoarder, false);
            } else {
                commonSpinner.getNewStudentBoarder(spinner_boarder_type, "", "", false);
            }
            if (!(selectedMealType.equalsIgnoreCase("Select Meal type"))) {
                commonSpinner.getNewStudentMealType(spinner_meal_type, "edit", selectedMealType, false);
            } else {
                commonSpinner.getNewStudentMealType(spinner_meal_type, "", "", false);
            }
            if (!(selectedChannel.equalsIgnoreCase("Select Channel"))) {
                commonSpinner.getNewStudentUserChannel(branch, academicyear, username, usertype, spinner_channel, "edit", selectedChannel, false);
            } else {
                commonSpinner.getNewStudentUserChannel(branch, academicyear, username, usertype, spinner_channel, "", "", false);
            }
            if (!(selectedCounsellor.equalsIgnoreCase("Select Counsellor"))) {
                // The counsellor loader takes a result listener. Its body is empty here, so this
                // fragment keeps none of the lists passed back with the reply.
                commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_counseller, "edit", selectedCounsellor, false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                    }
                });
            } else {
                commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_counseller, "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                    }
                });
            }
        } else {
            // On a first opening, or after Reset, every spinner is loaded with no preselection.
            commonSpinner.getNewStudentUserClass(branch, academicyear, username, usertype, sp_classnew, "", "", false);
            commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype, spinner_academic_year, "", "", false);
            commonSpinner.getNewStudentUserChannel(branch, academicyear, username, usertype, spinner_channel, "", "", false);
            commonSpinner.getNewStudentUserSource(branch, academicyear, username, usertype, spinner_source, "", "", false);
            commonSpinner.getNewStudentUserStatus(branch, academicyear, username, usertype, spinner_status, "", "", false);
            commonSpinner.getNewStudentgender(spinner_gender, "", "", false);
            commonSpinner.getNewStudentBoarder(spinner_boarder_type, "", "", false);
            commonSpinner.getNewStudentMealType(spinner_meal_type, "", "", false);
            commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_counseller, "", "", false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                }
            });
        }
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    // Filter marks the filter as on, reads the name and barcode as typed, collects
                    // each spinner's parsed selection, then posts the query with an empty academic
                    // year so the spinner's year is used.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        studentname = edit_student_name.getText().toString();
                        barcode = edit_barcode.getText().toString();
                        // Each helper reads only its own spinner, so the order of these calls does
                        // not change their results.
                        finallist = getUserArrayList();
                        classfinallist = getClassArrayList();
                        academicyearfinallist = getAcademicYearArrayList();
                        genderfinallist = getgenderArrayList();
                        statusfinallist = getStatusArrayList();
                        sourcefinallist = getSourceArrayList();
                        boarderfinallist = getBoardereArrayList();
                        mealtypefinallist = getMealArrayList();
                        channelfinallist = getChannelArrayList();
                        filter_newstudent(studentname, barcode, "", context);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel closes the dialog and keeps the current filters and list.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    // Reset turns the filter off and reloads the unfiltered first page. The
                    // selected* fields keep their values, but with isFilterOn false the next
                    // dialog does not preselect them.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isFilterOn = false;
                        searchkey = "";
                        status = "";
                        channel = "";
                        source = "";
                        year = "";
                        meal_type = "";
                        joining_date = "";
                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON(status, channel, source, year, meal_type, joining_date);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                        dialog.dismiss();
                    }
                });
        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Statistics opens the graph screen and filter opens the dialog. Both then fall through to
        // the superclass, whose result is returned.
        if (id == R.id.statistics) {
            startActivity(new Intent(context, NewStudentGraphActivity.class));
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the barcode result for request code 93, and only when the activity returned
        // RESULT_OK and the Intent has a "barcoderesult" extra. The scanned text becomes both the
        // search box text and searchkey; unlike a typed search it is not lowercased. Every filter,
        // including year, is cleared before the first page reloads.
        if (resultCode == RESULT_OK) {
            if (requestCode == 93) {
                if (data.hasExtra("barcoderesult")) {
                    Bundle extras = data.getExtras();
                    String result = extras.getString("barcoderesult");
                    // A null result leaves the screen unchanged.
                    if (result != null) {
                        et_search.setText(result);
                        searchkey = result;
                        status = "";
                        channel = "";
                        source = "";
                        year = "";
                        meal_type = "";
                        joining_date = "";
                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON(status, channel, source, year, meal_type, joining_date);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                    }
                }
            }
        }
    }
}
