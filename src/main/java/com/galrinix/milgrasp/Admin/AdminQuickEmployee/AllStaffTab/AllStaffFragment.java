/*
 * Shows a paged list of employees for the stored branch and academic year, fetched with Retrofit
 * and narrowed by department, designation, gender, status and a name search. loadJSON starts a
 * fresh list from offset zero. It runs on first display, reload, swipe, search, filter changes and
 * a successful add. loadMoreJSON appends the next page when the user scrolls to the bottom; both
 * read the shared filter fields and the count offset, and a generation number keeps late load-more
 * answers off a newer list. A floating add button opens the quick-add screen and stays visible
 * only when the permission lookup grants add rights.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickAddEmployee;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickEmployeeApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllStaffFragment extends Fragment {
    /**
     * Taken from the host activity in onViewCreated; every toast, request and dialog here uses it,
     * so none of them work before that method runs.
     */
    Context context;

    LinearLayoutManager layoutManager;
    /**
     * Read once from local SQLite in onViewCreated and sent with every list, department,
     * designation and permission request.
     */
    String academicyear, branch, usertype;
    View _view;
    private RecyclerView recyclerView;
    private QuickEmployeeAdapter adapter;
    /**
     * Backing list shared with the adapter; the callbacks clear it or append to it in place and
     * then notify the adapter, so the adapter must keep this same instance.
     */
    private List<QuickEmployeeData> empDataList;
    LinearLayout nodatafoundview;
    AppCompatButton btnreload, btnGoBack;
    SwipeRefreshLayout swipe_refresh;
    /**
     * Offset of the next page to request: loadJSON sets it to 0 and each page received adds 10, so
     * after two pages it is 20 and the next load-more asks for "bindallusers/10/20/".
     */
    int count = 0;
    /**
     * Bumped by every loadJSON, so a load-more answer that belongs to an earlier list is ignored.
     */
    private int loadGeneration = 0;
    SearchView searchView;
    /**
     * Cleared when a load-more fires and set again only when a new drag starts, so one drag
     * triggers at most one load-more even though onScrolled fires many times.
     */
    private boolean userScrolled = true;
    ProgressBar progressBar;
    FloatingActionButton fab_quick_add_emp;

    /**
     * True while a filter from the dialog is applied; it decides whether the dialog reopens with
     * the stored choices.
     */
    boolean isFilterOn = false;
    /**
     * Query values sent with every list request, where an empty string means no restriction;
     * _status holds "1", "0" or "" rather than the label shown.
     */
    String _designation = "", _department = "", _status = "", _gender = "", _search_key_name = "";
    /**
     * Item id of the filter action, also used by animateFilterIcon to find that action's view in
     * the activity.
     */
    public static final int menuItemFilter = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the filter action would never appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_staff, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // casting ui
        _view = view;
        context = getActivity();
        getActivity().setTitle(" Employee List");
        // Session values are read before any request is built, because loadJSON and
        // checkPermission below depend on them.
        UserDataSQLite db = new UserDataSQLite(context);
        branch = db.getBranch();
        academicyear = db.getAcademicyear();
        usertype = db.getUsertype();

        progressBar = _view.findViewById(R.id.progressBars);
        recyclerView = _view.findViewById(R.id.recyclerView);
        fab_quick_add_emp = _view.findViewById(R.id.fab_quick_add_emp);
        swipe_refresh = _view.findViewById(R.id.swipe_refresh);
        searchView = _view.findViewById(R.id.searchView);

        // New list creating.
        empDataList = new ArrayList<>();

        // Preparing our Object.
        layoutManager = new LinearLayoutManager(context);

        // Setting the LayoutManager.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the same list object that the network callbacks later clear and fill.
        adapter = new QuickEmployeeAdapter(context, empDataList);

        // Setting the adapter.
        recyclerView.setAdapter(adapter);

        fab_quick_add_emp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, QuickAddEmployee.class);
                // 1021 is the request code that onActivityResult checks before reloading.
                startActivityForResult(i, 1021);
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
                // The swipe spinner is hidden straight away; the progress bar set by loadJSON
                // shows the load instead.
                swipe_refresh.setRefreshing(false);

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting a query stores it and restarts from the first page, with the other
                // filters unchanged.
                _search_key_name = s;
                loadJSON();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only an emptied box reloads, dropping the name filter; partial typing sends no
                // request.
                if (s.equalsIgnoreCase("")) {
                    _search_key_name = "";
                    loadJSON();
                }
                return false;
            }
        });

        CommonAnimation commonAnimation = new CommonAnimation();
        commonAnimation.setFabDraggable(context, fab_quick_add_emp, view);


        // The scroll listener is attached before the first load so paging works as soon as rows
        // arrive; the permission check then decides whether the add button stays visible.
        implementScrollListener();
        loadJSON();
        checkPermission();


    }

    /**
     * Replaces the list with the first page for the current filters. It resets count, bumps
     * loadGeneration so any load-more still in flight is dropped, and shows the no-data view
     * unless a non-null result arrives.
     */
    public void loadJSON() {
        nodatafoundview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        count = 0;
        loadGeneration++;
        // Built after count is reset, so this path always asks for offset 0.
        String mainurl = AppConfig.mobile_common_api + "bindallusers/10/" + count + "/";
        Retrofit retrofit = (CommonNetworking.getRetroClient(context, mainurl, false));
        QuickEmployeeApiInterface apinterface = retrofit.create(QuickEmployeeApiInterface.class);
        Call<EmployeeJSONRes> call = apinterface.getQuickEmployeeList(AppConfig.requestfrom, branch, academicyear,
                _department, _designation, _gender, _status, _search_key_name);
        call.enqueue(new Callback<EmployeeJSONRes>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeJSONRes> call, @NonNull Response<EmployeeJSONRes> response) {
                // Starts from the empty state and switches to the list only when a result is
                // present, so an error flag, a null result and an HTTP failure all end on the
                // no-data view.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Clearing here, inside the callback, leaves the old rows in the list until the
                // new answer arrives.
                empDataList.clear();
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    if (error) {
                        CommonToast.noDataFound(context);
                    } else {
                        if (response.body().getResult() == null) {
                            CommonToast.noDataFound(context);
                        } else {
                            nodatafoundview.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            empDataList.addAll(response.body().getResult());
                            // After the first page count becomes 10, the offset the next
                            // loadMoreJSON will request.
                            count = count + 10;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeJSONRes> call, @NonNull Throwable t) {
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Appends the next page at offset count, using the same filters as the last full load. Unlike
     * loadJSON it leaves the no-data view alone and only logs an error flag or a null result, so
     * the rows already shown stay.
     */
    public void loadMoreJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // Captures the generation at request time for comparison in the callback.
        final int generation = loadGeneration;
        String mainurl = AppConfig.mobile_common_api + "bindallusers/10/" + count + "/";
        Retrofit retrofit = (CommonNetworking.getRetroClient(context, mainurl, false));
        QuickEmployeeApiInterface apinterface = retrofit.create(QuickEmployeeApiInterface.class);
        Call<EmployeeJSONRes> call = apinterface.getQuickEmployeeList(AppConfig.requestfrom, branch, academicyear,
                _department, _designation, _gender, _status, _search_key_name);

        call.enqueue(new Callback<EmployeeJSONRes>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeJSONRes> call, @NonNull Response<EmployeeJSONRes> response) {
                // Example: a load-more sent at generation 2 answers after a search has run
                // loadJSON and raised it to 3; since 2 != 3 the page is dropped rather than
                // appended to the new list, and count is not advanced.
                if (generation != loadGeneration) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    if (error) {
                        Log.d(CommonString.tagerror, " error true ");
                    } else {
                        if (response.body().getResult() == null) {
                            Log.e("onResponse  ", " list is null ");
                        } else {
                            empDataList.addAll(response.body().getResult());
                            // Count advances only on a non-null result, so a failed or empty page
                            // is requested again on the next scroll to the bottom.
                            count = count + 10;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeJSONRes> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Hooks loadMoreJSON to the list's scrolling, firing it when a downward scroll reaches the
     * last item.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int layoutcount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // dy > 0 limits paging to downward scrolls, so scrolling up or a zero-delta layout
                // pass does not fetch.
                if (dy > 0) {
                    // The last item is visible when visible children plus the first visible
                    // position equal the total; for example, 6 children from position 14 in a
                    // 20-item list gives 6 + 14 = 20.
                    if (userScrolled && (layoutcount + pastVisibleItems == totalItemCount)) {
                        userScrolled = false;
                        loadMoreJSON();

                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the add screen's request code with result code 1022; any other result,
        // including a cancel, keeps the current list.
        if ((requestCode == 1021) && (resultCode == 1022)) {
            loadJSON();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // The item is added in code with group 0 and order 0, so its id is the constant
        // menuItemFilter that the selection switch and animateFilterIcon both use.
        menu.add(0, menuItemFilter, 0, "Filter").setIcon(R.drawable.filter_icon);
        menu.findItem(menuItemFilter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(menuItemFilter).setVisible(true);


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes the host activity.
            case android.R.id.home:
                getActivity().finish();
                return true;
            case menuItemFilter:
                openFilterPopup();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds and shows the filter dialog, then fills its spinners. Choices go into the shared
     * fields only when Filter is pressed with a department chosen, while Reset clears them all and
     * reloads.
     */
    public void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View filterView = inflater.inflate(R.layout.admin_quick_emp_filter_dialog, null);

        SingleSpinnerSearchFinal sp_department = filterView.findViewById(R.id.sp_1);
        SingleSpinnerSearchFinal sp_designation = filterView.findViewById(R.id.sp_2);
        Spinner sp_gender = filterView.findViewById(R.id.sp_3);
        Spinner sp_status = filterView.findViewById(R.id.sp_4);

        final CommonSpinner commonSpinner = new CommonSpinner(context);


        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter")
                .setView(filterView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String departmentValue = sp_department.getSelectedItem().toString();
                        // A department is required; since the dialog closes on any button press,
                        // the popup is opened again with fresh spinners and a toast asks for a
                        // department.
                        if (departmentValue.equals("Select")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one Department !", Toast.LENGTH_SHORT).show();
                        } else {

                            String designationValue = sp_designation.getSelectedItem().toString();
                            designationValue = designationValue.equals("Select") ? "" : designationValue;
                            String genderValue = sp_gender.getSelectedItem().toString();
                            genderValue = genderValue.equals("Select") ? "" : sp_gender.getSelectedItem().toString();
                            String statusValue = sp_status.getSelectedItem().toString();
                            statusValue = statusValue.equals("All") ? "" : sp_status.getSelectedItem().toString();

                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            isFilterOn = true;
                            animateFilterIcon(true);

                            // Maps the status label to the value sent to the server: "Active"
                            // becomes "1", "Inactive" becomes "0", and anything else becomes ""
                            // for no restriction.
                            statusValue = statusValue.equalsIgnoreCase("Active") ? "1" : statusValue.equalsIgnoreCase("Inactive") ? "0" : "";

                            _department = departmentValue;
                            _designation = designationValue;
                            _status = statusValue;
                            _gender = genderValue;
                            // Applying a filter drops any name search, so the new load uses the
                            // dialog's choices alone.
                            _search_key_name = "";

                            loadJSON();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Reset clears every filter and the search text, reloads the full list and clears
                // the icon animation.
                isFilterOn = false;
                _department = "";
                _designation = "";
                _status = "";
                _gender = "";
                _search_key_name = "";

                loadJSON();

                animateFilterIcon(false);
                dialog.dismiss();
            }
        });

        builder.show();

        // The spinners are filled after show(); when a filter is on they get "edit" mode and the
        // stored values, otherwise empty mode and values.
        if (isFilterOn) {

            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, "edit", _department, false);

            CommonSpinner.populateSpinner(context, getGenderList(), sp_gender, "edit", _gender);

            CommonSpinner.populateSpinner(context, getStatusList(), sp_status, "edit", _status);


        } else {

            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, "", "", false);

            CommonSpinner.populateSpinner(context, getGenderList(), sp_gender, "", "");

            CommonSpinner.populateSpinner(context, getStatusList(), sp_status, "", "");

        }
        // Designation stays hidden until a department is picked, since its choices come from that
        // department.
        filterView.findViewById(R.id.designation_layout).setVisibility(View.GONE);

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String value = sp_department.getSelectedItem().toString();
                // On picking a real department, the designation spinner is loaded for it, passing
                // the stored designation only while a filter is on.
                if (!value.equalsIgnoreCase("Select")) {
                    filterView.findViewById(R.id.designation_layout).setVisibility(View.VISIBLE);
                    if (isFilterOn) {
                        commonSpinner.getDesignationFormDepartmentSingleSelect(branch, academicyear, sp_designation, "edit", _designation, value, false);

                    } else {
                        commonSpinner.getDesignationFormDepartmentSingleSelect(branch, academicyear, sp_designation, "", "", value, false);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Finds the filter action's view in the activity by menuItemFilter. When animate is true it
     * runs filter_active_animation on it; otherwise it clears any animation on that view.
     */
    public void animateFilterIcon(boolean animate) {
        View filterView = getActivity().findViewById(menuItemFilter);
        filterView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_active_animation));
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (animate) {

            filterView.startAnimation(animation);
        } else {
            filterView.clearAnimation();
        }
    }

    /**
     * The leading "Select" entry is the placeholder that the filter dialog turns into an empty
     * gender value.
     */
    public ArrayList<String> getGenderList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select");
        list.add("Male");
        list.add("Female");
        list.add("Transgender");
        return list;
    }

    /**
     * "Select" is the placeholder here too; the dialog turns any label other than "Active" or
     * "Inactive" into an empty status before sending.
     */
    public ArrayList<String> getStatusList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select");
        list.add("Active");
        list.add("Inactive");
        return list;
    }

    /**
     * Shows the add button only when the device is online and the hrms permission lookup returns
     * with add equal to "1"; being offline, a failed lookup or any other add value hides it.
     */
    public void checkPermission() {
        boolean internet = CommonInternetChecker.isOnline(context);
        if (internet) {
            CommonPermission.getPermission(context, CommonFeature.hrms, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isreceived, String add, String edit, String view, String delete, String approval) {
                    if (isreceived) {
                             /* 1) Add
                                2) Edit
                                3) View
                                4) Delete
                                5) Approval*/
                        if (add.equals("1")) {
                            _view.findViewById(R.id.fab_quick_add_emp).setVisibility(View.VISIBLE);
                        } else {
                            _view.findViewById(R.id.fab_quick_add_emp).setVisibility(View.GONE);

                        }

                    } else {
                        _view.findViewById(R.id.fab_quick_add_emp).setVisibility(View.GONE);
                    }

                }
            });
        } else {
            _view.findViewById(R.id.fab_quick_add_emp).setVisibility(View.GONE);
        }

    }


}
