/*
 * Shows the branch and academic year's students in a scrolling list fetched from the server ten
 * rows at a time. Around it sit a search box, a filter dialog, swipe-to-refresh and a draggable
 * add button. loadJSON restarts from offset zero and replaces the list. loadMoreJSON is fired by
 * the scroll listener at the list's end and appends the next page at the offset held in count.
 * Both send the same filter fields, which the search box and the dialog's buttons set before
 * calling loadJSON. loadGeneration ties each load-more answer to the list it was asked for, and
 * checkPermission decides whether the add button shows.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab;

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
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickAddStudent;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickStudentApiInterface;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllStudentFragment extends Fragment {
    AppCompatButton btnreload,btnGoBack;
    Context context;
    /**
     * Used both as the Filter menu item's id and, in animateFilterIcon, as the id for finding that
     * item's view in the activity.
     */
    public static final int menuItemFilter = 1;
    private RecyclerView recyclerView;
    private List<QuickStudentData> empDataList;
    LinearLayout nodatafoundview;
    FloatingActionButton fab_quick_add_emp;
    SwipeRefreshLayout swipe_refresh;
    SearchView searchView;
    ProgressBar progressBar;
    String branch, academicyear, usertype,username;
    private QuickStudentAdapter adapter;

    LinearLayoutManager layoutManager;
    View _view;

    /**
     * Offset of the next page. loadJSON resets it to 0, and it rises by 10 after each page that
     * comes back non-null, whatever that page's real size.
     */
    int count = 0;

    /**
     * Bumped by every loadJSON, so a load-more answer that belongs to an earlier list is ignored.
     */
    private int loadGeneration = 0;

    /**
     * Gate so one drag loads at most one page. It is cleared when a load-more fires, whether or
     * not the device is online, and set again only when a new touch scroll starts.
     */
    private boolean userScrolled = true;
    /**
     * Filter values sent with every list request, where an empty string leaves that filter off.
     * name_ is shared by the search box and the filter dialog.
     */
    String class_ = "";
    String name_ = "";
    String gender_ = "";
    String grno_ = "";
    String mask_aadhar_ = "";
    String group_ = "";
    String barcode_ = "";
    String hostel_ = "";
    /**
     * Tells openFilterPopup whether to pass the current filter values and "edit" mode to the
     * spinner helpers.
     */
    boolean isFilterOn = false;

    public AllStudentFragment() {

    }

    String search_key_name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the Filter item never reaches the
        // toolbar.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_all_student, container, false);
    }


    @Override
    public void onViewCreated(View view1, Bundle savedInstanceState) {
        super.onViewCreated(view1, savedInstanceState);

        context = getActivity();

        _view = view1;

        Objects.requireNonNull(getActivity()).setTitle(" Student List");

        UserDataSQLite session = new UserDataSQLite(context);

        // Branch and academic year scope every list request, while username and user type go only
        // to the class spinner and the permission check.
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        usertype = session.getUsertype();
        username = session.getUsername();

        progressBar = view1.findViewById(R.id.progressBars);
        searchView = view1.findViewById(R.id.searchView);
        recyclerView = view1.findViewById(R.id.recyclerView);
        fab_quick_add_emp = view1.findViewById(R.id.fab_quick_add_student);
        swipe_refresh = view1.findViewById(R.id.swipe_refresh);
        // The adapter holds this same list instance, so later loads clear and fill it in place and
        // then call notifyDataSetChanged instead of replacing it.
        empDataList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new QuickStudentAdapter(context, empDataList);
        recyclerView.setAdapter(adapter);

        fab_quick_add_emp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent optionintent = new Intent(context, QuickAddStudent.class);
                // Request code 1023 is matched in onActivityResult, which reloads the list when
                // the add screen returns result 1024.
                startActivityForResult(optionintent, 1023);
            }
        });

        nodatafoundview = view1.findViewById(R.id.nodatafoundview);
        btnGoBack = view1.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        btnreload = view1.findViewById(R.id.btnreload);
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
                // The swipe spinner stops at once, and progress for the request itself shows
                // through progressBar instead.
                swipe_refresh.setRefreshing(false);
            }
        });
        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a query filters by name through name_ and reloads from the first
                // page. Clearing the box below drops the name filter and reloads, and any other
                // edit sends nothing.
                search_key_name = query;
                name_ = query;
                loadJSON();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equalsIgnoreCase("")) {
                    search_key_name = "";
                    name_ = "";
                    loadJSON();
                }
                return false;
            }
        });

        // Without a connection the first load is skipped, and the list stays empty until the
        // reload button, a swipe or a search calls loadJSON.
        implementScrollListener();
        checkPermission();

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

        // The swipe layout is the area the add button can be dragged over.
        View target_view = view1.findViewById(R.id.swipe_refresh);

        CommonAnimation animation = new CommonAnimation();
        animation.setFabDraggable(context, fab_quick_add_emp, target_view);


    }

    public void loadJSON() {
        nodatafoundview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // count is reset and loadGeneration bumped before the request, so the first page is always
        // asked at offset 0 (base URL ending quickstudentlist/10/0/). Any load-more still in
        // flight is then dropped when it answers.
        count = 0;
        loadGeneration++;
        // Page size 10 and the offset travel as path segments of the base URL, and the filters go
        // as call arguments.
        String baseurl = AppConfig.mobile_common_api + "quickstudentlist/10/" + count + "/";
        final Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        QuickStudentApiInterface apiInterface = retrofit.create(QuickStudentApiInterface.class);
        Call<StudentJSONRes> call = apiInterface.getQuickStudentList(AppConfig.requestfrom, branch, academicyear, class_, name_, gender_, grno_, mask_aadhar_, group_, barcode_, hostel_);
        call.enqueue(new Callback<StudentJSONRes>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Call<StudentJSONRes> call, Response<StudentJSONRes> response) {
                // The no-data view is shown and the list emptied first, so every outcome except a
                // non-null table ends on the no-data view. Only that one branch swaps back to the
                // list.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                empDataList.clear();
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    if (error) {
                        CommonToast.noDataFound(context);
                    } else {
                        if (response.body().getTabledata() == null) {
                            CommonToast.noDataFound(context);
                        } else {
                            nodatafoundview.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            empDataList.addAll(response.body().getTabledata());
                            // After the first page count is 10, so the next loadMoreJSON asks for
                            // quickstudentlist/10/10/, then 10/20/, and so on.
                            count = count + 10;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<StudentJSONRes> call, Throwable t) {
                // Unlike onResponse, this does not clear empDataList, so the old rows stay in it
                // behind the hidden list.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    public void loadMoreJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // Captures the generation this page belongs to. If loadJSON runs meanwhile, loadGeneration
        // changes and this answer is discarded by the check below, so rows fetched for an old
        // filter are never appended to a new list.
        final int generation = loadGeneration;
        String baseurl = AppConfig.mobile_common_api + "quickstudentlist/10/" + count + "/";
        final Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        QuickStudentApiInterface apiInterface = retrofit.create(QuickStudentApiInterface.class);
        Call<StudentJSONRes> call = apiInterface.getQuickStudentList(AppConfig.requestfrom, branch, academicyear, class_, name_, gender_, grno_, mask_aadhar_, group_, barcode_, hostel_);
        call.enqueue(new Callback<StudentJSONRes>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Call<StudentJSONRes> call, Response<StudentJSONRes> response) {
                // A stale answer returns before touching the progress bar, the list or count.
                if (generation != loadGeneration) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    // An error flag or a null table only logs, leaving the list and count
                    // unchanged. The next scroll to the end therefore asks for the same offset
                    // again.
                    if (error) {
                        Log.d(CommonString.tagerror, " error true ");
                    } else {
                        if (response.body().getTabledata() == null) {
                            Log.e("onResponse  ", " list is null ");
                        } else {
                            empDataList.addAll(response.body().getTabledata());
                            count += 10;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<StudentJSONRes> call, Throwable t) {
                // A failure leaves the list and count untouched, so the page can be retried by
                // scrolling.
                progressBar.setVisibility(View.GONE);
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    ///////////////// for load more functionality
    //implement the scroll Listener for the recyclerView

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If scroll state is touch scroll then set userScrolled
                // true
                if (newState
                        == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Here get the child count, item count and visibleitems
                // from layout manager
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Now check if userScrolled is true and also check if
                    // the item is end then load the next page and set
                    // userScrolled to false
                    if (userScrolled
                            && (visibleItemCount + pastVisibleItems == totalItemCount)) {
                        userScrolled = false;
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    //////////////reload the list when the add student screen reports a change
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the add screen's request code combined with result 1024 triggers a reload; any
        // other result leaves the list as it is.
        if (requestCode == 1023) {
            if (resultCode == 1024) {
                loadJSON();
            }
        }
    }

    /////////////for filter menu item

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull MenuInflater inflater) {

        // The item is added in code with id menuItemFilter (1), which onOptionsItemSelected
        // matches and animateFilterIcon looks up.
        menu.add(0, menuItemFilter, 0, "Filter");
        menu.findItem(menuItemFilter).setIcon(R.drawable.filter_icon);
        menu.findItem(menuItemFilter).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(menuItemFilter).setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == menuItemFilter) {
            openFilterPopup();
            return true;
        } else if (itemId == android.R.id.home) {
            // The toolbar's home arrow closes the hosting activity, just as the Go Back button
            // does.
            getActivity().finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    public void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View promptView = layoutInflater.inflate(R.layout.admin_quick_student_filter_dialog, null);

        MultiSpinnerSerachWithoutSection ms_class = promptView.findViewById(R.id.spinnerClass);
        MultiSpinnerSerachWithoutSection ms_hostel = promptView.findViewById(R.id.spinnerHostel);
        MultiSpinnerSerachWithoutSection ms_Group = promptView.findViewById(R.id.spinnerGroup);
        Spinner sp_gender = promptView.findViewById(R.id.sp_3);
        EditText et_barcode = promptView.findViewById(R.id.et_barcode);
        EditText et_student_name = promptView.findViewById(R.id.et_student_name);
        EditText et_Gr_no = promptView.findViewById(R.id.et_Gr_no);
        EditText et_aadhar_card_no = promptView.findViewById(R.id.et_aadhar_card_no);

        final CommonSpinner commonSpinner = new CommonSpinner(context);


        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(promptView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The gender spinner's entry "Select" from getGenderList means no gender
                        // filter and becomes an empty string. Gender is compared exactly here,
                        // while the three pickers below use the same placeholder compared ignoring
                        // case.
                        String gender_str = "";
                        if (sp_gender.getSelectedItem().toString().equals("Select")) {
                            gender_str = "";
                        } else {
                            gender_str = sp_gender.getSelectedItem().toString();
                        }

                        String class_str = ms_class.getSelectedItem().toString();
                        if (class_str.equalsIgnoreCase("Select")) {
                            class_str = "";
                        }

                        String hostel_str = ms_hostel.getSelectedItem().toString();
                        if (hostel_str.equalsIgnoreCase("Select")) {
                            hostel_str = "";
                        }

                        String group_str = ms_Group.getSelectedItem().toString();
                        if (group_str.equalsIgnoreCase("Select")) {
                            group_str = "";
                        }
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // Every filter field is overwritten from the dialog, name_ included, so a
                        // name typed in the search box is replaced by the dialog's name field.
                        isFilterOn = true;
                        animateFilterIcon(true);
                        class_ = class_str;
                        hostel_ = hostel_str;
                        name_ = et_student_name.getText().toString();
                        grno_ = et_Gr_no.getText().toString();
                        mask_aadhar_ = et_aadhar_card_no.getText().toString();
                        group_ = group_str;
                        barcode_ = et_barcode.getText().toString();
                        gender_ = gender_str;

                        loadJSON();

                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // cancel work

                                dialog.dismiss();
                            }
                        })
                .setNeutralButton("Reset",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Reset clears every filter field, the searched name included, and
                                // reloads from offset 0 before stopping the icon animation.
                                isFilterOn = false;
                                class_ = "";
                                name_ = "";
                                gender_ = "";
                                grno_ = "";
                                mask_aadhar_ = "";
                                group_ = "";
                                barcode_ = "";
                                hostel_ = "";
                                loadJSON();
                                animateFilterIcon(false);
                                dialog.dismiss();
                            }
                        });

        builder.show();
        // The spinners are filled after the dialog is shown. With a filter on, the current values
        // are passed along with "edit" mode; otherwise empty mode and values are passed.
        if (isFilterOn) {
            CommonSpinner.populateSpinner(context, getGenderList(), sp_gender, "edit", gender_);
            commonSpinner.getMultipleClasses(branch, academicyear, username, usertype, ms_class, "edit", class_, false);
            commonSpinner.getHostelMultiSelect(branch, academicyear, ms_hostel, "edit", hostel_, false);
            commonSpinner.getHouseMultiSelect(branch, academicyear, ms_Group, "edit", group_, false);

        } else {
            CommonSpinner.populateSpinner(context, getGenderList(), sp_gender, "", "");
            commonSpinner.getMultipleClasses(branch, academicyear, username, usertype, ms_class, "", "", false);
            commonSpinner.getHostelMultiSelect(branch, academicyear, ms_hostel, "", "", false);
            commonSpinner.getHouseMultiSelect(branch, academicyear, ms_Group, "", "", false);
        }
    }

    //animate filter icon
    public void animateFilterIcon(boolean isFilterEnabled) {

        // Finds the Filter item's toolbar view through the activity, using the menu item id
        // menuItemFilter.
        View view = getActivity().findViewById(menuItemFilter);

        // The animation starts once unconditionally, then is restarted when enabling or cleared
        // when disabling, so the net result is running versus stopped.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_active_animation));

        final Animation myRotation = AnimationUtils.loadAnimation(
                context, R.anim.filter_active_animation);
        if (isFilterEnabled) {

            view.startAnimation(myRotation);
        } else {
            view.clearAnimation();

        }
    }

    public ArrayList<String> getGenderList() {
        ArrayList<String> genderList = new ArrayList<>();
        // "Select" must keep this exact spelling, since the dialog's Filter button compares
        // against it to mean no gender filter.
        genderList.add("Select");
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Transgender");
        return genderList;
    }


    public void checkPermission() {
        if (CommonInternetChecker.isOnline(context)) {
            // Asks for the permissions of the CommonFeature.existing_student feature. The add
            // button shows only when an answer arrives and its add flag is the string "1"; a
            // failed answer or no connection hides it.
            CommonPermission.getPermission(context, CommonFeature.existing_student,
                    CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                            if (isReceived) {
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
}
