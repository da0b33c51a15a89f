/*
 * Shows an admin's textbook records in a list, with class and subject filters, an add button and a
 * cache for offline display. Online, getPermissionsWithData fetches the feature permissions and,
 * when viewing is allowed, calls getTextData for the first page. Scrolling to the bottom calls
 * loadMoreJSON, which asks for the next slice using the running offset in count. Pages arrive
 * through Retrofit callbacks and are stored through CommonRealmAdmin. Offline, the cached rows are
 * read back and the add button and filters are hidden. The spinner listeners, the adapter and both
 * request paths share the static jsondata list, the subject lists and the count and loading
 * fields.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that a pull-to-refresh gesture calls
 * onRefresh. The spinner is stopped in the request callbacks and in loadJSONDayWiseOffline.
 */
public class AdminTextBookDash extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;
    String from;
    Context context;
    /**
     * Guards pagination. loadMoreJSON sets it to true before sending its request, and both of its
     * callbacks clear it. While it is true, the scroll listener starts no further request.
     */
    boolean loading;
    /**
     * count is the offset put into the request path. getTextData resets it to 0, and each
     * successful page adds the number of rows it received. curSize holds the adapter's row count
     * just before new rows are appended.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems, count, curSize;
    private boolean userScrolled = true;
    String message, username, usertype, branch, barcode, academicyear, subjectid, burl;
    private RecyclerView mRecyclerView;
    RealmConfiguration realmConfiguration;
    private static LinearLayoutManager mLayoutManager;
    TimePickerDialog mTimePicker;
    FirstTimeSession firstTimeSession;
    FloatingActionButton fab_textbook;
    Realm classTextbookRealm;
    LinearLayout loadMoreProgress;
    LinearLayout lin_drop_down;
    private AdminTextBookAdapter mAdapter;
    /**
     * An empty string means no class or subject filter. The class value is the spinner's display
     * text, not an id.
     */
    String classvalue = "", subjctvalue = "";
    public static String TAG = "AdminTextBookDash";
    /**
     * jsondata is the list handed to the adapter, so loadMoreJSON appends to the same object the
     * adapter displays. jsondatanew holds only the latest extra page.
     */
    private static List<TextbookJsonModelData> jsondatanew, jsondata;
    View nodatafoundview, mFilterView;
    Button reloadbtn, btnGoBack;
    SingleSpinnerSearchFinal sp_class;
    private Spinner sp_subject;
    ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * SubjectidList and SubjectList are parallel lists indexed by the subject spinner's position.
     * They are replaced only when the subject lookup reports success.
     */
    static List<String> SubjectidList;
    static List<String> SubjectList;
    RealmResults<TextbookJsonModelData> offlineTextbookdata;
    /**
     * Each flag is compared with "1" to grant an action. All stay "0" until a successful
     * permission callback overwrites them. The edit and delete flags are passed to every adapter
     * created here.
     */
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";
    boolean isFilterOn;
    CommonSpinner commonSpinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_textbook_dash);
        from = "activity";
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("TextBook");
        firstTimeSession = new FirstTimeSession(this);
        // Realm.init has to run before the configuration is built and before getInstance is
        // called.
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, a schema change wipes the file "textbook_data.realm"
        // instead of failing. Cached textbooks are lost in that case but the screen still opens.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("textbook_data.realm")
                .build();
        // getTextData later uses this instance to empty the whole file before a fresh first page
        // is stored.
        classTextbookRealm = Realm.getInstance(realmConfiguration);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Textbook);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        fab_textbook = (FloatingActionButton) findViewById(R.id.fab_textbook);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        // Every later visibility toggle acts on the view returned by NoDataFound inside R.id.rr.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.rr));
        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        lin_drop_down = (LinearLayout) findViewById(R.id.lin_drop_down);

        // Online, this starts the permission request and, through it, the first data request.
        // Offline, it hides the add button and filters and shows the cache.
        getPermissionsWithData();
        // The add button's enabled state is set only here, from connectivity at creation.
        // getPermissionsWithData changes only its visibility.
        if (!CommonInternetChecker.isOnline(context)) {
            fab_textbook.setEnabled(false);
        } else {
            fab_textbook.setEnabled(true);
        }

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        implementScrollListener();

        fab_textbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AdminTextBookAdd.class);
                i.putExtra("mod", "add");
                // The request code lets onActivityResult recognise the result coming back from the
                // add screen.
                startActivityForResult(i, CommonFeature.rc_textbook);
            }
        });

        sp_class = (SingleSpinnerSearchFinal) findViewById(R.id.sp_class);
        sp_subject = (Spinner) findViewById(R.id.sp_subject);
        ImageView img_reset = (ImageView) findViewById(R.id.reset);
        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Spinner();
                getPermissionsWithData();
            }
        });

        // Fills the class spinner. The listener attached next reacts to the selections it
        // produces.
        commonSpinner.getSingleClassSpinnerWithoutDivForUsertype(branch, academicyear,usertype, sp_class,"","",false);
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The placeholder "Select Class" becomes the empty filter and triggers no reload.
                // Any other class reloads the first page filtered by that class only. The subject
                // spinner is then refilled for the chosen class, or for "" with the placeholder.
                classvalue = sp_class.getSelectedItem().toString();
                if(classvalue.equals("Select Class")){
                    classvalue = "";
                }else{
                    getTextData(classvalue, "");
                    Log.d("log1", "sp_classnewsingle");
                }
                commonSpinner.getSubjectOnlyClassoutSpinner(branch, academicyear, classvalue, sp_subject, "", "", new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> subjectname, List<String> id) {
                        Log.d("response data : ", isReceived + "***" + subjectname);
                        if (isReceived) {
                            // The subject listener indexes both lists by spinner position. They
                            // must therefore stay in the same order as the spinner's items.
                            SubjectidList = id;
                            SubjectList = subjectname;
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same position is read from both lists. The placeholder "Select Subject"
                // clears subjectid without reloading. A real subject reloads the first page with
                // both the class and the subject filter.
                subjectid = SubjectidList.get(sp_subject.getSelectedItemPosition());
                if(SubjectList.get(sp_subject.getSelectedItemPosition()).equals("Select Subject")){
                    subjectid = "";
                }else{
                    getTextData(classvalue, subjectid);
                    Log.d("log1", "sp_classnewsingle");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so that it runs after the layout is attached. Only the offline case does anything
        // here: with no cached rows it shows the no-data view and a toast, otherwise it loads the
        // cache. Online data comes through getPermissionsWithData instead.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!CommonInternetChecker.isOnline(context)) {
                    jsondata = (RealmResults) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.textbook_Admin,"","");
                    if (jsondata.size() <= 0) {
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    } else {
                        loadJSONDayWiseOffline();
                    }
                }
            }
        });

        View v = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation commonAnimation = new CommonAnimation();
        // Lets the add button be dragged within the bounds of the swipe layout.
        commonAnimation.setFabDraggable(context, fab_textbook, v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only when the add screen returns RESULT_OK with the extra "dataSent" equal to
        // "yes". The list is then reloaded from the first page and the spinners are rebuilt, so a
        // newly added textbook appears.
        if (resultCode == RESULT_OK && requestCode == CommonFeature.rc_textbook) {
            if (data.hasExtra("dataSent") && data.getExtras().getString("dataSent").equals("yes")) {
                isFilterOn = false;
                getPermissionsWithData();
                Spinner();
                Log.d("log1", "refresh");
            }
        }
    }


    /**
     * Online, the list reloads without filters through getPermissionsWithData and the spinners are
     * rebuilt. Offline, the cached rows are shown again and a retry dialog appears as well.
     */
    @Override
    public void onRefresh() {
        isFilterOn = false;
        getPermissionsWithData();
        if (CommonInternetChecker.isOnline(context)) {
            Spinner();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
        Log.d("log1", "refresh");
    }

    /**
     * Runs on every return to the screen, including right after onCreate. Each time the list is
     * fetched again without filters through getPermissionsWithData and the spinners are
     * repopulated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPermissionsWithData();
        if (CommonInternetChecker.isOnline(context)) {
            Spinner();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Repopulates the class spinner and reattaches both selection listeners. The rules are the
     * same as the ones set up in onCreate: placeholders clear the filter, and real choices reload
     * the first page.
     */
    public void Spinner() {
        commonSpinner.getSingleClassSpinnerWithoutDivForUsertype(branch, academicyear,usertype, sp_class,"","",false);
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                classvalue = sp_class.getSelectedItem().toString();
                if(classvalue.equals("Select Class")){
                    classvalue = "";
                }else{
                    getTextData(classvalue, "");
                    Log.d("log1", "sp_classnewsingle");
                }
                commonSpinner.getSubjectOnlyClassoutSpinner(branch, academicyear, classvalue, sp_subject, "", "", new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> subjectname, List<String> id) {
                        Log.d("response data : ", isReceived + "***" + subjectname);
                        if (isReceived) {
                            SubjectidList = id;
                            SubjectList = subjectname;
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                subjectid = SubjectidList.get(sp_subject.getSelectedItemPosition());
                if(SubjectList.get(sp_subject.getSelectedItemPosition()).equals("Select Subject")){
                    subjectid = "";
                }else{
                    getTextData(classvalue, subjectid);
                    Log.d("log1", "sp_classnewsingle");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows the cached rows. The progress dialog opens and closes within this same synchronous
     * call, and the swipe spinner is stopped.
     */
    private void loadJSONDayWiseOffline() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        jsondata = (RealmResults) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.textbook_Admin,"","");
        swipeRefreshLayout.setRefreshing(false);
        // A null result hides the list. The no-data view is shown unless message is set.
        if (jsondata == null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (message != null) {
                nodatafoundview.setVisibility(View.GONE);
            } else {
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        } else if (jsondata.size() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            nodatafoundview.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
            Log.d("data", "Number of data received: " + jsondata.size());
            // Copies the Realm results into a plain ArrayList, so the adapter's list is modifiable
            // and detached from live Realm results. loadMoreJSON appends to this list through
            // addAll.
            jsondata = new ArrayList<>(jsondata);
            mAdapter = new AdminTextBookAdapter(context, jsondata,burl,permissionedit,permissiondelete);
            mRecyclerView.setAdapter(mAdapter);
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);
    }

    /**
     * Online, the permission values are applied only when isReceived is true. On failure, the
     * previous flags and the button's visibility stay as they were and no data is requested.
     */
    public void getPermissionsWithData() {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.textbook, "1,1,1,1,1", branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    Log.d("Permissions : ", isReceived + "***" + add + "***" + edit + "***" + view + "***" + delete + "***" + approval);
                    if (isReceived) {
                        permissionview = view;
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        permissionapproval = approval;

                        // The add button is shown only when the add permission is "1".
                        if (permissionadd.equals("1")) {
                            fab_textbook.setVisibility(View.VISIBLE);
                        } else {
                            fab_textbook.setVisibility(View.GONE);
                        }
                        // With view permission, the first page is loaded without filters. Without
                        // it, the list is hidden behind the no-data view.
                        if (permissionview.equals("1")) {
                            getTextData("","");
                            Log.d("log1", "onPermissionReceived");
                        } else {
                            CommonValidation.hideRecyclerView(mRecyclerView, nodatafoundview);
                        }
                    }
                }
            });
        } else {
            // Offline, adding and filtering are hidden and the cached rows are shown.
            fab_textbook.setVisibility(View.GONE);
            lin_drop_down.setVisibility(View.GONE);
            loadJSONDayWiseOffline();
            Log.d("log1", "no internet");
        }
    }

    private void implementScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A request fires only when the list cannot scroll further down, scrolling has
                // settled to idle, the device is online and no page is in flight. The current
                // classvalue and subjectid are passed along, so further pages keep the same
                // filter.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (CommonInternetChecker.isOnline(context) && !loading) {
                            Log.d("TAG", "   bottom");
                            loadMoreJSON(classvalue, subjectid);
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the list with the first slice for the given filters. count is reset to 0, so the
     * path ends in "Textbook/10/0/". The swipe spinner and progress dialog are cleared on every
     * callback. An unsuccessful HTTP response leaves the views as they were.
     */
    public void getTextData(String class_, String subject) {
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String POST_API = AppConfig.rest_api_get_query_final + "Textbook/10/" + count + "/";
        Call<AdminTextBookJsonResopnse> call = CommonNetworking.getRetroClient(context, POST_API, false).create(ApiInterfaceTextBook.class).getTextData(AppConfig.requestfrom, branch,academicyear,username,usertype,class_,subject);

        call.enqueue(new Callback<AdminTextBookJsonResopnse>() {
            @Override
            public void onResponse(Call<AdminTextBookJsonResopnse> call, Response<AdminTextBookJsonResopnse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // A true error flag in the body means nothing was returned, so the no-data
                    // view is shown.
                    if (response.body().getError()) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        jsondata = response.body().getTextbook();
                        if (jsondata.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else if (jsondata.isEmpty()) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            // count starts at 0 here. A first page of 10 rows sets it to 10, and
                            // the next scroll to the bottom requests offset 10.
                            count += jsondata.size();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // A new adapter is built on the new jsondata. Rows from earlier pages
                            // are dropped, not merged.
                            mAdapter = new AdminTextBookAdapter(context, jsondata, burl,permissionedit,permissiondelete);
                            mRecyclerView.setAdapter(mAdapter);
                            // deleteAll empties every object in "textbook_data.realm" before the
                            // new page is handed to storeOffline. Only a non-empty first page
                            // triggers this wipe.
                            classTextbookRealm.beginTransaction();
                            classTextbookRealm.deleteAll();
                            classTextbookRealm.commitTransaction();
                            CommonRealmAdmin.storeOffline(jsondata, CommonRealmAdmin.textbook_Admin);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminTextBookJsonResopnse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any failure hides the list, including rows already on screen. A timeout also
                // shows a slow-connection message.
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Loads the next slice at offset count and appends it to the current list. loading is set to
     * true before the request goes out, so further bottom-of-list events are ignored until a
     * callback clears it.
     */
    private void loadMoreJSON(String class_, String subjectid) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        Log.d("class", String.valueOf(class_));
        Log.d("Subject_id", String.valueOf(subjectid));

        String POST_API = AppConfig.rest_api_get_query_final + "Textbook/10/" + count + "/";
        Call<AdminTextBookJsonResopnse> call = CommonNetworking.getRetroClient(context, POST_API, false).create(ApiInterfaceTextBook.class).getTextData(AppConfig.requestfrom,branch,academicyear,username,usertype,class_,subjectid);
        call.enqueue(new Callback<AdminTextBookJsonResopnse>() {
            @Override
            public void onResponse(Call<AdminTextBookJsonResopnse> call, Response<AdminTextBookJsonResopnse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Boolean noMoreData = response.body().getError();
                    // A true error flag is treated as the end of the data. count stays the same,
                    // so scrolling to the bottom again asks for the same offset.
                    if (noMoreData) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        jsondatanew = response.body().getTextbook();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        Log.d("data", "Number of data received: " + jsondatanew.size());
                        // The adapter size is read before the rows are appended, so the inserted
                        // range starts right after the rows it already had; jsondata is the same
                        // list the adapter was built with, which is why addAll here shows up in
                        // the list.
                        curSize = mAdapter.getItemCount();
                        jsondata.addAll(jsondatanew);
                        // count advances by the rows received. For example, count 10 plus 10 new
                        // rows gives curSize 10, an insertion of 10 rows at position 10, and a
                        // count of 20.
                        count += jsondatanew.size();
                        mAdapter.notifyItemRangeInserted(curSize, jsondatanew.size());
                        // Only the new rows are stored, and the file is not wiped first. After
                        // several pages, the cache therefore holds rows from the last first page
                        // plus every page added since.
                        CommonRealmAdmin.storeOffline(jsondatanew, CommonRealmAdmin.textbook_Admin);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<AdminTextBookJsonResopnse> call, Throwable t) {
                // Clearing loading here allows the next scroll to the bottom to retry the same
                // offset.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
