/*
 * Shows today's birthdays in a list that can be refreshed by swiping. onCreateView reads the
 * branch, academic year, user type, class/division and username from UserDataSQLite, and these are
 * sent with every request. The first load and each swipe refresh go through initViews, which
 * checks connectivity and then either calls loadJSON or shows the no-data view. loadJSON fetches
 * the list asynchronously with Retrofit and, on success, builds a new TeacherBirthdayAdapter with
 * isToday set to true.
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

public class TeacherBirthdayFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TeacherBirthdayAdapter adapter;
    /**
     * onResponse declares a local list with the same name, so the adapter receives the response's
     * list, not this field.
     */
    private List<TeacherBirthdayData> data = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    ProgressBar progressBar;
    Context context;
    String classdiv, branch, acad;
    String username, usertype;
    LinearLayout nodatafoundview;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_birthday_fragment_one, container, false);

        context = getContext();


        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryg, R.color.colorAccent);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);


        // These values are read once per view creation, and every later refresh reuses them.
        UserDataSQLite userData = new UserDataSQLite(getActivity());
        branch = userData.getBranch();
        acad = userData.getAcademicyear();
        usertype = userData.getUsertype();
        classdiv = userData.getClassdiv();
        username = userData.getUsername();

        if (usertype.equals("Teacher")) {
            classdiv = userData.getClassdiv();
        }


        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);


        // Tells RecyclerView that changes to the adapter's content do not change its own size.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting delays the first load until the swipe layout has run its queued work, after
        // onCreateView has returned the view.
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

        // When offline, the refresh indicator stops, the list is hidden and the no-data view is
        // shown. The progress bar is untouched, because only loadJSON shows it.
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
        // Both callbacks below hide the progress bar again.
        progressBar.setVisibility(View.VISIBLE);

        String url = AppConfig.rest_api_get + "getTodaysBirthdays/";


        // url is the base URL for the Retrofit client built by CommonNetworking.getRetroClient.
        retrofit2.Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        TeacherBirthdayRequestInterface request = retrofit.create(TeacherBirthdayRequestInterface.class);


        // The arguments must follow the parameter order of
        // TeacherBirthdayRequestInterface.getJSON.
        Call<TeacherBirthdayJsonResponse> call = request.getJSON(AppConfig.requestfrom, classdiv, branch, acad, usertype, username);

        // enqueue sends the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch the views.
        call.enqueue(new Callback<TeacherBirthdayJsonResponse>() {
            @Override
            public void onResponse(Call<TeacherBirthdayJsonResponse> call, Response<TeacherBirthdayJsonResponse> response) {


                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);


                // isSuccessful is true only for 2xx codes. On any other code only a toast appears,
                // and the list and no-data views keep their earlier state.
                if (response.isSuccessful()) {

                    if (response.body().getError())    // API Response... Errorfull
                    {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "No Birthday found for today !", Toast.LENGTH_LONG)
                                .show();
                    } else                                   // API Response... Successfull
                    {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);

                        List<TeacherBirthdayData> data = response.body().getBirthdayList();
                        Log.d("data", "Number of data received: " + data.size());

                        // Every successful load creates a new adapter, which replaces the previous
                        // list entirely.
                        adapter = new TeacherBirthdayAdapter(context, data, true);

// Adapter class is initialized and list is passed in the param.
                        recyclerView.setAdapter(adapter);  // adapter is set to the recyclerview to show the data in recyclerview

                    }


                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherBirthdayJsonResponse> call, Throwable t) {
                // t.getMessage() can be null, so it is converted to a string before logging.
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());

                // As in onResponse, this path stops the swipe refresh indicator.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                // Only timeouts get a message. Other failures just show the no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });
    }
}
