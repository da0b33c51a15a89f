/*
 * Shows a wallet's credit or debit statistics for a week, month or year. The data appears as a pie
 * chart, a legend grid and a list, with both totals written on the Credit and Debit buttons. Each
 * fetch method sets tab (period) and credit (side), highlights its button via credittab, shows a
 * blocking progress dialog and calls WalletApis. One listener callback per fetch fills the views
 * or shows the no-data view. The host activity changes the period through the communicator
 * registered in onCreateView, while button taps and swipe refresh re-run the fetch that tab and
 * credit select.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Tab;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab.LegendAdapter;
import com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab.LegendM;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteResponseListener;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.WalletApis;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.St_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;
import com.galrinix.milgrasp.Admin.AdminWallet.WalletMainActivity;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The current view choice is held in tab and credit, and every fetch sets both first. onRefresh
 * therefore repeats the last load, and the two buttons switch side for the same period.
 */
public class Wallet_Statistics extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    PieDataSet pieDataSet;
    PieData pieData;
    ArrayList<PieEntry> pieEntries ;
    Context context;
    String academicyear;
    String username, barcode, usertype, branch;
    private SwipeRefreshLayout swipeRefreshLayout;
    WalletApis walletApis;
    Button credit_tab_button, debit_tab_buton;
    private RecyclerView recyclerView;
    private RecyclerView rv_chart;
    LinearLayoutManager layoutManager;
    SearchView searchView;
    String permissionedit, permissiondelete;
    LinearLayout root_lay;
    /**
     * Static, so it points at the view of the most recently created instance of this fragment.
     * Fetches show it when a reply reports no data and hide it when data arrives.
     */
    public static LinearLayout no_data;
    PieChart pieChart ;
    ArrayList<String> PieEntryLabels ;
    String url, search_key_name = "", _search_key_name = "";
    /**
     * These lists are handed to WalletApis with each request. creditList is shared by both weekly
     * fetches, creditList_month by monthly and annual credit, and debitList_month by monthly and
     * annual debit; each is cleared before its request.
     */
    List<Wallet_Ann_Statistics> creditList = new ArrayList<>();
    List<Wallet_Ann__month_Statistics> creditList_month = new ArrayList<>();
    List<Wallet_Ann_Statistics> debitList = new ArrayList<>();
    List<Wallet_Ann__month_Statistics> debitList_month = new ArrayList<>();
    /**
     * Side last fetched: true for credit, false for debit. onRefresh and the communicator
     * callbacks read it to pick the credit or debit variant of a fetch.
     */
    boolean credit = true;
    /**
     * Static record of the period last chosen: 0 weekly, 1 monthly, 2 annual. Only the
     * communicator callbacks and offline_data set it; the fetch methods themselves leave it alone.
     */
    public static int spinner_selection  ;
    /**
     * Static week range that weekly fetches reuse when started from a button or a refresh. Only
     * pass_weak and a Weekly spinner choice replace it; until then both values are empty strings.
     */
    public static String startdate = "", enddate = "";
    /**
     * Period of the last fetch: 0 weekly, 1 monthly, and anything else annual (the fetches use 2).
     * It starts at 0, so the first refresh loads the weekly view.
     */
    public int tab = 0;
    List<Weekly_model> weekly_modelList = new ArrayList<>();
    /**
     * Becomes true once a handled reply arrives or the weekly credit fetch finds no connection.
     * The first-load runnable posted in onCreateView skips its refresh when this is already true.
     */
    boolean refresh_state = false;
    /**
     * Inflates the layout, binds the views and reads the user type. It then attaches an empty list
     * adapter, wires both buttons, registers the period communicator with WalletMainActivity and
     * queues the first refresh. getActivity() must be a WalletMainActivity, or the cast in the
     * passStatic call throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.wallet_statistics, container, false);
        context = getActivity();
        pieChart = layout.findViewById(R.id.piechart);
        // Every request this fragment makes goes through this one WalletApis instance, built on
        // the activity context.
        walletApis = new WalletApis(context);
         credit_tab_button = layout.findViewById(R.id.credit_tab_button);
         debit_tab_buton = layout.findViewById(R.id.debit_tab_buton);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        // usertype has to be read here, before any fetch, because credittab calls equals on it.
        usertype = userDataSQLite.getUsertype();
        recyclerView=layout.findViewById(R.id.rvList);
        rv_chart=layout.findViewById(R.id.rv_chart);
        root_lay = layout.findViewById(R.id.root);
        no_data = layout.findViewById(R.id.no_data_wallet);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Placeholder adapter over the still-empty creditList with a total of 0.00. The list has
        // an adapter before the first reply replaces it.
        Credit_Debit_Adapter adapter =new Credit_Debit_Adapter(context,creditList,0.00,url,permissionedit,permissiondelete,true);
        recyclerView.setAdapter(adapter);

        // Switches to the credit side for the current period. Tab 0 refetches the stored week
        // range, tab 1 the month in the activity's date field, and any other value the annual
        // range.
        credit_tab_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab == 0) {
                    getweeklycredit(startdate, enddate);
                }else if (tab == 1) {
                    // The date field text is trimmed and converted by convert_to_senddate into the
                    // month key sent with the request.
                    getmonthly_credit(WalletMainActivity.convert_to_senddate(WalletMainActivity.date_et_st.getText().toString().trim()));
                }else {
                    getyear_credit();
                }
            }
        });
        // Mirror of the credit button for the debit side, dispatching on tab the same way.
        debit_tab_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab == 0)
                    getweeklydebit(startdate, enddate);
                else if (tab == 1) {
                    getmonthly_debit(WalletMainActivity.convert_to_senddate(WalletMainActivity.date_et_st.getText().toString().trim()));
                }else {
                    getyear_debit();
                }
            }
        });

        ((WalletMainActivity) getActivity()).passStatic(new WalletMainActivity.FragmentCommunicatorTwo() {
            // First callback of the communicator passed to WalletMainActivity.passStatic; the
            // activity calls these methods when its period controls change. Each callback sets
            // spinner_selection, shows the matching activity field and hides the others, then
            // refetches the side held in credit.
            @Override
            public void passspinner(boolean data, String key, String month, String weekstart, String weekend) {
                // Nothing happens unless data is true. key must be exactly "Weekly", "Monthly" or
                // "Annually"; any other value changes nothing. month is used only for Monthly, and
                // the two week bounds only for Weekly.
                if (data) {
                    // Weekly shows st_lay_we and hides st_lay and st_year.
                    if (key.equals("Weekly")) {
                        spinner_selection = 0;
                        WalletMainActivity.st_lay.setVisibility(View.GONE);
                        WalletMainActivity.st_year.setVisibility(View.GONE);
                        startdate = weekstart;
                        enddate = weekend;
                        WalletMainActivity.st_lay_we.setVisibility(View.VISIBLE);
                        if (credit) {
                            // Uses the week range passed in, which is also stored above so a later
                            // button tap or refresh uses the same startdate and enddate.
                            getweeklycredit(weekstart, weekend);
                        }else {
                            getweeklydebit(weekstart, weekend);
                        }
                    }else if (key.equals("Monthly")) {
                        // Monthly shows only st_lay and fetches with the month string as given.
                        // That string is not written into date_et_st, so a later button tap or
                        // refresh with tab 1 reads its month from date_et_st instead.
                        spinner_selection = 1;
                        WalletMainActivity.st_lay.setVisibility(View.VISIBLE);
                        WalletMainActivity.st_lay_we.setVisibility(View.GONE);
                        WalletMainActivity.st_year.setVisibility(View.GONE);
                        if (credit) {
                            getmonthly_credit(month);
                        }else {
                            getmonthly_debit(month);
                        }
                    }else if (key.equals("Annually")) {
                        // Annually shows only st_year. The fetch itself uses
                        // WalletMainActivity.startdate and enddate, not this fragment's week
                        // range.
                        spinner_selection = 2;
                        WalletMainActivity.st_lay_we.setVisibility(View.GONE);
                        WalletMainActivity.st_lay.setVisibility(View.GONE);
                        WalletMainActivity.st_year.setVisibility(View.VISIBLE);
                        // The year field is filled from the academic year stored in
                        // UserDataSQLite; pass_year below does not do this.
                        WalletMainActivity.st_year.setText(new UserDataSQLite(context).getAcademicyear());
                        if (credit) {
                            getyear_credit();
                        }else {
                            getyear_debit();
                        }
                    }
                }
            }

            // Fetches the month given by key for the current side. It sets spinner_selection to 1
            // but changes no field visibility, and secondlist is ignored.
            @Override
            public void passst_month(boolean secondlist, String key) {
                spinner_selection = 1;
                if (credit)
                    getmonthly_credit(key);
                else
                    getmonthly_debit(key);
            }
            // Works like the Weekly branch of passspinner without the data check. It shows the
            // week field, stores start and end in the static range and fetches that range, so
            // later taps and refreshes reuse it. key is ignored.
            @Override
            public void pass_weak(boolean key, String start, String end) {
                spinner_selection = 0;
                WalletMainActivity.st_lay.setVisibility(View.GONE);
                WalletMainActivity.st_year.setVisibility(View.GONE);
                WalletMainActivity.st_lay_we.setVisibility(View.VISIBLE);
                startdate = start;
                enddate = end;
                if (credit)
                getweeklycredit(startdate, enddate);
                else
                    getweeklydebit(startdate, enddate);
            }
            // Works like the Annually branch of passspinner but does not write the academic year
            // into st_year.
            @Override
            public void pass_year() {
                spinner_selection = 2;
                WalletMainActivity.st_lay_we.setVisibility(View.GONE);
                WalletMainActivity.st_lay.setVisibility(View.GONE);
                WalletMainActivity.st_year.setVisibility(View.VISIBLE);
                if (credit) {
                    getyear_credit();
                }else {
                    getyear_debit();
                }
            }

        });

        // Pull-to-refresh calls onRefresh on this fragment, which repeats the fetch selected by
        // tab and credit.
        swipeRefreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipeToRefresh);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted, so it runs after the current layout work. With tab 0 and credit true by default,
        // the first refresh is getweeklycredit on the static week range. It is skipped if a reply
        // has already set refresh_state.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!refresh_state)
                    onRefresh();
            }
        });
        return layout;
    }


    /**
     * Switches to the monthly view for today's month. It sets spinner_selection to 1, shows only
     * the month field, asks the activity for the current date and writes it into date_et_st, then
     * fetches that month for the current side.
     */
    void offline_data(CommonResponseStringListener listener) {
        spinner_selection = 1;
        WalletMainActivity.st_lay.setVisibility(View.VISIBLE);
        WalletMainActivity.getCurrentDate(new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String formattedDate) {
                WalletMainActivity.date_et_st.setText(formattedDate);
            }
        });
        WalletMainActivity.st_lay_we.setVisibility(View.GONE);
        // The field is read back after getCurrentDate was called, so the month fetched is whatever
        // date_et_st holds at this point.
        String formdate = WalletMainActivity.convert_to_senddate(WalletMainActivity.date_et_st.getText().toString().trim());
        WalletMainActivity.st_year.setVisibility(View.GONE);
        if (credit)
            getmonthly_credit(formdate);
        else
            getmonthly_debit(formdate);
        // The listener gets false and an empty string straight after the fetch is started, without
        // waiting for its reply.
        listener.onResponseRecieved(false,"");
    }

    /**
     * Weekly credit fetch for the given range. Online, it shows a progress dialog and requests
     * credit data; offline, it updates the views without a request. Only
     * onResponseRecievedWallet_Ann_Statistics acts on the reply, because the listener's other
     * methods are empty here.
     */
    public void getweeklycredit(String startdate, String enddate) {
        tab = 0;
        credit = true;
        // Cleared before the request; the same list object is then passed to
        // getwalletWeeklyStatistics.
        creditList.clear();
        if (CommonInternetChecker.isOnline(context)) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The user cannot dismiss the dialog; it closes only from the handled callback below.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Highlights the Credit button before the reply arrives.
            credittab(true);
            // The first argument picks the side; for "credit" the reply is handled in
            // onResponseRecievedWallet_Ann_Statistics.
            walletApis.getwalletWeeklyStatistics("credit", startdate,  enddate, creditList, new CommonWalleteResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> list_d, double to, double td) {
                }

                // Success and failure both write both totals to the buttons and close the dialog,
                // but only success rebuilds the chart and list. On failure the chart keeps
                // whatever it last showed while root_lay is hidden.
                @Override
                public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> wallet_model, double total_credit_, double total_debit_) {

                    if(isRecieved){
                        // Comparing with 0.00f is an exact zero test after widening to double. A
                        // total of 0.0 shows "Credit : 0", while 1500.0 shows "Credit : 1500.0",
                        // since String.valueOf of a double keeps the decimal.
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        List<St_model>  s = new ArrayList<>() ;
                        s.add(new St_model(0,String.valueOf(total_credit_)));
                        // The chart and legend are built from the list handed to this callback,
                        // not from creditList.
                        getEntries(wallet_model);
                        // A new adapter is made on every reply, given the credit total and true
                        // for the credit side.
                        Credit_Debit_Adapter adapter =new Credit_Debit_Adapter(context,wallet_model,total_credit_,url,permissionedit,permissiondelete,true);
                        recyclerView.setAdapter(adapter);
                        root_lay.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }else {
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " + String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " + String.valueOf(total_debit_));
                        }
                        root_lay.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                    // Both outcomes stop the refresh spinner and mark a load as done.
                    swipeRefreshLayout.setRefreshing(false);
                    refresh_state = true;
                }

                // Replies of other kinds do nothing here, so neither the dialog nor the refresh
                // spinner is cleared through them.
                @Override
                public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> scienceList, double total_credit_, double total_debit_) {  }

                @Override
                public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> weekly_model, double total_credit_, double total_debit_) {}

                @Override
                public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> weekly_model, double total_credit_, double total_debit_) {}

                @Override
                public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> model, double total_credit_, double total_debit_) {}

                @Override
                public void onResponseRecievedmonth_year(Boolean isRecieved, String year, String month_short, String month_full, int currentYear, boolean data) {}

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> debitList, double total_credit_, double total_debit_) {}

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> staticweek, String currentweek) {}

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> debitList_month, double total_credit_, double total_debit_) {
                }
            });
        }else {
            List<St_model> st_models = new ArrayList<>();
            // With creditList empty, this shows the connection retry dialog and the no-data view,
            // hides the list and resets both button totals to 0.
            if (creditList.size() <= 0) {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                credit_tab_button.setText("Credit : 0");
                debit_tab_buton.setText("Debit : 0");
            }else {
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                if (st_models.size() <= 0) {
                    credit_tab_button.setText("Credit : 0");
                } else {
                    credit_tab_button.setText("Credit : " + st_models.get(0).getCreditSt());
                }
                debit_tab_buton.setText("Debit : 0");
                root_lay.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
                getEntries(creditList);
                Credit_Debit_Adapter adapter =new Credit_Debit_Adapter(context,creditList,Double.parseDouble(String.valueOf(st_models.get(0).getCreditSt())),url,permissionedit,permissiondelete,true);
                recyclerView.setAdapter(adapter);
                root_lay.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
            }
            // The offline path also ends the refresh spinner and marks the load done.
            swipeRefreshLayout.setRefreshing(false);
            refresh_state = true;
            refresh_state = true;
        }

    }

        /**
         * Debit counterpart of getweeklycredit. It has no connection check, so it always shows the
         * dialog and sends the request. The reply is handled in
         * onResponseRecievedWallet_Ann_Statisticsdebit.
         */
        void  getweeklydebit(String startdate, String enddate) {
            tab = 0;
            credit = false;
            // Clears and passes creditList, the same list the weekly credit fetch uses.
            creditList.clear();
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            credittab(false);
            walletApis.getwalletWeeklyStatistics("debit", startdate, enddate, creditList, new CommonWalleteResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> list_d, double to, double td) { }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> list_d, double to, double td) { }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> scienceList, double total_credit_, double total_debit_) { }

                @Override
                public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> weekly_model, double total_credit_, double total_debit_) { }

                @Override
                public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> weekly_model, double total_credit_, double total_debit_) { }

                @Override
                public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> model, double total_credit_, double total_debit_) { }

                @Override
                public void onResponseRecievedmonth_year(Boolean isRecieved, String year, String month_short, String month_full, int currentYear, boolean data) { }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> debitList_month, double total_credit_, double total_debit_) { }

                // Same handling as the weekly credit reply, except the list adapter gets the debit
                // total and false. Failure leaves the chart as it was and shows the no-data view.
                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> wallet_model, double total_credit_, double total_debit_) {
                    if(isRecieved){
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        getEntries(wallet_model);

                        Credit_Debit_Adapter adapter =new Credit_Debit_Adapter(context,wallet_model,total_debit_,url,permissionedit,permissiondelete,false);
                        recyclerView.setAdapter(adapter);
                        root_lay.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }else {
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        root_lay.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    refresh_state = true;
                    refresh_state = true;
                }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> staticweek, String currentweek) {}
            });
        }

        /**
         * Monthly credit fetch; key is the month value sent to getwalletmonthStatistics. It comes
         * from the communicator, from offline_data or from date_et_st via convert_to_senddate. The
         * reply is handled in onResponseRecievedWallet_Ann_Statistics_month.
         */
        public void getmonthly_credit(String key) {
            tab = 1;
            credit = true;
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            credittab(true);

            // creditList_month is cleared once the dialog is up. getyear_credit uses the same
            // list.
            creditList_month.clear();
            walletApis.getwalletmonthStatistics("credit", key, creditList_month, new CommonWalleteResponseListener() {

                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> list_d, double to, double td) { }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> list_d, double to, double td)  { }

                // Success rebuilds the chart with getEntries_month and sets a month adapter with
                // the credit total. Failure only updates the totals and shows the no-data view.
                // Both stop the refresh spinner.
                @Override
                public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> scienceList, double total_credit_, double total_debit_)  {

                    if(isRecieved){
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        getEntries_month(scienceList);
                        Credit_Debit_month_Adapter adapter =new Credit_Debit_month_Adapter(context,scienceList,total_credit_,url,permissionedit,permissiondelete,true);
                        recyclerView.setAdapter(adapter);
                        root_lay.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }else {
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        root_lay.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    refresh_state = true;
                }

                @Override
                public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> weekly_model, double total_credit_, double total_debit_) {  }

                @Override
                public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> weekly_model, double total_credit_, double total_debit_) {  }

                @Override
                public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> model, double total_credit_, double total_debit_) {  }

                @Override
                public void onResponseRecievedmonth_year(Boolean isRecieved, String year, String month_short, String month_full, int currentYear, boolean data) {  }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> debitList, double total_credit_, double total_debit_) {  }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> staticweek, String currentweek) {

                }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> debitList_month, double total_credit_, double total_debit_) {

                }
            });
        }
        /**
         * Monthly debit fetch with the same key sources as getmonthly_credit. The reply is handled
         * in onResponseRecievedWallet_Ann_Statisticsdebit_month.
         */
        void getmonthly_debit(String key) {
            tab = 1;
            credit = false;
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            credittab(false);

            debitList_month.clear();
            walletApis.getwalletmonthStatistics("debit", key, debitList_month, new CommonWalleteResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> list_d, double to, double td) {   }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> list_d, double to, double td) {   }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> scienceList, double total_credit_, double total_debit_)   {   }

                @Override
                public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> weekly_model, double total_credit_, double total_debit_)   {  }

                @Override
                public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> weekly_model, double total_credit_, double total_debit_)   {  }

                @Override
                public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> model, double total_credit_, double total_debit_)   {  }

                @Override
                public void onResponseRecievedmonth_year(Boolean isRecieved, String year, String month_short, String month_full, int currentYear, boolean data)    {  }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> debitList, double total_credit_, double total_debit_)   {  }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> staticweek, String currentweek)    {  }

                // The debitList_month parameter shadows the field of the same name, so the chart
                // and adapter below use the list from the reply.
                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> debitList_month, double total_credit_, double total_debit_) {
                    if(isRecieved){
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }

                        getEntries_month(debitList_month);

                        // Month adapter with the debit total and false for the debit side.
                        Credit_Debit_month_Adapter adapter =new Credit_Debit_month_Adapter(context,debitList_month,total_debit_,url,permissionedit,permissiondelete,false);
                        recyclerView.setAdapter(adapter);
                        root_lay.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }else {
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }

                        root_lay.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    refresh_state = true;
                }
            });
        }

        /**
         * Annual credit fetch over WalletMainActivity.startdate to enddate. As with the monthly
         * credit fetch, the reply is handled in onResponseRecievedWallet_Ann_Statistics_month.
         */
        public void getyear_credit() {
            tab = 2;
            credit = true;
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            credittab(true);

            creditList_month.clear();
            // These are the activity's static range fields, separate from this fragment's
            // startdate and enddate used for weeks.
            walletApis.getwalletAnuualStatistics("credit", WalletMainActivity.startdate, WalletMainActivity.enddate, creditList_month, new CommonWalleteResponseListener() {
                // Unlike the monthly fetches, several other callbacks here close the dialog. Only
                // the handled month callback stops the refresh spinner and sets refresh_state.
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> list_d, double to, double td)  { progressDialog.dismiss(); }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> list_d, double to, double td)  { }

                // Success is handled exactly as in monthly credit.
                @Override
                public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> scienceList, double total_credit_, double total_debit_)  {
                    if(isRecieved){
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        getEntries_month(scienceList);
                        Credit_Debit_month_Adapter adapter =new Credit_Debit_month_Adapter(context,scienceList,total_credit_,url,permissionedit,permissiondelete,true);
                        recyclerView.setAdapter(adapter);
                        root_lay.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }else {
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        // On failure the chart is still rebuilt from the reply list before the
                        // no-data view replaces root_lay.
                        getEntries_month(scienceList);

                        root_lay.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    refresh_state = true;
                }

                @Override
                public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> weekly_model, double total_credit_, double total_debit_)  { progressDialog.dismiss(); }

                @Override
            public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> weekly_model, double total_credit_, double total_debit_)  { progressDialog.dismiss(); }

            @Override
            public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> model, double total_credit_, double total_debit_)  { progressDialog.dismiss(); }

            @Override
            public void onResponseRecievedmonth_year(Boolean isRecieved, String year, String month_short, String month_full, int currentYear, boolean data)  { progressDialog.dismiss(); }

            @Override
            public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> debitList, double total_credit_, double total_debit_)  { }

            @Override
            public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> staticweek, String currentweek) {
            }
            @Override
            public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> debitList_month, double total_credit_, double total_debit_) {
            }
        });

    }
        /**
         * Annual debit fetch over the activity's static range, handled in
         * onResponseRecievedWallet_Ann_Statisticsdebit_month. As in getyear_credit, several other
         * callbacks also close its dialog.
         */
        void getyear_debit() {
            tab = 2;
            credit = false;
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            credittab(false);

            debitList_month.clear();
            walletApis.getwalletAnuualStatistics("debit", WalletMainActivity.startdate, WalletMainActivity.enddate, debitList_month, new CommonWalleteResponseListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> list_d, double to, double td) {   progressDialog.dismiss();}

                @Override
                public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> list_d, double to, double td)   { }

                @Override
                public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> scienceList, double total_credit_, double total_debit_)   {
                }

                @Override
                public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> weekly_model, double total_credit_, double total_debit_)   {  progressDialog.dismiss();}

                @Override
                public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> weekly_model, double total_credit_, double total_debit_)   {  progressDialog.dismiss();}

                @Override
                public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> model, double total_credit_, double total_debit_)   { progressDialog.dismiss(); }

                @Override
                public void onResponseRecievedmonth_year(Boolean isRecieved, String year, String month_short, String month_full, int currentYear, boolean data)    {  progressDialog.dismiss(); }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> debitList, double total_credit_, double total_debit_)   {

                }

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> staticweek, String currentweek)    {  }

                // As in monthly debit, the parameter shadows the field. Unlike annual credit, a
                // failure here does not rebuild the chart.
                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> debitList_month, double total_credit_, double total_debit_) {
                    if(isRecieved){
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        getEntries_month(debitList_month);
                        Credit_Debit_month_Adapter adapter =new Credit_Debit_month_Adapter(context,debitList_month,total_debit_,url,permissionedit,permissiondelete,false);
                        recyclerView.setAdapter(adapter);
                        root_lay.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }else {
                        if (total_credit_ == 0.00f) {
                            credit_tab_button.setText("Credit : 0");
                        } else {
                            credit_tab_button.setText("Credit : " +String.valueOf(total_credit_));
                        }
                        if (total_debit_ == 0.00f) {
                            debit_tab_buton.setText("Debit : 0");
                        } else {
                            debit_tab_buton.setText("Debit : " +String.valueOf(total_debit_));
                        }
                        root_lay.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    refresh_state = true;
                }
            });
        }

    /**
     * Builds the pie chart and the legend grid from statistics rows. Each amount is turned to text
     * and parsed as a float, so an amount whose text is not a number throws NumberFormatException.
     * pieEntries and percentage are filled together, so they stay index-aligned for the legend
     * loop below.
     */
    private void getEntries(List<Wallet_Ann_Statistics> creditList) {

         pieEntries = new ArrayList<> ();
        final ArrayList< String > percentage = new ArrayList<>();
        float sum = 0;
        // Sums only positive amounts. For example, amounts 30, 10, 0 and -5 give a sum of 40.
        for(int i = 0 ; i < creditList.size() ; i++) {
            if(Float.parseFloat(String.valueOf(creditList.get(i).getAmount())) > 0) {
                sum = sum + Float.parseFloat(String.valueOf(creditList.get(i).getAmount()));
            }
        }

        // Each row's share is a percentage of that sum: 30 gives 75, 10 gives 25, 0 gives 0 and -5
        // gives -12.5. If no amount is positive the sum stays 0, and a zero amount then yields
        // 0/0, which is NaN.
        for(int i = 0 ; i < creditList.size(); i++) {
            float explodeSt_l = Float.parseFloat(String.valueOf(creditList.get(i).getAmount()));
            float percent = (Float.parseFloat(String.valueOf(creditList.get(i).getAmount())) * 100.00f)/sum;
            // Pads to at least two integer digits and one decimal, with DecimalFormat's default
            // half-even rounding. 75 becomes "75.0", 5.25 becomes "05.2" and 100 becomes "100.0".
            DecimalFormat df = new DecimalFormat("00.0");
            String percen_l = df.format(percent);
            // Only positive shares become slices, so zero, negative and NaN rows are dropped. The
            // slice keeps the raw amount as its value, not the percentage.
            if (percent > 0.00f) {
                pieEntries.add(new PieEntry(explodeSt_l, creditList.get(i).getItemName()));
                percentage.add(percen_l);
            }
        }
        // set the piechart
        pieChart.setExtraOffsets(0.0f, 1.0f, 0.0f, 0.0f);
        // Sets the chart look: no description, a small top offset, and the built-in legend placed
        // top-right in a vertical column.
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.getDescription().setEnabled(false);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(5);
        legend.setYEntrySpace(50);
        legend.setYOffset(10);
        // A new data set with an empty label replaces the previous chart data on every call.
        pieDataSet = new PieDataSet(pieEntries,"");
        pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        // Slice labels are hidden; names appear only in the legend grid.
        pieChart.setDrawEntryLabels(false);
        // Fixed palette of 31 colours. Slice i and legend item i both take colour i modulo the
        // palette size, so their colours match.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0,128,0));
        colors.add(Color.rgb(219,69,54));
        colors.add(Color.rgb(0,126,214));
        colors.add(Color.rgb(73,74,74));
        colors.add(Color.rgb(246,176,83));
        colors.add(Color.rgb(255,115,0));
        colors.add(Color.rgb(160,218,169));
        colors.add(Color.rgb(241,0,95));
        colors.add(Color.rgb(216,202,221));
        colors.add(Color.rgb(27,20,11));
        colors.add(Color.rgb(241,0,95));
        colors.add(Color.rgb(224,0,114));
        colors.add(Color.rgb(140,21,159));
        colors.add(Color.rgb(175,0,147));
        colors.add(Color.rgb(96,39,167));
        colors.add(Color.rgb(203,0,132));
        colors.add(Color.rgb(66,0,105));
        colors.add(Color.rgb(105,66,0));
        colors.add(Color.rgb(105,4,32));
        colors.add(Color.rgb(6,148,32));
        colors.add(Color.rgb(208,157,9));
        colors.add(Color.rgb(202,124,167));
        colors.add(Color.rgb(79,55,79));
        colors.add(Color.rgb(77,58,97));
        colors.add(Color.rgb(58,97,77));
        colors.add(Color.rgb(148,42,237));
        colors.add(Color.rgb(98,181,183));
        colors.add(Color.rgb(132,142,59));
        colors.add(Color.rgb(132,216,170));
        colors.add(Color.rgb(233,101,112));
        colors.add(Color.rgb(188,198,191));

        // When there is exactly one more slice than palette colours (32 slices), one random colour
        // is appended unless it equals a palette entry.
        if((pieEntries.size()-1) == colors.size()){
        Random rnd = new Random();
            int color000 = Color.rgb( rnd.nextInt(256) ,rnd.nextInt(256), rnd.nextInt(256));
            if(!colors.contains(color000))
            colors.add(color000);}

        // Slice values are drawn as white text of size 10, with 2 units of space between slices.
        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(2);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
        // After a 1400 ms eased vertical animation is started and the chart redrawn, touch is
        // switched off so the chart ignores gestures.
        pieChart.setTouchEnabled(false);
        // The built-in legend is switched off; the rv_chart grid below serves as the legend.
        pieChart.getLegend().setEnabled(false);

        // One legend item per slice, each holding its colour, its formatted percentage and the
        // slice label.
        List<LegendM> listSt = new ArrayList<>();
        for(int i=0;i<pieEntries.size();i++){
            LegendM legend1 = new LegendM();
            legend1.setColor(colors.get(i % colors.size()));
            legend1.setPer(percentage.get(i));
            legend1.setTitle(pieEntries.get(i).getLabel());
            listSt.add(legend1);
        }

        // Three-column grid; a new layout manager and adapter are set on every call.
        GridLayoutManager layoutManager01 = new GridLayoutManager(context,3);
        rv_chart.setLayoutManager(layoutManager01);
        rv_chart.setHasFixedSize(false);
        rv_chart.setItemAnimator(new DefaultItemAnimator());
        LegendAdapter adapter01 =new LegendAdapter(context,listSt);
        rv_chart.setAdapter(adapter01);
    }

    /**
     * Same steps as getEntries, palette included, for the month row type. A change to one of the
     * two usually needs the same change in the other.
     */
    private void getEntries_month(List<Wallet_Ann__month_Statistics> creditList) {

        pieEntries = new ArrayList<> ();
        final ArrayList< String > percentage = new ArrayList<>();
        float sum = 0;
        for(int i = 0 ; i < creditList.size() ; i++) {
            if(Float.parseFloat(String.valueOf(creditList.get(i).getAmount())) > 0) {
                sum = sum + Float.parseFloat(String.valueOf(creditList.get(i).getAmount()));
            }
        }

        for(int i = 0 ; i < creditList.size(); i++) {
            float explodeSt_l = Float.parseFloat(String.valueOf(creditList.get(i).getAmount()));
            float percent = (Float.parseFloat(String.valueOf(creditList.get(i).getAmount())) * 100.00f)/sum;
            DecimalFormat df = new DecimalFormat("00.0");
            String percen_l = df.format(percent);
            if (percent > 0.00f) {
                pieEntries.add(new PieEntry(explodeSt_l, creditList.get(i).getItemName()));
                percentage.add(percen_l);
            }
        }
        // set the piechart
        pieChart.setExtraOffsets(0.0f, 1.0f, 0.0f, 0.0f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.getDescription().setEnabled(false);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(5);
        legend.setYEntrySpace(50);
        legend.setYOffset(10);
        pieDataSet = new PieDataSet(pieEntries,"");
        pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.setDrawEntryLabels(false);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0,128,0));
        colors.add(Color.rgb(219,69,54));
        colors.add(Color.rgb(0,126,214));
        colors.add(Color.rgb(73,74,74));
        colors.add(Color.rgb(246,176,83));
        colors.add(Color.rgb(255,115,0));
        colors.add(Color.rgb(160,218,169));
        colors.add(Color.rgb(241,0,95));
        colors.add(Color.rgb(216,202,221));
        colors.add(Color.rgb(27,20,11));
        colors.add(Color.rgb(241,0,95));
        colors.add(Color.rgb(224,0,114));
        colors.add(Color.rgb(140,21,159));
        colors.add(Color.rgb(175,0,147));
        colors.add(Color.rgb(96,39,167));
        colors.add(Color.rgb(203,0,132));
        colors.add(Color.rgb(66,0,105));
        colors.add(Color.rgb(105,66,0));
        colors.add(Color.rgb(105,4,32));
        colors.add(Color.rgb(6,148,32));
        colors.add(Color.rgb(208,157,9));
        colors.add(Color.rgb(202,124,167));
        colors.add(Color.rgb(79,55,79));
        colors.add(Color.rgb(77,58,97));
        colors.add(Color.rgb(58,97,77));
        colors.add(Color.rgb(148,42,237));
        colors.add(Color.rgb(98,181,183));
        colors.add(Color.rgb(132,142,59));
        colors.add(Color.rgb(132,216,170));
        colors.add(Color.rgb(233,101,112));
        colors.add(Color.rgb(188,198,191));

        // Same 32-slice random colour rule as in getEntries.
        if((pieEntries.size()-1) == colors.size()){
            Random rnd = new Random();
            int color000 = Color.rgb( rnd.nextInt(256) ,rnd.nextInt(256), rnd.nextInt(256));
            if(!colors.contains(color000))
                colors.add(color000);}

        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(2);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
        pieChart.setTouchEnabled(false);
        pieChart.getLegend().setEnabled(false);

        List<LegendM> listSt = new ArrayList<>();
        for(int i=0;i<pieEntries.size();i++){
            LegendM legend1 = new LegendM();
            legend1.setColor(colors.get(i % colors.size()));
            legend1.setPer(percentage.get(i));
            legend1.setTitle(pieEntries.get(i).getLabel());
            listSt.add(legend1);
        }

        GridLayoutManager layoutManager01 = new GridLayoutManager(context,3);
        rv_chart.setLayoutManager(layoutManager01);
        rv_chart.setHasFixedSize(false);
        rv_chart.setItemAnimator(new DefaultItemAnimator());
        LegendAdapter adapter01 =new LegendAdapter(context,listSt);
        rv_chart.setAdapter(adapter01);
    }

    /**
     * Marks one side as selected: true styles Credit, false styles Debit. The selected button gets
     * white text and the underline drawable. The other loses its drawable and takes the primary
     * colour as background with light gray text.
     */
    public void credittab(boolean data) {
        Drawable drawablecolor;
        // Parent and Student users get the white underline, and every other user type the button
        // underline. usertype must be set before this is called, since equals is called on it.
        if (usertype.equals("Parent") || usertype.equals("Student")) {
             drawablecolor  = getResources().getDrawable(R.drawable.bottom_line_white);
        }else {
             drawablecolor  = getResources().getDrawable(R.drawable.bottom_line_button);
        }

        if (data) {
            debit_tab_buton.setBackground(null);
            debit_tab_buton.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimary));
            debit_tab_buton.setTextColor(ContextCompat.getColor(context,R.color.caldroid_lighter_gray));
            credit_tab_button.setTextColor(ContextCompat.getColor(context,R.color.white));
            credit_tab_button.setBackground(drawablecolor);
        }else {
            credit_tab_button.setBackground(null);
            credit_tab_button.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimary));
            credit_tab_button.setTextColor(ContextCompat.getColor(context,R.color.caldroid_lighter_gray));
            debit_tab_buton.setTextColor(ContextCompat.getColor(context,R.color.white));
            debit_tab_buton.setBackground(drawablecolor);
        }
    }

    /**
     * Plain percentage: 45 of 60 gives 75.0. A total of 0 gives Infinity, or NaN when obTained is
     * also 0.
     */
    public static double calculatePercentage(double obTained, double total) {
         return obTained  * 100 / total;
    }
    /**
     * Integer text of the percentage, truncated toward zero: 2 of 3 gives 66.66… and so "66". Java
     * casts Infinity to Integer.MAX_VALUE and NaN to 0.
     */
    public static String calculatepercentage(double obTained, double total) {
        String value = String.valueOf  ((int)calculatePercentage(obTained, total)) ;
        return value;
    }
    /**
     * Repeats the last fetch: credit picks the side and tab the period. The sources match the
     * buttons: the static week range, the activity's date field, or the activity's annual range.
     */
    @Override
    public void onRefresh() {
        if (credit) {
            if (tab == 0) {
                getweeklycredit(startdate, enddate);
            } else if (tab == 1) {
                getmonthly_credit(WalletMainActivity.convert_to_senddate(WalletMainActivity.date_et_st.getText().toString().trim()));
            } else {
                getyear_credit();
            }
        }else if (!credit) {
            // Debit branch; since credit is a boolean, it runs whenever the credit branch does
            // not.
            if (tab == 0) {
                getweeklydebit(startdate, enddate);
            } else if (tab == 1) {
                getmonthly_debit(WalletMainActivity.convert_to_senddate(WalletMainActivity.date_et_st.getText().toString().trim()));
            } else {
                getyear_debit();
            }
        }
    }
}
