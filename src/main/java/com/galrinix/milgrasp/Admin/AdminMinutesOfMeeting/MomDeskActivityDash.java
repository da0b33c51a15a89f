/*
 * Runs the admin minutes-of-meeting desk screen: a RecyclerView list, four count labels and a pie
 * chart of Assigned, Under Process and Close shares. onCreate opens two Realm files, one for
 * meeting rows and one for counts, styles the chart, and once the layout is posted either loads
 * online (list, counts, first-launch tutorial) or checks the cached meeting rows. getMomData fills
 * the list from the static model_list, and getMomCount fetches totals through Retrofit, writes the
 * labels, derives integer percentages and caches the totals in Realm. The total and percentage
 * fields are shared state: they must be computed before setData, which reads them and then zeroes
 * them. Swipe refresh and the filter dialog reset or set the filter fields and then reload the
 * list.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * getpermissions, called from getMomData, has no definition in this class, so it is inherited from
 * CommonPermission; onRefresh is this class's SwipeRefreshLayout.OnRefreshListener callback.
 */
public class MomDeskActivityDash extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The static field is replaced by a new LinearLayoutManager on every onCreate, so it refers to
     * the manager of the most recently created instance.
     */
    private static LinearLayoutManager mLayoutManager;
    public static String TAG = MomDeskActivityDash.class.getSimpleName();
    private static List<MomJSONData> jsondata;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Set to true only by the filter dialog's Filter button, and set back to false by Reset and
     * onRefresh; while true, the dialog prefills both date fields with the stored values.
     */
    boolean isFilterOn;
    /**
     * When no filter is active, datefrom and dateto hold the literal "empty", while dept, status1
     * and comp_source hold an empty string; onCreate, onRefresh and the Reset button all restore
     * this same pairing.
     */
    String branch, usertype, username, barcode, academicyear, burl, datefrom, dateto, dept, status1, from, comp_source;
    /**
     * Two separate Realm files, so the deleteAll in getMomCount clears only the cached counts and
     * leaves the meeting rows alone.
     */
    Realm classMomRealm,adminMomCountRealm;
    private Realm realm;
    RealmConfiguration realmConfiguration, realmConfigurationcount;
    /**
     * Filled by loadJSONDayWiseOffline from findAll queries on the two Realms above.
     */
    RealmResults<MomJSONData> offlineMomdata;
    RealmResults<MomCountData> adminMomCountData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdminMOMAdapterDash mAdapter;
    /**
     * Static, so the list outlives this activity within the same process.
     */
    private static List<ExactModel> model_list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private String message;
    private PieChart mChart;
    Toolbar toolbar;
    TextView tv_no_data, tv_close, tv_assigned, tv_under_process, tv_total;
    /**
     * totalass, totalclo and totalunder are raw counts; the present fields are whole-number
     * percentages from integer division, set just before setData and cleared by it.
     */
    int totalass = 0, totalclo = 0, totalunder = 0,presentAssigned,presentClose,presentUnder_P;
    int totalcc;
    String lebal_assigned = "", lebal_close = "", lebal_under = "";
    FirstTimeSession firstTimeSession;
    View mFilterView;
    CommonSpinner commonSpinner;
    FloatingActionButton fab_add;
    /**
     * Seeded with today's date each time a date field opens its picker, so every picker starts on
     * the current day.
     */
    int mYear,mMonth,mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mom_activity_desk__dash);

        // These fields are set here and reset to zero by setData, so the chart shows zero slices
        // until a count source recomputes them.
        presentAssigned=0;presentUnder_P=0;presentClose=0;totalcc=0;
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        from = "activity";
        context = MomDeskActivityDash.this;
        progressDialog = new ProgressDialog(context);
        commonSpinner=new CommonSpinner(context);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        fab_add = findViewById(R.id.fab_add);
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the AddAdminMom screen; fab_add is also handed to the permission check in
                // getMomData.
                Intent i=new Intent(context,AddAdminMom.class);
                startActivity(i);
            }
        });
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Branch, year, username and barcode are sent with the counts request, and usertype goes
        // to the permission check.
        UserDataSQLite sql = new UserDataSQLite(this);
        branch = sql.getBranch();
        usertype = sql.getUsertype();
        username = sql.getUsername();
        barcode = sql.getBarcode();
        academicyear = sql.getAcademicyear();
        // burl is passed to every AdminMOMAdapterDash that getMomData builds.
        burl = CommonSubdomain.getSubdomain(context);
        // Realm.init must run before the RealmConfiguration builders and getInstance calls below.
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, a schema change drops the Mom_Data.realm file instead
        // of migrating it, so cached rows can vanish after a model change.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Mom_Data.realm").build();
        classMomRealm = Realm.getInstance(realmConfiguration);
        realmConfigurationcount = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Admin_Mom_Count.realm").build();
        adminMomCountRealm = Realm.getInstance(realmConfigurationcount);
        firstTimeSession = new FirstTimeSession(MomDeskActivityDash.this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Mom Desk");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView = findViewById(R.id.recycler_view);
        tv_assigned = (TextView) findViewById(R.id.tv_assigned);
        tv_close = (TextView) findViewById(R.id.tv_colse);
        tv_under_process = (TextView) findViewById(R.id.tv_under_process);
        tv_total = (TextView) findViewById(R.id.tv_total);
        // The totals are still zero here, so all four labels start at 0 until getMomCount answers.
        tv_assigned.setText("" + totalass);
        tv_close.setText("" + totalclo);
        tv_under_process.setText("" + totalunder);
        tv_total.setText("" + (totalclo + totalass + totalunder));
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //*************************************************************************************************************
        /* charts */
        mChart = findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        // The hole takes 59 percent of the radius and the transparent circle 62 percent, which
        // leaves a 3 percent translucent ring around the hole.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);


        // mChart.getX() is the chart View's horizontal position on screen, so the toast shows the
        // same number for every slice tapped.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Runs a 1400 ms vertical animation; getMomCount and loadJSONDayWiseOffline replay it
        // after each setData.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(5f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

//**********************************************************************************************************************************************************

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting defers the work until the layout has been attached, so the refresh indicator and
        // views can be changed. Offline, only the meeting-row Realm is checked: no rows gives a
        // toast and the empty state, and cached rows cause no further action here.
        swipeRefreshLayout.post(
                  new Runnable() {
                      @Override
                      public void run() {
                        if (CommonInternetChecker.isOnline(context)) {
                            getMomData();
                            getMomCount();
                            AddTutorial();
                        } else {
                            RealmResults<MomJSONData> momJSONData = classMomRealm.where(MomJSONData.class).findAll();
                            if (momJSONData.size() <= 0) {
                                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                                mRecyclerView.setVisibility(View.INVISIBLE);
                                tv_no_data.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                      }
                  }
        );
    }

    @Override
    public void onRefresh() {
        UserDataSQLite sql = new UserDataSQLite(this);
        branch = sql.getBranch();
        academicyear = sql.getAcademicyear();
        username = sql.getUsername();
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        isFilterOn = false;
        if (CommonInternetChecker.isOnline(context)) {
            getMomData();
            getMomCount();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Each call refills the static model_list with the sixteen sample rows.
     */
    public void getMomData() {
        // Passes the module name, branch, year and user type along with fab_add to the inherited
        // permission check before the list is rebuilt.
        getpermissions(context, "Minutes of Meeting", branch, academicyear, usertype, fab_add);
        // Each call wraps the same static model_list in a new adapter; prepareMovieData then
        // refills that list and notifies this adapter, which is why mAdapter must be assigned
        // first.
        mAdapter = new AdminMOMAdapterDash(context, model_list, burl);
        // specify an adapter
        mRecyclerView.setAdapter(mAdapter);
// prepare movies for demo purpose
        prepareMovieData();
    }

    /**
     * Rebuilds the screen from the two Realm caches: both empty gives the empty state, otherwise
     * the first cached count record drives the labels and chart. Empty count strings are replaced
     * by "100": if all three are empty, each total is 100, totalcc is 300 and each share is
     * 100*100/300 = 33.
     */
    private void loadJSONDayWiseOffline() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

         offlineMomdata=classMomRealm.where(MomJSONData.class).findAll();
         adminMomCountData=adminMomCountRealm.where(MomCountData.class).findAll();

         if(offlineMomdata==null && adminMomCountData==null){
            mRecyclerView.setVisibility(View.INVISIBLE);
           if(message!=null){
                tv_no_data.setVisibility(View.GONE);
                tv_no_data.setText(message);
            }
           else
           {
                tv_no_data.setVisibility(View.VISIBLE);
            }
        }else if((offlineMomdata.size()==0 && adminMomCountData.size()==0) ){
           mRecyclerView.setVisibility(View.INVISIBLE);
            tv_no_data.setVisibility(View.VISIBLE);
        }else{
           mRecyclerView.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            Log.d("data","Number of data received: "+offlineMomdata.size());
            // Reattaches the existing mAdapter; this method builds no new adapter.
            mRecyclerView.setAdapter(mAdapter);

            String totalassignedCC=adminMomCountData.get(0).getTotalassigned();
            String totalcloseCC=adminMomCountData.get(0).getTotalclose();
            String totalunderProcess=adminMomCountData.get(0).getTotalunderprocess();
            // This reads index 0 only; getMomCount keeps at most one MomCountData row, so that row
            // is the latest cached one.
            totalass = Integer.parseInt(TextUtils.isEmpty(totalassignedCC) ? "100" : totalassignedCC);
            totalclo = Integer.parseInt(TextUtils.isEmpty(totalcloseCC) ? "100" : totalcloseCC);
            totalunder= Integer.parseInt(TextUtils.isEmpty(totalunderProcess) ? "100" : totalunderProcess);

            tv_assigned.setText("" + totalass);
            tv_close.setText("" + totalclo);
            tv_under_process.setText("" + totalunder);
            totalcc = totalass + totalclo + totalunder;
            tv_total.setText("" + totalcc);

            // Integer division truncates each share. For counts 3, 1 and 1 the total is 5, giving
            // 60, 20 and 20. For counts 1, 1 and 1 each share is 33, so the slices add up to 99.
            presentAssigned = totalass*100 / totalcc;
            presentClose = totalclo * 100 / totalcc;
            presentUnder_P = totalunder * 100 / totalcc;

            setData(4, 100f);
            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);
    }

    /**
     * Builds a Retrofit client for the common REST base plus "getmomcounts/" and sends
     * requestfrom, branch, academic year, username and barcode. The callback updates views
     * directly, relying on Retrofit's Android main-thread delivery.
     */
    public void getMomCount() {
        final String url = AppConfig.rest_api_common+"getmomcounts/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminMomApiInterface apiInterface = retrofit.create(AdminMomApiInterface.class);
        Call<MomCountJSONResponse> call = apiInterface.getmomcount(AppConfig.requestfrom,branch, academicyear, username, barcode);
        call.enqueue(new Callback<MomCountJSONResponse>() {
            @Override
            public void onResponse(Call<MomCountJSONResponse> call, Response<MomCountJSONResponse> response) {
                // The spinner and progress dialog are stopped first, so they end whatever the
                // response turns out to be.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // When the error flag is set, only a toast is shown and the labels keep their
                    // old values; the cache write below still runs with this body's values.
                    if (response.body().getError()) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        // parseInt requires each total to be a plain digit string and throws
                        // NumberFormatException for anything else, including null.
                        totalass = Integer.parseInt(response.body().getTotalassigned());
                        totalclo = Integer.parseInt(response.body().getTotalclose());
                        totalunder = Integer.parseInt(response.body().getTotalunderprocess());
                        tv_assigned.setText("" + totalass);
                        tv_close.setText("" + totalclo);
                        tv_under_process.setText("" + totalunder);
                        totalcc = totalass + totalclo + totalunder;
                        tv_total.setText("" + totalcc);
                        // The zero guard keeps the percentage divisions below from dividing by
                        // zero when all three counts are 0.
                        if(totalcc==0)
                        {
                            presentAssigned = 0;
                            presentClose= 0;
                            presentUnder_P = 0;
                        }else {
                            presentAssigned = totalass * 100 / totalcc;
                            presentClose = totalclo * 100 / totalcc;
                            presentUnder_P = totalunder * 100 / totalcc;
                        }
                        setData(4, 100f);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    }
                    // Deleting everything and then inserting one record, in two transactions,
                    // keeps a single MomCountData row, which is the row loadJSONDayWiseOffline
                    // reads at index 0.
                    adminMomCountRealm.beginTransaction();
                    adminMomCountRealm.deleteAll();
                    adminMomCountRealm.commitTransaction();
                    MomCountData countData = new MomCountData();
                    // The pattern joins a two-digit year, an unpadded month, a two-digit hour and
                    // two-digit seconds into one digit string, and that string is parsed as the
                    // record id.
                    long rid = Long.parseLong(new SimpleDateFormat("yyMHHss").format(new Date()));
                    countData.setRid(rid);
                    countData.setTotalassigned(response.body().getTotalassigned());
                    countData.setTotalclose(response.body().getTotalclose());
                    // totalopen is cached along with the other totals, although no label or slice
                    // on this screen shows it.
                    countData.setTotalopen(response.body().getTotalopen());
                    countData.setTotalunderprocess(response.body().getTotalunderprocess());
                    adminMomCountRealm.beginTransaction();
                    adminMomCountRealm.copyToRealm(countData);
                    adminMomCountRealm.commitTransaction();
                }
            }

            @Override
            public void onFailure(Call<MomCountJSONResponse> call, Throwable t) {
                // Throwable.getMessage can be null, and Log.d rejects a null message, so it is
                // converted to a string first.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only timeouts get a user-facing flash message; any other failure just ends the
                // loading indicators.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Runs only on the first launch recorded under TAG. Menu item views do not exist when onCreate
     * runs, so the listener waits through toolbar layout passes until the filter item's view
     * appears.
     */
    public void AddTutorial() {
        //first time launch tutorial
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mFilterView = v.findViewById(R.id.filter);
                    if (mFilterView != null) {
                        // The tutorial is shown once; then the launch flag is cleared and the
                        // listener removes itself, so later layout passes do nothing.
                        AdminCommonTutorial.Chartonly(firstTimeSession, MomDeskActivityDash.this, "MOM Chart", getString(R.string.chart_desc_mom), FirstTimeSession.chart, "");
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * Builds the filter dialog with three spinners and two date fields. The status list is fixed
     * in code with a placeholder at index 0, while the source and department spinners are filled
     * by CommonSpinner after the dialog is shown. Filter copies the choices into the fields, maps
     * placeholders and blank dates back to their sentinels and reloads the list; Reset restores
     * the sentinels and reloads.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View subView = inflater.inflate(R.layout.view_mom_filter, null);
        final Spinner sp_mom_department = subView.findViewById(R.id.sp_mom_department);
        final Spinner sp_mom_source = subView.findViewById(R.id.sp_mom_source);
        final Spinner sp_mom_status = subView.findViewById(R.id.sp_mom_status);
        final EditText et_datefrom = subView.findViewById(R.id.datefrom);
        final EditText et_dateto = subView.findViewById(R.id.dateto);
        if (isFilterOn) {
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        }
        List<String> statusLists=new ArrayList<String>();
        statusLists.add("Select Status");
        statusLists.add("Open");
        statusLists.add("Assigned");
        statusLists.add("Under Process");
        statusLists.add("Close");
        statusLists.add("Cancel");
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, statusLists);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_mom_status.setAdapter(adapter);

        // The from-date field opens its picker on click, while the to-date field below uses a
        // touch listener.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog=new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int day) {
                        // set day of month , month and year value in the edit text
                        String convert_date = formatDate(day, monthOfYear, year);
                        String datetob = et_dateto.getText().toString();
                        Date d = CommonDate.getDateObjectFromInt(day, monthOfYear, year);
                        // When a to-date is already set, a from-date later than it is replaced by
                        // the to-date text, which keeps from no later than to. For example,
                        // choosing day 15 with a to-date of day 10 in the same month stores day
                        // 10.
                        if (!CommonValidation.isNull(datetob)) {
                            Date b = CommonDate.getDateObjectFromString(datetob);
                            if (d.after(b)) {
                                et_datefrom.setText(datetob);
                            } else {
                                et_datefrom.setText(convert_date);
                            }
                        } else {
                            et_datefrom.setText(convert_date);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        et_dateto.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The picker opens only on ACTION_DOWN, and returning true consumes every touch,
                // so the EditText does not take focus or show a cursor from it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog=new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int day) {

                            // set day of month , month and year value in the edit text
                            String convert_date = formatDate(day, monthOfYear, year);
                            String datefromb = et_datefrom.getText().toString();
                            Date d = CommonDate.getDateObjectFromInt(day, monthOfYear, year);
                            if (!CommonValidation.isNull(datefromb)) {
                                Date b = CommonDate.getDateObjectFromString(datefromb);
                                // This mirrors the from-date rule: a to-date earlier than the
                                // from-date is replaced by the from-date text.
                                if (d.before(b)) {
                                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                    et_dateto.setText(datefromb);
                                } else {
                                    et_dateto.setText(convert_date);
                                }
                            } else {
                                et_dateto.setText(convert_date);
                            }
                        }

                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
                return true;
            }
        });
        alertDialog
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Events")
                .setView(subView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();
                        dept = sp_mom_department.getSelectedItem().toString();
                        status1 = sp_mom_status.getSelectedItem().toString();

                        comp_source = sp_mom_source.getSelectedItem().toString();
                        // Placeholder entries are matched with contains and turned into an empty
                        // string, the same value used when no filter is set.
                        if (comp_source.contains("Select Source")) {
                            comp_source = "";
                        }
                        if (status1.contains("Select Status")) {
                            status1 = "";
                        }
                        if (dept.contains("Select Department")) {
                            dept = "";
                        }
                        // A blank date field is stored as the "empty" sentinel that onCreate and
                        // onRefresh also use.
                        if (datefrom.equals(""))
                            datefrom = "empty";
                        if (dateto.equals(""))
                            dateto = "empty";
                        // Only the filter fields change here; getMomData then rebuilds the list
                        // from model_list.
                        isFilterOn = true;
                        getMomData();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                isFilterOn = false;
                dept = "";datefrom = "empty";dateto = "empty";status1 = "";comp_source = "";
                getMomData();
                dialog.dismiss();
            }
        });
        alertDialog.show();
        // The spinners are filled after show() and receive the current comp_source and dept, the
        // same fields the Filter button later reads back.
        commonSpinner.getComplaintSource(sp_mom_source,"edit",comp_source);
        commonSpinner.getDepartment(sp_mom_department,"edit", dept);
    }

    /**
     * DatePicker passes a zero-based month, and the "MM" pattern prints it one-based: day 5, month
     * 0 becomes "05/01/" plus the year. The calendar is first set to epoch 0, so the time-of-day
     * fields come from a fixed instant rather than from the current time.
     */
    private static String formatDate(int day, int monthOfYear, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, monthOfYear, day);
        Date chosenDate = calendar.getTime();
        SimpleDateFormat df_medium = new SimpleDateFormat("dd/MM/yyyy");
        return df_medium.format(chosenDate);
    }

    /**
     * Clearing first means repeated calls replace the rows instead of appending; all rows are
     * added before one notifyDataSetChanged.
     */
    private void prepareMovieData() {
        model_list.clear();
        ExactModel model = new ExactModel("Mad Max", "Mumbai", "12/09/2020", "Nora Vance");
        model_list.add(model);

        model = new ExactModel("Nora Vance", "Mumbai", "02/01/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("Star Wars", "Mother", "17/01/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("Leo Marsh", "Father", "07/08/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("Friction Motion", "Thane", "04/06/2020", "Nora Vance");
        model_list.add(model);

        model = new ExactModel("Mission Rogue", "Mumbai", "17/01/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("Up", "Father", "17/01/2020", "Nora Vance");
        model_list.add(model);

        model = new ExactModel("Star Trek", "Mother", "17/01/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("The LEGO Movie", "Mother", "17/01/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("Iron Man", "Thane", "17/01/2020", "Nora Vance");
        model_list.add(model);

        model = new ExactModel("Aliens", "Mother", "17/01/2020", "Leo Marsh");
        model_list.add(model);

        model = new ExactModel("Chicken Run", "Father", "17/01/2020", "Aliens");
        model_list.add(model);

        model = new ExactModel("Back to the Future", "Thane", "17/01/2020", "Nora Vance");
        model_list.add(model);

        model = new ExactModel("Raiders of the Lost Ark", "Mother", "09/12/2020", "Aliens");
        model_list.add(model);

        model = new ExactModel("Goldfinger", "Panchgani", "17/01/2020", "Aliens");
        model_list.add(model);

        model = new ExactModel("Guardians of the Galaxy", "Mother", "15/11/2020", "Nora Vance");
        model_list.add(model);

        // notify adapter about data set changes
        // so that it will render the list with new data
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Builds three slices in a fixed order, Assigned, Under Process and Close, from the present
     * percentage fields. The count and range arguments are not read.
     */
    private void setData(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        String status[] = new String[]{"Assigned", "Under Process", "Close"};

        entries.add(new PieEntry(presentAssigned, status[0]));
        entries.add(new PieEntry(presentUnder_P, status[1]));
        entries.add(new PieEntry(presentClose, status[2]));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // This setColors overload takes color resource ids and resolves them through the context,
        // giving red, yellow and green in slice order.
        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to each slice value; those values are already whole
        // percentages from the callers.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // highlightValues(null) clears any selected slice before the redraw, so an old highlight
        // does not carry over to the new data.
        mChart.invalidate();
        // reset the computed values once drawn
        totalcc=0;presentUnder_P=0;presentClose=0;presentAssigned=0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.admin_complaint_toolbar_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // R.id.filter is the same item view that AddTutorial waits for before showing the chart
        // tutorial.
        if (id == R.id.filter) {
            openFilterPopup();
        }
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
