/*
 * Shows next month's birthdays in a swipe-to-refresh RecyclerView. onCreateView reads branch,
 * year, user type, class and username from UserDataSQLite, sets up the list and posts the first
 * load. A pull-to-refresh runs the same initViews path. initViews checks connectivity, then
 * loadJSON sends those session values through TeacherBirthdayRequestInterface, and its callback
 * switches between the list and the no-data view. The session fields must be set before any load,
 * and the order of steps in onCreateView ensures that.
 */
package com.galrinix.milgrasp.Teacher.TeacherBirthday;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeacherBirthdayFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private TeacherBirthdayAdapter adapter;
    private List<TeacherBirthdayData> data;
    RecyclerView.LayoutManager layoutManager;
    ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;

    /**
     * Session values are read once in onCreateView and sent unchanged as form fields on every
     * load, so a refresh does not re-read them.
     */
    String branch, acad, usertype, username, classdiv;
    Context context;

    public TeacherBirthdayFragmentTwo() {
        data = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.teacher_birthday_fragment_two, container,false);
        context = getContext();

        progressBar = v.findViewById(R.id.progressBar);
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = v.findViewById(R.id.nodatafoundview);

        // These session reads must finish before the post below schedules the first load, because
        // loadJSON sends these fields.
        UserDataSQLite db = new UserDataSQLite(getActivity());
        branch = db.getBranch();
        acad = db.getAcademicyear();
        usertype = db.getUsertype();
        classdiv = db.getClassdiv();
        username = db.getUsername();

        if (usertype.equals("Teacher")) {
        }

        recyclerView = v.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the view is attached, so the refresh indicator and
        // list exist when initViews touches them.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
        return v;
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews(){
        // When offline, no request is made: the refresh spinner is stopped and the no-data view
        // replaces the list, so a swipe never leaves the indicator spinning.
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
        progressBar.setVisibility(View.VISIBLE);
        // The endpoint path is part of the base URL here, and the interface posts to "./", which
        // resolves back to this URL, so it must keep its trailing slash.
        String url_select = AppConfig.rest_api_get+"getUpcomingBirthdays/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url_select,false);
        TeacherBirthdayRequestInterface request = retrofit.create(TeacherBirthdayRequestInterface.class);
        // AppConfig.requestfrom and the five session fields map in order onto the form fields
        // requestfrom, class, branch, academicyear, usertype and username.
        Call<TeacherBirthdayJsonResponse> call = request.getJSON(
                AppConfig.requestfrom,
                classdiv,
                branch,
                acad,
                usertype,
                username);
        // enqueue runs the call off the main thread, and on Android it delivers the callback on
        // the main thread, so the view updates below run on the UI thread.
        call.enqueue(new Callback<TeacherBirthdayJsonResponse>() {
            @Override
            public void onResponse(Call<TeacherBirthdayJsonResponse> call, Response<TeacherBirthdayJsonResponse> response) {
                // Both indicators are cleared before the result is checked, so every HTTP reply,
                // successful or not, ends the loading state.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // The server's error flag means no birthdays for the coming month rather than
                    // a transport failure, so this branch shows the empty view and a message.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "No Birthday found for upcoming month !", Toast.LENGTH_LONG).show();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        List<TeacherBirthdayData> data = response.body().getBirthdayList();
                        Log.d("data", "Number of data received: " + data.size());
                        // A fresh adapter is built for each successful load and replaces whatever
                        // list the previous load showed.
                        adapter = new TeacherBirthdayAdapter(context, data,false);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // A non-2xx reply leaves the current list or empty view as it was and only
                    // shows a generic toast.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherBirthdayJsonResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                // A timeout gets an extra flash on top of the generic toast, while other failures
                // get only the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }

        });
    }
}
