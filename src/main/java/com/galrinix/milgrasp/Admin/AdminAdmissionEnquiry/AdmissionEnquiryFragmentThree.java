/*
 * Shows the admission enquiries assigned to the signed-in user as a list, with text search,
 * barcode lookup and a multi-field filter dialog. When the view is created it reads the user's
 * branch, type, username, academic year and barcode from UserDataSQLite, checks the add permission
 * to decide whether the Quick Add button shows, and starts two requests at once: getStatusColor
 * fills the status name and colour lists, and loadJSON fetches the first page through Retrofit.
 * Search, the clear icon, a scanned barcode, swipe refresh, the reload button and the host
 * activity's refresh callback all reset the shared filter fields (status, channel, source, year,
 * meal_type, joining_date, searchkey) and call loadJSON again. The filter dialog instead posts its
 * spinner choices through Volley to filter_newstudent. It keeps those choices in the selected*
 * fields and isFilterOn, so the next time the dialog opens it can prefill them.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.app.Activity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.ExpandableFragmentEight;
import com.galrinix.milgrasp.Common.ExpandableFragmentEighteen;
import com.galrinix.milgrasp.Common.ExpandableFragmentEleven;
import com.galrinix.milgrasp.Common.ExpandableFragmentFifteen;
import com.galrinix.milgrasp.Common.ExpandableFragmentFive;
import com.galrinix.milgrasp.Common.ExpandableFragmentFour;
import com.galrinix.milgrasp.Common.ExpandableFragmentFourteen;
import com.galrinix.milgrasp.Common.ExpandableFragmentNine;
import com.galrinix.milgrasp.Common.ExpandableFragmentNineteen;
import com.galrinix.milgrasp.Common.ExpandableFragmentOne;
import com.galrinix.milgrasp.Common.ExpandableFragmentSeven;
import com.galrinix.milgrasp.Common.ExpandableFragmentSeventeen;
import com.galrinix.milgrasp.Common.ExpandableFragmentSix;
import com.galrinix.milgrasp.Common.ExpandableFragmentSixteen;
import com.galrinix.milgrasp.Common.ExpandableFragmentTen;
import com.galrinix.milgrasp.Common.ExpandableFragmentThirteen;
import com.galrinix.milgrasp.Common.ExpandableFragmentThree;
import com.galrinix.milgrasp.Common.ExpandableFragmentTwo;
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
 * Fragment that is both the swipe-refresh listener and the listener for the floating action menu's
 * items, so onRefresh and the two onRFACItem callbacks are called by those widgets. It must be
 * hosted by NewStudentsActivity, because onCreateView casts getActivity() to that class to
 * register a refresh listener; any other host fails with a ClassCastException there.
 */
