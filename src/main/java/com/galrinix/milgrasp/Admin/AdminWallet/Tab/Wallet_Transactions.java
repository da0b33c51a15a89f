/*
 * Shows an admin wallet's transactions in one RecyclerView as daily, weekly or monthly lists, with
 * a balance, credit and debit summary above them. Each tab method checks connectivity, asks
 * WalletApis for its data, and in the listener callback swaps in a matching adapter, sets the
 * header layout and hides the progress and refresh indicators. The static trans_tab field records
 * the tab last opened, and onRefresh reads it to reload that same tab. Date ranges and the
 * selected date come from static fields on WalletMainActivity. Daily rows and the balance summary
 * are cached through CommonRealmAdmin, so they can still be shown offline.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Tab;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteAllBalenceResponseListeners;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteResponseListener;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.WalletApis;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.All_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;
import com.galrinix.milgrasp.Admin.AdminWallet.WalletMainActivity;
import com.galrinix.milgrasp.Admin.AdminWallet.Wallet_Recharge;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the transaction tabs that also acts as its own swipe-to-refresh listener, so a pull
 * gesture runs onRefresh and reloads the balance and the tab in use.
 */
public class Wallet_Transactions extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int menuItemFilter = 1;
    Button daily_tab_button, weekly_tab_button, monthly_tab_button;
    TextView date_hader, des_header, balance_am, credit_am, debit_am;

    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview, balance_am_ly;
    LinearLayoutManager layoutManager;

    /**
     * Result buffers for the three tabs. daily is given a new list before each request, while the
     * weekly and monthly lists are cleared and reused; the callbacks build their adapters from the
     * list they receive.
     */
    List<Wallet_Model> daily_modelList = new ArrayList<>();
    List<Weekly_model> Weekly_modelList = new ArrayList<>();
    List<Wallet_mothly> Monthly_modelList = new ArrayList<>();
    SearchView searchView;
    String search_key_name = "", _search_key_name = "";
    boolean isFilterOn = false;
    Context context;
    int  totalcc, presentAssigned, presentUnder_P, presentClose;
    int mDay, mMonth, mYear;
    /**
     * Static, so its value is shared by every instance of this fragment and outlives a recreated
     * view. It is set as soon as a tab request starts, before any response arrives.
     */
    public static int trans_tab;//0-daily,1-wekly,2-monthly
    public static String daily_month = "";
    public static String weekly_month_from = "", weekly_month_to = "";
    public static String monthly_year = "";
    String usertype;
    UserDataSQLite userDataSQLite;
    String datefrom = "", dateto = "";
    String username, barcode, branch, academicyear, permissionedit, permissiondelete, url,
            Attened = "", Follower = "", Transcript = "", Transcript_edit = "", follower_edit = "";
    List<String> Name_Attened_by_list = new ArrayList<>();
    List<String> Res_Borcode_Attened_by_list = new ArrayList<>();
    List<String> Name_Followers_list = new ArrayList<>();
    List<String> Res_Borcode_Followers_list = new ArrayList<>();
    List<String> Name_Trans_list = new ArrayList<>();
    List<String> Res_Borcode_Trans_list = new ArrayList<>();
    List<String> Borcode_Followers_list = new ArrayList<>();
    List<String> transc_list = new ArrayList<>();
    List<String> Borcode_Attened_by_list = new ArrayList<>();
    ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    Bundle savedInstanceState = null;
    static boolean pause;
    /**
     * Set after the first online daily result is written to the Realm cache. Later daily loads by
     * the same fragment instance skip that write.
     */
    boolean offline_data = false;

    /**
     * Sets up the dialog, views and listeners and then starts the loads. The balance is fetched
     * directly, the daily list comes from the activity's current-date callback, and the posted
     * onRefresh triggers a further balance and tab reload once the view is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.wallet_transactions, container, false);
        this.savedInstanceState = savedInstanceState;
        context = getActivity();
        // Realm needs to be initialised before CommonRealmAdmin reads or writes the offline cache,
        // and both happen in the methods below.
        Realm.init(context);
        userDataSQLite = new UserDataSQLite(context);
        usertype = userDataSQLite.getUsertype();
        // Not cancelable, so the user can't dismiss the spinner while a request is running. Each
        // tab callback hides it itself.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        daily_tab_button = rootView.findViewById(R.id.daily_tab_button);
        weekly_tab_button = rootView.findViewById(R.id.weekly_tab_button);
        monthly_tab_button = rootView.findViewById(R.id.monthly_tab_button);
        date_hader = rootView.findViewById(R.id.date_hader);
        des_header = rootView.findViewById(R.id.des_header);
        balance_am = rootView.findViewById(R.id.balance_am);
        balance_am_ly = rootView.findViewById(R.id.balance_am_ly);
        credit_am = rootView.findViewById(R.id.credit_am);
        debit_am = rootView.findViewById(R.id.debit_am);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeToRefresh);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers onRefresh until the layout has attached, so the refresh indicator and
        // views exist when the reload runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
        nodatafoundview = rootView.findViewById(R.id.no_data_wallet);
        recyclerView = rootView.findViewById(R.id.rvList);
        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        // Tells the RecyclerView its size doesn't depend on the adapter contents, so changing the
        // data doesn't trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        daily_tab_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daily(WalletMainActivity.daily_date);

            }
        });
        weekly_tab_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first and second slash-separated parts of the selected daily date as
                // the year and month for the weekly request. The date must contain at least one
                // slash, or indexing sp_date[1] throws.
                String[] sp_date = WalletMainActivity.daily_date.split("/");

                weekly(sp_date[0], sp_date[1]);

            }
        });

        monthly_tab_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthly();

            }
        });
        // Fills the summary straight away, separately from the list loads that follow.
        setallbalence();
        // The activity supplies the current date as a string. convert_to_senddate reformats it
        // into the form the daily request takes, and the first daily list is loaded with it.
        WalletMainActivity.getCurrentDate(new CommonResponseStringListener() {

            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {

                daily(WalletMainActivity.convert_to_senddate(response));

            }

        });
        ((WalletMainActivity) getActivity()).passVal(new WalletMainActivity.FragmentCommunicatorOne() {
            // Called by the host activity through the communicator registered with passVal, when a
            // day is picked there. It reloads the daily list for that date.
            @Override
            public void passData(boolean isData, String _daily_date) {

                daily(_daily_date);
            }

            // Gets a slash-separated value from the activity and splits it the same way as the
            // weekly button does: first part as year, second as month.
            @Override
            public void passValweekly(boolean isData, String _weekly) {

                String[] sp_date = _weekly.split("/");

                weekly(sp_date[0], sp_date[1]);
            }
        });
        return rootView;
    }

    /**
     * Loads one day's transactions into the list. Online, it marks the daily tab, fetches rows
     * between the activity's start and end dates for the given date, and builds a DailyAdapter
     * when the rows arrive. Offline, it shows the rows last cached from an online daily load, or a
     * retry dialog and the empty view when nothing is cached.
     */
    public void daily(String currentdaily_date) {

        if (CommonInternetChecker.isOnline(context)) {
            // The daily and weekly tabs show the day selector and hide the academic-year selector.
            // monthly does the reverse.
            WalletMainActivity.ac_year.setVisibility(View.GONE);
            WalletMainActivity.daily_lay.setVisibility(View.VISIBLE);
            progressDialog.show();

            // Highlights the daily tab and records trans_tab as 0 before the request, so a refresh
            // during the request reloads daily.
            credittab(0);
            trans_tab = 0;
            daily_modelList = new ArrayList<>();
            // Only the daily callback of this multi-method listener does anything here; the other
            // callbacks are left empty because getwalletdaily is the only request made.
            new WalletApis(context).getwalletdaily(WalletMainActivity.startdate, WalletMainActivity.enddate, currentdaily_date
                    , daily_modelList, new CommonWalleteResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> daily_modelList, double total_credit_, double total_debit_) {

                            // On success the description column is shown, and des_set(true)
                            // narrows the balance block to weight 0.65 to make room for it. On
                            // failure only the empty view is shown and the adapter is left as it
                            // was.
                            if (isRecieved) {
                                WalletMainActivity.year = false;
                                date_hader.setText("Date");
                                des_header.setVisibility(View.VISIBLE);
                                des_set(true);
                                balance_am.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                // Writes the received rows under the admin_wallet_TR_daily key,
                                // which is the key the offline branch below reads back.
                                if (!offline_data) {
                                    CommonRealmAdmin.storeOffline(daily_modelList, CommonRealmAdmin.admin_wallet_TR_daily);
                                    offline_data = true;
                                }
                                // The final true is passed only by the daily loads, and false by
                                // the weekly and monthly adapters. url and the two permission
                                // strings are never assigned in this class, so they stay null.
                                DailyAdapter mAdapter = new DailyAdapter(context, daily_modelList, url, permissionedit, permissiondelete, true);
                                recyclerView.setAdapter(mAdapter);
                                nodatafoundview.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                progressDialog.dismiss();
                            } else {
                                nodatafoundview.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                progressDialog.dismiss();
                            }

                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> Wallet_Ann__Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> Wallet_Ann__month_Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> Wallet_Ann__Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> Wallet_Ann__month_Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> Weekly_modelList, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> Monthly_modelList, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> WeekOnly_list, String current_week) {

                        }

                        @Override
                        public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> academicyearlist, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String Tab, int index, boolean WallettMonthYear) {

                        }
                    });
        } else {
            // Unchecked cast: the cache lookup returns whatever was stored under the daily key,
            // which is a Wallet_Model list written by the online branch above.
            daily_modelList = (List<Wallet_Model>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_wallet_TR_daily, "", "");

            // An empty cache means there is nothing to show, so the user gets a retry dialog
            // instead of a notice that offline data is being shown.
            if (daily_modelList.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                WalletMainActivity.year = false;
                date_hader.setText("Date");
                des_header.setVisibility(View.VISIBLE);
                des_set(true);
                balance_am.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                DailyAdapter mAdapter = new DailyAdapter(context, daily_modelList, url, permissionedit, permissiondelete, true);
                recyclerView.setAdapter(mAdapter);
                nodatafoundview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                progressDialog.dismiss();
            } else {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    public String getURLForResource(int resourceId) {
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + resourceId).toString();
    }

    /**
     * Fills the balance, credit and debit views for the activity's date range. Online results are
     * also cached as one All_model row; offline, that row is read back, or zeros are shown if
     * nothing has been cached.
     */
    private void setallbalence() {
        if (CommonInternetChecker.isOnline(context)) {
            new WalletApis(context).getwalletonlycreditdebit(WalletMainActivity.startdate, WalletMainActivity.enddate, new CommonWalleteAllBalenceResponseListeners() {

                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, double total_credit_, double total_debit_) {
                    // A failed response leaves the three views as they were and writes nothing to
                    // the cache.
                    if (!isRecieved) {
                        return;
                    }
                    // The balance is credit minus debit. For example, a credit of 500.0 and a
                    // debit of 120.0 give 380.0, which String.valueOf renders as "380.0". An exact
                    // zero is shown as "0" instead of "0.0".
                    double balence = total_credit_ - total_debit_;

                    // From API 24, Html.fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY
                    // matches the older one-argument overload used in the else branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        if (balence == 0) {
                            balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\"> " + "0 " + "</font></b></p>", Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\">" + String.valueOf(balence) + "</font></b></p>", Html.FROM_HTML_MODE_LEGACY));
                        }

                    } else {
                        if (balence == 0) {
                            balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\"> " + "0 " + "</font></b></p>"));
                        } else {
                            balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\">" + String.valueOf(balence) + "</font></b></p>"));
                        }

                    }
                    // Zero totals are shown as "0" and other values as String.valueOf, so 250.0 is
                    // shown as "250.0".
                    if (total_credit_ == 0) {

                        credit_am.setText("0");
                    } else {
                        credit_am.setText(String.valueOf(total_credit_));
                    }
                    if (total_debit_ == 0) {
                        debit_am.setText("0");
                    } else {
                        debit_am.setText(String.valueOf(total_debit_));
                    }
                    // The cached row holds the balance as a number string and the credit and debit
                    // as the text just put on the views, so the offline branch can restore the
                    // same strings.
                    List<All_model> all_models_stratdate = new ArrayList<>();
                    all_models_stratdate.add(new All_model(0, String.valueOf(balence),
                            credit_am.getText().toString(), debit_am.getText().toString()));
                    CommonRealmAdmin.storeOffline(all_models_stratdate, CommonRealmAdmin.admin_wallet_TR_all_balence);
                }


                @Override
                public void onResponseRecievedWallet_Ann_Statisticsdebit_img(Boolean isRecieved, double total_credit_, double total_debit_, List<String> imgList, List<Wallet_Recharge.active_getway_model> imgList_model) {

                }

                @Override
                public void onResponseRecievedWallet_getannuallimit(Boolean isRecieved, String endate, String sttdate) {

                }
            });
        } else {
            List<All_model> all_models_stratdate = new ArrayList<>();
            // The offline branch reads back the list stored under the admin_wallet_TR_all_balence
            // key and uses its first element.
            all_models_stratdate = (List<All_model>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_wallet_TR_all_balence, "", "");
            // With no cached row, the summary shows zeros in the same format the online branch
            // uses for a zero balance.
            if (all_models_stratdate.size() <= 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\"> " + "0 " + "</font></b></p>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\"> " + "0 " + "</font></b></p>"));
                }

                credit_am.setText("0");
                debit_am.setText("0");

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\">" + all_models_stratdate.get(0).getBalanceAm()
                            + "</font></b></p>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    balance_am.setText(Html.fromHtml("<b><font color=\"#000000\">Balance :</font> <font color=\"#00AA00\">" + all_models_stratdate.get(0).getBalanceAm()
                            + "</font></b></p>"));
                }

                credit_am.setText(all_models_stratdate.get(0).getCreditAm());
                debit_am.setText(all_models_stratdate.get(0).getDebitAm());
            }
        }
    }

    /**
     * Loads the weekly list for a year and month. Unlike daily, there is no offline fallback, so
     * without a connection only the error dialog is shown and the current list stays.
     */
    void weekly(String year, String month) {
        if (CommonInternetChecker.isOnline(context)) {

            WalletMainActivity.ac_year.setVisibility(View.GONE);
            WalletMainActivity.daily_lay.setVisibility(View.VISIBLE);


            progressDialog.show();
            credittab(1);
            trans_tab = 1;
            // The list is cleared in place, so it is emptied before the request is passed the same
            // list to fill.
            Weekly_modelList.clear();
            // Parameters are passed as month then year, the opposite of this method's own order.
            new WalletApis(context).getwalletweekly(WalletMainActivity.startdate, WalletMainActivity.enddate, month,
                    year, Weekly_modelList, new CommonWalleteResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> daily_modelList, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> Wallet_Ann__Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> Wallet_Ann__month_Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> Wallet_Ann__Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> Wallet_Ann__month_Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> Weekly_modelList, double total_credit_, double total_debit_) {
                            if (isRecieved) {
                                WalletMainActivity.year = false;
                                date_hader.setText("Date");
                                // Weekly and monthly rows have no description column, so the
                                // header is hidden and des_set(false) gives the balance block the
                                // full weight of 1.
                                des_header.setVisibility(View.GONE);
                                des_set(false);

                                WeeklyAdapter mAdapter = new WeeklyAdapter(context, Weekly_modelList, url, permissionedit, permissiondelete, false);
                                recyclerView.setAdapter(mAdapter);
                                nodatafoundview.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                progressDialog.hide();
                            } else {
                                nodatafoundview.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                progressDialog.hide();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> Monthly_modelList, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> WeekOnly_list, String current_week) {

                        }

                        @Override
                        public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> academicyearlist, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String Tab, int index, boolean WallettMonthYear) {

                        }
                    });
        } else {
            // Shows the non-retry variant of the error dialog, unlike daily's offline path, and
            // leaves the adapter, tab highlight and trans_tab unchanged.
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

    }

    /**
     * Loads monthly totals for the activity's date range. It swaps the day selector for the
     * academic-year selector and highlights the monthly tab before the request.
     */
    void monthly() {
        if (CommonInternetChecker.isOnline(context)) {

            progressDialog.show();
            // Monthly is the only tab that shows the academic-year selector instead of the day
            // selector.
            WalletMainActivity.ac_year.setVisibility(View.VISIBLE);
            WalletMainActivity.daily_lay.setVisibility(View.GONE);
            trans_tab = 2;
            credittab(2);
            Monthly_modelList.clear();
            // The start and end dates are converted from the slash-separated pattern to the
            // dash-separated one before the request; the daily and weekly requests pass them
            // unchanged.
            new WalletApis(context).getwalletmonthly(CommonDate.changedateformat(WalletMainActivity.startdate, "yyyy/mm/dd", "yyyy-mm-dd"),
                    CommonDate.changedateformat(WalletMainActivity.enddate, "yyyy/mm/dd", "yyyy-mm-dd"),
                    Monthly_modelList, new CommonWalleteResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Wallet_Model> daily_modelList, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, List<Wallet_Ann_Statistics> Wallet_Ann__Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> Wallet_Ann__month_Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics(Boolean isRecieved, List<Wallet_Ann_Statistics> Wallet_Ann__Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statistics_month(Boolean isRecieved, List<Wallet_Ann__month_Statistics> Wallet_Ann__month_Statistics, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedweekly(Boolean isRecieved, List<Weekly_model> Weekly_modelList, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedmonthly(Boolean isRecieved, List<Wallet_mothly> Monthly_modelList, double total_credit_, double total_debit_) {
                            if (isRecieved) {
                                WalletMainActivity.year = false;
                                // The first column header reads "Month" here, where the daily and
                                // weekly tabs set it to "Date".
                                date_hader.setText("Month");
                                des_header.setVisibility(View.GONE);
                                des_set(false);
                                MonthlyAdapter mAdapter = new MonthlyAdapter(context, Monthly_modelList, url, permissionedit, permissiondelete, false);
                                recyclerView.setAdapter(mAdapter);
                                nodatafoundview.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                progressDialog.hide();
                            } else {
                                nodatafoundview.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                progressDialog.hide();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean isRecieved, List<WeekOnlyModel> WeekOnly_list, String current_week) {

                        }

                        @Override
                        public void onResponseRecievedac(Boolean isRecieved, List<AcademicyearModel> academicyearlist, double total_credit_, double total_debit_) {

                        }

                        @Override
                        public void onResponseRecievedmonth_year(Boolean isRecieved, String month, String year, String Tab, int index, boolean WallettMonthYear) {

                        }
                    });
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }


    /**
     * Highlights one tab button and resets the other two to the primary background with light grey
     * text. 0 selects daily, 1 selects weekly, and any other value selects monthly. The selected
     * button gets white text and an underline drawable.
     */
    public void credittab(int credit) {
        Drawable drawable = null;

        // Parent and Student users get the white underline and every other user type gets the
        // button underline. usertype comes from UserDataSQLite in onCreateView and must not be
        // null here.
        if (usertype.equals("Parent") ||
                usertype.equals("Student")) {
            drawable = getResources().getDrawable(R.drawable.bottom_line_white);
        } else {
            drawable = getResources().getDrawable(R.drawable.bottom_line_button);
        }
        // The selected button's plain colour is not reset, because setBackground replaces it with
        // the drawable.
        if (credit == 0) {
            weekly_tab_button.setBackground(null);
            weekly_tab_button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            weekly_tab_button.setTextColor(ContextCompat.getColor(context, R.color.caldroid_lighter_gray));

            monthly_tab_button.setBackground(null);
            monthly_tab_button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            monthly_tab_button.setTextColor(ContextCompat.getColor(context, R.color.caldroid_lighter_gray));

            daily_tab_button.setTextColor(ContextCompat.getColor(context, R.color.white));
            daily_tab_button.setBackground(drawable);

        } else if (credit == 1) {
            daily_tab_button.setBackground(null);
            daily_tab_button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            daily_tab_button.setTextColor(ContextCompat.getColor(context, R.color.caldroid_lighter_gray));

            monthly_tab_button.setBackground(null);
            monthly_tab_button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            monthly_tab_button.setTextColor(ContextCompat.getColor(context, R.color.caldroid_lighter_gray));

            weekly_tab_button.setTextColor(ContextCompat.getColor(context, R.color.white));
            weekly_tab_button.setBackground(drawable);

        } else {
            // Reached for every value other than 0 and 1, so an out-of-range tab index still
            // highlights monthly.
            daily_tab_button.setBackground(null);
            daily_tab_button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            daily_tab_button.setTextColor(ContextCompat.getColor(context, R.color.caldroid_lighter_gray));

            weekly_tab_button.setBackground(null);
            weekly_tab_button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            weekly_tab_button.setTextColor(ContextCompat.getColor(context, R.color.caldroid_lighter_gray));

            monthly_tab_button.setTextColor(ContextCompat.getColor(context, R.color.white));
            monthly_tab_button.setBackground(drawable);

        }
    }

    /**
     * Sets the weight of the balance block in its TableLayout: 0.65 when the daily description
     * column is shown and 1 otherwise, so it fills the row for weekly and monthly.
     */
    private void des_set(boolean dailydate) {
        if (!dailydate) {

            balance_am_ly.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        } else {

            // This weight is passed as true by both the online and offline daily paths.
            balance_am_ly.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0.65f));

        }
    }

    /**
     * Runs on a swipe gesture and once from the post in onCreateView. It reloads the balance first
     * and then the tab that trans_tab names.
     */
    @Override
    public void onRefresh() {
        setallbalence();
        // daily and weekly are skipped while the activity's selected date is still null, and the
        // spinner is left running until the list update stops it. monthly doesn't need that date.
        if (trans_tab == 0) {
            if (WalletMainActivity.daily_date != null) {
                daily(WalletMainActivity.daily_date);
            }
        } else if (trans_tab == 1) {
            // Uses the same year and month split of the selected date as the weekly button.
            if (WalletMainActivity.daily_date != null) {
                String[] sp_date = WalletMainActivity.daily_date.split("/");
                weekly(sp_date[0], sp_date[1]);
            }
        } else if (trans_tab == 2) {
            monthly();
        }
    }
}
