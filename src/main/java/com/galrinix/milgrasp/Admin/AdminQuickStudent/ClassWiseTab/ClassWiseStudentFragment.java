/*
 * Shows an admin a class-wise list of students. Once the view is created, it reads branch,
 * academic year, user type and user name from the local session store, fetches class counts with
 * Retrofit and fills a RecyclerView through an adapter that shares the fragment's dataList. Search
 * goes through the adapter's filter. Swipe-refresh, the reload button and a matching result from
 * the quick-add screen all call loadJSON again. A separate permission check shows the add button
 * only when the add flag comes back as "1". onViewCreated must run before loadJSON or
 * checkPermission, because both use the views and session fields it sets.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab;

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
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickAddStudent;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickStudentApiInterface;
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

public class ClassWiseStudentFragment extends Fragment {

    ProgressBar progressBar;
    private RecyclerView recyclerView;
    FloatingActionButton fab_quick_add_emp;
    /**
     * The adapter gets this same list instance, and loadJSON clears and refills it in place.
     * Assigning a new list here would leave the adapter holding the old one.
     */
    private List<ClassWiseData> dataList;
    private ClassWiseAdapter adapter;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipe_refresh;
    SearchView searchView;
    LinearLayout nodatafoundview;
    AppCompatButton btnGoBack, btnreload;
    Context context;
    View _view;
    // data
    String branch, academicyear, usertype, username;

    public ClassWiseStudentFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected is not called for the toolbar home button handled at
        // the end of the class.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_class_wise_student, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity, used as context for the adapter, the network client, the toasts and
        // the permission request.
        context = getActivity();
        _view = view;
        Objects.requireNonNull(getActivity()).setTitle(" Student List");

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        progressBar = _view.findViewById(R.id.progressBars);
        recyclerView = _view.findViewById(R.id.recyclerView);
        fab_quick_add_emp = _view.findViewById(R.id.fab_quick_add_student);
        swipe_refresh = _view.findViewById(R.id.swipe_refresh);
        searchView = _view.findViewById(R.id.searchView);
        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built over the still-empty dataList, so rows appear only after loadJSON
        // adds items and notifies it.
        adapter = new ClassWiseAdapter(dataList, context);
        recyclerView.setAdapter(adapter);

        fab_quick_add_emp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuickAddStudent.class);
                // Request code 1023 is checked in onActivityResult together with result code 1024
                // to decide whether to reload.
                startActivityForResult(intent, 1023);
            }
        });

        nodatafoundview = _view.findViewById(R.id.nodatafoundview);

        btnGoBack = _view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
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
                // The refresh spinner stops at once, before the request finishes; progressBar
                // shows loading instead.
                swipe_refresh.setRefreshing(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.getFilter().filter(s);
                // Returning false lets the SearchView also run its default submit handling after
                // the filter is applied.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // an emptied query resets the list
                if (s.equalsIgnoreCase("")) {
                    // Typed text filters only on submit. Clearing the field, for example deleting
                    // "5A" down to "", filters with an empty query.
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
        // Offline, nothing is fetched at startup; the list stays empty until the reload button or
        // swipe-refresh runs loadJSON.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
        // Runs whether or not the fetch above started; offline it simply hides the add button.
        checkPermission();
        View activityRootView = view.findViewById(R.id.swipe_refresh);
        CommonAnimation commonAnimation = new CommonAnimation();
        // Lets the add button be dragged around inside the swipe_refresh area.
        commonAnimation.setFabDraggable(context, fab_quick_add_emp, activityRootView);
    }

    public void loadJSON() {
        // region JSON REQUEST
        nodatafoundview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The endpoint name is appended to the common base URL, and a Retrofit client is built for
        // that URL on every call.
        String mobile_common_api = AppConfig.mobile_common_api + "getClassCountInfo/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, mobile_common_api, false);
        QuickStudentApiInterface apiService = retrofit.create(QuickStudentApiInterface.class);
        Call<ClassJSONRes> call = apiService.getClassListCount(AppConfig.requestfrom, branch, academicyear, usertype, username);
        call.enqueue(new Callback<ClassJSONRes>() {
            @Override
            public void onResponse(Call<ClassJSONRes> call, Response<ClassJSONRes> response) {
                // Each response starts from the "no data" state. Only a successful body with error
                // false and a non-null result switches back to the list.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The shared list is cleared on every response. The adapter is notified only in
                // the branch that refills it.
                dataList.clear();
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    // A true error flag from the server means no rows and shows the no-data toast.
                    if (error == true) {
                        CommonToast.noDataFound(context);

                    } else if (response.body().getResult() == null) {
                        CommonToast.noDataFound(context);

                    } else {
                        nodatafoundview.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        dataList.addAll(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Reached for a non-2xx HTTP status; the body is not read.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<ClassJSONRes> call, Throwable t) {
                // Retrofit calls this when the request could not be completed or its response
                // could not be processed; the screen shows the no-data view.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The message of the throwable is logged as text, even when it is null.
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);

            }
        });
        //endregion
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so leaving the quick-add screen with any other result code does
        // not refresh the list.
        if (requestCode == 1023 && resultCode == 1024) {
            loadJSON();
        }
    }

    //region CHECK PERMISION
    public void checkPermission() {

        if (CommonInternetChecker.isOnline(context)) {
            // Asks for the permissions of the existing-student feature. The callback passes each
            // right as a string flag.
            CommonPermission.getPermission(context, CommonFeature.existing_student, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    if (isReceived) {
                        // Only the exact string "1" grants adding; any other value, including "0",
                        // hides the button.
                        if (add.equals("1")) {
                            _view.findViewById(R.id.fab_quick_add_student).setVisibility(View.VISIBLE);
                        } else {
                            _view.findViewById(R.id.fab_quick_add_student).setVisibility(View.GONE);
                        }
                    } else {
                        _view.findViewById(R.id.fab_quick_add_student).setVisibility(View.GONE);
                    }
                }
            });
        } else {
            _view.findViewById(R.id.fab_quick_add_student).setVisibility(View.GONE);
        }


    }
    // endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The home button closes the whole host activity rather than going back one fragment.
            getActivity().finish();
            return true;
        }
        // Other menu items go to the default Fragment handling.
        return super.onOptionsItemSelected(item);
    }

}
