/*
 * Shows the admission enquiry list for the signed-in user's branch and academic year, with search,
 * barcode lookup, pull-to-refresh and a filter dialog. onCreateView reads the user's identity from
 * UserDataSQLite and fetches permissions and status colours. loadJSON then pulls the list through
 * Retrofit and puts a new NewStudentAdapter into the RecyclerView. Search, reset, refresh and scan
 * paths all reset the shared query fields (searchkey, status, channel and the rest) before calling
 * loadJSON again. The filter dialog assigns nine spinner fields, and filter_newstudent posts their
 * selections through Volley and rebuilds the list from raw JSON rows, so openFilterPopup must run
 * before filter_newstudent.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.ExpandableTabModel;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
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

/**
 * Fragment that is also the swipe-refresh listener and the click listener for the floating action
 * menu, so onRefresh and both onRFACItem callbacks are entered directly from those widgets.
 */
public class AdmissionEnquiryFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener  {

    CommonSpinner commonSpinner;
    EditText et_search;
    private ViewPager viewpagerTab;
    Context context;
    Button btnGoBack, reloadbtn;
    RecyclerView recycler_view;
    RealmApplicationClass baseApp;
    ProgressDialog progressDialog;
    int count;
    /**
     * Rows from the last loadJSON reply; replaced, not appended, on each successful response, and
     * null when the reply carried no list.
     */
    private List<NewStudentData> data = new ArrayList<>();
    /**
     * Rows built by filter_newstudent from the raw filter JSON; a separate list from data, started
     * fresh on every filter request.
     */
    private List<NewStudentData> studentList = new ArrayList<>();
    NewStudentAdapter adapter;
    LinearLayoutManager layoutManager;
    List<String> channelList;
    List<String> sourceList;
    List<String> statusList;
    private SwipeRefreshLayout swipeRefreshLayout;
    Toolbar toolbar;
    LinearLayout loadMoreProgress, nodatafoundview;
    int curSize;
    private boolean userScrolled = true;
    boolean loading;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    String name, usertype, branch, username, academicyear, userbarcode;
    UserDataSQLite userDataSQLite;
    RelativeLayout layout;
    RapidFloatingActionButton fab_add;
    List<RFACLabelItem> items = new ArrayList<>();
    RapidFloatingActionLayout rfaLayout;
    private RapidFloatingActionHelper rfabHelper;
    MultiSpinnerSearch sp_counseller,sp_classnew;
    MultiSpinnerSerachWithoutSection spinner_academic_year,spinner_gender,spinner_status,spinner_source,spinner_boarder_type,spinner_meal_type,spinner_channel;
    List<String> counsellorList;
    List<String> classList;
    List<String> genderList;
    List<String> academicYearList;
    List<String> boarderList;
    List<String> mealTypeList;

    /**
     * Last spinner texts read in filter_newstudent's getParams, after the comma-space cleanup;
     * openFilterPopup compares them with each placeholder to decide whether to reload a spinner in
     * "edit" mode with the old choice.
     */
    String selectedClass = "",selectedGender="",selectedYear="",selectedStatus="",selectedChannel="",selectedMealType="",selectedBoarder="",selectedSource="",selectedCounsellor="";
    String studentname = "";
    String joiningDate = "";
    String barcode = "";
    /**
     * Academic year saved in SessionAdmissionEnquiryAcademicYear under the "Admission Enquiry"
     * key; when not empty it seeds year for the first load.
     */
    String sessionSelectedYear = "";
    List<String> finallist = new ArrayList<>();
    List<String> classfinallist = new ArrayList<>();
    List<String> academicyearfinallist = new ArrayList<>();
    List<String> genderfinallist = new ArrayList<>();
    List<String> statusfinallist = new ArrayList<>();
    List<String> sourcefinallist = new ArrayList<>();
    List<String> boarderfinallist = new ArrayList<>();
    List<String> mealtypefinallist = new ArrayList<>();
    List<String> channelfinallist = new ArrayList<>();
    /**
     * Current list query: loadJSON reads searchkey straight from the field, while the other values
     * are passed to it as arguments; every reset path sets them back to empty strings.
     */
    String searchkey,status = "",channel = "",source = "",year = "",meal_type = "",joining_date="";
    private List<ExpandableTabModel> expandableTabModelList = new ArrayList<>();
    String burl,selectedAcademicYear;
    CardView card_search;
    LinearLayout layoutExpand, layoutOpen,layoutPermanent;
    TextView tv_open_count, tv_open_name, tv_permanent_count, tv_permanent_name;
    ImageView ic_cross, ic_barcode;
    /**
     * Permission flags kept as strings, "1" meaning granted; all start at "0", only add, edit and
     * delete are overwritten by the permission callback, and they are handed to each new adapter.
     */
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";
    /**
     * Parallel lists filled by getStatusColor: index i of statusNameList is a status name and
     * index i of statusColorList is its background colour hex code.
     */
    ArrayList<String> statusNameList = new ArrayList<String>();
    ArrayList<String> statusColorList = new ArrayList<String>();
    /**
     * Set true by the dialog's Filter button and false by Reset; decides whether openFilterPopup
     * passes earlier selections back to the spinners.
     */
    boolean isFilterOn;
    ViewPagerIndicator view_pager_indicator;
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;

