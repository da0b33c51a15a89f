/*
 * Callbacks that deliver wallet statistics results, each beginning with a Boolean outcome flag.
 * Most of them pair a list of one report type (daily, weekly, monthly, academic-year, or annual
 * credit and debit, per year or per month) with the TotalCredit and Totaldebit amounts for that
 * report. Two differ from this pattern: one reports a chosen month and year selection with an
 * index, a position and a flag, and one returns a week list with a message instead of totals. An
 * implementer must provide all of them, even if only some are used.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.IMP;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Ann_Statistics;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.WeekOnlyModel;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;
import com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Ann__month_Statistics;

import java.util.List;

public interface CommonWalleteResponseListener {

    void onResponseRecieved(Boolean onResponse, List<Wallet_Model> mNotiData, double TotalCredit, double Totaldebit);

    void onResponseRecievedweekly(Boolean onResponse, List<Weekly_model> mNotiData, double TotalCredit, double Totaldebit);

    void onResponseRecievedmonthly(Boolean onResponse, List<Wallet_mothly> mNotiData, double TotalCredit, double Totaldebit);

    void onResponseRecievedac(Boolean onResponse, List<AcademicyearModel> mNotiData, double TotalCredit, double Totaldebit);

    /**
     * Carries month, year and monthIndex as strings, plus an int position and a boolean mCheck,
     * and no totals.
     */
    void onResponseRecievedmonth_year(Boolean onResponse, String month, String year, String monthIndex, int position, boolean mCheck);

    void onResponseRecievedWallet_Ann_Statistics(Boolean onResponse, List<Wallet_Ann_Statistics> mNotiData, double TotalCredit, double Totaldebit);

    /**
     * Same shape as the callback above, taking Wallet_Ann_Statistics items and both totals, but it
     * is a separate callback.
     */
    void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean onResponse, List<Wallet_Ann_Statistics> mNotiData, double TotalCredit, double Totaldebit);

    void onResponseRecievedWallet_Ann_Statistics_month(Boolean onResponse, List<Wallet_Ann__month_Statistics> mNotiData, double TotalCredit, double Totaldebit);

    void onResponseRecievedWallet_Ann_Statisticsdebit_month(Boolean onResponse, List<Wallet_Ann__month_Statistics> mNotiData, double TotalCredit, double Totaldebit);

    /**
     * The only callback here that carries a message string and no credit or debit totals.
     */
    void onResponseRecievedWallet_Ann_Statisticsonlyweeks(Boolean onResponse, List<WeekOnlyModel> mNotiData, String message);


}
