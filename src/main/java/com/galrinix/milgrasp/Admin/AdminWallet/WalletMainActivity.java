/*
 * Hosts an admin wallet screen with a Transactions tab and a Statistics tab in a ViewPager, plus
 * month and week navigators whose selections are pushed into the tab fragments. Start-up reads the
 * academic-year wallet details, either from SQLite or after fetching the academic year. It turns
 * their dates into the month labels and bounds that enable or grey the arrow buttons, then wires
 * every listener in init. Fragments register callbacks through passVal and passStatic:
 * transactions month changes go to the first, and statistics month, week and spinner changes go to
 * the second, so both must be registered before a navigator is used. Much state sits in static
 * fields, shared with the fragments and kept across instances of this activity.
 */
package com.galrinix.milgrasp.Admin.AdminWallet;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteResponseListener;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.SpinnerCustomAdapter;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.WalletApis;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.WalletTabAdapter;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Transactions;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WalletMainActivity extends AppCompatActivity {
    Toolbar Transactions_toolbar, Statistics_toolbar;
    static boolean pause;
    /**
     * Passed to every month-year picker call; when true, a transactions month picked from the
     * dialog is also stored in Wallet_Transactions.monthly_year.
     */
    public static boolean year;
    Fragment prvFragment;
    Spinner spinner;
    /**
     * Static so that static helpers such as getCurrentDate can show a dialog without an instance;
     * it is set to the activity at the start of onCreate.
     */
    static Context context;
    TabLayout tabLayout;
    public static LinearLayout daily_lay;
    ViewPager viewPager;
    List<String> list, val;
    /**
     * date_et holds the transactions month and date_et_st the statistics month, both as 'MMM yyyy'
     * text such as 'Jun 2023', which convert_to_senddate turns into 'yyyy/MM'. date_et_st_we shows
     * the selected week's name.
     */
    public static TextView date_et, date_et_st, date_et_st_we, ac_year, st_year;
    public static LinearLayout st_lay, st_lay_we;
    /**
     * Weeks of the academic year for the statistics week navigator. statiscs_load clears it before
     * each load, and it is read at index week_int.
     */
    public static List<WeekOnlyModel> weekOnlyModelList = new ArrayList<>();
    /**
     * Academic-year bounds as 'yyyy/MM/dd'-shaped text from convertforstart_end_date, e.g.
     * '2023/06/01'. getCurrentDate parses startdate to decide whether today lies before the year.
     */
    public static String enddate = "", startdate = "";
    /**
     * pastandpresent holds W_pastandpresent; the value "1" makes getCurrentDate, monthtodate and
     * currentWeek_num work from today's date, and any other value makes them work from the year's
     * start. laststart_date and lastend_date are the first and last months as 'MMM yyyy' and are
     * compared with labels to grey the arrows. startmonth and endmonth keep the raw 'dd/MM/yyyy'
     * dates.
     */
    static String pastandpresent = "", laststart_date = "", lastend_date = "",
            endmonth = "", startmonth = "";
    /**
     * minyear and maxyear come from the academic-year text, e.g. '2023-24' gives 2023 and 2024,
     * and they bound the month-year pickers. presetyear is computed the same way as minyear.
     */
    int maxyear=0,minyear=0,presetyear=0,month_int=0,presetmonth=2;
    Button prev_monh, next_month, prev_monh_st, next_month_st, prev_monh_st_we, next_month_st_we;
    String senddate="",senddate_st="";
    /**
     * Direction of the last statistics month arrow tap; month_dilog_reflaction_st checks only the
     * boundary in that direction.
     */
    boolean prev_st=false,next_st=false;
    public String username,usertype,barcode,academicyear,branch,burl, isFromStudentSearch;
    public boolean isDashboardSearch = false;
    /**
     * Direction of the last transactions month arrow tap, checked by month_dilog_reflaction and
     * also handed to each month-year picker.
     */
    boolean prev=false,next=false;
    HashMap<String, String> test_list = null;
    FragmentCommunicatorOne fragmentCommunicatorOne;
    FragmentCommunicatorTwo fragmentCommunicatorTwo;
    List<String> sourceList = new ArrayList<>();
    int tabPosToLoad = 0;
    List<String> list_tab = new ArrayList<>();
    UserDataSQLite userDataSQLite;
    /**
     * Index of the selected week in weekOnlyModelList. week_dilog and currentWeek_num set it, the
     * week arrows step it, and every week sent to the statistics fragment is read at this index.
     */
    public static int week_int;
    /**
     * Selected transactions month as 'yyyy/MM', e.g. '2023/06'; set at the end of init and on each
     * transactions month change.
     */
    public static String daily_date = "";
    private FloatingActionButton fabmain,fab1,fab2;
    private Animation fab_open,fab_close,rotate_forward,rotate_backward;
    private Boolean isFabOpen = false;
    /**
     * tabindex chooses the recharge request code, 0 giving 1000 and anything else 1001.
     * spinner_position and spinner_item keep the last statistics spinner choice, which changeTab
     * resends.
     */
    int tabindex=0,spinner_position=0;
    String spinner_item="";
    WalletApis walletApis;
    /**
     * Becomes true once the first week list has arrived; until then the spinner listener pins
     * position 1 instead of forwarding the user's choice.
     */
    boolean start_tab=false;
    /**
     * True from the start of a week request in statiscs_load until its week list arrives.
     */
    boolean weeks_loading=false;
    WalletTabAdapter adapter;
    SpinnerCustomAdapter spinnerCustomAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_main);

        // Set first because the animations below and the static helpers use it.
        context = this;
        Calendar c = Calendar.getInstance();
        spinner = findViewById(R.id.spinner);
        fabmain = findViewById(R.id.floatingActionButton);
        fab1 = findViewById(R.id.fab1);
        fab2 = findViewById(R.id.fab2);

        fab_open = AnimationUtils.loadAnimation(context, R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(context, R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        userDataSQLite = new UserDataSQLite(this);
        usertype = userDataSQLite.getUsertype();
        // Parent and Student user types get a black tint on the main button; other types keep the
        // layout's tint.
        if (usertype.equals("Parent") || usertype.equals("Student"))
            fabmain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.flatBlack)));

        Intent intent = getIntent();
        if (intent != null) {
            isFromStudentSearch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("isFromStudentSearch"), "");
            // A launch from a student search replaces the session user with the barcode, name and
            // type from the extras and hides the recharge menu. Any other value of the extra, or
            // none, keeps the session user.
            if (isFromStudentSearch.equalsIgnoreCase("yes")) {
                barcode = intent.getStringExtra("barcode");
                username = intent.getStringExtra("username");
                usertype = intent.getStringExtra("usertype");

                fabmain.setVisibility(View.GONE);
            }

        }

        // The menu opens or closes only while online; offline, a flash message is shown instead.
        fabmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    animateFAB();
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }

            }
        });
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent in=new Intent(context,Wallet_Recharge.class);
                    // The request code reflects tabindex, and the same number travels as the
                    // 'resultcode' extra. onActivityResult treats 1000 and 1001 alike, and
                    // animateFAB afterwards closes the menu.
                    if(tabindex==0){
                        in.putExtra("resultcode",1000);
                        startActivityForResult(in,1000);
                    }else{
                        in.putExtra("resultcode",1001);
                        startActivityForResult(in,1001);
                    }
                    animateFAB();
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }


            }
        });
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    startActivity(new Intent(context, Wallet_response_list.class));
                    animateFAB();
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }


            }
        });
        spinnerCustomAdapter = new SpinnerCustomAdapter(this);
        spinner.setAdapter(spinnerCustomAdapter);

        daily_lay = findViewById(R.id.daily_lay);
        Transactions_toolbar = findViewById(R.id.Transactions);
        Statistics_toolbar = findViewById(R.id.Statistics);
        prev_monh = findViewById(R.id.prev_monh);
        next_month = findViewById(R.id.next_month);

        prev_monh_st = findViewById(R.id.prev_monh_st);
        next_month_st = findViewById(R.id.next_month_st);
        date_et_st = findViewById(R.id.date_et_st);
        st_lay = findViewById(R.id.st_lay);

        prev_monh_st_we = findViewById(R.id.prev_monh_st_we);
        next_month_st_we = findViewById(R.id.next_month_st_we);
        date_et_st_we = findViewById(R.id.date_et_st_we);
        st_lay_we = findViewById(R.id.st_lay_we);

        st_year = findViewById(R.id.st_year);
        st_year.setText(userDataSQLite.getAcademicyear());
        date_et = findViewById(R.id.date_et);

        walletApis=new WalletApis(context);
        // When the local wallet table reports rows, the details are read at once. Otherwise the
        // academic year is fetched first and the details are read only on success; on failure only
        // a toast appears and nothing is loaded.
        AWS_SQLiteHandler aws_sqLiteHandler=new AWS_SQLiteHandler(context);
        if(aws_sqLiteHandler.count()){
            getwallet_impdata(aws_sqLiteHandler);
        }else{
            walletApis.getacademicyear(new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String response) {
                    if(isRecieved){
                        getwallet_impdata(aws_sqLiteHandler);
                    }else{
                        Toast.makeText(WalletMainActivity.this,"Something went wrong please try again",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // A staff dashboard search overrides the user fields from the extras, each defaulting to
        // an empty string, and hides the main button.
        if (intent != null) {
            isDashboardSearch = intent.getBooleanExtra("isDashboardSearchStaff", false);

            if (isDashboardSearch) {
                barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"), "");
                username = CommonValidation.getNonNullStringCustom(intent.getStringExtra("username"), "");
                usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"), "");
                academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"), "");
                branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("branch"), "");
                findViewById(R.id.floatingActionButton).setVisibility(View.GONE);

            }
        }
    }
    /**
     * Loads the wallet details for the session academic year and derives every date bound from
     * them, then asks getCurrentDate which month to show. It expects the keys W_academicyear,
     * W_start, W_end and W_pastandpresent, with W_start and W_end as 'dd/MM/yyyy'. Example:
     * '2023-24', '01/06/2023' and '31/05/2024' give minyear 2023, maxyear 2024, laststart_date
     * 'Jun 2023', lastend_date 'May 2024' and startdate '2023/06/01'.
     */
    void getwallet_impdata(AWS_SQLiteHandler aws_sqLiteHandler){
        test_list=aws_sqLiteHandler.getWalletDetails(userDataSQLite.getAcademicyear());
        minyear=remove(test_list.get("W_academicyear"));
        String pres_ac=test_list.get("W_academicyear").trim();
        laststart_date=acade_dateconvert(test_list.get("W_start"));
        lastend_date=acade_dateconvert(test_list.get("W_end"));
        startmonth=test_list.get("W_start");
        endmonth=test_list.get("W_end");
        presetyear=remove(pres_ac);
        // removelastyear_month returns the last dash-separated piece widened to four digits, and
        // parseInt reads it; a piece that is not a number throws NumberFormatException here.
        maxyear=Integer.parseInt(removelastyear_month(test_list.get("W_academicyear").trim(),true));
        startdate=convertforstart_end_date(test_list.get("W_start"));
        enddate=convertforstart_end_date(test_list.get("W_end"));
        pastandpresent=test_list.get("W_pastandpresent");
        getCurrentDate(new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                // When the reported month is the year's first month, both 'previous month' arrows
                // start greyed and disabled; in every case both month labels show the reported
                // month.
                if(laststart_date.equals(response)){
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh.setBackground(prev);
                    prev_monh.setEnabled(false);
                    prev_monh_st.setBackground(prev);
                    prev_monh_st.setEnabled(false);
                    date_et.setText(response);
                    date_et_st.setText(response);
                }else{
                    date_et.setText(response);
                    date_et_st.setText(response);
                }
                // getCurrentDate calls back before returning, so this decision is made at once.
                // init, which wires the listeners and loads the weeks, runs only for a false flag;
                // when today precedes the academic year, the warning dialog is shown and nothing
                // is wired.
                if(!isRecieved){
                    init();
                }
            }
        });

    }
    /**
     * Wires the statistics spinner, the week arrows and week picker, the month arrows and pickers
     * of both tabs, and the tab strip, and starts the first week load. It is called from
     * getwallet_impdata after the bounds used by the pickers (minyear, maxyear, startmonth,
     * endmonth) are set.
     */
    void init(){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A choice is forwarded only after the first week list has arrived and the list is
                // not empty. Otherwise the weeks are loaded again, and the selection is pinned to
                // position 1.
                if (start_tab) {
                    if (weekOnlyModelList.size() != 0) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                        String item = adapterView.getItemAtPosition(i).toString();
                        spinner_position = i;
                        spinner_item = item;
                        // Sends the chosen item with the statistics month as 'yyyy/MM' and the
                        // selected week's start and end, so week_int must be a valid index here.
                        fragmentCommunicatorTwo.passspinner(true, item,
                                convert_to_senddate(date_et_st.getText().toString().trim()),
                                weekOnlyModelList.get(week_int).getWeakstart(), weekOnlyModelList.get(week_int).getWeakend());

                    } else {
                        statiscs_load();
                        // setSelection(1) can deliver a further callback for position 1, which
                        // takes the same path; the item at index 1 becomes the stored choice.
                        spinner.setSelection(1);
                        String t = adapterView.getItemAtPosition(1).toString();
                        spinner_position = 1;
                        spinner_item = t;

                    }
                } else {
                    // This branch also covers the callback a Spinner delivers for its initial
                    // selection, so the first reported choice is always position 1.
                    spinner.setSelection(1);
                    String t = adapterView.getItemAtPosition(1).toString();
                    spinner_position = 1;
                    spinner_item = t;
                    if (!weeks_loading) {
                        statiscs_load();
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Loads the week list once at startup. The spinner listener may request it again, while no
        // request is pending, until start_tab is set.
        statiscs_load();

        // Steps the week back by one. At index 0 or below it only greys the back arrow and enables
        // the forward one. Inside the list it decrements week_int, sends the new week's bounds to
        // the statistics fragment, and greys the back arrow if it reached 0. Example: with
        // week_int 1, a tap moves to 0, sends week 0 and disables the back arrow.
        prev_monh_st_we.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (week_int == 0) {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh_st_we.setBackground(prev);
                    prev_monh_st_we.setEnabled(false);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month_st_we.setBackground(next);
                    next_month_st_we.setEnabled(true);

                } else if (week_int <= 0) {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh_st_we.setBackground(prev);
                    prev_monh_st_we.setEnabled(false);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month_st_we.setBackground(next);
                    next_month_st_we.setEnabled(true);
                } else if (week_int <= weekOnlyModelList.size()) {
                    week_int--;
                    fragmentCommunicatorTwo.pass_weak(true, weekOnlyModelList.get(week_int).getWeakstart(), weekOnlyModelList.get(week_int).getWeakend());
                    if (week_int <= 0) {
                        Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                        prev_monh_st_we.setBackground(prev);
                        prev_monh_st_we.setEnabled(false);
                        Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                        next_month_st_we.setBackground(next);
                        next_month_st_we.setEnabled(true);
                    } else {
                        Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                        prev_monh_st_we.setBackground(prev);
                        prev_monh_st_we.setEnabled(true);
                        Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                        next_month_st_we.setBackground(next);
                        next_month_st_we.setEnabled(true);
                    }
                } else {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh_st_we.setBackground(prev);
                    prev_monh_st_we.setEnabled(false);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month_st_we.setBackground(next);
                    next_month_st_we.setEnabled(true);
                }

                // Runs on every path, so the label is refreshed from week_int even when no step
                // was taken; the list must contain that index.
                date_et_st_we.setText(weekOnlyModelList.get(week_int).getWeekNames());
            }
        });
        // Steps the week forward. On the last index it only greys the forward arrow and enables
        // the back one. Otherwise it increments week_int, sends that week, and greys the forward
        // arrow if the new index is the last. Example: with 10 weeks, a tap at index 8 moves to 9
        // and disables the forward arrow.
        next_month_st_we.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (week_int == weekOnlyModelList.size() - 1) {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                    next_month_st_we.setBackground(next);
                    next_month_st_we.setEnabled(false);
                    prev_monh_st_we.setBackground(prev);
                    prev_monh_st_we.setEnabled(true);
                } else if (week_int <= weekOnlyModelList.size() - 1) {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh_st_we.setBackground(prev);
                    prev_monh_st_we.setEnabled(true);
                    week_int++;
                    fragmentCommunicatorTwo.pass_weak(true, weekOnlyModelList.get(week_int).getWeakstart(), weekOnlyModelList.get(week_int).getWeakend());
                    if (week_int == weekOnlyModelList.size() - 1) {
                        Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                        next_month_st_we.setBackground(next);
                        next_month_st_we.setEnabled(false);
                        prev_monh_st_we.setBackground(prev);
                        prev_monh_st_we.setEnabled(true);
                    }

                    date_et_st_we.setText(weekOnlyModelList.get(week_int).getWeekNames());
                }
            }
        });

        // Records the direction, computes the neighbouring 'MMM yyyy' month and its 'yyyy/MM'
        // form, and lets month_dilog_reflaction update the arrows, label and transactions
        // fragment. Example: 'Jun 2023' steps back to 'May 2023' and '2023/05'.
        prev_monh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next=false;
                prev=true;
                String nextdate = getMonthchanger(date_et.getText().toString(),false);
                senddate= convert_to_senddate(nextdate);
                month_dilog_reflaction(nextdate,senddate,false);
            }
        });
        Wallet_Transactions wallet_transactions = new Wallet_Transactions();
        next_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prev=false;
                next=true;
                String nextdate =getMonthchanger(date_et.getText().toString().trim(),true);
                senddate= convert_to_senddate(nextdate);
                month_dilog_reflaction(nextdate,senddate,false);
            }
        });

        // Same pattern for the statistics month, using the _st flags and
        // month_dilog_reflaction_st.
        prev_monh_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next_st=false;
                prev_st=true;
                String nextdate = getMonthchanger(date_et_st.getText().toString(),false);
                senddate_st= convert_to_senddate(nextdate);
                month_dilog_reflaction_st(nextdate,senddate_st,false);
            }
        });
        next_month_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prev_st=false;
                next_st=true;
                String nextdate =getMonthchanger(date_et_st.getText().toString().trim(),true);
                senddate_st= convert_to_senddate(nextdate);
                month_dilog_reflaction_st(nextdate,senddate_st,false);
            }
        });
        date_et_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's 'yyyy/MM' form is split on '/', so the picker opens at the shown
                // year (piece 0) and month (piece 1), bounded by minyear, maxyear and the start
                // and end months.
                String dayyear[]= CommonValidation.split_any(convert_to_senddate(date_et_st.getText().toString().trim()),"/");
                CommonDialogs.monthyearpicker(false,context, minyear,maxyear,getonlyMonth(startmonth),getonlyMonth(endmonth),Integer.parseInt(dayyear[0]),Integer.parseInt(dayyear[1]),year,prev,next, new CommonWalleteResponseListener() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> response, String current_week) {

                    }

                    @Override
                    public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String month_num,int year_num, boolean Statistics) {
                        // Only non-statistics results are applied: the picked 'month year' becomes
                        // the statistics month and goes through month_dilog_reflaction_st with the
                        // dialog flag, so both arrow bounds are rechecked. senddate_st is taken
                        // from the label before it changes.
                        if (!Statistics) {
                            String date = date_et_st.getText().toString();
                            senddate_st= convert_to_senddate(date);
                            month_dilog_reflaction_st(month + " " + year,senddate_st,true);
                        }

                    }

                    @Override
                    public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> response, double total_credit, double total_debit) {

                    }
                });
            }
        });
        ac_year = findViewById(R.id.ac_year);
        ac_year.setText(userDataSQLite.getAcademicyear());
        // Seeds the transactions fragment's static month with the label as it stands once
        // getwallet_impdata has set it.
        Wallet_Transactions.daily_month=date_et.getText().toString();
        date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dayyear[]= CommonValidation.split_any(convert_to_senddate(date_et.getText().toString().trim()),"/");
                CommonDialogs.monthyearpicker(false,context, minyear,maxyear,getonlyMonth(startmonth),getonlyMonth(endmonth),Integer.parseInt(dayyear[0]),Integer.parseInt(dayyear[1]),year,prev,next, new CommonWalleteResponseListener() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> response, String current_week) {

                    }

                    @Override
                    public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String month_num,int year_num, boolean Statistics) {
                        if (!Statistics) {
                            // When the static year flag is set, the fragment's monthly_year is
                            // updated too, before the label, arrows and fragment are refreshed.
                            if(WalletMainActivity.year){
                                Wallet_Transactions.monthly_year=month + " " + year;
                            }
                            date_et.setText(month + " " + year);
                            String date = date_et.getText().toString();
                            senddate= convert_to_senddate(date);
                           month_dilog_reflaction(date,senddate,true);
                        }

                    }

                    @Override
                    public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> response, double total_credit, double total_debit) {

                    }
                });
            }
        });
        date_et_st_we.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The week picker (first argument true) opens at the selected week's start text
                // split on '/', with leading zeros stripped from the second piece before parsing.
                String dayyear[]= CommonValidation.split_any(weekOnlyModelList.get(week_int).getWeakstart().trim(),"/");
                CommonDialogs.monthyearpicker(true,context, minyear,maxyear,getonlyMonth(startmonth),getonlyMonth(endmonth),Integer.parseInt(dayyear[0]),Integer.parseInt(dayyear[1].replaceFirst("^0*", "")),year,prev,next, new CommonWalleteResponseListener() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> response, String current_week) {

                    }

                    @Override
                    public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> response, double total_credit, double total_debit) {

                    }

                    @Override
                    public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String month_num,int year_num, boolean Statistics) {
                        // A statistics result selects, through week_dilog, the first week whose
                        // month name matches the picked month and sends it. With no match the
                        // label becomes empty and week_int keeps its old value.
                        if (Statistics) {
                            date_et_st_we.setText(week_dilog(month));
                            fragmentCommunicatorTwo.pass_weak(true,weekOnlyModelList.get(week_int).getWeakstart(),weekOnlyModelList.get(week_int).getWeakend());
                        }
                    }

                    @Override
                    public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> response, double total_credit, double total_debit) {

                    }
                });
            }
        });
        burl= CommonSubdomain.getSubdomain(this);
        TabLayout tabLayout= findViewById(R.id.tabLayout);
        ViewPager viewPager= findViewById(R.id.viewPager);
        this.tabLayout=tabLayout;
        this.viewPager=viewPager;

        // The tab strip follows the pager, and the two tabs added here give the adapter a tab
        // count of two along with both toolbars.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(1);

        tabLayout.addTab(tabLayout.newTab().setText("Transactions"));
        tabLayout.addTab(tabLayout.newTab().setText("Statistics"));
        adapter = new WalletTabAdapter(WalletMainActivity.this, getSupportFragmentManager(),
                tabLayout.getTabCount(),Transactions_toolbar,Statistics_toolbar);

        viewPager.setAdapter(adapter);
        // Each tab gets a white, centred custom title view; the different paddings shift the two
        // titles in opposite directions.
        TextView tv5 = new TextView(WalletMainActivity.context);
        tv5.setTextColor(getResources().getColor(R.color.white));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(0,0,40,0);
        tv5.setText("Transactions");
        tv5.setAllCaps(true);
        tabLayout.getTabAt(0).setCustomView(tv5);

        TextView tv6 = new TextView(WalletMainActivity.context);
        tv6.setTextColor(getResources().getColor(R.color.white));
        tv6.setPadding(30,0,0,0);
        tv6.setGravity(Gravity.CENTER);
        tv6.setAllCaps(true);
        tv6.setText("  Statistics");
        tabLayout.getTabAt(1).setCustomView(tv6);

        // The page listener keeps the tab strip in step with swipes. The tab listener shows the
        // selected tab's toolbar, hides the other one, and moves the pager on taps.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    if (Statistics_toolbar.getVisibility() == View.VISIBLE) {
                        Statistics_toolbar.setVisibility(View.GONE);
                    }
                    if (Transactions_toolbar.getVisibility() == View.GONE) {
                        Transactions_toolbar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (Statistics_toolbar.getVisibility() == View.GONE) {
                        Statistics_toolbar.setVisibility(View.VISIBLE);
                    }
                    if (Transactions_toolbar.getVisibility() == View.VISIBLE) {
                        Transactions_toolbar.setVisibility(View.GONE);
                    }
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // daily_date starts as the reported month in 'yyyy/MM' form, e.g. 'Jun 2023' gives
        // '2023/06'.
        getCurrentDate(new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                daily_date=convert_to_senddate(response);
            }
        });
    }

    /**
     * Finds the first week whose month name equals month_name, makes it the selected week and sets
     * the week arrows by its position. The first index greys the back arrow, the last greys the
     * forward arrow, and any other index enables both. It returns the week's name, or an empty
     * string with week_int unchanged when nothing matches. An exception from an entry is logged
     * and the scan goes on.
     */
    public String week_dilog(String month_name) {
        String currentDate = "";
        for (int i = 0; i < weekOnlyModelList.size(); i++) {
            try {
                if (month_name.equals(weekOnlyModelList.get(i).getMonth_name())) {
                    currentDate = weekOnlyModelList.get(i).getWeekNames();
                    week_int = i;
                    if (i == 0) {
                        Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                        prev_monh_st_we.setBackground(prev);
                        prev_monh_st_we.setEnabled(false);
                        Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                        next_month_st_we.setBackground(next);
                        next_month_st_we.setEnabled(true);
                    } else if (i == weekOnlyModelList.size() - 1) {
                        Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                        Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                        next_month_st_we.setBackground(next);
                        next_month_st_we.setEnabled(false);
                        prev_monh_st_we.setBackground(prev);
                        prev_monh_st_we.setEnabled(true);

                    } else {
                        Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                        prev_monh_st_we.setBackground(prev);
                        prev_monh_st_we.setEnabled(true);
                        Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                        next_month_st_we.setBackground(next);
                        next_month_st_we.setEnabled(true);
                    }

                    return currentDate;
                }
            } catch (Exception e) {
                Log.d("jbjbbjbjbbgvv", "currentWeek_num: " + e.getMessage());
            }

        }
        return currentDate;
    }
    /**
     * Id 1 gives a new statistics fragment and every other id a new transactions fragment, placed
     * in fragment_container by replacement.
     */
    public void ItemSelectedNavigation(int id) {

        Fragment selectedFragment;
        switch (id) {
            case 1:
                selectedFragment = new Wallet_Statistics();
                break;
            default:
                selectedFragment = new Wallet_Transactions();
                break;
        }
        loadFragment(selectedFragment);

    }

    /**
     * Does nothing and returns false for null; otherwise commits a replacement and returns true.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Adds both fragments to main_container under the tags 'Statistic' and 'Transaction', with
     * statistics hidden, so transactions is the one visible.
     */
    private void addFragmentsToManager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Wallet_Transactions transaction_fragment = new Wallet_Transactions();
        Wallet_Statistics statistics_fragment = new Wallet_Statistics();
        fragmentManager.beginTransaction().add(R.id.main_container, statistics_fragment, "Statistic").hide(statistics_fragment).commit();
        fragmentManager.beginTransaction().add(R.id.main_container, transaction_fragment, "Transaction").commit();
    }

    /**
     * Pops the back stack and replaces main_container with a new fragment; only positions 0 and 1
     * map to one. For statistics, it also resends the stored spinner item, the month and the
     * selected week.
     */
    private void changeTab(int position) {
        Fragment currentFragment = null;
        switch (position) {
            case 0:
                currentFragment = new Wallet_Transactions();
                break;
            case 1:
                currentFragment = new Wallet_Statistics();
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (prvFragment != null)
            transaction.hide(prvFragment);
        getSupportFragmentManager().popBackStack();
        transaction.replace(R.id.main_container, currentFragment).commit();
        if (position == 1) {
            fragmentCommunicatorTwo.passspinner(true, spinner_item,
                    convert_to_senddate(date_et_st.getText().toString().trim()),
                    weekOnlyModelList.get(week_int).getWeakstart(), weekOnlyModelList.get(week_int).getWeakend());

        }
    }

    /**
     * Toggles the two mini buttons. Opening rotates the main button forward, animates them in and
     * makes them clickable, and closing reverses each step; isFabOpen records the current state.
     */
    public void animateFAB() {

        if (isFabOpen) {

            fabmain.startAnimation(rotate_backward);
            fab1.startAnimation(fab_close);
            fab2.startAnimation(fab_close);

            fab1.setClickable(false);
            fab2.setClickable(false);

            isFabOpen = false;

        } else {

            fabmain.startAnimation(rotate_forward);
            fab1.startAnimation(fab_open);
            fab2.startAnimation(fab_open);

            fab1.setClickable(true);
            fab2.setClickable(true);

            isFabOpen = true;

        }
    }
    /**
     * Updates the statistics month label and arrows, then sends the label's 'yyyy/MM' form to the
     * statistics fragment. From a picker (dilog true), both the first-month and last-month checks
     * run, because a jump can land anywhere; from an arrow, only the boundary in the stepped
     * direction is checked. Example: with lastend_date 'May 2024', a forward step to 'May 2024'
     * greys and disables the forward arrow.
     */
    public void month_dilog_reflaction_st(String nextdate,String nextsenddate,boolean dilog){
        if(dilog){
            if(laststart_date.trim().equals(nextdate)){
                Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                prev_monh_st.setBackground(prev);
                Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                next_month_st.setBackground(next);
                next_month_st.setEnabled(true);
                prev_monh_st.setEnabled(false);
                date_et_st.setText(nextdate);
            }else{
                Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                prev_monh_st.setBackground(prev);
                prev_monh_st.setEnabled(true);
                date_et_st.setText(nextdate);
            }
            if(lastend_date.trim().equals(nextdate)){
                Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                next_month_st.setBackground(next);
                Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                prev_monh_st.setBackground(prev);
                next_month_st.setEnabled(false);
                prev_monh_st.setEnabled(true);
                date_et_st.setText(nextdate);
            }else{
                Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                next_month_st.setBackground(next);
                next_month_st.setEnabled(true);
                date_et_st.setText(nextdate);
            }
        }else{
            if(prev_st){
                if(laststart_date.trim().equals(nextdate)){
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh_st.setBackground(prev);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month_st.setBackground(next);
                    next_month_st.setEnabled(true);
                    prev_monh_st.setEnabled(false);
                    date_et_st.setText(nextdate);
                }else{
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh_st.setBackground(prev);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month_st.setBackground(next);
                    next_month_st.setEnabled(true);
                    prev_monh_st.setEnabled(true);
                    date_et_st.setText(nextdate);
                }
            }else if(next_st) {
                if (lastend_date.trim().equals(nextdate)) {
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                    next_month_st.setBackground(next);
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh_st.setBackground(prev);
                    next_month_st.setEnabled(false);
                    prev_monh_st.setEnabled(true);
                    date_et_st.setText(nextdate);
                } else {
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month_st.setBackground(next);
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh_st.setBackground(prev);
                    next_month_st.setEnabled(true);
                    prev_monh_st.setEnabled(true);
                    date_et_st.setText(nextdate);
                }
            }
        }
        fragmentCommunicatorTwo.passst_month(true,convert_to_senddate(date_et_st.getText().toString().trim()));
    }
    /**
     * Applies the same arrow rules to the transactions arrows, stores nextsenddate in daily_date,
     * and forwards it according to Wallet_Transactions.trans_tab: 0 calls passData, 1 calls
     * passValweekly, and any other value sends nothing. fragmentCommunicatorOne must already be
     * registered through passVal.
     */
    public void month_dilog_reflaction(String nextdate,String nextsenddate,boolean dilog){

        if(dilog){
            if(laststart_date.trim().equals(nextdate)){
                Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                prev_monh.setBackground(prev);
                Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                next_month.setBackground(next);
                next_month.setEnabled(true);
                prev_monh.setEnabled(false);
                date_et.setText(nextdate);
            }else{
                Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                prev_monh.setBackground(prev);
                prev_monh.setEnabled(true);
                date_et.setText(nextdate);
            }
            if(lastend_date.trim().equals(nextdate)){
                Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                next_month.setBackground(next);
                Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                prev_monh.setBackground(prev);
                next_month.setEnabled(false);
                prev_monh.setEnabled(true);
                date_et.setText(nextdate);
            }else{
                Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                next_month.setBackground(next);
                next_month.setEnabled(true);
                date_et.setText(nextdate);
            }
        }else {
            if (prev) {
                if (laststart_date.trim().equals(nextdate)) {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh.setBackground(prev);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month.setBackground(next);
                    next_month.setEnabled(true);
                    prev_monh.setEnabled(false);
                    date_et.setText(nextdate);
                } else {
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh.setBackground(prev);
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month.setBackground(next);
                    next_month.setEnabled(true);
                    prev_monh.setEnabled(true);
                    date_et.setText(nextdate);
                }
            } else if (next) {
                if (lastend_date.trim().equals(nextdate)) {
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24_black);
                    next_month.setBackground(next);
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh.setBackground(prev);
                    next_month.setEnabled(false);
                    prev_monh.setEnabled(true);
                    date_et.setText(nextdate);
                } else {
                    Drawable next = getResources().getDrawable(R.drawable.ic_baseline_chevron_right_24);
                    next_month.setBackground(next);
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24);
                    prev_monh.setBackground(prev);
                    next_month.setEnabled(true);
                    prev_monh.setEnabled(true);
                    date_et.setText(nextdate);
                }
            }
        }
        daily_date=nextsenddate;
        if(Wallet_Transactions.trans_tab==0){
            fragmentCommunicatorOne.passData(true,nextsenddate);
        }else if(Wallet_Transactions.trans_tab==1){
            fragmentCommunicatorOne.passValweekly(true,nextsenddate);
        }

    }
    /**
     * Returns the part before the first dash as an int, e.g. '2023-24' gives 2023; a part that is
     * not a number throws NumberFormatException.
     */
    public int remove(String data) {
        int last = 0;
        String lastyear = "";
        String[] temp;
        String delimiter = "-";
        temp = data.split(delimiter, 2);
        if (temp.length > 0) {
            lastyear = temp[0];
            return last = Integer.valueOf(lastyear);
        } else
            return 0;

    }
    /**
     * Takes the last piece after splitting on the first dash and reads it as a two-digit year,
     * returning four digits: '2023-24' gives '24', then '2024'. SimpleDateFormat places a
     * two-digit year within 80 years before and 20 after today, and it reads a longer piece
     * literally, so '2023-2024' gives '2024'. If parsing fails, the raw piece is returned.
     */
    public String removelastyear_month(String data,boolean year) {
        String lastyear = "";

        if(year){
            String[] temp;
            String delimiter = "-";
            temp = data.split(delimiter, 2);
            for (String x : temp){
                lastyear=x;
            }
            System.out.println(lastyear);
            SimpleDateFormat writeDate = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf = new SimpleDateFormat("yy");
            try{
                Date date=sdf.parse(lastyear);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.MONTH,0);
                lastyear=writeDate.format(c.getTime());

            }catch (Exception e){

            }
        }else{
            String[] temp;
            String delimiter = "-";
            temp = data.split(delimiter, 2);
            for (String x : temp){
                lastyear=x;
            }
            System.out.println(lastyear);
            SimpleDateFormat writeDate = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf = new SimpleDateFormat("yy");
            try{
                Date date=sdf.parse(lastyear);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.MONTH,0);
                lastyear=writeDate.format(c.getTime());

            }catch (Exception e){

            }
        }

        return lastyear;
    }
    /**
     * Registered through passVal; it receives the transactions month as 'yyyy/MM', via passData or
     * passValweekly depending on the transactions sub-tab.
     */
    public interface FragmentCommunicatorOne {
        public void passData(boolean isSearch, String senddate);
        public void passValweekly(boolean isSearch, String senddate);
    }

    /**
     * Registered through passStatic; it receives week bounds, the statistics month as 'yyyy/MM',
     * or the spinner item together with both.
     */
    public interface FragmentCommunicatorTwo {
        public void pass_year();
        public void pass_weak(boolean isSearch, String weakstart, String weakend);
        public void passst_month(boolean isSearch, String senddate);
        public void passspinner(boolean isSearch,String spinner_item, String senddate,String weakstart, String weakend);
    }
    /**
     * Returns the month number of a 'dd/MM/yyyy' date, e.g. '01/06/2023' gives 6. On a parse
     * failure, the input text itself reaches parseInt, which throws unless that text is a plain
     * number.
     */
    public static int getonlyMonth(String date) {
        SimpleDateFormat mon = new SimpleDateFormat("M");
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try{
            Date date1=sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.MONTH,0);
            date=mon.format(c.getTime());

        }catch (Exception e){

        }

        return Integer.parseInt(date);
    }

    // Reports the month to show; the flag is true when today lies before the academic year's start.
    public static void getCurrentDate(CommonResponseStringListener commonResponseListener) {
        String monthname="";

        // With the flag "1", the result depends on today: before the parsed start date, a warning
        // dialog is shown and the current month is still reported. With any other flag, the year's
        // first month, laststart_date, is reported. Each branch invokes the listener once, before
        // this method returns.
        if (pastandpresent.trim().equals("1")) {

            Date d1 = null;
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy/MM/dd");

            try {
                d1 = sdformat.parse(startdate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date d3 = new Date();

            if (d3.before(d1)) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat month = new SimpleDateFormat("MMM yyyy");

                monthname = month.format(c.getTime());
                CommonDialogs.showErrorDialogfinish(context,"Warning","The selected month and year are not available in the current academic year \nKindly change the academic year in the dashboard");

                commonResponseListener.onResponseRecieved(true, monthname);

            } else {
                Calendar c = Calendar.getInstance();

                SimpleDateFormat month = new SimpleDateFormat("MMM yyyy");

                monthname = month.format(c.getTime());
                commonResponseListener.onResponseRecieved(false, monthname);

            }

        } else {
            commonResponseListener.onResponseRecieved(false, laststart_date);

        }

    }

    /**
     * With daily true, it returns the week-of-year number minus one as text, e.g. week 23 gives
     * '22', with weeks counted by the default-locale Calendar. With daily false and flag "1", it
     * selects the week whose name equals weeknames (the last match wins) and returns its name, or
     * an empty string if none matches. With any other flag, it selects the first week and greys
     * the back arrow, returning empty for an empty list.
     */
    public String currentWeek_num(boolean daily, String weeknames) {
        String currentDate = "";
        if (daily) {
            Calendar c = Calendar.getInstance();

            currentDate = String.valueOf(c.get(Calendar.WEEK_OF_YEAR) - 1);

        } else {
            if (pastandpresent.trim().equals("1")) {

                for (int i = 0; i < weekOnlyModelList.size(); i++) {
                    try {
                        if (weeknames.equals(weekOnlyModelList.get(i).getWeekNames())) {
                            currentDate = weekOnlyModelList.get(i).getWeekNames();
                            week_int = i;
                        }
                    } catch (Exception e) {
                        Log.d("jbjbbjbjbbgvv", "currentWeek_num: " + e.getMessage());
                    }

                }
            } else {
                if (weekOnlyModelList.size()!=0) {
                    currentDate = (weekOnlyModelList.get(0).getWeekNames());
                    week_int = 0;
                    Drawable prev = getResources().getDrawable(R.drawable.ic_baseline_chevron_left_24_black);
                    prev_monh_st_we.setBackground(prev);
                    prev_monh_st_we.setEnabled(false);
                }

            }
        }
        return currentDate;
    }

    /**
     * Today as 'yyyy/MM/dd' when the flag is "1"; otherwise an empty string.
     */
    public static String monthtodate() {
        String currentDate = "";
        if (pastandpresent.trim().equals("1")) {

            Calendar c = Calendar.getInstance();

            SimpleDateFormat month = new SimpleDateFormat("yyyy/MM/dd");
            currentDate = month.format(c.getTime());


        }


        return currentDate;
    }

    /**
     * Reads the text before the first dash as 'dd MMM' and returns it as 'yyyy/MM'. The pattern
     * has no year, so the parsed date falls in 1970: '05 Jun - 11 Jun' gives '1970/06'. On failure
     * an empty string is returned.
     */
    public String weektodate(String data) {
        String onlyfirst_monthname="";
        String result = "";
        String[] temp;
        String delimiter = "-";
        temp = data.split(delimiter, 2);

        if (temp.length > 0) {

            for (String x : temp) {
                onlyfirst_monthname = x.trim();

                break;


            }

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
            SimpleDateFormat writeDate = new SimpleDateFormat("yyyy/MM");
            try{
                Date date=sdf.parse(onlyfirst_monthname);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.MONTH,0);
                result=writeDate.format(c.getTime());
                System.out.println(result);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * Converts 'dd/MM/yyyy' to 'MMM yyyy', e.g. '01/06/2023' gives 'Jun 2023'; text that does not
     * parse is returned unchanged.
     */
    private String acade_dateconvert(String date) {
        String result = date;


        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
        SimpleDateFormat writeDate = new SimpleDateFormat("dd/MM/yyyy");
        try{
            Date date1=writeDate.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.MONTH,0);
            result=sdf.format(c.getTime());

        }catch (Exception e){

        }

        System.out.println(result);
        return result;
    }
    /**
     * Rearranges 'dd/../yyyy' into 'yyyy/../dd'. Both patterns use the same letter for the middle
     * field, so its digits carry over unchanged: '01/06/2023' gives '2023/06/01'. Returns an empty
     * string on failure.
     */
    public String convertforstart_end_date(String date) {
        String result = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/mm/dd");
        SimpleDateFormat writeDate = new SimpleDateFormat("dd/mm/yyyy");
        try{
            Date date1=writeDate.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.MONTH,0);
            result=sdf.format(c.getTime());
            System.out.println(result);
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Same rearrangement with dashes, '01/06/2023' giving '2023-06-01'; statiscs_load uses it for
     * the bounds of the week request.
     */
    public static String convertforstaticsweek(String date) {
        String result = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat writeDate = new SimpleDateFormat("dd/mm/yyyy");
        try{
            Date date1=writeDate.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.MONTH,0);
            result=sdf.format(c.getTime());
            System.out.println(result);
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Moves a 'MMM yyyy' label one month forward or back and rolls the year: 'Dec 2023' forward
     * gives 'Jan 2024', and 'Jan 2024' back gives 'Dec 2023'. A label that does not parse yields
     * an empty string.
     */
    public static String getMonthchanger(String month_et,boolean increase) {
        String result = "";

        SimpleDateFormat month = new SimpleDateFormat("MMM yyyy");
        SimpleDateFormat writeDate = new SimpleDateFormat("yyyy/MM");
        try{
            Date date1=month.parse(month_et);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            if(increase){
                c.add(Calendar.MONTH,+1);
            }else{
                c.add(Calendar.MONTH,-1);
            }
            result=month.format(c.getTime());
            System.out.println(result);
        }catch (Exception e){
            e.printStackTrace();
        }


        return result;
    }
    /**
     * Converts 'MMM yyyy' to 'yyyy/MM', e.g. 'Jun 2023' gives '2023/06'. On failure it returns an
     * empty string, which callers that split on '/' receive as a single piece.
     */
    public static String convert_to_senddate(String date) {
        String result = "";

        SimpleDateFormat month = new SimpleDateFormat("MMM yyyy");
        SimpleDateFormat writeDate = new SimpleDateFormat("yyyy/MM");

        try{
            Date date1=month.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.MONTH,0);
            result=writeDate.format(c.getTime());

        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Must be set before any transactions month change, since month_dilog_reflaction calls this
     * callback directly.
     */
    public void passVal(FragmentCommunicatorOne fragmentCommunicatorOne) {
        this.fragmentCommunicatorOne = fragmentCommunicatorOne;
    }

    /**
     * Must be set before the first week list arrives, since that response and every statistics
     * week, month or spinner change call this callback.
     */
    public void passStatic(FragmentCommunicatorTwo fragmentCommunicatorTwo) {
        this.fragmentCommunicatorTwo = fragmentCommunicatorTwo;
    }
    /**
     * Both recharge request codes refresh both tabs, whatever the result code. The casts expect
     * page 0 to be Wallet_Transactions and page 1 to be Wallet_Statistics.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 || requestCode == 1001) {
            Wallet_Transactions frag0 = (Wallet_Transactions) adapter.instantiateItem(viewPager, 0);
            frag0.onRefresh();

            Wallet_Statistics frag1 = (Wallet_Statistics) adapter.instantiateItem(viewPager, 1);
            frag1.onRefresh();
        }
    }
    /**
     * Requests the academic year's weeks for the statistics tab. Online, it empties
     * weekOnlyModelList, marks a load pending, and sends the year bounds as 'yyyy-MM-dd'-shaped
     * text, the current week-of-year number, the reported month's year and month, and the list to
     * fill. Offline, it shows the statistics fragment's no_data view and a flash message.
     */
    private void statiscs_load() {
        if (CommonInternetChecker.isOnline(WalletMainActivity.context)) {
            weekOnlyModelList.clear();
            weeks_loading = true;

            getCurrentDate(new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String response) {
                    // The reported 'MMM yyyy' month becomes 'yyyy/MM', so piece 0 is the year and
                    // piece 1 the month: 'Jun 2023' gives '2023' and '06'.
                    String dayyear[]= CommonValidation.split_any(convert_to_senddate(response),"/");
                    walletApis.getonlyweeksates(
                    convertforstaticsweek(test_list.get("W_start")),
                    convertforstaticsweek(test_list.get("W_end")),
                   currentWeek_num(true,""),
                    dayyear[0],dayyear[1],
                    weekOnlyModelList,
                    new CommonWalleteResponseListener() {
                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> response, String current_week) {
                            // Only the first comma-separated entry of current_week picks the
                            // selected week. That week's bounds, read from the response at
                            // week_int, go to the statistics fragment, after which the spinner
                            // starts forwarding choices.
                            String weeks[]= CommonValidation.split_any(current_week,",");
                            date_et_st_we.setText(currentWeek_num(false,weeks[0]));
                            fragmentCommunicatorTwo.pass_weak(true,response.get(week_int).getWeakstart(),response.get(week_int).getWeakend());
                            start_tab = true;
                            weeks_loading = false;
                        }
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> response, double total_credit, double total_debit) {

                        }
                        @Override
                        public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> response, double total_credit, double total_debit) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> response, double total_credit, double total_debit) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> response, double total_credit, double total_debit) {

                        }

                        @Override
                        public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> response, double total_credit, double total_debit) {

                        }

                        @Override
                        public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String  month_num,int year_num, boolean Statistics) {

                        }

                        @Override
                        public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> response, double total_credit, double total_debit) {

                        }
                    });
                }
            });
        } else {
            Wallet_Statistics.no_data.setVisibility(View.VISIBLE);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }
}
