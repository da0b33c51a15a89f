/*
 * Callbacks that deliver a wallet transaction list as Transaction_model items, or only a Boolean
 * outcome.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.IMP;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model;

import java.util.List;

public interface CommonWalleteTranslistResponseListeners {
    void onResponseRecievedWallet_Ann_trans_list(Boolean onResponse, List<Transaction_model> mNotiData);
    void onResponseRecievedWallet_Ann_offline_st(Boolean onResponse );
}
