/*
 * Shows the notifications of a logged-in parent or student: it fetches them from the server when
 * online and reads them back from a local Realm store when offline. onCreate reads the user type,
 * branch and academic year from UserDataSQLite, then picks the drawer and the Realm file by user
 * type. It then sets up the list and calls genarateUI, which pull-to-refresh also calls.
 * genarateUI chooses between loadJSON, which also writes each received item into Realm, and the
 * rows already stored. Both paths hand a list to StudentNotificationAdapter together with the
 * username and the subdomain base URL.
 */
package com.galrinix.milgrasp.Student.StudentNotification;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StudentNotification extends AppCompatActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts empty and is replaced by each successful server response; only the network path uses
     * it.
     */
    private List<StudentNotificationData> data;
    private RecyclerView recyclerView;
    private StudentNotificationAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    ProgressDialog progressDialog;
    Context context;
    LinearLayout nodatafoundiew;
    int count=0;
    /**
     * Filled in onCreate from the stored user record; for parents classdiv comes from the selected
     * child, for students from the user record.
     */
    String username,usertype,branch,acad,classdiv;
    RelativeLayout main_layout;
    /**
     * A separate Realm file is opened for parents and for students, so each kind of user reads
     * back only its own cached notifications.
     */
    Realm pushnotificationrealm;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_notification);

        context=this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notifications");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        nodatafoundiew=(LinearLayout)findViewById(R.id.nodatafoundview);
        main_layout=(RelativeLayout)findViewById(R.id.main_layout);


        UserDataSQLite userDataSQLite=new UserDataSQLite(this);
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        acad = userDataSQLite.getAcademicyear();

        // Only the "Parent" and "Student" types set up a drawer, classdiv, username and the Realm
        // store.
        if (usertype.equals("Parent")) {
           new CommonDrawerParent(this,savedInstanceState).setupDrawer();

            SessionSelectedChild sessionSelectedChild=new SessionSelectedChild(this);
            classdiv=sessionSelectedChild.getSelectedChildClass();
            username=userDataSQLite.getUsername();

            // deleteRealmIfMigrationNeeded wipes the cached notifications when the stored schema
            // no longer matches, instead of migrating them.
            pushnotificationrealm= Realm.getInstance(new RealmConfiguration.Builder()
                    .name("parentnotificationrealm.realm").deleteRealmIfMigrationNeeded().build());



        }else if (usertype.equals("Student")) {
            new CommonDrawerOther(this,savedInstanceState).setupDrawer();

            classdiv = userDataSQLite.getClassdiv();
            username = userDataSQLite.getUsername();
            pushnotificationrealm= Realm.getInstance(new RealmConfiguration.Builder()
                    .name("studentnotificationrealm.realm").deleteRealmIfMigrationNeeded().build());



        }

        // Created once and shared with loadJSON, which shows and dismisses it around each request.
        progressDialog = new ProgressDialog(context);
        Class c=null;
        Intent intent = getIntent();
        if (intent != null) {// Opens the activity named by the "classname" extra, if it exists
            String openActivity = intent.getStringExtra("classname");
            try {
                c = Class.forName(getPackageName() + openActivity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (c != null) {
                Intent classIntent = new Intent(this, c);
                startActivity(classIntent);
            }
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        recyclerView = findViewById(R.id.my_recycler_view);
        // The rows never change the RecyclerView's own size, so layout can skip remeasuring it
        // when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);



        data = new ArrayList<>();
        // Pulling down reruns genarateUI, so an online user gets a fresh fetch and an offline user
        // gets the stored rows again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                genarateUI();
            }
        });
        // The first load runs on creation, before any refresh gesture.
        genarateUI();
    }

    /**
     * Chooses the data source by connectivity: online goes to loadJSON, offline reads every stored
     * StudentNotificationData row from the user type's Realm file.
     */
    private void genarateUI() {

        if (CommonInternetChecker.isOnline(this)){
            loadJSON(username, branch, acad,usertype);
        }else {

            RealmResults<StudentNotificationData> materialApiResponseRealmResults = pushnotificationrealm.where(StudentNotificationData.class).findAll();

            // With no connection and nothing stored, only the retry dialog is shown and the list
            // stays empty.
            if (materialApiResponseRealmResults.size() <=0) {

                CommonInternetChecker.showConnectionErrorRetryDialog(StudentNotification.this);
            }
            else {
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                SubdomainURL subdomainURL=new SubdomainURL(this);
                String baseurl=subdomainURL.getSubdomainURL();
                // The RealmResults is passed as the adapter's List, so rows are read straight from
                // the store.
                adapter = new StudentNotificationAdapter(StudentNotification.this,materialApiResponseRealmResults,username,baseurl);
                recyclerView.setAdapter(adapter);
                // Stops a spinner that a pull-to-refresh gesture may have started.
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts the user's fields as a form to the getnotifications endpoint and shows the returned
     * list; on success each item is also written to Realm for offline use.
     */
    private void loadJSON(String username, String branch, String acad,String usertype) {


        SubdomainURL subdomainURL=new SubdomainURL(this);
        String baseurl=subdomainURL.getSubdomainURL();


        // The dialog is dismissed in both onResponse and onFailure.
        swipeRefreshLayout.setRefreshing(true);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StudentNotificationApiInterface apiService = CommonNetworking.getRetroClient(this, "Common/getnotifications/k/",false).create(StudentNotificationApiInterface.class);
        // AppConfig.requestfrom and AppConfig.android fill the requestfrom and requestos form
        // fields.
        Call<StudentNotificationJSONResponse> call = apiService.getJSON(AppConfig.requestfrom,username,branch,acad,AppConfig.android,usertype);
        call.enqueue(new retrofit2.Callback<StudentNotificationJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNotificationJSONResponse> call, retrofit2.Response<StudentNotificationJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    // An error flag from the server hides the list and shows the empty view. A
                    // later successful fetch shows the list again.
                    if(response.body().getError()){
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                    }else {
                        // A null list with no error flag is treated the same as the error flag and
                        // shows the empty view.
                        data = response.body().getPushnotification();


                        if (data ==null){
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                        }else {
                            data = response.body().getPushnotification();
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);


                            Log.d("data", "Number of data received: " + data.size());


                            // A new adapter replaces the old one on every successful fetch, so
                            // rows from an earlier fetch or from the offline path are dropped.
                            adapter = new StudentNotificationAdapter(StudentNotification.this, data,username,baseurl);
                            //Set the Adapter to RecyclerView
                            recyclerView.setAdapter(adapter);

                            //realm
                            // Stored as StudentNotificationData, the type genarateUI reads back offline.
                            final StudentNotificationData pushNotificationData=new StudentNotificationData();
                            // One StudentNotificationData object is reused for every item.
                            // copyToRealmOrUpdate copies its current fields into the store, so
                            // every pass writes the item at index i, keyed by rid, which is set to
                            // the notification id.
                            for (int i=0;i<data.size();i++){
                                // The id string must parse as a long; a non-numeric id throws
                                // NumberFormatException, which ends the loop with earlier items
                                // already stored.
                                pushNotificationData.setRid(Long.parseLong(data.get(i).getId()));
                                pushNotificationData.setId(data.get(i).getId());
                                pushNotificationData.setMessage(data.get(i).getMessage());
                                pushNotificationData.setUser(data.get(i).getUser());
                                pushNotificationData.setMessage(data.get(i).getMessage());
                                pushNotificationData.setFeaturetype(data.get(i).getFeaturetype());

                                pushNotificationData.setTitle(data.get(i).getTitle());
                                pushNotificationData.setInterval(data.get(i).getInterval());
                                pushNotificationData.setIsread(data.get(i).getIsread());
                                pushNotificationData.setMobileicon(data.get(i).getMobileicon());
                                pushNotificationData.setFrom(data.get(i).getFrom());



                                // Each item gets its own transaction, and copyToRealmOrUpdate
                                // replaces any stored row with the same rid, so a refetch updates
                                // fields such as isread instead of adding duplicates. Rows the
                                // server no longer returns stay in the store.
                                pushnotificationrealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(pushNotificationData);
                                    }
                                });
                            }
                            swipeRefreshLayout.setRefreshing(false);

                        }

                    }



                }
            }



            @Override
            public void onFailure(Call<StudentNotificationJSONResponse> call, Throwable t) {
                // A null message is logged as the text "null".
                Log.d("Error",String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                swipeRefreshLayout.setRefreshing(false);
                // A timeout adds a slow-connection flash after the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    private void processExtrasData() {// Opens the activity named by the "classname" extra

        Class c=null;
        Intent intent = getIntent();
        if (intent != null) {
            String openActivity = intent.getStringExtra("classname");
            try {
                c = Class.forName(getPackageName() + openActivity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            Intent classIntent = new Intent(this, c);
            startActivity(classIntent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
