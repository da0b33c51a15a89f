/*
 * Shows the "other" lecture attendance records for one chosen date and lets the user page through
 * them. The selected date lives only as dd/MM/yyyy text in tvdate. The date picker, the
 * previous/next buttons, swipe refresh, the reload button and the host activity's refresh listener
 * all read that text and pass it to loadJSON. loadJSON fetches the first page and installs a new
 * adapter over the result list. When the list is scrolled to its end, loadMoreJSON asks for the
 * next page, using count as the offset, and appends the rows to that same list. The loading flag
 * stops the scroll listener from starting a page while a request is still pending.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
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

/**
 * Implements SwipeRefreshLayout.OnRefreshListener, so a pull-down gesture calls onRefresh below.
 */
public class AdminStudentLectureAttendanceOtherFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recycler_view;
    String isFromStudentSearch = "";
    Context context;

    ProgressDialog progressDialog;
    String burl;

    String branch, academicyear, username, usertype, barcode;
    /**
     * This list is handed to the adapter, and loadMoreJSON appends to it in place so the adapter
     * sees the added rows. A full load replaces it with the new response list.
     */
    List<MyOtherLectureAttendanceData> data = new ArrayList<>();
    List<MyOtherLectureAttendanceData> moreData;
    UserDataSQLite userDataSQLite;
    CommonPermission commonPermission;
    LinearLayoutManager layoutManager;

    /**
     * Set true when a request starts and false in each callback; only the scroll listener checks
     * it.
     */
    boolean loading;
    /**
     * Number of rows loaded for the current date, which is also the offset sent in the next page
     * URL.
     */
    int count;
    ProgressBar loadMoreProgressbar;

    LinearLayout nodatafoundview, datell;
    Button reloadbtn, btnGoBack, btn_nxt, btn_pre;

    private SwipeRefreshLayout swipeRefreshLayout;
    MyOtherLectureAttendanceAdapter adapter;

    TextView tvdate, tvday;
    int mYear, mMonth, mDay;
    /**
     * Adapter row count taken just before appending, used as the start position of the insert
     * notice.
     */
    int curSize;

    public AdminStudentLectureAttendanceOtherFragment() {
    }

    /**
     * Neither parameter is stored, and the arguments Bundle stays empty.
     */
    public static AdminStudentLectureAttendanceOtherFragment newInstance(String param1, String param2) {
        AdminStudentLectureAttendanceOtherFragment fragment = new AdminStudentLectureAttendanceOtherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_student_lecture_attendance_other, container, false);
        // Set before every helper below, since each of them is built from this context.
        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.progressbar_lecture_attendace_other);
        commonPermission = new CommonPermission(context);
        userDataSQLite = new UserDataSQLite(context);

        // These profile values are read once here and then sent in the filter map of every
        // request.
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);

        //--------------Swipe refreshh---------------
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        //--------------Reload btn---------------
        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        //--------Go back btn-----------
        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        // Hidden here, and its click handler does nothing.
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btn_pre = (Button) view.findViewById(R.id.button_pre);
        btn_nxt = (Button) view.findViewById(R.id.button_next);
        tvdate = (TextView) view.findViewById(R.id.date);
        tvday = (TextView) view.findViewById(R.id.day);
        datell = view.findViewById(R.id.ll);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        implementScrollListerner();
        swipeRefreshLayout.setOnRefreshListener(this);

        // The picker always opens on today's date rather than on the date being shown, and future
        // days are blocked through setMaxDate.
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                Calendar selectedDate = Calendar.getInstance();
                                selectedDate.set(year, monthOfYear, dayOfMonth);
                                Date date = selectedDate.getTime();
                                // The day name here uses the device locale, whereas the
                                // previous/next buttons and getCurrentDate format it with
                                // Locale.ENGLISH.
                                DateFormat dateFormat = new SimpleDateFormat("EEEE");
                                String dayOfTheWeek = dateFormat.format(date);

                                // DatePicker months are zero-based, so March arrives as 2 and is
                                // written as 3. The result keeps the dd/MM/yyyy shape that
                                // getPreviousDate and getNextDate parse.
                                String newFinDate = String.valueOf((CommonDialogs.checkDigit(dayOfMonth)) + "/" + (CommonDialogs.checkDigit(monthOfYear + 1)) + "/" + year);
                                tvdate.setText(newFinDate);
                                tvday.setText(dayOfTheWeek);
                                // The picked date loads straight away, without the online check
                                // used for the first load.
                                loadJSON(newFinDate);

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });


        // Must run before the button handlers and the first loadJSON, because they all read the
        // date from tvdate.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If tvdate cannot be parsed, getPreviousDate returns "". The parse below then
                // fails, the day label stays as it was, and "" is sent as the date.
                String previousDate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(previousDate);
                String dateString = previousDate;
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date dt;
                {
                    try {
                        dt = sdf.parse(dateString);
                        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(dt.getTime());
                        tvday.setText(dayOfTheWeek);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                loadJSON(tvdate.getText().toString());
            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nextdate = getNextDate(tvdate.getText().toString());
                tvdate.setText(nextdate);

                String dateString = nextdate;
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date dt;
                {
                    try {
                        dt = sdf.parse(dateString);
                        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(dt.getTime());
                        tvday.setText(dayOfTheWeek);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                loadJSON(tvdate.getText().toString());
            }
        });
        ((AdminStudentLectureAttendanceDashboardNew) getActivity()).setFragmentOtherRefreshListener(new AdminStudentLectureAttendanceDashboardNew.FragmentOtherRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON(tvdate.getText().toString());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // First load for today's date. When offline, the empty view and a toast are shown instead.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(tvdate.getText().toString());
        } else {
            swipeRefreshLayout.setRefreshing(false);
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // Reloads the shown date with no online check; a failed request ends in onFailure.
        loadJSON(tvdate.getText().toString());
    }

    /**
     * Fetches the first page for the date and replaces whatever the list showed. It shows a
     * blocking progress dialog, unlike loadMoreJSON.
     */
    private void loadJSON(String date) {


        loading = true;
        // Reset before the URL is built, so a full load always asks for offset 0.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // With count at 0 this builds ".../bindOtherStudentlecture/10/0/". The 10 matches the
        // "count > 9" check in the scroll listener.
        String urlapiurl = "LectureAttendanceC/bindOtherStudentlecture/10/" + count + "/";


        StudentNotesApiInterface apiService = CommonNetworking.getRetroClient(context, urlapiurl, false).create(StudentNotesApiInterface.class);

        Map<String, String> filter = new HashMap<>();
        filter.put("requestfrom", AppConfig.requestfrom);
        filter.put("branch", branch);
        filter.put("academicyear", academicyear);
        filter.put("username", username);
        filter.put("usertype", usertype);
        filter.put("barcode", barcode);
        filter.put("newdate", date);
        Call<MyOtherLectureAttendanceJsonResponse> call = apiService.getStudentLectureMyClassTT(filter);

        call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {
            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {
                loading = false;

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // A response with no body (an HTTP error status) is shown like an error flag.
                if (response.body() == null || response.body().getError()) {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                } else {
                    // A new list and a new adapter are used, so pages appended earlier are dropped
                    // on every full load.
                    data = response.body().getResult();
                    if (data == null) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else if (data.size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // count was 0, so it now equals the first page's size, e.g. 10 when a full
                        // page came back.
                        count += data.size();
                        Log.d("data", "Number of data received: " + data.size());

                        // The date text is read at response time, so the adapter receives whatever
                        // tvdate shows when the reply arrives.
                        adapter = new MyOtherLectureAttendanceAdapter(context, data, tvdate.getText().toString(), "other");
                        recycler_view.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only the list is hidden on failure; the no-data view keeps its previous
                // visibility.
                recycler_view.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts produce a message; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Requests the next page once the list stops scrolling and cannot move further down. "count >
     * 9" needs at least ten loaded rows. A first page of 7 leaves count at 7, so no further
     * request is made. A page of 10 sets count to 10, and the next request uses offset 10.
     */
    private void implementScrollListerner() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            if (count > 9)
                                loadMoreJSON(tvdate.getText().toString());
                        }
                    }
                }
            }

        });
    }

    /**
     * Fetches the page that starts at offset count for the same date and appends it. It shows only
     * the small footer progress bar.
     */
    private void loadMoreJSON(String date) {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        String urlapiurl = "LectureAttendanceC/bindOtherStudentlecture/10/" + count + "/";


        StudentNotesApiInterface apiService = CommonNetworking.getRetroClient(context, urlapiurl, false).create(StudentNotesApiInterface.class);

        Map<String, String> filter = new HashMap<>();
        filter.put("requestfrom", AppConfig.requestfrom);
        filter.put("branch", branch);
        filter.put("academicyear", academicyear);
        filter.put("username", username);
        filter.put("usertype", usertype);
        filter.put("barcode", barcode);
        filter.put("newdate", date);

        Call<MyOtherLectureAttendanceJsonResponse> call = apiService.getStudentLectureMyClassTT(filter);

        call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {

            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(context, "Error !", Toast.LENGTH_SHORT).show();
                } else {
                    // A null result list is treated like an empty one, as loadJSON also checks for
                    // null.
                    moreData = response.body().getResult();
                    // A null result list is handled the same way as an empty one, so count and the
                    // adapter stay unchanged.
                    if (moreData == null || moreData.size() == 0) {
                        Toast.makeText(context, "No more data( !", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("data", "Number of data received: " + data.size());

                        // Read before addAll, so curSize is the old count and the insert notice
                        // starts at the first new row.
                        curSize = adapter.getItemCount();

                        data.addAll(moreData);
                        // Moves the offset forward, e.g. 10 plus a page of 10 makes the next
                        // request start at 20.
                        count += moreData.size();
                        // Notifies only the new range, so the rows already shown are not rebound.
                        adapter.notifyItemRangeInserted(curSize, moreData.size());

                    }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On failure the rows already loaded stay visible.
                recycler_view.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }
    /**
     * Writes today's date and its English day name into the two labels that later navigation
     * reads.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = calendar.getTime();
        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
        final String currentDate = outputFormat.format(calendar.getTime());
        tvdate.setText(currentDate);
        tvday.setText(dayOfTheWeek);
    }

    /**
     * Parses dd/MM/yyyy and steps back one day through Calendar, which rolls the month and year.
     * The first of a month becomes the last day of the month before, and the first of January
     * moves to the previous year. Returns "" when parsing fails.
     */
    public String getPreviousDate(String currentDate) {

        String date = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {

            Date d = dateFormat.parse(currentDate); //Return Java.util.date
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.DATE, -1);
            date = dateFormat.format(c.getTime());
            Log.d("asd", "selected date : " + date);
            System.out.println(d);
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }

        return date;
    }

    /**
     * Same as getPreviousDate but one day forward, so the last day of a month becomes the first of
     * the next. Returns "" when parsing fails.
     */
    private String getNextDate(String currentDate) {

        String date = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {

            Date d = dateFormat.parse(currentDate); //Return Java.util.date
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.DATE, 1);
            date = dateFormat.format(c.getTime());
            Log.d("asd", "selected date : " + date);
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }

        return date;
    }


}
