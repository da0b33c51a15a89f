/*
 * Keeps one wallet entry both as Gson reads it and as Realm caches it offline. Every public getter
 * and setter goes through the realmGet$ and realmSet$ accessors, so a Realm proxy that overrides
 * them reads and writes the stored row, while an object made with new just uses its fields. The
 * no-argument constructor has to run in every construction, because it injects the Realm context
 * into a proxy before any accessor is used.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A wallet entry (an item bought or a request), as the server sends it and as cached offline.
 */
public class Wallet_Model extends RealmObject implements com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxyInterface {

    /**
     * rid is read from the JSON and also serves as the Realm primary key, so two entries with the
     * same rid map to one stored row.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("itemAmount")
    @Expose
    private String itemAmount;
    @SerializedName("request")
    @Expose
    private String request;
    @SerializedName("id")
    @Expose
    private String id;

    public Wallet_Model() {
        // Only a Realm proxy subclass passes this check; a plain object made with new skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** A transaction row: its id, CR or DR, the amount, the date and the item (or credit id). */
    public Wallet_Model(String id, String request, String itemAmount, String date, String itemName) {
        // Chains to the no-argument constructor so the context injection happens before any setter
        // below runs.
        this();
        // The parameters arrive as id, request, amount, date, item name, an order that differs
        // from the fields', so callers must keep to it; itemId and rid stay null.
        realmSet$id(id);
        realmSet$request(request);
        realmSet$itemAmount(itemAmount);
        realmSet$date(date);
        realmSet$itemName(itemName);
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getItemId() {
        return realmGet$itemId();
    }

    public String getItemName() {
        return realmGet$itemName();
    }

    public void setItemName(String itemName) {
        realmSet$itemName(itemName);
    }

    public String getItemAmount() {
        return realmGet$itemAmount();
    }

    public void setItemAmount(String itemAmount) {
        realmSet$itemAmount(itemAmount);
    }

    public String getRequest() {
        return realmGet$request();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * These accessors only read and write the fields; a Realm proxy subclass overrides them to
     * reach the stored row instead.
     */
    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }

    @Override
    public String realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(String value) {
        this.itemId = value;
    }

    @Override
    public String realmGet$itemName() {
        return itemName;
    }

    @Override
    public void realmSet$itemName(String value) {
        this.itemName = value;
    }

    @Override
    public String realmGet$itemAmount() {
        return itemAmount;
    }

    @Override
    public void realmSet$itemAmount(String value) {
        this.itemAmount = value;
    }

    @Override
    public String realmGet$request() {
        return request;
    }

    @Override
    public void realmSet$request(String value) {
        this.request = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }
}
