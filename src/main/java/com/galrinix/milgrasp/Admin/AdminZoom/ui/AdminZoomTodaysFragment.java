/*
 * Shows today's online classes for the signed-in user as a list fetched from the getOnlineClasses
 * endpoint, with pull-to-refresh and a reload button. onCreateView reads the session from
 * UserDataSQLite, fills in class and barcode for Parent or Student users, stamps todaysDate, then
 * calls loadJSON if the device is online. onRefresh repeats the permission call and the fetch.
 * loadJSON sends the session fields with mode "todays", and the reply decides between the
 * adapter-backed list and the no-data view. The add button opens the meeting form when the Zoom
 * SDK reports a login, and an email login screen otherwise.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import us.zoom.sdk.ZoomSDK;

public class AdminZoomTodaysFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AdminZoomMeetingAdapter adapter;
    private List<AdminZoomMeetingData> data;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    LinearLayout nodatafoundview;
    Button btnGoBack;
    Button reloadbtn;
    UserDataSQLite userDataSQLite;
    String branch,username,usertype,name,academicyear, department;
    /**
     * Empty defaults mean staff users send blank class and student_barcode values; only the Parent
     * and Student branches in onCreateView overwrite them.
     */
    String classvalue="",student_barcode="";
    CommonPermission commonPermission;
    //    permissions
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";
    /**
     * Set once in onCreateView in day/month/four-digit-year form and sent as the date parameter on
     * every fetch.
     */
    String todaysDate = "";

    /**
     * Looked up inside the fab click handler, so the login state is read at the moment the button
     * is pressed rather than when the view was built.
     */
    private ZoomSDK mZoomSDK;
    FloatingActionButton fab;

    /**
     * Returns a fragment with an empty argument Bundle; all state comes from the session database
     * in onCreateView instead of from arguments.
     */
    public static AdminZoomTodaysFragment newInstance(String param1, String param2) {
        AdminZoomTodaysFragment fragment = new AdminZoomTodaysFragment();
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
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_admin_zoom_todays, container, false);
        // The hosting activity serves as the Context for the helpers, dialogs and network
        // callbacks, so the fragment must be attached when the view is built.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        // One dialog is reused by every loadJSON call: shown before the request and dismissed in
        // both callbacks.
        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = view.findViewById(R.id.nodatafoundview);


        fab = view.findViewById(R.id.fab);

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onRefresh, so a reload also repeats the permission call, not just
                // the fetch.
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Exact, case-sensitive match, so a usertype of "parent" keeps the blank class and
        // barcode. Parents and students lose the add button, and their class and barcode filter
        // the query; a parent's values come from the child currently chosen in
        // SessionSelectedChild.
        if (usertype.equals("Parent")) {
            fab.setVisibility(View.GONE);
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classvalue = sessionSelectedChild.getSelectedChildClass();
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            fab.setVisibility(View.GONE);
            classvalue = userDataSQLite.getClassdiv();
            student_barcode = userDataSQLite.getBarcode();
        }

        //todays Date
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        todaysDate = formatDate.format(date);

        //check permission
        commonPermission.getpermissions(context, "Schedule a Meeting", branch, academicyear, usertype, fab);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // When offline at start, no request is made; the no-data view and a toast appear, and a
        // later swipe or reload retries because onRefresh does not check connectivity.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }



        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mZoomSDK = ZoomSDK.getInstance();
                // Both branches pass the same from/mode extras, so whichever screen opens knows it
                // was started to add a meeting; only the target activity depends on login state.
                if (mZoomSDK.isLoggedIn()) {
                    Intent myIntent = new Intent(context, AdminZoomAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "add");
                    bundle.putString("mode", "add_meeting");
                    myIntent.putExtras(bundle);
                    startActivity(myIntent);

                } else {
                    Intent myIntent = new Intent(context, EmailUserLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "add");
                    bundle.putString("mode", "add_meeting");
                    myIntent.putExtras(bundle);
                    startActivity(myIntent);
                }
            }
        });
        // Registered only after the first loadJSON call above.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //add meeting button draggable
        CommonAnimation commonAnimation = new CommonAnimation();
        // Done here because the draggable setup is given the inflated root view that Android
        // passes into onViewCreated.
        commonAnimation.setFabDraggable(context,fab,view);

    }

    @Override
    public void onRefresh() {
        // Repeats the same permission call as onCreateView before fetching again, for both swipe
        // and the reload button.
        commonPermission.getpermissions(context, "Schedule a Meeting", branch, academicyear, usertype, fab);
        loadJSON();
    }


    public void loadJSON() {
        // The dialog is shown even when the swipe spinner is already turning; each callback clears
        // both.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String Base_Url = AppConfig.zoom_api+"getOnlineClasses/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,Base_Url,false);
        AdminZoomApiInterface api = retrofit.create(AdminZoomApiInterface.class);

        // Every value is a string; for staff users class and student_barcode go out empty. The
        // date together with mode "todays" selects the current day's classes.
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);

        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("class", classvalue);
        params.put("student_barcode", student_barcode);
        params.put("usertype", usertype);
        params.put("date", todaysDate);
        params.put("mode", "todays");
        Call<AdminZoomJsonResponse> call = api.getOnlineClasses(params);
        // Retrofit runs the call in the background and delivers these callbacks on the main thread
        // on Android, so views are updated directly here.
        call.enqueue(new Callback<AdminZoomJsonResponse>() {
            @Override
            public void onResponse(Call<AdminZoomJsonResponse> call, Response<AdminZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx status leaves the previous list and visibility unchanged; only the
                // dialog and spinner are cleared.
                if (response.isSuccessful())
                {
                    // The body's error flag, not the HTTP status, chooses between the no-data view
                    // and the list.
                    if(response.body().getError())
                    {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getResult();
                        // A fresh adapter replaces the old one on every successful load; the
                        // "todays" tag is passed to the meeting adapter shared with the upcoming
                        // list.
                        adapter = new AdminZoomMeetingAdapter(context, data,"todays");

                        recyclerView.setAdapter(adapter);
                    }

                }

            }

            @Override
            public void onFailure(Call<AdminZoomJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Every failure shows the generic message; a timeout adds a second slow-connection
                // notice.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }

        });
    }

}
