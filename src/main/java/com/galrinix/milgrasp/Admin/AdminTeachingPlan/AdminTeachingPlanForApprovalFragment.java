/*
 * Lists the teaching plans awaiting approval for the logged-in user, and reloads that list on
 * refresh, search, filter and broadcast. Every reload goes through loadJSON: the swipe refresh,
 * the reload button, submitting or clearing the search box, applying or resetting the class
 * filter, and a broadcast with action "refresh.forapproval" all call it. onResume calls it only
 * until the first server response arrives. Each request sends the user fields read from
 * UserDataSQLite together with searchText and filterClass. The result is written into the data
 * list that the adapter shares, and isFilterOn decides whether the activity's filter icon is
 * animated.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminTeachingPlanForApprovalFragment extends Fragment {

    //Index
    public static final int menuItemFilter = 1;

    //Context
    FragmentActivity context;

    //Widget
    RecyclerView recyclerView;
    SearchView searchView;
    ProgressBar loadMoreProgressbar, loadMoreProgress;
    SwipeRefreshLayout swipeRefreshLayout;
    private static List<TeachingPlanModel> moreJsonData;
    AdminTeachingPlanAllAdapter adapter;
    LinearLayout noDataFoundView;
    Button btnReload, btnGoBack;

    //Manipulative
    boolean loading;
    int curSize, count;
    /**
     * The adapter gets this same list instance, so loadJSON clears and refills it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    List<TeachingPlanModel> data = new ArrayList<>();

    //Strings
    String usertype, name, barcode, username, branch, department, academicyear;
    boolean isFilterOn = false;
    /**
     * filterClass is sent as the last request parameter; it is empty until a class is chosen in
     * the filter dialog, and Reset sets it back to empty.
     */
    String filterStartDate = "", filterEndDate = "", filterClass = "";
    /**
     * searchText is sent with every request. A non-empty submit sets it, and it goes back to empty
     * when the query text is cleared.
     */
    String searchText = "";

    //Flag
    boolean firstLoaded = false;

    public AdminTeachingPlanForApprovalFragment() {

    }

    /**
     * When this page becomes visible, the activity's filter icon is started or cleared to match
     * this fragment's own isFilterOn.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            animateFilterIcon(isFilterOn);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getActivity();
        // The receiver is registered on the activity, so onDestroy must unregister it through that
        // same activity reference.
        context.registerReceiver(receiver, new IntentFilter("refresh.forapproval"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_teaching_plan_for_approval, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        loadMoreProgress = view.findViewById(R.id.more_progress);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        noDataFoundView = view.findViewById(R.id.nodatafoundview);
        searchView = view.findViewById(R.id.searchview);
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnReload = view.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);

        //Reload Event
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSON();
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds data by reference, which is why loadJSON never reassigns data.
        adapter = new AdminTeachingPlanAllAdapter(context, data, 2);
        recyclerView.setAdapter(adapter);
        // The user fields are read once per view creation and reused by every request and by the
        // filter dialog's class spinner.
        UserDataSQLite sqLite = new UserDataSQLite(context);
        branch = sqLite.getBranch();
        department = sqLite.getDepartment();
        academicyear = sqLite.getAcademicyear();
        usertype = sqLite.getUsertype();
        username = sqLite.getUsername();
        barcode = sqLite.getBarcode();
        name = sqLite.getName();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadJSON();
            }
        });

        searchView.setQueryHint("Search with Class");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored because clearing the box is handled in
                // onQueryTextChange; returning false leaves the SearchView's default handling in
                // place.
                if (!query.equals("")) {
                    searchText = query;
                    loadJSON();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not query the server; only the change to empty text reloads,
                // dropping the search so the unsearched list comes back.
                if (newText.equals("")) {
                    searchText = "";
                    loadJSON();
                }
                return false;
            }
        });


    }

    private void loadJSON() {
        if (CommonInternetChecker.isOnline(context)) {
            // count is reset here and raised by the result size on success, so after a load it
            // equals the number of rows shown, for example 0 + 12 = 12.
            count = 0;
            loading = false;
            ProgressDialog progressDialog = new ProgressDialog(context);
            // The dialog is shown only while the fragment is visible, so a broadcast-driven reload
            // in the background runs without it.
            if (isVisible())
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            // The argument order is branch, academic year, request source, barcode, username, user
            // type, search text, class filter.
            Call<TeachingPlanModel.ResultModel> call = APIClient.getRetrofit(context, "")
                    .getForApprovalTeachingPlan(branch, academicyear, AppConfig.requestfrom, barcode, username, usertype, searchText, filterClass);
            call.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    loading = false;
                    firstLoaded = true;
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is emptied before the status is checked, so an error status leaves
                    // an empty list while the visibility of the no-data view and the list stays as
                    // it was.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {

                        data.addAll(response.body().getResult());
                        // An empty result swaps the list for the no-data view; otherwise the list
                        // is shown again in case an earlier load hid it.
                        if (data.size() == 0) {

                            noDataFoundView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            count += data.size();
                            noDataFoundView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();

                        }
                    }
                }

                @Override
                public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    // On failure the previously loaded rows are kept, and the no-data view appears
                    // only if nothing was loaded yet.
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (data.size() == 0) {
                        noDataFoundView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // When offline, only the refresh spinner is stopped and a flash message is shown; the
            // list and the filter state are unchanged.
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The icon lookup waits 1000 ms so the menu item view has had time to attach; if it is
        // still absent, animateFilterIcon does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdminTeachingPlanForApprovalFragment.this.animateFilterIcon(isFilterOn);
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // When offline, tapping the filter item does nothing.
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the filter menu item's view through the activity by id; true starts
     * filter_active_animation on it, false clears any running animation, and a missing view is
     * skipped.
     */
    public void animateFilterIcon(boolean status) {
        View menuItem = context.findViewById(R.id.filter);
        if (menuItem != null) {
            Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
            if (status) {
                menuItem.startAnimation(startRotateAnimation);
            } else {
                menuItem.clearAnimation();
            }
        }
    }

    private void openFilterPopup() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.teachingplan_filter_dialog, null);
        final SingleSpinnerSearchFinal sp_class = dialogView.findViewById(R.id.sp_classnew);
        CommonSpinner commonSpinner = new CommonSpinner(context);
        LinearLayout layout_subject = dialogView.findViewById(R.id.layout_subject);
        LinearLayout layout_calendar = dialogView.findViewById(R.id.dateRangeLayout);
        // Only the class spinner of this dialog layout is used here; the subject and date range
        // sections are hidden.
        layout_subject.setVisibility(View.GONE);
        layout_calendar.setVisibility(View.GONE);

        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(dialogView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String selectedClass = sp_class.getSelectedItem().toString();
                        // The placeholder entry counts as no choice: the dialog is reopened and
                        // filterClass keeps its previous value.
                        if (selectedClass.equals("Select Class")) {
                            // The positive button has already closed this dialog, so a new one is
                            // built and shown.
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();

                        } else {
                            filterClass = selectedClass;
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            isFilterOn = true;
                            animateFilterIcon(true);
                            loadJSON();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        isFilterOn = false;
                        filterClass = "";
                        // Reset reloads at once without a class filter, but the current searchText
                        // is kept.
                        loadJSON();
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });

        dialog.show();


        // The spinner is filled after the dialog is shown. With a filter active, the current
        // filterClass is passed with mode "edit"; otherwise empty values are passed.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", filterClass, false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);

        }


    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate on the same activity reference.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Reloads on the action registered in onCreate.
            if ("refresh.forapproval".equals(arg1.getAction())) {
                loadJSON();
            }
        }
    };

    @Override
    public void onResume() {

        super.onResume();
        // Only the first load is automatic; on later resumes the list stays as it is until one of
        // the reload triggers fires.
        if (!firstLoaded) {
            loadJSON();
        }
    }

}
