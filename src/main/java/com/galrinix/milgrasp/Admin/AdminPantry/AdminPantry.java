/*
 * Shows an admin, day-by-day food menu list that is fetched from a REST endpoint in batches and
 * appended to as the user scrolls. onCreate binds the views and sets the date and weekday labels
 * to today. It then wires the previous, next, date-picker, reload and Today controls so that each
 * one updates those labels and calls loadJSON. loadJSON resets the offset counter and replaces the
 * adapter, while loadMoreJSON continues from that counter and appends to the shared data list. The
 * loading flag keeps the scroll listener from starting another request while one is in flight.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;


public class AdminPantry extends AppCompatActivity {
    /**
     * Used both as the log tag and as the key under which FirstTimeSession records whether the
     * tutorial has already been shown.
     */
    public static String TAG = "AdminPantry";

    TextView nodatafound;
    LinearLayout nodatafoundview;
    Context context;
    private RecyclerView recyclerView;
    /**
     * Rows currently on screen; loadJSON replaces this list and loadMoreJSON appends to it, and
     * the scroll listener reads its size.
     */
    private List<AdminPantryData> data = new ArrayList<>();
    /**
     * Static, so the latest appended batch is held at class level rather than per activity
     * instance.
     */
    private static List<AdminPantryData> moreData;
    private AdminPantryAdapter adapter;
    LinearLayout datell;
    UserDataSQLite userDataSQLite;
    String usertype, branch, academicyear, classvalue;
    Button btnreload;
    LinearLayout holiday_view;
    TextView tv_description;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    String burl;
    Button btn_pre, btn_nxt;
    TextView tvdate, tvday;
    View mtodays;
    RecyclerView.LayoutManager layoutManager;
    FrameLayout main_layout;
    /**
     * Runs the first-launch tutorial hook every time the activity resumes, before the framework's
     * own resume work.
     */
    @Override
    protected void onResume() {
        AddTutorial();
        super.onResume();
    }
    /**
     * True while a request started by loadJSON or loadMoreJSON is in flight; the scroll listener
     * will not request more rows while it is set.
     */
    boolean loading;
    /**
     * Offset appended to the request URL; loadJSON resets it to 0 and every non-empty batch adds
     * its row count.
     */
    int count;
    int curSize;
    ProgressBar loadMoreProgressbar;
    Button btnGoBack;


    FloatingActionButton fab_add;
    /**
     * Filled with today's date each time the date row is tapped, and used as the picker's starting
     * selection.
     */
    private int mYear, mMonth, mDay;
    FirstTimeSession firstTimeSession;


    /**
     * Binds views and session values, sets the labels to today, and then performs the first load;
     * those steps must run before loadJSON, because it reads the date and weekday labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_pantry);

        context = this;
        firstTimeSession = new FirstTimeSession(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Food Menu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        (new CommonApis(context)).getStatus(context, CommonString.Pantry);
        burl = CommonSubdomain.getSubdomain(this);
        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        datell = findViewById(R.id.ll);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        main_layout = findViewById(R.id.main_layout);

        btnreload = findViewById(R.id.btnreload);
        btnGoBack = findViewById(R.id.btnGoBack);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reload always returns to today's date rather than retrying the date that is currently
        // shown.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentDate();
                loadJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());

            }
        });
        holiday_view = (LinearLayout) findViewById(R.id.holiday_view);
        tv_description = (TextView) findViewById(R.id.tv_description);

        userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        // Starts empty and is passed as the first argument of loadJSON and loadMoreJSON; only the
        // date argument reaches the request.
        classvalue ="";
        progressDialog = new ProgressDialog(context);

        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
        loadMoreProgressbar = findViewById(R.id.more_progress_pantry);
        // Attached after the layout manager is set, so the bottom-of-list check works on a
        // configured RecyclerView.
        implementScrollListener();


        // Must run before the initial loadJSON below, which sends whatever date text this writes.
        getCurrentDate();
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and next are blocked only when classvalue equals the literal "Select
                // Class".
                if (classvalue.equals("Select Class")) {
                    Toast.makeText(context, "Please Select at least one class !", Toast.LENGTH_SHORT).show();
                } else {
                    String getdate = getPreviousDate(tvdate.getText().toString());
                    tvdate.setText(getdate);

                    // The weekday is re-derived from the new date in English; if parsing fails,
                    // the old weekday text stays and the request still goes out with the new date
                    // text.
                    SimpleDateFormat formats = new SimpleDateFormat("dd/MM/yyyy");
                    Date myDate = null;
                    try {
                        myDate = formats.parse(getdate);
                        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                        String dayOfTheWeek = formatter.format(myDate.getTime());
                        tvday.setText(dayOfTheWeek);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classvalue.equals("Select Class")) {
                    Toast.makeText(context, "Please Select at least one class !", Toast.LENGTH_SHORT).show();
                } else {
                    String getdate = getNextDate(tvdate.getText().toString());
                    tvdate.setText(getdate);

                    SimpleDateFormat formats = new SimpleDateFormat("dd/MM/yyyy");
                    Date myDate = null;
                    try {
                        myDate = formats.parse(getdate);
                        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                        String dayOfTheWeek = formatter.format(myDate.getTime());
                        tvday.setText(dayOfTheWeek);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());

                }
            }
        });
        // Tapping the date row opens a picker that always starts on today, not on the date
        // currently shown, and loads the picked date directly.
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // The weekday here is formatted with the default locale, whereas
                                // the other date paths use English.
                                Date date = new Date(year, month, day - 1);
                                SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
                                String dayOfTheWeek = formatter.format(date);
                                // DatePicker months are zero-based, so month + 1 is displayed;
                                // both parts are zero-padded to match the dd/MM/yyyy format that
                                // getPreviousDate and getNextDate parse.
                                String date_txt = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;
                                tvdate.setText(date_txt);
                                tvday.setText(dayOfTheWeek);
                                loadJSON(classvalue, date_txt, dayOfTheWeek);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        /**
         * Initialize the LoadJSON method to fetch data
         */
        loadJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());

        // The add button opens FoodPlannerActivity only when online; otherwise it shows the retry
        // dialog.
        fab_add = findViewById(R.id.fab_add);
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(AdminPantry.this, FoodPlannerActivity.class);
                    startActivity(intent);
                } else {
                    CommonInternetChecker.showConnectionErrorRetryDialog(AdminPantry.this);
                }
            }
        });

        View rellay = findViewById(R.id.relativeLayout);
        CommonAnimation commonAnimation = new CommonAnimation();
        commonAnimation.setFabDraggable(context, fab_add, rellay);
    }

    /**
     * Left-pads values up to 9 with a zero, so 7 becomes "07" and 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Shows the current date and weekday in the date and day views
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat formats = new SimpleDateFormat("dd/MM/yyyy");
        Date myDate = calendar.getTime();
        // An explicit English locale keeps the weekday text independent of the device language.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = formatter.format(myDate.getTime());
        String currentDate = formats.format(calendar.getTime());
        tvdate.setText(currentDate);
        tvday.setText(dayOfTheWeek);
    }

    /**
     * Parses a dd/MM/yyyy string and steps back one day with Calendar, so month and year
     * boundaries roll over, e.g. the first of a month gives the last day of the month before; an
     * unparsable input yields an empty string.
     */
    private String getPreviousDate(String dates) {
        SimpleDateFormat formats = new SimpleDateFormat("dd/MM/yyyy");
        String dateInString = "";

        try {
            Date date = formats.parse(dates);

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, -1);
            dateInString = formats.format(c.getTime());

            Log.d("asd", "selected date : " + dateInString);
            System.out.println(date);

            return dateInString;

        } catch (Exception ex) {
            ex.printStackTrace();
            return dateInString;
        }
    }

    /**
     * Same as getPreviousDate but adds one day, so the last day of a year rolls over to the first
     * of the next.
     */
    private String getNextDate(String dates) {
        SimpleDateFormat formats = new SimpleDateFormat("dd/MM/yyyy");
        String dateInString = "";

        try {
            Date date = formats.parse(dates);

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, 1);
            dateInString = formats.format(c.getTime());

            Log.d("asd", "selected date : " + dateInString);

            System.out.println(date);
            return dateInString;

        } catch (Exception ex) {
            ex.printStackTrace();
            return dateInString;
        }
    }


    /**
     * Fresh load for one date: it shows a blocking progress dialog, requests the first batch, and
     * replaces the adapter. param carries the dd/MM/yyyy date that is sent together with
     * requestfrom, branch, academic year and user type.
     */
    private void loadJSON(String date, final String param, String tvday) {
        if (CommonInternetChecker.isOnline(context)) {
            loading = true;
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

            // Resetting the offset makes this load start from the first row, so a later
            // loadMoreJSON continues from this result.
            count = 0;
            // The offset is part of the base URL, so a new Retrofit client is built for every
            // request; the first load always ends in "/5/0/".
            String url = AppConfig.rest_api_common + "getfoodmenubydate/5/" + count + "/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
            Log.d("TAG", "param " + param + " " + usertype);
            AdminPantryApiInterface apiInterface = retrofit.create(AdminPantryApiInterface.class);
            Call<AdminPantryJSONResponse> call = apiInterface.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, param
            );

            call.enqueue(new Callback<AdminPantryJSONResponse>() {
                @Override
                public void onResponse(Call<AdminPantryJSONResponse> call,
                                       Response<AdminPantryJSONResponse> response) {
                    // The dialog is dismissed before the status is checked, so it also closes on
                    // an unsuccessful HTTP response.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        loading = false;
                        // An error flag, a null list and an empty list all show the no-data view
                        // with the list hidden; the holiday view is hidden in every branch.
                        if (response.body().getError()) {
                            recyclerView.setVisibility(View.INVISIBLE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        } else {

                            // Assigned to the shared field so that the scroll listener's size
                            // check and loadMoreJSON's addAll use this result.
                            data = response.body().getResponse();
                            if (data == null) {
                                recyclerView.setVisibility(View.INVISIBLE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                                holiday_view.setVisibility(View.GONE);
                            } else {
                                if (data.size() == 0) {
                                    recyclerView.setVisibility(View.INVISIBLE);
                                    nodatafoundview.setVisibility(View.VISIBLE);
                                    holiday_view.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    nodatafoundview.setVisibility(View.INVISIBLE);
                                    holiday_view.setVisibility(View.GONE);
                                    // After a first batch of 5 rows, count becomes 5, so the next
                                    // loadMoreJSON requests ".../5/5/".
                                    count += data.size();
                                    List<AdminPantryData> adminPantryData = response.body().getResponse();
                                    Log.d("data", "Number of data received: " + adminPantryData.size());
                                    // A new adapter is created on every fresh load, which drops
                                    // rows appended by earlier loadMoreJSON calls.
                                    adapter = new AdminPantryAdapter(context, adminPantryData);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }
                    }
                }

                // On any transport failure the list is hidden behind the no-data view, and a
                // timeout also shows an extra slow-connection flash.
                @Override
                public void onFailure(Call<AdminPantryJSONResponse> call, Throwable t) {
                    Log.d("Error", String.valueOf(t.getMessage()));
                    loading = false;
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.somethingWentWrong(context);
                    recyclerView.setVisibility(View.INVISIBLE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);

                    if(t instanceof SocketTimeoutException)
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            });
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(this);
        }
    }

    /**
     * Starts loadMoreJSON when scrolling stops at the bottom, the device is online, no request is
     * in flight, and the current list holds at least 5 rows.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false only when the list cannot move further down,
                // meaning the last row is fully reached.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && CommonInternetChecker.isOnline(context)
                        && !loading
                        && data.size() >= 5) {
                    Toast.makeText(context, "bottom", Toast.LENGTH_SHORT).show();
                    // Requests the next batch for the date currently shown; count already holds
                    // the offset reached so far.
                    loadMoreJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());

                }
            }
        });
    }


    /**
     * Fetches the next batch for the same date, starting from the current count without resetting
     * it, and appends it to the existing list; it shows a small bottom progress bar instead of the
     * blocking dialog.
     */
    private void loadMoreJSON(String date, final String param, String tvday) {
        if (CommonInternetChecker.isOnline(context)) {
            loading = true;
            loadMoreProgressbar.setVisibility(View.VISIBLE);

            // Uses the same path as loadJSON, but with the running offset, e.g. ".../5/10/" after
            // two batches of 5.
            String url = AppConfig.rest_api_common + "getfoodmenubydate/5/" + count + "/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
            Log.d("TAG", "param " + param + " " + usertype);
            AdminPantryApiInterface apiInterface = retrofit.create(AdminPantryApiInterface.class);
            Call<AdminPantryJSONResponse> call = apiInterface.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, param
            );

            call.enqueue(new Callback<AdminPantryJSONResponse>() {
                @Override
                public void onResponse(Call<AdminPantryJSONResponse> call,
                                       Response<AdminPantryJSONResponse> response) {
                    // Cleared before the status check, so the scroll listener can retry after an
                    // unsuccessful response as well.
                    loading = false;
                    loadMoreProgressbar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Toast.makeText(AdminPantry.this, "Error", Toast.LENGTH_SHORT).show();
                        } else {
                            // A null or empty batch ends paging with a toast; count is not
                            // changed, so a later scroll sends the same offset again.
                            moreData = response.body().getResponse();
                            if (moreData == null || moreData.size() == 0) {
                                Toast.makeText(AdminPantry.this, "No more data.", Toast.LENGTH_SHORT).show();
                            } else {
                                // The insert position is read from the adapter before addAll; it is
                                // correct only while the adapter and data share one list.
                                curSize = adapter.getItemCount();
                                // Appending to the shared list and then notifying only the
                                // inserted range keeps existing rows in place instead of rebinding
                                // the whole list.
                                data.addAll(moreData);
                                count += moreData.size();
                                adapter.notifyItemRangeInserted(curSize, moreData.size());
                            }
                        }
                    }
                }

                // Leaves the rows already shown in place and only clears the loading state and
                // progress bar, so scrolling to the bottom again retries the same offset.
                @Override
                public void onFailure(Call<AdminPantryJSONResponse> call, Throwable t) {
                    loading = false;
                    loadMoreProgressbar.setVisibility(View.GONE);
                    CommonToast.somethingWentWrong(context);

                    if(t instanceof SocketTimeoutException)
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            });
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(this);
        }
    }

    /**
     * Uses the shared filter menu, hides its switch_view item, and leaves the Today item that
     * onOptionsItemSelected and the tutorial rely on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        // The switch_view item is hidden only on this screen.
        menu.findItem(R.id.switch_view).setVisible(false);

        return true;
    }

    /**
     * Shows the spotlight tutorial once per install for this screen.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            // The Today menu item exists only after the toolbar has laid out its menu, so the
            // lookup waits for a toolbar layout pass instead of running immediately.
            View.OnLayoutChangeListener myOnLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int mainId = 0;
                    mtodays = v.findViewById(R.id.today);
                    if (mtodays != null) {
                        AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, mainId, AdminPantry.this, mtodays,
                                getString(R.string.pentry_todays_t),
                                getString(R.string.pentry_todays_d),
                                80, datell, getString(R.string.date_picker), getString(R.string.date_picker_des),
                                200, FirstTimeSession.today, FirstTimeSession.datepicker);

                        // Marking the tutorial as shown before the listener is removed prevents
                        // later resumes from registering it again.
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        // Removing itself after the first successful lookup stops the tutorial
                        // from being triggered by later layout passes.
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(myOnLayoutChangeListener);
        }
    }

    /**
     * Today resets the labels to the current date and reloads, and the Home arrow closes the
     * activity; both cases still fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.today) {
            getCurrentDate();
            loadJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());

        }

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
