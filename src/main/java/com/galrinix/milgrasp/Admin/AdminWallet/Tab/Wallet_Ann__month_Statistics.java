/*
 * Holds one monthly statistics entry, made of an item name, an amount, a date and an id, which
 * Gson fills from JSON. Realm stores it under the rid primary key. Credit_Debit_month_Adapter
 * reads getItemName and getAmount to build each percentage row. The JSON-mapped fields are
 * declared after their accessors.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Wallet_Ann__month_Statistics extends RealmObject implements Serializable {

    /**
     * rid has no Gson mapping and is not set by either constructor, so it must be assigned before
     * the object is stored.
     */
    @PrimaryKey
    private String rid;

    @SerializedName("id")
    @Expose
    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }


    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("item_name")
    @Expose
    private String itemName;
    /**
     * The JSON key is capitalised as "Amount". The field is a boxed Double, so it stays null when
     * that key is absent.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("date")
    @Expose
    private String date;


    public Wallet_Ann__month_Statistics() {
    }

    /**
     * Only the name and amount are set here, so id stays 0 and rid and date stay null.
     */
    public Wallet_Ann__month_Statistics(String itemName, Double amount) {
        this.itemName = itemName;
        this.amount = amount;
    }

}
