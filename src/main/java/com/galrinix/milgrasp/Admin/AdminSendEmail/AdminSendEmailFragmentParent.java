/*
 * Shows a paged list of sent emails of type "Parent" from the server, with pull-to-refresh,
 * loading of further pages on scroll, a filter dialog and a button that opens the compose screen.
 * loadJSON fetches the first page and builds a new adapter. loadMoreJSON uses the shared offset
 * `count` to fetch the next page and append it to `data`. The `loading` and `userScrolled` flags
 * stop the scroll listener from starting overlapping page requests. The host activity must be
 * AdminSendEmailNew, because onCreateView casts to it and registers a reload callback there.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a swipe-down gesture calls this fragment's
 * onRefresh, which reloads the list from page one.
 */
public class AdminSendEmailFragmentParent extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Context context;

    /**
     * Rows currently listed. loadJSON replaces this reference with the server result, and
     * loadMoreJSON appends the next page to it, so the list passed to the adapter grows as pages
     * arrive.
     */
    private List<AdminSendEmailData> data = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recycler_view;
    FloatingActionButton fab_add;

    /**
     * loadJSON and loadMoreJSON each declare a local burl holding the request URL, which shadows
     * this field. The adapter receives this field, not the request URL.
     */
    String burl;
    Button btnGoBack;
    CardView card_view_graph;

    Button reloadbtn;
    LinearLayout nodatafoundiew;

    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;

    /**
     * count is the offset sent in the next page request: loadJSON sets it to 0 before the request
     * and to 10 after a non-empty first page, and loadMoreJSON adds 10 after each non-empty page.
     * The other three are layout-manager readings refreshed by each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount,count;
    int curSize;
    Toolbar toolbar;

    List<RFACLabelItem> items = new ArrayList<>();
    LinearLayoutManager layoutManager;
    AdminSendEmailAdapter adapter;

    String name;
    LinearLayout loadMoreProgress, nodatafoundview;
    UserDataSQLite userDataSQLite;
    String academicyear;
    String usertype;
    String username;
    String branch;
    /**
     * Filter selections. In the code shown, only joiningDate is written, by the dialog's Filter
     * button.
     */
    String selectedStatus = "";
    String selectedChannel = "";
    String selectedSource = "";
    String selectedYear = "";
    String joiningDate = "";
    String selectedMealType = "";

    /**
     * Set to true by the dialog's Filter button and to false by Reset, alongside the pulsing or
     * cleared filter icon.
     */
    boolean isFilterOn;

    MultiSpinnerSearch sp_classnew;
    MultiSpinnerSearch sp_counseller;
    MultiSpinnerSerachWithoutSection spinner_academic_year;
    MultiSpinnerSerachWithoutSection spinner_status;
    MultiSpinnerSerachWithoutSection spinner_channel;
    MultiSpinnerSerachWithoutSection spinner_source;

    List<String> academicYearList = new ArrayList<>();
    List<String> sourceList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    List<String> inquiryChannelList = new ArrayList<>();


    /**
     * Today's date, captured each time the joining-date field is tapped and used as the date
     * picker's starting value.
     */
    int mYear;
    int mMonth;
    int mDay;


    /**
     * Builds the fragment with an empty argument bundle; param1 and param2 are not put into it.
     */
    public static AdminSendEmailFragmentParent newInstance(String param1, String param2) {
        AdminSendEmailFragmentParent fragment = new AdminSendEmailFragmentParent();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public AdminSendEmailFragmentParent() {

    }

    /**
     * Filter fields cleared before each reload started from onCreateView's post, onRefresh and the
     * Reset button.
     */
    String status = "", channel = "", source = "", year = "", meal_type = "", joining_date = "";
    SingleSpinnerSearchFinal spinner_meal_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_send_email_fragment_parent, container, false);
        // The host activity serves as the context for dialogs, toasts, network checks and Retrofit
        // clients in every later callback.
        context = getActivity();

        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        // Session values read from the local SQLite store. Branch, academic year, username and
        // user type go into every list request and every spinner load.
        userDataSQLite = new UserDataSQLite(context);
        name=userDataSQLite.getName();
        branch=userDataSQLite.getBranch();;
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();

        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        recycler_view =  view.findViewById(R.id.my_recycler_view);
        fab_add =  view.findViewById(R.id.fab_add);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        // Item changes do not resize the RecyclerView itself, so appending a page does not force
        // the whole view to be measured again.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        data = new ArrayList<>();


        reloadbtn= view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        nodatafoundiew= view.findViewById(R.id.nodatafoundview);
        btnGoBack= view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });



        // Offline, no request is made and the shared network-error dialog is shown instead.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }else {
            CommonDialogs.showNetworkErrorDialog(context);
        }

        implementScrollListener();

        // This cast throws if the fragment is hosted by any other activity. The registered
        // listener lets the activity trigger a reload of page one.
        AdminSendEmailNew adminSendEmailNew = (AdminSendEmailNew) getActivity();
        adminSendEmailNew.setFragmentParentRefreshListener(new AdminSendEmailNew.FragmentParentRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                }else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // post defers this until the view is attached, then clears the filter fields and loads
        // page one again, with the same online check.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                status = "";
                channel = "";
                source = "";
                year = "";
                meal_type = "";
                joining_date = "";
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                }else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });
        // Opens the compose screen with extra "type" = "Parent", using CommonFeature.rc_send_email
        // as the request code. Offline, it shows the connection error dialog instead.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(context, AdminSendEmailAddParent.class);
                    intent.putExtra("type","Parent");
                    startActivityForResult(intent, CommonFeature.rc_send_email);
                }else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });
        return view;
    }

    /**
     * Loads page one when online. Unlike the other entry points, it shows nothing when offline.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * Fetches the first page and rebuilds the list from it. A non-empty result replaces `data`,
     * creates a fresh adapter and sets `count` to 10. An error flag or an empty or null result
     * shows the no-data view. A non-2xx HTTP response only stops the refresh spinner and leaves
     * the screen as it was.
     */
    public void loadJSON() {
        // Resets the offset so a refresh always starts from the top, even after several pages were
        // appended.
        count = 0;
        String burl= AppConfig.send_email+"gettablemailfromtype/10/"+count+"/";
        // The full URL, offset included, is the Retrofit base URL, so a new client is built for
        // every request.
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);
        AdminSendApiInterface api = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = api.getTableFromType(AppConfig.requestfrom,branch,academicyear,username,usertype,"Parent");

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                // Stops the swipe indicator whether or not the response succeeded.
                swipeRefreshLayout.setRefreshing(false);
                                if (response.isSuccessful()) {

                    // The response's error flag means there are no rows to show, so the list is
                    // hidden in favour of the no-data view.
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    } else {

                        data = response.body().getResult();

                        if (data!=null && data.size() !=0) {


                            Log.e("errorrror","view");
                            recycler_view.setVisibility(View.VISIBLE);
                            // A new adapter drops any pages appended before and returns the list
                            // to its top.
                            adapter = new AdminSendEmailAdapter(context,data,AdminSendEmailFragmentParent.this.burl);
                            recycler_view.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                            curSize = adapter.getItemCount();
                            // The next loadMoreJSON requests offset 10, the second page.
                            count = 10;

                        }else {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Log.e("errorrror","null");
                        }
                    }

                }
            }


            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                // Any failure, such as a network error or an unreadable body, hides the list and
                // shows the no-data view with its reload button.
                recycler_view.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only a timeout gets a "Slow Internet Connection" flash; other failures show just
                // the no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Appends the page at offset `count`. Setting `loading` to true before the request stops the
     * scroll listener from starting a second request while this one runs.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        // Shows both the inline progress bar and a blocking progress dialog; every response and
        // failure path dismisses both.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Example: after a non-empty first page, count is 10 and the URL ends in "/10/10/". After
        // that page succeeds, count becomes 20.
        String burl= AppConfig.send_email+"gettablemailfromtype/10/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);
        AdminSendApiInterface api = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = api.getTableFromType(AppConfig.requestfrom,branch,academicyear,username,usertype,"Parent");
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Cleared before the success check, so a non-2xx response also lets a later scroll
                // retry.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    Log.d("api", "success");
                    // An error flag means the server has no more rows, reported with a toast;
                    // count is not advanced.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonToast.noMoreDataFound(context);


                    }
                    else {

                        List<AdminSendEmailData> arr = response.body().getResult();

                        Log.d("api", "no of data : " + arr.size());
                        // An empty page also leaves count unchanged, so the next attempt asks for
                        // the same offset again.
                        if (arr.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            // Appends to `data`, the list passed to the adapter in loadJSON, then
                            // advances the offset by one page of 10 only because rows arrived.
                            data.addAll(arr);
                            curSize = adapter.getItemCount();
                            count += 10;
                            adapter.notifyItemRangeInserted(curSize, arr.size());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }


            }
            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                // Clears `loading` and hides both progress indicators so scrolling can trigger
                // another attempt.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading = false;
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * `loading` is true only while a loadMoreJSON request runs. `userScrolled` is set by a touch
     * drag and cleared once a page load is triggered.
     */
    boolean loading = false;
    private boolean userScrolled = true;

    /**
     * Starts loading the next page when a drag scrolls down to the last row.
     */
    private void implementScrollListener() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView touch-scroll constant is 1, the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this fires when the user starts dragging
                // the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can reach the end of the list, so upward scrolls skip the
                // check.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    // Example: with 6 rows on screen, the first visible at position 4 and 10 rows
                    // loaded, 6 + 4 == 10, so the last row is on screen and the next page is
                    // requested.
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    // load the next page once the last item is visible
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // Cleared here so one drag starts at most one page load; the next touch
                        // drag sets it again.
                        userScrolled = false;
                        // Offline, nothing is loaded, but userScrolled stays false until the user
                        // drags again.
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }

                    }
                }
            }
        });


    }


    /**
     * Called by the swipe gesture and the no-data reload button. Clears the filter fields and
     * reloads page one, doing nothing when offline.
     */
    @Override
    public void onRefresh() {
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }


    /**
     * Adds the filter menu; selecting its R.id.filter item opens the filter dialog through
     * onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Looks up the filter item's view in the activity and returns quietly when it is not present.
     * true starts the filter_active_animation pulse; false clears it.
     */
    public void animateFilterIcon(boolean pulse) {
        View target = getActivity().findViewById(R.id.filter);
        if (target == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (pulse) {
            target.startAnimation(animation);
        } else {
            target.clearAnimation();
        }
    }

    /**
     * Builds the filter dialog. Each spinner is filled by CommonSpinner using the session values.
     * Filter stores the joining date and reloads, Cancel just closes, and Reset clears the filter
     * state and reloads.
     */
    public void openFilterPopup() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.layout_admission_enquiry_filter, null);

        EditText edit_joining_date = (EditText) textEntryView.findViewById(R.id.edit_joining_date);

        // These spinner fields are re-bound to new views each time the dialog opens, so they
        // always point at the latest dialog.
        sp_classnew = (MultiSpinnerSearch) textEntryView.findViewById(R.id.sp_classnew);
        sp_counseller = (MultiSpinnerSearch) textEntryView.findViewById(R.id.sp_counseller);
        spinner_academic_year = (MultiSpinnerSerachWithoutSection) textEntryView.findViewById(R.id.spinner_academic_year);
        spinner_status = (MultiSpinnerSerachWithoutSection) textEntryView.findViewById(R.id.spinner_status);
        spinner_source = (MultiSpinnerSerachWithoutSection) textEntryView.findViewById(R.id.spinner_source);
        spinner_channel = (MultiSpinnerSerachWithoutSection) textEntryView.findViewById(R.id.spinner_channel);

        // One call per spinner, each passing the same session values with empty preselection
        // arguments and false.
        commonSpinner.getNewStudentUserClass(branch,academicyear,username,usertype,sp_classnew,"","",false);
        commonSpinner.getNewStudentUserAcademicYear(branch,academicyear,username,usertype,spinner_academic_year,"","",false);
        commonSpinner.getNewStudentUserChannel(branch,academicyear,username,usertype,spinner_channel,"","",false);
        commonSpinner.getNewStudentUserSource(branch,academicyear,username,usertype,spinner_source,"","",false);
        commonSpinner.getNewStudentUserStatus(branch,academicyear,username,usertype,spinner_status,"","",false);

        edit_joining_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker reports months starting at 0 for January;
                                // CommonDate.formatDate receives that value unchanged.
                                String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);

                                edit_joining_date.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        dialog
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(textEntryView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                            // Turns the filter on, starts the icon pulse, copies the chosen
                            // joining date text into joiningDate, then reloads from page one.
                            public void onClick(DialogInterface dialog, int whichButton) {

                                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                                isFilterOn = true;
                                animateFilterIcon(true);

                                // An untouched field gives an empty string here.
                                joiningDate = edit_joining_date.getText().toString();

                                loadJSON();


                                dialog.dismiss();
                            }
                        }
                )
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Closes without changing the filter state or the list.
                            public void onClick(DialogInterface dialog, int whichButton) {

                                dialog.dismiss();
                            }
                        }
                )
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    // Clears the filter flag and fields, reloads page one when online or shows the
                    // connection error dialog, and stops the icon pulse in either case.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isFilterOn = false;
                        status = "";
                        channel = "";
                        source = "";
                        year = "";
                        meal_type = "";
                        joining_date = "";
                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON();
                        }else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }

                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the filter dialog for the filter item. Every item, this one included, is still
        // passed to the superclass, and its result is returned.
        if (item.getItemId() == R.id.filter) {
            openFilterPopup();


        }

        return super.onOptionsItemSelected(item);

    }

}
