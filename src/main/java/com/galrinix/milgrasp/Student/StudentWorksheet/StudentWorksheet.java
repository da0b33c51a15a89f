/*
 * Shows a student's worksheet list, loaded from a REST endpoint ten rows at a time through
 * Retrofit and cached in Realm for offline viewing. onCreate works out the branch, academic year,
 * class and barcode. It takes them from the local user store, from the parent's selected child, or
 * from intent extras when opened from a student search. It then calls genarateUI, which either
 * calls loadJSON for the first page or shows cached rows. Scrolling to the bottom calls
 * loadMoreJSON, which appends the next page to the shared data list and advances the count offset.
 * The filter dialog sets subjectvalue and reloads from the first page.
 */
package com.galrinix.milgrasp.Student.StudentWorksheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminNotes.AdminNotes;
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
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesData;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesJSONResponse;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentWorksheet extends AppCompatActivity {
    /**
     * Its value is the simple name of AdminNotes, not of this class, and it is the key for the
     * first-launch flag read and written in startTutorialScreen.
     */
    public static String TAG= AdminNotes.class.getSimpleName();
    private RecyclerView recyclerView;
    private StudentWorksheetAdapter adapter;
    /**
     * loadMoreJSON appends to this list and then only notifies the adapter, so new pages appear
     * only while the adapter reads this same list object.
     */
    private List<StudentNotesData> data;
    private SwipeRefreshLayout swipeRefreshLayout;
    Realm notesRealm;
    RealmConfiguration realmConfiguration;
    LinearLayout loadMoreProgress;
    View nodatafoundview;
    ProgressDialog progressDialog;
    String burl;
    String branch,barcode,usertype, academicyear,classvalue;
    LinearLayoutManager layoutManager;
    /**
     * True while a load-more request is in flight, so reaching the bottom again cannot start a
     * second overlapping page request.
     */
    boolean loading;
    /**
     * curSize holds the adapter row count taken before an insert; the other three are
     * layout-manager snapshots refreshed on each downward scroll.
     */
    int visibleItemCount,totalItemCount,pastVisiblesItems, curSize;
    List<StudentNotesData> newNotesData;
    /**
     * Set on each touch drag and cleared when a load-more is triggered, so one drag starts at most
     * one page request.
     */
    private boolean userScrolled = true;
    Context context;
    Toolbar toolbar;
    FirstTimeSession firstTimeSession;
    View mfilterView;
    boolean isFilterOn;
    /**
     * subjectValue is the spinner's display text. count is the row offset of the next page to
     * request: 0, then 10, 20 and so on.
     */
    String subjectValue = "";int count;
    SubjectDDSP subjectDDSP;
    /**
     * Subject id sent to the server; an empty string means no subject filter is applied.
     */
    String subjectvalue;
    View msearchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_notes);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Worksheet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        loading = false;
        firstTimeSession = new FirstTimeSession(this);
        isFilterOn = false;
        classvalue = "";
        subjectvalue = "";
        // Base URL handed to every StudentWorksheetAdapter created here.
        burl = CommonSubdomain.getSubdomain(this);


        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        progressDialog = new ProgressDialog(context);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        new CommonApis(context).getStatus(context, CommonString.Notes);
        subjectDDSP = new SubjectDDSP(context);

        // Parents see the selected child's class and barcode, and students see their own. Any
        // other usertype leaves classvalue empty and barcode unset.
        if (usertype.equals("Parent")){
            CommonDrawerParent activitynav = new CommonDrawerParent(this,savedInstanceState);
            activitynav.setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
            classvalue = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        }else if (usertype.equals("Student")){
            CommonDrawerOther activitynav = new CommonDrawerOther(this,savedInstanceState);
            activitynav.setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
        }

        Intent intent = getIntent();
        // A search launch overrides barcode, usertype and classvalue from the extras, after the
        // drawer has already been chosen from the stored usertype.
        if(intent != null) {
            String isfromstudentsearch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("isFromStudentSearch"), "");
            if (isfromstudentsearch.equalsIgnoreCase("yes")) {

                barcode = intent.getStringExtra("barcode");
                usertype = intent.getStringExtra("usertype");
                classvalue = intent.getStringExtra("classdiv");

            }

        }

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);


        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        data = new ArrayList<>();


        // The listener is registered before the first load, but it fires only on downward scrolls,
        // so the initial fill does not trigger a page request.
        implementScrollListener();

        // A refresh reuses the current classvalue and subjectvalue, so an active subject filter
        // survives pull-to-refresh, and loadJSON restarts paging at offset 0.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh items
                        genarateUI(classvalue,subjectvalue);

                    }
                }
        );

        genarateUI(classvalue,subjectvalue);

        // Replaces the view found by id with the one from NoDataFound; the Retrofit callbacks run
        // after onCreate returns, so they toggle this replacement.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context,(ViewGroup) findViewById(R.id.rvRelativelayout));

    }

    /**
     * Chooses network or cache. The offline read passes empty strings rather than classvalue or
     * subject, so it returns whatever is stored under the student_worksheet key.
     */
    private void genarateUI(String classvalue, String subject) {
        if (CommonInternetChecker.isOnline(this)) {
            loadJSON(classvalue,subject);
        } else {
            // The cached list becomes the data field and the adapter's list, so a later load-more
            // would append to it.
            data = (List<StudentNotesData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.student_worksheet, "", "");

            // An empty cache shows the retry dialog and the no-data view; otherwise a flash
            // message marks the list as offline-only.
            if (data.size() <= 0) {
                CommonInternetChecker.showConnectionErrorRetryDialog(this);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                adapter = new StudentWorksheetAdapter(this, data, burl);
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

                // SCROLL_STATE_TOUCH_SCROLL has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this detects the user starting a finger
                // drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //Check for scroll down
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Fires when the last row is visible. For example, 5 visible rows starting at
                    // position 15 with 20 total gives 5 + 15 == 20.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        userScrolled = false;
                        // When offline no request is made, but userScrolled has already been
                        // cleared, so a new drag is needed before another attempt.
                        if (CommonInternetChecker.isOnline(context))
                            loadMoreJSON(classvalue,subjectvalue);

                    }
                }
            }
        });
    }

    private void loadJSON(String classvalue, String subject) {
        // Resets paging, so the first request path ends in "Worksheet/10/0/": page size 10 and
        // offset 0.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String fullurl = AppConfig.rest_api_get_query_final + "Worksheet"+"/"+"10"+"/"+count+"/";
        StudentNotesApiInterface api = CommonNetworking.getRetroClient(context, fullurl,false).create(StudentNotesApiInterface.class);

        // Role is sent as the literal "Student" whatever usertype holds, and barcode fills two
        // parameters; loadMoreJSON sends the same arguments.
        api.getJSON(AppConfig.requestfrom,branch, academicyear , "Student", classvalue, subject, barcode, barcode, "").enqueue(new Callback<StudentNotesJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNotesJSONResponse> call, Response<StudentNotesJSONResponse> response) {
                // The refresh spinner and progress dialog are stopped before the result is
                // inspected, so every outcome, including an error body, clears them.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()){

                    // A server error flag hides the list and shows the no-data view; the old
                    // adapter is left in place but hidden.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // The data field now points at the server's list, and later pages are
                        // appended into this object.
                        data = response.body().getNotes();

                        if (data == null){
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(),"No Data Found",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            data = response.body().getNotes();
                            Log.d("data", "Number of data received: " + data.size());
                            adapter = new StudentWorksheetAdapter(StudentWorksheet.this, data, burl);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

                            // After a full first page, count becomes 10, so the next load-more
                            // asks for rows starting at offset 10.
                            curSize = adapter.getItemCount();
                            count = count + 10;

                            // Only this fetched page is written to Realm for later offline use.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.student_worksheet);
                        }
                    }
                }
                else{
                    // A non-2xx response only shows a toast; the list and no-data view keep their
                    // previous visibility.
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<StudentNotesJSONResponse> call, Throwable t) {
                // A transport or parse failure hides the list and shows the no-data view, unlike
                // an unsuccessful HTTP status.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    private void loadMoreJSON(String classvalue, String subject) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request so onScrolled ignores further bottom hits until a callback clears
        // it.
        loading = true;

        // Uses the current offset; after the first page the path ends in "Worksheet/10/10/".
        String fullurl = AppConfig.rest_api_get_query_final + "Worksheet"+"/"+"10"+"/"+count+"/";
        StudentNotesApiInterface api = CommonNetworking.getRetroClient(context, fullurl,false).create(StudentNotesApiInterface.class);

        api.getJSON(AppConfig.requestfrom,branch, academicyear , "Student", classvalue, subject, barcode, barcode, "").enqueue(new Callback<StudentNotesJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNotesJSONResponse> call, Response<StudentNotesJSONResponse> response) {
                // Cleared first on every response so a later scroll can request again, whatever
                // the result.
                loading = false;

                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if (!response.isSuccessful() || response.body() == null) {
                    CommonToast.somethingWentWrong(context);
                    return;
                }

                // An error flag on a later page is treated as the end of data; count is not
                // advanced, so another bottom scroll requests the same offset.
                if (response.body().getError()){
                    Toast.makeText(getApplicationContext(),"No more Data found from server",Toast.LENGTH_SHORT).show();
                }
                else {

                    newNotesData = response.body().getNotes();

                    if (newNotesData == null){
                        Toast.makeText(getApplicationContext(),"No Data Found",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newNotesData.size());
                        // adapter.getItemCount() is read before addAll, so it is the index of the
                        // first new row.
                        curSize = adapter.getItemCount();
                        // Example: 10 rows shown and 10 received gives curSize 10, data grows to
                        // 20, rows 10 to 19 are reported as inserted, and count becomes 20.
                        data.addAll(newNotesData);

                        count = count + 10; // Increment by 10 every time we load 10 more records

                        //Adding the data to our adapter
                        adapter.notifyItemRangeInserted(curSize, newNotesData.size());

                        // Only the newly received rows are passed to Realm, not the whole list.
                        CommonRealmAdmin.storeOffline(newNotesData, CommonRealmAdmin.student_worksheet);
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentNotesJSONResponse> call, Throwable t) {
                // count is unchanged on failure, so the next bottom scroll retries the same
                // offset.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                CommonToast.somethingWentWrong(context);

            }
        });

    }

    /**
     * Runs only on the first launch keyed by TAG. It waits for a toolbar layout pass because the
     * filter menu item's view exists only after the menu is laid out.
     */
    protected void startTutorialScreen() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mfilterView = v.findViewById(R.id.filter);

                    if(mfilterView != null){
                        String title = getString(R.string.filter_title);
                        String desc = getString(R.string.filter_disc);
                        String styleId = FirstTimeSession.filter;
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession,0,StudentWorksheet.this,mfilterView,title,desc,styleId);
                    }

                    // The flag is cleared and the listener removed on the first layout change,
                    // even when the filter view was not found, so the spotlight is attempted only
                    // once.
                    firstTimeSession.setFirstTimeActivityLaunch(false,TAG);
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };
            toolbar.addOnLayoutChangeListener(listener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the R.id.filter item that onOptionsItemSelected, startTutorialScreen and
        // animateFilterIcon look up.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.filter) {
            openFilterPopup();
        }

        // Both checks fall through to the superclass call, whose result is returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new dialog on each call. When a filter is active, the spinner is filled in "edit"
     * mode with the current subjectvalue; otherwise it gets empty arguments.
     */
    public void openFilterPopup() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StudentWorksheet.this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        final View view1 = layoutInflater.inflate(R.layout.subject_filter_dialog, null);


        final Spinner sp_subject = (Spinner) view1.findViewById(R.id.sp_subject);

        CommonSpinner commonSpinner = new CommonSpinner(this);

        String value = classvalue;
        if (isFilterOn) {
            commonSpinner.getSubjectSpinner(branch,academicyear,value, sp_subject, "edit", subjectvalue);


        } else {
            commonSpinner.getSubjectSpinner(branch,academicyear,value, sp_subject, "", "");
        }

        alertDialogBuilder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view1)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The AlertDialog closes itself after a positive click, so the placeholder
                        // case opens a fresh dialog instead of keeping this one.
                        subjectValue = sp_subject.getSelectedItem().toString();

                        if (subjectValue.equals("Select Subject")){

                            openFilterPopup();
                            Toast.makeText(context,"Please select at least one Subject !", Toast.LENGTH_SHORT).show();

                        }
                        else {
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                            isFilterOn = true;

                            animateFilterIcon(true);
                            // The chosen display name is mapped to a subject id through
                            // SubjectDDSP, and genarateUI reloads from offset 0 with that id.
                            subjectvalue = subjectDDSP.getSubjectId(subjectValue);
                            genarateUI(classvalue, subjectvalue);
                        }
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
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Reset clears the filter state, reloads the unfiltered first page and
                        // stops the filter icon animation.
                        isFilterOn = false;
                        subjectvalue = "";
                        genarateUI(classvalue, subjectvalue);

                        animateFilterIcon(false);
                        dialog.dismiss();


                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Looks up the toolbar's filter view on each call. true starts the filter_active_animation on
     * it, and false clears any running animation.
     */
    public void animateFilterIcon(boolean b) {
        View menu = toolbar.findViewById(R.id.filter);
        Animation startRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (b) {
            menu.startAnimation(startRotateAnimation);

        } else {
            menu.clearAnimation();
        }
    }

}
