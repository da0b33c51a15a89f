/*
 * Shows the security desk's visitor log as a list that loads ten rows at a time from the common
 * visit API through Retrofit. Unless the fragment is in popup mode, each fetched page is also
 * written to a local Realm file, so the list can still be shown offline. Search text, a barcode
 * scan result and a filter dialog all write into shared fields such as searchkey, the selected
 * ids, the dates, staff, student and gender. Every list request reads those fields, and loadJSON
 * restarts from offset zero while loadMoreJSON continues from the running count as the user
 * scrolls. Separate Volley POST requests look up periodic passes, check visitors in and check them
 * out, and a floating menu opens the add-visitor and revisitor screens. show_visitor_detail_dialog
 * rebinds the view fields to a dialog layout, so list responses that arrive after it draw into
 * that dialog.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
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
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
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

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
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
import retrofit2.Retrofit;

public class AdminSecurityFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {

    /**
     * Key passed to firstTimeSession in AddTutorial, so the tutorial shows once for this key. It
     * is built from the host activity class AdminSecurity, not from this fragment.
     */
    public static String TAG = AdminSecurity.class.getSimpleName();
    Context context;
    /**
     * Gates load-more. It is set true when the user starts a touch scroll and false as soon as a
     * page request fires, so one drag to the bottom triggers at most one request even though
     * onScrolled keeps firing at the end of the list.
     */
    private boolean userScrolled = true;
    CommonSpinner commonSpinner;
    LinearLayout nodatafoundiew;
    /**
     * Returns a fragment with an empty argument bundle; neither string parameter is stored in it.
     */
    public static AdminSecurityFragmentOne newInstance(String param1, String param2) {
        AdminSecurityFragmentOne fragment = new AdminSecurityFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * User identity and permission values, filled once in onCreateView from UserDataSQLite and
     * CommonPermission. Every list, check-in and check-out request sends them, and the permission
     * flags are handed to each adapter.
     */
    String username,academicyear,branch,usertype, barcode,permissionedit,permissiondelete;
    Toolbar toolbar;
    UserDataSQLite userDataSQLite;
    CommonPermission commonPermission;
    CommonDrawerOther commonDrawerOther;
    private SwipeRefreshLayout swipeRefreshLayout;
    RealmApplicationClass applicationClass;
    RealmConfiguration realmConfiguration;
    Realm securityRealm;
    /**
     * The two floating-menu entries. Their positions in this list (0 for Revisitor, 1 for Add
     * Visitor) are what onRFACItemLabelClick and onRFACItemIconClick switch on, so reordering the
     * adds changes which screen each entry opens.
     */
    List<RFACLabelItem> items = new ArrayList<>();
    private RapidFloatingActionHelper rfabHelper;
    RapidFloatingActionLayout rfaLayout; RapidFloatingActionButton fab_add_security; EditText et_search;
    ProgressDialog progressDialog;
    SearchView editPeriodicPass,editCheckout;
    public AdminSecurityFragmentOne() {
        // Required empty public constructor
    }
    View mFilterView;CardView card_search; ImageView ic_barcode,ic_cross;
    Button btnreload; RelativeLayout main_layout;
    RecyclerView recyclerView; LinearLayoutManager layoutManager; Button btnGoBack;
    ProgressBar progressBar; private List<AdminSecurityAllData> data; RecyclerView recycler_view;
    RecyclerView.Adapter ra;  private TextWatcher searchTextWatcher;private Timer timer;
    /**
     * Filter state shared by every list request. An empty string means "not filtered on this".
     * onRefresh and the filter dialog's Reset button set all of these back to empty; the Filter
     * button and the spinner listeners fill them in.
     */
    String datefrom,dateto,searchkey,selectedVisitorId = "",selectedVisitId = "",selectedGendar = "",selectedStudent = "",selectedStaff = "",selectedClass = "",
            concern,filter_name,periodic_pass,checkout;
    /**
     * Mode flag, empty by default. show_visitor_detail_dialog sets it to "popup"; after that,
     * loadJSON and loadMoreJSON skip the Realm cache, and initViews shows no-data instead of
     * cached rows when offline. It is also passed to each AdminSecurityAllAdapter.
     */
    String from = "";SingleSpinnerSearchFinal spinner_staff,spinner_student;
    /**
     * to_meet holds the label of the radio button currently checked in the filter dialog. _to_meet
     * keeps the last non-null choice so a reopened dialog can re-check it while isFilterOn is
     * true.
     */
    String to_meet;  private String _to_meet = ""; boolean isFilterOn; Button reloadbtn;
    String burl,base_url; SingleSpinnerSearchFinal sp_class;
    Spinner spinner_gender;
    List<String> staffList = new ArrayList<>();List<String> studentList = new ArrayList<>();
    Dialog dialog; private AdminSecurityAllAdapter adapter;
    AdminSecurityAllAdapterNew adapter1; int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * count is the row offset for the next page. loadJSON resets it to 0, and each successful page
     * adds 10, so after the first page a scroll asks for getvisit/10/10/, then getvisit/10/20/.
     */
    Button ok_btn; int count;  LinearLayout loadMoreProgress;
    /**
     * True while a load-more request is in flight. Both callbacks clear it, and the scroll
     * listeners do nothing while it is set.
     */
    boolean loading;
    List<AdminSecurityAllData> newData;
    /**
     * Adapter item count captured around each load; loadMoreJSON uses it as the start index when
     * announcing inserted rows.
     */
    int curSize;FirstTimeSession firstTimeSession;
    LinearLayoutManager layoutManagerDetailed; AlertDialog dialog1;
    /**
     * Keeps the application object for the adapters and turns on the options menu, so
     * onCreateOptionsMenu adds the filter action.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applicationClass = (RealmApplicationClass) getActivity().getApplication();
        setHasOptionsMenu(true);
    }


    /**
     * Today's year, month and day, refreshed each time a date field is tapped and used to seed the
     * date pickers in openFilterPopup.
     */
    int mYear, mMonth, mDay;
    /**
     * Builds the list screen, reads user and permission data, opens the Realm cache, wires search,
     * barcode, periodic-pass and check-out inputs, and then loads the first page. If the online
     * check fails, it shows cached rows instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_security_fragment_one, container, false);
        context = getActivity();
        firstTimeSession = new FirstTimeSession(context);
        // Each new view starts with the filter off and empty filter fields, so a recreated view
        // never keeps an earlier filter in these fields.
        isFilterOn = false;

        filter_name = "";
        concern = "";
        datefrom = "";
        dateto = "";
        commonPermission = new CommonPermission(context);
        permissionedit = commonPermission.permissionedit;
        permissiondelete = commonPermission.permissiondelete;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");

        commonSpinner = new CommonSpinner(context);

        // base_url and burl both come from the subdomain. burl is handed to the adapters, while
        // base_url is read again before each Volley request.
        base_url = CommonSubdomain.getSubdomain(context);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // Title-less Dialog with the visitor-details layout. It is the dialog that ok_btn's touch
        // handler cancels in show_visitor_detail_dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.my_visitor_deatils);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        data = new ArrayList<>();

        burl = CommonSubdomain.getSubdomain(context);
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Security);
        reloadbtn = rootView.findViewById(R.id.btnreload);
        // Reload calls onRefresh, which clears every filter field before loading, unlike the
        // activity refresh listener further down, which keeps them.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = rootView.findViewById(R.id.btnGoBack);
        // Go-back closes the whole host activity, not just this fragment.
        btnGoBack .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        name = userDataSQLite.getName();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        main_layout = rootView.findViewById(R.id.main_layout);
        nodatafoundiew = rootView.findViewById(R.id.nodatafoundview);
        loadMoreProgress = rootView.findViewById(R.id.loadMoreProgress);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        btnreload = rootView.findViewById(R.id.btnreload);
        fab_add_security = rootView.findViewById(R.id.fab_add);
        editPeriodicPass = rootView.findViewById(R.id.editPeriodicPass);
        editCheckout = rootView.findViewById(R.id.editCheckout);
        // This is the same view id as reloadbtn above. setOnClickListener keeps only the latest
        // listener; both listeners call onRefresh.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onRefresh();

            }
        });
        // The fragment itself is the label-list listener, so taps on menu entries arrive in
        // onRFACItemLabelClick and onRFACItemIconClick.
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = (RapidFloatingActionLayout) rootView.findViewById(R.id.activity_main_rfal);
        rfaContent.setOnRapidFloatingActionContentLabelListListener((RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener) this);

        // Position 0, which opens AdminSecurityRevisitor. The wrapper value 0 matches its index.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Revisitor")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(0xffffffff)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setWrapper(0)
        );

        // Position 1, which opens AdminSecurityAdd.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Add Visitor")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(0xffffffff)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(1)
        );


        rfaContent
                .setItems(items)
                .setIconShadowColor(0xff888888);

        // Ties the layout, the floating button and the label content together.
        // rfabHelper.toggleContent later closes the open menu after a choice.
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add_security,
                rfaContent
        ).build();

        card_search = rootView.findViewById(R.id.card_search);

        // The scanner is started with request code 91 and the extra from=security.
        // onActivityResult only acts on code 91, so both numbers must change together.
        ic_barcode = rootView.findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginSignupBarcode.class);
                intent.putExtra("from", "security");
                startActivityForResult(intent, 91);

            }
        });


        // Realm must be initialised before getInstance. The cache uses its own file,
        // adminSecurity.realm, and deleteRealmIfMigrationNeeded drops the stored rows instead of
        // failing when the stored schema no longer matches the model.
        Realm.init(context);


        realmConfiguration = new RealmConfiguration.Builder().
                deleteRealmIfMigrationNeeded().name("adminSecurity.realm").build();
        securityRealm = Realm.getInstance(realmConfiguration);
        searchkey = "";
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(getActivity(), et_search);

        // Only the keyboard's search action runs a query: the text is lowercased, focus and
        // keyboard are dropped, and loadJSON restarts from offset 0. Returning true consumes that
        // action; other actions return false and keep their default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    loadJSON();
                    return true;
                }
                return false;
            }
        });

        // Submitting a periodic pass id stores it and looks the visitor up through
        // getVisitorDetails. Returning false lets SearchView carry on with its own submit
        // handling.
        editPeriodicPass.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                periodic_pass = query;
                getVisitorDetails(periodic_pass);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The submitted text is stored in checkout before CheckOut runs, because that request's
        // getParams reads the field as featureid.
        editCheckout.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                checkout = query;
                CheckOut();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        ic_cross = rootView.findViewById(R.id.ic_cross);
        // Clearing the search resets only searchkey. Visitor id, dates, staff, student and gender
        // filters stay as they were for the reload.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                searchkey = "";
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }

            }
        });


        // SwipeRefreshLayout
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Pull-to-refresh calls this fragment's onRefresh, which clears all filters before
        // loading.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        // The load-more listener is attached once, to the list built here.
        implementScrollListener();

        // When the online check passes, the first view always starts unfiltered. Otherwise the
        // list falls back to every row cached in Realm; with zero cached rows it shows a retry
        // dialog and the no-data view instead.
        if (CommonInternetChecker.isOnline(context)) {
            selectedVisitorId = "";
            selectedVisitId = "";
            datefrom = "";
            dateto = "";
            searchkey = "";
            selectedStudent = "";
            selectedStaff = "";
            selectedGendar = "";
            loadJSON();
        } else {
            RealmResults results = securityRealm.where(AdminSecurityAllData.class).findAll();
            if (results.size() <= 0) {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Offline, the adapter is built over the live RealmResults from the cache rather
                // than over the data list.
                adapter = new AdminSecurityAllAdapter(permissionedit,permissiondelete, context, results, burl,from,applicationClass,firstTimeSession,"other");
                recyclerView.setAdapter(adapter);
            }
        }

        /**
         * Calling method to refresh content inside the fragment
         * */
        ((AdminSecurity) getActivity()).setFragmentRefreshListener(new AdminSecurity.FragmentRefreshListener() {
            // Refresh requests from the host AdminSecurity activity call loadJSON directly, so the
            // current search and filter fields are kept. This requires the fragment to sit in an
            // AdminSecurity activity, because the cast above fails otherwise.
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    // recycler_view is checked for null before use because it is only read here
                    // and in the detailed loaders.
                    if (recycler_view != null) {
                        recycler_view.setVisibility(View.GONE);
                    }
                    nodatafoundiew.setVisibility(View.VISIBLE);

                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    /**
     * AddTutorial runs 500 ms after start through a Handler on the main looper, not during onStart
     * itself.
     */
    @Override
    public void onStart() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                AddTutorial();
            }
        }, 500);
        super.onStart();
    }

    /**
     * Only a successful result for request 91 that carries barcoderesult is used. The scanned text
     * goes into the search box and searchkey unchanged, without the lowercasing that typed
     * searches get, and then the first page is reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 91) {
                if (data.hasExtra("barcoderesult")) {
                    String barcoderesult = data.getExtras().getString("barcoderesult");
                    if (barcoderesult != null) {
                        et_search.setText(barcoderesult);
                        searchkey = barcoderesult;

                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON();
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                    }

                }
            }
        }
    }


    /**
     * Every edit, including clearing the box, lowercases the text into searchkey and calls
     * initViews, which skips the request when the key is empty and the online check passes.
     */
    public void addTextListener() {

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                searchkey = editable.toString().toLowerCase();
                initViews();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
        });
    }

    /**
     * Picks how to refresh after a search change. Online, it loads only for a non-empty key, so
     * emptying the box leaves the list as it is. Offline, the normal screen shows the Realm cache,
     * while popup mode shows no-data with a toast because popup mode never writes to the cache.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            if (!searchkey.equals("")) {
                loadJSON();
            }

        } else {
            if (!from.equals("popup")) {
                RealmResults results = securityRealm.where(AdminSecurityAllData.class).findAll();
                if (results.size() <= 0) {
                    CommonInternetChecker.showConnectionErrorRetryDialog(context);
                    swipeRefreshLayout.setRefreshing(false);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    CommonInternetChecker.showFlash(context, "You can see only offline data");
                    swipeRefreshLayout.setRefreshing(false);
                    nodatafoundiew.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new AdminSecurityAllAdapter(permissionedit,permissiondelete, context, results, burl,from,applicationClass,firstTimeSession,"other");
                    recyclerView.setAdapter(adapter);
                }
            } else {
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(context, "No Network found !", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Requests the next page when a downward user scroll reaches the last row. Offline, no request
     * is made, and userScrolled stays false until the next touch scroll.
     */
    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward movement counts, so scrolling up near the end never starts a load.
                if (dy > 0)
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading)
                    {
                        // The last row is visible when first visible plus visible count equals the
                        // total. For example, with 10 rows, 4 on screen and row 6 first, 6 plus 4
                        // equals 10, so the next page is requested.
                        if(userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount){
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }
                    }

                }
            }
        });
    }
    /**
     * Animates the search card back to its resting place and full opacity over 500 ms with
     * deceleration; the animation starts on its own.
     */
    public void hideview() {

        card_search.animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Loads the first page with the current search and filter fields and replaces the whole list.
     * count is reset first, so the URL is always getvisit/10/0/: page size 10 and offset 0.
     */
    private void loadJSON(){
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.mobile_common_api + "getvisit/" + 10 + "/" + count + "/";
        final Retrofit retrofit_new = CommonNetworking.getRetroClient(context, url,false);
        AdminSecurityAllApiInterface apiInterface = retrofit_new.create(AdminSecurityAllApiInterface.class);
        // The empty string is the sixth argument of every getAllSecurity call in this class; the
        // other arguments are the shared identity and filter fields.
        final Call<AdminSecurityAllJSONResponse> call = apiInterface.getAllSecurity(AppConfig.requestfrom, branch,academicyear,usertype, username, "",barcode,searchkey,selectedVisitorId,selectedVisitId,datefrom,dateto,selectedStaff,selectedStudent,selectedGendar);
        call.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                // A non-2xx response only stops the spinners, and the list keeps showing whatever
                // it had.
                if (response.isSuccessful()) {
                    if (response.body().getError()) {

                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {

                        // A missing security array counts as no data. Otherwise a new adapter
                        // replaces the old one, so rows from earlier pages disappear, and count
                        // moves to 10 for the next scroll.
                        data = response.body().getSecurity();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            data = response.body().getSecurity();
                            Log.d("data", "Number of data received: " + data.size());
                            adapter = new AdminSecurityAllAdapter(permissionedit,permissiondelete, context, data, burl,from,applicationClass,firstTimeSession,"other");
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            count = count + 10;
                            // In normal mode, the cache is rebuilt from this page. deleteAll wipes
                            // every object in this Realm file in one transaction, and each row is
                            // then written in its own transaction.
                            if (!from.equals("popup")) {
                                securityRealm.beginTransaction();
                                securityRealm.deleteAll();
                                securityRealm.commitTransaction();
                                // One unmanaged object is refilled for every row. copyToRealm
                                // stores a separate managed copy each time, so refilling it does
                                // not change rows already written.
                                AdminSecurityAllData visitorData = new AdminSecurityAllData();
                                for (int i = 0; i < data.size(); i++) {
                                    // rid is taken from the current time in milliseconds plus the
                                    // row's index for each row written.
                                    visitorData.setRid(System.currentTimeMillis() + i);
                                    visitorData.setVisitorid(data.get(i).getVisitorid());
                                    visitorData.setPic(data.get(i).getPic());
                                    visitorData.setName(data.get(i).getName());
                                    visitorData.setConcern(data.get(i).getConcern());
                                    visitorData.setDesignation(data.get(i).getDesignation());
                                    visitorData.setDate(data.get(i).getDate());
                                    visitorData.setCheckIn(data.get(i).getCheckIn());
                                    visitorData.setCheckOut(data.get(i).getCheckOut());
                                    visitorData.setPhone(data.get(i).getPhone());
                                    visitorData.setEmail(data.get(i).getEmail());
                                    visitorData.setCompanion(data.get(i).getCompanion());
                                    visitorData.setDesignation(data.get(i).getDesignation());
                                    visitorData.setVisitid(data.get(i).getVisitid());
                                    visitorData.setToMeet(data.get(i).getToMeet());
                                    visitorData.setUsertype(data.get(i).getUsertype());
                                    visitorData.setAddress(data.get(i).getAddress());
                                    visitorData.setCarryingBags(data.get(i).getCarryingBags());
                                    visitorData.setDepositedBags(data.get(i).getDepositedBags());
                                    visitorData.setVehicle(data.get(i).getVehicle());
                                    visitorData.setNote(data.get(i).getNote());
                                    visitorData.setToMeetNote(data.get(i).getToMeetNote());
                                    visitorData.setUserpic(data.get(i).getUserpic());
                                    visitorData.setDatetime(data.get(i).getDatetime());
                                    securityRealm.beginTransaction();
                                    securityRealm.copyToRealm(visitorData);
                                    securityRealm.commitTransaction();
                                }
                            }
                        }
                    }
                }
            }

            // Any failure hides the list behind the no-data view. Only a socket timeout adds the
            // slow-connection flash.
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

    /**
     * Fetches the next page at the current offset and appends it to the shown list, and, outside
     * popup mode, to the cache. loading is set before the request and cleared in both callbacks,
     * so the scroll listener cannot start a second request in the meantime.
     */
    private void loadMoreJSON() {

        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        // count is not reset here. After the first page it is 10, so this asks for
        // getvisit/10/10/, and after that succeeds, getvisit/10/20/.
        String url = AppConfig.mobile_common_api + "getvisit/" + 10 + "/" + count + "/";
        final Retrofit retrofit_new = CommonNetworking.getRetroClient(context, url,false);
        AdminSecurityAllApiInterface apiInterface = retrofit_new.create(AdminSecurityAllApiInterface.class);
        final Call<AdminSecurityAllJSONResponse> call = apiInterface.getAllSecurity(AppConfig.requestfrom, branch,academicyear,usertype, username, "",barcode,searchkey,selectedVisitorId,selectedVisitId,datefrom,dateto,selectedStaff,selectedStudent,selectedGendar);
        call.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // An unsuccessful response, an error flag or a null list all end with the same
                // toast. count is unchanged, so the next scroll to the bottom asks for the same
                // offset again.
                if (!response.isSuccessful() || response.body().getError() || response.body().getSecurity() == null) {
                    Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundiew.setVisibility(View.GONE);
                    Log.d("data", "Number of data received: " + data.size());
                    newData = response.body().getSecurity();
                    // curSize is read before appending, so it is the index of the first new row.
                    // For example, with 10 shown and 10 received, rows 10 to 19 are announced.
                    curSize = adapter.getItemCount();
                    // The new rows go into data, the list handed to the adapter in loadJSON,
                    // before the inserted range is announced.
                    data.addAll(newData);
                    count = count + 10;
                    adapter.notifyItemRangeInserted(curSize, newData.size());
                    // Unlike loadJSON, nothing is deleted first, so the cache keeps the earlier
                    // pages and grows with every page loaded. Each row is written with
                    // copyToRealmOrUpdate in its own transaction.
                    if (!from.equals("popup")) {


                        AdminSecurityAllData visitorData = new AdminSecurityAllData();

                        for (int i = 0; i < newData.size(); i++) {
                            visitorData.setRid(System.currentTimeMillis() + i);
                            visitorData.setVisitorid(newData.get(i).getVisitorid());
                            visitorData.setPic(newData.get(i).getPic());
                            visitorData.setName(newData.get(i).getName());
                            visitorData.setConcern(newData.get(i).getConcern());
                            visitorData.setDesignation(newData.get(i).getDesignation());
                            visitorData.setDate(newData.get(i).getDate());
                            visitorData.setCheckIn(newData.get(i).getCheckIn());
                            visitorData.setCheckOut(newData.get(i).getCheckOut());
                            visitorData.setPhone(newData.get(i).getPhone());
                            visitorData.setEmail(newData.get(i).getEmail());
                            visitorData.setCompanion(newData.get(i).getCompanion());
                            visitorData.setDesignation(newData.get(i).getDesignation());
                            visitorData.setVisitid(newData.get(i).getVisitid());
                            visitorData.setToMeet(newData.get(i).getToMeet());
                            visitorData.setUsertype(newData.get(i).getUsertype());
                            visitorData.setAddress(newData.get(i).getAddress());
                            visitorData.setCarryingBags(newData.get(i).getCarryingBags());
                            visitorData.setDepositedBags(newData.get(i).getDepositedBags());
                            visitorData.setVehicle(newData.get(i).getVehicle());
                            visitorData.setNote(newData.get(i).getNote());
                            visitorData.setToMeetNote(newData.get(i).getToMeetNote());
                            visitorData.setUserpic(newData.get(i).getUserpic());
                            visitorData.setDatetime(newData.get(i).getDatetime());
                            securityRealm.beginTransaction();
                            securityRealm.copyToRealmOrUpdate(visitorData);
                            securityRealm.commitTransaction();
                        }
                    }
                }
                // The pull-to-refresh spinner is stopped after either branch.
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

    /**
     * Turns this fragment into a source for a visitor-details dialog built on mcontext. It
     * switches to popup mode, reloads user data, points the shared view fields at the dialog's
     * layout and uses payment_status as the search key. List responses that arrive afterwards
     * render inside the dialog, and popup mode keeps them out of the Realm cache.
     */
    public void show_visitor_detail_dialog(String payment_status, Context mcontext) {
        from = "popup";
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mcontext);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(mcontext);
        View mView = layoutInflaterAndroid.inflate(R.layout.my_visitor_deatils, null);

        // context is replaced by the caller's context, so later toasts, requests and adapters in
        // this fragment use it.
        context = mcontext;

        burl = CommonSubdomain.getSubdomain(mcontext);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();

        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // These fields previously referred to the fragment's own views. After this they refer to
        // the dialog's views, and loadJSON and its callbacks follow them.
        nodatafoundiew = mView.findViewById(R.id.nodatafoundview);
        loadMoreProgress = mView.findViewById(R.id.loadMoreProgress);

        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh_layout);

        progressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
        // The caller's value becomes the search key sent by loadJSON; the other filter fields keep
        // whatever values they already hold.
        searchkey = payment_status;
        data = new ArrayList<>();

        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_viewi);
        ok_btn = (Button) mView.findViewById(R.id.ok_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        // Loads at once through initViews. Online, a non-empty key fetches the first page into the
        // dialog; offline, popup mode shows no-data with a toast.
        initViews();

        // Pressing tints the button grey, and releasing cancels the dialog field and restores
        // white. Both events return true, so this handler consumes them.
        ok_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ok_btn.setBackgroundColor(Color.parseColor("#e5d7d7d7"));
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    dialog.cancel();
                    ok_btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    return true;
                }
                return false;
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The positive Ok button dismisses the dialog that this builder shows.
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Visitors Details")
                .setView(mView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();
    }


    /**
     * The user's display name, read in onCreateView and sent as name in CheckOut.
     */
    String name;
    /**
     * Starts the detailed load only when the online check passes; offline it does nothing, with no
     * cache fallback.
     */
    private void initViewsDetailed() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSONDetailed();
        }
    }


    /**
     * Load-more for recycler_view. The position math reads the shared layoutManager field, and
     * loadMoreJSONDetailed is called without an online check.
     */
    private void implementScrollListenerDetailed() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0)
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading)
                    {
                        if(userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount){
                            userScrolled = false;

                            loadMoreJSONDetailed();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same first-page request as loadJSON, with count reset to 0. Error and empty results also
     * show a toast, the rows go to an AdminSecurityAllAdapterNew built with five arguments, and
     * nothing is written to Realm.
     */
    private void loadJSONDetailed(){
        count = 0;
        progressBar.setVisibility(View.VISIBLE);

        String url = AppConfig.mobile_common_api + "getvisit/" + 10 + "/" + count + "/";
        final Retrofit retrofit_new = CommonNetworking.getRetroClient(context, url,false);
        AdminSecurityAllApiInterface apiInterface = retrofit_new.create(AdminSecurityAllApiInterface.class);
        final Call<AdminSecurityAllJSONResponse> call = apiInterface.getAllSecurity(AppConfig.requestfrom, branch,academicyear,usertype, username, "",barcode,searchkey,selectedVisitorId,selectedVisitId,datefrom,dateto,selectedStaff,selectedStudent,selectedGendar);
        call.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);

                        Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();

                    } else {

                        data = response.body().getSecurity();
                        if (data == null) {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);

                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            data = response.body().getSecurity();
                            Log.d("data", "Number of data received detailed: " + data.size());
                            adapter1 = new AdminSecurityAllAdapterNew(permissionedit,permissiondelete, context, data, burl);
                            recycler_view.setAdapter(adapter);
                            // curSize is taken from the detailed adapter, and count moves to 10
                            // for the next page.
                            curSize = adapter1.getItemCount();
                            count = count + 10;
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
                recycler_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Detailed load-more at offset count. Only the error flag is checked before the new rows are
     * appended to data and counted, and count grows by 10 per page.
     */
    private void loadMoreJSONDetailed() {

        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        String url = AppConfig.mobile_common_api + "getvisit/" + 10 + "/" + count + "/";
        final Retrofit retrofit_new = CommonNetworking.getRetroClient(context, url,false);
        AdminSecurityAllApiInterface apiInterface = retrofit_new.create(AdminSecurityAllApiInterface.class);
        final Call<AdminSecurityAllJSONResponse> call = apiInterface.getAllSecurity(AppConfig.requestfrom, branch,academicyear,usertype, username, "",barcode,searchkey,selectedVisitorId,selectedVisitId,datefrom,dateto,selectedStaff,selectedStudent,selectedGendar);
        call.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.body().getError()) {
                    Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundiew.setVisibility(View.GONE);
                    Log.d("data", "Number of data received: " + data.size());
                    newData = response.body().getSecurity();
                    data.addAll(newData);
                    curSize = adapter.getItemCount();
                    count = count + 10;
                    adapter.notifyItemRangeInserted(curSize, newData.size());

                }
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


    /**
     * Checks in a periodic-pass visitor by posting the id as visiter_id. getVisitorDetails calls
     * it when the lookup reports periodic_date 1. On success, the list is reloaded with the
     * current filters.
     */
    public void periodicPassCheckIn(final String searchKey1) {

        base_url = CommonSubdomain.getSubdomain(context);

        String API_DASH_DETAILS = base_url + "DashboardAdv/PeriodicVisitorDetails";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                API_DASH_DETAILS, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    String success = jObj.getString("success");

                    // Each server code in success maps to one dialog, compared without case. A
                    // code not listed here shows nothing, and a body that is not JSON or lacks
                    // success is only logged.
                    if (success.equalsIgnoreCase("Done")) {
                        CommonDialogs.dialogSuccessError(context, "success",
                                "Visitor Checked in successfully");


                        loadJSON();


                    } else if (success.equalsIgnoreCase("error_date")) {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Periodic pass validity expired");
                    } else if (success.equalsIgnoreCase("visitorid_wrong")) {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Enter Valid Vistor id/RFID/Mobile no");
                    } else if (success.equalsIgnoreCase("only_visitor")) {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Enter Only Periodic Pass Visitor ID / RFID ");
                    } else if (success.equalsIgnoreCase("Allready")) {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Visitor already Checked In.");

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
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("visiter_id", searchKey1);

                return params;
            }

        };

        // Volley waits 300000 ms (five minutes) for the first attempt and retries up to five
        // times. With a backoff multiplier of 1.0, each retry's timeout is the previous one
        // doubled: 300 s, 600 s, 1200 s and so on.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);


    }


    /**
     * Checks out a periodic visitor, using the id the user submitted in editCheckout. The server's
     * periodic_check_out code chooses the dialog, and done also reloads the list. Whatever
     * happens, including parse and network errors, the search view is cleared and collapsed
     * afterwards.
     */
    public void CheckOut() {

        base_url = CommonSubdomain.getSubdomain(context);

        String API_DASH_DETAILS = base_url + AppConfig.rest_api_common + "getperiodic_visitordetails";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                API_DASH_DETAILS, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    String success = jObj.getString("periodic_check_out");

                    // Codes are compared without case: done, VisitorId and CheckIn each have a
                    // message, and any other value gets the generic warning.
                    if (success.equalsIgnoreCase("done")) {
                        editCheckout.setQuery("",false);

                        CommonDialogs.dialogSuccessError(context, "success",
                                "Visitor Checked out successfully");


                        loadJSON();


                    } else if (success.equalsIgnoreCase("VisitorId")) {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Please Enter visit Id");
                    } else if (success.equalsIgnoreCase("CheckIn")) {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Check In First");
                    } else {
                        CommonDialogs.dialogSuccessError(context, "warning",
                                "Something went wrong");
                    }

                } catch (JSONException e) {
                    CommonDialogs.dialogSuccessError(context, "warning",
                            "Something went wrong");
                    e.printStackTrace();
                }
                // Runs after both the parsed and the unparsable response, so the check-out box is
                // always emptied after a reply.
                editCheckout.setQuery("",false);
                editCheckout.setIconified(true);

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                editCheckout.setQuery("",false);
                editCheckout.setIconified(true);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // featureid carries the submitted check-out text, and name is the logged-in user's
                // display name, not the visitor's.
                params.put("featureid", checkout);
                params.put("usertype", usertype);
                params.put("name", name);

                return params;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);


    }


    /**
     * Looks up a revisitor by pass id, RFID or phone, then either checks a periodic pass straight
     * in or opens the revisitor screen. The progress dialog is shown here and dismissed in both
     * listeners.
     */
    public void getVisitorDetails(final String searchKey1) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The key is URL-encoded into the path, so a space becomes %20 and a slash becomes %2F
        // instead of adding a path segment.
        String API_DASH_DETAILS = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_web + "Revisitor/" + Uri.encode(searchKey1);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                API_DASH_DETAILS, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");

                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray = jObj.getJSONArray("visitor");
                        // The loop body runs exactly once and always reads element 0, so only the
                        // first visitor returned is used. An empty array makes getJSONObject
                        // throw, and the catch leaves the search box as it is.
                        for (int i = 0; i < 1; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            // Each getString throws if its key is missing, so any absent field
                            // aborts the whole branch in the catch. Only periodic_date is kept;
                            // the other values are read and discarded.
                            CommonValidation.setString(jsonObject.getString("name"));
                            CommonValidation.setString(jsonObject.getString("gender"));
                            CommonValidation.setString(jsonObject.getString("address"));
                            CommonValidation.setString(jsonObject.getString("phone"));
                            CommonValidation.setString(jsonObject.getString("email"));
                            CommonValidation.setString(jsonObject.getString("pic"));
                            CommonValidation.setString(jsonObject.getString("date"));
                            CommonValidation.setString(jsonObject.getString("designation"));
                            CommonValidation.setString(jsonObject.getString("rfid"));
                            CommonValidation.setString(jsonObject.getString("featureid"));
                            String status = CommonValidation.setString(jsonObject.getString("periodic_date"));
                            CommonValidation.setString(jsonObject.getString("todate"));

                            // A periodic_date of "1" means the visitor is checked in through
                            // periodicPassCheckIn with the same key. Any other value opens
                            // AdminSecurityRevisitor with the key as the searchkey extra.
                            if (status.equalsIgnoreCase("1")) {
                                periodicPassCheckIn(searchKey1);
                            } else {
                                Intent intent = new Intent(context, AdminSecurityRevisitor.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("searchkey", searchKey1);

                                intent.putExtras(bundle);
                                // SINGLE_TOP reuses a revisitor screen already on top of the stack
                                // instead of stacking a second one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        }
                        // Collapsing the pass box happens only on the no-error path. Error replies
                        // and failed parses leave the query in place.
                        editPeriodicPass.setQuery("",false);
                        editPeriodicPass.setIconified(true);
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
                // A network error only removes the progress dialog, with no message to the user.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                return params;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);


    }

    /**
     * Shows the search-field and barcode-icon spotlight the first time for TAG, then marks it as
     * seen so later starts skip it.
     */
    public void AddTutorial(){
        if(firstTimeSession.isFirstTimeActivityLaunch(TAG)){
            AdminCommonTutorial.showSportLightAddFilter(firstTimeSession,0,getActivity(),
                    et_search,getString(R.string.search),getString(R.string.search_des_security),100,
                    ic_barcode,getString(R.string.barcode_title),getString(R.string.search_des_security),80, FirstTimeSession.search
                    , FirstTimeSession.securitybarcode);

            firstTimeSession.setFirstTimeActivityLaunch(false,TAG);
        }}

    /**
     * Fills spinner_staff with staff names from getStaffDetails. The placeholder is added before
     * the request, so it is always at index 0; the filter dialog's staff listener maps it back to
     * an empty selection. spinner_staff is assigned only in openFilterPopup, so that dialog must
     * be built first.
     */
    public void staffData() {
        staffList.clear();
        staffList.add("Select Staff");

        base_url = CommonSubdomain.getSubdomain(context);

        String API_DASH_DETAILS = base_url + AppConfig.mobile_common_api + "getStaffDetails";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                API_DASH_DETAILS, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray = jObj.getJSONArray("staff");
                        // Names are appended in server order. username and barcode are read, but
                        // only the name reaches the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String staffname = jsonObject.getString("name");
                            jsonObject.getString("username");
                            jsonObject.getString("barcode");
                            staffList.add(staffname);
                        }

                        ArrayAdapter<String> lunchlist = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, staffList);
                        lunchlist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner_staff.setAdapter(lunchlist);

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
                // Posting parameters

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                return params;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);


    }

    /**
     * Fills spinner_student with "firstname lastname" for the class in selectedClass, with "Select
     * Student" as entry 0. The error flag is read as a JSON boolean, and no retry policy is set,
     * so Volley's default applies.
     */
    public void getStudentSpinnerFromClass() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        studentList.clear();
        studentList.add("Select Student");

        base_url = CommonSubdomain.getSubdomain(context);
        String API_DASH_DETAILS = base_url + AppConfig.mobile_common_api + "getStudentFromClass";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                API_DASH_DETAILS,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response); // Log the raw response

                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jObj = new JSONObject(response);

                            if (!jObj.getBoolean("error")) {
                                // Proceed only if there was no error in the response
                                JSONArray jsonArray = jObj.getJSONArray("tabledata");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    jsonObject.getString("barcode");
                                    String stud_name_1 = jsonObject.getString("firstname");
                                    String stud_name_2 = jsonObject.getString("lastname");


                                    studentList.add(stud_name_1 + " " + stud_name_2);
                                    // A fresh adapter is set after every row, so the last one
                                    // holds the full list. With zero rows the spinner is never
                                    // updated and keeps its earlier adapter.
                                    ArrayAdapter<String> lunchlist = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, studentList);
                                    lunchlist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    spinner_student.setAdapter(lunchlist);


                                }

                            } else {
                                jObj.getString("error_msg");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Logging error response for debugging
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Parameters for the request
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classdiv", selectedClass);

                return params;
            }
        };

        // Adding the request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Builds and shows the filter dialog. When a filter is already on, it restores the previous
     * choices into the fields. The spinner and radio listeners write into the shared filter fields
     * as the user picks; Filter copies the text fields and reloads, and Reset clears everything
     * and reloads.
     */
    public void openFilterPopup() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View mView = layoutInflaterAndroid.inflate(R.layout.common_my_visitors_filter_popup, null);

        final EditText edit_visitor_id = (EditText) mView.findViewById(R.id.edit_visitor_id);
        final EditText edit_visit_id = (EditText) mView.findViewById(R.id.edit_visit_id);
        final EditText et_datefrom = (EditText) mView.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) mView.findViewById(R.id.dateto);
        LinearLayout layout = mView.findViewById(R.id.layout);
        TextView tv_classd = mView.findViewById(R.id.tv_classd);
        CardView card_staff = mView.findViewById(R.id.card_staff);
        CardView card_class = mView.findViewById(R.id.card_class);
        // The class selector is hidden, so selectedClass is never set from this dialog.
        card_class.setVisibility(View.GONE);
        CardView card_student = mView.findViewById(R.id.card_student);
        RadioGroup radioGroupToMeet = mView.findViewById(R.id.radio_group_to_meet);

        sp_class = mView.findViewById(R.id.spinner_class);
        spinner_staff = mView.findViewById(R.id.spinner_staff);
        spinner_student = mView.findViewById(R.id.spinner_student);
        spinner_gender = mView.findViewById(R.id.spinner_gender);


        // The placeholder sits at index 0, so restoring by indexOf works for real choices: Male is
        // 1, Female 2, Transgendar 3. The listener below clears the placeholder by matching this
        // exact text without case, so both spellings must stay the same.
        List<String> genderList = new ArrayList<>();
        genderList.add("Select Gendar");
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Transgendar");

        ArrayAdapter<String> lunchlist1 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, genderList);
        lunchlist1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_gender.setAdapter(lunchlist1);

        // With the filter on, the staff and student loaders get "edit" and the stored selection;
        // otherwise they get empty strings.
        if (isFilterOn) {
            spinner_gender.setSelection(genderList.indexOf(selectedGendar));
            edit_visitor_id.setText(selectedVisitorId);
            edit_visit_id.setText(selectedVisitId);
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
            commonSpinner.getSecStaffAllSingleSelect(branch,academicyear,usertype,spinner_staff,"edit",selectedStaff,false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean receivedAll, List<String> allUsernameList, List<String> allDesignationList) {

                }
            });
            commonSpinner.getStudentAllSingleSelectWithSection(branch,academicyear,usertype,spinner_student,"edit",selectedStudent,false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> namelist, List<String> usernamelsit, List<String> barcodeList, List<String> designationlist) {
                }
            });
        } else {
            commonSpinner.getSecStaffAllSingleSelect(branch,academicyear,usertype,spinner_staff,"","",false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean receivedAll, List<String> allUsernameList, List<String> allDesignationList) {

                }
            });
            commonSpinner.getStudentAllSingleSelectWithSection(branch,academicyear,usertype,spinner_student,"","",false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> namelist, List<String> usernamelsit, List<String> barcodeList, List<String> designationlist) {
                }
            });
        }
        // Each pick is written to selectedStudent at once, with the placeholder mapped to an empty
        // string. Cancel does not undo it, so it applies to the next list request.
        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedStudent = spinner_student.getSelectedItem().toString();
                if (selectedStudent.equalsIgnoreCase("Select Student")) {
                    selectedStudent = "";
                } else {
                    selectedStudent = spinner_student.getSelectedItem().toString() ;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedStudent = "";
            }
        });
        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Gender is stored immediately, like student and staff. onNothingSelected leaves
                // the previous value.
                selectedGendar = spinner_gender.getSelectedItem().toString();
                if (selectedGendar.equalsIgnoreCase("Select Gendar")) {
                    selectedGendar = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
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
        // "Staff" shows the staff card and hides the student card; any other label shows the
        // student card. _to_meet remembers the label for the next time the dialog opens.
        radioGroupToMeet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                RadioButton acc = (RadioButton) group.findViewById(checkedId);
                if (acc != null) {
                    to_meet = String.valueOf(acc.getText());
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

        // RadioGroup.check also fires the listener above, which is set first, so the restored
        // choice updates to_meet as well as the card visibility.
        if (isFilterOn) {
            if (_to_meet.equalsIgnoreCase("Staff")) {
                radioGroupToMeet.check(R.id.radio_staff);
                card_staff.setVisibility(View.VISIBLE);
                card_student.setVisibility(View.GONE);
            } else if (_to_meet.equalsIgnoreCase("Student")) {
                radioGroupToMeet.check(R.id.radio_student);
                card_staff.setVisibility(View.GONE);
                card_student.setVisibility(View.VISIBLE);
            }
        }


        // The picker opens on today's date. The chosen day, zero-based month and year go to
        // CommonDate.formatDate, and the result is shown in the field.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                et_datefrom.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        // The to-date field opens its picker on touch-down. Returning true for every event
        // consumes the touches before the field's own touch handling runs.
        et_dateto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                    et_dateto.setText(date);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
                return true;
            }
        });
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    // Applying a filter clears the typed search key, so a search and a filter are
                    // never sent together. Staff, student and gender already hold what the
                    // spinners set; the ids and dates are read from the fields here.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        searchkey = "";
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
                        isFilterOn = true;

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            // Reset clears every filter field and the search key, and reloads from offset 0 when
            // the online check passes.
            public void onClick(DialogInterface dialog, int whichButton) {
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
        alertDialogBuilder.show();

    }

    /**
     * Used by pull-to-refresh and both reload buttons. It drops the search and all filter fields
     * before loading the first page; when the online check fails it only shows the connection
     * dialog.
     */
    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(context)) {
            selectedVisitorId = "";
            selectedVisitId = "";
            datefrom = "";
            dateto = "";
            searchkey = "";
            selectedStudent = "";
            selectedStaff = "";
            selectedGendar = "";
            loadJSON();

        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

    }

    /**
     * Position 1 opens the add-visitor screen and position 0 the revisitor screen, matching the
     * order of items in onCreateView; the menu is then closed.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        if (position == 1) {
            startActivity(new Intent(context, AdminSecurityAdd.class));
        } else if (position == 0) {
            startActivity(new Intent(context, AdminSecurityRevisitor.class));
        }
        rfabHelper.toggleContent();
    }

    /**
     * Tapping an icon behaves the same as tapping its label.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (position == 1) {
            startActivity(new Intent(context, AdminSecurityAdd.class));
        } else if (position == 0) {
            startActivity(new Intent(context, AdminSecurityRevisitor.class));
        }
        rfabHelper.toggleContent();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * The filter action opens the dialog only when the online check passes. The superclass result
     * is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            } else {
                CommonToast.noNetworkFound(context);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
