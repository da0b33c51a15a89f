/*
 * Shows staff counts grouped by department, fetched from the departments_wise_user_count endpoint
 * for the branch and academic year stored in the local session. onViewCreated reads the session,
 * wires the list, add button, reload button, swipe refresh and search box, then runs loadJSON and
 * checkPermission. loadJSON clears and refills the shared dataList that DepartmentAdapter reads,
 * and it switches between the list and the no-data view. The add button opens QuickAddEmployee and
 * reloads when that screen returns result 1024. The add button is shown only when the device is
 * online and the add permission is "1".
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickAddEmployee;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickEmployeeApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DepartmentStaffCountFragment extends Fragment {

    /**
     * Set to the hosting activity in onViewCreated; used for the session store, networking, toasts
     * and the adapter's activity cast.
     */
    Context context;
    View _view;
    AppCompatButton btnGoBack, btnreload;
    LinearLayout nodatafoundview;
    ProgressBar progressBar;
    LinearLayoutManager layoutManager;
    FloatingActionButton fab_quick_add_emp;
    SwipeRefreshLayout swipe_refresh;
    SearchView searchView;

    private List<DepartmentData> dataList;
    private RecyclerView recyclerView;
    private DepartmentAdapter adapter;

    /**
     * Search key starts empty, so the first load sends no filter text; the session values are
     * filled before the first loadJSON.
     */
    String _search_key_name = "", academicyear, branch, usertype, username;

    public DepartmentStaffCountFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the toolbar home click.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_department_staff_count_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned first because UserDataSQLite, the layout manager and the adapter below all take
        // it.
        context = getActivity();
        _view = view;
        // requireNonNull throws at once if the fragment is already detached, instead of failing
        // later.
        Objects.requireNonNull(getActivity()).setTitle(" Staff List");


        // Session values are read once per view creation and must be set before loadJSON, which
        // sends branch and academic year.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        progressBar = _view.findViewById(R.id.progressBars);
        recyclerView = _view.findViewById(R.id.recyclerView);
        fab_quick_add_emp = _view.findViewById(R.id.fab_quick_add_staff);
        swipe_refresh = _view.findViewById(R.id.swipe_refresh);

        searchView = _view.findViewById(R.id.searchView);

        // This exact list is handed to the adapter; loadJSON mutates it in place, so assigning a
        // new list later would leave the adapter on the old one.
        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the activity context, which it casts to AppCompatActivity for row
        // clicks.
        adapter = new DepartmentAdapter(dataList, context);
        recyclerView.setAdapter(adapter);

        fab_quick_add_emp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, QuickAddEmployee.class);
                // Request code 1023 is matched in onActivityResult together with result code 1024
                // to trigger a reload.
                startActivityForResult(i,1023);
            }
        });

        nodatafoundview = _view.findViewById(R.id.nodatafoundview);

        btnGoBack = _view.findViewById(R.id.btnGoBack);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole activity rather than returning to a previous fragment.
                Objects.requireNonNull(getActivity()).finish();
            }
        });


        btnreload = _view.findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadJSON();
            }
        });

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadJSON();
                // The swipe spinner is cleared at once because enqueue returns before the
                // response, and progressBar shows the load instead.
                swipe_refresh.setRefreshing(false);
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String _key_val) {
                // The submitted text is stored, so later reloads from the button, swipe or add
                // screen keep the same filter.
                _search_key_name = _key_val;
                loadJSON();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box triggers a request, which resets the filter and reloads;
                // other keystrokes wait for submit.
                if (newText.equalsIgnoreCase("")) {
                    _search_key_name = "";
                    loadJSON();
                }
                return false;
            }
        });


        new CommonAnimation().setFabDraggable(context, fab_quick_add_emp, view);

        loadJSON();
        // The permission check runs alongside the list load and only changes the add button's
        // visibility.
        checkPermission();
    }


    public void loadJSON() {
        // Hides the empty view and shows the spinner until one of the callbacks below settles the
        // state.
        nodatafoundview.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        final String URLSTR = AppConfig.mobile_common_api + "departments_wise_user_count/";

        // A new client is built on every load, with the endpoint path already in its base URL.
        Retrofit retrofitClient = CommonNetworking.getRetroClientCustomTimeout(context, URLSTR, false, 300L, 300L, 300L);

        final QuickEmployeeApiInterface apiInterface = retrofitClient.create(QuickEmployeeApiInterface.class);
        // Sends the request origin, session branch and year, and the current search key, which is
        // an empty string until the user submits one.
        final Call<DepartmentJSONRes> jsonCall = apiInterface.getStaffCountByDepartment(AppConfig.requestfrom, branch, academicyear, _search_key_name);
        jsonCall.enqueue(new Callback<DepartmentJSONRes>() {

            @Override
            public void onResponse(Call<DepartmentJSONRes> call, Response<DepartmentJSONRes> response) {
                // Starts from the empty state; only a successful, error-free response with a
                // non-null result switches back to the list.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // Cleared before any check, so error, null-result and failed responses leave no
                // old rows behind the hidden list.
                dataList.clear();

                if (response.isSuccessful()) {
                    // A true error flag in the body is treated as no data rather than as a
                    // failure.
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");

                    if (error) {
                        CommonToast.noDataFound(context);
                    } else {
                        // A null result counts as no data, but an empty non-null result hides the
                        // empty view and shows a list with zero rows.
                        if (response.body().getResult() == null) {
                            CommonToast.noDataFound(context);
                        } else {
                            nodatafoundview.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            dataList.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-2xx response keeps the empty view and shows a refresh hint.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<DepartmentJSONRes> call, Throwable t) {
                // Network failure ends in the same empty state as a no-data response;
                // String.valueOf keeps a null message loggable as "null".
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads only when QuickAddEmployee finishes with result 1024; cancelling or any other
        // result leaves the list unchanged.
        if (requestCode == 1023 && resultCode == 1024) {
            loadJSON();
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow closes the activity, as btnGoBack does.
            case android.R.id.home: {
                getActivity().finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server for the HRMS permission flags of this branch, year and user type, and shows
     * the add button only when the add flag is granted.
     */
    public void checkPermission() {
        // check internet is present or not
        if (CommonInternetChecker.isOnline(context)) {

            CommonPermission.getPermission(context, CommonFeature.hrms, CommonFeature.permission, branch, academicyear, usertype
                    , new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String all_detail) {

                            if (isReceived) {
                                // Only the exact string "1" shows the button; "0" or any other
                                // value hides it.
                                if (add.equals("1")) {
                                    _view.findViewById(R.id.fab_quick_add_staff).setVisibility(View.VISIBLE);
                                } else {
                                    _view.findViewById(R.id.fab_quick_add_staff).setVisibility(View.GONE);
                                }
                            } else {
                                _view.findViewById(R.id.fab_quick_add_staff).setVisibility(View.GONE);
                            }
                        }
                    });

        } else {
            // Offline: hide the quick add button
            _view.findViewById(R.id.fab_quick_add_staff).setVisibility(View.GONE);
        }
    }

}
