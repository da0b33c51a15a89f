/*
 * Shows the admin's teaching plans in a RecyclerView, fetched through a Retrofit call keyed by the
 * user's branch, academic year, identity, a search text and an optional class filter. Session
 * values are read from UserDataSQLite in onViewCreated, and onResume then calls loadJSON until a
 * first response arrives. Swipe-to-refresh, the reload button, search submit or clear, and the
 * filter dialog's Filter and Reset buttons all call loadJSON again. The dialog writes filterClass
 * and isFilterOn, which later requests and the pulsing filter menu icon read. A permission lookup
 * decides whether the add button is shown.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class AdminTeachingPlanAllFragment extends Fragment {

    /**
     * Hosting activity, captured in onCreate; views, dialogs, the API client and the session
     * database all use it, so it is null until onCreate has run.
     */
    FragmentActivity context;

    Button btnGoBack, btnReload;
    LinearLayout noDataFoundView;
    /**
     * count is reset to zero at the start of each loadJSON and then raised by the number of rows
     * received.
     */
    int count, curSize;
    ProgressBar loadMoreProgress;
    SwipeRefreshLayout swipeRefreshLayout;
    SearchView searchView;
    FloatingActionButton fabAdd;

    /**
     * The same list object is given to the adapter, so loadJSON clears and refills it in place;
     * replacing it with a new list would leave the adapter showing old rows.
     */
    List<TeachingPlanModel> data = new ArrayList<>();

    private static List<TeachingPlanModel> moreJsonData;
    AdminTeachingPlanAllAdapter adapter;
    RecyclerView recyclerView;
    boolean loading;

    /**
     * Session values filled in onViewCreated; loadJSON, the filter dialog and getPermissions all
     * send them, so they must be set before any of those run.
     */
    String branch, department, academicyear, usertype, username, barcode, name;

    RelativeLayout rootView;

    /**
     * Whenever the fragment becomes visible, the activity's filter icon is re-animated or cleared
     * to match this fragment's own filter state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            animateFilterIcon(isFilterOn);
        }
    }

    /**
     * isFilterOn and filterClass change together, only in the filter dialog; filterClass is sent
     * with every request and stays empty when no class is chosen.
     */
    boolean isFilterOn = false;
    String filterStartDate = "", filterEndDate = "", filterClass = "";

    /**
     * Set on a non-empty submit and cleared when the field is emptied; every request sends it.
     */
    String searchText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_teaching_plan_all, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview);
        loadMoreProgress = view.findViewById(R.id.more_progress);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        noDataFoundView = view.findViewById(R.id.nodatafoundview);

        searchView = view.findViewById(R.id.searchview);

        fabAdd = view.findViewById(R.id.fab_add);

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnReload = view.findViewById(R.id.btnreload);
        rootView = view.findViewById(R.id.rootview);
        // Only Reload stays usable on the no-data view, and it runs a fresh load.
        btnGoBack.setVisibility(View.GONE);

        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSON();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdminTeachingPlanAllAdapter(context, data,1);
        recyclerView.setAdapter(adapter);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        department = userDataSQLite.getDepartment();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadJSON();
            }
        });

        // Runs after the session fields are read because the lookup sends branch, academic year
        // and user type.
        getPermissions();

        searchView.setQueryHint("Search with Class");


        // Submitting non-empty text searches, and a text change reloads only when the field
        // becomes empty, so typing does not send a request per keystroke. Returning false lets the
        // SearchView keep its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (!s.equals("")) {
                    searchText = s;
                    loadJSON();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.equals("")) {
                    searchText = "";
                    loadJSON();
                }
                return false;
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen opens only when online, with action "add" and from "All" as
                // extras; offline taps show a flash message instead.
                if (CommonInternetChecker.isOnline(context)) {
                    startActivity(new Intent(context, AdminTeachingPlanAddActivity.class)
                            .putExtra("action", "add")
                            .putExtra("from","All")
                    );
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet");
                }
            }
        });

        new CommonAnimation().setFabDraggable(context, fabAdd, view);
    }

    /**
     * Set by the first response of any HTTP status; a failure leaves it false so the next onResume
     * tries again.
     */
    boolean firstLoaded = false;

    /**
     * Reloads the whole list each time rather than appending a page. When offline it only stops
     * the refresh spinner and shows a message, so the current rows stay on screen.
     */
    private void loadJSON() {

        if (CommonInternetChecker.isOnline(context)) {

            count = 0;
            loading = false;

            final ProgressDialog progressDialog = new ProgressDialog(context);
            // The progress dialog is shown only if the fragment is visible, so a load started
            // while it is hidden does not block the screen; both callbacks still dismiss it.
            if (isVisible()) {
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            }

            // Arguments are, in order: branch, academic year, request source, barcode, username,
            // user type, search text and class filter.
            retrofit2.Call<TeachingPlanModel.ResultModel> call1 = APIClient
                    .getRetrofit(context, "")
                    .getAllTeachingPlan(branch, academicyear, AppConfig.requestfrom, barcode, username, usertype,
                            searchText, filterClass);
            call1.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(retrofit2.Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    loading = false;
                    firstLoaded = true;
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is cleared only after the success check, so an unsuccessful HTTP
                    // response keeps the rows already shown while the visibility of the empty view
                    // and list is left as it was.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        data.clear();
                        data.addAll(response.body().getResult());

                        if (data.size() == 0) {
                            noDataFoundView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // count was reset to zero in this load, so it ends equal to the rows
                            // received; for example, 12 rows give count 12 and show the list.
                            count += data.size();
                            noDataFoundView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // A failure keeps the rows already shown; only when nothing was ever loaded
                    // does it switch to the no-data view, where Reload can retry.
                    if (data.size() == 0) {
                        noDataFoundView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The delay gives the toolbar time to create the filter item's view; if that view is still not
     * found, animateFilterIcon does nothing.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Offline taps on the filter item are ignored without a message, and the dialog is not
        // opened.
        if (item.getItemId() == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The icon is looked up on the activity, not on the fragment's view, because menu items belong
     * to the activity's toolbar. An active filter starts the pulsing animation, and an inactive
     * one clears it.
     */
    public void animateFilterIcon(boolean isActive) {

        View view = context.findViewById(R.id.filter);

        if (view != null) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);

            if (isActive) {
                view.startAnimation(anim);
            } else {
                view.clearAnimation();
            }
        }

    }

    /**
     * Builds a class-only filter dialog, with the subject and date range sections hidden. The
     * spinner is filled after the dialog is shown.
     */
    private void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View popUpview = LayoutInflater.from(context).inflate(R.layout.teachingplan_filter_dialog, null);
        final SingleSpinnerSearchFinal sp_class = popUpview.findViewById(R.id.sp_classnew);
        CommonSpinner cs = new CommonSpinner(context);
        LinearLayout subjectLayout = popUpview.findViewById(R.id.layout_subject);
        LinearLayout dateRangeLayout = popUpview.findViewById(R.id.dateRangeLayout);

        subjectLayout.setVisibility(View.GONE);
        dateRangeLayout.setVisibility(View.GONE);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(popUpview)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // filterClass is set only after the check, so a rejected placeholder is
                        // never sent with a request.
                        String selectedClass = sp_class.getSelectedItem().toString();

                        // Choosing the placeholder closes this dialog and opens a fresh one, so
                        // the user must pick a class or cancel.
                        if (selectedClass.equals("Select Class")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else {
                            filterClass = selectedClass;
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                            isFilterOn = true;

                            animateFilterIcon(isFilterOn);

                            loadJSON();
                        }


                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Reset clears both filter fields before reloading, so the new request
                        // goes out without a class.
                        isFilterOn = false;
                        filterClass = "";
                        loadJSON();
                        animateFilterIcon(isFilterOn);
                        dialog.dismiss();
                    }
                });

        builder.show();

        // With an active filter the spinner loads in "edit" mode with the current class
        // preselected; otherwise it loads with no preselection.
        if (isFilterOn) {
            cs.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", filterClass, false);
        } else {
            cs.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);
        }
    }

    /**
     * Requests the "Teaching Plan|~|All" rights. When accept is true, an add flag of "1" shows the
     * add button and any other value hides it; when accept is false, the button keeps its layout
     * visibility.
     */
    private void getPermissions() {
        CommonPermission.getPermission(context, "Teaching Plan|~|All", CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
            @Override
            public void onPermissionReceived(Boolean accept, String add, String edit, String view, String delete, String approval) {
                if (accept) {

                    if (add.equals("1")) {
                        fabAdd.setVisibility(View.VISIBLE);
                    } else {
                        fabAdd.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Loads only until a first response has arrived. For example, returning from the add screen
     * after one load does not reload the list, so a swipe refresh is needed to see the new plan.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!firstLoaded) {
            loadJSON();
        }

    }
}
