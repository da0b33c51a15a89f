/*
 * Lists students for the healthcare feature and lets staff open screens that add healthcare
 * records. onCreate reads the user's session values, builds the views and the three-item floating
 * menu, and picks the first load: loadStudents when the launch extra filterkey is "empty",
 * otherwise filterStudents. A permission request then decides whether the floating add button is
 * shown. A typed search or a barcode scan (request code 90) sets searchkey and calls loadJSON,
 * while the clear icon and pull-to-refresh go back to a class or filter listing. All three loaders
 * handle the response the same way: they replace data, build a new HealthcareAdapter, and swap
 * between the list and the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareHistoryAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareOnDemandAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareRegularAdd;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing both listener interfaces routes swipe refreshes to onRefresh and floating-menu taps
 * to the two onRFACItem callbacks.
 */
public class AdminHealthcare extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {


    /**
     * Source of the date string that countDownStart parses, looked up by featureName.
     */
    SessionComingSoon sessionComingSoon;
    UserDataSQLite userDataSQLite;
    /**
     * Countdown fields filled on each tick of countDownStart; tvEvent is shown instead once the
     * date has passed.
     */
    private TextView cominsoon, txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond, desc;
    private RelativeLayout tvEvent;
    /**
     * Session values read in onCreate and sent as parameters with every student request.
     */
    String name, branch, usertype, username, academicyear;
    /**
     * Used both as the toolbar title and as the key for the coming-soon date lookup.
     */
    String featureName = "HealthCare";
    Context context;
    Toolbar toolbar;
    ImageView ic_barcode, ic_cross;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundview;
    private Handler handler;
    private Runnable runnable;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the latest result list; each successful response replaces it wholesale rather than
     * appending.
     */
    private List<Student> data = new ArrayList<>();
    private RapidFloatingActionHelper rfabHelper;
    RecyclerView recyclerView;
    HealthcareAdapter adapter;
    /**
     * Empty means no active search; typed input is lowercased before it lands here, but a scanned
     * barcode is stored as returned.
     */
    String searchkey = "";
    /**
     * Sent only by loadStudents to getStudentByClass.
     */
    String class_ = "";
    /**
     * The value "empty" selects the class listing; any other value selects filterStudents, which
     * sends it together with mode.
     */
    String filterkey = "";
    String mode = "";
    EditText et_search;
    Bundle bundle;
    /**
     * Permission flags hold "1" when granted; the permission callback writes add, edit and delete,
     * and only add affects the UI here.
     */
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", classdiv, permissionapproval = "0";

    RapidFloatingActionButton fab_add;
    /**
     * List order fixes the position numbers that onRFACItemLabelClick and onRFACItemIconClick
     * compare against: 0 History, 1 On Demand, 2 Regular.
     */
    List<RFACLabelItem> items = new ArrayList<>();

