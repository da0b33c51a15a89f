/*
 * Shows a paged, searchable and filterable list of "Others" teaching plans in a RecyclerView,
 * fetched through a Retrofit call with a page size of 10 and an offset held in count. loadJSON
 * resets the offset and replaces the whole list, while loadMoreJSON appends the next page and
 * advances the offset; it runs when the list is scrolled to the bottom and comes to rest. Search
 * submit or clear, the filter dialog, swipe-to-refresh, the reload button and a "refresh.others"
 * broadcast all go through loadJSON, which sends whatever search and filter fields are set at that
 * moment. onResume does the initial load until a reply has arrived, and a permission lookup
 * decides whether the add button is shown.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminTeachingPlanOthersFragment extends Fragment {

    RelativeLayout rootView;
    RecyclerView recyclerView;
    ProgressBar loadMoreProgress;
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton fabAdd;
    LinearLayout noDataFoundView;
    SearchView searchView;
    Button btnGoBack, btnReload;
    /**
     * The adapter is built over this same list instance, so rows are changed in place and then
     * announced with notify calls rather than by handing the adapter a new list.
     */
    List<TeachingPlanModel> data = new ArrayList<>();
    AdminTeachingPlanMyAdapter adapter;
    FragmentActivity context;
    /**
     * count is the offset sent with each request and tracks how many rows have been fetched so
     * far; curSize is the start position used by the insert notification in loadMoreJSON.
     */
    int count, curSize;
    /**
     * True only while a load-more request is running; the scroll listener checks it so a second
     * page request is not sent before the first one returns.
     */
    boolean loading;

    /**
     * All filter fields start empty and are sent as they are; the two dates only refill the
     * dialog, since neither request passes them to the server.
     */
    String filterStartDate = "";
    String filterEndDate = "";
    String filterClass = "";
    String filterSubject = "";
    String searchText = "";

    public static final int menuItemFilter = 1;

    String branch, department, academicyear, usertype, barcode, username, name;
    /**
     * Decides whether the filter icon pulses and whether the dialog opens with the saved class and
     * subject ("edit" mode) or with blank spinners.
     */
    boolean isFilterOn = false;

    /**
     * Set only in loadJSON's onResponse, so onResume keeps retrying the first load after a network
     * failure or an offline check, but stops after any HTTP reply, even an unsuccessful one.
     */
    boolean firstLoaded = false;

    /**
     * The filter icon is looked up in the activity, so its pulsing state is applied again each
     * time this page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (isFragmentVisible_) {
            animateFilterIcon(isFilterOn);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for every later call; the receiver registered here
        // stays registered until onDestroy, across any recreation of the view.
        context = getActivity();
        context.registerReceiver(receiver, new IntentFilter("refresh.others"));
        setHasOptionsMenu(true);
    }

    /**
     * Any "refresh.others" broadcast reloads the first page with the current search and filter
     * values.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh.others".equals(intent.getAction())) {
                loadJSON();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_teaching_plan_others, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview);
        loadMoreProgress = view.findViewById(R.id.more_progress);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        noDataFoundView = view.findViewById(R.id.nodatafoundview);
        searchView = view.findViewById(R.id.searchview);
        fabAdd = view.findViewById(R.id.fab_add);
        rootView = view.findViewById(R.id.rootview);
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnReload = view.findViewById(R.id.btnreload);


        // Only the reload button is used on this page; it runs the same first-page load as a swipe
        // refresh.
        btnGoBack.setVisibility(View.GONE);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSON();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same list object that both load methods change; the "" and
        // "Others" arguments are passed through as given.
        adapter = new AdminTeachingPlanMyAdapter(context, data, "", "Others");
        recyclerView.setAdapter(adapter);

        // Session values are read once here and reused for every request, spinner lookup and the
        // permission call that follows, so they are in place before the first loadJSON in
        // onResume.
        UserDataSQLite userData = new UserDataSQLite(context);
        branch = userData.getBranch();
        department = userData.getDepartment();
        academicyear = userData.getAcademicyear();
        usertype = userData.getUsertype();
        username = userData.getUsername();
        barcode = userData.getBarcode();
        name = userData.getName();


        getPermissions();
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadJSON();
            }
        });

        searchView.setQueryHint("Search with Class, Subject");
        // A search runs only on submit with non-empty text, so typing "Math" does nothing until
        // submitted; clearing the box resets searchText and reloads at once without waiting for a
        // submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.equals("")) {
                    searchText = query;
                    loadJSON();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    searchText = "";
                    loadJSON();
                }
                return false;
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen opens only when online, with extras marking it as an add from the
                // Others tab.
                if (CommonInternetChecker.isOnline(context)) {
                    startActivity(new Intent(context, AdminTeachingPlanAddActivity.class)
                            .putExtra("action", "add").putExtra("from", "Others"));
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet");
                }
            }
        });

        CommonAnimation commonAnimation = new CommonAnimation();
        commonAnimation.setFabDraggable(context, fabAdd, view);
    }

    /**
     * Builds a fresh progress dialog for each call and shows it only while the fragment is
     * visible, so a broadcast refresh on a hidden page loads quietly; both callbacks dismiss it
     * either way.
     */
    private void loadJSON() {

        if (CommonInternetChecker.isOnline(context)) {
            // The offset is reset to 0 so this call asks for rows 0 to 9; a reply with 10 rows
            // then sets count to 10, and the next page request uses offset 10.
            count = 0;
            // Clearing the flag here lets a load-more run again once a fresh first page arrives,
            // even if an older load-more was cut short.
            loading = false;
            final ProgressDialog progressDialog = new ProgressDialog(context);
            if (isVisible()) {
                CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
            }

            APIClient.getRetrofit(context, "").getOthersTeachingPlan(
                    branch, academicyear, AppConfig.requestfrom, barcode, username,
                    usertype, searchText, filterClass, filterSubject,
                    10, count
            ).enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    firstLoaded = true;
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);

                    // The old rows are cleared only once a successful reply arrives, so the list
                    // keeps showing stale rows while the request is in flight or after it fails.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        data.clear();
                        data.addAll(response.body().getResult());
                        // An empty first page hides the list and shows the no-data view; no notify
                        // is made in that branch because the recycler is hidden.
                        if (data.size() == 0) {
                            noDataFoundView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            count = count + data.size();
                            noDataFoundView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // On failure the rows already shown are kept, and the no-data view appears
                    // only if there was nothing to show before.
                    if (data.size() == 0) {
                        noDataFoundView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Offline, the refresh spinner that a swipe may have started is stopped and a message
            // is shown instead of a request.
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false when nothing lies below, and the idle check
                // makes this fire once when scrolling stops rather than on every scroll step.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            // More than 9 rows means at least a full first page of 10 was loaded;
                            // a first page of 7 rows never triggers load-more. Once past 9, every
                            // later bottom reach sends a request, and an empty page just gives the
                            // "No more data" toast.
                            if (data.size() > 9) {
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadMoreJSON() {
        if (CommonInternetChecker.isOnline(context)) {
            // Set before the request so the scroll listener ignores further bottom reaches until
            // this reply or failure clears it.
            loading = true;
            loadMoreProgress.setVisibility(View.VISIBLE);

            APIClient.getRetrofit(context, "").getOthersTeachingPlan(
                    branch, academicyear, AppConfig.requestfrom, barcode, username,
                    usertype, searchText, filterClass, filterSubject,
                    10, count
            ).enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        List<TeachingPlanModel> temp = new ArrayList<>();
                        temp.addAll(response.body().getResult());
                        if (temp.size() == 0) {
                            Toast.makeText(context, "No more data", Toast.LENGTH_SHORT).show();
                        } else {
                            // The adapter count is read before the new rows are appended to the
                            // shared list. The insert notification therefore uses this value as
                            // the start position.
                            curSize = adapter.getItemCount();
                            data.addAll(temp);
                            // The offset moves on by the rows appended: with count at 10 and 10
                            // new rows, count becomes 20 and the next page starts there.
                            count = count + temp.size();
                            // With 10 rows shown and 10 more received, this announces inserts at
                            // positions 10 to 19 without rebinding the existing rows.
                            adapter.notifyItemRangeInserted(curSize, temp.size());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    // A failure leaves the rows and count unchanged, so the next bottom reach asks
                    // for the same offset again.
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);
                    Toast.makeText(context, "Failed to load more data", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu supplies the R.id.filter item that animateFilterIcon later finds in
        // the activity.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The icon state is applied 1000 ms later on the main thread; if the menu item view still
        // cannot be found then, animateFilterIcon does nothing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // The dialog opens only when online; offline the tap does nothing visible.
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pulses the filter item with filter_active_animation when animate is true and stops any
     * running animation otherwise; a missing view is simply skipped.
     */
    public void animateFilterIcon(boolean animate) {
        View view = context.findViewById(R.id.filter);
        if (view != null) {
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.filter_active_animation);
            if (animate)
                view.startAnimation(animation);
            else
                view.clearAnimation();
        }
    }

    /**
     * Builds the filter dialog, shows it, then fills the class spinner; each class choice reloads
     * the subject spinner. The Filter button requires a class, treats the subject as optional and
     * stores the dates as typed.
     */
    private void openFilterPopup() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.teachingplan_filter_dialog, null);
        SingleSpinnerSearchFinal sp_class = view.findViewById(R.id.sp_classnew);
        Spinner sp_subject = view.findViewById(R.id.sp_subject);
        CommonSpinner commonSpinner = new CommonSpinner(context);
        EditText et_datefrom = view.findViewById(R.id.datefrom);
        EditText et_dateto = view.findViewById(R.id.dateto);

        LinearLayout layout_subject = view.findViewById(R.id.layout_subject);

        // The date fields are prefilled only while a filter is on; otherwise they start empty.
        if (isFilterOn) {
            et_datefrom.setText(filterStartDate);
            et_dateto.setText(filterEndDate);
        }

        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);

        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String selectedClass = sp_class.getSelectedItem().toString();
                        // Dates are stored before the class check, so they are kept even when the
                        // dialog is reopened for a missing class.
                        filterStartDate = CommonValidation.getNonNullStringCustom(et_datefrom.getText().toString(), "");
                        filterEndDate = CommonValidation.getNonNullStringCustom(et_dateto.getText().toString(), "");

                        // The "Select Class" placeholder means no class was chosen: a new dialog
                        // is built and shown with a toast, and no reload happens.
                        if (selectedClass.equals("Select Class")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else {
                            filterClass = selectedClass;
                            // The subject placeholder maps to an empty filterSubject, so only the
                            // class limits the results.
                            if (sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                                filterSubject = "";
                            } else {
                                filterSubject = sp_subject.getSelectedItem().toString();
                            }

                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            // The flag and icon are set before loadJSON, which then sends the new
                            // filterClass and filterSubject.
                            isFilterOn = true;
                            animateFilterIcon(true);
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
                        // Reset clears the flag, both dates and the class, reloads the first page
                        // and stops the icon animation.
                        isFilterOn = false;
                        filterEndDate = filterStartDate = filterClass = "";
                        loadJSON();
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });

        dialog.show();

        // The class spinner is filled after the dialog is shown; with a filter on it gets "edit"
        // mode and the saved class so that choice is preset, otherwise a blank selection.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class,
                    "edit", filterClass, false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class,
                    "", "", true);
        }

        // Every class selection asks for that class's subjects; while a filter is on, the saved
        // subject is passed so it can be preselected.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String className = sp_class.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getSubjectSpinner(branch, academicyear, className,
                            sp_subject, "edit", filterSubject);
                } else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, className,
                            sp_subject, "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate so the receiver does not outlive the fragment.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Looks up rights for the "Teaching Plan|~|Others" feature; the add button is shown only when
     * add is "1", and left as it is when the lookup reports nothing received.
     */
    private void getPermissions() {
        CommonPermission.getPermission(
                context,
                "Teaching Plan|~|Others",
                CommonFeature.permission,
                branch,
                academicyear,
                usertype,
                new CommonPermissionOnPermissionRecieved() {
                    @Override
                    public void onPermissionReceived(Boolean isReceived, String add, String edit,
                                                     String view, String delete, String approval) {
                        if (isReceived) {
                            if (add.equals("1")) {
                                fabAdd.setVisibility(View.VISIBLE);
                            } else {
                                fabAdd.setVisibility(View.GONE);
                            }
                        }
                    }
                }
        );
    }

    /**
     * The first load runs here, after the view exists, and repeats on each resume until a reply
     * has set firstLoaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoaded) {
            loadJSON();
        }
    }
}
