/*
 * Shows an admin's homework list in a paged RecyclerView, loading pages of ten rows from the REST
 * server through Retrofit and falling back to rows stored with CommonRealmAdmin when offline.
 * initViews is the entry point for a full reload. Online it calls loadJSON, which resets the
 * offset and builds a new adapter; offline it reads the stored list. A scroll listener calls
 * loadMoreJSON at the last row, which appends to the same list the adapter holds, so chdata,
 * count, curSize and loading are shared between these methods. A filter dialog sets classvalue and
 * subjectvalue, and later server requests send both.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdd;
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

public class AdminHomeworkFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = AdminHomework.class.getSimpleName();

    CommonPermission commonPermission;
    LinearLayoutManager layoutManager;
    RelativeLayout main_layout;

    /***********************Use for lazy loading************************/
    private List<AdminHomeworkData> chdata;
    private RecyclerView.Adapter adapter;

    Context context;
    /**
     * Offset of the next page in the request path. loadJSON sets it to 0 and then to 10 on
     * success, and each successful loadMoreJSON adds 10.
     */
    int count;
    /**
     * Class and subject filters sent with every homework request; an empty string is what Reset
     * and the first load pass when no filter is chosen.
     */
    String classvalue = "";
    String subjectvalue="";
    /**
     * Size of the list before the last append, used as the start position when notifying the
     * adapter of inserted rows.
     */
    int curSize;
    /**
     * True while a loadMoreJSON request is in flight, so the scroll listener does not start a
     * second page request for the same offset.
     */
    boolean loading;

    ProgressDialog progressDialog;

    //Layout Items
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout loadMoreProgress;
    FloatingActionButton fab_add;

    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Set again only when a touch scroll begins and cleared when a page load starts, so one drag
     * triggers at most one loadMoreJSON.
     */
    private boolean userScrolled = true;

    List<AdminHomeworkData> newHomeworkData;
    private List<AdminHomeworkData> newchdata;

    String academicyear, username, branch, classdiv, usertype, burl;
    Button reloadbtn, btnGoBack;

    /**
     * Decides whether the filter dialog preselects the current class and subject ("edit" mode) or
     * starts from empty spinners.
     */
    boolean isFilterOn;
    LinearLayout nodatafoundview;

    Toolbar toolbar;
    View mfilterView;
    FirstTimeSession firstTimeSession;

    String isFromStudentSearch;
    SubjectDDSP subjectDDSP;
    /**
     * Permission flags as "1"/"0" strings, starting at "0". Only add, edit and delete are
     * overwritten by the permission callback.
     */
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";

    public static AdminHomeworkFragmentTwo newInstance(String param1, String param2) {
        AdminHomeworkFragmentTwo fragment = new AdminHomeworkFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the filter menu item appears in the host
        // activity's toolbar.
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_homework_fragment_two, container, false);
        context = getActivity();
        // Resets the paging and filter state each time the view is recreated, so a new view does
        // not reuse the last fragment view's filter.
        loading = false;
        firstTimeSession = new FirstTimeSession(getActivity());
        isFilterOn = false;
        classvalue = "";
        subjectvalue = "";

        subjectDDSP = new SubjectDDSP(context);
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);
        main_layout = view.findViewById(R.id.main_layout);
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);
        fab_add = view.findViewById(R.id.fab_add);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // The user's branch, academic year, type and name read here are sent as arguments in every
        // homework request and permission lookup.
        UserDataSQLite db = new UserDataSQLite(context);
        branch = db.getBranch();
        academicyear = db.getAcademicyear();
        usertype = db.getUsertype();
        username = db.getUsername();
        classdiv = db.getClassdiv();
        
        Intent in = getActivity().getIntent();
        if (in != null){
            // Assigns isFromStudentSearch and tests it in one step. When the launching intent
            // carries it, the intent's class extra becomes the starting class filter for the first
            // load.
            if (CommonValidation.isNotNull(isFromStudentSearch = in.getStringExtra("isFromStudentSearch"))){
                if (isFromStudentSearch.equals("yes")){
                    fab_add.setVisibility(View.GONE);
                }else{
                    fab_add.setVisibility(View.GONE);
                }
                classvalue = in.getStringExtra("class");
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

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen with empty values. Request code 17 is the one
                // onActivityResult checks before reloading.
                Intent in = new Intent(context, AdminHomeworkAdd.class);
                in.putExtra("mod","add");
                in.putExtra("idd","");
                in.putExtra("isFromClassTimetable","yes");
                in.putExtra("date","");
                in.putExtra("lecturetime","");
                in.putExtra("class","");
                in.putExtra("subject","");
                startActivityForResult(in, 17);
            }
        });
        new CommonApis(context).getStatus(context, CommonString.Homework);
        // The callback may arrive after the first list is built. Edit and delete values reach rows
        // only through the next AdminHomeworkAdapter created, so an adapter built earlier keeps
        // the default "0".
        CommonPermission.getPermission(context, "Homework", CommonFeature.permission, branch,
                academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
            @Override
            public void onPermissionReceived(Boolean status, String padd, String pedit, String pview, String pdelete, String papproval) {
                if (status) {
                    permissionadd = padd;
                    permissionedit = pedit;
                    permissiondelete = pdelete;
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
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // Fixed size lets the RecyclerView skip remeasuring itself when rows are inserted by
        // notifyItemRangeInserted.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty so chdata is never null before the first load replaces it.
        chdata = new ArrayList<>();
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);

        // Runs the first load from the message queue, after onCreateView has returned and the view
        // has been attached, rather than during inflation.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews(classvalue,subjectvalue);
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for the add screen's request code, and only when it returned RESULT_OK with
        // dataSent set to "yes". The reload restarts from offset 0 with the current filter.
        if (resultCode == Activity.RESULT_OK && requestCode == 17){
            if (data.hasExtra("dataSent")){
                if (data.getExtras().getString("dataSent").equals("yes")){
                    loadJSON(classvalue,subjectvalue);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume using the current filter fields, so a filter chosen earlier
        // stays applied after returning to this screen.
        initViews(classvalue,subjectvalue);
        super.onResume();
    }

    @Override
    public void onRefresh() {
        initViews(classvalue,subjectvalue);
    }
    /**
     * The offline branch reads whatever rows storeOffline saved from earlier first pages and later
     * pages; the class and subject arguments are not passed to that query.
     */
    private void initViews(String classvalue, String subjectvalue) {
        if (CommonInternetChecker.isOnline(context)){
            loadJSON(classvalue,subjectvalue);
        }else{
            chdata = (List<AdminHomeworkData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.homework_admin,"","");
            // An empty cache shows the no-data view and a retry dialog instead of an empty list.
            if (chdata.size() <= 0){
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);

                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }else{
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                adapter = new AdminHomeworkAdapter(context, chdata, burl, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL and RecyclerView's SCROLL_STATE_DRAGGING
                // share the value 1, so this fires when the user starts dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading) {
                        // Fires when the last row is on screen. For example, with 10 rows, the
                        // first visible at position 4 and 6 rows visible, 6 + 4 = 10 equals the
                        // total and the next page is requested.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON(classvalue,subjectvalue);
                        }
                    }
                }
            }
        });
    }

    /**************************GET data from server*************************/
    private void loadJSON(String classvalue,String subjectvalue) {
        // A full load always restarts at offset 0, dropping any pages appended before.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading );
        // The path carries the page size 10 followed by the offset, e.g. "Homework/10/0/" for the
        // first page and "Homework/10/10/" for the next.
        String url = AppConfig.rest_api_get_query_final + "Homework/10/"+count+"/";
        AdminHomeworkApiInterface apiInterface = CommonNetworking.getRetroClient(context,url, false).create(AdminHomeworkApiInterface.class);
        Call<AdminHomeworkJSONResponse> responseCall = apiInterface.getJSON(branch, academicyear,AppConfig.requestfrom, usertype, username,classvalue,"",username,subjectvalue);
        responseCall.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // The server reports an empty or failed query through the error flag in the
                    // body, not through the HTTP status, so a successful response can still show
                    // the no-data view.
                    if(response.body().getError()){
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else{

                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);

                        // chdata becomes the response list, and the adapter built next holds this
                        // same list. loadMoreJSON appends to it, so appended rows appear in this
                        // adapter.
                        chdata = response.body().getChapter();
                        Log.d("data", "Number of data received: " + chdata.size());

                        adapter = new AdminHomeworkAdapter(context,chdata,burl, permissionedit, permissiondelete);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // Set only after a successful first page, so a failed reload leaves the
                        // previous offset in place.
                        count = 10;
                        CommonRealmAdmin.storeOffline(chdata, CommonRealmAdmin.homework_admin);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // On a network failure the list is hidden and the no-data view shown. A timeout
                // also gets a short "Slow Internet Connection" message.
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

    private void loadMoreJSON(String classvalue,String subjectvalue) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is sent and cleared in both callbacks, so the scroll listener
        // stays blocked until this page finishes or fails.
        loading = true;
        String url = AppConfig.rest_api_get_query_final + "Homework/10/"+count+"/";
        AdminHomeworkApiInterface apiInterface = CommonNetworking.getRetroClient(context,url, false).create(AdminHomeworkApiInterface.class);
        Call<AdminHomeworkJSONResponse> responseCall = apiInterface.getJSON(branch, academicyear,AppConfig.requestfrom, usertype, username,classvalue,"",username,subjectvalue);
        responseCall.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                // Clearing loading first means a later scroll can request the same offset again,
                // since count only advances on success.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An error flag here means the offset is past the last row, so nothing is
                    // appended and count stays the same.
                    if(response.body().getError()) {
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    }else {

                        newHomeworkData = response.body().getChapter();
                        newchdata = response.body().getChapter();

                        recyclerView.setVisibility(View.VISIBLE);

                        Log.d("data", "Number of data received: " + newHomeworkData.size());
                        // The new rows go onto chdata, the list the current adapter was built
                        // with. curSize is read before addAll, so it marks the old end of the list.
                        curSize = adapter.getItemCount();
                        chdata.addAll(newchdata);
                        // Advances the offset by the page size, not by the number of rows
                        // received. From offset 10 the next request asks for offset 20.
                        count = count+10;

                        // notifyItemRangeInserted tells the adapter about the new rows using
                        // curSize as the start position. Because curSize was read before addAll,
                        // that start is the first appended row. For example, with 10 rows shown
                        // and 10 received, this notifies rows 10 to 19.
                        adapter.notifyItemRangeInserted(curSize, newHomeworkData.size());
                        // Only the new page is passed to storeOffline, in addition to what the
                        // first page stored.
                        CommonRealmAdmin.storeOffline(newHomeworkData, CommonRealmAdmin.homework_admin);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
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
    protected void startTutorialScreen() {

        // The tutorial runs only once per screen TAG; the session flag is cleared inside the
        // listener after the spotlight is attempted.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener layoutChangeListener =
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view,
                                                   int left,
                                                   int top,
                                                   int right,
                                                   int bottom,
                                                   int oldLeft,
                                                   int oldTop,
                                                   int oldRight,
                                                   int oldBottom) {

                            mfilterView = view.findViewById(R.id.filter);

                            if (null != mfilterView) {

                                AdminCommonTutorial.showSportLightAddFilter(
                                        firstTimeSession,
                                        0,
                                        getActivity(),
                                        fab_add,
                                        getString(R.string.add_title),
                                        getString(R.string.add_des_homework),
                                        80,
                                        mfilterView,
                                        getString(R.string.filter_title),
                                        getString(R.string.filter_disc),
                                        80,
                                        FirstTimeSession.add,
                                        FirstTimeSession.filter);
                            }

                            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                            // The listener removes itself after its first layout pass, so the
                            // spotlight and flag update do not repeat on later layout changes.
                            toolbar.removeOnLayoutChangeListener(this);
                        }
                    };
            toolbar.addOnLayoutChangeListener(layoutChangeListener);
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter dialog needs server data for its spinners, so it opens only when online and
        // otherwise shows a message.
        if (item.getItemId() == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            } else {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void openFilterPopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View mView = layoutInflaterAndroid.inflate(R.layout.admin_notes_filter_dialog, null);

        SingleSpinnerSearchFinal sp_class = mView.findViewById(R.id.sp_classnew);
        Spinner sp_subject = mView.findViewById(R.id.sp_subject);

        CommonSpinner commonSpinner = new CommonSpinner(context);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Homework")
                .setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String selectedClass,selectedSubject;

                        selectedClass = sp_class.getSelectedItem().toString();
                        // "Select Class" is the placeholder entry; choosing it reopens a new
                        // dialog, since this one closes when Filter is pressed.
                        if (selectedClass.equals("Select Class")){
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        }else{
                            // The subject placeholder maps to an empty subject, which then goes
                            // through subjectDDSP.getSubjectId like any other name. The result
                            // becomes subjectvalue.
                            if (sp_subject.getSelectedItem().toString().equals("Select Subject")){
                                selectedSubject = "";
                            }else{
                                selectedSubject = sp_subject.getSelectedItem().toString();
                            }
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            isFilterOn = true;
                            classvalue = selectedClass;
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
                        // Reset clears both filters and reloads, and the next dialog opens in
                        // non-edit mode with empty spinners.
                        isFilterOn = false;
                        classvalue="";
                        subjectvalue = "";
                        initViews(classvalue,subjectvalue);
                        dialog.dismiss();
                    }
                });
        builder.show();
        // With a filter on, the class spinner is filled in "edit" mode with the current classvalue
        // to preselect it; otherwise it is filled without a preselected class.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype,
                    sp_class, "edit", classvalue, false);
        }else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype,
                    sp_class, "", "", true);
        }

        // Each class selection refills the subject spinner for that class. In filter mode the
        // current subjectvalue is passed so it can be preselected.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedClass = sp_class.getSelectedItem().toString();
                Toast.makeText(context, ""+ selectedClass, Toast.LENGTH_SHORT).show();
                if (isFilterOn){
                    commonSpinner.getSubjectSpinner(branch, academicyear, selectedClass,
                            sp_subject, "edit", subjectvalue);
                }else{
                    commonSpinner.getSubjectSpinner(branch, academicyear, selectedClass,
                            sp_subject, "", "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    public void animateFilterIcon(boolean animation){
        View animationView = toolbar.findViewById(R.id.filter);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        // True starts the filter_active_animation on the toolbar's filter icon; false clears
        // whatever animation is running on it.
        if (animation){
            animationView.startAnimation(anim);
        }else{
            animationView.clearAnimation();
        }
    }
}
