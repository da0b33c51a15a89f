/*
 * Shows a paged list of sent SMS records of the "Admission Inquiry" type and lets the admin
 * refresh it, scroll for more, filter it and open a screen to add one. The first load is deferred
 * until the view is laid out. When online, `loadJSON` fetches the first page through Retrofit and
 * replaces the adapter. When offline, the list is filled from the cached copy kept by
 * `CommonRealmAdmin`. Scrolling to the last row calls `loadMoreJSON`, which appends the next page
 * using the shared `count` offset. The filter dialog, the swipe gesture, the reload button and the
 * host activity's refresh callback all go back through `initViews` or `loadJSON`, so every reload
 * restarts from offset 0.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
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

public class AdminSendSmsFragmentAdmissionEnquiry extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Static, so every instance of this fragment shares one list. `loadJSON` replaces it,
     * `loadMoreJSON` appends each new page to it, and the offline path fills it from the cache;
     * the adapter is built on this same list.
     */
    private static List<AdminSendSMSData> data;
    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    private AdminSendSMSAdapter adapter;
    LinearLayout nodatafoundiew;
    LinearLayout loadMoreProgress;
    Context context;
    Button btnGoBack,reloadbtn;
    ProgressDialog progressDialog;
    /**
     * `user`, `usertypeToView`, `fromtime` and `totime` start as the string "empty", which is what
     * gets sent to the server until an intent extra or the filter dialog sets a real value.
     */
    String name,user,barcode,username,burl,usertypeToView,fromtime,totime, usertype,academicyear,branch;
    boolean isFilterOn;

    FirstTimeSession firstTimeSession;
    UserDataSQLite userDataSQLite;

    RelativeLayout main_layout;
    FloatingActionButton fab_add;

    /**
     * `count` is the offset sent as the start of the next page: it is reset to 0 by `loadJSON` and
     * grows by 10 after each page that returns rows. `curSize` holds the adapter size just before
     * new rows are inserted.
     */
    int curSize,count,visibleItemCount,totalItemCount,pastVisiblesItems;
    /**
     * True while a `loadMoreJSON` request is in flight, so the scroll listener cannot start a
     * second page request on top of it.
     */
    boolean loading;
    List<AdminSendSMSData> newData;

    /**
     * Set true when the user starts a drag and false once a load has been triggered, so one drag
     * asks for at most one page.
     */
    private boolean userScrolled = true;
    LinearLayoutManager layoutManager;

    CommonSpinner commonSpinner;

    /**
     * The two parameters are not stored; the fragment gets an empty argument bundle.
     */
    public static AdminSendSmsFragmentAdmissionEnquiry newInstance(String param1, String param2) {
        AdminSendSmsFragmentAdmissionEnquiry fragment = new AdminSendSmsFragmentAdmissionEnquiry();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_admin_send_sms_fragment_admission_enquiry, container, false);

        // These defaults must be in place before any request, because `loadJSON` reads all of them
        // when it builds its call.
        context = getActivity();
        burl =  CommonSubdomain.getSubdomain(context);
        isFilterOn = false;
        user = "empty";
        usertypeToView = "empty";
        fromtime = "empty";
        totime = "empty";
        progressDialog = new ProgressDialog(context);
        commonSpinner=new CommonSpinner(context);


        reloadbtn=(Button)rootview.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack=(Button)rootview.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) rootview.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        new CommonApis(context).getStatus(context, CommonString.Send_SMS);

        Intent intent = getActivity().getIntent();
        // A "user" extra on the host activity's intent replaces the "empty" default and is then
        // sent with every page request.
        if (intent != null && intent.hasExtra("user")) {
            user = intent.getStringExtra("user");
        }

        loadMoreProgress = (LinearLayout) rootview.findViewById(R.id.loadMoreProgress);

        // This local variable is a different variable from the field of the same name; only the
        // values read from it are kept.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear=userDataSQLite.getAcademicyear();

        firstTimeSession = new FirstTimeSession(context);
        main_layout = (RelativeLayout) rootview.findViewById(R.id.main_layout);
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recycler_view);
        nodatafoundiew = (LinearLayout) rootview.findViewById(R.id.nodatafoundview);

        fab_add = (FloatingActionButton) rootview.findViewById(R.id.fab_add);

        // The layout manager must be attached before `implementScrollListener`, because the
        // listener reads child counts and positions from `layoutManager`.
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();

        ((AdminSendSmsNewActivity)getActivity()).setFragmentAdmissionEnqRefreshListener(new AdminSendSmsNewActivity.FragmentAdmissionEnqRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context))
                    loadJSON();
                else
                    CommonDialogs.showNetworkErrorDialog(context);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the layout is attached. Online goes straight to the
        // server; offline falls back to the cached rows.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                } else {
                    // Reads the cached rows stored by a previous successful `loadJSON`. An empty
                    // cache shows the no-data view and a retry dialog; otherwise the cached rows
                    // are shown with a notice that they are offline data.
                    data= (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.send_sms,"","");
                    if (data.size() <= 0) {
                        CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                    } else {
                        CommonInternetChecker.showFlash(context,"You can see only offline data");
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter = new AdminSendSMSAdapter(context, data,burl );
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen tagged with the same "Admission Inquiry" type that this
                // list filters on, using `CommonFeature.rc_send_sms` as the request code.
                Intent intent = new Intent( context, AdminSendSmsAddStudent.class );
                intent.putExtra("type","Admission Inquiry");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });

        return rootview;
    }

    /**
     * Unlike the first load, this does nothing at all when offline: the list and refresh indicator
     * are left as they are.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context))
            loadJSON();
    }
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                 // Only an actual drag by the user re-arms `userScrolled`. Programmatic scrolling
                 // and the fling after a drag do not re-arm it.
                 if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls and layout passes with dy of 0 never trigger paging.
                if(dy>0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems =  layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", ""+userScrolled);
                    Log.i("is loading", ""+loading);
                    Log.i("is visibleItemCount", ""+visibleItemCount);
                    Log.i("is totalItemCount", ""+totalItemCount);
                    Log.i("is pastVisiblesItems", ""+pastVisiblesItems);
                    if(!loading && userScrolled) {
                        // True when the last row is on screen. For example, with 5 visible rows,
                        // the first visible at position 15 and 20 rows in total, 5 + 15 = 20, so
                        // the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            //get more items - load more data
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context))
                                    loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Always starts from offset 0 with a page size of "10", passing the current user, date range
     * and the fixed "Admission Inquiry" type. On success it builds a fresh adapter over the
     * result, so it also serves as the full reload after filtering or refreshing.
     */
    public void loadJSON() {
        count=0;
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url= AppConfig.rest_api_server_side_table + "sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminSendApiInterface request = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = request.getSentSMS(AppConfig.requestfrom,branch,academicyear,username,"","false","10",""+count,user,"Admission Inquiry",fromtime,totime);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                // The refresh indicator and progress dialog are cleared before the outcome is
                // checked, so they go away on every response. A response that is not
                // HTTP-successful changes nothing else.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if(response.isSuccessful()) {
                    Log.d("api", "success");
                    // An error flag in the body is treated the same as an empty result: the list
                    // is hidden and the no-data view shown.
                    if(response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                    }else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : "+(data==null?0:data.size()));

                        if (data==null||data.size()==0){
                            nodatafoundiew.setVisibility( View.VISIBLE );
                            CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                        }else{
                            CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                            adapter = new AdminSendSMSAdapter(context, data,burl );
                            recyclerView.setAdapter(adapter);
                            // After the first page, `curSize` is the number of rows shown and
                            // `count` becomes 10, so the next scroll asks for rows starting at 10.
                            curSize=adapter.getItemCount();
                            count+=10;
                            // Only this first page is cached for offline use; pages appended by
                            // `loadMoreJSON` are not stored.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.send_sms);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any failure hides the list. A timeout additionally shows a slow-connection
                // notice; other failures show only the no-data view.
                CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }
    /**
     * Requests the page at the current `count` offset with the same filters and appends it. This
     * relies on `adapter` and `data` having been set by a successful `loadJSON` first.
     */
    private void loadMoreJSON() {
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is sent and cleared in both callbacks, so the scroll listener is
        // blocked for exactly the life of this call.
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // This local `burl` holds the endpoint and hides the field of the same name; the subdomain
        // stored in the field is unchanged.
        String burl=AppConfig.rest_api_server_side_table  +"sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);
        AdminSendApiInterface request = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = request.getSentSMS(AppConfig.requestfrom,branch,academicyear,username,"","false","10",""+count,user,"Admission Inquiry",fromtime,totime);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading=false;
                loadMoreProgress.setVisibility(View.GONE);
                if(response.isSuccessful()) {
                    Log.d("api", "success");
                    if(response.body().getError()) {
                        Log.d("api", "error");
                        // Here an error flag or an empty page means the end of the list: the
                        // existing rows stay and only a toast is shown.
                        CommonToast.noMoreDataFound(context);
                    }else {
                        newData = response.body().getResult();
                        Log.d("api", "no of data : "+newData.size());

                        if (newData.size()==0){
                            CommonToast.noMoreDataFound(context);
                        }else{
                            CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                            newData = response.body().getResult();
                            // Notifies only the new range instead of rebuilding the list. With 10
                            // rows shown and 10 returned, rows 10 to 19 are inserted, `curSize`
                            // becomes 20 and `count` goes from 10 to 20.
                            curSize=adapter.getItemCount();
                            data.addAll(newData);
                            count+=10;
                            adapter.notifyItemRangeInserted(curSize,newData.size());
                            curSize=adapter.getItemCount();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loading=false;
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });

    }

    /**
     * Builds a dialog with a user-type spinner and a from/to date range. "Filter" stores the
     * chosen values and reloads, "Reset" restores the "empty" values and reloads, and "Cancel"
     * leaves everything unchanged. Each reload goes through `initViews`, so it happens only when
     * online.
     */
    public void showFilterPopup() {
        List<String> keywords = new ArrayList<String>();
        keywords.add( "Student" );
        keywords.add( "Parent" );
        keywords.add( "Staff" );
        keywords.add( "Custom" );

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        View promptView =  LayoutInflater.from( context ).inflate(R.layout.common_usertype_date_range_send_email_filter, null);
        Spinner sp_usertype= promptView.findViewById(R.id.sp_usertype);
        EditText et_datefrom = promptView.findViewById(R.id.datefrom);
        EditText et_dateto = promptView.findViewById(R.id.dateto);
        // Each date picker is given the other field as well, so the two pickers are set up
        // together as one range.
        CommonDate.setDatePickerDateFrom( context, et_datefrom ,  et_dateto);
        CommonDate.setDatePickerDateTo( context, et_dateto ,  et_datefrom);

        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(promptView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        usertypeToView = sp_usertype.getSelectedItem().toString();
                        String datefrom=et_datefrom.getText().toString();
                        // A blank date field is replaced with "empty", the same value used when no
                        // filter is set.
                        if (!CommonValidation.isNotNull(datefrom))
                            datefrom="empty";
                        fromtime = datefrom;
                        String dateto=et_dateto.getText().toString();
                        if (!CommonValidation.isNotNull(dateto))
                            dateto="empty";
                        totime = dateto;
                        // The new filter values stay stored even when offline; they will be used
                        // by the next request that is actually made.
                        initViews();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        isFilterOn = false;
                        usertypeToView = "empty";
                        fromtime = "empty";
                        totime = "empty";
                        initViews();
                        dialog.dismiss();
                    }
                }
        );
        // The spinner is filled after the dialog is shown. When a filter is active, it is filled
        // in "edit" mode with the stored user type, and the stored dates are put back into the
        // fields.
        alertDialogBuilder.show();
        if(isFilterOn){
            CommonSpinner.populateSpinner(context,keywords,sp_usertype,"edit",usertypeToView);
            if(fromtime!="empty")
            et_datefrom.setText(fromtime);
            if(totime!="empty")
                et_dateto.setText(totime);
        }else{
            CommonSpinner.populateSpinner(context,keywords,sp_usertype,"add",usertypeToView);
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter action to the toolbar; selecting it is handled in
        // `onOptionsItemSelected`.
        inflater.inflate( R.menu.admin_complaint_toolbar_filter, menu );
        super.onCreateOptionsMenu( menu, inflater );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter item is handled here; every item, including this one, is also passed on
        // to the superclass.
        if (item.getItemId() == R.id.filter) {
            showFilterPopup();
        }

        return super.onOptionsItemSelected( item );
    }
}
