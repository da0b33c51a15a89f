/*
 * Lists upcoming online classes for the signed-in user, following the same flow as the today's
 * list but with no date parameter and no add button. onCreateView loads session values, sets class
 * and barcode for parent or student accounts, and fetches at once when online. Swipe and the
 * reload button both reach loadJSON through onRefresh. The request carries mode "upcoming", and
 * the reply decides between the meeting list and the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.ProgressDialog;
import android.content.Context;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import us.zoom.sdk.ZoomSDK;

public class AdminZoomUpcomingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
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
     * Blank unless the user is a parent or student; staff requests send them empty.
     */
    String classvalue="",student_barcode="";
    CommonPermission commonPermission;
    //    permissions
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";


    private ZoomSDK mZoomSDK;


    /**
     * Returns a fragment with an empty argument Bundle; state comes from the session database in
     * onCreateView.
     */
    public static AdminZoomUpcomingFragment newInstance(String param1, String param2) {
        AdminZoomUpcomingFragment fragment = new AdminZoomUpcomingFragment();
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

        View view = inflater.inflate(R.layout.fragment_admin_zoom_upcoming, container, false);
        // The hosting activity is the Context for helpers and for the network callbacks, so the
        // fragment must be attached when the view is built.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        // One dialog shared by every fetch: shown in loadJSON and dismissed in both callbacks.
        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = view.findViewById(R.id.nodatafoundview);


        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onRefresh so both refresh paths behave the same.
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        // Case-insensitive here, so "parent" or "PARENT" also take the parent branch; any other
        // user type keeps empty class and barcode. A parent's values come from the child selected
        // in SessionSelectedChild.
        if (usertype.equalsIgnoreCase("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classvalue = sessionSelectedChild.getSelectedChildClass();
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equalsIgnoreCase("Student")) {
            classvalue = userDataSQLite.getClassdiv();
            student_barcode = userDataSQLite.getBarcode();
        }

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // When offline at start, no request is made; a later swipe or reload retries, since
        // onRefresh does not check connectivity.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

        // Registered after the first fetch has been started.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onRefresh() {
        // Only refetches; unlike the today's list, no permission call is repeated here.
        loadJSON();
    }


    public void loadJSON() {
        // Shown even when the swipe spinner is already visible; both are cleared in each callback.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String Base_Url = AppConfig.zoom_api+"getOnlineClasses/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,Base_Url,false);
        AdminZoomApiInterface api = retrofit.create(AdminZoomApiInterface.class);

        // No date is sent; mode "upcoming" alone tells the endpoint which classes to return.
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("class", classvalue);
        params.put("student_barcode", student_barcode);
        params.put("usertype", usertype);
        params.put("mode", "upcoming");
        Call<AdminZoomJsonResponse> call = api.getOnlineClasses(params);
        // Callbacks arrive on the main thread on Android, so views are changed directly.
        call.enqueue(new Callback<AdminZoomJsonResponse>() {
            @Override
            public void onResponse(Call<AdminZoomJsonResponse> call, Response<AdminZoomJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx status leaves the current list and visibility as they were.
                if (response.isSuccessful())
                {
                    // The body's error flag decides between the no-data view and the list.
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
                        // A new adapter is built on each successful load, tagged "upcoming" for
                        // the shared meeting adapter.
                        adapter = new AdminZoomMeetingAdapter(context, data,"upcoming");

                        recyclerView.setAdapter(adapter);
                    }

                }

            }

            @Override
            public void onFailure(Call<AdminZoomJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Every failure shows the generic message, and a timeout adds a slow-connection
                // notice.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }

        });
    }

}
