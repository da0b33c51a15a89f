/*
 * Holds one weekly wallet summary row: a label under the JSON key "0" plus debit and credit
 * amounts, all kept as Strings. Gson fills it, and Realm can store it keyed by rid.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Weekly_model  extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;

    /**
     * A Java identifier cannot start with a digit, so the JSON key "0" is mapped onto _0, which
     * get0 and set0 expose.
     */
    @SerializedName("0")
    @Expose
    private String _0;
    /**
     * The amounts stay as raw strings, so any arithmetic or formatting has to parse them first.
     */
    @SerializedName("DRAmount")
    @Expose
    private String dRAmount;
    @SerializedName("CRAmount")
    @Expose
    private String cRAmount;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String get0() {
        return _0;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    public String getDRAmount() {
        return dRAmount;
    }

    public void setDRAmount(String dRAmount) {
        this.dRAmount = dRAmount;
    }

    public String getCRAmount() {
        return cRAmount;
    }

    public void setCRAmount(String cRAmount) {
        this.cRAmount = cRAmount;
    }


    public Weekly_model() {
    }

    /**
     * rid is left null here, so it has to be set before storing the row under a Realm primary key.
     */
    public Weekly_model(String _0, String dRAmount, String cRAmount) {
        this._0 = _0;
        this.dRAmount = dRAmount;
        this.cRAmount = cRAmount;
    }

}