    Button btndwnload;
    RapidFloatingActionLayout rfaLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_healthcare);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        usertype = new UserDataSQLite(this).getUsertype();

        // Attaches the shared side drawer; it receives savedInstanceState so the drawer can
        // restore its own state.
        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();
        et_search = findViewById(R.id.et_search);
        fab_add = (RapidFloatingActionButton) findViewById(R.id.fab_add);


        bundle = getIntent().getExtras();
        // Without extras, class_, filterkey and mode stay "", so filterkey does not equal "empty"
        // and the first load below takes the filterStudents path.
        if (bundle != null) {
            class_ = bundle.getString("class");
            filterkey = bundle.getString("filterkey");
            mode = bundle.getString("mode");


        }


        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = findViewById(R.id.activity_main_rfal);


        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);


        // The colours are ARGB literals; 0xAA000000 gives a partly transparent black label
        // background with 4dp rounded corners, and setWrapper stores the same index as the list
        // position.
        items.add(new RFACLabelItem<Integer>().setLabel("History").setResId(R.drawable.healthcare2).setIconNormalColor(0xff4e342e).setIconPressedColor(0xff3e2723).setLabelColor(Color.WHITE).setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xAA000000, RFABTextUtil.dip2px(context, 4))).setWrapper(0));
        items.add(new RFACLabelItem<Integer>().setLabel("On Demand").setResId(R.drawable.healthcare4).setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary)).setIconPressedColor(0xffbf360c).setLabelColor(Color.WHITE).setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xAA000000, RFABTextUtil.dip2px(context, 4))).setLabelSizeSp(14).setWrapper(1));
        items.add(new RFACLabelItem<Integer>().setLabel("Regular").setResId(R.drawable.healthcare1).setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary)).setIconPressedColor(0xffbf360c).setLabelColor(Color.WHITE).setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xAA000000, RFABTextUtil.dip2px(context, 4))).setLabelSizeSp(14).setWrapper(2));

        rfaContent.setItems(items).setIconShadowColor(0xff888888);

        // build() wires the layout, button and content together; the helper is kept so the menu
        // can be closed after an item is picked.
        rfabHelper = new RapidFloatingActionHelper(context, rfaLayout, fab_add, rfaContent).build();


        // Startup load: the connectivity check comes first, so offline users see the no-data view
        // and a toast instead of a request that cannot succeed.
        if (CommonInternetChecker.isOnline(context)) {
            if (filterkey.equalsIgnoreCase("empty")) {
                loadStudents();
            } else {
                filterStudents();
            }

        } else {
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminHealthcare.this, et_search);

                    // initViews sends the request only when the key is non-empty, so searching
                    // with a blank box does nothing.
                    initViews();
                    return true;
                }
                return false;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);


        ic_cross = (ImageView) findViewById(R.id.ic_cross);
        ic_barcode = (ImageView) findViewById(R.id.ic_barcode);

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the key and reloads through loadStudents, the class listing,
                // whatever filterkey the screen was opened with.
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminHealthcare.this, et_search);
                searchkey = "";
                if (CommonInternetChecker.isOnline(context)) {
                    loadStudents();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }

            }
        });

        ic_barcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    // Opens the scanner for a result; the scanned value comes back in
                    // onActivityResult under request code 90.
                    Intent openzoom = new Intent(context, LoginSignupBarcode.class);
                    openzoom.putExtra("from", "healthcare");
                    startActivityForResult(openzoom, 90);
                } else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "healthcare");
                }

            }
        });


        // The list's size does not depend on its contents, which lets RecyclerView skip relayout
        // when items change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        if (CommonInternetChecker.isOnline(context)) {
            // The permission request completes asynchronously, so the add button keeps its layout
            // visibility until the callback runs; offline, it is hidden at once.
            CommonPermission.getPermission(context, CommonFeature.healthcare, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval_permission) {

                    if (isReceived) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        // Comparing "1".equals(permissionadd) rather than the reverse avoids a
                        // NullPointerException if the callback delivers a null add value.
                        if ("1".equals(permissionadd)) {
                            fab_add.setVisibility(View.VISIBLE);
                        } else {
                            fab_add.setVisibility(View.GONE);
                        }

                    } else {
                        fab_add.setVisibility(View.GONE);
                    }


                }
            });
        } else {
            fab_add.setVisibility(View.GONE);
        }


    }

    /**
     * Gatekeeper for searches: requires a connection and a non-empty searchkey before calling
     * loadJSON.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            if (searchkey.equals("")) {

            } else {
                loadJSON();
            }
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Schedules a self-repeating one-second tick that recomputes the time left until the
     * coming-soon date. The tick re-posts itself before doing any work, so an exception while
     * parsing or formatting is printed and the timer still keeps running. For example, a
     * difference of 90,061,000 ms gives 90,061,000 / 86,400,000 = 1 day, 25 % 24 = 1 hour, 1501 %
     * 60 = 1 minute and 90,061 % 60 = 1 second, shown as 01:01:01:01.
     */
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 1000);
                try {
                    // The parsed date is midnight at the start of that day in the device's default
                    // time zone, so the countdown reaches zero at the start of the event day.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date event_date = dateFormat.parse(sessionComingSoon.getComingSoon(featureName));
                    Date current_date = new Date();
                    // Once the current time is past the event date, tvEvent is made visible; the
                    // handler keeps firing every second until onDestroy removes it.
                    if (!current_date.after(event_date)) {
                        long diff = event_date.getTime() - current_date.getTime();
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;
                        txtTimerDay.setText("" + String.format("%02d", Days));
                        txtTimerHour.setText("" + String.format("%02d", Hours));
                        txtTimerMinute.setText("" + String.format("%02d", Minutes));
                        txtTimerSecond.setText("" + String.format("%02d", Seconds));
                    } else {
                        tvEvent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Searches students by the current search key, either the typed text or the scanned barcode value,
     * against the getStudent endpoint.
     */
    public void loadJSON() {

        // A client is built for each call from this base URL, so changing AppConfig.healthcare_api
        // redirects all three loaders.
        String url = AppConfig.healthcare_api + "getStudent/";

        HealthcareApiInterface apiService =
                CommonNetworking.getRetroClient(context, url, false).create(HealthcareApiInterface.class);

        // Sends searchkey together with branch, academic year, request source and user type; the
        // class and filter values are not sent on this path.
        Call<HealthcareJsonResponse> call = apiService.getStudents(branch, academicyear, AppConfig.requestfrom, searchkey, usertype);

        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                // The refresh spinner is stopped for every server response, whether or not it is
                // successful.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {

                    // A body with its error flag set is treated the same as an empty result and
                    // shows the no-data view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getStudents();

                        if (data == null || data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);


                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // A new adapter is built for each result, so no list state is carried
                            // over from an earlier search.
                            adapter = new HealthcareAdapter(context, data);
                            recyclerView.setAdapter(adapter);
                        }
                    }


                }
            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                // On failure the list is hidden but the no-data view is left as it was; only a
                // timeout shows a message.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Loads the students of the class passed in the launch extras; used at startup and on refresh
     * when filterkey is "empty", and whenever the search is cleared.
     */
    public void loadStudents() {

        String url = AppConfig.healthcare_api + "getStudentByClass/";
        HealthcareApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(HealthcareApiInterface.class);
        // Unlike loadJSON, this call sends username and class_ and ignores searchkey.
        Call<HealthcareJsonResponse> call = apiService.getClassWiseStudents(branch, academicyear, AppConfig.requestfrom, usertype, username, class_);
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getStudents();
                        if (data == null || data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);


                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {

                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            adapter = new HealthcareAdapter(context, data);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Loads students matching the launch filter, sending mode and filterkey together; the response
     * handling mirrors loadStudents.
     */
    public void filterStudents() {

        String url = AppConfig.healthcare_api + "getStudentByFilter/";
        HealthcareApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(HealthcareApiInterface.class);
        Call<HealthcareJsonResponse> call = apiService.getFilterWiseStudents(branch, academicyear, AppConfig.requestfrom, usertype, username, mode, filterkey);
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getStudents();
                        if (data == null || data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);


                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {

                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            adapter = new HealthcareAdapter(context, data);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the staff entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.healthcare_on_demand_menu, menu);
        menu.findItem(R.id.staff);
        return true;
    }

    @Override
    protected void onDestroy() {
        // handler is only created by countDownStart, so it is null when no countdown was started;
        // removing the callback stops the repeating tick before the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        int id = item.getItemId();
        // finish() does not return early, so the item still passes to the superclass below.
        if (id == android.R.id.home) {
            finish();
        }
        // Opens the staff listing from the toolbar menu.
        if (id == R.id.staff) {
            startActivity(new Intent(context, AdminHealthcareStaffActivity.class));
        }


        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is handled, and only for request code 90 with a barcoderesult
        // extra; anything else is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 90 && data.hasExtra("barcoderesult")) {
                Bundle extras = data.getExtras();
                String result = extras.getString("barcoderesult");
                if (result != null) {
                    et_search.setText(result);
                    // The scanned value is used as the search key without being lowercased, unlike
                    // typed searches, and is searched at once without waiting for the keyboard
                    // action.
                    searchkey = result;
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);

                    }

                }
            }

        }

    }

    @Override
    public void onRefresh() {
        // Refresh always drops an active search and reloads the class or filter listing the screen
        // was opened with.
        searchkey = "";
        if (CommonInternetChecker.isOnline(context)) {
            if (filterkey.equalsIgnoreCase("empty")) {
                loadStudents();
                // The search box is cleared only on the class path; on the filter path it keeps
                // any typed text although that text is no longer applied.
                et_search.setText("");
            } else {
                filterStudents();
            }
        } else {

        }

    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        if (CommonInternetChecker.isOnline(context)) {
            // positions follow the order of items: History, On Demand, Regular
            if (position == 2) {
                Intent intent = new Intent(context, HealthcareRegularAdd.class);
                context.startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(context, HealthcareOnDemandAddActivity.class);
                Bundle bundle = new Bundle();
                // The on-demand screen is told which kind of entry to create through the "type"
                // extra.
                bundle.putString("type", "ondemand");
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (position == 0) {
                Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
                context.startActivity(intent);
            }
            // The menu is toggled shut only after the add screen starts.
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (CommonInternetChecker.isOnline(context)) {
            if (position == 2) {
                Intent intent = new Intent(context, HealthcareRegularAdd.class);
                context.startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(context, HealthcareOnDemandAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "ondemand");
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (position == 0) {
                Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
                context.startActivity(intent);
            }
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }

    }
}
