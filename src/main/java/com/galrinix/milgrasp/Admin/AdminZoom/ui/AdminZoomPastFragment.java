/*
 * Shows the past online classes for the signed-in user in a list with pull-to-refresh. When the
 * view is created, it reads the user's session data, picks the class and barcode to send based on
 * the user type, and loads once if the device is online. loadJSON posts those values with mode
 * "past" to the getOnlineClasses endpoint. On reply it either shows the no-data view or binds a
 * new AdminZoomMeetingAdapter to the list. The swipe gesture and the reload button both run
 * onRefresh, which calls loadJSON again.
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

public class AdminZoomPastFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    Button reloadbtn, btnGoBack;
    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    UserDataSQLite userDataSQLite;
    AdminZoomMeetingAdapter adapter;
    private List<AdminZoomMeetingData> data;

    String username,academicyear, branch, usertype, name, department;
    /**
     * Both stay empty for user types other than Parent and Student, so those users send empty
     * class and barcode values.
     */
    String classvalue = "",student_barcode="";

    public static AdminZoomPastFragment newInstance(String param1, String param2) {
        AdminZoomPastFragment fragment = new AdminZoomPastFragment();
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
        View view = inflater.inflate(R.layout.fragment_admin_zoom_past, container, false);
        // The context is the host activity, and the session store, the progress dialog, the
        // adapter and the toasts all use it.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        progressDialog = new ProgressDialog(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // A parent sees the classes of the child picked in SessionSelectedChild, while a student
        // uses their own class division and barcode.
        if (usertype.equals("Parent")) {
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);
            classvalue = selectedChild.getSelectedChildClass();
            student_barcode = selectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            classvalue = userDataSQLite.getClassdiv();
            student_barcode = userDataSQLite.getBarcode();
        }

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Only the first load checks connectivity; when offline, the list is hidden and the
        // no-data view is shown with a toast.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // The listener is attached after the first load starts, and a refresh calls loadJSON
        // without checking connectivity, so a failed call lands in onFailure.
        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }
    @Override
    public void onRefresh()
    {
        loadJSON();
    }
    public void loadJSON(){
        // The progress dialog is shown on every load and is dismissed in both callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The endpoint name is appended to the zoom API base because the interface posts to "./"
        // relative to it.
        String url = AppConfig.zoom_api + "getOnlineClasses/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminZoomApiInterface apiInterface = retrofit.create(AdminZoomApiInterface.class);
        Map<String, String> param = new HashMap<>();
        param.put("requestfrom", AppConfig.requestfrom);
        param.put("mobileos", AppConfig.Android);
        param.put("branch", branch);
        param.put("academicyear", academicyear);
        param.put("username", username);
        param.put("class", classvalue);
        param.put("student_barcode", student_barcode);
        param.put("usertype", usertype);
        // The same mode value "past" is also given to the adapter below, so the list and the
        // request name the same mode.
        param.put("mode", "past");
        Call<AdminZoomJsonResponse> call = apiInterface.getOnlineClasses(param);
        call.enqueue(new Callback<AdminZoomJsonResponse>() {
            @Override
            public void onResponse(Call<AdminZoomJsonResponse> call, Response<AdminZoomJsonResponse> response) {
                // The dialog and the swipe spinner are cleared before the reply is checked, so
                // they stop even when the response is not successful. In that case the list and
                // the no-data view keep their previous state.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A true error flag hides the list and shows the no-data view; the server's
                    // error message is not displayed.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getResult();
                        // A fresh adapter is made on every successful load, replacing the old one
                        // rather than updating it.
                        adapter = new AdminZoomMeetingAdapter(context,data, "past");
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminZoomJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // A timeout shows an extra slow-connection notice after the general error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


}
