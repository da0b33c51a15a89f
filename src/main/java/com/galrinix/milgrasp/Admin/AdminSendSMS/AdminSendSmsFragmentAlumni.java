/*
 * Shows an administrator a paged list of sent-SMS records for the Alumni type, fetched with
 * Retrofit from the sentsmstablemobile endpoint ten rows at a time. onCreateView wires the views
 * and, once the swipe layout is attached, either loads from the server when online or fills the
 * list from records that CommonRealmAdmin stored earlier. loadJSON restarts from offset zero,
 * replaces the adapter and stores that first page offline. loadMoreJSON is started by the scroll
 * listener, appends the next page to the shared data list and advances the same count offset.
 * Swipe, the reload button, the host activity's refresh callback and the filter dialog all lead
 * back to loadJSON when online, and the filter choices live in fields that use the string "empty"
 * for unset values.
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
import android.widget.AbsListView;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AdminSendSmsFragmentAlumni#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AdminSendSmsFragmentAlumni extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Button btnGoBack, reloadbtn;
    /**
     * Filled from UserDataSQLite in onCreateView; branch, academicyear and username go into every
     * page request, and burl is handed to each adapter built here.
     */
    String username, name, branch, academicyear, barcode, burl, usertype;

    Context context;
    RelativeLayout main_layout;
    RecyclerView recyclerView;
    LinearLayout loadMoreProgress, nodatafoundiew;
    FloatingActionButton fab_add;

    /**
     * Rows on screen; static, so one list is shared by every instance of this fragment class, and
     * loadMoreJSON appends new pages to it in place rather than building a new list.
     */
    private static List<AdminSendSMSData> data;
    private AdminSendSMSAdapter adapter;
    /**
     * Holds the latest page returned by loadMoreJSON until it is appended to data.
     */
    List<AdminSendSMSData> newData;

    /**
     * Set when the user starts a touch scroll and cleared once a load-more request is triggered,
     * so one scroll gesture asks for at most one extra page.
     */
    private boolean userScrolled = true;
    /**
     * True only while a loadMoreJSON request is pending; loadJSON never changes it.
     */
    boolean loading;
    /**
     * count is the offset sent with the next request: reset to 0 by loadJSON and raised by 10
     * after each non-empty page, so offsets go 0, 10, 20. curSize is the adapter size used as the
     * start of an inserted range; the other three are read from the layout manager on each
     * downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, count, curSize;

    ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;

    LinearLayoutManager layoutManager;
    FirstTimeSession firstTimeSession;
    UserDataSQLite userDataSQLite;
    CommonSpinner commonSpinner;


    /**
     * isFilterOn decides whether the filter dialog reopens with earlier choices; usertypeToView is
     * handed back to the spinner then.
     */
    boolean isFilterOn;
    /**
     * Each holds "empty" when unset; user comes from the launching intent, and user, fromtime and
     * totime are sent with every page request.
     */
    String usertypeToView, fromtime, totime, user;


    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static AdminSendSmsFragmentAlumni newInstance(String param1, String param2) {
        AdminSendSmsFragmentAlumni fragment = new AdminSendSmsFragmentAlumni();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_admin_send_sms_fragment_alumni, container, false);

        context=getActivity();
        // Base address passed to every adapter created in this fragment.
        burl = CommonSubdomain.getSubdomain(context);

        // Each new view starts unfiltered, with "empty" marking every value not set.
        isFilterOn = false;
        user = "empty";
        usertypeToView ="empty";
        fromtime = "empty";
        totime="empty";


        // One dialog instance is shown and dismissed by both loadJSON and loadMoreJSON.
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        /*reload btn*/
        reloadbtn=(Button)view.findViewById(R.id.btnreload);
        // Goes through onRefresh, so nothing is reloaded while offline.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        /*go back btn*/
        btnGoBack=(Button)view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });


        /*Swipe Layout*/
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        CommonApis commonApis=new CommonApis(context);
        commonApis.getStatus(context, CommonString.Send_SMS);

        // An optional "user" extra on the launching intent narrows the request; without it the
        // marker "empty" is sent.
        Intent intent=getActivity().getIntent();
        if(intent!=null){
            if(intent.hasExtra("user")){
                user=intent.getStringExtra("user");
            }
        }

        loadMoreProgress=(LinearLayout)view.findViewById(R.id.loadMoreProgress);
        /*get stored user data*/
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        firstTimeSession = new FirstTimeSession(context);


        //getIds
        main_layout = (RelativeLayout)view.findViewById(R.id.main_layout);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        nodatafoundiew = (LinearLayout)view.findViewById(R.id.nodatafoundview);
        fab_add = (FloatingActionButton)view.findViewById(R.id.fab_add);

        // The layout manager is kept in a field because the scroll listener reads item positions
        // from it.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);



        //implement scroll listener for loading more
        implementScrollListener();

        ((AdminSendSmsNewActivity)getActivity()).setFragmentAlumniRefreshListener(new AdminSendSmsNewActivity.FragmentAlumniRefreshListener() {
            // Registered with the host activity, which must be AdminSendSmsNewActivity or the cast
            // above throws ClassCastException; on request it reloads the first page when online
            // and otherwise shows the network error dialog.
            @Override
            public void onRefresh() {
                if(CommonInternetChecker.isOnline(context)){
                    loadJSON();
                }else{
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });
        // Swipe-to-refresh calls this fragment's onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

        // The runnable runs on the UI thread once the layout is attached. Offline, it falls back
        // to the list CommonRealmAdmin stored under send_sms, which loadJSON writes after each
        // non-empty first page; an empty store shows the no-data view and a retry dialog.
        swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(CommonInternetChecker.isOnline(context)) {
                        initViews();
                    }else{
                        data= (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.send_sms,"","");
                        if(data.size()<=0){
                            CommonInternetChecker.showConnectionErrorRetryDialog(context);
                            swipeRefreshLayout.setRefreshing(false);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                        }else{
                            CommonInternetChecker.showFlash(context,"You can see only offline data");
                            swipeRefreshLayout.setRefreshing(false);
                            nodatafoundiew.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Offline rows cannot be extended by scrolling, because the scroll
                            // listener only requests more pages when online.
                            adapter=new AdminSendSMSAdapter(context,data,burl);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            }
        );


        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen preset to the Alumni type; its result returns under request
                // code CommonFeature.rc_send_sms.
                Intent intent = new Intent(context, AdminSendSmsAddStudent.class);
                intent.putExtra("type","Alumni");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });


        return view;
    }

    /**
     * Shared entry for refresh, reload and filter changes; offline it does nothing, so the current
     * list stays as it is.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }


    /**
     * Implement scroll listener in recycler view
     */
    private void implementScrollListener() {
        // Calls loadMoreJSON when a downward scroll reaches the last item. Example: with 10 rows
        // loaded, first visible position 6 and 4 rows on screen, 6 + 4 = 10 equals the item count,
        // so the page at offset 10 is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this marks the start of a finger-driven scroll.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward movement is checked; upward scrolls and calls with dy of 0 never
                // load more.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", userScrolled + "");
                    Log.i("is loading", loading + "");
                    Log.i("is visibleItemCount", visibleItemCount + "");
                    Log.i("is totalItemCount", totalItemCount + "");
                    Log.i("is pastVisiblesItems", pastVisiblesItems + "");

                    // The sum must equal the item count exactly, meaning the last item is on
                    // screen; clearing userScrolled blocks a second request from the same gesture
                    // until the next touch scroll.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        userScrolled = false;

                        // Offline the gesture is used up without a request, so the user has to
                        // scroll again after reconnecting.
                        if(CommonInternetChecker.isOnline(context))
                            loadMoreJSON();
                    }
                }
            }
        });
    }


    /**
     * Reloads the first page: resets the offset to 0, shows the progress dialog and, on a
     * non-empty result, replaces the adapter.
     */
    public void loadJSON() {
        count=0;

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url= AppConfig.rest_api_server_side_table+ "sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminSendApiInterface api = retrofit.create(AdminSendApiInterface.class);
        // Positional arguments: request source, branch, academic year, username, an empty string,
        // "false", page size "10", offset, the user extra, the fixed type "Alumni" and the two
        // date bounds.
        Call<AdminSendJSONResponse> call = api.getSentSMS(AppConfig.requestfrom,branch,academicyear,username,"",
                "false","10",""+count,user,"Alumni",fromtime,totime);

        // Retrofit on Android delivers these callbacks on the main thread, which is why views are
        // changed directly inside them.
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                // Both indicators stop before the response is checked, so they clear even when the
                // HTTP status is unsuccessful, in which case nothing else changes.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(response.isSuccessful()){
                    Log.d("api","success");
                    // A server-side error flag hides the list and shows the no-data view.
                    if (response.body().getError()) {
                        Log.d("api","error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        data=response.body().getResult();
                        Log.d("api","no of data : "+(data==null?0:data.size()));
                        if(data==null || data.size()==0){
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            //No data found view must be visible
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        }else {
                            //No data found view must be invisible
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // A fresh adapter replaces any earlier one, so a refresh drops pages
                            // appended by loadMoreJSON instead of merging with them.
                            adapter = new AdminSendSMSAdapter(context, data, burl);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // After the first page count becomes 10, the offset the next
                            // loadMoreJSON sends.
                            count = count + 10;
                            // Only this first page is written to offline storage; pages appended
                            // by loadMoreJSON are not.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.send_sms);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                Log.d("Error",String.valueOf(t.getMessage()));

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any failure of the first page hides the list, even if rows from an earlier load
                // were showing.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                // Only timeouts get a message for the user; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }



    private void loadMoreJSON() {
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the call so the scroll listener cannot start another page while this one is
        // pending; both callbacks clear it.
        loading = true;

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url= AppConfig.rest_api_server_side_table+ "sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminSendApiInterface api = retrofit.create(AdminSendApiInterface.class);
        // Same query as loadJSON, differing only in the offset held in count.
        Call<AdminSendJSONResponse> call = api.getSentSMS(AppConfig.requestfrom,branch,academicyear,username,"",
                "false","10",""+count,user,"Alumni",fromtime,totime);

        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    // An error flag here is treated as the end of the list: only a toast appears
                    // and count stays the same, so a later scroll asks for the same offset again.
                    if (response.body().getError()) {
                        Log.d("api","error");
                        CommonToast.noMoreDataFound(context);
                    } else {
                        newData=response.body().getResult();
                        Log.d("api","no of data : "+(newData==null?0:newData.size()));
                        if(newData==null || newData.size()==0){
                            CommonToast.noMoreDataFound(context);
                        }else {
                            //no data found view must be invisible
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // append the next page to the list shown by the adapter
                            curSize = adapter.getItemCount();
                            // Example: with 10 rows shown and 10 new ones arriving, curSize is 10,
                            // data grows to 20, positions 10 to 19 are announced as inserted, and
                            // count moves to 20.
                            data.addAll(newData);
                            adapter.notifyItemRangeInserted(curSize,newData.size());
                            curSize = adapter.getItemCount();
                            count = count + 10;

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                // A failed page leaves count unchanged, so the next scroll to the bottom retries
                // the same offset.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));

                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                // Unlike loadJSON, a failure here keeps the rows already on screen and hides the
                // list only when nothing is loaded.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                //no data found view must be visible when nothing is loaded


                if (data == null || data.isEmpty())
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }



    /**
     * Builds the filter dialog with Student, Parent, Staff and Custom as user-type choices and two
     * date fields with pickers.
     */
    public void showFilterPopup() {

        List<String> categories = new ArrayList<String>();
        categories.add("Student");
        categories.add("Parent");
        categories.add("Staff");
        categories.add("Custom");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_usertype_date_range_send_email_filter, null);
        final Spinner sp_usertype = (Spinner) view.findViewById(R.id.sp_usertype);
        final EditText et_datefrom = (EditText) view.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) view.findViewById(R.id.dateto);


        // Each picker setup receives both date fields, the from field first in one call and the to
        // field first in the other.
        CommonDate.setDatePickerDateFrom(context,et_datefrom,et_dateto);
        CommonDate.setDatePickerDateTo(context,et_dateto,et_datefrom);


        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // The chosen values are kept in fields, so the dates stay in every later
                        // request, refreshes and further pages alike, until Reset.
                        isFilterOn = true;

                        // Kept only so the spinner can be preset with it when the dialog reopens.
                        usertypeToView = sp_usertype.getSelectedItem().toString();

                        String datefrom=et_datefrom.getText().toString();
                        // A blank date is sent as the "empty" marker, the same value used on first
                        // load.
                        fromtime =(CommonValidation.isNotNull(datefrom)?datefrom:"empty");
                        String dateto=et_dateto.getText().toString();
                        totime =(CommonValidation.isNotNull(dateto)?dateto:"empty");
                        // The reload runs only when online; offline the new filter is stored but
                        // the list is not fetched again.
                        initViews();
                        dialog.dismiss();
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
                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        isFilterOn = false;
                        // Reset restores the same markers set in onCreateView, then reloads from
                        // the first page.
                        usertypeToView ="empty";
                        fromtime = "empty";
                        totime="empty";
                        initViews();
                        dialog.dismiss();
                    }
                });
        // The spinner is filled after the dialog is shown: with the filter on it uses "edit" mode
        // and the previous user type, otherwise "add" mode.
        builder.show();

        if(isFilterOn) {
            CommonSpinner.populateSpinner(context, categories, sp_usertype, "edit", usertypeToView);
            // Dates are written back only when set, so a field left blank reopens blank instead of
            // showing the marker.
            if(fromtime!="empty")
               et_datefrom.setText(fromtime);
            if(totime!="empty")
                et_dateto.setText(totime);
        }
        else
            CommonSpinner.populateSpinner(context,categories,sp_usertype,"add",usertypeToView);
    }


    @Override
    public void onRefresh() {
        // Reloads the first page through initViews, so it is skipped when offline.
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the toolbar menu whose filter item opens showFilterPopup.
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The filter item opens the popup and is still passed on to the default handling below, as
        // every other item is.
        if(id==R.id.filter)
            showFilterPopup();


        return super.onOptionsItemSelected(item);
    }
}
