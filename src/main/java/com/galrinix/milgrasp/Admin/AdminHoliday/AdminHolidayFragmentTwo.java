/*
 * Shows the student holidays for the signed-in user's branch in a list. The data comes from the
 * server when online and from a local Realm cache when offline. onCreateView reads the user's
 * name, branch, user type and academic year from SQLite, fills the class spinner and posts the
 * first unfiltered load. Swipe-to-refresh and clearing the spinner repeat that load, while picking
 * a class runs the filtered path. Only the unfiltered online result is written to the cache,
 * replacing all its rows, so offline filtering searches the last full list.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminHolidayFragmentTwo extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private AdminHolidayAdapterNew adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Starts empty and is replaced by each server list, filtered or not; it can become null, which
     * both callbacks check before use.
     */
    private List<AdminHolidayData> data = new ArrayList<>();
    ProgressDialog progressDialog;
    Context context;
    /**
     * Filled from the SQLite user record in onCreateView; classname starts as "All" and then holds
     * the spinner's current text.
     */
    String name,branch,usertype, academicyear,classname;
    private SwipeRefreshLayout swipeRefreshLayout;
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_classnewsingle;
    /**
     * Handle to the "adminstudentholiday.realm" file, opened in onCreateView and closed in
     * onDestroyView; cache reads and writes are valid only in between.
     */
    private Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.admin_holiday_fragment_two, container, false);
        context = getActivity();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // deleteRealmIfMigrationNeeded makes a schema change to the cached class wipe the stored
        // holidays instead of failing to open; the next online unfiltered load refills them.
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("adminstudentholiday.realm")
                .deleteRealmIfMigrationNeeded()
                .build());

        progressDialog = new ProgressDialog(context);

        // SqLite database handler
        SQLiteHandler db = new SQLiteHandler(getActivity());
        // If the stored record has no "usertype" entry, the equals call below throws a
        // NullPointerException, so a saved user row is a precondition for this screen.
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");

        classname="All";
        // ** Spinner for class**//
        commonSpinner = new CommonSpinner(getActivity());
        sp_classnewsingle = (SingleSpinnerSearchFinal) view.findViewById(R.id.sp_classnew);
        if (usertype.equals("Teacher")) {
            // Populates the class spinner for this branch, academic year and user type.
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnewsingle, "", "", false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnewsingle, "", "", false);
        }
        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text becomes the class filter; the "Select Class" placeholder
                // triggers no load and leaves the list as it was.
                classname = sp_classnewsingle.getSelectedItem().toString();
                if (!classname.equals("Select Class")) {
                    initViewsFiltered(classname,"");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the full unfiltered list is loaded again.
                initViews();
            }
        });


        // recyclerView must be assigned before the posted Runnable runs, since every load path
        // calls methods on it.
        recyclerView = (RecyclerView)view.findViewById(R.id.my_recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting puts the first unfiltered load on the view's message queue, so it runs after
        // onCreateView has returned rather than during inflation.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        initViews();
                                    }
                                }
        );
        return view;


    }

    @Override
    public void onRefresh() {
        initViews();
    }


    /**
     * Picks the source at call time: online goes to loadJSON, offline to the whole Realm cache. A
     * new layout manager is set on every call.
     */
    private void initViews(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(CommonInternetChecker.isOnline(getActivity())){
            loadJSON();
        }else{
            loadOfflineFromRealm();

        }
    }

    /**
     * Same choice for one class; the month is sent only to the server, and offline filtering uses
     * the class alone.
     */
    private void initViewsFiltered(String classname,String month){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(CommonInternetChecker.isOnline(getActivity())){
            loadJSONFiltered(classname,month);
        }else{
            loadOfflineFromRealmFiltered(classname);

        }
    }
    public void loadOfflineFromRealm() {
        RealmResults resultstripoffline = realm.where(AdminHolidayData.class)
                .findAll();
        // An empty cache only shows a toast; whatever adapter is already set stays in place.
        if(resultstripoffline.size()<=0){
            Toast.makeText(getActivity(), "No Offline Data",Toast.LENGTH_SHORT).show();
        }else{
            swipeRefreshLayout.setRefreshing(false);
            Log.d("offline_notice", resultstripoffline.toString());
            // The adapter gets the managed RealmResults itself, so its rows are readable only
            // while realm is open. The final argument is false on both unfiltered paths and true
            // on both filtered ones.
            adapter =new AdminHolidayAdapterNew(resultstripoffline,getActivity(),"student",false);
            recyclerView.setAdapter(adapter);
        }
    }

    public void loadOfflineFromRealmFiltered(String classname) {
        Toast.makeText(getActivity(), classname, Toast.LENGTH_SHORT).show();
        // Exact, case-sensitive match of the spinner text against the field named by
        // AdminHolidayData.NAME.
        RealmResults resultstripoffline = realm.where(AdminHolidayData.class)
                .equalTo(AdminHolidayData.NAME,classname)
                .findAll();
        if(resultstripoffline.size()<=0){
            Toast.makeText(getActivity(), "No Offline filtered Data",Toast.LENGTH_SHORT).show();
        }else{
            swipeRefreshLayout.setRefreshing(false);
            Log.d("offline_notice", resultstripoffline.toString());
            adapter =new AdminHolidayAdapterNew(resultstripoffline,getActivity(),"student",true);
            recyclerView.setAdapter(adapter);
        }
    }

    private void loadJSON(){
        // Both callbacks dismiss this dialog, so every request that is started also closes it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonSubdomain.getSubdomain(getActivity());
        Retrofit retrofit = CommonNetworking.getRetroClient(getActivity(), "Get/getStudentHoliday/", false);
        AdminHolidayApiInterface request = retrofit.create(AdminHolidayApiInterface.class);
        // Asks for the full holiday list for the user's type, branch and academic year. enqueue
        // runs the call off the main thread and delivers the callbacks back on it.
        Call<AdminHolidayJSONResponse> call = request.getJSON(AppConfig.requestfrom,usertype,branch,academicyear);
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                // The indicator and dialog are cleared first, so they end even when the response
                // is unsuccessful or has no body; both of those cases otherwise pass silently.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if(response.isSuccessful() && response.body() != null) {
                    Boolean error = response.body().isError();
                    // A true error flag means no data; the current list and the cache are left
                    // untouched.
                    if(error == true){
                        Toast.makeText(getActivity(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    }else{
                        data = response.body().getHolidayList();
                        if(data == null){
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                        }else{

                            Log.d("data", "Number of data received: " + data.size());
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


                            adapter = new AdminHolidayAdapterNew(data, getActivity(), "student",false);
                            recyclerView.setAdapter(adapter);


                            // If onDestroyView has already closed the Realm, the list is still
                            // shown but caching is skipped, because using a closed Realm throws
                            // IllegalStateException.
                            if (realm.isClosed()) {
                                return;
                            }
                            // Every cached row is removed before the new ones are written, so the
                            // cache mirrors only this latest full response. For example, with 5
                            // cached rows and 3 received, at most 3 remain.
                            RealmResults noticeitemtoDelete = realm.where(AdminHolidayData.class)
                                    .findAll();
                            if(noticeitemtoDelete.size()>0)
                            {
                                realm.beginTransaction();
                                noticeitemtoDelete.deleteAllFromRealm();
                                realm.commitTransaction();

                            }

                            // A single unmanaged object is reused for every row.
                            // copyToRealmOrUpdate copies its field values as they stand in that
                            // iteration, so each pass stores that row's data.
                            final AdminHolidayData offlinestudentholidayData = new AdminHolidayData();
                            for(int i =0;i<data.size(); i++){
                                // rid is given the same value as id.
                                offlinestudentholidayData.setRid(data.get(i).getId());
                                offlinestudentholidayData.setId(data.get(i).getId());
                                offlinestudentholidayData.setTitle(data.get(i).getTitle());
                                offlinestudentholidayData.setDescription(data.get(i).getDescription());
                                // Keeps the first five characters of fromdate. A shorter fromdate
                                // throws StringIndexOutOfBoundsException and a null one throws
                                // NullPointerException, which ends the loop with the earlier rows
                                // already committed, since each row commits in its own transaction
                                // below.
                                offlinestudentholidayData.setTrimmeddate(data.get(i).getFromdate().substring(0, 5));
                                offlinestudentholidayData.setFromdate(data.get(i).getFromdate());
                                offlinestudentholidayData.setTodate(data.get(i).getTodate());
                                offlinestudentholidayData.setUser(data.get(i).getUser());
                                offlinestudentholidayData.setDatetime(data.get(i).getDatetime());
                                offlinestudentholidayData.setClassordesignation(data.get(i).getClassordesignation());
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(offlinestudentholidayData);
                                    }
                                });
                            }


                        }


                    }
                }

            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // A network or parsing failure is only logged; the list and cache keep their
                // previous contents.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }

    private void loadJSONFiltered(String classdiv,String month){

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonSubdomain.getSubdomain(getActivity());

        // This request builds its URL from AppConfig.rest_api_common, while loadJSON passes a bare
        // path segment to the same helper.
        String URL_GETSHOLIDAYS = AppConfig.rest_api_common + "getsholidays/";

        Retrofit retrofit = CommonNetworking.getRetroClient(getActivity(), URL_GETSHOLIDAYS, false);
        AdminHolidayApiInterface request = retrofit.create(AdminHolidayApiInterface.class);
        // classdiv is the spinner text; the only caller passes an empty month.
        Call<AdminHolidayJSONResponse> call = request.getJSONFiltered(AppConfig.requestfrom,usertype,branch,academicyear,classdiv,month);
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if(response.isSuccessful() && response.body() != null) {
                    Boolean error = response.body().isError();
                    if(error == true){
                        Toast.makeText(getActivity(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    }else{
                        data = response.body().getHolidayList();
                        if(data == null){
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                        }else{

                            Log.d("data", "Number of data received: " + data.size());
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


                            // Filtered results are displayed but never cached, so the offline
                            // cache keeps the last unfiltered list.
                            adapter = new AdminHolidayAdapterNew(data, getActivity(), "student",true);
                            recyclerView.setAdapter(adapter);

                        }


                    }
                }

            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Closing here ends the Realm opened in onCreateView. Responses that arrive later see
        // isClosed and skip caching.
        super.onDestroyView();
        //Realm close
        if(!realm.isClosed()){
            realm.close();
        }
    }


}
