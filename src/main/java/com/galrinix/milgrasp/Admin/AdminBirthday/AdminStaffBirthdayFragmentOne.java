/*
 * Shows today's staff birthdays in a RecyclerView with pull-to-refresh, a reload button and an
 * empty-state view. onCreateView reads session values from UserDataSQLite, wires the buttons and
 * list, and posts the first load to the refresh layout. That first post, pulls and the reload
 * button all go through initViews, which checks connectivity before calling loadJSON. loadJSON
 * sends the session values through Retrofit and, on a reply without the error flag, builds a fresh
 * AdminStaffBirthdayAdapter in today mode. Error replies, failures and lack of network switch to
 * the empty-state view, and every callback path clears the refresh spinner and progress dialog.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherBirthday.TeacherBirthdayData;
import com.galrinix.milgrasp.Teacher.TeacherBirthday.TeacherBirthdayJsonResponse;
import com.galrinix.milgrasp.Teacher.TeacherBirthday.TeacherBirthdayRequestInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStaffBirthdayFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView.LayoutManager layoutManager;
    ProgressDialog progressDialog;
    String acad;
    String username;
    String usertype;
    Context context;
    private RecyclerView recyclerView;
    private AdminStaffBirthdayAdapter adapter;
    private List<TeacherBirthdayData> data = new ArrayList<>();
    String branch;
    String classdiv;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;
    Button reloadbtn, btnGoBack;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_staff_birthday_fragment_one, container, false);
        // Kept for the Retrofit callbacks, which use it for toasts and for the adapter.
        this.context = getActivity();
        progressDialog = new ProgressDialog(context);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        acad = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        classdiv = userDataSQLite.getClassdiv();
        username = userDataSQLite.getUsername();

        // usertype must be non-null here, or equals throws NullPointerException.
        if (usertype.equals("Teacher")) {
            classdiv = userDataSQLite.getClassdiv();
        }

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting runs the first load after the current message queue, once the view returned
        // below has been attached.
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

    private void initViews() {
        // When offline, no request is made, and the empty view is shown at once.
        if (CommonInternetChecker.isOnline(getActivity())) {
            loadJSON();
        } else {
            CommonToast.noNetworkFound(getActivity());
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
    }

    private void loadJSON() {
        // The dialog shown here is dismissed in both onResponse and onFailure.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonSubdomain.getSubdomain(getActivity());
        TeacherBirthdayRequestInterface requestInterface =
                CommonNetworking.getRetroClient(getContext(),
                "Get/getTodaysBirthdaysStaff/", false)
                .create(TeacherBirthdayRequestInterface.class);
        // Arguments follow the interface's order: request source, class division, branch, academic
        // year, user type and user name.
        Call<TeacherBirthdayJsonResponse> call = requestInterface.getJSON(AppConfig.requestfrom,
                classdiv, branch, acad, usertype, username);
        // enqueue runs the call off the main thread. Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch views directly.
        call.enqueue(new Callback<TeacherBirthdayJsonResponse>() {
            @Override
            public void onResponse(Call<TeacherBirthdayJsonResponse> call, Response<TeacherBirthdayJsonResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    // A successful status with the body's error flag set means no birthdays today.
                    // body() is assumed non-null whenever the status is successful.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(context,
                                "No Birthday found for today !",
                                Toast.LENGTH_LONG).show();

                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);

                        List<TeacherBirthdayData> _data = response.body().getBirthdayList();
                        Log.d("data", "Number of data received: " + _data.size());
                        // Each load makes a new adapter with isToday true, which hides lin_db in
                        // every row and replaces any earlier adapter.
                        adapter = new AdminStaffBirthdayAdapter(context, _data, true);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // A non-success status leaves the list and empty view as they were and only
                    // shows a toast.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }
            @Override
            public void onFailure(Call<TeacherBirthdayJsonResponse> call, Throwable t) {
                // Log.d with a null message throws, so the message is converted to a string
                // first; exceptions without a message can reach here.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                System.out.println("Error" + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                // Every failure hides the list, and only a socket timeout adds the slow-connection
                // flash.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
