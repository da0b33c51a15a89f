/*
 * Holds one annual statistics head and its amount, filled by Gson from item_name and Amount and
 * stored by Realm. Only the name and the amount have getters; id and date are kept but not read
 * here.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm entity for one annual statistics item (a credit or debit head and its amount).
 * Credit_Debit_Adapter and the statistics pie chart read its name and amount.
 */
public class Wallet_Ann_Statistics extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    /**
     * Boxed, so it stays null when the JSON has no Amount, and unboxing the result of getAmount
     * would then throw.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("date")
    @Expose
    private String date;

    public Wallet_Ann_Statistics() {
    }

    public Wallet_Ann_Statistics(int id, String itemName, Double amount) {
        this.id = id;
        this.itemName = itemName;
        this.amount = amount;
    }

    public String getItemName() {
        return itemName;
    }

    public Double getAmount() {
        return amount;
    }
}
