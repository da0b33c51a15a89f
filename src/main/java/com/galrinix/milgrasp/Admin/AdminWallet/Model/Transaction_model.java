/*
 * Holds one wallet recharge transaction both as Gson reads it from the server and as Realm stores
 * it. Its getters return the raw strings unchanged, so amounts, dates and the receipt HTML keep
 * the server's formatting.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm entity for one wallet recharge transaction from WalletAndroid/gettransactions, listed by
 * Wallet_response_list_Adapter.
 */
public class Transaction_model extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("geteway_name")
    @Expose
    private String getewayName;
    @SerializedName("txnamount")
    @Expose
    private String txnamount;
    @SerializedName("receipt_html")
    @Expose
    private String receipt_html;

    public Transaction_model() {
    }

    /**
     * Sets only the five display fields; id and rid stay null.
     */
    public Transaction_model(String datetime, String status, String getewayName, String txnamount, String receipt_html) {
        this.datetime = datetime;
        this.status = status;
        this.getewayName = getewayName;
        this.txnamount = txnamount;
        this.receipt_html = receipt_html;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getStatus() {
        return status;
    }

    public String getGetewayName() {
        return getewayName;
    }

    public String getTxnamount() {
        return txnamount;
    }

    public String getReceipt_html() {
        return receipt_html;
    }
}
