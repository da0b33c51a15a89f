/*
 * Shows a paged list of notes for the logged-in student, or for a parent's selected child, and
 * falls back to locally stored notes when the device is offline. onCreate reads the user's class,
 * branch and barcode, wires pull-to-refresh and the scroll listener, then calls genarateUI, which
 * either loads the first page through loadJSON or shows the stored list. Reaching the bottom of
 * the list calls loadMoreJSON, which appends the next page to the same data list the adapter
 * holds; count tracks the page offset and loading blocks overlapping requests. The filter dialog
 * turns a chosen subject name into an id in subjectvalue and reloads from the first page, and
 * Reset clears it.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNotes extends AppCompatActivity {
    /**
     * Key passed to FirstTimeSession in startTutorialScreen, so the tutorial check is stored under
     * this simple name.
     */
    public static String TAG = AdminNotes.class.getSimpleName();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout loadMoreProgress;

    private StudentNotesAdapter adapter;
    /**
     * List the adapter displays. loadJSON replaces it and builds a new adapter over it, while
     * loadMoreJSON appends to it in place, so the insert notification there only matches the
     * adapter because both refer to this same list.
     */
    private List<StudentNotesData> data;
    String barcode;
    List<StudentNotesData> newNotesData;
    /**
     * True only while a loadMoreJSON request is in flight; the scroll listener starts no new page
     * until onResponse or onFailure sets it back to false. loadJSON does not touch it.
     */
    boolean loading;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Set on each drag and cleared when a page load is triggered, so one drag gesture starts at
     * most one page request.
     */
    private boolean userScrolled = true;
    /**
     * Offset of the next page in the request URL. loadJSON resets it to 0 and each page that
     * returns notes adds 10, so requests go to NotesAdv/10/0/, then NotesAdv/10/10/, then
     * NotesAdv/10/20/.
     */
    int count;
    int curSize;
    ProgressDialog progressDialog;
    Context context;
    String usertype;
    String burl;
    /**
     * Subject display name taken from the spinner; subjectvalue on the next line holds the id that
     * is sent to the server.
     */
    String subjectValue = "";
    String subjectvalue, classvalue;
    SubjectDDSP subjectDDSP;
    RelativeLayout main_layout;

    Button btnreload, btnGoBack;

    View nodatafoundview;
    FirstTimeSession firstTimeSession;
    Toolbar toolbar;
    View mfilterView;
    View msearchView;
    /**
     * Whether a subject filter is active; openFilterPopup uses it to open the spinner in edit mode
     * with the current subject preselected.
     */
    boolean isFilterOn;
    String branch;
    String academicyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_notes);
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context=this;
        loading=false;
        firstTimeSession = new FirstTimeSession(this);
        isFilterOn =false;
        classvalue="";
        subjectvalue="";
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress= findViewById(R.id.loadMoreProgress);
        nodatafoundview= findViewById(R.id.nodatafoundview);
        main_layout = findViewById(R.id.main_layout);
        progressDialog = new ProgressDialog(context);
        // User details are read once here; branch is then overwritten from the selected child or
        // the user record depending on user type.
        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();


        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Notes);


        subjectDDSP = new SubjectDDSP(context);
        //*************************************drawer started*******************************************************
        if (usertype.equals("Parent")){
            new CommonDrawerParent(this,savedInstanceState).setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
            barcode= sessionSelectedChild.getSelectedChildBarcode();
            classvalue = sessionSelectedChild.getSelectedChildClass();
            branch = sessionSelectedChild.getSelectedChildBranch();
        } else if (usertype.equals("Student")){
            new CommonDrawerOther(this,savedInstanceState).setupDrawer();
            classvalue =  userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
            branch = userDataSQLite.getBranch();
        }


        swipeRefreshLayout =  findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        recyclerView =  findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        // The listener is attached before the first load so scrolling works as soon as rows
        // appear.
        implementScrollListener();

        // Pull-to-refresh reloads from the first page with the current class and subject id, so an
        // active filter stays applied.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                genarateUI(classvalue,subjectvalue);
            }
        });
        genarateUI(classvalue,subjectvalue);

        // Replaces the view found in the layout; the genarateUI call above and any code that runs
        // before this line use the earlier reference, while later network callbacks use this one.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup)findViewById(R.id.rvRelativelayout));
    }

    /**
     * Online, this delegates to loadJSON. Offline, it reads the stored notes instead; the class
     * and subject arguments are not passed to that read, so the stored list is shown whatever
     * filter is set.
     */
    private void genarateUI(String classval, String subjectval) {
            if (CommonInternetChecker.isOnline(this)) {
                 loadJSON(classval,subjectval);
            } else {
                data = (List<StudentNotesData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.student_notes, "", "");
                // No stored notes: offer a retry and show the empty view. Otherwise the stored
                // list gets a fresh adapter and a notice that only offline data is shown.
                if (data.size() <= 0) {
                    CommonInternetChecker.showConnectionErrorRetryDialog(this);
                    swipeRefreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                } else {

                    CommonInternetChecker.showFlash(context, "You can see only offline data");
                    swipeRefreshLayout.setRefreshing(false);
                    adapter = new StudentNotesAdapter(this, data, burl);
                    recyclerView.setAdapter(adapter);

                }
            }
        }



    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if ( !loading && userScrolled)
                    {
                        // True when the last item is on screen. For example, with 10 items, the
                        // first visible at position 4 and 6 children laid out, 4 + 6 = 10 equals
                        // the total and a load starts; the test is exact equality.
                        if ( (visibleItemCount + pastVisiblesItems) == totalItemCount)
                        {
                            // Cleared before the request so later onScrolled calls in the same
                            // drag do not fire again; if the device is offline nothing loads and a
                            // new drag is needed to retry.
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(StudentNotes.this))
                            {
                                loadMoreJSON(classvalue,subjectvalue);
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadJSON(String classval,String subjectval) {
        // Resetting the offset makes this always fetch the first page, which is why refresh and
        // filter changes restart the list.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.rest_api_get_query_final + "NotesAdv/" + 10 + "/" + count + "/" ;
        // A Retrofit client is built per request with the page URL, so the offset in the URL must
        // be set before this call.
        StudentNotesApiInterface request = CommonNetworking.getRetroClient(context, url,false)
                .create(StudentNotesApiInterface.class);
        Log.e("Student",classval+","+subjectval+","+barcode+","+barcode);
        // Uses the same query arguments as loadMoreJSON, so later pages continue the same filtered
        // list.
        request.getJSON(AppConfig.requestfrom,branch,academicyear,"Student",classval,subjectval, barcode, barcode,"").enqueue(new Callback<StudentNotesJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNotesJSONResponse> call, Response<StudentNotesJSONResponse> response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        // The server's error flag is treated as an empty result: the list is
                        // hidden and the empty view shown.
                        if (response.body().getError()) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                        } else {
                            data = response.body().getNotes();
                            // A missing notes array is also shown as empty, without a toast.
                            if (data == null) {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                                data = response.body().getNotes();
                                Log.d("data", "Number of data received: " + data.size());
                                adapter = new StudentNotesAdapter(StudentNotes.this, data,burl);
                                recyclerView.setAdapter(adapter);
                                curSize = adapter.getItemCount();
                                // After the first page the offset becomes 10, so the next
                                // scroll-triggered request asks for the second page.
                                count += 10;
                                // Only this page is passed to storeOffline; later pages are stored
                                // one at a time in loadMoreJSON.
                                CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.student_notes);
                            }
                        }
                    } else{
                        CommonToast.somethingWentWrong(context);
                    }
                }catch (Exception e){
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StudentNotesJSONResponse> call, Throwable t) {
                Log.d("Error", ""+t.getMessage());
                CommonToast.somethingWentWrong(context);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    private void loadMoreJSON(String classval,String subjectval) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is sent so the scroll listener cannot start a second load for the
        // same offset.
        loading=true;

        String url = AppConfig.rest_api_get_query_final + "NotesAdv/" + 10 + "/" + count + "/" ;
        StudentNotesApiInterface request = CommonNetworking.getRetroClient(context, url,false)
                .create(StudentNotesApiInterface.class);

        request.getJSON(AppConfig.requestfrom,branch,academicyear,"Student",classval,subjectval, barcode, barcode,"").enqueue(new Callback<StudentNotesJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNotesJSONResponse> call, Response<StudentNotesJSONResponse> response) {
                try {
                    // Reset first so another page can be requested later even if handling the body
                    // throws.
                    loading=false;
                    loadMoreProgress.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    // An error flag means no further page; count is not advanced, so the next
                    // bottom-scroll asks for the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newNotesData = response.body().getNotes();
                        if (newNotesData == null){
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        }else {
                            recyclerView.setVisibility(View.VISIBLE);
                            Log.d("data", "Number of data received: " + newNotesData.size());
                            // curSize is read before addAll on the shared list. It is the adapter's
                            // old count, the index of the first new row. The insert notification
                            // then starts at that position.
                            curSize = adapter.getItemCount();
                            data.addAll(newNotesData);
                            count += 10;
                            // With 10 rows shown and 10 new notes, curSize is 10, rows 10 to 19
                            // are announced as inserted and count moves to 20.
                            adapter.notifyItemRangeInserted(curSize, newNotesData.size());
                            CommonRealmAdmin.storeOffline(newNotesData, CommonRealmAdmin.student_notes);
                        }
                    }
                }catch (Exception e){
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StudentNotesJSONResponse> call, Throwable t) {
                // Cleared so the next drag to the bottom retries the same offset.
                loading = false;
                Log.d("Error", ""+t.getMessage());
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Runs only while FirstTimeSession reports a first launch for TAG. It waits for a toolbar
     * layout pass, because the filter menu item view can only be found after the menu is laid out,
     * then shows the spotlight if that view exists. The flag is cleared and the listener removed
     * either way, so this happens once.
     */
    protected void startTutorialScreen() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    // v is the toolbar, so this finds the filter menu item view by its id.
                    mfilterView = v.findViewById(R.id.filter);

                    if(mfilterView!=null){
                        String m5Title = getString(R.string.filter_title);
                        String m5Subtext = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession,0, StudentNotes.this, mfilterView,m5Title, m5Subtext, FirstTimeSession.filter);
                    }
                    firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };
            toolbar.addOnLayoutChangeListener(layoutChangeListener);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        int id = item.getItemId();
        // The filter dialog opens only when online; offline the press does nothing.
        if (id == R.id.filter) {
            if (CommonInternetChecker.isOnline(this)){
                openFilterPopup();
            }
        }
        if (id == android.R.id.home) {
            finish();
        }

        // Both handled items still fall through to the superclass, which returns its own result.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a dialog with a subject spinner for the current class. Filter applies the chosen
     * subject, Cancel closes, and Reset clears the filter; both Filter and Reset reload from the
     * first page.
     */
    public void openFilterPopup(){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.subject_filter_dialog, null);
        final Spinner sp_subject = (Spinner) dialogView.findViewById(R.id.sp_subject);
        CommonSpinner commonSpinner = new CommonSpinner(StudentNotes.this);
        // Class value is captured when the dialog opens and passed to the spinner loader.
        final String classval = classvalue;
        if (isFilterOn){
            commonSpinner.getSubjectSpinner(branch,academicyear,classval,sp_subject,"edit",subjectvalue);
        }else {
            commonSpinner.getSubjectSpinner(branch,academicyear,classval,sp_subject,"","");
        }
        dialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(dialogView).setPositiveButton("Filter", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                // Defaults to the placeholder text so an empty spinner is handled the same as no
                // choice.
                subjectValue = "Select Subject";
                if (sp_subject.getSelectedItem() != null) {
                    subjectValue = sp_subject.getSelectedItem().toString();
               }
                // Without a real choice, a new filter dialog is opened and a prompt shown.
                if (subjectValue.equals("Select Subject")){
                    openFilterPopup();
                    Toast.makeText(context, "Please select at least one Subject !", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                    isFilterOn = true;
                    animateFilterIcon(true);
                    // The spinner shows names, but the server query takes the id, so the name is
                    // looked up through SubjectDDSP before reloading.
                    subjectvalue = subjectDDSP.getSubjectId(subjectValue);
                    genarateUI(classvalue,subjectvalue);
                }
             }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the filter state and subject id, then reloads the unfiltered first page
                // and stops the icon animation.
                isFilterOn = false;
                subjectvalue = "";
                genarateUI(classvalue,subjectvalue);
                animateFilterIcon(false);
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Looks up the filter menu item view in the toolbar, so the options menu must already be
     * inflated. True starts the active-filter animation and false clears it.
     */
    public void animateFilterIcon(boolean isAnimate){
        View mfilter = toolbar.findViewById(R.id.filter);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (isAnimate){
            mfilter.startAnimation(animation);

        }else {
            mfilter.clearAnimation();
        }
    }
}
