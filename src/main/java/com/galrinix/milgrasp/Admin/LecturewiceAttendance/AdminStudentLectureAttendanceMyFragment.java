/*
 * Shows one day's lecture attendance list for the signed-in user, fetched page by page from the
 * server and displayed in a RecyclerView. The date text view drives every request: today's date is
 * written into it on start, the picker and the previous and next buttons rewrite it, and loadJSON
 * then refetches that day from offset zero. Scrolling to the bottom calls loadMoreJSON, which
 * appends the next page to the same list. The loading flag and the running count are shared by
 * both loaders, so a new page is only requested when no request is pending and at least ten rows
 * are already shown.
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

public class AdminStudentLectureAttendanceMyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recycler_view;
    String isFromStudentSearch = "";
    Button btn_nxt;
    Button btn_pre;
    TextView tvdate, tvday;
    LinearLayout datell;
    LinearLayout loadMoreProgress;
    /**
     * True while a request from either loader is pending; the scroll listener checks it so a
     * second page request cannot start before the previous one answers.
     */
    boolean loading;
    ProgressBar loadMoreProgressbar;
    /**
     * Rows currently shown, replaced by each full load and extended in place by each further page;
     * it is the list object handed to the adapter in loadJSON.
     */
    List<MyOtherLectureAttendanceData> data = new ArrayList<>();
    MyOtherLectureAttendanceAdapter adapter;
    LinearLayoutManager layoutManager;
    Context context;
    Button reloadbtn;
    String usertype, academicyear,username,barcode,branch;
    LinearLayout nodatafoundview;
    /**
     * Number of rows received for the current date, sent in the request path as the offset for the
     * next page and reset to zero by every full load.
     */
    int count = 0;
    List<MyOtherLectureAttendanceData> moreData = new ArrayList<>();
    /**
     * Adapter size just before a page is appended, used as the start position when telling the
     * adapter which rows were inserted.
     */
    int curSize;
    ProgressDialog progressDialog;
    CommonPermission commonPermission;
    Button btnGoBack;
    String burl;
    UserDataSQLite userDataSQLite;

    public AdminStudentLectureAttendanceMyFragment() {
        // Required empty public constructor
    }

    public static AdminStudentLectureAttendanceMyFragment newInstance(String param1, String param2) {
        AdminStudentLectureAttendanceMyFragment fragment = new AdminStudentLectureAttendanceMyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    int mYear;
    int mMonth;
    int mDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_admin_student_lecture_attendance_my, container, false);
        // The hosting activity serves as the context for every dialog, toast, database read and
        // network client in this fragment, so it is captured before any of them is built.
        context=getActivity();
        burl= CommonSubdomain.getSubdomain(context);
        progressDialog=new ProgressDialog(context);
        commonPermission=new CommonPermission(context);
        userDataSQLite=new UserDataSQLite(context);
        // The session values read here are sent unchanged as form fields with every attendance
        // request.
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The reload button reuses the swipe-refresh path, so it refetches whatever date is
               // currently in the date text view.
               onRefresh();
            }
        });

        btnGoBack=(Button)view.findViewById(R.id.btnGoBack);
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
        datell = (LinearLayout) view.findViewById(R.id.ll);


        loadMoreProgressbar=(ProgressBar) view.findViewById(R.id.progressbar_lecture_attendace_my);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        // The scroll listener is attached once here; it reads the layout state on each scroll
        // change rather than holding a page number of its own.
        implementScrollListerner();
        swipeRefreshLayout.setOnRefreshListener(this);

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date, whatever date is currently displayed.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String day;
                                // To get day of week
                                SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
                                Date date = new Date(year, monthOfYear, dayOfMonth-1);
                                day = simpledateformat.format(date);

                                // DatePicker months are zero-based, so one is added to build the
                                // same day/month/year text that the previous and next buttons
                                // parse.
                                String cd = CommonDialogs.checkDigit(dayOfMonth)
                                        + "/"
                                        + CommonDialogs.checkDigit((monthOfYear + 1))
                                        + "/" + year;
                                tvdate.setText(cd);
                                tvday.setText(day);
                                 // The text written to the date view just above is the same string
                                 // sent to the server, so paging and later refreshes stay on the
                                 // picked day.
                                 loadJSON(cd);
                            }
                        }, mYear, mMonth, mDay);
                // Days after the current moment cannot be chosen in the picker.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // The date view must hold today's date before the first load below and before any button
        // handler reads it.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the displayed text cannot be parsed, getPreviousDate returns an empty string,
                // the parse below then fails and is caught, the weekday label keeps its old value
                // and the request is sent with an empty date.
                String date = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(date);
                // The weekday is derived by parsing the new date again and formatting it with
                // English day names.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = null;
                try {
                    date1 = format.parse(date);
                    SimpleDateFormat outDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String dayOfWeek = outDateFormat.format(date1.getTime());
                    tvday.setText(dayOfWeek);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                loadJSON(tvdate.getText().toString());
            }
        });
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the previous-day handler but moves one day forward, with the same
                // empty-string behaviour on unparseable text.
                String date = getNextDate(tvdate.getText().toString());
                tvdate.setText(date);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = null;
                try {
                    date1 = format.parse(date);
                    SimpleDateFormat outDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String dayOfWeek = outDateFormat.format(date1.getTime());
                    tvday.setText(dayOfWeek);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                loadJSON(tvdate.getText().toString());
            }
        });

        ((AdminStudentLectureAttendanceDashboardNew) getActivity()).setFragmentRefreshListener(new AdminStudentLectureAttendanceDashboardNew.FragmentRefreshListener() {
            @Override
            public void onRefresh() {
                if(CommonInternetChecker.isOnline(context)){
                    loadJSON(tvdate.getText().toString());
                }else{
                    swipeRefreshLayout.setRefreshing(false);
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }

            }
        });

    // The first load runs only when online; otherwise the list is hidden and the no-data view is
    // shown without any request.
    if(CommonInternetChecker.isOnline(context)){
        loadJSON(tvdate.getText().toString());
    }else{
        swipeRefreshLayout.setRefreshing(false);
        recycler_view.setVisibility(View.GONE);
        nodatafoundview.setVisibility(View.VISIBLE);
        Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
    }


        return view;
    }

    @Override
    public void onRefresh() {
        // Swipe refresh always restarts from the first page of the displayed date; it does not
        // check connectivity first.
        loadJSON(tvdate.getText().toString());
    }


    private void loadJSON(String date){
        // Resetting count here makes the offset in the path below zero, so a full load always
        // starts from the first row, and setting loading blocks scroll paging until this answer
        // arrives.
        loading=true;
        count=0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The fixed segment 10 and the running count are sent as path segments; with count just
        // reset, the path always ends in 0 here.
        String retUrl ="LectureAttendanceC/bindMyStudentlecture/10/"+count+"/";
        StudentNotesApiInterface request = CommonNetworking.getRetroClient(context,retUrl,false).create(StudentNotesApiInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch",branch);
        map.put("academicyear",academicyear);
        map.put("username",username);
        map.put("usertype",usertype);
        map.put("barcode",barcode);
        map.put("newdate",date);

        // Both loaders send the same form fields to the same endpoint and differ only in the
        // offset in the path and in how the result is used.
        Call<MyOtherLectureAttendanceJsonResponse> Call= request.getStudentLectureMyClassTT(map);
        Call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {
            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {
                // The flag, the progress dialog and the swipe spinner are cleared before the body
                // is inspected, so they end in the same state on every branch.
                loading=false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // A missing body (an HTTP error status) is shown like an error flag.
                if (response.body() == null || response.body().getError()) {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                } else {
                    // The received list replaces the previous one rather than being appended to
                    // it.
                    data = response.body().getResult();

                    if (data == null) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        if (data.size()==0) {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // Since count was reset to zero, this sets it to the page size
                            // received; for example, 10 rows give count 10, which later allows
                            // paging.
                            count = count + data.size();
                            Log.d("data","Number of data received: "+data.size());
                            // A new adapter is built for each full load, given the displayed date
                            // and the fixed mode string "my".
                            adapter = new MyOtherLectureAttendanceAdapter(context,data,tvdate.getText().toString(),"my");
                            recycler_view.setAdapter(adapter);
                        }
                       }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                // On failure the list is hidden, but the no-data view keeps whatever visibility it
                // already had; only a timeout shows a message.
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recycler_view.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                loading=false;
                if(t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });

    }

    private void implementScrollListerner() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down, so
                // together with the idle state this fires only when the user stops scrolling at
                // the bottom.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(CommonInternetChecker.isOnline(context)){
                    if(!loading)
                    {
                        // Paging needs at least ten rows already loaded; for example, a first load
                        // of 7 rows leaves count at 7 and scrolling never requests more, while 10
                        // rows allow a request at offset 10. Because count is only non-zero after
                        // a successful full load, the adapter exists whenever this call is
                        // reached.
                        if(count > 9){

                            loadMoreJSON(tvdate.getText().toString());
                        }
                    }
                    }
                }
            }

        });
    }
    private void loadMoreJSON(String date) {
        // Sets the same flag as loadJSON so that repeated bottom scrolls do not send overlapping
        // page requests.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The current count is sent as the offset, so each page continues from the last row
        // received.
        String retUrl ="LectureAttendanceC/bindMyStudentlecture/10/"+count+"/";
        StudentNotesApiInterface request = CommonNetworking.getRetroClient(context,retUrl,false).create(StudentNotesApiInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch",branch);
        map.put("academicyear",academicyear);
        map.put("username",username);
        map.put("usertype",usertype);
        map.put("barcode",barcode);
        map.put("newdate",date);

        Call<MyOtherLectureAttendanceJsonResponse> Call= request.getStudentLectureMyClassTT(map);
        Call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {
            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(context,"Error", Toast.LENGTH_SHORT).show();
                } else {
                    moreData = response.body().getResult();
                    // An empty or null page is reported with a toast and leaves count unchanged,
                    // so the next bottom scroll asks for the same offset again.
                    if (moreData == null || moreData.size()==0) {
                        Toast.makeText(context,"No more data !",Toast.LENGTH_SHORT ).show();
                    } else {
                        // The size is taken before appending so that the insert notification
                        // covers only the new rows.
                        curSize = adapter.getItemCount();

                        data.addAll(moreData);
                        count=count+moreData.size();
                        // For example, with 10 rows shown and a page of 4, count becomes 14 and
                        // rows 10 to 13 are announced as inserted, so existing rows are not
                        // rebound.
                        adapter.notifyItemRangeInserted(curSize,moreData.size());

                    }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failed page keeps the already loaded rows visible instead of switching to the
                // empty state.
                recycler_view.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if(t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });
    }
    public void getCurrentDate() {

        // Writes today's date in day/month/year form, the format the buttons parse, and its
        // English weekday name into the two text views.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String date = null;

        Date date1 = calendar.getTime();
        SimpleDateFormat outDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfWeek = outDateFormat.format(date1.getTime());
        date = format.format(calendar.getTime());

        tvdate.setText(date);
        tvday.setText(dayOfWeek);

    }
    /**
     * Parses day/month/year text, steps back one calendar day and formats the result the same way;
     * on any failure it returns an empty string.
     */
    public String getPreviousDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate = null;
        try {
            strDate = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strDate);
            // Calendar.add carries across month and year boundaries, so the first day of a month
            // steps back to the last day of the previous month.
            c.add(Calendar.DATE, -1);
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            date = sdf.format(c.getTime());
            Log.d("asd", "selected date : " + sdf.format(c.getTime()));
            System.out.println(strDate);
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }

        return date;

    }

    /**
     * Same parse, step and format as getPreviousDate, but one day forward, and it also returns an
     * empty string when parsing fails.
     */
    private String getNextDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate = null;
        try {
            strDate = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strDate);
            // Adding one day to the last day of a month rolls over to the first day of the next
            // month, and the year also advances when needed.
            c.add(Calendar.DATE, 1);
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            date = sdf.format(c.getTime());
            Log.d("asd", "selected date : " + sdf.format(c.getTime()));

        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }

        return date;
    }



}