public class AdmissionEnquiryFragmentThree extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    EditText et_search;
    LinearLayoutManager layoutManager;
    RecyclerView recycler_view;
    NewStudentAdapter adapter;
    /**
     * Rows of the current page; cleared at the start of each loadJSON and then replaced by the
     * list in the response, which is what the new adapter is built from.
     */
    private List<NewStudentData> data = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    RealmApplicationClass baseApp;
    Context context;
    LinearLayout loadMoreProgress, nodatafoundview;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean loading;
    private boolean userScrolled=true;
    RapidFloatingActionButton fab_add;
    RapidFloatingActionLayout rfaLayout;
    Button btnGoBack;
    Toolbar toolbar;
    /**
     * Entries of the floating action menu; only the Quick Add item is added, in onCreateView.
     */
    List<RFACLabelItem> items = new ArrayList<>();
    /**
     * Last values read from the filter spinners when the filter request builds its body;
     * openFilterPopup compares each with its spinner's placeholder text to decide whether to
     * reopen that spinner in "edit" mode with the stored value.
     */
    String selectedClass = "", selectedGender = "", selectedBoarder = "", selectedCounsellor = "";
    /**
     * barcode starts as the signed-in user's own barcode and is sent with every loadJSON call;
     * pressing Filter overwrites it with the dialog's barcode field, so later loads send that
     * typed value until Reset reads the user's barcode back from UserDataSQLite.
     */
    String studentname = "", barcode = "";
    /**
     * Permission flags kept as strings; "1" means granted, as the add-button check shows, and the
     * default "0" stays when the permission lookup fails or the device is offline. They are passed
     * to every NewStudentAdapter built here.
     */
    public String permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";

    /**
     * Identity of the signed-in user, read from UserDataSQLite in onCreateView and again when
     * getStatusColor builds its parameters; these values go into every request this fragment
     * makes.
     */
    String branch, usertype, username, academicyear, name;
    private RapidFloatingActionHelper rfabHelper;
    private List<NewStudentData> studentList = new ArrayList<>();
    UserDataSQLite userDataSQLite;
    /**
     * count is the offset placed in the loadJSON URL; loadJSON sets it to 0 before building the
     * URL, so each load asks for the first page, and adds 10 after a non-empty result. curSize
     * records how many rows the new adapter holds.
     */
    int count, curSize;
    /**
     * Lowercased text from the search box, or a scanned barcode as scanned; empty means no search,
     * and initViews loads nothing while it is empty.
     */
    String searchkey;
    CardView card_search;
    ImageView img_more, img_less, ic_barcode, ic_cross;
    LinearLayout layout_viewpager;
    RelativeLayout layout;
    Button reloadbtn;
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {

        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }
    };
    String burl;
    /**
     * Helper that fills the filter dialog's spinners, built with the host activity as its context.
     */
    CommonSpinner commonSpinner;
    /**
     * Filter dialog spinners. They are looked up again each time openFilterPopup runs, and
     * filter_newstudent and the get*ArrayList methods read them, so those must not run before the
     * dialog has been opened once or they meet null fields.
     */
    MultiSpinnerSearch sp_classnew, sp_counseller;
    MultiSpinnerSerachWithoutSection spinner_academic_year, spinner_status, spinner_source, spinner_channel, spinner_gender, spinner_boarder_type, spinner_meal_type;
    List<String> classList;
    List<String> counsellorList;
    List<String> academicYearList;
    List<String> genderList;
    List<String> sourceList;
    List<String> statusList;

    /**
     * More last-read filter values, filled in the filter request's parameters and used for prefill
     * in the same way as the selected* fields above.
     */
    String selectedStatus = "", selectedChannel = "", selectedSource = "", selectedYear = "", joiningDate="", selectedMealType = "";
    List<String> boarderList;
    List<String> mealTypeList;
    List<String> channelList;
    ProgressDialog progressDialog;
    /**
     * Bundle key under which newInstance stores its single argument and onCreate reads it back.
     */
    private static final String ARG_PARAM = "parameter";
    String selectedAcademicYear;
    List<String> inquiryChannelList;
    /**
     * Filter values passed to loadJSON. Each reset path sets them back to "", so a plain reload
     * sends no status, channel, source, meal type or joining date filter; year may still hold the
     * session year read in onCreateView.
     */
    String status ="", channel="", source="", year = "", meal_type = "", joining_date = "";

    int mYear, mMonth, mDay;
    /**
     * Builds the fragment with its argument in a Bundle, because the framework re-creates
     * fragments through the empty constructor and restores only the arguments Bundle, not values
     * set through other means.
     */
    public static AdmissionEnquiryFragmentThree newInstance
            (String param1) {
        AdmissionEnquiryFragmentThree fragment = new AdmissionEnquiryFragmentThree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public AdmissionEnquiryFragmentThree() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu and onOptionsItemSelected
        // here, so the statistics and filter menu items would neither be inflated nor handled.
        setHasOptionsMenu(true);
        // With no arguments selectedAcademicYear stays null.
        if (getArguments() != null) {
           selectedAcademicYear = getArguments().getString(ARG_PARAM);
        }
        // Created once per fragment instance, before any view exists; the get*ArrayList methods
        // later replace these lists with parsed spinner selections.
        academicYearList = new ArrayList<>();
        sourceList = new ArrayList<>();
        statusList = new ArrayList<>();
        inquiryChannelList = new ArrayList<>();
    }
    /**
     * Builds the list screen, wires its controls and starts the first loads. The order matters:
     * user identity and the session year are read before any request is made, and the views used
     * by the async callbacks (recycler_view, nodatafoundview, swipeRefreshLayout, rfaLayout) are
     * looked up before those requests start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admission_enquiry_fragment_three, container, false);
        // context is the host activity; it is cast to FragmentActivity for CommonSpinner and
        // reused for dialogs, toasts and every request.
        context = getActivity();
        commonSpinner = new CommonSpinner((FragmentActivity) context);
        userDataSQLite = new UserDataSQLite(context);

        // Cached user identity; the same values are sent as branch, academicyear, username and
        // usertype in each request below.
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        // The user's own barcode, which loadJSON sends until a filter replaces it.
        barcode = userDataSQLite.getBarcode();
        // The application object, cast to RealmApplicationClass and handed to every
        // NewStudentAdapter.
        baseApp = (RealmApplicationClass) context.getApplicationContext();
        // Reset all filter fields whenever the view is created, so a re-created view starts from
        // an unfiltered list before the session year is applied.
        searchkey = "";
        status= "";
        channel= "";
        source= "";
        year= "";
        meal_type= "";
        joining_date= "";
        progressDialog = new ProgressDialog(context);
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(getActivity(),et_search);

        // The academic year stored for the "Admission Enquiry" screen; when it is non-empty it
        // becomes the initial year filter sent by loadJSON.
        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        // The regex removes whitespace after each comma, so "Year A,  Year B" becomes "Year A,Year
        // B"; the same normalisation is applied to the filter spinner values.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");
        if (!sessionSelectedYear.isEmpty()) {
            year = sessionSelectedYear;
        }

        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        fab_add = (RapidFloatingActionButton) rootView.findViewById(R.id.fab_add);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreProgress = (LinearLayout) rootView.findViewById(R.id.loadMoreProgress);
        nodatafoundview = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);

        // The RecyclerView's own size does not depend on its rows, so it can skip a full layout
        // pass when the adapter changes.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);

        data = new ArrayList<>();
        reloadbtn = (Button) rootView.findViewById(R.id.btnreload);
        // The reload button runs the same full reset as a swipe refresh, which also clears year.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Leaves the screen by finishing the host activity rather than popping a back stack entry.
        btnGoBack = (Button) rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        img_more = (ImageView) rootView.findViewById(R.id.img_more);

        // The floating action menu: rfaContent holds the label list, the helper ties it to
        // rfaLayout and fab_add, and this fragment receives item clicks. Only the Quick Add item
        // is added, with setWrapper attaching 1 to it.
        final RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = (RapidFloatingActionLayout) rootView.findViewById(R.id.activity_main_rfal);

        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Quick Add")
                .setResId(com.galrinix.milgrasp.R.drawable.ic_person_white)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(Color.WHITE)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(1)
        );
        rfaContent
                .setItems(items)
                .setIconShadowColor(0xff888888);
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add,
                rfaContent
        ).build();
        // The permission lookup for the admission enquiry feature runs only online. Its callback
        // first calls initViews, which loads only if a search key has been entered by then, and
        // then shows rfaLayout only when the add flag equals "1"; a failed lookup or an offline
        // device hides it. Edit and delete flags are stored for the adapters.
        if(CommonInternetChecker.isOnline(context)){
            CommonPermission.getPermission(context, CommonFeature.admission_enquiry, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, final String edit, String view, String delete, String approval) {
                    initViews(status, channel, source, year,meal_type,joining_date);

                    if(isReceived) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        if(permissionadd.equals("1")){
                            rfaLayout.setVisibility(View.VISIBLE);}else{
                            rfaLayout.setVisibility(View.GONE);
                        }

                    }else{
                        rfaLayout.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            rfaLayout.setVisibility(View.GONE);
        }
        // Status colours and the first page are requested together and their responses can arrive
        // in either order; offline, neither request is made.
        if(CommonInternetChecker.isOnline(context)) {
            getStatusColor();
            loadJSON(status,channel,source, year,meal_type,joining_date);
        }

        ((NewStudentsActivity) getActivity()).setFragmentPermanentRefreshListener(new NewStudentsActivity.FragmentPermanentRefreshListener() {
            // Called by the host activity to force a reload. It clears the search key and every
            // filter field, year included, then requests the status colours and the first page
            // again, but only when online.
            @Override
            public void onRefresh() {
                if(CommonInternetChecker.isOnline(context)) {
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

        // Pulling the list down calls this fragment's onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Handles only the keyboard's search action; returning true consumes it, while false lets
        // other actions fall through. Typing "ABC" sends searchkey "abc". The search keeps year
        // but clears the other filters, and goes through initViews, so submitting an empty box
        // loads nothing.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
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

        ic_cross = (ImageView) rootView.findViewById(R.id.ic_cross);
        ic_barcode = (ImageView) rootView.findViewById(R.id.ic_barcode);
        // Empties the box and every filter except year, then reloads; offline it shows the
        // connection error dialog instead.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                searchkey = "";
                status = "";
                channel = "";
                source = "";
                meal_type = "";
                joining_date = "";
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON(status, channel, source, year, meal_type, joining_date);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
        // Opens the barcode scanner with request code 94; onActivityResult checks that code to
        // pick up the scanned value.
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent i = new Intent(context, LoginSignupBarcode.class);
                    i.putExtra("from", "admission_enquiry");
                    startActivityForResult(i,94);
                } else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "add Remark Calendar");
                }
            }
        });
        // card_search is hidden by loadJSON when a load returns no rows and shown again when rows
        // arrive.
        card_search = (CardView) rootView.findViewById(R.id.card_search);
        img_more = (ImageView) rootView.findViewById(R.id.img_more);
        img_less = (ImageView) rootView.findViewById(R.id.img_less);

        layout = (RelativeLayout) rootView.findViewById(R.id.layout);
        layout_viewpager = (LinearLayout) rootView.findViewById(R.id.layout_viewpager);

        return rootView;
    }
    /**
     * Fills a pager with seven expandable fragments, each given "admission enquiry" as its
     * argument. getChildFragmentManager makes these pages children of this fragment rather than of
     * the activity.
     */
    private void setupViewPagerStatistics(ViewPager statisticsViewPager) {
        AdmissionEnquiryFragmentThree.ViewPagerAdapter adapter = new AdmissionEnquiryFragmentThree.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ExpandableFragmentOne.newInstance("admission enquiry"), "ONE");
        adapter.addFragment(ExpandableFragmentNine.newInstance("admission enquiry"), "NINE");
        adapter.addFragment(ExpandableFragmentTen.newInstance("admission enquiry"), "TEN");
        adapter.addFragment(ExpandableFragmentEleven.newInstance("admission enquiry"), "ELEVEN");
        adapter.addFragment(ExpandableFragmentEight.newInstance("admission enquiry"), "EIGHT");
        adapter.addFragment(ExpandableFragmentSix.newInstance("admission enquiry"), "SIX");
        adapter.addFragment(ExpandableFragmentSeven.newInstance("admission enquiry"), "SEVEN");
        statisticsViewPager.setAdapter(adapter);
    }
    /**
     * Same pattern as the statistics pager, with three pages.
     */
    private void setupViewPagerTable(ViewPager tableViewPager) {
        AdmissionEnquiryFragmentThree.ViewPagerAdapter adapter = new AdmissionEnquiryFragmentThree.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ExpandableFragmentFour.newInstance("admission enquiry"), "FOUR");
        adapter.addFragment(ExpandableFragmentThree.newInstance("admission enquiry"), "THREE");
        adapter.addFragment(ExpandableFragmentFive.newInstance("admission enquiry"), "FIVE");
        tableViewPager.setAdapter(adapter);
    }
    /**
     * Same pattern with eight pages; the titles passed in are only stored, since getPageTitle
     * returns null.
     */
    private void setupViewPager(ViewPager viewpager) {
        AdmissionEnquiryFragmentThree.ViewPagerAdapter adapter = new AdmissionEnquiryFragmentThree.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ExpandableFragmentTwo.newInstance("admission enquiry"), "TWO");
        adapter.addFragment(ExpandableFragmentThirteen.newInstance("admission enquiry"), "THIRTEEN");
        adapter.addFragment(ExpandableFragmentFourteen.newInstance("admission enquiry"), "FOURTEEN");
        adapter.addFragment(ExpandableFragmentFifteen.newInstance("admission enquiry"), "FIFTEEN");
        adapter.addFragment(ExpandableFragmentSixteen.newInstance("admission enquiry"), "SIXTEEN");
        adapter.addFragment(ExpandableFragmentSeventeen.newInstance("admission enquiry"), "SEVENTEEN");
        adapter.addFragment(ExpandableFragmentEighteen.newInstance("admission enquiry"), "EIGHTEEN");
        adapter.addFragment(ExpandableFragmentNineteen.newInstance("admission enquiry"), "NIINETEEN");

        viewpager.setAdapter(adapter);
    }

    /**
     * Pager adapter backed by two parallel lists, so index i in mFragmentList and
     * mFragmentTitleList always describes the same page; addFragment and removeFragment change
     * both lists together to keep them aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the stored instance; FragmentPagerAdapter asks for it only when that page's
         * fragment is not already in the manager.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Removes the entries at position from both lists.
         */
        public void removeFragment(Fragment fragment, int position) {
            mFragmentList.remove(position);
            mFragmentTitleList.remove(position);
        }
        /**
         * Returning null gives every page an empty title, whatever was passed to addFragment.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Used by the search action and the permission callback. Offline it does nothing and shows no
     * message.
     */
    private void initViews(final String status, final String channel, final String source, final String year, final String meal_type, final String joining_date) {
        // Only reloads when a search key is set
        if (CommonInternetChecker.isOnline(context)) {
            if(!searchkey.equals("")) {
                loadJSON(status, channel, source, year, meal_type, joining_date);}
        }
    }

    /**
     * Fetches the first page of enquiries assigned to the user and rebuilds the list. year is
     * passed as academic_year after placeholder mapping, while the user's own academicyear is sent
     * separately. The URL path carries 10 and count, which is set to 0 just before, so each call
     * asks for offset 0 and the result replaces the adapter rather than appending to it.
     */
    public void loadJSON(final String status, final String channel, final String source, String year, final String meal_type, final String joining_date){
        data.clear();
        // A new dialog for each call, hiding the field of the same name, so each response
        // dismisses the dialog that its own call opened.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        String AE_new_stud_api;
        String academic_year = year;
        // The placeholders match ignoring case, so "Select Academic Year" is sent as "" and means
        // no year filter, while "Year A,Year B" is sent unchanged.
        if(academic_year.equalsIgnoreCase("Select") || academic_year.equalsIgnoreCase("Select Academic year")){
            academic_year = "";
        }
        count = 0;
        // With count 0 the path ends in "getAssignToMeNewStudent/10/0/"; CommonNetworking builds
        // the Retrofit client on that base URL.
        AE_new_stud_api=AppConfig.mobile_common_api+"getAssignToMeNewStudent/10/"+count+"/";
        Retrofit client = CommonNetworking.getRetroClient(context,AE_new_stud_api,false);
        NewStudentApiInterface apiService =client.create(NewStudentApiInterface.class);

        // Thirteen arguments passed by position, so their order must match the
        // NewStudentApiInterface method; searchkey and barcode come from the fields, not the
        // parameters.
        Call<NewStudentJSONResponse> call = apiService.getAssignMeNewStudents(branch, academicyear, AppConfig.requestfrom, username, searchkey, usertype, status, channel, source, academic_year, joining_date, barcode, meal_type);
        call.enqueue(new Callback<NewStudentJSONResponse>() {
            @Override
            public void onResponse(Call<NewStudentJSONResponse> call, Response<NewStudentJSONResponse> response) {
                // Dismiss the dialog and stop the refresh indicator first, so both end whatever
                // the outcome.
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if(response.isSuccessful()) {
                    // A body flagged as an error, an empty or missing list and a non-2xx response
                    // all end the same way, with the list hidden and the no-data view shown; only
                    // the empty-list case also hides card_search.
                    if(response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else {
                        // The response's list may be null; the check below treats null like an
                        // empty list.
                        data = response.body().getAssignme_students();
                        response.body().getCount();
                        if(data !=null && data.size()!=0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            card_search.setVisibility(View.VISIBLE);
                            // A fresh adapter each time, given the permission flags and the status
                            // name and colour lists; getStatusColor may still be filling those
                            // lists when this runs.
                            adapter = new NewStudentAdapter(context, data ,baseApp,permissionadd, permissionedit, permissiondelete,statusNameList,statusColorList);
                            recycler_view.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                            curSize = adapter.getItemCount();
                            // count goes from 0 to 10 after a non-empty page.
                            count = count + 10;
                        } else{
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            card_search.setVisibility(View.GONE);
                        }
                    }
                } else {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }
            }
            // Network or conversion failure: the list is hidden and the no-data view shown.
            @Override
            public void onFailure(Call<NewStudentJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                recycler_view.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only a socket timeout adds the "Slow Internet Connection" flash; other failures
                // show no message.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Posts the filter dialog's choices to filter_newstudent and shows the matches. sName and
     * sBarcode come from the dialog's text fields; academicyear is the year override handled in
     * getParams, which openFilterPopup passes as "". No connectivity check is made here.
     */
    public void filter_newstudent(final String sName, final String sBarcode, final String academicyear, final Context context){
        // A new list for each call, so results from an earlier filter are not mixed into this one.
        studentList = new ArrayList<>();
        String filter_newstud_api= CommonSubdomain.getSubdomain(context)+AppConfig.new_student_api+"filter_newstudent";
        StringRequest stringRequestr = new StringRequest(
                Request.Method.POST, filter_newstud_api,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only the string "false" in error, in any case, counts as success;
                            // anything else shows "No data found" and leaves the current list on
                            // screen.
                            if (obj.getString("error").equalsIgnoreCase("false") ) {
                                JSONArray result = obj.getJSONArray("result");
                                for (int i = 0; i<result.length(); i++) {
                                    // Every key is read with getString, which throws JSONException
                                    // when a key is absent; the catch then ends the loop, so
                                    // records before the bad one stay on screen and the rest are
                                    // dropped.
                                    JSONObject c = result.getJSONObject(i);
                                    String id = c.getString("id");
                                    String res_add= c.getString("res_add");
                                    String res_country= c.getString("res_country");
                                    String res_pin= c.getString("res_pin");
                                    String res_state= c.getString("res_state");
                                    String res_city= c.getString("res_city");
                                    String res_phone= c.getString("res_phone");
                                    String per_add= c.getString("per_add");
                                    String per_country= c.getString("per_country");
                                    String per_pin= c.getString("per_pin");
                                    String per_state= c.getString("per_state");
                                    String per_city= c.getString("per_city");
                                    String barcode= c.getString("barcode");
                                    String firstname= c.getString("firstname");
                                    String lastname= c.getString("lastname");
                                    String tempgrno= c.getString("tempgrno");
                                    String tclass= c.getString("class");
                                    String gender= c.getString("gender");
                                    String s_pic= c.getString("s_pic");
                                    String Aadhaarno= c.getString("aadhaarno");
                                    String hostel = c.getString("hostel");
                                    String lcno= c.getString("lcno");
                                    String year= c.getString("academic_year");
                                    String status= c.getString("status");
                                    String board= c.getString("previousboard");
                                    String source= c.getString("source");
                                    String mobile1= c.getString("mobile1");
                                    String bgColor = c.getString("bg_color_hex_code");
                                    String fontColorCode = c.getString("font_color_hex_code");
                                    String joiningdate = c.getString("joiningdate");
                                    String food_habits = c.getString("food_habits");
                                    String channel = c.getString("channel");
                                    String f_name = c.getString("f_name");
                                    String f_mobile = c.getString("f_mobile");
                                    String f_mobile2 = c.getString("f_mobile2");
                                    String f_email = c.getString("f_email");
                                    String f_designation = c.getString("f_designation");
                                    String m_name = c.getString("m_name");
                                    String m_mobile = c.getString("m_mobile");
                                    String m_mobile2 = c.getString("m_mobile2");
                                    String m_email = c.getString("m_email");
                                    String m_designation = c.getString("m_designation");
                                    String g_name = c.getString("g_name");
                                    String g_mobile = c.getString("g_mobile");
                                    String g_email = c.getString("g_email");
                                    String assign_to= c.getString("assign_to");
                                    String user= c.getString("user");
                                    String added_date= c.getString("added_date");
                                    String appointmentdate= c.getString("appointmentdate");
                                    String appointmenttime= c.getString("appointmenttime");
                                    String current_school= c.getString("current_school");
                                    String mothertongue= c.getString("mothertongue");
                                    String counsellor_first_name= c.getString("counsellor_first_name");
                                    String counsellor_lastname= c.getString("counsellor_lastname");
                                    String counsellor_pic= c.getString("counsellor_pic");

                                    String middlename= c.getString("middlename");
                                    String birthdate= c.getString("birthdate");

                                    String f_birthdate= c.getString("f_birthdate");
                                    String f_occupationadd= c.getString("f_occupationadd");
                                    String f_occupation= c.getString("f_occupation");
                                    String f_qualification= c.getString("f_qualification");
                                    String f_marital_status= c.getString("f_marital_status");

                                    String m_birthdate= c.getString("m_birthdate");
                                    String m_occupationadd= c.getString("m_occupationadd");
                                    String m_occupation= c.getString("m_occupation");
                                    String m_qualification= c.getString("m_qualification");
                                    String m_marital_status= c.getString("m_marital_status");
                                    String g_birthdate= c.getString("g_birthdate");
                                    String g_occupationadd= c.getString("g_occupationadd");
                                    String g_occupation= c.getString("g_occupation");
                                    String g_qualification= c.getString("g_qualification");
                                    String g_marital_status= c.getString("g_marital_status");

                                    String sec_g_name= c.getString("sec_g_name");
                                    String sec_g_mobile= c.getString("sec_g_mobile");
                                    String sec_g_email= c.getString("sec_g_email");
                                    String sec_g_birthdate= c.getString("sec_g_birthdate");
                                    String sec_g_occupationadd= c.getString("sec_g_occupationadd");
                                    String sec_g_occupation= c.getString("sec_g_occupation");
                                    String sec_g_qualification= c.getString("sec_g_qualification");
                                    String sec_g_marital_status= c.getString("sec_g_marital_status");

                                    String email= c.getString("email");
                                    String bus= c.getString("bus");
                                    String pantry= c.getString("pantry");

                                    String f_pic= c.getString("f_pic");
                                    String m_pic= c.getString("m_pic");
                                    String g_pic= c.getString("g_pic");
                                    String sec_g_pic= c.getString("sec_g_pic");

                                    // Values are passed to the constructor by position, so this
                                    // order must match the NewStudentData constructor exactly.
                                    NewStudentData item = new NewStudentData(id,res_add,res_country,res_pin,res_state,res_city,res_phone,per_add,per_country,per_pin,per_state,per_city,barcode,firstname ,lastname,
                                            tempgrno, tclass,gender,s_pic,Aadhaarno,hostel,lcno,year,status,board,source,mobile1,bgColor,fontColorCode,joiningdate,food_habits, channel,f_name,f_mobile,f_mobile2,f_email,f_designation,m_name,m_mobile,m_mobile2,m_email,m_designation,g_name,g_mobile,g_email,
                                            assign_to, user, added_date, appointmentdate, appointmenttime, current_school, mothertongue, counsellor_first_name, counsellor_lastname, counsellor_pic, birthdate, middlename,f_occupation,f_occupationadd,f_birthdate,f_qualification,f_marital_status,m_occupation,m_occupationadd,m_birthdate,m_qualification,m_marital_status,g_occupation,g_occupationadd,g_birthdate,g_qualification,g_marital_status,
                                            sec_g_name, sec_g_mobile, sec_g_email, sec_g_occupation, sec_g_occupationadd, sec_g_birthdate, sec_g_qualification, sec_g_marital_status, email, bus, pantry, f_pic, m_pic, g_pic, sec_g_pic
                                    );
                                    studentList.add(item);
                                    // The adapter and layout manager are rebuilt after each added
                                    // record, so the view ends up showing the whole studentList;
                                    // with an empty result array none of this runs and the
                                    // previous rows stay.
                                    recycler_view.setHasFixedSize(true);
                                    adapter = new NewStudentAdapter(context, studentList,baseApp,permissionadd,permissionedit,permissiondelete,statusNameList,statusColorList);
                                    layoutManager = new LinearLayoutManager(context);
                                    recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recycler_view.setAdapter(adapter);
                                    recycler_view.setVisibility(View.VISIBLE);
                                    nodatafoundview.setVisibility(View.GONE);
                                }
                            }else {

                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley errors are shown as their toString text in a short toast.
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            // Volley calls this when it builds the POST body, after filter_newstudent has
            // returned, so the spinner values are read at send time. Every spinner field must be
            // non-null here, which holds once openFilterPopup has run.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype", usertype);
                params.put("filter_request", "yes");
                params.put("name", sName);
                params.put("barcode", sBarcode);
                // Reading the spinners here also records the choices in the selected* fields,
                // which the next openFilterPopup uses for prefill.
                selectedClass = sp_classnew.getSelectedItem().toString();
                selectedGender = spinner_gender.getSelectedItem().toString();
                selectedYear = spinner_academic_year.getSelectedItem().toString();
                selectedStatus = spinner_status.getSelectedItem().toString();
                selectedSource = spinner_source.getSelectedItem().toString();
                selectedBoarder = spinner_boarder_type.getSelectedItem().toString();
                selectedMealType = spinner_meal_type.getSelectedItem().toString();
                selectedChannel = spinner_channel.getSelectedItem().toString();
                selectedCounsellor = sp_counseller.getSelectedItem().toString();

                // Whitespace after commas is removed, e.g. "Class 1,  Class 2" becomes "Class
                // 1,Class 2", before the placeholder comparisons and before sending.
                selectedClass = selectedClass.replaceAll("[,]\\s+", ",");
                selectedGender = selectedGender.replaceAll("[,]\\s+", ",");
                selectedYear = selectedYear.replaceAll("[,]\\s+", ",");
                selectedStatus = selectedStatus.replaceAll("[,]\\s+", ",");
                selectedSource = selectedSource.replaceAll("[,]\\s+", ",");
                selectedBoarder = selectedBoarder.replaceAll("[,]\\s+", ",");
                selectedMealType = selectedMealType.replaceAll("[,]\\s+", ",");
                selectedChannel = selectedChannel.replaceAll("[,]\\s+", ",");
                selectedCounsellor = selectedCounsellor.replaceAll("[,]\\s+", ",");

                // Each filter key is sent only when its spinner shows something other than its
                // placeholder; the comparison ignores case, and any other value, including a
                // multi-selection, is sent trimmed.
                if (!selectedClass.equalsIgnoreCase("Select Class")) {
                    params.put("class1", selectedClass.trim());
                }
                if (!selectedGender.equalsIgnoreCase("Select Gender")) {
                    params.put("gender1", selectedGender.trim());
                }
                // A passed academic year wins; otherwise the year chosen in the filter is sent
                if(academicyear.equalsIgnoreCase("")){
                    // With the "" that openFilterPopup passes, a spinner value such as "Year
                    // A,Year B" is sent as is, while the placeholder sends no year key at all.
                    if (!selectedYear.equalsIgnoreCase("Select Academic Year")) {
                        params.put("ae_filter_academic_year", selectedYear.trim());
                    }
                }
                else{
                    params.put("ae_filter_academic_year", academicyear.trim());
                }

                if (!selectedStatus.equalsIgnoreCase("Select Status")) {
                    params.put("ae_filter_status", selectedStatus.trim());
                }
                if (!selectedSource.equalsIgnoreCase("Select Source")) {
                    params.put("ae_filter_source", selectedSource.trim());
                }
                // The boarder value is sent as normalised, without trimming, whenever it differs
                // from its placeholder.
                if (!selectedBoarder.equalsIgnoreCase("Select Boarder Type")) {

                    if (selectedBoarder.equalsIgnoreCase("Boarder")) {

                    } else if (selectedBoarder.equalsIgnoreCase("Day Scholar")) {

                    } else if (selectedBoarder.equalsIgnoreCase("Boarder,Day Scholar")) {

                    }
                    params.put("ae_filter_boarder_type", selectedBoarder);
                }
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

        // Five-minute initial timeout with up to five retries, using Volley's default backoff
        // multiplier.
        int socketTimeout = 5 * 60000;//5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequestr.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequestr);
    }

    /**
     * Set by the dialog's Filter button and cleared by Reset; while set, openFilterPopup prefills
     * the spinners from the selected* fields.
     */
    boolean isFilterOn;

    /**
     * Swipe-refresh handler, also used by the reload button. It clears every filter field, year
     * included, so the session year is no longer applied, and reloads only when online.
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
     * Opens QuickAddActivity for the "Quick Add" label and NewStudentAddActivity for "Add",
     * comparing labels without regard to case, then collapses the menu with toggleContent.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {

        if(item.getLabel().equalsIgnoreCase("Quick Add")){
            startActivity(new Intent(context, QuickAddActivity.class));
        }else if(item.getLabel().equalsIgnoreCase("Add")){
            startActivity(new Intent(context, NewStudentAddActivity.class));
        }

        rfabHelper.toggleContent();
    }
    /**
     * Icon taps behave exactly like label taps.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {

        if(item.getLabel().equalsIgnoreCase("Quick Add")){
            startActivity(new Intent(context, QuickAddActivity.class));
        }else if(item.getLabel().equalsIgnoreCase("Add")){
            startActivity(new Intent(context, NewStudentAddActivity.class));
        }

        rfabHelper.toggleContent();
    }

    /**
     * Inflates menu_new_student; onOptionsItemSelected handles its statistics and filter items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_student, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Results of the get*ArrayList methods, kept as fields across dialog openings; finallist holds
     * counsellor codes taken from the counsellor spinner.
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
    /**
     * Returns finallist unchanged while the counsellor spinner shows its placeholder. Otherwise it
     * splits the comma list and, for each entry, keeps the text after "-- " when there is any,
     * e.g. "Counsellor A -- X1" gives "X1", inserting it at that entry's index; an entry with
     * nothing after the separator adds nothing.
     */
    public List<String> getUserArrayList() {
        if (sp_counseller.getSelectedItem().toString().equalsIgnoreCase("Select Counsellor")) {
            return finallist;
        }
        counsellorList = CommonString.getListFromCommaString(sp_counseller.getSelectedItem().toString());
        if (counsellorList.size() > 0) {
            Log.d("list", counsellorList.toString());
            for (int i = 0; i < counsellorList.size(); i++) {
                String[] tempArray = counsellorList.get(i).split("-- ");
                if (tempArray.length >= 2 && tempArray[1] != null && !tempArray[1].isEmpty()) {
                    finallist.add(i, tempArray[1]);
                }
            }
        }
        return finallist;
    }
    /**
     * The placeholder returns the previous classfinallist; otherwise the list is replaced by the
     * parsed comma list. The other get*ArrayList methods below follow the same pattern with their
     * own spinner and placeholder.
     */
    public List<String> getClassArrayList() {
        classList = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());

        if (sp_classnew.getSelectedItem().toString().equalsIgnoreCase("Select Class")) {
            return classfinallist;
        }
        Log.d("list", classList.toString());
        if (classList.size() > 0) {
            classfinallist = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());
        }
        return classfinallist;
    }
    /**
     * The placeholder comparison ignores case, so "Select Academic Year" matches however the
     * spinner capitalises it.
     */
    public List<String> getAcademicYearArrayList() {
        academicYearList = CommonString.getListFromCommaString(spinner_academic_year.getSelectedItem().toString());
        if (spinner_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select Academic Year")) {
            return academicyearfinallist;
        }
        if (academicYearList.size() > 0) {
            academicyearfinallist = CommonString.getListFromCommaString(spinner_academic_year.getSelectedItem().toString());
        }
        return academicyearfinallist;
    }
    /**
     * Gender choices; the resulting list is logged under the tag "list".
     */
    public List<String> getgenderArrayList() {
        genderList = CommonString.getListFromCommaString(spinner_gender.getSelectedItem().toString());
        if (spinner_gender.getSelectedItem().toString().equalsIgnoreCase("Select Gender")) {
            return genderfinallist;
        }
        if (genderList.size() > 0) {
            genderfinallist = CommonString.getListFromCommaString(spinner_gender.getSelectedItem().toString());
        }
        Log.d("list", genderfinallist.toString());
        return genderfinallist;
    }

    /**
     * Status choices, parsed from the comma list unless the placeholder is shown.
     */
    public List<String> getStatusArrayList() {
        statusList = CommonString.getListFromCommaString(spinner_status.getSelectedItem().toString());
        if (spinner_status.getSelectedItem().toString().equalsIgnoreCase("Select Status")) {
            return statusfinallist;
        }
        if (statusList.size() > 0) {
            statusfinallist = CommonString.getListFromCommaString(spinner_status.getSelectedItem().toString());
        }
        Log.d("list", statusfinallist.toString());
        return statusfinallist;
    }
    /**
     * Source choices, parsed from the comma list unless the placeholder is shown.
     */
    public List<String> getSourceArrayList() {
        sourceList = CommonString.getListFromCommaString(spinner_source.getSelectedItem().toString());
        if (spinner_source.getSelectedItem().toString().equalsIgnoreCase("Select Source")) {
            return sourcefinallist;
        }
        if (sourceList.size() > 0) {
            sourcefinallist = CommonString.getListFromCommaString(spinner_source.getSelectedItem().toString());
        }
        Log.d("list", sourcefinallist.toString());
        return sourcefinallist;
    }
    /**
     * Boarder type choices, parsed from the comma list unless the placeholder is shown.
     */
    public List<String> getBoardereArrayList() {
        boarderList = CommonString.getListFromCommaString(spinner_boarder_type.getSelectedItem().toString());
        if (spinner_boarder_type.getSelectedItem().toString().equalsIgnoreCase("Select Boarder Type")) {
            return boarderfinallist;
        }
        if (boarderList.size() > 0) {
            boarderfinallist = CommonString.getListFromCommaString(spinner_boarder_type.getSelectedItem().toString());
        }
        Log.d("list", finallist.toString());
        return boarderfinallist;
    }
    /**
     * "Select Meal Type" is compared ignoring case, so it matches the "Select Meal type" text
     * checked in getParams.
     */
    public List<String> getMealArrayList() {
        mealTypeList = CommonString.getListFromCommaString(spinner_meal_type.getSelectedItem().toString());
        if (spinner_meal_type.getSelectedItem().toString().equalsIgnoreCase("Select Meal Type")) {
            return mealtypefinallist;
        }
        if (mealTypeList.size() > 0) {
            mealtypefinallist = CommonString.getListFromCommaString(spinner_meal_type.getSelectedItem().toString());
        }
        Log.d("list", finallist.toString());
        return mealtypefinallist;
    }
    /**
     * Channel choices, parsed from the comma list unless the placeholder is shown.
     */
    public List<String> getChannelArrayList() {
        channelList = CommonString.getListFromCommaString(spinner_channel.getSelectedItem().toString());
        if (spinner_channel.getSelectedItem().toString().equalsIgnoreCase("Select Channel")) {
            return channelfinallist;
        }
        if (channelList.size() > 0) {
            channelfinallist = CommonString.getListFromCommaString(spinner_channel.getSelectedItem().toString());
        }
        Log.d("list", channelfinallist.toString());
        return channelfinallist;
    }

    /**
     * Builds and shows the filter dialog. The spinner fields are reassigned to this dialog's views
     * on every call, so filter_newstudent always reads the dialog opened most recently. Each
     * spinner is filled through CommonSpinner, with the user's branch, academic year, username and
     * type where the call takes them.
     */
    public void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_admission_enquiry_filter, null);
        final EditText edit_barcode = (EditText) dialogLayout.findViewById(R.id.edit_barcode);
        final EditText edit_student_name = (EditText) dialogLayout.findViewById(R.id.edit_student_name);
        sp_classnew = (MultiSpinnerSearch) dialogLayout.findViewById(R.id.sp_classnew);
        sp_counseller = (MultiSpinnerSearch) dialogLayout.findViewById(R.id.sp_counseller);
        spinner_academic_year = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_academic_year);
        spinner_status = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_status);
        spinner_source = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_source);
        spinner_channel = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_channel);
        spinner_gender = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_gender);
        spinner_boarder_type = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_boarder_type);
        spinner_meal_type = (MultiSpinnerSerachWithoutSection) dialogLayout.findViewById(R.id.spinner_meal_type);

        // When a filter is on, prefill the spinners with the previous selection
        if (isFilterOn) {
            // For each spinner, a stored value other than its placeholder reopens it in "edit"
            // mode with that string, e.g. selectedClass "Class 1,Class 2"; the placeholder reopens
            // it empty, as on first use.
            if (!selectedClass.equalsIgnoreCase("Select Class")) {
                commonSpinner.getNewStudentUserClass(branch, academicyear, username, usertype, sp_classnew, "edit", selectedClass, false);
            } else {
                commonSpinner.getNewStudentUserClass(branch, academicyear, username, usertype, sp_classnew, "", "", false);
            }

            if (!selectedGender.equalsIgnoreCase("Select Gender")) {
                commonSpinner.getNewStudentgender(spinner_gender, "edit", selectedGender, false);
            } else {
                commonSpinner.getNewStudentgender(spinner_gender, "", "", false);
            }

            if (!selectedYear.equalsIgnoreCase("Select Academic Year")) {
                commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype, spinner_academic_year, "edit", selectedYear, false);
            } else {
                commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype, spinner_academic_year, "", "", false);
            }

            if (!selectedStatus.equalsIgnoreCase("Select Status")) {
                commonSpinner.getNewStudentUserStatus(branch, academicyear, username, usertype, spinner_status, "edit", selectedStatus, false);
            } else {
                commonSpinner.getNewStudentUserStatus(branch, academicyear, username, usertype, spinner_status, "", "", false);
            }

            if (!selectedSource.equalsIgnoreCase("Select Source")) {
                commonSpinner.getNewStudentUserSource(branch, academicyear, username, usertype, spinner_source, "edit", selectedSource, false);
            } else {
                commonSpinner.getNewStudentUserSource(branch, academicyear, username, usertype, spinner_source, "", "", false);
            }

            if (!selectedBoarder.equalsIgnoreCase("Select Boarder Type")) {
                commonSpinner.getNewStudentBoarder(spinner_boarder_type, "edit", selectedBoarder, false);
            } else {
                commonSpinner.getNewStudentBoarder(spinner_boarder_type, "", "", false);
            }

            if (!selectedMealType.equalsIgnoreCase("Select Meal type")) {
                commonSpinner.getNewStudentMealType(spinner_meal_type, "edit", selectedMealType, false);
            } else {
                commonSpinner.getNewStudentMealType(spinner_meal_type, "", "", false);
            }

            if (!selectedChannel.equalsIgnoreCase("Select Channel")) {
                commonSpinner.getNewStudentUserChannel(branch, academicyear, username, usertype, spinner_channel, "edit", selectedChannel, false);
            } else {
                commonSpinner.getNewStudentUserChannel(branch, academicyear, username, usertype, spinner_channel, "", "", false);
            }

            if (!selectedCounsellor.equalsIgnoreCase("Select Counsellor")) {
                commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode", branch,
                        academicyear, usertype, sp_counseller, "edit", selectedCounsellor, false, new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                            }
                        });
            } else {
                commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode", branch,
                        academicyear, usertype, sp_counseller, "", "", false, new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                            }
                        });
            }
        } else {
            // With no active filter, every spinner opens empty.
            commonSpinner.getNewStudentUserClass(branch, academicyear, username, usertype, sp_classnew, "", "", false);
            commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype, spinner_academic_year, "", "", false);
            commonSpinner.getNewStudentUserChannel(branch, academicyear, username, usertype, spinner_channel, "", "", false);
            commonSpinner.getNewStudentUserSource(branch, academicyear, username, usertype, spinner_source, "", "", false);
            commonSpinner.getNewStudentUserStatus(branch, academicyear, username, usertype, spinner_status, "", "", false);
            commonSpinner.getNewStudentgender(spinner_gender, "", "", false);
            commonSpinner.getNewStudentBoarder(spinner_boarder_type, "", "", false);
            commonSpinner.getNewStudentMealType(spinner_meal_type, "", "", false);
            commonSpinner.getNewStudentUserCounsellorCheckboxSpinnerWithSection("barcode", branch,
                    academicyear, usertype, sp_counseller, "", "", false, new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                        }
                    });
        }

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(dialogLayout)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    // Marks the filter as on, takes the name and barcode typed in the dialog (the
                    // barcode also replaces the field that loadJSON sends), refreshes the choice
                    // lists, and posts the filter with "" as the year argument so the spinner's
                    // year is used.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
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
                        filter_newstudent(studentname, barcode, "", context);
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
                    // Clears the filter flag and every filter field, then reloads the unfiltered
                    // first page, or shows the connection error dialog when offline.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isFilterOn = false;
                        searchkey = "";
                        status = "";
                        channel = "";
                        source = "";
                        year = "";
                        meal_type = "";
                        joining_date = "";
                        userDataSQLite = new UserDataSQLite(context);
                        // Filter may have replaced barcode with the dialog's value, so the user's
                        // own barcode is read back before reloading.
                        barcode = userDataSQLite.getBarcode();
                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON(status, channel, source, year, meal_type, joining_date);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();

    }

    /**
     * Parallel lists: entry i of statusNameList is a status name and entry i of statusColorList is
     * its background colour code; both are handed to each NewStudentAdapter.
     */
    ArrayList<String> statusNameList = new ArrayList<>(), statusColorList = new ArrayList<>();
    /**
     * Posts to get_newstudent_count and appends each status name and background colour from
     * status_with_count. Only error "false", in any case, counts as success; otherwise a "No data
     * found" toast appears, and network errors show nothing. Runs at view creation and on the host
     * activity's refresh.
     */
    public void getStatusColor(){
        String get_orgnznam_api= CommonSubdomain.getSubdomain(context)+"NewStudentUsers/get_newstudent_count";
        StringRequest stringRequestr = new StringRequest(
                Request.Method.POST, get_orgnznam_api,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getString("error").equalsIgnoreCase("false") ) {
                                JSONArray result = obj.getJSONArray("status_with_count");
                                for (int i = 0; i<result.length(); i++) {
                                    JSONObject c = result.getJSONObject(i);
                                    String status_name = c.getString("status");
                                    c.getString("staus_count");
                                    String bg_color = c.getString("bg_color_hex_code");
                                    c.getString("font_color_hex_code");

                                    statusNameList.add(status_name);
                                    statusColorList.add(bg_color);
                                }
                            }else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ){
            // Re-reads the user identity from UserDataSQLite when Volley builds the body, updating
            // the shared fields that later requests also send.
            @Override
            protected Map<String, String> getParams() {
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

        // Same five-minute timeout and five-retry policy as the filter request.
        int socketTimeout = 5 * 60000;//5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequestr.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequestr);
    }

    /**
     * Session year read in onCreateView; when non-empty it becomes the initial year filter.
     */
    String sessionSelectedYear = "";
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    /**
     * statistics opens NewStudentGraphActivity and filter opens the dialog; in both cases the
     * result of super is returned, so the selection is not marked as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.statistics) {
            startActivity(new Intent(context,NewStudentGraphActivity.class));
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the scanner result for request code 94 when it returns RESULT_OK. The scanned text
     * fills the search box and becomes searchkey unchanged, not lowercased as typed searches are,
     * and every filter, year included, is cleared before the reload. The local barcode hides the
     * field, so the user's barcode parameter stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && requestCode == 94) {
            // A result without the extra, or with a null value, is ignored and the current list
            // stays as it is.
            if (intent.hasExtra("barcoderesult")) {
                String barcode = intent.getExtras().getString("barcoderesult");
                if (barcode != null) {
                    et_search.setText(barcode);
                    searchkey = barcode;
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
