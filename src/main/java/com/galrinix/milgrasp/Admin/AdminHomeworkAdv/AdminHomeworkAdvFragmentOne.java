/*
 * Shows the admin's homework list in a paged RecyclerView, ten entries per request, and falls back
 * to entries kept through CommonRealmAdmin when the device is offline. onCreateView wires the
 * views, reads the user's branch, year, type and name from UserDataSQLite, applies launch-intent
 * extras, requests permissions, and posts the first load. initViews chooses between loadJSON,
 * which fetches the first page and replaces the adapter, and the offline list. The scroll listener
 * calls loadMoreJSON to append later pages, sharing the count offset and the loading flag with it.
 * The filter dialog, Reset, refresh and a successful add all reload using the classvalue and
 * subjectvalue fields, so a chosen filter carries into every later page.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkAdapter;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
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
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onRefresh serves both the swipe gesture and the reload button, and it reloads with whatever
 * class and subject filter is currently stored in the fields.
 */
public class AdminHomeworkAdvFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    //Tag based on the host activity's class name
    public static String TAG = AdminHomeworkAdv.class.getSimpleName();

    //Session manager
    FirstTimeSession firstTimeSession;
    /**
     * Filled only inside the tutorial's layout listener, with the filter menu item view found
     * under the view whose layout changed.
     */
    View mfilterView;
    /**
     * Offset of the next page to request. loadJSON resets it to 0, and each successful page adds
     * 10: after the first page it is 10, so the next URL ends in "Homework/10/10/", then
     * "Homework/10/20/".
     */
    int count;
    /**
     * Adapter item count taken just before new rows are appended, used as the start position for
     * notifyItemRangeInserted.
     */
    int curSize;
    /**
     * Filled in onScrolled from the layout manager and compared there to detect the end of the
     * list.
     */
    int totalItemCount, visibleItemCount;
    /**
     * True only while a loadMoreJSON request is in flight, which stops the scroll listener from
     * starting a second page request. loadJSON never sets it.
     */
    boolean loading;
    /**
     * Set by the filter dialog's Filter button and cleared by Reset. When it is on, the next
     * dialog preselects the previous class and subject.
     */
    boolean isFilterOn;
    LinearLayout loadMoreProgress;
    RelativeLayout main_layout;
    LinearLayout nodatafoundview;
    FloatingActionButton fab_add;
    FloatingActionButton fab_advance;
    Context context;
    Toolbar toolbar;
    /**
     * Adapter position of the first visible row, used with visibleItemCount to detect the last
     * row.
     */
    int pastVisiblesItems;
    //For checking for scroll down or up
    private boolean userScrolled = true;
    //Dialog
    ProgressDialog progressDialog;
    //variables
    Button btnGoBack, reloadbtn;
    /**
     * Read once per view creation from UserDataSQLite and sent with every list request and
     * permission call.
     */
    String branch, academicyear, usertype, username, classdiv;
    /**
     * Current filter. Empty strings mean no class or subject is chosen. classvalue can also start
     * from the launch intent's "class" extra.
     */
    String classvalue = "", subjectvalue = "";
    LinearLayoutManager layoutManager;
    //Recycler view instance variables
    private RecyclerView recyclerView;
    //Swipe to refresh instance variables
    private SwipeRefreshLayout swipeRefreshLayout;
    //Permission variable
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";
    CommonPermission commonPermission;
    /**
     * Rebuilt on every first-page load and offline load. loadMoreJSON expects one to exist so it
     * can read its count and notify it.
     */
    private AdminHomeworkAdapter adapter;
    /**
     * The list handed to each new adapter. loadMoreJSON appends later pages to it before notifying
     * the adapter of the inserted range.
     */
    private List<AdminHomeworkData> chdata;
    private List<AdminHomeworkData> newchdata;
    /**
     * Both this and newchdata are read from the same response body's getChapter() in loadMoreJSON.
     */
    List<AdminHomeworkData> newHomeworkData;
    /**
     * Subdomain from CommonSubdomain, passed into every adapter this fragment builds.
     */
    String burl;
    /**
     * When this launch extra equals "yes", the add button is hidden.
     */
    String isFromStudentSearch;
    //sp
    SubjectDDSP subjectDDSP;

    /**
     * Returns a fragment with an empty arguments bundle. param1 and param2 are not put into it.
     */
    public static AdminHomeworkAdvFragmentOne newInstance(String param1, String param2) {
        AdminHomeworkAdvFragmentOne fragment = new AdminHomeworkAdvFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the filter icon appears in the host's
        // menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_homework_fragment_one, container, false);
        context = getActivity();
        // onCreateView resets the paging flag and the filter each time the view is created, so a
        // recreated view starts unfiltered unless the intent supplies a class.
        loading = false;
        firstTimeSession = new FirstTimeSession(context);
        isFilterOn = false;
        classvalue = "";
        subjectvalue = "";
        subjectDDSP = new SubjectDDSP(context);
        // Read once here, then reused for every adapter built below.
        burl = CommonSubdomain.getSubdomain(context);

        //Dialog
        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);
        //Linear Layout for showing no data message
        main_layout = (RelativeLayout) view.findViewById(R.id.main_layout);
        loadMoreProgress = (LinearLayout) view.findViewById(R.id.loadMoreProgress);
        fab_advance = (FloatingActionButton) view.findViewById(R.id.fab_advance);
        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);
        // The advance button gets its icon but is hidden, so its click handler, which opens
        // AdminHomework, runs only if something makes it visible later.
        fab_advance.setImageResource(R.drawable.ic_new_black_24dp);
        fab_advance.setVisibility(View.GONE);
        // Raises the add button above sibling views in the same parent so it stays clickable on
        // top of them.
        fab_add.bringToFront();
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        //User data SQLite instance creation
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        classdiv = userDataSQLite.getClassdiv();
        // Extras come from the host activity's intent, not from this fragment's arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            // The "class" extra is read only when isFromStudentSearch is present. In that case the
            // first load is filtered by that class.
            if (CommonValidation.isNotNull(isFromStudentSearch)) {
                if (isFromStudentSearch.equals("yes")) {
                    fab_add.setVisibility(View.GONE);
                } else {
                    fab_add.setVisibility(View.VISIBLE);
                }
                classvalue = intent.getStringExtra("class");
            }
        }
        //Reload button
        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reload follows the same path as a swipe: it refreshes permissions and then calls
                // initViews.
                onRefresh();
            }
        });
        //Go Back Button
        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        //Fab Add Button
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen in "add" mode with every prefill extra empty. The request
                // code 17 is matched again in onActivityResult.
                Intent intent = new Intent(context, AdminHomeworkAdd.class);
                intent.putExtra("mod", "add");
                intent.putExtra("idd", "");
                intent.putExtra("isFromClassTimetable", "");
                intent.putExtra("date", "");
                intent.putExtra("lecturetime", "");
                intent.putExtra("cla", "");
                intent.putExtra("sub", "");
                // Request code 17 lets onActivityResult tell this screen's result apart and reload
                // after an add.
                startActivityForResult(intent, 17);

            }
        });
        //Fab Advance Button
        fab_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminHomework.class);
                startActivity(intent);
            }
        });
        CommonApis commonApis = new CommonApis(context);
        // Reports status for the Homework module through CommonApis before the list loads.
        commonApis.getStatus(context, CommonString.Homework);
        // Permissions are requested only when online. When the callback succeeds, it stores the
        // edit and delete flags, which default to "0".
        if (CommonInternetChecker.isOnline(context)) {
            commonPermission = new CommonPermission(context);
            CommonPermission.getPermission(context, "Homework", "1,1,1,1,1", branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                    // Adapters receive these strings when they are constructed, so an adapter
                    // built before this callback runs keeps the earlier values until the next
                    // rebuild.
                    if (isRecieved) {
                        permissionedit = edit;
                        permissiondelete = delete;
                    }
                }
            });
        }
        // Called on every view creation, whether online or not, and again on each refresh. It is
        // given fab_add along with the user's details.
        commonPermission.getpermissions(context, "Homework", branch, academicyear, usertype, fab_add);

        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //Arraylist
        chdata = new ArrayList<>();
        // The scroll listener is attached before any data arrives. Load-more is blocked by the
        // loading flag only while a page request is in flight.
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        //Calling Api or offline data
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews(classvalue, subjectvalue);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the add screen returns RESULT_OK on request 17 with a "dataSent" extra
        // equal to "yes". Any other result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 17) {
                if (data.hasExtra("dataSent")) {
                    String dataSent = data.getExtras().getString("dataSent");
                    if (dataSent.equals("yes")) {
                        // Reloads the first page and keeps the current filter fields.
                        loadJSON(classvalue, subjectvalue);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes permissions first, then reloads the first page or the offline list.
        commonPermission.getpermissions(context, "Homework", branch, academicyear, usertype, fab_add);
        initViews(classvalue, subjectvalue);
    }

    /**
     * @param classvalue   class value by user
     * @param subjectvalue subject id
     *                     Load JSON data from server at first time for displaying all data
     *                     sends request to server with params and then receives JSON response from server
     *                     sets it to recycler view and stores it in database for offline display
     *                     Or if no internet show offline data
     */
    private void initViews(String classvalue, String subjectvalue) {

        //Checking Internet Connection
        if (CommonInternetChecker.isOnline(context)) {
            //Refreshing Adapter
            loadJSON(classvalue, subjectvalue);
        } else {
            //offline data when no Internet Connection
            chdata = (List<AdminHomeworkData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.homework_admin, "", "");
            // The offline read passes empty strings, not classvalue and subjectvalue, so it
            // returns whatever the homework_admin store holds.
            if (chdata.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                // Offline rows use the current edit and delete flags like the online adapters do.
                adapter = new AdminHomeworkAdapter(context, chdata, burl, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // With no connection and nothing stored, the list is hidden behind the no-data
                // view and a retry dialog is shown.
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Override scroll listener method for loading more data when the list end is reached
     */
    private void implementScrollListener() {
        // Drives pagination. A new page is requested only when the user drags down to the last row
        // and no page request is running.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //If scrolldown or up
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Each new drag re-arms loading, so one drag produces at most one load-more
                    // request.
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls (dy <= 0) never trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && userScrolled) {
                        // The end is reached when the first visible position plus the visible
                        // count equals the total. For example, 10 rows with 4 visible starting at
                        // position 6 gives 6 + 4 = 10, which triggers the next page.
                        if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                            userScrolled = false;
                            // Uses the fragment's filter fields, so later pages follow the current
                            // filter.
                            loadMoreJSON(classvalue, subjectvalue);
                        }
                    }
                }
            }
        });
    }

    private void loadJSON(String classvalue, String subjectvalue) {
        // Starting at offset 0 makes this a fresh first page that replaces the list, unlike
        // loadMoreJSON, which keeps count.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Builds the page URL with size 10 and the offset. At count 0 it ends in "Homework/10/0/".
        String url = AppConfig.rest_api_get_query_final + "Homework/10/" + count + "/";
        AdminHomeworkAdvApiInterface requestInterface = CommonNetworking.getRetroClient(context, url, false).create(AdminHomeworkAdvApiInterface.class);
        // The same argument list is sent from loadMoreJSON, so both pages of one listing use
        // identical filters.
        retrofit2.Call<AdminHomeworkJSONResponse> call = requestInterface.getJSON(branch,
                academicyear, AppConfig.requestfrom, usertype, username, classvalue, username, "", subjectvalue);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                // The dialog and the swipe spinner are cleared before the body is inspected, so
                // neither stays up on any response.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // The error flag from the body decides between showing the no-data view and
                    // showing the rows.
                    boolean status = response.body().getError();
                    if (status) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // The list is replaced with a new adapter rather than updated, so scroll
                        // position and earlier pages are discarded.
                        chdata = response.body().getChapter();
                        Log.d("data", "Number of data received: " + chdata.size());
                        adapter = new AdminHomeworkAdapter(context, chdata, burl, permissionedit, permissiondelete);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // Advances the offset only after a successful first page, so the next
                        // scroll requests offset 10.
                        count = count + 10;
                        // Saves the first page to the homework_admin offline store for later use
                        // by initViews.
                        CommonRealmAdmin.storeOffline(chdata, CommonRealmAdmin.homework_admin);
                    }
                } else {
                    // A non-2xx response shows a toast and leaves the list and the no-data view as
                    // they were.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // On a network failure the list is hidden and the no-data view is shown. Only
                // timeouts get the extra slow-connection flash.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * @param classvalue   selected class
     * @param subjectvalue subject id
     *                     Loads the next page of data
     */
    private void loadMoreJSON(String classvalue, String subjectvalue) {
        // Shows the footer spinner and raises loading before the request starts, so further scroll
        // events are ignored meanwhile.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // Uses the current offset. After one successful first page this ends in "Homework/10/10/".
        String url = AppConfig.rest_api_get_query_final + "Homework/10/" + count + "/";
        AdminHomeworkAdvApiInterface requestInterface = CommonNetworking.getRetroClient(context, url, false).create(AdminHomeworkAdvApiInterface.class);
        retrofit2.Call<AdminHomeworkJSONResponse> call = requestInterface.getJSON(branch,
                academicyear, AppConfig.requestfrom, usertype, username, classvalue, username, "", subjectvalue);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                // loading is cleared on every response, whatever it contains, so scrolling can
                // trigger the next request.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // A non-2xx response here only hides the footer. count is unchanged, so the next
                // load-more retries the same offset.
                if (response.isSuccessful()) {
                    boolean status = response.body().getError();
                    if (status) {
                        // The error flag is treated as the end of the data. count stays put, so a
                        // later drag repeats the same offset.
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newHomeworkData = response.body().getChapter();
                        newchdata = response.body().getChapter();
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newHomeworkData.size());
                        // Appends rows and notifies only the new range. For example, with 10 rows
                        // and 7 received, rows are inserted at position 10, count 7. count still
                        // grows by 10 whatever the page size.
                        curSize = adapter.getItemCount();
                        chdata.addAll(newchdata);
                        count = count + 10;
                        adapter.notifyItemRangeInserted(curSize, newHomeworkData.size());
                        //Store offline data 10 more for pagination
                        CommonRealmAdmin.storeOffline(newHomeworkData, CommonRealmAdmin.homework_admin);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // Clearing loading on failure lets the next drag to the end retry the same offset.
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

    protected void startTutorialScreen() {
        // The spotlight runs only on the first launch recorded under TAG, and the flag is cleared
        // on the first toolbar layout change.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            // highlight the add and filter icons
            final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The filter item is looked up only inside the changed view. If it is missing
                    // there, no spotlight is shown, but the first-launch flag is still cleared.
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {
                        AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, 0, getActivity(), fab_add
                                , getString(R.string.add_title)
                                , getString(R.string.add_des_homework)
                                , 80, mfilterView
                                , getString(R.string.filter_title)
                                , getString(R.string.filter_disc)
                                , 80, FirstTimeSession.add, FirstTimeSession.filter);

                    }
                    // remove the tutorial from first time
                    firstTimeSession.setFirstTimeActivityLaunch(false, TAG);

                    // Removing the listener after the first call stops the tutorial logic from
                    // running on every later toolbar layout.
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };

            // Waits for a toolbar layout pass so that the filter menu item view exists before it
            // is looked up.
            toolbar.addOnLayoutChangeListener(layoutListener);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu whose filter item opens openFilterPopup.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The filter dialog opens only when online. Otherwise only a flash message is shown.
        if (id == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            } else {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void openFilterPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog holds a searchable class spinner and a plain subject spinner, both filled
        // through CommonSpinner.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.admin_notes_filter_dialog, null);
        final SingleSpinnerSearchFinal sp_class = dialogView.findViewById(R.id.sp_classnew);
        final Spinner sp_subject = dialogView.findViewById(R.id.sp_subject);
        final CommonSpinner commonSpinner = new CommonSpinner(context);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Homework")
                .setView(dialogView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Choosing the "Select Class" placeholder reopens a new dialog with a
                        // toast, because AlertDialog closes itself after a button press.
                        String selclass = sp_class.getSelectedItem().toString();
                        if (selclass.equals("Select Class")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else {
                            String selectedSubject;
                            // The "Select Subject" placeholder becomes an empty subject. Any other
                            // name is turned into an id by SubjectDDSP before being stored.
                            if (sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                                selectedSubject = "";
                            } else {
                                selectedSubject = sp_subject.getSelectedItem().toString();
                            }
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            // The filter fields are set before initViews, so later pages,
                            // refreshes and onActivityResult reloads use the same filter.
                            isFilterOn = true;
                            classvalue = selclass;
                            subjectvalue = subjectDDSP.getSubjectId(selectedSubject);
                            initViews(classvalue,subjectvalue);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Reset clears the filter fields and reloads the full list from offset 0
                        // (or the offline list if offline).
                        isFilterOn = false;
                        classvalue = "";
                        subjectvalue = "";
                        initViews(classvalue,subjectvalue);
                        dialog.dismiss();
                    }
                });
        // The dialog is shown first, and its spinners are filled afterwards by CommonSpinner.
        builder.show();
        // With a filter active, the class spinner is filled in "edit" mode with the stored class.
        // Otherwise it starts with no preset value.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classvalue, false);

        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);

        }
        // Each class selection refills the subject spinner for that class. While a filter is
        // active, the stored subject is passed for preselection.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Shows the chosen class as a toast before the subject spinner is refilled.
                String selClass = sp_class.getSelectedItem().toString();
                Toast.makeText(context, selClass, Toast.LENGTH_SHORT).show();
                if (isFilterOn) {
                    commonSpinner.getSubjectSpinner(branch, academicyear, selClass, sp_subject, "edit", subjectvalue);
                } else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, selClass, sp_subject, "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    public void animateFilterIcon(boolean shouldAnimate) {
        // Finds the filter item view in the toolbar field and either starts the
        // filter_active_animation on it or clears any running animation on it.
        View menuItemView = this.toolbar.findViewById(R.id.filter);
        Animation filterActive = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (shouldAnimate) {
            menuItemView.startAnimation(filterActive);
        } else {
            menuItemView.clearAnimation();
        }
    }

}
