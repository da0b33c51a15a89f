/*
 * Shows the signed-in user's own teaching plans as a paged list, loaded through a Retrofit call
 * that sends the branch, academic year and barcode read from the local session, plus the search
 * text and the class and subject filters. loadJSON resets the offset and replaces the whole list,
 * and loadMoreJSON appends the next page of 10 when the list is scrolled to the bottom. The reload
 * button, swipe refresh, search box, filter dialog and a "refresh.my" broadcast all call loadJSON.
 * A permission lookup decides whether the add button is shown.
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

public class AdminTeachingPlanMyFragment extends Fragment {

    SearchView searchView;
    /**
     * Loads change this list in place and then notify the adapter it was handed to, rather than
     * assigning a new list to the field.
     */
    List<TeachingPlanModel> data = new ArrayList<>();

    AdminTeachingPlanMyAdapter adapter;
    RecyclerView recyclerView;
    FragmentActivity context;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout noDataFoundView;
    ProgressBar loadMoreProgress;
    /**
     * Set to true only while a loadMoreJSON request is in flight. The scroll listener asks for no
     * further page while it is set.
     */
    boolean loading;
    /**
     * count is the offset sent as the last API argument. loadJSON resets it to 0, and each page
     * adds the rows it received: a first page of 10 gives 10, then a page of 4 gives 14. curSize
     * is the adapter position where appended rows begin.
     */
    int count, curSize;
    String usertype, branch, department, academicyear, username, barcode, name;
    FloatingActionButton fabAdd;
    RelativeLayout rootView;
    Button btnGoBack, btnReload;
    boolean isFilterOn = false;
    /**
     * Empty strings mean no filter. filterClass and filterSubject go into every request.
     */
    String filterStartDate = "", filterEndDate = "", filterClass = "", filterSubject = "";
    String searchText = "";
    String designation;
    /**
     * Set by the first response of loadJSON, including an unsuccessful one. onResume loads only
     * while it is still false, so returning to the fragment does not reload the list.
     */
    boolean firstLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The receiver is registered in onCreate and unregistered in onDestroy. It therefore
        // outlives view recreation, and its loadJSON call expects the views from onViewCreated to
        // exist.
        context.registerReceiver(receiver, new IntentFilter("refresh.my"));
        // Without this, onCreateOptionsMenu is not called and the filter icon never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The filter icon is looked up in the activity, so each time this page becomes visible it
        // re-applies this fragment's own filter state to the icon.
        if (isVisibleToUser) {
            animateFilterIcon(isFilterOn);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_teaching_plan_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.searchview);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        loadMoreProgress = view.findViewById(R.id.more_progress);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        noDataFoundView = view.findViewById(R.id.nodatafoundview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        fabAdd = view.findViewById(R.id.fab_add);
        rootView = view.findViewById(R.id.rootview);
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnReload = view.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSON();
            }
        });
        // The adapter gets the shared data list, which is empty at this point and is filled by
        // later loads.
        adapter = new AdminTeachingPlanMyAdapter(context, data, "", "My");
        recyclerView.setAdapter(adapter);
        // These session values must be read before getPermissions and before any loadJSON, because
        // every request sends them. onResume runs after this method, so its first load already has
        // them.
        UserDataSQLite session = new UserDataSQLite(context);
        branch = session.getBranch();
        department = session.getDepartment();
        academicyear = session.getAcademicyear();
        usertype = session.getUsertype();
        username = session.getUsername();
        barcode = session.getBarcode();
        name = session.getName();


        getPermissions();

        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadJSON();
            }
        });

        searchView.setQueryHint("Search with Class, Subject");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored. A real query is stored so that both loadJSON and
                // later loadMoreJSON pages filter by it.
                if (!query.equals("")) {
                    searchText = query;
                    loadJSON();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only the change to empty text triggers a reload, which restores the unsearched
                // list. Typing alone sends no request per keystroke.
                if (newText.equals("")) {
                    searchText = "";
                    loadJSON();
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchText = "";
                loadJSON();
                return false;
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add screen opens only when online, and it is told the request comes from the
                // "My" tab.
                if (CommonInternetChecker.isOnline(context)) {
                    startActivity(new Intent(context, AdminTeachingPlanAddActivity.class)
                            .putExtra("action", "add")
                            .putExtra("from", "My"));
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet");
                }

            }
        });
        new CommonAnimation().setFabDraggable(context, fabAdd, view);


    }

    private void loadJSON() {
        // Loads the first page. count is reset to 0 so the request asks for rows from offset 0.
        if (CommonInternetChecker.isOnline(context)) {
            count = 0;
            loading = false;
            ProgressDialog progressDialog = new ProgressDialog(context);
            // The dialog is shown only while the fragment is visible, but both callbacks dismiss
            // it either way.
            if (isVisible()) {
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            }


            // The page size is 10 and the offset is count. loadMoreJSON must send the same
            // arguments so its pages continue this result set.
            Call<TeachingPlanModel.ResultModel> result = APIClient.getRetrofit(context, "").getMyTeachingPlan(
                    branch,
                    academicyear,
                    AppConfig.requestfrom,
                    barcode,
                    searchText,
                    filterClass,
                    filterSubject,
                    10,
                    count);

            result.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    firstLoaded = true;
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is cleared only once a successful response arrives. The old rows
                    // stay visible while the request is in flight and also remain after a failed
                    // request.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        data.clear();
                        data.addAll(response.body().getResult());
                        // An empty result hides the list behind the no-data view instead of
                        // redrawing it.
                        if (data.size() == 0) {
                            noDataFoundView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // count becomes the first page's size, for example 10, which is the
                            // next offset loadMoreJSON will request.
                            count += data.size();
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

                    // A failed refresh keeps any rows already shown and falls back to the no-data
                    // view only when nothing was loaded.
                    if (data.size() == 0) {
                        noDataFoundView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // No request is made, so the spinner has to be stopped here or it would keep spinning.
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }

    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires once scrolling has stopped and the list cannot scroll further down,
                // meaning the last row is reached.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            // Pages are requested only when at least a full first page of 10 rows
                            // exists. With 7 rows, for example, a short first page means nothing
                            // more is asked for. Once the end is reached, each later scroll to the
                            // bottom asks again and shows the "No More Data" toast.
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
            // block further page requests until this one completes
            loading = true;
            loadMoreProgress.setVisibility(View.VISIBLE);

            // Uses the same search and filter values as loadJSON and the current count as offset.
            // With count 10, for example, it asks for the 10 rows starting at offset 10.
            Call<TeachingPlanModel.ResultModel> result = APIClient.getRetrofit(context, "").getMyTeachingPlan(
                    branch, academicyear,
                    AppConfig.requestfrom,
                    barcode,
                    searchText,
                    filterClass,
                    filterSubject,
                    10,
                    count);

            result.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        List<TeachingPlanModel> tempdata = new ArrayList<>();
                        tempdata.addAll(response.body().getResult());
                        // An empty page leaves both the list and count unchanged.
                        if (tempdata.size() == 0) {
                            Toast.makeText(context, "No More Data", Toast.LENGTH_SHORT).show();
                        } else {
                            // curSize is read before data.addAll. It therefore excludes the new
                            // rows, so the inserted range starts at the real insertion point.
                            curSize = adapter.getItemCount();
                            data.addAll(tempdata);
                            count += tempdata.size();
                            // With curSize 10 and 5 new rows, for example, positions 10 to 14 are
                            // announced as inserted, and only those rows are redrawn.
                            adapter.notifyItemRangeInserted(curSize, tempdata.size());
                        }

                    }
                }

                @Override
                public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    // Clearing the flag lets the next scroll to the bottom retry the same offset,
                    // because count did not advance.
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);
                    Toast.makeText(context, "Failed to load more data.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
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
        // animateFilterIcon finds the filter item's view in the activity and does nothing if it is
        // absent. The call is therefore deferred one second, giving the menu time to be laid out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.filter) {

            // Offline, tapping the filter does nothing visible.
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            }


        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The parameter shadows the field of the same name, so callers decide the state shown. Filter
     * on starts the active animation and filter off clears it.
     */
    public void animateFilterIcon(boolean isFilterOn) {
        View currentmenuItem = context.findViewById(R.id.filter);
        if (currentmenuItem != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
            if (isFilterOn)
                currentmenuItem.startAnimation(animation);
            else
                currentmenuItem.clearAnimation();

        }

    }

    private void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.teachingplan_filter_dialog, null);
        SingleSpinnerSearchFinal sp_class = view.findViewById(R.id.sp_classnew);
        Spinner sp_subject = view.findViewById(R.id.sp_subject);
        CommonSpinner commonSpinner = new CommonSpinner(context);
        EditText et_datefrom = view.findViewById(R.id.datefrom);
        EditText et_dateto = view.findViewById(R.id.dateto);
        LinearLayout layout_subject = view.findViewById(R.id.layout_subject);

        // Saved dates are written back only while a filter is active. The spinners are prefilled
        // further down in the same way.
        if (isFilterOn) {
            et_datefrom.setText(filterStartDate);
            et_dateto.setText(filterEndDate);
        }

        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);
        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(view).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Dates are stored before the class check, so they are kept even when validation
                // fails.
                String selectedClass = sp_class.getSelectedItem().toString();
                filterStartDate = CommonValidation.getNonNullStringCustom(et_datefrom.getText().toString(), "");
                filterEndDate = CommonValidation.getNonNullStringCustom(et_dateto.getText().toString(), "");
                // "Select Class" is the placeholder entry. The dialog is already closing after the
                // button press, so it is rebuilt to let the user pick a class.
                if (selectedClass.equals("Select Class")) {
                    openFilterPopup();
                    Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                } else {
                    filterClass = selectedClass;
                    // The subject is optional, and its placeholder maps to an empty filter.
                    if (sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                        filterSubject = "";
                    } else {
                        filterSubject = sp_subject.getSelectedItem().toString();
                    }
                    // The flag is set before loadJSON, so the icon and the next dialog reflect the
                    // active filter.
                    isFilterOn = true;
                    Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                    animateFilterIcon(true);
                    loadJSON();
                }

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // All filter values return to empty, so the reload asks for the unfiltered list.
                isFilterOn = false;
                filterEndDate = "";
                filterSubject = "";
                filterStartDate = "";
                filterClass = "";
                loadJSON();
                animateFilterIcon(false);
                dialog.dismiss();

            }
        });
        builder.show();

        // The class spinner is filled after the dialog is shown. In "edit" mode it also receives
        // the saved filterClass, for use as the preselected entry.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", filterClass, false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", false);
        }

        // Each class choice reloads the subject spinner for that class. While a filter is active,
        // the saved subject is passed along in "edit" mode.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String classname = sp_class.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getSubjectSpinner(branch, academicyear, classname, sp_subject, "edit", filterSubject);
                } else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, classname, sp_subject, "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. The receiver is released before the fragment
        // goes away.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * As a field initializer, this runs before onCreate, so the receiver exists by the time it is
     * registered.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh.my".equals(intent.getAction())) {
                loadJSON();
            }
        }
    };

    private void getPermissions() {
        // The permission key joins the module and tab names with "|~|".
        CommonPermission.getPermission(context,
                "Teaching Plan" +
                        "|~|" +
                        "My", CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                    @Override
                    public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {

                        if (isReceived) {

                            // The add button is shown only when the "add" permission equals "1".
                            // If no permission is received, its visibility stays as the layout
                            // defines it.
                            if (add.equals("1"))
                                fabAdd.setVisibility(View.VISIBLE);
                            else
                                fabAdd.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the first request failed outright, onFailure leaves firstLoaded false, so the next
        // resume tries again.
        if (!firstLoaded)
            loadJSON();
    }

}
