/*
 * Shows the subtopics of one teaching-plan chapter, which arrives as a serialized model, and lets
 * the user search, refresh, reload and add subtopics. onCreate reads the session and the intent,
 * builds the adapter over the shared data list and permissions array, and then asks for
 * permissions. Only the permission callback starts the first loadJSON. loadJSON refills the same
 * list the adapter holds, so the adapter is notified rather than rebuilt. A refresh.subtopiclist
 * broadcast, registered in onCreate and unregistered in onDestroy, reloads the list after changes
 * made on other screens.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminTeachingPlanChapterActivity extends AppCompatActivity {
    //Views
    FloatingActionButton fabAdd;
    RecyclerView recyclerView;
    ProgressBar loadMoreProgress,progressBar;
    LinearLayout noDataFoundView, rootView;
    Button btnReload,btnGoBack;
    SearchView searchView;
    TextView toolbarTextView,toolbarSubText;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by reference with the adapter. loadJSON clears and refills this same list instead of
     * assigning a new one, which is why notifyDataSetChanged is enough to update the rows.
     */
    List<TeachingPlanModel> data = new ArrayList<>();
    AdminTeachingPlanChapterAdapter adapter;
    Toolbar toolbar;
    /**
     * Filled from the intent model in onCreate. They stay empty strings when no model arrives,
     * which leaves the toolbar title unset and sends an empty featureid to the server.
     */
    String featureid = "",chapterName="",subjectid="",chapterid="",className="",subjectName="",approvalStatus="";
    /**
     * Kept whole so onAddClick can pass the same chapter on to the add screen.
     */
    TeachingPlanModel intentModel = new TeachingPlanModel();

    String branch, academicyear, usertype, username, barcode, name;
    /**
     * Order is VIEW, ADD, EDIT, DELETE at indexes 0 to 3, as written in getPermissions. The
     * adapter reads index 2 for edit and index 3 for delete. The slots stay null until a permitted
     * callback fills them.
     */
    String[] permissions = new String[4];
    /**
     * Records where the screen was opened from. It decides fab visibility here and which row
     * actions the adapter shows, and it is part of the key sent with the permission lookup.
     */
    String from = "";

    /**
     * Sent with every list request; an empty value asks for the full list.
     */
    String searchText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_teaching_plan_chapter);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerview);
        loadMoreProgress = findViewById(R.id.more_progress);
        progressBar = findViewById(R.id.progressbar);
        searchView = findViewById(R.id.searchview);
        toolbarTextView = findViewById(R.id.toolbar_title);
        toolbarSubText = findViewById(R.id.toolbar_subtitle);
        toolbarTextView.setSelected(true);
        toolbarSubText.setSelected(true);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        noDataFoundView = findViewById(R.id.nodatafoundview);
        fabAdd = findViewById(R.id.fab_add);
        rootView = findViewById(R.id.rootview);
        btnGoBack = findViewById(R.id.btnGoBack);

        btnReload = findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadJSON();
            }
        });
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Registered before any load so a refresh broadcast is not missed. The matching unregister
        // is in onDestroy.
        registerReceiver(receiver, new IntentFilter("refresh.subtopiclist"));
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();

        Intent i = getIntent();
        if (i != null){
            Bundle b = i.getBundleExtra("data");
            // Defaults to an empty string, so the later equals checks on from need no null guard.
            from = CommonValidation.getNonNullStringCustom(i.getStringExtra("from"),"");

            if (b != null){
                intentModel = (TeachingPlanModel) b.getSerializable("model");
                if (intentModel != null){
                    featureid = intentModel.getFeatureid();
                    className = intentModel.getClassName();
                    subjectName = intentModel.getSubjectName();
                    subjectid = intentModel.getSubjectId();
                    chapterid = intentModel.getChapterId();
                    String group = intentModel.getGroupName();
                    // A non-empty group name is appended to the subject. For example, subject
                    // Maths and group A give Maths A in the title.
                    if (!group.equals(""))
                        subjectName= subjectName+" "+group;

                    chapterName = intentModel.getChapterName();
                    approvalStatus = intentModel.getChapterApprovalStatus();

                    // Approved chapters get no add button. getPermissions repeats this check
                    // because its callback may show the button again.
                    if (intentModel.getChapterApprovalStatus().equals("Approved"))
                        fabAdd.setVisibility(View.GONE);

                    // N/A marks a chapter with no integrated subject. The integrated chapter name
                    // is appended only when it is non-empty.
                    if (!intentModel.getIntegratedSubjectName().equals("N/A")) {
                        toolbarSubText.setText("Integrated with " + intentModel.getIntegratedSubjectName());
                        if (!intentModel.getIntegratedChapterName().equals(""))
                            toolbarSubText.setText("Integrated with " + intentModel.getIntegratedSubjectName() + " - " + intentModel.getIntegratedChapterName());
                    } else {
                        toolbarSubText.setText("Integrated with - None");
                    }
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the permissions array before it is filled. Because the adapter keeps
        // the same array, the values that getPermissions writes later appear on the next bind.
        adapter = new AdminTeachingPlanChapterAdapter(AdminTeachingPlanChapterActivity.this,data,permissions,approvalStatus,from);
        recyclerView.setAdapter(adapter);

        // Loading waits for this call, because loadJSON runs from the permission callback. When
        // offline, nothing loads until the user taps reload or pulls to refresh.
        getPermissions();

        // The title is set only when class, subject and chapter are all non-empty; otherwise the
        // layout's own title stays.
        if (!chapterName.equals("") && !subjectName.equals("") && !className.equals(""))
            toolbarTextView.setText(className+" - "+subjectName+" - "+chapterName);

        //Swipe Refresh Layout
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadJSON();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored, since clearing the query is handled in
                // onQueryTextChange.
                if(!query.equals("")){
                    searchText = query;
                    loadJSON();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // clearing the search reloads the full list
                if(newText.equals("")){
                    searchText = "";
                    loadJSON();
                }
                return false;
            }
        });
        View mRootView = findViewById(R.id.swiperefresh);
        new CommonAnimation().setFabDraggable(AdminTeachingPlanChapterActivity.this,fabAdd, mRootView);
    }

    //BroadCast Receiver
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked here even though the filter lists only this one.
            if ("refresh.subtopiclist".equals(intent.getAction())) {
                loadJSON();
            }
        }
    };

    //Json Loaded by Retrofit
    private void loadJSON() {
        // When offline, no request is made and the refresh spinner is stopped so it does not keep
        // turning.
        if (CommonInternetChecker.isOnline(AdminTeachingPlanChapterActivity.this)){
            final ProgressDialog progressDialog = new ProgressDialog(this);
            CommonProgressDialog.showProgressDialog(progressDialog,"Please wait..");

            // The search text and feature id select the subtopics, and branch and academic year
            // scope them to the session.
            Call<TeachingPlanModel.ResultModel> call = APIClient.getRetrofit(AdminTeachingPlanChapterActivity.this,"")
                    .getSubtopicList(AppConfig.requestfrom,featureid,branch,academicyear,searchText);

            call.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // An unsuccessful response leaves the list and views as they were; only the
                    // dialog and spinner are closed.
                    if (response.isSuccessful()) {
                        data.clear();
                        data.addAll(response.body().getResult());

                        // On an empty result only visibility changes and the adapter is not
                        // notified. The RecyclerView is hidden, so any stale rows are not seen.
                        if(data.size()==0){
                            noDataFoundView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else{
                            noDataFoundView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(AdminTeachingPlanChapterActivity.this, "Failed.. ", Toast.LENGTH_SHORT).show();
                    // On failure the previous rows are kept. The empty view shows only when the
                    // list was already empty.
                    if(data.size()==0){
                        noDataFoundView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        } else {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(AdminTeachingPlanChapterActivity.this, "No Internet Connection");
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Back is handled by onBackPressed first; the super call still runs and its result is
        // returned.
        return super.onSupportNavigateUp();
    }

    /**
     * Opens the add screen in addsubtopic mode and passes it the current chapter model and origin.
     */
    public void onAddClick(View vv){
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", intentModel);
        startActivity(new Intent(AdminTeachingPlanChapterActivity.this,AdminTeachingPlanAddActivity.class)
                .putExtra("action","addsubtopic")
                .putExtra("data",bundle)
                .putExtra("from",from));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver); //unregister receiver
        super.onDestroy();
    }

    //Method for getPermissions
    private void getPermissions() {
        if(CommonInternetChecker.isOnline(AdminTeachingPlanChapterActivity.this)){
            progressBar.setVisibility(View.VISIBLE);
            // The feature key joins Teaching Plan and the origin with |~|, so the permission
            // lookup differs by origin.
            CommonPermission.getPermission(this, "Teaching Plan|~|"+from, CommonFeature.permission,branch,academicyear,usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isPermitted, String ADD, String EDIT, String VIEW, String DELETE, String approval) {
                    // When permission is denied, the array keeps its null slots and the fab keeps
                    // its earlier visibility, but the list still loads.
                    if (isPermitted) {
                        permissions[0]= VIEW;
                        permissions[1]= ADD;
                        permissions[2]= EDIT;
                        permissions[3]= DELETE;

                        if (ADD.equals("1"))
                            fabAdd.setVisibility(View.VISIBLE);
                        else
                            fabAdd.setVisibility(View.GONE);

                        // These later checks override the ADD flag: after this callback, approved
                        // chapters and the For Approval origin never show the add button.
                        if (approvalStatus.equals("Approved"))
                            fabAdd.setVisibility(View.GONE);
                    }
                    loadJSON();

                    if (from.equals("For Approval"))
                        fabAdd.setVisibility(View.GONE);

                    progressBar.setVisibility(View.GONE);
                }
            });
        }else {
            CommonInternetChecker.showFlash(AdminTeachingPlanChapterActivity.this,"No Internet Connection");
        }
    }
}
