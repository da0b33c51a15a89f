/*
 * Shows a parent or student the pantry (food) menu of one class for one day, fetched from a REST
 * endpoint by date and shown in a paged list. onCreate reads the user type, branch and academic
 * year from local storage, takes the class and barcode from the selected child for a parent or
 * from the user's own record for a student, sets the date labels to today and loads the first
 * page. The previous and next buttons, the date picker, the reload button and the toolbar "today"
 * item each rewrite the date and day labels and then call loadJSON, which resets the offset and
 * replaces the list. Scrolling to the bottom calls loadMoreJSON, which appends the next page at
 * the running offset. The two loaders share the fields data, count and loading, and each request
 * takes its date from the text of the date label.
 */
package com.galrinix.milgrasp.Student.StudentPantry;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryApiInterface;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryJSONResponse;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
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

public class StudentPantryDash extends AppCompatActivity {
    /**
     * Also the key passed to FirstTimeSession in AddTutorial, so it names this screen's
     * first-launch tutorial flag.
     */
    public  static String TAG= "StudentPantryDash";
    /**
     * Holds the rows of the last successful first-page load; loadMoreJSON appends each later page
     * to it before notifying the adapter.
     */
    private List<AdminPantryData> data = new ArrayList<>();
    private StudentPantryAdapterDash adapter;
    Context context;
    TextView tvdate,tvday,tv_description;
    /**
     * classvalue starts as an empty string, so the loaders and the "Select Class" checks still get
     * a non-null value when the user type is neither Parent nor Student; barcode stays null in
     * that case.
     */
    String usertype,academicyear,burl,classvalue ="",barcode,branch;
    UserDataSQLite userDataSQLite;
    LinearLayout datell,holiday_view;
    FloatingActionButton fab_add;
    Button btnreload,btn_pre,btn_nxt;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so every instance of this activity shares it; it holds only the page most recently
     * received by loadMoreJSON.
     */
    private static List<AdminPantryData> moreData;
    ProgressDialog progressDialog;
    /**
     * Set true when either loader starts a request and false on every response or failure; the
     * scroll listener checks it so no second page is requested while one is in flight.
     */
    boolean loading;
    /**
     * count is the offset written into the request URL: loadJSON resets it to 0 and then adds the
     * rows it received, and loadMoreJSON adds each appended page, so 10 rows and then 10 more make
     * the next request start at 20.
     */
    int curSize,count;
    ProgressBar loadMoreProgressbar;
    /**
     * Refilled with today's date each time the date row is tapped, so the picker always opens on
     * today rather than on the date shown.
     */
    private int mYear, mMonth, mDay;
    View nodatafoundview,mtodays,menuswitch_view;
    TextView nodatafound;
    Button btnGoBack;
    FirstTimeSession firstTimeSession;
    Toolbar toolbar;
    @Override
    protected void onResume() {
        // Runs on every resume, but AddTutorial does nothing once the first-launch flag for TAG
        // has been cleared.
        AddTutorial();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_pantry);
        context=this;
        // firstTimeSession and toolbar must be set here because onResume, which always follows
        // onCreate, calls AddTutorial and uses both.
        firstTimeSession=new FirstTimeSession(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pantry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        burl= CommonSubdomain.getSubdomain(this);
        btn_pre=findViewById(R.id.button_pre);
        btn_nxt=findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        datell = findViewById(R.id.ll);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        // Replaces the view found by id with the one NoDataFound returns; this returned view is
        // the one both loaders show and hide.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.relativeLayout));
        btnreload=findViewById(R.id.btnreload);
        holiday_view = findViewById(R.id.holiday_view);
        tv_description = findViewById(R.id.tv_description);
        userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        progressDialog = new ProgressDialog(context);
        fab_add = findViewById(R.id.fab_add);
        // Hidden, so this screen offers no add action.
        fab_add.setVisibility(View.GONE);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload first resets the labels to today, so it reloads today's menu rather than
                // the date being shown.
                getCurrentDate();
                loadJSON(classvalue, tvdate.getText().toString(),tvday.getText().toString());
            }
        });
        //Go back Button
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only "Parent" and "Student" set up a drawer and the class and barcode; any other user
        // type gets no drawer and keeps the empty class and a null barcode.
        if (usertype.equals("Parent")){
            CommonDrawerParent commonDrawerParent = new CommonDrawerParent(this, savedInstanceState);
            commonDrawerParent.setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);//create new session to get selected child
            classvalue = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")){
            CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
            commonDrawerOther.setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
        }


        recyclerView = findViewById(R.id.recycler_view);
        loadMoreProgressbar = findViewById(R.id.more_progress_pantry);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Attached before the first load; the loading flag keeps it from asking for a second page
        // while that load is running.
        implementScrollListener();

        // Must run before the first loadJSON, since the request date is read from the date label
        // it fills.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks stepping the date while the class still holds the literal "Select Class".
                if (classvalue.equals("Select Class")) {
                Toast.makeText(context ,"Please Select at least one class !", Toast.LENGTH_SHORT).show();
                } else {
                    String selectdate = tvdate.getText().toString();
                    // Steps back one calendar day; Calendar.add carries across month and year
                    // ends, so the first day of a month becomes the last day of the month before.
                    String endate = getPreviousDate(selectdate);
                    tvdate.setText(endate);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = formatter.parse(endate);
                        // Locale.ENGLISH keeps the weekday name in English whatever the device
                        // language is.
                        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);//Thursday
                        tvday.setText(dayOfTheWeek);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Sends the new date just written to the label, so the list always matches
                    // what the labels show.
                    loadJSON(classvalue,tvdate.getText().toString(),tvday.getText().toString());
                }
            }
        });
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classvalue.equals("Select Class")) {
                    Toast.makeText(context, "Please Select at least one class !", Toast.LENGTH_SHORT).show();
                } else {
                    String selectdate = tvdate.getText().toString();
                    // Steps forward one calendar day; the last day of a month becomes the first of
                    // the next, and the end of December rolls into the next year.
                    String endate = getNextDate(selectdate);
                    tvdate.setText(endate);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = formatter.parse(endate);
                        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);//Thursday
                        tvday.setText(dayOfTheWeek);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(classvalue, tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // The listener fills both labels and then loads; the picker opens on today's year,
                // month and day captured just above.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            final SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                            // The picker's month is zero-based; it goes unchanged to CommonDate
                            // for the weekday and gets 1 added for the label, so day 5 with month
                            // index 2 is shown as "05/03/" followed by the year.
                            Date d = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                            String dayOfTheWeek = sdf.format(d);
                            tvdate.setText(checkDigit(dayOfMonth) + "/" +
                                    (checkDigit(monthOfYear + 1)) + "/" + year);
                            tvday.setText(dayOfTheWeek);
                            // Passes the freshly formatted weekday directly instead of reading it
                            // back from the label.
                            loadJSON(classvalue, tvdate.getText().toString() , dayOfTheWeek);
                        }
                    }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // First load for today with the class chosen above.
        loadJSON(classvalue, tvdate.getText().toString(),tvday.getText().toString());

    }
    /**
     * Pads one-digit values with a leading zero so labels match the dd/MM format: 7 gives "07", 12
     * stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    /**
     * Fills the date label with today in dd/MM/yyyy and the day label with today's English weekday
     * name.
     */
    public void getCurrentDate(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date date = c.getTime();
        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);//Thursday
        String formattedDate = df.format(c.getTime());
        tvdate.setText(formattedDate);
        tvday.setText(dayOfTheWeek);
    }

    /**
     * Parses the label text as dd/MM/yyyy, subtracts one day through Calendar and formats it back;
     * if parsing throws, the stack trace is printed and the initial empty string is returned.
     */
    private String getPreviousDate(String selectdate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String previousDate = "";
        try {
            Date date = format.parse(selectdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -1);
            previousDate = format.format(calendar.getTime());
            Log.d("asd", "selected date : " + previousDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previousDate;
    }

    /**
     * Same steps as getPreviousDate but adds one day; on a parse failure it also returns the
     * initial empty string.
     */
    private String getNextDate(String selectdate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String previousDate = "";
        try {
            Date date = format.parse(selectdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, +1);
            previousDate = format.format(calendar.getTime());
            Log.d("asd", "selected date : " + previousDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previousDate;
    }

    /**
     * Loads the first page for a date and replaces whatever the list showed. It sets loading,
     * resets the offset, shows the modal progress dialog, builds a Retrofit client for this URL
     * and sends branch, academic year, the literal user type "Parent", the date, the class and the
     * barcode.
     */
    private void loadJSON(String classvalue,final String date, String day) {
        loading = true;
        // Reset before the URL is built, so a first-page load always asks from offset 0.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // The path ends with the fixed segment "10" and the current offset, here always 0.
        String url = AppConfig.rest_api_common + "getfoodmenubydate" + "/" + "10" + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminPantryApiInterface api = retrofit.create(AdminPantryApiInterface.class);
        Call<AdminPantryJSONResponse> call = api.getPantryJSON(AppConfig.requestfrom,  branch, academicyear , "Parent" , date , classvalue , barcode);
        call.enqueue(new Callback<AdminPantryJSONResponse>() {
            @Override
            public void onResponse(Call<AdminPantryJSONResponse> call, Response<AdminPantryJSONResponse> response) {
            	// Dismissed before the response is checked, so the dialog closes on every outcome;
            	// on a non-successful HTTP response the views are left as they were.
            	CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading = false;
                if (response.isSuccessful()) {
                    AdminPantryJSONResponse jsonResponse = response.body();
                    // A response flagged as an error shows the no-data view, just as a null or
                    // empty list does below.
                    if (jsonResponse.getError()) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    } else {
                        data = response.body().getResponse();
                        if (data == null) {
                            recyclerView.setVisibility(View.INVISIBLE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        } else if (data.size() == 0) {
                            recyclerView.setVisibility(View.INVISIBLE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.INVISIBLE);
                            holiday_view.setVisibility(View.GONE);
                            List<AdminPantryData> postList = response.body().getResponse();
                            // count becomes the number of rows received, so with 10 rows the next
                            // loadMoreJSON asks from offset 10.
                            count += postList.size();
                            Log.d("data", "Number of data received: " + postList.size());
                            // A new adapter replaces the old one, so changing the date drops any
                            // pages appended before.
                            adapter = new StudentPantryAdapterDash(context, postList);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminPantryJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.INVISIBLE);
                nodatafoundview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void implementScrollListener() {
        // Asks for more when scrolling settles, the list can't scroll further down (direction 1),
        // the device is online and no request is running.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE && CommonInternetChecker.isOnline(context) && !loading) {
                    Log.d("TAG", "   bottom");
                    // Uses the date label, so the extra page is for the same day as the rows
                    // already shown.
                    loadMoreJSON(classvalue,tvdate.getText().toString(),tvday.getText().toString());
                }
            }
        });
    }

    /**
     * Loads the next page at the current offset and appends it. It uses the same request as
     * loadJSON but shows the inline progress bar instead of the modal dialog and leaves the list
     * in place on failure.
     */
    private void loadMoreJSON(String classvalue, final String date , String day) {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // count here is the total number of rows loaded so far, so each request continues where
        // the last one stopped.
        String url = AppConfig.rest_api_common + "getfoodmenubydate" + "/" + "10" + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminPantryApiInterface api = retrofit.create(AdminPantryApiInterface.class);
        Call<AdminPantryJSONResponse> call = api.getPantryJSON(AppConfig.requestfrom,  branch, academicyear , "Parent" , date , classvalue , barcode);
        call.enqueue(new Callback<AdminPantryJSONResponse>() {
            @Override
            public void onResponse(Call<AdminPantryJSONResponse> call, Response<AdminPantryJSONResponse> response) {
                loadMoreProgressbar.setVisibility(View.GONE);
                loading = false;
                if (response.isSuccessful()) {
                    AdminPantryJSONResponse jsonResponse = response.body();
                    // A response flagged as an error, or one with a null list, changes nothing on
                    // screen.
                    if (!jsonResponse.getError()) {
                        moreData = response.body().getResponse();
                        if (moreData == null) {
                        } else if (moreData.size() == 0) {
                            // Shown each time the user settles at the bottom with nothing left,
                            // since loading is cleared and the next idle state at the bottom sends
                            // another request.
                            Toast.makeText(StudentPantryDash.this, "No more data", Toast.LENGTH_SHORT).show();
                        } else {
                            // The old item count is read before addAll, so that
                            // notifyItemRangeInserted starts at the first new row. For example,
                            // with 10 rows shown and 10 more arriving, it reports an insert at 10
                            // of 10 items.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            // Advances the offset by this page's size so the following request
                            // starts after it.
                            count += moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                            Log.d("data", "Number of data received: " + data.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminPantryJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        // Hides the switch_view item; the today item stays and is handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.switch_view).setVisible(false);
        return true;
    }

    /**
     * On first launch only, waits for the toolbar to lay out its menu and then highlights the
     * "today" item and the date row with their titles and descriptions. It then clears the flag
     * and removes its listener.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The menu item's view only exists once the toolbar has laid out the inflated
                    // menu, so the lookup repeats on each layout change until it is found.
                    mtodays = v.findViewById(R.id.today);
                    if (mtodays != null) {
                        AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, 0, StudentPantryDash.this, mtodays, getString(R.string.pentry_todays_t), getString(R.string.pentry_todays_d), 80, datell, getString(R.string.date_picker), getString(R.string.date_picker_des), 200, FirstTimeSession.today,   FirstTimeSession.datepicker);
                        // The flag is cleared right after the tutorial is shown, so later resumes
                        // skip it.
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        // Removing the listener keeps later layout passes from showing the
                        // tutorial again.
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // "today" resets the labels and reloads; the home arrow closes the screen; both still pass
        // through to the superclass.
        int id = item.getItemId();
        if (id == R.id.today) {
            getCurrentDate();
            loadJSON(classvalue, tvdate.getText().toString(),tvday.getText().toString());
        }
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
