/*
 * Shows an admin's homework list in a paged RecyclerView, fetching pages of ten through Retrofit
 * and falling back to rows stored offline with CommonRealmAdmin when the device has no connection.
 * onCreateView reads the user's details from SQLite and the launch intent, wires the buttons,
 * permission lookups and scroll listener, then posts the first load. onResume, pull-to-refresh,
 * the reload button and the filter dialog all go through initViews, which picks the online or
 * offline path. loadJSON replaces the list and resets the offset kept in count, while loadMoreJSON
 * appends the next page and advances count. The loading and userScrolled flags keep page requests
 * from overlapping, and the class and subject chosen in the filter are held in fields and sent
 * with every request.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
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
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdd;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdv;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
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

public class AdminHomeworkFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Key handed to FirstTimeSession to remember whether the tutorial has been shown; it is built
     * from AdminHomework's simple name, not this fragment's.
     */
    public static String TAG = AdminHomework.class.getSimpleName();

    Toolbar toolbar;

    Context context;

    String usertype;
    String username;
    String burl;

    private RecyclerView recyclerView;
    /**
     * Holds every row the list currently shows: loadJSON and the offline path replace it, and
     * loadMoreJSON appends to it in place before telling the adapter which range was inserted.
     */
    private List<AdminHomeworkData> chdata;
    private List<AdminHomeworkData> newchdata;


    private RecyclerView.Adapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    String branch;
    String academicyear;
    CommonPermission commonPermission;


    FirstTimeSession firstTimeSession;

    SubjectDDSP subjectDDSP;//to store subject class wise
    /**
     * Set on a touch scroll and cleared as soon as a next-page request starts, so one drag to the
     * bottom triggers at most one loadMoreJSON call.
     */
    private boolean userScrolled = true;
    /**
     * True only while a loadMoreJSON request is in flight; both of its callbacks set it back to
     * false, and the scroll listener starts no new page until then.
     */
    boolean loading = false;
    List<AdminHomeworkData> newHomeworkData;
    LinearLayoutManager layoutManager;
    /**
     * Snapshot of the layout manager taken on each downward scroll to decide whether the last row
     * is on screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayout loadMoreProgress;
    /**
     * count is the offset sent as the last URL segment of the next page request; curSize is the
     * row count taken before an append, used as the insert position.
     */
    int count,curSize;
    FloatingActionButton fab_add, fab_advance;
    ProgressDialog progressDialog;

    LinearLayout nodatafoundview;

    Button reloadbtn, btnGoBack;
    RelativeLayout main_layout;
    String classdiv;
    String isFromStudentSearch;
    /**
     * isFilterOn records that the filter dialog applied a class, so a reopened dialog preselects
     * the current values; classvalue and subjectvalue go into every request, and Reset sets them
     * back to empty strings.
     */
    boolean isFilterOn;
    String classvalue="", subjectvalue="";
    View mfilterView;

    /**
     * Defaults are "0"; only permissionedit and permissiondelete are ever overwritten, from the
     * permission callback, and only those two reach the adapter.
     */
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";

    public AdminHomeworkFragmentOne() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment AdminHomeworkFragmentOne.
     */
    public static AdminHomeworkFragmentOne newInstance(String param1, String param2) {
        AdminHomeworkFragmentOne fragment = new AdminHomeworkFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the filter icon never
        // appears.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview= inflater.inflate(R.layout.fragment_admin_homework_fragment_one, container, false);
        // The host activity serves as the Context for every later network, dialog, spinner and
        // toast call in this class.
        context = getActivity();

        loading = false;

        //=====First Time Session===//
        firstTimeSession = new FirstTimeSession(getActivity());
        // Filter state is reset each time the view is created, so a recreated view starts
        // unfiltered unless the launch intent supplies a class below.
        isFilterOn=false;
        classvalue="";
        subjectvalue="";



        //===========Subject class DDSP as object ====//
        subjectDDSP=new SubjectDDSP(context);

        // Subdomain handed to each adapter that is built.
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        //==========For runtime permission==========//
        commonPermission=new CommonPermission(context);

        main_layout = (RelativeLayout) rootview.findViewById(R.id.main_layout);

        loadMoreProgress = (LinearLayout) rootview.findViewById(R.id.loadMoreProgress);

        fab_add = (FloatingActionButton) rootview.findViewById(R.id.fab_add);
        fab_advance = (FloatingActionButton) rootview.findViewById(R.id.fab_advance);
        // Draws the add button above sibling views in the same layout.
        fab_add.bringToFront();


        nodatafoundview = (LinearLayout) rootview.findViewById(R.id.nodatafoundview);

        swipeRefreshLayout = (SwipeRefreshLayout) rootview.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // Branch, academic year, user type and username are read once here and sent with every
        // permission and homework request.
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        classdiv=userDataSQLite.getClassdiv();


        Intent a=getActivity().getIntent();

        // Only when the intent carries isFromStudentSearch: "yes" hides the add button, and the
        // class extra presets classvalue so the first load is already filtered. isFilterOn stays
        // false, so the filter dialog still opens with default spinners.
        if(a!=null) {

            isFromStudentSearch = a.getStringExtra("isFromStudentSearch");

            if (CommonValidation.isNotNull(isFromStudentSearch)) {
                if (isFromStudentSearch.equals("yes")) {
                    fab_add.setVisibility(View.GONE);
                } else {
                    fab_add.setVisibility(View.VISIBLE);
                }

                classvalue = a.getStringExtra("class");

            }
        }

        reloadbtn = (Button) rootview.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();

            }
        });

        btnGoBack = (Button) rootview.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Opens the add screen with empty values for the fields used when coming from the class
        // timetable; a result with dataSent "yes" reloads the list in onActivityResult.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent itemIntent = new Intent(context, AdminHomeworkAdd.class);
                itemIntent.putExtra("mod", "add");
                itemIntent.putExtra("idd", "");
                itemIntent.putExtra("isFromClassTimetable", "");//coming from class timetable
                itemIntent.putExtra("date", "");//coming from class timetable
                itemIntent.putExtra("lecturetime", "");
                itemIntent.putExtra("cla", "");//coming from class timetable
                itemIntent.putExtra("sub", "");//coming from class timetable

                startActivityForResult(itemIntent,17);
            }
        });

        //Advance Search Fab
        fab_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent itemIntent = new Intent(context, AdminHomeworkAdv.class);
                startActivityForResult(itemIntent,17);
            }
                    });
        // The advance-search button keeps its listener but starts hidden.
        fab_advance.setVisibility(View.GONE);

       CommonApis commonApis=new CommonApis(context);

       commonApis.getStatus(context,CommonString.Homework);


        // Fetched only when online. Adapters read permissionedit and permissiondelete when they
        // are built, so a change to these fields shows only in adapters created afterwards.
        if(CommonInternetChecker.isOnline(context)) {   //online
            commonPermission = new CommonPermission(context);


            CommonPermission.getPermission(context, "Homework", "1,1,1,1,1", branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved()
                    {
                        @Override
                        public void onPermissionReceived (
                                Boolean isPermissionreturned, String add, String edit, String view, String delete, String approve){
                            if (isPermissionreturned) {

                                permissionedit = edit;
                                permissiondelete = delete;


                            }
                        }
                    }

            );

        }
        commonPermission.getpermissions(context, "Homework", branch, academicyear, usertype, fab_add);

        recyclerView = (RecyclerView) rootview.findViewById(R.id.my_recycler_view);
        // The list's size does not depend on its contents, so RecyclerView can skip re-measuring
        // itself on item changes.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        chdata = new ArrayList<>();
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);

        /*
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // onResume also calls initViews, so a newly shown fragment can start two
                // first-page loads.
                initViews(classvalue,subjectvalue);
            }
        });


        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Done here because it needs the fully created root view, which onCreateView has only just
        // returned.
        new CommonAnimation().setFabDraggable(context,fab_add,view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add and advance screens both use request code 17 and it is not checked: any OK
        // result whose extras carry dataSent "yes" reloads the first page with the current filter,
        // going straight to loadJSON without the online check.
        if (resultCode == Activity.RESULT_OK) {

            if(data.hasExtra("dataSent")) {
                String dataSent = data.getExtras().getString("dataSent");

                if (dataSent.equals("yes")){
                    loadJSON(classvalue,subjectvalue);
                }

            }
        }
    }

    @Override
    public void onResume() {

        // Runs on every return to this screen, so coming back from any other screen refreshes
        // permissions and reloads the first page.
        commonPermission.getpermissions(context, "Homework", branch, academicyear, usertype, fab_add);

        initViews(classvalue,subjectvalue);

        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Called by pull-to-refresh and by the reload button on the no-data view; both restart at
        // the first page.
        commonPermission.getpermissions(context, "Homework", branch, academicyear, usertype, fab_add);
        initViews(classvalue,subjectvalue);
    }

    /**
     * The parameters shadow the fields of the same name, and every caller passes those fields.
     * Offline reads use empty strings for the last two arguments rather than the filter values, so
     * cached rows come back unfiltered.
     */
    private void initViews(String classvalue, String subjectvalue) {


        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(classvalue,subjectvalue);
        } else { //offline
            chdata = (List<AdminHomeworkData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.homework_admin, "", "");

            // With cached rows, a flash warns that the data is offline and a new adapter replaces
            // the old one.
            if (chdata.size() > 0) {
                CommonInternetChecker.showFlash(context,"You can see only offline data");

                adapter = new AdminHomeworkAdapter(context, chdata, burl,permissionedit,permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);

            } else {
                // No cached rows: a retry dialog and a toast are shown and the list is swapped for
                // the no-data view.
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);

                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

            }


        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // If scroll state is touch scroll then set userScrolled
                // variable to true
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls and layout passes with dy of zero never trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // The last row is visible when the first visible position plus the visible
                        // child count reaches the total; for example 10 rows with the first
                        // visible at 4 and 6 children on screen gives 4 + 6 = 10, so the next page
                        // is requested.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                            // Cleared before the request so further scroll events in the same drag
                            // cannot fire another one.
                            userScrolled = false;

                            loadMoreJSON(classvalue,subjectvalue);
                        }
                    }
                }
            }
        });
    }



    /**
     * Loads the first page: the URL ends in "Homework/10/0/" and a blocking progress dialog is
     * shown until either callback dismisses it. username is passed in two argument positions and
     * an empty string in another, in the order AdminHomeworkApiInterface.getJSON expects.
     */
    private void loadJSON(String classvalue, String subjectvalue) {


        int minimum_limit;

        // Resetting the offset means a refresh after scrolling starts again from the first row
        // instead of continuing where the list left off.
        count = 0;
        minimum_limit = 10;
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url = AppConfig.rest_api_get_query_final + "Homework/" + minimum_limit + "/" + count+"/";

        // The limit and offset are built into the client's base URL, so a new Retrofit client is
        // created for each request.
        AdminHomeworkApiInterface apiService = CommonNetworking.getRetroClient(context,url,false).create(AdminHomeworkApiInterface.class);
        Call<AdminHomeworkJSONResponse> call = apiService.getJSON(branch, academicyear,AppConfig.requestfrom,usertype,username, classvalue, username, "",subjectvalue);

        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                swipeRefreshLayout.setRefreshing(false);
                // An HTTP success whose body sets the error flag shows the no-data view; a success
                // without it replaces the list, rebuilds the adapter, sets the next offset and
                // stores the page for offline use.
                if(response.isSuccessful()) {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // chdata becomes the list object from the response, so later pages are
                        // appended into that list.
                        chdata = response.body().getChapter();
                        Log.d("data", "Number of data received: " + chdata.size());

                        adapter = new AdminHomeworkAdapter(context, chdata, burl, permissionedit,permissiondelete);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();

                        // The offset for the next loadMoreJSON call is 10 on tablets and phones
                        // alike, even when two first-page loads answer. The second request is
                        // "Homework/10/10/".
                        if(CommonDialogs.isTablet(context)){
                            count = 10;
                        }else{
                            count = 10;

                        }


                        // Stored under the homework_admin key, which is the same key initViews
                        // reads when offline.
                        CommonRealmAdmin.storeOffline(chdata, CommonRealmAdmin.homework_admin);
                    }
                }else{
                    // On a non-success HTTP status only a toast is shown, and whatever the list
                    // showed before stays on screen.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // A network failure swaps the list for the no-data view so the reload button is
                // reachable; timeouts also get a slow-connection flash.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));

                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(t instanceof SocketTimeoutException) {
                    //Show Slow Internet Connection
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");

                }
            }
        });
    }

    /**
     * Requests the page at the current offset and advances it by 10 on success: after the first
     * page the request ends in "Homework/10/10/", then "Homework/10/20/", and so on.
     */
    private void loadMoreJSON(String classvalue, String subjectvalue) {

        int minimum_limit;

        minimum_limit = 10;

        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is queued so the scroll listener cannot start a second page while
        // this one is pending.
        loading = true;
        String url = AppConfig.rest_api_get_query_final + "Homework/" + minimum_limit + "/" + count+"/";
        AdminHomeworkApiInterface apiService = CommonNetworking.getRetroClient(context,url,false).create(AdminHomeworkApiInterface.class);
        Call<AdminHomeworkJSONResponse> call = apiService.getJSON(branch,academicyear,AppConfig.requestfrom,usertype, username, classvalue, username, "",subjectvalue);

        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);

                loading = false;

                loadMoreProgress.setVisibility(View.GONE);

                if(response.isSuccessful()) {
                    // An error flag marks the end of the data: count stays as it is, so the next
                    // drag to the bottom after a fresh touch scroll asks for the same offset
                    // again.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        // Both fields are read from getChapter() of the same body; newchdata is
                        // appended to the list, while newHomeworkData gives the count to notify
                        // and is what gets stored offline.
                        newHomeworkData = response.body().getChapter();
                        newchdata =  response.body().getChapter();
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newHomeworkData.size());

                        // Taken before addAll so it is the index of the first new row: with 10
                        // rows shown and 10 received, the adapter is told that rows 10 to 19 were
                        // inserted.
                        curSize = adapter.getItemCount();
                        chdata.addAll(newchdata);

                        if(CommonDialogs.isTablet(context)){
                            // This uses the same offset step as loadJSON so consecutive pages line
                            // up: 10 per page on phones and on tablets.
                            count = count + 10;
                        }else{
                            count = count + 10;

                        }

                        adapter.notifyItemRangeInserted(curSize, newHomeworkData.size());

                        // Only the new page is passed to storeOffline, under the same key as the
                        // first page.
                        CommonRealmAdmin.storeOffline(newHomeworkData,CommonRealmAdmin.homework_admin);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // On failure the offset does not change and the rows already shown stay, so
                // scrolling to the bottom again retries the same page.
                loading = false;
                Log.d("Error",String.valueOf(t.getMessage()));

                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if(t instanceof SocketTimeoutException) {//Show Slow Internet Connection

                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Runs once per TAG: on the toolbar's next layout it looks up the filter menu item's view and,
     * if found, spotlights the add button and then the filter icon. The first-launch flag is
     * cleared and the listener removed even when the filter view is not found, so the tutorial is
     * not retried.
     */
    protected void startTutorialScreen() {

        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener exampleLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {

                        AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, 0, getActivity(), fab_add, getString(R.string.add_title),
                                getString(R.string.add_des_homework), Gravity.BOTTOM, mfilterView,
                                getString(R.string.filter_title), getString(R.string.filter_disc), Gravity.BOTTOM, FirstTimeSession.add, FirstTimeSession.filter);

                    }

                    firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };
            toolbar.addOnLayoutChangeListener(exampleLayoutChangeListener);
        }

    }


    //==========FILTER START=======//
    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater) {
        // The filter item from this menu is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        switch(id) {

            case R.id.filter:
                // The filter dialog opens only when online; offline only a flash message appears.
                if (CommonInternetChecker.isOnline(context)) {
                    openFilterPopup();
                }
                else {
                    CommonInternetChecker.showFlash(context, "No internet Connection");
                }
                break;
        }

        // The superclass result is returned even for the handled filter item.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Builds the filter dialog with a searchable class spinner and a subject spinner that is
     * refilled whenever the class changes. The Filter button requires a class, turns the chosen
     * subject name into its id and reloads; Reset clears both values and reloads unfiltered;
     * Cancel only closes the dialog.
     */
    public void openFilterPopup(){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.admin_notes_filter_dialog,null);

        SingleSpinnerSearchFinal sp_class = (SingleSpinnerSearchFinal) view.findViewById(R.id.sp_classnew);
        Spinner sp_subject = (Spinner) view.findViewById(R.id.sp_subject);

        CommonSpinner commonSpinner = new CommonSpinner(context);

        AlertDialog.Builder alertDialog = builder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Homework")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String sP_class = sp_class.getSelectedItem().toString();

                        if(sP_class.equals("Select Class")){

                            // AlertDialog closes after a button click, so a fresh dialog is opened
                            // to let the user pick a class.
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        }else {

                            String sP_subject = sp_subject.getSelectedItem().toString();

                            // Leaving the subject at its prompt filters by class only, sending an
                            // empty subject name to the lookup.
                            if (sP_subject.equals("Select Subject")) {
                                sP_subject="";
                            }else {

                                sP_subject = sp_subject.getSelectedItem().toString();
                            }


                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            isFilterOn=true;

                            // The class is sent as its display text, while the subject is sent as
                            // the id that SubjectDDSP maps from the chosen name.
                            classvalue = sP_class;
                            subjectvalue = subjectDDSP.getSubjectId(sP_subject);

                            // Goes through initViews, so when offline the cached, unfiltered rows
                            // are shown even though the filter is marked as on.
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
                        isFilterOn=false;
                        classvalue="";
                        subjectvalue="";


                        initViews(classvalue,subjectvalue);
                        dialog.dismiss();

                    }
                });

                // The dialog is shown before the spinners are filled; CommonSpinner fills them
                // afterwards.
                alertDialog.show();


        // With a filter already applied the class spinner is loaded in "edit" mode with classvalue
        // preselected; otherwise it loads with no preselection.
        if(isFilterOn){

            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear, usertype,sp_class,"edit",classvalue,false);

        }else{
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear, usertype,sp_class,"","",true);


        }


        // Each class selection reloads the subject spinner for that class and shows the class name
        // in a toast; in "edit" mode the stored subject id is passed for preselection.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String item = sp_class.getSelectedItem().toString();

                Toast.makeText(context,item,Toast.LENGTH_SHORT).show();

                if(isFilterOn){
                    commonSpinner.getSubjectSpinner(branch, academicyear, item, sp_subject,"edit",subjectvalue);
                }else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, item, sp_subject, "", "");

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Starts the filter-active animation on the toolbar's filter icon, or clears any animation on
     * it when animateOn is false.
     */
    public void animateFilterIcon(boolean animateOn){

        //Find the menu item
        View view = toolbar.findViewById(R.id.filter);

        Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);

        if (animateOn){
            view.startAnimation(startAnimation);
        }
        else {
            view.clearAnimation();

        }
    }

    //==========FILTER END=======//

}
