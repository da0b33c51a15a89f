/*
 * Loads the staff members' upcoming birthdays from the server and shows them in a RecyclerView
 * that supports swipe-to-refresh and a reload button. onCreateView reads the branch, academic
 * year, user type, class division and username from the local SQLite session once, wires up the
 * views, and then posts the first load. Each load, whether first, swiped or reloaded, goes through
 * initViews. initViews checks connectivity and either calls loadJSON or shows the empty view.
 * loadJSON sends an asynchronous Retrofit call to "Get/getUpcomingBirthdaysStaff/". Its callbacks
 * stop the spinner, dismiss the progress dialog and switch between the list and nodatafoundview.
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
import retrofit2.Retrofit;

public class AdminStaffBirthdayFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Replaced with a new adapter on every successful load instead of being updated in place.
     */
    private AdminStaffBirthdayAdapter adapter;
    private List<TeacherBirthdayData> data = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    String branch, acad, usertype, classdiv, username;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Shown instead of the list when the device is offline, when the server sets its error flag,
     * or when the call fails.
     */
    LinearLayout nodatafoundview;
    Button reloadbtn, btnGoBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.admin_staff_birthday_fragment_two, container, false);
        // The host activity is kept here so the callbacks can build toasts and the dialog after
        // onCreateView has returned.
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        swipeRefreshLayout = rootview.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = rootview.findViewById(R.id.nodatafoundview);

        // The session values are read only here, so a later refresh sends the same values until
        // the view is created again.
        UserDataSQLite session = new UserDataSQLite(getActivity());

        branch = session.getBranch();
        acad = session.getAcademicyear();
        usertype = session.getUsertype();
        classdiv = session.getClassdiv();
        username = session.getUsername();

        usertype.equals("Teacher");

        recyclerView = rootview.findViewById(R.id.my_recycler_view);
        // Changes to the list's items do not change the RecyclerView's own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        reloadbtn = rootview.findViewById(R.id.btnreload);
        // The reload button takes the same path as a swipe gesture, so both check connectivity
        // before loading.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = rootview.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the host activity closes this fragment along with it.
                getActivity().finish();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the view defers the first load until the layout has been attached, so the
        // load starts after onCreateView has returned the view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });

        return rootview;
    }

    /**
     * Called by the swipe gesture and directly by the reload button; both just re-run initViews.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        // The offline branch has to clear the refreshing state itself, because no network callback
        // will arrive to do it.
        if(CommonInternetChecker.isOnline(getActivity())){

            loadJSON();

        }else {
            CommonToast.noNetworkFound(getActivity());
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
    }
    private void loadJSON() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        CommonSubdomain.getSubdomain(getActivity());

        Retrofit retrofit = CommonNetworking.getRetroClient(getActivity(), "Get/getUpcomingBirthdaysStaff/", false);

        TeacherBirthdayRequestInterface request = retrofit.create(TeacherBirthdayRequestInterface.class);
        // Arguments are matched to getJSON's parameters by position, so this order decides which
        // value goes to each request parameter.
        Call<TeacherBirthdayJsonResponse> call = request.getJSON(AppConfig.requestfrom,
                classdiv, branch, acad, usertype, username);
        // On Android, Retrofit runs enqueued callbacks on the main thread, which lets both
        // callbacks change views directly.
        call.enqueue(new Callback<TeacherBirthdayJsonResponse>() {
            @Override
            public void onResponse(Call<TeacherBirthdayJsonResponse> call, Response<TeacherBirthdayJsonResponse> response) {
                // The spinner and dialog are cleared before the outcome is checked, so the screen
                // is unblocked whatever the result.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A non-2xx status only shows a toast and leaves the list and empty view as they
                // were from the previous load.
                if(response.isSuccessful()){
                    TeacherBirthdayJsonResponse jsonResponse = response.body();

                    // A true error flag from the server means there are no birthdays to show, not
                    // that the request failed.
                    if (jsonResponse.getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "No Birthday found for upcoming month !", Toast.LENGTH_LONG).show();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        List<TeacherBirthdayData> birthdayList = response.body().getBirthdayList();
                        Log.d("data", "Number of data received: " + birthdayList.size());

                        adapter = new AdminStaffBirthdayAdapter(context, birthdayList, false);
                        recyclerView.setAdapter(adapter);
                    }
                }else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<TeacherBirthdayJsonResponse> call, Throwable t) {
                // Log.d needs a non-null message, so the message is converted to a string first;
                // a Throwable without a message logs "null".
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Any failure, such as a network error or a response that cannot be parsed, hides
                // the list in favour of the empty view.
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                // Only timeouts get an extra message; other failures show just the empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
