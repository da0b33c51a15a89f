/*
 * Shows the signed-in staff member's teaching plan rows in a paged list, requested from
 * getMyTeachingPlan ten rows at a time. loadJSON resets the offset and replaces the whole list.
 * loadMoreJSON runs when the list is scrolled to its end and appends the next page from the stored
 * offset. Search text and the class and subject filters are kept in fields and sent with every
 * request, so changing any of them reloads from the first page. The activity and its adapter share
 * one list, so each change to it is followed by a notify call to redraw the rows.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.APIClient;
import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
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

public class DashboardSearchTeachingPlan extends AppCompatActivity {
    /**
     * Session values from UserDataSQLite, some of which are replaced by intent extras in onCreate;
     * branch, academicyear, barcode and usertype are sent with the list, spinner and permission
     * requests.
     */
    String academicyear, usertype, username,branch,department,barcode,name;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout noDataFoundView;
    RelativeLayout rootView;
    RecyclerView recyclerView;
    DashboardSearchTeachingPlaneAdapter adapter;
    /**
     * True while a loadMoreJSON request is in flight, so the scroll listener cannot start a second
     * page request before the first one returns.
     */
    boolean loading;
    ProgressBar loadMoreProgress;
    /**
     * count is the server offset for the next page: loadJSON resets it to 0 and each successful
     * page adds its row count; curSize is the adapter size before an append.
     */
    int count,curSize;
    List<TeachingPlanModel> data = new ArrayList<>();
    SearchView searchView;
    FragmentActivity context;
    View view;
    Button btnGoBack, btnReload;
    boolean isFilterOn = false;
    /**
     * Empty strings mean "no filter" for searchText, filterClass and filterSubject; the two dates
     * are only kept to refill the filter dialog and are not part of the request.
     */
    String filterStartDate = "", filterEndDate = "", filterClass = "", filterSubject = "" ,searchText = "";
    /**
     * Set only when a loadJSON response arrives, so onResume keeps retrying the first load after a
     * failure or while offline.
     */
    boolean firstLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_teaching_plan);

        // Stretches the window to full width and lets its height follow the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        view = getWindow().getDecorView();
        context = this;

        searchView = view.findViewById(R.id.searchview);
        recyclerView = view.findViewById(R.id.recyclerview);
        loadMoreProgress = view.findViewById(R.id.more_progress);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        noDataFoundView = view.findViewById(R.id.nodatafoundview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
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


        // Passes the same data list object the activity fills, with an empty forr so each row
        // shows its class name.
        adapter = new DashboardSearchTeachingPlaneAdapter(context, data,"","My");
        recyclerView.setAdapter(adapter);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        department = userDataSQLite.getDepartment();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();

        // When an intent is present, its barcode, username, usertype, academicyear and branch
        // extras replace the values read from UserDataSQLite, with a missing extra becoming an
        // empty string; department and name keep their stored values.
        Intent intent = getIntent();
        if (intent != null) {
            barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"),"");
            username = CommonValidation.getNonNullStringCustom(intent.getStringExtra("username"),"");
            usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"),"");
            academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"),"");
            branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("branch"),"");
        }


        getPermissions();

        // The first load is not started here; onResume triggers it because firstLoaded is still
        // false.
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
                // An empty submit is ignored, so pressing search on a blank query sends no
                // request.
                if (!query.equals("")){
                    searchText = query;
                    loadJSON();
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text reloads the unfiltered list straight away, without waiting for
                // a submit; returning false leaves the SearchView's default handling in place.
                if (newText.equals("")){
                    searchText = "";
                    loadJSON();
                }
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search field drops the search term and reloads from the first page.
                searchText = "";
                loadJSON();
                return false;
            }
        });



    }


    /**
     * Fetches the first page with the current search and filter values and replaces the list with
     * it; when offline it only stops the refresh spinner and shows a message.
     */
    private void loadJSON() {
        if (CommonInternetChecker.isOnline(context)) {
            // Resetting the offset makes the request start at row 0, so the result replaces the
            // list instead of extending it.
            count = 0;
            loading = false;
            // A new blocking progress dialog is made for each call, and the callbacks close over
            // this one instance to dismiss it.
            ProgressDialog progressDialog = new ProgressDialog(context);
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            Call<TeachingPlanModel.ResultModel> call1 = APIClient.getRetrofit(context, "").getMyTeachingPlan(branch, academicyear,AppConfig.requestfrom,barcode,searchText,filterClass,filterSubject,10,count);
            call1.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    firstLoaded = true;
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is cleared only for a successful response, so a failed status
                    // code keeps the previous rows.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        data.clear();
                        data.addAll(response.body().getResult());
                        // An empty result hides the list and shows the no-data view instead of an
                        // empty RecyclerView.
                        if (data.size() == 0) {
                            noDataFoundView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // count was reset to 0 above, so it becomes the number of rows just
                            // loaded; for example a full first page of 10 sets the next offset to
                            // 10.
                            count = count+data.size();
                            noDataFoundView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure( Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // On a network failure the previous rows stay visible; the no-data view
                    // appears only if nothing has been loaded yet.
                    if (data.size() == 0) {
                        noDataFoundView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context,"No Internet Connection");
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list cannot move further down,
                // that is, when its last row is fully visible.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && CommonInternetChecker.isOnline(context) && !loading) {
                        Log.d("TAG", "   bottom");
                        // At least 10 rows, one full first page, are needed before paging; a
                        // shorter first page means the server has nothing more.
                        if (data.size() > 9) {
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    private void loadMoreJSON() {
        if (CommonInternetChecker.isOnline(context)) {
            // Set before the request is queued and cleared in both callbacks, so a response or a
            // failure always re-enables paging.
            loading = true;
            loadMoreProgress.setVisibility(View.VISIBLE);
            // Same query as loadJSON but with offset count; after a first page of 10 this asks for
            // rows 10 to 19.
            Call<TeachingPlanModel.ResultModel> call = APIClient.getRetrofit(context, "").getMyTeachingPlan(branch, academicyear,AppConfig.requestfrom,barcode,searchText,filterClass,filterSubject,10,count);
            call.enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                @Override
                public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                    loading = false;
                    loadMoreProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        List<TeachingPlanModel> list = new ArrayList<>();
                        list.addAll(response.body().getResult());
                        // An empty page leaves count unchanged, so scrolling to the bottom again
                        // repeats the same request and shows the same toast.
                        if (list.size() == 0) {
                            Toast.makeText(context, "No More Data", Toast.LENGTH_SHORT).show();
                        } else {
                            // The old size is taken before data grows, because the adapter reads
                            // the same list; it is the start index for notifyItemRangeInserted,
                            // e.g. 10 rows plus 10 new inserts at positions 10 to 19.
                            curSize = adapter.getItemCount();
                            data.addAll(list);
                            count = count+list.size();
                            adapter.notifyItemRangeInserted(curSize, list.size());
                        }
                    }
                }
                @Override
                public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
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
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.filter) {
            // When offline the filter menu item does nothing and gives no message.
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.teachingplan_filter_dialog, null);

        SingleSpinnerSearchFinal sp_class = dialogLayout.findViewById(R.id.sp_classnew);
        Spinner sp_subject = dialogLayout.findViewById(R.id.sp_subject);
        CommonSpinner commonSpinner = new CommonSpinner(context);

        EditText et_datefrom = dialogLayout.findViewById(R.id.datefrom);
        EditText et_dateto = dialogLayout.findViewById(R.id.dateto);
        LinearLayout layout_subject = dialogLayout.findViewById(R.id.layout_subject);

        // Only the dates are restored here; the previous class and subject are preselected later
        // through the "edit" mode of the spinner loaders.
        if (isFilterOn) {
            et_datefrom.setText(filterStartDate);
            et_dateto.setText(filterEndDate);
        }

        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(dialogLayout)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String selectedClass = sp_class.getSelectedItem().toString();
                        // The dates are stored before the class check, so they are kept even when
                        // the dialog is rejected and reopened.
                        filterStartDate = CommonValidation.getNonNullStringCustom(et_datefrom.getText().toString(),"");
                        filterEndDate = CommonValidation.getNonNullStringCustom(et_dateto.getText().toString(),"");

                        // "Select Class" is the spinner's placeholder; leaving it selected reopens
                        // a new filter dialog instead of applying the filter.
                        if (selectedClass.equals("Select Class")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else {
                            filterClass = selectedClass;
                            // The subject placeholder maps to an empty filterSubject, so the
                            // request is filtered by class only.
                            if (sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                                filterSubject = "";
                            } else {
                                filterSubject = sp_subject.getSelectedItem().toString();
                            }
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            // Set before loadJSON so a later openFilterPopup restores the chosen
                            // dates, class and subject.
                            isFilterOn = true;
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
                    public void onClick(DialogInterface dialog, int which) {
                        isFilterOn = false;
                        // Clears every filter field and reloads, but keeps any search text that is
                        // still active.
                        filterStartDate = filterEndDate = filterSubject = filterStartDate = filterClass = "";
                        loadJSON();
                        dialog.dismiss();

                    }
                });

        builder.show();


        // The class spinner is filled after the dialog is shown; in "edit" mode filterClass is
        // passed so the earlier choice is preselected.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", filterClass,false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype,sp_class, "", "",false); //without edit, initial condition
        }

        // Each class change reloads the subject spinner for that class, preselecting filterSubject
        // when a filter is already on.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedClass = sp_class.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getSubjectSpinner(branch, academicyear, selectedClass, sp_subject, "edit",filterSubject);
                } else {
                    commonSpinner.getSubjectSpinner(branch, academicyear, selectedClass, sp_subject, "","");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }// end of filter


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*  --------
    get the permissions
     ----------
      */
    private void getPermissions() {
        CommonPermission.getPermission(context, "Teaching Plan|~|My", CommonFeature.permission, branch, academicyear,usertype,new CommonPermissionOnPermissionRecieved() {
            @Override
            public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {

                if (isReceived) {


                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the first resume and on every later resume until a response has arrived.
        if (!firstLoaded){
            loadJSON();
        }
    }

}
