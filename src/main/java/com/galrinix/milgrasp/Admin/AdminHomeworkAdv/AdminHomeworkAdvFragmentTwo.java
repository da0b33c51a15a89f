/*
 * Shows a paged, filterable list of homework records for an admin user, fed from a REST endpoint
 * and falling back to a locally cached copy when offline. onCreateView reads the user's branch,
 * year, type and name, sets up the list, and posts the first load through initViews. initViews
 * then either calls loadJSON for the first page or reads the cache. Scrolling to the bottom calls
 * loadMoreJSON, which appends the next page to the same list. The filter dialog writes classvalue
 * and subjectvalue, which every later load sends to the server. The shared offset count is reset
 * by loadJSON and advanced by 10 after each successful page.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import retrofit2.Retrofit;

public class AdminHomeworkAdvFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Used as the key under which FirstTimeSession records whether the tutorial has already been
     * shown.
     */
    public static String TAG = AdminHomeworkAdv.class.getSimpleName();

    Context context;
    private RecyclerView recyclerView;
    /**
     * chdata is the list the current adapter is built on. loadMoreJSON appends to it in place, so
     * it must stay the same object the adapter holds.
     */
    private List<AdminHomeworkData> chdata,newchdata;
    LinearLayoutManager layoutManager;
    private AdminHomeworkAdapter adapter;
    SubjectDDSP subjectDDSP;
    ProgressDialog progressDialog;
    Toolbar toolbar ;
    View mfilterView;
    RelativeLayout main_layout;

    private SwipeRefreshLayout swipeRefreshLayout;
    Button reloadbtn,btnGoBack;
    FloatingActionButton fab_add;
    /**
     * Starts true so the first bottom-of-list scroll can trigger a load. It is cleared after each
     * trigger and set again on the next touch drag.
     */
    private boolean userScrolled = true;
    LinearLayout nodatafoundview;
    /**
     * isFilterOn decides whether the filter dialog preselects the current class and subject.
     * loading blocks a second page request while one is in flight.
     */
    boolean isFilterOn,loading;
    CommonPermission commonPermission;
    String branch,academicyear,username, usertype,burl,classdiv;
    FirstTimeSession firstTimeSession;

    /**
     * count is the paging offset sent in the URL. curSize holds the adapter size before an append,
     * so the insert notification starts at the right position.
     */
    int curSize,pastVisiblesItems, visibleItemCount, totalItemCount,count;

    /**
     * Empty strings mean no class or subject filter. Both values are passed unchanged to the API
     * call.
     */
    String classvalue = "";
    String subjectvalue = "";
    LinearLayout loadMoreProgress;
    /**
     * Permission flags are "1" when granted. They start as "0" so the adapter treats edit and
     * delete as not granted until the permission callback replaces them.
     */
    public String
            permissionview = "0",
            permissionadd = "0",
            permissionedit = "0",
            permissiondelete = "0",
            permissionapproval = "0";


    String isFromStudentSearch;

    List<AdminHomeworkData> newHomeworkData;

    public AdminHomeworkAdvFragmentTwo() {
        // Required empty public Constructor
    }

    /**
     * Both parameters are ignored and the arguments bundle is left empty, so every instance starts
     * the same way.
     */
    public static AdminHomeworkAdvFragmentTwo newInstance(String param1, String param2) {
        AdminHomeworkAdvFragmentTwo fragment = new AdminHomeworkAdvFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment and the filter
        // menu item never appears.
        setHasOptionsMenu(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_homework_fragment_two, container, false);
        context = getActivity();
        // Reset on each view creation so a new view does not inherit a stale in-flight flag and
        // block paging.
        loading = false;
        firstTimeSession = new FirstTimeSession(getActivity());

        isFilterOn = false;

        classvalue = "";
        subjectvalue = "";

        subjectDDSP = new SubjectDDSP(context);
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);
        main_layout = (RelativeLayout)view.findViewById(R.id.main_layout);

        loadMoreProgress = (LinearLayout) view.findViewById(R.id.loadMoreProgress);


        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);


        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // The user identity values read here are sent with every homework request and every
        // spinner and permission lookup.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        classdiv = userDataSQLite.getClassdiv();

        // When the host activity's intent carries isFromStudentSearch, the class filter is taken
        // from its "class" extra. The add button is hidden in both branches.
        Intent cls = getActivity().getIntent();
        if (cls != null) {
            isFromStudentSearch = cls.getStringExtra("isFromStudentSearch");
            if (CommonValidation.isNotNull(isFromStudentSearch)) {
                if (isFromStudentSearch.equals("yes")) {
                    fab_add.setVisibility(View.GONE);
                } else {
                    fab_add.setVisibility(View.GONE);
                }
                classvalue = cls.getStringExtra("class");
            }
        }


        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Opens the add screen with request code 17, which onActivityResult matches to decide
        // whether to reload.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AdminHomeworkAdd.class);
                intent.putExtra("mod", "add");
                intent.putExtra("idd", "");
                intent.putExtra("isFromClassTimetable", "yes");
                intent.putExtra("date", "");
                intent.putExtra("lecturetime","");
                intent.putExtra("class","");
                intent.putExtra("subject","");
                startActivityForResult(intent, 17);
            }
        });


        //permission
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Homework);
        String modid = CommonFeature.permission;

        //CHECK PERMISSION
        CommonPermission.getPermission(context, "Homework", modid, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
            @Override
            public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                if (isReceived) {
                    permissionadd = add;
                    permissionedit = edit;
                    permissiondelete = delete;

                    if (permissionadd.equals("1")) {
                        fab_add.setVisibility(View.GONE);
                    } else {
                        fab_add.setVisibility(View.GONE);
                    }
                } else {
                    fab_add.setVisibility(View.GONE);
                }
            }

        });
        //permission


        //Starting the Recycler part
        recyclerView = view.findViewById(R.id.my_recycler_view);
        // Safe to set because the list only fills the RecyclerView's own bounds. Item changes do
        // not resize the view.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        chdata = new ArrayList<>();

        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the first load runs after the layout is attached. The refresh spinner and
        // progress dialog can then be shown against a laid-out view.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews(classvalue,subjectvalue);
                                    }
                                }
        );
        return view;
    }



    /**
     * Reacts only to the add screen started with request code 17 and RESULT_OK. It reloads the
     * first page, with the current filter, when the returned extra "dataSent" is "yes".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if ((resultCode == Activity.RESULT_OK) && (requestCode == 17)) {
            if (data.hasExtra("dataSent")) {
                String result = data.getExtras().getString("dataSent");

                if (result.equals("yes")) {
                    loadJSON(classvalue,subjectvalue);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the reload button both restart from the first page with the current
        // filter.
        initViews(classvalue,subjectvalue);
    }

    /**
     * Online, this loads page one from the server. Offline, it shows whatever the cache holds. The
     * cache read passes empty arguments, so classvalue and subjectvalue do not narrow the offline
     * list. An empty cache shows the no-data view and a retry dialog instead.
     */
    private void initViews(String classvalue,String subjectvalue) {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(classvalue,subjectvalue);
        } else {
            //Have to take it from offline database
            chdata = (List<AdminHomeworkData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.homework_admin, "", "");
            if (chdata.size() <= 0) {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                // A new adapter is built on the cached list, so later appends from loadMoreJSON go
                // into this cached list.
                adapter = new AdminHomeworkAdapter(context, chdata, burl,permissionedit,permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The compared constant has the same value as RecyclerView's dragging state, so
                // this marks a finger-driven scroll.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can reach the end of the list, so upward scrolls skip the
                // end check.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && userScrolled) {
                        // True when the last item is on screen. For example, with 10 items, first
                        // visible position 6 and 4 children shown, 4 + 6 = 10 equals the total.
                        // Clearing userScrolled allows only one request per drag.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON(classvalue,subjectvalue);
                        }
                    }
                }
            }
        });
    }


    /**
     * Always fetches the first page. count is set to 0, so the URL ends in "Homework/10/0/",
     * meaning 10 rows from offset 0. On success the list and adapter are replaced and count moves
     * to 10 for the next page.
     */
    private void loadJSON(String classvalue, String subjectvalue) {

        count=0;

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url = AppConfig.rest_api_get_query_final +"Homework/" + 10 + "/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminHomeworkAdvApiInterface api = retrofit.create(AdminHomeworkAdvApiInterface.class);
        // The username is sent in two argument positions and an empty string in another.
        // classvalue and subjectvalue carry the filter, empty when none is set.
        Call<AdminHomeworkJSONResponse> call = api.getJSON(branch,academicyear,AppConfig.requestfrom,usertype,username,classvalue,"",username,subjectvalue);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // The server reports "no rows" through an error flag in a successful response,
                    // so this is treated as an empty result rather than a failure.
                    if (response.body().getError()) {
                        //Data not found
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        chdata = response.body().getChapter();
                        Log.d("data", "Number of data received: " + chdata.size());
                        // A fresh adapter is created instead of updating the old one, because
                        // chdata now refers to the newly received list.
                        adapter = new AdminHomeworkAdapter(context, chdata, burl,permissionedit,permissiondelete);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        count = count+10;

                        //store offline
                        CommonRealmAdmin.storeOffline(chdata,CommonRealmAdmin.homework_admin);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // Both the refresh spinner and the progress dialog are cleared on failure, so
                // neither is left showing. The list is hidden behind the no-data view.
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
     * Requests the page at the current offset. With count at 10 the URL ends in "Homework/10/10/".
     * The loading flag stays set until either callback clears it.
     */
    private void loadMoreJSON(String classvalue, String subjectvalue) {

        loadMoreProgress.setVisibility(View.VISIBLE);

        loading = true;
        String url = AppConfig.rest_api_get_query_final +"Homework/" + 10 + "/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminHomeworkAdvApiInterface api = retrofit.create(AdminHomeworkAdvApiInterface.class);
        Call<AdminHomeworkJSONResponse> call = api.getJSON(branch,academicyear,AppConfig.requestfrom,usertype,username,classvalue,"",username,subjectvalue);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                // Every outcome of the request clears the loading flag and hides the footer
                // spinner, so paging is not left blocked.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;

                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Here the error flag means the pages are exhausted. The rows already shown
                    // are kept, and only a toast is shown.
                    if (response.body().getError()) {
                        //Data not found
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both fields receive the same page. newchdata is appended to the
                        // adapter's list, and newHomeworkData gives the inserted count and the
                        // rows to cache.
                        newHomeworkData = response.body().getChapter();
                        newchdata = response.body().getChapter();

                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newHomeworkData.size());

                        // Adds into the same list object the adapter was built on, so the adapter
                        // sees the new rows without being recreated.
                        // Read before addAll, so curSize marks the old end and the insert
                        // notification below starts at the first new row: with 10 old rows and 10
                        // new ones, positions 10 to 19.
                        curSize = adapter.getItemCount();
                        chdata.addAll(newchdata);
                        // Moves the offset past the rows just appended. A later scroll then
                        // requests the following page instead of repeating this one.
                        count = count + 10;
                        adapter.notifyItemRangeInserted(curSize, newHomeworkData.size());
                        // Only the new page is passed to the cache here, where the first-page load
                        // passes its whole list.
                        CommonRealmAdmin.storeOffline(newHomeworkData, CommonRealmAdmin.homework_admin);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // A failed page leaves count unchanged, so the next bottom scroll asks for the
                // same offset again.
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

    public void jj(){
        Toast.makeText(context, "kjknj", Toast.LENGTH_SHORT).show();
    }


    // Show Tutorial Screen
    protected void startTutorialScreen() {
        // Runs only on the first launch recorded under TAG. The listener waits for the toolbar's
        // layout so the filter menu item's view exists before spotlighting it next to the add
        // button.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener(){
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null){

                        AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, 0, getActivity(),
                                fab_add, getString(R.string.add_title), getString(R.string.add_des_homework), 80, mfilterView,getString(R.string.filter_title),getString(R.string.filter_disc), 80,FirstTimeSession.add,FirstTimeSession.filter);
                    }
                    // Marked as shown even when the filter view was not found, so the tutorial is
                    // attempted once per first launch.
                    firstTimeSession.setFirstTimeActivityLaunch(false, TAG);

                    // Removed after the first layout pass so later layouts do not run the tutorial
                    // again.
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };
            toolbar.addOnLayoutChangeListener(layoutListener);
        }
    }

    //--------------------Filter------------------
    //Filter button
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter dialog opens only after an online check. Any other menu item falls through to
        // the default handling below.
        if (item.getItemId() == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            } else {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    //Popup for filter
    public void openFilterPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.admin_notes_filter_dialog, null);


        SingleSpinnerSearchFinal sp_class = (SingleSpinnerSearchFinal) dialogView.findViewById(R.id.sp_classnew);
        Spinner sp_subject = (Spinner) dialogView.findViewById(R.id.sp_subject);

        CommonSpinner commonSpinner = new CommonSpinner(context);


        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Homework")
                .setView(dialogView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        // "Select Class" is the placeholder entry. Picking it reopens a new
                        // dialog, because a class is required before filtering.
                        String spinnerClass = sp_class.getSelectedItem().toString();
                        if (spinnerClass.equals("Select Class")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else {


                            String spinnerSubject = sp_subject.getSelectedItem().toString();
                            // The subject is optional. The placeholder becomes an empty name
                            // before it is converted to an id.
                            if (spinnerSubject.equals("Select Subject")) {
                                spinnerSubject = "";
                            } else {
                                spinnerSubject = sp_subject.getSelectedItem().toString();
                            }


                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            isFilterOn = true;
                            classvalue = spinnerClass;
                            // The server filters on a subject id, so the chosen subject name is
                            // converted to an id here.
                            subjectvalue = subjectDDSP.getSubjectId(spinnerSubject);
                            initViews(classvalue,subjectvalue);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Clearing both values makes the next load unfiltered. isFilterOn false also stops
                // the next dialog from preselecting the old choices.
                isFilterOn = false;
                classvalue = "";
                subjectvalue = "";
                initViews(classvalue,subjectvalue);
                dialog.dismiss();
            }
        });
        builder.show();


        //Set selected data

        if (isFilterOn) {
            // With a filter active, the class spinner is filled in "edit" mode with the current
            // classvalue, presumably to preselect it. Otherwise it is filled with no preselection.
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classvalue, false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);
        }


        // Each class selection reloads the subject spinner for that class. When a filter is
        // active, the current subjectvalue is passed as the value to preselect.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedclass = sp_class.getSelectedItem().toString();
                Toast.makeText(context, selectedclass, Toast.LENGTH_SHORT).show();
                if (isFilterOn) {
                    commonSpinner.getSubjectSpinner(branch, academicyear, selectedclass, sp_subject, "edit", subjectvalue);
                } else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, selectedclass, sp_subject, "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * true starts the filter icon's active animation on the toolbar's filter item view; false
     * stops it.
     */
    public void animateFilterIcon(boolean status) {
        View menuItemView = toolbar.findViewById(R.id.filter);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (status == true) {
            menuItemView.startAnimation(anim);
        } else {
            menuItemView.clearAnimation();
        }
    }
}
