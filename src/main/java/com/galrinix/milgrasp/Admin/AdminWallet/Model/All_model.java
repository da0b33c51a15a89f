/*
 * Realm entity for the wallet's balance, credit and debit amounts, which Gson can also fill. The
 * getters route through the realmGet$ accessors, so a managed proxy reads from the database. The
 * amounts are text while id is an int.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The wallet totals: balance, credit and debit.
 */
public class All_model extends RealmObject implements com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxyInterface {

    @SerializedName("balanceAm")
    @Expose
    private String balanceAm;
    @SerializedName("creditAm")
    @Expose
    private String creditAm;
    @SerializedName("debitAm")
    @Expose
    private String debitAm;
    /**
     * id is an int, separate from the String rid primary key, and an unset id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;

    public All_model() {
        // Sets up the managed object context when this instance is a Realm proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public All_model(int id, String balanceAm, String creditAm, String debitAm) {
        // Unlike AcademicyearModel, values are set through the realmSet$ accessors; rid stays null
        // unless setRid is called.
        this();
        realmSet$id(id);
        realmSet$balanceAm(balanceAm);
        realmSet$creditAm(creditAm);
        realmSet$debitAm(debitAm);
    }

    /**
     * Amounts come back as stored text, so callers must parse them before doing arithmetic.
     */
    public String getBalanceAm() {
        return realmGet$balanceAm();
    }

    public String getCreditAm() {
        return realmGet$creditAm();
    }

    public String getDebitAm() {
        return realmGet$debitAm();
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    /**
     * Plain field access for the generated proxy interface, which a managed proxy overrides.
     */
    @Override
    public String realmGet$balanceAm() {
        return balanceAm;
    }

    @Override
    public void realmSet$balanceAm(String value) {
        this.balanceAm = value;
    }

    @Override
    public String realmGet$creditAm() {
        return creditAm;
    }

    @Override
    public void realmSet$creditAm(String value) {
        this.creditAm = value;
    }

    @Override
    public String realmGet$debitAm() {
        return debitAm;
    }

    @Override
    public void realmSet$debitAm(String value) {
        this.debitAm = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }
}
