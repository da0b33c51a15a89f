/*
 * Lists textbooks for the student's own class, or for the selected child's class when a parent is
 * signed in, loading them ten at a time from a REST endpoint through Retrofit. getTextData resets
 * the offset and loads the first page into a new AdminTextBookAdapter and into the Realm offline
 * cache. When the list reaches its bottom, the scroll listener calls getMoreTextData, which
 * appends the next page at the offset held in count. The loading flag keeps these requests from
 * overlapping, and swipe-to-refresh starts again from the first page. When offline, both paths
 * fall back to loadOfflineFromRealm, which shows the cached list.
 */
package com.galrinix.milgrasp.Student.StudentTextbook;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminTextBook.AdminTextBookAdapter;
import com.galrinix.milgrasp.Admin.AdminTextBook.AdminTextBookAdd;
import com.galrinix.milgrasp.Admin.AdminTextBook.AdminTextBookJsonResopnse;
import com.galrinix.milgrasp.Admin.AdminTextBook.ApiInterfaceTextBook;
import com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentTextbookDash extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static String TAG = "StudentTextbookDash";
    private SwipeRefreshLayout swipeRefreshLayout;
    private Spinner sp_subject;
    SingleSpinnerSearchFinal sp_class;
    TimePickerDialog mTimePicker;
    Button reloadbtn, btnGoBack;
    Realm classTextbookRealm;
    View mFilterView, nodatafoundview;
    String subjectid, from;
    String burl, branch, usertype, username, barcode, academicyear;
    FirstTimeSession firstTimeSession;
    private RecyclerView mRecyclerView;
    CardView cd_sp_class;
    RealmConfiguration realmConfiguration;
    private AdminTextBookAdapter mAdapter;
    private static LinearLayoutManager mLayoutManager;
    /**
     * True while a page request is in flight; the scroll listener only asks for more data when it
     * is false.
     */
    boolean loading;
    LinearLayoutManager layoutManager;
    /**
     * count is the offset sent in the URL for the next page; curSize is the adapter's item count
     * before an append and is used as the insert position.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, count, curSize;
    private boolean userScrolled = true;
    LinearLayout loadMoreProgress;
    Context context;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    RelativeLayout main_layout, layoutReset;
    /**
     * Static, so the list outlives a single activity instance; getTextData clears it before
     * loading the first page and getMoreTextData appends to it.
     */
    private static List<TextbookJsonModelData> jsondata = new ArrayList<>();
    private static List<TextbookJsonModelData> moreJsonData = new ArrayList<>();
    Toolbar toolbar;
    String classvalue = "", subjctvalue = "";
    LinearLayout lin_drop_down;
    static List<String> SubjectList, SubjectidList;
    boolean isFilterOn = false;
    FloatingActionButton fab_textbook;
    /**
     * Permission flags held as strings, each starting at "0"; only the edit and delete values are
     * passed to the adapter.
     */
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";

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

        lin_drop_down = (LinearLayout) findViewById(R.id.lin_drop_down);
        firstTimeSession = new FirstTimeSession(StudentTextbookDash.this);

        //init realm
        Realm.init(context);
        // deleteRealmIfMigrationNeeded drops the cached file when the stored schema no longer
        // matches, so the offline cache is discarded and refilled rather than migrated.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("textbook_data.realm").build();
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
        commonSpinner = new CommonSpinner(StudentTextbookDash.this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        main_layout = (RelativeLayout) findViewById(R.id.main_layout);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(StudentTextbookDash.this);

        fab_textbook = (FloatingActionButton) findViewById(R.id.fab_textbook);
        // The add button is hidden on this read-only view; the online check below only toggles
        // whether it is enabled.
        fab_textbook.setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.recycler_view);
        cd_sp_class = (CardView) findViewById(R.id.cd_sp_class);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        layoutReset = (RelativeLayout) findViewById(R.id.layoutReset);
        layoutReset.setVisibility(View.GONE);

        if (!CommonInternetChecker.isOnline(context)) {
            fab_textbook.setEnabled(false);
        } else {
            fab_textbook.setEnabled(true);
        }

        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so page
        // inserts avoid a full relayout.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        implementScrollListener();
        fab_textbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent textbook = new Intent(StudentTextbookDash.this.context, AdminTextBookAdd.class);
                textbook.putExtra("mod", "add");
                startActivityForResult(textbook, CommonFeature.rc_textbook);
            }
        });

        sp_class = (SingleSpinnerSearchFinal) findViewById(R.id.sp_class);
        sp_subject = (Spinner) findViewById(R.id.sp_subject);
        CardView cd_sp_subject = (CardView) findViewById(R.id.cardview_subject);
        cd_sp_subject.setVisibility(View.GONE);
        ImageView imgpl = (ImageView) findViewById(R.id.reset);
        imgpl.setVisibility(View.GONE);

        // A parent sees the selected child's class and a student sees their own; the class picker
        // stays hidden for both, since the class is fixed.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(StudentTextbookDash.this, savedInstanceState).setupDrawer();
            classvalue = new SessionSelectedChild(StudentTextbookDash.this).getSelectedChildClass();
            cd_sp_class.setVisibility(View.GONE);
        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(StudentTextbookDash.this, savedInstanceState).setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
            cd_sp_class.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // When the screen is opened from a student search, the extras replace the barcode,
            // user type and class taken from local user data. getTextData splits classvalue, so
            // the class must be non-null by this point.
            String isFromStudentSearch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("isFromStudentSearch"), "");
            if (isFromStudentSearch.equalsIgnoreCase("yes")) {
                barcode = intent.getStringExtra("barcode");
                cd_sp_class.setVisibility(View.GONE);
                usertype = intent.getStringExtra("usertype");
                classvalue = intent.getStringExtra("classdiv");
            }
        }
        getTextData(classvalue, "");

        swipeRefreshLayout.setOnRefreshListener(this);
        // The no-data view is replaced after the first fetch starts. Online responses arrive later
        // and use this new view, while the offline path runs inside getTextData and still uses the
        // one found by id earlier.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.rr));
    }

    @Override
    public void onRefresh() {

        getTextData(classvalue, "");
        isFilterOn = false;
        Log.d("log1", "refresh");

    }

    /**
     * Reads the list cached under textbook_Student. An empty cache shows a retry dialog and the
     * no-data view; otherwise the cached items are shown with a notice that only offline data is
     * available.
     */
    public void loadOfflineFromRealm() {
        swipeRefreshLayout.setRefreshing(false);
        jsondata = (List<TextbookJsonModelData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.textbook_Student, "", "");
        if (jsondata.size() <= 0) {
            CommonInternetChecker.showConnectionErrorRetryDialog(StudentTextbookDash.this);
            CommonValidation.hideRecyclerView(mRecyclerView, nodatafoundview);
        } else {
            CommonInternetChecker.showFlash(context, "You can see only offline data");
            CommonValidation.showRecyclerView(mRecyclerView, nodatafoundview);
            Log.d("offline_notice", jsondata.toString());
            mAdapter = new AdminTextBookAdapter(context, jsondata, burl, permissionedit, permissiondelete);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Requests the first page with offset 0 and limit 10, so the URL ends in Textbook/10/0/. The
     * progress dialog and the loading flag stay set until one of the callbacks runs.
     */
    public void getTextData(final String classvalue, final String subjctvalue) {
        if (CommonInternetChecker.isOnline(context)) {
            jsondata.clear();
            final int lmt = 10;
            count = 0;
            loading = true;
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String module_url = AppConfig.rest_api_get_query_final + "Textbook/" + lmt + "/" + count + "/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, module_url, false);
            ApiInterfaceTextBook api_service = retrofit.create(ApiInterfaceTextBook.class);
            // Only the first whitespace-separated token of the class is sent, so "5 A" becomes
            // "5".
            final String classDivArr[] = classvalue.split("\\s+");
            final String className = classDivArr[0];
            Call<AdminTextBookJsonResopnse> responseBodyCall = api_service.getStudentTextData(AppConfig.requestfrom, branch, academicyear, username, usertype, className,subjctvalue);
            responseBodyCall.enqueue(new Callback<AdminTextBookJsonResopnse>() {
                @Override
                public void onResponse(Call<AdminTextBookJsonResopnse> call, Response<AdminTextBookJsonResopnse> response) {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        AdminTextBookJsonResopnse homeworkJsonMain = response.body();
                        // A null body would throw in this callback, since it is not checked
                        // before use.
                        boolean desc = homeworkJsonMain.getError();
                        // The server's error flag is treated as no textbooks: the list is hidden
                        // and the no-data view shown.
                        if (desc) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            // Missing notes are treated as an empty list, so the checks below see
                            // size 0 rather than null.
                            jsondata = response.body().getNotes() != null ? response.body().getNotes() : new ArrayList<TextbookJsonModelData>();

                            if (jsondata.size() == 0) {
                                mRecyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            } else if (jsondata.isEmpty()) {
                                mRecyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                                mAdapter = new AdminTextBookAdapter(context, jsondata, burl, permissionedit, permissiondelete);
                                mRecyclerView.setAdapter(mAdapter);
                                curSize = mAdapter.getItemCount();
                                // After the first page the offset becomes 10 whatever number of
                                // items came back; 4 items still give count = 10. The page is then
                                // stored for offline use.
                                count += lmt;
                                CommonRealmAdmin.storeOffline(jsondata, CommonRealmAdmin.textbook_Student);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdminTextBookJsonResopnse> call, Throwable t) {
                    Log.d("Error", String.valueOf(t.getMessage()));
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    mRecyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);

                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        } else {
            loadOfflineFromRealm();
        }
    }

    private void implementScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only at the bottom of the list, and waiting for
                // SCROLL_STATE_IDLE fires once per stop instead of on every scroll frame. Nothing
                // is requested while offline or while another request is loading.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (CommonInternetChecker.isOnline(StudentTextbookDash.this.context)) {
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            getMoreTextData(classvalue, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the next page at the current offset with the same class filter; subjctvalue is
     * passed through as given.
     */
    public void getMoreTextData(
            final String classvalue, String subjctvalue) {
        if (CommonInternetChecker.isOnline(context)) {
            final int lmt = 10;
            loading = true;
            loadMoreProgress.setVisibility(View.VISIBLE);
            String module_url = AppConfig.rest_api_get_query_final + "Textbook/" + lmt + "/" + count + "/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, module_url, false);
            ApiInterfaceTextBook api_service = retrofit.create(ApiInterfaceTextBook.class);
            final String classDivArr[] = classvalue.split("\\s+");
            final String className = classDivArr[0];
            Log.d("class",className);

            Call<AdminTextBookJsonResopnse> responseBodyCall = api_service.getStudentTextData(AppConfig.requestfrom, branch, academicyear, username, usertype, className,subjctvalue);
            responseBodyCall.enqueue(new Callback<AdminTextBookJsonResopnse>() {
                @Override
                public void onResponse(Call<AdminTextBookJsonResopnse> call, Response<AdminTextBookJsonResopnse> response) {
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        AdminTextBookJsonResopnse homeworkJsonMain = response.body();
                        boolean desc = homeworkJsonMain.getError();
                        // An error flag on a later page changes nothing, and the loaded list stays
                        // as it is.
                        if (desc) {
                        } else {
                            moreJsonData = response.body().getNotes();
                            // A null page calls CommonToast.noDataFound and an empty page shows a
                            // no-more-data toast. In both cases the offset stays unchanged, so the
                            // next bottom scroll asks for the same offset again.
                            if (moreJsonData == null) {
                                CommonToast.noDataFound(StudentTextbookDash.this.context);
                            } else if (moreJsonData.size() == 0) {
                                Toast.makeText(StudentTextbookDash.this, "No more data.", Toast.LENGTH_SHORT).show();
                            } else if (!jsondata.isEmpty()) {
                                curSize = mAdapter.getItemCount();
                                jsondata.addAll(moreJsonData);
                                count += moreJsonData.size();
                                mAdapter.notifyItemRangeInserted(curSize, moreJsonData.size());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdminTextBookJsonResopnse> call, Throwable t) {
                    Log.d("Error", String.valueOf(t.getMessage()));
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);

                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        } else {
            loadOfflineFromRealm();
        }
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
