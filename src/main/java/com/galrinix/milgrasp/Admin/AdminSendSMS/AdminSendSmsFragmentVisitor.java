/*
 * Shows an admin a paged list of sent SMS records of the fixed type "Visitor". It loads them from
 * the server with Retrofit, saves the first page for offline use, and shows that saved copy when
 * there is no connection. onCreateView wires the views, reads session values and an optional
 * "user" extra, registers a refresh callback with the host activity, and posts the first load.
 * loadJSON replaces the list with the first page of 10. A scroll listener calls loadMoreJSON at
 * the bottom of the list, and it appends the next page to the shared static list, with count
 * holding the next offset and loading blocking overlapping page requests. A filter dialog sets the
 * date range that both requests send.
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

public class AdminSendSmsFragmentVisitor extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {

    /**
     * user, fromtime and totime are passed to every list request and hold the literal "empty" when
     * no value is set; usertypeToView keeps the filter dialog's last user type choice.
     */
    String usertype,user,branch,academicyear,name,username,barcode,fromtime,totime,usertypeToView,burl;
    /**
     * Set by the dialog's Filter button and cleared by Reset; it decides whether the dialog
     * reopens with the previous choices.
     */
    boolean isFilterOn;

    LinearLayoutManager layoutManager;

    LinearLayout loadMoreProgress,nodatafoundiew;
    RelativeLayout main_layout;
    FloatingActionButton fab_add;

    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    Context context;
    FirstTimeSession firstTimeSession;
    UserDataSQLite userDataSQLite;
    Button btnGoBack,reloadbtn;

    /**
     * count is the offset sent for the next page and grows by 10 after each successful page;
     * curSize mirrors the adapter's item count after a load.
     */
    int curSize,count;

    RecyclerView recyclerView;
    /**
     * Starts true so the first time the list reaches the bottom can load a page. It is cleared on
     * each load-more trigger and set again only when a new drag starts, so one drag asks for at
     * most one page.
     */
    private boolean userScrolled = true;

    private SwipeRefreshLayout swipeRefreshLayout;
    private AdminSendSMSAdapter adapter;
    /**
     * Static, so it is shared by every instance of this fragment; loadMoreJSON appends to
     * whichever list loadJSON or the offline read last stored here.
     */
    private static  List<AdminSendSMSData> data;
    /**
     * The most recent page received by loadMoreJSON.
     */
    List<AdminSendSMSData> newData;
    /**
     * Layout manager readings taken on each downward scroll to detect the bottom of the list.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True from the start of loadMoreJSON until either of its callbacks runs; while true, the
     * scroll listener requests no page.
     */
    boolean loading;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static AdminSendSmsFragmentVisitor newInstance(String param1, String param2) {
        AdminSendSmsFragmentVisitor fragment = new AdminSendSmsFragmentVisitor();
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
        View myView =inflater.inflate(R.layout.fragment_admin_send_sms_fragment_visitor, container, false);

        // The host activity serves as the context for every view, dialog, store and network call
        // below.
        context = getActivity();
        burl= CommonSubdomain.getSubdomain(context);

        // The filter state starts cleared each time the view is created, so a rebuilt view sends
        // no date bounds until the dialog sets them.
        isFilterOn=false;
        user="empty";
        usertypeToView="empty";
        fromtime="empty";
        totime="empty";

        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        swipeRefreshLayout =(SwipeRefreshLayout)myView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // Requests the status for the Send_SMS feature through CommonApis before any list data is
        // loaded.
        new CommonApis(context).getStatus(context, CommonString.Send_SMS);

        reloadbtn=(Button)myView. findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button takes the same path as a swipe, which loads only when online.
                onRefresh();
            }
        });
        btnGoBack = (Button)myView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // When the launching intent carries a "user" extra it replaces "empty" and is sent with
        // every later list request.
        Intent getintent=getActivity().getIntent();
        if(getintent!=null){
            if(getintent.hasExtra("user")){
                user=getintent.getStringExtra("user");
            }
        }

        loadMoreProgress =(LinearLayout)myView.findViewById(R.id.loadMoreProgress);

        /**get data from PERSONAL SESSION**/
        userDataSQLite = new UserDataSQLite(context);
        // Session values read once here and sent as request parameters by both loadJSON and
        // loadMoreJSON.
        name= userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        username=userDataSQLite.getUsername();
        barcode= userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        firstTimeSession=new FirstTimeSession(context);

        main_layout = (RelativeLayout) myView.findViewById(R.id.main_layout);
        recyclerView = (RecyclerView) myView.findViewById(R.id.recycler_view);
        nodatafoundiew=(LinearLayout)myView.findViewById(R.id.nodatafoundview);
        fab_add=(FloatingActionButton)myView.findViewById(R.id.fab_add);

        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is attached before any data arrives, so it is in place for the first page.
        implementScrollListener();

        ((AdminSendSmsNewActivity)getActivity()).setFragmentVisitorRefreshListener(new AdminSendSmsNewActivity.FragmentVisitorRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs after the view is laid out. Online, it loads the first page; offline,
        // it reads the rows saved by the last successful first-page load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                }else {
                    // The stored rows replace the shared list, and an adapter is built on them
                    // only when at least one row exists.
                    data = (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.send_sms,"","");
                    if(data.size()>0){
                        CommonInternetChecker.showFlash(context,"You can see only offline data");
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter=new   AdminSendSMSAdapter(context,data,burl);
                        recyclerView.setAdapter(adapter);
                    }
                    else {
                        // With nothing stored, a retry dialog, the empty view and a toast are
                        // shown, and the list is hidden.
                        CommonInternetChecker.showConnectionErrorRetryDialog(context);

                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with type "Visitor" and waits for a result under the
                // request code rc_send_sms.
                Intent intent = new Intent(context, AdminSendSmsAddVisitor.class);
                intent.putExtra("type","Visitor");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });

        return myView;
    }

    /**
     * Loads only when online; offline it returns without touching the views.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                /**For when user scroll**/
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /**for detecting scroll down**/
                if (dy > 0)
                {
                    // These readings are taken only when dy is positive, so scrolling up never
                    // triggers a page load.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    if (!loading)
                    {
                        // The bottom is reached when the first visible position plus the visible
                        // child count equals the total. Example: 10 items, 4 visible from position
                        // 6, so 6 + 4 = 10 and a page is requested.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                            // Cleared before the request so further scroll events from the same
                            // drag cannot start a second request.
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }
                    }

                }

            }
        });

    }
    /**
     * Method to get data when SWIPE to REFRESH
     */
    public void  loadJSON(){
        // The offset is reset to 0 so a refresh always starts from the first page, dropping any
        // pages appended earlier.
        count=0;

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String url = AppConfig.rest_api_server_side_table+"sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminSendApiInterface apiService =retrofit.create(AdminSendApiInterface.class);

        // Page size "10" and the offset are sent as strings, along with the user, the fixed type
        // "Visitor" and the date bounds or "empty".
        Call<AdminSendJSONResponse> call = apiService.getSentSMS(AppConfig.requestfrom,branch,academicyear,username,"","false","10",""+count,user,"Visitor",fromtime,totime);

        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                // Both indicators stop whatever the outcome; a reply that is not successful leaves
                // the list as it was.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(response.isSuccessful()){
                    Log.d("api", "success");
                    // A server-side error flag is treated as no data, so the list is hidden in
                    // favour of the empty view.
                    if(response.body().getError()==true){
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    }
                    else{
                        // The first page replaces the shared list that loadMoreJSON later appends
                        // to.
                        data = response.body().getResult();

                        Log.d("api", "no of data : " +(data == null ? 0 : data.size()));

                        if(data == null || data.size() ==0){
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        }
                        else{
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // A new adapter is built on each refresh, so the load-more path always
                            // notifies the adapter for the current list.
                            adapter = new AdminSendSMSAdapter(context, data,burl);
                            recyclerView.setAdapter(adapter);

                            /**for loadmore and implementing interface**/
                            curSize = adapter.getItemCount();
                            // After the first page of 10 the next offset is 10.
                            count = count + 10;

                            /**save in offline**/
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.send_sms);
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");

                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Any failure hides the list, even if rows were showing before the refresh.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                // Timeouts get a flash message; other failures are only logged.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Method to get data when Scroll to LOAD MORE
     */
    private void loadMoreJSON() {
        // loading is set before the request is made so the scroll listener ignores bottom hits
        // while this page is in flight.
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // A blocking progress dialog is shown as well as the inline indicator.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String url = AppConfig.rest_api_server_side_table+"sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminSendApiInterface apiService =retrofit.create(AdminSendApiInterface.class);

        // Same request as loadJSON but with the current offset, e.g. 10 for the second page and 20
        // for the third.
        Call<AdminSendJSONResponse> call = apiService.getSentSMS(AppConfig.requestfrom,branch,academicyear,username,"","false","10",""+count,user,"Visitor",fromtime,totime);

        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // loading is cleared here, before the body is checked, so that a reply of any kind
                // lets the scroll listener request the next page again. onFailure clears it too,
                // so a failed page does not stop later page requests.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);//disable loading indicator

                if(response.isSuccessful()){
                    Log.d("api", "success");

                    if(response.body().getError()==true){
                        Log.d("api", "error");
                        // A server-side error flag on a later page is treated as the end of the
                        // list.
                        CommonToast.noMoreDataFound(context);
                    }
                    else{
                        newData = response.body().getResult();

                        Log.d("api", "no of data : " +newData.size());

                        // An empty page also means the end; count is left unchanged, so the next
                        // bottom hit asks for the same offset again.
                        if(newData.size() == 0){
                            CommonToast.noMoreDataFound(context);
                        }
                        else{
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // Appends to data, the list the current adapter was constructed with.
                            data.addAll(newData);

                            // curSize is read after addAll but before the notify call. For
                            // example, with 10 rows shown and 10 more added the adapter already
                            // reports 20, so the inserted range passed on starts at 20 minus the
                            // page length, i.e. 10 onward with a length of 10.
                            curSize = adapter.getItemCount();
                            // The offset grows by the fixed page size, not by the rows received: a
                            // page of 7 rows still moves count from 10 to 20.
                            count = count + 10;
                            adapter.notifyItemRangeInserted(curSize - newData.size(), newData.size());

                            // Re-read after the notify call so curSize matches the adapter's count
                            // once the new rows are added.
                            curSize = adapter.getItemCount();

                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                // Cleared on failure too, so a later bottom hit can retry the same offset.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Builds a dialog with a user type spinner and a date range. Filter stores the choices and
     * reloads from the first page, Reset puts every value back to "empty" and reloads, and Cancel
     * only closes. When a filter is on, the dialog reopens with the earlier choices.
     */
    public void showFilterPopup() {

        // The four user types offered in the spinner.
        List<String> typeList = new ArrayList<>();
        typeList.add("Student");
        typeList.add("Parent");
        typeList.add("Staff");
        typeList.add("Custom");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_usertype_date_range_send_email_filter, null);

        final Spinner sp_usertype = (Spinner) view.findViewById(R.id.sp_usertype);
        final EditText et_datefrom = (EditText)view.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText)view.findViewById(R.id.dateto);

        /**call date picker to show date from**/
        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);

        /**call date picker to show date to**/
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn=true;
                        // The selected type is stored so the spinner can be reselected the next
                        // time the dialog opens.
                        usertypeToView = sp_usertype.getSelectedItem().toString();

                        String fromdate=et_datefrom.getText().toString();
                        // A blank date becomes "empty", the same marker the requests send when
                        // there is no bound.
                        fromtime = CommonValidation.isNotNull(fromdate)==true ?fromdate : "empty";

                        String todate=et_dateto.getText().toString();
                        totime = CommonValidation.isNotNull(todate)==true ?todate : "empty";

                        /**INITIALIZE ALL VIEWS**/
                        initViews();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                })

                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        isFilterOn=false;
                        // Reset restores the same "empty" markers that onCreateView sets.
                        usertypeToView = "empty";

                        fromtime="empty";
                        totime="empty";

                        /**INITIALIZE ALL VIEWS**/
                        initViews();

                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

        /**set user choices to dialog view**/
        if (isFilterOn) {
            CommonSpinner.populateSpinner(context,typeList,sp_usertype,"edit",usertypeToView);
            if(fromtime!="empty"){
                et_datefrom.setText(fromtime);
            }
            if(totime!="empty"){
                et_dateto.setText(totime);
            }
        }
        else {
            CommonSpinner.populateSpinner(context,typeList,sp_usertype,"add",usertypeToView);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe delegates to initViews, so it loads only when online.
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter item to the options menu.
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens the dialog; every item, the filter included, is then passed to the
        // superclass.
        if(item.getItemId()==R.id.filter){
            showFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

}