    /**
     * Stores the academic year string under the "parameter" argument key, and onCreate reads it
     * back into selectedAcademicYear. Because the value lives in the arguments bundle, it is still
     * there when the framework recreates the fragment.
     */
    public static AdmissionEnquiryFragmentTwo newInstance(String user) {
        AdmissionEnquiryFragmentTwo fragment = new AdmissionEnquiryFragmentTwo();
        Bundle bundle = new Bundle();
        bundle.putString("parameter", user);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, so the statistics and filter items would not appear.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            selectedAcademicYear = getArguments().getString("parameter");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admission_enquiry_fragment_two, container, false);

        context = getActivity();
        commonSpinner = new CommonSpinner(getActivity());
        // These identity values go out with the requests below: loadJSON sends branch,
        // academicyear, username, userbarcode and usertype, and the Volley requests send most of
        // them as form parameters.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        userbarcode = userDataSQLite.getBarcode();
        baseApp = (RealmApplicationClass) context.getApplicationContext();
        // Every query field starts empty, so the first load is unfiltered unless the saved session
        // year below fills year.
        searchkey="";
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date="";

        progressDialog = new ProgressDialog(context);

        et_search = (EditText) rootView.findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(getActivity(), et_search);
        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        // Removes whitespace after commas, e.g. "Boarder, Day Scholar" becomes "Boarder,Day
        // Scholar", so a multi-select value reaches the server as a plain comma list.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");
        if (!sessionSelectedYear.isEmpty()) {
            year = sessionSelectedYear;
        }
        recycler_view = rootView.findViewById(R.id.recycler_view);
        fab_add = rootView.findViewById(R.id.fab_add);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        loadMoreProgress = rootView.findViewById(R.id.loadMoreProgress);
        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);
        card_search = rootView.findViewById(R.id.card_search);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        data = new ArrayList<>();
        reloadbtn = (Button) rootView.findViewById(R.id.btnreload);
        // Reload on the empty view does the same full reset and fetch as a swipe.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void  onClick(View view) {
                onRefresh();
            }
        });
        btnGoBack = (Button) rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void  onClick(View view) {
                // Go back finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);

        rfaLayout = rootView.findViewById(R.id.activity_main_rfal);

        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);

        // The only menu entry. Both onRFACItem callbacks compare against the label text "Quick
        // Add", so renaming the label here also changes what those checks match.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Quick Add")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xAA000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(1)
        );

        rfaContent.setItems(items)
                .setIconShadowColor(0xff888888);
        // Binds the label list to the layout and the button; rfabHelper.toggleContent later opens
        // and closes this menu.
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add,
                rfaContent
        ).build();
        // The add menu is shown only when the device is online, the permission lookup succeeds and
        // add equals "1"; every other outcome, including a failed lookup, sets it to GONE.
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.admission_enquiry, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    if (isReceived) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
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

        // getStatusColor and loadJSON are independent requests, and nothing orders their replies.
        // Offline, initViews repeats the online check and so sends nothing, and the list keeps its
        // initial state.
        if (CommonInternetChecker.isOnline(context)) {
            getStatusColor();
            loadJSON(status, channel, source, year, meal_type, joining_date);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            initViews(status, channel, source, year, meal_type, joining_date);
        }

        ((NewStudentsActivity) getActivity()).setFragmentOtherRefreshListener(new NewStudentsActivity.FragmentOtherRefreshListener() {
            @Override
            public void onRefresh() {

                if (CommonInternetChecker.isOnline(context)) {
                    searchkey="";
                    status = "";
                    channel = "";
                    source = "";
                    year = "";
                    meal_type = "";
                    joining_date="";
                    getStatusColor();
                    loadJSON(status, channel, source, year, meal_type, joining_date);
                }

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

        // The keyboard search action lowercases the query and clears status, channel, source, meal
        // type and joining date, but keeps year, so a saved academic year still narrows the
        // search. Other editor actions return false and are left to the system.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    status = "";
                    channel = "";
                    source = "";
                    meal_type = "";
                    joining_date="";
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON(status, channel, source, year, meal_type, joining_date);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        ic_cross = rootView.findViewById(R.id.ic_cross);
        ic_barcode = rootView.findViewById(R.id.ic_barcode);
        // Clearing the search box resets every query field, year included, which the search action
        // does not, and then reloads.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                searchkey="";
                 status = "";
                 channel = "";
                 source = "";
                 year = "";
                 meal_type = "";
                 joining_date="";
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON(status, channel, source, year, meal_type, joining_date);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        // Opens the barcode scanner with request code 92; onActivityResult acts only on that same
        // code, so the two numbers must stay equal.
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(context, LoginSignupBarcode.class);
                    intent.putExtra("from","admission_enquiry");
                    startActivityForResult(intent, 92);
                } else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"add Remark Calendar");
                }

            }
        });

        layout = rootView.findViewById(R.id.layout);

        return rootView;
    }

    /**
     * Fetches only when online; the offline branch of onCreateView is its caller, so from there it
     * returns without sending a request.
     */
    private void initViews(String status, String channel, String source, String year, String meal_type, String joining_date) {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(status, channel, source, year, meal_type, joining_date);
        }
    }

    /**
     * Fetches the enquiry list through NewStudentApiInterface and replaces the RecyclerView
     * adapter with one built from the reply. The filter values arrive as parameters, but searchkey
     * is read from the field, so callers set searchkey first. The local ProgressDialog is separate
     * from the progressDialog field and is dismissed in both callbacks.
     */
    public void loadJSON(final String status, final String channel, final String source, String year, final String meal_type, final String joining_date) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String yearS;
        // Placeholder texts of the academic year spinner are sent as an empty year; the comparison
        // ignores case, so "Select Academic Year" also becomes "". Any other value, such as the
        // session year, passes through unchanged.
        if(year.equalsIgnoreCase("Select") || year.equalsIgnoreCase("Select Academic year")){
            yearS = "";
        }else
        {
            yearS = year;
        }
        // Base URL is the common mobile endpoint plus NewStudentUsers/; the interface method
        // supplies the rest of the request.
        String burl = AppConfig.mobile_common_api+"NewStudentUsers/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, burl, false);
        NewStudentApiInterface api = retrofit.create(NewStudentApiInterface.class);
        Call<NewStudentJSONResponse> call = api.getNewStudents(branch, academicyear, AppConfig.requestfrom, username,userbarcode,searchkey, usertype, status, channel ,source, yearS, joining_date , meal_type);
        call.enqueue(new Callback<NewStudentJSONResponse>() {
            @Override
            public void onResponse(Call<NewStudentJSONResponse> call, Response<NewStudentJSONResponse> response) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A successful HTTP status can still carry an error flag in the body. That
                    // case shows the empty view and leaves card_search as it was.
                    if (response.body().getError() == true) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else {
                        data = response.body().getNewStudents();
                        // A null list and an empty list are handled the same way: the list is
                        // hidden and the empty view is shown. The search card stays visible, so
                        // the user can still search.
                        if ((data==null || data.size()==0)) {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            card_search.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view.setVisibility(View.VISIBLE);
                            // A new adapter is built for each reply with the permission strings
                            // current at that moment and the shared status lists, so permissions
                            // received after an earlier load take effect on the next one.
                            adapter = new NewStudentAdapter(context, data, baseApp, permissionadd, permissionedit, permissiondelete, statusNameList, statusColorList);

                            recycler_view.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-successful HTTP status is handled like an empty result, and no message
                    // is shown.
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<NewStudentJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                recycler_view.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only a socket timeout gets a visible message; other failures just show the empty
                // view and stop the refresh indicator.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the filter dialog's choices with Volley and rebuilds the list from the raw JSON rows.
     * sName and sBarcode come from the dialog's text fields. All other filters are read from the
     * spinners inside getParams, when Volley builds the request body, so the spinner fields
     * assigned by openFilterPopup must already be set.
     */
    public void filter_newstudent(final String sName,final String sBarcode) {

        // A fresh studentList is started before the request is sent, not when the reply arrives.
        // The list the adapter still holds is left as it was until a new adapter replaces it.
        studentList = new ArrayList<>();
        // The URL is built from the school's subdomain plus the new student API path, unlike
        // loadJSON, which uses the common mobile endpoint.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.new_student_api + "filter_newstudent";

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply needs string fields error and count and, when error is "false", a
                    // result array; any other error value shows a toast and leaves the list
                    // unchanged. A missing key throws JSONException, which is only printed.
                    JSONObject jObj = new JSONObject(response);
                    String sError = jObj.getString("error");
                    String count = jObj.getString("count");

                    if (sError.equalsIgnoreCase("false")) {
                        JSONArray jArray = jObj.getJSONArray("result");

                        // Every key read below is required: getString throws on the first absent
                        // one and leaves the loop, so the rows parsed before it stay in
                        // studentList and on screen.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jobj = jArray.getJSONObject(i);
                            String id = jobj.getString("id");
                            String res_add = jobj.getString("res_add");
                            String res_country = jobj.getString("res_country");
                            String res_pin = jobj.getString("res_pin");
                            String res_state = jobj.getString("res_state");
                            String res_city = jobj.getString("res_city");
                            String res_phone = jobj.getString("res_phone");
                            String per_add = jobj.getString("per_add");
                            String per_country = jobj.getString("per_country");
                            String per_pin = jobj.getString("per_pin");
                            String per_state = jobj.getString("per_state");
                            String per_city = jobj.getString("per_city");
                            String barcode = jobj.getString("barcode");
                            String firstname = jobj.getString("firstname");
                            String lastname = jobj.getString("lastname");
                            String tempgrno = jobj.getString("tempgrno");
                            String stud_class = jobj.getString("class");
                            String gender = jobj.getString("gender");
                            String s_pic = jobj.getString("s_pic");
                            String aadhaarno = jobj.getString("aadhaarno");
                            String hostel = jobj.getString("hostel");
                            String lcno = jobj.getString("lcno");
                            String academic_year = jobj.getString("academic_year");
                            String status = jobj.getString("status");
                            String previousboard = jobj.getString("previousboard");
                            String source = jobj.getString("source");
                            String mobile1 = jobj.getString("mobile1");
                            String bg_color_hex_code = jobj.getString("bg_color_hex_code");
                            String font_color_hex_code = jobj.getString("font_color_hex_code");
                            String joiningdate = jobj.getString("joiningdate");
                            String food_habits = jobj.getString("food_habits");
                            String channel = jobj.getString("channel");
                            String f_name = jobj.getString("f_name");
                            String f_mobile = jobj.getString("f_mobile");
                            String f_mobile2 = jobj.getString("f_mobile2");
                            String f_email = jobj.getString("f_email");
                            String f_designation = jobj.getString("f_designation");
                            String m_name = jobj.getString("m_name");
                            String m_mobile = jobj.getString("m_mobile");
                            String m_email = jobj.getString("m_email");
                            String m_mobile2 = jobj.getString("m_mobile2");
                            String m_designation = jobj.getString("m_designation");
                            String g_name = jobj.getString("g_name");
                            String g_mobile = jobj.getString("g_mobile");
                            String g_email = jobj.getString("g_email");
                            String assign_to = jobj.getString("assign_to");
                            String user = jobj.getString("user");
                            String Added_Date = jobj.getString("added_date");
                            String appointmentdate = jobj.getString("appointmentdate");
                            String appointmenttime = jobj.getString("appointmenttime");
                            String current_school = jobj.getString("current_school");
                            String mothertongue = jobj.getString("mothertongue");
                            String counsellor_first_name = jobj.getString("counsellor_first_name");
                            String counsellor_lastname = jobj.getString("counsellor_lastname");
                            String counsellor_pic = jobj.getString("counsellor_pic");
                            String birthdate = jobj.getString("birthdate");
                            String middlename = jobj.getString("middlename");
                            String f_occupation = jobj.getString("f_occupation");
                            String f_occupationadd = jobj.getString("f_occupationadd");
                            String f_birthdate = jobj.getString("f_birthdate");
                            String f_qualification = jobj.getString("f_qualification");
                            String f_marital_status = jobj.getString("f_marital_status");
                            String m_occupation = jobj.getString("m_occupation");
                            String m_occupationadd = jobj.getString("m_occupationadd");
                            String m_birthdate = jobj.getString("m_birthdate");
                            String m_qualification = jobj.getString("m_qualification");
                            String m_marital_status = jobj.getString("m_marital_status");
                            String g_occupation = jobj.getString("g_occupation");
                            String g_occupationadd = jobj.getString("g_occupationadd");
                            String g_birthdate = jobj.getString("g_birthdate");
                            String g_qualification = jobj.getString("g_qualification");
                            String g_marital_status = jobj.getString("g_marital_status");
                            String sec_g_name = jobj.getString("sec_g_name");
                            String sec_g_mobile = jobj.getString("sec_g_mobile");
                            String sec_g_email = jobj.getString("sec_g_email");
                            String sec_g_occupation = jobj.getString("sec_g_occupation");
                            String sec_g_occupationadd = jobj.getString("sec_g_occupationadd");
                            String sec_g_birthdate = jobj.getString("sec_g_birthdate");
                            String sec_g_qualification = jobj.getString("sec_g_qualification");
                            String sec_g_marital_status = jobj.getString("sec_g_marital_status");
                            String email = jobj.getString("email");
                            String bus = jobj.getString("bus");
                            String pantry = jobj.getString("pantry");
                            String f_pic = jobj.getString("f_pic");
                            String m_pic = jobj.getString("m_pic");
                            String g_pic = jobj.getString("g_pic");
                            String sec_g_pic = jobj.getString("sec_g_pic");


                            // Argument order must match the NewStudentData constructor exactly;
                            // every value is a String, so two swapped arguments would still
                            // compile and put data in the wrong field.
                            NewStudentData newStudent = new NewStudentData(id, res_add, res_country, res_pin, res_state, res_city, res_phone, per_add, per_country, per_pin,
                                    per_state, per_city, barcode, firstname, lastname, tempgrno, stud_class, gender, s_pic, aadhaarno, hostel, lcno, academic_year, status, previousboard, source, mobile1, bg_color_hex_code, font_color_hex_code, joiningdate, food_habits, channel,
                                    f_name, f_mobile, f_mobile2, f_email, f_designation, m_name, m_mobile, m_mobile2, m_email, m_designation, g_name, g_mobile, g_email,
                                    assign_to, user, Added_Date, appointmentdate, appointmenttime, current_school, mothertongue, counsellor_first_name, counsellor_lastname, counsellor_pic,
                                    birthdate,middlename,f_occupation,f_occupationadd,f_birthdate,f_qualification,f_marital_status,m_occupation,m_occupationadd,m_birthdate,m_qualification,m_marital_status,
                                    g_occupation,g_occupationadd,g_birthdate,g_qualification,g_marital_status,sec_g_name,sec_g_mobile,sec_g_email,sec_g_occupation,sec_g_occupationadd,sec_g_birthdate,sec_g_qualification,sec_g_marital_status,email,bus,pantry,f_pic,m_pic,g_pic,sec_g_pic);
                            studentList.add(newStudent);

                            // The adapter and layout manager are rebuilt after each row, so the
                            // adapter set after the last row holds all of them. An empty result
                            // array never reaches this block and shows no toast, so the previous
                            // list stays on screen.
                            recycler_view.setHasFixedSize(true);
                            adapter = new NewStudentAdapter(context, studentList, baseApp, permissionadd, permissionedit, permissiondelete, statusNameList, statusColorList);
                            layoutManager = new LinearLayoutManager(context);

                            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recycler_view.setAdapter(adapter);
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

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

                // Any Volley error, including a timeout after the last retry, is shown as the raw
                // error text.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("filter_request", "yes");
                params.put("name", sName);
                params.put("barcode", sBarcode);

                // These reads also store the selections in the selected* fields, which
                // openFilterPopup uses when it next opens while a filter is on.
                selectedClass = sp_classnew.getSelectedItem().toString();
                selectedGender = spinner_gender.getSelectedItem().toString();
                selectedYear = spinner_academic_year.getSelectedItem().toString();
                selectedStatus = spinner_status.getSelectedItem().toString();
                selectedSource = spinner_source.getSelectedItem().toString();
                selectedBoarder = spinner_boarder_type.getSelectedItem().toString();
                selectedMealType = spinner_meal_type.getSelectedItem().toString();
                selectedChannel = spinner_channel.getSelectedItem().toString();
                selectedCounsellor = sp_counseller.getSelectedItem().toString();
                // Same cleanup as the session year: "Boarder, Day Scholar" becomes "Boarder,Day
                // Scholar" before it is compared and sent.
                selectedClass = selectedClass.replaceAll("[,]\\s+", ",");
                selectedGender = selectedGender.replaceAll("[,]\\s+", ",");
                selectedYear = selectedYear.replaceAll("[,]\\s+", ",");
                selectedStatus = selectedStatus.replaceAll("[,]\\s+", ",");
                selectedSource = selectedSource.replaceAll("[,]\\s+", ",");
                selectedBoarder = selectedBoarder.replaceAll("[,]\\s+", ",");
                selectedMealType = selectedMealType.replaceAll("[,]\\s+", ",");
                selectedChannel = selectedChannel.replaceAll("[,]\\s+", ",");
                selectedCounsellor = selectedCounsellor.replaceAll("[,]\\s+", ",");

                // Class and gender go out as class1 and gender1; the remaining filters use keys
                // with the ae_filter_ prefix.
                if (!selectedClass.equalsIgnoreCase("Select Class")) {
                    params.put("class1", selectedClass.trim());
                }
                if (!selectedGender.equalsIgnoreCase("Select Gender")) {
                    params.put("gender1", selectedGender.trim());
                }
                if (!selectedYear.equalsIgnoreCase("Select Academic Year")) {
                    params.put("ae_filter_academic_year", selectedYear.trim());
                }
                if (!selectedStatus.equalsIgnoreCase("Select Status")) {
                    params.put("ae_filter_status", selectedStatus.trim());
                }
                if (!selectedSource.equalsIgnoreCase("Select Source")) {
                    params.put("ae_filter_source", selectedSource.trim());
                }
                // Any boarder value other than the placeholder is sent, whether "Boarder", "Day
                // Scholar" or both; unlike the other filters it is sent without trim.
                if (!selectedBoarder.equalsIgnoreCase("Select Boarder Type")) {
                    if(!selectedBoarder.equalsIgnoreCase("Boarder")){
                        if(!selectedBoarder.equalsIgnoreCase("Day Scholar")){
                            if(!selectedBoarder.equalsIgnoreCase("Boarder,Day Scholar")){ }
                        }
                    }
                    params.put("ae_filter_boarder_type", selectedBoarder);
                }
                // Placeholder checks ignore case, so "Select Meal type" here and "Select Meal
                // Type" in getMealArrayList match the same spinner text.
                if (!selectedMealType.equalsIgnoreCase("Select Meal type")) {
                    params.put("ae_filter_meal_type", selectedMealType.trim());
                }
                if (!selectedChannel.equalsIgnoreCase("Select Channel")) {
                    params.put("ae_filter_enquiry_channel", selectedChannel.trim());
                }
                if (!selectedCounsellor.equalsIgnoreCase("Select Counsellor")) {
                    params.put("ae_filter_counselor", selectedCounsellor.trim());
                }
                return params;
            }
        };
        // 300000 ms gives each attempt a five-minute timeout, and up to five retries follow the
        // first try; getStatusColor uses the same policy.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the app-wide queue from VolleySingleton; the network call runs off the main
        // thread and the listeners above run on the main thread, so they may touch views.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    //called when swipe to refresh is used
    @Override
    public void onRefresh() {
        searchkey="";
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date="";
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(status, channel, source, year, meal_type, joining_date);
            et_search.setText("");
        }

    }


    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {

        if (CommonInternetChecker.isOnline(context)) {
        if (item.getLabel().equalsIgnoreCase("Quick Add")) {
            startActivity(new Intent(context, QuickAddActivity.class));
        } else if (item.getLabel().equalsIgnoreCase("Add")) {

        }
        rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context,"No Internet Connection");
        }

    }


    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (CommonInternetChecker.isOnline(context)) {
        if (item.getLabel().equalsIgnoreCase("Quick Add")) {
            startActivity(new Intent(context, QuickAddActivity.class));
        } else if (item.getLabel().equalsIgnoreCase("Add")) {

        }
        rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context,"No Internet Connection");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.menu_new_student, menu);
            super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Plays filter_active_animation on the toolbar's filter item when a filter is active and stops
     * any running animation otherwise; toolbar must be assigned before this is called.
     */
    public void animateFilterIcon(boolean isFilterActive) {
        View filter = toolbar.findViewById(R.id.filter);
        Animation zoomUp = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (isFilterActive) {
            filter.startAnimation(zoomUp);
        } else {
            filter.clearAnimation();
        }
    }

    /**
     * Turns the counsellor selection into codes. Each comma-separated entry is split on "-- ", and
     * the part after it is inserted into finallist at index i; e.g. "Counsellor A-- C01" gives
     * "C01". Entries without "-- ", or with nothing after it, are skipped. When the placeholder is
     * selected, finallist is returned unchanged.
     */
    public List<String> getUserArrayList() {

        if(sp_counseller.getSelectedItem().toString().equalsIgnoreCase("Select Counsellor")) {
            return finallist;
        } else {
            counsellorList = CommonString.getListFromCommaString(sp_counseller.getSelectedItem().toString());
            if (counsellorList.size() > 0) {
                Log.d("list", counsellorList.toString());
                for (int i = 0; i < counsellorList.size(); i++) {
                    String[] strsplit= counsellorList.get(i).split("-- ");
                    if(strsplit.length >= 2) {
                        {
                            String userbarcode = strsplit[1];
                            if (userbarcode != null && !userbarcode.isEmpty()) {
                                finallist.add(i, userbarcode);
                            }
                        }

                    }

                }
            }        }
        return finallist;
    }

    /**
     * All the get*ArrayList builders follow this pattern: the placeholder returns the previous
     * list untouched, so it is not cleared, and any other selection replaces the list with the
     * comma-split selection. The size check only skips an empty split.
     */
    public List<String> getClassArrayList() {
        classList = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());
        if(sp_classnew.getSelectedItem().toString().equalsIgnoreCase("Select Class")) {
            return classfinallist;
        } else {
            Log.d("list", classList.toString());
            if (classList.size() > 0) {
                classfinallist = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());
            }
        }
        return classfinallist;
    }
    /**
     * Both "Select Academic Year" and the shorter "Select" count as no choice.
     */
    public List<String> getAcademicYearArrayList() {
        academicYearList = CommonString.getListFromCommaString(spinner_academic_year.getSelectedItem().toString());
        if(spinner_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select Academic Year") || spinner_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            return academicyearfinallist;
        } else {

            if (academicYearList.size() > 0) {
                academicyearfinallist = CommonString.getListFromCommaString(spinner_academic_year.getSelectedItem().toString());
            }
        }
        return academicyearfinallist;
    }
    /**
     * As with the academic year, both "Select Gender" and "Select" count as no choice.
     */
    public List<String> getgenderArrayList() {
        genderList = CommonString.getListFromCommaString(spinner_gender.getSelectedItem().toString());
        if(spinner_gender.getSelectedItem().toString().equalsIgnoreCase("Select Gender") || spinner_gender.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            return genderfinallist;
        } else {

            if (genderList.size() > 0) {
                genderfinallist = CommonString.getListFromCommaString(spinner_gender.getSelectedItem().toString());
            }
            Log.d("list", genderfinallist.toString());
        }
        return genderfinallist;
    }

    /**
     * statusfinallist keeps the last real status selection until a new one replaces it.
     */
    public List<String> getStatusArrayList() {
        statusList = CommonString.getListFromCommaString(spinner_status.getSelectedItem().toString());
        if(spinner_status.getSelectedItem().toString().equalsIgnoreCase("Select Status")) {
            return statusfinallist;
        } else {
            if (statusList.size() > 0) {
                statusfinallist = CommonString.getListFromCommaString(spinner_status.getSelectedItem().toString());
            }
            Log.d("list", statusfinallist.toString());
        }
        return statusfinallist;
    }

    public List<String> getSourceArrayList() {
        sourceList = CommonString.getListFromCommaString(spinner_source.getSelectedItem().toString());
        if(spinner_source.getSelectedItem().toString().equalsIgnoreCase("Select Source")) {
            return sourcefinallist;
        } else {
            if (sourceList.size() > 0) {
                sourcefinallist = CommonString.getListFromCommaString(spinner_source.getSelectedItem().toString());
            }
            Log.d("list", sourcefinallist.toString());
        }
        return sourcefinallist;
    }

    /**
     * Only "Select Boarder Type" counts as no choice; "Boarder, Day Scholar" style text becomes a
     * two-item list.
     */
    public List<String> getBoardereArrayList() {
        boarderList= CommonString.getListFromCommaString(spinner_boarder_type.getSelectedItem().toString());
        if(spinner_boarder_type.getSelectedItem().toString().equalsIgnoreCase("Select Boarder Type")) {
            return boarderfinallist;
        } else {
            if (boarderList.size() > 0) {
                boarderfinallist = CommonString.getListFromCommaString(spinner_boarder_type.getSelectedItem().toString());
            }
            Log.d("list", finallist.toString());
        }
        return  boarderfinallist;
    }

    /**
     * The case-insensitive check also matches the "Select Meal type" text used in the filter
     * request.
     */
    public List<String> getMealArrayList() {
        mealTypeList= CommonString.getListFromCommaString(spinner_meal_type.getSelectedItem().toString());
        if(spinner_meal_type.getSelectedItem().toString().equalsIgnoreCase("Select Meal Type")) {
            return mealtypefinallist;
        } else {
            if (mealTypeList.size() > 0) {
                mealtypefinallist = CommonString.getListFromCommaString(spinner_meal_type.getSelectedItem().toString());
            }
            Log.d("list", finallist.toString());
        }
        return mealtypefinallist;
    }
    public List<String> getChannelArrayList() {
        channelList = CommonString.getListFromCommaString(spinner_channel.getSelectedItem().toString());
        if(spinner_channel.getSelectedItem().toString().equalsIgnoreCase("Select Channel")) {
            return channelfinallist;
        } else {
            if (channelList.size() > 0) {
                channelfinallist = CommonString.getListFromCommaString(spinner_channel.getSelectedItem().toString());
            }
            Log.d("list", channelfinallist.toString());
        }
        return channelfinallist;
    }
    /**
     * Unlike getUserArrayList, this stores the whole comma-split selection, labels included, in
     * finallist, replacing whatever getUserArrayList built there.
     */
    public List<String> getCounsellorArrayList() {
        counsellorList = CommonString.getListFromCommaString(sp_counseller.getSelectedItem().toString());
        if(sp_counseller.getSelectedItem().toString().equalsIgnoreCase("Select Counsellor")) {
            return finallist;
        } else {
            if (counsellorList.size() > 0) {
                finallist = CommonString.getListFromCommaString(sp_counseller.getSelectedItem().toString());
            }
            Log.d("list", finallist.toString());
        }
        return finallist;
    }

    /**
     * Fetches each status with its colours for the current user and appends each status name and
     * background colour to statusNameList and statusColorList in the same order, keeping them
     * index-aligned for the adapters. Volley errors are ignored; an error flag in the body shows a
     * toast.
     */
    public  void getStatusColor(){
        String url = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_newstudent_count";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String sError = jObj.getString("error");
                    if(sError.equalsIgnoreCase("false")){
                        JSONArray jArray = jObj.getJSONArray("status_with_count");


                        // Each row needs status, staus_count and both colour keys; a missing key
                        // throws and ends the loop, keeping the rows already appended.
                        for(int i=0; i<jArray.length(); i++){
                            JSONObject jobj = jArray.getJSONObject(i);
                            String status = jobj.getString("status");
                            String newstudentcount = jobj.getString("staus_count");
                            String bg_color_hex_code = jobj.getString("bg_color_hex_code");
                            String font_color_hex_code = jobj.getString("font_color_hex_code");
                            statusNameList.add(status);
                            statusColorList.add(bg_color_hex_code);

                        }
                    }else{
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
        }){
            @Override
            protected Map<String, String> getParams() {

                // Reloads identity from UserDataSQLite when Volley builds the body and overwrites
                // the shared fields, so this request and later ones use the stored values even if
                // they changed since onCreateView.
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                return params;
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Builds the filter dialog and assigns the nine spinner fields that filter_newstudent's
     * getParams reads later. CommonSpinner fills each spinner; while a filter is on, a saved
     * selection other than the placeholder is passed with mode "edit", otherwise both mode and
     * value are passed as empty strings.
     */
    public void openFilterPopup() {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.layout_admission_enquiry_filter, null);
        EditText edit_barcode = textEntryView.findViewById(R.id.edit_barcode);
        EditText edit_student_name = textEntryView.findViewById(R.id.edit_student_name);
        sp_classnew = textEntryView.findViewById(R.id.sp_classnew);
        sp_counseller = textEntryView.findViewById(R.id.sp_counseller);
        spinner_academic_year = textEntryView.findViewById(R.id.spinner_academic_year);
        spinner_status = textEntryView.findViewById(R.id.spinner_status);
        spinner_source = textEntryView.findViewById(R.id.spinner_source);
        spinner_channel = textEntryView.findViewById(R.id.spinner_channel);
        spinner_gender = textEntryView.findViewById(R.id.spinner_gender);
        spinner_boarder_type = textEntryView.findViewById(R.id.spinner_boarder_type);
        spinner_meal_type = textEntryView.findViewById(R.id.spinner_meal_type);

        if(isFilterOn) {

            if (!selectedClass.equalsIgnoreCase("Select Class")) {
                commonSpinner.getNewStudentUserClass(branch,academicyear,username,usertype,sp_classnew,"edit",selectedClass,false);
            } else {
                commonSpinner.getNewStudentUserClass(branch,academicyear,username,usertype,sp_classnew,"","",false);
            }

            if (!selectedGender.equalsIgnoreCase("Select Gender")) {
                commonSpinner.getNewStudentgender(spinner_gender,"edit",selectedGender,false);
            } else {
                commonSpinner.getNewStudentgender(spinner_gender,"","",false);
            }

            if (!selectedYear.equalsIgnoreCase("Select Academic Year")) {
                commonSpinner.getNewStudentUserAcademicYear(branch,academicyear,username,usertype,spinner_academic_year,"edit",selectedYear,false);
            } else {
                commonSpinner.getNewStudentUserAcademicYear(branch,academicyear,username,usertype,spinner_academic_year,"","",false);
            }

            if (!selectedStatus.equalsIgnoreCase("Select Status")) {
                commonSpinner.getNewStudentUserStatus(branch,academicyear,username,usertype,spinner_status,"edit",selectedStatus,false);
            } else {
                commonSpinner.getNewStudentUserStatus(branch,academicyear,username,usertype,spinner_status,"","",false);
            }

            if (!selectedSource.equalsIgnoreCase("Select Source")) {
                commonSpinner.getNewStudentUserSource(branch,academicyear,username,usertype,spinner_source,"edit",selectedSource,false);
            } else {
                commonSpinner.getNewStudentUserSource(branch,academicyear,username,usertype,spinner_source,"","",false);
            }

            if (!selectedBoarder.equalsIgnoreCase("Select Boarder Type")) {
                commonSpinner.getNewStudentBoarder(spinner_boarder_type,"edit",selectedBoarder,false);
            } else {
                commonSpinner.getNewStudentBoarder(spinner_boarder_type,"","",false);
            }

            if (!selectedMealType.equalsIgnoreCase("Select Meal type")) {
                commonSpinner.getNewStudentMealType(spinner_meal_type,"edit",selectedMealType,false);
            } else {
                commonSpinner.getNewStudentMealType(spinner_meal_type,"","",false);
            }

            if (!selectedChannel.equalsIgnoreCase("Select Channel")) {
                commonSpinner.getNewStudentUserChannel(branch,academicyear,username,usertype,spinner_channel,"edit",selectedChannel,false);
            } else {
                commonSpinner.getNewStudentUserChannel(branch,academicyear,username,usertype,spinner_channel,"","",false);
            }

            if (!selectedCounsellor.equalsIgnoreCase("Select Counsellor")) {
                // The counsellor spinner is loaded with "barcode" as its first argument; the reply
                // listener has an empty body, so only the spinner's own contents are used later.
                commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode",branch, academicyear,  usertype, sp_counseller, "edit", selectedCounsellor, false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean aBoolean, List<String> vendorlist, List<String> barcodelist, List<String> emaillist, List<String> mobilelist) {

                    }
                });
            } else {
                commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode",branch, academicyear,  usertype, sp_counseller, "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean aBoolean, List<String> vendorlist, List<String> barcodelist, List<String> emaillist, List<String> mobilelist) {

                    }
                });
            }
        } else {
            // With no filter on, every spinner is loaded without a previous selection.
            commonSpinner.getNewStudentUserClass(branch,academicyear,username,usertype,sp_classnew,"","",false);
            commonSpinner.getNewStudentUserAcademicYear(branch,academicyear,username,usertype,spinner_academic_year,"","",false);
            commonSpinner.getNewStudentUserChannel(branch,academicyear,username,usertype,spinner_channel,"","",false);
            commonSpinner.getNewStudentUserSource(branch,academicyear,username,usertype,spinner_source,"","",false);
            commonSpinner.getNewStudentUserStatus(branch,academicyear,username,usertype,spinner_status,"","",false);
            commonSpinner.getNewStudentgender(spinner_gender,"","",false);
            commonSpinner.getNewStudentBoarder(spinner_boarder_type,"","",false);
            commonSpinner.getNewStudentMealType(spinner_meal_type,"","",false);

            commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode",branch, academicyear,  usertype, sp_counseller, "", "", false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean aBoolean, List<String> vendorlist, List<String> barcodelist, List<String> emaillist, List<String> mobilelist) {

                }
            });
        }

        // Filter sends the filtered request, Cancel only closes the dialog, and Reset clears the
        // query fields and reloads the full list.
        alertDialog
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(textEntryView)
                .setPositiveButton("Filter",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Marks the filter on, reads the free-text name and barcode at
                                // click time, runs the list builders, then sends the filter
                                // request. The builders' return values are not used here;
                                // getParams reads the spinners again when the request is built.
                                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                                isFilterOn = true;

                                studentname = edit_student_name.getText().toString();
                                barcode = edit_barcode.getText().toString();

                                getUserArrayList();
                                getClassArrayList();
                                getAcademicYearArrayList();
                                getgenderArrayList();
                                getStatusArrayList();
                                getSourceArrayList();
                                getBoardereArrayList();
                                getMealArrayList();
                                getChannelArrayList();
                                filter_newstudent(studentname, barcode);
                                dialog.dismiss();

                            }
                        })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reset turns the filter off and reloads the unfiltered list; the
                        // selected* fields keep their old text, but with isFilterOn false the next
                        // dialog does not use them.
                        isFilterOn = false;
                        searchkey="";
                        status = "";
                        channel = "";
                        source = "";
                        year = "";
                        meal_type = "";
                        joining_date="";

                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON(status, channel, source, year, meal_type, joining_date);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }

                        dialog.dismiss();

                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items fall through to super, whose result is returned, so this method does not mark
        // the click as consumed.
        int id = item.getItemId();
        if (id == R.id.statistics) {
            Intent openAnalytics = new Intent(context, NewStudentGraphActivity.class);
            startActivity(openAnalytics);
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent) {
      // Handles only the scan started with code 92 that returns RESULT_OK and carries a
      // barcoderesult extra. The scanned text becomes both the visible search text and searchkey,
      // every filter including year is cleared, and the list reloads; unlike typed search, the
      // value is not lowercased.
      if (resultCode== Activity.RESULT_OK && requestCode==92 && intent.hasExtra("barcoderesult")) {
          String barcoderesult = intent.getExtras().getString("barcoderesult");
          if (barcoderesult != null) {
              et_search.setText(barcoderesult);
              searchkey=barcoderesult;
              status = "";
              channel = "";
              source = "";
              year = "";
              meal_type = "";
              joining_date="";
              if (CommonInternetChecker.isOnline(context)) {
                  loadJSON(status, channel, source, year, meal_type, joining_date);
              } else {
                  CommonInternetChecker.showConnectionErrorDialog(context);
              }
          }
      }
    }
}
