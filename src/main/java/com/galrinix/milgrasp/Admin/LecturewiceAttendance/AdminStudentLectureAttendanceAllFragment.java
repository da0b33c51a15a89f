/*
 * A screen that shows, for one chosen day, paged lecture attendance rows for the whole
 * institution. onCreateView reads the signed-in user's details from UserDataSQLite and puts
 * today's date into tvdate. It then loads the first page. The date picker, the previous and next
 * buttons, swipe-to-refresh, the reload button and the host activity's refresh hook all call
 * loadJSON with the text of tvdate. loadJSON restarts paging at offset 0. When the list is
 * scrolled to its end, loadMoreJSON appends the next page at the offset held in count. The loading
 * flag, count and the data list are shared by both loaders and the scroll listener.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTAdapter;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentLectureAttendanceAllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * The permission fields default to the string "0" and are only declared here.
     */
    private String message;
    String academicyear, usertype, branch, username, barcode, name;
    LinearLayout nodatafoundview;
    Button btnGoBack, reloadbtn;
    private RecyclerView recyclerView;
    ProgressDialog progressDialog;

    /**
     * Set true only while loadMoreJSON has a request in flight. Every callback and loadJSON reset
     * it, and the scroll listener checks it so a second page request is not sent while one is
     * pending.
     */
    boolean loading;
    /**
     * Rows the adapter was built from. loadJSON replaces this list and loadMoreJSON appends to it.
     * Its size decides whether end-of-list scrolling may page.
     */
    private List<MyOtherLectureAttendanceData> data;
    List<MyOtherLectureAttendanceData> moreData;
    LinearLayoutManager layoutManager;
    LinearLayoutManager layoutManager1;
    LinearLayout loadMoreProgress;
    ProgressBar loadMoreProgressbar;
    Context context;
    /**
     * The adapter's item count taken just before a page is appended, used as the start of the
     * inserted range.
     */
    int curSize;
    /**
     * Paging offset sent in the request path. loadJSON resets it to 0 and adds the size of each
     * page received, so after a first page of 10 the next request asks for offset 10.
     */
    int count;
    String burl, datefrom, dateto, notificationId, isFromNotification, classvalue;
    private RecyclerView my_recycler_view_details;
    private AllLectureAttendamceAdapter adapter;
    private LectureAttendanceDashAdapterTable adapter_table;
    private SwipeRefreshLayout swipeRefreshLayout;
    CommonPermission commonPermission;
    Realm studentAttendanceRealm;
    RealmConfiguration realmConfiguration;
    CommonSpinner commonSpinner;
    StudentClassTTAdapter class_adapter;
    private List<LectureStudentClassTTData> class_data = new ArrayList<>();
    TextView tvdate, tv_description, tvday;
    int mYear, mMonth, mDay;
    public boolean isCanceled;
    Button btn_pre, btn_nxt;
    Toolbar toolbar;
    boolean isFilterOn;
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";
    FloatingActionButton fab_add_attendance;
    UserDataSQLite userDataSQLite;
    LinearLayout holiday_view, datell;

    /**
     * Returns a fragment with an empty argument bundle. Neither parameter is stored.
     */
    public static AdminStudentLectureAttendanceAllFragment newInstance(String param1, String param2) {
        AdminStudentLectureAttendanceAllFragment fragment = new AdminStudentLectureAttendanceAllFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public AdminStudentLectureAttendanceAllFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute items to the options menu.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_student_lecture_attendance_all, container, false);
        context = getActivity();
        // Server base for this installation, resolved once per view creation.
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = view.findViewById(R.id.progressbar_lecture_attendance_all);
        commonPermission = new CommonPermission(context);
        userDataSQLite = new UserDataSQLite(context);
        // User identity and academic context, sent in every page request. Requests use whatever
        // these hold when onCreateView ran.
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        data = new ArrayList<>();
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        // Hidden, and its click handler does nothing.
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        btn_pre = view.findViewById(R.id.button_pre);
        btn_nxt = view.findViewById(R.id.button_next);
        tvdate = view.findViewById(R.id.date);
        tvday = view.findViewById(R.id.day);
        datell = view.findViewById(R.id.ll);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The list's size does not depend on its contents, so RecyclerView can skip relayout when
        // items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Installed before any data arrives. Its paging check reads data, which was initialised
        // above, so it is not null.
        implementScrollListerner();
        swipeRefreshLayout.setOnRefreshListener(this);


        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the device's current day, not on the date shown in tvdate.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Date's year argument counts from 1900
                                String dayofweek1 = new SimpleDateFormat("EEEE").format(new Date(year - 1900, monthOfYear, dayOfMonth));

                                // monthOfYear is zero-based, so 1 is added for display: month 0 is
                                // shown as 1. Day/month/year order with slashes matches the
                                // dd/MM/yyyy pattern that the prev/next handlers parse back.
                                String curDate = CommonDialogs.checkDigit(dayOfMonth) + "/"
                                        + (CommonDialogs.checkDigit(monthOfYear + 1)) + "/" + (year);
                                tvdate.setText(curDate);
                                // The day name here uses the device locale, while the prev/next
                                // handlers and getCurrentDate format it with Locale.ENGLISH.
                                tvday.setText(dayofweek1);
                                loadJSON(curDate);
                            }
                        }, mYear, mMonth, mDay);
                // The picker cannot select a day later than now.
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd.show();

            }
        });


        // Must run before the first loadJSON below and before any button is used, because every
        // loader reads its date from tvdate's text.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous date is computed from the displayed text. If that text does not
                // parse, getPreviousDate returns "". The parse below then throws, so tvday keeps
                // its old name and loadJSON is called with "".
                String newdate = tvdate.getText().toString();
                String pre_newdate = getPreviousDate(newdate);
                tvdate.setText(pre_newdate);
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                Date mDate = null;
                try {
                    mDate = sdf2.parse(pre_newdate);
                    long timeInMilliseconds = mDate.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String formattedDay = df.format(timeInMilliseconds);
                    tvday.setText(formattedDay);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                loadJSON(tvdate.getText().toString());
            }
        });


        // Moves forward one day with no upper bound, unlike the picker's maximum date.
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newdate = tvdate.getText().toString();
                String next_newdate = getNextDate(newdate);
                tvdate.setText(next_newdate);
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                Date mDate = null;
                try {
                    mDate = sdf2.parse(next_newdate);
                    long timeInMilliseconds = mDate.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String formattedDay = df.format(timeInMilliseconds);
                    tvday.setText(formattedDay);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                loadJSON(tvdate.getText().toString());
            }
        });


        swipeRefreshLayout.setOnRefreshListener(this);

        ((AdminStudentLectureAttendanceDashboardNew) getActivity()).setFragmentAllRefreshListener(new AdminStudentLectureAttendanceDashboardNew.FragmentAllRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON(tvdate.getText().toString());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Initial load for today's date when online. Offline, the list is replaced by the no-data
        // view and a toast.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(tvdate.getText().toString());
        } else {
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        return view;
    }


    /**
     * Triggers paging when a scroll comes to rest at the bottom.
     */
    private void implementScrollListerner() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once the list is scrolled to its end
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Paging is attempted only when the list holds at least 10 rows, the page
                        // size in the request path. A shorter first page means there is nothing
                        // further to ask for. The loading check prevents duplicate requests.
                        if (CommonInternetChecker.isOnline(context) && !loading && data.size() >= 10) {
                            loadMoreJSON(tvdate.getText().toString());
                        }
                    }
                }
            }
        });
    }


    /**
     * Writes today's date as dd/MM/yyyy and its English weekday name into the two header views.
     */
    public void getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date date = c.getTime();
        SimpleDateFormat df2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String currentDayName = df2.format(date.getTime());
        String formattedDate = df.format(c.getTime());
        tvdate.setText(formattedDate);
        tvday.setText(currentDayName);
    }


    /**
     * Parses a dd/MM/yyyy string, steps back one calendar day and formats it the same way. Returns
     * "" when parsing fails.
     */
    public String getPreviousDate(String fromDate) {
        String date;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date currentDate = format.parse(fromDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            int value = -1;
            // Calendar.add carries across month and year boundaries, so the first day of a month
            // steps back to the last day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, value);
            date = format.format(calendar.getTime());
            Log.d("asd", "selected date : " + date);
            System.out.println(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }


    /**
     * Mirror of getPreviousDate that adds one day. It also returns "" on parse failure.
     */
    private String getNextDate(String nextDate) {
        String date;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date current_date = format.parse(nextDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(current_date);
            int value = 1;
            calendar.add(Calendar.DAY_OF_MONTH, value);
            date = format.format(calendar.getTime());
            Log.d("asd", "selected date : " + date);

        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }


    /**
     * Swipe-to-refresh and the reload button both land here and reload the first page for the
     * displayed date.
     */
    @Override
    public void onRefresh() {
        loadJSON(tvdate.getText().toString());
    }


    /**
     * Loads the first page for the given date and replaces whatever list is shown, creating a new
     * adapter each time. The date string is sent as-is in the newdate field.
     */
    private void loadJSON(String date) {
        // Clears any stale paging state, so scrolling is allowed again once this page arrives.
        loading = false;
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Path segments are page size 10 and offset. count was just set to 0, so this always asks
        // for the first page.
        String url = "Common/bindallsubjectbyallcount/10/" + count + "/";

        StudentNotesApiInterface snai = CommonNetworking.getRetroClient(context, url, false).create(StudentNotesApiInterface.class);

        Map<String, String> multipartTypedOutput = new HashMap<>();
        multipartTypedOutput.put("requestfrom", AppConfig.requestfrom);
        multipartTypedOutput.put("branch", branch);
        multipartTypedOutput.put("academicyear", academicyear);
        multipartTypedOutput.put("username", username);
        multipartTypedOutput.put("usertype", usertype);
        multipartTypedOutput.put("barcode", barcode);
        multipartTypedOutput.put("newdate", date);

        // The request body is a form-style map. The same fields and endpoint are used by
        // loadMoreJSON, differing only in the offset.
        Call<MyOtherLectureAttendanceJsonResponse> call = snai.getStudentLectureMyClassTT(multipartTypedOutput);
        call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {
            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {
                // The dialog and refresh spinner are cleared before the body is inspected, so they
                // also stop when the response is unsuccessful.
                loading = false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    // A server-side error flag shows the no-data view rather than an error
                    // message.
                    if (error) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    } else {
                        data = response.body().getResult();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page and a missing list are both treated as no data for
                            // this date.
                            if (data.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                                // count was 0, so it becomes the size of this page, for example
                                // 10, which is the offset loadMoreJSON will request next.
                                count = count + data.size();
                                Log.d("data", "Number of data received: " + data.size());
                                // The adapter also receives the displayed date string, read at
                                // response time rather than request time.
                                adapter = new AllLectureAttendamceAdapter(context, data, tvdate.getText().toString());
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The list is hidden on failure, but the no-data view is not shown. A timeout
                // additionally shows a slow-connection notice.
                recyclerView.setVisibility(View.GONE);
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Fetches the page at offset count for the given date and appends it to the current list. It
     * expects loadJSON to have built the adapter first, since it calls adapter on success.
     */
    private void loadMoreJSON(String date) {
        // Set before the request so the scroll listener will not start another page until a
        // callback clears it.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        String url = "Common/bindallsubjectbyallcount/10/" + count + "/";

        StudentNotesApiInterface snai = CommonNetworking.getRetroClient(context, url, false).create(StudentNotesApiInterface.class);

        Map<String, String> multipartTypedOutput = new HashMap<>();
        multipartTypedOutput.put("requestfrom", AppConfig.requestfrom);
        multipartTypedOutput.put("branch", branch);
        multipartTypedOutput.put("academicyear", academicyear);
        multipartTypedOutput.put("username", username);
        multipartTypedOutput.put("usertype", usertype);
        multipartTypedOutput.put("barcode", barcode);
        multipartTypedOutput.put("newdate", date);

        Call<MyOtherLectureAttendanceJsonResponse> call = snai.getStudentLectureMyClassTT(multipartTypedOutput);
        call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {
            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // Unlike loadJSON, a server error here leaves the current rows visible and shows a
                // toast.
                boolean error = response.body().getError();
                if (error) {
                    Toast.makeText(context, "Error !", Toast.LENGTH_SHORT).show();
                } else {
                    moreData = response.body().getResult();
                    // An empty page or a missing list is how the end of the list is reported. count
                    // stays the same, so a later scroll asks for the same offset again.
                    if (moreData == null || moreData.size() == 0) {
                        Toast.makeText(context, "No more data !", Toast.LENGTH_SHORT).show();
                    } else {
                        // curSize is read before addAll, so the inserted range starts at the old
                        // end. With 10 rows shown and 10 new ones, the range is positions 10 to 19
                        // and count moves to 20.
                        curSize = adapter.getItemCount();
                        data.addAll(moreData);
                        count = count + moreData.size();
                        adapter.notifyItemRangeInserted(curSize, moreData.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Rows already shown stay visible on failure. Only the footer progress bar and
                // flags are reset.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.VISIBLE);
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

}
