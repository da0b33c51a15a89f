/*
 * Callbacks that deliver wallet statistics results: each passes a Boolean outcome, then either
 * credit and debit totals, an annual limit and its year, or lists of modules and active gateways.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.IMP;

import com.galrinix.milgrasp.Admin.AdminWallet.Wallet_Recharge;

import java.util.List;

public interface CommonWalleteAllBalenceResponseListeners {
    void onResponseRecievedWallet_Ann_Statisticsdebit_img(Boolean onResponse, double TotalCredit, double Totaldebit, List<String> getModulesList, List<Wallet_Recharge.active_getway_model> active_getway_models);

    void onResponseRecievedWallet_getannuallimit(Boolean onResponse, String limit, String year);

    void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean onResponse, double TotalCredit, double Totaldebit);
}
