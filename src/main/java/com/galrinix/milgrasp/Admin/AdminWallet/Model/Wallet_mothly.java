/*
 * Holds one month's debit and credit totals, filled by Gson from month, DRAmount and CRAmount and
 * stored by Realm. The amounts stay strings, so any arithmetic on them needs parsing by the
 * reader.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm entity for one monthly debit and credit row of the wallet. MonthlyAdapter reads the month
 * and both amounts.
 */
public class Wallet_mothly extends RealmObject implements Serializable {

    /**
     * Neither constructor sets this Realm primary key, and it has no JSON name.
     */
    @PrimaryKey
    private String rid;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("DRAmount")
    @Expose
    private String dRAmount;
    @SerializedName("CRAmount")
    @Expose
    private String cRAmount;

    public Wallet_mothly() {
    }

    /**
     * Takes the values in the order WalletApis passes them: debit amount, month, credit amount.
     */
    public Wallet_mothly(String dRAmount, String month, String cRAmount) {
        // date stays null here; only the three values passed in are set.
        this.dRAmount = dRAmount;
        this.month = month;
        this.cRAmount = cRAmount;
    }

    public String getMonth() {
        return month;
    }

    public String getDRAmount() {
        return dRAmount;
    }

    public String getCRAmount() {
        return cRAmount;
    }
}
