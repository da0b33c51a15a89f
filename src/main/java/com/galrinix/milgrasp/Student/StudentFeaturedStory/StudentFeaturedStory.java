/*
 * Shows a paged, pull-to-refresh list of featured stories for the signed-in student or parent, and
 * falls back to a locally cached copy when the device is offline. onCreate reads the user's
 * branch, academic year and type from the SQLite session, then sets up the drawer, Realm and the
 * list, and posts initViews. initViews either calls loadJSON for the first page or reads the
 * cache. loadJSON replaces the adapter with the first page, and the scroll listener then calls
 * loadMoreJSON to append later pages. The count field carries the paging offset between these
 * calls, loading stops a second page request while one is pending, and each page received is
 * passed to the offline store.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.Common.CommonRealmStudent;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentFeaturedStory extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Context context;

    /**
     * Stories currently backing the list. The first page or the offline cache replaces it, and
     * loadMoreJSON extends it in place with addAll.
     */
    private List<StudentFeaturedStoryData> data;
    /**
     * Holds the most recent page from loadMoreJSON, which is appended to data and passed to the
     * offline store.
     */
    List<StudentFeaturedStoryData> newFSData;

    Toolbar toolbar;
    private RecyclerView recyclerView;
    private StudentFeatureStoryAdapterFinal adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * True while a loadMoreJSON request is pending. The scroll listener will not start another
     * until either callback resets it.
     */
    boolean loading;
    /**
     * Set on each drag and cleared when a load is triggered, so one drag starts at most one load
     * even if onScrolled fires repeatedly at the bottom.
     */
    private boolean userScrolled = true;
    /**
     * count is the paging offset placed in the request URL. It is 0 for the first page and rises
     * by 10 after every page that returns stories.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount,count;
    LinearLayout loadMoreProgress;
    /**
     * Adapter size before an append, used as the start of the inserted range.
     */
    int curSize;
    View nodatafoundview;
    RelativeLayout main_layout;


    ProgressDialog progressDialog;
    String usertype,burl;

    RealmConfiguration realmConfiguration;
    Realm featuredStoryRealm;

    String branch,academicyear,name;


    /**
     * Starts with an empty list so data is not null before the first load or cache read.
     */
    public StudentFeaturedStory() {
        this.data = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.student_featured_story);
        context = this;
        loading = false;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Featured Story");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context,findViewById(R.id.rvRelativelayout));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        main_layout = findViewById(R.id.main_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        progressDialog = new ProgressDialog(context);

        burl = CommonSubdomain.getSubdomain(this);



        // Session values come from the local SQLite user store. Branch and academic year go with
        // every request, and usertype picks the drawer below.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Featured_Story);
        // Parents get the parent drawer and students get the other drawer. Any other user type
        // gets no drawer.
        if(usertype.equals("Parent")){
            CommonDrawerParent drawerParent = new CommonDrawerParent(this,savedInstanceState);
            drawerParent.setupDrawer();
        }else if(usertype.equals("Student")){
            CommonDrawerOther drawerStaff = new CommonDrawerOther(this,savedInstanceState);
            drawerStaff.setupDrawer();
        }

        // Opens a named Realm for this screen. If the schema changes, the file is deleted instead
        // of migrated.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .name(CommonRealmStudent.fs_student).build();
        featuredStoryRealm = Realm.getInstance(realmConfiguration);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager= new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // Attached before any data arrives, and it only acts on downward scrolls.
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);

        // View.post queues the first load on the UI thread to run after the view is attached, not
        // inside onCreate itself.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });

    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews(){

        if(CommonInternetChecker.isOnline(context)){
            loadJSON();
        }else{

            // When offline, the stories kept by earlier storeOffline calls are read back as the
            // list.
            data = (List<StudentFeaturedStoryData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.student_feature_story,"","");
            // With nothing cached, the list is hidden, the placeholder is shown and a retry dialog
            // appears. Otherwise the cached stories are shown with a notice that they are offline
            // only.
            if(data.size()<=0){
                CommonInternetChecker.showConnectionErrorRetryDialog(this);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }else {
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                adapter = new StudentFeatureStoryAdapterFinal(context,data);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }

        }

    }

    // Loads the next page once the user has scrolled down to the last item
    private void implementScrollListener()
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger a load, because upward scrolls and layout
                // passes report dy of 0 or less.
                if (dy > 0)
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // This fires when the last item is visible. For example, with 4 children on
                    // screen and the first visible at position 6, 4 + 6 equals a total of 10, so
                    // the next page is requested.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount))
                    {
                        // userScrolled is cleared even when offline, so an offline scroll at the
                        // bottom does nothing until the next drag.
                        userScrolled = false;
                        if(CommonInternetChecker.isOnline(StudentFeaturedStory.this)){
                            loadMoreJSON();
                        }

                    }
                }
            }
        });
    }


    private void loadJSON()
    {
        // Resetting the offset makes every first load, including pull-to-refresh, start from the
        // first page.
        count = 0;

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        // The path carries page size 10 and the offset, giving FeaturedstoryAdv/10/0/ here. The
        // interface posts to "./", which resolves to this base URL.
        String url = AppConfig.rest_api_get_query_final +"FeaturedstoryAdv/10/"+count+"/";

        Retrofit commonNetworking = CommonNetworking.getRetroClient(context,url,false);
        StudentFeaturedStoryApiInterface studentFeaturedStoryApiInterface = commonNetworking.create(StudentFeaturedStoryApiInterface.class);

        // The user type field is sent as the literal Student whichever user is signed in.
        Call<StudentFeaturedStoryJSONResponse> call = studentFeaturedStoryApiInterface.getJSON(
                AppConfig.requestfrom,
                "Student",
                branch,
                academicyear);

        call.enqueue(new Callback<StudentFeaturedStoryJSONResponse>() {
            @Override
            public void onResponse(Call<StudentFeaturedStoryJSONResponse> call, Response<StudentFeaturedStoryJSONResponse> response)
            {
                // The refresh spinner and the dialog are both cleared before the body is
                // inspected, so every response ends them.
                swipeRefreshLayout.setRefreshing(false);

                CommonProgressDialog.dismissProgressDialog(progressDialog);


                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();

                    // A true error flag is handled as an empty result: the list is hidden and the
                    // placeholder shown.
                    if (error) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        data = response.body().getFeaturedstory();

                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            List<StudentFeaturedStoryData> featuredstory = response.body().getFeaturedstory();
                            Log.d("data", "Number of data received: " + featuredstory.size());

                            // A new adapter replaces any earlier one, so a refresh drops pages
                            // appended before it.
                            adapter = new StudentFeatureStoryAdapterFinal(StudentFeaturedStory.this, featuredstory);

                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            curSize = adapter.getItemCount();
                            // After this, count is 10, so the first scroll load asks for offset
                            // 10.
                            count = count + 10;

                            // The first page is passed to the offline store so initViews can show
                            // it later without a connection.
                            CommonRealmAdmin.storeOffline(featuredstory, CommonRealmAdmin.student_feature_story);

                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentFeaturedStoryJSONResponse> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));

                // On failure the list is hidden and the placeholder shown, even if earlier stories
                // were on screen. Only timeouts get an extra notice.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    private void loadMoreJSON(){

        // The footer progress shows while a page is pending, and both callbacks hide it.
        loadMoreProgress.setVisibility(View.VISIBLE);

        loading = true;

        // For example, after the first page count is 10, so this asks for Featuredstory/10/10/.
        // The next success then moves the request to offset 20.
        String url = AppConfig.rest_api_get_query_final +"Featuredstory/10/"+count+"/";

        Retrofit commonNetworking = CommonNetworking.getRetroClient(context,url,false);
        StudentFeaturedStoryApiInterface studentFeaturedStoryApiInterface = commonNetworking.create(StudentFeaturedStoryApiInterface.class);

        Call<StudentFeaturedStoryJSONResponse> call = studentFeaturedStoryApiInterface.getJSON(
                AppConfig.requestfrom,
                AppConfig.student,
                branch,
                academicyear);
        call.enqueue(new Callback<StudentFeaturedStoryJSONResponse>() {

            @Override
            public void onResponse(Call<StudentFeaturedStoryJSONResponse> call, Response<StudentFeaturedStoryJSONResponse> response) {

                // loading is cleared before any return, so every response path lets the scroll
                // listener start another load.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // An HTTP error or a missing body ends the handling here.
                if (!response.isSuccessful() || response.body() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                Boolean error = response.body().getError();

                // An error flag here is read as the end of the list. count stays the same, so the
                // next triggered load asks for the same offset again.
                if(error){
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();

                }else{

                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("data", "Number of data received: " + data.size());
                    newFSData = response.body().getFeaturedstory();
                    if (newFSData != null) {
                        // Read before adding so the insert range starts at the old end. It depends
                        // on the adapter sharing the data list.
                        curSize = adapter.getItemCount();
                        data.addAll(newFSData);
                        count = count + 10;
                        // With 10 items already shown and 10 received, this marks positions 10 to
                        // 19 as inserted.
                        adapter.notifyItemRangeInserted(curSize, newFSData.size());
                        // Each appended page is also passed to the offline store.
                        CommonRealmAdmin.storeOffline(newFSData,CommonRealmAdmin.student_feature_story);
                    }


                }

                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<StudentFeaturedStoryJSONResponse> call, Throwable t) {
                // A failure leaves count and the list unchanged. Only loading, the footer and the
                // spinner are reset.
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
        // The toolbar's up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
